/*
 * Shows one week of training statistics for the current stat type as a bar chart, a total with its
 * unit, and a two-column grid of detail items. onActivityCreated runs initView (date picker, zero
 * bar values, adapter), then initData (builds resultCallback and requests the week containing the
 * chosen date), then initEvent (requests again whenever the picker date changes). Each non-null
 * response goes to bindStatistics, which copies the item values into the shared values list, picks
 * a unit, redraws the chart through initChart and refills the adapter. The values list is shared
 * state: initChart may rescale it for distance units, and the axis label formatter reads it later.
 */
package com.brirenia.elsadex.rentafen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hb.devices.bo.statistics.SportStatisticsItemBean;
import com.hb.devices.bo.statistics.SportStatisticsMainBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.activity.TrainStatActivity;
import com.brirenia.elsadex.rentafen.adapter.TrainStatQuickAdapter;
import com.brirenia.elsadex.rentafen.databinding.FragmentTrainStatWeekBinding;
import com.brirenia.elsadex.rentafen.ui.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.ViewUtils;
import com.app.control.widget.chart.renderer.BarChartRenderer;
import shared.base.training.stat.bean.TrainStatItem;
import shared.base.training.stat.helper.StatDisplayHelper;
import app.common.base.text.TextHelper;
import com.brirenia.common.bean.UnitBean;
import lib.data.core.manager.AppSettings;
import lib.data.core.manager.StatDataRequester;
import app.callback.ResultCallback;
import shared.device.api.sport.SportTypeChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 训练统计界面——周统计页
 */
public class TrainStatWeekFragment extends BaseFragment {

    /**
     * Inflated in onCreateView; every method that touches views goes through it, so none may run
     * before onCreateView.
     */
    private FragmentTrainStatWeekBinding binding;
    private TrainStatQuickAdapter adapter;
    /**
     * Built in initData and passed to every statistics request; cleared in onDestroy.
     */
    private ResultCallback<SportStatisticsMainBean> resultCallback;
    /**
     * 统计类型
     */
    private int statType;
    /**
     * 柱状图对应的值
     */
    private List<Float> values;
    /**
     * Last date reported by the picker. initData only seeds it (from selectedTime, or now when
     * that is 0) while it is still null, so a later initData call keeps the week the user picked.
     */
    private Date date;
    /**
     * 选中日期对应的毫秒值
     */
    private long selectedTime;
    /**
     * Set only by the one-argument constructor and cleared in onDestroy; initView skips
     * registering with the pager when it is null.
     */
    private WrapContentHeightViewPager viewPager;

    public TrainStatWeekFragment(
            WrapContentHeightViewPager nsvpTrainStat) {
        viewPager = nsvpTrainStat;
    }

    public TrainStatWeekFragment() {
    }

    /**
     * Returns early when the fragment is detached, since getString and getContext below need a
     * host. The loop index always equals i, so it copies at most values.size() items in order and
     * sums only those; extra items are counted but dropped. For example, with 7 bars and 5 items,
     * bars 0 to 4 get the item values, bars 5 and 6 become 0, and itemBeanList gets two empty
     * beans so it still has one bean per bar.
     */
    private void bindStatistics(@NonNull SportStatisticsMainBean back) {
        if (!isAdded()) {
            return;
        }
        List<SportStatisticsItemBean> tempList = back.itemBeanList;
        List<SportStatisticsItemBean> itemBeanList = new ArrayList<>();
        boolean calorieshowReplace = false;
        float totalValue = 0;
        int index = 0;
        if (ListUtils.isNotEmpty(tempList)) {
            for (int i = 0; i < tempList.size(); i++) {
                if (index < values.size()) {
                    SportStatisticsItemBean itemBean = tempList.get(index);
                    totalValue += itemBean.value;
                    values.set(index, (float) itemBean.value);
                    itemBeanList.add(itemBean);
                }
                index++;
            }
        }
        for (int j = index; j < values.size(); j++) {
            values.set(j, 0f);
            itemBeanList.add(new SportStatisticsItemBean());
        }
        // Calorie types always show kcal. For other types, a distance display is used only when
        // the type is a distance type and the week is not made up solely of treadmill sessions
        // with zero distance; every other case falls back to kcal and sets calorieshowReplace,
        // which makes initChart scale the raw values and show a type-free marker.
        if (StatDisplayHelper.isCalorieType(statType)) {
            binding.fgValueWeek.setText(NumberFormatUtils.formatInt((int) totalValue));
            binding.fgUnitWeek.setText(getString(R.string.thousand_cal_unit));
            calorieshowReplace = true;
        } else {
            if ((back.totalTreadmillCount <= 0) || (back.totalTreadmillCount != back.sportCount) || (back.totalDistance > 0)) {
                if (StatDisplayHelper.isDistanceType(statType)) {
                    UnitBean appSettings = AppSettings.getUnitBean();
                    // A distance setting of 1 selects imperial units; short-distance types show
                    // the integer total as yards without conversion.
                    if (appSettings.distance == 1) {//英制
                        if (SportTypeChecker.isShortDistanceType(statType)) {
                            TextHelper.appendAndShow(TextHelper.newBuilder(""), (int) totalValue, binding.fgValueWeek);
                            binding.fgUnitWeek.setText(getString(R.string.yard));
                        } else {
                            // Long distances go from feet to miles by dividing by 5280; a non-zero
                            // total under 0.01 mi is raised to 0.01 so it does not read as zero,
                            // e.g. 26.4 ft gives 0.005 mi, shown as 0.01.
                            float feetDistance = StatDisplayHelper.convertToFeet((int) totalValue);
                            float mileDistance = feetDistance / 5280F;
                            if (feetDistance > 0F && mileDistance < 0.01) {
                                mileDistance = 0.01F;
                            }
                            binding.fgValueWeek.setText(NumberFormatUtils.formatDecimal(mileDistance));
                            binding.fgUnitWeek.setText(getString(R.string.devices_info_unit_item_distance_mi));
                        }

                    } else {
                        if (SportTypeChecker.isShortDistanceType(statType)) {
                            TextHelper.appendAndShow(TextHelper.newBuilder(""), (int) totalValue, binding.fgValueWeek);
                            binding.fgUnitWeek.setText(getString(R.string.meter_unit));
                        } else {
                            // Metric long distances divide meters by 1000, so 2500 becomes 2.5
                            // before formatting.
                            binding.fgValueWeek.setText(NumberFormatUtils.formatDecimal(totalValue / 1000f));
                            binding.fgUnitWeek.setText(getString(R.string.thousand_meter_unit));
                        }
                    }
                } else {//卡路里
                    binding.fgValueWeek.setText(NumberFormatUtils.formatInt((int) totalValue));
                    binding.fgUnitWeek.setText(getString(R.string.thousand_cal_unit));
                    calorieshowReplace = true;
                }
            } else {//卡路里
                binding.fgValueWeek.setText(NumberFormatUtils.formatInt((int) totalValue));
                binding.fgUnitWeek.setText(getString(R.string.thousand_cal_unit));
                calorieshowReplace = true;
            }
        }
        // Must run after the loops above so extraList has one bean per bar and values holds this
        // response.
        initChart(itemBeanList, calorieshowReplace);
        // The grid is cleared on every response but refilled only when the response has items, so
        // an empty week leaves it empty.
        if (adapter != null) {
            adapter.getData().clear();
            if (ListUtils.isNotEmpty(tempList)) {
                List<TrainStatItem> trainStatItems = StatDisplayHelper.buildStatItems(getContext(), back, statType);
                adapter.setList(trainStatItems);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scales every bar by dividing it by num and sets the y-axis maximum from the scaled peak with
     * 5 steps. Because values is reassigned, the chart data and the axis formatter both see the
     * scaled list.
     */
    private void setYAxisMax(ChartViewItem chartViewItem, int num) {
        Float max = Collections.max(values);
        values = ChartDataUtils.divideBy(values, num);
        Float max1 = Collections.max(values);
        float v = AxisUtils.calculateAxisMax(5, max1, 0);
        chartViewItem.yMaxValue = v;
    }

    /**
     * Shows 0 with the number style until the first response replaces it.
     */
    private void resetTotal() {
        binding.fgValueWeek.setText("0");
        ViewUtils.applyNumberStyle(getContext(), binding.fgValueWeek);
    }

    private void initAdapter() {
        binding.recyclerWeek.setLayoutManager(new GridLayoutManager(getContext(), 2));
        List<TrainStatItem> items = new ArrayList<>();
        adapter =
                new TrainStatQuickAdapter(R.layout.item_training_stat, 0, items);
        binding.recyclerWeek.setAdapter(adapter);
    }

    /**
     * Reads the activity's static selectedTime, where 0 means today. The minimum date comes from
     * MMKV and defaults to 0 when the key is absent.
     */
    private void initDate() {
        selectedTime = TrainStatActivity.selectedTime;
        long minumumCheckData =
                MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        Date now = new Date();
        now = selectedTime == 0 ? now : new Date(selectedTime);
        binding.plusMinusWeek.setInputDate(DateUtils.toInputDate(now));
        TextHelper.setMinimumDate(minumumCheckData, binding.plusMinusWeek);
    }

    /**
     * Assumes the host is a TrainStatActivity and draws nothing when the fragment has no activity.
     */
    private void initChart(List<SportStatisticsItemBean> extraList, boolean calorieshowReplace) {
        TrainStatActivity bindingContext = (TrainStatActivity) getActivity();
        if (bindingContext == null) return;
        binding.barChartWeek.clear();
        ChartViewItem<Object> barChartViewItem = new ChartViewItem<>();
        barChartViewItem.type = 2;
        barChartViewItem.xCount = values.size();
        barChartViewItem.yCount = 5;
        // Calories and non-distance types use the raw values for the axis. Distance values arrive
        // in meters: metric divides by 1000 for km, imperial multiplies by 3.28084 for feet and
        // then divides by 5280 for miles, e.g. 8047 m gives about 26402 ft and then about 5.0 mi.
        if ((calorieshowReplace) || (!StatDisplayHelper.isDistanceType(statType))) {
            Float max = Collections.max(values);
            float v = AxisUtils.calculateAxisMax(5, max, 0);
            barChartViewItem.yMaxValue = v;
        } else {
            UnitBean appSettings = AppSettings.getUnitBean();
            if (appSettings.distance == 0) {//公制
                setYAxisMax(barChartViewItem, 1000);
            } else {
                values = ChartDataUtils.multiplyBy(values, 3.28084f);
                setYAxisMax(barChartViewItem, 5280);
            }
        }
        barChartViewItem.dataList = values;
        barChartViewItem.viewBgColorId = barChartViewItem.itemColorId = R.color.color_32D74B;
        barChartViewItem.highlightEnabled = true;
        // Highlights today's bar only when the activity asks for it; -1 leaves every bar
        // unhighlighted.
        barChartViewItem.highLightIndex = bindingContext.highlightToday ? DateUtils.getTodayIndex() : -1;
        // Raw cast so the bean list fits the chart item's generic extraList.
        barChartViewItem.extraList = (List) extraList;
        BarChartRenderer renderer = new BarChartRenderer(bindingContext, binding.barChartWeek, barChartViewItem);
        renderer.setBarWidth(0.3f);
        renderer.render();
        AxisBase xAxis = binding.barChartWeek.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));
        binding.barChartWeek.setExtraRightOffset(2f);
        AxisBase rightAxis = binding.barChartWeek.getAxisRight();
        rightAxis.enableGridDashedLine(DensityUtils.dpToPx(2f), DensityUtils.dpToPx(2f), 0f);
        rightAxis.x0(barChartViewItem.yCount + 1, true);
        // Reads the values field each time a label is drawn, so it uses whatever list initChart
        // last assigned; when every bar is 0 the labels are blank.
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                Float max = Collections.max(values);
                return max > 0 ? NumberFormatUtils.formatInt((int) value) : "";
            }
        });
        binding.barChartWeek.setHighlightPerTapEnabled(true);
        binding.barChartWeek.setTouchEnabled(true);
        // Calorie displays pass -1 so the marker is not formatted for the stat type; other
        // displays pass statType.
        int popUpType = -1;
        if (!calorieshowReplace) popUpType = statType;
        ChartMarkerView markerView =
                new ChartMarkerView(getContext(), R.layout.popup_chart_marker,
                        popUpType, binding.barChartWeek);
        binding.barChartWeek.setMarkerView(markerView);
        binding.barChartWeek.setExtraTopOffset(66f);
    }

    /**
     * Reads statType again on every change, so a type switch in the activity applies to the next
     * request. A date matching the current week's start uses the current-week bounds; any other
     * date requests the start-to-end range of its own week.
     */
    private void initEvent() {
        binding.plusMinusWeek
                .setDateCallback(new LeftRightPlusMinusView.DateCallback() {
                    @Override
                    public void onDateChanged(Date date, int direction) {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof TrainStatActivity) {
                            TrainStatActivity bindingContext = (TrainStatActivity) activity;
                            statType = bindingContext.getStatType();
                            TrainStatWeekFragment.this.date = date;
                            if (TextHelper.matchesDate(date, DateUtils.format(DateUtils.getWeekStart(new Date())))) {
                                StatDataRequester
                                        .requestStatistics(TextHelper.currentWeekStart(),
                                                TextHelper.currentWeekEnd(),
                                                statType, resultCallback);
                            } else {
                                Date mondayDate =
                                        DateUtils.getWeekStart(date);
                                Date sundayDate =
                                        DateUtils.getWeekEnd(date);
                                StatDataRequester
                                        .requestStatistics(DateUtils.format(mondayDate),
                                                DateUtils.format(sundayDate),
                                                statType, resultCallback);
                            }
                        }
                    }
                });
    }

    /**
     * Registers this page's view with the hosting pager at position 0 before filling the rest of
     * the page.
     */
    private void initView() {
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 0);
        }
        initDate();
        resetTotal();
        values = new ArrayList<>();
        // The loop body is empty: each step goes through addAndAdvance, and the loop ends once the
        // index it returns reaches 7.
        int index = 0;
        // 填充一周7天的初始值
        for (; index < 7; index = TextHelper.addAndAdvance(0f, values,
                index, 1)) {
        }
        initAdapter();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * The callback ignores null results. Requests are sent only when the host is a
     * TrainStatActivity; otherwise nothing loads. The week choice mirrors initEvent: the current
     * week uses the current-week bounds, any other date uses its own week's start and end.
     */
    public void initData() {
        resultCallback = new ResultCallback<SportStatisticsMainBean>() {
            @Override
            public void onResult(SportStatisticsMainBean back) {
                if (back != null) {
                    bindStatistics(back);
                }
            }
        };
        FragmentActivity activity = getActivity();
        if (activity instanceof TrainStatActivity) {
            TrainStatActivity bindingContext = (TrainStatActivity) activity;
            statType = bindingContext.getStatType();
            if (date == null) {
                date = selectedTime == 0 ? new Date() : new Date(selectedTime);
            }
            String currentDate = TextHelper.currentWeekStart();
            if (TextHelper.matchesDate(date, currentDate)) {
                StatDataRequester.requestStatistics(TextHelper.currentWeekStart(), TextHelper.currentWeekEnd(), statType,
                        resultCallback);
            } else {
                Date mondayDate = DateUtils.getWeekStart(date);
                Date sundayDate = DateUtils.getWeekEnd(date);
                StatDataRequester.requestStatistics(DateUtils.format(mondayDate),
                        DateUtils.format(sundayDate), statType, resultCallback);
            }
        }
    }

    /**
     * Inflates without attaching to the container, since the fragment manager adds the returned
     * root itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                        R.layout.fragment_train_stat_week, container, false);
        return binding.getRoot();
    }

    /**
     * initView must come first: it creates values and the adapter that bindStatistics fills, and
     * sets selectedTime, which initData reads when it seeds date.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    /**
     * Clearing the fields does not reach requests already sent, since they hold their own
     * reference to the callback; bindStatistics still returns early once the fragment is detached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        resultCallback = null;
        viewPager = null;
    }
}
