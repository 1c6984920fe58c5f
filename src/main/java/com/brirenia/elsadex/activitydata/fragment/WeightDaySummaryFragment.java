/*
 * Shows the user's weight for one selected day: the value in kg or lb, a BMI figure with a
 * category label and a BMI indicator. A date stepper picks the day. Each day change, resume load
 * or reload event builds a WeightingItem holding a timestamp and passes it to
 * CommonUtils.queryWeightData. The query's callback caches the result in latestItem and renders it
 * through bindWeightResult, which also hands the day and weight to the parent
 * WeightSummaryFragment. onActivityCreated must create the callback and account before onResume
 * starts a load, so setup order matters.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.bean.weight.WeightingItem;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountTargetBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightDaySummaryBinding;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import app.scale.sdk.event.WeightDataEvent;
import app.callback.ResultCallback;
import app.log.Logger;
import lib.data.core.manager.AppSettings;
import app.account.AccountManager;
import app.account.AccountDaoUtil;
import app.event.TimeHoursChangeEvent;
import app.platform.common.event.WeightRefreshEvent;
import lib.wear.ble.sdk.core.log.LogUtil;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.DateUtils;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.AxisUtils;
import app.core.base.parse.DataParser;
import lib.app.common.util.UnitConverter;
import app.platform.data.api.task.handle.Subscription;
import lib.app.manager.ScaleDataManager;
import app.device.util.CommonUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeightDaySummaryFragment extends BaseFragment {

    private Subscription subscriptionFirst;
    private Subscription subscriptionSecond;
    /**
     * 日志标识，方便查询
     */
    public final String logTag = "【Scale】WeightDay";
    private FragmentWeightDaySummaryBinding binding;
    private Date selectedDate;
    private boolean layoutPending = true;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private WrapContentHeightViewPager viewPager;
    private AccountTargetBean accountTarget;
    private AccountBean account;
    private String defaultId = "-1";
    private UnitBean unitBean;
    private ResultCallback<WeightingItem> weightItemCallback;
    private ResultCallback<Integer> refreshCallback;
    /**
     * Epoch millis of the day to open on. It stays 0 until the constructor parses a non-empty
     * string or initSelectedDate replaces 0 with the current time.
     */
    private long startTime;
    private WeightSummaryFragment summaryFragment;
    /**
     * Last displayed weight in the user's unit, for example 70 kg shown as lb holds the converted
     * pound value. It is reset to 0 when there is no record.
     */
    private double weightValue = 0;
    private float bmiHeight;
    /**
     * Most recent query result, re-rendered without a new query when the hour format changes or a
     * non-reload refresh event arrives. It may be null when the day has no record.
     */
    private WeightingItem latestItem = null;
    private boolean resumeRefresh = true;

    @Override
    public String getScreenName() {
        return null;
    }

    public WeightDaySummaryFragment() {
    }

    /**
     * The pager and parent fragment are kept so the page can register itself for height measuring
     * and report weight changes back. An unparseable or empty startTime leaves the default of 0,
     * meaning today.
     */
    public WeightDaySummaryFragment(WeightSummaryFragment weightSummaryFragment, WrapContentHeightViewPager viewPager, String startTime) {

        this.viewPager = viewPager;
        if (!TextUtils.isEmpty(startTime)) {
            this.startTime = DataParser.parseLong(startTime);
        }
        this.summaryFragment = weightSummaryFragment;
    }

    /**
     * initView needs the view from onCreateView. initData must set weightItemCallback and account
     * before onResume calls loadWeightData.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check prevents a second register call, which EventBus rejects, if the activity is
        // recreated while this instance is still subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initEvent();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_weight_day_summary, container, false);
        LogUtil.d("CheckDistanceDayFragment111111 onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        weightItemCallback = null;
        refreshCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        layoutListener = null;
        if (viewPager != null) {
            viewPager = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightRefreshEvent(WeightRefreshEvent data) {
        // A reload queries using the current instant, not the start of the day, and moves the
        // stepper back to today's midnight. Without reload, the cached item is redrawn.
        if (data != null && data.reload) {
            WeightingItem weightingItem = new WeightingItem();
            weightingItem.date = new Date().getTime() + "";
            CommonUtils.queryWeightData(weightingItem, weightItemCallback);
            binding.lrpmCheckWeightDay.setInputDate(DateUtils.getStartOfDay(new Date()));
        } else {
            bindWeightResult(latestItem);
        }

    }

    /**
     * 监听体重数据回调发送给我
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWeightDataEvent(WeightDataEvent event) {
        if (event != null) {
            LogUtil.d("收到体重数据通知---WeightDayFragment---- " );
            // A new scale reading only triggers a count refresh here. The displayed day is not
            // re-queried.
            CommonUtils.refreshCount(refreshCallback);
        }
    }

    //时间格式切换 刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent data) {
        bindWeightResult(latestItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeRefresh is set back to true after every resume, so each later resume reloads
        // unless the flag is cleared between calls.
        if (resumeRefresh) {
            initSelectedDate();
            loadWeightData();
        }
        resumeRefresh = true;
    }

    /**
     * Renders one record or a placeholder. It returns early when the fragment is detached, because
     * getString and the binding need a live context.
     */
    private void bindWeightResult(WeightingItem weightingItem) {
        if (!isAdded()) {
            return;
        }
        if (getContext() == null) {
            return;
        }

        // The parent is told about every result, including null, before any view work.
        summaryFragment.updateWeightItem(weightingItem);

        // No record: shows "--" for the weight and the BMI, empties the indicator, and still picks
        // the unit label from the unit setting (0 means kg, anything else lb).
        if (weightingItem == null) {
            binding.tvFgCheckWeightDayValue.setText("--");
            binding.sivWeightDayWeight.setPercent(0f);
            binding.tvBmi.setText(getString(R.string.weight_bmi) + " " + "--");
            binding.tvFgCheckWeightDayUnit.setText("");
            if (AppSettings.getUnit().weight == 0) {
                binding.tvFgCheckWeightDayUnit.setText(getString(R.string.devices_info_unit_item_wight_KG));
            } else {
                binding.tvFgCheckWeightDayUnit.setText(getString(R.string.devices_info_unit_item_wight_LB));
            }
            weightValue = 0;
            loadAccountTarget();
            return;
        }
        // The record's date string is parsed back to millis, so the parent follows the day of the
        // record that was actually returned.
        summaryFragment.onSelectDayChanged(DataParser.parseTime(weightingItem.date));
        summaryFragment.onLastWeightLoaded(weightingItem.weight,DataParser.parseTime(weightingItem.date));

        double weight = weightingItem.weight;
        // Stored weight is kilograms. In kg mode it is rounded to one decimal, for example 70.26
        // shows as 70.3. In lb mode it is converted with kgToLb and not rounded here.
        if (AppSettings.getUnit().weight == 0) {
            weightValue = weight;
            binding.tvFgCheckWeightDayValue.setText(NumberFormatUtils.format((float) AxisUtils.round(weight, 1)));
            binding.tvFgCheckWeightDayUnit.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.tvFgCheckWeightDayValue.setText(NumberFormatUtils.format((float) UnitConverter.kgToLb(weight)));
            binding.tvFgCheckWeightDayUnit.setText(getString(R.string.devices_info_unit_item_wight_LB));

            weightValue = UnitConverter.kgToLb(weight);
        }
        loadAccountTarget();
        // Height is stored in centimetres, so 175 becomes 1.75 m. A height of 0 skips both BMI
        // blocks and leaves the previous BMI text in place.
        bmiHeight = UserDataManager.getCurrentUser().height / 100f;
        if (bmiHeight != 0) {
            // BMI always uses the kg value whatever the display unit: 70 / (1.75 × 1.75) = 22.86.
            float percentage = (float) (weightingItem.weight / (bmiHeight* bmiHeight));
            binding.sivWeightDayWeight.setBmiValue(percentage);
        }


        //BMI
        if (bmiHeight != 0) {
            double bmiData = weight / (bmiHeight * bmiHeight);

            // The thresholds depend on age and on whether gender equals 1. bmi[0..2] are ascending
            // upper bounds for the four labels.
            float[] bmi = ScaleDataManager.getBmiRanges(DateUtils.getAge(UserDataManager.getCurrentUser().birthday), UserDataManager.getCurrentUser().gender == 1);

            String bmiStr = "";
            // With thresholds such as 18.5, 24 and 28, a BMI of 22.86 fails the first test and
            // passes the second, giving the normal label. Values equal to a bound fall into the
            // lower band.
            if (bmiData <= bmi[0]) {
                bmiStr = getString(R.string.weight_light);
            } else if (bmiData <= bmi[1]) {
                bmiStr = getString(R.string.weight_normal);
            } else if (bmiData <= bmi[2]) {
                bmiStr = getString(R.string.weight_partiality);
            } else {
                bmiStr = getString(R.string.weight_heavy);
            }

            binding.tvBmi.setText(getString(R.string.weight_bmi) + " " + NumberFormatUtils.format((float) bmiData) + " | " + bmiStr);
        }

    }

    // 初始化选中日期
    private void initSelectedDate() {
        // The stored earliest date limits how far back the stepper can go. The default of 0 is
        // passed through when nothing is stored.
        final long millis = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);

        Date date = new Date();
        // The first call with no start time fixes startTime to now, so later loads reuse that
        // moment instead of following the clock.
        if (startTime == 0) {
            startTime = date.getTime();
        } else {
            date = new Date(startTime);
        }
        selectedDate = date;
        LogUtil.log(logTag, " 初始化日期加减器视图时间:" + selectedDate, true);
        binding.lrpmCheckWeightDay.setInputDate(DateUtils.getStartOfDay(date));
        TextHelper.applyMinimumDate(millis, binding.lrpmCheckWeightDay);
        binding.lrpmCheckWeightDay.resetMaxDate();
    }

    private void loadWeightData() {
        unitBean = AppSettings.getUnit();
        loadAccountTarget();
        WeightingItem weightingItem = new WeightingItem();
        // The query uses midnight of startTime, so any time of that day maps to the same record.
        long time = DateUtils.getStartOfDay(new Date(startTime)).getTime();
        weightingItem.date = time + "";
        CommonUtils.queryWeightData(weightingItem, weightItemCallback);
        CommonUtils.refreshCount(refreshCallback);
        LogUtil.d("initResume 收到切换账号的通知---WeightDayFragment---- ：" + account.toString());

    }

    /**
     * The target fetch is asynchronous, and its result only updates accountTarget whenever it
     * arrives. The fallback target below runs synchronously on the cached account.
     */
    private void loadAccountTarget() {
        AccountDaoUtil.getAccountTarget(AccountManager.getInstance().getAccount().uid, new app.callback2.ResultCallback<AccountTargetBean>() {
            @Override
            public void onSuccess(AccountTargetBean accountTargetBean) {
                accountTarget = accountTargetBean;
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
        if (account == null) return;
        AppSettings.getUnit();
        // With no stored target weight, the target is the standard BMI multiplied by the height
        // squared. For example, 22 × 1.75 × 1.75 = 67.375 kg is written onto the account object.
        if (account.targe_weight == 0) {
            float height = UserDataManager.getCurrentUser().height;
            float targetStandardWeight = ScaleDataManager.getStandardBmi(DateUtils.getAge(UserDataManager.getCurrentUser().birthday), UserDataManager.getCurrentUser().gender == 1);
            float standardHeight = height / 100;
            //判断当前用户目标
            double targetWeight = targetStandardWeight * standardHeight * standardHeight;
            account.targe_weight = (float) targetWeight;
        }


    }

    private void initData() {
        WeightingItem weightingItem = new WeightingItem();
        // Without a start time, the first query uses today's midnight. Otherwise it uses the raw
        // startTime as given.
        if (startTime == 0) {
            long time = DateUtils.getStartOfDay(new Date()).getTime();
            weightingItem.date = time + "";
        } else {
            weightingItem.date = startTime + "";
        }
        account = AccountManager.getInstance().getAccount();
        // Every query in this fragment shares this callback, so whichever result arrives last is
        // what is displayed and cached.
        weightItemCallback = new ResultCallback<WeightingItem>() {
            @Override
            public void onResult(WeightingItem result) {
                Logger.logObject("WeightDayFragment", result, false);
                latestItem = result;
                bindWeightResult(latestItem);
            }
        };
        // This first query runs before onResume issues its own. Both results go through the same
        // callback.
        CommonUtils.queryWeightData(weightingItem, weightItemCallback);

        refreshCallback = new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
            }
        };
    }

    private void initEvent() {
        // Each stepper change sends the parent the new day before the query, then re-queries. The
        // result later calls onSelectDayChanged again with the record's own date.
        binding.lrpmCheckWeightDay.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int direction) {
                selectedDate = date;
                WeightingItem weightingItem = new WeightingItem();
                weightingItem.date = selectedDate.getTime() + "";
                summaryFragment.onSelectDayChanged(selectedDate.getTime());

                CommonUtils.queryWeightData(weightingItem, weightItemCallback);
            }
        });
    }

    private void initView() {

        if (viewPager != null) {
            // Registers this page's root view as position 0 so the wrap-content pager can measure
            // its height.
            viewPager.setViewForPosition(getView(), 0);
        }

        // The listener only flips layoutPending from true to false once. Its later calls return
        // immediately.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!layoutPending) return;
                layoutPending = false;
            }
        };

        // Applies the custom font to the large weight value.
        ViewUtils.applyFont(getContext(), binding.tvFgCheckWeightDayValue);
    }
}
