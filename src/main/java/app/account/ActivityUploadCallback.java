/*
 * Handles the server reply to an activity upload. On success it collects the dates of the sent
 * activities, queues an ActivityMarkUploadedTask on HealthDataManager for those dates, and adds
 * the batch size to the syncer's uploadActivitySuccessCount. A failure changes nothing.
 */
package app.account;

import com.hb.devices.bo.server.SyncActivityBean;
import app.device.sync2.ActivityMarkUploadedTask;
import app.device.sync2.HealthDataManager;
import app.clockdial.cloud.DeviceHelper;
import app.callback2.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class ActivityUploadCallback implements ResultCallback {
    public final ActivitySyncListener owner;
    public final List activities;

    public ActivityUploadCallback(ActivitySyncListener owner, List list) {
        this.owner = owner;
        this.activities = list;
    }

    @Override
    public void onSuccess(Object obj) {
        String str = (String) obj;
        // The returned string is not inspected; reaching onSuccess alone triggers the marking.
        if (this.activities != null) {
            // Dates identify the records to mark; for example, three sent activities give a list
            // of three dates.
            ArrayList arrayList = new ArrayList();
            for (SyncActivityBean syncActivityBean : (List<SyncActivityBean>) this.activities) {
                arrayList.add(syncActivityBean.date);
            }
            ActivityUploadResultCallback scaleDeviceRefreshCallback = new ActivityUploadResultCallback(this);
            HealthDataManager healthDataManager = HealthDataManager.getInstance();
            if (healthDataManager == null) throw null;
            DeviceHelper.runTask(HealthDataManager.class, new ActivityMarkUploadedTask(healthDataManager, arrayList, scaleDeviceRefreshCallback));
            HealthSyncManager healthSyncManager = this.owner.syncer;
            // The counter grows by the batch size, so successful batches of 5 and 3 raise it by 8.
            healthSyncManager.uploadActivitySuccessCount += this.activities.size();
        }
    }

    @Override
    public void onFail(int i) {
    }
}
