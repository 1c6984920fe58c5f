/*
 * Shows a month of heart-rate data as a range chart with up to 31 daily bars, along with the
 * period's highest and lowest rate. onActivityCreated registers for EventBus and runs initView,
 * initData and initEvent in that order. That order resolves the date, prepares 31 placeholder
 * slots and queries the whole calendar month containing the date. Each result is stored in
 * heartRateBean, copied into dataList in map order and redrawn by setupChart, whose popup rows
 * come from the same map. Picker changes query again through the same callback, and a
 * TimeHoursChangeEvent triggers only a redraw.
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
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.hb.devices.bo.query.DayListHeartRateBean;
import com.hb.devices.bo.query.HeartRateListBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartRangeViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentHeartAllDayMonthBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.platform.display.control.chart.bean.HeartRateRange;
import lib.app.control.view.chart.helper.RangeBarChartHelper;
import app.event.TimeHoursChangeEvent;
import lib.wear.ble.sdk.core.log.LogUtil;
import lib.app.common.util.DateUtils;
import lib.app.common.util.ViewUtils;
import app.core.base.parse.DataParser;
import app.platform.ui.graph.bean.ChartPointData;
import app.callback.ResultCallback;
import app.common.base.text.TextHelper;
import lib.data.api.query.HeartRateQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartAllDayMonthFragment extends BaseFragment {

    private FragmentHeartAllDayMonthBinding binding;
    /**
     * One inner list per day bar; resetDataList sizes it to 31 slots.
     */
    private List<List<HeartRateRange>> dataList;
    private ResultCallback<DayListHeartRateBean> dataCallback;
    /**
     * Milliseconds from DataParser.parseTime, or 0 until loadSelectedDate substitutes the stored
     * selection.
     */
    private long date;
    private WrapContentHeightViewPager viewPager;
    /**
     * Latest non-null result; buildExtraList reads it on every redraw.
     */
    private DayListHeartRateBean heartRateBean;


    public HeartAllDayMonthFragment() {
        this(null);
    }

    public HeartAllDayMonthFragment(String date) {
        if (!TextUtils.isEmpty(date)) {
            // An empty or null string leaves date at 0, the value loadSelectedDate checks for.
            this.date = DataParser.parseTime(date);
        }
    }


    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters here: initView resolves date before initData queries it, and initData
        // assigns dataCallback before requestData passes it on.
        initView();
        initData();
        initEvent();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_heart_all_day_month, container, false);
        LogUtil.log("HeartStaticWeekFragment onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any request made after this passes a null callback; a query already in flight keeps the
        // old one, which showHeartRate guards with isAdded.
        dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewPager = null;
    }

    private void refreshChart() {
        // draw up chart
        setupChart();
    }

    /**
     * 加载选择日期 Date
     */
    private void loadSelectedDate() {
        long minumum_date = MMKV.defaultMMKV().getLong(
                "minumum_check_data_date", 0L);
        // A value of 0 means no date was passed in, so the stored page selection is used; its
        // default is also 0.
        if (date == 0) {
            date = MMKV.defaultMMKV().getLong(
                    "first_page_selected_date", 0L);
        }
        binding.leftRightPlusMinusView.setInputDate(DateUtils.toInputDate(new Date(date)));
        TextHelper.applyMinimumDate(minumum_date, binding.leftRightPlusMinusView);
    }

    private void placeholder() {}

    private void setupChart() {

        Context context = getContext();
        // Clears the previous drawing, since this runs for every result and every
        // TimeHoursChangeEvent.
        binding.barChart.clear();

        ChartRangeViewItem chartViewItem = new ChartRangeViewItem<>();
        chartViewItem.yTextSize = 12;
        chartViewItem.enableGridDashedLine = true;
        chartViewItem.type = 3;
        // This is 31 from the start, because initView calls resetDataList before any redraw can
        // happen.
        chartViewItem.xCount = dataList.size();
        chartViewItem.yCount = 4;
        chartViewItem.yMaxValue = 220;
        // The -2 placeholders from resetDataList fall below this floor of 40.
        chartViewItem.yMinValue = 40;
        chartViewItem.dataList = dataList;
        // Needs dataList already set so the padding matches the bar count.
        chartViewItem.extraList = buildExtraList();
        chartViewItem.highlightEnabled = true;
        chartViewItem.itemColorId = com.brirenia.elsadex.theme.R.color.color_ff5330;

        RangeBarChartHelper rangeChartBuilder = new RangeBarChartHelper(context, binding.barChart, chartViewItem);
        rangeChartBuilder.setBarWidth(0.3f);
        rangeChartBuilder.render();

        binding.barChart.setRangeBgColorId(R.color.color_ff5330);
        binding.barChart.setRangeBgAlpha(15);
        binding.barChart.setDrawRangeBackground(false);
        binding.barChart.setYRangeStart(2f);
        binding.barChart.setYRangeEnd(chartViewItem.yMaxValue);
        binding.barChart.postInvalidate();

        binding.barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // label the first day and every 7th day
                int i = (int) value;
                // Example: 7.4 truncates to 7 and is labelled "7", 1 gives "1", 0 also passes the
                // % 7 test and gives "0", and 3 gives "".
                if (i % 7 == 0) {
                    return String.valueOf(i);
                } else if (i == 1) {
                    return String.valueOf(i);
                }
                return "";
            }
        });

        ChartMarkerView markerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 3, binding.barChart);
        //个性化标记视图 config
        binding.barChart.setMarker(markerView);

        //距离顶部的位置
        binding.barChart.setExtraTopOffset(66f);
        binding.barChart.setExtraRightOffset(2f);

    }

    private List<ChartPointData> buildExtraList() {
        List<ChartPointData> extraList = new ArrayList<>();
        if (heartRateBean != null) {
            Map<String, HeartRateListBean> map = heartRateBean.map;
            // Uses the same map order as showHeartRate, so popup row n matches bar n.
            for (Map.Entry<String, HeartRateListBean> entry : new ArrayList<>(map.entrySet())) {
                ChartPointData item = new ChartPointData();
                // Each key is parsed as yyyy-MM-dd before being reformatted as the row title.
                item.setTitle(DateUtils.formatDate(DateUtils.parseDate(entry.getKey(), "yyyy-MM-dd"), true, false) + "");
                // Example: minRate 58 and maxRate 131 give "58-131 " followed by the per-minute
                // unit.
                item.setValue( entry.getValue().minRate + "-" + entry.getValue().maxRate  + " " + getString(R.string.unit_per_min));
                extraList.add(item);
            }
        }
        if (dataList != null) {
            // pad the extra list up to the number of bars
            int space = dataList.size() - extraList.size();
            if (space > 0) {
                // The loop body is empty: addEmptyItem's return value is the next counter, and the
                // loop stops once that counter reaches space.
                for (int i = 0; i < space; i = TextHelper.addEmptyItem(extraList, i, 1)) {}
            }
        }
        return extraList;
    }

    private void showHeartRate(DayListHeartRateBean result) {
        // Guards against a result arriving after the fragment has left its activity, when
        // getString and the bindings should not be used.
        if (!isAdded()) {
            return;
        }

        // Rates under 40 show "--", the same bound as the chart's y minimum.
        if (result.maxRate < 40) {
            binding.timeMinuteUnit.setText("--");
        } else {
            TextHelper.appendAndSetText(TextHelper.newBuilder(""), result.maxRate, binding.timeMinuteUnit);
        }

        if (result.minRate < 40) {
            binding.minValue.setText("--");
        } else {
            TextHelper.appendAndSetText(TextHelper.newBuilder(""), result.minRate, binding.minValue);
        }

        binding.barChart.setVisibility(View.VISIBLE);

        Map<String, HeartRateListBean> map = result.map;
        int i = 0;
        // Resets to 31 placeholders; entries then fill slots 0, 1, 2 and so on in map order
        // regardless of their date key, and slots after the last entry keep the placeholder.
        resetDataList();

        for (Map.Entry<String, HeartRateListBean> entry : new ArrayList<>(map.entrySet())) {
            HeartRateListBean heartRateListBean = entry.getValue();
            ArrayList<HeartRateRange> items = new ArrayList<>();
            ArrayList<HeartRateRange> list = new ArrayList<>();
            HeartRateRange item = new HeartRateRange();
            item.min = heartRateListBean.minRate;
            item.max = heartRateListBean.maxRate;
            list.add(item);
            items.addAll(list);
            // The index counts entries, so a bar's position is the entry's place in the map, not
            // its day of the month.
            dataList.set(i, items);
            i++;
        }
        refreshChart();
    }

    private void resetDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.clear();
        List<HeartRateRange> items = new ArrayList<>();
        // All 31 slots share this one list, so they are replaced with set and never edited in
        // place.
        items.add(new HeartRateRange(-2, -2));

        for (int i = 0; i < 31; i++) {
            dataList.add(items);
        }
    }

    private void requestData(Date date) {
        // Widens any date to its whole month; for example, a picker date on the 17th queries from
        // the 1st to that month's last day.
        HeartRateQuery.queryRange(DateUtils.firstDayOfMonth(date), DateUtils.lastDayOfMonth(date), dataCallback);
    }

    private void initData() {
        dataCallback = new ResultCallback<DayListHeartRateBean>() {
            @Override
            public void onResult(DayListHeartRateBean result) {

                if (result != null) {
                    // Stored before showHeartRate so the redraw's popup rows come from this
                    // result.
                    heartRateBean = result;
                    showHeartRate(result);
                }
            }
        };
        requestData(new Date(date));
    }

    private void initEvent() {
        binding.leftRightPlusMinusView.setDateCallback(new LeftRightPlusMinusView.DateCallback() {

            @Override
            public void onDateChanged(Date date, int offset) {
                // The offset is ignored; requestData widens the new date to its month.
                requestData(date);
            }
        });

        binding.fragmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.barChart.highlightValue(-1, -1, -1, -1);
            }
        });
    }

    private void initView() {
        if (viewPager != null) {
            // Registers this fragment's root view for pager position 2, after onCreateView has
            // supplied it.
            viewPager.setViewForPosition(getView(), 2);
        }
        loadSelectedDate();
        placeholder();
        // Fills 31 placeholder slots so a redraw before the first result still has 31 bars.
        resetDataList();
        ViewUtils.applyTextStyle(getContext(), binding.minValue);
        ViewUtils.applyTextStyle(getContext(), binding.timeMinuteUnit);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        refreshChart();
    }
}
