package app.util;

import com.google.gson.Gson;
import com.hb.devices.bo.server.SyncActivityBean;
import com.hb.devices.bo.server.UpLoadActivityBean;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.event.RecordChangedEvent;

/**
 * Helpers of the activity upload and download tasks, used beside app.log.Logger: logging an
 * object, packing each day's activity data into the deflated JSON the server stores and back.
 */
public class Logger {

    public static void log(String message, Object objSrc, boolean pushForce) {
        app.log.Logger.logObject(message, objSrc, pushForce);
    }

    /**
     * One SyncActivityBean per day: its date and the deflated JSON of the day's data, ids left out
     * (as the training upload does).
     */
    public static List<SyncActivityBean> compress(List<UpLoadActivityBean> beans) {
        List<SyncActivityBean> result = new ArrayList<>();
        Gson gson = new Gson();
        for (UpLoadActivityBean bean : beans) {
            bean.removeAllId();
            SyncActivityBean item = new SyncActivityBean();
            item.date = bean.date;
            item.data = CommonUtil.deflateBytes(gson.toJson(bean).getBytes(StandardCharsets.UTF_8));
            result.add(item);
        }
        return result;
    }

    /**
     * Undoes compress. Beans without data or whose data does not parse are dropped; the day is
     * taken from the bean when the data has none.
     */
    public static List<UpLoadActivityBean> decompress(List<SyncActivityBean> beans) {
        List<UpLoadActivityBean> result = new ArrayList<>();
        if (beans == null) {
            return result;
        }
        for (SyncActivityBean bean : beans) {
            if (bean.data == null || bean.data.length == 0) {
                continue;
            }
            UpLoadActivityBean item = app.log.Logger.fromJson(CommonUtil.inflateBytes(bean.data), UpLoadActivityBean.class);
            if (item == null) {
                continue;
            }
            if (item.date == null || item.date.isEmpty()) {
                item.date = bean.date;
            }
            item.removeAllId();
            result.add(item);
        }
        return result;
    }

    /**
     * Downloaded activity data is in the tables: the screens that list records reload.
     */
    public static void onInsertFinished() {
        RecordChangedEvent event = new RecordChangedEvent();
        event.changed = true;
        EventBus.getDefault().post(event);
    }
}
