/*
 * Shows one schedule entry through data binding and offers edit and delete from the toolbar menu.
 * The entry is fetched by id in onCreateView and again in every onResume, and scheduleObserver
 * binds each reply to the layout's schedule variable. Edit passes the title, time and content
 * currently on screen to the edit screen. Delete asks for confirmation first; delObserver then
 * closes the activity when the server returns ErrCode.SUCCESS and otherwise shows the server's
 * message.
 */
package com.renvira.learn.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.ErrCode;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.Schedule;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.databinding.FragmentScheduleDetailBinding;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ScheduleDetailFragment extends BaseFrag {

    public static final String SCHEDULE_ID = "schedule_id";

    private FragmentScheduleDetailBinding mBinding;
    /**
     * -1 when SCHEDULE_ID is missing from the arguments, 0 when there are no arguments; either
     * value is still sent to the server.
     */
    private int scheduleId;

    private Toast mToast;

    @Override
    public void OnNavigationClickListener(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            scheduleId = arguments.getInt(SCHEDULE_ID, -1);
        }
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        if (item.getItemId() == R.id.edit_schedule_menu) {
            // Reads the values from the bound views, so the edit screen gets what is displayed
            // rather than a stored Schedule object.
            SwitchFragmentActivity.createScheduleEdit(getContext(),
                    scheduleId,
                    mBinding.titleEt.getText().toString(),
                    mBinding.timeTv.getText().toString(),
                    mBinding.contentEt.getText().toString());
            return true;
        } else if (item.getItemId() == R.id.del_schedule_menu) {
            // Delete runs only after the positive button; the negative button just closes the
            // dialog.
            new AlertDialog.Builder(getContext())
                    .setTitle("确定要删除该日程吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            delSchedule();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            return true;
        }
        // Other menu items are left for other handlers.
        return false;
    }

    @Override
    public int getMenuId() {
        // This menu supplies the edit and delete items handled above.
        return R.menu.schedule;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again whenever the screen returns to the front, e.g. after the edit screen; on
        // first display this follows the request from onCreateView, so two fetches are sent.
        getScheduleDetail();
    }

    private void showToast(String s) {
        if (!isRemoving() && !isDetached() && getContext() != null && !TextUtils.isEmpty(s)) {
            if (mToast == null && getContext() != null) {
                mToast = Toast.makeText(getContext(), s, Toast.LENGTH_SHORT);
            }
            mToast.setText(s);
            mToast.show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_detail, container, false);
        initToolbar(mBinding.getRoot(), true);
        setTitle("日程表详情");
        getScheduleDetail();
        return mBinding.getRoot();
    }

    private void getScheduleDetail() {
        // Offline or without a context, no request is sent and no message is shown.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().getScheduleDetail(
                    scheduleObserver,
                    scheduleId,
                    HttpMethods.getNewSignParams(getContext())
            );
        }
    }

    private Observer<Schedule> scheduleObserver = new Observer<Schedule>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Schedule schedule) {
            // A null schedule leaves the current binding unchanged.
            if (schedule != null) {
                mBinding.setVariable(BR.schedule, schedule);
            }
        }

        @Override
        public void onError(Throwable e) {
            showToast("获取日程详情失败");
        }

        @Override
        public void onComplete() {

        }
    };

    private void delSchedule() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().delSchedule(
                    delObserver,
                    scheduleId,
                    HttpMethods.getNewSignParams(getContext())
            );
        }
    }

    private Observer<BaseResponse<String>> delObserver = new Observer<BaseResponse<String>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<String> response) {
            if (response != null) {
                // Only ErrCode.SUCCESS closes the screen; any other code keeps it open and appends
                // the server's error message to the toast.
                if (response.getErrCode().equals(ErrCode.SUCCESS)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    showToast("删除失败：" + response.getErrMsg());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // A transport failure shows a generic failure toast and leaves the entry on screen.
            showToast("删除失败");
        }

        @Override
        public void onComplete() {

        }
    };

}
