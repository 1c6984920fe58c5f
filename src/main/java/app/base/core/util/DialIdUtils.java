package app.base.core.util;

import app.device2.DeviceManager;

/**
 * What a dial id (a cloud dial's skin id) stands for on the bound device.
 */
public class DialIdUtils {

    /** A DIY dial: the phone composes it in the DIY editor; the bound driver says which ids are. */
    public static boolean isCustomDialId(String dialId) {
        return dialId != null && DeviceManager.getInstance().isDiyDial(dialId);
    }

    /** A dial the user can edit: the DIY dials. */
    public static boolean isEditableDial(String dialId) {
        return isCustomDialId(dialId);
    }
}
