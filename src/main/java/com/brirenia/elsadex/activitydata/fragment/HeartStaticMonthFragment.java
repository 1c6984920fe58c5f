/*
 * Shows one month of daily heart-rate values as a line chart, with the month's average shown above
 * it. onActivityCreated registers for events, then initView sets the date and seeds monthValues
 * with seven zeros so the chart has data before any result. initData then creates the callback and
 * loads the month containing selectedTime. Each non-null result is stored in silentHeartRateBean
 * and passed to showMonthData, which refills monthValues and redraws through setupChart.
 * buildMarkerItems pairs the same map with the points for the tap labels. Picking a date in the
 * date control loads that date's month.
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.data.LineDataSet;
import com.hb.devices.bo.query.SilentHeartRateListBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartLineViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentHeartStaticMonthBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.callback.ResultCallback;
import lib.data.core.manager.ActivityDataRequester;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.TimeParser;
import app.chart.config.LineChartConfigurator;
import app.scale.cache.ScaleDeviceCache;
import app.platform.ui.graph.bean.ChartPointData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HeartStaticMonthFragment extends BaseFragment {
    /**
     * Assigned in onCreateView; the other methods reach the views through it and need it to be
     * set.
     */
    private FragmentHeartStaticMonthBinding binding;

    /**
     * 平均心率值集合
     */
    private List<Integer> monthValues;
    /**
     * Epoch milliseconds of the day to show; 0 means none was given, and loadSelectedDate then
     * falls back to the stored first-page date.
     */
    private long selectedTime;

    /**
     * Latest non-null result; buildMarkerItems reads its map.
     */
    public SilentHeartRateListBean silentHeartRateBean;
    private WrapContentHeightViewPager sleepViewPager;
    /**
     * Built in initData before the first load; set to null in onDestroy.
     */
    private ResultCallback<SilentHeartRateListBean> dataCallback;

    public HeartStaticMonthFragment() {
    }

    public HeartStaticMonthFragment(String data) {
        // A null or empty string leaves selectedTime at 0.
        if (!TextUtils.isEmpty(data)) {
            selectedTime = TimeParser.parseTime(data);
        }
    }

    private List<ChartPointData> buildMarkerItems() {
        // One item per map entry, in the same order as the points, labelled with the date parsed
        // from the yyyy-MM-dd key and described as the value plus the per-minute unit.
        ArrayList<ChartPointData> items = new ArrayList<>();
        if (silentHeartRateBean != null) {
            Map<String, Integer> listData = silentHeartRateBean.map;
            for (Map.Entry<String, Integer> entry : new ArrayList<>(listData.entrySet())) {
                final ChartPointData data = new ChartPointData();
                data.setLabel("" + DateUtils.formatDate(DateUtils.parseDate(entry.getKey(), "yyyy-MM-dd"), true, false));
                data.setDescription(entry.getValue() + " " + getString(R.string.unit_per_min));
                items.add(data);
            }
        }
        if (monthValues != null) {
            // After showMonthData, monthValues holds at least 31 values, so a map with 28 entries
            // gives a shortfall of 3. The loop has no body; TextHelper.addPadding's return value
            // becomes the next counter.
            int addVariable = monthValues.size() - items.size();
            if (addVariable > 0) {
                for (int i = 0; i < addVariable; i = TextHelper.addPadding(items, i, 1)) {
                }
            }
        }
        return items;
    }

    private void loadMonthData(Date date) {
        // Covers the whole month of the given date; results arrive through dataCallback.
        ScaleDeviceCache.loadSilentHeartRates(
                DateUtils.getMonthStart(date),
                DateUtils.getMonthEnd(date),
                dataCallback);
    }

    private void refreshChart() {
        setupChart();
    }

    private void resetTextViews() {
        // Placeholder text shown until the first result arrives.
        binding.tvFgExerciseDayTimeMinuteValue.setText("--");
        binding.tvFgExerciseDayTimeMinuteUnit.setText(getString(R.string.unit_per_min));
    }

    private void loadSelectedDate() {
        long minumumCheckDataDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        // A date from the constructor wins; only 0 falls back to the stored first-page date, which
        // itself defaults to 0.
        if (selectedTime == 0) {
            selectedTime = MMKV.defaultMMKV().getLong("first_page_selected_date",
                    0L);
        }
        binding.lrpmExerciseDay.setInputDate(DateUtils.toDisplayDate(new Date(selectedTime)));
        //设置最小日期
        TextHelper.setMinDate(minumumCheckDataDate, binding.lrpmExerciseDay);//最小日期
    }

    private void setupChart() {
        Context context = getContext();
        binding.bcExerciseDay.clear();
        ChartLineViewItem lineItem = new ChartLineViewItem<>();
        lineItem.type = 3;
        // Seven points before the first result, and at least 31 after it.
        lineItem.xCount = monthValues.size();
        lineItem.yCount = 4;
        // Scales the highest value by 1.1, then rounds up so that the distance above 40 is a
        // multiple of 3. For example, a maximum of 75 gives 82.5, then 42.5 / 3 = 14.17, rounded
        // up to 15, which gives 45 + 40 = 85. Collections.max needs a non-empty list, and
        // initView's seven zeros provide one.
        lineItem.yMaxValue = (int) (Math.ceil((Collections.max(monthValues) * 1.1f - 40) / 3.0f) * 3 + 40);
        // Caps the scale: a maximum of 210 would give 232, which is cut to 220.
        if (lineItem.yMaxValue > 220f) {
            lineItem.yMaxValue = 220;
        }
        lineItem.yMinValue = 40;
        lineItem.dataList = monthValues;

        lineItem.itemColorId = context.getResources().getColor(com.brirenia.elsadex.theme.R.color.color_ff5330);
        lineItem.xTextColor = lineItem.rightTextColor = context.getResources().getColor(R.color.color_727272);

        lineItem.isHaveCircle = true;
        lineItem.circleRadius = 5;
        lineItem.circleColorId = getResources().getColor(R.color.color_ff5330);
        lineItem.isCircleHole = false;
        lineItem.circleRadius = 3;
        lineItem.highlightEnabled = true;
        lineItem.extraList = buildMarkerItems();
        lineItem.circleHoleColor = getResources().getColor(R.color.bg_content);
        lineItem.justDrawAboveMinY = true;

        LineChartConfigurator lineHelper = new LineChartConfigurator(context, binding.bcExerciseDay, lineItem, 40);
        lineHelper.renderChart();
        lineHelper.setMode(LineDataSet.Mode.LINEAR);
        lineHelper.setRightValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // When every value is 0, yMaxValue works out to 1, because ceil(-40 / 3) = -13 and
                // -13 * 3 + 40 = 1. That is below yMinValue 40, so the right-hand labels are left
                // blank.
                if (lineItem.yMaxValue < lineItem.yMinValue) {
                    return "";
                }
                return TextHelper.newBuilder("").append((int) value).toString();
            }
        });

        XAxis xAxis = binding.bcExerciseDay.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);

        // A step of 1 gives one candidate label per point; the formatter below then decides which
        // labels are shown.
        xAxis.setGranularity(1f);
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int intValue = (int) value;
                // Only the value 1 and multiples of 7 are labelled, for example 0, 1, 7, 14, 21
                // and 28; every other position gets an empty string.
                if (intValue % 7 == 0 || intValue == 1) {
                    return String.valueOf(intValue);
                }
                return "";
            }
        });
        binding.bcExerciseDay.setRangeBgColorId(R.color.color_ff5330);
        binding.bcExerciseDay.setRangeBgAlpha(15);
        // The range background colour and bounds are set, but drawing it is switched off.
        binding.bcExerciseDay.setDrawRangeBackground(false);
        binding.bcExerciseDay.setYRangeStart(1f);
        binding.bcExerciseDay.setYRangeEnd(lineItem.yMaxValue);
        binding.bcExerciseDay.postInvalidate();

        final ChartMarkerView mv = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 3, binding.bcExerciseDay);
        binding.bcExerciseDay.setMarker(mv);
        binding.bcExerciseDay.setExtraTopOffset(66f);
        binding.bcExerciseDay.setExtraRightOffset(2f);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check stops a repeated onActivityCreated from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must come first: it sets selectedTime and the non-empty monthValues that the
        // first load and draw rely on.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        dataCallback = new ResultCallback<SilentHeartRateListBean>() {
            @Override
            public void onResult(SilentHeartRateListBean result) {
                // A null result is ignored, so the previous chart and silentHeartRateBean stay in
                // place.
                if (result == null) {
                    return;
                }
                silentHeartRateBean = result;
                showMonthData(result);
            }
        };

        loadMonthData(new Date(selectedTime));
    }

    private void initEvent() {
        // Choosing a date loads its whole month; selectedTime itself is not updated.
        binding.lrpmExerciseDay.setDateCallback((calendar, i) -> loadMonthData(calendar));

        binding.llFragment.setOnClickListener(v -> {
            // A tap on the fragment's layout calls highlightValue with -1 for the position and
            // both indices.
            binding.bcExerciseDay.highlightValue(-1f, -1f, -1, -1);
        });
    }

    private void initView() {
        if (sleepViewPager != null) {
            sleepViewPager.setViewForPosition(getView(), 1);
        }
        loadSelectedDate();
        resetTextViews();
        // Seven zeros let setupChart run safely before data arrives; with them the y maximum is 1
        // and the right-hand labels are blank.
        monthValues = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            monthValues.add(0);
        }

        ViewUtils.applyTextStyle(getContext(), binding.tvFgExerciseDayTimeMinuteValue);
    }

    public void setSleepViewPager(WrapContentHeightViewPager sleepViewPager) {
        this.sleepViewPager = sleepViewPager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_heart_static_month,container,false);
        Logger.log("HeartStaticWeekFragment onCreateView");

        return binding.getRoot();
    }

    private void showMonthData(SilentHeartRateListBean silentHeartRate) {
        if (!isAdded()) {
            return;
        }

        // 设置平均心率
        int avg = silentHeartRate.avgHeartRate;
        // An average under 40, including 0 when there is no data, shows as --.
        if (avg < 40) {
            binding.tvFgExerciseDayTimeMinuteValue.setText("--");
        } else {
            TextHelper.setNumberText(TextHelper.newBuilder(""), avg, binding.tvFgExerciseDayTimeMinuteValue);
        }
        final Map<String, Integer> map = silentHeartRate.map;

        // Values are added in the map's own iteration order, so the n-th entry becomes the n-th
        // point.
        List<Map.Entry<String, Integer>> list = new ArrayList<>(map.entrySet());
        binding.bcExerciseDay.setVisibility(View.VISIBLE);

        // The list is cleared and refilled in place, since setupChart and buildMarkerItems read
        // this same list.
        monthValues.clear();
        for (Map.Entry<String, Integer> entry : list) {
            monthValues.add(entry.getValue());
            int value = entry.getValue();
        }
        int size = monthValues.size();
        // Pads with zeros up to 31 points, so a 30-day month gets one zero and a 28-entry map gets
        // three. A map with more than 31 entries keeps all of them.
        int more = 31 - size;
        if (more > 0) {
            for (int i = 0; i < more; i++) {
                monthValues.add(0);
            }
        }

        refreshChart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        sleepViewPager = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        // Redraws from the values already held, without starting a new load.
        refreshChart();
    }
}
