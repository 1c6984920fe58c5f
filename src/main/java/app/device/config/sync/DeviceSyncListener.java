/*
 * Receives callbacks from the BLE plugin's OnSyncingListener and routes them into the app. Tracker
 * data is matched by runtime type in one if/else chain. Health records are logged and appended to
 * the insertBean of SyncManager's current sync data. Control, exercise, config and reset messages
 * go to VolumeController, ExerciseTracker, DeviceConfigSync or the device manager.
 * Connection-state changes update the static needBind and currentDevice fields and the retry
 * settings, then finish binding, finish a reconnect or start a retry. Tracker-data and state
 * callbacks are both dropped while app.device.config.Iw1DeviceManager.isUpgrading is set.
 */
package app.device.config.sync;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.set.HeartRateWarnBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.event.BeginTrainEvent;
import com.melteto.sw.bean.SwSportType;
import com.calrovia.plugin.ble.OnSyncingListener;
import com.calrovia.plugin.ble.data.LSConnectState;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.tracker.ATBloodOxygenData;
import com.calrovia.plugin.ble.data.tracker.ATBuriedPointSummary;
import com.calrovia.plugin.ble.data.tracker.ATConfigItemData;
import com.calrovia.plugin.ble.data.tracker.ATControlCmd;
import com.calrovia.plugin.ble.data.tracker.ATControlData;
import com.calrovia.plugin.ble.data.tracker.ATDeviceData;
import com.calrovia.plugin.ble.data.tracker.ATDeviceInfo;
import com.calrovia.plugin.ble.data.tracker.ATExerciseCalories;
import com.calrovia.plugin.ble.data.tracker.ATExerciseData;
import com.calrovia.plugin.ble.data.tracker.ATExerciseHeartRate;
import com.calrovia.plugin.ble.data.tracker.ATExerciseNotify;
import com.calrovia.plugin.ble.data.tracker.ATExerciseSpeed;
import com.calrovia.plugin.ble.data.tracker.ATExerciseStep;
import com.calrovia.plugin.ble.data.tracker.ATExerciseType;
import com.calrovia.plugin.ble.data.tracker.ATHeartRateData;
import com.calrovia.plugin.ble.data.tracker.ATSleepReportData;
import com.calrovia.plugin.ble.data.tracker.ATStepSummary;
import com.calrovia.plugin.ble.data.tracker.ATUploadDoneNotify;
import com.calrovia.plugin.ble.data.tracker.ATWorkStateData;
import com.calrovia.plugin.ble.data.tracker.setting.ATConfigItemSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockSetting;
import app.log.Analytics;
import lib.wear.ble.sdk.core.log.LogUtil;
import app.clockdial.cloud.DeviceHelper;
import app.device.connect.ConnectPresenter;
import app.device.volume.VolumeController;
import app.device.config.DeviceSettingsManager;
import app.bluetooth.prompt.CommonUtil;
import sync.base.DeviceSyncManager;
import app.log.Logger;

/**
 * 设备同步数据监听
 */
public class DeviceSyncListener extends OnSyncingListener {

    /**
     * Manager handed to the static handlers and used for the bind, connect and retry calls;
     * needBind, sendNotify and currentDevice are read from static fields instead.
     */
    public final Iw1DeviceManager deviceManager;

    public DeviceSyncListener(Iw1DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    /**
     * 设备同步数据回调
     */
    @Override
    public void onActivityTrackerDataUpdate(final String macAddress, int sessionId, ATDeviceData deviceData) {

        // A null payload is logged as an error and ignored, so the branches below can cast without
        // a null check.
        if (deviceData == null) {
            LogUtil.logError("【原始】同步回调数据为空!",true);
            return;
        }

        app.device.config.Iw1DeviceManager.getInstance();
        // Data that arrives while the upgrade flag is set is discarded, not queued, so nothing
        // from that window reaches the sync store.
        if (app.device.config.Iw1DeviceManager.isUpgrading) {
            LogUtil.logError("【原始】设备正在升级中，不处理同步数据变化!",true);
            return;
        }

        // Branches are tested in order and the first matching type wins; any type not listed falls
        // to the final branch and is only logged.
        if (deviceData instanceof ATUploadDoneNotify) {
            ATUploadDoneNotify atUploadDoneNotify = (ATUploadDoneNotify)deviceData;

            // 处理同步完成通知
            Iw1DeviceManager.接受设备回调数据(deviceManager, atUploadDoneNotify);

        }
        else if (deviceData instanceof ATStepSummary) {
            // Step summaries are split by command value: 0x1B goes to addActivityMain, 0x57 goes
            // to addActivityItem, and any other value is logged but not stored.
            ATStepSummary atStepSummary = (ATStepSummary)deviceData;

            // 处理计步数据，这边只负责分发，然后保存数据
            if (atStepSummary.getCmd() == 0x1B) {
                Logger.logObject("IW1---【原始】活动概览", atStepSummary, false);

                // 保存每日概览数据
                SyncManager.getInstance().getSyncData().insertBean.addActivityMain(atStepSummary);
            }
            else if (atStepSummary.getCmd() == 0x57) {
                Logger.logObject("IW1---【原始】活动详细", atStepSummary, false);

                // 保存每日活动详细数据
                SyncManager.getInstance().getSyncData().insertBean.addActivityItem(atStepSummary);
            }
            else {
                Logger.logObject("IW1---【原始】活动其他数据", atStepSummary, false);
            }

        }
        else if (deviceData instanceof ATExerciseData) {
            ATExerciseData atExerciseData = (ATExerciseData)deviceData;
            Logger.logObject("IW1---【原始】训练数据", atExerciseData, false);

            // 保存训练结果数据
            SyncManager.getInstance().getSyncData().insertBean.addTrain(atExerciseData);

        }

        else if (deviceData instanceof ATSleepReportData) {
            ATSleepReportData atSleepReportData = (ATSleepReportData)deviceData;
            Logger.logObject("IW1---【原始】睡眠数据", atSleepReportData, false);

            // 保存睡眠数据
            SyncManager.getInstance().getSyncData().insertBean.addSleep(atSleepReportData);

        }

        else if (deviceData instanceof ATExerciseHeartRate) {
            ATExerciseHeartRate atExerciseHeartRate = (ATExerciseHeartRate)deviceData;
            Logger.logObject("IW1---【原始】训练心率数据", atExerciseHeartRate, false);

            // 保存训练心率数据
            SyncManager.getInstance().getSyncData().insertBean.addTrainHeart(atExerciseHeartRate);

        }
        else if (deviceData instanceof ATHeartRateData) {
            ATHeartRateData atHeartRateData = (ATHeartRateData)deviceData;
            Logger.logObject("IW1---【原始】活动心率数据", atHeartRateData, false);

            // 保存活动心率数据
            SyncManager.getInstance().getSyncData().insertBean.addActivityHeart(atHeartRateData);

        }
        else if (deviceData instanceof ATExerciseCalories) {
            ATExerciseCalories atExerciseCalories = (ATExerciseCalories)deviceData;
            Logger.logObject("IW1---【原始】训练卡路里", atExerciseCalories, false);

            // 保存训练卡路里数据
            SyncManager.getInstance().getSyncData().insertBean.addTrainCalories(atExerciseCalories);

        }
        else if (deviceData instanceof ATExerciseStep) {
            ATExerciseStep atExerciseStep = (ATExerciseStep)deviceData;
            Logger.logObject("IW1---【原始】训练步数", atExerciseStep, false);

            // 保存训练步数据
            SyncManager.getInstance().getSyncData().insertBean.addTrainStep(atExerciseStep);

        }
        else if (deviceData instanceof ATExerciseSpeed) {
            // Only cmd 0x12 goes to the per-mile list; every other cmd value, including unexpected
            // ones, lands in the per-km list.
            ATExerciseSpeed atExerciseSpeed = (ATExerciseSpeed)deviceData;

            // 处理配速数据
            if (atExerciseSpeed.getCmd() == 0x12) {
                // 保存每英里的
                Logger.logObject("IW1---【原始】训练---每英里配速", atExerciseSpeed, false);

                SyncManager.getInstance().getSyncData().insertBean.addSpeedMiList(atExerciseSpeed);
            }
            else {
                Logger.logObject("IW1---【原始】训练---每公里配速", atExerciseSpeed, false);

                // 保存每公里的
                SyncManager.getInstance().getSyncData().insertBean.addSpeedKmList(atExerciseSpeed);
            }

        }
        // 血氧数据
        else if (deviceData instanceof ATBloodOxygenData) {
            ATBloodOxygenData atBloodOxygenData = (ATBloodOxygenData)deviceData;

            Logger.logObject("IW1---【原始】血氧数据", atBloodOxygenData, false);

            SyncManager.getInstance().getSyncData().insertBean.addATBloodOxygen(atBloodOxygenData);
        }
        // 收到埋点数据
        else if (deviceData instanceof ATBuriedPointSummary) {
            ATBuriedPointSummary atBuriedPointSummary = (ATBuriedPointSummary)deviceData;

            Logger.logObject("IW1---【原始】埋点数据", atBuriedPointSummary, false);

            SyncManager.getInstance().getSyncData().insertBean.addPointSummaryList(atBuriedPointSummary);

        }
        // 收到设备信息数据
        else if (deviceData instanceof ATDeviceInfo) {
            // Device info is not stored here; it is passed with the manager to the static 静默重连
            // handler.
            ATDeviceInfo atDeviceInfo = (ATDeviceInfo)deviceData;

            // 处理设备信息
            Iw1DeviceManager.静默重连(deviceManager, atDeviceInfo);

        }
        // 收到音乐控制数据
        else if (deviceData instanceof ATControlData) {
            ATControlData atControlData = (ATControlData) deviceData;
            Logger.logObject("IW1---【原始】音乐控制数据", atControlData, false);

            // 处理音乐控制
            if (BindHolder.instance == null) {
                BindHolder.instance = new BindHolder();
            }
            VolumeController controller = BindHolder.instance;
            ATControlCmd controlCmd = atControlData.getControlCmd();
            int volume = atControlData.getVolume();
            // 85/88/87 为 Android 媒体按键：播放暂停、上一首、下一首
            if (controlCmd == ATControlCmd.PlayMusic) {
                // Play and Pause both post code 85, so one key event serves both commands.
                controller.postVolumeEvent(85);
            }
            else if (controlCmd == ATControlCmd.PauseMusic) {
                controller.postVolumeEvent(85);
            }
            else if (controlCmd == ATControlCmd.PreviousMusic) {
                controller.postVolumeEvent(88);
            }
            else if (controlCmd == ATControlCmd.NextMusic) {
                controller.postVolumeEvent(87);
            }
            else if (controlCmd == ATControlCmd.Hangup) {
                LogUtil.logInfo("设备上挂断了电话...", false);
                // Hangup ends the call through the controller's context rather than as a media
                // key; commands not listed in this chain are ignored.
                Logger.endCall(controller.context);
            }
            else if (controlCmd == ATControlCmd.Volume) {
                // Only the Volume command uses the volume read above; the other commands leave it
                // unused.
                controller.setDeviceVolume(volume);
            }

        }
        // 收到训练通知：gps状态、运行状态回调
        else if (deviceData instanceof ATExerciseNotify) {
            ATExerciseNotify exerciseNotify = (ATExerciseNotify)deviceData;

            // Flag 1 messages run the start/end state machine below, flag 2 messages go straight
            // to the tracker, and any other flag is ignored.
            if(exerciseNotify.getFlag() == 1) {
                Logger.logObject("IW1---【原始】设备GPS状态监测", exerciseNotify, false);

                // 处理设备GPS状态
                if (ExerciseTracker.instance == null) {
                    ExerciseTracker.instance = new ExerciseTracker();
                }
                ExerciseTracker tracker = ExerciseTracker.instance;
                if (exerciseNotify.getFlag() != 2) {
                    // Read once per message; it decides both which event is posted below and
                    // whether pushExerciseConfirm runs at the end.
                    boolean allowBackCollectGps = CalveNexCache.isAllowBackCollectGps();
                    if (exerciseNotify.getStatus() == 1) {
                        LogUtil.logInfo("IW1---自动校准---是否允许后台收集gps----> " + allowBackCollectGps, false);
                        // A start for the category already stored is treated as a repeat: no event
                        // is posted and the pending notice is cleared.
                        if (ExerciseTracker.exerciseType != exerciseNotify.getCategory()) {
                            if (allowBackCollectGps) {
                                // Storing the category first means a second start of the same
                                // category takes the repeat path instead of posting another event.
                                ExerciseTracker.exerciseType = exerciseNotify.getCategory();
                                BeginTrainEvent event = new BeginTrainEvent();
                                event.type = SwSportType.swToAppType(exerciseNotify.getCategory().getValue());
                                event.isAllowBackGps = true;
                                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                                LogUtil.logInfo("【提示】设备上点击了发起训练-----> " + event.type, false);
                            }
                            else {
                                // 相同的通知只发送一次
                                ATExerciseNotify lastNotify = ExerciseTracker.pendingNotify;
                                // Deduplication compares only flag and status, not category, so
                                // two status-1 starts in a row, even of different categories, post
                                // a single event while background GPS is off.
                                if (lastNotify != null && lastNotify.getFlag() == exerciseNotify.getFlag()
                                        && ExerciseTracker.pendingNotify.getStatus() == exerciseNotify.getStatus()) {
                                    return;
                                }
                                // Remembered so that repeats are skipped until a status 2 or 3
                                // notice, or a start matching the stored type, clears it.
                                ExerciseTracker.pendingNotify = exerciseNotify;
                                BeginTrainEvent event = new BeginTrainEvent();
                                event.isAllowBackGps = false;
                                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                            }
                        }
                        else {
                            ExerciseTracker.pendingNotify = null;
                        }
                    }
                    else if (exerciseNotify.getStatus() == 2) {
                        ExerciseTracker.pendingNotify = null;
                        // The end notice is rewritten in place to flag 2 and status 0 before it is
                        // passed on, so the tracker handles it as a run-state update. The same
                        // changed object is also what pushExerciseConfirm receives below.
                        exerciseNotify.setFlag(2);
                        exerciseNotify.setStatus(0);
                        tracker.onExerciseNotify(exerciseNotify);
                        // Reset to Unknown after handling so the next status-1 start counts as
                        // new.
                        ExerciseTracker.exerciseType = ATExerciseType.Unknown;
                    }
                    else if (exerciseNotify.getStatus() == 3) {
                        ExerciseTracker.pendingNotify = null;
                        ExerciseTracker.exerciseType = ATExerciseType.Unknown;
                    }
                    else {
                        // Statuses other than 1, 2 and 3 reset the type but leave pendingNotify as
                        // it is.
                        ExerciseTracker.exerciseType = ATExerciseType.Unknown;
                    }
                    // Runs for every flag-1 status that did not return early, and gets the notice
                    // as it stands after the rewrite above.
                    if (allowBackCollectGps) {
                        ExerciseTracker.pushExerciseConfirm(exerciseNotify);
                    }
                }
            }
            else if(exerciseNotify.getFlag() == 2) {
                Logger.logObject("IW1---【原始】设备运行状态监测", exerciseNotify, false);

                // 处理设备训练状态数据监听
                if (ExerciseTracker.instance == null) {
                    ExerciseTracker.instance = new ExerciseTracker();
                }
                // Run-state notices are handed to the lazily created shared tracker without
                // touching exerciseType or pendingNotify.
                ExerciseTracker.instance.onExerciseNotify(exerciseNotify);
            }

        }
        // 基础设置
        else if (deviceData instanceof ATConfigItemData) {
            ATConfigItemData atConfigItemData = (ATConfigItemData) deviceData;
            LSDeviceSyncSetting setting = atConfigItemData.getSetting();

            // 处理事件闹钟
            if (setting instanceof ATEventClockSetting) {
                // An event-clock setting with no clocks triggers saveAlarms at once; non-empty
                // ones are collected in the static DeviceConfigSync.eventClocks list.
                ATEventClockSetting eventClock = (ATEventClockSetting)setting;
                Logger.logObject("IW1---【原始】闹钟配置", eventClock, false);

                // 处理设备配置
                if(CommonUtil.isEmptyList(eventClock.getClocks())){
                    // 设备上没有闹钟
                    DeviceConfigSync.saveAlarms();
                }
                else {
                    DeviceConfigSync.eventClocks.add(eventClock);
                }
            }
            // 处理基础设置
            else if (setting instanceof  ATConfigItemSetting) {
                // Passes the static needBind flag as it stands at this moment together with the
                // setting.
                ATConfigItemSetting itemSetting = (ATConfigItemSetting) setting;
                Logger.logObject("IW1---【原始】基础配置", itemSetting, false);

                // 处理设备配置
                DeviceConfigSync.parseDeviceConfig(Iw1DeviceManager.needBind, itemSetting);
            }
            else {
                Logger.logObject("IW1---【原始】其他配置", deviceData, false);

            }

        }
        // 设备重置通知
        else if (deviceData instanceof ATWorkStateData) {
            Logger.logObject("IW1---【原始】设备重置数据----", deviceData, false);

            ATWorkStateData atWorkStateData = (ATWorkStateData)deviceData;

            // The bound MAC has its colons stripped and is compared case-insensitively with the
            // broadcast id, e.g. "AA:BB:CC:DD:EE:FF" matches "aabbccddeeff". Reset notices for
            // other devices are only logged.
            if (DeviceCache.getBindMac().replace(":", "").equalsIgnoreCase(atWorkStateData.getBroadcastId())) {
                // 重置状态
                if (atWorkStateData.getState() == 1) {
                    LogUtil.logError("IW1---【原始】收到设备重置通知-----去强制解绑----",true);
                    // Only state 1 acts: onMessage receives the current device's address and a
                    // null payload, and other states are ignored.
                    deviceManager.onMessage(Iw1DeviceManager.currentDevice.deviceAddress, null);
                }
            }
            else {
                LogUtil.logError("【提示】不是本地绑定设备的重置通知，不用处理.",true);
            }

        }
        else {
            // Unmatched data types are logged only and never stored.
            Logger.logObject("IW1---【原始】其它", deviceData, false);

        }

    }

    /**
     * 设备信息回调处理
     */
    @Override
    public void onDeviceInformationUpdate(String macAddress,LSDeviceInfo deviceInfo) {

        // Device information is only logged here; ATDeviceInfo from the data callback is what goes
        // to 静默重连.
        Logger.logObject("IW1---onDeviceInformationUpdate", deviceInfo, false);

    }

    /**
     * 设备连接状态变化回调
     */
    @Override
    public void onStateChanged(String macAddress,LSConnectState deviceConnectState) {

        LogUtil.logInfoWithTag("IW1---", macAddress + "---连接onStateChanged---> "+ deviceConnectState +", isNeedBind : "+ Iw1DeviceManager.needBind+
                ", isSendNotify : "+ Iw1DeviceManager.sendNotify, false);

        // The screen-capture check runs before the upgrade check, so during capture no state is
        // applied and nothing is reported.
        if (ConnectPresenter.isCaptureScreen()) {
           return;
        }

        app.device.config.Iw1DeviceManager.getInstance();
        if (app.device.config.Iw1DeviceManager.isUpgrading) {
            LogUtil.logError("设备正在升级中，不处理连接状态变化!",true);
            return;
        }

        if (deviceConnectState == LSConnectState.ConnectSuccess) {
            // 重置重连标记
            deviceManager.reconnecting = false;

            // 重置
            ConnectPresenter.connectTimeout =100*1000;
            // After each success the presenter's timeout and retry limit are set to these values,
            // so a later connection starts from them.
            ConnectPresenter.maxRetryCount =2;
        }
        // 否则进行错误上报
        else {
            // Every non-success state, including Connecting, is reported, and the code prefix
            // shows whether a bind was in progress. For example, status 3 during a bind logs
            // "8103_3".
            if (Iw1DeviceManager.needBind) {
                Analytics.logDeviceError(8103 + "_" + deviceConnectState.getStatus());
            }
            else {
                Analytics.logDeviceError(8100 + "_" + deviceConnectState.getStatus());
            }
        }

        // Binding, reconnect and retry handling below run only while the static sendNotify flag is
        // set; otherwise only the flag resets and reports above apply.
        if (Iw1DeviceManager.sendNotify) {

            if(deviceConnectState == LSConnectState.ConnectSuccess ) {
                if (Iw1DeviceManager.needBind) {
                    HbBleDevice currentDevice = Iw1DeviceManager.currentDevice;
                    Logger.logObject("绑定成功啦，去进行初始化工作----> ", currentDevice, false);
                    // needBind is cleared before bindDevice, so a repeated success callback takes
                    // the reconnect path instead of binding twice.
                    Iw1DeviceManager.needBind = false;
                    deviceManager.bindDevice(currentDevice);

                    // 同步所有配置
                    DeviceSettingsManager.getInstance().syncAll();

                    // 新绑定设备的默认设置
                    DeviceSetCache.saveBloodOxygenMonitor(false);
                    // Defaults for a newly bound device are written after syncAll: blood-oxygen
                    // monitoring off, heart-rate warning on and following age, long-sit reminder
                    // on.
                    HeartRateWarnBean heartRateWarn = DeviceSetCache.getHeartRateWarn();
                    heartRateWarn.isOpen = true;
                    heartRateWarn.isFollowAge = true;
                    DeviceSetCache.saveHeartRateWarn(heartRateWarn);
                    LongSitBean longSitNotice = DeviceSetCache.getLongSitNotice();
                    longSitNotice.onOff = true;
                    DeviceSetCache.saveLongSitNotice(longSitNotice);

                    // Both success paths end by running ResetConnectionAction through
                    // DeviceHelper.
                    DeviceHelper.execute(new ResetConnectionAction(deviceManager));
                }
                else {
                    // 执行连接的业务处理
                    ConnectPresenter.handler.removeCallbacksAndMessages(null);
                    // Messages pending on ConnectPresenter's handler were removed just above, so
                    // none of them run after the device is saved and marked connected.
                    deviceManager.saveBindDevice(Iw1DeviceManager.currentDevice);
                    deviceManager.onConnected();

                    // 同步所有配置
                    DeviceSettingsManager.getInstance().syncAll();

                    DeviceHelper.execute(new ResetConnectionAction(deviceManager));
                }
            }

            // The stored address has its colons stripped before the case-insensitive compare with
            // macAddress; states for other addresses skip the Connecting and Disconnect handling.
            if (macAddress.equalsIgnoreCase(Iw1DeviceManager.currentDevice.deviceAddress.replace(":", "")) && deviceConnectState == LSConnectState.Connecting) {
                deviceManager.onConnecting();
            }

            // 断开连接处理
            if (macAddress.equalsIgnoreCase(Iw1DeviceManager.currentDevice.deviceAddress.replace(":", "")) && deviceConnectState == LSConnectState.Disconnect) {
                // 已经连接过就不再进行重连
                if (ConnectPresenter.retryCount > 1) {
                    // With retryCount above 1, e.g. 2, the disconnect is accepted: auto-bind is
                    // switched on and neither a sync finish nor a reconnect happens.
                    LogUtil.logInfo("设备主动Disconnect，并且连接了过，不用再去连接。",false);
                    deviceManager.setAutoBind(true);
                    return;
                }

                // 同步中断,先通知，再回连
                if (DeviceSyncManager.syncing) {
                    // A sync that is still running is ended with error code 8300, so it is
                    // finished before retryConnect starts a new attempt.
                    DeviceSyncManager syncManager = SyncManager.getInstance();
                    Analytics.logErrorCode(8300);
                    LogUtil.logErrorWithTag("IW1---", "同步失败", true);
                    syncManager.finishSync();
                }

                // The counter is zeroed on each handled disconnect, so retryConnect starts from a
                // fresh count.
                ConnectPresenter.retryCount = 0;
                deviceManager.retryConnect();
            }

            // A connection failure retries without the address check used above, so it applies to
            // whichever device reported it.
            if (deviceConnectState == LSConnectState.ConnectFailure) {
                deviceManager.retryConnect();
            }
        }
    }
}
