/*
 * Handles the close action on the notify card. It hides the card and its container, reports action
 * 2 through feedbackAndOpenAmazon, posts a CardPlaceholder event so the cards refresh, and stores
 * the per-user flag that makes AmazonState.shouldRequestAmazon return false.
 */
package app.account.verify;

import android.text.TextUtils;
import android.view.View;

import com.tencent.mmkv.MMKV;

import app.account2.AccountUtil;
import health.card.placeholder.CardPlaceholder;

public class AmazonCloseClickListener implements View.OnClickListener {
    public final AmazonNotifyCard card;
    
    public AmazonCloseClickListener(AmazonNotifyCard notifyCard) {
        card = notifyCard;
    }
    
    @Override
    public void onClick(View v) {
        card.visible = false;
        AmazonNotifyCard.shownThisSession = false;
        card.container.setVisibility(View.GONE);
        // Action 2 never opens anything, since feedbackAndOpenAmazon only launches for action 1.
        AmazonNotifyCard.feedbackAndOpenAmazon(card, 2);
        // 刷新
        org.greenrobot.eventbus.EventBus.getDefault().post(new CardPlaceholder());
        // 记录
        String uid = AccountUtil.accountInfo.uid;
        if (!TextUtils.isEmpty(uid)) {
            MMKV.defaultMMKV().putBoolean("notify_amazon_dialog_" + uid, true);
        }
    }
}
