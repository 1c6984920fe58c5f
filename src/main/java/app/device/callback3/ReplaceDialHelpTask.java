package app.device.callback3;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DialTypeListActivity;

import app.bluetooth.prompt.ThrottledClickListener;
import app.popup.ConfirmDialogBuilder;

/**
 * Throttled help button that explains how to replace a dial.
 */
public class ReplaceDialHelpTask extends ThrottledClickListener {
    public final DialTypeListActivity activity;

    public ReplaceDialHelpTask(DialTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        ConfirmDialogBuilder indisplayTip = new ConfirmDialogBuilder(activity);
        // The tip can only be closed with its button, not by touching outside.
        // The title is empty and the last argument is null.
        com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView tip = indisplayTip.setupConfirm("", activity.getString(R.string.replace_dial_help_tips),
                activity.getString(R.string.get_it), null
        );
        tip.getPopupBuilder().dismissOnTouchOutside = false;
        tip.show();
    }
}
