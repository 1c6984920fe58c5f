package app.clockdial.cloud;

import com.hb.devices.bo.HbActivityBean;

import java.util.Map;

import app.callback.ResultCallback;
import app.callback.TypedListener;

/**
 * Hands the overview of one day out of a range query's map (null when the day has none).
 */
public class ActivityOverviewCallback implements TypedListener<Map<String, HbActivityBean>> {

    public final String date;
    public final ResultCallback<HbActivityBean> listener;

    public ActivityOverviewCallback(String date, ResultCallback<HbActivityBean> listener) {
        this.date = date;
        this.listener = listener;
    }

    @Override
    public void onResult(Map<String, HbActivityBean> data) {
        if (listener != null) listener.onResult(data != null ? data.get(date) : null);
    }

    @Override
    public void accept(Map<String, HbActivityBean> data) {
        onResult(data);
    }
}
