/*
 * Loads one device's stored GPS track on a worker thread, decodes its packed byte array into
 * TrackPoint objects and delivers the list to the callback on the main thread. With no database
 * helper nothing runs and the callback is never called. With no stored row the callback receives
 * an empty list.
 */
package app.device.sync2;

import com.hb.devices.po.training.HbGpsItem;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.common.util.LogUtils;
import app.dao.GpsItemDao;
import app.location.TrackPoint;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

public class GpsItemQueryAction implements Action {

    public final TrainingGpsManager provider;
    public final String deviceMac;
    public final ResultCallback callback;
    
    public GpsItemQueryAction(TrainingGpsManager provider, String deviceMac, ResultCallback callback) {
        this.provider = provider;
        this.deviceMac = deviceMac;
        this.callback = callback;
    }

    
    @Override
    public void doAction(ThreadAction threadAction) {
        // Without a database helper the method returns silently, so a caller waiting on the
        // callback gets no reply.
        if (provider.getDbHelp() != null) {
            GpsItemDao gpsItemDao = provider.getDbHelp().getGpsItemDao();
            HbGpsItem hbGpsItem = gpsItemDao.getByTid(deviceMac);
            // The list is final so the anonymous main-thread task can capture it; it stays empty
            // when no row is found.
            final List<TrackPoint> result = new ArrayList();
            if (hbGpsItem != null) {
                byte[] gpsItems = hbGpsItem.gpsItems;
                ArrayList<TrackPoint> points = new ArrayList();
                // 每个点占 16 字节：前 8 字节纬度，后 8 字节经度
                for (int i = 0; i < gpsItems.length; i += 16) {
                    TrackPoint trackPoint = new TrackPoint();
                    trackPoint.lat = StringUtils.readDouble(gpsItems, i);
                    trackPoint.lon = StringUtils.readDouble(gpsItems, i + 8);
                    points.add(trackPoint);
                }
                result.addAll(points);
            }
            LogUtils.log("获取gps列表---> ", result, false);
            // The list is built on the worker thread and reaches the callback only through this
            // main-thread task.
            threadAction.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
            });
        }
    }
}
