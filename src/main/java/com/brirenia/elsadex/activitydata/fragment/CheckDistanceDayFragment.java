/*
 * Shows one day's distance as 24 hourly bars and a daily total, for the date chosen in the
 * plus-minus view. The selected date is read from MMKV at start and a request goes out through
 * ActivityDataRequester. The callback keeps only a result for that same day, stores it in
 * dailyInfo and passes it to bindDailyInfo. bindDailyInfo writes the total and copies the hourly
 * meters into distanceValues, and drawChart then converts that list to km or miles in place and
 * renders the bars with hour labels and tooltip items. A date change repeats the request, and a
 * TimeHoursChangeEvent redraws from the stored result.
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
import com.brirenia.elsadex.activitydata.databinding.FragmentCheckDistanceDayBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import lib.data.core.manager.ActivityDataRequester;
import lib.data.core.manager.AppSettings;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.ChartDataUtils;
import lib.app.core.account.user.UserDataManager;
import app.chart.config.BarChartHelper;
import app.platform.ui.graph.bean.ChartPointData;
import core.app.module.stats.helper.ExtraListBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckDistanceDayFragment extends BaseFragment {
    private FragmentCheckDistanceDayBinding binding;
    /**
     * Hourly values, one per hour of the day (24 zeros from initView). The list holds meters after
     * bindDailyInfo and km or miles after drawChart, because drawChart replaces it with converted
     * copies.
     */
    private List<Float> distanceValues;
    /**
     * Last result that matched selectedDate. It stays null until one arrives and is reused to
     * redraw on a clock-format change.
     */
    private DailyActivityInfoBean dailyInfo;
    /**
     * Selected day in epoch milliseconds; the callback compares each result's startTime against
     * it.
     */
    private long selectedDate;

    /**
     * One callback is shared by the first request and every date change, so the same-day filter
     * covers all responses.
     */
    private ResultCallback<DailyActivityInfoBean> dataCallback;

    /**
     * Builds one tooltip item per hourly bar, reading infoMap by hour.
     * Distances under 0.01 that are not zero show as 0.01 so they never read as zero.
     */
    private List<ChartPointData> buildExtraItems() {
        ArrayList<ChartPointData> arrayList = new ArrayList<>();
        UnitBean unitBean = AppSettings.getUnitBean();
        String unitSuffix = unitBean.distance == 1 ? TextHelper.builder(" ").append(getString(R.string.devices_info_unit_item_distance_mi)).toString() : TextHelper.builder(" ").append(getString(R.string.thousand_meter_unit)).toString();
        DailyActivityInfoBean dailyActivityInfoBean = this.dailyInfo;
        if (dailyActivityInfoBean != null) {
            // One item per bar, in hour order, read by the same keys as the bars.
            for (int hour = 0; hour < this.distanceValues.size(); hour++) {
                int meters = AxisUtils.getInt(String.valueOf(hour), dailyActivityInfoBean.infoMap);
                ChartPointData pointData = new ChartPointData();
                pointData.setLabel("" + ExtraListBuilder.getHourLabel(getContext(), hour));
                // Meters go to feet and then to miles: 1609 m gives 1609 * 3.28084 / 5280, about
                // 1.00 mi. In metric, 1609 m gives 1.609 km.
                float distance = unitBean.distance == 1 ? (meters / 5280.0f) * 3.28084f : meters / 1000.0f;
                if (meters > 0 && distance < 0.01d) {
                    distance = 0.01f;
                }
                pointData.setValue(NumberFormatUtils.formatTwoDecimals(distance) + unitSuffix);
                arrayList.add(pointData);
            }
        }
        if (this.distanceValues != null) {
            // This is only positive when dailyInfo is null, since the loop above adds one item per
            // bar. In that case all 24 bars get filler items.
            int size = this.distanceValues.size() - arrayList.size();
            if (size > 0) {
                // pad so that every chart bar has a matching extra item
                for (int index = 0; index < size; index = TextHelper.addEmptyAndNext(arrayList, index, 1)) {
                }
            }
        }
        return arrayList;
    }

    /**
     * Rounds the largest bar plus 10% up to a whole multiple of interval. Example with interval = 0.5: a max of
     * 2.3 gives 2.53 / 0.5 = 5.06, rounded up to 6, so the top is 3.0. An all-zero list returns interval,
     * and a null or empty list returns the user's stepCount.
     */
    private float calculateYMax(float interval) {
        int stepTarget = UserDataManager.getTarget().stepCount;
        if (this.distanceValues != null && this.distanceValues.size() > 0) {
            double intervals = (Collections.max(this.distanceValues).floatValue() * 1.1f) / interval;
            int wholeIntervals = (int) intervals;
            if (intervals > wholeIntervals) {
                wholeIntervals++;
            }
            return wholeIntervals == 0 ? interval : wholeIntervals * interval;
        }
        return stepTarget;
    }

    /**
     * Rounds the largest value, still in meters or feet, up to a multiple of five units, then
     * divides both the list and the top by unitDivisor. Example in km: a max of 7300 m gives 7300
     * / 5000 = 1 with 2300 left over, so 2 * 5000 = 10000 and the top is 10. In miles the step is
     * 5 * 5280 ft, so the top is a multiple of 5 mi. Collections.max throws NoSuchElementException
     * on an empty list, so distanceValues must hold at least one value.
     */
    private void configureYAxisRange(ChartViewItem<Float> chartViewItem, int unitDivisor) {
        // The max is read before the division so the rounding works in the raw unit.
        Float max = Collections.max(this.distanceValues);
        int unitLength = 1000;
        if (unitDivisor != 1000) {
            unitLength = 5280;
        }
        this.distanceValues = ChartDataUtils.divideAll(this.distanceValues, unitDivisor);
        chartViewItem.yMaxValue = ((int) (max.floatValue() / (unitLength * 5)) + (max.floatValue() % (unitLength * 5) > 0.0f ? 1 : 0)) * unitLength * 5;
        chartViewItem.yMaxValue = chartViewItem.yMaxValue / unitDivisor;
    }

    /**
     * Needs distanceValues to hold raw meters, because it converts the list itself; a second call
     * on the same list would scale the values again.
     */
    private void drawChart() {
        this.binding.distanceBarChart.clear();
        ChartViewItem<Float> chartViewItem = new ChartViewItem<>();
        chartViewItem.type = 1;
        chartViewItem.xCount = this.distanceValues.size();
        chartViewItem.yCount = 5;
        if (AppSettings.getUnitBean().distance == 0) {
            configureYAxisRange(chartViewItem, 1000);
        } else {
            // meters to feet
            this.distanceValues = ChartDataUtils.multiplyAll(this.distanceValues, 3.28084f);
            configureYAxisRange(chartViewItem, 5280);
        }
        if (chartViewItem.yMaxValue == 0.0f) {
            chartViewItem.yMaxValue = chartViewItem.yCount;
        }
        // yMaxValue is an int, so the top is rounded up to whole km or miles.
        chartViewItem.yMaxValue = (int) calculateYMax(1.0f);
        chartViewItem.dataList = this.distanceValues;
        chartViewItem.itemColorId = R.color.color_1ED7C8;
        // Tooltip items read meters again from dailyInfo, so they depend on distanceValues only
        // for its size, not on the converted values.
        chartViewItem.extraList = (List<Object>) (List) buildExtraItems();
        chartViewItem.highlightEnabled = true;
        BarChartHelper barChartRenderer = new BarChartHelper(getContext(), this.binding.distanceBarChart, chartViewItem);
        barChartRenderer.setBarWidth(0.3f);
        barChartRenderer.render();
        AxisBase xAxis = this.binding.distanceBarChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.disableGridDashedLine();
        xAxis.setDrawLabels(true);
        final ArrayList<String> arrayList = new ArrayList<>();
        // There are four labels, for hours 0, 6, 12 and 18. The 12-hour forms put the morning or
        // afternoon word before or after the number, as isPeriodBeforeHour decides.
        if (DateUtils.is24HourFormat(getContext())) {
            TextHelper.addAll(arrayList, "0", "6", "12", "18");
        } else if (DateUtils.isPeriodBeforeHour()) {
            arrayList.add(getString(R.string.morning) + "12");
            arrayList.add(getString(R.string.morning) + "6");
            arrayList.add(getString(R.string.afternoon) + "12");
            arrayList.add(getString(R.string.afternoon) + "6");
        } else {
            StringBuilder m = TextHelper.builder("12");
            m.append(getString(R.string.morning));
            arrayList.add(m.toString());
            arrayList.add("6" + getString(R.string.morning));
            arrayList.add("12" + getString(R.string.afternoon));
            arrayList.add("6" + getString(R.string.afternoon));
        }
        // Five forced labels are set for four names; any position the formatter does not map
        // returns an empty string.
        xAxis.setLabelCount(arrayList.size() + 1, true);
        xAxis.setGranularity(1.0f);
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float f) {
                // a label every six hours, centred on the bar
                if ((f - 0.5d) % 6.0d == 0.0d) {
                    float labelIndex = (f - 0.5f) / 6.0f;
                    if (labelIndex < arrayList.size()) {
                        return arrayList.get((int) labelIndex);
                    }
                    return "";
                }
                return "";
            }
        });
        AxisBase axisRight = this.binding.distanceBarChart.getAxisRight();
        axisRight.enableGridDashedLine(DensityUtils.dp2px(2.0f), DensityUtils.dp2px(2.0f), 0.0f);
        // Six forced labels give the five intervals set by yCount.
        axisRight.setLabelCount(chartViewItem.yCount + 1, true);
        axisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float f) {
                // Axis numbers are blanked when no hour is above zero, so an empty day shows no
                // scale.
                if (CheckDistanceDayFragment.this.isEmptyData()) {
                    return "";
                }
                return NumberFormatUtils.formatAxisValue(f);
            }
        });
        this.binding.distanceBarChart.setMarker(new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 5, this.binding.distanceBarChart));
        this.binding.distanceBarChart.setExtraTopOffset(66.0f);
        this.binding.distanceBarChart.setExtraRightOffset(2.0f);
    }

    private void bindDailyInfo(DailyActivityInfoBean dailyActivityInfoBean) {
        // The callback can arrive after the fragment has left its activity, and getString would
        // then throw IllegalStateException.
        if (!isAdded()) {
            return;
        }
        float totalMeters = dailyActivityInfoBean.totalValue;
        if (AppSettings.getUnitBean().distance == 1) {
            // The cast drops fractional meters before conversion; a nonzero total under 0.01 mi is
            // raised to 0.01.
            float feet = ExtraListBuilder.metersToFeet((int) totalMeters);
            float miles = feet / 5280.0f;
            if (feet > 0.0f && miles < 0.01d) {
                miles = 0.01f;
            }
            this.binding.timeHourValue.setText(NumberFormatUtils.formatTwoDecimals(miles));
            this.binding.timeHourUnit.setText(getString(R.string.devices_info_unit_item_distance_mi));
        } else {
            // Example: 5 m gives 0.005 km, which is raised to 0.01 so a nonzero day never shows
            // 0.00.
            float kilometers = totalMeters / 1000.0f;
            if (totalMeters > 0.0f && kilometers < 0.01d) {
                kilometers = 0.01f;
            }
            this.binding.timeHourValue.setText(NumberFormatUtils.formatTwoDecimals(kilometers));
            this.binding.timeHourUnit.setText(getString(R.string.thousand_meter_unit));
        }
        Map<String, Integer> map = dailyActivityInfoBean.infoMap;
        // copy the hourly values into the chart list
        for (int hour = 0; hour < this.distanceValues.size(); hour = TextHelper.setValueAndNext(AxisUtils.getFloatValue(String.valueOf(hour), map), this.distanceValues, hour, hour, 1)) {
        }
        // distanceValues holds meters again for all 24 hours, which undoes any earlier conversion
        // and is what drawChart expects.
        drawChart();
    }

    /**
     * The list counts as empty when it is null, has no entries, or has no entry above zero;
     * negative values do not count as data.
     */
    private boolean isEmptyData() {
        List<Float> list = this.distanceValues;
        if (list != null && list.size() > 0) {
            for (Float f : this.distanceValues) {
                if (f.floatValue() > 0.0f) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    private void loadSelectedDate() {
        // Both dates come from shared MMKV keys and read as 0 when a key is absent.
        long minDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        this.selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        this.binding.plusMinusView.setInputDate(DateUtils.toInputDate(new Date(this.selectedDate)));
        TextHelper.applyMinDate(minDate, this.binding.plusMinusView);
    }

    private void initData() {
        this.dataCallback = new ResultCallback<DailyActivityInfoBean>() {
            @Override
            public void onResult(DailyActivityInfoBean dailyActivityInfoBean) {
                if (dailyActivityInfoBean != null) {
                    // drop results that belong to another day than the selected one
                    if (!TextHelper.isSameDay(dailyActivityInfoBean.startTime, CheckDistanceDayFragment.this.selectedDate)) {
                        ErrorLogger.log(TextHelper.builder("ExerciseWeekFragment not sameDay,丢弃返回数据,当前时间:").append(CheckDistanceDayFragment.this.selectedDate).toString(), dailyActivityInfoBean);
                        return;
                    }
                    // The result is stored before binding so a later TimeHoursChangeEvent can
                    // redraw from it.
                    CheckDistanceDayFragment.this.dailyInfo = dailyActivityInfoBean;
                    CheckDistanceDayFragment.this.bindDailyInfo(dailyActivityInfoBean);
                }
            }
        };
        // This uses selectedDate, so loadSelectedDate in initView must already have run.
        ActivityDataRequester.requestDailyActivity(5, DateUtils.formatDay(new Date(this.selectedDate)), this.dataCallback);
    }

    private void initEvent() {
        this.binding.plusMinusView.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int direction) {
                // selectedDate is updated before the request so the callback's same-day check
                // compares against the new day; a late reply for the old day is then dropped.
                CheckDistanceDayFragment.this.selectedDate = date.getTime();
                ActivityDataRequester.requestDailyActivity(5, DateUtils.formatDay(date), CheckDistanceDayFragment.this.dataCallback);
            }
        });
        this.binding.fragmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Negative indices clear the current highlight, which hides the marker when the
                // surrounding layout is tapped.
                CheckDistanceDayFragment.this.binding.distanceBarChart.highlightValue(-1.0f, -1.0f, -1, -1);
            }
        });
    }

    private void initView() {
        // loadSelectedDate and resetDisplay use binding, so onCreateView must have run first. The
        // 24 zeros give bindDailyInfo and drawChart their hour count.
        loadSelectedDate();
        resetDisplay();
        this.distanceValues = new ArrayList();
        // one zero value per hour of the day
        for (int hour = 0; hour < 24; hour = TextHelper.addValueAndNext(0.0f, this.distanceValues, hour, 1)) {
        }
    }

    private void resetDisplay() {
        this.binding.timeHourValue.setText("0");
        // The total starts at 0 in meters or feet; bindDailyInfo later switches the unit to km or
        // miles.
        if (AppSettings.getUnitBean().distance == 1) {
            this.binding.timeHourUnit.setText(getString(R.string.devices_info_unit_item_hight_FT));
        } else {
            this.binding.timeHourUnit.setText(getString(R.string.meter_unit));
        }
        ViewUtils.applyNumberFont(getContext(), this.binding.timeHourValue);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // EventBus throws if the same subscriber registers twice, which this check avoids.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initView sets selectedDate and distanceValues, initData requests with
        // that date, and initEvent then handles later date changes.
        initView();
        initData();
        initEvent();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.binding = (FragmentCheckDistanceDayBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_check_distance_day, viewGroup, false);
        Logger.log("CheckDistanceDayFragment onCreateView");
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field means later date changes pass null instead of this callback.
        this.dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent timeHoursChangeEvent) {
        // Rebuild the meter values first, because drawChart converts the list in place.
        if (this.dailyInfo != null) {
            bindDailyInfo(this.dailyInfo);
        } else {
            // Without a result the list still holds the zeros from initView, and scaling zeros
            // keeps them zero, so drawing in place changes no values.
            drawChart();
        }
    }
}
