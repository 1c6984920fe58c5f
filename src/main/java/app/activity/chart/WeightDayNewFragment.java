/*
 * Shows one day's weight readings for the selected member: the latest reading, its body-fat value,
 * a grid of detail fields, up to two reading rows and the progress against a target weight.
 * onResume reads the selected day and the minimum date from MMKV and queries that day's records.
 * The query result flows through weightCallback into showRecords, which fills the views and calls
 * refreshTargetWeight. EventBus events switch the member, re-query or re-render, and refresh the
 * count that toggles the not-authorised row. A number picker built on demand writes a new target
 * weight to the account and redraws the target block.
 */
package app.activity.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.account.AccountDaoUtil;
import app.account.AccountManager;
import app.account.ReloadCallback;
import app.activitydata.binding.WeightDayBinding;
import activitydata.adapter.WeightDayAdapter;
import activitydata.adapter.WeightDetailAdapter;
import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.account.cache.AccountCache;
import app.event.TimeHoursChangeEvent;
import app.event.UnitChangedEvent;
import com.brirenia.control.ui.BaseFragment;
import app.picker.builder.PickerBuilder;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;
import app.data.model.AccountHolder;
import app.data.model.SleepDataHolder;
import app.platform.common.event.WeightRefreshEvent;
import app.device.util.CommonUtils;
import app.log.Logger;
import app.model.item.SectionItem;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;
import app.scale.sdk.event.WeightDataEvent;

public class WeightDayNewFragment extends BaseFragment {
    private static final String TAG = "WeightDayFragment";
    public boolean initialized = true;
    public AccountBean account;
    // "-1" selects the logged-in user's own account
    public String currentUid = "-1";
    /**
     * Latest weight in the unit on screen: kg as recorded, or converted to pounds.
     * refreshTargetWeight compares it with the target in that same unit, and 0 means no reading.
     */
    public double currentWeight = 0;
    public ResultCallback<List<WeightingItem>> weightCallback;
    public OptionsPickerView targetPicker;
    public WeightDayAdapter weightAdapter;
    public WeightDetailAdapter detailAdapter;
    public WeightDayBinding binding;
    public List<WeightingItem> weightRecords;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Offset and scale pairs that showRecords uses to turn a weight or BMI into a percentage,
     * (value - offset) / scale; heightMeters of 0 skips the BMI one.
     */
    public float weightOffset;
    public float weightScale;
    public float bmiOffset;
    public float bmiScale;
    public UnitBean unitBean;
    public float heightMeters;
    /**
     * onResume reloads only while this is true and sets it back to true after each pass.
     */
    public boolean resumed = true;
    public Date selectedDate;
    public WrapContentHeightViewPager viewPager;

    public WeightDayNewFragment() {
    }

    public WeightDayNewFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (WeightDayBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.fragment_new_weight_day, container,false);
        Logger.logInfo("CheckDistanceDayFragment111111 onCreateView",false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard stops a second register call when the activity is recreated; onDestroy
        // unregisters.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)){
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        if (viewPager!=null){
            // Registers this fragment's view as page 0 so the wrap-content pager can size itself
            // to it.
            viewPager.setViewForPosition(getView(), 0);
        }

        weightAdapter = new WeightDayAdapter(this.getContext(), R.layout.weight_day_item_new, R.layout.weight_day_item_header, null);
        // The detail adapter starts from an empty item so its grid has cells before any data
        // arrives.
        detailAdapter = new WeightDetailAdapter(this.getContext(), R.layout.weight_detail_item, R.layout.weight_detail_item, new WeightingItem());


        binding.dayRecycler.setAdapter(weightAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.dayRecycler.setLayoutManager(layoutManager);


        binding.detailRecycler.setAdapter(detailAdapter);
        // Detail fields are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 3);

        binding.detailRecycler.setLayoutManager(gridLayoutManager);

        layoutListener = new LayoutReadyListener(this);
        binding.recordRow.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Must run before onResume, because the first query and the count refresh there pass these
        // callbacks.
        initCallbacks();
        binding.plusMinusView.setDateCallback(new WeightDateChangeListener(this));
        binding.recordRow.setOnClickListener(new OpenHistoryTask(this));
        binding.tagRow.setOnClickListener(new WeightDialogClickListener(this));
        weightAdapter.setOnItemClickListener(new WeightRecordItemClickListener(this));
        detailAdapter.setOnItemClickListener(new WeightDetailItemClickListener(this));

        binding.notAuthRow.setOnClickListener(new OpenUnhandledDataAction(this));
    }

    /**
     * Re-reads the current account from AccountCache and recreates both result callbacks. It also
     * runs on WeightRefreshEvent, so the account used for the target weight is picked up again
     * without a new query.
     */
    public final void initCallbacks() {
        AccountManager manager = AccountManager.getInstance();
        account = AccountCache.currentAccount;
        weightCallback = new ResultCallback<List<WeightingItem>>() {
            @Override
            public void onResult(List<WeightingItem> data) {
                app.log.Logger.logObject(TAG, data, false);
                // A null result is ignored, so the rows already on screen stay.
                if (data != null){
                    weightRecords = data;
                    showRecords(weightRecords);

                }
            }
        };

        countCallback = new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer data) {
                // Any positive count shows the not-authorised row and zero hides it.
                if(data > 0){
                    binding.notAuthRow.setVisibility(View.VISIBLE);
                }else {
                    binding.notAuthRow.setVisibility(View.GONE);
                }
            }
        };
    }
    public long firstPageDate;
    @Override
    public void onResume() {
        super.onResume();
        if (resumed) {
            // Both values default to 0 when nothing is stored, so the selected day falls back to
            // the epoch's day.
            long latestTimeValue = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
            firstPageDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);
            Date value = new Date(firstPageDate);
            Logger.logInfoWithTag("【Scale】WeightDay", " 初始化日期加减器视图时间:"+selectedDate,true);
            selectedDate = value;
            // The date control gets the start of the day, while selectedDate keeps the full stored
            // time for the queries.
            binding.plusMinusView.setInputDate(CommonUtil.startOfDay(selectedDate));
            AppUtils.setMinDate(latestTimeValue,binding.plusMinusView);
            binding.plusMinusView.resetMaxDate();
            // The unit is cached in the field here; showWightDialog reads it from this field to
            // pick kg or lb.
            unitBean = DeviceSettingsFacade.getUnit();
            refreshTargetWeight();;
            // Queries with the stored date rather than selectedDate, but both hold the same value
            // at this point.
            CommonUtils.queryWeightByDate(currentUid,new Date(firstPageDate),weightCallback);

            CommonUtils.refreshCount(countCallback);
            Logger.logInfo("initResume 收到切换账号的通知---WeightDayFragment---- ："+ account.toString(),false);
        }
        resumed = true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        weightCallback = null;
        countCallback = null;
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)){
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        // Removes the layout listener added in onActivityCreated, then drops the references held
        // by the fragment.
        binding.recordRow.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;
        if (viewPager!=null){
            viewPager = null;
        }
    }


    /**
     * Fills the screen from a list whose first element is taken as the reading to show. It returns
     * early when the fragment is detached, because getString and the views need a context.
     */
    public final void showRecords(List<WeightingItem> records) {
        if(!isAdded() || getContext() == null){
           return;
        }
        // With no records, every value shows a placeholder and currentWeight becomes 0, so the
        // target block shows its first message (difference equal to the target). The detail grid
        // is rebuilt from a blank item.
        if (CommonUtil.isEmptyList(records)) {
            binding.weightValueText.setText("- -");
            binding.pbfValueText.setText("- -");
            binding.dayTimeText.setVisibility(View.INVISIBLE);
            binding.weightUnitText.setText("");
            binding.pbfUnitText.setText("");
            weightAdapter.setNewData(null);
            currentWeight = 0;
            refreshTargetWeight();
            WeightingItem emptyItem = new WeightingItem();
            detailAdapter.details.clear();
            detailAdapter.details.addAll(detailAdapter.buildDetails(emptyItem));
            detailAdapter.setNewData(detailAdapter.details);
            return;
        }
        binding.recordRow.setVisibility(View.VISIBLE);
        binding.dayRecycler.setVisibility(View.VISIBLE);
        binding.dayTimeText.setVisibility(View.VISIBLE);

        WeightingItem weightingItem = records.get(0);
        double weight = weightingItem.weight;
        UnitBean unitBean = DeviceSettingsFacade.getUnit();
        // Weight unit 0 means kilograms. In pounds the figure is converted into currentWeight so
        // the target comparison uses the same unit.
        if (unitBean.weight == 0) {
            currentWeight = weight;
            AppUtils.showFormatted(weight,2,new StringBuilder(),"",binding.weightValueText);
            binding.weightUnitText.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            AppUtils.showValue(weight, new StringBuilder(),"",binding.weightValueText);
            binding.weightUnitText.setText(getString(R.string.devices_info_unit_item_wight_LB));
            currentWeight = CommonUtil.kgToPounds(weight);
        }
        refreshTargetWeight();
        // A body-fat value of 0 is treated as missing and shown as a placeholder.
        if (weightingItem.pbf != 0) {
            AppUtils.showFormatted(weightingItem.pbf,2,new StringBuilder(),"",binding.pbfValueText);
            binding.pbfUnitText.setText("%");
        } else {
            binding.pbfValueText.setText("- -");
            binding.pbfUnitText.setText("");
        }
        detailAdapter.details.clear();
        detailAdapter.details.addAll(detailAdapter.buildDetails(weightingItem));
        detailAdapter.setNewData(detailAdapter.details);
        // The record date is a string of epoch milliseconds, parsed to a long before formatting.
        Date date = new Date(app.bluetooth.prompt.StringUtils.toLong(weightingItem.date));
        String formattedDate = CommonUtil.formatTimeFlag(date, this.getContext(), true);
        binding.dayTimeText.setText(formattedDate);
        // The weight and BMI percentages are only written to the log here.
        float  weightPercent = (float) ((weight - weightOffset) / weightScale);
        Logger.logInfoWithTag("displayData", " weightPercent "+weightPercent, false);
        if (heightMeters != 0) {
            float bmiPercent = (float) ((weight / (heightMeters * heightMeters) - bmiOffset) / bmiScale);
            Logger.logInfoWithTag("displayData", " bmiPercent "+bmiPercent, false);

        }
        // At most the first two records become rows. isLast is set on index 0 when there is one
        // record and on index 1 when there are two; with three or more no row is flagged.
        List<SectionItem> sections = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            if(i >= 2){
                continue;
            }
            SectionItem item = new SectionItem();
            item.extra = records.get(i);
            if(records.size() == 2 && i==1 || records.size() == 1){
                item.isLast = true;
            }
            sections.add(item);
        }
        weightAdapter.setNewData(sections);
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder event) {
        WeightingItem item;
        if (event != null && (item = event.dataBean) != null) {
            long millis = app.bluetooth.prompt.StringUtils.toLong(item.date);
            String eventDate = CommonUtil.formatDay(new Date(millis));
            Logger.logInfoWithTag("【Scale】WeightDay", "收到分配体重给账号的通知---WeightDayFragment---eventDate- " + eventDate, false);
            if (CommonUtil.formatDay(selectedDate).equals(eventDate)) {
                CommonUtils.queryWeightByDate(currentUid,selectedDate,weightCallback);
            }
        } else if (event != null) {
            CommonUtils.queryWeightByDate(currentUid,selectedDate,weightCallback);
        }
        CommonUtils.refreshCount(countCallback);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWeightDataEvent(WeightDataEvent event) {
        // A new reading only changes the count of readings shown in the not-authorised row, so
        // only the count is refreshed here.
        if (event != null) {
            Logger.logInfo("收到体重数据通知---WeightDayFragment---- ",false);
            CommonUtils.refreshCount(countCallback);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMemberAccountEvent(AccountHolder event) {

        if (event != null) {
            Logger.logInfoWithTag("【Scale】WeightDay", "收到切换账号的通知---WeightDayFragment---- ：", false);
            String uid = event.account.uid;
            // Comparing with the login user id keeps the "-1" convention for the user's own data,
            // so queries for it use the same uid as at startup.
            if (uid.equals(ScaleDeviceCache.getLoginUserId())) {
                currentUid = "-1";
            } else {
                currentUid = uid;
            }
            account = event.account;
            // The target is redrawn before the new query returns, so it is compared with the
            // previous member's currentWeight until showRecords runs again.
            refreshTargetWeight();
            CommonUtils.queryWeightByDate(currentUid,selectedDate,weightCallback);

        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        // Re-renders the cached records so the reading time is formatted again; no query is made.
        showRecords(weightRecords);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnitChangedEvent(UnitChangedEvent event) {
        // Dropping the picker makes showWightDialog rebuild it with the new unit's ranges and
        // title.
        if (event.weight) {
            targetPicker = null;
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightRefreshEvent(WeightRefreshEvent event) {
       initCallbacks();
    }

    /**
     * Draws the target weight and a message about how far the current weight is from it. A rounded
     * target of 0 means none is set and clears the block. The comparison depends on currentWeight
     * already holding the latest reading in the same unit.
     */
    public final void refreshTargetWeight() {
        if (account == null) {
            return;
        }
        UnitBean unitBean = DeviceSettingsFacade.getUnit();
        double targe_weight = CommonUtil.roundScale(account.targe_weight,1);
        if (targe_weight == 0) {
            binding.tagText.setText("- -");
            binding.tagUnitText.setText("");
            binding.tagMassageValueText.setText("");
            binding.tagMassageText.setText("");
            return;
        }
        Logger.logInfoWithTag("【Scale】WeightDay", "账户的目标体重 weight:" + targe_weight + ":Account uid:" + account.uid, true);
        boolean isUnitKg = unitBean.weight == 0 ? true : false;
        String weightUnit;

        if (isUnitKg) {
            weightUnit = this.getString(R.string.devices_info_unit_item_wight_KG);
        } else {
            weightUnit = this.getString(R.string.devices_info_unit_item_wight_LB);
        }
        double weight;
        // In kg the target is rounded to one decimal. In pounds it is converted from the stored
        // kilograms.
        if (isUnitKg) {
            double kg = account.targe_weight;
            weight = CommonUtil.roundScale(kg,1);
        } else {
            weight = CommonUtil.kgToPounds(account.targe_weight);
        }
        Logger.logInfo("onOptionsSelect222 weight:" + weight,false);
        //目标体重
        binding.tagText.setText("" + weight);
        binding.tagUnitText.setText(weightUnit);

        // The difference is rounded to two decimals before the branch is chosen. Example with a
        // 65.0 kg target: current 0 gives 65.0, equal to the target, so the first message shows;
        // current 64.97 gives 0.03, at most 0.05, so the reached message shows; current 60 gives
        // 5.0, so the pattern is filled with the difference and the unit.
        double diff = Math.abs(weight - currentWeight);
         //差值
        diff = CommonUtil.roundScale(diff,2);
        if (diff == weight) {
            binding.tagMassageText.setText(this.getString(R.string.weight_tag_message1));
        } else if (diff == 0 || diff <= 0.05) {
            binding.tagMassageValueText.setText("");
            binding.tagMassageText.setText(this.getContext().getString(R.string.weight_tag_message3));
        }else {
            binding.tagMassageValueText.setText("");
            String pattern = this.getContext().getString(R.string.weight_tag_message2);
            String format = AppUtils.appendFormatted(diff,2,new StringBuilder(),"");
            binding.tagMassageText.setText(""+String.format(pattern, format, weightUnit));
        }

    }

    /**
     * Opens the target-weight picker. It returns at once when checkDataLoaded(true) is true.
     * Otherwise it builds the picker once, caches it until the weight unit changes, preselects the
     * current target or a default, and shows it.
     */
    public void showWightDialog(View v) {
        if (ScaleDeviceCache.checkDataLoaded(true))
            return;
        boolean isUnitKg = this.unitBean.weight == 0 ? true : false;
        if (targetPicker == null) {
            OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    Logger.logInfo("onOptionsSelect options1:" + options1,false);
                    if (WeightDayNewFragment.this.account == null) {
                        return;
                    }
                    boolean isUnitKg = unitBean.weight == 0 ? true : false;
                    int minKg = 5;
                    int minLessKg = (int) Math.ceil(CommonUtil.kgToPounds(minKg));

                    // The first wheel is an index from the range start and the second gives
                    // tenths. Example in kg: indexes 60 and 5 give 5 + 60 + 0.5 = 65.5 kg. In
                    // pounds the start is the rounded-up pound value of 5 kg.
                    float weight = options1 + (isUnitKg ? minKg : minLessKg);
                    weight += options2 * 0.1F;
                    Logger.logInfo("onOptionsSelect options2:" + weight,false);
                    float targetWeight;
                    // The account stores kilograms, so a pounds choice is converted back before
                    // saving.
                    if (!isUnitKg) {
                        targetWeight = (float) CommonUtil.poundsToKg(weight);
                    } else {
                        targetWeight = (float) CommonUtil.roundScale(weight,1);
                    }
                    AccountManager am = AccountManager.getInstance();
                    String uid = currentUid;
                    Logger.logInfo("updateTargetWeight uid=" + uid + ";targetWeight=" + targetWeight,false);
                    if ("-1".equals(uid)) {
                        uid = AccountCache.currentAccount.uid;
                    }
                    int keepFloat = 0;
                    // The save goes through AccountDaoUtil, and the in-memory account is updated
                    // as well, so refreshTargetWeight can redraw at once without waiting for a
                    // reload.
                    AccountDaoUtil.updateTargetWeight(uid, targetWeight, keepFloat, new ReloadCallback(am));
                    account.targe_weight = targetWeight;
                    Logger.logInfo("onOptionsSelect weight:" + targetWeight,false);
                    refreshTargetWeight();

                }
            };
            PickerBuilder builder = new PickerBuilder(1);
            builder.context = this.getContext();
            builder.optionsSelectListener = listener;
            builder.cyclic = true;
            builder.cancelable = true;
            OnOptionsChangeListener changeListener = new OnOptionsChangeListener() {

                @Override
                public void onOptionsChanged(int options1, int options2, int options3) {
                }
            };
            builder.optionsChangeListener = changeListener;
            builder.isCenterLabel = true;
            // Sets option1 to 3 on the builder before any selection; the real preselection is made
            // with setSelectOptions further down.
            builder.option1 = 3;
            String weightUnit;

            if (isUnitKg) {
                weightUnit = this.getString(R.string.devices_info_unit_item_wight_KG);
            } else {
                weightUnit = this.getString(R.string.devices_info_unit_item_wight_LB);
            }
            builder.cancelText = "";
            builder.titleText = weightUnit;
            builder.submitText = "";
            builder.labelFirst = "";
            builder.textSizeContent = 12;
            targetPicker = new OptionsPickerView<>(builder);



            int minKg = 5;
            // The first wheel covers 5 to 249 kg, or the rounded-up pound equivalents of those two
            // limits, one entry per whole unit.
            int maxKg = 249;
            int minLessKg = (int) Math.ceil(CommonUtil.kgToPounds(minKg));
            int maxLessKg = (int) Math.ceil(CommonUtil.kgToPounds(maxKg));

            int start1 = isUnitKg ? minKg : minLessKg;
            int end1 = isUnitKg ? maxKg : maxLessKg;
            List<Integer> options1Items = CommonUtil.intRangeList(start1,end1);

            // The second wheel lists ten entries for the tenths digit, 0 to 9.
            List<String> options2Items = CommonUtil.dotPrefixedRange(0, 9);
            targetPicker.setPicker(options1Items, options2Items, null);
        }
        // Defaults used when no target is set: 70 kg, or 60 kg when gender is 2, each converted to
        // rounded-up pounds for the lb unit.
        int defaultWeightKg = 70;
        int defaultWeightLessKg = (int) Math.ceil(CommonUtil.kgToPounds(defaultWeightKg));

        int defaultWeightLessFKg = 60;
        int defaultWeightFKg = (int) Math.ceil(CommonUtil.kgToPounds(defaultWeightLessFKg));
        if (account.targe_weight > 0) {
            float weight = account.targe_weight;
            if (!isUnitKg) {
                weight = (float) CommonUtil.kgToPounds(account.targe_weight);
            }
            int minKg = 5;
            int minLessKg = (int) Math.ceil(CommonUtil.kgToPounds(minKg));
            // Turns the stored target back into wheel indexes. Example: 65.5 kg gives floor 65
            // minus 5 = 60 for the first wheel and 655 - 650 = 5 for the tenths wheel.
            targetPicker.setSelectOptions((int) Math.floor(weight) - (isUnitKg ? minKg : minLessKg), (int) (weight * 10 - (int) Math.floor(weight) * 10));
        } else {
            int initValue = account.gender == 2 ? (isUnitKg ? defaultWeightLessFKg : defaultWeightFKg) : (isUnitKg ? defaultWeightKg : defaultWeightLessKg);
            int minValue = isUnitKg ? 5 : (int) Math.ceil(CommonUtil.kgToPounds(5));
            // Example: no target, gender not 2, kg gives 70 - 5 = index 65 with tenths 0.
            targetPicker.setSelectOptions(initValue - minValue, 0);
        }
        targetPicker.show();
    }

    /**
     * Created in initCallbacks and nulled in onDestroy; every refreshCount call passes this
     * callback.
     */
    public ResultCallback<Integer> countCallback;

}
