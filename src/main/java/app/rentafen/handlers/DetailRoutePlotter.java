/*
 * Converts the filtered track points into a LatLng route, packs it with start and end marker icons
 * into a MarkerInfo, and then reveals the map on the training detail screen. The coordinate
 * conversion runs inside doAction, and only the view and fragment work is posted through
 * ThreadAction.execute as a MainThreadTask. After the route is handed to the activity's map
 * manager, a 200 ms delayed task nudges the camera zoom, and the map fragment is shown with a
 * transaction that tolerates state loss.
 */
package app.rentafen.handlers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.brirenia.common.map.HbGMapMangment;
import com.brirenia.elsadex.rentafen.R;

import androidx.fragment.app.FragmentTransaction;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.location.TrackPoint;
import app.log.Logger;
import app.map.MarkerInfo;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.MapCoordUtils;
import app.clockdial.cloud.DeviceHelper;

public class DetailRoutePlotter implements Action {

    public final DetailPointsCallback owner;

    public final List points;

    public DetailRoutePlotter(final DetailPointsCallback owner, final List points) {
        this.owner = owner;
        this.points = points;
    }

    @Override
    public void doAction(ThreadAction action) {
        LatLng[] mLatLngLists;

        // The list must hold at least one element, because element 0 is read below to choose the
        // conversion; DetailPointsCallback returns before creating this action when its list is
        // empty.
        int size = this.points.size();
        mLatLngLists = new LatLng[size];
        // The whole route is either converted or left as it is based only on the first point, so
        // every point in a track gets the same treatment.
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

                // wgs84ToGcj02 takes longitude first, the reverse of the LatLng constructor on the
                // other branch, which takes latitude first.
                mLatLngLists[i] = MapCoordUtils.wgs84ToGcj02(((TrackPoint) this.points.get(i)).lon, ((TrackPoint) this.points.get(i)).lat);
            } else {
                mLatLngLists[i] = new LatLng(((TrackPoint) this.points.get(i)).lat, ((TrackPoint) this.points.get(i)).lon);
            }


        }

        MarkerInfo param = new MarkerInfo();
        param.points = mLatLngLists;
        // The start and end icon resource ids go into the fields named index and type.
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
                // The activity can close between scheduling and running this task, so it is
                // checked again on the main thread before any of its views are touched.
                if (DetailRoutePlotter.this.owner.activity.isDestroyed() || DetailRoutePlotter.this.owner.activity.isFinishing()) {
                    return;
                } else {
                    DetailRoutePlotter.this.owner.activity.trainingDetailBinding.mapContainer.setVisibility(View.VISIBLE);

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) DetailRoutePlotter.this.owner.activity.trainingDetailBinding.detailView.getLayoutParams();
                    // The detail panel is pinned to the parent's top with a 550 dp margin instead
                    // of sitting below another view: topToBottom = -1 clears that constraint
                    // (ConstraintLayout's UNSET) and topToTop = 0 targets the parent (PARENT_ID).
                    layoutParams.topMargin = CommonUtil.dpToPx(550.0f);
                    layoutParams.topToBottom = -1;
                    layoutParams.topToTop = 0;

                    DetailRoutePlotter.this.owner.activity.trainingDetailBinding.spaceView.setVisibility(View.GONE);

                    DetailRoutePlotter.this.owner.activity.trainingDetailBinding.mapButton.setVisibility(View.VISIBLE);

                    // The route is handed to the map manager before the fragment is shown and
                    // before the delayed zoom runs.
                    DetailRoutePlotter.this.owner.activity.mapManager.setMapConfig(markerInfo);

                    // Nudge the zoom shortly after the route is set.
                    DeviceHelper.runDelayed(200, TimeUnit.MILLISECONDS, new Action() {
                        @Override
                        public void doAction(ThreadAction action) {
                            action.execute(new MainThreadTask() {
                                @Override
                                public void runMainThread() {

                                    // The zoom is applied only when a screen size can be read and
                                    // the map manager exists; when the manager has no map yet,
                                    // only a log entry is written and the camera stays where it
                                    // is.
                                    if (CommonUtil.screenSize(DetailRoutePlotter.this.owner.activity) != null) {
                                        HbGMapMangment maps = DetailRoutePlotter.this.owner.activity.mapManager;

                                        if (maps != null) {
                                            if(maps.map==null){

                                                Logger.logInfo("请先初始化地图",false);
                                            }else {
                                                // zoomBy(0.01f) followed by zoomOut() leaves the
                                                // camera 0.99 levels further out than before; e.g.
                                                // from level 15.0 it goes to 15.01 and then to
                                                // 14.01.
                                                CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(0.01f);
                                                maps.map.moveCamera(cameraUpdate);
                                                CameraUpdate update1 = CameraUpdateFactory.zoomOut();
                                                maps.map.moveCamera(update1);

                                            }


                                        }
                                    }
                                }
                            });
                        }
                    });

                    FragmentManager fManager = DetailRoutePlotter.this.owner.activity.getSupportFragmentManager();
                    FragmentTransaction beginTransaction = fManager.beginTransaction();
                    beginTransaction.show(DetailRoutePlotter.this.owner.activity.mapManager);
                    // commitAllowingStateLoss lets the transaction go through even after the
                    // activity has saved its state, where commit() would throw.
                    beginTransaction.commitAllowingStateLoss();

                    DetailRoutePlotter.this.owner.activity.trainingDetailBinding.detailView.setForceShowDistance(true);
                }
            }
        });
    }

}
