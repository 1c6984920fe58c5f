/*
 * Stateless static helpers, each wrapping a few calls. They cover float, double and int
 * arithmetic, StringBuilder and string building, logging through Log, Logger and BleLog, TextView
 * and chart updates, list fills, BLE setting packets and week date strings. The class holds no
 * fields, so calls need no set order. The persistent state it touches is shared preferences, read
 * by getSavedDevice and written by saveIntPreference. The later block re-exposes earlier helpers
 * under other names and delegates to them, so changing an original also changes its aliases. Many
 * StringBuilder helpers change the builder passed in as well as returning its text.
 */
package app.util;

import android.content.Context;
import android.graphics.Path;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.CustomChooseBean;
import com.brirenia.common.bean.XpopViewDataBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.pickerview.view.WheelView;
import com.brirenia.elsadex.activitydata.view.WeightLineChart;
import com.brirenia.elsadex.settings.account.activity.CheckStrideActivity;
import com.calrovia.plugin.ble.OnSettingListener;
import com.calrovia.ble.manager.setting.SettingSender;
import com.calrovia.ble.manager.setting.request.SettingRequest;
import com.calrovia.ble.protocol.ProtocolMessage;
import com.calrovia.ble.bean.constant.PacketProfile;

import androidx.room.util.TableInfo;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import com.github.mikephil.charting.data.LineDataSet;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ui.DisplayUtils;
import app.log.Logger;
import app.chart.model.BaseItem;
import app.chart.model.CircleItem;
import app.chart.config.LineChartHelper;
import app.main.feature.data.picker.adapter.NumericWheelAdapter;
import bracelet.service.BleLog;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/** Small shared helpers for arithmetic, string building, logging and simple UI updates. */
public class AppUtils {
    /**
     * Divides numerator by value * factor / divisor: for value 2, factor 3 and divisor 6 the
     * denominator is 1, so numerator 10 gives 10. A zero denominator gives Infinity or NaN under
     * float rules instead of throwing.
     */
    public static float computeInverseRatio(float value, float factor, float divisor, float numerator) { return numerator / ((value * factor) / divisor); }
    /**
     * Styles chartLineMode through lineChartHelper at index, then adds chartLineMode2 to
     * arrayList; the returned left + right depends on neither.
     */
    public static int addItemAt(LineChartHelper lineChartHelper, LineDataSet chartLineMode, int index, ArrayList arrayList, LineDataSet chartLineMode2, int left, int right) { lineChartHelper.applyLineStyle(chartLineMode, index); arrayList.add(chartLineMode2); return left + right; }
    /**
     * Reads a strong binder at the parcel's current position, then recycles the parcel, so the
     * caller must not touch that parcel afterwards.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) { IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()); parcel.recycle(); return asInterface; }
    /**
     * Unboxes num, so a null num throws NullPointerException; the sum wraps on int overflow.
     */
    public static Integer addInteger(Integer num, int delta) { return Integer.valueOf(num.intValue() + delta); }
    /**
     * Clears the chart's current data and returns a fresh empty BaseItem for the caller to fill.
     */
    public static BaseItem createBarData(BarChart barChart) { barChart.clear(); return new BaseItem<>(); }
    /**
     * Same pattern for a WeightLineChart, returning an empty CircleItem.
     */
    public static CircleItem createWeightLineData(WeightLineChart weightLineChart) { weightLineChart.clear(); return new CircleItem<>(); }
    /**
     * offset counts back from the size: offset 1 gives the last element, while offset 0 or one
     * larger than the size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List list, int offset) { return list.get(list.size() - offset); }
    /**
     * Gson yields boxed values, so wrapping cls (int.class becomes Integer.class) lets the cast
     * succeed for primitive types; null or empty input makes fromJson return null, which cast
     * passes through.
     */
    public static <T> T parseJson(String line, Class<T> cls) { return Primitives.wrap(cls).cast(new Gson().fromJson(line, (Type) cls)); }
    /**
     * Returns minus - value * divisor / multiply: value 4, divisor 3, multiply 2 and minus 10 give
     * 10 - 6 = 4.
     */
    public static double computeInverse(double value, double divisor, double multiply, double minus) { return minus - ((value * divisor) / multiply); }
    /**
     * value 2, factor 3, scale 10 and offset 1 give 61.
     */
    public static double multiplyAdd(double value, double factor, double scale, double offset) { return value * factor * scale + offset; }
    /**
     * Today's date from the device clock, formatted by CommonUtil.formatDateYmd.
     */
    public static String currentDateString() { return CommonUtil.formatDateYmd(new Date()); }
    /**
     * True when monday equals the formatted first day of date's week per CommonUtil.startOfWeek; a
     * null monday throws NullPointerException.
     */
    public static boolean isSameDate(Date date, String monday) { return monday.equals(CommonUtil.formatDateYmd(CommonUtil.startOfWeek(date))); }
    /**
     * Installs a new NumericWheelAdapter built from start and end on every call, replacing the
     * wheel's previous adapter.
     */
    public static void setWheelAdapter(int start, int end, WheelView dayWheel) { dayWheel.setAdapter(new NumericWheelAdapter(start, end)); }
    public static long currentTimeMillis() { return new Date().getTime(); }
    /**
     * value / divisor goes through DisplayUtils.formatOneDecimal as text and is parsed back, so
     * the result is rounded as that formatter rounds; Float.valueOf throws NumberFormatException
     * if the text is not a plain number.
     */
    public static float roundRatio(float value, float divisor) { return Float.valueOf(DisplayUtils.formatOneDecimal(value / divisor)).floatValue(); }
    /**
     * Turns minDate in milliseconds into a Date, moves it with CommonUtil.startOfDay and sets that
     * as bookDate's lower bound.
     */
    public static void setMinDate(long minDate, LeftRightPlusMinusView bookDate) { bookDate.setMinDate(CommonUtil.startOfDay(new Date(minDate))); }
    /**
     * Builds an unsent SettingRequest with buffer as payload and port stored as its MAC; the
     * profile is set separately, as sendPacket does.
     */
    public static SettingRequest newPacket(byte[] buffer, String port) { SettingRequest packet = new SettingRequest(); packet.setData(buffer); packet.setMac(port); return packet; }

    /**
     * Maps value relative to origin: value 5, origin 2, scale 3 and offset 1 give (5 - 2) * 3 + 1
     * = 10.
     */
    public static float scaleOffset(float value, float origin, float scale, float offset) { return ((value - origin) * scale) + offset; }
    /**
     * base minus the ratio rounded by the same steps as roundRatio, with the same
     * NumberFormatException rule.
     */
    public static float subtractRatio(float value, float divisor, float base) { return base - Float.valueOf(DisplayUtils.formatOneDecimal(value / divisor)).floatValue(); }
    /**
     * (2 * 3 + 1) * 4 = 28; int arithmetic wraps silently on overflow.
     */
    public static int multiplyAddScale(int value, int factor, int offset, int scale) { return ((value * factor) + offset) * scale; }
    /**
     * Formats the first day of the current week, via CommonUtil.startOfWeek on now, then
     * formatDateYmd.
     */
    public static String currentDateTimeString() { return CommonUtil.formatDateYmd(CommonUtil.startOfWeek(new Date())); }
    /**
     * A null string appends as "null" instead of throwing.
     */
    public static StringBuilder newBuilderConcat3(String line1, String line2, String line3) { return new StringBuilder().append(line1).append(line2).append(line3); }

    /**
     * line3 is the tag, and line1 + line2 is the message handed with bool to
     * Logger.logInfoWithTag.
     */
    public static void logInfoWithPrefix(String line1, int line2, String line3, boolean bool) { Logger.logInfoWithTag(line3, line1 + line2, bool); }
    /**
     * All three log under the fixed tag "FA"; service has no effect on the output.
     */
    public static void logInfo(Object service, String s) { Log.i("FA", s); }
    public static void logDebug(Object service, String s) { Log.d("FA", s); }
    public static void logWarn(Object service, String s) { Log.w("FA", s); }


    public static StringBuilder newBuilderIntString(int i, String s) { return new StringBuilder().append(i).append(s); }
    public static StringBuilder newBuilderTwo(String s1, String s2) { return new StringBuilder(s1).append(s2); }
    public static StringBuilder newBuilderString(String s) { return new StringBuilder().append(s); }
    public static StringBuilder newBuilderThree(String s1, int i, String s2) { return new StringBuilder().append(s1).append(i).append(s2); }
    public static StringBuilder newBuilderConcat(String s1, String s2) { return new StringBuilder().append(s1).append(s2); }
    /**
     * Prints s1 through BleLog.print under tag, then starts a new builder holding s2 for the
     * caller's next message.
     */
    public static StringBuilder logAndNewBuilder(String tag, String s1, String s2) { BleLog.print(tag, s1); return new StringBuilder().append(s2); }
    /**
     * Prints exc's stack trace to standard error, then starts a new builder with s.
     */
    public static StringBuilder printStackAndNew(Exception exc, String s) { exc.printStackTrace(); return new StringBuilder().append(s); }
    public static StringBuilder buildMixed(String s1, int i1, String s2, int i2, String s3) { return new StringBuilder().append(s1).append(i1).append(s2).append(i2).append(s3); }
    public static StringBuilder newStringBuilderChar(char c) { return new StringBuilder().append(c); }
    public static StringBuilder buildFive(String s1, String s2, String s3, String s4, String s5) { return new StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5); }
    /**
     * Appends i to sb, writes sb's whole text through BleLog.write under tag, and returns a new
     * builder with s; sb stays modified.
     */
    public static StringBuilder appendLogAndNew(StringBuilder sb, int i, String tag, String s) { sb.append(i); BleLog.write(tag, sb.toString()); return new StringBuilder().append(s); }

    public static StringBuffer newStringBuffer(String s) { return new StringBuffer().append(s); }

    public static String concatStrings(String s1, String s2) { return s1 + s2; }
    public static String concatObject(String s1, Object s2) { return s1 + s2; }
    /**
     * Both TableInfo values render through their toString; null ones render as "null".
     */
    public static String concatDual(String s1, TableInfo first, String s2, TableInfo second) { return s1 + first + s2 + second; }
    public static String concatThreeStrings(String s1, String s2, String s3) { return s1 + s2 + s3; }
    public static String concatFour(String s1, int i1, String s2, int i2) { return s1 + i1 + s2 + i2; }
    public static String logAndConcat(String tag, String s1, String s2, String s3) { BleLog.print(tag, s1); return s2 + s3; }
    public static String concatStringInt(String s, int i) { return s + i; }
    /**
     * String.valueOf turns a null s into "null", so null gives 4 + i instead of throwing.
     */
    public static int addLength(String s, int i) { return String.valueOf(s).length() + i; }
    public static String concatLong(String tag, long flag) { return tag + flag; }
    public static String concatIntString(int i, String tag) { return i + tag; }
    public static String concatUri(String tag, Uri action) { return tag + action; }
    public static String concatFragment(String a, Fragment b, String c) { return a + b + c; }
    public static String concatThree(String a, int b, String c) { return a + b + c; }
    /**
     * Stores column under key, replacing any earlier column for that key, and returns an empty
     * HashSet with the given initial capacity.
     */
    public static HashSet putColumnAndNewSet(HashMap map, String key, TableInfo.Column column, int capacity) { map.put(key, column); return new HashSet<>(capacity); }

    /**
     * Appends coordinate rounded by CommonUtil.roundScale with scale, then s, and returns the
     * builder's full text, including what sb held before.
     */
    public static String appendFormatted(double coordinate, int scale, StringBuilder sb, String s) { sb.append(CommonUtil.roundScale(coordinate, scale)); sb.append(s); return sb.toString(); }
    public static String buildStringBuilder(int capacity, String s, int i) { return new StringBuilder(capacity).append(s).append(i).toString(); }
    public static String appendBoolString(StringBuilder sb, boolean flag, String tag) { sb.append(flag); sb.append(tag); return sb.toString(); }
    /**
     * Puts the view, its adapter, layout manager and context on one labelled line; null parts
     * print as "null", but a null recyclerView throws.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) { sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext()); return sb.toString(); }
    /**
     * String.format uses the default locale and throws IllegalFormatException when args do not fit
     * format.
     */
    public static String appendFormat(String format, Object[] args, StringBuilder sb, String s3) { sb.append(String.format(format, args)); sb.append(s3); return sb.toString(); }
    public static String appendClassName(Class<?> cls, StringBuilder sb) { sb.append(cls.getName()); return sb.toString(); }
    public static String appendStringChars(StringBuilder sb, String tag, char flag1, char flag2) { sb.append(tag); sb.append(flag1); sb.append(flag2); return sb.toString(); }
    public static String appendResString(Context context, int resId, StringBuilder sb) { sb.append(context.getString(resId)); return sb.toString(); }
    public static String appendIntChar(StringBuilder sb, int deviceId, char flag) { sb.append(deviceId); sb.append(flag); return sb.toString(); }
    public static String buildLongString(int capacity, String a, int b, String c, int d) { return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString(); }
    public static String appendIntString(StringBuilder sb, int deviceId, String id) { sb.append(deviceId); sb.append(id); return sb.toString(); }
    public static String appendLongString(StringBuilder sb, long flag, String tag) { sb.append(flag); sb.append(tag); return sb.toString(); }
    public static String appendTwo(StringBuilder sb, String id, String deviceId) { sb.append(id); sb.append(deviceId); return sb.toString(); }
    /**
     * Finds the last s1 in sb's text and cuts s2 from i up to that index. If s1 is absent the end
     * is -1 and substring throws, as it also does when the index passes s2's length.
     */
    public static String substringBefore(StringBuilder sb, String s1, String s2, int i) { return s2.substring(i, sb.toString().lastIndexOf(s1)); }
    public static String appendThree(StringBuilder sb, String s1, String s2, String s3) { sb.append(s1); sb.append(s2); sb.append(s3); return sb.toString(); }
    /**
     * The list renders through its toString, for example [1, 2].
     */
    public static String appendList(StringBuilder sb, List<?> args, char flag) { sb.append(args); sb.append(flag); return sb.toString(); }
    public static String appendBoolChar(StringBuilder sb, boolean flag1, char flag2) { sb.append(flag1); sb.append(flag2); return sb.toString(); }
    /**
     * Appends the parser's position description, then s, to build an error message.
     */
    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String s) { sb.append(xmlPullParser.getPositionDescription()); sb.append(s); return sb.toString(); }

    /**
     * Appends i to sb and passes its whole text, with flag, to Logger.logInfo.
     */
    public static void appendAndSetFlag(StringBuilder sb, int i, boolean flag) { sb.append(i); Logger.logInfo(sb.toString(), flag); }
    public static void setBoolKey(String tag, String s, boolean flag) { Logger.logInfo(tag + s, flag); }
    /**
     * Sets the resource string on item and adds whatever setValue returns to list, so the added
     * object depends on setValue's return.
     */
    public static void addActivityString(CheckStrideActivity activity, int resId, XpopViewDataBean item, ArrayList list) { list.add(item.setValue(activity.getString(resId))); }
    /**
     * Moves delivery to the Android main thread and subscribes with no consumers, so emitted
     * values are dropped and errors go to RxJava's global error handler.
     */
    public static void runSubscribe(io.reactivex.Observable source) { source.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(); }
    /**
     * tag, the last argument, is the log tag; the message is id followed by deviceId.
     */
    public static void logDebugPair(String id, int deviceId, String tag) { Log.d(tag, id + deviceId); }
    /**
     * id, the last argument, is the log tag; s1 + tag is the message.
     */
    public static void logWarnConcat(String s1, String tag, String id) { Log.w(id, s1 + tag); }
    /**
     * id is the BleLog tag, and tag + flag is the text.
     */
    public static void logDebugInt(String tag, int flag, String id) { BleLog.write(id, tag + flag); }

    /**
     * Builds the same text as appendFormatted and shows it in textView, so it must run on the UI
     * thread like any TextView update.
     */
    public static void showFormatted(double coordinate, int scale, StringBuilder sb, String s, TextView textView) { sb.append(CommonUtil.roundScale(coordinate, scale)); sb.append(s); textView.setText(sb.toString()); }
    /**
     * Appends v converted by CommonUtil.kgToPounds, then s, and shows the builder's full text.
     */
    public static void showValue(double v, StringBuilder sb, String s, TextView textView) { sb.append(CommonUtil.kgToPounds(v)); sb.append(s); textView.setText(sb.toString()); }
    public static void appendDeviceSource(StringBuilder sb, String deviceType, TextView textView) { sb.append(deviceType); textView.setText(sb.toString()); }
    /**
     * Appends only; the caller reads or shows sb afterwards.
     */
    public static void appendFourParts(StringBuilder sb, int i, String s, int i2, String s2) { sb.append(i); sb.append(s); sb.append(i2); sb.append(s2); }
    public static void appendAndShow(StringBuilder sb, String s2, TextView textView) { sb.append(s2); textView.setText(sb.toString()); }
    /**
     * Adds the filled bean to list and returns a new empty one for the next entry.
     */
    public static CustomChooseBean addChooseBean(ArrayList list, CustomChooseBean custom) { list.add(custom); return new CustomChooseBean(); }
    /**
     * Appends flag and writes sb's whole text through BleLog.write under id.
     */
    public static void appendBoolAndLog(StringBuilder sb, boolean flag, String id) { sb.append(flag); BleLog.write(id, sb.toString()); }
    public static void appendCharParts(StringBuilder sb, String s1, char c, String s2) { sb.append(s1); sb.append(c); sb.append(s2); }
    public static void appendFourStrings(ArrayList list, String a, String b, String c, String d) { list.add(a); list.add(b); list.add(c); list.add(d); }
    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) { sb.append(a); sb.append(b); sb.append(c); sb.append(d); }
    public static void setBoolFlag(String tag, int i, boolean flag) { Logger.logInfo(tag + i, flag); }
    /**
     * Sets packetProfile on packet, then hands packet2 and onSettingListener to the SettingSender
     * singleton for device id.
     */
    public static void sendPacket(SettingRequest packet, PacketProfile packetProfile, String id, SettingRequest packet2, OnSettingListener onSettingListener) { packet.setProfile(packetProfile); SettingSender.getInstance().sendRequest(id, packet2, onSettingListener); }
    public static void appendBoolAndSet(StringBuilder sb, boolean flag, boolean flag2) { sb.append(flag); Logger.logInfo(sb.toString(), flag2); }
    public static void setBoolFlagPair(String tag, boolean value, boolean flag) { Logger.logInfo(tag + value, flag); }
    /**
     * Arrays.toString renders the bytes as signed decimals such as [1, -2]; a null array appends
     * "null".
     */
    public static void appendBytes(byte[] bytes, StringBuilder sb, String id) { sb.append(Arrays.toString(bytes)); sb.append(id); }
    /**
     * Draws a segment to x at the entry's y scaled by phase, so phase 0.5 lands at half the y
     * value.
     */
    public static void lineToEntry(Entry entry, float phase, Path path, float x) { path.lineTo(x, entry.getY() * phase); }
    /**
     * Appends the four messages to the end of list in argument order.
     */
    public static void addFourItems(LinkedList list, ProtocolMessage message, ProtocolMessage message2, ProtocolMessage message3, ProtocolMessage message4) { list.add(message); list.add(message2); list.add(message3); list.add(message4); }
    /**
     * Adds opponent and returns a new empty ClockFaceItem to fill next.
     */
    public static ClockFaceItem addFaceItem(LinkedList list, ClockFaceItem opponent) { list.add(opponent); return new ClockFaceItem(); }
    public static ClockFaceItem addFaceItem(List<ClockFaceItem> list, ClockFaceItem opponent) { list.add(opponent); return new ClockFaceItem(); }
    /**
     * Boxes value into the list and returns the advanced position, index + step.
     */
    public static int addFloatItem(float value, List list, int index, int step) { list.add(Float.valueOf(value)); return index + step; }
    /**
     * index must be below the list size, or set throws IndexOutOfBoundsException. The return value
     * counter + step is unrelated to the list.
     */
    public static int setFloatItem(float value, List list, int index, int counter, int step) { list.set(index, Float.valueOf(value)); return counter + step; }


    // ---- the same helpers under the names the activity-data screens call

    public static void addFourStrings(List list, String a, String b, String c, String d) { list.add(a); list.add(b); list.add(c); list.add(d); }
    /**
     * The float widens to double before rounding.
     */
    public static String appendDecimal(float value, int scale, StringBuilder sb, String s) { return appendFormatted(value, scale, sb, s); }
    public static String appendFormattedArgs(String format, Object[] args, StringBuilder sb, String s) { return appendFormat(format, args, sb, s); }
    public static StringBuilder newBuilder(String s) { return newBuilderString(s); }
    public static StringBuilder builderString(String s) { return newBuilderString(s); }
    public static StringBuilder startBuilder(String s) { return newBuilderString(s); }
    public static StringBuilder buildMessage(String s1, int i1, String s2, int i2, String s3) { return buildMixed(s1, i1, s2, i2, s3); }
    public static String concat(String s1, String s2) { return concatStrings(s1, s2); }
    /**
     * Converts uid to an int through StringUtils.toInt.
     */
    public static int getFrom(String uid) { return app.bluetooth.prompt.StringUtils.toInt(uid); }
    /** The current week: its first day, and today, as "yyyy-MM-dd". */
    public static String getRangeStart() { return currentDateTimeString(); }
    public static String getRangeEnd() { return currentDateString(); }
    public static boolean isCurrentRange(Date date, String weekStart) { return isSameDate(date, weekStart); }
    public static void logStringBool(String s1, int i, String tag, boolean flag) { logInfoWithPrefix(s1, i, tag, flag); }
    public static void logWithValue(String tag, String s, boolean flag) { setBoolKey(tag, s, flag); }
    public static long parseLong(String text) { return app.bluetooth.prompt.StringUtils.toLong(text); }
    /**
     * The int widens to float before division, so 7 over 2f gives 3.5 before rounding.
     */
    public static float ratio(int value, float divisor) { return roundRatio(value, divisor); }
    public static float offsetRatio(int value, float divisor, float base) { return subtractRatio(value, divisor, base); }
    public static void setDecimalText(float value, int scale, StringBuilder sb, String s, TextView textView) { showFormatted(value, scale, sb, s, textView); }
    public static void setMinimumDate(long minDate, LeftRightPlusMinusView view) { setMinDate(minDate, view); }
    public static void addStringItem(CheckStrideActivity activity, int resId, XpopViewDataBean item, ArrayList list) { addActivityString(activity, resId, item, list); }
    /**
     * Passes action to DeviceHelper.execute with tag as the class argument.
     */
    public static void runInQueue(Class<?> tag, app.rx.action.Action action) { app.clockdial.cloud.DeviceHelper.execute(tag, action); }
    public static void logWithInt(String tag, int i, boolean flag) { setBoolFlag(tag, i, flag); }
    /**
     * Same text as buildMessage, returned as a finished String.
     */
    public static String buildOptionsText(String s1, int i1, String s2, int i2, String s3) { return buildMixed(s1, i1, s2, i2, s3).toString(); }
    public static HashSet putAndNewSet(HashMap map, String key, TableInfo.Column column, int capacity) { return putColumnAndNewSet(map, key, column, capacity); }

    /** The phone's Bluetooth adapter, or null when it has none. */
    public static android.bluetooth.BluetoothAdapter getBluetoothAdapter() { return android.bluetooth.BluetoothAdapter.getDefaultAdapter(); }
    /** Local date and time to seconds since 1970; month is 1-based. */
    public static long toTimestamp(int year, int month, int day, int hour, int minute, int second) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // clear resets every field, milliseconds included, so only the given parts count and the
        // result is whole seconds.
        calendar.clear();
        // Calendar months start at 0, so month 1 becomes 0; out-of-range values roll over because
        // Calendar is lenient by default.
        calendar.set(year, month - 1, day, hour, minute, second);
        // The default time zone of getInstance decides the offset; dividing by 1000 drops the
        // already zero milliseconds.
        return calendar.getTimeInMillis() / 1000L;
    }
    public static String appendAndBuild(StringBuilder sb, String s1, String s2) { return sb.append(s1).append(s2).toString(); }
    /** FastLZ-compresses input into output and returns the compressed length. */
    public static int fastLzCompress(byte[] input, byte[] output, app.ble.o.CompressType type) {
        // FASTLZ2 selects level 2, and any other type, null included, selects level 1; the whole
        // input array is compressed.
        return app.ble.o.FastLz.compress(input, input.length, output, type == app.ble.o.CompressType.FASTLZ2 ? 2 : 1);
    }
    /** The band BleDeviceApi.saveBindDevice stored, or null. */
    public static app.ble.model.BleDevice getSavedDevice() {
        // Reads the JSON under BIND_DEVICE in the "blesdk" preferences; AppContext.instance must
        // already hold a context.
        String json = app.ble.AppContext.instance.context.getSharedPreferences("blesdk", Context.MODE_PRIVATE).getString("BIND_DEVICE", null);
        // A missing key gives null; malformed JSON makes Gson throw JsonSyntaxException.
        return json == null ? null : new Gson().fromJson(json, app.ble.model.BleDevice.class);
    }
    public static String getSavedAddress() {
        app.ble.model.BleDevice device = getSavedDevice();
        // Null when no device is saved; otherwise the stored address, which may itself be null.
        return device == null ? null : device.mDeviceAddress;
    }
    /**
     * Appends parts in order; no parts give an empty builder, and a null part appends "null".
     */
    public static StringBuilder builderOf(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }
    public static StringBuilder builder(String s) { return new StringBuilder(s); }
    /**
     * Changes sb and returns its full text, earlier contents included; each part appends through
     * its toString.
     */
    public static String appendToString(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
    public static String concat(String s, int i) { return s + i; }
    public static String currentDateText() { return currentDateTimeString(); }
    public static String currentEndDateText() { return currentDateString(); }
    public static boolean matchesDate(Date date, String weekStart) { return isSameDate(date, weekStart); }
    public static String formatToString(String format, Object[] args, StringBuilder sb, String s) { return appendFormat(format, args, sb, s); }
    public static String appendFloat(float value, int scale, StringBuilder sb, String s) { return appendFormatted(value, scale, sb, s); }
    public static void appendAndLog(StringBuilder sb, int i, boolean flag) { appendAndSetFlag(sb, i, flag); }
    public static void setBoolFlag(StringBuilder sb, int i, boolean flag) { appendAndSetFlag(sb, i, flag); }
    /**
     * Arrays.asList wraps items without copying, then addAll appends them to list in order.
     */
    public static void addItems(List<String> list, String... items) { list.addAll(Arrays.asList(items)); }
    /** base + k * x * scale (for example the BMR terms of BodyMetricsCalculator: 5 * height in m * 100). */
    public static double computeLinear(double x, double k, int scale, double base) { return base + k * x * scale; }
    /** Stores value under key in the band's settings (written at once). */
    public static void saveIntPreference(bracelet.service.PrefsHolder prefs, String key, int value) { prefs.getPreferences().edit().putInt(key, value).commit(); }
}
