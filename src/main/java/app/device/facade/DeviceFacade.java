/*
 * Routes app-level device requests to a DeviceSettingsManager engine that is created on first use
 * and then reused for the life of this object. Most setters pass their bean and callback straight
 * through, while a few only touch static state in DeviceSyncManager, BLEManager or
 * LocalDataManager. Most getters read saved settings from DeviceSetCache instead of asking the
 * device. Creating the engine also pulls in DeviceServiceFacade, whose getInstance may start the
 * cloud wallpaper load, and registers CalveNex callbacks that pause later unregisters. Several
 * methods return a cached value only when getEngine is non-null, and that check also forces the
 * engine into existence before the cache is read.
 */
package app.device.facade;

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

import app.callback.PairListener;
import app.callback.ResultCallback;
import app.callback.SyncListener;
import app.callback.Tag;
import app.device.BaseDeviceApi;
import app.measure.MeasureMode;
import app.device.enums.FunctionSwitch;
import app.device.enums.SignalLevel;
import app.device.bridge.DeviceSettingsManager;
import sync.base.DeviceSyncManager;
import calvenex.CalveNexController;

import java.util.List;

/**
 * <p> ClassName: DeviceFacade <p>
 * <p> PackageName: app.device.facade <p>
 * <p> Description: 设备功能总入口</p>
 */
public class DeviceFacade extends BaseDeviceApi {


    /**
     * On the first call with engine null, it fetches the manager singleton, sets its capability to
     * the shared ClockFaceConfig and registers the CalveNex callbacks. These side effects
     * therefore happen only while engine is null; later calls return the stored engine. Every
     * other method goes through here, so none of them needs a separate setup step.
     */
    public final DeviceSettingsManager getEngine() {
        if (engine == null) {
            this.engine = DeviceSettingsManager.getInstance();
            // Calling DeviceServiceFacade.getInstance here may create that singleton and start its
            // wallpaper load.
            this.engine.capability = DeviceServiceFacade.getInstance().getDeviceView();
            CalveNexController.registerCallbacks();
        }
        return this.engine;
    }


    @Override
    public void sendCommand(final String commandTag, final boolean status, PairListener listener) {
        getEngine().sendCommand(commandTag, status, listener);
    }


    /**
     * This field is public and non-final, so setting it to null makes the next getEngine call
     * repeat the whole setup, including another callback registration.
     */
    public DeviceSettingsManager engine;
    /**
     * pause resets this static field to null, and nothing in this class ever assigns a facade to
     * it.
     */
    public static DeviceFacade instance;

    /**
     * The engine is created eagerly, so constructing the facade already runs the setup in
     * getEngine.
     */
    public DeviceFacade() {
        this.getEngine();
    }


    @Override
    public void setConnectableAsync(final boolean connectable, PairListener callback) {
        this.getEngine().setConnectableAsync(connectable, callback);
    }

    @Override
    public void setUnit(final UnitBean unitBean, PairListener callback) {
        this.getEngine().setUnit(unitBean, callback);
    }

    @Override
    public void setLongSit(final LongSitBean longSitBean, PairListener callback) {
        this.getEngine().setLongSit(longSitBean, callback);
    }

    @Override
    public void setAlarm(final AlarmBean alarmBean, PairListener callback) {
        this.getEngine().setAlarm(alarmBean, callback);
    }

    @Override
    public void setSwitchEnabled(boolean isEnabled) {
        this.getEngine().setSwitchEnabled(isEnabled);
    }

    @Override
    public void setTracking(boolean isTracking) {
        // only makes sure the engine is created
        this.getEngine();
    }

    @Override
    public void setWearMode(final boolean mode, PairListener callback) {
        this.getEngine().setWearMode(mode, callback);
    }

    @Override
    public void setSleepMonitor(SleepMonitorSection sleepMonitor, PairListener callback) {
        this.getEngine().setSleepMonitor(sleepMonitor, callback);
    }

    @Override
    public void setUserState(final SyncListener syncListener) {
        getEngine().setUserState(syncListener);

    }

    @Override
    public void setCalveNex(CalveNexBean calveNexBean) {
        this.getEngine().setCalveNex(calveNexBean);

    }

    @Override
    public void setDeviceUseInfo(final DeviceUseInfo deviceUseInfo, PairListener callback) {
        this.getEngine().setDeviceUseInfo(deviceUseInfo, callback);

    }

    @Override
    public void setLanguage(final LanguageType language, PairListener callback) {
        this.getEngine().setLanguage(language, callback);
    }

    @Override
    public void setBrightness(final BrightnessBean brightness, PairListener callback) {
        this.getEngine().setBrightness(brightness, callback);

    }

    @Override
    public void setClockDial(final ClockDialBean clockDialBean, PairListener callback) {
        this.getEngine().setClockDial(clockDialBean, callback);
    }

    @Override
    public void setNotDisturb(final NotDisturbBean notDisturb, PairListener callback) {
        this.getEngine().setNotDisturb(notDisturb, callback);

    }

    @Override
    public void setDayNight(final DayNightBean dayNightBean, PairListener callback) {
        this.getEngine().setDayNight(dayNightBean, callback);

    }

    @Override
    public void setQuickMode(final QuickModeBean quickMode, PairListener callback) {
        this.getEngine().setQuickMode(quickMode, callback);
    }

    @Override
    public void setHeartRateWarn(final HeartRateWarnBean heartRateWarn, PairListener callback) {
        this.getEngine().setHeartRateWarn(heartRateWarn, callback);
    }

    @Override
    public void setFunctionSwitch(FunctionSwitch functionSwitch) {
        this.getEngine().setFunctionSwitch(functionSwitch);
    }

    @Override
    public void sendNotifyMessage(final NotifyMessageInfo info, final ResultCallback<Boolean> callback) {
        this.getEngine().sendNotifyMessage(info, callback);
    }

    @Override
    public void requestByCode(int msgWhat, PairListener callback) {
        this.getEngine().requestByCode(msgWhat, callback);
    }

    @Override
    public void removeUserState(final SyncListener syncListener) {
        // Installs syncListener as the user-state listener and starts a sync. The listener is
        // written to DeviceSyncManager before startSync is called.
        app.device.bind.SyncManager syncManager = this.getEngine().syncManager;
        DeviceSyncManager.progressListener = syncListener;
        syncManager.startSync();

    }

    @Override
    public void setAutoConnect(boolean isAuto) {
        getEngine().setAutoConnect(isAuto);
    }


    @Override
    public void setWorkState(Tag tag) {
        // Same order as removeUserState: the work tag goes into DeviceSyncManager first, then the sync
        // starts.
        app.device.bind.SyncManager syncManager = this.getEngine().syncManager;
        DeviceSyncManager.listener = tag;
        syncManager.startSync();

    }

    @Override
    public void removeWorkState(Tag tag) {
        this.getEngine().removeWorkState(tag);

    }


    @Override
    public void setEnabledAsync(boolean isEnabled, PairListener callback) {
        // only makes sure the engine is created
        this.getEngine();

    }

    /**
     * Only the static DeviceSyncManager flag changes; no command is sent to the device from here.
     */
    @Override
    public void setConnectable(boolean connectable) {
        if (this.getEngine() != null) {
            DeviceSyncManager.syncing = connectable;
        }
    }

    @Override
    public void syncAll() {
        // The non-null check creates the engine as a side effect. The real work is deleting all
        // locally stored health data, and nothing is requested from the device.
        if (this.getEngine() != null) {
            LocalDataManager.deleteAllHealthDbData();
        }
    }

    @Override
    public void reset() {
        // Only BLEManager.setStopInComingCall is called; no engine method is invoked.
        if (this.getEngine() != null) {
            BLEManager.setStopInComingCall();
        }
    }

    @Override
    public void disconnect() {
        this.getEngine().disconnect();

    }

    @Override
    public void release() {
        this.getEngine().release();
    }

    @Override
    public LanguageType getLanguage() {
        // Returns the language last saved in DeviceSetCache rather than a fresh value from the
        // device, and returns null only when getEngine yields null.
        return this.getEngine() != null ? DeviceSetCache.getDeviceLanguage() : null;
    }

    @Override
    public DeviceBaseInfo getDeviceBaseInfo() {
        return this.getEngine() != null ? this.getEngine().getDeviceBaseInfo() : null;
    }

    @Override
    public UnitBean getUnitBean() {
        return this.getEngine() != null ? DeviceSetCache.getUnit() : null;
    }

    @Override
    public boolean isConnected() {
        return this.getEngine().isConnected();
    }

    @Override
    public LongSitBean getLongSitBean() {
        return this.getEngine() != null ? DeviceSetCache.getLongSitNotice() : null;
    }

    @Override
    public MeasureMode getConnectConfig() {
        // Always returns AUTO_MEASURE, whatever the device or engine state.
        return MeasureMode.AUTO_MEASURE;
    }

    @Override
    public void syncAccount(AccountTargetBean mAccountTargetBean, PairListener callback) {
        // The account's stepCount is passed as the msgWhat request code, and no other field of the
        // bean is used.
        this.getEngine().requestByCode(mAccountTargetBean.stepCount, callback);
    }

    @Override
    public void queryFlag(PairListener callback) {
        this.getEngine().queryFlag(callback);
    }

    @Override
    public List<AlarmBean> getAlarms() {
        // Follows the same cache-backed pattern as getLanguage, returning null rather than an
        // empty list when there is no engine.
        return this.getEngine() != null ? DeviceSetCache.getAlarm() : null;
    }

    @Override
    public SleepMonitorSection getSleepMonitor() {
        return this.getEngine() != null ? DeviceSetCache.getSleepMonitor() : null;
    }

    @Override
    public void setDeviceSetting(SignalLevel level, PairListener callback) {
        // only makes sure the engine is created
        this.getEngine();
    }

    @Override
    public void startScan() {
        // Starts a sync through the engine's SyncManager without first setting either
        // DeviceSyncManager listener, unlike removeUserState and setWorkState. Whatever listeners
        // are already stored in those static fields stay in effect.
        this.getEngine().syncManager.startSync();

    }

    @Override
    public void refresh() {
        this.getEngine().refresh();

    }

    @Override
    public void stopScan() {
        this.getEngine().stopScan();

    }

    @Override
    public void clearData() {
        // Calls setDeviceConfig with a null callback.
        this.getEngine().setDeviceConfig(null);
    }

    @Override
    public int getStatusCode() {
        // Returns the cached target step count, or 0 when getEngine yields null, so a zero target
        // and a missing engine look the same to the caller.
        return this.getEngine() != null ? DeviceSetCache.getTargetStepCount() : 0;
    }

    @Override
    public void pause() {
        // The callbacks registered in getEngine are unregistered before the engine pauses, and
        // then the static instance is cleared. The engine field stays set, so a later getEngine
        // call on this object will not register the callbacks again.
        CalveNexController.unregisterCallbacks();
        getEngine().pause();
        instance = null;
    }

    @Override
    public void deleteAlarm(AlarmBean alarmBean, PairListener callBack) {
        this.getEngine().deleteAlarm(alarmBean, callBack);
    }

}
