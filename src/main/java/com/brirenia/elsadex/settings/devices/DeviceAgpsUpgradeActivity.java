/*
 * Downloads an AGPS file for a BLE device from a URL passed in the intent, pushes it to the
 * device, then checks whether the device is still stored and either reopens binding or closes.
 * With Bluetooth on, onCreate starts downloadFirmware; the download's onSuccess calls
 * startLocalAgpsUpgrade, and that upgrade listener's onSuccess calls queryUpgradeAfterDelay, which
 * later hands the device entry to deviceInfoListener. Failures go through one prompt dialog, shown
 * at once if this screen is on top or deferred through pendingPrompt until onResume.
 * ActivityRecordManager holds the shared upgrading and pending state, which is set during the
 * upgrade and cleared in onDestroy.
 */
package com.brirenia.elsadex.settings.devices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.downfile.DownloadListener;
import com.hb.devices.downfile.DownloadTask;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.machine.conn.OnMultipleConnListener;
import com.hb.devices.po.DeviceInfoEntry;
import com.brirenia.control.customview.RoundProgressView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceNewScanActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceScanActivity;

import app.common.base.text.TextHelper;
import app.callback.IntListener;
import app.callback.ResultCallback;
import app.device.observer.VolumeObserver;
import app.device.sync2.DeviceBindRepository;
import lib.app.common.util.ErrorLogger;
import ext.kit.upgrade.local.LocalUpgradeFiles;
import app.device.core.AppContext;
import lib.device.core.bind.ActivityRecordManager;
import app.clockdial.cloud.JumpUtils;
import app.dialog.DialogFactory;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import app.bluetooth.prompt.BluetoothPrompt;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.ListUtils;
import app.base.common.util.NetworkUtils;
import lib.app.common.util.NumberFormatUtils;

import java.io.File;
import java.util.List;

/**
 * Receives integer states through accept once registered with VolumeObserver in onCreate, and
 * per-device connection changes through setMultipleStatus; both end in checkBleAndPrompt.
 */
public class DeviceAgpsUpgradeActivity extends BaseActivity implements IntListener, OnMultipleConnListener {

    /**
     * Intent extra with the download URL; when Bluetooth is on and this value is empty, onCreate
     * finishes before any download starts.
     */
    public static final String URL_EXTRA_KEY = "key_url";
    public static final String FORCE_OTA_STATUS_KEY = "key_update_force_ota_status";
    private RoundProgressView progressView;
    private TextView statusText, messageText;
    private HbBleDevice device;
    private String firmwareUrl;
    /**
     * At most one download runs: downloadFirmware cancels any earlier task before creating a new
     * one, and onDestroy cancels the current one.
     */
    private DownloadTask downloadTask;
    private UpgradeListener upgradeListener;
    /**
     * Built while the activity is created, so the delayed device query runs on that same thread;
     * onDestroy removes all of its pending callbacks.
     */
    private Handler handler = new Handler();
    /**
     * 升级完成后查询设备信息的结果回调
     */
    private ResultCallback<DeviceInfoEntry> deviceInfoListener = new ResultCallback<DeviceInfoEntry>() {
        @Override
        public void onResult(DeviceInfoEntry deviceInfoEntry) {
            ErrorLogger.log("查询本地是否有此设备---> ", deviceInfoEntry);
            // With no bound device there is nothing to reconnect to, so the scan screens are
            // closed together with this one.
            if (!ActivityRecordManager.isDeviceBound()) {
                Logger.warn("【提示】还没有绑定设备，不需要去重连!");
                //关闭绑定界面
                DeviceScanActivity.closeInstance();
                DeviceNewScanActivity.finishCurrent();
                finish();
                return;
            }
            // A null entry means the device is not stored locally. Devices of the same type are
            // queried, and one whose address matches ignoring case replaces device before it is
            // passed to DeviceBindingActivity; if none matches, the original device is passed.
            if (deviceInfoEntry == null) {
                ResultCallback<List<HbBleDevice>> deviceListener = new ResultCallback<List<HbBleDevice>>() {
                    @Override
                    public void onResult(List<HbBleDevice> devices) {
                        // The list arrives later, so a finishing activity must not open the
                        // binding screen.
                        if (isFinishing()) return;
                        if (ListUtils.isNotEmpty(devices)) {
                            for (HbBleDevice dev : devices) {
                                if (dev.getDeviceAddress().equalsIgnoreCase(device.deviceAddress)) {
                                    device = dev;
                                    break;
                                }
                            }
                        }
                        Intent intent = new Intent();
                        intent.setClass(DeviceAgpsUpgradeActivity.this, DeviceBindingActivity.class);
                        intent.putExtra("key_device", device);
                        DeviceAgpsUpgradeActivity.this.startActivity(intent);
                        finish();
                    }
                };
                ActivityRecordManager.queryDevicesByType(device.deviceType, deviceListener);
            } else {
                // The device is still known, so the pending record is cleared and the screen just
                // closes.
                ActivityRecordManager.setPending(null);
                finish();
            }
        }
    };

    /**
     * Called only from the upgrade listener's onSuccess. The upgrading flag is cleared, the device
     * is saved as upgraded and its local firmware file is deleted before the delayed query is
     * posted.
     */
    private void queryUpgradeAfterDelay() {
        ActivityRecordManager.setUpgrading(false);
        ActivityRecordManager.saveUpgradedDevice(device);
        LocalUpgradeFiles.getFirmwareFile(device.deviceType).delete();
        //等待6s之后再去查询设备信息
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The query would otherwise start screens or finish from an activity that is
                // already closing.
                if (isFinishing()) {
                    return;
                }
                DeviceBindRepository.getInstance().getDeviceEntry(DeviceCache.getUserId(), device.deviceAddress, deviceInfoListener);
            }
        }, 6000);
    }

    private void onNoLocalAgpsInfo() {
        Logger.warn("【提示】本地没有升级信息，需要重新请求服务器---");
        downloadFirmware();
    }

    private DialogFactory bleDialog;
    /**
     * Set when a prompt is due but this activity is not on top; onResume then shows it, and
     * showPromptDialog clears it again.
     */
    private boolean pendingPrompt;
    /**
     * Set by each caller before it shows the prompt or sets pendingPrompt, and read only when the
     * dialog is created.
     */
    private String promptMessage = "";

    /**
     * Shows at most one prompt. While bleDialog is non-null, a call only clears the flag and stops
     * the spinner. Confirming resets the upgrade record and closes the screen.
     */
    private void showPromptDialog() {
        pendingPrompt = false;
        progressView.stopLoading();
        if (bleDialog != null) {
            return;
        }
        bleDialog = DialogFactory.create(this, promptMessage, getString(R.string.get_it), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bleDialog = null;
                ActivityRecordManager.resetUpgrade();
                finish();
            }
        });
        bleDialog.show();
    }

    /**
     * Back press is swallowed and the title back icon is hidden, so this screen is left only
     * through the dialogs or a result callback.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_upgarde;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.agps_1));
        // Registers for the callbacks delivered to accept; onDestroy removes this listener.
        VolumeObserver.getInstance().addListener(this);
        setTitleLeftBackVisible(View.INVISIBLE);
        statusText = (TextView) findViewById(R.id.activity_devices_upgarde_text);
        statusText.setText(getString(R.string.agps_3));
        messageText = (TextView) findViewById(R.id.activity_devices_upgarde_msg_tv);
        progressView = (RoundProgressView) findViewById(R.id.activity_devices_upgarde_img);
        device = (HbBleDevice) getIntent().getSerializableExtra("key_device");
        if (device == null) {
            finish();
        }
        pendingPrompt = false;
        // The one listener passed to the device upgrade in startLocalAgpsUpgrade; onStart and
        // onCanceled do nothing.
        upgradeListener = new UpgradeListener() {

            @Override
            public void onStart() {
            }

            /**
             * 更新失败，弹窗提示
             */
            @Override
            public void onFailed(int reasonCode) {
                Logger.info("升级失败，弹出对话框...");
                progressView.stopLoading();
                updateUpgradeProgress(4, progressView.getProgress(), reasonCode);
                EventTracker.track(8950);
                // If a prompt is already open, no new message is prepared and that prompt stays as
                // it is.
                if (bleDialog != null) {
                    return;
                }
                // With Bluetooth on, the message carries the reason code; for example, code 12
                // gives the agps_7 text followed by "[12]". The device's local firmware file is
                // also deleted. With Bluetooth off, the message asks to open Bluetooth instead.
                if (BluetoothPrompt.isBluetoothEnabled()) {
                    promptMessage = getString(R.string.agps_7) + "[" + reasonCode + "]";
                    if (device != null) {
                        File file = LocalUpgradeFiles.getFirmwareFile(device.deviceType);
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                    }
                } else {
                    promptMessage = getString(R.string.please_open_ble);
                }
                if (ChartDataUtils.isTopActivity(DeviceAgpsUpgradeActivity.class)) {
                    showPromptDialog();
                } else {
                    pendingPrompt = true;
                }
            }

            /**
             * 本地没有升级文件
             */
            @Override
            public void onFileError() {
                Logger.warn("本地没有AGPS文件，无法升级!");
                // Unlike the failure prompt, this dialog is not tracked in bleDialog and does not
                // reset the upgrade record; confirming only finishes.
                DialogFactory.create(DeviceAgpsUpgradeActivity.this,
                        DeviceAgpsUpgradeActivity.this.getString(R.string.downLoad_fail_and_again),
                        DeviceAgpsUpgradeActivity.this.getString(R.string.get_it), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
            }

            @Override
            public void onSuccess() {
                progressView.setProgress(100);
                queryUpgradeAfterDelay();
                updateUpgradeStatus(1, 100);
            }

            @Override
            public void onProgress(int percentage) {
                progressView.setProgress(percentage);
            }

            @Override
            public void onCanceled() {
            }
        };
        // The URL is read only when Bluetooth is on. Otherwise the Bluetooth prompt is shown or
        // deferred and nothing is downloaded.
        if (BluetoothPrompt.isBluetoothEnabled()) {
            firmwareUrl = getIntent().getStringExtra(URL_EXTRA_KEY);
            if (NumberFormatUtils.isEmpty(firmwareUrl)) {
                finish();
                return;
            }
            downloadFirmware();
        } else {
            promptMessage = getString(R.string.please_open_ble);
            if (ChartDataUtils.isTopActivity(DeviceAgpsUpgradeActivity.class)) {
                showPromptDialog();
            } else {
                pendingPrompt = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the delayed device query, so deviceInfoListener cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
        JumpUtils.removeConnectListener(this);
        VolumeObserver.getInstance().listeners.remove(this);
        // The shared upgrade state is cleared on every exit, whatever the outcome.
        ActivityRecordManager.setUpgrading(false);
        ActivityRecordManager.setPending(null);
        progressView.stopLoading();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingPrompt) {
            showPromptDialog();
        }
    }

    private DialogFactory networkDialog;

    /**
     * Only one network dialog is open at a time. When offline, its single button finishes. When
     * online, confirming retries the download and clears the field so a later failure can show a
     * new dialog, while cancelling finishes.
     */
    private void showNetworkOrRetryDialog() {
        if (networkDialog != null) return;
        if (!NetworkUtils.isConnected(this)) {
            //网络不连接状态
            networkDialog = DialogFactory.create(this, getString(R.string.netword_not_connected), getString(R.string.get_it), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            networkDialog = DialogFactory.create(this, getString(R.string.downLoad_fail_and_again), getString(R.string.submit), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadFirmware();
                    networkDialog.dismiss();
                    networkDialog = null;
                }
            }, getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if (networkDialog != null) {
            networkDialog.show();
        }
    }

    /**
     * Reports that carry no failure reason pass 0 as the error reason.
     */
    private void updateUpgradeStatus(int successOrFail, int schedule) {
        updateUpgradeProgress(successOrFail, schedule, 0);
    }

    // 升级状态上报，当前为空实现
    private void updateUpgradeProgress(int successOrFail, int schedule, int errorReason) {
    }

    /**
     * 直接走升级的流程
     */
    private void startLocalAgpsUpgrade() {
        Logger.info("本地存在agps文件，直接去升级----> ");
        progressView.setProgress(0);
        // The agps_4 label marks the device-upgrade phase; checkBleAndPrompt prompts only while
        // this exact text is shown.
        statusText.setText(getString(R.string.agps_4));
        messageText.setText(getString(R.string.donot_far_away_phone));
        ActivityRecordManager.setUpgrading(true);
        AppContext.getInstance().startAgpsUpgrade(device, upgradeListener);
    }


    /**
     * Called from onCreate and from the retry dialog; it returns early while the activity is
     * finishing.
     */
    private void downloadFirmware() {
        if (isFinishing()) {
            return;
        }
        Logger.info("本地没有升级固件，先去下载升级固件----");
        //取消之前未完成的下载
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
        progressView.startLoading();
        // A successful download goes straight to the device upgrade. An md5 check failure and a
        // download failure both stop the spinner and open the network or retry dialog. Cancel and
        // pause only stop the spinner.
        downloadTask = new DownloadTask(new DownloadListener() {
            @Override
            public void onCanceled() {
                Logger.info("下载取消 ");
                progressView.stopLoading();
            }

            @Override
            public void onCheckFailed() {
                Logger.info("检查md5失败 ");
                progressView.stopLoading();
                showNetworkOrRetryDialog();
                updateUpgradeStatus(3, 100);
            }

            @Override
            public void onFailed() {
                Logger.info("下载失败 ");
                progressView.stopLoading();
                showNetworkOrRetryDialog();
                updateUpgradeStatus(2, progressView.getProgress());
            }

            @Override
            public void onPaused() {
                Logger.info("下载暂停 ");
                progressView.stopLoading();
            }

            @Override
            public void onProgress(int progress) {
                TextHelper.logWithValue("正在下载--- ", progress);
                progressView.setProgress(progress);
            }

            @Override
            public void onSuccess() {
                updateUpgradeStatus(6, 0);
                Logger.info("下载成功 ");
                progressView.setProgress(100);
                startLocalAgpsUpgrade();
            }
        }, device.deviceType, 0, "");
        // The URL read from the intent is the only argument to execute.
        downloadTask.execute(firmwareUrl);
    }

    /**
     * BLE状态监听
     */
    @Override
    public void accept(int state) {
        TextHelper.logWithValue("升级界面---收到蓝牙状态通知---> ", state);
        // Only state 0 leads to the check; any other value is only logged.
        if (state == 0) {
            checkBleAndPrompt();
        }
    }

    private void checkBleAndPrompt() {
        // The prompt depends on the status label's text, compared ignoring case against
        // agps_4. Any other label shows nothing.
        if (statusText.getText().toString().equalsIgnoreCase(getString(R.string.agps_4))) {
            promptMessage = getString(R.string.please_open_ble);
            if (ChartDataUtils.isTopActivity(DeviceAgpsUpgradeActivity.class)) {
                showPromptDialog();
            } else {
                pendingPrompt = true;
            }
        }
    }


    @Override
    public void setMultipleStatus(HbBleDevice device, int connectionState) {
        // Connection state 7000 is ignored. Any other state for a device whose type and address
        // both match ours, ignoring case, runs the same check as Bluetooth state 0.
        if (connectionState == 7000) return;
        if (this.device != null && device != null && NumberFormatUtils.isNotEmpty(device.deviceType)
                && NumberFormatUtils.isNotEmpty(device.deviceAddress)
                && this.device.deviceType.equalsIgnoreCase(device.deviceType)
                && this.device.deviceAddress.equalsIgnoreCase(device.deviceAddress)) {
            checkBleAndPrompt();
        }
    }


}
