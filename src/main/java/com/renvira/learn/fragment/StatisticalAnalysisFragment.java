/*
 * Shows a teacher's screen for one assignment: two pager tabs (statistics and analysis) and a
 * toolbar menu whose visible actions depend on the assignment id and state. onCreate reads the
 * ids, state and name from the arguments and requests the exam situation from the network. Its
 * observer fills in a missing name and, when the state was unknown, the state and chapter, then
 * rebuilds the menu. Menu actions either open other screens or call HttpMethods. Preview loads a
 * URL into a web page, while release and delete share one observer that posts a change event and
 * closes the activity.
 */
package com.renvira.learn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.fragment.BlankFragment;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.HomeworkTeacher;
import com.renvira.applibrary.http.bean.StudentExaminationSituation;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.BaseViewPager;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.activity.WebViewActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both pager and tab listeners so that swiping the pager and tapping a tab keep each
 * other in step.
 */
public class StatisticalAnalysisFragment extends BaseFrag implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    /**
     * Argument keys; onCreate reads missing ints as -1 and a missing name as an empty string.
     */
    public static final String ASSIGNMENT_ID = "assignment_id";
    public static final String ASSIGNMENT_STATE = "assignment_state";
    public static final String COURSE_ID = "course_id";
    public static final String CHAPTER_ID = "chapter_id";
    public static final String ASSIGNMENT_NAME = "assignment_name";

    private BaseViewPager mViewPager;
    /**
     * Both scroll states are read by onPageScrolled to decide whether the tab indicator follows
     * the swipe.
     */
    private int mPreviousScrollState;
    private int mScrollState;
    private TabLayout mTabLayout;
    private int mAssignmentId;
    private int mCourseId;
    private int mAssignmentState;
    private int mChapterId;
    private String mAssignmentName;
    private StudentExaminationSituation mExamSituation;
    /**
     * One Toast is kept and reused so that a new message replaces the one on screen instead of
     * queueing behind it.
     */
    private Toast mToast;
    /**
     * Both page fields are reassigned by TabPageAdapter.getItem whenever the pager creates that
     * page.
     */
    private ExaminationSituationAnalysisFragment mSituationAnalysisFragment;
    private HeAnalysisListFragment mHeAnalysisListFragment;
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View view, int position) {
        }

        @Override
        public void OnItemClick(View view, Object object, int position) {
        }
    };

    /**
     * Receives the preview URL from homeWorkPreview and opens it in WebViewActivity under a fixed
     * title.
     */
    private Observer<String> mTokenUrlObserver = new Observer<String>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(String url) {
            // Skips an empty URL, and also skips when the fragment is no longer attached, since
            // starting an activity needs a context.
            if (!TextUtils.isEmpty(url) && getContext() != null) {
                final Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "作业预览");
                startActivity(intent);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null){
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Tags given to HomeworkObserver so that one observer class can choose the matching success
     * message; the two values only need to differ.
     */
    private static final int HOMEWORK_DELETE = 199;
    private static final int HOMEWORK_RELEASE = 299;
    /**
     * Receives the exam situation requested in onCreate and completes whatever the arguments left
     * out.
     */
    private Observer<StudentExaminationSituation> mHomeworkTitleObservable = new Observer<StudentExaminationSituation>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(StudentExaminationSituation homeworkTeacher) {
            mExamSituation = homeworkTeacher;
            // The name defaults to an empty string, so the server's name is used only when the
            // caller passed none.
            if (mAssignmentName.isEmpty()){
                mAssignmentName = homeworkTeacher.getName();
            }
            // A state of -1 means it was not passed in. The server's state and chapter are then
            // adopted and the menu is recomputed. For example, opened with only id 57, the menu
            // first shows review; if the response brings state 12, setMenu switches to publish,
            // edit and remove.
            if (mAssignmentState == -1){
                mAssignmentState = homeworkTeacher.getAssignmentStatus();
                mChapterId = homeworkTeacher.getFkChapterId();
                // 获取作业状态后重新设置menu
                setMenu();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null){
                // Failures here are only logged; the user sees no message.
                Log.e("onError", ""+e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public void OnNavigationClickListener(View view) {
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.copy_homework_menu){
            SwitchFragmentActivity.createCopyHomeworkFragment(getContext(), mAssignmentId, mAssignmentName);
        } else if (menuItem.getItemId() == R.id.edit_menu){
            SwitchFragmentActivity.createEditAssignment(getContext(), mAssignmentId, mCourseId, mChapterId);
        } else if (menuItem.getItemId() == R.id.publish_menu){
            // publish homework
            homeWorkRelease();
        } else if (menuItem.getItemId() == R.id.preview_menu){
            homeWorkPreview();
        } else if (menuItem.getItemId() == R.id.review_menu){
            SwitchFragmentActivity.createHeHandInFragment(getContext(), mAssignmentId);
        } else if (menuItem.getItemId() == R.id.remove_menu){
            homeWorkDelete();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments bundle the int fields keep Java's default of 0, not -1.
        Bundle arguments = getArguments();
        if (arguments != null){
            mAssignmentId = arguments.getInt(ASSIGNMENT_ID, -1);
            mCourseId = arguments.getInt(COURSE_ID, -1);
            mChapterId = arguments.getInt(CHAPTER_ID, -1);
            mAssignmentState = arguments.getInt(ASSIGNMENT_STATE, -1);
            mAssignmentName = arguments.getString(ASSIGNMENT_NAME, "");
        }
        // 通过作业id获取作业信息
        getHomeworkTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_viewpage, container, false);
        // The toolbar must be set up before setMenu, which reads the menu from mToolbar.
        initToolbar(rootView, true);
        setMenu();
        mViewPager = rootView.findViewById(R.id.viewpager);
        mViewPager.addOnPageChangeListener(this);
        mTabLayout = rootView.findViewById(R.id.tabLayout);
        mTabLayout.addOnTabSelectedListener(this);
        // Runs after mViewPager is assigned, because it installs the pager adapter.
        initTabLayout();
        return rootView;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTabLayout != null) {
            // Because && binds tighter than ||, the indicator moves while the user drags, or while
            // the pager settles after a drag. Other scrolling only moves the tab strip's position.
            boolean updateIndicator = mScrollState == ViewPager.SCROLL_STATE_DRAGGING
                    || mScrollState == ViewPager.SCROLL_STATE_SETTLING
                    && mPreviousScrollState == ViewPager.SCROLL_STATE_DRAGGING;
            mTabLayout.setScrollPosition(position, positionOffset, updateIndicator);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Jumps straight to the page without animating, in response to a tab tap.
        mViewPager.setCurrentItem(position, false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            // getTabAt returns null for a position outside the tabs. The resulting exception is
            // caught, leaving the selection as it was.
            mTabLayout.getTabAt(position).select();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initTabLayout() {
        TabLayout tabLayout = mTabLayout;
        // Tabs are added in adapter order: position 0 is statistics and position 1 is analysis.
        String statistical = getResources().getString(R.string.statistical);
        View statisticView = getTabItemCustomView(statistical);
        tabLayout.addTab(tabLayout.newTab().setCustomView(statisticView));

        String analysis = getResources().getString(R.string.analysis);
        View analysisView = getTabItemCustomView(analysis);
        tabLayout.addTab(tabLayout.newTab().setCustomView(analysisView));

        // Backgrounds are applied only after both tabs exist, since the method needs the final
        // count to find the last tab.
        initTabLayoutBg();
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        mViewPager.setAdapter(new TabPageAdapter(getChildFragmentManager()));
    }

    private View getTabItemCustomView(String title) {
        // Inflated without a parent; the tab attaches the view when it is set as its custom view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tablayout_tv, null);
        TextView tabText = view.findViewById(R.id.tab_tv);
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabText.setText(title);
        return view;
    }

    /**
     * 设置tabLayout背景，该自定义type在drawable关联的xml
     */
    private void initTabLayoutBg() {
        // With two or more tabs, the first tab's container gets the left drawable and the last
        // gets the right one; any middle tabs keep their default. If a tab or view lookup throws,
        // the loop stops.
        if (mTabLayout != null) {
            int index;
            int count = mTabLayout.getTabCount();
            if (count > 1) {
                for (index = 0; index < count; index++) {
                    try {
                        TabLayout.Tab tab = mTabLayout.getTabAt(index);
                        View view = tab.getCustomView();
                        View parent = (View) view.getParent();
                        if (index == 0) {
                            parent.setBackgroundResource(R.drawable.tab_left_selector);
                        } else if (index == count - 1) {
                            parent.setBackgroundResource(R.drawable.tab_right_selector);
                        }
                    } catch (Exception e) {
                        break;
                    }
                }
            }
        }
    }

    private class TabPageAdapter extends FragmentPagerAdapter {

        public TabPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            final Bundle args = new Bundle();
            if (position == 0) {
                args.putInt(ASSIGNMENT_ID, mAssignmentId);
                mSituationAnalysisFragment = new ExaminationSituationAnalysisFragment();
                mSituationAnalysisFragment.setArguments(args);
                return mSituationAnalysisFragment;
            } else if (position == 1) {
                args.putInt(ASSIGNMENT_ID, mAssignmentId);
                mHeAnalysisListFragment = new HeAnalysisListFragment();
                mHeAnalysisListFragment.setArguments(args);
                return mHeAnalysisListFragment;
            }
            return new BlankFragment();
        }

        @Override
        public int getCount() {
            // Must match the two tabs added in initTabLayout, or tabs and pages fall out of step.
            return 2;
        }
    }

    // 作业预览
    private void homeWorkPreview() {
        // Without a context or a connection, no request is made and only the network error toast
        // appears.
        if (getContext() != null && NetworkUtils.isConnected(getContext())){
            HttpMethods.getInstance().getTeacherClassHomeworkPreview(mTokenUrlObserver, mAssignmentId,
                    HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    // 作业发布
    private void homeWorkRelease() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())){
            // Each request gets a new observer that carries its tag.
            HttpMethods.getInstance().homeworkRelease(new HomeworkObserver(HOMEWORK_RELEASE), mAssignmentId,
                    HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    // 作业删除
    private void homeWorkDelete() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())){
            HttpMethods.getInstance().homeworkDelete(new HomeworkObserver(HOMEWORK_DELETE), mAssignmentId,
                    HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    /**
     * Handles the result of a release or delete request.
     */
    private class HomeworkObserver implements Observer<BaseResponse> {
        /**
         * 用于标记当前api执行的操作，onNext时候根据参数执行不同代码逻辑结果
         */
        private int mSourceTag;
        HomeworkObserver(int tag) {
            mSourceTag = tag;
        }
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            // A null response is ignored with no message.
            if (baseResponse != null) {
                if (baseResponse.resultSuccess()) {
                    // The tag picks the success text. Any other tag shows nothing, but still posts
                    // the event and closes the screen.
                    switch (mSourceTag){
                        case HOMEWORK_DELETE:
                            showToast(getString(R.string.prompt_homework_delete_success));
                            break;
                        case HOMEWORK_RELEASE:
                            showToast(getResources().getString(R.string.prompt_homework_release_success));
                            break;
                    }
                    // 发送作业变更事件
                    EventBus.getDefault().post(new HomeworkTeacher());
                    // Waits 500 ms on the main thread before finishing, so the success toast is
                    // shown first. The activity is rechecked because the fragment may have
                    // detached by then.
                    Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (getActivity() != null) getActivity().finish();
                        }
                    });
                } else {
                    // On a failed result the server's error message is shown and the screen stays
                    // open.
                    showToast(baseResponse.getErrMsg());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null){
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    }

    private void showToast(String text) {
        // Does nothing while the fragment is being removed or is detached, and also when the text
        // is empty.
        if (isRemoving() || isDetached() || getContext() == null || TextUtils.isEmpty(text)){
            return;
        }
        // The first call creates the Toast; later calls only swap its text and show it again.
        if (mToast == null && getContext() != null){
            mToast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
        }
        mToast.setText(text);
        mToast.show();
    }

    /**
     * 通过作业id从网络获取作业信息
     */
    private void getHomeworkTitle() {
        // Without a context the request is skipped silently, with no toast.
        if (getContext() != null){
            if (NetworkUtils.isConnected(getContext())){
                HttpMethods.getInstance().getStudentExamSituation(mHomeworkTitleObservable, mAssignmentId,
                        HttpMethods.getNewSignParams(getContext()));
            } else {
                showToast(getResources().getString(R.string.error_net2));
            }
        }
    }

    /**
     * 根据作业id和作业状态设置菜单项的显示与隐藏
     */
    private void setMenu() {
        // Uses the menu of the toolbar that initToolbar set up.
        Menu menu = mToolbar.getMenu();
        if (menu == null) return;
        // An id of -1 means no assignment was given, so preview is the only action offered.
        if (mAssignmentId == -1) {
            menu.findItem(R.id.publish_menu).setVisible(false);
            menu.findItem(R.id.edit_menu).setVisible(false);
            menu.findItem(R.id.remove_menu).setVisible(false);
            menu.findItem(R.id.review_menu).setVisible(false);
            menu.findItem(R.id.preview_menu).setVisible(true);
        } else {
            // 只有状态为12时才能发布、编辑和删除
            if (mAssignmentState != 12) {
                menu.findItem(R.id.publish_menu).setVisible(false);
                menu.findItem(R.id.edit_menu).setVisible(false);
                menu.findItem(R.id.remove_menu).setVisible(false);
                menu.findItem(R.id.review_menu).setVisible(true);
                menu.findItem(R.id.preview_menu).setVisible(true);
            } else {
                menu.findItem(R.id.publish_menu).setVisible(true);
                menu.findItem(R.id.edit_menu).setVisible(true);
                menu.findItem(R.id.remove_menu).setVisible(true);
                menu.findItem(R.id.review_menu).setVisible(false);
                menu.findItem(R.id.preview_menu).setVisible(true);
            }
        }
    }

    private void goToHomeworkOperations() {
    }

    @Override
    public int getMenuId() {
        // Menu resource whose item ids setMenu and OnMenuItemClickListener handle.
        return R.menu.homework;
    }
}
