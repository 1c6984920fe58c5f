/*
 * Shows one month of daily weights for the logged-in account, or for another account picked
 * through an event, as a line chart with a monthly average, the latest weight and BMI.
 * onActivityCreated reads the saved selected date from MMKV, sets up the date picker, installs
 * WeightDataCallback and calls loadMonthData, which queries daily weights for the year and month
 * of `date` under `accountUid`. refreshWeightChart turns a DailyWeightInfoBean into the chart and
 * the labels. The fragment registers with EventBus in its constructor and unregisters in
 * onDestroy, and the subscribers reload the month when a weight is assigned or the account
 * switches.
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
import app.account.cache.AccountCache;
import app.activitydata.binding.WeightMonthBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.chart.model.CircleItem;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.data.model.AccountHolder;
import app.data.model.SleepDataHolder;
import app.device.util.CommonUtils;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;
import app.weight.chart.WeightLineChartHelper;

public class WeightMonthFragment extends BaseFragment {

    /**
     * Millisecond timestamp read from the "first_page_selected_date" MMKV key; it defaults to 0.
     */
    public long selectedDate;
    /**
     * Per-day values in chart order, padded to 31 entries; in pound mode refreshWeightChart
     * replaces it with a converted copy.
     */
    public List<Float> weights;

    /**
     * "-1" stands for the logged-in user; onSwitchMemberAccountEvent sets any other account's uid
     * here.
     */
    public String accountUid = "-1";
    /**
     * Null until onActivityCreated and again after onDestroy; onSwitchMemberAccountEvent checks it
     * before querying.
     */
    public ResultCallback<DailyWeightInfoBean> dataCallback;
    /**
     * Height used for BMI; 0 means unknown, and BMI then shows "- -".
     */
    public float height;
    public Date date;
    public WeightMonthBinding binding;
    /**
     * May be null when the no-argument constructor is used, so every use is null-checked.
     */
    public WrapContentHeightViewPager viewPager;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must
     * exist; it passes no pager.
     */
    public WeightMonthFragment() {
        this(null);
    }

    public WeightMonthFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
        // Registration happens at construction, before any view exists, so events can arrive
        // before onActivityCreated has run.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void loadMonthData() {
        // Needs `date` and `dataCallback` set first; the month comes from `date`, not from
        // `selectedDate`.
        CommonUtils.queryDailyWeightByYearMonth(accountUid, CommonUtil.yearOf(this.date), CommonUtil.monthOf(this.date), this.dataCallback);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        if (this.viewPager != null) {
            // Hands this page's root view to the pager as position 2.
            this.viewPager.setViewForPosition(getView(), 2);
        }
        // Earliest allowed picker date, or 0 when nothing is stored.
        long longValue = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        this.selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
        this.date = new Date(this.selectedDate);
        this.binding.plusMinusView.setInputDate(CommonUtil.toInputDate(this.date));
        AppUtils.setMinDate(longValue, this.binding.plusMinusView);

        // weightUnit holds the numeric average and weightValue the unit label; "- -" stays until
        // data arrives.
        this.binding.weightUnit.setText("- -");
        // A unit weight of 0 selects kilograms; any other value selects pounds.
        if (DeviceSettingsFacade.getUnit().weight == 0) {
            this.binding.weightValue.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            this.binding.weightValue.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
        // `weights` and the callback must exist before loadMonthData, because the result path
        // fills `weights`.
        this.weights = new ArrayList();
        this.dataCallback = new WeightDataCallback(this);
        loadMonthData();
        AccountManager.getInstance();
        AccountBean accountBean = AccountCache.currentAccount;
        // With no current account, height stays 0.
        if (accountBean != null) {
            this.height = accountBean.height;
        }

        this.binding.plusMinusView.setDateCallback(new WeightMonthDateCallback(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder sleepDataHolder) {
        // An event whose date falls in another month is only logged; an event without a data bean
        // reloads unconditionally.
        if (!(sleepDataHolder == null || sleepDataHolder.dataBean == null)) {
            Date date = new Date(StringUtils.toLong(sleepDataHolder.dataBean.date));
            AppUtils.setBoolKey("收到分配体重给账号的通知---WeightMonthFragment---eventDate- ", CommonUtil.formatDateYmd(date), false);
            if (CommonUtil.isSameYearMonth(date, this.date)) {
                loadMonthData();
            }
        } else if (sleepDataHolder != null) {
            loadMonthData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching, because the fragment framework attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight_month, viewGroup, false);
        Logger.logInfoWithTag("WeightMonthFragment", "onCreateView", false);

        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the callback makes later account-switch events skip the query.
        this.dataCallback = null;
        this.viewPager = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMemberAccountEvent(AccountHolder accountHolder) {
        if (accountHolder != null) {
            Logger.logInfo("收到切换账号的通知---WeightMonthFragment---- ", false);
            String str = accountHolder.account.uid;
            this.height = accountHolder.account.height;
            // If the switched-to uid is the logged-in user, the query goes back to "-1", so that
            // user is always queried as "-1".
            if (str.equals(ScaleDeviceCache.getLoginUserId())) {
                this.accountUid = "-1";
            } else {
                this.accountUid = str;
            }
            if (this.dataCallback != null) {
                loadMonthData();
            }
        }
    }

    /**
     * Static, so the fragment is passed in explicitly; nothing is done once the fragment is no
     * longer added.
     */
    public static void refreshWeightChart(WeightMonthFragment weightMonthFragment, DailyWeightInfoBean dailyWeightInfoBean) {
        if (weightMonthFragment.isAdded()) {

            Map<?, Float> map = dailyWeightInfoBean.itemValues;
            ArrayList<Map.Entry<?, Float>> arrayList = new ArrayList<>(map.entrySet());
            weightMonthFragment.weights.clear();
            int weighedDays = 0;
            // Copies values in the map's iteration order and counts the days with a non-zero
            // weight.
            for (Map.Entry<?, Float> entry : arrayList) {
                weightMonthFragment.weights.add(entry.getValue());
                if (entry.getValue().floatValue() != 0.0f) {
                    weighedDays++;
                }
            }
            // pad the month to 31 days with zero values
            int size = weightMonthFragment.weights.size();
            // The loop has an empty body and advances padCount by what addFloatItem returns. With
            // 28 entries, three zeros are appended; with 31 or more, none are.
            for (int padCount = 0; padCount < 31 - size; padCount = AppUtils.addFloatItem(0.0f, weightMonthFragment.weights, padCount, 1)) {
            }
            // Divided by the number of weighed days; for example, 142 over two non-zero days gives
            // 71.00.
            float averageWeight = dailyWeightInfoBean.weight;
            if (weighedDays != 0) {
                averageWeight /= (float) weighedDays;
            }
            if (DeviceSettingsFacade.getUnit().weight == 0) {
                weightMonthFragment.binding.weightUnit.setText(String.format("%.2f", Float.valueOf(averageWeight)));

                weightMonthFragment.binding.weightValue.setText(weightMonthFragment.getString(R.string.devices_info_unit_item_wight_KG));
            } else {
                AppUtils.showValue(averageWeight, new StringBuilder(), "", weightMonthFragment.binding.weightUnit);

                weightMonthFragment.binding.weightValue.setText(weightMonthFragment.getString(R.string.devices_info_unit_item_wight_LB));
            }
            // A zero average clears the highlight and puts the placeholder back, overriding the
            // text set just above.
            if (averageWeight == 0.0f) {
                weightMonthFragment.binding.weightLayout.setBackground(null);
                weightMonthFragment.binding.weightUnit.setText("- -");
            } else {

                weightMonthFragment.binding.weightLayout.setBackgroundResource(R.color.color_2632D74B);
            }
            CircleItem createWeightLineData = AppUtils.createWeightLineData(weightMonthFragment.binding.weightChart);
            createWeightLineData.xCount = weightMonthFragment.weights.size();
            createWeightLineData.yCount = 4;
            createWeightLineData.itemColorId = weightMonthFragment.getContext().getColor(R.color.color_32D74B);
            createWeightLineData.isHaveCircle = true;
            createWeightLineData.circleColorId = weightMonthFragment.getContext().getColor(R.color.white);
            createWeightLineData.circleRadius = CommonUtil.dpToPx(2.0f);
            createWeightLineData.highLightColor = weightMonthFragment.getContext().getColor(R.color.color_32D74B);
            UnitBean unit = DeviceSettingsFacade.getUnit();
            // Snapshot of the unconverted values, taken before the pound conversion; the value
            // listener and the BMI use it.
            ArrayList arrayList2 = new ArrayList(weightMonthFragment.weights);
            if (unit.weight != 0) {
                // Converts every value to pounds with the 2.2046244 factor, rounded to 1 decimal;
                // zeros stay zero.
                weightMonthFragment.weights = CommonUtil.scaleFloatListRounded(weightMonthFragment.weights, 2.2046244f, 1);
            }
            // Padding zeros usually pull the minimum to 0, which forces yMinValue to 0.
            float floatValue = Collections.max(weightMonthFragment.weights).floatValue();
            float floatValue2 = Collections.min(weightMonthFragment.weights).floatValue();
            // All-zero data gives a 0–3 axis. Otherwise the maximum plus 3 is rounded, and the
            // minimum minus 3 is truncated: 68.0 gives 65.
            if (floatValue <= 0.0f) {
                createWeightLineData.yMaxValue = 3;
            } else {
                createWeightLineData.yMaxValue = (int) CommonUtil.roundToWhole(floatValue + 3.0f);
            }
            if (floatValue2 < 3.0f) {
                createWeightLineData.yMinValue = 0;
            } else {
                createWeightLineData.yMinValue = (int) (floatValue2 - 3.0f);
            }
            createWeightLineData.dataList = weightMonthFragment.weights;
            new WeightLineChartHelper(weightMonthFragment.getActivity(), weightMonthFragment.binding.weightChart, createWeightLineData).renderChart();
            weightMonthFragment.binding.weightChart.setDragEnabled(true);
            weightMonthFragment.binding.weightChart.setHighlightPerDragEnabled(true);

            weightMonthFragment.binding.weightChart.getXAxis().setValueFormatter(new WeekLabelFormatter(weightMonthFragment));
            weightMonthFragment.binding.weightChart.getAxisRight().setValueFormatter(new AxisLabelFormatter(weightMonthFragment));

            // The listener gets the unit and the unconverted snapshot rather than the displayed
            // list.
            weightMonthFragment.binding.weightChart.setOnChartValueSelectedListener(new WeightChartValueListener(weightMonthFragment, unit, arrayList2));

            if (!CommonUtil.isNotEmptyList(arrayList2)) {
                return;
            }
            // show the latest non-zero weight of the month
            for (int dayIndex = arrayList2.size() - 1; dayIndex >= 0; dayIndex--) {
                Float dayWeight = (Float) arrayList2.get(dayIndex);
                if (dayWeight.floatValue() > 0.0f) {
                    String str;
                    // Kilograms shows the snapshot value to 2 decimals; pounds shows the converted
                    // value at the same index to 1 decimal.
                    if (unit.weight == 0) {
                        StringBuilder sb = new StringBuilder();
                        str = AppUtils.appendFormattedArgs("%.2f", new Object[]{dayWeight}, sb, "");
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        str = AppUtils.appendFormatted(weightMonthFragment.weights.get(dayIndex), 1, sb2, "");
                    }
                    weightMonthFragment.binding.weightTime.setText(str);

                    if (weightMonthFragment.height != 0.0f) {
                        // BMI takes the unconverted day weight, height passed twice and a 10000
                        // factor, so it is the same for either display unit.
                        float bmi = AppUtils.computeInverseRatio(weightMonthFragment.height, weightMonthFragment.height, 10000.0f, dayWeight.floatValue());
                        weightMonthFragment.binding.bmiValue.setText(StringUtils.formatValue(bmi));
                    } else {
                        weightMonthFragment.binding.bmiValue.setText("- -");
                    }
                    return;
                }
                weightMonthFragment.binding.weightTime.setText("- -");
                weightMonthFragment.binding.bmiValue.setText("- -");
            }
        }
    }

    @Override
    public String getScreenName() {
        // No screen name is reported for this fragment.
        return null;
    }
}
