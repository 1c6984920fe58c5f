package app.account.listener;

import android.os.Build;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.permission.PermissionUtils;
import app.util.AppUtils;

import com.brirenia.common.services.ForegroundService;
import com.brirenia.elsadex.settings.account.activity.RequestBackgroundLocationActivity;

/**
 * 后台定位权限请求点击动作：
 * 关闭定时器 → 设置采集GPS标记 → 允许后台运行 → 请求后台定位权限 → 完成设置。
 * Android 8+ 需要单独请求 ACCESS_BACKGROUND_LOCATION。
 */
public class BackgroundLocationRequestAction extends ThrottledClickListener {
    public final RequestBackgroundLocationActivity activity;

    public BackgroundLocationRequestAction(RequestBackgroundLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // The timer stops and both background flags are set before the request, and whatever its
        // result.
        RequestBackgroundLocationActivity.stopTimer(activity);
        DeviceSettingsFacade.setBackCollectGps(true);
        ForegroundService.setRunInBackground(true);
        // From Android O the permission is requested and setting completes in the listener for any
        // result. Below O it completes at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PermissionUtils.requestPermissionsWithCount(activity, new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, new PermissionUtils.PermissionCountListener() {
                @Override
                public void onResult(int requestResult) {
                    AppUtils.logStringBool(" result ", requestResult, "requestResult", false);
                    RequestBackgroundLocationActivity.completeSetting(activity);
                }
            });
        } else {
            RequestBackgroundLocationActivity.completeSetting(activity);
        }
    }
}
