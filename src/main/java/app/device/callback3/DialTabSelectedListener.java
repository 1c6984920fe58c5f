/*
 * Leaves edit mode in the installed dial panel when the tab at position 1 is selected. Position 0
 * and any other position do nothing, and unselect and reselect events are ignored.
 */
package app.device.callback3;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import app.dial.market.InstalledDialFragment;

public class DialTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final InstalledDialFragment panel;

    public DialTabSelectedListener(
            NewDialActivity activity,
            InstalledDialFragment panel) {

        this.panel = panel;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        switch (position) {
            case 0:
                break;
            case 1:
                // resetEditMode is called each time position 1 becomes the selected tab, not only
                // the first time.
                panel.resetEditMode();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
