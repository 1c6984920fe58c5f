/*
 * Shows one span of per-day exercise minutes as an average per active day, a total, a count of
 * active days and a bar chart with the account's exercise target drawn as a limit line.
 * onActivityCreated runs initView, then initData, then initEvent, and initView must come first
 * because it creates chartValues before any request is sent. Each response reaches dataCallback,
 * which drops results whose start day differs from dayStartMillis, stores the rest in dailyInfo
 * and hands them to bindDailyData. bindDailyData rebuilds chartValues and calls setupChart. A
 * TargetFlushEvent redraws the chart from the same chartValues.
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

import com.github.mikephil.charting.components.LimitLine;
import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.common.net.request.AccountTargetBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentExerciseMonthBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import lib.data.core.manager.ActivityDataRequester;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.ViewUtils;
import app.chart.config.BarChartHelper;
import core.app.module.stats.event.TargetFlushEvent;
import core.app.module.stats.helper.ExtraListBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc: 运动月数据
 */
public class ExerciseMonthFragment extends BaseFragment {
    /**
     * Inflated in onCreateView, so the view methods below can only run after it.
     */
    private FragmentExerciseMonthBinding binding;
    /**
     * Set only by the one-argument constructor and cleared in onDestroy.
     */
    private WrapContentHeightViewPager viewPager;
    /**
     * Stored date in milliseconds. It is 0 when the MMKV key is absent, and it drives the first
     * request in initData.
     */
    private long selectedDate;
    /**
     * Last accepted response. setupChart passes it to ExtraListBuilder.
     */
    private DailyActivityInfoBean dailyInfo;
    /**
     * Start of the day most recently requested. The callback matches each response against it so a
     * late reply for an older date is not drawn.
     */
    private long dayStartMillis;
    /**
     * One bar value per slot. It is null until initView runs and is cleared and refilled on every
     * accepted response.
     */
    private List<Float> chartValues;
    private ResultCallback<DailyActivityInfoBean> dataCallback;

    public ExerciseMonthFragment() {
    }

    public ExerciseMonthFragment(WrapContentHeightViewPager nsvpExerciseDetail) {
        this.viewPager = nsvpExerciseDetail;
    }

    @Override
    public String getScreenName() {
        // Returns null, so this fragment reports no screen name.
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_exercise_month, container, false);
        Logger.debug("ExerciseMonthFragment onCreateView");
        // The fragment is unregistered only in onDestroy, so a recreated view must not register
        // the same instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    /**
     * Copies the map values in iteration order into chartValues, fills the summary texts and
     * redraws the chart.
     */
    private void bindDailyData(DailyActivityInfoBean data) {
        // A response can arrive after the fragment is detached, when getString and getContext
        // would fail.
        if (!this.isAdded()) {
            return;
        }
        Map<Long, Integer> map = (Map) data.infoMap;
        List<Map.Entry<Long, Integer>> entries = new ArrayList<>(map.entrySet());
        chartValues.clear();
        int maybeValidCount = 0;
        for (Map.Entry<Long, Integer> entry : entries) {
            Integer value = entry.getValue();
            chartValues.add(value.floatValue());
            // Only nonzero days count as active, so this is both the day count shown and the
            // divisor for the average.
            if (value != 0) {
                maybeValidCount++;
            }
        }
        // The bound of the loop below reads this saved size, so it stays fixed while the loop
        // runs.
        int size = chartValues.size();
        // 补齐到 31 天
        for (int i = 0; i < 31 - size; i = TextHelper.addValueAndIncrement(0.0F, chartValues, i, 1)) {
        }

        // Integer average per active day. For example, 95 minutes over 4 active days shows 23.
        // With no active day it shows the total rather than dividing by zero.
        int avgTime = maybeValidCount != 0 ? data.totalValue / maybeValidCount : data.totalValue;
        // Only the minute fields are shown here. The hour fields stay hidden.
        binding.tvFgExerciseMonthTimeHourValue.setVisibility(View.GONE);
        binding.tvFgExerciseMonthTimeHourUnit.setVisibility(View.GONE);
        binding.tvFgExerciseMonthTimeMinuteValue.setText(avgTime + "");
        binding.tvFgExerciseMonthTimeMinuteValue.setVisibility(View.VISIBLE);
        binding.tvFgExerciseMonthTimeMinuteUnit.setVisibility(View.VISIBLE);

        TextHelper.setDurationText(TextHelper.newStringBuilder(""), data.totalValue, binding.weekMonthTotalLayout.totalNumText);
        binding.weekMonthTotalLayout.totalNumUnitText.setText(getString(R.string.minute));
        binding.weekMonthTotalLayout.totalDaysText.setText(maybeValidCount + "");
        binding.weekMonthTotalLayout.totalNumTagText.setText(getString(R.string.total_time));

        ViewUtils.autoScaleText(getContext(), binding.weekMonthTotalLayout.totalNumText);
        ViewUtils.autoScaleText(getContext(), binding.weekMonthTotalLayout.totalDaysText);
        // Runs after chartValues is complete because setupChart reads its size and maximum.
        setupChart();
    }

    /**
     * 获取Y轴最大值
     */
    private int getYAxisMax() {
        int targetValue = UserDataManager.getAccountTarget().exercise;
        if (chartValues != null && chartValues.size() > 0) {
            // The target sets the axis top unless the largest bar reaches it.
            Float max = Collections.max(chartValues);
            if (max >= targetValue) {
                // 最大值放大 1.1 倍后向上取整为 3 的倍数
                double scaled = max.floatValue() * 1.1 / 3.0;
                int floor = (int) scaled;
                // Rounds up to a multiple of 3 after 10 percent headroom. For a max of 100: 110/3
                // = 36.67, which rounds up to 37, giving 111.
                return (scaled > floor ? floor + 1 : floor) * 3;
            }
        }
        // Also returned when there is no data, so the target line sits at the top of the axis.
        return targetValue;
    }

    /**
     * Steps yMax up by 3 until yMax*60 covers maxValue, stopping at 48. For maxValue 200 from 3:
     * 180 < 200, so it tries 6, and 360 covers 200, so it returns 6.
     */
    private int findYMax(Float maxValue, int yMax) {
        if (maxValue <= yMax * 60) {
            return yMax;
        }
        if (yMax >= 48) {
            return yMax;
        } else {
            return findYMax(maxValue, yMax + 3);
        }
    }

    private void showEmptyState(){
        // Zero placeholder shown until the first response is bound.
        binding.tvFgExerciseMonthTimeMinuteValue.setText("0");
        binding.tvFgExerciseMonthTimeMinuteUnit.setText(getString(R.string.minute));
        ViewUtils.autoScaleText(getContext(), binding.tvFgExerciseMonthTimeHourValue);
        ViewUtils.autoScaleText(getContext(), binding.tvFgExerciseMonthTimeMinuteValue);
    }

    private void loadSelectedDate() {
        // Both keys default to 0 when missing.
        long minimumDateMillis = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        binding.lrpmExerciseMonth.setInputDate(DateUtils.toInputDate(new Date(selectedDate)));
        TextHelper.setMinDate(minimumDateMillis, binding.lrpmExerciseMonth);
    }

    private void setupChart() {
        // Clears the previous data before a new ChartViewItem is rendered.
        binding.bcExerciseMonth.clear();
        // Collections.max throws on an empty list, which is why onTargetFlushEvent returns early
        // when there is no data.
        Float maxValue = Collections.max(chartValues);

        if (maxValue <= 30) {
        } else if (maxValue <= 90) {
        } else {
            findYMax(maxValue,3);
        }
        ChartViewItem chartViewItem = new ChartViewItem();
        chartViewItem.type = 3;
        chartViewItem.xCount = chartValues.size();
        // Four rows, matching the four forced right-axis labels set below.
        chartViewItem.yCount = 4;
        chartViewItem.yMaxValue = getYAxisMax();
        chartViewItem.dataList = chartValues;
        chartViewItem.itemColorId = R.color.color_FB6D22;
        // dailyInfo is assigned before bindDailyData calls this method, so it holds the response
        // being drawn.
        chartViewItem.extraList = ExtraListBuilder.build(dailyInfo, getString(R.string.minute), chartValues.size());
        chartViewItem.highlightEnabled = true;
        BarChartHelper mBarChartRenderer = new BarChartHelper(getActivity(), binding.bcExerciseMonth, chartViewItem);
        mBarChartRenderer.setBarWidth(0.3f);
        mBarChartRenderer.render();
        AxisBase mChartXAxis = binding.bcExerciseMonth.getXAxis();
        mChartXAxis.disableGridDashedLine();
        mChartXAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole bar indices.
        mChartXAxis.setGranularity(1.0F);
        mChartXAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));
        mChartXAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int itemInt = ((int) value);
                // Labels only multiples of 7 and index 1. For example, 0 gives "0", 7 gives "7", 1
                // gives "1" and 3 gives "".
                if (itemInt % 7 == 0) {
                    return String.valueOf(itemInt);
                } else if (itemInt == 1) {
                    return String.valueOf(1);
                } else {
                    return "";
                }
            }
        });
        AxisBase mRightAxis = binding.bcExerciseMonth.getAxisRight();
        // Dashed grid lines with 2dp dashes, 2dp gaps and phase 0.
        mRightAxis.enableGridDashedLine(DensityUtils.dpToPx(2.0F), DensityUtils.dpToPx(2.0F), 0.0F);
        // Forces exactly four labels spread evenly across the axis range.
        mRightAxis.setLabelCount(4, true);
        mRightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Hides the value labels while every bar is zero, matching the missing target line
                // in that case.
                return isAllZero() ? "" : String.valueOf(((int) value));
            }
        });
        ChartMarkerView mv = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 0, binding.bcExerciseMonth);
        binding.bcExerciseMonth.setMarker(mv);
        binding.bcExerciseMonth.setExtraTopOffset(66);
        binding.bcExerciseMonth.setExtraRightOffset(2);
        // Rebuilt on every chart setup, so a changed account target appears after a
        // TargetFlushEvent.
        updateTargetLine();
    }

    /**
     * Also true for a null or empty list. Negative values count as zero.
     */
    private boolean isAllZero() {
        if (chartValues != null && chartValues.size() > 0) {
            for (Float item : chartValues) {
                if (item > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 设置目标线
     */
    private void updateTargetLine() {
        AxisBase rightAxis = binding.bcExerciseMonth.getAxisRight();
        // With no positive bar, any old target line is removed and none is drawn.
        if (isAllZero()) {
            rightAxis.removeAllLimitLines();
            return;
        }
        AccountTargetBean accountTarget = UserDataManager.getAccountTarget();
        rightAxis.setDrawLimitLinesBehindData(false);
        // Clears earlier lines first so repeated redraws do not stack target lines.
        rightAxis.removeAllLimitLines();
        LimitLine mTargetLimitLine = new LimitLine(accountTarget.exercise, TextHelper.buildLabel(new StringBuilder(), accountTarget.exercise, ""));
        mTargetLimitLine.setLineWidth(1f);
        mTargetLimitLine.setTextSize(12f);
        mTargetLimitLine.setLineColor(getResources().getColor(R.color.color_FB6D22));
        mTargetLimitLine.setTextColor(getResources().getColor(R.color.color_FB6D22));
        // The target label is drawn at the right, below the line.
        mTargetLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        mTargetLimitLine.disableDashedLine();
        rightAxis.addLimitLine(mTargetLimitLine);
    }

    private void initData() {
        dataCallback = new ResultCallback<DailyActivityInfoBean>() {
            @Override
            public void onResult(DailyActivityInfoBean result) {
                if (result != null) {
                    // Drops a reply for a day other than the one last requested.
                    if (!TextHelper.isSameDay(result.startTime, dayStartMillis)) {
                        ErrorLogger.log(TextHelper.newStringBuilder("ExerciseMonthFragment not sameDay,丢弃返回数据,当前时间:").append(dayStartMillis).toString(), result);
                        return;
                    }
                    // Stored before binding because setupChart reads dailyInfo.
                    dailyInfo = result;
                    bindDailyData(result);
                }
            }
        };
        // Set before the request so the callback has the day to match against.
        dayStartMillis = DateUtils.startOfDay(new Date(selectedDate)).getTime();
        ActivityDataRequester.requestData(DateUtils.queryStart(new Date(selectedDate)), DateUtils.queryEnd(new Date(selectedDate)), dataCallback);
    }

    private void initEvent() {
        binding.lrpmExerciseMonth.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int type) {
                // Updated before the new request, so any reply still pending for the old date is
                // discarded.
                dayStartMillis = DateUtils.startOfDay(date).getTime();
                ActivityDataRequester.requestData(DateUtils.queryStart(date), DateUtils.queryEnd(date), dataCallback);
            }
        });
        binding.llFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative data set index makes the chart clear its highlight, so tapping the
                // background dismisses the selected bar and its marker.
                binding.bcExerciseMonth.highlightValue(-1, -1, -1, -1);
            }
        });
    }


    private void initView() {
        if (viewPager != null) {
            // Gives this fragment's root view to the pager for position 2.
            viewPager.setViewForPosition(getView(), 2);
        }
        loadSelectedDate();
        showEmptyState();
        // Created after the empty state is shown and before initData sends the first request.
        chartValues = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops the callback and pager references once the fragment is destroyed.
        dataCallback = null;
        viewPager = null;
    }

    /**
     * Delivered on the main thread because redrawing touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetFlushEvent(TargetFlushEvent event) {
        // Skips the redraw until data has been bound, since setupChart needs a non-empty list.
        if (chartValues == null || chartValues.isEmpty()) {
            return;
        }
        setupChart();
    }
}
