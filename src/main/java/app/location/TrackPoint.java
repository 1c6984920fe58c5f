/*
 * A mutable track point whose toString writes its five fields as a JSON-style object.
 */
package app.location;

public class TrackPoint {

    public double lat;
    public double lon;
    public double distance;
    public int pace;
    public int paceAvg;

    public TrackPoint() {}

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Numbers use Java's default formatting, so lat 31.5 and pace 300 appear as "lat":31.5 and
        // "pace":300.
        sb.append("{"); // 经纬度等：{"lat":...,"lon":...,"distance":...,"pace":...,"paceAvg":...}
        sb.append("\"lat\":"); sb.append(lat);
        sb.append(",\"lon\":"); sb.append(lon);
        sb.append(",\"distance\":"); sb.append(distance);
        sb.append(",\"pace\":"); sb.append(pace);
        sb.append(",\"paceAvg\":"); sb.append(paceAvg);
        sb.append("}");
        return sb.toString();
    }
}
