/*
 * Shows one question type's collected questions as a paged list with pull-to-refresh and
 * load-more. The type comes from the "questionType" argument. getCollectionList requests page
 * mNowPage with PAGE_SIZE rows. The shared list observer replaces mItems on page 0 and appends on
 * later pages. onLoadMore works out the next page from the last response, and stops once the item
 * count reaches the reported total. Tapping an item's content area fetches a URL for that question
 * and opens it in WebViewActivity. The inflated view is cached, so recreating the view does not
 * reload the list.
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
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.CollectionTopic;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.WebViewActivity;
import com.renvira.learn.provider.CollectionTopicViewProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 收藏列表
 */
public class CollectionQuestionTypeFragment extends BaseFrag implements XRecyclerView.LoadingListener {
    /**
     * Reused when the fragment's view is recreated, so setup and the first request run only once
     * per fragment instance.
     */
    private View rootView;
    private XRecyclerView mRecyclerView;
    /**
     * The adapter is handed this same list object, so onNext changes it in place and then notifies
     * the adapter.
     */
    private Items mItems = new Items();
    private MultiTypeAdapter mMultiTypeAdapter;
    private static final int PAGE_SIZE = 10;
    /**
     * Page index sent to the server. A value of 0 makes onNext clear the list before adding rows.
     */
    private int mNowPage = 0;
    private Disposable mListDisposable;
    private String mQuestionType;
    private Toast mToast;
    /**
     * Last successful response. It stays null until the first response arrives, so load-more does
     * nothing before that.
     */
    private BaseListResponse<CollectionTopic> mCollectionTopicResponse;

    public CollectionQuestionTypeFragment() {
    }

    @Override
    public void OnNavigationClickListener(View view) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null if the key is missing, and that null is then sent with the request.
            mQuestionType = bundle.getString("questionType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_list, container, false);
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
            getCollectionList();
        } else {
            // The cached view may still be attached to its old container, and adding a view that
            // already has a parent throws, so it is detached first.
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
        mMultiTypeAdapter.register(CollectionTopic.class, new CollectionTopicViewProvider(mItemClickListener));
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // Passing mItems itself means later additions show up after notifyDataSetChanged without
        // another setItems call.
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // Resetting to 0 makes the next onNext replace the list instead of appending to it.
            mNowPage = 0;
            getCollectionList();
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
        // Called right away, not when the response arrives, so the refresh indicator stops at
        // once.
        mRecyclerView.refreshComplete();

    }

    //加载更多
    @Override
    public void onLoadMore() {
        if (mCollectionTopicResponse != null) {
            // With a total of 25, 20 items fetches another page, while 30 items shows the
            // end-of-list message. An empty list always fetches.
            if (mItems.size() > 0 && mItems.size() >= mCollectionTopicResponse.getTotal()){
                showToast(getResources().getString(R.string.already_footer_2));
            } else {
                // The next page is based on the server's reported nowpage: a response with nowpage
                // 1 leads to a request for page 2.
                mNowPage = mCollectionTopicResponse.getNowpage();
                mNowPage = mNowPage + 1;
                getCollectionList();
            }
        }
        // Like refreshComplete above, this stops the footer indicator before the request finishes.
        mRecyclerView.loadMoreComplete();
    }




    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View view, Object item, int position) {
            if (item instanceof CollectionTopic) {
                CollectionTopic topic = (CollectionTopic) item;
                // The click is dispatched on the id of the tapped child view. The content area
                // requests the question URL, and the delete view only shows a message.
                switch (view.getId()) {
                    case R.id.layout_content:
                        getCollectionQuestionUrl(topic.getId());
                        break;
                    case R.id.delete_tv:
                        showToast(getString(R.string.collection_cancel));
                        break;
                }
            }
        }
    };

    private Observer<BaseListResponse<CollectionTopic>> mQuestionCollectionObserver = new Observer<BaseListResponse<CollectionTopic>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Every request uses this one observer, so subscribing a new request disposes the
            // previous one and only the latest request delivers rows.
            if (mListDisposable != null && !mListDisposable.isDisposed()) {
                mListDisposable.dispose();
            }
            mListDisposable = d;
        }

        @Override
        public void onNext(BaseListResponse<CollectionTopic> t) {
            // A page with no rows clears mItems only on page 0, and switches the empty-view text.
            if (t != null) {
                mCollectionTopicResponse = t;
                List<CollectionTopic> topicList = t.getRows();
                if (topicList != null && topicList.size() > 0) {
                    // On page 0 the new rows replace the old ones; on any later page they are
                    // appended.
                    if (mNowPage == 0) {
                        mItems.clear();
                    }
                    mItems.addAll(topicList);
                    if (mMultiTypeAdapter != null) {
                        mMultiTypeAdapter.notifyDataSetChanged();
                    }
                    // Once rows exist, the empty-view text goes back to the requesting message.
                    mEmptyTv.setText(R.string.requesting_data);
                } else {
                    if (mNowPage == 0) {
                        mItems.clear();
                        if (mMultiTypeAdapter != null) {
                            mMultiTypeAdapter.notifyDataSetChanged();
                        }
                    }
                    mEmptyTv.setText(R.string.no_data);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null) {
                // Shows the exception's own message; showToast drops null or empty text.
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    private void showToast(String msg) {
        // Does nothing while the fragment is being removed, detached or without a context, or when
        // the message is empty.
        if (!isRemoving() && !isDetached() && getContext() != null && !TextUtils.isEmpty(msg)) {
            // One Toast is created and reused, so each new message replaces the text of that same
            // toast.
            if (mToast == null && getContext() != null) {
                mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            }
            mToast.setText(msg);
            mToast.show();
        }
    }

    private void getCollectionList() {
        if(getContext() != null) {
            if (getContext() != null && NetworkUtils.isConnected(getContext())) {
                // Sends the type, the zero-based page, the page size and freshly signed
                // parameters; the result goes to mQuestionCollectionObserver.
                HttpMethods.getInstance().getQuestionCollectList(mQuestionCollectionObserver, mQuestionType, mNowPage, PAGE_SIZE, HttpMethods.getNewSignParams(getContext()));

            } else {
                showToast(getResources().getString(R.string.error_net2));
            }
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

    private void getCollectionQuestionUrl(int questionId) {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // The server returns a URL string for this question to mTokenUrlObserver.
            HttpMethods.getInstance().getCollectionQuestionUrl(mTokenUrlObserver, questionId, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    private Observer<String> mTokenUrlObserver = new Observer<String>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(String s) {
            // Only a non-empty URL opens the web page, with the collection title passed as the
            // page title.
            if (!TextUtils.isEmpty(s) && getContext() != null) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", s);
                intent.putExtra("title", getResources().getString(R.string.collection_topic));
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
}
