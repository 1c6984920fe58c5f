/*
 * Shows one week of resting heart rate as an average value and a seven-point line chart.
 * onActivityCreated registers with EventBus, then initView fills seven zero slots and sets the
 * date picker, and initData creates the callback and requests the week containing selectedDate.
 * Each non-null result is stored in listBean and passed to showResult, which copies the map values
 * into heartRates in the map's iteration order and redraws. listBean and heartRates are shared
 * state: buildMarkerItems and setupChart both read them. Picker changes reload the data, and
 * TimeHoursChangeEvent only redraws the chart.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.hb.devices.bo.query.SilentHeartRateListBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartLineViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentHeartStaticWeekBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import com.github.mikephil.charting.formatter.ValueFormatter;
import app.callback.ResultCallback;
import lib.data.core.manager.ActivityDataRequester;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.TimeParser;
import app.chart.config.LineChartConfigurator;
import app.scale.cache.ScaleDeviceCache;
import app.platform.ui.graph.bean.ChartPointData;
import app.common.base.text.TextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartStaticWeekFragment extends BaseFragment {

    /**
     * Epoch milliseconds of the day to show. A value of 0 means it is unset, and setupDatePicker
     * then fills it from MMKV.
     */
    private long selectedDate;
    public SilentHeartRateListBean listBean;
    /**
     * Holds one slot per weekday, seven in total, created in initView. A slot is 0 where no value
     * arrived. setupChart needs this list non-empty because Collections.max throws on an empty
     * list.
     */
    private List<Integer> heartRates;
    private FragmentHeartStaticWeekBinding binding;
    private WrapContentHeightViewPager viewPager;

    /**
     * Created in initData and set to null in onDestroy. loadHeartRates passes whatever this field
     * holds at the time of the call.
     */
    private ResultCallback<SilentHeartRateListBean> dataCallback;

    public HeartStaticWeekFragment() {
    }

    /**
     * A null or empty string leaves selectedDate at 0, so the stored MMKV date is used later.
     */
    public HeartStaticWeekFragment(@Nullable String timestampStr) {
        if (!TextUtils.isEmpty(timestampStr)) {
            long timestamp = TimeParser.parseTime(timestampStr);
            this.selectedDate = timestamp;
        }
    }

    /**
     * 构造标尺的文本
     */
    private List<ChartPointData> buildMarkerItems() {
        // Builds one marker entry per map entry, in map order. Each title is the formatted
        // yyyy-MM-dd key and each value is the rate plus its unit. If there are fewer entries than
        // chart points, empty items are added; for example, 4 entries against 7 points gives a
        // shortfall of 3.
        List<ChartPointData> items = new ArrayList<>();
        if (listBean != null) {
            // Iterates over a copy of the entry set, not the live map view.
            for (Map.Entry<String, Integer> entry : new ArrayList<>(listBean.map.entrySet())) {
                ChartPointData point = new ChartPointData();
                point.setTitle(""+ DateUtils.formatDate(DateUtils.parseDate(entry.getKey(), "yyyy-MM-dd"), true, false));
                point.setValue(entry.getValue() + " " + getString(R.string.unit_per_min));
                items.add(point);
            }
        }
        if (heartRates != null) {
            int length = items.size();
            //x轴数据
            int i = heartRates.size() - length;
            if (i > 0) {
                //补齐缺少的数据
                for (int j = 0; j < i; j = TextHelper.addEmptyItem(items, j, 1)) {
                }
            }
        }
        return items;
    }

    /**
     * 获取指定日期的数据
     */
    private void loadHeartRates(Date currentDate) {
        // For the current week, the range comes from TextHelper's week-bound strings. For any
        // other week, DateUtils finds the first and last dates and formats them as days. Both
        // paths report through the same dataCallback.
        boolean isTheSameWeek = TextHelper.isSameWeek(currentDate, TextHelper.currentWeekFirstDay());
        if (isTheSameWeek) {
            ScaleDeviceCache.loadSilentHeartRates(TextHelper.currentWeekFirstDay(), TextHelper.currentWeekLastDay(), dataCallback);
        } else {
            Date firstDate = DateUtils.getWeekFirstDate(currentDate);
            Date lastDate = DateUtils.getWeekLastDate(currentDate);
            ScaleDeviceCache.loadSilentHeartRates(DateUtils.formatDay(firstDate), DateUtils.formatDay(lastDate), dataCallback);
        }
    }


    /**
     * 刷新折线图
     */
    private void refreshChart() {
        // Redraws the whole chart from the current heartRates; it does not reload any data.
        setupChart();
    }

    private void resetHeartRateText() {
        binding.tvFgExerciseDayTimeMinuteValue.setText("--");
        binding.tvFgExerciseDayTimeMinuteUnit.setText(getString(R.string.unit_per_min));
    }

    /**
     * 设置时间范围
     */
    private void setupDatePicker() {
        // Both MMKV keys default to 0 when absent.
        long minimumCheckDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        // This fallback applies only when the constructor did not set a date.
        if (selectedDate == 0) {
            selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        }
        long currentTimestamp = selectedDate;
        binding.lrpmExerciseDay.setInputDate(DateUtils.toInputDate(new Date(currentTimestamp)));
        TextHelper.setMinimumDate(minimumCheckDate, binding.lrpmExerciseDay);
    }

    /**
     * 绘制折线图
     */
    private void setupChart() {
        final Context context = getContext();
        binding.bcExerciseDay.clear();

        final ChartLineViewItem lineItem = new ChartLineViewItem<Integer>();
        lineItem.type = 2;
        lineItem.xCount = heartRates.size();
        lineItem.yCount = 4;
        // Example with a maximum of 72: 72*1.1=79.2, minus 40 is 39.2, divided by 3 is 13.07,
        // ceiling 14, so yMax is 3*14+40=82. When all values are 0: (0-40)/3=-13.33, ceiling -13,
        // so yMax is 1. The top is capped at 220.
        int maxValue = Collections.max(heartRates);
        // Rounds the span above the floor of 40 up to a multiple of 3.
        int yMaxValue = (int) Math.ceil((maxValue * 1.1f - 40) / 3);
        lineItem.yMaxValue = 3 * yMaxValue + 40;
        if (lineItem.yMaxValue > 220) {
            lineItem.yMaxValue = 220;
        }
        lineItem.yMinValue = 40;
        lineItem.dataList = heartRates;
        lineItem.itemColorId = context.getResources().getColor(com.brirenia.elsadex.theme.R.color.color_ff5330);
        lineItem.xTextColor = lineItem.rightTextColor = context.getResources().getColor(R.color.color_727272);
        // 是否绘制圆点
        lineItem.isHaveCircle = true;
        // 点的半径
        lineItem.circleRadius = 5;
        // 开启标尺
        lineItem.highlightEnabled = true;
        //标尺上显示的内容
        lineItem.extraList = buildMarkerItems();
        lineItem.circleColorId = getResources().getColor(R.color.color_ff5330);
        lineItem.isCircleHole = false; // 非空心
        lineItem.circleRadius = 3;
        lineItem.circleHoleColor = getResources().getColor(R.color.bg_content); // 是空心的话，中心坐标颜色
        lineItem.justDrawAboveMinY = true;
        final LineChartConfigurator chartUtils = new LineChartConfigurator(context, binding.bcExerciseDay, lineItem, 40);
        chartUtils.renderChart();
        chartUtils.setMode(LineDataSet.Mode.LINEAR);
        chartUtils.setRightValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // Axis labels come out empty when yMax is below yMin. This happens when every slot
                // is 0, which gives yMax 1.
                if (lineItem.yMaxValue < lineItem.yMinValue) {
                    return "";
                }
                // 心率只显示整数
                return TextHelper
                        .newBuilder("")
                        .append((int) v)
                        .toString();
            }
        });
        // 图表附加绘制参数
        LineChart chart = binding.bcExerciseDay;
        chart.setRangeBgColorId(R.color.color_ff5330);
        chart.setRangeBgAlpha(15);
        chart.setDrawRangeBackground(false);
        chart.setYRangeStart(1.0F);
        chart.setYRangeEnd(lineItem.yMaxValue);
        chart.postInvalidate();
        ChartMarkerView markerView = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 3, binding.bcExerciseDay);
        binding.bcExerciseDay.setMarker(markerView);
        binding.bcExerciseDay.setExtraTopOffset(66);
        binding.bcExerciseDay.setExtraRightOffset(2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through data binding so the generated binding gives typed access to the views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_heart_static_week, container, false);
        Logger.log("HeartStaticWeekFragment onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The order matters here. initView must create heartRates and the picker date before
        // initData builds the callback and issues the first load.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        dataCallback = new ResultCallback<SilentHeartRateListBean>() {
            @Override
            public void onResult(@Nullable SilentHeartRateListBean result) {
                // A null result is ignored, so the previous text and chart stay on screen.
                if (result != null) {
                    listBean = result;
                    showResult(result);
                }
            }
        };
        loadHeartRates(new Date(selectedDate));
    }

    private void initEvent() {
        binding.lrpmExerciseDay.setDateCallback(new LeftRightPlusMinusView.DateCallback() {

            @Override
            public void onDateChanged(Date date, int type) {
                // Reloads the week that contains the chosen date; the type argument is not used.
                loadHeartRates(date);
            }
        });
        // 点击屏幕，点隐藏TV显示
        binding.llFragment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the container passes -1 for every argument, which is used to dismiss the
                // marker.
                binding.bcExerciseDay.highlightValue(-1, -1, -1, -1);
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        if(viewPager != null) {
            // Runs only if setViewPager was called first; it hands this fragment's root view to
            // the pager for position 0.
            viewPager.setViewForPosition(getView(),0);
        }
        setupDatePicker();
        resetHeartRateText();
        // Starts all seven days at 0 so the chart has points to draw before any data arrives.
        heartRates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            heartRates.add(0);
        }
        ViewUtils.applyTextStyle(getContext(), binding.tvFgExerciseDayTimeMinuteValue);
    }

    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the callback and the pager reference, and unregisters from EventBus, so this
        // fragment no longer receives events.
        dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewPager = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        // Delivered on the main thread; redraws the chart with the data already held.
        refreshChart();
    }

    /**
     * 显示静息心率
     */
    private void showResult(SilentHeartRateListBean result) {
        // Stops if the fragment is no longer added, because getString and the resources need an
        // attached fragment.
        if (!isAdded()) {
            return;
        }
        // Averages below 40 show "--", matching the chart's floor of 40.
        if (result.avgHeartRate < 40) {
            binding.tvFgExerciseDayTimeMinuteValue.setText("--");
        } else {
            TextHelper.appendAndShow(TextHelper.newBuilder(""), result.avgHeartRate, binding.tvFgExerciseDayTimeMinuteValue);
        }
        Map<String, Integer> map = result.map;
        binding.bcExerciseDay.setVisibility(View.VISIBLE);
        int index = 0;
        List<Map.Entry<String, Integer>> list = new ArrayList<>(map.entrySet());
        // Clears every slot first so days missing from the new result do not keep values from the
        // previous week.
        for (int i = 0; i < heartRates.size(); i++) {
            heartRates.set(i, 0);
        }
        for (Map.Entry<String, Integer> entry : list) {
            // Only the first seven entries are used, in the map's iteration order, since keys are
            // not sorted here. For example, 3 entries fill slots 0 to 2 and slots 3 to 6 stay at
            // 0.
            if (index < heartRates.size()) {
                heartRates.set(index, entry.getValue());
            }
            index++;
            int value = entry.getValue();
        }
        refreshChart();
    }

    @Override
    public String getScreenName() {
        // Returns null as the screen name.
        return null;
    }
}
