package com.zaldevel.ble.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A tap on the watch service's notification opens the app. */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }
}
