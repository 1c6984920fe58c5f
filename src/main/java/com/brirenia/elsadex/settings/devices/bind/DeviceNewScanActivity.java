/*
 * Scans for nearby BLE devices, optionally limited to one requested type, lists them and sends a
 * tapped device to DeviceBindingActivity. Scanning and binding both go through ErrorLogger
 * permission and Bluetooth checks, which are handed startScanCallback or bindCallback. Results
 * come back through onRequestPermissionsResult and onActivityResult into handlePermissionResult,
 * which picks the callback by whether selectedPosition is still -1. DeviceScanModel owns the
 * device list the adapter shows and runs the scan. onResume starts the check-then-scan flow and
 * clears old results, and onPause and onDestroy stop scanning.
 */
package com.brirenia.elsadex.settings.devices.bind;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.devices.bo.HbBleDevice;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.control.customview.RippleView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ActivityDeviceScanNewBinding;
import com.brirenia.zxinglibrary.android.CaptureActivity;
import com.tencent.mmkv.MMKV;

import app.dialog.DialogFactory;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import app.permission.PermissionUtils;
import lib.app.common.util.ContextHolder;
import lib.app.common.util.ErrorLogger;
import lib.app.common.util.ErrorLogger.ActionCallback;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.PermissionHelper;
import app.common.binding.ids.BindingVariables;
import app.settings.adapter.DataBindingAdapter;
import app.main.feature.settings.device.scan.DeviceScanModel;
import lib.app.settings.device.qr.result.QrCodeHandler;
import lib.ble.scan.callback.ScanCallback;
import app.device.core.AppContext;
import lib.device.core.bind.ActivityRecordManager;
import lib.data.core.manager.AppSettings;
import app.common.base.text.TextHelper;

import java.util.List;

@Route(path = "/device/newScan")
public class DeviceNewScanActivity extends BaseActivity {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at that same instance,
     * so an older instance being destroyed never clears a newer one; getInstance and finishCurrent
     * read it and may see null.
     */
    private static DeviceNewScanActivity currentActivity;
    private RippleView rippleView;
    private ListView listView;
    private DataBindingAdapter<HbBleDevice> adapter;
    private int comeSource;
    private ImageView scanTypeIcon;
    private LinearLayout scanLayout;
    private Button qrScanButton;
    private Button modelButton;
    //指定要扫描的设备，如果未指定，默认为空字符串
    public String deviceType;
    /**
     * Defaults to true unless the key_scan_multi_model extra overrides it, and is passed to
     * DeviceScanModel at construction.
     */
    private boolean multiModel = true;

    /**
     * onActivityResult sends only this code to the QR handler; every other request code is routed
     * to handlePermissionResult.
     */
    private static final int REQUEST_CODE_SCAN = 1100;

    /**
     * Run once the permission and Bluetooth checks pass; if the user cancels, the activity
     * finishes, since it has no list to show without a scan.
     */
    private ActionCallback startScanCallback = new ActionCallback() {
        @Override
        public void doActions() {
            doStartScan(DeviceNewScanActivity.this);
        }

        @Override
        public void cancelAction() {
            finish();
        }
    };

    private ActionCallback bindCallback = new ActionCallback() {
        @Override
        public void doActions() {
            // -1 means no device has been tapped yet, so there is nothing to bind.
            if (selectedPosition < 0) {
                return;
            }
            // The size check covers a list that has shrunk since the tap, for example one cleared
            // by onResume. With selectedPosition 3 and only 2 devices, nothing is started.
            if (presenter.devices != null && presenter.devices.size() > selectedPosition) {
                HbBleDevice device = presenter.devices.get(selectedPosition);
                Intent intent = new Intent();
                intent.setClass(DeviceNewScanActivity.this, DeviceBindingActivity.class);
                intent.putExtra("key_device", device);
                intent.putExtra("key_come_source", comeSource);
                intent.putExtra("FIRST_STEP_MEASURE", true);
                startActivity(intent);
            }
        }

        @Override
        public void cancelAction() {
        }
    };

    /**
     * Also steers handlePermissionResult: -1 resumes scanning, while a value of 0 or more resumes
     * binding the tapped device.
     */
    private int selectedPosition = -1;
    private DeviceScanModel presenter;
    private ErrorLogger.Dialog dialog;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_scan_new;
    }

    @Override
    public String getPageName() {
        return "设备绑定界面";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        setTitle(getString(R.string.bind_device));
        setTitleTextColor(R.color.color_cecece);
        comeSource = getIntent().getIntExtra("key_come_source", 0);
        deviceType = getIntent().getStringExtra("key_scan_device_type");
        multiModel = getIntent().getBooleanExtra("key_scan_multi_model", true);
        // An empty string means no specific type. The scan is then unrestricted and the QR and
        // model buttons are shown.
        if (deviceType == null || TextUtils.isEmpty(deviceType)) {
            deviceType = "";
        }
        // Must be built before initView and initList, because the binding, initList (through
        // presenter.devices) and the later scan all use it. The listener's action goes through the
        // same permission flow as a resumed scan.
        presenter = new DeviceScanModel(this, new DeviceScanModel.ScanModelListener() {
            @Override
            public void onAction() {
                runWithPermission(DeviceNewScanActivity.this, startScanCallback);
            }
        }, multiModel);

        ActivityDeviceScanNewBinding binding = (ActivityDeviceScanNewBinding) viewDataBinding;
        binding.setDeviceScanModel(presenter);

        initView();
        initList();

        // The ripple stays idle until startScan switches it on.
        rippleView.setIsStart(false);

        if (TextUtils.isEmpty(deviceType)) {
            binding.qrScanButton.setVisibility(View.VISIBLE);
            binding.scanModelButton.setVisibility(View.VISIBLE);
        } else {
            binding.qrScanButton.setVisibility(View.GONE);
            binding.scanModelButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Scanning is stopped before the presenter is released and dropped. The callbacks are
        // nulled so the destroyed activity is no longer held through them.
        if (presenter != null) {
            presenter.stopScan();
            presenter.release();
            presenter = null;
        }
        if (currentActivity == this) {
            currentActivity = null;
        }
        startScanCallback = null;
        bindCallback = null;
        ActivityRecordManager.setScanEnabled(false);
        log("onDestroy-----");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen re-enables scanning, reruns the permission checks that lead to
        // a scan, and drops old results. Resetting selectedPosition makes a later permission
        // result start a scan instead of repeating a bind.
        ActivityRecordManager.setScanEnabled(true);
        requestPermissions(startScanCallback);
        presenter.devices.clear();
        selectedPosition = -1;
    }

    /**
     * Returns null when no instance is alive.
     */
    public static DeviceNewScanActivity getInstance() {
        return currentActivity;
    }

    public static void finishCurrent() {
        if (currentActivity != null){
            currentActivity.finish();
        }
    }

    private void initList() {
        adapter = new DataBindingAdapter<>(this,
                R.layout.item_device, presenter.devices, BindingVariables.itemVariableId);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                selectedPosition = position;
                HbBleDevice hbBleDevice = (HbBleDevice) adapter.getItem(position);
                AppSettings.setLastDeviceType(hbBleDevice.getDeviceType(), true);
                runWithPermission(DeviceNewScanActivity.this, bindCallback);
            }
        });
    }

    private void initView() {
        rippleView = findViewById(R.id.activity_device_bind_rippleView);
        listView = (ListView) findViewById(R.id.activity_device_bind_listview);
        scanTypeIcon = (ImageView) findViewById(R.id.activity_device_scan_type_icon);
        scanLayout = (LinearLayout) findViewById(R.id.layout_scan);
        qrScanButton = (Button) findViewById(R.id.btn_qr_scan);
        modelButton = (Button) findViewById(R.id.btn_scan_model);

        scanTypeIcon.setImageResource(DeviceScanModel.getDeviceImage(deviceType));
        scanLayout.setVisibility(View.VISIBLE);
        qrScanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onScanClick();
            }
        });

        modelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DeviceNewScanActivity.this, DeviceListSelectActivity.class));
            }
        });

        // For the en, es, it, fr and de language types, both button labels drop to 12 dip; other
        // languages keep the size set in the layout.
        if (ContextHolder.getLanguage().name() == LanguageType.en.name()
                || ContextHolder.getLanguage().name() == LanguageType.es.name()
                || ContextHolder.getLanguage().name() == LanguageType.it.name()
                || ContextHolder.getLanguage().name() == LanguageType.fr.name()
                || ContextHolder.getLanguage().name() == LanguageType.de.name()) {
            qrScanButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            modelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
    }

    /**
     * Resets any connection for the requested type, turns on the ripple and scans with deviceType.
     * The scan layout is shown right after the call and hidden when the scan completes.
     */
    private void startScan() {
        resetScanState();
        rippleView.setIsStart(true);
        presenter.startScan(deviceType, new ScanCallback() {

            @Override
            public void onScanStart() {
            }

            @Override
            public void onScanProgress(List<HbBleDevice> scanList) {
            }

            @Override
            public void onScanComplete(List<HbBleDevice> bleDeviceList) {

                scanLayout.setVisibility(View.GONE);

                // An empty result sets the presenter's emptyResult flag and lets it handle the
                // no-device state for the requested type.
                if (bleDeviceList.size() == 0) {
                    presenter.emptyResult = true;
                    presenter.onNoDevice(deviceType);
                }
            }
        });
        scanLayout.setVisibility(View.VISIBLE);
    }

    private void resetScanState() {
        // Acts only when a type was requested and it belongs to one of the four listed families.
        // The type is then made current and the existing BLE connection is dropped before the new
        // scan.
        if (!TextUtils.isEmpty(deviceType) && (SelroVikType.isIDooDevice(deviceType) || SelroVikType.isEW1Device(deviceType)
                || SelroVikType.isEW3Device(deviceType) || SelroVikType.isEW4Device(deviceType))) {
            AppContext.setDeviceType(deviceType);
            AppContext.getBleManager().disconnect();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 3, Bluetooth permissions that are still missing end the flow. When
        // checkPermissions returns 2, a dialog offers the app settings; otherwise the screen
        // simply finishes. Both dialog buttons also finish it. Granted permissions fall through to
        // handlePermissionResult.
        if (requestCode == 3) {
            if (PermissionUtils.lacksPermissions(this, PermissionUtils.bluetoothPermissions)) {
                if (PermissionUtils.checkPermissions(this, PermissionUtils.bluetoothPermissions) == 2) {
                    dialog = new ErrorLogger.Dialog(DialogFactory.create(currentActivity, getString(R.string.need_open_bt_funtion),
                            currentActivity.getString(R.string.go_set), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PermissionUtils.openAppSettings(DeviceNewScanActivity.getInstance());
                                    dialog.dismiss();
                                    dialog = null;
                                    finish();
                                }
                            }, currentActivity.getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            dialog = null;
                            finish();
                        }
                    }));
                    dialog.show();
                } else {
                    finish();
                }
            } else {
                handlePermissionResult(requestCode);
            }
        } else {
            handlePermissionResult(requestCode);
        }
    }

    /**
     * Static entry used by the presenter listener and the list click; it only forwards the
     * callback to the ErrorLogger permission request.
     */
    public static void runWithPermission(DeviceNewScanActivity activity, ActionCallback callback) {
        activity.requestPermissions(callback);
    }

    private void requestPermissions(ActionCallback callback) {
        ErrorLogger.requestPermission(this, callback);
    }

    private void handlePermissionResult(int requestCode) {
        TextHelper.logWithValue("运行时权限结果 requestCode：", requestCode);
        // Code 1 arrives from onActivityResult after the Bluetooth enable request started below.
        // If Bluetooth is now on, the pending scan or bind resumes, depending on selectedPosition.
        // If the user refused, an event is tracked and the screen finishes only when no device was
        // chosen, so a refused bind leaves the list in place.
        if (requestCode == 1) {
            if (ErrorLogger.isBluetoothEnabled()) {
                Logger.info("用户选择：打开蓝牙");
                if (selectedPosition < 0) {
                    ErrorLogger.runAction(this, startScanCallback);
                } else {
                    ErrorLogger.runAction(this, bindCallback);
                }
            } else {
                Logger.info("用户选择：拒绝打开蓝牙");
                EventTracker.trackEvent(8002);
                if (selectedPosition < 0) {
                    finish();
                }
            }
        } else if (requestCode == 2) {
            // Code 2 reruns the pending action through ErrorLogger, again choosing scan or bind by
            // selectedPosition.
            if (selectedPosition < 0) {
                ErrorLogger.runAction(this, startScanCallback);
            } else {
                ErrorLogger.runAction(this, bindCallback);
            }
        } else if (requestCode == 3) {
            // Code 3 with Bluetooth already on starts the scan directly; otherwise a prompt asks
            // the user to turn it on.
            if (ErrorLogger.isBluetoothEnabled()) {
                startScan();
            } else {
                // Dismisses any earlier dialog first, so only one prompt is shown.
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = new ErrorLogger.Dialog(DialogFactory.create(this,
                        getString(R.string.please_open_ble),
                        getString(R.string.get_it),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!isFinishing()) {
                                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    //android12，新增 Manifest.permission.BLUETOOTH_CONNECT 代替后的结果
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(DeviceNewScanActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                        // On Android 12 and later the enable request needs
                                        // BLUETOOTH_CONNECT, so without that permission the screen
                                        // is closed instead.
                                        dialog.dismiss();
                                        dialog = null;
                                        finish();
                                        return;
                                    }
                                    // Request code 1 comes back through onActivityResult into the
                                    // code 1 branch of handlePermissionResult.
                                    startActivityForResult(intent, 1);
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            }
                        }));
                dialog.show();
            }
        }
    }

    /**
     * Static forwarder used by startScanCallback to reach the private startScan.
     */
    public static void doStartScan(DeviceNewScanActivity activity) {
        activity.startScan();
    }

    private void onScanClick() {
        startCaptureActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: scanning is disabled and the active scan stopped whenever the
        // screen leaves the foreground.
        ActivityRecordManager.setScanEnabled(false);
        presenter.stopScan();
    }

    private void startCaptureActivity() {
        // The string resource id serves as the request code and is passed for both int arguments.
        // Once the camera is granted, a flag is stored in the default MMKV and CaptureActivity is
        // started for REQUEST_CODE_SCAN.
        int requestCode = R.string.need_use_camera_to_scan_tips;
        PermissionHelper.requestPermission(this, requestCode, requestCode, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent();
                intent.setClass(DeviceNewScanActivity.this, CaptureActivity.class);
                MMKV.defaultMMKV().putBoolean("capture_activity_exist", true);
                HelpDialogHelper.startForResult(DeviceNewScanActivity.this, intent, REQUEST_CODE_SCAN);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text is read from the codedContent extra and handed to QrCodeHandler with an
        // empty third argument; a null data intent, such as a cancelled capture, is ignored.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (data != null) {
                QrCodeHandler.handleResult(this, data.getStringExtra("codedContent"), "");
            }
        } else {
            // Non-QR results, including the Bluetooth enable request's code 1, go through the
            // permission result handling.
            handlePermissionResult(requestCode);
        }
    }
}
