/*
 * Sends analytics events and user properties to Firebase Analytics through one FirebaseAnalytics
 * instance, taken from the application when the class loads. Nothing is sent while isEnabled is
 * false. Most methods fill a Bundle of string or int parameters and log it under an event name.
 * logBuriedPoints expands counted device records into repeated events. logNetworkError adds a
 * label for the current connection and sends extra events for some error codes.
 */
package app.log;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brirenia.common.bean.BuriedPointBean;
import com.brirenia.elsadex.ElsadexInfo;

import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.util.AppUtils;

import java.util.List;

/**
 * NOTE:
 * Firebase event statistics module
 */
public class Analytics {

    /**
     * Shared by all methods; CommonUtil.application is read once, at class initialization.
     */
    public static FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(CommonUtil.application);

    public static void logEvent(String eventName, String key, String value) {
        if (!isEnabled()) return;
        Bundle bundle = new Bundle();
        // A null value is sent as the text "null".
        bundle.putString(key, String.valueOf(value));
        firebase.logEvent(eventName, bundle);
    }

    public static void logDeviceError(String errorCode) {
        if (!isEnabled()) return;
        // pushForce is true because this point is reached only while serverSwitchEnabled is false,
        // when a non-forced Logger call would write nothing.
        Logger.logError("设备异常---errorCode : " + errorCode, true);
        Bundle bundle = new Bundle();
        bundle.putString("code", errorCode);
        // The event name is the fixed prefix followed by ElsadexInfo.sessionPrefix, with the code
        // as its only parameter.
        String eventCode = AppUtils.newBuilderString("设备异常").append(ElsadexInfo.sessionPrefix).toString();
        firebase.logEvent(eventCode, bundle);
    }

    public static void logEventWithInt(String eventName, String key, int value) {
        if (!isEnabled()) return;
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        firebase.logEvent(eventName, bundle);
    }


    public static void logBuriedPoints(List<BuriedPointBean> points) {
        if (!isEnabled()) return;
        // A null or empty list sends nothing; otherwise the loop runs inside the Action given to
        // DeviceHelper.runAction.
        if (CommonUtil.isEmptyList(points)) {
            return;
        }
        DeviceHelper.runAction(String.class, new Action() {
            @Override
            public void doAction(ThreadAction action) {
                Logger.logInfo(firebase + " ---设备埋点上报数量---> " + points.size(), false);
                for (BuriedPointBean point : points) {
                    // Each point stands for count identical events named by menuCode, with
                    // eventCode under "分类". A count of 3 sends three, and zero or negative counts
                    // send none.
                    if (point.count == 0) {
                        continue;
                    }
                    for (int i = 0; i < point.count; i++) {
                        Bundle bundle = new Bundle();
                        bundle.putString("分类", point.eventCode);
                        firebase.logEvent(point.menuCode, bundle);
                    }
                }
            }
        });
    }

    public static void setUserProperty(String key, String value) {
        if (!isEnabled()) return;
        Logger.logInfo("setUserProperty key=" + key + ";value=" + value, false);
        firebase.setUserProperty(key, value);
    }

    /**
     * True while ElsadexInfo.serverSwitchEnabled is false, the opposite of the state in which
     * Logger writes non-forced lines.
     */
    public static boolean isEnabled() {
        return !ElsadexInfo.serverSwitchEnabled;
    }

    public static void setCurrentScreen(Activity activity, String screenName) {
        if (!isEnabled()) return;
        firebase.setCurrentScreen(activity, screenName, null);
    }

    /**
     * 打点 --- 正式开关
     */
    public static void logSimpleEvent(String actionName) {
        // The event carries an empty Bundle, so only its name is recorded.
        if (!isEnabled()) return;
        Bundle bundle = new Bundle();
        firebase.logEvent(actionName, bundle);
    }

    public static void logNetworkError(String eventType, int errorCode) {
        if (!isEnabled()) return;
        // networkDesc ends up as "Wifi", a mobile label chosen from the telephony network type, a
        // separate label for ethernet, or empty for a missing, unavailable or unlisted connection.
        String networkDesc;
        ConnectivityManager manager = (ConnectivityManager) CommonUtil.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            int type = info.getType();
            if (type == ConnectivityManager.TYPE_ETHERNET) {
                networkDesc = "5G";
            } else {
                switch (type) {
                    // All mobile variants consult TelephonyManager: the listed network types give
                    // "3G", and any other type, unknown included, gives "2G".
                    case ConnectivityManager.TYPE_MOBILE:
                    case ConnectivityManager.TYPE_MOBILE_MMS:
                    case ConnectivityManager.TYPE_MOBILE_SUPL:
                    case ConnectivityManager.TYPE_MOBILE_DUN:
                    case ConnectivityManager.TYPE_MOBILE_HIPRI:
                        TelephonyManager mTelephonyManager = (TelephonyManager) CommonUtil.application.getSystemService(Context.TELEPHONY_SERVICE);
                        int networkType = mTelephonyManager.getNetworkType();
                        switch (networkType) {
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                networkDesc = "3G";
                                break;
                            default:
                                networkDesc = "2G";
                                break;
                        }
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                    case ConnectivityManager.TYPE_WIMAX:
                        networkDesc = "Wifi";
                        break;
                    default:
                        networkDesc = "";
                        break;
                }
            }
        } else {
            networkDesc = "";
        }
        Logger.logInfo("event:" + eventType + ",errorCode:" + errorCode + ",networkType:" + networkDesc, false);

        // Every call sends the general network-error event with the code, the connection label and
        // the api name.
        Bundle bundle = new Bundle();
        bundle.putString("code", errorCode + "");
        bundle.putString("networkType", networkDesc);
        bundle.putString("api", eventType);
        firebase.logEvent("APP网络错误", bundle);
        // Codes 10002 and 10004 each add one more event with the same Bundle; other codes add
        // none.
        if (errorCode == 10002) {
            firebase.logEvent("APP网络不能连接", bundle);
        } else if (errorCode == 10004) {
            firebase.logEvent("APP网络连接超时", bundle);
        }
        // For the registration, email-check and login api names, a further event is named after
        // the api itself and carries only the code.
        if ("用户注册".equals(eventType) || "邮箱是否注册".equals(eventType) || "登录".equals(eventType)) {
            Bundle bundleTab = new Bundle();
            bundleTab.putString("code", errorCode + "");
            firebase.logEvent(eventType, bundleTab);
        }
    }

    /**
     * Reuses logDeviceError, so 42 is sent as code "42" under the same event name.
     */
    public static void logErrorCode(int errorCode) {
        logDeviceError(errorCode + "");
    }
}
