package lib.app.common.util;

import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.UnitBean;

import app.bluetooth.prompt.CommonUtil;

/**
 * Metric and imperial values. Paces are seconds per kilometre (per 100 m for swimming).
 */
public class UnitConverter {

    private static final double KM_PER_MILE = 1.609344;

    public static double kgToLb(double kg) { return CommonUtil.kgToPounds(kg); }
    public static double toDisplayUnit(double kg) { return kgToLb(kg); }
    public static double kgToImperial(double kg) { return kgToLb(kg); }
    public static double convert(double kg) { return kgToLb(kg); }

    public static double lbToKg(double lb) { return CommonUtil.poundsToKg(lb); }
    public static double toStoredUnit(double lb) { return lbToKg(lb); }
    public static double toMetric(double lb) { return lbToKg(lb); }

    /** A metric weight for display, rounded to the given decimals. */
    public static double toKilograms(double kg, int scale) { return CommonUtil.roundScale(kg, scale); }

    public static double cmToFeet(double cm) { return CommonUtil.cmToFeet(cm); }
    public static double cmToImperial(double cm) { return cmToFeet(cm); }
    public static double feetToCm(double feet) { return CommonUtil.feetToCentimeters(feet); }

    /** A pace per kilometre as the pace per mile. */
    public static double toImperial(double pacePerKm) { return CommonUtil.kmToMiles(pacePerKm); }
    public static double convertSpeedToImperial(double pacePerKm) { return toImperial(pacePerKm); }
    public static double distanceToMiles(double pacePerKm) { return toImperial(pacePerKm); }
    public static double kmToMile(double pacePerKm) { return toImperial(pacePerKm); }
    public static double speedToMph(double pacePerKm) { return toImperial(pacePerKm); }

    /** A swimming pace per 100 m as the pace per 100 yd. */
    public static double convertSwimPace(double pacePer100m) { return pacePer100m * 0.9144; }

    /** Miles to kilometres. */
    public static double i(double miles) { return miles * KM_PER_MILE; }

    /** Kilometres to miles. */
    public static double g(double km) { return km / KM_PER_MILE; }

    /** The units a language uses by default. */
    public static UnitBean fromLanguage(LanguageType language) { return CommonUtil.unitsForLanguage(language); }
}
