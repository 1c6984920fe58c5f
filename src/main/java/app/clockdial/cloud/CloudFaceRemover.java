/*
 * Removes a cloud face from the stored dial sort once the paired listener fires. It loads the sort
 * for the bound device and drops that face's key. It then logs a remove action for the face, sets
 * the upload flag to 0 and saves the sort. SortUploadCallback then reports true and broadcasts the
 * change, while a missing sort reports false.
 */
package app.clockdial.cloud;

import app.bluetooth.prompt.StringUtils;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.common.util.LogUtils;
import app.device.sync2.DialSortManager;
import app.log.Logger;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.dial.HbCloudDialSort;
import com.brirenia.common.net.response.DialCloudBean;

import java.util.List;

public final class CloudFaceRemover implements PairListener {

    public final ClockFaceItem face;
    public final ResultCallback callback;

    public CloudFaceRemover(ClockFaceItem item, ResultCallback resultCallback) {
        face = item;
        callback = resultCallback;
    }

    @Override
    public void accept(int status, String message) {
        DialSortManager.getInstance().queryDialSort(DeviceCache.getBindMac(), DeviceCache.getBindDeviceType(), new ResultCallback<HbCloudDialSort>() {
            @Override
            public void onResult(HbCloudDialSort val) {
                if (val != null) {
                    // 从排序中删掉该表盘
                    String localSkinId = LogUtils.getFaceKey(face);
                    List<String> sortList = LogUtils.parseSortList(val);
                    // An empty sort list leaves val.sort as it was.
                    if (sortList.size() != 0) {
                        int index = sortList.size();
                        // Walking back from the end removes only the last entry equal to the key,
                        // e.g. [a,b,a] with key a becomes [a,b].
                        while ((--index) >= 0) {
                            String entry = sortList.get(index);
                            boolean equals = entry.equals(localSkinId);
                            if (equals) {
                                sortList.remove(index);
                                break;
                            }
                        }
                        val.sort = StringUtils.listToString(sortList);
                    }
                    DialCloudBean bean = face.clockCloudItem;
                    if (bean != null) {
                        DeviceHelper.recordDialAction(LogUtils.getFaceKey(face), "" + face.clockCloudItem.typeId, 2);
                    }
                    // Set to 0 before saving, the same as CloudSortUploader does for a new sort.
                    val.isUpload = 0;
                    Logger.logInfo("云表盘删除已安装更新排序", false);
                    DialSortManager.getInstance().insertDialSort(val, new SortUploadCallback(CloudFaceRemover.this));
                } else {
                    ResultCallback cb = callback;
                    if (cb != null) {
                        cb.onResult(false);
                    }
                }
            }
        });
    }

}
