/*
 * Click handler for syncing all data: it first has the activity prepare for the sync, logs the
 * request, then starts a device scan through the shared DeviceManager instance.
 */
package j.n.f.o.f.calvenex;

import android.view.View;

import app.log.Logger;
import app.device2.DeviceManager;

import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;

public class SyncAllClickListener implements View.OnClickListener {
    public final CalveNexActivity listener;

    public SyncAllClickListener(CalveNexActivity listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.prepareSync();
        Logger.logInfo("============调用【同步全部】数据==============", false);
        //同步数据
        DeviceManager.getInstance().startScan();
    }
}
