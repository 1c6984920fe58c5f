/*
 * Shows one day's active calorie burn as a 24-bar hourly chart, with the day's total, the current
 * activity target and, for today only, how much of the target remains. On start it reads the
 * selected date from MMKV storage, shows a zero total and zeroed bars, and requests that day's
 * data. Each accepted response is stored in dailyInfo, copied into the shared dataList and redrawn
 * through drawChart. Changing the date sends a new request through the same callback. A picker
 * lets the user pick and save a new target, and an event is posted when the target changes.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.chart.bean.ChartViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentDynamicConsumeDayBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.platform.ui.graph.bean.ChartPointData;
import core.app.module.stats.event.TargetFlushEvent;
import core.app.module.stats.helper.ExtraListBuilder;
import lib.app.core.account.user.UserDataManager;
import app.event.TimeHoursChangeEvent;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.OnSingleClickListener;
import app.scale.cache.ScaleDeviceCache;
import lib.app.common.util.ViewUtils;
import base.app.data.AppConfig;
import app.bluetooth.prompt.CommonUtil;
import app.chart.config.BarChartHelper;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import lib.data.core.manager.ActivityDataRequester;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import app.common.base.text.TextHelper;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态消耗日数据页面
 */
public class DynamicConsumptionDayFragment extends BaseFragment {

    /**
     * Set in onCreateView and used by every later view method, so none of them may run before the
     * view is inflated.
     */
    private FragmentDynamicConsumeDayBinding binding;
    /**
     * Millisecond timestamp of the day being shown. It is loaded from storage, replaced on each
     * date change, and compared with each response's start time.
     */
    private long selectedDate;
    /**
     * One callback serves both the first request and every date-change request. It is cleared in
     * onDestroy.
     */
    private ResultCallback<DailyActivityInfoBean> dataCallback;

    /**
     * Hourly values for the bars, indexed by hour. They are created as 24 zeros in initView and
     * overwritten in place by updateCalorieViews.
     */
    private List<Float> dataList;
    /**
     * Last day total shown. The target picker subtracts it from a newly chosen target to work out
     * the remaining amount.
     */
    private int totalValue;
    private OptionsPickerView optionsPicker;
    /**
     * Last response that matched selectedDate. buildLegendItems reads it to build the marker text
     * for each bar.
     */
    private DailyActivityInfoBean dailyInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the fragment's own context and not attached to the container, since the
        // framework attaches the returned root view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_dynamic_consume_day, container, false);
        Logger.log("DynamicConsumptionDayFragment onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids a second registration if this method runs again for the same instance,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The order matters. initView loads selectedDate and creates dataList before initData uses
        // them. initData also creates dataCallback before initEvent's date listener can pass it
        // on.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the callback reference once the fragment is destroyed. updateCalorieViews also
        // returns early when the fragment is no longer added.
        dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void drawChart() {
        // Clears the previous data and highlight first, because this method runs again on every
        // response and on every clock-format change.
        binding.barChart.clear();
        ChartViewItem item = new ChartViewItem<>();
        item.type = 1;
        item.xCount = dataList.size();
        item.yCount = 3;
        // The chart has three gridline intervals, so the maximum is rounded to a multiple of three
        // and each interval stays a whole number.
        item.yMaxValue = computeYMax(3);
        item.dataList = dataList;
        item.itemColorId = R.color.color_FF3E6D;
        // The double cast through a raw List is needed because a List of ChartPointData cannot be
        // assigned to a List of Object directly.
        item.extraList = (List<Object>) (List) buildLegendItems();
        item.highlightEnabled = true;

        BarChartHelper barCharHelper = new BarChartHelper(getContext(), binding.barChart, item);
        barCharHelper.setBarWidth(0.3f);
        barCharHelper.apply();

        final com.github.mikephil.charting.components.AxisBase xAxis = binding.barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.disableGridDashedLine();
        xAxis.setDrawLabels(true);
        binding.barChart.setExtraRightOffset(2f);

        final List<String> labels = new ArrayList<>();

        // Picks one of three label styles for the four six-hour marks: plain 24-hour numbers, a
        // localized morning/afternoon word before the hour, or the word after it.
        if (DateUtils.is24HourFormat(getContext())) {
            TextHelper.addAll(labels, "0", "6", "12", "18");
        } else if (DateUtils.isAmPmPrefix()) {
            labels.add(getString(R.string.morning) + "12");
            labels.add(getString(R.string.morning) + "6");
            labels.add(getString(R.string.afternoon) + "12");
            labels.add(getString(R.string.afternoon) + "6");
        } else {

            labels.add("12" + getString(R.string.morning));
            labels.add("6" + getString(R.string.morning));
            labels.add("12" + getString(R.string.afternoon));
            labels.add("6" + getString(R.string.afternoon));
        }

        // One more label than the four texts, forced to evenly spaced positions. The formatter
        // below blanks any position it has no text for.
        xAxis.setLabelCount(labels.size() + 1, true);
        xAxis.setGranularity(1f);
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only values of 0.5 plus a multiple of six get text. For example, 12.5 gives
                // (12.5 - 0.5) / 6 = 2, which selects the third label. A value of 24.5 gives index
                // 4, which is past the list, so it returns an empty string.
                if ((value - 0.5) % 6 == 0) {
                    float pos = (value - 0.5f) / 6;
                    if(pos < labels.size()){
                        return labels.get((int) pos);
                    }
                }
                return "";
            }
        });

        // 右侧坐标轴
        final com.github.mikephil.charting.components.AxisBase axisRight = binding.barChart.getAxisRight();
        axisRight.enableGridDashedLine(DensityUtils.dp2px(2f), DensityUtils.dp2px(2f), 0f);
        // Four forced labels give the three equal intervals that computeYMax rounds for.
        axisRight.setLabelCount(item.yCount + 1, true);
        axisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // When no hour has a positive value, the axis numbers are hidden so an empty day
                // shows no scale.
                if(isAllZero()){
                    return "";
                }
                return NumberFormatUtils.formatNumber((int) value);
            }
        });
        // 图例详情
        ChartMarkerView mv = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 4, binding.barChart);
        binding.barChart.setMarker(mv);

        binding.barChart.setExtraTopOffset(66f);
        binding.barChart.setExtraRightOffset(2f);
    }


    /**
     * 构建tip
     */
    private List<ChartPointData> buildLegendItems() {
        List<ChartPointData> legendItems = new ArrayList<>();

        // Before the first accepted response, dailyInfo is null and no entries come from here. All
        // entries then come from the padding step below.
        if (dailyInfo != null) {
            // One entry per bar, in hour order, looked up with the same keys as the bars.
            int count = dataList != null ? dataList.size() : 0;
            for (int pos = 0; pos < count; pos++) {
                ChartPointData pointData = new ChartPointData();
                // Uses the same string hour keys ("0" to "23") as updateCalorieViews. A missing
                // hour is shown as 0.
                Integer value = dailyInfo.infoMap.get(pos + "");
                pointData.setTitle("" + ExtraListBuilder.getHourLabel(getContext(), pos));

                pointData.setValue(NumberFormatUtils.formatNumber(value != null ? value : 0) + " " + getString(R.string.thousand_cal_unit));
                legendItems.add(pointData);
            }
        }

        if (dataList != null) {
            // Tops up the list so it has as many entries as there are bars. The loop moves forward
            // only by the index that addItem returns.
            int size = dataList.size() - legendItems.size();
            if (size > 0) {
                // 补齐到与数据条数一致
                for (int i = 0; i < size; ) {
                    i = TextHelper.addItem(legendItems, i, 1);
                }
            }
        }
        return legendItems;
    }

    private int computeYMax(int defaultValue) {
        int yMax;

        // Used as the maximum only when there is no data at all.
        int size = UserDataManager.getTarget().stepCount;

        if (dataList != null && dataList.size() > 0) {
            // Adds 10% headroom and splits the result into three parts. For example, a maximum of
            // 100 gives 36.67, which rounds up to 37, so yMax is 111.
            double perLine = Collections.max(dataList) * 1.1 / 3;
            yMax = (int) perLine;
            // 向上取整
            if (perLine > yMax) {
                yMax++;
            }
            // An all-zero day gives a step of 0, so the default passed in is used instead of a
            // zero-height axis.
            if (yMax == 0) {
                yMax = defaultValue;
            } else {
                yMax *= 3;
            }
        } else {
            yMax = size;
        }

        return yMax;
    }

    /**
     * Redraws on the main thread so the x-axis labels follow a change between 12-hour and 24-hour
     * time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        drawChart();
    }

    /**
     * Shown before any data arrives, so the header does not stay blank while the request is
     * pending.
     */
    private void showEmptyTotal() {
        binding.valueText.setText("0");
        binding.unitText.setText(getString(R.string.thousand_cal_unit));
        ViewUtils.applyFont(getContext(), binding.valueText);
    }

    private void loadDateFromStorage() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Both stored values default to 0 when nothing has been saved. The minimum date limits how
        // far back the date control can go.
        long minDate = mmkv.getLong("minumum_check_data_date", 0);
        selectedDate = mmkv.getLong("first_page_selected_date", 0);
        binding.leftRightPlusMinusView.setInputDate(DateUtils.toInputDate(new Date(selectedDate)));
        TextHelper.applyMinDate(minDate, binding.leftRightPlusMinusView);
    }

    private void updateCalorieViews(DailyActivityInfoBean result) {
        // getString and the bindings need an attached fragment, and a response may arrive after
        // the fragment has been detached.
        if (!this.isAdded()) {
            return;
        }
        totalValue = result.totalValue;
        binding.unitText.setText(getString(R.string.thousand_cal_unit));
        // 热量
        binding.valueText.setText(NumberFormatUtils.formatNumber(totalValue));

        binding.activityDetailNumsText.setText(NumberFormatUtils.formatNumber(AppConfig.getInstance().getActivityTarget()));

        boolean sameDay = DateUtils.isSameDay(selectedDate, System.currentTimeMillis());
        if (sameDay) {
            String contentMessage = getString(R.string.weight_tag_message2);
            // Remaining amount equals the target minus the total. For example, a target of 500 and
            // a total of 320 shows 180. Zero or less shows the other message instead.
            int leftHeat = AppConfig.getInstance().getActivityTarget() - totalValue;
            if (leftHeat > 0) {
                binding.activityDetailTargetText.setText(String.format(contentMessage,
                        NumberFormatUtils.formatNumber(leftHeat), getString(R.string.thousand_cal_unit)));
            } else {
                binding.activityDetailTargetText.setText(getContext().getString(R.string.weight_tag_message3));
            }
            binding.activityDetailTargetText.setVisibility(View.VISIBLE);
        } else {
            binding.activityDetailTargetText.setVisibility(View.GONE);
        }

        Map<String, Integer> infoMap = result.infoMap;

        // 按小时填入数据
        for (int i = 0; i < dataList.size(); ) {
            String index = i + "";
            i = TextHelper.setItem(AxisUtils.getValue(index, infoMap), dataList, i, i, 1);
        }

        // Redraws only after dataList holds the new values and dailyInfo has been set by the
        // caller.
        drawChart();
    }

    private boolean isAllZero() {
        // A null or empty list counts as all zero. Only a strictly positive value makes this
        // return false.
        if (dataList != null && dataList.size() > 0) {
            for (Float aFloat : dataList) {
                if (aFloat > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    private void showTargetPicker() {
        optionsPicker = TextHelper.configure(new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int option3, View v) {
                        Logger.log("onOptionsSelect options1:" + options1);
                        // The old target is read before saving, so the change event below is
                        // posted only when the value really changes.
                        int oldHeatTarget = AppConfig.getInstance().getActivityTarget();
                        int heat = CommonUtil.getActivityTargetList().get(options1);
                        binding.activityDetailNumsText.setText(NumberFormatUtils.formatNumber(heat));
                        boolean sameDay = DateUtils.isSameDay(selectedDate, System.currentTimeMillis());
                        if (sameDay) {
                            String contentMessage = getString(R.string.weight_tag_message2);
                            // Uses the total kept by updateCalorieViews, so the remaining amount
                            // reflects the day that was last loaded.
                            int leftHeat = heat - totalValue;
                            if (leftHeat > 0) {
                                binding.activityDetailTargetText.setText(String.format(contentMessage,
                                        TextHelper.concat("", leftHeat), getString(R.string.thousand_cal_unit)));
                            } else {
                                binding.activityDetailTargetText.setText(getContext().getString(R.string.weight_tag_message3));
                            }
                        } else {
                            binding.activityDetailTargetText.setVisibility(View.GONE);
                        }
                        EventTracker.trackEvent("APP设置目标", "类型", "动态消耗");
                        UserDataManager.getTarget().activity = heat;
                        // The new target is written to the shared target object and saved, so
                        // other screens see it once they handle TargetFlushEvent.
                        AppConfig.saveTarget(UserDataManager.getTarget(), 4, null);
                        if (oldHeatTarget != heat) {
                            EventBus.getDefault().post(new TargetFlushEvent());
                        }
                    }
                }), 1, true, true).setOptionsSelectChangeListener(new OnOptionsChangeListener() {
                    @Override
                    public void onOptionsChanged(int options1, int options2, int options3) {
                        StringBuilder tx = new StringBuilder("onOptionsSelectChanged options1=").append(options1)
                                .append(";options2=").append(options2)
                                .append(";options3=");
                        TextHelper.appendAndLog(tx, options3);
                    }
                }).setCyclic(true)
                .setSelectOptions(3)
                .setTitleText(getString(R.string.reset_target))
                .setTitleColor(getContext().getColor(R.color.tab_enable))
                .setLabels(" " + getString(R.string.thousand_cal_unit), "", "").build();

        // options1 in the select callback is an index into this same list.
        final List<Integer> options = CommonUtil.getActivityTargetList();
        optionsPicker.setPicker(options, null, null);

        optionsPicker.setCyclic(true);

        int tempTarget = AppConfig.getInstance().getActivityTarget();
        int targetPosition = 0;
        // Scans from the end to find the largest option that does not exceed the current target.
        // For example, with options 200, 300 and 400 and a target of 350, it selects index 1. If
        // every option is larger, it stays at 0. This replaces the position 3 set on the builder.
        for (int i = options.size() - 1; i >= 0; i--) {
            int heat = options.get(i);
            if (heat <= tempTarget) {
                targetPosition = i;
                break;
            }
        }
        optionsPicker.setSelectOptions(targetPosition);

        //标题位置
        if (null != optionsPicker.getContentView()) {
            View viewTitle = optionsPicker.getContentView().findViewById(R.id.tvTitle);
            if (null != viewTitle && viewTitle instanceof TextView) {
                if (viewTitle.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) (viewTitle.getLayoutParams())).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    viewTitle.setLayoutParams(viewTitle.getLayoutParams());
                }
                // Tapping the title moves the wheel to an estimate based on the user's weight and
                // the gender flag. It uses the same scan as above and does not save anything until
                // an option is confirmed.
                viewTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        float weight = AppConfig.getInstance().getUserInfo().weight;
                        int gender = AppConfig.getInstance().getUserInfo().gender;
                        int targetHeat = CommonUtil.calorieEstimate(weight, gender == 2);
                        int targetPosition = 0;
                        for (int i = options.size() - 1; i >= 0; i--) {
                            int heat = options.get(i);
                            if (heat <= targetHeat) {
                                targetPosition = i;
                                break;
                            }
                        }
                        optionsPicker.setSelectOptions(targetPosition);
                    }
                });

            }
        }
        optionsPicker.show();
    }

    private void initData() {
        dataCallback = new ResultCallback<DailyActivityInfoBean>() {
            @Override
            public void onResult(final DailyActivityInfoBean result) {
                if (null != result) {
                    // A date change can start a new request while an older one is still pending.
                    // Responses whose start date does not match the date now selected are dropped
                    // so they cannot overwrite the view.
                    if (!TextHelper.isSameDate(result.startTime, selectedDate)) {
                        // 收到的不是当前请求的数据, 丢弃
                        ErrorLogger.log("ExerciseWeekFragment not sameDay,丢弃返回数据,当前时间:" + selectedDate, result);
                        return;
                    }
                    // Stored before the views are updated, because drawChart reads it through
                    // buildLegendItems.
                    dailyInfo = result;
                    updateCalorieViews(result);
                }
            }
        };

        ActivityDataRequester.requestDailyActivity(4, DateUtils.toQueryDate(new Date(selectedDate)), dataCallback);

    }

    private void initEvent() {

        binding.leftRightPlusMinusView.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int type) {
                // Updated before the request is sent, so the response's date check compares
                // against the new day.
                selectedDate = date.getTime();
                ActivityDataRequester.requestDailyActivity(4, DateUtils.toQueryDate(date), dataCallback);
            }
        });

        binding.hourlyLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // The picker opens only when this check returns false.
                if (ScaleDeviceCache.checkDataLoaded(true)) {
                    return;
                }
                showTargetPicker();
            }
        });

        binding.fragmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative data set index is passed so the chart removes its highlight, which
                // hides the marker when the user taps outside the bars.
                binding.barChart.highlightValue(-1f, -1f, -1, -1);
            }
        });
    }

    private void initView() {
        loadDateFromStorage();
        showEmptyTotal();
        dataList = new ArrayList<>();
        // 24小时数据初始为0
        for (int i = 0; i < 24; ) {
            i = TextHelper.addValue(0f, dataList, i, 1);
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }


}
