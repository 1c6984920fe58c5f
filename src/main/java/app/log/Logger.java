/*
 * Static logging front end. Most level methods write only while ElsadexInfo.serverSwitchEnabled is
 * true, unless their pushForce argument is true, and hand the message to app.log2.Logger, either
 * to its dispatcher or to a tagged logger. The static block builds two sinks and keeps them in
 * fields: a logcat format strategy behind a DelegatingLogger that refuses device tags, and a
 * PrettyFileLogger of CSV lines behind a ForwardingLogger that accepts every tag. tagConfigs
 * records per-tag firmware details, which dumpTagConfigs turns into text for log file headers.
 * Helpers for an event bus refresh, sport types, login state, ending a call and JSON parsing are
 * also reached through Logger.
 */
package app.log;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.brirenia.elsadex.ElsadexInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.log2.DelegatingLogger;
import app.log2.ForwardingLogger;
import app.log2.LogSink;
import app.log2.LogcatOutput;
import app.log2.PrettyFormatStrategy;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;
import android.content.Context;
import android.os.IBinder;
import android.telecom.TelecomManager;
import com.google.gson.JsonParseException;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.event.RefreshConfigEvent;
import org.greenrobot.eventbus.EventBus;
import app.bluetooth.prompt.CommonUtil;
import telephony.aidl.TelephonyStub;
import java.nio.charset.StandardCharsets;

/**
 * Print Log
 */
public class Logger {
    /**
     * Public and mutable; the sinks built below use the literal "HbLog", not this field.
     */
    public static String TAG = "HbLog";
    /**
     * Keyed by tag; filled by setTagConfig and read by dumpTagConfigs, whose text PrettyFileLogger
     * puts in the header of each new file.
     */
    public static HashMap<String, TagConfig> tagConfigs = new HashMap<>();

    /* Logcat format strategy */
    public static LogSink printer;
    /* Logcat adapter, skips device tags */
    public static final DelegatingLogger adapterPrinter;
    /* CSV file format strategy */
    public static PrettyFileLogger prettyLogger;
    /* File adapter, accepts every tag */
    public static final ForwardingLogger filterPrinter;

    static {
        // Both sinks are built once, when Logger is first initialized, and kept in the static
        // fields.
        PrettyFormatStrategy.Builder printerBuilder = new PrettyFormatStrategy.Builder();
        printerBuilder.tag = "HbLog";
        // The logStrategy of a fresh Builder is set only if the Builder leaves it null;
        // LogcatOutput is the default output.
        if (printerBuilder.logStrategy == null) {
            printerBuilder.logStrategy = new LogcatOutput();
        }
        PrettyFormatStrategy formatStrategy = new PrettyFormatStrategy(printerBuilder);
        printer = formatStrategy;
        // Anonymous subclass whose isLoggable refuses SelroVik and HbLog-SelroVik, which keeps
        // device lines out of this adapter.
        adapterPrinter = new DelegatingLogger(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return !isDeviceTag(tag);
            }
        };
        // The file sink's tag is HbLog, so a line tagged SelroVik is written under HbLog-SelroVik
        // and routed to the device folder.
        PrettyFileLogger.Builder builder = PrettyFileLogger.newBuilder();
        builder.tag = "HbLog";
        prettyLogger = builder.build();
        // Accepts every priority and tag; the device split happens later, inside
        // PrettyFileLogger.write.
        filterPrinter = new ForwardingLogger(prettyLogger) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }
        };
    }

    /**
     * Debug through the dispatcher, with no pushForce: nothing is written while the switch is off.
     */
    public static void logDefault(String message) {
        if (ElsadexInfo.serverSwitchEnabled) {
            app.log2.Logger.dispatcher.debug(message);
        }
    }

    /**
     * pushForce true skips the switch check, while false writes only while serverSwitchEnabled is
     * true. For example, logError("x", false) with the switch off writes nothing.
     */
    public static void logError(String message, boolean pushForce) {
        if (!pushForce) {
            if (ElsadexInfo.serverSwitchEnabled) {
                app.log2.Logger.dispatcher.log(Log.ERROR, null, message, new Object[0]);
            }
        } else {
            app.log2.Logger.dispatcher.log(Log.ERROR, null, message, new Object[0]);
        }
    }

    /**
     * In this three-argument form the first string is the tag, unlike logInfo(String, boolean)
     * below, where it is the message.
     */
    public static void logInfo(String tag, String message, boolean pushForce) {
        logInfoWithTag(tag, message, pushForce);
    }

    public static void logInfo(String message, boolean pushForce) {
        if (!pushForce) {
            if (ElsadexInfo.serverSwitchEnabled) {
                app.log2.Logger.dispatcher.log(Log.INFO, null, message, new Object[0]);
            }
        } else {
            app.log2.Logger.dispatcher.log(Log.INFO, null, message, new Object[0]);
        }
    }

    /**
     * Debug level under the given tag, only while the switch is on; the three-argument logWithTag
     * at the end of the class logs at info instead.
     */
    public static void logWithTag(String tag, String message) {
        if (ElsadexInfo.serverSwitchEnabled) {
            app.log2.Logger.tag(tag).debug(message);
        }
    }

    /**
     * Uses tag "SelroVik", which PrettyFileLogger routes to the device log folder.
     */
    public static void logDeviceInfo(String message, boolean pushForce) {
        if (!pushForce) {
            if (ElsadexInfo.serverSwitchEnabled) {
                app.log2.Logger.tag("SelroVik").log(Log.INFO, null, message);
            }
        } else {
            app.log2.Logger.tag("SelroVik").log(Log.INFO, null, message);
        }
    }

    /**
     * Info under a caller-chosen tag, with the same switch and pushForce rule as logError.
     */
    public static void logInfoWithTag(String evidenceCode, String message, boolean pushForce) {
        if (!pushForce) {
            if (ElsadexInfo.serverSwitchEnabled) {
                app.log2.Logger.tag(evidenceCode).log(Log.INFO, null, message);
            }
        } else {
            app.log2.Logger.tag(evidenceCode).log(Log.INFO, null, message);
        }
    }

    public static void logWarnWithTag(String evidenceCode, String message, boolean pushForce) {
        if (!pushForce) {
            if (ElsadexInfo.serverSwitchEnabled) {
                app.log2.Logger.tag(evidenceCode).log(Log.WARN, null, message);
            }
        } else {
            app.log2.Logger.tag(evidenceCode).log(Log.WARN, null, message);
        }
    }

    public static void logErrorWithTag(String evidenceCode, String message, boolean pushForce) {
        if (!pushForce) {
            if (ElsadexInfo.serverSwitchEnabled) {
                app.log2.Logger.tag(evidenceCode).log(Log.ERROR, null, message);
            }
        } else {
            app.log2.Logger.tag(evidenceCode).log(Log.ERROR, null, message);
        }
    }

    /**
     * Matches both the bare tag and the joined form, since PrettyFileLogger checks the tag after
     * prefixing it. A null or empty tag is never a device tag.
     */
    public static boolean isDeviceTag(String tagStr) {
        if (TextUtils.isEmpty(tagStr)) {
            return false;
        }
        return tagStr.equals("SelroVik") || tagStr.equals("HbLog-SelroVik");
    }

    /**
     * An empty tag or version is ignored. An existing entry is updated in place, so its sdkVersion
     * is kept; a new entry starts with empty strings.
     */
    public static void setTagConfig(String tag, String firmwareVersion) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(firmwareVersion)) {
            return;
        }
        TagConfig tagConfig;
        if (tagConfigs.containsKey(tag)) {
            tagConfig = tagConfigs.get(tag);
        } else {
            tagConfig = new TagConfig();
        }
        tagConfig.firmwareVersion = firmwareVersion;
        tagConfigs.put(tag, tagConfig);
    }

    /**
     * The switch is checked before pushForce is used, so nothing is written while
     * serverSwitchEnabled is false, even with pushForce true. Serialization errors are caught and
     * printed.
     */
    public static void logObject(String message, Object objSrc, boolean pushForce) {
        try {
            if (ElsadexInfo.serverSwitchEnabled) {
                String jsonStr;
                // On API 23 only, Gson skips fields that carry any of the listed modifier flags;
                // other versions serialize with a default Gson.
                if (Build.VERSION.SDK_INT == 23) {
                    GsonBuilder formatter = new GsonBuilder();
                    formatter.excludeFieldsWithModifiers(new int[]{16, 128, 8});
                    jsonStr = formatter.create().toJson(objSrc);
                    logInfo(message + " === " + jsonStr, pushForce);
                } else {
                    jsonStr = new Gson().toJson(objSrc);
                    logInfo(message + " === " + jsonStr, pushForce);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One "tag:config" line per entry, in HashMap order; an empty map gives an empty string.
     */
    public static String dumpTagConfigs() {
        if(tagConfigs != null && tagConfigs.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, TagConfig> stringTagConfigEntry : tagConfigs.entrySet()) {
                sb.append(stringTagConfigEntry.getKey()).append(":").append(stringTagConfigEntry.getValue()).append("\n");
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    /*
     * The forms below are the names the app's callers use. Each writes like the method it hands on
     * to: only while serverSwitchEnabled is true, or always when pushForce is true. Two-string forms
     * take the tag first. An Object argument is written as JSON by logObject.
     */

    public static void logDebug(String message, boolean pushForce) {
        // Debug counterpart of logError, with the same switch and pushForce rule.
        if (!pushForce) {
            if (ElsadexInfo.serverSwitchEnabled) {
                app.log2.Logger.dispatcher.log(Log.DEBUG, null, message, new Object[0]);
            }
        } else {
            app.log2.Logger.dispatcher.log(Log.DEBUG, null, message, new Object[0]);
        }
    }

    public static void logWarn(String message, boolean pushForce) {
        if (!pushForce) {
            if (ElsadexInfo.serverSwitchEnabled) {
                app.log2.Logger.dispatcher.log(Log.WARN, null, message, new Object[0]);
            }
        } else {
            app.log2.Logger.dispatcher.log(Log.WARN, null, message, new Object[0]);
        }
    }

    public static void logDebugWithTag(String tag, String message, boolean pushForce) {
        if (!pushForce) {
            if (ElsadexInfo.serverSwitchEnabled) {
                app.log2.Logger.tag(tag).log(Log.DEBUG, null, message);
            }
        } else {
            app.log2.Logger.tag(tag).log(Log.DEBUG, null, message);
        }
    }

    public static void log(String message) {
        logInfo(message, false);
    }

    public static void log(String message, boolean pushForce) {
        logInfo(message, pushForce);
    }

    /**
     * Mind the overloads: log(String, String) is a tag plus a message at info, while log(String,
     * boolean) is an untagged message.
     */
    public static void log(String tag, String message) {
        logInfoWithTag(tag, message, false);
    }

    public static void log(String tag, String message, boolean pushForce) {
        logInfoWithTag(tag, message, pushForce);
    }

    /**
     * A String second argument selects log(String, String, boolean) instead, as the more specific
     * overload, so only non-String objects reach logObject through this form.
     */
    public static void log(String message, Object objSrc, boolean pushForce) {
        logObject(message, objSrc, pushForce);
    }

    public static void info(String message) {
        logInfo(message, false);
    }

    public static void info(String message, boolean pushForce) {
        logInfo(message, pushForce);
    }

    public static void info(String tag, String message) {
        logInfoWithTag(tag, message, false);
    }

    public static void info(String tag, String message, boolean pushForce) {
        logInfoWithTag(tag, message, pushForce);
    }

    public static void info(String message, Object objSrc) {
        logObject(message, objSrc, false);
    }

    public static void i(String message) {
        logInfo(message, false);
    }

    public static void i(String tag, String message, boolean pushForce) {
        logInfoWithTag(tag, message, pushForce);
    }

    public static void debug(String message) {
        logDebug(message, false);
    }

    public static void debug(String message, boolean pushForce) {
        logDebug(message, pushForce);
    }

    public static void debug(String tag, String message) {
        logDebugWithTag(tag, message, false);
    }

    public static void debug(String message, Object objSrc) {
        logObject(message, objSrc, false);
    }

    public static void d(String message) {
        logDebug(message, false);
    }

    public static void d(String tag, String message) {
        logDebugWithTag(tag, message, false);
    }

    /**
     * This three-argument d serializes the object; no tagged three-argument d exists.
     */
    public static void d(String message, Object objSrc, boolean pushForce) {
        logObject(message, objSrc, pushForce);
    }

    /**
     * Logs at debug level; no verbose level exists here.
     */
    public static void v(String tag, String message) {
        logDebugWithTag(tag, message, false);
    }

    public static void logDebug(String message) {
        logDebug(message, false);
    }

    public static void warn(String message) {
        logWarn(message, false);
    }

    public static void warn(String message, boolean pushForce) {
        logWarn(message, pushForce);
    }

    public static void w(String tag, String message) {
        logWarnWithTag(tag, message, false);
    }

    public static void logWarn(String tag, String message, boolean pushForce) {
        logWarnWithTag(tag, message, pushForce);
    }

    /**
     * e(String) and error(String) log untagged errors; the two-string forms take the tag first.
     */
    public static void e(String message) {
        logError(message, false);
    }

    public static void e(String tag, String message) {
        logErrorWithTag(tag, message, false);
    }

    public static void e(String tag, String message, boolean pushForce) {
        logErrorWithTag(tag, message, pushForce);
    }

    public static void error(String message) {
        logError(message, false);
    }

    public static void error(String tag, String message) {
        logErrorWithTag(tag, message, false);
    }

    public static void logText(String message, boolean pushForce) {
        logInfo(message, pushForce);
    }

    public static void logMessage(String message) {
        logInfo(message, false);
    }

    public static void print(String message) {
        logInfo(message, false);
    }

    public static void print(String message, boolean pushForce) {
        logInfo(message, pushForce);
    }

    public static void print(String tag, String message, boolean pushForce) {
        logInfoWithTag(tag, message, pushForce);
    }

    public static void logTag(String tag, String message) {
        logInfoWithTag(tag, message, false);
    }

    public static void logTag(String tag, String message, boolean pushForce) {
        logInfoWithTag(tag, message, pushForce);
    }

    public static void logTagged(String tag, String message) {
        logInfoWithTag(tag, message, false);
    }

    public static void logTagged(String tag, String message, boolean pushForce) {
        logInfoWithTag(tag, message, pushForce);
    }

    public static void logWithFlag(String tag, String message, boolean pushForce) {
        logInfoWithTag(tag, message, pushForce);
    }

    public static void logFlagged(String tag, String message, boolean pushForce) {
        logInfoWithTag(tag, message, pushForce);
    }

    public static void logObjectFlagged(String message, Object objSrc, boolean pushForce) {
        logObject(message, objSrc, pushForce);
    }

    public static void dump(String message, Object objSrc) {
        logObject(message, objSrc, false);
    }

    public static void logObject(String message, Object objSrc) {
        logObject(message, objSrc, false);
    }

    public static void logData(String message, Object objSrc) {
        logObject(message, objSrc, false);
    }

    /*
     * Helpers that callers reach through Logger.
     */

    /**
     * Tells the settings screens that the cached device settings changed.
     */
    public static void update() {
        // Posts a new RefreshConfigEvent on the default EventBus, delivered to whatever
        // subscribers are registered.
        EventBus.getDefault().post(new RefreshConfigEvent());
    }

    /**
     * Jump-rope trainings are the skip types.
     */
    public static boolean isJumpType(int sportType) {
        return CommonUtil.isSkipType(sportType);
    }

    /**
     * 7 and 701 are the swimming types.
     */
    public static boolean isSwimType(int sportType) {
        return sportType == 7 || sportType == 701;
    }

    public static boolean isSwimSport(int sportType) {
        return isSwimType(sportType);
    }

    /**
     * Reads the login state from DeviceCache.
     */
    public static boolean isLoggedIn() {
        return DeviceCache.isLogin();
    }

    /**
     * Hangs up the current phone call: through TelecomManager from API 28, before that through the
     * telephony service binder. A refusal is logged and the call stays.
     */
    public static void endCall(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                telecomManager.endCall();
            } else {
                // Before API 28 the phone service binder is fetched by reflection on
                // ServiceManager and wrapped with TelephonyStub. Any exception in either branch,
                // reflection failures included, is logged with force.
                IBinder binder = (IBinder) Class.forName("android.os.ServiceManager")
                        .getMethod("getService", String.class).invoke(null, Context.TELEPHONY_SERVICE);
                TelephonyStub.asInterface(binder).endCall();
            }
        } catch (Exception e) {
            logError("endCall failed: " + e, true);
        }
    }

    /**
     * Reads UTF-8 JSON bytes into cls. Unreadable JSON is logged and gives null.
     */
    public static <T> T fromJson(byte[] json, Class<T> cls) {
        try {
            // Only JsonParseException is caught; other exceptions, such as the
            // NullPointerException from a null array, reach the caller.
            return new Gson().fromJson(new String(json, StandardCharsets.UTF_8), cls);
        } catch (JsonParseException e) {
            logError("fromJson failed: " + e.getMessage(), true);
            return null;
        }
    }

    /**
     * Per-tag details printed in file headers; toString assembles both fields into one JSON-style
     * object text from the literal pieces.
     */
    public static final class TagConfig {
        public String sdkVersion = "";
        public String firmwareVersion = "";

        @Override
        public String toString() {
            StringBuilder sb = AppUtils.newBuilderTwo("{", "\"sdkVersion\":\"");
            AppUtils.appendCharParts(sb, sdkVersion, '"', ",\"firmwareVersion\":\"");
            return AppUtils.appendStringChars(sb, firmwareVersion, '"', '}');
        }
    }

    /**
     * Unlike the two-argument logWithTag, this form logs at info and honours pushForce.
     */
    public static void logWithTag(String tag, String message, boolean pushForce) {
        log(tag, message, pushForce);
    }
}
