/*
 * Turns app-side settings beans into commands for a bracelet reached through BraceletManager's
 * service. Most setters fetch that service, choose between two command formats depending on
 * whether deviceName marks the device as an IW1 Lite, and then either call a service method or
 * build a byte frame and write it through the service's protocol. Many setters also store the
 * value in DeviceSetCache or the service's SharedPreferences, then report code 1 to a
 * PairListener. Shared state lives in static flags on DeviceSyncManager and BaseDeviceApi, in this
 * class's singleton and in GpsTrackManager's instance, and several methods reset these.
 */
package app.bracelet;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.text.format.DateFormat;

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
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.cache.CalveNexCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountTargetBean;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import app.account2.AccountUtil;
import app.alarm.sync.AlarmClockSync;
import app.alarm.sync.DeviceSettingsSync;
import app.alarm.sync.MusicController;
import app.bind.AlarmSender;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.callback.SyncListener;
import app.callback.Tag;
import app.device.BaseDeviceApi;
import app.device.binding.DeviceBinder;
import app.device.binding.SyncManager;
import app.calvenex.gps.GpsTrackManager;
import app.device.enums.DialStyle;
import app.device.enums.FunctionSwitch;
import app.device.enums.ScenarioType;
import app.device.enums.SignalLevel;
import app.measure.MeasureMode;
import app.location.Locator;
import app.notify.NotifyAppFilter;
import app.settings.dial.DialSettings;
import app.util.Logger;
import lib.device.core.heart.HeartZoneLoader;
import bracelet.command.LongSitInfo;
import health.device.sdk.model.MotionConfig;
import bracelet.command.SedentaryInfo;
import health.device.sdk.model.SettingsCommand;
import bracelet.service.BleLog;
import bracelet.service.BleProtocol;
import bracelet.service.BraceletService;
import app.ble.util.ByteUtils;
import bracelet.service.PrefsHolder;
import sync.base.DeviceSyncManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DeviceManager extends BaseDeviceApi {

    /**
     * Lazily created singleton. pause sets it back to null, so the next getInstance builds a new
     * manager and runs the constructor again.
     */
    public static DeviceManager instance;
    /**
     * Battery level that getDeviceBaseInfo reports. Nothing in this class assigns it.
     */
    public int energy;
    /**
     * Bound device name, empty at start. While it is empty, the checks that compare it directly
     * with "IW1 Lite" take the non-IW1 path.
     */
    public String deviceName = "";
    /**
     * Capability source. The factory reset, clock dial, do-not-disturb, night mode and brightness
     * setters do nothing when it is null or lacks the capability they check.
     */
    public DialSettings deviceFunctions;
    /**
     * Started by startScan and by the sync-callback setters, stopped by stopScan. pause stops it
     * and sets it to null, so later calls that use it need a fresh instance.
     */
    public SyncManager syncManager;

    /**
     * Returns the shared manager. It is created on the first call, or on the first call after
     * pause cleared it.
     */
    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    /**
     * Falls back to the shared DialCatalog instance, creating it on demand, when the field is
     * null. The fallback is not stored back in the field.
     */
    public DialSettings getDeviceFunctions() {
        DialSettings functions = this.deviceFunctions;
        if (functions == null) {
            if (DialCatalog.instance == null) {
                DialCatalog.instance = new DialCatalog();
            }
            functions = DialCatalog.instance;
        }
        return functions;
    }

    /**
     * Uses the shared DialCatalog as capabilities and takes the SyncManager singleton. It calls
     * disconnect so that syncFlag and DeviceSyncManager.syncing both start false.
     */
    public DeviceManager() {
        if (DialCatalog.instance == null) {
            DialCatalog.instance = new DialCatalog();
        }
        deviceFunctions = DialCatalog.instance;
        syncManager = SyncManager.getInstance();
        disconnect();
    }

    @Override
    public void setTracking(boolean start) {
        DeviceSyncManager.syncing = start;
    }

    @Override
    public void queryFlag(PairListener listener) {
        try {
            sendBasicSettings();
            Thread.sleep(100);
            ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
            if (braceletService != null) {
                braceletService.onOtaPrepareTimeOut();
            }
            BraceletManager.logInfo("主动设置设备日期时间------");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disconnect() {
        syncFlag = false;
        DeviceSyncManager.syncing = false;
    }

    @Override
    public void startScan() {
        syncManager.startSync();
    }

    @Override
    public void stopScan() {
        GpsTrackManager.getInstance();
        BraceletManager.logInfo("CalveNexMangment ----- onDestroy ----- ");
        // Nulling the static instance makes the next getInstance build a fresh
        // CalveNexMangment.
        GpsTrackManager.instance = null;
        // Runs after the GPS tracker is dropped. It has the same non-null requirement on
        // syncManager as startScan.
        syncManager.stopSync();
    }

    @Override
    public void reset() {
        BraceletManager.logInfo("stopInComingCall");
        if (BraceletManager.getInstance().braceletService != null) {
            BraceletService service = BraceletManager.getInstance().braceletService;
            BleLog.log("ZhBraceletService.class", "closeCall");
            byte[] command = new byte[13];
            command[0] = -85;
            command[3] = 5;
            command[8] = 1;
            command[10] = 49;
            service.protocol.writeData(command);
        }
    }

    @Override
    public void release() {
        GpsTrackManager.getInstance();
        BraceletManager.logInfo("CalveNexMangment ----- onDestroy ----- ");
        GpsTrackManager.instance = null;
    }

    @Override
    public void pause() {
        instance = null;
        SyncManager manager = this.syncManager;
        if (manager != null) {
            manager.stopSync();
            this.syncManager = null;
        }
    }

    /**
     * Reads straight from DeviceSetCache. Like the other getters below, it makes no device round
     * trip.
     */
    @Override
    public LongSitBean getLongSitBean() {
        return DeviceSetCache.getLongSitNotice();
    }

    @Override
    public List<AlarmBean> getAlarms() {
        return DeviceSetCache.getAlarm();
    }

    @Override
    public UnitBean getUnitBean() {
        return DeviceSetCache.getUnit();
    }

    @Override
    public MeasureMode getConnectConfig() {
        return MeasureMode.TEST_MEASURE;
    }

    @Override
    public void clearData() {
        DialSettings functions = this.deviceFunctions;
        if (functions != null && functions.supportsFactoryReset()) {
            if (!ConnectCache.isConnected()) {
                BraceletManager.logInfo("恢复出厂设置---无连接，直接删除---");
                DeviceBinder.registerListener().unbindDevice(DeviceCache.getBindMac(), true, null);
            } else {
                BraceletManager.logInfo("恢复出厂设置111---");
                ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
                if (braceletService != null) {
                    try {
                        braceletService.onAGpsTimeOut();
                        Thread.sleep(200);
                        braceletService.onAGpsTimeOut();
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    DeviceBinder.registerListener().removeBinding(DeviceCache.getBindMac(), true);
                }
            }
        }
    }

    @Override
    public int getStatusCode() {
        return DeviceSetCache.getTargetStepCount();
    }

    @Override
    public SleepMonitorSection getSleepMonitor() {
        return DeviceSetCache.getSleepMonitor();
    }

    @Override
    public void sendCommand(String command, boolean isVolumePlus, PairListener listener) {
        MusicController.getInstance().sendMusicControl(command, isVolumePlus, false, listener);
    }

    @Override
    public void setEnabledAsync(boolean enabled, PairListener listener) {
    }

    @Override
    public void syncAll() {
    }

    @Override
    public boolean isConnected() {
        BraceletManager.logInfo("是否正在同步数据: " + DeviceSyncManager.syncing);
        // Reports only whether DeviceSyncManager.syncing is set, as switched by setTracking and
        // disconnect.
        return DeviceSyncManager.syncing;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setConnectable(boolean visibility) {
    }

    @Override
    public void setWorkState(Tag tag) {
        BraceletManager.logInfo("setSyncActivityDataCallBack:" + tag);
        DeviceSyncManager.listener = tag;
        syncManager.startSync();
    }

    @Override
    public void removeWorkState(Tag tag) {

    }

    @Override
    public void setUserState(SyncListener listener) {

    }

    @Override
    public void removeUserState(SyncListener listener) {
        BraceletManager.logInfo("setSyncTrainDataCallBack:" + listener);
        DeviceSyncManager.progressListener = listener;
        syncManager.startSync();
    }

    @Override
    public void setSwitchEnabled(boolean enabled) {
        GpsTrackManager.getInstance().ignoreGps = enabled;
    }

    @Override
    public void setDeviceSetting(SignalLevel signalLevel, PairListener listener) {
    }

    /**
     * Reads the phone's 12/24-hour setting on every call. IW1 Lite devices get only the time
     * format. Other devices get one SettingsCommand carrying the time format, a distance flag that
     * is true when the cached unit's distance is 0, and the cached handUp, sport monitor and
     * do-not-disturb flags. Nothing is sent without a service.
     */
    public final void sendBasicSettings() {
        ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
        if (braceletService != null) {
            boolean is24HourFormat = DateFormat.is24HourFormat(CommonUtil.application);
            if (SelroVikType.isIW1LiteDevice(deviceName)) {//IW1_Lite
                //设置12或24小时制
                braceletService.setTimeFormat(is24HourFormat);
            } else {
                boolean isMileage = DeviceSetCache.getUnit().distance == 0;
                boolean handUp = DeviceSetCache.getDeviceHandUp();
                boolean isSportMonitor = DeviceSetCache.getIsSportMonitor();
                boolean isNotDisturb = DeviceSetCache.getNotDisturb().isOpen;
                braceletService.sendSwitchState(new SettingsCommand(is24HourFormat, isMileage, handUp, isSportMonitor, isNotDisturb));
            }
            BraceletManager.logInfo("设置设备12或者24小时制---> " + is24HourFormat);
        }
    }

    @Override
    public void setUnit(UnitBean unitBean, PairListener listener) {
        ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
        if (braceletService != null && unitBean != null) {
            long walk = unitBean.strideWalk;
            if (walk > 0) {//步幅
                braceletService.setTarget(4, (int) walk);
            }
            long run = unitBean.strideRun;
            if (run > 0) {//跑步步幅
                braceletService.setTarget(5, (int) run);
            }
            if (SelroVikType.isIW1LiteDevice(deviceName)) {//IW1_Lite
                // A distance of 0 gives true, so byte 13 of the frame below is 1. Any other
                // distance gives 0. The flag is saved under device_unit before the frame is
                // written.
                boolean isBelowKm = unitBean.distance == 0;
                //设置unit
                BleLog.log("ZhBraceletService.class", "setUnit unit = " + isBelowKm);
                SharedPreferences.Editor editor = braceletService.prefs.getPreferences().edit();
                editor.putBoolean("device_unit", isBelowKm);
                editor.commit();
                byte[] command = new byte[14];
                command[0] = -85;
                command[3] = 6;
                command[8] = 1;
                command[10] = 8;
                command[12] = 1;
                command[13] = (byte) (isBelowKm ? 1 : 0);
                braceletService.protocol.writeData(command);
            }
            sendBasicSettings();
        }
        BraceletManager.logObject("设置单位 ---> ", unitBean);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * Only positive targets are sent: IW1 Lite devices through setGoal(0, value) and others
     * through setTarget(0, value). The listener gets 1 whether or not anything was sent.
     */
    public void setCalorieTarget(int intValue, PairListener listener) {
        ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
        if (braceletService != null) {
            if (intValue > 0) {//设置运动目标卡路里
                if (SelroVikType.isIW1LiteDevice(deviceName)) {//IW1_Lite
                    braceletService.setGoal(0, intValue);
                } else {
                    braceletService.setTarget(0, intValue);
                }
            }
        }
        BraceletManager.logObject("设置目标卡路里---> ", intValue);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    @Override
    public void setDeviceUseInfo(DeviceUseInfo userBean, PairListener listener) {
        if (userBean == null) {
            return;
        }
        if (BraceletManager.getInstance().disconnecting) {
            BraceletManager.logInfo("设备正在重启，不处理设备操作！");
            if (listener != null) {
                listener.accept(0, "");
            }
            return;
        }

        MotionConfig info = new MotionConfig();
        info.age = userBean.getAge();
        // male is true when gender is 0 or 1 and false for any other value. Height and weight are
        // truncated to int.
        info.male = userBean.gender == 0 || userBean.gender == 1;
        info.height = (int) userBean.height;
        info.weight = (int) userBean.weight;
        if (BraceletManager.getInstance().braceletService != null) {
            BraceletService service = BraceletManager.getInstance().braceletService;
            BleLog.log("ZhBraceletService.class", "setUserInfo mUserInfo = " + info.toString());
            // Height, weight and age are saved as ints and the sex flag as a boolean before the
            // frame is written. protocol.userInfo keeps the latest config.
            savePreference(service.prefs, "user_height", info.height);
            savePreference(service.prefs, "user_weight", info.weight);
            savePreference(service.prefs, "user_age", info.age);
            SharedPreferences.Editor editor = service.prefs.getPreferences().edit();
            editor.putBoolean("user_sex", info.male);
            editor.commit();
            BleProtocol protocol = service.protocol;
            protocol.userInfo = info;
            int sex = !info.male ? 1 : 0;
            byte[] command = new byte[17];
            command[0] = -85;
            command[3] = 9;
            command[8] = 1;
            command[10] = 4;
            command[12] = 4;
            // Sex goes in the top bit and age in the low seven bits. Example: a 30-year-old with
            // male false gives 1 << 7 | 30 = 158, stored as byte -98. Height and weight follow as
            // single bytes.
            command[13] = (byte) (sex << 7 | info.age);
            command[14] = (byte) info.height;
            command[15] = (byte) info.weight;
            command[16] = 0;
            protocol.writeData(command);
        }
        // When the warning follows age, the limit becomes 220 minus the age worked out from the
        // account birthday. For example, 220 - 30 = 190. The new limit is pushed through
        // setHeartRateWarn with no listener.
        HeartRateWarnBean heartRateWarnBean = DeviceSetCache.getHeartRateWarn(! SelroVikType.isIW1LiteDevice(deviceName));
        if (heartRateWarnBean.isFollowAge) {
            int age = CommonUtil.ageFromBirthday(CommonUtil.parseDateTimeString(AccountUtil.accountInfo.birthday));
            heartRateWarnBean.maxValue = 220 - age;
            setHeartRateWarn(heartRateWarnBean,null);
        }
        BraceletManager.logObject("设置设备用户信息 ---> ", info);

    }

    @Override
    public void setFunctionSwitch(FunctionSwitch functionSwitch) {
        DeviceSettingsSync.queryAllSettings();
    }

    @Override
    public void setClockDial(ClockDialBean clockDialBean, PairListener listener) {
        if (deviceFunctions != null) {
            try {
                ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
                if (braceletService != null) {
                    // Type 4 picks one of six ids from the date/week flag and the text position,
                    // and any position other than 0 or 1 takes the third id. Example: date on with
                    // position 1 gives 0x05001005, sent as the decimal string "83890181". On a TW2
                    // device 0x2000000 is added first, giving "117444613".
                    if (clockDialBean.clockType == 4) {
                        int watchFaceId = 0;
                        if (clockDialBean.isDateWeekOpen){
                            if (clockDialBean.textPosition==0){
                                watchFaceId = 0x05001004;
                            }else if (clockDialBean.textPosition==1){
                                watchFaceId = 0x05001005;
                            }else {
                                watchFaceId = 0x05001006;
                            }
                        }else{
                            if (clockDialBean.textPosition==0){
                                watchFaceId = 0x05001001;
                            }else if (clockDialBean.textPosition==1){
                                watchFaceId = 0x05001002;
                            }else {
                                watchFaceId = 0x05001003;
                            }
                        }
                        if (SelroVikType.isTW2Device(DeviceCache.getBindDeviceType())) {
                            braceletService.setDeviceWatchFace(""+(0x2000000+watchFaceId));
                        }else{
                            braceletService.setDeviceWatchFace(""+watchFaceId);
                        }
                        // subStyle is reset to -1 before the bean is cached, so for type 4 the
                        // cached dial carries no sub-style.
                        clockDialBean.subStyle = -1;
                    } else if (clockDialBean.clockType == 3) {
                        // Type 3 sends subStyle unchanged, as a decimal string.
                        braceletService.setDeviceWatchFace("" + clockDialBean.subStyle);
                    } else {//表盘ID
                        BraceletManager.logInfo("setDeviceWatchFace:"+clockDialBean.subStyle+",固件内置的id需要改成int值");
                        boolean isBuildIn = true;
                        int id=clockDialBean.subStyle;
                        // Maps the five DialPeace styles to 0x05000001 through 0x05000005. Only
                        // these count as built in. Any other style sends its own subStyle, and
                        // only built-in ids get the TW2 offset.
                        if (clockDialBean.dialStyle==DialStyle.DialPeace1){
                            id=0x05000001;
                        }else if (clockDialBean.dialStyle==DialStyle.DialPeace2){
                            id=0x05000002;
                        }else if (clockDialBean.dialStyle==DialStyle.DialPeace3){
                            id=0x05000003;
                        }else if (clockDialBean.dialStyle==DialStyle.DialPeace4){
                            id=0x05000004;
                        }else if (clockDialBean.dialStyle==DialStyle.DialPeace5){
                            id=0x05000005;
                        }else{
                            isBuildIn = false;
                        }
                        if (isBuildIn&&SelroVikType.isTW2Device(DeviceCache.getBindDeviceType())) {
                            braceletService.setDeviceWatchFace(""+(0x2000000+id));
                        }else{
                            braceletService.setDeviceWatchFace("" + id);
                        }
                    }
                    DeviceSetCache.saveClockDial(clockDialBean);
                    if (listener != null) {
                        listener.accept(1, "");
                    }
                } else {
                    if (listener != null) {
                        listener.accept(0, "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setConnectableAsync(boolean enabled, PairListener listener) {
        BraceletManager.logInfo("设置自动心率" + enabled);
        if (BraceletManager.getInstance().braceletService != null) {
            BraceletService service = BraceletManager.getInstance().braceletService;
            BleLog.log("ZhBraceletService.class", "setContinuousHr heart = " + enabled);
            SharedPreferences.Editor editor = service.prefs.getPreferences().edit();
            editor.putBoolean("woint_measurement_heart", enabled);
            editor.commit();
            byte[] command = new byte[14];
            command[0] = -85;
            command[3] = 6;
            command[8] = 1;
            command[10] = 41;
            command[12] = 1;
            command[13] = (byte) (enabled ? 1 : 0);
            service.protocol.writeData(command);
            HeartRateWarnBean bean = DeviceSetCache.getHeartRateWarn();
            HeartZoneLoader.loadHeartZone(new HeartZoneCallback(this, bean));
        }
    }

    @Override
    public void setHeartRateWarn(HeartRateWarnBean bean, PairListener listener) {
        BraceletManager.logObject("设置心率预警---> ", bean);
        ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
        if (braceletService != null) {
            braceletService.setHeartRateMonitor(bean.isOpen, bean.isOpen, bean.maxValue);
        }
        DeviceSetCache.saveHeartRateWarn(bean);

        if (listener != null) {
            listener.accept(1, "");
        }
    }

    @Override
    public void setSleepMonitor(SleepMonitorSection settingDeviceBean, PairListener listener) {
        HeartRateWarnBean bean = DeviceSetCache.getHeartRateWarn();
        HeartZoneLoader.loadHeartZone(new HeartZoneCallback(this, bean));
    }

    @Override
    public void setLanguage(LanguageType languageType, PairListener listener) {
        BraceletManager.logInfo("设置的新语言为---> " + languageType);
        int mLanguagen = 0;
        if (languageType == LanguageType.en) {
            mLanguagen = 0;
        } else if (languageType == LanguageType.de) {
            mLanguagen = 5;
        } else if (languageType == LanguageType.zh) {
            mLanguagen = 1;
        } else if (languageType == LanguageType.ja) {
            mLanguagen = 3;
        } else if (languageType == LanguageType.fr) {
            mLanguagen = 4;
        } else if (languageType == LanguageType.es) {
            mLanguagen = 7;
        } else if (languageType == LanguageType.it) {
            mLanguagen = 6;
        }

        if (BraceletManager.getInstance().braceletService != null) {
            BraceletService service = BraceletManager.getInstance().braceletService;
            BleLog.log("ZhBraceletService.class", "setLanguagen languagen = " + mLanguagen);
            savePreference(service.prefs, "new_language", mLanguagen);
            service.protocol.writeData(new byte[]{-85, 0, 0, 7, 0, 0, 0, 0, 1, 0, 27, 0, 2, 0, (byte) mLanguagen});
        }
        if (listener != null) {
            listener.accept(1, "");
        }

    }

    @Override
    public LanguageType getLanguage() {
        return DeviceSetCache.getDeviceLanguage();
    }

    public void setWristWakeScreen(boolean settingDeviceBean) {
        if (BraceletManager.getInstance().braceletService != null) {
            BraceletService service = BraceletManager.getInstance().braceletService;
            // the device is always told to turn the screen on, for the whole day
            BleLog.log("ZhBraceletService.class",
                    "setWristBrightScreen isOpen =true startHour = 0 startMinute = 0 endHour = 0 endMinute = 0");
            // The six-byte payload is wrapped by ByteUtils.buildPacket with 1 and 12 before it is
            // written.
            byte[] command = new byte[]{1, 1, 0, 0, 0, 0};
            service.protocol.writeData(ByteUtils.buildPacket(command, (byte) 1, 12));
        }

        BraceletManager.logInfo("设置抬腕亮屏-----> " + settingDeviceBean);
    }

    @Override
    public void setAlarm(AlarmBean alarmBean, PairListener listener) {
        if (StringUtils.isNotEmpty(deviceName)  && deviceName.equalsIgnoreCase("IW1 Lite")) {//IW1_Lite
            List<AlarmBean> alarms = DeviceSetCache.getAlarm();
            for (AlarmBean oldAlarm : alarms) {
                if (oldAlarm.id == alarmBean.id) {
                    oldAlarm.isRemove = true;
                }
            }
            AlarmSender.sendAlarms(alarms, listener);
        } else {
            List<AlarmBean> alarms = DeviceSetCache.getAlarm();
            for (AlarmBean oldAlarm : alarms) {
                if (oldAlarm.id == alarmBean.id) {
                    oldAlarm.isRemove = true;
                }
            }
            AlarmClockSync.setAlarmClocks(alarms, listener);
        }
    }

    @Override
    public void deleteAlarm(AlarmBean alarmBean, PairListener pairListener) {
        if (StringUtils.isNotEmpty(deviceName)  && deviceName.equalsIgnoreCase("IW1 Lite")) {//IW1_Lite
            if (alarmBean != null) {
                alarmBean.type = ScenarioType.TYPE_CUSTOMIZE;
                List<AlarmBean> alarms = DeviceSetCache.getAlarm();
                // When isEmptyList reports the cached list empty, a new list replaces it, so the
                // append below starts from an empty list.
                if (CommonUtil.isEmptyList(alarms)) {
                    alarms = new ArrayList<>();

                }
                boolean isExist = false;
                for (AlarmBean a : alarms) {
                    if (a.id == alarmBean.id) {
                        a.title = alarmBean.title;
                        a.vibrationTime = alarmBean.vibrationTime;
                        a.smallSleepTime = alarmBean.smallSleepTime;
                        a.smallSleepOnOff = alarmBean.smallSleepOnOff;
                        a.lightSleepTime = alarmBean.lightSleepTime;
                        a.lightSleepOnOff = alarmBean.lightSleepOnOff;
                        a.isRemove = alarmBean.isRemove;
                        a.weekRepeat = alarmBean.weekRepeat;
                        a.alarmMinute = alarmBean.alarmMinute;
                        a.alarmHour = alarmBean.alarmHour;
                        a.onOff = alarmBean.onOff;
                        isExist = true;
                        // break stops at the first match, so any later alarm with the same id
                        // keeps its old fields.
                        break;
                    }
                }
                if (!isExist) {
                    alarmBean.id = app.common.util.LogUtils.nextId();
                    alarms.add(alarmBean);
                }
                AlarmSender.sendAlarms(alarms, pairListener);
            } else {
                if (pairListener != null) {
                    pairListener.accept(1, "");
                }
            }
        } else {
            if (alarmBean != null) {
                alarmBean.type = ScenarioType.TYPE_CUSTOMIZE;
                List<AlarmBean> alarms = DeviceSetCache.getAlarm();
                // Same empty-list handling as the IW1 Lite branch. The finished list goes to
                // AlarmClockSync instead of AlarmSender.
                if (CommonUtil.isEmptyList(alarms)) {
                    alarms = new ArrayList<>();

                }
                boolean isExist = false;
                for (AlarmBean a : alarms) {
                    if (a.id == alarmBean.id) {
                        a.title = alarmBean.title;
                        a.vibrationTime = alarmBean.vibrationTime;
                        a.smallSleepTime = alarmBean.smallSleepTime;
                        a.smallSleepOnOff = alarmBean.smallSleepOnOff;
                        a.lightSleepTime = alarmBean.lightSleepTime;
                        a.lightSleepOnOff = alarmBean.lightSleepOnOff;
                        a.isRemove = alarmBean.isRemove;
                        a.weekRepeat = alarmBean.weekRepeat;
                        a.alarmMinute = alarmBean.alarmMinute;
                        a.alarmHour = alarmBean.alarmHour;
                        a.onOff = alarmBean.onOff;
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    alarmBean.id = app.common.util.LogUtils.nextId();
                    alarms.add(alarmBean);
                }
                AlarmClockSync.setAlarmClocks(alarms, pairListener);
            } else {
                if (pairListener != null) {
                    pairListener.accept(1, "");
                }
            }
        }
    }

    @Override
    public void setAutoConnect(boolean settingDeviceBean) {
    }

    @Override
    public void setLongSit(LongSitBean settingDeviceBean, PairListener listener) {
        if (BraceletManager.getInstance().braceletService != null) {
            if (deviceName.equalsIgnoreCase("IW1 Lite")) {//IW1_Lite
                LongSitInfo longSitInfo = new LongSitInfo();
                longSitInfo.enabled = settingDeviceBean.onOff;
                longSitInfo.startHour = settingDeviceBean.startHour;
                longSitInfo.startMinute = settingDeviceBean.startMinute;
                longSitInfo.endHour = settingDeviceBean.endHour;
                longSitInfo.endMinute = settingDeviceBean.endMinute;
                longSitInfo.mode = 1;
                BraceletManager.logObject("设置久坐提醒", longSitInfo);
                BraceletService service = BraceletManager.getInstance().braceletService;
                BleLog.log("ZhBraceletService.class", "setSitInfo = " + longSitInfo.toString());
                int startHour = longSitInfo.startHour;
                int startMinute = longSitInfo.startMinute;
                int endHour = longSitInfo.endHour;
                int endMinute = longSitInfo.endMinute;
                int mode = longSitInfo.mode;
                int enabled = longSitInfo.enabled ? 1 : 0;
                // times are bit-packed: 5 bits per hour, 6 bits per minute
                byte[] command = new byte[17];
                command[0] = -85;
                command[3] = 9;
                command[8] = 1;
                command[10] = 7;
                command[12] = 4;
                // The additions bind before the shifts, so the middle term is mode << 4. Example,
                // enabled from 9:30 to 18:45: byte 13 = 0x80|0x10|(9>>1) = 0x94, byte 14 =
                // 1<<7|30<<1|18>>4 = 0xBD, byte 15 = (18&0xF)<<4|45>>2 = 0x2B, byte 16 = (45&3)<<6
                // = 0x40.
                command[13] = (byte) (enabled << 7 | mode - 1 + 1 << 4 | startHour >> 1);
                command[14] = (byte) ((startHour & 1) << 7 | startMinute << 1 | endHour >> 4);
                command[15] = (byte) ((endHour & 0xf) << 4 | endMinute >> 2);
                command[16] = (byte) ((endMinute & 3) << 6);
                service.protocol.writeData(command);
            } else {
                SedentaryInfo info = new SedentaryInfo();
                info.startHour = settingDeviceBean.startHour;
                info.startMinute = settingDeviceBean.startMinute;
                info.endHour = settingDeviceBean.endHour;
                info.endMinute = settingDeviceBean.endMinute;
                info.interval = 60;
                info.enabled = settingDeviceBean.onOff;
                BraceletManager.logObject("设置久坐提醒", info);
                BraceletService service = BraceletManager.getInstance().braceletService;
                BleLog.log("ZhBraceletService.class", "setSedentaryReminder info =" + info);
                byte[] command = new byte[8];
                command[0] = 1;
                if (info.enabled) {
                    command[1] = 1;
                } else {
                    command[1] = 0;
                }
                command[2] = (byte) info.startHour;
                command[3] = (byte) info.startMinute;
                command[4] = (byte) info.endHour;
                command[5] = (byte) info.endMinute;
                // The interval goes big-endian into bytes 6 and 7, so 60 gives 0x00 and 0x3C.
                int interval = info.interval;
                command[6] = (byte) (interval >> 8 & 0xff);
                command[7] = (byte) (interval & 0xff);
                service.protocol.writeData(ByteUtils.buildPacket(command, (byte) 1, 8));
            }
        }
    }

    @Override
    public void sendNotifyMessage(NotifyMessageInfo content, ResultCallback<Boolean> callback) {
        if (BraceletManager.upgrading) {
            BraceletManager.logInfo("开始---向设备发送一条消息--->正在升级不发送信息 isUpdate: " + BraceletManager.upgrading);
            return;
        }
        BraceletManager.logObject("开始---向设备发送一条消息--->isComingCall: " + BaseDeviceApi.syncFlag, content);
        if (BraceletManager.getInstance().braceletService == null) {
            return;
        }
        if (content.type == 1) {//电话
            BraceletManager.logObject("向设备发送一条【来电】消息---> ", content);
            String callingName = content.callingName;
            String pn = "Phone";
            // For a call, the name falls back to the number. An empty callingName sends the number
            // as both subtitle and content, while the title slot gets the empty name and the name
            // slot is "Phone".
            String appName = !TextUtils.isEmpty(callingName) ? content.callingName : content.callingNumber;
            String title = !TextUtils.isEmpty(content.callingName) ? content.callingName : content.callingNumber;
            sendMessagePush("1", pn, callingName, appName, title);
        } else if (!BaseDeviceApi.syncFlag) {//通知
            PackageManager pm = CommonUtil.application.getPackageManager();
            String appName = "";
            try {
                ApplicationInfo ai = pm.getApplicationInfo(content.packageName, PackageManager.GET_META_DATA);
                appName = pm.getApplicationLabel(ai).toString();
            } catch (PackageManager.NameNotFoundException e) {
                // the app name stays empty
            }

            BraceletManager.logObject("向设备发送一条消息提醒---> ", content);
            // The subtitle prefers the body text, then the ticker, then an empty string. The
            // content slot prefers the ticker, then the body. The title comes from content.title.
            String title = StringUtils.isNotEmpty(content.content) ? content.content : (StringUtils.isNotEmpty(content.tickerText) ? content.tickerText : "");
            String desc = !TextUtils.isEmpty(content.tickerText) ? content.tickerText : content.content;
            sendMessagePush(content.packageName, appName, content.title, title, desc);
        }
        if (callback != null) {
            callback.onResult(true);
        }
    }

    /**
     * Sends in one of two formats. IW1 Lite devices get only the content argument, in one frame,
     * with their own app-type table. Other devices get name, title and subtitle, without content,
     * in a length-prefixed payload split into MTU-sized writes. Package names not in a table keep
     * that table's default type, and "1" selects type 1 in both tables.
     */
    public final void sendMessagePush(String packageName, String name, String title, String subtitle, String content) {
        BraceletService braceletService = BraceletManager.getInstance().braceletService;
        if (braceletService == null) {
            return;
        }
        if (StringUtils.isNotEmpty(deviceName)  && deviceName.equalsIgnoreCase("IW1 Lite")) {//IW1_Lite

            int type = 4;//信息
            if (packageName.equals("com.tencent.mm")) {
                type = 3;//微信
            } else if (packageName.equals("com.tencent.mobileqq")) {
                type = 2;//QQ
            } else if (packageName.equals("com.tencent.androidqqmail")) {
                type = 4;//信息
            } else if (packageName.equals("com.facebook.katana")) {
                type = 19;//Facebook
            } else if (packageName.equals("com.facebook.orca")) {
                type = 7;//Messenger
            } else if (packageName.equals("com.whatsapp")) {
                type = 6;//Whatsapp
            } else if (packageName.equals("com.twitter.android")) {
                type = 9;//twitter
            } else if (packageName.equals("com.linkedin.android")) {
                type = 8;//linked
            } else if (packageName.equals("com.google.android.gm")) {
                type = 14;//Gmail
            } else if (packageName.equals("com.google.android.apps.maps") || packageName.equals("com.google.android.youtube")
                    || packageName.equals("com.google.android.apps.youtube.music")) {
                type = 4;//信息
            } else if (packageName.equals("com.skype.raider")) {
                type = 5;//skype
            } else if (packageName.equals("com.instagram.android")) {
                type = 16;//instagram
            } else if (NotifyAppFilter.isSmsApp(packageName) || packageName.equals("com.zhiliaoapp.musically")) {
                type = 4;//信息
            } else if (packageName.equals("jp.naver.line.android")) {
                type = 11;//LINE
            } else if (packageName.equals("com.viber.voip")) {
                type = 10;//Viber
            } else if (packageName.equals("com.kakao.talk")) {
                type = 4;//信息
            } else if (packageName.equals("com.vkontakte.android")) {
                type = 4;//信息 vk
            } else if (packageName.equals("com.snapchat.android")) {
                type = 17;//snapchat
            } else if (packageName.equals("com.pinterest")) {
                type = 4;//信息
            } else if (packageName.equals("com.google.android.calendar") || packageName.equalsIgnoreCase("com.samsung.android.calendar")) {
                type = 4;//信息
            } else if (packageName.equals("com.tumblr")) {
                type = 4;//信息
            } else if (packageName.equals("1")) {//来电
                type = 1;
            } else if (packageName.equals("com.microsoft.office.outlook")) {//outlook
                type = 15;
            } else if (packageName.equals("org.telegram.messenger")) {//telegram
                type = 22;
            }
            BleLog.log("ZhBraceletService.class", "setRemind pn = " + content + " app_type = " + type);
            BleProtocol protocol = braceletService.protocol;
            char[] chars = content.toCharArray();
            String hex = "";
            int index = 0;
            String text = "";
            // Starting at 14 counts the fixed header. Each character's default-charset byte length
            // is added, and the text stops before the total would pass the limit. A high surrogate
            // that has a following char is taken together with it, so a pair is never split.
            int textLengths = 14;
            // the whole packet may hold at most 250 bytes
            for (int i = 0; i < chars.length; i++) {
                String ch = String.valueOf(chars[i]);
                if (Character.isHighSurrogate(chars[i]) && i + 1 < chars.length) {
                    ch = new String(chars, i, 2);
                    i++;
                }
                textLengths += ch.getBytes().length;
                if (textLengths > 250) {
                    break;
                }
                text = text + ch;
            }
            byte[] textBytes = text.getBytes();
            int packetLength = textBytes.length + 14;
            byte[] command = new byte[packetLength];
            command[0] = -85;
            // Example: a 2-byte text gives a 16-byte frame with byte 3 = 8, byte 12 = 3 and byte
            // 13 = 2, and the text starts at byte 14.
            command[3] = (byte) (textBytes.length + 5 + 1);
            command[8] = 2;
            command[10] = (byte) type;
            command[12] = (byte) (textBytes.length + 1);
            command[13] = (byte) textBytes.length;
            for (int i = 0; i < textBytes.length; i++) {
                command[i + 14] = textBytes[i];
            }
            for (; index < packetLength; index++) {
                String byteHex = Integer.toHexString(command[index]);
                if (byteHex.length() > 2) {
                    byteHex = byteHex.substring(byteHex.length() - 2);
                } else if (byteHex.length() < 2) {
                    byteHex = "0" + byteHex;
                }
                hex = hex + byteHex;
            }
            protocol.writeData(command);
            return;
        }

        // These codes differ from the IW1 Lite table for the same packages, so the two tables
        // cannot be swapped.
        int type = 2;//信息
        if (packageName.equals("com.tencent.mm")) {
            type = 4;//微信
        } else if (packageName.equals("com.tencent.mobileqq")) {
            type = 3;//QQ
        } else if (packageName.equals("com.tencent.androidqqmail")) {
            type = 2;//信息
        } else if (packageName.equals("com.facebook.katana")) {
            type = 7;//Facebook
        } else if (packageName.equals("com.facebook.orca")) {
            type = 2;//信息
        } else if (packageName.equals("com.whatsapp")) {
            type = 6;//Whatsapp
        } else if (packageName.equals("com.twitter.android")) {
            type = 9;//twitter
        } else if (packageName.equals("com.linkedin.android")) {
            type = 8;//linked
        } else if (packageName.equals("com.google.android.gm")) {
            type = 18;//Gmail
        } else if (packageName.equals("com.google.android.apps.maps") || packageName.equals("com.google.android.youtube")
                || packageName.equals("com.google.android.apps.youtube.music")) {
            type = 2;//信息
        } else if (packageName.equals("com.skype.raider")) {
            type = 5;//skype
        } else if (packageName.equals("com.instagram.android")) {
            type = 20;//instagram
        } else if (packageName.equals("org.telegram.messenger") || NotifyAppFilter.isSmsApp(packageName) || packageName.equals("com.zhiliaoapp.musically")) {
            type = 2;//信息
        } else if (packageName.equals("jp.naver.line.android")) {
            type = 17;//LINE
        } else if (packageName.equals("com.viber.voip")) {
            type = 16;//Viber
        } else if (packageName.equals("com.kakao.talk")) {
            type = 2;//信息
        } else if (packageName.equals("com.vkontakte.android")) {
            type = 2;//信息 vk
        } else if (packageName.equals("com.snapchat.android")) {
            type = 21;//snapchat
        } else if (packageName.equals("com.pinterest")) {
            type = 2;//信息
        } else if (packageName.equals("com.google.android.calendar") || packageName.equalsIgnoreCase("com.samsung.android.calendar")) {
            type = 2;//信息
        } else if (packageName.equals("com.tumblr")) {
            type = 2;//信息
        } else if (packageName.equals("1")) {//来电
            type = 1;
        }

        // StringUtils.truncate cuts name and title to 50 and subtitle to 180 before UTF-8
        // encoding. The lengths written below are the encoded byte counts.
        name = StringUtils.truncate(name, 50);
        title = StringUtils.truncate(title, 50);
        subtitle = StringUtils.truncate(subtitle, 180);
        BleLog.log("ZhBraceletService.class", "setMessagePush  type = " + type + " appName = " + name + " title = " + title + " content = " + subtitle);
        BleProtocol protocol = braceletService.protocol;
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] titleBytes = title.getBytes(StandardCharsets.UTF_8);
        byte[] contentBytes = subtitle.getBytes(StandardCharsets.UTF_8);
        // Layout: type, name length, name, title length, title, two-byte big-endian subtitle
        // length, subtitle. Example: a 4-byte name, 2-byte title and 10-byte subtitle give 21
        // bytes, with the title length at 6, subtitle length bytes 0 and 10 at 9 and 10, and the
        // subtitle from 11.
        byte[] payload = new byte[nameBytes.length + 5 + titleBytes.length + contentBytes.length];
        int index = 0;
        payload[0] = (byte) type;
        payload[1] = (byte) nameBytes.length;
        System.arraycopy(nameBytes, 0, payload, 2, nameBytes.length);
        payload[nameBytes.length + 2] = (byte) titleBytes.length;
        System.arraycopy(titleBytes, 0, payload, nameBytes.length + 3, titleBytes.length);
        payload[nameBytes.length + 3 + titleBytes.length] = (byte) (contentBytes.length >> 8 & 0xff);
        payload[nameBytes.length + 4 + titleBytes.length] = (byte) (contentBytes.length & 0xff);
        System.arraycopy(contentBytes, 0, payload, nameBytes.length + 5 + titleBytes.length, contentBytes.length);
        byte[] packet = ByteUtils.buildPacket(payload, (byte) 1, 7);
        // split the packet into chunks that fit into one write
        int chunkSize = BleProtocol.mtu - 2;
        // Ceiling division. A 50-byte packet with chunkSize 18 gives 3 chunks of 18, 18 and 14. An
        // exact multiple adds no empty chunk.
        int chunkCount;
        if (packet.length % chunkSize == 0) {
            chunkCount = packet.length / chunkSize;
        } else {
            chunkCount = packet.length / chunkSize + 1;
        }
        ArrayList<byte[]> chunks = new ArrayList<>();
        for (int i = 1; i <= chunkCount; i++) {
            byte[] chunk;
            if (i == chunkCount) {
                chunk = new byte[packet.length - (i - 1) * chunkSize];
            } else {
                chunk = new byte[chunkSize];
            }
            System.arraycopy(packet, (i - 1) * chunkSize, chunk, 0, chunk.length);
            chunks.add(chunk);
        }
        // More than 16 chunks drops the whole message and only logs an error. Otherwise the chunks
        // are written in order.
        if (chunks.size() > 16) {
            BleLog.logError("FatherBraceletService.class", "size too long");
        } else {
            for (; index < chunks.size(); index++) {
                braceletService.protocol.writeData(chunks.get(index));
            }
        }
    }

    @Override
    public void requestByCode(int step, PairListener listener) {
        if (BraceletManager.getInstance().braceletService != null) {
            BraceletManager.getInstance().braceletService.sendStepGoal(step);
        }
        BraceletManager.logObject("设置目标步数---> ", step);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    @Override
    public void syncAccount(AccountTargetBean accountTargetBean, PairListener listener) {
        if (accountTargetBean == null) {
            return;
        }
        ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
        if (braceletService != null) {
            braceletService.sendStepGoal(accountTargetBean.stepCount);
            int calorie = accountTargetBean.activity;
            if (calorie > 0) {
                if (SelroVikType.isIW1LiteDevice(deviceName)) {//IW1_Lite
                    braceletService.setGoal(0, calorie);
                } else { //设置目标卡路里
                    braceletService.setTarget(0, calorie);
                }
            }
        }
        BraceletManager.logObject("设置目标---> ", accountTargetBean);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    @Override
    public void setCalveNex(CalveNexBean calveNexBean) {
        if (calveNexBean == null) {
            return;
        }
        GpsTrackManager measureMangment = GpsTrackManager.getInstance();

        if (calveNexBean.isSendData) {
            measureMangment.durationSeconds = calveNexBean.durations;

        }else {
            switch (calveNexBean.actionType) {
                case 2://开始步测
                    CalveNexCache.setIsCalveNex(true);
                    CalveNexCache.saveCalveNexTest(calveNexBean);
                    break;
                case 3://暂停步测
                    measureMangment.durationSeconds = calveNexBean.durations;

                    CalveNexCache.saveCalveNexTest(calveNexBean);
                    BraceletManager.logInfo(measureMangment.logPrefix + "app暂停运动---");
                    Locator.pause();
                    measureMangment.ignoreGps = true;
                    break;
                case 4://继续步测
                    measureMangment.durationSeconds = calveNexBean.durations;

                    CalveNexCache.saveCalveNexTest(calveNexBean);
                    BraceletManager.logInfo(measureMangment.logPrefix + "app恢复运动---");
                    Locator.resume();
                    measureMangment.ignoreGps = false;
                    break;
                case 5://结束步测
                    CalveNexCache.setIsCalveNex(false);
                    measureMangment.durationSeconds = calveNexBean.durations;
                    BraceletManager.logInfo("步长测试结束的时长---> " + measureMangment.durationSeconds);
                    CalveNexCache.saveCalveNexTest(calveNexBean);
                    break;
                default:
                    break;
            }

        }

    }

    @Override
    public void setWearMode(boolean boa, PairListener listener) {
    }

    @Override
    public void syncFaceItem(ClockFaceItem item, PairListener listener) {
        super.syncFaceItem(item, listener);
        BraceletManager.logInfo("删除表盘:" + item);
        if (BraceletManager.getInstance().braceletService != null) {
            BraceletManager.getInstance().braceletService.deleteDeviceWatchFace("" + item.subStyle);
        }
    }

    @Override
    public void setQuickMode(QuickModeBean bean, PairListener listener) {
    }

    @Override
    public void setNotDisturb(NotDisturbBean bean, PairListener listener) {
        if (deviceFunctions != null && deviceFunctions.supportsFindPhone()) {
            BraceletManager.logObject("设置勿扰模式---> ", bean);
            if (BraceletManager.getInstance().braceletService != null) {
                BraceletService service = BraceletManager.getInstance().braceletService;
                int isTimeAuto = bean.isTimeAuto ? 1 : 0;
                int startHour = bean.startHour;
                int startMin = bean.startMin;
                int endHour = bean.endHour;
                int endMin = bean.endMin;
                BleLog.log("ZhBraceletService.class", "setDoNotDisturbMode isOpen =  startHour = " + startHour
                        + " startMinute =" + startMin + " endHour =" + endHour + " endMinute = " + endMin);
                service.protocol.writeData(ByteUtils.buildPacket(new byte[]{1, (byte) isTimeAuto, (byte) startHour,
                        (byte) startMin, (byte) endHour, (byte) endMin}, (byte) 1, 13));
            }
            DeviceSetCache.saveNotDisturb(bean);

            if (listener != null) {
                listener.accept(1, "");
            }
        }
    }

    @Override
    public void setDayNight(DayNightBean bean, PairListener listener) {
        if (deviceFunctions != null && deviceFunctions.supportsVibration()) {
            if (BraceletManager.getInstance().braceletService != null) {
                BraceletService service = BraceletManager.getInstance().braceletService;
                int isTimeAuto = bean.isTimeAuto ? 1 : 0;
                int startHour = bean.startHour;
                int startMin = bean.startMin;
                int endHour = bean.endHour;
                int endMin = bean.endMin;
                BleLog.log("ZhBraceletService.class", "setNightMode isOpen =" + (isTimeAuto != 0) + " startHour = "
                        + startHour + " startMinute = " + startMin + " endHour = " + endHour + " endMinute = " + endMin);
                service.protocol.writeData(ByteUtils.buildPacket(new byte[]{1, (byte) isTimeAuto, (byte) startHour,
                        (byte) startMin, (byte) endHour, (byte) endMin}, (byte) 1, 11));
            }
            BraceletManager.logObject("设置夜间模式---> ", bean);
            DeviceSetCache.saveDayNight(bean);
            if (listener != null) {
                listener.accept(1, "");
            }
        }
    }

    @Override
    public void setBrightness(BrightnessBean bean, PairListener listener) {
        if (deviceFunctions != null && deviceFunctions.supportsPressure()) {
            if (BraceletManager.getInstance().braceletService != null) {
                BraceletService service = BraceletManager.getInstance().braceletService;
                int value = bean.dayBright / 20;//0-100 --> 0-5
                BleLog.log("ZhBraceletService.class", "setBrightnessLevel lightLevel = " + value);
                service.protocol.writeData(ByteUtils.buildPacket(new byte[]{1, (byte) value}, (byte) 1, 10));
            }
            BraceletManager.logObject("设置亮度---> ", bean);
            DeviceSetCache.saveBrightness(bean);
            if (listener != null) {
                listener.accept(1, "");
            }
        }
    }

    @Override
    public DeviceBaseInfo getDeviceBaseInfo() {
        DeviceBaseInfo info = new DeviceBaseInfo();
        info.d_mac = DeviceCache.getBindMac();
        info.d_name = DeviceCache.getBindName();
        info.d_type = DeviceCache.getBindDeviceType();
        info.iconId = CommonUtil.deviceImageRes(info.deviceType = DeviceCache.getBindDeviceType());
        info.firmwareVersion = DeviceCache.getBindDeviceVersion();
        info.energe = energy;
        return info;
    }

    /**
     * commit writes synchronously, so the value is stored before the caller goes on to its device
     * write.
     */
    private static void savePreference(PrefsHolder prefs, String key, int value) {
        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        editor.putInt(key, value);
        editor.commit();
    }
}
