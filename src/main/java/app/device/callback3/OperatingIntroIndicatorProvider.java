/*
 * Holder creator for the intro banner that returns the activity's existing introHolder object on
 * each call.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.devices.DeviceOperatingIntroActivity;

public class OperatingIntroIndicatorProvider implements com.zhouwei.mzbanner.holder.MZHolderCreator {
    public final DeviceOperatingIntroActivity operatingIntroActivity;

    public OperatingIntroIndicatorProvider(DeviceOperatingIntroActivity activity) { this.operatingIntroActivity = activity; }

    @Override
    public com.zhouwei.mzbanner.holder.MZViewHolder createViewHolder() {
        return this.operatingIntroActivity.introHolder;
    }
}
