/*
 * Wraps a Retrofit callback so that a request which fails, or gets a non-2xx status, is sent again
 * on a Timer after mRetryInterval, up to mRetryCount times, before the subclass's onRequestFail or
 * onRequestResponse is called. Each retry enqueues a clone of the call. isExecuting tells
 * cancelCall whether to cancel the live call or the pending timer. Before any decision, the stored
 * token is compared with BaseHttp.getToken(), and a mismatch stops all retries. When the body is a
 * ResultBean, the request time is logged to analytics in buckets and certain result codes are
 * broadcast as EventBus events.
 */
package com.brirenia.common.net.request;

import android.os.Bundle;

import com.brirenia.common.net.response.ResultBean;

import app.core.common.event.ChangeEmailEvent;
import app.core.common.event.TokenTimeOutEvent;
import app.event.AccountNoticeEvent;
import app.log.Analytics;
import app.log.Logger;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetryCallback<T> implements Callback<T> {
    public static final String TAG = "RetryCallback";
    public Call<T> mCall;
    /**
     * With the defaults a call runs at most six times: the first attempt plus five retries, each
     * 10 s after the previous result.
     */
    public int mRetryCount = 5;
    public long mRetryInterval = 1000 * 10;// 10s
    public int mCurrentRetryCount;
    public Timer timer = new Timer();
    /**
     * False while a retry waits on the timer and true while a call is in flight. It is read by
     * cancelCall and set by the callbacks and the timer task.
     */
    public boolean isExecuting = true;
    public String apiName;
    public String token;

    public RetryCallback(Call<T> mCall, int mRetryCount, long mRetryInterval, String apiName,String token) {
        this.mCall = mCall;
        this.mRetryCount = mRetryCount;
        this.mRetryInterval = mRetryInterval;
        this.apiName = apiName;
        this.token = token;
        if (mCall != null && mCall.request() != null) {
            Logger.logInfoWithTag(TAG, "RetryCallback :" + mCall.request().url(),false);
        }
    }
    /**
     * Keeps the default retry count and interval.
     */
    public RetryCallback(Call<T> mCall, String apiName,String token) {
        this.mCall = mCall;
        this.apiName = apiName;
        this.token = token;
        if (mCall != null && mCall.request() != null) {
            Logger.logInfoWithTag(TAG, "RetryCallback :" + mCall.request().url(),false);
        }
    }

    /**
     * This only limits later retries, because mCurrentRetryCount is not reset. A count below the
     * retries already made stops retrying at the next failure.
     */
    public void setRetryCount(int retryCount, long retryInterValue) {
        this.mRetryCount = retryCount;
        this.mRetryInterval = retryInterValue;
    }

    public abstract void onRequestFail(Call<T> call, Throwable t);

    public abstract void onRequestResponse(Call<T> call, Response<T> response);

    public abstract void onStartRetry();

    /**
     * Cancelling the live call makes Retrofit report onFailure with isCanceled() true, which ends
     * in onRequestFail. Cancelling the Timer drops the waiting retry, and no callback follows.
     */
    synchronized public void cancelCall() {
        if (!isExecuting) {
            timer.cancel();
        } else {
            mCall.cancel();
        }
    }

    private void retryRequest(final Call<T> call) {
        if (call != null && call.request() != null) {
            Logger.logInfoWithTag(TAG, "retryRequest :" + call.request().url(),false);
        }
        onStartRetry();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // A Retrofit Call can be enqueued only once, so a clone is sent. The lock keeps
                // mCall and isExecuting consistent with cancelCall.
                synchronized (RetryCallback.this) {
                    mCall = call.clone();
                    mCall.enqueue(RetryCallback.this);
                    isExecuting = true;
                }
            }
        };
        // The delay counts from when this result arrived, not from when the previous attempt
        // started.
        timer.schedule(timerTask, mRetryInterval);
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        Logger.logInfoWithTag(TAG, "onFailure",false);
        // Cleared first, so a cancelCall that arrives during the wait cancels the timer instead of
        // a finished call.
        isExecuting = false;
        // The token is dereferenced here, so it must be non-null. When the app's token has
        // changed, no retry is made and the failure goes straight to onRequestFail.
        if (!token.equals(BaseHttp.getToken())){
            timer.cancel();
            onRequestFail(call, t);
            return;
        }
        // A cancelled call is never retried. Once mCurrentRetryCount reaches mRetryCount, the
        // failure falls through to onRequestFail.
        if ((!call.isCanceled() && mCurrentRetryCount < mRetryCount)) {
            mCurrentRetryCount++;
            retryRequest(call);
            return;
        }

        timer.cancel();
        onRequestFail(call, t);

    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        Logger.logInfoWithTag(TAG, "onResponse:" + ((response!=null)?response.body():""),false);

        isExecuting = false;
        // Unlike onFailure, a token mismatch here returns without calling onRequestResponse, so
        // the subclass hears nothing.
        if (!token.equals(BaseHttp.getToken())){
            timer.cancel();
            return;
        }
        // Retries on a non-2xx status while attempts remain. After the last attempt, the error
        // response itself is passed to onRequestResponse.
        if ((!response.isSuccessful() && mCurrentRetryCount < mRetryCount)) {
            mCurrentRetryCount++;
            retryRequest(call);
            return;
        }

        boolean retrying = false;
        if (response.body()!=null) {
            if (response.body() instanceof ResultBean){
                ResultBean result = (ResultBean)response.body();
                // record how long the request took
                int spendTime = getTimeSort(result.time);
                if (Analytics.isEnabled()) {
                    Logger.logInfo("logEventHttpTime apiName:"+apiName+",spendTime:"+spendTime,false);
                    Bundle bundle = new Bundle();
                    bundle.putString("spendTime",""+spendTime);
                    bundle.putString("api",apiName);
                    Analytics.firebase.logEvent("APP网络接口耗时", bundle);
                }
                Logger.logInfo("formatHttpError " + result.code,false);
                // Code 1000 posts a token-timeout event and resends the same call while attempts
                // remain. onRequestResponse still receives this response, so the subclass may be
                // called again when the retry returns.
                if (result.code == 1000){
                    Logger.logInfo("onTokenTimeOut should autoLogin",false);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TokenTimeOutEvent());
                    if (mCurrentRetryCount < mRetryCount) {
                        mCurrentRetryCount++;
                        retryRequest(call);
                        retrying = true;
                    }
                }else if (result.code == 1200 || result.code == 1500 || result.code == 1307
                        || result.code == 1404){
                    // Skipped for the three api names listed, so those requests do not raise the
                    // event.
                    if(!"登录".equals(apiName) && !"退出登录".equals(apiName) && !"忘记密码发送邮件".equals(apiName)) {
                        TokenTimeOutEvent event = new TokenTimeOutEvent();
                        event.tokenValid = true;
                        event.message = result.msg;
                        event.errorCode = result.code;
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    }
                }else if (result.code == 1328){
                    if(!"登录".equals(apiName) && !"退出登录".equals(apiName) && !"忘记密码发送邮件".equals(apiName)) {
                        ChangeEmailEvent event = new ChangeEmailEvent();
                        event.tokenValid = true;
                        event.message = result.msg;
                        event.errorCode = result.code;
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    }
                }else if (result.code == 1334){
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AccountNoticeEvent());
                }
            }
        }
        // The timer stays alive only when code 1000 has scheduled a retry.
        if (!retrying) {
            timer.cancel();
        }
        onRequestResponse(call, response);
    }

    /**
     * Upper bounds are inclusive: 3.0 gives 1, 4.2 gives 2, 20.0 gives 4 and 20.1 gives 5. NaN
     * fails every comparison and also gives 5.
     */
    public static int getTimeSort(float time){
        if (time<=3){
            //0-3秒
            return 1;
        }else if (3<time && time<=6){
            //3-6秒
            return 2;
        }else if (6<time && time <=10){
            //6-10秒
            return 3;
        }else if (10<time && time <= 20){
            //10-20秒
            return 4;
        }else {
            //20秒以上
            return 5;
        }
    }

}
