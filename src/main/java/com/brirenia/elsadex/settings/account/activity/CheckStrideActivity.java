/*
 * Lets the user view and set the walking and running stride lengths that StepTools keeps for the
 * signed-in account, and start a device-based stride measurement. onCreate picks a gender-based
 * stride factor, builds two one-column pickers over the same display-unit range, then calls
 * initStepLengthViews. That method reads both stored strides and writes a height-based default
 * (action 3) for any that is zero. It then fills each row with its value, source label and
 * auto-check time. Strides are stored in centimetres, toDisplayUnit turns them into whole inches
 * when the height unit is 1, and a picker index is a display value minus rangeMin.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.cache.StepTools;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.StrideCheckEntity;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.bean.XpopViewDataBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceScanActivity;
import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;

import app.callback.IntReporter;
import app.account.AccountManager;
import app.picker.builder.PickerBuilder;
import app.picker.view.OptionsPickerView;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import app.control.stack.ActivityStack;
import base.common.core.event.StepLengthEvent;
import app.account.cache.AccountCache;
import app.log.Analytics;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.account.listener.CheckStrideBindListener;
import app.account.listener.CheckStrideCancelListener;
import app.account.listener.CheckStrideFirstMenuTask;
import app.account.listener.CheckStrideLengthSelectListener;
import app.account.listener.CheckStrideManualSelectListener;
import app.account.listener.CheckStrideRefreshClickListener;
import app.account.listener.CheckStrideResetClickListener;
import app.account.listener.CheckStrideSecondMenuTask;
import com.brirenia.elsadex.settings.databinding.ActivityManualInputStrideBinding;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 测量步长
 */
@Route(path = "/settings/CheckStrideActivity")
public class CheckStrideActivity extends BaseActivity {


    /**
     * Lowest picker value in display units: 25 cm, or round(25 / 2.54) = 10 in inches. Every
     * picker index subtracts it, so it must be set before initStepLengthViews or either default
     * writer runs.
     */
    public int rangeMin;
    /**
     * Fraction of account height used for the walking default: 0.413 when gender is 2, otherwise
     * 0.415. The running default multiplies it again by 1.25.
     */
    public float strideFactor;
    /**
     * Last type passed to startMeasure; 0 means a connected device opens no measurement page.
     */
    public int measureType;
    /**
     * Built on first use in startMeasure and reused on later calls, as is noConnectPopup.
     */
    public LoadingPopupView connectingPopup;
    public BottomConfirmPopupView noConnectPopup;
    /**
     * Removed from DeviceFacade in onDestroy, and in onStop unless a connection or the scan or
     * binding page is still active.
     */
    public IntReporter connectListener;
    /**
     * Set from AccountCache in initStepLengthViews; its uid keys every StepTools read and write
     * here, and its height feeds the defaults.
     */
    public AccountBean account;
    public ActivityManualInputStrideBinding binding;
    /**
     * Starts at the 1.25 running default, and walkIndex is reset from the run stride in
     * initStepLengthViews and applyDefaultRunStride, so this picker and index track the run value.
     */
    public OptionsPickerView<Integer> walkPicker;
    /**
     * Every whole display value from rangeMin up to the upper bound inclusive: 176 entries in cm
     * (25 to 200), 70 in inches (10 to 79).
     */
    public ArrayList<Integer> walkValues;
    public int walkIndex;
    public ArrayList<Integer> runValues;
    /**
     * Set from the walk stride, so runPicker and runIndex track the walk value.
     */
    public int runIndex;
    public OptionsPickerView<Integer> runPicker;

    public ArrayList<XpopViewDataBean> walkActions;
    public ArrayList<XpopViewDataBean> runActions;
    public BottomListPopupView walkPopup;
    public BottomListPopupView runPopup;
    public BottomListPopupView walkOptionPopup;
    public BottomListPopupView runOptionPopup;

    /**
     * Strides in display units, whole numbers in inch mode; 0 means nothing is stored and triggers
     * a default write in initStepLengthViews.
     */
    public double walkStepLength;
    public double runStepLength;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_input_stride;
    }


    /**
     * Re-reads both stored strides and converts them to display units without touching any view;
     * account must already be set, which initStepLengthViews does.
     */
    public static void refreshStepLengths(CheckStrideActivity activity) {
        activity.walkStepLength = activity.toDisplayUnit(StepTools.getStepLengthByWalkMeaSure(activity.account.uid));
        activity.runStepLength = activity.toDisplayUnit(StepTools.getStepLengthByRunMeaSure(activity.account.uid));

    }

    /**
     * Marks one stride as auto-checked. Type 1 works on the kind-2 entry and the run row, and any
     * other type on the kind-1 entry and the walk row. The stored length, or 0 when missing, is
     * saved again with action 4. A zero length clears the row and hides its label. Otherwise the
     * label shows, and the time appears only when the entry read back has a non-zero last time and
     * action 4. The row's length text is left as it was, and the analytics event fires on every
     * call.
     */
    public static void applyAutoCheck(CheckStrideActivity activity, int type) {
        // 1 慢跑 2 快走
        float stepLength = 0;
        if (type == 1) {
            StrideCheckEntity strideCheckEntity = StepTools.getStepLength(activity.account.uid, 2);
            if (strideCheckEntity != null && strideCheckEntity.getLength() != 0) {
                stepLength = strideCheckEntity.getLength();
            }
            // Written even when stepLength is 0, so a missing entry becomes a zero-length
            // auto-check entry.
            StepTools.setStepLength(activity.account.uid, stepLength, 2, 4);
            // 自动校准,无值，不显示
            activity.binding.inputStrideRunType.setText(activity.getString(R.string.auto_check));
            activity.binding.inputStrideRunType.setVisibility(View.VISIBLE);
            if (stepLength == 0) {
                // 测量步长 无结果不显示
                activity.binding.inputStrideRun.setText("");
                activity.binding.inputStrideRunType.setText("");
                activity.binding.inputStrideRunType.setVisibility(View.GONE);
            } else {
                activity.binding.inputStrideRunType.setVisibility(View.VISIBLE);

                StrideCheckEntity measureEntity = StepTools.getStepLength(activity.account.uid, 2);

                if (measureEntity != null && measureEntity.getLastTime() != 0 && measureEntity.getAction() == 4) {
                    activity.binding.autoCheckRunRecordTime.setVisibility(View.VISIBLE);
                    Date sportTempDate = new Date(measureEntity.getLastTime());
                    // Shown as the short date, a space, then the short time.
                    activity.binding.autoCheckRunRecordTime.setText(CommonUtil.formatDateShort(sportTempDate) + " " + CommonUtil.formatTimeSimple(sportTempDate, activity));
                } else {
                    activity.binding.autoCheckRunRecordTime.setVisibility(View.GONE);
                }

            }
        } else {
            //走路
            StrideCheckEntity strideCheckEntity = StepTools.getStepLength(activity.account.uid, 1);
            if (strideCheckEntity != null && strideCheckEntity.getLength() != 0) {
                stepLength = strideCheckEntity.getLength();
            }
            // Same rule as the run branch: a zero length is still saved with action 4.
            StepTools.setStepLength(activity.account.uid, stepLength, 1, 4);
            // 自动校准
            activity.binding.inputStrideWalkType.setText(activity.getString(R.string.auto_check));
            activity.binding.inputStrideWalkType.setVisibility(View.VISIBLE);
            if (stepLength == 0) {
                // 测量结果无，不显示
                activity.binding.inputStrideWalk.setText("");
                activity.binding.inputStrideWalkType.setText("");
                activity.binding.inputStrideWalkType.setVisibility(View.GONE);
            } else {
                activity.binding.inputStrideWalkType.setVisibility(View.VISIBLE);

                StrideCheckEntity measureEntity = StepTools.getStepLength(activity.account.uid, 1);

                if (measureEntity != null && measureEntity.getLastTime() != 0 && measureEntity.getAction() == 4) {
                    activity.binding.autoCheckWalkRecordTime.setVisibility(View.VISIBLE);
                    Date sportTempDate = new Date(measureEntity.getLastTime());
                    activity.binding.autoCheckWalkRecordTime.setText(CommonUtil.formatDateShort(sportTempDate) + " " + CommonUtil.formatTimeSimple(sportTempDate, activity));
                } else {
                    activity.binding.autoCheckWalkRecordTime.setVisibility(View.GONE);
                }

            }
        }
        Analytics.logSimpleEvent("自动校准开启");
    }

    /**
     * Rebuilds both rows from stored data. Each stride is converted to display units. On 0, the
     * height default is written (which also draws the row and sets the picker index) and read
     * back. Otherwise the picker index comes from the stored value. The source label comes from
     * the entry's action code.
     */
    public final void initStepLengthViews() {
        String mLengthUnit = "";
        if (DeviceSettingsFacade.getUnit().height == 1) {
            mLengthUnit = getString(R.string.devices_info_unit_item_hight_in);
        } else {
            mLengthUnit = getString(R.string.devices_info_unit_item_hight_CM);
        }
        // 当前账户
        AccountManager.getInstance();
        // account is assigned only here; refreshStepLengths and both default writers read it, so
        // this must run before them.
        account = AccountCache.accountInfo;
        float stepLengthByWalkMeaSure = StepTools.getStepLengthByWalkMeaSure(account.uid);
        StrideCheckEntity checkEntityWalk = StepTools.getStepLength(account.uid, 1);
        Logger.logInfoWithTag("initOptionPicker", " stepLengthByWalkMeaSure " + stepLengthByWalkMeaSure, false);
        walkStepLength = this.toDisplayUnit(stepLengthByWalkMeaSure);
        // A zero stride falls back to the height default; the matching picker index is then set
        // inside applyDefaultWalkStride.
        if (walkStepLength == 0) {
            this.applyDefaultWalkStride();
            walkStepLength = this.toDisplayUnit(StepTools.getStepLengthByWalkMeaSure(account.uid));
        } else {
            // Example: a stored walk of 70 cm gives runIndex 70 - 25 = 45, the position of 70 in
            // runValues. In inch mode 70 cm shows as 28 and the index is 28 - 10 = 18.
            runIndex = (int) Math.round(walkStepLength) - rangeMin;
        }
        Logger.logInfoWithTag("initOptionPicker", " walkStepLength " + walkStepLength, false);
        // 跑步步长
        float stepLengthByRunMeaSure = StepTools.getStepLengthByRunMeaSure(account.uid);
        StrideCheckEntity checkEntityRun = StepTools.getStepLength(account.uid, 2);
        Logger.logInfoWithTag("initOptionPicker", " stepLengthByRunMeaSure " + stepLengthByRunMeaSure, false);
        runStepLength = this.toDisplayUnit(stepLengthByRunMeaSure);
        if (runStepLength == 0) {
            this.applyDefaultRunStride();
            runStepLength = this.toDisplayUnit(StepTools.getStepLengthByRunMeaSure(account.uid));
        } else {
            // Same mapping for the run stride, e.g. 88 cm gives walkIndex 88 - 25 = 63.
            walkIndex = (int) Math.round(runStepLength) - rangeMin;
        }
        Logger.logInfoWithTag("initOptionPicker", " runStepLength " + runStepLength, false);
        // 测量结果更新
        StrideCheckEntity actionEntityWalk = StepTools.getStepLength(account.uid, 1);
        String actionByWalkMeaSure = "";
        if (actionEntityWalk != null) {
            // Action codes: 1 measured, 2 manual input, 3 system default, 4 auto-check. Any other
            // code leaves the label empty, which hides the row below.
            switch (actionEntityWalk.getAction()) {
                case 1:
                    actionByWalkMeaSure = getString(R.string.test_check);
                    break;
                case 2:
                    actionByWalkMeaSure = getString(R.string.manual_input);
                    break;
                case 3:
                    actionByWalkMeaSure = getString(R.string.system_default);
                    break;
                case 4:
                    actionByWalkMeaSure = getString(R.string.auto_check);
                    break;
            }
        }
        StrideCheckEntity actionEntityRun = StepTools.getStepLength(account.uid, 2);
        String actionByRunMeaSure = "";
        if (actionEntityRun != null) {
            switch (actionEntityRun.getAction()) {
                case 1:
                    actionByRunMeaSure = getString(R.string.test_check);
                    break;
                case 2:
                    actionByRunMeaSure = getString(R.string.manual_input);
                    break;
                case 3:
                    actionByRunMeaSure = getString(R.string.system_default);
                    break;
                case 4:
                    actionByRunMeaSure = getString(R.string.auto_check);
                    break;
            }
        }
        Logger.logInfoWithTag("initOptionPicker", " actionByWalkMeaSure " + actionByWalkMeaSure + " actionByRunMeaSure " + actionByRunMeaSure, false);
        // A row shows only with a non-zero length and a known action; the length is rounded to a
        // whole display unit before the unit label is appended.
        if (walkStepLength == 0 || StringUtils.isEmpty(actionByWalkMeaSure)) {
            binding.inputStrideWalk.setText("");
            binding.inputStrideWalkType.setText("");
            binding.inputStrideWalkType.setVisibility(View.GONE);
        } else {
            binding.inputStrideWalk.setText(Math.round(walkStepLength) + " " + mLengthUnit);
            binding.inputStrideWalkType.setText(actionByWalkMeaSure);
            binding.inputStrideWalkType.setVisibility(View.VISIBLE);
            // The record time shows only for auto-check entries with a non-zero last time; it is
            // matched on the label text, not on the action code.
            if (checkEntityWalk != null && checkEntityWalk.getLastTime() != 0 && actionByWalkMeaSure.equals(getString(R.string.auto_check))) {
                binding.autoCheckWalkRecordTime.setVisibility(View.VISIBLE);
                Date sportTempDate = new Date(checkEntityWalk.getLastTime());
                binding.autoCheckWalkRecordTime.setText(CommonUtil.formatDateShort(sportTempDate) + " " + CommonUtil.formatTimeSimple(sportTempDate, this));
            } else {
                binding.autoCheckWalkRecordTime.setVisibility(View.GONE);
            }
        }

        if (runStepLength == 0 || StringUtils.isEmpty(actionByRunMeaSure)) {
            binding.inputStrideRun.setText("");
            binding.inputStrideRunType.setText("");
            binding.inputStrideRunType.setVisibility(View.GONE);
        } else {
            binding.inputStrideRun.setText(Math.round(runStepLength) + " " + mLengthUnit);
            binding.inputStrideRunType.setText(actionByRunMeaSure);
            binding.inputStrideRunType.setVisibility(View.VISIBLE);
            if (checkEntityRun != null && checkEntityRun.getLastTime() != 0 && actionByRunMeaSure.equals(getString(R.string.auto_check))) {
                binding.autoCheckRunRecordTime.setVisibility(View.VISIBLE);
                Date sportTempDate = new Date(checkEntityRun.getLastTime());
                binding.autoCheckRunRecordTime.setText(CommonUtil.formatDateShort(sportTempDate) + " " + CommonUtil.formatTimeSimple(sportTempDate, this));
            } else {
                binding.autoCheckRunRecordTime.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Writes the system-default run stride: height x strideFactor x 1.25, stored in centimetres
     * with action 3 and shown in display units. Example: height 170 and factor 0.415 give 88.1875,
     * so 88 cm is shown and stored, and walkIndex becomes 88 - 25 = 63. It then pushes both
     * strides to the device unit settings.
     */
    public final void applyDefaultRunStride() {
        int unitSelectedType = DeviceSettingsFacade.getUnit().height;
        String mLengthUnit = "";
        if (unitSelectedType == 1) {
            mLengthUnit = getString(R.string.devices_info_unit_item_hight_in);
        } else {
            mLengthUnit = getString(R.string.devices_info_unit_item_hight_CM);
        }
        int defaultRun = (int) Math.round(this.toDisplayUnit(account.height * strideFactor * 1.25f));
        binding.inputStrideRun.setText(defaultRun + " " + mLengthUnit);
        binding.inputStrideRunType.setText(getString(R.string.system_default));
        binding.inputStrideRunType.setVisibility(View.VISIBLE);
        walkIndex = defaultRun - rangeMin;
        // Rounded from the metric product, not from the display value, so inch mode still stores
        // centimetres.
        StepTools.setStepLength(account.uid, Math.round(account.height * strideFactor * 1.25f), 2, 3);
        saveStepLengths();
    }

    /**
     * Copies the stored strides for DeviceCache.getUserId() into the device unit settings, cut to
     * whole numbers (88.9 becomes 88). Each positive stride triggers its own setUnit call on the
     * same unit object, so when both are positive the second call carries both values. When
     * neither is positive nothing is written.
     */
    public final void saveStepLengths() {
        UnitBean unit = DeviceSettingsFacade.getUnit();

        float mStepLengthByRun = StepTools.getStepLengthByRunMeaSure(DeviceCache.getUserId());
        float mStepLengthByWalk = StepTools.getStepLengthByWalkMeaSure(DeviceCache.getUserId());
        if (mStepLengthByRun > 0) {
            Logger.logInfo("============【跑步---步长发生变化，更新完毕】============ ", false);
            unit.strideRun = (long) mStepLengthByRun;
            DeviceSettingsFacade.setUnit(unit, null);
        }
        if (mStepLengthByWalk > 0) {
            Logger.logInfo("============【走路---步长发生变化，更新完毕】============ ", false);
            unit.strideWalk = (long) mStepLengthByWalk;
            DeviceSettingsFacade.setUnit(unit, null);
        }
    }

    /**
     * Walk counterpart of applyDefaultRunStride: height x strideFactor, e.g. 170 x 0.415 = 70.55,
     * shown and stored as 71 cm with action 3, and runIndex becomes 71 - 25 = 46.
     */
    public final void applyDefaultWalkStride() {
        int unitSelectedType = DeviceSettingsFacade.getUnit().height;
        String mLengthUnit = "";
        if (unitSelectedType == 1) {
            mLengthUnit = getString(R.string.devices_info_unit_item_hight_in);
        } else {
            mLengthUnit = getString(R.string.devices_info_unit_item_hight_CM);
        }
        int defaultWalk = (int) Math.round(this.toDisplayUnit(account.height * strideFactor));
        binding.inputStrideWalk.setText(defaultWalk + " " + mLengthUnit);
        binding.inputStrideWalkType.setText(getString(R.string.system_default));
        binding.inputStrideWalkType.setVisibility(View.VISIBLE);
        runIndex = defaultWalk - rangeMin;
        StepTools.setStepLength(account.uid, Math.round(account.height * strideFactor), 1, 3);

        saveStepLengths();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ViewDataBinding dataBinding = super.binding;
        if (super.binding != null) {
            binding = (ActivityManualInputStrideBinding) super.binding;
        }
        // Guarded because EventBus rejects a second registration of the same subscriber; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 获取身高压缩比例
        AccountManager.getInstance();
        // Read from AccountCache because account is not set until initStepLengthViews; the
        // defaults in the loops below read the cache the same way.
        if (AccountCache.accountInfo.gender == 2) {
            strideFactor = 0.413f;
        } else {
            strideFactor = 0.415f;
        }
        // 是否绑定
        if (!ConnectCache.isBinded()) {
            binding.notice.setText("");
        } else {
            if (SelroVikType.isBindIW1(DeviceCache.getBindDeviceType())) {
                String prompt = String.format(getString(R.string.stride_auto_notice), CommonUtil.formatMaxDistance(this, DeviceSetCache.getUnit()));
                binding.notice.setText(prompt);
            } else {
                String prompt = String.format(getString(R.string.step_measure_warn_msg), CommonUtil.formatMaxDistance(this, DeviceSetCache.getUnit()));
                binding.notice.setText(prompt);
            }
        }
        Intent intent = this.getIntent();
        if (intent != null) {
            boolean isStride = intent.getBooleanExtra("isStride", false);
        }
        this.setTitle(getString(R.string.check_stride));

        walkValues = new ArrayList<>();
        // 初始化跑步数据
        // 默认的步长*1.25
        AccountManager.getInstance();
        // This picker's default is the 1.25 running multiple, e.g. 88 cm at height 170 with factor
        // 0.415, so walkIndex starts at 63.
        int defaultWalk = (int) Math.round(this.toDisplayUnit(AccountCache.accountInfo.height * strideFactor * 1.25f));
        // 最小步长
        rangeMin = (int) Math.round(this.toDisplayUnit(25f));
        //  最大步长
        final int rangeMax = (int) Math.round(this.toDisplayUnit(200f));
        for (int i = rangeMin; i <= rangeMax; i++) {
            walkValues.add(i);
            // If the default lies outside the range, walkIndex keeps its earlier value.
            if (i == defaultWalk) {
                walkIndex = i - rangeMin;
            }
        }
        boolean isInch = DeviceSettingsFacade.getUnit().height == 1;
        // 步长单位  英寸,厘米
        final String unitLabel = isInch ? getString(R.string.devices_info_unit_item_hight_in) : getString(R.string.devices_info_unit_item_hight_CM);
        CheckStrideManualSelectListener listener = new CheckStrideManualSelectListener(this, unitLabel, isInch);
        // One column with the unit label centred and three rows visible; both the select and
        // cancel listeners receive this activity.
        PickerBuilder pickerBuilder = new PickerBuilder(1);
        pickerBuilder.context = this;
        pickerBuilder.optionsSelectListener = listener;
        pickerBuilder.isCenterLabel = true;
        pickerBuilder.labelFirst = unitLabel;
        pickerBuilder.labelSecond = null;
        pickerBuilder.labelThird = null;
        pickerBuilder.itemsVisibleCount = 3;
        pickerBuilder.cancelListener = new CheckStrideRefreshClickListener(this);
        walkPicker = new OptionsPickerView<>(pickerBuilder);
        walkPicker.setPicker(walkValues, null, null);
        //循环滚动
        walkPicker.setCyclic(true);

        runValues = new ArrayList<>();
        //走路默认步长
        AccountManager.getInstance();
        // This picker's default is the plain walking length, height x strideFactor.
        final int defaultRun = (int) Math.round(this.toDisplayUnit(AccountCache.accountInfo.height * strideFactor));
        //最小步长
        final int minStepLength2 = (int) Math.round(this.toDisplayUnit(25f));
        //最大步长
        final int maxStepLength2 = (int) Math.round(this.toDisplayUnit(200f));
        for (int stepLength = minStepLength2; stepLength <= maxStepLength2; stepLength++) {
            runValues.add(stepLength);
            if (stepLength == defaultRun) {
                runIndex = stepLength - minStepLength2;
            }
        }
        isInch = DeviceSettingsFacade.getUnit().height == 1;
        final String unitLabel2 = isInch ? getString(R.string.devices_info_unit_item_hight_in) : getString(R.string.devices_info_unit_item_hight_CM);
        CheckStrideLengthSelectListener listener2 = new CheckStrideLengthSelectListener(this, unitLabel2, isInch);
        PickerBuilder pickerBuilder2 = new PickerBuilder(1);
        pickerBuilder2.context = this;
        pickerBuilder2.optionsSelectListener = listener2;
        pickerBuilder2.isCenterLabel = true;
        pickerBuilder2.labelFirst = unitLabel2;
        pickerBuilder2.labelSecond = null;
        pickerBuilder2.labelThird = null;
        pickerBuilder2.itemsVisibleCount = 3;
        pickerBuilder2.cancelListener = new CheckStrideResetClickListener(this);
        runPicker = new OptionsPickerView<>(pickerBuilder2);
        // Both pickers share the same value range; only their defaults, listeners and the index
        // they show differ.
        runPicker.setPicker(runValues, null, null);
        //循环滚动
        runPicker.setCyclic(true);

        // Sets walkIndex and runIndex in both of its branches, so the loop defaults above are
        // always replaced.
        initStepLengthViews();
        this.walkActions = new ArrayList<>();
        this.runActions = new ArrayList<>();
        // The rows open the action menus: the walk row the one keyed on the walk stride (walk
        // measure, runPicker, walk default), the run row the one keyed on the run stride. The
        // action lists start empty here.
        binding.inputStrideWalkLayout.setOnClickListener(new CheckStrideSecondMenuTask(this));
        binding.inputStrideRunLayout.setOnClickListener(new CheckStrideFirstMenuTask(this));
    }

    @Override
    public void onDestroy() {
        Logger.logInfo("CheckStrideActivity ------ onDestroy-----", false);
        if (connectListener != null) {
            DeviceFacade.removeConnectListener(connectListener);
            this.connectListener = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepLengthEvent(StepLengthEvent event) {
        // 更新步长
        initStepLengthViews();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.logInfo("CheckStrideActivity ------ onStop-----", false);
        if (connectListener != null && !ConnectCache.isConnecting() && !ActivityStack.getInstance().hasActivity(DeviceScanActivity.class.getName())
                && !ActivityStack.getInstance().hasActivity(DeviceBindingActivity.class.getName())) {
            DeviceFacade.removeConnectListener(connectListener);
        }
    }

    /**
     * Positions the picker before showing it: walkPicker at walkIndex, any other picker at
     * runIndex.
     */
    public static void showPickerValue(CheckStrideActivity activity, OptionsPickerView picker) {
        if (picker == activity.walkPicker) {
            picker.setSelectOptions(activity.walkIndex);
        } else {
            picker.setSelectOptions(activity.runIndex);
        }
        picker.show();
    }

    /**
     * Branches on connection state. While connecting, a loading popup shows. When connected, the
     * measurement page opens if background GPS collection is allowed, otherwise the
     * background-location request page with a bottom-up animation; both carry measureType. When
     * disconnected, a confirm popup with bind and cancel listeners shows.
     */
    public static void startMeasure(CheckStrideActivity activity, int measureType) {
        activity.measureType = measureType;
        if (ConnectCache.isConnecting()) {
            // 正在连接中
            if (activity.connectingPopup == null) {
                PopupBuilder builder = new PopupBuilder();
                builder.isDarkTheme = false;
                String title = activity.getString(R.string.device_connecting_check_tips);
                PopupPosition position = PopupPosition.Center;
                LoadingPopupView popupView = new LoadingPopupView(activity);
                popupView.title = title;
                popupView.setup();
                builder.autoDismiss = false;
                popupView.popupBuilder = builder;
                activity.connectingPopup = popupView;
            }
            activity.connectingPopup.show();
        } else if (ConnectCache.isConnected()) {
            // 已经连接
            if (activity.measureType == 0) {
                return;
            }
            if (CalveNexCache.isAllowBackCollectGps()) {
                Intent intent = new Intent();
                intent.setClass(activity, CalveNexActivity.class);
                intent.putExtra("step_measure_activity_measure_type", measureType);
                DeviceHelper.startPage(activity, intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(activity, RequestBackgroundLocationActivity.class);
                intent.putExtra("step_measure_activity_measure_type", measureType);
                DeviceHelper.startPage(activity, intent);
                activity.overridePendingTransition(R.anim.from_bottom_to_up, R.anim.from_not_up_to_bottom);
            }

        } else {
            // 设备未连接
            if (activity.noConnectPopup == null) {
                PopupBuilder builder = new PopupBuilder();
                String msg = activity.getString(R.string.no_connect_check_tips);
                CheckStrideBindListener bindListener = new CheckStrideBindListener(activity);
                CheckStrideCancelListener cancelListener = new CheckStrideCancelListener(activity);
                BottomConfirmPopupView popupView = new BottomConfirmPopupView(activity);
                popupView.titleText = null;
                popupView.contentText = msg;
                popupView.confirmText = null;
                popupView.cancelText = null;
                popupView.cancelListener = cancelListener;
                popupView.confirmListener = bindListener;
                popupView.popupBuilder = builder;
                activity.noConnectPopup = popupView;
            }
            activity.noConnectPopup.show();
        }
    }


    /**
     * Converts a centimetre length for display. It is unchanged unless the height unit is 1; then
     * it is divided by 2.54 and rounded to a whole number with mode 4, BigDecimal.ROUND_HALF_UP.
     * Example: 70 gives 27.56, returned as 28.0; 25 gives 9.84, returned as 10.0.
     */
    public final double toDisplayUnit(float metricLength) {
        boolean isInch = DeviceSettingsFacade.getUnit().height == 1;
        if (isInch) {
            return new BigDecimal(metricLength / 2.54).setScale(0, 4).doubleValue();
        }
        return metricLength;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

}
