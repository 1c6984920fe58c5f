/*
 * Opens the function-instructions page for regular sleep. It logs an analytics event, then asks
 * DeviceHelper to show Urls.sleepUrl under the function_instructions title.
 */
package activitydata.listeners;

import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.RegularSleepActivity;

import app.clockdial.cloud.DeviceHelper;
import app.main.Urls;
import app.log.Analytics;
import app.bluetooth.prompt.ThrottledClickListener;

/**
 * 功能说明
 */
public class RegularSleepHelpAction extends ThrottledClickListener {

    private final RegularSleepActivity activity;

    public RegularSleepHelpAction(RegularSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        Analytics.logSimpleEvent("APP首页规律睡眠功能说明");
        DeviceHelper.openWebPage(activity,
                Urls.sleepUrl,
                activity.getString(R.string.function_instructions));
    }
}
