/*
 * Builds a share card for one training item. onCreate reads the item from the "data" bundle and
 * closes the page if it is missing. It then reads the optional isCheckStep and showStride flags
 * and binds the item, the sport name and the detail view. For skip sport types the item is fetched
 * again by tId and the detail view is redrawn in non-compact mode. share passes the root layout to
 * ShareUtils and logs an analytics event.
 */
package com.brirenia.elsadex.rentafen.activity;

import android.os.Bundle;
import android.view.View;

import com.hb.devices.bo.HealthTrainItemBean;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.ui.TrainingDetailView;

import app.log.Analytics;
import rentafen.databinding.ShareBaseBinding;
import rentafen.databinding.ShareBinding;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.bluetooth.prompt.CommonUtil;
import core.common.base.share.ShareUtils;

public class TrainingShareActivity extends BaseActivity {
    public HealthTrainItemBean trainItem;
    public ShareBaseBinding binding;
    public boolean showStride = false;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_share;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.trainItem = (HealthTrainItemBean) getIntent().getBundleExtra("data").getParcelable("training");
        if (this.trainItem == null) {
            finish();
            return;
        }
        Bundle extras = getIntent().getExtras();
        // Stays false when the extras are null or lack the key.
        boolean checkStep = false;
        if (extras != null) {
            if (extras.containsKey("isCheckStep")) {
                checkStep = extras.getBoolean("isCheckStep");
            }
            if (extras.containsKey("showStride")) {
                this.showStride = extras.getBoolean("showStride");
            }
        }
        this.binding = (ShareBaseBinding) super.binding;
        ((ShareBinding) this.binding).healthTrainItem = this.trainItem;
        // The second argument is true when either flag is set.
        this.binding.detailView.bindItem(this.trainItem, checkStep || this.showStride);
        this.binding.detailView.typeView.setVisibility(View.VISIBLE);
        this.binding.sportTypeText.setText(DeviceHelper.getSportName(this.trainItem.sportType));
        if (CommonUtil.isSkipType(this.trainItem.sportType)) {
            // Reloads the item by tId, and the result replaces the intent's copy inside the detail
            // view.
            DeviceHelper.getTrainItem(this.trainItem.tId, new ResultCallback() {
                @Override
                public void onResult(Object obj) {
                    HealthTrainItemBean healthTrainItemBean = (HealthTrainItemBean) obj;
                    // Dropped when null or when the activity is already finishing or destroyed,
                    // since the lookup is asynchronous.
                    if (healthTrainItemBean != null && !TrainingShareActivity.this.isDestroyed() && !TrainingShareActivity.this.isFinishing()) {
                        TrainingDetailView detailView = TrainingShareActivity.this.binding.detailView;
                        detailView.trainItem = healthTrainItemBean;
                        // compactMode is set before refreshContent so the redraw uses the new item
                        // in non-compact mode.
                        detailView.compactMode = false;
                        detailView.refreshContent();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void share(View view) {
        // The whole rootLayout is what gets shared, so anything placed in it appears in the shared
        // content.
        ShareUtils.shareView(this, this.binding.rootLayout);
        Analytics.logSimpleEvent("APP体能训练分享");
    }
}
