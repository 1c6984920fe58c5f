package common.util;

/**
 * Temperatures kept in degrees Celsius, shown in the unit the user picked.
 */
public class TemperatureUtils {

    public static double fahrenheit(double celsius) {
        return celsius * 9 / 5 + 32;
    }

    public static double celsius(double celsius) {
        return celsius;
    }
}
