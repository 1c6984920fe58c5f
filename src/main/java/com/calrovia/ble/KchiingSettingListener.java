package com.calrovia.ble;

import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.manager.setting.SettingSender;
import com.calrovia.ble.manager.setting.request.SettingRequest;
import com.calrovia.plugin.ble.OnSettingListener;

/**
 * Sends the commands of a reminder one after another: each success sends the next pending one;
 * the caller's listener (kept in mSettingListener) hears once, after the last or at the first
 * failure.
 */
public class KchiingSettingListener extends OnSettingListener {

    public final LSDeviceSettingProfiles owner;

    public KchiingSettingListener(LSDeviceSettingProfiles owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String mac) {
        if (owner.kchiingReminderCmds != null && !owner.kchiingReminderCmds.isEmpty()) {
            SettingRequest request = new SettingRequest();
            request.setData((byte[]) owner.kchiingReminderCmds.remove(0));
            request.setMac(mac);
            request.setProfile(PacketProfile.UNKNOWN);
            SettingSender.getInstance().sendRequest(mac, request, this);
            return;
        }
        if (owner.mSettingListener != null) owner.mSettingListener.onSuccess(mac);
    }

    @Override
    public void onFailure(int errorCode) {
        if (owner.kchiingReminderCmds != null) owner.kchiingReminderCmds.clear();
        if (owner.mSettingListener != null) owner.mSettingListener.onFailure(errorCode);
    }
}
