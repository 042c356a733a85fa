/*
 * Shows the dashboard for one course. onCreate reads the course id, name and status from the
 * launching intent and binds the layout. It then connects a throttled click stream on each tile to
 * a screen opened through SwitchFragmentActivity, and sends the summary requests. Each request has
 * its own Observer, which writes its result into the data-bound views. onResume sends the summary
 * requests again, so counts refresh when the user comes back from a child screen; on first launch
 * both onCreate and onResume send them. Every request subscription is added to one
 * CompositeDisposable that onDestroy disposes. When the course status is FINNISHED, every tile
 * except the modify tile shows a shared toast instead of opening a screen.
 */
package com.renvira.learn.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.bean.CourseStatusEnum;
import com.renvira.applibrary.databinding.ActivityTheClassBinding;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.AssignmentBriefInfo;
import com.renvira.applibrary.http.bean.CABriefInfo;
import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.applibrary.http.bean.QABriefInfo;
import com.renvira.applibrary.http.bean.StudentNumBriefInfo;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.learn.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TheClassActivity extends AppCompatActivity {
    /**
     * Intent extra key for the course status as an int. When the extra is absent, onCreate falls
     * back to the value of CourseStatusEnum.ALL.
     */
    public static String KEY_COURSE_STATUS="courseStatus";
    private ActivityTheClassBinding mBinding;
    private int mCourseId;
    private String mCourseName;
    /**
     * Only the FINNISHED value changes behaviour here: it blocks the tile clicks in onCreate.
     */
    private CourseStatusEnum mCourseStatus = CourseStatusEnum.ALL;
    /**
     * Latest attendance summary from caBriefInfoObserver. It stays null until the first response
     * arrives, and the attendance tile reads it to pick its target screen.
     */
    private CABriefInfo caBriefInfoRecord;

    private Toolbar mToolbar;
    private LatestCourses mLatestCourse;
    /**
     * Holds the Disposable of each network request, handed over in the observers' onSubscribe, so
     * they can all be cancelled together in onDestroy.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Puts only the "id" extra, so the opened screen shows the fallback title and keeps status
     * ALL. A null context is ignored.
     */
    public static void startToTheClassActivity(Context context, int courseId) {
        if (context != null) {
            Intent intent = new Intent(context, TheClassActivity.class);
            intent.putExtra("id", courseId);
            context.startActivity(intent);
        }
    }

    /**
     * Same launch as above, plus a shared-element scene transition on view under the transition
     * name anim. Unlike the plain launcher, cxt is not null-checked.
     */
    public static void startToTheClassActivityByAnim(Activity cxt, int courseId, View view, String anim) {
        Intent intent = new Intent(cxt, TheClassActivity.class);
        intent.putExtra("id", courseId);
        cxt.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(cxt,view,anim).toBundle());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetches every summary each time the screen returns to the foreground, so numbers
        // changed in a child screen show up.
        getCABriefInfo();
        getAssignmentBriefInfo();
        getStudentNumBriefInfo();
        getQANumBriefInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_the_class);

        Intent intent = getIntent();
        // -1 marks a missing id. initTopView then skips the course detail request, but the summary
        // requests are still sent with -1.
        mCourseId = intent.getIntExtra("id", -1);
        mCourseName = intent.getStringExtra("name");
        mCourseStatus = CourseStatusEnum.getCourseStatusFromValue(intent.getIntExtra(KEY_COURSE_STATUS,CourseStatusEnum.ALL.getCourseStatus()));
        // throttleFirst lets the first click through and drops any further clicks within two
        // seconds, so a double tap opens only one screen.
        Observable<Object> ca = RxView.clicks(mBinding.checkAttendanceLl).throttleFirst(2, TimeUnit.SECONDS);
        ca.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mCourseStatus==CourseStatusEnum.FINNISHED){
                    showFobiddenCourseStatusToast();
                }else {
                    // If no attendance summary has arrived yet, or none is in progress, a new
                    // attendance check is started. Otherwise the ongoing attendance is opened
                    // using its type and id.
                    if (caBriefInfoRecord==null||!caBriefInfoRecord.isAttending()) {
                        SwitchFragmentActivity.createCheckAttendance(getBaseContext(), mCourseId, mCourseName);
                    } else {
                        SwitchFragmentActivity.createCA4TypeDetail(getBaseContext(),caBriefInfoRecord.getAttendanceType(),mCourseId,-1,caBriefInfoRecord.getAttendanceId());
                    }
                }
            }
        });

        Observable<Object> homework = RxView.clicks(mBinding.homeworkLl).throttleFirst(2, TimeUnit.SECONDS);
        homework.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mCourseStatus==CourseStatusEnum.FINNISHED){
                    showFobiddenCourseStatusToast();
                }else {
                    // The tab code 2 is the same type that getAssignmentBriefInfo requests for
                    // homeworkTv. The class tile uses 5 and the exam tile uses 3, matching their
                    // requests.
                    SwitchFragmentActivity.createHETabList(getBaseContext(), mCourseId, mCourseName, 2);
                }
            }
        });

        Observable<Object> classRes = RxView.clicks(mBinding.classLl).throttleFirst(2, TimeUnit.SECONDS);
        classRes.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mCourseStatus==CourseStatusEnum.FINNISHED){
                    showFobiddenCourseStatusToast();
                }else {
                    SwitchFragmentActivity.createHETabList(getBaseContext(), mCourseId, mCourseName, 5);
                }
            }
        });

        Observable<Object> exam = RxView.clicks(mBinding.examLl).throttleFirst(2, TimeUnit.SECONDS);
        exam.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mCourseStatus==CourseStatusEnum.FINNISHED){
                    showFobiddenCourseStatusToast();
                }else {
                    SwitchFragmentActivity.createHETabList(getBaseContext(), mCourseId, mCourseName, 3);
                }
            }
        });

        Observable<Object> student = RxView.clicks(mBinding.studentLl).throttleFirst(2, TimeUnit.SECONDS);
        student.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mCourseStatus==CourseStatusEnum.FINNISHED){
                    showFobiddenCourseStatusToast();
                }else {
                    SwitchFragmentActivity.createStudentList(getBaseContext(), mCourseId, "学生管理");
                }
            }
        });

        Observable<Object> qa = RxView.clicks(mBinding.qaLl).throttleFirst(2, TimeUnit.SECONDS);
        qa.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mCourseStatus==CourseStatusEnum.FINNISHED){
                    showFobiddenCourseStatusToast();
                }else {
                    SwitchFragmentActivity.createQAList(getBaseContext(), mCourseId, mCourseName);
                }
            }
        });

        Observable<Object> classView = RxView.clicks(mBinding.courseLayout).throttleFirst(2, TimeUnit.SECONDS);
        classView.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mCourseStatus==CourseStatusEnum.FINNISHED){
                    showFobiddenCourseStatusToast();
                }else {
                    SwitchFragmentActivity.createCourseInfo(getBaseContext(), mCourseId, "班级信息");
                }
            }
        });

        // This tile skips the FINNISHED check, so a finished course can still be edited, as the
        // blocking toast tells the user to do.
        Observable<Object> modifyCourse = RxView.clicks(mBinding.upLl).throttleFirst(2, TimeUnit.SECONDS);
        modifyCourse.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SwitchFragmentActivity.createCourseModify(getBaseContext(), mCourseId, "信息修改");
            }
         });

        mToolbar = findViewById(R.id.toolbar);
        // The toolbar navigation icon closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = findViewById(R.id.toolbar_title);
        if (null!=title){
            // Falls back to the default title string when the intent carried no name, which is
            // always the case through both start methods.
            title.setText(!TextUtils.isEmpty(mCourseName)?mCourseName:getResources().getString(R.string.title_the_class));
        }
        initTopView();

        // First fetch of the summaries. onResume, which runs right after, sends the same requests
        // again.
        getCABriefInfo();
        getAssignmentBriefInfo();
        getStudentNumBriefInfo();
        getQANumBriefInfo();

    }


    @Override
    public boolean onNavigateUp() {
        // Handles up navigation as a back press before deferring to the default handling.
        onBackPressed();
        return super.onNavigateUp();
    }

    @Override
    protected void onDestroy() {
        // Cancels in-flight requests so their observers do not update the binding of a destroyed
        // activity.
        mDisposables.dispose();
        super.onDestroy();
    }

    private void getCoursesDetail() {
        // With no connection nothing is requested and there is no retry, so the top view keeps
        // whatever the layout shows by default.
        if(NetworkUtils.isConnected(this)) {
            HttpMethods.getInstance().getCoursesDetail(mCoursesObserver, mCourseId, HttpMethods.getNewSignParams(this));
        }
    }

    private void getCABriefInfo(){
        if (NetworkUtils.isConnected(getBaseContext())) {
            // A new set of sign parameters is built for each request rather than shared.
            HttpMethods.getInstance().getCaBriefInfo(caBriefInfoObserver, mCourseId, HttpMethods.getNewSignParams(getBaseContext()));
        }
    }
    private void getAssignmentBriefInfo(){
        if (NetworkUtils.isConnected(getBaseContext())) {
            // Sends three requests with types 2, 3 and 5. Each has its own observer, which fills
            // homeworkTv, examTv and classTv respectively.
            HttpMethods.getInstance().getAssignmentBriefInfo(assignmentBriefInfoObserver, mCourseId, 2, HttpMethods.getNewSignParams(getBaseContext()));
            HttpMethods.getInstance().getAssignmentBriefInfo(assignmentExamBriefInfoObserver, mCourseId, 3, HttpMethods.getNewSignParams(getBaseContext()));
            HttpMethods.getInstance().getAssignmentBriefInfo(assignmentClassBriefInfoObserver, mCourseId, 5, HttpMethods.getNewSignParams(getBaseContext()));
        }
    }

    private void getStudentNumBriefInfo(){
        if (NetworkUtils.isConnected(getBaseContext())) {
            HttpMethods.getInstance().getStudentNumBriefInfo(studentNumBriefInfoObserver, mCourseId, HttpMethods.getNewSignParams(getBaseContext()));
        }
    }

    private void getQANumBriefInfo(){
        if (NetworkUtils.isConnected(getBaseContext())) {
            HttpMethods.getInstance().getQABriefInfo(qABriefInfoObserver, mCourseId, HttpMethods.getNewSignParams(getBaseContext()));
        }
    }

    private void initTopView(){
        if (mCourseId != -1) {
            getCoursesDetail();
        }
    }

    /**
     * Caches the attendance summary for the attendance tile and renders the average rate and the
     * in-progress marker.
     */
    private Observer<CABriefInfo> caBriefInfoObserver = new Observer<CABriefInfo>() {
        @Override
        public void onSubscribe(Disposable d) {
            mDisposables.add(d);

        }

        @Override
        public void onNext(CABriefInfo info) {
            if (null!= info){
                caBriefInfoRecord = info;
                double rate = info.getAttendanceRate();
                // The rate is truncated to two decimals of a percentage. For example, 0.87654 ×
                // 10000 = 8765.4, cast to int gives 8765, and 8765 / 100.0 = 87.65, shown as
                // "87.65%". A rate of 0.99999 gives 99.99, not 100.
                mBinding.checkAttendanceTv.setText("平均签到率："+String.valueOf(((int)(rate*10000))/100.0)+"%");

                // isCaTv is visible only while an attendance is in progress.
                if (info.isAttending()){
                    mBinding.isCaTv.setVisibility(View.VISIBLE);
                }else {
                    mBinding.isCaTv.setVisibility(View.GONE);
                }
            }
        }

        // Errors are swallowed: the views keep their previous text and caBriefInfoRecord keeps its
        // last value.
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    private Observer<AssignmentBriefInfo> assignmentBriefInfoObserver = new Observer<AssignmentBriefInfo>() {
        @Override
        public void onSubscribe(Disposable d) {
            mDisposables.add(d);

        }

        @Override
        public void onNext(AssignmentBriefInfo assignBriefInfo) {
            if (null!= assignBriefInfo){
                // getString() supplies the finished display text, so no formatting is done here.
                mBinding.homeworkTv.setText(assignBriefInfo.getString());
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };
    private Observer<AssignmentBriefInfo> assignmentExamBriefInfoObserver = new Observer<AssignmentBriefInfo>() {
        @Override
        public void onSubscribe(Disposable d) {
            mDisposables.add(d);

        }

        @Override
        public void onNext(AssignmentBriefInfo assignBriefInfo) {
            if (null!= assignBriefInfo){
                mBinding.examTv.setText(assignBriefInfo.getString());
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };
    private Observer<AssignmentBriefInfo> assignmentClassBriefInfoObserver = new Observer<AssignmentBriefInfo>() {
        @Override
        public void onSubscribe(Disposable d) {
            mDisposables.add(d);

        }

        @Override
        public void onNext(AssignmentBriefInfo assignBriefInfo) {
            if (null!= assignBriefInfo){
                mBinding.classTv.setText(assignBriefInfo.getString());
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    private Observer<StudentNumBriefInfo> studentNumBriefInfoObserver = new Observer<StudentNumBriefInfo>() {
        @Override
        public void onSubscribe(Disposable d) {
            mDisposables.add(d);

        }

        @Override
        public void onNext(StudentNumBriefInfo assignBriefInfo) {
            if (null!= assignBriefInfo){
                // Same pattern as the assignment observers: only a non-null result replaces the
                // text in studentTv.
                mBinding.studentTv.setText(assignBriefInfo.getString());
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };


    private Observer<QABriefInfo> qABriefInfoObserver = new Observer<QABriefInfo>() {
        @Override
        public void onSubscribe(Disposable d) {
            mDisposables.add(d);

        }

        @Override
        public void onNext(QABriefInfo assignBriefInfo) {
            if (null!= assignBriefInfo){
                // A null result leaves qaTv unchanged.
                mBinding.qaTv.setText(assignBriefInfo.getString());
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };


    private Observer<LatestCourses> mCoursesObserver = new Observer<LatestCourses>() {
        @Override
        public void onSubscribe(Disposable d) {
            mDisposables.add(d);

        }

        @Override
        public void onNext(LatestCourses courses) {
            if (courses != null) {
                mLatestCourse = courses;
                // Hands the course to the layout's latestCourse binding variable, which fills the
                // top view.
                mBinding.setVariable(BR.latestCourse, courses);
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    //黑科技之吐司：
    /**
     * 把Toast的单例保存起来
     */
    private static Toast mToast;
    //吐司以及课程结束，不能进行下一级操作的提示
    private void showFobiddenCourseStatusToast(){
        // Shared by every tile blocked because the course is finished.
        showToast("当前班级已结课，如有需要，请修改班级信息！");
    }

    /**
     * 项目里使用到很多吐司，但是吐司可以叠加，
     * 所以复用同一个吐司，只更新文字后再弹出。
     */
    private void showToast(String text) {
        // mToast is static, so one Toast is shared by all instances of this activity. It is built
        // from the application context, and reusing it means a new message replaces the showing
        // one instead of queueing behind it.
        if (mToast == null) {
            mToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }
}
