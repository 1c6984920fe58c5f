/*
 * Runs the pairing of a scale with the app. onCreate resolves the device, registers this activity
 * with VolumeObserver, BleManager and EventBus, builds a BindDevicePresenter, and starts a
 * 15-second timer that shows the bind-failed dialog. After the Bluetooth and location checks grant
 * access, connectCallback chooses a connect strategy from comeSource. report and accept respond to
 * connection and state changes, and onResume reconnects the user's scales each time the page is
 * shown. onDestroy undoes every registration and disposes the timer.
 */
package com.brirenia.elsadex.settings.devices.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.event.ForceResSetEvent;
import com.brirenia.control.customview.bindview.AVLoadingIndicatorView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.callback.IntListener;
import app.callback.IntReporter;
import app.clockdial.cloud.DeviceFacade;
import app.bluetooth.prompt.BluetoothPrompt;
import app.bluetooth.prompt.CommonUtil;
import app.dialog.DialogFactory;
import app.log.Analytics;
import app.log.Logger;
import app.device.observer.VolumeObserver;
import app.scale.cache.ScaleDeviceCache;
import app.scale.engine.ScaleEngineUtils;
import app.bean.DeviceInfo;
import app.scale2.BleManager;
import app.device.ui.listener.ScaleBindingCallback;
import app.device.ui.listener.ScaleBindingCancelListener;
import app.device.ui.listener.ScaleDeviceListCallback;
import com.brirenia.elsadex.settings.databinding.ActivityDeviceScaleBindingBinding;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import app.util.AppUtils;
import elsadex.devices.bind.pairing.BindDevicePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 设备绑定页面
 *
 */
@Route(path = "/settings/ScaleDeviceBindingActivity")
public class ScaleDeviceBindingActivity extends BaseActivity implements IntReporter,IntListener{

    /**
     * Never null once onCreate has run, because of the fallback chain there.
     */
    public HbBleDevice device;
    public BindDevicePresenter viewModel;

    public AVLoadingIndicatorView loadingView;
    /**
     * Selects the connect path in connectCallback: 2 finds the device and binds, 3 and 4
     * auto-connect a scale or else connect directly, and any other value connects directly.
     */
    public int comeSource = 3;
    /**
     * At most one timer is pending, because startTimeout disposes the previous one first.
     */
    public Disposable timeoutSubscription;

    public List<DeviceInfo> devices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each of these registrations is undone in onDestroy.
        VolumeObserver.getInstance().addListener(this);
        //注册eventbus
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        comeSource = getIntent().getIntExtra("key_come_source", 3);
        device = (HbBleDevice) getIntent().getSerializableExtra("key_device");
        // Fallback order is the intent extra, then the cached bound device, which forces
        // comeSource to 3, then a new device of type GBF-2008-BF.
        if (device == null) {
            device = ScaleDeviceCache.getBindDevice();
            comeSource = 3;
            if (device == null) {
                device = new HbBleDevice();
                device.deviceType = "GBF-2008-BF";
            }
        }

        BleManager.addConnectListener(this);
        setTitleLeftVisible(View.INVISIBLE);
        // The PairHost hooks use loadingView, which is assigned further down in onCreate, so they
        // assume the presenter does not call them before that.
        viewModel = new BindDevicePresenter(this, device, device.getModeEnum(), new BindDevicePresenter.PairHost() {
            @Override
            public void onBindFailed() {
                loadingView.hide();
            }
            @Override
            public void onReset() {
                loadingView.show();
            }
        });
        ((ActivityDeviceScaleBindingBinding) binding).setDeviceBindModel(viewModel);
        getIntent().getExtras();
        // The presenter's pairMode mirrors the resolved source, including the forced 3 from the
        // cache fallback.
        viewModel.pairMode = comeSource;
        viewModel.progress.set(CommonUtil.deviceImageRes(device.deviceType));
        setTitle("GBF-2008-BF");
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.activity_device_binding_pb_01);
        // The spinner starts hidden when Bluetooth is off, because no connection can start until
        // it is enabled.
        if (!BluetoothPrompt.isBluetoothEnabled()) {
            loadingView.hide();
        }
        // The timer runs whether or not Bluetooth is on. If nothing cancels it, the fail dialog
        // appears after 15 seconds.
        startTimeout();
    }

    @Override
    public String getPageName() {
        return "设备绑定界面";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_scale_binding;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    public BluetoothPrompt.ResultCallback connectCallback = new BluetoothPrompt.ResultCallback() {
        @Override
        public void onGranted() {
            //连接设备
            loadingView.show();
            // Example: the cache fallback sets comeSource to 3, so a scale engine reports isScale
            // and autoConnect2 runs; otherwise startConnect runs without the extra flag.
            switch (comeSource) {
                case 2:
                    viewModel.findAndBind(device);
                    break;
                case 3:
                case 4:
                    if (ScaleEngineUtils.isScale()) {
                        viewModel.isScaleDevice = true;
                        viewModel.autoConnect2();
                    } else {
                        viewModel.startConnect(device, false);
                    }
                    break;
                default:
                    viewModel.startConnect(device, false);
                    break;

            }
        }

        @Override
        public void onDenied() {
            // Binding cannot go ahead without access, so the page closes.
            ScaleDeviceBindingActivity.this.finish();
        }
    };

    public final void startTimeout() {
        // Disposing first makes a second call restart the window rather than add a timer. A call
        // made 10 seconds into the first timer moves the dialog to 25 seconds, not 15.
        if (timeoutSubscription != null) {
            timeoutSubscription.dispose();
            timeoutSubscription = null;
        }
        timeoutSubscription = Observable.timer(15000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        ScaleDeviceBindingActivity activity = ScaleDeviceBindingActivity.this;
                        // The null check guards against the timer firing when viewModel is null.
                        if (viewModel != null) {
                            viewModel.showBindFailDialog(new ScaleBindingCancelListener(activity), new ScaleBindingCallback(activity));
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The listener is taken straight out of the observer's list, which is skipped when the
        // list is null.
        List<IntListener> listeners = VolumeObserver.getInstance().listeners;
        if (listeners != null) {
            listeners.remove(this);
        }
        BleManager.removeConnectListener(this);
        EventBus.getDefault().unregister(this);
        viewModel.release();
        // Disposing stops the fail dialog from appearing after the page is gone.
        if (timeoutSubscription != null) {
            timeoutSubscription.dispose();
            timeoutSubscription = null;
        }
        log("onDestroy=======");
        if (loadingView != null) {
            loadingView.clearAnimation();
        }
        connectCallback = null;
        super.onDestroy();
    }

    /**
     * 设备强制重置,告知app
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForceResSetEvent(ForceResSetEvent event) {
        // A force-reset request stops the spinner. Confirming the dialog disconnects the device
        // and closes the page.
        if (event != null) {
            Logger.logInfo("要求设备强制重置----> " + event, false);
            loadingView.hide();
            DialogFactory.create(this, getString(R.string.force_reset_msg), getString(R.string.get_it),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DeviceFacade.disconnect();
                            ScaleDeviceBindingActivity.this.finish();
                        }
                    }).show();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With Bluetooth on, the flow goes on to the location check and then connectCallback. A
        // refusal closes the page, since binding needs Bluetooth.
        if (requestCode == 1) {
            //打开蓝牙
            if (BluetoothPrompt.isBluetoothEnabled()) {
                Logger.logInfo("用户选择：打开蓝牙", false);
                BluetoothPrompt.ensureLocationEnabled(this, connectCallback);
            }
            //拒绝打开蓝牙
            else {
                Logger.logInfo("用户选择：拒绝打开蓝牙", false);
                Analytics.logErrorCode(8002);
                ScaleDeviceBindingActivity.this.finish();
            }
        }

        if (requestCode == 2) {
            // Request code 2 repeats the location check before connecting.
            BluetoothPrompt.ensureLocationEnabled(this, connectCallback);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while binding
    }

    /**
     * The empty override keeps back from closing the page during binding. The page ends through
     * the dialogs' cancel and confirm paths or the permission-denied paths.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Any running scan is stopped before the user's scales are reconnected, and this happens
        // on every resume.
        BleManager.stopScan();
        ScaleDeviceListCallback scaleDeviceListCallback = new ScaleDeviceListCallback(this);
        BleManager.connectUser(DeviceCache.getUserId(), scaleDeviceListCallback);
    }

    /**
     * Static form of the onResume body, for callers that hold an activity reference.
     */
    public static void refreshUserDevices(ScaleDeviceBindingActivity activity) {
        BleManager.stopScan();
        ScaleDeviceListCallback scaleDeviceListCallback = new ScaleDeviceListCallback(activity);
        BleManager.connectUser(DeviceCache.getUserId(), scaleDeviceListCallback);
    }

    @Override
    public void report(int state) {
        Logger.logInfoWithTag("【Scale】ScaleBinding","接收到连接状态变化--->ScaleActivity " + state, true);
        // The state argument is only logged; success or disconnect handling depends on
        // BleManager.isConnected at the time of the call.
        boolean connected = BleManager.isConnected();
        if (connected){
            viewModel.onBindSuccess();
        }else{
            ScaleEngineUtils.handleDisconnect();
        }
    }

    @Override
    public void accept(int state) {
        AppUtils.setBoolFlag("收到蓝牙状态通知： ", state, false);
        // Only state 0 shows the fail dialog. Cancel stops scanning and closes the page, and reset
        // clears bindSucceeded and raises bindingInProgress so the bound views show binding again.
        if (state == 0) {
            viewModel.showBindFailDialog(new BindCancelCallback() {
                @Override
                public void onCancel() {
                    BleManager.stopScan();
                    ScaleDeviceBindingActivity.this.finish();
                }
            }, new BindResetCallback() {
                @Override
                public void onReset() {
                    ScaleDeviceBindingActivity.this.viewModel.bindSucceeded.set(false);
                    ScaleDeviceBindingActivity.this.viewModel.bindingInProgress.set(true);
                }
            });
        }
    }
}
