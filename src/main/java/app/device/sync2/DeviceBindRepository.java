/*
 * Stores and reads the user's bound devices in the local DeviceInfoEntry table, and reports a
 * bound device to the server. Each database operation is wrapped as a task and handed to
 * DeviceHelper.dispatch, keyed by this class. Results return through a ResultCallback. Most
 * results are posted back with action.execute(MainThreadTask), but insertBoundDevice calls back
 * directly inside its task. Every task first checks getDbHelp(); when there is no database, some
 * methods report false and others return without calling back. deleteLocalDevice and
 * getJumpDeviceList build raw Room queries and map cursor rows into DeviceInfoEntry by hand, using
 * the same column list in both.
 */
package app.device.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.dao.DeviceInfoDao;
import app.dao.DeviceInfoDaoImpl;
import app.device.sync.BindReportCallback;
import app.device.sync.BleDeviceInfoCallback;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import com.brirenia.common.net.request.DeviceHttp;
import com.brirenia.common.net.request.RequestDeviceBean;
import com.google.gson.Gson;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.event.UpdateDeviceInfoEvent;
import com.hb.devices.po.DeviceInfoEntry;
import com.brirenia.common.bean.SelroVikType;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DeviceBindRepository extends DeviceDbBase {
    /**
     * Created lazily by getInstance; it is public, so anything that assigns it directly replaces
     * the shared repository.
     */
    public static DeviceBindRepository instance;
    /**
     * Only the updateDeviceInfo task holds this lock, so firmware updates are serialized against
     * each other but not against the other methods here.
     */
    public static final Object lock = new Object();

    /**
     * Synchronized so that two threads making the first call at the same moment still create a
     * single instance.
     */
    public static synchronized DeviceBindRepository getInstance() {
        if (instance == null) instance = new DeviceBindRepository();
        return instance;
    }

    /**
     * Reports the bound device to the server (device/bind-device) with the device as JSON and type as
     * its status; BindReportCallback marks the local record uploaded when type is 1.
     */
    public static void reportBoundDevice(HbBleDevice device, int type) {
        RequestDeviceBean bean = new RequestDeviceBean();
        bean.mac = device.deviceAddress;
        bean.deviceType = device.deviceType;
        // The whole device object is serialized with Gson, so any field added to HbBleDevice also
        // changes the deviceInfo payload sent to the server.
        bean.deviceInfo = new Gson().toJson(device);
        bean.status = type;
        Logger.logObject("开始上报已绑定的设备---> ", bean, false);
        DeviceHttp.getInstance().bindDevice(bean, new BindReportCallback(type, bean));
    }

    /**
     * A null entry or a blank mac returns at once and the callback is never called. The mac is
     * upper-cased on the caller's own object before dispatch, so "aa:bb" is stored as "AA:BB", and
     * lookups elsewhere must use that case.
     */
    public void insertBoundDevice(final DeviceInfoEntry entry, final ResultCallback<Boolean> callback) {
        app.log.Logger.logObject("插入一条已绑定的设备----> ", entry, false);
        if (entry != null && !StringUtils.isBlank(entry.d_mac)) {
            entry.d_mac = entry.d_mac.toUpperCase();
            // Deleting the rows for this uId and mac before inserting means repeated inserts of
            // one device leave a single row. A status update then runs for the same uId and mac,
            // with the jump-device type list from SelroVikType.
            DeviceHelper.dispatch(DeviceBindRepository.class, action -> {
                if (getDbHelp() != null) {
                    DeviceInfoDao dao = getDbHelp().deviceInfoDao();
                    ((DeviceInfoDaoImpl) dao).deleteByUidAndMac(entry.uId, entry.d_mac);  // 清除同 uId 同 mac 的记录
                    ((DeviceInfoDaoImpl) dao).insertEntries(new DeviceInfoEntry[]{entry});
                    ((DeviceInfoDaoImpl) dao).updateStatusExcludingTypes(entry.uId, entry.d_mac, SelroVikType.getJumpDeviceTypeList());
                    // The callback runs directly inside the dispatched task, not through a
                    // MainThreadTask, so listeners get it on whatever thread runs the task.
                    if (callback != null) {
                        callback.onResult(true);
                    }
                    return;
                }
                // Reached only when there is no database helper, so no delete or insert has
                // happened.
                if (callback != null) {
                    callback.onResult(false);
                }
            });
        }
    }

    /**
     * Returns whatever findByUidAndMac gives for this user and mac, unchanged. The mac is not
     * upper-cased here, so callers must pass it in the form insertBoundDevice stored it.
     */
    public void getDeviceEntry(String uId, String bindMac, ResultCallback<DeviceInfoEntry> callback) {
        DeviceHelper.dispatch(DeviceBindRepository.class, action -> {
            if (getDbHelp() != null) {
                DeviceInfoDao dao = getDbHelp().deviceInfoDao();
                DeviceInfoEntry entry = ((DeviceInfoDaoImpl) dao).findByUidAndMac(uId, bindMac);
                // The result is posted to the main thread. When getDbHelp() is null the callback
                // is never called.
                action.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) callback.onResult(entry);
                    }
                });
            }
        });
    }

    /**
     * Deletes the row for this user and mac, then looks up the user's still-bound devices and
     * stores the newest one in DeviceCache as the device-fragment selection. The callback then
     * gets true.
     */
    public void deleteLocalDevice(String uId, String bindMac, ResultCallback<Boolean> callback) {
        Logger.logInfo("删除本地设备---> uId: " + uId + " , bindMac: " + bindMac , false);
        DeviceHelper.dispatch(DeviceBindRepository.class, action -> {
            if (getDbHelp() != null) {
                DeviceInfoDao dao = getDbHelp().deviceInfoDao();
                ((DeviceInfoDaoImpl) dao).deleteByUidAndMac(uId, bindMac);

                // 查询该用户当前绑定的设备，按日期倒序
                DeviceInfoDaoImpl boundDao = (DeviceInfoDaoImpl) getDbHelp().deviceInfoDao();
                // The query takes one bound argument, uId. It keeps only rows with isCurrentBind =
                // 1, newest date first. The sort is textual if date is stored as text, which is
                // how it is read below.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                        "select * from DeviceInfoEntry where uId = ? and isCurrentBind = 1 order by date DESC", 1);
                // A null uId is bound as SQL NULL, and "uId = NULL" is never true, so the result
                // list is empty and the cached selection is left alone.
                if (uId == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, uId);
                }
                List<DeviceInfoEntry> entries;
                // The cursor is read inside try so that close() and release() run even when a
                // column lookup throws.
                Cursor cursor = boundDao.database.query(query);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a
                    // column. These names must match the DeviceInfoEntry schema, and
                    // getJumpDeviceList repeats the same list.
                    int idIndex = cursor.getColumnIndexOrThrow("id");
                    int nameIndex = cursor.getColumnIndexOrThrow("d_name");
                    int typeIndex = cursor.getColumnIndexOrThrow("d_type");
                    int macIndex = cursor.getColumnIndexOrThrow("d_mac");
                    int uIdIndex = cursor.getColumnIndexOrThrow("uId");
                    int dateIndex = cursor.getColumnIndexOrThrow("date");
                    int statusIndex = cursor.getColumnIndexOrThrow("status");
                    int deviceIdIndex = cursor.getColumnIndexOrThrow("deviceId");
                    int firmwareVersionIndex = cursor.getColumnIndexOrThrow("firmwareVersion");
                    int isCurrentBindIndex = cursor.getColumnIndexOrThrow("isCurrentBind");
                    int isUpLoadIndex = cursor.getColumnIndexOrThrow("isUpLoad");
                    int deviceIdCommIndex = cursor.getColumnIndexOrThrow("deviceIdComm");
                    int firmwareVersionCommIndex = cursor.getColumnIndexOrThrow("firmwareVersionComm");
                    int hardwareVersionCommIndex = cursor.getColumnIndexOrThrow("hardwareVersionComm");
                    entries = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        DeviceInfoEntry item = new DeviceInfoEntry();
                        // id is a nullable Long. Checking isNull keeps a NULL column as null,
                        // where getLong would have returned 0.
                        if (cursor.isNull(idIndex)) {
                            item.id = null;
                        } else {
                            item.id = cursor.getLong(idIndex);
                        }
                        item.d_name = cursor.getString(nameIndex);
                        item.d_type = cursor.getString(typeIndex);
                        item.d_mac = cursor.getString(macIndex);
                        item.uId = cursor.getString(uIdIndex);
                        item.date = cursor.getString(dateIndex);
                        item.status = cursor.getInt(statusIndex);
                        item.deviceId = cursor.getInt(deviceIdIndex);
                        item.firmwareVersion = cursor.getInt(firmwareVersionIndex);
                        item.isCurrentBind = cursor.getInt(isCurrentBindIndex);
                        item.isUpLoad = cursor.getInt(isUpLoadIndex);
                        item.deviceIdComm = cursor.getString(deviceIdCommIndex);
                        item.firmwareVersionComm = cursor.getString(firmwareVersionCommIndex);
                        item.hardwareVersionComm = cursor.getString(hardwareVersionCommIndex);
                        entries.add(item);
                    }
                } finally {
                    cursor.close();
                    // release() returns the query object to Room's pool, so it must not be used
                    // after this point.
                    query.release();
                }

                // When the user has no bound device left, DeviceCache keeps its previous
                // selection.
                if(CommonUtil.isNotEmptyList(entries)){
                    HbBleDevice hbBleDevice =  new HbBleDevice();
                    // Because of the DESC ordering, index 0 is the row with the greatest date.
                    DeviceInfoEntry deviceInfoEntry = entries.get(0);
                    // Only the stored status, mac, type and name are copied; the status goes into
                    // connStatus.
                    hbBleDevice.connStatus = deviceInfoEntry.status;
                    hbBleDevice.deviceAddress = deviceInfoEntry.d_mac;
                    hbBleDevice.deviceType = deviceInfoEntry.d_type;
                    hbBleDevice.deviceName = deviceInfoEntry.d_name;

                    DeviceCache.setDeviceFragmentSelectInfo(hbBleDevice);
                }
                // The callback gets true whether or not a remaining device was found.
                action.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) callback.onResult(true);
                    }
                });
            }
        });
    }

    /**
     * A null device or a blank deviceAddress is rejected with false before anything is dispatched.
     * The database row is chosen by DeviceCache.getUserId() and the mac argument, not by
     * bleDevice.deviceAddress. bleDevice is used only for the event and the re-read.
     */
    public void updateDeviceInfo(final HbBleDevice bleDevice, final String mac, final int firmwareVersion,
                                 final String firmwareVersionComm, final String hardwareVersionComm,
                                 final String deviceId, final ResultCallback<Boolean> callback) {
        if (bleDevice == null || StringUtils.isBlank(bleDevice.deviceAddress)) {
            if (callback != null) callback.onResult(false);
            return;
        }
        Action task = new Action() {
            @Override
            public void doAction(ThreadAction action) {
                // Holding the shared lock keeps two firmware updates from interleaving their
                // write, event and re-read.
                synchronized (lock) {
                    if (getDbHelp() != null) {
                        DeviceInfoDao dao = getDbHelp().deviceInfoDao();
                        ((DeviceInfoDaoImpl) dao).updateFirmware(DeviceCache.getUserId(), mac, firmwareVersion,
                                firmwareVersionComm, hardwareVersionComm, deviceId);
                        // The event is posted from the worker task right after the write, before
                        // the re-read below has run.
                        EventBus.getDefault().post(new UpdateDeviceInfoEvent(bleDevice));
                        Logger.logInfo("更新设备信息成功---> mac : " + mac +
                                ", firmwareVersion: " + firmwareVersion +
                                ", firmwareVersionCom: " + firmwareVersionComm +
                                ", hardwareVersionCom : " + hardwareVersionComm +
                                ", deviceId: " + deviceId, false);
                        // getDeviceEntry dispatches a separate task, so BleDeviceInfoCallback
                        // receives the stored row later, after this task has moved on.
                        if (bleDevice != null && StringUtils.isNotBlank(bleDevice.deviceAddress)) {
                            DeviceBindRepository.getInstance().getDeviceEntry(DeviceCache.getUserId(), bleDevice.deviceAddress, new BleDeviceInfoCallback(bleDevice));
                        }

                        // True is posted once the write is done and the re-read has been queued,
                        // not after it completes.
                        action.execute(new MainThreadTask() {
                            @Override
                            public void runMainThread() {
                                if (callback != null) callback.onResult(true);
                            }
                        });

                    } else {
                        // With no database helper, nothing is written and false is posted to the
                        // main thread.
                        action.execute(new MainThreadTask() {
                            @Override
                            public void runMainThread() {
                                if (callback != null) callback.onResult(false);
                            }
                        });
                    }
                }
            }
        };
         // Dispatched under the same class key as the other repository tasks.
         DeviceHelper.dispatch(DeviceBindRepository.class, task);
    }

    /**
     * Uses the device currently bound in DeviceCache. If there is none, or its address is blank,
     * the callback gets false synchronously from the guard in updateDeviceInfo.
     */
    public void updateBoundDeviceInfo(String mac, int firmwareVersion, String firmwareVersionComm,
                                      String hardwareVersionComm, String deviceId, ResultCallback<Boolean> callback) {
        HbBleDevice bleDevice = DeviceCache.getBindDevice();
        updateDeviceInfo(bleDevice, mac, firmwareVersion, firmwareVersionComm, hardwareVersionComm, deviceId, callback);
    }

    /**
     * Returns all of the user's rows whose d_type is in the jump-device type list, newest first,
     * whether or not they are currently bound. With no database helper the callback is never
     * called.
     */
    public void getJumpDeviceList(final String uId, final ResultCallback<List<DeviceInfoEntry>> callback) {
        DeviceHelper.dispatch(DeviceBindRepository.class, action -> {
            if (getDbHelp() != null) {
                DeviceInfoDao dao = getDbHelp().deviceInfoDao();
                List<String> jumpDeviceTypes = SelroVikType.getJumpDeviceTypeList();
                DeviceInfoDaoImpl daoImpl = (DeviceInfoDaoImpl) dao;
                // 查询该用户 d_type 属于跳绳设备类型的记录，按日期倒序
                StringBuilder builder = new StringBuilder();
                builder.append("select * from DeviceInfoEntry where uId = ");
                builder.append("?");
                builder.append(" and d_type in (");
                // One placeholder per type. For example, 3 types give "d_type in (?,?,?)".
                int size = jumpDeviceTypes.size();
                StringUtil.appendPlaceholders(builder, size);
                builder.append(") order by date DESC");
                // The argument count is the types plus one for uId. With 3 types it is 4.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size + 1);
                if (uId == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, uId);
                }
                // Room bind indexes start at 1, and index 1 holds uId, so the types go to 2, 3, 4
                // and so on, in list order.
                int argIndex = 2;
                for (String type : jumpDeviceTypes) {
                    if (type == null) {
                        query.bindNull(argIndex);
                    } else {
                        query.bindString(argIndex, type);
                    }
                    argIndex++;
                }
                List<DeviceInfoEntry> list;
                // Rows are mapped exactly as in deleteLocalDevice, so a column change must be made
                // in both places.
                Cursor cursor = daoImpl.database.query(query);
                try {
                    int idIndex = cursor.getColumnIndexOrThrow("id");
                    int nameIndex = cursor.getColumnIndexOrThrow("d_name");
                    int typeIndex = cursor.getColumnIndexOrThrow("d_type");
                    int macIndex = cursor.getColumnIndexOrThrow("d_mac");
                    int uIdIndex = cursor.getColumnIndexOrThrow("uId");
                    int dateIndex = cursor.getColumnIndexOrThrow("date");
                    int statusIndex = cursor.getColumnIndexOrThrow("status");
                    int deviceIdIndex = cursor.getColumnIndexOrThrow("deviceId");
                    int firmwareVersionIndex = cursor.getColumnIndexOrThrow("firmwareVersion");
                    int isCurrentBindIndex = cursor.getColumnIndexOrThrow("isCurrentBind");
                    int isUpLoadIndex = cursor.getColumnIndexOrThrow("isUpLoad");
                    int deviceIdCommIndex = cursor.getColumnIndexOrThrow("deviceIdComm");
                    int firmwareVersionCommIndex = cursor.getColumnIndexOrThrow("firmwareVersionComm");
                    int hardwareVersionCommIndex = cursor.getColumnIndexOrThrow("hardwareVersionComm");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        DeviceInfoEntry item = new DeviceInfoEntry();
                        if (cursor.isNull(idIndex)) {
                            item.id = null;
                        } else {
                            item.id = cursor.getLong(idIndex);
                        }
                        item.d_name = cursor.getString(nameIndex);
                        item.d_type = cursor.getString(typeIndex);
                        item.d_mac = cursor.getString(macIndex);
                        item.uId = cursor.getString(uIdIndex);
                        item.date = cursor.getString(dateIndex);
                        item.status = cursor.getInt(statusIndex);
                        item.deviceId = cursor.getInt(deviceIdIndex);
                        item.firmwareVersion = cursor.getInt(firmwareVersionIndex);
                        item.isCurrentBind = cursor.getInt(isCurrentBindIndex);
                        item.isUpLoad = cursor.getInt(isUpLoadIndex);
                        item.deviceIdComm = cursor.getString(deviceIdCommIndex);
                        item.firmwareVersionComm = cursor.getString(firmwareVersionCommIndex);
                        item.hardwareVersionComm = cursor.getString(hardwareVersionCommIndex);
                        list.add(item);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                // The list, possibly empty, is posted to the main thread.
                action.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) callback.onResult(list);
                    }
                });
            }
        });
    }
}
