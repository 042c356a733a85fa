/*
 * Shows one course's attendance records as a paged list, grouped under year-month header rows,
 * below a header with new-attendance and view-all actions. onCreate reads the course id and name
 * from the arguments. onCreateView builds the list and requests page 1, and onResume and
 * pull-to-refresh reset to page 1. Load-more requests the page after the one the last response
 * reported. Every response reaches the single attendanceObserver, which fills mItems; mItems,
 * lastYearMonth and attendanceResponse are the state shared between the request paths and that
 * observer.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.bean.YearMonthBean;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.Attendance;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.provider.CAItemProvider;
import com.renvira.learn.provider.CAYearMonthBeanProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CheckAttendanceFragment extends BaseFrag implements XRecyclerView.LoadingListener {

    private MultiTypeAdapter mMultiTypeAdapter;
    private XRecyclerView mRecyclerView;
    /**
     * Last response received; onLoadMore reads its page and total, and while it is still null
     * load-more requests nothing.
     */
    private BaseListResponse<Attendance> attendanceResponse;
    private Toast mToast;
    /**
     * Mixed list of YearMonthBean headers and Attendance records; the adapter holds this same
     * instance, so edits only need notifyDataSetChanged.
     */
    private Items mItems = new Items();
    /**
     * One-based page number sent with the next request.
     */
    private int mNowPage = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * 课程ID
     */
    public static final String COURSE_ID = "course_id";
    public static final String COURSE_NAME = "course_name";
    /**
     * 课程ID
     */
    private int mCourseId;
    private String mCourseName;

    @Override
    public void OnNavigationClickListener(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // -1 when the key is absent; without any arguments mCourseId stays 0 and mCourseName
            // stays null.
            mCourseId = bundle.getInt(COURSE_ID, -1);
            mCourseName = bundle.getString(COURSE_NAME, getString(R.string.prompt_manage_attendance));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list_toolb, container, false);
        initToolbar(view, true);
        setTitle(mCourseName);
        initEmptyView(view);
        mRecyclerView = view.findViewById(R.id.xRecyclerView);
        View headView = inflater.inflate(R.layout.fragment_check_attendance_header, container, false);
        if (headView != null) {
            mRecyclerView.addHeaderView(headView);
            LinearLayout newCaLL = headView.findViewById(R.id.new_ca_ll);
            LinearLayout viewAllLL = headView.findViewById(R.id.view_all_ll);
            // throttleFirst ignores further taps for 2 seconds after the first one, so a double
            // tap opens one screen.
            RxView.clicks(newCaLL).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    SwitchFragmentActivity.createNewCheckAttendance(getContext(), mCourseId);
                }
            });

            RxView.clicks(viewAllLL).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    SwitchFragmentActivity.createCAViewAll(getContext(), mCourseId);
                }
            });
        }
        initMultiTypeAdapter();
        // onResume also requests page 1 right after this, but a page-1 response clears mItems
        // first, so repeated page-1 replies replace rather than append.
        getAttendanceList();
        return view;
    }

    private void getAttendanceList() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // Asynchronous; the reply is delivered to attendanceObserver, not returned here.
            HttpMethods.getInstance().getAttendanceList(attendanceObserver, mCourseId, mNowPage, PAGE_SIZE, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    private void initMultiTypeAdapter() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLoadingListener(this);
        mMultiTypeAdapter = new MultiTypeAdapter();
        mMultiTypeAdapter.register(Attendance.class, new CAItemProvider(mItemClickListener));
        mMultiTypeAdapter.register(YearMonthBean.class, new CAYearMonthBeanProvider(mItemClickListener));
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        refreshAttendance();
        // Runs as soon as the request is issued, not when the reply arrives.
        mRecyclerView.refreshComplete();
    }


    private void refreshAttendance() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // Page 1 makes the observer clear the old items when the reply comes back.
            mNowPage = 1;
            getAttendanceList();
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    @Override
    public void onLoadMore() {
        if (attendanceResponse != null) {
            // mItems also holds the year-month header rows, so only the records in it are counted.
            if (mItems.size() > 0 && countRecords() >= attendanceResponse.getTotal()) {
                showToast(getResources().getString(R.string.already_footer_2));
            } else {
                // The next page comes from the page number the server reported, not from mNowPage.
                int nowPage = attendanceResponse.getNowpage();
                mNowPage = ++nowPage;
                getAttendanceList();
            }
        }
        // Called on every path, including when no request was sent.
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Counts only Attendance entries, skipping the YearMonthBean headers.
     */
    private int countRecords() {
        int count = 0;
        for (Object item : mItems) {
            if (item instanceof Attendance) {
                count++;
            }
        }
        return count;
    }


    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View view, Object item, int position) {
            if (item instanceof Attendance) {
                Attendance attendance = (Attendance) item;
                // Open records use the type-specific detail, with -1 in the slot where
                // CheckAttendanceNewFragment passes the chosen minutes.
                if (attendance.getClosed() == 0) {
                    SwitchFragmentActivity.createCA4TypeDetail(getContext(), attendance.getType(), mCourseId, -1, attendance.getId());
                } else {
                    // Closed records open the tabbed detail, using the record's own course id.
                    SwitchFragmentActivity.createCADetailTab(getContext(), attendance.getId(), attendance.getCourseId());
                }
            }
        }
    };

    /**
     * Start-time string of the last appended record; it carries across pages, so a page starting
     * with the same string adds no new header.
     */
    private String lastYearMonth = "";
    private Observer<BaseListResponse<Attendance>> attendanceObserver = new Observer<BaseListResponse<Attendance>>() {


        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseListResponse<Attendance> AttendanceBaseResponse) {
            if (AttendanceBaseResponse != null) {
                attendanceResponse = AttendanceBaseResponse;
                List<Attendance> mAttendances = attendanceResponse.getRows();
                // A response for page 1 clears the current items and header state, even when empty.
                if (attendanceResponse.getNowpage() == 1) {
                    mItems.clear();
                    lastYearMonth = "";
                }
                if (mAttendances != null && mAttendances.size() > 0) {
                    for (Attendance attendance : mAttendances) {
                        // Compared only with the previous record: strings A, A, B give header A,
                        // record, record, header B, record, and a later A would get a second
                        // header.
                        if (!attendance.getStartTimeString().equals(lastYearMonth)) {
                            lastYearMonth = attendance.getStartTimeString();
                            YearMonthBean yearMonthBean = new YearMonthBean();
                            yearMonthBean.setYearMonth(lastYearMonth);
                            mItems.add(yearMonthBean);
                        }
                        mItems.add(attendance);
                    }
                }
                if (mMultiTypeAdapter != null) {
                    mMultiTypeAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // Shows a message only while attached; mItems is left as it was.
            if (getContext() != null) {
                showToast(getContext().getString(R.string.error_net2));
            }
        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen reloads page 1, so records created elsewhere appear.
        refreshAttendance();
    }

    private void showToast(String prompt) {
        // Skips when the fragment is leaving, detached, or the text is empty.
        if (isRemoving() || isDetached() || getContext() == null || TextUtils.isEmpty(prompt)) {
            return;
        }
        // One Toast is reused, so a quick second message replaces the first one's text.
        if (mToast == null && getContext() != null) {
            mToast = Toast.makeText(getContext(), prompt, Toast.LENGTH_SHORT);
        }
        mToast.setText(prompt);
        mToast.show();
    }
}
