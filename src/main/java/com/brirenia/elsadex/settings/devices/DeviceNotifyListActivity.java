/*
 * Shows the phone-notification settings page: a master switch plus a phone/SMS list, backed by
 * DeviceCache, where list key 1 holds the phone state and key 2 the SMS state. Turning the master
 * switch on goes through enableNotify. That either opens the system notification-listener
 * settings, or saves the state and asks for call permissions. The awaitingPermissionReturn flag
 * carries that request across the trip to settings, and requestCallPermissions, run 500 ms after
 * each resume, finishes it. refreshSwitchState reconciles the cached values, the listener
 * permission and the UI, and the switch and permission flows end by calling it.
 * toggleForegroundService starts or stops ForegroundService along with the master switch.
 */
package com.brirenia.elsadex.settings.devices;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account2.AccountUtil;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.dialog.DialogFactory;
import app.devices.databinding.NotifyListBinding;
import app.device.api.DeviceApi;
import app.device.callback3.CallPermissionStatusListener;
import app.device.callback3.DeviceNotifyConfirmClickListener;
import app.device.callback3.DeviceNotifyPermissionListener;
import app.device.callback3.DeviceNotifyResultListener;
import app.device.callback3.NotifyDismissClickListener;
import app.device2.DeviceManager;
import com.calrovia.ble.bluetooth.gatt.event.ConnectedEvent;
import app.log.Logger;
import app.notify.NotifyStatusHelper;
import app.permission.PermissionUtils;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.settings.adapter.NotifyStatusAdapter;

import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.common.bean.NotifyStatusListBean;
import com.brirenia.common.services.ForegroundService;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Map;

/**
 * 手机消息提醒
 */
public class DeviceNotifyListActivity extends BaseDeviceActivity {

    public NotifyListBinding notifyBinding;
    public NotifyStatusAdapter notifyAdapter;
    public ListItemView notifySwitchItem;

    /**
     * Posts the delayed permission check from onResume; onPause clears every pending message, so
     * the check runs only if the page stays resumed for the full delay.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    //标志位：当前是否正在等待系统设置授权返回
    public boolean awaitingPermissionReturn = false;

    // 保存当前“需要用户授权打开”的权限弹窗，确保同一时间只会有一个弹窗在显示
    public static DialogFactory notifyPermissionDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_notify_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with DeviceInfoActivity's list; onDestroy removes it again, so the two calls
        // must stay paired.
        DeviceInfoActivity.addActivity(this);
        setTitle(getString(R.string.devices_info_item_notity));

        notifySwitchItem = findViewById(R.id.activity_devices_notify_btn);
        String notifyNotice = getString(R.string.phone_notify_msg) + "\n" + getString(R.string.find_phone_notice);
        TextView tvNotice = findViewById(R.id.txt_notice);
        tvNotice.setText(notifyNotice);
        // The master switch stays unusable until the list bean built by the subscription below has
        // reached the adapter.
        notifySwitchItem.setSwitchEnable(false);
        // The adapter is told first so the rows follow the switch at once, and each branch ends in
        // refreshSwitchState, which may turn the switch back off if the listener permission is
        // still missing.
        notifySwitchItem.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean status) {
                notifyAdapter.setNotifyEnabled(status);
                if(status){
                    // When ForegroundService is not yet allowed to run in background, the user
                    // chooses in a bottom dialog; both choices still enable notifications and
                    // start the service and differ only in the run-in-background value stored
                    // first.
                    if(!ForegroundService.isRunInBackground()){
                        DeviceDialogUtils.showBottomConfirmWithListener(DeviceNotifyListActivity.this, "", getString(R.string.notify_confirm_title),
                                getString(R.string.forbid), new BindCancelCallback() {
                                    @Override
                                    public void onCancel() {
                                        ForegroundService.setRunInBackground(false);
                                        enableNotify(DeviceNotifyListActivity.this);
                                        toggleForegroundService(DeviceNotifyListActivity.this,true);
                                        refreshSwitchState();
                                    }
                                },  getString(R.string.allow),new BindResetCallback() {
                                    @Override
                                    public void onReset() {
                                        ForegroundService.setRunInBackground(true);
                                        enableNotify(DeviceNotifyListActivity.this);
                                        toggleForegroundService(DeviceNotifyListActivity.this,true);
                                        refreshSwitchState();
                                        notifyAdapter.setNotifyEnabled(true);

                                    }
                                }, (PopupWindow.OnDismissListener) null);

                    }else{
                        enableNotify(DeviceNotifyListActivity.this);
                        toggleForegroundService(DeviceNotifyListActivity.this,true);
                        refreshSwitchState();
                        notifyAdapter.setNotifyEnabled(true);
                    }
                }else{
                    // Clearing the flag stops a later resume check from treating this as a pending
                    // enable request; the service may keep running, see toggleForegroundService.
                    awaitingPermissionReturn = false;
                    DeviceCache.saveNotifyStatus(false);
                    toggleForegroundService(DeviceNotifyListActivity.this,false);
                    refreshSwitchState();
                    notifyAdapter.setNotifyEnabled(false);
                }

            }
        });

        // The adapter starts with an empty bean; the real list arrives from the subscription
        // further down.
        notifyAdapter = new NotifyStatusAdapter(this, new NotifyStatusListBean());
        notifyBinding = (NotifyListBinding) binding;
        notifyBinding.rvNotifyList.setAdapter(notifyAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        notifyBinding.rvNotifyList.setLayoutManager(layoutManager);
        // SMS toggles are persisted directly, while phone is shown as on at once and is only
        // stored as on after call permissions come back through the listeners.
        notifyAdapter.listener = new NotifyStatusAdapter.NotifyChangeListener() {
            @Override
            public void onNotifyChanged(boolean status, String packageName) {
                Map<Integer, Boolean> notifyListMap = DeviceCache.getNotifyListStatus();
                if ("phone".equals(packageName)) {
                    notifyAdapter.updatePackageStatus("phone", true);
                    if (status) {
                        DeviceNotifyListActivity activity = DeviceNotifyListActivity.this;
                        // 电话权限被拒绝时，弹窗提示用户授权
                        if (DeviceCache.getCallPermissionsStatus() == 2) {
                            // Status 2 is what requestCallPermissions stores when a call
                            // permission is missing and no rationale may be shown; the static
                            // field allows one such dialog at a time across instances, so a second
                            // tap while it is showing does nothing.
                            if (notifyPermissionDialog == null || !notifyPermissionDialog.isShowing()) {
                                notifyPermissionDialog = DialogFactory.create(activity,
                                        activity.getString(R.string.no_notify_permission_mesaage),
                                        activity.getString(R.string.submit), new DeviceNotifyConfirmClickListener(activity),
                                        activity.getString(R.string.cancel), new NotifyDismissClickListener(activity));
                                notifyPermissionDialog.show();
                            }
                        } else {
                            // Otherwise the call permissions are requested, and the result
                            // listener carries the outcome back to this activity.
                            DeviceNotifyResultListener resultListener = new DeviceNotifyResultListener(activity);
                            CallPermissionStatusListener permissionListener = new CallPermissionStatusListener(activity, resultListener);
                            PermissionUtils.requestPermissionsWithCount(activity, PermissionUtils.getCallPermissions(), permissionListener);
                        }
                    } else {
                        // Turning phone off needs no permission, so key 1 is written straight
                        // away.
                        notifyListMap.put(1, false);
                        DeviceCache.saveNotifyListStatus(notifyListMap);
                        notifyAdapter.updatePackageStatus("phone", false);
                    }
                } else if ("sms".equals(packageName)) {
                    notifyListMap.put(2, status);
                    DeviceCache.saveNotifyListStatus(notifyListMap);
                    notifyAdapter.updatePackageStatus("sms", status);
                }
            }

        };
        // Builds the phone/SMS list from the cached states, the account uid and the device feature
        // list, then hands the UI update to a MainThreadTask.
        DeviceHelper.subscribe(NotifyStatusListBean.class, new Action() {

            @Override
            public void doAction(ThreadAction self) {
                Map<Integer,Boolean> map = DeviceCache.getNotifyListStatus();
                Boolean smsStatus = map.get(2);
                Boolean phoneStatus = map.get(1);
                final NotifyStatusListBean listBean = NotifyStatusHelper.buildNotifyList(AccountUtil.accountInfo.uid, phoneStatus, smsStatus,
                        DeviceSettingsFacade.getFeatureList());

                self.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        notifyAdapter.updateStatusList(listBean);
                        notifySwitchItem.setSwitchEnable(true);

                    }
                });
            }
        });

        // Sets the initial switch and row state from the cache before the list bean arrives.
        refreshSwitchState();

        // Guarded so the page is not registered twice on the default EventBus; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // The dialog is static, so it is dismissed and nulled here; otherwise it would outlive
        // this instance and stop the next page from showing its own.
        if (notifyPermissionDialog != null) {
            if (notifyPermissionDialog.isShowing()) {
                notifyPermissionDialog.dismiss();
            }
            notifyPermissionDialog = null;
        }

        DeviceInfoActivity.removeActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mainHandler.removeCallbacksAndMessages(null);
        // Persists the row states each time the page leaves the foreground.
        notifyAdapter.saveNotifyStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the permission check 500 ms after resume, which is also how the flow continues
        // after returning from the listener settings opened by enableNotify.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resumeCheckPermissions(DeviceNotifyListActivity.this);
            }
        }, 500);
    }

    /**
     * 从系统设置返回app事件
     */
    @Subscribe
    public void onSystemSettingReturnAppEvent(ConnectedEvent event) {
        // Brings this page to the top, clearing anything above it in its task, on every
        // ConnectedEvent received while registered.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setClass(this, DeviceNotifyListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        DeviceHelper.startActivityIntent(this, intent);
    }

    /**
     * 检查电话相关权限的授权
     */
    private void requestCallPermissions() {

        // 系统通知未打开时，直接返回
        if(!DeviceHelper.isNotificationListenerEnabled(this)){
            return;
        }

        // With no pending enable request and phone notifications off in the cache (master off, or
        // key 1 missing or false), it only records the permission state; otherwise it turns the
        // master on in the cache and actively requests the call permissions.
        Map<Integer, Boolean> notifyListMap = DeviceCache.getNotifyListStatus();
        if (!awaitingPermissionReturn && (!DeviceCache.getNotifyStatus()
        		|| !notifyListMap.containsKey(1)
        		|| !notifyListMap.get(1))) {
            String[] callpermissions = PermissionUtils.getCallPermissions();
            for (String permission : callpermissions) {
            	// Only the first missing permission counts: status 0 if a rationale may be shown,
            	// 2 if not, which the phone row later uses to show the settings dialog instead of
            	// requesting.
            	if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            		if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            			DeviceCache.saveCallPermissionsStatus(0);
            		} else {
            			DeviceCache.saveCallPermissionsStatus(2);
            		}
            		refreshSwitchState();
            		return;
            	}
            }

            // Status 1 means every call permission is granted.
            DeviceCache.saveCallPermissionsStatus(1);
            refreshSwitchState();
            return;
        } else {
        	DeviceCache.saveNotifyStatus(true);
        	// Result 1 turns master and phone on, plus SMS because the flag is still set; any
        	// other result stores phone as off, and either way the flag is then cleared. Example:
        	// the user enables the listener in settings and returns, the resume check arrives here
        	// with the flag true, and a grant sets keys 1 and 2 to true.
        	ResultCallback parentResultCallback = new ResultCallback() {
        		@Override
        		public void onResult(Object deviceNotifyResultToParent) {
        			switch (((Integer) deviceNotifyResultToParent).intValue()) {
					case 1:
						saveNotifyState(DeviceNotifyListActivity.this, true);
						break;
					default:
						Map<Integer, Boolean> notifyListMap = DeviceCache.getNotifyListStatus();
						notifyListMap.put(1, false);
						DeviceCache.saveNotifyListStatus(notifyListMap);
						break;
					}
        			awaitingPermissionReturn = false;
            		refreshSwitchState();
        		}
        	};

        	CallPermissionStatusListener deviceNotifyResultListener = new CallPermissionStatusListener(DeviceNotifyListActivity.this, parentResultCallback);
        	PermissionUtils.requestPermissionsWithCount(this, PermissionUtils.getCallPermissions(), deviceNotifyResultListener);
        	
        }
    }

    /**
     * 1. 使能总开关
     * 2. 启用电话/短信通知
     */
    private void saveNotifyState(boolean saveNotificationNode) {
        // SMS is forced on only while awaitingPermissionReturn is true; phone key 1 is always set
        // on, and both go to the cache in one write.
        DeviceCache.saveNotifyStatus(saveNotificationNode);
        Map<Integer, Boolean> notifyListMap = DeviceCache.getNotifyListStatus();
        if (awaitingPermissionReturn) {
            notifyListMap.put(2, true);
            notifyAdapter.updatePackageStatus("sms", true);
        }
        notifyListMap.put(1, true);

        notifyAdapter.updatePackageStatus("phone", true);

        DeviceCache.saveNotifyListStatus(notifyListMap);
    }

    /**
     * 刷新通知开关
     */
    public void refreshSwitchState() {
        // 通知状态
        notifySwitchItem.setSwitchStatus(DeviceCache.getNotifyStatus());
        // The switch reads on only when the cached state is on and the notification listener is
        // enabled; for example, cached true with the listener off shows off without changing the
        // cache.
        if (DeviceCache.getNotifyStatus()) {
            //app通知状态开，检测系统监听服务权限
            if (DeviceHelper.isNotificationListenerEnabled(this)) {
                // 权限开启
                notifySwitchItem.setSwitchStatus(true);
            } else {
                notifySwitchItem.setSwitchStatus(false);
            }
        }else{
            notifySwitchItem.setSwitchStatus(false);
        }

        // Dims the list to 40% opacity while the switch is off.
        notifyBinding.rvNotifyList.setAlpha(notifySwitchItem.isSwitchOn() ? 1.0f : 0.4f);

        // 通知开关列表
        Map<Integer, Boolean> notifyListMap = DeviceCache.getNotifyListStatus();
        notifyAdapter.updatePackageStatus("phone", notifyListMap.get(1));
        notifyAdapter.updatePackageStatus("sms", notifyListMap.get(2));

        Logger.logInfo("通知状态变化：" + notifySwitchItem.isSwitchOn(), false);

        notifyAdapter.setNotifyEnabled(notifySwitchItem.isSwitchOn());
        // If the list bean never loaded (statusList still null), it is rebuilt as in onCreate, and
        // the enabled state is applied again once it arrives.
        boolean statusInited = notifyAdapter.statusList != null;
        if (!statusInited) {
            DeviceHelper.subscribe(NotifyStatusListBean.class, new Action() {
                @Override
                public void doAction(ThreadAction self) {
                    Map<Integer, Boolean> map = DeviceCache.getNotifyListStatus();
                    Boolean smsStatus = map.get(2);
                    Boolean phoneStatus = map.get(1);
                    final NotifyStatusListBean listBean = NotifyStatusHelper.buildNotifyList(AccountUtil.accountInfo.uid,
                                                                                             phoneStatus,
                                                                                             smsStatus,
                            DeviceSettingsFacade.getFeatureList());

                    self.execute(new MainThreadTask() {
                        @Override
                        public void runMainThread() {
                            notifyAdapter.updateStatusList(listBean);
                            notifyAdapter.setNotifyEnabled(notifySwitchItem.isSwitchOn());
                            notifySwitchItem.setSwitchEnable(true);
                        }
                    });
                }
            });
        }
    }

    /**
     * Static entry that takes the activity explicitly and delegates to the instance method.
     */
    public static void saveNotifyState(DeviceNotifyListActivity activity, boolean saveNotificationNode) {
        activity.saveNotifyState(saveNotificationNode);
    }

    public static void enableNotify(DeviceNotifyListActivity activity) {
    	// Set first, so that saveNotifyState also turns SMS on and requestCallPermissions takes
    	// its requesting branch; if settings must be opened instead, the flag stays set until the
    	// resume check handles it.
    	activity.awaitingPermissionReturn = true;
        if (DeviceHelper.isNotificationListenerEnabled(activity)) {
        	activity.saveNotifyState(true);
        	activity.requestCallPermissions();
        } else {
        	// Opens the system notification-listener access screen; the rest of the enable flow
        	// waits for the next resume.
        	DeviceHelper.startActivityIntent(activity, new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        }
        // In either branch the secondary device, if one is set, is made connectable.
        DeviceApi mApi = DeviceManager.secondaryDevice;
        if(null != mApi){
            mApi.setConnectable(true);
        }
    }

    /**
     * 恢复当前页面时，检查电话相关权限
     */
    public static void resumeCheckPermissions(DeviceNotifyListActivity activity) {
    	activity.requestCallPermissions();
    }
    

    public static void toggleForegroundService(DeviceNotifyListActivity activity,boolean isOpenNotify) {
        Intent i = new Intent();
        i.setClass(activity, ForegroundService.class);
        // The service receives the switch state in the "notify" extra and always true in
        // "shouldRunAlways".
        i.putExtra("notify", isOpenNotify);
        i.putExtra("shouldRunAlways", true);
        if(isOpenNotify){
            // Vibrate permissions are requested alongside the start; startForegroundService is
            // used from API 26, and startService on older versions.
            PermissionUtils.requestPermissions(activity, PermissionUtils.vibratePermissions,new DeviceNotifyPermissionListener(activity));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                activity.startForegroundService(i);
            }else{
                activity.startService(i);
            }
        }else{
            // The service is left running while the find-phone setting is on.
            if(!DeviceSetCache.getFindPhoneStatus()){
                activity.stopService(i);
            }
        }
    }

    /**
     * 保存通知列表页开关状态
     */
    public static void saveNotifyListStatus(DeviceNotifyListActivity activity, Map<Integer, Boolean> map) {
        // Pass-through to DeviceCache, which holds the phone and SMS map.
        DeviceCache.saveNotifyListStatus(map);
    }

    /**
     * 获取通知开关状态
     */
    public static Map<Integer, Boolean> getNotifyListStatus(DeviceNotifyListActivity activity) {
        return DeviceCache.getNotifyListStatus();
    }

}
