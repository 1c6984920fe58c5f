package lib.app.common.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.bluetooth.prompt.CommonUtil;

/**
 * The app's number font on value texts, and a view's scroll offset.
 */
public class ViewUtils {

    public static void applyFont(Context context, TextView textView) { CommonUtil.applyFontTypeface(context, textView); }
    public static void applyTextStyle(Context context, TextView textView) { applyFont(context, textView); }
    public static void applyNumberFont(Context context, TextView textView) { applyFont(context, textView); }
    public static void applyNumberStyle(Context context, TextView textView) { applyFont(context, textView); }
    public static void applyNumberTypeface(Context context, TextView textView) { applyFont(context, textView); }
    public static void setNumberTypeface(Context context, TextView textView) { applyFont(context, textView); }
    public static void applyTypeface(Context context, TextView textView) { applyFont(context, textView); }
    public static void applyStyle(Context context, TextView textView) { applyFont(context, textView); }
    public static void setTypeface(Context context, TextView textView) { applyFont(context, textView); }
    public static void applyDigitFont(Context context, TextView textView) { applyFont(context, textView); }
    public static void styleValueText(Context context, TextView textView) { applyFont(context, textView); }
    public static void setNumberFont(Context context, TextView textView) { applyFont(context, textView); }
    public static void applyValueStyle(Context context, TextView textView) { applyFont(context, textView); }
    public static void autoScaleText(Context context, TextView textView) { applyFont(context, textView); }
    public static void adjustTextSize(Context context, TextView textView) { applyFont(context, textView); }

    /** How far the view's content is scrolled down, in pixels. */
    public static int getScrollOffset(View view) {
        return view.getScrollY();
    }
}
