/*
 * Shows one day's step total and a 24-bar hourly chart, with a date stepper and a step-target
 * picker. onActivityCreated registers with EventBus, then initView sets the saved date, zeroes the
 * hourly values and builds the target picker, initData requests the day's data and shows the
 * current target, and initEvent wires the date stepper to request new days. Each result passes
 * through dayDataCallback, which keeps it only if it belongs to selectedDate; updateDayData then
 * fills stepValues and drawChart rebuilds the chart. Choosing a target writes it into the account
 * target, hands it to AppConfig.syncTarget and posts TargetFlushEvent when the value changed.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.brirenia.elsadex.activitydata.databinding.FragmentStepsDetailDayBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.callback.ResultCallback;
import app.device.sdk.callback.CodeResultCallback;
import lib.app.common.util.ErrorLogger;
import lib.data.core.manager.ActivityDataRequester;
import lib.data.core.manager.AppSettings;
import app.scale.cache.ScaleDeviceCache;
import base.app.data.AppConfig;
import android.os.Build;
import app.event.TimeHoursChangeEvent;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.DateUtils;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import app.bluetooth.prompt.CommonUtil;
import app.chart.config.BarChartHelper;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;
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

/**
 * 详情-步数-日
 * Steps Detail - Day fragment.
 */

public class StepsDetailDayFragment extends BaseFragment {
    /**
     * Set in onCreateView. Every other method reads views through it, so it must not be used
     * before onCreateView has run.
     */
    private FragmentStepsDetailDayBinding binding;
    /**
     * Built in initTargetPicker. initData calls setSelectOptions on it, which is why initView must
     * run before initData.
     */
    private OptionsPickerView<Integer> targetPicker;

    /**
     * Last result accepted by dayDataCallback. Until one arrives it is null, and buildMarkerItems
     * then yields only empty points.
     */
    private DailyActivityInfoBean dayInfo;
    /**
     * Milliseconds of the day on screen. It starts from MMKV and is then changed by the date
     * stepper. It decides which results are kept and whether the gap-to-target tip is shown.
     */
    private long selectedDate;
    /**
     * totalValue of the last accepted result. The picker listener subtracts it from the newly
     * chosen target.
     */
    private int todaySteps;
    /**
     * Index into targetOptions of the last confirmed target. Cancelling the picker moves the wheel
     * back to it.
     */
    private int selectedTargetIndex;
    /**
     * Holds 24 hourly values, where index equals hour. The same list instance is filled in place
     * and handed to the chart on every redraw.
     */
    private List<Float> stepValues;
    private List<Integer> targetOptions = new ArrayList<>();

    private ResultCallback<DailyActivityInfoBean> dayDataCallback;

    // 同步目标回调
    private CodeResultCallback syncCallback;
    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // onActivityCreated running again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters. initView creates stepValues, targetOptions and targetPicker, which
        // initData then uses. initEvent comes last, so date changes can only fire once
        // dayDataCallback exists.
        initView();
        initData();
        initEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_steps_detail_day, container, false);
        Logger.print("StepsDetailDayFragment onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dayDataCallback = null;
        syncCallback = null;
        // Unregisters only when registered, mirroring the guarded register in onActivityCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because drawChart touches views. The event's content is
     * ignored; a full redraw rebuilds the x-axis labels, which depend on the 12/24-hour setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent rateHearting) {
        drawChart();
    }

    private void initView() {
        //读取保存的数据
        loadSavedDate();
        // Shows 0 steps until the first accepted result replaces it.
        resetTodayViews();

        stepValues = new ArrayList<>();
        // Pre-fills 24 zeros so the chart can be drawn before any data arrives. updateDayData also
        // loops over exactly these indexes.
        for(int i=0;i<24;i++){
            stepValues.add(0f);
        }

        binding.hourlyActvToSetLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
               // When ScaleDeviceCache.checkDataLoaded(true) returns true, the click ends here and
               // the picker stays hidden.
               if ( ScaleDeviceCache.checkDataLoaded(true)){
                   return;
               }
                targetPicker.show();
            }
        });

        // Must precede initTargetPicker, since setPicker receives the list that this call assigns.
        loadTargetOptions();
        initTargetPicker();
    }

    private void resetTodayViews(){
        binding.timeHourValueText.setText("0");
        binding.timeHourUnitText.setText(getString(R.string.step_unit));
        ViewUtils.applyStyle(getContext(),binding.timeHourValueText);
    }
    /**
     * 读取保存的时间
     */
    private void loadSavedDate(){
        // 可查看数据的最早日期
        long firstCheckDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        // 默认选中的时间
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        // Both MMKV keys default to 0 when absent, in which case the stepper starts at epoch time
        // 0.
        binding.stepsDetailDayPlusMinus.setInputDate(DateUtils.toInputDate(new Date(selectedDate)));
        // 设置最小选中日期
        TextHelper.setMinDate(firstCheckDate,binding.stepsDetailDayPlusMinus);
    }

    private void initTargetPicker() {
        targetPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Read before the assignment below, so the comparison further down can tell
                // whether the target really changed.
                int oldTarget = UserDataManager.getAccountTarget().stepCount; // 修改之前的target

                binding.stepsDetailNumsText.setText(NumberFormatUtils.format(targetOptions.get(options1)));

                // Sets stepCount on the object returned by getAccountTarget, then passes that
                // object to syncTarget. syncCallback's onResult is empty, so the sync's outcome is
                // not shown.
                UserDataManager.getAccountTarget().stepCount = targetOptions.get(options1);
                AppConfig.syncTarget( UserDataManager.getAccountTarget(),5,syncCallback);

                // oldTarget is an int, so the Integer from the list is unboxed and compared by
                // value, not by reference.
                if (oldTarget != targetOptions.get(options1)) {
                    EventBus.getDefault().post(new TargetFlushEvent());
                }
                // 如果是当天,且当前步数没有达到目标,显示达到目标的提示
                if (DateUtils.isSameDay(selectedDate, System.currentTimeMillis())){
                    String tipMessage = getString(R.string.weight_tag_message2);
                    // Example: a target of 8000 with 6500 steps gives a gap of 1500, formatted
                    // into weight_tag_message2 with the step unit. A gap of 0 or less shows
                    // weight_tag_message3 instead.
                    int todayGapOfSteps = targetOptions.get(options1) - todaySteps;
                    if (todayGapOfSteps > 0) {
                        binding.stepsDetailTargetText.setText(String.format(tipMessage, NumberFormatUtils.format(todayGapOfSteps), getString(R.string.step_unit)));
                    } else {
                        binding.stepsDetailTargetText.setText(getContext().getString(R.string.weight_tag_message3));
                    }
                    binding.stepsDetailTargetText.setVisibility(View.VISIBLE);
                } else {
                    binding.stepsDetailTargetText.setVisibility(View.GONE);
                }

                EventTracker.track("APP设置目标", "类型", "步数");

                // Stored only after a confirmed selection, so a later cancel restores the wheel to
                // this position.
                selectedTargetIndex = options1;

            }
        })
                .setItemVisibleCount(9)
                .setCyclic(true)
                .setOutSideCancelable(true)
                .setLabels(" " + getString(R.string.step_unit), null, null)
                .setSelectOptions(3)
                .setSubmitText(getString(R.string.reset_target))
                .setSubmitColor(getContext().getColor(R.color.tab_enable))
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Puts the wheel back on the confirmed option, so an abandoned scroll is
                        // not what appears the next time the picker opens.
                        targetPicker.setSelectOptions(selectedTargetIndex);
                    }
                })
                .build();
        targetPicker.setPicker(targetOptions, null, null);
        targetPicker.setCenterLabelVisible(true);
        // Moves the picker's tvTitle view to the right edge and makes a tap on it set the wheel to
        // index 18.
        if (targetPicker.getContentView() != null) {
            View bottomTitle = targetPicker.getContentView().findViewById(R.id.tvTitle);
            if (bottomTitle != null && bottomTitle instanceof TextView) {
                if (bottomTitle.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomTitle.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    bottomTitle.setLayoutParams(params);
                }
                bottomTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        targetPicker.setSelectOptions(18);
                    }
                });
            }
        }
    }
    private void loadTargetOptions() {
        // Options come from the bounds 1000 and 20000 with step 500. Every index used by the
        // picker and by selectedTargetIndex refers to this list.
        targetOptions = CommonUtil.stepRangeList(1000, 20000, 500);
    }

    private void initData() {
        dayDataCallback = new ResultCallback<DailyActivityInfoBean>() {
            @Override
            public void onResult(final DailyActivityInfoBean result) {
                if (result != null) {
                    // Drops a result whose startTime is not on selectedDate, such as a slow answer
                    // to an earlier date after the user has stepped on. This keeps the view
                    // matched to the stepper. A null result is ignored as well, leaving the
                    // previous display.
                    if (!TextHelper.isSameDay(result.startTime,selectedDate)) {
                        ErrorLogger.log("ExerciseWeekFragment not sameDay,丢弃返回数据,当前时间:" + selectedDate, result);
                        return;
                    }
                    dayInfo = result;
                    updateDayData(result);
                }
            }
        };
        // The first request uses the date loaded from MMKV in initView.
        Date date = new Date(selectedDate);
        ActivityDataRequester.requestDayData(DateUtils.toDayKey(date), dayDataCallback);
        syncCallback = new CodeResultCallback() {
            @Override
            public void onResult(int code, String info) {

            }
        };

        // A target of 0 shows 10000 but leaves selectedTargetIndex and the wheel untouched. A
        // non-zero target that is not in targetOptions also leaves them unchanged.
        int target = AppSettings.getStepTarget();
        if (target == 0) {
            binding.stepsDetailNumsText.setText(NumberFormatUtils.format(10000));
        } else {
            binding.stepsDetailNumsText.setText(NumberFormatUtils.format(target));
            for (int i = 0; i < targetOptions.size(); i++) {
                if (targetOptions.get(i) == target) {
                    selectedTargetIndex = i;
                    targetPicker.setSelectOptions(i);
                }
            }
        }
    }

    private void updateDayData(final DailyActivityInfoBean result) {
        // The callback can arrive after the fragment is detached. The getString calls below throw
        // without a host, so such results are skipped.
        if (!this.isAdded()) {
            return;
        }
        todaySteps = result.totalValue;

        binding.timeHourValueText.setText(NumberFormatUtils.format(todaySteps));

        // 如果选择的是当天,且步数没有达到目标,显示距离目标值
        if (DateUtils.isSameDay(selectedDate, System.currentTimeMillis())) {
            String tipMessage = getString(R.string.weight_tag_message2);
            int todayGapOfSteps = AppSettings.getStepTarget() - todaySteps;
            if (todayGapOfSteps > 0) {
                binding.stepsDetailTargetText.setText(String.format(tipMessage, NumberFormatUtils.format(todayGapOfSteps), getString(R.string.step_unit)));
            } else {
                binding.stepsDetailTargetText.setText(getContext().getString(R.string.weight_tag_message3));
            }
            binding.stepsDetailTargetText.setVisibility(View.VISIBLE);
        } else {
            binding.stepsDetailTargetText.setVisibility(View.GONE);
        }

        // infoMap is keyed by hour strings "0" to "23". The value read for each key is that hour's
        // step count, despite the local name.
        Map<String, Integer> data = result.infoMap;
        for (int i = 0; i < stepValues.size(); i++) {
            int hour = AxisUtils.getInt(String.valueOf(i), data);
            stepValues.set(i, (float) hour);
        }

        drawChart();
    }

    private void drawChart() {
        // clear drops the old data before the renderer, axis formatters and marker are built again
        // from scratch.
        binding.stepsDetailDayChart.clear();

        int yCount = 5;
        int xCount = stepValues.size();
        ChartViewItem<Float> chartData = new ChartViewItem<>();
        chartData.type = 1;
        chartData.xCount = xCount;
        chartData.yCount = yCount;
        // Example: a highest hour of 1000 gives 1000 × 1.1 / 3 ≈ 366.7, which rounds up to 367,
        // giving a top of 1101. When every value is 0, count is 0 and yCount (5) is used instead.
        chartData.yMaxValue = getYMaxValue(chartData.yCount);
        chartData.dataList = stepValues;
        chartData.itemColorId = R.color.color_1ED7C8;
        // Unchecked raw cast. The list holds one ChartPointData per bar index.
        chartData.extraList = (List<Object>) (List) buildMarkerItems();
        chartData.highlightEnabled = true;

        BarChartHelper renderer = new BarChartHelper(getContext(),binding.stepsDetailDayChart, chartData);
        Logger.log("steps"," "+"getDeviceBrand "+Build.BRAND+" getSystemModel "+ Build.MODEL);

        renderer.setBarWidth(0.3f);
        renderer.render();

        AxisBase xAxis = binding.stepsDetailDayChart.getXAxis();

        xAxis.setDrawGridLines(false);
        xAxis.disableGridDashedLine();
        xAxis.setDrawLabels(true);

        final List<String> hours = new ArrayList<>();

        // The 24-hour format uses 0, 6, 12 and 18. Otherwise the morning/afternoon word goes
        // before or after the number, depending on DateUtils.isPeriodBeforeHour.
        boolean is24HrMode = DateUtils.is24HourFormat(getContext());
        if (is24HrMode) {
            TextHelper.addAll(hours,"0", "6", "12", "18");
        } else {
            if (DateUtils.isPeriodBeforeHour()) {
                hours.add(getString(R.string.morning) + "12");
                hours.add(getString(R.string.morning) + "6");
                hours.add(getString(R.string.afternoon) + "12");
                hours.add(getString(R.string.afternoon) + "6");
            } else {
                hours.add("12" + getString(R.string.morning));
                hours.add("6" + getString(R.string.morning));
                hours.add("12" + getString(R.string.afternoon));
                hours.add("6" + getString(R.string.afternoon));
            }
        }

        // Forces 5 label positions. The formatter below prints text only at positions exactly
        // equal to 0.5, 6.5, 12.5 and 18.5. For example, 12.5 gives index 2, which is "12" in
        // 24-hour mode, while 24.5 gives index 4, which is out of range and prints "".
        xAxis.setLabelCount(hours.size() + 1, true);
        xAxis.setGranularity(1);
        xAxis.setGridColor(ContextCompat.getColor(getContext(),R.color.divider_color));
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // The values 0.5 and 6 are doubles, so the test is done in double arithmetic. It
                // matches only when the axis passes exactly those positions.
                if ((value - 0.5) % 6 == 0) {
                    float index = (value - 0.5f) / 6;
                    if (index < hours.size()) {
                        return hours.get((int) index);
                    }
                }
                return "";
            }
        });

        AxisBase chartAxis = binding.stepsDetailDayChart.getAxisRight();
        chartAxis.enableGridDashedLine(DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), 0f);
        // Forces 6 labels, one per step of the yCount divisions up to yMaxValue.
        chartAxis.setLabelCount(yCount + 1,true);
        chartAxis.setDrawGridLines(true);
        chartAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Hides every y label for an empty day, where the axis top is just the fallback of
                // 5.
                if( isAllZero() ){
                    return "";
                }

                return NumberFormatUtils.format((int) value);
            }
        });

        ChartMarkerView chartMarkerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker,2,binding.stepsDetailDayChart);
        binding.stepsDetailDayChart.setMarker(chartMarkerView);
        binding.stepsDetailDayChart.setExtraTopOffset(66);
        binding.stepsDetailDayChart.setExtraRightOffset(2);
    }

    /**
     * Returns one item per hour built from dayInfo, padded with blank items up to
     * stepValues.size(), so the chart never lacks an item for a bar.
     */
    private List<ChartPointData> buildMarkerItems() {
        List<ChartPointData> list = new ArrayList<>();
        if (dayInfo != null) {
            Map<String, Integer> dataList = dayInfo.infoMap;
            for (int hour = 0; hour < 24; hour++) {
                ChartPointData chartPointData = new ChartPointData();
                // One item per hour, at the index of its bar, read by the keys "0" to "23".
                chartPointData.setLabel(ExtraListBuilder.getHourLabel(getContext(),hour) + "");
                chartPointData.setValue(NumberFormatUtils.format(AxisUtils.getInt(String.valueOf(hour), dataList)) + " "+ getString(R.string.step_unit));
                list.add(chartPointData);
            }
        }
        if (stepValues != null) {
            // Pads with empty points so there is at least one marker item per bar.
            int needAdding = stepValues.size() - list.size();
            if (needAdding > 0) {
                for (int i = 0; i < needAdding; i++) {
                    list.add(new ChartPointData());
                }
            }

        }
        return list;
    }

    /**
     * stepCount is returned only when stepValues is null or empty. After initView that cannot
     * happen, because the list always holds 24 values.
     */
    private int getYMaxValue(int defaultValue) {
        int stepCount = UserDataManager.getAccountTarget().stepCount;
        if (stepValues != null && stepValues.size() > 0) {
            // 最大值放大1.1倍后向上取整为3的倍数
            double third = Collections.max(stepValues) * 1.1 / 3.0;
            int count = (int) third;
            if (third > count) {
                count++;
            }
            if (count == 0) {
                return defaultValue;
            }
            return count * 3;
        }
        return stepCount;
    }

    /**
     * Returns true for a null or empty list as well as for all zeros.
     */
    private boolean isAllZero(){
        if(stepValues != null && stepValues.size()>0){
            for(Float item : stepValues){
                if(item > 0){
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Any existing limit lines are removed first. An empty day then ends with no line. Otherwise a
     * single solid line is drawn at the account target, labelled with the formatted number and
     * drawn over the bars.
     */
    private void updateTargetLine() {

        AxisBase chartAxis = binding.stepsDetailDayChart.getAxisRight();
        
        if(isAllZero()){
            // 清楚目标线
            chartAxis.removeAllLimitLines();
            return;
        }

        AccountTargetBean targetData = UserDataManager.getAccountTarget();
        int target = targetData.stepCount;
        chartAxis.setDrawLimitLinesBehindData(false);
        chartAxis.removeAllLimitLines();

        LimitLine ll = new LimitLine(target,"" + NumberFormatUtils.format(target));
        ll.setLineWidth(1.0f);
        ll.setTextSize(12f);
        ll.setLineColor(getResources().getColor(R.color.color_1ED7C8));
        ll.setTextColor(getResources().getColor(R.color.color_1ED7C8));
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.disableDashedLine();
        chartAxis.addLimitLine(ll);
    }

    private void initEvent(){

        binding.stepsDetailDayPlusMinus.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int limitType) {
                // selectedDate is updated before the request, so the callback's same-day check
                // keeps the new day's result and drops any late result for the previous day.
                selectedDate = date.getTime();
                ActivityDataRequester.requestDayData(DateUtils.toDayKey(date), dayDataCallback);
            }
        });

        binding.fragmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative data set index means no selection, so tapping the layout outside the
                // chart clears the highlight and its marker.
                binding.stepsDetailDayChart.highlightValue(-1.0f, -1.0f, -1, -1);
            }
        });
    }
}
