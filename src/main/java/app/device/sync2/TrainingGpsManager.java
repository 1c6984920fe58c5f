/*
 * Saves a training's GPS track, keyed by tid. It deletes any track already stored for that tid,
 * records the average interval between points on the training, and packs every point into one byte
 * array stored as a single HbGpsItem. The work runs through DeviceHelper.dispatchAsync on a lazily
 * created singleton.
 */
package app.device.sync2;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.dao.GpsItemDao;
import app.dao.HbHealthTrainingDao;
import com.hb.devices.bo.measure.StepLatLon;
import com.hb.devices.po.training.HbGpsItem;

import java.util.List;

/**
 * 处理 GPS 轨迹保存的工具类。
 * 包含将 GPS 轨迹信息插入数据库的功能，根据训练 tid、训练持续时间和经纬度列表进行更新。
 */
public class TrainingGpsManager extends DeviceDbBase {

    public static TrainingGpsManager instance;

    public static synchronized TrainingGpsManager getInstance() {
        if (instance == null) {
            instance = new TrainingGpsManager();
        }
        return instance;
    }

    /**
     * 插入 GPS 轨迹信息到数据库中
     */
    public void saveGpsTrack(final String tid, final int totalTime, final List<StepLatLon> latLons, final ResultCallback<Boolean> callback) {
        // A blank tid, a non-positive totalTime or an empty list returns at once and the callback
        // is never called.
        if (StringUtils.isBlank(tid) || totalTime <= 0 || CommonUtil.isEmptyList(latLons)) return;
        DeviceHelper.dispatchAsync(action -> {
            if (getDbHelp() != null) {
                // Repeats the input check inside the task. The interval written below is totalTime
                // divided by the number of points, using integer division, so 100 over 3 points
                // gives 33.
                if (StringUtils.isNotBlank(tid) && CommonUtil.isNotEmptyList(latLons)) {
                    // 根据tid 删除已经插入gps轨迹
                    ((GpsItemDao) getDbHelp().gpsItemDao()).deleteByTid(tid);

                    // 根据tid 更新训练的gps间隔
                    ((HbHealthTrainingDao) getDbHelp().getDeviceHistoryDao()).updateGpsInterval(tid, totalTime / latLons.size());

                    // 根据tid 插入gps轨迹
                    HbGpsItem item = new HbGpsItem();
                    // The whole track goes into this one item, so a tid has one row after the
                    // deleteByTid above.
                    item.tid = tid;
                    int count = latLons.size();
                    // Each point takes 16 bytes: lat at offset i*16 and lon at i*16+8. Point 2,
                    // for example, has lat in bytes 32 to 39 and lon in bytes 40 to 47.
                    byte[] result = new byte[count * 2 * 8]; // 每个double8字节，两个double per stepLatLon
                    for (int i = 0; i < count; i++) {
                        StepLatLon stepLatLon = latLons.get(i);
                        // A point with a zero lat or lon is skipped. Its 16 bytes stay zero, so
                        // the array length and the offsets of later points do not change.
                        if (stepLatLon.lat == 0 || stepLatLon.lon == 0) continue;

                        byte[] latBytes = StringUtils.toBytes(stepLatLon.lat);
                        System.arraycopy(latBytes, 0, result, i * 8 * 2, latBytes.length);

                        byte[] lonBytes = StringUtils.toBytes(stepLatLon.lon);
                        System.arraycopy(lonBytes, 0, result, i * 8 * 2 + 8, lonBytes.length);
                    }

                    item.gpsItems = result;
                    ((GpsItemDao) getDbHelp().gpsItemDao()).insertAll(new HbGpsItem[]{item});
                    app.log.Logger.logObject("根据tId插入GPS详情---->", item, false);
                    // The callback runs on the async worker, not the main thread.
                    if (callback != null) callback.onResult(true);
                }
            } else {
                // False is reported only when there is no database helper.
                if (callback != null) callback.onResult(false);
            }
        });
    }
}
