/*
 * Language picker that can be opened from the app settings or from the device info screen, as told
 * by the "Key_come_from" extra. When it comes from device info, it joins DeviceInfoActivity's
 * activity list and listens for connection changes. A disconnect report then closes it and unwinds
 * the stack back to MainActivity, and onDestroy undoes both registrations. Back and the title
 * bar's left button both go through returnToMain. That method restarts MainActivity only when
 * LocaleUtils.initialized has been set.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceInfoActivity;

import app.log.Logger;
import app.bluetooth.prompt.LocaleUtils;
import app.control.stack.ActivityStack;
import app.settings.adapter.LanguageAdapter;
import app.clockdial.cloud.DeviceFacade;
import app.callback.IntReporter;

public class AppLanguageActivity extends BaseActivity implements IntReporter {

    public RecyclerView languageList;

    public LanguageAdapter languageAdapter;
    /**
     * It is read once in onCreate and decides the title, the adapter mode, and both registration
     * and unregistration. It has to keep the same value through onDestroy so that the two sides
     * stay matched.
     */
    public boolean fromDeviceInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_language;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fromDeviceInfo = getIntent().getBooleanExtra("Key_come_from", false);
        if(fromDeviceInfo) {
            com.brirenia.elsadex.settings.devices.DeviceInfoActivity.addActivity(this);
            setTitle(getString(R.string.devices_info_item_language));
            DeviceFacade.addConnectListener(AppLanguageActivity.this);
        } else {
            setTitle(getString(R.string.app_language));
        }

        languageList = findViewById(R.id.rcy_language);

        // The adapter's flag is true for the app language list and false when it is opened from
        // device info.
        languageAdapter = new LanguageAdapter(this, !fromDeviceInfo);
        languageList.setAdapter(languageAdapter);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        languageList.setLayoutManager(llm);

        // The lambda goes through a static helper rather than calling returnToMain directly, so
        // the title bar and the back key take the same path.
        setLeftClickListener(view -> onLeftClick(this));
    }

    public static void onLeftClick(AppLanguageActivity activity) {
        activity.returnToMain();
    }

    public final void returnToMain() {
        // The flag is read before it is reset. If it was true, MainActivity is opened through
        // ARouter and finishWithAnimation gets false; otherwise it gets true. The flag is always
        // cleared, so a second pass will not navigate again.
        boolean init = LocaleUtils.initialized;
        if(init) {
            ARouter.getInstance().build("/app/MainActivity").navigation();
        }
        LocaleUtils.initialized = false;
        finishWithAnimation(!init);
    }

    @Override
    public void onBackPressed() {
        returnToMain();
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void report(int statusCode) {
        // Any status other than 7000 is treated as a disconnect. The screen finishes, and the
        // activity stack is popped down to MainActivity.
        if(statusCode != 7000) {
            Logger.logInfo("设备断开连接了，关闭设备详情页",false);
            finish();
            ActivityStack.getInstance().popUntil("MainActivity");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(fromDeviceInfo) {
            DeviceInfoActivity.removeActivity(this);
            DeviceFacade.removeConnectListener(AppLanguageActivity.this);
        }
    }
}
