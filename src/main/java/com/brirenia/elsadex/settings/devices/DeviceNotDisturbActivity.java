/*
 * Shows and edits the watch's do-not-disturb setting: a master switch and a timed mode with a
 * start and an end time. refreshSettings loads a NotDisturbBean from DeviceSetCache into
 * notDisturb and sets the switches and time texts from it. It also rebuilds the hour, minute and
 * period lists that the time picker shows, choosing 24-hour or 12-hour values from the system
 * clock format. Each switch change or picked time edits notDisturb in place and sends the whole
 * bean through DeviceSettingsFacade.setNotDisturb. RefreshConfigEvent and TimeHoursChangeEvent
 * rerun refreshSettings, which replaces notDisturb with the cached copy.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import com.hb.devices.bo.set.NotDisturbBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.enums.FunctionSwitch;
import lib.app.settings.devices.databinding.DeviceNotDisturbBinding;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.event.TimeHoursChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class DeviceNotDisturbActivity extends BaseDeviceActivity {
    public DeviceNotDisturbBinding binding;
    public NotDisturbBean notDisturb;
    /**
     * Option lists handed to the time picker. refreshSettings refills them on every call; periods
     * stays empty in 24-hour mode.
     */
    public List<String> hours = new ArrayList<>();
    public List<String> minutes = new ArrayList<>();
    public List<String> periods = new ArrayList<>();
    public final String[] hours24Values = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",
            "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    /**
     * The 12-hour list starts at "01", so list index 0 means hour 1 here, not hour 0.
     */
    public final String[] hours12Values = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",};
    /**
     * Minutes in 5-minute steps, so a minute value maps to index minute / 5; for example, 35 gives
     * index 7, which is "35".
     */
    public final String[] minuteValues = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};

    /**
     * Records which item opened the picker, so the shared picker callback knows whether to write
     * the start fields or the end fields.
     */
    public boolean isStartTime = true;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_not_disturb;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceSettingsFacade.getBaseInfo();
        // The cast relies on useDataBinding returning true, so that dataBinding holds this
        // layout's binding.
        binding = (DeviceNotDisturbBinding) dataBinding;
        setTitle(getString(R.string.device_not_disturb));
        setTitleTextColor(R.color.color_e4e4e4);

        binding.switchOpen.setBackground(null);
        binding.switchTimed.setBackground(null);
        binding.itemStartTime.setBackground(null);
        binding.itemEndTime.setBackground(null);

        binding.switchOpen.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isOn) {
                if (isOn) {
                    notDisturb.isOpen = true;
                } else {
                    notDisturb.isOpen = false;
                }
                binding.switchOpen.setSwitchStatus(isOn);
                // Sends the whole bean, time fields included. The callback is null, so the result
                // of the send is not observed here.
                DeviceSettingsFacade.setNotDisturb(notDisturb, null);
            }
        });

        binding.switchTimed.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isOn) {
                if (isOn) {
                    notDisturb.isTimeAuto = true;
                    // All four fields at zero is treated as "no range set yet" and seeded with
                    // 23:00 to 07:00. A range that really is 00:00 to 00:00 is replaced the same
                    // way.
                    if (notDisturb.startHour == 0 && notDisturb.startMin == 0 && notDisturb.endHour == 0 && notDisturb.endMin == 0) {
                        notDisturb.startHour = 23;
                        notDisturb.startMin = 0;
                        notDisturb.endHour = 7;
                        notDisturb.endMin = 0;
                    }
                    updateTimeDesc();
                } else {
                    notDisturb.isTimeAuto = false;
                    // Only the displayed texts are cleared. The hour and minute values stay in the
                    // bean, so turning timed mode back on shows them again.
                    binding.itemStartTime.setItemDesc("");
                    binding.itemEndTime.setItemDesc("");
                }
                binding.switchTimed.setSwitchStatus(isOn);
                DeviceSettingsFacade.setNotDisturb(notDisturb, null);
            }
        });


        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // Assigns notDisturb, which both switch listeners and pickTime read and write.
        refreshSettings();
    }

    public final void updateTimeDesc() {
        binding.itemStartTime.setItemDesc(CommonUtil.formatTimeWithLabel(this, notDisturb.startHour, notDisturb.startMin));
        binding.itemEndTime.setItemDesc(CommonUtil.formatTimeWithLabel(this, notDisturb.endHour, notDisturb.endMin));
    }

    public final void refreshSettings() {
        // Devices without quiet-mode support lose the master switch and its divider; devices with
        // support hide noSwitchView instead.
        if (!DeviceSettingsFacade.getDataManager().supportsQuietMode()) {
            binding.switchOpen.setVisibility(View.GONE);
            binding.switchOpenLine.setVisibility(View.GONE);
        } else {
            binding.noSwitchView.setVisibility(View.GONE);
        }
        // Replaces the bean object on every refresh. Earlier edits survive only because each one
        // was already sent when it was made.
        notDisturb = DeviceSetCache.getNotDisturb();
        binding.switchOpen.setSwitchStatus(notDisturb.isOpen);
        binding.switchTimed.setSwitchStatus(notDisturb.isTimeAuto);
        // Time texts are set only in timed mode; otherwise the item descriptions are left as they
        // were.
        if (notDisturb.isTimeAuto) {
            updateTimeDesc();
        }
        // refreshSettings also runs on events, so the lists are cleared first to avoid appending
        // duplicate entries.
        hours.clear();
        minutes.clear();
        periods.clear();

        for (int i = 0; i < minuteValues.length; i++) {//分钟 5分钟一间隔
            minutes.add(minuteValues[i]);
        }

        if (DateFormat.is24HourFormat(this)) {//24小时制
            periods.clear();
            for (int i = 0; i < hours24Values.length; i++) {//小时 1小时一间隔
                hours.add(hours24Values[i]);
            }
        } else {//12小时制
            for (int i = 0; i < hours12Values.length; i++) {//小时 1小时一间隔
                hours.add(hours12Values[i]);
            }
            // The period labels are added only in 12-hour mode, as the third picker column.
            periods.add(getString(R.string.morning));
            periods.add(getString(R.string.afternoon));
        }
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For one bound device type, the NoDisturb config is synced through ScaleDeviceCache on
        // every resume.
        if (SelroVikType.isIW2Device(DeviceCache.getBindDeviceType())) {
            ScaleDeviceCache.syncConfig(FunctionSwitch.NoDisturb);
        }
    }

    /**
     * Delivered on the main thread because refreshSettings updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        Logger.log("onDeviceSettingChanged", false);
        refreshSettings();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        refreshSettings();
    }

    public void pickTime(View view) {
        // Times can be picked only while timed mode is on.
        if (!notDisturb.isTimeAuto) {
            return;
        }
        int defaultHour;
        int defaultMinute;
        // Only the start item's id selects the start fields; any other view edits the end time.
        if (view.getId() == R.id.activity_devices_start) {
            isStartTime = true;
            defaultHour = notDisturb.startHour;
            // The hour is passed as the stored value, while the minute is converted to a list
            // index; for example, startMin 37 gives 7, which preselects "35".
            defaultMinute = notDisturb.startMin / 5;
        } else {
            isStartTime = false;
            defaultHour = notDisturb.endHour;
            defaultMinute = notDisturb.endMin / 5;
        }
        DeviceDialogUtils.showTimePicker(this, getString(R.string.time_name)
                , getString(R.string.submit), getString(R.string.cancel)
                , hours, "", minutes, "", periods, defaultHour, defaultMinute,
                new DeviceDialogUtils.TextPairCallback() {

                    @Override
                    public void onTextPair(String hour, String minute) {
                        if (isStartTime) {
                            // The picked strings are parsed back to ints; for example, "07" and
                            // "30" give startHour 7 and startMin 30.
                            notDisturb.startHour = StringUtils.parseInt(hour);
                            notDisturb.startMin = StringUtils.parseInt(minute);
                        } else {
                            notDisturb.endHour = StringUtils.parseInt(hour);
                            notDisturb.endMin = StringUtils.parseInt(minute);
                        }
                        updateTimeDesc();
                        DeviceSettingsFacade.setNotDisturb(notDisturb, null);
                    }
                });
    }
}
