/*
 * Shows a course's attendance statistics as a pie chart in the list header, above a list of
 * per-student rows. onCreate reads the course ID from the arguments, and onCreateView builds the
 * list, header, adapter and chart and requests the student records. caInfoStudentListObserver
 * replaces the rows, sums four attendance counters across all students, refills pieDataMap and
 * redraws the chart through setPieData. Tapping a student row opens that student's detail screen.
 * Request subscriptions are gathered in mDisposables and cleared in onDestroyView.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.CAInfoStudent;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.provider.CAInfoStudentItemProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CAViewAllFragment extends BaseFrag implements XRecyclerView.LoadingListener {

    /**
     * Argument key for the course ID that onCreate reads.
     */
    public final static String COURSE_ID = "course_id";

    // 饼图配色
    public final static int[] FIVE_POINT_COLORS = new int[]{
            Color.rgb(241, 90, 36),
            Color.rgb(57, 181, 74),
            Color.rgb(41, 171, 226),
            Color.rgb(51, 51, 51),
            Color.rgb(193, 39, 45)
    };

    // 饼图备用配色
    public final static int[] COLORFUL_COLORS = new int[]{
            Color.rgb(193, 37, 82),
            Color.rgb(255, 102, 0),
            Color.rgb(245, 199, 0),
            Color.rgb(106, 150, 31),
            Color.rgb(179, 100, 53)
    };

    /**
     * The chart sits inside the list header view, so it scrolls together with the student rows.
     */
    private PieChart mPieChart;
    private XRecyclerView mRecyclerView;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * The adapter keeps this same list through setItems, so the observer refreshes rows by
     * mutating it and then calling notifyDataSetChanged.
     */
    private Items mItems = new Items();
    /**
     * One Toast is created lazily and reused, so a new message replaces the text already showing.
     */
    private Toast mToast;
    private int mCourseId;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View convertView, Object item, int position) {
            // Only CAInfoStudent rows react. The detail screen receives the course ID and the
            // student's ID, photo, name and number.
            if (item instanceof CAInfoStudent) {
                CAInfoStudent caInfoStudent = (CAInfoStudent) item;

                SwitchFragmentActivity.createCADetailStudent(getContext(),
                        mCourseId,
                        caInfoStudent.getStudentId(),
                        caInfoStudent.getPhoto(),
                        caInfoStudent.getName(),
                        caInfoStudent.getStudentNo());
            }
        }

        @Override
        public void OnItemClick(View convertView, int position) {

        }
    };

    @Override
    public void OnNavigationClickListener(View v) {
        // Back navigation finishes the hosting activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem item) {
        // No menu is used, so no item is handled and the menu ID is 0.
        return false;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Falls back to -1 when the key is missing. Without any arguments, mCourseId keeps its
            // default of 0.
            mCourseId = args.getInt(COURSE_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list_toolb, container, false);

        initToolbar(view, true);
        setTitle("出勤统计");

        initEmptyView(view);

        mRecyclerView = view.findViewById(R.id.xRecyclerView);

        // Inflated with the container only for layout parameters, not attached. addHeaderView then
        // makes it the first row of the list.
        View headerView = inflater.inflate(R.layout.fragment_ca_view_all_header, container, false);
        mPieChart = headerView.findViewById(R.id.pie_chart);
        mRecyclerView.addHeaderView(headerView);

        initMultiTypeAdapter();

        getCAInfoStudentList();

        initPieChart();
        // Before data arrives pieDataMap is empty, so this draws the single placeholder slice.
        setPieData();

        return view;
    }

    /**
     * 初始化适配器
     */
    private void initMultiTypeAdapter() {
        // Load-more is enabled, but onLoadMore only ends the loading indicator, because the list
        // is never paged.
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLoadingListener(this);

        mMultiTypeAdapter = new MultiTypeAdapter();
        mMultiTypeAdapter.register(CAInfoStudent.class, new CAInfoStudentItemProvider(mItemClickListener));
        mRecyclerView.setAdapter(mMultiTypeAdapter);

        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();

        // XRecyclerView shows this view in place of the list while no items are present.
        if (mEmptyView != null) {
            mRecyclerView.setEmptyView(mEmptyView);
            if (mEmptyTv != null) {
                mEmptyTv.setText(R.string.empty_data);
            }
        }
    }


    /**
     * 初始化饼状图
     */
    private void initPieChart() {

        mPieChart.setDrawCenterText(false);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setRotationEnabled(true);
        // Tapping a slice does not highlight it, although the chart can still be rotated by
        // dragging.
        mPieChart.setHighlightPerTapEnabled(false);

        // 设置偏移量
        mPieChart.setExtraOffsets(10, 0.f, 0.f, 0.f);
        // 拖动减速系数
        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        //半透明扇形
        mPieChart.setHoleRadius(30f);                      //半径
        mPieChart.setTransparentCircleRadius(40f);      // 半透明圈
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setDrawCenterText(false);

        // Slice labels are not drawn on the chart, so the legend carries texts such as "出勤12次".
        mPieChart.setDrawEntryLabels(false);

        mPieChart.setEntryLabelColor(Color.WHITE);//边上标签
        mPieChart.setEntryLabelTextSize(11f);

        // 描述文字（不显示）
        mPieChart.getDescription().setText(getString(R.string.topic_types));
        mPieChart.getDescription().setTextAlign(Paint.Align.LEFT);
        mPieChart.getDescription().setTextSize(15f);
        mPieChart.getDescription().setEnabled(false);

        // setPieData is also called at the end of onCreateView, so the chart gets its data twice
        // during creation.
        if (this.isAdded()) {
            setPieData();
        }

        // Y轴方向的出现动画
        mPieChart.animateY(1000);
        // 图例
        Legend l = mPieChart.getLegend();
        // The vertical legend sits at the left, outside the chart.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);

        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setDrawInside(false);
        l.setYOffset(0f);
        l.setTextSize(12f);
        l.setTextColor(Color.BLACK);
    }

    /**
     * Maps category label to total count. As a HashMap, it gives slices no fixed order.
     */
    private Map<String, Integer> pieDataMap = new HashMap<>();

    /**
     * 加入数据
     */
    private void setPieData() {

        // Skips drawing when the fragment has no context or is detached, being removed, or not
        // added, because getResources and getContext need an attached fragment.
        if (getContext() == null || isDetached() || isRemoving() || !isAdded()) {
            return;//如果没有上下文或已经分离或已经移除或没有添加则直接返回
        }

        //将数据加入数组
        ArrayList<PieEntry> entries = new ArrayList<>();

        getResources();

        //没有数据时
        if (pieDataMap.isEmpty()) {
            // With no data, one slice of value 1 and an empty label fills the whole circle,
            // showing 100%.
            entries.add(new PieEntry(1.0f, ""));
        } else {

            for (Map.Entry<String, Integer> m : pieDataMap.entrySet()) {
                // The count sets the slice size and also goes into the legend label, for example
                // "迟到3次".
                entries.add(new PieEntry(m.getValue(), m.getKey() + m.getValue() + "次"));
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        //是否显示图标
        dataSet.setDrawIcons(false);
        //间距
        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        //分离显示区域
        dataSet.setSelectionShift(5f);

        dataSet.setDrawValues(true);//是否显示百分比值

        // colorful colors
        List<Integer> colors = new ArrayList<>();

        // Five primary colours are followed by five alternates, giving ten. With at most four
        // categories, only the first four are used.
        for (int c : FIVE_POINT_COLORS) {
            colors.add(c);
        }

        for (int c : COLORFUL_COLORS) {
            colors.add(c);
        }
        dataSet.setColors(colors);

        // 值引线设置
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData data = new PieData(dataSet);

        data.setValueFormatter(new PercentFormatter());

        // Turns each value into its share of the total, and PercentFormatter appends %. For
        // example, counts of 30, 10, 0 and 0 show as 75% and 25%.
        mPieChart.setUsePercentValues(true);

        data.setValueTextSize(11f);

        data.setValueTextColor(Color.WHITE);
        mPieChart.setData(data);

        //撤消对任何突出显示的值进行突出显示
        mPieChart.highlightValues(null);

        // Forces a redraw so the new data appears immediately.
        mPieChart.invalidate();

    }

    private void showToast(String content) {
        // Skips the toast when the fragment is leaving or has no context, and when the text is
        // null or empty.
        if (isRemoving() || isDetached() || getContext() == null || TextUtils.isEmpty(content)) {
            return;
        }

        if (mToast == null && getContext() != null) {
            mToast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
        }
        // Reuses the single toast, so only the latest message is shown.
        mToast.setText(content);
        mToast.show();
    }

    /**
     * ——————————————————HTTP请求相关——————————————————
     */

    private Observer<List<CAInfoStudent>> caInfoStudentListObserver = new Observer<List<CAInfoStudent>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Keeps the subscription so onDestroyView can dispose of it along with the rest.
            mDisposables.add(d);
        }

        @Override
        public void onNext(List<CAInfoStudent> caInfoStudents) {

            // A null or empty reply keeps the current rows and chart.
            if (caInfoStudents != null && caInfoStudents.size() > 0) {

                mItems.clear();
                mItems.addAll(caInfoStudents);
                // Counter slots are attended, absent, late and leave. Two students with (3,1,0,1)
                // and (4,0,2,0) sum to 7, 1, 2 and 1.
                int[] counts = new int[]{0, 0, 0, 0};

                //统计
                for (CAInfoStudent caInfoStudent : caInfoStudents) {
                    counts[0] += caInfoStudent.getAttendedNum();
                    counts[1] += caInfoStudent.getAbsentNum();
                    counts[2] += caInfoStudent.getLateNum();
                    counts[3] += caInfoStudent.getLeaveNum();
                }

                pieDataMap.clear();
                // When every total is zero, the map stays empty and setPieData falls back to the
                // placeholder slice. Otherwise all four categories are added, including those at
                // zero.
                if (counts[0] + counts[1] + counts[2] + counts[3] > 0) {
                    pieDataMap.put("出勤", counts[0]);
                    pieDataMap.put("缺勤", counts[1]);
                    pieDataMap.put("迟到", counts[2]);
                    pieDataMap.put("请假", counts[3]);
                }

                setPieData();

                mMultiTypeAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (getContext() != null) {
                showToast(getContext().getString(R.string.error_net2));
            }
        }

        @Override
        public void onComplete() {

        }
    };

    private void getCAInfoStudentList() {
        // When offline, shows a network-error toast and sends no request.
        if (getContext() == null || !NetworkUtils.isConnected(getContext())) {
            showToast(getResources().getString(R.string.error_net2));
            return;
        }

        HttpMethods.getInstance().getCAInfoStudentList(caInfoStudentListObserver, mCourseId, HttpMethods.getNewSignParams(getContext()));
    }

    @Override
    public void onRefresh() {
        getCAInfoStudentList();
        // The refresh indicator is ended right after the request is issued, without waiting for
        // the observer's reply.
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onDestroyView() {
        // Disposes of tracked subscriptions so replies that arrive after the view is gone no
        // longer reach the observer.
        mDisposables.clear();
        super.onDestroyView();
    }
}
