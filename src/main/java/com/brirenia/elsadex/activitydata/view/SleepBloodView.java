/*
 * Shows one night's blood-oxygen card, with its average value, time range and a line chart of the
 * readings, plus arrows to step through the nights of a day. setSleepData stores the night list
 * and the chosen index and hands that night to showSleepDay, which decides from the night's fields
 * whether the card appears and, when there is data, calls showBloodOxygenChart, which then builds
 * the x-axis labels in setupXAxis. The hasChartData flag is shared along this path: showSleepDay
 * sets it before the chart is built, the builder may clear it, and updateChartVisibility reads it
 * last to show or hide the whole inflated layout. Arrow clicks move selectedIndex, post a
 * SleepDayEvent with the new index and redraw.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineDataSet;
import com.hb.devices.bo.BloodOxygenBean;
import com.hb.devices.bo.SleepInfoDayBean;
import com.brirenia.control.customview.chart.bean.ChartLineViewItem;
import com.brirenia.elsadex.activitydata.activity.FunctionDescriptionActivity;
import com.brirenia.elsadex.theme.R;

import com.github.mikephil.charting.formatter.ValueFormatter;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.DateUtils;
import lib.app.common.util.ListUtils;
import com.app.control.widget.chart.renderer.LineChartRenderer;
import base.app.ui.widget.chart.line.LineChartHelper;
import base.app.data.sleep.event.SleepDataEvent;
import base.app.data.sleep.event.SleepDayEvent;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepBloodView extends FrameLayout implements View.OnClickListener{
    public TextView averageOxygenText;
    public View rootView;
    /**
     * 折线图
     */
    private LineChart chart;
    /**
     * Read by showBloodOxygenChart as a gate and by updateChartVisibility; while it is false the
     * inflated layout is hidden.
     */
    private boolean hasChartData = false; // 是否有图表数据，默认为false
    private List<SleepInfoDayBean> dayList = new ArrayList<>(); // 需要显示的数据
    /**
     * Index into dayList; setSleepData takes it as given, so it must lie within the list.
     */
    private int selectedIndex; // 当前显示数据索引下标
    private ImageView leftArrow;
    private ImageView rightArrow;
    public TextView timeRangeText;
    /**
     * Set just before setupXAxis, which reads it.
     */
    private int entryCount; // 数据总长度
    public View timeRangeLayout;
    /**
     * Number of points kept after trimming; showSleepDay counts positive readings in its own local
     * variable instead.
     */
    private int pointCount; // 有效数据点数量

    public SleepBloodView(Context context) {
        super(context);
        initViews();
    }

    public SleepBloodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /** 初始化View */
    private void initViews() {
        // Inflated without a parent and then added as this frame's child, so rootView is what gets
        // shown or hidden, not the frame itself.
        rootView = LayoutInflater.from(getContext()).inflate(com.brirenia.elsadex.activitydata.R.layout.layout_sleep_blood, null);
        // 详情
        rootView.findViewById(com.brirenia.elsadex.activitydata.R.id.iv_sleep_blood).setOnClickListener(this);
        //绑定UI
        averageOxygenText = (TextView) rootView.findViewById(com.brirenia.elsadex.activitydata.R.id.tv_acdata_sleep_average_oxgen);
        chart = (LineChart) rootView.findViewById(com.brirenia.elsadex.activitydata.R.id.lc_regular_sleep);
        leftArrow = (ImageView) rootView.findViewById(com.brirenia.elsadex.activitydata.R.id.iv_regular_sleep_day_left);
        rightArrow = (ImageView) rootView.findViewById(com.brirenia.elsadex.activitydata.R.id.iv_regular_sleep_day_right);
        timeRangeText = (TextView) rootView.findViewById(com.brirenia.elsadex.activitydata.R.id.tv_regular_sleep_start_and_end_time);
        timeRangeLayout = rootView.findViewById(com.brirenia.elsadex.activitydata.R.id.ll_fg_regular_sleep_blood_start_and_end_time);
        addView(rootView);

        setupArrowClicks(); // 设置左右箭头点击事件
        // hasChartData is still false here, so the card starts hidden until a night with data
        // arrives.
        updateChartVisibility(); // 设置图表显示状态
    }

    /** 设置箭头点击事件 */
    private void setupArrowClicks() {
        leftArrow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Steps back only when there are at least two nights and the first is not already
                // shown; the event carries direction 1 for left and is posted before the new night
                // is drawn.
                if (!ListUtils.isEmpty(dayList)
                        && dayList.size() != 1
                        && selectedIndex != 0
                ) {
                    selectedIndex--;
                    SleepDayEvent sleepDayEvent = new SleepDayEvent();
                    sleepDayEvent.setIndex(selectedIndex);
                    sleepDayEvent.setDirection(1);
                    EventBus.getDefault().post(sleepDayEvent);// 将最新的当前下标也发出去
                    showSleepDay(dayList.get(selectedIndex));
                }
            }
        });
        rightArrow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Mirrors the left arrow: it steps forward only while below the last index and
                // posts direction 2.
                if (!ListUtils.isEmpty(dayList)
                        && dayList.size() != 1
                        && selectedIndex < dayList.size() - 1
                ) {
                    selectedIndex++;
                    SleepDayEvent sleepDayEvent = new SleepDayEvent();
                    sleepDayEvent.setIndex(selectedIndex);
                    sleepDayEvent.setDirection(2);
                    EventBus.getDefault().post(sleepDayEvent); // 将最新的当前下标也发出去
                    showSleepDay(dayList.get(selectedIndex));
                }
            }
        });
    }

    /** 展示血氧图表 */
    private void showBloodOxygenChart(List<BloodOxygenBean> list) {
        // Callers must set hasChartData to true first; otherwise nothing happens, and the old
        // chart is not cleared either.
        if (!hasChartData) {
            return;
        }
        // The previous night's chart is cleared before the new list is checked, so a list that
        // yields too few points leaves an empty chart.
        chart.clear();
        List<Integer> yValueList = new ArrayList<>(); // y轴值列表
        List<BloodOxygenBean> validValueList = new ArrayList<>(); // 有效值列表

        // 过滤有效值,同时记录索引
        int validStartIndex = -1; // 记录第一个大于等于80的索引
        int validEndIndex = -1;// 记录最后一个大于等于80的索引
        int tempIndex = 0; // 记录过滤数据后新的索引
        // Trims the ends: leading and trailing readings below 80 are skipped, but between the
        // first and last reading of 80 or more any positive value is kept. For values 0, 75, 85,
        // 0, 78, 90, 60 the range is indexes 2 to 5 and the kept values are 85, 78, 90. When no
        // reading reaches 80, both indexes stay -1, the filter loop never runs and the lists stay
        // empty.
        if (list != null) {
            // 顺序找到大于等于80的索引
            for (int i = 0, length = list.size(); i < length; i++) {
                int value = list.get(i).bloodOxygen;
                if (value >= 80) {
                    validStartIndex = i;
                    break;
                }
            }
            // 逆序找到大于等于80的索引
            for (int i = list.size() - 1; i >= 0; i--) {
                int value = list.get(i).bloodOxygen;
                if (value >= 80) {
                    validEndIndex = i;
                    break;
                }
            }
            // Keeps the range from being reversed should the last index found lie before the
            // first.
            if (validStartIndex >= 0 && validEndIndex >= 0 && validEndIndex < validStartIndex) {
                validEndIndex = validStartIndex;
            }
            // 遍历列表进行过滤
            for (int i = validStartIndex; i >= 0 && i <= validEndIndex; i++) {
                int value = list.get(i).bloodOxygen;
                if (value > 0) {
                    validValueList.add(list.get(i));
                    // tempIndex always equals the list's size here, so this appends.
                    yValueList.add(tempIndex, value);
                    tempIndex++;
                }
            }
        }

        pointCount = yValueList.size() ;
        // With fewer than two kept points the chart stays cleared and hasChartData is set false,
        // so the updateChartVisibility call at the end of showSleepDay hides the card.
        if (pointCount <= 1) {
            hasChartData = false;
            return;
        }

        /* 折线图需要的数据 */
        ChartLineViewItem chartData = new ChartLineViewItem();
        chartData.xCount = pointCount; // X 轴点的个数
        // Three labels on a y axis from 80 to 100.
        chartData.yCount = 3; // Y 轴点的个数
        chartData.yMaxValue = 100; // Y 轴最大值
        chartData.yMinValue = 80; // Y 轴最小值
        chartData.dataList = yValueList; // 数据
        chartData.itemColorId = getResources().getColor(R.color.color_FF3E0D); // 点和折线的颜色
        chartData.rightTextColor = getResources().getColor(com.brirenia.elsadex.activitydata.R.color.line_626262);
        chartData.xTextColor = getResources().getColor(com.brirenia.elsadex.activitydata.R.color.color_8a8a8a); // X 轴文本的颜色
        chartData.isHaveCircle = false;
        chartData.viewBgColorId=getContext().getResources().getColor(R.color.transparent_bg_color);
        // 创建图表对象
        LineChartHelper helper = new LineChartHelper(getContext(), chart, chartData, 40);
        helper.createChart();// 创建图表
        // 设置是否带渐变
        helper.setGradientFill(true, getContext().getResources().getColor(R.color.color_ff5330), com.brirenia.elsadex.activitydata.R.drawable.fade_heart);
        helper.setLineMode(LineDataSet.Mode.CUBIC_BEZIER); // 设置折线模式
        helper.setRenderer(new LineChartRenderer(chart)); // 重置View对象,(渲染器)

        // Must be assigned before setupXAxis, which reads it.
        entryCount = yValueList.size();
        setupXAxis(validValueList, yValueList);

        // Y 轴 右侧
        chart.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the axis value and appends a percent sign, so 95.0 shows as 95%.
                return ((int) value) + "%";
            }
        });
    }

    /** 血氧x轴标签 */
    private void setupXAxis(List<BloodOxygenBean> list, final List<Integer> yValueList) {
        //X轴4等份取5个点
        if (list != null && list.size() > 0) {
            // 所有点时间间隔
            final int count = list.size();
            // d is the spacing, in points, between the five label positions: count 9 gives d = 2
            // and positions 1, 3, 5, 7, 9, while count 10 gives d = 2.25 and positions 1, 3.25,
            // 5.5, 7.75, 10.
            final double d = (count - 1) / 4d;
            int step = (entryCount + 2) / 4;

            // 5个点date
            final Date date1 = DateUtils.parseDate(list.get(0).dateTime);
            final Date date5 = DateUtils.parseDate(list.get(count - 1).dateTime);
            // The three middle times are interpolated rather than taken from readings: a first
            // reading at 23:00 and a last at 07:00 give a two-hour gap and labels 01:00, 03:00,
            // 05:00.
            long gap = (date5.getTime() - date1.getTime()) / (4);
            Date date2 = new Date(date1.getTime() + gap);
            Date date3 = new Date(date1.getTime() + gap * 2);
            Date date4 = new Date(date1.getTime() + gap * 3);

            // 5个点label
            final String a = TimeRangeFormatter.formatTime(DateUtils.parseDate(list.get(0).dateTime), getContext());
            final String b = TimeRangeFormatter.formatTime(DateUtils.parseDate(list.get(count - 1).dateTime), getContext());
            final String c = TimeRangeFormatter.formatTime(date2, getContext());
            final String e = TimeRangeFormatter.formatTime(date3, getContext());
            final String f = TimeRangeFormatter.formatTime(date4, getContext());

            // X轴
            XAxis xAxis = chart.getXAxis();
            xAxis.setDrawLabels(true); //绘制
            xAxis.setLabelCount(5, true);
            xAxis.setDrawGridLinesBehindData(true); //绘制轴线
            xAxis.setAvoidFirstLastClipping(true); //重置轴线
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float v) {
                    String value = "";
                    // A label is returned only when the axis value equals 1, count, or 1 plus one,
                    // two or three times d exactly; any other value gets an empty string.
                    if (1.0f == v) {
                        value = a;
                    } else if (count == v) {
                        value = b;
                    } else if (d + 1.0 == v) {
                        value = c;
                    } else if (2 * d + 1.0 == v) {
                        value = e;
                    } else if (3 * d + 1.0 == v) {
                        value = f;
                    }
                    return value;
                }
            });
        }
    }

    /** 设置血氧睡眠数据 */
    public void setSleepData(SleepDataEvent data) {
        dayList = data.getDayList();
        selectedIndex = data.getIndex();

        if (!ListUtils.isEmpty(dayList)) {
            // Arrows appear only when there are two or more nights.
            if (dayList.size() == 1 || dayList.size() == 0) {
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.GONE);
            } else {
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.VISIBLE);
            }
            if(dayList.size()>0){
                timeRangeLayout.setVisibility(View.VISIBLE);
            }else{
                timeRangeLayout.setVisibility(View.GONE);
            }
            showSleepDay(dayList.get(selectedIndex));
        } else {
            // With a null or empty list, the time range and the card are hidden and the chart is
            // left untouched.
            timeRangeLayout.setVisibility(View.GONE);
            hasChartData = false;
            updateChartVisibility();
        }
    }

    /** 显示血氧Chart */
    public void showSleepDay(SleepInfoDayBean dayData) {
        // A night with no total time, no average, or at most one reading hides the card and leaves
        // the time range as it was; a night missing its start or end time hides the time range as
        // well.
        if (dayData.totalTime == 0 || dayData.avgOxygen == 0) {
            this.hasChartData = false;
            setShowOxgenView(false);
        } else if (dayData.bloodOxygenList == null || dayData.bloodOxygenList.size() <= 1) {
            this.hasChartData = false;
            setShowOxgenView(false);
        } else if (TextUtils.isEmpty(dayData.startTime) || TextUtils.isEmpty(dayData.endTime)) {
            timeRangeLayout.setVisibility(View.GONE);
            hasChartData = false;
            setShowOxgenView(false);
        } else {
            timeRangeLayout.setVisibility(View.VISIBLE);
            setShowOxgenView(true);

            //  计算数据点，如果有效点少于2个，就隐藏图标，不显示
            int pointCount = 0;
            // Every reading, including the last one, is counted.
            for (int i = 0, length = dayData.bloodOxygenList.size(); i < length; i++) {
                int value = dayData.bloodOxygenList.get(i).bloodOxygen;
                if (value > 0) {
                    pointCount++;
                }
            }

            // A night needs at least two positive readings to pass this check, yet
            // showBloodOxygenChart may still clear hasChartData after trimming: readings 70, 90, 0
            // pass here, but only 90 is kept.
            if (!ListUtils.isEmpty(dayData.bloodOxygenList) && pointCount >= 2) {
                this.hasChartData = true;
                showBloodOxygenChart(dayData.bloodOxygenList);
            } else {
                this.hasChartData = false;
            }

            // 图标下方的时间区域
            Date startDate = DateUtils.parseDate(dayData.startTime);
            Date endDate = DateUtils.parseDate(dayData.endTime);
            timeRangeText.setText(TimeRangeFormatter.formatTimeRange(startDate, endDate, getContext()));
            // The texts are filled even when the chart is dropped, though the card is then hidden.
            averageOxygenText.setText(dayData.avgOxygen + "");
        }
        // Runs last, so hasChartData overrides the setShowOxgenView call above; a night whose
        // chart was dropped for too few points ends hidden.
        updateChartVisibility();
    }

    @Override
    public void onClick(View v) {
        Intent controlIntent = null;
        // Only the detail icon registers this listener; it opens the description screen with the
        // key SLEEP_BLOOD.
        if (v.getId() == com.brirenia.elsadex.activitydata.R.id.iv_sleep_blood) {
            controlIntent = new Intent(getContext(), FunctionDescriptionActivity.class);
            controlIntent.putExtra("FUNCTION_DESCRIPTION_KEY", "SLEEP_BLOOD");
            getContext().startActivity(controlIntent);
        }
    }

    /** 更新曲线状态 */
    private void updateChartVisibility() {
        if (!hasChartData) {
            rootView.setVisibility(GONE);
        } else {
            rootView.setVisibility(VISIBLE);
        }
    }

    /** 设置血氧视图是否显示 */
    public void setShowOxgenView(boolean isShow) {
        // rootView is null only until initViews assigns it.
        if (rootView != null) {
            rootView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /** The nights of the day and the one shown, as posted by the day page. */
    public void onNotifyEvent(SleepDataEvent event) {
        setSleepData(event);
    }

    /** Shows the night again, for instance after the time format changed. */
    public void refresh(SleepInfoDayBean dayData) {
        // Redraws the given night without changing dayList or selectedIndex.
        showSleepDay(dayData);
    }
}
