package app.data;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import app.common.util.LogUtils;

/**
 * Encodes records the way the server and the download side read them (JSON, UTF-8) and logs
 * results.
 */
public class DataHelper {

    public static byte[] encodeInstance(Object instance) {
        return new Gson().toJson(instance).getBytes(StandardCharsets.UTF_8);
    }

    public static void logResult(String message, Object result, boolean pushForce) {
        LogUtils.logObject(message, result, pushForce);
    }

    /** The stored average resting heart rate, or 40% of (220 - age) while none is stored. */
    public static int getAvgSilentRate() {
        com.hb.devices.bo.AvgSilentRateBean bean = app.firmware.Logger.getSilentRateBean();
        return bean != null ? bean.avgSilentRate : (int) ((220 - app.account2.AccountUtil.getAge()) * 0.4);
    }
}
