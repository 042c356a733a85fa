/*
 * Taking a picture needs a camera, which this build runs without: "Take photo" reads a stand-in
 * picture instead, the image file named by the system property "camera.image.path" (nothing is
 * added when the property is unset or the file is missing). "Choose picture" asks the system for
 * an image (ACTION_GET_CONTENT) as usual.
 */
package com.renvira.applibrary.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renvira.applibrary.R;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.ScreenUtils;
import com.renvira.applibrary.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 上传答题过程图片: WebViewActivity starts it from a page's yz://openCamera?isEdit=1&itemId=...
 * link, with the extra "itemId" (the test item). The teacher adds one or more pictures of the
 * paper and uploads them with HttpMethods.uploadProcessPicture(itemId, photos). There is no file
 * upload call, so each photo is sent as a data URL ("data:image/jpeg;base64,..."), which
 * getProcessPicture hands back and the photo preview (Glide) shows as it is. On success the
 * screen closes; WebViewActivity reloads its page on resume. Nothing is returned as a result.
 */
public class UploadImgActivity extends AppCompatActivity {
    public static final String KEY_ITEM_ID = "itemId";
    /**
     * System property naming the picture file that stands in for the camera.
     */
    public static final String CAMERA_IMAGE_PROPERTY = "camera.image.path";
    private static final int REQUEST_PICK_IMAGE = 1;
    /**
     * Longest side of an uploaded picture; larger pictures are scaled down and sent as JPEG.
     */
    private static final int MAX_SIDE = 1280;
    private static final int MAX_RAW_BYTES = 1024 * 1024;

    private String mItemId;
    /**
     * The pictures to upload, as data URLs, in the order they were added.
     */
    private final ArrayList<String> mPhotos = new ArrayList<>();
    private LinearLayout mListLl;
    private TextView mEmptyTv;
    private ProgressDialog mProgressDialog;

    private final Observer<BaseResponse> mUploadObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse response) {
            hideProgress();
            if (response != null && response.resultSuccess()) {
                ToastUtils.show(UploadImgActivity.this, getString(R.string.upload_img_success));
                setResult(RESULT_OK);
                finish();
            } else {
                String msg = response == null ? null : response.getErrMsg();
                ToastUtils.show(UploadImgActivity.this,
                        TextUtils.isEmpty(msg) ? getString(R.string.upload_img_failed) : msg);
            }
        }

        @Override
        public void onError(Throwable e) {
            hideProgress();
            ToastUtils.show(UploadImgActivity.this, getString(R.string.upload_img_failed));
        }

        @Override
        public void onComplete() {
            // A response dropped as token invalid (5002/5003) ends here without onNext.
            hideProgress();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_img);
        mItemId = getIntent().getStringExtra(KEY_ITEM_ID);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListLl = findViewById(R.id.upload_img_list_ll);
        mEmptyTv = findViewById(R.id.upload_img_empty_tv);
        findViewById(R.id.upload_img_take_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        findViewById(R.id.upload_img_pick_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPhoto();
            }
        });
        findViewById(R.id.upload_img_send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.prompt_uploading));
        mProgressDialog.setCancelable(false);
    }

    /**
     * The camera stand-in: adds the picture file named by the system property camera.image.path.
     */
    private void takePhoto() {
        String path = System.getProperty(CAMERA_IMAGE_PROPERTY);
        File file = TextUtils.isEmpty(path) ? null : new File(path);
        if (file == null || !file.isFile()) {
            ToastUtils.show(this, getString(R.string.upload_img_no_camera));
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            addPhoto(readAll(in));
        } catch (IOException e) {
            ToastUtils.show(this, getString(R.string.upload_img_read_failed));
        }
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtils.show(this, getString(R.string.upload_img_no_picker));
            return;
        }
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("no stream for " + uri);
            }
            addPhoto(readAll(in));
        } catch (IOException | SecurityException e) {
            ToastUtils.show(this, getString(R.string.upload_img_read_failed));
        }
    }

    /**
     * Adds a picture given as encoded image bytes: keeps it as a data URL for the upload and
     * shows it in the list. Bytes that are no picture are refused with a toast.
     */
    private void addPhoto(byte[] bytes) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            ToastUtils.show(this, getString(R.string.upload_img_read_failed));
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            ToastUtils.show(this, getString(R.string.upload_img_read_failed));
            return;
        }

        String dataUrl;
        boolean small = bounds.outWidth <= MAX_SIDE && bounds.outHeight <= MAX_SIDE
                && bytes.length <= MAX_RAW_BYTES;
        if (small) {
            // small enough: sent as it is, in its own format
            String mime = TextUtils.isEmpty(bounds.outMimeType) ? "image/jpeg" : bounds.outMimeType;
            dataUrl = toDataUrl(mime, bytes);
        } else {
            Bitmap scaled = scaleDown(bitmap);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
            dataUrl = toDataUrl("image/jpeg", out.toByteArray());
        }
        mPhotos.add(dataUrl);

        ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(this, 200));
        params.bottomMargin = ScreenUtils.dip2px(this, 8);
        mListLl.addView(imageView, params);
        mEmptyTv.setVisibility(View.GONE);
    }

    private void upload() {
        if (mPhotos.isEmpty()) {
            ToastUtils.show(this, getString(R.string.upload_img_need_picture));
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(this, getString(R.string.error_net2));
            return;
        }
        mProgressDialog.show();
        HttpMethods.getInstance().uploadProcessPicture(mUploadObserver, mItemId,
                new ArrayList<>(mPhotos), HttpMethods.getNewSignParams(this));
    }

    private void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

    /**
     * The power of two that brings the longer side near MAX_SIDE (at least MAX_SIDE).
     */
    private static int sampleSize(int width, int height) {
        int sample = 1;
        while (Math.max(width, height) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap scaleDown(Bitmap bitmap) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= MAX_SIDE) {
            return bitmap;
        }
        float ratio = (float) MAX_SIDE / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                Math.round(bitmap.getHeight() * ratio), true);
    }

    private static String toDataUrl(String mime, byte[] bytes) {
        return "data:" + mime + ";base64," + Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
