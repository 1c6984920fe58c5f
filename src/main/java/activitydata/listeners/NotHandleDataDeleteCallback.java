/*
 * Handles the server reply to deleting unprocessed weight records, reaching the activity through
 * the NotHandleDataDeleteAction that started the request. On failure it hides the loading popup,
 * shows the network toast, re-enables the delete button and logs the code. On success it removes
 * the selection locally through NotHandleDataActivity.deleteSelected.
 */
package activitydata.listeners;

import app.callback2.ResultCallback;

import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;

import app.log.Logger;
import app.bluetooth.prompt.ToastUtils;

/**
 * 删除体重数据的请求回调
 */
public class NotHandleDataDeleteCallback implements ResultCallback {

    private final NotHandleDataDeleteAction outerTask;

    public NotHandleDataDeleteCallback(NotHandleDataDeleteAction outerTask) {
        this.outerTask = outerTask;
    }

    @Override
    public void onFail(int code) {
        if (outerTask.activity.loadingPopup != null) {
            outerTask.activity.loadingPopup.dismiss();
        }
        ToastUtils.show(outerTask.activity, outerTask.activity.getString(R.string.netword_not_connected));
        outerTask.activity.notHandleDataBinding.deleteDataButton.setEnabled(true);

        Logger.logInfo("deleteWeight fail " + code, false);
    }

    @Override
    public void onSuccess(Object result) {
        String response = (String) result;
        NotHandleDataActivity.deleteSelected(outerTask.activity);
    }
}
