/*
 * Shows one day's steps as an hourly bar chart, along with a daily step target that can be changed
 * through a picker. onActivityCreated reads the selected date from MMKV, sets up the hourly slots,
 * builds the target picker and queries that single day's activity. StepsDailyCallback then calls
 * updateDailyData, which writes the total, the remaining-to-target message and the per-hour values
 * before setupChart redraws the chart. setupChart reads hourlySteps, so the slots must exist
 * before any result arrives. It also runs again on each TimeHoursChangeEvent, so the hour labels
 * follow the 12-hour or 24-hour setting.
 */
package app.activity.chart;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import app.activitydata.binding.StepsDetailDayBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.sync2.DailyActivityQuery;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.util.AppUtils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.picker.builder.PickerBuilder;
import app.picker.view.OptionsPickerView;
import androidx.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StepsDetailDayFragment extends BaseFragment {
    /**
     * Set to a NoOpResultCallback in onActivityCreated and cleared in onDestroy.
     */
    public PairListener pairListener;
    /**
     * Picker values, replaced in onActivityCreated by CommonUtil.stepRangeList(1000, 20000, 1000).
     */
    public List<Integer> stepTargets = new ArrayList<>();
    /**
     * Index of the stored step target within stepTargets. It stays 0 when the target is 0 or is
     * not in the list.
     */
    public int selectedTargetIndex;
    /**
     * Holds the callback for the day query; cleared in onDestroy.
     */
    public ResultCallback<DailyActivityInfoBean> dailyCallback;
    public OptionsPickerView<Integer> targetPicker;
    /**
     * Epoch millis of the day shown, read from the MMKV key first_page_selected_date. It is
     * compared with the current time to decide whether the remaining-steps message appears.
     */
    public long selectedDate;
    /**
     * One slot per hour of the day, indexed by hour. The slots are created in onActivityCreated
     * and overwritten by updateDailyData; setupChart uses their count as the number of bars.
     */
    public List<Float> hourlySteps;
    /**
     * Day total from the last result; it is subtracted from the target to get the remaining steps.
     */
    public int totalSteps;
    public StepsDetailDayBinding binding;

    /**
     * Static entry point used by StepsDailyCallback. It does nothing once the fragment is
     * detached, because getString and the binding need an attached fragment.
     */
    public static void updateDailyData(StepsDetailDayFragment stepsDetailDayFragment, DailyActivityInfoBean dailyActivityInfoBean) {
        if (stepsDetailDayFragment.isAdded()) {
            stepsDetailDayFragment.totalSteps = dailyActivityInfoBean.totalValue;
            stepsDetailDayFragment.binding.unitText.setText(StringUtils.formatNumber(stepsDetailDayFragment.totalSteps));
            if (CommonUtil.isSameDayMillis(stepsDetailDayFragment.selectedDate, System.currentTimeMillis())) {
                String string = stepsDetailDayFragment.getString(R.string.weight_tag_message2);
                // A stored target of 0 falls back to 10000. For example, a 10000 target with 7500
                // steps shows 2500 remaining, while 10000 or more steps give 0 or less and show
                // the reached message instead.
                int targetStepCount = (DeviceSettingsFacade.getTargetStepCount() == 0 ? 10000 : DeviceSettingsFacade.getTargetStepCount()) - stepsDetailDayFragment.totalSteps;
                if (targetStepCount > 0) {
                    stepsDetailDayFragment.binding.titleText.setText(String.format(string, new Object[]{StringUtils.formatNumber(targetStepCount), stepsDetailDayFragment.getString(R.string.step_unit)}));
                } else {
                    stepsDetailDayFragment.binding.titleText.setText(stepsDetailDayFragment.getContext().getString(R.string.weight_tag_message3));
                }
                stepsDetailDayFragment.binding.titleText.setVisibility(View.VISIBLE);
            } else {
                stepsDetailDayFragment.binding.titleText.setVisibility(View.GONE);
            }
            Map<String, Integer> map = dailyActivityInfoBean.infoMap;
            int i = 0;
            // Fill each hour slot from the per-hour map
            while (i < stepsDetailDayFragment.hourlySteps.size()) {
                // Keys are hour numbers written as strings. The return value of setFloatItem
                // becomes the next index, so it must move i forward, or the loop never ends.
                i = AppUtils.setFloatItem(CommonUtil.mapIntValue(String.valueOf(i), map), stepsDetailDayFragment.hourlySteps, i, i, 1);
            }
            // The chart is rebuilt only after every slot holds the new day's values.
            stepsDetailDayFragment.setupChart();
        }
    }

    /**
     * Rebuilds the bar chart from hourlySteps: one bar per slot, 5 Y intervals, a Y maximum
     * rounded up from the peak hour, a green band from 1 to that maximum, and X labels every six
     * hours. hourlySteps must not be empty, because Collections.max throws NoSuchElementException
     * on an empty list.
     */
    public final void setupChart() {
        BaseItem config = AppUtils.createBarData(binding.barChart);
        config.type = 1;
        config.xCount = hourlySteps.size();
        config.yCount = 5;
        Float max = Collections.max(hourlySteps);
        int unit;
        // Peaks below 50000 use intervals of 100, larger peaks use 1000, so each block of five
        // intervals spans 500 or 5000.
        if (max < 50000.0F) {
            unit = 100;
        } else {
            unit = 1000;
        }
        float floatValue = max;
        float range = unit * 5;
        // Round the peak up to a whole number of label intervals
        int yMax = ((int) (floatValue / range) + (max.floatValue() % range > 0.0F ? 1 : 0)) * unit * 5;
        // For example, a peak of 1234 gives 2 full blocks of 500 plus a remainder, so 3 × 500 =
        // 1500, while a peak of exactly 1000 stays at 1000. An all-zero day gives 0, which is
        // replaced by 500 so the axis still has a range.
        if (yMax == 0) {
            yMax = 500;
        }
        config.yMaxValue = yMax;
        config.dataList = hourlySteps;
        int color_32D74B = R.color.color_32D74B;
        config.itemColorId = color_32D74B;
        // The same color is used for the bars, the view background and the range band below.
        config.viewBgColorId = color_32D74B;
        BarLineChartBase chart = binding.barChart;
        chart.setDrawRangeBackground(true);
        chart.setYRangeStart(1.0F);
        chart.setYRangeEnd(yMax);
        chart.setRangeBgAlpha(15);
        chart.setRangeBgColorId(color_32D74B);
        BarChartHelper helper = new BarChartHelper(getContext(), binding.barChart, config);
        Logger.logInfoWithTag("steps",
                AppUtils.newBuilder(" getDeviceBrand ").append(Build.BRAND).append(" getSystemModel ").append(Build.MODEL)
                .toString(), false);
        helper.barWidth = 0.3F;
        helper.configureAxes();
        AxisBase xAxis = binding.barChart.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.disableGridDashedLine();
        xAxis.setDrawLabels(true);
        // Four labels, one for each six hours starting at midnight; only their wording depends on
        // the clock setting and the locale.
        ArrayList labels = new ArrayList<>();
        if (DateFormat.is24HourFormat(getContext())) {
            AppUtils.addFourStrings(labels, "0", "6", "12", "18");
        } else if (CommonUtil.isChineseOrJapanese()) {
            labels.add(getString(R.string.morning) + "12");
            labels.add(getString(R.string.morning) + "6");
            labels.add(getString(R.string.afternoon) + "12");
            labels.add(getString(R.string.afternoon) + "6");
        } else {
            labels.add(AppUtils.newBuilder("12").append(getString(R.string.morning)).toString());
            labels.add("6" + getString(R.string.morning));
            labels.add("12" + getString(R.string.afternoon));
            labels.add("6" + getString(R.string.afternoon));
        }
        // Forcing 5 evenly spaced positions, one more than the four labels, draws solid grid lines
        // at those positions across the X axis.
        xAxis.setLabelCount(labels.size() + 1, true);
        xAxis.setGridLineWidth(1.0F);
        xAxis.setAxisLineColor(getContext().getColor(R.color.divider_color));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels sit on every sixth hour, offset by half a bar
                if ((value - 0.5) % 6.0 == 0.0) {
                    // For example, 6.5 gives index 1 and the "6" label. 24.5 gives index 4, which
                    // is past the list, so an empty label is returned.
                    float index = (value - 0.5F) / 6.0F;
                    if (index < labels.size()) {
                        return (String) labels.get((int) index);
                    }
                }
                return "";
            }
        });
        AxisBase axisRight = binding.barChart.getAxisRight();
        axisRight.enableGridDashedLine(CommonUtil.dpToPx(2.0F), CommonUtil.dpToPx(2.0F), 0.0F);
        // Forcing yCount + 1 = 6 labels splits the right axis into the 5 intervals, for example
        // 300 apart when yMax is 1500 and the axis starts at 0.
        axisRight.setLabelCount(config.yCount + 1, true);
        axisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return StringUtils.formatNumber((int) value);
            }
        });
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check keeps a re-created view from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Earliest date the date control may go back to; 0 when nothing has been stored.
        long j = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        this.selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        // The date control starts at midnight of the selected day.
        this.binding.plusMinusView.setInputDate(CommonUtil.startOfDay(new Date(this.selectedDate)));
        AppUtils.setMinDate(j, this.binding.plusMinusView);
        this.binding.unitText.setText("0");
        this.binding.valueText.setText(getString(R.string.step_unit));
        this.hourlySteps = new ArrayList<>();
        int i = 0;
        // The loop body is empty: addFloatItem adds a 0 slot and returns the next hour, and the
        // loop stops once that reaches 24.
        for (int hour = 0; hour < 24; hour = AppUtils.addFloatItem(0.0F, this.hourlySteps, hour, 1)) {
        }
        this.binding.rootLayout.setOnClickListener(new ConfirmClickListener(this));
        this.stepTargets = CommonUtil.stepRangeList(1000, 20000, 1000);
        PickerBuilder pickerOptions16 = new PickerBuilder(1);
        pickerOptions16.context = getContext();
        pickerOptions16.optionsSelectListener = new StepCountPickerListener(this);
        // option1 = 9 preselects the tenth row, which is 10000 when the list runs from 1000 in
        // steps of 1000; this matches the default target.
        pickerOptions16.option1 = 9;
        pickerOptions16.isDialog = true;
        pickerOptions16.isRestoreItem = true;
        pickerOptions16.isCenterLabel = true;
        pickerOptions16.labelFirst = getString(R.string.step_unit);
        pickerOptions16.labelSecond = null;
        pickerOptions16.labelThird = null;
        pickerOptions16.itemsVisibleCount = 3;
        pickerOptions16.titleText = getString(R.string.reset_target);
        pickerOptions16.titleColor = getContext().getColor(R.color.tab_enable);
        pickerOptions16.cancelListener = new ChartTabClickListener(this);
        this.targetPicker = new OptionsPickerView<>(pickerOptions16);
        this.targetPicker.setPicker(this.stepTargets, null, null);
        this.targetPicker.setCenterLabelVisible(true);
        // The dialog exists only for dialog pickers. Its title is pinned to the right (rule 11 is
        // RelativeLayout.ALIGN_PARENT_RIGHT) and made clickable.
        Dialog dialog = this.targetPicker.dialog;
        if (dialog != null) {
            View findViewById = dialog.findViewById(R.id.tvTitle);
            if (findViewById != null && (findViewById instanceof TextView)) {
                // The rule is added only when the title sits in a RelativeLayout; the click
                // listener is set either way.
                if (findViewById.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById.getLayoutParams();
                    layoutParams.addRule(11);
                    findViewById.setLayoutParams(layoutParams);
                }
                findViewById.setOnClickListener(new ExtraClickListener(this));
            }
        }
        this.dailyCallback = new StepsDailyCallback(this);
        String formatDateYmd = CommonUtil.formatDateYmd(new Date(this.selectedDate));
        ResultCallback<DailyActivityInfoBean> resultCallback = this.dailyCallback;
        DailyActivityQuery dailyActivityQuery = DailyActivityQuery.getInstance();
        // The start and end dates are the same, so the query covers only the selected day, and its
        // result reaches updateDailyData through StepsDailyCallback.
        dailyActivityQuery.queryActivityDetail(true, 3, formatDateYmd, formatDateYmd, resultCallback);
        this.pairListener = new NoOpResultCallback(this);
        // A stored target of 0 shows the 10000 default and keeps index 0. Otherwise the matching
        // picker row is selected, and a target missing from the list leaves the picker at option1.
        int targetStepCount = DeviceSettingsFacade.getTargetStepCount();
        if (targetStepCount == 0) {
            this.binding.targetText.setText(StringUtils.formatNumber(10000));
        } else {
            this.binding.targetText.setText(StringUtils.formatNumber(targetStepCount));
            while (i < this.stepTargets.size()) {
                if (this.stepTargets.get(i).intValue() == targetStepCount) {
                    this.selectedTargetIndex = i;
                    this.targetPicker.setSelectOptions(i);
                }
                i++;
            }
        }
        this.binding.plusMinusView.setDateCallback(new DailyDateChangeListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot set to false, because the fragment framework attaches the
        // returned root view itself.
        this.binding = (StepsDetailDayBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_steps_detail_day, viewGroup, false);
        Logger.logInfo("StepsDetailDayFragment onCreateView", false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dailyCallback = null;
        this.pairListener = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        setupChart();
    }
}
