/*
 * Builds two lookup tables, one per enum, that turn an index into a small positive case label,
 * with 0 for any index left unset. Both arrays are filled once during static initialization. Each
 * entry is written inside its own try block, so a constant absent at run time leaves its slot at 0
 * instead of stopping the remaining entries from being filled.
 */
package com.calrovia.ble.device;

import com.calrovia.ble.bean.constant.MessageType;
import com.calrovia.ble.bean.constant.WeekDay;

/**
 * Switch lookup tables that map enum ordinals to case labels.
 */
public class EnumSwitchMaps {
    /**
     * Sized from WeekDay.values(), so WeekDay needs at least seven constants; MONDAY's slot 0 maps
     * to 1, and so on up to SUNDAY's slot 6, which maps to 7.
     */
    public static final int[] $SwitchMap$com$calrovia$ble$bean$constant$WeekDay = new int[WeekDay.values().length];
    /**
     * Blank final, assigned exactly once in the static block before any MessageType entry is
     * written.
     */
    public static final int[] $SwitchMap$com$calrovia$ble$bean$constant$MessageType;

    static {
        try {
            // Reading the constant is what raises NoSuchFieldError when it no longer exists, and
            // the empty catch swallows that error.
            WeekDay day = WeekDay.MONDAY;
            $SwitchMap$com$calrovia$ble$bean$constant$WeekDay[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WeekDay day = WeekDay.TUESDAY;
            $SwitchMap$com$calrovia$ble$bean$constant$WeekDay[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            WeekDay day = WeekDay.WEDNESDAY;
            $SwitchMap$com$calrovia$ble$bean$constant$WeekDay[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            WeekDay day = WeekDay.THURSDAY;
            $SwitchMap$com$calrovia$ble$bean$constant$WeekDay[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            WeekDay day = WeekDay.FRIDAY;
            $SwitchMap$com$calrovia$ble$bean$constant$WeekDay[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            WeekDay day = WeekDay.SATURDAY;
            $SwitchMap$com$calrovia$ble$bean$constant$WeekDay[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            WeekDay day = WeekDay.SUNDAY;
            $SwitchMap$com$calrovia$ble$bean$constant$WeekDay[6] = 7;
        } catch (NoSuchFieldError e) {}
        // Slots 0, 3, 13, 14 and 15 are never written and stay 0, which matches no label.
        $SwitchMap$com$calrovia$ble$bean$constant$MessageType = new int[MessageType.values().length];
        try {
            MessageType type = MessageType.ALL;
            // The written index is fixed rather than taken from ordinal(), so reordering
            // MessageType changes which constant each slot stands for.
            $SwitchMap$com$calrovia$ble$bean$constant$MessageType[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.INCOMING_CALL;
            $SwitchMap$com$calrovia$ble$bean$constant$MessageType[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.SMS;
            $SwitchMap$com$calrovia$ble$bean$constant$MessageType[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.WECHAT;
            $SwitchMap$com$calrovia$ble$bean$constant$MessageType[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.QQ;
            $SwitchMap$com$calrovia$ble$bean$constant$MessageType[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.FACEBOOK;
            $SwitchMap$com$calrovia$ble$bean$constant$MessageType[7] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.TWITTER;
            $SwitchMap$com$calrovia$ble$bean$constant$MessageType[8] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.LINE;
            $SwitchMap$com$calrovia$ble$bean$constant$MessageType[9] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.GMAIL;
            $SwitchMap$com$calrovia$ble$bean$constant$MessageType[10] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.KAKAO;
            // Index 17 needs at least eighteen constants; a shorter enum throws
            // ArrayIndexOutOfBoundsException, which these catches do not handle, and class
            // initialization fails.
            $SwitchMap$com$calrovia$ble$bean$constant$MessageType[17] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.WHATSAPP;
            $SwitchMap$com$calrovia$ble$bean$constant$MessageType[11] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.SE_WELLNESS;
            $SwitchMap$com$calrovia$ble$bean$constant$MessageType[16] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.INSTAGRAM;
            $SwitchMap$com$calrovia$ble$bean$constant$MessageType[12] = 13;
        } catch (NoSuchFieldError e) {}
    }
}
