/*
 * Shows one day's weight readings with a weight bar, a BMI bar and a short list of entries.
 * updateHeight turns a height into threshold labels and the scale ranges that updateWeightList
 * later uses to place the latest reading. onActivityCreated reads dates from MMKV, wires the
 * adapter and listeners, then starts the weight query and the count refresh. EventBus events for
 * new weight data, an account switch or a weight assignment refresh the count and may re-query the
 * selected day for the current uid.
 */
package app.activity.chart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account2.AccountUtil;
import app.activitydata.binding.ActivityListBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.data.model.AccountHolder;
import app.data.model.SleepDataHolder;
import app.device.util.CommonUtils;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.model.item.SectionItem;
import app.scale.sdk.event.WeightDataEvent;
import app.scale.cache.ScaleDeviceCache;
import app.common.util.LogUtils;
import app.util.AppUtils;

import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import activitydata.adapter.SelectableWeightDayAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeightDayFragment extends BaseFragment {


    public SelectableWeightDayAdapter adapter;
    public ActivityListBinding binding;
    public List<WeightingItem> dataList;
    /**
     * Height in metres; when it is 0 updateWeightList skips the BMI part.
     */
    public float heightMeters;
    /**
     * Weight span mapped onto the weight bar, set in updateHeight as the difference between the
     * weights at BMI 35 and BMI 15.
     */
    public float weightRange;
    /**
     * Weight at BMI 15 for the current height, the zero point of the weight bar.
     */
    public float minWeight;
    /**
     * Set to "-1" when the chosen account is the logged-in user and to that account's uid
     * otherwise; every weight query in this class passes it.
     */
    public String uid = "-1";
    public long selectedDate;
    public WrapContentHeightViewPager viewPager;
    public ResultCallback<List<WeightingItem>> weightCallback;
    public ResultCallback<Integer> intCallback;
    public boolean initialized = true;
    /**
     * Date form of selectedDate, used by the event-driven re-queries.
     */
    public Date selectedDateValue;
    /**
     * Kept so onDestroy can remove the exact listener instance that was added.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * BMI scale start; together with bmiRange the BMI bar covers 15 to 35.
     */
    public float minBmi;
    public float bmiRange;


    public WeightDayFragment() {
        this(null);
    }

    public WeightDayFragment(WrapContentHeightViewPager viewPager) {

        this.viewPager = viewPager;
    }

    /**
     * Divides the height by 100 and derives the threshold weights: for 170, heightMeters is 1.7
     * and h² is 2.89, so BMI 18.5, 25 and 30 give 53.465, 72.25 and 86.7, shown truncated as 53,
     * 72 and 86.
     */
    public final void updateHeight(float height) {

        heightMeters = height / 100.f;

        // Clears the displayed weight until updateWeightList shows a reading.
        binding.secondText.setText("- -");
        String thresholdsValue1, thresholdsValue2, thresholdsValue3;


        if (DeviceSettingsFacade.getUnit().weight == 0) {
            binding.firstText.setText(getString(R.string.devices_info_unit_item_wight_KG));
            thresholdsValue1 = AppUtils.appendIntString(new StringBuilder(), (int) (18.5 * heightMeters * heightMeters), "");
            thresholdsValue2 = AppUtils.appendIntString(new StringBuilder(), (int) (25 * heightMeters * heightMeters), "");
            thresholdsValue3 = AppUtils.appendIntString(new StringBuilder(), (int) (30 * heightMeters * heightMeters), "");
        } else {

            binding.firstText.setText(getString(R.string.devices_info_unit_item_wight_LB));
            // In the other unit the same kilogram thresholds are passed through kgToPounds before
            // the cast truncates them.
            thresholdsValue1 = AppUtils.appendIntString(new StringBuilder(), (int) CommonUtil.kgToPounds(18.5 * heightMeters * heightMeters), "");
            thresholdsValue2 = AppUtils.appendIntString(new StringBuilder(), (int) CommonUtil.kgToPounds(25 * heightMeters * heightMeters), "");
            thresholdsValue3 = AppUtils.appendIntString(new StringBuilder(), (int) CommonUtil.kgToPounds(30 * heightMeters * heightMeters), "");
        }
        // Both bars use a BMI 15 to 35 scale: at 1.7 m, minWeight is 43.35 and weightRange 57.8,
        // so a weight of 72.25 (BMI 25) lands at (72.25 − 43.35) / 57.8 = 0.5, matching (25 − 15)
        // / 20 on the BMI bar.
        minBmi = 15;
        bmiRange = 20;
        minWeight = 15 * heightMeters * heightMeters;
        weightRange = (15 + 20) * heightMeters * heightMeters - minWeight;


        binding.secondIndicator.setTextValue(thresholdsValue1, thresholdsValue2, thresholdsValue3);
        // BMI labels are fixed, while the weight labels above depend on height and unit.
        binding.firstIndicator.setTextValue("18.5", "25", "30");
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.fragment_weight_day, container, false);
        Logger.logInfo("CheckDistanceDayFragment onCreateView", false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Guarded because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 0);
        }
        // 最小可选日期
        long minimumDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0l);
        // 当前选择的日期
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0l);

        // Keeps a Date copy of the selection for later re-queries from events.
        selectedDateValue = new Date(selectedDate);
        binding.counter.setInputDate(CommonUtil.startOfDay(selectedDateValue));
        AppUtils.setMinDate(minimumDate, binding.counter);


        // Height is applied before the query starts so minWeight and weightRange are already set
        // when the first result is shown.
        updateHeight(AccountUtil.accountInfo.height);

        adapter = new SelectableWeightDayAdapter(getContext(), R.layout.weight_day_item_new, R.layout.weight_day_item_header, null);
        binding.recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        layoutListener = new LayoutFlagListener(this);
        binding.secondLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // 体重数据查询的回调
        weightCallback = new WeightDayListCallback(this);

        intCallback = new CountVisibilityCallback(this);

        // Queries the selected day for the current uid into weightCallback; the count refresh
        // reports to intCallback.
        CommonUtils.queryWeightByDate(uid, new Date(selectedDate), weightCallback);

        CommonUtils.refreshCount(intCallback);

        binding.counter.setDateCallback(new DateChangeListener(this));
        binding.secondLayout.setOnClickListener(new OpenWeightHistoryClick(this));
        adapter.setOnItemClickListener(new WeightItemClickListener(this));

        binding.firstLayout.setOnClickListener(new NotHandleClickListener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        weightCallback = null;
        intCallback = null;

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Removal comes before the field is cleared because it needs the same listener instance,
        // and binding must still be set at this point.
        binding.secondLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;

        viewPager = null;

    }


    /**
     * New weight data refreshes only the count, not the day's list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWeightDataEvent(WeightDataEvent event) {

        if (event != null) {
            Logger.logInfo("收到体重数据通知---WeightDayFragment---- ", false);
            CommonUtils.refreshCount(intCallback);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMemberAccountEvent(AccountHolder event) {

        if (event != null) {
            Logger.logInfo("收到切换账号的通知---WeightDayFragment---- ", false);
            String clientId = event.account.uid;
            // Switching back to the logged-in user restores "-1"; any other account uses its own
            // uid, and the height and the selected day's weights are then reloaded for it.
            if (clientId.equals(ScaleDeviceCache.getLoginUserId())) {
                uid = "-1";
            } else {
                uid = clientId;
            }
            updateHeight(event.account.height);
            CommonUtils.queryWeightByDate(uid, selectedDateValue, weightCallback);
        }

    }

    /**
     * 分配体重结束---但是当前的日期和查询的日期相等才会去查询
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder selectedHolder) {

        // Three cases: a null event only refreshes the count; an event without dataBean re-queries
        // the selected day; an event with dataBean re-queries only when its date, cut to
        // year-month-day, equals the selected day. The count refresh runs in each case.
        if (selectedHolder == null || selectedHolder.dataBean == null) {

            if (selectedHolder != null) {

                CommonUtils.queryWeightByDate(uid, selectedDateValue, weightCallback);
            }
        } else {

            String date = CommonUtil.formatDateYmd(
                    new Date(LogUtils.parseDateMillis(selectedHolder.dataBean.date)));

            AppUtils.setBoolKey("收到分配体重给账号的通知---WeightDayFragment---eventDate- ", date, false);
            // 那天的日期的字符串
            String selectedDateStr = CommonUtil.formatDateYmd(selectedDateValue);

            if (selectedDateStr.equals(date)) {
                CommonUtils.queryWeightByDate(uid, selectedDateValue, weightCallback);
            }
        }

        CommonUtils.refreshCount(intCallback);
    }

    /**
     * @param weightItems 体重数据集合
     */

    public final void updateWeightList(List<WeightingItem> weightItems) {

        // Returns early when detached or without a context, since the body reads resources and
        // bindings.
        if (!isAdded()) {
            return;
        }

        Context context = getContext();

        if (context == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = binding.secondLayout.getLayoutParams();

        // With no items the headline shows a placeholder, both bars go to 0, the extra texts and
        // list are hidden and the adapter is emptied.
        if (CommonUtil.isEmptyList(weightItems)) {

            binding.secondText.setText("- -");
            binding.secondIndicator.setPercent(0);
            binding.firstIndicator.setPercent(0);

            binding.fourthText.setVisibility(View.GONE);
            binding.thirdText.setVisibility(View.GONE);

            binding.recyclerView.setVisibility(View.GONE);

            adapter.setNewInstance(null);
            return;
        }

        binding.fourthText.setVisibility(View.VISIBLE);
        binding.secondLayout.setVisibility(View.VISIBLE);

        binding.recyclerView.setVisibility(View.VISIBLE);

        binding.thirdText.setVisibility(View.VISIBLE);
        // The first item supplies the headline weight, time and BMI, so the order the caller
        // passes decides which reading is shown.
        WeightingItem firstElement = weightItems.get(0);

        double weight = firstElement.weight;

        if (DeviceSettingsFacade.getUnit().weight == 0) {


            // Kilograms show two decimals, so 72.254 becomes 72.25, using the default locale's
            // number format.
            binding.secondText.setText("" + String.format("%.2f", weight));
            binding.firstText.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {

            AppUtils.showValue(weight, new StringBuilder(), "", binding.secondText);
            binding.firstText.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }

        binding.thirdText.setText(CommonUtil.formatTimeFlag(new Date(LogUtils.parseDateMillis(firstElement.date)), context, true));


        // A zero weightRange yields 0 rather than dividing by zero; nothing bounds the result, so
        // weights outside the scale give values below 0 or above 1.
        float temp = weightRange != 0 ? (float) ((weight - minWeight) / weightRange) : 0;
        Logger.logInfoWithTag("displayData", " weightPercent " + temp, false);
        binding.secondIndicator.setPercent(temp);

        // The BMI bar and text are updated only when a height is set, avoiding a division by zero.
        if (heightMeters != 0) {

            double bmiValue = weight / (heightMeters * heightMeters);

            float temp2 = (float) ((bmiValue - minBmi) / bmiRange);
            binding.firstIndicator.setPercent(temp2);

            Logger.logInfoWithTag("displayData", " bmiPercent " + temp2, false);

            String bmi = AppUtils.newBuilderString("BMI ")
                    .append(StringUtils.formatDecimal((float) bmiValue))
                    .append("\uff5c")
                    .append(CommonUtil.bmiCategory(bmiValue, context)).toString();
            binding.fourthText.setText(bmi);
        }


        List<SectionItem> dataList = new ArrayList<>();

        // Only the first two items become rows, and isLast marks the final one: with one item that
        // is item 0, with exactly two item 1, and with three or more no row is marked.
        for (int i = 0; i < weightItems.size(); i++) {

            if (i < 2) {

                SectionItem headerSleepItem = new SectionItem();
                headerSleepItem.extra = weightItems.get(i);
                if (weightItems.size() == 2 && i == 1 || weightItems.size() == 1) {
                    headerSleepItem.isLast = true;
                }
                dataList.add(headerSleepItem);

            }

        }

        adapter.setNewInstance(dataList);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {

        // Runs the display again with dataList so the time text is reformatted.
        updateWeightList(dataList);
    }

}
