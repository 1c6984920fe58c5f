package app.ble.model;

/** Factory test readings of the band sensors. */
public class SensorStatus {
    public int x;
    public int y;
    public int z;
    public int hrState;
    public int hrValue;
    public int ledState;
    public int infraredState;
    public int infraredValue;
    public int lightState;
    public int light;
    public int msgState;
    public int sreenState;
    public int peeState;
    public int guiMaiState;
    public int dianrongState;
    public int dianrongValue;
    public int gyroscopeState;
    public int gyroscopeValue;
    public int gyroscopeState1;
    public int gyroscopeX1;
    public int gyroscopeY1;
    public int pressureState;
    public int pressureX;
    public int pressureY;
    public int GeomagnetismState;
    public int GeomagnetismX;
    public int GeomagnetismY;
    public int GeomagnetismZ;

    @Override
    public String toString() {
        return "SensorStatus{x=" + x + ", y=" + y + ", z=" + z + ", hrState=" + hrState + ", hrValue=" + hrValue + ", ledState=" + ledState + ", infraredState=" + infraredState + ", infraredValue=" + infraredValue + ", lightState=" + lightState + ", light=" + light + ", msgState=" + msgState + ", sreenState=" + sreenState + ", peeState=" + peeState + ", guiMaiState=" + guiMaiState + ", dianrongState=" + dianrongState + ", dianrongValue=" + dianrongValue + ", gyroscopeState=" + gyroscopeState + ", gyroscopeValue=" + gyroscopeValue + ", gyroscopeState1=" + gyroscopeState1 + ", gyroscopeX1=" + gyroscopeX1 + ", gyroscopeY1=" + gyroscopeY1 + ", pressureState=" + pressureState + ", pressureX=" + pressureX + ", pressureY=" + pressureY + ", GeomagnetismState=" + GeomagnetismState + ", GeomagnetismX=" + GeomagnetismX + ", GeomagnetismY=" + GeomagnetismY + ", GeomagnetismZ=" + GeomagnetismZ + "}";
    }
}
