/*
 * Lets the user set the active time for a new attendance and then choose one of three check-in
 * kinds, each of which opens the detail screen with the course id, a kind code and the chosen
 * minutes. The time starts at a default of 30 in onCreate and is replaced by the selection dialog
 * through mItemClickListener. Once a kind has been launched, closeFlag is set, so when this screen
 * resumes it finishes its activity instead of showing again.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.bean.AnswerTimes;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.databinding.FragmentCheckAttendanceNewBinding;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CheckAttendanceNewFragment extends BaseFrag {

    /**
     * 课程ID
     */
    public static final String COURSE_ID = "course_id";
    /**
     * 课程ID
     */
    private int mCourseId;
    private Toast mToast;
    private FragmentCheckAttendanceNewBinding mBinding;
    /**
     * Set only when arguments exist; if it is null, goToCa shows a prompt instead of opening the
     * detail screen.
     */
    private AnswerTimes time;
    /**
     * True once a detail screen has been started; onResume reads it.
     */
    private boolean closeFlag = false;

    @Override
    public void OnNavigationClickListener(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseId = bundle.getInt(COURSE_ID, -1);
            time = new AnswerTimes();
            time.setDescribe(getString(R.string.prompt_30_second));
            // Default selection; goToCa passes this 30 unless the dialog replaces it.
            time.setMinute(30);
        }
        // Cleared so that a newly created fragment does not close itself on its first resume.
        closeFlag = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_attendance_new, container, false);
        View view = mBinding.getRoot();
        initToolbar(view, true);
        setTitle(getString(R.string.prompt_create_new_attendance));
        if (time != null) {
            mBinding.timeTv.setText(time.getDescribe());
        }
        // throttleFirst ignores taps for 2 seconds after the first, so the dialog opens once per
        // burst.
        RxView.clicks(mBinding.timeLl).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                goToSelectAnswerTime();

            }
        });

        RxView.clicks(mBinding.caQrcodeLl).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // 1, 2 and 4 are the kind codes handed to createCA4TypeDetail, the same slot that
                // CheckAttendanceFragment fills from Attendance.getType().
                goToCa(1);
            }
        });
        RxView.clicks(mBinding.caQdmLl).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                goToCa(2);
            }
        });
        RxView.clicks(mBinding.caQuestionLl).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                goToCa(4);
            }
        });

        // Cleared again when the view is rebuilt.
        closeFlag = false;
        return view;
    }

    private void goToCa(int type) {
        if (time == null) {
            showToast(getString(R.string.prompt_select_active_time));
        } else {
            closeFlag = true;
            // Passes -1 in the last slot, where CheckAttendanceFragment passes an existing
            // record's id.
            SwitchFragmentActivity.createCA4TypeDetail(getContext(), type, mCourseId, time.getMinute(), -1);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display the flag is false; after returning from a launched detail screen it is
        // true and the activity finishes.
        if (closeFlag) {
            // The view argument is not read by OnNavigationClickListener, so null is passed.
            OnNavigationClickListener(null);
        }
    }

    /**
     * 打开选择答题时间对话框
     */
    private void goToSelectAnswerTime() {
        AnswerTimesDialogFragment mDialogFragment = new AnswerTimesDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.prompt_active_time));
        mDialogFragment.setArguments(bundle);
        mDialogFragment.setOnItemClickListener(mItemClickListener);
        // The pick comes back through mItemClickListener, not through a return value.
        mDialogFragment.show(getFragmentManager(), "AnswerTimesDialogFragment");
    }

    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View view, Object item, int position) {
            // Other item types are ignored; an AnswerTimes pick replaces time and updates its
            // label.
            if (item instanceof AnswerTimes) {
                time = (AnswerTimes) item;
                mBinding.timeTv.setText(time.getDescribe());
            }
        }

    };

    private void showToast(String prompt) {
        if (isRemoving() || isDetached() || getContext() == null || TextUtils.isEmpty(prompt)) {
            return;
        }
        // One Toast is reused, so repeated prompts replace the text.
        if (mToast == null && getContext() != null) {
            mToast = Toast.makeText(getContext(), prompt, Toast.LENGTH_SHORT);
        }
        mToast.setText(prompt);
        mToast.show();
    }
}
