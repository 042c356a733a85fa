/*
 * Shows a teacher's homework or exam list, for one course or without a course id, loaded page by
 * page from the server and grouped under year-month header rows. onCreate reads the arguments: the
 * course, heType (which picks the row layout and toolbar menu) and an optional status filter.
 * onCreateView builds the adapter and requests page 1, and pull-to-refresh and load-more request
 * further pages. The list observer merges each page into originalDataSource and then rebuilds the
 * displayed items from it. Row clicks and the overflow PopupMenu lead to preview, release, delete,
 * edit or other screens, and a successful release or delete, or a HomeworkTeacher posted on
 * EventBus, reloads page 1.
 */
package com.renvira.learn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvira.applibrary.bean.DismissDialog;
import com.renvira.applibrary.bean.YearMonthBean;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.HomeworkTeacher;
import com.renvira.applibrary.http.bean.TeacherChapter;
import com.renvira.applibrary.provider.YearMonthBeanProvider;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.SharePreferencesUtil;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.activity.WebViewActivity;
import com.renvira.learn.provider.ExamTeacherViewProvider;
import com.renvira.learn.provider.HomeworkTeacherViewProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeworkTeacherFragment extends BaseFrag implements PopupMenu.OnMenuItemClickListener, OnLoadMoreListener, OnRefreshListener {
    public static final String COURSE_ID = "course_id";

    public static final String COURSE_NAME = "course_name";

    /**
     * Argument key for heType, which defaults to 2 and is sent to the server as a string. Value 2
     * selects the homework row provider and the create menu; any other value selects the exam row
     * provider.
     */
    public static final String HE_TYPE = "he_type";

    /**
     * 0 未发布
     * 1 进行中
     * 2 已截止
     */
    public static final String HOMEWORK_TYPE = "homework_type";

    /**
     * Number of rows asked for in each page request.
     */
    private static final int PAGE_SIZE = 10;
    ChapterDialogFragment mChapterDialogFragment;
    private RecyclerView mRecyclerView;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Backing list shared with the adapter, holding YearMonthBean headers and HomeworkTeacher rows
     * mixed; each list response rebuilds it from scratch.
     */
    private Items mItems = new Items();
    /**
     * Last list response received; onLoadMore computes the next page from it, and while it is null
     * load-more only stops its indicator.
     */
    private BaseListResponse<HomeworkTeacher> mTeacherHomeworkResponse;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Page of the next request; the list observer reads it when a response arrives to decide
     * whether to replace the accumulated rows (page 1) or append to them.
     */
    private int mNowPage = 1;
    /**
     * Year-month of the last header added while rebuilding mItems, used to detect when a new
     * header is needed.
     */
    private String lastYearMonth = "";
    private Disposable mListDisposable;
    private Toast mToast;
    /**
     * Every row fetched since the last page-1 response, unfiltered; mItems is always derived from
     * this list.
     */
    ArrayList<HomeworkTeacher> originalDataSource = new ArrayList<>();
    private int mCourseId = -1;
    private String mCourseName = "";
    private int heType = 2;
    /**
     * Status filter: -1 shows every row, while 0, 1 and 2 keep only rows passing isUnpublished,
     * isActive or isEnd. Any value of 0 or more also hides the toolbar.
     */
    private int homeworkType = -1;
    /**
     * Tags passed to HomeworkObserver so its onNext can tell a delete result from a release
     * result.
     */
    private static final int HOMEWORK_DELETE = 199;
    private static final int HOMEWORK_RELEASE = 299;
    /**
     * Both set when a row's overflow button is tapped; the popup menu actions then act on this
     * row.
     */
    private int mAssignmentId;
    private HomeworkTeacher lastHt = null;
    private OnItemClickListener mItemClickListener = new MOnItemClickListener(this);
    private Observer<BaseListResponse<HomeworkTeacher>> mTeacherCoursesObserver = new Observer<BaseListResponse<HomeworkTeacher>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Disposes the subscription of a still-running earlier list request, so only the
            // newest request delivers results.
            if (mListDisposable != null && !mListDisposable.isDisposed()) {
                mListDisposable.dispose();
            }
            mListDisposable = d;
        }

        @Override
        public void onNext(BaseListResponse<HomeworkTeacher> teacherBaseListResponse) {
            // Stops whichever indicator started the request before the data is handled, including
            // when the response is null.
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }

            if (mRefreshLayout != null && mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore();
            }

            if (teacherBaseListResponse != null) {
                mTeacherHomeworkResponse = teacherBaseListResponse;

                List<HomeworkTeacher> rows = teacherBaseListResponse.getRows();
                // An empty or missing later page changes nothing, but a page-1 response always
                // replaces the list, even when it returns no rows.
                if (mNowPage == 1 || (rows != null && rows.size() > 0)) {
                    // A page-1 response discards everything accumulated so far before its rows are
                    // added.
                    if (mNowPage == 1) {
                        lastYearMonth = "";
                        mItems.clear();
                        originalDataSource.clear();
                    }
                    if (rows != null) {
                        originalDataSource.addAll(rows);
                    }
                    // Rebuilding from all accumulated rows keeps the filter and headers consistent
                    // across pages instead of only appending the new page.
                    mItems.clear();
                    lastYearMonth = "";
                    // Active and ended filters sort the stored rows in place by end date string,
                    // compared as text, so the order persists into later rebuilds.
                    if (homeworkType == 1 || homeworkType == 2) {
                        Collections.sort(originalDataSource, new Comparator<HomeworkTeacher>() {
                            @Override
                            public int compare(HomeworkTeacher o1, HomeworkTeacher o2) {
                                return o1.getEndDateString().compareTo(o2.getEndDateString());
                            }
                        });
                    }
                    for (HomeworkTeacher ht : originalDataSource) {
                        boolean add = false;
                        if (homeworkType == -1) {
                            add = true;
                        } else {
                            if (homeworkType == 0 && ht.isUnpublished()) {
                                add = true;
                            } else if (homeworkType == 1 && ht.isActive()) {
                                add = true;
                            } else if (homeworkType == 2 && ht.isEnd()) {
                                add = true;
                            }
                        }
                        if (add) {

                            // A header is added only when the year-month differs from the previous
                            // kept row, so rows in months A, A, B give header A, row, row, header
                            // B, row; unsorted rows A, B, A would produce three headers.
                            if (!ht.getYearMonth().equals(lastYearMonth)) {
                                lastYearMonth = ht.getYearMonth();
                                YearMonthBean yearMonthBean = new YearMonthBean();
                                yearMonthBean.setYearMonth(lastYearMonth);
                                mItems.add(yearMonthBean);
                            }
                            mItems.add(ht);
                        }
                    }
                    if (mMultiTypeAdapter != null) {
                        mMultiTypeAdapter.notifyDataSetChanged();
                    }
                }


                // The empty view also appears when rows were fetched but none passed the status
                // filter.
                if (mItems.size() <= 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }

            if (mRefreshLayout != null && mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore();
            }


        }

        @Override
        public void onComplete() {

        }
    };


    /**
     * Receives the preview URL; a non-empty URL opens WebViewActivity with that URL, a title and
     * the locally stored token, and an error shows its message.
     */
    private Observer<String> mTokenUrlObserver = new Observer<String>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(String url) {
            if (!TextUtils.isEmpty(url) && getContext() != null) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "预览");
                intent.putExtra("token", SharePreferencesUtil.getLocalToken(getContext()));
                startActivity(intent);
            }

        }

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

    @Override
    public int getMenuId() {
        // Only the homework list (heType 2) gets the create menu; any other type returns 0.
        if (heType == 2) {
            return R.menu.create;
        }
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
        // Arguments are optional; without them the course id stays -1, heType 2 and the filter -1.
        final Bundle data = getArguments();
        if (data != null) {
            mCourseId = data.getInt(COURSE_ID, -1);
            mCourseName = data.getString(COURSE_NAME, "");
            heType = data.getInt(HE_TYPE, 2);
            homeworkType = data.getInt(HOMEWORK_TYPE, -1);
        }

        // Registered here and unregistered in onDestroy, so the event handlers below run for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFreshHomeworkList(HomeworkTeacher ht) {
        if (ht != null) {
            refreshHomeworkList();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_viewpager_list, container, false);
        // A course id of -1 hides the whole app bar; otherwise the toolbar shows the course name.
        if (mCourseId == -1) {
            view.findViewById(R.id.app_bar).setVisibility(View.GONE);
        } else {
            initToolbar(view, true);
            setTitle(mCourseName);
        }
        if (homeworkType >= 0) {
            setToolbarGone();
        }
        mRecyclerView = view.findViewById(R.id.xRecyclerView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);

        initEmptyView(view);
        // Must run after the two views are looked up, because it configures mRefreshLayout and
        // mRecyclerView directly.
        initMultiTypeAdapter();
        // Always fetches page 1, so a recreated view reloads the list from the start.
        mNowPage = 1;
        getTeacherChapter();

        return view;
    }

    private void getTeacherChapter() {
        // When detached or offline no request is made: indicators stop, a network toast shows, and
        // mNowPage keeps whatever value the caller set.
        if (getContext() == null || !NetworkUtils.isConnected(getContext())) {
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            if (mRefreshLayout != null && mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore();
            }
            showToast(getResources().getString(R.string.error_net2));
            return;
        }
        // The course id is passed as is, including -1 when none was given.
        HttpMethods.getInstance().getTeacherHomework(mTeacherCoursesObserver, mNowPage, PAGE_SIZE, mCourseId, String.valueOf(heType), HttpMethods.getNewSignParams(getContext()));
    }

    private void initMultiTypeAdapter() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setNestedScrollingEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mMultiTypeAdapter = new MultiTypeAdapter();
        // The same HomeworkTeacher class is bound to a different row provider depending on heType;
        // headers always use YearMonthBeanProvider.
        if (heType == 2) {
            mMultiTypeAdapter.register(HomeworkTeacher.class, new HomeworkTeacherViewProvider(this.mItemClickListener));
        } else {
            mMultiTypeAdapter.register(HomeworkTeacher.class, new ExamTeacherViewProvider(this.mItemClickListener));
        }
        mMultiTypeAdapter.register(YearMonthBean.class, new YearMonthBeanProvider(this.mItemClickListener));

        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // The adapter holds mItems itself, so the observer only has to mutate mItems and call
        // notifyDataSetChanged.
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();

        if (mEmptyView != null && mEmptyTv != null) {

            // Empty text names exams for heType 3 and homework for every other type.
            mEmptyTv.setText("暂无" + (heType == 3 ? "考试" : "作业") + "信息");
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // These branches use lastHt and mAssignmentId, which the overflow click stores before
        // showing the popup menu.
        if (item.getItemId() == R.id.copy_homework_menu) {
            final String defaultName = lastHt.getName();
            SwitchFragmentActivity.createCopyHomeworkFragment(getContext(), this.mAssignmentId, defaultName);
        } else if (item.getItemId() == R.id.create_mi) {
            getToSelectChapter();
        } else if (item.getItemId() == R.id.edit_menu) {
            // Editing is offered only for unreleased items; others get a toast instead.
            if (lastHt.statusUnReleased()) {
                SwitchFragmentActivity.createEditAssignment(getContext(), lastHt.getId(), this.lastHt.getCourseId(), lastHt.getChapterId());
            } else {
                showToast("只可以编辑未发布的作业/考试");
            }
        } else if (item.getItemId() == R.id.publish_menu) {
            homeWorkRelease(lastHt);
        } else if (item.getItemId() == R.id.preview_menu) {
            homeWorkPreview(lastHt);
        } else if (item.getItemId() == R.id.review_menu) {
            SwitchFragmentActivity.createHeHandInFragment(getContext(), this.lastHt.getId());
        } else if (item.getItemId() == R.id.add_count_menu) {
            // no action for this item
        } else if (item.getItemId() == R.id.remove_menu) {
            homeWorkDelete(lastHt);
        }

        // Returns false for every item, handled or not.
        return false;
    }

    /**
     * Opens the chapter dialog for this course; choosing a TeacherChapter opens the assignment
     * screen with the course id and that chapter's id. The dialog is kept in
     * mChapterDialogFragment so a DismissDialog event can close it.
     */
    private void getToSelectChapter() {
        ChapterDialogFragment chapterDialogFragment = new ChapterDialogFragment();
        chapterDialogFragment.setOnItemClickListener(new OnItemClickListenerAdapter() {
            @Override
            public void OnItemClick(View view, Object o, int position) {
                if (o instanceof TeacherChapter) {
                    final TeacherChapter tc = (TeacherChapter) o;
                    final int topicId = tc.getId();
                    SwitchFragmentActivity.createAssignTopic(getContext(), mCourseId, topicId);
                }
            }
        });
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID, mCourseId);
        chapterDialogFragment.setArguments(bundle);
        chapterDialogFragment.show(getFragmentManager(), "ChapterDialogFragment");
        mChapterDialogFragment = chapterDialogFragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissDialogFragment(DismissDialog dialog) {
        if (this.mChapterDialogFragment != null) {
            this.mChapterDialogFragment.dismiss();
            this.mChapterDialogFragment = null;
        }
    }


    /**
     * Unlike getTeacherChapter, only the refresh indicator is stopped when offline, since this
     * path serves pull-to-refresh and reload events.
     */
    private void refreshHomeworkList() {
        if (getContext() == null || !NetworkUtils.isConnected(getContext())) {
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            showToast(getResources().getString(R.string.error_net2));
            return;
        }
        mNowPage = 1;
        getTeacherChapter();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The next page comes from the page number the server reported, not from mNowPage: a
        // response with nowpage 2 makes the next request ask for page 3.
        if (mTeacherHomeworkResponse != null) {
            int nextPager = mTeacherHomeworkResponse.getNowpage() + 1;
            mNowPage = nextPager;
            getTeacherChapter();
        } else {
            refreshlayout.finishLoadMore();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshHomeworkList();
    }

    /**
     * A single Toast is reused and its text replaced, so quick messages replace each other;
     * nothing shows while the fragment is removing or detached, or for an empty message.
     */
    private void showToast(String msg) {
        if (isRemoving() || isDetached() || getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (mToast == null && getContext() != null) {
            mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        }
        mToast.setText(msg);
        mToast.show();
    }


    private void homeWorkPreview(HomeworkTeacher ht) {
        if (getContext() == null || !NetworkUtils.isConnected(getContext())) {
            showToast(getResources().getString(R.string.error_net2));
            return;
        }
        HttpMethods.getInstance().getTeacherClassHomeworkPreview(mTokenUrlObserver, ht.getId(), HttpMethods.getNewSignParams(getContext()));
    }

    private void homeWorkRelease(HomeworkTeacher ht) {
        if (getContext() == null || !NetworkUtils.isConnected(getContext())) {
            showToast(getResources().getString(R.string.error_net2));
            return;
        }
        // Each call creates its own HomeworkObserver tagged with the action, so the result handler
        // knows which success message to show.
        HttpMethods.getInstance().homeworkRelease(new HomeworkObserver(HOMEWORK_RELEASE), ht.getId(), HttpMethods.getNewSignParams(getContext()));
    }

    private void homeWorkDelete(HomeworkTeacher ht) {
        if (getContext() == null || !NetworkUtils.isConnected(getContext())) {
            showToast(getResources().getString(R.string.error_net2));
            return;
        }
        HttpMethods.getInstance().homeworkDelete(new HomeworkObserver(HOMEWORK_DELETE), ht.getId(), HttpMethods.getNewSignParams(getContext()));
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }


    /**
     * Handles release and delete results: on success it shows that action's message and reloads
     * page 1, on a failed result it shows the server's error text, and on an error it shows the
     * exception message.
     */
    private class HomeworkObserver implements Observer<BaseResponse> {
        private int mSourceTag;

        HomeworkObserver(int sourceTag) {
            mSourceTag = sourceTag;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            // Ignores results that arrive after the fragment has lost its context.
            if (response == null || getContext() == null) {
                return;
            }
            if (response.resultSuccess()) {
                if (mSourceTag == HOMEWORK_DELETE) {
                    showToast(getString(R.string.prompt_homework_delete_success));
                    mNowPage = 1;
                    getTeacherChapter();
                } else if (mSourceTag == HOMEWORK_RELEASE) {
                    showToast(getResources().getString(R.string.prompt_homework_release_success));
                    mNowPage = 1;
                    getTeacherChapter();
                }
            } else {
                showToast(response.getErrMsg());
            }

        }

        @Override
        public void onError(Throwable e) {
            if (e != null) {
                showToast(e.getMessage());

            }
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Routes row clicks by the clicked view's id; it holds the fragment so the fragment can
     * receive the popup menu's item clicks.
     */
    class MOnItemClickListener implements OnItemClickListener {
        private HomeworkTeacherFragment homeworkTeacherFragment;

        public MOnItemClickListener(HomeworkTeacherFragment homeworkTeacherFragment) {
            this.homeworkTeacherFragment = homeworkTeacherFragment;
        }

        @Override
        public void onTimeSelect(Date date) {

        }

        @Override
        public void OnItemClick(View view, Object o) {

        }

        @Override
        public void OnItemClick(View view, int position) {

        }

        @Override
        public void OnItemClick(View view, Object o, int position) {
            if (o instanceof HomeworkTeacher) {
                final HomeworkTeacher ht = (HomeworkTeacher) o;
                if (view != null) {
                    switch (view.getId()) {
                        case R.id.preview_tv:
                            homeWorkPreview(ht);
                            break;
                        case R.id.release_tv:
                            homeWorkRelease(ht);
                            break;
                        case R.id.delete_tv:
                            homeWorkDelete(ht);
                            break;
                        case R.id.imageButton:
                            lastHt = ht;
                            mAssignmentId = ht.getId();
                            PopupMenu menu = new PopupMenu(getContext(), view);
                            menu.getMenuInflater().inflate(R.menu.homework, menu.getMenu());
                            menu.setOnMenuItemClickListener(this.homeworkTeacherFragment);

                            // The publish item stays visible only when the row's status equals 12.
                            if (lastHt.getStatus() != 12) {
                                menu.getMenu().findItem(R.id.publish_menu).setVisible(false);
                            }

                            // Unreleased rows hide review; released rows hide edit and remove,
                            // matching the check in onMenuItemClick.
                            if (lastHt.statusUnReleased()) {
                                menu.getMenu().findItem(R.id.review_menu).setVisible(false);
                            } else {
                                menu.getMenu().findItem(R.id.edit_menu).setVisible(false);
                                menu.getMenu().findItem(R.id.remove_menu).setVisible(false);
                            }

                            menu.show();
                            break;
                        case R.id.layout_home_work_item:
                            // Tapping the row body opens the statistics screen with the row's id,
                            // name, status, course and chapter.
                            SwitchFragmentActivity.createStatisticalAnalysis(getContext(), ht.getId(), ht.getName(), ht.getStatus(), ht.getCourseId(), ht.getChapterId());
                            break;

                        default:
                            break;
                    }
                }

            }
        }
    }

}
