/*
 * Base class for a per-device Bluetooth LE worker that talks to the radio layer only through
 * ICNotificationCenter: commands go out as ICBlePublishEvent stamped with this worker's
 * identifier, and results come back as ICBleUploadEvent. One of the initWithIdentifier overloads
 * must run first, because it fills the shared fields, subscribes to BLE upload, setting and global
 * events, and only then calls the initWorker hook. Incoming events enter at
 * onNotificationCallBack, are filtered to this worker's identifier or device MAC, unpacked from
 * their models and passed to empty on* hooks that subclasses override. The worker's life ends with
 * postWorkerOver or postReConnect; each unsubscribes and reports a worker event upward.
 */
package cn.galvilio.icdevicemanager.manager.worker.base;

import cn.galvilio.icdevicemanager.common.ICCommon;
import cn.galvilio.icdevicemanager.common.ICConfigManager;
import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ICBaseEvent;
import cn.galvilio.icdevicemanager.notify.ICNotificationCenter;
import cn.galvilio.icdevicemanager.notify.ble.ICBlePublishEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePBaseModel;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePReadDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePScanModel;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePSetNotifyModel;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUConnectModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUReadDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUReadRSSIModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanDeviceModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanServiceModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUSetNotifyModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUStateModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUWriteDataResultModel;
import cn.galvilio.icdevicemanager.notify.global.ICGPublishEvent;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingFeedbackEvent;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ICBaseWorker implements ICNotificationCenter.ICNotificationCallBack{
    /**
     * Compared case-insensitively with each upload event's identifier and attached to every
     * outgoing BLE and worker event.
     */
    public String identifier;

    /**
     * Set to PoweredOn at init, then replaced by any state-change upload event that is not
     * addressed to this identifier.
     */
    public ICConstant.ICBleState bleState;

    public ICDevice device;

    public ICUserInfo userInfo;

    public List<ICUserInfo> userInfoList;

    public ICBleUScanDeviceModel scanInfo;

    /**
     * Last connection state, stored before onConnectState runs so a subclass can read it from
     * inside the hook.
     */
    public ICConstant.ICDeviceConnectState state;

    /**
     * Set by stop() and reset to false by each initWithIdentifier.
     */
    public boolean bStop;

    // 是否只监听与自己相关的event
    public boolean _bScanSelf;

    // 子类类型
    public ICBaseWorker self;

    /**
     * A value of 1 makes onHandleGlobalEvent skip user-info updates; it stays 0 unless the
     * push_type overload of initWithIdentifier set it.
     */
    public int push_type;

    /**
     * Only set by the params overload of initWithIdentifier, from the "ota_file_path" key; it is
     * null otherwise or when that key is absent.
     */
    public String otaFilePath;

    /**
     * Unpacks one BLE upload event and routes it to the matching hook; where the model is null,
     * each case passes defaults so the hook still receives the error.
     */
    private void onHandleBleUploadEvent(ICBleUploadEvent event) {
        // Events with no identifier or another worker's identifier are dropped here, except a
        // state change, which is applied so adapter power changes reach every worker.
        if (event.identifier == null || !event.identifier.equalsIgnoreCase(identifier)) {
            if (event.type == ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeStateChanged) {
                ICBleUStateModel stateModel = (ICBleUStateModel) event.model;
                this.bleState = stateModel.state;
                onBleStateChange(bleState);
            }
            return;
        }

        switch (event.type) {
            case ICBleUploadEventTypeScanDevice : {
                ICBleUScanDeviceModel model = (ICBleUScanDeviceModel) event.model;

                // With self-scan on (the default set by init and startScan()), only advertisements
                // whose MAC matches this device reach onScanDevice; startScan(false) lets every
                // scanned device through.
                if (_bScanSelf) {
                    if (ICCommon.isEqualMac(device.getMacAddr(), model.macAddr)) {
                        onScanDevice(model);
                    }
                } else {
                    onScanDevice(model);
                }
            }
            break;
            case ICBleUploadEventTypeConnectChanged : {
                ICBleUConnectModel connectModel = (ICBleUConnectModel) event.model;
                ICConstant.ICDeviceConnectState tempState;
                // Any error forces Disconnected whatever the model says, so hooks never see a
                // connected state paired with an error.
                if (event.error != null) {
                    tempState = ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected;
                } else {
                    tempState = connectModel.state;
                }

                state = tempState;

                onConnectState(state, event.error);
            }
            break;
            case ICBleUploadEventTypeDiscoverService : {
                ICBleUScanServiceModel serviceModel = (ICBleUScanServiceModel) event.model;
                // Stays null when the model is missing, e.g. a failed discovery reports null
                // services plus the error.
                List<String> services = null;
                if (serviceModel != null) {
                    services = serviceModel.services;
                }
                onDiscoverServices(services, event.error);
            }
            break;
            case ICBleUploadEventTypeDiscoverCharacteristic : {
                ICBleUScanCharacteristicModel characteristicsModel = (ICBleUScanCharacteristicModel) event.model;
                // Unlike the read and write cases, the service defaults to an empty string rather
                // than null.
                String service = "";
                List<ICBleCharacteristicModel> characteristics = null;

                if (characteristicsModel != null) {
                    service = characteristicsModel.service;
                    characteristics = characteristicsModel.characteristics;
                }
                onDiscoverCharacteristics(service, characteristics, event.error);
            }
            break;
            case ICBleUploadEventTypeSetNotify : {
                ICBleUSetNotifyModel model = (ICBleUSetNotifyModel) event.model;
                String service = "";
                ICBleCharacteristicModel characteristic = null;
                if (model != null) {
                    service = model.service;
                    characteristic = model.characteristic;
                }
                onUpdateNotificationState(service, characteristic, event.error);

            }
            break;
            case ICBleUploadEventTypeReadData : {
                ICBleUReadDataModel model = (ICBleUReadDataModel) event.model;
                byte[] data = null;
                String service = null;
                ICBleCharacteristicModel characteristic = null;
                if (model != null) {
                    data = model.data;
                    service = model.service;
                    characteristic = model.characteristic;
                }
                onUploadData(data, service, characteristic,event.error);
            }
            break;
            case ICBleUploadEventTypeWriteData : {
                ICBleUWriteDataResultModel model = (ICBleUWriteDataResultModel) event.model;
                String service = null;
                ICBleCharacteristicModel characteristic = null;
                if (model != null) {
                    service = model.service;
                    characteristic = model.characteristic;
                }

                onWriteResult(service, characteristic, event.error);

            }
            break;
            case ICBleUploadEventTypeReadRSSI : {
                ICBleUReadRSSIModel model = (ICBleUReadRSSIModel) event.model;
                // When no model arrives the hook gets 255 instead of a reading, so it should check
                // error before using the value.
                Integer rssi = 0xff;
                if (model != null) {
                    rssi = model.rssi;
                }
                onUploadRSSI(rssi, event.error);
            }
            break;
            // Any type not listed above is ignored.
            default:
                break;
        }
    }

    private void onHandleGlobalEvent(ICGPublishEvent event) {
        if (event.type == ICGPublishEvent.ICGPublishEventType.ICGPublishEventTypeMemoryWaring) {
            onReceiveMemoryWarning();
        } else {
            if (event.type == ICGPublishEvent.ICGPublishEventType.ICGPublishEventTypeUpdateUserInfo) {
                // A worker created with push_type 1 keeps its user info and does not call
                // onUpdateUserInfo.
                if (self.push_type == 1) {
                    return;
                }
                ICUserInfo value = (ICUserInfo) event.model;
                // The current info is cloned before the field is replaced, so onUpdateUserInfo
                // receives both the new and the previous value.
                ICUserInfo oldUserInfo = userInfo.clone();
                userInfo = value.clone();

                ICLoggerHandler.logInfo(device.getMacAddr(), "update user info:%s", value);

                onUpdateUserInfo(userInfo, oldUserInfo);
            } else if (event.type == ICGPublishEvent.ICGPublishEventType.ICGPublishEventTypeUpdateUserInfoList) {
                // The list from the event is stored as-is, without cloning, unlike the single user
                // info above.
                List<ICUserInfo> value = (List<ICUserInfo>) event.model;
                self.userInfoList = value;
                onUpdateUserInfoList(value);
            }
        }

    }

    private void onHandleSettingEvent(ICSettingPublishEvent event) {
        // Setting commands for other devices are ignored, so only a command whose device MAC
        // matches reaches onSettingCmdEvent.
        if (!ICCommon.isEqualMac(device.getMacAddr(), event.device.getMacAddr())) {
            return;
        }

        onSettingCmdEvent(event.eventId, event.type, event.model);
    }

    /**
     * Object overload, needed for postAdv, whose byte[] payload is not an ICBlePBaseModel; a bare
     * null argument resolves to the more specific public overload below.
     */
    private void postBleEvent(ICBlePublishEvent.ICBlePublishEventType type, Object model) {
        ICBlePublishEvent event = ICBlePublishEvent.create(type, identifier, model);
        ICNotificationCenter.post(event);
    }

    public void postBleEvent(ICBlePublishEvent.ICBlePublishEventType type, ICBlePBaseModel model) {
        ICBlePublishEvent event = ICBlePublishEvent.create(type, identifier, model);
        ICNotificationCenter.post(event);
    }

    public ICBaseWorker() {

    }

    /**
     * All three overloads run the same steps; this one leaves push_type at 0 and otaFilePath null.
     * device and userInfo must be non-null, since the MAC is logged and userInfo is cloned before
     * anything else.
     */
    public void initWithIdentifier(String identifier, ICDevice device, ICBleUScanDeviceModel scanInfo, ICUserInfo userInfo, List<ICUserInfo> userInfoList) {
        ICLoggerHandler.logInfo(device.getMacAddr(), "create %s worker, userInfo:%s", this.getClass().getSimpleName(), userInfo);
        self = this;
        _bScanSelf = true;
        this.identifier = identifier;
        this.device = device;
        this.userInfo = userInfo.clone();
        this.scanInfo = scanInfo;
        this.userInfoList = userInfoList;
        this.bStop = false;
        // The adapter is assumed powered on until a state-change event says otherwise.
        this.bleState = ICConstant.ICBleState.ICBleStatePoweredOn;

        ICNotificationCenter.subscribe(ICBleUploadEvent.class, this);
        ICNotificationCenter.subscribe(ICSettingPublishEvent.class, this);
        ICNotificationCenter.subscribe(ICGPublishEvent.class, this);

        // Called last so a subclass's initWorker sees every field set and the subscriptions
        // already active.
        initWorker();
    }

    /**
     * Same as the first overload, plus otaFilePath read from params, which therefore must not be
     * null.
     */
    public void initWithIdentifier(String identifier, ICDevice device, ICBleUScanDeviceModel scanInfo, ICUserInfo userInfo, List<ICUserInfo> userInfoList, Map<String, Object> params) {
        ICLoggerHandler.logInfo(device.getMacAddr(), "create %s worker, userInfo:%s", this.getClass().getSimpleName(), userInfo);
        self = this;
        _bScanSelf = true;
        this.identifier = identifier;
        this.device = device;
        this.userInfo = userInfo.clone();
        this.scanInfo = scanInfo;
        this.userInfoList = userInfoList;
        // 添加差异化的参数
        this.otaFilePath = (String) params.get("ota_file_path");
        this.bStop = false;
        this.bleState = ICConstant.ICBleState.ICBleStatePoweredOn;

        ICNotificationCenter.subscribe(ICBleUploadEvent.class, this);
        ICNotificationCenter.subscribe(ICSettingPublishEvent.class, this);
        ICNotificationCenter.subscribe(ICGPublishEvent.class, this);

        initWorker();
    }

    /**
     * Same as the first overload, plus push_type, which controls whether later user-info updates
     * are ignored.
     */
    public void initWithIdentifier(String identifier, ICDevice device, ICBleUScanDeviceModel scanInfo, ICUserInfo userInfo, List<ICUserInfo> userInfoList, int push_type) {
        ICLoggerHandler.logInfo(device.getMacAddr(), "create %s worker, userInfo:%s", this.getClass().getSimpleName(), userInfo);
        self = this;
        _bScanSelf = true;
        this.identifier = identifier;
        this.device = device;
        this.userInfo = userInfo.clone();
        this.scanInfo = scanInfo;
        this.userInfoList = userInfoList;
        // 添加差异化的参数
        this.push_type = push_type;
        this.bStop = false;
        this.bleState = ICConstant.ICBleState.ICBleStatePoweredOn;

        ICNotificationCenter.subscribe(ICBleUploadEvent.class, this);
        ICNotificationCenter.subscribe(ICSettingPublishEvent.class, this);
        ICNotificationCenter.subscribe(ICGPublishEvent.class, this);

        initWorker();
    }

    /**
     * Empty hook for subclass setup, run at the end of initWithIdentifier.
     */
    public void initWorker() {

    }

    /**
     * Default for commands a subclass does not handle: it replies FunctionIsNotSupport with the
     * same event id, so the sender still gets feedback.
     */
    public void onSettingCmdEvent(Integer eventId, ICSettingPublishEvent.ICSettingPublishCode code, Object model) {
        self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
    }

    public void onReceiveMemoryWarning() {

    }

    public void startScan() {
        this.startScan(true);
    }

    /**
     * The filter flag is set before the request goes out, so the first results are already
     * filtered the new way.
     */
    public void startScan(boolean isSelf) {
        this._bScanSelf = isSelf;

        ICBlePScanModel model = new ICBlePScanModel();
        model.type = ICBlePScanModel.ICBlePScanType.ICBlePScanTypeScanDevice;
        // Starts with an empty service list, whereas stopScan sends the services from
        // ICConfigManager.
        model.addServices(new ArrayList<String>());

        postBleEvent(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeStartScan, model);
    }


    public void stopScan() {
        ICBlePScanModel model = new ICBlePScanModel();
        model.type = ICBlePScanModel.ICBlePScanType.ICBlePScanTypeScanDevice;
        model.addServices(ICConfigManager.shared().getServices());

        postBleEvent(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeStopScan, model);
    }


    public void connect() {
        postBleEvent(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeConnect, null);
    }

    public void cancelConnect() {
        postBleEvent(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeDisconnect, null);
    }

    public void discoverServices() {
        ICBlePScanModel model = new ICBlePScanModel();

        postBleEvent(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeDiscoverService, model);
    }

    public void discoverCharacteristics(String service) {
        ICBlePScanModel model = new ICBlePScanModel();
        model.setService(service, new ArrayList<>());

        postBleEvent(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeDiscoverCharacteristic, model);
    }

    /**
     * Unsubscribes before posting, so this worker receives no further events while the reconnect
     * is handled; the worker itself is the event's model.
     */
    public void postReConnect() {
        ICNotificationCenter.unsubscribe(this);
        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeReConnect, this);
    }

    /**
     * Only requests a disconnect; the worker stays subscribed, so the resulting connect-state
     * event still reaches onConnectState.
     */
    public void stop() {
        bStop = true;
        postBleEvent(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeDisconnect, null);
    }

    /**
     * Unsubscribes through dealloc before announcing the end, so no events arrive after WorkerOver
     * is posted.
     */
    public void postWorkerOver() {
        this.dealloc();
        ICLoggerHandler.logInfo(device.getMacAddr(), "worker over");
        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeWorkerOver, this);
    }

    public void postWorkerEvent(ICWUploadEvent.ICWUploadEventType type, Object model) {
        // Worker events carry the device and identifier, with the worker-supplied model and no
        // error.
        ICWUploadEvent event = ICWUploadEvent.create(type, device, identifier, model, null);
        ICNotificationCenter.post(event);
    }

    /**
     * Reply to a setting command; feedbackEventId should be the eventId given to onSettingCmdEvent
     * so the sender can match it.
     */
    public void postFeedBackSettingEvent(Integer feedbackEventId, ICConstant.ICSettingCallBackCode code) {
        ICSettingFeedbackEvent event = new ICSettingFeedbackEvent();
        event.feedbackEventId = feedbackEventId;
        event.code = code;
        event.device = device;

        ICNotificationCenter.post(event);
    }


    public void onBleStateChange(ICConstant.ICBleState state) {

    }

    public void onScanDevice(ICBleUScanDeviceModel model) {

    }

    public void onConnectState(ICConstant.ICDeviceConnectState state, Exception error) {

    }

    public void onDiscoverServices(List<String> services, Exception error) {

    }

    public void onDiscoverCharacteristics(String service, List<ICBleCharacteristicModel> characteristics, Exception error) {

    }

    public void onUpdateNotificationState(String service, ICBleCharacteristicModel characteristic, Exception error) {

    }

    public void onUpdateUserInfo(ICUserInfo newUserInfo, ICUserInfo oldUserInfo) {

    }

    public void onUpdateUserInfoList(List<ICUserInfo> userInfoList) {

    }

    public void postAdv(byte[] advData) {
        postBleEvent(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypePostAdv, advData);

    }

    public void setNotify(boolean isOn, String service, String characteristic) {
        ICBlePSetNotifyModel model = new ICBlePSetNotifyModel();
        model.service = service;
        model.characteristic = characteristic;
        model.enable = isOn;
        postBleEvent(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeSetNotify, model);
    }

    public void readData(String service, String characteristic) {
        ICBlePReadDataModel model = new ICBlePReadDataModel();
        model.service = service;
        model.characteristic = characteristic;

        postBleEvent(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeReadValue, model);
    }

    public void writeData(byte[] data, String service, String character, ICBlePWriteDataModel.ICBlePWriteDataType type) {
        // The payload is logged as hex under the device MAC before the write request is posted.
        ICLoggerHandler.logInfo(device.getMacAddr(), "write data:%s, type=%s", ICCommon.byte2hex(data), type);
        ICBlePWriteDataModel model = new ICBlePWriteDataModel();
        model.service = service;
        model.characteristic = character;
        model.data = data;
        model.type = type;

        postBleEvent(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeWriteValue, model);
    }


    public void onUploadData(byte[] data, String service, ICBleCharacteristicModel characteristic, Exception error) {

    }

    public void onWriteResult(String service, ICBleCharacteristicModel characteristic, Exception error) {

    }

    public void readRSSI() {
        postBleEvent(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeReadRSSI, null);
    }

    public void onUploadRSSI(Integer rssi, Exception error) {

    }

    /**
     * Single entry point for every subscribed event; it routes by runtime type, and any other type
     * is ignored.
     */
    @Override
    public void onNotificationCallBack(ICBaseEvent event) {
        if (event instanceof ICBleUploadEvent) {
            onHandleBleUploadEvent((ICBleUploadEvent) event);
        } else if (event instanceof ICSettingPublishEvent) {
            onHandleSettingEvent((ICSettingPublishEvent) event);
        } else if (event instanceof  ICGPublishEvent) {
            onHandleGlobalEvent((ICGPublishEvent) event);
        }

    }

    /**
     * Removes all of this worker's subscriptions; postWorkerOver calls it, and it can also be
     * called directly.
     */
    public void dealloc() {
        ICNotificationCenter.unsubscribe(this);
    }

    /**
     * Non-static inner class, so an instance can only be created through an existing ICBaseWorker.
     */
    public class ICBleWriteDataObject {
        public List<byte []> datas;
        public String service;
        public String character;
        public Integer eventId;
        public Integer tag;
    }
}
