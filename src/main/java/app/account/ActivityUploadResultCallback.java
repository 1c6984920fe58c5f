/*
 * Once its result arrives, starts an activity upload through HealthSyncManager with the syncer of
 * the parent's owner, whatever the boolean result is.
 */
package app.account;

import app.callback.ResultCallback;

public class ActivityUploadResultCallback implements ResultCallback {

    public final ActivityUploadCallback activityUploadCallback;

    public ActivityUploadResultCallback(ActivityUploadCallback parent) {
        activityUploadCallback = parent;
    }

    @Override
    public void onResult(Object data) {
        Boolean result = (Boolean) data;
        HealthSyncManager.uploadActivity(activityUploadCallback.owner.syncer);
    }
}
