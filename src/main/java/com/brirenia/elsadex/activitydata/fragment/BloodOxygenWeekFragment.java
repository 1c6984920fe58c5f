/*
 * Shows one week of daily blood-oxygen ranges in seven bar slots, with the lowest and highest
 * values as summary text. onActivityCreated resolves the start date, fills the slots with
 * placeholders and queries the week through ActivityDataRequester. The callback keeps the result
 * in heartRateData before bindHeartRateData converts each day into a bar and setupChart redraws,
 * because the marker labels are built from that stored result. Each date change in the selector
 * queries again, and a TimeHoursChangeEvent redraws what is already held.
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
import com.brirenia.elsadex.activitydata.databinding.FragmentHeartAllDayWeekBinding;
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

public class BloodOxygenWeekFragment extends BaseFragment {
    private FragmentHeartAllDayWeekBinding binding;
    /**
     * Latest non-null result. The marker labels read its real per-day rates, unaffected by the
     * placeholder beans that bindHeartRateData creates for low days.
     */
    private DayListHeartRateBean heartRateData;
    private ResultCallback<DayListHeartRateBean> heartRateCallback;
    private WrapContentHeightViewPager viewPager;
    /**
     * One range list per weekday slot, always reset to 7 slots; its size becomes the chart's x
     * count.
     */
    private List<List<HeartRateRange>> barDataList;
    /**
     * Epoch milliseconds of the start date; 0 means unset and triggers the stored fallback in
     * initDateSelector.
     */
    private long selectedDate;

    /**
     * Passes null, which TextUtils.isEmpty treats as empty, so selectedDate stays 0.
     */
    public BloodOxygenWeekFragment() {
        this(null);
    }

    public BloodOxygenWeekFragment(String startDate) {
        if (!TextUtils.isEmpty(startDate)) {
            selectedDate = TimeParser.parse(startDate);
        }
    }

    /**
     * Has effect only if called before onActivityCreated, where initView hands this page's view to
     * the pager.
     */
    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Fills all 7 slots with one shared list holding a -2..-2 range under the 85 floor, so empty
     * days show no bar. Slots are later swapped with set rather than edited.
     */
    private void resetBarData() {
        if (barDataList == null) {
            barDataList = new ArrayList<>();
        }
        barDataList.clear();
        List<HeartRateRange> list = new ArrayList<>();
        list.add(new HeartRateRange(-2f, -2f));
        for (int i = 0; i < 7; i++) {
            barDataList.add(list);
        }
    }

    private void bindHeartRateData(DayListHeartRateBean model) {
        if (!isAdded()) {
            return;
        }

        // A weekly maximum below 40 is shown as "--" with no unit.
        if (model.maxRate < 40) {
            binding.tvFgExerciseDayTimeMinuteUnit.setText("--");
            binding.tvMaxUnit.setText("");
        } else {
            TextHelper.setNumberText(TextHelper.newBuilder(""), model.maxRate, binding.tvFgExerciseDayTimeMinuteUnit);
            binding.tvMaxUnit.setText("%");
        }

        if (model.minRate < 40) {
            binding.txtMinValue.setText("--");
            binding.tvMinUnit.setText("");
        } else {
            TextHelper.setNumberText(TextHelper.newBuilder(""), model.minRate, binding.txtMinValue);
            binding.tvMinUnit.setText("%");
        }

        binding.bcExerciseDay.setVisibility(View.VISIBLE);
        Map<String, HeartRateListBean> map = model.map;

        // Starting from placeholders keeps bars from an earlier week out of a response with fewer
        // days.
        resetBarData();

        int i = 0;
        // Slot positions follow the map's iteration order, not the date keys, so the bars match
        // weekdays only when entries come in day order.
        for (Map.Entry<String, HeartRateListBean> entry1 : new ArrayList<>(map.entrySet())) {
            HeartRateListBean listEntry = entry1.getValue();
            ArrayList<HeartRateRange> barValue = new ArrayList<>();
            ArrayList<HeartRateRange> ranges = new ArrayList<>();
            HeartRateRange singlerange = new HeartRateRange();

            //判断是否有效数据
            if (listEntry.maxRate < 85) {
                // A -1/-1 stand-in, so heartRateData keeps the real values for buildExtraList. The
                // pair then takes the equal branch and becomes -1.5..-0.5, below the axis floor.
                listEntry = new HeartRateListBean();
                listEntry.maxRate = -1;
                listEntry.minRate = -1;
            }

            // A zero-height bar is avoided by widening equal rates by 1 in total: 100 becomes
            // 99..100, 85 becomes 85..86, and 95 becomes 94.5..95.5.
            if (listEntry.maxRate == listEntry.minRate) {
                if (listEntry.maxRate == 100) {
                    singlerange.min = listEntry.minRate - 1f;
                    singlerange.max = listEntry.maxRate;
                } else if (listEntry.maxRate == 85) {
                    singlerange.max = listEntry.maxRate + 1f;
                    singlerange.min = 85;
                } else {
                    singlerange.max = listEntry.maxRate + 0.5f;
                    singlerange.min = listEntry.minRate - 0.5f;
                }
            } else {
                // Unequal rates are clipped at 85. For example, min 80 and max 92 give 85..93, min
                // 80 and max 100 give 85..99, and min 90 and max 97 stay as given.
                if (listEntry.maxRate == 85) {
                    singlerange.max = listEntry.maxRate + 1f;
                    singlerange.min = 85;
                } else {
                    if (listEntry.minRate < 85) {
                        singlerange.min = 85;
                        if (listEntry.maxRate < 100) {
                            singlerange.max = listEntry.maxRate + 1f;
                        } else {
                            singlerange.max = listEntry.maxRate - 1f;
                        }
                    } else {
                        singlerange.min = listEntry.minRate;
                        singlerange.max = listEntry.maxRate;
                    }


                }
            }

            ranges.add(singlerange);
            barValue.addAll(ranges);
            int index = i;
            // Entries after the seventh are skipped instead of written, so a longer map never
            // produces more than 7 bars.
            if (index < barDataList.size()) {
                barDataList.set(index, barValue);
            }
            i++;
        }
        refreshChart();
    }

    //每日血氧范围的标注数据
    private List<ChartPointData> buildExtraList() {
        // Adds one marker entry per day, in map order. Each entry has the yyyy-MM-dd key shown as
        // a display date and a value of min%-max%, or min% alone when the two rates are equal.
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
            // The shortfall of entries against slots goes to TextHelper.addItemAndAdvance, called
            // from index 0 until its returned index reaches the shortfall. For example, 7 slots
            // and 5 entries give 2.
            int defaultValue = barDataList.size() - list.size();
            if (defaultValue > 0) {
                while (i < defaultValue) {
                    i = TextHelper.addItemAndAdvance(list, i, 1);
                }
            }

        }
        return list;
    }

    //选中数据，更新对应数据的心率数据
    private void loadData(Date selectDate) {
        // When TextHelper.isSameRange matches the date against TextHelper.getRangeStart(), the
        // query uses TextHelper's range start and end directly. Otherwise it spans the first to
        // the last day of the date's week. Both paths use request type 4.
        if (TextHelper.isSameRange(selectDate, TextHelper.getRangeStart())) {
            ActivityDataRequester.query(TextHelper.getRangeStart(), TextHelper.getRangeEnd(), 4, heartRateCallback);
        } else {
            //获取开始时间和结束时间
            Date mFirst = DateUtils.getFirstDayOfWeek(selectDate);
            Date mEnd = DateUtils.getLastDayOfWeek(selectDate);
            ActivityDataRequester.query(DateUtils.formatDate(mFirst), DateUtils.formatDate(mEnd), 4, heartRateCallback);
        }
    }

    private void refreshChart() {
        setupChart();
    }

    private void initDateSelector() {
        // recodeDate becomes the selector's earliest allowed date, defaulting to 0. With no
        // constructor date, first_page_selected_date is used, and when that key is absent the
        // selector opens at epoch 0.
        long recodeDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        if (selectedDate == 0) {
            selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        }
        binding.lrpmExerciseDay.setInputDate(DateUtils.toInputDate(new Date(selectedDate)));
        TextHelper.setMinDate(recodeDate, binding.lrpmExerciseDay);
    }

    private void initPlaceholder() {
    }

    private void setupChart() {
        // Rebuilds the whole chart on each call with the y axis fixed to 85..100, four labels,
        // chart type 2 and 0.3-wide bars. It relies on barDataList already existing, which
        // initView sets up.
        Context context = getContext();
        binding.bcExerciseDay.clear();
        ChartRangeViewItem<HeartRateRange> chartViewItem = new ChartRangeViewItem<HeartRateRange>();
        chartViewItem.yTextSize = 12;
        chartViewItem.enableGridDashedLine = true;
        chartViewItem.type = 2;
        chartViewItem.xCount = barDataList.size();
        chartViewItem.yCount = 4;
        chartViewItem.yMaxValue = 100;
        chartViewItem.yMinValue = 85;
        chartViewItem.dataList = barDataList;
        // The raw cast assigns the ChartPointData list to extraList regardless of that field's
        // generic type.
        chartViewItem.extraList = (List) buildExtraList();
        chartViewItem.highlightEnabled = true;
        chartViewItem.itemColorId = R.color.color_ff5330;
        RangeBarChartHelper barChartHelper = new RangeBarChartHelper(context, binding.bcExerciseDay, chartViewItem);
        barChartHelper.setBarWidth(0.3f);
        barChartHelper.render();

        binding.bcExerciseDay.setRangeBgColorId(com.brirenia.elsadex.activitydata.R.color.color_ff5330);
        binding.bcExerciseDay.setRangeBgAlpha(15);
        binding.bcExerciseDay.setDrawRangeBackground(false);

        binding.bcExerciseDay.setYRangeStart(2f);
        binding.bcExerciseDay.setYRangeEnd(chartViewItem.yMaxValue);
        binding.bcExerciseDay.postInvalidate();
        binding.bcExerciseDay.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float f) {
                // No label is drawn at the 85 floor; other values print truncated with a % sign,
                // so 97.8 reads 97%.
                if (f == 85) {
                    return "";
                }
                return TextHelper.appendToString(new StringBuilder(), (int) f, "%");
            }
        });

        ChartMarkerView markerView = new ChartMarkerView(getContext(),
                com.brirenia.elsadex.activitydata.R.layout.popup_chart_marker, 3, binding.bcExerciseDay);
        binding.bcExerciseDay.setMarker(markerView);
        binding.bcExerciseDay.setExtraTopOffset(66f);
        binding.bcExerciseDay.setExtraRightOffset(2f);

    }

    private void initData() {
        // loadData needs this callback already assigned, because it hands the callback to the
        // query. A null result changes nothing. The result is stored before binding so the redraw
        // finds the new marker data.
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
        // Every step of the date selector issues a fresh week query; the chart updates only when
        // that query answers.
        binding.lrpmExerciseDay.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int i) {
                loadData(date);
            }
        });

        // Tapping the outer layout calls highlightValue with -1 in each position, which is how
        // this code clears the selected bar.
        binding.llFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.bcExerciseDay.highlightValue(-1, -1, -1, -1);
            }
        });
    }

    private void initView() {
        // Hands the root view to the pager as position 1 when a pager was set. It then resolves
        // the date and places placeholder bars before any data arrives.
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 1);
        }
        initDateSelector();
        initPlaceholder();
        resetBarData();

        ViewUtils.applyNumberFont(getContext(), binding.txtMinValue);
        ViewUtils.applyNumberFont(getContext(), binding.tvFgExerciseDayTimeMinuteUnit);
        binding.tvMaxUnit.setText("%");
        binding.tvMinUnit.setText("%");
        binding.tvHint.setText("");
        // Both % unit views lose their left margin so they sit against their numbers.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.tvMinUnit.getLayoutParams();
        lp.leftMargin = 0;
        binding.tvMinUnit.setLayoutParams(lp);
        ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) binding.tvMaxUnit.getLayoutParams();
        lp1.leftMargin = 0;
        binding.tvMaxUnit.setLayoutParams(lp1);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must precede initData, which reads the resolved selectedDate and needs
        // barDataList for the redraw. initEvent comes last, and the EventBus registration is
        // skipped if already present.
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
        // Uses an inflater from getContext() in place of the supplied one, and does not attach the
        // view to the container itself.
        this.binding = DataBindingUtil
                .inflate(LayoutInflater.from(getContext()), com.brirenia.elsadex.activitydata.R.layout.fragment_heart_all_day_week, container, false);
        Logger.log("HeartStaticWeekFragment onCreateView");

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Reverses the EventBus registration from onActivityCreated and clears the callback and
        // pager fields.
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
     * Runs on the main thread and redraws the stored bars and markers; no query is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        refreshChart();

    }

}
