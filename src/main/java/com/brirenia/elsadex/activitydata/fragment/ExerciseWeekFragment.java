/*
 * Shows one week of exercise minutes as a seven-bar chart, along with the weekly target and how
 * many minutes remain to reach it. onCreateView inflates the binding and registers with EventBus,
 * then onActivityCreated runs initView, initData and initEvent in that order, so the saved dates
 * and the seven-slot dataList exist before any request is sent. Each week request answers through
 * the shared mCallback, which drops results whose start day differs from mDay and otherwise passes
 * them to bindActivityInfo and refreshChart. The target picker saves a new weekly target and posts
 * TargetFlushEvent, whose handler in this class redraws the chart.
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

import com.github.mikephil.charting.components.LimitLine;
import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.common.net.request.AccountTargetBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentExerciseWeekBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import lib.data.core.manager.ActivityDataRequester;
import base.app.data.AppConfig;
import app.account.AccountManager;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.OnSingleClickListener;
import core.app.common.util.TargetLimits;
import lib.app.common.util.ViewUtils;
import app.bluetooth.prompt.CommonUtil;
import app.chart.config.BarChartHelper;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;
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

public class ExerciseWeekFragment extends BaseFragment {
    /**
     * Seven per-day values; created once by ensureDataList, overwritten in place by
     * bindActivityInfo and handed directly to the chart item.
     */
    private List<Float> dataList;
    /**
     * Last accepted week result; refreshChart builds the bar extra labels from it, and it is null
     * until the first result is accepted.
     */
    private DailyActivityInfoBean stepActivityInfo;
    /**
     * One callback reused for every week request, whether from initData or from date navigation.
     */
    private ResultCallback<DailyActivityInfoBean> mCallback;
    private WrapContentHeightViewPager mViewPager;
    private FragmentExerciseWeekBinding mBinding;
    private OptionsPickerView optionsPicker;
    /**
     * Start of the week most recently requested; the callback compares each result's start time
     * with it to reject stale answers.
     */
    private long mDay;
    /**
     * Selected date read from MMKV in initDates; it decides whether the remaining-target text is
     * shown.
     */
    private long startdata;
    /**
     * Total minutes of the last accepted week, subtracted from the weekly target to get the
     * remaining amount.
     */
    private int oldstep;

    /**
     * Keeps the pager so that initView can register this fragment's root view at position 1.
     */
    public ExerciseWeekFragment(WrapContentHeightViewPager nsvpExerciseDetail) {
        mViewPager = nsvpExerciseDetail;
    }

    /**
     * With this constructor mViewPager stays null and initView skips the pager registration.
     */
    public ExerciseWeekFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_exercise_week, container, false);
        Logger.d("ExerciseWeekFragment onCreateView");
        // The guard keeps a recreated view from registering the same subscriber twice with
        // EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first because initData reads startdata, which initDates sets, and
        // results need dataList to exist.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView and drops the references to the callback and
        // the pager.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mCallback = null;
        mViewPager = null;
    }

    private void initView() {
        if (mViewPager != null) {
            mViewPager.setViewForPosition(getView(), 1);
        }
        initDates();
        resetViews();
        // Makes sure the seven zero entries exist before any data arrives; once the list exists,
        // further calls leave it unchanged.
        ensureDataList();
        ensureDataList();
    }

    private void bindActivityInfo(DailyActivityInfoBean result) {
        // A response can arrive after the fragment is detached, and the getString calls and
        // resources below need an attached fragment.
        if (!isAdded()) {
            return;
        }
        oldstep = result.totalValue;
        // The raw cast treats the map as Long keys with Integer minutes; entries are copied in the
        // map's iteration order, so that order decides which bar gets which day.
        Map<Long, Integer> infoMap = (Map) result.infoMap;
        List<Map.Entry<Long, Integer>> stepTimeList = new ArrayList<>(infoMap.entrySet());
        ensureDataList();
        int i = 0;
        for (Map.Entry<Long, Integer> mapItem : stepTimeList) {
            int stepValue = mapItem.getValue();
            // Entries past the seventh are ignored; for example, nine entries fill indices 0 to 6
            // and drop the last two.
            if (i < dataList.size()) {
                dataList.set(i, (float) stepValue);
            }
            i++;
        }
        // Slots the result did not fill are zeroed so that values from a previously shown week do
        // not remain; for example, five entries leave indices 5 and 6 set to 0.
        while (i < dataList.size()) {
            dataList.set(i, 0f);
            i++;
        }
        mBinding.detailNums.setText(NumberFormatUtils.format(UserDataManager.getTarget().getWeekExercise()));
        //如果是今天，计算目标
        if (DateUtils.isSameWeek(startdata, System.currentTimeMillis())) {
            final String string = getString(R.string.weight_tag_message2);
            final int cha = UserDataManager.getTarget().getWeekExercise() - oldstep;
            if (cha > 0) {
                mBinding.detailTarget.setText(String.format(string, NumberFormatUtils.format(cha), getString(R.string.minute)));
            } else {
                mBinding.detailTarget.setText(getContext().getString(R.string.weight_tag_message3));
            }
            mBinding.detailTarget.setVisibility(View.VISIBLE);
        } else {
            mBinding.detailTarget.setVisibility(View.GONE);
        }

        // Everything is shown in minutes, so the hour unit stays hidden.
        mBinding.timeMinuteValue.setText(NumberFormatUtils.format(result.totalValue));
        mBinding.timeHourUnit.setVisibility(View.GONE);
        refreshChart();
    }

    /**
     * Starts from the target's exercise value. If the tallest bar reaches it, the maximum becomes
     * the tallest bar plus 10 percent, rounded up to a multiple of 3 so the four labels land on
     * whole numbers: a top value of 100 gives 110/3, about 36.7, then 37, then 111.
     */
    private int getYAxisMax() {
        int settingStep = UserDataManager.getTarget().exercise;
        int yAxisMax = settingStep;

        if (dataList != null && dataList.size() > 0) {
            Float maxFloat = Collections.max(dataList);
            if (maxFloat >= settingStep) {
                double yAxisPadding = 1.1;
                double dYAxisMax = maxFloat * yAxisPadding / 3;
                int iYAxisMax = (int) dYAxisMax;
                if (dYAxisMax > iYAxisMax) {
                    iYAxisMax = iYAxisMax + 1;
                }
                yAxisMax = iYAxisMax * 3;
            }
        }
        return yAxisMax;
    }

    /**
     * Raises yMax by 3 until value fits within yMax * 60, and stops once yMax reaches 48. For
     * example, a value of 200 starting from 3 fails at 180 and stops at 6, since 6 * 60 is 360.
     */
    private int computeAxisLimit(Float value, int yMax) {
        boolean isaxis=value <= yMax * 60;
        if (isaxis) {
            return yMax;
        }
        if (yMax >= 48) {
            return yMax;
        }
        return computeAxisLimit(value, yMax + 3);
    }

    private void resetViews() {
        mBinding.timeMinuteValue.setText("0");
        mBinding.timeMinuteUnit.setText(getString(R.string.minute));
        mBinding.timeHourUnit.setVisibility(View.GONE);
        ViewUtils.setNumberTypeface(getContext(), mBinding.timeHourValue);
        ViewUtils.setNumberTypeface(getContext(), mBinding.timeMinuteValue);
    }

    /**
     * Both MMKV keys read 0 when absent; startdata seeds the date navigator, and currentdata sets
     * its earliest selectable date.
     */
    private void initDates() {
        long currentdata = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        startdata = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        mBinding.leftRightPlusMinusView.setInputDate(DateUtils.toInputDate(new Date(startdata)));
        TextHelper.setMinDate(currentdata, mBinding.leftRightPlusMinusView);
    }

    private void ensureDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();

            for (int i = 0, j = 7; i < j; i++) {
                dataList.add(0F);
            }
        }
    }

    /**
     * Clears the chart and rebuilds it from dataList; Collections.max needs a non-empty list, and
     * ensureDataList provides one with seven entries.
     */
    private void refreshChart() {
        mBinding.barChart.clear();
        Float dataMax = Collections.max(dataList);
        int axisLimit=3;

        // Peaks of 90 minutes or less keep axisLimit at 3; larger peaks go through
        // computeAxisLimit.
        boolean isday=dataMax <= 30;
        boolean iswek=dataMax <= 30 * 3;
        if (isday||iswek) {
            axisLimit = 3;
        } else {
            axisLimit = computeAxisLimit(dataMax, 3);
        }

        ChartViewItem<Float> mItem = new ChartViewItem<>();
        mItem.type = 2;
        mItem.xCount = dataList.size();
        // Four y labels match setLabelCount(4, true) below and the multiple-of-3 maximum from
        // getYAxisMax, giving three equal steps.
        mItem.yCount = 4;
        mItem.yMaxValue = getYAxisMax();
        mItem.dataList = dataList;
        // The extra labels use the last accepted result, so before any result arrives they are
        // built from a null stepActivityInfo.
        mItem.extraList = (List) ExtraListBuilder.build(stepActivityInfo, getString(R.string.minute), dataList.size());
        mItem.highlightEnabled = true;
        mItem.itemColorId = R.color.color_FB6D22;
        mItem.drawHistoryAvgLine = false;

        BarChartHelper render = new BarChartHelper(getActivity(), mBinding.barChart, mItem);
        render.setBarWidth(0.3f);
        render.render();

        AxisBase xAxis = mBinding.barChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));
        xAxis.setGranularity(1);

        AxisBase yAxis = mBinding.barChart.getAxisRight();
        // Dashed horizontal grid with 2dp dashes and 2dp gaps.
        yAxis.enableGridDashedLine(DensityUtils.dp2px(2), DensityUtils.dp2px(2), 0);
        yAxis.setLabelCount(4, true);

        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // When the whole week is zero the y labels are blank, matching updateTargetLine,
                // which removes the target line in that case.
                return isAllZero() ? "" : String.valueOf((int) value);
            }
        });

        ChartMarkerView mv = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 0, mBinding.barChart);
        mBinding.barChart.setMarker(mv);

        // 额外偏移量
        {
            mBinding.barChart.setExtraTopOffset(66);
            mBinding.barChart.setExtraRightOffset(2);
        }

        // Runs after render so the limit line is set on the axis that was just configured.
        updateTargetLine();
    }

    /**
     * A null or empty list also counts as all zero, and only values above 0 make the result false.
     */
    private boolean isAllZero() {
        if (dataList != null && dataList.size() > 0) {
            for (Float data : dataList) {
                if (data > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 显示选择器
     */
    private void showTargetPicker() {
        // Each picker index maps to minutes as the minimum weekly value plus index * 10; for
        // example, index 3 means the minimum plus 30.
        OptionsPickerBuilder pickerBuilder = TextHelper.setupPicker(new OptionsPickerBuilder(getContext(),
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        int oldstep = UserDataManager.getTarget().getWeekExercise();
                        int curstep = TargetLimits.getMinWeekExercise() + options1 * 10;

                        mBinding.detailNums.setText(NumberFormatUtils.format(curstep));
                        //如果是今天，计算目标
                        if (DateUtils.isSameWeek(startdata, System.currentTimeMillis())) {
                            final String string = getString(R.string.weight_tag_message2);
                            // Remaining amount equals the newly picked target minus the shown
                            // week's total.
                            final int cha = curstep - ExerciseWeekFragment.this.oldstep;
                            if (cha > 0) {
                                mBinding.detailTarget.setText(String.format(string, TextHelper.concat("", cha), getString(R.string.minute)));
                            } else {
                                mBinding.detailTarget.setText(getContext().getString(R.string.weight_tag_message3));
                            }
                            mBinding.detailTarget.setVisibility(View.VISIBLE);


                        } else {
                            mBinding.detailTarget.setVisibility(View.GONE);
                        }


                        //更新目标设置
                        EventTracker.onEvent("APP\u8bbe\u7f6e\u76ee\u6807", "类型", "锻炼周");
                        // The new target is stored in the shared target object before it is handed
                        // to both save calls.
                        UserDataManager.getTarget().exerciseweek = curstep;
                        AccountManager.setStepCountTarget(UserDataManager.getTarget(), 2, null);
                        AppConfig.updateTarget(UserDataManager.getTarget(), 6, null);

                        // The flush event is posted only when the target actually changed; this
                        // fragment's own subscriber then redraws the chart.
                        if (oldstep != curstep) {
                            EventBus.getDefault().post(new TargetFlushEvent());
                        }
                    }
                }), 1, true, true);
        // The change listener only logs the indices and does not touch the display.
        pickerBuilder.setOptionsSelectChangeListener(new OnOptionsChangeListener() {
            @Override
            public void onOptionsChanged(int options1, int options2, int options3) {
                TextHelper.appendAndLog(TextHelper.newMessageBuilder("onOptionsSelectChanged options1=", options1, ";options2=", options2, ";options3="), options3);
            }
        });
        pickerBuilder.setOutSideCancelable(true).setTitleText(getString(R.string.reset_target)).setTitleColor(getContext().getColor(R.color.tab_enable));
        pickerBuilder.setItemVisibleCount(3).setLabels(TextHelper.newBuilder(" ").append(getString(R.string.minute)).toString(), "", "");
        optionsPicker = pickerBuilder.build();

        //设置数值范围
        int minRange = TargetLimits.getMinWeekExercise();
        int maxRange = TargetLimits.getMaxWeekExercise();
        // Values run from the minimum to the maximum in steps of 10, so the preselected index is
        // (current - minimum) / 10 with integer division; a current value of minimum + 25 selects
        // index 2.
        List<Integer> valueList = CommonUtil.stepRangeList(minRange, maxRange, 10);
        optionsPicker.setPicker(valueList, null, null);
        int curTarget = UserDataManager.getTarget().getWeekExercise();
        optionsPicker.setSelectOptions((curTarget - minRange) / 10);

        // When the title is a TextView, it is moved to the right edge if its parent uses
        // RelativeLayout params, and tapping it jumps the wheel to the default weekly target.
        if (optionsPicker.getContentView() != null) {
            View tvTitle = optionsPicker.getContentView().findViewById(R.id.tvTitle);
            if (null != tvTitle && (tvTitle instanceof TextView)) {
                if (tvTitle.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                    relParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    tvTitle.setLayoutParams(relParams);
                }

                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.setSelectOptions((TargetLimits.getDefaultWeekExercise() - TargetLimits.getMinWeekExercise()) / 10);
                    }
                });
            }
        }

        optionsPicker.show();
    }

    /**
     * 更新目标线
     */
    private void updateTargetLine() {
        // Draws a single horizontal line at the target's exercise value, labelled with that value.
        AxisBase yAxis = mBinding.barChart.getAxisRight();
        //当前无数据时、不绘制目标线
        if (isAllZero()) {
            yAxis.removeAllLimitLines();
            return;
        }

        AccountTargetBean config = UserDataManager.getTarget();
        yAxis.setDrawLimitLinesBehindData(false);
        // Removing existing lines first keeps repeated refreshes from stacking duplicate target
        // lines.
        yAxis.removeAllLimitLines();

        long setStep = config.exercise;

        LimitLine llXAxis = new LimitLine(setStep, TextHelper.appendToString(new StringBuilder(), config.exercise, ""));
        llXAxis.setLineWidth(1);
        llXAxis.setTextSize(12);
        llXAxis.setLineColor(getResources().getColor(R.color.color_FB6D22));
        llXAxis.setTextColor(getResources().getColor(R.color.color_FB6D22));
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.disableDashedLine();

        yAxis.addLimitLine(llXAxis);
    }


    /**
     * Builds the shared callback and requests the week chosen by startdata.
     */
    private void initData() {

        mCallback = new ResultCallback<DailyActivityInfoBean>() {
            @Override
            public void onResult(DailyActivityInfoBean result) {
                if (result != null) {
                    // Rejects results whose start time is not on the same day as mDay, so an older
                    // request that finishes after the user has moved to another week cannot
                    // overwrite the display.
                    if (!TextHelper.isSameDay(result.startTime, ExerciseWeekFragment.this.mDay)) {
                        ErrorLogger.log(TextHelper.newBuilder("ExerciseWeekFragment not sameDay,丢弃返回数据,当前时间:").append(ExerciseWeekFragment.this.mDay).toString(), result);
                        return;
                    }
                    ExerciseWeekFragment.this.stepActivityInfo = result;
                    ExerciseWeekFragment.this.bindActivityInfo(result);
                }
            }
        };

        String timeNow = TextHelper.nowString();//与当前时间对比
        // For the current period the request runs from this week's start to today; otherwise it
        // covers the selected week's full start-to-end range.
        if (TextHelper.isCurrentPeriod(new Date(startdata), timeNow)) {//选择的是当前时刻，需要使用当前时间计算
            Date currentDate = DateUtils.getWeekStart(new Date());
            mDay = currentDate.getTime();
            ActivityDataRequester.requestWeekData(DateUtils.formatDate(currentDate), TextHelper.todayString(), mCallback);
        } else {
            Date currentDate = DateUtils.getWeekStart(new Date(startdata));
            Date todayDate = DateUtils.getWeekEnd(new Date(startdata));
            mDay = currentDate.getTime();
            ActivityDataRequester.requestWeekData(DateUtils.formatDate(currentDate), DateUtils.formatDate(todayDate), mCallback);
        }
    }

    private void initEvent() {
        mBinding.leftRightPlusMinusView.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int dayNum) {
                String timeNow = TextHelper.nowString();//与当前时间对比
                // Same split as initData; mDay is updated before the request so the callback's
                // same-day check accepts only this request's result.
                if (TextHelper.isCurrentPeriod(date, timeNow)) {//选择的是当前时刻，需要使用当前时间计算
                    Date currentDate = DateUtils.getWeekStart(new Date());
                    mDay = currentDate.getTime();
                    ActivityDataRequester.requestWeekData(DateUtils.formatDate(currentDate), TextHelper.todayString(), mCallback);
                } else {
                    Date dateStart = DateUtils.getWeekStart(date);
                    Date dateEnd = DateUtils.getWeekEnd(date);
                    mDay = dateStart.getTime();
                    ActivityDataRequester.requestWeekData(DateUtils.formatDate(dateStart), DateUtils.formatDate(dateEnd), mCallback);
                }

            }
        });

        mBinding.fragmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("llFragment1.setOnClickListener");
                // Tapping the fragment's background clears any highlighted bar.
                mBinding.barChart.highlightValue(-1f, -1f, -1, -1);
            }
        });

        // 点击事件
        mBinding.hourlyActvLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Opens the picker for changing the weekly exercise target.
                showTargetPicker();
            }
        });

    }

    /**
     * 监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetFlushEvent(TargetFlushEvent event) {
        // Redraws with the current target from UserDataManager; the picker in this fragment posts
        // this event, so a target change here also redraws this chart.
        refreshChart();
    }
    @Override
    public String getScreenName() {
        // No screen name is reported for this fragment.
        return null;
    }
}
