/*
 * Runs a firmware upgrade for the BLE device passed in the intent, then reports the outcome.
 * onCreate either upgrades from a firmware file already on disk, or downloads the file first via
 * startDownload; when no URL was supplied it asks the server through VersionCheckCallback.
 * startLocalUpgrade hands the file and the shared upgradeListener to a scale controller or a
 * non-scale controller. Listener callbacks update the ring progress, set or clear the upgrading
 * flag on DeviceFacade or BleManager, report OTA status and show dialogs. Bluetooth or connection
 * events during the upgrade lead to the open-Bluetooth dialog, which is postponed through
 * upgradeDeferred until the screen is in front.
 */
package com.brirenia.elsadex.settings.devices;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.downfile.DownloadListener;
import com.hb.devices.downfile.DownloadTask;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.machine.conn.OnMultipleConnListener;
import com.hb.devices.po.DeviceInfoEntry;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.net.request.DeviceHttp;
import com.brirenia.common.net.request.RequestDeviceUpdateBean;
import com.brirenia.common.net.request.RequestDeviceUpdateStatusBean;
import com.brirenia.control.customview.RoundProgressView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.bind.DeviceScanActivity;

import app.dialog.DialogFactory;
import app.log.Analytics;
import app.log.Logger;
import app.bluetooth.prompt.BluetoothPrompt;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.device.callback3.DeviceUpgradeTask;
import app.device.callback3.DeviceRebindResultCallback;
import app.device.callback3.UpgradeActivityFinishListener;
import app.device.callback3.UpgradeDialogCancelListener;
import app.device.callback3.UpgradeDialogDismissListener;
import app.device.callback3.UpgradeFinishListener;
import app.device.callback3.VersionCheckCallback;
import app.callback.IntListener;
import app.callback.ResultCallback;
import app.device.enums.ConnectMode;
import app.device.observer.ConnectStateManager;
import app.device.observer.VolumeObserver;
import app.device.sync.OtaUpdateCallback;
import app.device.api.DeviceManagerApi;
import app.device.api2.DeviceController;
import app.scale2.ScaleManager;
import app.scale2.BleManager;
import app.log.LogHelper;
import app.device2.DeviceManager;
import app.device2.JumpManager;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.JumpUtils;
import ext.kit.upgrade.local.LocalUpgradeFiles;

import java.io.File;
import java.util.List;

/**
 * Receives Bluetooth state through IntListener (registered with VolumeObserver) and connection
 * events through OnMultipleConnListener (registered with JumpUtils). onDestroy removes both
 * registrations.
 */
public class DeviceUpgradeActivity
    extends BaseActivity
    implements IntListener, OnMultipleConnListener {

    /**
     * Read from the "key_device" extra. Without it the activity finishes at once.
     */
    public HbBleDevice device; //升级的设备
    public TextView statusText, messageText;

    public RoundProgressView progressView; //圆形进度

    public String firmwareUrl;
    /**
     * Taken from "key_local_upgrade". When true, reportOtaStatus sends nothing.
     */
    public boolean localUpgrade = false; //是否直接本地升级

    public long fileSize = 0;
    public String fileMd5 = "";
    public boolean forceUpdate;
    public UpgradeListener upgradeListener;
    /**
     * Picks the BleManager/ScaleManager path over the DeviceFacade/DeviceManager path in every
     * branch below.
     */
    public boolean isScale = false;

    /**
     * Comes from "key_ota_version". The default of -1 keeps reportOtaStatus silent.
     */
    public int otaVersion = -1;
    /**
     * Parsed from the device's version string when the screen opens and reported as preVer.
     */
    public int preVersion = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_upgarde;

    }

    /**
     * At most one download runs at a time: startDownload and onDestroy both cancel and drop the
     * previous task.
     */
    public DownloadTask downloadTask;
    /**
     * Built once by showErrorDialog. While it is non-null, later calls show nothing.
     */
    public DialogFactory errorDialog;
    /**
     * Built during field initialisation, so it posts to the thread that creates the activity.
     * onDestroy clears its queue, which drops the pending post-success task.
     */
    public Handler handler = new Handler();
    /**
     * Non-null while the open-Bluetooth dialog is up. This stops a second dialog, and makes
     * upgradeListener.onFailed return early.
     */
    public DialogFactory openBleDialog;
    /**
     * Message for showOpenBleDialog. It is assigned just before the dialog is shown or deferred.
     */
    public String dialogMessage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.devices_info_item_upgrade));
        JumpUtils.addConnectListener(this);
        VolumeObserver.getInstance().addListener(this);
        setTitleLeftVisible(View.INVISIBLE);
        statusText = findViewById(R.id.activity_devices_upgarde_text);
        messageText = findViewById(R.id.activity_devices_upgarde_msg_tv);
        progressView = findViewById(R.id.activity_devices_upgarde_img);
        device = (HbBleDevice) getIntent().getSerializableExtra("key_device");
        // The listeners from the two previous registrations are already added at this point, and
        // onDestroy removes them even on this early finish.
        if(device == null){
            finish();
            return;
        }
        isScale = app.scale.util.ScaleDeviceUtils.isScale(device.getDeviceType());
        preVersion = StringUtils.parseVersion(device.version);
        localUpgrade = getIntent().getBooleanExtra("key_local_upgrade",false);
        // Cleared here; it is set only when a dialog must wait for onResume.
        upgradeDeferred = false;
        // One listener shared by every controller path in startLocalUpgrade.
        upgradeListener = new UpgradeListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                progressView.setProgress(100);
                if(!isScale) {
                    DeviceFacade.setUpgrading(false);
                    DeviceFacade.stopScan();
                }else{
                    BleManager.setUpgrading(false);
                }
                DeviceInfoActivity.finishAll();
                // DeviceUpgradeTask runs 6000 ms (6 s) later. If the activity is destroyed first,
                // onDestroy removes it from the handler.
                handler.postDelayed(new DeviceUpgradeTask(DeviceUpgradeActivity.this), 6000);
                //上报升级成功
                reportOtaStatus(1,100,0);
            }

            @Override
            public void onFailed(int msg) {
                Logger.logInfo("升级失败，弹出对话框...",false);
                progressView.ringView.clearAnimation();
                //上报升级失败
                reportOtaStatus(4,progressView.getProgress(),msg);
                Analytics.logErrorCode(8950);
                // If the open-Bluetooth dialog is already showing, no second dialog is built and
                // the firmware file is kept.
                if (openBleDialog != null) {
                    return;
                }
                String msgStr = "";
                // With Bluetooth on, the controller code is appended in brackets (code 5 gives
                // "…[5]"), and the firmware file for this device type is deleted if present. With
                // Bluetooth off, only the please-open-Bluetooth text is used.
                if (BluetoothPrompt.isBluetoothEnabled()) {
                    msgStr = getString(
                        R.string.upgrade_fail_and_again) + "[" + msg + "]";
                    //升级失败； 删除本地固件
                    if (device != null) {
                        File firmware = LocalUpgradeFiles.getFirmwareFile(device.deviceType);
                        if (firmware != null && firmware.exists()) {
                            firmware.delete();
                        }
                    }
                } else {
                    msgStr = getString(R.string.please_open_ble);
                }
                dialogMessage = msgStr;
                // The dialog is shown only while this activity is on top. Otherwise
                // upgradeDeferred makes onResume show it.
                if (CommonUtil.isAppTopActivity(
                    DeviceUpgradeActivity.class)) {
                    showOpenBleDialog();
                } else {
                    upgradeDeferred = true;
                }
            }

            @Override
            public void onProgress(int progress) {
                progressView.setProgress(progress);
            }

            @Override
            public void onCanceled() {
            }

            @Override
            public void onFileError() {
                Logger.logError("本地没有固件，无法升级设备!",true);
                // This local variable shadows the errorDialog field, so showErrorDialog's
                // once-only guard is unaffected. Tapping the button finishes the activity.
                DialogFactory errorDialog = DialogFactory.create(
                    DeviceUpgradeActivity.this,
                    getString(R.string.downLoad_fail_and_again),
                    getString(R.string.get_it), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                errorDialog.show();
            }
        };
        if(BluetoothPrompt.isBluetoothEnabled()) {
            // The local path is used only when it was requested and a local firmware path exists.
            // Otherwise the intent's download info is used.
            if (localUpgrade && !StringUtils.isEmpty(LocalUpgradeFiles.getLocalFirmware(device.deviceType))) {
                startLocalUpgrade();
            } else {
                firmwareUrl = getIntent().getStringExtra("key_url");
                fileSize = getIntent().getLongExtra("key_file_size", 0);
                fileMd5 = getIntent().getStringExtra("key_file_md5");
                forceUpdate = getIntent().getBooleanExtra("key_force_update", false);
                otaVersion = getIntent().getIntExtra("key_ota_version", -1);
                // The OTA version is cached as a string even when it is the -1 default.
                DeviceCache.saveUpgradeFirmwareVersion(String.valueOf(otaVersion));
                // With no URL, a version-check request is built from the device.
                // VersionCheckCallback then decides what happens next.
                if (StringUtils.isEmpty(firmwareUrl)) {
                    Logger.logError("【提示】本地没有升级信息，需要重新请求服务器---", true);
                    //本地没有拿到升级信息，需要重新请求服务器
                    RequestDeviceUpdateBean body = new RequestDeviceUpdateBean();
                    Context cxt = CommonUtil.application;
                    body.appVersionCode = DeviceHelper.getAppVersionCode(cxt);
                    body.firmwareId = StringUtils.parseInt(device.deviceId);
                    // An empty device version is sent as "1.0".
                    body.version = StringUtils.isEmpty(device.version) ? "1.0" : device.version;
                    body.mac = device.deviceAddress;
                    body.deviceType = device.deviceType;
                    body.deviceName = device.deviceName;
                    VersionCheckCallback callback = new VersionCheckCallback(this);
                    // For type "EW1", a version string that parses to integer 0 is replaced by
                    // "1.0".
                    if ("EW1".equals(body.deviceType) && StringUtils.parseInt(
                        body.version) == 0) { //1.0
                        body.version = "1.0";
                    }
                    Logger.logObject("检查当前绑定的设备是否有更新---> ", body, false);
                    // When offline, the callback receives null at once instead of going through
                    // the HTTP call.
                    if (!CommonUtil.isNetworkAvailable(cxt)) {
                        callback.onResult(null);
                    } else {
                        DeviceHttp.getInstance().checkOTAVersion(body, new OtaUpdateCallback(body, callback));
                    }
                }else {
                    startDownload();
                }
            }
        }else {
            // With Bluetooth off, no upgrade starts; only the open-Bluetooth dialog is shown, or
            // deferred.
            dialogMessage = getString(R.string.please_open_ble);
            if (CommonUtil.isAppTopActivity(
                DeviceUpgradeActivity.class)) {
                showOpenBleDialog();
            }else {
                upgradeDeferred = true;
            }
        }
    }

    /**
     * Set when a dialog had to wait because another activity was on top. onResume reads it and
     * showOpenBleDialog clears it.
     */
    public boolean upgradeDeferred;

    public final void startDownload(){
        // Guards against restarting a download, for example from a callback that arrives after
        // finish() was called.
        if(isFinishing()){
            return;
        }
        Logger.logInfo("本地没有升级固件，先去下载升级固件----",false);
        if(downloadTask != null){
            downloadTask.cancel(true);
            downloadTask = null;
        }
        progressView.rotateAnimator.start();
        // The task receives the expected size and MD5. onCheckFailed is its verification-failure
        // callback.
        downloadTask = new DownloadTask(new DownloadListener(){

            @Override
            public void onCheckFailed(){
                Logger.logInfo("检查md5失败 ",false);
                progressView.ringView.clearAnimation();
                Analytics.logErrorCode(8941);
                showErrorDialog(DeviceUpgradeActivity.this);
                //上报下载失败
                reportOtaStatus(3,100,0);
            }
            @Override
            public void onSuccess(){
                // Status 6 goes through the static helper, so failSche and errorCode are both 0.
                reportOtaStatus(DeviceUpgradeActivity.this,6,0);
                Logger.logInfo("下载成功 ",false);
                progressView.setProgress(100);
                // A successful download leads straight into the upgrade with the downloaded file.
                startLocalUpgrade();
            }
            @Override
            public void onCanceled(){
                Logger.logInfo("下载取消 ",false);
                progressView.ringView.clearAnimation();
            }
            @Override
            public void onPaused(){
                Logger.logInfo("下载暂停 ",false);
                progressView.ringView.clearAnimation();
            }
            @Override
            public void onProgress(int progress){
                LogHelper.log("正在下载--- ", progress, false);
                progressView.setProgress(progress);
            }
            @Override
            public void onFailed(){
                Logger.logInfo("下载失败 ",false);
                progressView.ringView.clearAnimation();
                Analytics.logErrorCode(8940);
                showErrorDialog(DeviceUpgradeActivity.this);
                //上报下载失败
                reportOtaStatus(2,progressView.getProgress(),0);
            }
        },device.deviceType,fileSize,fileMd5);
        downloadTask.execute(firmwareUrl);
    }
    /**
     * Shows at most one error dialog per activity. Offline, it has a single dismiss button. Online
     * with forceUpdate, it has a single button wired to UpgradeDialogCancelListener. Otherwise it
     * offers submit (UpgradeFinishListener) and cancel (UpgradeActivityFinishListener).
     */
    public static void showErrorDialog(DeviceUpgradeActivity context){
        if(context.errorDialog == null) {
            if(!CommonUtil.isNetworkAvailable(context)) {
                context.errorDialog = DialogFactory.create(context,
                        context.getString(R.string.netword_not_connected),
                        context.getString(R.string.get_it),
                        new UpgradeDialogDismissListener(context));
            }else{
                String errorString = context.getString(R.string.downLoad_fail_and_again);
                if (context.forceUpdate) {
                    context.errorDialog = DialogFactory.create(context,
                            errorString,
                            context.getString(R.string.get_it),
                            new UpgradeDialogCancelListener(context));
                } else {
                    context.errorDialog = DialogFactory.create(context,
                            errorString,
                            context.getString(R.string.submit),
                            new UpgradeFinishListener(context),
                            context.getString(R.string.cancel),
                            new UpgradeActivityFinishListener(context));
                }
            }
            if(context.errorDialog != null)
                context.errorDialog.show();
        }
    }


    /**
     * Resets the ring to 0 and sets the status text. retryIfBleReady later compares against that
     * exact text to tell whether the upgrade stage has begun.
     */
    public final void startLocalUpgrade() {
        LogHelper.log(LogHelper.builder("本地存在升级固件，直接去升级----> isScale : "), isScale, false);
        progressView.setProgress(0);
        statusText.setText(getString(R.string.upgrade_msg_upgrade_now));
        messageText.setText(getString(R.string.donot_far_away_phone));
        // The upgrading flag is raised before the controller gets the file. onSuccess and
        // onDestroy lower it.
        if(!isScale) {
            DeviceFacade.setUpgrading(true);
        }else {
            BleManager.setUpgrading(true);
        }
        if(!isScale) {
            // Device type "GBF-2008-BF" gets the flag and the text but no controller call here.
            // Jump types go through JumpManager, and every other type goes through
            // DeviceManager.currentDevice. A null controller leaves the ring at 0.
            if (!"GBF-2008-BF".equals(device.deviceType)) {
                if (SelroVikType.isWoLaiJump(device.deviceType)) {
                    JumpManager.getInstance().getController(device).upgradeFirmwareFile(device, upgradeListener);
                } else {
                    DeviceManagerApi deviceManager = DeviceManager.currentDevice;
                    if (deviceManager != null) {
                        deviceManager.upgradeFirmwareFile(device, upgradeListener);
                    }
                }
            }
        }else{
            // Scales use the ScaleManager delegate. A null delegate likewise starts nothing.
            DeviceController deviceController = ScaleManager.getInstance().deviceDelegate;
            if (deviceController != null) {
                deviceController.upgradeFirmwareFile(device, upgradeListener);
            }
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if(downloadTask != null){
            downloadTask.cancel(true);
            downloadTask = null;
        }
        JumpUtils.removeConnectListener(this);
        // The listener is removed from VolumeObserver's list directly, with a null check on the
        // list.
        List<IntListener> listeners = VolumeObserver.getInstance().listeners;
        if (listeners != null) {
            listeners.remove(this);
        }
        // Non-scale devices also get an auto-connect restart after the upgrading flag is cleared.
        if(!isScale) {
            DeviceFacade.setUpgrading(false);
            DeviceFacade.autoConnect(ConnectMode.DEFAULT_CONNECT,null);
        }else{
            BleManager.setUpgrading(false);
        }
        progressView.ringView.clearAnimation();
        super.onDestroy();
    }

    /**
     * Without super, back does nothing. The screen closes only through its dialogs or the
     * post-success task.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is ignored on this screen.
    }

    /**
     * Clears upgradeDeferred first so onResume will not show the dialog again. It returns early
     * when the dialog is already up. The dialog button resets the field, sets connect state 7002,
     * restarts auto-connect and finishes.
     */
    public final void showOpenBleDialog(){
        upgradeDeferred = false;
        progressView.ringView.clearAnimation();
        if (openBleDialog != null) {
            return;
        }
        openBleDialog = DialogFactory.create(
            DeviceUpgradeActivity.this,
            dialogMessage, getString(R.string.get_it),
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openBleDialog = null;
                    ConnectStateManager.getInstance().setConnectState(7002, null);
                    DeviceFacade.autoConnect(ConnectMode.DEFAULT_CONNECT,null);
                    finish();
                }
            });
        openBleDialog.show();
    }

    @Override
    public void onResume(){
        super.onResume();
        if (upgradeDeferred) {
            showOpenBleDialog();
        }
    }

    @Override
    public void setMultipleStatus(HbBleDevice hbBleDevice, int status) {
        // Status 7000 is ignored. Any other status for the same device triggers retryIfBleReady.
        if(status == 7000){
            return;
        }
        if (null != device && null != hbBleDevice && StringUtils.isNotEmpty(
            hbBleDevice.deviceType) && StringUtils.isNotEmpty(hbBleDevice.deviceAddress) ) {
            boolean sameType = device.deviceType.equalsIgnoreCase(
                hbBleDevice.deviceType);
            // Type and address are compared case-insensitively. Both must match.
            boolean sameAddr = sameType && device.deviceAddress.equalsIgnoreCase(hbBleDevice.deviceAddress);
            if(sameType && sameAddr) {
                retryIfBleReady();
            }
        }
    }

    @Override
    public void accept(int state) {
        LogHelper.log("升级界面---收到蓝牙状态通知---> ",state,false);
        // Only Bluetooth state 0 is acted on.
        if(state == 0){
            retryIfBleReady();
        }
    }

    /**
     * Acts only once the status text shows the upgrading message, so events during the download
     * stage are ignored. It then shows or defers the open-Bluetooth dialog; it does not restart
     * the upgrade.
     */
    public final void retryIfBleReady(){
        if(statusText.getText().toString().equalsIgnoreCase(getString(R.string.upgrade_msg_upgrade_now))){
            dialogMessage = getString(R.string.please_open_ble);
            if (CommonUtil.isAppTopActivity(DeviceUpgradeActivity.class)) {
                showOpenBleDialog();
            }else {
                upgradeDeferred = true;
            }
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * If no device is bound, it closes the scan screen and finishes. For a null entry, it starts a
     * rescan (DeviceFacade, or BleManager for scales) with DeviceRebindResultCallback. Otherwise
     * it restarts auto-connect and finishes.
     */
    public ResultCallback<DeviceInfoEntry> connectListener = new ResultCallback<DeviceInfoEntry>() {

        @Override
        public void onResult(DeviceInfoEntry entry) {
            Logger.logObject("查询本地是否有此设备---> ", entry,false);
            if(!ConnectCache.isBinded()) {
                Logger.logError("【提示】还没有绑定设备，不需要去重连!",true);
                DeviceScanActivity.closeInstance();
                finish();
                return;
            }
            if(entry ==  null){
                DeviceRebindResultCallback downloadStartCallback = new DeviceRebindResultCallback(DeviceUpgradeActivity.this);
                if(!isScale) {
                    DeviceFacade.scanDevices(device.deviceType, downloadStartCallback);
                }else{
                    BleManager.queryDevice("",downloadStartCallback);
                }
            }else {
                if(!isScale) {
                    DeviceFacade.autoConnect(ConnectMode.DEFAULT_CONNECT, null);
                }else{
                    BleManager.autoConnect(null);
                }
                finish();
            }
        }
    };

    /**
     * Static entry point that lets helper classes begin the download on this activity.
     */
    public static void startDownloadFor(DeviceUpgradeActivity activity) {
        activity.startDownload();
    }

    //上报升级状态
    public static void reportOtaStatus(DeviceUpgradeActivity activity, int status, int failSche) {
        // Passes failSche through and always sends errorCode 0.
        activity.reportOtaStatus(status,failSche, 0);
    }
    public final void reportOtaStatus(int status, int failSche, int errorCode) {
        // Nothing is reported for local upgrades or when no OTA version is known, for example the
        // -1 default.
        if (localUpgrade || otaVersion <= 0) {
            return;
        }
        RequestDeviceUpdateStatusBean body = new RequestDeviceUpdateStatusBean();
        body.status = status;
        body.firmwareId = StringUtils.parseInt(device.deviceId);
        body.version = otaVersion;
        body.mac = device.deviceAddress;
        Context cxt = CommonUtil.application;
        body.appVersionCode = DeviceHelper.getAppVersionCode(cxt);
        // 为了保证会存在空的情况
        body.deviceType = StringUtils.isNotEmpty(device.deviceType) ? device.deviceType : DeviceCache.getBindDevice().deviceType;
        body.deviceName = StringUtils.isNotEmpty(device.deviceName) ? device.deviceName : DeviceCache.getBindDevice().deviceName;
        body.preVer = preVersion; //上报此前固件版本
        body.failSche = failSche; //上报失败进度
        body.errorCode = errorCode; //上报错误码
        // The request is sent with a null callback, so its result is not handled here.
        DeviceHttp.getInstance().updateOTAStatus(body, null);
    }
}
