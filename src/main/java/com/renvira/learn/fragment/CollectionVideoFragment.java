/*
 * Shows a paged list of the user's collected videos in an XRecyclerView. Pages of ten rows are
 * fetched through HttpMethods into one shared Items list that the MultiTypeAdapter displays.
 * Pull-to-refresh resets the page to 0 so the next response replaces the rows, and load-more asks
 * for the server's current page plus one so the response appends. Tapping a row's delete view
 * sends a cancel request; on success the removed item is posted on the default EventBus and the
 * list is reloaded from page 0.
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
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.LVideoCollection;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.provider.CollectionVideoViewProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class CollectionVideoFragment extends BaseFrag implements XRecyclerView.LoadingListener {
    /**
     * Sent as the page size with every list request.
     */
    private static final int PAGE_SIZE = 10;
    private XRecyclerView mRecyclerView;
    private Items mItems = new Items();
    /**
     * Last list response received; load-more reads its total and page number, so load-more does
     * nothing until a first response has arrived.
     */
    private BaseListResponse<LVideoCollection> mCollectionVideoResponse;
    private MultiTypeAdapter mMultiTypeAdapter;
    private LVideoCollection mCancelVideoCollection;
    /**
     * Page index sent with the next list request; 0 also tells the list observer to clear the rows
     * before adding the new ones.
     */
    private int mNowPage = 0;
    private Disposable mListDisposable;
    private View rootView;
    /**
     * Created on first use and then reused, with only its text replaced for each later message.
     */
    private Toast mToast;

    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View view, Object object, int position) {
            if (object instanceof LVideoCollection) {
                // An item whose delete is tapped is kept in a field so the cancel response can post
                // it and show it was removed.
                LVideoCollection collection = (LVideoCollection) object;
                // Only the delete view and the row content are handled; clicks on any other view
                // of the row do nothing.
                switch (view.getId()) {
                    case R.id.delete_tv:
                        mCancelVideoCollection = collection;
                        videoCancelCollection(mCancelVideoCollection.getId());
                        break;
                    case R.id.layout_content:
                        // Opening the comments screen needs a network connection; otherwise only
                        // the network error toast is shown.
                        if (NetworkUtils.isConnected(getContext()))
                            SwitchFragmentActivity.videoComments(getContext(), collection.getVideoId());
                        else
                            showToast(getResources().getString(R.string.error_net2));
                        break;
                }
            }
        }
    };

    private Observer<BaseListResponse<LVideoCollection>> mVideoCollectionObserver = new Observer<BaseListResponse<LVideoCollection>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Disposing the earlier subscription means only the most recent list request delivers
            // rows, so a refresh started while a load-more is pending drops the older result.
            if (mListDisposable != null && !mListDisposable.isDisposed()) {
                mListDisposable.dispose();
            }
            mListDisposable = d;
        }

        @Override
        public void onNext(BaseListResponse<LVideoCollection> response) {
            if (response != null) {
                mCollectionVideoResponse = response;
                List<LVideoCollection> videoCollections = mCollectionVideoResponse.getRows();
                if (videoCollections != null) {
                    // Page 0 replaces the rows and later pages append: ten rows from page 0
                    // followed by a load-more of ten gives twenty items.
                    if (mNowPage == 0)
                        mItems.clear();
                    mItems.addAll(videoCollections);
                    if (mMultiTypeAdapter != null)
                        mMultiTypeAdapter.notifyDataSetChanged();
                    // A non-empty list sets the requesting message on the empty view, and an empty
                    // list or a response without rows sets the no-data message.
                    if (mItems.size() > 0) {
                        setEmptyMsg(R.string.requesting_data);
                    } else {
                        setEmptyMsg(R.string.no_data);
                    }
                } else {
                    setEmptyMsg(R.string.no_data);
                }
            }
        }

        // A failed list request is ignored, so the rows already shown stay as they are.
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    private Observer<BaseResponse> mCancelCollectionObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    // This posts the item whose delete the click listener stored last. Opening a
                    // row no longer overwrites that field.
                    EventBus.getDefault().post(mCancelVideoCollection);
                    // With no context, null is passed, and showToast drops it because it is empty.
                    showToast(getContext() == null ? null : getContext().getString(R.string.collection_cancel));
                    // The list is reloaded from page 0 so the cancelled row disappears and the
                    // rows are rebuilt from server data.
                    mNowPage = 0;
                    getCollectionList();
                } else {
                    showToast(response.getErrMsg());
                }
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so setup and the first list request run only on
        // the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_list, container, false);
            initToolbar(rootView, true);
            setTitle(getResources().getString(R.string.collection_video_2));

            initEmptyView(rootView);

            mRecyclerView = rootView.findViewById(R.id.xRecyclerView);
            if (mEmptyView != null) {
                mRecyclerView.setEmptyView(mEmptyView);
            }
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(7);
            mRecyclerView.setLoadingListener(this);
            initMultiTypeAdapter();

            // Initial load of page 0.
            getCollectionList();
        } else {
            // Cached view is reused; detach it from its previous parent first
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A cached view may still be attached to the container it was inflated for, and it
            // must be detached before it is returned again.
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
        mMultiTypeAdapter.register(LVideoCollection.class, new CollectionVideoViewProvider(mItemClickListener));
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // The adapter shares the fragment's Items instance, so the list observer's changes
        // followed by notifyDataSetChanged show up without calling setItems again.
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnNavigationClickListener(View v) {
        // The navigation button closes the host activity if there is one.
        if (getActivity() != null)
            getActivity().finish();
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
    public void onRefresh() {
        // Refresh needs both a context and a network connection; otherwise the page index is left
        // unchanged and only the error toast is shown.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            mNowPage = 0;
            getCollectionList();
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
        // The refresh indicator stops as soon as the request is started, not when the response
        // arrives.
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        if (mCollectionVideoResponse != null) {
            // The list counts as complete when the loaded row count reaches the server's total.
            // With a total of 20 and 20 rows loaded, only the end-of-list toast appears. With 10
            // rows loaded and the server reporting page 1, page 2 is requested.
            if (mItems.size() > 0 && mItems.size() >= mCollectionVideoResponse.getTotal()) {
                showToast(getResources().getString(R.string.already_footer_2));
            } else {
                mNowPage = mCollectionVideoResponse.getNowpage();
                mNowPage++;
                getCollectionList();
            }
        }
        // The load-more footer is reset whether or not a request was made.
        mRecyclerView.loadMoreComplete();
    }

    private void showToast(String message) {
        // Messages are dropped while the fragment is being removed or is detached, when there is
        // no context, and when the text is null or empty.
        if (isRemoving() || isDetached() || getContext() == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        }
        mToast.setText(message);
        mToast.show();
    }

    private void getCollectionList() {
        if (getContext() == null)
            return;
        // Each request gets freshly built signed parameters from the current context.
        if (getContext() != null && NetworkUtils.isConnected(getContext()))
            HttpMethods.getInstance().getVideoCollectList(mVideoCollectionObserver, mNowPage, PAGE_SIZE, HttpMethods.getNewSignParams(getContext()));
        else
            showToast(getResources().getString(R.string.error_net2));
    }

    private void videoCancelCollection(int collectionId) {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // The result goes to mCancelCollectionObserver, which shows the outcome and reloads
            // the list on success.
            HttpMethods.getInstance().videoCancelCollection(mCancelCollectionObserver,
                    collectionId, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }
}
