package app.account.listener;

import android.os.Bundle;

import app.callback2.ResultCallback;
import app.bluetooth.prompt.ToastUtils;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.log.Logger;

import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.response.RegisterResult;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.RegisterSecondActivity;
import com.brirenia.elsadex.settings.account.activity.RegisterSuccessActivity;
import com.tencent.mmkv.MMKV;

/**
 * 注册第二步回调：
 * <ul>
 *   <li>注册成功 → 保存身高体重单位，重置邮箱提示标记</li>
 *   <li>重置按钮状态、跳转成功页</li>
 *   <li>注册失败 → 恢复按钮并提示错误信息</li>
 * </ul>
 */
public class RegisterSecondCallback implements ResultCallback {
    public final RegisterSecondActivity activity;

    public RegisterSecondCallback(RegisterSecondActivity activity) {
        this.activity = activity;
    }

    /** 注册失败 → 恢复按钮可点击，提示错误信息 */
    @Override
    public void onFail(int errorCode, String message) {
        // Failure restores the register label, clickability and drawables, then shows the server
        // message unchanged.
        activity.binding.btnLogin.setText(activity.getString(R.string.register));
        ToastUtils.show(activity, message);
        activity.binding.btnLogin.setClickable(true);
        activity.binding.btnLogin.setCompoundDrawables(null, null, null, null);
        Logger.logInfo("onFail: ", false);
    }

    /** 注册成功 → 保存身高体重单位，跳转成功页 */
    @Override
    public void onSuccess(Object obj) {
        RegisterResult result = (RegisterResult) obj;
        // Reads the stored unit and overwrites only weight and height; its other fields keep their
        // stored values.
        UnitBean unit = DeviceSettingsFacade.getUnit();
        unit.weight = activity.unit.weight;
        unit.height = activity.unit.height;
        DeviceSettingsFacade.setUnit(unit, null);

        // Cleared here as in the first-step registration flow.
        MMKV.defaultMMKV().putBoolean("is_has_close_email_tips", false);

        // The button is restored on success too, before the page leaves.
        activity.binding.btnLogin.setClickable(true);
        activity.binding.btnLogin.setCompoundDrawables(null, null, null, null);
        // Set before finish(), so the pause that follows sees it.
        activity.skipSaveOnPause = true;

        // Offline uses the submit label, the is_offline extra and start flag false. Online uses
        // the register label, is_register and flag true.
        if (activity.isOffline) {
            activity.binding.btnLogin.setText(activity.getString(R.string.submit));
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_offline", true);
            DeviceHelper.startActivity(activity, RegisterSuccessActivity.class, false, bundle);
        } else {
            activity.binding.btnLogin.setText(activity.getString(R.string.register));
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_register", true);
            DeviceHelper.startActivity(activity, RegisterSuccessActivity.class, true, bundle);
        }
        activity.finish();
        // The slide transition must follow finish() to apply.
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }
}
