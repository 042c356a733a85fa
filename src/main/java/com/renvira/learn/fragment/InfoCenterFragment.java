/*
 * Shows a pull-to-refresh list of recent homework events and opens a different screen depending on
 * each event's type. onCreateView builds the toolbar and list, binds the adapter to the shared
 * mItems, then starts the first fetch. getRecentEvent checks the network and subscribes
 * recentEventObserver, which replaces mItems and refreshes the adapter. A pull-to-refresh repeats
 * the same fetch, while load-more only closes its footer.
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
import com.renvira.applibrary.http.bean.Homework;
import com.renvira.applibrary.provider.RecentEventItemProvider;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.activity.TheClassActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 信息中心
 */

public class InfoCenterFragment extends BaseFrag implements XRecyclerView.LoadingListener {
    private Items mItems = new Items();
    private MultiTypeAdapter mMultiTypeAdapter;
    private XRecyclerView mRecyclerView;
    private Toast mToast;

    /**
     * Routes a tapped Homework by its type string. For example, type "6" opens the Q&A list at the
     * event's target URL, and type "1" opens the completion statistics. Any other type opens the
     * class screen for the event's course.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View v, Object o, int position) {
            if (o instanceof Homework) {
                Homework h = (Homework) o;
                switch (h.getType()) {
                    case "6"://答疑
                        SwitchFragmentActivity.createQAList(getContext(), h.getTargetUrl(), "答疑列表");
                        break;
                    case "1"://作业完成情况
                        // Only the URL and the course id come from the event here; the other
                        // arguments are passed as fixed values.
                        SwitchFragmentActivity.createStatisticalAnalysis(getContext(), h.getTargetUrl(), "", -1, h.getCourseId(), -1);
                        break;
                    default:
                        TheClassActivity.startToTheClassActivity(getContext(),h.getCourseId());
                        break;
                }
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
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the shared toolbar-plus-list layout, which is why initToolbar and initEmptyView run
        // before the list is looked up.
        View view = inflater.inflate(R.layout.fragment_list_toolb, container, false);
        initToolbar(view, true);
        setTitle("作业动态");
        initEmptyView(view);
        mRecyclerView = view.findViewById(R.id.xRecyclerView);
        initMultiTypeAdapter();
        // Runs after initMultiTypeAdapter so that the adapter already exists when the observer
        // calls notifyDataSetChanged.
        getRecentEvent();
        return view;
    }

    /**
     * 最近任务
     */
    private void getRecentEvent() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // The response arrives in recentEventObserver, with the fixed argument 99 and freshly
            // signed parameters from HttpMethods.
            HttpMethods.getInstance().getRecentEvent(recentEventObserver, 99, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    /**
     * One observer instance is reused for every fetch, and it writes straight into mItems, which
     * the adapter also holds.
     */
    private Observer<List<Homework>> recentEventObserver = new Observer<List<Homework>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(List<Homework> homeworks) {
            // A null or empty result keeps the previous rows, so a refresh that returns nothing
            // does not blank the list.
            if (homeworks != null && homeworks.size() > 0) {
                mItems.clear();
                mItems.addAll(homeworks);
            }
            if (mMultiTypeAdapter != null) {
                mMultiTypeAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Throwable e) {
            showToast("加载失败");
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Enables both pull-to-refresh and load-more and routes them to this fragment's onRefresh and
     * onLoadMore. It also registers the Homework row provider with the click router and attaches
     * mItems as the adapter's backing list.
     */
    private void initMultiTypeAdapter() {
        mRecyclerView.setPullRefreshEnabled(true);//开启刷新
        mRecyclerView.setLoadingMoreEnabled(true);//开启加载
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLoadingListener(this);
        mMultiTypeAdapter = new MultiTypeAdapter();
        mMultiTypeAdapter.register(Homework.class, new RecentEventItemProvider(mItemClickListener));
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * The refresh indicator is closed right away instead of waiting for the request to finish.
     */
    @Override
    public void onRefresh() {
        refreshAttendance();
        mRecyclerView.refreshComplete();
    }

    private void refreshAttendance() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            getRecentEvent();
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    /**
     * There is no paging here, so load-more only closes its footer.
     */
    @Override
    public void onLoadMore() {
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Stays silent while the fragment is removing, detached or without a context, and for empty
     * text. Otherwise it reuses a single Toast, so a new message replaces the visible one instead
     * of stacking a second toast.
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
