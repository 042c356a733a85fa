/*
 * Shows one course's homework-management screen as three tabs. The arguments supply the course id,
 * course name and a type code. The type code picks the toolbar title and decides whether a create
 * menu is offered. A pager adapter builds three HomeworkTeacherFragment pages that differ only in
 * the homework_type value 0, 1 or 2. The create menu opens ChapterDialogFragment, and choosing a
 * TeacherChapter there starts assignment creation with the course id, chapter id and type code. A
 * Realm instance is opened in onCreate and closed in onDestroy.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvira.applibrary.databinding.FragmentTablayoutToolbBinding;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.fragment.BlankFragment;
import com.renvira.applibrary.http.bean.TeacherChapter;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;

import io.realm.Realm;

/**
 * 按发布状态分选项卡的作业管理页
 */
public class HETabFragment extends BaseFrag {
    public static final String COURSE_ID = "course_id";
    public static final String COURSE_NAME = "course_name";
    /**
     * onCreateView gives titles for the values 2, 5 and 3, and getMenuId offers the create menu
     * only for 2 and 5.
     */
    public static final String HE_TYPE = "he_type"; // 默认2, 课后作业


    /**
     * getPageTitle indexes this array by page position, so index i must describe the page getItem
     * builds with homework_type i. Its length of 3 must match getCount.
     */
    private String[] mTabTitles = new String[]{"未发布", "进行中", "已截止"};
    /**
     * Stays -1 when there are no arguments or the key is absent. It is passed on unchanged to
     * every tab page and to the chapter dialog.
     */
    private int mCourseId = -1;
    private String mCourseName = "";
    private int heType = 2;
    private Realm mRealm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened once per fragment instance and released in onDestroy, so the two calls must stay
        // paired.
        mRealm = Realm.getDefaultInstance();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseId = bundle.getInt(COURSE_ID, -1);
            mCourseName = bundle.getString(COURSE_NAME, "");
            heType = bundle.getInt(HE_TYPE, 2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTablayoutToolbBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tablayout_toolb, container, false);
        initToolbar(binding.getRoot(), true);
        // Any other type code leaves the toolbar title unset.
        if (heType == 2) {
            setTitle("课后作业");
        } else if (heType == 5) {
            setTitle("课堂作业");
        } else if (heType == 3) {
            setTitle("考试管理");
        }
        // The child fragment manager ties the tab pages to this fragment's lifecycle rather than
        // the activity's.
        binding.viewPager.setAdapter(new HomeworkPagerFragmentAdapter(getChildFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // With three pages, a limit of 2 keeps every other page within range of the current one.
        // Once created, no tab page is torn down when switching tabs.
        binding.viewPager.setOffscreenPageLimit(2);

        return binding.getRoot();
    }

    private class HomeworkPagerFragmentAdapter extends FragmentPagerAdapter {
        private HomeworkPagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                HomeworkTeacherFragment homeworkTeacherFragment = new HomeworkTeacherFragment();
                Bundle bundle = new Bundle();
                // These literal keys equal COURSE_ID and HE_TYPE. The course name sent is a fixed
                // string, not mCourseName.
                bundle.putInt("course_id", mCourseId);
                bundle.putString("course_name", "作业管理");
                bundle.putInt("he_type", heType);
                // The three branches differ only in this value: position 0 gives 0, position 1
                // gives 1, position 2 gives 2.
                bundle.putInt("homework_type", 0);
                homeworkTeacherFragment.setArguments(bundle);
                return homeworkTeacherFragment;
            } else if (position == 1) {
                HomeworkTeacherFragment homeworkTeacherFragment = new HomeworkTeacherFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("course_id", mCourseId);
                bundle.putString("course_name", "作业管理");
                bundle.putInt("he_type", heType);
                bundle.putInt("homework_type", 1);
                homeworkTeacherFragment.setArguments(bundle);
                return homeworkTeacherFragment;
            } else if (position == 2) {
                HomeworkTeacherFragment homeworkTeacherFragment = new HomeworkTeacherFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("course_id", mCourseId);
                bundle.putString("course_name", "作业管理");
                bundle.putInt("he_type", heType);
                bundle.putInt("homework_type", 2);
                homeworkTeacherFragment.setArguments(bundle);
                return homeworkTeacherFragment;
            }
            // Only reached for a position outside 0 to 2, which getCount of 3 does not request.
            return new BlankFragment();
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }
    }

    private View getTabItemCustomView(String title) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.tablayout_tv, null);
        TextView textView = v.findViewById(R.id.tab_tv);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(title);
        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate never ran to open the Realm.
        if (mRealm != null) {
            mRealm.close();
        }
    }

    @Override
    public void OnNavigationClickListener(View v) {
        if (getActivity() != null) {
            // Back navigation finishes the whole host activity instead of popping this fragment.
            getActivity().finish();
        }
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }

    @Override
    public int getMenuId() {
        // Exams (type 3) and any other code get 0 instead of the create menu.
        if (heType == 2 || heType == 5) {
            return R.menu.create;
        }
        return 0;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.create_mi) {
            // Returning true marks the create item as handled.
            getToSelectChapter();
            return true;
        }
        return false;
    }

    private void getToSelectChapter() {
        // Declared final so the anonymous listener can dismiss this same dialog after a selection.
        final ChapterDialogFragment fragment = new ChapterDialogFragment();
        fragment.setOnItemClickListener(new OnItemClickListenerAdapter() {
            @Override
            public void OnItemClick(View itemView, Object item, int id) {
                // Clicks on anything other than a TeacherChapter are ignored and the dialog stays
                // open.
                if (item instanceof TeacherChapter) {
                    int cId = ((TeacherChapter) item).getId();
                    SwitchFragmentActivity.createAssignTopic(getContext(), mCourseId, cId, heType);
                    fragment.dismiss();
                }
            }
        });
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID, mCourseId);
        fragment.setArguments(bundle);
        // The dialog is shown through this fragment's own fragment manager, not the child manager,
        // under a fixed tag.
        fragment.show(getFragmentManager(), "ChapterDialogFragment");
    }

}
