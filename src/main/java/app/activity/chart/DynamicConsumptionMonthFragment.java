/*
 * Shows one month of daily consumption as a bar chart, with the average over active days printed
 * above it. onActivityCreated reads the saved selected day and the minimum date from MMKV, then
 * prepares the date picker. It then starts a month query whose result goes to dataCallback. The
 * static bindConsumptionData fills barValues from a result and builds the chart and its axes.
 * onDestroy clears dataCallback.
 */
package app.activity.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.activitydata.binding.BarChartMonthBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;
import app.device.sync2.DailyActivityQuery;
import app.log.Logger;
import app.util.AppUtils;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DynamicConsumptionMonthFragment extends BaseFragment {
    public BarChartMonthBinding binding;
    /**
     * Epoch milliseconds of the day picked on the first page, or 0 when no day was saved.
     */
    public long selectedDate;
    /**
     * Set in onActivityCreated and nulled in onDestroy.
     */
    public ResultCallback<DailyActivityInfoBean> dataCallback;
    /**
     * Holds one bar per day and is refilled by each bind. The same list instance becomes the chart
     * item's data.
     */
    public List<Float> barValues;

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BarChartMonthBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.fragment_dynamic_consume_month, container, false);
        Logger.logInfo("DynamicConsumptionMonthFragment onCreateView", false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both keys default to 0 when absent. The first-page click actions in this package write
        // first_page_selected_date before opening a detail screen.
        long minCheckDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        binding.plusMinusView.setInputDate(CommonUtil.startOfDay(new Date(selectedDate)));
        AppUtils.setMinDate(minCheckDate, binding.plusMinusView);
        binding.hourValueText.setText("0");
        binding.hourUnitText.setText(getString(R.string.thousand_cal_unit));
        barValues = new ArrayList<>();
        dataCallback = new DailyOverviewCallback(this);
        // Queries the month containing the selected day with kind code 4, where the steps month
        // screen uses 3.
        DailyActivityQuery.getInstance().queryMonthActivity(4, CommonUtil.yearOf(new Date(selectedDate)), CommonUtil.monthOf(new Date(selectedDate)), dataCallback);
        binding.plusMinusView.setDateCallback(new DynamicConsumptionMonthDateListener(this));

    }

    public static void bindConsumptionData(DynamicConsumptionMonthFragment dynamicConsumptionMonthFragment, DailyActivityInfoBean dailyConsumptionData) {
        // Leaves the views untouched when the fragment is not attached, because getString and
        // getContext below need an attached fragment.
        if (!dynamicConsumptionMonthFragment.isAdded()) {
            return;
        }
        ArrayList<Map.Entry<String, Integer>> list = new ArrayList<>(dailyConsumptionData.infoMap.entrySet());
        dynamicConsumptionMonthFragment.barValues.clear();
        // Bars follow the map's iteration order, and sum counts only the days with a non-zero
        // value.
        int sum = 0;
        for (Map.Entry<String, Integer> entry : list) {
            dynamicConsumptionMonthFragment.barValues.add(entry.getValue() + .0f);
            if (entry.getValue() != 0) {
                sum++;
            }
        }
        // pad the month with empty bars up to 31 days
        int pos = 0;
        // day is read once, before padding. With 28 entries the loop runs while pos is below 31 −
        // 28 = 3; with 31 or more entries it does not run at all.
        int day = dynamicConsumptionMonthFragment.barValues.size();
        int minDays = 31;
        while (pos < minDays - day) {
            pos = AppUtils.addFloatItem(0f, dynamicConsumptionMonthFragment.barValues, pos, 1);
        }
        int total;
        total = dailyConsumptionData.totalValue;
        // Integer division over active days only: a total of 9000 over 4 non-zero days shows 2250.
        // When no day is active, the raw total is shown.
        if (sum != 0) {
            total = total / sum;
        }

        dynamicConsumptionMonthFragment.binding.hourUnitText.setText(dynamicConsumptionMonthFragment.getString(R.string.thousand_cal_unit));
        dynamicConsumptionMonthFragment.binding.hourValueText.setText(StringUtils.formatInteger(total));
        // The tallest bar, padding included, feeds roundStepFor for the y-axis maximum, which also
        // ends the shaded band.
        float max = Collections.max(dynamicConsumptionMonthFragment.barValues);
        BaseItem<Float> item = AppUtils.createBarData(dynamicConsumptionMonthFragment.binding.barChart);
        item.type = 3;
        item.xCount = dynamicConsumptionMonthFragment.barValues.size();
        item.yCount = 3;
        item.yMaxValue = CommonUtil.roundStepFor(max);
        item.dataList = dynamicConsumptionMonthFragment.barValues;
        item.itemColorId = R.color.color_FB6D22;
        item.viewBgColorId = R.color.color_FB6D22;
        dynamicConsumptionMonthFragment.binding.barChart.setDrawRangeBackground(true);

        // Shades the band from 1 up to the axis maximum, at alpha 15 in the bar color.
        dynamicConsumptionMonthFragment.binding.barChart.setYRangeStart(1.0f);
        dynamicConsumptionMonthFragment.binding.barChart.setYRangeEnd(item.yMaxValue);
        dynamicConsumptionMonthFragment.binding.barChart.setRangeBgAlpha(15);
        dynamicConsumptionMonthFragment.binding.barChart.setRangeBgColorId(R.color.color_FB6D22);

        BarChartHelper barChartHelper = new BarChartHelper(dynamicConsumptionMonthFragment.getActivity(), dynamicConsumptionMonthFragment.binding.barChart, item);
        barChartHelper.barWidth = 0.2f;
        barChartHelper.configureAxes();
        com.github.mikephil.charting.components.AxisBase axisBase = dynamicConsumptionMonthFragment.binding.barChart.getXAxis();
        axisBase.disableGridDashedLine();
        axisBase.setDrawGridLines(false);
        axisBase.setGridLineWidth(1.0f);
        axisBase.setAxisLineColor(dynamicConsumptionMonthFragment.getContext().getColor(R.color.divider_color));
        axisBase.setValueFormatter(new DayAxisFormatter(dynamicConsumptionMonthFragment));
        dynamicConsumptionMonthFragment.binding.barChart.setExtraRightOffset(2f);
        com.github.mikephil.charting.components.AxisBase rightAxis = dynamicConsumptionMonthFragment.binding.barChart.getAxisRight();
        rightAxis.enableGridDashedLine(CommonUtil.dpToPx(2f), CommonUtil.dpToPx(2f), 0f);
        // With force on, MPAndroidChart draws exactly yCount + 1 = 4 evenly spaced labels, which
        // mark three intervals.
        rightAxis.setLabelCount(item.yCount + 1, true);
        rightAxis.setValueFormatter(new MinuteAxisFormatter(dynamicConsumptionMonthFragment));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataCallback = null;
    }
}
