/*
 * Shows a paged, pull-to-refresh list of Q&A entries for one course. onCreate reads the course id
 * and name, and onCreateView builds the toolbar and list and loads page 0. Refresh resets the page
 * to 0, and load-more requests the next page after the one the server last reported. The observer
 * appends each page to the shared mItems, or replaces them on page 0. Only the newest subscription
 * is kept, because a new request disposes the previous one.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.AnswerQuestions;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.provider.QAItemProvider;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 答疑
 */

public class QADetailFragment extends BaseFrag implements XRecyclerView.LoadingListener {
    /**
     * Argument keys read in onCreate; if an argument is missing, the course id defaults to -1 and
     * the name to an empty string.
     */
    public static final String COURSE_ID = "course_id";
    public static final String COURSE_NAME = "course_name";

    private Items mItems = new Items();
    private MultiTypeAdapter mMultiTypeAdapter;
    private XRecyclerView mRecyclerView;//动态列表
    private int mCourseId;
    private String mCourseName;

    private Toast mToast;
    private static final int PAGE_SIZE = 10;//分页数量
    /**
     * Page index sent with the next request; it is 0 for the first page and after a refresh.
     */
    private int page = 0;//首页
    /**
     * Last response, kept for its total count and current page, which load-more relies on.
     */
    private BaseListResponse<AnswerQuestions> qAList;
    private Disposable mQADisposable;


    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View v, Object o, int position) {
            if (o instanceof AnswerQuestions) {
                AnswerQuestions h = (AnswerQuestions) o;
            }
        }
    };


    /**
     * 点击返回
     */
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseId = bundle.getInt(COURSE_ID, -1);
            mCourseName = bundle.getString(COURSE_NAME, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_toolb, container, false);
        initToolbar(view, true);
        setTitle(mCourseName);
        initEmptyView(view);
        mRecyclerView = view.findViewById(R.id.xRecyclerView);
        initMultiTypeAdapter();
        getQAList();
        return view;
    }

    /**
     * 答疑列表
     */
    private void getQAList() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().getTeacherClassAnswerQuestions(qAListObserver, mCourseId, page, PAGE_SIZE, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    /**
     * A single observer serves refresh, first load and load-more alike, and it decides between
     * clearing and appending from the page field at the time the response arrives.
     */
    private Observer<BaseListResponse<AnswerQuestions>> qAListObserver = new Observer<BaseListResponse<AnswerQuestions>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Disposes any earlier request that is still running, so a late older response cannot
            // overwrite newer results.
            if (mQADisposable != null && !mQADisposable.isDisposed()) {
                mQADisposable.dispose();
            }
            mQADisposable = d;
        }

        @Override
        public void onNext(BaseListResponse<AnswerQuestions> response) {
            if (response != null) {
                qAList = response;
                List<AnswerQuestions> homeworks = response.getRows();
                if (homeworks != null && homeworks.size() > 0) {
                    // Page 0 replaces the list, while later pages append to it. An empty page
                    // changes nothing but is still saved in qAList.
                    if (page == 0) {
                        mItems.clear();
                    }
                    mItems.addAll(homeworks);
                }
                if (mMultiTypeAdapter != null) {
                    mMultiTypeAdapter.notifyDataSetChanged();
                }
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

    private void initMultiTypeAdapter() {
        mRecyclerView.setPullRefreshEnabled(true);//开启刷新
        mRecyclerView.setLoadingMoreEnabled(true);//开启加载
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLoadingListener(this);
        mMultiTypeAdapter = new MultiTypeAdapter();
        mMultiTypeAdapter.register(AnswerQuestions.class, new QAItemProvider(mItemClickListener));
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // Resetting to page 0 makes the observer clear the old rows before adding the new
            // ones.
            page = 0;
            getQAList();
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
        // Closes the refresh indicator right away instead of waiting for the response.
        mRecyclerView.refreshComplete();

    }

    @Override
    public void onLoadMore() {
        // Does nothing until the first response has arrived. Once loaded rows reach the server
        // total, it shows the end-of-list message instead of asking for more. For example, with a
        // total of 25 and 20 rows loaded, and a current page of 1 reported, it requests page 2.
        if (qAList != null) {
            if (mItems.size() > 0 && mItems.size() >= qAList.getTotal()) {
                showToast(getResources().getString(R.string.already_footer_2));
            } else {
                page = qAList.getNowpage();
                page++;
                getQAList();
            }
        }
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Stays silent while the fragment is removing, detached or without a context, and for empty
     * text; otherwise it reuses a single Toast so messages replace each other.
     */
    private void showToast(String content) {
        if (isRemoving() || isDetached() || getContext() == null
                || TextUtils.isEmpty(content)) {
            return;
        }
        if (mToast == null && getContext() != null) {
            mToast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
        }
        mToast.setText(content);
        mToast.show();
    }
}
