package app.ble.model;

/** Main and sub id of a band module. */
public class ModuleInfo {
    public int mainId;
    public int subId;

    @Override
    public String toString() {
        return "ModuleInfo{mainId=" + mainId + ", subId=" + subId + "}";
    }
}
