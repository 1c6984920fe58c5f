/*
 * Splash screen that waits one second and then opens the login, main or device-binding screen
 * based on the cached account and bound devices. onCreate sets up a full-screen window before
 * calling super, and finishes right away if the launch only brought an existing task to the front.
 * Otherwise it resets shared flags and starts a one-second timer on the main thread, and only the
 * timer's completion picks the destination and finishes the activity. The timer's Disposable is
 * shared with onDestroy so that leaving early cancels the jump.
 */
package com.brirenia.elsadex;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.fitdock.R;
import com.brirenia.elsadex.settings.LogoActivity;
import com.brirenia.elsadex.settings.devices.bind.NotBindActivity;
import com.tencent.mmkv.MMKV;

import app.account.AccountManager;
import app.account.cache.AccountCache;
import app.log.Logger;
import app.device.util.CommonUtils;
import app.clockdial.cloud.DeviceHelper;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 启动后等待1秒，再根据登录和绑定状态跳转到对应页面
 */
public class HBActivity extends Activity implements CancelAdapt {

    public Disposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this and the flags run
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        //p版本(Android 9.0)的刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // SHORT_EDGES lets the full-screen window extend into a display cutout on the short
            // edges instead of leaving a bar there.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);

        Logger.logInfoWithTag("HBActivity", "onCreate", false);

        // The system sets BROUGHT_TO_FRONT when a launch only moves an existing task forward;
        // finishing here skips the flag resets and the timer, so the screens already open are left
        // as they were.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        Logger.logInfoWithTag("HBActivity", "onCreate11", false);
        // HbApplication.onCreate writes false to this key on each main-process start, so true
        // means the splash has run in this process.
        MMKV.defaultMMKV().putBoolean("has_pass_welcom", true);
        setContentView(R.layout.activity_hb);
        //重置自动跳转标记
        HbApplication.navigationSuppressed = false;
        //重置数据加载完毕状态
        ElsadexInfo.dataReady = false;
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1000);
        Logger.logInfo("=====================LetsfitInfo.isConnected==============33333333333333", false);
        // The timer emits one value after a second and then completes; only onComplete acts.
        // navigationSuppressed, cleared just above, is read only when the timer fires, so code
        // that sets it during that second cancels the jump while the splash still finishes.
        Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can cancel the timer if the activity is destroyed
                        // before the second passes, which keeps onComplete from navigating.
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        AccountBean accountBean = AccountCache.accountBean;
                        if (!HbApplication.navigationSuppressed) {
                            // Example: a cached account with status 0, a saved password and no
                            // bound device goes to NotBindActivity. A null account, any negative
                            // status or an empty password always goes to LogoActivity.
                            if (accountBean == null || accountBean.status < 0 || AccountManager.getInstance().isPasswordEmpty()) {
                                //登録されていない場合、ログイン画面に転移
                                Logger.logInfo("HbActivity goto LogoActivity" + accountBean + ",is password empty:" + AccountManager.getInstance().isPasswordEmpty(), false);
                                DeviceHelper.jumpTo(HBActivity.this, LogoActivity.class, false, false, false);
                            } else {
                                //ログイン済み
                                //判断是否绑定了设备
                                if (CommonUtils.isAnyDeviceBound()) {
                                    //已绑定设备
                                    DeviceHelper.jumpTo(HBActivity.this, MainActivity.class, false, false, false);
                                } else {
                                    //设备未绑定
                                    DeviceHelper.jumpTo(HBActivity.this, NotBindActivity.class, false, false, false);
                                }
                            }
                        }
                        // Finishes whether or not navigation happened, so the splash never stays
                        // behind the destination screen.
                        HBActivity.this.finish();
                        if (HBActivity.this.disposable != null) {
                            HBActivity.this.disposable.dispose();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned at the bring-to-front check, because the timer was never
        // subscribed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
