/*
 * Reads connection state from ConnectStateManager and stores the auto-connect settings as JSON in
 * DeviceCache's persistent store.
 */
package com.hb.devices.cache;

import android.text.TextUtils;

import com.hb.devices.bo.AutoConnectBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.device.observer.ConnectStateManager;

public class ConnectCache {

    public static final String AUTO_CONNECT_PARAM = "auto_connect_param";

    public static boolean isBinded() {
        return DeviceCache.isBinded();
    }

    public static boolean isConnectFail() {
        // The three checks read the same state field against different codes, so at most one of
        // them is true at a time.
        return ConnectStateManager.getInstance().state == 7002;
    }

    public static boolean isConnected() {
        return ConnectStateManager.getInstance().state == 7000;
    }

    public static boolean isConnecting() {
        return ConnectStateManager.getInstance().state == 7001;
    }

    public static int getConnectStatus() {
        return ConnectStateManager.getInstance().state;
    }

    /**
     * A null bean is stored as an empty string, which getAutoConnectBean then turns into a fresh
     * default bean rather than null.
     */
    public static void saveAutoConnectBean(AutoConnectBean autoConnectBean) {
        String info = "";
        if (autoConnectBean != null) {
            info = new Gson().toJson(autoConnectBean);
        }
        DeviceCache.getMkvCom().putString(DeviceCache.getCommStr() + AUTO_CONNECT_PARAM, info);
    }

    /**
     * Starts from a new AutoConnectBean so callers get a non-null value when nothing is stored;
     * otherwise Gson builds it from the saved JSON.
     */
    public static AutoConnectBean getAutoConnectBean() {
        AutoConnectBean autoConnectBean = new AutoConnectBean();
        String info = DeviceCache.getMkvCom().getString(DeviceCache.getCommStr() + AUTO_CONNECT_PARAM, "");
        if (!TextUtils.isEmpty(info)) {
            autoConnectBean = new Gson().fromJson(info, new TypeToken<AutoConnectBean>() {
            }.getType());
        }
        return autoConnectBean;
    }
}
