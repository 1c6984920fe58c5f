/*
 * Shows a month of per-day activity hours as a bar chart, with an average-per-active-day readout.
 * On activity creation it reads the selected and minimum dates from MMKV and primes the picker and
 * labels. It then creates the shared dailyValues list and requests the month's data through an
 * HourlyActivityMonthCallback. showMonthActivity takes a month's result, rebuilds dailyValues from
 * its map, pads it to 31 slots, and configures and renders the chart. Because dailyValues is
 * created in onActivityCreated, results must not be bound before that runs.
 */
package app.activity.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import com.brirenia.control.ui.BaseFragment;
import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;
import app.activitydata.binding.HourlyActivityMonthBinding;
import app.callback.ResultCallback;
import app.device.sync2.DailyActivityQuery;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HourlyActivityMonthFragment extends BaseFragment {

    public WrapContentHeightViewPager viewPager;
    public long selectedDate;
    public HourlyActivityMonthBinding binding;
    public List<Float> dailyValues;
    public ResultCallback<DailyActivityInfoBean> dataCallback;

    public HourlyActivityMonthFragment() {
    }

    public HourlyActivityMonthFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public static void showMonthActivity(HourlyActivityMonthFragment fragment, DailyActivityInfoBean dailyActivityInfo) {
        // A detached fragment drops the result, so the binding and context calls below are never
        // reached without a host.
        if (!fragment.isAdded()) {
            return;
        }
        Map<?, ?> infoMap = dailyActivityInfo.infoMap;
        // Values are read in the map's iteration order, so bars line up with days only if the map
        // iterates in day order; each value is cast to Integer.
        ArrayList<Map.Entry<?, ?>> entries = new ArrayList<>(infoMap.entrySet());
        // Cleared in place because this same list instance becomes the chart's data list below.
        fragment.dailyValues.clear();
        int count = 0;
        for (Map.Entry<?, ?> entry : entries) {
            Integer value = (Integer) entry.getValue();
            fragment.dailyValues.add(value.floatValue());
            // count tracks days with non-zero activity and becomes the divisor for the average.
            if (value != 0) {
                count++;
            }
        }
        // pad the month to 31 days
        int listCount = fragment.dailyValues.size();
        // With 28 entries listCount is 28, so three zeros are added for 31 bars; a map with 31 or
        // more entries gets no padding.
        for (int i = 0; i < 31 - listCount; i++) {
            fragment.dailyValues.add(0.0F);
        }
        int totalStep = dailyActivityInfo.totalValue;
        // Integer average over active days only: a total of 50 over 4 active days shows 12; with
        // no active days the total is shown unchanged.
        if (count != 0) {
            totalStep = totalStep / count;
        }
        fragment.binding.hourValueText.setText(totalStep + "/12");
        fragment.binding.barChart.clear();
        int yMaxValue;
        // The list is never empty here because of the padding, so Collections.max cannot throw;
        // the axis top is 12 unless some day exceeds 12, and 24 otherwise.
        if (Collections.max(fragment.dailyValues) <= 12) {
            yMaxValue = 12;
        } else {
            yMaxValue = 24;
        }
        BaseItem item = new BaseItem();
        item.type = 3;
        item.xCount = fragment.dailyValues.size();
        item.yCount = 4;
        item.yMaxValue = yMaxValue;
        item.dataList = fragment.dailyValues;
        item.itemColorId = R.color.actv_highlight_blue;
        item.viewBgColorId = R.color.actv_highlight_blue;

        BarLineChartBase barChart = fragment.binding.barChart;
        // Draws a faint band from 1 up to the y maximum behind the bars, in the bar color.
        barChart.setDrawRangeBackground(true);
        barChart.setYRangeStart(1.0F);
        barChart.setYRangeEnd(yMaxValue);
        barChart.setRangeBgAlpha(15);
        barChart.setRangeBgColorId(R.color.actv_highlight_blue);
        BarChartHelper barChartHelper = new BarChartHelper(fragment.getActivity(), fragment.binding.barChart, item);
        barChartHelper.barWidth = 0.2F;
        barChartHelper.renderChart();

        // X labels come from SecondaryAxisFormatter, while the right axis gets 2dp dashed grid
        // lines and exactly yCount labels, forced by the true flag.
        com.github.mikephil.charting.components.AxisBase xAxis = fragment.binding.barChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setGridLineWidth(1.0F);
        xAxis.setAxisLineColor(fragment.getContext().getColor(R.color.divider_color));
        xAxis.setValueFormatter(new SecondaryAxisFormatter(fragment));
        com.github.mikephil.charting.components.AxisBase yAxisRight = fragment.binding.barChart.getAxisRight();
        yAxisRight.enableGridDashedLine(CommonUtil.dpToPx(2.0F), CommonUtil.dpToPx(2.0F), 0.0F);
        yAxisRight.setLabelCount(item.yCount, true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (viewPager != null) {
            // Registers this fragment's view with the pager at position 2.
            viewPager.setViewForPosition(getView(), 2);
        }
        // Both dates default to 0, the epoch, when the MMKV keys are absent.
        long minCheckDataData = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        binding.activityPicker.setInputDate(CommonUtil.startOfDay(new Date(selectedDate)));
        AppUtils.setMinDate(minCheckDataData, binding.activityPicker);
        binding.hourValueText.setText("0/12");
        binding.hourUnitText.setText(getString(R.string.small_hour));
        // dailyValues and dataCallback are created before the query is issued, since the month
        // result is bound into dailyValues.
        dailyValues = new ArrayList<>();
        dataCallback = new HourlyActivityMonthCallback(this);
        int year = CommonUtil.yearOf(new Date(selectedDate));
        int month = CommonUtil.monthOf(new Date(selectedDate));
        // Queries type 2 for the selected year and month; the picker's date listener is attached
        // only after this first query.
        DailyActivityQuery.getInstance().queryMonthActivity(2, year, month, dataCallback);
        binding.activityPicker.setDateCallback(new MonthDateListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_hourly_activity_month, container, false);
        Logger.logInfo("HourlyActivityMonthFragment onCreateView", false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewPager = null;
        dataCallback = null;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
