/*
 * Runs a screen whose two buttons go to BackgroundRunSettingAction and
 * BackgroundLocationRequestAction, with an optional timer. completeSetting is the shared finish
 * path: it posts BackgroundRunSettingEvent, acts on measureType, then finishes. The timer is
 * disposed on back and on destroy, and every finish plays the slide-down exit animation.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.event.BackgroundRunSettingEvent;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;

import app.clockdial.cloud.DeviceHelper;
import app.account.listener.BackgroundLocationFinishCallback;
import app.account.listener.BackgroundLocationRequestAction;
import app.account.listener.BackgroundRunSettingAction;
import app.devices.databinding.LocationPermissionBinding;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

/**
 * Asks for background location and run settings. measureType decides the exit: 0 returns
 * RESULT_OK, -99 closes after a 20 s timeout, and any other value opens CalveNexActivity with
 * that type.
 */
@Route(path = "/settings/RequestBackgroundLocationActivity")
public class RequestBackgroundLocationActivity extends BaseActivity {

    public LocationPermissionBinding viewBinding;
    @Autowired(name = "step_measure_activity_measure_type")
    public int measureType;
    public Disposable timeoutDisposable;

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
        return R.layout.activity_request_backgroud_location;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity supplies the binding because useDataBinding returns true.
        ViewDataBinding binding = this.binding;
        if (binding != null) {
            viewBinding = (LocationPermissionBinding) binding;
        }
        // Injection sets measureType, then the next line reads the same extra again with default
        // 0, so a missing extra always gives 0.
        ARouter.getInstance().inject(this);
        getTitleLayout().setVisibility(View.GONE);
        measureType = getIntent().getIntExtra("step_measure_activity_measure_type", 0);
        if (measureType == -99) {
            // Emits once after 20 seconds on the main thread into
            // BackgroundLocationFinishCallback. The disposable is kept so back and destroy can
            // cancel it.
            timeoutDisposable = Observable.timer(20L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BackgroundLocationFinishCallback(this));
        }
        viewBinding.settingButton.setOnClickListener(new BackgroundRunSettingAction(this));
        viewBinding.requestButton.setOnClickListener(new BackgroundLocationRequestAction(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeTimer();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.from_up_to_bottom);
    }

    public final void disposeTimer() {
        // Null unless measureType was -99; RxJava's dispose may be called more than once.
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
    }

    public static void stopTimer(RequestBackgroundLocationActivity requestBackgroundLocationActivity) {
        requestBackgroundLocationActivity.disposeTimer();
    }

    @Override
    public void onBackPressed() {
        disposeTimer();
        // Only type 0 reports RESULT_OK on back; other types finish without setting a result.
        if (measureType == 0) {
            setResult(RESULT_OK);
        }
        finish();
    }

    public static void completeSetting(RequestBackgroundLocationActivity requestBackgroundSettingMapMoGuActivity) {
        // The event is posted for every type before branching. With measureType 3,
        // CalveNexActivity starts with extra 3 and then this screen finishes. Type 0 sets
        // RESULT_OK, and -99 just finishes, with its timer disposed in onDestroy.
        BackgroundRunSettingEvent event = new BackgroundRunSettingEvent();

        EventBus.getDefault().post(event);
        switch (requestBackgroundSettingMapMoGuActivity.measureType) {
            case 0:

                requestBackgroundSettingMapMoGuActivity.setResult(RESULT_OK);
                break;
            case -99:
                break;
            default:
                Intent intent = new Intent();
                intent.setClass(requestBackgroundSettingMapMoGuActivity, CalveNexActivity.class);
                intent.putExtra("step_measure_activity_measure_type", requestBackgroundSettingMapMoGuActivity.measureType);
                DeviceHelper.startActivity(requestBackgroundSettingMapMoGuActivity, intent);
                break;
        }

        requestBackgroundSettingMapMoGuActivity.finish();
    }
}
