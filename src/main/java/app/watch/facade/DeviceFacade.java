/*
 * Presents the device API of the TW2 watch to the app by forwarding settings, scans, alarms,
 * notifications and dial commands to the shared DeviceManager, held here as the core. Every method
 * except getConnectConfig first goes through getCore. On its first call, getCore wires the core to
 * the DeviceConnectionManager, the shared WatchFaceConfig and the automatic GPS listeners, and on
 * every call it sets the TW2 device name. Setting getters read cached values from DeviceSetCache
 * rather than asking the device. Several methods only run getCore, and the dial-sync methods
 * report success code 1 to their listener directly.
 */
package app.watch.facade;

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

import app.util.AppUtils;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.callback.SyncListener;
import app.callback.Tag;
import app.device.BaseDeviceApi;
import sync.base.DeviceSyncManager;
import app.device.enums.FunctionSwitch;
import app.device.enums.SignalLevel;
import app.measure.MeasureMode;
import app.bracelet.BraceletManager;
import app.bracelet.DeviceManager;
import app.calvenex.gps.AutoGpsMeasure;
import app.alarm.sync.DeviceSettingsSync;

import java.util.List;

public class DeviceFacade extends BaseDeviceApi {
    /**
     * Cached DeviceManager; null until getCore first runs, which happens in the constructor, and
     * never cleared here, so the first-call setup in getCore runs once per facade object.
     */
    public DeviceManager core;
    public DeviceFacade(){
        getCore(); // Trigger initialization
    }

    /**
     * Static reference that pause sets to null.
     */
    public static DeviceFacade instance;

    @Override
    public void setWorkState(Tag tag) {
        DeviceManager core = getCore();
        core.setWorkState(tag);
    }

    /**
     * Declared final, so the constructor's call cannot reach a subclass override. The first call
     * fetches the DeviceManager singleton and creates DeviceConnectionManager so the bracelet
     * manager gets the TW2 type. It also installs WatchFaceConfig as the core's deviceFunctions
     * and registers the GPS listeners. Every call, including later ones, resets deviceName to TW2
     * before returning the core.
     */
    public final DeviceManager getCore(){
        if(core == null){
            core = DeviceManager.getInstance();
            DeviceConnectionManager.getInstance();
            if (WatchFaceConfig.instance == null) {
                WatchFaceConfig.instance = new WatchFaceConfig();
            }
            core.deviceFunctions = WatchFaceConfig.instance;
            AutoGpsMeasure.registerListeners();
        }
        core.deviceName = "TW2";
        return core;
    }


    @Override
    public void setConnectableAsync(boolean b, PairListener pairListener) {
        DeviceManager core = getCore();
        core.setConnectableAsync(b, pairListener);
    }

    @Override
    public void disconnect() {
        DeviceManager core = getCore();
        core.disconnect();
    }

    @Override
    public void setSwitchEnabled(boolean b) {
        DeviceManager core = getCore();
        core.setSwitchEnabled(b);
    }

    @Override
    public void setTracking(boolean b) {
        getCore();
        // Writes the process-wide syncing flag of DeviceSyncManager directly instead of going
        // through the core.
        DeviceSyncManager.syncing = b;
    }

    @Override
    public void refresh() {
        // Like several methods below, this only forces initialization through getCore and sends
        // nothing to the device.
        getCore();
    }

    @Override
    public MeasureMode getConnectConfig(){
        // Returns AUTO_MEASURE unconditionally and, unlike the other methods, without calling
        // getCore.
        return MeasureMode.AUTO_MEASURE;
    }
    @Override
    public UnitBean getUnitBean() {
        getCore();
        // Reads the cached unit from DeviceSetCache; no request goes to the watch, so the value is
        // whatever was last stored there.
        return DeviceSetCache.getUnit();
    }

    @Override
    public LongSitBean getLongSitBean() {
        getCore();
        return DeviceSetCache.getLongSitNotice();
    }

    @Override
    public List<AlarmBean> getAlarms() {
        getCore();
        return DeviceSetCache.getAlarm();
    }

    @Override
    public void syncAll() {
        getCore();
    }

    @Override
    public void pause() {
        // Releases the GPS listeners before pausing the core. Because the core field stays set, a
        // later getCore on this object skips the first-call setup, so getCore does not register
        // the listeners again.
        AutoGpsMeasure.release();
        getCore().pause();
        instance = null;
    }

    @Override
    public LanguageType getLanguage() {
        getCore();
        return DeviceSetCache.getDeviceLanguage();
    }

    @Override
    public int getStatusCode() {
        getCore();
        // Returns the cached target step count from DeviceSetCache as the status code.
        return DeviceSetCache.getTargetStepCount();
    }

    @Override
    public boolean isConnected() {
        // Connection state comes from the core itself, not from the settings cache.
        DeviceManager core = getCore();
        return core.isConnected();
    }

    @Override
    public void startScan() {
        DeviceManager core = getCore();
        core.startScan();
    }

    @Override
    public SleepMonitorSection getSleepMonitor() {
        getCore();
        return DeviceSetCache.getSleepMonitor();
    }

    @Override
    public void stopScan() {
        DeviceManager core = getCore();
        core.stopScan();
    }

    @Override
    public void clearData() {
        getCore().clearData();
    }

    @Override
    public void release() {
        getCore().release();
    }

    @Override
    public void setFunctionSwitch(FunctionSwitch functionSwitch) {
        getCore();
        // Whatever switch is passed, the call queries all settings through DeviceSettingsSync.
        DeviceSettingsSync.queryAllSettings();
    }

    @Override
    public void setConnectable(boolean connectable) {
        getCore();
    }

    @Override
    public void setAutoConnect(boolean autoConnect) {
        getCore();
    }

    @Override
    public void reset() {
        getCore().reset();
    }

    @Override
    public void setUserState(SyncListener syncListener) {
        getCore();
    }

    @Override
    public void setDeviceUseInfo(DeviceUseInfo deviceUseInfo, PairListener pairListener) {
        DeviceManager core = getCore();
        core.setDeviceUseInfo(deviceUseInfo, pairListener);
    }

    @Override
    public DeviceBaseInfo getDeviceBaseInfo() {
        DeviceManager core = getCore();
        return core.getDeviceBaseInfo();
    }

    @Override
    public void setUnit(UnitBean unitBean, PairListener pairListener) {
        DeviceManager core = getCore();
        core.setUnit(unitBean, pairListener);
    }

    @Override
    public void setAlarm(AlarmBean alarmBean, PairListener pairListener) {
        DeviceManager core = getCore();
        core.setAlarm(alarmBean, pairListener);
    }

    @Override
    public void requestByCode(int code, PairListener pairListener) {
        DeviceManager core = getCore();
        core.requestByCode(code, pairListener);
    }

    @Override
    public void syncAccount(AccountTargetBean accountTargetBean, PairListener pairListener) {
        DeviceManager core = getCore();
        core.syncAccount(accountTargetBean, pairListener);
    }

    @Override
    public void setLongSit(LongSitBean longSitBean, PairListener pairListener) {
        DeviceManager core = getCore();
        core.setLongSit(longSitBean, pairListener);
    }

    @Override
    public void removeUserState(SyncListener syncListener) {
        DeviceManager core = getCore();
        core.removeUserState(syncListener);
    }

    @Override
    public void setSleepMonitor(SleepMonitorSection sleepMonitor, PairListener pairListener) {
        DeviceManager core = getCore();
        core.setSleepMonitor(sleepMonitor, pairListener);
    }

    @Override
    public void removeWorkState(Tag tag) {
        getCore();
    }

    @Override
    public void setLanguage(LanguageType languageType, PairListener pairListener) {
        DeviceManager core = getCore();
        core.setLanguage(languageType, pairListener);
    }

    @Override
    public void sendCommand(String s, boolean b, PairListener pairListener) {
        DeviceManager core = getCore();
        core.sendCommand(s, b, pairListener);
    }

    @Override
    public void queryFlag(PairListener pairListener) {
        DeviceManager core = getCore();
        core.queryFlag(pairListener);
    }

    @Override
    public void setNotDisturb(NotDisturbBean notDisturbBean, PairListener pairListener) {
        DeviceManager core = getCore();
        core.setNotDisturb(notDisturbBean, pairListener);
    }

    @Override
    public void deleteAlarm(AlarmBean alarmBean, PairListener pairListener) {
        DeviceManager core = getCore();
        core.deleteAlarm(alarmBean, pairListener);
    }

    @Override
    public void setDayNight(DayNightBean dayNightBean, PairListener pairListener) {
        DeviceManager core = getCore();
        core.setDayNight(dayNightBean, pairListener);
    }

    @Override
    public void setWearMode(boolean b, PairListener pairListener) {
        getCore();
    }

    @Override
    public void setBrightness(BrightnessBean brightnessBean, PairListener pairListener) {
        DeviceManager core = getCore();
        core.setBrightness(brightnessBean, pairListener);
    }

    @Override
    public void setQuickMode(QuickModeBean quickModeBean, PairListener pairListener) {
        getCore();
    }

    @Override
    public void setClockDial(ClockDialBean clockDialBean, PairListener pairListener) {
        DeviceManager core = getCore();
        core.setClockDial(clockDialBean, pairListener);
    }

    @Override
    public void setDeviceSetting(SignalLevel signalLevel, PairListener pairListener) {
        getCore();
    }

    @Override
    public void setHeartRateWarn(HeartRateWarnBean heartRateWarnBean, PairListener pairListener) {
        DeviceManager core = getCore();
        core.setHeartRateWarn(heartRateWarnBean, pairListener);
    }

    @Override
    public void setEnabledAsync(boolean b, PairListener pairListener) {
        getCore();
    }

    @Override
    public void sendNotifyMessage(NotifyMessageInfo notifyMessageInfo, ResultCallback<Boolean> resultCallback) {
        DeviceManager core = getCore();
        core.sendNotifyMessage(notifyMessageInfo, resultCallback);
    }

    @Override
    public void setCalveNex(CalveNexBean calveNexBean) {
        DeviceManager core = getCore();
        core.setCalveNex(calveNexBean);
    }

    @Override
    public void syncFaceItem(ClockFaceItem clockFaceItem, PairListener pairListener) {
        // Logs the item, then, only while the bracelet service is up, asks it to delete the watch
        // face identified by the item's subStyle turned into text; the subStyle values come from
        // WatchFaceConfig's clock faces. The item must be non-null whenever the service is up, or
        // reading subStyle throws.
        BraceletManager.logInfo("删除表盘:" + clockFaceItem);
        BraceletManager.getInstance();
        if(BraceletManager.braceletService != null) {
            BraceletManager.getInstance();
            BraceletManager.braceletService.deleteDeviceWatchFace(
                    AppUtils.newBuilderString("").append(clockFaceItem.subStyle).toString());
        }
        // Code 1 is reported whether or not a delete request was sent.
        if(pairListener != null) {
            pairListener.accept(1, null);
        }
    }

    @Override
    public void syncFaceItems(List<ClockFaceItem> list, PairListener pairListener) {
        // Reports code 1 straight away without sending anything for the list.
        if(pairListener != null) {
            pairListener.accept(1, null);
        }
    }
}
