/*
 * Hides the email verification tip in WeightTabFragment and records in default MMKV, under
 * is_has_close_email_tips, that the user closed it.
 */
package app.activity.chart;

import android.view.View;

import com.tencent.mmkv.MMKV;

/**
 * 关闭邮件提示的点击事件
 */
public class CloseEmailTipsClickListener implements View.OnClickListener {
    public final WeightTabFragment owner;

    public CloseEmailTipsClickListener(WeightTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.binding.verifyEmailLayout.setVisibility(View.GONE);
        MMKV.defaultMMKV().putBoolean("is_has_close_email_tips", true);
    }
}
