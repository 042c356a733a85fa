/*
 * Shows one assignment's answer sheets in a pull-to-refresh list and lets a teacher open or act on
 * each one. onCreate reads the assignment id and hand-in state from the arguments before
 * onCreateView builds the list and fires the single request. The response fills the shared mItems,
 * which the MultiTypeAdapter displays. Tapping a row or its image button stores that row in
 * lastES. The row opens a review page, and the button's popup menu either grants one more attempt
 * or opens a correcting page, both using lastES. Each request reports back through its own
 * Observer field, which shows a toast or starts WebViewActivity.
 */
package com.renvira.learn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.ErrCode;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.ExaminationSituation;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.SharePreferencesUtil;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;
import com.renvira.learn.activity.WebViewActivity;
import com.renvira.learn.provider.HeHandInTrueProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 描述：他交了答卷 页面
 */
public class HeHandInTrueFragment extends BaseFrag implements XRecyclerView.LoadingListener, PopupMenu.OnMenuItemClickListener {

    private XRecyclerView mRecyclerView;
    private Items mItems = new Items();
    private MultiTypeAdapter mMultiTypeAdapter;

    /**
     * Stays 0 when there are no arguments, and becomes -1 when the arguments lack ASSIGNMENT_ID.
     */
    private int mAssignmentId;
    /**
     * Chooses which records the list keeps and whether clicks do anything. It is also handed to
     * the provider once, in initMultiTypeAdapter.
     */
    private boolean handInState = true;

    /**
     * The row last tapped, set on every click on an ExaminationSituation. The menu actions read
     * its id, so it must be set before any menu is shown.
     */
    private ExaminationSituation lastES = null;

    /**
     * Kept and reused so a new message replaces the text of the toast on screen instead of queuing
     * another one.
     */
    private Toast mToast;

    /**
     * Built with this fragment as the popup's menu listener, so popup choices come back to
     * onMenuItemClick.
     */
    private OnItemClickListener mItemClickListener = new MOnItemClickListener(this);

    public static final String ASSIGNMENT_ID = "assignment_id";
    public static final String HAND_IN_STATE = "hand_in_state";

    @Override
    public void OnNavigationClickListener(View v) {
        // Closes the hosting activity, if there is one, when the toolbar navigation is clicked.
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
        // Must run before onCreateView, because the provider and the request read mAssignmentId
        // and handInState.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAssignmentId = bundle.getInt(ASSIGNMENT_ID, -1);
            handInState = bundle.getBoolean(HAND_IN_STATE, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_list, container, false);

        mRecyclerView = rootView.findViewById(R.id.xRecyclerView);

        // initMultiTypeAdapter attaches mEmptyView only if it is non-null, so the empty view is
        // prepared first.
        initEmptyView(rootView);

        initMultiTypeAdapter();

        // The list is requested again each time the view is created.
        getHandInTrueList();

        return rootView;
    }

    private void getHandInTrueList() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // Asks for page 0 with up to 999 rows, so one request loads the whole list and no
            // paging follows.
            HttpMethods.getInstance().getExaminationSituation(mTeacherCoursesObserver, mAssignmentId, 0, 999, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    private void initMultiTypeAdapter() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLoadingListener(this);
        mMultiTypeAdapter = new MultiTypeAdapter();
        // The provider gets the click listener and the hand-in state captured at this moment.
        mMultiTypeAdapter.register(ExaminationSituation.class, new HeHandInTrueProvider(mItemClickListener, handInState));
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // The adapter holds this same mItems instance, so the observer's later clear and add calls
        // plus notifyDataSetChanged refresh the screen.
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
        if (mEmptyView != null) {
            mRecyclerView.setEmptyView(mEmptyView);
            if (mEmptyTv != null) {
                mEmptyTv.setText(R.string.empty_data);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Both actions work on lastES, which the click listener set just before showing this
        // popup. The method returns true even for an unmatched id.
        switch (item.getItemId()) {
            case R.id.add_count_menu:
                answerOneMore();
                break;
            case R.id.review_menu:
                getCorrectingUrl(lastES.getId());
                break;
        }

        return true;
    }

    private void answerOneMore() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // Grants one more attempt on the record in lastES. resultObserver reports the outcome.
            HttpMethods.getInstance().answerOneMore(resultObserver, lastES.getId(), HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    /**
     * LoadingListener
     */
    @Override
    public void onRefresh() {
        refreshHomeworkList();
        // Called right after the request starts, without waiting for its response, so the refresh
        // spinner stops before the new data arrives.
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
        // There is no paging, so load-more only ends its indicator.
        mRecyclerView.loadMoreComplete();
    }

    /**
     * 获取试卷 Item点击事件
     */
    class MOnItemClickListener implements OnItemClickListener {

        private PopupMenu.OnMenuItemClickListener onMenuItemClickListener;

        public MOnItemClickListener(PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
            this.onMenuItemClickListener = onMenuItemClickListener;
        }

        @Override
        public void OnItemClick(View view, int position) {

        }

        @Override
        public void OnItemClick(View view, Object data) {

        }


        @Override
        public void OnItemClick(View view, Object data, int position) {

            // Data of any other type is ignored.
            if (data instanceof ExaminationSituation) {
                ExaminationSituation ss = (ExaminationSituation) data;

                // Stored before the switch, so it changes even when handInState is false and
                // nothing else happens.
                lastES = ss;
                switch (view.getId()) {
                    case R.id.layout_home_work_item:
                        if (handInState) {
                            gotoView();
                        }
                        break;
                    case R.id.imageButton:
                        if (handInState) {
                            // The popup is anchored to the tapped image button.
                            PopupMenu popup = new PopupMenu(getContext(), view);
                            MenuInflater inflater = popup.getMenuInflater();
                            inflater.inflate(R.menu.he_handin, popup.getMenu());
                            popup.setOnMenuItemClickListener(onMenuItemClickListener);
                            popup.show();
                        }
                        break;
                }
            }
        }

        @Override
        public void onTimeSelect(Date date) {

        }
    }

    /**
     * 查看试卷
     */
    private void gotoView() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // The review URL needs both the assignment id and the selected record's id.
            HttpMethods.getInstance().getCheckExamUrl(mExamReviewUrlObserver, mAssignmentId, lastES.getId(), HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    /**
     * Toast
     */
    private void showToast(String text) {
        // Skips the toast while the fragment is leaving or has no context.
        if (isRemoving() || isDetached() || getContext() == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            // The toast is created once, then only its text is changed.
            if (mToast == null && getContext() != null) {
                mToast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
            }
            mToast.setText(text);
            mToast.show();
        }
    }

    /**
     * 获取改卷结果 网址 Observer
     */
    private Observer<String> mExamReviewUrlObserver = new Observer<String>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(String url) {
            // An empty URL opens nothing.
            if (!TextUtils.isEmpty(url) && getContext() != null) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "查看试卷");
                startActivity(intent);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null) {
                // showToast ignores a null or empty message, so an error without a message shows
                // nothing.
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 获取答卷情况 Observer
     */
    private BaseListResponse<ExaminationSituation> situationBaseListResponse;
    private Observer<BaseListResponse<ExaminationSituation>> mTeacherCoursesObserver = new Observer<BaseListResponse<ExaminationSituation>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseListResponse<ExaminationSituation> response) {
            if (response != null) {
                // Keeps the whole response in a field.
                situationBaseListResponse = response;
                List<ExaminationSituation> itemList = situationBaseListResponse.getRows();
                // A null or empty row list leaves the current items untouched. If a refresh
                // returns zero rows, the old rows stay on screen.
                if (itemList != null && itemList.size() > 0) {
                    mItems.clear();
                    // Example: rows with ids 5, 0 and -1 give [5] when handInState is true and [0,
                    // -1] when it is false.
                    for (ExaminationSituation ss : itemList) {

                        // handInState 为 true 时只保留 id>0 的记录，否则只保留 id<=0 的记录
                        if ((!handInState || ss.getId() > 0) && (handInState || ss.getId() <= 0))
                            mItems.add(ss);
                    }
                    // Runs only after the loop, so the adapter redraws once with the filtered
                    // list.
                    if (mMultiTypeAdapter != null)
                        mMultiTypeAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Every failure shows the same network message, whatever e contains.
            if (getContext() != null) {
                showToast(getContext().getString(R.string.error_net2));
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 再答一次 Observer
     */
    private Observer<BaseResponse<String>> resultObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<String> stringBaseResponse) {
            if (stringBaseResponse != null) {
                // Any code other than ErrCode.SUCCESS shows the server's message. Success shows a
                // fixed confirmation.
                if (!stringBaseResponse.getErrCode().equals(ErrCode.SUCCESS)) {
                    showToast(stringBaseResponse.getErrMsg());
                } else {
                    showToast("再答一次成功");
                }
            }
        }

        // A failed request gives no message.
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 获取web Token Url Observer
     */
    private Observer<BaseResponse<String>> mTokenUrlObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(BaseResponse<String> baseResponse) {
            if (baseResponse != null) {
                // On failure the server's error message is shown. On success the returned URL
                // opens in WebViewActivity.
                if (baseResponse.resultSuccess()) {
                    String url = baseResponse.getData();
                    if (!TextUtils.isEmpty(url) && getContext() != null) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", url);
                        // The page title comes from the correcting string resource.
                        intent.putExtra("title", getResources().getString(R.string.correcting));
                        startActivity(intent);
                    }
                } else {
                    showToast(baseResponse.getErrMsg());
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

    /**
     * 获取改卷网址
     */
    private void getCorrectingUrl(int id) {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // This request signs with SharePreferencesUtil.getLocalSignParams, while the other
            // requests here use HttpMethods.getNewSignParams.
            HttpMethods.getInstance().correcting(mTokenUrlObserver, id, SharePreferencesUtil.getLocalSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }
}
