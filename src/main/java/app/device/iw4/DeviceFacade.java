/*
 * Adapts the generic device API to the IW4 device by forwarding calls to the shared DeviceManager
 * singleton. getManager is the single entry point: the first call on a facade fetches the manager,
 * wires in the IW4 dial settings from DeviceServiceImpl and registers AutoGpsMeasure listeners,
 * and every call re-stamps the manager's device name as "IW4". Setters and actions pass their
 * arguments and listeners straight to the manager, while several getters read saved settings from
 * DeviceSetCache once getManager has run. pause releases the GPS measurement and clears the static
 * instance.
 */
package app.device.iw4;

import com.hb.devices.bo.AlarmBean;
import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.DeviceUseInfo;
import com.hb.devices.bo.NotifyMessageInfo;
import com.hb.devices.bo.SleepMonitorSection;
import com.hb.devices.bo.clockdial.ClockFaceItem;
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

import app.device.BaseDeviceApi;
import app.device.enums.FunctionSwitch;
import app.device.enums.SignalLevel;
import sync.base.DeviceSyncManager;
import app.measure.MeasureMode;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.callback.SyncListener;
import app.callback.Tag;
import app.bracelet.BraceletManager;
import app.bracelet.DeviceManager;
import app.alarm.sync.DeviceSettingsSync;
import app.calvenex.gps.AutoGpsMeasure;

import java.util.List;

public class DeviceFacade extends BaseDeviceApi {
    /**
     * Static slot shared by all facades; pause sets it back to null.
     */
    public static DeviceFacade instance;
    /**
     * Public and filled lazily by getManager; as long as it is non-null, getManager skips the
     * one-time wiring.
     */
    public DeviceManager manager;

    public DeviceFacade() {
        // Runs the one-time wiring at construction, so the AutoGpsMeasure listeners are registered
        // as soon as a facade exists.
        getManager();
    }

    @Override
    public void setWorkState(Tag tag) {
        getManager().setWorkState(tag);
    }

    /**
     * The null check makes the setup block run once per facade object. Because the field is
     * public, setting it to null from outside makes the next call fetch the manager and register
     * the GPS listeners again. deviceName is written on every call, so any other name put on the
     * shared manager is replaced by "IW4" the next time this facade is used.
     */
    public final DeviceManager getManager() {
        if (manager == null) {
            manager = DeviceManager.getInstance();
            // Goes through DeviceServiceImpl.getInstance, which on its first call also marks
            // BraceletManager as an IW4 device before the Iw4DeviceConfig singleton is returned.
            manager.deviceFunctions = DeviceServiceImpl.getInstance().getDeviceView();
            AutoGpsMeasure.registerListeners();
        }
        // 每次取用时都标记为 IW4 设备
        manager.deviceName = "IW4";
        return manager;
    }

    @Override
    public void setConnectableAsync(boolean connectable, PairListener listener) {
        getManager().setConnectableAsync(connectable, listener);
    }


    @Override
    public void disconnect() {
        getManager().disconnect();
    }

    @Override
    public void setSwitchEnabled(boolean enabled) {
        getManager().setSwitchEnabled(enabled);
    }

    @Override
    public void setTracking(boolean syncing) {
        // Sets up the manager first, then changes a static flag that every user of
        // DeviceSyncManager sees, not just this facade.
        getManager();
        DeviceSyncManager.syncing = syncing;
    }

    @Override
    public void refresh() {
        getManager();
    }

    @Override
    public MeasureMode getConnectConfig() {
        // A fixed value; unlike the other members it does not touch the manager.
        return MeasureMode.AUTO_MEASURE;
    }

    @Override
    public UnitBean getUnitBean() {
        getManager();
        // Values come from DeviceSetCache rather than a live device query, so they reflect the
        // last saved settings.
        return DeviceSetCache.getUnit();
    }

    @Override
    public LongSitBean getLongSitBean() {
        getManager();
        return DeviceSetCache.getLongSitNotice();
    }

    @Override
    public List<AlarmBean> getAlarms() {
        getManager();
        return DeviceSetCache.getAlarm();
    }

    @Override
    public void syncAll() {
        getManager();
    }

    @Override
    public void pause() {
        // Releases the GPS measurement before pausing the manager. Clearing instance leaves this
        // object's manager field set, so calling getManager on it again does not register the
        // listeners again.
        AutoGpsMeasure.release();
        getManager().pause();
        instance = null;
    }

    @Override
    public LanguageType getLanguage() {
        getManager();
        return DeviceSetCache.getDeviceLanguage();
    }

    @Override
    public int getStatusCode() {
        getManager();
        // The cached target step count is what is returned as the status code.
        return DeviceSetCache.getTargetStepCount();
    }

    @Override
    public boolean isConnected() {
        return getManager().isConnected();
    }

    @Override
    public void startScan() {
        getManager().startScan();
    }

    @Override
    public SleepMonitorSection getSleepMonitor() {
        getManager();
        return DeviceSetCache.getSleepMonitor();
    }

    @Override
    public void stopScan() {
        getManager().stopScan();
    }

    @Override
    public void clearData() {
        getManager().clearData();
    }

    @Override
    public void release() {
        getManager().release();
    }

    @Override
    public void setFunctionSwitch(FunctionSwitch functionSwitch) {
        getManager();
        // The functionSwitch argument is not used; every call triggers a query of all settings
        // through DeviceSettingsSync.
        DeviceSettingsSync.queryAllSettings();
    }

    @Override
    public void setConnectable(boolean connectable) {
        // Only makes sure the manager is set up; the argument is not passed on.
        getManager();
    }

    @Override
    public void setAutoConnect(boolean autoConnect) {
        getManager();
    }

    @Override
    public void reset() {
        getManager().reset();
    }

    @Override
    public void setUserState(SyncListener listener) {
        getManager();
    }

    @Override
    public void setDeviceUseInfo(DeviceUseInfo useInfo, PairListener pairListener) {
        getManager().setDeviceUseInfo(useInfo, pairListener);
    }

    @Override
    public DeviceBaseInfo getDeviceBaseInfo() {
        return getManager().getDeviceBaseInfo();
    }

    @Override
    public void setUnit(UnitBean unit, PairListener listener) {
        getManager().setUnit(unit, listener);
    }

    @Override
    public void setAlarm(AlarmBean alarm, PairListener listener) {
        getManager().setAlarm(alarm, listener);
    }

    @Override
    public void requestByCode(int requestCode, PairListener listener) {
        getManager().requestByCode(requestCode, listener);
    }

    @Override
    public void syncAccount(AccountTargetBean data, PairListener listener) {
        getManager().syncAccount(data, listener);
    }

    @Override
    public void setLongSit(LongSitBean data, PairListener listener) {
        getManager().setLongSit(data, listener);
    }

    @Override
    public void removeUserState(SyncListener syncListener) {
        getManager().removeUserState(syncListener);
    }

    @Override
    public void setSleepMonitor(SleepMonitorSection sleepMonitor, PairListener listener) {
        getManager().setSleepMonitor(sleepMonitor, listener);
    }

    @Override
    public void removeWorkState(Tag tag) {
        getManager();
    }

    @Override
    public void setLanguage(LanguageType languageType, PairListener listener) {
        getManager().setLanguage(languageType, listener);
    }

    @Override
    public void sendCommand(String command, boolean enabled, PairListener listener) {
        getManager().sendCommand(command, enabled, listener);
    }

    @Override
    public void queryFlag(PairListener listener) {
        getManager().queryFlag(listener);
    }

    @Override
    public void setNotDisturb(NotDisturbBean data, PairListener listener) {
        getManager().setNotDisturb(data, listener);
    }

    @Override
    public void deleteAlarm(AlarmBean data, PairListener listener) {
        getManager().deleteAlarm(data, listener);
    }

    @Override
    public void setDayNight(DayNightBean data, PairListener listener) {
        getManager().setDayNight(data, listener);
    }

    @Override
    public void setWearMode(boolean enabled, PairListener listener) {
        // Only makes sure the manager is set up; neither the flag nor the listener is used, so the
        // listener is not called back.
        getManager();
    }

    @Override
    public void setBrightness(BrightnessBean data, PairListener listener) {
        getManager().setBrightness(data, listener);
    }

    @Override
    public void setQuickMode(QuickModeBean data, PairListener listener) {
        getManager();
    }

    @Override
    public void setClockDial(ClockDialBean data, PairListener listener) {
        getManager().setClockDial(data, listener);
    }

    @Override
    public void setDeviceSetting(SignalLevel signalLevel, PairListener listener) {
        getManager();
    }

    @Override
    public void setHeartRateWarn(HeartRateWarnBean data, PairListener listener) {
        getManager().setHeartRateWarn(data, listener);
    }

    @Override
    public void setEnabledAsync(boolean enabled, PairListener listener) {
        // Same as setWearMode: the arguments are not passed on and the listener is not called.
        getManager();
    }

    @Override
    public void sendNotifyMessage(NotifyMessageInfo info, ResultCallback<Boolean> callback) {
        getManager().sendNotifyMessage(info, callback);
    }

    @Override
    public void setCalveNex(CalveNexBean data) {
        getManager().setCalveNex(data);
    }

    @Override
    public void syncFaceItem(ClockFaceItem clockFaceItem, PairListener listener) {
        // Logs the item, then, when the bracelet service exists, deletes the face whose id is
        // subStyle turned into a string; for example, subStyle 7 is sent as "7". A null item is
        // logged as "null" but throws when its subStyle is read with the service present.
        BraceletManager.logInfo("删除表盘:" + clockFaceItem);
        BraceletManager.getInstance();
        if (BraceletManager.braceletService != null) {
            BraceletManager.getInstance();
            BraceletManager.braceletService.deleteDeviceWatchFace("" + clockFaceItem.subStyle);
        }
        // The listener gets code 1 with a null payload whether or not the service was available.
        if (listener != null)
            listener.accept(1, null);
    }

    @Override
    public void syncFaceItems(List<ClockFaceItem> items, PairListener listener) {
        // Reports code 1 at once without sending any of the items; a null listener is skipped.
        if (listener != null)
            listener.accept(1, null);
    }
}
