/*
 * Shows one week of active-calorie totals as seven bars, with a daily average and a week total.
 * Each request first sets dayStartMillis to the week's first day, and the shared callback keeps
 * only replies whose startTime is on that day. showResult then writes an accepted reply into the
 * seven fixed slots and drawChart redraws. For the current week the request runs from its first
 * day to today; any other week runs from its first day to its last. A TargetFlushEvent redraws on
 * the main thread so the y range and goal line follow the current target.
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
import com.brirenia.elsadex.activitydata.databinding.FragmentDynamicConsumeWeekBinding;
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

public class DynamicConsumptionWeekFragment extends BaseFragment {
    private FragmentDynamicConsumeWeekBinding binding;
    /**
     * Always exactly seven slots, created in initView and overwritten in place; its size never
     * changes.
     */
    private List<Float> values;
    private long selectedDateMillis;
    /**
     * First day of the most recently requested week. It must be set before each request so the
     * reply passes the same-day check.
     */
    private long dayStartMillis;
    /**
     * Latest accepted reply, used for the per-bar marker text; null until the first one arrives.
     */
    private DailyActivityInfoBean dailyInfo;

    private ResultCallback<DailyActivityInfoBean> dataCallback;

    private void showResult(DailyActivityInfoBean result) {
        // getString and the binding need an attached fragment, so a reply arriving after detach is
        // ignored.
        if (!this.isAdded()) {
            return;
        }
        Map<String, Integer> infoMap = result.infoMap;
        List<Map.Entry<String, Integer>> entryList =new ArrayList<>(infoMap.entrySet());
        int haveDataCount =0;
        int i = 0;
        for (Map.Entry<String, Integer> entry: entryList ) {
            // Entries past the seventh are not charted, but they still count toward haveDataCount
            // below.
            if(i<values.size()){
                values.set(i, (float) entry.getValue());
            }
            i++;
            if(entry.getValue()!=0){
                haveDataCount++;
            }
        }
        // zero the days without data
        for(;i<values.size();i++){
            values.set(i, 0f);
        }
        // Integer average over the non-zero days. With none, the total itself is shown. Example:
        // 2100 over 4 days gives 525 and a total line of 2100, while 1000 over 3 days gives 333
        // and a total line of 1000.
        int devide =  haveDataCount ==0? result.totalValue: result.totalValue/haveDataCount ;
        binding.tvFgDynamicConsumeWeekValue.setText(NumberFormatUtils.formatNumber(devide));
        binding.tvFgDynamicConsumeWeekUnit.setText(getString(R.string.thousand_cal_unit));
        binding.weekMonthTotalLayout.totalNumText.setText(NumberFormatUtils.formatNumber(result.totalValue));
        binding.weekMonthTotalLayout.totalNumUnitText.setText(getString(R.string.thousand_cal_unit));
        // Shows the number of non-zero entries, not the number of days requested.
        binding.weekMonthTotalLayout.totalDaysText.setText(haveDataCount+"");
        binding.weekMonthTotalLayout.totalNumTagText.setText(getString(R.string.total_dynamic_consumption));
        ViewUtils.applyNumberFont(getContext(),binding.weekMonthTotalLayout.totalNumText);
        ViewUtils.applyNumberFont(getContext(),binding.weekMonthTotalLayout.totalDaysText);
       // Redraws with the updated slots, which also recomputes the y maximum and goal line.
       drawChart();

    }
    /**
     * While every bar is below the activity goal, the goal is the y maximum. Otherwise it is 110%
     * of the tallest bar, rounded up to a multiple of yCount. Example: goal 400 and tallest bar
     * 650 give 715, and 715 / 3 = 238.33, so 3 * 239 = 717. A tallest bar of 300 returns 400.
     */
    private int computeYMaxValue() {
        AccountTargetBean targetBean = UserDataManager.getAccountTarget();
        int yMaxValue = AppConfig.getInstance().getActivityGoal();
        if (values != null && values.size() > 0) {
            Float max = Collections.max(values);
            // Must match item.yCount in drawChart so that the axis steps land on whole numbers.
            int yCount = 3;
            if (max < yMaxValue) {
                return yMaxValue;
            }
            // round 110% of the maximum up to a multiple of the y-axis step count
            double yMax = max * 1.1d;

            double result = yMax / yCount;
            int intVal = (int) result;
            // Adds a step only when the division leaves a fraction; an exact quotient is kept as
            // is.
            int margin = result > intVal ? 1 : 0;
            yMaxValue = yCount * (intVal + margin);
        }
        return yMaxValue;
    }
    private void resetView() {
        // Placeholder until the first accepted reply overwrites it.
        binding.tvFgDynamicConsumeWeekValue.setText("0");
        binding.tvFgDynamicConsumeWeekUnit.setText(getString(R.string.thousand_cal_unit));
        ViewUtils.applyNumberFont(getContext(), binding.tvFgDynamicConsumeWeekValue);
    }

    private void initDatePicker() {
        // Both keys fall back to 0 when unset, so a missing selected date opens the picker at the
        // epoch.
        long monthRange = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDateMillis = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        binding.lrpmDynamicConsumeWeek.setInputDate(DateUtils.toInputDate(new Date(selectedDateMillis)));
        TextHelper.setMinimumDate(monthRange, binding.lrpmDynamicConsumeWeek);
    }

    private void drawChart() {
        // drawChart runs on every reply and target event, so old chart data is cleared before the
        // new draw.
        binding.bcDynamicConsumeWeek.clear();
        float max = Collections.max(values);
        ChartViewItem item = new ChartViewItem();
        item.type = 2;
        item.xCount = values.size();
        item.yCount = 3;
        item.yMaxValue = computeYMaxValue();
        item.dataList = values;
        item.itemColorId = R.color.color_FF3E6D;
        // Per-bar marker text, built from dailyInfo for the seven slots.
        item.extraList = ExtraListBuilder.build(dailyInfo, getString(R.string.thousand_cal_unit), values.size());
        item.highlightEnabled = true;
        BarChartHelper chartRenderer = new BarChartHelper(getActivity(), binding.bcDynamicConsumeWeek, item);
        chartRenderer.setBarWidth(0.3f);
        chartRenderer.draw();
        //X轴
        AxisBase xAxis = binding.bcDynamicConsumeWeek.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        // Keeps x labels on whole-number steps, one per day slot.
        xAxis.setGranularity(1f);
        xAxis.setGridColor((ContextCompat.getColor(getContext(), R.color.divider_color)));

        binding.bcDynamicConsumeWeek.setExtraRightOffset(2);
        //右边Y轴
        AxisBase rightAxis = binding.bcDynamicConsumeWeek.getAxisRight();
        rightAxis.enableGridDashedLine(DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), 0);
        // The forced count of yCount + 1 puts a label at both ends and at each step boundary.
        rightAxis.setLabelCount(item.yCount + 1, true);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Hides the axis numbers when all seven bars are zero or below.
                return isAllZero() ?"": NumberFormatUtils.formatNumber( (int)value);
            }
        });

        //markerView
        ChartMarkerView mv = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 4, binding.bcDynamicConsumeWeek);
        binding.bcDynamicConsumeWeek.setMarker(mv);
        binding.bcDynamicConsumeWeek.setExtraTopOffset(66);
        binding.bcDynamicConsumeWeek.setExtraRightOffset(2);
        // The goal line is rebuilt after every draw, because the chart was cleared above.
        updateTargetLine();
    }
    /**
     * values always has seven entries here, so this is true only when none of them is positive.
     */
    private boolean isAllZero(){
        if(values!=null&&values.size()>0){
            for (Float value : values) {
                if(value>0){
                    return false;
                }
            }
        }
        return true;
    }
    private void updateTargetLine() {
        // Works on the right axis, the same one that carries the y labels.
        AxisBase leftAxis = binding.bcDynamicConsumeWeek.getAxisRight();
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
                    // A late reply for a week that is no longer selected is logged and dropped, so
                    // the chart only shows the picker's week.
                    if (!TextHelper.isSameDay(data.startTime, dayStartMillis)) {
                        //断言sameDay失败，抛弃此回调数据
                        ErrorLogger.log("ExerciseWeekFragment not sameDay,丢弃返回数据,当前时间:" + dayStartMillis, data);
                        return;
                    }
                    dailyInfo = data;
                    showResult(data);
                }
            }
        };
        String currentMonthStr = TextHelper.getTodayString();
        Date confirmDate = new Date(selectedDateMillis);
        // Compares the selected date with today's string to decide whether the selected week is
        // the current one.
        if(TextHelper.isSameWeek(confirmDate, currentMonthStr)){
            Date checkDate =  DateUtils.getWeekFirstDay(new Date());
            dayStartMillis = checkDate.getTime();
            // The current week is requested only up to today's date, so later days get no entries
            // and stay zero.
            ActivityDataRequester.requestMonthData(DateUtils.formatDate(checkDate), TextHelper.getCurrentDate(), dataCallback);
        }else {
            // Any other week uses the full first-to-last-day range around the selected date.
            Date checkDate =  DateUtils.getWeekFirstDay(new Date(selectedDateMillis));
            Date checkEndDate = DateUtils.getWeekLastDay(new Date(selectedDateMillis));
            dayStartMillis = checkDate.getTime();
            ActivityDataRequester.requestMonthData(DateUtils.formatDate(checkDate), DateUtils.formatDate(checkEndDate), dataCallback);
        }
    }

    private void initEvent() {

        binding.lrpmDynamicConsumeWeek.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int type) {

                String currentMonthStr = TextHelper.getTodayString();
                // Same split as initData, applied to the date just picked.
                if (TextHelper.isSameWeek(date, currentMonthStr)) {
                    Date checkDate = DateUtils.getWeekFirstDay(new Date());
                    // Set before requesting, so a reply still in flight for the old week is
                    // rejected.
                    dayStartMillis = checkDate.getTime();
                    ActivityDataRequester.requestMonthData(DateUtils.formatDate(checkDate), TextHelper.getCurrentDate(), dataCallback);

                } else {
                    Date checkDate = DateUtils.getWeekFirstDay(date);
                    Date checkEndDate = DateUtils.getWeekLastDay(date);
                    // Set before requesting, so a reply still in flight for the old week is
                    // rejected.
                    dayStartMillis = checkDate.getTime();
                    ActivityDataRequester.requestMonthData(DateUtils.formatDate(checkDate), DateUtils.formatDate(checkEndDate), dataCallback);
                }
            }
        });

        binding.llFragment1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background clears the highlighted bar and its marker.
                binding.bcDynamicConsumeWeek.highlightValue(-1, -1, -1, -1);
            }
        });
    }

    private void initView() {
        initDatePicker();
        resetView();
        // Seven zero bars make the chart drawable before any reply, and showResult relies on the
        // list already having its seven slots.
        values = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            values.add(0f);
        }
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
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_dynamic_consume_week, container,
                false);
        Logger.log("DynamicConsumptionWeekFragment onCreateView");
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
        // Runs on the main thread. Redrawing picks up a changed target in both the y maximum and
        // the goal line.
        drawChart();
    }
}
