/*
 * Lets the user search homework by keyword and shows the matches in a paged list grouped under
 * year-month headers. Typing in the search field calls refreshHomeworkList, which resets to page 1
 * and hands off to getTeacherChapter; that method either clears the list locally or sends a paged
 * request whose result arrives in mTeacherCoursesObserver. The observer rebuilds or extends the
 * shared mItems list and notifies the adapter. Pull-to-refresh restarts at page 1, while load-more
 * asks for the page after the one in the last stored response. Clicking a homework row opens its
 * statistics screen.
 */
package com.renvira.learn.activity;

import android.app.Activity;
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
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.bean.YearMonthBean;
import com.renvira.applibrary.databinding.ActivitySearchHomeworkBinding;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.HomeworkTeacher;
import com.renvira.applibrary.provider.YearMonthBeanProvider;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;
import com.renvira.learn.provider.HomeworkTeacherViewProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 作业搜索
 */
public class SearchHomeworkActivity extends AppCompatActivity implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Number of rows asked for in each search request.
     */
    private static final int PAGE_SIZE = 10;

    private Realm mRealm;

    private ActivitySearchHomeworkBinding mBinding;
    private Toast mToast;

    private RecyclerView mRecyclerView;
    private MultiTypeAdapter mMultiTypeAdapter;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Starts as null, so the first key event always counts as a change, because a string never
     * equals null.
     */
    private String mKeyWord = null;
    /**
     * Page sent with the next request: set to 1 by refreshHomeworkList and to the last response's
     * page plus one by onLoadMore.
     */
    private int mNowPage = 1;
    private HomeworkTeacher lastHt = null;
    /**
     * Year-month of the last row appended, kept across pages so that a page continuing the same
     * month adds no second header.
     */
    private String lastYearMonth = "";

    private Items mItems = new Items();
    /**
     * Passed unchanged as a request parameter; this class never assigns it.
     */
    private String heType = null;//作业类型
    /**
     * -1 disables the status filter in the observer, 0 keeps unpublished rows, 1 active rows and 2
     * ended rows; it stays -1 in this class.
     */
    private int homeworkType = -1;//tab类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Held for the activity's whole lifetime and closed in onDestroy.
        mRealm = Realm.getDefaultInstance();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_homework);

        mRecyclerView = mBinding.xRecyclerView;
        mRefreshLayout = mBinding.refreshLayout;

        // Must run after the two views above are assigned, because it configures both of them.
        initMultiTypeAdapter();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            mRealm.close();
        }
    }

    private void initListener() {
        //搜索回车键，搜索
        mBinding.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, final int actionId, KeyEvent keyEvent) {
                // Only the search action hides the keyboard, but any editor action with non-empty
                // text still runs the search below.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(mBinding.searchEt);
                }

                String etValue = mBinding.searchEt.getText().toString();
                // Empty text starts no search here; clearing the field is handled by the key
                // listener, whose path empties the list.
                if (!TextUtils.isEmpty(etValue)) {
                    mKeyWord = etValue;
                    refreshHomeworkList();
                }

                // Returning false leaves the event to the default handling.
                return false;
            }
        });

        //回删内容时，重新查询
        mBinding.searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                String etValue = mBinding.searchEt.getText().toString();
                // onKey fires for both key down and key up, so this comparison limits requests to
                // real text changes. For example, deleting the last character sets mKeyWord to "",
                // and getTeacherChapter then clears the list without a request.
                if (!etValue.equals(mKeyWord)) {
                    mKeyWord = etValue;
                    refreshHomeworkList();
                }

                return false;
            }
        });

        //返回键
        RxView.clicks(mBinding.cancelBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    /**
     * 初始化MultiTypeAdapter，用于数据不确定展示
     */
    private void initMultiTypeAdapter() {
        // Pull and load-more gestures call this activity's onRefresh and onLoadMore.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setNestedScrollingEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mMultiTypeAdapter = new MultiTypeAdapter();
        // Rows and year-month headers are two view types that share one click listener.
        mMultiTypeAdapter.register(HomeworkTeacher.class, new HomeworkTeacherViewProvider(mItemClickListener, true));
        mMultiTypeAdapter.register(YearMonthBean.class, new YearMonthBeanProvider(mItemClickListener));

        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // The observer later changes this same list in place and then notifies, so mItems must
        // keep pointing to the list given here.
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * 隐藏键盘；
     *
     * @param editText 输入文本框
     */
    private void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 展示提示
     *
     * @param content 提示内容
     */
    private void showToast(String content) {
        // A single Toast is reused, so a new message replaces the one showing instead of queuing
        // behind it.
        if (mToast == null) {
            mToast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
        }
        mToast.setText(content);
        mToast.show();
    }

    /**
     * 刷新列表，用于重新请求网络数据；
     */
    private void refreshHomeworkList() {
        if (NetworkUtils.isConnected(SearchHomeworkActivity.this)) {
            mNowPage = 1;
            getTeacherChapter();
        } else {
            showToast(getResources().getString(R.string.error_net2));
            // Stops any running spinner so that an offline refresh or load-more does not hang.
            finishRefreshLayout();
        }
    }

    /**
     * 网络获取数据
     */
    private void getTeacherChapter() {
        if (NetworkUtils.isConnected(SearchHomeworkActivity.this)) {

            // TextUtils.isEmpty already covers both null and zero length; an empty keyword empties
            // the list locally.
            if (TextUtils.isEmpty(mKeyWord) || mKeyWord.length() == 0) {
                mItems.clear();
                mMultiTypeAdapter.notifyDataSetChanged();
                finishRefreshLayout();
            } else {
                // Results, or the error, arrive in mTeacherCoursesObserver; mNowPage picks which
                // page is returned.
                HttpMethods.getInstance().searchHomework(mTeacherCoursesObserver, mNowPage, PAGE_SIZE, mKeyWord, heType, HttpMethods.getNewSignParams(SearchHomeworkActivity.this));
            }
        } else {
            showToast(getResources().getString(R.string.error_net2));
            finishRefreshLayout();
        }
    }

    /**
     * 查询作业监听器
     */
    private Observer<BaseListResponse<HomeworkTeacher>> mTeacherCoursesObserver = new Observer<BaseListResponse<HomeworkTeacher>>() {
        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(BaseListResponse<HomeworkTeacher> teacherHomeworkResponse) {
            // The spinner stops before the content is checked, so it also stops when the response
            // has no rows.
            finishRefreshLayout();

            if (teacherHomeworkResponse != null) {
                // Kept so that onLoadMore can work out the next page from the server's reported
                // page.
                mTeacherHomeworkResponse = teacherHomeworkResponse;
                List<HomeworkTeacher> content = teacherHomeworkResponse.getRows();
                if (null != content && content.size() > 0) {
                    // Page 1 replaces the old results, and later pages append to them.
                    if (mNowPage == 1) {
                        lastYearMonth = "";
                        mItems.clear();
                    }

                    for (HomeworkTeacher tmpHt : content) {
                        // A row is kept only if its status matches homeworkType; with -1, every
                        // row passes.
                        if (homeworkType == -1 || (homeworkType == 0 && tmpHt.isUnpublished()) || (homeworkType == 1 && tmpHt.isActive()) || (homeworkType == 2 && tmpHt.isEnd())) {      // 按tab类型过滤作业状态
                            // 与上一个时间段的数据不一致, 则显示年月
                            if (!tmpHt.getYearMonth().equals(lastYearMonth)) {
                                lastYearMonth = tmpHt.getYearMonth();
                                YearMonthBean tmpYearMonth = new YearMonthBean();
                                tmpYearMonth.setYearMonth(lastYearMonth);
                                mItems.add(tmpYearMonth);
                            }
                            mItems.add(tmpHt);
                        }
                    }

                    if (mMultiTypeAdapter != null) {
                        mMultiTypeAdapter.notifyDataSetChanged();
                    }
                } else if (mNowPage == 1) {
                    lastYearMonth = "";
                    mItems.clear();
                    if (mMultiTypeAdapter != null) {
                        mMultiTypeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // Errors only stop the spinner; the list and the stored response keep their previous
            // values.
            finishRefreshLayout();
        }

        @Override
        public void onComplete() {
        }
    };

    private BaseListResponse<HomeworkTeacher> mTeacherHomeworkResponse;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        /**
         * 设置下页数据
         */
        if(null!=mTeacherHomeworkResponse){
            // Next page equals the server's nowpage plus one: a last response at page 2 leads to a
            // request for page 3. This does not use mNowPage, which a refresh may have reset.
            mNowPage = mTeacherHomeworkResponse.getNowpage();
            mNowPage ++;
            /**
             * 加载数据
             */
            getTeacherChapter();
        } else {
            // Before any response has arrived, there is no page to continue from, so load-more
            // only stops its spinner.
            finishRefreshLayout();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        /**
         * 重新初始化数据，加载更多,滑动在添加数据
         */
        refreshHomeworkList();
    }

    /**
     * Both states are checked because this is called after both refresh and load-more requests.
     */
    private void finishRefreshLayout() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Created in a field initializer with this activity, and shared by both item view providers.
     */
    private OnItemClickListener mItemClickListener = new MOnItemClickListener(SearchHomeworkActivity.this);

    class MOnItemClickListener implements OnItemClickListener {

        private SearchHomeworkActivity searchHomeworkActivity;

        public MOnItemClickListener(SearchHomeworkActivity activity) {
            this.searchHomeworkActivity = activity;
        }

        @Override
        public void OnItemClick(View v, int position) {

        }

        @Override
        public void OnItemClick(View v, Object item) {

        }

        /**
         * Only this overload acts. A click on the row layout of a homework item opens the
         * statistics screen with that homework's id, name, status, course and chapter.
         */
        @Override
        public void OnItemClick(View v, Object item, int position) {
            if (item instanceof HomeworkTeacher) {
                HomeworkTeacher bean = (HomeworkTeacher) item;
                if (null != v) {
                    switch (v.getId()) {
                        case R.id.layout_home_work_item:
                            // 进行作业统计
                            SwitchFragmentActivity.createStatisticalAnalysis(searchHomeworkActivity, bean.getId(), bean.getName(), bean.getStatus(), bean.getCourseId(), bean.getChapterId());
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        @Override
        public void onTimeSelect(Date d) {

        }

    }

}
