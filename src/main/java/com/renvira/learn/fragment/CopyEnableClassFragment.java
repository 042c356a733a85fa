/*
 * Lets the user copy one assignment to other classes. It loads the classes the assignment can be
 * copied to into a pull-to-refresh list, and collects an end date, an answer time limit and an
 * answer count through two pickers and a number dialog. It then uploads the ids of the selected
 * classes. The loaded list lives in mItems, which the adapter, the row click handler and the copy
 * button all share, so selection flags set by row taps are read back at upload time. A successful
 * upload posts a HomeworkTeacher event and closes the hosting activity half a second later.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.renvira.applibrary.bean.AnswerTimes;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.CopyEnableClass;
import com.renvira.applibrary.http.bean.HomeworkTeacher;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.PickerDialogCreator;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.databinding.FragmentBaseListCopyBinding;
import com.renvira.learn.provider.CopyHomeworkProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the list's loading listener for pull-to-refresh and as the date picker's callback for
 * the end date.
 */
public class CopyEnableClassFragment extends BaseFrag implements XRecyclerView.LoadingListener
        , OnDateSetListener {
    /**
     * Argument keys read in onCreate; a missing id becomes -1 and a missing name an empty string.
     */
    public static final String ASSIGNMENT_ID = "assignment_id";
    public static final String ASSIGNMENT_NAME = "assignment_name";
    private MultiTypeAdapter mMultiTypeAdapter;
    private Items mItems = new Items();
    private XRecyclerView mRecyclerView;
    private Toast mToast;

    /**
     * Stays empty until a date is picked, and the copy button refuses to upload while it is empty;
     * once set it holds the millisecond-precision form sent to the server.
     */
    private String mEndDateStr = "";

    /**
     * One listener serves two sources: the number dialog delivers an Integer answer count, and
     * list rows deliver their CopyEnableClass item.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View parent, Object data, int position) {
            if (data instanceof Integer) {
                int value = (int) data;
                answerCount = value;
                mBinding.answerCountTv.setText(String.valueOf(value));
            } else if (data instanceof CopyEnableClass) {
                CopyEnableClass item = (CopyEnableClass) data;
                // The clicked item's selected flag is flipped once, provided mItems holds at least
                // one CopyEnableClass; the whole list is then redrawn so the row shows its new
                // state.
                for (Object object : mItems) {
                    if (object instanceof CopyEnableClass) {
                        if (item.getId() == item.getId()) {
                            item.setSelected(!item.isSelected());
                            break;
                        }
                    }
                }
                if (mMultiTypeAdapter != null) {
                    mMultiTypeAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Receives the class list. A null or empty result keeps the previous rows instead of clearing
     * them, and the adapter is notified either way.
     */
    private Observer<List<CopyEnableClass>> mHotNewsObserver
            = new Observer<List<CopyEnableClass>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(List<CopyEnableClass> copyEnableClass) {
            if (copyEnableClass != null && copyEnableClass.size() > 0) {
                mItems.clear();
                mItems.addAll(copyEnableClass);
            }
            if (mMultiTypeAdapter != null) {
                mMultiTypeAdapter.notifyDataSetChanged();
            }
        }

        // A failed load only shows a toast; the rows already shown stay as they were.
        @Override
        public void onError(Throwable e) {
            if (getContext() != null) {
                showToast(getString(R.string.error_net2));
            }
        }

        @Override
        public void onComplete() {

        }
    };

    private Observer<BaseResponse> mSuccessObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            if (baseResponse != null) {
                // On success it posts a HomeworkTeacher event, then waits 500 ms on the main
                // thread before finishing the activity; the null check covers an activity already
                // gone by then. On failure the server's error message is toasted and the screen
                // stays open.
                if (baseResponse.resultSuccess()) {
                    showToast(getResources().getString(R.string.homework_copy_success));
                    EventBus.getDefault().post(new HomeworkTeacher());
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }
                            });
                } else {
                    showToast(baseResponse.getErrMsg());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (getContext() != null) {
                showToast(getString(R.string.error_net2));
            }
        }

        @Override
        public void onComplete() {

        }
    };

    private FragmentBaseListCopyBinding mBinding;
    private PickerDialogCreator mPickerCreator;
    /**
     * Two formats of the same picked moment: the millisecond one is what gets uploaded, and the
     * seconds one is what the end-date label shows.
     */
    private SimpleDateFormat mDateFormat
            = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
    private SimpleDateFormat mSimpleDateFormat
            = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Filled in onCreate from resources. The answer time picker indexes hourValues by the first
     * column's position and minuteValues by the second column's position.
     */
    private int[] hourValues;
    private int[] minuteValues;
    List<String> hourTitles;
    List<List<String>> minuteTitlesList;
    /**
     * Current answer time limit, where zero minutes means no limit; it is reset to that default
     * when the view is first built.
     */
    private AnswerTimes answerTime;
    /**
     * Set to 1 when the view is built and replaced by the number dialog's pick; the copy button
     * requires it to be positive.
     */
    private int answerCount;
    private String mAssignmentName;
    private int mAssignmentId;
    /**
     * Cached view: onCreateView builds it once and afterwards only detaches and returns it, so the
     * binding, the click streams and the first load are not repeated.
     */
    private View rootView;

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    /**
     * The toolbar's back navigation closes the whole hosting activity, not just this fragment.
     */
    @Override
    public void OnNavigationClickListener(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取配置数据
        hourValues = getResources().getIntArray(R.array.assign_hour_value);
        minuteValues = getResources().getIntArray(R.array.assign_minute_value);
        hourTitles = Arrays.asList(
                getContext().getResources().getStringArray(R.array.assign_hour_key)
        );
        // Builds one minute list per hour entry. The first hour entry gets only the single
        // unlimited choice, and every later entry shares the same full minute list, so picking the
        // first hour leaves no minute to choose.
        minuteTitlesList = new ArrayList<>(hourTitles.size());
        minuteTitlesList.add(Arrays.asList("不限制"));
        final List<String> minuteTitles = Arrays.asList(
                getContext().getResources().getStringArray(R.array.assign_minute_key)
        );
        for (int i = 1; i < hourTitles.size(); i++) {
            minuteTitlesList.add(minuteTitles);
        }

        // The picker creator and the assignment fields are set only when arguments exist.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPickerCreator = new PickerDialogCreator(getContext());

            mAssignmentId = bundle.getInt(ASSIGNMENT_ID, -1);
            mAssignmentName = bundle.getString(ASSIGNMENT_NAME, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (null == rootView) {
            mBinding = DataBindingUtil.inflate(
                    inflater, R.layout.fragment_base_list_copy, container, false
            );
            // Defaults: no end date, unlimited answer time and one answer. The labels and the
            // fields are set together so what is shown matches what would be uploaded.
            mBinding.homeworkNameTv.setText(mAssignmentName);
            mBinding.endDateTv.setText("未选择");
            mBinding.answerTimeTv.setText("不限制");
            mBinding.answerCountTv.setText("1");
            mEndDateStr = "";
            answerTime = new AnswerTimes();
            answerTime.setMinute(0);
            answerTime.setDescribe("不限制");
            answerCount = 1;
            rootView = mBinding.getRoot();

            initToolbar(rootView, true);
            initEmptyView(rootView);

            setTitle(getResources().getString(R.string.copy_homework));

            mRecyclerView = rootView.findViewById(R.id.xRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(7);
            mRecyclerView.setLoadingListener(this);
            if (mEmptyView != null) {
                mRecyclerView.setEmptyView(mEmptyView);
                if (null != mEmptyTv) {
                    mEmptyTv.setText(R.string.empty_data);
                }
            }

            /**
             * 初始化RecyclerView
             */
            initMultiTypeAdapter();

            // The first load starts here; when offline or without a context it does nothing and
            // leaves the list empty.
            getCopyEnableClassList();

            //事件监听
            RxView.clicks(mBinding.endDateLl)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            createDatePicker();
                        }
                    });
            RxView.clicks(mBinding.answerTimeLl)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            createAnswerTimePicker();
                        }
                    });
            RxView.clicks(mBinding.answerCountLl)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            goToSelectAnswerNumber();
                        }
                    });
            RxView.clicks(mBinding.copyTv)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Upload needs a picked end date, an answer time and a positive count.
                            // It then gathers the ids of the selected rows, and if none is
                            // selected it asks the user to choose instead of sending.
                            if (!mEndDateStr.isEmpty() && answerTime != null && answerCount > 0) {
                                List<Integer> selectedClassIdList = new ArrayList<>();
                                for (Object object : mItems) {
                                    if (object instanceof CopyEnableClass) {
                                        CopyEnableClass item = (CopyEnableClass) object;
                                        if (item.isSelected()) {
                                            selectedClassIdList.add(item.getId());
                                        }
                                    }
                                }
                                if (selectedClassIdList.size() > 0) {
                                    if (getContext() != null) {
                                        if (NetworkUtils.isConnected(getContext())) {
                                            // The signed common parameters are copied entry by
                                            // entry into a fresh raw map, which goes along with
                                            // the ids and settings as the request body.
                                            Map<String, String> params =
                                                    HttpMethods.getNewSignParams(getContext());
                                            Map bodyMap = new HashMap<>();
                                            for (Map.Entry<String, String> entry : params.entrySet()) {
                                                bodyMap.put(entry.getKey(), entry.getValue());
                                            }
                                            HttpMethods.getInstance().uploadCopyCourseIds(
                                                    mSuccessObserver,
                                                    String.valueOf(mAssignmentId),
                                                    selectedClassIdList,
                                                    mAssignmentName,
                                                    mEndDateStr,
                                                    answerCount,
                                                    answerTime.getMinute(),
                                                    bodyMap
                                            );
                                        } else {
                                            showToast(getResources().getString(R.string.error_net2));
                                        }
                                    }
                                } else {
                                    showToast(getResources().getString(R.string.choose_copy_homework));
                                }
                            } else {
                                showToast("未设置好");
                            }
                        }
                    });
        } else {
            // A reused view may still be attached to the previous container; removing it first is
            // needed because Android throws when a view that already has a parent is added to
            // another.
            ViewGroup vp = (ViewGroup) rootView.getParent();
            if (vp != null) {
                vp.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Opens the number dialog with a title and 100 under "number". Its pick comes back as an
     * Integer through mItemClickListener, which sets answerCount and the label.
     */
    private void goToSelectAnswerNumber() {
        NumberDialogFragment dialogFragment = new NumberDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.answer_number));
        bundle.putInt("number", 100);
        dialogFragment.setArguments(bundle);
        dialogFragment.setOnItemClickListener(mItemClickListener);
        dialogFragment.show(getFragmentManager(), "NumberDialogFragment");
    }

    /**
     * 时间选择器
     */
    private void createAnswerTimePicker() {
        // The first column lists hour titles and the second lists the minute titles for the chosen
        // hour. The callback gets the hour index as data and the minute index as position.
        mPickerCreator.createMultiListSelectDialog(
                hourTitles,
                minuteTitlesList,
                getString(R.string.answer_time),
                new OnItemClickListenerAdapter() {
                    @Override
                    public void OnItemClick(View parent, Object data, int position) {
                        int hourPos = (int) data;
                        // The first hour entry, or the second hour entry with the first minute
                        // entry, means no limit and is stored as zero minutes. Otherwise the two
                        // array entries are added as they stand: hourPos 2 with position 1 stores
                        // hourValues[2] + minuteValues[1].
                        if (hourPos == 0 || (hourPos == 1 && position == 0)) {
                            answerTime = new AnswerTimes(0, "不限制");
                        } else {
                            int hour = hourValues[hourPos];
                            int min = minuteValues[position];
                            answerTime = new AnswerTimes(
                                    hour + min,
                                    getString(
                                            R.string.format_answer_time,
                                            hour + min
                                    )
                            );
                        }
                        mBinding.answerTimeTv.setText(answerTime.getDescribe());
                    }
                }
        );
    }

    /**
     * The picker allows any moment from now up to ten years ahead and starts at now, so a past end
     * date cannot be picked.
     */
    private void createDatePicker() {
        TimePickerDialog pickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("截止时间")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + (long) 365 * 24 * 60 * 60 * 1000 * 10)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.colorPrimaryDark))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.primary_text))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
        pickerDialog.show(getFragmentManager(), "all");
    }

    /**
     * Pull-to-refresh is on and load more is off. The adapter is handed the same mItems instance
     * the list observer fills, so a notify after clear and addAll is enough to redraw.
     */
    private void initMultiTypeAdapter() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);

        mMultiTypeAdapter = new MultiTypeAdapter();
        mMultiTypeAdapter.register(
                CopyEnableClass.class,
                new CopyHomeworkProvider(mItemClickListener));
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * refreshComplete runs right away, before the request answers, so the spinner stops at once
     * rather than when the data arrives. Unlike the first load, refreshing offline tells the user.
     */
    @Override
    public void onRefresh() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            getCopyEnableClassList();
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
        mRecyclerView.refreshComplete();
    }

    /**
     * Load more is disabled in initMultiTypeAdapter, so this only ends the loading state.
     */
    @Override
    public void onLoadMore() {
        mRecyclerView.loadMoreComplete();
    }

    /**
     * One Toast is reused so that a new message replaces the one showing instead of queueing
     * behind it. Nothing is shown once the fragment is being removed or is detached, has no
     * context, or is given an empty message.
     */
    private void showToast(String msg) {
        if (isRemoving() || isDetached() || getContext() == null || TextUtils.isEmpty(msg)) {
            return;
        }

        if (mToast == null && getContext() != null) {
            mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        }
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * Results and errors arrive in mHotNewsObserver.
     */
    private void getCopyEnableClassList() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            Map<String, String> params = HttpMethods.getNewSignParams(getContext());
            HttpMethods.getInstance().getCopyEnableHomework(
                    mHotNewsObserver,
                    mAssignmentId,
                    params
            );
        }
    }

    /**
     * Called by the date picker: the same instant is stored in upload form and shown in seconds
     * form.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        mEndDateStr = mDateFormat.format(new Date(millseconds));
        mBinding.endDateTv.setText(
                mSimpleDateFormat.format(new Date(millseconds)));
    }
}
