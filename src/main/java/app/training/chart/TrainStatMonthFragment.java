/*
 * Shows one month of sport statistics as a per-day bar chart plus a two-column grid of summary
 * rows. onActivityCreated sizes the day list from the selected month, builds the empty adapter and
 * calls loadData, which requests the month's range from DeviceHelper; the result comes back
 * through dataCallback into the static bindData. bindData overwrites the shared values list day by
 * day, writes the monthly total with a unit picked from the sport type, then configures the chart
 * axes, formatters and marker. configureYAxis must run on values before they go to the chart,
 * because it may replace that list with a rescaled one.
 */
package app.training.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hb.devices.bo.statistics.SportStatisticsItemBean;
import com.hb.devices.bo.statistics.SportStatisticsMainBean;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.activity.TrainStatActivity;
import com.brirenia.elsadex.rentafen.ui.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.core.feature.rentafen.adapter.TrainingStatAdapter;
import rentafen.databinding.BarChartListBaseBinding;
import app.util.AppUtils;

import rentafen.model.TextRow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TrainStatMonthFragment extends BaseFragment {
    /**
     * Clearing this field does not reach a callback instance already handed to
     * fetchSportStatistics, which is why bindData also checks isAdded for results arriving after
     * detach.
     */
    public ResultCallback<SportStatisticsMainBean> dataCallback;
    /**
     * Filter type read from TrainStatActivity in loadData; it drives the unit and axis choices in
     * bindData and is also passed to the chart marker.
     */
    public int sportType;
    /**
     * Copied from TrainStatActivity.selectedDateMillis; 0 means fall back to the current date.
     */
    public long startTime;
    public BarChartListBaseBinding binding;
    public TrainingStatAdapter statAdapter;
    /**
     * Month to query; loadData fills it only when still null, so a value set earlier survives
     * repeated loads.
     */
    public Date date;

    /**
     * One bar value per day of the month; bindData and configureYAxis may swap in a scaled copy,
     * so read the field again rather than keeping a reference to the old list.
     */
    public List<Float> values;

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BarChartListBaseBinding databinding = (BarChartListBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_train_stat_month, container, false);
        binding = databinding;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stored lower bound for the date picker, 0 when never saved, applied through
        // AppUtils.setMinDate.
        long maxDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);

        startTime = TrainStatActivity.selectedDateMillis;

        Date dateNow = new Date();
        Date inputDate = startTime != 0 ? new Date(startTime) : dateNow;

        // The picker starts at midnight of the selected day, or of today when startTime is 0.
        binding.valuePlusMinus.setInputDate(CommonUtil.startOfDay(inputDate));
        AppUtils.setMinDate(maxDate, binding.valuePlusMinus);
        binding.unitText.setText("0");

        CommonUtil.applyFontTypeface(getContext(), binding.unitText);

        Date currentDate = inputDate;
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        // Day count of the shown month, e.g. 30 for April or 29 for February in a leap year; it
        // determines how many bars the chart gets.
        int daysCountOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        values = new ArrayList<>();
        // The loop body is empty and advances only by the index addFloatItem returns, with 0f as
        // the fill value; the resulting length of values is what bindData treats as the number of
        // days.
        for (int i = 0; i < daysCountOfMonth; i = AppUtils.addFloatItem(0f, values, i, 1)) {
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.itemList.setLayoutManager(gridLayoutManager);
        List<TextRow> data = new ArrayList<>();
        // Starts with an empty row list; bindData clears and refills the adapter's data after each
        // result.
        statAdapter = new TrainingStatAdapter(R.layout.item_training_stat, 0, data);
        binding.itemList.setAdapter(statAdapter);
        loadData();

        // Date changes are handed to DayDateListener, registered after the first load has been
        // started.
        binding.valuePlusMinus.setDateCallback(new DayDateListener(this));
    }

    public void loadData() {
        // A fresh callback is built on every load; it drops null results, so the chart keeps its
        // previous state when nothing comes back.
        dataCallback = new ResultCallback<SportStatisticsMainBean>() {
            @Override
            public void onResult(SportStatisticsMainBean statisticsMainBean) {
                if (statisticsMainBean != null) {
                    bindData(TrainStatMonthFragment.this, statisticsMainBean);
                }
            }
        };

        FragmentActivity parentActivity = getActivity();
        // sportType and the default date are taken only when the host is a TrainStatActivity.
        if (parentActivity instanceof TrainStatActivity) {
            sportType = ((TrainStatActivity) parentActivity).getSelectedFilterType();
            if (date == null) {
                date = startTime != 0 ? new Date(startTime) : new Date();
            }
        }
        // The query covers the whole month containing date, first to last day, sent as
        // year-month-day strings.
        Date start = CommonUtil.startOfMonth(date);
        Date end = CommonUtil.endOfMonth(date);

        String startDate = CommonUtil.formatDateYmd(start);
        String endDate = CommonUtil.formatDateYmd(end);
        DeviceHelper.fetchSportStatistics(startDate, endDate, sportType, dataCallback);
    }

    /**
     * Static, so the callback passes the fragment explicitly; it returns early when the fragment
     * is no longer attached, since every step below touches its views or resources.
     */
    public static void bindData(TrainStatMonthFragment fragment, SportStatisticsMainBean statisticsMainBean) {
        if (!fragment.isAdded()) return;
        List<SportStatisticsItemBean> beanList = statisticsMainBean.itemBeanList;
        List data = new ArrayList<>();
        float total = 0f;
        if (CommonUtil.isNotEmptyList(beanList)) {
            int i = 0;
            // Bean i is taken as day i; beans past the month length are dropped and don't count
            // toward total. For a 30-day month with 12 beans, days 0 to 11 get bean values and
            // days 12 to 29 are zeroed below.
            for (i = 0; i < beanList.size(); i++) {
                if (i < fragment.values.size()) {
                    SportStatisticsItemBean itemBean = beanList.get(i);
                    float times = itemBean.value;
                    fragment.values.set(i, times);
                    data.add(itemBean);
                    total += times;
                }
            }

            // Pads the remaining days with 0 and blank beans so data stays index-aligned with
            // values when it becomes the chart's extra list.
            while (i < fragment.values.size()) {
                fragment.values.set(i, 0f);
                data.add(new SportStatisticsItemBean());
                i += 1;
            }
        } else {
            // No beans: every day is zeroed so bars from a previous result don't linger.
            int i = 0;
            while (i < fragment.values.size()) {
                fragment.values.set(i, 0f);
                data.add(new SportStatisticsItemBean());
                i += 1;
            }

        }

        // Skip types show a whole count, cardio types a distance, everything else a calorie total;
        // where formatInt is used the float total is truncated to int.
        if (CommonUtil.isSkipType(fragment.sportType)) {
            fragment.binding.unitText.setText(StringUtils.formatInt((int) total));
            fragment.binding.valueText.setText(fragment.getString(R.string.jump_times));
        } else if (CommonUtil.isCardioType(fragment.sportType)) {
            // Distance unit 1 takes the feet/miles branch: total is cast to int before conversion,
            // and results under 5280 feet stay in feet, otherwise they are divided by 5280 into
            // miles.
            if (DeviceSettingsFacade.getUnit().distance == 1) {
                float feet = CommonUtil.metersToFeetIfImperialValue(((int) total));
                if (feet < 5280) {
                    fragment.binding.unitText.setText(StringUtils.formatFloat(feet));
                    fragment.binding.valueText.setText(fragment.getString(R.string.devices_info_unit_item_hight_FT));
                } else {
                    float mile = feet / 5280;
                    fragment.binding.unitText.setText(StringUtils.formatFloat(mile));
                    fragment.binding.valueText.setText(fragment.getString(R.string.devices_info_unit_item_distance_mi));
                }
            } else {
                // Metric display: under 1000 shows meters, otherwise kilometers, e.g. a total of
                // 1500 becomes 1.5 with thousand_meter_unit.
                if (total < 1000) {
                    fragment.binding.unitText.setText(StringUtils.formatFloat(total));
                    fragment.binding.valueText.setText(fragment.getString(R.string.meter_unit));
                } else {
                    float km = total / 1000;
                    fragment.binding.unitText.setText(StringUtils.formatFloat(km));
                    fragment.binding.valueText.setText(fragment.getString(R.string.thousand_meter_unit));
                }
            }
        } else {
            fragment.binding.unitText.setText(StringUtils.formatInt((int) total));
            fragment.binding.valueText.setText(fragment.getString(R.string.thousand_cal_unit));
        }

        BaseItem item = AppUtils.createBarData(fragment.binding.barChart);
        item.type = 3;
        // One x slot per day; yCount 5 matches the five segments configureYAxis sizes the axis
        // for.
        item.xCount = fragment.values.size();
        item.yCount = 5;
        if (CommonUtil.isCardioType(fragment.sportType)) {
            if (DeviceSettingsFacade.getUnit().distance == 0) {
                int lenPerUnit = 1000;
                fragment.configureYAxis(item, lenPerUnit);
            } else {
                // Bars are multiplied by 3.28084, the feet per meter, before the axis is sized, so
                // configureYAxis compares them against 5280 feet.
                fragment.values = CommonUtil.scaleFloatList(fragment.values, 3.28084f);
                int lenPerUnit = 5280;
                fragment.configureYAxis(item, lenPerUnit);
            }
        } else {
            // Collections.max needs a non-empty values list and throws NoSuchElementException
            // otherwise; the same holds inside configureYAxis.
            item.yMaxValue = CommonUtil.roundStepFor(Collections.max(fragment.values));
        }
        // Read after configureYAxis, which may have replaced the list with a divided copy.
        item.dataList = fragment.values;
        item.viewBgColorId = item.itemColorId = R.color.color_32D74B;
        item.highlightEnabled = true;
        // The day-aligned bean list travels with the bars as the chart item's extra data.
        item.extraList = data;
        BarChartHelper helper = new BarChartHelper(fragment.getActivity(), fragment.binding.barChart, item);
        helper.barWidth = 0.2f;
        helper.configureAxes();

        com.github.mikephil.charting.components.AxisBase xAxis = fragment.binding.barChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setGridLineWidth(1f);
        xAxis.setAxisLineColor(fragment.getContext().getColor(R.color.divider_color));
        xAxis.setValueFormatter(new IntervalAxisFormatter(fragment));
        fragment.binding.barChart.setExtraRightOffset(2);
        com.github.mikephil.charting.components.AxisBase rightAxis = fragment.binding.barChart.getAxisRight();
        rightAxis.enableGridDashedLine(CommonUtil.dpToPx(2.0F), CommonUtil.dpToPx(2.0F), 0f);

        int count = item.yCount;
        boolean force = true;
        // yCount + 1 forced labels put one at 0 and one at each of the five segment boundaries.
        rightAxis.setLabelCount(count + 1, force);
        rightAxis.setValueFormatter(new ValueAxisFormatter(fragment));

        fragment.binding.barChart.setHighlightPerTapEnabled(true);
        fragment.binding.barChart.setTouchEnabled(true);
        int marksIconRes = fragment.sportType;
        ChartMarkerView popup = new ChartMarkerView(fragment.getContext(), R.layout.popup_chart_marker, marksIconRes);
        fragment.binding.barChart.setMarkerView(popup);
        fragment.binding.barChart.setExtraTopOffset(66);

        // Rows are rebuilt only when beans came back; an empty result leaves the grid empty rather
        // than showing the previous month.
        if (fragment.statAdapter != null) {
            fragment.statAdapter.getData().clear();
            if (CommonUtil.isNotEmptyList(beanList)) {
                List<TextRow> textRows = CommonUtil.buildSportStatItems(fragment.getContext(), statisticsMainBean, fragment.sportType);
                fragment.statAdapter.addData(textRows);
            }
            fragment.statAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sizes the y axis in five segments and, above one unit, rescales values into that unit;
     * lenPerUnit is 1000 for meters or 5280 for feet. The maximum is read before any division, so
     * it stays in meters or feet. Example: max 750 m gives step 100, range 500, round 2 × 100 =
     * 200, yMax 1000; max 3500 m gives step 1000, values divided into km, round 1000, yMax 1000 ×
     * 5 / 1000 = 5.
     */
    public final void configureYAxis(BaseItem item, int lenPerUnit) {
        Float maxValue = Collections.max(values);
        int segments = 5;
        int step;
        if (maxValue <= lenPerUnit) {
            // Small totals use tenth-unit steps: 100 m or 528 ft.
            step = lenPerUnit == 1000 ? 100 : 528;
        } else {
            step = lenPerUnit != 1000 ? 5280 : 1000;
            // Values become whole units, km or miles, matching the yMax computed below.
            values = CommonUtil.divideFloatList(values, lenPerUnit);
        }
        float range = step * segments;
        // Ceiling of max over range, times step: the smallest step multiple whose five segments
        // cover max. Feet example: 2000 ft gives range 2640, round 528, yMax 2640.
        int round = ((int) (maxValue / range) + (maxValue % range > 0 ? 1 : 0)) * step;
        if (maxValue <= lenPerUnit) {
            int yMax = round * segments;
            // An all-zero month gives round 0, so 500 is used to keep the axis from having zero
            // height.
            item.yMaxValue = yMax == 0 ? 500 : yMax;
        } else {
            // Integer division; for the 1000 and 5280 passed in by bindData step equals lenPerUnit
            // here, so the result is a multiple of 5, e.g. round 10560 ft gives 10 miles.
            item.yMaxValue = round * segments / lenPerUnit;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only this fragment's reference goes away; bindData's isAdded check covers any result
        // that still arrives.
        dataCallback = null;
    }
}
