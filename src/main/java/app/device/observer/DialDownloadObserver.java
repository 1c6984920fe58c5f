/*
 * Singleton that hands the dial held in dialCloud to every registered DownloadCloudItemListener
 * once a cloud dial download succeeds.
 */
package app.device.observer;

import com.hb.devices.downfile.DownloadCloudItemListener;
import com.brirenia.common.net.response.DialCloudBean;

import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class DialDownloadObserver {
    public static DialDownloadObserver instance;
    public List<DownloadCloudItemListener> listeners;
    /**
     * Cleared by notifySuccess; nothing shown here sets it back to true.
     */
    public boolean downloading = false;
    public DialCloudBean dialCloud;

    public DialDownloadObserver() {
        listeners = new ArrayList<>();
        listeners.clear();
    }

    public static synchronized DialDownloadObserver getInstance() {
        if (null == instance)
            instance = new DialDownloadObserver();
        return instance;
    }

    /**
     * Clears downloading first, then passes dialCloud to each listener in registration order.
     * dialCloud is null until something assigns it.
     */
    public void notifySuccess() {
        Logger.logInfo("DialDownLoadObserve onSuccess ", false);
        downloading = false;
        if (null != listeners) {
            for (DownloadCloudItemListener listener : listeners) {
                Logger.logInfo("DialDownLoadObserve onSuccess" + listener, false);
                listener.onSuccess(dialCloud);
            }
        }
    }
}
