/*
 * Shows one month of exercise minutes as a bar chart, with an average per active day as the
 * headline. onCreateView must run first, because onActivityCreated and bindMonthData use binding.
 * onActivityCreated reads the starting date from MMKV, sets the date stepper and queries that
 * month; results come back through dataCallback, and bindMonthData renders a month's data.
 * minuteValues is the one list that bindMonthData clears and refills and that the chart reads.
 */
package app.activity.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.databinding.DataBindingUtil;
import app.activitydata.binding.ExerciseMonthBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;
import app.device.sync2.DailyActivityQuery;
import app.log.Logger;
import app.util.AppUtils;

public class ExerciseMonthFragment extends BaseFragment {
    public ExerciseMonthBinding binding;
    public ResultCallback<DailyActivityInfoBean> dataCallback;
    /**
     * Epoch millis read from MMKV; when the key is absent it is 0, which points the stepper at the
     * epoch day.
     */
    public long firstPageSelectedDate;
    /**
     * The minute values.
     */
    public List<Float> minuteValues;
    /**
     * Set only by the one-argument constructor; it receives this page's root view at position 2
     * and is cleared in onDestroy.
     */
    public WrapContentHeightViewPager viewPager;

    @Override
    public String getScreenName() {
        return null;
    }

    public ExerciseMonthFragment(WrapContentHeightViewPager viewPager2) {
        this.viewPager = viewPager2;
    }

    public ExerciseMonthFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.viewPager != null) {
            this.viewPager.setViewForPosition(getView(), 2);
        }
        // Lower bound for the date stepper; it defaults to 0 when nothing was stored.
        long minimumDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        this.firstPageSelectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        this.binding.plusMinusView.setInputDate(CommonUtil.startOfDay(new Date(this.firstPageSelectedDate)));
        AppUtils.setMinDate(minimumDate, this.binding.plusMinusView);
        // minuteValue holds the number and minuteUnit the unit label; bindMonthData uses them the
        // same way.
        this.binding.minuteValue.setText("0");
        this.binding.minuteUnit.setText(getString(R.string.minute));
        // Created before the first query so that bindMonthData has a list to clear.
        this.minuteValues = new ArrayList();
        this.dataCallback = new ActivityInfoResultListener(this);
        DailyActivityQuery.getInstance().queryMonthActivity(1, CommonUtil.yearOf(new Date(this.firstPageSelectedDate)), CommonUtil.monthOf(new Date(this.firstPageSelectedDate)), this.dataCallback);
        // The date callback is attached after the first query, so only later date changes send
        // month queries through it.
        this.binding.plusMinusView.setDateCallback(new MonthDateChangeListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (ExerciseMonthBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_exercise_month, container, false);
        Logger.logInfo("ExerciseMonthFragment onCreateView", false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destruction the fragment no longer holds the callback or the pager.
        this.dataCallback = null;
        this.viewPager = null;
    }

    public static void bindMonthData(ExerciseMonthFragment fragment, DailyActivityInfoBean data) {
        int minute;
        // Results can arrive after the fragment is detached; getString and getContext below need
        // an attached fragment, so the whole update is skipped then.
        if (fragment.isAdded()) {
            Map<Integer, Integer> monthStep = (Map) data.infoMap;
            List<Map.Entry<Integer, Integer>> entryListMonthStep = new ArrayList<>(monthStep.entrySet());
            fragment.minuteValues.clear();
            // size counts the days with non-zero minutes and is the divisor for the average.
            int size = 0;
            Iterator it = entryListMonthStep.iterator();
            while (it.hasNext()) {
                Integer item = (Integer) ((Map.Entry) it.next()).getValue();
                fragment.minuteValues.add(Float.valueOf((float) item.intValue()));
                if (item.intValue() != 0) {
                    size++;
                }
            }
            // dataSize is taken before padding, so the loop bound stays fixed while the list
            // grows; the counter advances only through the value addFloatItem returns.
            int dataSize = fragment.minuteValues.size();
            // pads the month up to 31 days
            for (int padded = 0; padded < 31 - dataSize; padded = AppUtils.addFloatItem(0.0f, fragment.minuteValues, padded, 1)) {
            }
            int totalMinute = data.totalValue;
            // Integer average over active days: 300 minutes over 4 such days gives 75. With no
            // active day, the total is shown as it is.
            if (size == 0) {
                minute = totalMinute;
            } else {
                minute = totalMinute / size;
            }
            // This page shows minutes only, so the hour fields are hidden.
            fragment.binding.hourUnit.setVisibility(View.GONE);
            fragment.binding.hourValue.setVisibility(View.GONE);
            fragment.binding.minuteValue.setText(String.valueOf(minute));
            fragment.binding.minuteUnit.setVisibility(View.VISIBLE);
            fragment.binding.minuteValue.setVisibility(View.VISIBLE);
            fragment.binding.barChart.clear();
            // Collections.max throws on an empty list; here it runs after padding has filled the
            // month.
            Float maxValue = Collections.max(fragment.minuteValues);
            int yAxisMax = 90;
            // Axis top in minutes: a peak of 20 gives 30, a peak of 45 gives 90, and a peak of 200
            // gets 6 hours from calcYAxisMax, so 360.
            if (maxValue.floatValue() <= 30.0f) {
                yAxisMax = 30;
            } else if (maxValue.floatValue() > 90.0f) {
                yAxisMax = fragment.calcYAxisMax(maxValue, 3) * 60;
            }
            BaseItem item2 = new BaseItem<>();
            item2.type = 3;
            item2.xCount = fragment.minuteValues.size();
            item2.yCount = 4;
            item2.yMaxValue = yAxisMax;
            item2.dataList = fragment.minuteValues;
            item2.itemColorId = R.color.color_FB6D22;
            item2.viewBgColorId = R.color.color_FB6D22;
            BarLineChartBase<?> chart = fragment.binding.barChart;
            // The shaded range runs from 1 up to the axis top, in the bar colour at alpha 15.
            chart.setDrawRangeBackground(true);
            chart.setYRangeStart(1.0f);
            chart.setYRangeEnd((float) yAxisMax);
            chart.setRangeBgAlpha(15);
            chart.setRangeBgColorId(item2.viewBgColorId);
            BarChartHelper chartHelper = new BarChartHelper(fragment.getActivity(), fragment.binding.barChart, item2);
            chartHelper.barWidth = 0.3f;
            chartHelper.configureAxes();
            // The x axis draws no grid lines, and DayAxisLabelFormatter labels its days; the right
            // axis keeps dashed grid lines of 2 dp and is forced to exactly four labels by
            // setLabelCount(4, true).
            AxisBase xAxisLeft = fragment.binding.barChart.getXAxis();
            xAxisLeft.disableGridDashedLine();
            xAxisLeft.setDrawGridLines(false);
            xAxisLeft.setGridLineWidth(1.0f);
            xAxisLeft.setAxisLineColor(fragment.getContext().getColor(R.color.divider_color));
            xAxisLeft.setValueFormatter(new DayAxisLabelFormatter(fragment));
            AxisBase rightAxis = fragment.binding.barChart.getAxisRight();
            rightAxis.enableGridDashedLine(CommonUtil.dpToPx(2.0f), CommonUtil.dpToPx(2.0f), 0.0f);
            rightAxis.setLabelCount(4, true);
        }
    }

    /**
     * Returns the hour count, starting at {@code index} and rising in steps of 3,
     * whose minutes reach {@code fVal}; the search stops once it is 48 or more.
     *
     * @param fVal  the largest minute value
     * @param index the hour count to start from
     * @return int  the hour count
     */
    public final int calcYAxisMax(Float fVal, int index) {
        // Example: fVal 200 starting at 3 fails against 180, then passes against 360 and returns
        // 6.
        if (fVal.floatValue() <= ((float) (index * 60)) || index >= 48) {
            return index;
        }
        return calcYAxisMax(fVal, index + 3);
    }
}
