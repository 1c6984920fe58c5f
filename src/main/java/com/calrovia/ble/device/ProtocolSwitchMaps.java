/*
 * Fills two int tables that turn a slot for a PacketProfile or ProtocolType constant into a small
 * case number. A static initializer fills them once, when the class loads. Each entry references
 * its enum constant inside a try; if that constant does not exist at run time, the
 * NoSuchFieldError is swallowed and the slot stays 0, which matches no case. Slots are fixed
 * numbers rather than ordinal() calls, so each table holds only while the enum keeps the order it
 * was written for.
 */
package com.calrovia.ble.device;

import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ProtocolType;

// Lookup tables used by switch statements over PacketProfile and ProtocolType.
public class ProtocolSwitchMaps {
    /**
     * One slot per PacketProfile constant. Only slots 102 to 107 are set, to 1 through 6, and
     * every other slot stays 0.
     */
    public static final int[] $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile = new int[PacketProfile.values().length];
    /**
     * Blank final, given its array inside the static block only after the PacketProfile entries
     * are done.
     */
    public static final int[] $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType;

    static {
        // Referencing the constant is what makes a block throw NoSuchFieldError when that constant
        // is absent. The catch then leaves the slot at 0, and the next entry still runs.
        try {
            PacketProfile profile = PacketProfile.PUSH_USER_INFO_TO_WEIGHT_FOR_A6;
            // Writing slot 102 means PacketProfile needs at least 108 constants for slots 102 to
            // 107. An out-of-range index raises ArrayIndexOutOfBoundsException, which is not
            // caught and would fail class initialisation.
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[102] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PacketProfile profile = PacketProfile.PUSH_TIME_TO_WEIGHT_FOR_A6;
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[103] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PacketProfile profile = PacketProfile.PUSH_TARGET_TO_WEIGHT_FOR_A6;
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[104] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PacketProfile profile = PacketProfile.PUSH_UNIT_TO_WEIGHT_FOR_A6;
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[105] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            PacketProfile profile = PacketProfile.PUSH_CLEAR_DATA_TO_WEIGHT_FOR_A6;
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[106] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            PacketProfile profile = PacketProfile.PUSH_RESET_FOR_A6;
            $SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[107] = 6;
        } catch (NoSuchFieldError e) {}
        // Sized from ProtocolType, separately from the PacketProfile table. Case values rise from
        // 1 to 16 in the order listed while slots do not: A4 writes 3 into slot 5, and GENERIC_FAT
        // writes 4 into slot 3. Slots 0, 11, 12 and 18 are never written and read as 0, and the
        // highest slot, 19, needs at least 20 constants.
        $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType = new int[ProtocolType.values().length];
        try {
            ProtocolType type = ProtocolType.A2;
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProtocolType type = ProtocolType.A3;
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProtocolType type = ProtocolType.A4;
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ProtocolType type = ProtocolType.GENERIC_FAT;
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ProtocolType type = ProtocolType.GLUCOSE_METER_PROTOCOL;
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ProtocolType type = ProtocolType.KITCHEN_PROTOCOL;
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ProtocolType type = ProtocolType.BLOOD_PRESSURE_COMMAND_START_PROTOCOL;
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ProtocolType type = ProtocolType.A3_1;
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ProtocolType type = ProtocolType.WECHAT_PEDOMETER;
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[10] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ProtocolType type = ProtocolType.A5;
            // A5 takes slot 9 with case 10, while WECHAT_PEDOMETER above takes slot 10 with case
            // 9, so only the slot identifies a constant, never the case value.
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ProtocolType type = ProtocolType.UPGRADE;
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[14] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ProtocolType type = ProtocolType.APOLLO_UPGRADE;
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[15] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ProtocolType type = ProtocolType.A3_3;
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[16] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ProtocolType type = ProtocolType.A6;
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[17] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ProtocolType type = ProtocolType.WECHAT_GLUCOSE_METER;
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[13] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ProtocolType type = ProtocolType.STANDARD;
            // Last entry: STANDARD's case 16 is the largest value either table holds.
            $SwitchMap$com$calrovia$ble$bean$constant$ProtocolType[19] = 16;
        } catch (NoSuchFieldError e) {}
    }
}
