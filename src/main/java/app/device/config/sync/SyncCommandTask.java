/*
 * Runs on a worker thread when SyncManager.startDataSync queues it through DeviceHelper.execute.
 * It resets the shared static counters and marks every command in SyncManager.queryCmds as
 * unanswered in queryStatus. It then sends one query covering all of them to the bound device
 * through LSBluetoothManager. Progress is pushed through the owning SyncManager in three steps (1,
 * 3, 6), separated by fixed sleeps. The queried data itself is not gathered here; only send
 * success or failure reaches the listener.
 */
package app.device.config.sync;

import com.hb.devices.cache.DeviceCache;
import com.calrovia.plugin.ble.LSBluetoothManager;
import com.calrovia.plugin.ble.OnSettingListener;
import com.calrovia.plugin.ble.data.tracker.setting.ATDataQueryCmd;
import com.calrovia.plugin.ble.data.tracker.setting.ATDataQuerySetting;

import java.util.ArrayList;
import java.util.Arrays;

import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.util.AppUtils;

public class SyncCommandTask implements Action {

    public final SyncManager syncManager;

    public SyncCommandTask(SyncManager manager) {
        syncManager = manager;
    }

    @Override
    public void doAction(ThreadAction action) {
        try {

            // These counters are static and shared by every SyncManager, so they are reset before
            // each run to keep values from an earlier sync out of this one.
            SyncManager.commandCount = 0;
            SyncManager.progress = 0;

            //同步数据...
            Logger.logInfo("IW1--------【原始】开始调用同步命令---> " + SyncManager.queryCmds.length, false);

            syncManager.updateProgress(1);

            Thread.sleep(200);
            syncManager.updateProgress(3);
            //初始化数据
            for (ATDataQueryCmd cmd : SyncManager.queryCmds) {
                // queryCmds is a fixed array, so each run overwrites the same keys and every entry
                // starts this round as false.
                SyncManager.queryStatus.put(cmd, false);
            }
            ATDataQuerySetting querySetting = new ATDataQuerySetting();
            // Arrays.asList is a fixed-size view of the static array, so it is copied into a new
            // ArrayList before being handed to the setting.
            querySetting.setQueryItems(new ArrayList<>(Arrays.asList(SyncManager.queryCmds)));
            // The target is whatever address DeviceCache.getBindMac() returns at this moment. The
            // outcome of sending is reported only through this listener.
            LSBluetoothManager.getInstance().queryDeviceData(DeviceCache.getBindMac(), querySetting, new OnSettingListener() {
                @Override
                public void onFailure(int errorCode) {
                    AppUtils.setBoolFlag("IW1--------【原始】同步数据指令发送---失败---> ", errorCode, false);
                }

                @Override
                public void onSuccess(String s) {
                    AppUtils.setBoolKey("IW1--------【原始】同步数据指令发送---成功--->", s, false);
                }

                @Override
                public void onProgressUpdate(String s1, int datasourceId) {
                }
            });
            // After this pause the progress moves to step 6 whatever the listener reported.
            Thread.sleep(1000);
            syncManager.updateProgress(6);
        } catch (Exception e) {
            // Any exception, including an interrupted sleep, is only printed, and the task ends
            // without reaching the later progress steps.
            e.printStackTrace();
        }

    }

}
