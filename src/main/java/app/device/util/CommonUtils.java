/*
 * Static helpers shared by device, scale and settings code: big- and little-endian byte and hex
 * conversion for Bluetooth packets with their checksum checks, overflow-checked integer math,
 * coroutine and RxJava plumbing, password checks, and MMKV-stored authorisation flags. Most of the
 * weight helpers near the end build task objects around the WeightQueryTask or WeightSyncManager
 * singletons and hand them to TaskExecutor keyed by that class, so results reach the supplied
 * callback later and are not returned. Device helpers read the watch, scale and jump caches in
 * fixed orders, and getSelectedDevice writes its choice back into DeviceCache. Several helpers
 * build on others: bytesToInt on copyOfRange, the masked property readers on the four-argument
 * getLongProperty, and the per-user weight queries on resolveAccountId.
 */
package app.device.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;

import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.set.CustomChooseBean;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.machine.cache.MachineCache;
import com.hb.scale.bo.DailyWeightInfoBean;
import com.brirenia.common.bean.MachineEnum;
import com.brirenia.common.net.response.StravaAuthResult;
import com.brirenia.elsadex.settings.R;
import com.tencent.mmkv.MMKV;

import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.TtsManager;
import app.bluetooth.prompt.ToastUtils;
import app.callback.IndexedCallback;
import app.callback.ResultCallback;
import app.device.enums.QuickMode;
import app.scale.cache.ScaleDeviceCache;
import app.device.api2.DeviceOperator;
import app.scale2.ScaleManager;
import app.bean.weight.WeightingItem;
import app.bean.weight.WeightItemBean;
import app.weight.callback.WeightListUploadCallback;
import app.scale.sync.WeightSyncManager;
import app.scale.sync.WeightQueryTask;
import app.scale.sync.YearlyWeightTask;
import app.scale.sync.WeightHistoryTask;
import app.scale.sync.WeightItemListTask;
import app.scale.sync.SaveWeightItemTask;
import app.scale.sync.QueryWeightItemTask;
import app.scale.sync.CollectUploadAction;
import app.scale.sync.WeightMarkUploadedAction;
import app.scale.sync.PendingAssignWeightQueryAction;
import app.scale.sync.NoAssignWeightCountAction;
import app.task.TaskExecutor;
import app.ble.task.PlateEntity;
import bracelet.core.Refreshable;
import bracelet.service.BleLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.CoroutineExceptionHandler;

import io.reactivex.Scheduler;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.exceptions.UndeliverableException;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.reflect.KClass;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.DispatchedContinuation;

import okhttp3.HttpUrl;

import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.IllegalFieldValueException;

public class CommonUtils {
    public static EmptyMarker marker;

    public interface EmptyMarker {
    }

    /**
     * Reads len bytes from start as a big-endian unsigned number: {0x01, 0x02} gives 0x0102 = 258.
     * Only lengths 1 to 4 are decoded and any other length leaves the result 0. A 4-byte value
     * with the top bit set comes back negative because it fills the whole int. copyOfRange throws
     * if start plus len runs past the array.
     */
    public static int bytesToInt(byte[] b, int start, int len)
    {
        int sum=0;
        byte[] b_dest=copyOfRange(b,start,len);
        if(b_dest.length==1)
            sum = b_dest[0] & 0xFF;
        else if(b_dest.length==2)
            sum = ((b_dest[0] & 0xFF) << 8) | (b_dest[1] & 0xFF);
        else if(b_dest.length==3)
            sum = ((b_dest[0] & 0xFF) << 16) | ((b_dest[1] & 0xFF) << 8)|(b_dest[2] & 0xFF);
        else if(b_dest.length==4)
            sum=  ((b_dest[0] & 0xFF) << 24)| ((b_dest[1] & 0xFF) << 16) | ((b_dest[2] & 0xFF) << 8)|(b_dest[3] & 0xFF);
        return sum;
    }
    /**
     * Remainder that takes the sign of a positive divisor. Java's % keeps the sign of value, so a
     * negative remainder is shifted up by other. Example: floorMod(-7, 3) has r = -1 and m = 2,
     * and returns 2; floorMod(7, 3) returns r = 1 directly. A zero other throws
     * ArithmeticException at the % step.
     */
    public static final int floorMod(int value, int other) {
        int r = value % other;
        int m = r + other;
        return r >= 0 ? r : m;
    }

    /**
     * Builds a six-entry ColorStateList for checkable views. ColorStateList uses the color of the
     * first state set that matches, so the disabled entries come first and win over checked or
     * pressed. The final checked and not-checked pair covers every remaining enabled state.
     * Checked entries derive from baseColor by adding a fixed offset; unchecked entries use fixed
     * colors that ignore baseColor.
     */
    public static ColorStateList createCheckedColorList(int baseColor) {
        int[][] states = new int[][]{{-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled}, {android.R.attr.state_checked, android.R.attr.state_pressed}, {-android.R.attr.state_checked, android.R.attr.state_pressed}, {android.R.attr.state_checked}, {-android.R.attr.state_checked}};
        int[] colors = new int[]{baseColor - -520093696, 268435456, baseColor - -805306368, 536870912, baseColor - -805306368, 536870912};
        return new ColorStateList(states, colors);
    }

    /**
     * Same first-match ordering as createCheckedColorList, but for a switch: disabled-checked,
     * then disabled, then the two pressed cases, which share one derived color. Plain checked uses
     * baseColor with its top byte forced to 0xFF by the OR, so the color is fully opaque whatever
     * alpha baseColor carried. Plain unchecked uses a fixed color.
     */
    public static ColorStateList createSwitchColorList(int baseColor) {
        int[][] states = new int[][]{{-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled}, {android.R.attr.state_pressed, -android.R.attr.state_checked}, {android.R.attr.state_pressed, android.R.attr.state_checked}, {android.R.attr.state_checked}, {-android.R.attr.state_checked}};
        int[] colors = new int[]{baseColor - -1442840576, -4539718, baseColor - -1728053248, baseColor - -1728053248, baseColor | 0xff000000, -1118482};
        return new ColorStateList(states, colors);
    }

    /** Smallest power of two that is not below the given value. */
    public static int nextPowerOfTwo(int value) {
        // Rounds up through the bit length of value - 1. For 5, value - 1 = 4 has 29 leading
        // zeros, so the shift is 32 - 29 = 3 and the result is 8. For 8 the same steps also give
        // 8, and 1 gives 1 << 0 = 1. Meaningful input is 1 to 2^30. Above that the shift is 31,
        // giving Integer.MIN_VALUE. Zero and negatives need a shift of 32, which Java reduces
        // modulo 32, giving 1.
        return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
    }

    /**
     * Negation that refuses the one int with no positive counterpart, since -Integer.MIN_VALUE
     * wraps back to itself.
     */
    public static int safeNegate(int value) {
        if (value == Integer.MIN_VALUE) {
            throw new ArithmeticException("Integer.MIN_VALUE cannot be negated");
        }
        return -value;
    }

    /**
     * Case-sensitive: only the exact uppercase strings GET and HEAD are excluded, so "get" counts
     * as permitting a body. A null method throws NullPointerException.
     */
    public static boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Uses System.identityHashCode, so the hex text stays the same for an object even when its
     * class overrides hashCode. It is an identity hash, not a memory address.
     */
    public static final String getHexAddress(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * getSimpleName returns an empty string for anonymous classes, so callers can receive "" here.
     */
    public static final String getClassSimpleName(Object obj) {
        String simpleName = obj.getClass().getSimpleName();
        return simpleName;
    }

    /**
     * When the handler threw the very exception it was given, that instance is returned unchanged,
     * since an exception cannot suppress itself. Otherwise the handler's failure becomes the cause
     * of a new RuntimeException and the original is attached as suppressed, so both traces
     * survive.
     */
    public static final Throwable combineExceptions(Throwable originalException, Throwable thrownException) {
        if (originalException == thrownException) {
            return originalException;
        } else {
            RuntimeException exception = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
            addSuppressedException(exception, originalException);
            return exception;
        }
    }

    public static final void addSuppressedException(Throwable target, Throwable exception) {
        target.addSuppressed(exception);
    }

    /**
     * Kotlin's Result keeps a failure boxed as Result.Failure in the same Object slot as a success
     * value. This unboxes it by throwing the stored exception through rethrowUnchecked, and
     * returns normally for any other value.
     */
    public static final void throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            throw CommonUtils.<RuntimeException>rethrowUnchecked(((Result.Failure) result).exception);
        }
    }

    /**
     * Produces the boxed failure form that throwOnFailure and unwrapResult recognise.
     */
    public static final Object failureOf(Throwable exception) {
        return new Result.Failure(exception);
    }

    /**
     * Erasure makes the cast to T a no-op, so the exception, checked or not, is thrown unchanged
     * without wrapping or a throws clause. The RuntimeException return type is never produced. It
     * only lets callers write throw rethrowUnchecked(e) so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * A DispatchedContinuation already prints a useful description, so its toString is used as is.
     * Other continuations get toString plus '@' and the identity hash. If toString itself throws,
     * the catch stores a Result.Failure, and the text falls back to the class name with the same
     * hash, so that failure does not propagate.
     */
    public static final String toDebugString(Continuation<?> continuation) {
        String text;
        if (continuation instanceof DispatchedContinuation) {
            text = continuation.toString();
        } else {
            Object result;
            try {
                result = continuation + "@" + getHexAddress(continuation);
            } catch (Throwable e) {
                result = failureOf(e);
            }
            text = (String) (result instanceof Result.Failure
                    ? continuation.getClass().getName() + "@" + getHexAddress(continuation) : result);
        }
        return text;
    }

    /**
     * A handler found in the context gets the exception. With no handler, or if the lookup or the
     * handler throws, it goes to handleCoroutineExceptionImpl instead, combined with the handler's own failure in the
     * latter case.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        // CoroutineExceptionHandler.Key finds the handler element of the context. The return after
        // a successful handler call keeps the default handling from also running.
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable t) {
            kotlinx.coroutines.CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, combineExceptions(exception, t));
            return;
        }
        kotlinx.coroutines.CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
    }

    public static CoroutineContext plusContext(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    /**
     * Parses the named system property as a signed decimal long without Long.parseLong, then
     * enforces min..max inclusive. An absent property returns default_ unchanged and skips the
     * range check. A present value that is empty, a lone sign, contains a non-digit or lies
     * outside the long range throws IllegalStateException, and so does a parsed value outside
     * min..max.
     */
    public static final long getLongProperty(String propertyName, long default_, long min, long max) {
        String value = kotlinx.coroutines.internal.SystemPropsKt.systemProp(propertyName);
        if (value != null) {
            // Validates radix 10, which passes; checkRadix throws only outside 2..36.
            checkRadix(10);
            Long parsed = null;
            int length = value.length();
            parse:
            if (length != 0) {
                int index = 0;
                char firstChar = value.charAt(0);
                // Digits are accumulated as a negative number so that Long.MIN_VALUE, whose
                // magnitude exceeds Long.MAX_VALUE, can be reached. limit is the lowest allowed
                // accumulator, and it becomes Long.MIN_VALUE only after a leading minus.
                long limit = -Long.MAX_VALUE;
                // negative starts true and is cleared for an unsigned or '+' value; a '-' keeps
                // it. The final step flips the accumulator back only for non-negative input.
                // Example: "-12" accumulates 0, -1, -12 and returns -12, while "42" accumulates
                // -42 and returns 42.
                boolean negative = true;
                if (firstChar < '0') {
                    if (length == 1) {
                        break parse;
                    }
                    if (firstChar == '-') {
                        limit = Long.MIN_VALUE;
                        index = 1;
                    } else if (firstChar == '+') {
                        negative = false;
                        index = 1;
                    } else {
                        break parse;
                    }
                } else {
                    negative = false;
                }

                // Overflow guard before multiplying by 10. The first time the accumulator drops
                // below this starting threshold, the threshold is replaced by the tighter limit /
                // 10, and dropping below that stops parsing. The check after the multiply then
                // makes sure that subtracting the digit cannot pass limit.
                long limitBeforeMul = -256204778801521550L;
                long result = 0L;
                while (index < length) {
                    int digit = Character.digit(value.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    if (result < limitBeforeMul) {
                        if (limitBeforeMul != -256204778801521550L) {
                            break parse;
                        }
                        limitBeforeMul = limit / 10;
                        if (result < limitBeforeMul) {
                            break parse;
                        }
                    }
                    result *= 10;
                    if (result < limit + digit) {
                        break parse;
                    }
                    result -= digit;
                    index++;
                }
                parsed = negative ? result : -result;
            }
            if (parsed == null) {
                String message = "System property '" + propertyName + "' has unrecognized value '" + value + "'";
                throw new IllegalStateException(message);
            }
            // The parsed value replaces the default, so the range check below applies only to a
            // value that came from the property.
            default_ = parsed;
            if (min > default_ || max < default_) {
                String message = "System property '" + propertyName + "' should be in range " + min + ".." + max + ", but is '" + default_ + "'";
                throw new IllegalStateException(message);
            }
        }
        return default_;
    }

    /**
     * Bits of mask reset arguments: bit 4 forces min to 1 and bit 8 forces max to
     * Integer.MAX_VALUE. Because min and max are ints and the parser rejects anything outside
     * them, the cast back to int cannot truncate.
     */
    public static int getIntProperty(String propertyName, int defaultValue, int min, int max, int mask, Object marker) {
        if ((mask & 4) != 0) {
            min = 1;
        }
        if ((mask & 8) != 0) {
            max = Integer.MAX_VALUE;
        }
        return (int) getLongProperty(propertyName, defaultValue, min, max);
    }

    /**
     * Accepts the radixes Character.digit supports, 2 through 36 inclusive. It returns the
     * argument so the call can be used inline.
     */
    public static final int checkRadix(int radix) {
        if (2 > radix || 36 < radix) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
        }
        return radix;
    }

    /**
     * Returns an empty string for null and for any exception whose cause chain contains an
     * UnknownHostException, so host lookup failures yield no text. Otherwise the whole trace,
     * causes included, is printed into a StringWriter and returned.
     */
    public static String stackTraceToString(Throwable e) {
        if (e == null)
            return "";
        Throwable c = e;
        boolean isUnknownHost = false;
        while (c != null) {
            if (c instanceof UnknownHostException) {
                isUnknownHost = true;
                break;
            }
            c = c.getCause();
        }
        if (isUnknownHost)
            return "";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();

    }

    /**
     * Example: Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE, whose sign differs from both inputs,
     * so it throws.
     */
    public static int addExactInt(int x, int y) {
        int r = x + y;
        // Overflow iff both arguments have the opposite sign of the result
        if (((x ^ r) & (y ^ r)) < 0)
            throw new ArithmeticException("The calculation caused an overflow: "+x+" + "+y);
        return r;
    }
    /**
     * Returns early for a factor of 1, and returns 0 at the end for a zero factor. The check r / y
     * != x catches most overflows by undoing the multiply. Long.MIN_VALUE * -1, however, wraps to
     * Long.MIN_VALUE, and dividing back gives x again, so that pair is tested explicitly in both
     * orders.
     */
    public static long multiplyExactLong(long x, long y) {
        if (y == 1L) {
            return x;
        }
        if (x == 1L) {
            return y;
        }
        if (x != 0L && y != 0L) {
            long r = x * y;
            if (r / y != x || x == Long.MIN_VALUE && y == -1L || y == Long.MIN_VALUE && x == -1L)
                throw new ArithmeticException("Multiplication overflows a long: " + x + " * " + y);
            return r;
        }
        return 0L;
    }

    /**
     * Multiplies in long, where the product of any two ints fits, and throws if that product
     * leaves the int range. 65536 * 65536 = 4294967296 exceeds Integer.MAX_VALUE and throws, while
     * 46340 * 46340 = 2147395600 passes.
     */
    public static int multiplyExactInt(int x, int y) {
        long r = (long) x * y;
        if (r < Integer.MIN_VALUE || r > Integer.MAX_VALUE) {
            throw new ArithmeticException("Multiplication overflows an int: " + x + " * " + y);
        }
        return (int) r;
    }

    /**
     * Rethrows only errors that should never be swallowed: VirtualMachineError such as
     * OutOfMemoryError, ThreadDeath and LinkageError. For every other throwable it returns
     * normally, so the caller can route the failure elsewhere, as tryScalarXMapSubscribe does.
     */
    public static void rethrowFatal(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError)e ;
        } else if (e instanceof ThreadDeath) {
            throw (ThreadDeath)e ;
        } else if (e instanceof LinkageError) {
            throw (LinkageError)e ;
        }
    }

    /**
     * Handles an error that cannot be delivered through a stream. A null error is replaced by a
     * NullPointerException. The listed RxJava error types, IllegalStateException,
     * NullPointerException and IllegalArgumentException pass through as they are, and anything
     * else is wrapped in UndeliverableException. The result is printed and handed to the current
     * thread's uncaught exception handler.
     */
    public static void reportError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(error instanceof io.reactivex.exceptions.OnErrorNotImplementedException) && !(error instanceof io.reactivex.exceptions.MissingBackpressureException) && !(error instanceof IllegalStateException)
                && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException)
                && !(error instanceof io.reactivex.exceptions.CompositeException)) {
            error = new UndeliverableException(error);
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    /**
     * Keys are built as uidTag + "_auth_" + authorSource, so each pair of user tag and source has
     * its own flag in the default MMKV instance.
     */
    public static void saveAuthFlag(String uidTag, int authorSource, boolean isAuth){
        MMKV.defaultMMKV().putBoolean(uidTag + "_auth_" + authorSource,isAuth);
    }

    /**
     * The token lives under the source-2 auth key with a "_token" suffix, the same key
     * loadStravaAuth reads.
     */
    public static void saveStravaToken(String uidTag, String stravaToken){
        MMKV.defaultMMKV().putString(uidTag + "_auth_" + 2 + "_token",stravaToken);
    }
    /**
     * Returns false when no flag was ever stored for this tag and source.
     */
    public static boolean getAuthFlag(String uidTag, int authorSource){
        return MMKV.defaultMMKV().getBoolean(uidTag + "_auth_" + authorSource,false);
    }

    /**
     * An empty or null tag returns before writing, so no "_auth_" keys without a user prefix are
     * created. Otherwise the flags for sources 1 and 2 are set false, and the token is overwritten
     * with an empty string, which loadStravaAuth treats as no token.
     */
    public static void clearAuthData(String uidTag){
        if(TextUtils.isEmpty(uidTag)){
            return;
        }
        saveAuthFlag(uidTag,1, false);
        saveAuthFlag(uidTag,2,false);
        saveStravaToken(uidTag,"");
    }

    /**
     * Returns null when no token is stored or when parsing throws JsonSyntaxException.
     */
    public static StravaAuthResult loadStravaAuth(String uidTag){
        // Reads the same key that saveStravaToken writes, so a token cleared by clearAuthData
        // comes back as null here.
        String stravaToken = MMKV.defaultMMKV().getString(uidTag + "_auth_" + 2 + "_token","");
        StravaAuthResult stravaAuthResult = null;
        if(!TextUtils.isEmpty(stravaToken)){
            try {
                stravaAuthResult = (new Gson()).fromJson(stravaToken, StravaAuthResult.class);
                Logger.logInfo(stravaAuthResult.toString(), false);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return stravaAuthResult;
    }

    public static <T> io.reactivex.Observable<T> tryObservable(final io.reactivex.Observable<T> source) {
        return source;
    }
    /**
     * Both log helpers use the fixed tag greenDAO and return the android.util.Log result.
     */
    public static int logDebug(String message) {
        return android.util.Log.d("greenDAO", message);
    }

    public static int logWarn(String message, Throwable th) {
        return android.util.Log.w("greenDAO", message, th);
    }

    /**
     * Maps in both directions between a user id and the account id stored under "account_id" in
     * MMKV. With a stored id of 57, a uid of "-1" gives "57", a uid of "57" gives "-1", and any
     * other uid gives "". When no positive id is stored, the result is "". uid must be non-null
     * whenever a positive id is stored and uid is not "-1", because uid.equals is then called.
     */
    public static String resolveAccountId(String uid) {
        int nowId = MMKV.defaultMMKV().getInt("account_id", 0);
        String accountId = "";
        if (nowId > 0) {
            if ("-1".equals(uid)) {
                accountId = nowId + "";
            } else if (uid.equals("" + nowId)) {
                accountId = "-1";
            }
        }

        return accountId;
    }

    /**
     * Calls refresh on each element in list order; a null element throws NullPointerException.
     */
    public static void refreshAll(ArrayList<Refreshable> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).refresh();
        }
    }

    public static final boolean isEqualsOne(int value) {
        return value == 1;
    }

    /**
     * Rejects null and the "2018-08-08" placeholder that parseDateFromBytes returns when a packet
     * date fails its checks.
     */
    public static boolean isValidDate(String date) {
        return date != null && !date.equals("2018-08-08");
    }
    /**
     * Both upper- and lower-case forms are compared because a few characters match under only one
     * of the two mappings. With ignoreCase false, only exact equality counts.
     */
    public static final boolean charsEqualIgnoreCase(char ch, char other, boolean ignoreCase) {
        if (ch == other) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else if (Character.toUpperCase(ch) == Character.toUpperCase(other)) {
            return true;
        } else {
            return Character.toLowerCase(ch) == Character.toLowerCase(other);
        }
    }
    /**
     * 得到文件的路径
     */
    public static String getFilePathFromUri(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Asks the content resolver for the "_data" column of the first matching row. The result
        // is null when the query returns no cursor or no rows, and a missing column makes
        // getColumnIndexOrThrow throw IllegalArgumentException. The finally block closes the
        // cursor on every path, including when the column lookup throws.
        Cursor cursor = null;
        String[] projection = new String[] {"_data"};
        String path = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                path = cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Because getAvailableMachines puts WATCH into an otherwise empty list, this is false only
     * when there is no healthy data, no watch is bound, and a scale or jump device is bound.
     */
    public static boolean hasWatchMachine() {
        return getAvailableMachines().contains(MachineEnum.WATCH);
    }

    /**
     * True when any one of the three caches reports a bound device.
     */
    public static boolean isAnyDeviceBound(){
        boolean isWatchBind = DeviceCache.getIsBind();//手表
        boolean isScaleBind = ScaleDeviceCache.isDeviceBound();//体重
        boolean isJumpBind = MachineCache.getIsJumpBind();//跳绳
        return (isWatchBind || isScaleBind || isJumpBind);
    }


    /**
     * Keeps the stored selection when it has both an address and a type. Otherwise it falls back
     * in a fixed order, watch then jump then scale, and writes the chosen device back with
     * setDeviceFragmentSelectInfo so later calls return it directly. With none of the three bound,
     * the original value comes back, and it may be null or lack an address.
     */
    public static HbBleDevice getSelectedDevice() {
        HbBleDevice device = DeviceCache.getDeviceFragmentSelectInfo();
        if (device == null || StringUtils.isEmpty(device.deviceAddress) || StringUtils.isEmpty(device.deviceType)) {
            if (ConnectCache.isBinded()) {
                device = DeviceCache.getBindDevice();
                DeviceCache.setDeviceFragmentSelectInfo(device);
            } else if (MachineCache.getIsJumpBind()) {
                device = MachineCache.getBindJumpDevice();
                DeviceCache.setDeviceFragmentSelectInfo(device);
            } else if (ScaleDeviceCache.isDeviceBound()) {
                device = ScaleDeviceCache.getBindDevice();
                DeviceCache.setDeviceFragmentSelectInfo(device);
            }
        }
        return device;
    }



    /**
     * 主页要展示的设备类型
     */
    public static List<MachineEnum> getAvailableMachines() {
        // Existing healthy data alone is enough to show only WATCH, even when a scale or jump
        // device is bound. Without such data, each bound kind is added in the order watch, scale,
        // jump. An empty list gets WATCH, so the result always has at least one entry, and the
        // list is logged before it is returned.
        LinkedList<MachineEnum> machines = new LinkedList<>();
        boolean isExistData = DeviceCache.isExistHealthyData();
        if (isExistData) {
            machines.add(MachineEnum.WATCH);
        } else {

            boolean isBind = ConnectCache.isBinded();
            boolean isScaleBind = ScaleDeviceCache.isDeviceBound();
            boolean isJumpBind = MachineCache.getIsJumpBind();
            if (isBind) {
                machines.add(MachineEnum.WATCH);
            }
            if (isScaleBind) {
                machines.add(MachineEnum.SCALES);
            }
            if (isJumpBind) {
                machines.add(MachineEnum.JUMP);
            }
        }
        if (CommonUtil.isEmptyList(machines)) {
            machines.add(MachineEnum.WATCH);
        }
        StringBuilder jssb = new StringBuilder("【提示】主页加载的系列视图为---> ");
        jssb.append("isExistData : " + isExistData + ", ");
        Logger.logObject(jssb.toString(), machines, false);
        return machines;
    }


    @TargetApi(17)
    public static int queryMaxTextureSize() {
        // glGetIntegerv only answers while a GL context is current, so this builds a throwaway EGL
        // setup for the single query. It uses the default display, an ES2 pbuffer config, a 64 by
        // 64 pbuffer surface and a context, which are made current before the query.
        EGLDisplay dpy = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // eglInitialize writes the major version into version[0] and the minor version into
        // version[1].
        EGL14.eglInitialize(dpy, version, 0, version, 1);
        int attrib_list[] = {
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(dpy, attrib_list, 0, configs, 0, 1, numConfigs, 0);
        // No matching config means no context can be made, so 0 is returned before any surface or
        // context exists.
        if (numConfigs[0] == 0) {
            return 0;
        }
        EGLConfig config = configs[0];
        EGLSurface dummySurface = EGL14.eglCreatePbufferSurface(dpy, config, new int[]{
                EGL14.EGL_WIDTH, 64,
                EGL14.EGL_HEIGHT, 64,
                EGL14.EGL_NONE
        }, 0);
        EGLContext shellContext = EGL14.eglCreateContext(dpy, config, EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(dpy, dummySurface, dummySurface, shellContext);
        int[] textureSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, textureSize, 0);
        // The context is first released from the thread, then the surface and context are
        // destroyed, and finally the display is terminated, so nothing from the query stays
        // current.
        EGL14.eglMakeCurrent(dpy, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(dpy, dummySurface);
        EGL14.eglDestroyContext(dpy, shellContext);
        EGL14.eglTerminate(dpy);
        return textureSize[0];
    }

    /**
     * RGB 转换为 RGB565
     *
     * @param highByteFirst 为 true 时先高位、再低位；否则先低位、再高位
     */
    public static byte[] bitmapToRgb565(boolean highByteFirst, Bitmap bmp) {
        // Works in two passes. The first copies each pixel, row by row from the top, into 3 bytes
        // of red, green and blue, dropping alpha. The second packs each triple into 2 bytes, so
        // the output holds w * h * 2 bytes. Cost grows with the pixel count because getPixel is
        // called once per pixel.
        byte[] nRawRGBBuffer;
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        // 图像数据
        int nRawRGBLen = w * h * 3;
        byte[] nRawRGB = new byte[nRawRGBLen];

        // 得到数据
        int nIndex = 0;
        {
            byte value_1;
            byte value_2;
            byte value_3;
            for (int i = 0; i < h; i++) {
                for (int j = 0; j < w; j++) {
                    int color = bmp.getPixel(j, i);
                    value_1 = (byte) Color.red(color);
                    value_2 = (byte) Color.green(color);
                    value_3 = (byte) Color.blue(color);
                    nRawRGB[nIndex++] = value_1;
                    nRawRGB[nIndex++] = value_2;
                    nRawRGB[nIndex++] = value_3;
                }
            }
        }

        // 转换为RGB565数据
        nRawRGBBuffer = new byte[nRawRGBLen / 3 * 2];
        {
            byte rgb565High;
            byte rgb565Low;
            byte rgb565[];
            int nColorR;
            int nColorG;
            int nColorB;
            int i;
            int j = 0;
            for (i = 0; i < nRawRGBLen; i = i + 3) {
                // The components are read back from signed bytes, so values above 127 are negative
                // here. The & masks after each shift recover the right bits. For example, red 200
                // is stored as -56; -56 >> 3 is -7, and -7 & 0x1F is 25, the same as 200 >> 3.
                nColorR = nRawRGB[i];
                nColorG = nRawRGB[i + 1];
                nColorB = nRawRGB[i + 2];

                // 获取RGB分量值通过按位或生成16位的RGB565
                rgb565High = (byte) ((nColorR >> 3) & 0x1F);
                nColorG = (byte) ((nColorG >> 2) & 0x3F);
                rgb565High = (byte) ((rgb565High << 3) & 0xF8);
                rgb565Low = (byte) ((nColorG >> 3) & 0x1F);
                rgb565High = (byte) (rgb565High | rgb565Low);
                rgb565Low = (byte) ((nColorG << 5) & 0xE0);
                nColorB = (byte) ((nColorB >> 3) & 0x1F);
                rgb565Low = (byte) (rgb565Low | nColorB);

                rgb565 = new byte[]{rgb565Low, rgb565High}; // 先低位、再高位
                if (highByteFirst) {
                    rgb565 = new byte[]{rgb565High, rgb565Low}; // 先高位、再低位
                }
                nRawRGBBuffer[j++] = rgb565[0];
                nRawRGBBuffer[j++] = rgb565[1];
            }
        }

        return nRawRGBBuffer;
    }

    /**
     * Returns the center as an {x, y} pair.
     */
    public static float[] rectCenter(RectF rect) {
        return new float[]{rect.centerX(), rect.centerY()};
    }

    /**
     * Lists the four corners as x, y pairs in the order top-left, top-right, bottom-right,
     * bottom-left.
     */
    public static float[] rectToPoints(RectF rect) {
        return new float[]{rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }

    /**
     * Bounding box of x, y pairs, with each coordinate first rounded to one decimal, so 1.26
     * becomes 1.3. The box starts inverted at the infinities so that the first point sets every
     * edge. A trailing unpaired value is ignored. With no pairs, sort swaps the infinite edges,
     * giving left and top of negative infinity and right and bottom of positive infinity.
     */
    public static RectF floatsToRect(float[] pts) {
        RectF r = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

        int i;
        for (i = 1; i < pts.length; i += 2) {
            float x = Math.round(pts[i - 1] * 10.0F) / 10.0F;
            float y = Math.round(pts[i] * 10.0F) / 10.0F;
            r.left = Math.min(x, r.left);
            r.top = Math.min(y, r.top);
            r.right = Math.max(x, r.right);
            r.bottom = Math.max(y, r.bottom);
        }

        r.sort();
        return r;
    }

    /**
     * BigInteger with signum 1 reads the byte as unsigned 0..255, and its binary text has no
     * leading zeros. The digits are therefore placed right-aligned in the 8-slot array, most
     * significant bit first. Example: 0x05 gives "101" and bits {0,0,0,0,0,1,0,1}, and 0xFF gives
     * all ones.
     */
    public static int[] byteToBits(byte b) {
        byte[] arr = new byte[]{b};
        int[] bits = new int[Byte.SIZE];
        BigInteger bi = new BigInteger(1, arr);
        String zeroAndOne = bi.toString(2);

        for (int i = zeroAndOne.length() - 1; i >= 0; --i) {
            bits[i + 8 - zeroAndOne.length()] = Integer.valueOf(zeroAndOne.substring(i, i + 1));
        }
        return bits;
    }

    /**
     * Each byte becomes two uppercase hex digits followed by a space, including after the last
     * byte. Formatter prints a negative Byte as its unsigned value, so {0x0A, (byte) 0xFF} gives
     * "0A FF ". An empty array gives "" and a null array throws.
     */
    public static String bytesToHexString(byte[] byteArray) {
        StringBuilder sb = new StringBuilder(byteArray.length);
        if (byteArray.length > 0) {
            for (byte e : byteArray) {
                sb.append(String.format("%02X ", e));
            }
        }

        return sb.toString();
    }

    /**
     * Rounds to one decimal place. When that rounding lands on a whole number, the truncated whole
     * value is returned, so 2.96 gives 3.0. Otherwise the result comes from BigDecimal with
     * rounding mode 4, ROUND_HALF_UP, applied to the exact binary value of num, so 2.34 gives 2.3.
     * The int cast limits the whole-number test to values that fit in an int.
     */
    public static double roundToOneDecimal(double num) {
        double rounded = Math.round(num * (double) 10) / (double) 10;
        double integral = (double) ((int) rounded);
        return rounded != integral ? (new BigDecimal(num)).setScale(1, 4).doubleValue() : integral;
    }

    /**
     * Same output as bytesToHexString, uppercase pairs each followed by a space, but a null array
     * gives "". A new string is built for every byte, so time grows with the square of the length.
     */
    public static String bytesToSpacedHex(byte[] chars) {

        if (null == chars)
            return "";

        String hexString = "";
        for (int i = 0; i < chars.length; i++) {
            String temp_8 = Integer.toHexString(chars[i] & 0xFF);
            if (temp_8.length() == 1) {
                temp_8 = '0' + temp_8;
            }
            hexString = new StringBuilder(hexString).append(temp_8.toUpperCase()).append(" ").toString();
        }

        return hexString;
    }

    /**
     * Lowercase hex with no separators, two digits per byte: {0x0A, (byte) 0xFF} gives "0aff", and
     * null gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes == null)
            return sb.toString();
        for (byte eachByte : bytes) {
            // turn each byte into an unsigned integer, between 0 and 255,
            // then
            // get a hexidecimal representation
            String hexString = Integer.toHexString(eachByte & 0xff);
            if (hexString.length() == 1) {
                hexString = '0' + hexString;
            }

            // append that to our return value
            sb.append(hexString);
        }
        // return the hexidecimal String
        return sb.toString();
    }

    /**
     * Overflow can only happen when x and y have different signs and the result's sign differs
     * from x; the two XORs test exactly that through the sign bit. Example: Long.MIN_VALUE - 1
     * wraps to Long.MAX_VALUE, so both terms are negative and it throws.
     */
    public static long subtractExactLong(long x, long y) {
        long r = x - y;
        if (((x ^ y) & (x ^ r)) < 0)
            throw new ArithmeticException("The calculation caused an overflow: " + x + " - " + y);
        return r;

    }
    /**
     * Returns true only when the first pattern matches. That pattern needs 8 to 32 characters from
     * the allowed set, with at least two of the groups letter, digit and symbol present. On
     * failure, an empty password or a trimmed length outside 8..32 shows the length message. A
     * valid length with a character outside the set shows the other message, and a valid length
     * with too few groups shows the notice message. Messages appear only when showToastMsg is
     * true.
     */
    public static boolean checkPasswordValid(Context mContext, String password, boolean showToastMsg) {
        if (TextUtils.isEmpty(password)) {
            if (showToastMsg) {
                ToastUtils.showWithGravity(mContext, mContext.getString(R.string.password_error_length), 16);
            }

            return false;
        } else {
            String regex = "^(((?=.*[a-zA-ZÄäÖöÜüẞß])((?=.*\\d)|(?=.*[\"~!@#$%\\^&\\*_\\-\\+\\=`|\\\\\\()\\{\\}\\[\\]:;'<>,.?/])))|((?=.*\\d)((?=.*[a-zA-ZÄäÖöÜüẞß])|(?=.*[\"~!@#$%\\^&\\*_\\-\\+\\=`|\\\\\\()\\{\\}\\[\\]:;'<>,.?/]))))[\\da-zA-ZÄäÖöÜüẞß\"~!@#$%\\^&\\*_\\-\\+\\=`|\\\\\\()\\{\\}\\[\\]:;'<>,.?/]{8,32}$";
            if (StringUtils.matches(password, regex)) {
                return true;
            } else if (password.trim().length() >= 8 && password.trim().length() <= 32) {
                regex = "^[\"~!@#$%\\^&\\*_\\-\\+\\=`|\\\\\\()\\{\\}\\[\\]:;'<>,.?/\\da-zA-ZÄäÖöÜüẞß]{8,32}$";
                if (!StringUtils.matches(password, regex)) {
                    if (showToastMsg) {
                        ToastUtils.showWithGravity(mContext, mContext.getString(R.string.password_error_other), 16);
                    }
                } else if (showToastMsg) {
                    ToastUtils.showWithGravity(mContext, mContext.getString(R.string.password_error_notice), 16);
                }

                return false;
            } else {
                if (showToastMsg) {
                    ToastUtils.showWithGravity(mContext, mContext.getString(R.string.password_error_length), 16);
                }

                return false;
            }
        }
    }

    /**
     * Follows the same branches as checkPasswordValid but returns the message instead of showing
     * it, with an empty string meaning the password is accepted. The two methods must be kept in
     * step when the patterns change.
     */
    public static String getPasswordError(Context mContext, String password) {
        if (TextUtils.isEmpty(password)) {
            return mContext.getString(R.string.password_error_length);
        } else {
            String regex = "^(((?=.*[a-zA-ZÄäÖöÜüẞß])((?=.*\\d)|(?=.*[\"~!@#$%\\^&\\*_\\-\\+\\=`|\\\\\\()\\{\\}\\[\\]:;'<>,.?/])))|((?=.*\\d)((?=.*[a-zA-ZÄäÖöÜüẞß])|(?=.*[\"~!@#$%\\^&\\*_\\-\\+\\=`|\\\\\\()\\{\\}\\[\\]:;'<>,.?/]))))[\\da-zA-ZÄäÖöÜüẞß\"~!@#$%\\^&\\*_\\-\\+\\=`|\\\\\\()\\{\\}\\[\\]:;'<>,.?/]{8,32}$";
            if (StringUtils.matches(password, regex)) {
                return "";
            } else if (password.trim().length() >= 8 && password.trim().length() <= 32) {
                regex = "^[\"~!@#$%\\^&\\*_\\-\\+\\=`|\\\\\\()\\{\\}\\[\\]:;'<>,.?/\\da-zA-ZÄäÖöÜüẞß]{8,32}$";
                return !StringUtils.matches(password, regex) ? mContext.getString(R.string.password_error_other) : mContext.getString(R.string.password_error_notice);
            } else {
                return mContext.getString(R.string.password_error_length);
            }
        }
    }

    /**
     * Does nothing while the TTS config is switched off. Otherwise the listener, if any, gets one
     * status code per case: 4 for empty text, 3 when the manager is not ready, and 5 when no
     * engine exists. After speak it gets 6 for TextToSpeech.SUCCESS or 7 for any other result.
     * QUEUE_ADD appends to the speech queue, so earlier announcements finish first.
     */
    public static void speakText(String txt) {
        if (MachineCache.getTtsConfig().isOpen) {
            Logger.logInfo("跳绳语音播报--> " + txt, false);
            TtsManager ttsManager = TtsManager.getInstance();
            if (StringUtils.isEmpty(txt)) {
                TtsManager.StatusListener callback = ttsManager.listener;
                if (callback != null) {
                    callback.onStatus(4);
                }
            } else if (!ttsManager.ready) {
                TtsManager.StatusListener callback = ttsManager.listener;
                if (callback != null) {
                    callback.onStatus(3);
                }
            } else {
                TextToSpeech textToSpeech = ttsManager.tts;
                if (textToSpeech != null) {
                    int speak = textToSpeech.speak(txt, TextToSpeech.QUEUE_ADD, null);
                    if (ttsManager.listener != null) {
                        int state = speak == TextToSpeech.SUCCESS ? 6 : 7;
                        ttsManager.listener.onStatus(state);
                    }
                } else {
                    TtsManager.StatusListener callback = ttsManager.listener;
                    if (callback != null) {
                        callback.onStatus(5);
                    }
                }
            }
        }
    }

    /**
     * A null scheduler from the supplier becomes a NullPointerException inside the try. It is
     * rethrown through ExceptionHelper.wrapOrThrow like any other failure: Errors and runtime
     * exceptions pass through, and checked exceptions are wrapped in a RuntimeException.
     */
    public static Scheduler callScheduler(Callable<Scheduler> supplier) {
        try {
            Object result = supplier.call();
            ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null");
            return (Scheduler) result;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * Shortcut for flat-mapping a source that is a Callable and so yields at most one value
     * synchronously. It returns false for any other source, leaving the caller to subscribe
     * normally. When it returns true, the observer has already been served.
     */
    @SuppressWarnings("unchecked")
    public static <T, R> boolean tryScalarXMapSubscribe(ObservableSource<T> source, Observer<? super R> observer,
            Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        if (source instanceof Callable) {
            T value;
            try {
                // Each of the three calls in this method follows the same rule: fatal errors
                // escape through rethrowFatal, and other failures reach the observer as onError. A
                // null value completes the observer with nothing emitted.
                value = ((Callable<T>) source).call();
            } catch (Throwable ex) {
                rethrowFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }
            if (value == null) {
                EmptyDisposable.complete(observer);
                return true;
            }
            ObservableSource<? extends R> mapped;
            try {
                Object result = mapper.apply(value);
                ObjectHelper.requireNonNull(result, "The mapper returned a null ObservableSource");
                mapped = (ObservableSource<? extends R>) result;
            } catch (Throwable ex) {
                rethrowFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }
            // When the mapped source is itself a Callable, its single value is emitted through a
            // ScalarDisposable. The observer receives the disposable in onSubscribe before run
            // delivers the value and completion. Any other mapped source is subscribed to
            // directly.
            if (mapped instanceof Callable) {
                Object scalar;
                try {
                    scalar = ((Callable<?>) mapped).call();
                } catch (Throwable ex) {
                    rethrowFatal(ex);
                    EmptyDisposable.error(ex, observer);
                    return true;
                }
                if (scalar == null) {
                    EmptyDisposable.complete(observer);
                    return true;
                }
                io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable disposable = new io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable(observer, scalar);
                observer.onSubscribe(disposable);
                disposable.run();
            } else {
                mapped.subscribe(observer);
            }
            return true;
        }
        return false;
    }

    /**
     * Primitive classes are swapped for their wrapper types, so int becomes Integer and void
     * becomes Void. Any non-primitive class is returned unchanged. The cast requires a class-based
     * KClass implementation.
     */
    @SuppressWarnings("unchecked")
    public static final <T> Class<T> getJavaObjectType(KClass<T> kClass) {
        Class javaClass = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) kClass).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "double":
                javaClass = Double.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "void":
                javaClass = Void.class;
                break;
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            default:
                break;
        }
        return javaClass;
    }

    /**
     * Joins the still-encoded path and query with '?' only when a query exists. A path /a/b with
     * query x=1 gives /a/b?x=1, and no query gives /a/b.
     */
    public static String requestPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        return query != null ? path + "?" + query : path;
    }

    /**
     * Minutes between two HH:mm times on a clock that starts at 20:00. Hours 20 to 24 are kept and
     * every other hour gets 24 added, so times after midnight sort after the evening. Example:
     * 22:30 to 06:15 gives 1815 - 1350 = 465 minutes. An end earlier than the start on that scale
     * returns 0. A string without ':' or with non-numeric parts throws.
     */
    public static int timeDiffMinutes(String startTime, String endTime) {
        String[] start = startTime.split(":");
        int startHour = Integer.valueOf(start[0]) >= 20 && Integer.valueOf(start[0]) <= 24 ? Integer.valueOf(start[0]) : Integer.valueOf(start[0]) + 24;
        int starMinute = Integer.valueOf(start[1]);
        String[] end = endTime.split(":");
        int endHour = Integer.valueOf(end[0]) >= 20 && Integer.valueOf(end[0]) <= 24 ? Integer.valueOf(end[0]) : Integer.valueOf(end[0]) + 24;
        int endMinute = Integer.valueOf(end[1]);

        int min = endHour * 60 + endMinute - (startHour * 60 + starMinute);

        return min >= 0 ? min : 0;
    }

    /**
     * Cubic ease in and out, with t measured in half-durations: the first half accelerates from b,
     * and the second half decelerates toward b + c. At a quarter of d, t becomes 0.5 and the
     * result is b + c / 16. At t = d, t becomes 2, the second branch shifts it to 0, and the
     * result is b + c.
     */
    public static float easeInOutCubic(float t, float b, float c, float d) {
        if ((t /= d / 2.0f) < 1)
            return c / 2 * t * t * t + b;
        return c / 2 * ((t -= 2) * t * t + 2) + b;
    }

    /**
     * Returns dividend divided by the square of divisor, not by divisor itself. Any divisor of 1
     * or less, including zero and negatives, gives 0.0 instead. Example: 70 and 1.75 give 70 /
     * 3.0625 ≈ 22.86, while 70 and 1.0 give 0.0.
     */
    public static double divideSafe(double dividend, double divisor) {
        if (divisor * 100.0 <= 100.0) {
            return 0.0;
        }

        return dividend / (divisor * divisor);
    }

    /**
     * Scales the value by 100 and accepts 100 through 220 inclusive, so inputs from 1.0 to 2.2
     * pass. Example: 1.75 becomes 175 and is valid, while 0.95 is not.
     */
    public static boolean isValidHeight(double height) {
        height *= 100.0;
        return height >= 100.0 && height <= 220.0;
    }

    /**
     * Asks the scale manager's registered operator for the device info. With no operator, a fresh,
     * empty DeviceBaseInfo is returned, not null.
     */
    public static DeviceBaseInfo getDeviceInfo() {
        ScaleManager.getInstance();
        DeviceOperator operator = ScaleManager.deviceCallback;
        return operator != null ? operator.getDeviceInfo() : new DeviceBaseInfo();
    }

    /**
     * Once both values are at least 1, only minor shapes the text: minor 23 gives "3.3" (23 / 10 +
     * 1 and 23 % 10), and minor 5 gives "1.5". A major or minor below 1 gives "1.0".
     */
    public static String formatVersion(int major, int minor) {
        return major >= 1 && minor >= 1
                ? String.valueOf(minor / 10 + 1) + "." + String.valueOf(minor % 10)
                : "1.0";
    }
    /**
     * Every range is inclusive and all checks run. Height goes through isValidHeight. Age must be
     * 10 to 85 when isValidForPascals is set and 15 to 85 otherwise. Impedance must be 200 to
     * 1200.
     */
    public static boolean isValidBodyData(double height, double weight, double age, int impedance,
                                          boolean isValidForPascals) {
        boolean valid = true;

        valid &= isValidHeight(height);

        if (isValidForPascals) {
            valid &= age >= 10.0 && age <= 85.0;
        } else {
            valid &= age >= 15.0 && age <= 85.0;
        }

        valid &= impedance >= 200 && impedance <= 1200;

        return valid;
    }
    /**
     * Linear from 410 up: 420 gives (420 - 400) * 0.3 = 6.0. Below 410 the value is fixed at 3,
     * which equals the formula's value at 410, so the curve has no jump.
     */
    public static double getWeightFactor(int n) {
        return n >= 410 ? ((n - 400) * 0.3) : 3;
    }

    /**
     * days needs at least 7 entries, where indexes 0 to 6 map to the week_1 to week_7 names, and
     * firstDayOffset must be 0 to 7. Exactly seven true entries give the every_day text. Otherwise
     * seven indexes are walked from (7 - firstDayOffset) % 7, wrapping around: offset 1 visits 6,
     * 0, 1, ..., 5, so week_7 comes first. Each selected name is followed by a space, including
     * the last, and nothing selected gives "".
     */
    public static String formatRepeatDays(Context context, boolean[] days, int firstDayOffset) {
        StringBuilder builder = new StringBuilder("");
        int selectedCount = 0;
        for (int i = 0; i < days.length; i++) {
            if (days[i]) {
                selectedCount++;
            }
        }
        if (selectedCount == 7) {
            builder.append(context.getString(R.string.every_day));
        } else {
            for (int i = 7 - firstDayOffset; i < 14 - firstDayOffset; i++) {
                int index = i % 7;
                if (days[index]) {
                    String dayName;
                    switch (index + 1) {
                        case 1:
                            dayName = context.getString(R.string.week_1);
                            break;
                        case 2:
                            dayName = context.getString(R.string.week_2);
                            break;
                        case 3:
                            dayName = context.getString(R.string.week_3);
                            break;
                        case 4:
                            dayName = context.getString(R.string.week_4);
                            break;
                        case 5:
                            dayName = context.getString(R.string.week_5);
                            break;
                        case 6:
                            dayName = context.getString(R.string.week_6);
                            break;
                        case 7:
                            dayName = context.getString(R.string.week_7);
                            break;
                        default:
                            dayName = "";
                            break;
                    }
                    builder.append(dayName);
                    builder.append(" ");
                }
            }
        }
        if (builder.toString().equalsIgnoreCase("")) {
            return "";
        }
        return builder.toString();
    }

    /**
     * Adds wrapValue and wraps the sum into minValue..maxValue inclusive. With range 0..11 (12
     * values), 10 + 3 gives offset 13 and 13 % 12 = 1. 0 - 1 gives offset -1, remainder 1 and 12 -
     * 1 = 11, and offset -12 lands on minValue. minValue must be strictly below maxValue; equal
     * bounds also throw.
     */
    public static int getWrappedValue(int currentValue, int wrapValue, int minValue, int maxValue) {
        int value = currentValue + wrapValue;
        if (minValue >= maxValue) {
            throw new IllegalArgumentException("MIN > MAX");
        }
        int wrapRange = maxValue - minValue + 1;
        int offset = value - minValue;
        if (offset >= 0) {
            return offset % wrapRange + minValue;
        }
        int remainder = -offset % wrapRange;
        return remainder == 0 ? minValue : wrapRange - remainder + minValue;
    }

    /**
     * Bits of mask replace arguments with defaults: bit 2 resets destinationOffset to 0, bit 4
     * sets startIndex to 0, and bit 8 sets endIndex to source.length. endIndex is exclusive,
     * System.arraycopy throws for ranges outside either array, and the same destination array is
     * returned.
     */
    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = source.length;
        }
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /**
     * With a callback, a negative year answers with an empty DailyWeightInfoBean instead of
     * querying. Otherwise a YearlyWeightTask bound to the shared WeightQueryTask runs through
     * TaskExecutor. The result reaches the callback from that task, not from this call.
     */
    public static void queryMonthWeight(String uid, int year, ResultCallback<DailyWeightInfoBean> mResultCallback) {
        if (year < 0) {
            Logger.logWithTag("【Scale】", "年值超出范围：" + year, false);
            if (mResultCallback != null) {
                mResultCallback.onResult(new DailyWeightInfoBean());
                return;
            }
        }
        WeightQueryTask queryTask = WeightQueryTask.getInstance();
        String accountId = resolveAccountId(uid);
        Logger.logWithTag("【Scale】 getWeightListByMonths", " uid " + uid + " year " + year, false);
        YearlyWeightTask task = new YearlyWeightTask(queryTask, year, uid, accountId, mResultCallback);
        TaskExecutor.execute(WeightQueryTask.class, task);
    }


    /**
     * Unlike most of the queries here, this calls WeightQueryTask directly, not through
     * TaskExecutor, so any threading is up to getWeightListByDays.
     */
    public static void queryDailyWeight(String uid, String startTime, String endTime, ResultCallback<DailyWeightInfoBean> mResultCallback) {
        WeightQueryTask.getInstance().getWeightListByDays(uid, resolveAccountId(uid), startTime, endTime, mResultCallback);
    }

    /**
     * Month must be 1 to 12 and year non-negative; with a callback, anything else yields an empty
     * DailyWeightInfoBean. A valid month is turned into its first and last day, formatted by
     * CommonUtil.formatDateYmd, and queried as a day range.
     */
    public static void queryDailyWeightByYearMonth(String uid, int year, int month, ResultCallback<DailyWeightInfoBean> mResultCallback) {
        if (year < 0 || month > 12 || month <= 0) {
            Logger.logWithTag("【Scale】", "年或月的值超出范围：" + year + " : " + month, false);
            if (mResultCallback != null) {
                mResultCallback.onResult(new DailyWeightInfoBean());
                return;
            }
        }
        String startTime = CommonUtil.formatDateYmd(CommonUtil.firstDayOfMonth(year, month));
        String endTime = CommonUtil.formatDateYmd(CommonUtil.lastDayOfMonth(year, month));
        WeightQueryTask.getInstance().getWeightListByDays(uid, resolveAccountId(uid), startTime, endTime, mResultCallback);
    }

    /**
     * Queries the whole calendar day containing date. The start-of-day and end-of-day instants are
     * passed as epoch-millisecond strings.
     */
    public static void queryWeightByDate(String uid, Date date, ResultCallback<List<WeightingItem>> mResultCallback) {
        long start = CommonUtil.startOfDay(date).getTime();
        long end = CommonUtil.endOfDay(date).getTime();
        WeightQueryTask queryTask = WeightQueryTask.getInstance();
        String accountId = resolveAccountId(uid);
        String startText = String.valueOf(start);
        String endText = String.valueOf(end);
        WeightItemListTask task = new WeightItemListTask(queryTask, uid, accountId, startText, endText, mResultCallback);
        TaskExecutor.execute(WeightQueryTask.class, task);
    }

    /**
     * Saving and the single-item query both run on the executor keyed by WeightQueryTask, so their
     * results come back only through the callback.
     */
    public static void uploadWeightData(WeightingItem weightingItem, ResultCallback<WeightingItem> resultCallback) {
        WeightQueryTask queryTask = WeightQueryTask.getInstance();
        TaskExecutor.execute(WeightQueryTask.class, new SaveWeightItemTask(queryTask, weightingItem, resultCallback));
    }

    public static void queryWeightData(WeightingItem weightingItem, ResultCallback<WeightingItem> resultCallback) {
        WeightQueryTask queryTask = WeightQueryTask.getInstance();
        TaskExecutor.execute(WeightQueryTask.class, new QueryWeightItemTask(queryTask, weightingItem, resultCallback));
    }

    /**
     * When CommonUtil.isEmptyList judges the id list empty and a callback exists, the callback
     * gets true at once and nothing is scheduled. Otherwise a WeightMarkUploadedAction runs on the
     * executor keyed by WeightSyncManager.
     */
    public static void queryCheckedRecords(List<String> pd_currentId, ResultCallback<Boolean> mResultCallback) {
        WeightSyncManager syncManager = WeightSyncManager.getInstance();
        if (CommonUtil.isEmptyList(pd_currentId) && mResultCallback != null) {
            mResultCallback.onResult(true);
            return;
        }
        TaskExecutor.execute(WeightSyncManager.class, new WeightMarkUploadedAction(syncManager, pd_currentId, mResultCallback));
    }

    /**
     * The caller's callback is wrapped in a WeightListUploadCallback before the paged
     * CollectUploadAction runs. mode, pageIndex and pageSize are passed through unchanged.
     */
    public static void queryUploadWeightList(int mode, int pageIndex, int pageSize, IndexedCallback<List<WeightItemBean>> mResultCallback) {
        WeightSyncManager syncManager = WeightSyncManager.getInstance();
        WeightListUploadCallback uploadCallback = new WeightListUploadCallback(mResultCallback);
        Logger.logWithTag("【Scale】",
                "获取需要上传的 ---- 体重  记录 ---- 请求---> pageIndex: " + pageIndex + " === pageSize: " + pageSize, false);
        CollectUploadAction action = new CollectUploadAction(syncManager, mode, pageIndex, pageSize, uploadCallback);
        TaskExecutor.execute(WeightSyncManager.class, action);
    }

    /**
     * Counts weight records through NoAssignWeightCountAction; refreshCount delegates here.
     */
    public static void queryWeightData(ResultCallback<Integer> mResultCallback) {
        WeightQueryTask queryTask = WeightQueryTask.getInstance();
        TaskExecutor.execute(WeightQueryTask.class, new NoAssignWeightCountAction(queryTask, mResultCallback));
    }

    /**
     * Pages through a user's weight history: timestamp and pageSize go to WeightHistoryTask
     * together with the uid and its resolved account id.
     */
    public static void queryWeightDetail(String uid, int pageSize, long timestamp, IndexedCallback<List<WeightingItem>> mResultCallback) {
        WeightQueryTask queryTask = WeightQueryTask.getInstance();
        String accountId = resolveAccountId(uid);
        Logger.logInfo("【Scale】 查询体重详情历史记录--->: ,---> pageSize: " + pageSize, false);
        WeightHistoryTask task = new WeightHistoryTask(queryTask, timestamp, uid, accountId, pageSize, mResultCallback);
        TaskExecutor.execute(WeightQueryTask.class, task);
    }

    /**
     * Same paging inputs as queryWeightDetail, but no uid or account id is passed, since
     * PendingAssignWeightQueryAction is built from timestamp and pageSize only.
     */
    public static void queryPendingWeight(int pageSize, long timestamp, IndexedCallback<List<WeightingItem>> mResultCallback) {
        WeightQueryTask queryTask = WeightQueryTask.getInstance();
        Logger.logInfo("【Scale】 查询待分配体重详情记录--->: ,---> pageSize: " + pageSize, false);
        PendingAssignWeightQueryAction action = new PendingAssignWeightQueryAction(queryTask, timestamp, pageSize, mResultCallback);
        TaskExecutor.execute(WeightQueryTask.class, action);
    }

    public static  final long minLong(long a, long b) {
        return a > b ?   b : a;
    }

    /**
     * Both bounds are inclusive, and the exception carries the field type, the value and both
     * bounds. The overload below takes the field type directly.
     */
    public static void checkInRange(DateTimeField field, int value, int min, int max) {
        if (value < min || value > max) {
            throw new IllegalFieldValueException(field.getType(), Integer.valueOf(value), Integer.valueOf(min), Integer.valueOf(max));
        }
    }

    public static void checkInRange(DateTimeFieldType fieldType, int value, int min, int max) {
        if (value < min || value > max) {
            throw new IllegalFieldValueException(fieldType, Integer.valueOf(value), Integer.valueOf(min), Integer.valueOf(max));
        }
    }

    /**
     * Every shortcut comes back selected and with hasNext set. Each listed mode gets its own
     * title, command key and icon. Any other mode, including TodayOverview and null, falls to the
     * final branch and becomes the today overview shortcut.
     */
    public static CustomChooseBean buildShortcutBean(Context mContext, QuickMode mode) {
        CustomChooseBean shortcutBean = new CustomChooseBean();
        shortcutBean.selected = true;
        shortcutBean.hasNext = true;
        if (mode == QuickMode.AlarmClock) {
            shortcutBean.title = mContext.getString(R.string.device_shortcut_clock);
            shortcutBean.key = QuickMode.AlarmClock.getCommand();
            shortcutBean.iconId = R.drawable.ic_alarm_clock;
        } else if (mode == QuickMode.BloodOxygen) {
            shortcutBean.title = mContext.getString(R.string.device_shortcut_spo2h);
            shortcutBean.key = QuickMode.BloodOxygen.getCommand();
            shortcutBean.iconId = R.mipmap.oxygen;
        } else if (mode == QuickMode.Countdown) {
            shortcutBean.title = mContext.getString(R.string.device_shortcut_count_down);
            shortcutBean.key = QuickMode.Countdown.getCommand();
            shortcutBean.iconId = R.drawable.ic_countdown;
        } else if (mode == QuickMode.Exercise) {
            shortcutBean.title = mContext.getString(R.string.tab_2);
            shortcutBean.key = QuickMode.Exercise.getCommand();
            shortcutBean.iconId = R.drawable.ic_watch_run;
        } else if (mode == QuickMode.HeartRate) {
            shortcutBean.title = mContext.getString(R.string.heart);
            shortcutBean.key = QuickMode.HeartRate.getCommand();
            shortcutBean.iconId = R.drawable.heart_rate;
        } else if (mode == QuickMode.Meditation) {
            shortcutBean.title = mContext.getString(R.string.device_shortcut_meditation);
            shortcutBean.key = QuickMode.Meditation.getCommand();
            shortcutBean.iconId = R.drawable.ic_meditation;
        } else if (mode == QuickMode.Music) {
            shortcutBean.title = mContext.getString(R.string.devices_info_item_music_control);
            shortcutBean.key = QuickMode.Music.getCommand();
            shortcutBean.iconId = R.drawable.ic_music_control;
        } else if (mode == QuickMode.Setting) {
            shortcutBean.title = mContext.getString(R.string.tab_3);
            shortcutBean.key = QuickMode.Setting.getCommand();
            shortcutBean.iconId = R.drawable.ic_watch_set_up;
        } else if (mode == QuickMode.Stopwatch) {
            shortcutBean.title = mContext.getString(R.string.device_shortcut_stop_watch);
            shortcutBean.key = QuickMode.Stopwatch.getCommand();
            shortcutBean.iconId = R.drawable.ic_stopwatch;
        } else {
            shortcutBean.title = mContext.getString(R.string.device_shortcut_daily_overview);
            shortcutBean.key = QuickMode.TodayOverview.getCommand();
            shortcutBean.iconId = R.drawable.ic_todays_overview;
        }
        return shortcutBean;
    }

    /**
     * Same mask convention as getIntProperty: bit 4 sets min to 1 and bit 8 sets max to
     * Long.MAX_VALUE before the four-argument parser runs.
     */
    public static long getLongProperty(String propertyName, long default_, long min, long max, int mask, Object marker) {
        if ((mask & 4) != 0) {
            min = 1L;
        }

        if ((mask & 8) != 0) {
            max = Long.MAX_VALUE;
        }

        return getLongProperty(propertyName, default_, min, max);
    }

    /**
     * A success value is returned as it is. A boxed Result.Failure becomes a
     * CompletedExceptionally holding the same exception, with handled set to false.
     */
    public static final <T> Object unwrapResult(Object result) {
        if (!(result instanceof Result.Failure)) {
            throwOnFailure(result);
            return result;
        }
        return new CompletedExceptionally(((Result.Failure) result).exception, false);
    }

    /**
     * Throws instead of truncating: 2147483648L is out of range, while -2147483648L fits.
     */
    public static int toIntExact(long value) {
        if (-2147483648L <= value && 2147483647L >= value) {
            return (int)value;
        } else {
            throw new ArithmeticException("Value cannot fit in an int: " + value);
        }
    }

    /**
     * Small factors are handled first. -1 needs its own overflow test because Long.MIN_VALUE * -1
     * wraps to Long.MIN_VALUE, and dividing back by -1 would not reveal it. For other y, dividing
     * the product by y recovers x only when no overflow occurred. Example: Long.MAX_VALUE * 2
     * wraps to -2, and -2 / 2 = -1 differs from x, so it throws.
     */
    public static long multiplyByInt(long x, int y) {

        switch (y) {
            case -1:
                if (x == Long.MIN_VALUE) {
                    throw new ArithmeticException("Multiplication overflows a long: " + x + " * " + y);
                }
                return -x;
            case 0:
                return 0L;
            case 1:
                return x;
        }
        long r = x * y;
        if (r / y != x) {
            throw new ArithmeticException("Multiplication overflows a long: " + x + " * " + y);
        }
        return r;
    }

    /**
     * Example: Long.MAX_VALUE + 1 gives Long.MIN_VALUE, whose sign differs from both inputs, so it
     * throws.
     */
    public static long addExactLong(long x, long y) {
        long r = x + y;
        // Overflow iff both arguments have the opposite sign of the result
        if (((x ^ r) & (y ^ r)) < 0)
            throw new ArithmeticException("The calculation caused an overflow: "+x+" + "+y);
        return r;
    }

    @SuppressWarnings("unchecked")
    public static final <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        // Only a ContinuationImpl can supply an intercepted form. Any other continuation, or a
        // null result from intercepted, leaves the argument unchanged.
        ContinuationImpl impl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (impl != null) {
            Continuation<Object> interceptedContinuation = impl.intercepted();
            if (interceptedContinuation != null) {
                continuation = interceptedContinuation;
            }
        }
        return (Continuation<T>) continuation;
    }
    /**
     * 检查两个对象是否相等
     * @param a 对象 1
     * @param b 对象 2
     * @return true: 相等<br>false: 不相等
     */
    public static boolean equalsSafe(Object a, Object b) {
        // Identical references, including both null, count as equal; otherwise a.equals(b)
        // decides.
        if (a == b) return true;
        if (a == null || b == null) return false;
        return a.equals(b);
    }

    /**
     * Assembles four bytes little-endian, byte 0 lowest, into IEEE 754 bits and logs the raw int
     * first; b needs at least 4 bytes. Example: {0x00, 0x00, 0x80, 0x3F} gives 0x3F800000, which
     * is 1.0f. The compound |= with a long operand narrows back to int, keeping the low 32 bits.
     */
    public static float bytesToFloat(byte[] b){
        int l;
        l = b[0] & 0xff;
        l |= ((long) (b[1] & 0xff) << 8);
        l |= ((long) (b[2] & 0xff) << 16);
        l |= ((long) (b[3] & 0xff) << 24);
        BleLog.log("BleUtils", String.valueOf(l));
        return  Float.intBitsToFloat(l);
    }

    /**
     * Parses the hex text through BigInteger and keeps its low 32 bits as float bits, so
     * "3F800000" gives 1.0f. Text that is not hex throws NumberFormatException.
     */
    public static float hexToFloat(String hexString) {
        float result = 0f;
        int intValue = new BigInteger(hexString, 16).intValue();
        result = Float.intBitsToFloat(intValue);
        return result;
    }

    /**
     * Splits on single spaces and parses each token as hex. A token that fails to parse becomes 0
     * and is logged, so the array length always matches the token count: "0A FF zz" gives {0x0A,
     * (byte) 0xFF, 0}. Tokens above FF keep only their low byte. Repeated spaces produce empty
     * tokens, and those become 0.
     */
    public static byte[] hexStringToBytes(String hexString) {
        String[] hexs = hexString.split(" ");
        byte[] bytes = new byte[hexs.length];
        for (int i = 0;i < hexs.length;i++) {
            try {
                byte b = (byte) Integer.parseInt(hexs[i], 16);
                bytes[i] = b;
            }catch (Exception e){
                bytes[i] = 0x00;
                Log.e("命令转换出错", hexs[i]);
            }
        }
        return bytes;
    }

    /** Reads big-endian 16-bit values that follow a 2-byte header. */
    public static int[] bytesToUnsignedShorts(byte[] data) {
        // data must have an even length of at least 2, and the result holds (length - 2) / 2
        // values. Example: {0, 0, 0x01, 0x02, 0xFF, 0xFE} gives {258, 65534}.
        int[] values = new int[(data.length - 2) / 2];
        for (int i = 2; i < data.length; i += 2) {
            values[i / 2 - 1] = (data[i] & 0xff) << 8 | data[i + 1] & 0xff;
        }
        return values;
    }

    /**
     * Unpacks a date from bytes 13 and 14. Bits 6 to 1 of byte 13 hold the two-digit year. Bit 0
     * of byte 13 is the top bit of the month, with the top three bits of byte 14 below it, and the
     * low five bits of byte 14 are the day. Example: 0x30 and 0x6F give year 24, month 3, day 15
     * and "2024-03-15". A year below 17, or a zero month or day, returns the "2018-08-08"
     * placeholder that isValidDate rejects.
     */
    public static String parseDateFromBytes(byte[] timeByte) {
        int Ayear = (timeByte[13]&0x7E)>>1;
        int Amon = ((timeByte[13]&0x01)<<3) | ((timeByte[14]&0xe0)>>5);
        int Aday = timeByte[14]&0x1f;

        BleLog.log("BleUtils", "数据解析 = Ayear = "+Ayear+"  Amon = "+Amon+"  Aday = "+ Aday);
        if(Ayear >= 17 && Amon >0 && Aday >0){
            StringBuilder temp = new StringBuilder();
            if (Aday < 10)
                temp.append("0");
            else
                temp.append("");
            temp.append(Aday);
            return "20"
                    + Ayear
                    + "-"
                    +
                    (Amon < 10 ? "0"
                            + Amon : ""+ Amon) + "-" + temp;
        }else
            return "2018-08-08";
    }

    /**
     * Joins the arrays in list order. An empty list gives null, and a single-element list returns
     * that same array, not a copy. Two or more elements produce a new array, which is copied again
     * for each further element.
     */
    public static byte[] concatBytes(List<byte[]> arrays){
        byte[] bytes = null;
        if(arrays.size() > 0) {
            if(arrays.size() > 1) {
                bytes = concatArrays(arrays.get(0), arrays.get(1));
                for (int i = 2; i < arrays.size(); i++) {
                    byte[] results = concatArrays(bytes, arrays.get(i));
                    bytes = results;
                }
            } else
                bytes = arrays.get(0);
        }
        return bytes;
    }

    /**
     * Both arrays must be non-null. The result is always a new array of the combined length, with
     * first's bytes ahead of second's.
     */
    public static byte[] concatArrays(byte[] first, byte[] second) {
        byte[] third = new byte[first.length + second.length];
        System.arraycopy(first, 0, third, 0, first.length);
        System.arraycopy(second, 0, third, first.length, second.length);
        return third;
    }

    /**
     * Integer average truncated toward zero: {3, 4} gives 3 and {-3, -4} gives -3. An empty list
     * gives 0 without dividing, and a null element throws on unboxing.
     */
    public static int averageInt(List<Integer> numbers){
        int average = 0;
        if(numbers.size() > 0) {
            int sum = 0;
            for (int i = 0; i < numbers.size(); i++)
                sum += numbers.get(i);
            average = sum / numbers.size();
        }
        return average;
    }

    /**
     * len is a count, not an end index, so copyOfRange(b, 2, 3) copies b[2], b[3] and b[4].
     * System.arraycopy throws when the range runs past original.
     */
    public static byte[] copyOfRange(byte[] original, int start, int len) {
        byte[] copy = new byte[len];
        System.arraycopy(original, start, copy, 0, len);
        return copy;
    }
    /**
     * Reads type-length-value entries, skipping the first byte. Each entry is a type byte, an
     * unsigned length byte and that many value bytes. It becomes a PlateEntity whose flag is true
     * for type 1 and whose text decodes the value with the platform default charset. Example: {x,
     * 0x01, 0x02, 'h', 'i'} gives one entry (true, "hi"). If a length runs past the end, the
     * exception is caught and the entries read so far are returned.
     */
    public static List<PlateEntity> parseTlvList(byte[] data) {
        ArrayList<PlateEntity> list = new ArrayList<>();
        int index = 1;
        try {
            while (index < data.length) {
                int type = data[index++] & 0xff;
                int length = data[index++] & 0xff;
                byte[] value = new byte[length];
                System.arraycopy(data, index, value, 0, length);
                index += length;
                String text = new String(value);
                list.add(new PlateEntity(type == 1, text));
                Log.e("2222", "7777: " + text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public static boolean verifyChecksum(byte[] message, boolean crc32) {
        boolean isValid = false;
        byte sum;
        // In the CRC-32 branch, the payload after the 8-byte header is run through the CRC with
        // the stored checksum, bytes 4 to 7, appended at the end. The register starts at all ones
        // and shifts most significant bit first. It XORs in the constant whenever the bit shifted
        // out differs from the next data bit. The message counts as valid only when the register
        // ends at exactly 0.
        if (crc32) {
            // Length is 8 + ((byte 2 << 8) | byte 3). For example, byte 2 = 0x00 and byte 3 = 0x10
            // give 24: an 8-byte header plus 16 payload bytes.
            int len = 8 + ((message[3] & 0xff) | (message[2] & 0xff) << 8);
            byte[] full = new byte[len];
            System.arraycopy(message, 0, full, 0, len);
            // crc holds len - 4 bytes: len - 8 payload bytes followed by the 4 checksum bytes,
            // which the four assignments below put in place.
            byte[] crc = new byte[len - 4];

            int i;
            for(i = 0; i < len - 8; ++i) {
                crc[i] = full[i + 8];
            }

            crc[len - 8] = full[4];
            crc[len - 7] = full[5];
            crc[len - 6] = full[6];
            crc[len - 5] = full[7];
            int crc32Register = -1;

            for(int j = 0; j < crc.length; ++j) {
                sum = crc[j];

                for(int k = 0; k < 8; ++k) {
                    // flip is 1 when the register's top bit differs from the current data bit.
                    // Shifting sum left each round brings the next data bit into bit 7.
                    int flip = (crc32Register & -2147483648) >>> 31 ^ (sum & 128) >>> 7;
                    crc32Register <<= 1;
                    if (flip == 1) {
                        crc32Register ^= 0x14c11db7;
                    }

                    sum <<= 1;
                }
            }

            if (crc32Register == 0) {
                isValid = true;
            }
        } else {
            // In the 8-bit branch the expected checksum is byte 4, and byte 3 minus 5 gives the
            // count of bytes hashed from index 13; byte 3 = 0x0A hashes bytes 13 to 17. Each byte
            // is XORed into a register that starts at 0. The register is then shifted 8 times,
            // with the constant XORed in whenever the bit shifted out was set.
            byte sum_r = 0;
            byte b = message[4];
            int len = (message[3] & 0xff) - 5;

            for(int i = 13; i < (13 + len); ++i) {
                sum_r ^= message[i];

                for(int k = 0; k < 8; ++k) {
                    int flip = sum_r & 0x80;
                    sum_r <<= 1;
                    if (flip != 0) {
                        sum_r ^= 0x97;
                    }
                }
            }

            if (b == sum_r) {
                isValid = true;
            }
        }

        return isValid;
    }

    /** The number of weight records not yet given to an account. */
    public static void refreshCount(ResultCallback<Integer> mResultCallback) {
        // Delegates to the callback-only queryWeightData overload, so the count arrives
        // asynchronously.
        queryWeightData(mResultCallback);
    }

    /**
     * Update and delete follow the same pattern as saving: a task built around the shared
     * WeightQueryTask runs on the executor keyed by that class, and the raw ResultCallback gets
     * the outcome.
     */
    public static void updateWeightRecord(WeightingItem weightingItem, ResultCallback resultCallback) {
        WeightQueryTask queryTask = WeightQueryTask.getInstance();
        TaskExecutor.execute(WeightQueryTask.class, new app.scale.sync.UpdateWeightItemTask(queryTask, weightingItem, resultCallback));
    }

    public static void deleteWeightRecord(WeightingItem weightingItem, ResultCallback resultCallback) {
        WeightQueryTask queryTask = WeightQueryTask.getInstance();
        TaskExecutor.execute(WeightQueryTask.class, new app.scale.sync.DeleteWeightItemTask(queryTask, weightingItem, resultCallback));
    }
}
