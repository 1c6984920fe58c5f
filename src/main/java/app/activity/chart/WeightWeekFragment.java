/*
 * Shows weight data for the week of a selected date and account. onResume reads the stored
 * selected date and minimum date, resets the two value lists and the headline text, then queries
 * daily weight for that week. Results go to dataCallback, and updateCharts turns a
 * DailyWeightInfoBean into two line charts, per-week averages and the latest positive reading.
 * EventBus events for account switches and weight assignment start the same query again.
 * dataCallback is set in onActivityCreated, and currentDate and the lists are set in onResume,
 * before those paths use them.
 */
package app.activity.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.hb.scale.bo.DailyWeightInfoBean;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.brirenia.control.ui.BaseFragment;
import app.log.Logger;
import app.util.AppUtils;
import app.bluetooth.prompt.CommonUtil;
import app.device.util.CommonUtils;
import app.account.AccountManager;
import app.account2.AccountUtil;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.scale.cache.ScaleDeviceCache;
import app.callback.ResultCallback;
import app.data.model.SleepDataHolder;
import app.data.model.AccountHolder;
import app.chart.model.CircleItem;
import app.chart.format.ListLabelFormatter;
import app.weight.chart.WeightLineChartHelper;
import app.activitydata.binding.FragmentWeightWeekNewBinding;

public class WeightWeekFragment extends BaseFragment {
    /**
     * Per-day values for pbfLineChart, filled from itemValues. updateCharts may replace the list
     * with a pound-converted copy.
     */
    public List<Float> weightValues;
    /**
     * Per-day values for weightLineChart, filled from mainValues by position in the map's
     * iteration order.
     */
    public List<Float> secondaryValues;

    public FragmentWeightWeekNewBinding binding;

    /**
     * Receives query results from loadWeightData. It is created in onActivityCreated and cleared
     * in onDestroy, so a query made outside that span passes null.
     */
    public ResultCallback<DailyWeightInfoBean> dataCallback;

    /**
     * The date whose week is shown. It is set from selectedDate on each resume and compared with
     * today to pick the query range.
     */
    public Date currentDate;
    /**
     * Milliseconds of the date chosen on the first page, read from MMKV. It is 0 when unset, which
     * gives the epoch date.
     */
    public long selectedDate;
    /**
     * Account height used for the value in bmiText; 0 makes that text show "- -".
     */
    public float height;

    /**
     * The pager hosting this page. It is null when the fragment is built with the no-argument
     * constructor, and it is dropped in onDestroy.
     */
    public WrapContentHeightViewPager viewPager;
    /**
     * "-1" queries the logged-in user's own data; any other member's uid is stored as it is by
     * onSwitchMemberAccountEvent.
     */
    public String accountUid = "-1";

    /**
     * There is no EventBus registration here, so an instance built this way receives neither
     * account-switch nor weight-assignment events.
     */
    public WeightWeekFragment() {
    }

    /**
     * The isRegistered check avoids a second register call for the same instance.
     */
    public WeightWeekFragment(WrapContentHeightViewPager wrapContentHeightViewPager) {
        this.viewPager = wrapContentHeightViewPager;

        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Returns the smallest non-zero value, or 0 when the list is null, empty or all zeros. For
     * example, [0, 71.2, 70.4] gives 70.4. Negative values count, so [-1, 5] gives -1. A null
     * element would throw on unboxing.
     */
    public final float minNonZero(List<Float> floats) {
        float small = 0;
        //过滤一些数据, 最小数值要大于0
        if(floats != null && floats.size() > 0){
            List<Float> temp = new ArrayList<>();
            for (Float aFloat : floats) {
                //最小数值不能为0
                if (aFloat != 0) {
                    temp.add(aFloat);
                }
            }
            if(temp.size() > 0){
                small = Collections.min(temp);
            }
        }
        return small;
    }

    /**
     * Queries daily weights for accountUid. When currentDate is today, the range runs from the
     * start of this week to today; otherwise it covers the start to the end of currentDate's week.
     */
    public final void loadWeightData() {
        String todayStr = AppUtils.currentDateTimeString();
        if (AppUtils.isSameDate(currentDate, todayStr)) {
            Date now = new Date();
            Date start = CommonUtil.startOfWeek(now);
            CommonUtils.queryDailyWeight(accountUid, CommonUtil.formatDateYmd(start), AppUtils.currentDateString(), dataCallback);
        } else {
            Date start = CommonUtil.startOfWeek(currentDate);
            Date end = CommonUtil.endOfWeek(currentDate);
            CommonUtils.queryDailyWeight(accountUid, CommonUtil.formatDateYmd(start), CommonUtil.formatDateYmd(end), dataCallback);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The binding exists here because onCreateView inflated it earlier in the lifecycle.
        binding.plusMinusView.setDateCallback(new WeightWeekNewDateListener(this));

        dataCallback = new WeightWeekDataCallback(this);
    }


    /**
     * Reloads when a weight is assigned to an account. With a dataBean, it reloads only if that
     * bean's date matches currentDate per isWithinSameDay; without one, it reloads
     * unconditionally. dataBean.date is turned into milliseconds for new Date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder event) {
        if (event != null && event.dataBean != null) {
            long dateLong = app.bluetooth.prompt.StringUtils.toLong(event.dataBean.date);
            Date date = new Date(dateLong);
            AppUtils.setBoolKey("收到分配体重给账号的通知---【Scale】WeightWeek---eventDate- ", CommonUtil.formatDateYmd(date), false);
            if (CommonUtil.isWithinSameDay(date, currentDate)) {
                loadWeightData();
            }
        } else if (event != null) {
            loadWeightData();
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight_week_new, container, false);
        Logger.logInfo("【Scale】WeightWeek onCreateView", false);
        return binding.getRoot();
    }

    /**
     * Drops the callback and the pager reference and unregisters, so the bus no longer delivers
     * events to this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dataCallback = null;
        if (viewPager != null) {
            viewPager = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each resume rebuilds state from MMKV. The stored selected date becomes currentDate, the
     * control gets its start of day, and the minimum date is passed to AppUtils.setMinDate with
     * the control. Both lists are then reset and the week is queried.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 1);
        }
        // Both MMKV reads default to 0 when the key is missing.
        long minDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        currentDate = new Date(selectedDate);
        binding.plusMinusView.setInputDate(CommonUtil.startOfDay(currentDate));
        AppUtils.setMinDate(minDate, binding.plusMinusView);
        binding.plusMinusView.resetMaxDate();

        //重置UI
        binding.weightCheckValueText.setText("- -");

        // The index advances by whatever addFloatItem returns, so each loop ends once that value
        // reaches 7. updateCharts later writes into these lists by index with set.
        weightValues = new ArrayList<>();
        for (int i = 0; i < 7; ) {
            i = AppUtils.addFloatItem(0, weightValues, i, 1);
        }
        secondaryValues = new ArrayList<>();
        for (int i = 0; i < 7; ) {
            i = AppUtils.addFloatItem(0, secondaryValues, i, 1);
        }
        loadWeightData();

        if ( AccountManager.getInstance() == null) {
            throw null;
        }
        // A null cached account keeps the previous height.
        AccountBean account = AccountUtil.accountInfo;
        if (account != null) {
            height = account.height;
        }
    }

    /**
     * On a member switch, stores the new height and uid and queries again, mapping the login
     * user's own uid back to "-1". event.account and its uid must be non-null, since both are
     * dereferenced directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMemberAccountEvent(AccountHolder event) {
        if (event != null) {
            Logger.logInfo("收到切换账号的通知---【Scale】WeightWeek---- ", false);
            AccountBean account = event.account;

            String uid = account.uid;
            this.height = account.height;

            if (uid.equals(ScaleDeviceCache.getLoginUserId())) {
                //登录账号本人的数据用 -1 查询
                accountUid = "-1";
            } else {
                accountUid = uid;
            }
            loadWeightData();
        }
    }

    /**
     * Fills both value lists from data and renders the two charts and their texts. It returns at
     * once when the fragment is not added, so the binding and resources are touched only while it
     * is attached.
     */
    public static void updateCharts(WeightWeekFragment fragment, DailyWeightInfoBean data) {
        if (!fragment.isAdded()) {
            return;
        }
        // itemValues feeds weightValues and pbfLineChart, and mainValues feeds secondaryValues and
        // weightLineChart. Each map's iteration order decides which slot a value lands in.
        Map<String, Float> weightMap = data.itemValues;
        Map<String, Float> bmiMap = data.mainValues;

        Set<Map.Entry<String, Float>> weightSet = weightMap.entrySet();
        ArrayList<Map.Entry<String, Float>> weightList = new ArrayList<>(weightSet);

        Set<Map.Entry<String, Float>> bmiSet = bmiMap.entrySet();
        ArrayList<Map.Entry<String, Float>> bmiList = new ArrayList<>(bmiSet);

        //是否存在除0的可能
        int weightCount = 0;
        // Values are written by position with set, so the map must not have more entries than
        // weightValues holds, or set throws IndexOutOfBoundsException. weightCount counts the
        // non-zero entries used for the average.
        int i = 0;
        for (Map.Entry<String, Float> entry : weightList) {
            fragment.weightValues.set(i, entry.getValue());
            i++;

            if (entry.getValue() != 0) {
                weightCount++;
            }
        }
        // Slots past the map's entries are handed to setFloatItem, whose return value drives the
        // index.
        for (int j = i; j < fragment.weightValues.size(); ) {
            int k = j;
            j = AppUtils.setFloatItem(0, fragment.weightValues, j, k, 1);
        }


        int bmiCount = 0;
        int m = 0;
        for (Map.Entry<String, Float> entry : bmiList) {
            fragment.secondaryValues.set(m, entry.getValue());
            m++;
            if (entry.getValue() != 0) {
                bmiCount++;
            }
        }
        // The secondary list gets the same tail handling, starting after the last mainValues
        // entry.
        int n = m;
        for (int k = n; k < fragment.secondaryValues.size(); ) {
            int l = k;
            k = AppUtils.setFloatItem(0, fragment.secondaryValues, k, l, 1);
        }

        // Divides by the number of non-zero entries; for example, data.weight 140 with weightCount
        // 2 gives 70. With no non-zero entries, the raw value is kept.
        float weight = data.weight;
        if (weightCount != 0) {
            weight/=weightCount;
        }
        float bmi = data.bmi;
        if (bmiCount != 0) {
            bmi/= bmiCount;
        }


        // unit.weight 0 selects kilograms with two decimals; any other value goes through
        // showValue with the pound label. The bmi average goes to the pbf fields with a percent
        // unit in both cases.
        UnitBean unit = DeviceSettingsFacade.getUnit();
        if (unit.weight == 0) {
            //kg
            AppUtils.showFormatted(weight, 2, new StringBuilder(), "", fragment.binding.weightCheckValueText);
            fragment.binding.weightCheckUnitText.setText(fragment.getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            //lb
            AppUtils.showValue(weight, new StringBuilder(), "", fragment.binding.weightCheckValueText);
            fragment.binding.weightCheckUnitText.setText(fragment.getString(R.string.devices_info_unit_item_wight_LB));
        }
        fragment.binding.pbfCheckUnitText.setText("%");
        AppUtils.showFormatted(bmi, 2, new StringBuilder(), "", fragment.binding.pbfCheckValueText);

        // This runs after the texts were set, so a zero average replaces both value and unit with
        // the placeholder.
        if (weight == 0) {
            fragment.binding.weightCheckUnitText.setText("");
            fragment.binding.weightCheckValueText.setText("- -");
        }
        if (bmi == 0) {
            fragment.binding.pbfCheckUnitText.setText("");
            fragment.binding.pbfCheckValueText.setText("- -");
        }


        // pbfLineChart plots weightValues in color_32D74B with white circles of 2 dp and four y
        // divisions.
        CircleItem circleItem = AppUtils.createWeightLineData(fragment.binding.pbfLineChart);

        circleItem.xCount = fragment.weightValues.size();
        circleItem.yCount = 4;
        circleItem.itemColorId = fragment.getContext().getColor(R.color.color_32D74B);
        circleItem.isHaveCircle = true;
        circleItem.circleColorId = fragment.getContext().getColor(R.color.white);
        circleItem.circleRadius = CommonUtil.dpToPx(2);
        circleItem.highLightColor = fragment.getContext().getColor(R.color.color_32D74B);

        UnitBean device = DeviceSettingsFacade.getUnit();
        // unitData keeps the values from before the pound conversion. The selection listener and
        // the latest-reading text below both read this copy, while the chart plots the converted
        // list.
        ArrayList<Float> unitData = new ArrayList<>(fragment.weightValues);
        //单位转换
        if (device.weight != 0) {
            //返回的是kg, 所以页面展示需要转换
            fragment.weightValues = CommonUtil.scaleFloatListRounded(fragment.weightValues, (float) (2.2046244 * 1), 1);
        }
        //最大数据对应坐标轴
        float valueMax = Collections.max(fragment.weightValues);
        // The axis pads the data by 3. For example, a max of 71.5 and a smallest non-zero value of
        // 70.2 give yMax roundToWhole(74.5) and yMin roundToWhole(67.2). Zeros are skipped for the
        // minimum, a minimum under 3 pins yMin at 0, and an all-zero week gets 0 to 3.
        // Collections.max above needs a non-empty list.
        float valueMin = fragment.minNonZero(fragment.weightValues);
        if (valueMax <= 0) {
            circleItem.yMaxValue = 3;
        } else {
            circleItem.yMaxValue = (int) CommonUtil.roundToWhole(valueMax + 3);
        }
        //允许最小值为0
        if (valueMin < 3) {
            circleItem.yMinValue = 0;
        } else {
            circleItem.yMinValue = (int) CommonUtil.roundToWhole(valueMin - 3);
        }
        circleItem.dataList = fragment.weightValues;

        // circleItem is fully configured before it is handed to the helper and rendered;
        // formatters and the listener are attached afterwards.
        WeightLineChartHelper  savorTemperatureLineChartHelper = new WeightLineChartHelper(fragment.getActivity(), fragment.binding.pbfLineChart, circleItem);
        savorTemperatureLineChartHelper.renderChart();

        //允许图表拖动移动以及高亮
        fragment.binding.pbfLineChart.setDragEnabled(true);
        fragment.binding.pbfLineChart.setHighlightPerDragEnabled(true);
        //自定义X轴显示内容
        fragment.binding.pbfLineChart.getXAxis().setValueFormatter(new ListLabelFormatter());
        fragment.binding.pbfLineChart.getAxisRight().setValueFormatter(new WeekWeightValueAxisFormatter(fragment));

        // The listener receives the unit setting and the unconverted copy, not the plotted list.
        fragment.binding.pbfLineChart.setOnChartValueSelectedListener(new WeightWeekNewValueListener(fragment, device, unitData));

        // Tags each positive point with data true; zero-valued days stay untagged.
        com.github.mikephil.charting.interfaces.datasets.IDataSet dataSetByIndex = fragment.binding.pbfLineChart.getLineData().getDataSetByIndex(0);
        if (dataSetByIndex != null) {
            for (int index = 0; index < dataSetByIndex.getEntryCount(); index++) {
                //固定显示标记
                com.github.mikephil.charting.data.Entry entryAtIndex = dataSetByIndex.getEntryForIndex(index);
                if (entryAtIndex.getY() > 0){
                    entryAtIndex.setData(true);
                }
            }
        }
        // Walks unitData backward and shows the first positive value, the latest reading, then
        // stops. Each zero passed on the way resets the texts to "- -", which a later hit
        // overwrites. For example, [70.1, 0, 69.8, 0] shows 69.8, and in pounds that value is
        // multiplied by 2.2046244, giving 153.88 before formatting.
        if (CommonUtil.isNotEmptyList(unitData)) {
            for (int j = unitData.size() - 1; j >= 0; j--) {
                if (unitData.get(j) > 0) {
                    String valueData;
                    String unitLabel;
                    if (device.weight == 0) {
                        //kg
                        valueData = AppUtils.appendFormat("%.2f", new Object[]{Float.valueOf(unitData.get(j))}, new StringBuilder(), "");
                        unitLabel = fragment.getString(R.string.devices_info_unit_item_wight_KG);
                    } else {
                        //lb
                        valueData = AppUtils.appendFormatted(unitData.get(j) * 2.2046244f, 1, new StringBuilder(), "");
                        unitLabel = fragment.getString(R.string.devices_info_unit_item_wight_LB);
                    }
                    fragment.binding.weightValueText.setText(valueData);
                    fragment.binding.weightUnitText.setText("" + unitLabel);
                    // bmiText needs a non-zero height. computeInverseRatio is given the height
                    // twice, 10000 and that day's unconverted value.
                    if (fragment.height != 0) {
                        AppUtils.showFormatted(AppUtils.computeInverseRatio(fragment.height, fragment.height, 10000.0f, unitData.get(j)), 1, new StringBuilder(), "", fragment.binding.bmiText);
                    } else {
                        fragment.binding.bmiText.setText("- -");
                    }
                    //只取最新的有效数据
                    break;
                } else {
                    fragment.binding.weightValueText.setText("- -");
                    fragment.binding.weightUnitText.setText("");
                    fragment.binding.bmiText.setText("- -");
                }
            }
        }

        // weightLineChart plots secondaryValues in color_1A8DFF with the same layout and axis
        // rules, without unit conversion.
        CircleItem circleItem2 = AppUtils.createWeightLineData(fragment.binding.weightLineChart);

        circleItem2.xCount = fragment.secondaryValues.size();
        circleItem2.yCount = 4;
        circleItem2.itemColorId = fragment.getContext().getColor(R.color.color_1A8DFF);
        circleItem2.isHaveCircle = true;
        circleItem2.circleColorId = fragment.getContext().getColor(R.color.white);
        circleItem2.circleRadius = CommonUtil.dpToPx(2);
        circleItem2.highLightColor = fragment.getContext().getColor(R.color.color_1A8DFF);

        // No conversion happens for this chart, so floatData2 matches the plotted list.
        ArrayList<Float> floatData2 = new ArrayList<>(fragment.secondaryValues);
        //最大数据对应坐标轴
        float valueMax2 = Collections.max(fragment.secondaryValues);
        // Same padding rule: a max of 24.6 and a smallest non-zero value of 22.1 give yMax
        // roundToWhole(27.6) and yMin roundToWhole(19.1).
        float valueMin2 = fragment.minNonZero(fragment.secondaryValues);
        if (valueMax2 <= 0) {
            circleItem2.yMaxValue = 3;
        } else {
            circleItem2.yMaxValue = (int) CommonUtil.roundToWhole(valueMax2 + 3);
        }
        //允许最小值为0
        if (valueMin2 < 3) {
            circleItem2.yMinValue = 0;
        } else {
            circleItem2.yMinValue = (int) CommonUtil.roundToWhole(valueMin2 - 3);
        }
        circleItem2.dataList = fragment.secondaryValues;
        WeightLineChartHelper lineChartHelper2 = new WeightLineChartHelper(fragment.getActivity(), fragment.binding.weightLineChart, circleItem2);
        lineChartHelper2.renderChart();

        //允许图表拖动移动以及高亮
        fragment.binding.weightLineChart.setDragEnabled(true);
        fragment.binding.weightLineChart.setHighlightPerDragEnabled(true);
        //自定义X轴显示内容
        fragment.binding.weightLineChart.getXAxis().setValueFormatter(new ListLabelFormatter());
        fragment.binding.weightLineChart.getAxisRight().setValueFormatter(new WeekBodyFatValueAxisFormatter(fragment));
        // ValueSelectionListener gets only the fragment, not a copy of the values.
        fragment.binding.weightLineChart.setOnChartValueSelectedListener(new ValueSelectionListener(fragment));

        com.github.mikephil.charting.interfaces.datasets.IDataSet dataSetByIndex2 = fragment.binding.weightLineChart.getLineData().getDataSetByIndex(0);
        if (dataSetByIndex2 != null) {
            for (int index = 0; index < dataSetByIndex2.getEntryCount(); index++) {
                //固定显示标记
                com.github.mikephil.charting.data.Entry entryAtIndex = dataSetByIndex2.getEntryForIndex(index);
                if (entryAtIndex.getY() > 0){
                    entryAtIndex.setData(true);
                }
            }
        }
        // Shows the latest positive secondary value with two decimals and a percent unit, walking
        // backward as for the first chart's text.
        if (CommonUtil.isNotEmptyList(floatData2)) {
            for (int j = floatData2.size() - 1; j >= 0; j--) {
                if (floatData2.get(j) > 0) {
                    String valueData = AppUtils.appendFormat("%.2f", new Object[]{floatData2.get(j)}, new StringBuilder(), "");
                    fragment.binding.pbfValueText.setText(valueData);
                    fragment.binding.pbfUnitText.setText("%");
                    break;
                } else {
                    fragment.binding.pbfValueText.setText("- -");
                    fragment.binding.pbfUnitText.setText("");
                }
            }
        }
    }
}
