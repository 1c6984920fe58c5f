package health.device.sdk.model;

/**
 * Feature switches sent to the band as bits 1, 2, 5, 6 and 7 of one byte.
 */
public class SettingsCommand {
    public boolean switchBit1;
    public boolean switchBit2;
    public boolean switchBit5;
    public boolean switchBit6;
    public boolean switchBit7;

    /** The switches in the order the band's byte is read: bits 7, 6, 5, 1 and 2. */
    public SettingsCommand(boolean switchBit7, boolean switchBit6, boolean switchBit5, boolean switchBit1, boolean switchBit2) {
        this.switchBit7 = switchBit7;
        this.switchBit6 = switchBit6;
        this.switchBit5 = switchBit5;
        this.switchBit1 = switchBit1;
        this.switchBit2 = switchBit2;
    }

    @Override
    public String toString() {
        return "SettingsCommand{" + switchBit1 + "," + switchBit2 + "," + switchBit5 + "," + switchBit6 + "," + switchBit7 + "}";
    }
}
