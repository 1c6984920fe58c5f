/*
 * Shows a week of daily distance for the picked date as a seven-bar chart plus one summary figure
 * in metres, kilometres, feet or miles. onActivityCreated reads the saved and minimum dates, fills
 * seven zero slots and starts a load, and each later date from the picker starts another load
 * through the same callback. Results reach showDistance, which copies the daily values into the
 * slots and picks the summary and its unit. It then sizes the y axis through adjustYMax and
 * configures the bar chart, with the callback, value list and selected date as the state these
 * steps share.
 */
package app.activity.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.components.AxisBase;
import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.activitydata.binding.CheckDistanceWeekBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

public class DistanceWeekFragment extends BaseFragment {
    /**
     * Set in onActivityCreated and nulled in onDestroy. The date listener passes whatever this
     * holds at the moment of each load.
     */
    public ResultCallback<DailyActivityInfoBean> dataCallback;
    /**
     * One slot per weekday. showDistance overwrites it in place and may replace it with a
     * converted or divided copy.
     */
    public List<Float> distanceValues;
    public CheckDistanceWeekBinding binding;
    public long selectedDate;

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both keys default to 0 when nothing is stored, so a missing selected date falls back to
        // epoch time zero.
        long minDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        binding.distancePicker.setInputDate(CommonUtil.startOfDay(new Date(selectedDate)));

        AppUtils.setMinDate(minDate, binding.distancePicker);

        binding.distanceValueText.setText("0");
        if (DeviceSettingsFacade.getUnit().distance == 1) {
            binding.distanceUnitText.setText(getString(R.string.devices_info_unit_item_hight_FT));
        } else
            binding.distanceUnitText.setText(getString(R.string.meter_unit));

        distanceValues = new ArrayList<>();

        // The loop body is empty because the increment call does the work: it adds the item and
        // returns the next counter. The loop ends once that counter reaches 7.
        for (int j = 0; j < 7; j = AppUtils.addFloatItem(0.0F, distanceValues, j, 1)) {
        }

        dataCallback = new DailyActivityCallback(this);
        // Same rule as HeartRateWeekFragment.loadData: today queries up to the current date-time,
        // any other day queries its whole week. DistanceWeekDateListener repeats this branch, so both
        // must change together.
        if (AppUtils.isSameDate(new Date(selectedDate), AppUtils.currentDateTimeString())) {
            ScaleDeviceCache.loadDailyActivityKind5(AppUtils.currentDateTimeString(), AppUtils.currentDateString(), dataCallback);
        } else {
            Date startDate = CommonUtil.startOfWeek(new Date(selectedDate));
            Date endDate = CommonUtil.endOfWeek(new Date(selectedDate));
            ScaleDeviceCache.loadDailyActivityKind5(CommonUtil.formatDateYmd(startDate), CommonUtil.formatDateYmd(endDate), dataCallback);
        }

        binding.distancePicker.setDateCallback(new DistanceWeekDateListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_check_distance_week, container, false);
        Logger.logInfo("CheckDistanceWeekFragment onCreateView", false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loads started after this point get a null callback. A callback already handed out still
        // holds the fragment, and showDistance does nothing once the fragment is no longer added.
        dataCallback = null;
    }

    static class DailyActivityCallback implements ResultCallback<DailyActivityInfoBean> {
        private final DistanceWeekFragment fragment;

        DailyActivityCallback(DistanceWeekFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResult(DailyActivityInfoBean data) {
            if (data != null && fragment != null) {
                showDistance(fragment, data);
            }

        }
    }

    static class DistanceWeekDateListener implements com.brirenia.control.customview.LeftRightPlusMinusView.DateCallback {
        private final DistanceWeekFragment fragment;


        DistanceWeekDateListener(DistanceWeekFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDateChanged(Date date, int type) {
            if (date != null) {
                fragment.selectedDate = date.getTime();
                if (AppUtils.isSameDate(date, AppUtils.currentDateTimeString())) {
                    ScaleDeviceCache.loadDailyActivityKind5(AppUtils.currentDateTimeString(), AppUtils.currentDateString(), fragment.dataCallback);
                } else {
                    Date startDate = CommonUtil.startOfWeek(date);
                    Date endDate = CommonUtil.endOfWeek(date);

                    ScaleDeviceCache.loadDailyActivityKind5(CommonUtil.formatDateYmd(startDate), CommonUtil.formatDateYmd(endDate), fragment.dataCallback);
                }
            }
        }
    }

    public static void showDistance(DistanceWeekFragment fragment, DailyActivityInfoBean data) {
        // Results can arrive after the fragment is detached, so the views are touched only while
        // it is still added.
        if (fragment.isAdded()) {
            // 遍历存入图表
            Map<String, Integer> res = data.infoMap;

            int i = 0;
            int count = 0;
            // Map values fill the slots in the map's iteration order. Entries past the seventh are
            // not stored but still count toward the non-zero days.
            for (Map.Entry<String, Integer> entry : new ArrayList<>(res.entrySet())) {

                if (i < fragment.distanceValues.size())
                    fragment.distanceValues.set(i, entry.getValue().floatValue());
                i++;
                if (entry.getValue() != 0) {
                    count++;
                }
            }
            // Slots the map did not reach are reset to 0, so values from an earlier week cannot
            // linger.
            while (i < fragment.distanceValues.size()) {
                i = AppUtils.setFloatItem(0, fragment.distanceValues, i, i, 1);
            }

            float displayDistance = data.totalValue;
            // The summary is the total divided by the number of non-zero days, so a total of 6000
            // over 3 active days gives 2000. With no active day, the raw total is shown.
            if (count != 0)
                displayDistance = data.totalValue / count;

            // The imperial branch truncates the average to an int before conversion. Results below
            // 5280 are shown in feet; otherwise the value is divided by 5280 and shown in miles.
            if (DeviceSettingsFacade.getUnit().distance == 1) {
                float metersDistance = CommonUtil.metersToFeetIfImperial((int) displayDistance);
                if (metersDistance < 5280.0F) {
                    fragment.binding.distanceValueText.setText(StringUtils.formatValue(metersDistance));
                    fragment.binding.distanceUnitText.setText((fragment.getString(R.string.devices_info_unit_item_hight_FT)));
                } else {
                    float s = metersDistance / 5280;
                    fragment.binding.distanceValueText.setText(StringUtils.formatValue(s));
                    fragment.binding.distanceUnitText.setText(fragment.getString(R.string.devices_info_unit_item_distance_mi));
                }

            } else {
                // Metric shows metres below 1000 and kilometres from 1000 up, so an average of
                // 2000 is shown as 2000 / 1000 = 2 with the kilometre unit string.
                if (displayDistance < 1000) {
                    fragment.binding.distanceValueText.setText(StringUtils.formatValue(displayDistance));
                    fragment.binding.distanceUnitText.setText(fragment.getString(R.string.meter_unit));
                } else {
                    float s = displayDistance / 1000;
                    fragment.binding.distanceValueText.setText(StringUtils.formatValue(s));
                    fragment.binding.distanceUnitText.setText(fragment.getString(R.string.thousand_meter_unit));
                }
            }

            BaseItem step = AppUtils.createBarData(fragment.binding.barChart);
            step.type = 2;
            step.xCount = fragment.distanceValues.size();
            step.yCount = 5;
            // The imperial path scales the slots before calling adjustYMax, so the axis is sized
            // in feet and the 5280 threshold applies to the converted values.
            if (DeviceSettingsFacade.getUnit().distance == 0) {

                fragment.adjustYMax(step, 1000);
            } else {
                //1:米 转英里
                fragment.distanceValues = CommonUtil.scaleFloatList(fragment.distanceValues, 3.28084F);
                float polo = 5280;// 1米 = 3.28084英尺 1英里 = 5280英尺，1英里 = 1.6公里
                fragment.adjustYMax(step, (int) polo);
            }
            // This must come after adjustYMax, which can replace distanceValues with a divided
            // copy; assigning earlier would chart the undivided values.
            step.dataList = fragment.distanceValues;
            step.itemColorId = R.color.color_32D74B;
            step.viewBgColorId = step.itemColorId;
            fragment.binding.barChart.setDrawRangeBackground(true);
            fragment.binding.barChart.setYRangeStart(1);
            fragment.binding.barChart.setYRangeEnd(step.yMaxValue);
            fragment.binding.barChart.setRangeBgAlpha(15);
            fragment.binding.barChart.setRangeBgColorId(step.itemColorId);
            BarChartHelper helper = new BarChartHelper(fragment.getActivity(), fragment.binding.barChart, step);
            helper.barWidth = 0.3F;
            helper.configureAxes();
            AxisBase xAxis = fragment.binding.barChart.getXAxis();
            xAxis.disableGridDashedLine();
            xAxis.setDrawGridLines(false);
            xAxis.setGridLineWidth(1F);
            xAxis.setAxisLineColor(fragment.getContext().getColor(R.color.divider_color));
            AxisBase rightAxis = fragment.binding.barChart.getAxisRight();
            rightAxis.enableGridDashedLine(CommonUtil.dpToPx(2), CommonUtil.dpToPx(2), 0f);

            // One label more than yCount, forced to even spacing, gives 6 labels bounding the 5
            // intervals.
            rightAxis.setLabelCount(step.yCount + 1, true);
            rightAxis.setValueFormatter(new ValueAxisFormatter(fragment));
        }
    }

    /**
     * Sets the item's yMaxValue from the largest slot, with poor as the unit threshold: 1000 for
     * metres, any other value taking the 5280 feet steps. Under the threshold the step is 500 or
     * 2640 and the value stays in raw units, so a max of 730 gives (1+1)*500/5*5 = 1000 and an
     * all-zero week gives 500. Above the threshold the slots are divided by poor and the result is
     * in large units, so a max of 2500 gives (0+1)*5000/5*5/1000 = 5. Collections.max throws on an
     * empty list.
     */
    public final void adjustYMax(BaseItem chartView, int poor) {
        int a;
        float maxValue = Collections.max(distanceValues);
        if (maxValue <= poor) {
            if (poor == 1000) {
                a = 100;
            } else {
                a = 528;
            }
        } else {
            a = poor != 1000 ? 5280 : 1000;
            distanceValues = CommonUtil.divideFloatList(distanceValues, poor);
        }
        a *= 5;
        // maxValue is read before any division, so the rounding up to a multiple of a always
        // happens in raw units.
        int maxVal = ((int) (maxValue / a) + ((maxValue % a) > 0 ? 1 : 0)) * a / 5;
        if (maxValue <= poor) {
            maxVal = maxVal * 5;
            chartView.yMaxValue = maxVal == 0 ? 500 : maxVal;
        } else {
            chartView.yMaxValue = maxVal * 5 / poor;
        }
    }
}
