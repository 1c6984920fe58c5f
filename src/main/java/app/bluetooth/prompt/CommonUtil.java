/*
 * Gathers the static helpers the app's screens share: one-time start-up work, byte compression,
 * network and permission checks, device-brand probes, date parsing and formatting in the saved app
 * language, unit conversion, chart axis sizing, styled value text and step-count wording. initApp
 * must run first, because it stores the Application that several helpers later read as their
 * context, trims the log folder, records the TrafficStats baselines that trafficSinceStart
 * subtracts, and may switch the server from a config file. Most date helpers pass text timestamps
 * through parseTimestamp, parse text dates with a fresh SimpleDateFormat, and work in the default
 * time zone. The display helpers branch on LocaleUtils.getSavedLanguage and
 * DeviceSettingsFacade.getUnit, and a block near the end exposes many helpers again under second
 * names that only delegate.
 */
package app.bluetooth.prompt;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.log.FileModifiedComparator;
import app.log.Logger;
import app.permission.PermissionUtils;
import app.util.AppUtils;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.bean.weight.WeightingItem;
import app.model.item.SectionItem;
import app.popup.ConfirmDialogBuilder;
import app.control.stack.ActivityStack;
import rentafen.model.TextRow;
import app.sport.SportTypeUtils;

import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.HealthTrainItemBean;
import com.hb.devices.bo.statistics.SportStatisticsMainBean;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.file.FileUtil;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.theme.R;
import com.tencent.mmkv.MMKV;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import org.joda.time.DateTime;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 普通工具函数类
 */
public class CommonUtil {
    /**
     * Set once by initApp and read by dpToPx, pxToDp, appVersionName, isAppTopActivity and the
     * 12-hour check in formatTimeRange and formatDateTimeLabel; errorCodeMessage and
     * formatStepCount also fall back to it when no activity is on top, so all of these need
     * initApp to have run with a non-null Application.
     */
    public static Application application;
    /**
     * The four baselines are the TrafficStats readings taken in initApp; trafficSinceStart
     * subtracts them from fresh readings, and before initApp runs they stay 0, so a snapshot then
     * holds the raw device counters.
     */
    public static long mobileRxBaseline;
    public static long mobileTxBaseline;
    public static long totalRxBaseline;
    public static long totalTxBaseline;
    /**
     * Assigned the same Application object as application in initApp; no method in this class
     * reads it.
     */
    public static Context appContext;

    /**
     * A null argument returns at once and leaves every static field unset. The steps run in a
     * fixed order: the two log printers are registered, the log folder is trimmed, the traffic
     * baselines are taken, and last the config file may switch the server, so later calls in the
     * same method already log through the added targets.
     */
    public static void initApp(final Application context) {
        if (context == null) {
            return;
        }

        application = context;
        appContext = context;
        app.log2.Logger.addTarget(Logger.adapterPrinter);
        app.log2.Logger.addTarget(Logger.filterPrinter);

        // The limit is compared with whatever FileUtil.getDirSize returns for the folder; it is 80
        // normally and rises to 200 when ElsadexInfo.serverSwitchEnabled is set.
        long size = 80L;
        if (ElsadexInfo.serverSwitchEnabled) {
            size = 200L;
        }
        // The first external files directory is preferred; Android returns null entries for a
        // volume that is not mounted, so a null array, an empty array or a null first entry all
        // fall back to a "logger" folder under the internal files directory.
        File[] fileDir = application.getExternalFilesDirs("logger");
        String logFileFolder;
        if (fileDir != null && fileDir.length > 0 && fileDir[0] != null) {
            logFileFolder = fileDir[0].getPath();
        } else {
            logFileFolder = application.getFilesDir().getAbsolutePath() + File.separatorChar + "logger";
        }
        double logFileSize = FileUtil.getDirSize(new File(logFileFolder));
        if (logFileSize > size) {
            Logger.logInfo("logFileSize=" + logFileSize, false);
            File lastFile = new File(logFileFolder);
            if (lastFile.exists()) {
                List<File> listFiles = FileUtil.getListFiles(lastFile);
                File[] files = listFiles.toArray(new File[]{});
                // Files are removed in the order FileModifiedComparator sorts them, one per pass,
                // and the whole folder is measured again after each deletion, so deleting stops as
                // soon as the size is at or below the limit.
                Arrays.sort(files, new FileModifiedComparator());
                int deleteNumber = 0;
                while (FileUtil.getDirSize(new File(logFileFolder)) > size) {
                    files[deleteNumber].delete();
                    deleteNumber++;
                }
            }
        }

        // 记录流量统计的起始值
        mobileRxBaseline = TrafficStats.getMobileRxBytes();
        mobileTxBaseline = TrafficStats.getMobileTxBytes();
        totalRxBaseline = TrafficStats.getTotalRxBytes();
        totalTxBaseline = TrafficStats.getTotalTxBytes();
        // The baselines are logged through formatByteSize, so the log shows them truncated to
        // whole KB, MB or GB.
        Logger.logInfoWithTag("HbTraffic", "initTrafficStats " +
                        "流量--------startMobileRx：" + formatByteSize(mobileRxBaseline) +
                        ",startMobileTx:" + formatByteSize(mobileTxBaseline) +
                        ",startTotalRx:" + formatByteSize(totalRxBaseline) +
                        ",startTotalTx:" + formatByteSize(totalTxBaseline),
                false);

        //从配置文件里面读取服务器配置
        if (ElsadexInfo.serverSwitchEnabled && FileUtil.isCfgExist()) {
            // Only runs when server switching is enabled and the cfg file exists; the property "1"
            // calls switchServer(true), any other non-empty value calls switchServer(false), and
            // an empty or absent value leaves the current server choice untouched.
            String onlineServer = FileUtil.getCfgProperty("onlineServer");
            if (!TextUtils.isEmpty(onlineServer)) {
                if ("1".equals(onlineServer)) {
                    Logger.logInfo("从配置中读取使用正式还是测试服务器", false);
                    ElsadexInfo.switchServer(true);
                } else {
                    Logger.logInfo("从配置中读取使用正式还是测试服务器", false);
                    ElsadexInfo.switchServer(false);
                }
            }
        }
    }

    /**
     * 压缩
     */
    public static byte[] deflateBytes(final byte[] data) {
        // Three outcomes: the deflated bytes on success; the input array itself if anything fails
        // while draining the Deflater; and an empty array if setup fails before draining, as with
        // null data, whose setInput call throws into the outer catch.
        byte[] output = new byte[0];
        try {
            final Deflater compresser = new Deflater();
            compresser.reset();
            compresser.setInput(data);
            compresser.finish();
            // The buffer starts at the input length and grows on its own if the compressed form
            // turns out larger, as it can for short or random input.
            final ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
            try {
                byte[] buf = new byte[1024 * 8];
                // finish() above marks the input as complete, which is what lets finished() turn
                // true; the output is drained in 8 KB chunks until then.
                while (!compresser.finished()) {
                    final int i = compresser.deflate(buf);
                    bos.write(buf, 0, i);
                }
                output = bos.toByteArray();
            } catch (final Exception e) {
                e.printStackTrace();
                output = data;
            } finally {
                try {
                    bos.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            // end() releases the native zlib memory the Deflater holds; the object must not be
            // used after it.
            compresser.end();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * 解压
     */
    public static byte[] inflateBytes(final byte[] data) {
        // Follows the same result rules as deflateBytes: inflated bytes on success, the input
        // array itself when inflate throws (for example a DataFormatException on data that is not
        // a zlib stream), and an empty array when setup fails, as with null data.
        byte[] output = new byte[0];
        try {
            final Inflater decompressor = new Inflater();
            decompressor.reset();
            decompressor.setInput(data, 0, data.length);
            final ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
            try {
                byte[] buf = new byte[1024 * 8];
                // The counter caps the loop at 51 inflate calls of up to 8192 bytes each, so the
                // result never exceeds 51 × 8192 = 417,792 bytes and longer streams come back cut
                // short without any error. The cap also ends the loop when inflate keeps returning
                // 0 because the stream is truncated or needs a preset dictionary, since finished()
                // then never turns true.
                int check_overflow = 0;
                // 最多读取 51 次
                while (check_overflow <= 50 && !decompressor.finished()) {
                    check_overflow++;
                    final int n = decompressor.inflate(buf);
                    bos.write(buf, 0, n);
                }
                output = bos.toByteArray();
            } catch (final Exception e) {
                e.printStackTrace();
                output = data;
            } finally {
                try {
                    bos.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            decompressor.end();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * 检测当前网络状态
     *
     * @return true 表示网络可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // Only the active network is consulted, and isAvailable() says a connection is possible
        // rather than that traffic actually flows; any exception from the lookup, such as a
        // SecurityException without the network-state permission, leaves info null and the result
        // false.
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        try {
            info = connectivity.getActiveNetworkInfo();
        } catch (Exception e) {
            // 忽略异常，视为无网络
        }
        return info != null && info.isAvailable();
    }

    /**
     * Returns true for every negative code and for each code listed in the condition; every other
     * code goes on to isIndoorType, so 5, 501, 502 and 503 also return true. Examples: 6 gives
     * true at once, 200 reaches isIndoorType and gives false, and 501 gives true through
     * isIndoorType. buildValueSpan passes sport types through this test to decide whether a value
     * is shown as calories.
     */
    public static boolean isNetworkErrorCode(int retCode) {
        if (retCode != 6 && retCode != 503 && retCode != 8 && retCode != 1000 && retCode != 1002
                && retCode != 1003 && retCode != 9 && retCode != 502 && retCode != 1001
                && retCode != 204 && retCode != 205 && retCode != 7 && retCode != 702 && retCode != 1004
                && retCode >= 0) {
            return isIndoorType(retCode);
        }
        return true;
    }

    /**
     * 返回code对应的信息
     */
    public static String errorCodeMessage(int errorCode) {
        // Strings come from the top activity when there is one, so they follow that activity's
        // configuration; otherwise application is used, which is only set after initApp. Several
        // codes share a message (1298 and 1299, 1302 and 1305, 1500 and 1402, and 10000, 10002,
        // 10004 and 1404), and any code not listed, negative ones included, gets the generic
        // http_other_error text.
        Context context = ActivityStack.getInstance().getTopActivity();
        if (context == null) {
            context = application;
        }
        switch (errorCode) {
            case 0:
                return context.getString(R.string.success);
            case 1000:
                return context.getString(R.string.token_time_out);
            case 1200:
                return context.getString(R.string.login_other_device);
            case 1333:
                return context.getString(R.string.account_active_already);
            case 1500:
                return context.getString(R.string.id_error);
            case 10000:
            case 10002:
            case 10004:
                return context.getString(R.string.netword_not_connected);
            case 1298:
                return context.getString(R.string.email_error);
            case 1299:
                return context.getString(R.string.email_error);
            case 1300:
                return context.getString(R.string.illagel_request);
            case 1301:
                return context.getString(R.string.server_error);
            case 1302:
                return context.getString(R.string.param_format_error);
            case 1303:
                return context.getString(R.string.param_lost);
            case 1304:
                return context.getString(R.string.no_verify_email);
            case 1305:
                return context.getString(R.string.param_format_error);
            case 1306:
                return context.getString(R.string.fail_un_registed);
            case 1307:
                return context.getString(R.string.email_password_error);
            case 1308:
                return context.getString(R.string.fail_have_registed);
            case 1401:
                return context.getString(R.string.data_no_update);
            case 1402:
                return context.getString(R.string.id_error);
            case 1403:
                return context.getString(R.string.data_exist);
            case 1404:
                return context.getString(R.string.netword_not_connected);
            default:
                return context.getString(R.string.http_other_error);
        }
    }

    public static void checkPermissionAndPrompt(Activity activity, int titleResId, int msgResId, String[] permissions, String spName, PermissionGrantedCallback callback) {
        // Only the states 0 and 2 are tested here; any other value from
        // PermissionUtils.checkPermissions skips every dialog and calls the callback directly, or
        // does nothing when the callback is null.
        int state = PermissionUtils.checkPermissions(activity, permissions);
        if (state == 0) {
            showPermissionDialog(activity, titleResId, com.brirenia.common.ui.R.string.get_it, permissions, spName, callback);
        } else if (state == 2) {
            // spName is read as a boolean from the default MMKV store. In state 2 a true value
            // shows a two-button dialog whose confirm runs PermissionSettingsTask and whose cancel
            // does nothing; a false or absent value shows the same explanation dialog as state 0.
            // This method only reads the key and never writes it.
            if (MMKV.defaultMMKV().getBoolean(spName, false)) {
                new ConfirmDialogBuilder(activity)
                        .setupChoice(null,
                                activity.getString(msgResId),
                                activity.getString(com.brirenia.common.ui.R.string.cancel),
                                activity.getString(com.brirenia.common.ui.R.string.go_set),
                                new PermissionSettingsTask(activity),
                                new NoOpCancelListener())
                        .show();
            } else {
                showPermissionDialog(activity, titleResId, com.brirenia.common.ui.R.string.get_it, permissions, spName, callback);
            }
        } else if (callback != null) {
            callback.onComplete();
        }
    }

    public static void showPermissionDialog(final Activity activity,
                                            final int titleResId,
                                            final int buttonResId,
                                            final String[] permissions,
                                            final String spName,
                                            final PermissionGrantedCallback callback) {

        // The dialog's text is the titleResId string and its one button uses buttonResId;
        // confirming hands the activity, the permissions, spName and the callback to
        // PermissionRequestTask, and this method itself neither requests permissions nor calls the
        // callback.
        new ConfirmDialogBuilder(activity).setupConfirm(
                null,
                activity.getString(titleResId),
                activity.getString(buttonResId),
                new PermissionRequestTask(activity, permissions, spName, callback))
                .show();
    }

    public static void showStoragePermission(final Activity activity,
                                             final int titleResId,
                                             final int msgResId,
                                             final PermissionGrantedCallback callback) {

        // The key "storage_permission_requested" is what checkPermissionAndPrompt reads to choose
        // between dialogs on later calls, so renaming it would make those later calls behave as if
        // the user had never been asked.
        checkPermissionAndPrompt(activity, titleResId, msgResId, PermissionUtils.storagePermissions, "storage_permission_requested", callback);
    }

    public static boolean isLocationEnabled(final Context context) {
        // Returns true when either the GPS or the network provider is switched on; other providers
        // are not checked, and a null LocationManager gives false.
        LocationManager locationManager = (LocationManager)
                context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        if (locationManager != null &&
                (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            return true;
        }
        return false;
    }

    /**
     * 给控件设置默认Typeface
     */
    public static void applyFontTypeface(final Context context, final TextView textView) {
        // Loads the font from the app's assets under fonts/ through Calligraphy's TypefaceUtils,
        // unlike lightTypeface, which calls Typeface.createFromAsset directly.
        textView.setTypeface(TypefaceUtils.load(context.getAssets(), "fonts/Fitdockfont-Regular.ttf"));
    }

    public static Typeface lightTypeface(Context context) {
        // Builds a new Typeface from the asset root on every call, so callers that need it often
        // should keep the result; it returns null only for a null context or a null AssetManager.
        if (context != null) {
            AssetManager assets = context.getAssets();
            if (assets != null) {
                return Typeface.createFromAsset(assets, "OpenSans-Light.ttf");
            }
        }
        return null;
    }

    /**
     * 数据库文件重命名
     *
     * @param old_name 老的名字比如 "hb_m640_db24.db"
     * @param new_name 新的名字比如 "hb_m640_db23.db"
     */
    public static boolean renameDatabaseFiles(String old_name, String new_name, Context context) {
        boolean result;
        boolean result2;
        boolean result3;

        // The database and its "-shm" and "-wal" side files are renamed separately, and the result
        // is true only when all three existed and each renameTo succeeded. Example: when the main
        // file exists but no -shm file does, result2 is false and the method returns false even
        // though the main file has already moved to new_name, so callers cannot read false as
        // meaning nothing changed.
        File oldUserFile = context.getDatabasePath(old_name);
        File oldUserFile_shm = context.getDatabasePath(old_name + "-shm");
        File oldUserFile_wal = context.getDatabasePath(old_name + "-wal");

        File newFile = context.getDatabasePath(new_name);
        File newFile_shm = context.getDatabasePath(new_name + "-shm");
        File newFile_wal = context.getDatabasePath(new_name + "-wal");
        if (oldUserFile.exists()) {
            result = oldUserFile.renameTo(newFile);
        } else {
            result = false;
        }

        if (oldUserFile_shm.exists()) {
            result2 = oldUserFile_shm.renameTo(newFile_shm);
        } else {
            result2 = false;
        }

        if (oldUserFile_wal.exists()) {
            result3 = oldUserFile_wal.renameTo(newFile_wal);
        } else {
            result3 = false;
        }

        Logger.logInfo("修改数据库名称 result" + result + ";result2=" + result2 + ";result3=" + result3 + ";new_name=" + new_name, false);
        boolean result_flag = result && result2 && result3;
        return result_flag;
    }

    /**
     * 读取系统属性
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            // Reads the hidden android.os.SystemProperties.get(String, String) through reflection;
            // the method is static, so the receiver passed to invoke is ignored. Any failure, such
            // as a missing class or method, prints the stack trace and returns defaultValue.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            return (String) clazz.getMethod("get", String.class, String.class).invoke(clazz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static boolean isEmui() {
        // A non-empty value of the property counts as present; a missing property and a failed
        // reflective read both give "" and so false.
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""));
    }

    public static boolean isEmui3() {
        // True when the property contains the first version text, equals the second exactly, or
        // contains the third; the property is read twice, and when it is absent both reads give ""
        // and every check fails.
        String version = isEmui() ? getSystemProperty("ro.build.version.emui", "") : "";
        if (version.contains("EmotionUI_3.0")) {
            return true;
        }
        String version2 = "";
        if (isEmui()) {
            version2 = getSystemProperty("ro.build.version.emui", "");
        }
        return "EmotionUI 3".equals(version2) || version2.contains("EmotionUI_3.1");
    }

    public static boolean isHuawei() {
        // Matches either of the two brand strings after lower-casing with the default locale; a
        // null brand returns false before any string call.
        String brand = Build.BRAND;
        if (brand == null) {
            return false;
        }
        return brand.toLowerCase().equals("huawei") || Build.BRAND.toLowerCase().equals("honor");
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""));
    }

    /**
     * Like the other brand checks, this compares the lower-cased Build.BRAND for an exact
     * whole-string match and treats a null brand as no match.
     */
    public static boolean isSamsung() {
        String brand = Build.BRAND;
        return brand != null && brand.toLowerCase().equals("samsung");
    }

    public static boolean isXiaomi() {
        String brand = Build.BRAND;
        return brand != null && (brand.toLowerCase().equals("xiaomi") || Build.BRAND.toLowerCase().equals("redmi"));
    }

    /**
     * 根据设备型号得到连接设备的图片
     */
    public static int deviceImageRes(String model) {
        // model must not be null. Each check is a case-insensitive match on the whole string, so a
        // model with any extra suffix falls through to the last line's default image, and two of
        // the listed models share the same picture.
        if (model.equalsIgnoreCase("ID215G")) {
            return R.mipmap.connect_the_device_id215g;
        }
        if (model.equalsIgnoreCase("ID205S")) {
            return R.mipmap.connect_the_device_id205s;
        }
        if (model.equalsIgnoreCase("IW1")) {
            return R.mipmap.connect_the_device_iw1;
        }
        if (model.equalsIgnoreCase("IW2")) {
            return R.mipmap.connect_the_device_iw2;
        }
        if (model.equalsIgnoreCase("IW4")) {
            return R.mipmap.connect_the_device_iw4;
        }
        if (model.equalsIgnoreCase("TW2")) {
            return R.mipmap.connect_the_device_iw4;
        }
        if (model.equalsIgnoreCase("ID216")) {
            return R.mipmap.connect_the_device_id216;
        }
        if (model.equalsIgnoreCase("EW1")) {
            return R.mipmap.connect_the_device_ew1;
        }
        if (model.equalsIgnoreCase("EW3")) {
            return R.mipmap.connect_the_device_ew3;
        }
        if (model.equalsIgnoreCase("EW4")) {
            return R.mipmap.connect_the_device_ew4;
        }
        if (model.equalsIgnoreCase("GBF-2008-BF")) {
            return R.mipmap.connect_the_device_weighing_scale;
        }
        if (model.equalsIgnoreCase("IW1 Lite")) {
            return R.mipmap.connect_the_device_iw1_lite;
        }
        if (model.equalsIgnoreCase("JR02")) {
            return R.mipmap.img_skip_device_xl;
        }
        return R.mipmap.connect_the_device_id205l;
    }

    /**
     * 自启动以来的流量
     */
    public static TrafficSnapshot trafficSinceStart() {
        // Each field is the current TrafficStats counter minus the baseline taken in initApp, and
        // every call fills and returns a new TrafficSnapshot.
        TrafficSnapshot snapshot = new TrafficSnapshot();
        snapshot.totalMobileRx = TrafficStats.getMobileRxBytes() - mobileRxBaseline;
        snapshot.totalMobileTx = TrafficStats.getMobileTxBytes() - mobileTxBaseline;
        snapshot.totalRx = TrafficStats.getTotalRxBytes() - totalRxBaseline;
        snapshot.totalTx = TrafficStats.getTotalTxBytes() - totalTxBaseline;
        return snapshot;
    }

    public static String formatByteSize(long bytes) {
        // Each step uses integer division and moves to a larger unit only when the count is above
        // 1024. Examples: 5,000,000 bytes give 4882 KB, then 4 MB, so "4MB"; 1,048,576 bytes give
        // exactly 1024 KB, which is not above 1024, so "1024KB"; anything under 1024 bytes gives
        // "0KB".
        long kb = bytes / 1024L;
        if (kb > 1024L) {
            long mb = kb / 1024L;
            if (mb > 1024L) {
                return mb / 1024L + "GB";
            }
            return mb + "MB";
        }
        return kb + "KB";
    }

    /**
     * yyyy-MM-dd 转换时间戳
     */
    public static String dateToMillisDay(String timeStr) {
        // Returns the millis of local midnight on the given day as text, or "" when the text does
        // not parse. SimpleDateFormat.parse reads from the start and ignores trailing text, so
        // "2024-05-06 18:30" gives the same midnight value as "2024-05-06", and the default
        // lenient parsing turns "2024-02-30" into March 1.
        if (StringUtils.isEmpty(timeStr)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = format.parse(timeStr);
            if (d == null) {
                return "";
            }
            long time = d.getTime();
            return String.valueOf(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转换时间戳
     */
    public static String dateTimeToMillis(String timeStr) {
        // Needs the seconds field: "2024-05-06 18:30" fails to parse and returns "", while a
        // trailing fraction after the seconds is ignored.
        if (StringUtils.isEmpty(timeStr)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = format.parse(timeStr);
            if (d == null) {
                return "";
            }
            long time = d.getTime();
            return String.valueOf(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd 格式的时间
     */
    public static Date parseDateTimeString(String timeStr) {
        // Tries the date-and-time pattern first and, only if that throws, the date-only pattern,
        // so "2024-05-06" comes back as local midnight; when both fail it returns null and only
        // the second failure is printed.
        if (TextUtils.isEmpty(timeStr)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(timeStr);
        } catch (ParseException e) {
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = format2.parse(timeStr);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        return date;
    }

    /**
     * date转换为yyyyMMdd 的int格式
     */
    public static Integer dateToDayInt(String timeStr) {
        // Empty input, null and the literal text "null" all give 0. Otherwise the timestamp goes
        // through parseTimestamp, so seconds as well as millis are accepted, and is formatted as
        // digits like 20240506 in the default time zone, so the same timestamp can yield a
        // different day on a phone in another zone.
        Integer defualt_date = 0;
        if (timeStr == null || timeStr.isEmpty() || timeStr.equals("null")) {
            return defualt_date;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            String s = format.format(CommonUtil.parseTimestamp(timeStr));

            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defualt_date;
    }

    /**
     * 时间戳转化为 yyyy-MM-dd
     */
    public static String formatDateString(String millis) {
        // This method and the five formatters after it share the same rules: null, empty or the
        // text "null" give "", and anything else goes through parseTimestamp, which scales
        // second-based values to millis, before being formatted in the default time zone.
        if (millis == null || millis.isEmpty() || millis.equals("null")) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d = CommonUtil.parseTimestamp(millis);
        String timeStr = format.format(d);
        return timeStr;
    }

    /**
     * 时间转化为时分秒
     */
    public static String formatTimeString(String millis) {
        if (millis == null || millis.isEmpty() || millis.equals("null")) {
            return "";
        }
        // Gives the time of day only, always in 24-hour form whatever the phone's clock setting.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date d = CommonUtil.parseTimestamp(millis);
        String timeStr = format.format(d);
        return timeStr;
    }

    /**
     * 时间戳转化为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTimeSecondsStr(String millis) {
        if (millis == null || millis.isEmpty() || millis.equals("null")) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = CommonUtil.parseTimestamp(millis);
        String timeStr = format.format(d);
        return timeStr;
    }

    /**
     * 时间戳转化为 yyyy-MM-dd HH:mm
     */
    public static String formatMinuteString(String millis) {
        if (millis == null || millis.isEmpty() || millis.equals("null")) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = CommonUtil.parseTimestamp(millis);
        String timeStr = format.format(d);
        return timeStr;
    }

    /**
     * 小时 时间转化为String格式
     */
    public static String formatHourString(String millis) {
        if (millis == null || millis.isEmpty() || millis.equals("null")) {
            return "";
        }
        // Produces the same "yyyy-MM-dd HH" text that formatHourStringOf parses, so the two
        // round-trip to the start of the hour: the millis of 13:45 become "2024-05-06 13" and then
        // the millis of 13:00 on that day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
        Date d = CommonUtil.parseTimestamp(millis);
        String timeStr = format.format(d);
        return timeStr;
    }

    /**
     * 时间戳转化为 yyyy-MM
     */
    public static String formatMonthString(String millis) {
        if (millis == null || millis.isEmpty() || millis.equals("null")) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Date d = CommonUtil.parseTimestamp(millis);
        String timeStr = format.format(d);
        return timeStr;
    }

    /**
     * yyyy-MM-dd HH 格式转为毫秒数的字符串格式
     */
    public static String formatHourStringOf(String SatDate) {
        // Parsing stops after the hour, so minutes or seconds that follow in the text are ignored
        // and the result is always the start of that hour in local time; text that does not parse
        // gives "".
        if (StringUtils.isEmpty(SatDate)) {
            return "";
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
        try {
            Date d = format.parse(SatDate);
            if (d == null) {
                return "";
            }
            long time = d.getTime();
            return String.valueOf(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 大于今天的日期改为今天
     */
    public static String clampToToday(String date) {
        // Compares the local midnight of the given date with today's local midnight. A later date
        // is replaced by today's "yyyy-MM-dd" text with a warning in the log; for example, if
        // today is 2024-05-06, "2024-05-09" becomes "2024-05-06", while "2024-05-06" and any
        // earlier date come back exactly as given, including any time part they carry.
        long time = startOfDay(new Date()).getTime();
        if (StringUtils.parseLong(dateToMillisDay(date)) > time) {
            String today = formatDateString(String.valueOf(time));
            Logger.logWarn("【注意】此时间超过当天时间，改为当天时间---> " + date + " -> " + today, true);
            return today;
        }
        return date;
    }

    public static synchronized Date parseDateWithPattern(String value, String pattern) {
        // The starting pattern is replaced by applyPattern at once, and each call builds its own
        // formatter; text that does not parse prints the stack trace and returns null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.applyPattern(pattern);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 本周第一天
     */
    public static Date startOfWeek(Date date) {
        // The week's first day comes from firstDayOfWeek. After setTime the calendar sets
        // DAY_OF_WEEK to that day, which moves within the date's own week and keeps its time of
        // day; for example, with Monday (2) as the first day, Wednesday 2024-05-08 15:00 becomes
        // Monday 2024-05-06 15:00.
        Calendar c = Calendar.getInstance();
        int day = firstDayOfWeek();
        c.setFirstDayOfWeek(day);
        c.set(Calendar.DAY_OF_WEEK, day);
        c.setTime(date);
        c.set(Calendar.DAY_OF_WEEK, day);
        return c.getTime();
    }

    public static int firstDayOfWeek() {
        // The user's own choice is stored under "hb_first_day_of_week" in the default MMKV store;
        // the language default from unitsForLanguage is used only while nothing is stored. The
        // value is passed to Calendar.setFirstDayOfWeek, so it uses the Calendar numbering in
        // which 1 is SUNDAY and 2 is MONDAY.
        LanguageType currentLanguage = LocaleUtils.getSavedLanguage();
        UnitBean unitBean = unitsForLanguage(currentLanguage);
        int defaultDayOfWeek = unitBean.weekStart;
        int day = MMKV.defaultMMKV().getInt("hb_first_day_of_week", defaultDayOfWeek);
        return day;
    }

    /**
     * 根据语言得到默认单位
     */
    public static UnitBean unitsForLanguage(LanguageType currentLanguage) {
        // English and every language not listed get 1 for distance, height and weight and a week
        // starting on Calendar day 1; de, es, fr and it get 0 with day 1; zh and ja get 0 with day
        // 2. Elsewhere in this class a distance of 1 selects the foot and mile labels.
        UnitBean unitBean = new UnitBean();
        if (currentLanguage == LanguageType.en) {
            unitBean.distance = 1;
            unitBean.weekStart = 1;
            unitBean.height = 1;
            unitBean.weight = 1;
        } else if (currentLanguage == LanguageType.de || currentLanguage == LanguageType.es || currentLanguage == LanguageType.fr
                || currentLanguage == LanguageType.it) {
            unitBean.distance = 0;
            unitBean.weekStart = 1;
            unitBean.height = 0;
            unitBean.weight = 0;
        } else if (currentLanguage == LanguageType.zh || currentLanguage == LanguageType.ja) {
            unitBean.distance = 0;
            unitBean.weekStart = 2;
            unitBean.height = 0;
            unitBean.weight = 0;
        } else {
            unitBean.distance = 1;
            unitBean.weekStart = 1;
            unitBean.height = 1;
            unitBean.weight = 1;
        }
        return unitBean;
    }

    /**
     * 本周最后一天的结束时间
     */
    public static Date endOfWeek(Date date) {
        // Targets the sixth day after the first day of the week and then applies endOfDay, so the
        // time becomes 23:59:59.000 rather than the last millisecond of that day.
        Calendar c = Calendar.getInstance();
        int day = firstDayOfWeek();
        c.setFirstDayOfWeek(day);
        c.set(Calendar.DAY_OF_WEEK, day + 6);
        c.setTime(date);
        c.set(Calendar.DAY_OF_WEEK, day + 6);
        return endOfDay(c.getTime());
    }

    /**
     * 给出的date是否在这周内
     */
    public static boolean isWithinSameDay(Date date, Date givenDate) {
        // Checks the whole week, not a single day: the bounds are startOfWeek of the date's
        // midnight and endOfWeek of the date, both inclusive, and either date being null gives
        // false.
        if (date == null || givenDate == null) {
            return false;
        }
        long monday = startOfWeek(startOfDay(date)).getTime();
        long sunday = endOfWeek(endOfDay(date)).getTime();
        long givenTime = givenDate.getTime();
        if (givenTime >= monday && givenTime <= sunday) {
            return true;
        }
        return false;
    }

    /**
     * 本周七天的信息
     */
    public static List<WeekDayLabel> buildWeekDays() {
        // offset is fixed at 0, so the add below changes nothing and the list always describes the
        // week containing today.
        int offset = 0;
        String str = "getWeekDay offset:" + offset;
        Logger.logInfo(str, false);
        Calendar calendar = Calendar.getInstance();
        int day = firstDayOfWeek();
        calendar.setFirstDayOfWeek(day);
        calendar.add(Calendar.DAY_OF_YEAR, offset);
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        List<WeekDayLabel> weekDays = new ArrayList<>();
        String dateFormate = "yyyy-MM-dd";
        Locale locale = Locale.ENGLISH;
        // The locale for weekday names and the date pattern both follow the saved language name:
        // en and any unlisted language use MM-dd-yyyy, ja and zh keep yyyy-MM-dd, and de, es, fr
        // and it use dd-MM-yyyy; unlisted languages keep English names.
        switch (LocaleUtils.getSavedLanguage().name()) {
            case "en":
                locale = Locale.ENGLISH;
                dateFormate = "MM-dd-yyyy";
                break;
            case "de":
                locale = Locale.GERMAN;
                dateFormate = "dd-MM-yyyy";
                break;
            case "ja":
                locale = Locale.JAPANESE;
                break;
            case "zh":
                locale = Locale.CHINESE;
                break;
            case "es":
                locale = new Locale("es");
                dateFormate = "dd-MM-yyyy";
                break;
            case "fr":
                locale = Locale.FRENCH;
                dateFormate = "dd-MM-yyyy";
                break;
            case "it":
                locale = Locale.ITALIAN;
                dateFormate = "dd-MM-yyyy";
                break;
            default:
                dateFormate = "MM-dd-yyyy";
                break;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormate);

        for (int i = 0; i < 7; i++) {
            WeekDayLabel weekDay = new WeekDayLabel();
            // Each pass sets DAY_OF_WEEK to the first day plus i, and index stores the DAY_OF_WEEK
            // the calendar resolves to, so callers get Calendar day numbers rather than the loop
            // position.
            calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + i);
            String showTime = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, locale);
            // For Chinese only the last character of the short name is kept, leaving the single
            // character that names the day.
            if (locale == Locale.CHINESE) {
                weekDay.week = showTime.substring(showTime.length() - 1);
            } else {
                weekDay.week = showTime;
            }
            weekDay.day = sdf.format(calendar.getTime());
            weekDay.index = calendar.get(Calendar.DAY_OF_WEEK);
            weekDays.add(weekDay);
        }
        return weekDays;
    }

    /**
     * 星期的显示名称
     */
    public static String weekdayName(Date date, boolean shortChinese) {
        // Always asks for upper-case English names, for example "MON" rather than "Mon".
        return weekdayNameWithCase(date, shortChinese, true);
    }

    public static String weekdayNameWithCase(Date date, boolean shortChinese, boolean upperEnglish) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Locale locale = Locale.ENGLISH;
        switch (LocaleUtils.getSavedLanguage().name()) {
            case "en":
                locale = Locale.ENGLISH;
                break;
            case "de":
                locale = Locale.GERMAN;
                break;
            case "ja":
                locale = Locale.JAPANESE;
                break;
            case "zh":
                locale = Locale.CHINESE;
                break;
            case "es":
                locale = new Locale("es");
                break;
            case "fr":
                locale = Locale.FRENCH;
                break;
            case "it":
                locale = Locale.ITALIAN;
                break;
            default:
                break;
        }
        // Short names come from the saved language's locale. Chinese is cut to its last character
        // only when shortChinese is set, and English is upper-cased only when upperEnglish is set;
        // every other locale's name is returned unchanged.
        String displayName = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, locale);
        if (locale == Locale.CHINESE && shortChinese) {
            displayName = displayName.substring(displayName.length() - 1);
        } else if (locale == Locale.ENGLISH && upperEnglish) {
            displayName = displayName.toUpperCase(locale);
        }
        return displayName;
    }

    /**
     * 获取应用版本名
     */
    public static String appVersionName() {
        // Reads the application field, so initApp must have run; a package that cannot be found
        // gives "".
        PackageManager packageManager = application.getPackageManager();
        try {
            return packageManager.getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 转换为 ICDevice
     */
    public static ICDevice toIcDevice(HbBleDevice device) {
        // Only the MAC address is copied; every other ICDevice field keeps the value its
        // constructor gives it.
        ICDevice icDevice = new ICDevice();
        icDevice.macAddr = device.deviceAddress;

        return icDevice;
    }

    /**
     * 本月的第一天
     */
    public static Date startOfMonth(Date date) {
        // The GregorianCalendar constructor fixes the time at midnight, so the result is 00:00 on
        // the first of the date's month in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        Calendar startDate = new GregorianCalendar(year, month, 1);
        return startDate.getTime();
    }

    /**
     * 本月的最后一天：天数和 0 点都要重新计算
     */
    public static Date endOfMonth(Date date) {
        // The day is set to the month's real length and the time then reset by startOfDay, so
        // 2024-02-10 14:00 becomes 2024-02-29 00:00: midnight at the start of the last day, not
        // its end.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return startOfDay(c.getTime());
    }

    /**
     * 指定年月的第一天，month 为 1~12
     */
    public static Date firstDayOfMonth(int year, int month) {
        // month is 1-based here and converted to the 0-based Calendar month; any value outside 1
        // to 12 throws IllegalArgumentException instead of being rolled over.
        if (month <= 0 || month > 12) {
            throw new IllegalArgumentException("month must from 1 to 12");
        }
        return new GregorianCalendar(year, month - 1, 1).getTime();
    }

    /**
     * Returns midnight at the start of the month's last day, as endOfMonth does; 2023 and 2 give
     * 2023-02-28 00:00.
     */
    public static Date lastDayOfMonth(int year, int month) {
        return endOfMonth(firstDayOfMonth(year, month));
    }

    /**
     * 睡眠开始和结束小时的中间点，格式 HH:mm
     */
    public static String sleepMidpointTime(int sleepbegintime, int sleependtime) {
        // Adds 24 when the end hour is not after the begin hour, so spans across midnight halve
        // correctly. Examples: 22 and 6 give (24 + 6 − 22) / 2 + 22 = 26, and 26 % 24 = 2, so
        // "02:00"; 1 and 7 give 4, so "04:00"; equal hours give begin + 12. Integer division drops
        // a half hour: 22 and 7 give 2, not 2:30.
        int midpoint = (((sleependtime > sleepbegintime ? 0 : 24) + sleependtime - sleepbegintime) / 2 + sleepbegintime) % 24;
        Date date = timeOfDay(midpoint, 0);
        return formatWithPattern(date, "HH:mm");
    }

    public static String formatTimeLocalized(Date date, Context context, boolean withSeconds, boolean withSpace, boolean showAmPm) {
        // The phone's 12/24-hour setting picks the branch; withSpace only matters on the 12-hour
        // path, and the 24-hour path never adds a morning or afternoon word.
        if (!android.text.format.DateFormat.is24HourFormat(context)) {
            return formatTimeAmPm(date, showAmPm, context, withSeconds, withSpace);
        }
        return formatWithPattern(date, withSeconds ? "HH:mm:ss" : "HH:mm");
    }

    public static String formatClockTime(Date date, Context context) {
        return formatClockTimeSeconds(date, context, false);
    }

    /** The clock time of the date, in the phone's 12- or 24-hour format. */
    public static String formatTimeSimple(Date date, Context context) {
        return formatClockTime(date, context);
    }

    /**
     * Always passes showAmPm true and withSpace false, so in 12-hour mode the morning or afternoon
     * word is attached to the time with no space.
     */
    public static String formatClockTimeSeconds(Date date, Context context, boolean withSeconds) {
        return formatTimeLocalized(date, context, withSeconds, false, true);
    }

    /**
     * Never shows seconds and never puts a space between the time and the morning or afternoon
     * word.
     */
    public static String formatTimeSimpleShort(Date date, boolean showAmPm, Context context) {
        return formatTimeAmPm(date, showAmPm, context, false, false);
    }

    /**
     * A null date returns -1. In 12-hour mode Calendar.HOUR runs from 0 to 11, so 12:30 gives 0
     * and 13:00 gives 1; in 24-hour mode the hour of day is returned.
     */
    public static int getHoursFromDate(Date date, Context con) {
        int result = -1;
        if (date == null) {
            AppUtils.logInfoWithPrefix(" result ", result, "getHoursFromDate", false);
            return result;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        if (android.text.format.DateFormat.is24HourFormat(con)) {
            result = c.get(Calendar.HOUR_OF_DAY);
        } else {
            result = c.get(Calendar.HOUR);
        }
        AppUtils.logInfoWithPrefix(" result ", result, "getHoursFromDate", false);
        return result;
    }

    /**
     * Empty input returns a full "00:00", while a single character only gets a leading zero ("5"
     * becomes "05"), and anything longer is returned unchanged.
     */
    public static String padTimeZero(String str) {
        if (StringUtils.isEmpty(str)) {
            return "00:00";
        }
        if (str.length() == 1) {
            return "0" + str;
        } else {
            return str;
        }
    }

    public static Date addDays(Date sourceDate, int days) {
        // Adds whole blocks of 86,400,000 ms computed in long arithmetic, not calendar days, so
        // across a daylight-saving change the local clock time of the result moves by the size of
        // the change.
        long _7days = days * 24L * 3600L * 1000L;
        long _futuredays = _7days + sourceDate.getTime();
        Date _future7 = new Date(_futuredays);
        return _future7;
    }

    /**
     * Years and months are rolled separately. Examples: 2023-11-15 plus 3 gives month 13, a year
     * roll of 13 / 12 = 1 to 2024, then November rolled 3 within the year to February, so
     * 2024-02-15. 2024-01-15 minus 2 gives month −2, shifted to −14 so that −14 / 12 = −1 rolls
     * the year to 2023, and January rolled back 2 gives 2023-11-15.
     */
    public static Date addMonths(Date sourceDate, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(sourceDate);
        int month = c.get(Calendar.MONTH) + amount;
        if (month < 0) {
            month = month - 12;
        }
        c.roll(Calendar.YEAR, month / 12);
        c.roll(Calendar.MONTH, amount);
        return c.getTime();
    }

    /**
     * 一年前的当前时间
     */
    public static Date oneYearAgo() {
        Calendar c = Calendar.getInstance();
        Date today = new Date();
        c.setTime(today);
        // Calendar.add keeps the date valid, so February 29 becomes February 28 of the year
        // before.
        c.add(Calendar.YEAR, -1);
        return c.getTime();
    }

    public static Date endOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        // Milliseconds are zeroed, so the result is 23:59:59.000, and an instant such as
        // 23:59:59.500 still on that day is later than it.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static Date startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * 年月日转换为 yyyy-MM-dd 字符串
     */
    public static String formatYmd(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // month is 1-based; the calendar is lenient, so month 13 becomes January of the following
        // year.
        cal.set(year, month - 1, day, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        String dateString = formatWithPattern(cal.getTime(), "yyyy-MM-dd");
        return dateString;
    }

    public static String timestampString(int year, int month, int day, int hour, int minute) {
        // set(...) leaves the millisecond of the current moment in place, which is why it is
        // zeroed separately before the millis are read.
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, day, hour, minute, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return String.valueOf(cal.getTime().getTime());
    }

    public static Date timeOfDay(int hour, int minute) {
        // Keeps today's date and replaces only the time of day.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    // 日期的处理str
    public static List<String> listDatesBetween(String startTime,
                                                String endTime) {
        ArrayList<String> allDate = new ArrayList<String>();
        // Lists every day from start to end, both included, by stepping the start forward until it
        // reaches the day after end. Example: "2024-02-27" to "2024-03-01" gives 02-27, 02-28,
        // 02-29 and 03-01. An end before the start gives an empty list, and so does a failed
        // parse, because parsing happens before the loop.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date start = dateFormat.parse(startTime);
            Date end = dateFormat.parse(endTime);
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(start);
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(end);
            // 让日期加1
            endDate.add(Calendar.DATE, 1);
            while (startDate.before(endDate)) {
                allDate.add(dateFormat.format(startDate.getTime()));
                startDate.add(Calendar.DAY_OF_YEAR, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return allDate;
    }

    public static List<String> datesBetweenStrings(String startTime, String endTime) {
        // Same days as listDatesBetween, each turned into its local-midnight millis text by
        // dateToMillisDay.
        List<String> result = listDatesBetween(startTime, endTime);
        List<String> tempList = new LinkedList<String>();
        for (String str : result) {
            tempList.add(dateToMillisDay(str));
        }
        return tempList;
    }

    public static int[] toYearMonthDay(Date date) {
        // Holds year, 1-based month and day of month in that order.
        int[] a = new int[3];
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        a[0] = cal.get(Calendar.YEAR);
        a[1] = cal.get(Calendar.MONTH) + 1;
        a[2] = cal.get(Calendar.DAY_OF_MONTH);
        return a;
    }

    public static String formatDateYmd(Date date) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }

    public static String todayDateString() {
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        return formatWithPattern(date, "yyyy-MM-dd");
    }

    public static Date buildDate(int year, int month, int day,
                                 int hour, int minute, int second) {
        // Starts from the current moment and overwrites each field; the lenient calendar resolves
        // them only at getTime, so overflowing values roll over, and month is 1-based.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static int hourOf(Date date) {
        // A null date gives -1; the hour is always from the 24-hour clock, 0 to 23.
        if (date == null) {
            return -1;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    public static int minuteOf(Date date) {
        if (date == null) {
            return -1;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.MINUTE);
    }

    public static int yearOf(Date data) {

        // Null gives -1; monthOf below also returns a 1-based month.
        if (data != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(data);
            return calendar.get(Calendar.YEAR);
        }
        return -1;
    }

    public static int monthOf(Date data) {

        if (data != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(data);
            return calendar.get(Calendar.MONTH) + 1;
        }
        return -1;
    }

    public static int dayOfMonth(Date data) {
        // Unlike the helpers above, there is no null check, so date must not be null.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 根据生日计算年龄
     */
    public static int ageFrom(Date birthday) {
        // Uses the Date getters, where years count from 1900 and months from 0. A birthday later
        // in the year, or in the same month with a later day, takes one year off: born 2000-06-15
        // and checked on 2024-06-14, the year difference 24 drops to 23. A null birthday returns
        // 0.
        Date now = new Date();
        now.setTime(System.currentTimeMillis());
        if (birthday == null) {
            return 0;
        }
        int age = now.getYear() - birthday.getYear();
        if (birthday.getMonth() > now.getMonth()) {
            age--;
            return age;
        }
        return birthday.getMonth() == now.getMonth() && birthday.getDate() > now.getDate() ? age - 1 : age;
    }

    public static int ageFromString(String birthday) {
        // Accepts the two formats parseDateTimeString tries; empty or unparsable text returns 0.
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }
        Date date = parseDateTimeString(birthday);
        if (date == null) {
            return 0;
        }
        return ageFrom(date);
    }

    public static long epochMillisOfDay(int year, int month, int day) {
        // Local midnight of the given day; month is 1-based as in buildDate.
        return toEpochMillis(year, month, day, 0, 0, 0);
    }

    public static long toEpochMillis(int year, int month, int day, int hour, int minute, int second) {
        Date date = buildDate(year, month, day, hour, minute, second);
        return date.getTime();
    }

    /**
     * 时间戳字符串转为 Date，秒级时间戳会自动转为毫秒
     */
    public static Date parseTimestamp(String millis) {
        // Treats the number as millis, and when that lands in 1970 (getYear() == 70 in local time)
        // reads it as seconds instead. Example: 1600000000 as millis is about 18.5 days after the
        // epoch, still in 1970, so it is multiplied by 1000 and lands in 2020. Values just around
        // 0, which stay in 1970 after the multiplication, keep that 1970 result.
        if (millis == null || millis.isEmpty() || millis.equals("null")) {
            return null;
        }
        Date d = new Date();

        final long timeMillis = StringUtils.parseLong(millis);
        d.setTime(timeMillis);
        if (d.getYear() == 70) {
            d.setTime(timeMillis * 1000L);
        }
        return d;
    }

    public static List<TextRow> buildSportStatItems(
            Context context,
            SportStatisticsMainBean data,
            int type) {

        // null data or context gives an empty list; otherwise the duration row always comes first.
        List<TextRow> list = new ArrayList<>();
        if (data == null || context == null) {
            return list;
        }

        list.add(new TextRow(
                formatSeconds(data.totalDurations),
                context.getString(com.brirenia.elsadex.rentafen.R.string.training_item_dur2),
                ""));
        // For these types calorie and count rows follow, lifestyle types stop there, a step row is
        // added unless the type is 501 or 701, and then one pace row closes the list; every other
        // type gets only the count row after the duration.
        if (SportTypeUtils.isLifestyleType(type) || SportTypeUtils.isAerobicType(type)
                || type == 7
                || type == 701
                || type == 401
                || type == 4) {
            list.add(new TextRow(
                    String.valueOf((int) (data.totalCalories)),
                    context.getString(com.brirenia.elsadex.rentafen.R.string.dynamic_consumption_tittle),
                    context.getString(com.brirenia.elsadex.rentafen.R.string.training_item_calorie)));
            list.add(new TextRow(
                    String.valueOf(data.sportCount),
                    context.getString(com.brirenia.elsadex.rentafen.R.string.work_times),
                    ""));
            if (SportTypeUtils.isLifestyleType(type)) {
                return list;
            }
            if (type != 501 && type != 701) {
                list.add(new TextRow(
                        String.valueOf(data.totalStep),
                        context.getString(com.brirenia.elsadex.rentafen.R.string.steps_detail_tittle),
                        ""));
            }

            if (type != 701) {
                String speedTop = context.getString(com.brirenia.elsadex.rentafen.R.string.training_item_per_km2);
                String speedBottom = context.getString(com.brirenia.elsadex.rentafen.R.string.training_item_per_km);
                // The average speed is cut to a whole number first, and with distance unit 1 it
                // goes through kmToMiles and gets the per-mile label.
                int value = (int) (data.avgSpeed);
                if (DeviceSettingsFacade.getUnit().distance == 1) {
                    speedTop = context.getString(com.brirenia.elsadex.rentafen.R.string.training_item_per_km2);
                    value = (int) kmToMiles((double) value);
                    speedBottom = context.getString(com.brirenia.elsadex.rentafen.R.string.training_item_per_mi);
                }
                list.add(new TextRow(
                        StringUtils.formatPace(value),
                        speedTop,
                        speedBottom));

            } else {
                String speedTop = context.getString(com.brirenia.elsadex.rentafen.R.string.training_item_per_km2);
                String speedBottom = context.getString(com.brirenia.elsadex.rentafen.R.string.per_hundred_meters);
                // For type 701 a tenth of avgSpeed is shown with the per-hundred-meters label, or
                // the yard label with distance unit 1; the number itself is not converted.
                int value = (int) (data.avgSpeed * 0.1f);
                if (DeviceSettingsFacade.getUnit().distance == 1) {
                    speedBottom = context.getString(com.brirenia.elsadex.rentafen.R.string.yard);
                }
                list.add(new TextRow(
                        StringUtils.formatPace(value),
                        speedTop,
                        speedBottom));
            }
        } else {
            list.add(new TextRow(
                    String.valueOf(data.sportCount),
                    context.getString(com.brirenia.elsadex.rentafen.R.string.work_times),
                    ""));
        }

        return list;
    }

    /**
     * 秒数格式化为 HH:mm:ss
     */
    public static String formatSeconds(int seconds) {
        // Example: 3725 seconds give 1 hour, 125 left, 2 minutes and 5 seconds, so "01:02:05";
        // hours of 100 or more are printed in full, as in "100:00:00". Each part is printed only
        // when it is 0 or more, so with negative input the negative parts are left out.
        StringBuilder builder = new StringBuilder();
        int hours = safeDivide(seconds, 3600);
        int rest = seconds - hours * 3600;
        int minutes = safeDivide(rest, 60);
        int secs = (int) safeMod(rest - minutes * 60, 60L);
        if (hours >= 10) {
            builder.append(hours);
            builder.append(":");
        } else if (hours >= 0) {
            builder.append("0");
            builder.append(hours);
            builder.append(":");
        }
        if (minutes >= 10) {
            builder.append(minutes);
            builder.append(":");
        } else if (minutes >= 0) {
            builder.append("0");
            builder.append(minutes);
            builder.append(":");
        }
        if (secs >= 10) {
            builder.append(secs);
        } else if (secs >= 0) {
            builder.append("0");
            builder.append(secs);
        }
        return builder.toString();
    }

    /**
     * 分钟数转为带单位的文字
     */
    public static String formatMinutes(int minutes, Context context) {
        String result;
        // 0 and values under 60 share one format; from 60 up whole hours are split off, so 120
        // gives "2 <hour>" and 125 gives "2 <hour> 5 <minute>", using the small_hour and minute
        // strings.
        if (minutes == 0) {
            result = "0 " + context.getString(R.string.minute);
        } else if (minutes < 60) {
            result = minutes + " " + context.getString(R.string.minute);
        } else {
            int hours = minutes / 60;
            int rest = minutes % 60;
            if (rest == 0) {
                result = hours + " " + context.getString(R.string.small_hour);
            } else {
                result = hours + " " + context.getString(R.string.small_hour) + " " + rest + " "
                        + context.getString(R.string.minute);
            }
        }
        return result;
    }

    public static int calorieEstimate(float speed, boolean isBoy) {
        // The estimate is truncated down to a multiple of 10: a speed of 10 with isBoy gives (370
        // + 21.6 × 10 × 0.72) × 0.375 = 197.07, which becomes 190.
        double calorie = (370 + 21.6 * speed * (1 - (isBoy ? 0.28 : 0.21))) * 0.375;
        return 10 * ((int) (calorie / 10));
    }

    public static boolean isCardioType(int type) {
        return type == 201 || type == 202 || type == 101 || type == 4 || type == 401 || type == 701;
    }

    /**
     * isNetworkErrorCode also falls back to this test, so these codes count there as well.
     */
    public static boolean isIndoorType(int type) {
        return type == 501 || type == 5 || type == 503 || type == 502;
    }

    /**
     * 跳绳模式
     */
    public static boolean isSkipType(int skipType) {
        // These three codes are the ones skipModeCode returns.
        if (skipType == 3000 || skipType == 3001 || skipType == 3002) {
            return true;
        }
        return false;
    }

    public static boolean isPaceType(int type) {
        return type == 2 || type == 202 || type == 101 || type == 102 || type == 201 || type == 203
                || type == -1000 || type == 4 || type == 401 || type == 1 || type == 1008;
    }

    public static double roundToWhole(double paceUnitMultiply) {
        return roundScale(paceUnitMultiply, 0);
    }

    public static double multiplyRounded(double a, double b) {
        // a is cast to float before the multiplication, so only about seven significant digits
        // survive: 16,777,217 becomes 16,777,216 before it is multiplied.
        return roundScale((float) a * b, 2);
    }

    public static double divideRounded(double a, double b) {
        // A zero divisor gives 0.0 rather than infinity; otherwise the quotient, from a float-cast
        // numerator, is rounded half-up to two places, so 5 and 3 give 1.67.
        if (b == 0.0) {
            return 0.0;
        }
        return roundScale((float) a / b, 2);
    }

    public static double cmToFeet(double cm) {
        // 180 gives 180 × 0.0328084 ≈ 5.9055, rounded to 5.91.
        return multiplyRounded(cm, 0.03280839895013123);
    }

    public static double feetToCentimeters(double inches) {
        // Multiplies by 30.48 and rounds to two places, so 6 gives 182.88.
        return multiplyRounded(inches, 30.48d);
    }

    public static double kgToPounds(double kg) {
        // One decimal place: 70 gives 70 / 0.453592 ≈ 154.32, so 154.3.
        return roundScale(kg * 1.0 / 0.453592, 1);
    }

    public static double poundsToKg(double kgs) {
        // Two decimal places: 154.3 gives 154.3 × 0.453592 ≈ 69.989, so 69.99.
        return roundScale(kgs * 0.453592, 2);
    }

    public static double kmToMiles(double kgs) {
        // Multiplies by 1.609344 and rounds to two places through multiplyRounded, so 5 gives
        // 8.05.
        return multiplyRounded(kgs, 1.609344D);
    }

    public static double roundScale(double v, int scale) {
        BigDecimal b;
        double result;
        // new BigDecimal(double) keeps the exact binary value, so halves that doubles cannot hold
        // exactly go the other way: 2.675 is stored slightly below, so rounding to two places
        // gives 2.67, while 0.125 is exact and gives 0.13.
        b = new BigDecimal(v);
        result = b.setScale(scale, RoundingMode.HALF_UP).doubleValue();
        return result;
    }

    public static int metersToFeetIfImperial(int heightInCm) {
        int unit = DeviceSettingsFacade.getUnit().distance;
        if (unit == 1) {
            // Only distance unit 1 converts; the product is truncated, so 170 gives 557.74 and
            // then 557.
            return (int) (heightInCm * 3.2808398950131235);
        }
        return heightInCm;
    }

    public static int metersToFeetIfImperialValue(int valueInCm) {
        int unit = DeviceSettingsFacade.getUnit().distance;
        if (unit == 1) {
            // Same arithmetic as metersToFeetIfImperial: the value is multiplied by the foot
            // factor and truncated only when the distance unit is 1.
            return (int) (valueInCm * 3.2808398950131235);
        }
        return valueInCm;
    }

    public static int maxDistanceMeters(UnitBean unit) {
        // A null unit, or any distance other than 0, gives 1600; distance 0 uses
        // ElsadexInfo.timeoutMillis.
        int max = 1600;
        if (unit != null && unit.distance == 0) {
            max = ElsadexInfo.timeoutMillis;
        }
        return max;
    }

    public static String formatMaxDistance(Context context, UnitBean unit) {
        // unit must not be null here, unlike in maxDistanceMeters. Whole results drop the ".0":
        // 1600 with unit 1 gives 1600 / 1600 = 1.0, printed as "1" plus the mile label, while 1500
        // with unit 0 gives "1.5" plus the kilometre label.
        int max = maxDistanceMeters(unit);
        double value;
        String unitName;
        if (unit.distance == 0) {
            value = divideRounded(max, 1000.0);
            unitName = context.getString(R.string.thousand_meter_unit);
        } else {
            value = divideRounded(max, 1600.0);
            unitName = context.getString(R.string.devices_info_unit_item_distance_mi);
        }
        int whole = (int) value;
        if (whole == value) {
            return whole + " " + unitName;
        }
        return value + " " + unitName;
    }

    public static int stepSizeFor(int maxValue, int base, int factor) {
        // Rounds maxValue up to a multiple of base × factor, with factor 3 when not positive, and
        // adds one more multiple when the value fills at least 7/8 of it. Examples with base 10:
        // 95 gives 120, since 95 / 120 ≈ 0.79; 110 gives 120 but 110 / 120 ≈ 0.92, so 150. A
        // maxValue of 0 gives one multiple, and both inputs 0 give 10.
        int stepSize = 0;
        int min = 0;
        int bigBase = 0;
        float tpMax = 0f;
        if (maxValue == 0 && base == 0) {
            return 10;
        }

        tpMax = maxValue * 1.0F;
        if (factor <= 0) {
            factor = 3;
        }
        bigBase = base * factor;
        min = (int) (Math.ceil(tpMax / bigBase) * bigBase);
        if (min == 0) {
            min = bigBase;
        }

        stepSize = min;
        if (tpMax / (float) stepSize >= 7.0f / 8.0f) {
            stepSize += bigBase;
        }
        return stepSize;
    }

    /**
     * 图表坐标轴的最大值
     */
    public static int axisMaxFor(int maxValue, int base) {
        // Same rounding as stepSizeFor with the factor fixed at 3 and a headroom threshold of 0.9
        // instead of 7/8. Example with base 10: 850 rounds up to 870, and 850 / 870 ≈ 0.98, so 900
        // is returned.
        if (maxValue == 0 && base == 0) {
            return 10;
        }
        float max = maxValue * 1.0F;
        int bigBase = base * 3;
        int top = (int) (Math.ceil(max / bigBase) * bigBase);
        if (top == 0) {
            top = bigBase;
        }
        return max / top >= 0.9F ? top + bigBase : top;
    }

    public static int axisMax(float maxValue) {
        // The base grows with the value: up to 1000 it is 10, from 1001 to 10000 it is 100, and
        // above that 1000. Example: 5000 uses 100, rounds up to 5100, and 5000 / 5100 ≈ 0.98 adds
        // one more step, so 5400. Zero gives 10.
        int value = (int) maxValue;
        int result = 10;
        if (value != 0) {
            if (value > 1000) {
                if (value <= 10000) {
                    result = 100;
                } else {
                    result = 1000;
                }
            }
            result = axisMaxFor(value, result);
        }
        return result;
    }

    /**
     * 格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTimeSeconds(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = dateFormat.format(date);
        return dateString;
    }

    public static String formatWithPattern(Date date, String pattern) {
        // A new formatter on every call, because SimpleDateFormat is not thread-safe; it uses the
        // default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        String dateString = dateFormat.format(date);
        return dateString;
    }

    /**
     * 12小时制时间，可带上午/下午
     */
    public static String formatTimeAmPm(Date date, boolean showAmPm, Context context, boolean secondsOn, boolean withSpace) {
        String space = "";
        if (withSpace) {
            space = " ";
        }
        String formatStr = "H:mm";
        if (secondsOn) {
            formatStr = "H:mm:ss";
        }
        boolean zhLang = isChineseOrJapanese();
        String formatTimeAmPm;
        final int amPmOffset = 12;
        // Hours from 13 are moved back 12 hours and marked afternoon, hour 12 is kept as is and
        // marked afternoon, hour 0 is moved forward 12 and marked morning, and hours 1 to 11 are
        // kept and marked morning. Examples: 13:05 gives "1:05", 12:30 gives "12:30", 00:15 gives
        // "12:15" and 09:07 gives "9:07", since the pattern has no leading zero. Chinese and
        // Japanese put the word before the time, other languages after it.
        if (hourOf(date) >= amPmOffset) {
            if (hourOf(date) == amPmOffset) {
                formatTimeAmPm = formatWithPattern(date, formatStr);
            } else {
                formatTimeAmPm = formatWithPattern(new DateTime(date.getTime()).minusHours(amPmOffset).toDate(), formatStr);
            }
            if (showAmPm) {
                if (zhLang) {
                    formatTimeAmPm = context.getString(R.string.afternoon) + space + formatTimeAmPm;
                } else {
                    formatTimeAmPm = formatTimeAmPm + space + context.getString(R.string.afternoon);
                }
            }
        } else if (hourOf(date) < 1) {
            formatTimeAmPm = formatWithPattern(new DateTime(date.getTime()).plusHours(amPmOffset).toDate(), formatStr);
            if (showAmPm) {
                if (zhLang) {
                    formatTimeAmPm = context.getString(R.string.morning) + space + formatTimeAmPm;
                } else {
                    formatTimeAmPm = formatTimeAmPm + space + context.getString(R.string.morning);
                }
            }
        } else {
            formatTimeAmPm = formatWithPattern(date, formatStr);
            if (showAmPm) {
                if (zhLang) {
                    formatTimeAmPm = context.getString(R.string.morning) + space + formatTimeAmPm;
                } else {
                    formatTimeAmPm = formatTimeAmPm + space + context.getString(R.string.morning);
                }
            }
        }
        return formatTimeAmPm;
    }

    public static String formatTimeRangeOfDates(Date start, Date end, Context context) {
        if (!android.text.format.DateFormat.is24HourFormat(context)) {
            // The product of the two signs is positive only when both times are in the same half
            // of the day, and then the morning or afternoon word appears once: before the start
            // time for Chinese and Japanese, after the end time for the others, as in "9:00-11:00"
            // followed by the word. Times in different halves carry a word each.
            if ((hourOf(start) >= 12 ? 1 : -1) * (hourOf(end) >= 12 ? 1 : -1) > 0) {
                return isChineseOrJapanese()
                        ? formatTimeSimpleShort(start, true, context) + "-" + formatTimeSimpleShort(end, false, context)
                        : formatTimeSimpleShort(start, false, context) + "-" + formatTimeSimpleShort(end, true, context);
            }
            return formatTimeSimpleShort(start, true, context) + "-" + formatTimeSimpleShort(end, true, context);
        }
        return formatWithPattern(start, "HH:mm") + "-" + formatWithPattern(end, "HH:mm");
    }

    public static String formatTimeRange(String startMillis, String endMillis, Context context) {
        // Both times present give the start's date with year plus the time range; only one present
        // gives that one as "yyyy-MM-dd"; neither gives "". The 12-hour check reads the
        // application field, while the range itself uses the given context.
        Date start = parseTimestamp(startMillis);
        Date end = parseTimestamp(endMillis);
        boolean zhLang = isChineseOrJapanese();
        if (start != null && end != null) {
            if (!android.text.format.DateFormat.is24HourFormat(application)) {
                formatTimeSimpleShort(start, zhLang, context);
                formatTimeSimpleShort(end, !zhLang, context);
                return formatDateWithYear(start, true) + " " + formatTimeRangeOfDates(start, end, context);
            }
            String startTime = formatWithPattern(start, "HH:mm");
            String endTime = formatWithPattern(end, "HH:mm");
            return formatDateWithYear(start, true) + " " + startTime + "-" + endTime;
        }
        if (start != null) {
            return formatWithPattern(start, "yyyy-MM-dd");
        }
        if (end != null) {
            return formatWithPattern(end, "yyyy-MM-dd");
        }
        return "";
    }

    public static String formatDateTimeLabel(String millis, Context context) {
        // Null, empty or "null" input gives ""; otherwise the date with year is followed by the
        // clock time in the phone's 12- or 24-hour format.
        Date date = parseTimestamp(millis);
        boolean zhLang = isChineseOrJapanese();
        if (date != null) {
            if (!android.text.format.DateFormat.is24HourFormat(application)) {
                formatTimeSimpleShort(date, zhLang, context);
                return formatDateWithYear(date, true) + " " + formatClockTime(date, context);
            }
            String time = formatWithPattern(date, "HH:mm");
            return formatDateWithYear(date, true) + " " + time;
        }
        return "";
    }

    public static SpannableString highlightSuffix(String prefix, String suffix, float scaleFactor) {
        String addText = prefix + suffix;
        SpannableString spanString = new SpannableString(addText);
        // indexOf finds the first occurrence of the suffix, so when the prefix already contains
        // the suffix text the size span starts there: "10" plus "0" scales from index 1 to the
        // end.
        int startIndexOfSuffix_X = addText.indexOf(suffix);
        spanString.setSpan(new RelativeSizeSpan(scaleFactor), startIndexOfSuffix_X, addText.length(), 0);
        // The TypefaceSpan(Typeface) constructor only exists from Android API level 28, so older
        // systems throw NoSuchMethodError and the text is simply not bolded.
        try {
            spanString.setSpan(new TypefaceSpan(Typeface.DEFAULT_BOLD), 0, addText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (java.lang.NoSuchMethodError e) {
            e.printStackTrace();
        }
        return spanString;
    }

    public static SpannableString buildUnitSpan(String value, String unit, float scale, boolean bold, int color, boolean withSpace) {
        String space;
        if (withSpace) {
            space = " ";
        } else {
            space = "";
        }
        String full = value + space + unit;
        // A scale of exactly 0 shows only the value, with the unit dropped; any other scale shows
        // value, optional space and unit together.
        if (scale != 0.0F) {
            value = full;
        }
        SpannableString span = new SpannableString(value);
        if (scale > 0.0F && StringUtils.isNotEmpty(unit)) {
            // The size span, and the colour span when color is non-zero, cover the space and the
            // unit. Example: "5.2", "km", scale 0.285 and withSpace give "5.2 km" with " km" at
            // 28.5% size. A negative scale shows the unit at full size with no spans, and an empty
            // unit also adds no size span.
            int indexOf = value.indexOf(space + unit);
            span.setSpan(new RelativeSizeSpan(scale), indexOf, value.length(), 0);
            if (color != 0) {
                span.setSpan(new ForegroundColorSpan(color), indexOf, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (bold) {
            try {
                span.setSpan(new TypefaceSpan(Typeface.DEFAULT_BOLD), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            }
        }
        return span;
    }

    public static SpannableString trainSummarySpan(Context context, HealthTrainBean bean, float scale) {
        // Bold is always on, and a colour of 0 means no colour span.
        if (bean != null && context != null) {
            return valueSpan(context, bean.sportType, bean.distance, bean.calories, true, scale);
        }
        return new SpannableString("");
    }

    public static SpannableString trainItemSpan(Context context, HealthTrainItemBean bean, boolean bold, boolean distanceOnly, int color) {
        if (bean != null && context != null) {
            // Skip types show the step count as jumps, indoor types show calories unless
            // distanceOnly is set and a distance exists, distanceOnly shows the distance alone,
            // and every other case lets buildValueSpan choose between distance and calories; the
            // unit text is always drawn at 0.285 of the value's size.
            if (isSkipType(bean.sportType)) {
                return buildValueSpan(context, bean.sportType, 0, bean.step, bold, 0.285F, color, true);
            }
            if (isIndoorType(bean.sportType) && (!distanceOnly || bean.distance <= 0)) {
                return buildValueSpan(context, bean.sportType, 0, bean.calories, bold, 0.285F, color, true);
            }
            if (distanceOnly) {
                return buildValueSpan(context, bean.sportType, bean.distance, 0, bold, 0.285F, color, true);
            }
            return buildValueSpan(context, bean.sportType, bean.distance, bean.calories, bold, 0.285F, color, true);
        }
        return new SpannableString("");
    }

    public static SpannableString valueSpan(Context context, int sportType, int distance, int value, boolean bold, float scale) {
        // Passes colour 0, so no colour span is added, and always puts a space before the unit.
        return buildValueSpan(context, sportType, distance, value, bold, scale, 0, true);
    }

    public static SpannableString buildValueSpan(Context context, int sportType, int distance, int value, boolean bold,
                                                 float scale, int color, boolean withSpace) {
        UnitBean unit = DeviceSettingsFacade.getUnit();
        // Sport types accepted by isNetworkErrorCode, negative ones and the indoor codes included,
        // show a positive value as calories before any distance is considered.
        if (isNetworkErrorCode(sportType) && value > 0) {
            return buildUnitSpan(StringUtils.formatNumber(value),
                    context.getString(com.brirenia.elsadex.rentafen.R.string.thousand_cal_unit), scale, bold, color, withSpace);
        }
        // With distance unit 1 the metres are truncated to feet; below 5280 feet the feet are
        // shown, otherwise miles as feet / 5280. Example: 1000 m gives 3280 ft, shown in feet, and
        // 2000 m gives 6561 ft, about 1.24 miles.
        if (distance > 0) {
            if (unit.distance == 1) {
                int feet = (int) (distance * 3.2808398950131235);
                if (feet < 5280) {
                    return buildUnitSpan(StringUtils.formatDecimal((float) feet),
                            context.getString(com.brirenia.elsadex.rentafen.R.string.devices_info_unit_item_hight_FT),
                            scale, bold, color, withSpace);
                }
                return buildUnitSpan(StringUtils.formatDecimal(feet / 5280.0F),
                        context.getString(com.brirenia.elsadex.rentafen.R.string.devices_info_unit_item_distance_mi),
                        scale, bold, color, withSpace);
            }
            // In metric, values under 1000 are shown as whole metres and the rest as kilometres:
            // 2500 becomes 2.5 through StringUtils.formatDecimal.
            if (distance < 1000) {
                return buildUnitSpan(distance + "",
                        context.getString(com.brirenia.elsadex.rentafen.R.string.meter_unit), scale, bold, color, withSpace);
            }
            return buildUnitSpan(StringUtils.formatDecimal(distance / 1000.0F),
                    context.getString(com.brirenia.elsadex.rentafen.R.string.thousand_meter_unit), scale, bold, color, withSpace);
        }
        // With no positive distance, a positive value is shown as jumps for skip types and as
        // calories for the others.
        if (value > 0) {
            if (isSkipType(sportType)) {
                return buildUnitSpan(StringUtils.formatNumber(value),
                        context.getString(com.brirenia.elsadex.rentafen.R.string.jump_times), scale, bold, color, withSpace);
            }
            return buildUnitSpan(StringUtils.formatNumber(value),
                    context.getString(com.brirenia.elsadex.rentafen.R.string.thousand_cal_unit), scale, bold, color, withSpace);
        }
        // Reached when neither distance nor value is positive; the distance is then printed as it
        // is, for example "0", with the foot label for distance unit 1 and the metre label
        // otherwise.
        return buildUnitSpan(distance + "",
                context.getString(unit.distance == 1
                        ? com.brirenia.elsadex.rentafen.R.string.devices_info_unit_item_hight_FT
                        : com.brirenia.elsadex.rentafen.R.string.meter_unit), scale, bold, color, withSpace);
    }

    public static boolean isSameDate(Date firstDate, Date sedondDate) {
        if (firstDate == null || sedondDate == null) {
            return false;
        }
        // Compares only the calendar years of the two dates; a null date on either side gives
        // false.
        String firstYear = String.valueOf(yearOf(firstDate));
        String sedondYear = String.valueOf(yearOf(sedondDate));
        return firstYear.equals(sedondYear);
    }

    public static boolean isSameMonth(Date firstDate, Date secondDate) {
        // Builds "year-month" text for each date, such as "2024-5", so both the year and the
        // 1-based month must match; a null date gives false.
        return firstDate != null && secondDate != null
                && (yearOf(firstDate) + "-" + monthOf(firstDate)).equals(yearOf(secondDate) + "-" + monthOf(secondDate));
    }

    public static boolean isBeforeDate(String of, String befofeDate) {
        // Each text may use either format parseDateTimeString accepts; true only when both parse
        // and the first is strictly earlier, so equal times give false.
        Date firstDate = parseDateTimeString(of);
        Date sedondDate = parseDateTimeString(befofeDate);
        return firstDate != null && sedondDate != null && firstDate.getTime() < sedondDate.getTime();
    }

    public static <E, V> boolean isMapEmpty(Map<E, V> map) {
        if (map == null || map.isEmpty()) {
            return true;
        }
        return false;
    }

    public static <E> boolean isEmptyList(List<E> list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        return false;
    }

    public static <E> boolean isNotEmptyList(List<E> samplearray) {
        return !isEmptyList(samplearray);
    }

    public static boolean isEmptyText(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    /**
     * 将记录按照日期区分开来
     */
    public static List<SectionItem> groupRecordsByDate(List<WeightingItem> logList) {
        // For records dated D1, D1, D2 the output is: header D1, row 1, row 2 marked last, header
        // D2, row 3 marked last. Every new date adds a header item and a row item carrying the
        // same record.
        List<SectionItem> result = new ArrayList<>();
        if (isEmptyList(logList)) {
            return result;
        }
        String preDate = null;
        for (int i = 0; i < logList.size(); i++) {
            WeightingItem log = logList.get(i);

            SectionItem group = new SectionItem();
            group.extra = log;

            // log.date goes through StringUtils.toMillis, and records are grouped by their local
            // "yyyy-MM-dd" day, so the list must already be ordered by date for each day to form a
            // single group.
            String nowDate = formatDateYmd(new Date(StringUtils.toMillis(log.date)));
            if (StringUtils.isEmpty(preDate)) {
                group.isHeader = true;
                result.add(group);
                //这里又增加了一个item
                SectionItem group3 = new SectionItem();
                group3.extra = log;
                if (i == logList.size() - 1) {
                    group3.isLast = true;
                }
                result.add(group3);
            } else {
                if (preDate.equals(nowDate)) {
                    if (i == logList.size() - 1) {
                        group.isLast = true;
                    }
                    result.add(group);
                } else {
                    // The item added just before a new date's header is the previous group's final
                    // row, so it is marked last here; the header items themselves are never marked
                    // last.
                    result.get(result.size() - 1).isLast = true;
                    group.isHeader = true;
                    result.add(group);
                    //这里又增加了一个item
                    SectionItem group2 = new SectionItem();
                    group2.extra = log;
                    if (i == logList.size() - 1) {
                        group2.isLast = true;
                    }
                    result.add(group2);
                }

            }
            preDate = nowDate;
        }

        return result;
    }

    public static int minutesBetween(String first, String sedond, String pattern, boolean wrapDay) {
        // A null or empty pattern uses "yyyy-MM-dd HH:mm". If either text fails to parse, the
        // exception is swallowed, and any value not yet read stays 0, so the difference is
        // measured from the epoch.
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm";
        }
        long first_begin_datatime = 0;
        long second_end_datatime = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            first_begin_datatime = sdf.parse(first).getTime();
            second_end_datatime = sdf.parse(sedond).getTime();
        } catch (Exception e) {
            // 解析失败时按 0 处理
        }
        // The millis difference is truncated toward zero to whole minutes and then cast to int.
        int result = (int) ((second_end_datatime - first_begin_datatime) / 60000L);
        if (wrapDay) {
            // wrapDay folds differences from −1440 upward into 0 to 1439, so an end before the
            // start counts as the next day: 23:00 to 01:00 on the same date gives −1320 + 1440 =
            // 120. A difference below −1440 stays negative after %.
            result += 1440;
            result %= 1440;
        }
        return result;
    }

    public static int minutesOf(Date first, Date sedond) {
        // Both dates must be non-null; the difference is truncated toward zero, so 90 seconds give
        // 1.
        return (int) ((sedond.getTime() - first.getTime()) / 60000L);
    }

    public static boolean isSameDayMillis(long timestampFirst, long timestampSecond) {
        // Compares year and day of year in the default time zone, so two instants an hour apart
        // can fall on different days.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestampFirst);
        int firstYear = c.get(Calendar.YEAR);
        int firstYearDay = c.get(Calendar.DAY_OF_YEAR);
        c.setTimeInMillis(timestampSecond);
        return firstYear == c.get(Calendar.YEAR) && firstYearDay == c.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isChineseOrJapanese() {
        // Reads the saved language rather than the system locale.
        return LocaleUtils.getSavedLanguage() == LanguageType.zh || LocaleUtils.getSavedLanguage() == LanguageType.ja;
    }

    public static String languageCode() {
        // The saved language's enum name, with "en" in any case returned as "us".
        String name = LocaleUtils.getSavedLanguage().name();
        return "en".equalsIgnoreCase(name) ? "us" : name;
    }

    /**
     * 小数部分的选项，德法意西语用逗号
     */
    public static List<String> decimalSuffixes(int from, int to) {
        List<String> list = new ArrayList<>();
        LanguageType type = LocaleUtils.getSavedLanguage();
        for (; from <= to; from++) {
            // Produces the decimal part picker entries: 0 to 2 give ".0", ".1", ".2", or ",0",
            // ",1", ",2" for de, es, fr and it. from greater than to gives an empty list.
            if (type != LanguageType.de && type != LanguageType.es && type != LanguageType.fr && type != LanguageType.it) {
                list.add("." + from);
            } else {
                list.add("," + from);
            }
        }
        return list;
    }

    public static List<Integer> rangeList(int from, int to) {
        // Both ends included; from greater than to gives an empty list.
        ArrayList<Integer> list = new ArrayList<>();
        for (; from <= to; from++) {
            list.add(Integer.valueOf(from));
        }
        return list;
    }

    public static List<Integer> rangeListWithStep(int from, int to, int step) {
        // step must be positive for the loop to end; 0, 10 and 3 give 0, 3, 6, 9.
        ArrayList<Integer> list = new ArrayList<>();
        for (; from <= to; from += step) {
            list.add(Integer.valueOf(from));
        }
        return list;
    }

    public static List<Integer> tenStepList() {
        // 200 values from 10 to 2000 in steps of 10.
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 1; i <= 200; i++) {
            list.add(Integer.valueOf(i * 10));
        }
        return list;
    }

    public static List<Float> divideAll(List<Float> list, int divisor) {
        // Returns null, not an empty list, for a null or empty list or a zero divisor; otherwise a
        // new list of float quotients.
        if (list != null && list.size() > 0 && divisor != 0) {
            ArrayList<Float> result = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                result.add(Float.valueOf(list.get(i).floatValue() / divisor));
            }
            return result;
        }
        return null;
    }

    public static List<Float> scaleValues(List<Float> list, float factor) {
        return scaleValuesWithMode(list, factor, 0);
    }

    /**
     * mode 为 1 时结果只保留一位小数（向下取）
     */
    public static List<Float> scaleValuesWithMode(List<Float> list, float factor, int mode) {
        // Returns null for a null or empty list or a factor of 0. Mode 1 cuts each product toward
        // zero to one decimal, so 2.37 × 1 gives 2.3 and −2.37 gives −2.3; other modes keep the
        // raw product.
        DecimalFormat format = new DecimalFormat("0.0");
        format.setRoundingMode(RoundingMode.DOWN);
        if (list != null && list.size() > 0 && factor != 0.0F) {
            ArrayList<Float> result = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Float value = list.get(i);
                // DecimalFormat follows the default locale, which may write a comma as the decimal
                // mark, so commas are turned into dots before Float.parseFloat.
                result.add(Float.valueOf(mode == 1
                        ? Float.parseFloat(format.format(value.floatValue() * factor).replace(",", "."))
                        : value.floatValue() * factor));
            }
            return result;
        }
        return null;
    }

    public static int mapValue(String key, Map<String, Integer> map) {
        // A null map, an empty key or a key not in the map gives 0.
        if (map != null && !TextUtils.isEmpty(key)) {
            if (!map.containsKey(key)) {
                return 0;
            }
            return map.get(key).intValue();
        }
        return 0;
    }

    /**
     * 把文件或目录写入压缩流
     */
    public static void zipFile(String parentPath, String fileName, ZipOutputStream zipOut, String excludePath) throws Exception {
        // parentPath is joined to fileName directly, so it must end with a separator; the single
        // path equal to excludePath is skipped along with everything below it.
        if (zipOut != null && (TextUtils.isEmpty(excludePath) || !excludePath.equals(parentPath + fileName))) {
            File file = new File(parentPath + fileName);
            if (file.isFile()) {
                // The entry takes the bare fileName, and the file is copied into it in 4 KB
                // blocks; the input stream is closed in finally even when writing fails.
                ZipEntry entry = new ZipEntry(fileName);
                FileInputStream input = new FileInputStream(file);
                try {
                    zipOut.putNextEntry(entry);
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        zipOut.write(buffer, 0, read);
                    }
                    zipOut.closeEntry();
                } finally {
                    input.close();
                }
                return;
            }
            String[] children = file.list();
            // An empty directory still gets an entry, named with a trailing separator, so it
            // appears in the archive.
            if (children.length <= 0) {
                zipOut.putNextEntry(new ZipEntry(fileName + File.separator));
                zipOut.closeEntry();
            }
            for (int i = 0; i < children.length; i++) {
                // Each child is zipped with the directory's path plus "/" as its new parent path,
                // so the walk goes down to any depth.
                zipFile(parentPath + fileName + "/", children[i], zipOut, excludePath);
            }
        }
    }

    public static int[] screenSize(Context context) {
        // Returns the default display's width and height in pixels as a two-element array, or null
        // when there is no WindowManager.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            return new int[]{metrics.widthPixels, metrics.heightPixels};
        }
        return null;
    }

    public static int viewScreenY(View view) {
        // The y value of the view's top-left corner in screen coordinates.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28. Reads application, so initApp must have run.
        return (int) (dp * application.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int pxToDp(float px) {
        // The same rounding in reverse: 28 px at density 2.75 gives 10.18 + 0.5, so 10.
        return (int) (px / application.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static boolean isAppTopActivity(Class clazz) {
        return isTopActivity(application, clazz);
    }

    public static boolean isTopActivity(Context context, Class clazz) {
        boolean result = false;
        if (context != null && clazz != null) {
            // Since Android 5.0 getRunningTasks only returns the caller's own tasks, so this tells
            // only whether the class is on top of this app's task. Class names are compared
            // ignoring case.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                ComponentName topActivity = activityManager.getRunningTasks(1).get(0).topActivity;
                if (topActivity != null) {
                    String className = topActivity.getClassName();
                    Logger.logInfo("CommonUtil---top activity name is ---> " + className, false);
                    if (className.equalsIgnoreCase(clazz.getName())) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    public static String percentString(int num, int total) {
        // A zero total logs and returns "0". The percentage is cut down to a whole number: 1 of 3
        // gives 33.33, so "33", and 2 of 3 gives "66". NumberFormat follows the default locale, so
        // large values get grouping marks, as in "1,500".
        if (total == 0) {
            Logger.logInfo("分母不能为0", false);
            return "0";
        }
        NumberFormat nf = NumberFormat.getInstance();
        nf.setRoundingMode(RoundingMode.DOWN);
        nf.setMaximumFractionDigits(0);
        return nf.format((float) num / total * 100.0F);
    }

    public static String divideRoundUp(double num, double total) {
        // A zero total logs and returns "0"; otherwise the quotient is rounded up to a whole
        // number, so 7 and 2 give 3.5, and "4".
        if (total == 0.0) {
            Logger.logInfo("分母不能为0", false);
            return "0";
        }
        NumberFormat nf = NumberFormat.getInstance();
        nf.setRoundingMode(RoundingMode.UP);
        nf.setMaximumFractionDigits(0);
        return nf.format((float) num / (float) total);
    }

    public static int safeDivide(int num, int total) {
        // A zero divisor logs and returns 0; otherwise Java integer division truncates toward
        // zero, so −7 and 2 give −3.
        if (total == 0) {
            Logger.logInfo("分母不能为0", false);
            return 0;
        }
        return num / total;
    }

    public static long safeMod(long num, long total) {
        // A zero divisor logs and returns 0; the remainder keeps the sign of num, so −7 and 3 give
        // −1.
        if (total == 0L) {
            Logger.logInfo("分母不能为0", false);
            return 0L;
        }
        return num % total;
    }

    /**
     * 根据 BMI 得到体重等级
     */
    public static String bmiLevel(double bmi, Context context) {
        // Upper bounds are inclusive: 18.5 falls in the light band, 25.0 in normal, 30.0 in the
        // third band, and only values above 30 in the heavy one.
        if (bmi <= 18.5) {
            return context.getString(com.brirenia.elsadex.activitydata.R.string.weight_light);
        }
        if (bmi <= 25.0) {
            return context.getString(com.brirenia.elsadex.activitydata.R.string.weight_normal);
        }
        if (bmi <= 30.0) {
            return context.getString(com.brirenia.elsadex.activitydata.R.string.weight_partiality);
        }
        return context.getString(com.brirenia.elsadex.activitydata.R.string.weight_heavy);
    }

    /**
     * 步数的简写显示
     */
    public static String formatStepCount(int steps, boolean compact, Context context) {
        // A null context falls back to the top activity and then to application.
        if (context == null) {
            context = ActivityStack.getInstance().getTopActivity();
        }
        if (context == null) {
            context = application;
        }
        String result = null;
        boolean done = false;
        // Compact mode shows values under 1000 in full and, below 10000, in thousands with one
        // decimal (2500 gives 2.5 with k_unit) unless the saved language is zh, which keeps the
        // full number; non-compact mode shows every value under 10000 in full.
        if (compact) {
            if (steps < 1000) {
                result = StringUtils.formatNumber(steps);
                done = true;
            } else if (steps < 10000) {
                if ("zh".equals(LocaleUtils.getSavedLanguage().name())) {
                    result = StringUtils.formatNumber(steps);
                } else if (steps % 1000 == 0) {
                    result = StringUtils.formatNumber(steps / 1000)
                            + context.getString(com.brirenia.elsadex.activitydata.R.string.k_unit);
                } else {
                    result = StringUtils.formatOneDecimal(steps / 1000.0F)
                            + context.getString(com.brirenia.elsadex.activitydata.R.string.k_unit);
                }
                done = true;
            }
        } else if (steps < 10000) {
            result = StringUtils.formatNumber(steps);
            done = true;
        }
        if (done) {
            return result;
        }
        // From here, values under 100000 use ten-thousands for Chinese and Japanese (25000 gives
        // 2.5 with ten_thousand_num) and thousands for other languages, with no decimal when the
        // division is exact.
        if (steps < 100000) {
            if (isChineseOrJapanese()) {
                if (steps % 10000 == 0) {
                    return StringUtils.formatNumber(steps / 10000)
                            + context.getString(com.brirenia.elsadex.activitydata.R.string.ten_thousand_num);
                }
                return StringUtils.formatOneDecimal(steps / 10000.0F)
                        + context.getString(com.brirenia.elsadex.activitydata.R.string.ten_thousand_num);
            }
            if (steps % 1000 == 0) {
                return StringUtils.formatNumber(steps / 1000)
                        + context.getString(com.brirenia.elsadex.activitydata.R.string.k_unit);
            }
            return StringUtils.formatOneDecimal(steps / 1000.0F)
                    + context.getString(com.brirenia.elsadex.activitydata.R.string.k_unit);
        }
        // From 100000 up, integer division drops the remainder: 150000 gives 15 ten-thousands for
        // Chinese and Japanese and 150 thousands for other languages.
        if (isChineseOrJapanese()) {
            return StringUtils.formatNumber(steps / 10000)
                    + context.getString(com.brirenia.elsadex.activitydata.R.string.ten_thousand_num);
        }
        return StringUtils.formatNumber(steps / 1000)
                + context.getString(com.brirenia.elsadex.activitydata.R.string.k_unit);
    }

    public static long[] splitMinutesSeconds(long timeDiffLong) {
        // Milliseconds are truncated to whole seconds first: 125500 gives 125 seconds, so [2, 5].
        long differSeconds = timeDiffLong / 1000;
        long[] result = new long[2];
        result[0] = differSeconds / 60;
        result[1] = differSeconds % 60;
        return result;
    }

    public static Date firstDayAfter(Date date, int days) {
        return addDays(date, days);
    }

    public static String formatDateLocalized(Date d, boolean hasDayAppend, boolean hasYearAppend) {
        // Switches on the enum ordinal, not the language name. Ordinals 1 and 4 use a Chinese
        // pattern with the year, month and day characters; 3, 5, 6 and 7 give "day. " plus the
        // short month in German, Spanish, French or Italian plus the year; every other ordinal
        // gives English such as "Mar 5, 2024", "Mar 2024" or "Mar 5".
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        LanguageType currentLanguage = LocaleUtils.getSavedLanguage();
        String yearPattern = hasYearAppend ? "yyyy年" : "";
        Locale monthLocale;
        switch (currentLanguage.ordinal()) {
            case 1:
            case 4:
                SimpleDateFormat format = new SimpleDateFormat(yearPattern + (!hasDayAppend ? "M月" : "M月d日"), Locale.CHINESE);
                return format.format(d);
            case 3:
                monthLocale = Locale.GERMAN;
                break;
            case 5:
                monthLocale = new Locale("es");
                break;
            case 6:
                monthLocale = Locale.FRENCH;
                break;
            case 7:
                monthLocale = Locale.ITALIAN;
                break;
            default:
                String appendStr = "";
                if (hasYearAppend) {
                    appendStr = (hasDayAppend ? day + ", " : " ") + year;
                } else if (hasDayAppend) {
                    appendStr = day + "";
                }
                return calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH) + " " + appendStr;
        }
        // Without hasDayAppend the text starts with a space before the month.
        String yearAppend = hasYearAppend ? " " + year : "";
        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, monthLocale);
        return (hasDayAppend ? day + ". " : " ") + month + yearAppend;
    }

    public static String formatDateWithYear(Date d, boolean hasDayAppend) {
        // Always includes the year; hasDayAppend decides whether the day is shown too.
        return formatDateLocalized(d, hasDayAppend, true);
    }

    public static String formatDateShort(Date d) {
        return formatDateWithYear(d, true);
    }

    public static String formatYearLocalized(Date d) {
        // Ordinals 1 and 4 append the year character; every other language gets only the digits.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        int year = calendar.get(Calendar.YEAR);
        int ordinal = LocaleUtils.getSavedLanguage().ordinal();
        if (ordinal == 1 || ordinal == 4) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年", Locale.CHINESE);
            return format.format(d);
        }
        return String.valueOf(year);
    }

    public static int skipModeCode(ICConstant.ICSkipMode sportMode) {
        // Ordinal 1 maps to 3002, ordinal 2 to 3001 and every other ordinal to 3000, which are the
        // codes isSkipType accepts.
        int ordinal = sportMode.ordinal();
        if (ordinal == 1) {
            return 3002;
        }
        if (ordinal == 2) {
            return 3001;
        }
        return 3000;
    }

    public static String formatTimeWithLabel(Context context, int hour, int minute) {
        // In 12-hour mode the morning word covers hours below 12; hours above 12 are taken modulo
        // 12 and hour 0 becomes 12. Example: 15 and 5 give "<afternoon> 03 : 05", 12 stays 12 with
        // the afternoon word, and 0 gives "<morning> 12"; in 24-hour mode 7 and 30 give "07 : 30".
        String amOrpm;
        if (!android.text.format.DateFormat.is24HourFormat(context)) {
            amOrpm = context.getString(hour < 12 ? R.string.morning : R.string.afternoon) + " ";
            if (hour > 12) {
                hour = hour % 12;
            }
            if (hour == 0) {
                hour = 12;
            }
        } else {
            amOrpm = "";
        }
        String hourStr = padTimeZero(amOrpm + (hour < 10 ? "0" + hour : String.valueOf(hour)));
        return hourStr + " : " + padTimeZero(String.valueOf(minute));
    }

    // ---- the same functions under the names the activity-data screens call

    public static String formatDate(Date date) { return formatDateYmd(date); }
    /**
     * Like the other one-line methods in this block, this only delegates, so changing the helper
     * it calls changes every alias that uses it.
     */
    public static String formatDay(Date date) { return formatDateYmd(date); }
    public static String formatDate(Date date, String pattern) { return formatWithPattern(date, pattern); }
    public static Date parseDate(String text) { return parseDateTimeString(text); }
    public static Date parseDate(String text, String pattern) { return parseDateWithPattern(text, pattern); }
    public static Date getWeekStart(Date date) { return startOfWeek(date); }
    public static Date getWeekEnd(Date date) { return endOfWeek(date); }
    /**
     * Returns text, not a Date: the first of the month as "yyyy-MM-dd".
     */
    public static String monthStart(Date date) { return formatDateYmd(startOfMonth(date)); }
    /**
     * Text of the month's last day, taken from endOfMonth's midnight result.
     */
    public static String monthEnd(Date date) { return formatDateYmd(endOfMonth(date)); }
    public static int getYear(Date date) { return yearOf(date); }
    public static int getMonth(Date date) { return monthOf(date); }
    public static Date toInputDate(Date date) { return startOfDay(date); }
    public static Date getInputDate(Date date) { return startOfDay(date); }
    public static int getHour(Date date) { return hourOf(date); }
    public static boolean isSameDay(long first, long second) { return isSameDayMillis(first, second); }
    public static boolean isSameYearMonth(Date first, Date second) { return isSameMonth(first, second); }
    public static <E> boolean isEmpty(List<E> list) { return isEmptyList(list); }
    /**
     * Same test as isMapEmpty, written inline.
     */
    public static boolean isEmpty(java.util.Map<?, ?> map) { return map == null || map.isEmpty(); }
    public static int dp2px(float dp) { return dpToPx(dp); }
    public static double kgToLb(double kg) { return kgToPounds(kg); }
    public static double round(double value, int scale) { return roundScale(value, scale); }
    public static String formatDuration(int minutes, Context context) { return formatMinutes(minutes, context); }
    public static String formatDurationText(int minutes, Context context) { return formatMinutes(minutes, context); }
    public static String formatTime(Date date, Context context) { return formatClockTime(date, context); }
    /** The clock time without seconds; showAmPm adds the morning/afternoon word in 12-hour mode. */
    public static String formatTimeFlag(Date date, Context context, boolean showAmPm) { return formatTimeLocalized(date, context, false, false, showAmPm); }
    public static int getMinutesBetween(String first, String second, String pattern, boolean wrapDay) { return minutesBetween(first, second, pattern, wrapDay); }
    public static int minutesDifference(Date first, Date second) { return minutesOf(first, second); }
    public static int mapIntValue(String key, Map<String, Integer> map) { return mapValue(key, map); }
    public static int getIntValue(String key, Map<String, Integer> map) { return mapValue(key, map); }
    public static List<Integer> stepRangeList(int from, int to, int step) { return rangeListWithStep(from, to, step); }
    public static List<Integer> intRangeList(int from, int to) { return rangeList(from, to); }
    public static List<String> dotPrefixedRange(int from, int to) { return decimalSuffixes(from, to); }
    public static List<Float> divideFloatList(List<Float> list, int divisor) { return divideAll(list, divisor); }
    public static List<Float> scaleFloatList(List<Float> list, float factor) { return scaleValues(list, factor); }
    public static List<Float> scaleFloatListRounded(List<Float> list, float factor, int mode) { return scaleValuesWithMode(list, factor, mode); }
    /**
     * Both roundStepFor and getYMax give the same axis maximum as axisMax.
     */
    public static int roundStepFor(float maxValue) { return axisMax(maxValue); }
    public static int getYMax(float maxValue) { return axisMax(maxValue); }
    public static String clampToNow(String date) { return clampToToday(date); }
    public static Date createTime(int hour, int minute) { return timeOfDay(hour, minute); }
    public static Date hourMinuteToDate(int hour, int minute) { return timeOfDay(hour, minute); }
    /**
     * Both middleTime and getBaseTime return the midpoint text, so 22 and 6 give "02:00".
     */
    public static String middleTime(int startHour, int endHour) { return sleepMidpointTime(startHour, endHour); }
    public static String getBaseTime(int startHour, int endHour) { return sleepMidpointTime(startHour, endHour); }
    public static int getFirstDayOfWeek() { return firstDayOfWeek(); }
    public static String formatDisplayDate(Date date, boolean hasDayAppend) { return formatDateWithYear(date, hasDayAppend); }
    public static String formatNumber(int value, boolean compact, Context context) { return formatStepCount(value, compact, context); }
    public static String bmiCategory(double bmi, Context context) { return bmiLevel(bmi, context); }
    public static int ageFromBirthday(Date birthday) { return ageFrom(birthday); }
    public static int getAge(String birthday) { return ageFromString(birthday); }
    public static Typeface getAppTypeface(Context context) { return lightTypeface(context); }
    public static Typeface getTypeface(Context context) { return lightTypeface(context); }
    public static Typeface loadOpenSansTypeface(Context context) { return lightTypeface(context); }
    public static int displayHourOfDay(Date date, Context context) { return getHoursFromDate(date, context); }
    public static List<SectionItem> buildWeightRecordList(List<WeightingItem> records) { return groupRecordsByDate(records); }
    /**
     * The value is only converted when the distance unit is 1; otherwise the input is returned as
     * is.
     */
    public static int metersToFeet(int meters) { return metersToFeetIfImperial(meters); }
    public static boolean isAmPmPrefix() { return isChineseOrJapanese(); }
    public static List<Integer> getActivityTargetList() { return tenStepList(); }
    public static String languageCountryCode() { return languageCode(); }
    public static String dayToTimestamp(String day) { return dateToMillisDay(day); }
    public static Date getStartOfDay(Date date) { return startOfDay(date); }
    public static Date getEndOfDay(Date date) { return endOfDay(date); }
    public static <E> boolean isNotEmpty(List<E> list) { return !isEmptyList(list); }
    public static String formatDateTime(String millis) { return formatDateTimeSecondsStr(millis); }
    public static String formatMillis(String millis) { return formatDateTimeSecondsStr(millis); }
    public static String formatEndDay(String day) { return clampToToday(day); }
    public static String dateTimeToTimestamp(String dateTime) { return dateTimeToMillis(dateTime); }
    public static List<String> getDaysBetween(String start, String end) { return listDatesBetween(start, end); }
    public static String toDayString(String millis) { return formatDateString(millis); }
    /**
     * Multiplies seconds by perMeter and rounds half-up to two places, so 300 and 0.5 give 150.0.
     */
    public static double computePace(int seconds, float perMeter) { return multiplyRounded(seconds, perMeter); }
    /**
     * A minutes value of 0 gives 0.0 rather than infinity.
     */
    public static double stepsPerMinute(int steps, float minutes) { return divideRounded(steps, minutes); }
    public static double divideLong(long value, double divisor) { return divideRounded(value, divisor); }

    /** Epoch millis (as text) to "HH:mm"; "" for an empty value. */
    public static String toTimeString(String millis) {
        // Values in seconds are accepted too, because parseTimestamp multiplies those into millis;
        // the time is always in 24-hour form.
        return StringUtils.isEmpty(millis) ? "" : formatWithPattern(parseTimestamp(millis), "HH:mm");
    }

    /** "yyyy-MM-dd HH..." (a date and an hour, more may follow) to the millis, as text, of that hour's start; "" when it does not parse. */
    public static String dateTimeToHours(String dateTime) {
        // A failed parse prints its stack trace inside parseDateWithPattern and then returns ""
        // here.
        Date date = StringUtils.isEmpty(dateTime) ? null : parseDateWithPattern(dateTime, "yyyy-MM-dd HH");
        return date == null ? "" : String.valueOf(date.getTime());
    }

    /** Local date and time (month 1-based) as epoch milliseconds in text. */
    public static String epochStringOfDate(int year, int month, int day, int hour, int minute) {
        // clear() resets every field, milliseconds included, so unlike timestampString nothing of
        // the current moment carries over.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, 0);
        return String.valueOf(calendar.getTimeInMillis());
    }
    /**
     * The float is widened to double and rounded half-up to a whole number, so 2.5f gives 3.0.
     */
    public static double roundValue(float value) { return roundScale(value, 0); }
    public static String formatTimeRange(Date start, Date end, Context context) { return formatTimeRangeOfDates(start, end, context); }
    public static int getAgeByBirthday(String birthday) { return ageFromString(birthday); }
    public static String toQueryEndDate(String date) { return clampToToday(date); }
    public static int deviceImageResId(String model) { return deviceImageRes(model); }

    /**
     * The distance in metres a stride test started on the watch runs to: one kilometre, or one
     * mile with the imperial distance unit.
     */
    public static int targetDistance(com.brirenia.common.bean.UnitBean unit) {
        // A null unit, or any distance other than 1, gives 1000.
        return unit != null && unit.distance == 1 ? 1609 : 1000;
    }
}
