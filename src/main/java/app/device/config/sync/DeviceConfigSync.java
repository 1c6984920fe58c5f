/*
 * Reads an IW1 watch's configuration over BLE and copies what it reports into the local
 * DeviceSetCache. queryDeviceSettings and queryAlarmSettings only send query commands for the
 * bound device; the answers arrive through the setting listener obtained from Iw1DeviceManager.
 * saveAlarms reads alarm data from the shared eventClocks list, converts each clock with
 * toAlarmBean, saves the result and empties the list. parseDeviceConfig walks one settings reply
 * and saves each recognised item by its type. After a non-first bind, it starts a full settings
 * resync when the watch's user age differs from the cached one.
 */
package app.device.config.sync;

import com.hb.devices.bo.AlarmBean;
import com.hb.devices.bo.set.BrightnessBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.DayNightBean;
import com.hb.devices.bo.set.NotDisturbBean;
import com.hb.devices.bo.set.QuickModeBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.calrovia.plugin.ble.LSBluetoothManager;
import com.calrovia.plugin.ble.data.tracker.ATUserInfo;
import com.calrovia.plugin.ble.data.tracker.config.ATBloodOxygenMonitor;
import com.calrovia.plugin.ble.data.tracker.config.ATBrightness;
import com.calrovia.plugin.ble.data.tracker.config.ATDisturbMode;
import com.calrovia.plugin.ble.data.tracker.config.ATHeartRateSwitch;
import com.calrovia.plugin.ble.data.tracker.config.ATHotkeyPage;
import com.calrovia.plugin.ble.data.tracker.config.ATNapRemind;
import com.calrovia.plugin.ble.data.tracker.config.ATNightMode;
import com.calrovia.plugin.ble.data.tracker.config.ATSleepWakeup;
import com.calrovia.plugin.ble.data.tracker.config.ATVibrationIntensity;
import com.calrovia.plugin.ble.data.tracker.config.ATWatchFace;
import com.calrovia.plugin.ble.data.tracker.setting.ATConfigItemSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATConfigQueryCmd;
import com.calrovia.plugin.ble.data.tracker.setting.ATConfigQuerySetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockItem;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockState;
import com.calrovia.plugin.ble.data.tracker.setting.ATWeekDay;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.common.trace.ConfigTrace;
import app.device.config.DeviceSettingsManager;
import app.device.config.Iw1DeviceManager;
import app.device.enums.DialStyle;
import app.device.enums.QuickMode;
import app.device.enums.SignalLevel;
import app.log.Logger;
import app.settings.base.DeviceSettingsBase;

import java.util.LinkedList;
import java.util.List;

public class DeviceConfigSync extends DeviceSettingsBase {
	

	
	public static void queryDeviceSettings(){

		// No query is sent while an upgrade is flagged; the method logs an error and returns.
		if(Iw1DeviceManager.getInstance().isUpgrading){
			Logger.logError("设备正在升级中，不能查询设备配置!",true);
			return;
		}
		Logger.logInfo("IW1---查询设备配置----",false);
		// Sends one query per entry in queryCmds, one after another without waiting for replies,
		// all to the bound MAC and sharing one listener.
		for (ATConfigQueryCmd queryCmd : DeviceConfigSync.queryCmds) {
			ATConfigQuerySetting setting = new ATConfigQuerySetting(queryCmd);
			LSBluetoothManager.getInstance().queryDeviceData(DeviceCache.getBindMac(), setting,
		app.device.config.sync.Iw1DeviceManager.getInstance().getSettingListener());
		}
		
	}
	
	// 查询闹钟信息
	public static void queryAlarmSettings(){
		Logger.logInfo("IW1---查询闹钟----",false);
			// Same path as queryDeviceSettings but for the alarm command alone, and without the
			// upgrade check.
			ATConfigQuerySetting setting = new ATConfigQuerySetting(ATConfigQueryCmd.AlarmClock);
			LSBluetoothManager.getInstance().queryDeviceData(DeviceCache.getBindMac(), setting,
		app.device.config.sync.Iw1DeviceManager.getInstance().getSettingListener());
		
	}
	
	
	/**
	 * Order of the queries sent by queryDeviceSettings: alarms first, then general settings.
	 */
	public static ATConfigQueryCmd[] queryCmds = new ATConfigQueryCmd[] {

			ATConfigQueryCmd.AlarmClock, ATConfigQueryCmd.Settings};
	
	/**
	 * Set by parseDeviceConfig when the watch's age differs from the cache; within this class only
	 * the resync callback in that method clears it.
	 */
	public static boolean ageChanged = false;
	/**
	 * Shared by all callers; saveAlarms reads everything held here and empties it even when saving
	 * fails.
	 */
	public static List<ATEventClockSetting> eventClocks = new LinkedList<ATEventClockSetting>();


	/**
	 * 保存闹钟
	 */
	public static void saveAlarms() {
		try {
			LinkedList<AlarmBean> items = new LinkedList<AlarmBean>();

			for (ATEventClockSetting item : eventClocks) {
				// Settings with a null or empty clock list are skipped, and entries that are not
				// ATEventClockItem are ignored.
				if (CommonUtil.isNotEmptyList(item.getClocks())) {
					for (Object obj : item.getClocks()) {
						if (obj instanceof ATEventClockItem) {
							items.add(toAlarmBean((ATEventClockItem) obj));
						}
					}
				}
			}
			// The whole collected list is saved at once; when nothing was collected, an empty list
			// is still passed.
			DeviceSetCache.saveAlarm(items);
		} catch (Exception ex) {
			// An exception stops the save and is only printed. The finally block still clears
			// eventClocks, so those alarms are gone until queried again.
			ex.printStackTrace();
		} finally {
			eventClocks.clear();
		}
	}

	public static AlarmBean toAlarmBean(ATEventClockItem item) {
		AlarmBean alarm = new AlarmBean();
		alarm.id = item.getIndex();
		// States other than Remove and Enable leave both flags false.
		alarm.isRemove = item.getState() == ATEventClockState.Remove ? true : false;
		alarm.onOff = item.getState() == ATEventClockState.Enable ? true : false;
		// The time must split into exactly two parts on a colon: "07:30" gives "07" and "30", and
		// each part is passed to parseNumber. Any other shape leaves hour and minute at the bean's
		// defaults.
		String[] time = item.getTime().split(":");
		if (time.length == 2) {
			alarm.alarmHour = StringUtils.parseNumber(time[0]);
			alarm.alarmMinute = StringUtils.parseNumber(time[1]);
		}
		ATSleepWakeup wakeupRemind = item.getWakeupRemind();
		if (wakeupRemind != null) {
			alarm.lightSleepOnOff = wakeupRemind.isEnable();
			alarm.lightSleepTime = wakeupRemind.getWakeupTime();
		}
		ATNapRemind napRemind = item.getNapRemind();
		if (napRemind != null) {
			alarm.smallSleepOnOff = napRemind.isEnable();
			alarm.smallSleepTime = napRemind.getNapTime();
		}
		alarm.title = item.getTitle();
		alarm.vibrationTime = item.getVibrationTime();
		List days = item.getRepeatDay();
		// Index 0 is Monday through index 6 for Sunday. For example, a repeat list of Monday and
		// Friday gives true at 0 and 4 and false elsewhere; entries that are not ATWeekDay are
		// skipped.
		boolean[] workRepeatDays = new boolean[7];
		if (CommonUtil.isNotEmptyList(days)) {
			for (Object obj : days) {
				if (obj instanceof ATWeekDay) {
					ATWeekDay day = (ATWeekDay) obj;
					if (day == ATWeekDay.Monday) {
						workRepeatDays[0] = true;
					} else if (day == ATWeekDay.Tuesday) {
						workRepeatDays[1] = true;
					} else if (day == ATWeekDay.Wednesday) {
						workRepeatDays[2] = true;
					} else if (day == ATWeekDay.Thursday) {
						workRepeatDays[3] = true;
					} else if (day == ATWeekDay.Friday) {
						workRepeatDays[4] = true;
					} else if (day == ATWeekDay.Saturday) {
						workRepeatDays[5] = true;
					} else if (day == ATWeekDay.Sunday) {
						workRepeatDays[6] = true;
					}
				}
			}
		}
		alarm.weekRepeat = workRepeatDays;
		return alarm;
	}

	public static void parseDeviceConfig(boolean isFirst, ATConfigItemSetting item) {

		// A null reply returns before any tracing starts.
		if (item == null)
			return;
		ConfigTrace.logStart("解析设备配置信息 ---> isFirstBind: " + isFirst, item, false);
		List configItems = item.getItems();
		if (CommonUtil.isNotEmptyList(configItems)) {
			for (Object obj : configItems) {
				if (obj instanceof ATVibrationIntensity) {
					int level = ((ATVibrationIntensity) obj).getLevel();
					// A level matching none of the three commands leaves the stored vibration
					// level unchanged.
					if (level == SignalLevel.HIGH.getCommand()) {
						DeviceSetCache.saveVibrationLevel(SignalLevel.HIGH);
					} else if (level == SignalLevel.MIDDLE.getCommand()) {
						DeviceSetCache.saveVibrationLevel(SignalLevel.MIDDLE);
					} else if (level == SignalLevel.LOW.getCommand()) {
						DeviceSetCache.saveVibrationLevel(SignalLevel.LOW);
					}
				} else if (obj instanceof ATBrightness) {
					int value = ((ATBrightness) obj).getValue();
					// Day and night brightness get the same value: a reported 5 becomes 50.
					BrightnessBean brightness = new BrightnessBean();
					// the device reports brightness in steps of 10
					brightness.nightBright = brightness.dayBright = value * 10;
					DeviceSetCache.saveBrightness(brightness);
				} else if (obj instanceof ATNightMode) {
					ATNightMode nightMode = (ATNightMode) obj;
					DayNightBean dayNight = new DayNightBean();
					dayNight.isOpen = nightMode.isEnable();
					dayNight.isTimeAuto = nightMode.isAutoState();
					// Start and end times use the same two-part colon rule as alarm times, and the
					// do-not-disturb branch below does likewise; a value of any other shape leaves
					// that hour and minute at their defaults.
					String[] start = nightMode.getStartTime().split(":");
					if (start.length == 2) {
						dayNight.startHour = StringUtils.parseNumber(start[0]);
						dayNight.startMin = StringUtils.parseNumber(start[1]);
					}
					String[] end = nightMode.getEndTime().split(":");
					if (end.length == 2) {
						dayNight.endHour = StringUtils.parseNumber(end[0]);
						dayNight.endMin = StringUtils.parseNumber(end[1]);
					}
					DeviceSetCache.saveDayNight(dayNight);
				} else if (obj instanceof ATDisturbMode) {
					ATDisturbMode disturbMode = (ATDisturbMode) obj;
					NotDisturbBean notDisturb = new NotDisturbBean();
					notDisturb.isOpen = disturbMode.isStatus();
					notDisturb.isTimeAuto = disturbMode.isAutoState();
					String[] start = disturbMode.getStartTime().split(":");
					if (start.length == 2) {
						notDisturb.startHour = StringUtils.parseNumber(start[0]);
						notDisturb.startMin = StringUtils.parseNumber(start[1]);
					}
					String[] end = disturbMode.getEndTime().split(":");
					if (end.length == 2) {
						notDisturb.endHour = StringUtils.parseNumber(end[0]);
						notDisturb.endMin = StringUtils.parseNumber(end[1]);
					}
					DeviceSetCache.saveNotDisturb(notDisturb);
				} else if (obj instanceof ATHotkeyPage) {
					ATHotkeyPage hotkeyPage = (ATHotkeyPage) obj;
					QuickModeBean quickMode = new QuickModeBean();
					// The mapping relies on the declaration order of the page enum, not its names,
					// so reordering that enum changes the result. Ordinals 0, 1, 2, 5, 7, 10, 11,
					// 12 and 13 map to their own modes, and every other ordinal, such as 3,
					// becomes TodayOverview.
					switch (hotkeyPage.getPage().ordinal()) {
						case 0:
							quickMode.modeType = QuickMode.Exercise;
							break;
						case 1:
							quickMode.modeType = QuickMode.BloodOxygen;
							break;
						case 2:
							quickMode.modeType = QuickMode.HeartRate;
							break;
						case 5:
							quickMode.modeType = QuickMode.AlarmClock;
							break;
						case 7:
							quickMode.modeType = QuickMode.Meditation;
							break;
						case 10:
							quickMode.modeType = QuickMode.Stopwatch;
							break;
						case 11:
							quickMode.modeType = QuickMode.Music;
							break;
						case 12:
							quickMode.modeType = QuickMode.Countdown;
							break;
						case 13:
							quickMode.modeType = QuickMode.Setting;
							break;
						default:
							quickMode.modeType = QuickMode.TodayOverview;
							break;
					}
					DeviceSetCache.saveQuickMode(quickMode);
				} else if (obj instanceof ATWatchFace) {
					ATWatchFace watchFace = (ATWatchFace) obj;
					// The cached dial is modified in place and saved back. Type 1 gives DialPeace5
					// with clockType 3, and type 2 gives DialPeace4 with clockType 4. Any other
					// type is chosen by index 1 to 3, and an index outside that range saves the
					// cached dial unchanged.
					ClockDialBean clockDial = DeviceSetCache.getClockDial();
					if (watchFace.getTypeOfWatchFace() == 1) {
						clockDial.dialStyle = DialStyle.DialPeace5;
						clockDial.clockType = 3;
					} else if (watchFace.getTypeOfWatchFace() == 2) {
						clockDial.dialStyle = DialStyle.DialPeace4;
						clockDial.clockType = 4;
					} else {
						int index = watchFace.getIndex();
						if (index == 1) {
							clockDial.dialStyle = DialStyle.DialPeace1;
							clockDial.clockType = 1;
						} else if (index == 2) {
							clockDial.dialStyle = DialStyle.DialPeace2;
							clockDial.clockType = 1;
						} else if (index == 3) {
							clockDial.dialStyle = DialStyle.DialPeace3;
							clockDial.clockType = 1;
						}
					}
					DeviceSetCache.saveClockDial(clockDial);
				} else if (obj instanceof ATBloodOxygenMonitor) {
					DeviceSetCache.saveBloodOxygenMonitor(((ATBloodOxygenMonitor) obj).isEnable());
				} else if (obj instanceof ATUserInfo) {
					// On first bind the watch's user info is ignored; otherwise its age is
					// compared with the cached user info.
					if (!isFirst) {
						ATUserInfo userInfo = (ATUserInfo) obj;
						ageChanged = userInfo != null && userInfo.getAge() != DeviceSetCache.getUserInfo().getAge();
					}
				} else if (obj instanceof ATHeartRateSwitch && ((ATHeartRateSwitch) obj).getState() == 0) {
					DeviceSettingsManager.getInstance().setConnectableAsync(true, null);
				}
			}
		}
		ConfigTrace.logEnd();
		// Checked after the whole reply. A true flag left by an earlier reply, whose resync has
		// not yet called back, also triggers a resync here even when this reply held no user info.
		if (!isFirst && ageChanged) {
			Logger.logError("【警告】设备信息与本地不一致，需要重新去设置配置项!", true);
			// Marks the device parameters as needing change before the resync starts.
			DeviceSetCache.setIsNeedModifyDeviceParam(true);
			app.device.config.sync.Iw1DeviceManager.syncDeviceSettings(new ResultCallback<Boolean>() {
				@Override
				public void onResult(Boolean result) {
					// Cleared whatever result the resync reports, so later replies trigger another
					// resync only if the age differs again.
					ageChanged = false;
				}
			});
		}
	}

}
