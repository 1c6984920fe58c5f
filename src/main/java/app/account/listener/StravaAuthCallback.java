/*
 * Handles the result of a Strava authorization request on the third-party auth confirmation
 * screen. A success with an access token is stored as JSON under the account uid and marks the
 * screen authorized. A missing result, an empty token or any failure shows the auth failure toast
 * instead.
 */
package app.account.listener;

import android.text.TextUtils;

import app.bluetooth.prompt.ToastUtils;
import app.callback2.ResultCallback;
import app.device.util.CommonUtils;
import app.log.Logger;
import com.google.gson.Gson;
import app.util.AppUtils;
import com.brirenia.common.net.response.StravaAuthResult;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.ThirdAuthConfirmActivity;

public class StravaAuthCallback implements ResultCallback {
    
    public final ThirdAuthConfirmActivity activity;
    
    public StravaAuthCallback(ThirdAuthConfirmActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object result) {
        // 授权结果回调处理
        StravaAuthResult stravaAuthResult = (StravaAuthResult) result;
        Logger.logObject("授权成功", stravaAuthResult, false);
        // An empty token counts as failure even though onSuccess was called, so nothing is saved
        // and the authorized state stays unchanged.
        if (stravaAuthResult == null || TextUtils.isEmpty(stravaAuthResult.getAccess_token())) {
            ToastUtils.show(activity, activity.getString(R.string.auth_fail));
            return;
        }
        // The whole result object, not only the token, is serialized with Gson before storing.
        CommonUtils.saveStravaToken(activity.account.uid, new Gson().toJson(stravaAuthResult));
        activity.setAuthorized(true);
        ToastUtils.show(activity, activity.getString(R.string.auth_success));
    }
    
    @Override
    public void onFail(int errorCode) {
        AppUtils.logWithInt("授权 失败 errorCode=", errorCode, false);
        ToastUtils.show(activity, activity.getString(R.string.auth_fail));
    }
}
