/*
 * Shows a home-page card inviting the user to a questionnaire. getView inflates once, applies the
 * static show flag and calls init, which asks QuestionnaireEvaluateLogic to check, passing a
 * callback that sets show and posts a refresh. Confirm opens the questionnaire url from WebUrls in
 * the top activity. Both buttons disable and hide the card, post RefreshNotifyEvent(true) and
 * store a flag whose key carries no user id, unlike the other cards.
 */
package com.brirenia.honfit.healthcard.notify.imp;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirenia.common.net.response.AmazonResult;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.honfit.healthcard.event.RefreshNotifyEvent;
import com.brirenia.honfit.healthcard.notify.base.AbsNotifyCard;
import com.tencent.mmkv.MMKV;

import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.HelpDialogHelper;
import app.control.stack.ActivityStack;
import app.base.settings.WebUrls;

import org.greenrobot.eventbus.EventBus;

public class QuestionnaireCard extends AbsNotifyCard {
    private static final String TAG = "QuestionnaireCard";
    private RelativeLayout rl_amazon;
    private TextView btn_submit;
    private TextView btn_cancel;
    private View view;

    /**
     * Static, so the visible state is shared by every QuestionnaireCard instance.
     */
    private static boolean show = false;

    private AmazonResult amazonResult;
    private QuestionnaireEvaluateLogic.QuestionnaireCallBack questionnaireCallBack;

    public QuestionnaireCard(Context context) {
        super(context);
        // Starts from the value QuestionnaireEvaluateLogic holds when this card is created.
        enable = QuestionnaireEvaluateLogic.shouldShowQuestionnaire;
    }

    @Override
    public boolean isShow() {
        return show;
    }

    /**
     * Needs no bound device, unlike the other cards; type 2 from cancel does nothing here.
     */
    private void amazonFeedback(int type) {
        Logger.log("QuestionnaireCardamazonFeedback");
        if (type == 1) {
            //执行确定
            HelpDialogHelper.openUrl(ActivityStack.getInstance().getTopActivity(), WebUrls.getQuestionnaireUrl(), "");
        }

    }

    private void init() {
        // Created once and reused on every getView.
        if (questionnaireCallBack == null) {
            questionnaireCallBack = new QuestionnaireEvaluateLogic.QuestionnaireCallBack() {
                @Override
                public void showQuestionnaireAction(AmazonResult result) {
                    amazonResult = result;
                    String uid = UserDataManager.getInstance().uid;
                    if (!TextUtils.isEmpty(uid)) {
                        // show is set only for a logged-in user; the event carries false, while
                        // the buttons post true.
                        show = true;
                        RefreshNotifyEvent refreshNotifyEvent = new RefreshNotifyEvent(false);
                        EventBus.getDefault().post(refreshNotifyEvent);
                    }
                }
            };
        }
        //没有结果且尚未检测过时，才去检测
        if (QuestionnaireEvaluateLogic.amazonResult == null
                && !QuestionnaireEvaluateLogic.hasCheckQuestionnaire) {
            // A false return disables the card.
            if (!QuestionnaireEvaluateLogic.checkShowQuestionnaire(context, questionnaireCallBack)) {  //检测问卷调查
                enable = false;
            }
        }
    }

    @Override
    public View getView() {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.layout_card_question, null, false);
            rl_amazon = view.findViewById(R.id.rl_amazon);
            btn_submit = view.findViewById(R.id.btn_submit);
            btn_cancel = view.findViewById(R.id.txt_cancel);
            // Cancel hides the layout at once, while confirm leaves that to the next getView,
            // where show is false.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enable = false;
                    show = false;
                    rl_amazon.setVisibility(View.GONE);
                    int amazonVersion = 2;//取消
                    amazonFeedback(amazonVersion);
                    EventTracker.track("APP首页问卷调查", "类型", "其他");

                    RefreshNotifyEvent refreshNotifyEvent = new RefreshNotifyEvent(true);
                    EventBus.getDefault().post(refreshNotifyEvent);
                    // The key has no uid suffix, so one answer is stored for the whole app rather
                    // than per account.
                    MMKV.defaultMMKV().putBoolean("notify_questionnaire_dialog_click_cancel_or_confirm", true);
                }
            });
            // Confirm opens the questionnaire page through amazonFeedback with type 1, then
            // records the same flag as cancel.
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enable = false;
                    show = false;
                    int amazonVersion = 1;//确定
                    amazonFeedback(amazonVersion);
                    EventTracker.track("APP首页问卷调查", "类型", "确定");

                    RefreshNotifyEvent refreshNotifyEvent = new RefreshNotifyEvent(true);
                    EventBus.getDefault().post(refreshNotifyEvent);
                    MMKV.defaultMMKV().putBoolean("notify_questionnaire_dialog_click_cancel_or_confirm", true);
                }
            });
        }

        // Applied on every call because the static show flag may have changed since the view was
        // built.
        if (show) {
            rl_amazon.setVisibility(View.VISIBLE);
        } else {
            rl_amazon.setVisibility(View.GONE);
        }
        // Runs on each getView; its guards keep it from making a second callback or request.
        init();
        return view;
    }

}
