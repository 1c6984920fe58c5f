/*
 * Runs when the user confirms deleting the selected downloaded dials. It collects the cloud
 * records of the chosen items that are marked deletable and logs a delete action for each. It then
 * runs a status-update action for those records through DeviceHelper. The SortFetchCallback gets
 * the whole selected list plus a DeleteResultCallback, which later updates the downloaded-dial
 * screen through this listener's action and selected fields.
 */
package app.dial.market;

import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.SortFetchCallback;
import app.popup.listener.BindResetCallback;
import app.device.sync2.CloudDialManager;
import app.device.sync2.DialCloudStatusUpdateAction;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.common.net.response.DialCloudBean;

import java.util.ArrayList;
import java.util.List;

public class DeleteConfirmListener implements BindResetCallback {

    /**
     * Raw list whose elements are cast to ClockFaceItem on use, so any other element type throws
     * ClassCastException. DeleteResultCallback also reads its size to lower the downloaded total.
     */
    public final List selected;
    public final DownloadedDeleteAction action;

    public DeleteConfirmListener(DownloadedDeleteAction downloadedDeleteAction, List selected) {
        this.action = downloadedDeleteAction;
        this.selected = selected;
    }

    @Override
    public void onReset() {
        List list = selected;
        // Built before the null check, but it is only handed on inside the branch, so a null list
        // sends nothing and reports nothing.
        DeleteResultCallback callback = new DeleteResultCallback(this);
        if (list != null) {
            // only cloud dials that may be deleted are sent to the server
            ArrayList<DialCloudBean> deletable = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ClockFaceItem item = (ClockFaceItem) list.get(i);
                if (item != null) {
                    DialCloudBean cloudItem = item.clockCloudItem;
                    if (cloudItem != null && cloudItem.canDelete) {
                        deletable.add(cloudItem);
                        DeviceHelper.recordDialAction(app.common.util.LogUtils.getFaceKey(item), "" + item.clockCloudItem.typeId, 3);
                    }
                }
            }
            // The update action runs even when no selected item was deletable, with an empty list
            // of records.
            CloudDialManager manager = CloudDialManager.getInstance();
            SortFetchCallback fetchCallback = new SortFetchCallback(list, callback);
            DeviceHelper.execute(new DialCloudStatusUpdateAction(manager, deletable, fetchCallback));
        }
    }
}
