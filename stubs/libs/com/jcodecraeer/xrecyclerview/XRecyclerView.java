// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): not served; a RecyclerView with header views, an empty view and refresh/load-more callbacks.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * As in the real library, the adapter is wrapped: position 0 is the refresh header (here an
 * empty view), then the header views, then the adapter's items, so a view holder's
 * getAdapterPosition() is its item's index plus 1 plus the number of header views. A downward
 * drag that ends with the list at its top calls onRefresh; scrolling to the end of the list, or
 * loadMore(), calls onLoadMore. Each stays busy until refreshComplete / loadMoreComplete.
 */
public class XRecyclerView extends RecyclerView {
    private static final int PULL_DISTANCE_DP = 64;

    private final List<View> mHeaderViews = new ArrayList<>();
    private WrapAdapter mWrapAdapter;
    private View mRefreshHeader;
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
            if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Every range change ends as a full notifyDataSetChanged, so no item animations run,
            // while the library passes the range notifications on to its wrapped adapter.
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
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
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        adapter.registerAdapterDataObserver(mDataObserver);
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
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
                // Here the refresh starts on a fixed finger travel of 64 dp at release. The
                // library instead checks how far its visible refresh header has been pulled open.
                if (pulled > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density
                        && !mRefreshing && mRefreshHeader != null && mRefreshHeader.getParent() != null) {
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
    private static final int REFRESH_HEADER_TYPE = HEADER_TYPE - 1;

    /**
     * The refresh header, the header views in the order they were added, then the adapter's items.
     * View types of the items pass through unchanged (MultiType reads holder.getItemViewType() as
     * its own index); the headers take types far below any adapter's.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter<? extends ViewHolder> adapter) {
            this.adapter = (Adapter<ViewHolder>) adapter;
        }

        private int offset() {
            return 1 + mHeaderViews.size();
        }

        private boolean isHeader(int viewType) {
            return viewType == REFRESH_HEADER_TYPE || (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + mHeaderViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (isHeader(viewType)) {
                if (viewType == REFRESH_HEADER_TYPE && mRefreshHeader == null) mRefreshHeader = new View(parent.getContext());
                View view = viewType == REFRESH_HEADER_TYPE ? mRefreshHeader : mHeaderViews.get(viewType - HEADER_TYPE);
                if (view.getParent() instanceof ViewGroup && view.getParent() != XRecyclerView.this) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                if (viewType == REFRESH_HEADER_TYPE) view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
                ViewHolder holder = new ViewHolder(view) {
                };
                holder.setIsRecyclable(false);
                return holder;
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position >= offset()) adapter.onBindViewHolder(holder, position - offset());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position >= offset()) adapter.onBindViewHolder(holder, position - offset(), payloads);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return REFRESH_HEADER_TYPE;
            if (position < offset()) return HEADER_TYPE + position - 1;
            return adapter.getItemViewType(position - offset());
        }

        @Override
        public int getItemCount() {
            // The library also appends a loading footer while load-more is enabled, so its count
            // is one higher. Here the count is only the refresh header, the header views and the
            // items, and nothing is shown at the end of the list while loading more.
            return offset() + adapter.getItemCount();
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!isHeader(holder.getItemViewType())) adapter.onViewRecycled(holder);
        }
    }
}
