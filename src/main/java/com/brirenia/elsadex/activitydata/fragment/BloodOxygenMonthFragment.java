/*
 * Shows a month of daily blood-oxygen ranges as a range bar chart, with min and max summary values
 * above it. onActivityCreated resolves the start date, fills 31 placeholder slots and queries the
 * month through ActivityDataRequester. The result callback stores the response in heartRateData,
 * and bindHeartRateData turns each day entry into one bar before setupChart redraws.
 * buildExtraList reads heartRateData for the marker text, so the response has to be stored before
 * the bars are bound. Moving the date selector repeats the query, while a TimeHoursChangeEvent
 * only redraws the stored data.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.hb.devices.bo.query.DayListHeartRateBean;
import com.hb.devices.bo.query.HeartRateListBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartRangeViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.databinding.FragmentHeartAllDayMonthBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.brirenia.elsadex.theme.R;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.callback.ResultCallback;
import lib.data.core.manager.ActivityDataRequester;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.TimeParser;
import app.platform.display.control.chart.bean.HeartRateRange;
import lib.app.control.view.chart.helper.RangeBarChartHelper;
import app.platform.ui.graph.bean.ChartPointData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BloodOxygenMonthFragment extends BaseFragment {

    /**
     * Set in onCreateView; every other method dereferences it, so none of them may run before the
     * view is inflated.
     */
    private FragmentHeartAllDayMonthBinding binding;
    /**
     * Last non-null query result. buildExtraList reads its unmodified per-day rates, so marker
     * labels show the real values even where the bar was turned into a placeholder.
     */
    private DayListHeartRateBean heartRateData;
    private ResultCallback<DayListHeartRateBean> heartRateCallback;
    private WrapContentHeightViewPager viewPager;
    /**
     * One range list per day slot, 31 slots for the month; the chart's x count is taken from this
     * list's size.
     */
    private List<List<HeartRateRange>> barDataList;
    /**
     * Start date in epoch milliseconds; 0 means none was given, and initDateSelector then falls
     * back to the stored first-page date.
     */
    private long selectedDate;
    /**
     * Only useful before onActivityCreated, because initView is the only place the pager receives
     * this page's view.
     */
    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public BloodOxygenMonthFragment() {
    }

    /**
     * The string is converted by TimeParser.parse; a null or empty string leaves selectedDate at
     * 0.
     */
    public BloodOxygenMonthFragment(String startDate) {
        if (!TextUtils.isEmpty(startDate)) {
            selectedDate = TimeParser.parse(startDate);
        }
    }

    /**
     * Every slot gets the same one-element list holding a -2..-2 range, which lies under the 85
     * axis floor, so days without data draw nothing visible. bindHeartRateData replaces slots with
     * set instead of editing this shared list.
     */
    private void resetBarData() {
        if (barDataList == null) {
            barDataList = new ArrayList<>();
        }
        barDataList.clear();
        List<HeartRateRange> list = new ArrayList<>();
        list.add(new HeartRateRange(-2f, -2f));
        for (int i = 0; i < 31; i++) {
            barDataList.add(list);
        }
    }

    private void bindHeartRateData(DayListHeartRateBean model) {
        if (!isAdded()) {
            return;
        }

        // Daily maxima below 40 are shown as "--" with the max unit cleared, instead of as a
        // number.
        if (model.maxRate < 40) {
            binding.timeMinuteUnit.setText("--");
            binding.maxUnit.setText("");
        } else {
            TextHelper.setNumberText(TextHelper.newBuilder(""), model.maxRate, binding.timeMinuteUnit);
            binding.minUnit.setText("");
            binding.maxUnit.setText("%");
        }

        if (model.minRate < 40) {
            binding.minValue.setText("--");
            binding.minUnit.setText("");
        } else {
            TextHelper.setNumberText(TextHelper.newBuilder(""), model.minRate, binding.minValue);
            binding.minUnit.setText("%");
        }

        binding.barChart.setVisibility(View.VISIBLE);
        Map<String, HeartRateListBean> map = model.map;

        // Resetting to placeholders first means days missing from a new response do not keep bars
        // from the previous query.
        resetBarData();

        int i = 0;
        // Bars are placed by the map's iteration order, not by parsing the date key, so slot i
        // holds the i-th entry; bars line up with days only when the map iterates in date order.
        for (Map.Entry<String, HeartRateListBean> entry1 : new ArrayList<>(map.entrySet())) {
            HeartRateListBean listEntry = entry1.getValue();
            ArrayList<HeartRateRange> barValue = new ArrayList<>();
            ArrayList<HeartRateRange> ranges = new ArrayList<>();
            HeartRateRange singlerange = new HeartRateRange();

            float maxRate = listEntry.maxRate;
            float minRate = listEntry.minRate;
            //判断是否有效数据
            if (maxRate < 85) {
                // This writes -1/-1 into local copies only, so buildExtraList still reads the
                // real values. The -1/-1 pair then takes the equal
                // branch below and becomes -1.2..-0.8, which is still under the axis floor.
                maxRate = -1;
                minRate = -1;
            }

            // Equal min and max would give a zero-height bar, so the bar is widened by 0.4 in
            // total. A value of 100 becomes 99.6..100 and stays under the ceiling, 85 becomes
            // 85..85.4 and stays above the floor, and 95 becomes 94.8..95.2.
            if (maxRate == minRate) {
                if (maxRate == 100) {
                    singlerange.min = minRate - 0.4f;
                    singlerange.max = maxRate;
                } else if (maxRate == 85) {
                    singlerange.max = maxRate + 0.4f;
                    singlerange.min = 85;
                } else {
                    singlerange.max = maxRate + 0.2f;
                    singlerange.min = minRate - 0.2f;
                }
            } else {
                // Differing rates are clipped to the 85 floor. For example, min 80 and max 92 give
                // 85..92.4, min 80 and max 100 give 85..99.6, and min 90 and max 97 are drawn as
                // given.
                if (maxRate == 85) {
                    singlerange.max = maxRate + 0.4f;
                    singlerange.min = 85;
                } else {
                    if (minRate < 85) {
                        singlerange.min = 85;
                        if (maxRate < 100) {
                            singlerange.max = maxRate + 0.4f;
                        } else {
                            singlerange.max = maxRate - 0.4f;
                        }
                    } else {
                        singlerange.min = minRate;
                        singlerange.max = maxRate;
                    }


                }
            }

            ranges.add(singlerange);
            barValue.addAll(ranges);
            int index = i;
            barDataList.set(index, barValue);
            i++;
        }
        // Redraws once all entries are placed; the redraw also rebuilds the marker text from
        // heartRateData.
        refreshChart();
    }

    //每日血氧范围的标注数据
    private List<ChartPointData> buildExtraList() {
        // Adds one marker entry per day in map order. The date key is parsed as yyyy-MM-dd and
        // shown as a display date, and the value is min%-max%, or only min% when both rates are
        // equal.
        List<ChartPointData> list = new ArrayList<>();
        int i = 0;
        if (heartRateData != null) {
            Map<String, HeartRateListBean> map = heartRateData.map;

            for (Map.Entry<String, HeartRateListBean> entry : new ArrayList<>(map.entrySet())) {
                ChartPointData data = new ChartPointData();
                data.setDate("" + DateUtils.formatDisplayDate(DateUtils.parseDate(entry.getKey(), "yyyy-MM-dd"), true, false));
                if (entry.getValue().minRate != entry.getValue().maxRate) {
                    data.setValue(entry.getValue().minRate + "%" + "-" + entry.getValue().maxRate + "%");
                } else {
                    data.setValue(entry.getValue().minRate + "%");
                }
                list.add(data);
            }
        }

        if (barDataList != null) {
            // The gap between bar slots and marker entries is handed to
            // TextHelper.addItemAndAdvance, which is called from index 0 until the index it
            // returns reaches the gap. For example, 31 slots and 20 entries give a gap of 11.
            int defaultValue = barDataList.size() - list.size();
            if (defaultValue > 0) {
                while (i < defaultValue) {
                    i = TextHelper.addItemAndAdvance(list, i, 1);
                }
            }

        }
        return list;
    }


    private void loadData(Date selectDate) {
        // Only a non-negative year and a month from 1 to 12 are accepted. The query then spans the
        // first to the last day of that month with request type 4. Out-of-range values are only
        // logged and no query is sent, so the chart keeps its old bars.
        int year = DateUtils.getYear(selectDate);
        int month = DateUtils.getMonth(selectDate);
        if (year >= 0 && month <= 12 && month > 0) {
            //获取开始时间和结束时间
            Date mFirst = DateUtils.getFirstDayOfMonth(year, month);
            Date mEnd = DateUtils.getLastDayOfMonth(year, month);
            ActivityDataRequester.query(DateUtils.formatDate(mFirst), DateUtils.formatDate(mEnd), 4, heartRateCallback);
        } else {
            Logger.log("全天心率: 年或月的值超出范围：" + year + " : " + month);
        }
    }

    /**
     * Only delegates to setupChart, which rebuilds the whole chart from the stored state.
     */
    private void refreshChart() {
        setupChart();
    }

    private void initDateSelector() {
        // recodeDate, read with a default of 0, is passed as the selector's minimum date. When no
        // start date was passed in, the selected date falls back to first_page_selected_date, and
        // if that key is missing too, the selector starts at epoch 0.
        long recodeDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        if (selectedDate == 0) {
            selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        }
        binding.leftRightPlusMinusView.setInputDate(DateUtils.toInputDate(new Date(selectedDate)));
        TextHelper.setMinDate(recodeDate, binding.leftRightPlusMinusView);
    }

    private void initPlaceholder() {
    }

    private void setupChart() {
        // Builds a new chart configuration on every call from barDataList and a fresh marker list,
        // fixes the y axis to 85..100 with 4 labels, and renders it through RangeBarChartHelper.
        // barDataList must be non-null here, which initView ensures by calling resetBarData.
        Context context = getContext();
        binding.barChart.clear();
        ChartRangeViewItem<HeartRateRange> chartViewItem = new ChartRangeViewItem<HeartRateRange>();
        chartViewItem.yTextSize = 12;
        chartViewItem.enableGridDashedLine = true;
        chartViewItem.type = 3;
        chartViewItem.xCount = barDataList.size();
        chartViewItem.yCount = 4;
        chartViewItem.yMaxValue = 100;
        chartViewItem.yMinValue = 85;
        chartViewItem.dataList = barDataList;
        // The raw List cast lets the ChartPointData list be assigned to extraList without matching
        // its generic type.
        chartViewItem.extraList = (List) buildExtraList();
        chartViewItem.highlightEnabled = true;
        chartViewItem.itemColorId = R.color.color_ff5330;
        RangeBarChartHelper barChartHelper = new RangeBarChartHelper(context, binding.barChart, chartViewItem);
        barChartHelper.setBarWidth(0.5f);
        barChartHelper.render();

        binding.barChart.setRangeBgColorId(com.brirenia.elsadex.activitydata.R.color.color_ff5330);
        binding.barChart.setRangeBgAlpha(15);
        binding.barChart.setDrawRangeBackground(false);

        binding.barChart.setYRangeStart(2f);
        binding.barChart.setYRangeEnd(chartViewItem.yMaxValue);
        binding.barChart.postInvalidate();

        binding.barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float f) {
                // The cast truncates, so 7.9 shows "7". Only multiples of 7 and day 1 get labels:
                // 1 shows "1" and 3 shows blank, and 0, being a multiple of 7, is labelled "0".
                int intFloat = (int) f;
                if ((intFloat % 7 == 0)) {
                    return String.valueOf(intFloat);
                } else if (intFloat == 1) {
                    return "1";
                } else {
                    return "";
                }
            }
        });

        binding.barChart.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float f) {
                // The 85 floor line is left unlabelled. Other values are truncated to a whole
                // number and joined with %, so 92.5 shows 92%.
                if (f == 85) {
                    return "";
                }
                return TextHelper.appendToString(new StringBuilder(), (int) f, "%");
            }
        });
        ChartMarkerView markerView = new ChartMarkerView(getContext(),
                com.brirenia.elsadex.activitydata.R.layout.popup_chart_marker, 3, binding.barChart);
        binding.barChart.setMarker(markerView);
        binding.barChart.setExtraTopOffset(66f);
        binding.barChart.setExtraRightOffset(2f);
    }

    private void initData() {
        // The callback must exist before loadData, which passes it to the query. Null results are
        // ignored, leaving the current bars. heartRateData is assigned before bindHeartRateData
        // because the redraw at the end of binding reads it for the marker text.
        heartRateCallback = new ResultCallback<DayListHeartRateBean>() {
            @Override
            public void onResult(DayListHeartRateBean result) {
                if (result != null) {
                    heartRateData = result;
                    bindHeartRateData(result);
                }
            }
        };
        loadData(new Date(selectedDate));
    }

    private void initEvent() {
        // Each date step in the selector sends a new month query; the bars change only when that
        // query's result arrives.
        binding.leftRightPlusMinusView.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int i) {
                loadData(date);
            }
        });

        // A tap on the surrounding layout passes -1 in every position to highlightValue, which is
        // how this code drops the current selection.
        binding.fragmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.barChart.highlightValue(-1, -1, -1, -1);
            }
        });
    }

    private void initView() {
        // Registers this page as pager position 2 only if setViewPager ran first. The date is then
        // resolved and placeholders are filled, so setupChart has data before any result arrives.
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 2);
        }
        initDateSelector();
        initPlaceholder();

        resetBarData();

        ViewUtils.applyNumberFont(getContext(), binding.minValue);
        ViewUtils.applyNumberFont(getContext(), binding.timeMinuteUnit);
        binding.maxUnit.setText("%");
        binding.minUnit.setText("%");
        binding.chartUnit.setText("");
        // Zero left margins place the % units directly beside the numbers.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.minUnit.getLayoutParams();
        lp.leftMargin = 0;
        binding.minUnit.setLayoutParams(lp);
        ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) binding.maxUnit.getLayoutParams();
        lp1.leftMargin = 0;
        binding.maxUnit.setLayoutParams(lp1);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The order matters: initView resolves selectedDate and barDataList, and initData then
        // queries with them. The EventBus registration is guarded so a repeated call does not
        // register twice.
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through an inflater taken from getContext() rather than the supplied one, and
        // leaves attaching to the container to the framework.
        this.binding = DataBindingUtil
                .inflate(LayoutInflater.from(getContext()), com.brirenia.elsadex.activitydata.R.layout.fragment_heart_all_day_month, container, false);
        Logger.log("HeartStaticWeekFragment onCreateView");

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus to match onActivityCreated, and drops the callback and pager
        // references.
        super.onDestroy();
        heartRateCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewPager = null;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * Delivered on the main thread; redraws from the stored bars and heartRateData without sending
     * a new query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        refreshChart();

    }

}
