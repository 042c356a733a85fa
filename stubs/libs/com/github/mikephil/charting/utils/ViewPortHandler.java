// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils): not served; the area a chart draws its content in, passed to value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }
}
