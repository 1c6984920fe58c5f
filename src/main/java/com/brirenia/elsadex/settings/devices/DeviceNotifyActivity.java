/*
 * Runs the notification-forwarding settings page: a master switch and phone, message and other
 * sub-items. Its state lives in DeviceCache as a master notify flag, a map of per-type flags and a
 * call-permission status. In the map, key 1 is phone, 2 is message and 3 is other. The status is 1
 * when all call permissions are granted, 0 when one is denied and 2 when one is permanently
 * denied. Turning the master switch on requests notification-listener access and starts
 * ForegroundService; turning it off clears every flag and may stop the service. The
 * waitingForSettings flag links requestNotifyAccess to checkPermissionsOnResume, and
 * updateSwitchViews renders the cached state into the four switches after most changes.
 */
package com.brirenia.elsadex.settings.devices;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.common.services.ForegroundService;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.clockdial.cloud.DeviceHelper;
import app.device.callback3.DeviceNotifyPermissionCallback;
import app.device.callback3.DeviceNotifyDismissClickListener;
import app.device.callback3.DeviceNotifySwitchCallback;
import app.device.callback3.CallPermissionCallback;
import app.device.callback3.NoOpSwitchListener;
import app.device.callback3.NotifyDismissListener;
import app.device2.DeviceManager;
import app.device.api.DeviceApi;
import app.permission.PermissionUtils;
import app.dialog.DialogFactory;
import com.calrovia.ble.bluetooth.gatt.event.ConnectedEvent;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class DeviceNotifyActivity extends BaseActivity {
    public ListItemView notifySwitch;
    public ListItemView phoneSwitch;
    public ListItemView messageSwitch;
    public ListItemView otherSwitch;
    /**
     * Static, so it outlives one activity instance. A new dialog is built only when none exists or
     * the last one is not showing, and onDestroy clears it.
     */
    public static DialogFactory alertDialog;

    /**
     * Set by requestNotifyAccess and consumed by the next checkPermissionsOnResume, which then
     * requests call permissions instead of recomputing their status.
     */
    public boolean waitingForSettings = false;
    /**
     * Main-thread handler for the delayed resume check; onPause removes everything it has queued.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_notify;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // Registers with DeviceInfoActivity's list; onDestroy removes it.
        DeviceInfoActivity.addActivity(this);
        setTitle(getString(R.string.devices_info_item_notity));

        // 初始化视图
        notifySwitch = findViewById(R.id.activity_devices_notify_btn);
        phoneSwitch = findViewById(R.id.activity_devices_notify_btn_phone);
        messageSwitch = findViewById(R.id.activity_devices_notify_btn_message);
        otherSwitch = findViewById(R.id.activity_devices_notify_btn_other);
        String txtNotify = getString(R.string.phone_notify_msg) + "\n\n" + getString(R.string.find_phone_notice);
        ((TextView)findViewById(R.id.txt_notice)).setText(txtNotify);
        // 设置通知开关监听器
        notifySwitch.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isOn) {
                if (isOn) {
                    // When the run-in-background flag is not already set, a choice is asked first.
                    // Both buttons go on to enable notifications: "forbid" stores false and
                    // "allow" stores true.
                    if (!ForegroundService.isRunInBackground()){
                        DeviceDialogUtils.showBottomConfirmSimple(DeviceNotifyActivity.this,"",
                                getString(R.string.notify_confirm_title),
                                getString(R.string.forbid),
                                new BindCancelCallback() {
                                    @Override
                                    public void onCancel() {
                                        ForegroundService. setRunInBackground(false);
                                        requestNotifyAccess(DeviceNotifyActivity.this);
                                        setForegroundService(DeviceNotifyActivity.this, true);
                                        updateSwitchViews();
                                    }
                                },getString(R.string.allow),
                                new BindResetCallback() {
                                    @Override
                                    public void onReset() {
                                        ForegroundService. setRunInBackground(true);
                                        requestNotifyAccess(DeviceNotifyActivity.this);
                                        setForegroundService(DeviceNotifyActivity.this, true);
                                        updateSwitchViews();
                                    }
                                });
                    }else {
                        requestNotifyAccess(DeviceNotifyActivity.this);
                        setForegroundService(DeviceNotifyActivity.this, true);
                        updateSwitchViews();
                    }

                } else {
                    // Cleared so that the next resume does not treat it as a return from the
                    // listener settings screen.
                    waitingForSettings = false; // 当通知关闭时，重置标志
                    setAllNotifyStatus(false);
                    setForegroundService(DeviceNotifyActivity.this, false);
                    updateSwitchViews();
                }
            }
        });

        // 设置电话开关监听器，点击时显示权限对话框
        phoneSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sub-item reacts only while the cached master notify flag is on.
                if (DeviceCache.getNotifyStatus()) {
                    showPhonePermissionDialog(DeviceNotifyActivity.this);
                }
            }
        });

        // 设置短信开关监听器，点击时切换短信通知状态
        messageSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DeviceCache.getNotifyStatus()) {
                    toggleMessageNotify(DeviceNotifyActivity.this);
                }
            }
        });

        // 设置其他开关监听器，点击时切换其他通知状态
        otherSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DeviceCache.getNotifyStatus()) {
                    toggleOtherNotify(DeviceNotifyActivity.this);
                }
            }
        });

        // 更新开关视图状态
        updateSwitchViews();
    }

    // 请求通知访问权限
    public static void requestNotifyAccess(DeviceNotifyActivity activity) {
        // Set before possibly leaving for system settings, so the next resume check takes the
        // branch that saves the flag and requests call permissions. It is set even when access is
        // already granted.
        activity.waitingForSettings = true; // 设置等待标志

        // With listener access already granted, every per-type flag is switched on at once;
        // otherwise the user is sent to the system listener settings.
        if (DeviceHelper.isNotifyListenerEnabled(activity)) {
            // 如果已授予通知访问权限，则设置所有通知的状态为开启
            activity.setAllNotifyStatus(true);
        } else {
            // 否则，打开通知访问设置界面
            DeviceHelper.startActivity(activity, new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        }
        // Uses DeviceManager's static secondaryDevice and marks it connectable when one is
        // present.
        DeviceApi secondaryDevice = DeviceManager.secondaryDevice;
        if(secondaryDevice!=null){
            secondaryDevice.setConnectable(true);
        }
    }

    // 设置所有通知的状态
    public final void setAllNotifyStatus(boolean isEnabled) {
        // Saves the master flag, then overwrites each existing map entry. No keys are added, so
        // with an empty map only the master flag changes.
        DeviceCache.saveNotifyStatus(isEnabled);
        Map<Integer, Boolean> notifyList = DeviceCache.getNotifyListStatus();
        for (Map.Entry<Integer, Boolean> entry : notifyList.entrySet()) {
            entry.setValue(isEnabled);
        }
        DeviceCache.saveNotifyListStatus(notifyList);
    }

    public static void saveAllNotifyStatus(DeviceNotifyActivity activity, boolean isEnabled) {
        activity.setAllNotifyStatus(isEnabled);
    }

    public static void refreshSwitchViews(DeviceNotifyActivity activity) {
        activity.updateSwitchViews();
    }

    // 设置前台服务状态
    public static void setForegroundService(DeviceNotifyActivity activity, boolean isOn) {
        // The same intent is used to start or stop the service. Its extras carry the on/off state
        // and shouldRunAlways.
        Intent intent = new Intent();
        intent.setClass(activity, ForegroundService.class);
        intent.putExtra("notify", isOn);
        intent.putExtra("shouldRunAlways", true);
        if (isOn) {
            // Vibrate permissions are requested with a no-op listener, and the service starts
            // without waiting for the result.
            PermissionUtils.request(activity, PermissionUtils.vibratePermissions, new NoOpSwitchListener(activity));
            // From Android O on, a service that must run in the foreground is started with
            // startForegroundService.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                activity.startForegroundService(intent);
            } else {
                activity.startService(intent);
            }
        } else {
            // 查找手机未开启时，停止前台服务
            if (!DeviceSetCache.getFindPhoneStatus()) {
                activity.stopService(intent);
            }
        }
    }

    // 显示电话权限对话框
    public static void showPhonePermissionDialog(DeviceNotifyActivity activity) {
        // Status 2 is saved when a call permission is permanently denied, so the system prompt
        // cannot help. A dialog asking for a manual grant is shown instead, with at most one
        // visible at a time.
        if (DeviceCache.getCallPermissionsStatus() == 2) {
            // 当无法再次使用权限对话框时，请求手动赋予权限
            if (alertDialog == null || !alertDialog.isShowing()) {
                alertDialog = DialogFactory.create(activity, activity.getString(R.string.no_notify_permission_mesaage),
                        activity.getString(R.string.submit), new DeviceNotifyDismissClickListener(activity), activity.getString(R.string.cancel), new NotifyDismissListener(activity));
                alertDialog.show();
            }
        } else {
            // Otherwise call permissions are requested; CallPermissionCallback wraps
            // DeviceNotifySwitchCallback to handle the result.
            PermissionUtils.request(activity, PermissionUtils.getCallPermissions(), new CallPermissionCallback(activity, new DeviceNotifySwitchCallback(activity)));
        }
    }

    // 切换短信通知状态
    public static void toggleMessageNotify(DeviceNotifyActivity activity) {
        // Flips key 2. If the key is absent, nothing is saved and the switch is left unchanged.
        Map<Integer, Boolean> notifyList = DeviceCache.getNotifyListStatus();
        Boolean isOn = notifyList.get(2);
        if (isOn != null) {
            notifyList.put(2, !isOn);
            DeviceCache.saveNotifyListStatus(notifyList);
        }
        // The switch is read back from the map, so it shows the saved value.
        isOn = notifyList.get(2);
        if (isOn != null) {
            activity.messageSwitch.setSwitchStatus(isOn);
        }
    }

    // 切换其他通知状态
    public static void toggleOtherNotify(DeviceNotifyActivity activity) {
        Map<Integer, Boolean> notifyList = DeviceCache.getNotifyListStatus();
        Boolean isOn = notifyList.get(3);
        if (isOn != null) {
            notifyList.put(3, !isOn);
            DeviceCache.saveNotifyListStatus(notifyList);
        }
        isOn = notifyList.get(3);
        if (isOn != null) {
            activity.otherSwitch.setSwitchStatus(isOn);
        }
    }

    // 获取通知列表状态
    public static Map<Integer, Boolean> getNotifyListStatus(DeviceNotifyActivity activity) {
        return DeviceCache.getNotifyListStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        // The static dialog is dropped so that a later instance builds its own against a live
        // activity.
        alertDialog = null;
        DeviceInfoActivity.removeActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the delayed permission check from running while the page is not in front.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission check runs 500 ms after resume, and only if onPause does not cancel it
        // first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermissionsOnResume(DeviceNotifyActivity.this);
            }
        }, 500);
    }

    /**
     * On a ConnectedEvent, this page is relaunched with NEW_TASK and CLEAR_TOP, bringing it to the
     * front and removing activities above it in its task.
     */
    @Subscribe
    public void onSystemSettingReturnAppEvent(ConnectedEvent event) {
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.setClass(this, DeviceNotifyActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        DeviceHelper.startActivity(this, launchIntent);
    }

    // 在onResume中检查权限
    public static void checkPermissionsOnResume(DeviceNotifyActivity activity) {
        // Nothing is checked or updated while listener access is off.
        if (DeviceHelper.isNotifyListenerEnabled(activity)) {
            if (!activity.waitingForSettings) {
                String[] permissions = PermissionUtils.getCallPermissions();
                boolean allPermissionsGranted = true;
                boolean anyPermissionDeniedPermanently = false;

                // The loop stops at the first call permission not granted. If shouldShowRequestPermissionRationale returns
                // false for it the status becomes 2, otherwise 0.
                for (String permission : permissions) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false;
                        if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            // 权限已被拒绝
                        } else {
                            // 权限已被永久拒绝
                            anyPermissionDeniedPermanently = true;
                        }
                        break;
                    }
                }

                // Outcome mapping: for example, if the first missing permission still allows a
                // rationale, the status is 0; if it does not, the status is 2; if none is missing,
                // the status is 1.
                if (allPermissionsGranted) {
                    DeviceCache.saveCallPermissionsStatus(1);

                } else if (anyPermissionDeniedPermanently) {
                    DeviceCache.saveCallPermissionsStatus(2);

                } else {
                    DeviceCache.saveCallPermissionsStatus(0);

                }
                activity.updateSwitchViews();
            } else {
                // The path taken on return from the settings screen: reset the flag, save notify
                // on, then request call permissions with DeviceNotifyPermissionCallback handling
                // the result.
                activity.waitingForSettings = false; // 重置等待标志
                DeviceCache.saveNotifyStatus(true);
                // 检查电话权限
                PermissionUtils.request(activity, PermissionUtils.getCallPermissions(), new CallPermissionCallback(activity, new DeviceNotifyPermissionCallback(activity)));
            }
        }
    }

    // 更新开关视图状态
    public final void updateSwitchViews() {
        boolean isNotifyEnabled = DeviceCache.getNotifyStatus();
        // The master switch shows on only when the cache says on and listener access is really
        // enabled. Revoked access shows off without changing the cache.
        if (isNotifyEnabled&&DeviceHelper.isNotifyListenerEnabled(this)){
            isNotifyEnabled = true;
        }else {
            isNotifyEnabled = false;
        }
        // 根据通知状态更新通知开关
        notifySwitch.setSwitchStatus(isNotifyEnabled);
        // 获取通知列表状态
        Map<Integer, Boolean> notifyList = DeviceCache.getNotifyListStatus();
        if (isNotifyEnabled) {
            // 更新电话开关视图
            if (DeviceCache.getCallPermissionsStatus() == 1) {
                Boolean isOn = notifyList.get(1);
                if (isOn != null && isOn) {
                    phoneSwitch.setNextImgBg(R.drawable.tick);
                    phoneSwitch.setSwitchStatus(true);
                } else {
                    phoneSwitch.setSwitchStatus(false);
                }
            } else if (DeviceCache.getCallPermissionsStatus() == 0) {
                phoneSwitch.setNextImgBg(R.drawable.ic_forbid);
            } else if (DeviceCache.getCallPermissionsStatus() == 2) {
                phoneSwitch.setNextImgBg(R.drawable.ic_donot_remind);
            }

            // 更新其他开关视图
            Boolean isOn = notifyList.get(3);
            if (isOn != null) {
                otherSwitch.setSwitchStatus(isOn);
            }

            // 更新短信开关视图
            isOn = notifyList.get(2);
            if (isOn != null) {
                messageSwitch.setSwitchStatus(isOn);
            }
        } else {
            // 如果通知为禁用状态，则关闭电话、短信和其他开关
            phoneSwitch.setSwitchStatus(false);
            otherSwitch.setSwitchStatus(false);
            messageSwitch.setSwitchStatus(false);
        }
    }
}
