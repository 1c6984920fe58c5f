/*
 * Wipes the device-layer database. It empties every table through the shared DeviceDbHelp
 * instance, resets the DeviceDbHelp cache, and then logs a fixed message.
 */
package app.db;

import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.log.Logger;

import com.hb.devices.db.DeviceDbHelp;

public class ClearDeviceDbAction implements Action {
    public ClearDeviceDbAction(DeviceDbHelp dbHelp) {
    }
    
    @Override
    public void doAction(ThreadAction threadAction) {
        DeviceDbHelp.instance.clearAllTables();
        // The cache reset runs only after all tables are cleared, so nothing is reset while rows
        // still exist.
        DeviceDbHelp.resetCache();
        Logger.logInfo("====================\u8bbe\u5907\u5c42\u6570\u636e\u5e93: \u6e05\u9664\u6570\u636e..........................", false);
    }
}
