package app.common.base.text;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.google.gson.Gson;
import com.hb.devices.cache.DeviceCache;

import org.joda.time.DateTime;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.bluetooth.prompt.CommonUtil;
import app.log.Logger;
import app.platform.ui.graph.bean.ChartPointData;
import app.util.AppUtils;
import lib.app.common.util.DateUtils;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;

/**
 * Small text, list and date steps shared by the chart, card and settings screens: building a
 * label from parts and showing it, padding chart lists, "is this the current day/week" checks
 * and the date texts of the current range ("yyyy-MM-dd"), log lines, and the common picker set-up.
 * Many of the steps are the same as AppUtils' and hand on to it.
 */
public class TextHelper {

    // ---- builders

    public static StringBuilder newBuilder(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }
    public static StringBuilder builder(Object... parts) { return newBuilder(parts); }
    public static StringBuilder builderOf(Object... parts) { return newBuilder(parts); }
    public static StringBuilder createBuilder(Object... parts) { return newBuilder(parts); }
    public static StringBuilder createStringBuilder(Object... parts) { return newBuilder(parts); }
    public static StringBuilder newStringBuilder(Object... parts) { return newBuilder(parts); }
    public static StringBuilder startBuilder(Object... parts) { return newBuilder(parts); }
    public static StringBuilder startWith(Object... parts) { return newBuilder(parts); }
    public static StringBuilder startWithInt(int value, String text) { return AppUtils.newBuilderIntString(value, text); }
    public static StringBuilder valueWithSeparator(int value, String separator) { return startWithInt(value, separator); }
    public static StringBuilder withSeparator(Object... parts) { return newBuilder(parts); }
    public static StringBuilder joinToBuilder(Object... parts) { return newBuilder(parts); }
    public static StringBuilder builderOfParts(Object... parts) { return newBuilder(parts); }
    public static StringBuilder concatToBuilder(Object... parts) { return newBuilder(parts); }
    public static StringBuilder concatThreeToBuilder(Object... parts) { return newBuilder(parts); }
    public static StringBuilder newMessageBuilder(Object... parts) { return newBuilder(parts); }
    public static StringBuilder buildMessage(Object... parts) { return newBuilder(parts); }
    public static StringBuilder getCountFormat(Object... parts) { return newBuilder(parts); }
    /** Prints the stack trace and starts the log line. */
    public static StringBuilder startBuilder(Exception e, String text) { return AppUtils.printStackAndNew(e, text); }
    public static String appendMessage(Exception e, StringBuilder sb) { return sb.append(e.getMessage()).toString(); }
    public static String wrapLog(String text) { return text; }

    // ---- joined text

    public static String concat(Object first, Object second) { return String.valueOf(first) + second; }
    public static String concat(Object first, Object second, Object third) { return String.valueOf(first) + second + third; }
    public static String concatText(Object first, Object second) { return concat(first, second); }
    public static String concatIntText(int value, String text) { return AppUtils.concatIntString(value, text); }
    public static String concatLongText(long value, String text) { return concat(value, text); }
    public static String concatTextIntText(String first, int value, String last) { return AppUtils.concatThree(first, value, last); }
    public static String joinNumber(int value, String unit) { return concatIntText(value, unit); }
    public static String intWithUnit(int value, String unit) { return concatIntText(value, unit); }
    /** Drops count characters from the end, keeping the text from start. */
    public static String trimTail(String text, int count, int start) { return text.substring(start, text.length() - count); }
    public static String cut(String text, int count, int start) { return trimTail(text, count, start); }
    public static String dropLast(String text, int count, int start) { return trimTail(text, count, start); }

    public static String appendToString(StringBuilder sb, int value, String suffix) { return AppUtils.appendIntString(sb, value, suffix); }
    public static String buildLabel(StringBuilder sb, int value, String suffix) { return appendToString(sb, value, suffix); }
    public static String appendEnd(StringBuilder sb, int value, char end) { return AppUtils.appendIntChar(sb, value, end); }
    /** The value rounded to scale decimals, then the suffix. */
    public static String appendRounded(double value, int scale, StringBuilder sb, String suffix) { return AppUtils.appendFormatted(value, scale, sb, suffix); }
    public static String appendDecimal(double value, int scale, StringBuilder sb, String suffix) { return appendRounded(value, scale, sb, suffix); }
    public static String formatNumber(double value, int scale, StringBuilder sb, String suffix) { return appendRounded(value, scale, sb, suffix); }
    public static String formatDecimal(double value, int scale, StringBuilder sb, String suffix) { return appendRounded(value, scale, sb, suffix); }
    public static String formatValue(double value, int scale, StringBuilder sb, String suffix) { return appendRounded(value, scale, sb, suffix); }
    public static String appendFormatted(String format, Object[] args, StringBuilder sb, String suffix) { return AppUtils.appendFormat(format, args, sb, suffix); }
    public static String formatText(String format, Object[] args, StringBuilder sb, String suffix) { return appendFormatted(format, args, sb, suffix); }
    public static String formatString(String format, Object[] args, StringBuilder sb, String suffix) { return appendFormatted(format, args, sb, suffix); }
    public static String format(Locale locale, String format, Object[] args, StringBuilder sb, String suffix) {
        sb.append(String.format(locale, format, args));
        sb.append(suffix);
        return sb.toString();
    }
    public static String appendResString(Context context, int resId, StringBuilder sb) { return AppUtils.appendResString(context, resId, sb); }
    public static String appendString(Context context, int resId, StringBuilder sb) { return appendResString(context, resId, sb); }

    // ---- text shown in a view

    public static void appendAndShow(StringBuilder sb, Object value, TextView view) {
        sb.append(value);
        view.setText(sb.toString());
    }
    public static void appendAndShow(CharSequence text, TextView view) { view.setText(text.toString()); }
    public static void appendAndSet(StringBuilder sb, Object value, TextView view) { appendAndShow(sb, value, view); }
    public static void appendAndSetText(StringBuilder sb, Object value, TextView view) { appendAndShow(sb, value, view); }
    public static void setNumberText(StringBuilder sb, Object value, TextView view) { appendAndShow(sb, value, view); }
    public static void setValueText(StringBuilder sb, Object value, TextView view) { appendAndShow(sb, value, view); }
    public static void setFormattedText(StringBuilder sb, Object value, TextView view) { appendAndShow(sb, value, view); }
    public static void setDurationText(StringBuilder sb, Object value, TextView view) { appendAndShow(sb, value, view); }
    public static void setCountText(StringBuilder sb, Object value, TextView view) { appendAndShow(sb, value, view); }
    public static void setSuffixedText(StringBuilder sb, Object value, TextView view) { appendAndShow(sb, value, view); }
    public static void setTextWithSuffix(StringBuilder sb, Object value, TextView view) { appendAndShow(sb, value, view); }
    public static void setTextWithUnit(StringBuilder sb, Object value, TextView view) { appendAndShow(sb, value, view); }
    public static void appendAndShow(StringBuilder sb, Object value, String suffix, TextView view) { setValueText(sb, value, suffix, view); }
    public static void setValueText(StringBuilder sb, Object value, String suffix, TextView view) {
        sb.append(value);
        sb.append(suffix);
        view.setText(sb.toString());
    }
    public static void setTextColorRes(Context context, int colorRes, TextView view) { view.setTextColor(ContextCompat.getColor(context, colorRes)); }

    // ---- lists for the charts: add or set one entry, return index + step

    public static int addValue(float value, List list, int index, int step) { return AppUtils.addFloatItem(value, list, index, step); }
    public static int addAndAdvance(float value, List list, int index, int step) { return addValue(value, list, index, step); }
    public static int addAndIncrement(float value, List list, int index, int step) { return addValue(value, list, index, step); }
    public static int addPadValue(float value, List list, int index, int step) { return addValue(value, list, index, step); }
    public static int addValueAndIncrement(float value, List list, int index, int step) { return addValue(value, list, index, step); }
    public static int addValueAndNext(float value, List list, int index, int step) { return addValue(value, list, index, step); }
    public static int appendZero(float value, List list, int index, int step) { return addValue(value, list, index, step); }
    public static int padFloatAt(float value, List list, int index, int step) { return addValue(value, list, index, step); }
    /** Sets list[position] and returns index + step. */
    public static int setAndAdvance(float value, List list, int position, int index, int step) { return AppUtils.setFloatItem(value, list, position, index, step); }
    public static int setAndIncrement(float value, List list, int position, int index, int step) { return setAndAdvance(value, list, position, index, step); }
    public static int padListValue(float value, List list, int position, int index, int step) { return setAndAdvance(value, list, position, index, step); }
    public static int setItem(float value, List list, int position, int index, int step) { return setAndAdvance(value, list, position, index, step); }
    public static int setValueAndNext(float value, List list, int position, int index, int step) { return setAndAdvance(value, list, position, index, step); }

    /** Adds an empty chart point. */
    public static int addPlaceholder(List<ChartPointData> list, int index, int step) {
        list.add(new ChartPointData());
        return index + step;
    }
    public static int addEmptyItem(List<ChartPointData> list, int index, int step) { return addPlaceholder(list, index, step); }
    public static int addEmptyAndAdvance(List<ChartPointData> list, int index, int step) { return addPlaceholder(list, index, step); }
    public static int addEmptyAndNext(List<ChartPointData> list, int index, int step) { return addPlaceholder(list, index, step); }
    public static int addItem(List<ChartPointData> list, int index, int step) { return addPlaceholder(list, index, step); }
    public static int addPadding(List<ChartPointData> list, int index, int step) { return addPlaceholder(list, index, step); }
    public static int appendPlaceholder(List<ChartPointData> list, int index, int step) { return addPlaceholder(list, index, step); }
    public static int padAndAdvance(List<ChartPointData> list, int index, int step) { return addPlaceholder(list, index, step); }
    public static int padAt(List<ChartPointData> list, int index, int step) { return addPlaceholder(list, index, step); }
    public static int stepIndex(List<ChartPointData> list, int index, int step) { return addPlaceholder(list, index, step); }
    public static int addItemAndAdvance(List<ChartPointData> list, int index, int step) { return addPlaceholder(list, index, step); }
    public static int addItemAndStep(List<ChartPointData> list, int index, int step) { return addPlaceholder(list, index, step); }
    public static int padNext(List<ChartPointData> list, int index, int step) { return addPlaceholder(list, index, step); }
    public static void addAll(List<? super String> list, String... items) { Collections.addAll(list, items); }

    // ---- numbers

    /** value / divisor kept to one decimal. */
    public static float divide(int value, float divisor) { return AppUtils.roundRatio(value, divisor); }
    /** x of the point at angle radian on a circle, angle 0 at the top, clockwise. */
    public static double pointX(double radian, float radius, float center) { return center + radius * Math.sin(radian); }

    // ---- dates: "yyyy-MM-dd" texts of today and of this week

    public static long currentTimeMillis() { return AppUtils.currentTimeMillis(); }
    public static long now() { return currentTimeMillis(); }
    /** Today's date: the end of a range that runs up to now. */
    public static String todayString() { return AppUtils.currentDateString(); }
    public static String today() { return todayString(); }
    public static String todayEnd() { return todayString(); }
    public static String todayText() { return todayString(); }
    public static String getTodayText() { return todayString(); }
    public static String getTodayString() { return todayString(); }
    public static String getNowText() { return todayString(); }
    public static String nowString() { return todayString(); }
    public static String getCurrentDate() { return todayString(); }
    public static String getCurrentDateText() { return todayString(); }
    public static String getEndDateText() { return todayString(); }
    public static String getQueryEndDateText() { return todayString(); }
    public static String currentEnd() { return todayString(); }
    public static String getRangeEnd() { return todayString(); }
    public static String currentWeekLastDay() { return todayString(); }
    public static String currentWeekEnd() { return todayString(); }
    /** First day of this week: the start of the current week's range. */
    public static String currentWeekStart() { return AppUtils.currentDateTimeString(); }
    public static String currentStart() { return currentWeekStart(); }
    public static String currentWeekFirstDay() { return currentWeekStart(); }
    public static String getRangeStart() { return currentWeekStart(); }
    /** Today's bounds as millisecond texts. */
    public static String getTodayStart() { return DateUtils.toTimestamp(DateUtils.startOfDay(new Date())); }
    public static String getTodayEnd() { return DateUtils.toTimestamp(DateUtils.endOfDay(new Date())); }
    /** Sleep records can be edited from today on. */
    public static long getEditableSince() { return DateUtils.startOfDay(new Date()).getTime(); }

    /** A "yyyy-MM-dd" text or a millisecond text. */
    private static Date parseDay(String text) {
        return android.text.TextUtils.isDigitsOnly(text) ? CommonUtil.parseTimestamp(text) : DateUtils.parseDate(text);
    }
    public static boolean isSameDay(Date date, String day) { return DateUtils.formatDate(date).equals(DateUtils.formatDate(parseDay(day))); }
    public static boolean isSameDay(long first, long second) { return DateUtils.isSameDay(first, second); }
    public static boolean isSameDate(long first, long second) { return isSameDay(first, second); }
    /** date lies in the week of the day the text names. */
    public static boolean isSameWeek(Date date, String day) { return AppUtils.isSameDate(date, DateUtils.formatDate(DateUtils.getWeekStart(parseDay(day)))); }
    public static boolean isSameDate(Date date, String day) { return isSameWeek(date, day); }
    public static boolean isCurrentWeek(Date date, String day) { return isSameWeek(date, day); }
    public static boolean isInCurrentWeek(Date date, String day) { return isSameWeek(date, day); }
    public static boolean isCurrentPeriod(Date date, String day) { return isSameWeek(date, day); }
    public static boolean isSamePeriod(Date date, String day) { return isSameWeek(date, day); }
    public static boolean isSameRange(Date date, String day) { return isSameWeek(date, day); }
    public static boolean matchesDate(Date date, String day) { return isSameWeek(date, day); }

    public static Date addHours(Date date, int hours) { return new DateTime(date).plusHours(hours).toDate(); }
    public static Date plusHours(Date date, int hours) { return addHours(date, hours); }
    /** The time hours earlier, as pattern gives it. */
    public static String formatMinusHours(DateTime time, int hours, String pattern) { return CommonUtil.formatWithPattern(time.minusHours(hours).toDate(), pattern); }
    public static String formatPlusHours(DateTime time, int hours, String pattern) { return CommonUtil.formatWithPattern(time.plusHours(hours).toDate(), pattern); }

    public static String getCurrentUserId() { return DeviceCache.getUserId(); }

    public static Object fromJson(String json, Class<?> cls) { return new Gson().fromJson(json, cls); }

    // ---- min date of the day/week/month switchers

    public static void setMinDate(long minDate, LeftRightPlusMinusView view) { AppUtils.setMinDate(minDate, view); }
    public static void setMinimumDate(long minDate, LeftRightPlusMinusView view) { setMinDate(minDate, view); }
    public static void applyMinDate(long minDate, LeftRightPlusMinusView view) { setMinDate(minDate, view); }
    public static void applyMinimumDate(long minDate, LeftRightPlusMinusView view) { setMinDate(minDate, view); }

    // ---- target pickers: selected item, shown as a dialog, selection kept on reopen

    public static OptionsPickerBuilder applyPickerOptions(OptionsPickerBuilder builder, int selected, boolean dialog, boolean restoreItem) {
        return builder.setSelectOptions(selected).isDialog(dialog).isRestoreItem(restoreItem);
    }
    public static OptionsPickerBuilder applyDefaults(OptionsPickerBuilder builder, int selected, boolean dialog, boolean restoreItem) { return applyPickerOptions(builder, selected, dialog, restoreItem); }
    public static OptionsPickerBuilder configurePicker(OptionsPickerBuilder builder, int selected, boolean dialog, boolean restoreItem) { return applyPickerOptions(builder, selected, dialog, restoreItem); }
    public static OptionsPickerBuilder configure(OptionsPickerBuilder builder, int selected, boolean dialog, boolean restoreItem) { return applyPickerOptions(builder, selected, dialog, restoreItem); }
    public static OptionsPickerBuilder setupPicker(OptionsPickerBuilder builder, int selected, boolean dialog, boolean restoreItem) { return applyPickerOptions(builder, selected, dialog, restoreItem); }

    // ---- log lines

    public static void appendAndLog(StringBuilder sb, Object value) { Logger.log(sb.append(value).toString()); }
    public static void append(StringBuilder sb, Object value) { appendAndLog(sb, value); }
    public static void logValue(String message, Object value) { Logger.log(message + value); }
    public static void logWithValue(String message, Object value) { logValue(message, value); }
    public static void logWithValue(String message) { Logger.log(message); }
    public static void log(String message, Object value) { logValue(message, value); }
    public static void logInt(String message, Object value) { logValue(message, value); }
    public static void logBoolean(String message, Object value) { logValue(message, value); }
    public static void logFlag(String message, Object value) { logValue(message, value); }
    public static void logLabeled(String message, Object value) { logValue(message, value); }
    public static void logMessage(String message, Object value) { logValue(message, value); }
    public static void logWithCode(String message, Object value) { logValue(message, value); }
    public static void logConcat(String message, Object value) { logValue(message, value); }
    public static void logResult(String message, Object value) { logValue(message, value); }
    public static void concatAndLog(String message, Object value) { logValue(message, value); }
    public static void concatInt(String message, Object value) { logValue(message, value); }
    public static void logInt(String message, Object value, String tag) { Logger.log(tag, message + value); }
    public static void formatLog(String message, Object value, String tag) { logInt(message, value, tag); }
    public static void logPair(String message, String tag) { Logger.log(tag, message); }
    public static void logException(String message, Exception e, String tag) { Logger.e(tag, message + e); }
    public static void logProgress(String message, int value, String tag) { logInt(message, value, tag); }
    /** The value with its sign, e.g. 42 and "%" give "42%". */
    public static String formatPercent(int value, String sign) { return value + sign; }
    public static StringBuilder newLog(String text) { return newBuilder(text); }
    public static StringBuilder newLogWithValue(String text, int value, String after) { return newBuilder(text).append(value).append(after); }
}
