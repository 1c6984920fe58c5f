/*
 * Shows one recorded training session in detail: a summary, per-item charts, heart-rate zone bars,
 * skipping progress, and speed and GPS data loaded in the background. onCreate reads the session
 * summary from the launching intent, hides the charts that are optional and calls loadDetail.
 * loadDetail queries the full item by the session id and, in its callback, decides which charts,
 * cards and paddings to show, then starts the split-speed query. For items with isDownLoadItem 0,
 * a one-time detail download through HealthSyncManager comes back in onSuccess, which calls
 * loadDetail again. The checkStep and showStride flags switch the screen into a reduced mode with
 * no share icon, a compact detail view and, for checkStep, a Submit button instead of Back.
 */
package com.brirenia.elsadex.rentafen.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.HealthTrainItemBean;
import com.brirenia.common.map.HbGMapMangment;
import com.brirenia.common.net.response.HealthTrainingResult;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.fragment.TrainingChartFragment;
import com.brirenia.elsadex.rentafen.fragment.TrainingChartLineFragment;
import com.brirenia.elsadex.rentafen.ui.TrainingDetailView;

import eightbitlab.com.blurview.RenderScriptBlur;

import app.clockdial.cloud.DeviceHelper;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.core.feature.rentafen.adapter.SpeedChartAdapter;
import rentafen.databinding.TrainingDetailBaseBinding;
import rentafen.databinding.TrainingDetailBinding;
import app.rentafen.handlers.DetailPointsCallback;
import app.rentafen.handlers.DetailSportListCallback;
import app.rentafen.handlers.JumpRestartAction;
import app.account.HealthSyncManager;
import app.control.stack.ActivityStack;
import app.callback.ResultCallback;
import app.device.sync2.GpsItemQueryAction;
import app.device.sync2.HealthSplitCalculator;
import app.device.sync2.TrainDataManager;
import app.device.sync2.TrainingGpsManager;
import app.device.sync2.TrainingSpeedAction;

@Route(path = "/rentafen/DetailActivity")
public class TrainingDetailActivity
        extends BaseActivity
        implements View.OnClickListener, app.callback2.ResultCallback {
    /**
     * Full item for the session; stays null until the loadDetail callback stores it, and is what
     * the share screen and charts receive.
     */
    public HealthTrainItemBean trainItem;
    public HbGMapMangment mapManager;
    public TrainingDetailBaseBinding trainingDetailBinding;
    public SpeedChartAdapter presenter;
    /**
     * Summary passed in by the caller; onCreate finishes the activity when it is absent, so the
     * rest of the code assumes it is non-null.
     */
    public HealthTrainBean training;
    /**
     * Notified once with true in onDestroy and then cleared, so a listener hears about destruction
     * at most once.
     */
    public ResultCallback<Boolean>
            destroyCallback;
    public Bundle savedState;
    public TrainingChartFragment perKmFragment;
    public TrainingChartLineFragment heartRateFragment;
    public TrainingChartLineFragment calorieFragment;
    public TrainingChartLineFragment stepFragment;
    /**
     * When set, the title becomes the stride-check title and the detail view is compact; it is
     * also forwarded to the share screen.
     */
    public boolean showStride = false;
    /**
     * Taken from the key_come_jump_finish extra; it shows the blurred try-again overlay and, for
     * skip types, enlarges the bottom padding.
     */
    public boolean jumpFinish = false;
    /**
     * Check-step mode: Submit shown, Back hidden and the system back press ignored.
     */
    public boolean checkStep = false;
    /**
     * Starts true and is cleared on the first detail download request, so the reload triggered by
     * onSuccess cannot start another download.
     */
    public boolean logPending = true;

    @Override
    public int getLayoutId() {
        return (R.layout.activity_training_detail);
    }

    @Override
    public void onBackPressed() {
        // In check-step mode the back press is swallowed, so the screen can only be left through
        // onSubmit.
        if (this.checkStep) return;
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Opens the map screen with the summary and a shared-element transition from the map
        // container named googleMap.
        if (view.getId() == R.id.btn_map) {
            Intent intent = new Intent();
            intent.setClass(this, TrainingMapActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("training", this.training);
            intent.putExtra("data", bundle);

            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this, this.trainingDetailBinding.mapContainer, "googleMap");
            startActivity(intent, activityOptions.toBundle());
            return;
        }
        if (view.getId() == R.id.txt_heart_area_title) {
            DeviceHelper.launch(this, new Intent(this, HeartRateDescActivity.class));
            return;
        }
        // Any other clicked view opens the share screen; loadDetail registers this activity as the
        // title's right-image listener only after trainItem is set, so the share icon always sends
        // a loaded item.
        Bundle bundle = new Bundle();
        bundle.putParcelable("training", this.trainItem);
        Intent intent = new Intent(this, TrainingShareActivity.class);
        intent.putExtra("data", bundle);
        intent.putExtra("isCheckStep", this.checkStep);
        intent.putExtra("showStride", this.showStride);
        DeviceHelper.launch(this, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.savedState = bundle;
        this.trainingDetailBinding = (TrainingDetailBaseBinding) this.binding;
        // Direct extras are read first; each flag keeps its default false when its key is absent.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("isCheckStep")) {
                this.checkStep = extras.getBoolean("isCheckStep");
            }
            if (extras.containsKey("showStride")) {
                this.showStride = extras.getBoolean("showStride");
            }
            if (extras.containsKey("training")) {
                this.training = (HealthTrainBean) extras.getParcelable("training");
            }
            this.jumpFinish = extras.getBoolean("key_come_jump_finish", false);
        }
        // A caller may instead wrap the summary in a data bundle, the same shape that onClick uses
        // when it starts other screens.
        if (this.training == null) {
            Bundle dataBundle = this.getIntent().getBundleExtra("data");
            if (dataBundle != null && dataBundle.containsKey("training")) {
                this.training = (HealthTrainBean) dataBundle.getParcelable("training");
            }
        }
        if (this.training == null) {
            this.finish();
            return;
        }
        // Submit is shown only in check-step mode, and Back only outside it.
        this.trainingDetailBinding.submitButton.setVisibility(this.checkStep ? View.VISIBLE : View.GONE);
        this.setTitleLeftBackVisible(!this.checkStep ? View.VISIBLE : View.GONE);
        // The fragments are declared in the layout and looked up by id; the casts rely on those
        // ids holding these fragment types.
        this.mapManager = (HbGMapMangment) this.getSupportFragmentManager().findFragmentById(R.id.map);
        this.perKmFragment = (TrainingChartFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment_per_km);
        this.heartRateFragment = (TrainingChartLineFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment_heart);
        this.calorieFragment = (TrainingChartLineFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment_calorie);
        this.stepFragment = (TrainingChartLineFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment_step);
        this.trainingDetailBinding.speedList.setNestedScrollingEnabled(false);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Per-km, calorie and step charts start hidden, and loadDetail reveals calorie and step
        // only when the item has data for them; the heart-rate chart stays visible.
        androidx.fragment.app.FragmentTransaction supportFragmentTransaction = fragmentManager.beginTransaction();
        supportFragmentTransaction.hide(this.perKmFragment);
        supportFragmentTransaction.hide(this.calorieFragment);
        supportFragmentTransaction.hide(this.stepFragment);
        supportFragmentTransaction.commitAllowingStateLoss();
        // The map stays hidden, which is why the chart block is re-anchored below the detail block
        // rather than the map.
        this.trainingDetailBinding.mapContainer.setVisibility(View.GONE);
        // Move the chart area below the training detail block
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.trainingDetailBinding.chatLayout.getLayoutParams();
        layoutParams.topMargin = CommonUtil.dp2px(8.0f);
        layoutParams.topToBottom = (R.id.training_detail);
        layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
        this.trainingDetailBinding.mapButton.setVisibility(View.GONE);
        this.trainingDetailBinding.spaceView.setVisibility(View.VISIBLE);
        // For example, sportType -1000 with showStride picks the run stride title; any other type
        // with showStride picks the walk stride title, and without showStride the sport name is
        // used.
        String strideTitle = this.training.sportType == -1000 ? getString(R.string.run_for_check_stride) : getString(R.string.walk_for_check_stride);
        String title = !this.showStride ? DeviceHelper.getSportName(this.training.sportType) : strideTitle;
        this.setTitle(title);
        TrainingDetailBaseBinding detailBaseBinding = this.trainingDetailBinding;
        HealthTrainBean trainItemBean = this.training;
        ((TrainingDetailBinding) detailBaseBinding).training = trainItemBean;
        TrainingDetailView detailView = detailBaseBinding.detailView;
        detailView.trainBean = trainItemBean;
        detailView.compactMode = this.checkStep || this.showStride;
        // Each line chart gets this activity, the session id and its own type code before any item
        // is set on it.
        this.stepFragment.initArgs(this, this.training.tId, 3);
        this.heartRateFragment.initArgs(this, this.training.tId, 1);
        this.calorieFragment.initArgs(this, this.training.tId, 2);
        this.loadDetail();
        // The try-again overlay appears only when the screen was opened after a finished jump
        // session.
        if (this.jumpFinish) {
            this.trainingDetailBinding.tryAgainBlur.setVisibility(View.VISIBLE);
        } else {
            this.trainingDetailBinding.tryAgainBlur.setVisibility(View.GONE);
        }
        Drawable drawable = getWindow().getDecorView().getBackground();
        // The overlay blurs the detail layout behind it at radius 20, clearing each frame with the
        // window background.
        this.trainingDetailBinding.tryAgainBlur.setupWith(this.trainingDetailBinding.detailLayout).setFrameClearDrawable(drawable).setBlurAlgorithm(new RenderScriptBlur(this)).setBlurRadius(20.0F)
                .setHasFixedTransformationMatrix(true);
        this.trainingDetailBinding.tryAgainButton.setOnClickListener(new JumpRestartAction(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each chart and map reference is nulled below so this activity drops its own hold on them
        // after destruction.
        this.trainingDetailBinding.mapContainer.removeAllViews();
        if (this.perKmFragment != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            fragmentManager.beginTransaction().remove(this.perKmFragment);
        }
        if (this.heartRateFragment != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            fragmentManager.beginTransaction().remove(this.heartRateFragment);
        }
        if (this.calorieFragment != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            fragmentManager.beginTransaction().remove(this.calorieFragment);
        }

        if (this.stepFragment != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            fragmentManager.beginTransaction().remove(this.stepFragment);
        }
        this.perKmFragment = null;
        this.heartRateFragment = null;
        this.calorieFragment = null;
        this.stepFragment = null;
        if (this.mapManager != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            fragmentManager.beginTransaction().remove(this.mapManager);
        }
        this.mapManager = null;
        HealthSyncManager syncManager = HealthSyncManager.getInstance();
        // The sync manager's callback is cleared only if it still points to this activity, so a
        // callback registered by another screen is left alone.
        if (syncManager.trainingCallback == this) {
            syncManager.trainingCallback = null;
        }
        ActivityStack.getInstance().removeActivity(this);
        if (this.destroyCallback != null) {
            this.destroyCallback.onResult(true);
            this.destroyCallback = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map fragment is only resumed when the layout provided one.
        if (this.mapManager != null) {
            this.mapManager.onResume();
        }
        // Refreshed on every resume so the detail view reflects any change made while another
        // screen was on top.
        this.trainingDetailBinding.detailView.refreshContent();
    }

    public void onSubmit(View view) {
        // Submitting closes the CheckStrideActivity below this screen as well, so check-step mode
        // returns past it.
        ActivityStack.getInstance().finishActivity("CheckStrideActivity");
        this.finish();
    }

    @Override
    public void onSuccess(Object object) {
        // Called back from the one-time download started in loadDetail; the result is only logged
        // before the item is queried again.
        HealthTrainingResult healthTrainingResult = (HealthTrainingResult) object;
        Logger.logInfo("getTrainingDetail resultBean:" + healthTrainingResult, false);
        try {
            // The 200 ms pause runs on whichever thread delivers this callback before the reload
            // starts.
            Thread.sleep(200L);
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
        this.loadDetail();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return "体能训练详情";
    }

    @Override
    public void onFail(int n2) {
    }

    /**
     * Re-entrant: it runs from onCreate and again from onSuccess, and each run re-applies every
     * visibility and chart setting from the latest item. The GPS query is issued in the same call
     * without waiting for the item, and only when Google Play services reports SUCCESS.
     */
    public final void loadDetail() {
        DeviceHelper.queryTrainingItem(this.training.tId, new ResultCallback<HealthTrainItemBean>() {
            @Override
            public void onResult(HealthTrainItemBean data) {
                // A null item or a closing activity ends the callback before any view is touched,
                // since the result may arrive after the screen is gone.
                if (data == null) return;
                if (TrainingDetailActivity.this.isDestroyed() || TrainingDetailActivity.this.isFinishing())
                    return;
                TrainingDetailView detailView = TrainingDetailActivity.this.trainingDetailBinding.detailView;
                detailView.trainItem = data;
                detailView.compactMode = TrainingDetailActivity.this.checkStep || TrainingDetailActivity.this.showStride;
                detailView.refreshContent();
                // The share icon and its click handling are added only outside check-step and
                // stride mode.
                if (!TrainingDetailActivity.this.checkStep && !TrainingDetailActivity.this.showStride) {
                    TrainingDetailActivity.this.setRightImgClickListener(TrainingDetailActivity.this);
                    TrainingDetailActivity.this.setTitleRightImage(R.drawable.share);
                }
                TrainingDetailActivity.this.trainItem = data;
                ((TrainingDetailBinding) TrainingDetailActivity.this.trainingDetailBinding).trainItem = data;
                // The step chart is revealed only for detailed items whose sport is a pace type
                // and that have a positive step count.
                if (data.hasDetails) {
                    if (CommonUtil.isPaceType(TrainingDetailActivity.this.training.sportType) && TrainingDetailActivity.this.trainItem.step > 0) {
                        TrainingDetailActivity.this.stepFragment.setTrainingItem(TrainingDetailActivity.this.trainItem);
                        FragmentManager fragmentManager = TrainingDetailActivity.this.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction supportFragmentTransaction = fragmentManager.beginTransaction();
                        supportFragmentTransaction.show(TrainingDetailActivity.this.stepFragment);
                        supportFragmentTransaction.commitAllowingStateLoss();
                    }
                }
                // Skip types get no heart-rate chart and their zone card is hidden here, but the
                // zone check further down runs later and sets the card's final visibility.
                if (!CommonUtil.isSkipType(TrainingDetailActivity.this.training.sportType)) {
                    TrainingDetailActivity.this.heartRateFragment.setTrainingItem(TrainingDetailActivity.this.trainItem);
                } else {
                    FragmentManager fragmentManager = TrainingDetailActivity.this.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction supportFragmentTransaction = fragmentManager.beginTransaction();
                    supportFragmentTransaction.hide(TrainingDetailActivity.this.heartRateFragment);
                    supportFragmentTransaction.commitAllowingStateLoss();
                    TrainingDetailActivity.this.trainingDetailBinding.heartAreaLayout.setVisibility(View.GONE);
                }
                // The calorie chart receives the item whenever calories are positive, but it is
                // made visible only for non-skip sports.
                if (TrainingDetailActivity.this.trainItem.hasDetails && TrainingDetailActivity.this.trainItem.calories > 0) {
                    TrainingDetailActivity.this.calorieFragment.setTrainingItem(TrainingDetailActivity.this.trainItem);
                    if (!CommonUtil.isSkipType(TrainingDetailActivity.this.trainItem.sportType)) {
                        FragmentManager fragmentManager = TrainingDetailActivity.this.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction supportFragmentTransaction = fragmentManager.beginTransaction();
                        supportFragmentTransaction.show(TrainingDetailActivity.this.calorieFragment);
                        supportFragmentTransaction.commitAllowingStateLoss();
                    }
                }
                // 70 dp of bottom padding is used only when a skip-type item meets jumpFinish, the
                // case where the try-again overlay is visible; every other case uses 20 dp.
                if (CommonUtil.isSkipType(TrainingDetailActivity.this.trainItem.sportType) && TrainingDetailActivity.this.jumpFinish) {
                    TrainingDetailActivity.this.trainingDetailBinding.parentLayout.setPadding(0, 0, 0, CommonUtil.dp2px(70.0F));
                } else {
                    TrainingDetailActivity.this.trainingDetailBinding.parentLayout.setPadding(0, 0, 0, CommonUtil.dp2px(20.0F));
                }

                Logger.logInfo("TrainingChartFragment getDetail", false);
                // Split speeds are computed in the background by session id, and the results go to
                // DetailSportListCallback for this activity.
                DeviceHelper.execute(HealthSplitCalculator.class, new TrainingSpeedAction(HealthSplitCalculator.getInstance(), TrainingDetailActivity.this.trainItem.tId, new DetailSportListCallback(TrainingDetailActivity.this)));
                // The charts receive the item a second time here, guarded by null checks and the
                // same positive calorie and step counts.
                if (TrainingDetailActivity.this.heartRateFragment != null) {
                    TrainingDetailActivity.this.heartRateFragment.setTrainingItem(TrainingDetailActivity.this.trainItem);
                }
                if (TrainingDetailActivity.this.calorieFragment != null && TrainingDetailActivity.this.trainItem.calories > 0) {
                    TrainingDetailActivity.this.calorieFragment.setTrainingItem(TrainingDetailActivity.this.trainItem);
                }
                if (TrainingDetailActivity.this.stepFragment != null && TrainingDetailActivity.this.trainItem.step > 0) {
                    TrainingDetailActivity.this.stepFragment.setTrainingItem(TrainingDetailActivity.this.trainItem);
                }

                // Zones are read by position: warm, burning, oxygen, endurance and limit; a
                // shorter array fills only the first bars.
                if (data.heartRateZone != null && data.heartRateZone.length > 0) {
                    // The zone card is hidden when every zone value is "0"
                    boolean needHidden = true;
                    for (int i = 0; i < data.heartRateZone.length; i++) {
                        if (!data.heartRateZone[i].equals("0")) {
                            needHidden = false;
                            break;
                        }
                    }

                    if (needHidden) {
                        TrainingDetailActivity.this.trainingDetailBinding.heartAreaLayout.setVisibility(View.GONE);
                    } else {
                        TrainingDetailActivity.this.trainingDetailBinding.heartAreaLayout.setVisibility(View.VISIBLE);
                        // Each zone string becomes a float percentage; for example "35.6" sets the
                        // bar progress to 35 and the label to 35.6%.
                        float warmPer = StringUtils.toFloat(data.heartRateZone[0]);
                        TrainingDetailActivity.this.trainingDetailBinding.warmBar.setProgress((int) warmPer);
                        TrainingDetailActivity.this.trainingDetailBinding.warmPercent.setText(warmPer + "%");
                        if (data.heartRateZone.length > 1) {
                            float bunPer = StringUtils.toFloat(data.heartRateZone[1]);
                            TrainingDetailActivity.this.trainingDetailBinding.burningBar.setProgress((int) bunPer);
                            TrainingDetailActivity.this.trainingDetailBinding.burningPercent.setText(bunPer + "%");
                        }
                        if (data.heartRateZone.length > 2) {
                            float oxygenPer = StringUtils.toFloat(data.heartRateZone[2]);
                            TrainingDetailActivity.this.trainingDetailBinding.oxygenBar.setProgress((int) oxygenPer);
                            TrainingDetailActivity.this.trainingDetailBinding.oxygenPercent.setText(oxygenPer + "%");
                        }
                        if (data.heartRateZone.length > 3) {
                            float enduraPer = StringUtils.toFloat(data.heartRateZone[3]);
                            TrainingDetailActivity.this.trainingDetailBinding.enduranceBar.setProgress((int) enduraPer);
                            TrainingDetailActivity.this.trainingDetailBinding.endurancePercent.setText(enduraPer + "%");
                        }
                        if (data.heartRateZone.length > 4) {
                            float limitPer = StringUtils.toFloat(data.heartRateZone[4]);
                            TrainingDetailActivity.this.trainingDetailBinding.limitBar.setProgress((int) limitPer);
                            TrainingDetailActivity.this.trainingDetailBinding.limitPercent.setText(limitPer + "%");
                        }
                    }

                } else {
                    TrainingDetailActivity.this.trainingDetailBinding.heartAreaLayout.setVisibility(View.GONE);
                }
                // Items with isDownLoadItem 0 trigger one detail download with this activity as
                // callback; onSuccess then calls loadDetail again.
                if (data.isDownLoadItem == 0 && TrainingDetailActivity.this.logPending) {
                    TrainingDetailActivity.this.logPending = false;
                    HealthSyncManager.getInstance().getTrainingDetail(data.tId, TrainingDetailActivity.this);
                }

                // The jump progress view is shown and filled only for skip-type sessions.
                if (CommonUtil.isSkipType(TrainingDetailActivity.this.training.sportType)) {
                    TrainingDetailActivity.this.trainingDetailBinding.jumpProgress.setVisibility(View.VISIBLE);
                    TrainingDetailActivity.this.trainingDetailBinding.jumpProgress.setData(TrainingDetailActivity.this.trainItem);
                } else {
                    TrainingDetailActivity.this.trainingDetailBinding.jumpProgress.setVisibility(View.GONE);
                }
            }
        });
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (status == ConnectionResult.SUCCESS) {
            DeviceHelper.execute(TrainDataManager.class, new GpsItemQueryAction(TrainingGpsManager.getInstance(), this.training.tId, new DetailPointsCallback(this)));
        }
    }
}
