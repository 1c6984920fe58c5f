/*
 * Saves the given face order as the bound device's dial sort when the paired listener fires, then
 * broadcasts that the sort changed. Face keys are joined with commas, e.g. keys a, b and c give
 * "a,b,c". The sort carries the bound MAC and device type.
 */
package app.clockdial.cloud;

import android.text.TextUtils;

import app.callback.PairListener;
import app.common.util.LogUtils;
import app.device.sync2.DialSortManager;
import app.log.Logger;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.dial.HbCloudDialSort;

import java.util.List;

public final class CloudSortUploader implements PairListener {

    public final List faces;

    public CloudSortUploader(List list) {
        this.faces = list;
    }

    @Override
    public void accept(int status, String message) {
        HbCloudDialSort sortItem = new HbCloudDialSort();
        sortItem.d_mac = DeviceCache.getBindMac();
        sortItem.deviceType = DeviceCache.getBindDeviceType();
        StringBuilder sortBuilder = new StringBuilder();

        // 构建排序字符串
        for (int i = 0; i < faces.size(); i++) {
            ClockFaceItem face = (ClockFaceItem) faces.get(i);
            sortBuilder.append(LogUtils.getFaceKey(face));
            if (i != this.faces.size() - 1) {
                sortBuilder.append(",");
            }
        }

        String sortString = sortBuilder.toString();
        sortItem.sort = sortString;
        sortItem.isUpload = 0;

        // An empty face list gives an empty string, and then nothing is saved or broadcast.
        if (TextUtils.isEmpty(sortString)) {
            return;
        }

        Logger.logInfo("云表盘updateClockDialSort", false);

        DialSortManager.getInstance().insertDialSort(sortItem, result -> {
            LogUtils.notifySortChanged();
        });
    }
}
