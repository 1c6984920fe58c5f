/*
 * Serializable row model for a device list: public fields hold a device's identity, bind flag,
 * version and connection status code. beanType picks one of the five TYPE_ row kinds and defaults
 * to 0, the TYPE_DEVICE_TITLE_NOW value.
 */
package com.brirenia.elsadex.settings.devices.bean;

import android.content.Context;

import com.brirenia.elsadex.settings.R;

import java.io.Serializable;

public class SelroVikBean implements Serializable {
    public static final int TYPE_DEVICE_TITLE_NOW = 0;
    public static final int TYPE_DEVICE_TITLE_HISTORY = 1;
    public static final int TYPE_DEVICE_DATA_NOW = 2;
    public static final int TYPE_DEVICE_DATA_HISTORY = 3;
    public static final int TYPE_NO_DATA = 4;
    public int beanType = 0;
    public String mac;
    public String deviceName;
    public String deviceType;
    public int isCurrentBind;
    public String version;
    public int status;

    /**
     * Maps the status code to a localized label: 7000 gives the connected text and 7001 the
     * connecting text; any other value, including the default 0, falls back to the disconnected
     * text.
     */
    public String getStatusText(Context context){
        if (status == 7000){
            return context.getString(R.string.device_connected);
        }else if (status == 7001){
            return context.getString(R.string.device_connecting);

        }else {
            return context.getString(R.string.device_disconnect);
        }
    }
}
