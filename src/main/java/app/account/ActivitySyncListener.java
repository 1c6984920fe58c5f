/*
 * Receives a count and a list of SyncActivityBean records from a health sync and uploads them to
 * the server. When the syncer is stopped, the result is ignored. With no records, the
 * isUploadActivity flag is cleared. Otherwise each record becomes a RequestActivityBean with a
 * day-number date and converted data, and the batch is sent through the syncer's HealthDataHttp
 * with an ActivityUploadCallback that handles the reply.
 */
package app.account;

import com.hb.devices.bo.server.SyncActivityBean;
import com.brirenia.common.net.request.HealthDataHttp;
import com.brirenia.common.net.request.RequestActivityBean;
import com.brirenia.common.net.request.RequestActivityListBean;
import app.callback.IndexedCallback;
import app.clockdial.cloud.DeviceHelper;
import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;

import java.util.List;

public class ActivitySyncListener implements IndexedCallback {
    public final HealthSyncManager syncer;

    public ActivitySyncListener(HealthSyncManager healthSyncManager) {
        this.syncer = healthSyncManager;
    }

    @Override
    public void accept(int count, Object obj) {
        List activities = (List) obj;
        HealthSyncManager healthSyncManager = this.syncer;
        // A stopped syncer ignores late results entirely, not even recording the count.
        if (!healthSyncManager.isStopped) {
            // The count is stored before the empty check, so a zero count is still recorded.
            healthSyncManager.activityCount = count;
            // With nothing to send, no request is built and isUploadActivity is set to false.
            if (count <= 0 || CommonUtil.isEmptyList(activities)) {
                this.syncer.isUploadActivity = false;
                return;
            }

            RequestActivityListBean requestActivityListBean = new RequestActivityListBean();
            if (activities != null) {
                // One request entry is made per activity, in list order, so entry i matches
                // activity i.
                requestActivityListBean.data = new RequestActivityBean[activities.size()];
                for (int i = 0; i < requestActivityListBean.data.length; i++) {
                    requestActivityListBean.data[i] = new RequestActivityBean();
                    requestActivityListBean.data[i].date = CommonUtil.dateToDayInt(((SyncActivityBean) activities.get(i)).date);
                    requestActivityListBean.data[i].data = DeviceHelper.convertData(((SyncActivityBean) activities.get(i)).data, false);
                }
            }

            // The callback keeps the original list so the same records can be marked as uploaded
            // once the server accepts them.
            ActivityUploadCallback activityUploadCallback = new ActivityUploadCallback(this, activities);
            AccountManager accountManager = AccountManager.getInstance();
            if (accountManager == null) throw null;
            // The upload happens only when AccountUtil.accountInfo is set and the syncer has an
            // HTTP client; otherwise the built request is dropped.
            if (AccountUtil.accountInfo != null) {
                HealthDataHttp healthDataHttp = syncer.healthDataHttp;
                if (healthDataHttp != null) healthDataHttp.addActivity(requestActivityListBean, activityUploadCallback);
            }
        }
    }
}
