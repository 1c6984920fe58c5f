/*
 * Shows one day of hourly activity values as a bar chart. On creation it reads the stored selected
 * date, queries that day's detail, and attaches handler objects to the date picker and the layout
 * click. Results come back through showDailyInfo, which fills the total, the gap to the target for
 * today, and 24 hourly values in dataList, then calls drawChart. dataList is created in
 * onActivityCreated and only overwritten in place afterwards. The fragment stays registered with
 * EventBus until onDestroy, and showTargetPicker builds the target-choosing dialog.
 */
package app.activity.chart;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.activitydata.binding.ActivityChartBinding;
import app.account2.AccountUtil;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.util.AppUtils;
import app.callback.ResultCallback;
import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;
import app.device.sync2.DailyActivityQuery;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.picker.builder.PickerBuilder;
import app.picker.view.OptionsPickerView;
import androidx.databinding.DataBindingUtil;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicConsumptionDayFragment extends BaseFragment {

    /**
     * Set in onCreateView; every other method reaches the views through it, so they must run after
     * the view exists.
     */
    public ActivityChartBinding binding;
    /**
     * Day total from the last showDailyInfo call, used for the remaining-to-target text.
     */
    public int totalValue;
    /**
     * Epoch milliseconds of the shown day, read from MMKV key first_page_selected_date; 0 when the
     * key is absent.
     */
    public long selectedDate;
    /**
     * Receives the activity query result; set to null in onDestroy.
     */
    public ResultCallback<DailyActivityInfoBean> dataCallback;

    /**
     * Null until showTargetPicker builds it; each call replaces it.
     */
    public OptionsPickerView targetPicker;
    /**
     * Holds 24 entries, index i being hour i; its size is fixed in onActivityCreated.
     */
    public List<Float> dataList;
    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if an already registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both keys default to 0L when missing; the first sets the earliest date the picker
        // accepts.
        long check_data_date = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        binding.picker.setInputDate(CommonUtil.toInputDate(new Date(selectedDate)));
        AppUtils.setMinDate(check_data_date, binding.picker);
        // Placeholder total and unit until the query result arrives.
        binding.fourthText.setText("0");
        binding.thirdText.setText(getString(R.string.thousand_cal_unit));
        // Seeds 24 zero hours so showDailyInfo and drawChart can index 0..23, and Collections.max
        // has entries, before any data arrives.
        dataList = new ArrayList<>();
        for (int i = 0; i < 24; i++){
            dataList.add(0f);
        }
        dataCallback = new ActivityInfoResultHandler(this);
        String date = CommonUtil.formatDate(new Date(selectedDate));
        // The same formatted day is passed as both the start and the end of the range.
        DailyActivityQuery.getInstance().queryActivityDetail(true, 4, date,date, dataCallback);
        binding.picker.setDateCallback(new DayDateChangeListener(this));
        binding.layout.setOnClickListener(new DayDataRefreshTask(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()) , R.layout.fragment_dynamic_consume_day, container, false);
        Logger.log("DynamicConsumptionDayFragment onCreateView", false);
        return binding.getRoot();
    }

    public static void showDailyInfo(DynamicConsumptionDayFragment fragment, DailyActivityInfoBean infoBean){
        // Returns without changes when the fragment is detached, because getString and the views
        // would be used on a detached fragment.
        if (!fragment.isAdded() ){
            return;
        }
        fragment.totalValue = infoBean.totalValue;
        fragment.binding.thirdText.setText(fragment.getString(R.string.thousand_cal_unit));
        fragment.binding.fourthText.setText(StringUtils.formatNumber(fragment.totalValue));
        StringBuilder builder = new StringBuilder("");
        builder.append(AccountUtil.targetInfo.getActivity());
        fragment.binding.firstText.setText(builder.toString());

        // Only for today: target minus total; e.g. target 500 and total 320 give 180, shown
        // through weight_tag_message2; a total of 520 gives -20, so weight_tag_message3 is shown
        // instead. Other days hide the text.
        if (CommonUtil.isSameDay(fragment.selectedDate, System.currentTimeMillis())){
            String format = fragment.getString(R.string.weight_tag_message2);
            int disVal = AccountUtil.targetInfo.getActivity() - fragment.totalValue ;
            if (disVal > 0){
                fragment.binding.secondText.setText(String.format(format, StringUtils.formatNumber(disVal), fragment.getString(R.string.thousand_cal_unit)));
            }else{
                fragment.binding.secondText.setText(fragment.getContext().getString(R.string.weight_tag_message3));
            }
            fragment.binding.secondText.setVisibility(View.VISIBLE);
        }else{
            fragment.binding.secondText.setVisibility(View.GONE);
        }
        // Hour i is looked up in infoMap under the string key "0".."23", and getIntValue turns
        // that entry into the bar height.
        for (int i = 0; i < fragment.dataList.size(); i++) {
            fragment.dataList.set(i, (float) CommonUtil.getIntValue(String.valueOf(i), infoBean.infoMap));
        }
        fragment.drawChart();
    }

    /**
     * Rebuilds the whole chart configuration from dataList; runs after each data update and on
     * every TimeHoursChangeEvent.
     */
    public final void drawChart() {
        BaseItem chartItem = new BaseItem();
        chartItem.type = 1;
        chartItem.xCount = dataList.size();
        chartItem.yCount = 3;
        // getYMax derives the axis top from the largest hourly value; the list must not be empty
        // here.
        chartItem.yMaxValue = CommonUtil.getYMax(Collections.max(dataList));
        chartItem.dataList = dataList;
        chartItem.itemColorId = chartItem.viewBgColorId = R.color.color_FB6D22;

        // Shaded band from 1 up to yMaxValue, alpha 15, in the bar colour.
        binding.chart.setDrawRangeBackground(true);
        binding.chart.setYRangeStart(1);
        binding.chart.setYRangeEnd(chartItem.yMaxValue);
        binding.chart.setRangeBgAlpha(15);
        binding.chart.setRangeBgColorId(R.color.color_FB6D22);
        BarChartHelper barChartHelper = new BarChartHelper(getContext(), binding.chart , chartItem);
        barChartHelper.barWidth = 0.3f;
        // The x and right axis settings below come after configureAxes, so they are the ones in
        // effect where both touch the same property.
        barChartHelper.configureAxes();

        AxisBase xAxis = binding.chart.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.disableGridDashedLine();
        xAxis.setDrawLabels(true);
        binding.chart.setExtraRightOffset(2.0f);
        List<String> strings = new ArrayList<>();
        // Labels for hours 0, 6, 12 and 18: plain digits in 24-hour mode, otherwise 12 and 6 with
        // the morning or afternoon string placed before or after the number as isAmPmPrefix says.
        if(DateFormat.is24HourFormat(getContext())) {
            strings.addAll(Arrays.asList("0", "6", "12", "18"));
        }else {
            if(CommonUtil.isAmPmPrefix()) {
                strings.add(getString(R.string.morning) + "12");
                strings.add(getString(R.string.morning) + "6");
                strings.add(getString(R.string.afternoon) + "12");
                strings.add(getString(R.string.afternoon) + "6");
            }else {
                strings.add("12" + getString(R.string.morning));
                strings.add("6" + getString(R.string.morning));
                strings.add("12" + getString(R.string.afternoon));
                strings.add("6" + getString(R.string.afternoon));
            }
        }
        // With force set to true, MPAndroidChart spaces exactly strings.size() + 1 = 5 labels
        // evenly; the formatter decides which of them carry text.
        xAxis.setLabelCount(strings.size() + 1, true);
        xAxis.setGridLineWidth(1f);
        xAxis.setAxisLineColor(getContext().getColor(R.color.divider_color));
        xAxis.setValueFormatter(new ValueFormatter() {
            // a label every 6 hours, placed at the bar centre (offset 0.5)
            @Override
            public String getFormattedValue(float value) {
                // Only values of the form 6k + 0.5 get text; e.g. 12.5 gives t = 2, which is "12"
                // or the afternoon 12, while 24.5 gives t = 4, past the list, so the label is
                // empty.
                if ((value - 0.5d) % 6 != 0) {
                    return "";
                }
                float t = (value - 0.5f) / 6;
                if(t < strings.size()) {
                    return strings.get((int) t);
                }else {
                    return "";
                }
            }
        });
        AxisBase rightAxis = binding.chart.getAxisRight();
        // Dashed horizontal grid lines: 2dp dash, 2dp gap, phase 0.
        rightAxis.enableGridDashedLine(CommonUtil.dpToPx(2.0f) ,
                CommonUtil.dpToPx(2.0f) ,
                0f);
        // yCount 3 plus one gives 4 forced labels from the bottom to the top of the axis.
        rightAxis.setLabelCount(chartItem.yCount + 1, true);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Right axis labels drop the fraction and use the shared number format.
                return StringUtils.formatNumber((int) value);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further TimeHoursChangeEvent deliveries to a destroyed fragment
        // and drops EventBus's reference to it.
        dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Delivered on the main thread because drawChart changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent timeHoursChangeEvent) {
        drawChart();
    }

    /**
     * Builds a new single-column picker dialog on each call, stores it in targetPicker, preselects
     * the current target and shows it.
     */
    public static void showTargetPicker(DynamicConsumptionDayFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        PickerBuilder builder = new PickerBuilder(1);
        builder.context = activity;
        builder.optionsSelectListener = new WeightTargetOptionsListener(fragment);
        builder.buildType = 1 ;
        builder.isDialog = true;
        builder.cancelable = true;
        builder.optionsChangeListener = new WeightOptionsChangeLogger(fragment);
        builder.isCenterLabel = true;
        builder.itemsVisibleCount = 3;
        builder.titleText = fragment.getString(R.string.reset_target);
        builder.titleColor = fragment.getContext().getColor(R.color.tab_enable);
        builder.labelFirst = fragment.getString(R.string.thousand_cal_unit);
        builder.labelSecond = "";
        builder.labelThird = "";
        fragment.targetPicker = new OptionsPickerView(builder);

        // Only the first column gets options; the other two are null, with empty labels.
        List<Integer> dataList = CommonUtil.getActivityTargetList();
        fragment.targetPicker.setPicker(dataList ,null ,null );
        int index = 0;

        int value = AccountUtil.targetInfo.getActivity();
        // Scans from the end for the last option not above the current target; e.g. options [100,
        // 200, 300] and a target of 250 select index 1. If every option is above the target, index
        // stays 0.
        for (int i = dataList.size() -1 ; i >= 0; i--){
            if (dataList.get(i) <= value){
                index = i;
                break;
            }
        }
        fragment.targetPicker.setSelectOptions(index);

        // isDialog is set above, yet the dialog field is still checked for null before use.
        Dialog dialog = fragment.targetPicker.dialog;
        if(dialog != null) {
            View viewFromDialog = dialog.findViewById(R.id.tvTitle);
            // The title view is moved to the right edge of its RelativeLayout parent and made
            // clickable, with a listener that gets the same option list.
            if ((viewFromDialog != null) && (viewFromDialog instanceof TextView)) {
                if (viewFromDialog.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewFromDialog.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    viewFromDialog.setLayoutParams(params);
                }
                viewFromDialog.setOnClickListener(new ExerciseWeightClickListener(fragment, dataList));
            }
        }
        fragment.targetPicker.show();
    }

}
