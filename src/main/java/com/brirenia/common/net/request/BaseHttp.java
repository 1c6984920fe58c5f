/*
 * Shared base for the app's HTTP clients. It turns Retrofit results into ResultCallback outcomes,
 * maps network exceptions to numeric codes, builds request signatures and logs device and network
 * details after a failure. The static accountBean set by setRequestAccount supplies the token used
 * by getCallBack and getToken. A body with code 0 has its data decoded by DeviceHelper and parsed
 * by Gson into the caller's class; a non-zero code or a transport error reaches onFail.
 */
package com.brirenia.common.net.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brirenia.common.net.response.ResultBean;
import com.brirenia.elsadex.ElsadexInfo;

import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.log.Analytics;
import app.log.Logger;
import app.callback2.ResultCallback;
import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import javax.net.ssl.SSLPeerUnverifiedException;

import retrofit2.Call;
import retrofit2.Response;

public class BaseHttp {

    /**
     * Shared by all instances with no locking; while null, calls carry an empty token.
     */
    public static RequestAccountBean accountBean;

    public static void setRequestAccount(RequestAccountBean bean) {
        accountBean = bean;
    }

    /**
     * Outcomes by case: code 0 with data gives the parsed object; code 0 without data gives a new
     * instance of clazz; a non-zero code gives onFail with that code. Anything else gives onFail
     * with the HTTP status, or -1 when there is no response. A null callback skips all of it.
     */
    private <T> void setResult(ResultCallback<T> callback, Class<T> clazz, Response<ResultBean> response, String methodName) {
        boolean isCallBack = false;
        if (callback != null) {
            if (null != response) {
                ResultBean resultFromResponse = response.body();
                if (null != resultFromResponse) {
                    int errorCode = resultFromResponse.code;
                    if (errorCode == 0) {
                        if (!TextUtils.isEmpty(resultFromResponse.data)) {
                            // A null decode result becomes an empty string, which Gson turns into
                            // null. That falls through to onFail with the HTTP status, e.g. 200.
                            byte[] des = DeviceHelper.decodeData(resultFromResponse.data, true);
                            String json = des == null ? "" : new String(des);

                            try {
                                Object object = new Gson().fromJson(json, (Type) clazz);
                                if (object != null) {
                                    callback.onSuccess(clazz.cast(object));
                                    isCallBack = true;
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }

                        } else {
                            try {
                                // Needs clazz to be instantiable with a no-argument constructor;
                                // otherwise the fallback below reports the HTTP status. For
                                // example, String.class gives onSuccess("").
                                T t = clazz.newInstance();
                                callback.onSuccess(t);
                                isCallBack = true;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }

                        }

                    } else {
                        callback.onFail(errorCode);
                        Analytics.logNetworkError(methodName, errorCode);
                        isCallBack = true;
                    }
                }

            }

            // Reached when the body is null, Gson fails or returns null, or newInstance fails.
            if (!isCallBack) {
                if (response != null) {
                    callback.onFail(response.code());
                    Analytics.logNetworkError(methodName, response.code());
                } else {
                    callback.onFail(-1);
                }
            }

        }

    }

    public <T> RetryCallback<ResultBean> getCallBack(final ResultCallback<T> callBack, final Class<T> clazz, Call<ResultBean> call, String methodName) {
        return this.getCallBack(callBack, clazz, call, methodName, true);
    }

    /**
     * Builds a RetryCallback for call and methodName: responses go through setResult, and failures
     * go through getErrorCode, analytics, then onFail. The token is read from accountBean now, so
     * a later setRequestAccount does not change a callback already built. isRSA only picks the
     * RetryCallback constructor; false passes 0 and 0 as two extra arguments.
     */
    public <T> RetryCallback<ResultBean> getCallBack(final ResultCallback<T> callBack, final Class<T> clazz, Call<ResultBean> call, final String methodName, boolean isRSA) {
        RetryCallback<ResultBean> mCallback;
        if (isRSA) {
            mCallback = new RetryCallback<ResultBean>(call, methodName, accountBean != null ? accountBean.token : "") {
                @Override
                public void onRequestResponse(Call<ResultBean> call, Response<ResultBean> response) {
                    setResult(callBack, clazz, response, methodName);
                }

                @Override
                public void onRequestFail(Call<ResultBean> call, Throwable t) {
                    int errorCode = getErrorCode(methodName, t);
                    Analytics.logNetworkError(methodName, errorCode);
                    if (callBack != null) {
                        callBack.onFail(errorCode);
                    }
                }

                @Override
                public void onStartRetry() {


                }
            };
        } else {
            mCallback = new RetryCallback<ResultBean>(call, 0, 0, methodName, accountBean != null ? accountBean.token : "") {
                @Override
                public void onRequestResponse(Call<ResultBean> call, Response<ResultBean> response) {
                    setResult(callBack, clazz, response, methodName);
                }

                @Override
                public void onRequestFail(Call<ResultBean> call, Throwable t) {
                    int errorCode = getErrorCode(methodName, t);
                    Analytics.logNetworkError(methodName, errorCode);
                    if (callBack != null) {
                        callBack.onFail(errorCode);
                    }
                }

                @Override
                public void onStartRetry() {

                }
            };
        }

        return mCallback;
    }

    //错误码处理
    private int getErrorCode(String methodName, Throwable t) {
        int errorCode = -1;
        if (null != t) {

            if (t instanceof UnknownHostException) {
                errorCode = 10001;
            } else if (t instanceof UnknownServiceException) {
                errorCode = 10006;
            } else if (t instanceof ConnectException) {
                errorCode = 10002;
            } else if (t instanceof SSLPeerUnverifiedException) {
                errorCode = 10003;
            } else if (t instanceof SocketTimeoutException) {
                errorCode = 10004;
            } else if (t instanceof JsonSyntaxException || t instanceof IllegalStateException) {
                //格式 json 错误
                errorCode = 10005;
            }
            // 打印匹配的异常, 打印方法名但错误码
            try {
                t.printStackTrace();

                Logger.logInfo("apiName:" + methodName, true);
                Logger.logInfo("t:" + t.toString(), true);
                Logger.logInfo("msg:" + t.getMessage(), true);
                Logger.logInfo("localizedMsg:" + t.getLocalizedMessage(), true);
                Throwable cause = t.getCause();
                if (null != cause) {
                    Logger.logInfo("cause:" + cause.toString(), true);
                    Logger.logInfo("cause msg:" + cause.getMessage(), true);
                    Logger.logInfo("cause localizedMsg:" + cause.getLocalizedMessage(), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every non-null failure triggers a device and network report.
            printSysInfo();
        }
        Logger.logInfo("errorCode:" + errorCode, true);
        return errorCode;
    }

    public static String getToken() {
        return accountBean != null ? accountBean.token : "";
    }

    /**
     * Digests the text token=T&appkey=K&data=B&timeStamp=S. For example, token abc, body {} and
     * time 5 give token=abc&appkey=K&data={}&timeStamp=5. Key order and separators are part of the
     * signed text, so changing them changes every signature. A null token or body is appended as
     * the text null.
     */
    public String getSign(String body, long timeStamp, String token) {
        String appkey = ElsadexInfo.getAppKey();
        StringBuilder val = new StringBuilder();
        val.append("token").append("=").append(token).append("&");
        val.append("appkey").append("=").append(appkey).append("&");
        val.append("data").append("=").append(body).append("&");
        val.append("timeStamp").append("=").append(timeStamp);
        String sign = DeviceHelper.digest(val.toString());
        return sign;
    }

    /**
     * Signs only the app key and timestamp, with no token or body.
     */
    public String getUploadSign(long timeStamp) {
        String appkey = ElsadexInfo.getAppKey();
        StringBuilder val = new StringBuilder();
        val.append("appkey").append("=").append(appkey).append("&");
        val.append("timeStamp").append("=").append(timeStamp);
        String sign = DeviceHelper.digest(val.toString());
        return sign;
    }

    /**
     * The report is built inside an Action handed to DeviceHelper.registerInfoProvider, not in
     * this method's own body.
     */
    public static void printSysInfo() {

        DeviceHelper.registerInfoProvider(String.class, new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                // One try covers the whole report, so any exception, such as null network info,
                // stops the remaining steps and is only printed.
                try {
                    TelephonyManager tm = (TelephonyManager) CommonUtil.application.getSystemService(Context.TELEPHONY_SERVICE);
                    StringBuilder sb = new StringBuilder();
                    sb.append("brand").append(":").append(Build.BRAND).append("\n");
                    sb.append("systemVersion").append(":").append(Build.VERSION.RELEASE).append("\n");
                    sb.append("simCountryISO").append(":").append(tm.getSimCountryIso()).append("\n");
                    sb.append("networkCountryISO").append(":").append(tm.getNetworkCountryIso()).append("\n");
                    sb.append("networkType").append(":").append(tm.getNetworkType()).append("\n");

                    ConnectivityManager cm = (ConnectivityManager) CommonUtil.application.getSystemService(Context.CONNECTIVITY_SERVICE);
                    Network[] networks = cm.getAllNetworks();
                    for (Network network : networks) {
                        if (cm.getNetworkInfo(network).isConnected()) {
                            LinkProperties linkProperties = cm.getLinkProperties(network);
                            sb.append("linkProperties").append(":").append(linkProperties).append("\n");
                        }
                    }

                    // Runs asynchronously; its result is logged separately and may appear after
                    // the report below.
                    DeviceHttp.getInstance().getNetWorkIp(new ResultCallback<String>() {
                        @Override
                        public void onFail(int errorCode) {
                            Logger.logInfo("getNetWorkIp errorCode:" + errorCode, true);
                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.logInfo("getNetWorkIp success:" + result, true);
                        }
                    });
                    Logger.logInfo("printSysInfo\n" + sb.toString(), true);

                    //输出域名对应ip地址
                    String host = ElsadexInfo.serverSwitchEnabled ? ElsadexInfo.testApiHost : ElsadexInfo.apiHost;
                    String[] ipArr = getIpByHost(host);
                    if (null != ipArr) {
                        for (String ip : ipArr) {
                            Logger.logInfo("host ip:" + ip, true);
                        }
                    } else {
                        Logger.logInfo("get host ip fail", true);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Returns the textual addresses from the system resolver, or null when the name does not
     * resolve or yields no addresses, so callers must check for null.
     */
    public static String[] getIpByHost(String hostName) {
        try {
            InetAddress[] inetAddressArr = InetAddress.getAllByName(hostName);
            if (null != inetAddressArr && inetAddressArr.length > 0) {
                String[] ipArr = new String[inetAddressArr.length];

                for (int i = 0; i < inetAddressArr.length; i++) {
                    ipArr[i] = inetAddressArr[i].getHostAddress();
                }
                return ipArr;
            }

        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        return null;
    }

}
