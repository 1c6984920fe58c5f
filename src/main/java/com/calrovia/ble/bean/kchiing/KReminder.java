package com.calrovia.ble.bean.kchiing;

import com.calrovia.ble.bean.DeviceMessage;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.parser.ByteUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A reminder for the Kchiing devices, sent as a run of commands, each [id][length][data]. The
 * snooze (0xA7, KWakeupReminder) and repeat (0xA9, KRepeatSetting) ids are the SDK's; the others
 * (0xA0 head, 0xA1 icon, 0xA2 title, 0xA3 description, 0xA4 time, 0xA5 vibration, 0xA6 agenda)
 * follow them in the same range and are this implementation's choice.
 */
public abstract class KReminder extends DeviceMessage {

    public enum KReminderType {
        Simple(0),
        SilentWakeup(1);

        public final int value;

        KReminderType(int value) {
            this.value = value;
        }
    }

    public KReminderType reminderType;
    public int reminderIndex;
    public boolean status;
    public int iconIndex;
    public String title;
    public String description;
    /** Seconds since the epoch. */
    public long remindTime;
    public int vibrationLength;
    public boolean joinAgenda;
    public KRepeatSetting repeatSetting;
    public boolean totalStatus;

    public KReminder(KReminderType reminderType) {
        this.reminderType = reminderType;
        this.cmd = PacketProfile.UNKNOWN.getCommndValue();
    }

    public static KReminderCommand command(int id, byte[] data) {
        byte[] bytes = new byte[2 + data.length];
        bytes[0] = (byte) id;
        bytes[1] = (byte) data.length;
        System.arraycopy(data, 0, bytes, 2, data.length);
        return new KReminderCommand(String.format("%02X[%d]", id, data.length), bytes);
    }

    public List getReminderCommands() {
        List commands = new ArrayList();
        commands.add(command(0xA0, new byte[]{(byte) reminderIndex, (byte) (status ? 1 : 0), (byte) reminderType.value, (byte) (totalStatus ? 1 : 0)}));
        commands.add(command(0xA1, new byte[]{(byte) iconIndex}));
        commands.add(command(0xA2, title != null ? title.getBytes(StandardCharsets.UTF_8) : new byte[0]));
        commands.add(command(0xA3, description != null ? description.getBytes(StandardCharsets.UTF_8) : new byte[0]));
        commands.add(command(0xA4, ByteUtils.intToBytes((int) remindTime)));
        commands.add(command(0xA5, new byte[]{(byte) vibrationLength}));
        commands.add(command(0xA6, new byte[]{(byte) (joinAgenda ? 1 : 0)}));
        if (repeatSetting != null) commands.add(new KReminderCommand("A9", repeatSetting.toBytes()));
        return commands;
    }

    @Override
    public byte[] getData() {
        return KReminderUtils.join(getReminderCommands());
    }

    public KReminderType getReminderType() {
        return reminderType;
    }

    public int getReminderIndex() {
        return reminderIndex;
    }

    public void setReminderIndex(int reminderIndex) {
        this.reminderIndex = reminderIndex;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    public void setIconIndex(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public int getVibrationLength() {
        return vibrationLength;
    }

    public void setVibrationLength(int vibrationLength) {
        this.vibrationLength = vibrationLength;
    }

    public boolean isJoinAgenda() {
        return joinAgenda;
    }

    public void setJoinAgenda(boolean joinAgenda) {
        this.joinAgenda = joinAgenda;
    }

    public KRepeatSetting getRepeatSetting() {
        return repeatSetting;
    }

    public void setRepeatSetting(KRepeatSetting repeatSetting) {
        this.repeatSetting = repeatSetting;
    }

    public boolean isTotalStatus() {
        return totalStatus;
    }

    public void setTotalStatus(boolean totalStatus) {
        this.totalStatus = totalStatus;
    }
}
