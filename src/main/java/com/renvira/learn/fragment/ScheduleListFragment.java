/*
 * Shows the user's schedule as a paged list, with a year header inserted wherever the year changes
 * between consecutive schedules. The first page loads one second after the view is first built and
 * again on every onResume, and pull-to-refresh reloads it too; each of these resets mNowPage to 0
 * or leaves it there. Load-more asks the server for the page after the last response's nowpage.
 * Every response goes through mScheduleObserver, which rebuilds or extends the shared items list
 * and the connector-line flags, using mNowPage to decide between the two.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.bean.ScheduleYearBean;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.Schedule;
import com.renvira.applibrary.http.bean.ScheduleList;
import com.renvira.applibrary.provider.ScheduleYearBeanProvider;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.provider.ScheduleListViewProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ScheduleListFragment extends BaseFrag implements XRecyclerView.LoadingListener {

    /**
     * Sent as the page size on every request. The total from the server, not this value, decides
     * when paging stops.
     */
    private static final int PAGE_SIZE = 10;
    private View rootView;
    /**
     * Page index sent with the next request. A value of 0 also tells onNext to clear the list
     * before adding rows, so it must be set before the request starts.
     */
    private int mNowPage = 0;
    private Disposable mListDisposable;
    private XRecyclerView mRecyclerView;
    private MultiTypeAdapter multiTypeAdapter;
    private Items items = new Items();
    private Toast mToast;
    /**
     * Latest response, kept so that onLoadMore can read its total and nowpage. It stays null until
     * the first response arrives.
     */
    private BaseListResponse<Schedule> baseListResponse;
    /**
     * Number of Schedule rows added since the last page-0 reset. Year headers are not counted, so
     * the number can be compared with the server's total.
     */
    private int count = 0;

    /**
     * Only Schedule rows open the detail screen. Year headers share this listener through their
     * provider, but their clicks fall through the instanceof check.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View view, Object item, int position) {
            if (item instanceof Schedule) {
                Schedule schedule = (Schedule) item;
                SwitchFragmentActivity.createScheduleDetail(getContext(), schedule.getId());
            }
        }
    };

    public ScheduleListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation, so the adapter, the items and the
        // one-second first load are set up only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_list, container, false);
            initToolbar(rootView, true);
            initEmptyView(rootView);
            setTitle(getResources().getString(R.string.title_schedule));
            mRecyclerView = rootView.findViewById(R.id.xRecyclerView);
            initMulitypeAdapter();
            // Starts the first load one second after the view is built, delivered on the main
            // thread. onResume also requests page 0.
            Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            getScheduleList();
                        }
                    });
        } else {
            // A kept view may still be attached to its old container. Removing it first lets the
            // framework add it again without the "child already has a parent" error.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initMulitypeAdapter() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLoadingListener(this);

        multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.register(Schedule.class, new ScheduleListViewProvider(mItemClickListener));
        multiTypeAdapter.register(ScheduleYearBean.class, new ScheduleYearBeanProvider(mItemClickListener));
        mRecyclerView.setAdapter(multiTypeAdapter);
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();

        // The empty view and its text come from BaseFrag's initEmptyView. Both are null-checked,
        // because the layout may not provide them.
        if (mEmptyView != null) {
            mRecyclerView.setEmptyView(mEmptyView);
            if (mEmptyTv != null) {
                mEmptyTv.setText(R.string.empty_data);
            }
        }
    }

    @Override
    public int getMenuId() {
        return R.menu.create;
    }

    public void getScheduleList() {
        // Without a context or a network connection, no request is made and no message is shown.
        // The list keeps its current rows.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().getScheduleList(mScheduleObserver,
                    mNowPage, PAGE_SIZE, null,
                    HttpMethods.getNewSignParams(getContext()));
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 0, so onNext clears the old rows before adding the new
        // ones. When offline, it only shows a network-error toast.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            mNowPage = 0;
            getScheduleList();
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
        // Ends the pull-to-refresh spinner right away. The response is handled later in the
        // observer.
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes, the list reloads from page 0, so edits made on the detail
        // or new-schedule screens show up.
        mNowPage = 0;
        getScheduleList();
    }

    /**
     * Year of the last row added. It carries over between pages, so a page that continues the same
     * year adds no second header. It is reset to empty when page 0 arrives.
     */
    private String lastYear = "";
    private boolean isFirst = true; //第一放日程的标识位，第一放日程上线段需要隐藏掉

    //请求过来的数据需要进行包装
    private Observer<BaseListResponse<Schedule>> mScheduleObserver = new Observer<BaseListResponse<Schedule>>() {
        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {
            if (getContext() != null) {
                showToast(getContext().getString(R.string.error_net2));
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only one request is followed at a time. Disposing the previous one keeps an older
            // page from being appended after a newer request has started.
            if (mListDisposable != null && !mListDisposable.isDisposed()) {
                mListDisposable.dispose();
            }
            mListDisposable = d;
        }

        @Override
        public void onNext(BaseListResponse<Schedule> scheduleResponse) {
            // Example: page 0 with years Y1, Y1, Y2 and total 3 gives header Y1 (no up line), row,
            // row, header Y2 (up line), and a last row whose down line is cleared because count
            // reaches 3.
            if (scheduleResponse != null) {
                baseListResponse = scheduleResponse;
                new ScheduleList().setList(scheduleResponse.getRows());
                // Page 0 replaces the list, so the header state and the row count start over with
                // it. Later pages append to the existing items.
                if (mNowPage == 0) {
                    items.clear();
                    isFirst = true;
                    lastYear = "";
                    count = 0;
                }
                for (Schedule schedule : scheduleResponse.getRows()) {
                    // A header is inserted before the first schedule of each new year. getYear()
                    // must not return null here.
                    if (!schedule.getYear().equals(lastYear)) {
                        lastYear = schedule.getYear();
                        ScheduleYearBean scheduleYearBean = new ScheduleYearBean();
                        scheduleYearBean.setYear(lastYear);
                        scheduleYearBean.setDownLine(true);
                        // Only the very first header since the last reset hides its upper
                        // connector line, because nothing sits above it.
                        if (isFirst) {
                            scheduleYearBean.setUpLine(false);
                            isFirst = false;
                        } else {
                            scheduleYearBean.setUpLine(true);
                        }
                        items.add(scheduleYearBean);
                    }
                    // Every row first gets both connector lines. Only the row that brings count up
                    // to the server's total loses its lower line.
                    schedule.setUpLine(true);
                    schedule.setDownLine(true);
                    items.add(schedule);
                    count++;
                    if (count >= scheduleResponse.getTotal()) {
                        schedule.setDownLine(false);
                    }
                }
                if (multiTypeAdapter != null) {
                    multiTypeAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public void onLoadMore() {
        if (baseListResponse != null) {
            // count holds the loaded schedules only, items also holds the year headers
            if (count > 0 && count >= baseListResponse.getTotal()) {
                showToast(getResources().getString(R.string.already_footer_2));
            } else {
                // The next page is derived from the server's reported nowpage, not from the local
                // counter. Example: nowpage 2 leads to a request for page 3.
                mNowPage = baseListResponse.getNowpage() + 1;
                getScheduleList();
            }
        }
        // Stops the load-more footer at once, whether a request was sent or not. New rows arrive
        // later through onNext.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void OnNavigationClickListener(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.create_mi) {
            SwitchFragmentActivity.createScheduleNew(getContext());
            return true;
        }
        return false;
    }

    /**
     * A single Toast is reused, so a new message replaces the one on screen instead of queuing
     * behind it. Nothing is shown once the fragment is removing or detached, or when the text is
     * empty.
     */
    private void showToast(String content) {
        if (!isRemoving() && !isDetached() && getContext() != null) {
            if (!TextUtils.isEmpty(content)) {
                if (mToast == null && getContext() != null) {
                    mToast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
                }
                mToast.setText(content);
                mToast.show();
            }
        }
    }
}
