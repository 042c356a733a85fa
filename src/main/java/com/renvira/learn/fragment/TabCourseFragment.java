/*
 * Hosts a search header above two tabs of TeacherCourseFragment, one for courses in progress and
 * one for finished courses, each told which one it is by a courseStatus argument from
 * CourseStatusEnum. Tapping the header opens SearchActivity with a shared-element transition. A
 * Realm instance is opened in onCreate and closed in onDestroy.
 */
package com.renvira.learn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.bean.CourseStatusEnum;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.learn.R;
import com.renvira.learn.activity.SearchActivity;

import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.util.concurrent.TimeUnit;

public class TabCourseFragment extends BaseFrag {

    /**
     * Tab titles; their number sets the page count, and their order must match the positions
     * handled in getItem.
     */
    private String[] mFragmentTitiles = {"开课中", "已结课"};

    private TextView mTeacherCoursesHeaderView;
    private TabLayout mTeacherCourseTab;
    private ViewPager mTeacherCourseViewPager;
    /**
     * Opened in onCreate and closed in onDestroy, so it stays open for the whole life of the
     * fragment.
     */
    private Realm mRealm;

    @Override
    public boolean OnMenuItemClickListener(MenuItem menuItem) {
        return false;
    }

    @Override
    public void OnNavigationClickListener(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = Realm.getDefaultInstance();
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_course, container, false);
        mTeacherCoursesHeaderView = rootView.findViewById(R.id.course_header_search_tv);
        mTeacherCourseTab = rootView.findViewById(R.id.tabLayout);
        mTeacherCourseViewPager = rootView.findViewById(R.id.course_viewpager);
        // throttleFirst drops taps that come within two seconds of an accepted one, so a double
        // tap starts only one search screen; "search_layout" is the shared-element name used for
        // the transition.
        RxView.clicks(mTeacherCoursesHeaderView).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent searchIntent = new Intent(getContext(), SearchActivity.class);
                ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), mTeacherCoursesHeaderView, "search_layout");
                startActivity(searchIntent, activityOptions.toBundle());
            }
        });
        // The child fragment manager makes the pages belong to this fragment, not to the host
        // activity.
        mTeacherCourseViewPager.setAdapter(new CoursePagerFragmentAdapter(getChildFragmentManager()));
        mTeacherCourseTab.setupWithViewPager(mTeacherCourseViewPager);
        // A limit of 2 covers both pages, so neither page is destroyed when the user switches
        // tabs.
        mTeacherCourseViewPager.setOffscreenPageLimit(2);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            mRealm.close();
        }

    }

    /**
     * FragmentPagerAdapter calls getItem only when the manager holds no fragment for that position
     * yet, so each page is created once and then reused.
     */
    private class CoursePagerFragmentAdapter extends FragmentPagerAdapter {

        private CoursePagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            TeacherCourseFragment teacherCoursesFragment = new TeacherCourseFragment();
            Bundle Bundle = new Bundle();
            // Position 0 maps to in-progress courses and 1 to finished ones; any other position
            // gets an empty bundle with no courseStatus.
            if (position == 0) {
                Bundle.putInt("courseStatus", CourseStatusEnum.PUBING.getCourseStatus());
            } else if (position == 1) {
                Bundle.putInt("courseStatus", CourseStatusEnum.FINNISHED.getCourseStatus());
            }
            teacherCoursesFragment.setArguments(Bundle);
            return teacherCoursesFragment;
        }

        @Override
        public int getCount() {
            return mFragmentTitiles == null ? 0 : mFragmentTitiles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must be below mFragmentTitiles.length, which getCount already ensures.
            return mFragmentTitiles[position];
        }
    }


}
