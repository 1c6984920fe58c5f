/*
 * Gives subclasses getDbHelper, which returns the ScaleDeviceDbHelp instance for the application.
 */
package app.scale.sync;

import app.bluetooth.prompt.CommonUtil;
import com.hb.scale.db.ScaleDeviceDbHelp;

public abstract class ScaleDbHolder {

    public ScaleDeviceDbHelp getDbHelper() {
        return ScaleDeviceDbHelp.getInstance(CommonUtil.application);
    }

}
