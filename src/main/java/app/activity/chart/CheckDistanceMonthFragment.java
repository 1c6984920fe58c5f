/*
 * Shows a month of daily distance totals as a bar chart with an average readout. onActivityCreated
 * restores the selected and minimum dates from MMKV, starts the month query and installs a
 * month-change listener. bindDailyData turns a DailyActivityInfoBean into the 31-slot dayValues
 * list, the average text and the chart. updateChart must run after dayValues is filled, because it
 * derives the Y maximum from that list and may replace the list with values in larger units.
 */
package app.activity.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.activitydata.binding.CheckDistanceDayLegacyBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.sync2.DailyActivityQuery;
import app.log.Logger;
import app.util.AppUtils;

public class CheckDistanceMonthFragment extends BaseFragment {
    public CheckDistanceDayLegacyBinding binding;
    /**
     * Epoch milliseconds of the page's date, read from the MMKV key first_page_selected_date, with
     * 0 when the key is absent.
     */
    public long selectedDate;
    /**
     * One value per day, padded to 31 entries. updateChart and the imperial branch of
     * bindDailyData replace this list with converted copies rather than editing it in place.
     */
    public List<Float> dayValues;
    public ResultCallback<DailyActivityInfoBean> dataCallback;

    /**
     * 计算Y轴最大值，数据超过换算单位时先换算数据
     */
    public final void updateChart(BaseItem item, int rate) {
        // Collections.max needs a non-empty list, and bindDailyData always pads to 31 entries
        // first. max stays in the original unit even after the values are divided below.
        Float max = Collections.max(dayValues);
        int step;
        if (max <= rate) {
            step = rate == 1000 ? 100 : 528;
        } else {
            step = rate == 1000 ? 1000 : 5280;
            dayValues = CommonUtil.divideAll(dayValues, rate);
        }

        // Rounds max up to whole blocks of five steps and keeps one step per block. For example,
        // with rate 1000 and max 730 m the step is 100; 730/500 is 1, plus 1 for the remainder, so
        // maxValue is 200 and the axis top becomes 1000.
        int maxValue = ((int) (max / (step * 5)) + (max % (step * 5) > 0 ? 1 : 0)) * step;
        if (max <= rate) {
            // An all-zero month gives 0 here, so the axis falls back to 500 to keep a visible
            // range.
            item.yMaxValue = maxValue * 5 != 0 ? maxValue * 5 : 500;
        } else {
            // The values were divided by rate, so the axis top is scaled the same way with integer
            // division. For max 7000 m the step is 1000 and maxValue is 2000, so yMaxValue is
            // 10000/1000 = 10.
            item.yMaxValue = maxValue * 5 / rate;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        long minimum = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        // The picker starts at midnight of the stored date, and AppUtils.setMinDate then limits
        // how far back it can move.
        binding.plusMinusView.setInputDate(CommonUtil.startOfDay(new Date(selectedDate)));
        AppUtils.setMinDate(minimum, binding.plusMinusView);

        // "0" is a placeholder average until the first result arrives. A distance unit setting of
        // 1 selects the feet label; any other value selects metres.
        binding.timeUnit.setText("0");
        if (DeviceSettingsFacade.getUnit().distance == 1){
            binding.timeValue.setText(getString(R.string.devices_info_unit_item_hight_FT));
        }else {
            binding.timeValue.setText(getString(R.string.meter_unit));
        }

        dayValues = new ArrayList<>();
        dataCallback = new DistanceMonthCallback(this);
        int year = CommonUtil.yearOf(new Date(selectedDate));
        int month = CommonUtil.monthOf(new Date(selectedDate));
        // Year and month both come from the stored date, and the result is delivered to
        // dataCallback.
        DailyActivityQuery.getInstance().queryMonthActivity(5, year, month, dataCallback);
        binding.plusMinusView.setDateCallback(new MonthChangeListener(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (CheckDistanceDayLegacyBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.fragment_check_distance_month, container, false);
        Logger.logInfo("CheckDistanceMonthFragment onCreateView", false);
        return binding.getRoot();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataCallback = null;
    }

    public static void bindDailyData(CheckDistanceMonthFragment fragment, DailyActivityInfoBean dataBean) {
        // Results can arrive after the fragment is detached; returning here avoids touching
        // binding or calling getString.
        if (!fragment.isAdded()) {
            return;
        }
        Map<String, Integer> infoMap = dataBean.infoMap;
        ArrayList<Map.Entry<String, Integer>> dataList = new ArrayList<>(infoMap.entrySet());
        fragment.dayValues.clear();
        int validCount = 0;
        for (Map.Entry<String, Integer> item : dataList) {
            fragment.dayValues.add(Float.valueOf(item.getValue()));
            // Only non-zero days count toward the average, so days without activity do not pull it
            // down.
            if (item.getValue() != 0) {
                validCount++;
            }
        }
        // Pads to 31 slots so every month has the same bar count. A map with 31 or more entries
        // gets no padding.
        int gapDays = 31 - fragment.dayValues.size();

        for (int i = 0; i < gapDays; i++) {
            fragment.dayValues.add(0.0f);
        }
        int totalDistance = dataBean.totalValue;
        // Uses integer division: a total of 7500 over 3 active days gives 2500. With no active
        // day, the total itself is shown.
        float averageDistance = validCount != 0 ? totalDistance / validCount : totalDistance;

        if (DeviceSettingsFacade.getUnit().distance == 1){
            averageDistance = CommonUtil.metersToFeetIfImperial((int) averageDistance);
            // 5280 feet is one mile, so larger averages are shown in miles.
            if (averageDistance < 5280){
                fragment.binding.timeUnit.setText(StringUtils.b(averageDistance));
                fragment.binding.timeValue.setText(fragment.getString(R.string.devices_info_unit_item_hight_FT));
            }else {
                fragment.binding.timeUnit.setText(StringUtils.b(averageDistance/5280));
                fragment.binding.timeValue.setText(fragment.getString(R.string.devices_info_unit_item_distance_mi));
            }
        }else {

            // Metric averages switch from metres to kilometres at 1000.
            if (averageDistance < 1000) {

                fragment.binding.timeUnit.setText(StringUtils.b(averageDistance));
                fragment.binding.timeValue.setText(fragment.getString(R.string.meter_unit));
            } else {

                fragment.binding.timeUnit.setText(StringUtils.b(averageDistance / 1000));
                fragment.binding.timeValue.setText(fragment.getString(R.string.thousand_meter_unit));
            }
        }
        BaseItem item = AppUtils.createBarData(fragment.binding.barChart);

        item.type = 3;

        item.xCount = fragment.dayValues.size();

        item.yCount = 5;

        if (DeviceSettingsFacade.getUnit().distance == 0){
            fragment.updateChart(item,1000);

        }
        else{

            // Daily values are scaled by 3.28084 before updateChart, so its 5280 threshold and the
            // max it takes are in feet.
            fragment.dayValues = CommonUtil.scaleValues(fragment.dayValues, 3.28084f);
            fragment.updateChart(item,5280);

        }
        item.dataList = fragment.dayValues;

        item.itemColorId = R.color.color_32D74B;
        item.viewBgColorId = R.color.color_32D74B;

        fragment.binding.barChart.setDrawRangeBackground(true);

        // The shaded range runs from 1 up to the axis top computed by updateChart.
        fragment.binding.barChart.setYRangeStart(1.0f);
        fragment.binding.barChart.setYRangeEnd(item.yMaxValue);

        fragment.binding.barChart.setRangeBgAlpha(15);
        fragment.binding.barChart.setRangeBgColorId(R.color.color_32D74B);

        BarChartHelper chartHelper = new BarChartHelper(fragment.getActivity(),
                fragment.binding.barChart,
                item);
        chartHelper.barWidth = 0.2f;
        chartHelper.configureData();
        com.github.mikephil.charting.components.AxisBase axis = fragment.binding.barChart.getXAxis();
        axis.disableGridDashedLine();
        axis.setDrawGridLines(false);
        axis.setGridLineWidth(1.0f);
        axis.setAxisLineColor(fragment.getContext().getColor(R.color.divider_color));
        axis.setValueFormatter(new DistanceMonthDayAxisFormatter(fragment));
        com.github.mikephil.charting.components.AxisBase rightAxis = fragment.binding.barChart.getAxisRight();
        rightAxis.enableGridDashedLine(CommonUtil.dpToPx(2.0f), CommonUtil.dpToPx(2.0f), 0f);
        // Forces yCount + 1 = 6 evenly spaced labels, one at each fifth of the axis including
        // zero.
        rightAxis.setLabelCount(item.yCount + 1, true);
        rightAxis.setValueFormatter(new TimeLabelAxisFormatter(fragment));
    }
}
