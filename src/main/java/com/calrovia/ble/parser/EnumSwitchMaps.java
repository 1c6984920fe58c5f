/*
 * Builds three lookup arrays, one per enum, each mapping a constant's ordinal to a fixed case
 * number counted from 1. Each array is sized from that enum's values().length, so any of its
 * ordinals indexes it in bounds, and every slot starts at 0. A slot stays 0 when its constant is
 * not listed here. The static block fills the arrays one after another and assigns the UnitType
 * and PacketProfile arrays just before their own entries. Each entry sits in its own try block: if
 * the enum class loaded at run time lacks a listed constant, the NoSuchFieldError is swallowed,
 * that slot stays 0, and the remaining entries still load.
 */
package com.calrovia.ble.parser;

import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.PedometerSportsType;
import com.calrovia.ble.bean.constant.UnitType;

/**
 * Ordinal lookup tables used by switch statements over these enums.
 */
public class EnumSwitchMaps {
    /**
     * This array is created at its declaration. Static initializers run in textual order, so this
     * runs before the static block and the writes below find an allocated array.
     */
    public static final int[] $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType = new int[PedometerSportsType.values().length];
    /**
     * A blank final: Java requires the static block to assign it exactly once, and the field may
     * not be read by simple name before that assignment.
     */
    public static final int[] $SwitchMap$com$calrovia$ble$bean$constant$UnitType;
    /**
     * Same rule as the field above: one assignment inside the static block, made before any entry
     * is written.
     */
    public static final int[] $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile;

    static {
        // SWIMMING gets case 1 whatever its ordinal is. The numbers follow the order of these try
        // blocks, not the order of the enum's constants.
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.SWIMMING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each assignment has its own try on purpose. With one shared try, a single missing
        // constant would stop every later entry in the group from being written.
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.BODY_BUILDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.CYCLING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.BASKETBALL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.FOOTBALL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.BADMINTON.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.VOLLEYBALL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.PING_PONG.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.YOGA.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.GAMING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbers within one array are distinct, so a reader can tell any two listed
            // constants apart by their case number.
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.WALKING.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.RUNNABLE_NEW.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.AEROBIC_SPORT_12.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.AEROBIC_SPORT_6.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.FITNESS_DANCE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.TAI_CHI.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.ELLIPTICAL.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the last PedometerSportsType entry. Nineteen constants take 1..19, and any
            // other constant of that enum reads 0.
            $SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[PedometerSportsType.INDOOR_RUNNING.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // This line must stay above the UnitType entries below, since the blank final cannot be
        // indexed before it is assigned. The length again comes from values(), so constants added
        // to UnitType still index in bounds.
        $SwitchMap$com$calrovia$ble$bean$constant$UnitType = new int[UnitType.values().length];
        try {
            // The four listed UnitType constants take 1..4 in the order written.
            $SwitchMap$com$calrovia$ble$bean$constant$UnitType[UnitType.UNIT_KG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$UnitType[UnitType.UNIT_LB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$UnitType[UnitType.UNIT_ST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$UnitType[UnitType.UNIT_JIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Like the UnitType allocation, this must come before the first PacketProfile entry.
        $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile = new int[PacketProfile.values().length];
        try {
            // UNKNOWN is listed too, so it reads 1 rather than 0. A 0 in this array therefore only
            // means a constant was not listed.
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.PEDOMETER_DEVIE_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.DAILY_MEASUREMENT_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.PER_HOUR_MEASUREMENT_DATA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.SLEEP_DATA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.HEART_RATE_DATA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.RUNNING_CALORIE_DATA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.HEART_RATE_STATISTICS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.SWIMMING_LAPS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.RUNNING_HEART_RATE_DATA.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.RUNNING_STATUS_DATA.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.UPLOAD_DEVICE_CONFIG_INFO.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.BLOOD_OXYGEN_DATA.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.GLUCOSE_METER_98.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbers are literals, so a try block inserted mid-list would not renumber the
            // entries after it; any renumbering has to be done by hand.
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.WEIGHT_DATA_CC.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.WEIGHT_DATA_C3.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.PEDOMETER_DATA_80.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.PEDOMETER_DATA_82.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.PEDOMETER_DATA_83.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.PEDOMETER_DATA_8B.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.PEDOMETER_DATA_8C.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.PEDOMETER_DATA_C7.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.PEDOMETER_DATA_C9.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.PEDOMETER_DATA_CA.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.PEDOMETER_DATA_CE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.SPORTS_MODE_NOTIFY.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.SPORTS_STATUS_DATA.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.SPORTS_PACE_DATA.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            // Names are used as they stand; the number records only this entry's place in the
            // list.
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.DEVICE_A6_WEIGHT_DATA.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.SPORTS_HEART_RATE_DATA.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.SPORTS_CALORIE_DATA.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.REAL_TIME_MEASURE_DATA.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.DEVICE_LOG_INFO.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.HEART_BEAT_DATA.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.GLUCOSE_METER_99.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.NEW_MEASURE_DATA.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.REMOTE_CONTROL_COMMAND.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.CUSTOM_MEASURE_DATA.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.KCHIING_REMINDER_QUERY_DATA.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.PEDOMETER_DATA_58.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.PEDOMETER_DATA_59.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.PEDOMETER_DATA_5A.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.BPM_A6_DATA.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.RECEIVE_USER_INFO_TO_WEIGHT_FOR_A6.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.RECEIVE_TARGET_TO_WEIGHT_FOR_A6.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the last PacketProfile entry, so numbers 1..46 are in use. A PacketProfile
            // constant with no try block here reads 0.
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[PacketProfile.RECEIVE_UNIT_TO_WEIGHT_FOR_A6.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
    }
}
