package com.hb.devices.bo.clockdial;

import android.net.Uri;

import com.hb.devices.bo.set.ClockDialBean;

/**
 * A custom dial to build: the cropped wallpaper picture and the dial it goes on.
 */
public class BuildWallpaperBean {
    public Uri cropUri;
    public ClockDialBean dialBean;

    public BuildWallpaperBean(Uri cropUri, ClockDialBean dialBean) {
        this.cropUri = cropUri;
        this.dialBean = dialBean;
    }
}
