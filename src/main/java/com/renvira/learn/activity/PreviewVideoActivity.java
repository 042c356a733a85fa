/*
 * Shows a preview of a local video passed in by intent, then uploads it with a user-entered title
 * through the VOD upload client. Tapping the commit menu item first asks the server for an upload
 * credential. Its observer adds the file to the client, stores the credential under the file name
 * and starts the client. When the client reports that the file has started, the stored credential
 * and address are attached to it. On success the stored video id is registered with the server,
 * and a dialog closes the screen once the user confirms. The file-name-keyed map is the state that
 * links the request, the upload callbacks and the final registration.
 */
package com.renvira.learn.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.google.android.material.textfield.TextInputEditText;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.VideoUploadAuth;
import com.renvira.applibrary.utils.CommonUtil;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.learn.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PreviewVideoActivity extends AppCompatActivity {

    /**
     * Intent extra key for the local path of the video to preview and upload; it is read once, in
     * initIntent.
     */
    public static final String VIDEO_PATH = "video_path";
    private Toast mToast;
    private String mVideoPath;
    private JCVideoPlayerStandard mJcVideoPlayer;
    private TextInputEditText mVideoTitleEd;
    private VODUploadClient mUploadClient;
    private VODUploadCallback mUploadCallback;
    private static final String Endpoint = "https://oss-cn-beijing.aliyuncs.com";

    private static final String BucketName = "yzimgbucket";

    /**
     * Server credentials keyed by the file name taken from the video path. UploadAuthObserver
     * writes to it, and both onUploadStarted and onUploadSucceed read it to find the credential,
     * address and video id for a file.
     */
    private Map<String, VideoUploadAuth> mVideoUploadAuthMap = new HashMap<>();

    private String accessKeyId = "YOUR_ACCESS_KEY_ID";

    private String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";

    /**
     * Object key prefix; addFile appends a random UUID, so every added file gets a new key under
     * this folder.
     */
    private String uploadFileDir = "video/";
    private ProgressDialog mProgressDialog;
    private TextView mTitleTv;
    private TextView mProgressTv;
    /**
     * Prefix read once from resources; progress updates append the percentage to it.
     */
    private String mUploadProgressStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_edit_video);
        // Must run before the player setup below, which reads mVideoPath.
        initIntent();
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        mTitleTv = findViewById(R.id.toolbar_title);
        mTitleTv.setText(R.string.title_upload_video);
        toolbar.inflateMenu(R.menu.commit);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Commit only requests a credential; the upload itself starts from
                // UploadAuthObserver once the server answers.
                if (item.getItemId() == R.id.action_commit) {
                    getUploadAuth(CommonUtil.getFileNameByPath(mVideoPath));
                }
                // Returning false reports the menu event as not consumed.
                return false;
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mProgressTv = findViewById(R.id.video_progress);
        mVideoTitleEd = this.findViewById(R.id.video_title_ed);
        mJcVideoPlayer = this.findViewById(R.id.jc_video_player_standard);
        // With no path extra the player is left unset rather than given an empty source.
        if (!TextUtils.isEmpty(mVideoPath)) {
            mJcVideoPlayer.setUp(mVideoPath, 1, CommonUtil.getFileNameByPath(mVideoPath));
        }
        CommonUtil.setEditTextFliter(mVideoTitleEd);
        // The client is created in onCreate, so the lifecycle calls in onResume and onStop find it
        // already initialised.
        initVODUploadClient();
        initProgressDialog();
    }

    private void initProgressDialog() {
        mUploadProgressStr = getResources().getString(R.string.prompt_uploading);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(R.string.prompt_uploading));
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    private void showProgressDialog() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void initIntent() {
        mVideoPath = getIntent().getStringExtra(VIDEO_PATH);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes an upload that onStop stopped when the screen left view.
        if (mUploadClient != null) {
            mUploadClient.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mUploadClient != null) {
            mUploadClient.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released whenever the screen is paused, so returning to it needs a new tap
        // on play.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press (for example, to leave full screen), the
        // activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    private void commit() {
        // Starts the client on whatever files have been added; this runs every time a credential
        // arrives.
        mUploadClient.start();
    }

    private void addFile() {
        String title = mVideoTitleEd.getText().toString();
        String filePath = mVideoPath;
        String signedUrl = Endpoint;
        // Each call produces a key such as video/ followed by a fresh UUID, so a second add never
        // overwrites the first object.
        String fileKey = uploadFileDir + UUID.randomUUID();
        VodInfo vodInfo = getVodInfo(title);
        // The bucket endpoint is passed in the address position; the real upload address arrives
        // later through setUploadAuthAndAddress.
        mUploadClient.addFile(filePath, signedUrl, BucketName, fileKey, vodInfo);
    }

    private VodInfo getVodInfo(String title) {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(title);
        vodInfo.setDesc(title);
        vodInfo.setIsProcess(true);
        return vodInfo;
    }

    private void showToast(String message) {
        // A single Toast is reused, so a quick second message replaces the text instead of
        // queueing another toast.
        if (mToast == null) {
            mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        }
        mToast.setText(message);
        mToast.show();
    }

    private void initVODUploadClient() {
        mUploadClient = new VODUploadClientImpl(getApplicationContext());
        mUploadCallback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                Log.e("--onUploadSucceed-", "----");
                // Uses the same file-name key that UploadAuthObserver stored. With no entry, the
                // video is not registered, but the dialog is still hidden.
                VideoUploadAuth videoUploadAuth = mVideoUploadAuthMap.get(CommonUtil.getFileNameByPath(info.getFilePath()));
                if (videoUploadAuth != null) {
                    addVideo(videoUploadAuth.getVideoId());
                }
                hideProgressDialog();
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                hideProgressDialog();
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {

                // Multiplies before dividing in long arithmetic. For example, 2,500,000 of
                // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
                final int progress = (int) (100 * uploadedSize / totalSize);
                // The callback's thread is not guaranteed to be the main thread, and both the
                // dialog and the text view must be updated there.
                PreviewVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.setMessage(mUploadProgressStr + progress + "%");
                        mProgressTv.setText(String.valueOf(progress) + "%");
                    }
                });
            }

            @Override
            public void onUploadTokenExpired() {

            }

            @Override
            public void onUploadRetry(String code, String message) {

            }

            @Override
            public void onUploadRetryResume() {

            }


            @Override
            public void onUploadStarted(UploadFileInfo info) {
                // 上传开始时为该文件设置上传凭证和上传地址
                VideoUploadAuth videoUploadAuth = mVideoUploadAuthMap.get(CommonUtil.getFileNameByPath(info.getFilePath()));
                if (videoUploadAuth != null) {
                    // Attaches this file's server-issued credential and address at start time,
                    // before any data is sent.
                    mUploadClient.setUploadAuthAndAddress(info, videoUploadAuth.getUploadAuth(), videoUploadAuth.getUploadAddress());
                }
            }

        };
        // The client gets the key pair and this callback once; per-file credentials are supplied
        // later, in onUploadStarted.
        mUploadClient.init(accessKeyId, accessKeySecret, mUploadCallback);
    }

    private void getUploadAuth(String filename) {
        // Network is checked before the title, and an empty title only shows a prompt, with no
        // request sent.
        if (NetworkUtils.isConnected(this)) {
            String title = mVideoTitleEd.getText().toString();
            if (TextUtils.isEmpty(title)) {
                showToast(getResources().getString(R.string.prompt_edit_video_title));
            } else {
                // The dialog stays up through the credential request and the upload, until upload
                // success, upload failure or a request error hides it.
                showProgressDialog();
                HttpMethods.getInstance().getVideoUploadAuth(new UploadAuthObserver(filename), filename, title, HttpMethods.getNewSignParams(this));
            }
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    private void addVideo(String videoId) {
        // Registers the uploaded video id with the server; mAddVideoObserver shows the outcome.
        HttpMethods.getInstance().addVideo(mAddVideoObserver, videoId, HttpMethods.getNewSignParams(this));
    }

    private Observer<BaseResponse> mAddVideoObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse value) {
            // Waits 100 ms and switches to the main thread before building the success dialog.
            Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            new AlertDialog.Builder(PreviewVideoActivity.this)
                                    .setTitle(R.string.title_upload_video)
                                    .setMessage(R.string.prompt_video_upload_success)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The screen closes only after the user confirms the
                                            // success dialog.
                                            finish();
                                        }
                                    }).create().show();
                        }
                    });
        }

        @Override
        public void onError(Throwable e) {
            // Only a toast is shown here; the progress dialog was already hidden in
            // onUploadSucceed.
            showToast(getResources().getString(R.string.error_net2));
        }

        @Override
        public void onComplete() {

        }
    };


    /**
     * Each instance is bound to the file name of one commit tap, and that name becomes the key for
     * the credential it receives.
     */
    private class UploadAuthObserver implements Observer<VideoUploadAuth> {

        private String filename;

        UploadAuthObserver(String filename) {
            this.filename = filename;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(VideoUploadAuth value) {
            // With an empty file name, the credential is dropped and nothing is added or started.
            if (!TextUtils.isEmpty(filename)) {
                // The file is added only the first time a name gets a credential. A later tap
                // replaces the stored credential and restarts the client without adding the file
                // again.
                if (!mVideoUploadAuthMap.containsKey(filename)) {
                    addFile();
                }
                mVideoUploadAuthMap.put(filename, value);
                commit();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Hides the progress dialog, since no upload will follow a failed credential request.
            hideProgressDialog();
            showToast(getResources().getString(R.string.error_net2));
        }

        @Override
        public void onComplete() {
        }
    }

}
