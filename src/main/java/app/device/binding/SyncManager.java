/*
 * Drives one full data sync with a connected bracelet and turns each device response into a step
 * on a progress bar. startSync registers the listeners, resets state and sends the first requests
 * from a background thread. The response listeners then raise syncStep once per data kind through
 * sendProgress, which posts message codes to a main-thread Handler. When the step reaches
 * totalSteps, code 1003 ends the sync once. Sport records sync in two phases, history then today,
 * with a 70-second timeout. Collected records are kept in static lists that every instance shares
 * and that startSync clears for each new round.
 */
package app.device.binding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.log.Analytics;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.homecard.SyncProgressCallback;
import health.device.sdk.model.ActivityData;
import health.device.sdk.model.BloodOxygenData;
import health.device.sdk.model.TagRecord;
import health.device.sdk.model.SampleRecord;
import health.device.sdk.model.DetailRecord;
import health.device.sdk.model.BlockRecord;
import health.device.sdk.model.FrameRecord;
import health.device.sdk.model.OxygenRecord;
import health.device.sdk.model.SleepInfo;
import health.device.sdk.model.StepRecord;
import health.device.sdk.model.SportModelInfo;
import health.device.sdk.model.StaticHeartRateData;
import app.bracelet.sdk.listener.ActiveHeartRateListener;
import health.callback.DeviceTag;
import health.callback.EmptyCallbackAdapter;
import health.callback.ModeTag;
import app.callback.SyncListener;
import bracelet.service.BraceletService;
import app.bracelet.sdk.service.CommandManager;
import app.bracelet.sdk.service.PacketUtil;
import bracelet.service.BleLog;
import app.callback.ResultCallback;
import app.device.sync2.DeviceBindRepository;
import app.device.sync2.HealthDataQuery;
import app.device.sync2.SleepDataManager;
import sync.base.DeviceSyncManager;
import app.bracelet.BraceletManager;
import app.bracelet.DeviceManager;
import app.alarm.sync.DeviceSettingsSync;
import app.alarm.sync.MusicController;
import app.training.sync.HealthDataSyncer;
import app.clockdial.cloud.DeviceHelper;
import com.hb.devices.bo.DeviceUseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.event.BatteryEvent;
import com.hb.devices.event.FindPhoneEvent;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import lib.core.common.event.TakePhotoEvent;
import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ZH 手环的数据同步管理
 */
public class SyncManager extends DeviceSyncManager {
    /**
     * Lazy singleton slot; stopSync sets it back to null, so the next getInstance builds a fresh
     * manager while the static lists below keep their contents.
     */
    public static SyncManager instance;
    /**
     * Sport sync phase flags: the message-1000 handler sets the history phase, syncSportEnd moves
     * it to the today phase and then clears both.
     */
    public static boolean syncingHistorySport;
    public static boolean syncingTodaySport;
    /**
     * Static, so data collected by one instance stays visible after stopSync drops it; startSync
     * clears these lists at the start of each round.
     */
    public static ArrayList<ActivityData> dailyMotionInfos;
    public static ArrayList<BloodOxygenData> woHeartInfoList;
    public static ArrayList<SleepInfo> sleepInfoList;
    public static ArrayList<SportModelInfo> trainRecordList;

    public ArrayList<StaticHeartRateData> syncItemList;
    public ArrayList<OxygenRecord> heartRateList;
    /**
     * Value is the formatted start of today, stored only when the history phase ends with today =
     * true, and removed otherwise.
     */
    public HashMap<String, String> syncTimeByMac = new HashMap<>();//根据mac地址对同步运动数据做同步开始标志记录
    /**
     * Count of completed steps for the current round, reset to 0 in startSync; sendProgress turns
     * it into a percentage of totalSteps.
     */
    public int syncStep = 0;
    public boolean isInsertActivity = false;
    /**
     * Divisor for the progress percentage and the step count that ends the round; startSync sets
     * it to 7 for one bound device type and 12 for the rest, so it is never zero.
     */
    public int totalSteps = 12;
    public int syncRetryCount = 0;

    public boolean activitySyncEnd = false;
    public boolean activityHeartSyncEnd = false;
    public boolean listenerInitialized = false;
    public String todayDate = CommonUtil.formatDateYmd(new Date(System.currentTimeMillis())); //今天时间
    /**
     * Guard so that finishSync runs once per round: whichever of message 1003 or onSyncFailed
     * comes first sets it, and later calls see it already set.
     */
    public boolean syncResultReceived = false;

    /**
     * Synchronized so two threads calling at once cannot each create a separate manager.
     */
    public static synchronized SyncManager getInstance() {
        if (instance == null) {
            instance = new SyncManager();
        }
        return instance;
    }

    public SyncManager() {
        BraceletManager.logInfo("ZHSyncManagement 重新初始化1");
        // All timers and progress updates go through this main-looper Handler by message code, so
        // UI callbacks run on the main thread whichever thread sent the message.
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Starts the history sport phase, either after the 70-second delay set in
                    // startSync or at once when onComplete replaces that delay with an immediate
                    // message.
                    case 1000:
                        BraceletManager.logInfo("syncActiveEnd activityDataCallBack:" + listener);
                        mainHandler.removeMessages(1000);
                        BraceletManager.logInfo("startSyncHistorySports");
                        ZhBraceletService historyService = BraceletManager.getInstance().braceletService;
                        BleLog.log("ZhBraceletService.class", "startSyncHistoryDeviceSport");
                        historyService.sportSyncType = "GET_SPORT_IDS_HISTORY";
                        CommandManager historyCommands = historyService.commandManager;
                        historyCommands.commandQueue.add(historyCommands.createSportIdsCommand(1));
                        syncingHistorySport = true;
                        syncingTodaySport = false;
                        //运动记录同步超时
                        mainHandler.removeMessages(1002);
                        // Sport timeout: if syncSportEnd has not finished both phases within 70
                        // seconds, code 1002 forces finishSportSync; finishSportSync removes this
                        // message when it runs first.
                        mainHandler.sendEmptyMessageDelayed(1002, 70000L);
                        break;
                    case 1001:
                        updateProgress(msg.arg1);
                        break;
                    case 1002:
                        finishSportSync();
                        break;
                    // Sent 1 second after the step count reaches totalSteps. The first arrival
                    // finishes the round; a second arrival in the same round only clears syncing.
                    case 1003:
                        BraceletManager.logInfo("Lite 同步结束 :sendProgress st1111:");
                        if (syncResultReceived) {
                            BraceletManager.logInfo("同步---已经返回了一次结果");
                            syncing = false;
                        } else {
                            syncResultReceived = true;
                            BraceletManager.logInfo("原始同步数据---- onSuccess ----");

                            finishSync();
                        }

                        // Runs on every 1003 message, whether or not this round was already
                        // finished.
                        DeviceSettingsSync.queryAllSettings();
                        break;
                    case 1004:
                        BraceletManager.logInfo("checkSaveActivityData isActivityHeartSyncEnd:" + activityHeartSyncEnd + ",isActivitySyncEnd:" + activitySyncEnd + ",isInsertActivity:" + isInsertActivity);
                        boolean heartSyncEnd = activityHeartSyncEnd;
                        break;
                    default:
                        break;
                }

            }
        };
    }

    /**
     * Called when the device reports that a sport-id query has ended. After the history phase it
     * queues the today query and switches phase. After the today phase it clears the flag, and
     * finishSportSync runs once neither phase is active. If neither phase was active on entry, it
     * finishes at once.
     */
    public static void syncSportEnd(SyncManager manager, boolean istoday) {
        BraceletManager.logInfo("setEndSyncHistorySport:" + syncingHistorySport);
        if (syncingHistorySport) {
            if (istoday) {
                // Start of the current day, formatted by CommonUtil from its millisecond value,
                // stored under the bound MAC.
                String currentDate = CommonUtil.formatMillis(String.valueOf(CommonUtil.startOfDay(new Date())
                        .getTime()));
                manager.syncTimeByMac.put(DeviceCache.getBindMac(), currentDate);
            } else {
                manager.syncTimeByMac.remove(DeviceCache.getBindMac());
            }

            BraceletManager.logInfo("startSyncTodaySports");
            ZhBraceletService service = BraceletManager.getInstance().braceletService;
            BleLog.log("ZhBraceletService.class", "startSyncTodayDeviceSport");
            service.sportSyncType = "GET_SPORT_IDS_TODAY";
            CommandManager commandManager = service.commandManager;
            commandManager.commandQueue.add(commandManager.createSportIdsCommand(1));
            syncingHistorySport = false;
            syncingTodaySport = true;
        } else if (syncingTodaySport) {
            syncingTodaySport = false;
        }
        // Not reached after the history branch, since that branch sets syncingTodaySport; only the
        // end of the today phase, or a call made outside both phases, finishes here.
        if (!syncingHistorySport && !syncingTodaySport) {
            manager.finishSportSync();
        }
    }

    /**
     * 进入下一步，更新同步进度
     */
    public static void nextStep(SyncManager manager) {
        // Pre-increment: syncStep is raised before it is passed, so the first response reports
        // step 1 and not 0.
        manager.sendProgress(++manager.syncStep, 1);
    }

    /**
     * 停止同步数据
     */
    public void stopSync() {
        BraceletManager.logInfo("---全部停止同步数据---");
        // Listeners are detached only while the bracelet service exists; otherwise
        // listenerInitialized stays as it was and startSync will not register again.
        release();

        // Clearing the singleton makes getInstance create a new manager with a new Handler, while
        // the static data lists stay shared.
        if (instance != null) {
            instance = null;
        }
        // The same listener objects that startSync attached are detached here, so the service
        // stops calling back into this instance.
        ZhBraceletService service = BraceletManager.getInstance().braceletService;
        if (service != null) {
            BraceletManager.logInfo("onDestroy removeListener");

            BleLog.log("ZhBraceletService.class", "setDailyActivityListener");
            service.dailyActivityListener = null;
            BleLog.log("ZhBraceletService.class", "setRestingHeartRateDataListener");
            service.restingHeartRateListener = null;
            service.removeSimplePerformerListener(simplePerformerListener);
            BleLog.log("ZhBraceletService.class", "setSyncProtoHistoryListener");
            BraceletService.syncCallback = null;
            BleLog.log("ZhBraceletService.class", "setActiveHeartRateDataListener");
            service.activeHeartRateListener = null;
            listenerInitialized = false;
        }
    }

    /**
     * 初始化监听并开始同步
     */
    public void startSync() {

        BraceletManager.logInfo("initListener hasInitListener:" + listenerInitialized);
        // Listeners are attached once per instance; stopSync clears listenerInitialized so a later
        // startSync attaches them again.
        if (!listenerInitialized) {
            ZhBraceletService service = BraceletManager.getInstance().braceletService;
            if (service != null) {
                //注册日常活动的监听
                BleLog.log("ZhBraceletService.class", "setDailyActivityListener");
                service.dailyActivityListener = dailyActivityListener;
                //注册静息心率的监听
                BleLog.log("ZhBraceletService.class", "setRestingHeartRateDataListener");
                service.restingHeartRateListener = restingHeartRateListener;
                // Removing before adding keeps the performer listener from being registered twice
                // if this runs again for the same instance.
                service.removeSimplePerformerListener(simplePerformerListener);
                service.addSimplePerformerListener(simplePerformerListener);  //注册同步回调
                //注册同步历史的监听
                BleLog.log("ZhBraceletService.class", "setSyncProtoHistoryListener");
                BraceletService.syncCallback = syncDataListener;
                //注册活动心率的监听
                BleLog.log("ZhBraceletService.class", "setActiveHeartRateDataListener");
                service.activeHeartRateListener = activeHeartRateListener;
                listenerInitialized = true;
            }
        }

        BraceletManager.logInfo("同步数据的回调是否为空：activityDataCallBack ：" + listener
                + " , trainDataCallBack : " + progressListener);
        // The base class decides whether a sync may begin; when it refuses, the listeners stay
        // registered but no request is sent.
        if (!canStartSync()) {
            return;
        }

        // A second call during a running round does not restart it; it only repeats the current
        // progress to the listeners.
        if (syncing) {
            BraceletManager.logInfo("【提示】已经在【同步】，当前进度---> " + progress);
            //更新当前进度
            updateProgress(progress);
            return;
        }

        //主线程更新进度、开始同步
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    ((SyncProgressCallback) listener).showSyncedHint();
                }
                if (progressListener != null) {
                    progressListener.start();
                }
            }
        });
        // Progress is reset here on the caller's thread, before the background action sets
        // syncing, so a call that arrives in between passes the syncing check above.
        progress = 0;

        //异步请求
        DeviceHelper.runAsync(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                // Runs off the main thread because of the Thread.sleep pauses between device
                // commands; syncing is checked again here because the outer check and this action
                // do not run atomically.
                try {
                    BraceletManager.logInfo("同步数据：" + syncing + "::" + syncing);
                    //判断是否有同步数据---防止重复同步【如果没有同步则同步】
                    if (!syncing) {
                        // Resets every per-round counter before any request goes out, so responses
                        // to this round count from step 0.
                        syncing = true;
                        isInsertActivity = false;
                        syncStep = 0; //表示准备
                        syncRetryCount = 0;
                        syncResultReceived = false;//新一轮同步
                        syncStartTime = System.currentTimeMillis();
                        // The bound device type chooses the step total: 7 steps for that type and
                        // 12 for all others.
                        if (DeviceCache.getBindDeviceType().equalsIgnoreCase("IW1 Lite")) {
                            totalSteps = 7;
                        } else {
                            totalSteps = 12;
                        }
                        activitySyncEnd = false;
                        activityHeartSyncEnd = false;

                        BraceletManager.logInfo("MAC地址: " + DeviceCache.getBindMac() + " ******** 调用 一次同步全部数据 ********* 开始时间： " + syncStartTime);

                        // Short pauses between the list reset, the time-set command and the data
                        // requests.
                        Thread.sleep(100);
                        if (syncItemList != null) {
                            syncItemList.clear();
                        }
                        if (dailyMotionInfos != null) {
                            dailyMotionInfos.clear();
                        }
                        if (heartRateList != null) {
                            heartRateList.clear();
                        }
                        if (sleepInfoList != null) {
                            sleepInfoList.clear();
                        }
                        if (woHeartInfoList != null) {
                            woHeartInfoList.clear();
                        }
                        if (trainRecordList != null) {
                            trainRecordList.clear();
                        }
                        BraceletManager.logInfo("同步设备时间");
                        // The device clock is set before any data is requested.
                        BraceletManager.getInstance().braceletService.setDeviceTime();


                        Thread.sleep(100);
                        // Each flag lets the matching listener advance the progress only on its
                        // first response this round, however many records arrive.
                        deviceInfoReceived = false;
                        heartInfoReceived = false;
                        motionInfoReceived = false;
                        bpInfoReceived = false;
                        motionModelReceived = false;
                        spo2Received = false;
                        sleepInfoReceived = false;
                        woHeartInfoReceived = false;

                        BraceletManager.logInfo("开始同步设备的活动数据");
                        // Only device types other than the one checked here get the customization
                        // request, each time with fresh 400-byte buffers for the reply.
                        if (!DeviceCache.getBindDeviceType().equalsIgnoreCase("IW1 Lite")) {
                            //获取存储的customization
                            ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
                            BleLog.log("ZhBraceletService.class", "getCustomizationData");
                            CommandManager commandManager = braceletService.commandManager;
                            commandManager.customizationData = new byte[400];
                            commandManager.customizationBuffer = new byte[400];
                            // Queued on the command manager; the reply arrives through the service
                            // callbacks and not as a return value.
                            commandManager.sendCommand(PacketUtil.buildPacket(new byte[]{0}, (byte) 1, 23));
                        }

                        //同步超时
                        mainHandler.removeMessages(1000);
                        // Fallback start for the history sport phase: if onComplete never fires,
                        // message 1000 still starts it after 70 seconds.
                        mainHandler.sendEmptyMessageDelayed(1000, 70000L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shares the syncResultReceived guard with message 1003, so the error code is logged and
     * finishSync is called at most once per round, and never after a successful finish.
     */
    public void onSyncFailed() {
        if (syncResultReceived) {
            BraceletManager.logInfo("同步---已经返回了一次结果");
            return;
        }
        Analytics.logErrorCode(8300);
        syncResultReceived = true;
        BraceletManager.logInfo("原始同步数据 --- onFailed ---");

        finishSync();
    }

    /**
     * Ends the sport stage from either path, the timeout message 1002 or the end of the today
     * phase, and pushes the bar straight to 100%.
     */
    public final void finishSportSync() {

        BraceletManager.logInfo("syncSportEnd trainDataCallBack:" + progressListener);

        DeviceHelper.runAsync(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                // Saves an empty record list for the start of today on a background thread.
                HealthDataSyncer.getInstance().saveSportRecords(false, CommonUtil.startOfDay(new Date()).getTime(), new ArrayList(0), null);
            }
        });

        // Cancels the pending sport timeout so it does not call this method a second time.
        mainHandler.removeMessages(1002);
        // Passing totalSteps forces 100% and, through sendProgress, schedules message 1003 to end
        // the round 1 second later.
        sendProgress(totalSteps, 2);

        BraceletManager.logInfo("同步完训练记录，再检查下是否需要补充保存活动记录数据");
    }

    /**
     * 同步 全部结束
     */
    @Override
    public void onFinish() {
        BraceletManager.logInfo("Lite 最后结果插入数据 ：insertSyncData:" + DeviceCache.getBindDeviceType());

        BraceletManager.logInfo("开始保存活动数据:false");
        isInsertActivity = true;
        // isInsertActivity is set before the save task starts, so checks that read it see the save
        // as begun.
        DeviceHelper.runTask(String.class, new SaveActivityTask(this, false));
    }

    /**
     * 按同步到的日期（没有则按今天）查询睡眠概览并加载当天睡眠
     */
    public static void loadSleepForSyncDays(SyncManager manager) {
        // One yyyy-MM-dd string per synced activity day, or only today when nothing was synced.
        ArrayList<String> days = new ArrayList<>();
        ArrayList<ActivityData> infos = dailyMotionInfos;
        if (infos != null && infos.size() > 0) {
            for (ActivityData data : dailyMotionInfos) {
                // ActivityData keeps months as 1 to 12 while GregorianCalendar wants 0 to 11,
                // hence the minus one; e.g. month 3 becomes March.
                days.add(CommonUtil.formatDateYmd(new GregorianCalendar(data.year, data.month - 1, data.day).getTime()));
            }
        } else {
            // Also refreshes todayDate, so a manager built the day before does not keep a stale
            // date.
            days.add(manager.todayDate = CommonUtil.formatDateYmd(new Date(System.currentTimeMillis())));
        }
        if (days.size() > 0) {
            for (String day : days) {
                // The query spans the whole day in seconds, e.g. "2020-05-01 00:00:00" to
                // "2020-05-01 23:59:59".
                String start = day + " 00:00:00";
                String end = day + " 23:59:59";
                LinkedList<Integer> idList = new LinkedList<>();
                List sleepList = HealthDataQuery.getInstance().queryBloodOxygenHeartRates(StringUtils.toTimestamp(CommonUtil.parseDateTimeString(start)),
                        StringUtils.toTimestamp(CommonUtil.parseDateTimeString(end)), idList);
                Logger.logObject("Lite 静息心率111 查询睡眠---根据日期获取睡眠概览---返回---> " + day + "::", sleepList, false);
                // Days without stored records are skipped and load no sleep.
                if (CommonUtil.isEmptyList(sleepList)) {
                    continue;
                }
                manager.todayDate = CommonUtil.formatDateYmd(new Date(System.currentTimeMillis()));
                // Sleep for the day is loaded asynchronously; the handler receives the records
                // just queried along with this manager.
                SleepDataManager.getInstance().loadDaySleep(day, new HeartRateResultHandler(manager, sleepList));
            }
        }
    }

    /**
     * 进入下一步，按指定类型更新同步进度
     */
    public static void nextStepWithType(SyncManager manager, int type) {
        // Same as nextStep but with the caller's type in arg2; the training-record path passes 2.
        manager.sendProgress(++manager.syncStep, type);
    }

    public final void sendProgress(int step, int type) {
        // Any progress message still waiting is dropped first, so the Handler delivers only the
        // newest percentage.
        mainHandler.removeMessages(1001);
        Message msg = mainHandler.obtainMessage();
        msg.what = 1001;
        // Integer division truncates: step 5 of 12 gives 41, step 3 of 7 gives 42. Any step at or
        // above totalSteps is capped at 100.
        msg.arg1 = step * 100 / totalSteps;
        if (step >= totalSteps) {
            msg.arg1 = 100;
        }

        msg.arg2 = type;
        BraceletManager.logInfo("sendProgress step:" + step + ",progress:" + msg.arg1);
        mainHandler.sendMessage(msg);
        if (step >= totalSteps) {
            //发生进度条更新消息超过最大进度
            BraceletManager.logInfo("Lite 同步结束 :sendProgress step:" + step + ",progress:" + msg.arg1);
            // Fires for every call at or past the last step; duplicates of 1003 are absorbed by
            // the syncResultReceived check in the Handler.
            mainHandler.sendEmptyMessageDelayed(1003, 1000);
        }
    }


    public final SyncListener dailyActivityListener = new SyncListener() {
        @Override
        public void start() {
        }

        @Override
        public void onProgress(int syncType) {
        }

        @Override
        public void onSyncData(int syncType, java.util.Map<Integer, Integer> values) {
        }
    };

    public final DeviceTag restingHeartRateListener = new DeviceTag() {
    };


    /**
     * Routes training records and the end of each sport-id query from the service into the sport
     * phase logic.
     */
    public ModeTag syncDataListener = new ModeTag() {

        @Override
        public void onTrainRecord(SportModelInfo sproto) {
            BraceletManager.logObject("训练记录 syncData", sproto);
            if (trainRecordList == null) {
                trainRecordList = new ArrayList<>();
            }
            trainRecordList.add(sproto);

            // Unlike the other data kinds, every training record advances the step here, with no
            // first-response flag.
            nextStepWithType(SyncManager.this, 2);
        }

        @Override
        public void onSportSyncEnd(boolean today) {
            // today comes from the device callback and decides whether the day is recorded in
            // syncTimeByMac.
            syncSportEnd(SyncManager.this, today);
        }
    };

    /**
     * Set false at the start of each round in startSync, before any request is sent.
     */
    public boolean deviceInfoReceived = false;
    public boolean heartInfoReceived = false;
    public boolean motionInfoReceived = false;
    public boolean bpInfoReceived = false;
    public boolean motionModelReceived = false;
    public boolean spo2Received = false;
    public boolean sleepInfoReceived = false;
    public boolean woHeartInfoReceived = false;


    /**
     * One callback object for many device responses: sync data kinds, device info, music control,
     * find-phone, camera and dial-push results.
     */
    public final EmptyCallbackAdapter simplePerformerListener =
            new EmptyCallbackAdapter() {


                @Override
                public void handleBytes(byte[] bytes) {
                    BraceletManager.logObject("onResponseCustomDialData", "");
                }

                @Override
                public void handleSample(SampleRecord deviceInfo) {
                    BraceletManager.logObject("onResponseDeviceInfo", deviceInfo);
                    if (deviceInfo != null) {
                        BatteryEvent batteryEvent = new BatteryEvent();
                        batteryEvent.energe = deviceInfo.battery;
                        EventBus.getDefault().post(batteryEvent);
                        //电量
                        DeviceManager.getInstance().energy = deviceInfo.battery;

                        // 版本号字符串转不出有效值时使用数字版本
                        int versionValue = StringUtils.toInt(deviceInfo.versionName);
                        // Uses the parsed version name when it is positive; when it parses to zero
                        // or less, the numeric versionCode stands in, e.g. a name that parses to 0
                        // with code 35 saves 35.
                        final int softVersion = versionValue <= 0 ? deviceInfo.versionCode : versionValue;

                        DeviceCache.saveBindDeviceVersion(String.valueOf(softVersion));

                        DeviceCache.saveBindDeviceId(String.valueOf(deviceInfo.deviceId));
                        HbBleDevice appInfo = DeviceCache.getBindDevice();
                        appInfo.deviceId = String.valueOf(deviceInfo.deviceId);
                        DeviceCache.saveBindDevice(appInfo);
                        // The callback saves the same version to the cache again once the
                        // repository update reports back, whatever the result.
                        DeviceBindRepository.getInstance().updateBoundDeviceInfo(
                                DeviceCache.getBindMac(),
                                softVersion,
                                "" + softVersion,
                                "",
                                String.valueOf(deviceInfo.deviceId),
                                new ResultCallback() {
                                    @Override
                                    public void onResult(Object result) {
                                        Boolean success = (Boolean) result;

                                        DeviceCache.saveBindDeviceVersion(String.valueOf(softVersion));
                                    }
                                });
                    }

                    // Device info can arrive more than once per round; only the first arrival
                    // advances the step.
                    if (!deviceInfoReceived) {
                        sendProgress(++syncStep, 1);
                    }
                    deviceInfoReceived = true;
                }

                @Override
                public void onComplete() {
                    BraceletManager.logInfo("onResponseComplete");
                    // Ending the activity data replaces the 70-second fallback with an immediate
                    // message 1000, so the history sport phase starts now.
                    activitySyncEnd = true;
                    mainHandler.removeMessages(1000);
                    mainHandler.sendEmptyMessage(1000);
                    nextStep(SyncManager.this);
                }

                @Override
                public void handleSteps(List<StepRecord> list) {

                    BraceletManager.logObject("onResponseOffSpo2List", list);

                    if (!spo2Received) {
                        nextStep(SyncManager.this);
                    }
                    spo2Received = true;
                }

                //响应 同步的心率数据
                @Override
                public void handleDetail(DetailRecord heartInfo) {
                    BraceletManager.logObject("onResponseHeartInfo", heartInfo);
                    if (!heartInfoReceived) {
                        nextStep(SyncManager.this);
                    }
                    heartInfoReceived = true;
                }


                //响应 同步的历史计步数据
                @Override
                public void handleBlock(BlockRecord sourceInfo) {
                    BraceletManager.logObject("onResponseMotionInfo1", sourceInfo);

                    // 把历史的步数数据转换成每小时的步数
                    if (dailyMotionInfos == null) {
                        dailyMotionInfos = new ArrayList<>();
                    }
                    try {
                        // A block with no hourly steps adds no day but still counts as this kind's
                        // first response below.
                        if (sourceInfo != null && sourceInfo.steps != null && sourceInfo.steps.size() > 0) {

                            //日常活动的详细
                            DeviceUseInfo user = DeviceSetCache.getUserInfo();
                            float height = user.height;
                            float weight = user.weight;
                            ActivityData hourData = new ActivityData();
                            Date date = CommonUtil.parseDateWithPattern(sourceInfo.date, "yyyy-MM-dd");
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH) + 1;
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            hourData.year = year;
                            hourData.month = month;
                            hourData.day = day;
                            ArrayList<Integer> stepsList = new ArrayList<>();
                            ArrayList<Integer> caloriesList = new ArrayList<>();
                            ArrayList<Integer> distancesList = new ArrayList<>();
                            double totalCal = 0.0;
                            int calorie = 0;
                            for (int i = 0; i < sourceInfo.steps.size(); i++) {
                                int step = sourceInfo.steps.get(i);
                                double heightValue = height;
                                double stepValue = step;
                                //卡路里
                                double weightValue = weight * 1.036 * heightValue * 0.41 * stepValue * 1e-05;
                                stepsList.add(step);
                                int calorieValue = (int) weightValue;
                                calorie += calorieValue;
                                caloriesList.add(calorieValue);
                                totalCal += weightValue;

                                //距离
                                distancesList.add((int) (1000.0 * (heightValue * 0.41 * stepValue * 1e-05)));
                            }

                            int totalCalInt = (int) totalCal;
                            //取整误差的差额补充到最后一个非零的卡路里上
                            Logger.logText("motionInfoToDaily相差:" + totalCal + "::" + calorie + "::" + totalCalInt, false);
                            // Casting each hour to int drops fractions. Hours of 0.6, 0.7 and 1.5
                            // store 0, 0 and 1, a sum of 1, against a truncated total of 2, so 1
                            // is added to the last non-zero hour, making 2. If every hour is 0,
                            // nothing changes.
                            if (totalCalInt > calorie) {
                                int enough = totalCalInt - calorie;
                                for (int i = (caloriesList.size() - 1); i >= 0; i--) {
                                    int value = caloriesList.get(i);
                                    if (caloriesList.get(i) != 0) {
                                        caloriesList.set(i, value + enough);
                                        break;
                                    }
                                }
                            }


                            hourData.steps = stepsList;
                            hourData.calories = caloriesList;
                            hourData.distances = distancesList;

                            dailyMotionInfos.add(hourData);

                            ArrayList<ActivityData> infos = dailyMotionInfos;
                            if (infos != null) {
                                // The list is sorted again after every added day with
                                // SleepRateComparator.
                                Collections.sort(infos, new SleepRateComparator(SyncManager.this));
                            }


                            Logger.logText("motionInfoToDaily:" + year + "::" + month + "::" + day, false);
                            Logger.logObject("motionInfoToDaily1:", dailyMotionInfos, false);
                        }
                    } catch (Exception e) {
                        Logger.logText("motionInfoToDaily 转换异常:" + e.getMessage(), false);
                    }


                    // Runs even when the conversion above threw, so a bad block still advances the
                    // progress once.
                    if (!motionInfoReceived) {
                        nextStep(SyncManager.this);
                    }
                    motionInfoReceived = true;

                }


                //响应 同步bp的历史数据
                @Override
                public void handleTags(List<TagRecord> list) {
                    BraceletManager.logObject("onResponseOffBpList", list);
                    if (!bpInfoReceived) {
                        nextStep(SyncManager.this);
                    }
                    bpInfoReceived = true;

                }

                //响应 同步的历史运动模式数据
                @Override
                public void handleFrame(FrameRecord list) {
                    BraceletManager.logObject("onResponseOffMotionModleInfo", list);
                    if (!motionModelReceived) {
                        nextStep(SyncManager.this);
                    }
                    motionModelReceived = true;

                }

                @Override
                public void handleSleep(SleepInfo list) {
                    BraceletManager.logObject("onResponseSleepInfo", list);
                    if (sleepInfoList == null) {
                        sleepInfoList = new ArrayList<>();
                    }
                    sleepInfoList.add(list);
                    if (!sleepInfoReceived) {
                        nextStep(SyncManager.this);
                    }
                    sleepInfoReceived = true;

                }

                @Override
                public void setCode(int code) {
                    BraceletManager.logObject("onResponseMusicControlCmd", code);
                    // Each device control code maps to one MusicController call; codes not listed
                    // here are ignored.
                    if (code == 0) {
                        MusicController.getInstance().sendMusicControl(true, null);
                    } else if (code == 4) {
                        MusicController.getInstance().postVolumeEvent(87);
                    } else if (code == 3) {
                        MusicController.getInstance().postVolumeEvent(88);

                    } else if (code == 1) {
                        if (MusicController.getInstance().isMusicPlaying()) {
                            MusicController.getInstance().postVolumeEvent(85);
                        } else {
                            MusicController.getInstance().postVolumeEvent(85);
                        }
                    } else if (code == 5) {
                        MusicController.getInstance().setPlayState(1);
                        MusicController.getInstance().sendMusicControl(true, null);

                    } else if (code == 6) {
                        MusicController.getInstance().setPlayState(0);
                        MusicController.getInstance().sendMusicControl(true, null);
                    }
                }

                @Override
                public void handleWoHeartInfo(BloodOxygenData list) {
                    BraceletManager.logObject("onResponseWoHeartInfo", list);
                    if (woHeartInfoList == null) {
                        woHeartInfoList = new ArrayList<>();
                    }
                    woHeartInfoList.add(list);
                    if (!woHeartInfoReceived) {
                        nextStep(SyncManager.this);
                    }
                    woHeartInfoReceived = true;

                }

                @Override
                public void reset() {
                    BraceletManager.logInfo("onResponseCloseCall");
                    Logger.endCall(CommonUtil.application);
                }

                @Override
                public void setEnabled(boolean b) {
                    BraceletManager.logObject("onResponseClockDialSendState", b);
                    BraceletManager.getInstance().onPushFinished(b, 0);
                }

                @Override
                public void close() {

                    // Only the two listed bound device types trigger find-phone here; for others
                    // the callback only logs.
                    if (DeviceCache.getBindDeviceType().equalsIgnoreCase("IW1 Lite") ||
                            DeviceCache.getBindDeviceType()
                                    .equalsIgnoreCase("TW2")) {
                        EventBus.getDefault().post(new FindPhoneEvent(true));


                        // A repeat request cancels the running timer, so only one 30-second
                        // countdown is pending and it restarts from the latest request.
                        if (findPhoneDisposable != null) { //如果已经初始化过 定时器 先主动取消 再去初始化并且计时
                            findPhoneDisposable.dispose();
                            findPhoneDisposable = null;
                        }
                        // 30 秒后在主线程结束找手机
                        findPhoneDisposable = Observable.timer(30, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new FindPhoneResponse(SyncManager.this));
                    }


                    BraceletManager.logInfo("onResponseFindPhone1:寻找手机");
                }

                @Override
                public void finish() {
                    BraceletManager.logInfo("onResponsePhoto");
                    EventBus.getDefault().post(new TakePhotoEvent());
                }

            };


    public Disposable findPhoneDisposable;
    /**
     * Collects activity heart-rate batches, skipping a null batch, and marks activityHeartSyncEnd
     * on any callback.
     */
    public ActiveHeartRateListener activeHeartRateListener = new ActiveHeartRateListener() {
        @Override
        public void onActiveHeartRate(ArrayList<OxygenRecord> heartRateInfo) {
            BraceletManager.logObject("活动心率数据回调 ", heartRateInfo);
            activityHeartSyncEnd = true;
            if (heartRateList == null) {
                heartRateList = new ArrayList<>();
            }
            if (heartRateInfo != null) {
                heartRateList.addAll(heartRateInfo);
            }

            // Removing before sending collapses repeated callbacks into a single pending 1004
            // message.
            mainHandler.removeMessages(1004);
            mainHandler.sendEmptyMessage(1004);
        }

    };


    /**
     * 转换时间格式
     */
    public static long parseDateToMillis(String datetime, String formate) {
        // Builds a new formatter on each call, using the default locale and time zone; any parse
        // failure returns 0 instead of throwing.
        try {
            Date data = new SimpleDateFormat(formate).parse(datetime);
            return data.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long getDayStartMillis(SyncManager manager, ActivityData day) {
        Calendar tempCalendar = Calendar.getInstance();
        // ActivityData months are 1-based and Calendar months 0-based, hence the minus one. Hour,
        // minute and second are set to 0, so the result is that day's start in the default time
        // zone.
        tempCalendar.set(day.year, day.month - 1, day.day, 0, 0, 0);
        return tempCalendar.getTime().getTime();
    }

}
