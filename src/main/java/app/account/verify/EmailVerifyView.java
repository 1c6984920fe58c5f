package app.account.verify;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountStatus;
import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.tencent.mmkv.MMKV;

import app.account2.AccountUtil;
import app.callback2.ResultCallback;
import app.home.notify.base.NotifyCardBase;

/**
 * 邮箱验证卡片: asks an account whose e-mail is not yet verified to verify it, with a retry that
 * sends the activation mail again. The notify view inflates its layout and wires its callbacks.
 */
public class EmailVerifyView extends NotifyCardBase {
    /**
     * When the last activation mail was sent; a new one is refused within 5 minutes.
     */
    public static long lastShowTime;

    public View view;
    public RelativeLayout verifyLayout;
    public TextView retryText;
    public LinearLayout retryLayout;
    public ResultCallback<String> verifyCallback;
    public BottomConfirmPopupView confirmPopup;
    /**
     * Shows the card even for an active account.
     */
    public boolean forceShow;

    public EmailVerifyView(Context context) {
        super(context);
    }

    /**
     * Shows the card when forced, or for an account with weight and height above 0 that is neither
     * activated nor offline while the user has not closed the tips.
     */
    public void refreshEmailView() {
        AccountBean account = AccountUtil.accountInfo;
        boolean show = forceShow || (account != null && account.weight > 0 && account.height > 0
                && !AccountStatus.isActive(account.status) && !AccountStatus.isOfflineAccount(account.status)
                && !MMKV.defaultMMKV().getBoolean("is_has_close_email_tips", false));
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
