/*
 * Groups Android permission sets and wraps checking and requesting them. The check helpers read
 * the current grant state through ContextCompat and ActivityCompat. The two request flows run
 * RxPermissions requestEach, tally each per-permission answer in static counters and report to a
 * listener on the UI thread. The counters are shared by all callers and reset when a request
 * starts, so they describe only the latest request. The remaining public names are aliases of the
 * arrays or thin delegates to these methods, and the camera request is passed on to
 * PermissionHelper.
 */
package app.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.log.Logger;

public class PermissionUtils {

    /**
     * Counts granted answers for the latest requestPermissions call, which resets it to 0 before
     * subscribing.
     */
    public static int grantedCount = 0;

    public static final String[] storagePermissions
            = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            };

    public static final String[] bluetoothPermissions
            = new String[]{
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH};


    public static final String[] phonePermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS};

    /**
     * phonePermissions plus ANSWER_PHONE_CALLS; getCallPermissions picks this set on newer
     * systems.
     */
    public static final String[] callPermissions = new String[]{
            Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS};

    // 请求 震动的
    public static final String[] vibratePermissions = new String[]{
            Manifest.permission.VIBRATE};

    public static final String[] locationPermissions
            = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};

    // 请求在后台获取位置的
    public static final String[] backgroundLocationPermissions = new String[]{
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };

    public static final String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * Tallies for requestPermissionsWithCount, reset at its start: requestCount counts every
     * answer, and each answer also raises exactly one of allowCount, refuseCount or neverAskCount.
     */
    public static int requestCount = 0;
    public static int allowCount = 0;
    public static int refuseCount = 0;
    // 被拒绝且不再询问的权限数
    public static int neverAskCount = 0;

    public static String[] getCallPermissions() {
        boolean ret = false;
        // Android P (API 28) and later get callPermissions; older systems get phonePermissions,
        // which lacks ANSWER_PHONE_CALLS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ret = true;
        }
        String[] permissions = ret ? callPermissions : phonePermissions;
        return permissions;
    }

    /**
     * 传入发现的权限，如果任何一个权限 没有授予 则返回 true。
     * @param context
     * @param permissions 要判断是否有未授予的权限列表
     * @return 如果有没有授予的 则返回 true
     */
    public static boolean isAnyDenied(Context context, String[] permissions) {
        boolean ret = false;
        // Stops at the first denied permission. An empty array gives false, and a null array
        // throws NullPointerException in the loop.
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context,
                    permission) == PackageManager.PERMISSION_DENIED) {
                ret = true;
                break;
            }

        }
        return ret;
    }

    /**
     * The Disposable returned by subscribe is not kept; this annotation keeps lint from flagging
     * that.
     */
    @SuppressLint("CheckResult")
    public static void requestPermissions(Activity activity, String[] permissions, PermissionListener listener) {
        // With no activity, the listener gets false at once and nothing is requested.
        if (activity == null) {
            if (listener != null) {
                listener.onResult(false);
            }
            return;
        }
        grantedCount = 0;
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
        // requestEach emits one Permission per requested name, so accept runs once for each entry.
        rxPermissions.requestEach(permissions)
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        com.tbruyelle.rxpermissions2.Permission result = (com.tbruyelle.rxpermissions2.Permission) o;
                        if (result.granted) {
                            grantedCount++;
                            Logger.logInfo(result.name + " 权限已同意.", false);
                            // true is sent only once every entry is granted, and each refusal
                            // sends false on its own. With three permissions and two refused, the
                            // listener gets false twice and never true.
                            if (grantedCount == permissions.length) {
                                Logger.logInfo("已经全部授权....", false);
                                // Listener calls are posted to the activity's UI thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listener != null) {
                                            listener.onResult(true);
                                        }
                                    }
                                });
                            }
                        } else if (result.shouldShowRequestPermissionRationale) {
                            Logger.logInfo(
                                    result.name + " 被拒绝，可再次选择.", false);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onResult(false);
                                    }
                                }
                            });
                        } else {
                            Logger.logInfo(result.name + " 被拒绝且不再询问.", false);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onResult(false);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Receives true only when all requested permissions were granted, and false for each refusal
     * or for a null activity.
     */
    public interface PermissionListener {
        void onResult(boolean result);
    }

    @SuppressLint("CheckResult")
    public static void requestPermissionsWithCount(Activity activity, String[] permissions, PermissionCountListener listener) {
        if (activity == null) {
            if (listener != null) {
                // Sends 0 when there is no activity, the same code used when some permission is
                // refused.
                listener.onResult(0);
            }
            return;
        }
        requestCount = 0;
        allowCount = 0;
        refuseCount = 0;
        neverAskCount = 0;
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
        rxPermissions.requestEach(permissions)
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        com.tbruyelle.rxpermissions2.Permission result = (com.tbruyelle.rxpermissions2.Permission) o;
                        // Counted before the branch, so never-ask answers also move requestCount
                        // toward the total.
                        requestCount++;
                        if (result.granted) {
                            allowCount++;
                            Logger.logInfo(result.name + " 权限已同意.", false);
                        } else if (result.shouldShowRequestPermissionRationale) {
                            Logger.logInfo(
                                   result.name + " 被拒绝，可再次选择.", false);
                            refuseCount++;
                        } else {
                            Logger.logInfo(result.name + " 被拒绝且不再询问.", false);
                            neverAskCount++;
                            // Each never-ask answer reports 2 at once and returns before the
                            // completion check, so when the last answer is never-ask no end result
                            // follows. For example, refused then never-ask gives only 2, while
                            // never-ask then refused gives 2 and then 0.
                            if (neverAskCount > 0) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listener != null) {
                                            listener.onResult(2);
                                        }
                                    }
                                });
                            }
                            return;
                        }

                        Logger.logInfo("requestPermissions click_count:"
                                + requestCount + ",allow_count:"
                                        + allowCount + ",refuse_count:"
                                        + refuseCount + ",Permissions.length:"
                                        + permissions.length, false);

                        // 所有权限都已返回结果
                        if (requestCount == permissions.length) {
                            // Reached only after the final answer; result 1 needs every entry
                            // granted.
                            if (allowCount == permissions.length) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listener != null) {
                                            listener.onResult(1);
                                        }
                                    }
                                });
                                return;
                            }

                            // With no refusal, a mix of grants and never-ask answers ends without
                            // a 0: never-ask then granted reports only 2.
                            if (refuseCount > 0) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listener != null) {
                                            listener.onResult(0);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

    public interface PermissionCountListener {
        // 1--all allowed ,0 --some denied ,2-- some never ask again
        void onResult(int result);
    }

    // 1 全部允许, 0 被拒绝可再次请求, 2 被拒绝且不再询问
    public static int checkPermissions(Activity activity, String[] permissions) {
        // A null array counts as all granted, and so does an empty one, since count 0 equals
        // length 0.
        if (permissions == null) return 1;
        int count = 0;
        for (String permission : permissions) {
            // 权限决策真实结果
            int result = 2;
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The rationale flag is also false for a permission never requested, so such a
                // permission reads as 2 as well.
                boolean should = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                if (should) {
                    // 被拒绝，可以再次弹出认证框
                    result = 0;
                } else {
                    // 永久拒绝
                    result = 2;
                }
            } else {
                // 已允许授权
                result = 1;
            }

            // The first permission not granted decides the result, so array order matters: a
            // refusable one placed before a never-ask one gives 0.
            if (result != 1) {
                return result;
            }

            count++;
        }
        if (count == permissions.length) {
            return 1;
        }
        return 0;
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent();
        // NEW_TASK lets the settings activity start in its own task; the package URI opens this
        // app's details screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public static boolean hasAllPermissions(Context context, String[] permissions) {
        // Null counts as granted; the loop returns false at the first permission not granted.
        if (permissions == null) return true;
        int count = 0;
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context,
                    permission) == PackageManager.PERMISSION_GRANTED) {
                count++;
                continue;
            }

            return false;
        }
        if (count == permissions.length) {
            return true;
        }
        return false;
    }

    /*
     * Names the settings screens use for the sets and checks above.
     */
    public static final String[] BLUETOOTH_PERMISSIONS = bluetoothPermissions;
    /**
     * Same array objects as the sets above, not copies.
     */
    public static final String[] PERMISSION_BACKGROUND = backgroundLocationPermissions;
    /**
     * A new single-entry set, unlike the two aliases before it.
     */
    public static final String[] PERMISSION_EXACT_ALARM = new String[]{
            Manifest.permission.SCHEDULE_EXACT_ALARM};

    public static boolean lacksPermissions(Context context, String[] permissions) {
        // lacksPermissions, isPermissionDenied and lacksPermission all answer through isAnyDenied.
        return isAnyDenied(context, permissions);
    }

    public static int getPermissionState(Activity activity, String[] permissions) {
        // getPermissionState and getDenyState return the codes of checkPermissions unchanged.
        return checkPermissions(activity, permissions);
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        // For any non-null array this is the opposite of isAnyDenied, since checkSelfPermission
        // returns either granted or denied. For null it returns true, while isAnyDenied throws.
        return hasAllPermissions(context, permissions);
    }

    public static boolean isPermissionDenied(Context context, String[] permissions) {
        return isAnyDenied(context, permissions);
    }

    // ---- the device settings screens

    /** Quick replies are sent to callers as text messages. */
    public static final String[] SMS_PERMISSIONS = new String[]{Manifest.permission.SEND_SMS};
    public static final String[] CAMERA = cameraPermissions;

    public static boolean lacksPermission(Context context, String[] permissions) {
        return isAnyDenied(context, permissions);
    }

    /** 1 all granted, 0 refused but may be asked again, 2 refused for good. */
    public static int getDenyState(Activity activity, String[] permissions) {
        return checkPermissions(activity, permissions);
    }

    /** The contacts the watch's contact list is picked from cannot be read yet. */
    public static boolean isPermissionMissing(Activity activity) {
        // Checks READ_CONTACTS alone.
        return isAnyDenied(activity, new String[]{Manifest.permission.READ_CONTACTS});
    }

    /**
     * The two request overloads are chosen by the listener's static type; a bare null listener
     * matches both and does not compile.
     */
    public static void request(Activity activity, String[] permissions, PermissionListener listener) {
        requestPermissions(activity, permissions, listener);
    }

    public static void request(Activity activity, String[] permissions, PermissionCountListener listener) {
        requestPermissionsWithCount(activity, permissions, listener);
    }

    /**
     * An empty subtype, so callers can name the callback through this class; any instance is also
     * a PermissionHelper.PermissionCallback.
     */
    public interface PermissionCallback extends lib.app.common.util.PermissionHelper.PermissionCallback {
    }

    /** Asks for the camera: tipsRes first, refusedRes when the user says no. */
    public static void requestPermission(Activity activity, int tipsRes, int refusedRes, PermissionCallback callback) {
        // Passes its arguments unchanged to PermissionHelper's camera request.
        lib.app.common.util.PermissionHelper.requestCameraPermission(activity, tipsRes, refusedRes, callback);
    }
}
