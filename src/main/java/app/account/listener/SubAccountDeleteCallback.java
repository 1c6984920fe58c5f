package app.account.listener;

import app.callback2.ResultCallback;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.util.AppUtils;

import com.brirenia.elsadex.settings.account.activity.SubAccountAddActivity;

/**
 * 子账号删除回调
 */
public class SubAccountDeleteCallback implements ResultCallback {

    public final SubAccountAddActivity activity;

    /**
     * @param activity 子账号添加页
     */
    public SubAccountDeleteCallback(SubAccountAddActivity activity) {
        this.activity = activity;
    }

    /**
     * 删除成功
     *
     * @param obj 返回结果
     */
    @Override
    public void onSuccess(Object obj) {
        String data = (String) obj;
        // The local sub-account is removed only after the server reports success.
        activity.dismissLoading();
        activity.deleteLocalSubAccount();
    }

    /**
     * 删除失败
     *
     * @param code 错误码
     */
    @Override
    public void onFail(int code) {
        // Failure resets the dialog flag, logs the code and shows its mapped message. Local data
        // is kept.
        activity.deleteDialogShowing = false;
        AppUtils.logStringBool("删除在子账户失败：", code, "【Scale】SubAccountAdd", true);
        ToastUtils.show(activity, CommonUtil.errorCodeMessage(code));
        activity.dismissLoading();
    }
}
