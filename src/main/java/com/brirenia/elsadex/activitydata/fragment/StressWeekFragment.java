/*
 * Loads one week of daily stress readings and shows them as a colored line chart with one point
 * per day, plus a pie chart and four text rows for how the readings spread over four value bands.
 * onActivityCreated subscribes to EventBus, then runs initView, initData and initEvent in that
 * order, because initData loads the week around lastSelectedTime and initDate may first fill that
 * value from storage. Each request, whether started by initData or by the date picker, returns
 * through the shared callback field. That callback stores the result and calls showHeartRateData,
 * which rebuilds valueList and colorList before the line chart is drawn from them. A
 * TimeHoursChangeEvent redraws the chart from those same lists without a new query.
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

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.hb.devices.bo.query.DayListHeartRateBean;
import com.hb.devices.bo.query.HeartRateListBean;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartLineViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentStressWeekBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import lib.data.core.manager.ActivityDataRequester;
import app.callback.ResultCallback;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.utils.ConfigUtils;
import lib.app.common.util.ContextHolder;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.TimeParser;
import lib.app.common.util.ViewUtils;
import base.app.ui.widget.chart.line.LineChartHelper;
import app.platform.ui.graph.bean.ChartPointData;
import lib.app.ui.sleep.calendar.HealthCircleScheme;
import app.common.base.text.TextHelper;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Java default constructor is kept for system recreation, while the String constructor lets a
 * caller open the fragment on a chosen date.
 */
public class StressWeekFragment extends BaseFragment {
    private FragmentStressWeekBinding binding;
    private WrapContentHeightViewPager viewPager;
    /**
     * Y values for the line chart, one per point: the day's rounded average, -1 for a day with no
     * data, plus -1 padding so a week has at least 8 points.
     */
    private List<Integer> valueList = new ArrayList<>();
    /**
     * One color per day entry from HealthCircleScheme, so padding points added to valueList get no
     * color entry of their own.
     */
    private List<Integer> colorList = new ArrayList<>();
    /**
     * Last non-null query result, which buildMarkerItems reads to build the marker text for each
     * day.
     */
    private DayListHeartRateBean dayListHeartRateBean;

    /**
     * Time value passed straight to new Date(...), so it is read as epoch milliseconds; 0 means no
     * date chosen yet.
     */
    private long lastSelectedTime;

    public StressWeekFragment() {
        // Used when the system recreates the fragment. lastSelectedTime stays 0 and initDate
        // fills it from the stored first-page date.
    }

    public StressWeekFragment(String lastSelectedTimeString) {
        // A null or empty string leaves lastSelectedTime at 0, so initDate later falls back to the
        // stored first-page date.
        if (!TextUtils.isEmpty(lastSelectedTimeString))
            lastSelectedTime = TimeParser.parse(lastSelectedTimeString);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_stress_week, container, false);
        Logger.debug("HeartStaticWeekFragment onCreateView");
        return binding.getRoot();
    }

    /**
     * Created in initData and set to null in onDestroy; every query started by loadData reports
     * through it.
     */
    private ResultCallback<DayListHeartRateBean> callback;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check keeps a second onActivityCreated call, for example after the view is
        // recreated, from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
    }

    private void clearValueList() {
        // Guards against a null list before clearing, so callers can always add to valueList
        // afterward.
        if (valueList == null) {
            valueList = new ArrayList<>();
        }
        valueList.clear();
    }


    /**
     * 显示心率折线图 和 分布图
     */
    private void showHeartRateData(DayListHeartRateBean bean) {
        // A result may arrive after the fragment has been detached, and then getString and the
        // resource lookups below would fail, so the update is dropped.
        if (!isAdded()) {
            return;
        }
        // An average of 0 or below shows "--" in both value fields, but the color below is still
        // taken from the scheme for that value.
        if (bean.avg > 0) {
            TextHelper.setValueText(TextHelper.createBuilder(""), bean.avg, binding.exerciseDayTimeUnit);
            TextHelper.setValueText(TextHelper.createBuilder(""), bean.avg, binding.minValue);
        } else {
            binding.exerciseDayTimeUnit.setText("--");
            binding.minValue.setText("--");
        }
        @ColorInt int color = HealthCircleScheme.getColorForValue(bean.avg);
        binding.minValue.setTextColor(color);
        binding.maxUnit.setTextColor(color);
        binding.minUnit.setTextColor(color);
        binding.exerciseDayTimeUnit.setTextColor(color);
        binding.exerciseDayChart.setVisibility(View.VISIBLE);
        Map<String, HeartRateListBean> map = bean.map;
        clearValueList();
        // Points are placed in the map's own iteration order, so that order decides which day
        // lands at which x position.
        ArrayList<Map.Entry<String, HeartRateListBean>> data = new ArrayList(map.entrySet());
        colorList.clear();
        for (Map.Entry<String, HeartRateListBean> entry : data) {
            HeartRateListBean heartRateListBean = entry.getValue();
            // Integer midpoint of the day's min and max, for example min 61 and max 70 give 65.
            int avgRate = (heartRateListBean.minRate + heartRateListBean.maxRate) / 2;
            // a day without data is drawn as an empty point
            if (avgRate == 0) {
                avgRate = -1;
            }
            // A midpoint of exactly 99, for example min 98 and max 100, is drawn as 98.
            if(avgRate == 99)
                avgRate = 98;
            colorList.add(HealthCircleScheme.getColorForValue(avgRate));
            valueList.add(avgRate);
        }
        // Pads up to seven points, for example 5 days of data get 2 padding values, then one
        // trailing -1, for 8 points in total. With more than 7 entries the count is negative and
        // nothing is padded.
        int addPlaceHolderSize = 7 - valueList.size();
        for (int i = 0; i < addPlaceHolderSize; i++) {
            valueList.add(-1);

        }
        // trailing empty point
        valueList.add(-1);
        refreshChart();
        updateDistribution(bean.allData);
    }

    private void refreshChart() {
        setupLineChart();
    }

    /**
     * Builds one marker entry per day in the same map order as showHeartRateData, holding the
     * formatted date, the average text and the same integer midpoint.
     */
    private List<ChartPointData> buildMarkerItems() {
        List<ChartPointData> list = new ArrayList<>();
        if (dayListHeartRateBean != null) {
            Map<String, HeartRateListBean> map = dayListHeartRateBean.map;
            ArrayList<Map.Entry<String, HeartRateListBean>> data = new ArrayList(map.entrySet());
            for (Map.Entry<String, HeartRateListBean> entry : data) {
                ChartPointData pointData = new ChartPointData();
                pointData.setXLabel("" + DateUtils.formatDisplay(DateUtils.parseDate(entry.getKey(), "yyyy-MM-dd"), true, false));
                pointData.setDescription(getString(R.string.average) + " " + (entry.getValue().minRate + entry.getValue().maxRate) / 2 + " ");
                pointData.value = (entry.getValue().minRate + entry.getValue().maxRate) / 2;
                list.add(pointData);
            }
        }
        // Pads the marker list toward the length of valueList. The loop ends only once
        // TextHelper.addPlaceholder returns an index of at least addCount.
        if (valueList != null) {
            int addCount = valueList.size() - list.size();
            if (addCount > 0) {
                int index = 0;
                while (index < addCount) {
                    index = TextHelper.addPlaceholder(list, index, 1);
                }
            }
        }
        return list;
    }

    /**
     * Produces one PieEntry per array slot, including zero shares, so each entry's position keeps
     * its band order. A null or empty array gives an empty list.
     */
    private List<PieEntry> toPieEntries(float[] percent) {
        if (percent != null && percent.length > 0) {
            List<PieEntry> retList = new ArrayList<>();
            for (int i = 0; i < percent.length; i++) {
                retList.add(new PieEntry(percent[i]));
            }
            return retList;
        } else {
            return new ArrayList<>();
        }
    }

    private void initEvent() {
        // Each date picked in the picker starts a new week query. The result replaces whatever is
        // shown, whichever request answers last.
        binding.exerciseDayPlusMinus.setDateCallback((outDate, position) -> {
            loadData(outDate);
        });
        binding.fragmentContainer.setOnClickListener(v -> binding.exerciseDayChart.highlightValue(-1, -1, -1, -1));
    }

    private void loadData(Date outDate) {
        // For today the range runs from the week's first day to TextHelper.todayEnd(). Any other
        // date covers its whole week.
        if (TextHelper.isSameDay(outDate, TextHelper.today())) {
            // The value 5 is passed through unchanged in both branches.
            ActivityDataRequester.query(TextHelper.currentWeekStart(), TextHelper.todayEnd(),
                    5, callback);
        } else {
            // For a date other than today, the range comes from DateUtils' week start and week
            // end, formatted as strings.
            Date startTime = DateUtils.getWeekStart(outDate);
            Date endTime = DateUtils.getWeekEnd(outDate);
            ActivityDataRequester.query(DateUtils.formatDate(startTime),
                    DateUtils.formatDate(endTime),
                    5,
                    callback);

        }
    }

    private void initData() {
        callback = new ResultCallback<DayListHeartRateBean>() {
            @Override
            public void onResult(DayListHeartRateBean result) {
                if (result != null) {
                    dayListHeartRateBean = result;
                    showHeartRateData(result);
                }
            }
        };

        // If neither the constructor nor storage set a time, this is Date(0), and the week
        // containing that instant is queried.
        loadData(new Date(lastSelectedTime));
    }

    private void initView() {
        // Only a pager set through setViewPager before onActivityCreated receives this view for
        // position 1.
        if (this.viewPager != null) {
            viewPager.setViewForPosition(getView(), 1);
        }
        initDate();
        initPlaceholder();

        clearValueList();
        ViewUtils.setTypeface(getContext(), binding.minValue);
        ViewUtils.setTypeface(getContext(), binding.exerciseDayTimeUnit);
        binding.maxUnit.setText("");
        binding.minUnit.setText("");
        // Default text colors shown before any data arrive. showHeartRateData replaces them with
        // the scheme color for the week's average.
        binding.minValue.setTextColor(getResources().getColor(com.brirenia.common.ui.R.color.arc_progress_color1));
        binding.maxUnit.setTextColor(getResources().getColor(com.brirenia.common.ui.R.color.arc_progress_color1));
        binding.minUnit.setTextColor(getResources().getColor(com.brirenia.common.ui.R.color.arc_progress_color1));
        binding.exerciseDayTimeUnit.setTextColor(getResources().getColor(com.brirenia.common.ui.R.color.arc_progress_color1));

    }

    private void initPlaceholder() {
    }

    private void initDate() {
        // Reads 0 when the key is absent. The value is handed to TextHelper.setMinimumDate as the
        // picker's earliest date.
        long minTime = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        // Only a fragment with no constructor date takes the stored first-page date.
        if (lastSelectedTime == 0) {
            lastSelectedTime = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        }
        binding.exerciseDayPlusMinus.setInputDate(DateUtils.toInputDate(new Date(lastSelectedTime)));
        TextHelper.setMinimumDate(minTime, binding.exerciseDayPlusMinus);
    }

    private void setupLineChart() {
        Context context = getContext();
        // Clears the previous data first, so each redraw after a new result or a time-format event
        // starts from an empty chart.
        binding.exerciseDayChart.clear();
        // The x count follows valueList, so a normal week with padding gives 8 slots.
        int mMaxX = valueList.size();
        int mMaxY = 0;
        ChartLineViewItem<Integer> lineItem = new ChartLineViewItem<>();
        lineItem.type = 2;
        lineItem.xCount = mMaxX;
        lineItem.yCount = 4;
        lineItem.yMaxValue = 99;
        if (lineItem.yMaxValue >= 100) {
            lineItem.yMaxValue = 99;
        }
        // Real averages sit at 0 or above, while empty days and padding carry -1, below this
        // minimum. justDrawAboveMinY is set together with it.
        lineItem.yMinValue = 0;
        lineItem.dataList = valueList;
        lineItem.justDrawAboveMinY = true;
        lineItem.itemColorId = context.getResources().getColor(com.brirenia.elsadex.theme.R.color.color_666666);
        lineItem.xTextColor = lineItem.rightTextColor = context.getResources().getColor(R.color.color_727272);
        lineItem.isHaveCircle = true;
        lineItem.circleRadius = 5;
        lineItem.circleColorId = getResources().getColor(R.color.color_666666);
        lineItem.isCircleHole = false;
        // This later assignment replaces the radius of 5 set above, so points are drawn with
        // radius 3.
        lineItem.circleRadius = 3;
        lineItem.highlightEnabled = true;
        lineItem.extraList = (List) buildMarkerItems();
        lineItem.circleHoleColor = getResources().getColor(R.color.bg_content);
        lineItem.justDrawAboveMinY = true;
        LineChartHelper helper = new LineChartHelper(context, binding.exerciseDayChart, lineItem, mMaxY);
        helper.draw();
        // colorList is applied after helper.draw, on the helper's data set, and holds only the
        // per-day colors computed in showHeartRateData.
        helper.dataSet.setColors(colorList);
        helper.setMode(LineDataSet.Mode.LINEAR);
        binding.exerciseDayChart.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (lineItem.yMaxValue < lineItem.yMinValue) {
                    return "";
                }
                return TextHelper.createBuilder("").append((int) value).toString();
            }
        });
        binding.exerciseDayChart.setRangeBgColorId(R.color.color_666666);
        binding.exerciseDayChart.setRangeBgAlpha(15);
        binding.exerciseDayChart.setDrawRangeBackground(false);
        // The range start and end span 1 to the fixed y maximum of 99, although the range
        // background itself is switched off above.
        binding.exerciseDayChart.setYRangeStart(1);
        binding.exerciseDayChart.setYRangeEnd(lineItem.yMaxValue);
        binding.exerciseDayChart.postInvalidate();
        int maxCount = 6;
        // The marker is created with a limit of 6 and attached to the line chart, and the top
        // offset adds space above the plot.
        ChartMarkerView markerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, maxCount, binding.exerciseDayChart);
        binding.exerciseDayChart.setMarker(markerView);
        binding.exerciseDayChart.setExtraTopOffset(66);
        binding.exerciseDayChart.setExtraRightOffset(2);

    }

    private void updateDistribution(List<Integer> list) {
        // On compact screens with one of the listed languages, the pie chart is resized to 110 dp
        // square. This branch alone changes the chart's layout size.
        if (ConfigUtils.isCompactScreen()
                &&
                (ContextHolder.getLanguage().name() == LanguageType.fr.name() ||
                        ChartDataUtils.getLanguageName() == LanguageType.it.name()
                        ||
                        ChartDataUtils.getLanguageName().equals("us")
                        || ChartDataUtils.getLanguageName() == LanguageType.es.name()
                        || ChartDataUtils.getLanguageName() == LanguageType.de.name())) {
            ConstraintLayout.LayoutParams mParams = (ConstraintLayout.LayoutParams) binding.stressRangeBinding.heartPieChart.getLayoutParams();
            mParams.width = DensityUtils.dpToPx(110);
            mParams.height = DensityUtils.dpToPx(110);
            binding.stressRangeBinding.heartPieChart.setLayoutParams(mParams);
        }
        // With German selected, the four band rows are set to 11 dip text.
        if (ContextHolder.getLanguage().name() == LanguageType.de.name()) {
            binding.stressRangeBinding.typeOneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            binding.stressRangeBinding.typeTwoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            binding.stressRangeBinding.typeThreeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            binding.stressRangeBinding.typeFourText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        }
        if (list != null && list.size() > 0) {
            // count the values falling into each stress range
            float[] values = new float[4];
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) > 0) {
                    if (list.get(i) < 30)
                        values[0] += 1f;
                    else if (list.get(i) < 60)
                        values[1] += 1f;
                    else if (list.get(i) < 80)
                        values[2] += 1f;
                    else
                        values[3] += 1f;
                }
            }
            for (int i = 0; i < values.length; i++)
                values[i] = values[i] / list.size();
            setupPieChart(binding.stressRangeBinding.heartPieChart, toPieEntries(values), true);
            // Each float share is multiplied by 100 and rounded half-up to one decimal. For
            // example 0.3333334 becomes 33.33334 and then 33.3.
            BigDecimal range4Percent = new BigDecimal((values[3] * 100) / 1);
            double range4Text = range4Percent.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            BigDecimal range3Percent = new BigDecimal((values[2] * 100) / 1);
            double range3Text = range3Percent.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            BigDecimal range2Percent = new BigDecimal((values[1] * 100) / 1);
            double range2Text = range2Percent.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            BigDecimal range1Percent = new BigDecimal((values[0] * 100) / 1);
            double range1Text = range1Percent.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            // When upper bands are zero, the highest non-zero lower band is set to 100 minus the
            // bands below it, so the shown shares add up to 100. For example [10, 40, 40] gives
            // 33.3 and 100 - 33.3 for the second band. With only the first band non-zero, it is
            // shown as 100.
            if (range4Text == 0 && range3Text == 0 && range2Text == 0) {
                range1Text = 100l;
            } else if (range4Text == 0 && range3Text == 0) {
                range2Text = 100l - range1Text;
            } else if (range4Text == 0) {
                range3Text = 100l - range1Text - range2Text;
            }
            TextHelper.setTextWithSuffix(new StringBuilder().append(getString(R.string.health_13)).append("(1-29): ").append((NumberFormatUtils.formatNumber(range1Text + ""))), "%", binding.stressRangeBinding.typeOneText);
            TextHelper.setTextWithSuffix(new StringBuilder().append(getString(R.string.normal)).append("(30-59): ").append((NumberFormatUtils.formatNumber(range2Text + ""))), "%", binding.stressRangeBinding.typeTwoText);
            TextHelper.setTextWithSuffix(new StringBuilder().append(getString(R.string.health_12)).append("(60-79): ").append(NumberFormatUtils.formatNumber(range3Text + "")), "%", binding.stressRangeBinding.typeThreeText);
            TextHelper.setTextWithSuffix(new StringBuilder().append(getString(R.string.health_11)).append("(80-99): ").append(NumberFormatUtils.formatNumber(range4Text + "")), "%", binding.stressRangeBinding.typeFourText);
        } else {
            float[] values = new float[4];
            values[0] = 1;
            setupPieChart(binding.stressRangeBinding.heartPieChart, toPieEntries(values), false);
            binding.stressRangeBinding.typeOneText.setText((getString(R.string.health_13) + "(1-29): ") + (NumberFormatUtils.formatNumber("0") + "%"));
            binding.stressRangeBinding.typeTwoText.setText(getString(R.string.normal) + "(30-59): " + NumberFormatUtils.formatNumber("0") + "%");
            binding.stressRangeBinding.typeThreeText.setText(getString(R.string.health_12) + "(60-79): " + NumberFormatUtils.formatNumber("0") + "%");
            binding.stressRangeBinding.typeFourText.setText(getString(R.string.health_11) + "(80-99): " + NumberFormatUtils.formatNumber("0") + "%");
        }
    }

    private void setupPieChart(PieChart pieChart, List<PieEntry> pieList, boolean isHasData) {
        // With data, the four colors are in band order, matching the entry order from
        // toPieEntries.
        PieDataSet dataSet = new PieDataSet(pieList, "Label");
        ArrayList<Integer> colors = new ArrayList<>();
        if (isHasData) {
            colors.add(Color.parseColor("#1A8DFF"));
            colors.add(Color.parseColor("#32D74B"));
            colors.add(Color.parseColor("#FFD830"));
            colors.add(Color.parseColor("#FF6F22"));
        } else {
            colors.add(Color.parseColor("#8A8A8A"));
        }
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);
        pieChart.setTransparentCircleRadius(0);
        // A 74 percent transparent hole turns the pie into a ring, and a rotation angle of 270
        // starts the first slice at the top.
        pieChart.setHoleRadius(74);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setRotationAngle(270);
        dataSet.setValueLinePart1OffsetPercentage(100);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(0);
        dataSet.setValueLineVariableLength(true);
        pieChart.getLegend().setEnabled(false);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setDrawEntryLabels(true);
        pieChart.setDrawCenterText(false);
        data.setHighlightEnabled(false);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.DKGRAY);
        pieChart.setData(data);
        pieChart.postInvalidate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the result callback and the event subscription, and releases the pager reference
        // handed in through setViewPager.
        callback = null;
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        this.viewPager = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        refreshChart();
    }

    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
