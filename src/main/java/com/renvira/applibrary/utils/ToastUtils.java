/*
 * Shows toast messages through one shared Toast instance, created on the first call with a
 * non-null context and reused afterwards. Every show overload funnels into showText, which updates
 * the text and duration before showing, so a new message takes the place of the current one
 * instead of stacking separate toasts.
 */
package com.renvira.applibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 避免重复弹出Toast的工具类
 * 复用同一个Toast实例, 只更新其文字
 *
 */
public class ToastUtils {

    /**
     * Created on the first showText call and never reset, so every later call reuses this
     * instance.
     */
    private static Toast mToast;

    public static void show(Context context, String text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String text, int duration) {
        showText(context, text, duration);
    }

    public static void show(Context context, int resId) {
        showText(context, context.getText(resId).toString(), Toast.LENGTH_SHORT);
    }

    static public void show(Context context, int resId, int duration) {
        showText(context, context.getText(resId).toString(), duration);
    }

    /**
     * Returns silently when the context is null; otherwise the existing toast gets the new text
     * and duration before being shown again.
     */
    private static void showText(Context context, String text, int duration) {
        if (context == null){
            return;
        }
        if (mToast == null){
            mToast = Toast.makeText(context, text, duration);
        }
        mToast.setText(text);
        mToast.setDuration(duration);
        mToast.show();
    }
}
