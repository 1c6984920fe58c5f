/*
 * Shows a live weight reading from a scale. Once readings stop arriving for three seconds, it
 * opens AssignWeightActivity with the last reading and closes itself. The first reading comes in
 * the intent extra "entity". Later ones arrive as WeightDataEvent over EventBus, and each redraws
 * the value and restarts the timer held in disposable. MMKV flags link it to other screens: the
 * jump happens only while "assign_weight_page" is false and sets it true, and
 * "weight_measure_page" is cleared when this screen goes away.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import app.scale.sdk.event.WeightDataEvent;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.activitydata.binding.WeightMeasuringBinding;
import app.module.feature.activitydata.listener.WeightMeasuringBackListener;
import app.bean.weight.WeightingItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;

@Route(path = "/activitydata/WeightMeasuringActivity")
public class WeightMeasuringActivity extends BaseActivity {

    public WeightMeasuringBinding weightMeasuringBinding;
    /**
     * The pending timer for the jump to the assign screen. It is null when nothing is scheduled.
     */
    public Disposable disposable;

    public final void scheduleAssignWeightPage(WeightingItem item, long l) {
        // Cancelling the old timer first means only the latest reading is forwarded. Readings at 0
        // s and 2 s lead to a single jump at 5 s, carrying the second reading.
        if (disposable != null) {
            Logger.log("toAssignWeightActivity-----isDisposed--" + disposable.isDisposed(), false);
            disposable.dispose();
            disposable = null;
        }
        disposable = Observable.timer(l, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long ignored) throws Exception {
                        // The flag is checked and set on the main thread before the next screen
                        // starts, so any later timer skips the jump until the flag is reset
                        // elsewhere.
                        boolean aBoolean = MMKV.defaultMMKV().getBoolean("assign_weight_page", false);
                        Logger.logWithTag("【Scale】WeightMeasuring", "跳转分配体重页面-----aBoolean--" + aBoolean, true);
                        if (!aBoolean) {
                            MMKV.defaultMMKV().putBoolean("assign_weight_page", true);
                            Intent intent = new Intent(WeightMeasuringActivity.this, AssignWeightActivity.class);
                            intent.putExtra("entity", item);
                            DeviceHelper.startActivity(WeightMeasuringActivity.this, intent);
                            finish();
                            // Issued after finish(), so this enter and exit pair follows the exit
                            // animation set in the overridden finish().
                            overridePendingTransition(R.anim.from_bottom_to_up, R.anim.from_not_up_to_bottom);
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weight_measuring;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one from the timer, requests the from_up_to_bottom exit
        // animation.
        overridePendingTransition(0, R.anim.from_up_to_bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is cleared as soon as back is pressed, and onDestroy clears it again.
        MMKV.defaultMMKV().putBoolean("weight_measure_page", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding dataBinding = super.binding;
        if (dataBinding != null)
            weightMeasuringBinding = (WeightMeasuringBinding) dataBinding;

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setTitle(getString(R.string.weight_measuring));

        Intent intent = getIntent();
        // The intent must carry a WeightingItem under "entity", because item.weight is read
        // straight away.
        WeightingItem item = (WeightingItem) intent.getSerializableExtra("entity");
        double value = item.weight;
        // Unit setting 0 shows kilograms with two decimals. Otherwise it shows pounds as weight /
        // 0.453592 rounded to one place, so 70 kg shows 154.3.
        if (DeviceSettingsFacade.getUnit().weight == 0) {
            weightMeasuringBinding.valueText.setText("" + String.format("%.2f", value));
            weightMeasuringBinding.unitText.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            weightMeasuringBinding.valueText.setText("" + CommonUtil.round(value * 1d / 0.453592, 1));
            weightMeasuringBinding.unitText.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }

        // Starts the three-second countdown for the reading that opened the screen.
        scheduleAssignWeightPage(item, 3000);

        setLeftClickListener(new WeightMeasuringBackListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        MMKV.defaultMMKV().putBoolean("weight_measure_page", false);
        // Disposing here stops a pending jump from opening the next screen after this one is gone.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        Logger.log("onDestroy----WeightMeasuringActivity----", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWeightDataEvent(WeightDataEvent event) {
        // A null event is ignored. A non-null event is expected to carry an entity.
        if (event == null) {
            return;
        }
        Logger.logWithTag("【Scale】WeightMeasuring", "收到体重数据通知----WeightMeasuringActivity----:" + event.entity.weight, true);
        WeightingItem item = event.entity;
        double value = item.weight;
        if (DeviceSettingsFacade.getUnit().weight == 0) {
            weightMeasuringBinding.valueText.setText("" + String.format("%.2f", value));
            weightMeasuringBinding.unitText.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            weightMeasuringBinding.valueText.setText("" + CommonUtil.round(value * 1d / 0.453592, 1));
            weightMeasuringBinding.unitText.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }

        // Each reading restarts the countdown, so the jump waits for three seconds with no new
        // data.
        scheduleAssignWeightPage(item, 3000);
    }
}
