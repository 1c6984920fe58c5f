/*
 * Shows at most one notification card: the email verification card when it is visible, otherwise
 * the Amazon card, plus a right-aligned turn-off icon when a card counts as visible. refreshCards
 * rebuilds all children from the card holders each time. It runs once from the constructor and
 * again whenever a CardPlaceholder event arrives through EventBus. The view registers on EventBus
 * at construction and on attach, and unregisters on detach.
 */
package com.brirenia.honfit.healthcard.notify;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.honfit.healthcard.R;

import app.log.Logger;
import app.bluetooth.prompt.ui.DisplayUtils;
import health.card.placeholder.CardPlaceholder;
import app.home.notify.NotifyClickListener;
import app.account.verify.AmazonCloseClickListener;
import app.account.verify.AmazonListenerAdapter;
import app.account.verify.AmazonNotifyCard;
import app.account.verify.AmazonResultCallback;
import app.account.verify.AmazonState;
import app.account.verify.AmazonLaterClickListener;
import app.account.verify.EmailVerifyView;
import app.account.verify.SendEmailAction;
import app.account.verify.VerifyEmailCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotifyManagerView extends FrameLayout {

    public AmazonNotifyCard amazonCard;
    public EmailVerifyView emailCard;

    /**
     * Recomputed on every refreshCards and decides whether the turn-off icon is added.
     */
    public boolean hasVisibleCard;

    /**
     * When true, refresh sets forceShow on the email card before rebuilding.
     */
    public boolean forceShowVerifyView = false;

    /**
     * Created on first need and then reused across refreshes.
     */
    public ImageView turnOffIcon = null;

    public NotifyManagerView(Context context) {
        this(context, null);
    }

    public NotifyManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hasVisibleCard = false;
        // The holders must exist before refreshCards, which reads both.
        initCardHolders();
        refreshCards();
        // The check keeps this view from being passed to EventBus.getDefault().register twice; it pairs with EventBus.getDefault().unregister in
        // onDetachedFromWindow.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void initCardHolders() {
        this.amazonCard = new AmazonNotifyCard(getContext());
        this.emailCard = new EmailVerifyView(getContext());
    }

    public final void refreshCards() {
        // Each refresh starts with no children; the card and icon are added again below.
        this.removeAllViews();
        hasVisibleCard = false;

        // 邮箱验证
        if (emailCard != null && emailCard.visible) {
            Logger.logInfo("NotifyManagerView add EmailCard", false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            EmailVerifyView email = this.emailCard;
            // 首次使用时加载卡片布局
            if (email.view == null) {
                // Inflated without a parent and cached on the holder, so later refreshes reuse the
                // same views; the layout params come from addView.
                email.view = email.inflater.inflate(R.layout.layout_card_verify_email, null, false);
                email.verifyLayout = (RelativeLayout) email.view.findViewById(R.id.rl_acdata_verify_email);
                TextView emailText = (TextView) email.view.findViewById(R.id.tv_acdata_verify_email);
                email.retryText = (TextView) email.view.findViewById(R.id.tv_acdata_verify_email_retry);
                email.retryLayout = (LinearLayout) email.view.findViewById(R.id.layout_email_retry);
            }
            email.refreshEmailView();
            if (email.verifyCallback == null) {
                email.verifyCallback = new VerifyEmailCallback(email);
            }
            // The retry click listener is replaced on every refresh, while verifyCallback is
            // created only once.
            email.retryLayout.setOnClickListener(new SendEmailAction(email));
            this.addView(email.view, lp);
            // Depends on the view's visibility after refreshEmailView, so an added card whose view
            // is hidden adds no icon.
            hasVisibleCard = ((this.emailCard.view != null) && (View.VISIBLE == this.emailCard.view.getVisibility()));
        }
        // 亚马逊
        else if (this.amazonCard != null && this.amazonCard.visible) {
            // Reached only when the email card is absent or not visible.
            Logger.logInfo("NotifyManagerView add amazonCard", false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AmazonNotifyCard amazon = this.amazonCard;
            // 首次使用时加载卡片布局
            if (amazon.view == null) {
                amazon.view = amazon.inflater.inflate(R.layout.layout_card_amazon, null, false);
                amazon.container = (RelativeLayout) amazon.view.findViewById(R.id.rl_amazon);
                amazon.submitButton = (TextView) amazon.view.findViewById(R.id.btn_submit);
                amazon.cancelText = (TextView) amazon.view.findViewById(R.id.txt_cancel);
                amazon.cancelText.setOnClickListener(new AmazonCloseClickListener(amazon));
                amazon.submitButton.setOnClickListener(new AmazonLaterClickListener(amazon));
            }
            // The container visibility and hasVisibleCard both follow the static shownThisSession,
            // so the card view is added even while its container is GONE.
            if (AmazonNotifyCard.shownThisSession) {
                amazon.container.setVisibility(View.VISIBLE);
            } else {
                amazon.container.setVisibility(View.GONE);
            }
            if (amazon.listener == null) {
                amazon.listener = new AmazonListenerAdapter(amazon);
            }
            // 尚未获取亚马逊站点时，按SIM卡国家请求一次
            if (AmazonState.lastResult == null) {
                // Trace on the first refresh with no result, no pending check and shouldRequest
                // false: pendingCheck becomes true and the card becomes not visible. The view is
                // still added this time, and later refreshes skip this branch. With shouldRequest
                // true, the site is requested with the bound device type and the SIM country ISO.
                if (!AmazonState.pendingCheck) {
                    Context context = amazon.context;
                    AmazonState.AmazonListener callback = amazon.listener;
                    if (AmazonState.shouldRequest) {
                        TelephonyManager telephonyManager =
                                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        AccountHttp.getInstance()
                                .getAmazonWebSite(DeviceCache.getBindDeviceType(), telephonyManager.getSimCountryIso(),
                                        new AmazonResultCallback(callback));
                    } else {
                        AmazonState.pendingCheck = true;
                        amazon.visible = false;
                    }
                } else {
                    amazon.visible = false;
                }
            }
            this.addView(amazon.view, lp);
            hasVisibleCard = AmazonNotifyCard.shownThisSession;
        }

        if (hasVisibleCard) {
            if (turnOffIcon == null) {
                turnOffIcon = new ImageView(getContext());
                turnOffIcon.setImageResource(R.drawable.ic_turn_off_notify);
                turnOffIcon.setScaleType(ImageView.ScaleType.CENTER);
                // 12dp padding on all sides widens the icon's tap area.
                int padding = DisplayUtils.dpToPx(12.0F);
                turnOffIcon.setPadding(padding, padding, padding, padding);
                turnOffIcon.setOnClickListener(new NotifyClickListener(this));
            };
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With only RIGHT set, the icon sits in the top-right corner over the card.
            lp.gravity = Gravity.RIGHT;
            turnOffIcon.setVisibility(View.VISIBLE);
            this.addView(turnOffIcon, lp);
        }else{
            if (turnOffIcon != null) {
                // The icon was already removed by removeAllViews, so this only changes its stored
                // visibility.
                turnOffIcon.setVisibility(View.GONE);
            }
        }
    }

    public void refresh() {
        // forceShow is only ever set to true here, never back to false.
        if (this.forceShowVerifyView) emailCard.forceShow = true;
        this.refreshCards();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after a detach had unregistered, so a re-attached view gets refresh
        // events again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRefreshNotify(CardPlaceholder cardPlaceholder) {
        // The event's contents are ignored; any CardPlaceholder post rebuilds the cards.
        refresh();
    }

    public void setForceShowVerifyView(boolean forceShowVerifyView) {
        this.forceShowVerifyView = forceShowVerifyView;
    }
}
