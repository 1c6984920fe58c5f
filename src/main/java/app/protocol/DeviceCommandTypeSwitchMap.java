/*
 * Fills a table once, at class initialization, whose length is
 * Device.DeviceCommandType.PayloadCase.values().length. It maps the constants RESET_MODE through
 * REPORT_DATA, then PAYLOAD_NOT_SET, to the numbers 1 through 25 in the order they are referenced.
 * Each mapping sits in a separate try block, and touching the constant first means one absent at
 * runtime throws NoSuchFieldError before its store. The empty handler swallows that error, so the
 * slot keeps 0 while every later block still runs. Slot indices are written as literals, so
 * position k receives k + 1 whenever its block completes.
 */
package app.protocol;

public class DeviceCommandTypeSwitchMap {
    // Switch labels indexed by payload case ordinal; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase = new int[Device.DeviceCommandType.PayloadCase.values().length];

    static {
        try {
            // The local is never read; the field access exists so that a missing RESET_MODE skips
            // the store into slot 0.
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.RESET_MODE;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.DEVICE_STATUS;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.DEVICE_INFO;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.SYSTEM_TIME;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.FIND_MODE;
            // Worked case: with FIND_MODE present, slot 4 holds 5. If it were absent, slot 4 would
            // stay 0 and FORCE_UPGRADE would still write 6 into slot 5.
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.FORCE_UPGRADE;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.WRIST_SCREEN;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // Paired constants such as WIDGET and WIDGET_LIST receive separate consecutive values,
            // 8 and 9, so a lookup by position keeps the single and list cases apart.
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.WIDGET;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.WIDGET_LIST;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.APP_LIST;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.TIMING_SETTING;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.SHORTCUT;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.SHORTCUT_LIST;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.SPORT_OPTION_LIST;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // Both the slot index and the stored number are literals, so reordering whole blocks
            // leaves the final table unchanged. Editing either literal changes which position maps
            // to which number.
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.PREPARE_OTA_REQUEST;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.PREPARE_OTA_RESPONSE;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[15] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.LANGUAGE;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[16] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.AUTHORIZE_UNLOCK_LIST;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[17] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            // AUTHORIZE_UNLOCK_LIST is referenced before AUTHORIZE_UNLOCK, so here the list case
            // gets 18 and the single case 19, the reverse of the WIDGET pair.
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.AUTHORIZE_UNLOCK;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[18] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.SMALL_HABIT;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[19] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.SMALL_HABIT_LIST;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[20] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.SMALL_HABIT_TYPE;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[21] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.SMALL_HABIT_TYPE_LIST;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[22] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            // REPORT_DATA takes 24, the highest number given to a constant other than
            // PAYLOAD_NOT_SET; numbers 1 to 24 cover the constants listed before it.
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.REPORT_DATA;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[23] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            // PAYLOAD_NOT_SET gets 25 at slot 24, so values().length must be at least 25.
            // Otherwise this store throws ArrayIndexOutOfBoundsException, which escapes the
            // NoSuchFieldError handler and fails class initialization.
            Device.DeviceCommandType.PayloadCase entry = Device.DeviceCommandType.PayloadCase.PAYLOAD_NOT_SET;
            $SwitchMap$app$protocol$Device$DeviceCommandType$PayloadCase[24] = 25;
        } catch (NoSuchFieldError e) {}
    }
}
