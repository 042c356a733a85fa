/*
 * Shows one student's attendance records for a course: a header with the student's photo, name and
 * number plus a pie chart of record counts per attendance type, then the records as a list.
 * onCreate reads the arguments; onCreateView builds the pull-to-refresh list, the header, the
 * adapter and the chart, then schedules the first request 100 ms later on the main thread. When
 * data arrives, caStudentInfoListObserver rebuilds pieDataMap and items together, redraws the
 * chart through setPieData and notifies the adapter. Pulling down repeats the same request.
 */
package com.renvira.learn.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.bean.QuestionTypeBean;
import com.renvira.applibrary.databinding.FragmentHeAnalysisListBinding;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.CAStudentInfoDetail;
import com.renvira.applibrary.http.bean.Student;
import com.renvira.applibrary.provider.CAStudentInfoDetailItemProvider;
import com.renvira.applibrary.utils.ColorUtil;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.BR;
import com.renvira.learn.R;
import com.renvira.learn.databinding.FragmentCaInfoStudentHeaderBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 考勤统计学生考勤情况
 */
public class CADetailStudentFragment extends BaseFrag implements XRecyclerView.LoadingListener {

    public static final String COURSE_ID = "course_id";
    private int mCourseId;

    public static final String STUDENT_ID = "student_id";
    /**
     * Read with getLong and default -1; it is passed with mCourseId to the detail-list request.
     */
    private long mStudentId;

    public static final String STUDENT_PHOTO = "student_photo";
    /**
     * Photo, name and number default to empty strings and are shown only through the header
     * binding.
     */
    private String mStudentPhoto;

    public static final String STUDENT_NAME = "student_name";
    private String mStudentName;

    public static final String STUDENT_NO = "student_no";
    private String mStudentNo;

    /**
     * 列表适配器
     */
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * 列表数据集
     */
    private Items items = new Items();

    private XRecyclerView recyclerView;

    /**
     * Toasts the type text only when the clicked object is a QuestionTypeBean; other objects and
     * group clicks do nothing.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {

        @Override
        public void OnItemClick(View v, Object object, int pos) {
            if (object instanceof QuestionTypeBean) {
                QuestionTypeBean bean = (QuestionTypeBean) object;
                showToast(bean.getTypeString());
            }
        }

        @Override
        public void OnItemClick(View v, int groupPos) {

        }

    };

    /**
     * Used by homeWorkPreview; a successful result is ignored and only a non-null error's message
     * is shown.
     */
    private Observer<String> mTokenUrlObserver = new Observer<String>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(String s) {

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

    private PieChart mPieChart;
    public static final int[] FIVE_POINT_COLORS = {
            Color.rgb(241, 90, 36),
            Color.rgb(57, 181, 74),
            Color.rgb(41, 171, 226),
            Color.rgb(51, 51, 51),
            Color.rgb(193, 39, 45)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(193, 37, 82),
            Color.rgb(255, 102, 0),
            Color.rgb(245, 199, 0),
            Color.rgb(106, 150, 31),
            Color.rgb(179, 100, 53)
    };

    /**
     * Keys are attendance-type labels from getCAType, and values are record counts. Insertion
     * order sets the slice order, so seeded types 1 to 4 come first in type order.
     */
    private Map<String, Integer> pieDataMap = new LinkedHashMap<>();//饼状图数据
    /**
     * Both seeding and color loops run i from 1 up to but not including this, so they cover types
     * 1 to 4.
     */
    private static final int MAX_QTYPE_COUNT = 5;

    private Toast mToast;

    private FragmentHeAnalysisListBinding mBinding;

    private Observer<List<CAStudentInfoDetail>> caStudentInfoListObserver = new Observer<List<CAStudentInfoDetail>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(List<CAStudentInfoDetail> attendanceInfoList) {
            // A null or empty response leaves the previous chart and list untouched rather than
            // clearing them.
            if (attendanceInfoList != null && attendanceInfoList.size() > 0) {
                pieDataMap.clear();//清除饼状图数据
                items.clear();//清除列表数据
                // A single scratch object exists only to turn type numbers 1 to 4 into labels
                // through getCAType.
                CAStudentInfoDetail ca = new CAStudentInfoDetail();
                // Seeding each type with 0 keeps types without records as entries and fixes the
                // slice and legend order.
                for (int i = 1; i < MAX_QTYPE_COUNT; i++) {
                    ca.setAttendanceType(i);
                    pieDataMap.put(ca.getCAType(),0);
                }
                //统计不同考勤类型的数量放入饼状图数据
                for (CAStudentInfoDetail attendanceInfo : attendanceInfoList) {
                    // Labels outside the seeded four are added on first sight after them. Example:
                    // types 1, 1, 3 give counts 2, 0, 1, 0 in type order.
                    if (pieDataMap.get(attendanceInfo.getCAType()) == null) {
                        pieDataMap.put(attendanceInfo.getCAType(), 1);
                    } else {
                        pieDataMap.put(attendanceInfo.getCAType(), pieDataMap.get(attendanceInfo.getCAType()) + 1);
                    }
                    items.add(attendanceInfo);
                }

                // The chart is rebuilt from the finished map before the list is notified.
                setPieData();//设置饼状图数据
                multiTypeAdapter.notifyDataSetChanged();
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
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseId = bundle.getInt(COURSE_ID, -1);
            mStudentId = bundle.getLong(STUDENT_ID, -1);
            mStudentPhoto = bundle.getString(STUDENT_PHOTO, "");
            mStudentName = bundle.getString(STUDENT_NAME, "");
            mStudentNo = bundle.getString(STUDENT_NO, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_he_analysis_list, container, false);
        View view = mBinding.getRoot();
        initToolbar(view, true);
        setTitle("考勤统计");
        initEmptyView(view);
        recyclerView = mBinding.xRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);//不允许上拉加载更多
        // Inflated against the container without attaching it; the RecyclerView takes it as a
        // header view.
        FragmentCaInfoStudentHeaderBinding mHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ca_info_student_header, container, false);
        View header = mHeaderBinding.getRoot();
        if (header != null) {
            // A Student object is built only so the header layout can bind the photo, name and
            // number read from the arguments.
            Student student = new Student();
            student.setPhoto(mStudentPhoto);
            student.setName(mStudentName);
            student.setStudentNo(mStudentNo);
            mHeaderBinding.setVariable(BR.student, student);
            recyclerView.addHeaderView(header);
        }

        multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.register(CAStudentInfoDetail.class, new CAStudentInfoDetailItemProvider(mItemClickListener));
        multiTypeAdapter.setItems(items);
        recyclerView.setAdapter(multiTypeAdapter);

        if (mEmptyView != null) {
            recyclerView.setEmptyView(mEmptyView);
        }

        // The chart lives inside the header, so it can be found and set up only after the header
        // is inflated.
        mPieChart = header.findViewById(R.id.pie_chart);
        initPieChart();
        // The first load runs after onCreateView has returned; refreshCAStudentInfoDetailList
        // checks the context again when the timer fires.
        Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                refreshCAStudentInfoDetailList();
            }
        });
        return view;
    }

    @Override
    public void OnNavigationClickListener(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 预览作业
     *
     * @param homeworkId      作业ID
     */
    private void homeWorkPreview(int homeworkId) {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            //发送请求获取预览作业的Token和下载url地址
            HttpMethods.getInstance().getTeacherClassHomeworkPreview(mTokenUrlObserver, homeworkId, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }


    /**
     * 显示toast提示信息
     *
     * @param message toast提示内容
     */
    private void showToast(String message) {
        // Same guards as the other fragments: no toast once detached, removing or without context,
        // and none for empty text; one Toast is reused.
        if (isRemoving() || isDetached() || getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (mToast == null && getContext() != null) {
            mToast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        }
        mToast.setText(message);
        mToast.show();
    }

    private void initPieChart() {
        // 设置属性.
        mPieChart.setDrawCenterText(false);//内环中数据显示
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setRotationEnabled(true);//设置是否可以通过手势来旋转饼图
        mPieChart.setHighlightPerTapEnabled(false);//点击是否高亮
        mPieChart.setExtraOffsets(80f, 0, 0, 0); // 饼状图距离周围的边界
        mPieChart.setDragDecelerationFrictionCoef(0.95f);//设置饼状图的旋转摩擦力系数

        //设置内环的大小
        mPieChart.setHoleRadius(30f);
        //设置内环透明环的大小
        mPieChart.setTransparentCircleRadius(40f);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);//内环透明度

        // 设置以环形效果显示.
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        //不显示中间的文字
        mPieChart.setDrawCenterText(false);

        //不显示标签文字
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setEntryLabelColor(Color.WHITE);//设置标签颜色
        mPieChart.setEntryLabelTextSize(11f);//设置标签大小

        //设置饼状图的描述
        mPieChart.getDescription().setText(getString(R.string.topic_types));
        mPieChart.getDescription().setTextAlign(Paint.Align.LEFT);
        mPieChart.getDescription().setTextSize(15f);
        //设置不显示描述
        mPieChart.getDescription().setEnabled(false);

        // On first creation pieDataMap is still empty, so this draws the one-slice placeholder
        // until real data arrives.
        if (isAdded()) {
            setPieData();
        }
        // The Y animation runs on the data just set, placeholder or real.
        mPieChart.animateY(1000);
        //设置图例的位置
        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setForm(Legend.LegendForm.CIRCLE);//图例图案
        l.setDrawInside(false);
        l.setYOffset(0f);
        l.setTextSize(14f);
        l.setTextColor(Color.BLACK);
    }

    private void setPieData() {
        // The observer can fire after the fragment leaves; drawing then is skipped to avoid using
        // resources without a context.
        if (getContext() == null || isDetached() || isRemoving() || !isAdded()) {
            return;
        }
        List<PieEntry> entries = new ArrayList<>();
        getResources();

        // One slice with value 1 and no label fills the ring when there is nothing to count.
        if (pieDataMap.isEmpty()) {
            entries.add(new PieEntry(1, ""));
        } else {
            for (Map.Entry<String, Integer> entry : pieDataMap.entrySet()) {
                // The label joins the type label, its count and "次"; a type with 3 records gets
                // its label followed by "3次".
                entries.add(new PieEntry(entry.getValue(), entry.getKey() + entry.getValue() + "次"));
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);

        //饼状图之间的空隙
        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);//饼状图选中时突出程度

        //显示数值
        dataSet.setDrawValues(true);
        // Four base colors for types 1 to 4, then four lighter ones. MPAndroidChart uses
        // colors[index % size], so seeded slices get their own type's color and a fifth, extra
        // type gets the lighter type-1 color.
        List<Integer> colors = new ArrayList<>();
        for (int i = 1; i < MAX_QTYPE_COUNT; i++) {
            colors.add(CAStudentInfoDetail.getColor(i));
        }
        for (int i = 1; i < MAX_QTYPE_COUNT; i++) {
            colors.add(ColorUtil.lighter(CAStudentInfoDetail.getColor(i)));
        }
        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        // 添加饼图显示数据的格式
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // With percent values on, each slice shows its share of the total: counts 2, 0, 1, 0
        // display as about 66.7%, 0%, 33.3% and 0%.
        data.setValueFormatter(new PercentFormatter());
        mPieChart.setUsePercentValues(true);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        mPieChart.setData(data);
        // 清除饼块高亮
        mPieChart.highlightValues(null);
        // 刷新重绘.
        mPieChart.invalidate();
    }

    /**
     * 刷新考勤详情学生信息列表
     */
    private void refreshCAStudentInfoDetailList() {
        // Without a context nothing is sent and no message can be shown; offline only produces a
        // toast.
        if (getContext() == null) {
            return;
        }
        if (NetworkUtils.isConnected(getContext())) {
            //发送请求获取考勤详情信息列表
            HttpMethods.getInstance().getCAStudentInfoDetailList(caStudentInfoListObserver, mCourseId, mStudentId, HttpMethods.getNewSignParams(getContext()));
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    @Override
    public void onRefresh() {
        refreshCAStudentInfoDetailList();
        // The spinner is stopped as soon as the request is sent, not when the response arrives;
        // the list updates later through the observer.
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Loading more is turned off in onCreateView, so this only completes a load the view might
        // report anyway.
        recyclerView.loadMoreComplete();
    }


    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }

    @Override
    public int getMenuId() {
        return 0;
    }
}
