/*
 * Submit handler for the feedback form. It checks the contact email, copies the form's draft into
 * a request, and passes a FeedbackSubmitAction to DeviceHelper.execute when the category, content
 * and email are all non-empty. Whether or not the request goes out, it then deletes the draft
 * saved under the "feedback_temp_save" key. It also finishes the submit, help and help-on-app
 * activities, so the whole feedback flow closes after one accepted tap.
 */
package app.account.listener;

import android.text.TextUtils;

import com.brirenia.common.net.request.RequestFeedBackBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.FeedbackHelpActivity;
import com.brirenia.elsadex.settings.account.activity.FeedbackHelpOnAPPActivity;
import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;
import com.brirenia.elsadex.settings.beans.FeedbackTempEntity;
import com.tencent.mmkv.MMKV;

import feedback.FeedbackSubmitAction;
import app.log.Logger;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ThrottledClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.control.stack.ActivityStack;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.JumpUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FeedbackSubmitTask extends ThrottledClickListener {

    public final FeedbackSubmitActivity activity;

    public FeedbackSubmitTask(FeedbackSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // The contact field must be non-empty and pass StringUtils.isEmail; otherwise a toast is
        // shown and nothing is built, deleted or closed.
        if (StringUtils.isEmpty(activity.feedbackSubmitBinding.contactEdit.getText().toString()) || !StringUtils.isEmail(activity.feedbackSubmitBinding.contactEdit.getText().toString())) {
            ToastUtils.showWithGravity(activity, activity.getString(R.string.email_error), 16);
            return;
        }
        // The draft entity returned by buildTempEntity is the single source for every request
        // field filled in below.
        FeedbackTempEntity finalTemp = FeedbackSubmitActivity.buildTempEntity(activity);
        RequestFeedBackBean requestFeedBackBean = new RequestFeedBackBean();
        requestFeedBackBean.feedback_cate_id = "" + finalTemp.getFeedbackId();
        requestFeedBackBean.content = "" + finalTemp.getContent();
        requestFeedBackBean.email = "" + finalTemp.getEmail();
        requestFeedBackBean.imgPaths = finalTemp.getImagePaths();
        boolean isUploadFile = finalTemp.isNeedUploadLog();
        requestFeedBackBean.isUploadFile = isUploadFile;
        requestFeedBackBean.selectDeviceType = finalTemp.getDeviceType();
        requestFeedBackBean.deviceInfos = finalTemp.getDeviceInfos();
        // The bind log path is attached, as a one-element list, only when log upload was chosen
        // and the path is non-empty.
        if (isUploadFile && !TextUtils.isEmpty(JumpUtils.getBindLogPath())) {
            ArrayList<String> arrayList = new ArrayList<>();
            requestFeedBackBean.logFilePaths = arrayList;
            arrayList.add(JumpUtils.getBindLogPath());
        }

        // A missing category, content or email only logs; the submit action is skipped, but the
        // draft cleanup and activity closing below still run.
        if (TextUtils.isEmpty(requestFeedBackBean.feedback_cate_id) || TextUtils.isEmpty(requestFeedBackBean.content) || TextUtils.isEmpty(requestFeedBackBean.email)) {
            Logger.logInfo("用户反馈 参数缺失", false);
        } else {
            ArrayList<String> list = new ArrayList<>();
            // Each device info is serialized to its own JSON string, and listToString joins those
            // strings into the extend value; with no device infos the list stays empty.
            if (requestFeedBackBean.deviceInfos != null) {
                for (int i = 0; i < requestFeedBackBean.deviceInfos.size(); i++) {
                    String localInfo = new Gson().toJson(requestFeedBackBean.deviceInfos.get(i));
                    list.add(localInfo);
                }
            }
            String extend = StringUtils.listToString(list);
            String selectDeviceType = requestFeedBackBean.selectDeviceType;
            String feedback_cate_id = requestFeedBackBean.feedback_cate_id;
            String content = requestFeedBackBean.content;
            List<String> imgPaths = requestFeedBackBean.imgPaths;
            String email = requestFeedBackBean.email;
            boolean isUploadFileN = requestFeedBackBean.isUploadFile;
            List<String> logFilePaths = requestFeedBackBean.logFilePaths;
            Logger.logInfo("feedBack --- feedback_cate_id=" + feedback_cate_id + ";content=" + content + ";email=" + email + ";isUploadFile=" + isUploadFileN + ";extend=" + extend, false);
            DeviceHelper.execute(new FeedbackSubmitAction(isUploadFileN, logFilePaths, imgPaths, content, email, feedback_cate_id, selectDeviceType, extend));
        }
        // The draft is decoded first so that removeValueForKey runs only when a draft was actually
        // stored.
        FeedbackTempEntity tempEntity = MMKV.defaultMMKV().decodeParcelable("feedback_temp_save", FeedbackTempEntity.class, null);

        if (tempEntity != null) {
            MMKV.defaultMMKV().removeValueForKey("feedback_temp_save");
        }
        Class[] needFinishActivity = {FeedbackSubmitActivity.class, FeedbackHelpOnAPPActivity.class, FeedbackHelpActivity.class};
        ActivityStack activityStack = ActivityStack.getInstance();
        // The try wraps the whole loop, so an exception while finishing one activity is printed
        // and the later classes in the array are not finished.
        try {
            for (Class activityClass : needFinishActivity) {
                activityStack.finishActivity(activityClass);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
