/*
 * On a system time or time-zone change, asks the device manager to query its flag with no pairing
 * listener, then posts a TimeHoursChangeEvent on the default EventBus.
 */
package com.selrovik.com.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.bluetooth.prompt.StringUtils;
import app.callback.PairListener;
import app.device2.DeviceManager;

import org.greenrobot.eventbus.EventBus;

public class DateTimeReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The non-empty check guards against a null action before the two case-insensitive
        // comparisons.
        if (StringUtils.isNotEmpty(action) &&(action.equalsIgnoreCase(Intent.ACTION_TIME_CHANGED)
                || action.equalsIgnoreCase(Intent.ACTION_TIMEZONE_CHANGED))) {
            Logger.logError("【提示】系统时间已修改，重新去设置---> " + action, true);
            DeviceManager.getInstance().queryFlag((PairListener) null);
            EventBus.getDefault().post(new TimeHoursChangeEvent());
        }
    }
}
