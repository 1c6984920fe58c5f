/*
 * Shows one calendar month of scale readings as two line charts: daily weight with a BMI read-out,
 * and a daily percentage series. onCreateView inflates the binding. onActivityCreated wires the
 * date picker and the result callback, and onResume then loads the stored date and sends the first
 * month query, so the callback exists before that query. Each result passes through showMonthData,
 * which refills the weights and percents lists, writes the summary texts and draws the weight
 * chart; the weight chart then draws the percent chart. EventBus events for account switches and
 * weight assignments send new queries.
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
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightNewMonthBinding;
import com.tencent.mmkv.MMKV;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import base.app.data.AppConfig;
import app.weight.chart.WeightLineChartHelper;
import app.data.model.SleepDataHolder;
import app.data.model.AccountHolder;
import app.log.Logger;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.UnitConverter;
import app.scale.cache.ScaleDeviceCache;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import app.core.base.parse.DataParser;
import app.common.base.text.TextHelper;
import app.device.util.CommonUtils;
import lib.data.core.manager.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeightMonthNewFragment extends BaseFragment {
    /**
     * Set in onCreateView; every view access below goes through it, so none of the helpers may run
     * before the view is inflated.
     */
    private FragmentWeightNewMonthBinding binding;
    public final String logTag = "【Scale】WeightMonth";
    /**
     * Created in initEvent and passed to each month query, then cleared in onDestroy.
     */
    private ResultCallback<DailyWeightInfoBean> dailyCallback;
    /**
     * The account-switch handler stores "-1" when the chosen account is the logged-in user and any
     * other uid as is; it is sent with every query.
     */
    private String accountUid = "-1";
    /**
     * Any day inside the month on screen; queries use its month start and end, and assignment
     * events compare their date's month against it.
     */
    private Date currentDate;
    /**
     * Account height, read in initData and replaced on account switch; while it is 0 the BMI
     * read-out shows "--".
     */
    private float height;
    /**
     * One value per entry of the last result, in map iteration order, with 0 where a day has no
     * reading; rebuilt empty on each resume and refilled on each result.
     */
    private List<Float> weights;
    /**
     * Same layout as weights, for the second, percentage series.
     */
    private List<Float> percents;
    private long selectedDateMillis;
    private WrapContentHeightViewPager viewPager;

    /**
     * Registers at construction, so the subscriber methods receive events as soon as the instance
     * exists; the isRegistered guard keeps a repeated register call from throwing.
     */
    public WeightMonthNewFragment() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Same as the no-argument constructor, but also keeps the pager so initView can size it to
     * this page.
     */
    public WeightMonthNewFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight_new_month, container, false);
        Logger.debug(logTag, "onCreateView");
        return binding.getRoot();
    }

    /**
     * Runs on every resume, not once: it reloads the stored date, resets the weight summary to its
     * empty state and replaces both value lists before initData sends the next query.
     */
    private void initView() {
        if (viewPager != null) {
            // 设置viewPager适合当前view的高度
            viewPager.setViewForPosition(getView(), 2);
        }
        loadSelectedDate();
        showEmptyWeight();

        weights = new ArrayList<>();
        percents = new ArrayList<>();
    }

    /**
     * Reads two longs from the default MMKV store: the earliest date that may be queried and the
     * date picked on the first page. With no stored value each is 0, so currentDate becomes the
     * epoch instant.
     */
    private void loadSelectedDate() {
        MMKV mmkv = MMKV.defaultMMKV();
        long date = mmkv.getLong("minumum_check_data_date", 0L);
        selectedDateMillis = mmkv.getLong("first_page_selected_date", 0L);
        currentDate = new Date(selectedDateMillis);
        binding.weightPicker.setInputDate(DateUtils.toPickerDate(currentDate));
        //  设定可查询测量最小时间
        TextHelper.setMinimumDate(date, binding.weightPicker);
        // 设定日期的最大值
        binding.weightPicker.resetMaxDate();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Wiring happens here because the binding exists by now, and it must come before
        // onResume's query, which passes dailyCallback.
        initEvent();
    }


    private void initEvent() {
        binding.weightPicker.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int unitType) {
                // A new picker date moves currentDate and re-queries the whole month that contains
                // it.
                currentDate = date;
                requestMonthData();
            }
        });
        dailyCallback = new ResultCallback<DailyWeightInfoBean>() {
            @Override
            public void onResult(DailyWeightInfoBean dailyWeightInfoBean) {
                // Null results are dropped, so the previous month's display stays in place.
                if (dailyWeightInfoBean != null) {
                    ErrorLogger.log(logTag, dailyWeightInfoBean);
                    showMonthData(dailyWeightInfoBean);
                }
            }
        };
    }


    @Override
    public void onResume() {
        super.onResume();
        // initView runs first so the date is loaded and the lists are emptied before the query
        // that refills them.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references and unregistering from EventBus stops later events and
        // callbacks from reaching this fragment.
        dailyCallback = null;
        if (viewPager != null) {
            viewPager = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initData() {
        // The query goes out first; height is then copied from the stored account if there is one,
        // otherwise it keeps its earlier value, 0 at first.
        requestMonthData();
        AccountBean accountBean = AppConfig.getInstance().getAccount();
        if (accountBean != null) {
            height = accountBean.height;
        }
    }

    /**
     * 显示月的数据
     *
     * @param dailyWeightInfoBean 请求到的月的数据
     */
    private void showMonthData(DailyWeightInfoBean dailyWeightInfoBean) {
        // Results come back through a callback and may land after the fragment has detached;
        // getString below needs an attached fragment, so the update is skipped then.
        if (!isAdded()) return;

        Map<String, Float> weightMap = dailyWeightInfoBean.itemValues;
        Map<String, Float> pbfMap = dailyWeightInfoBean.mainValues;
        // Entries are taken in each map's own iteration order, and that order becomes the day
        // order on the charts.
        ArrayList<Map.Entry<String, Float>> weightList = new ArrayList<>(weightMap.entrySet());
        ArrayList<Map.Entry<String, Float>> pbfList = new ArrayList<>(pbfMap.entrySet());
        weights.clear();
        percents.clear();

        int weightNum = 0;// 有效数，用于求平均值时使用
        for (Map.Entry<String, Float> map : weightList) {
            // Zero values still enter the list as placeholder days but are not counted toward the
            // average.
            weights.add(map.getValue());
            if (map.getValue() != 0) {
                weightNum++;
            }
        }

        int weightSize = weights.size();
        // 不够一个月的时候补零追齐一个月
        for (int x = 0; x < 31 - weightSize; x = TextHelper.addValue(0f, weights, x, 1)) {
        }

        int pbfNum = 0;// 有效数，用于求平均值时使用

        for (Map.Entry<String, Float> map : pbfList) {
            percents.add(map.getValue());
            if (map.getValue() != 0) {
                pbfNum++;
            }
        }

        int percentSize = percents.size();
        // 不够一个月的时候补零追齐一个月
        for (int x = 0; x < 31 - percentSize; x = TextHelper.addValue(0f, percents, x, 1)) {
        }

        // The weight total is divided by the number of non-zero days: 210 over 3 measured days
        // gives 70. With no measured day it stays as received.
        float weightValue = dailyWeightInfoBean.weight;
        if (weightNum != 0) {
            weightValue /= weightNum;
        }

        float pbfValue = dailyWeightInfoBean.bmi;
        if (pbfNum == 0) {
            pbfValue = dailyWeightInfoBean.bmi;
        } else {
            // The same averaging for the percentage figure, dividing bmi by the number of non-zero
            // percent days.
            pbfValue /= pbfNum;
        }

        // 如果有平均值返回，优先使用
        if (dailyWeightInfoBean.minWeight != 0) {
            weightValue = (float) dailyWeightInfoBean.minWeight;
        }

        if (dailyWeightInfoBean.maxWeight != 0) {
            pbfValue = (float) dailyWeightInfoBean.maxWeight;
        }

        // A unit weight of 0 selects kilograms; any other value selects pounds.
        UnitBean unitBean = AppSettings.getUnitBean();

        // 显示上方的体重值
        if (unitBean.weight == 0) {
            // String.format without a Locale uses the device's default locale, so the decimal
            // separator may be a comma.
            binding.checkMonthValueText.setText(String.format("%.2f", weightValue));
            binding.checkMonthUnitText.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.checkMonthValueText.setText(UnitConverter.kgToLb(weightValue) + "");
            binding.checkMonthUnitText.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }

        binding.checkPbfMonthUnitText.setText("%");
        binding.checkPbfMonthValueText.setText(AxisUtils.roundTo(pbfValue, 2) + "");

        // These zero checks run after the unit formatting, so a zero figure replaces that text
        // with "--" and a blank unit.
        if (weightValue == 0) {
            binding.checkMonthValueText.setText("--");
            binding.checkMonthUnitText.setText("");
        }

        if (pbfValue == 0) {
            binding.checkPbfMonthUnitText.setText("");
            binding.checkPbfMonthValueText.setText("--");
        }

        // The weight chart draws the percent chart when it finishes, so both charts update from
        // the same result.
        setupWeightChart();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder event) {

        // A dated payload refreshes only when its date falls in the displayed month; an event with
        // no payload always refreshes.
        if (event != null && event.dataBean != null) {
            long eventDate = DataParser.parseDate(event.dataBean.date);
            Date dataDate = new Date(eventDate);
            Logger.info(logTag, "收到分配体重给账号的通知------eventDate- " + DateUtils.formatDate(dataDate), true);
            if (DateUtils.isSameMonth(dataDate, currentDate)) {
                requestMonthData();
            }
        } else if (event != null) {
            requestMonthData();
        }
    }


    /**
     * 监听账号切换通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMemberAccountEvent(AccountHolder event) {
        if (event != null) {
            String uid = event.account.uid;
            // The new height takes effect for BMI at once, and the month is re-queried even when
            // the same account is chosen again.
            height = event.account.height;
            if (uid.equals(ScaleDeviceCache.getLoginUserId())) {
                accountUid = "-1";
            } else {
                accountUid = uid;
            }
            Logger.info(logTag, "收到切换账号的通知---uid:" + uid, true);
            requestMonthData();
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * 请求月的数据
     */
    private void requestMonthData() {
        // Spans the first through last day of currentDate's month; the result comes back through
        // dailyCallback.
        CommonUtils.queryDailyWeight(accountUid, DateUtils.getMonthStart(currentDate),
                DateUtils.getMonthEnd(currentDate), dailyCallback);
    }


    /**
     * @param list 折线图Y轴的数据集合
     * @return 返回最低点的值
     */
    private float minNonZero(List<Float> list) {
        // Zeros are skipped because they mark days without a reading: [0, 70.5, 68.2, 0] gives
        // 68.2. Null, empty or all-zero input gives 0.
        float min = 0.0f;
        if (list != null && list.size() > 0) {
            List<Float> weights = new ArrayList<>();
            for (float value : list) {
                if (value != 0) {
                    weights.add(value);
                }
            }

            if (weights.size() > 0) {
                min = Collections.min(weights);
            }

        }
        return min;
    }

    private void showEmptyWeight() {
        // Empty state shown until a result arrives: "--" with a unit label that still matches the
        // chosen unit.
        binding.checkMonthValueText.setText("--");
        if (AppSettings.getUnitBean().weight == 0) {
            binding.checkMonthUnitText.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.checkMonthUnitText.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
    }

    /**
     * Styles the chart and converts to pounds when that unit is chosen. It derives the y range,
     * renders, installs formatters and a selection listener, then shows the latest non-zero
     * reading and hands over to the percent chart.
     */
    private void setupWeightChart() {
        //重量
        binding.monthChart.clear();
        ChartLineViewItem<Float> halfYear = new ChartLineViewItem<>();
        // One x slot per list entry.
        halfYear.xCount = weights.size();
        halfYear.yCount = 4;
        halfYear.itemColorId = getContext().getColor(R.color.color_32D74B);
        halfYear.isHaveCircle = true;
        halfYear.circleColorId = (getContext().getColor(R.color.white));
        halfYear.circleRadius = (DensityUtils.dpToPx(2));
        halfYear.highLightColor = getContext().getColor(R.color.color_32D74B);

        UnitBean unitRecyclerBean = AppSettings.getUnitBean();
        // temp keeps the kilogram values from before any conversion; BMI uses them, while the
        // chart shows the list that may be converted.
        List<Float> temp = new ArrayList<>(weights);
        if (unitRecyclerBean.weight != 0) {
            // For pounds the field is replaced by the ChartDataUtils result for the
            // kilogram-to-pound factor 2.2046244, and it keeps those values until the next result
            // clears and refills it.
            weights = ChartDataUtils.convertValues(weights, 2.2046244f, 1);
        }

        // 现有逻辑导致把0去掉就是最小值的值

        float maxValue = Collections.max(weights);
        float minValue = minNonZero(weights);

        // The range pads 3 units on each side: a max of 72.4 and a smallest reading of 68.1 give
        // int bounds from AxisUtils.round(75.4) and AxisUtils.round(65.1). A max of 0 or less
        // fixes the top at 3, and a smallest reading under 3, including the all-zero case, pins
        // the bottom at 0.
        if (maxValue <= 0) {
            halfYear.yMaxValue = 3;
        } else {
            halfYear.yMaxValue = ((int) AxisUtils.round(maxValue + 3));
        }

        if (minValue < 3) {
            halfYear.yMinValue = 0;
        } else {
            halfYear.yMinValue = ((int) AxisUtils.round(minValue - 3));
        }

        // 设置数据
        halfYear.dataList = weights;
        // Chart line data exists only after this render, and the listeners and the entry loop
        // below rely on it.
        new WeightLineChartHelper(getActivity(), binding.monthChart, halfYear).renderChart();
        binding.monthChart.setDragEnabled(true);
        // 设置点击数据是否高亮
        binding.monthChart.setHighlightPerDragEnabled(true);
        binding.monthChart.getXAxis().setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels only day 1 and multiples of 7, so x values 1 to 31 would show 1, 7, 14,
                // 21 and 28; x 0 would also pass the modulo test.
                int day = (int) value;
                String values = "";

                if (day % 7 == 0) {
                    values = String.valueOf(day);
                } else {
                    if (day == 1) {
                        values = "1";
                    } else {
                        values = "";
                    }

                }
                return values;
            }
        });
        binding.monthChart.getAxisRight().setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels are truncated toward zero before formatting, so 72.9 is labelled from 72.
                int dateNum = (int) value;
                String dateUnit = NumberFormatUtils.formatInt(dateNum);
                return dateUnit;
            }
        });
        binding.monthChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                float value = e.getY();

                // A zero point is a day with no reading, so the read-outs show "--" instead of 0.
                if (value <= 0) {
                    binding.monthValueText.setText("--");
                    binding.monthValueUnitText.setText("");

                    binding.monthBmiText.setText("--");
                } else {

                    String valueStr;
                    String unit;
                    // Kilograms print the chart value with two decimals; pounds go through
                    // TextHelper.appendDecimal with one decimal place.
                    if (unitRecyclerBean.weight == 0) {
                        StringBuilder builder = new StringBuilder();
                        valueStr = String.format("%.2f", value);
                        builder.append(valueStr);
                        unit = getString(R.string.devices_info_unit_item_wight_KG);
                    } else {
                        StringBuilder builder = new StringBuilder();
                        valueStr = TextHelper.appendDecimal(value, 1, builder, "");
                        unit = getString(R.string.devices_info_unit_item_wight_LB);
                    }

                    binding.monthValueUnitText.setText(unit);
                    binding.monthValueText.setText(valueStr);
                    if (height != 0 && temp != null && temp.size() > 0) {
                        // The entry's x is treated as a 1-based day, so x 5 reads temp index 4,
                        // the kilogram value, and BMI never uses pounds.
                        int index = (int) (e.getX() - 1);
                        // 真实转成KG的值
                        float realValue = temp.get(index);
                        // BMI is kg divided by height squared over 10000: height 170 and 65 kg
                        // give 65 / 2.89 = 22.49, rounded by AxisUtils.roundTo to one decimal.
                        float bmi = realValue / (height * height / 10000);
                        binding.monthBmiText.setText(AxisUtils.roundTo(bmi, 1) + "");
                    } else {

                        binding.monthBmiText.setText("--");
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Every entry above 0 has its data set to true; zero entries are left as they are.
        com.github.mikephil.charting.interfaces.datasets.ILineDataSet halfYearDataSet = binding.monthChart.getLineData().getDataSetByIndex(0);
        for (int i = 0; i < halfYearDataSet.getEntryCount(); i++) {
            Entry entry = halfYearDataSet.getEntryForIndex(i);
            if (entry.getY() > 0) {
                entry.setData(true);
            }
        }

        // Walks back from the last entry to find the latest reading. Each zero passed writes "--",
        // which the first positive value then overwrites, so an all-zero month ends with "--" in
        // all three read-outs.
        if (ListUtils.isNotEmpty(temp)) {
            //没有测量值不识别
            int len = temp.size();
            for (int i = len - 1; i >= 0; i--) {
                Float value = temp.get(i);
                if (value > 0) {
                    String valueStr, unit;
                    if (unitRecyclerBean.weight == 0) {
                        StringBuilder builder = new StringBuilder();
                        valueStr = String.format("%.2f", value);
                        builder.append(valueStr);
                        unit = getString(R.string.devices_info_unit_item_wight_KG);
                    } else {
                        StringBuilder builder = new StringBuilder();
                        // The pound text reads the converted value from weights at the same index,
                        // while BMI below uses the kilogram value from temp.
                        valueStr = TextHelper.appendDecimal(weights.get(i), 1, builder, "");
                        unit = getString(R.string.devices_info_unit_item_wight_LB);
                    }

                    binding.monthValueText.setText(valueStr);
                    binding.monthValueUnitText.setText(unit);
                    if (height != 0) {
                        // 真实转成KG的值
                        float realValue = value;
                        float bmi = realValue / (height * height / 10000);
                        binding.monthBmiText.setText(AxisUtils.roundTo(bmi, 1) + "");
                    } else {
                        binding.monthBmiText.setText("--");
                    }
                    break;

                } else {
                    binding.monthValueText.setText("--");
                    binding.monthBmiText.setText("--");
                    binding.monthValueUnitText.setText("");
                }
            }
        }

        // Runs last, after the weight read-outs are set.
        setupPercentChart();

    }

    /**
     * Follows the weight chart's steps for percents without unit conversion: a y range padded by 3
     * around the max and the smallest non-zero value, day labels on 1 and multiples of 7, and the
     * latest non-zero value as the initial read-out.
     */
    private void setupPercentChart() {
        binding.pbfMonthChart.clear();
        ChartLineViewItem<Float> item = new ChartLineViewItem<>();
        item.xCount = percents.size();
        item.yCount = 4;
        item.itemColorId = getContext().getColor(R.color.color_1A8DFF);
        item.isHaveCircle = true;
        item.circleColorId = (getContext().getColor(R.color.white));
        item.circleRadius = (DensityUtils.dpToPx(2));
        item.highLightColor = getContext().getColor(R.color.color_1A8DFF);

        AppSettings.getUnitBean();
        // The read-out loop below walks this copy rather than the list handed to the chart.
        List<Float> temp = new ArrayList<>(percents);

        // As with weights, Collections.max needs percents to be non-empty.
        float maxValue = Collections.max(percents);
        float minValue = minNonZero(percents);

        if (maxValue <= 0) {
            item.yMaxValue = (3);
        } else {
            item.yMaxValue = ((int) AxisUtils.round(maxValue + 3));
        }

        if (minValue < 3) {
            item.yMinValue = 0;
        } else {
            item.yMinValue = ((int) AxisUtils.round(minValue - 3));
        }


        // 设置数据
        item.dataList = percents;
        new WeightLineChartHelper(getActivity(), binding.pbfMonthChart, item).renderChart();
        binding.pbfMonthChart.setDragEnabled(true);
        // 设置点击数据是否高亮
        binding.pbfMonthChart.setHighlightPerDragEnabled(true);
        binding.pbfMonthChart.getXAxis().setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int day = (int) value;
                String values = "";

                if (day % 7 == 0) {
                    values = String.valueOf(day);
                } else {
                    if (day == 1) {
                        values = "1";
                    } else {
                        values = "";
                    }

                }
                return values;
            }
        });
        binding.pbfMonthChart.getAxisRight().setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int dateNum = (int) value;
                String dateUnit = NumberFormatUtils.formatInt(dateNum);

                return dateUnit;
            }
        });
        binding.pbfMonthChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                float value = e.getY();

                // A zero point means no reading; any other value shows two decimals from
                // TextHelper.appendDecimal with a "%" unit.
                if (value <= 0) {
                    binding.pbfMonthValueText.setText("--");
                    binding.pbfMonthValueUnitText.setText("");
                } else {
                    StringBuilder builder = new StringBuilder();
                    String valueStr = TextHelper.appendDecimal(value, 2, builder, "");
                    binding.pbfMonthValueText.setText(valueStr);
                    binding.pbfMonthValueUnitText.setText("%");
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        com.github.mikephil.charting.interfaces.datasets.ILineDataSet pbfDataSet = binding.pbfMonthChart.getLineData().getDataSetByIndex(0);
        // When the chart has no data set at index 0, the flagging step is skipped.
        if (pbfDataSet != null) {
            for (int i = 0; i < pbfDataSet.getEntryCount(); i++) {
                Entry entry = pbfDataSet.getEntryForIndex(i);
                if (entry.getY() > 0) {
                    entry.setData(true);
                }
            }
        }


        if (ListUtils.isNotEmpty(temp)) {
            //没有测量值不识别
            int len = temp.size();
            // Same backward search as the weight chart: the latest non-zero percent is shown with
            // two decimals, and "--" stays if none exists.
            for (int i = len - 1; i >= 0; i--) {
                Float value = temp.get(i);
                if (value > 0) {
                    StringBuilder builder = new StringBuilder();
                    String valueStr = String.format("%.2f", value);
                    builder.append(valueStr);

                    binding.pbfMonthValueText.setText(valueStr);
                    binding.pbfMonthValueUnitText.setText("%");

                    break;
                } else {
                    binding.pbfMonthValueText.setText("--");
                    binding.pbfMonthValueUnitText.setText("");
                }
            }
        }

    }


}
