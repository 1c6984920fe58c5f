/*
 * Turns a downloaded cloud dial list into ClockFaceItems built with the current dial style and
 * appends them to a caller-supplied list. Any pending face goes first, and the sorted result goes
 * to the holder's callback.
 */
package app.clockdial.cloud;

import app.callback.ResultCallback;
import app.log.Logger;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.common.net.response.DialCloudBean;

import java.util.List;

public class DialCloudCallback implements ResultCallback<List<DialCloudBean>> {
    public final DeviceHelper.Callback holder;
    public final List items;

    public DialCloudCallback(DeviceHelper.Callback holder, List items) {
        this.holder = holder;
        this.items = items;
    }

    @Override
    public void onResult(List<DialCloudBean> mCloudList) {
        // count is the number of cloud items plus one for a pending face; e.g. three cloud dials
        // and a pending face give 4, with the pending face at index 0. A null or empty list adds
        // nothing.
        int count = 0;
        if (mCloudList != null && mCloudList.size() > 0) {
            count = mCloudList.size();
            for (int i = 0; i < mCloudList.size(); i++) {
                DialCloudBean mDialCloudBean = mCloudList.get(i);
                ClockFaceItem clockFaceBean = app.firmware.Logger.toClockFaceItem(mDialCloudBean, DeviceSettingsFacade.getDeviceStatus());
                items.add(clockFaceBean);
            }
        }
        ClockFaceItem mPendingFaceBean = DeviceHelper.getPendingFace();
        if (mPendingFaceBean != null) {
            count += 1;
            items.add(0, mPendingFaceBean);
        }
        // When the holder has no callback, nothing is built or reported, though items has still
        // been extended.
        if (holder.callback != null) {
            List<ClockFaceItem> faceList = DeviceHelper.buildFaceList(items, DeviceHelper.getSortConfig(), DeviceHelper.getDialConfig());
            Logger.logInfo("云表盘已下载 count=" + count, false);
            holder.callback.onLoaded(count, faceList);
        }

    }
}
