/*
 * Handles the outcome of sending the verification email for the card. A failure with code 1333
 * hides the verify layout and the card, then posts a refresh event. Any other failure restores the
 * retry text, and both kinds of failure toast the server message. A success records lastShowTime,
 * which starts the five-minute wait in SendEmailAction, shows a confirmation popup, and restores
 * the retry text.
 */
package app.account.verify;

import android.content.Context;
import android.view.View;

import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.brirenia.honfit.healthcard.R;

import app.callback2.ResultCallback;
import app.bluetooth.prompt.ToastUtils;
import health.card.placeholder.CardPlaceholder;
import app.control.ui.popup.config.PopupBuilder;
import com.brirenia.control.customview.xpopupview.enums.PopupAnimation;

public class VerifyEmailCallback implements ResultCallback {
    public final EmailVerifyView card;
    
    public VerifyEmailCallback(EmailVerifyView card) {
        this.card = card;
    }
    
    @Override
    public void onFail(int code, String message) {
        if (code == 1333) {
            card.verifyLayout.setVisibility(View.GONE);
            card.visible = false;
            // 刷新
            org.greenrobot.eventbus.EventBus.getDefault().post(new CardPlaceholder());
        } else {
            // 发送失败
            card.retryText.setCompoundDrawables(null, null, null, null);
            // Resetting the drawables, color and text undoes the sending state set by
            // SendEmailAction.
            card.retryText.setTextColor(card.context.getResources().getColor(R.color.color_32D74B));
            card.retryText.setText(card.context.getString(R.string.retry_verify_email));
        }
        ToastUtils.show(card.context, message);
    }
    
    @Override
    public void onSuccess(Object object) {
        String message = (String) object;
        // 发送成功 弹窗提示
        EmailVerifyView.lastShowTime = System.currentTimeMillis();
        // The popup is built once per card and kept in confirmPopup, so later successes reuse it.
        if (card.confirmPopup == null) {
            Context context = card.context;
            PopupBuilder builder = new PopupBuilder();
            builder.popupAnimation = PopupAnimation.NoAnimation;
            builder.popupCallback = new AlwaysAllowRule(card);
            builder.autoDismiss = true;
            String content = card.context.getString(R.string.go_to_verify_email_tips);
            String confirmText = card.context.getString(R.string.get_it);
            NoOpVerifyListener confirmListener = new NoOpVerifyListener(card);
            BottomConfirmPopupView popupView = new BottomConfirmPopupView(context);
            popupView.titleText = "";
            popupView.contentText = content;
            popupView.cancelText = "";
            popupView.confirmText = confirmText;
            popupView.cancelListener = null;
            popupView.confirmListener = confirmListener;
            // With hideCancel set, the popup offers only the confirm button, which is why no
            // cancel listener is given.
            popupView.hideCancel = true;
            popupView.popupBuilder = builder;
            card.confirmPopup = popupView;
        }
        // Checking isShow avoids showing the same popup again when a success arrives while it is
        // open.
        if (!card.confirmPopup.isShow()) {
            card.confirmPopup.show();
        }
        card.retryText.setCompoundDrawables(null, null, null, null);
        card.retryText.setTextColor(card.context.getResources().getColor(R.color.color_32D74B));
        card.retryText.setText(card.context.getString(R.string.retry_verify_email));
    }
}
