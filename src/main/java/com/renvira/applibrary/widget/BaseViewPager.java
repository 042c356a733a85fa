package com.renvira.applibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the tab screens (main tabs, homework/exam tabs, statistics, class dashboard).
 * Its callers keep it in step with a TabLayout both ways, so it pages by swipe like a ViewPager.
 */
public class BaseViewPager extends ViewPager {

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
