/*
 * Writes downloaded activity data into the local database on a worker thread, then reports success
 * on the main thread. The raw list is expanded into UpLoadActivityBean records. For each dated
 * record, the daily activities, activity items, sleep records and sleep items replace the stored
 * rows with matching keys, and blood-oxygen entries are handed to HealthDataManager. The whole
 * pass runs under HealthDataManager.lock, the same lock ActivityUploadTask holds while reading
 * these tables, so an insert and an upload query never interleave.
 */
package app.device.sync2;

import com.hb.devices.bo.server.UpLoadActivityBean;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import com.hb.devices.po.activity.HbHealthSleep;

import java.util.Date;
import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.dao.ActivityItemDaoImpl;
import app.dao.DailyActivityDao;
import app.dao.SleepDaoImpl;
import app.dao.SleepItemDaoImpl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.Logger;

public class ActivityInsertTask implements Action {

    public final HealthDataManager manager;
    /**
     * Raw payload as received; it is only turned into beans inside doAction by Logger.decompress.
     */
    public final List beans;
    public final String logTag;
    public final ResultCallback callback;

    public ActivityInsertTask(HealthDataManager manager, String logTag, List beans, ResultCallback callback) {
        this.manager = manager;
        this.logTag = logTag;
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction mechanism) {
        // Without a database the task ends here and the callback is never invoked.
        if (null == manager.getDatabase())
            return;

        synchronized (HealthDataManager.lock) {
            Logger.log(logTag + "---活动下载----原始数据----> ", beans, false);
            List<UpLoadActivityBean> beanList = Logger.decompress(beans);

            Logger.log(logTag + "---活动下载----将二进制压缩转换为实体----> ", beanList, false);

            long startTime = new Date().getTime();
            app.log.Logger.log(logTag + "---插入活动开始---", false);
            for (UpLoadActivityBean bean : beanList) {
                String date = bean.date;
                Date parsedDate = CommonUtil.parseTimestamp(date);
                // 日期无效或没有活动数据的记录整条跳过
                if (StringUtils.isEmpty(date) || null == parsedDate || CommonUtil.isEmpty(bean.activity)) {
                    continue;
                }
                if (!CommonUtil.isEmpty(bean.activity)) {
                    for (HbHealthDailyActivity activity : bean.activity) {
                        // Activities without a date are skipped. Each other activity first deletes
                        // any stored row with the same date and device MAC, so running the same
                        // download twice leaves one row rather than two.
                        if (!StringUtils.isEmpty(activity.date)) {
                            ((DailyActivityDao) manager.getDatabase().dailyActivityDao()).deleteByDateAndMac(activity.date, activity.d_mac);
                            ((DailyActivityDao) manager.getDatabase().dailyActivityDao()).insert(activity);
                        }
                    }
                }
                if (!CommonUtil.isEmpty(bean.activityItemList)) {
                    for (HbHealthDailyActivityItem item : bean.activityItemList) {
                        ((ActivityItemDaoImpl) manager.getDatabase().activityItemDao()).deleteByDateAndMac(item.date, item.d_mac);
                        ((ActivityItemDaoImpl) manager.getDatabase().activityItemDao()).insert(item);
                    }
                }
                if (!CommonUtil.isEmpty(bean.oxygenList)) {
                    HealthDataManager.deleteBloodOxygenList(manager, bean.oxygenList);
                }
                if (!CommonUtil.isEmpty(bean.sleepList)) {
                    // Each sleep record deletes the stored sleep row for its date, start time and
                    // MAC, and the sleep items between its start and end times for that MAC. Only
                    // then is the record inserted again.
                    for (HbHealthSleep sleep : bean.sleepList) {
                        ((SleepDaoImpl) manager.getDatabase().sleepDao()).deleteByDateStartAndMac(sleep.date, sleep.sleep_start_time, sleep.d_mac);
                        ((SleepItemDaoImpl) manager.getDatabase().sleepItemDao()).deleteByDateAndMac(sleep.sleep_start_time, sleep.sleep_ended_time, sleep.d_mac);
                        ((SleepDaoImpl) manager.getDatabase().sleepDao()).insert(new HbHealthSleep[]{sleep});
                    }
                    // Sleep items are inserted in one batch after all the sleep records. They are
                    // written only when the bean also carries a non-empty sleep list, so items
                    // without sleep records are dropped.
                    if (!CommonUtil.isEmpty(bean.sleepItemList)) {
                        ((SleepItemDaoImpl) manager.getDatabase().sleepItemDao()).insert(bean.sleepItemList);
                    }
                }
            }
            app.log.Logger.log(logTag + "---插入活动数据---结束---> 耗时：" + (new Date().getTime() - startTime), false);
            Logger.onInsertFinished();

            // The callback is posted through the thread mechanism so it runs on the main thread.
            // Once the loop completes, it always receives true.
            mechanism.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            });
        }
    }
}
