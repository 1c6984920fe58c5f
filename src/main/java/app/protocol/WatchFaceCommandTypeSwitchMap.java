/*
 * Fills a table during class initialization, sized by
 * WatchFace.WatchFaceCommandType.PayloadCase.values().length, that maps thirteen constants from
 * WATCH_FACE_LIST to PAYLOAD_NOT_SET onto 1 through 13 in block order. Each block first reads its
 * constant, which throws NoSuchFieldError when that constant is absent at runtime. The empty
 * handler drops the error, so that slot stays 0 and the next block still runs. Slots are literal
 * indices, so position k ends as either k + 1 or 0.
 */
package app.protocol;

public class WatchFaceCommandTypeSwitchMap {
    // Switch labels indexed by payload case ordinal; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$app$protocol$WatchFace$WatchFaceCommandType$PayloadCase = new int[WatchFace.WatchFaceCommandType.PayloadCase.values().length];

    static {
        try {
            WatchFace.WatchFaceCommandType.PayloadCase entry = WatchFace.WatchFaceCommandType.PayloadCase.WATCH_FACE_LIST;
            $SwitchMap$app$protocol$WatchFace$WatchFaceCommandType$PayloadCase[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // This ID is WatchFaceCommandType's own constant, separate from AppInfoType's ID, and
            // it takes value 2 at slot 1; the two tables are distinct arrays.
            WatchFace.WatchFaceCommandType.PayloadCase entry = WatchFace.WatchFaceCommandType.PayloadCase.ID;
            $SwitchMap$app$protocol$WatchFace$WatchFaceCommandType$PayloadCase[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            WatchFace.WatchFaceCommandType.PayloadCase entry = WatchFace.WatchFaceCommandType.PayloadCase.PATH;
            $SwitchMap$app$protocol$WatchFace$WatchFaceCommandType$PayloadCase[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            WatchFace.WatchFaceCommandType.PayloadCase entry = WatchFace.WatchFaceCommandType.PayloadCase.SUCCESS;
            $SwitchMap$app$protocol$WatchFace$WatchFaceCommandType$PayloadCase[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Trace: if PREPARE_STATUS were absent, slot 4 would keep 0 while PREPARE_INFO still
            // puts 6 in slot 5, leaving 5 missing from the stored numbers.
            WatchFace.WatchFaceCommandType.PayloadCase entry = WatchFace.WatchFaceCommandType.PayloadCase.PREPARE_STATUS;
            $SwitchMap$app$protocol$WatchFace$WatchFaceCommandType$PayloadCase[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            WatchFace.WatchFaceCommandType.PayloadCase entry = WatchFace.WatchFaceCommandType.PayloadCase.PREPARE_INFO;
            $SwitchMap$app$protocol$WatchFace$WatchFaceCommandType$PayloadCase[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            WatchFace.WatchFaceCommandType.PayloadCase entry = WatchFace.WatchFaceCommandType.PayloadCase.INSTALL_RESULT;
            $SwitchMap$app$protocol$WatchFace$WatchFaceCommandType$PayloadCase[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            WatchFace.WatchFaceCommandType.PayloadCase entry = WatchFace.WatchFaceCommandType.PayloadCase.INFO_LIST;
            $SwitchMap$app$protocol$WatchFace$WatchFaceCommandType$PayloadCase[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            WatchFace.WatchFaceCommandType.PayloadCase entry = WatchFace.WatchFaceCommandType.PayloadCase.SUPPORT_DATA_LIST;
            $SwitchMap$app$protocol$WatchFace$WatchFaceCommandType$PayloadCase[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            WatchFace.WatchFaceCommandType.PayloadCase entry = WatchFace.WatchFaceCommandType.PayloadCase.EDIT_REQUEST;
            $SwitchMap$app$protocol$WatchFace$WatchFaceCommandType$PayloadCase[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            WatchFace.WatchFaceCommandType.PayloadCase entry = WatchFace.WatchFaceCommandType.PayloadCase.EDIT_RESPONSE;
            $SwitchMap$app$protocol$WatchFace$WatchFaceCommandType$PayloadCase[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // BG_IMAGE_RESULT takes 12, the last number before PAYLOAD_NOT_SET.
            WatchFace.WatchFaceCommandType.PayloadCase entry = WatchFace.WatchFaceCommandType.PayloadCase.BG_IMAGE_RESULT;
            $SwitchMap$app$protocol$WatchFace$WatchFaceCommandType$PayloadCase[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            // Slot 12 needs an enum of at least 13 constants. Otherwise
            // ArrayIndexOutOfBoundsException propagates out of the static block and the class
            // fails to initialize.
            WatchFace.WatchFaceCommandType.PayloadCase entry = WatchFace.WatchFaceCommandType.PayloadCase.PAYLOAD_NOT_SET;
            $SwitchMap$app$protocol$WatchFace$WatchFaceCommandType$PayloadCase[12] = 13;
        } catch (NoSuchFieldError e) {}
    }
}
