package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class SettingCallBack {
    public interface ICallBack {
        void onFailed(SettingType settingType);

        void onSuccess(SettingType settingType, Object o);
    }

    public enum SettingType {
        ACTIVITY_SWITCH,
        ALARM,
        ANTI_LOST_MODE,
        BLOOD_ADJUST,
        BREATHE_TRAIN,
        DIAL_PLATE,
        DISPLAY_MODE,
        DRINK_WATER_REMINDER,
        FIND_PHONE_SWITCH,
        GOAL,
        HAND_MODE,
        HEART_RATE_INTERVAL,
        HEART_RATE_MEASURE_MODE,
        HEART_RATE_MEASURE_MODE_V3,
        LONG_SIT,
        MENU_LIST_SET,
        MUSIC_SWITCH,
        NOT_DISTURB,
        ONE_KEY_SOS,
        QUICK_SPORT_MODE,
        RESTORE_FACTORY,
        SCREEN_BRIGHTNESS,
        SHORTCUT,
        SLEEP_MONITORING_TIME_RANGE,
        SPORT_SORT_V3,
        UNIT,
        UP_HAND_GESTURE,
        USER_INFO,
        WALK_REMINDER,
        WEATHER_SWITCH
    }
}
