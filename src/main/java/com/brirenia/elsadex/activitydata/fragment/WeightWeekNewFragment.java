/*
 * Shows one week of daily weights and body-fat ratios for the member in view, as two line charts
 * plus weekly averages and a latest-reading panel with BMI. On each resume, initView resets two
 * seven-slot lists and reads the selected date from MMKV, then initData queries the week through
 * CommonUtils.queryDailyWeight with dataCallback. That callback feeds bindWeightData, which fills
 * the lists and averages and calls setupWeightChart, which in turn calls setupRatioChart. The date
 * picker, account-switch events and weight-assignment events all re-run loadWeightData, sharing
 * selectedDate, memberUid and height.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.data.Entry;
import com.hb.scale.bo.DailyWeightInfoBean;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartLineViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightWeekNewBinding;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import app.device.util.CommonUtils;
import app.scale.cache.ScaleDeviceCache;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import app.core.base.parse.DataParser;
import base.app.data.AppConfig;
import app.log.Logger;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.UnitConverter;
import app.weight.chart.WeightLineChartHelper;
import app.data.model.SleepDataHolder;
import app.data.model.AccountHolder;
import app.chart.format.ListLabelFormatter;
import lib.data.core.manager.AppSettings;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class WeightWeekNewFragment extends BaseFragment {

    /**
     * Inflated in onCreateView; every other method dereferences it, so none of them may run before
     * the view exists.
     */
    private FragmentWeightWeekNewBinding binding;

    /**
     * Seven daily weight slots in the order the query result's map iterates, with 0 meaning no
     * reading; setupWeightChart reassigns it to pound values when the unit setting is not
     * kilograms.
     */
    private List<Float> weights;

    /**
     * Seven daily body-fat ratio slots, filled the same way as weights, with 0 meaning no reading.
     */
    private List<Float> ratios;

    public final String tag = "【Scale】WeightWeek";

    private Date selectedDate;

    private long selectedDateMillis;

    /**
     * "-1" is sent when the logged-in user is shown; any other value is the uid of the member
     * picked in onSwitchMemberAccountEvent.
     */
    private String memberUid = "-1";

    /**
     * Height in centimetres, squared and divided by 100*100 to get square metres for BMI; 0 makes
     * every BMI field show "--".
     */
    private float height;

    /**
     * Only set by the pager constructor; when present, this fragment's view is registered as page
     * 1 so the pager can size to it.
     */
    private WrapContentHeightViewPager viewPager;

    /**
     * Created in initEvent and cleared in onDestroy, so a query started after destruction carries
     * no callback.
     */
    private ResultCallback<DailyWeightInfoBean> dataCallback;

    public WeightWeekNewFragment() {
        // Registering in the constructor lets events arrive before the view exists; the
        // isRegistered guard avoids EventBus's exception on registering the same subscriber twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    public WeightWeekNewFragment(WrapContentHeightViewPager pager) {
        viewPager = pager;
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight_week_new, container, false);
        Logger.log(tag + " onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before onResume, so dataCallback exists when initData issues the first query.
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataCallback = null;
        if (null != viewPager) {
            viewPager = null;
        }
        // Pairs with the constructor's registration so a destroyed fragment stops receiving
        // events.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView must come first: it resets the lists and selectedDate that loadWeightData and
        // bindWeightData rely on.
        initView();
        initData();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    private void initView() {
        if (null != viewPager) {
            viewPager.setViewForPosition(getView(), 1);
        }
        initDate();
        showEmptyWeight();

        // bindWeightData writes by index, so both lists must hold seven slots and the result maps
        // may hold at most seven entries.
        weights = new ArrayList<>();
        //静态数据
        for (int i = 0; i < 7; i++) {
            weights.add(0f);
        }
        ratios = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            ratios.add(0F);
        }
    }

    private void initEvent() {
        binding.lrpmFgWeightWeek.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int dateType) {
                // A new date from the picker replaces selectedDate and reloads the whole week
                // around it.
                selectedDate = date;
                loadWeightData();
            }
        });

        dataCallback = new ResultCallback<DailyWeightInfoBean>() {
            @Override
            public void onResult(DailyWeightInfoBean result) {
                // A null result is ignored, leaving the previous week's numbers on screen.
                if (null != result) {
                    ErrorLogger.print(tag, result);
                    bindWeightData(result);
                }
            }
        };
    }

    private void initData() {
        //加载数据
        loadWeightData();
        AccountBean cur = AppConfig.getInstance().getCurrentAccount();
        if (null != cur) {
            height = cur.height;
        }
    }

    private void loadWeightData() {
        // For today the range ends at the current time rather than at the week end; e.g. on a
        // Wednesday it spans week start to now, while a past date gets its full week from
        // getWeekStart to getWeekEnd.
        boolean isCurrentDay = TextHelper.isSameDay(selectedDate, TextHelper.getTodayText());
        if (isCurrentDay) {
            Date startDate = DateUtils.getWeekStart(new Date());
            CommonUtils.queryDailyWeight(memberUid, DateUtils.formatDate(startDate), TextHelper.getNowText(), dataCallback);
        } else {
            Date startDate = DateUtils.getWeekStart(selectedDate);
            Date endDate = DateUtils.getWeekEnd(selectedDate);
            CommonUtils.queryDailyWeight(memberUid, DateUtils.formatDate(startDate), DateUtils.formatDate(endDate), dataCallback);
        }
    }

    private void bindWeightData(DailyWeightInfoBean noticeInfo) {
        // getString and getContext need an attached fragment, and the result can arrive after
        // detachment.
        if (!isAdded()) {
            return;
        }
        Map<?, Float> weightMaps = noticeInfo.itemValues;
        Map<?, Float> ratioMaps = noticeInfo.mainValues;
        // Slot i receives the i-th entry in map iteration order, so the maps' ordering decides
        // which day each slot shows.
        ArrayList<Map.Entry<?, Float>> weightList = new ArrayList<>(weightMaps.entrySet());
        ArrayList<Map.Entry<?, Float>> ratioList = new ArrayList<>(ratioMaps.entrySet());

        int index = 0;
        int weightCount = 0;
        // weightCount counts only non-zero days so the average ignores days without a reading.
        for (Map.Entry<?, Float> item : weightList) {
            weights.set(index++, item.getValue());
            if (0 != item.getValue()) {
                weightCount++;
            }
        }
        // Clears slots past the returned entries so values from a previous week do not linger.
        for (int i = index; i < weights.size(); i++) {
            weights.set(i, 0f);
        }
        index = 0;
        int fatCount = 0;
        for (Map.Entry<?, Float> item : ratioList) {
            ratios.set(index++, item.getValue());
            if (0 != item.getValue()) {
                fatCount++;
            }
        }

        for (int i = index; i < ratios.size(); i++) {
            ratios.set(i, 0f);
        }
        //周体重
        float avgWeight = noticeInfo.weight;
        if (0 != weightCount) {
            avgWeight = avgWeight / weightCount;
        }
        //周体脂
        float avgFat = noticeInfo.bmi;
        if (0 != fatCount) {
            avgFat = avgFat / fatCount;
        }
        // A unit weight of 0 means kilograms, shown rounded to two places; otherwise the kilogram
        // average is converted with kgToLb.
        if (AppSettings.getUnitBean().weight == 0) {
            binding.tvFgCheckWeightWeekValue.setText(AxisUtils.round(avgWeight, 2) + "");
            binding.tvFgCheckWeightWeekUnit.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.tvFgCheckWeightWeekValue.setText(UnitConverter.kgToLb(avgWeight) + "");
            binding.tvFgCheckWeightWeekUnit.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
        binding.tvFgCheckWeightWeekPbfUnit.setText("%");
        binding.tvFgCheckWeightPbfWeekValue.setText(AxisUtils.round(avgFat, 2) + "");

        // Runs after the texts are set so a zero average overrides them with "--" and an empty
        // unit.
        if (avgWeight == 0) {
            binding.tvFgCheckWeightWeekUnit.setText("");
            binding.tvFgCheckWeightWeekValue.setText("--");
        }
        if (avgFat == 0) {
            binding.tvFgCheckWeightWeekPbfUnit.setText("");
            binding.tvFgCheckWeightPbfWeekValue.setText("--");
        }
        // Charts are drawn only after both lists are fully written.
        setupWeightChart();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMemberAccountEvent(AccountHolder event) {
        if (null != event) {
            Logger.log("收到切换账号的通知---" + tag + "---- ");
            AccountBean cur = event.account;
            String uid = cur.uid;
            height = cur.height;
            if (uid.equals(ScaleDeviceCache.getLoginUserId())) {
                memberUid = "-1";
            } else {
                memberUid = uid;
            }
            loadWeightData();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder event) {
        // A dated weight reloads only when it falls in the displayed week; an event without
        // dataBean always reloads.
        if (null != event && null != event.dataBean) {
            long eventDateLong = DataParser.toMillis(event.dataBean.date);
            Date eventDate = new Date(eventDateLong);
            TextHelper.logWithValue("收到分配体重给账号的通知---【Scale】WeightWeek---eventDate- ", DateUtils.formatDate(eventDate));
            if (DateUtils.isSameWeek(eventDate, selectedDate)) {
                loadWeightData();
            }
        } else if (null != event) {
            loadWeightData();
        }
    }

    // 体重折线图，随后绘制体脂图
    private void setupWeightChart() {
        //清空图表
        binding.lcFgWeightWeek.clear();

        // initLineChart
        ChartLineViewItem lineItem0 = new ChartLineViewItem<>();
        lineItem0.xCount = weights.size();
        lineItem0.yCount = 4;
        lineItem0.itemColorId = getContext().getColor(R.color.color_32D74B);
        lineItem0.isHaveCircle = true;
        lineItem0.circleColorId = getContext().getColor(R.color.white);
        lineItem0.circleRadius = DensityUtils.dp2px(2.0F);
        lineItem0.highLightColor = getContext().getColor(R.color.color_32D74B);
        UnitBean unitBean = AppSettings.getUnitBean();
        // Kilogram snapshot taken before any pound conversion; BMI and the latest-reading panel
        // read from it because BMI needs kilograms.
        ArrayList<Float> weights_Copy = new ArrayList<>(weights);
        if (unitBean.weight != 0) {//磅
            // 2.2046244 is the kilogram-to-pound factor, so the plotted values follow the unit
            // setting.
            weights = ChartDataUtils.multiply(weights, 2.2046244f, 1);
        }

        // Axis bounds pad by 3 around the data: readings between 68 and 72 give toAxisValue(75)
        // and toAxisValue(65). A week of zeros gives 0 to 3, and any non-zero minimum below 3 pins
        // the floor at 0.
        float yMax = Collections.max(weights);
        float yMin = minNonZero(weights);
        if (yMax <= 0) {
            lineItem0.yMaxValue = 3;
        } else {
            lineItem0.yMaxValue = AxisUtils.toAxisValue(yMax + 3);
        }
        if (yMin < 3) {
            lineItem0.yMinValue = 0;
        } else {
            lineItem0.yMinValue = AxisUtils.toAxisValue(yMin - 3);
        }

        lineItem0.dataList = weights;
        WeightLineChartHelper chart = new WeightLineChartHelper(this.getActivity(), binding.lcFgWeightWeek, lineItem0);
        chart.renderChart();

        binding.lcFgWeightWeek.setDragEnabled(true);
        binding.lcFgWeightWeek.setHighlightPerDragEnabled(true);

        // Right-axis labels are truncated to whole numbers before formatting.
        binding.lcFgWeightWeek.getXAxis().setValueFormatter(new ListLabelFormatter());
        binding.lcFgWeightWeek.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberFormatUtils.format((int) value);
            }
        });
        binding.lcFgWeightWeek.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // e.getY() is in the display unit, so kilograms show two decimals and pounds one.
                // BMI instead reads weights_Copy at e.getX() - 1, so entry x values are 1-based;
                // e.g. 70 kg at 175 cm gives 70 / 3.0625, about 22.9.
                float weight = e.getY();
                if (weight <= 0) {
                    binding.tvWeightWeekValue.setText("--");
                    binding.tvWeightWeekValueUnit.setText("");
                    binding.tvWeightWeekBmi.setText("--");
                } else {
                    String weightStr;
                    String weightUnitStr;
                    if (unitBean.weight == 0) {
                        weightStr = TextHelper.appendRounded(weight, 2, new StringBuilder(), "");
                        weightUnitStr = getString(R.string.devices_info_unit_item_wight_KG);
                    } else {
                        weightStr = TextHelper.appendRounded(weight, 1, new StringBuilder(), "");
                        weightUnitStr = getString(R.string.devices_info_unit_item_wight_LB);
                    }
                    binding.tvWeightWeekValueUnit.setText(weightUnitStr + "");
                    binding.tvWeightWeekValue.setText(weightStr);
                    if (height != 0) {
                        if (null != weights_Copy && weights_Copy.size() > 0) {
                            float weight_; //kg
                            weight_ = weights_Copy.get((int) (e.getX() - 1));
                            float height_ = height * height / (100.0f * 100.0f);
                            float bmi = weight_ / height_;
                            binding.tvWeightWeekBmi.setText(AxisUtils.round(bmi, 1) + "");

                        } else {
                            binding.tvWeightWeekBmi.setText("--");
                        }
                    } else {
                        binding.tvWeightWeekBmi.setText("--");
                    }
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // Sets each entry with a positive value to carry data true, leaving zero days untagged.
        com.github.mikephil.charting.interfaces.datasets.IDataSet lineData = binding.lcFgWeightWeek.getLineData().getDataSetByIndex(0);
        if (lineData != null) {
            for (int i = 0; i < lineData.getEntryCount(); i++) {

                com.github.mikephil.charting.data.Entry value = lineData.getEntryForIndex(i);
                if (value.getY() > 0)
                    value.setData(true);
            }
        }


        // Walks from the last day backwards and stops at the first non-zero weight, so the panel
        // shows the most recent reading; each zero day passed writes "--", which stays if the week
        // has no reading.
        if (ListUtils.isNotEmpty(weights_Copy)) {
            for (int i = weights_Copy.size() - 1; i >= 0; i--) {
                Float f = weights_Copy.get(i);
                if (f > 0) {
                    String w;
                    if (unitBean.weight == 0) {
                        w = TextHelper.appendFormatted("%.2f", new Object[]{f}, new StringBuilder(), "");
                    } else {
                        w = TextHelper.appendRounded(f.floatValue(), 1, new StringBuilder(), "");
                    }
                    binding.tvWeightWeekValue.setText(w);
                    String weightUnitStr = getString(unitBean.weight == 0 ? R.string.devices_info_unit_item_wight_KG : R.string.devices_info_unit_item_wight_LB);
                    binding.tvWeightWeekValueUnit.setText(weightUnitStr + "");


                    // Uses the kilogram value from the snapshot, with height converted to square
                    // metres.
                    if (height != 0) {
                        float weight = f;
                        float heightSquare = height * height / (100.0f * 100.0f);//m2
                        float bmi = weight / heightSquare;
                        binding.tvWeightWeekBmi.setText(AxisUtils.round(bmi, 1) + "");
                    } else {
                        binding.tvWeightWeekBmi.setText("--");
                    }
                    break;
                } else {
                    binding.tvWeightWeekValue.setText("--");
                    binding.tvWeightWeekValueUnit.setText("");
                    binding.tvWeightWeekBmi.setText("--");
                }
            }
        }
        // The ratio chart is always redrawn right after the weight chart, so both stay in step
        // with one result.
        setupRatioChart();
    }

    // 体脂率折线图
    private void setupRatioChart() {
        //清空图表
        binding.lcFgWeightPbfWeek.clear();
        // initLineChart
        ChartLineViewItem lineItem1 = new ChartLineViewItem<>();
        lineItem1.xCount = ratios.size();
        lineItem1.yCount = 4;
        lineItem1.itemColorId = getContext().getColor(R.color.color_1A8DFF);
        lineItem1.isHaveCircle = true;
        lineItem1.circleColorId = getContext().getColor(R.color.white);
        lineItem1.circleRadius = DensityUtils.dp2px(2.0F);
        lineItem1.highLightColor = getContext().getColor(R.color.color_1A8DFF);
        // Snapshot of the ratios for the latest-reading loop below.
        ArrayList<Float> ratios_copy = new ArrayList<>(ratios);
        // Same padding rule as the weight chart: bounds are 3 above the maximum and 3 below the
        // smallest non-zero value, with 0 to 3 for an empty week.
        float yMax = Collections.max(ratios);
        float yMin = minNonZero(ratios);
        if (yMax <= 0) {
            lineItem1.yMaxValue = 3;
        } else {
            lineItem1.yMaxValue = AxisUtils.toAxisValue(yMax + 3);
        }
        if (yMin < 3) {
            lineItem1.yMinValue = 0;
        } else {
            lineItem1.yMinValue = AxisUtils.toAxisValue(yMin - 3);
        }
        lineItem1.dataList = ratios;
        new WeightLineChartHelper(getActivity(), binding.lcFgWeightPbfWeek, lineItem1).renderChart();

        binding.lcFgWeightPbfWeek.setDragEnabled(true);
        binding.lcFgWeightPbfWeek.setHighlightPerDragEnabled(true);

        binding.lcFgWeightPbfWeek.getXAxis().setValueFormatter(new ListLabelFormatter());
        binding.lcFgWeightPbfWeek.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberFormatUtils.format((int) value);
            }
        });
        binding.lcFgWeightPbfWeek.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // Selected ratio percentage shown to two decimals; zero days show "--" with no
                // unit.
                float weight = e.getY();
                if (weight <= 0) {
                    binding.tvWeightPbfWeekValue.setText("--");
                    binding.tvWeightPbfWeekValueUnit.setText("");
                } else {

                    String weightStr = TextHelper.appendRounded(weight, 2, new StringBuilder(), "");
                    binding.tvWeightPbfWeekValue.setText(weightStr);
                    binding.tvWeightPbfWeekValueUnit.setText("%");
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });

        com.github.mikephil.charting.interfaces.datasets.IDataSet lineData = binding.lcFgWeightPbfWeek.getLineData().getDataSetByIndex(0);
        if (lineData != null) {
            for (int i = 0; i < lineData.getEntryCount(); i++) {

                com.github.mikephil.charting.data.Entry value = lineData.getEntryForIndex(i);
                // Tags positive-ratio entries exactly as the weight chart does.
                if (value.getY() > 0)
                    value.setData(true);
            }
        }

        // Shows the latest non-zero ratio, scanning backwards; "--" remains if none exists.
        if (ListUtils.isNotEmpty(ratios_copy)) {
            for (int i = ratios_copy.size() - 1; i >= 0; i--) {
                Float f = ratios_copy.get(i);
                if (f > 0) {
                    String ratioStr = TextHelper.appendFormatted("%.2f", new Object[]{f}, new StringBuilder(), "");
                    binding.tvWeightPbfWeekValue.setText(ratioStr);
                    binding.tvWeightPbfWeekValueUnit.setText("%");
                    break;
                } else {
                    binding.tvWeightPbfWeekValue.setText("--");
                    binding.tvWeightPbfWeekValueUnit.setText("");
                }
            }
        }
    }

    /**
     * Smallest non-zero value so missing days do not drag the axis to 0; e.g. [0, 70, 68, 0] gives
     * 68. A null, empty or all-zero list gives 0.
     */
    private float minNonZero(List<Float> sources) {
        float min = 0;
        if (sources != null && sources.size() > 0) {
            ArrayList<Float> sourceCopy = new ArrayList<>();
            for (Float item : sources) {
                if (0 != item.floatValue()) {
                    sourceCopy.add(item);
                }
            }
            if (sourceCopy.size() > 0)
                min = Collections.min(sourceCopy);
        }
        return min;
    }

    private void initDate() {
        // Both keys are shared through MMKV's default instance; a missing key reads as 0
        // milliseconds.
        long launchDay = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDateMillis = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        selectedDate = new Date(selectedDateMillis);
        binding.lrpmFgWeightWeek.setInputDate(DateUtils.toInputDate(selectedDate));
        TextHelper.setMinimumDate(launchDay, binding.lrpmFgWeightWeek);
        // Sets the picker's lower bound from launchDay, then resets its upper bound.
        binding.lrpmFgWeightWeek.resetMaxDate();
    }

    private void showEmptyWeight() {
        // Clears only the weekly average weight; bindWeightData fills the rest once data arrives.
        binding.tvFgCheckWeightWeekValue.setText("--");
    }
}
