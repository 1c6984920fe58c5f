/*
 * Passes the app's device-setting calls on to a BLE wrapper. Each setter turns an app-side bean
 * into a protocol model, sends it with a BLEManager call, often saves it in DeviceSetCache, and
 * reports to the listener either directly or through SettingCallback. A lazily created singleton
 * holds the capability object taken from DeviceFunctionConfig and the SyncManager that starts and
 * stops data sync, while the sync flags live in static fields of DeviceSyncManager. Several
 * setters choose between two protocol variants using capability flags or the bound device's
 * function table. setCalveNex runs an app-led workout exchange through CalveNexManager, and its
 * start action must come before pause, resume and stop, because those reuse the start time it
 * records.
 */
package app.device.bridge;

import android.text.TextUtils;
import android.text.format.DateFormat;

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
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.cache.CalveNexCache;
import com.selrovik.idoo.bean.InsertSyncBean;
import com.selrovik.idoo.bean.sdk.TimeLocationAndShowMode;
import com.selrovik.idoo.bean.sdk.WatchPlateConfig;
import com.selrovik.idoo.cache.IDooCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.file.FileUtil;
import com.brirenia.common.net.request.AccountTargetBean;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.callback.PhoneMsgNoticeCallBack;
import com.vallelia.ble.protocol.model.ActivitySwitch;
import com.vallelia.ble.protocol.model.AppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.AppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.AppExchangeDataStartPara;
import com.vallelia.ble.protocol.model.AppExchangeDataStopPara;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.HeartRateMeasureMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureModeV3;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.MenuList;
import com.vallelia.ble.protocol.model.NewMessageInfo;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.ScreenBrightness;
import com.vallelia.ble.protocol.model.SleepMonitoringPara;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.ble.protocol.model.V3MessageNotice;
import com.vallelia.ble.protocol.model.WalkReminder;

import app.account2.AccountUtil;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.callback.SyncListener;
import app.callback.Tag;
import app.device.BaseDeviceApi;
import app.device.bind.BindManager;
import app.device.bind.SyncManager;
import app.device.callback2.AlarmSync;
import app.device.callback2.DeviceConfigQuery;
import app.device.callback2.DeviceControlManager;
import app.device.callback2.SettingCallback;
import app.device.enums.FunctionSwitch;
import app.device.enums.ScenarioType;
import app.device.enums.SignalLevel;
import app.measure.MeasureMode;
import app.common.util.LogUtils;
import lib.device.core.heart.HeartZoneLoader;
import app.clockdial.cloud.DeviceHelper;
import com.google.gson.Gson;
import app.location.Locator;
import app.log.Logger;
import app.notify.NotifyAppFilter;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.settings.dial.DialSettings;
import device.sync.insert.HealthDataInserter;
import device.sync.insert.SyncDataHolder;
import device.sync.insert.SyncInsertTask;
import device.sync.insert.TrainingSync;
import calvenex.CalveNexManager;
import sync.base.DeviceSyncManager;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DeviceSettingsManager extends BaseDeviceApi {
    /**
     * Singleton slot. getInstance fills it and pause clears it, so the next getInstance after a
     * pause builds a new manager, which registers the phone callback again and resets the sync
     * flags through disconnect.
     */
    public static DeviceSettingsManager instance;
    /**
     * Capability flags that gate several setters. When a setter's flag is off, the setter does
     * nothing and its listener is never called. The constructor points this at the shared
     * DeviceFunctionConfig instance.
     */
    public DialSettings capability;

    /**
     * Sync driver used by startScan, setUserState and setWorkState to start sync. pause stops it
     * and sets it to null. stopScan stops it but keeps the reference.
     */
    public SyncManager syncManager;

    /**
     * Phone message callback shared by every instance. The constructor registers it and stopScan
     * unregisters it. Only onStopCall changes state: it clears the shared syncFlag, which
     * sendNotifyMessage checks to decide whether non-call notifications are sent or dropped.
     */
    public static final PhoneMsgNoticeCallBack.ICallBack phoneMsgCallback = new PhoneMsgNoticeCallBack.ICallBack() {

        @Override
        public void onCalling() {
            DeviceManager.logDebug("通知提醒----onCalling-------");

        }

        @Override
        public void onStopCall() {
            DeviceManager.logDebug("通知提醒----onStopCall-------");
            syncFlag = false;

        }

        @Override
        public void onNewMessage() {
            DeviceManager.logDebug("通知提醒----onNewMessage-------");
        }

        @Override
        public void onV3MessageNotice(int evtType) {

        }

        @Override
        public void onUnReadMessage() {
            DeviceManager.logDebug("通知提醒----onUnReadMessage-------");
        }
    };

    /**
     * Creates the instance on the first call, or on the first call after pause has cleared it, and
     * otherwise returns the existing one.
     */
    public static DeviceSettingsManager getInstance() {
        if (instance == null) {
            instance = new DeviceSettingsManager();
        }
        return instance;
    }

    /**
     * Registers the phone callback and makes sure a DeviceFunctionConfig exists before it is used
     * as the capability set. It then calls disconnect, so a new manager starts with syncFlag and
     * syncing false and with no HealthDataInserter or TrainingSync instance.
     */
    public DeviceSettingsManager() {
        BLEManager.registerPhoneMsgNoticeCallBack(phoneMsgCallback);
        if (DeviceFunctionConfig.instance == null) {
            DeviceFunctionConfig.instance = new DeviceFunctionConfig();
        }
        capability = DeviceFunctionConfig.instance;
        syncManager = SyncManager.getInstance();
        disconnect();
    }

    //设置音乐控制开关
    @Override
    public void sendCommand(String cmd, boolean on, PairListener listener) {
        if (DeviceControlManager.instance == null) {
            DeviceControlManager.instance = new DeviceControlManager();
        }
        DeviceControlManager controlManager = DeviceControlManager.instance;
        SettingCallback.getInstance().notifyResult(listener);
        if (on) {
            BLEManager.setMusicSwitch(true);
            BLEManager.enterMusicMode();
        } else {
            BLEManager.setMusicSwitch(false);
            BLEManager.exitMusicMode();
        }
        // Sends the phone's current music volume to the device both when music mode is entered and
        // when it is left.
        controlManager.syncPhoneVoice(DeviceControlManager.getMusicVolume());
        DeviceManager.logDebug("设置音乐控制开关---> " + on);
    }

    /**
     * Returns capability when it is set. Otherwise it falls back to the shared
     * DeviceFunctionConfig instance, creating it if needed, without storing the fallback in
     * capability.
     */
    public DialSettings getDialSettings() {
        DialSettings settings = capability;
        if (settings == null) {
            if (DeviceFunctionConfig.instance == null) {
                DeviceFunctionConfig.instance = new DeviceFunctionConfig();
            }
            settings = DeviceFunctionConfig.instance;
        }
        return settings;
    }

    //设置12或24小时制
    public void syncTimeFormat() {
        Units units = this.convertUnits(DeviceSetCache.getUnit());
        boolean is24ClockFormat = DateFormat.is24HourFormat(CommonUtil.application);
        units.timeMode = is24ClockFormat ? 1 : 2;
        BLEManager.setUnit(units);
        DeviceManager.logDebug("主动设置设备12或者24小时制---> " + is24ClockFormat);
    }

    @Override
    public void disconnect() {
        syncFlag = false;
        DeviceSyncManager.syncing = false;
        HealthDataInserter.instance = null;
        TrainingSync.instance = null;
    }

    @Override
    public void setTracking(boolean track) {
        DeviceSyncManager.syncing = track;
    }

    //恢复此用户上次同步的异常数据
    @Override
    public void refresh() {
        InsertSyncBean cache = IDooCache.getSyncDeviceCache();
        DeviceManager.logObject("获取此用户上次同步的异常数据---> ", cache);
        if (cache == null) {
            DeviceManager.logDebug(AppUtils.newBuilderString("【提示】此用户：").append(DeviceCache.getUserId()).append(" 无异常数据。").toString());
            return;
        }
        DeviceManager.logInfo(AppUtils.newBuilderString("【提示】此用户：").append(DeviceCache.getUserId()).append(" 有异常数据需要恢复!").toString());
        SyncDataHolder holder = new SyncDataHolder();
        DeviceManager.logDebug("----开始去恢复异常数据---> " + cache);
        holder.syncBean = cache;
        DeviceHelper.execute(new SyncInsertTask(holder, null, null));
    }


    //app蓝牙连接配置方式:测试配置
    @Override
    public MeasureMode getConnectConfig() {
        return MeasureMode.TEST_MEASURE;
    }

    @Override
    public UnitBean getUnitBean() {
        // Reads straight from DeviceSetCache; no device query is made.
        return DeviceSetCache.getUnit();
    }

    @Override
    public LongSitBean getLongSitBean() {
        return DeviceSetCache.getLongSitNotice();
    }

    @Override
    public List<AlarmBean> getAlarms() {
        return DeviceSetCache.getAlarm();
    }

    //删除所有健康数据
    @Override
    public void syncAll() {
        LocalDataManager.deleteAllHealthDbData();
    }

    @Override
    public void pause() {
        instance = null;
        if (syncManager != null) {
            syncManager.stopSync();
            syncManager = null;
        }
    }

    @Override
    public LanguageType getLanguage() {
        return DeviceSetCache.getDeviceLanguage();
    }

    @Override
    public int getStatusCode() {
        // Returns the cached target step count, which requestByCode sends to the device.
        return DeviceSetCache.getTargetStepCount();
    }

    @Override
    public boolean isConnected() {
        DeviceManager.logDebug(AppUtils.newBuilderString("是否正在同步数据: ").append(DeviceSyncManager.syncing).toString());
        return DeviceSyncManager.syncing;
    }

    @Override
    public void startScan() {
        syncManager.startSync();
    }

    @Override
    public SleepMonitorSection getSleepMonitor() {
        return DeviceSetCache.getSleepMonitor();
    }


    @Override
    public void stopScan() {
        CalveNexManager calveNexManager = CalveNexManager.getInstance();
        DeviceManager.logDebug("CalveNexMangment ----- onDestroy ----- ");
        BLEManager.unregisterAppExchangeDataCallBack(calveNexManager.exchangeDataCallback);
        CalveNexManager.instance = null;
        BLEManager.unregisterPhoneMsgNoticeCallBack(phoneMsgCallback);
        if (syncManager != null) {
            syncManager.stopSync();
        }
    }

    @Override
    public void clearData() {
        setDeviceConfig(null);
    }

    @Override
    public void release() {
        CalveNexManager calveNexManager = CalveNexManager.getInstance();
        DeviceManager.logDebug("CalveNexMangment ----- onDestroy ----- ");
        BLEManager.unregisterAppExchangeDataCallBack(calveNexManager.exchangeDataCallback);
        CalveNexManager.instance = null;
    }

    @Override
    public void reset() {
        BLEManager.setStopInComingCall();
    }

    @Override
    public void setSwitchEnabled(boolean pause) {
        // The pause argument is stored as the workout manager's paused flag; setCalveNex also sets
        // this flag when it starts, pauses, resumes or stops.
        CalveNexManager.getInstance().isPaused = pause;
    }

    @Override
    public void setUserState(SyncListener listener) {
        DeviceSyncManager.progressListener = listener;
        syncManager.startSync();
    }

    //设置抬腕亮屏是否开启
    public void setUpHandGesture(boolean useGesture, PairListener listener) {
        UpHandGesture upHandGesture = new UpHandGesture();
        // Writes 0xAA when the gesture is on and 0x55 when it is off.
        upHandGesture.onOff = useGesture == true ? 0xAA : 0x55;
        BLEManager.setUpHandGesture(upHandGesture);
        SettingCallback.getInstance().notifyResult(listener);
        DeviceManager.logDebug("设置抬腕亮屏-----> " + useGesture);
    }

    //设置心率检测是否开启
    @Override
    public void setConnectableAsync(boolean flag, PairListener listener) {
        if (capability != null && capability.showHeartRate) {
            SleepMonitorSection sleep = DeviceSetCache.getSleepMonitor();
            applyHeartRateMeasure(flag, sleep.startHour, sleep.startMin, sleep.endHour, sleep.endMin);
        } else {
            HeartRateMeasureMode heartRateMeasureMode = new HeartRateMeasureMode();
            heartRateMeasureMode.hasTimeRange = 1;
            // Mode is 0x88 when automatic measuring is on and 0xAA when it is off;
            // applyHeartRateMeasure uses the same pair.
            heartRateMeasureMode.mode = flag ? 0x88 : 0xAA;
            heartRateMeasureMode.measurementInterval = 1;
            heartRateMeasureMode.endHour = 23;
            heartRateMeasureMode.endMinute = 59;
            BLEManager.setHeartRateMeasureMode(heartRateMeasureMode);
            DeviceManager.logObject("V2设置自动心率---> ", heartRateMeasureMode);
        }
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    @Override
    public void removeWorkState(Tag tag) {
        // Clears the listener only when it is the same tag object, so a call with an older tag
        // does not remove a tag registered later.
        if (DeviceSyncManager.listener == tag) {
            DeviceSyncManager.listener = null;
        }
    }

    //设置运动是否自动识别
    @Override
    public void setAutoConnect(boolean auto) {
        // One boolean drives five activity flags, each 1 or 0. The choice is then saved with
        // saveIsSportMonitor so the cache matches what was sent.
        ActivitySwitch activitySwitch = new ActivitySwitch();
        activitySwitch.autoPauseOnOff = auto ? 1 : 0;
        activitySwitch.autoEndRemindOnOffOnOff = auto ? 1 : 0;
        activitySwitch.autoIdentifySportBicycle = auto ? 1 : 0;
        activitySwitch.autoIdentifySportRun = auto ? 1 : 0;
        activitySwitch.autoIdentifySportWalk = auto ? 1 : 0;
        BLEManager.setActivitySwitch(activitySwitch);
        DeviceManager.logObject("设置运动自动识别---> " + auto, activitySwitch);
        DeviceSetCache.saveIsSportMonitor(auto);
    }

    //添加或更新闹钟
    @Override
    public void deleteAlarm(AlarmBean bean, PairListener listener) {
        // A null bean sends nothing, and the listener still receives 1. A non-null bean is always
        // stored as a custom-type alarm.
        if (bean != null) {
            bean.type = ScenarioType.TYPE_CUSTOMIZE;
            List<AlarmBean> alarmBeans = DeviceSetCache.getAlarm();
            // With no cached alarms, a new list is started, so the first alarm saved is added to
            // it as a new entry.
            if (CommonUtil.isEmptyList(alarmBeans)) {
                alarmBeans = new ArrayList<>();
            }
            boolean in = false;
            // Matches on id alone. The first cached alarm with the same id gets every editable
            // field copied from the incoming bean, and the loop stops there.
            for (AlarmBean ab : alarmBeans) {
                if (ab.id == bean.id) {
                    ab.title = bean.title;
                    ab.vibrationTime = bean.vibrationTime;
                    ab.smallSleepTime = bean.smallSleepTime;
                    ab.smallSleepOnOff = bean.smallSleepOnOff;
                    ab.lightSleepTime = bean.lightSleepTime;
                    ab.lightSleepOnOff = bean.lightSleepOnOff;
                    ab.isRemove = bean.isRemove;
                    ab.weekRepeat = bean.weekRepeat;
                    ab.alarmMinute = bean.alarmMinute;
                    ab.alarmHour = bean.alarmHour;
                    ab.onOff = bean.onOff;
                    in = true;
                    break;
                }
            }
            if (!in) {
                // A bean that matched nothing gets a new id from LogUtils.nextId, even if the
                // caller set one, and is appended. The whole list, with the edited or new entry,
                // is then sent through AlarmSync.syncAlarms.
                bean.id = LogUtils.nextId();
                alarmBeans.add(bean);
            }
            AlarmSync.syncAlarms(alarmBeans, listener);
        } else if (listener != null) {
            listener.accept(1, "");
        }
    }

    @Override
    public void setWorkState(Tag tag) {
        // Registers the tag as the sync listener before starting sync; removeWorkState clears it
        // again.
        DeviceSyncManager.listener = tag;
        syncManager.startSync();
    }

    @Override
    public void setFunctionSwitch(FunctionSwitch functionSwitch) {
        // Only the ScreenLight and DayNight switches start a brightness query; null or any other
        // switch does nothing.
        if (functionSwitch != null && (functionSwitch == FunctionSwitch.ScreenLight || functionSwitch == FunctionSwitch.DayNight)) {
            DeviceConfigQuery.queryBrightness();
        }
    }

    @Override
    public void removeUserState(SyncListener listener) {
        if (DeviceSyncManager.progressListener == listener) {
            DeviceSyncManager.progressListener = null;
        }
    }

    //设置设备人体信息
    @Override
    public void setDeviceUseInfo(DeviceUseInfo deviceUseInfo, PairListener listener) {
        // A null argument returns without calling the listener. While DeviceManager reports a
        // reboot, the listener receives 0 and nothing is sent.
        if (deviceUseInfo == null) return;
        if (DeviceManager.getInstance().rebooting) {
            DeviceManager.logDebug("设备正在重启，不处理设备操作！");
            if (listener != null) {
                listener.accept(0, "");
            }
            return;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.year = deviceUseInfo.birthDayYear;
        userInfo.month = deviceUseInfo.birthDayMonth;
        if (deviceUseInfo.gender != 0 && deviceUseInfo.gender != 1) {
            deviceUseInfo.gender = 1;
        } else {
            deviceUseInfo.gender = 0;
        }
        userInfo.gender = deviceUseInfo.gender;
        // Height and weight are cast to int, which drops the fraction: 175.8 becomes 175.
        userInfo.height = (int) deviceUseInfo.height;
        userInfo.weight = (int) deviceUseInfo.weight;
        SettingCallback.getInstance().notifyResult(listener);
        // The same UserInfo is passed to setUserInfoPending and then to setUserInfo.
        BLEManager.setUserInfoPending(userInfo);
        BLEManager.setUserInfo(userInfo);
        HeartRateWarnBean heartRateWarnBean = DeviceSetCache.getHeartRateWarn();
        // When the warning limit follows age, the maximum is recomputed as 220 minus the age taken
        // from the account birthday, not from deviceUseInfo. For example, age 30 gives 190. The
        // bean is then sent through setHeartRateWarn with no listener, which also saves it to the
        // cache.
        if(heartRateWarnBean.isFollowAge) {
            heartRateWarnBean.maxValue = 220 - CommonUtil.ageFromBirthday(CommonUtil.parseDateTimeString(AccountUtil.accountInfo.birthday));
            setHeartRateWarn(heartRateWarnBean, null);
        }
        DeviceManager.logObject("设置设备用户信息 ---> ", userInfo);
    }

    @Override
    //主动设置设备日期时间
    public void queryFlag(PairListener listener) {
        try {
            syncTimeFormat();
            Thread.sleep(100L);
            BLEManager.setTime();
            DeviceManager.logDebug("主动设置设备日期时间------");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            SettingCallback.getInstance().notifyResult(listener);
        }

    }

    @Override
    public void setWearMode(boolean on, PairListener listener) {
        // Toggles the find-phone switch on the device.
        BLEManager.setFindPhoneSwitch(on);
        SettingCallback.getInstance().notifyResult(listener);
    }

    //删除闹钟
    @Override
    public void setAlarm(AlarmBean bean, PairListener listener) {
        // Does not remove the alarm from the list. Every cached alarm with the same id is marked
        // isRemove, and the full list is sent again through AlarmSync.syncAlarms with the
        // listener.
        List<AlarmBean> list = DeviceSetCache.getAlarm();
        for (AlarmBean ab : list) {
            if (ab.id == bean.id) {
                ab.isRemove = true;
            }
        }
        AlarmSync.syncAlarms(list, listener);
    }

    //获取单位设置
    public final Units convertUnits(UnitBean unitBean) {
        Units units = new Units();
        if (unitBean.distance == 1) {
            units.dist = 2;
        } else {
            units.dist = 1;
        }
        if (unitBean.weekStart == 2) {
            units.weekStartDate = 0;
        } else if (unitBean.weekStart == 7) {
            units.weekStartDate = 3;
        } else {
            units.weekStartDate = 1;
        }
        if (unitBean.weight == 1) {
            units.weight = 2;
        } else {
            units.weight = 1;
        }
        return units;
    }

    //设置单位
    @Override
    public void setUnit(UnitBean unitBean, PairListener listener) {
        Units units = this.convertUnits(unitBean);
        SettingCallback.getInstance().notifyResult(listener);
        // The time mode follows the phone's 24-hour setting, as in syncTimeFormat, so a unit
        // change does not reset the clock format.
        units.timeMode = DateFormat.is24HourFormat(CommonUtil.application) ? 1 : 2;
        // Stride lengths are sent only when the walking stride is positive, and both are cast to
        // int. With no walking stride, the stride fields keep their defaults and the running
        // stride is not sent either.
        if (unitBean.strideWalk > 0L) {
            units.stride = (int) unitBean.strideWalk;
            units.strideRun = (int) unitBean.strideRun;
            DeviceManager.logDebug(AppUtils.newBuilderString("走路步长：").append(unitBean.strideWalk).append(",跑步步长：").append(unitBean.strideRun).toString());
        }
        BLEManager.setUnit(units);
        DeviceManager.logObject("设置单位 ---> ", unitBean);
    }

    //设置目标步数
    @Override
    public void requestByCode(int code, PairListener listener) {
        // The code argument is used as the daily step goal; syncAccount calls this with the
        // account's step count.
        Goal goal = new Goal();
        goal.sport_step = code;
        SettingCallback.getInstance().notifyResult(listener);
        BLEManager.setGoal(goal);
        DeviceManager.logObject("设置目标步数---> ", goal);
    }

    @Override
    public void setConnectable(boolean connectable) {

    }

    @Override
    public void setDeviceSetting(SignalLevel signalLevel, PairListener listener) {

    }

    @Override
    public void setEnabledAsync(boolean enabled, PairListener listener) {
    }


    @Override
    public void syncAccount(AccountTargetBean model, PairListener listener) {
        // Only the account's step count is forwarded; other target fields in the model are not
        // sent.
        requestByCode(model.stepCount, listener);
    }

    //设置久坐提醒
    @Override
    public void setLongSit(LongSitBean bean, PairListener listener) {
        // Chooses the protocol by the bound device's walk_reminder function. Either way, the
        // reminder repeats on all seven days of the week.
        String interval_time;
        int interTime;
        boolean weeksOfRepeat[] = new boolean[]{true, true, true, true, true, true, true};
        if (IDooCache.getBindFunctionTable().walk_reminder) {
            WalkReminder walkReminder = new WalkReminder();
            walkReminder.setOnOff(bean.onOff ? 1 : 0);
            // The V3 walk reminder always uses a goal of 60 steps, and its repeat flag follows the
            // on/off switch.
            walkReminder.setGoalStep(60);
            walkReminder.setStartHour(bean.startHour);
            walkReminder.setStartMinute(bean.startMinute);
            walkReminder.setEndHour(bean.endHour);
            walkReminder.setEndMinute(bean.endMinute);
            walkReminder.setWeeks(weeksOfRepeat);
            walkReminder.setRepeat(bean.onOff ? 1 : 0);
            SettingCallback.getInstance().notifyResult(listener);
            BLEManager.setWalkReminder(walkReminder);
            DeviceManager.logObject("V3--设置走动提醒---> ", walkReminder);
        } else {
            LongSit longSit = new LongSit();
            longSit.setOnOff(bean.onOff);
            longSit.setStartHour(bean.startHour);
            longSit.setStartMinute(bean.startMinute);
            longSit.setEndHour(bean.endHour);
            longSit.setEndMinute(bean.endMinute);
            interTime = 0;
            // A positive longSitInterval in the config file overrides the bean's interval. For
            // example, "45" sends 45. A missing, empty or non-positive value falls back to
            // bean.interval.
            interval_time = FileUtil.getCfgProperty("longSitInterval");
            if (!TextUtils.isEmpty(interval_time)) {
                interTime = StringUtils.toInt(interval_time);
            }
            if (interTime > 0) {
                longSit.setInterval(interTime);
            } else {
                longSit.setInterval(bean.interval);
            }
            longSit.setWeeks(weeksOfRepeat);
            SettingCallback.getInstance().notifyResult(listener);
            BLEManager.setLongSit(longSit);
            DeviceManager.logObject("V2--设置久坐提醒---> ", longSit);
        }
    }

    @Override
    //设置设备语言
    public void setLanguage(LanguageType languageType, PairListener listener) {
        DeviceManager.logDebug("设置的新语言为---> " + languageType);
        // Units are rebuilt from the unit set derived for the language, so changing the language
        // also sends that language's distance, week-start and weight choices, overwriting the ones
        // saved earlier.
        Units units = this.convertUnits(CommonUtil.unitsForLanguage(languageType));
        units.timeMode = DateFormat.is24HourFormat(CommonUtil.application) ? 1 : 2;
        // Language codes: zh 1, en 2, fr 3, de 4, it 5, es 6, ja 7. Every other language falls
        // back to 2, the same as en.
        if (languageType == LanguageType.en) {
            units.language = 2;
        } else if (languageType == LanguageType.de) {
            units.language = 4;
        } else if (languageType == LanguageType.zh) {
            units.language = 1;
        } else if (languageType == LanguageType.ja) {
            units.language = 7;
        } else if (languageType == LanguageType.fr) {
            units.language = 3;
        } else if (languageType == LanguageType.es) {
            units.language = 6;
        } else if (languageType == LanguageType.it) {
            units.language = 5;
        } else {
            units.language = 2;
        }
        SettingCallback.getInstance().notifyResult(listener);
        BLEManager.setUnit(units);
    }


    @Override
    public void setSleepMonitor(SleepMonitorSection bean, PairListener listener) {
        // With the showHeartRate capability, the sleep window is sent as the range of an automatic
        // V3 heart-rate mode. Otherwise a V2 sleep-monitoring setting is sent with the switch
        // always 0xAA. The window is not saved to the cache here.
        if (capability != null && capability.showHeartRate) {
            SettingCallback.getInstance().notifyResult(listener);
            applyHeartRateMeasure(true, bean.startHour, bean.startMin, bean.endHour, bean.endMin);
        } else {
            SleepMonitoringPara sleepMonitoringPara = new SleepMonitoringPara();
            sleepMonitoringPara.onOff = 0xAA;
            sleepMonitoringPara.startHour = bean.startHour;
            sleepMonitoringPara.startMinute = bean.startMin;
            sleepMonitoringPara.endHour = bean.endHour;
            sleepMonitoringPara.endMinute = bean.endMin;
            SettingCallback.getInstance().notifyResult(listener);
            BLEManager.setSleepMonitoringPara(sleepMonitoringPara);
            DeviceManager.logObject("设置规律睡眠---> ", sleepMonitoringPara);
        }
    }

    //设置心率
    public final void applyHeartRateMeasure(boolean autoMeasure, int startHour, int startMin, int endHour, int endMin) {
        HeartRateMeasureModeV3 modeV3 = new HeartRateMeasureModeV3();
        modeV3.updateTime = (int) System.currentTimeMillis();
        modeV3.hasTimeRange = 1;
        modeV3.mode = autoMeasure ? 0x88 : 0xAA;
        modeV3.measurementInterval = 1;
        modeV3.startHour = startHour;
        modeV3.startMinute = startMin;
        modeV3.endHour = endHour;
        modeV3.endMinute = endMin;
        modeV3.saveThreshold = 100;
        BLEManager.setHeartRateMeasureModeV3(modeV3);
        DeviceManager.logObject("V3设置自动心率---> ", modeV3);
        HeartRateWarnBean heartRateWarnBean = DeviceSetCache.getHeartRateWarn();
        HeartZoneLoader.loadHeartZone(new HeartRateIntervalCallback(heartRateWarnBean));
    }

    //设置勿扰模式
    @Override
    public void setNotDisturb(NotDisturbBean bean, PairListener listener) {
        // Runs only when capability reports supportsFindPhone. isTimeAuto sets both the switch
        // (0xAA on, 0x55 off) and haveTimeRange (2 when on, 1 when off). The bean is saved after
        // sending, and the listener receives 1 only on this path.
        if (capability != null && capability.supportsFindPhone()) {
            NotDisturbPara notDisturbPara = new NotDisturbPara();
            notDisturbPara.onOFf = bean.isTimeAuto ? 0xAA : 0x55;
            notDisturbPara.startHour = bean.startHour;
            notDisturbPara.startMinute = bean.startMin;
            notDisturbPara.endHour = bean.endHour;
            notDisturbPara.endMinute = bean.endMin;
            notDisturbPara.haveTimeRange = bean.isTimeAuto ? 2 : 1;
            DeviceManager.logObject("设置勿扰模式---> ", bean);
            BLEManager.setNotDisturbPara(notDisturbPara);
            DeviceSetCache.saveNotDisturb(bean);
            if (listener != null) {
                listener.accept(1, "");
            }
        }
    }

    //设置夜间模式/设置夜间模式时间
    @Override
    public void setDayNight(DayNightBean bean, PairListener listener) {
        // Gated by supportsVibration. The new day/night bean is combined with the cached
        // brightness, with hasMode false, so mode and night adjustment come from the day/night
        // settings.
        if (capability != null && capability.supportsVibration()) {
            ScreenBrightness screenBrightness = buildBrightnessConfig(bean, DeviceSetCache.getBrightness(), false);
            DeviceManager.logObject("设置夜间模式---> ", screenBrightness);
            BLEManager.setSCreenBrightnessConfig(screenBrightness);
            DeviceSetCache.saveDayNight(bean);
            if (listener != null) {
                listener.accept(1, "");
            }
        }
    }

    //设置亮度
    @Override
    public void setBrightness(BrightnessBean brightnessBean, PairListener listener) {
        // Gated by supportsCompass. The new brightness is combined with the cached day/night bean,
        // with hasMode true, so mode and night adjustment are both sent as 0.
        if (capability != null && capability.supportsCompass()) {
            ScreenBrightness screenBrightness = buildBrightnessConfig(DeviceSetCache.getDayNight(), brightnessBean, true);
            DeviceManager.logObject("设置亮度---> ", screenBrightness);
            BLEManager.setSCreenBrightnessConfig(screenBrightness);
            DeviceSetCache.saveBrightness(brightnessBean);
            if (listener != null) {
                listener.accept(1, "");
            }
        }
    }

    //设置快捷模式
    @Override
    public void setQuickMode(QuickModeBean quickModeBean, PairListener listener) {
        // Gated by supportsQuickMode. The enum ordinal from 0 to 9 selects the menu code, so
        // reordering the enum's constants changes what is sent. Any other ordinal leaves the code
        // at 0. The menu list sent has exactly one item.
        if (capability != null && capability.supportsQuickMode()) {
            int model = 0;
            switch (quickModeBean.modeType.ordinal()) {
                case 0:
                    model = 0x11;
                    break;
                case 1:
                    model = 0x09;
                    break;
                case 2:
                    model = 0x12;
                    break;
                case 3:
                    model = 0x02;
                    break;
                case 4:
                    model = 0x05;
                    break;
                case 5:
                    model = 0x0B;
                    break;
                case 6:
                    model = 0x07;
                    break;
                case 7:
                    model = 0x06;
                    break;
                case 8:
                    model = 0x08;
                    break;
                case 9:
                    model = 0x13;
                    break;
            }
            MenuList menuList = new MenuList();
            menuList.items.add(model);
            BLEManager.setMenuList(menuList);
            DeviceManager.logObject("设置快捷模式---> ", quickModeBean);
            DeviceSetCache.saveQuickMode(quickModeBean);
            if (listener != null) {
                listener.accept(1, "");
            }
        }
    }

    //设置表盘
    @Override
    public void setClockDial(ClockDialBean clockDialBean, PairListener listener) {
        // A null capability does nothing. Clock type 4 sends a TimeLocationAndShowMode as JSON
        // under type 181. Type 3 sends the subStyle as a cloud plate id. Any other type sends a
        // WatchPlateConfig as JSON under type 179, with each flag 1 when on and 2 when off.
        if (capability != null) {
            try {
                if (clockDialBean.clockType == 4) {
                    TimeLocationAndShowMode timeLocationAndShowMode = new TimeLocationAndShowMode();
                    timeLocationAndShowMode.operator_flag = 2;
                    timeLocationAndShowMode.show_flag = clockDialBean.isDateWeekOpen ? 1 : 2;
                    timeLocationAndShowMode.color_type = clockDialBean.textColorPosition;
                    // textPosition counts from zero here and the device field from one, so 0 is
                    // sent as 1.
                    timeLocationAndShowMode.location = clockDialBean.textPosition + 1;
                    DeviceManager.logObject("设置壁纸表盘---> ", timeLocationAndShowMode);
                    BLEManager.setParaToDeviceByTypeAndJson(181, new Gson().toJson(timeLocationAndShowMode));
                } else if (clockDialBean.clockType == 3) {
                    BLEManager.setWatchPlate(String.valueOf(clockDialBean.subStyle));
                    DeviceManager.logObject("设置云表盘---> ", clockDialBean.subStyle);
                } else {
                    WatchPlateConfig watchPlateConfig = new WatchPlateConfig();
                    watchPlateConfig.watch_id = clockDialBean.dialStyle.getValue();
                    watchPlateConfig.up_flag = clockDialBean.getBleAndEnergy() ? 1 : 2;
                    watchPlateConfig.mid_flag = clockDialBean.getDateAndWeek() ? 1 : 2;
                    watchPlateConfig.down_flag = clockDialBean.isStepOpen ? 1 : 2;
                    DeviceManager.logObject("设置内置表盘---> ", watchPlateConfig);
                    BLEManager.setParaToDeviceByTypeAndJson(179, new Gson().toJson(watchPlateConfig));
                }
                // The cache is saved and the listener is called only after sending succeeds. If
                // anything throws, the trace is printed, nothing is saved and the listener never
                // hears back.
                DeviceSetCache.saveClockDial(clockDialBean);
                if (listener != null) {
                    listener.accept(1, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //设置心率警告
    @Override
    public void setHeartRateWarn(HeartRateWarnBean bean, PairListener listener) {
        // Reloads the heart-rate zones with the given bean, then saves it. setDeviceUseInfo calls
        // this with a null listener after recomputing the age-based maximum.
        DeviceManager.logObject("设置心率预警---> ", bean);
        HeartZoneLoader.loadHeartZone(new HeartRateIntervalCallback(bean));
        DeviceSetCache.saveHeartRateWarn(bean);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    @Override
    public DeviceBaseInfo getDeviceBaseInfo() {
        // First fills the result from the bind values in DeviceCache, then asks BindManager for
        // fresh basic info and reads LocalDataManager's copy. When that copy is null, the cached
        // firmware version is returned unchanged.
        DeviceBaseInfo deviceBaseInfo = new DeviceBaseInfo();
        deviceBaseInfo.d_mac = DeviceCache.getBindMac();
        deviceBaseInfo.d_name = DeviceCache.getBindName();
        deviceBaseInfo.d_type = DeviceCache.getBindDeviceType();
        // One statement sets deviceType from the bound type and picks the icon resource for that
        // same type.
        deviceBaseInfo.iconId = CommonUtil.deviceImageResId(deviceBaseInfo.deviceType = DeviceCache.getBindDeviceType());
        deviceBaseInfo.firmwareVersion = DeviceCache.getBindDeviceVersion();
        BindManager.getInstance().requestBasicInfo();
        BasicInfo basicInfo = LocalDataManager.getBasicInfo();
        if (basicInfo != null) {
            int primaryVer = basicInfo.firmwareVersion;
            int subVer = basicInfo.subversion;
            // Devices of the type that isIDooDevice recognises report only the primary version.
            // Others combine both parts as primary * 100 + sub, so primary 3 and sub 12 give
            // "312".
            if (SelroVikType.isIDooDevice(DeviceCache.getBindDeviceType())) {
                deviceBaseInfo.firmwareVersion = String.valueOf(primaryVer);
            } else {
                deviceBaseInfo.firmwareVersion = String.valueOf(primaryVer * 100 + subVer);
            }
            deviceBaseInfo.energe = basicInfo.energe;
            StringBuilder deviceId = new StringBuilder();
            deviceId.append(basicInfo.deivceId);
            deviceId.append("");
            deviceBaseInfo.deviceId = deviceId.toString();
            // The device id is saved back to DeviceCache, and the logger tag is updated with the
            // type and version just read.
            DeviceCache.saveBindDeviceId(deviceBaseInfo.deviceId);
            Logger.setTagConfig(deviceBaseInfo.deviceType, deviceBaseInfo.firmwareVersion);
        }
        return deviceBaseInfo;
    }

    @Override
    //向设备发送一条消息
    public void sendNotifyMessage(NotifyMessageInfo info, ResultCallback<Boolean> callback) {
        DeviceManager.logObject(AppUtils.newBuilderString("开始---向设备发送一条消息--->isComingCall: ").append(syncFlag).toString(), info);
        // Type 1 is an incoming call. It is always sent, even while syncFlag is set, and it
        // bypasses the V3/V2 message mapping.
        if (info.type == 1) {
            IncomingCallInfo incomingCallInfo = new IncomingCallInfo();
            incomingCallInfo.name = info.callingName;
            incomingCallInfo.phoneNumber = info.callingNumber;
            BLEManager.setIncomingCallInfo(incomingCallInfo);
            DeviceManager.logObject("向设备发送一条【来电】消息---> ", info);
        } else {
            // While syncFlag is set, any other notification is dropped but still reported to the
            // callback as true.
            if (syncFlag) {
                if (callback != null) {
                    callback.onResult(true);
                }
                return;
            }
            // Chooses V3 or V2 messages by the bound device's function table. Both branches map
            // package names to event codes in a first-match chain: specific names are checked
            // before the SMS-app test, and two calendar names are compared ignoring case.
            // Unmatched packages get 0xFF on V3 and 0x18 on V2.
            if (IDooCache.getBindFunctionTable().ex_table_main10_v3_notify_msg) {
                V3MessageNotice notice = new V3MessageNotice();
                String pkgName = info.packageName;
                if (pkgName.equals("com.tencent.mm")) {
                    notice.evtType = 0x2003;
                } else if (pkgName.equals("com.tencent.mobileqq")) {
                    notice.evtType = 0x2004;
                } else if (pkgName.equals("com.tencent.androidqqmail")) {
                    notice.evtType = 0x2002;
                } else if (pkgName.equals("com.facebook.katana")) {
                    notice.evtType = 0x2006;
                } else if (pkgName.equals("com.facebook.orca")) {
                    notice.evtType = 0x2009;
                } else if (pkgName.equals("com.whatsapp")) {
                    notice.evtType = 0x2008;
                } else if (pkgName.equals("com.twitter.android")) {
                    notice.evtType = 0x2007;
                } else if (pkgName.equals("com.linkedin.android")) {
                    notice.evtType = 0x200B;
                } else if (pkgName.equals("com.google.android.gm")) {
                    notice.evtType = 0x2014;
                } else if (pkgName.equals("com.google.android.apps.maps")) {
                    notice.evtType = 0xFF;
                } else if (pkgName.equals("com.google.android.youtube") || pkgName.equals("com.google.android.apps.youtube.music")) {
                    notice.evtType = 0x2024;
                } else if (pkgName.equals("com.skype.raider")) {
                    notice.evtType = 0x200D;
                } else if (pkgName.equals("com.instagram.android")) {
                    notice.evtType = 0x200A;
                } else if (pkgName.equals("org.telegram.messenger")) {
                    notice.evtType = 0x2017;
                } else if (NotifyAppFilter.isSmsApp(pkgName)) {
                    notice.evtType = 0x2001;
                } else if (pkgName.equals("com.zhiliaoapp.musically")) {
                    notice.evtType = 0x2026;
                } else if (pkgName.equals("jp.naver.line.android")) {
                    notice.evtType = 0x2011;
                } else if (pkgName.equals("com.viber.voip")) {
                    notice.evtType = 0x2012;
                } else if (pkgName.equals("com.kakao.talk")) {
                    notice.evtType = 0x2013;
                } else if (pkgName.equals("com.vkontakte.android")) {
                    notice.evtType = 0x2010;
                } else if (pkgName.equals("com.snapchat.android")) {
                    notice.evtType = 0x2016;
                } else if (pkgName.equals("com.pinterest")) {
                    notice.evtType = 0x2025;
                } else if (pkgName.equals("com.google.android.calendar") || pkgName.equalsIgnoreCase("com.samsung.android.calendar") || pkgName.equalsIgnoreCase("com.android.calendar")) {
                    notice.evtType = 0x200C;
                } else if (pkgName.equals("com.tumblr")) {
                    notice.evtType = 0x2023;
                } else {
                    notice.evtType = 0xFF;
                }
                // The app name field is filled from callingName. With non-empty content, the text
                // is the content and the contact is the title. Otherwise the contact is the ticker
                // text and no text is set.
                notice.appName = info.callingName;
                if (StringUtils.isNotEmpty(info.content)) {
                    notice.dataText = info.content;
                    notice.contact = info.title;
                } else {
                    notice.contact = info.tickerText;
                }
                notice.supportHangUp = true;
                BLEManager.setV3MessageNotice(notice);
                DeviceManager.logObject("V3---向设备发送一条消息提醒---> ", notice);
            } else {
                NewMessageInfo newMessageInfo = new NewMessageInfo();
                String pkgName = info.packageName;
                if (pkgName.equals("com.tencent.mm")) {
                    newMessageInfo.type = 0x03;
                } else if (pkgName.equals("com.tencent.mobileqq")) {
                    newMessageInfo.type = 0x04;
                } else if (pkgName.equals("com.facebook.katana")) {
                    newMessageInfo.type = 0x06;
                } else if (pkgName.equals("com.facebook.orca")) {
                    newMessageInfo.type = 0x09;
                } else if (pkgName.equals("com.whatsapp")) {
                    newMessageInfo.type = 0x08;
                } else if (pkgName.equals("com.twitter.android")) {
                    newMessageInfo.type = 0x07;
                } else if (pkgName.equals("com.linkedin.android")) {
                    newMessageInfo.type = 0x0B;
                } else if (pkgName.equals("com.google.android.gm")) {
                    newMessageInfo.type = 0x14;
                } else if (pkgName.equals("com.google.android.apps.maps")) {
                    newMessageInfo.type = 0x18;
                } else if (pkgName.equals("com.google.android.youtube") || pkgName.equals("com.google.android.apps.youtube.music")) {
                    newMessageInfo.type = 0x24;
                } else if (pkgName.equals("com.skype.raider")) {
                    newMessageInfo.type = 0x0D;
                } else if (pkgName.equals("com.instagram.android")) {
                    newMessageInfo.type = 0x0A;
                } else if (pkgName.equals("org.telegram.messenger")) {
                    newMessageInfo.type = 0x17;
                } else if (NotifyAppFilter.isSmsApp(pkgName)) {
                    newMessageInfo.type = 0x01;
                } else if (pkgName.equals("com.zhiliaoapp.musically")) {
                    newMessageInfo.type = 0x26;
                } else if (pkgName.equals("jp.naver.line.android")) {
                    newMessageInfo.type = 0x11;
                } else if (pkgName.equals("com.viber.voip")) {
                    newMessageInfo.type = 0x12;
                } else if (pkgName.equals("com.kakao.talk")) {
                    newMessageInfo.type = 0x13;
                } else if (pkgName.equals("com.vkontakte.android")) {
                    newMessageInfo.type = 0x10;
                } else if (pkgName.equals("com.snapchat.android")) {
                    newMessageInfo.type = 0x16;
                } else if (pkgName.equals("com.google.android.calendar") || pkgName.equalsIgnoreCase("com.samsung.android.calendar") || pkgName.equalsIgnoreCase("com.android.calendar")) {
                    newMessageInfo.type = 0x0C;
                } else if (pkgName.equals("com.tumblr")) {
                    newMessageInfo.type = 0x23;
                } else {
                    newMessageInfo.type = 0x18;
                }
                newMessageInfo.name = info.callingName;
                newMessageInfo.number = info.callingNumber;
                // V2 prefers the ticker text and falls back to the content only when the ticker is
                // empty.
                if (!TextUtils.isEmpty(info.tickerText)) {
                    newMessageInfo.content = info.tickerText;
                } else {
                    newMessageInfo.content = info.content;
                }
                BLEManager.setNewMessageDetailInfo(newMessageInfo);
                DeviceManager.logObject("V2---向设备发送一条消息提醒---> ", newMessageInfo);
            }
        }
        // The callback receives true once the message is handed to BLEManager; no device
        // acknowledgement is awaited.
        if (callback != null) {
            callback.onResult(true);
        }
    }

    //actionType: 2 开始, 3 暂停, 4 恢复, 5 结束
    @Override
    public void setCalveNex(CalveNexBean bean) {
        // A null bean is ignored. When isSendData is set, only the running duration is copied to
        // the manager, and no exchange command is sent. Action types other than 2 to 5 do nothing.
        if (bean != null) {
            CalveNexManager manager = CalveNexManager.getInstance();
            if (bean.isSendData) {
                manager.durations = bean.durations;
            } else {
                int actionType = bean.actionType;
                if (actionType == 2) {
                    CalveNexCache.setIsCalveNex(true);
                    CalveNexCache.saveCalveNexTest(bean);
                    int sportType = DeviceHelper.toDeviceSportType(bean.sportType);
                    long startTime = bean.startTime;
                    DeviceManager.logDebug(manager.tag + "app开始运动---> " + sportType);
                    // Removing before adding keeps the manager from being registered twice as a
                    // location listener when start is sent again.
                    Locator.removeListener(manager);
                    Locator.addListener(manager);
                    BLEManager.registerAppExchangeDataCallBack(manager.exchangeDataCallback);
                    Locator.start2(false, false, true);
                    // Records, duration, calories and distance are reset before a new session, so
                    // totals from an earlier session are not carried into it.
                    manager.records.clear();
                    manager.durations = 0;
                    manager.calories = 0;
                    manager.distance = 0.0;
                    // The start time is split into day of month, hour, minute and second, and
                    // stored both in the start parameters and on the manager. For example, a start
                    // at 07:15:40 on the 9th stores 9, 7, 15 and 40. Pause, resume and stop send
                    // these stored values back, so they refer to the session that start opened.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(startTime));
                    AppExchangeDataStartPara para = new AppExchangeDataStartPara();
                    para.day = manager.day = calendar.get(Calendar.DAY_OF_MONTH);
                    para.hour = manager.hour = calendar.get(Calendar.HOUR_OF_DAY);
                    para.minute = manager.minute = calendar.get(Calendar.MINUTE);
                    para.second = manager.second = calendar.get(Calendar.SECOND);
                    para.sportType = sportType;
                    para.target_type = AppExchangeDataStartPara.TARGET_TYPE_DISTANCE;
                    // The distance target is derived from the cached unit settings.
                    para.target_value = CommonUtil.targetDistance(DeviceSetCache.getUnit());
                    para.force_start = AppExchangeDataStartPara.FORCE_START_VALID;
                    BLEManager.appExchangeDataStart(para);
                    manager.isPaused = false;
                } else if (actionType == 3) {
                    manager.durations = bean.durations;
                    CalveNexCache.saveCalveNexTest(bean);
                    DeviceManager.logDebug(manager.tag + "app暂停运动---");
                    AppExchangeDataPausePara para = new AppExchangeDataPausePara();
                    para.day = manager.day;
                    para.hour = manager.hour;
                    para.minute = manager.minute;
                    para.second = manager.second;
                    BLEManager.appExchangeDataPause(para);
                    Locator.pause();
                    manager.isPaused = true;
                } else if (actionType == 4) {
                    manager.durations = bean.durations;
                    CalveNexCache.saveCalveNexTest(bean);
                    DeviceManager.logDebug(manager.tag + "app恢复运动---");
                    AppExchangeDataResumePara para = new AppExchangeDataResumePara();
                    para.day = manager.day;
                    para.hour = manager.hour;
                    para.minute = manager.minute;
                    para.second = manager.second;
                    BLEManager.appExchangeDataResume(para);
                    Locator.resume();
                    manager.isPaused = false;
                } else if (actionType == 5) {
                    // Stop clears the workout flag in the cache first, then saves the final bean
                    // with its duration.
                    CalveNexCache.setIsCalveNex(false);
                    manager.durations = bean.durations;
                    DeviceManager.logDebug(AppUtils.newBuilderString("步长测试结束的时长---> ").append(manager.durations).toString());
                    CalveNexCache.saveCalveNexTest(bean);
                    int sportType = DeviceHelper.toDeviceSportType(bean.sportType);
                    try {
                        DeviceManager.logDebug(manager.tag + "app停止运动---> " + sportType + ", durations : " + manager.durations
                                + ", mDistance : " + manager.distance);
                        // Location updates and the exchange callback are removed before the stop
                        // command, so no new points are added while the final totals are sent.
                        Locator.stop();
                        Locator.removeListener(manager);
                        BLEManager.unregisterAppExchangeDataCallBack(manager.exchangeDataCallback);
                        AppExchangeDataStopPara para = new AppExchangeDataStopPara();
                        para.day = manager.day;
                        para.hour = manager.hour;
                        para.minute = manager.minute;
                        para.second = manager.second;
                        // The accumulated distance is rounded to zero decimal places with
                        // CommonUtil.round and then cast to int for the device.
                        para.distance = (int) CommonUtil.round(manager.distance, 0);
                        para.calories = manager.calories;
                        para.durations = manager.durations;
                        para.sport_type = sportType;
                        para.is_save = 1;
                        BLEManager.appExchangeDataStop(para);
                        manager.isPaused = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    //恢复出厂设置
    public void setDeviceConfig(PairListener listener) {
        // Runs only when capability reports supportsFactoryReset. When no device is connected, the
        // bound device is unbound locally by its cached MAC. When connected, the factory-restore
        // command is sent.
        if (capability != null && capability.supportsFactoryReset()) {
            if (!ConnectCache.isConnected()) {
                DeviceManager.logDebug("恢复出厂设置---无连接，直接删除---");
                BindManager.getInstance().unbindDevice(DeviceCache.getBindMac(), true, null);
            } else {
                DeviceManager.logDebug("恢复出厂设置---");
                BLEManager.setRestoreFactory();
            }
        }
        // The listener receives 1 after DeviceHelper.delay with a delay argument of 2. This
        // happens whether or not the capability allowed the reset.
        DeviceHelper.delay(2, new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                if (listener != null) {
                    listener.accept(1, "");
                }
            }
        });
    }

    /**
     * Merges day/night and brightness settings into one brightness command. The night window is
     * copied only when isTimeAuto is set; otherwise the time fields keep their defaults. The day
     * level comes from dayBright, and the night level is always 0x14.
     */
    public final ScreenBrightness buildBrightnessConfig(DayNightBean dayNightBean, BrightnessBean bBean, boolean hasMode) {
        ScreenBrightness screenBrightness = new ScreenBrightness();
        if (dayNightBean.isTimeAuto) {
            screenBrightness.startHour = dayNightBean.startHour;
            screenBrightness.startMinute = dayNightBean.startMin;
            screenBrightness.endHour = dayNightBean.endHour;
            screenBrightness.endMinute = dayNightBean.endMin;
        }
        screenBrightness.level = bBean.dayBright;
        screenBrightness.nightLevel = 0x14;
        screenBrightness.showInterval = dayNightBean.showInterval;
        // With hasMode true (setBrightness), mode and night adjustment are both 0. With hasMode
        // false (setDayNight), mode is 2 and night adjustment is 0x12 when auto time is on or 0x13
        // when it is off.
        if (hasMode) {
            screenBrightness.mode = 0;
            screenBrightness.autoAdjustNight = 0;
        } else {
            screenBrightness.mode = 2;
            screenBrightness.autoAdjustNight = dayNightBean.isTimeAuto ? 0x12 : 0x13;
        }
        return screenBrightness;

    }

}
