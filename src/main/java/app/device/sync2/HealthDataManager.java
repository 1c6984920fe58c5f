/*
 * Serves as the shared database entry point for health sync data: blood oxygen readings and the
 * per-day download/upload flags in HbHealthDownLoad. queryBloodOxygenList reads readings in a date
 * range and keeps heart rates from 40 to 220. It groups them per device into UpLoadBloodOxygen
 * payloads. deleteBloodOxygenList takes such payloads back, deletes each device's rows over that
 * payload's date span and then inserts the payload rows. markDaysDownloaded and
 * queryHealthDownLoad write and read the per-day flags through background actions, and the query
 * answers on the main thread.
 */
package app.device.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hb.devices.bo.server.UpLoadBloodOxygen;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.activity.HbHealthDownLoad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.common.util.LogUtils;
import app.dao.BloodOxygenDao;
import app.dao.HealthDownloadDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

/**
 * getDbHelp comes from DeviceDbBase; every query here needs it to return a helper.
 */
public class HealthDataManager extends DeviceDbBase {


    public static final Object lock = new Object();
    //单例
    public static HealthDataManager instance;
    
    /**
     * Lazily creates the single instance. The method is synchronized so that concurrent first
     * calls create only one.
     */
    public static synchronized HealthDataManager getInstance() {
        if (instance == null) {
            instance = new HealthDataManager();
        }
        return instance;
    }

    /**
     * After a sync: refreshes which days hold data.
     */
    public void refresh() {
        // HealthDownLoadDeleteAction also makes this DailyActivityHelper call after it writes, so
        // markDaysDownloaded triggers the refresh as well.
        DailyActivityHelper.getInstance().updateExistHealthyData();
    }

    /**
     * Records the days (yyyy-MM-dd) whose activity data came from the server as downloaded and
     * already uploaded, replacing their rows in HbHealthDownLoad.
     */
    public static void markDaysDownloaded(List<String> days) {
        // A null or empty list returns before any background work is queued.
        if (CommonUtil.isEmptyList(days)) {
            return;
        }
        List<HbHealthDownLoad> downLoads = new ArrayList<>();
        for (String day : days) {
            HbHealthDownLoad downLoad = new HbHealthDownLoad();
            // Each day string is converted with CommonUtil.dateToMillisDay, and
            // HealthDownLoadDeleteAction deletes by this converted value. Stored and matched dates
            // therefore take the same form.
            downLoad.date = CommonUtil.dateToMillisDay(day);
            downLoad.isDownLoad = 1;
            downLoad.isUpLoad = 1;
            downLoads.add(downLoad);
        }
        // The rows are written asynchronously, so the table may not be updated yet when this
        // method returns.
        DeviceHelper.runAsync(HealthDataManager.class, new HealthDownLoadDeleteAction(getInstance(), downLoads));
    }


    /**
     * 数据库查询血氧数据
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @return 查询结果
     */
    public static List queryBloodOxygenList(HealthDataManager manager, String startDate, String endDate) {
        // paramList receives one UpLoadBloodOxygen per distinct device found in the range.
        List paramList = new ArrayList();
        // The helper is used directly with no null check, so the caller must pass a manager whose
        // database helper is ready.
        BloodOxygenDao bloodOxygenDao = (BloodOxygenDao) manager.getDbHelp().getBloodOxygenDao();

        //查询本地数据库
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "select * from HbBloodOxygen where date >= ? and date <= ? and heartRate >= 40 and heartRate <= 220 order by date ",
                2);
        // The query keeps rows with heartRate from 40 to 220, ordered by date. Dates compare as
        // text, so the range holds only when stored dates share one sortable format. A null bound
        // binds SQL NULL; a comparison with NULL matches no row, so the result is then empty.
        if (startDate == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, startDate);
        }
        if (endDate == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, endDate);
        }
        // Reads through the DAO's database so the rows can be mapped by hand below.
        Cursor cursor = bloodOxygenDao.database.query(query);
        List list;
        try {
            // getColumnIndexOrThrow throws if a column is missing. The finally block still closes
            // the cursor and releases the query.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int dNameIndex = cursor.getColumnIndexOrThrow("d_name");
            int dTypeIndex = cursor.getColumnIndexOrThrow("d_type");
            int dMacIndex = cursor.getColumnIndexOrThrow("d_mac");
            int dateIndex = cursor.getColumnIndexOrThrow("date");
            int bloodOxygenIndex = cursor.getColumnIndexOrThrow("bloodOxygen");
            int heartRateIndex = cursor.getColumnIndexOrThrow("heartRate");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                HbBloodOxygen oxygen = new HbBloodOxygen();
                // id is a nullable Long, so a NULL column stays null instead of becoming 0.
                if (cursor.isNull(idIndex)) {
                    oxygen.id = null;
                } else {
                    oxygen.id = cursor.getLong(idIndex);
                }
                oxygen.d_name = cursor.getString(dNameIndex);
                oxygen.d_type = cursor.getString(dTypeIndex);
                oxygen.d_mac = cursor.getString(dMacIndex);
                oxygen.date = cursor.getString(dateIndex);
                oxygen.bloodOxygen = cursor.getInt(bloodOxygenIndex);
                oxygen.heartRate = cursor.getInt(heartRateIndex);
                oxygen.type = cursor.getInt(typeIndex);
                list.add(oxygen);
            }
        } finally {
            // Releasing returns the acquired RoomSQLiteQuery to Room's pool. Both steps run even
            // when mapping throws.
            cursor.close();
            query.release();
        }
        // The LinkedHashMap keeps devices in the order of their first reading. Rows arrive sorted
        // by date, so each device's list is in date order too.
        Map map = new LinkedHashMap();
        if (CommonUtil.isNotEmptyList(list)) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                HbBloodOxygen bloodOxygen = (HbBloodOxygen) iterator.next();
                // The key joins name, type and MAC with commas. Example: every reading whose three
                // fields are Band, 3 and AA:BB lands under "Band,3,AA:BB".
                String key = bloodOxygen.d_name + "," + bloodOxygen.d_type + "," + bloodOxygen.d_mac;
                List oxyList = (List) map.get(key);
                if (CommonUtil.isEmptyList(oxyList)) {
                    // A key seen for the first time starts a fresh LinkedList. Putting the same
                    // list back on later hits leaves the mapping unchanged.
                    oxyList = new LinkedList();
                }
                oxyList.add(bloodOxygen);
                map.put(key, oxyList);
            }
        }
        Set entries = map.entrySet();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Entry mapEntry = (Entry) iterator.next();
            String key = (String) mapEntry.getKey();
            // A key is only added together with a reading, so get(0) always finds one.
            HbBloodOxygen first = (HbBloodOxygen) ((List) mapEntry.getValue()).get(0);
            // String.valueOf turns a null field into the text "null" in the payload.
            String[] keyArray = {String.valueOf(first.d_name), String.valueOf(first.d_type), String.valueOf(first.d_mac)};
            // The fields are taken from the group's first reading, so a name containing a comma
            // is kept whole.
            if (keyArray.length == 3) {
                UpLoadBloodOxygen upLoadBloodOxygen = new UpLoadBloodOxygen();
                upLoadBloodOxygen.d_name = keyArray[0];
                upLoadBloodOxygen.d_type = keyArray[1];
                upLoadBloodOxygen.d_mac = keyArray[2];
                // Each uploaded reading carries only value, date, heart rate and type; the device
                // fields sit once on the group.
                List oxyList = (List) mapEntry.getValue();
                List upLoadBloodOxygenList = new ArrayList();
                if (CommonUtil.isNotEmptyList(oxyList)) {
                    Iterator iterator1 = oxyList.iterator();
                    while (iterator1.hasNext()) {
                        HbBloodOxygen bloodOxygen = (HbBloodOxygen) iterator1.next();
                        UpLoadBloodOxygen.BloodOxygen up = new UpLoadBloodOxygen.BloodOxygen();
                        up.bloodOxygen = bloodOxygen.bloodOxygen;
                        up.date = bloodOxygen.date;
                        up.heartRate = bloodOxygen.heartRate;
                        up.type = bloodOxygen.type;
                        upLoadBloodOxygenList.add(up);
                    }
                    upLoadBloodOxygen.oxygenList = upLoadBloodOxygenList;
                }
                paramList.add(upLoadBloodOxygen);
            }
        }

        // When no rows fall in the range, the list is empty.
        return paramList;
    }

    /**
     * 按设备删除时间范围内的血氧数据后重新保存
     *
     * @param bloodOxygenList 血氧上传数据
     */
    public static void deleteBloodOxygenList(HealthDataManager manager, List bloodOxygenList) {
        // Null or empty input does nothing, including no insert.
        if (!CommonUtil.isEmptyList(bloodOxygenList)) {
            // entityList gathers all groups for the insert. Each group's sort and date span cover
            // only its own items.
            List entityList = new LinkedList();
            Iterator iterator = bloodOxygenList.iterator();
            while (iterator.hasNext()) {
                UpLoadBloodOxygen upLoadBloodOxygen = (UpLoadBloodOxygen) iterator.next();
                // groupList turns one device's payload back into HbBloodOxygen rows, and each row
                // takes the group's name, type and MAC.
                List groupList = new LinkedList();
                List oxygenList = upLoadBloodOxygen.oxygenList;
                // Each payload must carry a non-null oxygenList; iterating a null list throws
                // here.
                Iterator iterator2 = oxygenList.iterator();
                while (iterator2.hasNext()) {
                    UpLoadBloodOxygen.BloodOxygen bloodOxygen = (UpLoadBloodOxygen.BloodOxygen) iterator2.next();
                    HbBloodOxygen item = new HbBloodOxygen();
                    item.d_name = upLoadBloodOxygen.d_name;
                    item.d_type = upLoadBloodOxygen.d_type;
                    item.d_mac = upLoadBloodOxygen.d_mac;
                    item.bloodOxygen = bloodOxygen.bloodOxygen;
                    item.heartRate = bloodOxygen.heartRate;
                    item.date = bloodOxygen.date;
                    item.type = bloodOxygen.type;
                    groupList.add(item);
                }
                try {
                    // Collections.sort uses HbBloodOxygen's natural ordering. If sorting throws,
                    // the exception is printed and the list keeps payload order, so the span below
                    // comes from the first and last items as given.
                    Collections.sort(groupList);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                if (CommonUtil.isNotEmptyList(groupList)) {
                    // Example: sorted dates A < B < C give a delete span from A to C for this
                    // device's MAC only.
                    String startDate = ((HbBloodOxygen) groupList.get(0)).date;
                    String endDate = ((HbBloodOxygen) groupList.get(groupList.size() - 1)).date;
                    Logger.logInfo("【数据下载】删除心率的起始时间---> " + startDate + " : " + endDate, false);
                    BloodOxygenDao bloodOxygenDao = (BloodOxygenDao) manager.getDbHelp().getBloodOxygenDao();
                    String deviceMac = upLoadBloodOxygen.d_mac;
                    // The DAO's shared delete statement is acquired here and released in finally.
                    // Its three parameters are bound as start date, end date and MAC.
                    SupportSQLiteStatement stmt = bloodOxygenDao.deleteStatement.acquire();
                    // Each group's delete commits in its own transaction, before the single insert
                    // at the end.
                    bloodOxygenDao.database.beginTransaction();
                    try {
                        if (startDate == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, startDate);
                        }
                        if (endDate == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, endDate);
                        }
                        if (deviceMac == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, deviceMac);
                        }
                        stmt.executeUpdateDelete();
                        bloodOxygenDao.database.setTransactionSuccessful();
                    } finally {
                        bloodOxygenDao.database.endTransaction();
                        bloodOxygenDao.deleteStatement.release(stmt);
                    }
                }
                // A group with no readings adds nothing but still counts as processed.
                entityList.addAll(groupList);
            }

            // One insertAll writes every group's rows after all deletes have run.
            manager.getDbHelp().getBloodOxygenDao().insertAll(entityList);
        }
    }

    /**
     * 根据起始日期查询本地是否存在活动记录
     *
     * @param tag       调用标识
     * @param startDate 起始日期
     * @param endDate   终止时间
     * @param callback  结果回调
     */
    public void queryHealthDownLoad(final String tag, final String startDate, final String endDate, final ResultCallback<List<HbHealthDownLoad>> callback) {
        Logger.logInfo("根据起始时间查询本地是否存在活动记录：" + startDate + " : " + endDate, false);
        // The query runs as an Action through DeviceHelper.runAction, and the callback is reached
        // only from threadAction's main-thread task.
        Action action = new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                // Without a helper nothing happens and the callback is never called.
                if (getDbHelp() != null) {
                    HealthDownloadDaoImpl cloudDao = (HealthDownloadDaoImpl) getDbHelp().getCloudDao();
                    //查询本地数据库
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                            "select * from HbHealthDownLoad where date >= ? and date <= ? ", 2);
                    // Dates compare as text. A null bound binds SQL NULL, which matches no row.
                    if (startDate == null) {
                        query.bindNull(1);
                    } else {
                        query.bindString(1, startDate);
                    }
                    if (endDate == null) {
                        query.bindNull(2);
                    } else {
                        query.bindString(2, endDate);
                    }
                    Cursor cursor = cloudDao.database.query(query);
                    List<HbHealthDownLoad> list;
                    try {
                        int idIndex = cursor.getColumnIndexOrThrow("id");
                        int dateIndex = cursor.getColumnIndexOrThrow("date");
                        int isUpLoadIndex = cursor.getColumnIndexOrThrow("isUpLoad");
                        int isDownLoadIndex = cursor.getColumnIndexOrThrow("isDownLoad");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            HbHealthDownLoad load = new HbHealthDownLoad();
                            if (cursor.isNull(idIndex)) {
                                load.id = null;
                            } else {
                                load.id = cursor.getLong(idIndex);
                            }
                            load.date = cursor.getString(dateIndex);
                            load.isUpLoad = cursor.getInt(isUpLoadIndex);
                            load.isDownLoad = cursor.getInt(isDownLoadIndex);
                            list.add(load);
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    // Rows are keyed by CommonUtil.formatDateString(date). Rows that format to the
                    // same key collapse to the last one read, and that key keeps the position of
                    // its first insertion.
                    Map<String, HbHealthDownLoad> map = new LinkedHashMap();
                    if (!CommonUtil.isEmptyList(list)) {
                        for (HbHealthDownLoad bloodOxygen : list) {
                            map.put(CommonUtil.formatDateString(bloodOxygen.date), bloodOxygen);
                        }
                    }
                    // resultList copies the map's values in key order, one row per formatted date.
                    final List resultList = new LinkedList();
                    Set<Entry<String, HbHealthDownLoad>> entryList = map.entrySet();
                    Iterator iterator = entryList.iterator();
                    while (iterator.hasNext()) {
                        Entry item = (Entry) iterator.next();
                        resultList.add(item.getValue());
                    }
                    LogUtils.log(tag + "根据起始时间查询本地是否存在活动记录----返回---> ", resultList, false);
                    // Delivery moves to the main thread; the callback may be null, and then the
                    // result is dropped.
                    threadAction.execute(new MainThreadTask() {
                        @Override
                        public void runMainThread() {
                            if (callback != null) {
                                callback.onResult(resultList);
                            }
                        }
                    });
                }
            }
        };
        DeviceHelper.runAction(HealthDataManager.class, action);
    }

}
