/*
 * Switches statusPresenter between setDarkTheme(true) at the top of the page and
 * setDarkTheme(false) once scrolled. pendingAction holds 0 at the top, or the scrollY that caused
 * the switch, so each theme is set only on a change. Example: scrolling from 0 to 120 sets false
 * and pendingAction to 120; 120 to 300 does nothing; returning to 0 sets true and resets it to 0.
 */
package app.device.info;

import android.view.View;

public class ScrollStateListener implements View.OnScrollChangeListener {

    public final DeviceInfoFragment fragment;

    public ScrollStateListener(DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (fragment.statusPresenter != null) {
            if (scrollY == 0) {
                if (fragment.pendingAction != 0) {
                    fragment.statusPresenter.setDarkTheme(true);
                    fragment.pendingAction = 0;
                }
            } else {
                if (fragment.pendingAction == 0) {
                    fragment.statusPresenter.setDarkTheme(false);
                    fragment.pendingAction = scrollY;
                }
            }
        }
    }
}
