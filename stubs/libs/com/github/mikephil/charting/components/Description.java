// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components): not served; the chart's description text and its settings.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class Description extends ComponentBase {
    private String mText = "Description Label";
    private Paint.Align mTextAlign = Paint.Align.RIGHT;

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public Paint.Align getTextAlign() {
        return mTextAlign;
    }

    public void setTextAlign(Paint.Align align) {
        mTextAlign = align;
    }
}
