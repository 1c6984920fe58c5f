package app.device.callback3;

import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

import app.bluetooth.prompt.ThrottledClickListener;

/**
 * Throttled click that calls applyClockDialSettings with option 3 on the installed dial screen.
 */
public class DialDetailSelectAction3
        extends ThrottledClickListener {
    public final InstalledDialDetailActivity dialDetailActivity;

    public DialDetailSelectAction3(InstalledDialDetailActivity activity) { this.dialDetailActivity = activity; }

    @Override
    public void onThrottledClick() {
        InstalledDialDetailActivity.syncClockDialFromCache(this.dialDetailActivity, 3);
    }
}
