/*
 * Shows one training session on a map page and keeps its detail data current. onCreate takes a
 * HealthTrainBean from the intent's "data" bundle, lays out the page, binds the bean and calls
 * loadTrainingDetail. That method looks up the detail item by the bean's tId and, when Google Play
 * services is available, queries the session's GPS points. If the item has not been downloaded
 * yet, the first load asks HealthSyncManager to fetch it with this activity as the ResultCallback,
 * and onSuccess then runs loadTrainingDetail again. onDestroy removes the map fragment and drops
 * the sync manager's reference to this activity.
 */
package com.brirenia.elsadex.rentafen.activity;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.SupportMapFragment;
import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.HealthTrainItemBean;
import com.brirenia.common.map.HbGMapMangment;
import com.brirenia.common.net.response.HealthTrainingResult;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.rentafen.R;

import app.log.Logger;
import app.callback2.ResultCallback;
import app.core.common.util.ui.StatusBarHelper;
import rentafen.databinding.MapBaseBinding;
import rentafen.databinding.MapBinding;
import app.rentafen.handlers.MapPointsCallback;
import app.account.HealthSyncManager;
import app.control.stack.ActivityStack;
import app.device.sync2.GpsItemQueryAction;
import app.device.sync2.TrainDataManager;
import app.device.sync2.TrainingGpsManager;
import app.clockdial.cloud.DeviceHelper;

public class TrainingMapActivity extends BaseActivity implements ResultCallback {
    public HbGMapMangment mapFragment;
    public MapBaseBinding binding;
    /**
     * Starts true and goes false once the detail download is requested, so the reload run from
     * onSuccess does not request it again and loop.
     */
    public boolean isFirstLoad = true;
    public HealthTrainItemBean trainItem;
    /**
     * Set only from the intent in onCreate; its tId keys both the item lookup and the GPS query.
     */
    public HealthTrainBean trainBean;

    @Override
    public String getPageName() {
        return "体能训练详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_map;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (MapBaseBinding) super.binding;
        // The intent is read only when no bean is set yet.
        if (this.trainBean == null) {
            Bundle bundleExtra = getIntent().getBundleExtra("data");
            if (bundleExtra.containsKey("training")) {
                this.trainBean = (HealthTrainBean) bundleExtra.getParcelable("training");
            }
        }
        // Without a bean there is no tId to query, so the page closes before any view setup.
        if (this.trainBean == null) {
            finish();
            return;
        }
        // This page uses its own back button instead of the title bar.
        getTitleLayout().setVisibility(View.GONE);
        ((ConstraintLayout.LayoutParams) this.binding.backButton.getLayoutParams()).topMargin = StatusBarHelper.getStatusBarHeight();
        this.binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrainingMapActivity.this.onBackPressed();
            }
        });
        // The fragment comes from the layout by id, so it exists before onResume forwards to it.
        this.mapFragment = (HbGMapMangment) getSupportFragmentManager().findFragmentById(R.id.map);
        ((MapBinding) this.binding).healthTrain = this.trainBean;
        loadTrainingDetail();
    }

    @Override
    public void onDestroy() {
        // The fragment is removed through the fragment manager, which also destroys it. The
        // field is then nulled so a later onResume skips it.
        this.binding.mapContainer.removeAllViews();
        if (this.mapFragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.beginTransaction().remove(this.mapFragment).commitNowAllowingStateLoss();
        }
        this.mapFragment = null;
        super.onDestroy();
        HealthSyncManager syncManager = HealthSyncManager.getInstance();
        // Cleared only when it still refers to this activity, so a callback set by another owner
        // stays in place.
        if (syncManager.trainingCallback == this) {
            syncManager.trainingCallback = null;
        }
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SupportMapFragment mapFragment = this.mapFragment;
        if (mapFragment != null) {
            mapFragment.onResume();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Logger.logInfo("getTrainingDetail resultBean:" + ((HealthTrainingResult) obj), false);
        try {
            // Blocks the calling thread for 200 ms before rereading the item; an interrupt is only
            // printed and the reload still runs.
            Thread.sleep(200L);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        loadTrainingDetail();
    }

    @Override
    public void onFail(int code) {
    }

    public final void loadTrainingDetail() {
        DeviceHelper.getTrainItem(this.trainBean.tId, new app.callback.ResultCallback() {
            @Override
            public void onResult(Object obj) {
                final HealthTrainItemBean healthTrainItemBean = (HealthTrainItemBean) obj;
                // The lookup is asynchronous, so a null result, or one that arrives after the
                // activity is finishing or destroyed, is dropped.
                if (healthTrainItemBean != null && !TrainingMapActivity.this.isDestroyed() && !TrainingMapActivity.this.isFinishing()) {
                    TrainingMapActivity.this.trainItem = healthTrainItemBean;
                    ((MapBinding) TrainingMapActivity.this.binding).healthTrainItem = healthTrainItemBean;
                    Logger.logInfo("TrainingChartFragment getDetail", false);
                    if (healthTrainItemBean.isDownLoadItem == 0 && TrainingMapActivity.this.isFirstLoad) {
                        TrainingMapActivity.this.isFirstLoad = false;
                        HealthSyncManager.getInstance().getTrainingDetail(healthTrainItemBean.tId, TrainingMapActivity.this);
                    }
                }
            }
        });
        // A return of 0 is ConnectionResult.SUCCESS; on any other status no GPS points are
        // queried.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0) {
            String tId = this.trainBean.tId;
            MapPointsCallback pointsCallback = new MapPointsCallback(this);
            TrainingGpsManager gpsManager = TrainingGpsManager.getInstance();
            // The query runs through DeviceHelper.execute keyed by TrainDataManager, and
            // MapPointsCallback, holding this activity, receives the points.
            DeviceHelper.execute(TrainDataManager.class, new GpsItemQueryAction(gpsManager, tId, pointsCallback));
        }
    }
}
