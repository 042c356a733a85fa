/*
 * Shows a paged, pull-to-refresh list of the courses a teacher teaches, filtered by a course
 * status taken from the fragment arguments. onCreateView reads that status, sets up the
 * XRecyclerView and adapter, and requests page 0. onRefresh requests page 0 again, and onLoadMore
 * requests the page after the one the last response reported. Every response goes through one
 * shared observer: on page 0 it empties the list first, then flattens each curriculum row's
 * courses into the shared item list, adding a month header whenever the year-month changes.
 * Tapping a course opens TheClassActivity with a shared-element transition.
 */
package com.renvira.learn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.bean.CourseStatusEnum;
import com.renvira.applibrary.bean.YearMonthBean;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.Course;
import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.applibrary.http.bean.LatestCoursesTeacher;
import com.renvira.applibrary.http.bean.LatestCoursesTeacherResponse;
import com.renvira.applibrary.http.bean.TeacherCourseList;
import com.renvira.applibrary.provider.LatestCoursesTeacherViewProvider;
import com.renvira.applibrary.provider.YearMonthBeanProvider;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.TheClassActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * @class： 我教的课
 */

public class TeacherCourseFragment extends BaseFrag implements XRecyclerView.LoadingListener {
    /**
     * Argument key for an int course status; when the key is absent, onCreateView falls back to
     * the ALL status.
     */
    public static final String KEY_COURSE_STATUS = "courseStatus";

    /**
     * Number of rows asked for per request; the server's paging works in these units.
     */
    private static final int PAGE_SIZE = 10;
    private View headerView;
    /**
     * The adapter holds this same list, so the observer edits it in place and then calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    private Items mItems = new Items();
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Page index for the next request; 0 marks a first load or a refresh and makes the observer
     * clear the list before adding.
     */
    private int mNowPage = 0;
    /**
     * Year-month of the last course added; a header is added only when the next course's value
     * differs. Resetting it to empty on page 0 makes the first course get a header, and keeping it
     * across later pages stops a page that continues the same month from repeating that header.
     */
    private String lastYearMonth = "";
    private XRecyclerView mRecyclerView;
    /**
     * Last response received; onLoadMore reads its total and nowpage, so load-more does nothing
     * until the first response arrives.
     */
    private LatestCoursesTeacherResponse mTeacherCoursesResponse;
    private Toast mToast;
    /**
     * Opened in onCreate and closed in onDestroy.
     */
    private Realm mRealm;
    private CourseStatusEnum mCourStatus = CourseStatusEnum.ALL;
    /**
     * Collects the request subscriptions so that onDestroy can cancel any still running.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Curriculum rows received since the last refresh, not courses or list items; onLoadMore
     * compares it with the server total.
     */
    private int mLoadedRows = 0;

    /**
     * Shared by both item providers; only LatestCourses items start navigation.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {

        @Override
        public void OnItemClick(View v, Object info, int position) {
            if (info instanceof TeacherCourseList) {
                TeacherCourseList courseKindsBean = (TeacherCourseList) info;
            } else if (info instanceof LatestCourses) {
                LatestCourses item = (LatestCourses) info;

                // The course id, the title (under the "name" key) and the course status go to the
                // class screen.
                Intent intent = new Intent(getContext(), TheClassActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("name", item.getTitle());
                intent.putExtra(TheClassActivity.KEY_COURSE_STATUS, item.getCourseStatus());
                // The tapped view is the shared element, matched by the transition name
                // "course_layout".
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        getActivity(), v, "course_layout");
                startActivity(intent, compat.toBundle());
            }
        }
    };

    /**
     * One observer instance serves the first load, refreshes and every load-more request, so
     * paging state lives in the fragment fields.
     */
    private Observer<LatestCoursesTeacherResponse> mLatestCoursesObserver = new Observer<LatestCoursesTeacherResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Registering here lets onDestroy dispose a request that is still in flight.
            mDisposables.add(d);
        }

        @Override
        public void onNext(LatestCoursesTeacherResponse response) {
            if (response != null) {
                mTeacherCoursesResponse = response;
                // Page 0 replaces the list, while any later page appends to it.
                if (mNowPage == 0) {
                    lastYearMonth = "";
                    mItems.clear();//下拉刷新就清空数据
                    mLoadedRows = 0;
                }
                // Counts curriculum rows, so a row holding several courses still adds 1.
                mLoadedRows += response.getRows().size();
                for (LatestCoursesTeacher teacher : response.getRows()) {
                    for (Course course : teacher.getCourses()) {
                        // Example: courses in months A, A, B produce header A, course, course,
                        // header B, course.
                        if (!course.getYearMonth().equals(lastYearMonth)) {
                            lastYearMonth = course.getYearMonth();
                            YearMonthBean yearMonthBean = new YearMonthBean();
                            yearMonthBean.setYearMonth(lastYearMonth);
                            mItems.add(yearMonthBean);
                        }
                        // Each course is copied into a display item labelled with its curriculum
                        // title.
                        mItems.add(course2LatestCourses(course, teacher.getCurriculumTitle()));
                    }
                }
                saveCoursesToLocal(response);
                // Guards against a response arriving before the adapter exists.
                if (mMultiTypeAdapter != null) {
                    mMultiTypeAdapter.notifyDataSetChanged();
                }
            }
        }

        // Copies id, title, note, picture path, dates and status from the course and attaches the
        // curriculum name, giving the type the LatestCourses provider renders.
        private LatestCourses course2LatestCourses(Course course, String curriculumName) {
            LatestCourses latestCourses = new LatestCourses();
            latestCourses.setCurriculumName(curriculumName);
            latestCourses.setId(course.getId());
            latestCourses.setTitle(course.getTitle());
            latestCourses.setNote(course.getNote());
            latestCourses.setPicPath(course.getPicPath());
            latestCourses.setStartDate(course.getStartDate());
            latestCourses.setEndDate(course.getEndDate());
            latestCourses.setCourseStatus(course.getCourseStatus());
            return latestCourses;
        }

        @Override
        public void onError(Throwable e) {
            // Failures are shown only as a toast of the error message; the list keeps its current
            // items.
            if (e != null) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {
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

    @Override
    public void OnNavigationClickListener(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Realm's default instance is opened here and released in onDestroy.
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        // The shared base layout has a toolbar, which this screen hides.
        initToolbar(view, false);
        setToolbarGone();
        Bundle bundle = getArguments();
        if (null != bundle) {
            //取出课程状态，第二个参数是默认值
            int courseStatus = bundle.getInt(KEY_COURSE_STATUS, CourseStatusEnum.ALL.getCourseStatus());
            // Maps the int from the arguments back to its enum value.
            mCourStatus = CourseStatusEnum.getCourseStatusFromValue(courseStatus);
        }
        mRecyclerView = view.findViewById(R.id.xRecyclerView);
        initMultiTypeAdapter();
        // Page 0 makes the first response replace any items left from an earlier view.
        mNowPage = 0;
        getTeacherCourseList();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops observer callbacks after the fragment is destroyed.
        mDisposables.dispose();
        if (mRealm != null) {
            mRealm.close();
        }
    }

    /**
     * 获取老师所教的课
     */
    public void getTeacherCourseList() {
        // Requests only with a context and a connection; otherwise a network-error toast is shown
        // and mLatestCoursesObserver receives nothing.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().getOneTeacherCourses(mLatestCoursesObserver,mCourStatus.getCourseStatus(),
                    mNowPage, PAGE_SIZE, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    /**
     * Only LatestCourses and YearMonthBean get providers, so only these two types may go into
     * mItems.
     */
    private void initMultiTypeAdapter() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLoadingListener(this);
        mMultiTypeAdapter = new MultiTypeAdapter();
        mMultiTypeAdapter.register(LatestCourses.class, new LatestCoursesTeacherViewProvider(mItemClickListener));
        mMultiTypeAdapter.register(YearMonthBean.class, new YearMonthBeanProvider(mItemClickListener));
        mMultiTypeAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is stopped right after the request is sent, not when the response
        // arrives.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            mNowPage = 0;
            getTeacherCourseList();
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
        //数据加载完毕，恢复正常状态
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Before any response there is no total to compare with, so the call only stops the
        // loading footer.
        if (mTeacherCoursesResponse != null) {
            // Once the list holds at least the server's total, only the end-of-list toast is
            // shown. The total counts curriculum rows, not courses or month headers.
            if (mLoadedRows > 0 && mLoadedRows >= mTeacherCoursesResponse.getTotal()) {
                showToast(getResources().getString(R.string.already_footer_2));
            } else {
                // The next page is taken from the server's reported page plus one; for example,
                // nowpage 2 requests page 3.
                mNowPage = mTeacherCoursesResponse.getNowpage() + 1;
                getTeacherCourseList();
            }
        }
        //数据加载完毕，恢复正常状态
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Does nothing while the fragment is leaving, has no context, or the message is empty. One
     * Toast is reused, so a new message replaces the text of the one on screen.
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

    private void saveCoursesToLocal(LatestCoursesTeacherResponse courseResponse) {
    }
}
