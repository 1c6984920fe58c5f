/*
 * Turns app-side setting beans into Bluetooth setting objects and pushes each one to the bound
 * device's MAC through the Bluetooth manager singleton. Device replies go to the device manager's
 * shared setting listener. Most setters follow one path: build the device object, push it, log it,
 * save the bean to the settings cache, then report success (code 1) to the optional listener right
 * after the push call returns, without waiting for any reply. The sync-related overrides only set
 * static listener and flag fields on the sync managers and start or stop a data sync. One lazily
 * created static instance holds the music-push state, while the battery level and last volume are
 * static and outlive that instance.
 */
package app.device.config;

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
import com.hb.devices.bo.set.MusicVolumeBean;
import com.hb.devices.bo.set.NotDisturbBean;
import com.hb.devices.bo.set.QuickModeBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.event.BatteryEvent;
import com.melteto.sw.bean.SwInsertBean;
import com.melteto.sw.cache.SwCache;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountTargetBean;
import com.calrovia.plugin.ble.LSBluetoothManager;
import com.calrovia.plugin.ble.OnReadingListener;
import com.calrovia.plugin.ble.OnSettingListener;
import com.calrovia.plugin.ble.data.LSAppCategory;
import com.calrovia.plugin.ble.data.LSPhoneCallState;
import com.calrovia.plugin.ble.data.LSUserGender;
import com.calrovia.plugin.ble.data.tracker.ATBatteryInfo;
import com.calrovia.plugin.ble.data.tracker.ATTextMessage;
import com.calrovia.plugin.ble.data.tracker.config.ATBloodOxygenMonitor;
import com.calrovia.plugin.ble.data.tracker.config.ATBrightness;
import com.calrovia.plugin.ble.data.tracker.config.ATDisplayItem;
import com.calrovia.plugin.ble.data.tracker.config.ATHeartRateItem;
import com.calrovia.plugin.ble.data.tracker.config.ATHotkeyPage;
import com.calrovia.plugin.ble.data.tracker.config.ATMeasureUnit;
import com.calrovia.plugin.ble.data.tracker.config.ATNapRemind;
import com.calrovia.plugin.ble.data.tracker.config.ATSleepWakeup;
import com.calrovia.plugin.ble.data.tracker.config.ATStrideInfo;
import com.calrovia.plugin.ble.data.tracker.config.ATTarget;
import com.calrovia.plugin.ble.data.tracker.config.ATTargetItem;
import com.calrovia.plugin.ble.data.tracker.config.ATTemperatureUnit;
import com.calrovia.plugin.ble.data.tracker.config.ATTime;
import com.calrovia.plugin.ble.data.tracker.config.ATVibrationIntensity;
import com.calrovia.plugin.ble.data.tracker.config.ATWatchFace;
import com.calrovia.plugin.ble.data.tracker.config.ATWeekStart;
import com.calrovia.plugin.ble.data.tracker.setting.ATConfigItemSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATControlState;
import com.calrovia.plugin.ble.data.tracker.setting.ATDialStyle;
import com.calrovia.plugin.ble.data.tracker.setting.ATDialStyleSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATEncourageType;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockItem;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockState;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventReminderType;
import com.calrovia.plugin.ble.data.tracker.setting.ATHeartRateAlertSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATHeartRateDetectSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATHeartRateSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATLanguage;
import com.calrovia.plugin.ble.data.tracker.setting.ATLanguageSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATMusicInfoSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATNightModeSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATQuietModeSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATSedentaryItem;
import com.calrovia.plugin.ble.data.tracker.setting.ATSedentarySetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATStatusControlSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATTimeFormatSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATTimeSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATUserInfoSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATVibrationMode;
import com.calrovia.plugin.ble.data.tracker.setting.ATWatchPage;
import com.calrovia.plugin.ble.data.tracker.setting.ATWeekDay;

import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.callback.SyncListener;
import app.callback.Tag;
import app.clockdial.cloud.DeviceHelper;
import app.device.BaseDeviceApi;
import app.device.config.sync.BindHolder;
import app.device.config.sync.DeviceConfigSync;
import app.device.config.sync.Iw1DeviceManager;
import app.device.config.sync.SyncManager;
import app.sport.match.DataInsertTask;
import app.sport.match.SyncDataHolder;
import app.device.enums.FunctionSwitch;
import app.device.enums.SignalLevel;
import sync.base.DeviceSyncManager;
import app.device.volume.VolumeController;
import app.log.Analytics;
import app.log.Logger;
import app.measure.MeasureMode;
import app.notify.NotifyAppFilter;
import app.common.util.LogUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Each method reads the bound MAC from the device cache at call time, so every push targets
 * whatever device is bound at that moment.
 */
public class DeviceSettingsManager extends BaseDeviceApi {

    /**
     * Play state sent with the last music push, 1 or 2. The starting value -1 never equals either,
     * so the first sendCommand on a fresh instance always pushes.
     */
    public int lastPlayState = -1;
    /**
     * Wall-clock milliseconds of the last music push. Starting at 0 makes the ten-second check in
     * sendCommand pass on the first call.
     */
    public long lastVolumeTime = 0L;

    /**
     * Last battery level the device reported. It is returned by getDeviceBaseInfo until a fresh
     * read arrives, and being static it survives pause() clearing the instance.
     */
    public static int batteryLevel;
    /**
     * Volume sent with the last music push. It is static, unlike the play state and time fields,
     * so it carries over to the next instance after pause(), while those two restart at their
     * defaults.
     */
    public static int lastVolume;

    /**
     * Shared instance. pause() sets it back to null so the next getInstance call builds a new one
     * with reset music-push state.
     */
    public static DeviceSettingsManager instance;

    /**
     * Creates the instance on first use and returns that same object on later calls, until pause()
     * clears it.
     */
    public static DeviceSettingsManager getInstance() {
        if (instance == null) {
            instance = new DeviceSettingsManager();
        }
        return instance;
    }

    /**
     * Looks in the cache for data left from a sync that did not finish. If an entry exists it is
     * replayed as a background insert task; if not, the method only logs that nothing needs
     * recovery.
     */
    @Override
    public void refresh() {
        // 上次同步异常的数据
        SwInsertBean bean = SwCache.getSyncDeviceCache();
        LogUtils.logObject("获取此用户上次同步的异常数据---> ", bean, false);
        if (bean == null) {
            Logger.logInfo(new StringBuilder("【提示】此用户：").append(DeviceCache.getUserId()).append(" 无异常数据。").toString(), false);
        } else {
            Logger.logError(new StringBuilder("【提示】此用户：").append(DeviceCache.getUserId()).append(" 有异常数据需要恢复!").toString(), true);
            // Only the insert bean is filled in the holder. The task receives null for its other
            // two arguments.
            SyncDataHolder holder = new SyncDataHolder();
            holder.insertBean = bean;
            DataInsertTask task = new DataInsertTask(holder, null, null);
            DeviceHelper.runTask(task);
        }
    }

    /**
     * Sets the daily step goal on the device: goal is sent as a single Step target item through
     * pushTarget. Success is reported without waiting for the device.
     */
    @Override
    public void requestByCode(int goal, PairListener listener) {
        pushTarget(ATEncourageType.Step, goal);
        LogUtils.logObject("IW1---设置目标步数---> ", goal, false);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * Sends temperature unit, week start, stride lengths and distance unit together as one
     * config-item setting, so the device gets them in a single push.
     */
    @Override
    public void setUnit(UnitBean unit, PairListener listener) {
        try {
            // 【1】、温度单位
            ATTemperatureUnit deviceTemperatureUnit = new ATTemperatureUnit(0);
            // 【2】、设置周起始日
            ATWeekStart weekSet;
            // Week start mapping: app value 2 becomes device value 2, and 7 becomes 0. Any other
            // value, including 1, becomes 1. The temperature unit above is always sent as 0,
            // whatever the bean says.
            if (unit.weekStart == 2) {
                weekSet = new ATWeekStart(2);
            } else if (unit.weekStart == 7) {
                weekSet = new ATWeekStart(0);
            } else  {
                weekSet = new ATWeekStart(1);
            }
            // 【3】、设置跑步和走路步长
            ATStrideInfo strideInfo = new ATStrideInfo();
            // The int casts truncate, e.g. a stride of 75.9 is sent as 75.
            strideInfo.setRunningStride((int)unit.strideRun);
            strideInfo.setWalkingStride((int)unit.strideWalk);
            // 【4】、距离单位
            ATMeasureUnit measureUnit = new ATMeasureUnit(unit.distance == 0 ? 0 : 1);

            // A raw list holds the four unrelated item types. Distance 0 was sent as 0, and any
            // other distance value collapses to 1.
            List datas = new ArrayList<>();
            datas.add(deviceTemperatureUnit);
            datas.add(weekSet);
            datas.add(strideInfo);
            datas.add(measureUnit);

            ATConfigItemSetting setting = new ATConfigItemSetting(datas);
            // The shared setting listener receives the device result; the caller's listener is not
            // tied to it.
            LSBluetoothManager.getInstance().pushSyncSetting(DeviceCache.getBindMac(),
                setting, Iw1DeviceManager.getInstance().getSettingListener());
            LogUtils.logObject("IW1---设置单位---设备---> ", datas, false);

            // Success is reported once the push call returns, not when the device confirms.
            if (listener != null) {
                listener.accept(1, "");
            }
        } catch (Exception e) {
            // Any exception, such as a null unit, is only printed; the listener is then never
            // called.
            e.printStackTrace();
        }
    }

    /**
     * Clears the sync progress listener. The passed listener is ignored.
     */
    @Override
    public void setUserState(SyncListener listener) {
        DeviceSyncManager.progressListener = null;
    }

    /**
     * Registers the listener for sync progress and then starts a data sync. It is set first so
     * progress from the new sync reaches it.
     */
    @Override
    public void removeUserState(SyncListener state) {
        DeviceSyncManager.progressListener = state;
        SyncManager.getInstance().startDataSync();
    }

    /**
     * Stores the flag that isConnected() returns and that clearData() checks to decide whether a
     * running sync must be finished.
     */
    @Override
    public void setTracking(boolean connect) {
        DeviceSyncManager.syncing = connect;
    }

    /**
     * Stores the tag as the sync listener before starting a data sync, so the new sync can report
     * to it.
     */
    @Override
    public void setWorkState(Tag tag) {
        DeviceSyncManager.listener = tag;
        SyncManager.getInstance().startDataSync();
    }

    /**
     * Drops the sync listener; any running sync keeps going.
     */
    @Override
    public void removeWorkState(Tag tag) {
        DeviceSyncManager.listener = null;
    }

    /**
     * Starts a data sync; no scanning call is made here.
     */
    @Override
    public void startScan() {
        SyncManager.getInstance().startDataSync();
    }

    /**
     * Releases the sync manager and detaches both of its listeners, so nothing is notified by the
     * released sync.
     */
    @Override
    public void stopScan() {
        SyncManager syncManager = SyncManager.getInstance();
        syncManager.release();
        if (syncManager.listener != null) {
            syncManager.listener = null;
        }
        if (SyncManager.progressListener != null) {
            SyncManager.progressListener = null;
        }
    }

    /**
     * Only the first two constants do anything: ordinal 0 queries device settings and ordinal 1
     * queries alarm settings. Any other switch is ignored. This depends on the enum's declaration
     * order, so reordering its constants changes which query runs.
     */
    @Override
    public void setFunctionSwitch(FunctionSwitch functionSwitch) {
        int ordinal = functionSwitch.ordinal();
        if (ordinal == 0) {
            DeviceConfigSync.queryDeviceSettings();
        } else if (ordinal == 1) {
            DeviceConfigSync.queryAlarmSettings();
        }
    }

    /**
     * Returns the cached section; the device is not queried.
     */
    @Override
    public SleepMonitorSection getSleepMonitor() {
        return DeviceSetCache.getSleepMonitor();
    }

    @Override
    public UnitBean getUnitBean() {
        return DeviceSetCache.getUnit();
    }

    /**
     * Reports the syncing flag, not the Bluetooth link. It stays true from setTracking(true) until
     * setTracking(false) or clearData().
     */
    @Override
    public boolean isConnected() {
        return DeviceSyncManager.syncing;
    }

    /**
     * Returns the cached daily step goal.
     */
    @Override
    public int getStatusCode() {
        return DeviceSetCache.getTargetStepCount();
    }

    @Override
    public LanguageType getLanguage() {
        return DeviceSetCache.getDeviceLanguage();
    }

    /**
     * Always reports automatic measurement, whatever the device state.
     */
    @Override
    public MeasureMode getConnectConfig() {
        return MeasureMode.AUTO_MEASURE; // 自动测量
    }

    /**
     * Ends a call on the device by pushing an incoming-call message in the idle phone state.
     */
    @Override
    public void reset() {
        // 手环断开通话
        ATTextMessage message = new ATTextMessage(LSAppCategory.IncomingCall);
        message.setPhoneState(LSPhoneCallState.Idle);
        LSBluetoothManager.getInstance().pushDeviceMessage(DeviceCache.getBindMac(), message, Iw1DeviceManager.getInstance().getSettingListener());
        Logger.logInfo("设备挂断电话----", false);
    }

    /**
     * Makes two separate pushes, the phone's 12/24-hour preference and then the current time with
     * time zone. The listener hears success after both calls return.
     */
    @Override
    public void queryFlag(PairListener listener) {
        // 24 小时，或者 12 小时格式
        boolean is24HourFormat  = DateFormat.is24HourFormat(CommonUtil.application);
        // Device code 0 is sent for the 24-hour format and 1 for the 12-hour format.
        ATTimeFormatSetting timeFormat = new ATTimeFormatSetting(is24HourFormat ? 0 : 1);
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(),
            timeFormat,
            Iw1DeviceManager.getInstance().getSettingListener());
        // 设置时间
        long timestamp = System.currentTimeMillis() / 1_000;
        // Milliseconds are divided to seconds, e.g. 1,700,000,000,000 ms becomes 1,700,000,000 s.
        // The int cast keeps the value only while it stays at or below 2,147,483,647.
        ATTime atTime = new ATTime( (int)timestamp, ATTime.getCurrentTimeZone());
        ATTimeSetting timeSetting = new ATTimeSetting(atTime);
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), timeSetting, Iw1DeviceManager.getInstance().getSettingListener());
        if (listener != null) {
            listener.accept(1, "");
        }
        Logger.logInfo("IW1---设置时间", false);
    }

    /**
     * Pushes gender, age, height and weight, then recalculates the heart-rate ceiling when it
     * follows age. A null info returns at once and the listener is never called.
     */
    @Override
    public void setDeviceUseInfo(DeviceUseInfo info, PairListener listener) {
        if (info == null) return;
        // 【1】、设置性别：1 女人，其余为男人
        ATUserInfoSetting userInfoSet = new ATUserInfoSetting();
        // Gender 1 maps to female; every other value, including 0, maps to male.
        userInfoSet.setUserGender(info.gender == 1 ? LSUserGender.Female : LSUserGender.Male);
        // 【2】、设置用户年龄
        userInfoSet.setAge(info.getAge());
        // 【3】、设置用户身高（厘米转为米）
        userInfoSet.setHeight(info.height / 100);
        // 【4】、设置用户体重
        userInfoSet.setWeight(info.weight);
        // 【5】、手表型号
        userInfoSet.setProductModel("M5");
        // Height was divided by 100 above. With an integer height, 175 / 100 gives 1; with a
        // floating-point height it gives 1.75. The product model string is fixed for every user.
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), userInfoSet, Iw1DeviceManager.getInstance().getSettingListener());
        LogUtils.logObject("IW1---设置用户信息---> ", userInfoSet, false);

        // 判断是否设置年龄智能预警
        HeartRateWarnBean bean = DeviceSetCache.getHeartRateWarn();
        // When the alert follows age, the ceiling is derived from the account birthday and
        // re-pushed through setHeartRateWarn with no listener, which also saves the bean.
        if (bean.isFollowAge) {
            // Ceiling is 220 minus the age, e.g. an age of 30 gives 190.
            bean.maxValue = 220 - CommonUtil.ageFromBirthday(CommonUtil.parseDateTimeString(AccountUtil.accountInfo.birthday));
            setHeartRateWarn(bean, null);
        }
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    @Override
    public List<AlarmBean> getAlarms() {
        return DeviceSetCache.getAlarmShowList();
    }

    /**
     * Builds base info from cached binding data plus the last known battery level, then starts an
     * asynchronous battery read. The returned object carries the old level; the new one arrives
     * later only as a battery event.
     */
    @Override
    public DeviceBaseInfo getDeviceBaseInfo() {
        DeviceBaseInfo baseInfo = new DeviceBaseInfo();
        baseInfo.d_mac = DeviceCache.getBindMac();
        baseInfo.d_name = DeviceCache.getBindName();
        baseInfo.d_type = DeviceCache.getBindDeviceType();
        baseInfo.deviceType = DeviceCache.getBindDeviceType();
        // Both type fields get the same cached value, and the icon resource is chosen from it.
        baseInfo.iconId = CommonUtil.deviceImageRes(baseInfo.deviceType);
        baseInfo.firmwareVersion = DeviceCache.getBindDeviceVersion();
        baseInfo.energe = batteryLevel;
        baseInfo.deviceId = DeviceCache.getBindDeviceId();
        // 获取设备的电池电量
        LSBluetoothManager.getInstance().readDeviceBattery(DeviceCache.getBindMac(), new OnReadingListener() {
            @Override
            public void onDeviceBatteryInfoUpdate(String s, ATBatteryInfo atBatteryInfo) {
                // A missing reading or a level of 0 or below is ignored, so the stored level stays
                // as it was and no event is posted.
                if (atBatteryInfo != null && atBatteryInfo.getBattery() > 0) {
                    batteryLevel = atBatteryInfo.getBattery();
                    BatteryEvent event = new BatteryEvent();
                    event.energe = batteryLevel;
                    // Subscribers to battery events on the default EventBus receive the new level.
                    EventBus.getDefault().post(event);
                }
            }
        });
        // Tags the logger with device type and firmware version before returning.
        Logger.setTagConfig(baseInfo.deviceType, baseInfo.firmwareVersion);
        return baseInfo;
    }

    /**
     * Sends vibration strength, taken from the level's command value, as a one-item config
     * setting, then saves the level to the cache.
     */
    @Override
    public void setDeviceSetting(SignalLevel level, PairListener listener) {
        ATVibrationIntensity vibrationIntensity = new ATVibrationIntensity(level.getCommand());
        List list = new ArrayList<>();
        list.add(vibrationIntensity);
        ATConfigItemSetting setting = new ATConfigItemSetting(list);
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), setting, Iw1DeviceManager.getInstance().getSettingListener());
        LogUtils.logObject("IW1---设置震动强度---> ", level, false);

        DeviceSetCache.saveVibrationLevel(level);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * Forwards a phone notification to the device. While the upgrading flag is set it logs and
     * returns without calling the callback. Type 1 becomes a ringing incoming-call alert; any
     * other type becomes a text message whose category comes from the source package.
     */
    @Override
    public void sendNotifyMessage(NotifyMessageInfo infoBean, ResultCallback<Boolean> resultCallback) {
        // 设备升级中，不能进行消息推送
        if (app.device.config.Iw1DeviceManager.isUpgrading) {
            Logger.logError("设备正在升级中，不能推送消息给设备!", true);
            return;
        }
        LogUtils.logObject("IW1---推送消息给设备", infoBean, false);
        // Type 1 is the call case; every other type is handled as an app notification.
        if (infoBean.type == 1) {
            // 【1】、能收到来电信息
            ATTextMessage message = new ATTextMessage(LSAppCategory.IncomingCall);
            message.setPhoneState(LSPhoneCallState.Ringing);
            // The caller name is shown unless it is empty, in which case the number is used, e.g.
            // an unknown caller shows its number.
            message.setTitle(StringUtils.isEmpty(infoBean.callingName) ? infoBean.callingNumber : infoBean.callingName);
            LSBluetoothManager.getInstance().pushDeviceMessage(
                DeviceCache.getBindMac(), message, Iw1DeviceManager.getInstance().getSettingListener());
        } else {
            // Package names are compared exactly, and the chain stops at the first match. A null
            // package name would throw here.
            ATTextMessage message;
            // 【2】、多个平台适配
            if (infoBean.packageName.equals("com.tencent.mm")) { // 微信
                message = new ATTextMessage(LSAppCategory.Wechat);
            } else if (infoBean.packageName.equals("com.tencent.mobileqq")) {   // Q Q
                message = new ATTextMessage(LSAppCategory.QQ);
            } else if (infoBean.packageName.equals("com.facebook.katana")) { // face book
                message = new ATTextMessage(LSAppCategory.Facebook);
            } else if (infoBean.packageName.equals("com.facebook.orca")) {  // messenger
                message = new ATTextMessage(LSAppCategory.Messenger);
            } else if (infoBean.packageName.equals("com.whatsapp")) {   // whatsapp
                message = new ATTextMessage(LSAppCategory.WhatsApp);
            } else if (infoBean.packageName.equals("video.like")) { // Likee
                message = new ATTextMessage(LSAppCategory.Likee);
            } else if (infoBean.packageName.equals("com.twitter.android")) { // Twitter
                message = new ATTextMessage(LSAppCategory.Twitter);
            } else if (infoBean.packageName.equals("com.linkedin.android")) { // LinkedIn
                message = new ATTextMessage(LSAppCategory.LinkedIn);
            } else if (infoBean.packageName.equals("com.google.android.gm")) { // Gmail
                message = new ATTextMessage(LSAppCategory.Gmail);
            } else if (infoBean.packageName.equals("com.google.android.apps.maps")) { // Google Maps
                message = new ATTextMessage(LSAppCategory.GoogleMaps);
            } else if (infoBean.packageName.equals("com.google.android.youtube")) { // YouTube
                message = new ATTextMessage(LSAppCategory.YouTube);
            } else if (infoBean.packageName.equals("com.google.android.apps.youtube.music")) { // YouTubeMusic
                message = new ATTextMessage(LSAppCategory.YouTubeMusic);
            } else if (infoBean.packageName.equals("com.skype.raider")) { // Skype
                message = new ATTextMessage(LSAppCategory.Skype);
            } else if (infoBean.packageName.equals("com.instagram.android")) { // Instagram
                message = new ATTextMessage(LSAppCategory.Instagram);
            } else if (infoBean.packageName.equals("org.telegram.messenger")) { // Telegram
                message = new ATTextMessage(LSAppCategory.Telegram);
            } else if (NotifyAppFilter.isSmsApp(infoBean.packageName)) { // Sms
                message = new ATTextMessage(LSAppCategory.Sms);
            } else if (infoBean.packageName.equals("com.zhiliaoapp.musically")) {   // Tiktok --- 抖音海外版
                message = new ATTextMessage(LSAppCategory.Tiktok);
            } else if (infoBean.packageName.equals("jp.naver.line.android")) {  // Line
                message = new ATTextMessage(LSAppCategory.Line);
            } else if (infoBean.packageName.equals("com.viber.voip")) { // Viber
                message = new ATTextMessage(LSAppCategory.Viber);
            } else if (infoBean.packageName.equals("com.kakao.talk")) { //kakao talk
                message = new ATTextMessage(LSAppCategory.KaKao);
            } else if (infoBean.packageName.equals("com.vkontakte.android")) {  // VK
                message = new ATTextMessage(LSAppCategory.VK);
            } else {   // 其他
                // Any package not matched above falls back to this generic category.
                message = new ATTextMessage(LSAppCategory.Lestfit);
            }
            message.setTitle(infoBean.title);
            message.setContent(infoBean.content);
            // The text message is enabled explicitly; the call message above does not set this.
            message.setEnable(true);
            LSBluetoothManager.getInstance().pushDeviceMessage(
                DeviceCache.getBindMac(), message, Iw1DeviceManager.getInstance().getSettingListener());
        }
        // The callback receives true once the push call returns, even if the device later rejects
        // the message.
        if (resultCallback != null) {
            resultCallback.onResult(true);
        }
    }

    /**
     * Adds or updates an alarm. An id above 0 copies the incoming fields onto the cached alarm
     * with that id; otherwise the alarm gets a new id and is appended. The whole list is then
     * pushed and saved by pushAlarms.
     */
    @Override
    public void deleteAlarm(AlarmBean alarm, PairListener listener) {
        // 新增或更新闹钟
        List<AlarmBean> alarmBeans = DeviceSetCache.getAlarm();
        // An id above 0 with no cached match changes nothing, but the existing list is still
        // re-pushed.
        if (alarm.id > 0) {
            for (AlarmBean bean : alarmBeans) {
                if (alarm.id == bean.id) {
                    bean.title = alarm.title;
                    bean.vibrationTime = alarm.vibrationTime;
                    bean.type = alarm.type;
                    bean.alarmHour = alarm.alarmHour;
                    bean.alarmMinute = alarm.alarmMinute;
                    bean.onOff = alarm.onOff;
                    bean.lightSleepOnOff = alarm.lightSleepOnOff;
                    bean.lightSleepTime = alarm.lightSleepTime;
                    bean.smallSleepOnOff = alarm.smallSleepOnOff;
                    bean.smallSleepTime = alarm.smallSleepTime;
                    bean.weekRepeat = alarm.weekRepeat;
                    break;
                }
            }
        } else {
            // The new id also becomes the device slot index in pushAlarms.
            alarm.id = LogUtils.nextId();
            alarmBeans.add(alarm);
        }
        LogUtils.logObject("IW1---设置闹钟---> ", alarm, false);
        pushAlarms(alarmBeans);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * Does nothing, and the listener is never called.
     */
    @Override
    public void setWearMode(boolean mode, PairListener listener) {

    }

    @Override
    public LongSitBean getLongSitBean() {
        return DeviceSetCache.getLongSitNotice();
    }

    @Override
    public void setCalveNex(CalveNexBean measure) {

    }

    @Override
    public void setSwitchEnabled(boolean enable) {

    }

    /**
     * Turns the blood-oxygen monitor on or off with a one-item config setting and stores the flag
     * in the cache.
     */
    @Override
    public void setEnabledAsync(boolean enable, PairListener listener) {
        ATBloodOxygenMonitor oxygen = new ATBloodOxygenMonitor(enable);
        List dataList = new ArrayList<>();
        dataList.add(oxygen);
        ATConfigItemSetting itemSetting = new ATConfigItemSetting(dataList);
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), itemSetting, Iw1DeviceManager.getInstance().getSettingListener());
        LogUtils.logObject("IW1---设置血氧监听---> ", enable, false);
        DeviceSetCache.saveBloodOxygenMonitor(enable);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * Turns continuous heart-rate detection on or off. Unlike the oxygen switch, nothing is saved
     * to the cache.
     */
    @Override
    public void setConnectableAsync(boolean enable, PairListener listener) {
        ATHeartRateDetectSetting detectSetting = new ATHeartRateDetectSetting(enable);
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), detectSetting, Iw1DeviceManager.getInstance().getSettingListener());
        LogUtils.logObject("IW1---打开连续心率---> ", detectSetting, false);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * Sends the min/max heart-rate alert and then saves the bean. setDeviceUseInfo also calls it
     * with a null listener.
     */
    @Override
    public void setHeartRateWarn(HeartRateWarnBean bean, PairListener listener) {
        ATHeartRateAlertSetting heartRateSetting = new ATHeartRateAlertSetting(bean.minValue, bean.maxValue);
        heartRateSetting.setEnableAll(bean.isOpen);
        // The min and max alerts cannot be set separately here: both follow isOpen, as does the
        // master switch.
        if (bean.isOpen) {
            heartRateSetting.setEnableMaxAlert(true);
            heartRateSetting.setEnableMinAlert(true);
        } else {
            heartRateSetting.setEnableMaxAlert(false);
            heartRateSetting.setEnableMinAlert(false);
        }
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), heartRateSetting, Iw1DeviceManager.getInstance().getSettingListener());
        LogUtils.logObject("IW1---设置心率预警---> ", heartRateSetting, false);
        DeviceSetCache.saveHeartRateWarn(bean);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * Resets and unbinds the device. Order: finish any running sync, clear the syncing listener,
     * push the reset command, then clear local binding state at once without waiting for the reset
     * result.
     */
    @Override
    public void clearData() {
        // 重置并解绑设备
        Logger.logInfo("IW1--- ---开始重置设备----", false);
        // A sync still running is logged as failed with an error code and finished before the
        // reset is sent.
        if (DeviceSyncManager.syncing) {   // 正在同步
            SyncManager syncManager = SyncManager.getInstance();
            Analytics.logErrorCode(8300);
            Logger.logTagged("IW1---", "同步失败", true);
            syncManager.finishSync();
        }
        // 重置设备
        LSBluetoothManager.getInstance().resetSyncingListener(null);
        // The reset command's own listener only logs and re-enables auto-bind.
        ATStatusControlSetting statusControlSetting = new ATStatusControlSetting(ATControlState.Reset.getState());
        LSBluetoothManager.getInstance().pushSyncSetting(DeviceCache.getBindMac(), statusControlSetting, new OnSettingListener() {
            @Override
            public void onSuccess(String mac) {
                Logger.logInfo("IW1重置成功了---> " + mac, false);
                // Auto-bind is turned back on after both success and failure.
                Iw1DeviceManager.getInstance().setAutoBind(true);
            }
            @Override
            public void onFailure(int code) {
                Logger.logError("IW1重置失败---> " + code, true);
                Iw1DeviceManager.getInstance().setAutoBind(true);
            }
        });
        Iw1DeviceManager deviceManager = Iw1DeviceManager.getInstance();
        // Local unbinding starts right after the push call, before the device answers.
        Iw1DeviceManager.isBound = false;
        deviceManager.stopCurrentOperation();
        // After this the device manager no longer receives events from the default bus.
        EventBus.getDefault().unregister(deviceManager);
        DeviceSyncManager.syncing = false;
        // Removes the cached binding for the current user and bound MAC.
        DeviceCache.deleteDevice(DeviceCache.getUserId(), DeviceCache.getBindMac());
        // stopScan releases the sync manager and drops its listeners.
        DeviceSettingsManager.getInstance().stopScan();
        app.device.config.Iw1DeviceManager.getInstance().recycle();
        // 回调
        PairListener listener = deviceManager.callback;
        // The listener comes from the device manager's callback field, read after teardown; if it
        // is null, nobody is notified.
        if (listener != null) {
            listener.accept(1, "");
        }
        Logger.logInfo("IW1--------设备解绑---完成----", false);
    }

    /**
     * Sends one sedentary reminder for every day of the week, with fixed vibration values. The
     * bean is not saved to the cache.
     */
    @Override
    public void setLongSit(LongSitBean longSit, PairListener listener) {
        // 设置久坐
        ATSedentaryItem item = new ATSedentaryItem();
        item.setEnable(longSit.onOff);
        item.setSedentaryTime(longSit.interval);
        // Times are joined without padding, e.g. hour 9 and minute 5 become "9:5".
        item.setStartTime(longSit.startHour + ":" + longSit.startMinute);
        item.setEndTime(longSit.endHour + ":" + longSit.endMinute);
        // 周一到周日，全周期
        boolean onClockType[] = {true, true, true, true, true, true, true};
        // All seven flags are true, so toWeekDays returns Monday through Sunday.
        item.setRepeatDay(toWeekDays(onClockType));
        item.setVibrationMode(ATVibrationMode.Continuous);
        // Vibration strengths 7 and 5 and time 10 are fixed, whatever the bean holds.
        item.setVibrationStrength1(7);
        item.setVibrationStrength2(5);
        item.setVibrationTime(10);
        List<ATSedentaryItem> list = new ArrayList<>();
        list.add(item);
        // The setting's master enable and the item enable both come from onOff.
        ATSedentarySetting setting = new ATSedentarySetting(longSit.onOff, list);
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), setting, Iw1DeviceManager.getInstance().getSettingListener());
        LogUtils.logObject("IW1---设置设久坐提醒---> ", longSit, false);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * Night mode: the auto flag and unpadded hour:minute start and end times, with the enable
     * taken from isOpen. The bean is saved after the push.
     */
    @Override
    public void setDayNight(DayNightBean bean, PairListener listener) {
        ATNightModeSetting modeSetting = new ATNightModeSetting(bean.isTimeAuto, bean.startHour+":"+bean.startMin, bean.endHour+":"+bean.endMin);
        modeSetting.setEnable(bean.isOpen);
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), modeSetting, Iw1DeviceManager.getInstance().getSettingListener());
        LogUtils.logObject("IW1---设置夜间模式---> ", bean, false);
        DeviceSetCache.saveDayNight(bean);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * Only dayBright is used, divided by 10. With an integer field, 85 / 10 gives 8.
     */
    @Override
    public void setBrightness(BrightnessBean bean, PairListener listener) {
        // 亮度取白天亮度的十分之一
        ATBrightness brightness = new ATBrightness(bean.dayBright / 10);
        List list = new ArrayList<>();
        list.add(brightness);
        ATConfigItemSetting setting = new ATConfigItemSetting(list);
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), setting, Iw1DeviceManager.getInstance().getSettingListener());
        LogUtils.logObject("IW1---亮度设置---> ", bean, false);
        DeviceSetCache.saveBrightness(bean);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * Quiet mode uses unpadded hour:minute times, the open flag and the auto flag. The bean is
     * saved after the push.
     */
    @Override
    public void setNotDisturb(NotDisturbBean bean, PairListener listener) {
        ATQuietModeSetting setting = new ATQuietModeSetting();
        setting.setStartTime(bean.startHour+":"+bean.startMin);
        setting.setEndsTime(bean.endHour+":"+bean.endMin);
        setting.setStatus(bean.isOpen);
        setting.setAutoState(bean.isTimeAuto);
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), setting, Iw1DeviceManager.getInstance().getSettingListener());
        LogUtils.logObject("IW1---设置勿扰模式---> ", setting, false);
        DeviceSetCache.saveNotDisturb(bean);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    @Override public void setClockDial(ClockDialBean bean, final PairListener listener) {
        // Type 3 uploads a watch face through the device manager and saves the bean only on
        // success. Type 4 saves and reports success without pushing anything. Every other type
        // pushes the dial style and display items.
        if (bean.clockType == 3) {  // 升级表盘
            // With no listener, the type-3 bean is only saved and no upload starts.
            if (listener == null) {
                DeviceSetCache.saveClockDial(bean);
                return;
            }
            app.device.config.Iw1DeviceManager.getInstance().upgradeClockDial(bean, new UpgradeListener() {
                @Override
                public void onStart() {

                }
                @Override
                public void onProgress(int progress) {

                }
                @Override
                public void onSuccess() {
                    // Success is reported before the bean is saved. A failure reports code 0 and
                    // leaves the cache as it was.
                    if (listener != null) {
                        listener.accept(1, "");
                    }
                    DeviceSetCache.saveClockDial(bean);
                }
                @Override
                public void onFailed(int code) {
                    if (listener != null) {
                        listener.accept(0, "");
                    }
                }
                @Override
                public void onCanceled() {
                }
                @Override
                public void onFileError() {
                }
            });
            return;
        }
        if (bean.clockType == 4) {
            ATDialStyle atDialStyle = ATDialStyle.values()[5];
            if (listener != null) {
                listener.accept(1, "");
            }
            DeviceSetCache.saveClockDial(bean);
            return;
        }
        // The dial style value indexes the device dial-style enum. It must lie between 0 and that
        // enum's size minus one, or the array access throws.
        ATDialStyle atDialStyle = ATDialStyle.values()[bean.dialStyle.getValue()];
        ATDialStyleSetting dialStyleSetting = new ATDialStyleSetting(null);
        dialStyleSetting.setDial(atDialStyle);
        // The full list of device dial styles is sent along with the selected one.
        dialStyleSetting.setDialStyles(new ArrayList(Arrays.asList(ATDialStyle.values())));
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), dialStyleSetting, Iw1DeviceManager.getInstance().getSettingListener());
        /**-------------设置显示内容------------*/
        List<ATDisplayItem> list = new ArrayList<>();
        // 日期
        if (bean.isDateOpen) {
            // Items are appended in the order of these checks: date, time, Bluetooth, power, week,
            // step. Switched-off items are left out, so the list can be empty.
            list.add(ATDisplayItem.Date);
        }
        // 时间
        if (bean.isTimeOpen) {
            list.add(ATDisplayItem.Time);
        }
        // 蓝牙状态
        if (bean.isBleStatusOpen) {
            list.add(ATDisplayItem.Bluetooth);
        }
        // 电量
        if (bean.isEnergyOpen) {
            list.add(ATDisplayItem.Power);
        }
        // 星期
        if (bean.isWeekOpen) {
            list.add(ATDisplayItem.Week);
        }
        // 步数
        if (bean.isStepOpen) {
            list.add(ATDisplayItem.Step);
        }
        // A second push carries the same style value with the chosen items as a watch face config
        // item.
        ATWatchFace watchFace = new ATWatchFace(bean.dialStyle.getValue(), list);
        List dials = new ArrayList<>();
        dials.add(watchFace);
        ATConfigItemSetting setting = new ATConfigItemSetting(dials);
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), setting, Iw1DeviceManager.getInstance().getSettingListener());

        LogUtils.logObject("IW1---表盘设置---> ", bean, false);
        DeviceSetCache.saveClockDial(bean);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * Pushes the step goal and then the calorie goal as two separate target settings, sleeping 100
     * ms after each on the calling thread.
     */
    @Override
    public void syncAccount(AccountTargetBean target, PairListener listener) {
        pushTarget(ATEncourageType.Step, target.stepCount);
        try {
            // The pause spaces the two pushes apart. An interrupt is only printed, and the method
            // carries on.
            Thread.sleep(100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.logObject("IW1---设置目标步数---> ", target.stepCount, false);
        // Activity is multiplied by 10 before sending, e.g. 300 becomes 3000.
        pushTarget(ATEncourageType.Calories, target.activity * 10);
        try {
            Thread.sleep(100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.logObject("IW1---设置卡路里---> ", target.activity, false);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * Six languages map to device codes; any other value, including null, falls back to English.
     * The cached units are then re-pushed with no listener, and a failure there is caught inside
     * setUnit.
     */
    @Override
    public void setLanguage(LanguageType deviceLanguage, PairListener listener) {
        ATLanguageSetting languageSetting;
        if (deviceLanguage == LanguageType.zh) {    // 中文
            languageSetting = new ATLanguageSetting(ATLanguage.ChineseCN.getLanguageCode());
        } else if (deviceLanguage == LanguageType.de) { // 德语
            languageSetting = new ATLanguageSetting(ATLanguage.German.getLanguageCode());
        } else if (deviceLanguage == LanguageType.fr) { // 法语
            languageSetting = new ATLanguageSetting(ATLanguage.French.getLanguageCode());
        } else if (deviceLanguage == LanguageType.es) { //西班牙语
            languageSetting = new ATLanguageSetting(ATLanguage.Spanish.getLanguageCode());
        } else if (deviceLanguage == LanguageType.it) { // 意大利语
            languageSetting = new ATLanguageSetting(ATLanguage.Italian.getLanguageCode());
        } else if (deviceLanguage == LanguageType.ja) { // 日语
            languageSetting = new ATLanguageSetting(ATLanguage.Japanese.getLanguageCode());
        } else {    // 英语为默认
            languageSetting = new ATLanguageSetting(ATLanguage.English.getLanguageCode());
        }
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), languageSetting, Iw1DeviceManager.getInstance().getSettingListener());
        LogUtils.logObject("IW1---设置设备语言---> ", deviceLanguage, false);

        // 【2】、更新单位信息
        setUnit(DeviceSetCache.getUnit(), null);

        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * Pushes music playback info to the device; title and isActive are not used. The push is
     * skipped when volume and play state are unchanged and less than 10 seconds have passed. The
     * listener gets success every time except during an upgrade, where the early return skips the
     * finally block.
     */
    @Override
    public void sendCommand(String title, boolean isActive, final PairListener listener) {
        // 升级过程中不能推送音乐控制
        if (app.device.config.Iw1DeviceManager.isUpgrading) {
            Logger.logError("设备正在升级中，不能进行音乐控制", true);
            return;
        }
        try {
            // 【1】、开启音乐控制
            MusicVolumeBean musicVolumeBean = VolumeController.getMusicVolume();
            // Creates the bind holder on demand so the playing check has an object to ask.
            if (BindHolder.instance == null) {
                BindHolder.instance = new BindHolder();
            }
            int playState;
            // Play state is 2 while the phone plays music, otherwise 1.
            if (BindHolder.instance.isMusicPlaying()) {
                // 2 while the holder reports music playing, otherwise 1.
                playState = 2;
            } else {
                playState = 1;
            }

            // 音量、播放状态未变且距上次推送不足10秒时，不重复推送
            if (lastVolume != musicVolumeBean.currentVolume ||
                playState != lastPlayState || System.currentTimeMillis()-lastVolumeTime>=10*1000) {
                // Reached when volume or state changed, or 10 s have passed. Example: volume 5 to
                // 5, state 2 to 2, last push 4 s ago is skipped; the same at 12 s is pushed and
                // all three fields are updated.
                lastVolume = musicVolumeBean.currentVolume;
                lastVolumeTime = System.currentTimeMillis();
                lastPlayState = playState;

                ATMusicInfoSetting musicSetting = new ATMusicInfoSetting();
                // No track data is read, so name, author and album are empty and song time is a
                // fixed 240 s.
                musicSetting.setPlayState(playState);   // 播放状态
                musicSetting.setSongNameType(0);
                musicSetting.setPlayTime(0);
                musicSetting.setSongTime(240);  // 默认240秒
                musicSetting.setVolumeLevel(musicVolumeBean.currentVolume);
                musicSetting.setMaxVolume(musicVolumeBean.maxVolume);
                musicSetting.setSongName("");
                musicSetting.setAuthor("");
                musicSetting.setAlbumName("");

                LSBluetoothManager.getInstance().pushSyncSetting(DeviceCache.getBindMac(),
                    musicSetting, Iw1DeviceManager.getInstance().getSettingListener());

                Logger.logInfo("IW1--- 打开音乐控制---", false);
            }
        } catch (Exception e) {
            // Exceptions are printed, and the finally block still reports success.
            e.printStackTrace();
        } finally {
            if (listener != null) {
                listener.accept(1, "");
            }
        }
    }

    /**
     * Maps the mode's enum position to a device page: ordinals 1 to 9 pick a page, and 0 or any
     * other value falls back to today overview. Reordering the enum changes the mapping.
     */
    @Override
    public void setQuickMode(QuickModeBean quickModeBean, PairListener listener) {
        // 设置快速方式
        ATWatchPage watchPage;
        switch (quickModeBean.modeType.ordinal()) {
            case 1:    // 运动
                watchPage = ATWatchPage.Exercise;
                break;
            case 2:  // 血氧
                watchPage = ATWatchPage.BloodOxygen;
                break;
            case 3:    // 心率
                watchPage = ATWatchPage.HeartRate;
                break;
            case 4:    // 闹钟
                watchPage = ATWatchPage.AlarmClock;
                break;
            case 5:   // 冥想
                watchPage = ATWatchPage.Meditation;
                break;
            case 6:    // 秒表
                watchPage = ATWatchPage.Stopwatch;
                break;
            case 7:    // 音乐
                watchPage = ATWatchPage.Music;
                break;
            case 8:    // 计时器
                watchPage = ATWatchPage.Countdown;
                break;
            case 9:  // 设置
                watchPage = ATWatchPage.Setting;
                break;
            default:   // 今日概览
                watchPage = ATWatchPage.TodayOverview;
        }
        ATHotkeyPage hotkeyPage = new ATHotkeyPage(watchPage);
        List dateList = new ArrayList<>();
        dateList.add(hotkeyPage);
        ATConfigItemSetting itemSetting = new ATConfigItemSetting(dateList);
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), itemSetting, Iw1DeviceManager.getInstance().getSettingListener());
        LogUtils.logObject("IW1---快捷方式---> ", quickModeBean, false);
        // The bean is saved after the push, whatever the device answers.
        DeviceSetCache.saveQuickMode(quickModeBean);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * Removes an alarm: every cached alarm with the same id is marked for removal, then pushAlarms
     * sends it with the remove state and drops it from the saved list.
     */
    @Override
    public void setAlarm(AlarmBean bean, PairListener listener) {
        // 删除指定的闹钟
        LogUtils.logObject("IW1---删除一个闹钟---> ", bean, false);
        List<AlarmBean> alarmBeans = DeviceSetCache.getAlarmShowList();
        LogUtils.logObject("IW1---本地已存在的闹钟---> ", alarmBeans, false);

        // All matches are marked, not just the first, so duplicate ids are all removed.
        for (AlarmBean tmpAlarm : alarmBeans) {
            if (bean.id == tmpAlarm.id) {
                tmpAlarm.isRemove = true;
            }
        }
        // The display list from the cache is pushed and saved in full, not just the changed alarm.
        pushAlarms(alarmBeans);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * Sends nothing; only reports success.
     */
    @Override
    public void setSleepMonitor(SleepMonitorSection config, PairListener listener) {
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    @Override
    public void disconnect() {

    }

    @Override
    public void setAutoConnect(boolean auto) {

    }

    @Override
    public void setConnectable(boolean enable) {

    }

    @Override
    public void syncAll() {

    }

    @Override
    public void pause() {
        // Stops sync and clears the shared instance, so the next getInstance call starts with
        // fresh play-state and time fields.
        stopScan();
        instance = null;
    }

    @Override
    public void release() {

    }


    /**
     * Pushes one heart-rate item, enabled with a maximum of 100, with the setting's master switch
     * on.
     */
    public void pushHeartRateDefault() {
        List<ATHeartRateItem> heartRateItems = new ArrayList<>();
        ATHeartRateItem heartRateItem = new ATHeartRateItem();
        heartRateItem.setEnable(true);
        heartRateItem.setMaxValue(100);
        heartRateItems.add(heartRateItem);
        ATHeartRateSetting heartRateSetting = new ATHeartRateSetting(true, heartRateItems);
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), heartRateSetting, Iw1DeviceManager.getInstance().getSettingListener());
    }




    /**
     * Builds one clock item per alarm and marks removed ones with the Remove state. It then strips
     * those from the list passed in, saves that list, and pushes the clock items. The caller's
     * list is changed in place. Every alarm gets continuous vibration with fixed strengths 8 and
     * 6.
     */
    public final void pushAlarms(List<AlarmBean> alarms) {
        List<ATEventClockItem> clockList = new ArrayList<>();

        for (AlarmBean alarm : alarms) {
            ATEventClockItem alarmItem = new ATEventClockItem();
            // The alarm id is used as the device slot index.
            alarmItem.setIndex(alarm.id);
            // Removed alarms go to the device once with the Remove state; otherwise the on/off
            // flag picks Enable or Disable.
            if (alarm.isRemove) {
                alarmItem.setState(ATEventClockState.Remove);
            } else {
                alarmItem.setState(alarm.onOff ? ATEventClockState.Enable : ATEventClockState.Disable);
            }
            alarmItem.setTitle(alarm.title);
            // Unpadded time, e.g. 7 and 5 give "7:5".
            alarmItem.setTime(alarm.alarmHour + ":" + alarm.alarmMinute);
            // 【1】、提醒类型：闹钟
            alarmItem.setReminderType(ATEventReminderType.AlarmClock);

            // 【2】、重复日
            List<ATWeekDay> weekDayList = toWeekDays(alarm.weekRepeat);
            // weekRepeat must hold seven flags; any other length yields no repeat days.
            alarmItem.setRepeatDay(weekDayList);
            // 【3】、震动模式：持续震动
            alarmItem.setVibrationMode(ATVibrationMode.Continuous);

            // 【4】、震动时间
            alarmItem.setVibrationTime(alarm.vibrationTime);
            // 【5】、震动强度1：8
            alarmItem.setVibrationStrength1(8);
            // 【6】、震动强度2：6
            alarmItem.setVibrationStrength2(6);
            // 【7】、开启智能唤醒
            alarmItem.setWakeupRemind(new ATSleepWakeup(alarm.lightSleepOnOff, alarm.lightSleepTime));
            // 【8】、小睡提醒
            ATNapRemind napRemind = new ATNapRemind();
            // Nap reminder takes its switch and duration from the alarm; smart wake-up above uses
            // the light-sleep fields.
            napRemind.setEnable(alarm.smallSleepOnOff);
            napRemind.setNapTime(alarm.smallSleepTime);
            alarmItem.setNapRemind(napRemind);
            clockList.add(alarmItem);
        }
        LogUtils.logObject("IW1---给设备设置的闹钟列表为---> ", clockList, false);

        // Removal runs after the clock list is built so removed alarms still reach the device. The
        // iterator avoids the ConcurrentModificationException a for-each removal would throw.
        Iterator<AlarmBean> iterator = alarms.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isRemove) {
                iterator.remove();
            }
        }
        // The cache is saved before the push, so it holds the new list even if the device rejects
        // it.
        DeviceSetCache.saveAlarm(alarms);
        ATEventClockSetting clockSetting = new ATEventClockSetting();
        clockSetting.setClocks(clockList);
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), clockSetting, Iw1DeviceManager.getInstance().getSettingListener());

    }

    public final List<ATWeekDay> toWeekDays(boolean[] dates) {
        List<ATWeekDay> weekDayList = new ArrayList<>();
        // Index 0 is Monday and 6 is Sunday; any other length returns an empty list, and a null
        // array throws. Example: flags true only at 0 and 6 give Monday, Sunday.
        if (dates.length == 7) {
            if (dates[0]) {    // 周一
                weekDayList.add(ATWeekDay.Monday);
            }
            if (dates[1]) {    // 周二
                weekDayList.add(ATWeekDay.Tuesday);
            }
            if (dates[2]) {    // 周三
                weekDayList.add(ATWeekDay.Wednesday);
            }
            if (dates[3]) {    // 周四
                weekDayList.add(ATWeekDay.Thursday);
            }
            if (dates[4]) {    // 周五
                weekDayList.add(ATWeekDay.Friday);
            }
            if (dates[5]) {    // 周六
                weekDayList.add(ATWeekDay.Saturday);
            }
            if (dates[6]) {    // 周日
                weekDayList.add(ATWeekDay.Sunday);
            }
        }
        return weekDayList;
    }

    public final void pushTarget(ATEncourageType targetType, int value) {
        // 【1】、设置目标，主目标为步数
        ATTargetItem target = new ATTargetItem(targetType, value);
        // Each call sends only this one item, so steps and calories need separate calls, as
        // syncAccount makes.
        List<ATTargetItem> targetList = new ArrayList<>();
        targetList.add(target);
        ATTarget atTarget = new ATTarget();
        // Step stays the main goal even when the item is a calorie target.
        atTarget.setMainGoal(ATEncourageType.Step);
        atTarget.setItems(targetList);
        List dailyGoalList = new ArrayList<>();
        dailyGoalList.add(atTarget);
        ATConfigItemSetting setting = new ATConfigItemSetting(dailyGoalList);
        LSBluetoothManager.getInstance().pushSyncSetting(
            DeviceCache.getBindMac(), setting, Iw1DeviceManager.getInstance().getSettingListener());
    }

}
