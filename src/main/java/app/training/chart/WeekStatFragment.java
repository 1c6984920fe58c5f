/*
 * Shows a week of training statistics for one sport filter as a seven-bar chart, a headline total
 * with its unit, and a two-column list of stat rows. onActivityCreated fixes the start date, seeds
 * seven zero values and calls loadData. loadData creates dataCallback and queries DeviceHelper for
 * the current day or the week around the selected date, and WeekDateListener repeats that query on
 * each date change. Each non-null result goes through showStatistics, which fills values, picks
 * units and builds the chart, with computeYMax scaling distance axes.
 */
package app.training.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hb.devices.bo.statistics.SportStatisticsItemBean;
import com.hb.devices.bo.statistics.SportStatisticsMainBean;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.activity.TrainStatActivity;
import com.brirenia.elsadex.rentafen.ui.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.core.feature.rentafen.adapter.TrainingStatAdapter;
import app.util.AppUtils;
import androidx.databinding.DataBindingUtil;
import com.github.mikephil.charting.components.AxisBase;
import rentafen.databinding.BarChartListBaseBinding;
import rentafen.model.TextRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"ConfusingArgumentToVarargsMethod", "NewApi"})
public class WeekStatFragment extends BaseFragment {

    public BarChartListBaseBinding binding;
    public TrainingStatAdapter adapter;
    // Holds one entry per bar, seven in all. showStatistics writes into it by index, and for
    // distance types it may be replaced by a scaled or divided list.
    public List<Float> values;
    public Date selectedDate;
    // The sport filter read from TrainStatActivity; it decides which total and unit rules
    // showStatistics applies.
    public int statType;
    /**
     * fragment默认日期
     */
    public long startTime;

    // Created in loadData and cleared in onDestroy. WeekDateListener reads it at each date change,
    // so after destruction it passes null.
    public ResultCallback<SportStatisticsMainBean> dataCallback;

    @Override
    public String getScreenName() {
        return null;
    }

    public void loadData() {
        // A null result is ignored; a non-null one goes to showStatistics, which does nothing once
        // the fragment is detached.
        dataCallback = new ResultCallback() {
            @Override
            public void onResult(Object result) {
                SportStatisticsMainBean statistics = (SportStatisticsMainBean) result;
                if (statistics != null) {
                    showStatistics(WeekStatFragment.this, statistics);
                }
            }
        };
        FragmentActivity activity = getActivity();
        // Queries only when hosted by TrainStatActivity. On the first load, selectedDate is taken
        // from startTime.
        if (activity instanceof TrainStatActivity) {
            TrainStatActivity statActivity = (TrainStatActivity) activity;
            statType = statActivity.getSelectedFilterType();
            if (selectedDate == null) {
                selectedDate = new Date(startTime);
            }
            String strCurrent = AppUtils.currentDateTimeString();
            // A same-day date queries from the current date-time string to the current date
            // string; any other date queries its week as year-month-day strings.
            if (AppUtils.isSameDate(selectedDate, strCurrent)) {
                String fromDate = AppUtils.currentDateTimeString();
                String toDate = AppUtils.currentDateString();
                DeviceHelper.querySportStatistics(fromDate, toDate, statType, dataCallback);
            } else {
                Date startOfWeek = CommonUtil.startOfWeek(selectedDate);
                Date endOfWeek = CommonUtil.endOfWeek(selectedDate);
                String fromDate = CommonUtil.formatDateYmd(startOfWeek);
                String toDate = CommonUtil.formatDateYmd(endOfWeek);
                DeviceHelper.querySportStatistics(fromDate, toDate, statType, dataCallback);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        binding = (BarChartListBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                        R.layout.fragment_train_stat_week, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MMKV mmkv = MMKV.defaultMMKV();
        // The lower bound for the date picker, read from MMKV, or 0 when the key is absent.
        long minDateMillis = mmkv.getLong("minumum_check_data_date", 0);
        // The date chosen in TrainStatActivity becomes startTime, or the current time when that
        // value is 0. The picker starts at the beginning of that day.
        startTime = TrainStatActivity.selectedDateMillis;
        Date date = new Date();
        if (startTime != 0) {
            date = new Date(startTime);
        }
        startTime = date.getTime();
        binding.valuePlusMinus.setInputDate(CommonUtil.startOfDay(date));
        AppUtils.setMinDate(minDateMillis, binding.valuePlusMinus);
        binding.valueText.setText("0");
        CommonUtil.applyFontTypeface(getContext(), binding.valueText);

        // Seeds seven zeros, one per bar. The loop has no body and stops once the index returned
        // by addFloatItem reaches 7.
        values = new ArrayList<>();
        // 初始化7个值为0
        for (int i = 0; i < 7; i = AppUtils.addFloatItem(0f, values, i, 1)) {
        }

        binding.itemList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        List<TextRow> data = new ArrayList<>();
        adapter = new TrainingStatAdapter(R.layout.item_training_stat, 0, data);
        binding.itemList.setAdapter(adapter);
        // loadData runs before the date listener is attached, so dataCallback already exists when
        // WeekDateListener first reads it.
        loadData();
        binding.valuePlusMinus.setDateCallback(new WeekDateListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queries already sent keep the callback they were given.
        dataCallback = null;
    }

    public static void showStatistics(WeekStatFragment fragment,
                                      SportStatisticsMainBean statistics) {
        // Draws only while the fragment is attached, since the code calls getString and getContext
        // on it.
        if (fragment.isAdded()) {
            List<SportStatisticsItemBean> dataArray =
                    statistics.itemBeanList;
            List<SportStatisticsItemBean> extraValues = new ArrayList<>();
            float sum = 0;

            int i = 0;
            if (CommonUtil.isNotEmptyList(dataArray)) {
                // At most values.size() entries are copied. With three beans, indices 0 to 2 take
                // their values and 3 to 6 are set to 0 and paired with empty beans, so extraValues
                // ends with one entry per bar.
                int length = Math.min(dataArray.size(),
                        fragment.values.size());
                for (; i < length; ++i) {
                    SportStatisticsItemBean bean = dataArray.get(i);
                    float value = bean.value;
                    fragment.values.set(i, value);
                    extraValues.add(bean);
                    sum += value;
                }
            }
            for (; i < fragment.values.size(); ++i) {
                fragment.values.set(i, 0f);
                extraValues.add(new SportStatisticsItemBean());
            }
            // The headline total: skip types show a count, cardio types a distance, and any other
            // type a calorie figure.
            if (CommonUtil.isSkipType(fragment.statType)) {
                fragment.binding.valueText.setText(StringUtils.formatInt((int) sum));
                fragment.binding.unitText.setText(fragment.getString(R.string.jump_times));
            } else if (CommonUtil.isCardioType(fragment.statType)) {
                // When distance is 1, meters are converted to feet, and from 5280 ft the total
                // switches to miles (7920 ft becomes 1.5). Otherwise it switches from meters to
                // kilometers at 1000 m (2500 becomes 2.5).
                if (DeviceSettingsFacade.getUnit().distance == 1) {
                    sum = CommonUtil.metersToFeetIfImperialValue((int) sum);
                    if (sum < 5280) {
                        fragment.binding.valueText.setText(StringUtils.formatFloat(sum));
                        fragment.binding.unitText.setText(fragment.getString(R.string.devices_info_unit_item_hight_FT));
                    } else {
                        sum = sum / 5280f;
                        fragment.binding.valueText.setText(StringUtils.formatFloat(sum));
                        fragment.binding.unitText.setText(fragment.getString(R.string.devices_info_unit_item_distance_mi));
                    }

                } else {
                    if (sum < 1000) {
                        fragment.binding.valueText.setText(StringUtils.formatFloat(sum));
                        fragment.binding.unitText.setText(fragment.getString(R.string.meter_unit));
                    } else {
                        sum = sum / 1000;
                        fragment.binding.valueText.setText(StringUtils.formatFloat(sum));
                        fragment.binding.unitText.setText(fragment.getString(R.string.thousand_meter_unit));
                    }
                }
            } else {
                fragment.binding.valueText.setText(StringUtils.formatInt((int) sum));
                fragment.binding.unitText.setText(fragment.getString(R.string.thousand_cal_unit));
            }

            BaseItem item = AppUtils.createBarData(fragment.binding.barChart);
            item.type = 2;
            item.xCount = fragment.values.size();
            item.yCount = 5;

            // Cardio axes go through computeYMax; imperial values are first scaled by 3.28084 from
            // meters to feet. Other types round the largest bar up with roundStepFor.
            if (CommonUtil.isCardioType(fragment.statType)) {
                if (DeviceSettingsFacade.getUnit().distance == 0) {
                    fragment.computeYMax(item, 1000);
                } else {
                    fragment.values = CommonUtil.scaleFloatList(fragment.values, 3.28084f);
                    fragment.computeYMax(item, 5280);
                }
            } else {
                item.yMaxValue = CommonUtil.roundStepFor(Collections.max(fragment.values));
            }
            // dataList is set after computeYMax because that method may replace values with a
            // divided list.
            item.dataList = fragment.values;
            item.itemColorId = R.color.color_32D74B;
            item.viewBgColorId = R.color.color_32D74B;
            item.highlightEnabled = true;
            item.extraList = extraValues;
            // 设置柱状图风格
            BarChartHelper barChartHelper;
            barChartHelper = new BarChartHelper(fragment.getActivity(), fragment.binding.barChart, item);
            barChartHelper.barWidth = 0.3f;
            barChartHelper.configureAxes();
            // 配置X轴
            AxisBase x = fragment.binding.barChart.getXAxis();
            x.disableGridDashedLine();
            x.setDrawGridLines(false);
            x.setGridLineWidth(1f);
            x.setAxisLineColor(fragment.getContext().getColor(R.color.divider_color));

            // 配置右侧Y轴
            fragment.binding.barChart.setExtraRightOffset(2f);
            AxisBase y = fragment.binding.barChart.getAxisRight();
            y.enableGridDashedLine(CommonUtil.dpToPx(2f), CommonUtil.dpToPx(2f), 0f);
            // Forcing yCount + 1 labels puts one on each boundary of the five y intervals.
            y.setLabelCount(item.yCount + 1, true);
            y.setValueFormatter(new IntAxisFormatter(fragment));
            fragment.binding.barChart.setHighlightPerTapEnabled(true);
            fragment.binding.barChart.setTouchEnabled(true);
            ChartMarkerView mv = new ChartMarkerView(fragment.getContext(),
                    R.layout.popup_chart_marker, fragment.statType);
            fragment.binding.barChart.setMarkerView(mv);
            fragment.binding.barChart.setExtraTopOffset(66f);

            if (fragment.adapter != null) {
                fragment.adapter.getData().clear();

                // The list is always cleared but rebuilt only when data is non-empty, and
                // notifyDataSetChanged then shows either the new rows or an empty list.
                if (CommonUtil.isNotEmptyList(dataArray)) {
                    List<TextRow> rowData = CommonUtil.buildSportStatItems(fragment.getContext(), statistics, fragment.statType);
                    fragment.adapter.setList(rowData);
                }
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 根据最大值和分度计算Y轴最大值（Y轴分5格）
     *
     * @param item    柱状图配置
     * @param spliter 分度尺
     */
    public final void computeYMax(BaseItem
                                          item,
                                  int spliter) {
        // max is taken before any division, so the step choice and dayMax both work in the
        // original unit.
        Float max = Collections.max(values);
        int tenThousandStep;
        // Up to spliter, the step is a tenth of it (100 or 528) and the axis keeps that unit.
        // Above spliter, values are divided by spliter and the step is the whole spliter.
        if (max <= spliter) {
            tenThousandStep = spliter == 1000 ? 100 : 528;
        } else {
            tenThousandStep = spliter == 1000 ? 1000 : 5280;
            values = CommonUtil.divideFloatList(values, spliter);
        }
        // dayMax is max divided by five steps, rounded up, then multiplied back. Max 750 with
        // spliter 1000 gives 2 × 100 × 5 = 1000. Max 3500 gives 1 × 1000 × 5 = 5000, stored as 5.
        // Max 3000 with spliter 5280 gives 2 × 528 × 5 = 5280.
        int dayMax = (int) (max / (tenThousandStep * 5f)) + (max % (tenThousandStep * 5f) > 0 ? 1
                : 0);
        dayMax = dayMax * tenThousandStep;
        if (max <= spliter) {
            dayMax = dayMax * 5;
            // An all-zero week would give 0, so the axis falls back to 500.
            item.yMaxValue = dayMax == 0 ? 500 : dayMax;
        } else {
            dayMax = dayMax * 5;
            item.yMaxValue = dayMax / spliter;
        }
    }
}
