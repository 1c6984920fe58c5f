/*
 * Runs the connect-and-bind step for one HbBleDevice, taken from the launching intent or, failing
 * that, from the bound-device caches. onCreate registers this activity with the connection,
 * Bluetooth-state and EventBus sources and starts BluetoothPrompt's enable check. On success,
 * bindCallback starts the BindDevicePresenter action that suits comeSource. Outcomes arrive
 * through report, accept, setMultipleStatus and the event handlers. Failures show the presenter's
 * dialog, whose retry re-enters the Bluetooth or location check with the same callback.
 * isRandomMode, fixed in onCreate, decides whether BleManager or DeviceFacade is the connection
 * source, and onDestroy unregisters from the one chosen by the same flag.
 */
package com.brirenia.elsadex.settings.devices.bind;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.event.DeviceNeedAuthEvent;
import com.hb.devices.event.ForceResSetEvent;
import com.hb.devices.machine.conn.OnMultipleConnListener;
import com.brirenia.common.services.ForegroundService;
import com.brirenia.control.customview.bindview.DilatingDotsProgressBar;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.bluetooth.prompt.BluetoothPrompt;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.IntListener;
import app.callback.IntReporter;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.clockdial.cloud.JumpUtils;
import app.device.enums.PairingMode;
import app.device.observer.VolumeObserver;
import elsadex.devices.bind.pairing.BindDevicePresenter;
import app.device.util.CommonUtils;
import com.brirenia.elsadex.settings.databinding.ActivityDeviceBindingBinding;
import app.dialog.DialogFactory;
import app.helper.ConnectHelper;
import app.log.Analytics;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.scale2.BleManager;
import app.util.AppUtils;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备连接
 *
 **/
@Route(path = "/settings/DeviceBindingActivity")
public class DeviceBindingActivity extends BaseActivity implements IntReporter, IntListener, OnMultipleConnListener {

    /**
     * Set in onCreate and cleared in onDestroy so that finishInstance can close an open binding
     * screen from elsewhere.
     */
    public static DeviceBindingActivity instance;
    public boolean showNotice = false;
    public DilatingDotsProgressBar progressBar;
    /**
     * Launch source: 2 is sent by the manual device list, and 3 is forced in onCreate when no
     * device came with the intent. It chooses the branch in bindCallback and is copied to
     * presenter.pairMode.
     */
    public int comeSource;
    public boolean firstCalveNex = false;
    /**
     * True for device types that ConnectHelper treats as random-code devices; these read
     * connection state from BleManager instead of DeviceFacade and ConnectCache.
     */
    public boolean isRandomMode;
    public String deviceCategory;

    public HbBleDevice device;
    public BindDevicePresenter presenter;
    /**
     * Non-null while the auth-code dialog is showing, which stops repeated auth events from
     * stacking dialogs.
     */
    public DialogFactory authDialog;
    /**
     * Runs after the Bluetooth or location prompt succeeds, and is reused for every retry.
     */
    public BluetoothPrompt.ResultCallback bindCallback = new BluetoothPrompt.ResultCallback() {
        @Override
        public void onGranted() {
            progressBar.show();
            // Source 2 calls findAndBind. Sources 3 and 4 auto-connect when some device is already
            // bound, after telling the presenter whether this is a random-mode device. Every other
            // source, and 3 or 4 with nothing bound, connects directly to the given device.
            if (comeSource == 2) {
                presenter.findAndBind(device);
            } else if (comeSource != 3 && comeSource != 4) {
                presenter.startConnect(device, firstCalveNex);
            } else if (CommonUtils.isAnyDeviceBound()) {
                presenter.isScaleDevice = isRandomMode;
                presenter.autoConnect2();
            } else {
                presenter.startConnect(device, firstCalveNex);
            }
        }

        @Override
        public void onDenied() {
            // Refusing the prompt ends the binding attempt.
            finish();
        }
    };

    /**
     * 关闭当前绑定页面
     */
    public static void finishInstance() {
        BaseActivity instance = DeviceBindingActivity.instance;
        if (instance != null) {
            instance.finish();
        }
    }

    @Override
    public void accept(int state) {
        AppUtils.setBoolFlag("收到蓝牙状态通知： ", state, false);
        // A state of 0 from the Bluetooth-state source is treated as a failure; other values are
        // only logged.
        if (state == 0) {
            presenter.showBindFailDialog(
                    new BindCancelCallback() {
                        @Override
                        public void onCancel() {
                            // Cancelling stops the work of whichever connection source this mode
                            // uses before closing.
                            if (isRandomMode) {
                                BleManager.cancel();
                            } else {
                                HbBleDevice bindDevice = device;
                                DeviceFacade.stopScan();
                            }
                            finish();
                        }
                    }, new BindResetCallback() {
                        @Override
                        public void onReset() {
                            // Retry clears the success flag and marks binding as in progress, then
                            // starts again from the Bluetooth check.
                            presenter.bindSucceeded.set(false);
                            presenter.bindingInProgress.set(true);
                            BluetoothPrompt.ensureBluetoothEnabled(DeviceBindingActivity.this, bindCallback);
                        }
                    });
        }
    }

    @Override
    public void report(int state) {
        AppUtils.setBoolFlag("接收到连接状态变化---> ", state, false);
        // Normal mode reads ConnectCache and random mode reads BleManager. A state that is neither
        // connected nor failed leaves the screen waiting.
        if (!isRandomMode) {
            //正常模式
            if (ConnectCache.isConnected()) {
                presenter.onBindSuccess();
                // For a bound ID205L device, find-phone is switched on and ForegroundService is
                // started with the notify flag.
                if (DeviceSettingsFacade.isBind205LDevice()) {
                    DeviceSettingsFacade.setFindPhone(true, null);
                    Intent intent = new Intent();
                    intent.setClass(this, ForegroundService.class);
                    intent.putExtra("notify", true);
                    // From Android O on, the service is started with startForegroundService; older
                    // versions use startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(intent);
                    } else {
                        startService(intent);
                    }

                }

            } else if (ConnectCache.isConnectFail()) {
                presenter.showBindFailDialog(new BindCancelCallback() {
                    @Override
                    public void onCancel() {
                        finish();
                    }
                }, new BindResetCallback() {
                    @Override
                    public void onReset() {
                        // Retries after a failed connection go straight to the location check
                        // rather than the Bluetooth check.
                        BluetoothPrompt.ensureLocationEnabled(DeviceBindingActivity.this, bindCallback);
                    }
                });
            }
        } else if (BleManager.isConnected()) {
            presenter.onBindSuccess();
        } else {
            if (ConnectHelper.isRandomConnectFailed()) {
                presenter.showBindFailDialog(new BindCancelCallback() {
                    @Override
                    public void onCancel() {
                        finish();
                    }
                }, new BindResetCallback() {
                    @Override
                    public void onReset() {
                        BluetoothPrompt.ensureLocationEnabled(DeviceBindingActivity.this, bindCallback);
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 handles the return from the Bluetooth prompt: if Bluetooth is now on, the
        // location check follows; otherwise error 8002 is logged and the screen closes.
        if (requestCode == 1) {

            if (BluetoothPrompt.isBluetoothEnabled()) {
                Logger.logInfo("用户选择：打开蓝牙", false);
                BluetoothPrompt.ensureLocationEnabled(this, bindCallback);

            } else {
                Logger.logInfo("用户选择：拒绝打开蓝牙", false);
                Analytics.logErrorCode(8002);
                finish();
            }
        }
        // Request 2 re-runs the location check with the same callback regardless of resultCode.
        if (requestCode == 2) {
            BluetoothPrompt.ensureLocationEnabled(this, bindCallback);
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_binding;
    }

    @Override
    public String getPageName() {
        return "设备绑定界面";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        instance = this;
        JumpUtils.addConnectListener(this);
        VolumeObserver.getInstance().addListener(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showNotice = getIntent().getBooleanExtra("showNotice", false);
        comeSource = getIntent().getIntExtra("key_come_source", 0);
        firstCalveNex = getIntent().getBooleanExtra("FIRST_STEP_MEASURE", false);
        device = (HbBleDevice) getIntent().getSerializableExtra("key_device");
        deviceCategory = getIntent().getStringExtra("device_category");
        // Without a device in the intent, an already bound one is reconnected: the scale cache is
        // used when a device category is given, and the general cache otherwise. comeSource
        // becomes 3 so that bindCallback takes the auto-connect branch.
        if (device == null) {
            //if already bind device, then connect
            if (deviceCategory == null) {
                device = DeviceCache.getBindDevice();
            } else {
                device = ScaleDeviceCache.getBindDevice();
            }
            comeSource = 3;
            // With nothing bound either, an empty device is used, typed GBF-2008-BF when a
            // category was given.
            if (device == null) {
                device = new HbBleDevice();
                if (deviceCategory != null) {
                    device.deviceType = "GBF-2008-BF";
                }
            }
        }


        setTitleRightImage(View.INVISIBLE);

        // showNotice forces code mode; otherwise the device's own pairing mode is used. The host
        // callbacks hide the progress bar on failure and show it again on reset.
        presenter = new BindDevicePresenter(this, device, showNotice ? PairingMode.CODE_MODE : device.getModeEnum(), new BindDevicePresenter.PairHost() {
            @Override
            public void onBindFailed() {
                progressBar.hide();
            }

            @Override
            public void onReset() {
                progressBar.show();
            }
        });
        ((ActivityDeviceBindingBinding) binding).setDeviceBindModel(presenter);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("device_category")) {
            //read the device category
            deviceCategory = extras.getString("device_category");
        }

        presenter.pairMode = comeSource;
        // The mode is fixed here from the device type and picks the connect-listener registry; the
        // unregister step in onDestroy depends on it staying the same.
        isRandomMode = ConnectHelper.isRandomCodeDevice(device.getDeviceType());
        if (isRandomMode) {
            BleManager.addConnectListener(this);
        } else {
            DeviceFacade.addConnectListener(this);
        }

        presenter.progress.set(isRandomMode ? CommonUtil.deviceImageRes(device.deviceType) : CommonUtil.deviceImageRes(device.deviceType));
        setTitle(device.getDeviceType());

        progressBar = findViewById(R.id.activity_device_binding_pb_01);

        // While Bluetooth is off, the progress bar stays hidden behind the enable prompt;
        // onGranted shows it again.
        if (!BluetoothPrompt.isBluetoothEnabled()) {
            progressBar.hide();
        }

        // Starts the whole bind flow; each path ends in bindCallback or in finish.
        BluetoothPrompt.ensureBluetoothEnabled(this, bindCallback);

    }

    /**
     * 注销监听并释放资源
     */
    @Override
    public void onDestroy() {
        if (progressBar != null) {
            progressBar.hide();
            progressBar.clearAnimation();
        }
        // Unregistration mirrors onCreate so the shared sources drop this closing activity.
        instance = null;
        JumpUtils.removeConnectListener(this);

        List<IntListener> listeners = VolumeObserver.getInstance().listeners;
        if (listeners != null) {
            listeners.remove(this);
        }
        if (isRandomMode) {
            BleManager.removeConnectListener(this);
        } else {
            DeviceFacade.removeConnectListener(this);
        }

        EventBus.getDefault().unregister(this);

        presenter.release();
        log("onDestroy=======");

        // After release, the callback and presenter references are dropped as well.
        bindCallback = null;
        presenter = null;

        super.onDestroy();
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceNeedAuthEvent(DeviceNeedAuthEvent event) {
        if (event != null) {
            ConnectHelper.logEvent("要求输入随机码授权----> ", event, false);
            // A second auth request while the dialog is open is ignored.
            if (authDialog != null) {
                return;
            }
            progressBar.hide();
            String title = this.getString(R.string.input_auth_code);
            String confirmBtnText = this.getString(R.string.submit);
            View.OnClickListener confirmClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty input keeps the dialog open. Otherwise the device switches to random
                    // mode with the typed code and the connection restarts with the first-step
                    // flag false. authDialog is then cleared so a later auth event can show a new
                    // dialog.
                    String inputCode = authDialog.getInputText();
                    if (StringUtils.isEmpty(inputCode)) {
                        return;
                    }
                    HbBleDevice bindDevice = device;
                    bindDevice.modeEnum = PairingMode.RANDOM_MODE;
                    bindDevice.code = inputCode;
                    presenter.startConnect(bindDevice, false);
                    authDialog.dismiss();
                    authDialog = null;
                }
            };
            String cancelBtnText = getString(R.string.cancel);
            View.OnClickListener cancelClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling closes both the dialog and the screen.
                    authDialog.dismiss();
                    authDialog = null;
                    finish();
                }
            };
            DialogFactory dialog = new DialogFactory(DeviceBindingActivity.this, false, false, true);
            dialog.setInputText(null, false);
            dialog.setTitle(title);
            dialog.setButtons(confirmBtnText, confirmClickListener, cancelBtnText, cancelClickListener);
            authDialog = dialog;
            dialog.show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForceResSetEvent(ForceResSetEvent event) {
        if (event != null) {
            Logger.logInfo("要求设备强制重置----> " + event, false);
            // On a forced-reset request the progress bar stops, and the single button disconnects
            // the device and closes the screen.
            progressBar.hide();
            DialogFactory.create(this, getString(R.string.force_reset_msg), getString(R.string.get_it), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeviceFacade.disconnect();
                    finish();
                }
            }).show();
        }
    }

    @Override
    public void setMultipleStatus(HbBleDevice device, int state) {
        Logger.logObject("【提示】接收到多设备连接状态变化---> " + state, device, false);
        // Multi-device state 7000 counts as bound and 7002 as failed; any other state is only
        // logged.
        if (state == 7000) {
            presenter.onBindSuccess();
        } else if (state == 7002) {
            BindDevicePresenter bindPresenter = presenter;
            // 连接失败只上报一次
            if (!BindDevicePresenter.pairReported) {
                Analytics.logErrorCode(8200);
                BindDevicePresenter.pairReported = true;
                ConnectHelper.setState(bindPresenter.device, 0);
            }
            presenter.showBindFailDialog(new BindCancelCallback() {
                @Override
                public void onCancel() {
                    finish();
                }
            }, new BindResetCallback() {
                @Override
                public void onReset() {
                    BluetoothPrompt.ensureLocationEnabled(DeviceBindingActivity.this, bindCallback);
                }
            });
        }
    }

}
