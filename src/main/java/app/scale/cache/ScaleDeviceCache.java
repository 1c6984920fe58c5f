/*
 * Keeps the scale's binding state in the default MMKV store and wraps the device layer's query,
 * sync and cloud calls as static helpers. Every key except the login user id is built from
 * getCachePrefix, so saveLoginUserId must run before other saves and reads, or values land under
 * the bare _scale_ prefix. The firmware version key also embeds the bound MAC through
 * getDevicePrefix, so saveBindMac must come before saveFirmwareVersion. Loader methods only
 * forward their arguments to singleton managers or submit tasks through DeviceHelper, and results
 * arrive on the given callbacks. Saving a firmware version also starts a bound-device upload
 * through BoundDeviceUploader.
 */
package app.scale.cache;

import android.app.Activity;

import com.google.gson.Gson;
import com.hb.devices.bo.DailyActivityInfoBean;
import com.hb.devices.bo.HbActivityBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.SleepInfoDayBean;
import com.hb.devices.bo.SleepInfoDaysBean;
import com.hb.devices.bo.query.DayListHeartRateBean;
import com.hb.devices.bo.query.SilentHeartRateListBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.selrovik.com.R;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.response.OTAUpdateResult;
import com.tencent.mmkv.MMKV;

import app.util.AppUtils;
import app.callback.ResultCallback;
import app.callback.TypedListener;
import app.device.enums.FunctionSwitch;
import app.device.sync2.ActivityOverviewTask;
import app.device.sync2.DailyActivityHelper;
import app.device.sync2.DailyActivityQuery;
import app.device.sync2.HeartRateMonthQueryTask;
import app.device.sync2.DeviceBindRepository;
import app.device.sync2.HealthDataQuery;
import app.health.device.data.query.SilentHeartRateTask;
import app.device.sync2.SleepDataManager;
import app.device.sync.OtaVersionChecker;
import app.device.api.DeviceApi;
import app.misc.PlaceholderMarker;
import app.scale.sync.DeviceDatabase;
import app.scale.sync.QueryDeviceTask;
import app.scale.upload.BoundDeviceUploader;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ToastUtils;
import app.control.stack.ActivityStack;
import app.device2.DeviceManager;
import app.clockdial.cloud.ActivityOverviewCallback;
import app.clockdial.cloud.DeviceHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

public abstract class ScaleDeviceCache {

    /**
     * When nothing has been saved, this returns a blank HbBleDevice rather than null; otherwise it
     * parses the JSON written by saveBindDevice.
     */
    public static HbBleDevice getBindDevice() {
        String value = MMKV.defaultMMKV().getString(getCachePrefix() + "device_cache_bind_device", "");
        if (StringUtils.isEmpty(value)) {
            return new HbBleDevice();
        }
        HbBleDevice device = AppUtils.parseJson(value, HbBleDevice.class);
        return device;
    }

    public static String getBindId() {
        String bindId = MMKV.defaultMMKV().getString(getCachePrefix() + "device_cache_bind_id", "");
        return bindId;
    }

    public static String getBindType() {
        String deviceType = MMKV.defaultMMKV().getString(getCachePrefix() + "device_cache_bind_type", "");
        return deviceType;
    }

    /**
     * 获取本地保存的固件更新信息
     */
    public static OTAUpdateResult getOtaUpgradeInfo() {
        // Reads the JSON written by saveOtaUpgradeInfo; after a null result has been saved, that
        // JSON is the empty string produced by toJson.
        String str = MMKV.defaultMMKV().getString(getCachePrefix() + "bind_device_upgrade_info_ota", "");
        OTAUpdateResult otaInfo = AppUtils.parseJson(str, OTAUpdateResult.class);
        app.log.Logger.logObject("本地保存的更新信息为---> ", otaInfo, false);
        return otaInfo;
    }

    /**
     * 固件版本号
     */
    public static String getFirmwareVersion() {

        // Keyed through getDevicePrefix, so the version belongs to the currently bound MAC; after
        // the MAC changes, a different and possibly empty value is read.
        String version = MMKV.defaultMMKV().getString(getDevicePrefix()
                + "device_cache_bind_version", "");
        Logger.logInfoWithTag("【Scale】", "固件版本号---获取---> " + version, false);
        return version;
    }


    public static String getBindMac() {
        // Defaults to "_" rather than empty, and getDevicePrefix embeds it: with user 42 and no
        // MAC saved, the version key becomes 42_scale___device_cache_bind_version.
        String mac = MMKV.defaultMMKV().getString(getCachePrefix() + "device_cache_bind_mac", "_");
        return mac;
    }

    /**
     * 获取绑定的设备名称
     *
     * @return
     */
    public static String getBindName() {
        String deviceName = MMKV.defaultMMKV().getString(getCachePrefix() + "device_cache_bind_name", "");
        return deviceName;
    }

    /**
     * 按登录用户区分的设备缓存前缀
     *
     * @return String
     */
    public static String getCachePrefix() {
        // User id 42 gives 42_scale_, so the bind flag lives at 42_scale_device_cache_is_bind;
        // with no user saved the prefix is just _scale_.
        return getLoginUserId() + "_scale_";
    }

    /**
     * 按登录用户和绑定设备MAC区分的设备缓存前缀
     *
     * @return String
     */
    public static String getDevicePrefix() {
        // Calling saveBindMac moves every key built from this prefix to a new name.
        return getLoginUserId() + "_scale_" + getBindMac() + "_";
    }

    /**
     * 获取用户绑定状态
     *
     * @return
     */
    public static boolean isDeviceBound() {
        return MMKV.defaultMMKV().getBoolean(getCachePrefix() + "device_cache_is_bind", false);
    }

    /**
     * 获取登录的用户ID
     *
     * @return
     */
    public static String getLoginUserId() {
        // An unprefixed key, and the root of every other key in this class.
        String userId = MMKV.defaultMMKV().getString("scale_cache_login_user_id", "");
        return userId;
    }

    /** The logged-in user, saved at login beside the device layer's own copy. */
    public static void saveLoginUserId(String userId) {
        MMKV.defaultMMKV().putString("scale_cache_login_user_id", userId);
    }

    /**
     * 获取本地是否是正在同步数据
     *
     * @return
     */
    public static boolean isDataLoading() { return checkDataLoaded(false); }

    /**
     * Passes the date strings through unchanged; loadSleepDaysOfMonth builds them from a year and
     * month for the same manager call.
     */
    public static void loadSleepDays(String startDate, String endDate, ResultCallback<SleepInfoDaysBean> callback) {
        SleepDataManager sleepDataManager = SleepDataManager.getInstance();
        sleepDataManager.loadSleepDays(startDate, endDate, callback);
    }

    public static void saveBindType(String bindType) {
        MMKV.defaultMMKV().putString(getCachePrefix() + "device_cache_bind_type", bindType);
    }

    /**
     * 保存用户绑定的状态
     */
    public static void saveBindStatus(boolean isBind) {
        MMKV.defaultMMKV().putBoolean(getCachePrefix() + "device_cache_is_bind", isBind);
    }


    /**
     * String concatenation turns a null account into the text null, and each call overwrites the
     * previous value.
     */
    public static void saveWeightAccount(String account) {
        //只保存最后一次的数据
        MMKV.defaultMMKV().putString(getCachePrefix()
                + "bind_weight_allocation_account", "" + account);
    }

    /**
     * 根据起始时间，获取多天的静息心率
     *
     * @param startDate 起始时间
     * @param endDate   结束日期
     * @param callback  回调
     */
    public static void loadSilentHeartRates(String startDate, String endDate, ResultCallback<SilentHeartRateListBean> callback) {
        DailyActivityHelper helper = DailyActivityHelper.getInstance();
        // CommonUtil.toQueryEndDate adjusts the end date before the task is submitted;
        // loadDayHeartRates does the same for its query.
        String queryEndDate = CommonUtil.toQueryEndDate(endDate);
        DeviceHelper.submit(new SilentHeartRateTask(helper, startDate, queryEndDate, callback));
    }

    /**
     * @param needToast 是否需要弹出toast
     * @return
     */
    public static boolean isSyncPending(boolean needToast) {
        // Returns true whenever the device manager reports a connection, the same test as
        // checkDataLoadedWithToast; here the toast uses showQuick with the top activity's context.
        boolean needSync = DeviceManager.getInstance().isConnected();
        if (needSync && needToast) {
            ToastUtils.showQuick(ActivityStack.getInstance().getContext(),
                    ActivityStack.getInstance().getContext().getString(R.string.device_sync_load_data));
        }
        return needSync;
    }

    /**
     * 保存用户当前版本号
     *
     * @param firmwareVersion 固件版本号
     */
    public static void saveFirmwareVersion(String firmwareVersion) {
        // Null or empty versions are ignored entirely, so neither the save nor the upload below
        // happens.
        if (StringUtils.isEmpty(firmwareVersion)) return;
        Logger.logInfoWithTag("【Scale】", "固件版本号---保存---> " + firmwareVersion, false);
        // Compares case-insensitively with the stored value, so only a real change is written and
        // announced with a PlaceholderMarker on the default EventBus.
        if (!getFirmwareVersion().equalsIgnoreCase(firmwareVersion)) {
            Logger.logInfoWithTag("【Scale】", "固件版本号---保存---版本号发生了变化" +
                    "---发出通知---> " + firmwareVersion, false);
            MMKV.defaultMMKV().putString(getDevicePrefix()
                    + "device_cache_bind_version", firmwareVersion);
            EventBus.getDefault().post(new PlaceholderMarker());
        }
        // Runs on every non-empty call, changed or not. QueryDeviceTask gets the database, user id
        // and MAC, with BoundDeviceUploader as its callback, and the uploader only uploads when
        // the DeviceInfo it receives has isUpLoad 0.
        DeviceDatabase database = DeviceDatabase.getInstance();
        String userId = ScaleDeviceCache.getLoginUserId();
        String mac = ScaleDeviceCache.getBindMac();
        // 获得版本信息后，上报一次绑定设备相关信息
        BoundDeviceUploader uploader = new BoundDeviceUploader();
        DeviceHelper.submitFor(DeviceDatabase.class, new QueryDeviceTask(database, userId, mac, uploader));
    }

    /**
     * 保存绑定的设备MAC
     */
    public static void saveBindMac(String bindMac) {
        // Every key from getDevicePrefix, the firmware version included, follows the MAC saved
        // here.
        MMKV.defaultMMKV().putString(getCachePrefix() + "device_cache_bind_mac", bindMac);
    }

    /**
     * 保存绑定的设备名称
     *
     * @param bindDeviceName
     */
    public static void saveBindName(String bindDeviceName) {
        MMKV.defaultMMKV().putString(getCachePrefix() + "device_cache_bind_name", bindDeviceName);
    }

    public static void loadDayHeartRates(String startDate, String endDate, ResultCallback<DayListHeartRateBean> callback) {
        HealthDataQuery dataManager = HealthDataQuery.getInstance();
        String queryEndDate = CommonUtil.toQueryEndDate(endDate);
        DeviceHelper.submit(new HeartRateMonthQueryTask(dataManager, startDate, queryEndDate, callback));
    }

    public static void saveBindDevice(HbBleDevice bindDevice) {
        // toJson stores an empty string for null, which getBindDevice then reads as no device and
        // answers with a blank HbBleDevice.
        MMKV.defaultMMKV().putString(getCachePrefix() + "device_cache_bind_device", toJson(bindDevice));
    }

    /**
     * 根据起始时间，获取多天的运动
     *
     * @param startDate 起始时间
     * @param endDate   结束日期
     * @param callback  回调
     */
    public static void loadDailyActivityKind4(String startDate, String endDate, ResultCallback<DailyActivityInfoBean> callback) {
        // Passes false and kind 4; the five loadDailyActivityKind methods differ only in this
        // number.
        DailyActivityQuery.getInstance().queryActivityDetail(false, 4, startDate, endDate, callback);
    }

    /**
     * 根据起始时间，获取多天的运动
     *
     * @param startDate 起始时间
     * @param endDate   结束日期
     * @param callback  回调
     */
    public static void loadDailyActivityKind2(String startDate, String endDate, ResultCallback<DailyActivityInfoBean> callback) {
        DailyActivityQuery.getInstance().queryActivityDetail(false, 2, startDate, endDate, callback);

    }

    /**
     * 根据起始时间，获取多天的运动
     *
     * @param startDate 起始时间
     * @param endDate   结束日期
     * @param callback  回调
     */
    public static void loadDailyActivityKind3(String startDate, String endDate, ResultCallback<DailyActivityInfoBean> callback) {
        DailyActivityQuery.getInstance().queryActivityDetail(false, 3, startDate, endDate, callback);
    }

    public static void saveBindId(String bindId) {
        MMKV.defaultMMKV().putString(getCachePrefix() + "device_cache_bind_id", bindId);
    }

    /**
     * 根据日期获取，一天的活动概览
     */
    public static void loadActivityOverview(String date, ResultCallback<HbActivityBean> listener) {
        Logger.logInfo("3.0新增---根据日期获取一天的活动概览---> " + date, false);
        // Makes a one-day range with start and end both set to date; ActivityOverviewCallback
        // wraps the listener and receives the range result for that date.
        loadActivityOverviewRange(date, date, new ActivityOverviewCallback(date, listener));
    }

    /**
     * 保存固件更新信息
     * @param otaUpdateResult
     */
    public static void saveOtaUpgradeInfo(OTAUpdateResult otaUpdateResult) {
        MMKV.defaultMMKV().putString(getCachePrefix() + "bind_device_upgrade_info_ota", toJson(otaUpdateResult));
    }

    /**
     * 根据起始时间，获取多天的活动概览
     *
     * @param startDate         起始时间
     * @param endDate           结束日期
     * @param resultCallback 回调
     */
    public static void loadActivityOverviewRange(String startDate, String endDate, TypedListener<Map<String, HbActivityBean>> resultCallback) {
        Logger.logInfo("根据起始时间获取多天的活动概览---> "
                + startDate + " - " + endDate, false);
        DailyActivityHelper helper = DailyActivityHelper.getInstance();

        // Empty dates end the call with only a log line, and the callback is never invoked.
        if (StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) {
            Logger.logInfo("起始时间不能为空", false);
            return;
        }

        // Widens the range to whole days, from 00:00:00 of startDate to 23:59:59 of endDate, so a
        // single-day call still compares two distinct times below.
        String startTime = AppUtils.concatStrings(startDate, " 00:00:00");
        String endTime = AppUtils.concatStrings(endDate, " 23:59:59");

        Logger.logInfo("获取多天的活动概览 -- 起始时间---> " + startTime + " ： " + endTime, false);

        boolean beforeDate = CommonUtil.isBeforeDate(startTime, endTime);
        // A range that fails the order check also returns without calling back.
        if (!beforeDate) {
            Logger.logInfo("传参有误：开始时间必须小于结束时间", false);
            return;
        }

        // 批量获取起止日期内的活动概览
        ActivityOverviewTask task = new ActivityOverviewTask(helper, startDate, endDate, startTime, endTime, resultCallback);
        // Both the plain dates and the widened times go to the task, which is submitted keyed by
        // HbHealthDailyActivity.
        DeviceHelper.submitFor(HbHealthDailyActivity.class, task);
    }

    /**
     * 根据起始时间，获取多天的运动
     *
     * @param startDate 起始时间
     * @param endDate   结束日期
     * @param callback  回调
     */
    public static void loadDailyActivityKind5(String startDate, String endDate, ResultCallback<DailyActivityInfoBean> callback) {
        DailyActivityQuery.getInstance().queryActivityDetail(false, 5, startDate, endDate, callback);
    }

    /**
     * 根据日期获取睡眠数据
     */
    public static void loadSleepDaysList(String date, ResultCallback<List<SleepInfoDayBean>> callback) {
        SleepDataManager sleepDataManager = SleepDataManager.getInstance();
        sleepDataManager.loadDaySleep(date, callback);
    }

    public static void saveUnit(UnitBean unit) {
        // Unlike toJson, this hands a null unit to Gson directly, which yields the text null.
        String json = new Gson().toJson(unit);
        MMKV.defaultMMKV().putString(getCachePrefix() + "key_unit", json);
    }

    public static boolean checkDataLoaded(boolean showToast) {
        // Takes the toast text from the top activity when there is one, otherwise from the
        // application using the theme module's string resource; either way the result is only the
        // connection state.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            return checkDataLoadedWithToast(showToast, activity.getString(R.string.device_sync_load_data));
        } else {
            return checkDataLoadedWithToast(showToast, CommonUtil.application.getString(com.brirenia.elsadex.theme.R.string.device_sync_load_data));
        }
    }


    /**
     * 获取运动数据
     */
    public static void loadDailyActivityKind1(String startDate, String endDate, ResultCallback<DailyActivityInfoBean> callback) {
        DailyActivityQuery.getInstance().queryActivityDetail(false, 1, startDate, endDate, callback);
    }

    public static boolean checkDataLoadedWithToast(boolean showToast, String string) {
        boolean needSync = DeviceManager.getInstance().isConnected();
        // A toast appears only when requested, connected and with non-empty text; the return value
        // does not depend on it.
        if (showToast && needSync && !StringUtils.isEmpty(string)) {
            ToastUtils.show(CommonUtil.application, string);
        }
        return needSync;
    }

    /**
     * 获取设备信息，并作版本检查------------->
     */
    public static void fetchOtaUpdate(String str, ResultCallback<OTAUpdateResult> resultCallback) {
        // When offline, the callback gets null at once and no request is made.
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
            return;
        }
        // Uses DeviceCache.getUserId from the device layer, not getLoginUserId, and passes the
        // entry to the OtaVersionChecker from app.device.sync together with str.
        DeviceBindRepository.getInstance().getDeviceEntry(DeviceCache.getUserId(),
                str, new OtaVersionChecker(resultCallback, str));
    }

    public static void syncConfig(FunctionSwitch functionSwitch) {
        Logger.logInfo("============调用【同步配置】==============", false);
        // If the device is not connected or has no secondary device, the switch is dropped without
        // notice.
        if (DeviceManager.getInstance().checkConnected(null)) {
            DeviceApi proxy = DeviceManager.secondaryDevice;
            if (proxy != null) {
                proxy.setFunctionSwitch(functionSwitch);
            }
        }
    }

    /**
     * 获取一个月的睡眠数据
     */
    public static void loadSleepDaysOfMonth(int year, int month, ResultCallback<SleepInfoDaysBean> callback) {
        SleepDataManager sleepDataManager = SleepDataManager.getInstance();
        // A year below 0 or a month outside 1 to 12 is out of range, so month 0 or 13 is caught
        // while year 0 passes; with a callback, it receives an empty SleepInfoDaysBean and no
        // query runs.
        if (year < 0 || month > 12 || month <= 0) {
            Logger.logInfo("年或月的值超出范围：" + year + " : " + month, false);
            if (callback != null) {
                callback.onResult(new SleepInfoDaysBean());
                return;
            }
        }
        // For month 2, the query runs from that month's first day to its last, both formatted by
        // formatDateYmd.
        sleepDataManager.loadSleepDays(CommonUtil.formatDateYmd(CommonUtil.firstDayOfMonth(year, month)), CommonUtil.formatDateYmd(CommonUtil.lastDayOfMonth(year, month)), callback);
    }

    /**
     * 序列化
     * @param obj
     * @return
     */
    public static String toJson(Object obj) {
        return obj == null ? "" : new Gson().toJson(obj);
    }

    /**
     * Reports the device's bind state to the server (device/bind-device with the state as its
     * status; 0 after a failed bind).
     */
    public static void updateBindState(HbBleDevice device, int state) {
        DeviceBindRepository.reportBoundDevice(device, state);
    }

    /**
     * These aliases forward to the methods above, so isSyncing, like isDataLoading, reports the
     * connection state.
     */
    public static boolean isScaleBound() { return isDeviceBound(); }
    public static String getUserId() { return getLoginUserId(); }
    public static String getDeviceName() { return getBindName(); }
    public static String getDeviceType() { return getBindType(); }
    public static boolean isSyncing() { return isDataLoading(); }
    public static void getSleepDays(String date, ResultCallback<List<SleepInfoDayBean>> callback) { loadSleepDaysList(date, callback); }
}
