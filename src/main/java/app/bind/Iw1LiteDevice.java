/*
 * Provides the device API for this watch model and sends most requests to the DeviceManager
 * singleton, reached only through getCore. The first getCore call wires that manager to the shared
 * Iw1LiteSettings, makes sure Iw1LiteConnector exists, and registers AutoGpsMeasure listeners.
 * pause releases the GPS listeners and clears the static instance. Getters for units, alarms,
 * long-sit, sleep, language and step target read the values last saved in DeviceSetCache rather
 * than asking the watch. Watch-face deletion goes straight to BraceletManager's service.
 */
package app.bind;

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

import app.alarm.sync.DeviceSettingsSync;
import app.bracelet.BraceletManager;
import app.bracelet.DeviceManager;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.callback.SyncListener;
import app.callback.Tag;
import app.device.BaseDeviceApi;
import app.device.enums.FunctionSwitch;
import app.device.enums.SignalLevel;
import app.measure.MeasureMode;
import app.calvenex.gps.AutoGpsMeasure;
import sync.base.DeviceSyncManager;

import java.util.List;

public class Iw1LiteDevice extends BaseDeviceApi {
    /**
     * Cleared by pause; nothing in this class assigns it otherwise.
     */
    public static Iw1LiteDevice instance;
    /**
     * The cached DeviceManager. Once getCore sets it, nothing in this class clears it, pause
     * included.
     */
    public DeviceManager core;

    public Iw1LiteDevice() {
        // Constructing the object already performs the one-time wiring in getCore.
        getCore();
    }

    @Override
    public void setWorkState(Tag tag) {
        getCore().setWorkState(tag);
    }

    /**
     * The setup block runs once per object, on the first call, which the constructor makes; later
     * calls only rewrite deviceName.
     */
    public final DeviceManager getCore() {
        if (core == null) {
            core = DeviceManager.getInstance();
            // Called for its side effect: creating the connector on first use records this model's
            // type in BraceletManager.
            if (Iw1LiteConnector.getInstance() == null) {
                throw null;
            }
            if (Iw1LiteSettings.instance == null) {
                Iw1LiteSettings.instance = new Iw1LiteSettings();
            }
            // This is the same settings object that Iw1LiteConnector.getDeviceView returns, so
            // feature flags agree between the two classes.
            core.deviceFunctions = Iw1LiteSettings.instance;
            AutoGpsMeasure.registerListeners();
        }
        // Written on every call, so any other value stored in deviceName is overwritten at the
        // next request that goes through getCore.
        core.deviceName = "IW1 Lite";
        return core;
    }

    @Override
    public void setConnectableAsync(boolean enable, PairListener listener) {
        getCore().setConnectableAsync(enable, listener);
    }

    @Override
    public void disconnect() {
        getCore().disconnect();
    }

    @Override
    public void setFunctionSwitch(FunctionSwitch functionSwitch) {
        if (getCore() == null) {
            throw null;
        }
        // Whatever switch is passed, the call asks DeviceSettingsSync to query every setting.
        DeviceSettingsSync.queryAllSettings();
    }

    @Override
    public void setAutoConnect(boolean auto) {
        if (getCore() == null) {
            throw null;
        }
    }

    @Override
    public void setSwitchEnabled(boolean enabled) {
        getCore().setSwitchEnabled(enabled);
    }

    @Override
    public void setTracking(boolean tracking) {
        if (getCore() == null) {
            throw null;
        }
        // Writes the flag directly into the static DeviceSyncManager.syncing field, which every
        // user of that class shares.
        DeviceSyncManager.syncing = tracking;
    }

    @Override
    public void refresh() {
        if (getCore() == null) {
            throw null;
        }
    }

    @Override
    public MeasureMode getConnectConfig() {
        // Always AUTO_MEASURE, independent of any state.
        return MeasureMode.AUTO_MEASURE;
    }

    @Override
    public void setConnectable(boolean connectable) {
        if (getCore() == null) {
            throw null;
        }
    }

    @Override
    public void reset() {
        getCore().reset();
    }

    @Override
    public void setUserState(SyncListener listener) {
        if (getCore() == null) {
            throw null;
        }
    }

    @Override
    public void setDeviceUseInfo(DeviceUseInfo deviceUseInfo, PairListener listener) {
        getCore().setDeviceUseInfo(deviceUseInfo, listener);
    }

    @Override
    public DeviceBaseInfo getDeviceBaseInfo() {
        return getCore().getDeviceBaseInfo();
    }

    @Override
    public void setUnit(UnitBean unitBean, PairListener listener) {
        getCore().setUnit(unitBean, listener);
    }

    @Override
    public UnitBean getUnitBean() {
        if (getCore() == null) {
            throw null;
        }
        // Read from DeviceSetCache, not queried from the device, so it reflects the last value
        // saved there.
        return DeviceSetCache.getUnit();
    }

    @Override
    public void setAlarm(AlarmBean alarmBean, PairListener listener) {
        getCore().setAlarm(alarmBean, listener);
    }

    @Override
    public void requestByCode(int code, PairListener listener) {
        getCore().requestByCode(code, listener);
    }

    @Override
    public void syncAccount(AccountTargetBean accountTargetBean, PairListener listener) {
        getCore().syncAccount(accountTargetBean, listener);
    }

    @Override
    public LongSitBean getLongSitBean() {
        if (getCore() == null) {
            throw null;
        }
        return DeviceSetCache.getLongSitNotice();
    }

    @Override
    public void setLongSit(LongSitBean bean, PairListener listener) {
        getCore().setLongSit(bean, listener);
    }

    @Override
    public void removeUserState(SyncListener listener) {
        getCore().removeUserState(listener);
    }

    @Override
    public List<AlarmBean> getAlarms() {
        if (getCore() == null) {
            throw null;
        }
        // Returns the cached alarm list; AlarmSender.sendAlarms saves to the same cache after
        // dropping alarms marked isRemove.
        return DeviceSetCache.getAlarm();
    }

    @Override
    public void syncAll() {
        if (getCore() == null) {
            throw null;
        }
    }

    @Override
    public void setSleepMonitor(SleepMonitorSection mode, PairListener listener) {
        getCore().setSleepMonitor(mode, listener);
    }

    @Override
    public void removeWorkState(Tag tag) {
        if (getCore() == null) {
            throw null;
        }
    }

    @Override
    public void pause() {
        // The GPS listeners registered in getCore are released before the core pauses. Clearing
        // instance leaves core set, so a later getCore on this same object skips the setup block
        // and does not register the listeners again.
        AutoGpsMeasure.release();
        getCore().pause();
        instance = null;
    }

    @Override
    public LanguageType getLanguage() {
        if (getCore() == null) {
            throw null;
        }
        // Like the other getters here, this returns the cached language rather than asking the
        // watch.
        return DeviceSetCache.getDeviceLanguage();
    }

    @Override
    public int getStatusCode() {
        if (getCore() == null) {
            throw null;
        }
        // Returns DeviceSetCache's target step count.
        return DeviceSetCache.getTargetStepCount();
    }

    @Override
    public void setLanguage(LanguageType languageType, PairListener listener) {
        getCore().setLanguage(languageType, listener);
    }

    @Override
    public void sendCommand(String cmd, boolean add, PairListener listener) {
        getCore().sendCommand(cmd, add, listener);
    }

    @Override
    public boolean isConnected() {
        return getCore().isConnected();
    }

    @Override
    public void queryFlag(PairListener listener) {
        getCore().queryFlag(listener);
    }

    @Override
    public void startScan() {
        getCore().startScan();
    }

    @Override
    public SleepMonitorSection getSleepMonitor() {
        if (getCore() == null) {
            throw null;
        }
        return DeviceSetCache.getSleepMonitor();
    }

    @Override
    public void setNotDisturb(NotDisturbBean notDisturbBean, PairListener listener) {
        getCore().setNotDisturb(notDisturbBean, listener);
    }

    @Override
    public void deleteAlarm(AlarmBean bean, PairListener listener) {
        getCore().deleteAlarm(bean, listener);
    }

    @Override
    public void setDayNight(DayNightBean dayNightBean, PairListener listener) {
        getCore().setDayNight(dayNightBean, listener);
    }

    @Override
    public void setWearMode(boolean b, PairListener listener) {
        if (getCore() == null) {
            throw null;
        }
    }

    @Override
    public void setBrightness(BrightnessBean brightnessBean, PairListener listener) {
        getCore().setBrightness(brightnessBean, listener);
    }

    @Override
    public void stopScan() {
        getCore().stopScan();
    }

    @Override
    public void setQuickMode(QuickModeBean quickModeBean, PairListener listener) {
        if (getCore() == null) {
            throw null;
        }
    }

    @Override
    public void setClockDial(ClockDialBean clockDialBean, PairListener listener) {
        getCore().setClockDial(clockDialBean, listener);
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
    public void setDeviceSetting(SignalLevel level, PairListener listener) {
        if (getCore() == null) {
            throw null;
        }
    }

    @Override
    public void setHeartRateWarn(HeartRateWarnBean bean, PairListener listener) {
        getCore().setHeartRateWarn(bean, listener);
    }

    @Override
    public void setEnabledAsync(boolean isOn, PairListener listener) {
        if (getCore() == null) {
            throw null;
        }
    }

    @Override
    public void sendNotifyMessage(NotifyMessageInfo notifyMessageInfo, ResultCallback<Boolean> callback) {
        getCore().sendNotifyMessage(notifyMessageInfo, callback);
    }

    @Override
    public void setCalveNex(CalveNexBean bean) {
        getCore().setCalveNex(bean);
    }

    @Override
    public void syncFaceItem(ClockFaceItem item, PairListener listener) {
        BraceletManager.logInfo("删除表盘:" + item);
        if (BraceletManager.getInstance() == null) {
            throw null;
        }
        // The watch is asked to delete only when BraceletManager has a service; the face is
        // identified by item.subStyle in its string form.
        if (BraceletManager.braceletService != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(item.subStyle);
            String msg = sb.toString();
            if (BraceletManager.getInstance() == null) {
                throw null;
            }
            BraceletManager.braceletService.deleteDeviceWatchFace(msg);
        }
        // Code 1 is reported even when no service existed and nothing was deleted.
        if (listener != null) {
            listener.accept(1, null);
        }
    }

    @Override
    public void syncFaceItems(List<ClockFaceItem> list, PairListener listener) {
        // Reports code 1 without sending anything to the watch or reading the list.
        if (listener != null) {
            listener.accept(1, null);
        }
    }

}
