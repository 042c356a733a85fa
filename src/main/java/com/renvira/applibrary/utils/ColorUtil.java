package com.renvira.applibrary.utils;

import android.graphics.Color;

/**
 * 颜色工具类
 */
public class ColorUtil {

    /**
     * A lighter variant of color: each RGB channel is moved halfway towards white; alpha is kept.
     */
    public static int lighter(int color) {
        return lighter(color, 0.5f);
    }

    /**
     * Moves each RGB channel the given fraction (0 to 1) of the way towards white.
     */
    public static int lighter(int color, float factor) {
        int red = (int) (Color.red(color) + (255 - Color.red(color)) * factor);
        int green = (int) (Color.green(color) + (255 - Color.green(color)) * factor);
        int blue = (int) (Color.blue(color) + (255 - Color.blue(color)) * factor);
        return Color.argb(Color.alpha(color), red, green, blue);
    }
}
