/*
 * Throttled click that resends the activation email from WeightTabFragment, refusing within five
 * minutes of WeightTabFragment.lastSelectedTime. While the request runs, the retry text shows a
 * loading icon and a waiting label, and the result goes to the owner's accountCallback.
 */
package app.activity.chart;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.activitydata.R;

import app.account.AccountManager;
import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;
import app.bluetooth.prompt.ToastUtils;

/**
 * 点击发送邮件的点击事件
 */
 public class SendEmailAction extends ThrottledClickListener {
    public final WeightTabFragment owner;

    public SendEmailAction(WeightTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick() {
        long elapsed = System.currentTimeMillis() - WeightTabFragment.lastSelectedTime;
        // 1000 × 60 × 5 = 300000 ms, so a click 4 minutes after lastSelectedTime only shows the
        // toast. This method does not update lastSelectedTime.
        if(elapsed <= 1000 * 60 * 5){
            ToastUtils.show(owner.getContext(), owner.getString(R.string.five_munites_no_retry_send_email));
            return ;
        }
        AccountManager accountManager = AccountManager.getInstance();
        AccountBean accountInfo = AccountUtil.accountBean;
        // Nothing happens when no account is cached.
        if (accountInfo != null) {
            Drawable loadingDrawable = owner.getResources().getDrawable(R.drawable.anim_loading);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its
            // intrinsic size first; without this the icon would have zero size.
            loadingDrawable.setBounds(0,0,loadingDrawable.getIntrinsicWidth(),loadingDrawable.getIntrinsicHeight());
            owner.binding.verifyEmailRetryText.setCompoundDrawables(loadingDrawable,null,null,null);
            // The animation is started if it is idle and stopped if it is already running.
            if(loadingDrawable instanceof Animatable){
                Animatable animatedVectorDrawable = (Animatable) loadingDrawable;
                if(!animatedVectorDrawable.isRunning()){
                    animatedVectorDrawable.start();
                }else{
                    animatedVectorDrawable.stop();
                }
            }
            owner.binding.verifyEmailRetryText.setText(owner.getString(R.string.waiting));
            owner.binding.verifyEmailRetryText.setTextColor(owner.getContext().getResources().getColor(R.color.color_e4e4e4));
            owner.binding.verifyEmailRetryText.setCompoundDrawablePadding(CommonUtil.dpToPx(5));
            accountManager.sendActivationEmail(accountInfo, owner.accountCallback);
        }
    }
}
