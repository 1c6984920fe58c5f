/*
 * Shows a month of resting heart rates as a line chart with the monthly average. onActivityCreated
 * registers with EventBus, restores dates from MMKV, seeds a placeholder list and calls
 * loadHeartRateData for the selected month. The reload action reports to resultCallback, and
 * bindHeartRateData fills heartRates and calls drawHeartRateChart. A TimeHoursChangeEvent redraws
 * from the current list, and onDestroy unregisters and drops the callback and pager.
 */
package app.activity.chart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hb.devices.bo.query.SilentHeartRateListBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.activitydata.binding.TrendChartBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.chart.config.LineChartConfigurator;
import app.chart.format.PlainValueFormatter;
import app.chart.model.CircleItem;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.DailyActivityHelper;
import app.device.sync2.ReloadActivityAction;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.util.AppUtils;

/***
 * 心率静息界面
 */
public class HeartRateStaticFragment extends BaseFragment {

    /**
     * Pager hosting this page. When set, the page's root view is handed to it as position 0.
     */
    public WrapContentHeightViewPager viewPager;

    public TrendChartBinding binding;

    public long selectedDate;

    /**
     * Chart values. The list starts as seven zeros so that a redraw before data arrives still has
     * a maximum; after binding it holds at least 31 entries.
     */
    public List<Integer> heartRates;

    public ResultCallback<SilentHeartRateListBean> resultCallback;

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // EventBus throws if a subscriber registers twice, so the guard protects against
        // onActivityCreated running again on the same instance.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        if (null != viewPager) {
            viewPager.setViewForPosition(getView(), 0);
        }
        long minimum = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        binding.counter.setInputDate(CommonUtil.startOfDay(new Date(selectedDate)));
        AppUtils.setMinDate(minimum, binding.counter);

        // The dash is a placeholder until the first result is bound.
        binding.valueText.setText("--");
        binding.titleText.setText(getString(R.string.unit_per_min));
        heartRates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            heartRates.add(0);
        }
        resultCallback = new SilentHeartRateMonthCallback(this);
        // The callback must exist before the load, because loadHeartRateData passes the current
        // field value along to the request.
        loadHeartRateData(new Date(selectedDate));

        binding.counter.setDateCallback(new CalendarDateListener(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (TrendChartBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.fragment_heart_static_month, container, false);
        Logger.logInfo("HeartStaticWeekFragment onCreateView", false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        resultCallback = null;

        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        viewPager = null;
    }

    /**
     * 加载用户心率数据
     */
    public final void loadHeartRateData(Date date) {
        int year = CommonUtil.yearOf(date);
        int month = CommonUtil.monthOf(date);
        // Reads the field once, so validation and the reload action use the same callback
        // instance. That value is null if onDestroy has already run.
        final ResultCallback<SilentHeartRateListBean> mapCallback = this.resultCallback;

        //Check year and month
        if (year < 0 || month > 12 || month <= 0) {
            Logger.logInfo("静息心率: 年或月的值超出范围：" + year + " : " + month, false);
            // With a callback present, an out-of-range year or month delivers an empty bean and
            // stops here.
            if (mapCallback != null) {
                mapCallback.onResult(new SilentHeartRateListBean());
                return;
            }
        }

        // The query covers the whole calendar month, using formatted first-day and last-day
        // strings.
        String start = CommonUtil.formatDateYmd(CommonUtil.firstDayOfMonth(year, month));
        String end = CommonUtil.formatDateYmd(CommonUtil.lastDayOfMonth(year, month));

        final DailyActivityHelper activityHelper = DailyActivityHelper.getInstance();
        if (activityHelper == null) {
            throw new NullPointerException();
        }
        final String silentHeartEndTime = CommonUtil.clampToToday(end);
        DeviceHelper.execute(new ReloadActivityAction(activityHelper, start, silentHeartEndTime, mapCallback));
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent timeHoursChangeEvent) {
        // Redraws from the list already held, without querying again.
        drawHeartRateChart();
    }

    /**
     * 绘制心率图
     */
    public final void drawHeartRateChart() {
        Context context = getContext();
        CircleItem item = new CircleItem();

        item.type = 3;
        item.xCount = heartRates.size();

        item.yCount = 4;
        // The span above 40 is never below 3. For the seven-zero seed, 0 - 40 = -40 becomes 3
        // before it is passed to stepSizeFor.
        item.yMaxValue = 40 + CommonUtil.stepSizeFor((Math.max(Collections.max(heartRates) - 40, 3)), 1, 3);
        item.yMinValue = 40;
        item.dataList = heartRates;
        item.itemColorId = context.getResources().getColor(com.brirenia.elsadex.theme.R.color.color_ff5330);
        item.xTextColor = item.rightTextColor = context.getResources().getColor(R.color.color_727272);
        item.isHaveCircle = true;
        item.circleRadius = 5;
        item.circleColorId = getResources().getColor(R.color.color_ff5330);
        item.isCircleHole = true;
        item.circleRadius = 3;
        item.circleHoleColor = getResources().getColor(R.color.bg_content);
        item.justDrawAboveMinY = true;
        item.viewBgColorId = context.getResources().getColor(com.brirenia.elsadex.theme.R.color.transparent_bg_color);

        LineChartConfigurator configurator = new LineChartConfigurator(context,
                binding.trendChart,
                item, 40);

        configurator.renderChart();
        configurator.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.LINEAR);
        configurator.setRightValueFormatter(new PlainValueFormatter());
        com.github.mikephil.charting.components.AxisBase axis = binding.trendChart.getXAxis();
        axis.disableGridDashedLine();
        axis.setDrawGridLines(false);
        axis.setGridLineWidth(1.0f);
        axis.setAxisLineColor(androidx.core.content.ContextCompat.getColor(getContext(), com.brirenia.elsadex.activitydata.R.color.divider_color));
        axis.setValueFormatter(new WeekdayAxisFormatter(this));
        binding.trendChart.setRangeBgColorId(R.color.color_ff5330);
        binding.trendChart.setRangeBgAlpha(15);
        binding.trendChart.setDrawRangeBackground(true);
        binding.trendChart.setYRangeStart(1.0f);
        // The shaded range runs from 1 up to the computed axis top.
        binding.trendChart.setYRangeEnd(item.yMaxValue);
        binding.trendChart.postInvalidate();
    }

    /****
     * 绑定心率数据
     */
    public static void bindHeartRateData(HeartRateStaticFragment fragmentX, SilentHeartRateListBean bean) {
        // Results can arrive after the fragment is detached; returning here avoids touching
        // binding.
        if (!fragmentX.isAdded()) {
            return;
        }
        // Averages below 40 are treated as no data and shown as a dash.
        if (bean.avgHeartRate < 40) {
            fragmentX.binding.valueText.setText("--");
        } else {
            fragmentX.binding.valueText.setText(AppUtils.newBuilderString("").append(bean.avgHeartRate).toString());
        }
        Map<String, Integer> map = bean.map;
        ArrayList<Map.Entry<String, Integer>> entityList = new ArrayList<>(map.entrySet());
        fragmentX.binding.trendChart.setVisibility(View.VISIBLE);

        fragmentX.heartRates.clear();
        for (Map.Entry<String, Integer> entity : entityList) {
            int value = entity.getValue();
            fragmentX.heartRates.add(value);
        }
        // size is captured before padding because the loop appends to the same list. With 20
        // entries, 11 zeros are added to reach 31.
        final int size = fragmentX.heartRates.size();
        for (int index = 0; index < 31 - size; index++) {
            fragmentX.heartRates.add(0);
        }
        fragmentX.drawHeartRateChart();
    }

    /****
     * 刷新心率日期
     */
    public static void refreshHeartRateDate(HeartRateStaticFragment fragmentY, Date date) {
        // Static entry point that reloads the month containing the given date.
        fragmentY.loadHeartRateData(date);
    }
}
