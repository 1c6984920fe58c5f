/*
 * Exposes the device API for one band model by routing each call to a DeviceSettingsManager
 * obtained lazily through getCore. On first use, getCore fetches that manager, attaches the shared
 * DeviceConfigProvider from DeviceHub as its capability, and registers CalveNexController
 * callbacks. Getters for stored settings call getCore only for that setup and then read
 * DeviceSetCache. Sync-related calls write listeners and flags into static DeviceSyncManager
 * fields before starting the core's syncManager, so that state is shared by every facade. pause
 * reverses the callback registration and clears sharedInstance.
 */
package device.manager;

import com.hb.devices.bo.AlarmBean;
import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.DeviceUseInfo;
import com.hb.devices.bo.NotifyMessageInfo;
import com.hb.devices.bo.SleepMonitorSection;
import com.hb.devices.bo.measure.CalveNexBean;
import com.hb.devices.bo.set.BrightnessBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.DayNightBean;
import com.hb.devices.bo.set.HeartRateWarnBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.bo.set.NotDisturbBean;
import com.hb.devices.bo.set.QuickModeBean;
import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountTargetBean;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;

import app.device.bridge.DeviceSettingsManager;
import sync.base.DeviceSyncManager;
import calvenex.CalveNexController;
import app.device.BaseDeviceApi;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.callback.SyncListener;
import app.callback.Tag;
import app.device.enums.FunctionSwitch;
import app.device.enums.SignalLevel;
import app.measure.MeasureMode;

import java.util.List;

/**
 * Device API facade for the EW4 band.
 */
public class DeviceFacade extends BaseDeviceApi {

    /**
     * Null until the first getCore call. pause leaves it set, so the one-time setup in getCore
     * does not run again on this instance.
     */
    public DeviceSettingsManager core;

    /**
     * Static, so it is shared across instances; pause sets it to null.
     */
    public static DeviceFacade sharedInstance;

    public DeviceFacade() {
        // Runs the setup eagerly, so the capability and callbacks exist before the first API call.
        getCore();
    }

    public final DeviceSettingsManager getCore() {
        // Setup order: fetch the manager, then attach the shared DeviceConfigProvider as its
        // capability, then register CalveNex callbacks. DeviceHub.getInstance may create the hub
        // here and start the cloud dial load.
        if (core == null) {
            core = DeviceSettingsManager.getInstance();
            DeviceHub mCore = DeviceHub.getInstance();
            core.capability = mCore.getDeviceView();
            CalveNexController.registerCallbacks();
        }
        return core;
    }

    @Override
    public void setConnectable(boolean isConnectable) {
        // only makes sure the core is set up
        getCore();
    }

    @Override
    public void setAutoConnect(boolean isAutoConnect) {
        getCore().setAutoConnect(isAutoConnect);
    }

    @Override
    public void setConnectableAsync(boolean isConnectable, PairListener callback) {
        getCore().setConnectableAsync(isConnectable, callback);
    }

    @Override
    public void setEnabledAsync(boolean isEnabled, PairListener callback) {
        getCore().setEnabledAsync(isEnabled, callback);
    }

    @Override
    public void setSwitchEnabled(boolean enabled) {
        getCore().setSwitchEnabled(enabled);
    }

    @Override
    public void setDeviceSetting(SignalLevel signalLevel, PairListener callback) {
        getCore();
    }

    @Override
    public void setUserState(SyncListener progressListener) {
        // The listener goes into a static field shared by all facades, replacing any earlier one.
        // It is set before startSync so it is in place when the sync begins.
        app.device.bind.SyncManager syncManager = getCore().syncManager;
        DeviceSyncManager.progressListener = progressListener;
        syncManager.startSync();
    }

    @Override
    public void removeUserState(SyncListener progressListener) {
        getCore().removeUserState(progressListener);
    }

    @Override
    public MeasureMode getConnectConfig() {
        // A fixed value, independent of connection state or settings.
        return MeasureMode.AUTO_MEASURE;
    }

    @Override
    public void setDeviceUseInfo(DeviceUseInfo deviceUseInfo, PairListener callback) {
        getCore().setDeviceUseInfo(deviceUseInfo, callback);
    }

    @Override
    public DeviceBaseInfo getDeviceBaseInfo() {
        return getCore().getDeviceBaseInfo();
    }

    @Override
    public void setUnit(UnitBean unit, PairListener callback) {
        getCore().setUnit(unit, callback);
    }

    @Override
    public UnitBean getUnitBean() {
        // Cached getters like this one call getCore only for the one-time setup, then read
        // DeviceSetCache; the device itself is not queried.
        getCore();
        return DeviceSetCache.getUnit();
    }

    @Override
    public void setAlarm(AlarmBean alarmBean, PairListener callback) {
        getCore().setAlarm(alarmBean, callback);
    }

    @Override
    public List<AlarmBean> getAlarms() {
        getCore();
        return DeviceSetCache.getAlarm();
    }

    @Override
    public void setWorkState(Tag listener) {
        getCore().setWorkState(listener);
    }

    @Override
    public void removeWorkState(Tag listener) {
        // Same sequence as setUserState, but the Tag is stored in DeviceSyncManager.listener. A
        // second call replaces the first listener.
        app.device.bind.SyncManager syncManager = getCore().syncManager;
        DeviceSyncManager.listener = listener;
        syncManager.startSync();
    }

    @Override
    public void requestByCode(int stepCount, PairListener callback) {
        getCore().requestByCode(stepCount, callback);
    }

    @Override
    public void syncAll() {
        getCore().syncAll();
    }

    @Override
    public void syncAccount(AccountTargetBean accountTargetBean, PairListener callback) {
        // Only stepCount is taken from the bean and sent through requestByCode. A null bean throws
        // NullPointerException when its stepCount is read.
        getCore().requestByCode(accountTargetBean.stepCount, callback);
    }

    @Override
    public void queryFlag(PairListener callback) {
        getCore().queryFlag(callback);
    }

    @Override
    public void deleteAlarm(AlarmBean alarmBean, PairListener callback) {
        getCore().deleteAlarm(alarmBean, callback);
    }

    @Override
    public LongSitBean getLongSitBean() {
        getCore();
        return DeviceSetCache.getLongSitNotice();
    }

    @Override
    public void setLongSit(LongSitBean longSitBean, PairListener callback) {
        getCore().setLongSit(longSitBean, callback);
    }

    @Override
    public void setWearMode(boolean isWear, PairListener callback) {
        getCore();
    }

    @Override
    public SleepMonitorSection getSleepMonitor() {
        getCore();
        return DeviceSetCache.getSleepMonitor();
    }

    @Override
    public void setSleepMonitor(SleepMonitorSection sleepMonitorSection, PairListener callback) {
        getCore().setSleepMonitor(sleepMonitorSection, callback);
    }

    @Override
    public LanguageType getLanguage() {
        getCore();
        return DeviceSetCache.getDeviceLanguage();
    }

    @Override
    public void setLanguage(LanguageType language, PairListener callback) {
        getCore().setLanguage(language, callback);
    }

    @Override
    public void sendCommand(String mainType, boolean isFlag, PairListener callback) {
        getCore().sendCommand(mainType, isFlag, callback);
    }

    @Override
    public void setNotDisturb(NotDisturbBean notDisturbBean, PairListener callback) {
        getCore().setNotDisturb(notDisturbBean, callback);
    }

    @Override
    public void setDayNight(DayNightBean dayNightBean, PairListener callback) {
        getCore().setDayNight(dayNightBean, callback);
    }

    @Override
    public void setBrightness(BrightnessBean brightnessBean, PairListener callback) {
        getCore().setBrightness(brightnessBean, callback);
    }

    @Override
    public void setQuickMode(QuickModeBean quickModeBean, PairListener callback) {
        getCore().setQuickMode(quickModeBean, callback);
    }

    @Override
    public void setClockDial(ClockDialBean clockDialBean, PairListener callback) {
        getCore().setClockDial(clockDialBean, callback);
    }

    @Override
    public void setCalveNex(CalveNexBean calveNexBean) {
        getCore().setCalveNex(calveNexBean);
    }

    @Override
    public void setHeartRateWarn(HeartRateWarnBean heartRateWarnBean, PairListener callback) {
        getCore().setHeartRateWarn(heartRateWarnBean, callback);
    }

    @Override
    public boolean isConnected() {
        return getCore().isConnected();
    }

    @Override
    public void disconnect() {
        getCore().disconnect();
    }

    @Override
    public void setTracking(boolean isTracking) {
        getCore();
        // Writes the static DeviceSyncManager.syncing flag, which every facade shares.
        DeviceSyncManager.syncing = isTracking;
    }

    @Override
    public void startScan() {
        getCore().startScan();
    }

    @Override
    public void stopScan() {
        getCore().stopScan();
    }

    @Override
    public int getStatusCode() {
        getCore();
        // The status code returned is the cached target step count.
        return DeviceSetCache.getTargetStepCount();
    }

    @Override
    public void refresh() {
        // Starts a sync without touching the static listeners, so any set by earlier setUserState
        // or removeWorkState calls stay set.
        getCore().syncManager.startSync();
    }

    @Override
    public void clearData() {
        getCore();
        // Deletes all health database data through LocalDataManager; settings held in
        // DeviceSetCache are not cleared here.
        LocalDataManager.deleteAllHealthDbData();
    }

    @Override
    public void release() {
        // The cast fixes the static type of the null argument.
        getCore().setDeviceConfig((PairListener) null);
    }

    @Override
    public void pause() {
        // Callbacks are unregistered before the core is paused, and sharedInstance is cleared
        // last. The core field itself is kept.
        CalveNexController.unregisterCallbacks();
        getCore().pause();
        sharedInstance = null;
    }

    @Override
    public void reset() {
        getCore();
        // Apart from setup, the only step is BLEManager.setStopInComingCall; no cached settings
        // are touched.
        BLEManager.setStopInComingCall();
    }

    @Override
    public void setFunctionSwitch(FunctionSwitch functionSwitch) {
        getCore().setFunctionSwitch(functionSwitch);
    }

    @Override
    public void sendNotifyMessage(NotifyMessageInfo notifyMessageInfo, ResultCallback<Boolean> callback) {
        getCore().sendNotifyMessage(notifyMessageInfo, callback);
    }
}
