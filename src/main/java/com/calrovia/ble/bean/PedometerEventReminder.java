package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ReminderType;
import com.zaldevel.ble.callback.SettingMenuCallBack.VibrationMode;

import java.util.List;

/**
 * PedometerEventReminder provide setting parameters method for event reminder
 */
public class PedometerEventReminder {
	/**
	 * Upper bound for index; setIndex accepts 1 up to this value.
	 */
	public final int MAX_INDEX = 5;
	public int index;
	public String reminderContent;
	public boolean enable;
	public int hour;
	public int min;
	public List repeatDay;
	public VibrationMode vibrationMode;
	public int vibrationDuration;
	public int vibrationIntensity1;
	public int vibrationIntensity2;
	/**default is alarm clock**/
	public ReminderType reminderType=ReminderType.AlarmClock;
	/**Get the index of reminder which was set**/
	public int getIndex() {
		return index;
	}
	/**set the index of reminder in the device,the range of index is 1-5**/
	public void setIndex(int index) {
		// Values outside 1 to MAX_INDEX, including 0 and negatives, are not rejected but replaced
		// by 1, e.g. setIndex(7) stores 1.
		if(index>=1&&index<=MAX_INDEX){
		    this.index = index;
		}else{
			this.index=1;
		}
	}
	/**Get the type of reminder which was set**/
	public ReminderType getReminderType() {
		return reminderType;
	}
	/**Set the type of reminder,the range of the reminder is about {@link com.calrovia.ble.bean.constant.ReminderType}**/
	public void setReminderType(ReminderType reminderType) {
		this.reminderType = reminderType;
	}
	/**Get the reminder content which user set**/
	public String getReminderContent() {
		return reminderContent;
	}
	/**Set reminder content**/
	public void setReminderContent(String reminderContent) {
		this.reminderContent = reminderContent;
	}
	/**Get the enable status of reminder**/
	public boolean isEnable() {
		return enable;
	}
	/**Set if the reminder is enabled**/
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	/**Get the timing hour of reminder**/
	public int getHour() {
		return hour;
	}
	/**Get the timing min of reminder**/
	public int getMin() {
		return min;
	}
	/**Set the time when the reminder occurs**/
	public void setTime(int hour,int min){
		// Hour and minute are checked separately, and each out-of-range part becomes 0, e.g.
		// setTime(25, 30) stores 0:30 and setTime(8, 75) stores 8:0.
		if(hour<24&&hour>=0){
			this.hour=hour;
		}else{
			this.hour=0;
		}
		if(min<60&&min>=0){
			this.min=min;
		}else{
			this.min=0;
		}
	}
	
	/**Get the time when the reminder occurs**/
	public String getTime(){
		// No zero padding: 9 hours and 5 minutes gives "9:5", not "09:05".
		return hour+":"+min;
	}
	/**Get the day when the reminder repeat**/
	public List getRepeatDay() {
		return repeatDay;
	}
	/**Set the days when the reminder repeats**/
	public void setRepeatDay(List repeatDay) {
	    this.repeatDay = repeatDay;
	}
	/**Get the vibration mode of reminder**/
	public VibrationMode getVibrationMode() {
		return vibrationMode;
	}
	/**Set the vibration mode of reminder**/
	public void setVibrationMode(VibrationMode vibrationMode) {
		this.vibrationMode = vibrationMode;
	}
	/**Get the vibration duration of reminder**/
	public int getVibrationDuration() {
		return vibrationDuration;
	}
	/**Set the vibration duration of reminder**/
	public void setVibrationDuration(int vibrationDuration) {
		this.vibrationDuration = vibrationDuration;
	}
	/**Get the first vibration intensity of reminder**/
	public int getVibrationIntensity1() {
		return vibrationIntensity1;
	}
	/**Set the first vibration intensity of reminder**/
	public void setVibrationIntensity1(int vibrationIntensity1) {
		this.vibrationIntensity1 = vibrationIntensity1;
	}
	/**Get the second vibration intensity of reminder**/
	public int getVibrationIntensity2() {
		return vibrationIntensity2;
	}
	/**Set the second vibration intensity of reminder**/
	public void setVibrationIntensity2(int vibrationIntensity2) {
		this.vibrationIntensity2 = vibrationIntensity2;
	}
	/**
	 * Only DrinkWater, AddMeal and Sleep go out as PUSH_REMINDER. Every other type, including the
	 * default AlarmClock and a null type, goes out as PUSH_EVENT_REMINDER.
	 */
	public PacketProfile getPacketCmd(){
		if(this.getReminderType()==ReminderType.DrinkWater||this.getReminderType()==ReminderType.AddMeal||this.getReminderType()==ReminderType.Sleep)
			return PacketProfile.PUSH_REMINDER;
		return PacketProfile.PUSH_EVENT_REMINDER;
	}
	@Override
	public String toString() {
		return "PedometerEventReminder{" +
				", index=" + index +
				", reminderContent='" + reminderContent + '\'' +
				", enable=" + enable +
				", hour=" + hour +
				", min=" + min +
				", repeatDay=" + repeatDay +
				", vibrationMode=" + vibrationMode +
				", vibrationDuration=" + vibrationDuration +
				", vibrationIntensity1=" + vibrationIntensity1 +
				", vibrationIntensity2=" + vibrationIntensity2 +
				", reminderType=" + reminderType +
				'}';
	}
}
