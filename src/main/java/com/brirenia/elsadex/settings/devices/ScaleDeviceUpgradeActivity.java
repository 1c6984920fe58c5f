/*
 * Downloads scale firmware or reuses a local file, sends it to the Bluetooth scale, shows
 * progress, and reports each stage to the server. onCreate reads the device and options from the
 * intent: with Bluetooth on it either upgrades at once from the local file or calls startDownload,
 * whose success hands off to startFirmwareUpgrade. Upgrade callbacks post messages to handler,
 * which moves the progress ring and runs the success steps. Dialogs asked for while another
 * activity is on top are put off through showDialogOnResume until onResume. BleManager's upgrading
 * flag is set at the end of onCreate and cleared on success or in onDestroy.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.downfile.DownloadListener;
import com.hb.devices.downfile.DownloadTask;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.po.DeviceInfoEntry;
import com.brirenia.common.net.request.DeviceHttp;
import com.brirenia.common.net.request.RequestDeviceUpdateStatusBean;
import com.brirenia.control.customview.RoundProgressView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.dialog.DialogFactory;
import app.log.Analytics;
import app.log.Logger;
import app.bluetooth.prompt.BluetoothPrompt;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.device.callback3.ScaleUpgradeCancelDialogListener;
import app.device.callback3.ScaleUpgradeCloseListener;
import app.device.callback3.ScaleUpgradeConfirmDialogListener;
import app.device.callback3.ScaleUpgradeFinishListener;
import app.device.callback3.ScaleUpgradeResultCallback;
import app.device.callback3.ScaleUpgradeRunnable;
import app.callback.IntListener;
import app.callback.ResultCallback;
import app.device.observer.VolumeObserver;
import app.device.api2.DeviceController;
import app.scale2.ScaleManager;
import app.scale2.BleManager;
import app.clockdial.cloud.DeviceHelper;
import app.util.AppUtils;
import ext.kit.upgrade.local.LocalUpgradeFiles;

import java.io.File;
import java.util.List;

public class ScaleDeviceUpgradeActivity extends BaseActivity implements IntListener {

    /**
     * Read from the "key_url" extra only on the download path and passed to DownloadTask.execute.
     */
    public String firmwareUrl;
    /**
     * Chooses, in showErrorDialog, a single-button dialog instead of the submit/cancel pair.
     */
    public boolean forceUpdate;
    /**
     * Size and MD5 from the intent go to DownloadTask; a mismatch arrives as onCheckFailed.
     */
    public long fileSize = 0L;
    public String fileMd5 = "";
    /**
     * Only one download runs at a time: startDownload and onDestroy cancel and drop the previous
     * task.
     */
    public DownloadTask downloadTask;
    public HbBleDevice device;
    public TextView statusText;
    public RoundProgressView progressView;
    /**
     * Built in onCreate, so startFirmwareUpgrade must not run before onCreate has assigned it.
     */
    public UpgradeListener upgradeListener;
    /**
     * While non-null, showErrorDialog returns at once, so repeated failures raise a single error
     * dialog.
     */
    public DialogFactory dialog;
    /**
     * Set when a dialog is wanted but this activity is not on top; onResume then shows it and
     * showBleOffDialog clears it.
     */
    public boolean showDialogOnResume;
    public boolean localUpgrade = false;
    /**
     * Stays -1 unless the download path reads "key_ota_version"; reportUpgradeStatus sends nothing
     * while it is not above zero.
     */
    public int otaVersion = -1;
    public TextView messageText;
    /**
     * Non-null while the Bluetooth or failure tip is showing; it blocks both a second tip and the
     * failure-message work in onFailed.
     */
    public DialogFactory tipDialog;

    /**
     * Text that showBleOffDialog shows; every caller sets it before asking for the dialog.
     */
    public String dialogMessage = "";

    /**
     * Firmware version parsed from the device before the upgrade, sent as preVer in every status
     * report.
     */
    public int preVersion = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_upgarde;
    }

    /**
     * Returns early if the activity is finishing, then starts the ring's rotation and a fresh
     * DownloadTask for this device type. Success reports status 6 and goes straight on to
     * startFirmwareUpgrade. A failed download reports status 2 with the progress reached, e.g. 40.
     * A failed MD5 check reports status 3 with 100. Both failures log an error code and show the
     * error dialog.
     */
    public final void startDownload() {
        if (isFinishing()) return;
        Logger.logInfoWithTag("【Scale】ScaleUpgrade",
                "本地没有升级固件，先去下载升级固件----", true);
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
        progressView.rotateAnimator.start();
        downloadTask = new DownloadTask(new DownloadListener() {
            @Override
            public void onProgress(int progress) {
                Logger.logInfoWithTag("【Scale】ScaleUpgrade",
                        "正在下载--- " + progress, true);
                progressView.setProgress(progress);
            }

            @Override
            public void onSuccess() {
                reportUpgradeStatus(ScaleDeviceUpgradeActivity.this, 6, 0);
                Logger.logInfoWithTag("【Scale】ScaleUpgrade",
                        "下载成功 ", true);
                progressView.setProgress(100);
                startFirmwareUpgrade();
            }

            @Override
            public void onFailed() {
                Logger.logInfoWithTag("【Scale】ScaleUpgrade",
                        "下载失败 ", true);
                progressView.ringView.clearAnimation();
                Analytics.logErrorCode(8940);
                showErrorDialog(ScaleDeviceUpgradeActivity.this);
                reportUpgradeStatus(ScaleDeviceUpgradeActivity.this, 2, progressView.getProgress());
            }

            @Override
            public void onPaused() {
                Logger.logInfoWithTag("【Scale】ScaleUpgrade",
                        "下载暂停 ", true);
                progressView.ringView.clearAnimation();
            }

            @Override
            public void onCanceled() {
                Logger.logInfoWithTag("【Scale】ScaleUpgrade",
                        "下载取消 ", true);
                progressView.ringView.clearAnimation();
            }

            @Override
            public void onCheckFailed() {
                Logger.logInfoWithTag("【Scale】ScaleUpgrade",
                        "检查md5失败 ", true);
                progressView.ringView.clearAnimation();
                Analytics.logErrorCode(8941);
                showErrorDialog(ScaleDeviceUpgradeActivity.this);
                reportUpgradeStatus(ScaleDeviceUpgradeActivity.this, 3, 100);
            }
        }, device.deviceType, fileSize, fileMd5);
        downloadTask.execute(firmwareUrl);
    }

    // Static entry to startDownload()
    public static void restartDownload(ScaleDeviceUpgradeActivity activity) {
        activity.startDownload();
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.devices_info_item_upgrade));
        VolumeObserver.getInstance().addListener(this);
        setTitleLeftVisible(View.INVISIBLE);
        statusText = findViewById(R.id.activity_devices_upgarde_text);
        messageText = findViewById(R.id.activity_devices_upgarde_msg_tv);
        progressView = findViewById(R.id.activity_devices_upgarde_img);
        // The device is required by every later step, so without the "key_device" extra the page
        // closes before any listener or download is set up.
        device = (HbBleDevice) getIntent().getSerializableExtra("key_device");
        if (null == device) {
            finish();
            return;
        }

        preVersion = StringUtils.versionToInt(device.version);
        localUpgrade = getIntent().getBooleanExtra("key_local_upgrade", false);
        showDialogOnResume = false;
        // Progress and outcomes reach the UI as handler messages: what 1 carries progress in arg1,
        // 2 stops the ring, 3 runs the success steps.
        upgradeListener = new UpgradeListener() {
            @Override
            public void onStart() {
                Logger.logInfoWithTag("【Scale】ScaleUpgrade", "开始升级固件", true);
            }

            @Override
            public void onProgress(int progress) {
                Logger.logInfoWithTag("【Scale】ScaleUpgrade", "升进行中，progress..." + progress, true);
                Message message = Message.obtain();
                message.what = 1;
                message.arg1 = progress;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess() {
                Logger.logInfoWithTag("【Scale】ScaleUpgrade", "升级成功，弹出对话框...", true);
                Message message = Message.obtain();
                message.what = 3;
                message.arg1 = 100;
                handler.sendMessage(message);
            }

            @Override
            public void onCanceled() {
            }

            @Override
            public void onFailed(int errorCode) {
                Logger.logInfoWithTag("【Scale】ScaleUpgrade", "升级失败，弹出对话框...errorCode:" + errorCode, true);
                Message message = Message.obtain();
                message.what = 2;
                handler.sendMessage(message);
                // Reports status 4 with the ring's current progress. Only the first failure goes
                // on past the tipDialog check. With Bluetooth on, it deletes the firmware file for
                // this device type and offers a retry message; otherwise it asks the user to turn
                // Bluetooth on.
                reportUpgradeStatus(ScaleDeviceUpgradeActivity.this, 4, progressView.getProgress());
                Analytics.logErrorCode(8950);
                if (tipDialog != null) return;
                String message2;
                if (BluetoothPrompt.isBluetoothEnabled()) {
                    message2 = getString(R.string.upgrade_fail_and_again);
                    if (device != null) {
                        File fileTmp = LocalUpgradeFiles.getFirmwareFile(device.deviceType);
                        if (fileTmp != null && fileTmp.exists()) {
                            fileTmp.delete();
                        }
                    }
                } else {
                    message2 = getString(R.string.please_open_ble);
                }
                dialogMessage = message2;
                if (CommonUtil.isAppTopActivity(ScaleDeviceUpgradeActivity.class)) {
                    showBleOffDialog();
                } else {
                    showDialogOnResume = true;
                }
            }

            @Override
            public void onFileError() {
                Logger.logInfo("本地没有固件，无法升级设备!", true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogFactory.create(ScaleDeviceUpgradeActivity.this, getString(R.string.downLoad_fail_and_again), getString(R.string.get_it), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
                    }
                });
            }
        };
        if (BluetoothPrompt.isBluetoothEnabled()) {
            Logger.logInfo(" 升级页面 ::" + LocalUpgradeFiles.getLocalFirmware(device.deviceType) + "::" + device.deviceType + "::" + localUpgrade + ":::" + !StringUtils.isEmpty(LocalUpgradeFiles.getLocalFirmware(device.deviceType)), false);
            // The upgrade starts directly only when the caller asked for a local upgrade and a
            // local firmware entry for this device type is non-empty; every other case downloads
            // from the URL.
            if (localUpgrade && !StringUtils.isEmpty(LocalUpgradeFiles.getLocalFirmware(device.deviceType))) {
                Logger.logInfo(" 升级页面 如果是本地升级，并且本地已经有文件了，则直接去升级", true);
                startFirmwareUpgrade();
            } else {
                firmwareUrl = getIntent().getStringExtra("key_url");
                fileSize = getIntent().getLongExtra("key_file_size", 0L);
                fileMd5 = getIntent().getStringExtra("key_file_md5");
                forceUpdate = getIntent().getBooleanExtra("key_force_update", false);
                otaVersion = getIntent().getIntExtra("key_ota_version", -1);
                // Stores the target OTA version as a string, which is "-1" when the extra is
                // absent.
                DeviceCache.saveUpgradeFirmwareVersion(String.valueOf(otaVersion));
                if (StringUtils.isEmpty(firmwareUrl)) {
                    finish();
                }
                startDownload();
            }
        } else {
            // With Bluetooth off, nothing is downloaded or upgraded; the page only shows the
            // turn-on prompt, at once or on the next resume.
            dialogMessage = getString(R.string.please_open_ble);
            if (CommonUtil.isAppTopActivity(ScaleDeviceUpgradeActivity.class)) {
                showBleOffDialog();
            } else {
                showDialogOnResume = true;
            }
        }
        // Set on every path that reaches here, including the Bluetooth-off one; onDestroy clears
        // it again.
        BleManager.setUpgrading(true);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * handleMessage runs there. Messages are dropped while progressView is null.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (progressView != null) {
                switch (msg.what) {
                    case 1:
                        progressView.setProgress(msg.arg1);
                        break;
                    case 2:
                        progressView.ringView.clearAnimation();
                        break;
                    case 3:
                        // On success it clears the upgrading flag and the BLE callback and calls
                        // ScaleDeviceInfoActivity.finishAll. It schedules ScaleUpgradeRunnable
                        // 6000 ms later and reports status 1 at 100.
                        BleManager.setUpgrading(false);
                        BleManager.setCallback(null);
                        ScaleDeviceInfoActivity.finishAll();
                        handler.postDelayed(new ScaleUpgradeRunnable(ScaleDeviceUpgradeActivity.this), 6000l);
                        reportUpgradeStatus(ScaleDeviceUpgradeActivity.this, 1, 100);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Back presses do nothing, so the page closes only through its dialogs or its own finish
     * calls.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * A null entry starts BleManager.findDevice with an empty string and a
     * ScaleUpgradeResultCallback; a found entry clears the BLE callback and closes the page.
     */
    public ResultCallback<DeviceInfoEntry> deviceQueryCallback = new ResultCallback<DeviceInfoEntry>() {
        @Override
        public void onResult(DeviceInfoEntry deviceInfoEntry) {
            Logger.logObject("查询本地是否有此设备---> ", deviceInfoEntry, false);
            if (deviceInfoEntry == null) {
                BleManager.findDevice("", new ScaleUpgradeResultCallback(ScaleDeviceUpgradeActivity.this));
            } else {
                BleManager.setCallback(null);
                ScaleDeviceUpgradeActivity.this.finish();
            }
        }
    };

    /**
     * Resets the ring to 0 and sets the status text that accept later compares against to tell
     * whether an upgrade is running. If ScaleManager has no device delegate, no upgrade is sent
     * and the page keeps this text.
     */
    public final void startFirmwareUpgrade() {
        progressView.setProgress(0);
        statusText.setText(getString(R.string.upgrade_msg_upgrade_now));
        messageText.setText(getString(R.string.donot_far_away_phone));
        // makes sure the manager exists before its controller is read
        ScaleManager.getInstance();
        DeviceController controller = ScaleManager.deviceDelegate;
        if (controller != null) {
            controller.upgradeFirmwareFile(device, upgradeListener);
        }
    }

    @Override
    public void onDestroy() {
        // Removing all callbacks also drops the delayed ScaleUpgradeRunnable if the page is
        // destroyed within the 6000 ms.
        handler.removeCallbacksAndMessages(null);
        // Unregisters from VolumeObserver so Bluetooth notifications stop reaching a destroyed
        // activity.
        List<IntListener> listeners = VolumeObserver.getInstance().listeners;
        if (listeners != null) {
            listeners.remove(this);
        }
        BleManager.setUpgrading(false);
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
        progressView.ringView.clearAnimation();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (showDialogOnResume) {
            showBleOffDialog();
        }
    }

    public final void showBleOffDialog() {
        // The body runs on the UI thread, so callers on any thread may use it. It clears the
        // deferred flag first, so a resume after this does not show the dialog again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialogOnResume = false;
                progressView.ringView.clearAnimation();
                if (tipDialog != null) {
                    return;
                }
                // Pressing the button clears tipDialog and closes the page, so a tip dialog always
                // ends the upgrade screen.
                tipDialog = DialogFactory.create(ScaleDeviceUpgradeActivity.this, dialogMessage, getString(R.string.get_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog = null;
                        finish();
                    }
                });
                tipDialog.show();
            }
        });
    }

    @Override
    public void accept(int i) {
        Logger.logInfoWithTag("【Scale】ScaleUpgrade",
                "升级界面---收到蓝牙状态通知---> " + i, true);
        if (i == 0) {
            //If not in upgrading, just ignore here
            if (statusText.getText().toString().equalsIgnoreCase(getString(R.string.upgrade_msg_upgrade_now))) {
                dialogMessage = getString(R.string.please_open_ble);
                if (CommonUtil.isAppTopActivity(ScaleDeviceUpgradeActivity.class)) {
                    showBleOffDialog();
                } else {
                    showDialogOnResume = true;
                }
            }
        }
    }

    /**
     * With no network, it shows a one-button dialog with a ScaleUpgradeCloseListener. With a
     * network and forceUpdate, the single button uses ScaleUpgradeCancelDialogListener. Otherwise,
     * submit and cancel buttons use the confirm and finish listeners.
     */
    public static void showErrorDialog(ScaleDeviceUpgradeActivity activity) {
        if (activity.dialog != null) {
            return;
        }
        String message;
        if (!CommonUtil.isNetworkAvailable(activity)) {
            message = activity.getString(R.string.netword_not_connected);
            activity.dialog = DialogFactory.create(activity, message, activity.getString(R.string.get_it), new ScaleUpgradeCloseListener(activity));
        } else {
            message = activity.getString(R.string.downLoad_fail_and_again);
            if (activity.forceUpdate) {
                activity.dialog = DialogFactory.create(activity, message, activity.getString(R.string.get_it), new ScaleUpgradeCancelDialogListener(activity));
            } else {
                activity.dialog = DialogFactory.create(activity, message, activity.getString(R.string.submit), new ScaleUpgradeConfirmDialogListener(activity), activity.getString(R.string.cancel), new ScaleUpgradeFinishListener(activity));
            }
        }
        if (activity.dialog != null) {
            activity.dialog.show();
        }
    }


    /**
     * Sends a report only for a server download (not localUpgrade, otaVersion above 0). sche fills
     * failSche, e.g. status 4 with progress 55 sends failSche 55. Device type and name come from
     * the bound device in DeviceCache, not from activity.device. The null callback means the
     * request's result is not handled here.
     */
    public static void reportUpgradeStatus(ScaleDeviceUpgradeActivity activity, int status, int sche) {
        if (!activity.localUpgrade && activity.otaVersion > 0) {
            RequestDeviceUpdateStatusBean requestDeviceUpdateStatusBean = new RequestDeviceUpdateStatusBean();
            requestDeviceUpdateStatusBean.status = status;
            // deviceId is converted to int by StringUtils.toInt before being sent as firmwareId.
            requestDeviceUpdateStatusBean.firmwareId = StringUtils.toInt(activity.device.deviceId);
            requestDeviceUpdateStatusBean.version = activity.otaVersion;
            requestDeviceUpdateStatusBean.mac = activity.device.deviceAddress;
            requestDeviceUpdateStatusBean.appVersionCode = DeviceHelper.getVersionCode(CommonUtil.application);
            requestDeviceUpdateStatusBean.deviceType = DeviceCache.getBindDevice().deviceType;
            requestDeviceUpdateStatusBean.deviceName = DeviceCache.getBindDevice().deviceName;
            requestDeviceUpdateStatusBean.preVer = activity.preVersion;
            requestDeviceUpdateStatusBean.failSche = sche;
            DeviceHttp.getInstance().updateOTAStatus(requestDeviceUpdateStatusBean, null);
        }
    }
}
