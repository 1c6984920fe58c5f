package com.calrovia.ble.bean.constant;

/**
 * The packets the SDK sends and receives, each with its command value. The values that follow from the
 * SDK's own code are marked with their source; the A6 scale commands are the codes of
 * com.calrovia.plugin.ble.data.scale.LSScaleCmd, and the pedometer pairing and exercise commands
 * are those the tracker plugin's A5 workers test for. The code gives no value for the other
 * profiles; they carry this SDK's own numbering from 0x0100 up, one apart.
 */
public enum PacketProfile {
    /** no command */
    UNKNOWN(0x0000),
    /** LSScaleCmd.ResponseDeviceID */
    DEVICE_REGISTE_RESULT(0x0002),
    /** LSScaleCmd.ResponseBind */
    DEVICE_A6_BIND_RESULT(0x0004),
    /** LSScaleCmd.ResponseUnbind */
    DEVICE_A6_UNBIND_RESULT(0x0006),
    /** LSScaleCmd.ResponseSetting */
    DEVICE_A6_SETTING_CALLBACK(0x1000),
    /** LSScaleCmd.PushUserInfo */
    PUSH_USER_INFO_TO_WEIGHT_FOR_A6(0x1001),
    /** LSScaleCmd.PushScaleTime */
    PUSH_TIME_TO_WEIGHT_FOR_A6(0x1002),
    /** LSScaleCmd.PushTarget */
    PUSH_TARGET_TO_WEIGHT_FOR_A6(0x1003),
    /** LSScaleCmd.PushUnit */
    PUSH_UNIT_TO_WEIGHT_FOR_A6(0x1004),
    /** LSScaleCmd.PushClearData */
    PUSH_CLEAR_DATA_TO_WEIGHT_FOR_A6(0x1005),
    /** LSScaleCmd.PushReset */
    PUSH_RESET_FOR_A6(0x100A),
    /** LSScaleCmd.UserInfo */
    RECEIVE_USER_INFO_TO_WEIGHT_FOR_A6(0x2001),
    /** LSScaleCmd.TargetInfo */
    RECEIVE_TARGET_TO_WEIGHT_FOR_A6(0x2003),
    /** LSScaleCmd.UnitInfo */
    RECEIVE_UNIT_TO_WEIGHT_FOR_A6(0x2004),
    /** LSScaleCmd.MeasureData */
    DEVICE_A6_WEIGHT_DATA(0x4802),
    /** LSScaleCmd.MeasureDataBpm */
    BPM_A6_DATA(0x4902),
    /** PushCommandCodec.profileTypeWith "50" */
    PEDOMETER_DEVIE_INFO(0x0050),
    /** "51" */
    DAILY_MEASUREMENT_DATA(0x0051),
    /** "52" */
    SLEEP_DATA(0x0052),
    /** name */
    PEDOMETER_DATA_58(0x0058),
    /** name */
    PEDOMETER_DATA_59(0x0059),
    /** name */
    PEDOMETER_DATA_5A(0x005A),
    /** name */
    PEDOMETER_DATA_80(0x0080),
    /** name */
    PEDOMETER_DATA_82(0x0082),
    /** name */
    PEDOMETER_DATA_83(0x0083),
    /** name */
    PEDOMETER_DATA_8B(0x008B),
    /** name */
    PEDOMETER_DATA_8C(0x008C),
    /** name */
    PEDOMETER_DATA_C7(0x00C7),
    /** name */
    PEDOMETER_DATA_C9(0x00C9),
    /** name */
    PEDOMETER_DATA_CA(0x00CA),
    /** name */
    PEDOMETER_DATA_CE(0x00CE),
    /** name */
    WEIGHT_DATA_C3(0x00C3),
    /** name */
    WEIGHT_DATA_CC(0x00CC),
    /** name */
    GLUCOSE_METER_98(0x0098),
    /** name */
    GLUCOSE_METER_99(0x0099),
    /** the A5 random-number command (A5PairWorker) */
    PEDOMETER_PAIRING_RANDOM(0x007B),
    /** the A5 pair-confirm command (A5PairWorker) */
    PEDOMETER_PAIRING_CONFIRM(0x00E3),
    /** the A5 exercise notice (A5SyncWorker) */
    SPORTS_MODE_NOTIFY(0x00E1),
    /** PushCommandCodec.buildAlarmClockData */
    PUSH_ALARM_CLOCK_TO_PEDOMETER(0x0091),
    A3_PRODUCT_USER_INFO(0x0100),
    PER_HOUR_MEASUREMENT_DATA(0x0101),
    HEART_RATE_DATA(0x0102),
    RUNNING_CALORIE_DATA(0x0103),
    HEART_RATE_STATISTICS(0x0104),
    SWIMMING_LAPS(0x0105),
    RUNNING_HEART_RATE_DATA(0x0106),
    RUNNING_STATUS_DATA(0x0107),
    UPLOAD_DEVICE_CONFIG_INFO(0x0108),
    BLOOD_OXYGEN_DATA(0x0109),
    SPORTS_STATUS_DATA(0x010A),
    SPORTS_PACE_DATA(0x010B),
    SPORTS_HEART_RATE_DATA(0x010C),
    SPORTS_CALORIE_DATA(0x010D),
    HEART_BEAT_DATA(0x010E),
    DEVICE_LOG_INFO(0x010F),
    NEW_MEASURE_DATA(0x0110),
    REMOTE_CONTROL_COMMAND(0x0111),
    CUSTOM_MEASURE_DATA(0x0112),
    KCHIING_REMINDER_QUERY_DATA(0x0113),
    REAL_TIME_MEASURE_DATA(0x0114),
    BMP_PUSH_MEASUREMENT_DELETE(0x0115),
    BMP_PUSH_MEASUREMENT_LATEST(0x0116),
    BMP_PUSH_MEASUREMENT_TIME_INTERVAL(0x0117),
    BMP_READ_MEASUREMENT_INTERVAL(0x0118),
    PUSH_ACTIVE_MINUTES(0x0119),
    PUSH_ANTI_LOST(0x011A),
    PUSH_ATNIGHT(0x011B),
    PUSH_AUTO_RECOGNITION(0x011C),
    PUSH_BEHAVIOR_REMINDER(0x011D),
    PUSH_CALLS_TO_REMIND_TO_PEDOMETER(0x011E),
    PUSH_CLOCK_DIA_STYLE(0x011F),
    PUSH_DEVICE_MESSAGE(0x0120),
    PUSH_ENCOURAGE_MULTI(0x0121),
    PUSH_EVENT_REMINDER(0x0122),
    PUSH_FUNCTION_SWITCH(0x0123),
    PUSH_GPS_STATE(0x0124),
    PUSH_HEART_DETECTION(0x0125),
    PUSH_HEART_RATE_ALERT(0x0126),
    PUSH_HEART_RATE_DETECTION_PEDOMETER(0x0127),
    PUSH_LANGUAGE(0x0128),
    PUSH_M5_USER_INFO(0x0129),
    PUSH_MOMBO_PLUS_ENCOURAGE_INFO(0x012A),
    PUSH_MOMBO_PLUS_HEART_RATE_RANGE(0x012B),
    PUSH_MOMBO_PLUS_HEART_RATE_RANGE_FOR_AGE(0x012C),
    PUSH_MOOD_RECORD(0x012D),
    PUSH_PAGE_CUSTOM(0x012E),
    PUSH_REMINDER(0x012F),
    PUSH_SCREEN_MODE(0x0130),
    PUSH_SEDENTARY_TO_PEDOMETER(0x0131),
    PUSH_SPORTS_INFO(0x0132),
    PUSH_SPORT_REQUEST(0x0133),
    PUSH_STARTING_STEP_THRESHOLD(0x0134),
    PUSH_SWIMMING_INFO(0x0135),
    PUSH_TIME_FORMAT(0x0136),
    PUSH_UNIT(0x0137),
    PUSH_USER_INFO_TO_PEDOMETER(0x0138),
    PUSH_WEARING_WAY(0x0139),
    PUSH_WEATHER(0x013A);

    public int commndValue;

    PacketProfile(int commndValue) {
        this.commndValue = commndValue;
    }

    public int getCommndValue() {
        return commndValue;
    }

    /**
     * The profile of a command value, UNKNOWN when none has it.
     */
    public static PacketProfile getPacketCmd(int commndValue) {
        for (PacketProfile profile : values()) {
            if (profile.commndValue == commndValue) return profile;
        }
        return UNKNOWN;
    }
}
