package app.clockdial.cloud;

import com.hb.devices.bo.SleepInfoDayBean;

import java.util.List;

import app.callback.ResultCallback;

/**
 * Turns the sleep records of one day, oldest first, into that day's overview: the latest record,
 * or null when the day has none.
 */
public class SleepOverviewCallback implements ResultCallback<List<SleepInfoDayBean>> {
    public final ResultCallback callback;

    public SleepOverviewCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(List<SleepInfoDayBean> records) {
        SleepInfoDayBean overview = null;
        if (records != null && !records.isEmpty()) {
            overview = records.get(records.size() - 1);
        }
        if (callback != null) {
            callback.onResult(overview);
        }
    }
}
