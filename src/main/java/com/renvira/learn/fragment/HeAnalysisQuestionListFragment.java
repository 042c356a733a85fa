/*
 * Shows the class-wide analysis of one assignment as a list of questions. The list is fetched when
 * the view is created and again on each pull-to-refresh. The analysis observer sorts the returned
 * questions by type, then by false percentage from high to low, and rebuilds the shared items list
 * that the multi-type adapter renders. It puts a type header row before each run of one type,
 * unless a single type was passed in the arguments. Tapping a question asks the server for a
 * question URL, and a second observer opens that URL in a web view; onDestroy disposes that
 * request's subscription.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.bean.QuestionTypeBean;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.ByAnalysis;
import com.renvira.applibrary.http.bean.ByQuestion;
import com.renvira.applibrary.provider.HeAnalysisItemTypeProvider;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.SharePreferencesUtil;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.WebViewActivity;
import com.renvira.learn.provider.HeAnalysisItemProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * @描述: 老师全班集体作业分析
 */

public class HeAnalysisQuestionListFragment extends BaseFrag implements XRecyclerView.LoadingListener {

    private XRecyclerView recyclerView;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Backing list for the adapter; the analysis observer clears and refills it in place, so the
     * adapter set in onCreateView sees the new rows after notifyDataSetChanged.
     */
    private Items items = new Items();
    private Toast mToast;
    private Disposable mTokenUrlDisposable;
    /**
     * Read from the arguments in onCreate; it is -1 if the key is absent and stays 0 if there are
     * no arguments at all.
     */
    private int mAssignmentId;
    public static final String QUESTION_TYPE = "question_type";//问题类型
    public static final String ASSIGNMENT_ID = "assignment_id";
    /**
     * Stays empty unless the arguments carry a type; then onNext shows only questions of that type
     * and uses the type for the toolbar title.
     */
    private String mQuestionType = "";//不为空时只查询某一个问题类型

    /**
     * Shared by both row providers; a tap on a question row requests that question's URL by its id
     * and type.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View view, Object object, int position) {
            if (object instanceof QuestionTypeBean) {
                QuestionTypeBean typeBean = (QuestionTypeBean) object;
            } else if (object instanceof ByQuestion) {
                ByQuestion byQuestion = (ByQuestion) object;
                seeQuestionUrl(byQuestion.getQuestionId(), byQuestion.getQuestionType());
            }
        }
    };

    private Observer<String> mTokenUrlObserver = new Observer<String>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Kept so onDestroy can cancel a URL request that is still running; each new request
            // replaces the stored handle.
            mTokenUrlDisposable = d;
        }

        @Override
        public void onNext(String url) {
            // An empty or null URL opens nothing.
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", getResources().getString(R.string.see_question));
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

    /**
     * Orders by question type string ascending, then by false percentage from high to low. For
     * example, types B, A, A with 0.2, 0.3, 0.7 come out as A 0.7, A 0.3, B 0.2. Keeping equal
     * types next to each other lets onNext add exactly one header per type.
     */
    private Comparator<ByQuestion> byQuestionComparator = new Comparator<ByQuestion>() {
        @Override//sort by question type, then by false percentage descending
        public int compare(ByQuestion byQuestion, ByQuestion t1) {
            if (byQuestion.getQuestionType().compareTo(t1.getQuestionType()) == 0) {
                return Float.compare(t1.getFlasePercentValue(), byQuestion.getFlasePercentValue());
            }
            return byQuestion.getQuestionType().compareTo(t1.getQuestionType());
        }
    };

    /**
     * 查看问题详情请求结果监听
     */
    private Observer<ByAnalysis> analysisObserver = new Observer<ByAnalysis>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ByAnalysis value) {
            if (value != null) {
                List<ByQuestion> questionList = value.getByQuestions();
                // A null or empty list leaves the rows already on screen untouched.
                if (questionList != null && questionList.size() > 0) {
                    items.clear();
                    Collections.sort(questionList, byQuestionComparator);
                    // Single-type mode adds no header rows, only the matching questions.
                    if (!mQuestionType.isEmpty()) {
                        QuestionTypeBean bean = new QuestionTypeBean();
                        bean.setType(mQuestionType);
                        // The bean is built only to turn the type code into its display string for
                        // the title.
                        setTitle(bean.getTypeString());
                        for (ByQuestion question : questionList) {
                            if (question.getQuestionType().equals(mQuestionType)) {
                                items.add(question);
                            }
                        }
                    } else {
                        // Starts empty so the first question always adds a header; after that, a
                        // header is added each time the type changes in the sorted order.
                        String type = "";
                        for (ByQuestion question : questionList) {
                            if (!question.getQuestionType().equals(type)) {
                                type = question.getQuestionType();
                                QuestionTypeBean bean = new QuestionTypeBean();
                                bean.setType(type);
                                items.add(bean);
                            }
                            items.add(question);
                        }
                    }
                    multiTypeAdapter.notifyDataSetChanged();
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
    public void onDestroy() {
        // Stops a pending question-URL request so its observer does not start an activity after
        // the fragment is destroyed.
        if (mTokenUrlDisposable != null) {
            mTokenUrlDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAssignmentId = bundle.getInt(ASSIGNMENT_ID, -1);
            mQuestionType = bundle.getString(QUESTION_TYPE, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_toolb, container, false);
        initToolbar(view, true);
        initEmptyView(view);
        recyclerView = view.findViewById(R.id.xRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        // Pull-to-refresh calls onRefresh; load-more is switched off below.
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.register(ByQuestion.class, new HeAnalysisItemProvider(mItemClickListener));
        multiTypeAdapter.register(QuestionTypeBean.class, new HeAnalysisItemTypeProvider(mItemClickListener));
        multiTypeAdapter.setItems(items);
        recyclerView.setAdapter(multiTypeAdapter);
        // initEmptyView above must run first, since it sets mEmptyView.
        if (mEmptyView != null) {
            recyclerView.setEmptyView(mEmptyView);
        }
        // First load; the list fills later, when analysisObserver receives the response.
        getQuestionDetail();
        return view;
    }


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

    /**
     * 查看试题
     */
    private void seeQuestionUrl(int questionId, String questionType) {
        // When offline or without a context, the tap does nothing and no message is shown.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().seeQuestion(mTokenUrlObserver, questionId, questionType,
                    SharePreferencesUtil.getLocalSignParams(getContext()));
        }
    }

    private void showToast(String msg) {
        // One Toast is created on first use and then reused, so a new message replaces the text of
        // the one already showing instead of queueing another.
        if (!isRemoving() && !isDetached() && getContext() != null && !TextUtils.isEmpty(msg)) {
            if (mToast == null && getContext() != null) {
                mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            }
            mToast.setText(msg);
            mToast.show();
        }
    }

    private void getQuestionDetail() {

        // With no context nothing happens; when offline, only the network error toast is shown.
        if (getContext() != null) {
            if (NetworkUtils.isConnected(getContext())) {
                HttpMethods.getInstance().getAnalysisData(analysisObserver, mAssignmentId,
                        HttpMethods.getNewSignParams(getContext()));
            } else {
                showToast(getResources().getString(R.string.error_net2));
            }
        }
    }

    @Override
    public void onRefresh() {
        getQuestionDetail();
        // Ends the pull indicator at once; the list updates later, when the response reaches
        // analysisObserver.
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Load-more is disabled in onCreateView; this only resets the footer state if it is ever
        // triggered.
        recyclerView.loadMoreComplete();
    }
}
