/*
 * Contract a device driver fulfils. It covers reading cached device state (base info, language,
 * units, sleep monitor, sit reminder, alarms), changing device settings, connection and scan
 * control, and sending notifications and raw commands. Most setters report completion through a
 * PairListener, while notifications report a Boolean through a ResultCallback. Work-state and
 * user-state callbacks come in add/remove pairs taking the same listener type.
 */
package app.device.api;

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
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.UnitBean;

import app.callback.PairListener;
import app.callback.ResultCallback;
import app.callback.SyncListener;
import app.callback.Tag;
import app.device.enums.FunctionSwitch;
import app.device.enums.SignalLevel;
import app.measure.MeasureMode;

import java.util.List;

public interface DeviceApi {

    void syncAll();

    MeasureMode getConnectConfig();

    DeviceBaseInfo getDeviceBaseInfo();

    int getStatusCode();

    LanguageType getLanguage();

    UnitBean getUnitBean();

    SleepMonitorSection getSleepMonitor();

    LongSitBean getLongSitBean();

    List<AlarmBean> getAlarms();

    void refresh();

    /**
     * Paired with removeWorkState, which takes the same Tag type.
     */
    void setWorkState(Tag callback);

    void removeWorkState(Tag callback);

    /**
     * Paired with removeUserState, which takes the same SyncListener type.
     */
    void setUserState(SyncListener callback);

    void removeUserState(SyncListener callback);

    void setTracking(boolean isTracking);

    void setFunctionSwitch(FunctionSwitch functionSwitch);

    boolean isConnected();

    void requestByCode(int code, PairListener callback);

    void setWearMode(boolean enable, PairListener callback);

    void reset();

    void clearData();


    void setEnabledAsync(boolean enable, PairListener callback);


    void setSwitchEnabled(boolean enable);


    void setClockDial(ClockDialBean bean, PairListener callback);


    void pause();

    void setConnectable(boolean connectable);


    void setAutoConnect(boolean b);

    void setLanguage(LanguageType type, PairListener callback);

    void setUnit(UnitBean unitBean, PairListener callback);



    void setCalveNex(CalveNexBean bean);


    void setQuickMode(QuickModeBean bean, PairListener callback);



    void disconnect();


    /**
     * Unlike the other senders, the outcome arrives as a Boolean through a ResultCallback instead
     * of a PairListener.
     */
    void sendNotifyMessage(NotifyMessageInfo message, ResultCallback<Boolean> resultCallback);

    void setConnectableAsync(boolean enable, PairListener callback);

    void setDeviceUseInfo(DeviceUseInfo bean, PairListener callback);

    void setHeartRateWarn(HeartRateWarnBean bean, PairListener callback);

    void setBrightness(BrightnessBean bean, PairListener callback);

    void setNotDisturb(NotDisturbBean bean, PairListener callback);

    void setLongSit(LongSitBean bean, PairListener callback);


    void setDeviceSetting(SignalLevel level, PairListener callback);

    void setDayNight(DayNightBean bean, PairListener callback);

    /**
     * The command is passed as a JSON string, and the asyn flag is handed through alongside it;
     * the outcome goes to the callback.
     */
    void sendCommand(String json, boolean asyn, PairListener callback);

    void queryFlag(PairListener callback);

    void startScan();

    /**
     * Paired with deleteAlarm, which takes the same AlarmBean type.
     */
    void setAlarm(AlarmBean bean, PairListener callback);

    void stopScan();

    void deleteAlarm(AlarmBean bean, PairListener callback);

    void setSleepMonitor(SleepMonitorSection section, PairListener callback);

    void release();
}
