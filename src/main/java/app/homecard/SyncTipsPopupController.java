/*
 * Configures the sync-tips popup: it can always be dismissed, and once it is created its sync
 * button gets a click handler. Tapping the button refreshes the stored sync time and closes the
 * popup. If write-storage permission is denied, it may then show the storage notice dialog, whose
 * button asks for the permission through StoragePermissionClickListener.
 */
package app.homecard;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.dialog.DialogFactory;
import app.control.stack.ActivityStack;
import app.control.popup.BaseExpandListener;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.elsadex.settings.R;
import com.tencent.mmkv.MMKV;

public class SyncTipsPopupController extends BaseExpandListener {
    public final HealthCardFragment fragment;

    public SyncTipsPopupController(HealthCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    @Override
    public void onCreated() {
        // The button id comes from the activitydata module's R class, while the strings below come
        // from the settings module's R.
        Button btn = fragment.popupView.getContentView().findViewById(com.brirenia.elsadex.activitydata.R.id.bt_sycn_tips_xpop);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceCache.refreshSyncDateTime();
                fragment.popupView.dismiss();
                int result = ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (result == PackageManager.PERMISSION_DENIED) {
                    // 判断是否应该显示权限申请的理由说明，有用户选中“不再提示”，这个方法就永远返回false
                    boolean shouldShowPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    //是否是第一次打开app
                    boolean isFirstOpenAPP = MMKV.defaultMMKV().getBoolean("first_open_app", true);
                    // The notice shows whenever a rationale is due, or on the first open of the
                    // app. After the first showing, first_open_app is false, so once the user has
                    // chosen not to be asked again, the notice does not appear again.
                    if (shouldShowPermissionRationale || (!shouldShowPermissionRationale && isFirstOpenAPP)) {
                        MMKV.defaultMMKV().putBoolean("first_open_app", false);
                        DialogFactory.create(fragment.getActivity(), fragment.getString(R.string.storage_notice),
                                ActivityStack.getInstance().getContext().getString(R.string.get_it), new StoragePermissionClickListener(fragment)).show();
                    }
                }
            }
        });
    }
}
