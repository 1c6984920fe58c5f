/*
 * Shows one month of daily step counts as a bar chart, together with an average, a total and a
 * count of active days. When the fragment is attached, it reads the selected date from MMKV and
 * asks ActivityDataRequester for that month. The shared dataCallback checks each reply against
 * rangeStart before storing it in dailyData and passing it to showDailyResult. showDailyResult
 * refills values, updates the summary views and calls renderChart. Moving the plus-minus control
 * sends a new month query through the same callback. A TargetFlushEvent redraws the chart so the Y
 * maximum and target line follow the current account step target.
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
import com.brirenia.elsadex.activitydata.databinding.FragmentStepsDetailMonthBinding;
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
import app.platform.ui.graph.bean.ChartPointData;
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

public class StepsDetailMonthFragment extends BaseFragment {

    /**
     * Inflated in onCreateView; every other method reaches the views through it, so none of them
     * may run before onCreateView.
     */
    private FragmentStepsDetailMonthBinding binding;

    /**
     * Start of the month last requested, in milliseconds. Each query sets it just before sending,
     * so the callback can tell whether a reply belongs to the range now shown.
     */
    private long rangeStart;
    /**
     * 当前选中的日期,PlusMinus控件上显示用
     */
    private long selectedDate;
    /**
     * 最近一次返回的活动数据
     */
    private DailyActivityInfoBean dailyData;
    /**
     * 返回数据的callback,设置范围后调用
     */
    private ResultCallback<DailyActivityInfoBean> dataCallback;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding =  DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),R.layout.fragment_steps_detail_month, container, false);
        Logger.info("StepsDetailMonthFragment onCreateView");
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

    /**
     * 请求当前选中月份的数据
     */
    private void initData() {
        // This one callback object serves the first query and every later query from the date
        // control.
        dataCallback = new ResultCallback<DailyActivityInfoBean>() {
            @Override
            public void onResult(DailyActivityInfoBean result) {
                if (result == null) {
                    return;
                }
                long sampleStart = result.startTime;
                // A reply whose start day differs from the latest requested month is logged and
                // dropped. This keeps an earlier request that answers after the user has switched
                // months from overwriting the chart.
                if (!TextHelper.isSameDay(sampleStart, rangeStart)) {
                    StringBuilder sb = TextHelper.newBuilder("ExerciseMonthFragment not sameDay,丢弃返回数据,当前时间:");
                    sb.append(rangeStart);
                    ErrorLogger.error(sb.toString(), result);
                    return;
                }
                dailyData = result;
                showDailyResult(dailyData);
            }
        };
        // rangeStart is set before the request, so the check in the callback compares against this
        // month even if the reply comes back at once.
        rangeStart = DateUtils.monthStart(new Date(selectedDate)).getTime();
        ActivityDataRequester.queryMonthData(DateUtils.monthStartValue(new Date(selectedDate)),
                DateUtils.monthEndValue(new Date(selectedDate)), dataCallback);
    }

    /**
     * 事件初始化
     */
    private void initEvent() {
        binding.stepsDetailMonthPlusMinus.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int flag) {
                // Updating rangeStart here, before the request, is what makes replies for the
                // previously shown month fail the same-day check.
                rangeStart = DateUtils.monthStart(date).getTime();
                ActivityDataRequester.queryMonthData(DateUtils.monthStartValue(date), DateUtils.monthEndValue(date),
                        dataCallback);
            }
        });
        binding.fragmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the surrounding layout calls highlightValue with -1 indices to drop the
                // currently highlighted bar.
                binding.stepsDetailMonthChart.highlightValue(-1.0F, -1.0F, -1, -1);
            }
        });
    }

    /**
     * 恢复默认显示
     */
    private void initView() {
        // values starts empty here, so onTargetFlushEvent ignores events until the first reply
        // fills it.
        loadSelectedDate();
        resetSummary();
        values = new ArrayList<>();
    }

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
        ArrayList<Map.Entry<String, Integer>> entry_list = new ArrayList<>(mResultMap.entrySet());
        int totalDays = 0;
        values.clear();
        // Bars follow the iteration order of infoMap. A day counts toward totalDays only when its
        // value is non-zero; for example, values 3000, 0, 6000 give totalDays 2.
        for (Map.Entry<String, Integer> node:entry_list) {
            values.add((float) node.getValue());
            if (node.getValue() != 0) {
                totalDays++;
            }
        }
        // currentSize is captured first so the padding bound stays fixed while the loop grows the
        // list. The loop counter moves only through the index the helper returns.
        int currentSize = values.size();
        // 不足31个时补0
        for (int i = 0; i < 31 - currentSize; ) {
            i = TextHelper.addAndAdvance(0.0F, values, i, 1);
        }
        // The average is an integer division over active days, for example 9000 over 2 days shows
        // 4500. With no active day, it stays equal to totalValue instead of dividing by zero.
        int average = result.totalValue;
        if (totalDays != 0) {
            average /= totalDays;
        }
        binding.timeHourValueText.setText(NumberFormatUtils.format(average));
        // The total is the reply's totalValue as is, so no remainder is lost.
        binding.weekMonthTotalLayout.totalNumText.setText("" + NumberFormatUtils.format(result.totalValue));
        binding.weekMonthTotalLayout.totalNumUnitText.setVisibility(View.GONE);
        binding.weekMonthTotalLayout.totalDaysText.setText("" + totalDays);
        binding.weekMonthTotalLayout.totalNumTagText.setText(getString(R.string.total_steps));
        ViewUtils.applyTextStyle(getContext(), binding.weekMonthTotalLayout.totalNumText);
        ViewUtils.applyTextStyle(getContext(), binding.weekMonthTotalLayout.totalDaysText);
        // renderChart reads both values and dailyData, so both must already hold this reply before
        // the call.
        renderChart();
    }

    /**
     * @return 每个点的标签和步数文字的集合
     */
    private List<ChartPointData> buildEntryList() {
        // Builds one point per infoMap entry, keyed by the entry key, with the count formatted and
        // followed by the step unit. If values is longer, it then calls addEmptyAndAdvance,
        // stepping by the returned index up to the length difference, so the point list lines up
        // with the 31 padded bars.
        List<ChartPointData> yValues = new ArrayList<>();
        if (null != dailyData) {
            Map<String, Integer> mResultMap = dailyData.infoMap;
            int time = 1;
            ArrayList<Map.Entry<String, Integer>> entry_list = new ArrayList<>(mResultMap.entrySet());
            for (Map.Entry<String, Integer> node:entry_list) {
                ChartPointData pointData = new ChartPointData();
                String key = node.getKey() + "";
                pointData.setKey(key);
                time = node.getValue();
                pointData.setValueText(NumberFormatUtils.format(time) + " " + getString(R.string.step_unit));
                yValues.add(pointData);
            }
        }
        if(null != values){
            int distNumber = values.size() - yValues.size();
            if (distNumber > 0) {
                int index = 0;
                while(index < distNumber){
                    index = TextHelper.addEmptyAndAdvance(yValues, index, 1);
                }
            }
        }
        return yValues;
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
        // The size check keeps Collections.max from throwing on an empty list.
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
        // Placeholder summary shown until the first accepted reply replaces it.
        binding.timeHourValueText.setText("0");
        binding.timeHourUnitText.setText(getString(R.string.step_unit));
        ViewUtils.applyTextStyle(getContext(), binding.timeHourValueText);
    }

    private void loadSelectedDate() {
        // Both keys read as 0 when absent, which makes selectedDate the epoch start.
        long minimum = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        binding.stepsDetailMonthPlusMinus.setInputDate(DateUtils.toInputDate(new Date(selectedDate)));
        TextHelper.applyMinimumDate(minimum, binding.stepsDetailMonthPlusMinus);
    }
    /**
     * 绘制柱状图
     */
    private void renderChart() {
        // clear drops the previous data set so each render starts from an empty chart.
        binding.stepsDetailMonthChart.clear();
        // values must be non-empty here because Collections.max throws on an empty list;
        // onTargetFlushEvent checks this before calling.
        Float max = Collections.max(values);
        ChartViewItem chartViewItem = new ChartViewItem();
        chartViewItem.type = 3;
        // After a reply, xCount equals the padded list size of 31.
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
        BarChartHelper render = new BarChartHelper(getActivity(), binding.stepsDetailMonthChart, chartViewItem);
        render.setBarWidth(0.2f);
        render.render();
        AxisBase XAxis = binding.stepsDetailMonthChart.getXAxis();
        XAxis.disableGridDashedLine();
        XAxis.setDrawGridLines(false);
        XAxis.setGranularity(1);
        XAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));
        XAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // Only 1 and multiples of 7 get a label: 7 gives "7", 14 gives "14", 15 gives "".
                // The int cast truncates, so 13.9 is read as 13 and stays blank.
                int day = (int) value;
                if (day % 7 == 0) {
                    return String.valueOf(day);
                }
                if (day == 1) {
                    return "1";
                }
                return "";
            }
        });
        AxisBase YAxis = binding.stepsDetailMonthChart.getAxisRight();
        YAxis.enableGridDashedLine(DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), 0f);
        // With force set to true, the axis draws exactly yCount + 1 = 6 labels, one at each
        // boundary of the five grid steps.
        YAxis.setLabelCount(chartViewItem.yCount + 1, true);
        YAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // When no bar is positive, every label is blank, so an empty month shows no scale
                // numbers.
                if (hasNoData()) {
                    return "";
                }
                return NumberFormatUtils.format((int) value);
            }
        });
        ChartMarkerView markerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker,
                2, binding.stepsDetailMonthChart);
        binding.stepsDetailMonthChart.setMarker(markerView);
        binding.stepsDetailMonthChart.setExtraTopOffset(66);
        binding.stepsDetailMonthChart.setExtraRightOffset(2);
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
            for (Float value : values) {
                if (value > 0) {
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
        AxisBase rightAxis = binding.stepsDetailMonthChart.getAxisRight();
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

    @Override
    public String getScreenName() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetFlushEvent(TargetFlushEvent event) {
        // Skips the redraw until a reply has filled values, since renderChart needs a non-empty
        // list.
        if (null == values || values.isEmpty()) {
            return;
        }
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
}
