/*
 * Date-week switch handler of the installed dial screen: it mirrors the new state on the switch
 * view, stores it on the dial when one is loaded and asks the presenter to update the clock faces.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

public class DialDateWeekToggleListener implements ListItemView.SwitchListener {
    public final InstalledDialDetailActivity dialDetailActivity;

    public DialDateWeekToggleListener(InstalledDialDetailActivity activity) { this.dialDetailActivity = activity; }

    @Override
    public void onSwitchChanged(boolean enabled) {
        this.dialDetailActivity.dialDetailBinding.switchDateWeek.setSwitchStatus(enabled);
        if (this.dialDetailActivity.clockDial != null) {
            this.dialDetailActivity.clockDial.isDateWeekOpen = enabled;
        }
        if (this.dialDetailActivity.presenter != null) {
            this.dialDetailActivity.presenter.updateClockFaces(this.dialDetailActivity.clockDial);
        }
    }
}
