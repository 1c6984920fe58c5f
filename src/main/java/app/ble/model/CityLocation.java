package app.ble.model;

/** A place: city code and name, latitude and longitude. */
public class CityLocation {
    public String cityCode;
    public String cityName;
    public float lat;
    public float lng;

    @Override
    public String toString() {
        return "Location2{cityCode=" + cityCode + ", cityName=" + cityName + ", lat=" + lat + ", lng=" + lng + "}";
    }
}
