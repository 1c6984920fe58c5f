/*
 * Opens SetSleepTimeActivity for a result under request code 1, unless
 * ScaleDeviceCache.checkDataLoaded(true) returns true, in which case the click is ignored. The
 * result comes back to RegularSleepActivity under that request code.
 */
package activitydata.listeners;

import android.content.Intent;

import com.brirenia.elsadex.activitydata.activity.RegularSleepActivity;
import com.brirenia.elsadex.activitydata.activity.SetSleepTimeActivity;

import app.bluetooth.prompt.ThrottledClickListener;
import app.scale.cache.ScaleDeviceCache;

/**
 * 设置睡眠时间
 */
public class RegularSleepSetTimeAction extends ThrottledClickListener {

    private final RegularSleepActivity activity;

    public RegularSleepSetTimeAction(RegularSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        if (ScaleDeviceCache.checkDataLoaded(true)) {
            return;
        }

        Intent intent = new Intent(activity, SetSleepTimeActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}
