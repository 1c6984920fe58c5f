package app.account.listener;

import android.os.Bundle;

import app.account.AccountManager;
import app.callback2.ResultCallback;
import app.bluetooth.prompt.ToastUtils;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;

import com.brirenia.common.bean.UnitBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.RegisterSecondActivity;
import com.brirenia.elsadex.settings.account.activity.RegisterSuccessActivity;

/**
 * 注册第二步提交回调：
 * <ul>
 *   <li>提交成功 → 保存身高体重单位并跳转成功页</li>
 *   <li>提交失败 → 恢复按钮可点击并提示错误信息</li>
 * </ul>
 */
public class RegisterSecondSubmitCallback implements ResultCallback {
    public final RegisterSecondActivity activity;

    public RegisterSecondSubmitCallback(RegisterSecondActivity activity) {
        this.activity = activity;
    }

    /** 提交成功 → 跳转成功页 */
    @Override
    public void onSuccess(Object obj) {
        String message = (String) obj;
        // Same merge as registration: only weight and height overwrite the stored unit.
        UnitBean unit = DeviceSettingsFacade.getUnit();
        unit.weight = activity.unit.weight;
        unit.height = activity.unit.height;
        DeviceSettingsFacade.setUnit(unit, null);

        // Restored before navigating, with the submit label.
        activity.binding.btnLogin.setClickable(true);
        activity.binding.btnLogin.setCompoundDrawables(null, null, null, null);
        activity.binding.btnLogin.setText(activity.getString(R.string.submit));
        Bundle bundle = new Bundle();
        // is_register is false here, unlike the registration path that sets it true.
        bundle.putBoolean("is_register", false);
        DeviceHelper.startActivity(activity, RegisterSuccessActivity.class, false, bundle);
        // Sync is scheduled after the success page starts and before this page finishes.
        AccountManager.getInstance().scheduleSync();
        activity.finish();
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    /** 提交失败 → 恢复按钮可点击，提示错误 */
    @Override
    public void onFail(int errorCode, String message) {
        // On failure nothing is saved. The toast shows first, then the button is restored.
        ToastUtils.show(activity, message);
        activity.binding.btnLogin.setText(activity.getString(R.string.submit));
        activity.binding.btnLogin.setClickable(true);
        activity.binding.btnLogin.setCompoundDrawables(null, null, null, null);
    }
}
