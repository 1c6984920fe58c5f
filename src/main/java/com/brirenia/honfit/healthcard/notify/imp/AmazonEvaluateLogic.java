/*
 * Decides whether the Amazon review prompt may be requested and fetches its settings from the
 * server. shouldRequestAmazon checks, per logged-in user in MMKV, that the prompt was never
 * answered, the network is up and at least three days passed since the last request.
 * checkShowAmazonDialog marks the check as done, runs that test and, if it passes, asks
 * AccountHttp for the Amazon site for the SIM country. A successful response is stored statically
 * and, when enabled with status 0, a url and enough days since binding, passed to the caller's
 * callback.
 */
package com.brirenia.honfit.healthcard.notify.imp;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.hb.devices.cache.DeviceCache;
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

public class AmazonEvaluateLogic {
    private static final String TAG = "EvaluateLogic";

    /**
     * Last server result, or a disabled placeholder after a failed request; AmazonCard treats a
     * non-null value as already checked.
     */
    public static AmazonResult amazonResult;
    public static boolean hasCheckAmazon = false;   //true:检查过了

    /**
     * Evaluated once when the class is initialised, so it reflects the user and network at that
     * moment.
     */
    public static boolean shouldShowAmazonNotify = shouldRequestAmazon();   //true:需要检测

    /**
     * 检测是否显示Amazon评价dialog
     */
    public static boolean checkShowAmazonDialog(Context activity, final AmazonEvaluateLogicCallBack amazonEvaluateLogicCallBack) {
        // Set before the test, so the card's guard skips later checks even when this returns
        // false.
        hasCheckAmazon = true;
        if (shouldRequestAmazon()) {
            Logger.log("EvaluateLogiccheckShowAmazonDialog");
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            // The SIM's ISO country is sent with the bound device type; the third argument is 1
            // here and 0 in the Google Play variant.
            String netCountryCode = telephonyManager.getSimCountryIso();
            AccountHttp.getInstance().getAmazonWebSite(DeviceCache.getBindDeviceType(), netCountryCode, 1, new ResultCallback<AmazonResult>() {

                @Override
                public void onFail(int code) {
                    Logger.log("EvaluateLogicMainActivity getAmazonWebSite onFail:" + code);
                    // A failure leaves a result with enable false, so the card starts no new check
                    // and this request never reaches the callback.
                    amazonResult = new AmazonResult();
                    amazonResult.enable = false;
                }

                @Override
                public void onSuccess(AmazonResult result) {
                    ErrorLogger.log(TAG, result);
                    if (result != null) {
                        String uid = UserDataManager.getInstance().uid;
                        if (!TextUtils.isEmpty(uid)) {
                            // Saving the current time restarts the three-day wait counted by
                            // shouldRequestAmazon.
                            MMKV.defaultMMKV().putLong("notify_amazon_request_time_" + uid, System.currentTimeMillis());
                        }

                        amazonResult = result;
                        Logger.log("EvaluateLogicMainActivity currentTime:" + System.currentTimeMillis()
                                + ",bindDeviceTime:" + ActivityRecordManager.getBindDeviceTime() + ",result:" + result);

                        //enable = true, status = 0，且绑定设备超过notifyDate天、有url时显示
                        if (result.enable && result.status == 0) {
                            // notifyDate is in days: e.g. 7 gives 604,800,000 ms, so the prompt
                            // needs more than a week since the device was bound. The absolute
                            // difference is used, so the sign of the gap does not matter.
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
            // true only means the request was sent; the answer arrives later through the callback.
            return true;

        } else {
            return false;
        }
    }

    /**
     * @return true:需要请求
     */
    public static boolean shouldRequestAmazon() {
        // Without a logged-in user there are no per-user keys to read, so nothing is requested.
        String uid = UserDataManager.getInstance().uid;
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        boolean amazonDialog = MMKV.defaultMMKV().getBoolean("notify_amazon_dialog_" + uid, false);

        long lastRequestTimeMillis = MMKV.defaultMMKV().getLong("notify_amazon_request_time_" + uid, 0);  //访问时间
        // On the first call the bind time is stored as the request time, so the first request
        // waits three days from binding.
        if (lastRequestTimeMillis == 0) {//上一次请求时间为0：表示从来没有请求过
            lastRequestTimeMillis = ActivityRecordManager.getBindDeviceTime();
            MMKV.defaultMMKV().putLong("notify_amazon_request_time_" + uid, lastRequestTimeMillis);
        }

        Logger.log("EvaluateLogicMainActivity amazon shouldRequestAmazon hasNotify:" + amazonDialog
                + ",lastRequestTime:" + lastRequestTimeMillis);

        //能访问网络   未点击过(避免重复显示)   距上次请求时间至少3天
        return NetworkUtils.isNetworkAvailable(CommonUtil.appContext) && !amazonDialog
                && ((System.currentTimeMillis() - lastRequestTimeMillis) >= 3 * 24 * 60 * 60 * 1000);
    }

    /**
     * Implemented by AmazonCard, which shows itself when the server says the prompt is due.
     */
    public interface AmazonEvaluateLogicCallBack {
        void showAmazonDialogAction(AmazonResult result);
    }
}
