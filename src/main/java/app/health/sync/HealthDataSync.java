/*
 * Merges health records synced from a wearable into the local Room database: daily activity
 * summaries and hourly items, sleep sessions and their stage items, heart-rate and blood-oxygen
 * samples, and resting heart rate. Incoming data is reconciled against rows already stored for the
 * same date and device MAC, usually keeping the larger value or the wider time range, and day
 * totals are then recomputed and written back to the daily summary. Several writes skip the DAO
 * methods and use the DAO's prepared statements, adapters and raw queries directly inside explicit
 * transactions. removedSleepMinutes is static state shared between the trailing-awake trim and
 * saveSleepItems, which resets it before every trim. Finished item writes are pushed to every
 * listener registered on SyncObserver.
 */
package app.health.sync;

import android.database.Cursor;

import com.hb.devices.bo.ActivityItemBean;
import com.hb.devices.bo.HeartRateBean;
import com.hb.devices.bo.HeartRateItem;
import com.hb.devices.bo.SleepInfoDayBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import com.hb.devices.po.activity.HbHealthDownLoad;
import com.hb.devices.po.activity.HbHealthSleep;
import com.hb.devices.po.activity.HbHealthSleepItem;
import com.hb.devices.po.training.HbHealthTraining;
import com.brirenia.common.bean.SelroVikType;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.HealthDataListener;
import app.callback.ResultCallback;
import app.common.health.HealthUtils;
import app.dao.ActivityItemDaoImpl;
import app.dao.BloodOxygenDao;
import app.dao.DailyActivityDao;
import app.dao.HealthDownloadDaoImpl;
import app.dao.SleepDaoImpl;
import app.dao.HbHealthTrainingDao;
import app.device.enums.HeartRateLevel;
import app.device.observer.SyncObserver;
import app.device.sync2.DailyActivityQuery;
import app.device.sync2.DeviceDbBase;
import app.device.sync2.ExcludedTrainingTypes;
import app.account.HealthSyncManager;
import app.device.sync2.HeartRateManager;
import app.device.sync2.LoadLocationListAction;
import app.device.sync2.SleepDataManager;
import app.log.Analytics;
import app.log.Logger;
import app.clockdial.cloud.DeviceHelper;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every database access goes through getDbHelp() from DeviceDbBase. saveDailyActivity,
 * saveActivityItems, saveSleep and saveSleepItems log an Analytics error code and return early
 * when it is null; the other methods call it without that check.
 */
public abstract class HealthDataSync extends DeviceDbBase {
    /**
     * Minutes of awake time stripped by the most recent removeTrailingAwakeItems run. It is
     * static, so it is shared by every instance; saveSleepItems sets it to 0 right before trimming
     * and then reads it to shorten the stored sleep summary.
     */
    public static int removedSleepMinutes = 0;

    /**
     * Recursively trims the list in place. Each pass checks the item that
     * AppUtils.getFromEnd(list, 1) returns, and removes it only if it is awake status 1 lasting
     * more than 30 minutes. For example, two qualifying awake items of 40 and 35 minutes are
     * removed in two passes, and removedSleepMinutes grows by 75.
     */
    public static void removeTrailingAwakeItems(List<HbHealthSleepItem> list) {
        // An empty list ends the recursion as well as guarding the first call. A null list is
        // returned untouched.
        if (list == null || list.size() <= 0) {
            return;
        }
        boolean condition;
        final HbHealthSleepItem item = (HbHealthSleepItem) AppUtils.getFromEnd(list, 1);
        // Exactly 30 minutes is kept; only offsetMinute of 31 or more qualifies for removal.
        condition = (item.sleep_status == 1) && (item.offsetMinute > 30);

        if (condition) {
            Logger.logInfo("【注意】睡眠详细最后一项状态为清醒，且超过30分钟，丢弃！", true);
            // The removed minutes are added before the removal so that saveSleepItems can later
            // subtract them from the summary's end time and durations.
            removedSleepMinutes += item.offsetMinute;
            list.remove(item);
            // Recurses on the shortened list, so consecutive qualifying items are all dropped. It
            // stops at the first item that fails the test.
            removeTrailingAwakeItems(list);
        }
    }

    /**
     * 同步(活动)数据，插入数据库----总览
     */
    public void saveDailyActivity(HbHealthDailyActivity activity) {
        // Builds one summary row per date and MAC. It starts from the incoming summary, lets
        // summed hourly items override totals that look too low, rewrites activity time and
        // stand-up count from those items, and then resets the download/upload marker for the date
        // so that an upload is triggered.
        HealthUtils.logData("要插入的活动概览为---> ", activity, false);

        // Without a database helper nothing is written and no upload is started.
        if (getDbHelp() == null) {
            Analytics.logErrorCode(8302);
            return;
        }
        // A stored row for the same date and MAC decides between update (its id is kept) and
        // insert.
        HbHealthDailyActivity currentDayActivity = getDbHelp().getDailyActivityDao().findActivityByDateAndMac(activity.date, activity.d_mac);
        HealthUtils.logData("当前天已存在的活动概览---> ", currentDayActivity, false);

        String dateStart = String.valueOf(activity.date);
        // The item query covers from the summary's date up to the end of that same day. The date
        // string is parsed as a millisecond timestamp to find the day end.
        String dateEnd = String.valueOf(CommonUtil.endOfDay(CommonUtil.parseTimestamp(dateStart)).getTime());
        List<HbHealthDailyActivityItem> items = getDbHelp().getActivityItemDao().findByDateRangeAndMac(dateStart, dateEnd, activity.d_mac);

        HealthUtils.logData("当前天已存在的活动详细有---> ", items, false);

        boolean updateFlag = false;

        // updateFlag only records whether a stored row existed. The later branch uses it to choose
        // updateActivity or delete-then-insert.
        if (currentDayActivity == null) {
            currentDayActivity = new HbHealthDailyActivity();
            updateFlag = false;
        } else {
            updateFlag = true;
        }
        int totalTime = 0;
        int actNumber = 0;
        int sumActStepCount = 0;
        int sumActCalory = 0;
        int sumActDistance = 0;

        // configType always comes from the incoming summary, whether the row is new or existing.
        currentDayActivity.configType = activity.configType;
        //如果活动详细不为空，累加值比总览大出太多时，以活动详细的累加值为准
        if (!CommonUtil.isEmptyList(items)) {

            for (HbHealthDailyActivityItem bean : items) {
                // An hourly item counts toward stand_up_count only when it has at least 60 steps.
                // For example, items with 45, 60 and 300 steps give a count of 2.
                if (bean.step_count >= 60) {
                    actNumber += 1;
                }
                totalTime += bean.activity_time;
                sumActStepCount += bean.step_count;
                sumActCalory += bean.calory;
                sumActDistance += bean.distance;
            }

            int totalStepCount = activity.total_step_count;
            // The summary total is kept unless the summed items exceed it by more than 1000 steps.
            // For example, summary 5000 and items 6200 gives a difference of 1200, so 6200 is
            // stored. Items summing to 5800, or to less than the summary, keep 5000.
            boolean isStepCountOK = (sumActStepCount - totalStepCount) <= 1000;
            currentDayActivity.total_step_count = isStepCountOK ? totalStepCount : sumActStepCount;

            int _totalCalory = activity.total_calory;
            // Same rule for calories, with a tolerance of 50. For example, summary 300 and items
            // 360 stores 360, while items 340 keeps 300.
            boolean isCaloryOK = (sumActCalory - _totalCalory) <= 50;
            currentDayActivity.total_calory = isCaloryOK ? _totalCalory : sumActCalory;

            // Same rule for distance, with a tolerance of 500. A negative difference, where the
            // items total less, always keeps the summary value.
            boolean isDistanceSummary = (sumActDistance - activity.total_distance) <= 500;
            currentDayActivity.total_distance = (isDistanceSummary) ? activity.total_distance : sumActDistance;
        } else {
            // With no hourly items for the day, the device's totals are stored as given.
            currentDayActivity.total_step_count = activity.total_step_count;
            currentDayActivity.total_calory = activity.total_calory;
            currentDayActivity.total_distance = activity.total_distance;
        }

        // These come only from the hourly items, so a day with no items gets activity time 0 and
        // stand-up count 0 even if the stored row had other values.
        currentDayActivity.total_activity_time = totalTime;
        currentDayActivity.stand_up_count = actNumber;
        currentDayActivity.d_mac = activity.d_mac;
        currentDayActivity.d_name = activity.d_name;
        currentDayActivity.d_type = activity.d_type;
        currentDayActivity.date = activity.date;

        if (updateFlag) {
            getDbHelp().getDailyActivityDao().updateActivity(currentDayActivity);
            HealthUtils.logData("活动数据概览---更新数据库--->", currentDayActivity, false);
        } else {
            // A new row must not carry an id. Any row matching the date and MAC is deleted first,
            // so the insert leaves one row for that key.
            currentDayActivity.id = null;
            getDbHelp().getDailyActivityDao().deleteActivityByDateAndMac(currentDayActivity.date, currentDayActivity.d_mac);
            getDbHelp().getDailyActivityDao().insertActivity(currentDayActivity);
            HealthUtils.logData("活动数据概览---插入数据库--->", currentDayActivity, false);
        }

        //更新上传下载表：先删除当天的记录，再插入新的记录
        String downloadDate = activity.date;
        // The download marker for the date is replaced. All rows for the date are deleted through
        // the DAO's shared statement, a fresh row is inserted, and then upload is requested.
        if (getDbHelp() != null) {
            HealthDownloadDaoImpl downloadDao = (HealthDownloadDaoImpl) getDbHelp().getCloudDao();
            // The failure path hands the statement back through release(statement) and rethrows. endTransaction()
            // runs on both paths. The same sequence is used for every prepared-statement write in
            // this class.
            SupportSQLiteStatement statement = downloadDao.deleteByDateStatement.acquire();
            downloadDao.database.beginTransaction();
            try {
                // Room statements need bindNull for a null argument, so a null date is bound as
                // SQL NULL rather than as a string.
                if (downloadDate == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, downloadDate);
                }
                statement.executeUpdateDelete();
                downloadDao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                downloadDao.database.endTransaction();
                downloadDao.deleteByDateStatement.release(statement);
                throw e;
            }
            // On success, the transaction is ended before the shared statement is released back to
            // the DAO for reuse.
            downloadDao.database.endTransaction();
            SharedSQLiteStatement sharedStatement = downloadDao.deleteByDateStatement;
            sharedStatement.release(statement);

            // The new marker row says the day's data is present locally (isDownLoad 1) and not yet
            // uploaded (isUpLoad 0).
            HbHealthDownLoad load = new HbHealthDownLoad();
            load.date = downloadDate;
            load.isDownLoad = 1;
            load.isUpLoad = 0;
            getDbHelp().getCloudDao().insert(load);
            // The upload starts only after the summary and the marker are both written.
            HealthSyncManager.getInstance().startUploadHealthData();
            Logger.logInfo("活动--上传下载表--- 插入成功---", false);
        }
    }

    /**
     * 同步(活动)数据，插入数据库----详细
     */
    public void saveActivityItems(List<HbHealthDailyActivityItem> items) {
        // Nothing happens for a null or empty list.
        if (CommonUtil.isEmptyList(items)) {
            return;
        }
        if (getDbHelp() == null) {
            Analytics.logErrorCode(8303);
            return;
        }

        // Drops items that are all zero or have no date. The removal is done on the caller's list
        // through the iterator, so the caller sees the filtered list afterwards.
        for (Iterator<HbHealthDailyActivityItem> it = items.iterator(); it.hasNext(); ) {
            HbHealthDailyActivityItem bean = it.next();
            if (bean.isNullItem() ) {
                HealthUtils.logData("【注意】此条活动详细的数据都为0，抛弃掉: ", bean, true);
                it.remove();
            } else if(StringUtils.isEmpty(bean.date)) {
                HealthUtils.logData("【注意】此条活动详细的时间为空，抛弃掉: ", bean, true);
                it.remove();
            }
        }

        for (HbHealthDailyActivityItem item : items) {
            // Each incoming item is merged with any stored item for the same hour date and MAC,
            // and then the stored item is deleted. The batch insert below therefore replaces
            // rather than duplicates.
            HbHealthDailyActivityItem currentDayItem = getDbHelp().getActivityItemDao().findByDateAndMac(item.date, item.d_mac);

            if (currentDayItem != null) {
                HealthUtils.logData(item.date + "：当前时间段---数据库中已存在的活动详细：", currentDayItem, false);

                //已存在锻炼时长时沿用已存在的，步数、距离、卡路里取较大的
                if (currentDayItem.activity_time > 0) {
                    AppUtils.appendAndSetFlag(new StringBuilder().append(item.date).append("： 当前时间段---已存在锻炼时长---> "), currentDayItem.activity_time, false);
                    // A stored activity time greater than 0 always replaces the incoming one, even
                    // a larger one. For example, stored 12 and incoming 20 gives 12. Steps,
                    // distance and calories instead keep the larger value.
                    item.activity_time = currentDayItem.activity_time;
                }
                if (currentDayItem.step_count > item.step_count) {
                    AppUtils.appendAndSetFlag(new StringBuilder().append(item.date).append("： 当前时间段---已存在step_count大于新的step_count，使用较大的---> "), currentDayItem.step_count, true);
                    item.step_count = currentDayItem.step_count;
                }

                if (currentDayItem.distance > item.distance) {
                    AppUtils.appendAndSetFlag(new StringBuilder().append(item.date).append("： 当前时间段---已存在distance大于新的distance，使用较大的---> "), currentDayItem.distance, true);
                    item.distance = currentDayItem.distance;
                }
                if (currentDayItem.calory > item.calory) {
                    AppUtils.appendAndSetFlag(new StringBuilder().append(item.date).append("： 当前时间段---已存在calory大于新的calory，使用较大的---> "), currentDayItem.calory, true);
                    item.calory = currentDayItem.calory;
                }

                // expandInfo is always taken from the stored item when one exists, even if that
                // value is null.
                item.expandInfo = currentDayItem.expandInfo;
            }
            // The delete runs for every item, whether or not a stored item was found.
            getDbHelp().getActivityItemDao().deleteByDateAndMac(item.date, item.d_mac);
        }

        // All remaining items go in with one insert adapter call inside a single transaction. The
        // finally block ends the transaction even if the insert throws.
        ActivityItemDaoImpl itemDao = (ActivityItemDaoImpl) getDbHelp().getActivityItemDao();
        itemDao.database.beginTransaction();
        try {
            itemDao.insertAdapter.insert(items);
            itemDao.database.setTransactionSuccessful();
        } finally {
            itemDao.database.endTransaction();
        }

        // The list may be empty here if filtering removed every item, in which case no query or
        // notification follows.
        if (!CommonUtil.isEmptyList(items)) {
            String startDate = items.get(0).date;
            // The reload range goes from the first item's date to the date of the item that
            // getFromEnd(items, 1) returns, in list order.
            String endDate = ((HbHealthDailyActivityItem) AppUtils.getFromEnd(items, 1)).date;
            DailyActivityQuery query = DailyActivityQuery.getInstance();
            // Runs with the rows loaded for the range and forwards them to every registered
            // HealthDataListener. An empty or null result produces no notification.
            ResultCallback callback = new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    List list = (List) data;
                    SyncObserver observer = SyncObserver.getInstance();
                    if (!CommonUtil.isEmptyList(list)) {
                        HealthUtils.logData("活动数据--插入数据库--完成，发送通知---> ", list, false);
                        List<HealthDataListener> listeners = observer.listeners;
                        if (listeners != null) {
                            for (HealthDataListener listener : listeners) {
                                listener.onActivityData(list);
                            }
                        }
                    }
                }
            };
            // The stored rows are reloaded through DeviceHelper.runTask, so listeners are notified
            // from the callback rather than before this method returns.
            DeviceHelper.runTask(DailyActivityQuery.class, new LoadLocationListAction(query, startDate, endDate, callback));
        }

        HealthUtils.logData("同步(活动)数据，插入数据库----详细--->", items, false);
    }

    /**
     * 同步(睡眠)数据，插入数据库----总览
     */
    public boolean saveSleep(HbHealthSleep bean) {
        // A missing helper reports true even though nothing was stored.
        if (getDbHelp() == null) {
            Analytics.logErrorCode(8500);
            return true;
        }
        String dateStart = bean.date;
        // The day end is derived from bean.date read as milliseconds; the overlap checks only see
        // sleeps stored for that day.
        String dateEnd = String.valueOf(CommonUtil.endOfDay(new Date(StringUtils.toLong(bean.date))).getTime());
        List<HbHealthSleep> dateRangeSleeps = getDbHelp().getSleepDao().getSleepsByDateRange(dateStart, dateEnd);
        if (!CommonUtil.isEmptyList(dateRangeSleeps)) {
            for (HbHealthSleep sleep : dateRangeSleeps) {
                // A stored sleep from the same device is compared in three ways: same start time,
                // new range strictly containing the old one, and any overlap. Only the first two
                // let the new sleep replace the old one.
                if (sleep.d_mac.equalsIgnoreCase(bean.d_mac)) {
                    if (sleep.sleep_start_time.equalsIgnoreCase(bean.sleep_start_time)) {
                        // With the same start, a later end replaces the stored sleep. An equal or
                        // earlier end rejects the new one. For example, stored 22:00–06:00 and new
                        // 22:00–07:00 means the old row is deleted.
                        if (StringUtils.toLong(bean.sleep_ended_time) > StringUtils.toLong(sleep.sleep_ended_time)) {
                            Logger.logError("【提示】同设备，数据库已存在此设备的睡眠数据，但新的睡眠时长要大，需要覆盖旧睡眠，先删除旧睡眠 ---> " + bean.date, true);
                            getDbHelp().getSleepDao().deleteByStartAndMac(sleep.sleep_start_time, sleep.d_mac);
                            // break stops scanning, so after one deletion the new sleep is
                            // inserted without being compared with later rows in the list.
                            break;
                        } else {
                            Logger.logError("【提示】同设备，数据库已存在此设备的睡眠数据，且开始时间一致，但新的结束时间小于或等于已存在的结束时间，直接抛弃---> " + bean.date, true);
                            return false;
                        }
                    } else if (StringUtils.toLong(bean.sleep_start_time) < StringUtils.toLong(sleep.sleep_start_time)
                            && StringUtils.toLong(bean.sleep_ended_time) > StringUtils.toLong(sleep.sleep_ended_time)) {

                        // Strict containment is needed: the new start must be earlier and the new
                        // end later than the stored ones.
                        Logger.logError("【提示】同设备，新的睡眠时间区域范围包含了数据库已存在的睡眠区域，需要覆盖旧睡眠，先删除旧睡眠---> " + bean.date, true);
                        getDbHelp().getSleepDao().deleteByStartAndMac(sleep.sleep_start_time, sleep.d_mac);
                        break;
                    } else if (StringUtils.toLong(bean.sleep_start_time) <= StringUtils.toLong(sleep.sleep_ended_time)
                            && StringUtils.toLong(bean.sleep_ended_time) >= StringUtils.toLong(sleep.sleep_start_time)) {
                        // Touching ranges count as overlap because both comparisons are inclusive.
                        // For example, a new sleep starting exactly at a stored sleep's end is
                        // rejected.
                        Logger.logError("【提示】同设备，睡眠时间段和已有的时间段重复了，抛弃---> 新的开始时间：" + bean.sleep_start_time + ", 已存在的结束时间："
                                + sleep.sleep_ended_time, true);
                        return false;
                    }
                } else if (StringUtils.toLong(bean.sleep_start_time) <= StringUtils.toLong(sleep.sleep_ended_time)
                        && StringUtils.toLong(bean.sleep_ended_time) >= StringUtils.toLong(sleep.sleep_start_time)) {
                    // Overlap with a sleep from a different device always rejects the new record,
                    // even if it is longer.
                    Logger.logError("【提示】新设备，的睡眠时间段和已有的时间段重复了，抛弃---> 新的开始时间：" + bean.sleep_start_time + ", 已存在的结束时间："
                            + sleep.sleep_ended_time, true);
                    return false;
                }
            }

        }

        // This line is reached only after the loop finishes without returning false, or breaks
        // after deleting the replaced row.
        getDbHelp().getSleepDao().insert(bean);

        //查询当天该设备的睡眠总时长
        String date = bean.date;
        String mac = bean.d_mac;
        SleepDaoImpl sleepDao = (SleepDaoImpl) getDbHelp().getSleepDao();
        // Sums all sleep sessions for this date and device, so a day with a nap and a night sleep
        // stores their combined minutes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select sum(total_sleep_minutes) from HbHealthSleep where date = ? and d_mac = ? ", 2);
        if (date == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, date);
        }
        if (mac == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, mac);
        }
        Cursor cursor = sleepDao.database.query(query);
        int total_sleep_minutes;
        try {
            // A sum over no rows gives one row holding NULL, and getInt reads that as 0. The false
            // branch only covers a cursor with no rows.
            total_sleep_minutes = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
        // The daily activity summary receives the recomputed day total, not just this session's
        // minutes.
        getDbHelp().getDailyActivityDao().updateSleepTime(bean.d_mac, bean.date, total_sleep_minutes);

        HealthUtils.logData("插入睡眠总览---> ", bean, false);
        return true;
    }

    /**
     * 同步(睡眠)数据，插入数据库----详细
     */
    public List<HbHealthSleepItem> saveSleepItems(HbHealthSleep sleep, List<HbHealthSleepItem> items) {
        // Without a helper the items are returned unfiltered and nothing is saved.
        if (getDbHelp() == null) {
            Analytics.logErrorCode(8501);
            return items;
        }
        // The counter must be cleared first because removeTrailingAwakeItems only adds to it.
        removedSleepMinutes = 0;
        removeTrailingAwakeItems(items);
        HealthUtils.logData("睡眠详情---过滤后---> ", items, false);

        //根据丢弃的清醒时长，回写睡眠总览的结束时间和时长
        long endTime = StringUtils.toLong(sleep.sleep_ended_time) - removedSleepMinutes * 60 * 1000;
        // Removed minutes shorten the summary. For example, with 45 removed, the end time moves
        // 2,700,000 ms earlier, total 480 becomes 435 and awake 60 becomes 15.
        int total_sleep_minutes = sleep.total_sleep_minutes - removedSleepMinutes;
        int awake_sleep_minutes = sleep.awake_sleep_minutes - removedSleepMinutes;
        // The summary is rewritten only when something was removed and neither duration would go
        // negative. Otherwise the stored summary is left as it was.
        if (removedSleepMinutes > 0 && (total_sleep_minutes >= 0) && (awake_sleep_minutes >= 0)) {
            String mac = sleep.d_mac;
            String startTime = sleep.sleep_start_time;
            String endTimeText = String.valueOf(endTime);
            SleepDaoImpl sleepDao = (SleepDaoImpl) getDbHelp().getSleepDao();
            // The shared update statement's placeholders are bound in order: total minutes, new
            // end time text, awake minutes, then start time and MAC.
            SupportSQLiteStatement statement = sleepDao.updateStatement.acquire();
            sleepDao.database.beginTransaction();
            try {
                statement.bindLong(1, total_sleep_minutes);
                if (endTimeText == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, endTimeText);
                }
                statement.bindLong(3, awake_sleep_minutes);
                if (startTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, startTime);
                }
                if (mac == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, mac);
                }
                statement.executeUpdateDelete();
                sleepDao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                sleepDao.database.endTransaction();
                sleepDao.updateStatement.release(statement);
                throw e;
            }
            sleepDao.database.endTransaction();
            SharedSQLiteStatement sharedStatement = sleepDao.updateStatement;
            sharedStatement.release(statement);

            // The daily summary gets this session's adjusted total, not a sum over all sessions of
            // the day as in saveSleep.
            getDbHelp().getDailyActivityDao().updateSleepTime(sleep.d_mac, sleep.date, total_sleep_minutes);
            Logger.logInfo("提示：由于睡眠详情有抛弃，重新更新睡眠概览时长： endTimeTemp： " + endTime + ", totalTime : " + total_sleep_minutes, true);
        }

        // Old items are deleted using the summary's original start and end, before any shortening,
        // so items for the whole session range are cleared.
        getDbHelp().getSleepItemDao().deleteByDateAndMac(sleep.sleep_start_time, sleep.sleep_ended_time, sleep.d_mac);
        // The filtered list is inserted even when empty, which leaves the session with no stored
        // items.
        getDbHelp().getSleepItemDao().insert(items);
        HealthUtils.logData("插入睡眠详情---> ", items, false);

        // Listeners are told about the saved items only when at least one remains after trimming.
        if (!CommonUtil.isEmptyList(items)) {
            SyncObserver observer = SyncObserver.getInstance();
            HealthUtils.logData("睡眠数据--插入数据库--完成，发送通知---> ", items, false);
            List<HealthDataListener> listeners = observer.listeners;
            if (listeners != null) {
                for (HealthDataListener listener : listeners) {
                    listener.onSleepData(items);
                }
            }
        }
        // The same list object is returned, already trimmed in place.
        return items;
    }

    //累加睡眠详细各项的时间
    public void accumulateSleepTimes(Map<Integer, Integer> sleepWeekObjectMap, HbHealthSleep sleep, List<HbHealthSleepItem> sleepItems) {
        // An empty item list leaves the map unchanged. The map must be non-null and is changed in
        // place.
        if (CommonUtil.isEmptyList(sleepItems)) {
            return;
        }
        // The per-stage minutes for this one sleep come from SleepDataManager and are then added
        // to the running totals.
        SleepInfoDayBean sleepInfoDayBean = SleepDataManager.buildSleepInfoDay(getDbHelp(), sleep, sleepItems);

        //1：清醒，3：深睡，2：浅睡，4：快速眼动
        Integer aWakeTime = sleepWeekObjectMap.get(1);
        Integer deepTime = sleepWeekObjectMap.get(3);
        Integer lightTime = sleepWeekObjectMap.get(2);
        Integer eyesTime = sleepWeekObjectMap.get(4);

        // Missing keys start from this day's value. For example, a map holding {1: 30} and a day
        // with 20 awake minutes ends with key 1 set to 50, while key 3 is simply set to the day's
        // deep minutes.
        if (aWakeTime != null) {
            sleepWeekObjectMap.put(1, aWakeTime + sleepInfoDayBean.aWakeTime);
        } else {
            sleepWeekObjectMap.put(1, sleepInfoDayBean.aWakeTime);
        }

        if (deepTime != null) {
            sleepWeekObjectMap.put(3, deepTime + sleepInfoDayBean.deepTime);
        } else {
            sleepWeekObjectMap.put(3, sleepInfoDayBean.deepTime);
        }

        if (lightTime != null) {
            sleepWeekObjectMap.put(2, lightTime + sleepInfoDayBean.lightTime);
        } else {
            sleepWeekObjectMap.put(2, sleepInfoDayBean.lightTime);
        }

        if (eyesTime != null) {
            sleepWeekObjectMap.put(4, eyesTime + sleepInfoDayBean.eyesTime);
        } else {
            sleepWeekObjectMap.put(4, sleepInfoDayBean.eyesTime);
        }
    }

    /**
     * Turns the day's heart-rate samples into exercise minutes. It validates the samples,
     * optionally stores them as heart-rate rows, replaces samples inside recorded trainings with
     * the training's own samples, grades intensity using neighbouring samples, drops weak samples,
     * sums exercise seconds per hour into hourly activity items, and finally writes the day total
     * to the daily summary.
     */
    public void saveExerciseFromHeartRate(boolean isInsertHeart, final long longDate, List<HeartRateBean> heartRateBeans, List<ActivityItemBean> activityItemBeans) {
        HealthUtils.logData("-----开始去插入锻炼时长-------> " + "isInsertHeart : " + isInsertHeart + ", isUserAppExec : true", heartRateBeans, false);

        // The incoming beans are copied into HeartRateItem objects, so the filtering below never
        // changes the caller's list.
        List<HeartRateItem> heartRateBeanList = new LinkedList<>();
        if (CommonUtil.isNotEmptyList(heartRateBeans)) {
            for (HeartRateBean bean : heartRateBeans) {
                HeartRateItem item = new HeartRateItem();
                item.date = bean.date;
                item.offsetSecond = bean.offsetSecond;
                item.rateValue = bean.rateValue;
                item.rateSource = bean.rateSource;
                heartRateBeanList.add(item);
            }
        }

        try {
            // Checks and filters the copied samples. Any exception here is logged and the method
            // carries on with whatever the list holds at that point.
            if (CommonUtil.isNotEmptyList(heartRateBeanList)) {
                long nowTime = System.currentTimeMillis();

                long startTime = CommonUtil.startOfDay(new Date(longDate)).getTime();
                long endTime = CommonUtil.endOfDay(new Date(longDate)).getTime();
                //只有EW1、IDoo设备才查询该时间段最后一次同步的心率
                HbBloodOxygen lastestInfoBean = null;
                // Only these two device types load the latest stored heart-rate row for the day
                // and the bound MAC. For all others, the one-hour cutoff below is skipped.
                if (SelroVikType.isBindEW1(DeviceCache.getBindDeviceType()) || SelroVikType.isIDooDevice(DeviceCache.getBindDeviceType())) {
                    lastestInfoBean = getDbHelp().getBloodOxygenDao().findLatestInRange(String.valueOf(startTime), String.valueOf(endTime), DeviceCache.getBindMac());
                    HealthUtils.logData("此设备最后一次同步的心率为---> ", lastestInfoBean, false);
                }

                Iterator<HeartRateItem> iterator = heartRateBeanList.iterator();
                while (iterator.hasNext()) {
                    HeartRateItem bean = iterator.next();

                    // A date that does not parse to a positive number, or that lies after the
                    // current time, removes the sample.
                    if (StringUtils.toLong(bean.date) <= 0) {
                        HealthUtils.logData("【注意】此心率时间戳为异常---> ", bean, true);
                        iterator.remove();
                    } else if (StringUtils.toLong(bean.date) > nowTime) {
                        Logger.logError("【注意】此活动心率时间大于当前时间，直接抛弃---> date: " + bean.date + " , nowTime---> " +
                                nowTime, true);
                        iterator.remove();
                    } else if ((bean.rateValue > 220) || (bean.rateValue < 40)) {
                        // The bounds are inclusive, so 40 and 220 are kept while 39 and 221 are
                        // dropped.
                        Logger.logError("【注意】此活动心率值不在40到220之间，直接抛弃---> " + bean.rateValue, true);
                        iterator.remove();
                    } else {
                        //早于最后一次同步的心率一小时以上的，抛弃
                        if (lastestInfoBean != null) {
                            // Samples more than an hour older than the latest stored row are
                            // dropped. For example, latest at 10:00 removes a 08:59 sample but
                            // keeps 09:00.
                            if (StringUtils.toLong(bean.date) < (StringUtils.toLong(lastestInfoBean.date) - 60 * 60 * 1000)) {
                                iterator.remove();
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Only validation is inside the try, so an error here does not stop storage or
            // analysis.
            Logger.logError("【警告】活动心率校验报错了---", true);
            e.printStackTrace();
        }


        //把心率插入血氧表
        if (isInsertHeart) {
            // Each non-zero sample becomes a heart-rate row tagged with the currently bound
            // device's MAC, name and type.
            List<HbBloodOxygen> exerciseBeans = new LinkedList<>();
            if (!CommonUtil.isEmptyList(heartRateBeanList)) {
                for (HeartRateItem rateBean : heartRateBeanList) {
                    if (rateBean.rateValue != 0) {
                        HbBloodOxygen healthOxygenBean = new HbBloodOxygen();
                        healthOxygenBean.d_mac = DeviceCache.getBindMac();
                        healthOxygenBean.d_name = DeviceCache.getBindName();
                        healthOxygenBean.d_type = DeviceCache.getBindDeviceType();
                        healthOxygenBean.date = rateBean.date;

                        // These rows carry heart rate only, with blood oxygen 0 and type 0. They
                        // survive saveBloodOxygen only because it is called with isInsertHeart
                        // true.
                        healthOxygenBean.bloodOxygen = 0;
                        healthOxygenBean.heartRate = rateBean.rateValue;
                        healthOxygenBean.type = 0;
                        exerciseBeans.add(healthOxygenBean);
                    }
                }
            }
            // Called even with an empty list, in which case saveBloodOxygen returns at once.
            saveBloodOxygen(true, exerciseBeans);
        } else {
            Logger.logError("【提示】当前绑定的设备类型不支持插入活动心率---> " + DeviceCache.getBindDeviceType(), true);
        }

        // Start and end of the calendar day containing longDate, as millisecond strings, bound
        // below as text.
        String dateStart = String.valueOf(CommonUtil.startOfDay(CommonUtil.parseTimestamp(String.valueOf(longDate))).getTime());
        String dateEnd = String.valueOf(CommonUtil.endOfDay(CommonUtil.parseTimestamp(String.valueOf(longDate))).getTime());

        //查询当天的训练记录，排除指定的训练类型和设备类型
        DeviceDbBase trainingSource = ExcludedTrainingTypes.getInstance();
        String bindMac = DeviceCache.getBindMac();
        Logger.logInfo("查询同步所在当天的所有训练记录 ---> startTime: " + dateStart + " , endTime: " + dateEnd, false);
        List<HbHealthTraining> healthTrainings = new ArrayList<>();
        // Trainings come from the helper of ExcludedTrainingTypes.getInstance(), not this
        // instance's helper. When that helper is null, the training list stays empty.
        DeviceDbHelp help = trainingSource.getDbHelp();
        // Placeholders 1 and 2 hold the day range, so the excluded device types start at index 3.
        int argIndex = 3;
        if (help != null) {
            List<String> excludedDeviceTypes = ExcludedTrainingTypes.excludedDeviceTypes;
            HbHealthTrainingDao trainingDao = (HbHealthTrainingDao) trainingSource.getDbHelp().getTrainingDao();
            // Builds a query for trainings of the bound MAC within the day, excluding types -1000
            // and -2000 and the listed device types, oldest first.
            StringBuilder builder = new StringBuilder()
                    .append("select * from HbHealthTraining where date >= ")
                    .append("?")
                    .append(" and date <= ")
                    .append("?")
                    .append(" and type not in (-1000, -2000)  and d_type not in (");
            int size = excludedDeviceTypes.size();
            androidx.room.util.StringUtil.appendPlaceholders(builder, size);
            String sql = builder.append(") and d_mac=").append("?").append(" order by date asc").toString();
            // The MAC takes the last placeholder. For example, with 2 excluded device types the
            // types fill indexes 3 and 4, and the MAC goes at index 5.
            int argCount = size + 3;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
            if (dateStart == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, dateStart);
            }
            if (dateEnd == null) {
                query.bindNull(2);
            } else {
                query.bindString(2, dateEnd);
            }
            for (String deviceType : excludedDeviceTypes) {
                if (deviceType == null) {
                    query.bindNull(argIndex);
                } else {
                    query.bindString(argIndex, deviceType);
                }
                argIndex++;
            }
            if (bindMac == null) {
                query.bindNull(argCount);
            } else {
                query.bindString(argCount, bindMac);
            }
            // Each column index is resolved by name, so a renamed or missing column throws
            // IllegalArgumentException before any row is read.
            Cursor cursor = trainingDao.database.query(query);
            try {
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int nameIndex = cursor.getColumnIndexOrThrow("d_name");
                int typeIndex = cursor.getColumnIndexOrThrow("d_type");
                int macIndex = cursor.getColumnIndexOrThrow("d_mac");
                int uuidIndex = cursor.getColumnIndexOrThrow("uuid");
                int avgHrIndex = cursor.getColumnIndexOrThrow("avg_hr_value");
                int maxHrIndex = cursor.getColumnIndexOrThrow("max_hr_value");
                int caloriesIndex = cursor.getColumnIndexOrThrow("calories");
                int distanceIndex = cursor.getColumnIndexOrThrow("distance");
                int durationsIndex = cursor.getColumnIndexOrThrow("durations");
                int stepIndex = cursor.getColumnIndexOrThrow("step");
                int trainingTypeIndex = cursor.getColumnIndexOrThrow("type");
                int dateIndex = cursor.getColumnIndexOrThrow("date");
                int endDateIndex = cursor.getColumnIndexOrThrow("endDate");
                int heartRateIntervalIndex = cursor.getColumnIndexOrThrow("heartRatedInterval");
                int gpsIntervalIndex = cursor.getColumnIndexOrThrow("gpsInterval");
                int configTypeIndex = cursor.getColumnIndexOrThrow("configType");
                int speedKmIndex = cursor.getColumnIndexOrThrow("speedKm");
                int speedMiIndex = cursor.getColumnIndexOrThrow("speedMi");
                int heartRateZoneIndex = cursor.getColumnIndexOrThrow("heartRateZone");
                int expandField1Index = cursor.getColumnIndexOrThrow("expandField1");
                List<HbHealthTraining> trainings = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    HbHealthTraining training = new HbHealthTraining();
                    if (cursor.isNull(idIndex)) {
                        training.id = null;
                    } else {
                        training.id = cursor.getLong(idIndex);
                    }
                    training.d_name = cursor.getString(nameIndex);
                    training.d_type = cursor.getString(typeIndex);
                    training.d_mac = cursor.getString(macIndex);
                    training.uuid = cursor.getString(uuidIndex);
                    training.avg_hr_value = cursor.getInt(avgHrIndex);
                    training.max_hr_value = cursor.getInt(maxHrIndex);
                    training.calories = cursor.getInt(caloriesIndex);
                    training.distance = cursor.getInt(distanceIndex);
                    training.durations = cursor.getInt(durationsIndex);
                    training.step = cursor.getInt(stepIndex);
                    training.type = cursor.getInt(trainingTypeIndex);
                    training.date = cursor.getString(dateIndex);
                    training.endDate = cursor.getString(endDateIndex);
                    training.heartRatedInterval = cursor.getInt(heartRateIntervalIndex);
                    training.gpsInterval = cursor.getInt(gpsIntervalIndex);
                    training.configType = cursor.getInt(configTypeIndex);
                    training.speedKm = cursor.getString(speedKmIndex);
                    training.speedMi = cursor.getString(speedMiIndex);
                    training.heartRateZone = cursor.getString(heartRateZoneIndex);
                    training.expandField1 = cursor.getString(expandField1Index);
                    trainings.add(training);
                }
                // The query result replaces the empty default list only after every row has been
                // read.
                healthTrainings = trainings;
            } finally {
                cursor.close();
                query.release();
            }
            HealthUtils.logData("查询此时间段的全部训练记录为： ", healthTrainings, false);
        }

        List<HeartRateItem> healthTrainingHeartRateBeans = new LinkedList<>();
        for (HbHealthTraining healthTraining : healthTrainings) {

            // The training's own samples are looked up by its uuid and used to generate evenly
            // spaced items.
            List<Integer> list = HeartRateManager.getInstance().queryHeartRates(healthTraining.uuid);
            HealthUtils.logData("此训练的心率详细为---" + healthTraining.uuid + "---> ", list, false);

            long timeMillis = StringUtils.toLong(healthTraining.date);

            // The training end comes from getEndTime(), while the start comes from parsing the
            // date string.
            long endTimeMillis = healthTraining.getEndTime();


            // Trainings with no stored samples neither add items nor remove activity samples.
            if (list.size() > 0) {
                long totalTimestamp = timeMillis;
                for (int rateValue : list) {

                    // The first generated sample is one interval after the training start. For
                    // example, start T and interval 10 s give T+10000, T+20000 and so on.
                    totalTimestamp += healthTraining.heartRatedInterval * 1000;
                    HeartRateItem rateBean = new HeartRateItem();
                    rateBean.date = String.valueOf(totalTimestamp);
                    rateBean.offsetSecond = healthTraining.heartRatedInterval;
                    rateBean.rateValue = rateValue;
                    // Source 2 marks these as training samples, and each one's offsetSecond equals
                    // the training's sample interval.
                    rateBean.rateSource = 2;
                    healthTrainingHeartRateBeans.add(rateBean);
                }

                //训练时间段内的活动心率，以训练心率为准
                Iterator<HeartRateItem> itemIterator = heartRateBeanList.iterator();
                while (itemIterator.hasNext()) {
                    HeartRateItem rateBean = itemIterator.next();
                    long curHeartRateTime = StringUtils.toLong(rateBean.date);

                    // Activity samples inside the training window, bounds included, are removed so
                    // that the training's samples replace them.
                    if ((curHeartRateTime >= timeMillis) && (curHeartRateTime <= endTimeMillis)) {
                        itemIterator.remove();
                    }
                }

            }

        }

        // Training samples are appended after the surviving activity samples, so the sort below is
        // needed to interleave them by time.
        heartRateBeanList.addAll(healthTrainingHeartRateBeans);

        //按时间升序排序
        try {
            // A failed sort is logged and analysis continues with the list in its current order.
            Collections.sort(heartRateBeanList);
        } catch (Exception e) {
            Logger.logError("心率排序报错----", true);
            e.printStackTrace();
        }


        //活动强度运算分析
        if (CommonUtil.isEmptyList(heartRateBeanList)) {
            Logger.logError("活动心率详情为空，不用分析", true);
        } else {
            // The maximum heart rate from HealthUtils is passed to every level calculation as the
            // reference.
            int level = HealthUtils.getMaxHeartRate();
            // A single sample is graded with no neighbour data set.
            if (heartRateBeanList.size() == 1) {
                HealthUtils.calculateHeartRateLevel(heartRateBeanList.get(0), level);
            } else if (heartRateBeanList.size() > 1) {
                for (int i = 0; i < heartRateBeanList.size(); i++) {
                    HeartRateItem item = heartRateBeanList.get(i);

                    HeartRateItem itemNext = null;
                    HeartRateItem itemFront = null;

                    // Each sample takes the rate and offset of its neighbours. The first has only
                    // a next neighbour, the last has only a previous one, and middle samples have
                    // both.
                    if (i == 0) {
                        itemNext = heartRateBeanList.get(i + 1);
                    } else if (i == heartRateBeanList.size() - 1) {
                        itemFront = heartRateBeanList.get(heartRateBeanList.size() - 2);
                    } else {
                        itemFront = heartRateBeanList.get(i - 1);
                        itemNext = heartRateBeanList.get(i + 1);
                    }

                    if (itemFront != null) {
                        item.preRate = itemFront.rateValue;
                        item.preOffsetSecond = itemFront.offsetSecond;
                    }
                    if (itemNext != null) {
                        item.nextRate = itemNext.rateValue;
                        item.nextOffsetSecond = itemNext.offsetSecond;
                    }

                    // calculateHeartRateLevel sets the level and exerciseSecond that the filtering
                    // and hourly totals below depend on.
                    HealthUtils.calculateHeartRateLevel(item, level);
                }
            }
            HealthUtils.logData("心率---计算后的心率强度值为---> ", heartRateBeanList, false);

            HealthUtils.logData("已计算起始时间对应天的活动详细为---> ", activityItemBeans, false);
            Iterator<HeartRateItem> iterator = heartRateBeanList.iterator();
            while (iterator.hasNext()) {
                HeartRateItem item = iterator.next();

                // Low-level samples are dropped for every device. The extra checks in the next
                // branch apply only to IDoo devices.
                if (item.level == HeartRateLevel.HEART_RATE_LEVEL_LOW) {
                    iterator.remove();
                }  else if (SelroVikType.isIDooDevice(DeviceCache.getBindDeviceType())) {//IDoo特殊对待处理

                    //前后心率都不大于100或者偏移量超过2分钟时，此心率视为无效
                    boolean isHeartRateNormal = ((item.preRate > 100) && ((item.preOffsetSecond / 60) <= 2)) ||
                            ((item.nextRate > 100) && ((item.nextOffsetSecond / 60) <= 2));
                    // Integer division allows up to 179 seconds. For example, a neighbour at 110
                    // bpm with offset 170 s gives 2 and passes, while an offset of 180 s gives 3
                    // and fails unless the other neighbour qualifies.
                    if (item.level == HeartRateLevel.HEART_RATE_LEVEL_LOW || !isHeartRateNormal) {
                        HealthUtils.logData("IDoo【活动心率异常】此活动心率数据的前后心率小于100或者偏移量大于2，此心率无效---> ", item, true);
                        iterator.remove();
                    } else {
                        //心率低于120，且对应时间段活动详细的步数小于5时，抛弃此心率
                        if (CommonUtil.isNotEmptyList(activityItemBeans) && item.rateValue < 120) {
                            // Below 120 bpm, an IDoo sample is dropped if it falls inside any
                            // given activity item window with fewer than 5 steps. Higher rates
                            // skip this check.
                            long hrTime = StringUtils.toLong(item.date);

                            for (ActivityItemBean bean : activityItemBeans) {

                                // Window bounds are inclusive. The first matching low-step item
                                // removes the sample, and break prevents a second removal through
                                // the iterator.
                                if (hrTime >= bean.startTime && hrTime <= bean.endTime) {
                                    if (bean.stepCount < 5) {
                                        HealthUtils.logData("IDoo【活动心率异常】此心率对应的活动详细的步数小于 5 步， 抛弃---> ", item, true);
                                        iterator.remove();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            HealthUtils.logData("心率---过滤后的活动心率数据---> ", heartRateBeanList, false);
        }



        //根据心率计算的锻炼时长，写入活动详细
        long timeMillis = CommonUtil.startOfDay(CommonUtil.parseTimestamp(String.valueOf(longDate))).getTime();
        // Start of the day as milliseconds. It is used again below as the lower bound of the day
        // sum and as the key of the summary update.
        HealthUtils.logData("更新锻炼时长的 日期为---> " + timeMillis + ", 详细---> ", heartRateBeanList, false);

        if (!CommonUtil.isEmptyList(heartRateBeanList)) {
            if (getDbHelp() != null) {

                // Insertion order is kept, so after the sort the hour keys come out in time order.
                LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<>();
                for (HeartRateItem item : heartRateBeanList) {
                    //按小时累加锻炼秒数
                    String dateTime = CommonUtil.formatHourString(item.date);

                    // Sums exerciseSecond per formatted hour. For example, three samples of 20 s
                    // in the same hour give 60.
                    if (linkedHashMap.get(dateTime) != null) {
                        linkedHashMap.put(dateTime, linkedHashMap.get(dateTime) + item.exerciseSecond);
                    } else {
                        linkedHashMap.put(dateTime, item.exerciseSecond);
                    }
                }

                HealthUtils.logData(timeMillis + " : 转换后的锻炼时长---> ", linkedHashMap, false);

                Set<Map.Entry<String, Integer>> entries = linkedHashMap.entrySet();
                for (Map.Entry<String, Integer> entry : entries) {
                    int activitySeconds;
                    // 单位秒转为分钟
                    if (SelroVikType.isIDooDevice(DeviceCache.getBindDeviceType())) {

                        // IDoo rounds down to whole minutes. For example, 119 s gives 1 and 45 s
                        // gives 0, so that hour is skipped.
                        activitySeconds = entry.getValue() / 60;
                    } else {
                        // Other devices round up: 1–60 s gives 1, 61 s gives 2, 120 s gives
                        // exactly 2, and 0 or negative gives 0.
                        activitySeconds = ((entry.getValue() > 0) && (entry.getValue() <= 60)) ? 1 : ((entry.getValue() > 60) ? (((entry.getValue() % 60 == 0)) ? (entry.getValue() / 60) : (entry.getValue() / 60 + 1)) : 0);
                    }
                    // Hours with no whole exercise minute write nothing.
                    if (activitySeconds == 0) {
                        continue;
                    }


                    // The hour key is turned back into the timestamp used as the hourly item date,
                    // and that value is checked against the current time.
                    String dataTime = CommonUtil.dateTimeToHours(entry.getKey());
                    long nowTime = System.currentTimeMillis();
                    if (StringUtils.toLong(dataTime) > nowTime) {
                        Logger.logError("【注意】心率时间异常 ： " + dataTime + " , 当前时间为：" + nowTime + ", 抛弃!", true);
                        continue;
                    }

                    // The hourly item is matched by the hour date and the currently bound MAC, not
                    // the MAC stored on the samples.
                    HbHealthDailyActivityItem item = getDbHelp().getActivityItemDao().findByDateAndMac(dataTime, DeviceCache.getBindMac());

                    if (item != null) {
                        //锻炼时长取大的
                        if (activitySeconds > item.activity_time) {
                            // Activity time only grows here. For example, stored 3 and computed 5
                            // gives 5, while computed 2 leaves the row untouched.
                            item.activity_time = activitySeconds;
                            getDbHelp().getActivityItemDao().insertAll(item);
                            HealthUtils.logData("活动详细---插入锻炼时长---更新为---> " + entry.getKey() + " --- " + activitySeconds, item, false);
                        } else {
                            HealthUtils.logData("活动详细---插入锻炼时长： 此区间内，新锻炼时长: " + activitySeconds + "小于已存在的锻炼时长: " + item.activity_time + " ，不用更新！", item, false);
                        }
                    } else {
                        // A missing hour gets a new item holding only activity time and the bound
                        // device identity. Its step, distance and calorie fields keep the class
                        // defaults.
                        item = new HbHealthDailyActivityItem();
                        item.date = dataTime;
                        item.activity_time = activitySeconds;
                        item.d_mac = DeviceCache.getBindMac();
                        item.d_name = DeviceCache.getBindName();
                        item.d_type = DeviceCache.getBindDeviceType();
                        getDbHelp().getActivityItemDao().insert(item);
                        HealthUtils.logData("活动详细---插入锻炼时长---插入为---> " + entry.getKey() + " --- " + activitySeconds, item, false);
                    }
                }


                // The day sum covers from the day start to the day end, both inclusive.
                String startDate = String.valueOf(timeMillis);
                String endDate = String.valueOf(CommonUtil.endOfDay(new Date(timeMillis)).getTime());

                //统计当天的锻炼时长
                String itemMac = DeviceCache.getBindMac();
                ActivityItemDaoImpl itemDao = (ActivityItemDaoImpl) getDbHelp().getActivityItemDao();
                // Totals activity time over all hourly items of the day for the bound MAC. Hours
                // not touched above are included too.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select sum(activity_time) from HbHealthDailyActivityItem where date >= ? and date <= ? and d_mac = ?", 3);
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
                if (itemMac == null) {
                    query.bindNull(3);
                } else {
                    query.bindString(3, itemMac);
                }
                Cursor cursor = itemDao.database.query(query);
                int totalActivityTime;
                try {
                    // SUM over no rows gives NULL, which getInt reads as 0, so a day with no items
                    // stores 0.
                    if (cursor.moveToFirst()) {
                        totalActivityTime = cursor.getInt(0);
                    } else {
                        totalActivityTime = 0;
                    }
                } finally {
                    cursor.close();
                    query.release();
                }

                //更新活动总览的锻炼时长
                String activityMac = DeviceCache.getBindMac();
                DailyActivityDao activityDao = (DailyActivityDao) getDbHelp().getDailyActivityDao();
                // The prepared update is bound with the total, then the MAC, then the day-start
                // string, in that order.
                SupportSQLiteStatement statement = activityDao.updateActivityTimeStatement.acquire();
                activityDao.database.beginTransaction();
                try {
                    statement.bindLong(1, totalActivityTime);
                    if (activityMac == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, activityMac);
                    }
                    if (startDate == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, startDate);
                    }
                    statement.executeUpdateDelete();
                    activityDao.database.setTransactionSuccessful();
                } catch (Throwable e) {
                    activityDao.database.endTransaction();
                    activityDao.updateActivityTimeStatement.release(statement);
                    throw e;
                }
                activityDao.database.endTransaction();
                SharedSQLiteStatement sharedStatement = activityDao.updateActivityTimeStatement;
                sharedStatement.release(statement);

                // Logs the final day total once the summary update has committed.
                AppUtils.setBoolFlag("活动 ---更新锻炼时长---完毕----", totalActivityTime, false);
            }

        }
    }

    /**
     * 同步数据，插入数据库----血氧总览
     */
    public void saveBloodOxygen(boolean isInsertHeart, List<HbBloodOxygen> items) {
        // Upserts one row per date and MAC, keeping the larger heart rate and blood oxygen of the
        // stored and incoming rows.
        HealthUtils.logData("插入的血氧数据为---> isInsertHeart : " + isInsertHeart, items, false);
        // Nothing happens for a null or empty list.
        if (CommonUtil.isEmptyList(items)) {
            return;
        }

        for (HbBloodOxygen item : items) {
            //插入心率时，血氧为0的数据不过滤
            if (isInsertHeart || item.bloodOxygen > 0) {

                // Incoming items are processed one at a time, each with its own lookup and
                // transaction, so a failure part way through leaves the earlier items written.
                String date = item.date;
                String mac = item.d_mac;
                BloodOxygenDao oxygenDao = (BloodOxygenDao) getDbHelp().getBloodOxygenDao();
                HbBloodOxygen bloodOxygenBean = null;
                // Matching needs the exact same date string and MAC.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from HbBloodOxygen where date = ? and d_mac = ?", 2);
                if (date == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, date);
                }
                if (mac == null) {
                    query.bindNull(2);
                } else {
                    query.bindString(2, mac);
                }
                Cursor cursor = oxygenDao.database.query(query);
                try {
                    int idIndex = cursor.getColumnIndexOrThrow("id");
                    int nameIndex = cursor.getColumnIndexOrThrow("d_name");
                    int typeIndex = cursor.getColumnIndexOrThrow("d_type");
                    int macIndex = cursor.getColumnIndexOrThrow("d_mac");
                    int dateIndex = cursor.getColumnIndexOrThrow("date");
                    int bloodOxygenIndex = cursor.getColumnIndexOrThrow("bloodOxygen");
                    int heartRateIndex = cursor.getColumnIndexOrThrow("heartRate");
                    int oxygenTypeIndex = cursor.getColumnIndexOrThrow("type");
                    // Only the first matching row is read. Any further rows with the same key are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        bloodOxygenBean = new HbBloodOxygen();
                        if (cursor.isNull(idIndex)) {
                            bloodOxygenBean.id = null;
                        } else {
                            bloodOxygenBean.id = cursor.getLong(idIndex);
                        }
                        bloodOxygenBean.d_name = cursor.getString(nameIndex);
                        bloodOxygenBean.d_type = cursor.getString(typeIndex);
                        bloodOxygenBean.d_mac = cursor.getString(macIndex);
                        bloodOxygenBean.date = cursor.getString(dateIndex);
                        bloodOxygenBean.bloodOxygen = cursor.getInt(bloodOxygenIndex);
                        bloodOxygenBean.heartRate = cursor.getInt(heartRateIndex);
                        bloodOxygenBean.type = cursor.getInt(oxygenTypeIndex);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }

                // Type is overwritten while values take the maximum. For example, stored heart
                // rate 80 and oxygen 97 with incoming 95 and 0 gives 95 and 97.
                if (bloodOxygenBean != null) {
                    //使用旧的ID更新数据库
                    bloodOxygenBean.type = item.type;
                    //新的和旧的取较大的值
                    bloodOxygenBean.heartRate = Math.max(bloodOxygenBean.heartRate, item.heartRate);
                    bloodOxygenBean.bloodOxygen = Math.max(bloodOxygenBean.bloodOxygen, item.bloodOxygen);
                    BloodOxygenDao updateDao = (BloodOxygenDao) getDbHelp().getBloodOxygenDao();
                    HbBloodOxygen[] oxygens = {bloodOxygenBean};
                    updateDao.database.beginTransaction();
                    try {
                        // The update adapter matches by the stored row's id, which this merged
                        // object kept.
                        updateDao.updateAdapter.handleMultiple(oxygens);
                        updateDao.database.setTransactionSuccessful();
                    } finally {
                        updateDao.database.endTransaction();
                    }
                } else {
                    // With no match, the incoming object is inserted as given, including any id it
                    // carries.
                    BloodOxygenDao insertDao = (BloodOxygenDao) getDbHelp().getBloodOxygenDao();
                    insertDao.database.beginTransaction();
                    try {
                        insertDao.insertionAdapter.insert(item);
                        insertDao.database.setTransactionSuccessful();
                    } finally {
                        insertDao.database.endTransaction();
                    }
                }
            } else {
                // With isInsertHeart false, rows whose blood oxygen is 0 or below are logged and
                // skipped.
                HealthUtils.logData("【提示】插入血氧值为 0 ，丢弃---> ", item, true);
            }
        }
    }

    /**
     * 同步数据，插入数据库----静息总览
     */
    public void saveSilentHeartRate(boolean isInsertHeart, String timestamp, int rateValue) {
        // Keeps the lowest valid resting heart rate on the day's summary row for the bound device.
        if (!isInsertHeart) {
            Logger.logError("【提示】当前绑定的设备类型不支持插入静息心率---> " + DeviceCache.getBindDeviceType(), true);
            return;
        }
        // The summary is looked up before the inputs are validated, and the lookup result is only
        // used after validation passes.
        HbHealthDailyActivity activity = getDbHelp().getDailyActivityDao().findActivityByDateAndMac(timestamp, DeviceCache.getBindMac());
        HealthUtils.logData("插入静息心率数据---> date: " + timestamp + "， rateValue: " + rateValue, activity, false);

        // A timestamp that is not a positive number or does not parse is rejected.
        if ((StringUtils.toLong(timestamp) <= 0) || CommonUtil.parseTimestamp(timestamp) == null) {
            Logger.logError("【提示】静息心率时间错误，不用插入!", true);
            return;
        } else if (rateValue >= 100 || rateValue <= 40) {
            // Both bounds are exclusive, so only 41–99 bpm is stored.
            Logger.logError("【提示】静息心率不在40到100的范围内，不用插入!", true);
            return;
        }

        // No summary row for that date and MAC means nothing is written; no new row is created.
        if (activity != null) {
            int currentSilent = StringUtils.toInt(activity.silentHeartRate);
            // A stored value of 0 or less is treated as empty and replaced by the new rate.
            if (currentSilent <= 0) {
                activity.silentHeartRate = String.valueOf(rateValue);
                getDbHelp().getDailyActivityDao().updateActivity(activity);
                HealthUtils.logData("111更新静息心率---> ", activity, false);
            } else if (rateValue < currentSilent) {
                // Otherwise only a lower rate replaces the stored one. For example, stored 65 and
                // new 58 gives 58, while new 70 leaves 65.
                activity.silentHeartRate = String.valueOf(rateValue);
                getDbHelp().getDailyActivityDao().updateActivity(activity);
                HealthUtils.logData("222更新静息心率---> ", activity, false);
            } else {
                // An equal or higher rate leaves the row unchanged and only logs it.
                AppUtils.setBoolKey(timestamp, ": 已存在更小的静息心率，无需更新", false);
            }
        }
    }
}
