/*
 * Shows one day of heart-rate data as a 24-bar range chart, one bar per hour, along with the day's
 * highest and lowest rate. After onCreateView inflates the binding, onActivityCreated registers
 * for EventBus and then runs initView, initData and initEvent in that order. That order resolves
 * the date, builds the callback and queries the day, and later date-picker changes query again
 * through the same callback. Each result is kept in heartRateBean, copied into dataList and
 * redrawn by setupChart, which also builds the tap popups from heartRateBean. A
 * TimeHoursChangeEvent redraws the chart so the x-axis labels follow the 12/24-hour setting.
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
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.hb.devices.bo.query.DayListHeartRateBean;
import com.hb.devices.bo.query.HeartRateListBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartRangeViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentHeartAllDayBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.platform.display.control.chart.bean.HeartRateRange;
import lib.app.control.view.chart.helper.RangeBarChartHelper;
import app.event.TimeHoursChangeEvent;
import lib.wear.ble.sdk.core.log.LogUtil;
import lib.app.common.util.DateUtils;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.TimeRangeFormatter;
import app.core.base.parse.DataParser;
import app.platform.ui.graph.bean.ChartPointData;
import app.callback.ResultCallback;
import app.common.base.text.TextHelper;
import lib.data.api.query.HeartRateQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartAllDayDayFragment extends BaseFragment {

    private FragmentHeartAllDayBinding binding;
    /**
     * One inner list per bar; showHeartRate sizes it to 24 hourly slots and fills them in map
     * order.
     */
    private List<List<HeartRateRange>> dataList;
    /**
     * Kept in a field because requestData passes it to every query, including those triggered from
     * the date picker; onDestroy sets it to null.
     */
    private ResultCallback<DayListHeartRateBean> dataCallback;
    /**
     * Milliseconds from DataParser.parseTime, or 0 until loadSelectedDate falls back to the stored
     * selection.
     */
    private long date;
    private WrapContentHeightViewPager viewPager;
    /**
     * Latest non-null query result, read again by buildExtraList on every redraw, including
     * redraws caused by TimeHoursChangeEvent.
     */
    private DayListHeartRateBean heartRateBean;


    public HeartAllDayDayFragment() {
        this(null);
    }

    public HeartAllDayDayFragment(String date) {
        if (!TextUtils.isEmpty(date)) {
            // An empty or null string leaves date at 0, which loadSelectedDate treats as not set.
            this.date = DataParser.parseTime(date);
        }
    }


    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check stops a second onActivityCreated on the same instance from registering it
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run before initData because it resolves date, which initData queries, and
        // initData must assign dataCallback before requestData hands it to the query.
        initView();
        initData();
        initEvent();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_heart_all_day, container, false);
        LogUtil.log("HeartStaticWeekFragment onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any request made after this passes a null callback; a query already in flight still
        // holds the old callback, so showHeartRate checks isAdded before touching views.
        dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewPager = null;
    }

    private void refreshChart() {
        // draw up chart
        setupChart();
    }

    /**
     * 加载选择日期 Date
     */
    private void loadSelectedDate() {
        // Both stored values default to 0 when absent; the lower bound is applied to the date
        // picker by applyMinimumDate.
        long minumum_date = MMKV.defaultMMKV().getLong(
                "minumum_check_data_date", 0L);
        if (date == 0) {
            date = MMKV.defaultMMKV().getLong(
                    "first_page_selected_date", 0L);
        }
        // The picker gets its date here, before initEvent attaches its change callback.
        binding.leftRightPlusMinusView.setInputDate(DateUtils.toInputDate(new Date(date)));
        TextHelper.applyMinimumDate(minumum_date, binding.leftRightPlusMinusView);
    }

    private void placeholder() {}

    private void setupChart() {

        Context context = getContext();
        // Clearing first makes each redraw start from an empty chart, since refreshChart runs for
        // every result and every hour-format change.
        binding.barChart.clear();

        ChartRangeViewItem chartViewItem = new ChartRangeViewItem<>();
        chartViewItem.yTextSize = 12;
        chartViewItem.enableGridDashedLine = true;
        // xCount follows dataList, so it is 24 once a result has arrived and 0 if a redraw happens
        // while initView's empty list is still in place.
        chartViewItem.xCount = dataList.size();
        chartViewItem.yCount = 4;
        chartViewItem.yMaxValue = 220;
        // The -2 placeholders from resetDataList fall below this floor, and showHeartRate also
        // shows rates under 40 as "--".
        chartViewItem.yMinValue = 40;
        chartViewItem.dataList = dataList;
        // Built after dataList is assigned so the popup list can be padded to the same bar count.
        chartViewItem.extraList = buildExtraList();
        chartViewItem.highlightEnabled = true;
        chartViewItem.itemColorId = com.brirenia.elsadex.theme.R.color.color_ff5330;

        RangeBarChartHelper rangeChartBuilder = new RangeBarChartHelper(context, binding.barChart, chartViewItem);
        rangeChartBuilder.setBarWidth(0.3f);
        rangeChartBuilder.render();

        binding.barChart.setRangeBgColorId(R.color.color_ff5330);
        binding.barChart.setRangeBgAlpha(15);
        binding.barChart.setDrawRangeBackground(false);
        binding.barChart.setYRangeStart(2f);
        binding.barChart.setYRangeEnd(chartViewItem.yMaxValue);
        binding.barChart.postInvalidate();

        ChartMarkerView markerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 3, binding.barChart);
        //个性化标记视图 config
        binding.barChart.setMarker(markerView);

        //距离顶部的位置
        binding.barChart.setExtraTopOffset(66f);
        binding.barChart.setExtraRightOffset(2f);

        // Runs after render so the label settings and formatter apply to the chart just
        // configured.
        setupXAxis();
    }

    private void setupXAxis() {
        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.disableGridDashedLine();
        xAxis.setDrawLabels(true);
        List<String> labels = new ArrayList<>();
        // Four labels for hours 0, 6, 12 and 18, taking the hour format and the position of the
        // morning/afternoon word from the device settings.
        if (DateUtils.is24HourFormat(getContext())) {
            labels.add("0");
            labels.add("6");
            labels.add("12");
            labels.add("18");
        } else if (DateUtils.isAmPmBeforeTime()) {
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
        // Five forced labels, one more than the text list; positions with no matching text come
        // back empty from the formatter below.
        xAxis.setLabelCount((labels.size()+1), true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float f) {
                // bars are centred on the hour, so a label is shown every 6 hours
                if ((f-0.5)%6 == 0) {
                    // Only x values 0.5, 6.5, 12.5 and so on reach here. For example, f = 6.5
                    // gives i = 1 and the label "6" or its 12-hour form, while f = 24.5 gives i =
                    // 4, which is not below 4, so "" is returned.
                    float i = (f - 0.5f)/6;
                    if (i < labels.size()){
                        return labels.get((int) i);
                    }
                }
                return "";
            }
        });
    }

    private List<ChartPointData> buildExtraList() {
        List<ChartPointData> extraList = new ArrayList<>();
        // heartRateBean is null until the first result, so an early redraw gets only padding rows.
        if (heartRateBean != null) {
            Map<String, HeartRateListBean> map = heartRateBean.map;
            // Iterates a copy of the entry set in the map's order, the same order showHeartRate
            // uses for bars, so popup row n describes bar n.
            for (Map.Entry<String, HeartRateListBean> entry : new ArrayList<>(map.entrySet())) {
                ChartPointData item = new ChartPointData();
                item.setTitle( formatTimeRange(entry.getKey()) + "");
                // Example: minRate 62 and maxRate 118 give "62-118 " followed by the per-minute
                // unit string.
                item.setValue( entry.getValue().minRate + "-" + entry.getValue().maxRate  + " " + getString(R.string.unit_per_min));
                extraList.add(item);
            }
        }
        if (dataList != null) {
            // pad the extra list up to the number of bars
            int space = dataList.size() - extraList.size();
            if (space > 0) {
                // The loop body is empty: addEmptyItem's return value becomes the next counter,
                // and the loop runs until that counter reaches space.
                for (int i = 0; i < space; i = TextHelper.addEmptyItem(extraList, i, 1)) {}
            }
        }
        return extraList;
    }

    private void showHeartRate(DayListHeartRateBean result) {
        // Query results can arrive after the fragment has left its activity; this check keeps
        // getString and the binding updates from running then.
        if (!isAdded()) {
            return;
        }

        // A maximum below 40 shows "--" instead of a number, matching the chart's lower axis
        // bound.
        if (result.maxRate < 40) {
            binding.timeMinuteUnit.setText("--");
        } else {
            TextHelper.appendAndSetText(TextHelper.newBuilder(""), result.maxRate, binding.timeMinuteUnit);
        }

        if (result.minRate < 40) {
            binding.minValue.setText("--");
        } else {
            TextHelper.appendAndSetText(TextHelper.newBuilder(""), result.minRate, binding.minValue);
        }

        binding.barChart.setVisibility(View.VISIBLE);

        Map<String, HeartRateListBean> map = result.map;
        int i = 0;
        // Refills dataList with 24 placeholder slots before the map entries overwrite them
        // starting at index 0.
        resetDataList();

        for (Map.Entry<String, HeartRateListBean> entry : new ArrayList<>(map.entrySet())) {
            HeartRateListBean heartRateListBean = entry.getValue();
            ArrayList<HeartRateRange> items = new ArrayList<>();
            ArrayList<HeartRateRange> list = new ArrayList<>();
            HeartRateRange item = new HeartRateRange();
            item.min = heartRateListBean.minRate;
            item.max = heartRateListBean.maxRate;
            list.add(item);
            items.addAll(list);
            // Entries past the 24th are skipped, so the bar index never runs past the list.
            if (i < dataList.size()) {
                dataList.set(i, items);
            }
            i++;
        }
        refreshChart();
    }

    private String formatTimeRange(String format) {
        Date start = DateUtils.parseDate(format);
        // The end is one hour after the parsed start; for example, a key parsed to 08:00 yields an
        // 08:00–09:00 range.
        Date end = new Date(start.getTime() + (60*60) * 1000);
        return TimeRangeFormatter.format(start, end, getContext());
    }

    private void resetDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.clear();
        List<HeartRateRange> items = new ArrayList<>();
        // Every slot refers to this same single-element list, so slots are replaced with set and
        // never edited in place.
        items.add(new HeartRateRange(-2, -2));

        for (int i = 0; i < 24; i++) {
            dataList.add(items);
        }
    }

    private void requestData(Date date) {
        // Results arrive through dataCallback; picker date changes reuse that same callback.
        HeartRateQuery.queryDay(DateUtils.formatDate(date), dataCallback);
    }

    private void initData() {
        dataCallback = new ResultCallback<DayListHeartRateBean>() {
            @Override
            public void onResult(DayListHeartRateBean result) {

                // Null results are ignored, leaving the previous chart and values on screen.
                if (result != null) {
                    heartRateBean = result;
                    showHeartRate(result);
                }
            }
        };
        requestData(new Date(date));
    }

    private void initEvent() {
        binding.leftRightPlusMinusView.setDateCallback(new LeftRightPlusMinusView.DateCallback() {

            @Override
            public void onDateChanged(Date date, int offset) {
                // The offset is not used; only the new date is queried.
                requestData(date);
            }
        });

        binding.fragmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.barChart.highlightValue(-1, -1, -1, -1);
            }
        });
    }

    private void initView() {
        if (viewPager != null) {
            // Registers this fragment's root view for pager position 0; getView returns it here
            // because onCreateView has already run.
            viewPager.setViewForPosition(getView(), 0);
        }
        loadSelectedDate();
        placeholder();
        // Starts empty; showHeartRate replaces it with 24 slots when data arrives.
        dataList = new ArrayList<>();
        ViewUtils.applyTextStyle(getContext(), binding.minValue);
        ViewUtils.applyTextStyle(getContext(), binding.timeMinuteUnit);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        refreshChart();
    }
}
