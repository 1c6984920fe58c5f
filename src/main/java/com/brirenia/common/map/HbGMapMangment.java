/*
 * Map fragment that draws a track from a MarkerInfo's points: a start marker, a line through every
 * point, an end marker, and a camera move that fits them all. setMapConfig stores the config and,
 * while the map is not ready, initialises the maps SDK and requests the map asynchronously.
 * onMapReady keeps the GoogleMap, marks it ready, draws, then applies a raw-resource style.
 * drawMap first removes whatever it drew before, so each call replaces the track.
 */
package com.brirenia.common.map;

import android.content.res.Resources;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.brirenia.common.R;

import app.log.Logger;
import app.map.MarkerInfo;
import app.bluetooth.prompt.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供一个在google map上绘制轨迹的功能
 */
public class HbGMapMangment extends SupportMapFragment implements OnMapReadyCallback {

    /**
     * May be null. drawMap then only clears the previous overlays and draws nothing.
     */
    public MarkerInfo mapConfig;

    public List<Marker> markers = new ArrayList<>();

    private Polyline trackLine;

    public GoogleMap map;

    /**
     * Becomes true only in onMapReady; it decides whether setMapConfig requests the map or draws
     * right away.
     */
    public boolean mapReady = false;

    public HbGMapMangment(MarkerInfo mapConfig) {
        this.mapConfig = mapConfig;
    }

    public HbGMapMangment() {
    }

    /**
     * 设置地图配置
     */
    public void setMapConfig(MarkerInfo mapConfig) {
        this.mapConfig = mapConfig;
        if (!mapReady) {
            try {
                MapsInitializer.initialize(CommonUtil.appContext);
            } catch (Exception e) {
                e.printStackTrace();
            }

            boolean googleServiceAvailable = GooglePlayServicesUtil
                    .isGooglePlayServicesAvailable(CommonUtil.appContext) == ConnectionResult.SUCCESS;
            // Without Play services returning SUCCESS, it returns before requesting the map. The
            // config stays stored, but nothing is drawn.
            if (!googleServiceAvailable) {
                Logger.logError("google map初始化失败...", true);
                return;
            }
            getMapAsync(this);
        }
        // After getMapAsync, mapReady is normally still false, so drawing is left to onMapReady,
        // which reads the config stored above.
        if (mapReady) {
            drawMap();
        }
    }

    /**
     * 获取异步取回地图的默认状。
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        map = googleMap;
        mapReady = true;
        // The track is drawn before the style is set. Style failures are only logged, so the map
        // and track remain usable.
        drawMap();
        try {
            // 使用raw资源文件定制地图样式，如果解析失败，不影响运行
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            getContext(), R.raw.style_json));

            if (!success) {
                Logger.logError("Style parsing failed.", true);
            }
        } catch (Resources.NotFoundException e) {
            Logger.logError("Can't find style. Error: " + e, true);
        }


    }

    /**
     * 在地图上绘制线条 增加覆盖物
     */
    public final void drawMap() {
        // map stays null until onMapReady has run.
        if (map == null) {
            Logger.logInfo("请先初始化地图", false);
            return;
        }
        // Old overlays are removed before the config checks, so a null or empty config erases the
        // previous track.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (trackLine != null) {
            trackLine.remove();
            trackLine = null;
        }
        if (mapConfig == null) {
            return;
        }
        LatLng[] datas = mapConfig.points;
        if (datas == null || datas.length == 0) {
            return;
        }
        // 关闭指南针。
        map.getUiSettings().setCompassEnabled(false);
        MarkerOptions markerOptions = new MarkerOptions();
        // A non-zero index is used as a drawable resource id for the start icon, with its anchor;
        // 0 keeps the default marker.
        if (mapConfig.index != 0) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(mapConfig.index));
            markerOptions.anchor(mapConfig.anchorU, mapConfig.anchorV);
        }
        // The start marker sits at the first point. With a single point, the start and end markers
        // share one position.
        markerOptions.position(mapConfig.points[0]);
        // drawMap removes the markers and line it drew before, so each call leaves one pair of
        // markers and one line.
        markers.add(map.addMarker(markerOptions));

        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.add(mapConfig.points);
        polylineOptions.color(getContext().getResources().getColor(R.color.map_line));
        trackLine = map.addPolyline(polylineOptions);

        MarkerOptions endMarkerOptions = new MarkerOptions();
        // A non-zero type supplies the end icon's drawable resource, anchored with infoAnchorU and
        // infoAnchorV; 0 keeps the default marker.
        if (mapConfig.type != 0) {
            endMarkerOptions.icon(BitmapDescriptorFactory.fromResource(mapConfig.type));
            endMarkerOptions.anchor(mapConfig.infoAnchorU, mapConfig.infoAnchorV);
        }
        endMarkerOptions.position(mapConfig.points[mapConfig.points.length - 1]);
        markers.add(map.addMarker(endMarkerOptions));


        // The bounds grow to cover every point. For example, points (10,20) and (12,25) give a box
        // from (10,20) to (12,25).
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (LatLng loc : mapConfig.points) {
            b.include(loc);
        }
        // Padding in pixels kept between the fitted bounds and the map's edges.
        int padding = 200;

        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(b.build(), padding);


        map.moveCamera(cu);
    }

}
