/*
 * Shows hourly activity for today or for a week as a bar chart of hourValues, with an average
 * readout out of 12. onActivityCreated reads the selected and minimum dates from MMKV and seeds
 * the readouts with 0/12. It then creates hourValues and a callback and loads through
 * ScaleDeviceCache.loadDailyActivityKind2; the date listener handles later changes. The static
 * loadDailyData copies the returned values into hourValues, computes the average and configures
 * the chart.
 */
package app.activity.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import app.activitydata.binding.HourlyActivityWeekBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 小时运动
 */
public class HourlyActivityWeekFragment extends BaseFragment {

    public HourlyActivityWeekBinding binding;
    public ResultCallback<DailyActivityInfoBean> dataCallback;
    public long selectedDate;
    /**
     * Bar heights that loadDailyData overwrites in map order; this same list is the chart model's
     * data list.
     */
    public List<Float> hourValues;
    public WrapContentHeightViewPager viewPager;

    public HourlyActivityWeekFragment() {
    }

    /**
     * The pager is passed in so the fragment can register its view at pager position 1.
     */
    public HourlyActivityWeekFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(),  1);
        }
        // This is 0 when the key is absent; AppUtils.setMinDate applies it to the plus-minus view.
        long minimumDateLong = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        Date selectedDay = CommonUtil.startOfDay(new Date(selectedDate));
        binding.plusMinusView.setInputDate(selectedDay);
        AppUtils.setMinDate(minimumDateLong, binding.plusMinusView);
        // Placeholder readouts until loadDailyData replaces valueText.
        binding.valueText.setText("0/12");
        binding.unitText.setText(getString(R.string.small_hour));
        initHourValues();
        // The callback is created before the load below, which takes dataCallback as its result
        // target.
        dataCallback = new HourlyActivityWeekCallback(this);
        String todayStr = AppUtils.currentDateTimeString();
        // Today is loaded with the current date-time and date strings. Any other day loads the
        // whole week around it, with the week's start and end formatted as year-month-day.
        if (AppUtils.isSameDate(new Date(selectedDate), todayStr)) {
            ScaleDeviceCache.loadDailyActivityKind2(AppUtils.currentDateTimeString(), AppUtils.currentDateString(), dataCallback);
        } else {
            Date startDate = CommonUtil.startOfWeek(new Date(selectedDate));
            Date endDate = CommonUtil.endOfWeek(new Date(selectedDate));
            ScaleDeviceCache.loadDailyActivityKind2(CommonUtil.formatDateYmd(startDate), CommonUtil.formatDateYmd(endDate), dataCallback);
        }
        binding.plusMinusView.setDateCallback(new ActivityDateRangeListener(this));
    }

    @Override
    public String getScreenName() {
        return null;
    }

    public final void initHourValues() {
        // The list is built only once; later calls keep the existing list and its values, which
        // loadDailyData then overwrites or zeroes.
        if (hourValues == null) {
            hourValues = new ArrayList<>();
            for (int i = 0; i < 7; i = AppUtils.addFloatItem(0F, hourValues, i, 1)) {
            }
        }
    }

    public static void loadDailyData(HourlyActivityWeekFragment fragment, DailyActivityInfoBean data) {
        // Returns without touching views when the fragment is not added to an activity.
        if (!fragment.isAdded()) {
            return;
        }
        // The result map is cast raw; its entries are taken in the map's iteration order, one per
        // bar.
        Map<Long, Integer> hoursMap = (Map) data.infoMap;
        List<Map.Entry<Long, Integer>> itemList = new ArrayList<>(hoursMap.entrySet());
        fragment.initHourValues();
        int itemNumber = 0;
        int totalMinutes = 0;
        for (Map.Entry<Long, Integer> entry : itemList) {
            // Entries past the list's size are counted but not stored.
            if (itemNumber < fragment.hourValues.size()) {
                fragment.hourValues.set(itemNumber, (float) entry.getValue());
            }
            itemNumber++;
            // This counts entries with a nonzero value, not minutes, and serves as the divisor of
            // the average.
            if (entry.getValue() != 0) {
                totalMinutes++;
            }
        }
        // zero the hours without data
        for (int i = itemNumber; i < fragment.hourValues.size(); i = AppUtils.setFloatItem(0F, fragment.hourValues, i, i, 1)) {
        }
        int totalValue = data.totalValue;
        // The average is an integer over the nonzero entries. For example, a totalValue of 30 over
        // 4 nonzero entries shows 7/12; with no nonzero entries, the raw total is shown.
        int averageValue = totalValue;
        if (totalMinutes != 0) {
            averageValue = totalValue / totalMinutes;
        }
        fragment.binding.valueText.setText(averageValue + "/12");
        fragment.binding.barChart.clear();
        int maxValue = 24;
        // The y axis tops out at 12 when every bar is at most 12, and at 24 otherwise; for
        // example, a largest value of 13 gives 24.
        if (Collections.max(fragment.hourValues) <= 12) {
            maxValue = 12;
        }
        BaseItem<Float> model = new BaseItem<>();
        model.type = 2;
        model.xCount = fragment.hourValues.size();
        model.yCount = 4;
        model.yMaxValue = maxValue;
        model.dataList = fragment.hourValues;
        model.itemColorId = R.color.actv_highlight_blue;
        model.viewBgColorId = R.color.actv_highlight_blue;
        final int gridColor = R.color.actv_highlight_blue;
        BarLineChartBase chart = fragment.binding.barChart;
        // The shaded band spans y 1 up to the chosen maximum, at alpha 15.
        chart.setDrawRangeBackground(true);
        chart.setYRangeStart(1.0F);
        chart.setYRangeEnd(maxValue);
        chart.setRangeBgAlpha(15);
        chart.setRangeBgColorId(gridColor);
        BarChartHelper helper = new BarChartHelper(fragment.getActivity(), fragment.binding.barChart, model);
        helper.barWidth = 0.3f;
        // Axes are configured from the model after the range settings above, and the x and right
        // axis styling below is applied afterwards.
        helper.configureAxes();
        com.github.mikephil.charting.components.AxisBase xAxis = fragment.binding.barChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setGridLineWidth(1f);
        xAxis.setAxisLineColor(fragment.getContext().getColor(R.color.divider_color));
        com.github.mikephil.charting.components.AxisBase axisRight = fragment.binding.barChart.getAxisRight();
        // The right axis grid uses dashes of 2 dp on and 2 dp off, with exactly yCount (4) labels
        // forced.
        axisRight.enableGridDashedLine(CommonUtil.dpToPx(2), CommonUtil.dpToPx(2), 0f);
        axisRight.setLabelCount(model.yCount, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (HourlyActivityWeekBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_hourly_activity_week, container, false);
        Logger.logInfo("HourlyActivityWeekFragment onCreateView",false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataCallback = null;
    }

}
