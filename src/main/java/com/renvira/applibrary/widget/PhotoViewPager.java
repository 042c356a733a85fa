/*
 * ViewPager that survives errors thrown while deciding whether to intercept touches, and switches
 * pages without animation when given only a page index.
 */
package com.renvira.applibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException unused) {
            return false;
        }
    }
    /*复写ViewPager类的setCurrentItem方法*/
    @Override
    public void setCurrentItem(int item) {
        // Smooth scrolling is forced off, so page jumps are instant; the two-argument overload is
        // not overridden and still honours its flag.
        super.setCurrentItem(item, false);
    }
}
