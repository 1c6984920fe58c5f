package lib.app.common.util;

import android.content.Context;

import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.LocaleUtils;

/**
 * App context, screen and language lookups used by the charts, and the scaling of chart value
 * lists.
 */
public class ChartDataUtils {

    public static Context getContext() { return CommonUtil.application; }
    public static Context getAppContext() { return CommonUtil.application; }

    /** Width and height of the screen in pixels. */
    public static int[] getScreenSize(Context context) { return CommonUtil.screenSize(context); }

    /** The name of the app language, as in LanguageType. */
    public static String getLanguage() { return LocaleUtils.getSavedLanguage().name(); }
    public static String getLanguageName() { return getLanguage(); }
    public static String getLanguageCode() { return getLanguage(); }

    /** True when the screen of this class is the app's top screen. */
    public static boolean isTopActivity(Class<?> cls) { return CommonUtil.isAppTopActivity(cls); }
    public static boolean isSupportedActivity(Class<?> cls) { return isTopActivity(cls); }

    /** Each value times factor, rounded as mode says (as CommonUtil.scaleValuesWithMode). */
    public static List<Float> scaleValues(List<Float> values, float factor, int mode) { return CommonUtil.scaleValuesWithMode(values, factor, mode); }
    public static List<Float> multiply(List<Float> values, float factor, int mode) { return scaleValues(values, factor, mode); }
    public static List<Float> convertValues(List<Float> values, float factor, int mode) { return scaleValues(values, factor, mode); }
    public static List<Float> convertList(List<Float> values, float factor, int mode) { return scaleValues(values, factor, mode); }
    public static List<Float> scaleList(List<Float> values, float factor, int mode) { return scaleValues(values, factor, mode); }

    public static List<Float> multiply(List<Float> values, float factor) { return multiplyBy(values, factor); }
    public static List<Float> multiplyBy(List<Float> values, float factor) { return CommonUtil.scaleValues(values, factor); }
    public static List<Float> multiplyAll(List<Float> values, float factor) { return multiplyBy(values, factor); }
    public static List<Float> multiplyValues(List<Float> values, float factor) { return multiplyBy(values, factor); }

    public static List<Float> divideBy(List<Float> values, int divisor) { return CommonUtil.divideAll(values, divisor); }
    public static List<Float> divideAll(List<Float> values, int divisor) { return divideBy(values, divisor); }
    public static List<Float> divideValues(List<Float> values, int divisor) { return divideBy(values, divisor); }
    public static List<Float> divide(List<Float> values, int divisor) { return divideBy(values, divisor); }
}
