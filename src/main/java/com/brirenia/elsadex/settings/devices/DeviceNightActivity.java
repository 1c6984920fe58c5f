/*
 * Edits the device's day/night schedule: a night switch, an automatic-time switch, and start and
 * end times picked in a dialog. The cached DayNightBean is held in dayNight, changed by each
 * control and sent whole through DeviceSettingsFacade.setDayNight. refreshSettings reloads the
 * bean, sets the switch states and time rows, and rebuilds the hour, minute and period lists for
 * the current 12- or 24-hour clock. It runs on creation, on config refresh events and on
 * hour-format events. pickTime opens the dialog only while automatic time is on, and writes the
 * result to the start or end fields depending on which row was clicked.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import com.hb.devices.bo.set.DayNightBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.device.enums.FunctionSwitch;
import app.scale.cache.ScaleDeviceCache;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.devices.databinding.NightModeBinding;
import app.clockdial.cloud.DeviceSettingsFacade;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceNightActivity extends BaseDeviceActivity {
    public NightModeBinding nightBinding;
    /**
     * Replaced by the cached bean on each refreshSettings, so the controls always act on the
     * latest cached object.
     */
    public DayNightBean dayNight;
    public final String[] hours12 = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    public final String[] hours24 = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    /**
     * Filled by refreshSettings from the arrays above; the time dialog reads these lists.
     */
    public List<String> hourOptions = new ArrayList();
    public List<String> minuteOptions = new ArrayList();
    /**
     * Minutes in 5-minute steps, so a stored minute maps to index minute / 5.
     */
    public final String[] minuteValues = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
    /**
     * Empty on a 24-hour clock, and holds the morning and afternoon labels otherwise.
     */
    public List<String> periodOptions = new ArrayList();
    /**
     * Records which row opened the dialog, because the dialog callback receives only the picked
     * texts.
     */
    public boolean startPicking = true;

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
        return R.layout.activity_devices_night;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DeviceSettingsFacade.getBaseInfo();
        this.nightBinding = (NightModeBinding) this.binding;
        setTitle(getString(R.string.device_night_mode));
        setTitleTextColor(R.color.color_e4e4e4);
        this.nightBinding.nightItem.setBackground(null);
        this.nightBinding.nightAutoItem.setBackground(null);
        this.nightBinding.startItem.setBackground(null);
        this.nightBinding.endItem.setBackground(null);
        this.nightBinding.nightItem.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isChecked) {
                if (isChecked) {
                    DeviceNightActivity.this.dayNight.isOpen = true;
                } else {
                    DeviceNightActivity.this.dayNight.isOpen = false;
                }
                DeviceNightActivity.this.nightBinding.nightItem.setSwitchStatus(isChecked);
                // Sends the whole bean with a null callback after each switch change.
                DeviceSettingsFacade.setDayNight(DeviceNightActivity.this.dayNight, null);
            }
        });
        this.nightBinding.nightAutoItem.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isChecked) {
                if (isChecked) {
                    DeviceNightActivity.this.dayNight.isTimeAuto = true;
                    // Turning automatic time on shows the stored start and end times. Turning it
                    // off only blanks the rows and keeps the stored times.
                    DeviceNightActivity.this.updateTimeDesc();
                } else {
                    DeviceNightActivity.this.dayNight.isTimeAuto = false;
                    DeviceNightActivity.this.nightBinding.startItem.setItemDesc("");
                    DeviceNightActivity.this.nightBinding.endItem.setItemDesc("");
                }
                DeviceNightActivity.this.nightBinding.nightAutoItem.setSwitchStatus(isChecked);
                DeviceSettingsFacade.setDayNight(DeviceNightActivity.this.dayNight, null);
            }
        });
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshSettings();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if ("EW1".equals(DeviceCache.getBindDeviceType())) {
            ScaleDeviceCache.syncConfig(FunctionSwitch.DayNight);
        }
    }

    public final void updateTimeDesc() {
        this.nightBinding.startItem.setItemDesc(CommonUtil.formatTimeWithLabel(this, this.dayNight.startHour, this.dayNight.startMin));
        this.nightBinding.endItem.setItemDesc(CommonUtil.formatTimeWithLabel(this, this.dayNight.endHour, this.dayNight.endMin));
    }

    public final void refreshSettings() {
        // Devices without the night item hide it and its subtitle, and the others
        // hide the plain title instead.
        if (!DeviceSettingsFacade.getDataManager().supportsNightItem()) {
            this.nightBinding.nightItem.setVisibility(View.GONE);
            this.nightBinding.nightSubtitleText.setVisibility(View.GONE);
        } else {
            this.nightBinding.nightTitleText.setVisibility(View.GONE);
        }
        DayNightBean bean = DeviceSetCache.getDayNight();
        this.dayNight = bean;
        // Switch states come from the fresh bean. The time rows are refilled only when automatic
        // time is on, and are otherwise left as they were.
        this.nightBinding.nightItem.setSwitchStatus(bean.isOpen);
        this.nightBinding.nightAutoItem.setSwitchStatus(this.dayNight.isTimeAuto);
        if (this.dayNight.isTimeAuto) {
            updateTimeDesc();
        }
        // All three lists are cleared first, so repeated refreshes do not append duplicates.
        this.hourOptions.clear();
        this.periodOptions.clear();
        this.minuteOptions.clear();
        int i = 0;
        int minuteIndex = 0;
        // The minute list holds the same twelve entries in either clock format.
        while (minuteIndex < this.minuteValues.length) {
            this.minuteOptions.add(this.minuteValues[minuteIndex]);
            minuteIndex++;
        }
        // 24-hour clock: no morning/afternoon column
        if (DateFormat.is24HourFormat(this)) {
            this.periodOptions.clear();
            while (i < this.hours24.length) {
                this.hourOptions.add(this.hours24[i]);
                i++;
            }
            // The early return skips the 12-hour list and the period labels.
            return;
        }
        // 12-hour values run from 01 to 12, so this list has no 00.
        while (i < this.hours12.length) {
            this.hourOptions.add(this.hours12[i]);
            i++;
        }
        // Morning and then afternoon, in that order, fill the period column.
        this.periodOptions.add(getString(R.string.morning));
        this.periodOptions.add(getString(R.string.afternoon));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent refreshConfigEvent) {
        Logger.logInfo("onDeviceSettingChanged", false);
        refreshSettings();
    }

    /**
     * A change of the system hour format rebuilds the hour and period lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent timeHoursChangeEvent) {
        refreshSettings();
    }

    public void pickTime(View view) {
        int minuteIndex;
        int hour;
        // Does nothing unless automatic time is on, which matches the time rows being blank in
        // that case.
        if (this.dayNight.isTimeAuto) {
            if (view.getId() == R.id.activity_devices_start) {
                this.startPicking = true;
                hour = this.dayNight.startHour;
                // For example, a startMin of 37 gives 37 / 5 = 7, the "35" entry. The hour is
                // passed to the dialog unchanged.
                minuteIndex = this.dayNight.startMin / 5;
            } else {
                // Any view other than the start row edits the end time.
                this.startPicking = false;
                hour = this.dayNight.endHour;
                minuteIndex = this.dayNight.endMin / 5;
            }
            DeviceDialogUtils.showTimePicker(this, getString(R.string.time_name), getString(R.string.submit), getString(R.string.cancel), this.hourOptions, "", this.minuteOptions, "", this.periodOptions, hour, minuteIndex, new DeviceDialogUtils.TextPairCallback() {
                @Override
                public void onTextPair(String hourText, String minuteText) {
                    // Reads the flag set above, since one callback serves both rows.
                    if (DeviceNightActivity.this.startPicking) {
                        // The texts are turned back into numbers with StringUtils.parseIntValue
                        // before being stored; the period column's choice is not passed to this
                        // callback.
                        DeviceNightActivity.this.dayNight.startHour = StringUtils.parseIntValue(hourText);
                        DeviceNightActivity.this.dayNight.startMin = StringUtils.parseIntValue(minuteText);
                    } else {
                        DeviceNightActivity.this.dayNight.endHour = StringUtils.parseIntValue(hourText);
                        DeviceNightActivity.this.dayNight.endMin = StringUtils.parseIntValue(minuteText);
                    }
                    // Refreshes both rows first, then sends the whole bean.
                    DeviceNightActivity.this.updateTimeDesc();
                    DeviceSettingsFacade.setDayNight(DeviceNightActivity.this.dayNight, null);
                }
            });
        }
    }
}
