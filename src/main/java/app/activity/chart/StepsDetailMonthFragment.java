package app.activity.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.activitydata.binding.StepsDetailMonthBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;
import app.device.sync2.DailyActivityQuery;
import app.log.Logger;
import app.util.AppUtils;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Shows one month of daily step counts as a bar chart, with the average over days that have steps.
 * onActivityCreated restores the selected day and the minimum date from MMKV and starts a month
 * query with kind code 3. StepsMonthDateListener repeats that query for each newly picked month.
 * The static bindStepsData turns a result into padded bars and a rounded y-axis, then configures a
 * non-interactive chart.
 */
public class StepsDetailMonthFragment extends BaseFragment {
    public StepsDetailMonthBinding binding;
    /**
     * Epoch milliseconds of the first page's selected day, or 0 when none is stored.
     */
    public long selectedDate;
    /**
     * StepsMonthDateListener reads this field each time the date changes, so it must be set before
     * the listener is registered.
     */
    public ResultCallback<DailyActivityInfoBean> dataCallback;
    /**
     * Holds one value per bar, cleared and refilled on every bind, and shared with the chart item
     * as its data list.
     */
    public List<Float> barValues;

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (StepsDetailMonthBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.fragment_steps_detail_month, container, false);

        Logger.logInfo("StepsDetailMonthFragment onCreateView", false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both reads fall back to 0. The first-page click actions write first_page_selected_date
        // just before opening a detail screen.
        long minCheckDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        binding.plusMinusView.setInputDate(CommonUtil.startOfDay(new Date(selectedDate)));
        AppUtils.setMinDate(minCheckDate, binding.plusMinusView);
        binding.hourValueText.setText("0");
        binding.hourUnitText.setText(getString(R.string.step_unit));
        barValues = new ArrayList<>();
        dataCallback = new ActivityInfoCallback(this);
        DailyActivityQuery.getInstance().queryMonthActivity(3, CommonUtil.yearOf(new Date(selectedDate)), CommonUtil.monthOf(new Date(selectedDate)), dataCallback);
        // Registered after dataCallback exists, so the first date change already has a callback to
        // pass.
        binding.plusMinusView.setDateCallback(new StepsMonthDateListener(this));

    }

    public static void bindStepsData(StepsDetailMonthFragment stepsDetailMonthFragment, DailyActivityInfoBean dailyActivityInfoBean) {
        // Returns early when the fragment is detached, because getString and getContext need an
        // attached fragment.
        if (!stepsDetailMonthFragment.isAdded()) {
            return;
        }
        ArrayList<Map.Entry<String, Integer>> list = new ArrayList<Map.Entry<String, Integer>>(dailyActivityInfoBean.infoMap.entrySet());
        stepsDetailMonthFragment.barValues.clear();
        // sum counts the days with a non-zero step value and becomes the divisor for the average.
        int sum = 0;
        for (Map.Entry<String, Integer> entry : list) {
            stepsDetailMonthFragment.barValues.add(entry.getValue() + .0f);
            if (entry.getValue() != 0) {
                sum++;
            }
        }
        // pad the month with empty bars up to 31 days
        int pos = 0;
        // The size is captured once before the loop. For 30 days the loop continues while pos is
        // below 1; for 31 or more days no padding runs.
        int day = stepsDetailMonthFragment.barValues.size();
        int minDays = 31;
        while (pos < minDays - day) {
            pos = AppUtils.addFloatItem(0f, stepsDetailMonthFragment.barValues, pos, 1);
        }
        int total = dailyActivityInfoBean.totalValue;
        // Integer division over active days only: 45,000 steps over 6 days shows 7500. With no
        // active day, the total is shown as is.
        if (sum != 0) {
            total = total / sum;
        }
        stepsDetailMonthFragment.binding.hourValueText.setText(StringUtils.formatInteger(total));
        // Clears the previous data before the chart is rebuilt for the new month.
        stepsDetailMonthFragment.binding.barChart.clear();

        float max = Collections.max(stepsDetailMonthFragment.barValues);
        BaseItem<Float> item = new BaseItem<>();
        item.type = 3;
        item.xCount = stepsDetailMonthFragment.barValues.size();

        // round the axis maximum up to a multiple of five steps
        int times = max < 50000 ? 100 : 1000;
        item.yCount = 5;
        // The step is 500 below 50,000 and 5000 from there up. For max 12,340 the quotient 24 plus
        // 1 for the remainder 340 gives 12,500. For max 60,000 the remainder is 0, so the maximum
        // stays 60,000.
        item.yMaxValue = ((int) (max / (times * 5)) + (max % (times * 5) > 0 ? 1 : 0)) * (times * 5);
        // An all-zero month would give 0, so 500 is used to keep the axis and range band
        // non-empty.
        item.yMaxValue = item.yMaxValue == 0 ? 500 : item.yMaxValue;
        item.dataList = stepsDetailMonthFragment.barValues;
        item.itemColorId = R.color.color_32D74B;
        item.viewBgColorId = R.color.color_32D74B;
        stepsDetailMonthFragment.binding.barChart.setDrawRangeBackground(true);
        stepsDetailMonthFragment.binding.barChart.setYRangeStart(1.0f);
        stepsDetailMonthFragment.binding.barChart.setYRangeEnd(item.yMaxValue);
        stepsDetailMonthFragment.binding.barChart.setRangeBgAlpha(15);
        stepsDetailMonthFragment.binding.barChart.setRangeBgColorId(R.color.color_32D74B);

        BarChartHelper barChartHelper = new BarChartHelper(stepsDetailMonthFragment.getActivity(), stepsDetailMonthFragment.binding.barChart, item);
        barChartHelper.barWidth = 0.2f;
        barChartHelper.configureAxes();


        stepsDetailMonthFragment.binding.barChart.setExtraBottomOffset(8);
        stepsDetailMonthFragment.binding.barChart.setDragEnabled(false);
        // Dragging and touch are both turned off, so the month chart only displays and never
        // highlights a bar.
        stepsDetailMonthFragment.binding.barChart.setTouchEnabled(false);
        stepsDetailMonthFragment.binding.barChart.setExtraRightOffset(1f);
        com.github.mikephil.charting.components.AxisBase xAxis = stepsDetailMonthFragment.binding.barChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setGridLineWidth(1.0f);
        xAxis.setAxisLineColor(stepsDetailMonthFragment.getContext().getColor(R.color.divider_color));

        xAxis.setValueFormatter(new WeekAxisFormatter(stepsDetailMonthFragment));


        com.github.mikephil.charting.components.AxisBase rightAxis = stepsDetailMonthFragment.binding.barChart.getAxisRight();
        rightAxis.enableGridDashedLine(CommonUtil.dpToPx(2f), CommonUtil.dpToPx(2f), 0f);
        // Forcing yCount + 1 = 6 labels puts one at each of the five equal steps up to yMaxValue,
        // starting from the bottom.
        rightAxis.setLabelCount(item.yCount + 1, true);
        rightAxis.setValueFormatter(new DurationAxisFormatter(stepsDetailMonthFragment));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once this is null, a later date change passes null to the month query.
        dataCallback = null;

    }
}
