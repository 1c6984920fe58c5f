/*
 * Shows a year of weight and body-fat data as two line charts of twelve monthly slots, with
 * average and latest-value readouts. onResume reads the selected and minimum dates from MMKV,
 * resets the picker and labels, refills both lists with twelve zeros and queries the selected year
 * for the current uid. The static showWeightData copies the result maps into those lists, averages
 * them, scales weights for non-kg units and renders both charts. EventBus events for weight
 * assignment and member switching trigger fresh queries. Only the pager constructor registers for
 * those events, and onDestroy unregisters.
 */
package app.activity.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hb.scale.bo.DailyWeightInfoBean;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import com.brirenia.control.ui.BaseFragment;
import app.chart.model.CircleItem;
import app.activitydata.binding.WeightYearBase;
import app.data.model.AccountHolder;
import app.data.model.SleepDataHolder;
import app.weight.chart.WeightLineChartHelper;
import app.device.util.CommonUtils;
import app.callback.ResultCallback;
import app.bean.weight.WeightingItem;
import app.scale.cache.ScaleDeviceCache;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.util.AppUtils;

public class WeightYearNewFragment extends BaseFragment {
    public WrapContentHeightViewPager viewPager;
    public long selectedDateMillis;
    public WeightYearBase binding;
    /**
     * Created in onActivityCreated and nulled in onDestroy; every query passes it, so results
     * route through it.
     */
    public ResultCallback<DailyWeightInfoBean> dataCallback;
    public Date selectedDateObj;
    /**
     * Twelve monthly slots rebuilt on each resume; showWeightData overwrites them by index and may
     * replace weightValues with a unit-scaled list.
     */
    public List<Float> weightValues;
    public List<Float> bodyValues;
    /**
     * Height of the current account, used only for the BMI of the latest weight; 0 shows a
     * placeholder instead.
     */
    public float height;
    /**
     * Stays "-1" when the selected member is the logged-in user, otherwise holds the member's uid;
     * it is passed to every year query.
     */
    public String uid = "-1";

    /**
     * Returns the smallest non-zero value, or 0 for a null, empty or all-zero list; [0, 72.5,
     * 70.1] gives 70.1. Zero months are excluded so empty months do not drag the axis minimum
     * down.
     */
    public final float minNonZero(List<Float> list) {
        float minValue = 0.0F;
        if (list != null && list.size() > 0) {
            ArrayList<Float> nonZeroValues = new ArrayList<Float>();

            for (Float f : list) {
                if (f != 0.0F) {
                    nonZeroValues.add(f);
                }
            }

            if (nonZeroValues.size() > 0) {
                minValue = Collections.min(nonZeroValues);
            }
        }

        return minValue;
    }


    public WeightYearNewFragment(){

    }

    /**
     * EventBus registration happens only in this constructor, not the no-argument one; the
     * isRegistered check prevents a double registration.
     */
    public WeightYearNewFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Uses the year of selectedDateObj, which onResume sets, so this must not run before the first
     * resume.
     */
    public final void refreshData() {
        CommonUtils.queryMonthWeight(uid, CommonUtil.yearOf(selectedDateObj), this.dataCallback);
    }

    public static void showWeightData(WeightYearNewFragment fragment, DailyWeightInfoBean bean) {
        // Nothing is done for a detached fragment, since the body calls getString and getContext.
        if (fragment.isAdded()) {
            Map<?, ?> weightMap = bean.itemValues;
            Map<?, ?> ratioMap = bean.mainValues;
            // Both maps are read in iteration order into consecutive month slots, so they must
            // iterate in month order and hold at most twelve entries to fit the lists.
            ArrayList<Map.Entry<?, ?>> entries = new ArrayList<>(weightMap.entrySet());
            ArrayList<Map.Entry<?, ?>> ratioList = new ArrayList<>(ratioMap.entrySet());
            int weightIndex = 0;
            int count = 0;
            for (Map.Entry<?, ?> entry : entries) {
                Float value = (Float) entry.getValue();
                fragment.weightValues.set(weightIndex, value);
                weightIndex++;
                if (value != 0.0f) {
                    count++;
                }
            }
            // Slots past the last entry are zeroed so values from an earlier query, such as one
            // triggered by an event, do not linger.
            for (; weightIndex < fragment.weightValues.size(); weightIndex++) {
                fragment.weightValues.set(weightIndex, 0.0f);
            }
            int ratioIndex = 0;
            int validCount = 0;
            for (Map.Entry<?, ?> entry : ratioList) {
                Float value = (Float) entry.getValue();
                fragment.bodyValues.set(ratioIndex, value);
                ratioIndex++;
                if (value != 0.0f) {
                    validCount++;
                }
            }
            for (; ratioIndex < fragment.bodyValues.size(); ratioIndex++) {
                fragment.bodyValues.set(ratioIndex, 0.0f);
            }
            // Each total is divided by its count of non-zero months: a bean.weight of 210 with
            // three non-zero months gives 70.00; with none, the raw value is kept.
            float avgWeight = bean.weight;
            if (count != 0) {
                avgWeight /= (float) count;
            }
            float avgRatio = bean.bmi;
            if (validCount != 0) {
                avgRatio /= (float) validCount;
            }
            // Unit weight 0 shows two decimals with a kg label; any other unit goes through
            // showValue with an lb label, and the average itself is not converted here.
            if (DeviceSettingsFacade.getUnit().weight == 0) {
                fragment.binding.checkYearValue.setText(String.format("%.2f", avgWeight));
                fragment.binding.checkYearUnit.setText(fragment.getString(R.string.devices_info_unit_item_wight_KG));
            } else {
                AppUtils.showValue(avgWeight, new StringBuilder(), "", fragment.binding.checkYearValue);
                fragment.binding.checkYearUnit.setText(fragment.getString(R.string.devices_info_unit_item_wight_LB));
            }
            fragment.binding.checkPbfUnit.setText("%");
            AppUtils.showFormatted(avgRatio, 2, new StringBuilder(), "", fragment.binding.checkPbfValue);
            // A zero average replaces the already formatted text with the placeholder.
            if (avgWeight == 0.0f) {
                fragment.binding.checkYearValue.setText("- -");
            }
            if (avgRatio == 0.0f) {
                fragment.binding.checkPbfUnit.setText("");
                fragment.binding.checkPbfValue.setText("- -");
            }
            CircleItem circleItem = AppUtils.createWeightLineData(fragment.binding.weightChart);
            circleItem.xCount = fragment.weightValues.size();
            circleItem.yCount = 4;
            circleItem.itemColorId = fragment.getContext().getColor(R.color.color_32D74B);
            circleItem.isHaveCircle = true;
            circleItem.circleColorId = fragment.getContext().getColor(R.color.white);
            circleItem.circleRadius = CommonUtil.dpToPx(2f);
            circleItem.highLightColor = fragment.getContext().getColor(R.color.color_32D74B);
            UnitBean unit = DeviceSettingsFacade.getUnit();
            // Copied before scaling, so the selection listener and the BMI below read the
            // unscaled values.
            ArrayList<Float> floats = new ArrayList<>(fragment.weightValues);
            // convert kg to lb for the chart
            if (unit.weight != 0) {
                // The 2.2046244 factor turns 70.0 into about 154.3, and the returned list replaces
                // weightValues as the chart data; onResume's fresh lists undo this before the next
                // resume query.
                fragment.weightValues = CommonUtil.scaleFloatListRounded(fragment.weightValues, 2.2046244F, 1);
            }
            // The axis is padded by 3 on both sides: a max of 72.4 gives about 75 and a non-zero
            // min of 68.2 gives about 65; an all-zero year spans 0 to 3, and a min below 3 clamps
            // to 0.
            float maxWeight = Collections.max(fragment.weightValues);
            float minWeight = fragment.minNonZero(fragment.weightValues);
            if (maxWeight <= 0.0f) {
                circleItem.yMaxValue = 3;
            } else {
                circleItem.yMaxValue = (int) CommonUtil.roundToWhole(maxWeight + 3.0f);
            }
            if (minWeight < 3.0f) {
                circleItem.yMinValue = 0;
            } else {
                circleItem.yMinValue = (int) CommonUtil.roundToWhole(minWeight - 3.0f);
            }
            circleItem.dataList = fragment.weightValues;
            WeightLineChartHelper weightLineChartHelper = new WeightLineChartHelper(fragment.getActivity(), fragment.binding.weightChart, circleItem);
            weightLineChartHelper.renderChart();

            fragment.binding.weightChart.setDragEnabled(true);
            fragment.binding.weightChart.setHighlightPerDragEnabled(true);
            fragment.binding.weightChart.getXAxis().setValueFormatter(new IntegerAxisFormatter(fragment));
            fragment.binding.weightChart.getAxisRight().setValueFormatter(new YearWeightValueAxisFormatter(fragment));
            fragment.binding.weightChart.setOnChartValueSelectedListener(new WeightChartSelectionListener(fragment, unit, floats));
            // Entries with a positive y are tagged with true data, setting real months apart from
            // zero placeholders.
            com.github.mikephil.charting.interfaces.datasets.IDataSet dataSet = fragment.binding.weightChart.getLineData().getDataSetByIndex(0);
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                com.github.mikephil.charting.data.Entry entry = dataSet.getEntryForIndex(i);
                if (entry.getY() > 0.0F) {
                    entry.setData(true);
                }
            }
            // show the latest non-zero weight of the year
            if (CommonUtil.isNotEmptyList(floats)) {
                // Walks back from December; each zero month sets the placeholders, and the first
                // positive month overwrites them and stops, so an all-zero year keeps the
                // placeholders.
                int index = floats.size() - 1;
                while (index >= 0) {
                    float weightValue = floats.get(index);
                    if (weightValue > 0.0F) {
                        String weightText;
                        // In kg the unscaled copy is shown with two decimals; otherwise the scaled
                        // value at the same index is shown with one decimal.
                        if (unit.weight == 0) {
                            weightText = AppUtils.appendFormat("%.2f", new Object[]{weightValue}, new StringBuilder(), "");
                        } else {
                            weightText = AppUtils.appendFormatted(fragment.weightValues.get(index), 1, new StringBuilder(), "");
                        }
                        String unitText = fragment.getString(unit.weight == 0 ? R.string.devices_info_unit_item_wight_KG : R.string.devices_info_unit_item_wight_LB);
                        fragment.binding.yearValueUnit.setText(unitText);
                        fragment.binding.yearValue.setText(weightText);
                        // BMI is computed from the unscaled weight with height passed twice and
                        // 10000, so the result does not depend on the display unit.
                        if (fragment.height != 0.0F) {
                            float bmiValue = AppUtils.computeInverseRatio(fragment.height,
                                    fragment.height, 10000.0F, weightValue);
                            AppUtils.showFormatted(bmiValue, 1, new StringBuilder(), "", fragment.binding.yearBmi);
                        } else {
                            fragment.binding.yearBmi.setText("- -");
                        }
                        break;
                    } else {
                        fragment.binding.yearValue.setText("- -");
                        fragment.binding.yearBmi.setText("- -");
                        fragment.binding.yearValueUnit.setText("");
                        index--;
                    }
                }
            }

            // The body-fat chart repeats the weight chart setup in blue, with the same padding of
            // 3 on the axis but no unit scaling, since its values carry a % unit.
            CircleItem circleItem2 = AppUtils.createWeightLineData(fragment.binding.weightPbfChart);
            circleItem2.xCount = fragment.bodyValues.size();
            circleItem2.yCount = 4;
            circleItem2.itemColorId = fragment.getContext().getColor(R.color.color_1A8DFF);
            circleItem2.isHaveCircle = true;
            circleItem2.circleColorId = fragment.getContext().getColor(R.color.white);
            circleItem2.circleRadius = CommonUtil.dpToPx(2f);
            circleItem2.highLightColor = fragment.getContext().getColor(R.color.color_1A8DFF);
            unit = DeviceSettingsFacade.getUnit();
            ArrayList<Float> floats2 = new ArrayList<>(fragment.bodyValues);
            maxWeight = Collections.max(fragment.bodyValues);
            minWeight = fragment.minNonZero(fragment.bodyValues);
            if (maxWeight <= 0.0f) {
                circleItem2.yMaxValue = 3;
            } else {
                circleItem2.yMaxValue = (int) CommonUtil.roundToWhole(maxWeight + 3.0f);
            }
            if (minWeight < 3.0f) {
                circleItem2.yMinValue = 0;
            } else {
                circleItem2.yMinValue = (int) CommonUtil.roundToWhole(minWeight - 3.0f);
            }
            circleItem2.dataList = fragment.bodyValues;
            WeightLineChartHelper bodyLineChartHelper = new WeightLineChartHelper(fragment.getActivity(), fragment.binding.weightPbfChart, circleItem2);
            bodyLineChartHelper.renderChart();

            fragment.binding.weightPbfChart.setDragEnabled(true);
            fragment.binding.weightPbfChart.setHighlightPerDragEnabled(true);
            fragment.binding.weightPbfChart.getXAxis().setValueFormatter(new YearBodyFatMonthAxisFormatter(fragment));
            fragment.binding.weightPbfChart.getAxisRight().setValueFormatter(new YearBodyFatValueAxisFormatter(fragment));
            fragment.binding.weightPbfChart.setOnChartValueSelectedListener(new ChartValueTextListener(fragment));
            // This dataset is null-checked before its entries are tagged.
            dataSet = fragment.binding.weightPbfChart.getLineData().getDataSetByIndex(0);
            if (dataSet != null) {
                for (int i = 0; i < dataSet.getEntryCount(); i++) {
                    com.github.mikephil.charting.data.Entry entry = dataSet.getEntryForIndex(i);
                    if (entry.getY() > 0.0F) {
                        entry.setData(true);
                    }
                }
            }
            // show the latest non-zero body fat of the year
            if (CommonUtil.isNotEmptyList(floats2)) {

                // Same backwards scan as for weight, shown with two decimals and a % unit.
                for (int index = floats2.size() - 1; index >= 0; index--) {
                    float ratioValue = floats2.get(index);
                    if (ratioValue > 0.0F) {
                        String ratioText = AppUtils.appendFormat("%.2f", new Object[]{ratioValue}, new StringBuilder(), "");
                        fragment.binding.pbfYearValue.setText(ratioText);
                        fragment.binding.pbfYearUnit.setText("%");
                        break;
                    } else {
                        fragment.binding.pbfYearValue.setText("- -");
                        fragment.binding.pbfYearUnit.setText("");
                    }
                }
            }
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before onResume, so dataCallback exists by the time the first refreshData query is
        // made.
        binding.yearPicker.setDateCallback(new WeightYearNewDateListener(this));
        dataCallback = new WeightYearCallback(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onAssignWeightForAccountEvent(SleepDataHolder holder) {
        // A holder without a dataBean always refreshes; one with a dataBean refreshes only for its
        // own date, parsed from a millisecond string.
        if (holder != null) {
            WeightingItem bodyBean = holder.dataBean;
            if (bodyBean != null) {
                Date eventDate = new Date(app.bluetooth.prompt.StringUtils.toLong(bodyBean.date));
                AppUtils.setBoolKey("收到分配体重给账号的通知---【Scale】WeightYear---eventDate- ",
                        CommonUtil.formatDateYmd(eventDate), false);
                //和当前所选时间同一天才刷新UI与数据
                if (CommonUtil.isSameDate(eventDate, selectedDateObj)) {
                    refreshData();
                }

            } else {
                refreshData();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight_year_new, container, false);
        Logger.logInfoWithTag("【Scale】WeightYear", "onCreateView", false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataCallback = null;
        if (viewPager != null) {
            viewPager = null;
        }
        // Unregisters only when registered, since instances made with the no-argument constructor
        // never register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 3);
        }
        // Both dates default to 0, the epoch, when the MMKV keys are absent.
        long minumum_check_data_date = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        selectedDateMillis = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        selectedDateObj = new Date(selectedDateMillis);
        binding.yearPicker.setInputDate(CommonUtil.startOfDay(selectedDateObj));
        AppUtils.setMinDate(minumum_check_data_date, binding.yearPicker);
        binding.yearPicker.resetMaxDate();
        binding.checkYearValue.setText("- -");
        if (DeviceSettingsFacade.getUnit().weight == 0) {
            binding.checkYearUnit.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.checkYearUnit.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
        // New zero-filled lists on every resume also discard any lb-scaled weightValues left over
        // from an earlier result.
        weightValues = new ArrayList<>();
        bodyValues = new ArrayList<>();
        // one slot per month
        for (int i = 0; i < 12; i++) {
            weightValues.add(0.0F);
            bodyValues.add(0.0F);
        }
        refreshData();
        // Height keeps its previous value when there is no current account.
        AccountBean accountBean = AccountManager.getInstance().getCurrentAccount();
        if (accountBean != null) {
            height = accountBean.height;
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onSwitchMemberAccountEvent(AccountHolder holder) {
        // Height always comes from the switched account, and switching back to the logged-in
        // user's own uid maps it to "-1" before the new query.
        if (holder != null) {
            Logger.logInfo("收到切换账号的通知---【Scale】WeightYear---- ", false);
            AccountBean account = holder.account;
            String uid = account.uid;
            height = account.height;
            if (uid.equals(ScaleDeviceCache.getLoginUserId())) {
                this.uid = "-1";
            } else {
                this.uid = uid;
            }
            refreshData();
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
