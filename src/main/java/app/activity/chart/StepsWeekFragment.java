/*
 * Shows a week of daily step counts as a bar chart, with the average over active days as text.
 * onActivityCreated reads the selected and earliest dates from MMKV, seeds stepCounts with seven
 * zeros and requests the day or week around the selected date from ScaleDeviceCache. applyStepData
 * writes the returned counts into stepCounts, posts the average and rebuilds the chart. Its y
 * maximum is rounded up to a whole step of five divisions.
 */
package app.activity.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.activitydata.binding.StepsDetailWeekBinding;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import com.brirenia.control.ui.BaseFragment;
import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;
import app.callback.ResultCallback;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

public class StepsWeekFragment extends BaseFragment {

    public StepsDetailWeekBinding binding;

    public long selectedDate;

    public ResultCallback<DailyActivityInfoBean> dataCallback;
    /**
     * Seven floats, one per bar; they are created in onActivityCreated, so applyStepData needs
     * that method to have run, and Collections.max then always has values.
     */
    public List<Float> stepCounts;

    public static void applyStepData(StepsWeekFragment target, DailyActivityInfoBean bean) {
        if (!target.isAdded()) {
            return;
        }
        Map<String, Integer> dateToSteps = bean.infoMap;
        int counter = 0, index = 0;
        // Entries fill slots in the map's iteration order. Entries past the seventh are dropped,
        // yet they still count toward the non-zero-day counter.
        for (Map.Entry<String, Integer> entry : new ArrayList<>(dateToSteps.entrySet())) {
            if (index < target.stepCounts.size()) {
                target.stepCounts.set(index, entry.getValue().floatValue());
            }
            index++;
            if (entry.getValue() != 0) {
                counter++;
            }
        }
        // Zeroes the slots after the last entry, so a shorter result keeps no values from an
        // earlier load; the loop moves on only through the index setFloatItem returns.
        while (index < target.stepCounts.size()) {
            index = AppUtils.setFloatItem(0f, target.stepCounts, index, index, 1);
        }
        // Integer average over days with non-zero steps: a total of 21000 over 3 active days gives
        // 7000. With no active day the total itself is shown.
        int avgSteps = bean.totalValue;
        if (counter != 0) {
            avgSteps = avgSteps / counter;
        }
        TextView tv = target.binding.valueText;
        if (tv != null) {
            tv.post(new TextUpdateRunnable(target, avgSteps));
        }
        target.binding.barChart.clear();
        float maxStep = Collections.max(target.stepCounts);
        // Rounds the maximum up to a multiple of middleValue*5. For 12340, middleValue is 100:
        // 12340/500 truncates to 24, the remainder 340 adds one, and the axis tops out at 12500.
        // For 60000, middleValue is 1000 and the maximum stays 60000. An all-zero week gives 0,
        // replaced by 500.
        int middleValue = maxStep < 50000.0F ? 100 : 1000;
        int maxIntStep = (int) (maxStep / (middleValue * 5))
                + (maxStep % (middleValue * 5) > 0 ? 1 : 0);
        int maxStepDisplay = middleValue * maxIntStep * 5;
        if (maxStepDisplay == 0) {
            maxStepDisplay = 500;
        }
        BaseItem model = new BaseItem<List<Float>>();
        model.type = 2;
        model.xCount = target.stepCounts.size();
        model.yCount = 5;
        model.yMaxValue = maxStepDisplay;
        model.dataList = target.stepCounts;
        model.itemColorId = R.color.color_32D74B;
        model.viewBgColorId = R.color.color_32D74B;
        target.binding.barChart.setDrawRangeBackground(true);
        target.binding.barChart.setYRangeStart(1.0f);
        target.binding.barChart.setYRangeEnd(model.yMaxValue);
        target.binding.barChart.setRangeBgAlpha(15);
        target.binding.barChart.setRangeBgColorId(model.itemColorId);
        BarChartHelper barChartHelper = new BarChartHelper(target.getActivity(), target.binding.barChart, model);
        barChartHelper.barWidth = 0.3f;
        barChartHelper.configureAxes();
        com.github.mikephil.charting.components.AxisBase xAxis = target.binding.barChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setGridLineWidth(1.0f);
        xAxis.setAxisLineColor((target.getContext().getColor(R.color.divider_color)));
        com.github.mikephil.charting.components.AxisBase axis = target.binding.barChart.getAxisRight();
        axis.enableGridDashedLine(
                CommonUtil.dpToPx(2.0F),
                CommonUtil.dpToPx(2.0F),
                0f);
        // yCount + 1 labels with force=true puts one label at each boundary of the five divisions.
        axis.setLabelCount(model.yCount + 1, true);
        axis.setValueFormatter(new HourLabelFormatter(target));
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (StepsDetailWeekBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_steps_detail_week, container, false);
        Logger.logInfo("StepsDetailWeekFragment onCreateView",false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        long minDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);

        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        binding.plusMinusView.setInputDate(CommonUtil.startOfDay(new Date(selectedDate)));
        AppUtils.setMinDate(minDate, binding.plusMinusView);
        binding.valueText.setText("0");
        binding.unitText.setText(getString(R.string.step_unit));
        stepCounts = new ArrayList<>();

        // Seeds seven zero bars; the loop depends on addFloatItem returning the next index.
        for (int i = 0; i < 7; ) {
            i = AppUtils.addFloatItem(0f, stepCounts, i, 1);
        }
        // Created before the request below, which hands over the field's value at call time.
        dataCallback = new DailyActivityResultCallback(this);
        String todayDateString = AppUtils.currentDateTimeString();
        // When the selected date is today, the load receives the current date-time and date
        // strings; otherwise it receives that week's first and last day in formatDateYmd form.
        if (AppUtils.isSameDate(new Date(selectedDate), todayDateString)) {
            ScaleDeviceCache.loadDailyActivityKind3(AppUtils.currentDateTimeString(), AppUtils.currentDateString(), dataCallback);
        } else {
            Date startOfWeek = CommonUtil.startOfWeek(new Date(selectedDate));
            Date endOfWeek = CommonUtil.endOfWeek(new Date(selectedDate));
            String startDate = CommonUtil.formatDateYmd(startOfWeek);
            String endDate = CommonUtil.formatDateYmd(endOfWeek);
            ScaleDeviceCache.loadDailyActivityKind3(startDate, endDate, dataCallback);
        }
        binding.plusMinusView.setDateCallback(new StepsWeekDateChangeListener(this));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        dataCallback = null;
    }

}
