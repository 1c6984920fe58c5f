package app.ble.model;

/** Live heart rate, pressure and blood pressure. */
public class VitalSigns {
    public int hr;
    public int press;
    public int bp;

    @Override
    public String toString() {
        return "VitalSigns{hr=" + hr + ", press=" + press + ", bp=" + bp + "}";
    }
}
