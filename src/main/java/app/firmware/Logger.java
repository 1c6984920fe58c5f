package app.firmware;

import android.os.Looper;

import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.file.FileUtil;
import com.brirenia.common.net.response.DialCloudBean;
import com.google.gson.Gson;
import com.hb.devices.bo.AvgSilentRateBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.tencent.mmkv.MMKV;

import java.util.List;

import app.common.util.LogUtils;
import app.device.enums.DialStyle;
import app.device.sync2.DailyActivityHelper;
import app.heartrate.AvgSilentRateStore;

/**
 * Firmware-file, dial and resting-heart-rate helpers used by the device facades.
 */
public class Logger {

    /** The path of a firmware file of this name in the firmware folder. */
    public static String firmwarePath(String fileName) {
        return FileUtil.getFile("firmware", fileName).getAbsolutePath();
    }

    /** The LS212 firmware belongs to the scale. */
    public static boolean isLs212(String deviceType) {
        return SelroVikType.isScaleSw01Device(deviceType);
    }

    public static ClockFaceItem toClockFaceItem(DialCloudBean bean, DialStyle style) {
        return LogUtils.toClockFaceItem(bean, style);
    }

    /**
     * The average resting heart rate of the last 31 days (highest and lowest dropped), or null
     * when there is no resting rate recorded. It is worked out from the database off the main
     * thread and kept; the main thread, which may not read the database, gets the one kept last.
     */
    public static AvgSilentRateBean getSilentRateBean() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return new Gson().fromJson(MMKV.defaultMMKV().getString("avg_silent_rate", ""), new AvgSilentRateStore().getType());
        }
        List<Integer> rates = DailyActivityHelper.getInstance().getSilentHeartRateList();
        int sum = 0;
        int count = 0;
        if (rates != null) {
            for (Integer rate : rates) {
                if (rate != null) {
                    sum += rate;
                    count++;
                }
            }
        }
        AvgSilentRateBean bean = null;
        if (count > 0) {
            bean = new AvgSilentRateBean();
            bean.avgSilentRate = sum / count;
            bean.createTime = System.currentTimeMillis();
        }
        MMKV.defaultMMKV().putString("avg_silent_rate", new Gson().toJson(bean));
        return bean;
    }
}
