/*
 * Decides whether a custom questionnaire prompt is due and, when it is, hands a result bean to a
 * caller-supplied callback. All the rules live in shouldRequestQuestionnaire, which reads the
 * device bind state, the current time and three MMKV keys; checkShowQuestionnaire wraps it for
 * callers. The static shouldShowQuestionnaire flag runs those rules once when the class loads, so
 * MMKV must already be initialized by then, and that load can itself store the first-request time.
 */
package com.brirenia.honfit.healthcard.notify.imp;

import android.content.Context;
import android.text.format.DateUtils;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.net.response.AmazonResult;
import com.tencent.mmkv.MMKV;

import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;

/**
 *
 * 自定义 问卷调查
 *
 */
public class QuestionnaireEvaluateLogic {

    private static final String TAG = "EvaluateLogic";

    public static boolean shouldShowQuestionnaire = shouldRequestQuestionnaire();

    public static boolean hasCheckQuestionnaire = false;

    public static AmazonResult amazonResult;

    /**
     * Always marks the check as done, then re-runs the rules instead of reading the cached static
     * flag; it returns true when the prompt is due even if no callback was passed.
     */
    public static boolean checkShowQuestionnaire(Context context, QuestionnaireCallBack callBack) {
        hasCheckQuestionnaire = true;
        if (shouldRequestQuestionnaire()) {
            Logger.log("checkShowQuestionnaire");
            AmazonResult bean = new AmazonResult();
            bean.url = "http";
            if (callBack != null) {
                callBack.showQuestionnaireAction(bean);
            }
            return true;
        }
        return false;
    }


    /**
     * Returns false as soon as any rule blocks: device not bound, fixed cutoff passed, a
     * participate or decline click stored, first request under five days ago, or a close click on
     * the same day.
     */
    public static boolean shouldRequestQuestionnaire() {
        boolean shouldShow = true;
        //绑定连接
        boolean isbind= DeviceCache.getIsBind();
        if (!isbind) return false;
        //已过截止时间
        final long indefiniteDelay = System.currentTimeMillis();
        //1651334400000L,2022年5月1日 0:00:00
        if (indefiniteDelay > 1651334400000L) {
            return false;
        }

        final boolean hasClickCancelOrConfirm = MMKV.defaultMMKV().getBoolean("notify_questionnaire_dialog_click_cancel_or_confirm", false);
        final long lastClickTime = MMKV.defaultMMKV().getLong("notify_questionnaire_dialog_click_fork_off_time", 0);
        long firstOpenTime = MMKV.defaultMMKV().getLong("notify_questionnaire_first_request_time_", 0);
        // The first-request time is stored only when the device is bound and the cutoff has not
        // passed, since the earlier returns skip this step; every later call measures the wait
        // from that stored value.
        if (firstOpenTime == 0) {
            firstOpenTime = indefiniteDelay;
            MMKV.defaultMMKV().putLong("notify_questionnaire_first_request_time_", indefiniteDelay);
        }
        if (hasClickCancelOrConfirm) {
            Logger.log(TAG + "点击过 参与 or 不参与");
            shouldShow = false;
        }else if (Math.abs(indefiniteDelay - firstOpenTime) < 5 * DateUtils.DAY_IN_MILLIS) {
            shouldShow = false;
            Logger.log(TAG + "安装版本小于5天" + firstOpenTime + ";now=" + indefiniteDelay);
        } else if (CommonUtil.isSameDayMillis(indefiniteDelay, lastClickTime)) {
            Logger.log(TAG + "当天点击过关闭，不在显示 forkOffTime:" + lastClickTime);
            shouldShow = false;
        }
        return shouldShow;
    }
    public interface QuestionnaireCallBack{
        void showQuestionnaireAction(AmazonResult bean);
    }


}
