/*
 * Searches courses by keyword and shows them in a paged, pull-to-refresh XRecyclerView. A keyword
 * change resets to page 0 and requests fresh results, while load-more asks for the page after the
 * last response's page. mTeacherCoursesObserver replaces the list for page 0 and appends for later
 * pages, and it saves each received page to Realm asynchronously. mNowPage, mKeyWord, mItems and
 * mCourseListResponse are shared between the listeners and the observer.
 */
package com.renvira.learn.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.databinding.ActivitySearchBinding;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.applibrary.provider.LatestCoursesTeacherViewProvider;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SearchActivity extends AppCompatActivity implements XRecyclerView.LoadingListener
{
    private ActivitySearchBinding mBinding;
    private Toast mToast;

    private BaseListResponse<LatestCourses> mCourseListResponse;
    private Realm mRealm;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private Items mItems = new Items();
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Zero-based page index sent with each request; refreshCourseList resets it to 0 and
     * onLoadMore advances it.
     */
    private int mNowPage = 0;
    private static final int PAGE_SIZE = 10; // 加载数目

    private String mKeyWord = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mRealm = Realm.getDefaultInstance();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        mBinding.emptyTv.setText(R.string.requesting_data);
        mBinding.xRecyclerView.setEmptyView(mBinding.emptyTv);
        initListener();
        initMultiTypeAdapter();
        // The first request runs with an empty keyword, before the user has typed anything.
        refreshCourseList();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clearing the disposables cancels in-flight searches, so their responses never reach the
        // destroyed views.
        mDisposables.clear();
        if (mRealm != null)
        {
            mRealm.close();
        }
    }

    private void initListener()
    {
        mBinding.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent)
            {
                // The keyboard is hidden only for the search action, but any editor action with
                // non-empty text triggers a search; returning false leaves default handling in
                // place.
                if (action == EditorInfo.IME_ACTION_SEARCH)
                {
                    hideKeyboard(mBinding.searchEt);
                }

                String nowPhone = mBinding.searchEt.getText().toString();
                if (!TextUtils.isEmpty(nowPhone))
                {
                    mKeyWord = nowPhone;
                    refreshCourseList();
                }
                return false;
            }
        });

        // On any key event the listener receives, it searches again whenever the text differs from
        // mKeyWord, including when the text has been cleared to empty.
        mBinding.searchEt.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                String nowPhone = mBinding.searchEt.getText().toString();
                if (!nowPhone.equals(mKeyWord))
                {
                    mKeyWord = nowPhone;
                    refreshCourseList();
                }
                return false;
            }
        });

        RxView.clicks(mBinding.cancelBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>()
                {
                    @Override
                    public void accept(Object o) throws Exception
                    {
                        finish();
                    }
                });
    }

    private OnItemClickListenerAdapter mItemClickListener = new OnItemClickListenerAdapter()
    {
        @Override
        public void OnItemClick(View view, Object item, int position)
        {
            // Only LatestCourses items are handled; the clicked view is passed as the shared
            // element for the "course_layout" transition.
            if (item instanceof LatestCourses)
            {
                LatestCourses courses = (LatestCourses) item;
                TheClassActivity.startToTheClassActivityByAnim(SearchActivity.this, courses.getId(), view, "course_layout");
            }
        }
    };


    private void hideKeyboard(EditText editText)
    {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void initMultiTypeAdapter()
    {
        mBinding.xRecyclerView.setPullRefreshEnabled(true);
        mBinding.xRecyclerView.setLoadingMoreEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.xRecyclerView.setLayoutManager(layoutManager);
        mBinding.xRecyclerView.setLoadingListener(this);
        mMultiTypeAdapter = new MultiTypeAdapter();
        mMultiTypeAdapter.register(LatestCourses.class, new LatestCoursesTeacherViewProvider(mItemClickListener));
        mBinding.xRecyclerView.setAdapter(mMultiTypeAdapter);

        // The adapter holds the same mItems instance, so the observer's later clear and addAll
        // calls plus notifyDataSetChanged update the list.
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh()
    {
        // refreshComplete runs right after the request is issued, so the refresh indicator stops
        // before the response arrives.
        refreshCourseList();
        mBinding.xRecyclerView.refreshComplete();
    }

    private void refreshCourseList()
    {
        if (NetworkUtils.isConnected(this))
        {
            // Resetting to page 0 makes the observer replace the current items instead of
            // appending to them.
            mNowPage = 0;
            getTeacherCourseList();
        }
        else
        {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    /**
     * Paging stops once the loaded item count reaches the server total. For example, with total 23
     * and 20 items it requests page nowpage+1, and with 23 items it shows the footer toast
     * instead. Nothing is requested before the first response.
     */
    @Override
    public void onLoadMore()
    {
        if (mCourseListResponse != null)
        {
            if (mItems.size() > 0 && mItems.size() >= mCourseListResponse.getTotal())
            {
                showToast(getResources().getString(R.string.already_footer_2));
            }
            else
            {
                // The next page is derived from the page the server reported, not from the local
                // mNowPage.
                mNowPage = mCourseListResponse.getNowpage();
                mNowPage += 1;
                getTeacherCourseList();
            }
        }
        mBinding.xRecyclerView.loadMoreComplete();
    }

    private Observer<BaseListResponse<LatestCourses>> mTeacherCoursesObserver = new Observer<BaseListResponse<LatestCourses>>()
    {
        @Override
        public void onSubscribe(Disposable d)
        {
            mDisposables.add(d);
        }

        @Override
        public void onNext(BaseListResponse<LatestCourses> courseListInfo)
        {
            // Rows on page 0 replace the list, and rows on later pages are appended. Empty rows
            // with total 0 clear the list and show no_data. Empty rows with a non-zero total leave
            // the list unchanged.
            if (courseListInfo != null)
            {
                mCourseListResponse = courseListInfo;
                List<LatestCourses> coursesList = courseListInfo.getRows();
                if (coursesList != null)
                {
                    if (coursesList.size() > 0)
                    {
                        if (mNowPage == 0)
                        {
                            mItems.clear();
                        }
                        mItems.addAll(coursesList);
                        saveCoursesToLocal(coursesList);
                        if (mMultiTypeAdapter != null)
                        {
                            mMultiTypeAdapter.notifyDataSetChanged();
                        }
                        // The empty-view text is restored so a later empty list does not keep
                        // showing no_data.
                        mBinding.emptyTv.setText(R.string.requesting_data);
                    }
                    else if (courseListInfo.getTotal() == 0)
                    {
                        mBinding.emptyTv.setText(R.string.no_data);
                        mItems.clear();
                        if (mMultiTypeAdapter != null)
                        {
                            mMultiTypeAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e)
        {
            if (e != null)
            {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete()
        {

        }
    };

    private void showToast(String message)
    {
        if (mToast == null)
        {
            mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        }
        mToast.setText(message);
        mToast.show();
    }

    /**
     * 按关键字搜索课程
     */
    public void getTeacherCourseList()
    {
        if (NetworkUtils.isConnected(this))
        {
            HttpMethods.getInstance().getSearchCourses(
                    mTeacherCoursesObserver,
                    mNowPage, PAGE_SIZE,
                    mKeyWord,
                    HttpMethods.getNewSignParams(this));
        }
    }

    /**
     * executeTransactionAsync runs the upsert off the UI thread, so saving a page does not block
     * scrolling; objects with an existing primary key are overwritten.
     */
    private void saveCoursesToLocal(final List<LatestCourses> coursesList)
    {
        if (coursesList != null && coursesList.size() > 0)
        {
            mRealm.executeTransactionAsync(new Realm.Transaction()
            {
                @Override
                public void execute(Realm realm)
                {
                    realm.copyToRealmOrUpdate(coursesList);
                }
            });
        }
    }

}
