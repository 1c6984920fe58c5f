/*
 * Serializable row model for the device list. beanType selects one of the five TYPE_ constants: a
 * current or history title, current or history data, or a no-data row. It starts at 0, the
 * current-title type.
 */
package app.device.ui.model;

import android.content.Context;

import com.brirenia.elsadex.settings.R;

import java.io.Serializable;

public class DeviceItem implements Serializable {

    public static final int TYPE_DEVICE_TITLE_NOW   = 0;
    public static final int TYPE_DEVICE_TITLE_HISTORY   = 1;
    public static final int TYPE_DEVICE_DATA_NOW = 2;
    public static final int TYPE_DEVICE_DATA_HISTORY = 3;
    public static final int TYPE_NO_DATA = 4;

    public int isCurrentBind;
    public int beanType = 0;
    public String deviceName;

    public String deviceType;

    public String version;

    public String mac;
    public int status;

    public String getStatusText(Context context) {
        // 7000: 已连接, 7001: 连接中
        if (status == 7000) {
            return context.getString(R.string.device_connected);
        } else if (status == 7001) {
            return context.getString(R.string.device_connecting);
        } else {
            return context.getString(R.string.device_disconnect);
        }
    }
}
