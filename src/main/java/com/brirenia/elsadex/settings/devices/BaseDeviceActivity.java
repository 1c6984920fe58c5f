/*
 * Base for device screens that close when the connection drops. Each subclass registers itself as
 * a DeviceFacade connect listener in onCreate and unregisters in onDestroy. Any reported state
 * other than 7000 finishes the screen and pops the stack back to MainActivity.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;

import app.log.Logger;
import app.control.stack.ActivityStack;
import app.clockdial.cloud.DeviceFacade;
import app.callback.IntReporter;

import com.brirenia.control.ui.BaseActivity;

public abstract class BaseDeviceActivity extends BaseActivity implements IntReporter {

    @Override
    public void report(int state) {
        if (state != 7000) {
            Logger.logInfo("设备断开连接了，关闭设备详情页", false);
            finish();
            ActivityStack.getInstance().popUntil("MainActivity");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceFacade.addConnectListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceFacade.removeConnectListener(this);
    }
}
