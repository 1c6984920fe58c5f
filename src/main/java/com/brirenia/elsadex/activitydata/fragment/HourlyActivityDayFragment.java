/*
 * Shows one day of hourly activity as a 25-slot bar chart, along with the user's hourly-activity
 * target and the sedentary-reminder window, and lets the user change the day and the target.
 * onActivityCreated builds the state in a fixed order: initView restores the selected day and
 * fills the placeholder series, initData requests that day's data, and initEvent wires the date
 * stepper to further requests. Each response passes through dataCallback into bindActivityInfo,
 * which updates the text, overwrites dataList and redraws through refreshChart. The fragment is
 * subscribed to the default EventBus from onActivityCreated until onDestroy, and redraws when a
 * TimeHoursChangeEvent arrives.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.graphics.Paint;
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

import com.github.mikephil.charting.charts.BarChart;
import com.hb.devices.bo.DailyActivityInfoBean;
import com.hb.devices.bo.set.LongSitBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentHourlyActivityDayBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import lib.data.core.manager.ActivityDataRequester;
import lib.device.core.bind.ActivityRecordManager;
import lib.data.core.manager.AppSettings;
import base.app.data.AppConfig;
import app.event.TimeHoursChangeEvent;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.ViewUtils;
import app.bluetooth.prompt.CommonUtil;
import app.chart.config.BarChartHelper;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;
import lib.common.feature.HelpPageType;
import app.platform.ui.graph.bean.ChartPointData;
import core.app.module.stats.event.TargetFlushEvent;
import core.app.module.stats.helper.ExtraListBuilder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 每小时活动 日页面Fragment
 * </pre>
 */
public class HourlyActivityDayFragment extends BaseFragment {

    /**
     * Inflated in onCreateView; every other method dereferences it, so none may run before the
     * view exists.
     */
    private FragmentHourlyActivityDayBinding binding;
    /**
     * 活动数据对象
     */
    private DailyActivityInfoBean activityInfo;
    /**
     * 页面选择的日期
     */
    private long firstSelectedDate;
    /**
     * 25 bar heights: index 0 is a -1 placeholder and index i holds hour i-1, so hour 0 sits at
     * x=1 and hour 23 at x=24.
     */
    private List<Float> dataList;
    /**
     * Shared by the first request in initData and every date change, so all responses pass the
     * same day check.
     */
    private ResultCallback<DailyActivityInfoBean> dataCallback;
    /**
     * Hours that met the activity goal on the shown day, kept so the target picker can recompute
     * the remaining count without a new request.
     */
    private int totalExercise;
    /**
     * 每小时活动目标设置组件
     */
    private OptionsPickerView optionsPicker;

    /**
     * Optional pager that is told about this page's root view so it can size its height; it stays
     * null with the no-arg constructor.
     */
    private WrapContentHeightViewPager viewPager;

    /**
     * The framework's no-arg path; no pager is registered, and initView skips that step.
     */
    public HourlyActivityDayFragment() {
        this(null);
    }

    public HourlyActivityDayFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Fills the texts from a response already matched to the selected day, then marks each hour
     * full or empty and redraws.
     */
    private void bindActivityInfo(DailyActivityInfoBean chartData) {
        // The response arrives asynchronously and may come after the fragment is detached, when
        // getString and the binding can no longer be used.
        if (!isAdded()) {
            return;
        }
        totalExercise = chartData.totalValue;
        TextHelper.appendAndSetText(TextHelper.newBuilder(""), totalExercise, binding.hourValue);
        binding.activityDetailNums.setText(NumberFormatUtils.format(UserDataManager.getTarget().getStanding()));
        // The "hours left" hint only makes sense for today; on past days it is hidden.
        if (DateUtils.isSameDay(firstSelectedDate, System.currentTimeMillis())) {
            String message = getString(R.string.weight_tag_message2);
            // Example: a target of 8 with totalExercise 5 gives 3, so the hint reads 3 hours left;
            // a value of 0 or below shows the reached message instead.
            int countPos = UserDataManager.getTarget().getStanding() - totalExercise;
            if (countPos > 0) {
                binding.activityDetailTarget.setText(String.format(message, NumberFormatUtils.format(countPos), getString(R.string.small_hour)));
            } else {
                binding.activityDetailTarget.setText(getContext().getString(R.string.weight_tag_message3));
            }
            binding.activityDetailTarget.setVisibility(View.VISIBLE);
        } else {
            binding.activityDetailTarget.setVisibility(View.GONE);
        }
        Map<String, Integer> infoMap = chartData.infoMap;

        // Starts at 1 so the placeholder at index 0 is never touched; slot i reads the map key for
        // hour i-1. Hours whose value is neither 0 nor 1 keep whatever the slot held before.
        for (int i = 0; i < dataList.size(); i++) {
            if (i > 0) {
                updateDataPoint(infoMap, i - 1, i);
            }
        }
        refreshChart();
    }

    /**
     * Builds the marker texts so that they line up one-to-one with dataList.
     */
    private List<ChartPointData> buildExtraList() {
        List<ChartPointData> extraList = new ArrayList<>();
        if (activityInfo != null) {
            Map<String, Integer> infoMap = activityInfo.infoMap;
            // Entries follow the map's own iteration order, so each label lines up with its bar
            // only when the map iterates its hours in order.
            List<Map.Entry<String, Integer>> infos = new ArrayList<>(infoMap.entrySet());
            for (int i = 0; i < infos.size(); i++) {
                Map.Entry<String, Integer> entry = infos.get(i);
                ChartPointData chartPointData = new ChartPointData();
                chartPointData.setLabel("" + ExtraListBuilder.getHourLabel(getContext(), Integer.parseInt(entry.getKey())));
                chartPointData.setValue(entry.getValue() + " " + getString(R.string.small_hour));
                // Zero-valued hours are flagged empty so the marker can treat them as having no
                // activity.
                if (entry.getValue() == 0) {
                    chartPointData.setEmpty(true);
                }
                extraList.add(chartPointData);
            }
        }

        // The blank at index 0 pairs with the -1 placeholder bar. With 24 map entries the list
        // reaches 25 and needs no padding.
        extraList.add(0, new ChartPointData());
        if (dataList != null) {
            // Pads up to the bar count. Example: with no activityInfo yet, the list holds 1 item,
            // so 24 empty items are added.
            int size = dataList.size() - extraList.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    ChartPointData chartPointData = new ChartPointData();
                    chartPointData.setEmpty(true);
                    extraList.add(chartPointData);
                }
            }
        }
        return extraList;
    }

    /**
     * Rebuilds the whole chart from dataList and extraList. It runs after each response and after
     * a time-format change, because the axis labels depend on the 12- or 24-hour setting.
     */
    private void refreshChart() {
        binding.barChart.clear();
        ChartViewItem chartViewItem = new ChartViewItem();
        chartViewItem.type = 4;
        chartViewItem.xCount = dataList.size();
        chartViewItem.yCount = 4;
        // Bars are either 12 (hour met) or 0 (missed), so a met hour fills the full height.
        chartViewItem.yMaxValue = 12;
        chartViewItem.dataList = dataList;
        chartViewItem.highlightEnabled = true;
        chartViewItem.extraList = buildExtraList();
        chartViewItem.itemColorId = R.color.actv_highlight_blue;
        chartViewItem.itemSecondColorId = R.color.actv_lowlight_blue;
        BarChart barChart = binding.barChart;
        barChart.setDrawRangeBackground(false);
        // The range runs from 1 to 12, matching yMaxValue, so the 0 bars and the -1 placeholder
        // fall below it.
        barChart.setYRangeStart(1.0F);
        barChart.setYRangeEnd(chartViewItem.yMaxValue);
        barChart.setRangeBgAlpha(15);
        barChart.setRangeBgColorId(chartViewItem.viewBgColorId);
        barChart.setRectangleRadius(DensityUtils.dp2px(100.0F));
        // The helper takes the chart and its item settings and draws them in render(). The axis
        // settings below come after it so that render cannot overwrite them.
        BarChartHelper dayChartRenderer = new BarChartHelper(getContext(), binding.barChart, chartViewItem);

        dayChartRenderer.setBarWidth(0.2F);
        dayChartRenderer.render();
        binding.barChart.setDrawRectangle(1);

        //x轴标签
        AxisBase axisX = binding.barChart.getXAxis();
        axisX.enableGridDashedLine(DensityUtils.dp2px(2), DensityUtils.dp2px(2), 0);
        axisX.setGranularity(1);
        axisX.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));
        //不显示x轴刻度
        axisX.setDrawGridLines(false);
        axisX.setDrawLabels(true);
        // The four labels mark hours 0, 6, 12 and 18. In 12-hour form they read as 12 and 6
        // morning, then 12 and 6 afternoon, with the period word placed before or after the number
        // according to the locale.
        final List<String> labels = new ArrayList<>();
        if (DateUtils.is24HourFormat(getContext())) {
            TextHelper.addAll(labels, "0", "6", "12", "18");
        } else {
            if (DateUtils.isAmPmBeforeTime()) {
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
        }

        // Spans 0 to 25 so that all 25 slots, including the placeholder at 0, fit inside the axis.
        axisX.setAxisMinimum(0);
        axisX.setAxisMaximum(25f);
        // Forces a label at every integer x from 0 to 25, so the formatter sees each slot and can
        // pick out four of them.
        axisX.setLabelCount(25, true);
        axisX.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // x=1 is hour 0 because of the one-slot offset; likewise 7, 13 and 19 are hours 6,
                // 12 and 18. Every other slot gets an empty label.
                if ((int) value == 1) {
                    return labels.get(0);
                } else if ((int) value == 7) {
                    return labels.get(1);
                } else if ((int) value == 13) {
                    return labels.get(2);
                } else if ((int) value == 19) {
                    return labels.get(3);
                }
                return "";
            }
        });

        AxisBase yAxisRight = binding.barChart.getAxisRight();
        yAxisRight.setDrawLabels(false);
        yAxisRight.setDrawGridLines(false);

        //设置markerView
        ChartMarkerView markerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 1, binding.barChart);
        // The marker shows the extraList text for the highlighted bar.
        binding.barChart.setMarker(markerView);

        // The large top margin leaves room above the bars for the marker popup.
        binding.barChart.setExtraTopOffset(66f);
        binding.barChart.setExtraRightOffset(2f);
        binding.barChart.setExtraLeftOffset(2f);
    }

    /**
     * Placeholder "0/target" shown before any data arrives; bindActivityInfo later replaces it
     * with the real total.
     */
    private void showTotal() {
        String value = TextHelper.newBuilder("0/").append(UserDataManager.getTarget().getStanding()).toString();
        binding.hourValue.setText(value);
        binding.hourUnit.setText(getString(R.string.small_hour));
        ViewUtils.adjustTextSize(getContext(), binding.hourValue);
    }


    /**
     * Restores the day from storage, starting at midnight, and sets the earliest day the stepper
     * may go back to.
     */
    private void initDate() {
        long zeroDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        // The current time is used when no day has been stored, so the page opens on today.
        firstSelectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", System.currentTimeMillis());
        binding.plusMinusView.setInputDate(DateUtils.getStartOfDay(new Date(firstSelectedDate)));
        TextHelper.applyMinimumDate(zeroDate, binding.plusMinusView);
    }

    /**
     * Shows the sedentary-reminder window in blue when it is set and on, and otherwise the grey
     * "no reminder" text.
     */
    private void showRemindTime() {
        // This also starts a health-data upload, so it runs each time the reminder text is
        // refreshed.
        app.account.HealthSyncManager.getInstance().startUploadHealthData();
        binding.toSetLayout.setVisibility(View.GONE);
        LongSitBean bean = AppSettings.getLongSitBean();
        if (bean == null) {
            binding.actvUpText.setText(getString(R.string.no_remind));
            binding.actvUpText.setTextColor(getResources().getColor(R.color.color_e4e4e4));
            return;
        }
        int startHour = bean.startHour;
        int startMinute = bean.startMinute;
        int endHour = bean.endHour;
        int endMinute = bean.endMinute;
        // A window whose start and end hours are both 0 counts as unset, whatever the minutes and
        // the on/off flag are.
        if (startHour == 0 && endHour == 0) {
            binding.actvUpText.setText(getString(R.string.no_remind));
            binding.actvUpText.setTextColor(getResources().getColor(R.color.color_e4e4e4));
        } else {
            // Both ends are placed on today's date only so they can be formatted as times; the day
            // part does not matter.
            long startTime = DateUtils.getTodayTime(startHour, startMinute).getTime();
            long endTime = DateUtils.getTodayTime(endHour, endMinute).getTime();
            Date start = new Date(startTime);
            Date end = new Date(endTime);
            if (bean.onOff) {
                binding.actvUpText.setText(TimeRangeFormatter.format(start, end, getContext()));
                binding.actvUpText.setTextColor(getResources().getColor(R.color.color_1A8DFF));
            } else {
                binding.actvUpText.setText(getString(R.string.no_remind));
                binding.actvUpText.setTextColor(getResources().getColor(R.color.color_e4e4e4));
            }
        }
    }

    /**
     * Writes the bar for one hour: a map value of 1 sets a full bar of 12, 0 clears it, and any
     * other value leaves the slot as it was.
     */
    private void updateDataPoint(Map<String, Integer> infoMap, int key, int index) {
        Integer value = AxisUtils.getValue(String.valueOf(key), infoMap);
        if (value.intValue() == 1) {
            dataList.set(index, 12f);
        } else if (value.intValue() == 0) {
            dataList.set(index, 0f);
        }
    }

    /**
     * 创建一个每小时活动目标选择器
     */
    private void showOptionsPicker() {
        // Each time it runs, this builds a new dialog picker whose index i stands for a target of
        // 6+i hours.
        optionsPicker = TextHelper.applyPickerOptions(new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Logger.d("onOptionsSelect options1:" + options1);
                int countNow = UserDataManager.getTarget().standing;
                int countTmp;
                // Example: index 2 gives a target of 8.
                int countPre = 6 + (1 * options1);
                countTmp = countPre;
                binding.activityDetailNums.setText(NumberFormatUtils.format(countPre));

                if (DateUtils.isSameDay(firstSelectedDate, System.currentTimeMillis())) {
                    String message = getString(R.string.weight_tag_message2);
                    // Reuses the total from the last bound response, so the hint updates at once
                    // without reloading.
                    int countPos = countPre - totalExercise;
                    if (countPos > 0) {
                        String text = TextHelper.concat("", countPos);
                        binding.activityDetailTarget.setText(String.format(message, text, getString(R.string.small_hour)));
                    } else {
                        binding.activityDetailTarget.setText(getContext().getString(R.string.weight_tag_message3));
                    }

                    binding.activityDetailTarget.setVisibility(View.VISIBLE);
                } else {
                    binding.activityDetailTarget.setVisibility(View.GONE);
                }

                String label = "APP设置目标";//目标label
                String param = "类型";//目标参数
                String value = "活跃小时";//目标动作
                EventTracker.trackEvent(label, param, value);

                // The new target is stored in memory first and then saved with type 3.
                UserDataManager.getTarget().standing = countTmp;
                AppConfig.saveUserInfo(UserDataManager.getTarget(), 3, null);
                // Other screens are told to refresh only when the value actually changed, so
                // picking the same target posts nothing.
                if (countNow != countTmp) {
                    EventBus.getDefault().post(new TargetFlushEvent());
                }
            }
        }), 1, true, true).setOptionsSelectChangeListener(new OnOptionsChangeListener() {
            @Override
            public void onOptionsChanged(int options1, int options2, int options3) {
                TextHelper.appendAndLog(TextHelper.buildMessage("onOptionsSelectChanged options1=", options1, ";options2=", options2, ";options3="),
                        options3);
            }
        }).isDialog(true).setItemVisibleCount(3).setTitleText(getString(R.string.reset_target)).setTitleColor(getContext().getColor(R.color.tab_enable))
                .setLabels(TextHelper.newBuilder(" ").append(getString(R.string.small_hour)).toString(), "", "").build();

        // The picker values and the select index below both use the same base of 6 and step of 1;
        // if one changes, the other must change with it.
        List<Integer> picker1 = CommonUtil.stepRangeList(6, 12, 1);
        optionsPicker.setPicker(picker1, null, null);
        // Example: a stored target of 8 preselects index 2.
        optionsPicker.setSelectOptions((UserDataManager.getTarget().getStanding() - 6) / 1);

        // The title view is looked up by id and may be missing or not a TextView, so it is checked
        // before it is moved.
        if (optionsPicker.getContentView() != null) {
            View findViewById = optionsPicker.getContentView().findViewById(R.id.tvTitle);
            if (findViewById != null && findViewById instanceof TextView) {
                if (findViewById.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    // 如果TextView位于RelativeLayout中
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById.getLayoutParams();
                    // 添加右对齐的规则
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    // 在TextView上重新设置参数
                    findViewById.setLayoutParams(params);
                }
                findViewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the title jumps the wheel to index 6, a target of 12 under the
                        // 6+i mapping.
                        optionsPicker.setSelectOptions(6);
                    }
                });
            }
        }
        optionsPicker.show();
    }

    /**
     * Sets up the response handler and sends the first request for the restored day, then sets up
     * the help text and its link.
     */
    private void initData() {
        dataCallback = new ResultCallback<DailyActivityInfoBean>() {
            @Override
            public void onResult(DailyActivityInfoBean result) {
                if (result != null) {
                    // Responses that are late and belong to another day are logged and dropped, so
                    // quickly stepping through dates cannot show the wrong day's data.
                    if (TextHelper.isSameDate(result.startTime, firstSelectedDate)) {
                        activityInfo = result;
                        bindActivityInfo(result);
                    } else {
                        String tx = "ExerciseWeekFragment not sameDay,丢弃返回数据,当前时间:";
                        ErrorLogger.log(TextHelper.newBuilder(tx).append(firstSelectedDate).toString(), result);
                    }
                }
            }
        };
        // The day is sent as a formatted date string. The same call with the same callback is made
        // again for every date change.
        ActivityDataRequester.requestDailyActivity(2, DateUtils.formatDay(new Date(firstSelectedDate)), dataCallback);

        String instructions = getString(R.string.keep_active_instructions);
        binding.funDescTip.setText(instructions);
        binding.funDescReference.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.funDescReference.getPaint().setAntiAlias(true);//抗锯齿
        // Single-click handling keeps repeated taps from opening more than one help dialog.
        binding.funDescReference.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                EventTracker.trackClick("APP首页保持活动功能说明");
                HelpDialogHelper.showHelpDialog(getActivity(), HelpPageType.KEEP_ACTIVE, getString(R.string.function_instructions));
            }
        });
    }

    private void initEvent() {
        binding.plusMinusView.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int scrollState) {
                // The selected day is updated before the request, so the day check in dataCallback
                // compares against the new day.
                firstSelectedDate = date.getTime();
                ActivityDataRequester.requestDailyActivity(2, DateUtils.formatDay(date), dataCallback);
            }
        });

        // Tapping the target area opens the target picker.
        binding.activityDetailLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                showOptionsPicker();
            }
        });

        // Tapping outside the chart clears any bar highlight and so hides the marker.
        binding.fragmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.barChart.highlightValue(-1, -1, -1, -1);
            }
        });
    }

    /**
     * Must run before initData: dataList and firstSelectedDate have to exist before any response
     * is bound.
     */
    private void initView() {
        // Registers this page's root view with the pager, which needs the view created in
        // onCreateView.
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 0);
        }

        initDate();
        showTotal();

        // A new list of 25 slots: -1 at x=0 and 0 for each hour, so the chart starts out empty
        // until data arrives.
        dataList = new ArrayList<>();
        for (int i = 0; i < 25; i++) {//x轴0-24，共25个点
            if (i == 0) {
                dataList.add(-1f);
            } else {
                dataList.add(0f);
            }
        }
        //提醒时间
        showRemindTime();
    }

    /**
     * Returns no screen name.
     */
    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * The registration check keeps a second call from registering the same subscriber twice.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 注册订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This order matters: the view state comes first, then the request that fills it, then the
        // listeners that trigger more requests.
        initView();
        initData();
        initEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through data binding and keeps the binding for every later view access.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_hourly_activity_day, container, false);
        Logger.d("HourlyActivityDayFragment onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pager and callback references are dropped and the subscription is ended, so the
        // pager and EventBus no longer hold this fragment.
        viewPager = null;
        dataCallback = null;
        // 取消订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because both calls touch views. The chart is redrawn for the
     * new label format, and the reminder text is reformatted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        refreshChart();
        showRemindTime();
    }
}
