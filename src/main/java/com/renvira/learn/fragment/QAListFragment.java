/*
 * Shows a paged, pull-to-refresh list of questions. It loads the user's own questions when no
 * course id was passed and a course's questions otherwise, and can narrow them to unanswered rows.
 * onCreateView builds the list and asks for page 0. onRefresh goes back to page 0, and onLoadMore
 * asks for the server-reported page plus one. Both feed the same qAListObserver, which keeps the
 * last response in qAList, clears the shared mItems on a page-0 reply, appends rows and redraws
 * the adapter. Request subscriptions are collected in mDisposables, which is cleared when a
 * refresh starts or the view is destroyed.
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
import com.renvira.learn.activity.SwitchFragmentActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class QAListFragment extends BaseFrag implements XRecyclerView.LoadingListener {

    /**
     * Argument keys read in onCreate; callers put the course id, the toolbar title and the
     * unanswered-only flag under them.
     */
    public static final String COURSE_ID = "course_id";
    public static final String COURSE_NAME = "course_name";
    public static final String MUST_ANSWERED = "must_answered";

    /**
     * -1 when COURSE_ID is missing from the arguments, which makes getQAList load the user's own
     * list; with no arguments at all it stays 0 and a course list is requested.
     */
    private int mCourseId;
    private String mCourseName;
    private boolean mustAnswered;

    private XRecyclerView mRecyclerView;
    private MultiTypeAdapter mMultiTypeAdapter;
    private Toast mToast;

    private static final int PAGE_SIZE = 10;
    /**
     * Page index sent with the next request; 0 also tells onNext to replace the list instead of
     * appending to it.
     */
    private int page = 0;
    /**
     * Rows actually kept in mItems; it is smaller than receivedCount when mustAnswered drops
     * replied rows, e.g. 10 received with 3 unanswered gives 3 here.
     */
    private int itemsCount = 0;

    /**
     * Counts the rows received from the server, kept or not. Paging compares this with the total.
     */
    private int receivedCount = 0;

    /**
     * Holds every request subscription so that refresh and onDestroyView can cancel pending
     * replies.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Last server response; it stays null until the first reply arrives, and until then onLoadMore
     * does nothing but end the footer.
     */
    private BaseListResponse<AnswerQuestions> qAList;

    /**
     * The same instance is handed to the adapter in initMultiTypeAdapter, so changes made in
     * onNext appear after notifyDataSetChanged.
     */
    private Items mItems = new Items();

    /**
     * The toolbar back arrow closes the host activity rather than popping the fragment.
     */
    @Override
    public void OnNavigationClickListener(View view) {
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
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCourseId = arguments.getInt(COURSE_ID, -1);
            mCourseName = arguments.getString(COURSE_NAME, "");
            mustAnswered = arguments.getBoolean(MUST_ANSWERED, false);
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
        // Needs mRecyclerView from the line above; the adapter is bound to mItems before the first
        // request, so the first reply lands in the list that is shown.
        initMultiTypeAdapter();
        getQAList();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposing pending requests here stops their observer from being called after the view is
        // gone.
        mDisposables.clear();
        super.onDestroyView();
    }

    private void getQAList() {
        // When there is no context or no network, no request is sent and only the error toast
        // appears.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // no course id: load the user's own questions
            if (mCourseId == -1) {
                HttpMethods.getInstance().getMyQAList(
                        qAListObserver,
                        page,
                        PAGE_SIZE,
                        HttpMethods.getNewSignParams(getContext())
                );
            } else {
                HttpMethods.getInstance().getTeacherClassAnswerQuestions(
                        qAListObserver,
                        mCourseId,
                        page,
                        PAGE_SIZE,
                        HttpMethods.getNewSignParams(getContext())
                );
            }
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    /**
     * Opens the detail screen by question id; a click on an item of any other type is ignored.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View v, Object item, int position) {
            if (item instanceof AnswerQuestions) {
                AnswerQuestions answerQuestions = (AnswerQuestions) item;
                SwitchFragmentActivity.createQADetail(getContext(), answerQuestions.getId());
            }
        }
    };

    private void initMultiTypeAdapter() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-to-refresh and load-more both call back into this fragment through this listener.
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
            // Cancels any request still in flight before restarting at page 0, so a late reply for
            // an older page cannot append after the reset.
            mDisposables.clear();
            page = 0;
            getQAList();
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
        // The refresh indicator ends at once; the request keeps running and its reply updates the
        // list later.
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        if (qAList != null) {
            // Paging stops once the received rows reach the server total, e.g. 20 received of 20
            // shows the end-of-list toast. With nothing received yet, it always asks for another page.
            if (receivedCount > 0 && receivedCount >= qAList.getTotal()) {
                showToast(getResources().getString(R.string.already_footer_2));
            } else {
                // Starts from the page the server reported, not the local counter, e.g. nowpage 2
                // in the last reply asks for page 3.
                page = qAList.getNowpage();
                page += 1;
                getQAList();
            }
        }
        // The footer spinner ends immediately, whether or not a request was sent.
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Reuses one Toast so that quick messages replace its text rather than queue up; nothing is
     * shown while the fragment is being removed, is detached, has no context, or the text is
     * empty.
     */
    private void showToast(String s) {
        if (!isRemoving() && !isDetached() && getContext() != null && !TextUtils.isEmpty(s)) {
            if (mToast == null && getContext() != null) {
                mToast = Toast.makeText(getContext(), s, Toast.LENGTH_SHORT);
            }
            mToast.setText(s);
            mToast.show();
        }
    }

    private Observer<BaseListResponse<AnswerQuestions>> qAListObserver = new Observer<BaseListResponse<AnswerQuestions>>() {

        @Override
        public void onSubscribe(Disposable d) {
            mDisposables.add(d);
        }

        @Override
        public void onNext(BaseListResponse<AnswerQuestions> answerQuestions) {
            if (answerQuestions != null) {
                // The response is stored even when it has no rows, so the total and page number
                // used by onLoadMore come from the latest reply.
                qAList = answerQuestions;
                List<AnswerQuestions> rows = answerQuestions.getRows();
                if (rows != null && rows.size() > 0) {
                    // On a first-page reply, e.g. after a refresh, the old rows and both counters
                    // are reset before the new rows are added; with 10 rows, receivedCount then
                    // reads 10.
                    if (page == 0) {
                        mItems.clear();
                        itemsCount = 0;
                        receivedCount = 0;
                    }
                    receivedCount += rows.size();
                    // only keep questions still waiting for a reply ("must_answered", 待解答)
                    if (mustAnswered) {
                        for (AnswerQuestions answer : rows) {
                            // A row counts as unanswered only when getIsReplyed() is exactly 0.
                            if (answer.getIsReplyed() == 0) {
                                mItems.add(answer);
                                itemsCount++;
                            }
                        }
                    } else {
                        mItems.addAll(rows);
                        itemsCount += rows.size();
                    }
                }
                // The adapter is redrawn even when the reply had no rows.
                if (mMultiTypeAdapter != null) {
                    mMultiTypeAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // page keeps the value that was requested, but the next onLoadMore recomputes it from
            // qAList, so a failed page is asked for again.
            showToast(getResources().getString(R.string.error_net2));
        }

        @Override
        public void onComplete() {

        }
    };

}
