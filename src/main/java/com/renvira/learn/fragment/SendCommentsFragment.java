/*
 * Shows a full-screen dialog where the user types a comment on one video and sends it from the
 * toolbar's save item. onCreate reads the video id from the arguments, and setupDialog builds the
 * view, the toolbar handlers and the progress dialog. A save with text passes the comment to
 * HttpMethods.submitComment together with mCommentObserver. On success that observer waits 800 ms,
 * hides the progress dialog, posts the returned VideoComment on the default EventBus and closes
 * the screen; on failure it hides the progress dialog and shows the error message.
 */
package com.renvira.learn.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.renvira.applibrary.databinding.FragmentSendCommentsBinding;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.VideoComment;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.ToastUtils;
import com.renvira.learn.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SendCommentsFragment extends AppCompatDialogFragment {

    private FragmentSendCommentsBinding mBinding;
    private ProgressDialog mProgressDialog;
    /**
     * Read from the "video_id" argument; it is -1 when the bundle lacks that key and stays 0 when
     * the fragment has no arguments at all.
     */
    private int mVideoId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is in place before the dialog is built; it gives the
        // dialog the app theme rather than a dialog theme.
        setStyle(STYLE_NORMAL, R.style.AppTheme);

        Bundle bundle = getArguments();
        if (bundle != null){
            mVideoId = bundle.getInt("video_id", -1);
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The layout is inflated with no parent and installed through dialog.setContentView below,
        // so the dialog's content is built here rather than in onCreateView.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(dialog.getContext()),
                R.layout.fragment_send_comments, null, false);
        mBinding.toolbar.setSubtitle("评论");
        mBinding.toolbar.setSubtitleTextColor(getResources().getColor(R.color.md_white));
        mBinding.toolbar.inflateMenu(R.menu.save);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mBinding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.action_save){
                    // With no context the whole branch is skipped and the screen is dismissed
                    // below, as with empty text.
                    if (getContext() != null) {
                        if (NetworkUtils.isConnected(getContext())) {
                            String comment = mBinding.textInputEditText.getText().toString();
                            // Only non-empty text is submitted. The screen then closes once the
                            // comment is posted, and stays open with its text if that fails.
                            if (!TextUtils.isEmpty(comment)) {
                                showProgressDialog();
                                // The request is signed with fresh params from
                                // HttpMethods.getNewSignParams, and its result arrives only
                                // through mCommentObserver.
                                HttpMethods.getInstance().submitComment(mCommentObserver, mVideoId, comment, HttpMethods.getNewSignParams(getContext()));
                                return false;
                            }
                        } else {
                            // Offline the typed text stays, so it can be saved again.
                            ToastUtils.show(getContext(), R.string.error_net2);
                            return false;
                        }
                    }
                    // Empty text closes the screen without sending anything.
                    dismiss();
                }
                // Every path returns false, so the click is never reported as consumed.
                return false;
            }
        });
        initProgressDialog();

        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        }

        dialog.setContentView(mBinding.getRoot());
    }

    // 评论的Observer
    private Observer<VideoComment> mCommentObserver = new Observer<VideoComment>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(final VideoComment videoComment) {

            // The fixed 800 ms delay keeps the progress dialog up briefly before the screen
            // closes, and the work after it runs on the main thread.
            Observable.timer(800, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {

                            hideProgressDialg();
                            if (videoComment != null) {
                                // Only a non-null comment is posted, but the progress dialog is
                                // hidden and the screen closed either way.
                                EventBus.getDefault().post(videoComment);
                            }
                            // A screen already gone has no fragment manager to close it with.
                            if (isAdded()) {
                                dismiss();
                            }
                        }
                    });

        }

        @Override
        public void onError(Throwable e) {
            hideProgressDialg();
            if (getContext() != null && e != null) {
                // Needs both a context and a throwable; otherwise only the progress dialog is
                // hidden.
                ToastUtils.show(getContext(), e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    private void initProgressDialog(){

        // Built once per setupDialog with the fragment's context; show and hide check for null, so
        // they do nothing before it exists.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage(getResources().getString(R.string.prompt_uploading));
    }

    private void showProgressDialog(){

        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    private void hideProgressDialg(){

        // Checking isShowing lets this run on both the success and the error path without
        // dismissing a dialog that is already gone.
        if (mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }
}
