/*
 * Shows one month of daily walking distance as a bar chart, with the average per active day and
 * the month total, in kilometres or miles depending on the unit setting. onActivityCreated calls
 * initView, initData and initEvent in that order: initView reads the stored date and creates the
 * value list, then initData sends the first distance query. initEvent makes every date change from
 * the plus/minus view send a new query through the same callback. The callback keeps a reply only
 * if it matches the date queried last. renderResult then fills dailyValues and the summary texts,
 * and drawChart converts those values to display units and renders the chart.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.chart.bean.ChartViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentCheckDistanceMonthBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.common.base.text.TextHelper;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import app.core.base.parse.DataParser;
import lib.data.core.manager.ActivityDataRequester;
import lib.data.core.manager.AppSettings;
import lib.app.core.account.user.UserDataManager;
import app.log.Logger;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.ViewUtils;
import app.chart.config.BarChartHelper;
import app.platform.ui.graph.bean.ChartPointData;
import core.app.module.stats.helper.ExtraListBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 日期页fragment
 */
public class CheckDistanceMonthFragment extends BaseFragment {
    private FragmentCheckDistanceMonthBinding binding;
    /**
     * Day chosen on the first page, read from MMKV; it only drives the first query in initData.
     */
    private long selectedDate;
    /**
     * 开始时间
     */
    private long currentDayMillis;
    /**
     * 当前月份数据
     */
    private DailyActivityInfoBean monthData;
    /**
     * 一个月距离数据集合
     */
    private List<Float> dailyValues;
    /**
     * 月距离数据回调
     */
    private ResultCallback<DailyActivityInfoBean> dataCallback;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = (FragmentCheckDistanceMonthBinding)
                DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                        R.layout.fragment_check_distance_month, container, false);
        Logger.log("CheckDistanceMonthFragment onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before initData: the query reads selectedDate set in initDate, and
        // renderResult needs dailyValues to exist.
        initView();
        initData();
        initEvent();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataCallback = null;
    }


    private void renderResult(DailyActivityInfoBean dailyActivityInfoBean) {
        // A reply can arrive after the fragment is detached, when getString and the binding can no
        // longer be used.
        if (!isAdded()) {
            return;
        }
        List<Map.Entry<String, Integer>> entryList = new ArrayList<>(dailyActivityInfoBean.infoMap.entrySet());
        int validDay = 0;
        // Both the bar values and the count of non-zero days come from the same single pass over
        // infoMap, in the map's iteration order.
        dailyValues.clear();
        for (Map.Entry<String, Integer> entry : entryList) {
            dailyValues.add((float) entry.getValue());
            if (entry.getValue() != 0) {
                validDay++;
            }
        }
        //数据里面是有30或者跨月时31的数据，数据缺失的天数以 0 填充
        for (int i = 0, lenth = dailyValues.size(); i < 31 - lenth; i = TextHelper.padFloatAt(0f, dailyValues, i, 1)) {
        }
        // Both operands are int, so the division truncates before the result becomes a float, e.g.
        // 10501 m over 4 active days gives 2625, not 2625.25. With no active day the total is
        // shown as the average.
        int total = dailyActivityInfoBean.totalValue;
        float distanceAverage;
        if (validDay != 0) {
            distanceAverage = total / validDay;
        } else {
            distanceAverage = total;
        }

        UnitBean unitBean = AppSettings.getUnitBean();
        if (unitBean.distance == 1) {
            // Converts the average from meters to feet and then to miles. A positive distance
            // below 0.01 mi is raised to 0.01 so it does not show as zero.
            float data = ExtraListBuilder.metersToFeet((int) distanceAverage);
            float value = data / (float) 5280;
            if (data > 0 && value < 0.01) {
                value = 0.01f;
            }
            binding.timeHourValue.setText(NumberFormatUtils.format(value));
            binding.timeHourUnit.setText(getString(R.string.devices_info_unit_item_distance_mi));

            //月总计
            double valued = DataParser.parseDouble(NumberFormatUtils.formatWithLocale(value, Locale.ENGLISH));
            // The month total is converted the same way, but with floating division, e.g. 5000 m
            // gives 5.0 km or about 3.1 mi.
            double totalValue = ExtraListBuilder.metersToFeet(total) / 5280.0;
            binding.weekMonthTotalLayout.totalNumText.setText(NumberFormatUtils.format((float) totalValue));
            binding.weekMonthTotalLayout.totalNumUnitText.setText(getString(R.string.devices_info_unit_item_distance_mi));
        } else {
            // Example: an average of 5 m gives 0.005 km, which is raised to 0.01 so a day with
            // some activity never reads 0.
            float value = distanceAverage / (float) 1000;
            if (distanceAverage > 0 && value < 0.01) {
                value = 0.01f;
            }
            binding.timeHourValue.setText(NumberFormatUtils.format(value));
            binding.timeHourUnit.setText(getString(R.string.thousand_meter_unit));
            //月总计
            double valued = DataParser.parseDouble(NumberFormatUtils.formatWithLocale(value, Locale.ENGLISH));
            double totalValue = total / 1000.0;
            binding.weekMonthTotalLayout.totalNumText.setText(NumberFormatUtils.format((float) totalValue));
            binding.weekMonthTotalLayout.totalNumUnitText.setText(getString(R.string.thousand_meter_unit));
        }
        binding.weekMonthTotalLayout.totalDaysText.setText(validDay + "");
        binding.weekMonthTotalLayout.totalNumTagText.setText(getString(R.string.total_dis));
        ViewUtils.applyTextStyle(getContext(), binding.weekMonthTotalLayout.totalNumText);
        ViewUtils.applyTextStyle(getContext(), binding.weekMonthTotalLayout.totalDaysText);
        // drawChart converts dailyValues in place, so it must run only after the list has been
        // refilled with raw meters; a second call without refilling would convert twice.
        drawChart();
    }


    /**
     * 构造每天的悬浮详细内容
     */
    private List<ChartPointData> buildMarkerEntries() {
        // Builds one tap marker per bar, in the same infoMap order that renderResult used, so
        // marker i describes bar i.
        List<ChartPointData> markerEntries = new ArrayList<>();
        UnitBean unitBean = AppSettings.getUnitBean();
        //开始构造每一个柱形图的点击事件数据，需要日期和距离
        String unitString;
        if (unitBean.distance == 1) {
            unitString = TextHelper.newBuilder(" ").append(getString(R.string.devices_info_unit_item_distance_mi)).toString();
        } else {
            unitString = TextHelper.newBuilder(" ").append(getString(R.string.thousand_meter_unit)).toString();
        }
        if (this.monthData != null) {
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(this.monthData.infoMap.entrySet());
            for (Map.Entry<String, Integer> entry : entries) {
                ChartPointData chartPointData = new ChartPointData();
                chartPointData.setDateText("" + DateUtils.formatDate(DateUtils.parseDate(entry.getKey(), "yyyy-MM-dd"), true, false));
                float value;
                if (unitBean.distance == 1) {
                    // Meters divided by 5280 and then multiplied by 3.28084 give miles, the same
                    // result as converting to feet first.
                    value = (float) entry.getValue() / (float) 5280;
                    value *= 3.28084f;
                } else {
                    value = (float) entry.getValue() / (float) 1000;
                }
                // 如果有运动数据，显示的数据大于0，则保证最低的内容显示不为空
                if (entry.getValue() > 0 && value < 0.01) {
                    value = 0.01f;
                }
                chartPointData.setValueText(NumberFormatUtils.format(value) + unitString);
                markerEntries.add(chartPointData);
            }
        }
        if (dailyValues != null) {
            //补齐的天数
            int extraDay = dailyValues.size() - markerEntries.size();
            if (extraDay > 0) {
                for (int i = 0; i < extraDay; i = TextHelper.padAt(markerEntries, i, 1)) {
                }
            }
        }
        return markerEntries;
    }

    /**
     * 计算 Y 轴最大值
     *
     * @param step Y 轴分段数
     */
    private int computeYMax(int step) {
        // Returned only when there are no values, as a fallback Y maximum taken from user
        // settings.
        int standing = UserDataManager.getSettings().standing;
        //最大运动量的 Y 轴值; 用于平均分
        if (dailyValues != null && dailyValues.size() > 0) {
            int maxMotionData;
            // Adds 10% headroom and rounds up to a whole number per segment. Example: max 12.3
            // with step 5 gives 13.53 / 5 = 2.706, rounded up to 3, so the maximum is 15.
            double d = Collections.max(dailyValues) * 1.1f / step;
            int i = (int) d;
            d = d > i ? (i + 1) : i;  //Y 轴值按固定分割；每一段平均分
            // All-zero data gives 0 per segment, so the axis still gets one unit per segment, a
            // maximum equal to step.
            if (d == 0) {
                maxMotionData = step; //如果当天没有运动量，Y 轴按平均提供
            } else {
                maxMotionData = (int) (d * step);
            }
            return maxMotionData;
        } else {
            return standing;
        }
    }

    private void setYAxisMax(ChartViewItem mChartView, int distanceByUnitSwitch) {
        // The maximum is taken before conversion, so it is still in meters or feet;
        // Collections.max throws on an empty list, so dailyValues must already be filled.
        Float max = Collections.max(dailyValues);
        int div = 1000;
        if (distanceByUnitSwitch != 1000) {
            div = 5280;
        }
        // 换算为显示单位，并按 5 个单位向上取整 Y 轴最大值
        dailyValues = ChartDataUtils.divideValues(dailyValues, distanceByUnitSwitch);
        // Rounds the raw maximum up to a multiple of 5 units and expresses it in display units.
        // Example: 12300 m gives 12300 / 5000 = 2 with a remainder, so 3 × 5000 / 1000 = 15 km.
        mChartView.yMaxValue = ((int) (max / (div * 5f)) + ((max % (div * 5f)) > 0.0f ? 1 : 0)) * div * 5 / distanceByUnitSwitch;
    }

    private void resetDistanceView() {
        // Placeholder shown until the first reply arrives, using meters or feet rather than the km
        // or mi units that renderResult sets later.
        binding.timeHourValue.setText("0");
        UnitBean unitBean = AppSettings.getUnitBean();
        if (unitBean.distance == 1) {
            binding.timeHourUnit.setText(getString(R.string.devices_info_unit_item_hight_FT));
        } else {
            binding.timeHourUnit.setText(getString(R.string.meter_unit));
        }
        ViewUtils.applyTextStyle(getContext(), binding.timeHourValue);
    }

    private void initDate() {
        //如果默认最小的选定日期
        long minDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        //如果默认选定日期
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);


        binding.plusMinusView.setInputDate(DateUtils.toInputDate(new Date(selectedDate)));
        TextHelper.setMinDate(minDate, binding.plusMinusView);
    }


    /**
     * 更新图表信息,X Y轴,曲线
     */
    private void drawChart() {
        // Cleared first so the previous month's bars and highlight do not remain while the new
        // data is applied.
        binding.distanceBarChart.clear();
        ChartViewItem mChartView = new ChartViewItem();
        mChartView.type = 3;
        mChartView.xCount = dailyValues.size();

        mChartView.yCount = 5;
        UnitBean unitBean = AppSettings.getUnitBean();
        if (unitBean.distance == 0) {
            setYAxisMax(mChartView, 1000);
        } else {
            // Imperial values go from meters to feet here; setYAxisMax then divides by 5280 to get
            // miles.
            this.dailyValues = ChartDataUtils.multiplyValues(this.dailyValues,
                    3.28084f);
            setYAxisMax(mChartView, 5280);
        }
        //根据数据偏离做最大值修正
        mChartView.yMaxValue = computeYMax(mChartView.yCount);

        mChartView.dataList = dailyValues;
        mChartView.itemColorId = R.color.color_1ED7C8;
        //扩展数据
        List<ChartPointData> pointDataList = buildMarkerEntries();

        mChartView.extraList = (List<Object>) (List<?>) pointDataList;
        //是否展示标记点
        mChartView.highlightEnabled = true;
        // 渲染图表
        BarChartHelper renderer = new BarChartHelper(getActivity(), binding.distanceBarChart, mChartView);
        renderer.setBarWidth(0.2f);
        renderer.render();

        // 配置X轴
        AxisBase xAxis = binding.distanceBarChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1.0f);
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));
        // Labels only day 1 and multiples of 7, so day 7 shows "7", day 14 shows "14", and day 3
        // stays blank.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int valueInt = (int) value;
                if (valueInt % 7 == 0) {
                    return String.valueOf(valueInt);
                } else if (valueInt == 1) {
                    return "1";
                }
                return "";
            }
        });
        // 配置Y轴
        AxisBase axisRight = binding.distanceBarChart.getAxisRight();
        axisRight.enableGridDashedLine(DensityUtils.dp2px(2.0f),
                DensityUtils.dp2px(2.0f), 0.0f);
        // Forces yCount + 1 labels so the grid lines fall on the segment boundaries used by
        // computeYMax.
        axisRight.setLabelCount(mChartView.yCount + 1, true); //y轴格式化
        axisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // With no positive value the axis still spans 0 to 5, so its numbers are hidden
                // instead of suggesting a real scale.
                if (isEmptyData()) {
                    return "";
                } else {
                    return NumberFormatUtils.formatInt((int) value);
                }
            }
        });
        // 高亮信息
        ChartMarkerView mv = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 5, binding.distanceBarChart);
        binding.distanceBarChart.setMarker(mv);
        binding.distanceBarChart.setExtraTopOffset(66);
        binding.distanceBarChart.setExtraRightOffset(2);

    }

    /**
     * 是否是空的图表的数据
     */
    private boolean isEmptyData() {
        // Null, an empty list and values that are all zero or below all count as empty.
        if (dailyValues != null && dailyValues.size() > 0) {
            for (float value : dailyValues) {
                if (value > 0) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    private void initData() {
        dataCallback = new ResultCallback<DailyActivityInfoBean>() {
            @Override
            public void onResult(DailyActivityInfoBean result) {
                if (result != null) {
                    // Drops a reply whose start time is not on the day queried last, so a slow
                    // answer for an earlier month cannot overwrite the month now selected.
                    if (!TextHelper.isSameDay(result.startTime, currentDayMillis)) {
                        ErrorLogger.log("ExerciseMonthFragment not sameDay,丢弃返回数据,当前时间:" + currentDayMillis, result);
                        return;
                    }
                    monthData = result;
                    renderResult(monthData);

                }
            }
        };
        currentDayMillis = DateUtils.dayStart(new Date(selectedDate)).getTime();
        ActivityDataRequester.queryDistance(DateUtils.rangeStart(new Date(selectedDate)), DateUtils.rangeEnd(new Date(selectedDate)), dataCallback);
    }

    private void initEvent() {
        binding.plusMinusView.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int code) {
                // Must be updated before the query is sent so that the callback accepts the reply
                // to this request.
                currentDayMillis = DateUtils.dayStart(date).getTime();
                ActivityDataRequester.queryDistance(DateUtils.rangeStart(date), DateUtils.rangeEnd(date), dataCallback);
            }

        });
        binding.fragmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes -1 for every coordinate and index, so no bar matches and the highlight
                // from an earlier tap is dropped.
                binding.distanceBarChart.highlightValue(-1.0f, -1.0f, -1, -1);
            }
        });
    }

    private void initView() {
        initDate();
        resetDistanceView();
        dailyValues = new ArrayList<>();
    }

}
