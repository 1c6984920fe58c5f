/*
 * Abstract base for device drivers. It holds two process-wide static flags and leaves account
 * syncing to subclasses. Its face-item syncing reports success code 0 with an empty message to the
 * listener.
 */
package app.device;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.common.net.request.AccountTargetBean;

import app.callback.PairListener;
import app.device.api.DeviceApi;

import java.util.List;

public abstract class BaseDeviceApi implements DeviceApi{
    public static boolean syncFlag;

    /**
     * Set when the notification head packet (type 1) has been sent; reset() clears it.
     */
    public static boolean headPackageSended;

    public abstract void syncAccount(AccountTargetBean syncBean, PairListener listener);


    public void syncFaceItem(ClockFaceItem item, PairListener listener) {
        if (listener != null) {
            listener.accept(0, "");
        }
    }


    /**
     * Like the single-item default, the list is never read, and a null listener is skipped.
     */
    public void syncFaceItems(List<ClockFaceItem> pool, PairListener listener) {
        if (listener != null ) listener.accept(0, "");
    }

}
