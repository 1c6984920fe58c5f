package app.ble.model;

import java.util.ArrayList;
import java.util.List;

/** Supported types and a state. */
public class TypesInfo {
    public int state;
    public List<Integer> types = new ArrayList<>();

    @Override
    public String toString() {
        return "TypesInfo{state=" + state + ", types=" + types + "}";
    }
}
