/*
 * Builds one page of not-yet-uploaded activity data for the server. A page of HbHealthDownLoad
 * rows not marked as uploaded is read, and all such rows are counted. For each row, that day's
 * daily activities, blood-oxygen entries, activity items, sleep records and their sleep items are
 * collected into an UpLoadActivityBean. The beans are compressed through Logger and handed,
 * together with the total count, to the callback on the main thread. All reads happen under
 * HealthDataManager.lock, which ActivityInsertTask also takes.
 */
package app.device.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.hb.devices.bo.server.UpLoadActivityBean;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import com.hb.devices.po.activity.HbHealthDownLoad;
import com.hb.devices.po.activity.HbHealthSleep;
import com.hb.devices.po.activity.HbHealthSleepItem;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.IndexedCallback;
import app.dao.ActivityItemDaoImpl;
import app.dao.CloudDao;
import app.dao.DailyActivityDao;
import app.dao.HealthDownloadDaoImpl;
import app.dao.SleepDaoImpl;
import app.dao.SleepItemDaoImpl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 查询分页上传
 */
public class ActivityUploadTask implements Action {

    public final HealthDataManager manager;
    /**
     * Zero-based page number; it is multiplied by pageSize to form the offset passed to the page
     * query.
     */
    public final int pageIndex;
    public final int pageSize;
    /**
     * When false, the date filter is the start of today in milliseconds as a string, so the count
     * skips rows stored under exactly that date. When true, an empty string is used as the filter
     * instead.
     */
    public final boolean includeToday;
    public final IndexedCallback callback;

    public ActivityUploadTask(HealthDataManager manager,
                              int pageIndex,
                              int pageSize,
                              boolean includeToday,
                              IndexedCallback callback) {

        this.manager = manager;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.includeToday = includeToday;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        app.log.Logger.logInfo(new StringBuilder("获取需要上传的 ---- 活动记录 ---- 请求---> pageIndex: ")
                .append(pageIndex).append(" === pageSize: ").append(pageSize).append(" === isIncludeToday : ").append(includeToday).toString(), false);

        // Without a database the callback is never invoked.
        if (null == manager.getDatabase()) {
            return;
        }
        synchronized (HealthDataManager.lock) {
            final List compressed;
            int count = 0;
            String date;
            if (includeToday) {
                date = "";
            } else {
                date = String.valueOf(CommonUtil.startOfDay(new Date()).getTime());
            }

            CloudDao dao = manager.getDatabase().downLoadDao();
            // The offset and size come straight from the fields: pageIndex 2 with pageSize 10
            // passes 20 and 10.
            List<HbHealthDownLoad> list = ((HealthDownloadDaoImpl) dao).queryNotUploaded(date, pageIndex * pageSize, pageSize);

            // 统计未上传的记录总数
            HealthDownloadDaoImpl countDao = (HealthDownloadDaoImpl) manager.getDatabase().downLoadDao();
            // The count does not depend on the page. It covers every not-uploaded row whose date
            // differs from the filter, so the caller learns how many rows remain in total, not
            // just on this page.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(1) from HbHealthDownLoad where isUpLoad = 0 and date != ? ", 1);
            if (date == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, date);
            }
            // The cursor and the query are both released in finally even if reading fails. An
            // empty cursor leaves the count at 0.
            Cursor cursor = countDao.database.query(query);
            try {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                } else {
                    count = 0;
                }
            } finally {
                cursor.close();
                query.release();
            }

            List<UpLoadActivityBean> beans = new ArrayList<>();
            if (!CommonUtil.isEmpty(list)) {
                for (HbHealthDownLoad download : list) {
                    // Each row's date is parsed as a millisecond timestamp. The end of that day is
                    // the upper bound for the oxygen and activity-item ranges.
                    String endDate = String.valueOf(CommonUtil.endOfDay(CommonUtil.parseTimestamp(download.date)).getTime());
                    UpLoadActivityBean uploadBean = new UpLoadActivityBean();
                    uploadBean.date = download.date;
                    DailyActivityDao dailyActivityDao = (DailyActivityDao) manager.getDatabase().dailyActivityDao();
                    uploadBean.activity = dailyActivityDao.findActivitiesByDate(download.date);
                    uploadBean.oxygenList = HealthDataManager.queryBloodOxygenList(manager, download.date, endDate);
                    ActivityItemDaoImpl contract = (ActivityItemDaoImpl) manager.getDatabase().activityItemDao();
                    List<HbHealthDailyActivityItem> itemList = contract.findByDateRange(
                            download.date, endDate);
                    uploadBean.activityItemList = itemList;
                    String sleepTime = download.date;

                    // Sleep records are looked up from the start to the end of the same day, both
                    // recomputed from the row's date.
                    sleepTime = String.valueOf(CommonUtil.startOfDay(new Date(StringUtils.toLong(sleepTime))).getTime());
                    String endtime = String.valueOf(CommonUtil.endOfDay(new Date(StringUtils.toLong(download.date))).getTime());
                    List<HbHealthSleep> sleepList = ((SleepDaoImpl) manager.getDatabase().sleepDao()).getSleepsByDateRange(sleepTime, endtime);
                    uploadBean.sleepList = sleepList;

                    if (!CommonUtil.isEmpty(uploadBean.sleepList)) {
                        for (HbHealthSleep sleep : uploadBean.sleepList) {
                            // sleepItemList stays null when the day has no sleep records, and is
                            // created on the first one.
                            if (uploadBean.sleepItemList == null) {
                                uploadBean.sleepItemList = new ArrayList<>();
                            }
                            // Items are matched by each sleep's start time, end time and device
                            // MAC, and appended in the order of the sleep records.
                            List<HbHealthSleepItem> itemList1 = ((SleepItemDaoImpl) manager.getDatabase().sleepItemDao()).getItemsByDateAndMac(sleep.sleep_start_time, sleep.sleep_ended_time, sleep.d_mac);
                            uploadBean.sleepItemList.addAll(itemList1);
                        }
                    }
                    beans.add(uploadBean);
                }
            }

            Logger.log("获取需要上传的 ---- 原始活动记录 ---- 返回---> " + count, beans, false);
            compressed = Logger.compress(beans);
            Logger.log("获取需要上传的 ---- 活动记录 --- 二进制压缩-- 返回---> ", compressed, false);

            // Copied into a final local so the anonymous main-thread task can read it.
            final int c = count;

            threadAction.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.accept(c, compressed);
                    }
                }
            });
        }
    }
}
