/*
 * Result callback that writes a received feedback list to the info log as JSON, after a fixed
 * label; a null list and every failure code are ignored.
 */
package feedback.service;

import app.callback2.ResultCallback;
import app.log.Logger;
import app.util.AppUtils;
import com.brirenia.common.feedback.db.FeedBackBean;
import com.google.gson.Gson;

import java.util.List;

public final class FeedbackListLogger implements ResultCallback<List<FeedBackBean>> {

    @Override
    public void onSuccess(List<FeedBackBean> result) {
        if (result != null) {
            Logger.logInfo(AppUtils.newBuilderString("用户反馈初始化获取数据:")
                    .append(new Gson().toJson(result))
                    .toString(), false);
        }
    }

    @Override
    public void onFail(int errorCode) {

    }
}
