/*
 * Builds the ordered face list shown to the user from local faces, fetched cloud beans and a saved
 * sort of face keys. Cloud beans are converted to faces and pooled with the local ones. Local
 * faces missing from the sort come first, then faces in sort order, with beat-mode faces (types 3
 * and 6) capped at maxCount. When the current dial is type 3, its sub-style key is moved to the
 * front of the sort first.
 */
package app.clockdial.cloud;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.common.net.response.DialCloudBean;

import java.util.ArrayList;
import java.util.List;

public final class CloudFaceListMerger implements ResultCallback<List<DialCloudBean>> {

    public final List localFaces;
    /**
     * Holds the sort keys; onResult edits this list in place.
     */
    public final List cloudSkinIds;
    public final ClockDialBean clockDialBean;
    public final int maxCount;
    public final ResultCallback callback;

    public CloudFaceListMerger(List localFaces, List cloudSkinIds, ClockDialBean bean, int maxCount, ResultCallback callback) {
        this.localFaces = localFaces;
        this.cloudSkinIds = cloudSkinIds;
        this.clockDialBean = bean;
        this.maxCount = maxCount;
        this.callback = callback;
    }

    @Override
    public void onResult(List<DialCloudBean> val) {
        List<ClockFaceItem> mergedItems = new ArrayList<>();
        List<ClockFaceItem> cloudFaces = new ArrayList<>();

        if (val != null) {
            for (int i = 0; i < val.size(); i++) {
                cloudFaces.add(LogUtils.toClockFaceItem(val.get(i), DeviceSettingsFacade.getDeviceStatus()));
            }
        }

        List<ClockFaceItem> allFaces = new ArrayList<>();
        allFaces.addAll(localFaces);
        allFaces.addAll(cloudFaces);

        for (int i = 0; i < localFaces.size(); i++) {
            ClockFaceItem face = (ClockFaceItem) localFaces.get(i);
            String key = LogUtils.getFaceKey(face);
            if (!cloudSkinIds.contains(key)) {
                mergedItems.add(face);
            }
        }

        if (clockDialBean != null && clockDialBean.clockType == 3) {
            String subStyleKey = LogUtils.getSubStyleKey(clockDialBean.subStyle);
            if (!cloudSkinIds.contains(subStyleKey)) {
                // The key ends up at index 0 whether it is new or already present, so a sort of
                // [a,b,s] becomes [s,a,b].
                cloudSkinIds.add(0, subStyleKey);
            } else {
                cloudSkinIds.remove(subStyleKey);
                cloudSkinIds.add(0, subStyleKey);
            }
        }

        int beatModeCount = 0;

        for (int i = 0; i < cloudSkinIds.size(); i++) {
            String skinId = (String) cloudSkinIds.get(i);
            ClockFaceItem targetFace = null;

            if (allFaces.size() == 0) {
                targetFace = new ClockFaceItem();
            } else {
                // There is no break, so when several pooled faces share a key the last one wins. A
                // key with no match adds nothing.
                for (int j = 0; j < allFaces.size(); j++) {
                    ClockFaceItem face = allFaces.get(j);
                    if (skinId.equals(LogUtils.getFaceKey(face))) {
                        targetFace = face;
                    }
                }
            }

            if (targetFace != null) {
                int clockType = targetFace.clockType;
                if (clockType == 6 || clockType == 3) {
                    // With maxCount 2 and three type-3 or type-6 keys in the sort, only the first
                    // two are kept. Other types are never capped.
                    if (beatModeCount < maxCount) {
                        beatModeCount++;
                        mergedItems.add(targetFace);
                    }
                } else {
                    mergedItems.add(targetFace);
                }
            }
        }

        if (callback != null) {
            callback.onResult(mergedItems);
        }
    }
}
