/*
 * Keeps application.activeActivityCount as the number of started, not yet stopped activities,
 * raised in onActivityStarted and lowered in onActivityStopped. The step from zero to one counts
 * as a return to the foreground: it posts AppForegroundEvent on the default EventBus and calls
 * AlertUtils.stopAlert. Each start also checks the application's tokenExpired and dialogShown
 * flags, so at most one login-elsewhere popup is queued until that popup's confirm clears them.
 */
package app.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.bluetooth.prompt.AlertUtils;
import app.event.AppForegroundEvent;
import app.log.Logger;
import app.util.AppUtils;

import com.brirenia.elsadex.HbApplication;

/**
 * Tracks the lifecycle of activities within the app
 * Counts started activities and shows the login-on-another-device popup when flagged
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final HbApplication application;

    public ActivityLifecycleTracker(HbApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.logInfo(AppUtils.newBuilderString("activity销毁了 ").append(activity.getClass().getSimpleName()).toString(), false);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.logInfo(AppUtils.newBuilderString("app 到前台了----count:").append(application.activeActivityCount).append(" activity ").append(activity.getClass().getSimpleName()).toString(), false);
        // Checked before the increment. When one activity opens another, the new one starts before
        // the old one stops, so the count never reaches zero and no event fires.
        if (application.activeActivityCount == 0) {
            // Post the foreground event, except for the custom dial activity
            if (!"DeviceCustomDialActivity".equals(activity.getClass().getSimpleName())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new AppForegroundEvent());
            }
            AlertUtils.stopAlert();
        }

        application.activeActivityCount++;

        if (application.tokenExpired && !application.dialogShown) {
            // Set here rather than in the popup, so further starts before the popup appears do not
            // queue a second one.
            application.dialogShown = true;
            activity.runOnUiThread(new ShowLoginOtherDevicePopup(application, activity));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.logInfo(AppUtils.newBuilderString("app 切换到后台了---->").append(" activity ").append(activity.getClass().getSimpleName()).toString(), false);
        application.activeActivityCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
