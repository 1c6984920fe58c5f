/*
 * Closes one notify card per click, checking the email card first. It records the close in MMKV
 * and always refreshes the notify view.
 */
package app.home.notify;

import android.text.TextUtils;
import android.view.View;

import com.brirenia.honfit.healthcard.notify.NotifyManagerView;
import com.tencent.mmkv.MMKV;

import app.account2.AccountUtil;

public class NotifyClickListener implements View.OnClickListener {
    public final NotifyManagerView notifyView;
    
    public NotifyClickListener(NotifyManagerView notifyView) {
        this.notifyView = notifyView;
    }
    
    @Override
    public void onClick(View v) {
        // While the email card is visible, the other card is left untouched. The email flag is
        // global, while the other card's flag is stored per user id.
        if (notifyView.emailCard.visible) {
            // 还没验证邮箱地址
            notifyView.emailCard.visible = false;
            // 记录
            MMKV.defaultMMKV().putBoolean("is_has_close_email_tips", true);
        } else if (notifyView.amazonCard.visible) {
            // 关闭后记录不再弹出
            notifyView.amazonCard.visible = false;
            // 记录
            String uid = AccountUtil.accountInfo.uid;
            if (!TextUtils.isEmpty(uid)) {
                MMKV.defaultMMKV().putBoolean("notify_amazon_dialog_" + uid, true);
            }
        }
        notifyView.refresh();
    }
}
