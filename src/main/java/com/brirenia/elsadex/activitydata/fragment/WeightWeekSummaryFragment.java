/*
 * Shows one week of daily weights with a date selector, an average value and a line chart. A week
 * is chosen by date, loadWeekData queries it through CommonUtils.queryDailyWeight, and
 * dataCallback stores each non-null result in weekData and hands it to bindWeightData.
 * bindWeightData shows the mean of the days that have a weighing and copies up to seven daily
 * values into weightValues, in pounds when the unit setting is 1. drawChart then builds the chart
 * from weightValues with a y range that also covers a target weight, and draws that target as a
 * limit line. onActivityCreated runs initView, initData and initEvent in that order, because
 * bindWeightData needs weightValues and the first query needs dataCallback; EventBus events later
 * redraw or reload the same state.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.LineDataSet;
import com.hb.scale.bo.DailyWeightInfoBean;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartLineViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightWeekSummaryBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import app.callback.ResultCallback;
import lib.data.core.manager.AppSettings;
import app.event.TimeHoursChangeEvent;
import app.platform.common.event.WeightRefreshEvent;
import app.common.util.LogUtils;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.DateUtils;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.NumberFormatUtils;
import app.core.base.parse.DataParser;
import lib.app.common.util.UnitConverter;
import app.chart.config.LineChartConfigurator;
import app.platform.ui.graph.bean.ChartPointData;
import lib.app.manager.ScaleDataManager;
import app.device.util.CommonUtils;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 体重 周概要
 */
public class WeightWeekSummaryFragment extends BaseFragment {
    private FragmentWeightWeekSummaryBinding binding;
    /**
     * Passed unchanged as the user id of every daily weight query made here.
     */
    private String userId = "-1";

    /**
     * Created in initData and cleared in onDestroy; it ignores null results, so the last good week
     * stays on screen.
     */
    private ResultCallback<DailyWeightInfoBean> dataCallback;
    private WrapContentHeightViewPager viewPager;
    /**
     * Last week loaded; buildItems reads its itemValues for the marker texts, and a non-reload
     * WeightRefreshEvent rebinds it.
     */
    public DailyWeightInfoBean weekData;

    /**
     * Seven chart slots, one per weekday position, created in initView; 0 marks a slot with no
     * weighing.
     */
    private List<Float> weightValues;
    /**
     * Date of the week to show; 0 until a date string is parsed or initDateSelector and initData
     * fall back to the current time.
     */
    private long timeMillis;

    public WeightWeekSummaryFragment() {
    }

    /**
     * Registers for EventBus here, and onActivityCreated checks again, so the fragment is
     * registered once however it is built; dateStr is only parsed when not empty.
     */
    public WeightWeekSummaryFragment(WrapContentHeightViewPager viewPager, String dateStr) {
        this.viewPager = viewPager;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if(!TextUtils.isEmpty(dateStr)){
            this.timeMillis = DataParser.parseTime(dateStr);
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    private void initView() {
        // Hands this fragment's root view to the pager for position 1 so the wrap-content pager
        // can measure this page.
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 1);
        }
        initDateSelector();
        initUnitText();
        weightValues = new ArrayList<>();
        // Pre-fills all seven slots with 0 so bindWeightData and drawChart can index and scan the
        // list before any data arrives.
        for (int i = 0; i < 7; i++) {
            weightValues.add(0f);
        }
        ViewUtils.applyNumberFont(getContext(), binding.tvFgCheckWeightWeekValue);
    }

    //获取选择器的初始值
    private void initDateSelector() {
        // The earliest selectable date comes from MMKV; with no stored value it is 0.
        long minimumDataTime = MMKV.defaultMMKV()
                .getLong("minumum_check_data_date", 0);
        if (timeMillis <= 0) {
            timeMillis = TextHelper.currentTimeMillis();
        }
        binding.lrpmFgWeightWeek.setInputDate(DateUtils.toInputDate(new Date(timeMillis)));
        TextHelper.setMinimumDate(minimumDataTime, binding.lrpmFgWeightWeek);
        binding.lrpmFgWeightWeek.resetMaxDate();
    }

    //单位
    private void initUnitText() {
        binding.tvFgCheckWeightWeekValue.setText("--");

        // Unit setting 0 selects the kilogram label; any other value selects pounds.
        if (AppSettings.getUnit().weight == 0) {
            binding.tvFgCheckWeightWeekUnit.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.tvFgCheckWeightWeekUnit.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
    }

    private void initData() {
        dataCallback = new ResultCallback<DailyWeightInfoBean>() {
            @Override
            public void onResult(DailyWeightInfoBean bean) {
                if (bean != null) {
                    weekData = bean;
                    bindWeightData(bean);
                }
            }
        };
        // Usually already set by initDateSelector, which runs first from initView; this keeps the
        // query valid if it did not.
        if (timeMillis == 0) {
            timeMillis = TextHelper.currentTimeMillis();
        }
        loadWeekData(new Date(timeMillis));
    }

    //加载周数据
    private void loadWeekData(Date date) {
        Date startDate;
        Date endDate;
        // A week containing today ends at TextHelper.getQueryEndDateText() instead of the calendar
        // week end; other weeks query from getWeekStart to getWeekEnd of the given date.
        if (TextHelper.isSameWeek(date, TextHelper.getCurrentDateText())) {
            //当前周时，结束时间为当前天
            startDate = DateUtils.getWeekStart(new Date());
            CommonUtils.queryDailyWeight(userId, DateUtils.formatDate(startDate), TextHelper.getQueryEndDateText(), dataCallback);
        } else {
            startDate = DateUtils.getWeekStart(date);
            endDate = DateUtils.getWeekEnd(date);
            CommonUtils.queryDailyWeight(userId, DateUtils.formatDate(startDate), DateUtils.formatDate(endDate), dataCallback);
        }
    }

    private void initEvent() {
        // Each arrow step of the selector reloads the week that contains the new date.
        binding.lrpmFgWeightWeek.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int dateType) {
                loadWeekData(date);
            }
        });
        binding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.chartWeek.highlightValue(-1, -1, -1, -1);
            }
        });
    }

    private void bindWeightData(DailyWeightInfoBean bean) {
        // The query answers asynchronously, so a result arriving after the fragment is detached is
        // dropped before getString or resources are used.
        if(!isAdded()){
            return;
        }
        UnitBean unit = AppSettings.getUnit();
        // bean.weight sums the means of the days with weighings (0 in itemValues is a day without
        // one), so the week shows their mean.
        double weekWeight = bean.weight / Math.max(1, bean.itemValues.size() - Collections.frequency(bean.itemValues.values(), 0f));
        // Divides the sum by the number of non-zero days, at least 1. Example: seven entries with
        // four zeros and bean.weight 210.0 give 210.0 / 3 = 70.0; all zeros give a divisor of 1
        // and a result of 0, which shows "--".
        if (weekWeight <= 0) {
            binding.tvFgCheckWeightWeekValue.setText("--");
        } else {
            binding.tvFgCheckWeightWeekValue.setText(NumberFormatUtils.format((float) AxisUtils.roundTo(weekWeight, 1)));
            // In pounds the kilogram text is replaced by the converted value, which is formatted
            // without the one-decimal rounding.
            if (unit.weight == 1) {
                binding.tvFgCheckWeightWeekValue.setText(NumberFormatUtils.format((float) UnitConverter.kgToLb(weekWeight)));
            }
        }
        Map<String, Float> bodyFatHoursData = bean.itemValues;

        binding.chartWeek.setVisibility(View.VISIBLE);
        ArrayList<Map.Entry<String, Float>> arrayList = new ArrayList<>(
                bodyFatHoursData.entrySet());
        // 填充
        for (int i = 0; i < weightValues.size(); i++) {
            weightValues.set(i, 0f);
        }
        // Slots are filled in the map's iteration order and entries past the seventh are ignored;
        // buildItems walks the same entrySet, so marker texts line up with these slots.
        for (int i = 0; i < arrayList.size(); i++) {
            Map.Entry<String, Float> itemEntry = arrayList.get(i);
            if (i < weightValues.size()) {
                if (unit.weight == 1) {
                    weightValues.set(i, (float) UnitConverter.kgToLb(itemEntry.getValue()));
                } else {
                    weightValues.set(i, itemEntry.getValue());
                }
            }
        }
        refreshChart();
    }

    private void refreshChart() {
        drawChart();
    }

    //最小非零值
    private float minNonZero(List<Float> heartRates) {
        // Returns 0 when the list is null, empty or all zero; drawChart relies on that to fall
        // back to a minimum of 30.
        float minValue = 0;
        if (heartRates != null && heartRates.size() > 0) {
            ArrayList<Float> nonZeroHeartRates = new ArrayList<>();
            for (Float rate : heartRates) {
                if (rate != 0) {
                    nonZeroHeartRates.add(rate);
                }
            }
            if (nonZeroHeartRates.size() > 0) {
                minValue = Collections.min(nonZeroHeartRates);
            }
        }
        return minValue;
    }

    // 绘制图表
    private void drawChart() {
        Context mContext = getContext();
        binding.chartWeek.clear();
        ChartLineViewItem chartViewItem = new ChartLineViewItem();
        chartViewItem.type = 2;
        chartViewItem.xCount = weightValues.size();
        chartViewItem.yCount = 4;
        float targetWeight = UserDataManager.getCurrentUser().targe_weight;
        // With no stored target, one is derived from the standard BMI for the user's age and
        // gender. Example: height 170 and a standard BMI of 22 give 1.7 * 22 * 1.7 = 63.58 kg.
        if (targetWeight == 0) {
            float height = UserDataManager.getCurrentUser().height;
            String birthdayTime = UserDataManager.getCurrentUser().birthday;
            int sex = UserDataManager.getCurrentUser().gender;
            String birthdayStr = birthdayTime;
            float staBmi = ScaleDataManager.getStandardBmi(DateUtils.getAge(birthdayStr), sex == 1);
            // 默认目标体重 bmi * (身高/100)*(身高/100)
            targetWeight = height / 100 * (staBmi * (height / 100));
        }
        if (AppSettings.getUnit().weight == 1) {
            targetWeight = (float) UnitConverter.kgToLb(targetWeight);
        }
        // The y range must hold both the data and the target line. Example: weights up to 70 with
        // target 65 give a maximum of 70 and a minimum of 65, so the axis gets AxisUtils.round of
        // 77.0 and 58.5.
        float maxDataY = Collections.max(weightValues);
        float maxStandY = targetWeight;
        float minDataY = minNonZero(weightValues);
        float minStandY = targetWeight;
        maxDataY = Math.max(maxDataY, maxStandY);
        minDataY = Math.min(minDataY, minStandY);
        // With no data and no positive target the maximum falls back to 60.
        if (maxDataY <= 0) {
            chartViewItem.yMaxValue = 60;
        } else {
            chartViewItem.yMaxValue = (int) AxisUtils.round(maxDataY * 1.1);
        }
        // When every slot is 0, minNonZero returns 0 and min(0, target) stays 0, so the minimum
        // falls back to 30.
        if (minDataY < 3) {
            chartViewItem.yMinValue = 30;
        } else {
            chartViewItem.yMinValue = (int) AxisUtils.round(minDataY * 0.9);
        }
        chartViewItem.dataList = weightValues;
        chartViewItem.itemColorId = mContext.getResources().getColor(com.brirenia.elsadex.theme.R.color.color_1A8DFF);
        chartViewItem.xTextColor = mContext.getResources().getColor(R.color.color_727272);
        chartViewItem.rightTextColor = mContext.getResources().getColor(R.color.color_727272);
        chartViewItem.isHaveCircle = true;
        chartViewItem.circleRadius = 5;
        chartViewItem.highlightEnabled = true;
        // Marker texts are built from weekData and padded to the number of chart slots.
        chartViewItem.extraList = (List) buildItems();
        chartViewItem.circleColorId = getResources().getColor(R.color.color_1A8DFF);
        chartViewItem.isCircleHole = false;
        chartViewItem.circleRadius = 3;
        chartViewItem.circleHoleColor = getResources().getColor(R.color.bg_content);
        chartViewItem.justDrawAboveMinY = true;
        LineChartConfigurator chartHelper = new LineChartConfigurator(mContext, binding.chartWeek, chartViewItem, 10);
        chartHelper.renderChart();
        //直线
        chartHelper.setMode(LineDataSet.Mode.LINEAR);
        // Labels on the right axis are the value cut to an integer plus two spaces, and blank when
        // the computed range is inverted.
        chartHelper.setRightValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 超过范围不绘制
                if (chartViewItem.yMaxValue < chartViewItem.yMinValue) {
                    return "";
                }
                return ((int) value) + "  ";
            }
        });
        binding.chartWeek.setRangeBgColorId(R.color.color_1A8DFF);
        binding.chartWeek.setRangeBgAlpha(15);
        binding.chartWeek.setDrawRangeBackground(false);
        // The range band spans from 1 to the axis maximum; its background drawing is turned off
        // just above.
        binding.chartWeek.setYRangeStart(1F);
        binding.chartWeek.setYRangeEnd(chartViewItem.yMaxValue);
        binding.chartWeek.postInvalidate();

        //选择的marker
        ChartMarkerView chartMarkerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 1, binding.chartWeek);
        binding.chartWeek.setMarker(chartMarkerView);

        binding.chartWeek.setExtraTopOffset(66);
        binding.chartWeek.setExtraRightOffset(2);

        // Called last because drawTargetLine reads the right axis that renderChart and the code
        // above have set up.
        drawTargetLine(targetWeight);
    }

    private boolean isAllZero() {
        boolean allZero = true;
        // A null or empty list counts as all zero, as do negative values, since only a value above
        // 0 clears the flag.
        if (weightValues != null && weightValues.size() > 0) {
            for (Float item : weightValues) {
                if (item > 0) {
                    allZero = false;
                    break;
                }
            }
        } else {
            allZero = true;
        }
        return allZero;
    }

    private void drawTargetLine(float targetStandValue) {
        // The target is rounded to one decimal and the same number, as text, is the line's label.
        targetStandValue = (float) AxisUtils.roundTo(targetStandValue, 1);
        com.github.mikephil.charting.components.AxisBase yAxis = binding.chartWeek.getAxisRight();
        // Without any weighing in the week no target line is drawn, so an empty chart stays bare.
        if (isAllZero()) {
            yAxis.removeAllLimitLines();
        } else {
            yAxis.setDrawLimitLinesBehindData(false); //不绘制
            yAxis.removeAllLimitLines(); //取消所有限制线
            LimitLine limitLine1 = new LimitLine(targetStandValue, targetStandValue + "");
            limitLine1.setLineWidth(1);//设置虚线宽度
            limitLine1.setTextSize(12);
            limitLine1.setLineColor(getResources().getColor(R.color.actv_highlight_blue));
            limitLine1.setTextColor(getResources().getColor(R.color.actv_highlight_blue));
            limitLine1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            limitLine1.disableDashedLine();
            yAxis.addLimitLine(limitLine1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight_week_summary, container, false);
        LogUtils.log("HeartStaticWeekFragment onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the callback and unregistering here stops later query results and events from
        // reaching a destroyed fragment.
        dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewPager = null;
    }

    private List<ChartPointData> buildItems() {
        List<ChartPointData> itemList = new ArrayList<>();
        // Builds one marker entry per itemValues entry, with a day label parsed from the
        // yyyy-MM-dd key and the value in the current unit.
        if (weekData != null) {
            Map<String, Float> bfData = weekData.itemValues;
            ArrayList<Map.Entry<String, Float>> arrayList = new ArrayList<>(
                    bfData.entrySet());
            UnitBean unit = AppSettings.getUnit();
            for (Map.Entry<String, Float> item : arrayList) {
                ChartPointData itemViewModel = new ChartPointData();
                itemViewModel.setDate(DateUtils.formatDayLabel(DateUtils.parseDate(item.getKey(), "yyyy-MM-dd"), true, false) + "");
                if (unit.weight == 0) {
                    itemViewModel.setValue(NumberFormatUtils.format((float) AxisUtils.roundTo(item.getValue(), 1)) + " " + getString(R.string.devices_info_unit_item_wight_KG));
                } else {
                    itemViewModel.setValue(NumberFormatUtils.format((float) UnitConverter.kgToLb(item.getValue())) + " " + getString(R.string.devices_info_unit_item_wight_LB));
                }


                itemList.add(itemViewModel);
            }
        }
        //再和weightValues 对比，补齐数据
        if (weightValues != null && weightValues.size() - itemList.size() > 0) {
            int diff = weightValues.size() - itemList.size();
            for (int i = 0; i < diff; i++) {
                itemList.add(new ChartPointData());
            }
        }
        return itemList;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The no-argument constructor does not register, so registration is also ensured here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        // Events can arrive before onCreateView sets binding or before initView creates
        // weightValues; both are required to draw.
        if (binding == null || weightValues == null) {
            return;
        }
        // Only redraws from the values already held; no new query is made.
        refreshChart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightRefreshEvent(WeightRefreshEvent event) {
        if (binding == null || weightValues == null) {
            return;
        }
        // A reload moves the fragment to today: it queries the current week and resets the
        // selector to today. Otherwise the cached week is rebound, which reapplies the current
        // unit setting.
        if (event != null && event.reload) {
            timeMillis = TextHelper.currentTimeMillis();
            loadWeekData(new Date());
            binding.lrpmFgWeightWeek.setInputDate(DateUtils.toInputDate(new Date()));
        } else if (weekData != null) {
            bindWeightData(weekData);
        }
    }
}
