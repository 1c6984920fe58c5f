package core.app.common.util;

/**
 * Range of the weekly exercise target picker, in minutes, in steps of 10.
 */
public class TargetLimits {

    public static int getMinWeekExercise() {
        return 30;
    }

    public static int getMaxWeekExercise() {
        return 1000;
    }

    /** The target AccountTargetBean.getWeekExercise falls back to. */
    public static int getDefaultWeekExercise() {
        return 150;
    }
}
