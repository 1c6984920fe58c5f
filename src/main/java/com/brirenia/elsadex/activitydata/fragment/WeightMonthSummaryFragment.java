/*
 * Shows one month of daily weights as a line chart, with the month's mean weight and a target
 * line. A picker date or a refresh event leads to requestDataForDate, whose callback stores the
 * result in dailyInfo and hands it to bindWeightInfo. That method writes the mean text, fills
 * weightList in the user's weight unit and redraws. drawChart sizes the axis from weightList and
 * the target weight, attaches marker texts from buildMarkerItems and finishes with drawTargetLine.
 * EventBus subscriptions start in the constructor or onActivityCreated and end in onDestroy.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.hb.scale.bo.DailyWeightInfoBean;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartLineViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightMonthSummaryBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import app.callback.ResultCallback;
import lib.data.core.manager.AppSettings;
import app.event.TimeHoursChangeEvent;
import app.platform.common.event.WeightRefreshEvent;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.TimeParser;
import lib.app.common.util.UnitConverter;
import lib.app.common.util.ViewUtils;
import app.chart.config.LineChartConfigurator;
import app.platform.ui.graph.bean.ChartPointData;
import lib.app.manager.ScaleDataManager;
import app.device.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 体重页面 月
 */
public class WeightMonthSummaryFragment extends BaseFragment {

    /**
     * Set in onCreateView; every view access below assumes it is non-null, so the event handlers
     * check it before drawing.
     */
    private FragmentWeightMonthSummaryBinding binding;

    /**
     * Optional pager that is told which view sits at position 2; it is cleared in onDestroy so the
     * fragment no longer holds it.
     */
    private WrapContentHeightViewPager viewPager;

    /**
     * 构造时传入的时间
     */
    private long selectedTime;
    /**
     * Receives every month query result; it is built in initData before the first request and set
     * to null in onDestroy.
     */
    private ResultCallback<DailyWeightInfoBean> resultCallback;

    /**
     * Passed unchanged as the first argument of each daily weight query.
     */
    private String queryKey = "-1";

    /**
     * Chart values in the display unit (kg, or lb when the unit setting is 1), one per itemValues
     * entry in map order. Seeded with seven zeros so a draw before any result still has values,
     * because Collections.max in drawChart throws on an empty list.
     */
    private List<Float> weightList;
    /**
     * Last non-null query result, kept so markers can be rebuilt and a non-reload refresh event
     * can redraw without a new query.
     */
    private DailyWeightInfoBean dailyInfo;

    /**
     * No-argument constructor for when Android recreates the fragment; the pager then comes from
     * setViewPager and selectedTime stays 0, which later falls back to the current time.
     */
    public WeightMonthSummaryFragment() {

    }

    public void setViewPager(WrapContentHeightViewPager nsvpRegularSleep) {
        this.viewPager = nsvpRegularSleep;
    }

    /**
     * Registers for events here, before any view exists, so the handlers must tolerate a null
     * binding. A non-empty time string becomes selectedTime through TimeParser.parse.
     */
    public WeightMonthSummaryFragment(WrapContentHeightViewPager viewPager, String time) {
        this.viewPager = viewPager;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!TextUtils.isEmpty(time)) {
            selectedTime = TimeParser.parse(time);
        }
    }

    @Override public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check avoids a second registration when the constructor already
        // registered, since EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initView fixes selectedTime and seeds weightList, initData builds the
        // callback before issuing the first request, and initEvent then lets picker changes
        // request further months.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 2);
        }
        initDateSelector();
        resetWeightDisplay();
        // Placeholder values so drawChart has a non-empty list before the first result arrives.
        weightList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            weightList.add(0F);
        }
        ViewUtils.applyValueStyle(getContext(), binding.monthValueText);
    }

    private void initData() {
        //请求折线图数据
        resultCallback = new ResultCallback<DailyWeightInfoBean>() {
            @Override
            public void onResult(DailyWeightInfoBean result) {
                // Null results are ignored, which leaves the previous month's text and chart on
                // screen.
                if (result != null) {
                    dailyInfo = result;
                    bindWeightInfo(result);
                }
            }
        };
        if (0 == selectedTime) {
            selectedTime = TextHelper.currentTimeMillis();
        }

        // Requests the whole month containing selectedTime, not just that day.
        requestDataForDate(new Date(selectedTime));
    }

    private void initEvent() {
        binding.weightPicker.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int flag) {
                //选择时间改变 请求数据
                requestDataForDate(date);
            }
        });

        // A tap on the surrounding content clears the chart highlight, which also hides any open
        // marker.
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.monthChart.highlightValue(-1, -1, -1, -1);//清除所有高亮效果
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight_month_summary, container,
            false);
        Logger.log("HeartStaticWeekFragment onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resultCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewPager = null;
    }

    private void bindWeightInfo(DailyWeightInfoBean weightInfo) {
        // Results can arrive after the fragment has detached; returning here avoids touching views
        // and resources it no longer has.
        if (!isAdded()) {
            return;
        }

        UnitBean unitBean = AppSettings.getUnitBean();
        // weight sums the means of the days with weighings (0 in itemValues is a day without one),
        // so the month shows their mean.
        double monthWeight = weightInfo.weight / Math.max(1, weightInfo.itemValues.size() - Collections.frequency(weightInfo.itemValues.values(), 0f));
        // Example: weight 150.4 with 30 entries, 28 of them 0, gives a divisor of 2 and a mean of
        // 75.2. An all-zero month divides by 1, gives 0 and shows "--".
        if (monthWeight <= 0) {
            binding.monthValueText.setText("--");
        } else {
            binding.monthValueText.setText(NumberFormatUtils.format((float)AxisUtils.round(monthWeight,1)));

            //英制单位
            if (unitBean.weight == 1) {
                binding.monthValueText.setText(NumberFormatUtils.format((float)UnitConverter.kgToLb(monthWeight)));
            }
        }
        Map<String, Float> stringFloatMap = weightInfo.itemValues;
        ArrayList<Map.Entry<String, Float>> datas =
            new ArrayList<Map.Entry<String, Float>>(stringFloatMap.entrySet());

        // weightList is rebuilt in the same map order that buildMarkerItems later uses, so chart
        // point i and marker i describe the same day.
        weightList.clear();
        for (Map.Entry<String, Float> entry : datas) {
            float value = entry.getValue();
            // Zero days stay 0 after conversion, so minNonZeroValue and isNoPositiveData still
            // recognise them as days without a weighing.
            if (unitBean.weight == 1) {
                weightList.add((float)UnitConverter.kgToLb(value));
            } else {
                weightList.add(value);
            }
            value = entry.getValue();
        }
        refreshChart();
    }

    /**
     * Single entry point for redraws from results and from time format events.
     */
    private void refreshChart() {
        drawChart();
    }


    /**
     * 数据
     *
     * @return list
     */
    private List<ChartPointData> buildMarkerItems() {
        // One marker per itemValues entry, in map order, holding the formatted date and the value
        // with its unit label.
        List<ChartPointData> dataList = new ArrayList<>();

        if (dailyInfo != null) {
            Map<String, Float> stringFloatMap = dailyInfo.itemValues;
            ArrayList<Map.Entry<String, Float>> datas =
                new ArrayList<Map.Entry<String, Float>>(stringFloatMap.entrySet());
            //组装popup需要展示的数据
            UnitBean unitBean = AppSettings.getUnitBean();
            for (Map.Entry<String, Float> entry : datas) {
                ChartPointData chartPointData = new ChartPointData();
                String key = entry.getKey();
                // Keys are parsed as yyyy-MM-dd dates and reformatted for display.
                Date date = DateUtils.parse(key, "yyyy-MM-dd");
                key = DateUtils.format(date, true, false);
                chartPointData.setDateText("" + key);
                // The kg text is rounded through AxisUtils.round before formatting, while the lb
                // text formats the converted value directly.
                if (unitBean.weight == 0) {
                    chartPointData.setValueText(NumberFormatUtils.format((float)AxisUtils.round(entry.getValue(),1)) + " " + getString(R.string.devices_info_unit_item_wight_KG));
                } else {
                    chartPointData.setValueText( NumberFormatUtils.format((float)UnitConverter.kgToLb(entry.getValue())) + " " + getString(R.string.devices_info_unit_item_wight_LB));
                }
                dataList.add(chartPointData);
            }
        }

        if (weightList != null) {
            // num counts chart values that have no marker entry, for example the seven seeded
            // zeros when dailyInfo is still null.
            int num = weightList.size() - dataList.size();
            if (num > 0) {
                for (int i = 0; i < num; i = TextHelper.stepIndex(dataList, i, 1)) {
                }
            }
        }
        return dataList;
    }

    /**
     * Shows "--" and the unit label picked from the current unit setting until the first result
     * arrives.
     */
    private void resetWeightDisplay() {
        binding.monthValueText.setText("--");
        UnitBean unitBean = AppSettings.getUnitBean();
        if (unitBean.weight == 0) {
            binding.monthUnitText.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.monthUnitText.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
    }

    private void initDateSelector() {
        //初始化启动时间
        long minimumCheckDataDate =
            MMKV.defaultMMKV().getLong("minumum_check_data_date",
                0);

        // Falls back to now when no time was given, so the picker starts on the current month.
        if (selectedTime <= 0) {
            selectedTime = TextHelper.currentTimeMillis();
        }
        binding.weightPicker.setInputDate(DateUtils.toInputDate(new Date(selectedTime)));
        TextHelper.applyMinimumDate(minimumCheckDataDate, binding.weightPicker);
        // Called after the input date and minimum are set.
        binding.weightPicker.resetMaxDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        //时间格式修改 刷新数据
        if (binding == null || weightList == null) {
            return;
        }
        refreshChart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightRefreshEvent(WeightRefreshEvent event) {
        // A reload jumps back to the current month and re-queries it. Otherwise the cached result
        // is rebound, which rereads the unit setting for the text and the chart.
        if (event != null && event.reload) {
            //刷新数据
            selectedTime = TextHelper.currentTimeMillis();
            requestDataForDate(new Date());
            //刷新默认时间
            binding.weightPicker.setInputDate(DateUtils.toInputDate(new Date()));
        } else if (dailyInfo != null) { //用当前数据重新刷新显示
            bindWeightInfo(dailyInfo);
        }
    }

    /**
     * 开始请求数据
     *
     * @param selectedTime 时间
     */
    private void requestDataForDate(Date selectedTime) {
        // The month bounds come from DateUtils as strings and are passed to queryDailyWeight,
        // which answers through resultCallback.
        String startTime = DateUtils.getMonthStart(selectedTime);
        String endTime = DateUtils.getMonthEnd(selectedTime);
        CommonUtils.queryDailyWeight(queryKey, startTime,
            endTime, resultCallback);
    }

    private void drawChart() {

        final Context context = getContext();
        // Clears the previous month's data before the new item is rendered.
        binding.monthChart.clear();

        final ChartLineViewItem chartViewItem = new ChartLineViewItem();
        chartViewItem.type = 3;
        chartViewItem.xCount = weightList.size();
        chartViewItem.yCount = 4;
        float min;
        // A target weight of 0 means none is set. The line then uses a standard weight from height
        // and standard BMI: height 170 and BMI 22 give 1.7 × 22 × 1.7 = 63.58 kg.
        float standweight = UserDataManager.getUserInfo().targe_weight;
        if (standweight == 0) {

            float heightItem = UserDataManager.getUserInfo().height;
            float per = ScaleDataManager.getStandardBmi(DateUtils.getAge(UserDataManager.getUserInfo().birthday), UserDataManager.getUserInfo().gender == 1);
            standweight = (heightItem / 100) * (per * (heightItem / 100));
        }

        // The standard weight is in kg, so it is converted to match weightList in imperial mode.
        if (AppSettings.getUnitBean().weight == 1) {
            standweight = (float) UnitConverter.kgToLb(standweight);
        }

        // The target is included in both bounds so its line stays inside the visible range.
        float max = Math.max(Collections.max(weightList), standweight);
        min = Math.min(minNonZeroValue(weightList), standweight);
        // Example: max 80 gives roundAxis(88) as the top. With no data and no target, max is 0 and
        // the top is fixed at 60.
        if (max <= 0) {
            chartViewItem.yMaxValue = 60;
        } else {
            chartViewItem.yMaxValue = AxisUtils.roundAxis((max * 1.1));
        }
        // minNonZeroValue returns 0 when every day is 0, so a low target or an empty month gives a
        // fixed bottom of 30 instead of a scaled one.
        if (min < 3) {
            chartViewItem.yMinValue = 30;
        } else {
            chartViewItem.yMinValue = AxisUtils.roundAxis((min * 0.9));
        }
        chartViewItem.dataList = weightList;
        chartViewItem.itemColorId = context.getResources().getColor(com.brirenia.elsadex.theme.R.color.color_1A8DFF);
        chartViewItem.xTextColor = context.getResources().getColor(R.color.color_727272);
        chartViewItem.rightTextColor = context.getResources().getColor(R.color.color_727272);
        chartViewItem.isHaveCircle = true;
        chartViewItem.circleRadius = 5;
        chartViewItem.circleColorId = getResources().getColor(R.color.color_1A8DFF);
        chartViewItem.isCircleHole = false;
        chartViewItem.circleRadius = 3;
        chartViewItem.highlightEnabled = true;
        // The marker list is passed through a raw List cast because extraList is typed
        // List<Object>.
        chartViewItem.extraList = (List<Object>) (List) buildMarkerItems();
        chartViewItem.circleHoleColor = getResources().getColor(R.color.bg_content);
        chartViewItem.justDrawAboveMinY = true;

        LineChartConfigurator chartRenderer =
            new LineChartConfigurator(context, binding.monthChart, chartViewItem, 10);
        chartRenderer.renderChart();
        chartRenderer.setMode(LineDataSet.Mode.LINEAR);

        // Right-axis labels are truncated to integers with two trailing spaces, and blanked when
        // the computed maximum falls below the minimum.
        chartRenderer.setRightValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                if (chartViewItem.yMaxValue < chartViewItem.yMinValue) {
                    return "";
                }
                return (int) value + "  ";
            }
        });
        // Example: indices 0, 7, 14, 21 and 28 show their number, index 1 shows "1", and all
        // others stay empty.
        binding.monthChart.getXAxis().setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if ((index % 7) == 0) {
                    return String.valueOf(index);
                }
                if (index == 1) {
                    return "1";
                }
                return "";
            }
        });

        binding.monthChart.setRangeBgColorId(R.color.color_1A8DFF);
        binding.monthChart.setRangeBgAlpha(15);
        binding.monthChart.setDrawRangeBackground(false);
        // Range bounds run from 1 to the computed axis top, though drawing the range background is
        // switched off just above.
        binding.monthChart.setYRangeStart(1.0f);
        binding.monthChart.setYRangeEnd(chartViewItem.yMaxValue);
        binding.monthChart.postInvalidate();
        ChartMarkerView markerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 1, binding.monthChart);
        binding.monthChart.setMarker(markerView);
        binding.monthChart.setExtraTopOffset(66);
        binding.monthChart.setExtraRightOffset(2);
        // Drawn last so it is added to the right axis that rendering has just configured.
        drawTargetLine(standweight);
    }

    /**
     * Returns the smallest value that is not exactly 0, or 0 for a null, empty or all-zero list.
     * Example: [0, 72.5, 0, 71.8] gives 71.8; negative values are not skipped.
     */
    private float minNonZeroValue(List<Float> weightList) {
        float f;
        f = 0;
        if (weightList != null && weightList.size() > 0) {
            List<Float> actualWeightList = new ArrayList<>();
            for (Float item : weightList) {
                if (item != 0) {
                    actualWeightList.add(item);
                }
            }
            if (actualWeightList.size() > 0) {
                f = Collections.min(actualWeightList);
            }
        }
        return f;
    }

    /**
     * 是否没有大于0的数据点
     */
    private boolean isNoPositiveData() {
        // A null or empty list counts as having no positive data.
        if (weightList != null && weightList.size() > 0) {
            for (Float item : weightList) {
                if (item > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    private void drawTargetLine(float standweight) {
        // The line sits at the rounded target, and its label shows that same rounded number.
        float target = (float) AxisUtils.round(standweight,1);
        YAxis yAxis = binding.monthChart.getAxisRight();
        // Without any positive day the line is removed rather than drawn over an empty chart.
        if (isNoPositiveData()) {
            yAxis.removeAllLimitLines();
            return;
        }
        yAxis.setDrawLimitLinesBehindData(false);
        // Old limit lines are removed first so repeated redraws never stack several target lines.
        yAxis.removeAllLimitLines();
        LimitLine limit = new LimitLine(target, "" + target);
        limit.setLineWidth(1f);
        limit.setTextSize(12);
        limit.setLineColor(getResources().getColor(R.color.actv_highlight_blue));
        limit.setTextColor(getResources().getColor(R.color.actv_highlight_blue));
        limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limit.disableDashedLine();
        yAxis.addLimitLine(limit);
    }
}
