/*
 * Ends a CloudFaceRemover run: whatever the save result, it reports true to the remover's
 * callback, then broadcasts that the sort changed.
 */
package app.clockdial.cloud;

import app.callback.ResultCallback;
import app.common.util.LogUtils;

public class SortUploadCallback implements ResultCallback<Boolean> {

    public final CloudFaceRemover remover;

    public SortUploadCallback(CloudFaceRemover remover) {
        this.remover = remover;
    }

    @Override
    public void onResult(Boolean result) {
        ResultCallback cb = this.remover.callback;
        if (cb != null) {
            cb.onResult(true);
        }
        LogUtils.notifySortChanged();
    }
}
