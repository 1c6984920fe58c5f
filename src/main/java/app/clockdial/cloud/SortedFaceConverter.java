/*
 * Converts the first cloud bean of a loaded list into a face, using the current device status, and
 * hands it to the owning fetcher's callback. A null or empty list gives null.
 */
package app.clockdial.cloud;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.common.net.response.DialCloudBean;

import java.util.List;

public class SortedFaceConverter implements ResultCallback<List<DialCloudBean>> {
    /**
     * Only the owner's callback field is used.
     */
    public final SortDetailFetcher owner;

    public SortedFaceConverter(SortDetailFetcher fetcher) {
        this.owner = fetcher;
    }

    @Override
    public void onResult(List<DialCloudBean> cloudBeans) {
        ClockFaceItem faceItem = null;
        if (cloudBeans != null && cloudBeans.size() > 0) {
            faceItem = LogUtils.toClockFaceItem(cloudBeans.get(0), DeviceSettingsFacade.getDeviceStatus());
        }

        ResultCallback callback = owner.callback;
        if (callback != null) {
            callback.onResult(faceItem);
        }
    }
}
