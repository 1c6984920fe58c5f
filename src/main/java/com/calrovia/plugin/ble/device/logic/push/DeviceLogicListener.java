package com.calrovia.plugin.ble.device.logic.push;

import com.calrovia.plugin.ble.OnReadingListener;
import com.calrovia.plugin.ble.OnSettingListener;
import com.calrovia.plugin.ble.data.LSErrorCode;
import com.calrovia.plugin.ble.data.LSUpgradeState;
import com.calrovia.plugin.ble.data.tracker.ATBatteryInfo;
import com.calrovia.plugin.ble.link.gatt.PushListener;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's listeners for the pushes to one device, kept under the message key each push
 * reports its result with, oldest first.
 */
public class DeviceLogicListener implements PushListener {
    public final String deviceMac;
    public final Map<String, LinkedList<Object>> pending = new ConcurrentHashMap<>();

    public DeviceLogicListener(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public synchronized void addListener(String msgKey, Object listener) {
        if (msgKey == null || listener == null) return;
        LinkedList<Object> list = pending.get(msgKey);
        if (list == null) {
            list = new LinkedList<>();
            pending.put(msgKey, list);
        }
        list.add(listener);
    }

    private synchronized Object peek(String msgKey) {
        LinkedList<Object> list = msgKey != null ? pending.get(msgKey) : null;
        return list != null ? list.peek() : null;
    }

    private synchronized Object take(String msgKey) {
        LinkedList<Object> list = msgKey != null ? pending.get(msgKey) : null;
        if (list == null) return null;
        Object listener = list.poll();
        if (list.isEmpty()) pending.remove(msgKey);
        return listener;
    }

    @Override
    public void onSettingPushResults(String mac, String item, boolean isSuccess, LSErrorCode errorCode) {
        Object listener = peek(item);
        if (listener instanceof OnSettingListener) {
            take(item);
            if (isSuccess) {
                ((OnSettingListener) listener).onSuccess(mac);
            } else {
                ((OnSettingListener) listener).onFailure(errorCode != null ? errorCode.getCode() : LSErrorCode.Unknown.getCode());
            }
        }
    }

    @Override
    public void onSettingPushResponse(String mac, String cmd, Object entity) {
        Object listener = peek(cmd);
        if (listener instanceof OnReadingListener) {
            take(cmd);
            if (entity instanceof ATBatteryInfo) {
                ((OnReadingListener) listener).onDeviceBatteryInfoUpdate(mac, (ATBatteryInfo) entity);
            }
        } else if (listener instanceof OnSettingListener) {
            ((OnSettingListener) listener).onDataUpdate(entity);
        }
    }

    @Override
    public void onFilePushProgressChanged(String mac, String transId, int progress) {
        Object listener = peek(transId);
        if (listener instanceof OnSettingListener) {
            ((OnSettingListener) listener).onProgressUpdate(mac, progress);
        }
    }

    @Override
    public void onFilePushStateChanged(String mac, String transId, int state, int code) {
        Object listener = peek(transId);
        if (listener instanceof OnSettingListener) {
            LSUpgradeState upgradeState = LSUpgradeState.getUpgradeState(state);
            if (upgradeState == LSUpgradeState.UpgradeSuccess || upgradeState == LSUpgradeState.UpgradeFailure
                    || upgradeState == LSUpgradeState.VerifyFailure) {
                take(transId);
            }
            ((OnSettingListener) listener).onStateChanged(mac, state, code);
        }
    }

    /**
     * The link these pushes went over is gone: every waiting listener fails.
     */
    public void cancel(String mac) {
        Map<String, LinkedList<Object>> copy;
        synchronized (this) {
            copy = new ConcurrentHashMap<>(pending);
            pending.clear();
        }
        for (Iterator<LinkedList<Object>> it = copy.values().iterator(); it.hasNext(); ) {
            for (Object listener : it.next()) {
                if (listener instanceof OnSettingListener) {
                    ((OnSettingListener) listener).onFailure(LSErrorCode.AbnormalDisconnect.getCode());
                } else if (listener instanceof OnReadingListener) {
                    ((OnReadingListener) listener).onDeviceBatteryInfoUpdate(mac, new ATBatteryInfo(null));
                }
            }
        }
    }
}
