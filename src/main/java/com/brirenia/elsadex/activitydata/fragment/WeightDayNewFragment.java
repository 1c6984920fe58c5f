/*
 * Shows one day of a scale user's weight data: the headline weight and body-fat values, up to two
 * history rows, a three-column grid of detail values, and the gap to a target weight, with a wheel
 * picker for setting that target. onCreateView inflates the binding. onActivityCreated registers
 * with EventBus and then builds the adapters, the result callbacks and the click handlers, in that
 * order. Each onResume restores the stored date and queries that day through weightDataCallback,
 * which feeds displayData. EventBus handlers re-query, redisplay or reset the picker when
 * accounts, assigned weights, scale data, hour settings or units change, all sharing accountUid,
 * selectedDate, currentWeight and account.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.bean.weight.WeightingItem;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;
import com.brirenia.elsadex.activitydata.activity.WeightDetailActivity;
import com.brirenia.elsadex.activitydata.activity.WeightRecordHistoryActivity;
import com.brirenia.elsadex.activitydata.activity.WeightRecordNewActivity;
import com.brirenia.elsadex.activitydata.adapter.WeightDayNewRecordQuickAdapter;
import com.brirenia.elsadex.activitydata.adapter.WeightDetailAdapter;
import com.brirenia.elsadex.activitydata.bean.WeightRecordBean;
import com.brirenia.elsadex.activitydata.databinding.FragmentNewWeightDayBinding;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import app.device.util.CommonUtils;
import app.scale.sdk.event.WeightDataEvent;
import base.app.data.AppConfig;
import app.event.TimeHoursChangeEvent;
import app.event.UnitChangedEvent;
import app.platform.common.event.WeightRefreshEvent;
import app.log.Logger;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.UnitConverter;
import app.data.model.SleepDataHolder;
import app.data.model.AccountHolder;
import app.bluetooth.prompt.CommonUtil;
import app.scale.cache.ScaleDeviceCache;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import app.core.base.parse.DataParser;
import lib.data.core.manager.AppSettings;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.view.OptionsPickerView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 体重数据 - 每天
 */
public class WeightDayNewFragment extends BaseFragment {

    /**
     * Tag passed to Logger.logWithTag and Logger.logWithFlag so this screen's scale log lines can
     * be filtered together.
     */
    public final String logTag = "【Scale】WeightDay";

    private FragmentNewWeightDayBinding binding;
    //历史记录
    private WeightDayNewRecordQuickAdapter recordAdapter;
    //体重明细
    private WeightDetailAdapter detailAdapter;
    //日期
    private Date selectedDate;
    /**
     * Set only by restoreSelectedDate; refreshData queries by this value, while the date-change
     * callback updates selectedDate alone.
     */
    private long selectedDateMillis;
    //当前账号
    private AccountBean account;
    //账号uid
    private String accountUid = "-1";
    //当前体重
    private double currentWeight = 0;
    //从本页跳转返回时不重新加载
    private boolean needsRefresh = true;
    //当前单位
    private UnitBean unitBean;
    //身高
    private float height;

    //体重滚动选择器
    private OptionsPickerView optionsPicker;

    private float minWeight;
    private float weightRange;
    private float minBmi;
    private float bmiRange;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private boolean layoutPending = true;
    /**
     * Last non-null query result, kept so onTimeHoursChangeEvent can redraw the same items without
     * querying again.
     */
    private List<WeightingItem> weightItems;

    /**
     * Created in initData and passed to every queryWeightByDate call; a non-null result is cached
     * and displayed, and a null result is ignored, leaving the screen as it was.
     */
    private ResultCallback<List<WeightingItem>> weightDataCallback;

    /**
     * Receives the count from CommonUtils.refreshCount and shows the unhandled-data entry only
     * when that count is above zero.
     */
    private ResultCallback<Integer> dataCountCallback;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must run before initEvent, because initEvent attaches listeners to
        // recordAdapter and detailAdapter and those adapters are created in initView.
        super.onActivityCreated(savedInstanceState);
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard avoids a second registration, which EventBus rejects, if this
            // method runs again on the same instance.
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initEvent();
    }


    @Override
    public String getScreenName() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_new_weight_day, container, false);
        Logger.log("CheckDistanceDayFragment111111 onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the callback fields and unregisters from EventBus so this instance stops reacting
        // to events once it is destroyed.
        weightDataCallback = null;
        dataCountCallback = null;
        //反注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removes the layout listener here as well, in case the first layout pass never happened
        // and the listener is still attached.
        binding.weightDayRecordLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        globalLayoutListener = null;
        if (viewPager != null) {
            viewPager = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // needsRefresh is false only when this page itself opened another activity, so returning
        // from it keeps the current date and data. It is reset to true afterwards so that any
        // later resume reloads.
        if (needsRefresh) {
            restoreSelectedDate();
            refreshData();
        }
        needsRefresh = true;
    }

    /**
     * 切换账号事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMemberAccountEvent(AccountHolder event) {
        if (event != null) {
            Logger.logWithTag(logTag, "收到切换账号的通知---WeightDayFragment---- ：");
            // The logged-in user's own uid is stored as "-1", which matches the field's default;
            // any other member keeps its real uid for the queries.
            String uid = event.account.uid;
            if (uid.equals(ScaleDeviceCache.getLoginUserId())) {
                accountUid = "-1";
            } else {
                accountUid = uid;
            }
            account = event.account;
            // Refreshes the target-weight line from the new account before the query, so it first
            // compares against the previous currentWeight until displayData runs.
            updateTargetWeightView();
            CommonUtils.queryWeightByDate(accountUid, selectedDate, weightDataCallback);
        }

    }

    /**
     * 分配体重数据的事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder event) {
        if (event != null&&event.dataBean!=null) {
            // Re-queries only when the assigned record falls on the selected day, comparing both
            // dates as formatted day strings. For example, a record dated on another day leaves
            // the list untouched.
            long weightDateTime = DataParser.parseTime(event.dataBean.date);
            String eventDate = DateUtils.formatDay(new Date(weightDateTime));
            Logger.logWithTag(logTag, "收到分配体重给账号的通知---WeightDayFragment---eventDate- " + eventDate);
            if (DateUtils.formatDay(selectedDate).equals(eventDate)) {
                CommonUtils.queryWeightByDate(accountUid, selectedDate, weightDataCallback);
            }
        } else {
            // With no dataBean, any non-null event triggers an unconditional re-query of the
            // selected day.
            if (event!=null)
                CommonUtils.queryWeightByDate(accountUid, selectedDate, weightDataCallback);
        }
        // The unhandled-data count is refreshed for every event, including a null one, since
        // assigning data can change it.
        CommonUtils.refreshCount(dataCountCallback);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightRefreshEvent(WeightRefreshEvent event) {
        // Rebuilds both callbacks and reloads the current account from AppConfig; it does not
        // query by itself.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        // Redraws the cached items so the time text is formatted again under the new hour setting.
        displayData(weightItems);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnitChangedEvent(UnitChangedEvent event) {
        //单位变化后重新创建选择器
        if (event.changed) {
            // Dropping the picker makes the next showWightDialog rebuild it with the new unit's
            // labels and value range.
            optionsPicker = null;
        }
    }

    /**
     * 收到体重数据通知
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWeightDataEvent(WeightDataEvent event) {
        if (event != null) {
            Logger.log( "收到体重数据通知---WeightDayFragment---- ");
            CommonUtils.refreshCount(dataCountCallback);
        }
    }

    /**
     * Optional pager supplied through the second constructor; initView registers this fragment's
     * root view with it as page 0.
     */
    private WrapContentHeightViewPager viewPager;

    public WeightDayNewFragment() {
    }

    public WeightDayNewFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    private void initData() {
        account = AppConfig.getInstance().getCurrentAccount();
        // Each call replaces the callback objects, so queries started afterwards deliver to the
        // new instances.
        weightDataCallback = new ResultCallback<List<WeightingItem>>() {
            @Override
            public void onResult(List<WeightingItem> results) {
                ErrorLogger.record("WeightDayFragment", results);
                if (results != null) {
                    weightItems = results;
                    displayData(results);
                }
            }
        };

        dataCountCallback = new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
                // Unboxes the count; any positive value shows the layout that opens
                // NotHandleDataActivity.
                if (result > 0) {
                    binding.weightDayNotAuthLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.weightDayNotAuthLayout.setVisibility(View.GONE);
                }
            }
        };

    }


    private void initEvent() {
        binding.checkWeightDayPlusMinus.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int dateType) {
                // Only selectedDate changes here; the day is queried at once for the current
                // accountUid.
                selectedDate = date;
                CommonUtils.queryWeightByDate(accountUid, date, weightDataCallback);

            }
        });

        binding.weightDayRecordLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Each navigation from this page clears needsRefresh so onResume skips the reload
                // on return, and stores the account's real uid (not the "-1" form) in
                // WeightFragment.selectedUid.
                needsRefresh = false;
                WeightFragment.selectedUid = account.uid;
                Intent intent = new Intent(getContext(), WeightRecordHistoryActivity.class);
                intent.putExtra("ACCOUNT_BEAN", account);
                intent.putExtra("uid", accountUid);
                startActivity(intent);
            }
        });

        binding.weightTagContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWightDialog(v);
            }
        });

        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> mAdapter, @NonNull View view, int position) {
                needsRefresh = false;
                List<WeightRecordBean> data = recordAdapter.getData();
                WeightRecordBean bean = data.get(position);
                // Header rows in the history list carry no record, so taps on them open nothing.
                if (bean.isHeader)
                    return;
                WeightFragment.selectedUid = account.uid;
                Intent intent = new Intent(getContext(), WeightRecordNewActivity.class);
                intent.putExtra("entity", data.get(position));
                intent.putExtra("ACCOUNT_BEAN", account);
                startActivity(intent);
            }
        });

        detailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                WeightFragment.selectedUid = account.uid;
                needsRefresh = false;
                detailAdapter.getItemRealVal(position);
                Intent intent = new Intent(getContext(), WeightDetailActivity.class);
                intent.putExtra("TYPE_NAME", detailAdapter.getItemName(position));
                // The grid position itself is sent as TYPE, so the detail screen depends on the
                // adapter keeping a fixed item order.
                intent.putExtra("TYPE", position);
                intent.putExtra("VALUE", detailAdapter.getItemRealVal(position));
                intent.putExtra("ACCOUNT_BEAN", account);
                startActivity(intent);

            }
        });


        binding.weightDayNotAuthLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                needsRefresh = false;
                WeightFragment.selectedUid = account.uid;
                Intent intent = new Intent(getContext(), NotHandleDataActivity.class);
                startActivity(intent);
            }
        });


    }

    private void initView() {

        if (viewPager != null) {
            // Registers the root view as page 0 so the wrap-content pager can size itself to this
            // page.
            viewPager.setViewForPosition(getView(), 0);
        }

        recordAdapter = new WeightDayNewRecordQuickAdapter(getContext(), R.layout.weight_day_item_new, R.layout.weight_day_item_header, null);

        // Seeded with an empty WeightingItem, the same state displayData restores when a day has
        // no data.
        detailAdapter = new WeightDetailAdapter(getContext(), R.layout.weight_detail_item, R.layout.weight_detail_item, new WeightingItem());

        binding.weightDayRecycler.setAdapter(recordAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.weightDayRecycler.setLayoutManager(linearLayoutManager);

        binding.weightDetailRecycler.setAdapter(detailAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.weightDetailRecycler.setLayoutManager(gridLayoutManager);


        final View recordLayout = binding.weightDayRecordLayout;
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first layout pass; layoutPending guards against a second
                // run before removal takes effect.
                recordLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //确保只处理一次
                if (!layoutPending) return;
                layoutPending = false;
            }
        };
        binding.weightDayRecordLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);


    }

    private void displayData(List<WeightingItem> data) {
        // Query results can arrive after the fragment is detached, so display stops without
        // touching views when it is not added or has no context.
        if (!isAdded()) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (ListUtils.isEmpty(data)) {
            binding.checkWeightDayValueText.setText("--");
            binding.checkWeightPbfDayValueText.setText("--");
            binding.weightDayTimeText.setVisibility(View.INVISIBLE);
            binding.checkWeightDayUnitText.setText("");
            binding.checkWeightDayPbfUnitText.setText("");
            // Resetting currentWeight to 0 makes updateTargetWeightView compare the target against
            // zero, which selects its first message.
            currentWeight = 0;
            recordAdapter.setList(null);
            updateTargetWeightView();
            detailAdapter.refreshDetails(new WeightingItem());
            return;
        }
        binding.weightDayRecordLayout.setVisibility(View.VISIBLE);
        binding.weightDayRecycler.setVisibility(View.VISIBLE);
        binding.weightDayTimeText.setVisibility(View.VISIBLE);

        // Only the first item drives the headline values, the detail grid and the time text.
        WeightingItem info = data.get(0);
        double weight = info.weight;
        // Unit 0 is metric. currentWeight is kept in the displayed unit (kg, or kgToLb in the
        // other case) so updateTargetWeightView can subtract it from a target that was converted
        // the same way.
        if (AppSettings.getUnit().weight == 0) {
            currentWeight = weight;
            binding.checkWeightDayValueText.setText(AxisUtils.round(weight, 2) + "");
            binding.checkWeightDayUnitText.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.checkWeightDayValueText.setText(UnitConverter.kgToLb(weight) + "");
            binding.checkWeightDayUnitText.setText(getString(R.string.devices_info_unit_item_wight_LB));
            currentWeight = UnitConverter.kgToLb(weight);
        }
        updateTargetWeightView();


        // A body-fat value of exactly 0 is treated as missing and shown as "--".
        if (info.pbf != 0) {
            binding.checkWeightPbfDayValueText.setText(AxisUtils.round(info.pbf, 2) + "");
            binding.checkWeightDayPbfUnitText.setText("%");
        } else {
            binding.checkWeightPbfDayValueText.setText("--");
            binding.checkWeightDayPbfUnitText.setText("");
        }

        detailAdapter.refreshDetails(info);
        Date date = new Date(DataParser.parseTime(info.date));

        binding.weightDayTimeText.setText(TimeRangeFormatter.format(date, context, true));

        float weightPercent = (float) ((weight - minWeight) / weightRange);
        Logger.logWithTag("displayData", " weightPercent " + weightPercent);

        if (height != 0) {
            float bmiPercent = (float) ((weight / (height * height) - minBmi) / bmiRange);
            Logger.logWithTag("displayData", " bmiPercent " + bmiPercent);
        }

        // At most the first two items become history rows. isLast marks the final row when there
        // are one or two items; with three or more items, two rows are built and neither is
        // marked.
        List<WeightRecordBean> historyList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (i < 2) {
                WeightRecordBean weightRecordBean = new WeightRecordBean();
                weightRecordBean.extra = data.get(i);
                if (data.size() == 2 && i == 1 || data.size() == 1) {
                    weightRecordBean.isLast = true;
                }
                historyList.add(weightRecordBean);
            }
        }
        recordAdapter.setList(historyList);
    }


    /**
     * 恢复选择的日期
     */
    private void restoreSelectedDate() {
        // Both values come from the default MMKV store and default to 0, so a missing date key
        // yields the epoch date as the selected day.
        long count = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        selectedDateMillis = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        Date date = new Date(selectedDateMillis);
        Logger.logWithFlag(logTag, TextHelper.newBuilder(" 初始化日期加减器视图时间:").append(selectedDate).toString(), true);
        selectedDate = date;
        // The input date is set first, then the minimum from the stored earliest date, then the
        // maximum is reset, so the plus/minus view's bounds match the restored day.
        binding.checkWeightDayPlusMinus.setInputDate(DateUtils.toInputDate(date));
        TextHelper.setMinimumDate(count, binding.checkWeightDayPlusMinus);
        binding.checkWeightDayPlusMinus.resetMaxDate();
    }


    /**
     * 初始化使用数据
     */
    public void refreshData() {
        // Also refreshes the unitBean field, which showWightDialog later reads to decide between
        // kg and lb.
        unitBean = AppSettings.getUnit();
        updateTargetWeightView();
        // Queries by the stored millis, so after restoreSelectedDate this is the same day as
        // selectedDate.
        CommonUtils.queryWeightByDate(accountUid, new Date(selectedDateMillis), weightDataCallback);
        CommonUtils.refreshCount(dataCountCallback);
        Logger.log("initResume 收到切换账号的通知---WeightDayFragment---- ：" + account.toString());

    }


    /**
     * 更新目标体重
     */
    private void updateTargetWeightView() {
        // Without an account there is no target to show, so the views keep their previous text.
        if (account == null) {
            return;
        }
        UnitBean unitBean = AppSettings.getUnit();
        // targe_weight is held in kg; rounding to one decimal means a target under 0.05 kg counts
        // as unset and shows "--".
        double targetWeightMetric = AxisUtils.round(account.targe_weight, 1);
        if (targetWeightMetric == 0) {
            binding.weightTagText.setText("--");
            binding.weightTagUnitText.setText("");
            binding.weightTagMessageValueText.setText("");
            binding.weightTagMessageText.setText("");
        } else {
            Logger.logWithFlag(logTag, "账户的目标体重 weight:" + targetWeightMetric + ":Account uid:" + account.uid, true);
            //是否是公制单位
            boolean isMetric = unitBean.weight == 0;
            String unitName;
            if (isMetric) {
                unitName = getString(R.string.devices_info_unit_item_wight_KG);
            } else {
                unitName = getString(R.string.devices_info_unit_item_wight_LB);
            }
            double targetWeight = isMetric ? AxisUtils.round(account.targe_weight, 1)
                    : UnitConverter.kgToLb(account.targe_weight);
            Logger.log("onOptionsSelect222 weight:" + targetWeight);
            binding.weightTagText.setText(targetWeight+"");
            binding.weightTagUnitText.setText(unitName);
            // Both values are in the display unit. For example, with a 65.0 kg target and a
            // current weight of 64.97, delta rounds to 0.03, which is at most 0.05, so the reached
            // message is shown.
            double delta = AxisUtils.round(Math.abs(targetWeight - currentWeight), 2);
            // This branch is taken when currentWeight is 0, as when no weight was shown: in metric
            // a 65.0 target then gives a delta of 65.0, equal to the target.
            if (delta == targetWeight) {
                binding.weightTagMessageText.setText(getString(R.string.weight_tag_message1));
            } else if (delta == 0 || delta <= 0.05) {
                binding.weightTagMessageValueText.setText("");
                binding.weightTagMessageText.setText(getContext().getString(R.string.weight_tag_message3));
            } else {
                binding.weightTagMessageValueText.setText("");
                String tmp = getContext().getString(R.string.weight_tag_message2);
                binding.weightTagMessageText.setText("" + String.format(tmp, TextHelper.formatValue(delta, 2, new StringBuilder(), ""), unitName));
            }
        }
    }

    /*
     *显示目标体重选择器
     */

    public void showWightDialog(View v) {
        // The dialog is not shown when ScaleDeviceCache.checkDataLoaded(true) returns true.
        if (ScaleDeviceCache.checkDataLoaded(true)) {
            return;
        }
        boolean isMetric = unitBean.weight == 0;
        // The picker is built once and then reused; onUnitChangedEvent clears it so the next call
        // rebuilds it for the new unit.
        if (optionsPicker == null) {
            optionsPicker = TextHelper.configurePicker(new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    TextHelper.logLabeled("onOptionsSelect options1:", options1);
                    //返回的分别是三个级别的选中位置
                    if (account != null) {
                        //是否是公制单位
                        boolean isMetric = unitBean.weight == 0;

                        // The first column starts at 5 kg or ceil(kgToLb(5)) lb, so its index is
                        // offset by that base. For example, in metric options1 60 and options2 3
                        // give 65 + 0.3 = 65.3 kg.
                        float integerValue = options1 + (isMetric ? 5 : (int) Math.ceil(UnitConverter.kgToLb(5)));
                        float decimalValue = options2 * 0.1f + integerValue;
                        Logger.log("onOptionsSelect options2:" + decimalValue);
                        //统一换算到公制
                        float weight = (float) (isMetric ?
                                AxisUtils.round(decimalValue, 1) : UnitConverter.toMetric(decimalValue));

                        // The chosen value is converted to kg before saving, so stored and
                        // in-memory targets stay metric whichever unit the picker showed.
                        AppConfig.getInstance().saveTargetWeight(accountUid, weight);
                        account.targe_weight = weight;
                        Logger.log( "onOptionsSelect weight:" + weight);
                        updateTargetWeightView();
                    }
                }
            }), 1, true, true).setOptionsSelectChangeListener(new OnOptionsChangeListener() {
                @Override
                public void onOptionsChanged(int options1, int options2, int options3) {

                }
            }).setCyclic(true).
                    setSelectOptions(3).
                    setLabels("", isMetric ? getString(R.string.devices_info_unit_item_wight_KG) : getString(R.string.devices_info_unit_item_wight_LB), "").
                    setTitleText("").setContentTextSize(12).
                    build();
            // The integer column spans from 5 to 249 kg, or both bounds converted to pounds and
            // rounded up; the decimal column gives tenths from 0 to 9.
            List<Integer> integerOptions = CommonUtil.intRangeList(isMetric ? 5 : (int) Math.ceil(UnitConverter.kgToLb(5)), isMetric ? 249 : (int) Math.ceil(UnitConverter.kgToLb(249)));
            List<String> decimalOptions = CommonUtil.dotPrefixedRange(0, 9);
            optionsPicker.setPicker(integerOptions, decimalOptions, null);
        }
        if (account.targe_weight > 0) {
            float targetWeight = isMetric ? account.targe_weight : (float) UnitConverter.kgToLb(account.targe_weight);
            // Reverses the selection math. For example, a 65.3 kg target selects index 65 - 5 = 60
            // in the first column and the tenths digit 3 in the second.
            optionsPicker.setSelectOptions((int) Math.floor(targetWeight) - (isMetric ? 5 : (int) Math.ceil(UnitConverter.kgToLb(5))),
                    (int) (targetWeight * 10 - (int) Math.floor(targetWeight) * 10));
        } else {
            // With no target set, the first index is 60 for gender 2 and 70 otherwise in metric,
            // which the base of 5 turns into 65 kg and 75 kg. In pounds it is the converted weight
            // itself, with no base subtracted.
            optionsPicker.setSelectOptions(account.gender == 2 ? (isMetric ? 60 : (int) Math.ceil(UnitConverter.kgToLb(60))) : (isMetric ? 70 : (int) Math.ceil(UnitConverter.kgToLb(70))), 0);
        }
        optionsPicker.show();
    }


}
