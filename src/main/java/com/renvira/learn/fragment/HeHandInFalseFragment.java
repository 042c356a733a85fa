/*
 * Lists the students who have not handed in one assignment. It requests the assignment's
 * submission records when the view is created and on each pull-to-refresh. The observer keeps only
 * records whose current count is zero and refills the shared item list that the adapter renders.
 * The last full response is also stored in a field. Network problems and request errors are
 * reported through a single reused Toast.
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
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.ExaminationSituation;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.provider.HeHandInTrueProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Also listens for popup menu clicks and echoes the chosen item's title as a toast.
 */
public class HeHandInFalseFragment extends BaseFrag implements XRecyclerView.LoadingListener,
        PopupMenu.OnMenuItemClickListener {
    private XRecyclerView mRecyclerView;
    private MultiTypeAdapter mMultiTypeAdapter;
    private Items mItems = new Items();
    private Toast mToast;
    public static final String ASSIGNMENT_ID = "assignment_id";
    private int mAssignmentId;
    /**
     * Holds the whole last response, including the records dropped by the zero-count filter.
     */
    private BaseListResponse<ExaminationSituation> situationBaseListResponse;

    /**
     * Both click callbacks are empty, so tapping a row does nothing.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View view, int position) {

        }

        @Override
        public void OnItemClick(View view, Object object, int position) {

        }
    };

    /**
     * 作业提交情况请求结果监听，只保留未提交（currCount 为 0）的记录
     */
    private Observer<BaseListResponse<ExaminationSituation>> mTeacherCoursesObserver = new Observer<BaseListResponse<ExaminationSituation>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseListResponse<ExaminationSituation> examinationSituationBaseListResponse) {
            if (examinationSituationBaseListResponse != null) {
                situationBaseListResponse = examinationSituationBaseListResponse;
                List<ExaminationSituation> list = examinationSituationBaseListResponse.getRows();
                // If the response has no rows, the list shown before is kept.
                if (list != null && list.size() > 0) {
                    mItems.clear();
                    for (ExaminationSituation situation : list) {
                        // Only records with a current count of exactly zero are shown; any other
                        // count drops the record.
                        if (situation.getCurrCount() == 0) {
                            mItems.add(situation);
                        }
                    }
                    if (mMultiTypeAdapter != null) {
                        mMultiTypeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Shows the generic network error rather than the exception message, whatever the
            // failure.
            if (getContext() != null) {
                showToast(getContext().getString(R.string.error_net2));
            }
        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public void OnNavigationClickListener(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // It is -1 when the key is missing and stays 0 when there are no arguments.
            mAssignmentId = bundle.getInt(ASSIGNMENT_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        mRecyclerView = view.findViewById(R.id.xRecyclerView);
        // initEmptyView runs before the adapter setup because initMultiTypeAdapter reads
        // mEmptyView and mEmptyTv.
        initEmptyView(view);
        initMultiTypeAdapter();
        getHandInTrueList();
        return view;
    }

    private void getHandInTrueList() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // Asks for this assignment's records in one request with the fixed arguments 0 and
            // 999; onLoadMore never requests more.
            HttpMethods.getInstance().getExaminationSituation(mTeacherCoursesObserver,
                    mAssignmentId, 0, 999, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    private void initMultiTypeAdapter() {
        mRecyclerView.setPullRefreshEnabled(true);
        // Load-more is on, but onLoadMore only ends the footer state without fetching anything.
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLoadingListener(this);
        mMultiTypeAdapter = new MultiTypeAdapter();
        // The false flag is passed to the shared submission-row provider for this list.
        mMultiTypeAdapter.register(ExaminationSituation.class, new HeHandInTrueProvider(mItemClickListener, false));
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // mItems is the same list the observer refills, so later changes only need
        // notifyDataSetChanged.
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
        if (mEmptyView != null) {
            mRecyclerView.setEmptyView(mEmptyView);
            if (mEmptyTv != null) {
                mEmptyTv.setText(R.string.empty_data);
            }
        }
    }

    private void showToast(String msg) {
        if (!isRemoving() && !isDetached() && getContext() != null && !TextUtils.isEmpty(msg)) {
            if (mToast == null && getContext() != null) {
                mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            }
            mToast.setText(msg);
            mToast.show();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        showToast(menuItem.getTitle().toString());
        return true;
    }

    @Override
    public void onRefresh() {
        // Checks the network before getHandInTrueList, which checks it again; when offline, the
        // error toast is shown.
        refreshHomeworkList();
        // Ends the pull indicator at once; the rows change later, when the observer gets the
        // response.
        mRecyclerView.refreshComplete();
    }

    private void refreshHomeworkList() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            getHandInTrueList();
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    @Override
    public void onLoadMore() {
        mRecyclerView.loadMoreComplete();
    }
}
