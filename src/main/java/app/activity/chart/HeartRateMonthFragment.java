/*
 * Shows a month of daily heart-rate ranges as a bar chart, with max and min readouts. On activity
 * creation it registers with EventBus and reads the selected and minimum dates from MMKV. It then
 * fills 31 placeholder slots, installs a callback and queries the month that contains the selected
 * date. requestHeartRates and updateHeartRates are static entry points that take the fragment.
 * updateHeartRates rebuilds one slot per returned day and redraws, and a time-hours change event
 * also redraws.
 */
package app.activity.chart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.hb.devices.bo.query.DayListHeartRateBean;
import com.hb.devices.bo.query.HeartRateListBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.activitydata.binding.HourlyActivityWeekBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.chart.config.BarChartConfigurator;
import app.chart.model.ChartModel;
import app.chart.model.RangeBarPoint;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.HealthDataQuery;
import app.device.sync2.HeartRateMonthQueryTask;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.util.AppUtils;

public class HeartRateMonthFragment extends BaseFragment {

    public HourlyActivityWeekBinding binding;
    /**
     * Target for each month query's results; loadHeartRates reads this field at call time.
     */
    public ResultCallback<DayListHeartRateBean> callback;
    /**
     * Epoch milliseconds read from MMKV key first_page_selected_date; if the key is absent it is
     * 0.
     */
    public long selectedDate;
    /**
     * Checked for null before use and released in onDestroy.
     */
    public WrapContentHeightViewPager viewPager;
    /**
     * Thirty-one slots, one per possible day of a month, each holding the points drawn for that
     * day's bar.
     */
    public List<List<RangeBarPoint>> heartRateLists;

    /**
     * Lets other classes that hold the fragment start a month query for a date.
     */
    public static void requestHeartRates(HeartRateMonthFragment fragment, Date date) {
        fragment.loadHeartRates(date);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Register for events
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        // Set up the ViewPager
        if (viewPager != null) {
            // This fragment's view is registered as pager position 0.
            viewPager.setViewForPosition(getView(), 0);
        }

        // Get minimum and selected dates from MMKV
        long minDateMillis = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        // Both stored dates are cut to start of day, so the view's date and its lower bound fall
        // on whole days.
        binding.plusMinusView.setInputDate(CommonUtil.startOfDay(new Date(selectedDate)));
        binding.plusMinusView.setMinDate(CommonUtil.startOfDay(new Date(minDateMillis)));

        // Initialize heart rate lists and callback
        initHeartRateLists();
        // The callback must exist before loadHeartRates runs, because that method hands
        // this.callback to the query task.
        callback = new HeartRateDayCallback(this);
        loadHeartRates(new Date(selectedDate));

        // Date range listener
        binding.plusMinusView.setDateCallback(new HeartAllDayMonthDateListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (HourlyActivityWeekBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_heart_all_day_month, container, false);
        Logger.logInfo("HeartStaticWeekFragment onCreateView", false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queries started after this point get a null callback.
        callback = null;

        // Unregister for events
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }

        viewPager = null;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        // Every TimeHoursChangeEvent, delivered on the main thread, redraws from the current
        // heartRateLists without a new query.
        updateChart();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    // Setup chart using BarChartConfigurator
    public final void updateChart() {
        Context context = getContext();
        // The model uses type 3, a y range of 40 to 220 with 4 labels, and one x slot per entry of
        // heartRateLists, which is 31 after initHeartRateLists.
        ChartModel modal = new ChartModel();
        modal.yTextSize = 12;
        modal.enableGridDashedLine = true;
        modal.type = 3;
        modal.xCount = heartRateLists.size();
        modal.yCount = 4;
        modal.yMaxValue = 220.0F;
        modal.yMinValue = 40.0F;
        modal.dataList = heartRateLists;
        modal.itemColorId = com.brirenia.elsadex.theme.R.color.color_ff5330;
        modal.viewBgColorId = context.getResources().getColor(com.brirenia.elsadex.theme.R.color.transparent_bg_color);

        BarChartConfigurator chartHelper = new BarChartConfigurator(context, binding.barChart, modal);
        chartHelper.barWidth = 0.3f;
        chartHelper.renderChart();
        BarChart chart = binding.barChart;
        chart.setRangeBgColorId(R.color.color_ff5330);
        chart.setRangeBgAlpha(15);
        chart.setDrawRangeBackground(true);
        // The shaded band runs from y 2 up to the model's maximum of 220, drawn at alpha 15.
        chart.setYRangeStart(2.0F);
        chart.setYRangeEnd(modal.yMaxValue);
        chart.postInvalidate();
        com.github.mikephil.charting.components.AxisBase xAxis = binding.barChart.getXAxis();
        // A new formatter, given this fragment, is attached to the x axis on every redraw.
        xAxis.setValueFormatter(new HeartRateAxisFormatter(this));
    }

    public static void updateHeartRates(HeartRateMonthFragment fragment, DayListHeartRateBean data) {
        // Returns without touching views when the fragment is not added to an activity.
        if (!fragment.isAdded()) {
            return;
        }
        // Update maximum and minimum heart rates
        if (data.maxRate < 40) {
            // Rates below 40, such as 0, show as dashes; the max rate goes to valueText and the
            // min rate goes to unitText.
            fragment.binding.valueText.setText("--");
        } else {
            fragment.binding.valueText.setText(AppUtils.newBuilder("").append(data.maxRate).toString());
        }
        if (data.minRate < 40) {
            fragment.binding.unitText.setText("--");
        } else {
            fragment.binding.unitText.setText(AppUtils.newBuilder("").append(data.minRate).toString());
        }
        fragment.binding.barChart.setVisibility(View.VISIBLE);
        // The bean's map is cast raw. Its entries fill the slots in the map's iteration order,
        // starting at slot 0.
        Map<Long, HeartRateListBean> map = (Map) data.map;
        int index = 0;
        // Resetting first restores placeholders in every slot, so slots after the last entry keep
        // them.
        fragment.initHeartRateLists();
        List<Map.Entry<Long, HeartRateListBean>> targetList = new ArrayList<>(map.entrySet());
        for (Map.Entry<Long, HeartRateListBean> bean : targetList) {
            HeartRateListBean bean3 = bean.getValue();
            ArrayList<RangeBarPoint> innerList = new ArrayList<>();
            ArrayList<RangeBarPoint> itemList = new ArrayList<>();
            RangeBarPoint item = new RangeBarPoint();
            // Each day becomes one point, with y holding the min rate and x holding the max rate.
            item.y = bean3.minRate;
            item.x = bean3.maxRate;
            itemList.add(item);
            innerList.addAll(itemList);
            // set replaces the slot's shared placeholder list with a fresh one. Because there are
            // 31 slots, a 32nd entry would make set throw IndexOutOfBoundsException.
            fragment.heartRateLists.set(index, innerList);
            index++;
        }
        fragment.updateChart();
    }

    public final void loadHeartRates(Date curDate) {
        int year = CommonUtil.yearOf(curDate);
        int month = CommonUtil.monthOf(curDate);
        ResultCallback<DayListHeartRateBean> callback = this.callback;
        // When a callback is set, a negative year or a month outside 1 to 12 delivers an empty
        // bean instead of running a query.
        if (year < 0 || month > 12 || month <= 0) {
            Logger.logInfo("全天心率: 年或月的值超出范围：" + year + " : " + month, false);
            if (callback != null) {
                callback.onResult(new DayListHeartRateBean());
                return;
            }
        }
        String startDate = CommonUtil.formatDateYmd(CommonUtil.firstDayOfMonth(year, month));
        String endDate = CommonUtil.formatDateYmd(CommonUtil.lastDayOfMonth(year, month));
        HealthDataQuery query = HealthDataQuery.getInstance();
        // The month's last day goes through CommonUtil.clampToNow before it becomes the query end.
        String queryEndDate = CommonUtil.clampToNow(endDate);
        // The task runs through DeviceHelper with the callback captured above, so results come
        // only through that callback.
        DeviceHelper.execute(new HeartRateMonthQueryTask(query, startDate, queryEndDate, callback));
    }

    // Initialize heart rate data for charts
    public final void initHeartRateLists() {
        if (heartRateLists == null) {
            heartRateLists = new ArrayList<>();
        }
        heartRateLists.clear();
        ArrayList<RangeBarPoint> dataList = new ArrayList<>();
        // All 31 slots share one list holding a single (-2, -2) point, below the y minimum of 40.
        // That shared list must not be changed in place; updateHeartRates replaces slots with new
        // lists instead.
        dataList.add(new RangeBarPoint(-2.0F, -2.0F));
        for (int i = 0; i < 31; i++) {
            heartRateLists.add(dataList);
        }
    }
}
