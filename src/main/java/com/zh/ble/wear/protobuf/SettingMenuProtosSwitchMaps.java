/*
 * Builds two int tables, one for the scheduler reminder payload cases and one for the setting menu
 * payload cases. Each table is indexed by an enum constant's ordinal and holds a fixed number from
 * 1 upward. Both are filled once, in the static initializer that the JVM runs when this class is
 * first used, before any reader can see them. A caller looks up TABLE[payloadCase.ordinal()] and
 * switches on the result, where 0 means that ordinal got no number.
 */
package com.zh.ble.wear.protobuf;

/**
 * Lookup tables from payload case ordinals to stable switch indices,
 * so switches keep working if constants are missing at runtime.
 */
public class SettingMenuProtosSwitchMaps {

    /**
     * One slot per SESchedulerReminder.PayloadCase ordinal, holding 1 to 4 for the four mapped
     * constants and 0 for any other ordinal.
     */
    public static final int[] SCHEDULER_REMINDER_PAYLOAD_CASE;
    /**
     * One slot per SESettingMenu.PayloadCase ordinal, holding 1 to 43 for the mapped constants,
     * each number used once, and 0 for any ordinal not assigned below.
     */
    public static final int[] SETTING_MENU_PAYLOAD_CASE;

    static {
        // Sizing by values().length gives every ordinal of the enum as loaded a slot, so no store
        // below can run past the end, and any constant not named here keeps Java's default 0.
        SCHEDULER_REMINDER_PAYLOAD_CASE = new int[SettingMenuProtos.SESchedulerReminder.PayloadCase.values().length];
        try {
            // Each store sits in its own try, so a NoSuchFieldError thrown when the named constant
            // does not exist in the loaded enum skips only that entry. The error comes from
            // reading the constant, before the store, so the slot stays 0 and the next entry is
            // still tried. For example, if ALERT had ordinal 1, slot 1 would become 1 and a switch
            // on that value would take case 1.
            SCHEDULER_REMINDER_PAYLOAD_CASE[SettingMenuProtos.SESchedulerReminder.PayloadCase.ALERT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SCHEDULER_REMINDER_PAYLOAD_CASE[SettingMenuProtos.SESchedulerReminder.PayloadCase.HABIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SCHEDULER_REMINDER_PAYLOAD_CASE[SettingMenuProtos.SESchedulerReminder.PayloadCase.REMINDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // PAYLOAD_NOT_SET gets its own number, 4, so the no-payload state reaches a distinct
            // case rather than the 0 that marks an unmapped ordinal.
            SCHEDULER_REMINDER_PAYLOAD_CASE[SettingMenuProtos.SESchedulerReminder.PayloadCase.PAYLOAD_NOT_SET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}

        // Built the same way as the table above: sized by the full enum so stray ordinals read 0,
        // then filled one guarded entry at a time.
        SETTING_MENU_PAYLOAD_CASE = new int[SettingMenuProtos.SESettingMenu.PayloadCase.values().length];
        try {
            // The numbers follow the order of these statements, from 1 for WRIST_SCREEN up to 43
            // for PAYLOAD_NOT_SET. A switch written against them depends on that order, so
            // inserting an entry mid-list shifts every later number and moves those constants to
            // other case labels.
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.WRIST_SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.EVENT_INFO_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.HEART_RATE_MONITOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.SEDENTARY_REMINDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.CLOCK_INFO_LIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.MEDICATION_REMINDER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.DRINK_WATER_REMINDER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.DO_NOT_DISTURB_MODE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.VIBRATION_INTENSITY_MODE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.POWER_SAVING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.OVERLAY_SCREEN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.INFORMATION_SCREEN_DISPLAY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.PHYSIOLOGICAL_CYCLE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.SCREEN_SETTING.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.RAPID_EYE_MOVEMENT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.AUTOMATIC_MOTION_RECOGNITION.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.STOCK_INFO.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            // STOCK_INFO_LIST is a distinct constant from STOCK_INFO and gets its own number, 18,
            // so the two reach separate cases.
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.STOCK_INFO_LIST.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.SYMBOL.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.STOCK_SYMBOL_LIST.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.HAVE_MEALS_REMINDER.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.WASH_HAND_REMINDER.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.CONTINUOUS_BODY_TEMPERATURE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            // A constant missing here leaves only its own slot at 0, because every number is
            // written as a literal rather than counted. One absent case therefore never shifts the
            // numbers of the entries after it.
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.CLASSIC_BLUETOOTH_STATE.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.SCHOOL_MODE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.SCHEDULE_REMINDER_LIST.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.SLEEP_MODE.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.PRESSURE_MODE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.NOTIFICATION_SETTINGS.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.CONTINUOUS_BLOOD_OXYGEN_SETTING.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.FIND_WEAR_SETTING.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.EXAM_DATA_LIST.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.CALL_REMINDER_SETTING.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.SLEEP_REMINDER_SETTING.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.SOUND_LIST.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.CUSTOMIZESETTING.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.VIBRATION_INTENSITY_TIME.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.REAL_TIME_HEART_RATE_SETTINGS.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.REAL_TIME_HEART_RATE_DATA.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.BREATHING_LIGHT_SETTINGS.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.QRCODE_SETTINGS.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.SIMPLE_SETTING_SUMMARY.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            // PAYLOAD_NOT_SET takes the last number, 43, so an unset payload is told apart from an
            // ordinal that was never mapped and reads 0.
            SETTING_MENU_PAYLOAD_CASE[SettingMenuProtos.SESettingMenu.PayloadCase.PAYLOAD_NOT_SET.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
    }

}
