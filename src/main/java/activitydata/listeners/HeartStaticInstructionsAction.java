/*
 * On click, logs an analytics event for the resting heart rate instructions and then opens the
 * same heart rate page the all-day screen uses.
 */
package activitydata.listeners;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceHelper;
import app.log.Analytics;
import app.main.Urls;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.HeartStaticActivity;

public class HeartStaticInstructionsAction extends ThrottledClickListener {
    public final HeartStaticActivity activity;

    public HeartStaticInstructionsAction(HeartStaticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // The event is logged before the page is opened, so it is recorded even if opening the
        // page throws.
        Analytics.logSimpleEvent("APP首页静息心率说明");
        DeviceHelper.openWebPage(activity, Urls.heartRateUrl, activity.getString(R.string.function_instructions));
    }
}
