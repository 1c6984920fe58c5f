package lib.data.core.manager;

import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.UnitBean;
import com.hb.devices.bo.AlarmBean;
import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.SleepMonitorSection;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.query.HeartRateLevelBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.DayNightBean;
import com.hb.devices.bo.set.HeartRateWarnBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.bo.set.NotDisturbBean;
import com.hb.devices.bo.set.QuickModeBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.enums.VibrationLevelEnum;

import java.util.List;
import java.util.Map;

import app.callback.PairListener;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.BaseDeviceApi;
import app.device.observer.UpgradeProgressObserver;
import app.device.sdk.callback.CodeResultCallback;
import app.device2.DeviceManager;

/**
 * The settings of the bound device as the settings, dial and chart screens read and change them:
 * units, goals, the clock dial and the dial being pushed, reminders and switches. Reads come from
 * the device when it is there and from the settings cache otherwise (DeviceSettingsFacade,
 * DeviceSetCache); changes go to the device through DeviceSettingsFacade and DeviceManager.
 */
public class AppSettings {

    private static PairListener pair(CodeResultCallback callback) {
        return callback == null ? null : callback::onResult;
    }

    // ---- units and goals

    public static UnitBean getUnitBean() { return DeviceSettingsFacade.getUnit(); }
    public static UnitBean getUnit() { return getUnitBean(); }
    public static UnitBean getUnitSettings() { return getUnitBean(); }
    public static UnitBean getUnitConfig() { return getUnitBean(); }
    public static UnitBean getSettings() { return getUnitBean(); }
    /** 0 when the device has no goal of its own; the account's goal applies then. */
    public static int getStepGoal() { return DeviceSettingsFacade.getTargetStepCount(); }
    public static int getStepTarget() { return getStepGoal(); }
    public static int getStepGoalOverride() { return getStepGoal(); }
    public static HeartRateLevelBean getHeartRateConfig() { return DeviceSettingsFacade.computeHeartRateLevels(); }
    public static SleepMonitorSection getSleepMonitorSection() { return DeviceSettingsFacade.getSleepMonitor(); }
    public static SleepMonitorSection getSleepSection() { return getSleepMonitorSection(); }

    // ---- clock dial

    public static ClockDialBean getClockDialBean() { return DeviceSetCache.getClockDial(); }
    public static ClockDialBean getCurrentDial() { return getClockDialBean(); }
    public static ClockDialBean getClockDial() { return getClockDialBean(); }
    public static List<ClockFaceItem> getClockFaceItems() { return DeviceSettingsFacade.getClockFaceList(); }

    /** The dial being pushed to the device, which the push progress is shown on. */
    public static void saveDialItem(ClockFaceItem item) { UpgradeProgressObserver.dialItem = item; }
    public static void savePushingItem(ClockFaceItem item) { saveDialItem(item); }
    public static void prepareInstall(ClockFaceItem item) { saveDialItem(item); }
    public static ClockFaceItem getPushingItem() { return UpgradeProgressObserver.dialItem; }
    public static ClockFaceItem getPendingDial() { return getPushingItem(); }
    public static ClockFaceItem getCurrentClockFace() { return getPushingItem(); }

    public static void addUpgradeListener(UpgradeListener listener) { DeviceSettingsFacade.addUpgradeListener(listener); }
    public static void registerUpgradeListener(UpgradeListener listener) { addUpgradeListener(listener); }
    public static void removeUpgradeListener(UpgradeListener listener) { DeviceSettingsFacade.removeUpgradeListener(listener); }
    public static void unregisterUpgradeListener(UpgradeListener listener) { removeUpgradeListener(listener); }
    /** Tells the listeners the progress of a push that is already running. */
    public static void refreshDialState() { DeviceSettingsFacade.stopUpgradeMonitor(); }

    /** Sends the dial file to the device. */
    public static void installDial(ClockDialBean dial, UpgradeListener listener) { DeviceSettingsFacade.upgradeClockDial(dial, listener); }
    public static void pushDial(ClockDialBean dial, UpgradeListener listener) { installDial(dial, listener); }
    public static void pushDialBean(ClockDialBean dial, UpgradeListener listener) { installDial(dial, listener); }
    /** Makes a dial that is on the device the current one. */
    public static void confirmReplace(ClockDialBean dial, CodeResultCallback callback) { DeviceSettingsFacade.setClockDial(dial, pair(callback)); }
    public static void writeDialToDevice(ClockDialBean dial, CodeResultCallback callback) { confirmReplace(dial, callback); }
    public static void pushDialWithCheck(ClockDialBean dial, CodeResultCallback callback) { confirmReplace(dial, callback); }

    // ---- language

    public static LanguageType getDeviceLanguage() { return DeviceSetCache.getDeviceLanguage(); }
    public static LanguageType getCurrentLanguage() { return DeviceSettingsFacade.getLanguage(); }
    public static void setDeviceLanguage(LanguageType language, CodeResultCallback callback) { DeviceSettingsFacade.setLanguage(language, pair(callback)); }

    // ---- reminders and switches

    public static LongSitBean getLongSitBean() { return DeviceSettingsFacade.getLongSitSetting(); }
    public static LongSitBean getLongSitConfig() { return getLongSitBean(); }
    public static HeartRateWarnBean getHeartRateWarn() { return DeviceSetCache.getHeartRateWarn(); }
    public static QuickModeBean getQuickModeBean() { return DeviceSetCache.getQuickMode(); }
    public static NotDisturbBean getDndSettings() { return DeviceSetCache.getNotDisturb(); }
    public static DayNightBean getSleepSettings() { return DeviceSetCache.getDayNight(); }
    /** Screen brightness in percent. */
    public static int getBatteryLevel() { return DeviceSetCache.getBrightness().dayBright; }
    public static VibrationLevelEnum getVibrationLevel() { return VibrationLevelEnum.valueOf(DeviceSetCache.getVibrationLevel().name()); }

    public static List<AlarmBean> getAlarms() { return DeviceSetCache.getAlarm(); }
    public static void saveAlarm(AlarmBean alarm, CodeResultCallback callback) { DeviceManager.getInstance().deleteAlarm(alarm, pair(callback)); }
    public static void updateAlarm(AlarmBean alarm, CodeResultCallback callback) { saveAlarm(alarm, callback); }
    public static void deleteAlarm(AlarmBean alarm, CodeResultCallback callback) { DeviceManager.getInstance().setAlarm(alarm, pair(callback)); }

    public static boolean isSpo2Enabled() { return DeviceSetCache.getBloodOxygenMonitor(); }
    public static void setSpo2Enabled(boolean on, CodeResultCallback callback) { DeviceManager.getInstance().setEnabledAsync(on, pair(callback)); }
    public static boolean isSportMonitorEnabled() { return DeviceSetCache.getIsSportMonitor(); }
    /** Saved whether or not the device took it. */
    public static void setSportMonitorEnabled(boolean on) {
        if (DeviceManager.getInstance().isConnected()) {
            BaseDeviceApi device = DeviceManager.secondaryDevice;
            if (device != null) {
                device.setAutoConnect(on);
            }
        }
        DeviceSetCache.saveIsSportMonitor(on);
    }
    /** Find-phone: the app keeps running to answer the watch. */
    public static boolean isRunAlwaysEnabled() { return DeviceSetCache.getFindPhoneStatus(); }
    public static void setWatchNotifyEnabled(boolean on, CodeResultCallback callback) { DeviceSettingsFacade.setFindPhone(on, pair(callback)); }
    public static boolean isForegroundEnabled() { return DeviceCache.getNotifyStatus(); }
    public static boolean isNotifyStatusEnabled() { return isForegroundEnabled(); }
    public static Map<Integer, Boolean> getNotifyStatusMap() { return DeviceCache.getNotifyListStatus(); }

    // ---- bound device

    public static String getUserId() { return DeviceCache.getUserId(); }
    public static String getBindMac() { return DeviceCache.getBindMac(); }
    public static String getBindDeviceAddress() { return getBindMac(); }
    public static String getDeviceId() { return DeviceCache.getBindDeviceId(); }
    public static boolean isDeviceBound() { return DeviceCache.isBinded(); }
    public static boolean isDeviceConnected() { return DeviceManager.getInstance().isConnected(); }
    public static DeviceBaseInfo getBindDeviceInfo() { return DeviceSettingsFacade.getBaseInfo(); }
    public static DeviceBaseInfo getDeviceBaseInfo() { return getBindDeviceInfo(); }
    public static DeviceBaseInfo getDeviceInfo() { return getBindDeviceInfo(); }
    public static DeviceBaseInfo getCurrentDevice() { return getBindDeviceInfo(); }
    /** Clears the device state kept for the user before the device is unbound. */
    public static void resetDevice() { DeviceSettingsFacade.clearUserData(); }

    /**
     * True while the remote-camera screen is open: the watch's shutter then takes a photo (the
     * device driver posts TakePhotoEvent, the camera screen counts down and shoots).
     */
    public static volatile boolean takePhotoMode;

    /** Enters or leaves take-photo mode; the callback, when given, gets code 0. */
    public static void setTakePhotoMode(boolean on, CodeResultCallback callback) {
        takePhotoMode = on;
        if (callback != null) {
            callback.onResult(0, "");
        }
    }
    public static void setCameraActive(boolean on, CodeResultCallback callback) { setTakePhotoMode(on, callback); }
    public static void setCameraMode(boolean on, CodeResultCallback callback) { setTakePhotoMode(on, callback); }

    // ---- the device page of the newer watches and its settings screens

    /** What the bound device offers, row by row. */
    public static app.common.base.device.config.DeviceInfoConfig getFeatureSupport() { return app.common.base.device.config.DeviceInfoConfig.current(); }
    public static app.common.base.device.config.DeviceInfoConfig getDeviceInfoConfig() { return getFeatureSupport(); }
    public static app.common.base.device.config.DeviceInfoConfig getDeviceConfig() { return getFeatureSupport(); }
    public static app.common.base.device.config.DeviceInfoConfig getDeviceLimits() { return getFeatureSupport(); }
    public static app.common.base.device.config.DeviceInfoConfig getDialConfig() { return getFeatureSupport(); }

    /** The settings key the bound device's MAC is kept under, and a stored text by its key. */
    public static String getBindMacKey() { return DeviceCache.getCommStr() + DeviceCache.DEVICE_CACHE_BIND_MAC; }
    public static String getStoredValue(String key) { return DeviceCache.getMkvCom().getString(key, ""); }

    /** The device is still loading its data after connecting. */
    public static boolean isDeviceSyncing() { return app.scale.cache.ScaleDeviceCache.isSyncing(); }

    /** Restarts the watch; the callback gets the driver's code (1 done). */
    public static void restartDevice(CodeResultCallback callback) {
        PairListener listener = pair(callback);
        if (DeviceManager.getInstance().checkConnected(listener) && DeviceManager.currentDevice != null) {
            DeviceManager.currentDevice.setDeviceConfig(listener);
        }
    }

    /** Makes the watch ring. The device layer has no command for it yet, so only the log has it. */
    public static void findWatch() {
        app.log.Logger.logInfo("find watch: no device command for it", false);
    }

    public static void setRemEnabled(boolean on) { DeviceSetCache.saveIsREM(on); }

    /** Language change: the device settings are read again. */
    public static void syncDeviceSettings() { DeviceSettingsFacade.getBaseInfo(); }

    /** The device type picked last on the scan screen. */
    public static void setLastDeviceType(String deviceType, boolean fromScan) {
        DeviceCache.getMkvCom().putString(DeviceCache.getCommStr() + "last_device_type", deviceType);
    }

    // Reminders and lists the newer watches keep. They are saved here; the callback gets 0 once saved.

    private static void saved(CodeResultCallback callback) {
        if (callback != null) {
            callback.onResult(0, "");
        }
    }

    public static com.hb.devices.bo.set.DrinkWaterBean getDrinkWater() { return DeviceSetCache.getDrinkWater(); }
    public static com.hb.devices.bo.set.DrinkWaterBean getDrinkWaterConfig() { return getDrinkWater(); }
    public static void setDrinkWater(com.hb.devices.bo.set.DrinkWaterBean bean, CodeResultCallback callback) {
        DeviceSetCache.saveDrinkWater(bean);
        saved(callback);
    }

    public static com.hb.devices.bo.set.WashHandBean getWashHandBean() { return DeviceSetCache.getWashHand(); }
    public static void setWashHandBean(com.hb.devices.bo.set.WashHandBean bean, CodeResultCallback callback) {
        DeviceSetCache.saveWashHand(bean);
        saved(callback);
    }

    public static com.hb.devices.bo.set.MenstrualPeriodBean getMenstrualPeriod() { return DeviceSetCache.getMenstrualPeriod(); }
    public static void setMenstrualPeriod(com.hb.devices.bo.set.MenstrualPeriodBean bean, CodeResultCallback callback) {
        DeviceSetCache.saveMenstrualPeriod(bean);
        saved(callback);
    }

    /** Weather goes to the watch with the kept forecast. */
    public static void sendWeather(com.hb.devices.bo.weather.DeviceWeatherBean weather, CodeResultCallback callback) {
        lib.common.weather.WeatherManager.getInstance().saveWeather(weather);
        saved(callback);
    }

    public static List<com.hb.devices.bo.QuickReplyBean> getQuickReplies() { return DeviceSetCache.getQuickReplies(); }

    /** A new reply gets the next free id. */
    public static void addQuickReply(com.hb.devices.bo.QuickReplyBean bean, CodeResultCallback callback) {
        List<com.hb.devices.bo.QuickReplyBean> list = getQuickReplies();
        int id = 0;
        for (com.hb.devices.bo.QuickReplyBean reply : list) {
            id = Math.max(id, reply.id + 1);
        }
        bean.id = id;
        list.add(bean);
        DeviceSetCache.saveQuickReplies(list);
        saved(callback);
    }

    public static void updateQuickReply(com.hb.devices.bo.QuickReplyBean bean, CodeResultCallback callback) {
        List<com.hb.devices.bo.QuickReplyBean> list = getQuickReplies();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == bean.id) {
                list.set(i, bean);
            }
        }
        DeviceSetCache.saveQuickReplies(list);
        saved(callback);
    }

    public static void deleteQuickReply(com.hb.devices.bo.QuickReplyBean bean, CodeResultCallback callback) {
        List<com.hb.devices.bo.QuickReplyBean> list = getQuickReplies();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).id == bean.id) {
                list.remove(i);
            }
        }
        DeviceSetCache.saveQuickReplies(list);
        saved(callback);
    }

    /** Adds the contact, or replaces the one with its id. */
    public static void saveContract(com.hb.devices.bo.ContractBean contract, CodeResultCallback callback) {
        List<com.hb.devices.bo.ContractBean> list = DeviceSetCache.getContracts();
        boolean replaced = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == contract.id) {
                list.set(i, contract);
                replaced = true;
            }
        }
        if (!replaced) {
            list.add(contract);
        }
        DeviceSetCache.saveContracts(list);
        saved(callback);
    }

    public static void deleteContract(com.hb.devices.bo.ContractBean contract, CodeResultCallback callback) {
        List<com.hb.devices.bo.ContractBean> list = DeviceSetCache.getContracts();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).id == contract.id) {
                list.remove(i);
            }
        }
        DeviceSetCache.saveContracts(list);
        saved(callback);
    }

    /** The bound device does not sync the steps of its trainings (DialSettings.isSyncDisabled). */
    public static boolean isStepCheckShown() { return DeviceSettingsFacade.getDataManager().isSyncDisabled(); }

    /** The bound device syncs the steps of its trainings (DialSettings.isStepSyncEnabled). */
    public static boolean isStepHintDismissed() { return DeviceSettingsFacade.getDataManager().isStepSyncEnabled(); }
}
