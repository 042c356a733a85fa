/*
 * Creates a new schedule entry or edits an existing one, depending on the arguments read in
 * onCreate. In edit mode the id, title, content and date come from the arguments and prefill the
 * form. Tapping the time row opens a date-and-time picker whose result sets the time string that
 * the save action sends. The save menu item posts either a create or an edit request, and the
 * shared createObserver closes the screen on success or shows an error toast that names the mode.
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
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.ErrCode;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.learn.R;
import com.renvira.learn.databinding.FragmentScheduleNewBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 日程表新建、编辑
 */
public class ScheduleNewFragment extends BaseFrag implements OnDateSetListener {
    /**
     * Argument keys that the caller must use when opening this fragment in edit mode. They are
     * only read when IS_EDIT is true.
     */
    public static final String ID = "id";
    public static final String DATE = "date";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String IS_EDIT = "is_edit";
    private FragmentScheduleNewBinding mBinding;
    private boolean isEdit;
    private Toast mToast;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Server id of the schedule being edited. It stays -1 in create mode, where it is never sent.
     */
    private int id = -1;
    /**
     * Date string that is sent to the server. It is filled from the arguments in edit mode and by
     * onDateSet after the user picks a time. Until then it stays empty.
     */
    private String time = "";
    private String title = "";
    private String content = "";

    public ScheduleNewFragment() {
        // Required empty public constructor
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
            // All other arguments are ignored unless IS_EDIT is true, so create mode starts with
            // an empty title, content and time.
            isEdit = bundle.getBoolean(IS_EDIT, false);
            if (isEdit) {
                id = bundle.getInt(ID, -1);
                title = bundle.getString(TITLE, "");
                content = bundle.getString(CONTENT, "");
                time = bundle.getString(DATE, "");
            }
        }
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            //保存，请求服务器创建或修改日程表
            if (!mBinding.titleEt.getText().toString().isEmpty() && !time.isEmpty()) {
                if (getContext() != null && NetworkUtils.isConnected(getContext())) {
                    // Only the create request sends the message switch state. The edit request
                    // sends the id together with title, content and time.
                    if (!isEdit) {
                        HttpMethods.getInstance().createSchedule(createObserver, mBinding.titleEt.getText().toString(),
                                mBinding.contentEt.getText().toString(), time, mBinding.messageSw.isChecked(),
                                HttpMethods.getNewSignParams(getContext()));
                    } else {
                        HttpMethods.getInstance().editSchedule(createObserver, this.id,
                                mBinding.titleEt.getText().toString(), mBinding.contentEt.getText().toString(), time,
                                HttpMethods.getNewSignParams(getContext()));
                    }
                }
            } else {
                showToast("请先设置好标题和日期");
            }
            return true;
        }
        return false;
    }

    /**
     * Shared by the create and edit requests. The isEdit flag picks which failure message is
     * shown.
     */
    private Observer<BaseResponse<String>> createObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<String> data) {
            if (data != null) {
                // Any error code other than SUCCESS keeps the screen open and shows the server's
                // errMsg after a mode-specific prefix.
                if (data.getErrCode().equals(ErrCode.SUCCESS)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    if (isEdit) {
                        showToast("修改失败：" + data.getErrMsg());
                    } else {
                        showToast("创建失败：" + data.getErrMsg());
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (isEdit) {
                showToast("修改失败，请稍后重试");
            } else {
                showToast("创建失败，请稍后重试");
            }
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * A single Toast is reused so repeated messages replace each other. Nothing is shown once the
     * fragment is removing or detached, or has no context.
     */
    private void showToast(String content) {
        if (!isRemoving() && !isDetached() && getContext() != null) {
            if (!TextUtils.isEmpty(content)) {
                if (mToast == null && getContext() != null) {
                    mToast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
                }
                mToast.setText(content);
                mToast.show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_new, container, false);
        initToolbar(mBinding.getRoot(), true);
        // Edit mode puts the argument values back into the form. Create mode only shows the
        // current time, formatted the same way as a picked time.
        if (isEdit) {
            setTitle("修改日程表");
            mBinding.titleEt.setText(title);
            mBinding.contentEt.setText(content);
            mBinding.timeTv.setText(time);
        } else {
            setTitle("新建日程表");
            String date = mSimpleDateFormat.format(new Date(System.currentTimeMillis()));
            mBinding.timeTv.setText(date);
        }
        initViewListener();
        return mBinding.getRoot();
    }

    private void initViewListener() {
        // throttleLast passes on only the last click in each 200 ms window, so rapid taps open at
        // most one picker per window. Delivery on the main thread lets the dialog be shown.
        mDisposables.add(RxView.clicks(mBinding.timeLl).throttleLast(200L, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                createDatePicker();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // clear() rather than dispose() leaves the container usable, so a re-created view can add
        // its click subscription again.
        mDisposables.clear();
        super.onDestroyView();
    }

    /**
     * mDateFormat builds the string sent to the server, and mSimpleDateFormat builds the displayed
     * text. Both use the same pattern, so the display matches what is sent.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);


    /**
     * 设置日期选择器
     */
    private void createDatePicker() {
        // The picker starts at the current moment and cannot go earlier. Its upper limit is
        // 315360000000 ms later, which is 3650 × 86,400,000 ms. The result comes back through
        // onDateSet.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("待办日期")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.colorPrimaryDark))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.primary_text))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
        mDialogAll.show(getFragmentManager(), "all");
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked epoch milliseconds become the request string and the visible label. The label
        // updates at once, while the request uses the stored time only when save is tapped.
        time = mDateFormat.format(new Date(millseconds));
        mBinding.timeTv.setText(mSimpleDateFormat.format(new Date(millseconds)));
    }

    @Override
    public int getMenuId() {
        return R.menu.save;
    }
}
