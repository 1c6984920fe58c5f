/*
 * Plain marker data with LatLng points; all four anchor values start at 0.5.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

public class MarkerInfo {
    public int type;
    public int index;

    public LatLng[] points;

    public float anchorU= 0.5f;
    public float anchorV = 0.5f;
    public float infoAnchorU =0.5f;
    public float infoAnchorV = 0.5f;
}
