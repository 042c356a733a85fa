/*
 * Collects the remaining settings for a homework assignment and submits them, either creating a
 * new assignment or editing an existing one. The settings are the title, the deadline, the answer
 * count, the answer time limit and the whitelist flag. onCreate reads the arguments, which decide
 * the mode, seed the fields and merge all "F" questions into one summary entry. Each row opens a
 * picker or dialog whose callback writes a shared field and refreshes its label. The commit menu
 * runs a debounced task that validates the fields and calls HttpMethods, and mCommitWorkObserver
 * reports the result and closes the activity on success.
 */
package com.renvira.learn.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.renvira.applibrary.bean.AnswerTimes;
import com.renvira.applibrary.bean.DismissDialog;
import com.renvira.applibrary.bean.QuestionInfo;
import com.renvira.applibrary.bean.QuestionInfoBrief;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.HomeworkTeacher;
import com.renvira.applibrary.utils.DebounceTask;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.PickerDialogCreator;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.databinding.FragmentAssignTopicOtherInfoBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnDateSetListener so the deadline picker built in createDatePicker can report the
 * chosen time back through onDateSet.
 */
public class AssignTopicOtherInfoFragment extends BaseFrag implements OnDateSetListener {
    /**
     * Public keys let callers seed an edit session; without KEY_ASSIGNMENT_ID the id falls back to
     * -1 and the screen stays in create mode.
     */
    public static final String KEY_ASSIGNMENT_ID = "assignment_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_END_DATE = "end_date";
    public static final String KEY_COUNT = "count";
    public static final String KEY_TIME = "time";
    public static final String KEY_ASSIGN_TYPE = "assignType";
    /**
     * Private keys are written only by createBundle and read back in onCreate.
     */
    private static String KEY_COURSE_ID = "courseId";
    private static String KEY_CHAPTER_ID = "chapterId";
    private static String KEY_ENTRIES_STR = "entriesInfoStr";
    private static String KEY_QUESTION__TYPE_LIST = "question_type";
    private FragmentAssignTopicOtherInfoBinding mBinding;
    private Toast mToast;
    private PickerDialogCreator mPickerCreator;
    /**
     * Second-precision format used only for the deadline label; the value sent to the server comes
     * from mDateFormat instead.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private int mUserWhite = 0;    //是否设置白名单，0为默认，0为否，1为是
    private int mCourseId;
    private int mChapterId;
    private String mEntriesInfoStr;
    /**
     * Starts at 1 and is replaced by the Integer result of the number dialog; a value of 0 blocks
     * the commit.
     */
    private int mAnswerNumber = 1;
    /**
     * An empty string means no deadline has been picked, which taskReleaseHomework rejects.
     */
    private String mEndDateStr;
    private AnswerTimes mAnswerTimes;
    /**
     * Built in onCreate from the question arguments and sent unchanged with both the create and
     * edit requests.
     */
    private List<QuestionInfoBrief> mQuestionInfoList = new ArrayList<>();

    /**
     * Parallel to hourTitles and the minute title lists; the answer-time callback indexes them by
     * the selected column positions.
     */
    private int[] hourValues;
    private int[] minuteValues;
    List<String> hourTitles;
    List<List<String>> minuteTitlesList;

    /**
     * Puts no assignment id, name, date, count, time or assign type, so a fragment opened with
     * this bundle starts in create mode with an answer count of 1 and a 0-minute time.
     */
    public static Bundle createBundle(int courseId, int chapterId, ArrayList<QuestionInfo> questionList, String entriesInfoStr) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COURSE_ID, courseId);
        bundle.putInt(KEY_CHAPTER_ID, chapterId);
        bundle.putParcelableArrayList(KEY_QUESTION__TYPE_LIST, questionList);
        bundle.putString(KEY_ENTRIES_STR, entriesInfoStr);
        return bundle;
    }

    /**
     * Commit taps go through a DebounceTask built with a 1000 ms window rather than calling
     * taskReleaseHomework directly.
     */
    private DebounceTask releaseHomeworkTask = DebounceTask.build(new Runnable() {
        @Override
        public void run() {
            taskReleaseHomework();
        }
    }, 1000L);
    /**
     * Shared by the create and edit requests, so its messages switch on isEdit; a null response is
     * ignored.
     */
    private Observer<BaseResponse> mCommitWorkObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            if (baseResponse != null) {
                if (baseResponse.resultSuccess()) {
                    if (isEdit) {
                        showToast("作业修改成功");
                    } else {
                        showToast("作业布置成功");
                    }
                    EventBus.getDefault().post(new HomeworkTeacher());
                    // Closing waits 800 ms on the main thread, and the getActivity check covers
                    // the fragment detaching during that delay.
                    Observable.timer(800, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    if (getActivity() != null) {
                                        DismissDialog dismissDialog = new DismissDialog();
                                        dismissDialog.setTag("AssignTopicFragment");
                                        EventBus.getDefault().post(dismissDialog);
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
            // Errors are shown only when they carry a non-empty message and a context is
            // available; otherwise they pass silently.
            if (e != null) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    if (getContext() != null) {
                        new AlertDialog.Builder(getContext()).setMessage(e.getMessage())
                                .setPositiveButton(R.string.action_sure, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    }
                }
            }
        }

        @Override
        public void onComplete() {

        }
    };

    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {

        @Override
        public void OnItemClick(View v, int position) {
            if (v != null) {
                // The clicked view is cast to TextView, and its text becomes the release label
                // whatever its id.
                TextView tv = (TextView) v;
                mBinding.releaseTv.setText(tv.getText());
                // Ids other than no_tv and yes_tv update the label but leave mUserWhite at its
                // previous value.
                switch (v.getId()) {
                    case R.id.no_tv:
                        mUserWhite = 0;
                        break;
                    case R.id.yes_tv:
                        mUserWhite = 1;
                        break;
                }
            }
        }

        @Override
        public void OnItemClick(View v, Object data, int position) {
            // Results are told apart by type: an Integer sets the answer count and an AnswerTimes
            // sets the time limit, and any other data is ignored.
            if (data instanceof Integer) {
                int number = (int) data;
                mAnswerNumber = number;
                mBinding.answerNumberTv.setText(String.valueOf(number));
            } else if (data instanceof AnswerTimes) {
                mAnswerTimes = (AnswerTimes) data;
                mBinding.answerTimesTv.setText(mAnswerTimes.getDescribe());
            }
        }
    };

    private int mAssignmentId;
    private String keyName;
    /**
     * True when the arguments held a non-negative assignment id, which selects editViewCommit over
     * setWork at commit.
     */
    private boolean isEdit;

    private int mAssignType;

    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hour and minute values come from resource arrays and line up index by index with the
        // title arrays used by the picker.
        hourValues = getResources().getIntArray(R.array.assign_hour_value);
        minuteValues = getResources().getIntArray(R.array.assign_minute_value);
        hourTitles = Arrays.asList(getContext().getResources().getStringArray(R.array.assign_hour_key));
        // The first hour entry gets a one-item minute column holding only the no-limit choice, and
        // every later hour shares the same minute title list.
        minuteTitlesList = new ArrayList<>(hourTitles.size());
        minuteTitlesList.add(Arrays.asList("不限制"));
        List<String> list = Arrays.asList(getContext().getResources().getStringArray(R.array.assign_minute_key));
        for (int i = 1; i < hourTitles.size(); i++) {
            minuteTitlesList.add(list);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The picker creator exists only when arguments were supplied, and
            // createAnswerTimePicker depends on it.
            mPickerCreator = new PickerDialogCreator(getContext());
            mCourseId = bundle.getInt(KEY_COURSE_ID);
            mChapterId = bundle.getInt(KEY_CHAPTER_ID);
            mEntriesInfoStr = bundle.getString(KEY_ENTRIES_STR);
            ArrayList<QuestionInfo> quesList = bundle.getParcelableArrayList(KEY_QUESTION__TYPE_LIST);
            if (quesList != null) {
                mQuestionInfoList.clear();
                QuestionInfoBrief fillQuestionInfo = null;
                for (QuestionInfo quesInfo : quesList) {
                    // Every non-"F" question is kept as its own brief entry, while all "F"
                    // questions collapse into a single entry that sums their counts and total
                    // scores.
                    if (quesInfo.getQuestionType().equals("F")) {
                        if (fillQuestionInfo == null) {
                            fillQuestionInfo = QuestionInfoBrief.fromQuestionInfo(quesInfo);
                        } else {
                            // 所有"F"类型的题目合并到一起
                            fillQuestionInfo.setQuestionNum(fillQuestionInfo.getQuestionNum() + quesInfo.getQuestionNum());
                            fillQuestionInfo.setQuestionTScore(fillQuestionInfo.getQuestionTScore() + quesInfo.getQuestionTScore());
                        }
                    } else {
                        mQuestionInfoList.add(QuestionInfoBrief.fromQuestionInfo(quesInfo));
                    }
                }
                if (fillQuestionInfo != null) {
                    // 计算合并后的平均分，截断保留两位小数
                    double avg = (fillQuestionInfo.getQuestionTScore() / (double) fillQuestionInfo.getQuestionNum());
                    // Truncates to two decimals rather than rounding: a total of 10 over 3
                    // questions gives 3.333…, then 333 after the int cast, then 3.33.
                    avg = (double) ((int) (avg * 100)) / 100.0;
                    fillQuestionInfo.setQuestionScore(avg);
                    mQuestionInfoList.add(fillQuestionInfo);
                }
            }

            mAssignmentId = bundle.getInt(KEY_ASSIGNMENT_ID, -1);
            // getInt falls back to -1 when the key is absent, so only an explicitly passed id of 0
            // or more turns on edit mode.
            isEdit = mAssignmentId >= 0;
            keyName = bundle.getString(KEY_NAME, "");
            mEndDateStr = bundle.getString(KEY_END_DATE, "");
            // A missing time gives 0 minutes, described as "0分钟" rather than the no-limit text.
            int keyTime = bundle.getInt(KEY_TIME, 0);
            mAnswerTimes = new AnswerTimes();
            mAnswerTimes.setMinute(keyTime);
            mAnswerTimes.setDescribe(keyTime + "分钟");
            mAnswerNumber = bundle.getInt(KEY_COUNT, 1);
            mAssignType = bundle.getInt(KEY_ASSIGN_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The labels are refilled from the fields on every view creation, so a recreated view
        // shows the latest choices.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_assign_topic_other_info, container, false);
        initToolbar(mBinding.getRoot(), true);
        setTitle(getResources().getString(R.string.assign_topic));
        mToolbar.setSubtitle(getResources().getString(R.string.back));
        mToolbar.setSubtitleTextColor(getResources().getColor(R.color.md_white));

        mBinding.jobTitleEd.setText(keyName);
        mBinding.deadlineTv.setText(mEndDateStr);
        if (mAnswerTimes != null) {
            mBinding.answerTimesTv.setText(mAnswerTimes.getDescribe());
        }
        mBinding.answerNumberTv.setText(String.valueOf(mAnswerNumber));

        // mUserWhite changes only through the whitelist dialog, so a fresh screen always shows
        // "否".
        if (mUserWhite == 1) {
            mBinding.releaseTv.setText("是");
        } else {
            mBinding.releaseTv.setText("否");
        }

        initListener();
        return mBinding.getRoot();
    }

    @Override
    public void OnNavigationClickListener(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public int getMenuId() {
        return R.menu.commit;
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        // Only the commit item triggers a release; false is returned for every item.
        if (item.getItemId() == R.id.action_commit) {
            releaseHomework();
        }
        return false;
    }

    private void initListener() {
        // throttleFirst lets the first click through and drops further clicks on the same row for
        // 2 seconds.
        RxView.clicks(mBinding.layoutJobTitle).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });
        RxView.clicks(mBinding.layoutDeadline).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                createDatePicker();
            }
        });
        RxView.clicks(mBinding.layoutAnswerNumber).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                goToSelectAnswerNumber();
            }
        });
        RxView.clicks(mBinding.layoutRelease).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getToSelectReleaseNow();
            }
        });
        RxView.clicks(mBinding.layoutAnswerTime).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                createAnswerTimePicker();
            }
        });

    }

    private void releaseHomework() {
        releaseHomeworkTask.run();
    }

    /**
     * Checks run in order and stop at the first failure: title, deadline, answer count, then
     * connectivity; nothing is sent without a context.
     */
    private void taskReleaseHomework() {
        String title = mBinding.jobTitleEd.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToast(getResources().getString(R.string.prompt_job_title_error));
        } else if (TextUtils.isEmpty(mEndDateStr)) {
            showToast(getResources().getString(R.string.prompt_deadline_no_choice));
        } else if (mAnswerNumber == 0) {
            showToast(getResources().getString(R.string.prompt_answer_number_error));
        } else if (getContext() != null) {
            if (NetworkUtils.isConnected(getContext())) {
                int answerTime = 0;
                // With no AnswerTimes set, the request carries a time of 0.
                if (mAnswerTimes != null) {
                    answerTime = mAnswerTimes.getMinute();
                }
                // The edit request takes the assignment id but no chapter id, whitelist flag or
                // assign type, which only the create request sends.
                if (isEdit) {
                    HttpMethods.getInstance().editViewCommit(mCommitWorkObserver, mCourseId, mAssignmentId, title, mAnswerNumber, answerTime,
                            mEndDateStr, mQuestionInfoList, mEntriesInfoStr, HttpMethods.getNewSignParams(getContext()));
                } else {
                    HttpMethods.getInstance().setWork(mCommitWorkObserver, mCourseId, mChapterId, title, mEndDateStr, mAnswerNumber, answerTime,
                            mUserWhite, mQuestionInfoList, mEntriesInfoStr, mAssignType, HttpMethods.getNewSignParams(getContext()));
                }
            } else {
                showToast(getResources().getString(R.string.error_net2));
            }

        }
    }

    /**
     * 跳转选择答题人数页面
     */
    private void goToSelectAnswerNumber() {
        // 人数
        NumberDialogFragment dialog = new NumberDialogFragment();
        // The choice comes back through mItemClickListener as an Integer and becomes
        // mAnswerNumber.
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.answer_number));
        bundle.putInt("number", 100);
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(mItemClickListener);
        dialog.show(getFragmentManager(), "NumberDialogFragment");
    }

    /**
     * 跳转选择答题时间页面
     */
    private void goToSelectAnswerTime() {
        AnswerTimesDialogFragment dialog = new AnswerTimesDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.answer_time));
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(mItemClickListener);
        dialog.show(getFragmentManager(), "AnswerTimesDialogFragment");
    }

    /**
     * 跳转选择是否立即发布
     */
    private void getToSelectReleaseNow() {
        // The chosen row's view comes back through the position overload of mItemClickListener,
        // which sets mUserWhite from the view id.
        WhiteListDialogFragment dialog = new WhiteListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.immediately_release));
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(mItemClickListener);
        dialog.show(getFragmentManager(), "whiteList");
    }

    private void showToast(String content) {
        // Empty messages are skipped, and so are calls made while the fragment is removing or
        // detached.
        if (!isRemoving() && !isDetached() && getContext() != null && !TextUtils.isEmpty(content)) {
            // One Toast is created lazily and reused, so a new message replaces the text of the
            // one on screen instead of queueing another.
            if (mToast == null && getContext() != null) {
                mToast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
            }
            mToast.setText(content);
            mToast.show();
        }
    }

    private void createAnswerTimePicker() {
        mPickerCreator.createMultiListSelectDialog(hourTitles, minuteTitlesList, getString(R.string.answer_time), new OnItemClickListenerAdapter() {
            @Override
            public void OnItemClick(View v, Object data, int sun) {
                // data is the hour column index and sun the minute column index.
                int hour = (int) data;
                // Hour index 0, or hour index 1 with minute index 0, stores a 0-minute limit
                // labelled "不限制".
                if (hour == 0 || (hour == 1 && sun == 0)) {
                    /**不限制**/
                    mAnswerTimes = new AnswerTimes(0, "不限制");
                } else {
                    // Other picks add the two resource values; for example, hour index 2 with
                    // minute index 3 gives hourValues[2] + minuteValues[3].
                    int hourTime = hourValues[hour];
                    int minter = minuteValues[sun];
                    int totalTime = hourTime + minter;
                    mAnswerTimes = new AnswerTimes(totalTime, getString(R.string.format_answer_time, totalTime));
                }
                mBinding.answerTimesTv.setText(mAnswerTimes.getDescribe());
            }
        });
    }

    private void createDatePicker() {
        // The deadline can range from the current time to a fixed span past it, starting at now,
        // with every field from date to minute shown.
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("截止时间")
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
        dialog.show(getFragmentManager(), "all");

    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The stored deadline keeps milliseconds for the request, while the label uses the coarser
        // second format.
        mEndDateStr = mDateFormat.format(new Date(millseconds));
        mBinding.deadlineTv.setText(mSimpleDateFormat.format(new Date(millseconds)));
    }
}
