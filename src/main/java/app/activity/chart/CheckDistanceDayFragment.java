/*
 * Shows one day's distance as 24 hourly bars with a day total. onActivityCreated reads the
 * selected day from MMKV, fills dataPoints with zeros and queries that day's activity detail.
 * DistanceDayCallback hands each result to bindDailyInfo, which sets the total text, copies the
 * hourly map into dataPoints and calls refreshChart. DistanceDateChangeListener repeats the query
 * when the user steps the date. refreshChart gives the chart a list scaled to the display unit,
 * then puts the raw dataPoints back. It also reruns on every TimeHoursChangeEvent, because the
 * hour labels depend on the 12/24-hour setting.
 */
package app.activity.chart;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.activitydata.binding.CheckDistanceDayBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.sync2.DailyActivityQuery;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.util.AppUtils;

public class CheckDistanceDayFragment extends BaseFragment {
    public CheckDistanceDayBinding binding;
    /**
     * DistanceDateChangeListener reads this again on every date change, so it is assigned before
     * that listener is attached. It is nulled in onDestroy.
     */
    public ResultCallback<DailyActivityInfoBean> dataCallback;
    /**
     * Epoch milliseconds. It is 0 when nothing is stored under the key.
     */
    public long selectedDate;

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Registered here and unregistered in onDestroy. EventBus rejects a second register call
        // for the same subscriber, so the isRegistered check keeps a repeated onActivityCreated
        // from failing.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        long minDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        this.selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        // The date view starts at midnight of the stored day.
        this.binding.plusMinusView.setInputDate(CommonUtil.startOfDay(new Date(this.selectedDate)));
        AppUtils.setMinDate(minDate, this.binding.plusMinusView);
        // The total shows a placeholder "0" until the query answers. Distance setting 1 picks the
        // feet label; any other value picks metres.
        this.binding.timeUnit.setText("0");
        if (DeviceSettingsFacade.getUnit().distance == 1) {
            this.binding.timeValue.setText(getString(R.string.devices_info_unit_item_hight_FT));
        } else {
            this.binding.timeValue.setText(getString(R.string.meter_unit));
        }
        // dataPoints must hold 24 entries before any result arrives. bindDailyInfo only overwrites
        // existing slots, and computeYMax calls Collections.max, which throws on an empty list.
        // The loop advances only through addFloatItem's return value.
        this.dataPoints = new ArrayList<>();
        // one slot per hour of the day
        for (int i = 0; i < 24; i = AppUtils.addFloatItem(0.0f, this.dataPoints, i, 1)) {
        }
        this.dataCallback = new DistanceDayCallback(this);
        String formatDateYmd = CommonUtil.formatDateYmd(new Date(this.selectedDate));
        // The start and end dates are the same Y-M-D string, so the query covers only the selected
        // day.
        DailyActivityQuery.getInstance().queryActivityDetail(true, 5, formatDateYmd, formatDateYmd, this.dataCallback);
        this.binding.plusMinusView.setDateCallback(new DistanceDateChangeListener(this));
    }

    /**
     * Hourly values in the raw unit that the metric branch labels as metres. The index is the hour
     * of the day.
     */
    public List<Float> dataPoints;

    public static void bindDailyInfo(CheckDistanceDayFragment fragment, DailyActivityInfoBean infoBean) {
        // Results arrive through a callback and may come after the fragment is detached. In that
        // case getString and the views are not usable, so the result is dropped.
        if (!fragment.isAdded()) {
            return;
        }
        float f = infoBean.totalValue;
        if (DeviceSettingsFacade.getUnit().distance == 1) {
            // The total is truncated to a whole number before conversion. At 5280 or more the
            // converted value is divided by 5280 and shown with the mile label, so 10560 shows as
            // 2.
            float metersToFeetIfImperial = CommonUtil.metersToFeetIfImperial((int) f);
            if (metersToFeetIfImperial < 5280.0f) {
                fragment.binding.timeUnit.setText(StringUtils.formatFloat(metersToFeetIfImperial));
                fragment.binding.timeValue.setText(fragment.getString(R.string.devices_info_unit_item_hight_FT));
            } else {
                fragment.binding.timeUnit.setText(StringUtils.formatFloat(metersToFeetIfImperial / 5280.0f));
                fragment.binding.timeValue.setText(fragment.getString(R.string.devices_info_unit_item_distance_mi));
            }
        } else if (f < 1000.0f) {
            fragment.binding.timeUnit.setText(StringUtils.formatFloat(f));
            fragment.binding.timeValue.setText(fragment.getString(R.string.meter_unit));
        } else {
            fragment.binding.timeUnit.setText(StringUtils.formatFloat(f / 1000.0f));
            fragment.binding.timeValue.setText(fragment.getString(R.string.thousand_meter_unit));
        }
        Map<String, Integer> map = infoBean.infoMap;
        // Slot i takes the map value under the string key of i, so hour 7 reads key "7". The loop
        // advances through setFloatItem's return value.
        for (int i = 0; i < fragment.dataPoints.size(); i = AppUtils.setFloatItem(CommonUtil.mapIntValue(String.valueOf(i), map), fragment.dataPoints, i, i, 1)) {
        }
        fragment.refreshChart();
    }

    public final void refreshChart() {
        BaseItem item = AppUtils.createBarData(this.binding.barChart);
        item.type = 1;
        item.xCount = this.dataPoints.size();
        item.yCount = 5;
        int color = R.color.color_32D74B;
        // computeYMax may replace dataPoints with a list divided into the large unit, and the
        // imperial branch first replaces it with a list scaled by 3.28084. Whatever list results
        // goes to item.dataList, and rawPoints is then put back so every refresh starts again from
        // raw values.
        List<Float> rawPoints = this.dataPoints;
        if (DeviceSettingsFacade.getUnit().distance == 0) {
            computeYMax(item, 1000);
        } else {
            // Scaling runs before computeYMax, so the axis maximum is worked out in feet against
            // 5280.
            this.dataPoints = CommonUtil.scaleFloatList(this.dataPoints, 3.28084f);
            computeYMax(item, 5280);
        }
        item.dataList = this.dataPoints;
        this.dataPoints = rawPoints;
        item.itemColorId = color;
        item.viewBgColorId = color;
        BarLineChartBase barLineChartBase = this.binding.barChart;
        barLineChartBase.setDrawRangeBackground(true);
        // A shaded band runs from 1 up to the axis maximum, tinted with the bar colour at alpha
        // 15.
        barLineChartBase.setYRangeStart(1.0f);
        barLineChartBase.setYRangeEnd(item.yMaxValue);
        barLineChartBase.setRangeBgAlpha(15);
        barLineChartBase.setRangeBgColorId(color);
        BarChartHelper barChartHelper = new BarChartHelper(getContext(), this.binding.barChart, item);
        barChartHelper.barWidth = 0.3f;
        barChartHelper.configureAxes();
        com.github.mikephil.charting.components.AxisBase xAxis = this.binding.barChart.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.disableGridDashedLine();
        xAxis.setDrawLabels(true);
        final ArrayList arrayList = new ArrayList();
        // There are four labels, one per six-hour mark. Chinese and Japanese put the morning or
        // afternoon word before the number; other locales put it after.
        if (DateFormat.is24HourFormat(getContext())) {
            AppUtils.addFourStrings(arrayList, "0", "6", "12", "18");
        } else if (CommonUtil.isChineseOrJapanese()) {
            arrayList.add(getString(R.string.morning) + "12");
            arrayList.add(getString(R.string.morning) + "6");
            arrayList.add(getString(R.string.afternoon) + "12");
            arrayList.add(getString(R.string.afternoon) + "6");
        } else {
            arrayList.add(AppUtils.newBuilderString("12").append(getString(R.string.morning)).toString());
            arrayList.add("6" + getString(R.string.morning));
            arrayList.add("12" + getString(R.string.afternoon));
            arrayList.add("6" + getString(R.string.afternoon));
        }
        // The label count is forced to one more than the label list, which makes five.
        xAxis.setLabelCount(arrayList.size() + 1, true);
        xAxis.setGridLineWidth(1.0f);
        xAxis.setAxisLineColor(getContext().getColor(R.color.divider_color));
        // a label every six hours, centred on the bar
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float f) {
                int size;
                // Only 0.5, 6.5, 12.5 and 18.5 map to labels, through the index (f - 0.5) / 6. For
                // example, 12.5 gives index 2, while 24.5 gives index 4, which is past the list.
                // That value, and any value off a six-hour step, gets an empty string.
                if ((f - 0.5d) % 6.0d != 0.0d || (size = (int) ((f - 0.5f) / 6.0f)) >= arrayList.size()) {
                    return "";
                }
                return (String) arrayList.get(size);
            }
        });
        com.github.mikephil.charting.components.AxisBase axisRight = this.binding.barChart.getAxisRight();
        axisRight.enableGridDashedLine(CommonUtil.dpToPx(2.0f), CommonUtil.dpToPx(2.0f), 0.0f);
        // yCount 5 gives six forced, evenly spaced labels, each truncated to an int.
        axisRight.setLabelCount(item.yCount + 1, true);
        axisRight.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float f) {
                return StringUtils.formatInt((int) f);
            }
        });
    }

    /**
     * Sets yMaxValue to a round axis top. When the peak is within one large unit, the axis is five
     * steps of 100 m or 528 ft. Otherwise it uses whole 1000 or 5280 steps, and dataPoints is
     * divided by that unit so bars and axis agree. max is taken before the division, so it stays
     * in metres or feet.
     */
    public final void computeYMax(BaseItem baseItem, int unit) {
        int step;
        Float max = Collections.max(this.dataPoints);
        if (max.floatValue() <= unit) {
            if (unit == 1000) {
                step = 100;
            } else {
                step = 528;
            }
        } else {
            step = unit == 1000 ? 1000 : 5280;
            this.dataPoints = CommonUtil.divideFloatList(this.dataPoints, unit);
        }
        float stepRange = step * 5;
        // steps is the ceiling of max / (5 × step). For a metric max of 730: step 100, range 500,
        // steps 2, yMax 1000. For feet, a max of 3000 gives step 528 and yMax 5280.
        int steps = ((int) (max.floatValue() / stepRange)) + (max.floatValue() % stepRange > 0.0f ? 1 : 0);
        if (max.floatValue() <= unit) {
            int yMax = steps * step * 5;
            // An all-zero day gives steps 0, so 500 is used to keep the axis from having zero
            // height.
            if (yMax == 0) {
                yMax = 500;
            }
            baseItem.yMaxValue = yMax;
            return;
        }
        // Integer division converts back into large units. A metric max of 2300 gives steps 1 and
        // (1 × 1000 × 5) / 1000 = 5.
        baseItem.yMaxValue = (steps * step * 5) / unit;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, a date change passes a null callback to the query.
        this.dataCallback = null;
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (CheckDistanceDayBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_check_distance_day, viewGroup, false);
        Logger.logInfo("CheckDistanceDayFragment onCreateView", false);
        return this.binding.getRoot();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent timeHoursChangeEvent) {
        // This only redraws, so the x labels are rebuilt from the current 12/24-hour setting. No
        // new query is made.
        refreshChart();
    }
}
