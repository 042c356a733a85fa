/*
 * Runs the shared lifecycle for an attendance session screen with a countdown. onCreate reads the
 * course, time and attendance ids from the arguments, then starts a worker thread. Once per
 * second, while onOff is true, that thread decrements timeSec and posts message 0 to the handler a
 * subclass supplies. onCreateView prepares two confirmation dialogs whose positive buttons call
 * cancelCA and stopCA. Those requests, like createCA and the refresh calls, go out through the
 * HttpMethods singleton only when a host context exists and the network is connected; the shared
 * observers finish the host activity on success or toast the server's error message.
 */
package com.renvira.learn.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.ErrCode;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.CAInfo;
import com.renvira.applibrary.http.bean.ChoiceQuestion;
import com.renvira.applibrary.utils.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseCAFrag extends BaseFrag implements Runnable {

    /**
     * Assigned by subclasses; run() posts message 0 on it for each decremented second and skips
     * posting while it is null.
     */
    protected Handler handler;

    public static final int REFRESH_INTERVAL = 5;

    /**
     * Remaining seconds, -1 when the argument is absent; volatile so the worker thread's
     * decrements are visible to getTimeDescribe and createCA on other threads.
     */
    protected volatile int timeSec;

    /**
     * Countdown gate: while false the worker thread keeps waking every second but leaves timeSec
     * unchanged.
     */
    protected volatile boolean onOff;

    protected int mCourseId;

    protected int attendanceId;

    /**
     * Loop condition for run(); startThread checks it so a second call while running starts no new
     * thread.
     */
    private volatile boolean runFlag = false;

    /**
     * run() compares against this, so a thread that is no longer the current runThread leaves its
     * loop even if runFlag is true again.
     */
    private volatile Thread runThread;

    /**
     * Both builders are null until onCreateView runs; subclasses are expected to show them from
     * there on.
     */
    protected AlertDialog.Builder builderCancel;

    protected AlertDialog.Builder builderStop;

    public static final String TIME_SEC = "time_sec";

    public static final String COURSE_ID = "course_id";

    public static final String ATTENDANCE_ID = "attendance_id";

    private Toast mToast;


    /**
     * 结束签到观察者
     */
    private Observer<BaseResponse<String>> stopCAObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<String> stringBaseResponse) {
            // On success the request's result ends the screen through OnNavigationClickListener,
            // which ignores its null view argument.
            if(stringBaseResponse.getErrCode().equals(ErrCode.SUCCESS)){
                OnNavigationClickListener(null);
            }else{
                showToast(stringBaseResponse.getErrMsg());
            }

        }

        @Override
        public void onError(Throwable e) {
            showToast("结束签到失败，请重试");
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 取消签到观察者
     */
    private Observer<BaseResponse<String>> cancelCAObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<String> stringBaseResponse) {
            if(stringBaseResponse.getErrCode().equals(ErrCode.SUCCESS)){
                OnNavigationClickListener(null);
            }else{
                showToast(stringBaseResponse.getErrMsg());
            }

        }

        @Override
        public void onError(Throwable e) {
            showToast("取消签到失败，请重试");
        }

        @Override
        public void onComplete() {

        }
    };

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
            timeSec = bundle.getInt(TIME_SEC,-1);
            attendanceId = bundle.getInt(ATTENDANCE_ID,-1);
        }
        // Started before any view exists, so early ticks may decrement timeSec while handler is
        // still null and nothing is posted.
        startThread();
    }

    @Override
    public void OnNavigationClickListener(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        builderCancel = new AlertDialog.Builder(getHostContext());
        builderCancel.setTitle("是否要取消本次签到？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelCA();
                    }
                })
                .setNegativeButton("取消", null);
        builderStop = new AlertDialog.Builder(getHostContext());
        builderStop.setTitle("是否要结束本次签到？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        stopCA();
                    }
                })
                .setNegativeButton("取消", null);
        // The view comes from the superclass unchanged; building the dialogs is this override's
        // only added work.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Package-private abstract, so concrete screens must live in this package; every network call
     * and toast here checks it for null first.
     */
    abstract Context getHostContext();

    /**
     * 获取到时时间描述
     *
     * @return
     */
    protected String getTimeDescribe() {
        String describe;
        // Example: 60 gives "60秒", 125 gives 2 + "分" + 5 + "秒"; zero and negative values also take
        // this first branch.
        if (timeSec <= 60) {
            describe = timeSec  + "秒";
        } else {
            describe = timeSec/60 + "分" + timeSec % 60 + "秒";
        }
        return describe;
    }

    protected void startThread() {
        if (!runFlag) {
            runFlag = true;
            runThread = new Thread(this);
            runThread.start();//开启子线程
        }
    }

    protected void stopThread() {
        // Only clears the flag without interrupting, so the thread exits after its current
        // one-second sleep.
        runFlag = false;
    }

    @Override
    public void run() {
        while (runFlag && Thread.currentThread() == runThread) {
            try {
                // Sleeping before the check means the first decrement lands one second after
                // start; timeSec is not clamped and can go below zero.
                Thread.sleep(1000);
                if (onOff) {
                    timeSec--;
                    if(handler!=null){
                        handler.sendEmptyMessage(0);
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt only ends the current sleep; the loop continues while runFlag
                // holds.
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示toast提示信息
     *
     * @param message toast提示内容
     */
    protected void showToast(String message) {
        // One Toast instance is reused, so a new message replaces the visible text instead of
        // stacking toasts.
        if (isRemoving() || isDetached() || getHostContext()==null) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (mToast == null && getHostContext() != null) {
            mToast = Toast.makeText(getHostContext(), message, Toast.LENGTH_SHORT);
        }
        mToast.setText(message);
        mToast.show();
    }

    protected void stopCA(){
        // When offline or without a context the request is skipped with no message to the user.
        if(getHostContext()!=null && NetworkUtils.isConnected(getHostContext())){
            HttpMethods.getInstance().stopCa(stopCAObserver, attendanceId, HttpMethods.getNewSignParams(getHostContext()));
        }
    }

    protected void cancelCA(){
        if(getHostContext()!=null && NetworkUtils.isConnected(getHostContext())){
            HttpMethods.getInstance().cancelCa(cancelCAObserver, attendanceId, HttpMethods.getNewSignParams(getHostContext()));
        }
    }

    protected void createCA(Observer<BaseResponse<String>> observer,int attendanceType,String keyword){
        if(getHostContext()!=null && NetworkUtils.isConnected(getHostContext())){
            // The current countdown value in timeSec is sent as the session length, together with
            // the caller's observer.
            HttpMethods.getInstance().createCa(observer,mCourseId,timeSec,attendanceType,keyword,HttpMethods.getNewSignParams(getHostContext()));
        }
    }

    /**
     * refreshState and refreshQuestionState query the same attendanceId. They differ only in
     * payload type: a string or a list of choice questions.
     */
    protected void refreshState(Observer<CAInfo<String>> observer){
        if(getHostContext()!=null && NetworkUtils.isConnected(getHostContext())){
            HttpMethods.getInstance().refreshCaInfo(observer,attendanceId,HttpMethods.getNewSignParams(getHostContext()));
        }
    }

    protected void refreshQuestionState(Observer<CAInfo<List<ChoiceQuestion>>> observer){
        if(getHostContext()!=null && NetworkUtils.isConnected(getHostContext())){
            HttpMethods.getInstance().refreshCaQuestionInfo(observer,attendanceId,HttpMethods.getNewSignParams(getHostContext()));
        }
    }
}
