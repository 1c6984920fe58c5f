package app.ble.model;

/** Units: length, height, weight and temperature, 0 metric and 1 imperial. */
public class DistanceUnit {
    public int lengthUnit;
    public int heightUnit;
    public int weightUnit;
    public int tempUnit;

    @Override
    public String toString() {
        return "DistanceUnit{lengthUnit=" + lengthUnit + ", heightUnit=" + heightUnit + ", weightUnit=" + weightUnit + ", tempUnit=" + tempUnit + "}";
    }
}
