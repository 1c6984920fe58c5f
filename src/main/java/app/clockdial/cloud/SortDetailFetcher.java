/*
 * Turns the bound device's stored dial sort into face data. A missing or empty sort reports null.
 * Otherwise the sort's skin ids are loaded, and SortedFaceConverter reports the first one as a
 * face.
 */
package app.clockdial.cloud;

import android.text.TextUtils;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import app.device.sync2.CloudDialManager;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.dial.HbCloudDialSort;

public final class SortDetailFetcher implements ResultCallback<HbCloudDialSort> {

    /**
     * SortedFaceConverter reads this callback and answers it.
     */
    public final ResultCallback callback;

    public SortDetailFetcher(ResultCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onResult(HbCloudDialSort val) {
        if (val == null || TextUtils.isEmpty(val.sort)) {
            if (callback != null) {
                callback.onResult(null);
            }
        } else {
            CloudDialManager.getInstance().loadDialsBySkinIds(DeviceCache.getBindDeviceType(), LogUtils.parseSortList(val), new SortedFaceConverter(this));
        }
    }
}
