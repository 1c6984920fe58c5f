/*
 * Asks for the storage permissions listed in PermissionUtils for the fragment's activity when the
 * storage notice button is tapped; the result listener only passes the all-granted flag to
 * AppUtils.setBoolFlagPair.
 */
package app.homecard;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionUtils;
import app.util.AppUtils;

public class StoragePermissionClickListener implements View.OnClickListener {

    public final HealthCardFragment fragment;

    public StoragePermissionClickListener(HealthCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PermissionUtils.PermissionListener listner = new PermissionUtils.PermissionListener() {
            @Override
            public void onResult(boolean isAllGranted) {
                AppUtils.setBoolFlagPair("requestPermissions isAllGranted:", isAllGranted, false);

            }
        };
        // getActivity returns null if the fragment has been detached by the time of the tap.
        FragmentActivity activity = fragment.getActivity();
        String[] permissions = PermissionUtils.storagePermissions;
        PermissionUtils.requestPermissions(activity, permissions, listner);
    }
}
