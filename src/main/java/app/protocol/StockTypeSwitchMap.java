/*
 * Maps Stock.StockType.PayloadCase positions 0 to 4 to the numbers 1 to 5 once, at class
 * initialization, ending with PAYLOAD_NOT_SET. Each constant is referenced in its own try block,
 * so a missing one leaves only its slot at 0.
 */
package app.protocol;

public class StockTypeSwitchMap {
    // Switch labels indexed by payload case ordinal; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$app$protocol$Stock$StockType$PayloadCase = new int[Stock.StockType.PayloadCase.values().length];

    static {
        try {
            Stock.StockType.PayloadCase entry = Stock.StockType.PayloadCase.STOCK_INFO;
            $SwitchMap$app$protocol$Stock$StockType$PayloadCase[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Stock.StockType.PayloadCase entry = Stock.StockType.PayloadCase.STOCK_INFO_LIST;
            $SwitchMap$app$protocol$Stock$StockType$PayloadCase[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Stock.StockType.PayloadCase entry = Stock.StockType.PayloadCase.SYMBOL;
            $SwitchMap$app$protocol$Stock$StockType$PayloadCase[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Stock.StockType.PayloadCase entry = Stock.StockType.PayloadCase.STOCK_SYMBOL_LIST;
            $SwitchMap$app$protocol$Stock$StockType$PayloadCase[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Slot 4 requires at least five constants; otherwise this store throws
            // ArrayIndexOutOfBoundsException, which is not caught here.
            Stock.StockType.PayloadCase entry = Stock.StockType.PayloadCase.PAYLOAD_NOT_SET;
            $SwitchMap$app$protocol$Stock$StockType$PayloadCase[4] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
