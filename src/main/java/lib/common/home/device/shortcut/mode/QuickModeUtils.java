package lib.common.home.device.shortcut.mode;

import android.content.Context;

import app.device.enums.QuickMode;

import app.device.util.CommonUtils;
import com.hb.devices.bo.set.CustomChooseBean;

/**
 * The title and icon of a watch shortcut mode.
 */
public class QuickModeUtils {

    public static CustomChooseBean getModeInfo(Context context, QuickMode mode) {
        return CommonUtils.buildShortcutBean(context, mode);
    }
}
