/*
 * Carries the watch face currently set on the device into the cloud-dial sort table for the bound
 * device. If no sort record exists for the bound MAC and device type, or its sort is empty, and
 * the current dial has clockType 6 or 3, it inserts a record whose sort is the dial's subStyle,
 * marked isUpload 0. Whenever the database helper exists, the compatibility flag is set
 * afterwards, whether or not a row was inserted.
 */
package app.device.sync2;

import android.text.TextUtils;

import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.CloudDialCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.dial.HbCloudDialSort;

import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

/**
 * 云表盘兼容旧数据
 */
public class CloudDialCompatTask implements Action {

    public final CloudDialManager serviceHolder;
    public final ClockDialBean clockDial;

    public CloudDialCompatTask(CloudDialManager serviceHolder, ClockDialBean clockDial) {
        this.serviceHolder = serviceHolder;
        this.clockDial = clockDial;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        if (serviceHolder.getDbHelp() != null) {
            HbCloudDialSort sort = serviceHolder.getDbHelp().getSortDao().findSort(DeviceCache.getBindMac(),
                    DeviceCache.getBindDeviceType()
            );

            // An existing non-empty sort is left untouched, so the migration never overwrites it.
            if (sort == null || TextUtils.isEmpty(sort.sort)) {
                if (clockDial != null) {
                    int clockType = clockDial.clockType;
                    // Other clock types insert nothing but still mark the migration as done below.
                    if (clockType == 6 || clockType == 3) {
                        HbCloudDialSort sort1 = new HbCloudDialSort();
                        sort1.sort = String.valueOf(clockDial.subStyle);
                        sort1.isUpload = 0;
                        sort1.d_mac = DeviceCache.getBindMac();
                        sort1.deviceType = DeviceCache.getBindDeviceType();

                        serviceHolder.getDbHelp().getSortDao().insert(sort1);
                    }
                }
            }
            // 兼容旧数据完成
            CloudDialCache.setCloundCompatibleOldCurDialData(true);
            Logger.log("云表盘兼容旧数据 当前表盘:", clockDial, false);
        }
    }
}
