/*
 * Turns device replies into local settings: three static callback objects take the watch's answers
 * and write alarms, do-not-disturb, brightness, day/night and dial state into DeviceSetCache,
 * calling app.log.Logger.update() after each save. The static query methods only send requests,
 * and their results arrive later through these callbacks. Dial detection is a chain: the
 * current-plate reply either asks for type 0x14B or sends a type 0xB5 request, and typed answers
 * are handled in responseCallback. While DeviceManager.clockDialUpdating is set, dial and
 * custom-config replies are dropped.
 */
package app.device.callback2;

import com.hb.devices.bo.AlarmBean;
import com.hb.devices.bo.set.BrightnessBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.DayNightBean;
import com.hb.devices.bo.set.NotDisturbBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.selrovik.idoo.bean.sdk.IDooPointBean;
import com.selrovik.idoo.bean.sdk.TimeLocationAndShowMode;
import com.selrovik.idoo.bean.sdk.WatchPlateResponse;
import com.brirenia.common.bean.BuriedPointBean;
import com.brirenia.common.bean.SelroVikType;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.DeviceResponseCommonCallBack;
import com.vallelia.ble.callback.GetDeviceParaCallBack;
import com.vallelia.ble.protocol.model.AlarmV3;
import com.vallelia.ble.protocol.model.DeviceUpgradeState;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.ScreenBrightness;
import com.vallelia.ble.protocol.model.SupportSportInfoV3;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;
import com.vallelia.ble.watch.custom.model.WatchPlateFileInfo;
import com.vallelia.ble.watch.custom.model.WatchPlateScreenInfo;

import app.settings.base.DeviceSettingsBase;
import app.device.enums.DialStyle;
import app.device.bridge.DeviceManager;
import app.clockdial.cloud.DeviceHelper;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.log.Analytics;
import app.common.util.LogUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

/**
 * 查询设备配置
 */
public class DeviceConfigQuery extends DeviceSettingsBase {
    // 硬件查询设备配置
    public final static GetDeviceParaCallBack.ICallBack deviceParaCallback = new GetDeviceParaCallBack.ICallBack() {

        // The upgrade-state, raise-hand and sport-info replies are accepted and ignored; only
        // alarms, do-not-disturb and brightness are stored from this callback.
        @Override
        public void onGetDeviceUpgradeState(DeviceUpgradeState state) {

        }

        @Override
        public void onGetUpHandGesture(UpHandGesture gesture) {

        }

        // Builds a fresh bean list from the device slots and passes the whole filtered list to
        // DeviceSetCache.saveAlarm. For example, ten slots of which three have a nonzero id and
        // status 0x55 save three beans, while ten empty slots save an empty list. A reply that
        // CommonUtil.isNotEmptyList rejects leaves the cache untouched.
        @Override
        public void onGetAlarmV3(List<AlarmV3> alarmList) {
            DeviceManager.logObject("查询到设备闹钟---> ", alarmList);
            if (CommonUtil.isNotEmptyList(alarmList)) {
                LinkedList<AlarmBean> beans = new LinkedList<>();
                for (AlarmV3 alarm : alarmList) {
                    // ID 等于 0，表示设备不存在此闹钟信息；已移除的闹钟不用保存
                    if (alarm.alarm_id == 0 || alarm.status == 0xAA) {
                        continue;
                    }
                    // Only the fields set below are filled; smallSleepTime, type and isRemove keep
                    // whatever a new AlarmBean starts with.
                    AlarmBean bean = new AlarmBean();
                    bean.id = alarm.alarm_id;
                    bean.onOff = alarm.isOn_off();
                    bean.alarmHour = alarm.hour;
                    bean.alarmMinute = alarm.minute;
                    // Snooze display counts as on only for the exact value 1, the value AlarmSync
                    // writes when it is enabled.
                    bean.smallSleepOnOff = alarm.show_ui_tsnooze == 1;
                    bean.title = alarm.name;
                    bean.vibrationTime = alarm.shock_duration;
                    bean.weekRepeat = alarm.getWeekRepeat();

                    beans.add(bean);
                }
                DeviceSetCache.saveAlarm(beans);
                app.log.Logger.update();
            }
        }

        @Override
        public void onGetSupportSportInfoV3(SupportSportInfoV3 info) {

        }

        @Override
        public void onGetDoNotDisturbPara(NotDisturbPara notDisturbPara) {
            DeviceManager.logObject("查询到设备勿扰模式---> ", notDisturbPara);
            if (notDisturbPara != null) {
                NotDisturbBean bean = new NotDisturbBean();

                // Only 0xAA counts as switched on; any other value, including 0, gives a closed
                // bean.
                bean.isOpen = notDisturbPara.onOFf == 0xAA;
                // 先从本地获量是否自动开启勿扰模式，本地没有则从设备上获取
                NotDisturbBean local = DeviceSetCache.getNotDisturb();
                if (local != null) {
                    bean.isTimeAuto = local.isTimeAuto;
                }
                else {
                    bean.isTimeAuto = notDisturbPara.haveTimeRange == 2;
                }
                // The start and end times always come from the device, even when the auto flag was
                // taken from the cache.
                bean.startHour = notDisturbPara.startHour;
                bean.startMin = notDisturbPara.startMinute;
                bean.endHour = notDisturbPara.endHour;
                bean.endMin = notDisturbPara.endMinute;

                DeviceSetCache.saveNotDisturb(bean);
                app.log.Logger.update();
            }
        }

        @Override
        public void onGetScreenBrightness(ScreenBrightness brightness) {
            DeviceManager.logObject("查询到设备亮度---> ", brightness);
            if (brightness != null) {
                BrightnessBean bean = new BrightnessBean();
                // Day brightness comes from level and night brightness from nightLevel.
                bean.dayBright = brightness.level;
                bean.nightBright = brightness.nightLevel;
                DeviceSetCache.saveBrightness(bean);

                // The day/night bean is read from the cache and updated rather than rebuilt, so
                // its other fields keep their stored values.
                DayNightBean dnb = DeviceSetCache.getDayNight();
                // Night auto-adjust counts as open only when autoAdjustNight is exactly 3.
                dnb.isOpen = brightness.autoAdjustNight == 3;
                dnb.showInterval = brightness.showInterval;
                DeviceSetCache.saveDayNight(dnb);
                app.log.Logger.update();
            }
        }
    };

    // 硬件回复自定义设备配置
    public final static DeviceResponseCommonCallBack.ICallBack responseCallback = new DeviceResponseCommonCallBack.ICallBack() {
        // Parses JSON replies keyed by their numeric type. Empty content is dropped before any
        // parsing.
        @Override
        public void onResponse(int type, String context) {
            DeviceManager.logDebug("查询自定义配置---返回---> " + type + " --- " + context);
            if (StringUtils.isEmptyString(context)) {
                return;
            }
            // This check runs before every type branch, so the 7009 data is also dropped while an
            // update is running.
            if (DeviceManager.clockDialUpdating) {
                LogUtils.logInfo("【提示】正在升级等操作，暂不处理...", false);
                return;
            }
            if (SelroVikType.isEW1Device(DeviceCache.getBindDeviceType())) {
                // 埋点数据，设备和APP有一个约定的数值格式，所以需要专门解析 IDooPointBean 数据
                if (type == 7009) {
                    // Parse failures for the 7009 data are caught and printed, so the callback
                    // still returns normally.
                    try {
                        Gson parser = new Gson();
                        // Gson returns null for a JSON null literal, which the check below covers.
                        Object obj = parser.fromJson(context, (Type) IDooPointBean.class);
                        IDooPointBean point = IDooPointBean.class.cast(obj);
                        if (point != null) {
                            List<BuriedPointBean> reportCommitBeans = DeviceHelper.toBuriedPoints(point);
                            DeviceManager.logObject("设备埋点上报列表---> ", reportCommitBeans);
                            Analytics.logBuriedPoints(reportCommitBeans);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A 0x14B reply sets clockType to 1 on the cached dial, then user_id picks which of
            // the three DialPeace styles applies, and that style's own up, mid and down flags fill
            // the bean, each on only when it equals 1. For example, a user_id equal to
            // DialPeace2's value reads the watch_dial2 flags; a user_id matching none of the three
            // saves nothing.
            if (type == 0x14B) {
                Gson parser = new Gson();
                Object obj = parser.fromJson(context, (Type) WatchPlateResponse.class);
                WatchPlateResponse response = WatchPlateResponse.class.cast(obj);
                if (response != null) {
                    ClockDialBean current = DeviceSetCache.getClockDial();
                    current.clockType = 1;
                    if (response.user_id == DialStyle.DialPeace1.getValue()) {
                        current.dialStyle = DialStyle.DialPeace1;
                        current.setBleAndEnergy(response.watch_dial1_up_flag == 1);
                        current.setDateAndWeek(response.watch_dial1_mid_flag == 1);
                        current.isStepOpen = response.watch_dial1_down_flag == 1;
                        DeviceSetCache.saveClockDial(current);
                        app.log.Logger.update();
                    }
                    else if (response.user_id == DialStyle.DialPeace2.getValue()) {
                        current.dialStyle = DialStyle.DialPeace2;
                        current.setBleAndEnergy(response.watch_dial2_up_flag == 1);
                        current.setDateAndWeek(response.watch_dial2_mid_flag == 1);
                        current.isStepOpen = response.watch_dial2_down_flag == 1;
                        DeviceSetCache.saveClockDial(current);
                        app.log.Logger.update();
                    }
                    else if (response.user_id == DialStyle.DialPeace3.getValue()) {
                        current.dialStyle = DialStyle.DialPeace3;
                        current.setBleAndEnergy(response.watch_dial3_up_flag == 1);
                        current.setDateAndWeek(response.watch_dial3_mid_flag == 1);
                        current.isStepOpen = response.watch_dial3_down_flag == 1;
                        DeviceSetCache.saveClockDial(current);
                        app.log.Logger.update();
                    }
                }
            }
            else if (type == 0xB5) {
                Gson parser = new Gson();
                Object obj = parser.fromJson(context, (Type) TimeLocationAndShowMode.class);
                TimeLocationAndShowMode mode = TimeLocationAndShowMode.class.cast(obj);
                // 作为壁纸表盘
                ClockDialBean current = DeviceSetCache.getClockDial();
                current.clockType = 4;
                current.dialStyle = DialStyle.DialPeace5;
                // The location is shifted down by one into textPosition, with 0 or less mapped to
                // 0; for example, location 3 gives position 2. A negative color_type becomes 0,
                // and the date/week line shows only when show_flag is 1.
                current.textPosition = mode.location > 0 ? mode.location - 1 : 0;
                current.textColorPosition = Math.max(mode.color_type, 0);
                current.isDateWeekOpen = mode.show_flag == 1;
                DeviceSetCache.saveClockDial(current);
                app.log.Logger.update();
            }
        }
    };

    // 手表表盘回调
    public final static WatchPlateCallBack.IOperateCallBack plateCallback = new WatchPlateCallBack.IOperateCallBack() {
        @Override
        public void onSetPlate(boolean result) {
            // Set and delete results, plate file info and screen info are only logged.
            DeviceManager.logDebug("设置设备表盘---> " + result);
        }

        @Override
        public void onDeletePlate(boolean result) {
            DeviceManager.logDebug("删除设备表盘---> " + result);
        }

        // Works out the dial kind from the current plate name. A name starting with local_
        // triggers a 0x14B query, whose answer is handled in responseCallback. A numeric id of at
        // least 67108865 is stored directly as DialPeace4, with the id as subStyle. A name
        // starting with wallpaper.z sends an 0xB5 request with operator_flag 1. Anything else is
        // only logged.
        @Override
        public void onGetCurrentPlate(String plateResult) {
            DeviceManager.logDebug("获取设备表盘---> " + plateResult);
            if (DeviceManager.clockDialUpdating) {
                LogUtils.logInfo("【提示】正在升级等操作，暂不处理=====", false);
                return;
            }
            if (StringUtils.isEmptyString(plateResult)) {
                return;
            }
            if (plateResult.startsWith("local_")) {
                // 发送查询自定义表盘信息命令
                BLEManager.getInfoFromDeviceByType(0x14B);
                return;
            }
            // The numeric test runs first, so the wallpaper.z branch is reached only when toInt
            // gives a value below 67108865.
            int dialId = StringUtils.toInt(plateResult);
            if (dialId >= 67108865) {
                ClockDialBean current = DeviceSetCache.getClockDial();
                current.clockType = 3;
                current.dialStyle = DialStyle.DialPeace4;
                current.subStyle = dialId;
                DeviceSetCache.saveClockDial(current);
                app.log.Logger.update();
            }
            else if (plateResult.startsWith("wallpaper.z")) {
                TimeLocationAndShowMode mode = new TimeLocationAndShowMode();
                mode.operator_flag = 1;
                DeviceManager.logObject("查询壁纸表盘---> ", mode);
                Gson parser = new Gson();
                BLEManager.setParaToDeviceByTypeAndJson(0xB5, parser.toJson(mode));
            }
        }

        @Override
        public void onGetPlateFileInfo(WatchPlateFileInfo fileInfo) {
            DeviceManager.logObject("获取设备表盘文件---> ", fileInfo);
        }

        @Override
        public void onGetScreenInfo(WatchPlateScreenInfo screenInfo) {
            DeviceManager.logObject("获取设备信息---> ", screenInfo);
        }
    };

    /**
     * 查询闹钟
     */
    public static void queryAlarms() {
        // Sends the request only; the slots arrive in deviceParaCallback.onGetAlarmV3, which saves
        // the filtered list.
        BLEManager.getAlarmV3();
    }

    /**
     * 查询亮度
     */
    public static void queryBrightness() {
        // The answer is stored by onGetScreenBrightness into both the brightness and the day/night
        // settings.
        BLEManager.getScreenBrightness();
    }

    /**
     * 查询手表表盘
     */
    public static void queryWatchPlate() {
        // EW 设备，版本号低于 140 的使用特殊查询接口
        boolean isQueryEW = SelroVikType.isEW1Device(DeviceCache.getBindDeviceType())
                && StringUtils.versionNumber(DeviceCache.getBindDeviceVersion()) < 140;
        // For example, an EW1 device whose version converts to 139 takes the 0x14B path, so its
        // answer goes to responseCallback. Version 140, or any other device type, issues the
        // plate-list query followed by the current-plate query.
        if (isQueryEW) {
            // EW 设备使用固定封装命令查询
            BLEManager.getInfoFromDeviceByType(0x14B);
        }
        else {
            BLEManager.getWatchPlateList();
            BLEManager.getCurrentWatchPlate();
        }
    }

    /**
     * 查询勿扰模式
     */
    public static void queryDoNotDisturb() {
        // The answer is saved by onGetDoNotDisturbPara, which keeps a cached auto flag if one
        // exists.
        BLEManager.getDoNotDisturbPara();
    }
}
