/*
 * Keeps location work in the foreground with a notification on a channel whose id is location,
 * posted under id 100. Start intents switch the notification on or off through the notify extra,
 * or rebuild it through refreshNotify when notify is absent. Bound clients reach the service
 * object through LocationBinder.getService. The static running flag follows onCreate and
 * onDestroy, and notificationShowing makes showNotification do nothing until cancelNotification
 * clears it.
 */
package com.brirenia.common.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import app.util.AppUtils;
import app.log.Logger;
import app.control.stack.ActivityStack;

public class LocationService extends Service {

    /**
     * Returned to every client from onBind; its getService gives that client this service
     * instance.
     */
    public final IBinder binder = new LocationBinder();
    public Notification   notification = null;
    public static boolean  running  = false;
    public boolean notificationShowing = false;

    public class LocationBinder extends Binder {

        /** The running service, for the screen that bound to it. */
        public LocationService getService() {
            return LocationService.this;
        }
    }


    @Override public IBinder onBind(Intent intent) {
        Logger.logInfo("LocationService onBind", false);
        return binder;
    }


    @Override public void onCreate() {
        Logger.logInfo("LocationService onCreate", false);
        running = true;
        super.onCreate();
    }


    /**
     * cancelNotification runs before stopForeground so notificationShowing is reset along with the
     * foreground state, letting a new instance show again.
     */
    @Override public void onDestroy() {
        Logger.logInfo("LocationService onDestroy", false);
        running = false;
        cancelNotification();
        stopForeground(true);
        super.onDestroy();
    }


    /**
     * refreshNotify is read only when notify is absent, and it rebuilds only a notification that
     * is already showing; an intent with no extras changes nothing.
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logInfo("LocationService onStartCommand", false);
        boolean notify = false;
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("notify")) {
                notify = intent.getBooleanExtra("notify", false);
                AppUtils.setBoolFlagPair("LocationService onStartCommand notify:", notify, false);

                if (notify) {
                    showNotification();
                } else {
                    cancelNotification();
                }
            } else if (intent.getExtras().containsKey("refreshNotify")) {
                boolean refreshNotify = intent.getBooleanExtra("refreshNotify", false);
                if (refreshNotify && notificationShowing) {
                    cancelNotification();
                    showNotification();

                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }


    @Override public boolean onUnbind(Intent intent) {
        Logger.logInfo("LocationService onUnbind", false);
        return super.onUnbind(intent);
    }

    /**
     * When no notification has ever been built, only the flag is cleared; otherwise it leaves the
     * foreground and cancels id 100, the id passed to startForeground.
     */
    public void cancelNotification() {
        notificationShowing = false;
        if(notification != null)
        {
            stopForeground(true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(100);
        }

    }


    /**
     * Returns early while a notification is up, so repeated notify=true starts build a single
     * notification.
     */
    public void showNotification() {

        if (notificationShowing) {
            return;
        }

        notificationShowing = true;
        Intent intent = new Intent();
        // With a context on the activity stack, the tap intent targets that context's class, so
        // tapping returns to that screen; without one the intent names no target and the service
        // itself supplies the title string.
        Context context = ActivityStack.getInstance().getContext();
        if (context == null) {
            context = this;
        } else {
            intent.setClass(this, context.getClass());
        }

        String title = context.getString(com.brirenia.common.R.string.location_background);

        // On API 26 and above a high-importance channel with the fixed id location is created
        // before the builder that needs it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "location";
            String channelName = "location";
            NotificationChannel notificationChannel =
                new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);

            Notification.Builder builder = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID);
            notification = builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, 0))
                                  .setLargeIcon(BitmapFactory.decodeResource(getResources(), com.brirenia.common.R.drawable.app_logo_transparent))
                                  .setContentTitle(title)
                                  .setSmallIcon(com.brirenia.common.R.drawable.app_logo_transparent)
                                  .setWhen(System.currentTimeMillis())
                                  .build();

        } else {
            // Below API 26 the builder takes no channel id.
            Notification.Builder builder = new Notification.Builder(LocationService.this);
            notification = builder.setSmallIcon(com.brirenia.common.R.drawable.app_logo_transparent)
                                               .setContentTitle(title)
                                               .setContentIntent(PendingIntent.getActivity(this, 0, intent, 0))
                                               .build();
        }


        // Posting through startForeground makes id 100 both the foreground notification and the
        // one cancelNotification removes.
        startForeground(100, notification);
    }
}
