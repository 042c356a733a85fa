/*
 * Shows three tabs (after class, in class, exam), each a HomeworkTeacherFragment that differs only
 * in its he_type argument. The tabs and the pager adapter are created one second after the view,
 * on the main thread. A page asked for through setCurrentItem before then is stored and applied at
 * that point. Pager and tabs are kept in step both ways: choosing a tab moves the pager, choosing
 * a page selects its tab, and scrolling moves the tab indicator. The search menu item opens
 * SearchHomeworkActivity.
 */
package com.renvira.learn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.widget.BaseViewPager;
import com.renvira.learn.R;
import com.renvira.learn.activity.SearchHomeworkActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 课后、课中、考试三个标签页
 */
public class TabHomeworkExamFragment extends BaseFrag implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {

    private LayoutInflater mInflater;
    private BaseViewPager mViewPager;
    private TabLayout mTabLayout;
    private Toolbar mToolbar;
    private int mScrollState, mPreviousScrollState;
    /**
     * Page asked for before the adapter exists; initTabLayout applies it and resets it to 0.
     */
    private int initCurrentItem = 0;
    private Disposable mTabTimer;

    public void setCurrentItem(int item) {
        initCurrentItem = item;
        if (null != mViewPager) {
            mViewPager.setCurrentItem(item);
        }
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem menuItem) {
        // Only the search item does anything, and the click is always reported as not handled.
        if (menuItem.getItemId() == R.id.search_items) {
            startActivity(new Intent(getContext(), SearchHomeworkActivity.class));
        }
        return false;
    }

    @Override
    public void OnNavigationClickListener(View v) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        View rootView = inflater.inflate(R.layout.fragment_tab_viewpage, container, false);
        initToolbar(rootView, true);
        mToolbar = rootView.findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(null);
        mViewPager = rootView.findViewById(R.id.viewpager);
        mViewPager.addOnPageChangeListener(this);
        mTabLayout = rootView.findViewById(R.id.tabLayout);
        mTabLayout.addOnTabSelectedListener(this);
        // 延迟一秒后在主线程初始化标签
        mTabTimer = Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                initTabLayout();
            }
        });
        return rootView;
    }

    @Override
    public int getMenuId() {
        return R.menu.search;
    }

    @Override
    public void onDestroyView() {
        // Without this, initTabLayout could run after the view is destroyed and add tabs to a
        // TabLayout that is no longer shown.
        if (null != mTabTimer) {
            mTabTimer.dispose();
            mTabTimer = null;
        }
        super.onDestroyView();
    }

    private void initTabLayout() {
        // getResources needs an attached fragment, so initTabLayout stops early when there is no
        // activity.
        if (null == getActivity()) {
            return;
        }
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabItemCustonView(getResources().getString(R.string.after_class))));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabItemCustonView(getResources().getString(R.string.clzss))));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabItemCustonView(getResources().getString(R.string.exam))));
        // Must run after the three addTab calls, because it styles each tab through the parent of
        // its custom view.
        initTabLayoutBg();

        // The tabs are added by hand rather than with setupWithViewPager, so the page and tab
        // listeners are what keep the two in step.
        mViewPager.setAdapter(new TabPageAdapter(getChildFragmentManager()));
        // 0 means both "first page" and "nothing pending"; the pager already starts on page 0, so
        // nothing is lost.
        if (initCurrentItem != 0) {
            mViewPager.setCurrentItem(initCurrentItem);
            initCurrentItem = 0;
        }
    }

    /**
     * ViewPage适配器
     */
    private class TabPageAdapter extends FragmentPagerAdapter {

        public TabPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 passes no arguments, so HomeworkTeacherFragment uses its own default
            // he_type.
            if (position == 0) {
                return new HomeworkTeacherFragment();
            } else if (position == 1) {//课中
                Bundle bundle = new Bundle();
                bundle.putInt("he_type", 5);
                HomeworkTeacherFragment fragment = new HomeworkTeacherFragment();
                fragment.setArguments(bundle);
                return fragment;
            } else if (position == 2) {//考试
                Bundle bundle = new Bundle();
                bundle.putInt("he_type", 3);
                HomeworkTeacherFragment fragment = new HomeworkTeacherFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            return new HomeworkTeacherFragment();
        }

        @Override
        public int getCount() {
            // Must equal the three tabs added in initTabLayout.
            return 3;
        }
    }

    private View getTabItemCustonView(String title) {
        // Inflated with no parent; the tab supplies the layout params when it adopts the view.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_tv, null);
        TextView tab_tv = rootView.findViewById(R.id.tab_tv);
        tab_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab_tv.setText(title);
        return rootView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // false switches pages without the sliding animation.
        mViewPager.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (null != mTabLayout) {
            // Tab text selection follows the scroll only while dragging, or while settling
            // straight after a drag, judged from the stored scroll states.
            boolean updateText = (mScrollState == ViewPager.SCROLL_STATE_DRAGGING) || (mScrollState == ViewPager.SCROLL_STATE_SETTLING && mPreviousScrollState == ViewPager.SCROLL_STATE_DRAGGING);
            mTabLayout.setScrollPosition(position, positionOffset, updateText);
        }
    }

    @Override
    public void onPageSelected(int position) {
        try {
            // getTabAt returns null for a position with no tab, for example before initTabLayout
            // runs; the catch discards the resulting failure.
            TabLayout.Tab tab = mTabLayout.getTabAt(position);
            tab.select();
        } catch (Exception e) {

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void initTabLayoutBg() {
        if (null == mTabLayout) {
            return;
        }
        int tabCount = mTabLayout.getTabCount();
        // With fewer than two tabs there are no ends to tell apart, so the default backgrounds
        // stay.
        if (tabCount <= 1) {
            return;
        }
        try {
            for (int i = 0; i < tabCount; i++) {
                ViewParent parent = mTabLayout.getTabAt(i).getCustomView().getParent();
                // First tab gets the left shape, last the right, the rest the middle; with three
                // tabs: 0 left, 1 middle, 2 right.
                if (i == 0) {
                    ((View) parent).setBackgroundResource(R.drawable.tab_left_selector);
                } else if (i == tabCount - 1) {
                    ((View) parent).setBackgroundResource(R.drawable.tab_right_selector);
                } else {
                    ((View) parent).setBackgroundResource(R.drawable.tab_middle_selector);
                }
            }
        } catch (Exception e) {

        }
    }

}
