/*
 * Builds the table for Settings.SettingsType.PayloadCase once, at class initialization: slot k
 * receives k + 1 for the nineteen constants from ACCOUNT to PAYLOAD_NOT_SET, in the order they
 * appear below. The array is sized by values().length. Each constant is referenced in a separate
 * try block, so one missing at runtime throws NoSuchFieldError, which is ignored. Its slot is left
 * at 0, which is outside the 1 to 19 range the other slots take.
 */
package app.protocol;

public class SettingsTypeSwitchMap {
    // Switch labels indexed by payload case ordinal; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase = new int[Settings.SettingsType.PayloadCase.values().length];

    static {
        try {
            // The unused local forces resolution of ACCOUNT. If that throws, the store into slot 0
            // is skipped and control continues with the SYSTEM block.
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.ACCOUNT;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.SYSTEM;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.WATCH_FACE;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbers follow block order, not names: NFC gets 4 because its block is the fourth.
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.NFC;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.NOTIFICATION;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.FITNESS;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.LPA;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: WEATHER resolves, so slot 7 holds 8. A lookup at a position whose constant
            // was missing reads 0 instead.
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.WEATHER;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.STOCK;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.CALENDAR;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.FACTORY;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.AIVS;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.MARKET;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.GNSS;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // Each slot from 0 to 18 is written at most once, so a failing block does not change
            // what the blocks before or after it stored.
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.CLOCK;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.MEDIA;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[15] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.ALEXA;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[16] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            // ERROR_CODE takes 18, the last number before the one for PAYLOAD_NOT_SET.
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.ERROR_CODE;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[17] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            // Writing slot 18 needs values().length of at least 19. With a shorter enum the store
            // throws ArrayIndexOutOfBoundsException, which the handler does not catch, so
            // initialization of the class fails.
            Settings.SettingsType.PayloadCase entry = Settings.SettingsType.PayloadCase.PAYLOAD_NOT_SET;
            $SwitchMap$app$protocol$Settings$SettingsType$PayloadCase[18] = 19;
        } catch (NoSuchFieldError e) {}
    }
}
