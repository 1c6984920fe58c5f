/*
 * Logs a find-phone response, cast to Long, and posts a FindPhoneEvent with false on the default
 * EventBus; the SyncManager argument is not stored.
 */
package app.device.binding;

import app.bracelet.BraceletManager;
import com.hb.devices.event.FindPhoneEvent;

public class FindPhoneResponse implements io.reactivex.functions.Consumer {
    public FindPhoneResponse(SyncManager service) {
    }

    @Override
    public void accept(Object response) throws Exception {
        BraceletManager.logInfo("onResponseFindPhone:" + (Long) response);
        org.greenrobot.eventbus.EventBus.getDefault().post(new FindPhoneEvent(false));
    }
}
