/*
 * Decides whether any installed cloud face has an update and reports the answer as a boolean
 * through the holder's callback. In mode 1 only the face list counts; in any other mode the force
 * flag can also turn the answer to true.
 */
package app.clockdial.cloud;

import app.callback.ResultCallback;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.common.net.response.DialCloudBean;

import java.util.List;

public class CloudDialUpdateChecker implements ResultCallback<List<ClockFaceItem>> {

    public final DeviceHelper.UpdateHolder holder;
    public final boolean forceUpdate;

    public CloudDialUpdateChecker(DeviceHelper.UpdateHolder holder, boolean forceUpdate) {
        this.holder = holder;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onResult(List<ClockFaceItem> val) {
        boolean updateNeeded = false;
        // A null list counts as no update.
        if (val != null) {
            for (int i = 0; i < val.size(); i++) {
                ClockFaceItem face = val.get(i);
                if (face.isCloudFaceOrInsertCloudFace()) {
                    DialCloudBean bean = face.clockCloudItem;
                    // An update is needed when the server version or the local copy is newer than
                    // the installed one, e.g. version 5 with installVer 4 gives true. The first
                    // such face ends the scan.
                    if (bean != null && (bean.version > bean.installVer || bean.localVer > bean.installVer)) {
                        updateNeeded = true;
                        break;
                    }
                }
            }
        }
        if (holder.callback != null) {
            if (holder.mode == 1) {
                holder.callback.onResult(updateNeeded);
            } else {
                boolean result = updateNeeded || forceUpdate;
                holder.callback.onResult(result);
            }
        }
    }
}
