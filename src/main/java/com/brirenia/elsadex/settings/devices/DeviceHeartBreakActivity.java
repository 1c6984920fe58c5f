/*
 * Lets the user switch a heart rate warning on or off and choose its upper limit. Both listeners
 * edit the cached HeartRateWarnBean in place and then send the whole bean to the device through
 * DeviceManager. The switch resets the limit to 220 minus the user's age when turned on, and marks
 * the limit as following age when turned off. The limit row opens an options picker that is built
 * on first use and then reused, and the chosen index is mapped back to bpm. updateMaxValueDesc
 * shows the limit only while the warning is open.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.view.View;

import com.hb.devices.bo.set.HeartRateWarnBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;
import app.common.settings.module.databinding.HeartBreakBinding;
import app.picker.builder.PickerBuilder;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;
import app.device2.DeviceManager;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.log.LogHelper;

import java.util.List;

public class DeviceHeartBreakActivity extends BaseDeviceActivity {
    public HeartBreakBinding heartBinding;
    /**
     * Cached warning settings, loaded in onCreate and changed directly by both listeners. Each
     * change is followed by a full send with a null callback.
     */
    public HeartRateWarnBean heartRateWarn;
    /**
     * Built on the first click of the limit row and kept for the life of the activity, so its
     * range reflects the birthday as it was at that first click.
     */
    public OptionsPickerView pickerView;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_heart_break;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DeviceSettingsFacade.getBaseInfo();
        // The base class fills binding because useDataBinding returns true, and the cast assumes
        // the heart break layout.
        this.heartBinding = (HeartBreakBinding) this.binding;
        this.heartRateWarn = DeviceSetCache.getHeartRateWarn();
        setTitle(getString(R.string.device_heart_break));
        setTitleTextColor(R.color.color_e4e4e4);
        this.heartBinding.switchItem.setSwitchStatus(this.heartRateWarn.isOpen);
        this.heartBinding.switchItem.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isChecked) {
                if (isChecked) {
                    // Turning on overwrites any manually picked limit with the age-based value;
                    // for example, age 30 gives 220 - 30 = 190. isFollowAge is left as it was.
                    DeviceHeartBreakActivity.this.heartRateWarn.isOpen = true;
                    // Default upper limit: 220 minus the user's age
                    DeviceHeartBreakActivity.this.heartRateWarn.maxValue = 220 - CommonUtil.ageFromBirthday(CommonUtil.parseDateTimeString(AccountUtil.userInfo.birthday));
                    DeviceHeartBreakActivity.this.updateMaxValueDesc();
                } else {
                    // Turning off marks the limit as following age again and blanks the row, but
                    // keeps the stored maxValue.
                    DeviceHeartBreakActivity.this.heartRateWarn.isFollowAge = true;
                    DeviceHeartBreakActivity.this.heartRateWarn.isOpen = false;
                    DeviceHeartBreakActivity.this.heartBinding.maxValueItem.setItemDesc("");
                }
                DeviceHeartBreakActivity.this.heartBinding.switchItem.setSwitchStatus(isChecked);
                // Sends the whole bean, not just the field that changed.
                DeviceManager.getInstance().setHeartRateWarn(DeviceHeartBreakActivity.this.heartRateWarn, null);
            }
        });
        this.heartBinding.maxValueItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built only once; later clicks only move the selection and show the picker again.
                if (DeviceHeartBreakActivity.this.pickerView == null) {
                    OnOptionsSelectListener selectListener = new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View view) {
                            LogHelper.log("onOptionsSelect options1:", options1, false);
                            // A picked value is manual, so the limit stops following age. For
                            // example, index 14 gives 14 * 10 + 40 = 180.
                            DeviceHeartBreakActivity.this.heartRateWarn.isFollowAge = false;
                            // Picker entries start at 40 bpm in steps of 10
                            DeviceHeartBreakActivity.this.heartRateWarn.maxValue = (options1 * 10) + 40;
                            DeviceHeartBreakActivity.this.heartBinding.maxValueItem.setItemDesc(DeviceHeartBreakActivity.this.heartRateWarn.maxValue + "");
                            DeviceManager.getInstance().setHeartRateWarn(DeviceHeartBreakActivity.this.heartRateWarn, null);
                        }
                    };
                    PickerBuilder pickerBuilder = new PickerBuilder(1);
                    pickerBuilder.context = DeviceHeartBreakActivity.this;
                    pickerBuilder.optionsSelectListener = selectListener;
                    pickerBuilder.buildType = 1;
                    pickerBuilder.isCenterLabel = true;
                    pickerBuilder.isDialog = true;
                    pickerBuilder.optionsChangeListener = new OnOptionsChangeListener() {
                        @Override
                        public void onOptionsChanged(int options1, int options2, int options3) {
                        }
                    };
                    pickerBuilder.cyclic = true;
                    pickerBuilder.itemsVisibleCount = 3;
                    pickerBuilder.cancelText = "";
                    pickerBuilder.submitText = "";
                    pickerBuilder.titleText = "";
                    pickerBuilder.labelFirst = "";
                    pickerBuilder.textSizeContent = 12;
                    DeviceHeartBreakActivity.this.pickerView = new OptionsPickerView<>(pickerBuilder);
                    // The range starts at 40 with a step of 10 and is bounded by 220 minus age,
                    // which matches the mapping in the select handler. For example, age 30 bounds
                    // it at 190.
                    List<Integer> stepRangeList = CommonUtil.stepRangeList(40, 220 - CommonUtil.ageFromBirthday(CommonUtil.parseDateTimeString(AccountUtil.userInfo.birthday)), 10);
                    DeviceHeartBreakActivity.this.pickerView.setPicker(stepRangeList, null, null);
                }
                // Rounds the stored limit down to a multiple of 10 so it lines up with a picker entry.
                // For example, 185 becomes 18.5, which rounds down to 18, giving 180 and index (180 -
                // 40) / 10 = 14.
                int roundedValue = ((int) Math.floor(((float) DeviceHeartBreakActivity.this.heartRateWarn.maxValue) / 10.0f)) * 10;
                DeviceHeartBreakActivity.this.pickerView.setSelectOptions((roundedValue - 40) / 10);
                DeviceHeartBreakActivity.this.pickerView.show();
            }
        });
        // Lite devices get a different notice text, and other devices keep the text from the
        // layout.
        if (SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType())) {
            this.heartBinding.noticeText.setText(getString(R.string.device_heart_break_notice_lite));
        }
        // Fills the limit row from the cached bean when the page first opens.
        updateMaxValueDesc();
    }

    /**
     * Leaves the description untouched while the warning is closed; the switch-off path blanks it
     * itself.
     */
    public final void updateMaxValueDesc() {
        if (this.heartRateWarn.isOpen) {
            this.heartBinding.maxValueItem.setItemDesc(this.heartRateWarn.maxValue + "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
