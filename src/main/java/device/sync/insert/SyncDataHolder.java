/*
 * Holds one sync's collected data in an InsertSyncBean, alongside counters and a lock inherited
 * from SyncTask. Before insertion, linkRatesToActivities attaches to each heart-rate record the
 * activity record of the same day. onComplete resets the counters to keys 1, 3 and 2 at zero and
 * clears the bean.
 */
package device.sync.insert;

import com.selrovik.idoo.bean.InsertSyncBean;
import com.selrovik.idoo.bean.SourceActivityBean;
import com.selrovik.idoo.bean.SourceRateBean;
import com.vallelia.ble.data.manage.database.HealthSport;

import sync.base.SyncTask;

public class SyncDataHolder extends SyncTask {

    /**
     * 实际用来插入的数据集合
     */
    public InsertSyncBean syncBean;

    public SyncDataHolder() {
        this.syncBean = new InsertSyncBean();

    }


    /**
     * 心率详情 设置到 活动中
     *
     * @param sync 同步task
     */
    public static void linkRatesToActivities(SyncDataHolder sync) {
        // For each rate, the first normal activity whose date millis exactly equal
        // rate.heartRate.date is linked, and the inner loop stops there. A rate with date 0, or
        // one with no match, keeps whatever activityBean it already had.
        for (SourceRateBean rate : sync.syncBean.getHeartRateList()) {
            for (SourceActivityBean activity : sync.syncBean.getActivityList()) {
                if (!activity.isNormal()) {
                    continue;
                }
                HealthSport healthSport = activity.healthSport;
                if (healthSport == null || healthSport.getDate() == null || rate.heartRate.date == 0) {
                    continue;
                }

                if (healthSport.getDate().getTime() == rate.heartRate.date) {
                    rate.activityBean = activity;
                    break;
                }
            }
        }
    }

    @Override
    public void onComplete() {
        this.insertCounts.clear();
        this.updateCounts.clear();

        // The keys 1, 3 and 2 match the counters that insertSleeps returns.
        this.insertCounts.put(1, 0);
        this.insertCounts.put(3, 0);
        this.insertCounts.put(2, 0);

        if (this.syncBean != null) {
            this.syncBean.clear();
        }
    }

}
