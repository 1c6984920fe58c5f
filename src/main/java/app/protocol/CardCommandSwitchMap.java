/*
 * Builds a lookup table during class initialization from Nfc.CardCommand.PayloadCase positions to
 * the numbers 1 through 11, following the order the constants are referenced here and ending with
 * PAYLOAD_NOT_SET. The array length comes from values().length, and each try block stores into one
 * fixed slot. A constant missing at runtime throws NoSuchFieldError, which is caught, so only that
 * slot stays at its default of 0.
 */
package app.protocol;

public class CardCommandSwitchMap {
    // Switch labels indexed by payload case ordinal; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$app$protocol$Nfc$CardCommand$PayloadCase = new int[Nfc.CardCommand.PayloadCase.values().length];

    static {
        try {
            Nfc.CardCommand.PayloadCase entry = Nfc.CardCommand.PayloadCase.COMMAND;
            $SwitchMap$app$protocol$Nfc$CardCommand$PayloadCase[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Nfc.CardCommand.PayloadCase entry = Nfc.CardCommand.PayloadCase.ISSUE_CARD;
            $SwitchMap$app$protocol$Nfc$CardCommand$PayloadCase[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Example trace: CARD_DATA resolves, so slot 2 receives 3. Had it been missing, slot 2
            // would keep 0 and the CARD_INFO block would still store 4 in slot 3.
            Nfc.CardCommand.PayloadCase entry = Nfc.CardCommand.PayloadCase.CARD_DATA;
            $SwitchMap$app$protocol$Nfc$CardCommand$PayloadCase[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Nfc.CardCommand.PayloadCase entry = Nfc.CardCommand.PayloadCase.CARD_INFO;
            $SwitchMap$app$protocol$Nfc$CardCommand$PayloadCase[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Nfc.CardCommand.PayloadCase entry = Nfc.CardCommand.PayloadCase.CARD_INFO_LIST;
            $SwitchMap$app$protocol$Nfc$CardCommand$PayloadCase[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            Nfc.CardCommand.PayloadCase entry = Nfc.CardCommand.PayloadCase.AID;
            $SwitchMap$app$protocol$Nfc$CardCommand$PayloadCase[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            Nfc.CardCommand.PayloadCase entry = Nfc.CardCommand.PayloadCase.BALANCE_INFO;
            $SwitchMap$app$protocol$Nfc$CardCommand$PayloadCase[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            Nfc.CardCommand.PayloadCase entry = Nfc.CardCommand.PayloadCase.CONFIG;
            $SwitchMap$app$protocol$Nfc$CardCommand$PayloadCase[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            Nfc.CardCommand.PayloadCase entry = Nfc.CardCommand.PayloadCase.COMMAND_INFO_LIST;
            $SwitchMap$app$protocol$Nfc$CardCommand$PayloadCase[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            Nfc.CardCommand.PayloadCase entry = Nfc.CardCommand.PayloadCase.CAPABILITY;
            $SwitchMap$app$protocol$Nfc$CardCommand$PayloadCase[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // Slot 10 needs an enum of at least 11 constants. A shorter one makes this store throw
            // ArrayIndexOutOfBoundsException, which the NoSuchFieldError handler does not catch,
            // so class initialization fails.
            Nfc.CardCommand.PayloadCase entry = Nfc.CardCommand.PayloadCase.PAYLOAD_NOT_SET;
            $SwitchMap$app$protocol$Nfc$CardCommand$PayloadCase[10] = 11;
        } catch (NoSuchFieldError e) {}
    }
}
