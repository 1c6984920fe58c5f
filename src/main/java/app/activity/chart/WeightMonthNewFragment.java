/*
 * Shows one month of scale readings in two line charts with summary figures. The first series
 * comes from itemValues and is drawn as weight in kilograms or pounds; the second comes from
 * mainValues and is shown with a percent sign. onResume reads the stored selected date, resets
 * both lists and calls refreshData. The result flows through WeightMonthDataCallback into
 * updateCharts. Account switches, and weight assignments dated in the shown month, trigger
 * refreshData again. currentUid selects whose data is queried.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.account.AccountManager;
import app.account2.AccountUtil;
import app.activitydata.binding.WeightNewMonthBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.chart.model.CircleItem;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.data.model.AccountHolder;
import app.data.model.SleepDataHolder;
import app.device.util.CommonUtils;
import app.common.util.LogUtils;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;
import app.weight.chart.WeightLineChartHelper;

public class WeightMonthNewFragment extends BaseFragment {

    public long selectedDate;
    /**
     * The month currently shown; onResume sets it from the stored selected date, and
     * assigned-weight events are compared against it.
     */
    public Date date;

    public WeightNewMonthBinding binding;

    /**
     * Created in onActivityCreated, which runs before onResume's first refreshData, and cleared in
     * onDestroy.
     */
    public ResultCallback<DailyWeightInfoBean> dataCallback;
    /**
     * Up to 31 daily values, zero-padded; updateCharts replaces it with a pound-converted copy
     * when the unit is not kilograms.
     */
    public List<Float> weightValues;
    /**
     * Second series, padded to 31 positions the same way.
     */
    public List<Float> extraValues;

    /**
     * Height of the current account, used for BMI; a value of 0 makes the BMI show as "- -".
     */
    public float height;
    /**
     * Passed to the weight query: "-1" while the logged-in user's own data is shown, otherwise a
     * member's uid.
     */
    public String currentUid = "-1";
    public WrapContentHeightViewPager viewPager;

    public WeightMonthNewFragment() {
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Picker changes go through ChartDateChangeListener.
        binding.plusMinusView.setDateCallback(new ChartDateChangeListener(this));

        dataCallback = new WeightMonthDataCallback(this);
    }

    public static class WeightMonthDataCallback implements ResultCallback<DailyWeightInfoBean> {

        private final WeightMonthNewFragment fragment;

        public WeightMonthDataCallback(WeightMonthNewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResult(DailyWeightInfoBean weightInfoBean) {
            LogUtils.printObject("【Scale】WeightYear",weightInfoBean,false);
            // Null results are only logged, so the screen keeps what onResume set.
            if (weightInfoBean != null) {
                updateCharts(fragment,weightInfoBean);
            }
        }
    }

    public static void updateCharts(WeightMonthNewFragment fragment, DailyWeightInfoBean weightInfoBean) {
        // Results are asynchronous; once the fragment is detached, getString and getContext-based
        // colors would fail, so nothing is updated.
        if(!fragment.isAdded()) return;

            Map<Integer, Float> map = (Map) weightInfoBean.itemValues;
        Map<Integer, Float> map2 = (Map) weightInfoBean.mainValues;
            // Values are taken in the maps' iteration order, one per list position.
            List<Map.Entry<Integer, Float>> dataEntryList = new ArrayList<>(map.entrySet());
            List<Map.Entry<Integer, Float>> dataEntryList2 = new ArrayList<>(map2.entrySet());

            fragment.weightValues.clear();
            fragment.extraValues.clear();

            // Counts days with a non-zero reading; this is the divisor for the average below.
            int addCount = 0;
            for (Map.Entry<Integer, Float> entry : dataEntryList) {
                fragment.weightValues.add(entry.getValue());

                if(entry.getValue()!=0f)
                addCount++;

            }
            int count = fragment.weightValues.size();
            // 补0至31个数据
            for (int i = 0; i < 31 - count; i = AppUtils.addFloatItem(0f, fragment.weightValues, i, 1)) {
            }
            int addCount2 = 0;
            for (Map.Entry<Integer, Float> entry2 : dataEntryList2) {

                fragment.extraValues.add(entry2.getValue());

                if(entry2.getValue()!=0) addCount2++;
            }
            int count2 = fragment.extraValues.size();
            for (int i = 0; i < 31 - count2; i = AppUtils.addFloatItem(0f, fragment.extraValues, i, 1)) {
            }
            //处理平均值
            float vAverage = weightInfoBean.weight/ (addCount==0? 1: addCount);
            float vAverage2 = weightInfoBean.bmi/(addCount2==0? 1: addCount2);
            // A non-zero minWeight replaces the first average, and a non-zero maxWeight replaces
            // the second.
            if(weightInfoBean.minWeight!=0){
                vAverage = (float) weightInfoBean.minWeight;
            }
            if(weightInfoBean.maxWeight!=0){
                vAverage2 = (float) weightInfoBean.maxWeight;
            }

            // Unit 0 shows the figure with two decimals and the KG label; any other unit goes
            // through showValue with the LB label.
            if(DeviceSettingsFacade.getUnit().weight==0) {
                fragment.binding.weightValue.setText(String.format("%.2f", vAverage));
                fragment.binding.weightTime.setText(fragment.getString(R.string.devices_info_unit_item_wight_KG));
            }
            else {
                AppUtils.showValue(vAverage, new StringBuilder(), "", fragment.binding.weightValue);
                fragment.binding.weightTime.setText(fragment.getString(R.string.devices_info_unit_item_wight_LB));
            }
            fragment.binding.weightUnit.setText("%");
            AppUtils.showFormatted(vAverage2, 2, new StringBuilder(), "", fragment.binding.bmiValue);

            // Zero values end up as "- -" with no unit text, overriding what was just set.
            if (vAverage == 0) {
                fragment.binding.weightValue.setText("- -");
                fragment.binding.weightTime.setText("");
            }
            if (vAverage2 == 0) {
                fragment.binding.weightUnit.setText("");
                fragment.binding.bmiValue.setText("- -");
            }

        CircleItem lineData = AppUtils.createWeightLineData(fragment.binding.chartA);
            // 31 points, one per day position.
            lineData.xCount = fragment.weightValues.size();
            lineData.yCount = 4;
            lineData.itemColorId = fragment.getContext().getColor(R.color.color_32D74B);
            lineData.isHaveCircle = true;
            lineData.circleColorId = fragment.getContext().getColor(R.color.white);
            lineData.circleRadius = CommonUtil.dpToPx(2.0f);
            lineData.highLightColor = fragment.getContext().getColor(R.color.color_32D74B);

            UnitBean unitBean = DeviceSettingsFacade.getUnit();

            // Snapshot taken before unit conversion, so the selection listener and the
            // latest-reading text below keep kilogram values.
            List<Float> listData22 = new ArrayList<>(fragment.weightValues);

            if (unitBean.weight !=0) {
                // The factor 2.2046244 converts kilograms to pounds, rounded to one decimal; the
                // field now points at the converted list.
                fragment.weightValues = CommonUtil.scaleFloatListRounded(fragment.weightValues, 2.2046244f, 1);
            }
            // Example: a maximum of 75.1 and a smallest non-zero value of 68.4 give bounds of
            // roundToWhole(78.1) and roundToWhole(65.4). With no positive value the top is 3, and
            // a smallest non-zero value below 3, or none (0), puts the bottom at 0.
            float max = Collections.max(fragment.weightValues);

            // Zeros are padding or missing days, so they are skipped when finding the lower bound.
            float min = fragment.minNonZero(fragment.weightValues);
            if (max <= 0f) {
                lineData.yMaxValue = 3;
            } else {
                max += 3; //向上浮动
                lineData.yMaxValue = (int) CommonUtil.roundToWhole(max);
            }
            if (min < 3) {
                lineData.yMinValue = 0;
            } else {
                min -= 3;
                lineData.yMinValue = (int) CommonUtil.roundToWhole(min);
            }
            lineData.dataList = fragment.weightValues;
            WeightLineChartHelper mpLineChartHelper = new WeightLineChartHelper(fragment.getActivity(), fragment.binding.chartA, lineData);
            mpLineChartHelper.renderChart();
            //s1:设置是否可以拖动
            fragment.binding.chartA.setDragEnabled(true);
            //s2:设置数据是否一根根显示
            fragment.binding.chartA.setHighlightPerDragEnabled(true);
            //s3:设置x轴
            fragment.binding.chartA.getXAxis().setValueFormatter(new WeightLabelFormatter(fragment));
            //s4:设置Y轴
            fragment.binding.chartA.getAxisRight().setValueFormatter(new MonthWeightValueAxisFormatter(fragment));
            //s5:设置监听器
            fragment.binding.chartA.setOnChartValueSelectedListener(new ChartValueSelectedListener(fragment
                    , unitBean, listData22));

            //s6:设置高亮
            //遍历获取每条线段并设置
            com.github.mikephil.charting.interfaces.datasets.IDataSet dataSet = fragment.binding.chartA.getLineData().getDataSetByIndex(0);
            //获取每条线上面的点，并设置是否高亮
            String value;
            // Only points above zero get setData(true), so padded and missing days stay unflagged.
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                com.github.mikephil.charting.data.Entry entry = dataSet.getEntryForIndex(i);
                //设置选中高亮
                if (entry.getY() > 0) {
                    entry.setData(true);
                }
            }

            // Walks back from the last day to the latest positive reading and shows it. Each
            // non-positive day passed on the way writes "- -" placeholders, so a month of zeros
            // keeps them.
            if (CommonUtil.isNotEmptyList(listData22)) {

                for (int i = (listData22.size() - 1); i >= 0; i--) {

                    float listData = listData22.get(i);
                    if (listData > 0) {
                        if (unitBean.weight == 0) {
                            // Kilograms use the snapshot with two decimals; pounds use the
                            // converted list at the same index with one decimal.
                            value = AppUtils.appendFormat("%.2f", new Object[]{listData}, new StringBuilder(), "");
                        } else {
                            value = AppUtils.appendFormatted(fragment.weightValues.get(i), 1, new StringBuilder(), "");
                        }
                        String text = fragment.getString(unitBean.weight == 0 ? R.string.devices_info_unit_item_wight_KG : R.string.devices_info_unit_item_wight_LB);
                        fragment.binding.monthUnit.setText(value);
                        fragment.binding.monthBmi.setText(text);
                        if(fragment.height!=0f) {
                        // BMI comes from the account height and the kilogram reading, never the
                        // pound value, and is shown with one decimal.
                        float bmi = AppUtils.computeInverseRatio(fragment.height, fragment.height, 10000.0f, listData);
                        AppUtils.showFormatted(bmi, 1, new StringBuilder(), "", fragment.binding.monthValue);
                        }
                        else {
                            fragment.binding.monthValue.setText("- -");
                        }

                        break;
                    } else {
                        fragment.binding.monthUnit.setText("- -");
                        fragment.binding.monthValue.setText("- -");
                        fragment.binding.monthBmi.setText("");
                    }
                }
            }

            //second Chart
        CircleItem lineData2 = AppUtils.createWeightLineData(fragment.binding.chartB);
            lineData2.xCount = fragment.extraValues.size();
            lineData2.yCount = 4;
            lineData2.itemColorId = fragment.getContext().getColor(R.color.color_1A8DFF);
            lineData2.isHaveCircle = true;
            lineData2.circleColorId = fragment.getContext().getColor(R.color.white);
            lineData2.circleRadius = CommonUtil.dpToPx(2.0f);
            lineData2.highLightColor = fragment.getContext().getColor(R.color.color_1A8DFF);


            unitBean = DeviceSettingsFacade.getUnit();


            // Snapshot of the padded second series for the latest-value lookup below.
            List<Float> listData2 = new ArrayList<>(fragment.extraValues);
            // The second series is never unit-converted; its bounds follow the same rule as the
            // first chart.
            max = Collections.max(fragment.extraValues);

            min = fragment.minNonZero(fragment.extraValues);;
            if (max <= 0f) {
                lineData2.yMaxValue = 3;
            } else {
                max += 3; //向上浮动
                lineData2.yMaxValue = (int) CommonUtil.roundToWhole(max);
            }
            if (min < 3) {
                lineData2.yMinValue = 0;
            } else {
                min -= 3;
                lineData2.yMinValue = (int) CommonUtil.roundToWhole(min);
            }
        lineData2.dataList = fragment.extraValues;
            WeightLineChartHelper mpLineChartHelper2 = new WeightLineChartHelper(fragment.getActivity(), fragment.binding.chartB, lineData2);
            mpLineChartHelper2.renderChart();
            //s1:设置是否可以拖动
            fragment.binding.chartB.setDragEnabled(true);
            //s2:设置数据是否一根根显示
            fragment.binding.chartB.setHighlightPerDragEnabled(true);
            //s3:设置x轴
            fragment.binding.chartB.getXAxis().setValueFormatter(new WeekAxisLabelFormatter(fragment));
            //s4:设置Y轴
            fragment.binding.chartB.getAxisRight().setValueFormatter(new MonthBodyFatValueAxisFormatter(fragment));
            //s5:设置监听器
            fragment.binding.chartB.setOnChartValueSelectedListener(new BodyFatMonthValueListener(fragment));
            //s6:设置高亮
            //遍历获取每条线段并设置
            dataSet = fragment.binding.chartB.getLineData().getDataSetByIndex(0);
            // Flags positive points the same way as the first chart.
            if (dataSet != null) {
                //获取每条线上面的点，并设置是否高亮
                for (int i = 0; i < dataSet.getEntryCount(); i++) {
                    com.github.mikephil.charting.data.Entry entry = dataSet.getEntryForIndex(i);
                    //设置选中高亮
                    if (entry.getY() > 0) {
                        entry.setData(true);
                    }
                }
            }

            // Same backward search, showing the latest positive value with two decimals and a
            // percent sign.
            if (CommonUtil.isNotEmptyList(listData2)) {

                for (int i = (listData2.size() - 1); i >= 0; i--) {

                    float listData = listData2.get(i);
                    if (listData > 0) {
                        value = AppUtils.appendFormat("%.2f", new Object[]{listData}, new StringBuilder(), "");
                        fragment.binding.monthTime.setText(value);
                        fragment.binding.monthDivider.setText("%");
                        break;
                    } else {
                        fragment.binding.monthTime.setText("- -");
                        fragment.binding.monthDivider.setText("");
                    }
                }
            }
    }

    /**
     * Returns the smallest non-zero value, or 0 when the list is null, empty or all zeros; for
     * example, [0, 70.2, 68.5] gives 68.5.
     */
    public final float minNonZero(List<Float> dataList) {
        float min = 0f;

        if (dataList != null && dataList.size() > 0) {
            List<Float> list = new ArrayList<>();
            for (Float f : dataList) {
                if (f != 0f) list.add(f);
            }
            if (list.size() > 0) {
                min = Collections.min(list);
            }
        }

        return min;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.fragment_weight_new_month, container, false);

        Logger.logInfoWithTag("【Scale】WeightMonth","onCreateView", false);
        return binding.getRoot();
    }

    /**
     * Queries the year and month of date for currentUid; date must already be set, which onResume
     * does before its first call.
     */
    public final void refreshData() {
        CommonUtils.queryDailyWeightByYearMonth(currentUid, CommonUtil.yearOf(date),CommonUtil.monthOf(date), dataCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataCallback = null;
        if(viewPager!=null) viewPager = null;
        // Unregistering stops account and weight events from reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(viewPager!=null) viewPager.setViewForPosition(getView(), 2);

        // Both dates default to 0 when unset; the picker's lower bound comes from the stored
        // earliest date.
        long beginDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        date = new Date(selectedDate);
        binding.plusMinusView.setInputDate(CommonUtil.startOfDay(date));
        AppUtils.setMinDate(beginDate, binding.plusMinusView);
        binding.plusMinusView.resetMaxDate();
        // Placeholder shown until updateCharts fills in the month's figures.
        binding.weightValue.setText("- -");
        if(DeviceSettingsFacade.getUnit().weight==0) {
            binding.weightTime.setText(getString(R.string.devices_info_unit_item_wight_KG));
        }
        else {
            binding.weightTime.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }

        // Fresh lists on each resume, created before refreshData so updateCharts can clear and
        // fill them.
        weightValues = new ArrayList<>();
        extraValues = new ArrayList<>();
        refreshData();
        // getInstance is called before AccountUtil.currentAccount is read; a null account leaves
        // height unchanged.
        AccountManager.getInstance();
        AccountBean account = AccountUtil.currentAccount;
        if (account != null) {
            height = account.height;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMemberAccountEvent(AccountHolder accountHolder) {
        if (accountHolder != null) {
            AccountBean account = accountHolder.account;
            String uid = account.uid;
            height = account.height;
            // The logged-in user maps back to "-1", the field's initial value; any other uid is
            // queried directly.
            if (uid.equals(ScaleDeviceCache.getLoginUserId())) {
                currentUid = "-1";
            } else {
                currentUid = uid;
            }
            Logger.logInfoWithTag("【Scale】WeightMonth","收到切换账号的通知---uid:" + uid, true);
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder weightEvent) {
        if (weightEvent != null && weightEvent.dataBean != null) {
            WeightingItem weightingItem = weightEvent.dataBean;
            long startDate = app.bluetooth.prompt.StringUtils.toLong(weightingItem.date);
            Date eventDate = new Date(startDate);
            Logger.logInfoWithTag("【Scale】WeightMonth","收到分配体重给账号的通知------" + "eventDate- " + CommonUtil.formatDateYmd(eventDate), true);
            // Only an assignment dated in the shown year and month triggers a reload; an event
            // without dataBean always reloads.
            if (CommonUtil.isSameYearMonth(eventDate, date)) {
                refreshData();
            }

        } else if (weightEvent != null) {
            refreshData();
        }
    }

    /**
     * Only this constructor registers with EventBus, so instances built with the no-argument
     * constructor receive no account or weight events.
     */
    public WeightMonthNewFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
