/*
 * Shows the picked week's heart rate data as a seven-point line chart with the average above it.
 * onActivityCreated registers for events, reads the saved dates, fills seven zero slots and calls
 * loadData, and later picker dates also call loadData. Results go to showHeartRate, which writes
 * the average and the slots and then calls drawChart. drawChart can also run alone on a
 * TimeHoursChangeEvent, redrawing the last loaded slots without a new request.
 */
package app.activity.chart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.data.LineDataSet;
import com.hb.devices.bo.query.SilentHeartRateListBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import app.activitydata.binding.HeartStaticWeekBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.chart.config.LineChartConfigurator;
import app.chart.format.PlainValueFormatter;
import app.chart.model.CircleItem;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartRateWeekFragment extends BaseFragment {
    public ResultCallback<SilentHeartRateListBean> dataCallback;
    /**
     * Seven slots, one per weekday, refilled in place by showHeartRate and read by drawChart.
     */
    public List<Integer> heartRateValues;
    public HeartStaticWeekBinding binding;
    public long selectedDate;
    /**
     * Set from outside when the fragment is paged. It may be null, which is checked before use,
     * and the reference is dropped in onDestroy.
     */
    public WrapContentHeightViewPager viewPager;

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws when an object registers twice, so registration is guarded here and
        // undone in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 0);
        }
        long minDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        binding.plusMinusView.setInputDate(CommonUtil.startOfDay(new Date(selectedDate)));
        AppUtils.setMinDate(minDate, binding.plusMinusView);
        // This placeholder stays until showHeartRate replaces the timeUnit text with the average.
        binding.timeUnit.setText("--");
        binding.timeValue.setText(getString(R.string.unit_per_min));
        heartRateValues = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            heartRateValues.add(0);
        }
        // The callback is created before loadData so the first request has a receiver.
        dataCallback = new SilentHeartRateCallback(this);
        loadData(new Date(selectedDate));

        binding.plusMinusView.setDateCallback(new DateSelectListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_heart_static_week, container, false);
        Logger.logInfo("HeartStaticWeekFragment onCreateView", false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        viewPager = null;
    }

    /**
     * Delivered on the main thread. It only redraws from the current slots and does not reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event){
        drawChart();
    }

    /**
     * Builds a CircleItem from the current slots and hands it to LineChartConfigurator. It then
     * adds the tinted range and schedules a redraw with postInvalidate, which may be called from
     * any thread.
     */
    public final void drawChart() {
        Context context = getContext();
        CircleItem heartItem = new CircleItem();
        heartItem.type = 2;
        heartItem.xCount = heartRateValues.size();
        heartItem.yCount = 4;
       // The axis top is 40 plus a rounded span. The span input is the max minus 40 but at least
       // 3, so an all-zero week (0 - 40 = -40) still passes 3.
       int xc= Collections.max(heartRateValues)-40;
        int maxValue = CommonUtil.stepSizeFor(Math.max(xc, 3), 1, 3);
        heartItem.yMaxValue = maxValue + 40;
        heartItem.yMinValue = 40;
        heartItem.dataList = heartRateValues;
        heartItem.itemColorId = context.getResources().getColor(com.brirenia.elsadex.theme.R.color.color_ff5330);
        heartItem.xTextColor = context.getResources().getColor(R.color.color_727272);
        heartItem.rightTextColor = heartItem.xTextColor;
        heartItem.isHaveCircle = true;
        heartItem.circleRadius = 5;
        heartItem.circleColorId =getResources().getColor(R.color.color_ff5330);
        heartItem.isCircleHole = true;
        heartItem.circleRadius = 3;
        heartItem.circleHoleColor =getResources().getColor(R.color.bg_content);
        heartItem.justDrawAboveMinY = true;
        heartItem.viewBgColorId = context.getResources().getColor(com.brirenia.elsadex.theme.R.color.transparent_bg_color);
        LineChartConfigurator viewHelper = new LineChartConfigurator(context, binding.lineChart, heartItem, 40);
        viewHelper.renderChart();
        viewHelper.setMode(LineDataSet.Mode.LINEAR);
        viewHelper.setRightValueFormatter(new PlainValueFormatter());
        // the chart takes the resource id here, not a resolved color
        binding.lineChart.setRangeBgColorId(R.color.color_ff5330);
        binding.lineChart.setRangeBgAlpha(15);
        binding.lineChart.setDrawRangeBackground(true);
        // The tinted range runs from 1 up to the computed maximum.
        binding.lineChart.setYRangeStart(1.0F);
        binding.lineChart.setYRangeEnd(heartItem.yMaxValue);
        binding.lineChart.postInvalidate();
    }

    /**
     * For today's date the request covers up to the current date-time and date. Any other date
     * asks for its whole week, from startOfWeek to endOfWeek, formatted by formatDateYmd.
     */
    public final void loadData(Date startDate) {
        if (AppUtils.isSameDate(startDate, AppUtils.currentDateTimeString())) {
            ScaleDeviceCache.loadSilentHeartRates(AppUtils.currentDateTimeString(), AppUtils.currentDateString(), dataCallback);
        } else {
            Date startDate2 = CommonUtil.startOfWeek(startDate);
            Date endDate2 = CommonUtil.endOfWeek(startDate);
            ScaleDeviceCache.loadSilentHeartRates(CommonUtil.formatDateYmd(startDate2), CommonUtil.formatDateYmd(endDate2), dataCallback);
        }
    }

    public static void showHeartRate(HeartRateWeekFragment fragment, SilentHeartRateListBean data) {
        // Results that arrive after the fragment is detached are skipped.
        if (fragment.isAdded()) {

            // Averages below 40, the chart's floor, show dashes instead of a number.
            if (data.avgHeartRate < 40) {
                fragment.binding.timeUnit.setText("--");
            } else {
                fragment.binding.timeUnit.setText(AppUtils.newBuilderString("").append(data.avgHeartRate).toString());
            }
            Map<String, Integer> res = data.map;
            fragment.binding.lineChart.setVisibility(View.VISIBLE);
            ArrayList<Map.Entry<String, Integer>> entries = new ArrayList<>(res.entrySet());
            // All slots are cleared first, so a map shorter than seven leaves zeros rather than
            // last week's values. Entries past the seventh are ignored.
            for (int i = 0; i < fragment.heartRateValues.size(); i++) {
                fragment.heartRateValues.set(i, 0);
            }
            int i = 0;
            for (Map.Entry<String, Integer> entry : entries) {
                if (i < fragment.heartRateValues.size())
                    fragment.heartRateValues.set(i, entry.getValue());
                i++;
                entry.getValue().intValue();
            }
            fragment.drawChart();
        }
    }

    static class SilentHeartRateCallback implements ResultCallback<SilentHeartRateListBean> {
        private final HeartRateWeekFragment fragment;

        SilentHeartRateCallback(HeartRateWeekFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResult(SilentHeartRateListBean data) {
            if (data != null && fragment != null) {
                showHeartRate(fragment, data);
            }
        }
    }

    static class DateSelectListener implements com.brirenia.control.customview.LeftRightPlusMinusView.DateCallback {
        private final HeartRateWeekFragment fragment;

        DateSelectListener(HeartRateWeekFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDateChanged(Date date, int type) {
            // A null date changes nothing. Otherwise the date is stored before the new load
            // starts.
            if (date != null) {
                fragment.selectedDate = date.getTime();
                fragment.loadData(date);
            }
        }
    }
}
