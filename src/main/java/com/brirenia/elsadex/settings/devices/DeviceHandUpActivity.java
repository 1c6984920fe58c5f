/*
 * Lets the user edit two hand-raise options on a paired device, a sleep-period option with a start
 * and end time and a get-up option (the smart switch), which the code keeps from being on
 * together. Both options live in one shared SleepMonitorSection that refreshSettings loads from
 * DeviceSetCache. The two switch listeners and the time picker change that section, save it back
 * to the cache and then call syncHandUp. EventBus events for a device config refresh or a
 * clock-format change reload the section, except within five seconds of a local write. The section
 * stays null until refreshSettings runs at the end of onCreate, and every handler reads it.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.SleepMonitorSection;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.enums.ConfigQueryEnum;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.databinding.ActivityDevicesNotDisturbBinding;

import app.device.core.AppContext;
import lib.data.core.manager.AppSettings;
import lib.device.manager.config.DeviceConfigQuery;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.DateUtils;
import lib.app.common.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceHandUpActivity extends BaseDeviceActivity {
    private ActivityDevicesNotDisturbBinding binding;
    /**
     * Shared state for every handler. It is replaced with the cached copy on each refresh, and
     * each edit is saved to the cache at once, so the replacement loses no change.
     */
    private SleepMonitorSection sleepSection;
    /** When this screen last wrote a setting (ms); device reports within 5 s of it are not shown. */
    private long lastSettingTime;
    /**
     * The three picker lists are cleared and refilled on each refresh. periodOptions stays empty
     * in 24-hour mode.
     */
    private List<String> hourOptions = new ArrayList<>();
    private List<String> minuteOptions = new ArrayList<>();
    private List<String> periodOptions = new ArrayList<>();
    private final String[] hours24 = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    private final String[] hours12 = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    /**
     * Five-minute steps, so an index is minute / 5. For example, 35 gives index 7, which is "35".
     */
    private final String[] minuteSteps = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
    /**
     * Set in pickTime before the dialog opens. It tells the confirm callback whether to write the
     * start pair or the end pair.
     */
    private boolean isStartTimeSelected = true;
    private DeviceBaseInfo deviceInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_not_disturb;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        deviceInfo = AppSettings.getDeviceBaseInfo();
        binding = (ActivityDevicesNotDisturbBinding)viewDataBinding;
        setTitle(getString(R.string.devices_info_item_handup));
        setTitleTextColor(R.color.color_e4e4e4);
        binding.notDisturbItem.setBackground(null);
        binding.notDisturbAutoItem.setBackground(null);
        binding.startItem.setBackground(null);
        binding.endItem.setBackground(null);

        // The smart layout is made visible only when the device function reports smart support.
        // Otherwise its visibility is left as the layout defines it.
        if(AppContext.getInstance().getDeviceFunction().supportSmart){
            binding.smartLayout.setVisibility(View.VISIBLE);
        }

        binding.timeContentText.setText(getString(R.string.smart_time_notice));
        binding.notDisturbText.setVisibility(View.GONE);
        binding.notDisturbAutoItem.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isChecked) {
                // The timestamp is taken before the save and sync, so a RefreshConfigEvent that
                // follows within five seconds does not reload over this change.
                lastSettingTime = System.currentTimeMillis();
                if (isChecked) {
                    // 打开“睡眠抬手”的话需要 把GetUp抬手关闭
                    sleepSection.sleepAlarmStatus = true;
                    sleepSection.getUpAlarmStatus = false;
                    binding.smartItem.setSwitchStatus(false);
                    if(sleepSection.startHour == 0 && sleepSection.startMin == 0
                        && sleepSection.endHour == 0 && sleepSection.endMin == 0) {
                        // 时间均为0时，赋默认值23:00 - 7:00
                        sleepSection.startHour = 23;
                        sleepSection.startMin = 0;
                        sleepSection.endHour = 7;
                        sleepSection.endMin = 0;
                    }
                    refreshTimeDisplay();
                } else {
                    sleepSection.sleepAlarmStatus = false;
                    // While the sleep option is off the times are blanked. pickTime also refuses
                    // to open in that state.
                    binding.startItem.setItemDesc("");
                    binding.endItem.setItemDesc("");
                }
                binding.notDisturbAutoItem.setSwitchStatus(isChecked);
                DeviceSetCache.saveHandUp(sleepSection);
                // Each of the three edit paths ends with the same save-then-sync pair, so the
                // cache and the sync call see the same section.
                AppContext.getInstance().syncHandUp(sleepSection.sleepAlarmStatus, null);
            }
        });
        binding.smartItem.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isChecked) {

                lastSettingTime = System.currentTimeMillis();
                if (isChecked) {
                    // 打开“抬手亮屏”的话 需要关闭“睡眠抬手”
                    sleepSection.getUpAlarmStatus = true;
                    // This is the reverse of the other listener: enabling get-up clears the sleep
                    // flag and blanks its times, so the two never stay on together.
                    sleepSection.sleepAlarmStatus = false;
                    binding.startItem.setItemDesc("");
                    binding.endItem.setItemDesc("");
                    binding.notDisturbAutoItem.setSwitchStatus(false);
                } else {
                    sleepSection.getUpAlarmStatus = false;
                }
                binding.smartItem.setSwitchStatus(isChecked);
                DeviceSetCache.saveHandUp(sleepSection);
                AppContext.getInstance().syncHandUp(sleepSection.sleepAlarmStatus, null);
            }
        });

        // greenrobot EventBus throws if a subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        refreshSettings();
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in onCreate, so events stop reaching the destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, but only when the bound device type is an XJ
        // device.
        if (SelroVikType.isXJDevice(DeviceCache.getBindDeviceType())) {  //xj
            // 查询夜间勿扰
            DeviceConfigQuery.query(ConfigQueryEnum.NoDisturb);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        Logger.log("onDeviceSettingChanged");
        // 刚刚本地设置过的话不刷新
        if (Math.abs(System.currentTimeMillis() - lastSettingTime) > 5000) {
            refreshSettings();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshSettings() {
        binding.notDisturbItem.setVisibility(View.GONE);  // 夜间勿扰 选项隐藏
        binding.notDisturbTitle.setVisibility(View.GONE); // 夜间勿扰 标题文字隐藏

        this.sleepSection = DeviceSetCache.getHandUp();
        binding.notDisturbAutoItem.setSwitchStatus(sleepSection.sleepAlarmStatus); // "睡眠抬手" 状态同步
        binding.smartItem.setSwitchStatus(sleepSection.getUpAlarmStatus);          // "抬手亮屏" 状态同步
        // When the sleep option is off, the existing time descriptions are left untouched here.
        if (sleepSection.sleepAlarmStatus) { // 睡眠抬手ON的话，刷新起始时间的显示
            refreshTimeDisplay();
        }
        hourOptions.clear();
        minuteOptions.clear();
        periodOptions.clear();
        for (int i = 0; i < minuteSteps.length; i++) {
            minuteOptions.add(minuteSteps[i]);
        }
        // In 24-hour mode the list is 00–23, so an hour's list index equals the hour. In 12-hour
        // mode the list is 01–12, and a morning/afternoon list is added.
        if (DateUtils.is24HourFormat(this)) {
            periodOptions.clear();
            for (int i = 0; i < hours24.length; i++) {
                hourOptions.add(hours24[i]);
            }
        } else {
            for (int i = 0; i < hours12.length; i++) {
                hourOptions.add(hours12[i]);
            }
            periodOptions.add(getString(R.string.morning));
            periodOptions.add(getString(R.string.afternoon));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        refreshSettings();
    }


    public void pickTime(View v) {

        // The start and end rows do nothing unless the sleep option is on.
        if(!sleepSection.sleepAlarmStatus) {  // 睡眠抬手 ON 才可以点开选择起始时间
            return;
        }

        String cancel = getString(R.string.cancel);
        String submit = getString(R.string.submit);
        int hourIndex;
        int minuteIndex;
        if (v.getId() == R.id.activity_devices_start) {
            isStartTimeSelected = true;
            hourIndex = this.sleepSection.startHour;
            // The stored minute is turned into a picker index by integer division. For example, 37
            // / 5 = 7 preselects "35". The hour is used directly as the index.
            minuteIndex = this.sleepSection.startMin/5;
        } else {
            isStartTimeSelected = false;
            hourIndex = this.sleepSection.endHour;
            minuteIndex = this.sleepSection.endMin/5;
        }
        // periodOptions is passed even when it is empty, which is the case in 24-hour mode.
        DeviceDialogUtils.showTimePickerDialog(this, getString(R.string.time_name),
            cancel,
            submit,
            hourOptions, "",
            minuteOptions, "",
            periodOptions, hourIndex, minuteIndex, new DeviceDialogUtils.OnTimeConfirmListener() {
                @Override
                public void onTimeConfirm(String hour, String minute) {
                    if (isStartTimeSelected) {
                        // The picker's strings are parsed as given, so "07" becomes 7. No 12-hour
                        // conversion happens in this callback.
                        sleepSection.startHour = NumberFormatUtils.parseInt(hour);
                        sleepSection.startMin = NumberFormatUtils.parseInt(minute);
                    } else {
                        sleepSection.endHour = NumberFormatUtils.parseInt(hour);
                        sleepSection.endMin = NumberFormatUtils.parseInt(minute);
                    }
                    // The display is updated first, and only then is the section saved and synced.
                    // lastSettingTime is not updated on this path.
                    refreshTimeDisplay();
                    DeviceSetCache.saveHandUp(sleepSection);
                    AppContext.getInstance().syncHandUp(sleepSection.sleepAlarmStatus, null);
                }
            });

    }


    /**
     * 刷新显示
     */
    private void refreshTimeDisplay() {
        // Both rows are always written together from the current section, so the start and end
        // times are never shown from different loads.
        binding.startItem.setItemDesc(TimeRangeFormatter.formatTime(this, this.sleepSection.startHour, this.sleepSection.startMin));
        binding.endItem.setItemDesc(TimeRangeFormatter.formatTime(this, this.sleepSection.endHour, this.sleepSection.endMin));
    }

}
