/*
 * Builds two fixed lookup tables when the class is first initialized, each mapping a slot index to
 * a small positive case number for one of two setting-type enums. Both arrays are sized from the
 * enum's values() length, and the static block then writes a fixed label into hand-picked slots,
 * one guarded step per constant. Any slot that is not written keeps Java's default of 0, which
 * matches none of the labels 1 to 28 or 1 to 6. The arrays are public, static and shared by every
 * reader, and nothing outside the static block writes to them.
 */
package com.vallelia.ble.settingmap;

import com.vallelia.ble.callback.OtherProtocolCallBack;
import com.vallelia.ble.callback.SettingCallBack;

/**
 * Lookup tables from setting type ordinals to switch case labels.
 */
public class SettingTypeSwitchMap {
    /**
     * Table for SettingCallBack.SettingType, allocated at declaration with one slot per enum
     * value, so its length follows the enum rather than the highest label written here.
     */
    public static final int[] $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType = new int[SettingCallBack.SettingType.values().length];
    /**
     * Table for OtherProtocolCallBack.SettingType. It is final but has no initializer, so the
     * static block must assign it exactly once before the block ends.
     */
    public static final int[] $SwitchMap$com$ido$ble$callback$OtherProtocolCallBack$SettingType;

    static {
        // Each write sits in its own try block. If the loaded enum class lacks the named constant,
        // reading that field throws NoSuchFieldError. The empty catch then leaves that slot at 0
        // and lets the remaining entries still fill.
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.ALARM;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.GOAL;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.USER_INFO;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.UNIT;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.DIAL_PLATE;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.SHORTCUT;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.BLOOD_ADJUST;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.LONG_SIT;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.ANTI_LOST_MODE;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.HAND_MODE;
            // Slot indices jump here while labels keep counting up. HAND_MODE writes label 10 into
            // slot 11, and slot 10 is never written, so a read of slot 10 (or 12) returns 0, not a
            // label.
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[11] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.HEART_RATE_INTERVAL;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[13] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.HEART_RATE_MEASURE_MODE_V3;
            // Labels follow the order of these statements, not slot order. Slot 15 gets 12 while
            // slot 14, written next, gets 13, so a larger index does not imply a larger label.
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[15] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.HEART_RATE_MEASURE_MODE;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[14] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.FIND_PHONE_SWITCH;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[16] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.UP_HAND_GESTURE;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[18] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.NOT_DISTURB;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[19] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.MUSIC_SWITCH;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[20] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.DISPLAY_MODE;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[21] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.ONE_KEY_SOS;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[22] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.WEATHER_SWITCH;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[23] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.QUICK_SPORT_MODE;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[24] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.SCREEN_BRIGHTNESS;
            // Slots 25 and 26 are skipped, so SCREEN_BRIGHTNESS lands in slot 27 with label 22.
            // Every skipped slot reads as 0.
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[27] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.BREATHE_TRAIN;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[28] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.WALK_REMINDER;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[29] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.ACTIVITY_SWITCH;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[30] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.DRINK_WATER_REMINDER;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[31] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.MENU_LIST_SET;
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[32] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            SettingCallBack.SettingType type = SettingCallBack.SettingType.SPORT_SORT_V3;
            // This is the highest slot written, 36, so SettingCallBack.SettingType needs at least
            // 37 values. With fewer, this write throws ArrayIndexOutOfBoundsException, which the
            // NoSuchFieldError catch does not handle, and class initialization fails.
            $SwitchMap$com$ido$ble$callback$SettingCallBack$SettingType[36] = 28;
        } catch (NoSuchFieldError e) {}
        // Allocation has to come before the six writes below, which index into this array. Its
        // length is taken from OtherProtocolCallBack.SettingType.values(), so that enum needs at
        // least 6 values for slot 5 to exist.
        $SwitchMap$com$ido$ble$callback$OtherProtocolCallBack$SettingType = new int[OtherProtocolCallBack.SettingType.values().length];
        try {
            OtherProtocolCallBack.SettingType type = OtherProtocolCallBack.SettingType.MENSTRUAL;
            $SwitchMap$com$ido$ble$callback$OtherProtocolCallBack$SettingType[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OtherProtocolCallBack.SettingType type = OtherProtocolCallBack.SettingType.MENSTRUAL_REMIND;
            $SwitchMap$com$ido$ble$callback$OtherProtocolCallBack$SettingType[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OtherProtocolCallBack.SettingType type = OtherProtocolCallBack.SettingType.CALORIE_DISTANCE_GOAL;
            $SwitchMap$com$ido$ble$callback$OtherProtocolCallBack$SettingType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            OtherProtocolCallBack.SettingType type = OtherProtocolCallBack.SettingType.SPORT_MODE_SORT;
            // Slot 5 gets label 4 here, ahead of slots 3 and 4, which are filled next with 5 and
            // 6. The resulting table reads slot 0→1, 1→2, 2→3, 3→5, 4→6 and 5→4.
            $SwitchMap$com$ido$ble$callback$OtherProtocolCallBack$SettingType[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            OtherProtocolCallBack.SettingType type = OtherProtocolCallBack.SettingType.SPO2;
            $SwitchMap$com$ido$ble$callback$OtherProtocolCallBack$SettingType[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            OtherProtocolCallBack.SettingType type = OtherProtocolCallBack.SettingType.PRESSURE;
            // This is the final entry. Every slot from 0 to 5 of this table is assigned, so with
            // all six constants present, none of them reads as 0.
            $SwitchMap$com$ido$ble$callback$OtherProtocolCallBack$SettingType[4] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
