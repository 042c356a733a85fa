// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): not served; a RecyclerView with header views, an empty view and refresh/load-more callbacks.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Header views are shown above the adapter's items (the adapter is wrapped in a ConcatAdapter,
 * so positions seen by the adapter's own view holders stay its own). A downward drag that ends
 * with the list at its top calls onRefresh; scrolling to the end of the list, or loadMore(), calls
 * onLoadMore. Each stays busy until refreshComplete / loadMoreComplete.
 */
public class XRecyclerView extends RecyclerView {
    private static final int PULL_DISTANCE_DP = 64;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final HeaderAdapter mHeaderAdapter = new HeaderAdapter();
    private Adapter mAdapter;
    private LoadingListener mLoadingListener;
    private View mEmptyView;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private int mRefreshProgressStyle;
    private int mLoadingMoreProgressStyle;
    private float mDownY = -1;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }
    };

    public XRecyclerView(@NonNull Context context) {
        super(context);
    }

    public XRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        mHeaderAdapter.notifyItemInserted(mHeaderViews.size() - 1);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        adapter.registerAdapterDataObserver(mDataObserver);
        // View types pass through unchanged (MultiType reads holder.getItemViewType() as its own
        // index); the headers take types far below any adapter's.
        super.setAdapter(new ConcatAdapter(new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                mHeaderAdapter, adapter));
        updateEmptyView();
    }

    /** Shown instead of the list (headers included) while the adapter has no items. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (mEmptyView == null || mAdapter == null) {
            return;
        }
        boolean empty = mAdapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
        if (!enabled) {
            mLoadingMore = false;
        }
    }

    public void setRefreshProgressStyle(int style) {
        mRefreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        mLoadingMoreProgressStyle = style;
    }

    /** Starts a refresh as if the list had been pulled down. */
    public void refresh() {
        if (mPullRefreshEnabled && mLoadingListener != null) {
            mRefreshing = true;
            mLoadingListener.onRefresh();
        }
    }

    /** Asks for the next page as if the list had been scrolled to its end. */
    public void loadMore() {
        if (mLoadingMoreEnabled && mLoadingListener != null && !mLoadingMore && !mRefreshing) {
            mLoadingMore = true;
            mLoadingListener.onLoadMore();
        }
    }

    public void refreshComplete() {
        mRefreshing = false;
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = mDownY < 0 ? 0 : ev.getRawY() - mDownY;
                mDownY = -1;
                if (pulled > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density
                        && !mRefreshing && !canScrollVertically(-1)) {
                    refresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && !canScrollVertically(1) && canScrollVertically(-1)) {
            loadMore();
        }
    }

    private static final int HEADER_TYPE = Integer.MIN_VALUE / 2;

    /** One item per header view, in the order they were added. */
    private class HeaderAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mHeaderViews.get(viewType - HEADER_TYPE);
            if (view.getParent() instanceof ViewGroup && view.getParent() != XRecyclerView.this) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewHolder holder = new ViewHolder(view) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemViewType(int position) {
            return HEADER_TYPE + position;
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size();
        }
    }
}
