package app.device.observer;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.downfile.UpgradeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that pushes the current upgrade progress to every UpgradeListener.
 */
public class UpgradeProgressObserver {

    public static UpgradeProgressObserver instance;
    public List<UpgradeListener> listeners;
    /**
     * Static and shared by all instances. The constructor resets it to 0, so creating an instance
     * wipes any earlier progress.
     */
    public static int progress;
    public static ClockFaceItem dialItem;

    public UpgradeProgressObserver() {
        listeners = new ArrayList<>();
        progress = 0;
        listeners.clear();
    }

    public static synchronized UpgradeProgressObserver getInstance() {
        if (null == instance)
            instance = new UpgradeProgressObserver();
        return instance;
    }

    /**
     * Sends only values from 1 to 100. For example, 0 or 101 notifies no one, while 55 reaches
     * every listener in registration order.
     */
    public void notifyProgress() {
        if (null != listeners && progress > 0 && progress <= 100) {
            for (UpgradeListener listener : listeners) {
                listener.onProgress(progress);
            }
        }
    }
}
