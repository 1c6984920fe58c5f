/*
 * Shows one week of daily step counts as a seven-bar chart, together with an average, a total and
 * a count of active days. When the fragment is attached, it reads the selected date from MMKV,
 * fills values with seven zeros, and asks ActivityDataRequester for that week. When the date is
 * today, the range runs from the current week's start to TextHelper.currentEnd(); otherwise it
 * runs from week start to week end. The shared dataCallback drops replies whose start day differs
 * from rangeStart. showDailyResult then writes the counts into values, fills the summary and calls
 * renderChart. The date control repeats the same query for a new date, and a TargetFlushEvent
 * redraws the chart.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.components.LimitLine;
import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.common.net.request.AccountTargetBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.chart.bean.ChartViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentStepsDetailWeekBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import lib.data.core.manager.ActivityDataRequester;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import app.chart.config.BarChartHelper;
import core.app.module.stats.event.TargetFlushEvent;
import core.app.module.stats.helper.ExtraListBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StepsDetailWeekFragment extends BaseFragment {

    /**
     * Inflated in onCreateView; every other method reaches the views through it.
     */
    private FragmentStepsDetailWeekBinding binding;

    /**
     * Created in initData and reused by every later week query from the date control.
     */
    private ResultCallback<DailyActivityInfoBean> dataCallback;
    /**
     * The latest reply that passed the range check; renderChart hands it to ExtraListBuilder.
     */
    private DailyActivityInfoBean dailyData;
    /**
     * Start of the week last requested. It is set just before each query and compared with each
     * reply's startTime.
     */
    private long rangeStart;
    /**
     * Read from MMKV at start-up. Only the first query uses it; later queries take their date from
     * the control.
     */
    private long selectedDate;

    /** 柱状图数据 */
    private List<Float> values;

    /**
     * 根据返回的数据更新view
     *
     * @param result 返回结果
     */
    private void showDailyResult(DailyActivityInfoBean result) {
        // A reply can arrive after the fragment is detached. getString and getContext below need
        // it attached, so such replies are skipped.
        if (!isAdded()) {
            return;
        }

        Map<String, Integer> mResultMap = result.infoMap;
        ArrayList<Map.Entry<String, Integer>> result_map = new ArrayList<>(mResultMap.entrySet());
        int daysWithData = 0;
        int index_time_x = 0;
        // Entries past the seventh are not stored but still count toward daysWithData, because
        // index_time_x keeps rising and the count sits outside the size check.
        for (Map.Entry<String, Integer> node:result_map)  {
            if (index_time_x < values.size()) {
                values.set(index_time_x, (float)node.getValue());
            }
            index_time_x++;
            if (node.getValue() != 0) {
                daysWithData++;
            }
        }
        // 剩余的位置置0
        for (; index_time_x < values.size();) {
            // Positions the reply did not reach are zeroed so a shorter reply leaves no bars from
            // an earlier week; for example, 5 entries reset positions 5 and 6. The loop advances
            // only through the returned index.
            index_time_x = TextHelper.setAndAdvance(0.0F, values, index_time_x, index_time_x, 1);
        }
        // This is integer division, so the average drops the remainder, while the total below uses
        // the full sum. For example, 10001 steps over 3 days shows an average of 3333 and a total
        // of 10001.
        int average = result.totalValue;
        if (daysWithData != 0) {
            average /= daysWithData;
        }
        if (null != binding.timeHourValueText) {
            // finalAverage is needed because the anonymous Runnable can only capture effectively
            // final locals, and average is reassigned above.
            int finalAverage = average;
            // post queues the text change on the view's message queue, so it applies after this
            // method returns, while the total and day count below are set at once.
            binding.timeHourValueText.post(new Runnable() {
                @Override
                public void run() {
                    binding.timeHourValueText.setText(NumberFormatUtils.format(finalAverage));
                }
            });
        }
        binding.weekMonthTotalLayout.totalNumText.setText(NumberFormatUtils.format(result.totalValue));
        binding.weekMonthTotalLayout.totalNumUnitText.setVisibility(View.GONE);
        binding.weekMonthTotalLayout.totalDaysText.setText("" + daysWithData);
        binding.weekMonthTotalLayout.totalNumTagText.setText(getString(R.string.total_steps));
        ViewUtils.applyTextStyle(getContext(), binding.weekMonthTotalLayout.totalNumText);
        ViewUtils.applyTextStyle(getContext(), binding.weekMonthTotalLayout.totalDaysText);
        // renderChart reads both values and dailyData, so both must already hold this reply.
        renderChart();
    }

    /**
     * 对不同的数值范围作出不同的显示方式
     *
     * @return 图表Y轴最大值
     */
    private int computeYMax() {
        // The Y-axis top is the step target when no bar reaches it. Otherwise it is the largest
        // bar plus 10 percent, rounded up to a multiple of 3.
        AccountTargetBean accountTarget = UserDataManager.getAccountTarget();
        int stepTarget = accountTarget.stepCount;
        if (null != values && values.size() > 0) {
            Float maxValue = Collections.max(values);
            if (maxValue >= accountTarget.stepCount) {
                //如果最大值比目标大,就按最大值算
                double maxScale = maxValue * 1.1 / 3;
                int multiplier = (int) maxScale;
                // This rounds up by hand: any fractional part raises the truncated multiplier by
                // one, and an exact value keeps it.
                stepTarget = maxScale > multiplier ? multiplier + 1 : multiplier;
                stepTarget = stepTarget * 3;
            }
        }
        return stepTarget;
    }

    /**
     * 还原摘要区域到初始状态
     */
    private void resetSummary() {
        binding.timeHourValueText.setText("0");
        binding.timeHourUnitText.setText(getString(R.string.step_unit));
        ViewUtils.applyTextStyle(getContext(), binding.timeHourValueText);
    }

    private void loadSelectedDate() {
        long minimum = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        // Both keys read as 0 when absent, which makes selectedDate the epoch start.
        binding.stepsDetailWeekPlusMinus.setInputDate(DateUtils.toInputDate(new Date(selectedDate)));
        TextHelper.applyMinimumDate(minimum, binding.stepsDetailWeekPlusMinus);
    }


    /**
     * 绘制柱状图
     */
    private void renderChart() {
        // clear drops the previous data set so each render starts from an empty chart.
        binding.stepsDetailWeekChart.clear();
        // values always holds seven entries from initView, so Collections.max does not meet an
        // empty list here.
        Float max = Collections.max(values);
        ChartViewItem chartViewItem = new ChartViewItem();
        chartViewItem.type = 2;
        // xCount stays 7 because values never changes length.
        chartViewItem.xCount = values.size();
        chartViewItem.yCount = 5;
        int granularity = 100;
        if (max >= 50000) {
            granularity = 1000;
        }
        int remainder = (int) (max % (granularity * chartViewItem.yCount));
        chartViewItem.yMaxValue = computeYMax();
        chartViewItem.dataList = values;
        chartViewItem.itemColorId = R.color.color_1ED7C8;
        chartViewItem.extraList = ExtraListBuilder.build(dailyData, getString(R.string.step_unit), values.size());
        chartViewItem.highlightEnabled = true;
        BarChartHelper render = new BarChartHelper(getActivity(), binding.stepsDetailWeekChart, chartViewItem);
        render.setBarWidth(0.3f);
        render.render();
        AxisBase XAxis = binding.stepsDetailWeekChart.getXAxis();
        XAxis.disableGridDashedLine();
        XAxis.setDrawGridLines(false);
        // Granularity 1 keeps the axis from placing labels between whole days.
        XAxis.setGranularity(1);
        XAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));
        AxisBase YAxis = binding.stepsDetailWeekChart.getAxisRight();
        YAxis.enableGridDashedLine(DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), 0f);
        // With force set to true, the axis draws exactly yCount + 1 = 6 labels, one at each
        // boundary of the five grid steps.
        YAxis.setLabelCount(chartViewItem.yCount + 1, true);
        YAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // When no bar is positive, every label is blank, so a week of zeros shows no scale
                // numbers.
                if (hasNoData()) {
                    return "";
                }
                return NumberFormatUtils.format((int) value);
            }
        });
        ChartMarkerView markerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker,
                2, binding.stepsDetailWeekChart);
        binding.stepsDetailWeekChart.setMarker(markerView);
        binding.stepsDetailWeekChart.setExtraTopOffset(66);
        binding.stepsDetailWeekChart.setExtraRightOffset(2);
        // Called last, after render has configured the axis, so the target line is added to the
        // freshly set up right axis.
        updateTargetLine();
    }

    /**
     * @return values中没有大于0的点,就认为是没数据
     */
    private boolean hasNoData() {
        // Returns true for a null list, an empty list, or all values at or below 0. A single value
        // above 0 is enough to return false.
        if (null != values && values.size() > 0) {
            for (Float entry : values) {
                if (entry > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 有数据时绘制目标线,没有数据时只清除已有的线
     */
    private void updateTargetLine() {
        AxisBase rightAxis = binding.stepsDetailWeekChart.getAxisRight();
        if (hasNoData()) {
            rightAxis.removeAllLimitLines();
            return;
        }
        AccountTargetBean accountTargetBean = UserDataManager.getAccountTarget();
        rightAxis.setDrawLimitLinesBehindData(false);
        // Clearing before adding keeps repeated renders from stacking several target lines.
        rightAxis.removeAllLimitLines();
        // The line sits at the account's step target and is labelled with that same number,
        // formatted.
        LimitLine line = new LimitLine(accountTargetBean.stepCount,NumberFormatUtils.format(accountTargetBean.stepCount) + "");
        line.setLineWidth(1f);
        line.setTextSize(12f);
        line.setLineColor(getResources().getColor(R.color.color_1ED7C8));
        line.setTextColor(getResources().getColor(R.color.color_1ED7C8));
        line.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        line.disableDashedLine();
        rightAxis.addLimitLine(line);
    }
    /**
     * 请求当前选中周的数据
     */
    private void initData() {
        /*
            对返回的数据进行处理
         */
        dataCallback = new ResultCallback<DailyActivityInfoBean>() {
            @Override
            public void onResult(DailyActivityInfoBean result) {
                if (result == null) {
                    return;
                }
                long sampleStart = result.startTime;
                // A reply whose start day differs from the latest requested week start is logged
                // and dropped, so an earlier request answering late cannot overwrite the chart.
                if (!TextHelper.isSameDay(sampleStart, rangeStart)) {
                    ErrorLogger.error(TextHelper.newBuilder("ExerciseWeekFragment not sameDay,丢弃返回数据,当前时间:")
                            .append(rangeStart).toString(), result);
                    return;
                }
                dailyData = result;
                showDailyResult(dailyData);
            }
        };

        //请求区间数据
        String today = TextHelper.todayText();
        // If the selected date matches today's text, the range ends at TextHelper.currentEnd()
        // instead of the week end.
        if (TextHelper.isSameDate(new Date(selectedDate), today)) {
            //为今天时,查询本周开始至今
            Date mondayOfWeek = DateUtils.weekStart(new Date());
            // rangeStart is set before the request, so the callback's check already compares
            // against this week.
            rangeStart = mondayOfWeek.getTime();
            ActivityDataRequester.queryWeekData(DateUtils.toRangeValue(mondayOfWeek),TextHelper.currentEnd(), dataCallback);
        } else {
            //查询对应周数据
            Date mondayOfWeek = DateUtils.weekStart(new Date(selectedDate));
            Date sundayOfWeek = DateUtils.weekEnd(new Date(selectedDate));
            rangeStart = mondayOfWeek.getTime();
            ActivityDataRequester.queryWeekData(DateUtils.toRangeValue(mondayOfWeek), DateUtils.toRangeValue(sundayOfWeek), dataCallback);
        }
    }

    /**
     * 事件初始化
     */
    private void initEvent() {
        binding.stepsDetailWeekPlusMinus.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int flag) {
                // This makes the same range choice as initData, but for the date the control
                // reports.
                if (TextHelper.isSameDate(date, TextHelper.todayText())) {
                    //为今天时,查询本周开始至今
                    Date mondayOfWeek = DateUtils.weekStart(new Date());
                    // Updating rangeStart before each request is what makes replies for the
                    // previous week fail the same-day check.
                    rangeStart = mondayOfWeek.getTime();
                    ActivityDataRequester.queryWeekData(DateUtils.toRangeValue(mondayOfWeek), TextHelper.currentEnd(), dataCallback);
                } else {
                    //查询对应周数据
                    Date mondayOfWeek = DateUtils.weekStart(date);
                    Date sundayOfWeek = DateUtils.weekEnd(date);
                    rangeStart = mondayOfWeek.getTime();
                    ActivityDataRequester.queryWeekData(DateUtils.toRangeValue(mondayOfWeek), DateUtils.toRangeValue(sundayOfWeek), dataCallback);
                }
            }
        });

        binding.fragmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the surrounding layout calls highlightValue with -1 indices to drop the
                // currently highlighted bar.
                binding.stepsDetailWeekChart.highlightValue(-1.0F, -1.0F, -1, -1);
            }
        });
    }

    /**
     * 恢复默认显示
     */
    private void initView() {
        loadSelectedDate();
        resetSummary();
        // The seven zero entries let the chart draw a full week before any reply, and
        // showDailyResult depends on this fixed length.
        values = new ArrayList<>();
        //默认填入0值
        for (int i = 0; i < 7; ) {
            i = TextHelper.addAndAdvance(0.0F, values, i, 1);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetFlushEvent(TargetFlushEvent event) {
        // Redrawing re-reads the account target in computeYMax and updateTargetLine, so the axis
        // and line pick up the new target.
        renderChart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering balances the registration in onCreateView; after this the fragment
        // receives no more TargetFlushEvents.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dataCallback = null;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding =  DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),R.layout.fragment_steps_detail_week, container, false);
        Logger.info("StepsDetailWeekFragment onCreateView");
        // The isRegistered guard keeps a second onCreateView on the same instance from registering
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must run first, because it loads selectedDate and creates values, and both
        // initData and the reply callback depend on them.
        super.onActivityCreated(savedInstanceState);
        //默认数据初始化
        initView();
        //请求数据
        initData();
        //事件初始化
        initEvent();
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
