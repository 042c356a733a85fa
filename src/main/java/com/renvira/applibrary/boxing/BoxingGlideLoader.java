package com.renvira.applibrary.boxing;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.renvira.applibrary.R;

import java.io.File;

/**
 * Boxing 的图片加载器: the picker shows its thumbnails and full pictures through Glide.
 */
public class BoxingGlideLoader implements IBoxingMediaLoader {

    /**
     * A centre-cropped width x height thumbnail of the file at absPath; default_square_img while
     * loading and on failure.
     */
    @Override
    public void displayThumbnail(ImageView img, String absPath, int width, int height) {
        try {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.default_square_img)
                    .error(R.mipmap.default_square_img);
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }
            Glide.with(img.getContext()).load(new File(absPath)).apply(options).into(img);
        } catch (IllegalArgumentException e) {
            // the picker's activity is already destroyed
            e.printStackTrace();
        }
    }

    /**
     * The whole picture at absPath, at most width x height when both are given; callback (may be
     * null) hears whether it loaded.
     */
    @Override
    public void displayRaw(ImageView img, String absPath, int width, int height, final IBoxingCallback callback) {
        try {
            RequestBuilder<Drawable> request = Glide.with(img.getContext()).load(new File(absPath));
            if (width > 0 && height > 0) {
                request = request.apply(new RequestOptions().override(width, height));
            }
            request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        callback.onFail(e != null ? e : new IllegalStateException("cannot load " + model));
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    return false;
                }
            }).into(img);
        } catch (IllegalArgumentException e) {
            if (callback != null) {
                callback.onFail(e);
            }
        }
    }
}
