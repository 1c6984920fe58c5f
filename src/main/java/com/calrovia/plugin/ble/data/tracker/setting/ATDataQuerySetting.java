package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Command 0x6B: asks the watch to upload the listed kinds of data; each kind ends with an upload
 * done notice (command 0x60).
 */
public class ATDataQuerySetting extends LSDeviceSyncSetting {
    public List<ATDataQueryCmd> queryItems = new ArrayList<>();

    public ATDataQuerySetting() {
        this.cmd = 0x6B;
    }

    public List<ATDataQueryCmd> getQueryItems() {
        return queryItems;
    }

    public void setQueryItems(List<ATDataQueryCmd> queryItems) {
        this.queryItems = queryItems;
    }

    @Override
    public byte[] encodeCmdBytes() {
        byte[] data = new byte[queryItems.size() + 2];
        data[0] = (byte) getCmd();
        data[1] = (byte) queryItems.size();
        for (int i = 0; i < queryItems.size(); i++) {
            data[i + 2] = (byte) queryItems.get(i).getValue();
        }
        return data;
    }

    @Override
    public int getCmd() {
        return 0x6B;
    }

    @Override
    public String toString() {
        return "ATDataQuerySetting{queryItems=" + queryItems + "}";
    }
}
