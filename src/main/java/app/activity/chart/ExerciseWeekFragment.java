/*
 * Shows one week of minute values as a bar chart, with a total above it. onActivityCreated
 * restores the selected day from MMKV, prepares heartRates and starts a ScaleDeviceCache load
 * whose result goes to adapter. bindDailyData copies that result into heartRates, picks a y-axis
 * top with findUpperLimit and rebuilds the chart. Date changes are handed to
 * ExerciseWeekDateListener.
 */
package app.activity.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import app.activitydata.binding.ExerciseWeekBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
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
 * 运动页面周
 */

public class ExerciseWeekFragment extends BaseFragment {

    /**
     * Set in onCreateView and used by every later step, so it is null before then.
     */
    public ExerciseWeekBinding binding;
    public WrapContentHeightViewPager viewPager;

    public ExerciseWeekFragment() {
    }

    public ExerciseWeekFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public String getScreenName() {

        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pager is null when the no-argument constructor is used; otherwise it is told which
        // view belongs to page 1.
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 1);
        }


        // Both keys default to 0 when absent. first_page_selected_date is the value written by
        // OpenExerciseDetailAction.
        long startDate = MMKV.defaultMMKV().getLong("minumum_check_data_date",0);
        selectedTime = MMKV.defaultMMKV().getLong("first_page_selected_date",0);
        binding.plusMinusView.setInputDate(CommonUtil.startOfDay(new Date(selectedTime)));
        AppUtils.setMinDate(startDate, binding.plusMinusView);

        binding.minuteValue.setText("0");
        binding.hourUnit.setText(getString(R.string.minute));
        binding.hourValue.setVisibility(View.GONE);
        ensureHeartRates();
        ensureHeartRates();
        adapter = new DailyActivityResultHandler(this);
        String dateTimeString = AppUtils.currentDateTimeString();
        // When the selected day is today, the load uses the current date-time and date strings.
        // Any other day loads Monday through Sunday of its week.
        if (AppUtils.isSameDate(new Date(selectedTime), dateTimeString)) {
            ScaleDeviceCache.loadDailyActivityKind1(AppUtils.currentDateTimeString(), AppUtils.currentDateString(), adapter);
        } else {
            Date mondayForDate = CommonUtil.startOfWeek(new Date(selectedTime));
            Date sundayForDate = CommonUtil.endOfWeek(new Date(selectedTime));
            ScaleDeviceCache.loadDailyActivityKind1(CommonUtil.formatDateYmd(mondayForDate), CommonUtil.formatDateYmd(sundayForDate),
                    adapter);
        }
        binding.plusMinusView.setDateCallback(new ExerciseWeekDateListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_exercise_week, container, false);
        Logger.logInfo("ExerciseWeekFragment onCreateView", false);
        return binding.getRoot();
    }

    /**
     * Builds the list only when it is null, so repeated calls keep the existing values.
     */
    public final void ensureHeartRates() {
        if (heartRates == null) {
            heartRates = new ArrayList<>();
            // The loop body is empty: AppUtils.addFloatItem receives 0f, and its return value
            // becomes the next index, until that index reaches 7.
            for (int i = 0; i < 7; i = AppUtils.addFloatItem(0f, heartRates, i, 1)) ;
        }
    }

    /**
     * Raises start by 3 until 60 × start covers max, stopping at 48. For a max of 200, start 3
     * gives 180 and start 6 gives 360, so 6 is returned; a max of 3000 returns 48.
     */
    public final int findUpperLimit(Float max, int start) {
        if (max <= 60 * start) {
            return start;
        }

        int upperLimit = start + 3;
        if (start >= 48) {
            return start;
        }

        return findUpperLimit(max, upperLimit);
    }

    public ResultCallback<DailyActivityInfoBean> adapter;
    public long selectedTime;
    public List<Float> heartRates;

    @Override
    public void onDestroy() {
        super.onDestroy();

        adapter = null;
        viewPager = null;
    }

    public static void bindDailyData(ExerciseWeekFragment fragment, DailyActivityInfoBean data) {
        // Skips the update when the fragment is detached, because later steps call getActivity and
        // getContext.
        if (!fragment.isAdded()) {
            return;
        }

        Map infoMap = data.infoMap;
        // Values fill the slots in map iteration order. Entries beyond the list size are dropped,
        // and a null value fails when unboxed to int.
        ArrayList<Map.Entry<String, Integer>> entryList = new ArrayList<>(infoMap.entrySet());
        int idx = 0;
        fragment.ensureHeartRates();
        //更新活动数据
        for (Map.Entry<String, Integer> entry : entryList) {
            int rateVal = entry.getValue();
            if (idx < fragment.heartRates.size()) {
                fragment.heartRates.set(idx, (float) rateVal);
            }
            idx++;
        }
        // Slots after the last map entry are passed to AppUtils.setFloatItem with 0f, and its
        // return value becomes the next index.
        for (; idx < fragment.heartRates.size(); idx = AppUtils.setFloatItem(0f, fragment.heartRates, idx, idx, 1)) ;

        fragment.binding.minuteValue.setText(StringUtils.formatNumber(data.totalValue));
        fragment.binding.hourValue.setVisibility(View.GONE);

        BarLineChartBase<?> chart = fragment.binding.barChart;
        chart.clear();
        // The axis top is 30 for a max up to 30, 90 for a max up to 90, and otherwise
        // findUpperLimit × 60, so a max of 200 gives 360.
        int rateMax;
        Float maxRate = Collections.max(fragment.heartRates);
        if (maxRate <= 30) {
            rateMax = 30;
        } else if (maxRate <= 90) {
            rateMax = 90;
        } else {
            rateMax = fragment.findUpperLimit(maxRate, 3) * 60;
        }
        final int viewBgColorId = R.color.color_FB6D22;

        BaseItem<Float> item = new BaseItem<>();
        item.type = 2;
        item.xCount = fragment.heartRates.size();
        item.yCount = 4;
        item.yMaxValue = rateMax;
        item.dataList = fragment.heartRates;


        item.itemColorId = viewBgColorId;
        item.viewBgColorId = viewBgColorId;

        // Draws a faint band (alpha 15) from 1 to rateMax in the same color id as the bars.
        chart.setDrawRangeBackground(true);
        chart.setYRangeStart(1);
        chart.setRangeBgAlpha(15);
        chart.setYRangeEnd(rateMax);
        chart.setRangeBgColorId(viewBgColorId);

        BarChartHelper chartHelper = new BarChartHelper(fragment.getActivity(), fragment.binding.barChart, item);
        // The bar width is set before initChart builds the chart from item.
        chartHelper.barWidth = 0.2f / 1;
        chartHelper.initChart();

        AxisBase xAxis = chart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(fragment.getContext().getColor(R.color.divider_color));
        xAxis.setGridLineWidth(1);

        AxisBase rightAxis = chart.getAxisRight();
        rightAxis.enableGridDashedLine(CommonUtil.dpToPx(2f), CommonUtil.dpToPx(2f), 0f);
        //y轴显示刻度数量
        rightAxis.setLabelCount(4, true);
    }
}
