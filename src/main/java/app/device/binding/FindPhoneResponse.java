package app.device.binding;

import app.bracelet.BraceletManager;
import com.hb.devices.event.FindPhoneEvent;

public class FindPhoneResponse implements r.b.o.c {
    public FindPhoneResponse(SyncManager service) {
    }

    /**
     * Logs the response, which must be a Long, and posts FindPhoneEvent(false).
     */
    @Override
    public void a(Object response) throws Exception {
        BraceletManager.logInfo("onResponseFindPhone:" + (Long) response);
        x.a.a.c.b().b(new FindPhoneEvent(false));
    }
}
