/*
 * Shows a week of heart-rate ranges as a bar chart, with the week's highest and lowest rates as
 * text. onActivityCreated reads the selected and earliest dates from MMKV, fills weekData with
 * placeholders, creates the result callback and asks ScaleDeviceCache for the day or week around
 * the selected date. showDayHeartRate writes the returned per-day ranges into weekData and calls
 * refreshChart, which also runs on every TimeHoursChangeEvent while the fragment is registered on
 * the default EventBus, from onActivityCreated to onDestroy.
 */
package app.activity.chart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hb.devices.bo.query.DayListHeartRateBean;
import com.hb.devices.bo.query.HeartRateListBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.activitydata.binding.HeartAllDayWeekBinding;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import com.brirenia.control.ui.BaseFragment;
import app.chart.config.BarChartConfigurator;
import app.chart.model.ChartModel;
import app.chart.model.RangeBarPoint;
import app.callback.ResultCallback;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

public class AllDayHeartRateWeekFragment extends BaseFragment {

    public HeartAllDayWeekBinding binding;

    /**
     * One slot per chart column, each a list of range points; a slot whose only point is (-2, -2)
     * was filled by resetWeekData, not by loaded data.
     */
    public List<List<RangeBarPoint>> weekData;

    public WrapContentHeightViewPager viewPager;
    public ResultCallback<DayListHeartRateBean> dataCallback;
    /**
     * Epoch milliseconds from the "first_page_selected_date" MMKV key, or 0 when the key is
     * absent.
     */
    public long selectedDate;

    /**
     * Static entry point that loads the week containing date through the fragment's current
     * dataCallback.
     */
    public static void loadDate(AllDayHeartRateWeekFragment target, Date date) {
        target.requestWeekData(date);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (HeartAllDayWeekBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_heart_all_day_week, container, false);
        Logger.logInfo("HeartStaticWeekFragment onCreateView",false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // EventBus throws when one object registers twice, so the check lets this method run again
        // without failing.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 0);
        }
        long minDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        binding.exerciseCounter.setInputDate(CommonUtil.startOfDay(new Date(selectedDate)));
        binding.exerciseCounter.setMinDate(CommonUtil.startOfDay(new Date(minDate)));
        resetWeekData();
        // requestWeekData passes the field as it is at call time, so the callback must be created
        // before the first request.
        dataCallback = new HeartRateResultCallback(this);
        requestWeekData(new Date(selectedDate));
        binding.exerciseCounter.setDateCallback(new HeartAllDayWeekDateListener(this));
    }

    /**
     * After this call weekData always has exactly 7 slots, all sharing one list with a single (-2,
     * -2) point; slots that loaded data doesn't overwrite keep that placeholder.
     */
    public final void resetWeekData() {
        if (weekData == null) {
            weekData = new ArrayList<>();
        }
        weekData.clear();
        List<RangeBarPoint> dayList = new ArrayList<>();
        dayList.add(new RangeBarPoint(-2, -2));
        for (int i = 0; i < 7; i++) {
            weekData.add(dayList);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        refreshChart();
    }

    /**
     * Rebuilds the chart from weekData on each call: a type-2 bar chart with one column per slot
     * and four y divisions from 40 to 220, then a tinted range background at alpha 15 from y=2 up
     * to the 220 maximum. It reads getContext(), so the fragment must be attached.
     */
    public final void refreshChart() {
        Context context = getContext();
        ChartModel model = new ChartModel();
        model.yTextSize = 12;
        model.enableGridDashedLine = true;
        model.type = 2;
        model.xCount = weekData.size();
        model.yCount = 4;
        model.yMaxValue = 220;
        model.yMinValue = 40;
        model.dataList = weekData;
        model.itemColorId = com.brirenia.elsadex.theme.R.color.color_ff5330;
        model.viewBgColorId = context.getResources().getColor(com.brirenia.elsadex.theme.R.color.transparent_bg_color);
        BarChartConfigurator configurator = new BarChartConfigurator(context, binding.exerciseBarChart, model);
        configurator.barWidth = 0.3f;
        configurator.renderChart();

        binding.exerciseBarChart.setRangeBgColorId(com.brirenia.elsadex.activitydata.R.color.color_ff5330);
        binding.exerciseBarChart.setRangeBgAlpha(15);
        binding.exerciseBarChart.setDrawRangeBackground(true);
        binding.exerciseBarChart.setYRangeStart(2f);
        binding.exerciseBarChart.setYRangeEnd(model.yMaxValue);
        binding.exerciseBarChart.postInvalidate();
    }

    /**
     * If selectedDate falls on today, the load receives the current date-time and current date
     * strings; otherwise it receives the first and last day of that week in formatDateYmd form.
     * Before onActivityCreated, dataCallback is still null.
     */
    public final void requestWeekData(Date selectedDate) {
        if (AppUtils.isSameDate(selectedDate, AppUtils.currentDateTimeString())) {
            ScaleDeviceCache.loadDayHeartRates(AppUtils.currentDateTimeString(), AppUtils.currentDateString(), dataCallback);
        } else {
            Date startOfWeek = CommonUtil.startOfWeek(selectedDate);
            Date endOfWeek = CommonUtil.endOfWeek(selectedDate);
            String startDate = CommonUtil.formatDateYmd(startOfWeek);
            String endDate = CommonUtil.formatDateYmd(endOfWeek);
            ScaleDeviceCache.loadDayHeartRates(startDate, endDate, dataCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, later requests pass a null callback and TimeHoursChangeEvent no longer
        // reaches the fragment.
        dataCallback = null;
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        viewPager = null;
    }

    /**
     * Does nothing unless the fragment is added. Rates under 40, the chart's lower bound, show
     * "--": maxRate 35 gives "--", 72 gives "72". Map entries fill slots in iteration order, each
     * as one point with minRate in y and maxRate in x. Entries past the seventh are dropped.
     */
    public static void showDayHeartRate(AllDayHeartRateWeekFragment  target, DayListHeartRateBean bean) {
        if (target.isAdded()) {
            if (bean.maxRate < 40) {
                target.binding.minuteUnitText.setText("--");
            } else {
                target.binding.minuteUnitText.setText(AppUtils.builderString("").append(bean.maxRate).toString());
            }
            if (bean.minRate < 40) {
                target.binding.minuteValueText.setText("--");
            } else {
                target.binding.minuteValueText.setText(AppUtils.builderString("").append(bean.minRate).toString());
            }
            target.binding.exerciseBarChart.setVisibility(View.VISIBLE);
            Map<String, HeartRateListBean> dayListHeartRateBeanMap = bean.map;
            // Resetting first keeps values from an earlier week out of days missing from this
            // result.
            target.resetWeekData();
            int position = 0;
            for (Map.Entry<String, HeartRateListBean> entry : new ArrayList<>(dayListHeartRateBeanMap.entrySet())) {
                HeartRateListBean value = entry.getValue();
                List<RangeBarPoint> list = new ArrayList<>();
                List<RangeBarPoint> points = new ArrayList<>();
                RangeBarPoint point = new RangeBarPoint();
                point.y = value.minRate;
                point.x = value.maxRate;
                points.add(point);
                list.addAll(points);
                if (position < target.weekData.size()) {
                    target.weekData.set(position, list);
                }
                position++;
            }
            target.refreshChart();
        }
    }

}
