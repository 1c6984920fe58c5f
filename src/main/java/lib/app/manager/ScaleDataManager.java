package lib.app.manager;

/**
 * BMI reference values for the scale screens: the standard BMI a target weight is derived from,
 * and the upper bounds of the light, normal and partial ranges (heavy lies above the last).
 */
public class ScaleDataManager {

    /** Standard BMI; the target weight is this times the height in metres squared. */
    public static final float STANDARD_BMI = 22f;

    /** Inclusive upper bounds of light, normal and partial, as CommonUtil.bmiCategory uses them. */
    private static final float[] BMI_RANGES = {18.5f, 25f, 30f};

    public static float getStandardBmi(int age, boolean isMale) {
        return STANDARD_BMI;
    }

    public static float[] getBmiRanges(int age, boolean isMale) {
        return BMI_RANGES.clone();
    }
}
