/*
 * Keeps the latest connection status for each device address and fans status changes out.
 * notifyCallBackForDevice writes the status onto the cached bind device, the passed device and
 * deviceMap, then queues a database update on DeviceBindRepository's queue. Once that update
 * reports back, it runs every registered listener and then the caller's callback on the main
 * thread. notifyAllCallBack applies one status to all of the user's stored devices in the database
 * without touching the listeners or deviceMap. Callers share the single instance from getInstance.
 */
package com.hb.devices.machine.conn;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.machine.cache.MachineCache;
import com.hb.devices.po.DeviceInfoEntry;

import app.callback.ResultCallback;
import app.device.sync2.DeviceBindRepository;
import app.device.sync2.DeviceListUpdateAction;
import app.device.sync2.DeviceStatusUpdateAction;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.clockdial.cloud.DeviceHelper;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MultipleConnObserve {
    /**
     * Listeners are called in registration order; they must not add or remove listeners inside
     * setMultipleStatus, because the for-each loop would throw ConcurrentModificationException.
     */
    public List<OnMultipleConnListener> listenerList;
    public static MultipleConnObserve observe;
    /**
     * Keyed by deviceAddress; each entry holds the last device object notified for that address,
     * so it reflects that object's later changes.
     */
    public Map<String, HbBleDevice> deviceMap;

    public MultipleConnObserve() {
        super();
        this.listenerList = new LinkedList<>();
        this.deviceMap = new LinkedHashMap<>();
        listenerList.clear();
    }


    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized MultipleConnObserve getInstance() {
        if (observe == null) {
            observe = new MultipleConnObserve();
        }
        return observe;
    }

    public void addConnectListener(OnMultipleConnListener connListener) {
        if (listenerList != null) {
            // A listener that is already registered is ignored, so it never receives a status
            // twice.
            if (!listenerList.contains(connListener)) {
                listenerList.add(connListener);
            }
        }
    }

    public void removeConnectListener(OnMultipleConnListener connListener) {
        if (listenerList != null) {
            listenerList.remove(connListener);
        }
    }

    /**
     * Also empties deviceMap, so getConnectStatus then returns 7002 for every device.
     */
    public void clearAllListener() {
        if (listenerList != null) {
            listenerList.clear();
        }
        if (deviceMap != null) {
            deviceMap.clear();
        }
    }


    public int getConnectStatus(HbBleDevice hbBleDevice) {
        HbBleDevice mbBleDevice = deviceMap.get(hbBleDevice.deviceAddress);
        if (mbBleDevice == null) {
            // An address never notified, or cleared, counts as 7002; a null argument throws
            // NullPointerException.
            return 7002;
        }
        return mbBleDevice.connStatus;
    }

    public void notifyAllCallBack(final int connectStatus) {
        DeviceBindRepository.getInstance().getJumpDeviceList(DeviceCache.getUserId(), new ResultCallback<List<DeviceInfoEntry>>() {
            @Override
            public void onResult(List<DeviceInfoEntry> deviceInfoEntryList) {
                // A null or empty list leaves the database untouched.
                if (CommonUtil.isNotEmptyList(deviceInfoEntryList)) {
                    for (DeviceInfoEntry infoEntry : deviceInfoEntryList) {
                        infoEntry.status = connectStatus;
                    }
                    DeviceBindRepository repository = DeviceBindRepository.getInstance();
                    DeviceHelper.runInQueue(DeviceBindRepository.class,
                            new DeviceListUpdateAction(repository, deviceInfoEntryList));
                }
            }
        });
    }

    public void notifyCallBackForDevice(final HbBleDevice machineDevice,
                                        final int connectStatus,
                                        final ResultCallback<Boolean> callback) {
        // An invalid device returns early: no status is stored and the callback never runs.
        if (machineDevice == null || StringUtils.isEmpty(machineDevice.deviceAddress)) {
            return;
        }
        // If nothing is cached, this creates a fresh HbBleDevice and saves it with this status,
        // even when it is not machineDevice.
        HbBleDevice device = MachineCache.getBindJumpDevice();
        device.connStatus = connectStatus;
        MachineCache.saveBindJumpDevice(device);
        machineDevice.connStatus = connectStatus;
        deviceMap.put(machineDevice.deviceAddress, machineDevice);

        DeviceBindRepository repository = DeviceBindRepository.getInstance();
        String userId = DeviceCache.getUserId();
        // The Boolean passed back by the database update is ignored; the caller always gets true.
        ResultCallback<Boolean> statusCallback = new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean object) {
                DeviceHelper.runAction(1,
                        new Action() {
                            @Override
                            public void doAction(ThreadAction threadTask) {
                                threadTask.execute(new MainThreadTask() {
                                    @Override
                                    public void runMainThread() {
                                        if (listenerList != null) {
                                            for (OnMultipleConnListener connListener : listenerList) {
                                                connListener.setMultipleStatus(machineDevice, connectStatus);
                                            }
                                        }
                                        if (callback != null) {
                                            // The caller's callback runs after all listeners, so
                                            // listeners see the status first.
                                            callback.onResult(true);
                                        }
                                    }
                                });
                            }
                        }
                );
            }
        };
        Logger.logObject("跳绳---更新数据库设备状态---uId: " + userId + ", status:" + connectStatus,
                machineDevice, false);
        // The status update runs in the queue keyed by DeviceBindRepository.class, along with the
        // list updates from notifyAllCallBack.
        DeviceHelper.runInQueue(DeviceBindRepository.class,
                new DeviceStatusUpdateAction(repository, userId, machineDevice, connectStatus, statusCallback));
    }
}
