/*
 * Shared static upgrade progress and listener, read and written by UpgradeProgressListener
 * callbacks.
 */
package app.alarm.sync;

import com.hb.devices.downfile.UpgradeListener;

public class UpgradeState {
    /**
     * 固件升级进度
     */
    public static int upgradeProgress;

    /**
     * 升级监听器
     */
    public static UpgradeListener upgradeListener;
}
