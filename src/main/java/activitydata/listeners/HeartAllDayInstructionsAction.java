/*
 * On click, records an analytics event and then opens the shared heart rate instructions page,
 * titled with the function instructions string.
 */
package activitydata.listeners;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceHelper;
import app.log.Analytics;
import app.main.Urls;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.HeartAllDayActivity;

public class HeartAllDayInstructionsAction extends ThrottledClickListener {
    public final HeartAllDayActivity activity;

    public HeartAllDayInstructionsAction(HeartAllDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // The event is logged before the page is opened, so it is recorded even if opening the
        // page throws.
        Analytics.logSimpleEvent("APP首页全天心率说明");
        DeviceHelper.openWebPage(activity, Urls.heartRateUrl, activity.getString(R.string.function_instructions));
    }
}
