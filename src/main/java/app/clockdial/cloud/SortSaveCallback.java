/*
 * Broadcasts a dial sort change once a save finishes, whatever its result. The task argument is
 * ignored.
 */
package app.clockdial.cloud;

import app.callback.ResultCallback;
import app.common.util.LogUtils;

public class SortSaveCallback implements ResultCallback<Boolean> {

    public SortSaveCallback(DeviceHelper.SortUpdateTask sortUpdateTask) {
    }

    @Override
    public void onResult(Boolean result) {
        LogUtils.notifySortChanged();
    }
}
