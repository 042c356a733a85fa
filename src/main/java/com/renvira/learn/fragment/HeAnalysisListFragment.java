/*
 * Shows the score analysis of one assignment as a pull-to-refresh list with a pie chart in its
 * header. After the view is built, two timers issue two requests. getAnalysisData returns
 * per-question results: these are sorted, grouped into a type header plus at most five question
 * rows, and averaged into a wrong rate per type in falseRate. getStudentExamSituation returns
 * per-type question counts, stored in questionTypeList. setPieData merges both sources: slice size
 * comes from the counts and the label from falseRate. Because it runs again when either reply
 * arrives, the chart reflects whatever has arrived so far. A header tap opens that type's question
 * list; a question tap fetches a URL and opens it in WebViewActivity.
 */
package com.renvira.learn.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.bean.QuestionTypeBean;
import com.renvira.applibrary.bean.QuestionTypeEnum;
import com.renvira.applibrary.databinding.FragmentHeAnalysisListBinding;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.ByAnalysis;
import com.renvira.applibrary.http.bean.ByQuestion;
import com.renvira.applibrary.http.bean.QuestionType;
import com.renvira.applibrary.http.bean.StudentExaminationSituation;
import com.renvira.applibrary.provider.HeAnalysisItemTypeProvider;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.SharePreferencesUtil;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.activity.WebViewActivity;
import com.renvira.learn.provider.HeAnalysisItemProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 作业测验统计 - 作业成绩详情
 */
public class HeAnalysisListFragment extends BaseFrag implements XRecyclerView.LoadingListener {

    /**
     * setPieData appends these five colors and then COLORFUL_COLORS into one ten-color list. The
     * chart library cycles through that list when there are more slices.
     */
    public static final int[] FIVE_POINT_COLORS = new int[]{
            Color.rgb(241, 90, 36),
            Color.rgb(57, 181, 74),
            Color.rgb(41, 171, 226),
            Color.rgb(51, 51, 51),
            Color.rgb(193, 39, 45)
    };

    public static final int[] COLORFUL_COLORS = new int[]{
            Color.rgb(193, 37, 82),
            Color.rgb(255, 102, 0),
            Color.rgb(245, 199, 0),
            Color.rgb(106, 150, 31),
            Color.rgb(179, 100, 53)
    };

    public static final String ASSIGNMENT_ID = "assignment_id";
    /**
     * Questions beyond this limit are hidden from the list but still count toward the type's
     * average wrong rate.
     */
    private final static int MAX_QTYPE_COUNT = 5; // 每种题型在列表中最多显示的题目数
    private FragmentHeAnalysisListBinding mBinding;
    private XRecyclerView recyclerView;
    private int mAssignmentId;
    private Toast mToast;
    private PieChart mPieChart;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * This single instance is bound to the adapter in onCreateView. analysisObserver clears and
     * refills it in place, so it must not be reassigned.
     */
    private Items items = new Items();
    /**
     * Null until the exam-situation reply arrives. While null, setPieData draws a one-slice
     * placeholder.
     */
    private List<QuestionType> questionTypeList = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays -1 when the argument is missing, and is sent to the server as is.
            mAssignmentId = bundle.getInt(ASSIGNMENT_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_he_analysis_list, container, false);
        View rootView = mBinding.getRoot();
        initToolbar(rootView, false);
        initEmptyView(rootView);
        mToolbar.setSubtitleTextColor(getResources().getColor(R.color.md_white));
        mToolbar.setVisibility(View.GONE);

        recyclerView = mBinding.xRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(true);
        // Only pull-to-refresh is active. onLoadMore merely ends the loading state.
        recyclerView.setLoadingMoreEnabled(false);

        // 饼图所在的列表头部
        View header = inflater.inflate(R.layout.fragment_he_analysis_list_header, container, false);
        if (header != null) {
            recyclerView.addHeaderView(header);
        }

        multiTypeAdapter = new MultiTypeAdapter();
        // The list holds two row types: QuestionTypeBean group headers and ByQuestion rows. Both
        // report clicks to the same listener.
        multiTypeAdapter.register(ByQuestion.class, new HeAnalysisItemProvider(mItemClickListener));
        multiTypeAdapter.register(QuestionTypeBean.class, new HeAnalysisItemTypeProvider(mItemClickListener));
        // 绑定 items 到 adapter 上
        multiTypeAdapter.setItems(items);
        recyclerView.setAdapter(multiTypeAdapter);

        if (mEmptyView != null) {
            recyclerView.setEmptyView(mEmptyView);
        }

        mPieChart = header.findViewById(R.id.pie_chart);
        // At this point questionTypeList is still null, so if the fragment is added the chart
        // starts with the placeholder slice.
        initPieChart();
        // 延时请求题目详情和题型统计
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getQuestionDetail();
                    }
                });
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getHomeworkTitle();
                    }
                });
        return rootView;
    }

    @Override
    public void OnNavigationClickListener(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View itemView, Object item, int id) {
            // A header tap opens the question list filtered by that type. A question tap first
            // asks the server for a viewing URL.
            if (item instanceof QuestionTypeBean) {
                QuestionTypeBean questionType = (QuestionTypeBean) item;
                SwitchFragmentActivity.createHeAnalysisQuestionList(getContext(), mAssignmentId, questionType.getType());
            } else if (item instanceof ByQuestion) {
                ByQuestion question = (ByQuestion) item;
                seeQuestionUrl(question.getQuestionId(), question.getQuestionType());
            }
        }
    };


    /**
     * 查看题目, 获得查看题目的链接
     *
     * @param questionId   题目id
     * @param questionType 题目类型
     */
    private void seeQuestionUrl(int questionId, String questionType) {
        // When there is no context or no network, this silently does nothing, with no toast.
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().seeQuestion(mTokenUrlObserver, questionId, questionType, SharePreferencesUtil.getLocalSignParams(getContext()));
        }
    }

    private Observer<String> mTokenUrlObserver = new Observer<String>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(String url) {
            // An empty URL, or a fragment that has lost its context, means no page is opened.
            if (!TextUtils.isEmpty(url) && getContext() != null) {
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

    private void showToast(String message) {
        // One Toast object is created lazily and reused. A new message replaces the text on screen
        // instead of queuing another toast. Empty messages and detached or removing fragments show
        // nothing.
        if (!isRemoving() && !isDetached() && getContext() != null && !TextUtils.isEmpty(message)) {
            if (mToast == null && getContext() != null) {
                mToast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            }
            mToast.setText(message);
            mToast.show();
        }
    }


    private void initPieChart() {
        mPieChart.setDrawCenterText(false);// 设置饼图内是否有文字.
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setRotationEnabled(true);// 是否允许手动旋转图表
        mPieChart.setHighlightPerTapEnabled(false);
        mPieChart.setExtraOffsets(80, 0, 0, 0);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);// 设置图表旋转时的摩擦系数, 取值0~1
        mPieChart.setHoleRadius(30f);
        mPieChart.setTransparentCircleRadius(40f);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setDrawHoleEnabled(true);// 是否绘制饼状图中间的圆
        mPieChart.setHoleColor(Color.WHITE);// 饼状图中间的圆的绘制颜色
        mPieChart.setDrawCenterText(false);// 设置饼状图中间的显示文字
        // 设置条目入点的text的颜色 与 text的大小
        mPieChart.setDrawEntryLabels(true);
        mPieChart.setEntryLabelColor(Color.WHITE);
        mPieChart.setEntryLabelTextSize(11f);
        // 设置图表描述文字
        Description description = mPieChart.getDescription();
        description.setText(getString(R.string.topic_types));
        description.setTextAlign(Paint.Align.LEFT);
        description.setTextSize(15);
        // The description text and style are set but the description is disabled, so it is not
        // drawn.
        description.setEnabled(false);

        // setPieData repeats this check along with the detached and removing checks.
        if (isAdded()) {
            setPieData();
        }
        mPieChart.animateY(1000);// 设置动画
        Legend legend = mPieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setDrawInside(false);
        legend.setYOffset(0f);
        legend.setTextSize(12f);
        legend.setTextColor(Color.BLACK);
    }

    /**
     * Rebuilds the pie from questionTypeList (one slice per type, sized by question count) and
     * falseRate (the label). It does nothing unless the fragment is attached and not being
     * removed.
     */
    private void setPieData() {
        if (getContext() != null && !isDetached() && !isRemoving() && isAdded()) {
            List<PieEntry> paList = new ArrayList<PieEntry>();
            String formatSituation = getResources().getString(R.string.format_study_situation_types);
            if (questionTypeList == null) { // 显示无任何题目
                // The placeholder is one slice of value 1, labeled through the format resource
                // with the first enum value and a count of 0.
                QuestionTypeEnum questionTypeEnum1 = QuestionTypeEnum.values()[0];
                PieEntry pieEntry = new PieEntry(1, String.format(formatSituation, questionTypeEnum1.getValue(), 0));
                paList.add(pieEntry);
            } else {
                for (QuestionType questionType : questionTypeList) {
                    String questionTypeStr = QuestionTypeEnum.getValueByType(questionType.getQuestionType());
                    int questionNum = questionType.getQuestionNum();

                    // A type missing from falseRate, for example because the analysis reply has
                    // not come yet, shows 0. A stored 37.5 becomes the label suffix "37.50%".
                    float falseRateValue = falseRate.get(questionType.getQuestionType()) == null ? 0f : falseRate.get(questionType.getQuestionType());
                    // The slice size is the question count, so 4 questions of one type and 6 of
                    // another give 40% and 60% slices. Values are not drawn, so only these entry
                    // labels appear.
                    PieEntry pieEntry = new PieEntry(questionNum, questionTypeStr + "：" + String.format("%.2f", falseRateValue) + "%");
                    paList.add(pieEntry);
                }
            }

            PieDataSet pd = new PieDataSet(paList, "");
            pd.setDrawIcons(false);
            pd.setSliceSpace(0f); // 饼状图相互间隔的距离(像素为单位)
            pd.setIconsOffset(new MPPointF(0, 40));
            pd.setSelectionShift(5f); // 被选中时 突出的长度
            pd.setDrawValues(false); // 不绘制数值

            final List<Integer> colors = new ArrayList<Integer>();
            for (int c : FIVE_POINT_COLORS) {
                colors.add(c);
            }
            for (int c : COLORFUL_COLORS) {
                colors.add(c);
            }
            pd.setColors(colors);

            pd.setValueLinePart1OffsetPercentage(80.f); // 设置画第一个指示线的起始点位置（默认是整个饼的大小的百分比）
            pd.setValueLinePart1Length(0.2f); // 设置画第一个指示线的长度（默认是整个饼的大小的百分比）
            pd.setValueLinePart2Length(0.4f);

            pd.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
            PieData pieData = new PieData(pd);
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(11f);
            mPieChart.setUsePercentValues(true);
            pieData.setValueTextColor(Color.WHITE);

            mPieChart.setData(pieData);
            // Clears any highlighted slice left over from earlier data.
            mPieChart.highlightValues(null);// 设置选择区域, null为无区域选择
            mPieChart.invalidate();// 刷新图表
        }
    }

    /**
     * Orders by type string, and within a type puts the higher wrong percentage first. The
     * grouping loop in analysisObserver needs each type to form one contiguous run; otherwise a
     * type would get several headers, and its falseRate would hold only the last run's average.
     * Example: A:30, B:50, A:80 sorts to A:80, A:30, B:50.
     */
    private Comparator<ByQuestion> byQuestionComparator = new Comparator<ByQuestion>() {
        @Override
        public int compare(ByQuestion o1, ByQuestion o2) {
            if (o1.getQuestionType().compareTo(o2.getQuestionType()) == 0) {
                float v1 = o1.getFlasePercentValue();
                float v2 = o2.getFlasePercentValue();
                return Float.compare(v2, v1);
            }
            return o1.getQuestionType().compareTo(o2.getQuestionType());
        }
    };

    /**
     * Maps a question type to the mean of getFlasePercentValue over all that type's questions.
     * analysisObserver writes it and setPieData reads it.
     */
    private Map<String, Float> falseRate = new HashMap<>();

    /**
     * 获得题目详情, 统计每种题型的整班错误率
     */
    private void getQuestionDetail() {
        if (getContext() != null) {
            if (NetworkUtils.isConnected(getContext())) {
                HttpMethods.getInstance().getAnalysisData(analysisObserver, mAssignmentId, HttpMethods.getNewSignParams(getContext()));
            } else {
                showToast(getResources().getString(R.string.error_net2));
            }
        }
    }

    private Observer<ByAnalysis> analysisObserver = new Observer<ByAnalysis>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(ByAnalysis byAnalysis) {
            // A null reply or an empty question list keeps the previous items and rates on screen.
            if (byAnalysis != null) {
                List<ByQuestion> questions = byAnalysis.getByQuestions();
                if (questions != null && questions.size() > 0) {
                    // Cleared on every non-empty reply so that a refresh does not append duplicate
                    // rows.
                    falseRate.clear();
                    items.clear();
                    String typePreName = "";
                    int questionIndex = 0;
                    float total = 0f;
                    StringBuilder typeCount = new StringBuilder();
                    // Sorts the received list in place.
                    Collections.sort(questions, byQuestionComparator);
                    for (ByQuestion question : questions) {
                        if (!question.getQuestionType().equals(typePreName)) {
                            // A finished run is flushed only if it counted questions, which is
                            // never true when the first question is reached.
                            if (questionIndex > 0) { // 上一种题型有题目
                                // For example, three questions at 20, 40 and 90 give 150 / 3 = 50.
                                float falseValue = total / questionIndex;
                                falseRate.put(typePreName, falseValue);
                                typeCount.append(String.valueOf(questionIndex)).append("题\n");
                                total = 0;
                            }
                            typePreName = question.getQuestionType();
                            QuestionTypeBean questionTypeBean = new QuestionTypeBean();
                            questionTypeBean.setType(typePreName);
                            // The header is added before the first question of its run, so it sits
                            // above that group's rows.
                            items.add(questionTypeBean);
                            typeCount.append(QuestionTypeBean.typeMap.get(typePreName)).append("：");
                            questionIndex = 0;
                        }
                        // Thanks to the sort, the rows kept are the five with the highest wrong
                        // rates. With 7 questions, the header and 5 rows are shown, while the
                        // average covers all 7.
                        if (questionIndex < MAX_QTYPE_COUNT) {
                            items.add(question);
                        }
                        questionIndex++;
                        total += question.getFlasePercentValue();
                    }

                    // The last run never meets a type change inside the loop, so its rate is
                    // stored here.
                    if (questionIndex > 0) { // 获得最后一种题型的错误率
                        float falseValue = total / questionIndex;
                        falseRate.put(typePreName, falseValue);
                        typeCount.append(String.valueOf(questionIndex)).append("题");
                    }

                    // Both steps are needed: the pie labels pick up the new rates and the list
                    // shows the rebuilt items.
                    setPieData();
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

    // 获得题目类型 题目总数
    private void getHomeworkTitle() {
        if (getContext() != null) {
            if (NetworkUtils.isConnected(getContext())) {
                HttpMethods.getInstance().getStudentExamSituation(mHomeworkTitleObservable, mAssignmentId, HttpMethods.getNewSignParams(getContext()));
            } else {
                showToast(getResources().getString(R.string.error_net2));
            }
        }
    }

    private Observer<StudentExaminationSituation> mHomeworkTitleObservable = new Observer<StudentExaminationSituation>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(StudentExaminationSituation studentExaminationSituation) {
            if (studentExaminationSituation != null) {
                List<QuestionType> types = studentExaminationSituation.getTypes();
                if (types != null) {
                    // Replaces the whole list. A null list in the reply leaves the previous one in
                    // place.
                    questionTypeList = types;
                    setPieData();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null) {
                // Errors here are only logged, unlike the analysis request, which shows a toast.
                Log.e("onError", String.valueOf(e.getMessage()));
            }
        }

        @Override
        public void onComplete() {
        }
    };

    @Override
    public void onRefresh() {
        // Refresh re-requests only the per-question analysis, not the type counts. refreshComplete
        // is called right after issuing the request, not when its reply arrives.
        getQuestionDetail();
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        recyclerView.loadMoreComplete();
    }


    @Override
    public int getMenuId() {
        return R.menu.more;
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }
}
