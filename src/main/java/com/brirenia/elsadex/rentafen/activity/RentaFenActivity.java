/*
 * Hosts the training list screen by adding a list fragment to a container and giving the title bar
 * a filter button plus an extra statistics button. It listens on the default EventBus from
 * onCreate until onDestroy. A PlaceholderRow event, like any onEnabledChanged(false) call through
 * the filter listener interface, disables the right view and hides both title images.
 * onFilterSelected forwards a choice to filterPopup, which this class never assigns, so the choice
 * is applied only once that public field has been set from outside.
 */
package com.brirenia.elsadex.rentafen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brirenia.control.customview.HbTitleLayout;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter;
import com.brirenia.elsadex.rentafen.ui.CustomPartShadowPopupView;

import app.log.Logger;
import app.training.chart.TrainingListFragment;
import rentafen.databinding.FrameLayoutBaseBinding;
import app.core.feature.rentafen.adapter.TrainingFilterListener;
import app.rentafen.handlers.PartShadowPopupAction;
import app.rentafen.handlers.TrainStatLauncher;
import rentafen.model.PlaceholderRow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/rentafen/RentaFenActivity")
public class RentaFenActivity extends BaseActivity implements TrainingFilterListener {
    public int currentIndex = 0;

    public CustomPartShadowPopupView filterPopup;
    public TrainingListFragment trainingFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_physical;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayoutBaseBinding frameLayoutBaseBinding= (FrameLayoutBaseBinding) this.binding;

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //显示fragment
        trainingFragment = new TrainingListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_traininng, trainingFragment);
        // commit() schedules the add, so the fragment is not attached yet when onCreate returns.
        fragmentTransaction.commit();

        setTitle(getString(R.string.tab_2));
        setTitleRightImage(R.drawable.ic_btn_filter);
        // The filter icon's click goes to PartShadowPopupAction, which is given this activity.
        setRightImgClickListener(new PartShadowPopupAction(this));

        HbTitleLayout hbTitleLayout = getTitleLayout();
        // The statistics button is wired only when a title layout exists; without one, only the
        // filter icon is set.
        if (hbTitleLayout != null) {
            ImageView rightExtraImageView = hbTitleLayout.getRightExtraImageView();
            rightExtraImageView.setVisibility(View.VISIBLE);
            rightExtraImageView.setImageResource(R.mipmap.btn_statistics);
            rightExtraImageView.setOnClickListener(new TrainStatLauncher(this));
        }
    }

    @Override
    public void onFilterSelected(TrainingFilterAdapter.TrainingFilter selected) {
        // A selection arriving while filterPopup is null is dropped.
        if(filterPopup != null){
            filterPopup.setSelectedType(selected);
        }
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed before the base class tears the activity down.
        if(filterPopup != null){
            filterPopup.dismiss();
        }
        super.onDestroy();
        // After unregistering, PlaceholderRow events no longer reach this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN delivery puts the view changes in onEnabledChanged on the UI thread; the event's
     * content is ignored, only its arrival counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotTrainingEvent(PlaceholderRow event) {
        onEnabledChanged(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEnabledChanged(boolean isEnabled) {
        Logger.logInfo("onRightViewEnable：" + isEnabled, false);
        // The right view and the title layout are each null-checked. Disabling sets both images to
        // GONE, so they take no space, and enabling sets them back to VISIBLE.
        if(getTitleRightView() != null) {
            getTitleRightView().setEnabled(isEnabled);
        }
        HbTitleLayout hbTitleLayout = getTitleLayout();
        if (hbTitleLayout != null) {
            hbTitleLayout.getRightExtraImageView().setVisibility(isEnabled? View.VISIBLE: View.GONE);
            hbTitleLayout.setRightImgVisibility(isEnabled? View.VISIBLE: View.GONE);
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    // 获取页面跟踪埋点的名称(可空)
    @Override
    public String getPageName() {
        return null;
    }
}
