/*
 * Handles the server reply to adding a feedback record. A failure only sets a flag through
 * AppUtils.setBoolFlag with the error code, and the record is not deleted. On success the reply is
 * logged as JSON and the image values are read from the getImgs JSON object. When the reply
 * carries a log link or image data, the log zip and images are uploaded through
 * AccountHttp.feedbackUpload, with a FeedbackUploadCallback that later deletes the zip. The stored
 * bean is then removed through FeedbackDeleteAction, whether or not an upload started.
 */
package feedback;

import android.text.TextUtils;

import app.clockdial.cloud.DeviceHelper;
import app.callback2.ResultCallback;
import app.log.Logger;
import app.util.AppUtils;

import com.brirenia.common.feedback.db.FeedBackBean;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.response.FeedbackAddResult;

import feedback.service.action.FeedbackDbManager;
import feedback.service.action.FeedbackDeleteAction;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class FeedbackSubmitCallback implements ResultCallback {
    /**
     * Passed unchanged to feedbackUpload alongside the parsed image list.
     */
    public final List logFiles;
    /**
     * Its logFile path is uploaded and, after upload success, deleted by FeedbackUploadCallback.
     */
    public final FeedBackBean feedbackBean;

    public FeedbackSubmitCallback(List logFiles, FeedBackBean feedbackBean) {
        this.logFiles = logFiles;
        this.feedbackBean = feedbackBean;
    }

    @Override
    public void onFail(int code) {
        AppUtils.setBoolFlag("\u7528\u6237\u53cd\u9988\u63d0\u4ea4\u5931\u8d25", code, false);
    }

    @Override
    public void onSuccess(Object o) {
        FeedbackAddResult result = (FeedbackAddResult) o;
        Logger.logInfo(AppUtils.newBuilderString("\u7528\u6237\u53cd\u9988 add :").append(new Gson().toJson(result)).toString(), false);
        // A null reply does nothing, so the stored record is neither uploaded nor deleted.
        if (result != null) {
            String img = result.getImgs();
            ArrayList<String> imageList = new ArrayList<>();
            try {
                // Every value of the object is collected regardless of key; an absent or
                // unparsable string leaves the list empty because the exception is swallowed.
                JSONObject imgJson = new JSONObject(img);
                Iterator<String> keys = imgJson.keys();
                while (keys.hasNext()) {
                    imageList.add(imgJson.getString(keys.next()));
                }
            } catch (Exception ignored) {}

            // Upload starts if either the link or the raw imgs string is non-empty, even when
            // parsing produced no image values.
            if (!TextUtils.isEmpty(result.getLog_file_link()) || !TextUtils.isEmpty(result.getImgs())) {
                AccountHttp.getInstance().feedbackUpload(
                        logFiles, imageList,
                        new File(feedbackBean.logFile),
                        result.getLog_file_link(),
                        new FeedbackUploadCallback(FeedbackSubmitCallback.this));
            }
            FeedbackDbManager dbManager = FeedbackDbManager.getInstance();
            FeedBackBean bean = feedbackBean;
            SubmitNoOpCallback deleteCallback = new SubmitNoOpCallback(FeedbackSubmitCallback.this);
            // Deletion is queued right away; it does not wait for the upload to finish.
            if (bean != null) {
                DeviceHelper.execute(FeedbackDbManager.class, new FeedbackDeleteAction(dbManager, bean, deleteCallback));
            }
        }
    }
}
