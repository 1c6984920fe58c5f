package app.activity.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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

import app.account.AccountManager;
import app.account2.AccountUtil;
import app.activitydata.binding.WeightWeekBinding;
import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.chart.format.ListLabelFormatter;
import app.chart.model.CircleItem;
import com.brirenia.control.ui.BaseFragment;
import app.data.model.AccountHolder;
import app.data.model.SleepDataHolder;
import app.device.util.CommonUtils;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;
import app.weight.chart.WeightLineChartHelper;

public class WeightActivityWeekFragment extends BaseFragment {
    /**
     * "-1" stands for the logged-in scale user and is set when the switched-to uid equals
     * getLoginUserId(). Any other member's uid is stored as is. This value is sent with every
     * weight query.
     */
    public String selectedUid = "-1";
    public Date selectedDate;

    public WeightWeekBinding binding;
    public List<Float> weightValues;

    public WrapContentHeightViewPager viewPager;

    public ResultCallback<DailyWeightInfoBean> weightCallback;
    public float userHeight;

    /**
     * Registration happens at construction and is undone in onDestroy; the isRegistered check
     * avoids registering twice.
     */
    public WeightActivityWeekFragment() {
        this(null);
    }

    public WeightActivityWeekFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public long selectedDateMillis;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight_week, container, false);
        Logger.logInfo("WeightWeekFragment onCreateView", false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 1);
        }
        // Both keys default to 0L, which is the epoch, when they have never been written.
        long oldestDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        selectedDateMillis = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        selectedDate = new Date(selectedDateMillis);
        binding.weightPicker.setInputDate(CommonUtil.startOfDay(selectedDate));
        AppUtils.setMinDate(oldestDate, binding.weightPicker);
        binding.checkValueText.setText("- -");
        if (DeviceSettingsFacade.getUnit().weight == 0) {
            binding.checkUnitText.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.checkUnitText.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }

        weightValues = new ArrayList<>();
        // Fills seven 0f slots, one per weekday. The loop relies on addFloatItem returning the
        // next index.
        for (int i = 0; i < 7; i = AppUtils.addFloatItem(0f, weightValues, i, 1)) {

        }
        weightCallback = new WeightWeekCallback(this);
        requestWeightData();
        //获取当前身高信息
        AccountManager.getInstance();
        AccountBean accountInfo = AccountUtil.account;
        if (accountInfo != null) {
            userHeight = accountInfo.height;
        }
        binding.weightPicker.setDateCallback(new WeightWeekDateListener(this));
    }


    public final void requestWeightData() {
        String endTime = AppUtils.currentDateText();
        // For the current week the query runs from this week's Monday to currentEndDateText. For
        // any other week it covers Monday to Sunday of the selected date's week.
        if (AppUtils.matchesDate(selectedDate, endTime)) {
            //当前周
            Date curDate = new Date();
            Date mondayOfCurWeek = CommonUtil.startOfWeek(curDate);
            String startTime = CommonUtil.formatDateYmd(mondayOfCurWeek);
            endTime = AppUtils.currentEndDateText();
            CommonUtils.queryDailyWeight(selectedUid, startTime, endTime,
                    weightCallback);

        } else {
            //选中日期所在周
            Date mondayOfCurWeek = CommonUtil.startOfWeek(selectedDate);
            Date sundayCurWeek = CommonUtil.endOfWeek(selectedDate);
            String startTime = CommonUtil.formatDateYmd(mondayOfCurWeek);
            endTime = CommonUtil.formatDateYmd(sundayCurWeek);
            CommonUtils.queryDailyWeight(selectedUid, startTime, endTime,
                    weightCallback);
        }
    }


    /**
     * 刷新周体重数据与图表
     */
    public static void renderWeightChart(WeightActivityWeekFragment fragment, DailyWeightInfoBean dailyWeightInfoBean) {
        // Skipped when the fragment is not attached, since getString and getContext need a host.
        if (fragment.isAdded()) {
            //设置折线图表
            Set entrySet = dailyWeightInfoBean.itemValues.entrySet();
            int i = 0;
            int effectItemNums = 0;
            // Map entries are copied into slots 0, 1, 2 and so on in the map's iteration order.
            // More entries than weightValues holds (seven) would make set() throw. For example,
            // entries 70, 0 and 71 fill slots 0 to 2 and give two effective days.
            for (Object entryItem : new ArrayList<>(entrySet)) {
                Map.Entry stringFloatEntry = (Map.Entry) entryItem;
                fragment.weightValues.set(i, (Float) stringFloatEntry.getValue());
                i++;
                if (((Float) stringFloatEntry.getValue()).floatValue() != 0f) {
                    effectItemNums++;
                }
            }
            // The remaining slots are zeroed so values from a previously shown week do not linger.
            // setFloatItem returns the next index.
            for (; i < fragment.weightValues.size(); i = AppUtils.setFloatItem(0f, fragment.weightValues, i, i, 1)) {
                //空实现
            }
            // weight is divided by the number of non-zero days. For example, 141 over 2 days shows
            // 70.5. With no non-zero day, weight is shown undivided.
            float averageWeigt = dailyWeightInfoBean.weight;
            if (effectItemNums != 0) {
                averageWeigt = averageWeigt / effectItemNums;
            }
            UnitBean uint = DeviceSettingsFacade.getUnit();

            if (uint.weight == 0) {
                fragment.binding.checkValueText.setText(String.format("%.2f", averageWeigt));
                fragment.binding.checkUnitText.setText(fragment.getString(R.string.devices_info_unit_item_wight_KG));
            } else {
                AppUtils.showValue(averageWeigt, new StringBuilder(), "", fragment.binding.checkValueText);
                fragment.binding.checkUnitText.setText(fragment.getString(R.string.devices_info_unit_item_wight_LB));
            }

            // A zero average overrides the text set above with "- -" and clears the background.
            if (averageWeigt == 0f) {
                fragment.binding.weightLayout.setBackground(null);
                fragment.binding.checkValueText.setText("- -");
            } else {
                fragment.binding.weightLayout.setBackgroundResource(R.color.color_2632D74B);
            }

            CircleItem lineData = AppUtils.createWeightLineData(fragment.binding.weightChart);

            lineData.xCount = fragment.weightValues.size();
            lineData.yCount = 4;
            /**线条的颜色**/
            lineData.itemColorId = fragment.getContext().getColor(R.color.color_32D74B);
            /**是否绘制顶点小圆点**/
            lineData.isHaveCircle = true;
            /**顶点小圆点的背景色**/
            lineData.circleColorId = fragment.getContext().getColor(R.color.white);
            /**顶点小圆点的半径**/
            lineData.circleRadius = CommonUtil.dpToPx(2.0f);
            /**选中时的高亮颜色**/
            lineData.highLightColor = fragment.getContext().getColor(R.color.color_32D74B);
            //公制英制转换

            UnitBean uintBean = DeviceSettingsFacade.getUnit();
            // This copy is taken before unit conversion, so list keeps the values as received. It
            // is used by the value listener and by the latest-value display below.
            List<Float> list = new ArrayList<>(fragment.weightValues);

            if (uintBean.weight != 0) {
                // 2.2046244 converts kg to lb, rounded to one decimal. This replaces the field
                // with a new list, and the next render writes into that list.
                fragment.weightValues = CommonUtil.scaleFloatListRounded(fragment.weightValues, 2.2046244f, 1);
            }
            float maxValue = Collections.max(fragment.weightValues);
            float minValue = Collections.min(fragment.weightValues);
            if (maxValue <= 0) {
                lineData.yMaxValue = 3;
            } else {
                lineData.yMaxValue = (int) CommonUtil.roundValue(maxValue + 3);
            }

            // Any empty day (0) pulls the axis minimum to 0. Otherwise, for example, 68.2 minus 3
            // gives 65 after the int cast. If every value is zero, the axis spans 0 to 3.
            if (minValue < 3) {
                lineData.yMinValue = 0;
            } else {
                lineData.yMinValue = (int) (minValue - 3);
            }
            lineData.dataList = fragment.weightValues;

            WeightLineChartHelper lineChartHelper = new WeightLineChartHelper(fragment.getActivity(), fragment.binding.weightChart, lineData);
            lineChartHelper.renderChart();
            fragment.binding.weightChart.setDragEnabled(true);
            fragment.binding.weightChart.setHighlightPerDragEnabled(true);

            com.github.mikephil.charting.components.AxisBase xAxis = fragment.binding.weightChart.getXAxis();
            xAxis.setValueFormatter(new ListLabelFormatter());
            fragment.binding.weightChart.getAxisRight().setValueFormatter(new HourAxisFormatter(fragment));
            //设置Chart的监听
            fragment.binding.weightChart.setOnChartValueSelectedListener(new WeightActivityWeekChartValueListener(fragment, uintBean, list));
            // Scans from the last day backwards for the latest non-zero weight. Each zero passed
            // resets the texts to "- -", so an all-zero week leaves "- -".
            if (CommonUtil.isNotEmptyList(list)) {
                for (int dayIndex = list.size() - 1; dayIndex >= 0; dayIndex--) {
                    Float weigtTmp = list.get(dayIndex);
                    if (weigtTmp > 0) { //第一次
                        String checkValue;
                        if (uintBean.weight == 0) {
                            checkValue = AppUtils.formatToString("%.2f", new Object[]{weigtTmp}, new StringBuilder(), "");
                        } else {
                            checkValue = AppUtils.appendFloat(fragment.weightValues.get(dayIndex), 1, new StringBuilder(), "");
                        }
                        fragment.binding.weightValueText.setText(checkValue);
                        // A zero height shows "- -" instead of computing a BMI.
                        if (fragment.userHeight != 0f) {
                            float bmi = AppUtils.computeInverseRatio(fragment.userHeight, fragment.userHeight, 10000f, weigtTmp);
                            fragment.binding.bmiText.setText(StringUtils.formatBmi(bmi));
                        } else {
                            fragment.binding.bmiText.setText("- -");
                        }
                        break;
                    } else {
                        fragment.binding.weightValueText.setText("- -");
                        fragment.binding.bmiText.setText("- -");
                    }
                }

            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pager and callback references so they are not held after destroy.
        weightCallback = null;
        viewPager = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMemberAccountEvent(AccountHolder accountHolder) {
        if (accountHolder == null) {
            return;
        }
        Logger.logInfo("收到切换账号的通知---" + "WeightWeekFragment---" + "- ", false);
        AccountBean accountInfo = accountHolder.account;
        String uid = accountInfo.uid;
        userHeight = accountInfo.height;
        // The height taken from the event is used for BMI on the next render.
        if (uid.equals(ScaleDeviceCache.getLoginUserId())) {
            selectedUid = "-1";
        } else {
            selectedUid = uid;
        }
        requestWeightData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder sleepData) {
        if (sleepData != null) {
            WeightingItem weightingItem = sleepData.dataBean;
            if (weightingItem != null) {
                long mills = app.bluetooth.prompt.StringUtils.toLong(weightingItem.date);
                Date eventDate = new Date(mills);
                AppUtils.setBoolKey("收到分配体重给账号的通知---" + "WeightWeekFragment---" + "eventDate- ", CommonUtil.formatDateYmd(eventDate), false);
                // Only a weight assigned on the same day as selectedDate triggers a re-query; an
                // event without a data bean always does.
                if (CommonUtil.isWithinSameDay(eventDate, selectedDate)) {//通知账号在所在的页面
                    requestWeightData();
                }
            } else {
                requestWeightData();
            }
        }


    }
}
