/*
 * Static read and write access to device settings such as language, units, long-sit, sleep
 * monitor, step target, dials, notifications and find-phone. Reads prefer the live
 * DeviceManager.secondaryDevice API and fall back to DeviceSetCache when it is null. Writes either
 * go through DeviceManager setters or pass checkConnected first and then update the cache. Logout
 * runs DeviceFacade.unbindDevice, which calls clearUserData, and does database cleanup in the
 * unbind listener. Dial lists come from the device view and are merged with saved dial settings,
 * and upgrade listeners live in UpgradeProgressObserver's shared list.
 */
package app.clockdial.cloud;

import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.device.BaseDeviceApi;
import app.settings.dial.DefaultDialSettings;
import app.device.api.DeviceApi;
import app.device.api.DeviceManagerApi;
import app.device.callback.ResultListener;
import app.device.enums.DialStyle;
import app.device.enums.SignalLevel;
import app.measure.MeasureMode;
import app.device.observer.ResultListenerRegistry;
import app.device.observer.UpgradeProgressObserver;
import app.db.ClearDeviceDbAction;
import app.device2.DeviceManager;
import app.device2.JumpManager;
import app.log.Logger;
import app.notify.NotifyStatusHelper;
import app.settings.dial.DialSettings;
import com.hb.devices.bo.AvgSilentRateBean;
import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.SleepMonitorSection;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.query.HeartRateLevelBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.DayNightBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.bo.set.NotDisturbBean;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.machine.cache.MachineCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountTargetBean;

import java.util.List;
import java.util.Map;

public class DeviceSettingsFacade {

    /**
     * 设置工作模式。
     *
     * @param deviceType  设备型号
     * @param isTodayData 是否获取当日数据
     */
    public static void applyDeviceSetting(String deviceType, boolean isTodayData) {
        // The literal type and jump types are left alone; for other types the pause flag is set
        // from isTodayData before the device type is switched.
        if ("GBF-2008-BF".equals(deviceType) || SelroVikType.isWoLaiJump(deviceType)) {
        } else {
            DeviceManager.getInstance().setPaused(isTodayData);
            DeviceManager.changeDeviceType(deviceType);
        }
    }

    /**
     * 设置 设备数据重置*
     *
     * @param deviceType 设备类型
     */
    public static void resetDevice(String deviceType) {
        if (SelroVikType.isWoLaiJump(deviceType)) {
        } else {
            // Reset passes false, so the manager is unpaused while the type is applied again.
            applyDeviceSetting(deviceType, false);
        }
    }

    public static DialStyle getDeviceStatus() {
        return DeviceManager.getInstance().getDeviceView().getCloudDial();
    }


    /**
     * 获取设备信息*
     *
     * @return DeviceBaseInfo
     */
    public static DeviceBaseInfo getBaseInfo() {
        return DeviceManager.getInstance().getDeviceBaseInfo();
    }

    /**
     * 获取心率区间值*
     *
     * @return HeartRateLevelBean
     */
    public static HeartRateLevelBean computeHeartRateLevels() {
        // Zones use the heart-rate-reserve method: resting plus 0.4 and 0.6 of (220 - age -
        // resting).
        HeartRateLevelBean mHeartRateLevelBean = new HeartRateLevelBean();
        AvgSilentRateBean mAvgSilentRateBean = app.firmware.Logger.getSilentRateBean();
        //平均静息心率
        int averageRestingHeartRate;
        // Without a stored resting rate, it is estimated as 40% of (220 - age) using AccountUtil's
        // age.
        if (mAvgSilentRateBean == null) {
            int targetHeartRate = (int) ((220 - AccountUtil.getAge()) * 0.4);
            averageRestingHeartRate = targetHeartRate;
        } else
            averageRestingHeartRate = mAvgSilentRateBean.avgSilentRate;

        // The reserve reads age from DeviceSetCache user info. With age 30 in both places: resting
        // = (int)(190*0.4) = 76, reserve = 114, middle = (int)121.6 = 121, high = (int)144.4 =
        // 144.
        double heartRateReserve = 220 - DeviceSetCache.getUserInfo().getAge() - averageRestingHeartRate;
        int zoneMiddle = (int) (averageRestingHeartRate + 0.4 * heartRateReserve);
        int zoneHigh = (int) (averageRestingHeartRate + 0.6 * heartRateReserve);
        mHeartRateLevelBean.middleRate = zoneMiddle;
        mHeartRateLevelBean.highRate = zoneHigh;
        Logger.logObject("平均静息心率:计算中高强度心率值---> ", mHeartRateLevelBean, false);
        return mHeartRateLevelBean;
    }

    /**
     * 获取设备语言，设备接口不可用时取缓存
     *
     * @return 设备语言
     */
    public static LanguageType getLanguage() {
        DeviceManager.getInstance();
        DeviceApi deviceApi = DeviceManager.secondaryDevice;
        // The live API value is used when a device API exists; otherwise the cached language is
        // returned.
        return deviceApi != null ? deviceApi.getLanguage() : DeviceSetCache.getDeviceLanguage();
    }

    /**
     * 获取久坐提醒,设备接口不可用时取缓存。*
     */
    public static LongSitBean getLongSitSetting() {
        DeviceManager.getInstance();
        DeviceApi deviceApi = DeviceManager.secondaryDevice;
        LongSitBean longSitBean;
        if (deviceApi != null) {
            longSitBean = deviceApi.getLongSitBean();
        } else {
            longSitBean = DeviceSetCache.getLongSitNotice();
        }
        // Never returns null: a missing bean from either source becomes a default LongSitBean.
        if (longSitBean == null) {
            longSitBean = new LongSitBean();
        }
        return longSitBean;
    }

    /**
     * 获取睡眠监测设置*
     */
    public static SleepMonitorSection getSleepMonitor() {
        DeviceManager.getInstance();
        DeviceApi deviceApi = DeviceManager.secondaryDevice;
        SleepMonitorSection mSleepMonitor;
        if (deviceApi != null) {
            mSleepMonitor = deviceApi.getSleepMonitor();
        } else {
            mSleepMonitor = DeviceSetCache.getSleepMonitor();
        }
        // As with long-sit, a null from either source is replaced by a default SleepMonitorSection
        // before logging, so toString is safe to call.
        if (mSleepMonitor == null) {
            mSleepMonitor = new SleepMonitorSection();
        }
        Logger.logInfo(mSleepMonitor.toString(), false);
        return mSleepMonitor;
    }

    /**
     * 获取设备模式，未绑定时为 NULL*
     */
    public static MeasureMode getDeviceMode() {
        DeviceManager.getInstance();
        // MeasureMode.NULL is returned both when nothing is bound and when a device is bound but
        // no device API exists.
        if (ConnectCache.isBinded()) {
            DeviceApi deviceApi = DeviceManager.secondaryDevice;
            if (deviceApi != null) {
                return deviceApi.getConnectConfig();
            }
        }
        return MeasureMode.NULL;
    }

    public static List<String> getFeatureList() {
        DialSettings view = DeviceManager.getInstance().getDeviceView();
        return view.getPendingItems();
    }

    /**
     * 获取目标步数*
     *
     * @return 目标步数
     */
    public static int getTargetStepCount() {
        DeviceManager.getInstance();
        DeviceApi deviceApi = DeviceManager.secondaryDevice;
        // With a live API the target comes from getStatusCode; the cache is used only without one.
        return deviceApi != null ? deviceApi.getStatusCode() : DeviceSetCache.getTargetStepCount();
    }

    /**
     * 获取单位*
     *
     * @return UnitBean
     */
    public static UnitBean getUnit() {
        DeviceManager.getInstance();
        DeviceApi deviceApi = DeviceManager.secondaryDevice;
        return deviceApi != null ? deviceApi.getUnitBean() : DeviceSetCache.getUnit();
    }

    /**
     * 获取设备视图*
     *
     * @return DialSettings
     */
    public static DialSettings getDataManager() {
        return DeviceManager.getInstance().getDeviceView();
    }


    /**
     * 判断当前环境是否是205L*
     *
     * @return 是否是205L
     */
    public static boolean isBind205LDevice() {
        String deviceName = DeviceCache.getBindDeviceType();
        return SelroVikType.isBind205L(deviceName);
    }

    /**
     * 当前设备视图是否支持该功能
     *
     * @return 是否
     */
    public static boolean isFeatureEnabled() {
        // Without a manager or device view the answer is false.
        if (DeviceManager.getInstance() != null && DeviceManager.getInstance().getDeviceView() != null) {
            return DeviceManager.getInstance().getDeviceView().supportsNotifyList();
        }
        // 没有设备视图时按默认设置处理，默认不支持
        DefaultDialSettings.getInstance();
        return false;
    }

    /**
     * 注销登录，解绑当前绑定设备
     */
    public static void logoutUser() {
        Logger.logInfo("************* 用户:注销账号了 ********************", true);
        // Before unbinding, notifications are turned off, the session is exited, and the flag
        // asking to modify device parameters is set.
        DeviceCache.saveNotifyStatus(false);
        DeviceCache.exitAction();
        DeviceSetCache.setIsNeedModifyDeviceParam(true);
        // The cleanup in the listener runs for any result code, but only once unbindDevice invokes
        // the listener.
        DeviceFacade.unbindDevice(DeviceCache.getBindDevice(), new PairListener() {
            @Override
            public void accept(int result, String message) {
                // Sync time is reset to 0 and the DB cache and API data are cleared; the database
                // clear runs as a task only when a database is open.
                DeviceCache.refreshSyncDateTime(0);
                DeviceDbHelp.resetCache();
                DeviceManager.getInstance();
                DeviceApi deviceApi = DeviceManager.secondaryDevice;
                if (deviceApi != null) {
                    deviceApi.clearData();
                }
                DeviceDbHelp help = DeviceDbHelp.getInstance(CommonUtil.application);
                if (DeviceDbHelp.database != null) {
                    DeviceHelper.runTask(DeviceDbHelp.class, new ClearDeviceDbAction(help));
                }
            }
        });
    }


    public static void sendDefaultNotification() {
        if (DeviceManager.getInstance().checkConnected(null)) {
            DeviceApi deviceApi = DeviceManager.secondaryDevice;
            if (deviceApi != null) {
                // An empty command is sent only when checkConnected passes and an API exists.
                deviceApi.sendCommand("", true, null);
            }
        }
    }


    /**
     * 停止升级设备
     */
    public static void stopUpgradeMonitor() {
        UpgradeProgressObserver.getInstance().notifyProgress();
    }


    /**
     * 注销账号或者其他情况用户清除设置状态
     */
    public static void clearUserData() {
        //退出登录删除通知相关状态
        AccountBean accountInfo = AccountUtil.accountInfo;
        // Per-account notify status is cleared only when account info is loaded.
        if (accountInfo != null) {
            NotifyStatusHelper.clearNotifyStatus(accountInfo.uid);
        }
        Map<Integer, Boolean> mNotifyStatusMap = DeviceCache.getNotifyListStatus();
        // Every entry is set false in place and the map is saved back, so keys survive with false
        // values; an empty map is saved unchanged.
        for (Map.Entry<Integer, Boolean> entry : mNotifyStatusMap.entrySet()) {
            entry.setValue(false);
        }
        DeviceCache.saveNotifyListStatus(mNotifyStatusMap);
        DeviceCache.saveNotifyStatus(false);
    }

    /**
     * 获取云端表盘列表
     *
     * @return List<ClockFaceItem>
     */
    public static List<ClockFaceItem> getClockFaces() {
        return DeviceManager.getInstance().getDeviceView().getCloudClockFaces();
    }

    /**
     * 移除表盘升级监听*
     *
     * @param listener UpgradeListener
     */
    public static void removeUpgradeListener(UpgradeListener listener) {
        List<UpgradeListener> listeners = UpgradeProgressObserver.getInstance().listeners;
        // The shared list may be null, in which case nothing is removed.
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * 获取设备信息
     */
    public static DeviceBaseInfo getDeviceBaseInfo2(String deviceType) {
        // The literal type gets an empty info object, jump types ask their JumpManager about the
        // cached bound jump device, and others use DeviceManager.
        if ("GBF-2008-BF".equals(deviceType)) {
            return new DeviceBaseInfo();
        }
        if (SelroVikType.isWoLaiJump(deviceType)) {
            JumpManager jumpManager = JumpManager.getInstance();
            HbBleDevice device = MachineCache.getBindJumpDevice();
            return jumpManager.getJumpManager(device).getDeviceBaseInfo(device);
        }
        return DeviceManager.getInstance().getDeviceBaseInfo();
    }

    /**
     * 设置手表语言
     *
     * @param languageType 手表支持的语言
     * @param listener     监听
     */
    public static void setLanguage(final LanguageType languageType, final PairListener listener) {
        Logger.logInfo("正在修改语言，也需重新设置单位---> " + languageType, false);
        // The language is sent and cached only when connected, but units derived by
        // unitsForLanguage are saved in every case, so a disconnected call still changes the
        // cached units.
        if (DeviceManager.getInstance().checkConnected(listener)) {
            DeviceApi deviceApi = DeviceManager.secondaryDevice;
            if (deviceApi != null) {
                deviceApi.setLanguage(languageType, listener);
            }
            DeviceSetCache.setDeviceLanguage(languageType);
        }
        DeviceSetCache.saveUnit(CommonUtil.unitsForLanguage(languageType));
    }

    /**
     * 设置久坐提醒*
     *
     * @param longSitBean 长坐提醒
     * @param listener    PairListener
     */
    public static void setLongSitNotice(final LongSitBean longSitBean, final PairListener listener) {
        DeviceManager.getInstance().setLongSit(longSitBean, listener);

    }

    /**
     * 设置手表单位*
     *
     * @param unitBean 手表单位
     * @param listener PairListener
     */
    public static void setUnit(final UnitBean unitBean, final PairListener listener) {
        DeviceManager.getInstance().setUnit(unitBean, listener);
    }

    /**
     * 设置睡眠监测*
     *
     * @param sleepMonitor  睡眠监测
     * @param pairingResult PairListener
     */
    public static void setSleepMonitor(SleepMonitorSection sleepMonitor, PairListener pairingResult) {
        DeviceManager.getInstance().setSleepMonitor(sleepMonitor, pairingResult);
    }

    /**
     * 设置勿扰提醒*
     *
     * @param notDisturbBean NotDisturbBean
     * @param pairingResult  PairListener
     */
    public static void setNotDisturb(NotDisturbBean notDisturbBean, final PairListener pairingResult) {
        DeviceManager.getInstance().setNotDisturb(notDisturbBean, pairingResult);
    }

    /**
     * 设置日夜模式*
     *
     * @param dayNightBean  昼夜提醒
     * @param pairingResult PairListener
     */
    public static void setDayNight(DayNightBean dayNightBean, final PairListener pairingResult) {
        DeviceManager.getInstance().setDayNight(dayNightBean, pairingResult);
    }

    /**
     * 设置表盘*
     *
     * @param clockDialBean 表盘设置
     * @param listener      PairListener
     */
    public static void setClockDial(ClockDialBean clockDialBean, final PairListener listener) {
        DeviceManager.getInstance().setClockDial(clockDialBean, listener);
    }

    /**
     * 设置设备参数*
     *
     * @param settingBean SignalLevel
     * @param listener    PairListener
     */
    public static void setDeviceParam(SignalLevel settingBean, final PairListener listener) {
        DeviceManager.getInstance().setDeviceSetting(settingBean, listener);
    }

    /**
     * 查找手机*
     *
     * @param findPhone true 开启 false 关闭
     * @param listener  PairListener
     */
    public static void setFindPhone(boolean findPhone, final PairListener listener) {
        // The find-phone status is cached only after the command has been handed to a live API.
        if (DeviceManager.getInstance().checkConnected(listener)) {
            DeviceApi deviceApi = DeviceManager.secondaryDevice;
            if (deviceApi != null) {
                deviceApi.setWearMode(findPhone, listener);
                DeviceSetCache.saveFinePhoneStatus(findPhone);
            }
        }
    }

    /**
     * 用户杀死app进程后面是否需要收集GPS点
     */
    public static void setBackCollectGps(boolean isGps) {
        // The flag is persisted first; then each registered ResultListener is given the new value.
        CalveNexCache.setIsAllowBackCollectGps(isGps);
        List<ResultListener> listeners = ResultListenerRegistry.getInstance().listeners;
        if (listeners != null) {
            for (ResultListener listener : listeners) {
                listener.onResult(isGps);
            }
        }
    }

    /**
     * 获取表盘列表
     *
     * @return List<ClockFaceItem>
     */
    public static List<ClockFaceItem> getClockFaceList() {
        // Items from the device view are updated in place: each insert face takes its connect,
        // date-time and step toggles from the saved ClockDialBean entry with the same index. This
        // requires a saved ClockDialBean and an entry for each insert index; a null there throws.
        List<ClockFaceItem> mListData = DeviceManager.getInstance().getDeviceView().getClockFaces();
        ClockDialBean settingClockBean = DeviceSetCache.getClockDial();
        if (CommonUtil.isNotEmptyList(mListData)) {
            for (ClockFaceItem itemBean : mListData) {
                if (itemBean.isInsertFace()) {
                    ClockFaceItem subBean = settingClockBean.getSaveInsertClockListByIndex(itemBean.index.getValue());
                    itemBean.isConnectOpen = subBean.isConnectOpen;
                    itemBean.isDateTimeOpen = subBean.isDateTimeOpen;
                    itemBean.isStepOpen = subBean.isStepOpen;
                }
            }
        }
        return mListData;
    }

    /**
     * 升级表盘*
     *
     * @param clockDialBean ClockDialBean
     * @param listener      UpgradeListener
     */
    public static void upgradeClockDial(ClockDialBean clockDialBean, UpgradeListener listener) {
        DeviceManager.getInstance().upgradeClockDial(clockDialBean, listener);
    }

    /**
     * 添加表盘升级监听*
     *
     * @param listener UpgradeListener
     */
    public static void addUpgradeListener(UpgradeListener listener) {
        UpgradeProgressObserver observer = UpgradeProgressObserver.getInstance();
        List<UpgradeListener> listeners = observer.listeners;
        // Null listeners and duplicates are ignored, so the list holds each listener at most once.
        if (listeners != null && listener != null && !listeners.contains(listener)) {
            observer.listeners.add(listener);
        }
    }

    /**
     * 生成壁纸预览图
     *
     * @param wallBean BuildWallpaperBean
     * @param callback ResultCallback<String>
     */
    public static void buildWallpaper(BuildWallpaperBean wallBean, final ResultCallback<String> callback) {
        DeviceManager.getInstance();
        DeviceManagerApi managerApi = DeviceManager.currentDevice;
        // Without a current device the callback is never called.
        if (managerApi != null) {
            managerApi.buildWallpaper(wallBean, callback);
        }

    }

    /**
     * 设置目标*
     *
     * @param targetBean 目标设置
     * @param listener   PairListener
     */
    public static void setTargetStep(AccountTargetBean targetBean, PairListener listener) {
        // The target is sent only when connected, but the step count is cached regardless.
        if (DeviceManager.getInstance().checkConnected(listener)) {
            BaseDeviceApi deviceApi = DeviceManager.secondaryDevice;
            if (deviceApi != null) {
                deviceApi.syncAccount(targetBean, listener);
            }
        }
        DeviceSetCache.saveTargetStepCount(targetBean.stepCount);
    }

    /**
     * These aliases delegate to the getters above and add no logic.
     */
    public static UnitBean getUnitBean() { return getUnit(); }

    public static SleepMonitorSection getSleepMonitorSection() { return getSleepMonitor(); }

    public static HeartRateLevelBean getHeartRateSettings() { return computeHeartRateLevels(); }

    public static int getStepTarget() { return getTargetStepCount(); }
}
