/*
 * Shows a paged list of one student's exam results for one course, grouped under month headers,
 * and opens the exam paper in a web page when a result is tapped. onCreate reads the student,
 * course and assignment type from the arguments, and onCreateView builds the list once and asks
 * for page 0. Pull-to-refresh goes back to page 0, and load-more asks for the page after the one
 * the server last reported. Every list request feeds one shared observer, which replaces the items
 * on page 0 and appends them on later pages, adding a YearMonthBean header whenever the month
 * changes. Tapping a result asks for a review URL through a second observer, which starts
 * WebViewActivity.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.bean.YearMonthBean;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.ExaminationSituation;
import com.renvira.applibrary.provider.YearMonthBeanProvider;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.WebViewActivity;
import com.renvira.learn.provider.StudentScoreSituationViewProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class StudentSituationFragment extends BaseFrag implements XRecyclerView.LoadingListener {
    /**
     * Argument key for the assignment type; when the key is missing, onCreate falls back to 2.
     */
    public static final String ASSIGNMENT_TYPE = "assignment_type";
    private int mStudentId;
    private int mCourseId;
    private int assignmentType;

    private XRecyclerView mRecyclerView;
    private View rootView;
    private MultiTypeAdapter mMultiTypeAdapter;
    private Items mItems = new Items();
    /**
     * Page index sent with the next request; 0 also tells onNext to rebuild the list instead of
     * appending to it.
     */
    private int mNowPage = 0;
    /**
     * Number of result rows received since the last page-0 reply, not counting the month headers
     * added to mItems.
     */
    private int mLoadedRows = 0;
    /**
     * Subscription of the newest list request; onSubscribe disposes the one before it, so only the
     * latest request delivers rows.
     */
    private Disposable mListDisposable;
    private static final int PAGE_SIZE = 10;

    /**
     * Last non-null list response; its total and current page drive onLoadMore, which does nothing
     * until the first reply arrives.
     */
    private BaseListResponse<ExaminationSituation> mStudentScoreResponse;
    /**
     * One Toast is reused, so a new message replaces the text on screen instead of queuing a
     * second toast.
     */
    private Toast mToast;

    /**
     * Both item providers share this listener; only ExaminationSituation rows fetch an exam URL,
     * and taps on month headers are ignored.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View view, Object item, int position) {
            if (item instanceof ExaminationSituation) {
                ExaminationSituation examinationSituation = (ExaminationSituation) item;
                getCheckExamUrl(examinationSituation);
            }
        }
    };
    /**
     * Month of the last header added; following rows with the same month go under it without a new
     * header.
     */
    private String lastYearMonth = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            // -1 is sent to the server when the argument is missing.
            mStudentId = bundle.getInt("student_id", -1);
            mCourseId = bundle.getInt("course_id", -1);
            assignmentType = bundle.getInt(ASSIGNMENT_TYPE, 2);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once per fragment instance; when it is created again, the cached
        // view is detached from its old parent, because a View can have only one parent, and no
        // new request is made.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_list, container, false);
            initToolbar(rootView, true);
            setToolbarGone();
            setTitle(getResources().getString(R.string.study_situation));
            mRecyclerView = rootView.findViewById(R.id.xRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(7);
            mRecyclerView.setLoadingListener(this);
            initMultiTypeAdapter();
            // First load, with mNowPage still 0.
            getStudentExaminationSituation();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initMultiTypeAdapter() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mMultiTypeAdapter = new MultiTypeAdapter();
        mMultiTypeAdapter.register(ExaminationSituation.class, new StudentScoreSituationViewProvider(mItemClickListener));
        mMultiTypeAdapter.register(YearMonthBean.class, new YearMonthBeanProvider(mItemClickListener));
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // The adapter reads mItems directly, so onNext only changes mItems and then calls
        // notifyDataSetChanged.
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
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
    public void OnNavigationClickListener(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onRefresh() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // Resetting to 0 makes the reply clear and rebuild the list, headers included.
            mNowPage = 0;
            getStudentExaminationSituation();
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }

        // The refresh spinner is stopped as soon as the request is sent, not when the reply
        // arrives.
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        if (mStudentScoreResponse != null) {
            // Stops once the loaded result rows, not the month headers, reach the server's total.
            if (mLoadedRows > 0 && mLoadedRows >= mStudentScoreResponse.getTotal()) {
                showToast(getResources().getString(R.string.already_footer_2));
            } else {
                // The next page comes from the server's reported page, not a local counter; for
                // example, a reply with nowpage 2 leads to a request for page 3.
                mNowPage = mStudentScoreResponse.getNowpage();
                mNowPage++;
                getStudentExaminationSituation();
            }
        }
        mRecyclerView.loadMoreComplete();
    }

    /**
     * 显示Toast
     */
    private void showToast(String content) {
        // The toast is shown only while the fragment is attached and the message is non-empty, so
        // error replies with no message show nothing.
        if (!isRemoving() && !isDetached() && getContext() != null && !TextUtils.isEmpty(content)) {
            if (mToast == null && getContext() != null) {
                mToast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
            }
            mToast.setText(content);
            mToast.show();
        }
    }

    private Observer<BaseListResponse<ExaminationSituation>> mSituationObservable = new Observer<BaseListResponse<ExaminationSituation>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Disposing the previous subscription stops a slower, older reply from adding its rows
            // after a newer one.
            if (mListDisposable != null && !mListDisposable.isDisposed()) {
                mListDisposable.dispose();
            }
            mListDisposable = d;
        }

        @Override
        public void onNext(BaseListResponse<ExaminationSituation> examinationSituationBaseListResponse) {
            if (examinationSituationBaseListResponse != null) {
                // The response is stored even when it has no rows, so the total and page used by
                // onLoadMore stay current.
                mStudentScoreResponse = examinationSituationBaseListResponse;
                List<ExaminationSituation> examinationSituationList = examinationSituationBaseListResponse.getRows();
                if (examinationSituationList != null && examinationSituationList.size() > 0) {
                    // A page-0 reply resets the list, the last header month and the row count
                    // before adding anything.
                    if (mNowPage == 0) {
                        lastYearMonth = "";
                        mItems.clear();
                        mLoadedRows = 0;
                    }
                    mLoadedRows += examinationSituationList.size();
                    for (ExaminationSituation examinationSituation : examinationSituationList) {
                        // Rows with an empty month get no header and stay under the current one;
                        // months A, A, B give: header A, row, row, header B, row.
                        if (!examinationSituation.getYearMonth().isEmpty()) {
                            if (!examinationSituation.getYearMonth().equals(lastYearMonth)) {
                                lastYearMonth = examinationSituation.getYearMonth();
                                YearMonthBean yearMonthBean = new YearMonthBean();
                                yearMonthBean.setYearMonth(lastYearMonth);
                                mItems.add(yearMonthBean);
                            }
                        }
                        mItems.add(examinationSituation);
                    }
                    if (mMultiTypeAdapter != null) {
                        mMultiTypeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // The server or transport error message is shown as a toast; showToast drops it when
            // it is empty.
            if (e != null) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 获取学生的考试情况列表
     */
    private void getStudentExaminationSituation() {
        if (getContext() != null) {
            if (NetworkUtils.isConnected(getContext())) {
                // Sends the ids, the type, the page and PAGE_SIZE with freshly built sign params;
                // the reply goes to mSituationObservable.
                HttpMethods.getInstance().getStudentScoreSituation(mSituationObservable, mStudentId, mCourseId
                        , assignmentType, mNowPage, PAGE_SIZE, HttpMethods.getNewSignParams(getContext()));
            } else {
                showToast(getResources().getString(R.string.error_net2));
            }
        }
    }

    /**
     * Opens the exam paper once its URL arrives; unlike list requests, this subscription is not
     * kept or disposed.
     */
    private Observer<String> mExamReviewUrlObserver = new Observer<String>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(String specialReviewUrl) {
            // An empty URL, or a detached fragment, means nothing is opened.
            if (!TextUtils.isEmpty(specialReviewUrl) && getContext() != null) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", specialReviewUrl);
                intent.putExtra("title", "查看试卷");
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

    /**
     * 获取查看试卷的地址
     */
    private void getCheckExamUrl(ExaminationSituation examinationSituation) {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // The request is keyed by both the result's assignment id and its own id.
            HttpMethods.getInstance().getCheckExamUrl(mExamReviewUrlObserver, examinationSituation.getAssignmentId()
                    , examinationSituation.getId(), HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }
}
