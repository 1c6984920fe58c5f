/*
 * Stores device-binding, notification, firmware, timing and display state for the logged-in
 * account as static helpers over the default MMKV store. Most keys are a constant suffix behind a
 * prefix built from the saved user id, and some values also include the bound device's MAC. The
 * user id, and for MAC-scoped values the bound MAC, must therefore be saved before dependent
 * values are read or written, and changing either switches which stored values are seen. Objects
 * are kept as Gson JSON strings. deleteDevice clears notification and bind state for the current
 * device after the repository's local delete reports back, and version changes and health-data
 * saves post EventBus events.
 */
package com.hb.devices.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.event.MainTabChangeEvent;
import com.hb.devices.event.VersionEvent;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.response.OTAUpdateResult;
import com.brirenia.elsadex.ElsadexInfo;
import com.tencent.mmkv.MMKV;

import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.common.util.LogUtils;
import app.device.enums.PairingMode;
import app.device.sync2.DeviceBindRepository;
import app.device.sync2.DialSortManager;
import app.device.sync2.UnbindDialSortAction;
import app.log.Logger;
import app.notify.NotifyStatusHelper;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * device相关的缓存
 */
public abstract class DeviceCache {
    /**
     * The login flag and the logged-in user id are stored under these bare names and shared by
     * every account on the phone. Most other constants are suffixes appended to a prefix from
     * getCommStr, getCommStrByDevice or getCommByDeviceType.
     */
    public static final String DEVICE_CACHE_USER_LOGIN = "DEVICE_CACHE_USER_LOGIN";
    public static final String KEY_NOTIFY_CALL_PERMISSIONS_STATUS = "key_notify_call_permissions_status";
    public static final String NOTIFY_STATUS = "notify_status";
    public static final String KEY_NOTIFY = "key_notify";
    public static final String DEVICE_CACHE_BIND_DEVICE = "device_cache_bind_device";
    public static final String DEVICE_CACHE_BIND_ID = "device_cache_bind_id"; // 绑定设备的id
    public static final String DEVICE_CACHE_BIND_MAC = "device_cache_bind_mac";
    public static final String DEVICE_CACHE_IS_BIND = "device_cache_is_bind";
    public static final String DEVICE_CACHE_LOGIN_USER_ID = "device_cache_login_user_id"; // 已登录的userid
    public static final String DEVICE_CACHE_BIND_NAME = "device_cache_bind_name"; // 已绑定的设备名称
    public static final String DEVICE_CACHE_BIND_TYPE = "device_cache_bind_type"; // 已绑定的设备type
    public static final String BIND_DEVICE_CHECK_STRID_TYPE_AUTO = "bind_device_check_strid_type_auto"; // 自动校准
    public static final String BIND_DEVICE_CHECK_STRID_TYPE_TEST = "bind_device_check_strid_type_test"; // 测试校准
    public static final String BIND_DEVICE_LAST_ENERGE = "bind_device_last_energe";
    public static final String BIND_DEVICE_UPGRADE_INFO = "bind_device_upgrade_info";
    public static final String BIND_DEVICE_UPGRADE_INFO_OTA = "bind_device_upgrade_info_ota";
    public static final String UPGRADE_BIND_DEVICE_FIRMWARE_VERSION = "upgrade_bind_device_firmware_version";

    public static final String REFRESH_DATETIME = "refresh_datetime"; // 同步的时间日期
    public static final String DEVICE_FRAGMENT_SELECT_INFO = "device_fragment_select_info";
    public static final String DEVICE_CACHE_BIND_TIME = "device_cache_bind_time";
    public static final String CONNECT_LAST_TIME = "connect_last_time";
    public static final String CONNECT_LAST_SUC_TO_FAIL_TIME = "connect_last_suc_to_fail_time";
    /**
     * The value is 24 * 60 * 60 * 1000 = 86,400,000, which is one day in milliseconds. It matches
     * the millisecond timestamps it is compared with in isSyncSucWithDays.
     */
    public static final int REFRESH_WITH_OUT_ONE_DAY_SEC = 24 * 60 * 60 * 1000;
    public static final String DEVICE_CACHE_BIND_VERSION = "device_cache_bind_version";// 固件版本号
    public static final String TODAY_CONFIG_TYPE = "today_config_type";									//保存当前【环】的状态
    public static final String IS_EXIST_HEALTHY_DATA = "is_exist_healthy_data";							//是否存在健康数据

    /**
     * 退出登录的清除操作。
     */
    public static void exitAction(){
        // Only the global login flag is cleared. The saved user id and all per-user data stay in
        // place, so saving the same user id again makes that data reachable under the same prefix.
        setLoginStatus(false);
    }

    /**
     * 清除账号对应的绑定信息。
     */
    public static void clearBindInfo(){
        DeviceSetCache.unBindAction();
        saveBindDeviceType("");
        saveBindDeviceId("");
        saveBindName("");
        // The version key comes from getCommStrByDevice, which reads the bound MAC. This call must
        // therefore run before saveBindMac("") below, or it would blank a different key.
        saveBindDeviceVersionStr("");
        ElsadexInfo.sessionPrefix = "";
        // saveBindDeviceId("") just rewrote the stored device, and this call then replaces it with
        // an empty one, which saveBindDevice stores in HAND_MODE.
        saveBindDevice(new HbBleDevice());
        saveBindMac("");
        Logger.logInfo("清除了设备绑定信息---", false);
    }

    /**
     * 设置登录状态
     */
    public static void setLoginStatus(boolean islogin){
        getMkvCom().putBoolean(DEVICE_CACHE_USER_LOGIN, islogin);
    }

    /**
     * 判断当前用户是否登录
     */
    public static boolean isLogin(){
        return getMkvCom().getBoolean(DEVICE_CACHE_USER_LOGIN, false);
    }

    //region================================     === 通知的类 ===     ================================
    /**
     * 保存通知权限状态
     */
    public static void saveCallPermissionsStatus(int status) {
        getMkvCom().putInt(getCommStr() + KEY_NOTIFY_CALL_PERMISSIONS_STATUS, status);
    }

    /**
     * 获取手机权限状态
     */
    public static int getCallPermissionsStatus() {
        return getMkvCom().getInt(getCommStr() + KEY_NOTIFY_CALL_PERMISSIONS_STATUS, 0);
    }

    public static boolean getNotifyStatus() {
        // The key comes from getCommByDeviceType. For types that SelroVikType.isIDooDevice
        // accepts, the flag is per user; for others it is per user and bound MAC.
        return getMkvCom().getBoolean(getCommByDeviceType() + NOTIFY_STATUS, false);
    }

    public static void saveNotifyStatus(boolean notifyStatus) {
        getMkvCom().putBoolean(getCommByDeviceType() + NOTIFY_STATUS, notifyStatus);
    }

    public static Map<Integer, Boolean> getNotifyListStatus() {
        // The list is stored as a JSON object that maps each notification item number to on or
        // off.
        String notifyStatusJson = getMkvCom().getString(getCommByDeviceType() + KEY_NOTIFY, "");
        Map<Integer, Boolean> cacheStatusMap;
        if (!TextUtils.isEmpty(notifyStatusJson)) {
            cacheStatusMap = new Gson().fromJson(notifyStatusJson, new TypeToken<Map<Integer, Boolean>>() {
            }.getType());
        } else {
            // With nothing stored, this defaults to three items in insertion order: 1 off, 2 on, 3
            // off. These defaults are not written back here.
            cacheStatusMap = new LinkedHashMap<>();
            cacheStatusMap.put(1, false);
            cacheStatusMap.put(2, true);
            cacheStatusMap.put(3, false);
        }
        return cacheStatusMap;
    }

    public static void saveNotifyListStatus(Map<Integer, Boolean> statusList) {
        String notifyStatusJson = new Gson().toJson(statusList);
        getMkvCom().putString(getCommByDeviceType() + KEY_NOTIFY, notifyStatusJson);
    }

    public static void saveAllNotifyStatus(boolean status) {
        // The master flag and every item are set to the same value, then the whole map is written
        // back. With nothing stored, status=true persists the three defaults as {1:true, 2:true,
        // 3:true}.
        saveNotifyStatus(status);
        Map<Integer, Boolean> alarmList = getNotifyListStatus();
        for (Map.Entry<Integer, Boolean> entry : alarmList.entrySet()) {
            entry.setValue(status);
        }
        saveNotifyListStatus(alarmList);
    }
    //endregion

    //region ================================    === 绑定的类 ===     ================================
    /**
     * 删除绑定的设备信息
     */
    public static void deleteDevice(String deviceId, String bindMacNew) {
        // If either value is empty, the method returns without calling the repository or touching
        // any cached data.
        if (StringUtils.isEmpty(bindMacNew) || StringUtils.isEmpty(deviceId)) {
            return;
        }
        // All cache changes happen inside the repository's callback, so they run only after the
        // local delete reports back.
        DeviceBindRepository.getInstance().deleteLocalDevice(deviceId, bindMacNew, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean localResult) {
                // The MAC is matched case-insensitively against the bound one. Binding state is
                // reset only for the current device, while other devices leave it untouched.
                if (bindMacNew.equalsIgnoreCase(getBindMac())) {
                    saveIsBind(false);
                    DeviceSetCache.setIsNeedModifyDeviceParam(true);
                    saveBindDeviceTime(0);
                    // This must come before clearBindInfo. The notification keys are built from
                    // the bound type and MAC, which clearBindInfo empties, so switching them off
                    // afterwards would write under different keys.
                    saveAllNotifyStatus(false);
                    AccountBean accountInfo = AccountUtil.accountInfo;
                    // When accountInfo is null, the per-uid notify status clear is skipped and the
                    // rest still runs.
                    if (accountInfo != null) {
                        NotifyStatusHelper.clearNotifyStatus(accountInfo.uid);
                    }
                    clearBindInfo();
                } else {
                    Logger.logError("【提示】非当前绑定设备，不清除绑定信息", true);
                }
                Logger.logInfo("云表盘解除绑定 bingMac=" + bindMacNew, false);
                // The dial-sort unbind is queued for the given MAC whether or not it was the bound
                // device.
                DialSortManager dialSortManager = DialSortManager.getInstance();
                DeviceHelper.execute(new UnbindDialSortAction(dialSortManager, bindMacNew, null));
            }
        });
    }

    /**
     * 获取用户ID
     */
    public static String getUserId() {
        return getMkvCom().getString(DEVICE_CACHE_LOGIN_USER_ID, "");
    }

    /**
     * 保存用户ID
     */
    public static void saveUserId(String userId) {
        // Saving a user id also marks the session as logged in, so callers need no separate
        // setLoginStatus(true).
        setLoginStatus(true);
        getMkvCom().putString(DEVICE_CACHE_LOGIN_USER_ID, userId);
    }

    public static String getCommStr(){
        // This is the per-user prefix. For example, user id "1001" gives "1001_", so the bind MAC
        // key is "1001_device_cache_bind_mac".
        return getUserId() + "_";
    }

    public static String getCommStr(String bindMac){
        // This prefix uses the MAC alone, with no user id. For example, "AA:BB" gives "AA:BB_".
        return bindMac + "_";
    }

    /**
     * 按绑定设备的mac区分存储的信息
     */
    public static String getCommStrByDevice(){
        // The bound MAC is read on each call, so user "1001" bound to "AA:BB" gives "1001_AA:BB_".
        // The prefix changes as soon as saveBindMac does.
        return getUserId() + "_" + getBindMac() + "_";
    }

    public static String getCommStrByDevice(String bindMac){
        return getUserId() + "_" + bindMac + "_";
    }

    public static String getCommByDeviceType(){
        // Types that SelroVikType.isIDooDevice accepts share one set of values per user; all other
        // types get values per user and bound MAC.
        if(SelroVikType.isIDooDevice(getBindDeviceType())){
            return getCommStr();
        }
        return getCommStrByDevice();
    }

    /**
     * 保存绑定的设备信息
     */
    public static void saveBindDevice(HbBleDevice device) {
        // modeEnum is overwritten on the passed object itself before serializing, so any device
        // read back from this key has HAND_MODE.
        device.modeEnum = PairingMode.HAND_MODE;
        getMkvCom().putString(getCommStr() + DEVICE_CACHE_BIND_DEVICE, objectToJsonString(device));
    }

    /**
     * 对象转换为json字符串
     */
    public static String objectToJsonString(Object obj) {
        // null becomes an empty string, which getBindDevice and getDeviceFragmentSelectInfo treat
        // as nothing stored.
        if (obj == null) {
            return "";
        }
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * 获取设备信息
     */
    public static HbBleDevice getBindDevice() {
        String deviceStr = getMkvCom().getString(getCommStr() + DEVICE_CACHE_BIND_DEVICE, "");
        if (StringUtils.isEmpty(deviceStr)) {
            // With nothing stored, a fresh HbBleDevice is returned rather than null. Callers can
            // set fields on it and save it, as saveBindDeviceId does.
            return new HbBleDevice();
        }
        return AppUtils.parseJson(deviceStr, HbBleDevice.class);
    }

    /**
     * 保存绑定的设备编号
     */
    public static void saveBindDeviceId(String bindDeviceId) {
        // The id is kept in two places: under its own key and as deviceId inside the stored device
        // JSON. This read-modify-write keeps both in step.
        getMkvCom().putString(getCommStr() + DEVICE_CACHE_BIND_ID, bindDeviceId);
        HbBleDevice device = getBindDevice();
        device.deviceId = bindDeviceId;
        saveBindDevice(device);
    }

    /**
     * 获取已绑定的设备编号
     */
    public static String getBindDeviceId() {
        return getMkvCom().getString(getCommStr() + DEVICE_CACHE_BIND_ID, "");
    }

    /**
     * 保存绑定的设备mac
     */
    public static void saveBindMac(String bindMac) {
        getMkvCom().putString(getCommStr() + DEVICE_CACHE_BIND_MAC, bindMac);
    }

    /**
     * 获取已绑定的设备mac
     */
    public static String getBindMac() {
        return getMkvCom().getString(getCommStr() + DEVICE_CACHE_BIND_MAC, "");
    }

    /**
     * 保存是否绑定
     */
    public static void saveIsBind(boolean isBind) {
        getMkvCom().putBoolean(getCommStr() + DEVICE_CACHE_IS_BIND, isBind);
    }

    /**
     * 获取是否绑定
     */
    public static boolean getIsBind() {
        return getMkvCom().getBoolean(getCommStr() + DEVICE_CACHE_IS_BIND, false);
    }

    /**
     * 保存绑定的设备名称
     */
    public static void saveBindName(String bindName) {
        getMkvCom().putString(getCommStr() + DEVICE_CACHE_BIND_NAME, bindName);
    }

    /**
     * 获取绑定的设备的名称
     */
    public static String getBindName() {
        return getMkvCom().getString(getCommStr() + DEVICE_CACHE_BIND_NAME, "");
    }


    /**
     * 保存绑定的设备类型
     */
    public static void saveBindDeviceType(String bindType) {
        getMkvCom().putString(getCommStr() + DEVICE_CACHE_BIND_TYPE, bindType);
    }

    /**
     * 获取绑定的设备类型
     */
    public static String getBindDeviceType() {
        return getMkvCom().getString(getCommStr() + DEVICE_CACHE_BIND_TYPE, "");
    }

    /**
     * 获取绑定设备的自动校准步数的方式
     */
    public static String getBindDeviceTypeByStepCheckWay() {
        String deviceType =  getMkvCom().getString(getCommStr() + DEVICE_CACHE_BIND_TYPE, "");
        if (TextUtils.isEmpty(deviceType)) {
            return deviceType; // deviceType为空时返回空
        }
        // A type that SelroVikType.isSupportTestCheckStride accepts maps to the test constant. Any
        // other non-empty type maps to the auto constant, and callers receive the constant's
        // string itself.
        if ( SelroVikType.isSupportTestCheckStride(deviceType)) {
            return BIND_DEVICE_CHECK_STRID_TYPE_TEST;
        }
        return BIND_DEVICE_CHECK_STRID_TYPE_AUTO;
    }

    /**
     * 记录绑定设备上次的电量
     */
    public static void saveBindDeviceEnerge(int energe) {
        // The level is saved under the current bound MAC, while getBindDeviceEnerge reads under
        // the MAC passed in. The two meet only when that MAC is the bound one.
        getMkvCom().putInt(getCommStrByDevice() + BIND_DEVICE_LAST_ENERGE, energe);
    }

    /**
     * 获取绑定设备上次的电量
     */
    public static int getBindDeviceEnerge(String bindMac) {
        // The result is 0 when no level was ever saved for this user and MAC.
        int energe = getMkvCom().getInt(getCommStrByDevice(bindMac) + BIND_DEVICE_LAST_ENERGE, 0);
        AppUtils.setBoolFlag("设备电量---获取---> ", energe, false);
        return energe;
    }
    //endregion

    //region ================================     === 版本升级SN ===     ================================

    //region 可升级信息
    /**
     * 保存本地升级信息
     */
    public static void saveBindDeviceUpgradeInfo(String sn, OTAUpdateResult otaUpdateResult){
        // The key is the serial number plus a suffix, with no user prefix, so every account on the
        // phone shares upgrade info for the same serial.
        getMkvCom().putString(sn + BIND_DEVICE_UPGRADE_INFO_OTA, objectToJsonString(otaUpdateResult));
    }
    
    /**
     * 获取本地升级信息
     */
    public static OTAUpdateResult getBindDeviceUpgradeInfo(String sn){
        OTAUpdateResult result = AppUtils.parseJson(getMkvCom().getString(sn + BIND_DEVICE_UPGRADE_INFO_OTA, ""), OTAUpdateResult.class);
        LogUtils.logObject(sn + " ---本地保存的更新信息为---> ", result, false);
        return result;
    }
    //endregion

    //region 固件版本号
    public static String getBindDeviceVersion(String bindMac) {
        // This reads the version of a given MAC under the current user and returns an empty string
        // when none was saved.
        String bindDeviceVersion = getMkvCom().getString(getCommStrByDevice(bindMac) + DEVICE_CACHE_BIND_VERSION, "");
        AppUtils.setBoolKey("固件版本号---获取---> ", bindDeviceVersion, false);
        return bindDeviceVersion;
    }

    /**
     * 获取绑定设备的固件版本号
     */
    public static String getBindDeviceVersion() {
        String bindDeviceVersion = getMkvCom().getString(getCommStrByDevice() + DEVICE_CACHE_BIND_VERSION, "");
        AppUtils.setBoolKey("固件版本号---获取---> ", bindDeviceVersion, false);
        return bindDeviceVersion;
    }

    /**
     * 保存绑定的设备固件版本号 + 关联事件, 如果版本号发生了改变，发出通知
     */
    public static void saveBindDeviceVersion(String str) {
        // Empty input is ignored, so a blank version never overwrites a stored one.
        if (StringUtils.isEmpty(str)) {
            return;
        }
        Logger.logInfo( "固件版本号---保存---> " + str, false);
        // The comparison ignores case. Stored "V1.2.3" and new "v1.2.3" count as equal, so nothing
        // is written and no VersionEvent is posted, while "v1.2.4" is written and posts one.
        if (!getBindDeviceVersion().equalsIgnoreCase(str)) {
            Logger.logInfo( "固件版本号---保存---版本号发生了变化---发出通知---> " + str, false);
            saveBindDeviceVersionStr(str);
            EventBus.getDefault().post(new VersionEvent());//发送消息通知
        }
    }

    /**
     * 保存绑定的设备的固件版本号
     */
    public static void saveBindDeviceVersionStr(String str) {
        // This writes without comparing or posting an event, which is why clearBindInfo uses it to
        // blank the version quietly.
        getMkvCom().putString(getCommStrByDevice() + DEVICE_CACHE_BIND_VERSION, str);
    }
    //endregion

    //region 固件更新版本号
    /**
     * 保存固件更新的版本号
     */
    public static void saveUpgradeFirmwareVersion(String firmwareVersion) {
        Logger.logInfo( "保存---固件更新的版本号--->" + firmwareVersion, false);
        // Unlike the bound firmware version, this is kept per user, not per device MAC.
        getMkvCom().putString(getCommStr() + UPGRADE_BIND_DEVICE_FIRMWARE_VERSION, firmwareVersion);
    }

    /**
     * 获取固件更新版本号
     */
    public static String getUpgradeFirmwareVersion() {
        String version = getMkvCom().getString(getCommStr() + UPGRADE_BIND_DEVICE_FIRMWARE_VERSION, "");
        AppUtils.setBoolKey("获取---固件更新的版本号--->", version, false);
        return version;
    }
    //endregion


    //endregion

    //region 时间信息
    /**
     * 保存设备绑定的时间
     */
    public static void saveBindDeviceTime(long time) {
        Logger.logInfo("保存设备绑定时间---> " + time, false);
        getMkvCom().putLong(getCommStr() + DEVICE_CACHE_BIND_TIME, time);
    }

    /**
     * 获取设备的绑定时间
     */
    public static long getBindDeviceTime() {
        return getMkvCom().getLong(getCommStr() + DEVICE_CACHE_BIND_TIME, 0);
    }

    /**
     * 保存最后一次连接的时间
     */
    public static void saveConnectLastTime() {
        // The stored value is the current wall-clock time in milliseconds, and no setter takes a
        // chosen time.
        getMkvCom().putLong(getCommStr() + CONNECT_LAST_TIME, System.currentTimeMillis());
    }

    /**
     * 获取最后一次连接的时间
     */
    public static long getConnectLastTime() {
        return getMkvCom().getLong(getCommStr() + CONNECT_LAST_TIME, 0);
    }

    /**
     * 获取连接成功到连接失败时间
     */
    public static long getConnectLastSucToFailTime() {
        // 0 means nothing was saved. The formatted date is added to the log only for positive
        // values.
        long connectLastSucToFailTime = getMkvCom().getLong(getCommStr() + CONNECT_LAST_SUC_TO_FAIL_TIME, 0);
        Logger.logInfo("获取--上一次连接成功到连接失败的时间---> " + connectLastSucToFailTime
                + (connectLastSucToFailTime > 0 ? " --- " + CommonUtil.formatDateTimeSecondsStr(String.valueOf(connectLastSucToFailTime)) : ""), false);
        return connectLastSucToFailTime;
    }

    /**
     * 上一次连接成功到连接失败的时间
     */
    public static void saveConnectLastSucToFailTime(long connectLastSucToFailTime) {
        Logger.logInfo("保存--上一次连接成功到连接失败的时间---> " + connectLastSucToFailTime
                + (connectLastSucToFailTime > 0 ? " --- " + CommonUtil.formatDateTimeSecondsStr(String.valueOf(connectLastSucToFailTime)) : ""), false);
        getMkvCom().putLong(getCommStr() + CONNECT_LAST_SUC_TO_FAIL_TIME, connectLastSucToFailTime);
    }

    /**
     * 设备在多少天之内是否同步过
     */
    public static boolean isSyncSucWithDays(int days) {
        // With no sync time stored this is 0, so the gap is the full time since the epoch and the
        // result stays false unless days exceeds the days elapsed since then. For example, days=2
        // allows up to 172,800,000 ms, and a sync 30 hours (108,000,000 ms) ago gives true.
        long lastSyncTime = getMkvCom().getLong(getCommStr() + REFRESH_DATETIME, 0);
        long nowTime = new Date().getTime();
        // The long cast keeps days * 86,400,000 from overflowing int, which it would do from 25
        // days on.
        boolean result = (nowTime - lastSyncTime) <= ((long) days * REFRESH_WITH_OUT_ONE_DAY_SEC);
        Logger.logInfo(days + "天内是否同步：" + result, false);
        return result;
    }
    //endregion

    //region 选中的设备信息
    /**
     * 保存设备Fragment要选中的设备
     */
    public static void setDeviceFragmentSelectInfo(HbBleDevice device) {
        Logger.logObject( "保存---选中的设备信息---> ", device, false);
        // The device is stored per user as JSON. A null device is saved as an empty string, which
        // reads back as a new HbBleDevice.
        getMkvCom().putString(getCommStr() + DEVICE_FRAGMENT_SELECT_INFO, objectToJsonString(device));
    }

    public static HbBleDevice getDeviceFragmentSelectInfo() {
        String deviceJson =  getMkvCom().getString(getCommStr() + DEVICE_FRAGMENT_SELECT_INFO, "");
        if (StringUtils.isEmpty(deviceJson)) {
            return new HbBleDevice();
        }
        return AppUtils.parseJson(deviceJson, HbBleDevice.class);
    }
    //endregion

    //region ================================     === 环的信息 ===     ================================
    /**
     * 设置当前[环]的状态
     */
    public static void saveTodayConfigType(int todayConfigType) {
    	Logger.logInfo("保存当前【环】的状态： " + todayConfigType, false);
    	getMkvCom().putInt(getCommStr() + TODAY_CONFIG_TYPE, todayConfigType);
    }
    
    /**
     * 获取当前[环]的状态设置。
     */
    public static int getTodayConfigType() {
    	// The result is -1 when nothing was saved.
    	int configType = getMkvCom().getInt(getCommStr() + TODAY_CONFIG_TYPE, -1);
        AppUtils.setBoolFlag("获取当前【环】的状态: ", configType, false);
    	return configType;
    }

    /**
     * 保存是否存在健康数据
     */
    public static void saveExistHealthyData(boolean isExist) {
        // The old value is read only for the log line.
        boolean oldStatus = isExistHealthyData();
        Logger.logInfo("保存---是否存在健康数据---> oldStatus: " + oldStatus + " --- > " + isExist, false);
        getMkvCom().putBoolean(getCommStr() + IS_EXIST_HEALTHY_DATA, isExist);
        // MainTabChangeEvent is posted on every save, even when the value is unchanged.
        EventBus.getDefault().post(new MainTabChangeEvent());
    }

    /**
     * 是否存在健康数据
     */
    public static boolean isExistHealthyData() {
        boolean todayConfigType = getMkvCom().getBoolean(getCommStr() + IS_EXIST_HEALTHY_DATA, false);
        AppUtils.setBoolFlagPair("获取---是否存在健康数据--->", todayConfigType, false);
        return todayConfigType;
    }
    //endregion

    /**
     * 获取mkv实例对象
     */
    public static MMKV getMkvCom() {
        // Every key here lives in MMKV's default instance, kept apart only by the prefixes above.
        // MMKV must be initialized before any method in this class runs.
        return MMKV.defaultMMKV();
    }

    public static boolean isBinded () {
        // This reads the same key as getIsBind, so the two return the same value.
        return getMkvCom().getBoolean(getCommStr() + DEVICE_CACHE_IS_BIND, false);
    }

    /** Whether the account with this user id has bound a device on this phone (isBinded() for another account). */
    public static boolean isBinded(String userId) {
        // This builds the same "<userId>_" prefix as getCommStr, so passing the saved user id
        // gives the same answer as isBinded().
        return getMkvCom().getBoolean(userId + "_" + DEVICE_CACHE_IS_BIND, false);
    }

    /**
     * An empty MAC gives false, and the MAC match ignores case, so "aa:bb" matches a stored
     * "AA:BB".
     */
    public static boolean getIsBind (String bindMac) {
        // The bind flag is kept per user; the device is bound when it is the one saved as bound.
        return getIsBind() && !TextUtils.isEmpty(bindMac) && bindMac.equalsIgnoreCase(getBindMac());
    }

    public static void refreshSyncDateTime() {
        // This stamps the current time in milliseconds, which is the point isSyncSucWithDays
        // measures from.
        refreshSyncDateTime(new Date().getTime());
    }

    public static void refreshSyncDateTime(long refreshDateTime) {
        getMkvCom().putLong(getCommStr() + REFRESH_DATETIME, refreshDateTime);
    }

    /**
     * The choices last installed for a DIY dial (indexes, background location, selection flags;
     * its pictures are not kept), under the dial's id.
     */
    public static void saveDiyDialSelected(com.hb.devices.bo.DiyDialBean dial) {
        if (dial == null || TextUtils.isEmpty(dial.dialId)) {
            return;
        }
        // The key is the user prefix plus "diy_dial_selected_" plus the dial id, so each dial
        // keeps its own last choices per user. A null dial or an empty id is ignored.
        getMkvCom().putString(getCommStr() + "diy_dial_selected_" + dial.dialId, diyDialGson().toJson(dial));
    }

    public static com.hb.devices.bo.DiyDialBean getDiyDialSelected(String dialId) {
        // When nothing was saved for this id, the result is null rather than an empty bean.
        String json = getMkvCom().getString(getCommStr() + "diy_dial_selected_" + dialId, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Bitmap fields are absent from the stored JSON, so they are not set from it and come back
        // without pictures.
        return diyDialGson().fromJson(json, com.hb.devices.bo.DiyDialBean.class);
    }

    private static Gson diyDialGson() {
        // A new Gson is built on each call. It skips any field declared as android.graphics.Bitmap
        // and the Bitmap class itself, so Bitmap values are left out of the JSON.
        return new com.google.gson.GsonBuilder().setExclusionStrategies(new com.google.gson.ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(com.google.gson.FieldAttributes f) {
                return f.getDeclaredClass() == android.graphics.Bitmap.class;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return clazz == android.graphics.Bitmap.class;
            }
        }).create();
    }

}
