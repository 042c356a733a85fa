/*
 * Shows a teacher's homework list, fetched from the server ten rows per page into a
 * pull-to-refresh, load-more list, with a year-month header item inserted whenever the month
 * changes between consecutive rows. Every page request goes through getTeacherChapter, and one
 * shared list observer merges each response into mItems. mNowPage, lastYearMonth, mLoadedRows and
 * the last response are shared by that observer, refresh and load-more. Taps on a row are routed
 * by view id to a statistics screen, delete, release, preview or a popup menu. The copy action in
 * that popup relies on the homework id stored when the popup was opened.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.bean.YearMonthBean;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.HomeworkTeacher;
import com.renvira.applibrary.provider.YearMonthBeanProvider;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.provider.ExamTeacherViewProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作业列表
 */
public class ExamTeacherFragment extends BaseFrag implements XRecyclerView.LoadingListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Rows asked for per request; load-more stops by comparing loaded rows with the server total,
     * not with this size.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 删除作业
     */
    private static final int HOMEWORK_DELETE = 199;
    /**
     * 发布作业
     */
    private static final int HOMEWORK_RELEASE = 299;
    /**
     * Argument key read in onCreate; the course id is also sent with every list request.
     */
    public final static String COURSE_ID = "course_id";
    /**
     * Argument key for the toolbar title; a missing value gives an empty title.
     */
    public final static String COURSE_NAME = "course_name";
    private XRecyclerView mRecyclerView;
    /**
     * Backing list handed once to the adapter; YearMonthBean headers are mixed in with
     * HomeworkTeacher rows, so its size exceeds the homework count.
     */
    private Items mItems = new Items();
    /**
     * Latest non-null list response; load-more reads its page number and total, and the copy
     * action searches only its rows, which belong to the last page fetched.
     */
    private BaseListResponse<HomeworkTeacher> mTeacherHomeworkResponse;
    private MultiTypeAdapter mMultiTypeAdapter;
    private int mNowPage = 1;
    /**
     * Month of the last appended row. If page 1 ends in month A and page 2 starts in month A, no
     * second header is added.
     */
    private String lastYearMonth = "";
    /**
     * Homework rows over all loaded pages, headers excluded.
     */
    private int mLoadedRows = 0;
    /**
     * Subscription of the newest list request, kept so that starting another request disposes an
     * older one still running.
     */
    private Disposable mListDisposable;

    /**
     * 课程Id，-1 时不显示 toolbar
     */
    private int mCourseId = -1;
    /**
     * 作业Id
     */
    private int mAssignmentId = -1;

    private String mCourseName = "";

    private Toast mToast;
    /**
     * Built when the field is set up, holding this fragment so the popup menu it opens reports
     * back to onMenuItemClick.
     */
    private OnItemClickListener mItemClickListener = new MOnItemClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read here, before onCreateView, which decides on the toolbar from
        // mCourseId.
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            mCourseId = data.getInt(COURSE_ID, -1);
            mCourseName = data.getString(COURSE_NAME, "");
        }
        // Paired with the unregister in onDestroy, so events reach this fragment for its whole
        // lifetime, with or without a view.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it can change the adapter's list; the event's contents are
     * unused and act only as a reload signal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFreshHomeworkList(HomeworkTeacher teacher) {
        if (teacher != null) {
            refreshExamList();
        }
    }

    @Override
    public void OnNavigationClickListener(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Copy looks up the name of the homework whose menu button was tapped; if that id is not
        // in the last page fetched, the name stays empty.
        if (menuItem.getItemId() == R.id.copy_homework_menu) {
            String homeworkName = "";
            for (HomeworkTeacher item : mTeacherHomeworkResponse.getRows()) {
                if (item.getId() == mAssignmentId) {
                    homeworkName = item.getName();
                    break;
                }
            }
            SwitchFragmentActivity.createCopyHomeworkFragment(getContext(), mAssignmentId, homeworkName);
            return false;
        }
        // Returns true only for create_mi; copy returns false after starting its screen.
        return menuItem.getItemId() == R.id.create_mi;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so a destroyed fragment gets no further events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mLayout = inflater.inflate(R.layout.fragment_list_toolb, container, false);
        if (mCourseId == -1) {//不显示 toolbar
            mLayout.findViewById(R.id.app_bar).setVisibility(View.GONE);
        } else {
            initToolbar(mLayout, true);
            setTitle(mCourseName);
        }
        // initEmptyView must come before initMultiTypeAdapter, which attaches mEmptyView only if
        // it is already set.
        mRecyclerView = mLayout.findViewById(R.id.xRecyclerView);
        initEmptyView(mLayout);
        initMultiTypeAdapter();
        // Always fetches page 1, so a recreated view reloads the list from the start.
        mNowPage = 1;
        getTeacherChapter();
        return mLayout;
    }

    /**
     * 获取 教师 已经发布的 作业列表
     */
    private void getTeacherChapter() {
        // Offline, only a toast is shown and the current list is left as it was.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().getTeacherHomework(mTeacherCoursesObserver, mNowPage, PAGE_SIZE, mCourseId, "3", HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    /**
     * Single observer for all list requests; it relies on mNowPage still holding the page that was
     * requested when the response arrives.
     */
    private Observer<BaseListResponse<HomeworkTeacher>> mTeacherCoursesObserver = new Observer<BaseListResponse<HomeworkTeacher>>() {
        @Override
        public void onSubscribe(Disposable d) {
            if (mListDisposable != null && !mListDisposable.isDisposed()) {
                mListDisposable.dispose();
            }
            mListDisposable = d;
        }

        @Override
        public void onNext(BaseListResponse<HomeworkTeacher> bookTeacherBaseListResponse) {
            if (bookTeacherBaseListResponse != null) {
                mTeacherHomeworkResponse = bookTeacherBaseListResponse;
                List<HomeworkTeacher> rows = bookTeacherBaseListResponse.getRows();
                // An empty or null later page leaves mItems and its headers exactly as they were,
                // but a page-1 response always clears the list, even when it returns no rows.
                if (rows != null && rows.size() > 0) {
                    // A first page restarts header tracking, so its first row always gets a
                    // header.
                    if (mNowPage == 1) {
                        lastYearMonth = "";
                        mItems.clear();
                        mLoadedRows = 0;
                    }
                    mLoadedRows += rows.size();
                    for (HomeworkTeacher item : rows) {
                        if (!item.getYearMonth().equals(lastYearMonth)) {
                            lastYearMonth = item.getYearMonth();
                            YearMonthBean yearMonthBean = new YearMonthBean();
                            yearMonthBean.setYearMonth(lastYearMonth);
                            mItems.add(yearMonthBean);
                        }
                        mItems.add(item);
                    }
                    // Items are changed in place, so a full data-set notify is needed to redraw.
                    if (mMultiTypeAdapter != null) {
                        mMultiTypeAdapter.notifyDataSetChanged();
                    }
                } else if (mNowPage == 1) {
                    lastYearMonth = "";
                    mItems.clear();
                    mLoadedRows = 0;
                    if (mMultiTypeAdapter != null) {
                        mMultiTypeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // Failed list loads are ignored; the list keeps its current items.
        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    private void initMultiTypeAdapter() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLoadingListener(this);
        // init
        mMultiTypeAdapter = new MultiTypeAdapter();
        ExamTeacherViewProvider examTeacherViewProvider = new ExamTeacherViewProvider(mItemClickListener);
        mMultiTypeAdapter.register(HomeworkTeacher.class, examTeacherViewProvider);
        mMultiTypeAdapter.register(YearMonthBean.class, new YearMonthBeanProvider(mItemClickListener));
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // The adapter keeps this same list, so later in-place edits to mItems show after a notify
        // without calling setItems again.
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
        // The empty view is shown by the recycler view whenever mItems holds nothing.
        if (mEmptyView != null) {
            mRecyclerView.setEmptyView(mEmptyView);
            if (mEmptyTv != null) {
                mEmptyTv.setText(R.string.empty_data);
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshExamList();
        // The spinner is stopped at once, not when the response arrives.
        mRecyclerView.refreshComplete();
    }

    private void refreshExamList() {
        // Offline, mNowPage is left unchanged and nothing is requested.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            mNowPage = 1;
            getTeacherChapter();
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }


    @Override
    public void onLoadMore() {
        // Before any response arrives, nothing is requested. Example: total 23 and two pages
        // loaded gives 20 rows, below 23, so page 3 is requested; after it, 23 reaches the total
        // and the footer toast appears. With zero loaded rows the next page is always requested.
        if (mTeacherHomeworkResponse != null) {
            // mItems also holds the month header rows, so only the loaded homework rows are
            // counted against the server total.
            if (mLoadedRows > 0 && mLoadedRows >= mTeacherHomeworkResponse.getTotal()) {//或者本地数据已经满足加载到的总（数据库）条目，footer 采用服务器返回的总数判断
                showToast(getResources().getString(R.string.already_footer_2));
            } else {
                // The next page is taken from the page the server reports, not from the local
                // counter.
                mNowPage = mTeacherHomeworkResponse.getNowpage();
                mNowPage += 1;
                getTeacherChapter();
            }
        }
        // Called at once, not after the page arrives.
        mRecyclerView.loadMoreComplete();
    }

    private void showToast(String msg) {
        // Messages are dropped while the fragment is leaving or has no context.
        if (isRemoving() || isDetached() || getContext() == null) {
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            // One Toast is created and reused, its text replaced on each call.
            if (mToast == null && getContext() != null) {
                mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            }
            mToast.setText(msg);
            mToast.show();
        }
    }

    private void homeWorkPreview(HomeworkTeacher homeworkTeacher) {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // The preview observer shows only error messages.
            HttpMethods.getInstance().getTeacherClassHomeworkPreview(mTokenUrlObserver, homeworkTeacher.getId(), HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    private void homeWorkRelease(HomeworkTeacher homeworkTeacher) {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // The tag tells the shared observer class which success message to show.
            HttpMethods.getInstance().homeworkRelease(new HomeworkObserver(HOMEWORK_RELEASE), homeworkTeacher.getId(), HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    /**
     * One class serves delete and release; the tag chooses the message, and both successes reload
     * the list from page 1.
     */
    private class HomeworkObserver implements Observer<BaseResponse> {
        private int mSourceTag;

        HomeworkObserver(int tag) {
            mSourceTag = tag;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            // Responses that arrive after the fragment loses its context are ignored.
            if (baseResponse != null && getContext() != null) {
                if (baseResponse.resultSuccess()) {
                    switch (mSourceTag) {
                        case HOMEWORK_RELEASE:
                            showToast(getResources().getString(R.string.prompt_homework_release_success));
                            mNowPage = 1;
                            getTeacherChapter();
                            break;
                        case HOMEWORK_DELETE:
                            showToast(getString(R.string.prompt_homework_delete_success));
                            mNowPage = 1;
                            getTeacherChapter();
                            break;
                        default:
                            break;
                    }
                } else {
                    // The server's error message is shown as it is; an empty one shows nothing.
                    showToast(baseResponse.getErrMsg());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed request shows the exception message.
            if (e != null) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {
        }
    }

    private void homeWorkDelete(HomeworkTeacher homeworkTeacher) {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // The request goes out as soon as the delete view is tapped.
            HttpMethods.getInstance().homeworkDelete(new HomeworkObserver(HOMEWORK_DELETE), homeworkTeacher.getId(), HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    private Observer<String> mTokenUrlObserver = new Observer<String>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(String url) {
        }

        // A failed preview shows the exception message.
        @Override
        public void onError(Throwable e) {
            if (e != null) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Holds the fragment so the popup opened from a row can use it as its menu listener.
     */
    class MOnItemClickListener implements OnItemClickListener {
        private ExamTeacherFragment examTeacherFragment;

        public MOnItemClickListener(ExamTeacherFragment examTeacherFragment) {
            this.examTeacherFragment = examTeacherFragment;
        }

        @Override
        public void OnItemClick(View view, int position) {

        }

        @Override
        public void OnItemClick(View view, Object data) {

        }

        /**
         * Only this overload acts; taps carrying other data, such as a month header, fall through.
         */
        @Override
        public void OnItemClick(View view, Object data, int viewType) {
            if (data instanceof HomeworkTeacher) {
                HomeworkTeacher homeworkTeacher = (HomeworkTeacher) data;
                if (view != null) {
                    switch (view.getId()) {
                        case R.id.layout_home_work_item://跳转到 作业统计 界面
                            SwitchFragmentActivity.createStatisticalAnalysis(getContext(), homeworkTeacher.getId(), homeworkTeacher.getName(), homeworkTeacher.getStatus(), homeworkTeacher.getCourseId(), homeworkTeacher.getChapterId());
                            break;
                        case R.id.delete_tv:
                            homeWorkDelete(homeworkTeacher);
                            break;
                        case R.id.release_tv:
                            homeWorkRelease(homeworkTeacher);
                            break;
                        case R.id.preview_tv:
                            homeWorkPreview(homeworkTeacher);
                            break;
                        case R.id.imageButton:
                            // Stored before the popup opens because onMenuItemClick receives only
                            // the menu item and reads the id from here.
                            mAssignmentId = homeworkTeacher.getId();
                            PopupMenu popup = new PopupMenu(getContext(), view);
                            popup.getMenuInflater().inflate(R.menu.homework, popup.getMenu());
                            popup.setOnMenuItemClickListener(examTeacherFragment);
                            popup.show();
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        @Override
        public void onTimeSelect(Date date) {
        }
    }
}
