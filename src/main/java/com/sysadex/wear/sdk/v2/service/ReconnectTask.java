/*
 * Timer callback that chooses a reconnect strategy for the stored MAC from counters kept on
 * BleComService. A low backoff means a direct connect. Past that, it either resets state, connects
 * directly and shows a restart prompt, or starts a scan whose ScanListener schedules the next
 * connect.
 */
package com.sysadex.wear.sdk.v2.service;

import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;

import lib.timer.base.core.util.DelayTimer;
import app.scale2.BleManager;
import lib.wear.ble.sdk.core.log.LogUtil;

public class ReconnectTask implements DelayTimer.Callback {
    public final BleComService bleComService;
    public final String lastMac;

    public ReconnectTask(final BleComService bleComService, final String lastMac) {
        this.bleComService = bleComService;
        this.lastMac = lastMac;
    }

    @Override
    public void onReconnectDelay(long time) {
        int reconnectBackOff = BleComService.getReconnectBackoff(bleComService);
        // A backoff of 0 through 6 connects directly, so starting from 0 there are seven plain
        // attempts before a backoff of 7 leads to the branches below.
        if (reconnectBackOff <= 6) {
            bleComService.connectBleDevice(lastMac, BleComService.getConfig(bleComService), false, BleComService.getCommChannel(bleComService));
            BleComService.incrementReconnectBackoff(bleComService);
            LogUtil.log("reconnect", "普通重连");
        } else {
            // This is an exact match on 10: ScanListener raises this count each time it finds the
            // device, and the reset branch runs only when the count equals 10, not when it is
            // above.
            if (BleComService.getBigDataTimeoutCount(bleComService) == 10) {
                BleComService.resetState(bleComService);
                bleComService.connectBleDevice(lastMac, BleComService.getConfig(bleComService), false, BleComService.getCommChannel(bleComService));
                BleComService.incrementReconnectBackoff(bleComService);
                LogUtil.log("reconnect", "提示用户重启, 重置配置之后继续重连");
                if (BleManager.getInstance().getRestartPromptListener() != null) {
                    BleManager.getInstance().getRestartPromptListener().onPromptRestart();
                }
            } else {
                // Device not reached directly: scan for it first, then reconnect
                BleComService.setResetPending(bleComService, false);
                if (BleComService.getAckListener(bleComService) == null) {
                    // The listener is created once and stored on the service, so later scans reuse
                    // the same ScanListener.
                    BleComService.setAckListener(bleComService, new ScanListener(this));
                }
                BleManager.getInstance().startScan(BleComService.getAckListener(bleComService),
                        null,
                        new ScanSettings.Builder().setScanMode(2).setCallbackType(1).build(),
                        new ScanFilter.Builder().build());
            }
        }
    }
}
