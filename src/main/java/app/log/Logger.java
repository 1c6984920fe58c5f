package app.log;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.brirenia.elsadex.ElsadexInfo;

import j.h.a.k_2;
import j.h.a.l_2;
import app.log2.h_2;
import app.log2.j_2;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Print Log
 */
public class Logger {
    public static String TAG = "HbLog";
    public static HashMap<String, TagConfig> tagConfigs = new HashMap<>();

    /* Logcat format strategy */
    public static j.p.a.d_2 printer;
    /* Logcat adapter, skips device tags */
    public static final j.p.a.a adapterPrinter;
    /* CSV file format strategy */
    public static PrettyFileLogger prettyLogger;
    /* File adapter, accepts every tag */
    public static final j.p.a.b filterPrinter;

    static {
        // printer and adapterPrinter share the format built here. The file logger also uses tag
        // "HbLog", so joined device tags match isDeviceTag.
        j_2.b printerBuilder = new j_2.b(null);
        printerBuilder.e = "HbLog";
        if (printerBuilder.d == null) {
            printerBuilder.d = new j.p.a.g_2();
        }
        j_2 formatStrategy = new j_2(printerBuilder, null);
        printer = formatStrategy;
        adapterPrinter = new j.p.a.a(formatStrategy) {
            @Override
            public boolean a(int priority, String tag) {
                return !isDeviceTag(tag);
            }
        };
        PrettyFileLogger.Builder builder = PrettyFileLogger.newBuilder();
        builder.tag = "HbLog";
        prettyLogger = builder.build();
        filterPrinter = new j.p.a.b(prettyLogger) {
            @Override
            public boolean a(int priority, String tag) {
                return true;
            }
        };
    }

    /**
     * Writes only while serverSwitchEnabled is true.
     */
    public static void logDefault(String message) {
        if (ElsadexInfo.serverSwitchEnabled) {
            h_2.a.a(message);
        }
    }

    /**
     * With pushForce false, a line is written only while serverSwitchEnabled is true. With
     * pushForce true, it is always written. The tagged variants below follow the same rule.
     */
    public static void logError(String message, boolean pushForce) {
        if (!pushForce) {
            if (ElsadexInfo.serverSwitchEnabled) {
                h_2.a.a(Log.ERROR, null, message, new Object[0]);
            }
        } else {
            h_2.a.a(Log.ERROR, null, message, new Object[0]);
        }
    }

    public static void logInfo(String message, boolean pushForce) {
        if (!pushForce) {
            if (ElsadexInfo.serverSwitchEnabled) {
                h_2.a.a(Log.INFO, null, message, new Object[0]);
            }
        } else {
            h_2.a.a(Log.INFO, null, message, new Object[0]);
        }
    }

    public static void logWithTag(String tag, String message) {
        if (ElsadexInfo.serverSwitchEnabled) {
            h_2.a(tag).a(message);
        }
    }

    /**
     * Uses tag "SelroVik", which PrettyFileLogger routes to the device log folder.
     */
    public static void logDeviceInfo(String message, boolean pushForce) {
        if (!pushForce) {
            if (ElsadexInfo.serverSwitchEnabled) {
                h_2.a("SelroVik").a(Log.INFO, null, message);
            }
        } else {
            h_2.a("SelroVik").a(Log.INFO, null, message);
        }
    }

    public static void logInfoWithTag(String evidenceCode, String message, boolean pushForce) {
        if (!pushForce) {
            if (ElsadexInfo.serverSwitchEnabled) {
                h_2.a(evidenceCode).a(Log.INFO, null, message);
            }
        } else {
            h_2.a(evidenceCode).a(Log.INFO, null, message);
        }
    }

    public static void logWarnWithTag(String evidenceCode, String message, boolean pushForce) {
        if (!pushForce) {
            if (ElsadexInfo.serverSwitchEnabled) {
                h_2.a(evidenceCode).a(Log.WARN, null, message);
            }
        } else {
            h_2.a(evidenceCode).a(Log.WARN, null, message);
        }
    }

    public static void logErrorWithTag(String evidenceCode, String message, boolean pushForce) {
        if (!pushForce) {
            if (ElsadexInfo.serverSwitchEnabled) {
                h_2.a(evidenceCode).a(Log.ERROR, null, message);
            }
        } else {
            h_2.a(evidenceCode).a(Log.ERROR, null, message);
        }
    }

    /**
     * Accepts the bare device tag and the form joined with the file logger's own tag. Empty or
     * null gives false.
     */
    public static boolean isDeviceTag(String tagStr) {
        if (TextUtils.isEmpty(tagStr)) {
            return false;
        }
        return tagStr.equals("SelroVik") || tagStr.equals("HbLog-SelroVik");
    }

    /**
     * An empty tag or version is ignored. An existing entry keeps its sdkVersion and only
     * firmwareVersion is replaced.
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
     * Runs only while serverSwitchEnabled is true, whatever pushForce is. Serialization errors are
     * caught and printed rather than thrown.
     */
    public static void logObject(String message, Object objSrc, boolean pushForce) {
        try {
            if (ElsadexInfo.serverSwitchEnabled) {
                String jsonStr;
                // API 23 uses a separately configured serializer. Every other level uses the
                // default one.
                if (Build.VERSION.SDK_INT == 23) {
                    l_2 formatter = new l_2();
                    formatter.a = formatter.a.a(new int[]{16, 128, 8});
                    jsonStr = formatter.a().a(objSrc);
                    logInfo(message + " === " + jsonStr, pushForce);
                } else {
                    jsonStr = new k_2().a(objSrc);
                    logInfo(message + " === " + jsonStr, pushForce);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one "tag:{json}" line per entry for the CSV header. HashMap iteration order is
     * unspecified.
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

    public static final class TagConfig {
        public String sdkVersion = "";
        public String firmwareVersion = "";

        @Override
        public String toString() {
            // Produces text like {"sdkVersion":"","firmwareVersion":"1.2"}.
            StringBuilder sb = AppUtils.newBuilderTwo("{", "\"sdkVersion\":\"");
            AppUtils.appendCharParts(sb, sdkVersion, '"', ",\"firmwareVersion\":\"");
            return AppUtils.appendStringChars(sb, firmwareVersion, '"', '}');
        }
    }
}
