package com.renvira.applibrary;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager.OnPageChangeListener whose methods do nothing, so a subclass overrides only the
 * ones it needs.
 */
public class SimpleOnPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
