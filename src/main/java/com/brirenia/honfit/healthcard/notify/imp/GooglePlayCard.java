/*
 * Shows a home-page card asking the user to rate the app on Google Play, built like the Amazon
 * card. getView inflates once and applies the static show flag, and init registers a callback with
 * GooglePlayEvaluateLogic and starts its check only when no result or earlier check exists.
 * Confirm opens the Play Store page for this package, or the server url when no store can handle
 * it; cancel only hides the card. Both buttons disable the card, post RefreshNotifyEvent(true) and
 * store a per-user flag, each under its own key.
 */
package com.brirenia.honfit.healthcard.notify.imp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.MMKVConstant;
import com.brirenia.common.net.response.AmazonResult;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.honfit.healthcard.event.RefreshNotifyEvent;
import com.brirenia.honfit.healthcard.notify.base.AbsNotifyCard;
import com.tencent.mmkv.MMKV;

import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.HelpDialogHelper;
import app.control.stack.ActivityStack;

import org.greenrobot.eventbus.EventBus;

public class GooglePlayCard extends AbsNotifyCard {

    private static final String TAG = "EvaluateLogic";
    private RelativeLayout rl_amazon;
    private TextView btn_submit;
    private TextView btn_cancel;
    private View view;

    /**
     * Static, so every GooglePlayCard instance sees the same visible state.
     */
    private static boolean show = false;

    /**
     * An instance field here, unlike in AmazonCard; filled by the callback and read by the confirm
     * fallback.
     */
    private AmazonResult amazonResult;
    private GooglePlayEvaluateLogic.GoogleEvaluateLogicCallBack googleEvaluateLogicCallBack;

    public GooglePlayCard(Context context) {
        super(context);
        // Takes the value GooglePlayEvaluateLogic computed when that class was initialised.
        enable = GooglePlayEvaluateLogic.shouldShowGoogleNotify;
    }

    @Override
    public boolean isShow() {
        return show;
    }

    /**
     * Only type 1 has an effect; cancel passes 2 and returns after the device check with no
     * request or upload.
     */
    private void amazonFeedback(int type) {
        HbBleDevice device = DeviceCache.getBindDevice();

        if (device == null) {
            return;
        }

        if (type == 1) {
            //执行确定
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + ActivityStack.getInstance().getContext().getApplicationContext().getPackageName()));
                intent.setPackage("com.android.vending");
                // resolveActivity returns null when no installed app handles the intent; then the
                // server url opens in the top activity, and with no url nothing happens.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    if (amazonResult != null && !TextUtils.isEmpty(amazonResult.url)) {
                        HelpDialogHelper.openUrl(ActivityStack.getInstance().getTopActivity(), amazonResult.url, "");
                    }
                }
            } catch (ActivityNotFoundException e) {
                Logger.log("EvaluateLogicGoogleMarket Intent not found");
            }
        }

    }

    private void init() {
        // Created once, so repeated getView calls reuse the same callback.
        if (googleEvaluateLogicCallBack == null) {
            googleEvaluateLogicCallBack = new GooglePlayEvaluateLogic.GoogleEvaluateLogicCallBack() {
                @Override
                public void showAmazonDialogAction(AmazonResult result) {
                    amazonResult = result;
                    String uid = UserDataManager.getInstance().uid;
                    if (!TextUtils.isEmpty(uid)) {
                        // show is set only for a logged-in user; the event carries false, while
                        // the buttons post true.
                        show = true;
                        RefreshNotifyEvent refreshNotifyEvent = new RefreshNotifyEvent(false);
                        EventBus.getDefault().post(refreshNotifyEvent);
                    }
                }
            };
        }
        //没有结果且尚未检测过时，才去检测
        if (GooglePlayEvaluateLogic.amazonResult == null && !GooglePlayEvaluateLogic.hasCheckGoogle) {
            // A false return means shouldRequestGoogle failed, so the card is disabled.
            if (!GooglePlayEvaluateLogic.checkShowGoogleDialog(context, googleEvaluateLogicCallBack)) {  //检测Google Play评价
                enable = false;
            }
        }
    }

    @Override
    public View getView() {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.layout_card_google, null, false);
            rl_amazon = view.findViewById(R.id.rl_amazon);
            btn_submit = view.findViewById(R.id.btn_submit);
            btn_cancel = view.findViewById(R.id.txt_cancel);
            // Cancel disables and hides the card, then stores the GOOGLEPLAY_CLICK_CANCEL flag for
            // the user, which shouldRequestGoogle reads to stop further requests.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enable = false;
                    show = false;
                    rl_amazon.setVisibility(View.GONE);
                    int amazonVersion = 2;//取消
                    amazonFeedback(amazonVersion);
                    EventTracker.track("APP首页APP引评", "类型", "其他");

                    RefreshNotifyEvent refreshNotifyEvent = new RefreshNotifyEvent(true);
                    EventBus.getDefault().post(refreshNotifyEvent);

                    String uid = UserDataManager.getInstance().uid;
                    if (!TextUtils.isEmpty(uid)) {
                        MMKV.defaultMMKV().putBoolean(MMKVConstant.MMKVGoogle.GOOGLEPLAY_CLICK_CANCEL + uid, true);
                    }
                }
            });
            // Confirm launches the store or url, then stores notify_google_dialog_ for the user;
            // that key is separate from the cancel key but has the same effect on
            // shouldRequestGoogle.
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enable = false;
                    show = false;
                    int amazonVersion = 1;//确定
                    amazonFeedback(amazonVersion);
                    EventTracker.track("APP首页APP引评", "类型", "确定");

                    RefreshNotifyEvent refreshNotifyEvent = new RefreshNotifyEvent(true);
                    EventBus.getDefault().post(refreshNotifyEvent);

                    String uid = UserDataManager.getInstance().uid;
                    if (!TextUtils.isEmpty(uid)) {
                        MMKV.defaultMMKV().putBoolean("notify_google_dialog_" + uid, true);
                    }

                }
            });
        }

        // Applied on every call because the static show flag may have changed since the view was
        // built.
        if (show) {
            rl_amazon.setVisibility(View.VISIBLE);
        } else {
            rl_amazon.setVisibility(View.GONE);
        }
        // Runs on each getView; its guards keep it from adding a second callback or request.
        init();
        return view;
    }

}
