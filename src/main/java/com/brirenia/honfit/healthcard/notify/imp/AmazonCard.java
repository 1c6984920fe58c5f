/*
 * Shows a home-page card asking the user to review the bound device on Amazon. getView inflates
 * the layout once, applies the static show flag and then calls init. init registers a callback
 * with AmazonEvaluateLogic and starts its server check only when there is no result yet and no
 * check has been made. When the callback fires for a logged-in user, show becomes true and a
 * RefreshNotifyEvent(false) is posted. Either button hides the card, reports the choice and stores
 * a per-user flag that makes later checks fail.
 */
package com.brirenia.honfit.healthcard.notify.imp;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.response.AmazonResult;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.honfit.healthcard.event.RefreshNotifyEvent;
import com.brirenia.honfit.healthcard.notify.base.AbsNotifyCard;
import com.tencent.mmkv.MMKV;

import lib.app.common.util.ErrorLogger;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.HelpDialogHelper;
import app.control.stack.ActivityStack;

import org.greenrobot.eventbus.EventBus;

public class AmazonCard extends AbsNotifyCard {
    private static final String TAG = "EvaluateLogic";
    private RelativeLayout rl_amazon;
    private TextView btn_submit;
    private TextView btn_cancel;
    private View view;

    /**
     * Static, so the visible state is shared by every AmazonCard instance and outlives any single
     * card; only the callback and the two buttons change it.
     */
    private static boolean show = false;

    /**
     * Static copy of the server result; its url is the browser fallback when the Amazon app is
     * absent.
     */
    private static AmazonResult amazonResult;
    private AmazonEvaluateLogic.AmazonEvaluateLogicCallBack amazonEvaluateLogicCallBack;

    public AmazonCard(Context context) {
        super(context);
        // Takes the value AmazonEvaluateLogic computed when that class was initialised, not a
        // fresh check.
        enable = AmazonEvaluateLogic.shouldShowAmazonNotify;
    }

    @Override
    public boolean isShow() {
        return show;
    }

    /**
     * type 1 comes from the confirm button and 2 from the cancel button. With no bound device the
     * method returns before anything, including the server report.
     */
    private void amazonFeedback(int type) {
        Logger.log("amazonFeedback =========================== status=" + type);
        HbBleDevice device = DeviceCache.getBindDevice();

        if (device == null) {
            Logger.log("amazonFeedback openBrowser device == null");
            return;
        }

        // A null intent means the Amazon shopping app is not installed; this decides both the
        // confirm action and the reported subType.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.amazon.mShop.android.shopping");

        if (type == 1) {
            //执行确定
            if (intent == null) {
                // Without the app, confirm opens the result url in the top activity; with no url
                // only an error is logged.
                if (amazonResult != null && !TextUtils.isEmpty(amazonResult.url)) {
                    Logger.log("amazonFeedback openBrowser" + amazonResult.url);
                    HelpDialogHelper.openUrl(ActivityStack.getInstance().getTopActivity(), amazonResult.url, "");
                } else {
                    ErrorLogger.log("amazonFeedback openBrowser url null", amazonResult);
                }
            } else {
                //跳转本地亚马逊app
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                Logger.log("amazonFeedback openBrowser intent null");
            }
        }

        //上传服务器
        int subType = 1;
        if (intent == null) {
            subType = 2;
        }
        AccountHttp.getInstance().feedbackAmazon(type, device.deviceType, device.deviceName, subType, 1, null);
    }

    private void init() {
        // Created once and reused, so repeated getView calls keep the same callback.
        if (amazonEvaluateLogicCallBack == null) {
            amazonEvaluateLogicCallBack = new AmazonEvaluateLogic.AmazonEvaluateLogicCallBack() {
                @Override
                public void showAmazonDialogAction(AmazonResult result) {
                    ErrorLogger.log("amazonFeedback showAmazonDialogAction", result);
                    // Keeps the result for the confirm fallback. show is set only with a non-empty
                    // uid, and the event posted here carries false, while the button handlers post
                    // true.
                    amazonResult = result;
                    String uid = UserDataManager.getInstance().uid;
                    if (!TextUtils.isEmpty(uid)) {
                        show = true;
                        RefreshNotifyEvent refreshNotifyEvent = new RefreshNotifyEvent(false);
                        EventBus.getDefault().post(refreshNotifyEvent);
                    }
                }
            };
        }
        //没有结果且尚未检测过时，才去检测
        if (AmazonEvaluateLogic.amazonResult == null && !AmazonEvaluateLogic.hasCheckAmazon) {
            // A false return means the conditions in shouldRequestAmazon failed, so the card is
            // disabled.
            if (!AmazonEvaluateLogic.checkShowAmazonDialog(context, amazonEvaluateLogicCallBack)) {  //检测亚马逊
                enable = false;
            }
        }
    }

    @Override
    public View getView() {
        if (view == null) {
            //加载布局view
            view = layoutInflater.inflate(R.layout.layout_card_amazon, null, false);
            rl_amazon = view.findViewById(R.id.rl_amazon);
            btn_submit = view.findViewById(R.id.btn_submit);
            btn_cancel = view.findViewById(R.id.txt_cancel);
            // Cancel disables and hides the card at once, reports type 2, and writes the per-user
            // notify_amazon_dialog flag, after which shouldRequestAmazon returns false for that
            // user.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enable = false;
                    show = false;
                    rl_amazon.setVisibility(View.GONE);

                    int amazonVersion = 2;//取消
                    amazonFeedback(amazonVersion);


                    EventTracker.track("APP首页产品引评", "类型", "其他");

                    RefreshNotifyEvent refreshNotifyEvent = new RefreshNotifyEvent(true);
                    EventBus.getDefault().post(refreshNotifyEvent);

                    String uid = UserDataManager.getInstance().uid;
                    if (!TextUtils.isEmpty(uid)) {
                        MMKV.defaultMMKV().putBoolean("notify_amazon_dialog_" + uid, true);
                    }
                }
            });
            // Confirm follows the same steps with type 1, which opens the app or the url; it does
            // not hide the layout itself, the next getView does so because show is now false.
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击事件，打开amazon跳转到亚马逊显示评论
                    enable = false;
                    show = false;
                    int amazonVersion = 1;//确定
                    amazonFeedback(amazonVersion);
                    EventTracker.track("APP首页产品引评", "类型", "确定");

                    RefreshNotifyEvent refreshNotifyEvent = new RefreshNotifyEvent(true);
                    EventBus.getDefault().post(refreshNotifyEvent);

                    String uid = UserDataManager.getInstance().uid;
                    if (!TextUtils.isEmpty(uid)) {
                        MMKV.defaultMMKV().putBoolean("notify_amazon_dialog_" + uid, true);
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
        // Runs on each getView; its guards keep it from making a second callback or request.
        init();
        return view;
    }

}
