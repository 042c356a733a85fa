/*
 * Shows one student's profile card above three tabs of that student's assignment results. onCreate
 * reads the record, student and course ids from the arguments. onCreateView binds the layout,
 * makes the toolbar's back button finish the host activity and attaches a three-page pager to the
 * tab strip. It also requests the student's card. The card observer writes the result into the
 * binding, so the binding must exist before the request is sent. Every page receives the same
 * student and course ids and differs only in its assignment_type argument.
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

import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.fragment.BlankFragment;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.UserInfo;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.ToastUtils;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.databinding.FragmentStudentBinding;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 班级学生的名片与作业情况
 * A simple {@link Fragment} subclass.
 */
public class ClassStudentFragment extends BaseFrag {

    /**
     * Each id is -1 when its key is missing from the arguments, and stays 0 when there are no
     * arguments at all.
     */
    private int mId, mStudentId, mCourseId;
    private FragmentStudentBinding mBinding;
    /**
     * The pager takes its page count from this array, so only positions 0 to 2 are ever requested.
     */
    private String[] mTabTitles = {"课后", "课堂", "考试"};

    public static final String ID = "id";
    public static final String STUDENT_ID = "student_id";
    public static final String COURSE_ID = "course_id";

    public ClassStudentFragment() {
    }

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
            mId = bundle.getInt(ID, -1);
            mStudentId = bundle.getInt(STUDENT_ID, -1);
            mCourseId = bundle.getInt(COURSE_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the card observer writes into this binding after the network
        // call returns.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_student, container, false);
        mBinding.toolbar.setSubtitle(R.string.back);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        mBinding.viewPager.setAdapter(new StudentPagerFragmentAdapter(getChildFragmentManager()));
        // setupWithViewPager creates one tab per page and labels each from getPageTitle.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        getUserInfo();
        return mBinding.getRoot();
    }

    private void getUserInfo() {
        // When there is no context or no connection, no request is sent and no message is shown,
        // so the card stays unbound.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().getUserCard(mUserInfoObserver, mStudentId, HttpMethods.getNewSignParams(getContext()));
        }
    }

    private Observer<UserInfo> mUserInfoObserver = new Observer<UserInfo>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(UserInfo userInfo) {
            if (userInfo != null) {
                // A null result is skipped, so whatever the layout variable already held stays on
                // screen.
                mBinding.setVariable(BR.userInfo, userInfo);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (getContext() != null) {
                // The toast is shown only while the fragment still has a context.
                ToastUtils.show(getContext(), R.string.error_net2);
            }
        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    private class StudentPagerFragmentAdapter extends FragmentPagerAdapter {

        public StudentPagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            Bundle bundle = new Bundle();
            // Positions 0, 1 and 2 all build the same fragment type with a different
            // assignment_type; the default branch runs only for a position outside 0 to 2.
            switch (position) {
                case 0:
                    fragment = new StudentSituationFragment();
                    bundle.putInt("assignment_type", 2);
                    break;
                case 1:
                    fragment = new StudentSituationFragment();
                    bundle.putInt("assignment_type", 5);
                    break;
                case 2:
                    fragment = new StudentSituationFragment();
                    bundle.putInt("assignment_type", 3);
                    break;
                default:
                    fragment = new BlankFragment();
                    break;
            }
            // These ids are added after the switch, so every page gets them, including the
            // BlankFragment branch.
            bundle.putInt(STUDENT_ID, mStudentId);
            bundle.putInt(COURSE_ID, mCourseId);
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
