/*
 * On a successful upload, deletes the zip named in the submitting callback's bean logFile, if that
 * file exists; the upload result itself is not read.
 */
package feedback;

import app.callback2.ResultCallback;

import android.text.TextUtils;

import app.log.Logger;

import com.brirenia.common.net.response.FeedbackUploadResult;

import java.io.File;

public class FeedbackUploadCallback implements ResultCallback {
    public final FeedbackSubmitCallback submitter;

    public FeedbackUploadCallback(FeedbackSubmitCallback submitter) { this.submitter = submitter; }

    @Override
    public void onSuccess(Object data) {
        FeedbackUploadResult uploadResult = (FeedbackUploadResult) data;
        Logger.logInfo(
                "feedbackUpload onSuccess",
                false);
        // The path is read from the submitter's bean when this runs; an empty path, as left when
        // no log was packed, skips the delete.
        if (!TextUtils.isEmpty(submitter.feedbackBean.logFile)) {
            File f = new File(submitter.feedbackBean.logFile);
            if (f.exists())
                f.delete();
        }
    }

    @Override
    public void onFail(int code) {

    }
}
