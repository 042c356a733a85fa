/*
 * Shows a teacher's analysis of one assignment's results: a pie chart of question types and a bar
 * chart of how total scores are spread, plus text for the average score, the counted/listed ratio,
 * the assigned count and the time limit. onCreate reads the assignment id from the arguments.
 * onCreateView inflates the data-binding layout, sets up both charts, and then starts two timers
 * that send the network requests at 100 ms and 200 ms. The two observers fill the views when the
 * replies arrive. The bar chart and the score observer share the mBarChartData count buffer, and
 * setBarChartData copies that buffer into the chart.
 */
package com.renvira.learn.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.bean.QuestionTypeEnum;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseListResponse;
import com.renvira.applibrary.http.bean.ExaminationSituation;
import com.renvira.applibrary.http.bean.QuestionType;
import com.renvira.applibrary.http.bean.StudentExaminationSituation;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.databinding.FragmentExamimationSituationAnalysisBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 接卷老师数阅  答题情况分析
 */

public class ExaminationSituationAnalysisFragment extends BaseFrag {
    /**
     * Argument key for the assignment id. A missing key gives -1; with no arguments Bundle at all,
     * mAssignmentId keeps its default of 0.
     */
    public static final String ASSIGNMENT_ID = "assignment_id";

    /**
     * 饼图颜色
     */
    public final static int[] FIVE_POINT_COLORS = {
            Color.rgb(241, 90, 36),
            Color.rgb(57, 181, 74),
            Color.rgb(41, 171, 226),
            Color.rgb(51, 51, 51),
            Color.rgb(193, 39, 45)
    };
    /**
     * 题型颜色
     */
    public final static int[] COLORFUL_COLORS = {
            Color.rgb(193, 37, 82),
            Color.rgb(255, 102, 0),
            Color.rgb(245, 199, 0),
            Color.rgb(106, 150, 31),
            Color.rgb(179, 100, 53)
    };
    /**
     * 分数区间
     */
    public final static int[] BAR_COLORS = {
            ColorTemplate.rgb("#F65E4E")
    };
    /**
     * Number of score buckets and the default top of the y axis. Each bucket spans ten points, so
     * the x labels run from 0 to 100.
     */
    private static final int MAX_VALUE = 10;
    private PieChart mPieChart;
    private BarChart mBarChart;
    private FragmentExamimationSituationAnalysisBinding mBinding;
    private String mAverageFormat;
    private String mAssignNumFormat;
    private String mAssignTimeFormat;
    /**
     * Holds MAX_VALUE + 1 = 11 counts. Slot 0 is never filled or drawn. A score in [10k, 10k+10)
     * is counted in slot k+1, and a score of exactly 100 shares slot 10 with the 90s. For example,
     * 73 gives k = 7 and is counted in slot 8.
     */
    private float[] mBarChartData;//0-10平均平分100
    /**
     * Formats a whole number with grouping and no decimals; here it only formats the x-axis
     * labels.
     */
    private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");
    private int mAssignmentId;
    /**
     * One Toast is created on first use and then reused, so a new message replaces the text shown
     * instead of queueing another toast.
     */
    private Toast mToast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAssignmentId = bundle.getInt(ASSIGNMENT_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_examimation_situation_analysis, container, false);
        // The three format strings are loaded here because the observers use them later when
        // replies arrive.
        mAverageFormat = getContext().getResources().getString(R.string.format_average_score);
        mAssignNumFormat = getContext().getResources().getString(R.string.format_assign_num);
        mAssignTimeFormat = getContext().getResources().getString(R.string.format_assign_time);
        View view = mBinding.getRoot();
        initToolbar(view, false);
        mToolbar.setSubtitleTextColor(getResources().getColor(R.color.md_white));
        mToolbar.setVisibility(View.GONE);
        mPieChart = view.findViewById(R.id.pie_chart);
        // Both charts are set up before the timers start. initBarChart also allocates
        // mBarChartData, which the score observer indexes without a null check.
        initPieChart();
        mBarChart = view.findViewById(R.id.bar_chart);
        initBarChart();
        // throttleFirst lets the first click in each 2-second window through and drops the rest,
        // so one quick double tap opens the hand-in screen only once.
        RxView.clicks(mBinding.layoutAnswerDetail).
                throttleFirst(2, TimeUnit.SECONDS).//2秒的去抖动
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aLong) throws Exception {
                        SwitchFragmentActivity.createHeHandInFragment(getContext(), mAssignmentId);
                    }
                });
        // The two requests go out 100 ms and 200 ms after the view is built, with the results
        // observed on the main thread. Each request method returns early if the fragment has lost
        // its context by then.
        Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                getStudentExaminationSituation();
            }
        });
        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                getHomeworkTitle();
            }
        });
        return view;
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
    public void OnNavigationClickListener(View v) {
        // Navigation simply closes the hosting activity, if there is one.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Requests the homework preview for the given assignment. The reply goes to mTokenUrlObserver,
     * which only reacts to errors. With no network, only a toast is shown.
     */
    private void homeWorkPreview(int assignmentId) {//完成情况历史回看
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().getTeacherClassHomeworkPreview(mTokenUrlObserver, assignmentId, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    /**
     * Only a click whose view id is preview_tv starts the preview; clicks on other views and the
     * item-based overload do nothing.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View v, int position) {
            if (v != null && v.getId() == R.id.preview_tv) {
                homeWorkPreview(mAssignmentId);
            }
        }

        @Override
        public void OnItemClick(View v, Object item, final int position) {
        }
    };

    private Observer<String> mTokenUrlObserver = new Observer<String>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(String s) {
        }

        @Override
        public void onError(Throwable e) {
            // A null error is ignored; otherwise its message is shown through showToast, which
            // itself skips empty messages.
            if (e == null) {
                return;
            }
            showToast(e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    };

    private void showToast(String msg) {
        // Nothing is shown while the fragment is being removed or is detached, has no context, or
        // the message is empty.
        if (isRemoving() || isDetached() || getContext() == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (mToast == null && getContext() != null) {
            mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        }
        mToast.setText(msg);
        mToast.show();
    }

    /***
     * 统计成绩东分布情况
     */
    private void initBarChart() {
        // The right axis is hidden, so counts are read from the left axis only. Touch is disabled
        // on the chart.
        mBarChart.getAxisRight().setEnabled(false);
        Description description = mBarChart.getDescription();
        description.setEnabled(false);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setTouchEnabled(false);
        mBarChart.setDrawBarShadow(true);//背景条纹
        // enable scaling and dragging
        mBarChart.setDragEnabled(true);
        mBarChart.setScaleEnabled(true);

        // scaling can now only be done on x- and y-axis separately
        mBarChart.setPinchZoom(false);

        Legend l = mBarChart.getLegend();
        // The legend is disabled, so the placement settings below only take effect if it is
        // enabled again.
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXOffset(5f);

        YAxis axisLeft = mBarChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        // The left axis runs from 0 to MAX_VALUE with integer steps, giving 11 whole-number
        // labels. setBarChartData raises the top when a bucket count reaches MAX_VALUE.
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisMaximum(MAX_VALUE);
        axisLeft.setGranularity(1f);
        axisLeft.setLabelCount(MAX_VALUE + 1, false);//刻度间隔不小于1，标签为整数

        //设置x轴属性
        XAxis xAxis = mBarChart.getXAxis();//获取x轴
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴放在底
        // The x axis spans 0 to 11 with 12 labels forced at evenly spaced positions, which puts
        // one label at each whole number. The formatter blanks the label at 11 and shows 10 × v
        // for the others, so the bar at x = 8 (scores 70–79) is labelled 80.
        xAxis.setAxisMaximum(MAX_VALUE + 1);//x轴的最大值
        xAxis.setAxisMinimum(0f);//x轴的最小值
        xAxis.setAvoidFirstLastClipping(false);//x轴头尾间距是否有空余 不是 ，如果是true 则x轴内容和y轴内容无缝结合
        xAxis.setLabelCount(MAX_VALUE + 2, true);//标签数为MAX_VALUE + 2，超过MAX_VALUE的标签显示为空
        xAxis.setSpaceMin(3);//x坐标轴起始间距
        // The buffer is zeroed and pushed once here, so the chart already has a data set when the
        // first scores arrive.
        initBarChartData();
        setBarChartData();
    }

    /**
     * Allocates the buffer only once and resets all 11 counts to zero. It does not replace the
     * array, so any reference to it stays valid.
     */
    private void initBarChartData() {
        if (mBarChartData == null) {
            mBarChartData = new float[MAX_VALUE + 1];
        }
        for (int i = 0; i <= MAX_VALUE; i++) {
            mBarChartData[i] = 0;
        }
    }

    /**
     * Rebuilds the bar entries from mBarChartData. If the largest count is MAX_VALUE or more, the
     * y-axis top becomes that count; otherwise it stays at 10. For example, counts peaking at 14
     * set the top to 14, and a peak of 6 leaves it at 10.
     */
    private void setBarChartData() {
        if (mBarChartData == null || mBarChartData.length == 0) {
            return;
        }

        int max = 0;
        for (int i = 0; i < mBarChartData.length; i++) {
            max = Math.max(max, (int) mBarChartData[i]);
        }

        if (max >= MAX_VALUE) {
            mBarChart.getAxisLeft().setAxisMaximum(max);
        }

        ArrayList<BarEntry> values = new ArrayList<>();

        //剔除0
        for (int i = 1; i < mBarChartData.length; i++) {
            values.add(new BarEntry(i, new float[]{mBarChartData[i]}));
        }

        // Later calls update the values of the existing data set and notify the chart. Only the
        // first call creates the data set and the formatters.
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColors(BAR_COLORS);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    //值为0时不显示
                    int index = (int) v;
                    if (index == 0) {
                        return "";
                    } else {
                        return String.valueOf(index);
                    }
                }
            });
            data.setValueTextColor(Color.RED);

            mBarChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float v, AxisBase axisBase) {
                    // Positions above MAX_VALUE get no label; any other position v is shown as v ×
                    // 10, for example 3 becomes "30".
                    if (v > MAX_VALUE) {
                        return "";
                    }
                    return mFormat.format(v * 10.0f);
                }
            });
            mBarChart.setData(data);
        }

        mBarChart.setFitBars(true);
        mBarChart.invalidate();
    }

    /**
     * 初始化题型统计
     */
    private void initPieChart() {
        mPieChart.setDrawCenterText(false);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(false);

        // Adds 80 of extra offset on the left side only. The legend below is placed top-left,
        // outside the chart.
        float mult = 80;
        mPieChart.setExtraOffsets(mult, 0.f, 0.f, 0.f);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setHoleRadius(30f);
        mPieChart.setTransparentCircleRadius(40f);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setDrawCenterText(false);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setEntryLabelColor(Color.WHITE);
        mPieChart.setEntryLabelTextSize(11f);
        Description description = mPieChart.getDescription();
        description.setText(getString(R.string.topic_types));  //设置pieChart图表的描述
        description.setTextAlign(Paint.Align.LEFT);
        description.setTextSize(15f);
        description.setEnabled(false);
        // Before any data arrives, the pie shows one full placeholder slice labelled with the
        // first question type and a count of 0.
        if (isAdded()) {
            setPieData(null);
        }
        mPieChart.animateY(1000);

        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setDrawInside(false);
        l.setYOffset(0f);
        l.setTextSize(12f);
        l.setTextColor(Color.BLACK);
    }

    /**
     * Builds one slice per question type. Each slice is weighted by that type's total score and
     * labelled with the type name and its question count. Because percent values are on, the
     * numbers shown are each slice's share of the sum; for example, scores of 60 and 40 show as
     * 60% and 40%. If the fragment is not attached, nothing happens.
     */
    private void setPieData(List<QuestionType> questionTypes) {
        if (getContext() == null || isDetached() || isRemoving() || !isAdded()) {
            return;
        }

        ArrayList<PieEntry> entries = new ArrayList<>();
        String formatTitle = getResources().getString(R.string.format_study_situation_types);
        if (questionTypes == null) {
            entries.add(new PieEntry(1.0f, String.format(formatTitle, QuestionTypeEnum.values()[0].getValue(), 0)));
        } else {
            for (QuestionType questionType : questionTypes) {
                // The numeric type is turned into display text through
                // QuestionTypeEnum.getValueByType.
                String type = QuestionTypeEnum.getValueByType(questionType.getQuestionType());
                int num = questionType.getQuestionNum();//共有N道题
                int scaling = questionType.getQuestionTScore();//占N%的考试成绩

                entries.add(new PieEntry(scaling, String.format(formatTitle, type, num)));
            }
        }


        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        dataSet.setDrawValues(true);

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<>();

        // Ten colours are given to the slices, the five from FIVE_POINT_COLORS first and then the
        // five from COLORFUL_COLORS.
        for (int c : FIVE_POINT_COLORS) {
            colors.add(c);
        }

        for (int c : COLORFUL_COLORS) {
            colors.add(c);
        }

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        final PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        mPieChart.setUsePercentValues(true);
        data.setValueTextColor(Color.WHITE);
        mPieChart.setData(data);

        // undo all highlights
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }

    /**
     * 总分分布
     */
    private void getStudentExaminationSituation() {
        // Requests the list of student results for the assignment; the reply is handled by
        // mSituationObservable. With no network, only a toast is shown.
        if (getContext() == null) {
            return;
        }
        if (NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().getExaminationSituation(mSituationObservable, mAssignmentId, 0, 999, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    /**
     * 题目类型分布情况
     */
    private void getHomeworkTitle() {
        // Requests the assignment summary with the question-type breakdown; the reply is handled
        // by mHomeworkTitleObservable.
        if (getContext() == null) {
            return;
        }
        if (NetworkUtils.isConnected(getContext())) {
            HttpMethods.getInstance().getStudentExamSituation(mHomeworkTitleObservable, mAssignmentId, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    private Observer<BaseListResponse<ExaminationSituation>> mSituationObservable = new Observer<BaseListResponse<ExaminationSituation>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseListResponse<ExaminationSituation> stringListResponse) {
            if (stringListResponse == null) {
                return;
            }
            List<ExaminationSituation> list = stringListResponse.getRows();
            int total;
            if (list == null || list.size() <= 0) {
                setAverage(0);
                mBinding.answerDetailTv.setText(0 + "/" + String.valueOf(list == null ? 0 : list.size()));
                return;
            }
            Collections.sort(list);//排序

            int sum = 0;
            int index;
            total = 0;
            for (ExaminationSituation situation : list) {
                // Rows with an id of 0 or less are skipped for the sum, the count and the buckets,
                // but they still count in list.size(). For example, 3 valid rows out of 5 show
                // "3/5".
                if (situation.getId() <= 0) {
                    continue;
                }
                sum += situation.getTotalScore();
                total++;

                // The bucket is the score divided by ten and truncated. For example, 73 gives 7
                // (slot 8), 100 gives 10 (slot 10), and 110 gives 11, which is outside 0..10 and
                // is not counted.
                index = (int) (situation.getTotalScore() / 10);
                if (index >= 0 && index <= MAX_VALUE) {
                    if (index != MAX_VALUE) {
                        mBarChartData[index + 1] = mBarChartData[index + 1] + 1f;
                    } else {
                        mBarChartData[MAX_VALUE] = mBarChartData[MAX_VALUE] + 1f;
                    }
                }
            }
            float average = 0;
            // The average only divides when at least one row was counted, so it never divides by
            // zero.
            if (total != 0) {
                average = sum * 1.0f / total;
            }
            setAverage(average);
            setBarChartData();
            mBinding.answerDetailTv.setText(String.valueOf(total) + "/" + String.valueOf(list.size()));
        }

        @Override
        public void onError(Throwable e) {
            // Request failures are only logged; the views keep their previous content.
            if (e != null) {
                Log.e("onError", e.getMessage() + "");
            }
        }

        @Override
        public void onComplete() {

        }
    };
    private Observer<StudentExaminationSituation> mHomeworkTitleObservable = new Observer<StudentExaminationSituation>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(StudentExaminationSituation situation) {
            // A missing types list leaves the current pie data (the placeholder at first) in
            // place. The summary is still bound to the layout's examSituation variable.
            if (situation == null) {
                return;
            }
            List<QuestionType> questionTypes = situation.getTypes();
            if (questionTypes != null) {
                setPieData(questionTypes);
            }
            mBinding.setVariable(BR.examSituation, situation);
            // The assigned count is put into its format string and rendered as HTML, so markup in
            // the resource can style the number.
            mBinding.assignNumTv.setText(Html.fromHtml(String.format(mAssignNumFormat, String.valueOf(situation.getAssignNums()))));
            // A time value of 0 shows the "no time limit" text; any other value is formatted into
            // the time string as HTML.
            if (situation.getAssignTimes() == 0) {
                mBinding.assignTimeTv.setText(R.string.assign_time_not_limit);
            } else {
                mBinding.assignTimeTv.setText(Html.fromHtml(String.format(mAssignTimeFormat, String.valueOf(situation.getAssignTimes()))));
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null) {
                Log.e("onError", e.getMessage() + "");
            }
        }

        @Override
        public void onComplete() {

        }
    };

    private void setAverage(float average) {
        // Averages below 0.00009, including negative ones, are shown by formatting 0.0 so that no
        // tiny remainder appears; the format string decides how many digits are printed.
        if (average < 0.00009) {
            mBinding.averageScoreTv.setText(String.format(mAverageFormat, 0.00d));
        } else {
            mBinding.averageScoreTv.setText(String.format(mAverageFormat, average));
        }
    }
}
