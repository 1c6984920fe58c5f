/*
 * Shows a read-only Google map and keeps a bitmap snapshot of it in the bitmap field. The parent
 * constructor receives the DrawBean and the value 30. onMapReady runs the parent setup, then turns
 * off every gesture and replaces the click listeners so that taps change nothing. It then
 * schedules one snapshot 500 ms later on the main thread. takeSnapshot can be called afterwards to
 * refresh the same field and hand the image to a callback; getBitmap returns null until the first
 * snapshot has arrived.
 */
package com.brirenia.common.map;

import android.graphics.Bitmap;
import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import app.base.common.draw.DrawBean;
import lib.app.common.util.ErrorLogger;
import app.log.Logger;
import sdk.ble.util.ThreadUtils;

import java.util.concurrent.TimeUnit;

public class HbGMapShareMangment extends HbGMapMangment {
    /**
     * Latest map snapshot. It is null until a snapshot callback fires, and both takeSnapshot and
     * the delayed snapshot in onMapReady overwrite it, so whichever finishes last wins.
     */
    private Bitmap bitmap;

    public HbGMapShareMangment(DrawBean drawBean) {
        super(drawBean, 30);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The field is assigned before the callback runs, so getBitmap called from inside
     * onBitmapReady already returns this snapshot; a null callback only updates the field.
     */
    public void takeSnapshot(ErrorLogger callback) {
        viewPager.snapshot(new GoogleMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap snapshot) {
                bitmap = snapshot;
                if (callback != null) {

                    callback.onBitmapReady(snapshot);
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The parent setup runs first, so each listener set below replaces any listener of the
        // same kind that the parent installed on the map.
        super.onMapReady(googleMap);
        // With every gesture disabled the camera stays where the parent placed it, so the snapshot
        // shows that framing.
        viewPager.getUiSettings().setAllGesturesEnabled(false);
        viewPager.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Logger.log("");
                // Returning true consumes the marker click, so the map's default reaction (moving
                // the camera to the marker and opening its info window) does not happen.
                return true;
            }
        });
        // Empty listeners are installed on purpose, so map, my-location and info-window taps are
        // silently ignored rather than handled by a parent listener.
        viewPager.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }
        });
        viewPager.setOnMyLocationClickListener(new GoogleMap.OnMyLocationClickListener() {
            @Override
            public void onMyLocationClick(@NonNull Location location) {

            }
        });
        viewPager.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {

            }
        });

        // 延时截取地图快照
        ThreadUtils.executeDelayed(500, TimeUnit.MILLISECONDS, new ThreadUtils.Task() {

            // The delayed task runs off the main thread, and GoogleMap may only be touched on the
            // main thread, so the snapshot call is posted back through the dispatcher.
            @Override
            public void doAction(ThreadUtils.Dispatcher mainThread) {
                mainThread.post(new ThreadUtils.MainRunnable() {
                    @Override
                    public void runMainThread() {
                        viewPager.snapshot(new GoogleMap.SnapshotReadyCallback() {
                            @Override
                            public void onSnapshotReady(Bitmap snapshot) {
                                // Only the field is updated here and no callback is notified;
                                // callers that need a notification must use takeSnapshot.
                                bitmap = snapshot;
                            }
                        });
                    }
                });
            }
        });


    }
}
