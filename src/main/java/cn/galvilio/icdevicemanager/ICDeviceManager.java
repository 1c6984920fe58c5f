package cn.galvilio.icdevicemanager;

import android.content.Context;

import cn.galvilio.icdevicemanager.callback.ICScanDeviceDelegate;
import cn.galvilio.icdevicemanager.common.ICConfigManager;
import cn.galvilio.icdevicemanager.common.ICThreadManager;
import cn.galvilio.icdevicemanager.manager.ble.ICBleManager;
import cn.galvilio.icdevicemanager.manager.worker.base.ICBaseWorker;
import cn.galvilio.icdevicemanager.manager.worker.skip.ICSkipWorker;
import cn.galvilio.icdevicemanager.model.data.ICSkipData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICScanDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.model.other.ICSkipParam;
import cn.galvilio.icdevicemanager.model.other.ICUpgradeProgress;
import cn.galvilio.icdevicemanager.notify.ICBaseEvent;
import cn.galvilio.icdevicemanager.notify.ICNotificationCenter;
import cn.galvilio.icdevicemanager.notify.ble.ICBlePublishEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePScanModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanDeviceModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUStateModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingFeedbackEvent;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry of the device SDK. It keeps one worker per added device, starts scans, hands setting
 * commands to the device's worker and reports what the workers and the Bluetooth layer post to
 * the delegate, on the main thread.
 */
public class ICDeviceManager implements ICNotificationCenter.ICNotificationCallBack {
    public static final String SCAN_IDENTIFIER = "ICDeviceManager-scan";

    public static ICDeviceManager instance;

    public ICDeviceManagerDelegate delegate;
    public ICScanDeviceDelegate scanDelegate;
    public ICBleManager bleManager;
    public ICUserInfo userInfo = new ICUserInfo();
    /** Workers by upper-case device address. */
    public final Map<String, ICBaseWorker> workers = new LinkedHashMap<>();
    public final Map<Integer, ICConstant.ICSettingCallBack> settingCallBacks = new HashMap<>();
    public int lastEventId;

    public static synchronized ICDeviceManager shared() {
        if (instance == null) {
            instance = new ICDeviceManager();
        }
        return instance;
    }

    public void setDelegate(ICDeviceManagerDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Starts the Bluetooth layer once, then reports onInitFinish and the current Bluetooth state.
     */
    public void initMgr(Context context) {
        if (bleManager != null) {
            return;
        }
        if (!ICConfigManager.shared().services.contains(ICSkipWorker.SERVICE)) {
            ICConfigManager.shared().services.add(ICSkipWorker.SERVICE);
        }
        ICNotificationCenter.subscribe(ICBleUploadEvent.class, this);
        ICNotificationCenter.subscribe(ICWUploadEvent.class, this);
        ICNotificationCenter.subscribe(ICSettingFeedbackEvent.class, this);
        bleManager = new ICBleManager(context);
        ICThreadManager.shared().runOnMainThread(() -> {
            if (delegate != null) {
                delegate.onInitFinish(true);
            }
        });
        bleManager.postStateChanged();
    }

    public void scanDevice(ICScanDeviceDelegate scanDelegate) {
        this.scanDelegate = scanDelegate;
        ICBlePScanModel model = new ICBlePScanModel();
        model.type = ICBlePScanModel.ICBlePScanType.ICBlePScanTypeScanDevice;
        model.addServices(ICConfigManager.shared().getServices());
        ICNotificationCenter.post(ICBlePublishEvent.create(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeStartScan,
                SCAN_IDENTIFIER, model));
    }

    public void stopScan() {
        scanDelegate = null;
        ICBlePScanModel model = new ICBlePScanModel();
        model.type = ICBlePScanModel.ICBlePScanType.ICBlePScanTypeScanDevice;
        ICNotificationCenter.post(ICBlePublishEvent.create(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeStopScan,
                SCAN_IDENTIFIER, model));
    }

    /**
     * Creates the device's worker, which connects at once. A device added before keeps its worker
     * (FailedAndExist) and is connected again when its link is down.
     */
    public void addDevice(ICDevice device, ICConstant.ICAddDeviceCallBack callBack) {
        String key = device.getMacAddr() == null ? "" : device.getMacAddr().toUpperCase();
        ICBaseWorker worker;
        boolean exists;
        synchronized (workers) {
            worker = workers.get(key);
            exists = worker != null;
            if (!exists) {
                worker = new ICSkipWorker();
                workers.put(key, worker);
            }
        }
        if (exists) {
            if (worker.state != ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
                worker.connect();
            }
        } else {
            worker.initWithIdentifier(key, device, null, userInfo, new ArrayList<>());
        }
        if (callBack != null) {
            ICConstant.ICAddDeviceCallBackCode code = exists ? ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndExist
                    : ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess;
            ICThreadManager.shared().runOnMainThread(() -> callBack.onCallBack(device, code));
        }
    }

    /** Stops and forgets the workers of the devices; each device is answered once. */
    public void removeDevices(List<ICDevice> devices, ICConstant.ICRemoveDeviceCallBack callBack) {
        for (ICDevice device : devices) {
            ICBaseWorker worker;
            synchronized (workers) {
                worker = workers.remove(device.getMacAddr() == null ? "" : device.getMacAddr().toUpperCase());
            }
            if (worker != null) {
                worker.stop();
            }
            if (callBack != null) {
                ICConstant.ICRemoveDeviceCallBackCode code = worker != null ? ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeSuccess
                        : ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndNotExist;
                ICThreadManager.shared().runOnMainThread(() -> callBack.onCallBack(device, code));
            }
        }
    }

    /** Starts a session on the rope: free, timed (setting in seconds) or counted (setting in jumps). */
    public void setSkipMode(ICDevice device, ICConstant.ICSkipMode mode, int setting, ICConstant.ICSettingCallBack callBack) {
        postSetting(device, ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetSkipMode,
                new ICSkipParam(mode, setting), callBack);
    }

    public void stopSkip(ICDevice device, ICConstant.ICSettingCallBack callBack) {
        postSetting(device, ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetSkipStop, null, callBack);
    }

    /** Sends the firmware file at filePath to the rope; progress comes through onReceiveUpgradePercent. */
    public void upgradeDevice(ICDevice device, String filePath) {
        ICBaseWorker worker;
        synchronized (workers) {
            worker = workers.get(device.getMacAddr() == null ? "" : device.getMacAddr().toUpperCase());
        }
        byte[] file = null;
        try {
            file = java.nio.file.Files.readAllBytes(new java.io.File(filePath).toPath());
        } catch (java.io.IOException | RuntimeException e) {
            e.printStackTrace();
        }
        if (!(worker instanceof ICSkipWorker) || file == null) {
            toDelegate(d -> d.onReceiveUpgradePercent(device, ICConstant.ICUpgradeStatus.ICUpgradeStatusFail, 0));
            return;
        }
        ((ICSkipWorker) worker).startUpgrade(file);
    }

    public void postSetting(ICDevice device, ICSettingPublishEvent.ICSettingPublishCode code, Object model,
                            ICConstant.ICSettingCallBack callBack) {
        boolean known;
        synchronized (workers) {
            known = workers.containsKey(device.getMacAddr() == null ? "" : device.getMacAddr().toUpperCase());
        }
        if (!known) {
            if (callBack != null) {
                ICThreadManager.shared().runOnMainThread(
                        () -> callBack.onCallBack(ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeDeviceNotConnected));
            }
            return;
        }
        ICSettingPublishEvent event = new ICSettingPublishEvent();
        synchronized (settingCallBacks) {
            event.eventId = ++lastEventId;
            if (callBack != null) {
                settingCallBacks.put(event.eventId, callBack);
            }
        }
        event.type = code;
        event.device = device;
        event.model = model;
        ICNotificationCenter.post(event);
    }

    @Override
    public void onNotificationCallBack(ICBaseEvent event) {
        if (event instanceof ICBleUploadEvent) {
            onBleEvent((ICBleUploadEvent) event);
        } else if (event instanceof ICWUploadEvent) {
            onWorkerEvent((ICWUploadEvent) event);
        } else if (event instanceof ICSettingFeedbackEvent) {
            ICSettingFeedbackEvent feedback = (ICSettingFeedbackEvent) event;
            ICConstant.ICSettingCallBack callBack;
            synchronized (settingCallBacks) {
                callBack = settingCallBacks.remove(feedback.feedbackEventId);
            }
            if (callBack != null) {
                ICThreadManager.shared().runOnMainThread(() -> callBack.onCallBack(feedback.code));
            }
        }
    }

    public void onBleEvent(ICBleUploadEvent event) {
        if (event.type == ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeStateChanged) {
            ICConstant.ICBleState state = ((ICBleUStateModel) event.model).state;
            ICThreadManager.shared().runOnMainThread(() -> {
                if (delegate != null) {
                    delegate.onBleState(state);
                }
            });
        } else if (event.type == ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeScanDevice
                && SCAN_IDENTIFIER.equals(event.identifier)) {
            ICBleUScanDeviceModel model = (ICBleUScanDeviceModel) event.model;
            ICScanDeviceInfo info = new ICScanDeviceInfo();
            info.macAddr = model.macAddr;
            info.name = model.name;
            info.rssi = model.rssi;
            ICThreadManager.shared().runOnMainThread(() -> {
                if (scanDelegate != null) {
                    scanDelegate.onScanResult(info);
                }
            });
        }
    }

    public void onWorkerEvent(ICWUploadEvent event) {
        ICDevice device = event.device;
        switch (event.type) {
            case ICWUploadEventTypeConnected:
                toDelegate(d -> d.onDeviceConnectionChanged(device, ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected));
                break;
            case ICWUploadEventTypeDisConnected:
                toDelegate(d -> d.onDeviceConnectionChanged(device, ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected));
                break;
            case ICWUploadEventTypeReConnect: {
                ICBaseWorker worker = (ICBaseWorker) event.model;
                boolean current;
                synchronized (workers) {
                    current = workers.get(event.identifier) == worker;
                }
                if (current) {
                    worker.initWithIdentifier(worker.identifier, worker.device, worker.scanInfo, worker.userInfo, worker.userInfoList);
                }
                break;
            }
            case ICWUploadEventTypeWorkerOver:
                toDelegate(d -> d.onDeviceConnectionChanged(device, ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected));
                break;
            case ICWUploadEventTypeUploadData:
                toDelegate(d -> d.onReceiveSkipData(device, (ICSkipData) event.model));
                break;
            case ICWUploadEventTypeUploadHistoryData:
                toDelegate(d -> d.onReceiveHistorySkipData(device, (ICSkipData) event.model));
                break;
            case ICWUploadEventTypeUploadDataEx:
                toDelegate(d -> d.onReceiveSkipBattery(device, (Integer) event.model));
                break;
            case ICWUploadEventTypeDeviceOperate: {
                ICUpgradeProgress progress = (ICUpgradeProgress) event.model;
                toDelegate(d -> d.onReceiveUpgradePercent(device, progress.status, progress.percent));
                break;
            }
            case ICWUploadEventTypeUploadDeviceInfo:
                toDelegate(d -> d.onReceiveDeviceInfo(device, (ICDeviceInfo) event.model));
                break;
            default:
                break;
        }
    }

    public interface DelegateCall {
        void call(ICDeviceManagerDelegate delegate);
    }

    public void toDelegate(DelegateCall call) {
        ICThreadManager.shared().runOnMainThread(() -> {
            if (delegate != null) {
                call.call(delegate);
            }
        });
    }
}
