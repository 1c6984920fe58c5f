/*
 * Shows a year of body-weight and body-fat readings for one member as two line charts, with
 * summary averages and a latest-value readout. On each resume, onResume rebuilds twelve zero slots
 * per series, restores the selected date from MMKV and requests that year's data. The callback
 * built in onActivityCreated passes the result to showWeightResult, which fills both lists, writes
 * the averages and draws the weight chart; the weight chart then draws the fat chart. The date
 * selector and two EventBus events (weight assigned to an account, account switched) send the same
 * request again. weightList, fatList, currentDate, memberUid and height are the state these steps
 * share.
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
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightYearNewBinding;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import app.core.base.parse.DataParser;
import app.scale.cache.ScaleDeviceCache;
import lib.data.core.manager.AppSettings;
import base.app.data.AppConfig;
import app.log.Logger;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.UnitConverter;
import app.data.model.SleepDataHolder;
import app.data.model.AccountHolder;
import app.weight.chart.WeightLineChartHelper;
import app.device.util.CommonUtils;
import app.bluetooth.prompt.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeightYearNewFragment extends BaseFragment {

    private FragmentWeightYearNewBinding binding;
    public final String logTag = "【Scale】WeightYear";
    /**
     * Its year is what gets queried; set from the stored selection in initDateSelector, then by
     * the date selector, and compared against event dates.
     */
    private Date currentDate;
    /**
     * Twelve slots, one per chart point, holding kilograms after showWeightResult;
     * setupWeightChart may swap in a pound-converted list, so the unit depends on when the field
     * is read.
     */
    private List<Float> weightList;
    /**
     * Body-fat percentages in the same twelve slots; never unit-converted.
     */
    private List<Float> fatList;
    /**
     * "-1" is the starting value and the value used when the switched-to account is the logged-in
     * user; otherwise it holds the member's uid.
     */
    private String memberUid = "-1";
    /**
     * Treated as centimetres by the BMI formulas (squared, then divided by 10000); 0 makes BMI
     * show "--".
     */
    private float height;
    private WrapContentHeightViewPager viewPager;

    public WeightYearNewFragment() {
    }

    public WeightYearNewFragment(WrapContentHeightViewPager pager) {
        this.viewPager = pager;
        // EventBus rejects a second registration of the same subscriber, so the check guards
        // against that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    private void showWeightResult(DailyWeightInfoBean dailyWeightInfoBean) {
        // The result can arrive after the fragment is detached, when getString and the views
        // cannot be used.
        if (!isAdded()) {
            return;
        }

        // Keys are ignored; entries fill the list slots in the map's iteration order, and the
        // lists have twelve slots from initView.
        Map<Integer, Float> weightMap = (Map) dailyWeightInfoBean.itemValues;
        Map<Integer, Float> fatMap = (Map) dailyWeightInfoBean.mainValues;

        float weight;
        // 循环显示体重、体脂
        ArrayList<Map.Entry<Integer, Float>> weightArray = new ArrayList<Map.Entry<Integer, Float>>(weightMap.entrySet());
        ArrayList<Map.Entry<Integer, Float>> fatArray = new ArrayList<Map.Entry<Integer, Float>>(fatMap.entrySet());

        // sum counts the non-zero months, so empty months do not dilute the average below.
        int index = 0;
        int sum = 0;
        for (Map.Entry<Integer, Float> mapEntry : weightArray) {
            this.weightList.set(index, mapEntry.getValue());
            index++;
            if (mapEntry.getValue() != 0) {
                sum++;
            }
        }
        // 其余位置补0
        for (; index < weightList.size(); index = TextHelper.setAndAdvance(0.0F, weightList, index, index, 1)) {
        }

        index = 0;
        int fatSum = 0;
        for (Map.Entry<Integer, Float> mapEntry : fatArray) {
            this.fatList.set(index, mapEntry.getValue());
            index++;
            if (mapEntry.getValue() != 0) {
                fatSum++;
            }
        }
        for (; index < fatList.size(); index = TextHelper.setAndAdvance(0.0F, fatList, index, index, 1)) {
        }

        // The bean's weight is divided by the number of non-zero months, e.g. 210.6 over 3 months
        // gives 70.2; with no non-zero month the raw value is shown unchanged.
        weight = dailyWeightInfoBean.weight;
        if (sum != 0) {
            weight = weight / sum;
        }

        // The bean's bmi field is averaged over non-zero fat months in the same way and shown as a
        // percentage.
        float fat = dailyWeightInfoBean.bmi;
        if (fatSum != 0) {
            fat = fat / fatSum;
        }

        // Unit setting 0 selects kilograms with two decimals; any other value converts to pounds.
        if (AppSettings.getUnitBean().weight == 0) {
            binding.tvFgCheckWeightYearValue.setText(String.format("%.2f", weight));
            binding.tvFgCheckWeightYearUnit.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.tvFgCheckWeightYearValue.setText(UnitConverter.kgToLb(weight) + "");
            binding.tvFgCheckWeightYearUnit.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }

        binding.tvFgCheckWeightPbfYearUnit.setText("%");
        binding.tvFgCheckWeightPbfYearValue.setText(AxisUtils.round(fat, 2) + "");
        // Runs after formatting so that a zero average replaces the formatted "0.00" with "--".
        if (weight == 0) {
            binding.tvFgCheckWeightYearValue.setText("--");
        }
        if (fat == 0) {
            binding.tvFgCheckWeightPbfYearUnit.setText("");
            binding.tvFgCheckWeightPbfYearValue.setText("--");
        }


        setupWeightChart(); // 设置体重图表
    }

    /**
     * Created in initEvent from onActivityCreated, which runs before onResume issues the first
     * request; cleared in onDestroy.
     */
    private ResultCallback<DailyWeightInfoBean> dataCallback;

    /**
     * 按所选日期请求体重、体脂数据
     */
    private void requestDailyWeight() {
        // Only the year of currentDate is sent, so any date within the same year gives the same
        // result.
        CommonUtils.queryMonthWeight(memberUid, CommonUtil.yearOf(currentDate), dataCallback);
    }

    /**
     * 查询数值最小的非0数据（用于折线图设置Y轴）
     */
    private float getMinNonZero(List<Float> data) {
        // Zeros mark empty months, so they are skipped; returns 0 for null, empty or all-zero
        // input. Example: [0, 62.1, 0, 60.4] gives 60.4.
        float min = 0f;
        if (data != null && data.size() > 0) {
            List<Float> newData = new ArrayList<>();
            for (float item : data) {
                if (item != 0) {
                    newData.add(item);
                }
            }
            if (newData.size() > 0) {
                min = Collections.min(newData);
            }
        }
        return min;
    }


    /**
     * 无数据时
     */
    private void showEmptyState() {
        // Only the weight header is reset here; charts and fat text stay as they are until data
        // arrives.
        binding.tvFgCheckWeightYearValue.setText("--");

        if (AppSettings.getUnitBean().weight == 0) {
            binding.tvFgCheckWeightYearUnit.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.tvFgCheckWeightYearUnit.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }

    }

    /*
     * 初始化日期选择器
     * */
    private void initDateSelector() {

        // Both keys default to 0, so with nothing stored the minimum and the selected date fall
        // back to epoch time.
        long timeStamp = MMKV.defaultMMKV().getLong("minumum_check_data_date",0);
        selectedDateMillis = MMKV.defaultMMKV().getLong("first_page_selected_date",0);
        currentDate = new Date(selectedDateMillis);
        binding.lrpmFgWeightYear.setInputDate(DateUtils.toInputDate(currentDate));
        TextHelper.applyMinimumDate(timeStamp,binding.lrpmFgWeightYear);
        binding.lrpmFgWeightYear.resetMaxDate();
    }

    private long selectedDateMillis = 0;

    /**
     * 设置体脂图表，并显示最近一次的体脂
     */
    private void setupFatChart() {
        // Uses percentages directly, with the same axis padding rule as the weight chart.
        binding.lcFgWeightPbfYear.clear();
        ChartLineViewItem<Float> item = new ChartLineViewItem<>();
        item.xCount = fatList.size();
        item.yCount = 4;
        item.itemColorId = getContext().getColor(R.color.color_1A8DFF);
        item.isHaveCircle = true;
        item.circleColorId = getContext().getColor(R.color.white);
        item.circleRadius = DensityUtils.dp2px(2f);
        item.highLightColor = getContext().getColor(R.color.color_1A8DFF);


        AppSettings.getUnitBean();
        List<Float> dataList = new ArrayList<>(fatList);

        // y轴最大值
        float maxValue = Collections.max(fatList);
        // y轴最小值
        float minValue = getMinNonZero(fatList);

        // With no data the axis spans 0 to 3; otherwise it is padded by 3, e.g. values 18.2 to
        // 24.5 give roundAxisValue(15.2) to roundAxisValue(27.5).
        if (maxValue <= 0) {
            item.yMaxValue = 3;
        } else {
            item.yMaxValue = AxisUtils.roundAxisValue(maxValue + 3);
        }
        if (minValue < 3) {
            item.yMinValue = 0;
        } else {
            item.yMinValue = AxisUtils.roundAxisValue(minValue - 3);
        }

        // The chart reads fatList itself, while the latest-value scan below reads the dataList
        // copy.
        item.dataList = fatList;
        WeightLineChartHelper chartItemView =
                new WeightLineChartHelper(getActivity(), binding.lcFgWeightPbfYear, item);
        chartItemView.renderChart();

        binding.lcFgWeightPbfYear.setDragEnabled(true);
        binding.lcFgWeightPbfYear.setHighlightPerDragEnabled(true);

        binding.lcFgWeightPbfYear.getXAxis().setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        // 右侧标题
        binding.lcFgWeightPbfYear.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberFormatUtils.format((int) value);
            }
        });

        // Tapping a point shows its percentage rounded to two places; empty (zero) months show
        // "--" with no unit.
        binding.lcFgWeightPbfYear.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                float value = entry.getY();
                if (value <= 0) {
                    binding.tvWeightPbfYearValue.setText("--");
                    binding.tvWeightPbfYearValueUnit.setText("");
                } else {
                    String fatStr = TextHelper.appendRounded(value, 2, new StringBuilder(), "");
                    binding.tvWeightPbfYearValue.setText(fatStr);
                    binding.tvWeightPbfYearValueUnit.setText("%");
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // 标记有数值的点
        com.github.mikephil.charting.interfaces.datasets.IDataSet iLineDataSet = binding.lcFgWeightPbfYear.getLineData().getDataSetByIndex(0);
        if (iLineDataSet != null) {
            for (int i = 0; i < iLineDataSet.getEntryCount(); i++) {
                com.github.mikephil.charting.data.Entry entry = iLineDataSet.getEntryForIndex(i);
                if (entry.getY() > 0) {
                    entry.setData(true);
                }
            }
        }

        // 有数据
        if (ListUtils.isNotEmpty(dataList)) {
            // Scans from the last month backwards and stops at the first positive value; each zero
            // passed on the way writes "--", so an all-zero year leaves "--" showing.
            for (int i = dataList.size() - 1; i >= 0; i--) {
                Float fat = dataList.get(i);

                if (fat > 0) {
                    String fatStr = TextHelper.appendFormatted("%.2f", new Object[]{fat}, new StringBuilder(), "");
                    binding.tvWeightPbfYearValue.setText(fatStr);
                    binding.tvWeightPbfYearValueUnit.setText("%");
                    return;
                } else {
                    binding.tvWeightPbfYearValue.setText("--");
                    binding.tvWeightPbfYearValueUnit.setText("");
                }

            }
        }
    }

    /**
     * 设置体重图表，并显示最近一次的体重和BMI
     * 体质指数（BMI/body mass index）=体重（公斤）÷身高^2（米）
     */
    private void setupWeightChart() {
        // Also fills the latest weight and BMI readout, then draws the fat chart, so one call
        // refreshes both charts.
        binding.lcFgWeightYear.clear();
        ChartLineViewItem<Float> item = new ChartLineViewItem<>();
        item.xCount = weightList.size();
        item.yCount = 4;
        item.itemColorId = getContext().getColor(R.color.color_32D74B);
        item.isHaveCircle = true;
        item.circleColorId = getContext().getColor(R.color.white);
        item.circleRadius = DensityUtils.dp2px(2f);
        item.highLightColor = getContext().getColor(R.color.color_32D74B);

        UnitBean unitBean = AppSettings.getUnitBean();
        // 公斤值的副本，用于显示和计算BMI
        List<Float> dataList = new ArrayList<>(weightList);
        if (unitBean.weight != 0) {
            // Applied after the copy above, so dataList stays in kilograms for BMI while the chart
            // and axis use pounds; the field itself now holds the converted list.
            weightList = ChartDataUtils.convertList(weightList, 2.2046244F, 1);
        }

        // y轴最大值
        float maxValue = Collections.max(weightList);
        // y轴最小值
        float minValue = getMinNonZero(weightList);

        // The padding of 3 is in the display unit: a maximum of 72.3 gives roundAxisValue(75.3)
        // and a minimum of 60.5 gives roundAxisValue(57.5); a minimum below 3, including all-zero
        // data, pins the floor at 0.
        if (maxValue <= 0) {
            item.yMaxValue = 3;
        } else {
            item.yMaxValue = AxisUtils.roundAxisValue(maxValue + 3);
        }
        if (minValue < 3) {
            item.yMinValue = 0;
        } else {
            item.yMinValue = AxisUtils.roundAxisValue(minValue - 3);
        }

        item.dataList = weightList;
        WeightLineChartHelper chartItemView =
                new WeightLineChartHelper(getActivity(), binding.lcFgWeightYear, item);
        chartItemView.renderChart();

        binding.lcFgWeightYear.setDragEnabled(true);
        binding.lcFgWeightYear.setHighlightPerDragEnabled(true);

        binding.lcFgWeightYear.getXAxis().setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        // 右侧标题
        binding.lcFgWeightYear.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberFormatUtils.format((int) value);
            }
        });

        // entry.getY() is in the display unit, so BMI is computed from the kilogram copy instead.
        binding.lcFgWeightYear.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                float value = entry.getY();
                if (value <= 0) {
                    binding.tvWeightYearValue.setText("--");
                    binding.tvWeightYearBmi.setText("--");
                    binding.tvWeightYearValueUnit.setText("");
                } else {
                    String valueString;
                    String unit;
                    if (unitBean.weight == 0) {
                        valueString = TextHelper.appendFormatted("%.2f", new Object[]{value}, new StringBuilder(), "");
                        unit = getString(R.string.devices_info_unit_item_wight_KG);
                    } else {
                        valueString = TextHelper.appendRounded(value, 1, new StringBuilder(), "");
                        unit = getString(R.string.devices_info_unit_item_wight_LB);
                    }

                    binding.tvWeightYearValue.setText(valueString);
                    binding.tvWeightYearValueUnit.setText(unit);
                    // 体质指数（BMI/body mass index）=体重（公斤）÷身高^2（米）
                    if (height != 0 && dataList != null && dataList.size() > 0) {
                        // Chart x values start at 1, so x = 1 reads slot 0. Example: 70 kg with
                        // height 175 gives 70 / 3.0625 = 22.857, shown as 22.9.
                        float weight = dataList.get((int) (entry.getX() - 1.0F));
                        float tmp = (weight) / (height * height / 10000);
                        String bmi = AxisUtils.round(tmp, 1) + "";
                        binding.tvWeightYearBmi.setText(bmi);
                    } else {
                        binding.tvWeightYearBmi.setText("--");
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // 标记有数值的点
        com.github.mikephil.charting.interfaces.datasets.IDataSet iLineDataSet = binding.lcFgWeightYear.getLineData().getDataSetByIndex(0);
        // Marks months with a positive weight in the same way as the fat chart.
        for (int i = 0; i < iLineDataSet.getEntryCount(); i++) {
            com.github.mikephil.charting.data.Entry entry = iLineDataSet.getEntryForIndex(i);
            if (entry.getY() > 0) {
                entry.setData(true);
            }
        }
        // 有数据
        if (ListUtils.isNotEmpty(dataList)) {
            // Backward scan for the most recent positive month, as in the fat chart; dataList is
            // in kilograms here.
            for (int i = dataList.size() - 1; i >= 0; i--) {
                Float data = dataList.get(i);
                if (data > 0) {
                    String fatStr;
                    if (unitBean.weight == 0) {
                        fatStr = TextHelper.appendFormatted("%.2f", new Object[]{data}, new StringBuilder(), "");
                    } else {
                        // Converts from kilograms at the display step, e.g. 70 kg × 2.2046244 =
                        // 154.32, shown as 154.3.
                        fatStr = TextHelper.appendRounded(data.floatValue() * 2.2046244F, 1, new StringBuilder(), "");
                    }

                    String unit = unitBean.weight == 0 ? getString(R.string.devices_info_unit_item_wight_KG) : getString(R.string.devices_info_unit_item_wight_LB);
                    binding.tvWeightYearValueUnit.setText(unit);
                    binding.tvWeightYearValue.setText(fatStr);
                    if (height != 0) {
                        // 体质指数（BMI/body mass index）=体重（公斤）÷身高^2（米）
                        float tmp = (data) / (height * height / 10000);
                        String bmi = AxisUtils.round(tmp, 1) + "";
                        binding.tvWeightYearBmi.setText(bmi);
                    } else {
                        binding.tvWeightYearBmi.setText("--");
                    }
                    // break rather than return, so that setupFatChart below still runs.
                    break;
                } else {
                    binding.tvWeightYearValue.setText("--");
                    binding.tvWeightYearBmi.setText("--");
                    binding.tvWeightYearValueUnit.setText("");
                }
            }
        }

        setupFatChart();
    }


    /**
     * Height comes from the stored account on each resume; an account-switch event also overwrites
     * it.
     */
    private void initData() {
        // 获取体重、体脂数据
        requestDailyWeight();

        // 获取身高
        AccountBean accountBean = AppConfig.getInstance().getAccount();
        if (accountBean != null) {
            height = accountBean.height;
        }
    }

    private void initEvent() {
        // 设置时间点击回调
        binding.lrpmFgWeightYear.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int type) {
                currentDate = date;
                requestDailyWeight();
            }
        });

        // A null result is ignored, which leaves the previous or empty display in place.
        dataCallback = new ResultCallback<DailyWeightInfoBean>() {
            @Override
            public void onResult(DailyWeightInfoBean dailyWeightInfoBean) {
                if (dailyWeightInfoBean != null) {
                    ErrorLogger.log(logTag, dailyWeightInfoBean); // 【Scale】WeightYear
                    showWeightResult(dailyWeightInfoBean);
                }
            }
        };

    }

    /**
     * Runs on every resume, so the lists, the date selection and the header are reset before each
     * new request.
     */
    private void initView() {
        if (viewPager != null) {
            // Registers this page's root view as position 3 of the height-wrapping pager.
            viewPager.setViewForPosition(getView(), 3);
        }
        initDateSelector();
        showEmptyState();

        weightList = new ArrayList<>();
        fatList = new ArrayList<>();
        // 默认底层网格12个点
        for (int i = 0; i < 12; i = TextHelper.addAndAdvance(0.0F, fatList, i, 1)) {
            weightList.add(0f);
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvent(); // 初始化点击事件监听
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.fragment_weight_year_new, container, false);
        Logger.logWithTag(logTag, "onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the callback and the pager reference so that neither is held after destruction.
        dataCallback = null;
        if (viewPager != null) {
            viewPager = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView must run first: it creates the lists that the data callback writes into by
        // index.
        initView();
        initData();
    }


    /**
     * 体重分配给账号后刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder event) {
        if (event != null && event.dataBean != null) {
            long eventDate = DataParser.toMillis(event.dataBean.date);
            Date date = new Date(eventDate);
            TextHelper.logWithValue("收到分配体重给账号的通知---" + logTag + "---eventDate- ", DateUtils.format(date));

            // Refreshes only when the assigned reading falls in the period being shown.
            if (DateUtils.isSamePeriod(date, currentDate)) {
                requestDailyWeight();
            }
        } else if(event!=null) {
            // An event without a data bean gives no date to compare, so the refresh is
            // unconditional.
            requestDailyWeight();
        }
    }

    /**
     * 切换账号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMemberAccountEvent(AccountHolder event) {
        if (event != null) {
            Logger.log("收到切换账号的通知---" + logTag + "---- ");
            String uid = event.account.uid;
            height = event.account.height;
            // The logged-in user is queried as "-1"; any other member is queried by its own uid.
            if (uid.equals(ScaleDeviceCache.getLoginUserId())) {
                this.memberUid = "-1";
            } else {
                this.memberUid = uid;
            }

            requestDailyWeight();
        }
    }

}
