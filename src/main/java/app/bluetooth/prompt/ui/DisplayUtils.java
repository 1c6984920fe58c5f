/*
 * Converts dp and sp sizes to whole pixels from the display metrics of the application context
 * held in CommonUtil, formats floats to one decimal place and parses "0x"-prefixed hex strings.
 * Every size conversion, including the dp2px and sp2px aliases, first copies
 * CommonUtil.application into CommonUtil.appContext, so that application must be set before any
 * conversion.
 */
package app.bluetooth.prompt.ui;

import app.bluetooth.prompt.CommonUtil;

import java.math.BigDecimal;

public class DisplayUtils {
    public DisplayUtils() {

    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel; e.g. 10dp at
     * density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(float dp) {
       CommonUtil.appContext = CommonUtil.application;
        if (CommonUtil.appContext == null) {
            throw new NullPointerException("Use this lib,you need init first!");
        } else {
            float density = CommonUtil.appContext.getResources().getDisplayMetrics().density;
            return (int)(dp * density + 0.5F);
        }
    }

    public static int spToPx(float sp) {
        CommonUtil.appContext = CommonUtil.application;
        if (CommonUtil.appContext == null) {
            throw new NullPointerException("Use this lib,you need init first!");
        } else {
            // scaledDensity includes the user's font scale, so sp sizes follow the system text
            // size setting.
            float density = CommonUtil.appContext.getResources().getDisplayMetrics().scaledDensity;
            return (int)(sp * density + 0.5F);
        }
    }

    public static String formatOneDecimal(float value) {
        BigDecimal b = new BigDecimal(String.valueOf(value));
        // ROUND_DOWN truncates toward zero: 3.79f gives "3.7" and -3.79f gives "-3.7"; building
        // from String.valueOf uses the float's printed decimal rather than its binary expansion.
        return b.setScale(1, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * Only a lowercase "0x" prefix is recognised, and anything else yields -1; parseInt throws
     * NumberFormatException for digits above 7FFFFFFF, such as an eight-digit colour with alpha
     * above 7F.
     */
    public static int parseHex(String hexColor) {
        // 判断是否是16进制字符串，必须以0x开头
        if (hexColor.startsWith("0x")) {
            // 去掉0x，截取后面的字符串
            hexColor = hexColor.substring(2);
            // 将字符串转换成16进制整数
            return Integer.parseInt(hexColor, 16);
        } else {
            // 不是16进制字符串，返回-1
            return -1;
        }
    }

    public static String roundValue(float value) {
        return formatOneDecimal(value);
    }

    public static int dp2px(float dp) { return dpToPx(dp); }

    public static int sp2px(float sp) { return spToPx(sp); }
}
