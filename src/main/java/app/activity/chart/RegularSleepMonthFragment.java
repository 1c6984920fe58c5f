/*
 * Shows a month of sleep as vertical range bars, one slot per day, over a shaded band for the
 * configured sleep monitor window. onActivityCreated reads the selected date from MMKV, seeds 31
 * empty slots and loads the month with SleepDaysCallback as handler. showSleepInfo turns each
 * day's start and end times into y positions in chartData, shows the average sleep length and
 * calls refreshChart, which rebuilds model, axes and legend. Both map a clock time to y by its
 * minute offset from the window's center, 360 minutes per unit over -2..2, so labels run from
 * center +12 h at -2 to center -12 h at 2.
 */
package app.activity.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hb.devices.bo.SleepInfoDaysBean;
import com.hb.devices.bo.SleepMonitorSection;
import com.hb.devices.bo.SleepTimeBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activitydata.binding.RegularSleepMonthBinding;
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

public class RegularSleepMonthFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroy.
     */
    public RegularSleepMonthBinding binding;
    /**
     * Set from outside; when present, onActivityCreated registers this fragment's view with it
     * under position 2.
     */
    public WrapContentHeightViewPager viewPager;
    /**
     * Created in onActivityCreated and handed to the month load; nulled in onDestroy.
     */
    public ResultCallback<SleepInfoDaysBean> dataCallback;
    /**
     * Millisecond timestamp read from MMKV; 0 when the key is absent.
     */
    public long selectedDate;
    /**
     * Data replayed when the sticky regular-sleep event arrives; null means nothing to replay.
     */
    public SleepInfoDaysBean pendingInfo;
    //范围值 中心点数据
    public List<List<RangeBarPoint>> chartData;

    /**
     * Y 轴刻度文案：以中心时间为基准，每格偏移 6 小时
     */
    public static String formatAxisTime(RegularSleepMonthFragment fragment, float value, String centerTime) {
        // With value 1 the label is the center time minus 6 hours, with -2 it is the center plus
        // 12 hours; the int cast truncates, so 1.5 is treated as 1.
        Date date = CommonUtil.parseDate(centerTime, "HH:mm");
        return CommonUtil.formatTime(new org.joda.time.DateTime(date).plusHours(-(int) value * 6).toDate(), fragment.getContext());
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (RegularSleepMonthBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.fragment_regular_sleep_month, container, false);
        Logger.log("RegularSleepWeekFragment onCreateView", false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws when a subscriber registers twice, so the check guards repeated calls; a
        // sticky event posted earlier is delivered during this register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 2);
        }

        MMKV mmkv = MMKV.defaultMMKV();
        // Both stored dates default to 0 when missing.
        long minDate = mmkv.getLong("minumum_check_data_date", 0);
        selectedDate = mmkv.getLong("first_page_selected_date", 0);
        // The control starts at the first day of the month that holds the selected date.
        binding.plusMinusView.setInputDate(CommonUtil.startOfMonth(new Date(selectedDate)));
        AppUtils.setMinDate(minDate,binding.plusMinusView);
        // Shows 0 minutes until data arrives.
        binding.minuteUnit.setText("0");
        binding.minuteValue.setText(getString(R.string.minute));

        chartData = new ArrayList<>();
        // Every slot starts as this same one-point list at (-2, -2), a zero-length bar at the axis
        // bottom; being shared, it must not be changed in place. 31 covers the longest month and
        // becomes xCount.
        List<RangeBarPoint> emptyList = new ArrayList<>();
        emptyList.add(new RangeBarPoint(-1f * 2, -1f * 2));
        for (int i = 0; i < 31; i++) {
            chartData.add(emptyList);
        }
        dataCallback = new SleepDaysCallback(this);
        // The load spans the first to the last day of the selected date's month.
        ScaleDeviceCache.loadSleepDays(CommonUtil.monthStart(new Date(selectedDate)), CommonUtil.monthEnd(new Date(selectedDate)),
                dataCallback);
        //添加时间切换监听
        binding.plusMinusView.setDateCallback(new DatePlusMinusListener(this));
    }

    /**
     * Rebuilds the whole chart from chartData and the monitor window, which it re-reads on each
     * call, so a changed window shows on the next call.
     */
    public final void refreshChart() {
        // Clearing first drops the previous data before the new model is rendered.
        binding.barChart.clear();
        ChartModel chartModel = new ChartModel();
        chartModel.type = 3;
        // One x slot per chartData entry, 31 after either fill.
        chartModel.xCount = chartData.size();
        // 固定tip start
        chartModel.yCount = 5;
        // Five forced labels over -2..2 fall on each whole unit, one every 6 hours.
        chartModel.yMaxValue = 2f;
        chartModel.yMinValue = -2f;
        //设置背景
        chartModel.yRangeStart = -2f;
        chartModel.yRangeEnd = 2f;
        // The first band covers the whole axis at alpha 15; the second, computed below, marks the
        // monitor window.
        chartModel.rangeBgColorId = R.color.actv_highlight_blue;
        chartModel.rangeBgAlpha = 15;

        // The window's minutes are used only for the band's ends; the center uses hours alone.
        SleepMonitorSection section = DeviceSettingsFacade.getSleepMonitorSection();
        int tipStartHour = section.startHour;
        int tipStartMinute = section.startMin;
        int tipEndHour = section.endHour;
        int tipEndMinute = section.endMin;

        Date tipStartDate = CommonUtil.hourMinuteToDate(tipStartHour, tipStartMinute);
        Date tipEndDate = CommonUtil.hourMinuteToDate(tipEndHour, tipEndMinute);
        //时间文案
        String startText = CommonUtil.formatDate(tipStartDate,
                "HH:mm");
        String endText = CommonUtil.formatDate(tipEndDate, "HH:mm");

        // The center depends only on the start and end hours; its string is parsed with "HH:mm"
        // here and by the axis labels.
        String tipCenterDate = CommonUtil.middleTime(tipStartHour, tipEndHour);
        //计算范围背景 区间值start
        int tipStartMinuteBetween = CommonUtil.minutesBetween(tipCenterDate,
                startText, "HH:mm", true);
        // One y unit is 360 minutes, negated as for the bars. Beyond ±720 minutes the value is
        // folded by a full day to stay within -2..2. For example, -900 becomes -180, then
        // 0.5 - 2 = -1.5.
        if (tipStartMinuteBetween >= -360 * 3 && tipStartMinuteBetween < -360 * 2) {
            // Only offsets from -1080 up to -720 are folded here; lower ones fall to the next
            // branch and are converted unfolded.
            tipStartMinuteBetween = tipStartMinuteBetween + 360 * 2;
            //计算结果
            Float result = Float.valueOf(DisplayUtils.formatOneDecimal(tipStartMinuteBetween / 360f));
            //给范围对应y轴赋值
            chartModel.ySecondRangeStart = -result - 2f;
        } else if (tipStartMinuteBetween < -360) {
            //给范围对应y轴赋值
            chartModel.ySecondRangeStart = -AppUtils.roundRatio(tipStartMinuteBetween, 360f);
        } else if (tipStartMinuteBetween < 0) {
            // The four middle branches share one formula for offsets below 720:
            // AppUtils.roundRatio with 360, negated, so later times sit lower.
            chartModel.ySecondRangeStart = -AppUtils.roundRatio(tipStartMinuteBetween, 360f);
        } else if (tipStartMinuteBetween < 360) {
            chartModel.ySecondRangeStart = -AppUtils.roundRatio(tipStartMinuteBetween, 360f);
        } else if (tipStartMinuteBetween < 360 * 2) {
            chartModel.ySecondRangeStart = -AppUtils.roundRatio(tipStartMinuteBetween, 360f);
        } else if (tipStartMinuteBetween <= 360 * 3) {
            //给范围对应y轴赋值
            Float result = Float.valueOf(DisplayUtils.formatOneDecimal((tipStartMinuteBetween - 360 * 2) / 360f));
            // From 720 to 1080 the offset is folded a day the other way: 900 gives 180 / 360 =
            // 0.5, then 2 - 0.5 = 1.5, the same point as -540 minutes.
            chartModel.ySecondRangeStart = 2f - result;
        } else {
            //给范围对应y轴赋值
            Float result = Float.valueOf(DisplayUtils.formatOneDecimal((tipStartMinuteBetween - 360 * 2) / 360f));
            // Offsets above 1080 use the same formula without further folding; 1260 gives 2 - 1.5
            // = 0.5.
            chartModel.ySecondRangeStart = 2f - result;
        }
        // Kept for the check after the end is computed.
        float chartStart = chartModel.ySecondRangeStart;

        //范围背景 区间值end
        int tipEndMinuteBetween = CommonUtil.minutesBetween(tipCenterDate, endText, "HH:mm", true);
        // Same bands and formulas as for the start, applied to the window's end time.
        if (tipEndMinuteBetween >= -360 * 3 && tipEndMinuteBetween < -360 * 2) {
            tipEndMinuteBetween = tipEndMinuteBetween + 360 * 2;
            //计算结果
            Float result = Float.valueOf(DisplayUtils.formatOneDecimal(tipEndMinuteBetween / 360f));
            //给范围对应y轴赋值
            chartModel.ySecondRangeEnd = -result - 2f;
        } else if (tipEndMinuteBetween < -360) {
            //给范围对应y轴赋值
            chartModel.ySecondRangeEnd = -AppUtils.roundRatio(tipEndMinuteBetween, 360f);
        } else if (tipEndMinuteBetween < 0) {
            chartModel.ySecondRangeEnd = -AppUtils.roundRatio(tipEndMinuteBetween, 360f);
        } else if (tipEndMinuteBetween < 360) {
            chartModel.ySecondRangeEnd = -AppUtils.roundRatio(tipEndMinuteBetween, 360f);
        } else if (tipEndMinuteBetween < 360 * 2) {
            chartModel.ySecondRangeEnd = -AppUtils.roundRatio(tipEndMinuteBetween, 360f);
        } else if (tipEndMinuteBetween <= 360 * 3) {
            //给范围对应y轴赋值
            Float result = Float.valueOf(DisplayUtils.formatOneDecimal((tipEndMinuteBetween - 360 * 2) / 360f));
            chartModel.ySecondRangeEnd = 2f - result;
        } else {
            //给范围对应y轴赋值
            Float result = Float.valueOf(DisplayUtils.formatOneDecimal((tipEndMinuteBetween - 360 * 2) / 360f));
            chartModel.ySecondRangeEnd = 2f - result;
        }
        float chartEnd = chartModel.ySecondRangeEnd;

        // -2 and 2 are 1440 minutes apart, which is the same clock time. A range that starts
        // elsewhere but ends exactly at 2 is drawn down to -2 instead, as the bars are.
        boolean b = chartStart != 1f * 2;
        boolean b2 = chartEnd == 1f * 2;
        if (b && b2) {
            chartModel.ySecondRangeEnd = -2f;
        }
        // Matches the color of the legend's regular-sleep entry.
        chartModel.rangeSecondBgColorId = R.color.actv_lowlight_blue;

        chartModel.dataList = chartData;
        chartModel.itemColorId = R.color.actv_highlight_blue;
        com.github.mikephil.charting.components.AxisBase xAxis = binding.barChart.getXAxis();
        xAxis.setGridLineWidth(1f);
        xAxis.setAxisLineColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.divider_color));
        xAxis.setDrawLabels(true);

        com.github.mikephil.charting.components.AxisBase rightAxis = binding.barChart.getAxisRight();
        // Dashed grid lines, 2 dp drawn and 2 dp gap.
        rightAxis.enableGridDashedLine(CommonUtil.dpToPx(2f), CommonUtil.dpToPx(2f), 0f);
        // The forced count puts labels exactly at -2, -1, 0, 1 and 2.
        rightAxis.setLabelCount(chartModel.yCount, true);

        com.github.mikephil.charting.components.Legend legend = binding.barChart.getLegend();
        // Custom entries replace generated ones: the first for recorded sleep, the second for the
        // configured window.
        List<com.github.mikephil.charting.components.LegendEntry> legendEntries = new ArrayList<com.github.mikephil.charting.components.LegendEntry>();
        legendEntries.add(new com.github.mikephil.charting.components.LegendEntry(getContext().getString(R.string.real_sleep),
                com.github.mikephil.charting.components.Legend.LegendForm.CIRCLE, CommonUtil.dpToPx(3f), CommonUtil.dpToPx(1f), null,
                getContext().getResources().getColor(R.color.color_1A8DFF)));
        legendEntries.add(new com.github.mikephil.charting.components.LegendEntry(getContext().getString(R.string.set_regular_sleep),
                com.github.mikephil.charting.components.Legend.LegendForm.CIRCLE, CommonUtil.dpToPx(3f), CommonUtil.dpToPx(1f), null,
                getContext().getResources().getColor(R.color.actv_lowlight_blue)));
        legend.setCustom(legendEntries);
        legend.setForm(com.github.mikephil.charting.components.Legend.LegendForm.CIRCLE);
        legend.setTextSize(10f);
        legend.setFormSize(CommonUtil.dpToPx(3f));
        legend.setXEntrySpace(CommonUtil.dpToPx(17f));
        legend.setFormToTextSpace(CommonUtil.dpToPx(2f));
        legend.setTextColor(Color.WHITE);
        legend.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setYOffset(
                CommonUtil.dpToPx(4f));

        final BarChartConfigurator configurator = new BarChartConfigurator(getContext(),
                binding.barChart, chartModel);
        configurator.barWidth = 0.3f;
        configurator.renderChart();
        legend.setEnabled(true);

        // Leaves room for the legend, which is drawn below the chart, not inside it.
        binding.barChart.setExtraBottomOffset(CommonUtil.dpToPx(6f));

        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int val = (int) value;
                // Labels only multiples of 7 and day 1, so 1, 7, 14, 21 and 28 show for a month; 0
                // would also show if asked for, and every other value gets an empty string.
                if (val % 7 == 0) {
                    return String.valueOf(val);
                } else if (val == 1) {
                    return "1";
                }
                return "";
            }
        });

        rightAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // tipCenterDate is captured from this call, so labels follow the window read in
                // this refresh.
                String result = RegularSleepMonthFragment.formatAxisTime(RegularSleepMonthFragment.this, value, tipCenterDate);
                return result;
            }
        });
    }

    /**
     * Redraws on the main thread, where the chart views must be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        refreshChart();
    }

    /**
     * Sticky with no thread mode, so EventBus calls it on the posting thread; it redraws only when
     * pendingInfo is set.
     */
    @Subscribe(sticky = true)
    public void onSetRegularSleepTimeEvent(PlaceholderBean event) {
        if (pendingInfo != null) {
            showSleepInfo(pendingInfo);
        }
    }

    /**
     * Returns at once when the fragment is not attached, since views and resources are then
     * unavailable.
     */
    public final void showSleepInfo(SleepInfoDaysBean infoDaysBean) {
        if (!isAdded()) {
            return;
        }

        Map<String, List<SleepTimeBean>> infoMap = infoDaysBean.infoMap;
        // Resets every slot to a shared empty list so leftovers from a previous month vanish.
        chartData.clear();
        List<RangeBarPoint> emptyList = new ArrayList<>();
        emptyList.add(new RangeBarPoint(-1f * 2, -1f * 2));
        for (int i = 0; i < 31; i++) {
            chartData.add(emptyList);
        }

        // index advances once per map entry, empty ones included, so an entry's place in the map's
        // iteration order picks its day slot and keys are never read; more than 31 entries would
        // make set throw.
        int index = 0;
        List<Map.Entry<String, List<SleepTimeBean>>> list = new ArrayList<>(infoMap.entrySet());
        int realSleepSizeCount = 0;
        for (Map.Entry<String, List<SleepTimeBean>> entry : list) {
            boolean hasRealDaySleep = false;
            List<SleepTimeBean> timeBeans = entry.getValue();
            if (CommonUtil.isEmpty(timeBeans)) {
                // An empty day keeps the placeholder and adds nothing to the count.
                index++;
                continue;
            }
            //单日数据
            List<RangeBarPoint> dayPoints = new ArrayList<>();
            for (int i = 0; i < timeBeans.size(); i++) {
                SleepTimeBean timeBean = timeBeans.get(i);
                List<RangeBarPoint> beanPoints = new ArrayList<>();
                // Starts as the placeholder; x receives the start position and y the end position.
                RangeBarPoint point = new RangeBarPoint(-1f * 2, -1f * 2);
                String startText = timeBean.startTime;
                String endText = timeBean.endTime;
                if (TextUtils.isEmpty(startText) || TextUtils.isEmpty(endText)) {
                    point.x = -1f * 2;
                    point.y = -1f * 2;
                    // A missing time gives a placeholder point, which the check below does not
                    // count as sleep.
                    beanPoints.add(0, point);
                } else {
                    //起始点配置 start
                    SleepMonitorSection section = DeviceSettingsFacade.getSleepMonitorSection();
                    int tipStartHour = section.startHour;
                    int tipEndHour = section.endHour;

                    String tipCenterDate = CommonUtil.middleTime(tipStartHour, tipEndHour);
                    int tipStartMinuteBetween = CommonUtil.minutesBetween(tipCenterDate,
                            startText, "HH:mm", true);
                    //范围背景 区间值start
                    if (tipStartMinuteBetween >= -360 * 3 && tipStartMinuteBetween < -360 * 2) {
                        // Same bands as refreshChart; the folded branches hand the base -2 or 2 to
                        // AppUtils.subtractRatio instead of subtracting here.
                        tipStartMinuteBetween = tipStartMinuteBetween + 360 * 2;
                        point.x = AppUtils.subtractRatio(tipStartMinuteBetween, 360f, -1f * 2);
                    } else if (tipStartMinuteBetween < -360) {
                        point.x = -AppUtils.roundRatio(tipStartMinuteBetween, 360f);
                    } else if (tipStartMinuteBetween < 0) {
                        point.x = -AppUtils.roundRatio(tipStartMinuteBetween, 360f);
                    } else if (tipStartMinuteBetween < 360) {
                        point.x = -AppUtils.roundRatio(tipStartMinuteBetween, 360f);
                    } else if (tipStartMinuteBetween < 360 * 2) {
                        point.x = -AppUtils.roundRatio(tipStartMinuteBetween, 360f);
                    } else if (tipStartMinuteBetween <= 360 * 3) {
                        tipStartMinuteBetween = tipStartMinuteBetween - 360 * 2;
                        point.x = AppUtils.subtractRatio(tipStartMinuteBetween, 360f, 1 * 2f);
                    } else {
                        tipStartMinuteBetween = tipStartMinuteBetween - 360 * 2;
                        point.x = AppUtils.subtractRatio(tipStartMinuteBetween, 360f, 1 * 2f);
                    }
                    float start = point.x;

                    //范围背景 区间值end
                    int tipEndMinuteBetween = CommonUtil.minutesBetween(tipCenterDate,
                            endText, "HH:mm", true);

                    if (tipEndMinuteBetween >= -360 * 3 && tipEndMinuteBetween < -360 * 2) {
                        tipEndMinuteBetween = tipEndMinuteBetween + 360 * 2;
                        point.y = AppUtils.subtractRatio(tipEndMinuteBetween, 360f, -1f * 2);
                    } else if (tipEndMinuteBetween < -360) {
                        point.y = -AppUtils.roundRatio(tipEndMinuteBetween, 360f);
                    } else if (tipEndMinuteBetween < 0) {
                        point.y = -AppUtils.roundRatio(tipEndMinuteBetween, 360f);
                    } else if (tipEndMinuteBetween < 360) {
                        point.y = -AppUtils.roundRatio(tipEndMinuteBetween, 360f);
                    } else if (tipEndMinuteBetween < 360 * 2) {
                        point.y = -AppUtils.roundRatio(tipEndMinuteBetween, 360f);
                    } else if (tipEndMinuteBetween <= 360 * 3) {
                        tipEndMinuteBetween = tipEndMinuteBetween - 360 * 2;
                        point.y = AppUtils.subtractRatio(tipEndMinuteBetween, 360f, 1 * 2f);
                    } else {
                        tipEndMinuteBetween = tipEndMinuteBetween - 360 * 2;
                        point.y = AppUtils.subtractRatio(tipEndMinuteBetween, 360f, 1 * 2f);
                    }
                    float end = point.y;

                    // As for the window band, an end of exactly 2 with a start elsewhere becomes
                    // -2.
                    boolean b = start != 1f * 2;
                    boolean b2 = end == 1f * 2;
                    if (b && b2) {
                        point.y = -1f * 2;
                        end = -1f * 2;
                    }

                    // 跨越底部时拆成两段
                    if (start < end) {
                        // A start below the end means the sleep runs past the bottom at -2 and
                        // resumes at the top at 2; start -1.5 with end 1.75 becomes (-1.5, -2)
                        // plus (2, 1.75).
                        RangeBarPoint afterData = new RangeBarPoint(-1f * 2, -1f * 2);
                        afterData.x = 1f * 2;
                        // afterData takes the end before point.y is overwritten; swapping these
                        // two lines would lose it.
                        afterData.y = point.y;
                        point.y = -1f * 2;
                        beanPoints.add(0, point);
                        beanPoints.add(1, afterData);
                    } else {
                        beanPoints.add(0, point);
                    }
                }
                // A bean counts as real sleep when it was split or its point differs from (-2,
                // -2).
                boolean boo = beanPoints.size() > 1;
                if (!boo) {
                    RangeBarPoint firstPoint = beanPoints.get(0);
                    boo = (firstPoint.y != -1f * 2) || (firstPoint.x != -1f * 2);
                }
                if (boo) {
                    hasRealDaySleep = true;
                }
                // All beans of a day go into one list, so a day can hold several bars.
                dayPoints.addAll(beanPoints);
            }
            // Each day with data gets its own new list; only empty slots share a placeholder.
            chartData.set(index, dayPoints);
            if (hasRealDaySleep) {
                realSleepSizeCount++;
            }
            index++;
        }
        List<RangeBarPoint> emptyDataList = new ArrayList<>();
        emptyDataList.add(new RangeBarPoint(-1f * 2, -1f * 2));
        // Slots after the last entry get one new placeholder list; slots before index stay as
        // filled.
        for (int i = index; i < chartData.size(); i++) {
            chartData.set(i, emptyDataList);
        }

        // totalValue is averaged over days with real sleep by integer division; with no such day
        // the total shows unchanged. For example, 1290 over 3 days gives 430.
        int avgMinute = infoDaysBean.totalValue;
        if (realSleepSizeCount != 0) {
            avgMinute = avgMinute / realSleepSizeCount;
        }

        // Under an hour only minutes show; otherwise 430 shows as 7 h 10 min, while 420 shows 7 h
        // with both minute fields hidden.
        if (avgMinute < 60) {
            binding.hourUnit.setVisibility(View.GONE);
            binding.hourValue.setVisibility(View.GONE);
            binding.minuteUnit.setText(String.valueOf(avgMinute));
            binding.minuteUnit.setVisibility(View.VISIBLE);
            binding.minuteValue.setVisibility(View.VISIBLE);
        } else {
            binding.hourUnit.setVisibility(View.VISIBLE);
            binding.hourValue.setVisibility(View.VISIBLE);
            binding.minuteUnit.setVisibility(View.VISIBLE);
            binding.minuteValue.setVisibility(View.VISIBLE);
            binding.hourUnit.setText(String.valueOf(avgMinute / 60));
            int minute = avgMinute % 60;
            binding.minuteUnit.setText(String.valueOf(minute));
            if (minute == 0) {
                binding.minuteUnit.setVisibility(View.GONE);
                binding.minuteValue.setVisibility(View.GONE);
            }
        }
        refreshChart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pager, view and data references so they can be collected.
        dataCallback = null;
        // Unregistering stops event delivery once the fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewPager = null;
        binding = null;
        dataCallback = null;
        chartData = null;
    }
}
