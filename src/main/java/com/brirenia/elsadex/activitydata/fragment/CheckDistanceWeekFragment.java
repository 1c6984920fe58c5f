/*
 * Shows one week of daily distance as an average, a total, a count of active days and a seven-bar
 * chart, with a date switcher for moving between weeks. Dates saved in MMKV pick the first week
 * shown and the earliest date allowed. initData and the switcher's callback both record
 * weekStartMillis and ask ActivityDataRequester for that week, and the shared dataCallback drops
 * any reply whose start day differs. renderResult copies the per-day meters into dailyDistances,
 * writes the summary in km or miles, then calls drawChart, which scales the list to chart units
 * and builds the tooltip entries.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.chart.bean.ChartViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentCheckDistanceWeekBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import app.core.base.parse.DataParser;
import lib.data.core.manager.ActivityDataRequester;
import lib.data.core.manager.AppSettings;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.ViewUtils;
import app.chart.config.BarChartHelper;
import app.platform.ui.graph.bean.ChartPointData;
import core.app.module.stats.helper.ExtraListBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CheckDistanceWeekFragment extends BaseFragment {

    private FragmentCheckDistanceWeekBinding binding;
    /**
     * Seven slots, one per entry of the response map in its iteration order; they hold meters
     * after renderResult and km or miles once drawChart has scaled them.
     */
    private List<Float> dailyDistances;
    /**
     * Millisecond date read from MMKV; it chooses which week initData asks for first.
     */
    private long firstPageSelectedDate;
    /**
     * Start of the most recently requested week; dataCallback discards replies for any other week,
     * so a late reply for a week already left cannot overwrite the one on screen.
     */
    private long weekStartMillis;
    private ResultCallback<DailyActivityInfoBean> dataCallback;
    /**
     * Last accepted response; buildExtraList reads its map to label the bars' tooltips.
     */
    private DailyActivityInfoBean activityInfo;

    @Override
    public String getScreenName() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_check_distance_week, container, false);
        Logger.log("CheckDistanceWeekFragment onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first: it sets firstPageSelectedDate, which initData reads, and
        // creates dailyDistances. initEvent comes last because the switcher's callback reuses the
        // dataCallback built in initData.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        loadSavedDates();
        showZeroDistance();

        dailyDistances = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dailyDistances.add(0f);
        }
    }

    private void showZeroDistance() {
        binding.tvAverageValue.setText("0");
        // A distance setting of 1 is the imperial case, so the placeholder unit is feet;
        // renderResult switches it to miles once data arrives.
        if (AppSettings.getUnitBean().distance == 1) {
            binding.tvAverageUnit.setText(getString(R.string.devices_info_unit_item_hight_FT));
        } else {
            binding.tvAverageUnit.setText(getString(R.string.meter_unit));
        }
        ViewUtils.applyNumberStyle(getContext(), binding.tvAverageValue);
    }

    private void loadSavedDates() {
        // If a key is absent, 0L is returned, so both the earliest allowed date and the first
        // selected date fall back to the epoch.
        long minimumCheckDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        firstPageSelectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);

        binding.dateSwitchView.setInputDate(DateUtils.toInputDate(new Date(firstPageSelectedDate)));
        TextHelper.setMinimumDate(minimumCheckDate, binding.dateSwitchView);
    }

    private void initData() {
        dataCallback = new ResultCallback<DailyActivityInfoBean>() {
            @Override
            public void onResult(DailyActivityInfoBean result) {
                if (result != null) {
                    // A reply is kept only if it starts on the same day as the week last
                    // requested; replies for weeks the user has switched away from end here.
                    if (!TextHelper.isSameDay(result.startTime, weekStartMillis)) {
                        ErrorLogger.log("ExerciseWeekFragment not sameDay,丢弃返回数据,当前时间:" + weekStartMillis, result);
                        return;
                    }
                    activityInfo = result;
                    renderResult(result);
                }
            }
        };
        String current = TextHelper.getCurrentDateText();
        // For the current week the range ends at TextHelper's end-date text; any other week runs
        // from the start to the end of the week holding the saved date.
        if (TextHelper.isCurrentWeek(new Date(firstPageSelectedDate), current)) {
            Date dateStart = DateUtils.getWeekStart(new Date());
            weekStartMillis = dateStart.getTime();
            ActivityDataRequester.queryDistance(DateUtils.formatDate(dateStart), TextHelper.getEndDateText(), dataCallback);
        } else {
            Date dateStart = DateUtils.getWeekStart(new Date(firstPageSelectedDate));
            Date dateEnd = DateUtils.getWeekEnd(new Date(firstPageSelectedDate));
            weekStartMillis = dateStart.getTime();
            ActivityDataRequester.queryDistance(DateUtils.formatDate(dateStart), DateUtils.formatDate(dateEnd), dataCallback);
        }
    }

    private void renderResult(DailyActivityInfoBean body) {
        // A reply can arrive after the fragment is detached, and getString and the views need an
        // attached fragment.
        if (!isAdded()) {
            return;
        }
        int totalDistance = body.totalValue;
        int i = 0;
        int countNum = 0;
        Map<String, Integer> map = body.infoMap;
        // Only the first seven entries fill slots, but every nonzero entry adds to countNum, the
        // number of active days.
        ArrayList<Map.Entry<String, Integer>> list = new ArrayList<>(map.entrySet());
        for (Map.Entry<String, Integer> stringIntegerEntry : list) {
            if (i < dailyDistances.size()) {
                dailyDistances.set(i, Float.valueOf(stringIntegerEntry.getValue()));
            }
            i++;
            if (stringIntegerEntry.getValue() != 0) {
                countNum += 1;
            }
        }
        // Slots the response did not cover are zeroed so bars from the previously shown week do
        // not remain.
        while (i < dailyDistances.size()) {
            dailyDistances.set(i, 0f);
            i++;
        }
        // Averages over active days only; for example, 7500 m over two active days gives 3750 m.
        // With no active day countNum is 0, so the total is used instead of dividing.
        float averageDistance = countNum != 0 ? totalDistance / countNum : totalDistance;
        UnitBean unitBean = AppSettings.getUnitBean();
        if (unitBean.distance == 1) {
            // 英制
            float ft = ExtraListBuilder.metersToFeet((int) averageDistance);
            float mi = ft/ 5280;
            // A positive distance under 0.01 mi is raised to 0.01, so any nonzero distance shows
            // at least 0.01.
            if(ft > 0 && mi < 0.01) {
                mi = 0.01f;
            }
            binding.tvAverageValue.setText(NumberFormatUtils.formatDecimal(mi));
            binding.tvAverageUnit.setText(getString(R.string.devices_info_unit_item_distance_mi));
            //总距离
            float totalMi = ExtraListBuilder.metersToFeet(totalDistance) / 5280f;
            if (totalDistance > 0 && totalMi < 0.01) {
                totalMi = 0.01f;
            }
            binding.layoutTotal.totalNumText.setText(NumberFormatUtils.formatDecimal(totalMi));
            binding.layoutTotal.totalNumUnitText.setText(getString(R.string.devices_info_unit_item_distance_mi));
        } else {
            // Meters to kilometers; for example, 3750 m gives 3.75 km, and a positive value under
            // 0.01 km is raised to 0.01.
            float kmDis = averageDistance / 1000;
            if(averageDistance > 0 && kmDis < 0.01) {
                kmDis = 0.01f;
            }
            binding.tvAverageValue.setText(NumberFormatUtils.formatDecimal(kmDis));
            binding.tvAverageUnit.setText(getString(R.string.thousand_meter_unit));
            //总距离
            float totalKm = totalDistance / 1000f;
            if (totalDistance > 0 && totalKm < 0.01) {
                totalKm = 0.01f;
            }
            binding.layoutTotal.totalNumText.setText(NumberFormatUtils.formatDecimal(totalKm));
            binding.layoutTotal.totalNumUnitText.setText(getString(R.string.thousand_meter_unit));
        }
        // 总天数
        binding.layoutTotal.totalDaysText.setText(countNum + "");
        binding.layoutTotal.totalNumTagText.setText(getString(R.string.total_dis));
        ViewUtils.applyNumberStyle(getContext(), binding.layoutTotal.totalNumText);
        ViewUtils.applyNumberStyle(getContext(), binding.layoutTotal.totalDaysText);
        // The chart is drawn only after dailyDistances holds this week's meters, because drawChart
        // converts the list in place.
        drawChart();
    }

    /**
     * Makes one tooltip entry per response day, labelled with the weekday parsed from its
     * yyyy-MM-dd key and valued with the distance plus a unit suffix. It then pads with empty
     * entries until the list is as long as dailyDistances.
     */
    private List<ChartPointData> buildExtraList() {
        List<ChartPointData> extraList = new ArrayList<>();
        UnitBean unitBean = AppSettings.getUnitBean();
        String suffix = unitBean.distance == 1  ? (" " + getString(R.string.devices_info_unit_item_distance_mi))
                : (" " + getString(R.string.thousand_meter_unit));
        if (activityInfo != null) {
            Map<String, Integer> map = activityInfo.infoMap;
            ArrayList<Map.Entry<String, Integer>> list = new ArrayList<>(map.entrySet());
            for (Map.Entry<String, Integer> stringIntegerEntry : list) {
                ChartPointData extraItem = new ChartPointData();
                extraItem.setLabel(DateUtils.getWeekDayText(DateUtils.parseDate(stringIntegerEntry.getKey(), "yyyy-MM-dd"), true, false) + "");
                float distance;
                if(unitBean.distance == 1) {
                    // 英制
                    distance = stringIntegerEntry.getValue() / 5280.0F * 3.28084F;
                } else {
                    // 公制
                    distance = stringIntegerEntry.getValue() / 1000.0F;
                }
                if(stringIntegerEntry.getValue()>0 && distance < 0.01) {
                    distance = 0.01f;
                }
                extraItem.setValue(NumberFormatUtils.formatDecimal(distance) + suffix);

                extraList.add(extraItem);
            }
        }
        if (dailyDistances != null) {
            // Pads so every bar has an entry even when the response has fewer than seven days.
            int i = dailyDistances.size() - extraList.size();
            if (i > 0) {
                while (i > 0) {
                    ChartPointData chartPointData = new ChartPointData();
                    extraList.add(chartPointData);
                    i--;
                }
            }
        }
        return extraList;
    }

    /**
     * Rounds the axis top up to a multiple of articulation, with 10% headroom. With articulation
     * 5, a largest bar of 3.2 gives 1.1×3.2/5 = 0.704, which rounds up to 1, so the top is 5; a
     * largest bar of 12 gives 2.64, which rounds up to 3, so the top is 15.
     */
    private int computeYMax(int articulation) {
        // The user's target standing value is returned only when dailyDistances is null or empty.
        int yMaxValue = UserDataManager.getTargetInfo().standing;
        if (dailyDistances != null && dailyDistances.size() > 0) {
            float aFloat = Collections.max(dailyDistances);
            // 最大值上方留出余量
            double yvalue = 1.1F * aFloat / articulation;
            int targetCount = (int) yvalue;
            if (yvalue > targetCount) {
                targetCount++;
            }
            // An all-zero week gives targetCount 0, so the axis still spans one articulation step.
            if(targetCount ==0){
                yMaxValue = articulation;
            }else {
                yMaxValue = targetCount * articulation;
            }
        }
        return yMaxValue;
    }

    private void initEvent() {
        // Branches the same way as initData but uses the picked date; weekStartMillis is updated
        // before the query, so replies still in flight for the old week fail the same-day check.
        binding.dateSwitchView.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int direction) {
                String current = TextHelper.getCurrentDateText();
                if (TextHelper.isCurrentWeek(date, current)) {
                    Date dateStart = DateUtils.getWeekStart(new Date());
                    weekStartMillis = dateStart.getTime();
                    ActivityDataRequester.queryDistance(DateUtils.formatDate(dateStart), TextHelper.getEndDateText(), dataCallback);
                } else {
                    Date dateStart = DateUtils.getWeekStart(date);
                    Date dateEnd = DateUtils.getWeekEnd(date);
                    weekStartMillis = dateStart.getTime();
                    ActivityDataRequester.queryDistance(DateUtils.formatDate(dateStart), DateUtils.formatDate(dateEnd), dataCallback);
                }
            }
        });
        binding.chartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the area around the chart passes -1 indices, so no bar stays
                // highlighted.
                binding.barChart.highlightValue(-1F, -1F, -1, -1);
            }
        });
    }

    /**
     * Rebuilds the bar chart from dailyDistances. After this runs, the list holds km or miles, not
     * meters.
     */
    private void drawChart() {
        binding.barChart.clear();
        ChartViewItem<Float> chartViewItem = new ChartViewItem<>();
        chartViewItem.type = 2;
        chartViewItem.xCount = dailyDistances.size();
        chartViewItem.yCount = 5;
        // In the imperial branch, meters are first turned into feet so that dividing by 5280 in
        // setYAxisScale yields miles; the metric branch divides meters by 1000.
        if(AppSettings.getUnitBean().distance == 0) {
            // 公制
            setYAxisScale(chartViewItem, 1000);
        } else {
            // 英制
            dailyDistances = ChartDataUtils.multiply(dailyDistances, 3.28084F);
            setYAxisScale(chartViewItem, 5280);
        }
        // Runs after scaling, so the maximum it uses is in km or miles; its result replaces the
        // yMaxValue that setYAxisScale stored.
        chartViewItem.yMaxValue = computeYMax(chartViewItem.yCount);
        chartViewItem.dataList = dailyDistances;
        chartViewItem.itemColorId = R.color.color_1ED7C8;
        // buildExtraList reads activityInfo and pads to the length of dailyDistances, which is
        // unchanged by the scaling.
        chartViewItem.extraList = (List) buildExtraList();
        chartViewItem.highlightEnabled = true;

        BarChartHelper chartRenderer = new BarChartHelper(getActivity(), this.binding.barChart, chartViewItem);
        chartRenderer.setBarWidth(0.3f);
        chartRenderer.draw();
        AxisBase xAxis = binding.barChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setGridColor(ContextCompat.getColor(this.getContext(), R.color.divider_color));

        AxisBase rightAxis = binding.barChart.getAxisRight();
        rightAxis.enableGridDashedLine(DensityUtils.dp2px(2F), DensityUtils.dp2px(2F), 0F);
        // Five steps need six labels; forcing the count spaces them evenly from 0 up to the top
        // value.
        rightAxis.setLabelCount(chartViewItem.yCount + 1, true);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A week with no positive value hides the axis numbers.
                if (isNoData()) {
                    return "";
                }
                return NumberFormatUtils.formatInteger((int) value);
            }
        });
        ChartMarkerView markerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 5 , binding.barChart);
        binding.barChart.setMarker(markerView);
        binding.barChart.setExtraTopOffset(66F);
        binding.barChart.setExtraRightOffset(2F);
    }

    private void setYAxisScale(ChartViewItem<Float> chartViewItem, int measureUnit) {
        // Takes the maximum before dividing, so it is in meters or feet. It then replaces
        // dailyDistances with the list divided by measureUnit.
        Float max = Collections.max(dailyDistances);
        int unit = 1000;
        if(measureUnit!=1000){
            unit = 5280;
        }
        dailyDistances = ChartDataUtils.divide(dailyDistances, measureUnit);
        float range = unit * 5;
        // This is the ceiling of max / (5 × unit). Metric example: 7200 m against a range of 5000
        // gives 1 + 1 = 2, so yMaxValue = 2×5000/1000 = 10. Imperial example: 30000 ft against a
        // range of 26400 also gives 2, so yMaxValue = 10.
        int a = ((max.floatValue() % range > 0) ? 1 : 0) + (int) (max.floatValue() / range);
        chartViewItem.yMaxValue = (a * unit * 5)/measureUnit;
    }

    /**
     * Returns true when the list is null, empty or has no positive value.
     */
    private boolean isNoData(){
        boolean isNoData = true;
        if (dailyDistances != null && dailyDistances.size() > 0) {
            for(Float value :dailyDistances){
                if(value > 0){
                    isNoData = false;
                    break;
                }
            }
        }
        return isNoData;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply still pending keeps the callback object already passed to queryDistance;
        // renderResult's isAdded check keeps it from touching the views.
        dataCallback = null;
    }
}
