/*
 * Handles the feedback records read from local storage. Each stored record is resubmitted through
 * DeviceHelper.submitFeedback, and the list is logged as JSON. Only when nothing is pending are
 * the zip files among DeviceHelper.getLogFiles deleted, because a pending record's logFile can
 * name one of those zips.
 */
package feedback;

import com.brirenia.common.feedback.db.FeedBackBean;

import app.clockdial.cloud.DeviceHelper;
import app.log.Logger;
import app.util.AppUtils;

import app.callback.ResultCallback;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;

/**
 * 检查是否有未提交的意见反馈
 */
public final class PendingFeedbackCheckCallback implements ResultCallback {
    @Override
    public void onResult(Object o) {
        List<FeedBackBean> list = (List) o;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                DeviceHelper.submitFeedback(list.get(i));
            }
            Logger.logInfo(
                    AppUtils.newBuilderString("\u68c0\u6d4b\u7528\u6237\u53cd\u9988\u63d0\u4ea4 \u672c\u5730\u6570\u636e\u4e3a ").append(new Gson().toJson(list)).toString(),
                    false);
            // Returning here keeps every zip on disk while records are still being submitted.
            return;
        }
        Logger.logInfo(
                "\u68c0\u6d4b\u7528\u6237\u53cd\u9988\u63d0\u4ea4 \u672c\u5730\u6570\u636e\u4e3a \u7a7a",
                false);
        List<File> listAllFile = DeviceHelper.getLogFiles();
        if (listAllFile != null && listAllFile.size() > 0) {
            for (int index = 0; index < listAllFile.size(); index++) {
                // Only names ending in .zip are removed; plain logs stay for the next pack.
                if (listAllFile.get(index).getName().endsWith(".zip")) {
                    listAllFile.get(index).delete();
                }
            }
        }
    }
}
