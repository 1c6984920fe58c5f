/*
 * Fills a table once, when the class is initialized, that maps each
 * AppInfo.AppInfoType.PayloadCase position to a number from 1 to 7 in block order, with
 * PAYLOAD_NOT_SET last. Each constant is touched in its own try block, so one that is absent at
 * runtime only leaves its own slot at 0 and the remaining entries still get filled.
 */
package app.protocol;

public class AppInfoTypeSwitchMap {
    // Switch labels indexed by payload case ordinal; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$app$protocol$AppInfo$AppInfoType$PayloadCase = new int[AppInfo.AppInfoType.PayloadCase.values().length];

    static {
        try {
            // Reading the constant into the unused local is what raises NoSuchFieldError when DATA
            // is absent, and that skips the store below.
            AppInfo.AppInfoType.PayloadCase entry = AppInfo.AppInfoType.PayloadCase.DATA;
            $SwitchMap$app$protocol$AppInfo$AppInfoType$PayloadCase[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AppInfo.AppInfoType.PayloadCase entry = AppInfo.AppInfoType.PayloadCase.ID;
            $SwitchMap$app$protocol$AppInfo$AppInfoType$PayloadCase[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AppInfo.AppInfoType.PayloadCase entry = AppInfo.AppInfoType.PayloadCase.DATA_LIST;
            $SwitchMap$app$protocol$AppInfo$AppInfoType$PayloadCase[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AppInfo.AppInfoType.PayloadCase entry = AppInfo.AppInfoType.PayloadCase.ID_LIST;
            $SwitchMap$app$protocol$AppInfo$AppInfoType$PayloadCase[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            AppInfo.AppInfoType.PayloadCase entry = AppInfo.AppInfoType.PayloadCase.APP_INFO_LIST;
            $SwitchMap$app$protocol$AppInfo$AppInfoType$PayloadCase[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            AppInfo.AppInfoType.PayloadCase entry = AppInfo.AppInfoType.PayloadCase.APP_INFO;
            $SwitchMap$app$protocol$AppInfo$AppInfoType$PayloadCase[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // The slot index is fixed at 6, so the enum needs at least seven constants, or this
            // store throws an ArrayIndexOutOfBoundsException that the handler does not catch.
            AppInfo.AppInfoType.PayloadCase entry = AppInfo.AppInfoType.PayloadCase.PAYLOAD_NOT_SET;
            $SwitchMap$app$protocol$AppInfo$AppInfoType$PayloadCase[6] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
