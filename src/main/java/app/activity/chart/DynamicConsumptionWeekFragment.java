/*
 * Shows a week of activity totals as seven bars, with an average over the days that have activity.
 * onActivityCreated reads the selected day from MMKV, seeds weekValues with seven zeros and loads
 * data through ScaleDeviceCache. When the selected day is today, the range is the current
 * date-time and date strings; otherwise it is the bounds of the week containing the day.
 * DayActivityCallback is the result callback. bindWeekInfo turns a result into bar values, the
 * average text and a freshly built chart. No EventBus subscription exists, so the chart changes
 * only when data is bound.
 */
package app.activity.chart;

import android.os.Bundle;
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

import app.activitydata.binding.DynamicConsumeWeekBase;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

public class DynamicConsumptionWeekFragment extends BaseFragment {
    public DynamicConsumeWeekBase binding;
    /**
     * Passed to each load and nulled in onDestroy.
     */
    public ResultCallback<DailyActivityInfoBean> dataCallback;
    public long selectedDate;
    /**
     * Seven values in bar order. The list must stay at size 7, because bindWeekInfo only writes
     * existing slots and takes their maximum.
     */
    public List<Float> weekValues;

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        long minDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        this.selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        this.binding.plusMinusView.setInputDate(CommonUtil.startOfDay(new Date(this.selectedDate)));
        AppUtils.setMinDate(minDate, this.binding.plusMinusView);
        this.binding.valueText.setText("0");
        this.binding.unitText.setText(getString(R.string.thousand_cal_unit));
        this.weekValues = new ArrayList<>();
        // one slot per day of the week
        for (int i = 0; i < 7; i = AppUtils.addFloatItem(0.0f, this.weekValues, i, 1)) {
        }
        this.dataCallback = new DayActivityCallback(this);
        String currentDateTimeString = AppUtils.currentDateTimeString();
        // Today's date uses the current date-time and date strings as the range instead of week
        // bounds.
        if (AppUtils.isSameDate(new Date(this.selectedDate), currentDateTimeString)) {
            ScaleDeviceCache.loadDailyActivityKind4(AppUtils.currentDateTimeString(), AppUtils.currentDateString(), this.dataCallback);
        } else {
            // The start and end of the week containing the selected day, formatted as Y-M-D
            // strings.
            Date startOfWeek = CommonUtil.startOfWeek(new Date(this.selectedDate));
            Date endOfWeek = CommonUtil.endOfWeek(new Date(this.selectedDate));
            ScaleDeviceCache.loadDailyActivityKind4(CommonUtil.formatDateYmd(startOfWeek), CommonUtil.formatDateYmd(endOfWeek), this.dataCallback);
        }
        this.binding.plusMinusView.setDateCallback(new DynamicConsumptionWeekDateListener(this));
    }

    public static void bindWeekInfo(DynamicConsumptionWeekFragment fragment, DailyActivityInfoBean infoBean) {
        // Results can arrive after the fragment is detached, when getString and the views are not
        // usable. In that case nothing is updated.
        if (!fragment.isAdded()) {
            return;
        }
        Map<String, Integer> map = infoBean.infoMap;
        int index = 0;
        int activeDays = 0;
        // Values are copied in the map's own iteration order, so that order decides which bar each
        // entry fills. Entries past the seventh are still counted toward activeDays.
        for (Map.Entry entry : new ArrayList<>(map.entrySet())) {
            if (index < fragment.weekValues.size()) {
                fragment.weekValues.set(index, Float.valueOf(((Integer) entry.getValue()).intValue()));
            }
            index++;
            if (((Integer) entry.getValue()).intValue() != 0) {
                activeDays++;
            }
        }
        // Slots the map did not reach are zeroed, so a short result leaves no values from an
        // earlier week.
        while (index < fragment.weekValues.size()) {
            index = AppUtils.setFloatItem(0.0f, fragment.weekValues, index, index, 1);
        }
        // average over the days that have data
        int average = infoBean.totalValue;
        // This uses integer division. A total of 1500 over 3 non-zero days shows 500; with no
        // non-zero day, the total is shown unchanged.
        if (activeDays != 0) {
            average /= activeDays;
        }
        fragment.binding.valueText.setText(StringUtils.formatInt(average));
        fragment.binding.unitText.setText(fragment.getString(R.string.thousand_cal_unit));
        // The chart is cleared because it is rebuilt from a new BaseItem on every result.
        fragment.binding.barChart.clear();
        BaseItem baseItem = new BaseItem();
        Collections.max(fragment.weekValues).floatValue();
        baseItem.type = 2;
        baseItem.xCount = fragment.weekValues.size();
        baseItem.yCount = 3;
        // The axis top comes from roundStepFor of the week's peak value. yCount 3 gives four
        // forced labels on the right axis.
        int roundStepFor = CommonUtil.roundStepFor(Collections.max(fragment.weekValues).floatValue());
        baseItem.yMaxValue = roundStepFor;
        baseItem.dataList = fragment.weekValues;
        int color = R.color.color_FB6D22;
        baseItem.itemColorId = color;
        baseItem.viewBgColorId = color;
        BarLineChartBase barLineChartBase = fragment.binding.barChart;
        barLineChartBase.setDrawRangeBackground(true);
        barLineChartBase.setYRangeStart(1.0f);
        barLineChartBase.setYRangeEnd(baseItem.yMaxValue);
        barLineChartBase.setRangeBgAlpha(15);
        barLineChartBase.setRangeBgColorId(color);
        BarChartHelper barChartHelper = new BarChartHelper(fragment.getActivity(), fragment.binding.barChart, baseItem);
        barChartHelper.barWidth = 0.3f;
        barChartHelper.configureAxes();
        com.github.mikephil.charting.components.AxisBase xAxis = fragment.binding.barChart.getXAxis();
        xAxis.disableGridDashedLine();
        // No vertical grid lines are drawn here, unlike the hourly chart.
        xAxis.setDrawGridLines(false);
        xAxis.setGridLineWidth(1.0f);
        xAxis.setAxisLineColor(fragment.getContext().getColor(R.color.divider_color));
        fragment.binding.barChart.setExtraRightOffset(2.0f);
        com.github.mikephil.charting.components.AxisBase axisRight = fragment.binding.barChart.getAxisRight();
        axisRight.enableGridDashedLine(CommonUtil.dpToPx(2.0f), CommonUtil.dpToPx(2.0f), 0.0f);
        axisRight.setLabelCount(baseItem.yCount + 1, true);
        axisRight.setValueFormatter(new CalorieAxisFormatter(fragment));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (DynamicConsumeWeekBase) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_dynamic_consume_week, viewGroup, false);
        Logger.logInfo("DynamicConsumptionWeekFragment onCreateView", false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the callback reference is dropped; this fragment never registers with EventBus.
        this.dataCallback = null;
    }
}
