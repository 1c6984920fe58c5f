/*
 * Queries a connected band for its settings over BLE and turns the replies into locally cached
 * settings. queryAllConfig sends one config request, then uses the shared Handler to schedule six
 * follow-up queries between 100 and 700 ms later: info, battery, alarms, brightness,
 * do-not-disturb and finally dial index. handleDeviceConfig takes each reply and branches on its
 * runtime type to write the matching settings into DeviceSetCache. A dial-index reply (an Integer)
 * also starts the once-per-round settings and sync chain, gated by configInitStarted. toDialCode
 * turns a cached dial back into the device's integer code, the reverse of the Integer branch.
 */
package app.device.sync3;

import android.os.Handler;

import com.teldazo.bean.Alarm;
import com.hb.devices.bo.AlarmBean;
import com.hb.devices.bo.set.BrightnessBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.DayNightBean;
import com.hb.devices.bo.set.NotDisturbBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;

import app.ble.BleConfig;
import app.ble.BleDeviceApi;
import bracelet.service.BleLog;
import app.ble.model.AlarmSetting;
import app.ble.model.BatteryInfo;
import app.ble.model.ExerciseMode;
import app.ble.model.LightSchedule;
import app.ble.model.UserProfile;
import app.ble.sync.callback.BleResultCallback;
import app.ble.sync.command.CommandCodes;
import app.ble.sync.command.CommandFactory;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.device.enums.DialStyle;
import app.iw2.connection.BatteryCallback;
import app.iw2.connection.Iw2ConnectionManager;
import app.iw2.connection.VersionReadCallback;
import app.log.Logger;
import app.common.util.LogUtils;
import app.settings.base.DeviceSettingsBase;
import iw2.config.Iw2DeviceImpl;

import java.util.LinkedList;
import java.util.List;

/**
 * 设备配置项 查询 and 解析逻辑
 */
public class DeviceConfigLogic extends DeviceSettingsBase {
	/**
	 * Query 6 resets this to false just before it asks for the dial index. The first Integer reply
	 * after that sets it to true, so the settings/sync chain in handleDeviceConfig starts once per
	 * round and not for later dial-index replies.
	 */
	public static boolean configInitStarted;
	/**
	 * Built with no Looper argument, so it posts to the looper of the thread that first
	 * initializes this class; every scheduled query runs there.
	 */
	public static Handler handler = new Handler();
	
	/**
	 * what selects the query (1 info, 2 battery, 3 alarm, 4 brightness, 5 do-not-disturb, 6 dial
	 * index); any other value posts a Runnable that does nothing. delay is in milliseconds.
	 */
	public static void scheduleQuery(final int what, long delay) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				switch (what) {
					case 1: {
						Iw2ConnectionManager manager = Iw2ConnectionManager.getInstance();
						Logger.logInfoWithTag("IW2ConnBindManagement---", "obtainDeviceInfo----------------", false);
						// The info and battery requests go out only if isConnected and then
						// ensureConnected (given the reply callback) both pass; otherwise the case
						// just breaks.
						if (!BleDeviceApi.isConnected()) {
							break;
						}
						VersionReadCallback versionCallback = new VersionReadCallback(manager);
						if (!BleDeviceApi.ensureConnected(versionCallback)) {
							break;
						}
						BleDeviceApi.sendCommand(CommandFactory.create(CommandCodes.DEVICE_INFO), versionCallback);
						break;
					}
					case 2: {
						Iw2ConnectionManager manager = Iw2ConnectionManager.getInstance();
						Logger.logInfoWithTag("IW2ConnBindManagement---", "obtainDevicePower----------------", false);
						if (!BleDeviceApi.isConnected()) {
							break;
						}
						BatteryCallback batteryCallback = new BatteryCallback(manager);
						if (!BleDeviceApi.ensureConnected(batteryCallback)) {
							break;
						}
						BleDeviceApi.sendCommand(CommandFactory.create(CommandCodes.DEVICE_POWER), batteryCallback);
						break;
					}
					case 3:
						// Cases 3 to 5 do no connection check here and pass the manager's shared
						// cmdCallback.
						BleDeviceApi.getAlarm(Iw2ConnectionManager.getInstance().cmdCallback);
						break;
					case 4:
						BleDeviceApi.getScreenLight(Iw2ConnectionManager.getInstance().cmdCallback);
						break;
					case 5:
						BleDeviceApi.getNoDisturb(Iw2ConnectionManager.getInstance().cmdCallback);
						break;
					case 6:
						// The flag is cleared before the dial-index request, so that request's
						// Integer reply can start the settings/sync chain.
						configInitStarted = false;
						BleResultCallback cb = Iw2ConnectionManager.getInstance().cmdCallback;
						if (BleDeviceApi.ensureConnected(cb)) {
							BleDeviceApi.sendCommand(CommandFactory.create(CommandCodes.DIAL_INDEX), cb);
						}
						Logger.logInfo("IW2ConfigLogic------基础设备查询项----完毕-----", false);
						break;
				}
			}
		}, delay);
	}
	
	/**
	 * 查询设备配置信息. ---设备基础状态
	 */
	public static void queryAllConfig() {
		// While a push is in progress, nothing is sent or scheduled.
		if (Iw2DeviceImpl.getInstance().isPushing) {
			Logger.logError("设备正在升级中，不能查询设备配置!", true);
			return;
		}
		Logger.logInfo("IW2ConfigLogic查询设备配置----", false);
		// If the syncing flag is set, the config request is skipped and the flag is cleared; the
		// six scheduled queries are posted in both cases.
		if (!Iw2ConnectionManager.getInstance().syncing) {
			BleResultCallback cb = Iw2ConnectionManager.getInstance().cmdCallback;
			if (BleDeviceApi.checkConnected(cb)) {
				BleDeviceApi.sendCommand(CommandFactory.create(CommandCodes.DEVICE_CONFIG), cb);
			}
		} else {
			Iw2ConnectionManager.getInstance().syncing = false;
		}
		// The delays spread the requests 100 to 200 ms apart on the shared handler. The dial index
		// comes last because its reply starts the settings/sync chain.
		scheduleQuery(1, 100); // 设备信息
		scheduleQuery(2, 300); // 电的量
		scheduleQuery(3, 400); // 闹钟
		scheduleQuery(4, 500); // 屏幕亮度
		scheduleQuery(5, 600); // 勿扰模式
		scheduleQuery(6, 700); // 表盘索引
	}
	
	/**
	 * 获取设备电量
	 */
	public static void queryBattery() {
		Logger.logInfo("IW2ConfigLogic查询设备电量----", false);
		if (BleDeviceApi.isConnected()) {
			BleResultCallback cb = Iw2ConnectionManager.getInstance().cmdCallback;
			if (BleDeviceApi.ensureConnected(cb)) {
				BleDeviceApi.sendCommand(CommandFactory.create(CommandCodes.DEVICE_POWER), cb);
			}
		}
	}
	
	/**
	 * 查询表盘索引
	 */
	public static void queryDialIndex() {
		Logger.logInfo("IW2ConfigLogic查询当前表盘索引----", false);
		if (BleDeviceApi.isConnected()) {
			BleResultCallback cb = Iw2ConnectionManager.getInstance().cmdCallback;
			if (BleDeviceApi.ensureConnected(cb)) {
				BleDeviceApi.sendCommand(CommandFactory.create(CommandCodes.DIAL_INDEX), cb);
			}
		}
	}
	
	/**
	 * 查询勿扰开关状态
	 */
	public static void queryNoDisturb() {
		Logger.logInfo("IW2ConfigLogic查询勿扰开关状态----", false);
		if (BleDeviceApi.isConnected()) {
			BleResultCallback cb = Iw2ConnectionManager.getInstance().cmdCallback;
			// 不检查回调是否可用，直接发送
			BleLog.print("getNoDisturb-->:", BleConfig.tag);
			// The request carries an empty argument array.
			BleDeviceApi.sendCommand(CommandFactory.createWithArgs(CommandCodes.NO_DISTURB, new Object[0]), cb);
		}
	}
	
	/**
	 * 查询屏幕亮度
	 */
	public static void queryBrightness() {
		Logger.logInfo("IW2ConfigLogic查询亮度----", false);
		if (BleDeviceApi.isConnected()) {
			BleResultCallback cb = Iw2ConnectionManager.getInstance().cmdCallback;
			// Same call as scheduled query 4, but only when isConnected reports a link.
			BleDeviceApi.getScreenLight(cb);
		}
	}
	
	/**
	 * 查询自动检测运动识别开关状态
	 */
	public static void querySportIdentify() {
		Logger.logInfo("IW2ConfigLogic查询自动运动识别状态----", false);
		if (BleDeviceApi.isConnected()) {
			BleResultCallback cb = Iw2ConnectionManager.getInstance().cmdCallback;
			if (BleDeviceApi.ensureConnected(cb)) {
				BleLog.print("setSportIdentify-->:", BleConfig.tag);
				BleDeviceApi.sendCommand(CommandFactory.createWithArgs(CommandCodes.SPORT_IDENTIFY, new Object[0]), cb);
			}
		}
	}
	
	/**
	 * 查询闹钟
	 */
	public static void queryAlarm() {
		Logger.logInfo("IW2ConfigLogic查询闹钟----", false);
		// Unlike the other single queries, this one does not check isConnected first.
		BleDeviceApi.getAlarm(Iw2ConnectionManager.getInstance().cmdCallback);
	}
	
	/**
	 * 将设备闹钟转为本地闹钟并保存，id 从 1 开始编号
	 */
	public static void updateAlarmData(List<Alarm> alarms) {
		Logger.logInfoWithTag("IW2ConfigLogic", " 解析设备配置信息 ---> updateAlarmData: ", false);
		
		try {
			// The list is built fresh, so a null or empty input still saves an empty list,
			// replacing what was cached.
			LinkedList<AlarmBean> cloudAlarms = new LinkedList<AlarmBean>();
			if (CommonUtil.isNotEmptyList(alarms)) {
				// Alarm交互实体转 本地实体
				int i = 1;
				for (Alarm item : alarms) {
					AlarmBean alarm = convertAlarm(item);
					alarm.id = i;
					cloudAlarms.add(alarm);
					i++;
				}
			}
			// 保存闹钟信息
			DeviceSetCache.saveAlarm(cloudAlarms);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Copies one device alarm into a local AlarmBean. Only state 1 means on. weeks must have
	 * exactly 7 entries or every repeat day stays false; e.g. {1,0,0,0,0,0,1} sets entries 0 and
	 * 6.
	 */
	public static AlarmBean convertAlarm(Alarm wAlarm) {
		AlarmBean alarmBean = new AlarmBean();
		alarmBean.isRemove = false;
		alarmBean.onOff = wAlarm.state == 1;
		alarmBean.alarmHour = wAlarm.hour;
		alarmBean.alarmMinute = wAlarm.min;
		alarmBean.title = wAlarm.content;
		alarmBean.vibrationTime = wAlarm.duration;
		int[] repeats = wAlarm.weeks;
		boolean[] wRepeat = new boolean[7];
		if (repeats != null && repeats.length == 7) {
			for (int i = 0; i < repeats.length; i++) {
				wRepeat[i] = repeats[i] == 1;
			}
		}
		alarmBean.weekRepeat = wRepeat;
		
		return alarmBean;
	}

	/**
	 * 设备配置项赋值
	 */
	public static void handleDeviceConfig(boolean fromMapConfig, Object dataObj) {
		// A null reply is ignored with no logging and no init.
		if (dataObj == null) {
			return;
		}
		String message = "IW2ConfigLogic 解析设备配置信息 ---> isFirstBind: " + fromMapConfig;
		int settingDelay = 0;
		LogUtils.logValue(message, dataObj, false);
		
		if (dataObj instanceof UserProfile) {
			// 用户基本信息（年龄）
			UserProfile userProfile = (UserProfile) dataObj;
			// Only age is compared. A mismatch sets the need-modify flag, which is read later when
			// the dial-index reply arrives.
			boolean diffAge = userProfile.age != DeviceSetCache.getUserInfo().getAge();
			if (diffAge) {
				Logger.logErrorWithTag("IW2ConfigLogic", "【警告】设备信息与本地不一致，需要重新去设置配置项!", false);
				DeviceSetCache.setIsNeedModifyDeviceParam(true);
			}
		} else if (dataObj instanceof LightSchedule) {
			// 保存到本地
			LightSchedule lightSchedule = (LightSchedule) dataObj;
			BrightnessBean brightnessBean = new BrightnessBean();
			// The device level is scaled by 20 and stored as both day and night brightness, e.g.
			// level 3 becomes 60.
			brightnessBean.nightBright = brightnessBean.dayBright = lightSchedule.light * 20; // 设备亮度 转为 app亮度
			brightnessBean.isNightModeOpen = lightSchedule.state == 1;
			brightnessBean.startHour = lightSchedule.startHour;
			brightnessBean.startMin = lightSchedule.startMinute;
			brightnessBean.endHour = lightSchedule.endHour;
			brightnessBean.endMin = lightSchedule.endMinute;
			DeviceSetCache.saveBrightness(brightnessBean);
			
			// 昼夜模式设置（开关、开始时间、结束时间取自亮度设置，时间模式沿用本地）
			DayNightBean dayNightBean = new DayNightBean();
			dayNightBean.isOpen = lightSchedule.state == 1;
			// The device does not report isTimeAuto, so the cached value is kept.
			dayNightBean.isTimeAuto = DeviceSetCache.getDayNight().isTimeAuto;
			dayNightBean.startHour = lightSchedule.startHour;
			dayNightBean.startMin = lightSchedule.startMinute;
			dayNightBean.endHour = lightSchedule.endHour;
			dayNightBean.endMin = lightSchedule.endMinute;
			DeviceSetCache.saveDayNight(dayNightBean);
		} else if (dataObj instanceof ExerciseMode) {
			// 运动模式设置（计步模式开关）
			ExerciseMode walkNotify = (ExerciseMode) dataObj;
			Logger.logInfo("IW2 initSportMonitor:" + walkNotify, false);
			DeviceSetCache.saveIsSportMonitor(walkNotify.walk == 1);
		} else if (dataObj instanceof AlarmSetting) {
			// 勿扰开关、开始时间、结束时间
			AlarmSetting notDisturb = (AlarmSetting) dataObj;
			
			NotDisturbBean lastNotDisturb = DeviceSetCache.getNotDisturb();
			NotDisturbBean nowNotDisturb = new NotDisturbBean();
			nowNotDisturb.isOpen = notDisturb.state == 1;
			// As with day/night, isTimeAuto is carried over from the cached do-not-disturb
			// setting.
			nowNotDisturb.isTimeAuto = lastNotDisturb.isTimeAuto;
			nowNotDisturb.startHour = notDisturb.startHour;
			nowNotDisturb.startMin = notDisturb.startMinute;
			nowNotDisturb.endHour = notDisturb.endHour;
			nowNotDisturb.endMin = notDisturb.endMinute;
			DeviceSetCache.saveNotDisturb(nowNotDisturb);
		} else if (dataObj instanceof Integer) {
			// 表盘索引
			int index = (int) dataObj;
			// The return value is discarded here.
			StringUtils.isNewVersion(DeviceCache.getBindDeviceVersion());
			ClockDialBean clockDialBean = DeviceSetCache.getClockDial();
			// Order matters: the range checks run from high to low and the exact codes are tested
			// separately. 0x01000501 is stored as subStyle 0x01000001.
			if (index >= 0x04000000 || index == 0x01000001 || index == 0x01000501) {
				clockDialBean.dialStyle = DialStyle.DialPeace3;
				clockDialBean.subStyle = index == 0x01000501 ? 0x01000001 : index;
				clockDialBean.clockType = 3;
			} else if (index >= 0x03000000) {
				clockDialBean.dialStyle = DialStyle.DialPeace2;
				// Byte 0 gives date/week on (value 1), byte 1 the text position and byte 2 the
				// color. E.g. 0x03010201 gives on, textPosition (2+1)%3=0 and textColorPosition
				// (1+1)%11=2.
				clockDialBean.isDateWeekOpen = (index & 0xFF) == 1;
				int right = (index & 0xFF00) / 0x100;
				clockDialBean.textPosition = (right + 1) % 3;
				int left = (index & 0xFF0000) / 0x10000;
				clockDialBean.textColorPosition = (left + 1) % 11;
				clockDialBean.clockType = 4;
			} else if (index >= 0x02000301) {
				clockDialBean.dialStyle = DialStyle.DialPeace4;
				// A set bit hides an item. E.g. 0x02000306 gives dialMaker 5: step hidden, BLE
				// shown, date hidden.
				int dialMaker = index - 0x2000301;
				clockDialBean.isStepOpen = (dialMaker & 4) == 0;
				clockDialBean.isBleStatusOpen = (dialMaker & 2) == 0;
				clockDialBean.isDateOpen = (dialMaker & 1) == 0;
				clockDialBean.clockType = 1;
			} else if (index >= 0x02000201) {
				clockDialBean.dialStyle = DialStyle.DialPeace2;
				int dialMaker = index - 0x2000201;
				// The offset packs color and text in base 3, e.g. offset 7 gives colorIndex 2 and
				// textIndex 1.
				clockDialBean.colorIndex = dialMaker / 3;
				clockDialBean.textIndex = dialMaker % 3;
				clockDialBean.clockType = 2;
			} else if (index >= 0x02000101) {
				clockDialBean.dialStyle = DialStyle.DialPeace1;
				int dialMaker = index - 0x2000101;
				clockDialBean.isStepOpen = (dialMaker & 4) == 0;
				clockDialBean.isBleStatusOpen = (dialMaker & 2) == 0;
				clockDialBean.isDateOpen = (dialMaker & 1) == 0;
				clockDialBean.clockType = 1;
			} else if (index == 0x01000101) {
				clockDialBean.dialStyle = DialStyle.DialPeace1;
				clockDialBean.clockType = 5;
			} else if (index == 0x01000201) {
				clockDialBean.dialStyle = DialStyle.DialPeace4;
				clockDialBean.clockType = 5;
			} else if (index == 0x01000301) {
				clockDialBean.dialStyle = DialStyle.DialPeace5;
				clockDialBean.clockType = 5;
			}
			Logger.logInfo("IW2------convert2Clock index:" + index + ",clockDialBean:" + clockDialBean, true);
			DeviceSetCache.saveClockDial(clockDialBean);
		}
		LogUtils.flush();
		
		// Battery replies skip all the settings branches above and go to the connection manager.
		if (dataObj instanceof BatteryInfo) {
			Iw2ConnectionManager.getInstance().handleBatteryResponse(dataObj); // 手表电量
		}
		
		if (dataObj instanceof Integer && !configInitStarted) {
			configInitStarted = true;
			// 设备配置项 初始化
			Iw2ConnectionManager manager = Iw2ConnectionManager.getInstance();
			// configModified is reset just before the postSetting calls and read as each call is
			// made.
			boolean needModifyDeviceParam = DeviceSetCache.isNeedModifyDeviceParam();
			LogUtils.logValue("IW2ConnBindManagement---是否需要初始化配置---> ", needModifyDeviceParam, true);
			manager.configModified = false;
			if (needModifyDeviceParam) {
				// Six settings writes go out 100 ms apart, only when the local settings have been
				// flagged as differing.
				manager.postSetting(1, 100L, null, false);
				manager.postSetting(2, 200L, null, manager.configModified);
				manager.postSetting(3, 300L, null, manager.configModified);
				manager.postSetting(4, 400L, null, manager.configModified);
				manager.postSetting(5, 500L, null, manager.configModified);
				manager.postSetting(6, 600L, null, manager.configModified);
				// The sync then waits 1100 ms, 500 ms after the last write; with no writes it is
				// posted with delay 0.
				settingDelay = 600 + 500;
			}
			manager.postSync(null, settingDelay, manager.configModified);
		}
	}

	/**
	 * Returns 0 for null, or for a DialPeace2/3 dial whose clockType is neither 3 nor 4.
	 * DialPeace1, 4 and 5 map to fixed codes whatever their clockType.
	 */
	public static int toDialCode(ClockDialBean dialBean) {
		if (dialBean != null) {
			StringUtils.isNewVersion(DeviceCache.getBindDeviceVersion());
			if (dialBean.dialStyle == DialStyle.DialPeace1) {
				return 0x01000101;
			} else if (dialBean.dialStyle == DialStyle.DialPeace4) {
				return 0x01000201;
			} else if (dialBean.dialStyle == DialStyle.DialPeace5) {
				return 0x01000301;
			} else {
				if (dialBean.clockType == 4) {
					// This is the reverse of the 0x03 decode, e.g. on, textPosition 0 and
					// textColorPosition 2 give 0x03000000+1+(1+1)*256+(0+1)*65536 = 0x03010201.
					// Off encodes byte 0 as 2.
					return 0x03000000 + (dialBean.isDateWeekOpen ? 1 : 2) + ((dialBean.textPosition + 1) % 3) * 256 + 256
							+ ((dialBean.textColorPosition + 9) % 11) * 256 * 256 + 256 * 256;
				} else if (dialBean.clockType == 3) {
					// Reverses the decode step, turning 0x01000001 back into 0x01000501.
					return dialBean.subStyle == 0x01000001 ? 0x01000501 : dialBean.subStyle;
				}
			}

		}
		return 0;
	}

}
