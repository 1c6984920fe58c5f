package app.common.health;

import com.hb.devices.bo.HeartRateItem;
import com.hb.devices.cache.DeviceSetCache;

import app.device.enums.HeartRateLevel;
import app.log.Logger;

/**
 * Heart-rate helpers of the health sync: the user's maximum heart rate and the intensity of a
 * reading against it.
 */
public class HealthUtils {

    public static void logData(String message, Object objSrc, boolean pushForce) {
        Logger.logObject(message, objSrc, pushForce);
    }

    /**
     * 220 minus the user's age.
     */
    public static int getMaxHeartRate() {
        return 220 - DeviceSetCache.getUserInfo().getAge();
    }

    /**
     * Below half the maximum a reading is LOW, from 80% on HIGH (the training heart-rate zones 1 to
     * 5 start at 50%, 60%, 70%, 80% and 90%), MIDDLE between. A reading above LOW counts its offset
     * seconds as exercise time.
     */
    public static void calculateHeartRateLevel(HeartRateItem item, int maxHeartRate) {
        if (item.rateValue < maxHeartRate * 0.5) {
            item.level = HeartRateLevel.HEART_RATE_LEVEL_LOW;
            item.exerciseSecond = 0;
        } else {
            item.level = item.rateValue >= maxHeartRate * 0.8 ? HeartRateLevel.HEART_RATE_LEVEL_HIGH : HeartRateLevel.HEART_RATE_LEVEL_MIDDLE;
            item.exerciseSecond = item.offsetSecond;
        }
    }
}
