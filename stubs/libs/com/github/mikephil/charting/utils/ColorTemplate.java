// Stand-in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting.utils): not served; colour helpers.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /** Parses "#RRGGBB" into an opaque colour int. */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        return 0xFF000000 | (color & 0xFFFFFF);
    }
}
