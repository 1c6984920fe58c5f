/*
 * Implements the device-settings side of BaseDeviceApi. Each setter turns an app-level bean into
 * either a byte packet or a BleDeviceApi helper call and sends it through Iw2ConnectionManager's
 * shared command callback. A packet is a zero template whose front is overwritten by a
 * CommandFactory header, with the payload from index 7, wrapped by CommandFactory.buildCommand.
 * Most setters also save the bean to DeviceSetCache and answer the PairListener with 1 whether or
 * not the device was reachable, and getters mostly read back from that cache. The singleton holds
 * a Handler for delayed follow-ups, music values used to suppress repeated sends, and a static
 * battery level. Syncing is driven through SyncManager and DeviceSyncManager's static fields, and
 * pause() tears these down and drops the singleton so getInstance() builds a new one.
 */
package iw2.config;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.teldazo.bean.Alarm;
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
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.melteto.iw2.bean.Iw2InsertBean;
import com.melteto.iw2.cache.IW2Cache;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountTargetBean;

import app.ble.BleDeviceApi;
import app.ble.StoragePaths;
import bracelet.service.BleLog;
import app.ble.model.DistanceUnit;
import app.ble.model.HeartRateZones;
import app.ble.model.LightSchedule;
import app.ble.model.LongSitSetting;
import app.ble.model.MusicState;
import app.ble.model.NotificationSetting;
import app.ble.model.UserProfile;
import app.ble.model.ValueRecord;
import app.ble.sync.callback.BleResultCallback;
import health.device.sdk.model.DeviceInfo;
import app.ble.sync.command.CommandCodes;
import app.ble.sync.command.CommandFactory;
import app.ble.util.ByteUtils;
import app.ble.util.HexUtils;
import app.common.util.LogUtils;
import app.account2.AccountUtil;
import app.log.Logger;
import app.notify.NotifyAppFilter;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.device.BaseDeviceApi;
import sync.base.DeviceSyncManager;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.callback.SyncListener;
import app.callback.Tag;
import app.measure.MeasureMode;
import app.device.enums.FunctionSwitch;
import app.device.enums.SignalLevel;
import app.iw2.connection.CallStateHandler;
import app.iw2.connection.Iw2ConnectionManager;
import app.iw2.connection.SyncManager;
import app.device.sync3.DeviceConfigLogic;
import app.device.sync3.InsertSyncManager;
import app.device.sync3.SyncInsertTask;
import app.clockdial.cloud.DeviceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class Iw2DataImpl extends BaseDeviceApi {

    /**
     * Cleared by pause(), so the next getInstance() creates a fresh object with reset music state
     * and a new Handler.
     */
    public static Iw2DataImpl instance = null;
    /**
     * Battery level read by getDeviceBaseInfo into DeviceBaseInfo.energe; being static, it
     * survives the instance being dropped.
     */
    public static int energy;
    /**
     * Static, so the last sent volume outlives a new instance while musicState and lastMusicTitle
     * reset with it; sendCommand compares all three to skip repeated sends.
     */
    public static int lastVolume;
    public float volumePercent;
    /**
     * Starts at -1, which neither call state (1 or 2) equals, so the first sendCommand on an
     * instance is never treated as a repeat.
     */
    public int musicState = -1;
    public String lastMusicTitle = "";
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that first builds this
     * instance, so that thread must have a Looper.
     */
    public Handler handler = new Handler();

    /**
     * Creates the instance lazily on first use, or again after pause() has cleared it.
     */
    public static Iw2DataImpl getInstance() {
        if (instance == null) {
            instance = new Iw2DataImpl();
        }
        return instance;
    }

    /**
     * Looks in IW2Cache for sync data a previous run left unfinished for the current user. If any
     * exists, it is handed to a new InsertSyncManager and replayed through SyncInsertTask via
     * DeviceHelper.execute; otherwise only a log line is written.
     */
    @Override
    public void refresh() {
        Iw2InsertBean iw2InsertBean = IW2Cache.getSyncDeviceCache();
        Logger.logObject("获取此用户上次同步的异常数据---> ", iw2InsertBean, true);
        if (iw2InsertBean == null) {
            Logger.logInfo(new StringBuilder("【提示】此用户：").append(com.hb.devices.cache.DeviceCache.getUserId()).append(" 无异常数据。").toString(), false);
        } else {
            Logger.logError(new StringBuilder("【提示】此用户：").append(com.hb.devices.cache.DeviceCache.getUserId()).append(" 有异常数据需要恢复!").toString(), true);
            InsertSyncManager insertSyncManager = new InsertSyncManager();
            insertSyncManager.dataHandler = iw2InsertBean;
            DeviceHelper.execute(new SyncInsertTask(insertSyncManager, null, null));
        }


    }

    /**
     * Switches every notification category on or off together, because all flags take the same
     * value. The flags are combined eight at a time by ByteUtils.checksum into indices 7 to 10 in
     * the order written. The packet goes out only if BleDeviceApi.checkConnected accepts the
     * shared callback; nothing is cached and no listener is told.
     */
    @Override
    public void setConnectable(boolean isConnectable) {
        NotificationSetting notificationSetting = new NotificationSetting();
        notificationSetting.linkedin = isConnectable;
        notificationSetting.twitter = isConnectable;
        notificationSetting.messenger = isConnectable;
        notificationSetting.whatsapp = isConnectable;
        notificationSetting.wechat = isConnectable;
        notificationSetting.qq = isConnectable;
        notificationSetting.msg = isConnectable;
        notificationSetting.call = isConnectable;
        notificationSetting.viber = isConnectable;
        notificationSetting.calenddar = isConnectable;
        notificationSetting.email = isConnectable;
        notificationSetting.dingding = isConnectable;
        notificationSetting.wechat2 = isConnectable;
        notificationSetting.line = isConnectable;
        notificationSetting.facebook = isConnectable;
        notificationSetting.instargram = isConnectable;
        notificationSetting.gmail = isConnectable;
        notificationSetting.tiktok = isConnectable;
        notificationSetting.pinterest = isConnectable;
        notificationSetting.youtube = isConnectable;
        notificationSetting.snapchat = isConnectable;
        notificationSetting.tumblr = isConnectable;
        notificationSetting.kakaotalk = isConnectable;
        notificationSetting.skype = isConnectable;
        notificationSetting.other = isConnectable;

        BleResultCallback callback = Iw2ConnectionManager.getInstance().cmdCallback;
        if (BleDeviceApi.checkConnected(callback)) {

            BleLog.log("setMsgState-->:" + notificationSetting, StoragePaths.logDir);

            byte[] devicecommand = new byte[]{0x00, 0x00, 0x00, 0x00, 0x05, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            devicecommand[7] = ByteUtils.checksum(new byte[]{bit(notificationSetting.linkedin), bit(notificationSetting.twitter), bit(notificationSetting.messenger), bit(notificationSetting.whatsapp), bit(notificationSetting.wechat), bit(notificationSetting.qq), bit(notificationSetting.msg), bit(notificationSetting.call)});
            devicecommand[8] = ByteUtils.checksum(new byte[]{bit(notificationSetting.viber), bit(notificationSetting.calenddar), bit(notificationSetting.email), bit(notificationSetting.dingding), bit(notificationSetting.wechat2), bit(notificationSetting.line), bit(notificationSetting.facebook), bit(notificationSetting.instargram)});
            devicecommand[9] = ByteUtils.checksum(new byte[]{bit(notificationSetting.gmail), bit(notificationSetting.tiktok), bit(notificationSetting.pinterest), bit(notificationSetting.youtube), bit(notificationSetting.snapchat), bit(notificationSetting.tumblr), bit(notificationSetting.kakaotalk), bit(notificationSetting.skype)});
            // The last group has only one flag, in the final of its eight slots, so its other
            // seven inputs are always zero.
            devicecommand[10] = ByteUtils.checksum(new byte[]{0, 0, 0, 0, 0, 0, 0, bit(notificationSetting.other)});

            byte[] cmd = CommandCodes.msgStateHeader;
            // The header is copied over the front of the template after the flag bytes are set;
            // the flags sit from index 7 onward.
            System.arraycopy(cmd, 0, devicecommand, 0, cmd.length);

            BleDeviceApi.sendBytes(CommandFactory.buildCommand(devicecommand), callback);
        }
    }

    /** One element of a bit array for ByteUtils.checksum: 1 for on. */
    private static byte bit(boolean on) {
        return (byte) (on ? 1 : 0);
    }

    /**
     * Sets automatic sport recognition: the same 1 or 0 goes to all four arguments of
     * setSportIdentify. The choice is cached with saveIsSportMonitor, and this method makes no
     * connection check of its own.
     */
    @Override
    public void setAutoConnect(boolean isAutoConnect) {
        int r;
        if (isAutoConnect) {
            r = 1;
        } else {
            r = 0;
        }
        BleDeviceApi.setSportIdentify(r, r, r, r, Iw2ConnectionManager.getInstance().cmdCallback);

        Logger.logInfo("设置运动自动识别---> " + isAutoConnect, false);
        DeviceSetCache.saveIsSportMonitor(isAutoConnect);
    }

    /**
     * Only sets the static DeviceSyncManager.syncing flag, which isConnected() returns; no command
     * is sent.
     */
    @Override
    public void setTracking(boolean enable) {
        DeviceSyncManager.syncing = enable;
    }

    /**
     * Always reports automatic measuring.
     */
    @Override
    public MeasureMode getConnectConfig() {
        return MeasureMode.AUTO_MEASURE;
    }

    @Override
    public UnitBean getUnitBean() {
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

    /**
     * Cancels anything still queued on the Handler, such as the delayed setUnit posted by
     * setLanguage. It then stops syncing through stopScan and drops the singleton.
     */
    @Override
    public void pause() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        stopScan();
        instance = null;
    }

    @Override
    public LanguageType getLanguage() {
        return DeviceSetCache.getDeviceLanguage();
    }

    /**
     * Returns the cached step-count target from DeviceSetCache.
     */
    @Override
    public int getStatusCode() {
        return DeviceSetCache.getTargetStepCount();
    }

    /**
     * Reports the DeviceSyncManager.syncing flag set by setTracking, not the BLE link state that
     * BleDeviceApi.isConnected() checks in the other methods here.
     */
    @Override
    public boolean isConnected() {
        return DeviceSyncManager.syncing;
    }

    @Override
    public void startScan() {
        SyncManager.getInstance().startSync();

    }

    /**
     * Releases the current SyncManager, then nulls its cache and the static instance so that the
     * next SyncManager.getInstance() builds a new one.
     */
    @Override
    public void stopScan() {
        SyncManager syncManager = SyncManager.getInstance();
        syncManager.release();
        if (syncManager.syncCache != null) {
            syncManager.syncCache = null;
        }
        if (SyncManager.instance != null) {
            SyncManager.instance = null;
        }
    }

    /**
     * Unbinds: the BLE listener is removed first, then setWearMode is called with 3.
     * onUnbindSuccess runs for any result code, so a failed command still completes the unbind
     * locally.
     */
    @Override
    public void clearData() {
        Iw2ConnectionManager.getInstance().removeBleListener();
        BleDeviceApi.setWearMode(3, new BleResultCallback() {
            @Override
            public void onEvent(int code, Object result) {
                if (code == 0) {
                    Logger.logInfo("", true);
                } else {
                    Logger.logInfo("", true);
                }
                Iw2ConnectionManager.getInstance().onUnbindSuccess();
            }
        });
    }

    /**
     * Dispatches on the enum ordinal rather than the constant, so reordering FunctionSwitch
     * changes which query runs; ordinal 3 and any ordinal above 7 do nothing.
     */
    @Override
    public void setFunctionSwitch(FunctionSwitch action) {
        switch (action.ordinal()) {
            case 0:
                DeviceConfigLogic.queryAllConfig();
                break;
            case 1:
                DeviceConfigLogic.queryAlarm();
                break;
            case 2:
                DeviceConfigLogic.queryBrightness();
                break;
            case 4:
                DeviceConfigLogic.queryNoDisturb();
                break;
            case 5:
                DeviceConfigLogic.queryDialIndex();
                break;
            case 6:
                DeviceConfigLogic.querySportIdentify();
                break;
            case 7:
                DeviceConfigLogic.queryBattery();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the quiet-hours window only when both isConnected and ensureConnected pass, but caches
     * the bean and reports 1 in every case, so an offline change is saved locally without reaching
     * the device.
     */
    @Override
    public void setNotDisturb(NotDisturbBean bean, PairListener listener) {
        Logger.logObject("", bean, false);
        if (BleDeviceApi.isConnected()) {
            int timeAuto = bean.isTimeAuto ? 1 : 0;
            int starHourTag = bean.startHour;
            int starMinTag = bean.startMin;
            int endHourTag = bean.endHour;
            int endMinTag = bean.endMin;
            BleResultCallback callback = Iw2ConnectionManager.getInstance().cmdCallback;
            if (BleDeviceApi.ensureConnected(callback)) {
                BleLog.log(new StringBuilder("setNoDisturb-->:").append(BleDeviceApi.joinArgs(timeAuto, starHourTag, starMinTag,
                        endHourTag, endMinTag)).toString(), StoragePaths.logDir);

                // Payload from index 7: enable flag, start hour, start minute, end hour, end
                // minute, each cast to one byte.
                byte[] devicecommand = new byte[]{0x00, 0x00, 0x00, 0x00, 0x07, 0x00, 0x00, (byte) timeAuto, (byte) starHourTag, (byte) starMinTag, (byte) endHourTag, (byte) endMinTag};
                byte[] cmd = CommandCodes.noDisturbHeader;
                System.arraycopy(cmd, 0, devicecommand, 0, cmd.length);
                BleDeviceApi.sendBytes(CommandFactory.buildCommand(devicecommand), callback);
            }
        }

        DeviceSetCache.saveNotDisturb(bean);
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    /**
     * When connected, calls setCallControl with 3 and an empty name and number; no listener or
     * cache is involved.
     */
    @Override
    public void reset() {
        if (BleDeviceApi.isConnected()) {
            BleDeviceApi.setCallControl(3, "", "", Iw2ConnectionManager.getInstance().cmdCallback);
        }
    }

    @Override
    public void removeUserState(SyncListener listener) {
        // 确保同步管理器实例已创建
        SyncManager.getInstance();
        // The listener is stored before startSync so it is already in place when the sync begins.
        DeviceSyncManager.progressListener = listener;
        SyncManager.getInstance().startSync();
    }

    @Override
    public void setUserState(SyncListener listener) {
        // 确保同步管理器实例已创建
        SyncManager.getInstance();
        // Clears the progress listener without stopping a sync that is already running.
        DeviceSyncManager.progressListener = null;
    }

    @Override
    public void removeWorkState(Tag tag) {
        // 确保同步管理器实例已创建
        SyncManager.getInstance();
        DeviceSyncManager.listener = null;
    }

    @Override
    public void setWorkState(Tag tag) {
        // 确保同步管理器实例已创建
        SyncManager.getInstance();
        // Stores the tag as DeviceSyncManager.listener before starting a sync; removeWorkState
        // clears the same field.
        DeviceSyncManager.listener = tag;
        SyncManager.getInstance().startSync();
    }

    /**
     * Sets the device clock from the phone. It builds a 16-byte packet with local time, a
     * 12/24-hour flag and a whole-hour zone offset, appends CommandFactory.checksum as byte 17
     * instead of using buildCommand, and sends it; the PairListener is never called.
     */
    @Override
    public void queryFlag(PairListener listener) {
        if (BleDeviceApi.isConnected()) {

            //时区
            int timezone = Calendar.getInstance().getTimeZone().getRawOffset() / (1000 * 60 * 60);
            //24小时制
            boolean is24H = DateFormat.is24HourFormat(CommonUtil.application);
            Logger.logInfoWithTag("Iw2DataImpl", is24H + " timezone " + timezone, false);
            // 0 when the phone uses 24-hour format, 1 for 12-hour.
            int type = is24H ? 0 : 1;
            BleResultCallback callback = Iw2ConnectionManager.getInstance().cmdCallback;
            if (BleDeviceApi.ensureConnected(callback)) {

                BleLog.log(new StringBuilder("setTime-->:").append(BleDeviceApi.joinArgs(timezone, type)).toString(), StoragePaths.logDir);

                // 获取当前时间
                Calendar c = Calendar.getInstance();
                //获取当前年
                int year = c.get(Calendar.YEAR) - 2000;
                // 获取当前月
                int month = c.get(Calendar.MONTH) + 1;
                //获取当前日
                int day = c.get(Calendar.DATE);
                //获取当前小时
                int hour = c.get(Calendar.HOUR_OF_DAY);
                // 获取当前分钟
                int min = c.get(Calendar.MINUTE);
                // 获取当前秒
                int second = c.get(Calendar.SECOND);
                // 获取当前周
                byte week = (byte) c.get(Calendar.DAY_OF_WEEK);

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("year:").append(year).append(",month:").append(month).append
                        (",day:").append(day).append(",hour:").append(hour).append(",min:").append
                        (min).append
                        (",sencond:").append(second);

                BleLog.log(stringBuilder.toString());


                // Calendar.MONTH counts from 0, hence the +1, and the year is sent as years since
                // 2000. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. The zone is
                // getRawOffset in whole hours by integer division, so +5:30 gives 5 and -3:30
                // gives -3. A raw offset excludes daylight saving, and negative values become
                // two's-complement bytes.
                byte[] devicecommand = new byte[]{0, 0, 0, 0, 11, 0, 0, (byte) year, (byte) month, (byte) day, (byte) hour, (byte) min, (byte) second, week, (byte) type, (byte) timezone};
                byte[] cmd = CommandCodes.timeHeader;
                System.arraycopy(cmd, 0, devicecommand, 0, cmd.length);

                // The checksum covers all 16 bytes, header included, and is placed at index 16 of
                // the copy that is sent.
                byte commandVerify = CommandFactory.checksum(devicecommand);

                byte[] bArr = new byte[17];

                System.arraycopy(devicecommand, 0, bArr, 0, 16);

                bArr[16] = commandVerify;

                BleDeviceApi.sendBytes(bArr, callback);

            }
        }
    }

    /**
     * Reports 0 before anything else and 1 at the end, both unconditionally, so the listener sees
     * both even offline. When connected, stepCount is sent as target type 1 and activity as target
     * type 2; nothing is cached.
     */
    @Override
    public void syncAccount(AccountTargetBean accountTarget, PairListener pairListener) {
        if (pairListener != null) {
            pairListener.accept(0, "");
        }
        if (BleDeviceApi.isConnected()) {
            ValueRecord record = new ValueRecord();
            record.type = 1;
            record.value = accountTarget.stepCount;
            BleDeviceApi.setTarget(1, record.value, Iw2ConnectionManager.getInstance().cmdCallback);
            ValueRecord calorieRecord = new ValueRecord();
            calorieRecord.type = 2;
            calorieRecord.value = accountTarget.activity;
            BleDeviceApi.setTarget(2, calorieRecord.value, Iw2ConnectionManager.getInstance().cmdCallback);
        }
        if (pairListener != null) {
            pairListener.accept(1, "");
        }

    }

    /**
     * Sends the code as a type-1 target, the same slot syncAccount uses for stepCount, and reports
     * 1 whether or not it was sent.
     */
    @Override
    public void requestByCode(int code, PairListener pairListener) {
        ValueRecord record = new ValueRecord();
        record.type = 1;
        record.value = code;
        if (BleDeviceApi.isConnected()) {
            BleDeviceApi.setTarget(record.type, record.value, Iw2ConnectionManager.getInstance().cmdCallback);
        }
        if (pairListener != null) {
            pairListener.accept(1, "");
        }
    }

    /**
     * Maps the bean into a LongSitSetting, which checkDataValid must accept before sending, and
     * reports 1 in every case. Unlike most setters here, it does not save the bean to
     * DeviceSetCache.
     */
    @Override
    public void setLongSit(LongSitBean longSitBean, PairListener pairListener) {
        LongSitSetting setting = new LongSitSetting();
        setting.state = longSitBean.onOff ? 1 : 0;
        setting.startH = longSitBean.startHour;
        setting.startM = longSitBean.startMinute;
        setting.endH = longSitBean.endHour;
        setting.endM = longSitBean.endMinute;
        setting.repeat = longSitBean.interval;
        setting.tipRepeat = 1;
        setting.model = 1;       //固定为1
        if (BleDeviceApi.isConnected()) {
            BleResultCallback callback = Iw2ConnectionManager.getInstance().cmdCallback;
            if (BleDeviceApi.checkDataValid(setting, callback)) {
                BleLog.log(new StringBuilder("setLongSit:").append(setting.toString()).toString(), StoragePaths.logDir);
                int state = setting.state;
                int startH = setting.startH;
                int startM = setting.startM;
                int endH = setting.endH;
                int endM = setting.endM;
                int model = setting.model;
                int step = setting.step;
                int repeat = setting.repeat;
                int tipRepeat = setting.tipRepeat;
                int tipCount = setting.tipCount;
                // step and tipCount are not assigned in this method, so they go out with whatever
                // LongSitSetting holds. Each two-byte field is split by ByteUtils.intToBytes.
                byte[] bStep = ByteUtils.intToBytes(step, 2);
                byte[] bRepeat = ByteUtils.intToBytes(repeat, 2);
                byte[] bTipRepeat = ByteUtils.intToBytes(tipRepeat, 2);
                byte[] bTipCount = ByteUtils.intToBytes(tipCount, 2);

                // Layout from index 7: start hour, start minute, end hour, end minute, model, step
                // (2 bytes), state, repeat interval (2), tip repeat (2), tip count (2), for 21
                // bytes before buildCommand.
                byte[] devicecommand = new byte[]{0, 0, 0, 0, 16, 0, 0, (byte) startH, (byte) startM, (byte) endH, (byte) endM, (byte) model,
                        bStep[0], bStep[1], (byte) state, bRepeat[0], bRepeat[1], bTipRepeat[0], bTipRepeat[1], bTipCount[0], bTipCount[1]};
                byte[] cmd = CommandCodes.longSitHeader;
                System.arraycopy(cmd, 0, devicecommand, 0, cmd.length);
                BleDeviceApi.sendBytes(CommandFactory.buildCommand(devicecommand), callback);
            }
        }

        if (pairListener != null) {
            pairListener.accept(1, "");
        }
    }

    @Override
    public SleepMonitorSection getSleepMonitor() {
        return DeviceSetCache.getSleepMonitor();
    }

    /**
     * Only acknowledges with 1; the section is neither sent nor cached.
     */
    @Override
    public void setSleepMonitor(SleepMonitorSection sleepMonitorSection, PairListener pairListener) {


        if (pairListener != null) {
            pairListener.accept(1, "");
        }
    }

    /**
     * Translates the LanguageType ordinal to the device's language code; any ordinal not listed,
     * including 0 and 2, gets 1. The code is sent when connected, and the cached units are re-sent
     * 200 ms later on the Handler. The listener is told 1 right away, before that delayed send
     * runs.
     */
    @Override
    public void setLanguage(LanguageType languageType, PairListener pairListener) {

        int language;
        switch (languageType.ordinal()) {
            case 1:
                language = 0;
                break;

            case 3:
                language = 4;
                break;

            case 4:
                language = 13;
                break;

            case 5:
                language = 3;
                break;

            case 6:
                language = 6;
                break;

            case 7:
                language = 5;
                break;

            default:
                language = 1;
                break;
        }
        if (BleDeviceApi.isConnected()) {

            BleResultCallback callback = Iw2ConnectionManager.getInstance().cmdCallback;
            if (BleDeviceApi.ensureConnected(callback)) {

                BleLog.log("setLanguage-->:" + language, StoragePaths.logDir);

                byte[] devicecommand = new byte[]{0, 0, 0, 0, 3, 0, 0, (byte) language};
                byte[] cmd = CommandCodes.languageHeader;
                System.arraycopy(cmd, 0, devicecommand, 0, cmd.length);
                BleDeviceApi.sendBytes(CommandFactory.buildCommand(devicecommand), callback);
            }
        }

        // The delayed setUnit passes a null listener, so its outcome is not reported; pause()
        // removes it if it is still pending.
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setUnit(DeviceSetCache.getUnit(), null);
                }
            }, 200);
        }

        if (pairListener != null) {
            pairListener.accept(1, "");
        }

    }

    /**
     * Pushes phone music state to the device. It returns without a listener call while
     * Iw2DeviceImpl reports isPushing. Otherwise it reads the music-stream volume and call state,
     * skips when volume, state and a non-empty title all match the last send, and else calls
     * setMusicTitle. The finally block reports 1 after both a skip and a send, and also after a
     * caught exception.
     */
    @Override
    public void sendCommand(String musicTitle, boolean isOpen, PairListener pairListener) {
        if (Iw2DeviceImpl.getInstance().isPushing) {
            Logger.logErrorWithTag("Iw2DataImpl", "设备正在升级中，不能进行音乐控制", false);
            return;
        }
        try {
            int currentVolume = 0;
            int maxVolume = 0;
            //获取手机当前音量
            AudioManager audioManager = (AudioManager) CommonUtil.application.getSystemService(Context.AUDIO_SERVICE);
            // Without an AudioManager both volumes stay 0, which yields a raw volume of 0 below.
            if (audioManager != null) {
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);   // 获取当前值
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);   // 获取系统最大值
            }
            //获取电话状态 如果有电话了，就固定为状态为1，如果没有那一直为状态为2
            int newsate = CallStateHandler.getInstance().isInCall() ? 1 : 2;
            // An empty or null title never counts as a repeat, so such calls are always sent.
            if (lastVolume == currentVolume && musicState == newsate && !TextUtils.isEmpty(musicTitle) &&
                    musicTitle.equals(lastMusicTitle)) {
                return;
            }
            lastVolume = currentVolume;
            long lastMusicTime = System.currentTimeMillis();
            musicState = newsate;
            // Percent of the stream maximum: volume 7 of 15 gives 46.67, sent as 46 after the int
            // cast. With a maximum of 0, the raw volume is used instead.
            if (maxVolume != 0) {
                volumePercent = lastVolume * 100 / (maxVolume + 0f);
            } else {
                volumePercent = lastVolume;
            }

            Logger.logInfo("Iw2DataImpl 打开音乐控制---> " + new MusicState(musicState, (int) volumePercent) + " currentVolume " + currentVolume + " maxVolume " + maxVolume + " musicTitle " + musicTitle, true);
            // getHolder reads musicState and volumePercent from this instance each time it runs,
            // so it reports the latest values rather than a copy taken here.
            class MusicDeviceInfo extends DeviceInfo implements MusicConfigHolder.MusicProvider {
                @Override
                public MusicConfigHolder getHolder() {
                    return new MusicConfigHolder(musicState, volumePercent);
                }
            }
            BleDeviceApi.deviceInfo = new MusicDeviceInfo();
            // Only a new non-empty title updates lastMusicTitle; any other call resends with the
            // current title or an empty string.
            if (!TextUtils.isEmpty(musicTitle) && !musicTitle.equals(lastMusicTitle)) {
                Logger.logErrorWithTag("Iw2DataImpl", "setMusicControlMode musicTitle:" + musicTitle, false);
                BleDeviceApi.setMusicTitle(musicTitle, (int) volumePercent, musicState, Iw2ConnectionManager.getInstance().cmdCallback);
                lastMusicTitle = musicTitle;
            } else {
                BleDeviceApi.setMusicTitle(TextUtils.isEmpty(musicTitle) ? "" : musicTitle, (int) volumePercent, musicState, Iw2ConnectionManager.getInstance().cmdCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (pairListener != null) {
                pairListener.accept(1, "");
            }
        }


    }

    /**
     * Sends nothing directly. It first requests the current screen-light schedule, and when that
     * reply arrives DayNightCallback builds and sends the new schedule, caches the bean and
     * reports to the listener.
     */
    @Override
    public void setDayNight(DayNightBean dayNightBean, PairListener pairListener) {
        //先获取亮屏时间段   然后再将黑屏时间段填充进去
        BleResultCallback callback = new DayNightCallback(this, dayNightBean, pairListener);
        BleDeviceApi.getScreenLight(callback);

    }

    /**
     * Copies the night-mode flag from the cached DayNightBean and the time window from the cached
     * BrightnessBean into the incoming bean, so saving it keeps those fields. The device gets only
     * a level, with state 0 and a zero window.
     */
    @Override
    public void setBrightness(BrightnessBean brightnessBean, PairListener pairListener) {
        DayNightBean bean1 = DeviceSetCache.getDayNight();
        BrightnessBean bean2 = DeviceSetCache.getBrightness();

        brightnessBean.isNightModeOpen = bean1.isOpen;
        brightnessBean.startHour = bean2.startHour;
        brightnessBean.startMin = bean2.startMin;
        brightnessBean.endHour = bean2.endHour;
        brightnessBean.endMin = bean2.endMin;

        LightSchedule schedule = new LightSchedule();
        schedule.setState = 0;
        schedule.state = 0;
        // Integer division by 20: a dayBright of 60 becomes 3 and 59 becomes 2.
        schedule.light = brightnessBean.dayBright / 20;
        schedule.startHour = 0;
        schedule.startMinute = 0;
        schedule.endHour = 0;
        schedule.endMinute = 0;
        if (BleDeviceApi.isConnected()) {
            BleDeviceApi.setScreenLight(schedule, Iw2ConnectionManager.getInstance().cmdCallback);
        }

        DeviceSetCache.saveBrightness(brightnessBean);
        if (pairListener != null) {
            pairListener.accept(1, "");
        }
    }

    /**
     * Converts the dial with DeviceConfigLogic.toDialCode and sends it as four bytes from index 7
     * when checkConnected passes. The bean is cached and 1 reported in every case.
     */
    @Override
    public void setClockDial(ClockDialBean dialBean, PairListener pairListener) {
        int diaplate = DeviceConfigLogic.toDialCode(dialBean);
        BleResultCallback callback = Iw2ConnectionManager.getInstance().cmdCallback;
        if (BleDeviceApi.checkConnected(callback)) {
            BleLog.log("setDialplate-->:" + diaplate, StoragePaths.logDir);
            byte[] index = ByteUtils.intToBytes(diaplate, 4);
            byte[] devicecommand = new byte[]{0x00, 0x00, 0x00, 0x00, 0x03, 0x00, 0x00, index[0], index[1], index[2], index[3]};
            byte[] cmd = CommandCodes.dialplateHeader;
            System.arraycopy(cmd, 0, devicecommand, 0, cmd.length);
            BleDeviceApi.sendBytes(CommandFactory.buildCommand(devicecommand), callback);
        }
        Logger.logObject("Iw2DataImpl 表盘设置--->  diaplate " + diaplate, dialBean, true);
        DeviceSetCache.saveClockDial(dialBean);

        if (pairListener != null) {
            pairListener.accept(1, "");
        }
    }

    /**
     * Reports 0 straight away; the items are not sent.
     */
    @Override
    public void syncFaceItems(List<ClockFaceItem> items, PairListener pairListener) {
        if (pairListener != null) {
            pairListener.accept(0, "");
        }
    }

    @Override
    public void syncFaceItem(ClockFaceItem item, PairListener pairListener) {
        super.syncFaceItem(item, pairListener);
    }

    /**
     * Forwards a phone notification and returns with no callback while Iw2DeviceImpl.isPushing is
     * set. Otherwise it picks a device message type, then sends either an incoming call through
     * setCallControl or a framed text packet, split into 147-byte pieces when longer. The callback
     * gets true whenever the isPushing check is passed, connected or not.
     */
    @Override
    public void sendNotifyMessage(NotifyMessageInfo notifyMessageInfo, ResultCallback<Boolean> callback) {
        if (Iw2DeviceImpl.getInstance().isPushing) {
            Logger.logError("IW2设备正在升级中，不能推送消息给设备!", true);
            return;
        }
        int type;
        Logger.logObject("", notifyMessageInfo, true);
        // An info type of 1 is treated as a call and skips the package checks. For any other type,
        // packageName is dereferenced and must be non-null. Checks run in order and the first
        // match wins: fixed package names, SMS apps via NotifyAppFilter, three calendar packages
        // sharing one code, and 24 for anything unmatched.
        if (notifyMessageInfo.type == 1) {
            type = 0;
        } else if (notifyMessageInfo.packageName.equals("com.tencent.mm")) {
            type = 3;
        } else if (notifyMessageInfo.packageName.equals("com.tencent.mobileqq")) {
            type = 2;
        } else if (notifyMessageInfo.packageName.equals("com.facebook.katana")) {
            type = 9;
        } else if (notifyMessageInfo.packageName.equals("com.facebook.orca")) {
            type = 5;
        } else if (notifyMessageInfo.packageName.equals("com.whatsapp")) {
            type = 4;
        } else if (notifyMessageInfo.packageName.equals("com.twitter.android")) {
            type = 6;
        } else if (notifyMessageInfo.packageName.equals("com.linkedin.android")) {
            type = 7;
        } else if (notifyMessageInfo.packageName.equals("com.google.android.gm")) {//gmail
            type = 23;
        } else if (notifyMessageInfo.packageName.equals("com.google.android.youtube")) {//youtube
            type = 20;
        } else if (notifyMessageInfo.packageName.equals("com.skype.raider")) {//skype
            type = 16;
        } else if (notifyMessageInfo.packageName.equals("com.instagram.android")) {
            type = 8;
        } else if (NotifyAppFilter.isSmsApp(notifyMessageInfo.packageName)) {
            type = 1;
        } else if (notifyMessageInfo.packageName.equals("")) {
            type = 22;
        } else if (notifyMessageInfo.packageName.equals("jp.naver.line.android")) {
            type = 10;
        } else if (notifyMessageInfo.packageName.equals("com.viber.voip")) {
            type = 15;
        } else if (notifyMessageInfo.packageName.equals("")) {
            type = 17;
        } else if (notifyMessageInfo.packageName.equals("com.tumblr")) {
            type = 18;
        } else if (notifyMessageInfo.packageName.equals("com.snapchat.android")) {
            type = 19;
        } else if (notifyMessageInfo.packageName.equals("com.pinterest")) {
            type = 21;
        } else if (notifyMessageInfo.packageName.equals("com.alibaba.android.rimet")) {
            type = 12;
        } else if (notifyMessageInfo.packageName.equals("com.samsung.android.email.provider")) {
            type = 13;
        } else if (notifyMessageInfo.packageName.equals("com.google.android.calendar")
                || notifyMessageInfo.packageName.equalsIgnoreCase("com.samsung.android.calendar")
                || notifyMessageInfo.packageName.equalsIgnoreCase("com.android.calendar")
        ) {
            type = 14;
        } else {
            type = 24;
        }
        Logger.logInfoWithTag("Iw2DataImpl", new StringBuilder("IW2 sendNotifyMessage，type---------> ").append(type).append(" info content----> ").append(notifyMessageInfo.content).append(",title:").append(notifyMessageInfo.title).toString(), false);
        if (BleDeviceApi.isConnected()) {

            if (type == 0) {
                BleDeviceApi.setCallControl(1, notifyMessageInfo.callingName, notifyMessageInfo.callingNumber, Iw2ConnectionManager.getInstance().cmdCallback);
            } else {
                // The body prefers content, falls back to tickerText, and stays empty when both
                // are empty.
                String text = "";
                if (StringUtils.isNotEmpty(notifyMessageInfo.content)) {
                    text = notifyMessageInfo.content;
                } else if (StringUtils.isNotEmpty(notifyMessageInfo.tickerText)) {
                    text = notifyMessageInfo.tickerText;
                }


                String title = notifyMessageInfo.title;
                BleResultCallback cmdCallback = Iw2ConnectionManager.getInstance().cmdCallback;
                if (BleDeviceApi.ensureConnected(cmdCallback)) {
                    BleLog.log("setMessage:" + type + ",message:" + text
                            + ",title:" + title, StoragePaths.logDir);

                    byte[] bContent = HexUtils.toBytes(text);
                    BleLog.log(new StringBuilder("").append(ByteUtils.toHexString(bContent)).toString());


                    byte[] bTitle = new byte[]{};
                    if (!TextUtils.isEmpty(title)) {
                        bTitle = HexUtils.toBytes(title);
                    }
                    BleLog.log(new StringBuilder("titles:").append(ByteUtils.toHexString(bTitle)).toString());

                    byte[] bType = ByteUtils.intToBytes(type, 2);
                    BleLog.log(new StringBuilder("types:").append(ByteUtils.toHexString(bType)).toString());

                    // Payload: 2-byte type, 1-byte title length, title, 2-byte content length,
                    // content. A 5-byte title and 20-byte content give 2 + 6 + 22 = 30 bytes. A
                    // title over 255 bytes keeps only the low 8 bits of its length.
                    int length = 2 + (1 + bTitle.length) + (2 + bContent.length);
                    byte[] data = new byte[length];

                    int position = 0;
                    //type 2个字节
                    System.arraycopy(bType, 0, data, position, bType.length);

                    position += bType.length;

                    //title 传输标题长度 占1个字节
                    data[position] = (byte) bTitle.length;

                    position += 1;

                    System.arraycopy(bTitle, 0, data, position, bTitle.length);

                    position += bTitle.length;

                    //消息内容的长度(占2个字节)
                    byte[] bContentSize = ByteUtils.intToBytes(bContent.length, 2);

                    System.arraycopy(bContentSize, 0, data, position, bContentSize.length);

                    position += bContentSize.length;

                    System.arraycopy(bContent, 0, data, position, bContent.length);

                    //变长分次传 每次传147个字节，最后一次头部不同

                    List<byte[]> baselists = new ArrayList<>();
                    // 300 bytes gives 300 / 147 = 2 plus one for the remainder of 6, so pieces
                    // 0–147, 147–294 and 294–300. Exactly 294 bytes gives two full pieces with no
                    // extra. Up to 147 bytes stays a single piece.
                    int model = length / 147;

                    BleLog.log(ByteUtils.toHexString(data) + ",model:" + model);

                    if (length <= 147) {
                        baselists.add(data);
                    } else {
                        if (length % 147 > 0) model += 1;
                        for (int i = 0; i < model; i++) {
                            int start = i * 147;
                            int end = start + 147;

                            byte[] newBytes;
                            if (end >= length) {
                                newBytes = Arrays.copyOfRange(data, start, length);

                            } else {
                                newBytes = Arrays.copyOfRange(data, start, end);
                            }
                            baselists.add(newBytes);
                        }
                    }

                    List<byte[]> lists = new ArrayList<>();

                    BleLog.log(new StringBuilder("data:").append(ByteUtils.toHexString(data)).toString());

                    // Each piece gets a 7-byte slot in front, filled from notifyHeader. Every
                    // piece except the last then gets 0x80 at index 5 and its 1-based sequence
                    // number at index 6, overwriting the header copy there; the last piece keeps
                    // the header bytes unchanged.
                    for (int i = 0; i < baselists.size(); i++) {
                        if (i == baselists.size() - 1) {
                            byte[] bytes = baselists.get(i);
                            byte[] nBytes = new byte[bytes.length + 7];


                            byte[] cmd = CommandCodes.notifyHeader;
                            System.arraycopy(cmd, 0, nBytes, 0, cmd.length);

                            //将消息截取的byte写进去
                            System.arraycopy(bytes, 0, nBytes, 7, bytes.length);

                            BleLog.log("" + i + "," + ByteUtils
                                    .toHexString(nBytes));
                            lists.add(CommandFactory.buildCommand(nBytes));

                        } else {

                            byte[] bytes = baselists.get(i);
                            byte[] nBytes = new byte[bytes.length + 7];


                            byte[] cmd = CommandCodes.notifyHeader;
                            System.arraycopy(cmd, 0, nBytes, 0, cmd.length);

                            System.arraycopy(bytes, 0, nBytes, 7, bytes.length);

                            nBytes[5] = (byte) 0x80;
                            nBytes[6] = (byte) (1 + i);


                            BleLog.log(new StringBuilder("").append(i).append(",").append(ByteUtils.toHexString(nBytes)).toString());
                            lists.add(CommandFactory.buildCommand(nBytes));
                        }

                    }

                    if (lists.size() > 1) {

                        // Multi-piece messages go through sendBytesWithType, with 2 for each
                        // non-final piece and 3 for the final one; a single piece uses plain
                        // sendBytes.
                        for (int i = 0; i < lists.size(); i++) {
                            //分包发送
                            BleDeviceApi.sendBytesWithType(i == lists.size() - 1 ? 3 : 2, lists.get(i), cmdCallback);
                        }
                    } else {
                        BleDeviceApi.sendBytes(lists.get(0), cmdCallback);
                    }
                }
            }
        }


        if (callback != null) {
            callback.onResult(true);
        }

    }

    /**
     * Converts the alarm list to device Alarm objects and, when connected, sends them all in one
     * packet. The packet is a 7-byte header, then for each alarm 7 bytes (hour, minute, weekday
     * byte, state, mode, vibration duration, title length) followed by the title bytes. An empty
     * list still sends the header alone. deleteAlarm and setAlarm call this with the whole saved
     * list.
     */
    public final void sendAlarms(List<AlarmBean> beans) {
        List<Alarm> alarms = new ArrayList<>();
        for (AlarmBean bean : beans) {
            Alarm alarm = new Alarm();
            alarm.state = bean.onOff ? 1 : 0;
            alarm.content = bean.title;
            alarm.hour = bean.alarmHour;
            alarm.min = bean.alarmMinute;
            alarm.type = 0;
            boolean[] weekRepeat = bean.weekRepeat;
            int[] weekRepeatInt;
            // All seven days start enabled, and days are switched off only when weekRepeat has
            // exactly seven entries, so any other length repeats every day; a null weekRepeat
            // throws at the length check.
            weekRepeatInt = new int[]{1, 1, 1, 1, 1, 1, 1};
            if (weekRepeat.length == 7) {
                if (!weekRepeat[0]) {
                    weekRepeatInt[0] = 0;
                }
                if (!weekRepeat[1]) {
                    weekRepeatInt[1] = 0;
                }
                if (!weekRepeat[2]) {
                    weekRepeatInt[2] = 0;
                }
                if (!weekRepeat[3]) {
                    weekRepeatInt[3] = 0;
                }
                if (!weekRepeat[4]) {
                    weekRepeatInt[4] = 0;
                }
                if (!weekRepeat[5]) {
                    weekRepeatInt[5] = 0;
                }
                if (!weekRepeat[6]) {
                    weekRepeatInt[6] = 0;
                }
            }

            alarm.weeks = weekRepeatInt;
            int level = DeviceSetCache.getVibrationLevel().getCommand();
            alarm.mode = 1;
            alarm.duration = bean.vibrationTime;
            alarms.add(alarm);
        }
        if (BleDeviceApi.isConnected()) {
            BleResultCallback cmdCallback = Iw2ConnectionManager.getInstance().cmdCallback;
            if (BleDeviceApi.ensureConnected(cmdCallback)) {
                BleLog.log(new StringBuilder("setAlarm:").append(alarms.toString()).toString(), StoragePaths.logDir);

                int length = 7;
                for (int i = 0; i < alarms.size(); i++) {
                    Alarm alarm = alarms.get(i);
                    byte[] bContent = HexUtils.toBytes(alarm.content);
                    //头文件的长度+内容的长度
                    length = length + 7 + bContent.length;
                }
                // Total size is 7 plus, for each alarm, 7 plus its title bytes: titles of 4 and 0
                // bytes give 7 + 11 + 7 = 25.
                byte[] bArr = new byte[length];
                // Only the alarmHeader bytes are copied into the 7-byte header; any header bytes
                // it does not cover stay 0.
                byte[] header = new byte[7];
                byte[] cmd = CommandCodes.alarmHeader;
                System.arraycopy(cmd, 0, header, 0, cmd.length);


                System.arraycopy(header, 0, bArr, 0, 7);

                int startPos = 7;
                for (int i = 0; i < alarms.size(); i++) {
                    Alarm alarm = alarms.get(i);
                    byte[] bContent = HexUtils.toBytes(alarm.content);
                    bArr[startPos] = (byte) alarm.hour;
                    bArr[startPos + 1] = (byte) alarm.min;

                    int[] weeks = alarm.weeks;
                    byte[] tmp = new byte[8];

                    // A leading 1 is followed by the weekday flags in reverse, weekRepeat[6] first
                    // and weekRepeat[0] last, and ByteUtils.checksum combines them into one byte.
                    tmp[0] = 1;
                    tmp[1] = (byte) weeks[6];
                    tmp[2] = (byte) weeks[5];
                    tmp[3] = (byte) weeks[4];
                    tmp[4] = (byte) weeks[3];
                    tmp[5] = (byte) weeks[2];
                    tmp[6] = (byte) weeks[1];
                    tmp[7] = (byte) weeks[0];
                    BleLog.log(Arrays.toString(tmp), StoragePaths.logDir);


                    bArr[startPos + 2] = ByteUtils.checksum(tmp);
                    bArr[startPos + 3] = (byte) alarm.state;
                    bArr[startPos + 4] = (byte) alarm.mode;
                    // Duration and title length are each cast to one byte, keeping only the low 8
                    // bits.
                    bArr[startPos + 5] = (byte) alarm.duration;
                    bArr[startPos + 6] = (byte) bContent.length;

                    System.arraycopy(bContent, 0, bArr, startPos + 7, bContent.length);

                    startPos += 7 + bContent.length;
                }

                byte[] devicecommand = CommandFactory.buildCommand(bArr);
                BleDeviceApi.sendBytes(devicecommand, cmdCallback);
            }
        }
    }

    /**
     * Sends the heart-rate warning when ensureConnected passes, and always caches the bean and
     * reports 1. range1 to range4 and minHr are not assigned here, so they go out as
     * HeartRateZones holds them.
     */
    @Override
    public void setHeartRateWarn(HeartRateWarnBean heartRateWarnBean, PairListener pairListener) {
        //获取此用户的年龄
        int age = DeviceSetCache.getUserInfo().getAge();
        // 90 % of (220 − age), truncated, using DeviceSetCache's user age: age 30 gives 190 × 0.9
        // = 171. It is used only when isFollowAge is set; otherwise maxValue is sent.
        int hrm = (int) ((220 - age) * 0.9);
        HeartRateZones hrInterval = new HeartRateZones();
        int hr = heartRateWarnBean.isFollowAge ? hrm : heartRateWarnBean.maxValue;
        hrInterval.maxHr = hr;
        hrInterval.state = heartRateWarnBean.isOpen ? 1 : 0;

        BleResultCallback callback = Iw2ConnectionManager.getInstance().cmdCallback;
        if (BleDeviceApi.ensureConnected(callback)) {

            BleLog.log("setHrinterval-->:" + hrInterval, StoragePaths.logDir);
            byte[] devicecommand = new byte[]{0x00, 0x00, 0x00, 0x00, 0x08, 0x00, 0x00, (byte) hrInterval.range1, (byte) hrInterval.range2, (byte) hrInterval.range3, (byte) hrInterval.range4, (byte) hrInterval.maxHr, (byte) hrInterval.minHr, (byte) hrInterval.state};
            byte[] cmd = CommandCodes.heartRateHeader;
            System.arraycopy(cmd, 0, devicecommand, 0, cmd.length);
            BleDeviceApi.sendBytes(CommandFactory.buildCommand(devicecommand), callback);
        }
        Logger.logObject("Iw2DataImpl设置心率预警---> ", hrInterval, false);
        DeviceSetCache.saveHeartRateWarn(heartRateWarnBean);
        if (pairListener != null) {
            pairListener.accept(1, "");
        }
    }

    /**
     * Updates or inserts. With a positive id, it overwrites the matching cached alarm and adds
     * nothing if none matches. With an id of 0 or less, it overwrites the first alarm at the same
     * hour and minute, or assigns an id from LogUtils.nextId and appends. The whole list is then
     * saved, sent through sendAlarms and acknowledged.
     */
    @Override
    public void deleteAlarm(AlarmBean alarmBean, PairListener pairListener) {
        List<AlarmBean> beans = DeviceSetCache.getAlarm();
        boolean isSave = false;
        if (alarmBean.id > 0) {
            for (AlarmBean bean : beans) {
                if (bean.id == alarmBean.id) {

                    bean.title = alarmBean.title;
                    bean.vibrationTime = alarmBean.vibrationTime;
                    bean.type = alarmBean.type;
                    bean.alarmHour = alarmBean.alarmHour;
                    bean.alarmMinute = alarmBean.alarmMinute;
                    bean.onOff = alarmBean.onOff;
                    bean.lightSleepOnOff = alarmBean.lightSleepOnOff;
                    bean.lightSleepTime = alarmBean.lightSleepTime;
                    bean.smallSleepOnOff = alarmBean.smallSleepOnOff;
                    bean.smallSleepTime = alarmBean.smallSleepTime;
                    bean.weekRepeat = alarmBean.weekRepeat;
                    break;
                }

            }
        } else {
            for (AlarmBean bean : beans) {

                if (bean.alarmHour == alarmBean.alarmHour && bean.alarmMinute == alarmBean.alarmMinute) {

                    bean.title = alarmBean.title;
                    bean.vibrationTime = alarmBean.vibrationTime;
                    bean.type = alarmBean.type;
                    bean.alarmHour = alarmBean.alarmHour;
                    bean.alarmMinute = alarmBean.alarmMinute;
                    bean.onOff = alarmBean.onOff;
                    bean.lightSleepOnOff = alarmBean.lightSleepOnOff;
                    bean.lightSleepTime = alarmBean.lightSleepTime;
                    bean.smallSleepOnOff = alarmBean.smallSleepOnOff;
                    bean.smallSleepTime = alarmBean.smallSleepTime;
                    bean.weekRepeat = alarmBean.weekRepeat;
                    isSave = true;
                    break;
                }

            }

            if (!isSave) {
                alarmBean.id = LogUtils.nextId();
                beans.add(alarmBean);
            }
        }

        DeviceSetCache.saveAlarm(beans);

        sendAlarms(beans);

        if (pairListener != null) {
            pairListener.accept(1, "");
        }
    }

    /**
     * Removes every cached alarm whose id equals the given one, whether that is several or none.
     * It then saves the rest, resends the full list and reports 1.
     */
    @Override
    public void setAlarm(AlarmBean alarmBean, PairListener pairListener) {
        List<AlarmBean> beans = DeviceSetCache.getAlarm();

        Iterator<AlarmBean> iterable = beans.iterator();
        while (iterable.hasNext()) {
            AlarmBean bean = iterable.next();
            if (alarmBean.id == bean.id) {
                iterable.remove();
            }
        }
        DeviceSetCache.saveAlarm(beans);

        sendAlarms(beans);

        if (pairListener != null) {
            pairListener.accept(1, "");
        }
    }

    /**
     * This and the next four setters have empty bodies: nothing is sent and the listener is never
     * called.
     */
    @Override
    public void setWearMode(boolean enable, PairListener pairListener) {

    }

    @Override
    public void setDeviceSetting(SignalLevel userAction, PairListener pairListener) {

    }

    @Override
    public void setEnabledAsync(boolean enable, PairListener pairListener) {

    }

    @Override
    public void setConnectableAsync(boolean enable, PairListener pairListener) {

    }

    @Override
    public void setQuickMode(QuickModeBean quickModeBean, PairListener pairListener) {

    }

    /**
     * Returns without calling the listener on null input. Otherwise it sends sex, age, height,
     * weight and the user id as name when checkDataValid passes. If the cached heart-rate warning
     * follows age, it then recomputes and resends that warning, and finally reports 1.
     */
    @Override
    public void setDeviceUseInfo(DeviceUseInfo deviceUseInfo, PairListener pairListener) {
        if (deviceUseInfo == null) {
            return;
        }
        UserProfile setting = new UserProfile();
        // A gender of 2 becomes 0 and any other value becomes 1; the int casts drop any fractional
        // height or weight.
        setting.gender = deviceUseInfo.gender == 2 ? 0 : 1;
        setting.age = deviceUseInfo.getAge();
        setting.height = (int) deviceUseInfo.height;
        setting.weight = (int) deviceUseInfo.weight;
        setting.id = com.hb.devices.cache.DeviceCache.getUserId();
        setting.userName = com.hb.devices.cache.DeviceCache.getUserId();

        if (BleDeviceApi.isConnected()) {
            BleResultCallback callback = Iw2ConnectionManager.getInstance().cmdCallback;
            if (BleDeviceApi.checkDataValid(setting, callback)) {

                BleLog.log(new StringBuilder("setUserInfo:").append(setting.toString()).toString(), StoragePaths.logDir);

                int sex = setting.gender;
                int age = setting.age;
                int height = setting.height;
                int weight = setting.weight;
                int ptoj = setting.appType;
                byte[] bName = HexUtils.toBytes(setting.userName);
                // Layout: index 7 sex, 8 age, 9 height, 10 weight, 11 fixed 1, 12 appType, 13 name
                // length, then the name from index 14. Values above 127, such as a height of 180,
                // keep their bits as a negative signed byte.
                byte[] header = new byte[]{0x00, 0x00, 0x00, 0x00, 0x07, 0x00, 0x00, (byte) sex, (byte) age, (byte) height, (byte) weight, 1, (byte) ptoj, (byte) bName.length};

                byte[] bArr = new byte[14 + bName.length];

                byte[] cmd = CommandCodes.userInfoHeader;
                System.arraycopy(cmd, 0, header, 0, cmd.length);

                System.arraycopy(header, 0, bArr, 0, 14);

                System.arraycopy(bName, 0, bArr, 14, bName.length);
                BleDeviceApi.sendBytes(CommandFactory.buildCommand(bArr), callback);
            }
        }
        HeartRateWarnBean warnBean = DeviceSetCache.getHeartRateWarn();
        if (warnBean.isFollowAge) {

            // maxValue becomes 220 minus the age from the account birthday, without the 90 %
            // factor. setHeartRateWarn ignores it, because isFollowAge is true, and sends 90 % of
            // (220 − age) from DeviceSetCache's user info. It still saves the bean carrying this
            // maxValue.
            int maxHr = 220 - CommonUtil.ageFromBirthday(CommonUtil.parseDateTimeString(AccountUtil.accountInfo.birthday));
            warnBean.maxValue = maxHr;
            setHeartRateWarn(warnBean, null);
        }

        if (pairListener != null) {
            pairListener.accept(1, "");
        }
    }

    //获取设备端信息
    @Override
    public DeviceBaseInfo getDeviceBaseInfo() {
        // Assembles the bound device's details from DeviceCache plus the static battery level. As
        // a side effect, it passes device type and firmware version to Logger.setTagConfig.
        DeviceBaseInfo baseInfo = new DeviceBaseInfo();
        baseInfo.d_mac = DeviceCache.getBindMac();
        //绑定的名字
        baseInfo.d_name = DeviceCache.getBindName();
        //绑定的类型
        baseInfo.d_type = DeviceCache.getBindDeviceType();
        baseInfo.deviceType = DeviceCache.getBindDeviceType();
        baseInfo.iconId = CommonUtil.deviceImageRes(baseInfo.deviceType);
        //固件的版本号
        baseInfo.firmwareVersion = DeviceCache.getBindDeviceVersion();
        baseInfo.energe = energy;
        baseInfo.deviceId = DeviceCache.getBindDeviceId();
        Logger.setTagConfig(baseInfo.deviceType, baseInfo.firmwareVersion);
        return baseInfo;
    }


    //单位
    @Override
    public void setUnit(UnitBean unitBean, PairListener pairListener) {

        // Each unit becomes 0 when it is 0 and 1 for any other value, and the bean is not cached
        // here. An exception is caught and printed, and the listener is then not called.
        try {
            if (BleDeviceApi.isConnected()) {
                DistanceUnit setting = new DistanceUnit();
                int distanceUnit = unitBean.distance;
                int height = unitBean.height;
                int weight = unitBean.weight;
                setting.lengthUnit = distanceUnit == 0 ? 0 : 1;
                setting.heightUnit = height == 0 ? 0 : 1;
                setting.weightUnit = weight == 0 ? 0 : 1;
                BleDeviceApi.setDistanceUnit(setting, Iw2ConnectionManager.getInstance().cmdCallback);
            }

            if (pairListener != null) {
                pairListener.accept(1, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCalveNex(CalveNexBean calveNexBean) {
    }

    @Override
    public void setSwitchEnabled(boolean isOpen) {

    }

    @Override
    public void disconnect() {
    }

    @Override
    public void syncAll() {

    }

    @Override
    public void release() {

    }
}
