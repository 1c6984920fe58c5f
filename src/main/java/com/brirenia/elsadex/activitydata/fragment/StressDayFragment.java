/*
 * Shows one day of stress readings: a 24-bar chart of hourly averages, the day's highest and
 * lowest values, and a pie chart giving each stress range's share of the readings. onCreateView
 * inflates the binding. onActivityCreated then runs initView, initData and initEvent in that
 * order, because initView sets `time`, which initData needs for its first request. Each non-null
 * query result goes through resultCallback into showResult. showResult stores it in dayResult,
 * rebuilds the hourly slots in dataList, redraws the bar chart and updates the pie. A date change
 * in the plus-minus view sends a new query, and a TimeHoursChangeEvent redraws the bars from the
 * stored state.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.hb.devices.bo.query.BloodStressBean;
import com.hb.devices.bo.query.DayListBloodStressBean;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartRangeViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentStressDayBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.utils.ConfigUtils;
import lib.app.common.util.ContextHolder;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.TimeParser;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.ViewUtils;
import app.platform.display.control.chart.bean.HeartRateRange;
import lib.app.control.view.chart.helper.RangeBarChartHelper;
import app.platform.ui.graph.bean.ChartPointData;
import lib.app.ui.sleep.calendar.HealthCircleScheme;
import app.common.base.text.TextHelper;
import app.callback.ResultCallback;
import lib.data.core.manager.ActivityDataRequester;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StressDayFragment extends BaseFragment {

    /**
     * Set in onCreateView. Every other method reads it, so none of them can run before the view is
     * inflated.
     */
    private FragmentStressDayBinding binding;
    /**
     * Optional. Call setViewPager before onActivityCreated so that initView can hand this page's
     * root view to it. onDestroy drops the reference.
     */
    private WrapContentHeightViewPager viewPager;
    /**
     * Millisecond timestamp of the day to show. Zero means no date was given, and initDate then
     * falls back to the stored page date.
     */
    private long time;

    /**
     * One slot per hour (24 after resetDataList). Each slot holds the range bars drawn for that
     * hour.
     */
    private List<List<HeartRateRange>> dataList;


    public StressDayFragment() {
    }

    /**
     * A null or empty string leaves time at 0, so the stored selected date is used.
     */
    public StressDayFragment(String time) {
        if(!TextUtils.isEmpty(time)) {
            this.time = TimeParser.parseTime(time);
        }
    }

    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering an object that is already registered makes EventBus throw, so the check
        // keeps a second onActivityCreated call safe.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        //控件初始化样式
        initView();
        //页面数据初始化
        initData();
        //事件初始化
        initEvent();
    }

    private void initEvent() {
        // 刷新数据
        binding.exerciseDayPlusMinus.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int i) {
                // The new day's result comes back through the same resultCallback and replaces the
                // whole display. The int argument is not used.
                requestData(date);
            }
        });

        /**
         * 点击空白处时，图标上去弹出框
         */
        binding.fragmentContainer.setOnClickListener(v -> {
            // Tapping the background clears the chart's current highlight, which closes the marker
            // popup over a bar.
            binding.exerciseDayChart.highlightValue(-1.0F, -1.0F, -1, -1);
        });
    }

    private void initView() {
        if (viewPager != null) {
            // Gives the pager this fragment's root view as page 0.
            viewPager.setViewForPosition(getView(), 0);
        }
        initDate();
        // Starts empty. resetDataList fills it with 24 placeholder slots when the first result
        // arrives.
        dataList = new ArrayList<>();
        ViewUtils.applyStyle(getContext(), binding.minValue);
        ViewUtils.applyStyle(getContext(), binding.exerciseDayTimeUnit);
        // Units start blank and values start in the default color. showResult recolors them by
        // value once data arrives.
        binding.maxUnit.setText("");
        binding.minUnit.setText("");
        binding.minValue.setTextColor(getResources().getColor(com.brirenia.common.ui.R.color.arc_progress_color1));
        binding.maxUnit.setTextColor(getResources().getColor(com.brirenia.common.ui.R.color.arc_progress_color1));
        binding.minUnit.setTextColor(getResources().getColor(com.brirenia.common.ui.R.color.arc_progress_color1));
        binding.exerciseDayTimeUnit.setTextColor(getResources().getColor(com.brirenia.common.ui.R.color.arc_progress_color1));
    }

    private void initDate() {
        // Lower bound for the date view. It reads 0 when the key has never been stored.
        long minCheckData = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        // A date passed to the constructor wins over the page's stored selection.
        if (time == 0) {
            time = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        }
        binding.exerciseDayPlusMinus.setInputDate(DateUtils.toInputDate(new Date(time)));
        TextHelper.setMinDate(minCheckData, binding.exerciseDayPlusMinus);
    }

    private void initData() {

        // Created before the first request, because requestData passes this field as the query's
        // callback. A null bean is ignored and the previous display stays.
        resultCallback = new ResultCallback<DayListBloodStressBean>() {
            @Override
            public void onResult(DayListBloodStressBean bean) {
                if (bean != null) {
                    dayResult = bean;
                    showResult(bean);
                }
            }
        };
        requestData(new Date(time));
    }

    /**
     * onDestroy nulls this field, so a query sent after that carries no callback.
     */
    private ResultCallback<DayListBloodStressBean> resultCallback = null;

    private void showResult(DayListBloodStressBean bean) {
        // Results can arrive after the fragment is detached. getResources and getString would then
        // throw, so a detached fragment skips the update.
        if (!isAdded()) {
            return;
        }
        // A value of zero or below counts as no reading and shows "--".
        if (bean.maxRate <= 0) {
            binding.exerciseDayTimeUnit.setText("--");
        } else {
            TextHelper.setNumberText(TextHelper.newBuilder(""), bean.maxRate, binding.exerciseDayTimeUnit);
        }
        if (bean.minRate <= 0) {
            binding.minValue.setText("--");
        } else {
            TextHelper.setNumberText(TextHelper.newBuilder(""), bean.minRate, binding.minValue);
        }
        // 最大值单位
        int maxColor = HealthCircleScheme.getColor(bean.maxRate);
        binding.exerciseDayTimeUnit.setTextColor(maxColor);
        binding.maxUnit.setTextColor(maxColor);
        // 最小值单位
        int minColor = HealthCircleScheme.getColor(bean.minRate);
        binding.minValue.setTextColor(minColor);
        binding.minUnit.setTextColor(minColor);

        // Bars are shown once a result is in.
        binding.exerciseDayChart.setVisibility(View.VISIBLE);
        Map<String, BloodStressBean> map = bean.map;
        // Every hour goes back to the placeholder first, so bars from the previously shown day do
        // not stay.
        resetDataList();
        // Each entry fills the slot of the hour in its key.
        List<Map.Entry<String, BloodStressBean>> mapList = new ArrayList<>(map.entrySet());
        for(Map.Entry<String, BloodStressBean> entry : mapList) {

            BloodStressBean bloodStressBean = entry.getValue();
            ArrayList arrayList = new ArrayList();
            List<HeartRateRange> sList = new ArrayList<>();
            HeartRateRange heartRateRange = new HeartRateRange();
            // Each bar runs from 0 up to the hour's average. Its color follows the same scheme as
            // the max and min values.
            heartRateRange.startValue = 0;
            heartRateRange.value = bloodStressBean.avgRage;
            heartRateRange.highlighted = true;
            heartRateRange.color = HealthCircleScheme.getColor(bloodStressBean.avgRage);
            sList.add(heartRateRange);
            arrayList.addAll(sList);
            // An entry keyed at 14:xx replaces slot 14. Two entries in the same hour leave the
            // later one, and an hour outside 0–23 would throw from set.
            dataList.set(DateUtils.getHour(DateUtils.parseDate(entry.getKey())), arrayList);
        }

        refreshChart();
        updateStressPie(bean.allData);
    }

    /**
     * Last non-null result. buildExtraItems reads it on every redraw, including the redraw after a
     * time-format change.
     */
    private DayListBloodStressBean dayResult;

    /**
     * Builds one marker item per bar. Example: entries at hours 3 and 5 give placeholders at 0–2,
     * an item at 3, a placeholder at 4 and an item at 5, then 18 more so the list matches 24 bars.
     * Items line up with their hours only when the map iterates in ascending time order.
     */
    private List<ChartPointData> buildExtraItems() {
        List<ChartPointData> stressChartItems = new ArrayList<>();
        if (dayResult != null) {
            Map<String, BloodStressBean> bloodOxygenAnalyseBeanMap = dayResult.map;
            List<Map.Entry<String, BloodStressBean>> stressList = new ArrayList<>(bloodOxygenAnalyseBeanMap.entrySet());
            for (Map.Entry<String, BloodStressBean> item : stressList) {
                // Hours before this entry's get empty items, so each item sits at its bar's hour.
                while (stressChartItems.size() < DateUtils.getHour(DateUtils.parseDate(item.getKey()))) {
                    // The while loop ends only because each call grows the list by at least one
                    // element.
                    TextHelper.appendPlaceholder(stressChartItems, 0, 1);
                }
                ChartPointData chartItem = new ChartPointData();
                chartItem.setLabel(formatTimeLabel(item.getKey()) + "");
                // Marker text is the localized "average" label followed by the hour's average
                // value.
                chartItem.setDescription(getString(R.string.average) + " " + item.getValue().avgRage + " ");
                chartItem.value = item.getValue().avgRage;
                stressChartItems.add(chartItem);
            }
        }
        if (dataList != null) {
            // The bars after the last entry are filled through TextHelper.appendPlaceholder. Its
            // return value advances the loop counter.
            int gap = dataList.size() - stressChartItems.size();
            if (gap > 0) {
                for (int i = 0; i < gap; i = TextHelper.appendPlaceholder(stressChartItems, i, 1)) ;
            }
        }
        return stressChartItems;
    }

    private void refreshChart() {
        setupBarChart();
    }

    private void setupBarChart() {
        Context context = getContext();
        // Old bars and highlights go before the helper draws the new data.
        binding.exerciseDayChart.clear();
        ChartRangeViewItem viewItem = new ChartRangeViewItem();
        viewItem.yTextSize = 12;
        viewItem.enableGridDashedLine = true;
        // One x position per hour. The y scale runs from 0 to 99, the top of the 80–99 range used
        // in the pie labels.
        viewItem.xCount = dataList.size();
        viewItem.yCount = 4;
        viewItem.yMaxValue = 99;
        viewItem.yMinValue = 0;
        viewItem.dataList = dataList;
        // The marker popup reads its label and text from these items, index-matched to the bars.
        viewItem.extraList = buildExtraItems();
        viewItem.highlightEnabled = true;
        viewItem.itemColorId = com.brirenia.elsadex.theme.R.color.arc_progress_color1;
        viewItem.isDrawRectangle = 1;
        RangeBarChartHelper cdc = new RangeBarChartHelper(
                context,
                binding.exerciseDayChart,
                viewItem
        );
        // The bar width is set before render so that it applies to this draw.
        cdc.setBarWidth(0.3f);
        cdc.render();

        binding.exerciseDayChart.setRangeBgColorId(R.color.arc_progress_color1);
        binding.exerciseDayChart.setRangeBgAlpha(15);
        // The range background gets a color and alpha but stays switched off.
        binding.exerciseDayChart.setDrawRangeBackground(false);
        binding.exerciseDayChart.setYRangeStart(2);
        binding.exerciseDayChart.setYRangeEnd(viewItem.yMaxValue);
        binding.exerciseDayChart.postInvalidate();
        ChartMarkerView chartMarkerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 6, binding.exerciseDayChart);
        binding.exerciseDayChart.setMarker(chartMarkerView);
        float topSpace = 66;
        float rightSpace = 2;
        binding.exerciseDayChart.setExtraTopOffset(topSpace);
        binding.exerciseDayChart.setExtraRightOffset(rightSpace);

        // Axis labels are set after render, on the axis of the newly drawn chart.
        setupXAxis();
    }

    private void updateStressPie(List<Integer> stressRange) {
        // On a compact screen, when one of the language checks below matches, the pie is fixed at
        // 110×110 dp.
        if (ConfigUtils.isCompactScreen()) {
            if (ContextHolder.getLanguageType().name() == LanguageType.fr.name() ||
                    ChartDataUtils.getLanguage() == LanguageType.it.name() ||
                    ChartDataUtils.getLanguage().equals("us") || ChartDataUtils.getLanguage() == LanguageType.es.name()
                    || ChartDataUtils.getLanguage() == LanguageType.de.name()) {
                //设置压力饼状图宽高
                ConstraintLayout.LayoutParams constraintLayout = (ConstraintLayout.LayoutParams) binding.stressRangeBinding.heartPieChart.getLayoutParams();
                constraintLayout.width = DensityUtils.dpToPx(110);
                constraintLayout.height = DensityUtils.dpToPx(110);
                binding.stressRangeBinding.heartPieChart.setLayoutParams(constraintLayout);
            }
        }
        // 德语时缩小区间文字
        if (ContextHolder.getLanguageType().name() == LanguageType.de.name()) {
            binding.stressRangeBinding.typeOneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            binding.stressRangeBinding.typeTwoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            binding.stressRangeBinding.typeThreeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            binding.stressRangeBinding.typeFourText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        }

        // Readings are counted into the ranges 1–29, 30–59, 60–79 and 80 and above. Readings of 0
        // or below fall into no range but still count in the divisor. Example: [20, 45, 0, 85]
        // gives counts [1, 1, 0, 1] and fractions [0.25, 0.25, 0, 0.25].
        if (null != stressRange && stressRange.size() > 0) {
            float[] valResult = new float[4];
            for (int i = 0; i < stressRange.size(); i++) {
                if (stressRange.get(i) > 0) {
                    if (stressRange.get(i) < 30) {
                        valResult[0] = valResult[0] + 1;
                    } else if (stressRange.get(i) < 60) {
                        valResult[1] = valResult[1] + 1;
                    } else if (stressRange.get(i) < 80) {
                        valResult[2] = valResult[2] + 1;
                    } else {
                        valResult[3] = valResult[3] + 1;
                    }
                }
            }
            for (int j = 0; j < 4; j++) {
                // Each count becomes a fraction of all readings, including the uncounted
                // non-positive ones.
                valResult[j] = valResult[j] / stressRange.size();
            }
            setupPieChart(binding.stressRangeBinding.heartPieChart, toPieEntries(valResult), true);
            // Fraction to percent, rounded half-up to one decimal, e.g. 0.6667 becomes 66.7. The
            // division by 1 has no effect.
            double stressHigh = new BigDecimal((valResult[3] * 100f / 1f)).setScale(1, RoundingMode.HALF_UP).doubleValue();
            double stressAvg = new BigDecimal((valResult[2] * 100f / 1f)).setScale(1, RoundingMode.HALF_UP).doubleValue();
            double stressLight = new BigDecimal((valResult[1] * 100f / 1f)).setScale(1, RoundingMode.HALF_UP).doubleValue();
            double stressLow = new BigDecimal((valResult[0] * 100f / 1f)).setScale(1, RoundingMode.HALF_UP).doubleValue();
            // The highest non-zero range takes whatever is left of 100. Example: [10, 10, 40]
            // gives 66.7 and 33.3, and light becomes 100 − 66.7. When only the low range has
            // readings it becomes 100, so [20, 0] shows 100 rather than 50. When the high range is
            // non-zero, nothing is adjusted.
            if (stressHigh == 0.0 && stressAvg == 0.0 && stressLight == 0.0) {
                if (valResult[0] > 0) {
                    stressLow = 100;
                }
            } else {
                if (stressHigh == 0.0 && stressAvg == 0.0) {
                    stressLight = 100 - stressLow;
                } else {
                    if (stressHigh == 0.0) {
                        stressAvg = 100 - stressLow - stressLight;
                    }
                }
            }

            // Each label gives the range's name, its bounds and the percentage, followed by a "%"
            // unit.
            TextHelper.setTextWithUnit(new StringBuilder().append(getString(R.string.health_13)).append("(1-29): ").append(NumberFormatUtils.formatNumber(stressLow + "")), "%",
                    binding.stressRangeBinding.typeOneText);
            TextHelper.setTextWithUnit(new StringBuilder().append(getString(R.string.normal)).append("(30-59): ").append(NumberFormatUtils.formatNumber(stressLight + "")), "%",
                    binding.stressRangeBinding.typeTwoText);
            TextHelper.setTextWithUnit(new StringBuilder().append(getString(R.string.health_12)).append("(60-79): ").append(NumberFormatUtils.formatNumber(stressAvg + "")), "%",
                    binding.stressRangeBinding.typeThreeText);
            TextHelper.setTextWithUnit(new StringBuilder().append(getString(R.string.health_11)).append("(80-99): ").append(NumberFormatUtils.formatNumber(stressHigh + "")), "%",
                    binding.stressRangeBinding.typeFourText);

        } else {
            // No readings: a single full slice of 1 drawn in one grey color, with every range
            // labelled 0%.
            float[] valResult = new float[4];

            valResult[0] = 1;

            setupPieChart(binding.stressRangeBinding.heartPieChart, toPieEntries(valResult), false);

            binding.stressRangeBinding.typeOneText.setText(getString(R.string.health_13) + "(1-29): " + NumberFormatUtils.formatNumber("0") + "%");
            binding.stressRangeBinding.typeTwoText.setText(getString(R.string.normal) + "(30-59): " + NumberFormatUtils.formatNumber("0") + "%");
            binding.stressRangeBinding.typeThreeText.setText(getString(R.string.health_12) + "(60-79): " + NumberFormatUtils.formatNumber("0") + "%");
            binding.stressRangeBinding.typeFourText.setText(getString(R.string.health_11) + "(80-99): " + NumberFormatUtils.formatNumber("0") + "%");
        }
    }

    /**
     * Labels the 24-bar axis every six hours in the user's 12- or 24-hour style.
     */
    private void setupXAxis() {
        XAxis xAxis = binding.exerciseDayChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.disableGridDashedLine();
        xAxis.setDrawLabels(true);

        ArrayList<String> labels = new ArrayList<>();
        // 24-hour mode labels 0, 6, 12, 18. 12-hour mode puts the morning/afternoon word before or
        // after the number, depending on the locale check.
        if (DateUtils.is24HourFormat(getContext())) {
            TextHelper.addAll(labels, "0", "6", "12", "18");
        } else {
            if (DateUtils.isAmPmLocale()) {
                labels.add(getString(R.string.morning) + "12");
                labels.add(getString(R.string.morning) + "6");
                labels.add(getString(R.string.afternoon) + "12");
                labels.add(getString(R.string.afternoon) + "6");
            } else {
                labels.add(TextHelper.newBuilder("12").append(getString(R.string.morning)).toString());
                labels.add("6" + getString(R.string.morning));
                labels.add("12" + getString(R.string.afternoon));
                labels.add("6" + getString(R.string.afternoon));
            }
        }

        // Forces exactly five evenly spaced label positions, one more than the number of texts.
        xAxis.setLabelCount(labels.size() + 1, true);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only values whose offset from 0.5 is an exact multiple of 6 get a label. For
                // example, 12.5 maps to index 2, and 24.5 maps to index 4, which has no text and
                // so returns empty.
                if ((value - 0.5) % 6 == 0) {
                    // 显示标签，通过设置跳跃显示标签，达到平均的目的。
                    int index = (int) ((value - 0.5f) / 6);
                    if (index < labels.size()) {
                        return labels.get(index);
                    }
                }
                return "";
            }
        });
    }


    /**
     * All 24 slots share one list holding a single range built from −2 and −2. showResult replaces
     * slots with new lists instead of editing them, so the shared list is never changed.
     */
    private void resetDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.clear();
        List<HeartRateRange> sList = new ArrayList<>();
        HeartRateRange heartRateRange = new HeartRateRange(-2.0F, -2.0F);
        sList.add(heartRateRange);
        for (int i = 0; i < 24; i++) {
            dataList.add(sList);
        }
    }

    /**
     * isData picks the colors: four colors for the ranges, or a single grey for the empty state.
     * The entry order follows valResult from low to high.
     */
    private void setupPieChart(PieChart pieChart, List<PieEntry> entries, boolean isData) {
        PieDataSet pieDataSet = new PieDataSet(entries, "Label");
        ArrayList<Integer> colors = new ArrayList<>();
        if (isData) {
            // Color order matches the valResult indices: 1–29, 30–59, 60–79, 80 and above.
            colors.add(Color.parseColor("#1A8DFF"));
            colors.add(Color.parseColor("#32D74B"));
            colors.add(Color.parseColor("#FFD830"));
            colors.add(Color.parseColor("#FF6F22"));
        } else {
            colors.add(Color.parseColor("#8A8A8A"));
        }


        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);

        Description description = new Description();
        description.setEnabled(false);


        pieChart.setDescription(description);
        pieChart.setTransparentCircleRadius(0);
        // A 74% transparent hole turns the pie into a ring. A rotation of 270 starts the first
        // slice at the top.
        pieChart.setHoleRadius(74);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setRotationAngle(270);

        pieDataSet.setValueLinePart1OffsetPercentage(100);
        pieDataSet.setValueLineColor(Color.LTGRAY);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setValueLineVariableLength(true);

        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);

        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setDrawEntryLabels(true);
        pieChart.setDrawCenterText(false);

        // Taps neither rotate nor highlight the ring; it only displays data.
        pieData.setHighlightEnabled(false);
        pieData.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        pieData.setValueTextSize(10);
        pieData.setValueTextColor(Color.DKGRAY);

        pieChart.setData(pieData);
        pieChart.postInvalidate();
    }


    /**
     * The label covers the hour that starts at the key's time, e.g. 14:00 to 15:00, formatted by
     * the range helper.
     */
    private String formatTimeLabel(String s) {
        Date timeDate = DateUtils.parseDate(s);
        Date dateTime = new Date(timeDate.getTime() + 60 * 60 * 1000);
        return TimeRangeFormatter.formatRange(timeDate, dateTime, getContext());
    }


    private void requestData(Date date) {
        // The date becomes a timestamp. The result is delivered to whatever resultCallback holds
        // when the query runs.
        ActivityDataRequester.query(DateUtils.toTimestamp(date), 5, resultCallback);
    }


    /**
     * The time format changed. Redrawing rebuilds the axis labels and marker texts from dataList
     * and dayResult without a new query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        refreshChart();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the callback and unregisters from EventBus, so no result or event reaches the
        // destroyed fragment.
        resultCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewPager = null;
    }

    @Override
    public String getScreenName() {
        return null;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_stress_day, container, false);
        Logger.info("HeartStaticWeekFragment onCreateView");
        return binding.getRoot();
    }


    /**
     * Makes one entry per array element, zeros included, so the slice order matches the color
     * order. A null or empty array gives an empty list.
     */
    private List<PieEntry> toPieEntries(float[] raw) {
        if (raw == null || raw.length <= 0) {
            return new ArrayList<>();
        }
        List<PieEntry> values = new ArrayList<>();

        for (int count = 0; count < raw.length; count++) {
            values.add(new PieEntry(raw[count]));
        }
        return values;
    }


}
