/*
 * A BindResetCallback that, on reset, requests the given permissions through PermissionUtils.
 * Every result records grantedKey as true in MMKV, whatever count is reported. The callback runs
 * only when the reported count is 1. The activity, permissions, key and callback are fixed at
 * construction.
 */
package app.bluetooth.prompt;

import android.app.Activity;

import com.tencent.mmkv.MMKV;

import app.permission.PermissionUtils;
import app.popup.listener.BindResetCallback;

public final class PermissionRequestTask implements BindResetCallback {
    public final Activity activity;
    public final String[] permissions;
    public final String grantedKey;
    public final PermissionGrantedCallback callback;

    public PermissionRequestTask(Activity activity, String[] permissions, String grantedKey, PermissionGrantedCallback callback) {
        this.activity = activity;
        this.permissions = permissions;
        this.grantedKey = grantedKey;
        this.callback = callback;
    }

    @Override
    public void onReset() {
        PermissionUtils.requestPermissionsWithCount(activity, permissions, count -> {
            // The flag is written at most once and never set back to false, so it marks that a
            // result arrived rather than that permission was granted.
            if (!MMKV.defaultMMKV().getBoolean(grantedKey, false)) {
                MMKV.defaultMMKV().putBoolean(grantedKey, true);
            }
            if (count == 1 && callback != null) {
                callback.onComplete();
            }
        });
    }
}
