/*
 * Captures the AvgSilentRateBean type for Gson through a TypeToken subclass.
 */
package app.heartrate;

import com.hb.devices.bo.AvgSilentRateBean;

public final class AvgSilentRateStore extends com.google.gson.reflect.TypeToken<AvgSilentRateBean> {
}
