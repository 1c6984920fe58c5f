/*
 * Starts a background lookup of the cached feedback types stored for the device's current language
 * and country code. The result goes to the caller through a FeedbackTypeListCallback, which is
 * given the requested categoryId.
 */
package feedback.service;

import app.bluetooth.prompt.CommonUtil;
import app.callback2.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import com.brirenia.common.net.response.FeedbackTypeBean;
import feedback.FeedbackTypeListCallback;
import feedback.service.action.FeedbackDbManager;
import feedback.service.action.FeedbackTypeDbManager;
import feedback.service.action.FeedbackTypeQueryAction;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FeedbackTypeLoader {

    /**
     * Set by FeedbackInitSubscriber.onSubscribe; nothing in this class reads or disposes it.
     */
    public static Disposable subscription;

    /**
     * 加载反馈类型
     * @param callback callback
     * @param categoryId categoryId
     */
    public static void loadFeedbackTypes(int categoryId,
                                         final ResultCallback<List<FeedbackTypeBean>> callback) {
        FeedbackTypeDbManager manager = FeedbackTypeDbManager.getInstance();
        String language = CommonUtil.languageCountryCode();
        FeedbackTypeListCallback typeListCallback = new FeedbackTypeListCallback(callback, categoryId);
        // The query action posts its list, or null when no database is present, to
        // typeListCallback through a MainThreadTask.
        DeviceHelper.execute(FeedbackDbManager.class,
                new FeedbackTypeQueryAction(manager, language, typeListCallback));
    }
}
