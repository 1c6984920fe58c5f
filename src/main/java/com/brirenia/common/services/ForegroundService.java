/*
 * Runs the app as a foreground service whose notification opens the app's system settings page
 * when tapped. onCreate forces the notification up at once, then stops the service unless the
 * activity stack holds MainActivity, is not empty and ConnectCache reports a connection. Each
 * onStartCommand reads the optional extras notify, shouldRunAlways and refreshNotify in that
 * order, then always ends with showNotification(true), so every start command puts the service
 * back in the foreground. The static running and shouldRunAlways flags let other code see the
 * service state without binding, while the instance flag notificationShowing records whether
 * showNotification has run since the last cancel.
 */
package com.brirenia.common.services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.hb.devices.cache.ConnectCache;
import com.tencent.mmkv.MMKV;

import app.util.AppUtils;
import app.log.Logger;
import app.bluetooth.prompt.AlertUtils;
import app.control.stack.ActivityStack;

public class ForegroundService extends Service {

    /**
     * Handed to every bound client; ForegroundBinder declares no members, so binding gives the
     * client no reference to the service.
     */
    public final IBinder binder = new ForegroundBinder();
    public Notification   notification = null;
    /**
     * Static so isRunning works without a bound instance; onCreate sets it before the checks that
     * may stop the service, and only onDestroy clears it.
     */
    public static boolean  running  = false;
    /**
     * Set only by showNotification and cleared only by cancelNotification; a non-forced show
     * returns early while it is true, and a refresh request acts only while it is true.
     */
    public boolean notificationShowing = false;

    /**
     * Set from the shouldRunAlways start extra and reset to false in onDestroy; within this class
     * it is only read for logging.
     */
    public static boolean shouldRunAlways   = false;

    public class ForegroundBinder extends Binder {

    }

    public static boolean isRunning() {
        return running;
    }

    /**
     * Stored in the default MMKV store under notify_run_background, so the choice survives process
     * restarts; it reads false when never set.
     */
    public static boolean isRunInBackground() {
        return MMKV.defaultMMKV().getBoolean("notify_run_background", false);
    }

    public static void setRunInBackground(boolean notifyRunInBackground) {
        MMKV.defaultMMKV().putBoolean("notify_run_background", notifyRunInBackground);
    }

    @Override public IBinder onBind(Intent intent) {
        Logger.logInfo("ForegroundService onBind", false);
        return binder;
    }


    /**
     * cancelNotification first clears any id 1000 notification left by an earlier instance, and
     * the forced show then calls startForeground before any check can stop the service.
     */
    @Override public void onCreate() {
        Logger.logInfo("ForegroundService onCreate", false);
        running = true;
        notificationShowing = false;
        cancelNotification();
        showNotification(true);

        // Each of these three checks stops the service and returns before super.onCreate, so a
        // created service keeps running only while the main screen is on the stack, the activity
        // list is not empty and a device is connected.
        if (!ActivityStack.getInstance().hasActivity("MainActivity")) {
            stopSelf();
            return;
        }

        if (ActivityStack.getInstance().activities == null || ActivityStack.getInstance().activities.size() <= 0) {
            stopSelf();
            return;
        }

        boolean isConnected = ConnectCache.isConnected();
        AppUtils.appendBoolAndSet(AppUtils.newBuilderString("=====================LetsfitInfo.isConnected=============="), isConnected,
                false);

        if(! isConnected){
            stopSelf();
            return ;
        }

        super.onCreate();
    }


    /**
     * Clears both static flags, so isRunning reports false and the next start begins with
     * shouldRunAlways false; stopForeground(true) also removes the foreground notification.
     */
    @Override public void onDestroy() {
        Logger.logInfo("ForegroundService onDestroy", false);
        AlertUtils.stopAlert();
        running = false;
        shouldRunAlways = false;
        stopForeground(true);
        super.onDestroy();
    }


    /**
     * One intent may carry several of the extras, and each is handled in turn. With notify false
     * the notification is cancelled, yet the forced show at the end builds it again. With
     * refreshNotify true and a notification already up, it is cancelled and rebuilt before that
     * final show.
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        boolean notify = false;
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("notify")) {
                notify = intent.getBooleanExtra("notify", false);
                AppUtils.setBoolFlagPair("ForegroundService onStartCommand notify:", notify, false);

                if (notify) {
                    showNotification(false);
                } else {
                    cancelNotification();
                }
            }

            if (intent.getExtras().containsKey("shouldRunAlways")) {
                shouldRunAlways = intent.getBooleanExtra("shouldRunAlways", false);
            }

            if (intent.getExtras().containsKey("refreshNotify")) {
                boolean refreshNotify = intent.getBooleanExtra("refreshNotify", false);
                if (refreshNotify && notificationShowing) {
                    cancelNotification();
                    showNotification(true);
                }
            }
        }

        Logger.logInfo("ForegroundService onStartCommand notify:" + notify + ",shouldRunAlways:" + shouldRunAlways, false);
        // Always forced, so the service re-enters the foreground on every start command whatever
        // the extras asked for.
        showNotification(true);

        return super.onStartCommand(intent, flags, startId);
    }


    @Override public boolean onUnbind(Intent intent) {
        Logger.logInfo("ForegroundService onUnbind", false);
        return super.onUnbind(intent);
    }

    /**
     * Cancels id 1000, the same id showNotification posts and passes to startForeground, and stops
     * any running alert; the flag is cleared first so the next non-forced show is allowed.
     */
    public void cancelNotification() {
        notificationShowing = false;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1000);
        AlertUtils.stopAlert();
    }

    /**
     * With force false, returns without showing when the notification is already up, MainActivity
     * is absent, the activity list is empty, or no device is connected, which are the same checks
     * onCreate applies. With force true every check is skipped. Any call that gets past the checks
     * rebuilds the notification and calls startForeground.
     */
    public void showNotification(boolean force) {
        AppUtils.setBoolFlagPair("ForegroundService setNotification forceShow:", force, false);
        if (!force) {
            if (notificationShowing) {
                return;
            }

            if (!ActivityStack.getInstance().hasActivity("MainActivity")) {
                return;
            }

            if (ActivityStack.getInstance().activities == null || ActivityStack.getInstance().activities.size() <= 0) {
                return;
            }

            boolean isConnected = ConnectCache.isConnected();
            AppUtils.appendBoolAndSet(AppUtils.newBuilderString("=====================LetsfitInfo.isConnected=============="), isConnected,
                    false);

            if(! isConnected){
                return ;
            }
        }

        // Logs the class name of each non-null activity on the stack, tracing what is open when
        // the notification is shown.
        ActivityStack contro = ActivityStack.getInstance();
        for (int i = 0; i < contro.activities.size(); i++) {
            Activity activity = contro.activities.get(i);
            if (activity != null) {
                Logger.logInfo("ActivityControl:" + activity.getClass().getSimpleName(), false);
            }
        }


        // Set before building, so any later non-forced call returns early until cancelNotification
        // runs.
        notificationShowing = true;
        Intent intent = new Intent();

        // Tapping the notification opens this app's details page in system settings, addressed by
        // a package URI built from the app's own package name.
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);

        // The title and text strings are read from the activity stack's context when there is one,
        // and from the service otherwise.
        Context context = ActivityStack.getInstance().getContext();
        if (context == null) {
            context = this;
        }


        String title = context.getString(com.brirenia.common.R.string.foreground_title);
        String content = context.getString(com.brirenia.common.R.string.foreground_content);
        // On API 26 and above a channel whose id and name are the package name is created with
        // IMPORTANCE_NONE, and the notification is posted only through startForeground below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = ForegroundService.this.getPackageName();
            String channelName = ForegroundService.this.getPackageName();
            NotificationChannel notificationChannel =
                new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);

            Notification.Builder builder = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID);
            notification = builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, 0))
                                  .setLargeIcon(BitmapFactory.decodeResource(getResources(), com.brirenia.common.R.drawable.app_logo_transparent))
                                  .setContentTitle(title)
                                  .setSmallIcon(com.brirenia.common.R.drawable.app_logo_transparent)
                                  .setContentText(content)
                                  .setWhen(System.currentTimeMillis())
                                  .build();

        } else {
            // Below API 26 no channel exists; the notification is posted directly under id 1000 as
            // well as through startForeground.
            Notification.Builder builder = new Notification.Builder(ForegroundService.this);
            notification = builder.setSmallIcon(com.brirenia.common.R.drawable.app_logo_transparent)
                                  .setContentTitle(title)
                                  .setContentText(content)
                                  .setContentIntent(PendingIntent.getActivity(this, 0, intent, 0))
                                  .build();


            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(1000, notification);
        }


        // Uses id 1000, matching the id that cancelNotification cancels.
        startForeground(1000, notification);
        Logger.logInfo("ForegroundService startForeground", false);
    }

}
