/*
 * Lists the user's devices in a sectioned RecyclerView and drives switching the bound device.
 * loadDevices starts two asynchronous requests, one to DeviceFacade for server devices and one to
 * BleManager for scale devices. Each result goes through applyDeviceLists into serverDevices or
 * scaleDevices, and rebuildList then merges both into displayList, the list the adapter was built
 * with. Connection reports arrive at connectListener, which reloads the list and, while isBinding
 * is set, decides whether the bind failure dialog appears. A bind runs from startBind through the
 * Bluetooth and location prompts and onActivityResult to bindCallback, and the static instance
 * lets other code refresh or close the open screen.
 */
package com.brirenia.elsadex.settings.devices;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Analytics;
import app.log.Logger;
import app.bluetooth.prompt.BluetoothPrompt;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;
import app.popup.listener.BindCancelCallback;
import lib.app.control.widget.popup.callback.ExtraClickCallback;
import app.popup.listener.BindResetCallback;
import app.settings.adapter.AllDeviceSectionAdapter;
import app.device.callback3.AllDeviceCallbackBridge;
import app.device.callback3.AllDeviceResultListener;
import app.device.ui.model.DeviceItem;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.JumpUtils;
import app.clockdial.cloud.SwitchDeviceCallback;
import app.scale2.BleManager;
import app.callback.IntReporter;
import app.callback.ResultCallback;
import app.device.enums.ConnectMode;
import app.device.sync2.DeviceBindRepository;
import app.bean.DeviceInfo;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.machine.conn.OnMultipleConnListener;
import com.hb.devices.po.DeviceInfoEntry;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.swipelayout.SwipeItemLayout;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.FeedbackHelpActivity;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;

import java.util.ArrayList;
import java.util.List;

public class AllDeviceActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public AllDeviceSectionAdapter adapter;
    /**
     * Server rows in the layout applyDeviceLists builds: bound rows first, then a beanType 1
     * header and unbound rows when there are any. rebuildList splits the list at that header.
     */
    public List<DeviceItem> serverDevices;
    /**
     * Scale rows in the same layout as serverDevices, except that unbound scale rows keep beanType
     * 2.
     */
    public List<DeviceItem> scaleDevices;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place and never
     * reassigned after onCreate.
     */
    public List<DeviceItem> displayList;
    /**
     * The row chosen for binding. bindCallback and the cancel handler read it without a null
     * check, so it must be set before startBind.
     */
    public DeviceItem selectedDevice;
    /**
     * Built lazily and reused by showBindFailDialog. The cancel and reset handlers set it to null,
     * so the next failure builds a new dialog.
     */
    public BasePopupView bindFailDialog;
    /**
     * Previous reported state, so that a run of 7001 reports reloads only once.
     */
    public int lastStatus;
    /**
     * Row that removeCallback takes out of displayList once a removal succeeds.
     */
    public DeviceItem pendingDevice;
    public boolean isPending;
    public boolean isBinding = false;
    public int connectState;
    /**
     * Runs on every connection state report. While a bind is in progress (isBinding), 7002 counts
     * as a bind failure rather than a plain state change.
     */
    public IntReporter connectListener = connectState -> {
        Logger.logInfo(isBinding + " ---设备状态改变了--- > " + connectState, false);
        if (isFinishing()) {
            return;
        }
        // During a bind, only 7000 ends the bind. 7002 shows the failure dialog but leaves
        // isBinding set, so a later 7000 still ends it.
        if (isBinding) {
            if (connectState == 7000) {
                isBinding = false;
                runSafelyOnUiThread();
                if (bindFailDialog != null) {
                    bindFailDialog.dismiss();
                }
                loadDevices();
            } else if (connectState == 7002) {
                runSafelyOnUiThread();
                showBindFailDialog();
                loadDevices();
            }
        } else if (connectState == 7000 || connectState == 7002) {
            runSafelyOnUiThread();
            if (bindFailDialog != null) {
                bindFailDialog.dismiss();
            }
            loadDevices();
        } else if (connectState == 7001 && lastStatus != connectState) {
            loadDevices();
        }
        // Stored after every handled report. It is skipped only when the early return for a
        // finishing activity is taken.
        lastStatus = connectState;
    };
    /**
     * Any multiple-connection event reloads the list; its arguments are ignored.
     */
    public OnMultipleConnListener multipleConnListener = (conn, connState) -> reloadDevices(AllDeviceActivity.this);
    /**
     * A false result, or a null pendingDevice, leaves the list unchanged.
     */
    public ResultCallback<Boolean> removeCallback = (ResultCallback<Boolean>) result -> {
        if (result) {
            if (pendingDevice != null) {
                displayList.remove(pendingDevice);
                /*移除没有子项的标题*/
                DeviceItem titleItem = null;
                int statusItemCount = 0;
                // Finds the last beanType 1 header and counts beanType 3 rows. Only server unbound
                // rows get type 3, so the header is dropped once the last of them is gone: [0, A,
                // 1, B] minus B gives [0, A].
                for (DeviceItem item : displayList) {
                    if (item.beanType == 1) {
                        titleItem = item;
                    }
                    if (item.beanType == 3) {
                        statusItemCount++;
                    }
                }
                if (statusItemCount == 0 && titleItem != null) {
                    displayList.remove(titleItem);
                }
                pendingDevice = null;
                // The reload then rebuilds displayList from both sources, replacing the local
                // edit.
                loadDevices();
            }
        }
    };
    /**
     * Runs once Bluetooth (and location) are confirmed. isBinding is set again here so connection
     * reports are treated as bind results.
     */
    public BluetoothPrompt.ResultCallback bindCallback = new BluetoothPrompt.ResultCallback() {
        @Override
        public void onGranted() {
            isBinding = true;
            runIfNotFinishing();
            //更新当前设备状态为连接中
            selectedDevice.status = 7001;
            for (DeviceItem item : displayList) {
                if (item.isCurrentBind == 1) {
                    item.status = 7002;
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            HbBleDevice hbBleDevice = new HbBleDevice();
            hbBleDevice.deviceType = selectedDevice.deviceType;
            hbBleDevice.deviceName = selectedDevice.deviceName;
            hbBleDevice.deviceAddress = selectedDevice.mac;
            AllDeviceResultListener listener = new AllDeviceResultListener(AllDeviceActivity.this);
            // When checkDataLoaded(true) returns true, the listener gets 7002 at once and no
            // lookup runs. Otherwise the entry is fetched by user id and address, and
            // SwitchDeviceCallback continues with hbBleDevice.
            if (ScaleDeviceCache.checkDataLoaded(true)) {
                listener.onResult(7002);
            } else {
                DeviceBindRepository.getInstance().getDeviceEntry(DeviceCache.getUserId(),
                        hbBleDevice.deviceAddress,
                        new SwitchDeviceCallback(hbBleDevice, listener));
            }
        }

        @Override
        public void onDenied() {
            // With isBinding cleared, later reports take the non-bind branches of connectListener.
            isBinding = false;
        }
    };

    /**
     * Copies status, type, name and mac into a new HbBleDevice; its other fields keep their
     * defaults.
     */
    public static HbBleDevice toBleDevice(AllDeviceActivity allDeviceActivity, DeviceItem deviceItem) {
        HbBleDevice hbBleDevice = new HbBleDevice();
        hbBleDevice.connStatus = deviceItem.status;
        hbBleDevice.deviceType = deviceItem.deviceType;
        hbBleDevice.deviceName = deviceItem.deviceName;
        hbBleDevice.deviceAddress = deviceItem.mac;
        return hbBleDevice;
    }

    public static void reloadDevices(AllDeviceActivity allDeviceActivity) {
        allDeviceActivity.loadDevices();
    }

    /**
     * isBinding is set before the prompt, so connection reports that arrive while the prompt is
     * open already take the bind path.
     */
    public static void startBind(AllDeviceActivity allDeviceActivity) {
        allDeviceActivity.isBinding = true;
        BluetoothPrompt.ensureBluetoothEnabled(allDeviceActivity, allDeviceActivity.bindCallback);
    }

    /** Reloads the device list of the open device list screen, if one is open. */
    public static void refreshDeviceList() {
        if (instance != null) {
            instance.loadDevices();
        }
    }

    public static void finishInstance() {
        if (instance != null) {
            instance.finish();
        }
    }

    /**
     * One of the two lists is expected to be non-null. If both are, only deviceInfoEntries is
     * used, and if neither is, the list is rebuilt from the stored source lists.
     */
    public static void applyDeviceLists(AllDeviceActivity allDeviceActivity, List<DeviceInfoEntry> deviceInfoEntries, List<DeviceInfo> list) {
        if (deviceInfoEntries != null) {
            // Clearing happens for any non-null list, so an empty server result leaves
            // serverDevices empty.
            allDeviceActivity.serverDevices.clear();
            if (deviceInfoEntries.size() > 0) {
                List<DeviceItem> bindedList = new ArrayList<>();
                List<DeviceItem> unbindList = new ArrayList<>();

                for (DeviceInfoEntry deviceInfo : deviceInfoEntries) {
                    DeviceItem item = new DeviceItem();
                    item.status = deviceInfo.status;
                    item.deviceType = deviceInfo.d_type;
                    item.deviceName = deviceInfo.d_name;
                    item.mac = deviceInfo.d_mac;
                    item.beanType = 2;
                    item.isCurrentBind = deviceInfo.isCurrentBind;
                    item.version = deviceInfo.firmwareVersionComm; /*设备固件版本*/
                    // Entries with isCurrentBind 1 become bound rows (beanType 2). All others
                    // become unbound rows with beanType 3.
                    if (deviceInfo.isCurrentBind == 1) {
                        bindedList.add(item);
                    } else {
                        item.beanType = 3;
                        unbindList.add(item);
                    }
                }
                allDeviceActivity.serverDevices.addAll(bindedList);

                if (CommonUtil.isNotEmptyList(bindedList)) {
                    DeviceItem bindedTitle = new DeviceItem();
                    bindedTitle.beanType = 0;
                    allDeviceActivity.displayList.add(bindedTitle);
                    allDeviceActivity.displayList.addAll(bindedList);
                }
                if (unbindList.size() > 0) {
                    DeviceItem unbindTitle = new DeviceItem();
                    unbindTitle.beanType = 1;
                    allDeviceActivity.serverDevices.add(unbindTitle);
                    allDeviceActivity.serverDevices.addAll(unbindList);
                }
            }
            if (allDeviceActivity.connectState == 7000) {
                allDeviceActivity.runSafelyOnUiThread();
            }
            // rebuildList clears displayList first, so the final order comes only from
            // serverDevices and scaleDevices.
            allDeviceActivity.rebuildList();
        } else if (list != null) {
            // Same split as the server path, but unbound scale rows keep beanType 2 and the scale
            // list is cleared even when the result is empty.
            allDeviceActivity.scaleDevices.clear();
            List<DeviceItem> bindedList = new ArrayList<>();
            List<DeviceItem> unbindList = new ArrayList<>();

            for (DeviceInfo scaleDeviceInfo : list) {
                DeviceItem item = new DeviceItem();
                item.status = scaleDeviceInfo.status;
                item.deviceType = scaleDeviceInfo.d_type;
                item.deviceName = scaleDeviceInfo.d_name;
                item.mac = scaleDeviceInfo.d_mac;
                item.beanType = 2;
                item.isCurrentBind = scaleDeviceInfo.isCurrentBind;
                item.version = scaleDeviceInfo.firmwareVersionComm; /*设备固件版本*/
                StringBuilder ab = AppUtils.newBuilderString(" getDataFromScaleDeviceInfo：");
                AppUtils.appendAndSetFlag(ab, scaleDeviceInfo.isCurrentBind, false);
                if (scaleDeviceInfo.isCurrentBind == 1) {
                    bindedList.add(item);
                } else {
                    unbindList.add(item);
                }
            }
            allDeviceActivity.scaleDevices.addAll(bindedList);

            if (CommonUtil.isNotEmptyList(bindedList)) {
                DeviceItem bindedTitle = new DeviceItem();
                bindedTitle.beanType = 0;
                allDeviceActivity.displayList.add(bindedTitle);
                allDeviceActivity.displayList.addAll(bindedList);
            }
            if (unbindList.size() > 0) {
                DeviceItem unbindTitle = new DeviceItem();
                unbindTitle.beanType = 1;
                allDeviceActivity.scaleDevices.add(unbindTitle);
                allDeviceActivity.scaleDevices.addAll(unbindList);
            }
            if (allDeviceActivity.connectState == 7000) {
                allDeviceActivity.runSafelyOnUiThread();
            }
            allDeviceActivity.rebuildList();
        } else {
            allDeviceActivity.rebuildList();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_devices;
    }

    /**
     * Rebuilds the list in place rather than replacing it, because the adapter holds this exact
     * list. Bound rows come first, scale before server, then each unbound section. For example,
     * scale [bound A] plus server [header 1, B] gives
     * [header 0, A, header 1, B].
     */
    public final void rebuildList() {
        displayList.clear();
        int scaleSplit = boundRowCount(scaleDevices);
        int serverSplit = boundRowCount(serverDevices);
        displayList.addAll(scaleDevices.subList(0, scaleSplit));
        displayList.addAll(serverDevices.subList(0, serverSplit));
        displayList.addAll(scaleDevices.subList(scaleSplit, scaleDevices.size()));
        displayList.addAll(serverDevices.subList(serverSplit, serverDevices.size()));
        // An empty list means neither source has rows. A single beanType 4 row then gives the
        // adapter something to draw.
        if (displayList.size() == 0) {
            //没有设备时放入一条空数据项
            DeviceItem empty = new DeviceItem();
            empty.beanType = 4;
            displayList.add(empty);
        } else if (displayList.get(0) != null && displayList.get(0).beanType != 1) {
            DeviceItem title = new DeviceItem();
            title.beanType = 0;
            displayList.add(0, title);
        }
        // Runs before notifyDataSetChanged so the adapter's update sees the finished list.
        adapter.updateItemTypePositions();
        adapter.notifyDataSetChanged();
    }

    /** Number of rows before the first beanType 1 header. */
    private static int boundRowCount(List<DeviceItem> items) {
        int i = 0;
        // Null entries count as bound-side rows. A list with no header returns its full size: [A,
        // B, 1, C] gives 2 and [A] gives 1.
        while (i < items.size() && (items.get(i) == null || items.get(i).beanType != 1)) {
            i++;
        }
        return i;
    }

    /**
     * The two requests are independent and each callback rebuilds on its own, so one call can
     * rebuild the list twice. Each rebuild pairs the fresh list with the other source's stored
     * list.
     */
    public final void loadDevices() {
        DeviceFacade.fetchDeviceList(DeviceCache.getUserId(), new ResultCallback<List<DeviceInfoEntry>>() {
            @Override
            public void onResult(List<DeviceInfoEntry> result) {
                AllDeviceActivity.applyDeviceLists(AllDeviceActivity.this, result, null);
            }
        });
        BleManager.fetchScaleDevices(DeviceCache.getUserId(), new ResultCallback<List<DeviceInfo>>() {
            @Override
            public void onResult(List<DeviceInfo> result) {
                AllDeviceActivity.applyDeviceLists(AllDeviceActivity.this, null, result);
            }
        });
    }

    public final void showBindFailDialog() {
        // The dialog is built only once while the reference is held, but show runs on every call.
        if (bindFailDialog == null) {
            bindFailDialog = DeviceDialogUtils.showCenterConfirm(this,
                    getString(R.string.bind_fail),
                    getString(R.string.bind_fail_msg, "IW1 / IW2 /  IW1 Lite / JR02"),
                    getString(R.string.cancel),
                    new BindCancelCallback() {
                        @Override
                        public void onCancel() {
                            runSafelyOnUiThread();
                            bindFailDialog = null;
                            // Cancelling ends the bind. If nothing is connected, the row states
                            // set in onGranted are reversed and auto-connect is requested again.
                            isBinding = false;
                            if (!ConnectCache.isConnected()) {
                                //更新当前设备状态为未连接
                                selectedDevice.status = 7002;
                                for (DeviceItem item : displayList) {
                                    if (item.isCurrentBind == 1) {
                                        item.status = 7001;
                                        break;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                DeviceFacade.autoConnect(ConnectMode.DEFAULT_CONNECT, null);
                            }
                        }
                    },
                    getString(R.string.reset),
                    new BindResetCallback() {
                        @Override
                        public void onReset() {
                            // Reset drops the dialog reference and sets isBinding before
                            // re-entering the Bluetooth prompt, so reports that arrive during the
                            // prompt count as bind results.
                            bindFailDialog = null;
                            isBinding = true;
                            BluetoothPrompt.ensureBluetoothEnabled(AllDeviceActivity.this, bindCallback);
                        }
                    },
                    new ExtraClickCallback() {
                        @Override
                        public void onExtraClick() {
                            // Opens the help screen with the scan-or-bind-fail flag set to true,
                            // then closes this screen with a slide transition. It goes through the
                            // static instance rather than the enclosing activity.
                            Intent intent = new Intent(instance, FeedbackHelpActivity.class);
                            intent.putExtra("device_scan_or_bind_fail", true);
                            DeviceHelper.startActivity(instance, intent);
                            instance.finish();
                            instance.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);

                        }
                    });
        }
        bindFailDialog.show();
    }

    /**
     * Set in onCreate and cleared in onDestroy. refreshDeviceList and finishInstance do nothing
     * while it is null.
     */
    public static AllDeviceActivity instance;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 returns from the Bluetooth prompt. If Bluetooth is on, the location check runs
        // next with bindCallback; otherwise error code 8002 is logged and the screen closes.
        if (requestCode == 1){
            if (BluetoothPrompt.isBluetoothEnabled()) {
                Logger.logInfo("用户选择：打开蓝牙", false);
                BluetoothPrompt.ensureLocationEnabled(this, bindCallback);
            } else {
                Logger.logInfo("用户选择：拒绝打开蓝牙", false);
                Analytics.logErrorCode(8002);
                finish();
            }
        }
        // Request 2 reruns the location check whatever the result code.
        if (requestCode == 2) {
            BluetoothPrompt.ensureLocationEnabled(this, bindCallback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setTitle(getString(R.string.device_all));
        setTitleRightText(getString(R.string.add));
        setTitleRightColor(R.color.color_32D74B);
        // The add button does nothing while checkDataLoaded(true) returns true; otherwise it opens
        // ChooseDeviceActivity.
        ThrottledClickListener listener = new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                if (ScaleDeviceCache.checkDataLoaded(true)) {
                    return;
                }
                DeviceHelper.startActivity(AllDeviceActivity.this, ChooseDeviceActivity.class);
            }
        };
        if (titleLayout != null) {//添加设备按钮点击事件
            titleLayout.setRightTextClickListener(listener);
        }

        // connectListener is registered with DeviceFacade always and with BleManager only in debug
        // builds. onDestroy removes it from both either way.
        DeviceFacade.addConnectListener(connectListener);
        JumpUtils.addConnectListener(multipleConnListener);

        if (com.brirenia.elsadex.ElsadexInfo.isDebug()) {
            BleManager.addConnectListener(connectListener);
        }
        recyclerView = findViewById(R.id.activity_all_devices_recyclerView);
        // The three lists are created before the adapter, because the adapter keeps a reference to
        // displayList.
        displayList = new ArrayList<>();
        serverDevices = new ArrayList<>();
        scaleDevices = new ArrayList<>();
        adapter = new AllDeviceSectionAdapter(this, displayList, new AllDeviceCallbackBridge(this));
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

    @Override
    public void onDestroy() {
        instance = null;
        bindCallback = null;
        DeviceFacade.removeConnectListener(connectListener);
        BleManager.removeConnectListener(connectListener);
        JumpUtils.removeConnectListener(multipleConnListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground requests an auto-connect and reloads both device sources.
        DeviceFacade.autoConnect(ConnectMode.DEFAULT_CONNECT, null);
        loadDevices();
    }

    @Override
    public String getPageName() {
        return null;
    }
}
