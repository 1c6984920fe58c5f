package com.brirenia.common.net.response;

import java.io.Serializable;

/**
 * A device series the user has bound, and when it was first bound (ms); part of the user config
 * sent to the server as up_device_type.
 */
public class HbSeriesBean implements Serializable {
    private int type;
    private long time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
