/*
 * Shows one day of blood-oxygen readings as a 24-bar range chart, with the day's highest and
 * lowest values above it. onActivityCreated picks the date from the constructor argument or a
 * stored key. requestDayData then queries ActivityDataRequester, and the callback stores the
 * result in dayData and calls applyDayData. applyDayData turns each hourly entry into a bar range
 * in barEntries and redraws. setupChart reads both fields: the bars may use adjusted ranges, while
 * the marker texts use the stored readings. A new picker date repeats the request, and a
 * TimeHoursChangeEvent redraws so the x-axis labels follow the 12/24-hour setting.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.hb.devices.bo.query.BloodStressBean;
import com.hb.devices.bo.query.DayListBloodStressBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartRangeViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.databinding.FragmentHeartAllDayBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.brirenia.elsadex.theme.R;
import com.tencent.mmkv.MMKV;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.common.base.text.TextHelper;
import app.callback.ResultCallback;
import lib.data.core.manager.ActivityDataRequester;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.DateUtils;
import lib.app.common.util.TimeParser;
import app.platform.display.control.chart.bean.HeartRateRange;
import lib.app.control.view.chart.helper.RangeBarChartHelper;
import app.platform.ui.graph.bean.ChartPointData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 血氧日统计
 */

public class BloodOxygenDayFragment extends BaseFragment {

    private FragmentHeartAllDayBinding binding;

    /**
     * After resetBarEntries this holds 24 slots indexed by hour of day, each the list of ranges
     * drawn for that hour, with one range per filled hour.
     */
    private List<List<HeartRateRange>> barEntries;

    /**
     * Day to show, in epoch milliseconds; 0 means none was given, and initDatePicker then reads
     * the first page's stored date from MMKV.
     */
    private long selectedTime = 0;
    /**
     * Built in initData, so requestDayData needs initData to have run first; onDestroy drops the
     * reference.
     */
    private ResultCallback<DayListBloodStressBean> dayCallback;
    /**
     * Last non-null day result; buildMarkerItems reads its unchanged readings for the marker
     * texts.
     */
    private DayListBloodStressBean dayData;
    /**
     * Must be set before onActivityCreated for initView to register this page with the pager.
     */
    private WrapContentHeightViewPager viewPager;

    public BloodOxygenDayFragment() {
    }

    public BloodOxygenDayFragment(String selectedTimeStr) {
        // A null or empty string leaves selectedTime at 0, so the stored first-page date is used
        // instead.
        if (!TextUtils.isEmpty(selectedTimeStr)) {
            selectedTime = TimeParser.toMillis(selectedTimeStr);
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), com.brirenia.elsadex.activitydata.R.layout.fragment_heart_all_day, container, false);
        Logger.log("HeartStaticWeekFragment onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Checked first because EventBus throws when the same subscriber registers twice, and
        // onActivityCreated can run again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must come before initData, because initDatePicker fills selectedTime from MMKV
        // when it is 0 and initData requests that date. initEvent comes last so the date callback
        // finds dayCallback already built.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dayCallback = null;
        // Guarded so that a fragment that never registered does not call unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewPager = null;
    }

    private void initView() {
        if (viewPager != null) {
            // Lets the wrap-content pager measure this fragment's view as its page 0.
            viewPager.setViewForPosition(getView(), 0);
        }
        initDatePicker();
        initHook();
        // Stays empty until applyDayData resets it to 24 slots.
        barEntries = new ArrayList<>();
        ViewUtils.styleValueText(getContext(), binding.minValue);
        ViewUtils.styleValueText(getContext(), binding.timeMinuteUnit);
        binding.maxUnit.setText("%");
        binding.minUnit.setText("%");
        binding.chartUnit.setText("");
        // Zero left margins keep each "%" unit right against its number.
        ConstraintLayout.LayoutParams minUnit = (ConstraintLayout.LayoutParams) binding.minUnit.getLayoutParams();
        minUnit.leftMargin = 0;
        binding.minUnit.setLayoutParams(minUnit);
        ConstraintLayout.LayoutParams maxUnit = (ConstraintLayout.LayoutParams) binding.maxUnit.getLayoutParams();
        maxUnit.leftMargin = 0;
        binding.maxUnit.setLayoutParams(maxUnit);
    }

    /**
     * 初始化时间轴
     */
    private void initDatePicker() {
        // Stored lower date limit, 0 when absent, handed to the picker below.
        long minimumCheckDataDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        if (selectedTime == 0) {
            selectedTime = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        }
        binding.leftRightPlusMinusView.setInputDate(DateUtils.toInputDate(new Date(selectedTime)));
        TextHelper.setMinimumDate(minimumCheckDataDate, binding.leftRightPlusMinusView);
    }

    private void initHook() {
    }

    private void initData() {
        dayCallback = new ResultCallback<DayListBloodStressBean>() {
            @Override
            public void onResult(DayListBloodStressBean dayListBloodOxygenBean) {
                // A null result is ignored, so the previous numbers and bars stay on screen.
                if (dayListBloodOxygenBean != null) {
                    dayData = dayListBloodOxygenBean;
                    applyDayData(dayListBloodOxygenBean);
                }
            }
        };

        requestDayData(new Date(selectedTime));

    }

    private void applyDayData(DayListBloodStressBean dayListBloodOxygenBean) {
        // Results can arrive after the fragment is detached; returning here keeps setupChart from
        // running without a context.
        if (!isAdded()) {
            return;
        }
        // Readings under 40 show "--" with no unit. For example, a maxRate of 0 gives "--", while
        // 97 gives "97" and "%". timeMinuteUnit holds the maximum value here.
        if (dayListBloodOxygenBean.maxRate < 40) {
            binding.timeMinuteUnit.setText("--");
            binding.maxUnit.setText("");
        } else {
            TextHelper.appendAndSet(TextHelper.builder(""), dayListBloodOxygenBean.maxRate, binding.timeMinuteUnit);
            binding.maxUnit.setText("%");
        }

        if (dayListBloodOxygenBean.minRate < 40) {
            binding.minValue.setText("--");
            binding.minUnit.setText("");
        } else {
            TextHelper.appendAndSet(TextHelper.builder(""), dayListBloodOxygenBean.minRate, binding.minValue);
            binding.minUnit.setText("%");
        }

        binding.barChart.setVisibility(View.VISIBLE);
        Map<String, BloodStressBean> dayMapData = dayListBloodOxygenBean.map;

        // All 24 slots go back to the default before filling, so hours missing from this day's map
        // keep no bar from an earlier day.
        resetBarEntries();

        ArrayList<Map.Entry<String, BloodStressBean>> entries = new ArrayList<>(dayMapData.entrySet());
        for (Map.Entry<String, BloodStressBean> entry : entries) {
            BloodStressBean bean = entry.getValue();
            ArrayList<HeartRateRange> oneHourRateRanges = new ArrayList<>();
            ArrayList<HeartRateRange> oneHourList = new ArrayList<>();
            HeartRateRange range = new HeartRateRange();
            // Hours whose max is below 85 are drawn from a -1/-1 stand-in so their bar falls under
            // the chart floor of 85 and is not drawn. The bean held by dayData keeps its values,
            // so the marker text reads the real reading.
            if (bean.maxRate < 85) {
                bean = new BloodStressBean();
                bean.maxRate = -1;
                bean.minRate = -1;
            }
            // Equal min and max would give a zero-height bar, so the range is widened. 100/100
            // gives 99.6–100, 85/85 gives 85–85.4, and 95/95 gives 94.8–95.2. The -1/-1 bean gives
            // -1.2 to -0.8.
            if (bean.maxRate == bean.minRate) {
                if (bean.maxRate == 100) {
                    range.bottom = bean.minRate - 0.4f;
                    range.top = bean.maxRate;
                } else if (bean.maxRate == 85) {
                    range.bottom = 85;
                    range.top = bean.maxRate + 0.4f;
                } else {
                    range.bottom = bean.minRate - 0.2f;
                    range.top = bean.maxRate + 0.2f;
                }
            } else {
                // Unequal values are clipped to the 85 floor. Max 85 gives 85–85.4; min 80 with
                // max 92 gives 85–92.4; min 80 with max 100 gives 85–99.6; min 90 with max 97
                // stays 90–97.
                if (bean.maxRate == 85) {
                    range.bottom = 85;
                    range.top = bean.maxRate + 0.4f;
                } else if (bean.minRate < 85) {
                    range.bottom = 85;
                    if (bean.maxRate < 100) {
                        range.top = bean.maxRate + 0.4f;
                    } else {
                        range.top = bean.maxRate - 0.4f;
                    }
                } else {
                    range.bottom = bean.minRate;
                    range.top = bean.maxRate;
                }
            }
            oneHourRateRanges.add(range);
            oneHourList.addAll(oneHourRateRanges);
            // The slot is the hour parsed from the entry's key.
            barEntries.set(DateUtils.getHour(DateUtils.parseDate(entry.getKey())), oneHourList);
        }
        refreshChart();
    }

    private void resetBarEntries() {
        if (barEntries == null) {
            barEntries = new ArrayList<>();
        }
        barEntries.clear();
        List<HeartRateRange> defListHr = new ArrayList<>();
        // The same one-element list of (-2, -2) goes into every slot, so an hour without data has
        // a range lying below the 85 floor.
        defListHr.add(new HeartRateRange(-2, -2));
        // One slot per hour of the day, 0 to 23.
        for (int i = 0; i < 24; i++) {
            barEntries.add(defListHr);
        }
    }

    private void refreshChart() {
        setupChart();
    }

    /**
     * Rebuilds the whole chart from barEntries and the marker list on each call; there is no
     * incremental update.
     */
    private void setupChart() {
        Context context = getContext();
        // Clearing first lets each redraw, whether from new data or a time-format event, start
        // from an empty chart.
        binding.barChart.clear();
        // 图表设置范围85-100
        ChartRangeViewItem<HeartRateRange> item = new ChartRangeViewItem<>();
        item.yTextSize = 12;
        item.enableGridDashedLine = true;
        // One x position per hour, so xCount is 24 once data has arrived.
        item.xCount = barEntries.size();
        item.yCount = 4;
        item.yMaxValue = 100;
        item.yMinValue = 85;
        item.dataList = barEntries;
        // Marker items are built after barEntries is filled, so the padding in buildMarkerItems
        // can match its size.
        item.extraList = (List) buildMarkerItems();
        item.highlightEnabled = true;
        item.itemColorId = R.color.color_ff5330;
        //创建图表数据
        RangeBarChartHelper rangeBarChartRenderer = new RangeBarChartHelper(context, binding.barChart, item);
        rangeBarChartRenderer.setBarWidth(0.4f);
        rangeBarChartRenderer.render();
        binding.barChart.setRangeBgColorId(com.brirenia.elsadex.activitydata.R.color.color_ff5330);
        binding.barChart.setRangeBgAlpha(15);
        binding.barChart.setDrawRangeBackground(false);
        binding.barChart.setYRangeStart(2f);
        binding.barChart.setYRangeEnd(item.yMaxValue);
        binding.barChart.postInvalidate();
        //创建平台上方提示浮层
        ChartMarkerView roundedMarker = new ChartMarkerView(getContext(), com.brirenia.elsadex.activitydata.R.layout.popup_chart_marker, 3, binding.barChart);
        binding.barChart.setMarker(roundedMarker);
        binding.barChart.setExtraTopOffset(66f);
        binding.barChart.setExtraRightOffset(2f);
        // setup右侧y轴
        binding.barChart.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The 85 floor gets no label, while 90 becomes "90%".
                if (value == 85) {
                    return "";
                }
                return TextHelper.appendToString(new StringBuilder(), (int) value, "%");
            }
        });
        setupXAxis();
    }

    private void setupXAxis() {
        AxisBase chartAxis = binding.barChart.getXAxis();
        chartAxis.setDrawGridLines(false);
        chartAxis.disableGridDashedLine();
        chartAxis.setDrawLabels(true);
        final ArrayList<String> labels = new ArrayList<>();
        // Four labels, one per six hours, chosen by the 24-hour setting and by whether the
        // morning/afternoon word goes before or after the number.
        if (DateUtils.is24HourFormat(getContext())) {
            TextHelper.addAll(labels, "0", "6", "12", "18");
        } else if (DateUtils.isMeridiemPrefixed()) {
            labels.add(getString(com.brirenia.elsadex.activitydata.R.string.morning) + "12");
            labels.add(getString(com.brirenia.elsadex.activitydata.R.string.morning) + "6");
            labels.add(getString(com.brirenia.elsadex.activitydata.R.string.afternoon) + "12");
            labels.add(getString(com.brirenia.elsadex.activitydata.R.string.afternoon) + "6");
        } else {
            labels.add(TextHelper.builder("12").append(getString(com.brirenia.elsadex.activitydata.R.string.morning)).toString());
            labels.add("6" + getString(com.brirenia.elsadex.activitydata.R.string.morning));
            labels.add("12" + getString(com.brirenia.elsadex.activitydata.R.string.afternoon));
            labels.add("6" + getString(com.brirenia.elsadex.activitydata.R.string.afternoon));
        }
        int size = labels.size();
        // Forces size + 1 = 5 evenly spaced label positions.
        chartAxis.setLabelCount(size + 1, true);
        chartAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only values of the form 6n + 0.5 get a label. 12.5 gives index 2, the third
                // label; 24.5 gives index 4, which is past the list and yields an empty string.
                if ((value - 0.5) % 6 == 0) {
                    float index = (value - 0.5f) / 6f;
                    if (index < labels.size()) {
                        return labels.get((int) index);
                    }
                }
                return "";
            }
        });
    }

    // ============================ 事件总线 ============================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        // Redrawing makes setupXAxis reread DateUtils.is24HourFormat, so the labels follow the new
        // setting; the bars come from the current barEntries.
        refreshChart();
    }

    // ========================= 关于弹窗数据展示 =======================

    private List<ChartPointData> buildMarkerItems() {
        // Builds one marker item per x position, in the same order as barEntries, for the chart's
        // extraList.
        ArrayList<ChartPointData> allMarkItems = new ArrayList<>();
        if (dayData != null) {
            Map<String, BloodStressBean> dayMapData = dayData.map;
            ArrayList<Map.Entry<String, BloodStressBean>> entries = new ArrayList<>(dayMapData.entrySet());
            // Items line up with bars only when the map yields keys in rising hour order; a key
            // whose hour is not above the current item count gets no padding.
            for (Map.Entry<String, BloodStressBean> entry : entries) {
                // Hours before this entry's get empty items, so each item sits at its bar's hour.
                while (allMarkItems.size() < DateUtils.getHour(DateUtils.parseDate(entry.getKey()))) {
                    TextHelper.padAndAdvance(allMarkItems, 0, 1);
                }
                ChartPointData dataItem = new ChartPointData();
                dataItem.setTitle((formatTimeRange(entry.getKey()) + ""));
                // Texts use dayData's readings: 92/97 gives "92-97%" and 95/95 gives "95%".
                if (entry.getValue().minRate != entry.getValue().maxRate) {
                    dataItem.setContent(entry.getValue().minRate + "-" + entry.getValue().maxRate + "%");
                } else {
                    dataItem.setContent(entry.getValue().minRate + "%");
                }
                allMarkItems.add(dataItem);
            }
        }

        // 填充无数据时的占位
        if (barEntries == null) {
            // barEntries is null only before initView has run.
            return allMarkItems;
        }

        // The marker list is padded after the last entry so every bar has a marker item.
        int nodataCount = barEntries.size() - allMarkItems.size();
        if (nodataCount > 0) {
            for (int i = 0; i < nodataCount; i = TextHelper.padAndAdvance(allMarkItems, i, 1)) {
            }
        }
        return allMarkItems;
    }

    private String formatTimeRange(String keyTime) {
        Date date = DateUtils.parseDate(keyTime);
        // 3600000 ms is one hour, so a key at 14:00 gives the span from 14:00 to 15:00 in the
        // formatter's style.
        return TimeRangeFormatter.format(date, new Date(date.getTime() + 3600000), getContext());
    }

    private void requestDayData(Date date) {
        // The date goes out as a DateUtils.formatDate string, and 4 is passed through to the
        // requester along with the fragment's callback.
        ActivityDataRequester.query(DateUtils.formatDate(date), 4, dayCallback);
    }

    private void initEvent() {
        // Each picker change requests that day's data; the leftRight direction is not used.
        binding.leftRightPlusMinusView.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int leftRight) {
                requestDayData(date);
            }
        });
        binding.fragmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the layout calls highlightValue with -1 for every argument, resetting
                // the chart's highlight.
                binding.barChart.highlightValue(-1.0f, -1.0f, -1, -1);
            }
        });
    }
}
