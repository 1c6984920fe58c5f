package app.dial.core.manager;

import com.hb.devices.bo.clockdial.ClockFaceItem;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.CloudDialManager;
import app.device2.DeviceManager;
import lib.common.base.event.DialUpdateEvent;

/**
 * The watch faces of the bound device as the device page shows them: the installed ones, and
 * whether the dial market has something new for it.
 */
public class DialManager {
    private static volatile boolean dialUpdate;

    /** The faces installed on the device. */
    @SuppressWarnings("unchecked")
    public static void queryDialList(ResultCallback<List<ClockFaceItem>> callback) {
        DeviceHelper.queryClockFaces(result -> callback.onResult((List<ClockFaceItem>) result));
    }

    /**
     * Matches the cloud dials with the device's user, then asks whether a newer dial is on offer;
     * DialUpdateEvent tells the page the answer is in.
     */
    public static void requestDialUpdate() {
        CloudDialManager.getInstance().findDialBySkin(DeviceManager.getInstance().getDeviceView().getDialUser());
        DeviceHelper.queryStatus(0, result -> {
            dialUpdate = Boolean.TRUE.equals(result);
            EventBus.getDefault().post(new DialUpdateEvent());
        });
    }

    /** A dial is being sent to the device. */
    public static boolean isInstalling() {
        return lib.device.core.bind.ActivityRecordManager.isDialReplacing();
    }

    public static boolean hasDialUpdate() {
        return dialUpdate;
    }

    /** Takes the dial settings of the bound device again after its settings changed. */
    public static void syncDialState() {
        DeviceHelper.reloadSettings();
    }

    // ---------------------------------------------------------------- the dial screens' lists

    /** The face of a cloud dial, with the dial's id (its skin id). */
    public static ClockFaceItem toDialParcel(com.brirenia.common.net.response.DialCloudBean bean) {
        ClockFaceItem face = DeviceHelper.toClockFaceItem(bean);
        face.dialId = bean.skin_id;
        return face;
    }

    /** The dial setting that installs a cloud dial, with the dial's id. */
    public static com.hb.devices.bo.set.ClockDialBean toClockDialBean(com.brirenia.common.net.response.DialCloudBean bean) {
        com.hb.devices.bo.set.ClockDialBean dial = DeviceHelper.toClockDialBean(bean);
        dial.dialId = bean.skin_id;
        return dial;
    }

    /** The dial setting that installs this face, with the face's dial id. */
    public static com.hb.devices.bo.set.ClockDialBean toClockDialBean(ClockFaceItem face) {
        com.hb.devices.bo.set.ClockDialBean dial = DeviceHelper.toClockDialBean(face);
        dial.dialId = face.dialId;
        return dial;
    }

    public static com.hb.devices.bo.set.ClockDialBean toBean(ClockFaceItem face) {
        return toClockDialBean(face);
    }

    private static List<ClockFaceItem> withDialIds(List<ClockFaceItem> faces) {
        if (faces != null) {
            for (ClockFaceItem face : faces) {
                if (face.dialId == null && face.clockCloudItem != null) {
                    face.dialId = face.clockCloudItem.skin_id;
                }
            }
        }
        return faces;
    }

    /** The faces installed on the device, each with its dial id. */
    @SuppressWarnings("unchecked")
    public static void queryInstalledDials(final ResultCallback<List<ClockFaceItem>> callback) {
        DeviceHelper.loadInstalledDials(result -> callback.onResult(withDialIds((List<ClockFaceItem>) result)));
    }

    /**
     * A page of the downloaded cloud dials of the bound device, from the one after startSkinId
     * ("" from the first), with the count of all of them. The key names the bound device to the
     * caller; the store keeps the dials per bound device.
     */
    @SuppressWarnings("unchecked")
    public static void loadDialList(String startSkinId, int pageSize, String deviceKey, final app.callback.IndexedCallback<List<ClockFaceItem>> callback) {
        DeviceHelper.loadDownloaded(startSkinId, pageSize, com.hb.devices.cache.DeviceCache.getBindDeviceType(), (count, data) -> {
            List<ClockFaceItem> faces = new java.util.ArrayList<>();
            if (data != null) {
                for (com.brirenia.common.net.response.DialCloudBean bean : (List<com.brirenia.common.net.response.DialCloudBean>) data) {
                    faces.add(toDialParcel(bean));
                }
            }
            callback.accept(count, faces);
        });
    }

    public static void queryDownloadedDials(String startSkinId, int pageSize, String deviceKey, app.callback.IndexedCallback<List<ClockFaceItem>> callback) {
        loadDialList(startSkinId, pageSize, deviceKey, callback);
    }

    /** The state an installed face shows: 5 on the device now, 1 or 8 (newer version) for a cloud face, else 3. */
    public static void refreshItemState(ClockFaceItem face) {
        com.hb.devices.bo.set.ClockDialBean dial = DeviceHelper.getDialConfig();
        if (dial != null && face.subStyle == dial.subStyle && face.clockType == dial.clockType) {
            face.setState(5);
        } else if (face.clockCloudItem != null) {
            DeviceHelper.setItemIdle(face, true);
        } else {
            face.setState(3);
        }
    }

    /** An installed face whose transfer stopped goes back to its idle state. */
    public static void resetDialState(ClockFaceItem face) {
        DeviceHelper.setItemIdle(face, true);
    }

    /** A downloaded face whose transfer stopped goes back to its idle state. */
    public static void resetItemState(ClockFaceItem face) {
        DeviceHelper.setItemIdle(face, false);
    }

    public static void addDownloadListener(com.hb.devices.downfile.DownloadCloudItemListener listener) {
        DeviceHelper.addDownloadListener(listener);
    }

    public static void removeDownloadListener(com.hb.devices.downfile.DownloadCloudItemListener listener) {
        DeviceHelper.removeDownloadListener(listener);
    }

    public static void addCloudItemListener(com.hb.devices.downfile.DownloadCloudItemListener listener) {
        addDownloadListener(listener);
    }

    public static void removeCloudItemListener(com.hb.devices.downfile.DownloadCloudItemListener listener) {
        removeDownloadListener(listener);
    }

    public static void registerDownloadListener(com.hb.devices.downfile.DownloadCloudItemListener listener) {
        addDownloadListener(listener);
    }

    public static void unregisterDownloadListener(com.hb.devices.downfile.DownloadCloudItemListener listener) {
        removeDownloadListener(listener);
    }

    public static void downloadDial(com.brirenia.common.net.response.DialCloudBean bean) {
        DeviceHelper.downloadDial(bean);
    }

    public static void startDownload(com.brirenia.common.net.response.DialCloudBean bean) {
        downloadDial(bean);
    }

    /** Stores that the cloud dial is (or is no longer) the one on the device. */
    public static void setDialApplied(com.brirenia.common.net.response.DialCloudBean bean, boolean applied) {
        if (bean != null) {
            DeviceHelper.updateCloudItem(bean, applied);
        }
    }

    /** Sends the installed faces' order to the device and stores it as the dial sort. */
    public static void saveDialOrder(List<ClockFaceItem> faces) {
        if (DeviceManager.getInstance().checkConnected(null) && DeviceManager.secondaryDevice != null) {
            DeviceManager.secondaryDevice.syncFaceItems(faces, new app.clockdial.cloud.CloudSortUploader(faces));
        }
    }

    /** Removes an installed cloud face from the device and from the dial sort; the callback gets true when done. */
    public static void deleteDial(ClockFaceItem face, ResultCallback<Boolean> callback) {
        if (face != null && DeviceManager.getInstance().checkConnected(null) && DeviceManager.secondaryDevice != null) {
            DeviceManager.secondaryDevice.syncFaceItem(face, new app.clockdial.cloud.CloudFaceRemover(face, callback));
        } else {
            callback.onResult(false);
        }
    }

    /** Marks the deletable downloaded cloud dials deleted and drops them from the sort; the callback gets true when done. */
    public static void deleteDials(List<ClockFaceItem> faces, ResultCallback<Boolean> callback) {
        List<com.brirenia.common.net.response.DialCloudBean> deletable = new java.util.ArrayList<>();
        for (ClockFaceItem face : faces) {
            if (face != null && face.clockCloudItem != null && face.clockCloudItem.canDelete) {
                deletable.add(face.clockCloudItem);
                DeviceHelper.recordDialAction(app.common.util.LogUtils.getFaceKey(face), "" + face.clockCloudItem.typeId, 3);
            }
        }
        DeviceHelper.execute(new app.device.sync2.DialCloudStatusUpdateAction(CloudDialManager.getInstance(), deletable,
                new app.clockdial.cloud.SortFetchCallback(faces, callback)));
    }

    /** The market's dial types with their first dials: the cached list (states synced again) or the server's. */
    public static void loadDialMarketTypes(int pageSize, int pageIndex, ResultCallback<com.brirenia.common.net.response.DialMarketTypeListResult> callback) {
        com.brirenia.common.net.response.DialMarketTypeListResult cached = com.hb.devices.cache.CloudDialCache.getTypeListResult(pageSize, pageIndex);
        if (cached != null && cached.data != null) {
            for (com.brirenia.common.net.response.DialMarketListResult type : cached.data) {
                if (type.list != null) {
                    for (com.brirenia.common.net.response.DialCloudBean bean : type.list) {
                        DeviceHelper.syncDialState(type.typeId, bean);
                    }
                }
            }
            callback.onResult(cached);
            return;
        }
        com.brirenia.common.net.request.AccountHttp.getInstance().getMarketCloudDialList(pageSize, pageIndex,
                app.clockdial.request.CloudDialRequests.createRequestBean(),
                new app.clockdial.cloud.MarketTypeListCallback(pageSize, pageIndex, callback));
    }

    /** The market's banners: the cached list or the server's. */
    public static void loadDialBanners(ResultCallback<com.brirenia.common.net.response.DialBannerListResult> callback) {
        com.brirenia.common.net.response.DialBannerListResult cached = com.hb.devices.cache.CloudDialCache.getBannerListResult();
        if (cached != null) {
            callback.onResult(cached);
            return;
        }
        com.brirenia.common.net.request.AccountHttp.getInstance().getMarketDialBannerList(
                app.clockdial.request.CloudDialRequests.createRequestBean(), new app.clockdial.cloud.BannerListCallback(callback));
    }
}
