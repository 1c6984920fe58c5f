package app.ble.result;

/** Upgrade state of the band: 1 while it waits in upgrade mode. */
public class UpgradeStatusResult {
    public int state;

    @Override
    public String toString() {
        return "UpgradeStatusResult{state=" + state + "}";
    }
}
