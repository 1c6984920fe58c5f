/*
 * After a boolean step finishes, whatever its value, this broadcasts a sort change. It then loads
 * the stored sort through SortDetailFetcher, so that LocalFaceCleaner can delete files of faces in
 * faceList other than the first sorted face.
 */
package app.clockdial.cloud;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import app.device.sync2.DialSortManager;
import com.hb.devices.cache.DeviceCache;

import java.util.List;

public final class SortFetchCallback implements ResultCallback<Boolean> {

    public final List faceList;
    public final ResultCallback callback;

    public SortFetchCallback(List list, ResultCallback resultCallback) {
        faceList = list;
        callback = resultCallback;
    }

    @Override
    public void onResult(Boolean result) {
        LogUtils.notifySortChanged();
        LocalFaceCleaner cleaner = new LocalFaceCleaner(this);
        DialSortManager.getInstance().queryDialSort(DeviceCache.getBindMac(), DeviceCache.getBindDeviceType(), new SortDetailFetcher(cleaner));
    }
}
