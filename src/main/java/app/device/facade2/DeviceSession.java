/*
 * Acts as the EW3 device API. Most calls forward to the DeviceSettingsManager singleton held in
 * controller, cached settings are read from DeviceSetCache, and sync is started through
 * SyncManager.startSync after static fields of DeviceSyncManager are set. Nearly every method goes
 * through getController first. On first use it links the controller to the EW3 config from
 * DeviceFacade and registers the CalveNex callbacks. pause undoes that registration and clears the
 * static instance, but the object keeps its controller.
 */
package app.device.facade2;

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

import app.device.BaseDeviceApi;
import sync.base.DeviceSyncManager;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.callback.SyncListener;
import app.callback.Tag;
import app.device.enums.FunctionSwitch;
import app.device.enums.SignalLevel;
import app.measure.MeasureMode;
import app.device.bridge.DeviceSettingsManager;
import app.device.bind.SyncManager;
import calvenex.CalveNexController;

import java.util.List;

/**
 * EW3 设备接口，各项操作委托给 DeviceSettingsManager。
 */
public class DeviceSession extends BaseDeviceApi {
    /**
     * Static slot that pause resets to null; nothing shown here assigns it.
     */
    public static DeviceSession instance;
    /**
     * Filled lazily by getController and never cleared, even by pause.
     */
    public DeviceSettingsManager controller;

    public DeviceSession() {
        // Building a session wires the controller at once, which also brings up DeviceFacade and
        // its wallpaper load if they do not exist yet.
        getController();
    }

    public final DeviceSettingsManager getController() {
        // Setup runs only while controller is null, so capability is set and callbacks are
        // registered once per session object. A session that was paused keeps its controller, and
        // calling it again does not register the callbacks again.
        if (controller == null) {
            controller = DeviceSettingsManager.getInstance();
            // DeviceFacade.getInstance runs here before getDeviceView, so the facade, its
            // DeviceManager tag and its wallpaper load are in place before the config is attached.
            controller.capability = DeviceFacade.getInstance().getDeviceView();
            CalveNexController.registerCallbacks();
        }
        return controller;
    }


    @Override
    public void setCalveNex(CalveNexBean measureBean) {
        getController().setCalveNex(measureBean);
    }

    @Override
    public void release() {
        getController(); // 确保控制器已初始化
        // Deletes all health data held by LocalDataManager. The controller is only initialized,
        // not called.
        LocalDataManager.deleteAllHealthDbData();
    }

    @Override
    public void pause() {
        // Callbacks are unregistered before the controller pauses, so no CalveNex callback reaches
        // a paused controller.
        CalveNexController.unregisterCallbacks();
        getController().pause();
        instance = null;
    }

    @Override
    public void setWorkState(Tag tag) {
        getController().setWorkState(tag);
    }

    @Override
    public void setSwitchEnabled(boolean switchEnabled) {
        getController(); // 确保控制器已初始化
    }

    @Override
    public void removeWorkState(Tag tag) {
        SyncManager syncManager = getController().syncManager;
        // The tag is stored in the static DeviceSyncManager.listener before startSync, so the sync
        // that starts sees it. It stays there for later syncAll calls.
        DeviceSyncManager.listener = tag;
        syncManager.startSync();
    }

    @Override
    public void clearData() {
        // The controller's clearData resets the band with no listener, so no result reaches the
        // caller.
        getController().clearData();
    }

    @Override
    public void requestByCode(int stepCount, PairListener back) {
        getController().requestByCode(stepCount, back);
    }

    @Override
    public void sendNotifyMessage(NotifyMessageInfo messageInfo, ResultCallback<Boolean> callback) {
        getController().sendNotifyMessage(messageInfo, callback);
    }

    @Override
    public void queryFlag(PairListener back) {
        getController().queryFlag(back);
    }

    @Override
    public MeasureMode getConnectConfig() {
        // Returns AUTO_MEASURE on every call, whatever the device state, and does not touch the
        // controller.
        return MeasureMode.AUTO_MEASURE;
    }

    @Override
    public void sendCommand(String key, boolean enable, PairListener back) {
        getController().sendCommand(key, enable, back);
    }

    @Override
    public void setTracking(boolean tracking) {
        getController(); // 确保控制器已初始化
        // Writes the static DeviceSyncManager.syncing flag, which is shared by every user of that
        // class.
        DeviceSyncManager.syncing = tracking;
    }

    @Override
    public void deleteAlarm(AlarmBean alarm, PairListener back) {
        getController().deleteAlarm(alarm, back);
    }


    @Override
    public void setConnectableAsync(boolean connectable, PairListener back) {
        getController().setConnectableAsync(connectable, back);
    }

    @Override
    public boolean isConnected() {
        return getController().isConnected();
    }

    @Override
    public void disconnect() {
        getController().disconnect();
    }


    @Override
    public void startScan() {
        getController().startScan();
    }

    @Override
    public void setConnectable(boolean connectable) {
        getController().setConnectable(connectable);
    }

    @Override
    public void stopScan() {
        getController(); // 确保控制器已初始化
        BLEManager.setStopInComingCall();
    }

    @Override
    public void setAutoConnect(boolean autoConnect) {
        getController().setAutoConnect(autoConnect);
    }

    @Override
    public void refresh() {
        getController().refresh();
    }

    @Override
    public void syncAll() {
        // Unlike removeWorkState and removeUserState, this leaves DeviceSyncManager.listener and progressListener
        // as they are, so values from an earlier call stay in place.
        getController().syncManager.startSync();
    }

    @Override
    public void setAlarm(AlarmBean alarm, PairListener back) {
        getController().setAlarm(alarm, back);
    }

    @Override
    public void reset() {
        getController().reset();
    }

    @Override
    public void setUnit(UnitBean unitBean, PairListener back) {
        getController().setUnit(unitBean, back);
    }

    @Override
    public void setHeartRateWarn(HeartRateWarnBean bean, PairListener back) {
        getController().setHeartRateWarn(bean, back);
    }

    @Override
    public void setFunctionSwitch(FunctionSwitch functionSwitch) {
        getController().setFunctionSwitch(functionSwitch);
    }

    @Override
    public void setEnabledAsync(boolean switchEnabled, PairListener back) {
        getController().setEnabledAsync(switchEnabled, back);
    }

    @Override
    public void setNotDisturb(NotDisturbBean notDisturbBean, PairListener back) {
        getController().setNotDisturb(notDisturbBean, back);
    }

    @Override
    public UnitBean getUnitBean() {
        getController(); // 确保控制器已初始化
        // Settings getters like this one read DeviceSetCache after initializing the controller, so
        // they return whatever the cache holds rather than asking the controller.
        return DeviceSetCache.getUnit();
    }

    @Override
    public int getStatusCode() {
        getController(); // 确保控制器已初始化
        // The status code reported here is the cached target step count.
        return DeviceSetCache.getTargetStepCount();
    }

    @Override
    public void setLanguage(LanguageType languageBean, PairListener back) {
        getController().setLanguage(languageBean, back);
    }

    @Override
    public void setLongSit(LongSitBean bean, PairListener back) {
        getController().setLongSit(bean, back);
    }

    @Override
    public LongSitBean getLongSitBean() {
        getController(); // 确保控制器已初始化
        return DeviceSetCache.getLongSitNotice();
    }

    @Override
    public LanguageType getLanguage() {
        getController(); // 确保控制器已初始化
        return DeviceSetCache.getDeviceLanguage();
    }

    @Override
    public void setBrightness(BrightnessBean brightnessBean, PairListener back) {
        getController().setBrightness(brightnessBean, back);
    }

    @Override
    public List<AlarmBean> getAlarms() {
        getController(); // 确保控制器已初始化
        return DeviceSetCache.getAlarm();
    }

    @Override
    public void setDeviceUseInfo(DeviceUseInfo bean, PairListener back) {
        getController().setDeviceUseInfo(bean, back);
    }

    @Override
    public void setDeviceSetting(SignalLevel level, PairListener back) {
        getController(); // 确保控制器已初始化
    }

    @Override
    public void setQuickMode(QuickModeBean quickModeBean, PairListener back) {
        getController().setQuickMode(quickModeBean, back);
    }

    @Override
    public void setSleepMonitor(SleepMonitorSection sleepMonitor, PairListener back) {
        getController().setSleepMonitor(sleepMonitor, back);
    }

    @Override
    public SleepMonitorSection getSleepMonitor() {
        getController(); // 确保控制器已初始化
        return DeviceSetCache.getSleepMonitor();
    }

    @Override
    public void setWearMode(boolean wearMode, PairListener back) {
        getController(); // 确保控制器已初始化
    }

    @Override
    public void setDayNight(DayNightBean dayNightBean, PairListener back) {
        getController().setDayNight(dayNightBean, back);
    }

    @Override
    public DeviceBaseInfo getDeviceBaseInfo() {
        return getController().getDeviceBaseInfo();
    }

    @Override
    public void setClockDial(ClockDialBean dialBean, PairListener back) {
        getController().setClockDial(dialBean, back);
    }

    @Override
    public void setUserState(SyncListener progressListener) {
        // Passes the listener to the controller, whereas removeUserState stores it statically and
        // starts a sync itself.
        getController().setUserState(progressListener);
    }

    @Override
    public void removeUserState(SyncListener progressListener) {
        SyncManager syncManager = getController().syncManager;
        // Assigned before startSync so the new sync reports progress to this listener. It also
        // stays set for later syncAll calls.
        DeviceSyncManager.progressListener = progressListener;
        syncManager.startSync();
    }

    @Override
    public void syncAccount(AccountTargetBean targetBean, PairListener back) {
        // Only targetBean.stepCount is sent, through the same controller requestByCode path that
        // requestByCode uses. A null targetBean throws a NullPointerException.
        getController().requestByCode(targetBean.stepCount, back);
    }

}
