package app.account.listener;

import app.account.AccountManager;
import app.account.ScaleDeviceResetCallback;
import app.callback2.ResultCallback;
import app.bluetooth.prompt.ToastUtils;
import app.clockdial.cloud.DeviceHelper;
import app.db.RenameDbAction;
import app.device.sync2.DeviceBindRepository;
import app.log.Logger;

import com.hb.devices.db.DeviceDbHelp;
import com.brirenia.common.net.response.RegisterResult;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.RegisterActivity;

/**
 * 注册请求回调：
 * <ul>
 *   <li>注册成功 → 在数据库任务中处理注册结果，完成后继续后续流程</li>
 *   <li>注册失败 → 恢复按钮并提示错误</li>
 * </ul>
 */
public class RegisterCallback implements ResultCallback {
    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        RegisterResult result = (RegisterResult) obj;
        AccountManager accountManager = AccountManager.getInstance();
        // Built up front and passed through the reset callback, so it runs after the database
        // rename work.
        RegisterAutoLoginCallback callback = new RegisterAutoLoginCallback(this);
        // A null result does nothing here: no rename, no navigation, and the submit button is not
        // restored.
        if (result != null) {
            DeviceDbHelp dbHelp = DeviceDbHelp.getInstance(activity);
            String uid = result.uid;
            ScaleDeviceResetCallback resetCallback =
                    new ScaleDeviceResetCallback(accountManager, activity, result, callback);
            // The new uid and the reset callback go to RenameDbAction, run through
            // DeviceHelper.execute.
            DeviceHelper.execute(DeviceBindRepository.class,
                    new RenameDbAction(dbHelp, uid, activity, resetCallback));
        }
    }

    @Override
    public void onFail(int errorCode, String message) {
        // Failure restores the submit state and register label, then shows the server message
        // unchanged.
        RegisterActivity.resetSubmitState(activity);
        activity.mBtnSubmit.setText(activity.getString(R.string.register));
        ToastUtils.show(activity, message);
        Logger.logInfo("onFail: ", false);
    }
}
