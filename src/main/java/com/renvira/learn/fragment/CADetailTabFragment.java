/*
 * Hosts a four-tab pager of attendance detail lists for one session. Every page is a new
 * CADetailTabItemFragment that receives the same attendance and course ids plus a type_id equal to
 * its tab position.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvira.applibrary.databinding.FragmentTablayoutToolbBinding;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.learn.R;

/**
 * 考勤详情
 */
public class CADetailTabFragment extends BaseFrag {

    public static final String COURSE_ID = "course_id";
    public static final String ATTENDANCE_ID = "attendance_id";
    private int mCourseId;
    private int mAttendanceId;

    /**
     * Array order matches type_id 0 to 3 in getItem, and its length sets the page count.
     */
    private String[] mTabTitles = new String[]{"出勤", "缺勤", "迟到", "请假"};

    @Override
    public void OnNavigationClickListener(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAttendanceId = bundle.getInt(ATTENDANCE_ID, -1);
            mCourseId = bundle.getInt(COURSE_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentTablayoutToolbBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tablayout_toolb, container, false);
        initToolbar(mBinding.getRoot(), true);
        setTitle("出勤详情");
        // Pages belong to the child fragment manager, so they live and are restored with this
        // fragment.
        mBinding.viewPager.setAdapter(new StudentPagerFragmentAdapter(getChildFragmentManager()));
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // Keeps up to two pages on each side alive; from the first tab, pages 0 to 2 stay created.
        mBinding.viewPager.setOffscreenPageLimit(2);
        return mBinding.getRoot();
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    private class StudentPagerFragmentAdapter extends FragmentPagerAdapter {

        private StudentPagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position exists yet,
            // and every call builds a fresh one.
            Bundle bundle = new Bundle();
            bundle.putInt(ATTENDANCE_ID, mAttendanceId);
            bundle.putInt(COURSE_ID, mCourseId);
            // For positions 0 to 3, type_id equals the position; getCount keeps positions inside
            // that range.
            switch (position) {
                case 0:
                    bundle.putInt("type_id", 0);
                    break;
                case 1:
                    bundle.putInt("type_id", 1);
                    break;
                case 2:
                    bundle.putInt("type_id", 2);
                    break;
                case 3:
                    bundle.putInt("type_id", 3);
                    break;
            }
            Fragment fragment = new CADetailTabItemFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mTabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }
    }

}
