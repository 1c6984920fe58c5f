/*
 * Shows a month of active-calorie totals as a bar chart, with a daily average and a month total.
 * The date picker starts from the MMKV-saved selected date. Each request first sets dayStartMillis
 * to the month's first day, and the shared dataCallback drops any reply whose startTime is not on
 * that day. An accepted reply is kept in dailyInfo, copied into values by showResult and drawn by
 * drawChart, which also places the goal line. onActivityCreated must run initView before initData,
 * so that values exists when a reply arrives.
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
import com.brirenia.elsadex.activitydata.databinding.FragmentDynamicConsumeMonthBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import lib.data.core.manager.ActivityDataRequester;
import base.app.data.AppConfig;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.ViewUtils;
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

public class DynamicConsumptionMonthFragment extends BaseFragment {
    private FragmentDynamicConsumeMonthBinding binding;
    /**
     * Bar heights in chart order: one per infoMap entry, then zeros up to 31. drawChart hands this
     * same list to the chart item as its data.
     */
    private List<Float> values;
    /**
     * Read from MMKV at startup and used only for the first request; later picks arrive through
     * the date callback.
     */
    private long selectedDateMillis;
    /**
     * Start of the month most recently requested. Replies are checked against it, so it must be
     * set before each request goes out.
     */
    private long dayStartMillis;
    /**
     * Last accepted reply, also used to build the per-bar marker text; null until the first reply
     * arrives.
     */
    private DailyActivityInfoBean dailyInfo;

    private ResultCallback<DailyActivityInfoBean> dataCallback;

    private void showResult(DailyActivityInfoBean result) {
        // getString and the binding need an attached fragment, so a reply landing after detach is
        // ignored.
        if (!this.isAdded()) {
            return;
        }
        Map<String, Integer> infoMap = result.infoMap;
        // Entries are charted in the map's own iteration order; nothing here sorts the keys.
        List<Map.Entry<String, Integer>> entryList = new ArrayList<>(infoMap.entrySet());
        // Cleared first so a new month replaces the old bars instead of appending to them.
        values.clear();
        int haveDataCount = 0;
        for (Map.Entry<String, Integer> entry : entryList) {
            values.add((float) entry.getValue());
            // Only non-zero days count as having data, so a 0 kcal day lowers neither the average
            // nor the day count.
            if (entry.getValue() != 0) {
                haveDataCount++;
            }
        }
        // pad the chart to 31 days
        for (int i = values.size(); i < 31; i++) {
            values.add(0f);
        }
        // Integer average over days with data, e.g. 3100 over 4 days gives 775. With no such day
        // the total itself is shown instead.
        int devide = haveDataCount == 0 ? result.totalValue : result.totalValue / haveDataCount;
        binding.unitText.setText(getString(R.string.thousand_cal_unit));
        binding.valueText.setText(NumberFormatUtils.formatNumber(devide));
        // The total is the reported month total, so 1000 over 3 days shows 1000.
        binding.weekMonthTotal.totalNumText.setText("" + NumberFormatUtils.formatNumber(result.totalValue));
        binding.weekMonthTotal.totalNumUnitText.setText(getString(R.string.thousand_cal_unit));
        // Shows the number of non-zero entries, not the length of the month.
        binding.weekMonthTotal.totalDaysText.setText("" + haveDataCount);
        binding.weekMonthTotal.totalNumTagText.setText(getString(R.string.total_dynamic_consumption));
        ViewUtils.applyNumberFont(getContext(), binding.weekMonthTotal.totalNumText);
        ViewUtils.applyNumberFont(getContext(), binding.weekMonthTotal.totalDaysText);
        // Redraws from the refreshed values, since the y maximum and goal line both depend on
        // them.
        drawChart();
    }

    /**
     * Makes one item per infoMap entry, with the key as title and the formatted value plus unit as
     * content, then appends nulls until the list matches values in size. For example, 30 entries
     * and 31 values give one trailing null, and with no dailyInfo every slot is null.
     */
    private List<ChartPointData> buildLegendItems() {
        List<ChartPointData> items = new ArrayList<>();
        if (dailyInfo != null) {
            Map<String, Integer> infoMap = dailyInfo.infoMap;
            for (Map.Entry<String, Integer> entry : new ArrayList<>(infoMap.entrySet())) {
                ChartPointData chartPointData = new ChartPointData();
                chartPointData.setTitle(entry.getKey() + "");
                chartPointData.setContent(NumberFormatUtils.formatNumber(entry.getValue()) + " " + getString(R.string.thousand_cal_unit));
                items.add(chartPointData);
            }
        }
        if (values != null) {
            int diffCount = values.size() - items.size();
            if (diffCount > 0) {
                for (int i = 0; i < diffCount; i++) {
                    items.add(null);
                }
            }
        }
        return items;
    }

    /**
     * While every bar is below the activity goal, the goal is the y maximum. Otherwise it is 110%
     * of the tallest bar, rounded up to a multiple of 3. Example: goal 500 and tallest bar 700
     * give 770, and 770 / 3 = 256.67, so 3 * 257 = 771. A tallest bar of 300 returns 500, and a
     * bar equal to the goal takes the rounding path.
     */
    private int computeYMaxValue() {
        AccountTargetBean targetBean = UserDataManager.getAccountTarget();
        int yMaxValue = AppConfig.getInstance().getActivityGoal();
        // The size check keeps Collections.max from throwing. Before the first reply values is
        // empty, so the goal alone is returned.
        if (values != null && values.size() > 0) {
            Float max = Collections.max(values);
            if (max < yMaxValue) {
                return yMaxValue;
            }
            // round 110% of the maximum up to a multiple of the y-axis step count
            double yMax = max * 1.1d;
            double result = yMax / 3d;
            int intVal = (int) result;
            // Adds a step only when the division leaves a fraction, so an exact quotient of 110.0
            // stays at 330.
            int margin = result > intVal ? 1 : 0;
            yMaxValue = 3 * (intVal + margin);
        }
        return yMaxValue;
    }

    private void resetView() {
        // Placeholder until the first accepted reply overwrites it.
        binding.valueText.setText("0");
        binding.unitText.setText(getString(R.string.thousand_cal_unit));
        ViewUtils.applyNumberFont(getContext(), binding.valueText);
    }

    private void initDatePicker() {
        // Both keys fall back to 0 when unset, so a missing selected date opens the picker at the
        // epoch.
        long monthRange = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDateMillis = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        binding.leftRightPlusMinusView.setInputDate(DateUtils.toInputDate(new Date(selectedDateMillis)));
        TextHelper.setMinimumDate(monthRange, binding.leftRightPlusMinusView);
    }

    private void drawChart() {
        // drawChart runs again on every reply and target event, so old chart data is cleared
        // before a fresh BarChartHelper draws.
        binding.barChart.clear();
        ChartViewItem item = new ChartViewItem();
        item.type = 3;
        item.xCount = values.size();
        // Three steps give the four right-axis labels set below, and computeYMaxValue rounds to
        // this same multiple of 3.
        item.yCount = 3;
        item.yMaxValue = computeYMaxValue();
        item.dataList = values;
        item.itemColorId = R.color.color_FF3E6D;
        // Per-bar marker text, built from dailyInfo for values.size() slots.
        item.extraList = ExtraListBuilder.build(dailyInfo, getString(R.string.thousand_cal_unit), values.size());
        item.highlightEnabled = true;
        BarChartHelper chartRenderer = new BarChartHelper(getActivity(), binding.barChart, item);
        chartRenderer.setBarWidth(0.2f);
        chartRenderer.draw();
        //X轴
        AxisBase xAxis = binding.barChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setGridColor((ContextCompat.getColor(getContext(), R.color.divider_color)));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int intValue = (int) value;
                // Labels only 1 and multiples of 7: 7, 14, 21 and 28 show, while 15 gives an empty
                // label. A value of 0 also passes the modulo test and would read 0.
                return intValue % 7 == 0 ? String.valueOf(intValue) : (intValue == 1 ? "1" : "");
            }
        });
        binding.barChart.setExtraRightOffset(2);

        //右边Y轴
        AxisBase rightAxis = binding.barChart.getAxisRight();
        rightAxis.enableGridDashedLine(DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), 0);
        // The forced count of yCount + 1 puts a label at both ends and at each step boundary.
        rightAxis.setLabelCount(item.yCount + 1, true);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Hides the axis numbers when no bar is above zero, so an empty month shows no
                // scale.
                return isAllZero() ? "" : NumberFormatUtils.formatNumber((int) value);
            }
        });

        //markerView
        ChartMarkerView mv = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 4,
                binding.barChart);
        binding.barChart.setMarker(mv);
        binding.barChart.setExtraTopOffset(66);
        binding.barChart.setExtraRightOffset(2);
        // The goal line is rebuilt after every draw, because the chart was cleared above.
        updateTargetLine();
    }

    /**
     * Null, empty and all non-positive lists all count as zero, so negative entries also hide the
     * labels and the goal line.
     */
    private boolean isAllZero() {
        if (values != null && values.size() > 0) {
            for (Float value : values) {
                if (value > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    private void updateTargetLine() {
        // Works on the right axis, the same one that carries the y labels.
        AxisBase leftAxis = binding.barChart.getAxisRight();
        if (isAllZero()) {
            leftAxis.removeAllLimitLines();
            return;
        }
        AccountTargetBean targetBean = UserDataManager.getAccountTarget();
        leftAxis.setDrawLimitLinesBehindData(false);
        // Earlier lines are removed first so repeated draws never stack goal lines.
        leftAxis.removeAllLimitLines();
        //目标线
        LimitLine targetLine = new LimitLine(targetBean.activity,
                "" + NumberFormatUtils.formatNumber(AppConfig.getInstance().getActivityGoal()));
        targetLine.setLineWidth(1f);
        targetLine.setTextSize(12f);
        targetLine.setLineColor(getResources().getColor(R.color.color_FF3E6D));
        targetLine.setTextColor(getResources().getColor(R.color.color_FF3E6D));
        targetLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        targetLine.disableDashedLine();
        leftAxis.addLimitLine(targetLine);
    }

    private void initData() {
        // One callback serves the first request and every later picker change; null replies are
        // ignored.
        dataCallback = new ResultCallback<DailyActivityInfoBean>() {
            @Override
            public void onResult(DailyActivityInfoBean data) {
                if (data != null) {
                    // A late reply for a month that is no longer selected fails this check and is
                    // logged and dropped, so the chart only shows the picker's month.
                    if (!TextHelper.isSameDay(data.startTime, dayStartMillis)) {
                        //断言sameDay失败，抛弃此回调数据
                        ErrorLogger.log("ExerciseMonthFragment not sameDay,丢弃返回数据,当前时间:" + dayStartMillis, data);
                        return;
                    }
                    dailyInfo = data;
                    showResult(data);
                }
            }
        };
        Date checkDate = new Date(selectedDateMillis);
        // Set before the request is sent so that its reply passes the same-day check.
        dayStartMillis = DateUtils.getMonthFirstDay(checkDate).getTime();
        ActivityDataRequester.requestMonthData(DateUtils.getMonthStart(new Date(selectedDateMillis)), DateUtils.getMonthEnd(new Date(selectedDateMillis)), dataCallback);
    }


    private void initEvent() {

         binding.leftRightPlusMinusView.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
             @Override
             public void onDateChanged(Date date, int type) {

                 Date checkDate = date;
                 // Updated before requesting, so a reply still in flight for the previously shown
                 // month is rejected.
                 dayStartMillis = DateUtils.getMonthFirstDay(checkDate).getTime();
                 ActivityDataRequester.requestMonthData(DateUtils.getMonthStart(date), DateUtils.getMonthEnd(date), dataCallback);
             }
         });
        binding.fragmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background clears the highlighted bar and its marker.
                binding.barChart.highlightValue(-1, -1,-1, -1);
            }
        });
    }

    private void initView() {
        initDatePicker();
        resetView();
        // Created empty here and filled by showResult, which is why initView must come before
        // initData.
        values = new ArrayList<>();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_dynamic_consume_month, container,
                false);
        Logger.log("DynamicConsumptionMonthFragment onCreateView");
        // onCreateView can run again for the same instance, while unregistering happens only in
        // onDestroy. EventBus throws on a second register, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dataCallback = null;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetFlushEvent(TargetFlushEvent event) {
        // Runs on the main thread. Redrawing lets the y maximum and goal line pick up the changed
        // target.
        drawChart();
    }

}
