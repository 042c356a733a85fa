package com.renvira.applibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.renvira.applibrary.R;
import com.renvira.applibrary.view.ScheduleView;

/**
 * Binding adapters called by the binding classes' executeBindings (and by a few screens): picture
 * loading through Glide and the ScheduleView attributes.
 */
public class DataBindingUtils {

    /**
     * Loads a picture (cover, banner, icon) into the view; default_square_img shows while loading
     * and when url is null or fails.
     */
    public static void loadImage(ImageView imageView, String url) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_square_img)
                        .error(R.mipmap.default_square_img))
                .into(imageView);
    }

    /**
     * Loads a user photo cropped to a circle; default_img shows while loading and when url is
     * null or fails.
     */
    public static void loadUserHead(ImageView imageView, String url) {
        if (!canLoad(imageView)) {
            return;
        }
        userHead(imageView, url).into(imageView);
    }

    /**
     * Like loadUserHead(imageView, url), decoding the picture at width x height pixels.
     */
    public static void loadUserHead(ImageView imageView, String url, int width, int height) {
        if (!canLoad(imageView)) {
            return;
        }
        userHead(imageView, url).apply(new RequestOptions().override(width, height)).into(imageView);
    }

    private static RequestBuilder<Drawable> userHead(ImageView imageView, String url) {
        return Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .transform(new CircleCrop())
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img));
    }

    /**
     * Colours the circle of a ScheduleView from a colour text such as "#FF8800". Null, empty or
     * unparsable text leaves the colour as it is.
     */
    public static void setCircleColor(ScheduleView view, String color) {
        if (view == null || TextUtils.isEmpty(color)) {
            return;
        }
        try {
            view.setCircleColor(Color.parseColor(color.trim()));
        } catch (IllegalArgumentException e) {
            // not a colour: keep the current one
        }
    }

    /**
     * Shows or hides the line below the circle of a ScheduleView (the last row has none).
     */
    public static void setDownLine(ScheduleView view, boolean downLine) {
        if (view != null) {
            view.setDownLine(downLine);
        }
    }

    /**
     * Glide refuses to start a load for a destroyed activity, so such views are skipped.
     */
    private static boolean canLoad(ImageView imageView) {
        if (imageView == null) {
            return false;
        }
        Context context = imageView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed();
        }
        return true;
    }
}
