/*
 * Shows one month of sport statistics as a bar chart with one slot per day, a total with its unit,
 * and a two-column grid of stat items. Setup runs in onActivityCreated in a fixed order: initView
 * sets the month control's date and builds an all-zero chart list, initData requests that month's
 * data, and initEvent requests again each time the month control changes. Every response goes to
 * the shared resultCallback, and showSportStatistics then fills dataValues and redraws the total,
 * the chart and the grid. dataValues is shared state: setupChart rescales it in place to
 * kilometres or miles, and the right-axis formatter reads it later.
 */
package com.brirenia.elsadex.rentafen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.brirenia.elsadex.rentafen.databinding.FragmentTrainStatMonthBinding;
import com.brirenia.elsadex.rentafen.ui.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import com.github.mikephil.charting.formatter.ValueFormatter;
import shared.compat.base.support.InlineHelpers;
import app.callback.ResultCallback;
import shared.link.api.sport.SportTypes;
import shared.model.api.data.StatisticsRepository;
import shared.model.api.data.UnitSettingsStore;
import shared.platform.common.utils.ChartScaleUtils;
import shared.platform.common.utils.DateTimeUtils;
import lib.app.common.util.DensityUtils;
import shared.platform.common.utils.ListMathUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.NumberFormatUtils;
import shared.platform.common.utils.TextStyleUtils;
import shared.platform.display.chart.bar.builder.BarChartBuilder;
import shared.platform.insight.item.data.SportStatItem;
import shared.platform.insight.item.util.SportStatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 体测月界面
 */
public class TrainStatMonthFragment extends BaseFragment {
    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays null and
     * the page registration in initView is skipped.
     */
    private WrapContentHeightViewPager viewPager;
    private FragmentTrainStatMonthBinding binding;
    /**
     * One slot per day of the month, in chart units once setupChart has run; each new response
     * overwrites it slot by slot rather than rebuilding it.
     */
    private List<Float> dataValues;
    private TrainStatQuickAdapter adapter;
    /**
     * Copied from TrainStatActivity.selectedTime in initDate; 0 means no time was passed, so the
     * current date is used instead.
     */
    private long dateMillis;
    private int sportType;
    private ResultCallback<SportStatisticsMainBean> resultCallback;
    /**
     * The month last chosen; it takes precedence over dateMillis in initDate, so a recreated view
     * reopens on the same month.
     */
    private Date selectedDate;

    @Override
    public String getScreenName() {
        return null;
    }

    public TrainStatMonthFragment() {
    }

    public TrainStatMonthFragment(WrapContentHeightViewPager nsvpTrainStat) {
        this.viewPager = nsvpTrainStat;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_train_stat_month, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first: initDate sets dateMillis, which initData reads, and
        // initRecyclerView creates the adapter that the response later fills.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        if (viewPager != null) {
            // Hands this view to the pager as page 1, presumably so the pager can size itself to
            // this page's height.
            viewPager.setViewForPosition(getView(), 1);
        }
        initDate();
        showZeroValue();
        // Filled with zeros before any data arrives, so the chart and the Collections.max calls
        // have a value for every day.
        dataValues = new ArrayList<>();
        // initial chart values for up to 31 days
        for (int i = 0; i < 31; i = InlineHelpers.addAndAdvance(0f, dataValues, i, 1)) {
        }
        initRecyclerView();
    }

    public void initData() {
        // Drops null results, so a failed request leaves the previous display as it is.
        resultCallback = new ResultCallback<SportStatisticsMainBean>() {
            @Override
            public void onResult(SportStatisticsMainBean result) {
                if (result != null) {
                    showSportStatistics(result);
                }
            }
        };
        FragmentActivity activity = getActivity();
        if (activity instanceof TrainStatActivity) {
            TrainStatActivity trainStatActivity = (TrainStatActivity) activity;
            // 运动类型获取
            this.sportType = trainStatActivity.getSportType();
            // Chooses the month in this order: an earlier selection, then the time passed from the
            // activity, then today.
            if (selectedDate == null) {
                selectedDate = dateMillis != 0 ? new Date(dateMillis) : new Date();
            }
        }
        // The request covers the whole calendar month, first day to last, as timestamps; the
        // answer arrives later through resultCallback.
        Date date = DateTimeUtils.getMonthStart(selectedDate);
        Date date1 = DateTimeUtils.getMonthEnd(selectedDate);
        StatisticsRepository.requestSportStatistics(DateTimeUtils.toTimestamp(date), DateTimeUtils.toTimestamp(date1),
                sportType, resultCallback);
    }

    private void initDate() {
        // The saved earliest selectable date, or 0 if none was ever stored; it is handed to the
        // helper together with the month control.
        long minimumCheckDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        dateMillis = TrainStatActivity.selectedTime;
        Date inputDate = new Date();
        if (dateMillis != 0) {
            inputDate = new Date(dateMillis);
        }
        if (selectedDate != null) {
            inputDate = selectedDate;
        }
        binding.plusMinusMonth.setInputDate(DateTimeUtils.toInputDate(inputDate));
        InlineHelpers.applyMinimumDate(minimumCheckDate, binding.plusMinusMonth);

    }

    private void initEvent() {
        // 设置加减号控件的日期选择回调，获取对应的时间
        binding.plusMinusMonth.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date inputDate, int finalTextDateType) {
                // 月请求
                FragmentActivity activity = getActivity();
                if (activity instanceof TrainStatActivity) {
                    TrainStatActivity trainStatActivity = (TrainStatActivity) activity;
                    sportType = trainStatActivity.getSportType();
                }
                // Stored before the request so that a recreated view shows this month even if no
                // answer has come back yet.
                selectedDate = inputDate;
                Date date = DateTimeUtils.getMonthStart(inputDate);
                Date date1 = DateTimeUtils.getMonthEnd(inputDate);
                StatisticsRepository.requestSportStatistics(DateTimeUtils.toTimestamp(date), DateTimeUtils.toTimestamp(date1),
                        sportType, resultCallback);
            }
        });
    }


    private void showSportStatistics(SportStatisticsMainBean result) {
        // The answer is asynchronous and may arrive after the fragment is detached, when getString
        // and the binding can no longer be used.
        if (!isAdded()) {
            return;
        }
        List<SportStatisticsItemBean> statisticsItemBeanList = result.itemBeanList;
        float sportValue = 0f;
        int titleIndex;
        ArrayList<SportStatisticsItemBean> sportStatisticsMinutesItemBeans = new ArrayList<>();
        if (ListUtils.isNotEmpty(statisticsItemBeanList)) {
            for (titleIndex = 0; titleIndex < statisticsItemBeanList.size(); titleIndex++) {
                // Items past the number of chart slots are dropped; only the first
                // dataValues.size() days are shown, charted and summed.
                if (titleIndex < dataValues.size()) {
                    SportStatisticsItemBean itemBean = statisticsItemBeanList.get(titleIndex);
                    float value = itemBean.value;
                    dataValues.set(titleIndex, value);
                    sportStatisticsMinutesItemBeans.add(itemBean);
                    sportValue += value;
                }
            }
        }
        // Pads the remaining days with 0 and empty beans so the extras list stays index-aligned
        // with dataValues; for example, 28 February items leave slots 28 to 30 at zero.
        for (titleIndex = sportStatisticsMinutesItemBeans.size(); titleIndex < dataValues.size(); titleIndex++) {
            dataValues.set(titleIndex, 0f);
            sportStatisticsMinutesItemBeans.add(new SportStatisticsItemBean());
        }
        boolean showCalorie = false;
        // The branches are tested in order: calorie-only sports, then treadmill-only months
        // without distance, then distance sports; anything else falls back to calories.
        // showCalorie tells setupChart not to convert distances.
        if (SportStatUtils.isCalorieOnly(sportType)) {
            showCalorie = true;
            binding.adapter.setText(NumberFormatUtils.formatInt((int) sportValue));
            binding.fgUnitMonth.setText(getString(R.string.thousand_cal_unit));
        } else if (result.totalTreadmillCount > 0 && result.totalTreadmillCount == result.sportCount && result.totalDistance <= 0) {
            showCalorie = true;
            // 合计跑步机、数量一致、距离小于等于0，则使用卡路里
            // 设置合计统计
            binding.adapter.setText(NumberFormatUtils.formatInt((int) sportValue));
            binding.fgUnitMonth.setText(getString(R.string.thousand_cal_unit));
        } else if (SportStatUtils.isDistanceBased(sportType)) {
            // A setting of 1 selects yards and miles, and any other value selects metres and
            // kilometres; swimming in either case shows the raw total as a whole number.
            if (UnitSettingsStore.getSettings().distance == 1) {
                if (SportTypes.isSwimming(sportType)) {
                    // 游泳用码显示
                    TextView tvDistance = binding.adapter;
                    InlineHelpers.appendAndSetText(InlineHelpers.newBuilder(""), (int) sportValue, tvDistance);
                    // 取整数
                    binding.fgUnitMonth.setText(getString(R.string.yard));
                } else {
                    // 按照公里显示为英里
                    float distanceMeters = SportStatUtils.metersToFeet((int) sportValue);
                    // Feet divided by 5280 gives miles; a feet value of 32 gives about 0.006.
                    float distanceMile =  distanceMeters / 5280;
                    // Rounds any non-zero distance below 0.01 mile up to 0.01, so a short distance
                    // is never shown as zero.
                    if (distanceMeters > 0 && distanceMile < 0.01d) {
                        distanceMile = 0.01f;
                    }
                    binding.adapter.setText(NumberFormatUtils.formatDecimal(distanceMile));
                    binding.fgUnitMonth.setText(getString(R.string.devices_info_unit_item_distance_mi));
                }
            } else {
                if (SportTypes.isSwimming(sportType)) {
                    // 游泳用米显示
                    TextView tvDistance = binding.adapter;
                    InlineHelpers.appendAndSetText(InlineHelpers.newBuilder(""), (int) sportValue, tvDistance);
                    // 取整数
                    binding.fgUnitMonth.setText(getString(R.string.meter_unit));
                } else {
                    // Converts metres to kilometres; 12345 becomes 12.345 before formatDecimal
                    // formats it.
                    binding.adapter.setText(NumberFormatUtils.formatDecimal(sportValue / 1000f));
                    binding.fgUnitMonth.setText(getString(R.string.thousand_meter_unit));
                }

            }
        } else {
            showCalorie = true;
            // 设置合计统计
            binding.adapter.setText(NumberFormatUtils.formatInt((int) sportValue));
            binding.fgUnitMonth.setText(getString(R.string.thousand_cal_unit));
        }
        // 设置图表
        setupChart(sportStatisticsMinutesItemBeans, showCalorie);
        //设置列表数据
        if (null != adapter) {
            // The grid is cleared on every response but refilled only when the result has items,
            // so an empty month shows an empty grid.
            adapter.getData().clear();
            if (ListUtils.isNotEmpty(statisticsItemBeanList)) {
                List<SportStatItem> dataList = SportStatUtils.buildStatItems(getContext(), result, sportType);
                adapter.setList(dataList);
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Y最大值
     *
     * @param item 放置
     */
    private void updateYMax(ChartViewItem item, int unit) {
        // Divides every day by unit and sets the axis top from the new largest value, split into 5
        // steps; the scaled list replaces dataValues for the chart and the axis formatter.
        Float maxDisValue = Collections.max(dataValues);
        dataValues = ListMathUtils.divideEach(dataValues, unit);
        Float maxDisMileValue = Collections.max(dataValues);
        item.yMaxValue = ChartScaleUtils.computeAxisMax(5, maxDisMileValue, 0f);
    }

    /**
     * Rebuilds the month chart from dataValues; isCal keeps raw values, and otherwise distances
     * are converted to the unit in use before the axis range is set.
     */
    private void setupChart(List<SportStatisticsItemBean> sportStatisticsMinutesItemBeans, boolean isCal) {
        binding.barChartMonth.clear();
        ChartViewItem item = new ChartViewItem();
        item.type = 3;
        item.xCount = dataValues.size();
        item.yCount = 5;
        // Calories and sports that are not distance-based are charted without unit conversion.
        if (isCal || !SportStatUtils.isDistanceBased(sportType)) {
            item.yMaxValue = ChartScaleUtils.computeAxisMax(5, Collections.max(dataValues), 0f);
        } else {
            // Metric divides metres by 1000 to get kilometres. Imperial converts metres to feet
            // and then feet to miles: 8047 m × 3.28084 ≈ 26401 ft, and 26401 / 5280 ≈ 5.0 mi.
            if (UnitSettingsStore.getSettings().distance == 0) {
                updateYMax(item, 1000);
            } else {
                // 英里
                dataValues = ListMathUtils.multiplyEach(dataValues, 3.28084f);
                updateYMax(item, 5280);
            }
        }

        // The values handed to the chart are already converted, and extraList carries one bean per
        // bar for the marker.
        item.dataList = dataValues;
        item.itemColorId = item.viewBgColorId = R.color.color_32D74B;
        item.highlightEnabled = true;
        item.extraList = sportStatisticsMinutesItemBeans;
        BarChartBuilder barData = new BarChartBuilder(getActivity(), binding.barChartMonth, item);
        barData.setBarWidth(0.2f);
        barData.build();
        com.github.mikephil.charting.components.AxisBase xAxis = binding.barChartMonth.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);

        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels only x values that are multiples of 7, plus 1: 14 shows "14", 15 shows
                // nothing, and 1 shows "1".
                int day = (int) value;
                if (day % 7 == 0) {
                    return String.valueOf(day);
                }
                if (day == 1) {
                    return "1";
                }
                return "";
            }
        });
        binding.barChartMonth.setExtraRightOffset(2);
        com.github.mikephil.charting.components.AxisBase barAxisRight = binding.barChartMonth.getAxisRight();
        barAxisRight.enableGridDashedLine(DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), 0);

        barAxisRight.x0(item.yCount + 1, true);
        barAxisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 有值再显示
                boolean isShowValue = Collections.max(dataValues) > 0;
                // All-zero data hides the axis numbers; this is checked each time a label is
                // formatted, so it follows the latest dataValues.
                return isShowValue ? NumberFormatUtils.formatInt((int) value) : "";
            }
        });
        binding.barChartMonth.setHighlightPerTapEnabled(true);
        binding.barChartMonth.setTouchEnabled(true);
        // The marker gets -1 for calorie charts and the sport type otherwise, matching the unit
        // used in the bars.
        int type = -1;
        if (!isCal) {
            type = sportType;
        }
        ChartMarkerView markerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, type, binding.barChartMonth);
        binding.barChartMonth.setMarkerView(markerView);
        // Adds space above the bars for the marker layout drawn there.
        binding.barChartMonth.setExtraTopOffset(66);
    }

    /**
     * RecyclerView
     */
    private void initRecyclerView() {
        // The adapter starts with an empty list; showSportStatistics fills it once a response
        // arrives.
        binding.recyclerMonth.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new TrainStatQuickAdapter(R.layout.item_training_stat, 0, new ArrayList<SportStatItem>());
        binding.recyclerMonth.setAdapter(adapter);
    }

    /**
     * Shows "0" as the total until the first response replaces it.
     */
    private void showZeroValue() {
        binding.adapter.setText("0");
        TextStyleUtils.apply(getContext(), binding.adapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A request already sent still holds its own callback object; the isAdded check in
        // showSportStatistics is what stops a late answer.
        resultCallback = null;
        viewPager = null;
    }
}
