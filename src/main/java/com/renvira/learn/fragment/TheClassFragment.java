/*
 * Holds the class details screen. onCreate reads the course id from the arguments, and
 * onCreateView inflates the data-bound layout and subscribes to clicks on the attendance row,
 * letting through only the first click in each two-second window.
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
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.databinding.FragmentTheClassBinding;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * @Class： 班级详情
 */

public class TheClassFragment extends BaseFrag {
    /**
     * Argument key for the int course id.
     */
    public static final String COURSE_ID = "course_id";

    /**
     * Set in onCreateView and used for the view references and the root view.
     */
    private FragmentTheClassBinding mBinding;
    private Toast mToast;
    /**
     * -1 when the arguments lack the key, and the int default 0 when there are no arguments at
     * all.
     */
    private int mCourseId;

    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {

        @Override
        public void OnItemClick(View v, Object info, int position) {
        }

        @Override
        public void OnItemClick(View v, int position) {

        }
    };

    @Override
    public boolean OnMenuItemClickListener(MenuItem menuItem) {
        return false;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    /**
     * The navigation button closes the host activity.
     */
    @Override
    public void OnNavigationClickListener(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseId = bundle.getInt(COURSE_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating through DataBindingUtil builds the generated binding, so views are reached as
        // binding fields instead of by findViewById.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_the_class, container, false);
        // Inflate the layout for this fragment
        RxView.clicks(mBinding.checkAttendanceLl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                });
        return mBinding.getRoot();
    }

    /**
     * Skips while the fragment is leaving, has no context, or the message is empty; one Toast is
     * reused so its text is replaced.
     */
    private void showToast(String message) {
        if (isRemoving() || isDetached() || getContext() == null || TextUtils.isEmpty(message)) {
            return;
        }

        if (mToast == null && getContext() != null) {
            mToast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        }
        mToast.setText(message);
        mToast.show();
    }


}
