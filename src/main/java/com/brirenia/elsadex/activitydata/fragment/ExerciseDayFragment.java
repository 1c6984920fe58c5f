/*
 * Shows one day of exercise minutes, either as an hourly bar chart or as a heart-rate line chart.
 * When the host activity is created, it registers with EventBus and sets up 24 zeroed hourly slots
 * and an empty heart-rate list. It then reads the selected date from MMKV and asks
 * ActivityDataRequester for that day's DailyActivityInfoBean. The shared callback drops replies
 * for another day, stores the bean and calls updateViews, which fills totals and goal text and
 * redraws through refreshChart; heartRateMode picks which chart is drawn. Date-arrow changes reuse
 * the same callback, the goal picker writes and syncs a new exercise target, and time-format
 * change events redraw the chart.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.content.Context;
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

import app.platform.ui.graph.bean.ChartPointData;
import core.app.module.stats.event.TargetFlushEvent;
import core.app.module.stats.helper.ExtraListBuilder;
import app.event.TimeHoursChangeEvent;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.ViewUtils;
import base.app.data.AppConfig;
import app.bluetooth.prompt.CommonUtil;
import app.chart.config.BarChartHelper;
import app.chart.config.LineChartHelper;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;
import lib.data.core.manager.ActivityDataRequester;
import lib.data.core.manager.AppSettings;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import app.common.base.text.TextHelper;
import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartLineViewItem;
import com.brirenia.control.customview.chart.bean.ChartViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentExerciseDayBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExerciseDayFragment extends BaseFragment {

    // region 成员变量
    private FragmentExerciseDayBinding binding;

    /**
     * One float per hour, indexes 0 to 23, created zeroed in initView and overwritten in place by
     * updateViews; the bar chart receives this same list as its dataList, and buildDetailItems
     * pads its tooltip list to this size.
     */
    private List<Float> hourlyValues;

    /**
     * Set only by the two-argument constructor; initView hands it this fragment's root view for
     * position 0, and onDestroy clears it.
     */
    private WrapContentHeightViewPager viewPager;

    /**
     * Shared by the first load in initData and every date change in initEvent, so all replies go
     * through the same stale-day check; cleared in onDestroy.
     */
    private ResultCallback<DailyActivityInfoBean> dataCallback;

    // 心率数据
    private List<Integer> heartRateValues;

    // endregion

    /**
     * 当前选择的日期
     */
    private long selectedDate;

    /**
     * 是否是心率模式
     */
    private int heartRateMode = 0;

    /**
     * Total minutes of the last accepted day; the goal picker subtracts it from a newly chosen
     * goal to rebuild the remaining-minutes text without reloading.
     */
    private int totalExercise;

    /**
     * Rebuilt on every showTargetPicker call; the title click listener reads it to reset the
     * selection.
     */
    private OptionsPickerView targetPicker;

    /**
     * Last bean accepted by the callback; buildDetailItems reads its infoMap to build the bar
     * tooltips, and stays null until the first matching reply.
     */
    private DailyActivityInfoBean activityInfo;

    //region 构造方法

    public ExerciseDayFragment() {
    }

    /**
     * Maps the flag to 1 or 0 for the initial chart visibility in initView; updateViews later
     * overwrites heartRateMode from each loaded bean.
     */
    public ExerciseDayFragment(WrapContentHeightViewPager viewPager, boolean isExecHeartRate) {
        this.viewPager = viewPager;
        this.heartRateMode = isExecHeartRate ? 1 : 0;
    }
    //endregion

    /**
     * 加载数据完成后更新界面上的综合信息
     */
    private void updateViews(DailyActivityInfoBean dailyActivityInfo) {

        // getString and getContext below need a host, so a reply that arrives after the fragment
        // is detached is ignored.
        if (!isAdded()) {
            return;
        }

        totalExercise = dailyActivityInfo.totalValue;
        binding.tvFgExerciseDayTimeMinuteValue.setText(NumberFormatUtils.formatNumber(totalExercise));
        binding.tvFgExerciseDayTimeHourUnit.setVisibility(View.GONE);

        binding.tvExerciseDetailNums.setText(NumberFormatUtils.formatNumber(UserDataManager.getTarget().getExercise()));
        // The remaining-goal line only appears for today, e.g. goal 30 and total 18 give delta 12,
        // formatted into weight_tag_message2 with the minute unit; a total of 30 or more shows
        // weight_tag_message3 instead.
        if (DateUtils.isSameDay(selectedDate, System.currentTimeMillis())) {
            String tagStr2 = getString(R.string.weight_tag_message2);
            int delta = UserDataManager.getTarget().getExercise() - totalExercise;
            if (delta > 0) {
                String tagStr = String.format(tagStr2, NumberFormatUtils.formatNumber(delta), getString(R.string.minute));
                binding.tvExerciseDetailTarget.setText(tagStr);
            } else {
                binding.tvExerciseDetailTarget.setText(getContext().getString(R.string.weight_tag_message3));
            }
            binding.tvExerciseDetailTarget.setVisibility(View.VISIBLE);
        } else {
            binding.tvExerciseDetailTarget.setVisibility(View.GONE);
        }

        Map<String, Integer> hourlyData = dailyActivityInfo.infoMap;
        // The bean decides the mode, overriding the value set by the constructor.
        heartRateMode = dailyActivityInfo.isHeartData ? 1 : 0;


        if (heartRateMode == 0) {
            int totalHourly = 0;
            binding.bcExerciseDay.setVisibility(View.VISIBLE);
            binding.llExerDayNomal.setVisibility(View.GONE);
            binding.rlFgExerciseDayTimeHourValueText.setVisibility(View.GONE);

            // Each hour i looks up the key "i" through AxisUtils.getIntValue; both branches store
            // the same number as a float, and the sum tells whether the day has any minute data at
            // all.
            for (int i = 0; i < hourlyValues.size(); ++i) {
                String hourKey = String.valueOf(i);
                int value = AxisUtils.getIntValue(hourKey, hourlyData);
                if (value == 0) {
                    hourlyValues.set(i, 0f);
                } else {
                    hourlyValues.set(i, (float) value);
                }
                totalHourly += value;
            }

            // 这些设备即使没有分钟数据也保留柱状图
            String deviceTypeName = AppSettings.getDeviceInfo().deviceType;

            // These device types keep the bar chart even when every hour is zero; any other device
            // with a zero sum falls back to the heart-rate view below.
            boolean isHaveHourlyData = SelroVikType.isG50Device(deviceTypeName)
                    || SelroVikType.isWoLaiJump(deviceTypeName)
                    || SelroVikType.isE18Device(deviceTypeName)
                    || SelroVikType.isEW1PDevice(deviceTypeName)
                    || SelroVikType.isIW2LDevice(deviceTypeName)
                    || SelroVikType.isE19Device(deviceTypeName)
                    || SelroVikType.isIW2PDevice(deviceTypeName)
                    || SelroVikType.isE22Device(deviceTypeName)
                    || SelroVikType.isE21Device(deviceTypeName)
                    || SelroVikType.isT115Device(deviceTypeName)
                    || SelroVikType.isG25Device(deviceTypeName)
                    || SelroVikType.isIW1LitePDevice(deviceTypeName)
                    || SelroVikType.isIW1LiteDevice(deviceTypeName);

            // 没有分钟数据时切换到心率图
            if (totalHourly == 0 && !isHaveHourlyData) {
                // Fallback: the list is cleared and nothing is added, so the heart-rate chart
                // draws from an empty list and checkHeartRateLow reports true, blanking its
                // right-axis labels.
                heartRateValues.clear();
                heartRateMode = 1;
                binding.bcExerciseDay.setVisibility(View.GONE);
                binding.llExerDayNomal.setVisibility(View.VISIBLE);
                binding.rlFgExerciseDayTimeHourValueText.setVisibility(View.VISIBLE);
            }
        } else {
            // Heart-rate mode copies the map values in the map's own iteration order; the keys are
            // not parsed or sorted here.
            heartRateValues.clear();
            for (Map.Entry<String, Integer> hourItem : dailyActivityInfo.infoMap.entrySet()) {
                heartRateValues.add(hourItem.getValue());
            }
            binding.bcExerciseDay.setVisibility(View.GONE);
            binding.llExerDayNomal.setVisibility(View.VISIBLE);
            binding.rlFgExerciseDayTimeHourValueText.setVisibility(View.VISIBLE);
        }

        // Must run after heartRateMode is final for this bean, since refreshChart chooses the
        // chart from it.
        refreshChart();
    }

    //region 初始化数据

    /**
     * 构造柱状图数据
     */
    private List<ChartPointData> buildDetailItems() {
        // One tooltip per infoMap entry in map iteration order, with the key parsed as an hour for
        // the time label and the value suffixed with the minute unit.
        List<ChartPointData> detailLists = new ArrayList<>();

        if (activityInfo != null) {
            Map<String, Integer> infoMap = activityInfo.infoMap;
            List<Map.Entry<String, Integer>> infoList = new ArrayList<>(infoMap.entrySet());
            for (int i = 0; i < infoList.size(); i++) {
                Map.Entry<String, Integer> entry = infoList.get(i);
                ChartPointData chartPointData = new ChartPointData();
                int item = Integer.parseInt(entry.getKey());
                chartPointData.setTimeText("" + ExtraListBuilder.getHourLabel(getContext(), item));
                chartPointData.setValueText(entry.getValue() + getString(R.string.minute));
                // A zero-minute hour is marked empty, so the marker treats it as having no data.
                if (entry.getValue() == 0) {
                    //数据不可用
                    chartPointData.setEmpty(true);
                }
                detailLists.add(chartPointData);
            }
        }

        // Pads with empty points so the list is never shorter than hourlyValues, e.g. 20 entries
        // plus 4 empty ones make 24; a longer list is not trimmed.
        if (hourlyValues != null) {
            int difSize = hourlyValues.size() - detailLists.size();
            if (difSize > 0) {
                for (int i = 0; i < difSize; i++) {
                    ChartPointData cp = new ChartPointData();
                    cp.setEmpty(true);
                    detailLists.add(cp);
                }
            }
        }

        return detailLists;
    }


    private void setupBarChart() {
        // Clears the previous day's data before rebuilding, since this method runs on every reload
        // and time-format event.
        binding.bcExerciseDay.clear();
        ChartViewItem chartViewItem = new ChartViewItem();
        chartViewItem.type = 1;

        chartViewItem.xCount = hourlyValues.size();
        chartViewItem.yCount = 4;

        // Picks the smallest ceiling of 30, 60, 90 or 120 that holds the busiest hour, e.g. max 45
        // gives 60; above 120 no branch runs and yMaxValue keeps whatever ChartViewItem already
        // holds.
        float maxValue = Collections.max(hourlyValues);
        if (maxValue <= 30) {
            chartViewItem.yMaxValue = 30;
        } else if (maxValue <= 60) {
            chartViewItem.yMaxValue = 60;
        } else if (maxValue <= 90) {
            chartViewItem.yMaxValue = 90;
        } else if (maxValue <= 120) {
            chartViewItem.yMaxValue = 120;
        }
        chartViewItem.dataList = hourlyValues;

        chartViewItem.itemColorId = R.color.color_FB6D22;

        binding.bcExerciseDay.setDrawRangeBackground(false);
        // The highlighted range runs from 1 up to the chosen ceiling; range background drawing is
        // turned off just above.
        binding.bcExerciseDay.setYRangeStart(1.0f);
        binding.bcExerciseDay.setYRangeEnd(chartViewItem.yMaxValue);//y 轴 最大值
        binding.bcExerciseDay.setRangeBgAlpha(15);
        binding.bcExerciseDay.setRangeBgColorId(chartViewItem.viewBgColorId);

        // Raw cast so the ChartPointData list can be stored as extraList.
        chartViewItem.extraList = (List) buildDetailItems();
        chartViewItem.highlightEnabled = true;

        BarChartHelper chartRenderer = new BarChartHelper(getContext(), binding.bcExerciseDay, chartViewItem);

        //柱子的宽度
        chartRenderer.setBarWidth(0.3f);
        // The x-axis settings below are applied after initChart, on the chart it has just
        // configured.
        chartRenderer.initChart();
        AxisBase xAxis = binding.bcExerciseDay.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.disableGridDashedLine();
        xAxis.setDrawLabels(true);

        // Four quarter-day labels, in 24-hour form or with the localized morning/afternoon words
        // placed before the number in Chinese and after it otherwise.
        List<String> labels = new ArrayList<>();

        boolean is24Hour = DateUtils.is24HourFormat(getContext());
        if (is24Hour) {
            labels.add("0");
            labels.add("6");
            labels.add("12");
            labels.add("18");
        } else {
            boolean isLanguageChinese = DateUtils.isChineseLanguage();
            if (isLanguageChinese) {
                labels.add(getString(R.string.morning) + "12");
                labels.add(getString(R.string.morning) + "6");
                labels.add(getString(R.string.afternoon) + "12");
                labels.add(getString(R.string.afternoon) + "6");
            } else {
                labels.add("12" + getString(R.string.morning));
                labels.add("6" + getString(R.string.morning));
                labels.add("12" + getString(R.string.afternoon));
                labels.add("6" + getString(R.string.afternoon));
            }

        }
        // Forces five evenly spaced labels, one more than the four texts, so the last position has
        // no text.
        xAxis.setLabelCount(labels.size() + 1, true);
        xAxis.setGranularity(1f);

        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only values of the form 6k + 0.5 get text: 0.5, 6.5, 12.5 and 18.5 map to
                // indexes 0 to 3, while 24.5 gives index 4, fails the size check and returns an
                // empty label.
                if ((value - 0.5) % 6 == 0) {
                    int pos = (int) ((value - 0.5f) / 6);
                    if (pos < labels.size()) {
                        return labels.get(pos);
                    }
                }
                return "";
            }
        });

        // Tapping a bar shows this marker popup inside the bar chart.
        ChartMarkerView markerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker,
                0, binding.bcExerciseDay);
        binding.bcExerciseDay.setMarker(markerView);

        // Reserves space above the plot for the popup, plus a small gap on the right.
        binding.bcExerciseDay.setExtraTopOffset(60f);
        binding.bcExerciseDay.setExtraRightOffset(2f);

    }


    /**
     * Called after each load and on time-format changes; the mode set by updateViews decides which
     * chart is rebuilt.
     */
    private void refreshChart() {
        if (heartRateMode == 0) {
            setupBarChart();
        } else {
            setupHeartRateChart();
        }
    }

    /**
     * 显示默认的概要信息
     */
    private void showDefaultSummary() {
        // Placeholder shown before any data arrives, in "0/goal" form; updateViews later replaces
        // it with the bare total.
        binding.tvFgExerciseDayTimeMinuteValue.setText("0/"+ UserDataManager.getTarget().getExercise());
        binding.tvFgExerciseDayTimeMinuteUnit.setText(getString(R.string.minute));
        binding.tvFgExerciseDayTimeHourUnit.setVisibility(View.GONE);
        ViewUtils.applyTypeface(getContext(), binding.tvFgExerciseDayTimeHourValue);
        ViewUtils.applyTypeface(getContext(), binding.tvFgExerciseDayTimeMinuteValue);
    }

    /**
     * 初始化当前选择日期
     */
    private void loadSelectedDate() {
        // Both values come from the default MMKV store: the earliest viewable date defaults to 0,
        // and the selected date defaults to now when none is stored.
        long minimumDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date",
                System.currentTimeMillis());
        binding.lrpmExerciseDay.setInputDate(DateUtils.toInputDate(new Date(selectedDate)));
        // Passes the lower bound to the date control via TextHelper.
        TextHelper.applyMinimumDate(minimumDate, binding.lrpmExerciseDay);
    }

    /**
     * 根据心率数据构造图表
     */
    private void setupHeartRateChart() {
        binding.bcExerciseDaySw.clear();
        Context context = getContext();
        int count = heartRateValues.size();

        // Values under 40 are clamped to 39 in place, e.g. 0 becomes 39; with the y range starting
        // at 40 these points sit below the visible range, and checkHeartRateLow counts them as no
        // data.
        for (int idx = 0; idx < count; ++idx) {
            int acutallevel = heartRateValues.get(idx);
            if (acutallevel < 40) {
                // 数据滤波
                heartRateValues.set(idx, 39);
            }
        }

        ChartLineViewItem bundle = new ChartLineViewItem();
        bundle.xCount = count;
        bundle.yCount = 4;
        // Fixed 40 to 220 range on a transparent background, without point circles.
        bundle.yMaxValue = 220;
        bundle.yMinValue = 40;
        bundle.dataList = heartRateValues;
        bundle.itemColorId = context.getResources().getColor(com.brirenia.elsadex.theme.R.color.transparent_bg_color);
        bundle.xTextColor = bundle.rightTextColor = context.getResources().getColor(R.color.color_727272);
        bundle.isHaveCircle = false;
        bundle.viewBgColorId = context.getResources().getColor(com.brirenia.elsadex.theme.R.color.transparent_bg_color);

        DateUtils.getAge(DateUtils.parseDate(UserDataManager.getUserInfo().birthday));

        // The middle and high thresholds come from the heart-rate config and are cast to int,
        // dropping any fraction, e.g. 120.7 becomes 120.
        double middleRate = AppSettings.getHeartRateConfig().middleRate;
        double highRate = AppSettings.getHeartRateConfig().highRate;

        LineChartHelper lineChartRenderer = new LineChartHelper(context, binding.bcExerciseDaySw, bundle,
                (int) middleRate, (int) highRate);

        lineChartRenderer.initChart();
        binding.bcExerciseDaySw.setHighlightPerTapEnabled(true);
        // The x axis spans at least 288 positions, e.g. 100 values still give 288 and 300 values
        // give 300, so short data does not stretch across the full width.
        int maxValue = Math.max(bundle.dataList.size(), 288);
        setupHeartRateAxis(maxValue);

        AxisBase rightAxis = binding.bcExerciseDaySw.getAxisRight();
        rightAxis.enableGridDashedLine(DensityUtils.dpToPx(2f),
                DensityUtils.dpToPx(2f), 0f);
        // All right-axis labels are blank when no value is above 39, hiding the scale for an empty
        // chart.
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (checkHeartRateLow()) {
                    return "";
                } else {
                    int valueInt = (int) value;
                    return NumberFormatUtils.formatNumber(valueInt);
                }
            }
        });
    }

    /**
     * 检测心率数据是否全部低于40（没有数据时也算）
     *
     * @return true 心率过低
     */
    private boolean checkHeartRateLow() {
        // Stays true for a null or empty list and when every value is 39 or less, and turns false
        // at the first value above 39.
        boolean tableEmpty = true;
        if (heartRateValues != null && heartRateValues.size() > 0) {
            for (Integer item : heartRateValues) {
                if (item > 39) {
                    tableEmpty = false;
                    break;
                }
            }
        }
        return tableEmpty;
    }

    /**
     * 根据最大值设置X轴
     */
    private void setupHeartRateAxis(int maxValue) {
        List<String> labels = new ArrayList<>();
        boolean is24Hour = DateUtils.is24HourFormat(getContext());
        if (is24Hour) {
            labels.add("0");
            labels.add("6");
            labels.add("12");
            labels.add("18");
        } else {
            boolean isLanguageChinese = DateUtils.isChineseLanguage();
            if (isLanguageChinese) {
                labels.add(getString(R.string.morning) + "12");
                labels.add(getString(R.string.morning) + "6");
                labels.add(getString(R.string.afternoon) + "12");
                labels.add(getString(R.string.afternoon) + "6");
            } else {
                labels.add("12" + getString(R.string.morning));
                labels.add("6" + getString(R.string.morning));
                labels.add("12" + getString(R.string.afternoon));
                labels.add("6" + getString(R.string.afternoon));
            }
        }

        AxisBase xAxis = binding.bcExerciseDaySw.getXAxis();
        xAxis.setDrawLabels(true);
        // Five forced labels evenly spaced between 0 and maxValue.
        xAxis.setLabelCount(5, true);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(maxValue);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // maxValue is an int, so the quarter marks use integer division: for 288 they are
                // 72, 144 and 216, and any label value within 1 of a mark gets its text, while
                // exactly 0 gets the first label and values at or past maxValue get none.
                if (value < maxValue) {
                    if (value == 0) {
                        return labels.get(0);
                    } else if (Math.abs(value - maxValue / 4) < 1) {
                        return labels.get(1);
                    } else if (Math.abs(value - maxValue * 2 / 4) < 1) {
                        return labels.get(2);
                    } else if (Math.abs(value - maxValue * 3 / 4) < 1) {
                        return labels.get(3);
                    }
                }
                return "";
            }
        });
    }
    //endregion

    /**
     * 展示运动目标设置 选择器
     */
    private void showTargetPicker() {

        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(getContext(),
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The old goal is read before it is overwritten, so the event below fires
                        // only on a real change.
                        int exercise = UserDataManager.getTarget().exercise;
                        // Maps a wheel index to minutes in steps of 5 from 10, e.g. index 0 is 10,
                        // index 4 is 30 and index 10 is 60, which assumes the source list built
                        // below starts at 10 with step 5.
                        int newExercise = 10 + options1 * 5;
                        binding.tvExerciseDetailNums.setText(NumberFormatUtils.formatNumber(newExercise));
                        if (DateUtils.isSameDay(selectedDate, System.currentTimeMillis())) {
                            String tagStr2 = getString(R.string.weight_tag_message2);
                            int delta = newExercise - totalExercise;
                            if (delta > 0) {
                                // Same remaining-goal rule as updateViews, using the newly chosen
                                // goal and the last loaded total.
                                String tagStr = String.format(tagStr2, "" + delta, getString(R.string.minute));
                                binding.tvExerciseDetailTarget.setText(tagStr);
                            } else {
                                binding.tvExerciseDetailTarget.setText(getContext().getString(R.string.weight_tag_message3));
                            }
                            binding.tvExerciseDetailTarget.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvExerciseDetailTarget.setVisibility(View.GONE);
                        }
                        EventTracker.trackEvent("APP设置目标", "类型", "锻炼");
                        // The in-memory target is updated first so that syncTarget sends the new
                        // value; syncing happens even when the goal is unchanged.
                        UserDataManager.getTarget().exercise = newExercise;
                        AppConfig.syncTarget(UserDataManager.getTarget(), 2, null);
                        // TargetFlushEvent is posted only when the minutes actually changed.
                        if (exercise != newExercise) {
                            EventBus.getDefault().post(new TargetFlushEvent());
                        }
                    }
                });

        targetPicker = TextHelper.applyPickerOptions(pvOptions, 1, true, true)
                .setOptionsSelectChangeListener(new OnOptionsChangeListener() {
                    @Override
                    public void onOptionsChanged(int options1, int options2, int options3) {
                        // Wheel changes are only logged; the goal is applied in onOptionsSelect.
                        final String tx = "onOptionsSelectChanged options1=" + options1 + ";options2=" + options2 + ";options3=" + options3;
                        Logger.log(tx);
                    }
                })
                .isDialog(true)
                .setTitleText(getString(R.string.reset_target))
                .setTitleColor(getContext().getColor(R.color.tab_enable))
                .setItemVisibleCount(3)
                .setLabels(" " + getString(R.string.minute), "", "")
                .build();

        // 数据源.
        List<Integer> values = CommonUtil.stepRangeList(10, 60, 5);
        targetPicker.setPicker(values, null, null);

        // 设置默认选中项
        int value = UserDataManager.getTarget().getExercise();
        // Inverse of the select mapping, e.g. goal 30 gives position 4; a goal that is not a
        // multiple of 5 rounds down through integer division, e.g. 32 also gives 4.
        int position = (value - 10) / 5;
        targetPicker.setSelectOptions(position);
        if (targetPicker.getContentView() != null) {
            final View title = targetPicker.getContentView().findViewById(R.id.tvTitle);
            if (title != null && (title instanceof TextView)) {
                final TextView titleView = (TextView) title;

                // The title view is moved to the right edge only when its parent uses
                // RelativeLayout params.
                if (titleView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    titleView.setLayoutParams(params);
                }
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the title resets the wheel to index 4, which is 30 minutes under
                        // the mapping above.
                        targetPicker.setSelectOptions(4);
                    }
                });
            }
        }
        // 弹窗显示.
        targetPicker.show();
    }

    // region job

    /**
     * 加载并核对数据
     */
    private void initData() {

        // Null replies are ignored, and selectedDate is read when the reply arrives, so a reply
        // for a day the user has since left is logged and dropped instead of shown.
        dataCallback = new ResultCallback<DailyActivityInfoBean>() {
            @Override
            public void onResult(DailyActivityInfoBean dailyActivityInfo) {
                if (dailyActivityInfo != null) {
                    if (!TextHelper.isSameDay(dailyActivityInfo.startTime, selectedDate)) {//判断是否有正确数据返回
                        String error = "ExerciseWeekFragment not sameDay,丢弃返回数据,当前时间:" + selectedDate;
                        ErrorLogger.log(error, dailyActivityInfo);
                        return;
                    }
                    activityInfo = dailyActivityInfo;
                    updateViews(dailyActivityInfo);
                }
            }
        };
        // Loads the current day with request type 1, keyed by the day string built from
        // selectedDate.
        ActivityDataRequester.requestDailyActivity(1, DateUtils.toDayKey(new Date(selectedDate)), dataCallback);
    }

    /**
     * 绑定事件
     */
    private void initEvent() {

        binding.lrpmExerciseDay.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int index) {
                // selectedDate is updated before the request so the callback's same-day check
                // compares against the new date.
                long compute = date.getTime();
                selectedDate = compute;
                ActivityDataRequester.requestDailyActivity(1, DateUtils.toDayKey(date), dataCallback);
            }
        });

        // Opens the goal picker, filtered through OnSingleClickListener to ignore rapid repeated
        // taps.
        binding.rlHourlyActvToSet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                showTargetPicker();
            }
        });

        binding.llFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the fragment background removes any bar highlight, which also hides its
                // marker; the heart-rate chart is not touched.
                binding.bcExerciseDay.highlightValue(-1f, -1f, -1, -1);
            }
        });

    }

    private void initView() {
        // Uses getView, so it needs the view from onCreateView to exist already.
        viewPager.setViewForPosition(getView(), 0);

        loadSelectedDate();

        showDefaultSummary();

        // 构建 统计图的数据
        hourlyValues = new ArrayList<>();
        for (int i = 0; i < 24; ++i) {
            hourlyValues.add(0f);
        }

        heartRateValues = new ArrayList<>();

        // Initial visibility follows the constructor flag until the first bean sets the real mode.
        if (heartRateMode == 0) {
            binding.bcExerciseDay.setVisibility(View.VISIBLE);
            binding.llExerDayNomal.setVisibility(View.GONE);
            binding.rlFgExerciseDayTimeHourValueText.setVisibility(View.GONE);
        } else {
            binding.bcExerciseDay.setVisibility(View.GONE);
            binding.llExerDayNomal.setVisibility(View.VISIBLE);
            binding.rlFgExerciseDayTimeHourValueText.setVisibility(View.VISIBLE);
        }

    }

    // endregion job

    @Override
    public String getScreenName() {
        // Returns no screen name.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the callback and pager references; unregistering is guarded because registration
        // happens only in onActivityCreated.
        dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewPager = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView runs before initData because the callback's updateViews needs hourlyValues,
        // heartRateValues and selectedDate to be ready.
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
        initData();
        initEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through DataBindingUtil without attaching to the container; the binding is used
        // by every other method.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_exercise_day, container, false);
        Logger.log("ExerciseDayFragment onCreateView");
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        // Runs on the main thread and redraws the current chart so its axis labels follow the new
        // 12/24-hour setting.
        refreshChart();
    }
}
