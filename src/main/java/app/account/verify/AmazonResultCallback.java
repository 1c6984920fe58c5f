/*
 * Receives the server's answer to the prompt request and decides whether the card may show. On
 * failure it stores a disabled result in AmazonState.lastResult. On success it stores the result
 * and the request time for the user; if the result qualifies, it attaches the result to the card
 * and posts a CardPlaceholder event so the cards refresh.
 */
package app.account.verify;

import android.text.TextUtils;

import com.brirenia.common.net.response.AmazonResult;
import com.tencent.mmkv.MMKV;

import app.clockdial.cloud.DeviceFacade;
import app.log.Logger;
import app.callback2.ResultCallback;
import app.account2.AccountUtil;
import health.card.placeholder.CardPlaceholder;

/**
 * Amazon 请求的回调
 */
public final class AmazonResultCallback implements ResultCallback {
    public final AmazonState.AmazonListener listener;
    
    public AmazonResultCallback(AmazonState.AmazonListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onFail(int errorCode) {
        Logger.logInfo("MainActivity getAmazonWebSite onFail:" + errorCode, false);
        AmazonState.lastResult = new AmazonResult();
        AmazonState.lastResult.enable = false;
    }
    
    @Override
    public void onSuccess(Object object) {
        AmazonResult result = (AmazonResult) object;
        if (result != null) {
            String uid = AccountUtil.accountInfo.uid;
            if (!TextUtils.isEmpty(uid)) {
                // The stored time is the value AmazonState.shouldRequestAmazon compares against
                // its three-day wait.
                MMKV.defaultMMKV().putLong("notify_amazon_request_time_" + uid, System.currentTimeMillis());
            }
            AmazonState.lastResult = result;
            Logger.logInfo("MainActivity currentTime:" + System.currentTimeMillis() + ",bindDeviceTime:" + DeviceFacade.getOrInitBindTime() + ",result:" + result, false);
            // All four conditions must hold. With notifyDate 7, the bind time must be more than 7
            // × 86,400,000 = 604,800,000 ms away, taken as an absolute difference.
            if (result.enable && result.status == 0 && Math.abs(System.currentTimeMillis() - DeviceFacade.getOrInitBindTime()) > result.notifyDate * 24 * 60 * 60 * 1000 && !TextUtils.isEmpty(result.url)) {
                if (listener != null) {
                    // The listener must be an AmazonListenerAdapter, because it is cast to reach
                    // the card.
                    AmazonResult lastResult = AmazonState.lastResult;
                    ((AmazonListenerAdapter) listener).card.amazonResult = lastResult;
                    String uid1 = AccountUtil.accountInfo.uid;
                    if (!TextUtils.isEmpty(uid1)) {
                        AmazonNotifyCard.shownThisSession = true;
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CardPlaceholder());
                    }
                }
            }
        }
    }
}
