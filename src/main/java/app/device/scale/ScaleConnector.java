/*
 * Drives one connect-and-bind cycle for a body scale through the LsBleManager SDK and reports the
 * outcome as code 7000 or 7002 to ConnectManager and to bindCallback. connectWithRetry starts the
 * SDK receive service for the subclass's bleDevice and arms a 15 s timeout on handler. When that
 * timeout fires, it calls connectWithRetry again, and that second call ends the cycle as failed.
 * bindSuccess stores the device in ScaleDeviceCache and as a DeviceInfo row, and once the row is
 * saved it sets state 7000 with a ScaleBindCallback that leads to onBindSucceeded. Subclasses must
 * also be ScaleBindHelper instances, since the code casts itself to that type.
 */
package app.device.scale;

import android.os.Handler;
import android.util.Log;

import com.hb.devices.bo.HbBleDevice;
import com.brirenia.common.net.request.AccountBean;
import com.calrovia.ble.LsBleManager;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.ManagerStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.bean.constant.SexType;
import com.calrovia.ble.bean.constant.UnitType;

import app.account2.AccountUtil;
import app.bean.DeviceInfo;
import app.bluetooth.prompt.CommonUtil;
import app.callback.IntResultCallback;
import app.callback.ResultCallback;
import app.connect.ConnectManager;
import app.clockdial.cloud.DeviceHelper;
import app.device.connect.ConnectPresenter;
import app.log.Analytics;
import app.log.Logger;
import app.scale.bind.ScaleBindHelper;
import app.scale.cache.ScaleDeviceCache;
import app.scale.sync.DeviceDatabase;
import app.scale.sync.SaveDeviceTask;
import app.bluetooth.prompt.StringUtils;
import app.common.util.LogUtils;
import app.device.sync2.DailyActivityHelper;

import java.util.Date;

/**
 * 秤体重 设备的 连接绑定
 */
public abstract class ScaleConnector {
    /**
     * Gets 7000 or 7002 from onBindSucceeded or onBindFailed, and is set to null after a failed
     * cycle, so later results reach no one.
     */
    public IntResultCallback bindCallback;
    /**
     * Counts attempts in the current cycle and goes back to 0 only on the failure path.
     */
    public int retryCount = 0;
    /**
     * A no-arg Handler binds to the Looper of the creating thread, so that thread must have one;
     * here it carries the connect timeout.
     */
    public Handler handler = new Handler();

    /**
     * Clears the timeout, forces state 7002, which ConnectManager never skips as a repeat, then
     * reports 7002.
     */
    public void onBindFailed() {
        handler.removeCallbacksAndMessages(null);//清理请求
        ConnectManager.getInstance().setConnectState(
                7002, null);
        if (bindCallback != null) {
            bindCallback.onResult(7002);
        }
    }


    /**
     * When state is already 7000, as after bindSuccess's chain, setConnectState returns at once,
     * but bindCallback still receives 7000.
     */
    public void onBindSucceeded() {
        handler.removeCallbacksAndMessages(null);//清理请求
        ConnectManager.getInstance().setConnectState(
                7000, null);
        if (bindCallback != null) {
            bindCallback.onResult(7000);
        }
    }

    /**
     * First call: retryCount goes from 0 to 1, one connect is tried and a 15 s timeout is posted.
     * If nothing clears handler, the timeout calls back in, retryCount 1 fails the check, and the
     * cycle ends as failed.
     */
    public void connectWithRetry() {
        // Drops any earlier timeout, so at most one is pending.
        handler.removeCallbacksAndMessages(null);
        if (this.retryCount < 1) {
            this.retryCount = this.retryCount + 1;
            Logger.logInfoWithTag("【Scale】", " ScaleType1ConnBind 正在【连接】，当前重连次数为：" + this.retryCount, false);
            // The concrete subclass must be a ScaleBindHelper, whose bleDevice and dataCallback
            // are used below.
            ScaleBindHelper bindHelper = (ScaleBindHelper) this;
            Logger.logDebug("【Scale】ScaleType1Bind体脂秤connectSdk----------------", false);
            LsDeviceInfo deviceInfo = DeviceHelper.toLsDeviceInfo(bindHelper.bleDevice);
            LogUtils.logWithObject("【Scale】ScaleType1Bind 配对LsDeviceInfo ", deviceInfo, false);
            // Null when there is no device; the checks below handle that case before the value is
            // compared.
            DeviceConnectState connectState = bindHelper.bleDevice == null ? null
                    : LsBleManager.getInstance().checkDeviceConnectState(bindHelper.bleDevice.deviceAddress);
            // Checks run in order: Bluetooth off, no device, already connected, SDK already
            // receiving, and each of these only logs.
            if (!ConnectPresenter.isBluetoothEnabled()) {
                Logger.logDebugWithTag("【Scale】ScaleType1Bind", "Please turn on Bluetooth", false);
            } else if (bindHelper.bleDevice == null) {
                Logger.logDebugWithTag("【Scale】ScaleType1Bind", "No Devices!", false);
            } else if (connectState == DeviceConnectState.CONNECTED_SUCCESS) {
                Logger.logDebugWithTag("【Scale】ScaleType1Bind", "Devices has Connected!", false);
            } else if (LsBleManager.getInstance().getLsBleManagerStatus() == ManagerStatus.DATA_RECEIVE) {
                Logger.logDebugWithTag("【Scale】ScaleType1Bind", "Devices DATA_RECEIVE!", false);
            } else {
                Logger.logInfoWithTag("【Scale】ScaleType1Bind", " connectDevice onSearchResults-------"
                        + LsBleManager.getInstance().isSupportLowEnergy() + ":::"
                        + LsBleManager.getInstance().checkDeviceConnectState(deviceInfo.getMacAddress()) + "::"
                        + LsBleManager.getInstance().getLsBleManagerStatus(), true);
                // Without low-energy support and with the scale already connected, only the data
                // callback is attached.
                if (!LsBleManager.getInstance().isSupportLowEnergy() && LsBleManager.getInstance()
                        .checkDeviceConnectState(deviceInfo.getMacAddress()) == DeviceConnectState.CONNECTED_SUCCESS) {
                    LsBleManager.getInstance().registerDataSyncCallback(bindHelper.dataCallback);
                } else if (LsBleManager.getInstance().getLsBleManagerStatus() != ManagerStatus.DATA_RECEIVE) {
                    // Restart the receive service with this device as the measure device
                    LsBleManager.getInstance().stopDataReceiveService();
                    // The service is stopped before the device is set up again, and it is started
                    // once more at the end of this branch.
                    LsBleManager.getInstance().setMeasureDevice(null);
                    deviceInfo.setDelayDisconnect(true);
                    ProtocolType protocolType = ProtocolType.A6;
                    // Protocol A6 and device type 01 are written on every attempt, whatever the
                    // scanned device reported.
                    deviceInfo.setProtocolType("A6");
                    deviceInfo.setDeviceType("01");
                    LsBleManager.getInstance().addMeasureDevice(deviceInfo);
                    Log.i("【Scale】ScaleType1Bind", "DeviceTypeConstants.WEIGHT_SCALE>>111 " + deviceInfo.getDeviceType());
                    // Sets the user profile before the receive service starts, so the SDK holds it
                    // when the scale connects.
                    if ("01".equalsIgnoreCase(deviceInfo.getDeviceType())) {
                        Log.i("【Scale】ScaleType1Bind", "DeviceTypeConstants.WEIGHT_SCALE>>" + deviceInfo.getDeviceType());
                        setProductUserInfo(deviceInfo);
                    }
                    // startDataReceiveService is called inside this log message, so deleting the
                    // log line would also stop the service from starting.
                    Log.e("【Scale】ScaleType1Bind", "connectDevice6666 resp of auth >> b "
                            + LsBleManager.getInstance().startDataReceiveService(bindHelper.dataCallback) + "::" + deviceInfo.getMacAddress());
                }
            }
            // Posted after every branch above, including those that only log, so even an already
            // connected scale ends the cycle as failed unless something clears handler first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Analytics.logErrorCode(8101);
                    Logger.logInfoWithTag("【Scale】", " ScaleType1ConnBind 设备----连接超时了------", false);
                    connectWithRetry();
                }
            }, 15000);
            return;
        }
        // Order here: the subclass's onConnectFailed, a counter reset so a new cycle can try
        // again, state 7002 with its report, then the callback is dropped.
        Logger.logInfoWithTag("【Scale】", "  ScaleType1ConnBind 连接【重试 " + this.retryCount + " 完成】，连接失败，回调结果", false);
        ((ScaleBindHelper) this).onConnectFailed();
        this.retryCount = 0;
        onBindFailed();
        bindCallback = null;
    }

    /**
     * The logged-in user as the scale keeps it (age, height, sex, user number), set for this scale
     * in the SDK, which writes it to the scale when it binds.
     */
    public static void setProductUserInfo(LsDeviceInfo deviceInfo) {
        // Needs a current account; an unset one throws NullPointerException on the next line.
        AccountBean account = AccountUtil.currentAccount;
        // Divides by 100, e.g. 175 becomes 1.75.
        float height = account.height / 100.0F;
        // Only gender 1 maps to male; any other value, including 0, gives female.
        SexType sexType = account.gender == 1 ? SexType.MALE : SexType.FEMALE;
        int age = CommonUtil.getAgeByBirthday(account.birthday);
        WeightUserInfo userInfo = new WeightUserInfo();
        userInfo.setAge(age);
        userInfo.setHeight(height);
        userInfo.setUnit(UnitType.UNIT_KG);
        userInfo.setSex(sexType);
        // Integer.parseInt throws NumberFormatException unless the login user id is an integer
        // within int range.
        userInfo.setProductUserNumber(Integer.parseInt(ScaleDeviceCache.getLoginUserId()));
        userInfo.setMacAddress(deviceInfo.getMacAddress());
        userInfo.setDeviceId(deviceInfo.getDeviceId());
        LsBleManager.getInstance().setProductUserInfo(userInfo);
    }

    /**
     * Cancels the timeout, then writes the cache and the database row, and only after the row is
     * saved moves to state 7000.
     */
    public void bindSuccess(HbBleDevice hbBleDevice) {
        handler.removeCallbacksAndMessages(null);
        // A null device fails the bind at once, before the cache or the database is touched.
        if(hbBleDevice==null){
            Logger.logErrorWithTag("【Scale】", " bindSucFun---device对象为空-------", false);
            onBindFailed();
            return;
        }

        saveBoundDevice(hbBleDevice);
        // Runs after SaveDeviceTask finishes and sets state 7000 with a ScaleBindCallback, whose
        // run after ConnectManager's notification calls onBindSucceeded.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(Object o) {
                ConnectManager.getInstance().setConnectState(7000, new ScaleBindCallback(ScaleConnector.this));
            }
        };
        DeviceInfo info = new DeviceInfo();
        info.isCurrentBind = 1;
        // Epoch milliseconds as a decimal string.
        info.date = String.valueOf(new Date().getTime());
        info.status = 7000;
        info.uId = ScaleDeviceCache.getLoginUserId();
        info.d_mac = hbBleDevice.deviceAddress;
        info.d_name = hbBleDevice.deviceName;
        info.d_type = hbBleDevice.deviceType;
        info.isUpLoad = 0;

        DeviceDatabase database = DeviceDatabase.getInstance();
        LogUtils.logWithObject("插入一条已绑定的设备----> ", info, false);
        // With an empty address nothing is saved, the callback above never runs, and this path
        // reports nothing to bindCallback.
        if (!StringUtils.isEmpty(info.d_mac)) {
            // Only the database row gets the upper-case form; the cache keeps the casing the
            // device gave.
            info.d_mac = info.d_mac.toUpperCase();
            SaveDeviceTask saveTask = new SaveDeviceTask(database, info, callback);
            DeviceHelper.execute(DeviceDatabase.class, saveTask);
        }
        // Runs at once, without waiting for the save, and also when nothing was saved.
        DailyActivityHelper.getInstance().updateExistHealthyData();
    }

    /**
     * Writes bind status, name, address, firmware version, id, type and the whole device to
     * ScaleDeviceCache; a null device writes nothing.
     */
    public void saveBoundDevice(HbBleDevice device) {
        if (device == null) return;
        ScaleDeviceCache.saveBindStatus(true);
        ScaleDeviceCache.saveBindName(device.getDeviceName());
        // Must stay before saveFirmwareVersion, which files the version under the bound address.
        ScaleDeviceCache.saveBindMac(device.getDeviceAddress());
        // kept under the bound MAC, where getFirmwareVersion reads it
        ScaleDeviceCache.saveFirmwareVersion(device.version);
        // The bind id is the same fixed string for every device.
        ScaleDeviceCache.saveBindId("437");
        ScaleDeviceCache.saveBindType(device.getDeviceType());
        ScaleDeviceCache.saveBindDevice(device);
        Logger.logInfoWithTag("【Scale】", " 保存绑定的mac地址---> " + ScaleDeviceCache.getBindMac(), false);
    }


}
