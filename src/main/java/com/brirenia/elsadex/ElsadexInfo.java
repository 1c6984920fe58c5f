/*
 * Holds process-wide static settings that other code reads and changes: server hosts and base
 * URLs, the network timeout, and flags shared between screens. The static block computes the URLs
 * when the class is first used. switchServer changes the server choice only while
 * serverSwitchEnabled is set, recomputes the URLs, and then re-inits the three HTTP clients.
 * getClientType and refreshServerUrls both branch on the build flavor that AppFlavor reports.
 */
package com.brirenia.elsadex;

import android.app.Application;

import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.request.DeviceHttp;
import com.brirenia.common.net.request.HealthDataHttp;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.main.AppFlavor;

public class ElsadexInfo {
    public static String apiHost;
    public static String testApiHost;
    /**
     * Only takes effect while serverSwitchEnabled is true, because refreshServerUrls ANDs the two
     * flags.
     */
    public static boolean useTestServer = false;
    public static boolean serverSwitchEnabled = false; // 是否开启服务器开关

    public static String apiBaseUrl;
    /** The service that answers the caller's public address (DeviceHttp.getNetWorkIp). */
    public static String ipCheckUrl = "https://checkip.amazonaws.com/";
    public static String fileBaseUrl;
    public static boolean pendingInit = false;
    public static boolean dataReady = false;
    /** Whether the device page last saw the device connected. */
    public static boolean deviceConnected = false;
    /** Set when the user picked another language, so the screens reload their texts. */
    public static boolean languageChanged = false;
    public static String sessionPrefix = "";
    public static int timeoutMillis = 2000;
    // 是否允许使用配置文件中的密码（调试）
    public static boolean useCfgPassword = false;
    public static boolean offlineMode = false;
    // 是否把每次同步的耗时写入日志文件（调试）
    public static boolean writeLogFile = false;

    static {
        // Runs once on first use of the class, so the URL fields are set before any caller reads
        // them.
        refreshServerUrls();
    }

    /**
     * isOfficial true selects the production hosts. When the switch is disabled, the call does
     * nothing at all. The toast is skipped if CommonUtil.application is not set yet. The URLs are
     * refreshed before the three init calls, so anything those calls read already sees the new
     * hosts.
     */
    public static void switchServer(boolean isOfficial) {
        if(serverSwitchEnabled){
            useTestServer = !isOfficial;
            Application application = CommonUtil.application;
            if(application!=null){
                ToastUtils.show(application,useTestServer?"已切换测试服务器":"已切换正式服务器");
            }
            refreshServerUrls();
            // 重新初始化网络
            AccountHttp.getInstance().init();
            DeviceHttp.getInstance().init();
            HealthDataHttp.getInstance().init();
        }
    }

    public static boolean isDebug() {
        return serverSwitchEnabled;
    }

    /**
     * Any flavor other than the two named, including null, falls back to the FD value, because
     * equals is called on the literal.
     */
    public static String getClientType(){
        String flavor = AppFlavor.getFlavor();
        if ("fitdock".equals(flavor)){
            return "FD_Android";
        }else if("elsadex".equals(flavor)){
            return "LF_Android";
        }
        return "FD_Android";
    }

    /**
     * Joins a fixed prefix with a string resource. If CommonUtil.application is null, this throws
     * a NullPointerException.
     */
    public static String getAppKey() {
        return "YOUR_AES_KEY_PREFIX" + CommonUtil.application.getString(com.brirenia.common.R.string.aes_key_part);
    }

    public static void refreshServerUrls() {
        // This local shadows the field. With useTestServer true but serverSwitchEnabled false, the
        // local is false and the production URLs are built.
        boolean useTestServer = serverSwitchEnabled && ElsadexInfo.useTestServer;
        // Only the elsadex flavor uses the first host pair, and every other flavor, including
        // null, uses the second. On the test server, files share the API host under /upload/,
        // while production uses a separate download host.
        if("elsadex".equals(AppFlavor.getFlavor())){
            apiHost = "api.service-one.example";
            testApiHost = "test-api.service-one.example";
            if(useTestServer){
                apiBaseUrl = "https://" + testApiHost + "/v1/";
                fileBaseUrl = "https://" + testApiHost + "/upload/";
            }else{
                apiBaseUrl = "https://" + apiHost + "/v1/";
                fileBaseUrl = "https://download.service-one.example/";
            }
        }else {
            apiHost = "api.service-two.example";
            testApiHost = "test-api.service-two.example";
            if(useTestServer){
                apiBaseUrl = "https://" + testApiHost + "/v1/";
                fileBaseUrl = "https://" + testApiHost + "/upload/";
            }else{
                apiBaseUrl = "https://" + apiHost + "/v1/";
                fileBaseUrl = "https://download.service-two.example/";
            }
        }
        // A local API server named by the system property "elsadex.apiBaseUrl" (the start command
        // and the tests set it, e.g. http://127.0.0.1:8080) takes the place of the hosts above.
        String localServer = System.getProperty("elsadex.apiBaseUrl");
        if (localServer != null) {
            apiHost = testApiHost = java.net.URI.create(localServer).getHost();
            apiBaseUrl = localServer + "/v1/";
            fileBaseUrl = localServer + "/upload/";
            ipCheckUrl = localServer + "/checkip/";
        }
    }

    /** The overview ring's mean progress (0 to 1) when its last animation ended. */
    public static float circleProgressPercent;
}
