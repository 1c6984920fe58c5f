package lib.common.base.process;

import com.brirenia.elsadex.HbApplication;

import app.bluetooth.prompt.CommonUtil;

/**
 * Whether no screen of the app is started (the app is in the background).
 */
public class BackgroundUtils {

    public static boolean isInBackground() {
        return CommonUtil.application instanceof HbApplication
                && ((HbApplication) CommonUtil.application).activeActivityCount == 0;
    }
}
