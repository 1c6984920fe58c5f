package lib.app.common.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.LocaleUtils;
import app.bluetooth.prompt.StringUtils;

/**
 * Date helpers of the chart, card and settings screens, on CommonUtil's date functions.
 * Dates sent to the data queries are "yyyy-MM-dd" text; a day, week or month range starts at
 * local midnight; the week starts on CommonUtil.firstDayOfWeek().
 */
public class DateUtils {

    /** One day of the current week, by its local midnight. */
    public static class WeekDay {
        public long timeMillis;
    }

    // ---- hour, minute, calendar fields

    public static int getHour(Date date) { return CommonUtil.hourOf(date); }
    public static int getHourOfDay(Date date) { return CommonUtil.hourOf(date); }
    public static int getMinute(Date date) { return CommonUtil.minuteOf(date); }
    /** The hour as the clock shows it: 0-23 in 24-hour mode, 0-11 otherwise. */
    public static int getDisplayHour(Date date) { return CommonUtil.getHoursFromDate(date, CommonUtil.application); }
    public static int getHourIndex(Date date, Context context) { return CommonUtil.getHoursFromDate(date, context); }
    public static int getYear(Date date) { return CommonUtil.yearOf(date); }
    /** 1 to 12. */
    public static int getMonth(Date date) { return CommonUtil.monthOf(date); }
    public static int getMonthOfYear(Date date) { return CommonUtil.monthOf(date); }
    public static int getDay(Date date) { return CommonUtil.dayOfMonth(date); }
    public static int getDayValue(Date date) { return CommonUtil.dayOfMonth(date); }
    public static int getDayOfMonth(Date date) { return CommonUtil.dayOfMonth(date); }
    public static int[] toYearMonthDay(Date date) { return CommonUtil.toYearMonthDay(date); }
    public static int[] getYmd(Date date) { return CommonUtil.toYearMonthDay(date); }
    public static int[] toDateArray(Date date) { return CommonUtil.toYearMonthDay(date); }
    public static int getAge(Date birthday) { return CommonUtil.ageFrom(birthday); }
    public static int getAge(String birthday) { return CommonUtil.ageFromString(birthday); }

    // ---- clock setting and language

    public static boolean is24HourFormat(Context context) { return android.text.format.DateFormat.is24HourFormat(context); }
    public static boolean is24HourFormat() { return is24HourFormat(CommonUtil.application); }
    public static String getTimeFormat(Context context) { return is24HourFormat(context) ? "HH:mm" : "h:mm"; }
    /** Chinese and Japanese put the morning/afternoon word (and its picker column) before the time. */
    public static boolean isNoonLabelFirst() { return CommonUtil.isChineseOrJapanese(); }
    public static boolean isPeriodBeforeTime() { return isNoonLabelFirst(); }
    public static boolean isPeriodBeforeHour() { return isNoonLabelFirst(); }
    public static boolean isAmPmBeforeTime() { return isNoonLabelFirst(); }
    public static boolean isAmPmPrefix() { return isNoonLabelFirst(); }
    public static boolean isMeridiemPrefixed() { return isNoonLabelFirst(); }
    public static boolean isAmPmLocale() { return isNoonLabelFirst(); }
    public static boolean isUnitInFront() { return isNoonLabelFirst(); }
    public static boolean isRtlLayout() { return isNoonLabelFirst(); }
    public static boolean isChineseLanguage() { return isNoonLabelFirst(); }
    /** Calendar.SUNDAY, MONDAY or SATURDAY. */
    public static int getFirstDayOfWeek() { return CommonUtil.firstDayOfWeek(); }
    public static int getWeekStartType() { return CommonUtil.firstDayOfWeek(); }
    public static int getCalendarMode() { return CommonUtil.firstDayOfWeek(); }

    /** After a language change the week start follows the new language again. */
    public static void reset() { MMKV.defaultMMKV().remove("hb_first_day_of_week"); }

    // ---- parsing

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; null when neither parses. */
    public static Date parseDate(String text) { return CommonUtil.parseDateTimeString(text); }
    public static Date parseDate(String text, String pattern) { return CommonUtil.parseDateWithPattern(text, pattern); }
    public static Date parse(String text) { return parseDate(text); }
    public static Date parse(String text, String pattern) { return parseDate(text, pattern); }
    public static Date parseDateTime(String text) { return parseDate(text); }
    public static Date parseDayKey(String text) { return parseDate(text); }
    public static Date parseAchieveTime(String text) { return parseDate(text); }
    public static Date parseBirthday(String birthday) { return parseDate(birthday); }
    public static Date parseTime(String text, String pattern) { return parseDate(text, pattern); }
    /** A millisecond (or second) timestamp as text. */
    public static Date parseTime(String millis) { return CommonUtil.parseTimestamp(millis); }
    public static Date parseTimestamp(String millis) { return CommonUtil.parseTimestamp(millis); }
    public static Date parseMillis(String millis) { return CommonUtil.parseTimestamp(millis); }
    public static Date toDate(String millis) { return CommonUtil.parseTimestamp(millis); }
    /** Seconds of a millisecond timestamp given as text. */
    public static int toSeconds(String millis) { return (int) (StringUtils.parseLong(millis) / 1000L); }
    /** "yyyy-MM-dd" to its midnight in milliseconds, as text. */
    public static String dateToMillisText(String date) { return CommonUtil.dateToMillisDay(date); }
    public static String convertDateKey(String date) { return CommonUtil.dateToMillisDay(date); }
    public static String normalizeDateText(String date) { return CommonUtil.dateToMillisDay(date); }
    /** "yyyy-MM-dd HH:mm:ss" to milliseconds, as text. */
    public static String timeToMillisText(String dateTime) { return CommonUtil.dateTimeToMillis(dateTime); }
    public static String formatDateTime(String dateTime) { return CommonUtil.dateTimeToMillis(dateTime); }

    // ---- times of today

    public static Date timeOfDay(int hour, int minute) { return CommonUtil.timeOfDay(hour, minute); }
    public static Date timeOf(int hour, int minute) { return timeOfDay(hour, minute); }
    public static Date toDate(int hour, int minute) { return timeOfDay(hour, minute); }
    public static Date toTime(int hour, int minute) { return timeOfDay(hour, minute); }
    public static Date createTime(int hour, int minute) { return timeOfDay(hour, minute); }
    public static Date getTodayTime(int hour, int minute) { return timeOfDay(hour, minute); }
    /** month is 1 to 12. */
    public static Date createDate(int year, int month, int day, int hour, int minute, int second) {
        return CommonUtil.buildDate(year, month, day, hour, minute, second);
    }
    /** "HH:mm" halfway between two whole hours, past midnight when the end is not after the start. */
    public static String middleTime(int startHour, int endHour) { return CommonUtil.sleepMidpointTime(startHour, endHour); }
    public static String getMidTime(int startHour, int endHour) { return middleTime(startHour, endHour); }
    public static Date middleOf(Date start, Date end) { return new Date((start.getTime() + end.getTime()) / 2); }
    /** Whole minutes from start to end. */
    public static long durationBetween(Date start, Date end) { return CommonUtil.minutesOf(start, end); }
    public static int minutesBetween(String first, String second, String pattern, boolean wrapDay) {
        return CommonUtil.minutesBetween(first, second, pattern, wrapDay);
    }
    /** Minutes between two "yyyy-MM-dd HH:mm" times. */
    public static int minutesBetween(String first, String second) { return minutesBetween(first, second, null, false); }
    public static boolean isMidnight(Date date) { return getHour(date) == 0 && getMinute(date) == 0; }
    public static boolean isStartOfDay(Date date) { return isMidnight(date); }

    // ---- day, week and month bounds

    public static Date getDayStart(Date date) { return CommonUtil.startOfDay(date); }
    public static Date startOfDay(Date date) { return CommonUtil.startOfDay(date); }
    public static Date dayStart(Date date) { return CommonUtil.startOfDay(date); }
    public static Date normalizeDate(Date date) { return CommonUtil.startOfDay(date); }
    public static Date toDayStart(Date date) { return CommonUtil.startOfDay(date); }
    public static Date getStartOfDay(Date date) { return CommonUtil.startOfDay(date); }
    public static Date toGmtDate(Date date) { return CommonUtil.startOfDay(date); }
    public static Date toInputDate(Date date) { return CommonUtil.startOfDay(date); }
    public static Date toDisplayDate(Date date) { return CommonUtil.startOfDay(date); }
    public static Date toPickerDate(Date date) { return CommonUtil.startOfDay(date); }
    public static Date endOfDay(Date date) { return CommonUtil.endOfDay(date); }
    public static Date getEndOfDay(Date date) { return CommonUtil.endOfDay(date); }
    public static Date getEndOfPeriod(Date date) { return CommonUtil.endOfDay(date); }
    public static Date getPreviousDay(Date date) { return CommonUtil.addDays(date, -1); }
    public static Date getYearsAgo(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        return c.getTime();
    }

    public static Date getWeekStart(Date date) { return CommonUtil.startOfWeek(date); }
    public static Date weekStart(Date date) { return getWeekStart(date); }
    public static Date toWeekStart(Date date) { return getWeekStart(date); }
    public static Date getWeekFirstDay(Date date) { return getWeekStart(date); }
    public static Date getWeekFirstDate(Date date) { return getWeekStart(date); }
    public static Date getFirstDayOfWeek(Date date) { return getWeekStart(date); }
    public static Date getDateStart(Date date) { return getWeekStart(date); }
    public static Date getWeekEnd(Date date) { return CommonUtil.endOfWeek(date); }
    public static Date weekEnd(Date date) { return getWeekEnd(date); }
    public static Date getWeekLastDay(Date date) { return getWeekEnd(date); }
    public static Date getWeekLastDate(Date date) { return getWeekEnd(date); }
    public static Date getLastDayOfWeek(Date date) { return getWeekEnd(date); }

    /** Position of today in a week chart that starts on the configured first day. */
    public static int getTodayIndex() {
        Calendar c = Calendar.getInstance();
        return (c.get(Calendar.DAY_OF_WEEK) - CommonUtil.firstDayOfWeek() + 7) % 7;
    }

    /** The seven days of the current week. */
    public static List<WeekDay> getCurrentWeekDays() {
        List<WeekDay> days = new ArrayList<>();
        Date first = getWeekStart(startOfDay(new Date()));
        for (int i = 0; i < 7; i++) {
            WeekDay day = new WeekDay();
            day.timeMillis = startOfDay(CommonUtil.addDays(first, i)).getTime();
            days.add(day);
        }
        return days;
    }

    public static Date monthStart(Date date) { return CommonUtil.startOfMonth(date); }
    public static Date getMonthFirstDay(Date date) { return CommonUtil.startOfMonth(date); }
    /** Midnight of the month's last day. */
    public static Date monthEnd(Date date) { return CommonUtil.endOfMonth(date); }
    /** month is 1 to 12. */
    public static Date getMonthStart(int year, int month) { return CommonUtil.firstDayOfMonth(year, month); }
    public static Date getFirstDayOfMonth(int year, int month) { return CommonUtil.firstDayOfMonth(year, month); }
    public static Date getMonthEnd(int year, int month) { return CommonUtil.lastDayOfMonth(year, month); }
    public static Date getLastDayOfMonth(int year, int month) { return CommonUtil.lastDayOfMonth(year, month); }

    // ---- "yyyy-MM-dd" text for the queries

    public static String formatDate(Date date) { return CommonUtil.formatDateYmd(date); }
    public static String formatDateKey(Date date) { return formatDate(date); }
    public static String formatDay(Date date) { return formatDate(date); }
    public static String formatDayKey(Date date) { return formatDate(date); }
    public static String toDayKey(Date date) { return formatDate(date); }
    public static String toQueryDate(Date date) { return formatDate(date); }
    public static String toRangeValue(Date date) { return formatDate(date); }
    public static String toRequestDate(Date date) { return formatDate(date); }
    public static String formatForRequest(Date date) { return formatDate(date); }
    public static String formatRequestDate(Date date) { return formatDate(date); }
    public static String format(Date date) { return formatDate(date); }
    /** Milliseconds as text to "yyyy-MM-dd". */
    public static String formatTimestamp(String millis) { return CommonUtil.formatDateString(millis); }
    public static String formatTime(long millis) { return formatTimestamp(String.valueOf(millis)); }
    public static String getMonthStart(Date date) { return formatDate(monthStart(date)); }
    public static String getMonthEnd(Date date) { return formatDate(monthEnd(date)); }
    public static String monthStartValue(Date date) { return getMonthStart(date); }
    public static String monthEndValue(Date date) { return getMonthEnd(date); }
    public static String formatMonthStart(Date date) { return getMonthStart(date); }
    public static String formatMonthEnd(Date date) { return getMonthEnd(date); }
    public static String queryStart(Date date) { return getMonthStart(date); }
    public static String queryEnd(Date date) { return getMonthEnd(date); }
    public static String rangeStart(Date date) { return getMonthStart(date); }
    public static String rangeEnd(Date date) { return getMonthEnd(date); }
    public static String firstDayOfMonth(Date date) { return getMonthStart(date); }
    public static String lastDayOfMonth(Date date) { return getMonthEnd(date); }
    /** Milliseconds as text. */
    public static String toTimestamp(Date date) { return String.valueOf(date.getTime()); }

    // ---- text for display

    public static String format(Date date, String pattern) { return CommonUtil.formatWithPattern(date, pattern); }
    public static String formatTime(Date date, String pattern) { return format(date, pattern); }
    public static String formatDateTime(Date date) { return CommonUtil.formatDateTimeSeconds(date); }
    /** Clock time in the user's 12/24-hour setting. */
    public static String formatTime(Date date, Context context) { return CommonUtil.formatClockTime(date, context); }
    /** A millisecond timestamp as "HH:mm". */
    public static String formatTime(String millis) { return format(CommonUtil.parseTimestamp(millis), "HH:mm"); }
    /** Day and month in the app language, with the year when asked ("Mar 5, 2024", "2024年3月5日"). */
    public static String formatDate(Date date, boolean withYear) { return CommonUtil.formatDateLocalized(date, true, withYear); }
    public static String formatTitleDate(Date date, boolean withYear) { return formatDate(date, withYear); }
    public static String formatDate(Date date, boolean withDay, boolean withYear) { return CommonUtil.formatDateLocalized(date, withDay, withYear); }
    public static String format(Date date, boolean withDay, boolean withYear) { return formatDate(date, withDay, withYear); }
    public static String formatDateLabel(Date date, boolean withDay, boolean withYear) { return formatDate(date, withDay, withYear); }
    public static String formatDayLabel(Date date, boolean withDay, boolean withYear) { return formatDate(date, withDay, withYear); }
    public static String formatDayTitle(Date date, boolean withDay, boolean withYear) { return formatDate(date, withDay, withYear); }
    public static String formatDisplay(Date date, boolean withDay, boolean withYear) { return formatDate(date, withDay, withYear); }
    public static String formatDisplayDate(Date date, boolean withDay, boolean withYear) { return formatDate(date, withDay, withYear); }
    public static String formatAxisDate(Date date) { return formatDate(date, true, false); }
    public static String formatDisplay(Date date) { return CommonUtil.formatDateShort(date); }
    public static String formatDateDisplay(Date date) { return CommonUtil.formatDateShort(date); }
    /** A stored "yyyy-MM-dd..." birthday as the profile shows it; text that does not parse is kept. */
    public static String formatDate(String date) {
        Date d = parseDate(date);
        return d == null ? date : CommonUtil.formatDateWithYear(d, true);
    }
    /** Short weekday name, see CommonUtil.weekdayNameWithCase. */
    public static String getWeekDayText(Date date, boolean shortChinese, boolean upperEnglish) {
        return CommonUtil.weekdayNameWithCase(date, shortChinese, upperEnglish);
    }
    /** Seconds as "HH:mm:ss". */
    public static String formatDuration(int seconds) { return CommonUtil.formatSeconds(seconds); }

    /** A "yyyy-MM" month as the month and year in the app language; other text is kept. */
    public static String formatMonth(String month) {
        try {
            return formatDate(new SimpleDateFormat("yyyy-MM").parse(month), false, true);
        } catch (ParseException | NullPointerException e) {
            return month;
        }
    }

    /** "yyyy-MM-dd" in the date order of the app language, as the week lists show it. */
    public static String localizeDate(String date) {
        Date d = parseDate(date);
        if (d == null) {
            return date;
        }
        switch (LocaleUtils.getSavedLanguage().name()) {
            case "de":
            case "es":
            case "fr":
            case "it":
                return format(d, "dd-MM-yyyy");
            case "zh":
            case "ja":
                return format(d, "yyyy-MM-dd");
            default:
                return format(d, "MM-dd-yyyy");
        }
    }

    // ---- comparisons

    public static boolean isSameDay(long first, long second) { return CommonUtil.isSameDayMillis(first, second); }
    public static boolean isSameDay(Date first, Date second) { return isSameDay(first.getTime(), second.getTime()); }
    public static boolean isSameDate(Date first, Date second) { return isSameDay(first, second); }
    /** second lies in the week of first. */
    public static boolean isSameWeek(Date first, Date second) { return isSameDay(getWeekStart(first), getWeekStart(second)); }
    public static boolean isSameWeek(long first, long second) { return isSameWeek(new Date(first), new Date(second)); }
    public static boolean isSameMonth(Date first, Date second) { return CommonUtil.isSameMonth(first, second); }
    /** Same year, for the year chart. */
    public static boolean isSamePeriod(Date first, Date second) { return getYear(first) == getYear(second); }
}
