/*
 * Leaves the cover dial detail screen and returns to the dial list. It drops the dialog reference,
 * closes open device info screens through finishAll, pops the stack down to NewDialActivity,
 * finishes itself and lets the disconnect dialog show again.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.CoverDialDetailActivity;
import com.brirenia.elsadex.settings.devices.DeviceInfoActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import app.control.stack.ActivityStack;

public class CoverDialNavigateListener implements View.OnClickListener {

    public final CoverDialDetailActivity activity;

    public CoverDialNavigateListener(CoverDialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bleDialog = null;
        DeviceInfoActivity.finishAll();
        ActivityStack
                .getInstance()
                .popUntil(NewDialActivity.class);
        activity.finish();
        // dialog 再次显示标志
        NewDialActivity.disconnectDialogShown = false;
    }
}
