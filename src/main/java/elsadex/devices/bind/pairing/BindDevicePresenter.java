/*
 * Drives the binding screen for a watch, jump rope or body-fat scale, either by scanning for a
 * device type (findAndBind) or by connecting to a given device (startConnect or autoConnect2).
 * Connection results arrive as integer codes on IntResultCallback instances, which update the
 * observable fields bound to the layout. Success triggers a short delayed navigation that closes
 * the scan screens, and failure opens a single retry/cancel dialog. The presenter registers its
 * callbacks with scale and device managers and static hooks, so release must run when the screen
 * is destroyed to unhook them and null the activity.
 */
package elsadex.devices.bind.pairing;

import android.app.Activity;

import app.core.settings.shared.bind.model.DeviceBindModel;
import android.content.Intent;
import android.os.Handler;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.FeedbackHelpActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceListSelectActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceScanActivity;
import com.tencent.mmkv.MMKV;

import app.account2.AccountUtil;
import app.log.Analytics;
import app.log.Logger;
import app.bluetooth.prompt.BluetoothPrompt;
import app.bluetooth.prompt.StringUtils;
import app.control.stack.ActivityStack;
import app.popup.listener.BindCancelCallback;
import lib.app.control.widget.popup.callback.ExtraClickCallback;
import app.popup.listener.BindResetCallback;
import app.callback.IntResultCallback;
import app.callback.ResultCallback;
import core.ble.device.link.manager.DeviceConnectionManager;
import app.device.enums.ConnectMode;
import app.device.enums.PairingMode;
import core.ble.scale.link.ScaleConnectionManager;
import app.scale.util.ScaleDeviceUtils;
import app.util.ConnectionUtils;
import app.scale2.ScaleManager;
import app.scale2.BleManager;
import app.device2.DeviceManager;
import app.device2.JumpManager;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.JumpUtils;
import androidx.databinding.ObservableField;
import app.scale.cache.ScaleDeviceCache;

import java.util.List;

/**
 * function:绑定设备
 */
public class BindDevicePresenter extends DeviceBindModel {
    /**
     * Device being bound; its deviceType is copied at construction, and autoConnect2 and the
     * failure report read this field rather than any later scan result.
     */
    public HbBleDevice device;
    public String deviceType = "";
    /**
     * Set by startConnect and findAndBind from the device type; autoConnect2 and release rely on
     * it, so it stays false until one of those has run.
     */
    public boolean isScaleDevice;//是否是体脂秤
    public ObservableField<String> tipText = new ObservableField<>();
    public ObservableBoolean bindSucceeded = new ObservableBoolean(false);
    /**
     * Starts true so the progress animation shows immediately; success clears it and every retry
     * path sets it back to true.
     */
    public ObservableBoolean bindingInProgress = new ObservableBoolean(true);
    public ObservableInt progress = new ObservableInt();

    /**
     * A no-arg Handler posts to the looper of the thread that builds the presenter, so the
     * post-success navigation runs there.
     */
    public Handler handler;
    /**
     * Non-null while the failure dialog is open; showBindFailDialog uses it to avoid stacking
     * dialogs, and the dialog's buttons clear it.
     */
    public BasePopupView dialog;
    public PairHost pairHost;
    /**
     * gotoView skips the jump to the main screen when this equals 4.
     */
    public int pairMode;
    public Activity activity;
    /**
     * Built lazily by findAndBind and kept so release can unregister the same instance.
     */
    public ResultCallback<List<HbBleDevice>> scanCallback;

    //绑定失败只上报一次
    public static boolean pairReported ;

    /**
     * Implemented by the hosting screen to hear about failures and about a reset the user
     * confirmed with Bluetooth on.
     */
    public interface PairHost {
        void onReset();

        void onBindFailed();
    }

    public BindDevicePresenter(Activity activity, HbBleDevice device, PairingMode pairingMode, PairHost host) {
        this.pairHost = host;
        // The binding layouts observe these under the model's names.
        isShowSuc = bindSucceeded;
        bindText = tipText;
        isShowAnim = bindingInProgress;
        iconId = progress;
        this.activity = activity;
        this.device = device;
        this.deviceType = device.deviceType;
        handler = new Handler();
        // 如果是WOLAI_IW1 且为手动 提示匹配界面
        if (SelroVikType.isIW1Device(deviceType) && pairingMode == PairingMode.HAND_MODE) {
            tipText.set(activity.getString(R.string.pairing_notice));
        } else {
            tipText.set(activity.getString(R.string.bind_now));
        }
    }

    /**
     * Created once and reused by every later startConnect call, so the scale or device manager
     * always holds the same listener that release removes.
     */
    public IntResultCallback connectCallback;

    /**
     * 手动（添加设备）连接
     *
     * @param device 绑定设备
     */
    public void startConnect(HbBleDevice device, boolean isConn) {
        isScaleDevice = ScaleDeviceUtils.isScale(device.getDeviceType());

        Logger.logInfo("跳转主页面1111:HbBlePairCallBack", false);
        if (connectCallback == null) {
            // The reset handler inside this callback reconnects the device passed to the call that
            // created it, because it captures that parameter rather than the field.
            connectCallback = new IntResultCallback() {
                @Override
                public void onResult(int rs) {
                    if (activity == null) return;
                    if (rs == 7000) {
                        Logger.logInfo("跳转主页面:HbBlePairCallBack----> " + activity, false);
                        onBindSuccess();// 绑定成功
                    }
                    if (rs == 7002) {
                        if (!BindDevicePresenter.this.pairReported){
                            Analytics.logErrorCode(8200);
                            BindDevicePresenter.this.pairReported = true;
                            // Records a bind state of 0 for the presenter's device alongside the
                            // one-time error report.
                            ScaleDeviceCache.updateBindState(BindDevicePresenter.this.device, 0);
                        }
                        showBindFailDialog(new BindCancelCallback() { // 取消
                            @Override
                            public void onCancel() {
                                if (isScaleDevice) {
                                    // 体脂秤销毁
                                    BleManager.disconnect();
                                } else {
                                    DeviceFacade.stopScan();
                                }
                                activity.finish();
                            }
                        }, new BindResetCallback() {// 重置
                            @Override
                            public void onReset() {
                                bindSucceeded.set(false);
                                bindingInProgress.set(true);
                                // Retries with isConn false, so a scale goes through the login and
                                // reconnect checks instead of binding directly.
                                startConnect(device, false);
                            }
                        });
                    }
                    if (rs == 7001) {//连接成功，匹配中 WOLAI_1LITE 状态的回调
                        // A 7001 result only changes the tip text, and only for IW1 Lite devices;
                        // other types ignore it.
                        if (SelroVikType.isIW1LiteDevice(device.deviceType)) {
                            tipText.set(activity.getString(R.string.pairing_notice));
                        }
                    }
                }
            };
        }

        if (isScaleDevice) {
            if (isConn) {
                // 如果是体脂秤 已经连接直接绑定
                ScaleManager.getInstance().startConnAndBind(device, connectCallback);
            } else {
                // An empty stored login user id counts as not logged in, which leads to a
                // disconnect instead of a connection attempt.
                boolean isLogin = !StringUtils.isEmpty(ScaleDeviceCache.getLoginUserId());
                Logger.logErrorWithTag("【Scale】", " 没有登录或者没有绑定设备 toConnect 是否已经登录---> login: "
                        + isLogin + ", isBind : " + ScaleDeviceCache.isDeviceBound() + ", " + ConnectionUtils.canReconnect(), false);
                if (isLogin) {
                    // When logged in but reconnecting is not allowed, nothing is started and no
                    // callback fires, so the screen keeps its in-progress state.
                    if (ConnectionUtils.canReconnect()) {
                        ScaleManager.getInstance().connectDevice(device, connectCallback);
                    }
                } else {
                    Logger.logTagged("【Scale】", "【提示】没有登录或者没有绑定设备，自动断开连接!:toConnect", false);
                    BleManager.disconnect();
                }
            }
        } else {
            // IW手表
            DeviceFacade.connectListener = connectCallback;
            // Jump devices go through JumpManager; all other non-scale devices go through
            // DeviceManager.
            if (SelroVikType.isWoLaiJump(device.deviceType)) {
                JumpManager.getInstance().startConnAndBind(device, connectCallback);
            } else {
                DeviceManager.getInstance().startConnAndBind(device, connectCallback);
            }
        }

    }

    /**
     * 销毁页面
     */
    public void release() {
        Logger.logError("跳转主页面:onDestroy---> " + isScaleDevice, true);
        if (isScaleDevice) {
            // The instance is fetched and discarded so that any setup getInstance performs happens
            // before the static connectionManager is read.
            ScaleManager.getInstance();
            ScaleConnectionManager scaleConnectionManager = ScaleManager.connectionManager;
            if (scaleConnectionManager != null) {
                scaleConnectionManager.removeConnectListener(connectCallback);
            }
            BleManager.removeScanCallback(scanCallback);
        } else {
            DeviceManager.getInstance();
            DeviceConnectionManager deviceConnectionManager = DeviceManager.connectionManager;
            if (deviceConnectionManager != null) {
                deviceConnectionManager.removeConnectListener(connectCallback);
            }
            // The static hooks are cleared only if they still hold this presenter's callbacks, so
            // a newer presenter's registration stays in place.
            if (DeviceFacade.connectListener == connectCallback) {
                DeviceFacade.connectListener = null;
            }
            if (DeviceFacade.scanCallback == scanCallback) {
                DeviceFacade.scanCallback = null;
            }
        }
        connectCallback = null;
        connectResultCallback = null;
        // Nulling activity makes any late result on either callback return early, because both
        // check activity first.
        activity = null;
    }

    /**
     * Called only from callbacks that have already checked activity is non-null, since getString
     * dereferences it.
     */
    public void onBindSuccess() {
        bindSucceeded.set(true);
        bindingInProgress.set(false);
        tipText.set(activity.getString(R.string.bind_suc));
        // The 100 ms delay lets the success state render before the screens close.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoView();
            }
        }, 100);
    }
    private void gotoView() {
        Logger.logError("跳转主页面:gotoView", true);
        boolean gotoMain = false;// 是否跳转到首页
        // 已经在主页面上，取消跳转
        MMKV.defaultMMKV().putBoolean("first_bind_device_success", true);
        // Only when account data is loaded and pairMode is not 4 does the flow open the main
        // screen and drop every other activity; otherwise it just closes the scan and bind
        // screens.
        if (AccountUtil.dataLoaded && pairMode != 4) {
            // 跳转去主页面
            if (!ActivityStack.getInstance().hasActivity("MainActivity")) {
                ARouter.getInstance().build("/app/MainActivity").navigation();
                gotoMain = true;
            }
            ActivityStack.getInstance().finishAllExcept("com.brirenia.elsadex.MainActivity");
            // 体脂秤移除连接和扫描监听
            if (isScaleDevice){
                ScaleManager.getInstance();
                ScaleConnectionManager scaleConnectionManager = ScaleManager.connectionManager;
                if (scaleConnectionManager != null) {
                    scaleConnectionManager.removeConnectListener(connectCallback);
                }
                BleManager.removeScanCallback(scanCallback);
            }
        }
        // 销毁扫描页面
        BaseActivity listSelectActivity = DeviceListSelectActivity.instance;
        if (listSelectActivity != null) {
            listSelectActivity.finish();
        }
        DeviceScanActivity.closeInstance();
        if (activity != null) {
            activity.finish();
            if (gotoMain) {
                activity.overridePendingTransition(com.brirenia.common.R.anim.move_right_in_activity, com.brirenia.elsadex.theme.R.anim.move_left_out_activity);
            }
        }
    }

    /**
     * The host is told about every failure, even when a dialog is already open and no new one is
     * shown.
     */
    public void showBindFailDialog(BindCancelCallback cancelListener, BindResetCallback resetListener) {
        if (activity == null) {
            return;
        }
        if (pairHost != null) {
            pairHost.onBindFailed();
        }
        if (dialog != null) {
            return;
        }

        dialog = DeviceDialogUtils.showCenterConfirm(activity, activity.getString(R.string.bind_fail),
                activity.getString(R.string.bind_fail_msg, "IW1 / IW2 / "
                        + " IW1 Lite / JR02"),
                activity.getString(R.string.cancel), new BindCancelCallback() { // 取消
                    @Override
                    public void onCancel() {
                        // A fast repeat tap returns before dialog is cleared, so the open dialog
                        // still blocks a second one.
                        if (DeviceHelper.isFastClick()) {
                            return;
                        }
                        dialog = null;
                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                    }
                }, activity.getString(R.string.reset), new BindResetCallback() {// 重置
                    @Override
                    public void onReset() {
                        if (DeviceHelper.isFastClick()) {
                            return;
                        }
                        dialog = null;
                        // Reset proceeds only once Bluetooth is enabled; if the user declines,
                        // nothing happens, and because dialog is already null the next failure can
                        // show a new dialog.
                        BluetoothPrompt.ensureBluetoothEnabled(activity, new BluetoothPrompt.ResultCallback() {
                            @Override
                            public void onGranted() {
                                if (pairHost != null) {
                                    pairHost.onReset();
                                }
                                if (resetListener != null) {
                                    resetListener.onReset();
                                }
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
                    }
                }, new ExtraClickCallback() {
                    @Override
                    public void onExtraClick() {
                        // The help screen gets a flag marking it as opened from a scan or bind
                        // failure, and the bind screen is finished behind it.
                        Intent feedbackHelpIntent = new Intent(activity, FeedbackHelpActivity.class);
                        feedbackHelpIntent.putExtra("device_scan_or_bind_fail", true);
                        DeviceHelper.startActivity(activity, feedbackHelpIntent);
                        activity.finish();
                        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                    }
                });
    }
    /**
     * Result handler for the auto-connect path; unlike connectCallback it sends no analytics
     * report and ignores codes other than 7000 and 7002.
     */
    public IntResultCallback connectResultCallback = new IntResultCallback() {
        @Override
        public void onResult(int rs) {
            if (activity == null) {
                return;
            }
            if (rs == 7000) {
                Logger.logInfo("跳转主页面:autoConnectCallBack", false);
                onBindSuccess();// 绑定成功
            } else if (rs == 7002) {
                showBindFailDialog(new BindCancelCallback() { // 取消
                    @Override
                    public void onCancel() {
                        if (isScaleDevice) {
                            // 体脂秤销毁
                            BleManager.disconnect();
                        } else {
                            DeviceFacade.stopScan();
                        }
                        activity.finish();
                    }
                }, new BindResetCallback() {// 重置
                    @Override
                    public void onReset() {
                        bindSucceeded.set(false);
                        bindingInProgress.set(true);
                        // Retrying reruns auto-connect instead of the manual connect flow.
                        autoConnect2();
                    }
                });
            }
        }
    };

    /**
     * 扫描绑定连接设备
     *
     * @param device 绑定设备
     */
    public void findAndBind(HbBleDevice device) {
        // Reads the field deviceType, not the argument's type; the argument is only handed to the
        // scan callback for later retries.
        isScaleDevice = ScaleDeviceUtils.isScale(deviceType);

        // Once built, the scan callback keeps the device from the first call, so later calls,
        // including retries, reuse it.
        if (scanCallback == null) {
            scanCallback = new ScanResultCallback(this,device);
        }
        if (isScaleDevice) {// 体脂秤
            // Scales are scanned with an empty filter string, while watches are scanned by the
            // presenter's device type.
            BleManager.startScan("", scanCallback);
        } else {// IW手表
            DeviceFacade.scanDevices(deviceType, scanCallback);
        }
    }

    /**
     * Relies on isScaleDevice already being set by startConnect or findAndBind.
     */
    public void autoConnect2() {
        if (isScaleDevice) {
            // 体脂秤连接
            BleManager.autoConnect(connectResultCallback);
        } else {
            HbBleDevice device = this.device;
            // 老来IW手机连接
            // 老来活动跳绳
            IntResultCallback callback = connectResultCallback;
            String deviceType = device.deviceType;
            if (SelroVikType.isWoLaiJump(deviceType)) {
                // A jump device reconnects only when the user is logged in and its connect status
                // is 7002; otherwise the call does nothing and no result arrives.
                if (DeviceCache.isLogin() && JumpUtils.getConnectStatus2() == 7002) {
                    JumpManager.getInstance().getJumpManager(device).autoConnect(device, callback);
                }
            } else {
                DeviceFacade.autoConnect(ConnectMode.DEFAULT_CONNECT, callback);
            }
        }
    }

}
