package app.device.callback3;

import com.brirenia.elsadex.settings.devices.DeviceOperatingIntroActivity;

/**
 * Returns the activity's current introHolder each time a() is called.
 */
public class OperatingIntroIndicatorProvider implements j.w.a.b.a {
    public final DeviceOperatingIntroActivity operatingIntroActivity;

    public OperatingIntroIndicatorProvider(DeviceOperatingIntroActivity activity) { this.operatingIntroActivity = activity; }

    @Override
    public j.w.a.b.b a() {
        return this.operatingIntroActivity.introHolder;
    }
}
