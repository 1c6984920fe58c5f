package app.ble.model;

/** A typed value. */
public class ValueRecord {
    public int type;
    public int value;

    @Override
    public String toString() {
        return "ValueRecord{type=" + type + ", value=" + value + "}";
    }
}
