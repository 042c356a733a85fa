/*
 * Lets a teacher run a question-based attendance check for one chapter of a course. The teacher's
 * chapters fill a spinner, each selection fetches that chapter's question pool, and the start
 * button picks up to MAX_QUESTION_COUNT distinct questions. It then sends their IDs, prefixed by
 * the chapter ID, to createCA with type 4. The inherited onOff flag and attendanceId decide
 * whether each button refreshes or starts, or instead shows the cancel or stop dialog. Server
 * replies come back through the observer fields, which unlock controls, store the attendance ID
 * and update the countdown and attendee counts. The inner Handler redraws the countdown for each
 * message it receives and polls the state periodically.
 */
package com.renvira.learn.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.http.ErrCode;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.CAInfo;
import com.renvira.applibrary.http.bean.ChoiceQuestion;
import com.renvira.applibrary.http.bean.TeacherChapter;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.learn.R;
import com.renvira.learn.databinding.FragmentCaQuestionBinding;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class CAQuestionFragment extends BaseCAFrag {

    private FragmentCaQuestionBinding mBinding;

    private List<ChoiceQuestion> choiceQuestions;  // 当前章节的题库列表
    private List<TeacherChapter> chapters;  // 当前课程的章节列表
    private ArrayAdapter<String> adapter;  // Spinner的适配器
    private int chapterId;
    private static final int MAX_QUESTION_COUNT = 5;  // 每次签到，显示的随机题数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inherited handler field gets the inner Handler subclass here, in onCreate, so it is
        // in place before the view and its click handlers are built.
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        // 停止答题计时器
        stopThread();

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ca_question, container, false);
        View view = mBinding.getRoot();

        initToolbar(view, true);
        setTitle("做题签到");
        // Shows the countdown text before any state reply has arrived; refreshObserver and the
        // Handler rewrite it later from timeSec.
        mBinding.timeTv.setText("倒计时：" + getTimeDescribe());

        // 未签到时点击刷新题目，签到中点击取消签到
        RxView.clicks(mBinding.rndBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Taps are throttled to one per two seconds. While no attendance is
                        // running, a tap refetches the question pool for the current chapterId;
                        // during a running attendance it only shows the cancel dialog.
                        if (!onOff) {
                            getRndContent();
                        } else {
                            builderCancel.show();
                        }
                    }
                });

        // 开始/结束 按钮，点击后开启/关闭签到
        RxView.clicks(mBinding.startBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!onOff) {
                            // Builds the payload "chapterId#id1,id2,…". For example, chapter 12
                            // with picked questions 3, 8 and 5 gives "12#3,8,5".
                            StringBuilder builder = new StringBuilder();

                            // 先在开头拼接章节ID
                            builder.append(chapterId).append("#");

                            List<ChoiceQuestion> rndQuestions = new ArrayList<>();  // 随机选出的题目，最多MAX_QUESTION_COUNT个
                            // A pool of five or fewer questions is sent whole, in the order the
                            // server returned them. A pool of 3 therefore yields exactly 3 IDs.
                            if (choiceQuestions.size() <= MAX_QUESTION_COUNT) {
                                // 题库题目数不大于MAX_QUESTION_COUNT时，显示全部题目
                                rndQuestions.addAll(choiceQuestions);
                            } else {
                                // 随机取MAX_QUESTION_COUNT个不重复的题目
                                Random random = new Random();
                                // Rejection sampling: a random index is redrawn until the question
                                // is not already in rndQuestions, which compares with
                                // ChoiceQuestion.equals. It repeats until MAX_QUESTION_COUNT
                                // questions are held.
                                for (int i = 0; i < MAX_QUESTION_COUNT; i++) {
                                    ChoiceQuestion rnd;
                                    do {
                                        rnd = choiceQuestions.get(random.nextInt(choiceQuestions.size()));
                                    } while (rndQuestions.contains(rnd));
                                    rndQuestions.add(rnd);
                                }
                            }

                            // Joins the IDs with commas, adding none after the last one.
                            for (int i = 0; i < rndQuestions.size(); i++) {
                                builder.append(rndQuestions.get(i).getQuestionId());
                                if (i != rndQuestions.size() - 1) {
                                    builder.append(",");
                                }
                            }

                            // The type argument 4 and the payload go to the inherited createCA.
                            // Its reply is handled by createCAObserver, which switches the screen
                            // into the running state.
                            createCA(createCAObserver, 4, builder.toString());
                        } else {
                            builderStop.show();
                        }
                    }
                });

        // 章节下拉列表的适配器
        adapter = new ArrayAdapter<>(getContext(), R.layout.adapter_spinner_simple, new ArrayList<String>());
        adapter.setDropDownViewResource(R.layout.adapter_spinner_simple);
        // The adapter starts empty. mTeacherChapterObserver fills it with chapter titles in list
        // order, so a spinner position indexes straight into chapters.
        mBinding.contentEt.setAdapter(adapter);
        mBinding.contentEt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections are ignored while an attendance is running, so chapterId and the pool
                // stay fixed for the active check.
                if (onOff) {
                    return;
                }
                // 章节Spinner切换
                chapterId = chapters.get(position).getId();

                // Clears the old pool and locks both controls. Only a non-empty reply in
                // rndContentObserver unlocks the start button; an empty or failed reply
                // unlocks only the spinner.
                choiceQuestions = null;
                mBinding.startBtn.setEnabled(false);
                mBinding.contentEt.setEnabled(false);

                getRndContent();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 获取授课章节
        getTeacherChapter();

        // 正在签到中
        if (attendanceId != -1) {
            // A non -1 attendanceId at view creation means an attendance is already running. The
            // running-state UI from createCAObserver is restored and its counts are fetched,
            // instead of loading questions.
            onOff = true;

            mBinding.rndBtn.setVisibility(View.VISIBLE);
            mBinding.startBtn.setText("结束签到");
            mBinding.contentEt.setEnabled(false);

            // 刷新签到人数
            refreshQuestionState(refreshObserver);
        } else {
            // 获取随机题目
            getRndContent();
        }

        return view;
    }



    // --------------------------------------- 方法区 --------------------------------------------

    class Handler extends android.os.Handler {

        @Override
        public void handleMessage(Message msg) {

            // Each message rewrites the countdown from the current timeSec.
            mBinding.timeTv.setText("倒计时：" + getTimeDescribe());

            // 答题倒计时结束
            if (timeSec <= 0) {
                // Once timeSec reaches zero or below, the navigation handler is invoked with a
                // null view, as if the back button were pressed.
                OnNavigationClickListener(null);
            }

            // Polls the attendance state only when timeSec % 5 == 1, for example at 16, 11, 6 and
            // 1.
            if (timeSec % 5 == 1) {
                refreshQuestionState(refreshObserver);
            }

            super.handleMessage(msg);
        }
    }

    /**
     * 获取随机题目（重试功能）
     */
    private void getRndContent() {

        // Returns silently when there is no context or no network. Unlike getTeacherChapter, it
        // shows no toast.
        if (getContext() == null || !NetworkUtils.isConnected(getContext())) {
            return;
        }

        // 获取随机题目
        HttpMethods.getInstance().getCARndQuestion(rndContentObserver, chapterId, HttpMethods.getNewSignParams(getContext()));
    }

    /**
     * 获取授课章节列表
     */
    private void getTeacherChapter() {

        // The chapter list is requested for mCourseId. When offline, a network-error toast is
        // shown instead.
        if (this.getContext() != null && NetworkUtils.isConnected(this.getContext())) {
            // 获取当前老师对课程的授课章节
            HttpMethods.getInstance().getTeacherClassChapter(mTeacherChapterObserver, mCourseId, HttpMethods.getNewSignParams(this.getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }


    // --------------------------------------- 内部类 --------------------------------------------

    /**
     * 获取随机课程文本
     */
    private Observer<List<ChoiceQuestion>> rndContentObserver = new Observer<List<ChoiceQuestion>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(List<ChoiceQuestion> choiceQuestions1) {
            // A null or empty list keeps the previous pool and unlocks only the spinner.
            if (choiceQuestions1 != null && choiceQuestions1.size() > 0) {
                // Only a non-empty reply replaces the pool that the start button samples from.
                choiceQuestions = choiceQuestions1;

                // 刷新界面
                mBinding.startBtn.setEnabled(true);
                mBinding.contentEt.setEnabled(true);
            } else {
                mBinding.contentEt.setEnabled(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed request unlocks only the spinner, so the teacher can pick a chapter again
            // to retry.
            mBinding.contentEt.setEnabled(true);
            if (getContext() != null) {
                showToast(getContext().getString(R.string.error_net2));
            }
        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    Context getHostContext() {
        // Returns the fragment's own context, which is null while the fragment is detached.
        return getContext();
    }

    /**
     * 创建签到
     */
    private Observer<BaseResponse<String>> createCAObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<String> response) {

            // 开启签到后，获取签到ID，刷新签到人数
            if (response.getErrCode().equals(ErrCode.SUCCESS)) {

                // The response data is parsed as an integer attendance ID. Setting it, together
                // with onOff, turns both buttons into their cancel and stop roles.
                attendanceId = Integer.valueOf(response.getData());

                // 更新签到状态
                onOff = true;

                mBinding.rndBtn.setVisibility(View.VISIBLE);
                mBinding.startBtn.setText("结束签到");
                mBinding.contentEt.setEnabled(false);

                // 刷新签到人数
                refreshQuestionState(refreshObserver);

            } else {
                // When the error code is not SUCCESS, the server's message is shown and the screen
                // stays in its idle state.
                showToast(response.getErrMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            if (getContext() != null) {
                showToast(getContext().getString(R.string.error_net2));
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 刷新签到状态
     */
    private Observer<CAInfo<List<ChoiceQuestion>>> refreshObserver = new Observer<CAInfo<List<ChoiceQuestion>>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(CAInfo aInfo) {
            if (aInfo != null) {
                timeSec = aInfo.getTime();
                mBinding.timeTv.setText("倒计时：" + getTimeDescribe());

                // 签到人数
                mBinding.totNumTv.setText("签到人数：" + String.valueOf(aInfo.getAttendedNum()) + "/" + String.valueOf(aInfo.getTotNum()));
            }
        }

        // Polling errors are ignored, so the last shown time and counts remain on screen.
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 请求老师授课章节的回调
     */
    private Observer<List<TeacherChapter>> mTeacherChapterObserver = new Observer<List<TeacherChapter>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(List<TeacherChapter> teacherChapters) {

            // An empty or null reply keeps the previous chapters and spinner entries.
            if (teacherChapters != null && teacherChapters.size() > 0) {
                chapters = teacherChapters;

                // Clearing before adding keeps the spinner items in step with chapters, index for
                // index.
                adapter.clear();

                for (TeacherChapter tc : teacherChapters) {
                    adapter.add(tc.getTitle());
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };


}
