/*
 * Shows one month of per-day hour totals as a 31-bar chart, with the average over active days, the
 * month total and the count of active days. On activity creation it reads the selected date from
 * MMKV, sets the month picker and requests that month's data; later picker changes reuse the same
 * callback. Each request first stores the month start in dayStartTime, and the callback drops any
 * reply whose start differs, so only the latest month is shown. An accepted reply refills
 * dataList, updates the summary text and redraws the chart. A TargetFlushEvent redraws the chart,
 * which re-reads the account target for the axis maximum and limit line.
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
import com.brirenia.elsadex.activitydata.databinding.FragmentHourlyActivityMonthBinding;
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
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.ViewUtils;
import app.chart.config.BarChartHelper;
import core.app.module.stats.event.TargetFlushEvent;
import core.app.module.stats.helper.ExtraListBuilder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class HourlyActivityMonthFragment extends BaseFragment {
    private FragmentHourlyActivityMonthBinding binding;
    private long firstPageSelectedDate;
    /**
     * Start of the month most recently requested; the callback compares each reply's startTime
     * against it to reject replies for a month no longer shown.
     */
    private long dayStartTime;
    /**
     * Bar values, one per day, padded with zeros to at least 31 entries by showActivityData;
     * drawChart, getChartMaxValue and isAllZero all read it.
     */
    private List<Float> dataList;
    private ResultCallback<DailyActivityInfoBean> callback;
    /**
     * Last accepted reply, kept so drawChart can build the marker extras when it is called again
     * from a TargetFlushEvent.
     */
    private DailyActivityInfoBean dailyInfo;
    private WrapContentHeightViewPager viewPager;

    public HourlyActivityMonthFragment() {
    }

    /**
     * The pager lets initView register this page's view; when Android recreates the fragment
     * through the no-argument constructor, viewPager is null and that registration is skipped.
     */
    public HourlyActivityMonthFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.fragment_hourly_activity_month,
                container,
                false);
        Logger.log("HourlyActivityMonthFragment onCreateView");
        // onCreateView can run again for the same instance when its view is rebuilt, and EventBus
        // throws if an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must run first: initDate sets firstPageSelectedDate, which initData uses to
        // pick the month, and it creates dataList, which showActivityData clears and fills.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetFlushEvent(TargetFlushEvent event) {
        // Collections.max in drawChart throws on an empty list, and dataList stays empty until the
        // first reply arrives.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        drawChart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewPager = null;
        callback = null;
    }

    private void initView() {
        if (viewPager != null) {
            // Registers the root view under position 2, the slot this month page occupies in the
            // pager (the week page uses 1).
            viewPager.setViewForPosition(getView(), 2);
        }
        initDate();
        showEmptyData();
        // Created empty here; showActivityData fills it, so the chart is not drawn until data
        // arrives.
        dataList = new ArrayList<>();
    }


    private void showEmptyData() {
        binding.hourValueText.setText("0");
        binding.hourUnitText.setText(getString(R.string.small_hour));
        ViewUtils.applyNumberStyle(getContext(), binding.hourValueText);
    }

    private void initDate() {
        // Both MMKV reads default to 0, so if nothing was stored the picker starts at the epoch.
        long dataStartTime = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);

        firstPageSelectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        binding.plusMinusView.setInputDate(DateUtils.toInputDate(new Date(firstPageSelectedDate)));

        TextHelper.applyMinDate(dataStartTime, binding.plusMinusView);
    }

    private void initData() {
        callback =   new ResultCallback<DailyActivityInfoBean>() {
            @Override
            public void onResult(DailyActivityInfoBean dailyActivityInfoBean) {
                if (dailyActivityInfoBean != null) {
                    // Replies arrive asynchronously; if the user switched months before this one
                    // returned, its startTime no longer matches dayStartTime and it is logged and
                    // discarded.
                    boolean sameDay = TextHelper.isSameDay(dailyActivityInfoBean.startTime, dayStartTime);
                    if (!sameDay) {
                        StringBuilder message = TextHelper.newBuilder("ExerciseMonthFragment not sameDay,丢弃返回数据,当前时间:").append(dayStartTime);
                        ErrorLogger.logError(message.toString(), dailyActivityInfoBean);
                        return;
                    }
                    dailyInfo = dailyActivityInfoBean;
                    showActivityData(dailyActivityInfoBean);
                }
            }
        };

        // dayStartTime is set before the request so the callback can match the reply to this
        // month.
        dayStartTime = DateUtils.monthStart(new Date(firstPageSelectedDate)).getTime();
        ActivityDataRequester.requestMonthActivity(
                DateUtils.formatMonthStart(new Date(firstPageSelectedDate)),
                DateUtils.formatMonthEnd(new Date(firstPageSelectedDate)),
                callback);
    }

    private void showActivityData(DailyActivityInfoBean dailyActivityInfoBean) {
        // A reply can arrive after the fragment is detached, where getString would throw
        // IllegalStateException, so it is ignored.
        if (!isAdded()) {
            return;
        }
        Map<String, Integer> infoMap = dailyActivityInfoBean.infoMap;
        // Entries are taken in the map's own iteration order, which becomes the bar order.
        List<Map.Entry<String, Integer>> entryList = new ArrayList<>(infoMap.entrySet());


        int validDays = 0;

        // Clearing drops the previous month's values so a shorter month does not keep stale bars.
        dataList.clear();

        for (Map.Entry<String, Integer> entry : entryList) {
            dataList.add(entry.getValue().floatValue());
            // Only non-zero days count as active; they are the divisor for the average.
            if (entry.getValue() != 0) {
                validDays++;
            }
        }
        int dataSize = 31;
        int currentSize = dataList.size();
        // The loop body is empty; each step goes through TextHelper.addAndIncrement, whose return
        // value is the next i. The bound is fixed before the loop, so a 30-entry reply gets one
        // padding step and a reply with 31 or more entries gets none.
        for (int i = 0; i < dataSize - currentSize; i = TextHelper.addAndIncrement(0.0F, dataList, i, 1)) {
        }

        int avgSeconds = dailyActivityInfoBean.totalValue;
        // Integer division: a total of 10 over 3 active days shows 3. With no active days the raw
        // total is shown.
        if (validDays != 0) {
            avgSeconds = avgSeconds / validDays;
        }
        binding.hourValueText.setText(avgSeconds + "");
        // The total is the reply's totalValue, so 10 over 3 days shows 10.
        String totalDuration = NumberFormatUtils.formatNumber(dailyActivityInfoBean.totalValue);
        binding.weekMonthTotal.totalNumText.setText(totalDuration);
        String suffixHour = getString(R.string.small_hour);
        binding.weekMonthTotal.totalNumUnitText.setText(suffixHour);
        binding.weekMonthTotal.totalDaysText.setText(validDays + "");
        String totalHour = getString(R.string.total_hours);
        binding.weekMonthTotal.totalNumTagText.setText(totalHour);


        ViewUtils.applyNumberStyle(getContext(), binding.weekMonthTotal.totalNumText);
        ViewUtils.applyNumberStyle(getContext(), binding.weekMonthTotal.totalDaysText);
        drawChart();
    }

    private void initEvent() {
        binding.plusMinusView.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int selectedCalendarPosition) {
                dayStartTime = DateUtils.monthStart(date).getTime();
                ActivityDataRequester.requestMonthActivity(
                        DateUtils.formatMonthStart(date),
                        DateUtils.formatMonthEnd(date),
                        callback);
            }
        });
        binding.fragmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dataSetIndex of -1 matches no data set, so tapping outside the chart clears
                // the current highlight and its marker.
                binding.barChart.highlightValue(-1.0F, -1.0F, -1, -1);
            }
        });
    }

    private void drawChart() {
        // clear() drops the previous data and highlight before the chart is rebuilt for new
        // values.
        binding.barChart.clear();
        float max = Collections.max(dataList);
        int compareToTwelve = max < 12.0F ? -1 : max == 12.0F ? 0 : 1;

        ChartViewItem chartViewItem = new ChartViewItem<>();
        chartViewItem.type = 3;
        chartViewItem.xCount = dataList.size();
        chartViewItem.yCount = 4;
        chartViewItem.yMaxValue = getChartMaxValue();
        chartViewItem.dataList = dataList;
        String text = getString(R.string.small_hour);
        // ExtraListBuilder.build returns a list of another element type; the raw-type cast lets it
        // be stored in the List<Object> field unchecked.
        chartViewItem.extraList = (List<Object>) (List) ExtraListBuilder.build(dailyInfo, text, dataList.size());
        chartViewItem.highlightEnabled = true;
        chartViewItem.itemColorId = R.color.actv_highlight_blue;
        BarChartHelper barChartRenderer = new BarChartHelper(getActivity(), binding.barChart, chartViewItem);
        // Narrower bars than the week page's 0.3, because 31 bars share the width.
        barChartRenderer.setBarWidth(0.2F);
        barChartRenderer.render();
        // These axis settings come after render(), so they take precedence over whatever render()
        // set.
        AxisBase xAxis = binding.barChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1.0f);
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // Only whole-number positions 1 and the multiples of 7 get labels: for 0 to 30
                // that is 0, 1, 7, 14, 21 and 28.
                int a = (int) v;
                if (a % 7 == 0) {
                    return String.valueOf(a);
                } else if (a == 1) {
                    return "1";
                } else {
                    return "";
                }
            }
        });


        AxisBase axisRight = binding.barChart.getAxisRight();
        axisRight.enableGridDashedLine(DensityUtils.dpToPx(2.0F), DensityUtils.dpToPx(2.0F), 0.0F);
        // Forcing exactly yCount (4) evenly spaced labels pairs with getChartMaxValue returning a
        // multiple of 3 or the target.
        axisRight.setLabelCount(chartViewItem.yCount, true);

        axisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // An all-zero month shows no right-axis numbers at all.
                if (isAllZero()) {
                    return "";
                }
                int a = (int) v;
                return String.valueOf(a);
            }
        });

        ChartMarkerView markerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 1, binding.barChart);
        binding.barChart.setMarker(markerView);
        binding.barChart.setExtraTopOffset(66.0F);
        binding.barChart.setExtraRightOffset(2.0F);


        // Added last, after the axes are configured; clear() removes only data, so drawLimitLine
        // replaces earlier lines itself.
        drawLimitLine();
    }

    private int getChartMaxValue() {
        // Returns the target when every bar is below it, so the target line sits at the top of the
        // axis. Otherwise it returns the largest bar plus 10%, rounded up to a multiple of 3.
        AccountTargetBean accountTargetBean = UserDataManager.getAccountTarget();
        int targetStanding = accountTargetBean.standing;
        if (dataList != null && dataList.size() > 0) {
            Float max = Collections.max(dataList);
            if (max >= (float) targetStanding) {
                // Example: largest bar 10 with target 8 gives 11 / 3 = 3.67, rounded up to 4, so
                // the axis maximum is 12.
                double a = (double) max * 1.1D / 3.0D;
                int r = (int) a;
                if (a > r) {
                    ++r;
                }

                return r * 3;
            }
        }

        return targetStanding;
    }

    private boolean isAllZero() {
        // A null or empty list counts as all zero, and so do negative values, because only values
        // above 0 end the scan.
        if (dataList != null && dataList.size() > 0) {
            for (Float data : dataList) {
                if (data > 0) {
                    return false;
                }
            }
        }
        return true;
    }


    private void drawLimitLine() {
        AxisBase yAxis = binding.barChart.getAxisRight();
        // With no data above zero the target line is removed and nothing is drawn.
        if (isAllZero()) {
            yAxis.removeAllLimitLines();
            return;
        }
        AccountTargetBean accountTargetBean = UserDataManager.getAccountTarget();
        int targetStanding = accountTargetBean.standing;
        yAxis.setDrawLimitLinesBehindData(false);
        // drawChart runs on every reply and target event; removing first keeps lines from
        // stacking.
        yAxis.removeAllLimitLines();
        String value = TextHelper.appendToString(new StringBuilder(), accountTargetBean.standing, "");
        int colorId = R.color.actv_highlight_blue;
        // The line sits at the current target and is labelled with its value, drawn over the bars
        // in the highlight colour.
        LimitLine limitLine = new LimitLine(targetStanding, value);
        limitLine.setLineWidth(1.0F);
        limitLine.setTextSize(12.0F);
        limitLine.setLineColor(getResources().getColor(colorId));
        limitLine.setTextColor(getResources().getColor(colorId));
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.disableDashedLine();
        yAxis.addLimitLine(limitLine);
    }

    @Override
    public String getScreenName() {
        return null;
    }

}
