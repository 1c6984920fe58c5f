package lib.app.common.util;

import java.util.Map;

import app.bluetooth.prompt.CommonUtil;

/**
 * Rounding of chart values and the top of a chart's value axis.
 */
public class AxisUtils {

    /** Rounded half up to the given decimals. */
    public static double round(double value, int scale) { return CommonUtil.roundScale(value, scale); }
    public static double round(double value) { return round(value, 0); }
    public static double roundTo(double value, int scale) { return round(value, scale); }
    public static double n(double value, int scale) { return round(value, scale); }
    public static int roundAxis(double value) { return (int) round(value); }

    /** A weight in kilograms shown in pounds. */
    public static double convertWeight(double kg) { return CommonUtil.kgToPounds(kg); }

    /** A round axis top above the largest value. */
    public static int toAxisValue(float maxValue) { return CommonUtil.axisMax(maxValue); }
    public static int roundAxisValue(float maxValue) { return toAxisValue(maxValue); }
    public static int ceilAxisMax(float maxValue) { return toAxisValue(maxValue); }
    public static int roundUp(float maxValue) { return toAxisValue(maxValue); }
    public static int roundUpAxisValue(float maxValue) { return toAxisValue(maxValue); }

    /** An axis top in steps of base times factor (3 when factor is 0) above maxValue. */
    public static float calculateAxisMax(int base, Float maxValue, int factor) {
        return CommonUtil.stepSizeFor(maxValue == null ? 0 : maxValue.intValue(), base, factor);
    }

    /** The map's value for the key, 0 when there is none. */
    public static int getIntValue(String key, Map<String, Integer> map) { return CommonUtil.mapValue(key, map); }
    public static Integer getValue(String key, Map<String, Integer> map) { return getIntValue(key, map); }
    public static int getInt(String key, Map<String, Integer> map) { return getIntValue(key, map); }
    public static float getFloatValue(String key, Map<String, Integer> map) { return getIntValue(key, map); }
}
