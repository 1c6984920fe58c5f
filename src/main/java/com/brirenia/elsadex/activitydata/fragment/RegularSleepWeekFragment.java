/*
 * Shows one week of sleep for the selected date. initData asks ActivityDataRequester for the
 * week's SleepInfoDaysBean. updateSleepView turns each day's sessions into vertical ranges on a
 * -2..2 scale centred on a bed time derived from the configured sleep section, fills an
 * average-duration readout and hands the ranges to updateChart. The chart also draws the
 * configured regular-sleep window as a second band and shows per-day session details in a marker.
 * chartRanges, sleepInfo and selectedDate are shared state: onActivityCreated runs initView, which
 * creates chartRanges and resolves selectedDate, before onResume triggers the first query, while
 * EventBus events re-query, redraw or move the date range.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.hb.devices.bo.SleepInfoDaysBean;
import com.hb.devices.bo.SleepMonitorSection;
import com.hb.devices.bo.SleepTimeBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartRangeViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.SetSleepTimeActivity;
import com.brirenia.elsadex.activitydata.databinding.FragmentRegularSleepWeekBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.platform.ui.graph.bean.ChartPointData;
import app.core.sleep.data.event.SleepFeelEvent;
import app.core.sleep.data.event.SleepModifyEvent;
import app.data.model.PlaceholderBean;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.TimeParser;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.math.MathUtils;
import app.platform.display.control.chart.bean.HeartRateRange;
import lib.app.control.view.chart.helper.RangeBarChartHelper;
import app.callback.ResultCallback;
import lib.data.core.manager.ActivityDataRequester;
import app.health.util.ActivityDataUtils;
import lib.data.core.manager.AppSettings;
import app.common.base.text.TextHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * Registered on EventBus from onActivityCreated until onDestroy; every subscriber here runs on the
 * main thread.
 */
public class RegularSleepWeekFragment extends BaseFragment {

    private FragmentRegularSleepWeekBinding binding;
    private WrapContentHeightViewPager viewPager;
    /**
     * One list of ranges per chart column, seven by default; a list holding the single range
     * (-2,-2) marks a column with no sleep, since -2 is the chart's base line.
     */
    private List<List<HeartRateRange>> chartRanges;
    /**
     * Rebuilt by every initData call; it caches each non-null result in sleepInfo before
     * redrawing.
     */
    private ResultCallback<SleepInfoDaysBean> dataCallback;
    /**
     * Last non-null query result, reused to redraw when the regular sleep time changes and to
     * build the marker texts.
     */
    private SleepInfoDaysBean sleepInfo;
    /**
     * Epoch milliseconds of the day whose week is shown; 0 means unset, and initDateSelector then
     * replaces it with the value saved under first_page_selected_date.
     */
    private long selectedDate;

    public RegularSleepWeekFragment() {
        this(null);
    }

    /**
     * A null or empty date leaves selectedDate at 0, so the saved first-page date is used later.
     */
    public RegularSleepWeekFragment(String date) {
        if (!TextUtils.isEmpty(date)) {
            selectedDate = TimeParser.toMillis(date);
        }
    }

    /**
     * Lets initView register this fragment's root view with the pager at position 1.
     */
    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_regular_sleep_week, container, false);
        Logger.log("RegularSleepWeekFragment onCreateView");
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        // Unregisters only if registered, then drops the binding, chart data, callback and pager
        // references so they are not held after destruction.
        super.onDestroy();
        dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        binding = null;
        chartRanges = null;
        dataCallback = null;
        viewPager = null;
    }

    @Override
    public String getScreenName() {
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-queries on every resume so data changed elsewhere appears, and refreshes the
        // regular-sleep label in case the setting changed.
        initData();
        updateSleepRangeText();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSleepModify(SleepModifyEvent event) {
        // A changed sleep record reloads the data with the same date rules as onResume.
        initData();
    }

    /**
     * Resets to seven empty columns; all slots share one placeholder list, which is harmless
     * because slots are only replaced with set, never added to.
     */
    private void resetChartData() {
        chartRanges.clear();
        List<HeartRateRange> data = new ArrayList<>();
        data.add(new HeartRateRange(-2F, -2F));
        for (int i = 0; i < 7; i++) {
            chartRanges.add(data);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must come before initEvent and before any result arrives, because it creates
        // chartRanges, which updateSleepView uses.
        initView();
        initEvent();
    }

    /**
     * Rebuilds chartRanges from the map, counts days with real sleep, shows the average duration
     * and redraws the week view and chart.
     */
    private void updateSleepView(SleepInfoDaysBean value) {
        // Results can arrive after the fragment is detached; binding and resources are left alone
        // then.
        if (!isAdded()) return;
        Map<String, List<SleepTimeBean>> infoMap = value.infoMap;
        resetChartData();
        int realDays = 0;
        int index = 0;
        //根据具体数据远点显示
        for (Map.Entry<String, List<SleepTimeBean>> entry : new ArrayList<>(infoMap.entrySet())) {
            List<SleepTimeBean> list = entry.getValue();
            boolean hasRealSleepData = false;
            if (!ListUtils.isEmpty(list)) {
                List<HeartRateRange> data = new ArrayList<>();
                for (int i =0;i<list.size();i++) {
                    List<HeartRateRange> rangeList = buildSleepRanges(list.get(i));
                    // buildSleepRanges always returns at least one range, so get(0) exists; a day
                    // counts as real only if it produced a split range or a range other than the
                    // (-2,-2) placeholder.
                    if(rangeList.size()>1||(rangeList.get(0).end!=-2F||rangeList.get(0).start!=-2F)) {
                        hasRealSleepData = true;
                    }
                    data.addAll(rangeList);
                }
                // A map with more than seven entries grows the list instead of overwriting.
                if (chartRanges.size() < index + 1) {
                    chartRanges.add(data);
                } else {
                    chartRanges.set(index, data);
                }
            }
            if(hasRealSleepData){
                realDays++;
            }
            index++;
        }
        List<HeartRateRange> data = new ArrayList<>();
        data.add(new HeartRateRange(-2F, -2F));
        // Clears any column past the last map entry, which matters when chartRanges has more slots
        // than the map has entries.
        for (int i = index; i < chartRanges.size(); i++) {
            chartRanges.set(i, data);
        }
        int totalValue = value.totalValue;
        int avgHour;
        // Integer average over days with real data, with the total shown unchanged when there are
        // none; e.g. 1290 over 3 days gives 430, shown below as 7 and 10.
        if (realDays != 0) {
            avgHour = totalValue / realDays;
        } else {
            avgHour = totalValue;
        }
        // The value is shown as minutes: under 60 only the minute text, otherwise whole hours plus
        // the rest, with the minute part hidden when it is exactly 0, so 480 shows 8 hours only.
        if (avgHour < 60) {
            binding.timeHourValueText.setVisibility(View.GONE);
            binding.timeHourUnitText.setVisibility(View.GONE);
            binding.timeMinuteValueText.setText(avgHour + "");
            binding.timeMinuteValueText.setVisibility(View.VISIBLE);
            binding.timeMinuteUnitText.setVisibility(View.VISIBLE);
        } else {
            binding.timeHourValueText.setVisibility(View.VISIBLE);
            binding.timeHourUnitText.setVisibility(View.VISIBLE);
            binding.timeMinuteValueText.setVisibility(View.VISIBLE);
            binding.timeMinuteUnitText.setVisibility(View.VISIBLE);
            binding.timeHourValueText.setText(avgHour / 60 + "");
            int min = avgHour % 60;
            binding.timeMinuteValueText.setText(min + "");
            if (min == 0) {
                binding.timeMinuteValueText.setVisibility(View.GONE);
                binding.timeMinuteUnitText.setVisibility(View.GONE);
            }
        }
        binding.weekView.setChartData(value);
        updateChart();

    }

    /**
     * Builds one marker entry per infoMap entry, in the same order as the chart columns, from
     * sleepInfo rather than chartRanges.
     */
    private List<ChartPointData> buildSleepItems() {
        List<ChartPointData> list = new ArrayList<>();
        if (sleepInfo != null) {
            String hour = TextHelper.builder(" ").append(getString(R.string.small_hour)).toString();
            String min = TextHelper.builder(" ").append(getString(R.string.minute)).toString();
            String total = getString(R.string.total)+" ";
            Map<String, List<SleepTimeBean>> infoMap = sleepInfo.infoMap;
            List<Map.Entry<String, List<SleepTimeBean>>> infoEntryList = new ArrayList<>(infoMap.entrySet());
            for (Map.Entry<String, List<SleepTimeBean>> entry : infoEntryList) {
                ChartPointData item = new ChartPointData();
                List<SleepTimeBean> sessions = entry.getValue();
                // The map key is parsed as a date and used as the title prefix.
                String datePrefix = DateUtils.formatDate(DateUtils.parseDate(entry.getKey()), true, false);
                String detail = "";
                int total_min = 0;
                if (sessions != null && sessions.size() > 0) {//显示睡眠弹框
                    for (SleepTimeBean bean : sessions) {
                        String startTimeStr = bean.startTime;
                        String endTimeStr = bean.endTime;
                        Date startTime = DateUtils.parse(startTimeStr, "HH:mm:ss");
                        Date endTime = DateUtils.parse(endTimeStr, "HH:mm:ss");
                        // Each session line shows whole hours and leftover minutes, leaving the
                        // minute part out when it is 0, so 420 minutes reads as 7 hours only.
                        int minutes = bean.total_sleep_minutes % 60;
                        String minuteStr = minutes != 0 ? TextHelper.concat(minutes, min) : "";
                        detail = TextHelper.builder(detail).append(TimeRangeFormatter.formatRange(startTime, endTime, getContext())).append("  ")
                                .append(bean.total_sleep_minutes / 60).append(hour).append(" ").append(minuteStr).append("\n").toString();
                        total_min += bean.total_sleep_minutes;
                    }
                    detail = TextHelper.cut(detail, 1, 0);
                }
                int total_minute = total_min % 60;
                String minute_str = total_minute != 0 ? TextHelper.concat(" ", total_minute, min) : "";

                // Only days with more than one session get a total in the title; e.g. sessions of
                // 300 and 95 minutes total 395, shown as 6 hours 35 minutes.
                if (sessions != null && sessions.size() > 1) {
                    item.setTitle(TextHelper.builder(datePrefix, " ", total).append(total_min / 60).append(hour).append(minute_str).toString());
                } else {
                    item.setTitle(datePrefix);
                }
                item.setDetail(detail);
                list.add(item);
            }
        }
        //最后补齐默认值
        if(chartRanges!=null){
            // count1 is how many chart columns lack an entry, e.g. 7 columns and 5 map entries
            // give 2; the loop advances only through TextHelper.padNext's return value.
            int count1 = chartRanges.size()-list.size();
            if(count1>0){
                for(int i=0;i<count1;i=TextHelper.padNext(list, i, 1)){
                }
            }
        }
        return list;
    }


    /**
     * Labels a y value as clock time: bedTime minus value times 6 hours, with value cut to an int
     * first. So y=1 reads 6 hours before bedTime, y=0 bedTime and y=-2 12 hours after, which
     * inverts the minutes-to-y mapping in buildSleepRanges.
     */
    private String formatMidTime(float value, String bedTime) {
        Date midDate = DateUtils.parse(bedTime, "HH:mm");
        midDate = new DateTime(midDate).plusHours(-(int) value * 6).toDate();
        return TimeRangeFormatter.formatTime(midDate, getContext());
    }


    /**
     * Rebuilds the whole chart from chartRanges, the cached marker texts and the current sleep
     * section, so it can be called again after any of them changes.
     */
    private void updateChart() {
        binding.barChart.clear();
        ChartRangeViewItem item = new ChartRangeViewItem<List<HeartRateRange>>();
        item.type = 2;
        // One column per chartRanges entry; yCount 5 with the forced label count below puts labels
        // on -2, -1, 0, 1 and 2, six hours apart.
        item.xCount = chartRanges.size();
        item.yCount = 5;
        item.yMaxValue = 2;
        item.yMinValue = -2;
        item.extraList = buildSleepItems();
        item.highlightEnabled = true;
        // The configured section gives both the regular-sleep band and bedTime, so bars and band
        // share one axis as long as buildSleepRanges reads the same section.
        SleepMonitorSection section = AppSettings.getSleepMonitorSection();
        int startHour = section.startHour;
        int startMinute = section.startMin;
        int endHour = section.endHour;
        int endMinute = section.endMin;
        String startTimeStr = DateUtils.format(DateUtils.timeOf(startHour, startMinute), "HH:mm");
        String endTimeStr = DateUtils.format(DateUtils.timeOf(endHour, endMinute), "HH:mm");
        String bedTime = DateUtils.getMidTime(startHour, endHour);

        // The regular sleep band is placed with the same day-wrapping branches as
        // buildSleepRanges, including the negation.
        int second1 = DateUtils.minutesBetween(bedTime, startTimeStr, "HH:mm", true);
        // E.g. a start 900 minutes before bedTime falls in the first branch: -2 - (-180/360) =
        // -1.5 before rounding, the height of 9 hours after bedTime, since the clock wraps at 24
        // hours.
        if (second1 >= -1080 && second1 < -720) {
            float start = -2F - Float.valueOf(MathUtils.round((second1 + 720) / 360F));
            item.ySecondRangeStart = start;
        } else if (second1 < -360) {
            float start = -TextHelper.divide(second1, 360F);
            item.ySecondRangeStart = start;
        } else if (second1 < 0) {
            float start = -TextHelper.divide(second1, 360F);
            item.ySecondRangeStart = start;
        } else if (second1 < 360) {
            float start = -TextHelper.divide(second1, 360F);
            item.ySecondRangeStart = start;
        } else if (second1 < 720) {
            float start = -TextHelper.divide(second1, 360F);
            item.ySecondRangeStart = start;
        } else if (second1 <= 1080) {
            float start = 2F - Float.valueOf(MathUtils.round((second1 - 720) / 360F));
            item.ySecondRangeStart = start;
        } else {
            float start = 2F - Float.valueOf(MathUtils.round((second1 - 720) / 360F));
            item.ySecondRangeStart = start;
        }
        float ySecondRangeStart = item.ySecondRangeStart;

        // The end uses the same branches, e.g. 1200 minutes after bedTime reaches the last branch:
        // 2 - 480/360, about 0.67 before rounding, the height of 4 hours before bedTime.
        int second2 = DateUtils.minutesBetween(bedTime, endTimeStr, "HH:mm", true);
        if (second2 >= -1080 && second2 < -720) {
            float end = -2F - Float.valueOf(MathUtils.round((second2 + 720) / 360F));
            item.ySecondRangeEnd = end;
        } else if (second2 < -360) {
            float end = -TextHelper.divide(second2, 360F);
            item.ySecondRangeEnd = end;
        } else if (second2 < 0) {
            float end = -TextHelper.divide(second2, 360F);
            item.ySecondRangeEnd = end;
        } else if (second2 < 360) {
            float end = -TextHelper.divide(second2, 360F);
            item.ySecondRangeEnd = end;
        } else if (second2 < 720) {
            float end = -TextHelper.divide(second2, 360F);
            item.ySecondRangeEnd = end;
        } else if (second2 <= 1080) {
            float end = 2F - Float.valueOf(MathUtils.round((second2 - 720) / 360F));
            item.ySecondRangeEnd = end;
        } else {
            float end = 2F - Float.valueOf(MathUtils.round((second2 - 720) / 360F));
            item.ySecondRangeEnd = end;
        }
        float ySecondRangeEnd = item.ySecondRangeEnd;
        // A band that reaches the top edge at its end is closed at the bottom edge (-2) instead.
        if (ySecondRangeStart != 2F && ySecondRangeEnd == 2F) {
            // Top (2) and bottom (-2) stand for the same clock time, 12 hours either side of
            // bedTime.
            item.ySecondRangeEnd = -2F;
        }
        // The band colour matches the colour of the regular-sleep legend entry below; the bars use
        // itemColorId.
        item.rangeSecondBgColorId = R.color._xpopup_content_color;
        item.dataList = chartRanges;
        item.itemColorId = R.color.actv_highlight_blue;

        AxisBase xAxis = binding.barChart.getXAxis();
        xAxis.setGranularity(1F);
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));
        xAxis.setDrawLabels(true);

        AxisBase rightAxis = binding.barChart.getAxisRight();
        rightAxis.enableGridDashedLine(DensityUtils.dp2px(2), DensityUtils.dp2px(2), 0F);
        rightAxis.setLabelCount(item.yCount, true);

        // A custom legend with two circle entries, actual sleep and the regular-sleep band,
        // replaces the one the chart would derive from its data.
        Legend legend = binding.barChart.getLegend();
        List<LegendEntry> entries = new ArrayList<>();
        entries.add(new LegendEntry(getContext().getString(R.string.real_sleep), Legend.LegendForm.CIRCLE,
                DensityUtils.dp2px(3), DensityUtils.dp2px(1), null, getContext().getResources().getColor(R.color.color_1A8DFF)));
        entries.add(new LegendEntry(getContext().getString(R.string.set_regular_sleep), Legend.LegendForm.CIRCLE,
                DensityUtils.dp2px(3), DensityUtils.dp2px(1), null, getContext().getResources().getColor(R.color._xpopup_content_color)));
        legend.setCustom(entries);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(10F);
        legend.setFormSize(DensityUtils.dp2px(3));
        legend.setXEntrySpace(DensityUtils.dp2px(17));
        legend.setFormToTextSpace(DensityUtils.dp2px(2));
        legend.setTextColor(Color.WHITE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setYOffset(DensityUtils.dp2px(4));
        // item is complete before the helper is built; the base line -2 is where placeholder
        // ranges sit.
        RangeBarChartHelper barChartHelper = new RangeBarChartHelper(getContext(), binding.barChart, item);
        barChartHelper.setBarWidth(0.3F);
        barChartHelper.build();
        barChartHelper.setBaseLine(-2);
        legend.setEnabled(true);

        binding.barChart.getXAxis().setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        binding.barChart.getAxisRight().setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));

        binding.barChart.setExtraBottomOffset(DensityUtils.dp2px(6));

        // bedTime is the value read at this call, so a changed section needs another updateChart
        // to relabel the axis.
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return formatMidTime(value, bedTime);
            }
        });


        // Taps highlight a column and show a ChartMarkerView; the extra top offset of 66 leaves
        // room above the bars.
        binding.barChart.setHighlightPerTapEnabled(true);
        binding.barChart.setTouchEnabled(true);
        ChartMarkerView markerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 1, binding.barChart);
        binding.barChart.setMarker(markerView);
        binding.barChart.setExtraTopOffset(66);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // requestCode and resultCode are not checked, so any result, including a cancelled one,
        // refreshes the label.
        super.onActivityResult(requestCode, resultCode, data);
        updateSleepRangeText();
        Logger.log("RegularSleepWeekFragment", "onActivityResult");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetRegularSleepTimeEvent(PlaceholderBean event) {
        if (sleepInfo != null) {
            updateSleepView(sleepInfo);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSleepFeelEventEvent(SleepFeelEvent event) {
        // Re-reads the saved first-page date and moves only the week statistics view; no sleep
        // query is made here.
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        long beginTime = DateUtils.getWeekStart(DateUtils.normalizeDate(new Date(selectedDate))).getTime();
        long endTime = DateUtils.getWeekEnd(DateUtils.normalizeDate(new Date(selectedDate))).getTime();
        Logger.log(TextHelper.builder("onSleepFeelEventEvent:").append(selectedDate).append(":::").append(beginTime).append("::").append(endTime).toString());
        binding.weekStatisticsView.setDateRange(TextHelper.concat(beginTime, ""), TextHelper.concat(endTime, ""), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        // Refreshes both the label and the chart, whose axis labels are formatted times.
        updateSleepRangeText();
        updateChart();
    }

    private void resetTotalView() {
        // Shows 0 minutes until the first result arrives.
        binding.timeMinuteValueText.setText("0");
        binding.timeMinuteUnitText.setText(getString(R.string.minute));
        updateSleepRangeText();
    }

    private void initDateSelector() {
        // minumum_check_data_date bounds how far back the selector goes; it reads 0 when unset.
        long minumumDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        if (selectedDate == 0) {
            selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        }
        binding.leftRightPlusMinusView.setInputDate(DateUtils.normalizeDate(new Date(selectedDate)));
        binding.leftRightPlusMinusView.setMinDate(DateUtils.normalizeDate(new Date(minumumDate)));

        // The week bounds are passed to the statistics view as millisecond strings.
        long beginTime = DateUtils.getWeekStart(DateUtils.normalizeDate(new Date(selectedDate))).getTime();
        long endTime = DateUtils.getWeekEnd(DateUtils.normalizeDate(new Date(selectedDate))).getTime();
        Logger.log(TextHelper.builder("initLeftRightPlusMinusView:").append(selectedDate).append(":::").append(beginTime).append("::").append(endTime).toString());
        binding.weekStatisticsView.setDateRange(TextHelper.concat(beginTime, ""), TextHelper.concat(endTime, ""), true);
    }

    @SuppressLint("SetTextI18n")
    private void updateSleepRangeText() {
        SleepMonitorSection section = AppSettings.getSleepMonitorSection();
        boolean is24Hours = DateUtils.is24HourFormat();
        if (section != null) {
            int startHour = section.startHour;
            int startMin = section.startMin;
            int endHour = section.endHour;
            int endMin = section.endMin;
            // Both hours at 0 is treated like a missing section, minutes ignored: the label shows
            // 23:00-07:00 and a fixed 8-hour total, with a leading space before the number in
            // 12-hour mode.
            if (startHour == 0 && endHour == 0) {
                String hour = is24Hours ? 8 + "" : " 8";
                binding.regularSleepTimeText.setText(TimeRangeFormatter.formatTime(DateUtils.parse("23:00", "HH:mm"), getContext())
                        + "-" + TimeRangeFormatter.formatTime(DateUtils.parse("07:00", "HH:mm"), getContext()));
                binding.regularSleepTimeTipText.setText(TextHelper.builder("(").append(getString(R.string.total))
                        .append(hour).append(getString(R.string.small_hour)).append(")").toString());

            } else {
                Date startTime = DateUtils.timeOf(startHour, startMin);
                Date endTime = DateUtils.timeOf(endHour, endMin);
                binding.regularSleepTimeText.setText(TimeRangeFormatter.formatRange(startTime, endTime, getContext()));
                // An end at or before the start is moved 24 hours later, so 22:30-06:30 gives 8
                // hours and equal times give 24 hours.
                String sleepTime = TimeRangeFormatter.formatDuration(DateUtils.durationBetween(startTime,
                        startTime.after(endTime) || startTime.equals(endTime) ? TextHelper.addHours(endTime, 24) : endTime), getContext());
                if (!is24Hours) {
                    sleepTime = TextHelper.concat(" ", sleepTime);
                }
                binding.regularSleepTimeTipText.setText(TextHelper.builder("(").append(getString(R.string.total))
                        .append(sleepTime).append(")").toString());
            }
        } else {
            String hour = is24Hours ? 8 + "" : " 8";
            binding.regularSleepTimeText.setText(TimeRangeFormatter.formatTime(DateUtils.parse("23:00", "HH:mm"), getContext())
                    + "-" + TimeRangeFormatter.formatTime(DateUtils.parse("07:00", "HH:mm"), getContext()));
            binding.regularSleepTimeTipText.setText(TextHelper.builder("(").append(getString(R.string.total))
                    .append(hour).append(getString(R.string.small_hour)).append(")").toString());
        }
    }

    /**
     * Maps one session's start and end to y values: minutes from bedTime over 360 with the sign
     * flipped, so later times sit lower and one unit is 6 hours. Returns one range, or two when
     * the session wraps past the bottom edge.
     */
    private List<HeartRateRange> buildSleepRanges(SleepTimeBean sleepTimeBean) {
        List<HeartRateRange> rangeList = new ArrayList<>();
        HeartRateRange item1 = new HeartRateRange(-2F, -2F);
        String startTimeStr = sleepTimeBean.startTime;
        String endTimeStr = sleepTimeBean.endTime;
        // A missing start or end yields the single placeholder range, which updateSleepView treats
        // as no data.
        if (TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(endTimeStr)) {
            item1.setStart(-2F);
            item1.setEnd(-2F);
            rangeList.add(0, item1);
            return rangeList;
        }
        SleepMonitorSection section = AppSettings.getSleepMonitorSection();
        // Uses the same bedTime as the regular-sleep band in updateChart.
        String bedTime = DateUtils.getMidTime(section.startHour, section.endHour);
        float start = 0F;
        float end = 0F;
        int time = DateUtils.minutesBetween(bedTime, startTimeStr, "HH:mm", true);
        // Times 12 to 18 hours before bedTime wrap into the lower half, e.g. -900 gives -2 -
        // (-0.5) = -1.5 before rounding.
        if (time >= -1080 && time < -720) {
            start = -2F - Float.valueOf(MathUtils.round((time + 720) / 360F));
        } else if (time < -360) {
            start = -TextHelper.divide(time, 360F);
        } else if (time < 0) {
            start = -TextHelper.divide(time, 360F);
        } else if (time < 360) {
            start = -TextHelper.divide(time, 360F);
        } else if (time < 720) {
            start = -TextHelper.divide(time, 360F);
        } else if (time <= 1080) {
            start = 2 - Float.valueOf(MathUtils.round((time - 720) / 360F));
        } else {
            start = 2 - Float.valueOf(MathUtils.round((time - 720) / 360F));
        }
        item1.setStart(start);
        // The end goes through the same branches against the same bedTime.
        time = DateUtils.minutesBetween(bedTime, endTimeStr, "HH:mm", true);
        if (time >= -1080 && time < -720) {
            end = -2F - Float.valueOf(MathUtils.round((time + 720) / 360F));
        } else if (time < -360) {
            end = -TextHelper.divide(time, 360F);
        } else if (time < 0) {
            end = -TextHelper.divide(time, 360F);
        } else if (time < 360) {
            end = -TextHelper.divide(time, 360F);
        } else if (time < 720) {
            end = -TextHelper.divide(time, 360F);
        } else if (time <= 1080) {
            end = 2 - Float.valueOf(MathUtils.round((time - 720) / 360F));
        } else {
            end = 2 - Float.valueOf(MathUtils.round((time - 720) / 360F));
        }
        item1.setEnd(end);
        // An end on the top edge is drawn at the bottom edge instead
        if (item1.start != 2 && item1.end == 2) {
            item1.setEnd(-2F);
        }
        // A range crossing the chart edge is split into two parts
        if (item1.start < item1.end) {
            // Later times are lower, so a normal session has start above end; start below end
            // means the end wrapped to the top, e.g. (-1.5, 1.5) becomes (-1.5, -2) plus (2, 1.5).
            HeartRateRange item2 = new HeartRateRange(-2F, -2F);
            item2.setStart(2F);
            item2.setEnd(item1.end);
            item1.setEnd(-2F);
            rangeList.add(0, item1);
            rangeList.add(1, item2);
        } else {
            rangeList.add(0, item1);
        }
        return rangeList;
    }

    private void initData() {
        // A new callback is made on each call; the date selector in initEvent reads the field when
        // it fires, so it uses the latest one.
        dataCallback = new ResultCallback<SleepInfoDaysBean>() {
            @Override
            public void onResult(SleepInfoDaysBean value) {
                if (value != null) {
                    sleepInfo = value;
                    updateSleepView(value);
                }
            }
        };

        String currentDate = TextHelper.currentStart();
        // For the current period the query uses TextHelper.currentStart and currentEnd; any other
        // date queries its whole week as formatted days.
        boolean isNowDay = TextHelper.isSamePeriod(new Date(selectedDate), currentDate);
        if (isNowDay) {
            ActivityDataRequester.querySleepInfo(TextHelper.currentStart(), TextHelper.currentEnd(), dataCallback);
        } else {
            Date beginTime = DateUtils.getWeekStart(new Date(selectedDate));
            Date endTime = DateUtils.getWeekEnd(new Date(selectedDate));
            ActivityDataRequester.querySleepInfo(DateUtils.formatDay(beginTime), DateUtils.formatDay(endTime), dataCallback);
        }
    }

    private void initEvent() {
        binding.leftRightPlusMinusView.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int rightOrLeft) {
                // Stores the date so later resumes query the same week; in the current period the
                // query runs from this week's start to currentEnd instead of the week end.
                selectedDate = date.getTime();
                Date startDate = null;
                Date endDate = null;
                if (TextHelper.isSamePeriod(date, TextHelper.currentStart())) {
                    startDate = DateUtils.getWeekStart(new Date());
                    endDate = DateUtils.getWeekEnd(new Date());
                    ActivityDataRequester.querySleepInfo(DateUtils.formatDay(startDate), TextHelper.currentEnd(), dataCallback);
                } else {
                    startDate = DateUtils.getWeekStart(date);
                    endDate = DateUtils.getWeekEnd(date);
                    ActivityDataRequester.querySleepInfo(DateUtils.formatDay(startDate), DateUtils.formatDay(endDate), dataCallback);
                }
                binding.weekStatisticsView.setDateRange(startDate.getTime() + "", endDate.getTime() + "", false);
                // rightOrLeft == 1 is passed on as the scroll direction flag.
                binding.weekStatisticsView.scrollToDate(startDate,rightOrLeft==1);
            }
        });
        binding.sleepActvToSetLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Nothing opens while ActivityDataUtils.isBlocked(true) holds; otherwise request
                // code 1 returns through onActivityResult, which refreshes the label.
                if (ActivityDataUtils.isBlocked(true)) {
                    return;
                }
                Intent intent = new Intent(getContext(), SetSleepTimeActivity.class);
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initView() {
        // Only a pager handed in through setViewPager gets this root view for position 1.
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 1);
        }
        // initDateSelector runs first so selectedDate is resolved before onResume calls initData.
        initDateSelector();
        resetTotalView();
        // Same seven placeholder columns as resetChartData, created here because updateSleepView
        // clears this list before filling it.
        chartRanges = new ArrayList<>();
        List<HeartRateRange> data = new ArrayList<>();
        data.add(new HeartRateRange(-2F, -2F));
        for (int i = 0; i < 7; i++) {
            chartRanges.add(data);
        }
        ViewUtils.setNumberFont(getContext(), binding.timeHourValueText);
        ViewUtils.setNumberFont(getContext(), binding.timeMinuteValueText);
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative data-set index makes MPAndroidChart clear the current highlight,
                // which dismisses the marker when the content area is tapped.
                binding.barChart.highlightValue(-1f, -1f, -1, -1);
            }
        });
    }


}
