package lib.app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.clockdial.cloud.DeviceHelper;

/**
 * Opens screens and web pages; the work is DeviceHelper's navigation.
 */
public class HelpDialogHelper {

    public static void startActivity(Context context, Class<?> cls) { DeviceHelper.startActivity(context, cls); }
    public static void startActivity(Context context, Class<?> cls, Bundle extras) { DeviceHelper.startActivity(context, cls, false, extras); }
    public static void startActivity(Context context, Class<?> cls, boolean clearTask, Bundle extras) { DeviceHelper.startActivity(context, cls, clearTask, extras); }
    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle extras) { startActivity(context, cls, extras); }
    public static void startActivityWithBundle(Context context, Class<?> cls, boolean clearTask, Bundle extras) { startActivity(context, cls, clearTask, extras); }
    public static void startWithBundle(Context context, Class<?> cls, Bundle extras) { startActivity(context, cls, extras); }
    public static void openActivityWithBundle(Context context, Class<?> cls, Bundle extras) { startActivity(context, cls, extras); }
    public static void startActivityWithExtras(Context context, Class<?> cls, Bundle extras) { startActivity(context, cls, extras); }
    public static void launchWithExtras(Context context, Class<?> cls, boolean clearTask, Bundle extras) { startActivity(context, cls, clearTask, extras); }
    public static void launch(Context context, Class<?> cls) { startActivity(context, cls); }
    public static void openActivity(Context context, Class<?> cls) { startActivity(context, cls); }
    public static void open(Context context, Class<?> cls) { startActivity(context, cls); }
    public static void start(Context context, Class<?> cls) { startActivity(context, cls); }
    public static void jump(Context context, Class<?> cls) { startActivity(context, cls); }
    public static void navigateTo(Context context, Class<?> cls) { startActivity(context, cls); }
    public static void launchNew(Context context, Class<?> cls, boolean clearTask) { DeviceHelper.startActivity(context, cls, clearTask, null); }
    public static void startActivityClearTask(Context context, Class<?> cls, boolean clearTask) { launchNew(context, cls, clearTask); }
    public static void startActivityWithOptions(Context context, Class<?> cls, boolean clearTask, boolean newTask, boolean clearTop) { DeviceHelper.startActivity(context, cls, clearTask, newTask, clearTop); }
    public static void launchWithFlags(Context context, Class<?> cls, boolean clearTask, boolean newTask, boolean clearTop) { startActivityWithOptions(context, cls, clearTask, newTask, clearTop); }
    public static void startActivityIntent(Context context, Intent intent) { DeviceHelper.startActivity(context, intent); }
    public static void startIntent(Context context, Intent intent) { DeviceHelper.startActivity(context, intent); }
    public static void launchIntent(Context context, Intent intent) { DeviceHelper.startActivity(context, intent); }
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) { DeviceHelper.startActivityForResult(activity, intent, requestCode); }
    public static void startForResult(Activity activity, Intent intent, int requestCode) { startActivityForResult(activity, intent, requestCode); }
    public static void m(Activity activity, Intent intent, int requestCode) { startActivityForResult(activity, intent, requestCode); }
    public static void openWebPage(Context context, String url, String title) { DeviceHelper.openWebPage(context, url, title); }
    public static void openUrl(Context context, String url, String title) { openWebPage(context, url, title); }
    public static void show(Context context, String url, String title) { openWebPage(context, url, title); }

    /** Opens the function-description page of the given kind under the given title. */
    public static void showHelpDialog(Context context, lib.common.feature.HelpPageType type, String title) { openWebPage(context, type.url(), title); }
}
