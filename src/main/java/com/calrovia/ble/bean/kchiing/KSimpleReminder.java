/*
 * Reminder whose constructor fixes its type to Simple. Everything else, including its commands,
 * comes from KReminder, and toString lists the inherited fields.
 */
package com.calrovia.ble.bean.kchiing;

/**
 * Simple Reminder
 * 
 *
 */
public class KSimpleReminder extends KReminder {

	public KSimpleReminder() {
		super(KReminderType.Simple);
	}

	@Override
	public String toString() {
		return new StringBuilder().append("KSimpleReminder [reminderIndex=").append(reminderIndex).append(", status=").append(status).append(", iconIndex=").append(iconIndex).append(", title=").append(title).append(", description=").append(description).append(", remindTime=").append(remindTime).append(", vibrationLength=").append(vibrationLength).append(", joinAgenda=").append(joinAgenda).append(", repeatSetting=").append(repeatSetting).append(", totalStatus=").append(totalStatus).append("]").toString();
	}

}
