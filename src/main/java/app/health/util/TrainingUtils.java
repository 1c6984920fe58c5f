package app.health.util;

import com.hb.devices.bo.measure.CalveNexBean;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.po.training.HbHealthTraining;

import app.bluetooth.prompt.StringUtils;
import app.log.Logger;

/**
 * Checks on trainings by type (walk 1 and 101, run 2 and 201, as SwSportType maps the watches'
 * types; -2000 and -1000 the walk and run of a stride test) and on stride lengths.
 */
public class TrainingUtils {

    public static void logObject(String message, Object objSrc, boolean pushForce) {
        Logger.logObject(message, objSrc, pushForce);
    }

    /**
     * A training can be stored when it has an id and a duration.
     */
    public static boolean isTrainingValid(HbHealthTraining training) {
        return training != null && !StringUtils.isEmpty(training.uuid) && training.durations > 0;
    }

    /**
     * The walk or run of a stride (step length) test: stored as one (-2000, -1000), or the training
     * the band recorded for the test still waiting for it, which started in the test's second.
     */
    public static boolean isStepTraining(HbHealthTraining training) {
        if (training.type == -1000 || training.type == -2000) return true;
        CalveNexBean test = CalveNexCache.getCalveNexTest();
        return test != null && test.startTime > 0 && StringUtils.isEmpty(test.tId)
                && StringUtils.toLong(training.date) == test.getStartTimeBySec();
    }

    public static boolean isPositiveDistance(int distance) {
        return distance > 0;
    }

    public static boolean isRunType(int type) {
        return type == 2 || type == 201 || type == -1000;
    }

    public static boolean isWalkType(int type) {
        return type == 1 || type == 101 || type == -2000;
    }

    public static boolean isRunWalkType(int type) {
        return isRunType(type) || isWalkType(type);
    }

    /**
     * A stride in centimetres inside the range the stride screen offers (25 to 200).
     */
    public static boolean isStepLengthValid(double stepLength) {
        return stepLength >= 25 && stepLength <= 200;
    }
}
