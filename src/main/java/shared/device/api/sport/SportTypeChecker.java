package shared.device.api.sport;

import app.bluetooth.prompt.CommonUtil;
import app.log.Logger;

/**
 * Groups of training (sport) type codes that decide how a training or a month of trainings is
 * shown.
 */
public class SportTypeChecker {

    /** Swimming (7, 701): its pace is per 100 m (or yards). */
    public static boolean isSwimming(int sportType) { return Logger.isSwimType(sportType); }

    public static boolean isSpeedSport(int sportType) { return isSwimming(sportType); }

    /** Sports that record a distance besides the distance ones (the cycling types). */
    public static boolean supportsDistance(int sportType) { return CommonUtil.isIndoorType(sportType); }
}
