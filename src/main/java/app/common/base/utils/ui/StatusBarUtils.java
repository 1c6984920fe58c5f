package app.common.base.utils.ui;

import app.core.common.util.ui.StatusBarHelper;

/**
 * The height of the phone's status bar.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight() {
        return StatusBarHelper.getStatusBarHeight();
    }
}
