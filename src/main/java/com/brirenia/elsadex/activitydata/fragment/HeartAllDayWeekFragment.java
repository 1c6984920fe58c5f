/*
 * Shows one week of heart-rate ranges as a bar chart, with the week's highest and lowest rate
 * shown above it. onActivityCreated registers for events first. initView then sets the date and
 * fills seven placeholder bars. initData creates the result callback before it asks
 * ScaleDeviceCache for the week, so the callback exists before the first request. Each non-null
 * result is stored in heartRateBean and handed to showHeartRateData, which rebuilds barDataLists
 * and redraws through setupChart; buildMarkerItems reads both fields to build the tap labels.
 * Picking a date in the date control repeats the load for that date's week.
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

import com.hb.devices.bo.query.DayListHeartRateBean;
import com.hb.devices.bo.query.HeartRateListBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartRangeViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentHeartAllDayWeekBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import app.callback.ResultCallback;
import lib.data.core.manager.ActivityDataRequester;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.TimeParser;
import app.platform.display.control.chart.bean.HeartRateRange;
import lib.app.control.view.chart.helper.RangeBarChartHelper;
import app.scale.cache.ScaleDeviceCache;
import app.platform.ui.graph.bean.ChartPointData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HeartAllDayWeekFragment extends BaseFragment {
    /**
     * Assigned in onCreateView; every other method reaches the views through it, so none of them
     * may run before the layout is inflated.
     */
    private FragmentHeartAllDayWeekBinding binding;

    /**
     * Epoch milliseconds of the day to show; 0 means no date was given, and loadSelectedDate then
     * takes the stored first-page date instead.
     */
    private long selectedTime;

    /**
     * 每天的心率范围数据
     */
    private List<List<HeartRateRange>> barDataLists;
    /**
     * Supplied by the parent through setSleepViewPager before onActivityCreated if initView is to
     * use it; cleared in onDestroy.
     */
    private WrapContentHeightViewPager sleepViewPager;
    /**
     * Built in initData and passed to every load; set to null in onDestroy.
     */
    private ResultCallback<DayListHeartRateBean> dataCallback;

    /**
     * Latest non-null result; buildMarkerItems reads its map to label the bars.
     */
    private DayListHeartRateBean heartRateBean;

    public HeartAllDayWeekFragment() {
        this(null);
    }

    /**
     * A null or empty string, which the no-argument constructor passes, leaves selectedTime at 0.
     */
    public HeartAllDayWeekFragment(String dateTime) {
        if (!TextUtils.isEmpty(dateTime)) {
            selectedTime = TimeParser.parseTime(dateTime);
        }
    }

    /**
     * All seven slots point to one shared list holding a single -2..-2 range, which is below the
     * chart's 40 minimum; because the list is shared, later code replaces slots with set and does
     * not edit them.
     */
    private void resetBarData() {
        if (barDataLists == null) {
            barDataLists = new ArrayList<>();
        } else {
            barDataLists.clear();
        }
        List<HeartRateRange> list = new ArrayList<>();
        HeartRateRange heartRateRange;
        heartRateRange = new HeartRateRange(-2f, -2f);
        list.add(heartRateRange);
        for (int i = 0; i < 7; i++) {
            barDataLists.add(list);
        }
    }

    /**
     * Does nothing unless the fragment is added, so a result delivered while detached does not
     * touch the views.
     */
    private void showHeartRateData(DayListHeartRateBean allHeart) {
        if (!isAdded()) {
            return;
        }
        // 展示最高和最低心率
        if (allHeart.maxRate < 40) {
            // Any rate under 40, including 0 when there is no data, shows as --; the minimum below
            // follows the same rule.
            binding.tvFgExerciseDayTimeMinuteUnit.setText("--");
        } else {
            TextHelper.setNumberText(TextHelper.newBuilder(""), allHeart.maxRate, binding.tvFgExerciseDayTimeMinuteUnit);
        }
        if (allHeart.minRate < 40) {
            binding.txtMinValue.setText("--");
        } else {
            TextHelper.setNumberText(TextHelper.newBuilder(""), allHeart.minRate, binding.txtMinValue);
        }
        final Map<String, HeartRateListBean> map = allHeart.map;

        binding.bcExerciseDay.setVisibility(View.VISIBLE);
        // Entries are taken in the map's own iteration order, so the n-th entry becomes the n-th
        // bar.
        List<Map.Entry<String, HeartRateListBean>> list = new ArrayList<>(map.entrySet());

        // Starting from placeholders means bars past the last map entry show the placeholder and
        // not values from an earlier week.
        resetBarData();

        int index = 0;
        for (Map.Entry<String, HeartRateListBean> entry : list) {
            HeartRateListBean heart = entry.getValue();
            List<HeartRateRange> temp = new ArrayList<>();
            HeartRateRange heartRateRange;
            heartRateRange = new HeartRateRange();
            heartRateRange.minRate = heart.minRate;
            heartRateRange.maxRate = heart.maxRate;
            temp.add(heartRateRange);
            List<HeartRateRange> weekHeartRateRange = new ArrayList<>(temp);
            // Only seven slots exist, so a map with 8 entries fills indices 0 to 6 and its last
            // entry is dropped.
            if (index < barDataLists.size()) {
                barDataLists.set(index, weekHeartRateRange);
            }

            index += 1;
        }
        refreshChart();
    }

    /**
     * 生成图表提示数据，数量不足时补齐
     *
     * @return 每天的日期和心率范围
     */
    private List<ChartPointData> buildMarkerItems() {
        // One item per map entry, in the same order as the bars, labelled with the date parsed
        // from the yyyy-MM-dd key and described as "min-max" plus the per-minute unit.
        ArrayList<ChartPointData> items = new ArrayList<>();
        if (heartRateBean != null) {
            Map<String, HeartRateListBean> listData = heartRateBean.map;
            for (Map.Entry<String, HeartRateListBean> entry : new ArrayList<>(listData.entrySet())) {
                final ChartPointData data = new ChartPointData();
                data.setLabel("" + DateUtils.formatDate(DateUtils.parseDate(entry.getKey(), "yyyy-MM-dd"), true, false));
                data.setDescription(entry.getValue().minRate + "-" + entry.getValue().maxRate + " " + getString(R.string.unit_per_min));
                items.add(data);
            }
        }
        if (barDataLists != null) {
            // The shortfall between bars and items is made up here: with 5 entries and 7 bars
            // addVariable is 2. The loop has no body; each pass calls TextHelper.addPadding with
            // the list and the counter and uses its return value as the next counter.
            int addVariable = barDataLists.size() - items.size();
            if (addVariable > 0) {
                for (int i = 0; i < addVariable; i = TextHelper.addPadding(items, i, 1)) {
                }
            }
        }
        return items;
    }

    private void loadDataForDate(Date zDate) {
        // The range covers the whole week that holds the date (the app's week start), from the
        // start of its first day to the end of its last day, converted to timestamps.
        final Date date = DateUtils.getStartOfDay(DateUtils.getFirstDayOfWeek(zDate));
        final Date date2 = DateUtils.getEndOfDay(DateUtils.getLastDayOfWeek(zDate));
        // Results come back through dataCallback, which initData sets before its first call here.
        ScaleDeviceCache.loadDayHeartRates(DateUtils.toTimestamp(date), DateUtils.toTimestamp(date2), dataCallback);
    }

    private void refreshChart() {
        setupChart();
    }

    private void loadSelectedDate() {
        long minumumCheckDataDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        // A date from the constructor wins; only when selectedTime is 0 does it take the stored
        // first-page date, which itself defaults to 0.
        if (selectedTime == 0) {
            selectedTime = MMKV.defaultMMKV().getLong("first_page_selected_date",
                    0L);
        }
        binding.lrpmExerciseDay.setInputDate(DateUtils.toDisplayDate(new Date(selectedTime)));
        //设置最小日期
        TextHelper.setMinDate(minumumCheckDataDate, binding.lrpmExerciseDay);//最小日期
    }

    private void setupChart() {
        final Context context = getContext();
        // Runs for every result and every TimeHoursChangeEvent, so the old data is cleared before
        // the chart is rebuilt.
        binding.bcExerciseDay.clear();

        ChartRangeViewItem item = new ChartRangeViewItem<>();
        item.yTextSize = 12;
        item.enableGridDashedLine = true;
        item.type = 2;
        // Seven slots after resetBarData; barDataLists must be non-null here, and initView ensures
        // this before any load starts.
        item.xCount = barDataLists.size();
        item.yCount = 4;
        // A fixed 40 to 220 range; the -2 placeholders lie below it.
        item.yMaxValue = 220;
        item.yMinValue = 40;
        item.dataList = barDataLists;
        // Rebuilt on each draw so the labels follow the current heartRateBean.
        item.extraList = buildMarkerItems();
        item.highlightEnabled = true;
        item.itemColorId = com.brirenia.elsadex.theme.R.color.color_ff5330;

        RangeBarChartHelper helper = new RangeBarChartHelper(context, binding.bcExerciseDay, item);
        helper.setBarWidth(0.3f);
        helper.render();

        binding.bcExerciseDay.setRangeBgColorId(R.color.color_ff5330);
        binding.bcExerciseDay.setRangeBgAlpha(15);
        // The range background colour and bounds are set, but drawing it is switched off.
        binding.bcExerciseDay.setDrawRangeBackground(false);
        binding.bcExerciseDay.setYRangeStart(2f);
        binding.bcExerciseDay.setYRangeEnd(item.yMaxValue);
        binding.bcExerciseDay.postInvalidate();

        final ChartMarkerView mv = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 3, binding.bcExerciseDay);
        binding.bcExerciseDay.setMarker(mv);
        binding.bcExerciseDay.setExtraTopOffset(66f);
        binding.bcExerciseDay.setExtraRightOffset(2f);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    private void initPlaceholder() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check stops a repeated onActivityCreated from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run first: it sets selectedTime and the placeholder bars, which the first
        // load in initData and the first draw depend on.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        dataCallback = new ResultCallback<DayListHeartRateBean>() {
            @Override
            public void onResult(DayListHeartRateBean dayListHeartRateBean) {
                // A null result is ignored, so the previous chart and heartRateBean stay in place.
                if(dayListHeartRateBean == null) {
                    return;
                }
                heartRateBean = dayListHeartRateBean;
                showHeartRateData(heartRateBean);
            }
        };
        loadDataForDate(new Date(selectedTime));
    }

    private void initEvent() {
        // Choosing a date loads the whole week that contains it; selectedTime itself is not
        // updated.
        binding.lrpmExerciseDay.setDateCallback((calendar, i) -> loadDataForDate(calendar));

        binding.llFragment.setOnClickListener(v -> {
            // A tap on the fragment's layout calls highlightValue with -1 for the position and
            // both indices.
            binding.bcExerciseDay.highlightValue(-1f, -1f, -1, -1);
        });
    }

    private void initView() {
        if (sleepViewPager != null) {
            sleepViewPager.setViewForPosition(getView(), 1);
        }
        loadSelectedDate();
        initPlaceholder();
        // Placeholders must exist before setupChart runs, because it reads barDataLists.size().
        resetBarData();

        ViewUtils.applyTextStyle(getContext(), binding.txtMinValue);
        ViewUtils.applyTextStyle(getContext(), binding.tvFgExerciseDayTimeMinuteUnit);
    }

    public void setSleepViewPager(WrapContentHeightViewPager sleepViewPager) {
        this.sleepViewPager = sleepViewPager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_heart_all_day_week,container,false);
        Logger.log("HeartStaticWeekFragment onCreateView");

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataCallback = null;
        // Matches the guarded register in onActivityCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        sleepViewPager = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        // Redraws from the data already held, without starting a new load.
        refreshChart();
    }
}
