/*
 * Shows one day of heart rate as 24 hourly min-max range bars, plus the day's highest and lowest
 * rate. On creation it reads the stored selected day and asks for that day's data through
 * loadData. The reply reaches HeartRateListCallback, which passes it to updateHeartRate. That
 * method fills weekData and calls drawChart. The date picker's listener and setDate both call
 * loadData again for a new day. A TimeHoursChangeEvent redraws the chart so its axis labels follow
 * the 12/24-hour setting.
 */
package app.activity.chart;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.hb.devices.bo.query.DayListHeartRateBean;
import com.hb.devices.bo.query.HeartRateListBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activitydata.binding.HeartAllDayFragmentBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.chart.config.BarChartConfigurator;
import app.chart.model.ChartModel;
import app.chart.model.RangeBarPoint;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.DayHeartRateQuery;
import app.device.sync2.HealthDataQuery;
import app.event.TimeHoursChangeEvent;
import app.common.util.LogUtils;
import app.log.Logger;
import app.util.AppUtils;

/**
 * 心率Fragment
 */
public class AllDayHeartRateDayFragment extends BaseFragment {
    public HeartAllDayFragmentBinding binding;

    public WrapContentHeightViewPager viewPager;

    /**
     * One list per chart slot; updateHeartRate fills 24 slots, and drawChart uses the count as the
     * x-axis size.
     */
    public List<List<RangeBarPoint>> weekData;
    public long selectedDate;
    /**
     * Receives query results; it is set in onActivityCreated and cleared in onDestroy, and
     * loadData reads it on each call.
     */
    public ResultCallback<DayListHeartRateBean> dataCallback;

    @Override
    public String getScreenName() {
        return null;
    }

    public final void drawChart() {
        Context ctx = getContext();
        ChartModel chartModel = new ChartModel();

        chartModel.yTextSize = 12;
        chartModel.enableGridDashedLine = true;
        // This is 24 once updateHeartRate has run.
        chartModel.xCount = weekData.size();
        chartModel.yCount = 4;
        // The y axis spans 40 to 220 in 4 steps, so the hourly placeholder points at -2 lie below
        // it.
        chartModel.yMaxValue = 220.0f; //220- 40
        chartModel.yMinValue = 40.0f;
        chartModel.dataList = weekData;
        chartModel.itemColorId = com.brirenia.elsadex.theme.R.color.color_ff5330;
        chartModel.viewBgColorId = ctx.getResources().getColor(com.brirenia.elsadex.theme.R.color.transparent_bg_color);
        BarChartConfigurator configurator = new BarChartConfigurator(ctx, binding.barChart, chartModel);
        configurator.barWidth = 0.3f;
        configurator.renderChart();

        BarChart barChart = binding.barChart;
        // 设置显示条目名字
        barChart.setRangeBgColorId(R.color.color_ff5330);
        barChart.setRangeBgAlpha(15);
        barChart.setDrawRangeBackground(true);
        // The shaded band starts at 2 and runs up to the same 220 top as the y axis.
        barChart.setYRangeStart(2.0f);
        barChart.setYRangeEnd(chartModel.yMaxValue);
        barChart.postInvalidate();

        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.disableGridDashedLine();
        xAxis.setDrawLabels(true);

        List<String> list = new ArrayList<>();
        // Four hour marks for 0, 6, 12 and 18: plain numbers in 24-hour format; for Chinese or
        // Japanese the morning/afternoon word comes before the number, otherwise after it.
        if (DateFormat.is24HourFormat(getContext())) {
            AppUtils.addFourStrings(list, "0", "6", "12", "18");
        } else if (CommonUtil.isChineseOrJapanese()) {
            list.add(getString(R.string.morning) + "12");
            list.add(getString(R.string.morning) + "6");
            list.add(getString(R.string.afternoon) + "12");
            list.add(getString(R.string.afternoon) + "6");
        } else {
            list.add(AppUtils.newBuilderString("12").append(getString(R.string.morning)).toString());
            list.add("6" + getString(R.string.morning));
            list.add("12" + getString(R.string.afternoon));
            list.add("6" + getString(R.string.afternoon));
        }
        // One more label slot than strings, forced to even spacing; LabelListFormatter maps each
        // position to its text.
        xAxis.setLabelCount(list.size() + 1, true);
        xAxis.setValueFormatter(new LabelListFormatter(this, list));

    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 0);
        }

        // Both keys default to 0 when unset; the selected-day key is also written by
        // ActivityDetailClickListener.
        long startTime = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        binding.plusMinusView.setInputDate(CommonUtil.startOfDay(new Date(selectedDate)));
        binding.plusMinusView.setMinDate(CommonUtil.startOfDay(new Date(startTime)));
        // weekData and dataCallback must exist before loadData, which hands dataCallback to the
        // query.
        weekData = new ArrayList<>();
        dataCallback = new HeartRateListCallback(this);
        loadData(new Date(selectedDate));
        // Later date changes in the picker go through HeartRateDateListener.
        binding.plusMinusView.setDateCallback(new HeartRateDateListener(this));
    }

    /**
     * Static way to reload another day; the result still arrives through dataCallback.
     */
    public static void setDate(AllDayHeartRateDayFragment fragment, Date date) {
        fragment.loadData(date);
    }

    public static class HeartRateListCallback implements ResultCallback<DayListHeartRateBean> {

        private final AllDayHeartRateDayFragment fragment;

        public HeartRateListCallback(AllDayHeartRateDayFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResult(DayListHeartRateBean data) {
            DayListHeartRateBean model = data;
            // A null result is only logged, and the previous chart and numbers stay on screen.
            if (model != null) {
                LogUtils.printObject("HeartRateWeekFragment getVisibility:" + fragment.binding.barChart.getVisibility(), model, false);
                updateHeartRate(fragment,model);
            } else {
                Logger.logInfo("HeartRateWeekFragment getVisibility:" + fragment.binding.barChart.getVisibility(),false);
            }
        }
    }

    public static void updateHeartRate(AllDayHeartRateDayFragment fragment , DayListHeartRateBean model) {
        // Results arrive asynchronously; once the fragment is detached, getString would throw, so
        // the update is dropped.
        if(!fragment.isAdded()) return;

        int maxRate = model.maxRate, minRate = model.minRate;
        // Rates below 40, such as 0 for a day without readings, show "--" instead of a number.
        if(maxRate<40) fragment.binding.hourText.setText("--");
        else fragment.binding.hourText.setText(AppUtils.newBuilderString("").append(maxRate).toString());
        if(minRate<40) fragment.binding.minuteText.setText("--");
        else fragment.binding.minuteText.setText(AppUtils.newBuilderString("").append(minRate).toString());
        fragment.binding.barChart.setVisibility(View.VISIBLE);

        // Keys are not used for placement: the n-th entry in the map's iteration order fills slot
        // n, and entries past the 24th are dropped.
        Map<Integer, HeartRateListBean> map = (Map) model.map;
        if (fragment.weekData == null) {
            fragment.weekData = new ArrayList<>();
        } else {
            fragment.weekData.clear();
        }
        // 每小时默认占位数据
        List<RangeBarPoint> defaultDatas = new ArrayList<>();
        // Every hour starts with the same shared placeholder list holding one point at -2, below
        // the 40 axis minimum; each slot with data gets its own new list below.
        defaultDatas.add(new RangeBarPoint(-2.0f, -2.0f));
        for (int i = 0; i < 24; i++) {
            fragment.weekData.add(defaultDatas);
        }
        int i = 0;
        for (Map.Entry<Integer, HeartRateListBean> entry : new ArrayList<>(map.entrySet())) {
            List<RangeBarPoint> value = new ArrayList<>();
            List<RangeBarPoint> current = new ArrayList<>();
            RangeBarPoint dataPoint = new RangeBarPoint();
            //x值代表最大心率，y值代表最小心率
            dataPoint.y = entry.getValue().minRate;
            dataPoint.x = entry.getValue().maxRate;
            current.add(dataPoint);
            value.addAll(current);
            if (i < fragment.weekData.size())
                fragment.weekData.set(i, value);
            i++;
        }
        fragment.drawChart();
    }

    /**
     * Covers the whole day by appending 00:00:00 and 23:59:59 to the formatted date; DeviceHelper
     * runs the query, and the result goes to the callback captured here.
     */
    public final void loadData(Date date) {
        String dayString = CommonUtil.formatDateYmd(date);
        ResultCallback<DayListHeartRateBean> callback = dataCallback;
        HealthDataQuery query = HealthDataQuery.getInstance();
        String startTime = AppUtils.concat(dayString, " 00:00:00");
        String endTime = AppUtils.concat(dayString, " 23:59:59");
        DeviceHelper.execute(new DayHeartRateQuery(query, startTime, endTime, callback));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the callback and the pager reference, and unregistering, keep events and later
        // loads from reaching this destroyed fragment.
        dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewPager = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        drawChart();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_heart_all_day, container, false);
        Logger.logInfo("HeartStaticWeekFragment onCreateView",false);
        return binding.getRoot();
    }
}
