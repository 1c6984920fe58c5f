/*
 * Sends the account activation email when the card's retry text is clicked, using the throttled
 * click handling of its base class. It refuses within five minutes of lastShowTime. Otherwise it
 * puts the text into a sending state with a loading animation and passes the card's verifyCallback
 * to AccountManager.sendActivationEmail.
 */
package app.account.verify;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.honfit.healthcard.R;

import app.account.AccountManager;
import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;
import app.bluetooth.prompt.ToastUtils;

public class SendEmailAction extends ThrottledClickListener {
    public final EmailVerifyView card;
    
    public SendEmailAction(EmailVerifyView card) {
        this.card = card;
    }
    
    @Override
    public void onThrottledClick() {
        // VerifyEmailCallback sets lastShowTime on success and not on failure. 300000 ms is 5 × 60
        // × 1000.
        if (System.currentTimeMillis() - EmailVerifyView.lastShowTime <= 300000L) {
            // 不到5分钟不能再次请求
            ToastUtils.show(card.context, card.context.getString(R.string.five_munites_no_retry_send_email));
            return;
        }
        // 发激活邮件
        AccountManager manager = AccountManager.getInstance();
        AccountBean entity = AccountUtil.accountInfo;
        // Without account info the click does nothing and shows no message.
        if (entity != null) {
            // 发送中
            Drawable drawable = card.context.getResources().getDrawable(R.drawable.anim_loading_2);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            card.retryText.setCompoundDrawables(drawable, null, null, null);
            // The animation is toggled: it starts if idle and stops if already running.
            if (drawable instanceof Animatable) {
                Animatable animatable = (Animatable) drawable;
                if (!animatable.isRunning()) {
                    animatable.start();
                } else {
                    animatable.stop();
                }
            }
            card.retryText.setText(card.context.getString(R.string.sending));
            card.retryText.setTextColor(card.context.getResources().getColor(R.color.white));
            card.retryText.setCompoundDrawablePadding(CommonUtil.dpToPx(5.0F));
            // 发激活邮件
            manager.sendActivationEmail(entity, card.verifyCallback);
        }
    }
}
