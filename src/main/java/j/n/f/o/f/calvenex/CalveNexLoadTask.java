/*
 * Throttled click handler: when the ThrottledClickListener base lets a click through, it asks the
 * activity to fetch the training record for the bean fixed at construction, passing false.
 */
package j.n.f.o.f.calvenex;

import com.hb.devices.bo.measure.CalveNexBean;
import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;

import app.bluetooth.prompt.ThrottledClickListener;

public class CalveNexLoadTask extends ThrottledClickListener {
    public final CalveNexActivity activity;
    public final CalveNexBean bean;

    public CalveNexLoadTask(CalveNexActivity activity, CalveNexBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onThrottledClick() {
        activity.fetchTrainingRecord(bean, false);
    }
}
