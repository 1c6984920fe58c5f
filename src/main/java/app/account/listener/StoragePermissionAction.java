package app.account.listener;

import app.bluetooth.prompt.PermissionGrantedCallback;
import app.bluetooth.prompt.CommonUtil;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;

/**
 * 意见反馈 - 存储权限提示动作
 */
public class StoragePermissionAction implements PermissionGrantedCallback {
    public final FeedbackSubmitActivity activity;

    public StoragePermissionAction(FeedbackSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // The camera opens only through showStoragePermission's completion callback, with the tips
        // and refusal strings passed in.
        CommonUtil.showStoragePermission(activity, R.string.need_storage_permission_tips,
                R.string.storage_permission_refuse_tips, new PermissionGrantedCallback() {
                    @Override
                    public void onComplete() {
                        FeedbackSubmitActivity.openCamera(activity);
                    }
                });
    }
}
