/*
 * Hosts a two-tab pager for one assignment's submission status, with one tab for handed-in work
 * and one for work not handed in. Each tab is a list fragment that gets the assignment id and a
 * hand-in state flag in its arguments. A default Realm instance is opened in onCreate and closed
 * in onDestroy.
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
import com.renvira.applibrary.fragment.BlankFragment;
import com.renvira.learn.R;

import io.realm.Realm;

/**
 * 作业提交情况
 */

public class HeHandInFragment extends BaseFrag {

    /**
     * Tab labels; their count sets the number of pages, and their order must match the cases in
     * getItem.
     */
    private String[] mTabTitles = new String[]{"已提交", "未提交"};

    private Realm mRealm;
    private int mAssignmentId;
    public static final String ASSIGNMENT_ID = "assignment_id";

    private class StudentPagerFragmentAdapter extends FragmentPagerAdapter {

        private StudentPagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            Bundle bundle = new Bundle();
            // Both tabs use the same list fragment; only the hand_in_state flag differs, true for
            // the first tab and false for the second.
            switch (position) {
                case 0:
                    bundle.putInt(ASSIGNMENT_ID, mAssignmentId);
                    bundle.putBoolean("hand_in_state", true);
                    fragment = new HeHandInTrueFragment();
                    break;
                case 1:
                    bundle.putInt(ASSIGNMENT_ID, mAssignmentId);
                    bundle.putBoolean("hand_in_state", false);
                    fragment = new HeHandInTrueFragment();
                    break;
                default:
                    // Any other position gets a blank page with an empty arguments bundle.
                    fragment = new BlankFragment();
                    break;
            }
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

    @Override
    public void OnNavigationClickListener(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = Realm.getDefaultInstance();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // It is -1 when the key is missing and stays 0 if there are no arguments; either value
            // is passed on to both tabs.
            mAssignmentId = bundle.getInt(ASSIGNMENT_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTablayoutToolbBinding mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_tablayout_toolb, container, false);
        initToolbar(mBinding.getRoot(), true);
        setTitle("答题情况");
        // Uses the child fragment manager so the tab pages belong to this fragment.
        mBinding.viewPager.setAdapter(new StudentPagerFragmentAdapter(getChildFragmentManager()));
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // A limit of 2 keeps both pages alive, so neither is destroyed while the other is shown.
        mBinding.viewPager.setOffscreenPageLimit(2);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate.
        if (mRealm != null) {
            mRealm.close();
        }
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }

    @Override
    public int getMenuId() {
        return 0;
    }
}
