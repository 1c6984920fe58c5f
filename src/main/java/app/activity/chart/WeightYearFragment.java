/*
 * Shows a year of monthly weights as a line chart, with the average of the months that have data,
 * the latest month's weight, and a value derived from height. onActivityCreated sets the date
 * stepper from MMKV, fills weightValues with twelve zeros and calls loadData. Queries for
 * currentUid deliver to dataCallback, and bindWeightData renders a year's data. EventBus events
 * for member switches and assigned weights update currentUid or userHeight and trigger a reload.
 * Until onActivityCreated assigns dataCallback, loadData does nothing.
 */
package app.activity.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.account.AccountManager;
import app.account2.AccountUtil;
import app.activitydata.binding.WeightYearFragmentBinding;
import app.weight.chart.WeightLineChartHelper;
import com.brirenia.control.ui.BaseFragment;
import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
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

import com.hb.scale.bo.DailyWeightInfoBean;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeightYearFragment extends BaseFragment {
    public WeightYearFragmentBinding binding;
    /**
     * The current uid.
     */
    public String currentUid = "-1";
    /**
     * Height of the current account; 0 means unknown, and the latest-month derived value then
     * shows a placeholder.
     */
    public float userHeight;
    public ResultCallback<DailyWeightInfoBean> dataCallback;
    /**
     * The first page selected date.
     */
    public long firstPageSelectedDate;
    /**
     * The selected date.
     */
    public Date selectedDate;
    public WrapContentHeightViewPager viewPager;
    /**
     * The weight values.
     */
    public List<Float> weightValues;

    @Override
    public String getScreenName() {
        return null;
    }

    public WeightYearFragment() {
    }

    /**
     * Registers with EventBus in the constructor, so a member switch made before this page is
     * shown still sets currentUid; onActivityCreated registers a restored instance. The
     * isRegistered check keeps EventBus from throwing on a second registration. onDestroy
     * unregisters.
     */
    public WeightYearFragment(WrapContentHeightViewPager viewPager2) {
        this.viewPager = viewPager2;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.viewPager != null) {
            // This page registers its root view as pager position 3.
            this.viewPager.setViewForPosition(getView(), 3);
        }
        long minimumDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        this.firstPageSelectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        // The MMKV default of 0 gives the epoch date when nothing was stored.
        this.selectedDate = new Date(this.firstPageSelectedDate);
        this.binding.plusMinusView.setInputDate(CommonUtil.startOfDay(this.selectedDate));
        AppUtils.setMinDate(minimumDate, this.binding.plusMinusView);
        this.binding.weightCheckValueText.setText("- -");
        // A unit setting of weight 0 means kilograms; any other value is shown as pounds.
        if (DeviceSettingsFacade.getUnit().weight == 0) {
            this.binding.weightCheckUnitText.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            this.binding.weightCheckUnitText.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
        this.weightValues = new ArrayList();
        // Twelve zero months must exist before loadData, because bindWeightData sets values by
        // index rather than adding them.
        int i = 0;
        while (i < 12) {
            i = AppUtils.addFloatItem(0.0f, this.weightValues, i, 1);
        }
        this.dataCallback = new WeightYearDataCallback(this);
        loadData();
        AccountManager.getInstance();
        AccountBean account = AccountUtil.account;
        if (account != null) {
            this.userHeight = account.height;
        }
        this.binding.plusMinusView.setDateCallback(new WeightYearDateListener(this));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Loads the weight data of the selected year for the current uid.
     */
    public final void loadData() {
        // Before onActivityCreated (or after onDestroy) there is no date or callback to load for.
        if (this.dataCallback == null) {
            return;
        }
        CommonUtils.queryMonthWeight(this.currentUid, CommonUtil.yearOf(this.selectedDate), this.dataCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder holder) {
        WeightingItem bean;
        // A holder that carries a weight reloads only when that weight's date matches selectedDate
        // by CommonUtil.isSameDate; a holder without one always reloads, and a null holder is
        // ignored. Both subscribers run on the main thread under ThreadMode.MAIN.
        if (holder != null && (bean = holder.dataBean) != null) {
            Date targetDate = new Date(LogUtils.parseMillis(bean.date));
            AppUtils.logWithValue("\u6536\u5230\u5206\u914d\u4f53\u91cd\u7ed9\u8d26\u53f7\u7684\u901a\u77e5---WeightYearFragment---eventDate- ", CommonUtil.formatDateYmd(targetDate), false);
            if (CommonUtil.isSameDate(targetDate, this.selectedDate)) {
                loadData();
            }
        } else if (holder != null) {
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (WeightYearFragmentBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight_year, container, false);
        Logger.logInfoWithTag("WeightYearFragment", "onCreateView", false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataCallback = null;
        this.viewPager = null;
        // Paired with the registrations in the constructor and in onActivityCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMemberAccountEvent(AccountHolder holder) {
        if (holder != null) {
            Logger.logInfo("\u6536\u5230\u5207\u6362\u8d26\u53f7\u7684\u901a\u77e5---WeightYearFragment---- ", false);
            AccountBean account = holder.account;
            // holder.account must not be null, because its uid and height are read directly.
            String uid = account.uid;
            this.userHeight = account.height;
            if (uid.equals(ScaleDeviceCache.getLoginUserId())) {
                this.currentUid = "-1";
            } else {
                this.currentUid = uid;
            }
            // Reloads with the new uid; before onActivityCreated this only records uid and height,
            // because loadData returns early.
            loadData();
        }
    }

    public static void bindWeightData(WeightYearFragment fragment, DailyWeightInfoBean data) {
        // Skipped when detached, because getString and getContext below need an attached fragment.
        if (fragment.isAdded()) {
            Map<Integer, Float> monthWeight = (Map) data.itemValues;
            List<Map.Entry<Integer, Float>> entryListMonthWeight = new ArrayList<>(monthWeight.entrySet());
            // Map entries go to indices 0, 1, 2 and on in iteration order; size counts the months
            // with a non-zero weight.
            int index = 0;
            int size = 0;
            Iterator it = entryListMonthWeight.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                fragment.weightValues.set(index, (Float) entry.getValue());
                index++;
                if (((Float) entry.getValue()).floatValue() != 0.0f) {
                    size++;
                }
            }
            // Indices past the last entry are reset to 0, which clears values left from an earlier
            // bind; the counter advances only through the value setFloatItem returns.
            int i = index;
            while (i < fragment.weightValues.size()) {
                i = AppUtils.setFloatItem(0.0f, fragment.weightValues, i, i, 1);
            }
            // Average over the months with data: data.weight 180 over 3 such months gives 60.00.
            // With no such month, data.weight is shown unchanged.
            float totalValue = data.weight;
            if (size != 0) {
                totalValue /= (float) size;
            }
            if (DeviceSettingsFacade.getUnit().weight == 0) {
                fragment.binding.weightCheckValueText.setText(String.format("%.2f", new Object[]{Float.valueOf(totalValue)}));
                fragment.binding.weightCheckUnitText.setText(fragment.getString(R.string.devices_info_unit_item_wight_KG));
            } else {
                AppUtils.showValue(totalValue, new StringBuilder(), "", fragment.binding.weightCheckValueText);
                fragment.binding.weightCheckUnitText.setText(fragment.getString(R.string.devices_info_unit_item_wight_LB));
            }
            // A zero average replaces the number with a placeholder and removes the row highlight.
            if (totalValue == 0.0f) {
                fragment.binding.weekRow.setBackground(null);
                fragment.binding.weightCheckValueText.setText("- -");
            } else {
                fragment.binding.weekRow.setBackgroundResource(R.color.color_2632D74B);
            }
            CircleItem item = AppUtils.createWeightLineData(fragment.binding.yearChart);
            item.xCount = fragment.weightValues.size();
            item.yCount = 4;
            item.itemColorId = fragment.getContext().getColor(R.color.color_32D74B);
            item.isHaveCircle = true;
            item.circleColorId = fragment.getContext().getColor(R.color.white);
            item.circleRadius = CommonUtil.dpToPx(2.0f);
            item.highLightColor = fragment.getContext().getColor(R.color.color_32D74B);
            UnitBean unitBean = DeviceSettingsFacade.getUnit();
            // selectedList keeps the unconverted values for the selection listener and the derived
            // value below; it is copied before any pound conversion.
            ArrayList<Float> selectedList = new ArrayList<>(fragment.weightValues);
            // For pounds, weightValues becomes a new list scaled by 2.2046244 with 1 as the last
            // argument; 70.0 times the factor is about 154.32.
            if (unitBean.weight != 0) {
                fragment.weightValues = CommonUtil.scaleFloatListRounded(fragment.weightValues, 2.2046244f, 1);
            }
            float max = Collections.max(fragment.weightValues).floatValue();
            float min = Collections.min(fragment.weightValues).floatValue();
            // The axis bounds add 3 on each side: a max of 60.0 gives roundToWhole(63.0) and a min
            // of 57.6 gives 54. A min under 3, as with any empty month stored as 0, gives 0, and
            // an all-zero year gives a range of 0 to 3.
            if (max <= 0.0f) {
                item.yMaxValue = 3;
            } else {
                item.yMaxValue = (int) CommonUtil.roundToWhole(max + 3.0f);
            }
            if (min < 3.0f) {
                item.yMinValue = 0;
            } else {
                item.yMinValue = (int) (min - 3.0f);
            }
            item.dataList = fragment.weightValues;
            new WeightLineChartHelper(fragment.getActivity(), fragment.binding.yearChart, item).renderChart();
            fragment.binding.yearChart.setDragEnabled(true);
            fragment.binding.yearChart.setHighlightPerDragEnabled(true);
            // x labels use IntegerValueFormatter, right-axis labels use IntAxisFormatter, and the
            // selection listener gets the raw list.
            fragment.binding.yearChart.getXAxis().setValueFormatter(new IntegerValueFormatter(fragment));
            fragment.binding.yearChart.getAxisRight().setValueFormatter(new IntAxisFormatter(fragment));
            fragment.binding.yearChart.setOnChartValueSelectedListener(new ChartValueSelectListener(fragment, unitBean, selectedList));
            if (CommonUtil.isNotEmptyList((List<?>) selectedList)) {
                // shows the latest month that has a weight
                for (int monthIndex = selectedList.size() - 1; monthIndex >= 0; monthIndex--) {
                    // Walks back from the last index. Each empty month writes placeholders, and
                    // the first month with a weight overwrites them and returns, so an empty year
                    // ends with both texts as placeholders.
                    Float monthValue = selectedList.get(monthIndex);
                    if (monthValue.floatValue() > 0.0f) {
                        // Kilograms print the raw value with two decimals; pounds print the
                        // converted value at the same index.
                        if (unitBean.weight == 0) {
                            StringBuilder sb = new StringBuilder();
                            fragment.binding.weightValueText.setText(AppUtils.appendFormat("%.2f", new Object[]{monthValue}, sb, ""));
                        } else {
                            StringBuilder sb2 = new StringBuilder();
                            fragment.binding.weightValueText.setText(AppUtils.appendFormatted(fragment.weightValues.get(monthIndex), 1, sb2, ""));
                        }
                        // The derived value uses the raw monthValue in both units, with userHeight
                        // passed twice and 10000.
                        if (fragment.userHeight != 0.0f) {
                            fragment.binding.bmiText.setText(StringUtils.formatDecimal(AppUtils.computeInverseRatio(fragment.userHeight, fragment.userHeight, 10000.0f, monthValue.floatValue())));
                            return;
                        } else {
                            fragment.binding.bmiText.setText("- -");
                            return;
                        }
                    } else {
                        fragment.binding.weightValueText.setText("- -");
                        fragment.binding.bmiText.setText("- -");
                    }
                }
            }
        }
    }
}
