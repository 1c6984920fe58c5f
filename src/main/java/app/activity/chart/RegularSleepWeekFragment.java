/*
 * Shows one week of sleep periods as range bars over a shaded band for the configured regular
 * sleep window, with the average sleep per recorded day above the chart. onActivityCreated
 * registers for EventBus, seeds weekData with seven placeholder days and asks ScaleDeviceCache for
 * sleep days of either the current range or the selected week, handing the results to a
 * SleepDataCallback. updateWeekData maps each start and end time to a chart value between -2 and
 * 2, one unit per six hours around a base time, writes the average and then calls setupChart,
 * which builds a ChartModel from weekData. Two EventBus events either redraw the chart or remap
 * the stored sleepInfo.
 */
package app.activity.chart;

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
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.activitydata.binding.RegularSleepWeekBinding;
import com.brirenia.control.ui.BaseFragment;
import app.event.TimeHoursChangeEvent;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ui.DisplayUtils;
import app.callback.ResultCallback;
import app.chart.config.BarChartConfigurator;
import app.chart.model.ChartModel;
import app.chart.model.RangeBarPoint;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.data.model.PlaceholderBean;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

public class RegularSleepWeekFragment extends BaseFragment {
    /**
     * Set from outside this class; when present, onActivityCreated registers the root view for
     * page 1 of the pager.
     */
    public WrapContentHeightViewPager viewPager;
    public RegularSleepWeekBinding binding;
    /**
     * Epoch milliseconds read from the MMKV key first_page_selected_date, or 0 when the key is
     * missing.
     */
    public long selectedDate;
    /**
     * One list of range points per day slot, where a lone (-2, -2) point marks a day with nothing
     * to draw. updateWeekData rebuilds it and setupChart reads it.
     */
    public List<List<RangeBarPoint>> weekData;
    public ResultCallback<SleepInfoDaysBean> dataCallback;
    /**
     * Only read in this class, by onSetRegularSleepTimeEvent, to remap the last loaded week; it
     * stays null until assigned.
     */
    public SleepInfoDaysBean sleepInfo;

    //Y轴标签：以基准时间按每格6小时倒推
    public static String formatTimeLabel(RegularSleepWeekFragment fragment, float value, String baseTime) {
        // The float is cast to int before it is scaled, so 1.5 moves back 6 hours just like 1.
        // With base 20:00, value 1 gives 14:00 and value -2 gives 08:00, so the five labels from
        // -2 to 2 span 24 hours.
        Date date = CommonUtil.parseDate(baseTime, "HH:mm");
        return CommonUtil.formatTime(new org.joda.time.DateTime(date).plusHours(-(int) value * 6).toDate(), fragment.getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_regular_sleep_week, container, false);
        Logger.logInfo("RegularSleepWeekFragment onCreateView", false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, so registration happens only
        // if it has not been done yet.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (viewPager != null)
            viewPager.setViewForPosition(getView(), 1);
        // Both keys default to 0. A missing selected date therefore points at the epoch, and a
        // missing minimum date reaches AppUtils.setMinDate as 0.
        long minCheckDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        binding.plusMinusView.setInputDate(CommonUtil.getInputDate(new Date(selectedDate)));
        AppUtils.setMinDate(minCheckDate, binding.plusMinusView);
        // Shows 0 minutes until the first data arrives and updateWeekData overwrites it.
        binding.minuteUnit.setText("0");
        binding.minuteValue.setText(getString(R.string.minute));
        //构造天数
        weekData = new ArrayList<>();
        // One list instance fills all seven slots. Later code only replaces slots with set or add
        // and never mutates this list, so the slots never affect each other.
        List<RangeBarPoint> pointList = new ArrayList<>();
        RangeBarPoint dataPoint = new RangeBarPoint(-2.0F, -2.0F);
        pointList.add(dataPoint);
        for (int i = 0; i < 7; i++) {
            weekData.add(pointList);
        }
        dataCallback = new SleepDataCallback(this);
        String today = AppUtils.getRangeStart();
        // Inside the app's current range, the range's own start and end strings are requested.
        // Otherwise the request runs from getWeekStart to getWeekEnd of the selected date,
        // formatted as day strings.
        if (AppUtils.isCurrentRange(new Date(selectedDate), today)) {
            ScaleDeviceCache.loadSleepDays(AppUtils.getRangeStart(), AppUtils.getRangeEnd(), dataCallback);
        } else {
            Date preDate = CommonUtil.getWeekStart(new Date(selectedDate));
            Date afterDate = CommonUtil.getWeekEnd(new Date(selectedDate));
            ScaleDeviceCache.loadSleepDays(CommonUtil.formatDay(preDate), CommonUtil.formatDay(afterDate), dataCallback);
        }
        // Attached only after the first load has been requested.
        binding.plusMinusView.setDateCallback(new DayRangeChangeListener(this));
    }

    @Override
    public String getScreenName() {
        return null;
    }

    public final void updateWeekData(SleepInfoDaysBean sleepInfo) {
        // Returns early while the fragment is detached, because the body writes to binding and
        // setupChart needs getContext().
        if (!isAdded())
            return;
        //睡眠数据 处理
        Map<String, List<SleepTimeBean>> dayDataMap = sleepInfo.infoMap;
        // Resetting to seven placeholder slots ensures that no day from an earlier load remains.
        weekData.clear();
        List<RangeBarPoint> emptyList = new ArrayList<>();
        RangeBarPoint placeholderPoint = new RangeBarPoint(-2.0F, -2.0F);
        emptyList.add(placeholderPoint);
        for (int i = 0; i < 7; i++) {
            weekData.add(emptyList);
        }
        //有效天数
        int count = 0;
        // index counts every map entry, empty or not, and is the slot that entry fills. The map's
        // iteration order therefore decides which column each day lands in.
        int index = 0;
        List<Map.Entry<String, List<SleepTimeBean>>> dataList = new ArrayList<>(dayDataMap.entrySet());
        for (Map.Entry<String, List<SleepTimeBean>> entry : dataList) {
            // Set when at least one sleep period of this day produces a real bar; only such days
            // count toward the average.
            boolean isValidDay = false;
            List<SleepTimeBean> timeList = entry.getValue();
            if (!CommonUtil.isEmpty(timeList)) {
                List<RangeBarPoint> dayPoints = new ArrayList<>();
                for (int i = 0; i < timeList.size(); i++) {
                    SleepTimeBean sleepTimeBean = timeList.get(i);
                    List<RangeBarPoint> sleepDataList = new ArrayList<>();
                    RangeBarPoint entryData = new RangeBarPoint(-2.0F, -2.0F);
                    String startTimeStr = sleepTimeBean.startTime;
                    String endTimeStr = sleepTimeBean.endTime;
                    // A period missing either time becomes a single placeholder point.
                    if (!TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(endTimeStr)) {
                        // The base time comes from the configured start and end hours, the same
                        // base setupChart uses for the shaded band and the axis labels, so bars,
                        // band and labels share one scale.
                        SleepMonitorSection sleepMonitorSection = DeviceSettingsFacade.getSleepMonitorSection();
                        String min1time = CommonUtil.getBaseTime(sleepMonitorSection.startHour, sleepMonitorSection.endHour);

                        // Signed minutes from the base time to the start, at six hours per chart
                        // unit. Differences from -720 up to just under 720 go through ratio and
                        // are negated. Those more than twelve hours away are shifted by 720
                        // minutes and offset from the -2 or 2 edge. Differences below -1080 miss
                        // the first branch and fall into the negated-ratio branch.
                        int startTimeMin = CommonUtil.minutesBetween(min1time, startTimeStr, "HH:mm", true);
                        //分钟差按每360分钟一格换算到图表坐标
                        if (startTimeMin >= -1080 && startTimeMin < -720) {
                            // Example: -900 becomes -180, which offsetRatio then places relative
                            // to -2.
                            startTimeMin += 720;
                            entryData.x = AppUtils.offsetRatio(startTimeMin, 360.0F, -2.0F);
                        } else if (startTimeMin < -360) {
                            // This branch and the three after it all apply the same negated ratio.
                            entryData.x = -(AppUtils.ratio(startTimeMin, 360.0F));
                        } else if (startTimeMin >= -360 && startTimeMin < 0) {
                            entryData.x = -(AppUtils.ratio(startTimeMin, 360.0F));
                        } else if (startTimeMin >= 0 && startTimeMin < 360) {
                            entryData.x = -(AppUtils.ratio(startTimeMin, 360.0F));
                        } else if (startTimeMin >= 360 && startTimeMin < 720) {
                            entryData.x = -(AppUtils.ratio(startTimeMin, 360.0F));
                        } else if (startTimeMin >= 720 && startTimeMin <= 1080) {
                            startTimeMin -= 720;
                            // Example: 900 becomes 180, which offsetRatio places relative to 2.
                            // Values above 1080 take the final branch, which does the same.
                            entryData.x = AppUtils.offsetRatio(startTimeMin, 360.0F, 2.0F);
                        } else {
                            startTimeMin -= 720;
                            entryData.x = AppUtils.offsetRatio(startTimeMin, 360.0F, 2.0F);
                        }
                        float startPoint = entryData.x;
                        // The end time goes through exactly the same branches, so start and end
                        // share one scale.
                        int endTimeMin = CommonUtil.minutesBetween(min1time, endTimeStr, "HH:mm", true);
                        if (endTimeMin >= -1080 && endTimeMin < -720) {
                            endTimeMin += 720;
                            entryData.y = AppUtils.offsetRatio(endTimeMin, 360.0F, -2.0F);
                        } else if (endTimeMin < -360) {
                            entryData.y = -(AppUtils.ratio(endTimeMin, 360.0F));
                        } else if (endTimeMin >= -360 && endTimeMin < 0) {
                            entryData.y = -(AppUtils.ratio(endTimeMin, 360.0F));
                        } else if (endTimeMin >= 0 && endTimeMin < 360) {
                            entryData.y = -(AppUtils.ratio(endTimeMin, 360.0F));
                        } else if (endTimeMin >= 360 && endTimeMin < 720) {
                            entryData.y = -(AppUtils.ratio(endTimeMin, 360.0F));
                        } else if (endTimeMin >= 720 && endTimeMin <= 1080) {
                            endTimeMin -= 720;
                            entryData.y = AppUtils.offsetRatio(endTimeMin, 360.0F, 2.0F);
                        } else {
                            endTimeMin -= 720;
                            entryData.y = AppUtils.offsetRatio(endTimeMin, 360.0F, 2.0F);
                        }
                        float endPoint = entryData.y;
                        // An end landing exactly on the 2 edge is moved to the -2 edge, unless the
                        // start is also at 2.
                        if (startPoint != 2.0F && endPoint == 2.0F) {
                            endPoint = -2.0F;
                            entryData.y = -2.0F;
                        }
                        // A start at or above the end draws as one bar. Otherwise the period wraps
                        // past the chart edge and is split in two: for start 0.5 and end 1.5, the
                        // first bar runs from 0.5 to -2 and the second from 2 to 1.5.
                        if (startPoint >= endPoint) {
                            sleepDataList.add(0, entryData);
                        } else {
                            //跨越边界时拆成两段
                            RangeBarPoint afterData = new RangeBarPoint(-2.0F, -2.0F);
                            afterData.x = 2.0F;
                            afterData.y = entryData.y;
                            entryData.y = -2.0F;
                            sleepDataList.add(0, entryData);
                            sleepDataList.add(1, afterData);
                        }
                    } else {
                        //睡眠数据全部干掉
                        entryData.x = -2.0F;
                        entryData.y = -2.0F;
                        sleepDataList.add(0, entryData);
                    }
                    // A period counts as real unless it is the lone (-2, -2) placeholder, so a
                    // split period always counts.
                    if (sleepDataList.size() > 1 || (sleepDataList.get(0).y != -2.0F || sleepDataList.get(0).x != -2.0F)) {
                        isValidDay = true;
                    }
                    // All periods of a day go into the same slot, including placeholders from
                    // periods with missing times, so one column can hold several bars.
                    dayPoints.addAll(sleepDataList);
                }
                // More than seven map entries make the list grow instead of failing, and
                // setupChart widens the chart through xCount.
                if (weekData.size() < (index + 1))
                    weekData.add(dayPoints);
                else
                    weekData.set(index, dayPoints);
            }

            if (isValidDay) {
                count++;
            }
            // Advances for empty days too, so a day with no periods keeps its placeholder slot.
            index++;
        }
        List<RangeBarPoint> emptyDataList = new ArrayList<>();
        RangeBarPoint emptyPoint = new RangeBarPoint(-2.0F, -2.0F);
        emptyDataList.add(emptyPoint);
        // Slots past the last map entry get a fresh placeholder list, so with fewer than seven
        // entries the remaining columns stay empty.
        for (int j = index; j < weekData.size(); j++) {
            weekData.set(j, emptyDataList);
        }
        //周睡眠数据
        int avg = sleepInfo.totalValue;
        // Integer average over the days with data only; with no valid day, the total is shown
        // unchanged. Example: 1500 over 3 days gives 500, shown as 8 hours 20 minutes.
        if (count != 0) {
            avg = sleepInfo.totalValue / count;
        }
        // Below 60 only the minute fields are shown, for example 45 minutes.
        if (avg < 60) {
            binding.hourUnit.setVisibility(View.GONE);
            binding.hourValue.setVisibility(View.GONE);
            binding.minuteUnit.setText(String.valueOf(avg));
            binding.minuteUnit.setVisibility(View.VISIBLE);
            binding.minuteValue.setVisibility(View.VISIBLE);
        } else {
            binding.hourUnit.setVisibility(View.VISIBLE);
            binding.hourValue.setVisibility(View.VISIBLE);
            binding.minuteUnit.setVisibility(View.VISIBLE);
            binding.minuteValue.setVisibility(View.VISIBLE);
            binding.hourUnit.setText(String.valueOf(avg / 60));
            int minute = avg % 60;
            binding.minuteUnit.setText(String.valueOf(minute));
            // A whole number of hours hides the minute fields, so 480 shows only 8 hours.
            if (minute == 0) {
                binding.minuteUnit.setVisibility(View.GONE);
                binding.minuteValue.setVisibility(View.GONE);
            }
        }
        // Every data update redraws the whole chart.
        setupChart();
    }

    public final void setupChart() {
        // This runs again on each data update and on each time event, so the previous data is
        // cleared before the model is rebuilt.
        binding.barChart.clear();
        ChartModel chartModel = new ChartModel();
        chartModel.type = 2;
        // One column per weekData slot, normally seven.
        chartModel.xCount = weekData.size();
        // Five labels at -2, -1, 0, 1 and 2, six hours apart. formatTimeLabel turns -2 into the
        // base time plus 12 hours and 2 into the base time minus 12 hours.
        chartModel.yCount = 5;
        chartModel.yMinValue = -2.0F;
        chartModel.yMaxValue = 2.0F;
        chartModel.yRangeStart = -2.0F;
        chartModel.yRangeEnd = 2.0F;
        chartModel.rangeBgColorId = R.color.actv_highlight_blue;
        chartModel.rangeBgAlpha = 15;
        //睡眠时间
        SleepMonitorSection sleepMonitorSection = DeviceSettingsFacade.getSleepMonitorSection();
        int startHour = sleepMonitorSection.startHour;
        int startMin = sleepMonitorSection.startMin;
        int endHour = sleepMonitorSection.endHour;
        int endMin = sleepMonitorSection.endMin;
        String sleepStart = CommonUtil.formatDate(CommonUtil.createTime(startHour, startMin), "HH:mm");
        String sleepEnd = CommonUtil.formatDate(CommonUtil.createTime(endHour, endMin), "HH:mm");
        // This base time is also captured by the axis formatter below.
        String min1time = CommonUtil.getBaseTime(startHour, endHour);
        // The wrap branches shift by 12 hours and negate as for the bars. For example, -900 minutes
        // gives -(-900 + 720) / 360 - 2 = -1.5 before DisplayUtils rounding.
        int startTimeMin = CommonUtil.minutesBetween(min1time, sleepStart, "HH:mm", true);
        //分钟差按每360分钟一格换算到图表坐标
        if (startTimeMin >= -1080 && startTimeMin < -720) {
            chartModel.ySecondRangeStart = -Float.valueOf(DisplayUtils.roundValue((startTimeMin + 720) / 360.0F)) - 2.0F;
        } else if (startTimeMin < -360) {
            // The middle branches use AppUtils.ratio exactly as the bar mapping does.
            chartModel.ySecondRangeStart = -(AppUtils.ratio(startTimeMin, 360.0F));
        } else if (startTimeMin >= -360 && startTimeMin < 0) {
            chartModel.ySecondRangeStart = -(AppUtils.ratio(startTimeMin, 360.0F));
        } else if (startTimeMin >= 0 && startTimeMin < 360) {
            chartModel.ySecondRangeStart = -(AppUtils.ratio(startTimeMin, 360.0F));
        } else if (startTimeMin >= 360 && startTimeMin < 720) {
            chartModel.ySecondRangeStart = -(AppUtils.ratio(startTimeMin, 360.0F));
        } else if (startTimeMin >= 720 && startTimeMin <= 1080) {
            chartModel.ySecondRangeStart = 2.0F - Float.valueOf(DisplayUtils.roundValue((startTimeMin - 720) / 360.0F));
        } else {
            chartModel.ySecondRangeStart = 2.0F - Float.valueOf(DisplayUtils.roundValue((startTimeMin - 720) / 360.0F));
        }
        float secondStart = chartModel.ySecondRangeStart;
        // The window end goes through the same branches as its start.
        int endTimeMin = CommonUtil.minutesBetween(min1time, sleepEnd, "HH:mm", true);
        if (endTimeMin >= -1080 && endTimeMin < -720) {
            chartModel.ySecondRangeEnd = -Float.valueOf(DisplayUtils.roundValue((endTimeMin + 720) / 360.0F)) - 2.0F;
        } else if (endTimeMin < -360) {
            chartModel.ySecondRangeEnd = -(AppUtils.ratio(endTimeMin, 360.0F));
        } else if (endTimeMin >= -360 && endTimeMin < 0) {
            chartModel.ySecondRangeEnd = -(AppUtils.ratio(endTimeMin, 360.0F));
        } else if (endTimeMin >= 0 && endTimeMin < 360) {
            chartModel.ySecondRangeEnd = -(AppUtils.ratio(endTimeMin, 360.0F));
        } else if (endTimeMin >= 360 && endTimeMin < 720) {
            chartModel.ySecondRangeEnd = -(AppUtils.ratio(endTimeMin, 360.0F));
        } else if (endTimeMin >= 720 && endTimeMin <= 1080) {
            chartModel.ySecondRangeEnd = 2.0F - Float.valueOf(DisplayUtils.roundValue((endTimeMin - 720) / 360.0F));
        } else {
            chartModel.ySecondRangeEnd = 2.0F - Float.valueOf(DisplayUtils.roundValue((endTimeMin - 720) / 360.0F));
        }
        float secondEnd = chartModel.ySecondRangeEnd;
        // Mirrors the bar rule: an end exactly at 2 becomes -2 unless the start is also 2.
        if (secondStart != 2.0F) {
            if (secondEnd == 2.0F) {
                secondEnd = -2.0F;
                chartModel.ySecondRangeEnd = -2.0F;
            }
        }
        // The band uses the low-light blue, the same color as the second legend entry.
        chartModel.rangeSecondBgColorId = R.color.actv_lowlight_blue;
        chartModel.dataList = weekData;
        chartModel.itemColorId = R.color.actv_highlight_blue;
        AxisBase xAxis = binding.barChart.getXAxis();
        float gap = 1f;
        xAxis.setGridLineWidth(gap);
        xAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.divider_color));
        xAxis.setDrawLabels(true);
        AxisBase rightAxis = binding.barChart.getAxisRight();
        rightAxis.enableGridDashedLine(CommonUtil.dp2px(2.0F), CommonUtil.dp2px(2.0F), 0f);
        // Forcing the count keeps the labels on the five whole-unit steps; at fractional
        // positions, the truncation in formatTimeLabel would repeat times.
        rightAxis.setLabelCount(chartModel.yCount, true);
        Legend legend = binding.barChart.getLegend();
        //图例显示
        ArrayList<LegendEntry> entries = new ArrayList<>();
        // A custom legend replaces the automatic one, with one small circle for recorded sleep and
        // one for the configured window.
        float small = CommonUtil.dp2px(3.0F);
        float linelength = CommonUtil.dp2px(1.0F);
        LegendEntry entry1 = new LegendEntry(getContext().getString(R.string.real_sleep),
                Legend.LegendForm.CIRCLE, small, linelength, null,
                (getContext().getResources().getColor(R.color.color_1A8DFF)));
        entries.add(entry1);
        LegendEntry entry2 = new LegendEntry(getContext().getString(R.string.set_regular_sleep),
                Legend.LegendForm.CIRCLE, small, linelength, null,
                (getContext().getResources().getColor(R.color.actv_lowlight_blue)));
        entries.add(entry2);
        legend.setCustom(entries);
        legend.setForm((Legend.LegendForm.CIRCLE));
        legend.setTextSize(10f);
        legend.setFormSize((CommonUtil.dp2px(3.0F)));
        legend.setXEntrySpace((CommonUtil.dp2px(17.0F)));
        legend.setFormToTextSpace((CommonUtil.dp2px(2.0F)));
        legend.setTextColor((Color.WHITE));
        legend.setVerticalAlignment((Legend.LegendVerticalAlignment.BOTTOM));
        legend.setHorizontalAlignment((Legend.LegendHorizontalAlignment.CENTER));
        legend.setOrientation((Legend.LegendOrientation.HORIZONTAL));
        legend.setDrawInside((false));
        float padding = CommonUtil.dp2px(4.0F);
        legend.setYOffset(padding);
        // The configurator receives the completed model, and renderChart runs only after the bar
        // width is set.
        BarChartConfigurator configurator = new BarChartConfigurator(getContext(), binding.barChart, chartModel);
        //柱子大小
        configurator.barWidth = 0.3f;
        configurator.renderChart();
        legend.setEnabled((true));
        binding.barChart.setExtraBottomOffset(CommonUtil.dp2px(6.0F));
        //Y轴右侧文本
        rightAxis.setValueFormatter(new ValueFormatter() {
            // Set after renderChart and bound to this call's min1time, so the labels follow the
            // sleep window read during this redraw.
            @Override
            public String getFormattedValue(float value) {
                return formatTimeLabel(RegularSleepWeekFragment.this, value, min1time);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering keeps the event handlers from running against the binding and weekData
        // nulled below.
        super.onDestroy();
        dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        binding = null;
        weekData = null;
        dataCallback = null;
        viewPager = null;
    }

    /**
     * Rebuilds only the chart from the current weekData, without reloading or remapping, so the
     * axis labels are formatted again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        setupChart();
    }

    /**
     * Remaps the stored week against the current sleep window, because bar positions depend on the
     * base time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetRegularSleepTimeEvent(PlaceholderBean event) {
        //有睡眠数据才进行更新处理
        if (sleepInfo != null)
            updateWeekData(sleepInfo);
    }
}
