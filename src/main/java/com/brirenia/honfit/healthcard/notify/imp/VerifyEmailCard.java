/*
 * Notification card that asks a user whose account is not yet active to verify their email, and
 * lets them resend the verification mail. getView inflates the layout once, then on every call
 * re-decides visibility and rebinds the resend click handler; updateActive sets the base class
 * enable flag separately. The card counts only for accounts with positive weight and height that
 * are neither active nor offline, while the MMKV flag is_has_close_email_tips is false. Account
 * refresh and email sending go through AppConfig callbacks, and each visibility change is
 * announced with a RefreshNotifyEvent on EventBus.
 */
package com.brirenia.honfit.healthcard.notify.imp;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountStatus;
import com.brirenia.common.net.response.LoginResult;
import com.brirenia.control.customview.xpopupview.enums.PopupAnimation;
import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.honfit.healthcard.event.RefreshNotifyEvent;
import com.brirenia.honfit.healthcard.notify.base.AbsNotifyCard;
import com.tencent.mmkv.MMKV;

import base.app.data.AppConfig;
import app.callback2.ResultCallback;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.OnSingleClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.control.ui.popup.config.PopupBuilder;
import app.popup.listener.BindResetCallback;
import app.control.popup.BaseExpandListener;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 认证邮件卡片
 *
 */
public class VerifyEmailCard extends AbsNotifyCard {

    private static final String TAG = "EvaluateLogic";
    private View view;
    private RelativeLayout rl_acdata_verify_email;
    private TextView tv_acdata_verify_email;
    private TextView tv_acdata_verify_email_retry;
    private LinearLayout layout_email_retry;

    /**
     * Limits the account refresh in initEmailNoVerifyView to once per card instance, so the
     * recursive call after a successful refresh cannot start another request.
     */
    private boolean hasRequestInfo = false;

    private BottomConfirmPopupView emailSendeXpopup;
    /**
     * Static, so the five-minute resend limit is shared by every card instance; it starts at 0 and
     * is set only when sending succeeds, so the first click is never blocked.
     */
    private static long lastSendEmailTime;
    /**
     * Set by isActiveEmail: true while no user is logged in and the card is disabled for that
     * reason only.
     */
    public boolean isWaitLoginStatus = false;
    private ResultCallback<String> accountCallBack;
    /**
     * The enable flag is computed here, before any view exists, so it does not depend on getView
     * having run.
     */
    public VerifyEmailCard(Context context) {
        super(context);
        updateActive();
    }

    /**
     * With forceShow the view is shown without checking the account; otherwise the view is hidden
     * whenever there is no account or any condition below fails.
     */
    private void initEmailNoVerifyView() {
        if(forceShow) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        AccountBean currentAccount = AppConfig.getInstance().getCurrentAccount();
        if (currentAccount != null) {
            if (currentAccount.weight > 0 && currentAccount.height > 0 &&
                    !AccountStatus.isActive(currentAccount.status) && !AccountStatus.isOfflineAccount(currentAccount.status)) {
                boolean isHasCheckEmail = MMKV.defaultMMKV().getBoolean("is_has_close_email_tips", false);
                if (!isHasCheckEmail) {
                    view.setVisibility(View.VISIBLE);
                    // On the first qualifying pass the account is refreshed; a successful refresh
                    // re-runs this method with the new status, which can hide the card once the
                    // account has become active. A failed refresh leaves the card visible and,
                    // since the flag is already set, is not retried.
                    if (!hasRequestInfo) {
                        RefreshNotifyEvent event = new RefreshNotifyEvent(false);
                        EventBus.getDefault().post(event);
                        Logger.log("当前用户未激活，重新请求用户信息");
                        hasRequestInfo = true;
                        AppConfig.getInstance().refreshAccount(1, currentAccount, new ResultCallback<LoginResult>() {
                            @Override
                            public void onSuccess(LoginResult resultBean) {
                                initEmailNoVerifyView();
                                RefreshNotifyEvent event = new RefreshNotifyEvent(false);
                                EventBus.getDefault().post(event);
                            }

                            @Override
                            public void onFail(int errorCode, String message) {
                            }
                        });
                    }
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Built lazily on the first successful send and then reused, so it is never shown twice at
     * once.
     */
    private void initEmailSendedXpopup() {
        emailSendeXpopup = new PopupBuilder.Builder(context).
                popupAnimation(PopupAnimation.NoAnimation).
                setPopupCallback(new BaseExpandListener() {
                    // Returning true reports the back key as handled by this popup.
                    @Override
                    public boolean onBackPressed() {
                        return true;
                    }
                }).
                autoDismiss(true).
                asConfirm("", context.getString(R.string.go_to_verify_email_tips) + "\n\n" + context.getString(R.string.email_notice_spam),
                        "", context.getString(R.string.get_it), new BindResetCallback() {
                    @Override
                    public void onReset() {
                    }
                }, null, true);
    }

    /**
     * The callback is created only once and reused for every send, but the click listener is
     * replaced on each getView call, so only the newest listener stays attached.
     */
    private void initListener() {
        if(accountCallBack==null) {
            accountCallBack = new ResultCallback<String>() {
                @Override
                public void onFail(int errorCode, String message) {
                    // Error code 1333 removes the card for good in this session, hiding it and
                    // clearing enable; any other error just restores the retry button. A toast
                    // shows the server message in both cases.
                    if(errorCode==1333){
                        rl_acdata_verify_email.setVisibility(View.GONE);
                        enable = false;
                        RefreshNotifyEvent event = new RefreshNotifyEvent(false);
                        EventBus.getDefault().post(event);
                    }else {
                        tv_acdata_verify_email_retry.setCompoundDrawables(null, null, null, null);
                        tv_acdata_verify_email_retry.setTextColor(context.getResources().getColor(R.color.color_32D74B));
                        tv_acdata_verify_email_retry.setText(context.getString(R.string.retry_verify_email));
                    }
                    ToastUtils.show(context, message);
                }

                @Override
                public void onSuccess(String resultBean) {
                    // Recording the time here, not at click time, means a failed send does not
                    // start the five-minute wait.
                    lastSendEmailTime = System.currentTimeMillis();
                    if(emailSendeXpopup == null){
                        initEmailSendedXpopup();
                    }
                    if (!emailSendeXpopup.isShow()) {
                        emailSendeXpopup.show();
                    }
                    tv_acdata_verify_email_retry.setCompoundDrawables(null, null, null, null);
                    tv_acdata_verify_email_retry.setTextColor(context.getResources().getColor(R.color.color_32D74B));
                    tv_acdata_verify_email_retry.setText(context.getString(R.string.retry_verify_email));
                }
            };
        }
        layout_email_retry.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                long nowTime = System.currentTimeMillis();
                // 5 分钟内不重复发送
                if (nowTime - lastSendEmailTime <= 300000L) {
                    ToastUtils.show(context, context.getString(R.string.five_munites_no_retry_send_email, "5"));
                    return;
                }
                EventTracker.trackEvent("APP首页邮箱验证", "类型", "确定");
                AppConfig mInstance = AppConfig.getInstance();
                AccountBean currentAccount = mInstance.getCurrentAccount();
                if (currentAccount != null) {
                    Drawable loading_2 = context.getResources().getDrawable(R.drawable.anim_loading_2);
                    // setCompoundDrawables uses the drawable's own bounds, so without setting them
                    // the loading icon would not appear.
                    loading_2.setBounds(0, 0, loading_2.getIntrinsicWidth(), loading_2.getIntrinsicHeight());
                    tv_acdata_verify_email_retry.setCompoundDrawables(loading_2, null, null, null);
                    // Starts the loading animation if it is not already running, otherwise stops
                    // it; the success and failure callbacks later clear the icon and restore the
                    // retry text and colour.
                    if (loading_2 instanceof Animatable) {
                        Animatable animatable = (Animatable) loading_2;
                        if (!animatable.isRunning()) {
                            animatable.start();
                        } else {
                            animatable.stop();
                        }
                    }
                    tv_acdata_verify_email_retry.setText(context.getString(R.string.sending));
                    tv_acdata_verify_email_retry.setTextColor(context.getResources().getColor(R.color.white));
                    tv_acdata_verify_email_retry.setCompoundDrawablePadding(DensityUtils.dp2px(5.0F));
                    mInstance.sendVerifyEmail(currentAccount, accountCallBack);
                }
            }
        });
    }

    /**
     * Returns true, meaning nothing to verify and the card disabled, when forceShow is off and
     * there is no account, no login, or the account fails the weight, height and status checks;
     * with forceShow it returns false so the card stays enabled.
     */
    private boolean isActiveEmail() {
        if (forceShow) return false;
        boolean isActive = true;
        AccountBean currentAccount = AppConfig.getInstance().getCurrentAccount();
        if (currentAccount != null) {
            boolean isLogin = AppConfig.getInstance().isLogin();
            // A logged-out user counts as active so the card stays disabled, and isWaitLoginStatus
            // records that the decision was made only for lack of login.
            if(!isLogin){
                isActive = true;
                Logger.log(TAG+"isActiveEmail isWaitLoginStatus true");
                isWaitLoginStatus = true;
            }else {
                isWaitLoginStatus = false;
                Logger.log(TAG + "initEmailNoVerifyView currentAccount:" + currentAccount);
                // For an unverified account the result is the closed-tips flag, so the card is
                // enabled only while the user has not closed the tips.
                if (currentAccount.weight > 0 && currentAccount.height > 0 &&
                        !AccountStatus.isActive(currentAccount.status) && !AccountStatus.isOfflineAccount(currentAccount.status) && AppConfig.getInstance().isLogin()) {
                    isActive = MMKV.defaultMMKV().getBoolean("is_has_close_email_tips", false);
                }
            }
        }
        return isActive;
    }
    @Override
    public View getView() {
        // Views are looked up only on first inflation; the visibility and listener setup below run
        // on every call, so the card re-checks account state each time it is asked for its view.
        if(view==null) {
            view = layoutInflater.inflate(R.layout.layout_card_verify_email, null, false);
            rl_acdata_verify_email = view.findViewById(R.id.rl_acdata_verify_email);
            tv_acdata_verify_email = view.findViewById(R.id.tv_acdata_verify_email);
            tv_acdata_verify_email_retry = view.findViewById(R.id.tv_acdata_verify_email_retry);
            layout_email_retry = view.findViewById(R.id.layout_email_retry);
        }
        initEmailNoVerifyView();
        initListener();
        return view;
    }

    /**
     * 是否已经显示
     *
     * @return true 说明已经展示了
     */
    @Override
    public boolean isShow() {
        // False before getView has inflated the layout, and also when initEmailNoVerifyView has
        // hidden it.
        return (view !=null &&  view.getVisibility() == View.VISIBLE);
    }
    /**
     * Inverts isActiveEmail: the card is enabled only when there is an email left to verify or
     * forceShow is set.
     */
    public void updateActive(){
        enable = !isActiveEmail();
    }
}
