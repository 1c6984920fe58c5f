package app.device.core.sync;

import com.brirenia.common.net.response.HealthActivityListResult;
import com.brirenia.common.net.response.HealthActivityResult;
import com.hb.devices.bo.server.SyncActivityBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.ActivityInsertTask;
import app.device.sync2.HealthDataManager;

/**
 * Stores activity records read from the server (a family member's, family-group
 * get-member-health-data) in the device database that is open: the family member screen has
 * switched it to that member's (DeviceDbHelp.switchDatabase). Records are decoded like the
 * activity backfill (HealthActivityTask) and written by ActivityInsertTask, which replaces the
 * stored rows of the same day.
 */
public class HealthDataSaver {

    /**
     * The callback gets true on the main thread once the records are written, false at once when
     * the reply holds none. uid, mac and the day range only name the records in the log.
     */
    public static void saveHealthData(String uid, String mac, String firstDay, String lastDay, HealthActivityListResult result, ResultCallback<Boolean> callback) {
        List<SyncActivityBean> beans = new ArrayList<>();
        if (result != null && result.data != null) {
            for (HealthActivityResult activity : result.data) {
                SyncActivityBean bean = new SyncActivityBean();
                bean.data = DeviceHelper.decodeData(activity.data, false);
                String dateStr = activity.date + "";
                String dateTime = "";
                if (!StringUtils.isEmpty(dateStr)) {
                    try {
                        Date d = new SimpleDateFormat("yyyyMMdd").parse(dateStr);
                        if (d != null) {
                            dateTime = String.valueOf(d.getTime());
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                bean.date = dateTime;
                beans.add(bean);
            }
        }
        if (beans.isEmpty()) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        String logTag = "成员" + uid + mac + "(" + firstDay + "~" + lastDay + ")";
        DeviceHelper.runAsync(HealthDataManager.class, new ActivityInsertTask(HealthDataManager.getInstance(), logTag, beans, callback));
    }
}
