package com.calrovia.ble.device;

import com.calrovia.ble.bean.BehaviorRemindInfo;
import com.calrovia.ble.bean.DeviceFunctionInfo;
import com.calrovia.ble.bean.DeviceMessage;
import com.calrovia.ble.bean.PedometerAlarmClock;
import com.calrovia.ble.bean.PedometerAntiLostInfo;
import com.calrovia.ble.bean.PedometerCallReminderInfo;
import com.calrovia.ble.bean.PedometerEncourage;
import com.calrovia.ble.bean.PedometerEventReminder;
import com.calrovia.ble.bean.PedometerHeartRateAlert;
import com.calrovia.ble.bean.PedometerNightMode;
import com.calrovia.ble.bean.PedometerSportsInfo;
import com.calrovia.ble.bean.PedometerSwimmingInfo;
import com.calrovia.ble.bean.PedometerUserInfo;
import com.calrovia.ble.bean.PedometerWeather;
import com.calrovia.ble.bean.SportNotify;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.DeviceConfigInfoType;
import com.calrovia.ble.bean.constant.DeviceLanguage;
import com.calrovia.ble.bean.constant.HeartRateDetectionMode;
import com.calrovia.ble.bean.constant.HourSystem;
import com.calrovia.ble.bean.constant.LengthUnit;
import com.calrovia.ble.bean.constant.MessageType;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.PedometerScreenMode;
import com.calrovia.ble.bean.constant.PedometerWearingStyles;
import com.calrovia.ble.bean.constant.PhoneGpsStatus;
import com.calrovia.ble.bean.constant.UnitType;
import com.calrovia.ble.bean.constant.WeekDay;
import com.calrovia.ble.device.protocol.A6ProtocolHandler;
import com.calrovia.ble.manager.setting.request.SettingRequest;
import com.calrovia.ble.parser.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Encodes the settings and fixed commands written to the devices. A setting is its command byte
 * (the low byte of its PacketProfile code) followed by its fields in order: flags as 0/1, small
 * numbers as one byte, larger ones big-endian, times "HH:mm" as hour and minute bytes. Only the
 * command codes come from the SDK's tables; the field layout is this implementation's.
 */
public class AlarmTimeUtil {

    /** Commands without a profile of their own (fixed head bytes of the A2/A3 scales). */
    public static final int CMD_UTC_TIME = 0x02;
    public static final int CMD_DISCONNECT = 0x22;
    public static final int CMD_BROADCAST_ID = 0x21;
    public static final int CMD_DELETE_USER_RECORD = 0x23;

    public static class Writer {
        public final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public Writer(PacketProfile profile) {
            out.write(profile != null ? profile.getCommndValue() & 0xFF : 0);
        }

        public Writer(int command) {
            out.write(command & 0xFF);
        }

        public Writer b(int value) {
            out.write(value & 0xFF);
            return this;
        }

        public Writer flag(boolean value) {
            return b(value ? 1 : 0);
        }

        public Writer s(int value) {
            return b(value >> 8).b(value);
        }

        public Writer i(int value) {
            return b(value >> 24).b(value >> 16).b(value >> 8).b(value);
        }

        public Writer time(String hhmm) {
            return b(parseHour(hhmm)).b(parseMinute(hhmm));
        }

        public Writer text(String text) {
            byte[] bytes = text != null ? text.getBytes(StandardCharsets.UTF_8) : new byte[0];
            b(bytes.length);
            out.write(bytes, 0, bytes.length);
            return this;
        }

        public Writer bytes(byte[] bytes) {
            if (bytes != null) out.write(bytes, 0, bytes.length);
            return this;
        }

        public byte[] get() {
            return out.toByteArray();
        }
    }

    // ---- time helpers

    /** The hour of "HH:mm", 0 when it cannot be read. */
    public static int parseHour(String time) {
        return timePart(time, 0);
    }

    public static int parseMinute(String time) {
        return timePart(time, 1);
    }

    public static int getHour(String time) {
        return parseHour(time);
    }

    public static int getMinute(String time) {
        return parseMinute(time);
    }

    public static int timePart(String time, int index) {
        if (time == null) return 0;
        String[] parts = time.trim().split(":");
        if (parts.length <= index) return 0;
        try {
            return Integer.parseInt(parts[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Monday is bit 0 ... Sunday bit 6. */
    public static byte getRepeatDayByte(List days) {
        int mask = 0;
        if (days != null) {
            for (Object day : days) {
                if (day instanceof WeekDay) mask |= 1 << ((WeekDay) day).ordinal();
                else if (day instanceof Integer) mask |= 1 << (((Integer) day) - 1);
            }
        }
        return (byte) mask;
    }

    public static byte[] hexToBytes(String hex, int sequence) {
        return ByteUtils.hexToBytes(hex + String.format("%02X", sequence & 0xFF));
    }

    // ---- fixed commands

    /** UTC seconds and the zone offset in quarter hours. */
    public static byte[] getUtcTimeBytes() {
        int seconds = (int) (System.currentTimeMillis() / 1000L);
        int zone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (15 * 60 * 1000);
        return new Writer(CMD_UTC_TIME).i(seconds).b(zone).get();
    }

    public static byte[] getDisconnectBytes() {
        return new Writer(CMD_DISCONNECT).get();
    }

    public static byte[] getBroadcastIdBytes() {
        return new Writer(CMD_BROADCAST_ID).get();
    }

    public static byte[] getDeleteUserRecordBytes() {
        return new Writer(CMD_DELETE_USER_RECORD).get();
    }

    // ---- settings

    public static byte[] encode(DeviceMessage message) {
        if (message == null) return null;
        return message.getData();
    }

    public static byte[] encode(int min, int max) {
        return new Writer(PacketProfile.PUSH_MOMBO_PLUS_HEART_RATE_RANGE).b(min).b(max).get();
    }

    public static byte[] encode(BehaviorRemindInfo info) {
        if (info == null) return null;
        return new Writer(PacketProfile.PUSH_BEHAVIOR_REMINDER).flag(info.enable).b(info.type).time(info.startTime).time(info.endTime).s(info.interval).get();
    }

    public static byte[] encode(LengthUnit unit) {
        if (unit == null) return null;
        return new Writer(PacketProfile.PUSH_UNIT).b(unit.getCommand()).get();
    }

    public static byte[] encode(DeviceFunctionInfo function) {
        if (function == null || function.getType() == null) return null;
        return new Writer(PacketProfile.PUSH_FUNCTION_SWITCH).b(function.getType().getCommand()).flag(function.isEnable()).get();
    }

    public static byte[] encode(DeviceLanguage language) {
        if (language == null) return null;
        return new Writer(PacketProfile.PUSH_LANGUAGE).b(language.getCommand()).get();
    }

    public static byte[] encode(HourSystem hourSystem) {
        if (hourSystem == null) return null;
        return new Writer(PacketProfile.PUSH_TIME_FORMAT).b(hourSystem.getCommand()).get();
    }

    public static byte[] encode(boolean open, String startHour, String endHour) {
        return new Writer(PacketProfile.PUSH_HEART_RATE_DETECTION_PEDOMETER).flag(open).time(startHour).time(endHour).get();
    }

    public static byte[] encode(int type, List heartRateValues) {
        Writer w = new Writer(PacketProfile.PUSH_MOMBO_PLUS_HEART_RATE_RANGE_FOR_AGE).b(type);
        w.b(heartRateValues != null ? heartRateValues.size() : 0);
        if (heartRateValues != null) {
            for (Object value : heartRateValues) w.b(value instanceof Number ? ((Number) value).intValue() : 0);
        }
        return w.get();
    }

    /** The bit of a message type in the message-remind mask. */
    public static int encode(MessageType type) {
        return type != null ? 1 << type.getCommand() : 0;
    }

    /** Step goal (or message-remind mask) with its switch. */
    public static byte[] encode(boolean enable, int value) {
        return new Writer(PacketProfile.PUSH_MOMBO_PLUS_ENCOURAGE_INFO).flag(enable).i(value).get();
    }

    public static byte[] encodeAutoRecognition(List types) {
        Writer w = new Writer(PacketProfile.PUSH_AUTO_RECOGNITION);
        w.b(types != null ? types.size() : 0);
        if (types != null) {
            for (Object type : types) w.b(type instanceof Enum ? ((Enum) type).ordinal() : 0);
        }
        return w.get();
    }

    public static byte[] encode(boolean enable, List alarmClocks) {
        Writer w = new Writer(PacketProfile.PUSH_ALARM_CLOCK_TO_PEDOMETER).flag(enable);
        w.b(alarmClocks != null ? alarmClocks.size() : 0);
        if (alarmClocks != null) {
            for (Object item : alarmClocks) {
                if (item instanceof PedometerAlarmClock) w.bytes(((PedometerAlarmClock) item).getBytes());
            }
        }
        return w.get();
    }

    public static byte[] encode(PedometerAntiLostInfo info) {
        if (info == null) return null;
        return new Writer(PacketProfile.PUSH_ANTI_LOST).flag(info.enable).b(info.distance).get();
    }

    public static byte[] encode(boolean remindOn, PedometerCallReminderInfo info) {
        Writer w = new Writer(PacketProfile.PUSH_CALLS_TO_REMIND_TO_PEDOMETER).flag(remindOn);
        if (info != null) w.b(info.delay).b(info.vibrationDuration).b(info.vibrationIntensity);
        return w.get();
    }

    /** The dial style number. */
    public static byte[] encode(int dialPeace) {
        return new Writer(PacketProfile.PUSH_CLOCK_DIA_STYLE).b(dialPeace).get();
    }

    public static byte[] encode(PedometerEncourage encourage) {
        if (encourage == null) return null;
        return new Writer(PacketProfile.PUSH_ENCOURAGE_MULTI).flag(encourage.enable).b(encourage.type).i(encourage.value).get();
    }

    public static byte[] encode(PedometerEventReminder reminder) {
        if (reminder == null) return null;
        Writer w = new Writer(reminder.getPacketCmd()).b(reminder.getIndex()).flag(reminder.isEnable()).b(reminder.getHour()).b(reminder.getMin());
        w.b(getRepeatDayByte(reminder.getRepeatDay()));
        w.b(reminder.getVibrationMode() != null ? reminder.getVibrationMode().ordinal() : 0);
        w.b(reminder.getVibrationDuration()).b(reminder.getVibrationIntensity1()).b(reminder.getVibrationIntensity2());
        return w.text(reminder.getReminderContent()).get();
    }

    public static byte[] encode(HeartRateDetectionMode mode) {
        if (mode == null) return null;
        return new Writer(PacketProfile.PUSH_HEART_DETECTION).b(mode.getCommand()).get();
    }

    public static byte[] encode(PedometerHeartRateAlert alert) {
        if (alert == null) return null;
        return new Writer(PacketProfile.PUSH_HEART_RATE_ALERT).flag(alert.isEnable()).b(alert.getMinHeartRate()).b(alert.getMaxHeartRate()).get();
    }

    public static byte[] encode(boolean stepInfoEnabled, PedometerNightMode nightMode) {
        Writer w = new Writer(PacketProfile.PUSH_ATNIGHT).flag(stepInfoEnabled);
        if (nightMode != null) w.b(nightMode.startHour).b(nightMode.startMinute).b(nightMode.endHour).b(nightMode.endMinute);
        return w.get();
    }

    /** The page order of the pedometer screens. */
    public static byte[] encode(List pages) {
        Writer w = new Writer(PacketProfile.PUSH_PAGE_CUSTOM);
        w.b(pages != null ? pages.size() : 0);
        if (pages != null) {
            for (Object page : pages) {
                w.b(page instanceof Number ? ((Number) page).intValue() : page instanceof Enum ? ((Enum) page).ordinal() : 0);
            }
        }
        return w.get();
    }

    public static byte[] encode(PedometerScreenMode mode) {
        if (mode == null) return null;
        return new Writer(PacketProfile.PUSH_SCREEN_MODE).b(mode.getCommand()).get();
    }

    /** Sedentary switch, then the periods: each an item with start and end times. */
    public static byte[] encodeSedentaryInfo(boolean enable, List periods) {
        Writer w = new Writer(PacketProfile.PUSH_SEDENTARY_TO_PEDOMETER).flag(enable);
        w.b(periods != null ? periods.size() : 0);
        return w.get();
    }

    public static byte[] encode(PedometerSportsInfo info) {
        if (info == null) return null;
        return new Writer(PacketProfile.PUSH_SPORTS_INFO).s(info.pace).i(info.distance).get();
    }

    public static byte[] encode(PedometerSwimmingInfo info) {
        if (info == null) return null;
        return new Writer(PacketProfile.PUSH_SWIMMING_INFO).s(info.poolLength).b(info.unit).get();
    }

    public static byte[] encode(PedometerUserInfo info) {
        if (info == null) return null;
        return new Writer(PacketProfile.PUSH_USER_INFO_TO_PEDOMETER).bytes(info.getData()).get();
    }

    public static byte[] encode(PedometerWearingStyles style) {
        if (style == null) return null;
        return new Writer(PacketProfile.PUSH_WEARING_WAY).b(style.getCommand()).get();
    }

    public static byte[] encode(PedometerWeather weather) {
        if (weather == null) return null;
        return new Writer(PacketProfile.PUSH_WEATHER).i(weather.getUpdateTime()).b(weather.getWeatherFutures() != null ? weather.getWeatherFutures().size() : 0).get();
    }

    /** The phone's GPS state: true is PositioningFailure, false Unavailable. */
    public static byte[] encode(boolean phoneGpsStatus) {
        PhoneGpsStatus status = phoneGpsStatus ? PhoneGpsStatus.PositioningFailure : PhoneGpsStatus.Unavailable;
        return new Writer(PacketProfile.PUSH_GPS_STATE).b(status.getValue()).get();
    }

    public static byte[] toBytes(SportNotify notify, PhoneGpsStatus gpsStatus) {
        Writer w = new Writer(PacketProfile.SPORTS_MODE_NOTIFY);
        if (notify != null) w.b(notify.requestType).b(notify.sportStatus).b(notify.sportsType != null ? notify.sportsType.getValue() : 0);
        return w.b(gpsStatus != null ? gpsStatus.getValue() : 0).get();
    }

    /**
     * The request for a scale setting: the A6 push commands for a user (WeightUserInfo) or a unit
     * (UnitType), the pedometer encodings for the A5 config types; null for anything else.
     */
    public static SettingRequest buildWeightRequest(DeviceConfigInfoType type, Object setting) {
        byte[] data = null;
        PacketProfile profile = PacketProfile.UNKNOWN;
        if (setting instanceof WeightUserInfo) {
            profile = PacketProfile.PUSH_USER_INFO_TO_WEIGHT_FOR_A6;
            data = A6ProtocolHandler.encodeFrame(profile.getCommndValue(), ((WeightUserInfo) setting).getBytes(), 1);
        } else if (setting instanceof UnitType) {
            profile = PacketProfile.PUSH_UNIT_TO_WEIGHT_FOR_A6;
            data = A6ProtocolHandler.encodeFrame(profile.getCommndValue(), new byte[]{(byte) ((UnitType) setting).getCommand()}, 1);
        } else if (type == DeviceConfigInfoType.A5_PEDOMETER_USER_INFO && setting instanceof PedometerUserInfo) {
            profile = PacketProfile.PUSH_USER_INFO_TO_PEDOMETER;
            data = encode((PedometerUserInfo) setting);
        } else if (type == DeviceConfigInfoType.A5_PEDOMETER_ALARM_CLOCK && setting instanceof List) {
            profile = PacketProfile.PUSH_ALARM_CLOCK_TO_PEDOMETER;
            data = encode(true, (List) setting);
        } else if (type == DeviceConfigInfoType.A5_PEDOMETER_ANTI_LOST && setting instanceof PedometerAntiLostInfo) {
            profile = PacketProfile.PUSH_ANTI_LOST;
            data = encode((PedometerAntiLostInfo) setting);
        }
        if (data == null) return null;
        SettingRequest request = new SettingRequest();
        request.setData(data);
        request.setProfile(profile);
        return request;
    }

    /** Current time fields for the logs. */
    public static String now() {
        Calendar c = Calendar.getInstance();
        return String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }
}
