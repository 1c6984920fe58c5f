package app.ble.model;

/** On/off of the band functions. */
public class FunctionSwitches {
    public int findphone;
    public int findDevice;
    public int musicControl;
    public int weather;
    public int womanhealth;

    @Override
    public String toString() {
        return "FunctionSwitches{findphone=" + findphone + ", findDevice=" + findDevice + ", musicControl=" + musicControl + ", weather=" + weather + ", womanhealth=" + womanhealth + "}";
    }
}
