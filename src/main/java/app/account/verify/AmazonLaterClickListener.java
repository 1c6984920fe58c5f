/*
 * Handles the later action on the notify card. It hides the card without touching its container,
 * opens the app or the result URL through feedbackAndOpenAmazon with action 1, posts a refresh
 * event, and stores the same per-user flag as the close action.
 */
package app.account.verify;

import android.text.TextUtils;
import android.view.View;

import com.tencent.mmkv.MMKV;

import app.account2.AccountUtil;
import health.card.placeholder.CardPlaceholder;

public class AmazonLaterClickListener implements View.OnClickListener {
    public final AmazonNotifyCard card;
    
    public AmazonLaterClickListener(AmazonNotifyCard notifyCard) {
        card = notifyCard;
    }
    
    @Override
    public void onClick(View v) {
        card.visible = false;
        AmazonNotifyCard.shownThisSession = false;
        AmazonNotifyCard.feedbackAndOpenAmazon(card, 1);
        // 刷新
        org.greenrobot.eventbus.EventBus.getDefault().post(new CardPlaceholder());
        // 记录
        String uid = AccountUtil.accountInfo.uid;
        if (!TextUtils.isEmpty(uid)) {
            MMKV.defaultMMKV().putBoolean("notify_amazon_dialog_" + uid, true);
        }
    }
}
