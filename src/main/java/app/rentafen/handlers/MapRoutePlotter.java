/*
 * Builds the route for the training map screen: each TrackPoint becomes a LatLng, the array is
 * wrapped in a MarkerInfo with start and end icons, and on the main thread the map container is
 * made visible, the MarkerInfo goes to the activity's map fragment, and that fragment is shown. It
 * changes no other layout and schedules no camera move.
 */
package app.rentafen.handlers;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.brirenia.elsadex.rentafen.R;

import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import app.location.TrackPoint;
import app.map.MarkerInfo;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.MapCoordUtils;

public class MapRoutePlotter implements Action {

    public final MapPointsCallback owner;

    public final List points;

    public MapRoutePlotter(final MapPointsCallback owner, final List points) {
        this.owner = owner;
        this.points = points;
    }

    @Override
    public void doAction(ThreadAction action) {
        LatLng[] mLatLngLists;

        int size = this.points.size();
        mLatLngLists = new LatLng[size];
        boolean isProcess = true;
        //判断是否是国内 如果是国内转化纠偏值 如果不是不纠偏

        if (MapCoordUtils.isInChina((TrackPoint) this.points.get(0)))
        {
            isProcess = true;
        } else {
            isProcess = false;
        }


        for (int i = 0; i < size; i++) {

            if (isProcess)
            {

                // The argument order here is longitude then latitude, opposite to the LatLng
                // constructor on the other branch.
                mLatLngLists[i] = MapCoordUtils.wgs84ToGcj02(((TrackPoint) this.points.get(i)).lon, ((TrackPoint) this.points.get(i)).lat);
            } else {
                mLatLngLists[i] = new LatLng(((TrackPoint) this.points.get(i)).lat, ((TrackPoint) this.points.get(i)).lon);
            }


        }

        MarkerInfo param = new MarkerInfo();
        param.points = mLatLngLists;
        param.index = R.mipmap.starting;
        param.type = R.mipmap.end;
        param.anchorU = 0.5f;
        param.anchorV = 1.0f;
        param.infoAnchorU = 0.0f;
        param.infoAnchorV = 1.0f;

        final MarkerInfo markerInfo = param;

        action.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                // Checked again on the main thread because the screen may have closed while the
                // conversion ran.
                if (MapRoutePlotter.this.owner.activity.isDestroyed() || MapRoutePlotter.this.owner.activity.isFinishing()) {
                    return;
                } else {
                    MapRoutePlotter.this.owner.activity.binding.mapContainer.setVisibility(View.VISIBLE);
                    // The route config is set before the fragment transaction shows the map.
                    MapRoutePlotter.this.owner.activity.mapFragment.setMapConfig(markerInfo);

                    FragmentManager fManager = MapRoutePlotter.this.owner.activity.getSupportFragmentManager();
                    FragmentTransaction beginTransaction = fManager.beginTransaction();
                    beginTransaction.show(MapRoutePlotter.this.owner.activity.mapFragment);
                    // commitAllowingStateLoss avoids the exception commit() would throw once the
                    // activity's state has been saved.
                    beginTransaction.commitAllowingStateLoss();

                }
            }
        });
    }

}
