/*
 * Silent wake-up reminder that adds a snooze setting to the inherited reminder.
 * getReminderCommands takes the base class's command list and appends one three-byte command, the
 * id 0xA7, a length of 1 and the snooze value, so the snooze command is always sent last.
 */
package com.calrovia.ble.bean.kchiing;

import java.util.List;

/**
 * Silent Wake-up
 * 
 *
 */
public class KWakeupReminder extends KReminder {

	public KWakeupReminder() {
		super(KReminderType.SilentWakeup);
	}

	/**
	 * Snooze grid
	 */
	public int snoozeLength;

	@Override
	public List getReminderCommands() {
		// The base class's list is added to below, so it must accept additions.
		List reminderCommands = super.getReminderCommands();

		byte[] snoozeOriginData = new byte[1 + 2];// 1 byte for command id, 2 bytes for snooze data

		int currentIndex = 0;
		snoozeOriginData[currentIndex] = (byte) 0xA7;

		snoozeOriginData[++currentIndex] = 1;
		// Only the low eight bits of snoozeLength are kept, so 300 is sent as 44.
		snoozeOriginData[++currentIndex] = (byte) snoozeLength;

		// The label comes out as "A7[1]", the command id in hex and its data length.
		KReminderCommand snoozeCommand = new KReminderCommand(String.format("%02X[%d]", 0xA7, 1), snoozeOriginData);

		reminderCommands.add(snoozeCommand);
		return reminderCommands;
	}

	public int getSnoozeLength() {
		return snoozeLength;
	}

	public void setSnoozeLength(int snoozeLength) {
		this.snoozeLength = snoozeLength;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("KWakeupReminder [snoozeLength=").append(snoozeLength).append(", reminderIndex=").append(reminderIndex).append(", status=").append(status).append(", iconIndex=").append(iconIndex).append(", title=").append(title).append(", description=").append(description).append(", remindTime=").append(remindTime).append(", vibrationLength=").append(vibrationLength).append(", joinAgenda=").append(joinAgenda).append(", repeatSetting=").append(repeatSetting).append(", totalStatus=").append(totalStatus).append("]").toString();
	}

}
