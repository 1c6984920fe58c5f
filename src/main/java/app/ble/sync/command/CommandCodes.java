package app.ble.sync.command;

/**
 * Three-byte headers of the band's 0x55 frames: 0x55, the command group and the frame type. A
 * frame the band answers comes back with the type's top bit set (0x02 -> 0x82), which is how
 * BleGattManager pairs a reply with its request; queries carry bit 0x40 (0x43 -> 0xC3). Groups: 1
 * basic (bind, battery, version, ids), 2 settings, 3 control and events, 4 data sync, 5 reminders,
 * 6 factory, 10 upgrade, 12 modules. Several names stand for one header; they are the names the
 * callers use.
 */
public interface CommandCodes {
    // group 1: basic
    byte[] START_BIND = {(byte) 0x55, 0x01, 0x01};
    byte[] BIND_WITH_CODE = {(byte) 0x55, 0x01, 0x01};
    byte[] BIND_WITHOUT_CODE = {(byte) 0x55, 0x01, 0x01};
    byte[] SCAN_CODE_BIND = BIND_WITH_CODE;
    byte[] DEVICE_INFO = {(byte) 0x55, 0x01, 0x02};
    byte[] QUERY_DEVICE_VERSION = DEVICE_INFO;
    byte[] READ_BATTERY = {(byte) 0x55, 0x01, 0x03};
    byte[] BATTERY = READ_BATTERY;
    byte[] DEVICE_POWER = READ_BATTERY;
    byte[] UNBIND = {(byte) 0x55, 0x01, 0x04};
    byte[] UNBIND_DEVICE = UNBIND;
    byte[] CLEAR_PREFIX = {(byte) 0x55, 0x01, 0x05};
    byte[] DELETE_DATA = CLEAR_PREFIX;
    byte[] QUERY_BIND_STATE = {(byte) 0x55, 0x01, 0x0C};
    byte[] QUERY_BIND_STATUS = QUERY_BIND_STATE;
    byte[] QUERY_DEVICE_INFO = {(byte) 0x55, 0x01, 0x10};
    byte[] QUERY_DEVICE_ID = QUERY_DEVICE_INFO;
    byte[] SET_CONNECTION_PARAM = {(byte) 0x55, 0x01, 0x11};
    byte[] SET_CONNECTION_PARAMS = SET_CONNECTION_PARAM;
    byte[] QUERY_UPGRADE_STATUS = {(byte) 0x55, 0x01, 0x14};
    byte[] QUERY_UPGRADE_STATE = QUERY_UPGRADE_STATUS;
    /** The bind answer the band sends by itself; BasicCommandHandler hands it to the BindCallbacks. */
    byte[] IGNORED_REPORT = {(byte) 0x55, 0x01, 0x44};

    // group 2: settings (set 0x0n / 0x1n, query with 0x40)
    byte[] SET_TIME = {(byte) 0x55, 0x02, 0x01};
    byte[] timeHeader = SET_TIME;
    byte[] SET_ALARM = {(byte) 0x55, 0x02, 0x02};
    byte[] alarmHeader = SET_ALARM;
    byte[] QUERY_ALARM = {(byte) 0x55, 0x02, 0x42};
    byte[] ALARM_GET = QUERY_ALARM;
    byte[] ALARMS = QUERY_ALARM;
    byte[] SET_USER_INFO = {(byte) 0x55, 0x02, 0x03};
    byte[] userInfoHeader = SET_USER_INFO;
    byte[] QUERY_USER_INFO = {(byte) 0x55, 0x02, 0x43};
    byte[] USER_INFO = QUERY_USER_INFO;
    byte[] DEVICE_CONFIG = QUERY_USER_INFO;
    byte[] SET_SLEEP_TIME = {(byte) 0x55, 0x02, 0x06};
    byte[] SET_HEALTH_GOAL = {(byte) 0x55, 0x02, 0x07};
    byte[] TARGET_PREFIX = SET_HEALTH_GOAL;
    byte[] WEAR_MODE_PREFIX = {(byte) 0x55, 0x02, 0x08};
    byte[] SET_DISTANCE_UNIT = {(byte) 0x55, 0x02, 0x0D};
    byte[] DISTANCE_UNIT_PREFIX = SET_DISTANCE_UNIT;
    byte[] QUERY_LANGUAGE = {(byte) 0x55, 0x02, 0x10};
    byte[] SET_LANGUAGE = {(byte) 0x55, 0x02, 0x11};
    byte[] languageHeader = SET_LANGUAGE;
    byte[] SET_BRIGHTNESS_NIGHT_MODE = {(byte) 0x55, 0x02, 0x17};
    byte[] SCREEN_LIGHT_PREFIX = SET_BRIGHTNESS_NIGHT_MODE;
    byte[] SCREEN_LIGHT_GET = {(byte) 0x55, 0x02, 0x57};
    byte[] LIGHT_SCHEDULE = SCREEN_LIGHT_GET;
    byte[] SPORT_IDENTIFY_PREFIX = {(byte) 0x55, 0x02, 0x18};
    byte[] SPORT_IDENTIFY = {(byte) 0x55, 0x02, 0x58};
    byte[] EXERCISE_MODE = SPORT_IDENTIFY;
    byte[] SET_FUNCTION = {(byte) 0x55, 0x02, 0x1A};
    byte[] SET_HEART_RATE_ZONE = {(byte) 0x55, 0x02, 0x1B};
    byte[] heartRateHeader = SET_HEART_RATE_ZONE;
    byte[] SET_DIAL = {(byte) 0x55, 0x02, 0x1C};
    byte[] dialplateHeader = SET_DIAL;
    byte[] QUERY_DIAL = {(byte) 0x55, 0x02, 0x5C};
    byte[] DIAL_INDEX = QUERY_DIAL;
    byte[] NUMERIC_SETTING = QUERY_DIAL;
    byte[] QUERY_SCREEN_INFO = {(byte) 0x55, 0x02, 0x5E};

    // group 3: control; the band's own events (0x01, 0x03 ...) are read by ActiveCommandHandler
    byte[] PUSH_NOTIFICATION = {(byte) 0x55, 0x03, 0x02};
    byte[] notifyHeader = PUSH_NOTIFICATION;
    byte[] MUSIC_TITLE = {(byte) 0x55, 0x03, 0x08};
    byte[] SET_MUSIC_TITLE = MUSIC_TITLE;
    byte[] CALL_CONTROL = {(byte) 0x55, 0x03, 0x0B};
    byte[] CALL_CONTROL_PREFIX = CALL_CONTROL;
    byte[] QUERY_MUSIC_INFO = {(byte) 0x55, 0x03, 0x0C};
    /** Answer to the band's music query, with the length of state and volume (2 bytes + status). */
    byte[] K = {(byte) 0x55, 0x03, (byte) 0x8C, 0x00, 0x04};
    /** System status the band reports by itself. */
    byte[] P = {(byte) 0x55, 0x03, 0x0D};
    byte[] CONFIG_ITEM = {(byte) 0x55, 0x03, 0x0E};

    // group 4: data sync
    byte[] FRAME_DATA = {(byte) 0x55, 0x04, 0x01};
    byte[] GET_BAND_DATA = FRAME_DATA;
    byte[] SYNC_ACTIVITY = {(byte) 0x55, 0x04, 0x02};
    byte[] TODAY_STEP = SYNC_ACTIVITY;
    byte[] GET_DAY_STEPS = SYNC_ACTIVITY;
    byte[] SYNC_SLEEP = {(byte) 0x55, 0x04, 0x03};
    byte[] TODAY_SLEEP = SYNC_SLEEP;
    byte[] GET_DAY_SLEEP = SYNC_SLEEP;
    byte[] SYNC_HEART_RATE = {(byte) 0x55, 0x04, 0x04};
    byte[] TODAY_HEART_RATE = SYNC_HEART_RATE;
    byte[] GET_DAY_HEART_RATE = SYNC_HEART_RATE;
    byte[] GET_DAY_BLOOD_PRESSURE = {(byte) 0x55, 0x04, 0x05};
    byte[] SYNC_SPORT = {(byte) 0x55, 0x04, 0x06};
    byte[] TODAY_SPORT = SYNC_SPORT;
    byte[] GET_DAY_SPORT_GPS = SYNC_SPORT;
    byte[] GET_REALTIME_DATA = {(byte) 0x55, 0x04, 0x07};
    byte[] LOG_REQUEST = {(byte) 0x55, 0x04, 0x0A};
    byte[] SYNC_BURIED_POINT = {(byte) 0x55, 0x04, 0x0E};
    byte[] SYNC_QUERY = SYNC_BURIED_POINT;
    byte[] GET_TRACKING_DATA = SYNC_BURIED_POINT;
    byte[] SYNC_CUSTOM_HEART_RATE = {(byte) 0x55, 0x04, 0x12};
    byte[] TODAY_HEART_RATE_DETAIL = SYNC_CUSTOM_HEART_RATE;
    byte[] GET_CUSTOM_HEART_RATE = SYNC_CUSTOM_HEART_RATE;
    byte[] SYNC_ACK = {(byte) 0x55, 0x04, 0x41};

    // group 5: reminders
    byte[] SET_DO_NOT_DISTURB = {(byte) 0x55, 0x05, 0x02};
    byte[] noDisturbHeader = SET_DO_NOT_DISTURB;
    byte[] QUERY_DO_NOT_DISTURB = {(byte) 0x55, 0x05, 0x42};
    byte[] NO_DISTURB = QUERY_DO_NOT_DISTURB;
    byte[] NO_DISTURB_GET = QUERY_DO_NOT_DISTURB;
    byte[] ALARM_SETTING = QUERY_DO_NOT_DISTURB;
    byte[] SET_MESSAGE_SWITCH = {(byte) 0x55, 0x05, 0x05};
    byte[] msgStateHeader = SET_MESSAGE_SWITCH;
    byte[] SET_LONG_SIT = {(byte) 0x55, 0x05, 0x07};
    byte[] longSitHeader = SET_LONG_SIT;
    byte[] QUERY_LONG_SIT = {(byte) 0x55, 0x05, 0x47};

    // group 10: upgrade
    byte[] UPGRADE_DEVICE = {(byte) 0x55, 0x0A, 0x01};

    /** System settings (restart, factory reset ...): group 6. */
    byte[] SYSTEM_SETTINGS = {(byte) 0x55, 0x06, 0x01};
}
