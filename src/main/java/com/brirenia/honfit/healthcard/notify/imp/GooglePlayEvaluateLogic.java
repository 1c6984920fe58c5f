/*
 * Decides whether the Google Play rating prompt may be requested and fetches its settings from the
 * server. shouldRequestGoogle checks, per logged-in user in MMKV, that neither button was pressed,
 * the network is up and at least three days passed since the last request. checkShowGoogleDialog
 * marks the check as done, runs that test and, if it passes, calls AccountHttp with the bound
 * device type and SIM country. A successful result is stored statically and, when enabled with
 * status 0, a url and enough days since binding, passed to the caller's callback.
 */
package com.brirenia.honfit.healthcard.notify.imp;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.MMKVConstant;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.response.AmazonResult;
import com.tencent.mmkv.MMKV;

import lib.app.common.util.ErrorLogger;
import lib.device.core.bind.ActivityRecordManager;
import app.base.common.util.NetworkUtils;
import app.bluetooth.prompt.CommonUtil;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import app.callback2.ResultCallback;

public class GooglePlayEvaluateLogic {

    private static final String TAG = "EvaluateLogic";

    /**
     * Last server result, or a disabled placeholder after a failure; GooglePlayCard treats a
     * non-null value as already checked.
     */
    public static AmazonResult amazonResult;
    /**
     * Set by checkShowGoogleDialog; the card reads it to avoid starting a second check.
     */
    public static boolean hasCheckGoogle = false;

    /**
     * Evaluated once at class initialisation, so later changes in login or network are not
     * reflected here.
     */
    public static boolean shouldShowGoogleNotify = shouldRequestGoogle();

    /**
     * 检测是否显示Google Play评价dialog
     */
    public static boolean checkShowGoogleDialog(Context activity, final GoogleEvaluateLogicCallBack amazonEvaluateLogicCallBack) {
        // Set before the test, so even a false return counts as a completed check for the card.
        hasCheckGoogle = true;
        if (shouldRequestGoogle()) {
            Logger.log("checkShowGoogleDialog");
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String netCountryCode = telephonyManager.getSimCountryIso();
            // Uses the same endpoint as the Amazon logic, with 0 as the third argument where the
            // Amazon logic passes 1.
            AccountHttp.getInstance().getAmazonWebSite(DeviceCache.getBindDeviceType(), netCountryCode, 0, new ResultCallback<AmazonResult>() {

                @Override
                public void onFail(int code) {
                    Logger.log("EvaluateLogicMainActivity getAmazonWebSite onFail:" + code);
                    // A failure stores a disabled result so the card stops checking; the callback
                    // is not called.
                    amazonResult = new AmazonResult();
                    amazonResult.enable = false;
                }

                @Override
                public void onSuccess(AmazonResult result) {
                    ErrorLogger.log(TAG, result);
                    if (result != null) {
                        String uid = UserDataManager.getInstance().uid;
                        if (!TextUtils.isEmpty(uid)) {
                            // Recording now makes shouldRequestGoogle wait another three days
                            // before the next request.
                            MMKV.defaultMMKV().putLong("notify_google_request_time_" + uid, System.currentTimeMillis());
                        }

                        amazonResult = result;
                        Logger.log("EvaluateLogicMainActivity currentTime:" + System.currentTimeMillis()
                                + ",bindDeviceTime:" + ActivityRecordManager.getBindDeviceTime() + ",result:" + result);

                        if (result.enable && result.status == 0) {
                            // notifyDate counts days; e.g. 3 gives 259,200,000 ms, so the callback
                            // fires only when more than three days have passed since binding and a
                            // url is present.
                            if ((Math.abs(System.currentTimeMillis() - ActivityRecordManager.getBindDeviceTime()) > result.notifyDate * 24 * 60 * 60 * 1000)
                                    && !TextUtils.isEmpty(result.url)) {
                                if (amazonEvaluateLogicCallBack != null) {
                                    amazonEvaluateLogicCallBack.showAmazonDialogAction(amazonResult);
                                }
                            }
                        }
                    }
                }
            });
            // true means the request was sent; the callback may come later or not at all.
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return true:需要请求
     */
    public static boolean shouldRequestGoogle() {
        // Without a user id there are no per-user keys, so no request is made.
        String uid = UserDataManager.getInstance().uid;
        if (TextUtils.isEmpty(uid)) {
            return false;
        }

        // Confirm and cancel are stored under different keys, and either one blocks future
        // requests.
        boolean rateDialog = MMKV.defaultMMKV().getBoolean("notify_google_dialog_" + uid, false);
        boolean hasClickCancel = MMKV.defaultMMKV().getBoolean(MMKVConstant.MMKVGoogle.GOOGLEPLAY_CLICK_CANCEL + uid, false);
        long lastRequestTimeMillis = MMKV.defaultMMKV().getLong("notify_google_request_time_" + uid, 0);
        // First call: the bind time is saved as the request time, so the first request comes three
        // days after binding.
        if (lastRequestTimeMillis == 0) {//上一次请求时间为0：表示从来没有请求过
            lastRequestTimeMillis = ActivityRecordManager.getBindDeviceTime();
            MMKV.defaultMMKV().putLong("notify_google_request_time_" + uid, lastRequestTimeMillis);
        }
        Logger.log("EvaluateLogicMainActivity google shouldRequestAmazon hasNotify:" + rateDialog
                + ",lastRequestTime:" + lastRequestTimeMillis
                + ",hasClickCancel=" + hasClickCancel
                + ";currentTimeMillis=" + System.currentTimeMillis());
        // 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms; e.g. with no button pressed and the last
        // request 4 days ago, the result is true while the network is up.
        return
            //能访问网络   未点击过确定和取消   距上次请求时间至少3天
                NetworkUtils.isNetworkAvailable(CommonUtil.appContext) && !rateDialog && !hasClickCancel && ((System.currentTimeMillis() - lastRequestTimeMillis) >= 3 * 24 * 60 * 60 * 1000)    ;
    }

    /**
     * Implemented by GooglePlayCard, which shows itself when the server says the prompt is due.
     */
    public interface GoogleEvaluateLogicCallBack {
        void showAmazonDialogAction(AmazonResult result);
    }
}
