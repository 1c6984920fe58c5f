/*
 * Installs callback objects on the bracelet service and sends query commands, so the device
 * reports its alarm, do-not-disturb and night-mode settings back into DeviceSetCache.
 * registerListeners must run before the queries, because replies arrive later through those
 * callbacks rather than as return values. queryAllSettings follows that order on a background
 * action, pausing 300 ms between commands. Each query first calls DeviceQueryHelper.prepare. It
 * then sends nothing while DeviceSyncManager.syncing is set or when no service is bound. The
 * brightness, watch face and language listeners override nothing here, so this class does not
 * cache those replies.
 */
package app.alarm.sync;

import com.hb.devices.bo.AlarmBean;
import com.hb.devices.bo.set.DayNightBean;
import com.hb.devices.bo.set.NotDisturbBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.common.bean.SelroVikType;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import app.bracelet.BraceletManager;
import app.DeviceQueryHelper;
import app.clockdial.cloud.DeviceHelper;
import app.settings.base.DeviceSettingsBase;
import sync.base.DeviceSyncManager;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.CommonUtil;

import health.device.sdk.model.AlarmInfo;
import bracelet.bean.LiteAlarmInfo;
import health.callback.DataTag;
import health.callback.HeartTag;
import health.callback.RecordTag;
import health.callback.SegmentTag;
import health.callback.SleepEventTag;
import health.callback.SpeedTag;
import health.callback.StepTag;
import bracelet.service.BleLog;
import bracelet.service.BleProtocol;
import app.ble.util.ByteUtils;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 设备设置同步管理器
 * 
 * 用于向设备查询各种设置信息，包括：
 * 1. 闹钟
 * 2. 免打扰模式
 * 3. 夜间模式
 * 4. 亮度
 * 5. 表盘
 * 6. 设备语言
 * 
 * 闹钟、免打扰模式和夜间模式的查询结果会保存到缓存
 */
public class DeviceSettingsSync extends DeviceSettingsBase {

    /**
     * 注册设备相关监听器
     * 注册各种设备状态的回调监听器，用于接收设备返回的设置信息
     */
    public static void registerListeners() {
        // The service is read fresh on each call. With no service, no listeners are set, and
        // calling again just reassigns the same static listener instances.
        ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
        if (braceletService != null) {
            // 注册闹钟监听器
            BleLog.log("ZhBraceletService.class", "setAlarmClockListener");
            braceletService.alarmClockListener = alarmListener;
            // 注册Lite手表闹钟监听器
            BleLog.log("ZhBraceletService.class", "setRequestAlarmReminderListener");
            braceletService.alarmReminderListener = liteAlarmListener;
            // 注册免打扰模式监听器
            BleLog.log("ZhBraceletService.class", "setDoNotDisturbModeListener");
            braceletService.doNotDisturbModeListener = dndListener;
            // 注册亮度监听器
            BleLog.log("ZhBraceletService.class", "setBrightnessListener setBrightnessListener");
            braceletService.brightnessListener = brightnessListener;
            // 注册晚上模式监听器
            BleLog.log("ZhBraceletService.class", "setWristBrightScreenListener");
            braceletService.wristBrightScreenListener = nightModeListener;
            // 注册表盘信息数据监听器
            BleLog.log("ZhBraceletService.class", "setDeviceWatchFaceListener");
            braceletService.watchFaceListener = watchFaceListener;
        }
    }

    // 闹钟查询中标志，防止重复查询
    public static boolean alarmQueryPending;

    /**
     * 闹钟监听器
     * 处理设备返回的闹钟信息
     */
    public static SleepEventTag alarmListener = new SleepEventTag() {
        /**
         * 当查询到闹钟信息时的回调
         * 
         * @param alarmList 闹钟信息列表
         */
        @Override
        public void onAlarmsQueried(ArrayList<AlarmInfo> alarmList) {
            // 记录闹钟查询结果
            BraceletManager.logObject("查询到设备闹钟---> ", alarmList);
            
            // 检查是否有闹钟数据
            if (CommonUtil.isNotEmptyList(alarmList)) {
                // This runs only for a non-empty list, so an empty reply leaves the cached alarms
                // untouched.
                LinkedList<AlarmBean> alarms = new LinkedList<>();
                
                // 将AlarmInfo对象转换为AlarmBean对象
                for (AlarmInfo alarm : alarmList) {
                    AlarmBean alarmBean = new AlarmBean();
                    alarmBean.alarmHour = alarm.hour;                    // 闹钟小时
                    alarmBean.id = alarm.id;                             // 闹钟ID
                    alarmBean.alarmMinute = alarm.minute;                // 闹钟分钟
                    alarmBean.onOff = alarm.onOff;                       // 闹钟开关状态
                    // A new seven-slot array is filled from repeatDay0 through repeatDay6 in
                    // order, so slot i always mirrors repeatDay i.
                    alarmBean.weekRepeat = new boolean[7];
                    alarmBean.weekRepeat[0] = alarm.repeatDay0;
                    alarmBean.weekRepeat[1] = alarm.repeatDay1;
                    alarmBean.weekRepeat[2] = alarm.repeatDay2;
                    alarmBean.weekRepeat[3] = alarm.repeatDay3;
                    alarmBean.weekRepeat[4] = alarm.repeatDay4;
                    alarmBean.weekRepeat[5] = alarm.repeatDay5;
                    alarmBean.weekRepeat[6] = alarm.repeatDay6;
                    alarmBean.vibrationTime = alarm.vibrationTime;       // 振动时间
                    alarmBean.title = alarm.title;                       // 闹钟标题
                    alarmBean.smallSleepOnOff = alarm.smallSleepOnOff;   // 小睡开关
                    
                    alarms.add(alarmBean);
                }
                
                // 保存闹钟信息到缓存
                DeviceSetCache.saveAlarm(alarms);
                
                // This is reached only on the non-empty path, after the converted alarms have been
                // written to the cache.
                Logger.update();
            }
        }
    };

    // Lite手表闹钟监听器
    public static DataTag liteAlarmListener = new DataTag() {
        /**
         * 当查询到Lite手表闹钟列表时的回调
         *
         * @param alarmList 闹钟信息列表
         */
        @Override
        public void onLiteAlarmsQueried(ArrayList<LiteAlarmInfo> alarmList) {
            // The flag is cleared on every Lite reply, before the empty check. An empty list
            // therefore still lets queryAlarms send its next request.
            alarmQueryPending = false;
            BraceletManager.logObject("Lite查询到设备闹钟---> ", alarmList);
            if (CommonUtil.isNotEmptyList(alarmList)) {
                LinkedList<AlarmBean> alarms = new LinkedList<>();
                for (LiteAlarmInfo alarmInfo : alarmList) {
                    AlarmBean alarm = new AlarmBean();
                    alarm.alarmHour = alarmInfo.hour;  //闹钟小时
                    alarm.id = alarmInfo.id;
                    alarm.alarmMinute = alarmInfo.minute;        //闹钟分钟
                    // The parsed flags are read positionally: index 0 is on/off and indexes 1 to 7
                    // fill weekRepeat slots 0 to 6, with 1 meaning set. For example,
                    // {1,0,1,0,0,0,0,0} gives an enabled alarm that repeats only in slot 1.
                    int[] flagList = alarmInfo.parseFlags(alarmInfo.data);
                    // Any exception, such as an array shorter than eight entries, stops copying at
                    // that point. The alarm is still added with the fields set so far.
                    try {
                        alarm.onOff = flagList[0] == 1;
                        alarm.weekRepeat[0] = flagList[1] == 1;
                        alarm.weekRepeat[1] = flagList[2] == 1;
                        alarm.weekRepeat[2] = flagList[3] == 1;
                        alarm.weekRepeat[3] = flagList[4] == 1;
                        alarm.weekRepeat[4] = flagList[5] == 1;
                        alarm.weekRepeat[5] = flagList[6] == 1;
                        alarm.weekRepeat[6] = flagList[7] == 1;
                    } catch (Exception e) {
                        // 标志位不完整时忽略
                    }
                    // The Lite reply carries no title or snooze flag, so fixed defaults are
                    // stored, and vibrationTime keeps the AlarmBean default.
                    alarm.title = "";
                    alarm.smallSleepOnOff = false;
                    alarms.add(alarm);
                }
                // This logs the converted beans, which helps compare them with the raw list logged
                // above.
                BraceletManager.logObject("Lite查询到设备闹钟11---> ", alarms);
                DeviceSetCache.saveAlarm(alarms);
                Logger.update();
            }
        }
    };

    /**
     * 免打扰模式监听器
     * 处理设备返回的免打扰模式信息
     */
    public static HeartTag dndListener = new HeartTag() {
        /**
         * 当查询到免打扰模式时的回调
         * 
         * @param isTimeAuto 是否自动时间
         * @param startHour 开始小时
         * @param startMinute 开始分钟
         * @param endHour 结束小时
         * @param endMinute 结束分钟
         */
        @Override
        public void onDoNotDisturbResponse(boolean isTimeAuto, int startHour, int startMinute, int endHour, int endMinute) {
            // 记录免打扰模式信息
            StringBuilder builder = new StringBuilder();
            // The log line records the five raw values in argument order, separated by spaces.
            builder.append("onResponseDoNotDisturbMode : ");
            builder.append(isTimeAuto);
            builder.append(" ");
            builder.append(startHour);
            builder.append(" ");
            builder.append(startMinute);
            builder.append(" ");
            builder.append(endHour);
            builder.append(" ");
            builder.append(endMinute);
            BraceletManager.logInfo(builder.toString());
            
            // 创建免打扰设置对象并保存到缓存
            NotDisturbBean notDisturbBean = new NotDisturbBean();
            // Values are stored exactly as received, with no range checks. Unlike the alarm
            // handlers, this saves on every reply.
            notDisturbBean.isTimeAuto = isTimeAuto;
            notDisturbBean.startHour = startHour;
            notDisturbBean.startMin = startMinute;
            notDisturbBean.endHour = endHour;
            notDisturbBean.endMin = endMinute;
            DeviceSetCache.saveNotDisturb(notDisturbBean);
            
            Logger.update();
        }
    };

    /**
     * 亮度监听器
     */
    public static SegmentTag brightnessListener = new SegmentTag() {

    };

    /**
     * 晚上模式监听器
     * 处理设备返回的晚上模式信息
     */
    public static StepTag nightModeListener = new StepTag() {
        /**
         * 当查询到晚上模式时的回调
         * 
         * @param isOpen 是否开启
         * @param startHour 开始小时
         * @param startMinute 开始分钟
         * @param endHour 结束小时
         * @param endMinute 结束分钟
         */
        @Override
        public void onNightModeResponse(boolean isOpen, int startHour, int startMinute, int endHour, int endMinute) {
            // 记录晚上模式信息
            StringBuilder builder = new StringBuilder();
            builder.append("onResponseNightMode : ");
            builder.append(isOpen);
            builder.append(" ");
            builder.append(startHour);
            builder.append(" ");
            builder.append(startMinute);
            builder.append(" ");
            builder.append(endHour);
            builder.append(" ");
            builder.append(endMinute);
            BraceletManager.logInfo(builder.toString());
            
            // 创建晚上模式设置对象并保存到缓存
            DayNightBean dayNightBean = new DayNightBean();
            // isOpen maps onto DayNightBean.isOpen, and the times are copied unchanged, the same
            // way as the do-not-disturb handler.
            dayNightBean.isOpen = isOpen;
            dayNightBean.startHour = startHour;
            dayNightBean.startMin = startMinute;
            dayNightBean.endHour = endHour;
            dayNightBean.endMin = endMinute;
            DeviceSetCache.saveDayNight(dayNightBean);
            
            Logger.update();
        }
    };

    /**
     * 手表表盘信息监听器
     */
    public static SpeedTag watchFaceListener = new SpeedTag() {

    };

    /**
     * 查询亮度设置
     * 向设备发送查询亮度设置的命令
     */
    public static void queryBrightness() {
        // 记录查询亮度日志
        BraceletManager.logInfo("查询亮度");
        // prepare runs before the syncing check, so it happens even when the query is then
        // skipped.
        DeviceQueryHelper.prepare();
        // 检查是否正在同步
        if (DeviceSyncManager.syncing) return;

        // 检查手表服务是否可用
        ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
        if (braceletService != null) {
            // 发送获取亮度命令
            BleLog.log("ZhBraceletService.class", "getBrightness");
            BleProtocol protocol = braceletService.protocol;
            // Both protocol buffers are replaced with new 400-byte arrays before sending, which
            // drops any data left from an earlier exchange.
            protocol.receiveBuffer = new byte[400];
            protocol.packetBuffer = new byte[400];
            // The command is built from one zero payload byte, the value 1 and a command code.
            // Among the queries that call send, the code (10 here, 13, 15 and 21) is the only
            // difference in what is built.
            protocol.send(ByteUtils.buildCommand(new byte[]{0}, (byte) 1, 10));
        }
    }

    /**
     * 查询免打扰模式
     * 向设备发送查询免打扰模式设置的命令
     */
    public static void queryDoNotDisturb() {
        // 记录查询免打扰模式日志
        BraceletManager.logInfo("查询勿扰模式");
        DeviceQueryHelper.prepare();
        // 检查是否正在同步
        if (DeviceSyncManager.syncing) return;

        // 检查手表服务是否可用
        ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
        if (braceletService != null) {
            // 发送获取免打扰模式命令
            BleLog.log("ZhBraceletService.class", "getDoNotDisturbMode");
            BleProtocol protocol = braceletService.protocol;
            protocol.receiveBuffer = new byte[400];
            protocol.packetBuffer = new byte[400];
            // The steps match queryBrightness apart from the command code passed to buildCommand.
            protocol.send(ByteUtils.buildCommand(new byte[]{0}, (byte) 1, 13));
        }
    }

    /**
     * 查询已配对闹钟
     * 向设备发送查询已配对闹钟的命令
     */
    public static void queryAlarms() {
        // 记录查询闹钟日志
        BraceletManager.logInfo("查询闹钟");
        // The Lite branch below sends without replacing the protocol buffers first, unlike the
        // other send-based queries.
        DeviceQueryHelper.prepare();

        // 检查是否正在同步
        if (DeviceSyncManager.syncing) return;

        // 检查手表服务是否可用
        ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
        if (braceletService != null) {

            //查询设备闹钟列表（Lite手表）
            if (SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType()) && !alarmQueryPending) {
                alarmQueryPending =  true;
                BleLog.log("ZhBraceletService.class", "getAlarmReminder");
                BraceletManager.getInstance().braceletService.protocol.send(ByteUtils.buildCommand(new byte[]{0}, (byte) 1, 21));
            }
        }
    }

    public static void doNothing() {

    }

    /**
     * 查询当前语言设置
     * 向设备发送查询当前语言设置的命令
     */
    public static void queryLanguage() {
        // 记录查询语言日志
        BraceletManager.logInfo("查询语言");
        DeviceQueryHelper.prepare();
        // 检查是否正在同步
        if (DeviceSyncManager.syncing) return;

        // 检查手表服务是否可用
        ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
        if (braceletService != null) {
            // 设置当前语言监听器
            BleLog.log("ZhBraceletService.class", "CurrentDeviceLanguageListener");
            // Each call installs a new empty RecordTag in place of the previous language listener,
            // so this class stores no language reply.
            braceletService.deviceLanguageListener = new RecordTag() {
            };
            // 发送获取当前设备语言命令
            BleProtocol protocol = braceletService.protocol;
            protocol.receiveBuffer = new byte[400];
            protocol.packetBuffer = new byte[400];
            protocol.send(ByteUtils.buildCommand(new byte[]{0}, (byte) 1, 15));
        }
    }

    /**
     * 查询手表表盘信息列表
     * 向设备发送查询手表表盘信息的命令
     */
    public static void queryWatchFaces() {
        // 记录查询表盘日志
        BraceletManager.logInfo("查询表盘");
        DeviceQueryHelper.prepare();
        // 检查是否正在同步
        if (DeviceSyncManager.syncing) return;

        // 检查手表服务是否可用
        ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
        if (braceletService != null) {
            // 发送获取设备表盘信息列表命令
            BleLog.log("ZhBraceletService.class", "getDeviceWatchList");
            // Unlike the other queries, this adds a request built by buildRequest(1) to
            // commandQueue instead of calling send, and it leaves the buffers as they are.
            // requestType is set before the request is queued.
            braceletService.requestType = "APP_REQUEST_DEVICE_WATCH_FACE_LIST";
            BleProtocol protocol = braceletService.protocol;
            protocol.commandQueue.add(protocol.buildRequest(1));
        }
    }



    /**
     * 综合查询所有设置
     * 依次注册监听器并查询闹钟、勿扰模式、亮度、表盘、语言
     */
    public static void queryAllSettings() {
        // 检查是否正在传输表盘文件
        if (BraceletManager.getInstance().pushing) {
            // 如果正在传输表盘文件，则不执行查询命令
            BraceletManager.logInfo("正在传输表盘文件，不执行查询指令");
            // The method returns before scheduling anything while pushing is set, so none of the
            // queries below start during a watch-face transfer.
            return;
        }
        // 通过DeviceHelper执行查询
        DeviceHelper.runAction(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                // The sleeps block only the action's thread. Any exception, including an
                // interruption during a sleep, ends the sequence at that point and is only
                // printed. Each query still checks syncing itself and may be skipped on its own.
                try {
                    //注册监听器
                    registerListeners();
                    //查询闹钟
                    queryAlarms();
                    // 延迟300毫秒
                    Thread.sleep(300);

                    // Lite devices stop after the alarm query and its single pause. Other types
                    // also query do-not-disturb, brightness, watch faces and language, with three
                    // more 300 ms pauses between them.
                    if(!SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType())) {
                        // 查询勿扰模式
                        queryDoNotDisturb();
                        // 延迟300毫秒
                        Thread.sleep(300);
                        // 查询亮度
                        queryBrightness();
                        // 延迟300毫秒
                        Thread.sleep(300);
                        // 查询表盘
                        queryWatchFaces();
                        // 延迟300毫秒
                        Thread.sleep(300);
                        // 查询语言
                        queryLanguage();
                    }



                    // 记录查询完成日志
                    BraceletManager.logInfo("查询设备配置完成---");
                } catch (Exception e) {
                    // 打印异常堆栈信息
                    e.printStackTrace();
                }
            }
        });
    }
}
