/*
 * Converts WGS84 coordinates to GCJ02, tests whether a TrackPoint falls inside a set of included
 * boxes but outside every excluded box, and checks whether any location provider is on.
 * wgs84ToGcj02 first applies a single coarse rectangle test, then computes raw offsets from two
 * trigonometric polynomials around the reference point (105, 35), and scales them to degrees with
 * the ellipsoid constants below. isInChina uses the finer box lists instead of that rectangle.
 * Every member is static.
 */
package app.bluetooth.prompt;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;

import app.location.TrackPoint;

public class MapCoordUtils {
    public static double pi = 3.1415926535897932384626;
    /**
     * semiMajorAxis and eccentricitySq serve as a and e² in the radius-of-curvature scaling inside
     * wgs84ToGcj02.
     */
    public static double semiMajorAxis = 6378245.0;
    public static double eccentricitySq = 0.00669342162296594323;

    // 中国边界框数据
    public static BoundingBox[] chinaBoundingBoxes = {new BoundingBox(49.2204, 79.4462, 42.8899, 96.3300),
            new BoundingBox(54.1415, 109.6872, 39.3742, 135.0002),
            new BoundingBox(42.8899, 73.1246, 29.5297, 124.143255),
            new BoundingBox(29.5297, 82.9684, 26.7186, 97.0352),
            new BoundingBox(29.5297, 97.0253, 20.414096, 124.367395),
            new BoundingBox(20.414096, 107.975793, 17.871542, 111.744104)
    };

    // 需要排除的区域
    public static BoundingBox[] excludedRegions = {new BoundingBox(25.398623, 119.921265, 21.785006, 122.497559),
            new BoundingBox(22.2840, 101.8652, 20.0988, 106.6650),
            new BoundingBox(21.5422, 106.4525, 20.4878, 108.0510),
            new BoundingBox(55.8175, 109.0323, 50.3257, 119.1270),
            new BoundingBox(55.8175, 127.4568, 49.5574, 137.0227),
            new BoundingBox(44.8922, 131.2662, 42.5692, 137.0227)
    };

    // WGS84 -> GCJ02
    public static LatLng wgs84ToGcj02(double lng, double lat) {
        // Arguments arrive as (lng, lat), but LatLng takes (lat, lng). Input outside the rectangle
        // is returned unchanged; for example, lng 2.35 and lat 48.85 fail lng >= 72.004 and return
        // LatLng(48.85, 2.35).
        if (out(lng, lat)) return new LatLng(lat, lng);
        // Both transforms take their offsets from the reference point (105, 35). For lng 116 and
        // lat 40, that gives x = 11 and y = 5.
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        // magic is 1 − e²·sin²φ.
        magic = 1 - eccentricitySq * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The latitude offset is divided by the meridian radius a(1−e²)/magic^1.5 and converted
        // from radians to degrees. The longitude offset below uses the parallel radius
        // a/√magic·cos φ.
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySq)) / (magic * sqrtMagic) * pi);
        dLng = (dLng * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * pi);
        return new LatLng(lat + dLat, lng + dLng);
    }

    // 粗略判断坐标是否在中国范围之外
    private static boolean out(double lng, double lat) {
        // This is one coarse rectangle, much wider than the box lists used by isInChina.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        // This returns a raw offset that is only scaled to degrees in wgs84ToGcj02; the abs keeps
        // the square root defined when x is negative.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 判断是否在中国
     */
    public static boolean isInChina(TrackPoint point) {
        // The first included box that contains the point decides. After that, any excluded box
        // that contains it makes the result false.
        for (BoundingBox box : chinaBoundingBoxes) {
            if (isInBox(box, point)) {
                for (BoundingBox excludedBox : excludedRegions) {
                    if (isInBox(excludedBox, point)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public static boolean isInBox(BoundingBox box, TrackPoint point) {
        // Edges are inclusive, so a point at latitude 42.8899 on a shared edge matches both
        // adjacent boxes.
        return point.lon >= box.minLon && point.lon <= box.maxLon && point.lat >= box.minLat && point.lat <= box.maxLat;
    }

    public static class BoundingBox {
        public double minLon, maxLat, maxLon, minLat;

        /**
         * The corners may come in either order. For example, (49.2204, 79.4462, 42.8899, 96.33)
         * gives minLat 42.8899, maxLat 49.2204, minLon 79.4462, maxLon 96.33.
         */
        public BoundingBox(double lat1, double lon1, double lat2, double lon2) {
            this.minLon = Math.min(lon1, lon2);
            this.maxLat = Math.max(lat1, lat2);
            this.maxLon = Math.max(lon1, lon2);
            this.minLat = Math.min(lat1, lat2);
        }
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Either provider alone counts as enabled; a missing LocationManager counts as
            // disabled.
            return gpsEnabled || networkEnabled;
        }
        return false;
    }
}
