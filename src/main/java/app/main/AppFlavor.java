/*
 * Resolves the app flavor from the current process name and caches it in a static field, so later
 * calls skip the process lookup.
 */
package app.main;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.bluetooth.prompt.CommonUtil;

public class AppFlavor {

    public static String cachedFlavor = "";

    public static String getFlavor() {
        if (!TextUtils.isEmpty(cachedFlavor)) {
            return cachedFlavor;
        }
        Application application = CommonUtil.application;
        // Returns an empty string without caching it, so a call made after the application is set
        // tries again.
        if (application == null) {
            return "";
        }
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager mActivityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {

            if (appProcess.pid == pid) {
                processName = appProcess.processName;
            }
        }
        // Any process name other than the two listed falls back to the same flavor as the first.
        if (processName.equals("com.brirenia.fitdock")) {
            cachedFlavor = "fitdock";
        } else if (processName.equals("com.brirenia.elsadex")) {
            cachedFlavor = "elsadex";
        } else {
            cachedFlavor = "fitdock";
        }

        return cachedFlavor;
    }

}
