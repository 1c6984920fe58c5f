package app.device.sync2;

import com.hb.devices.db.DeviceDbHelp;
import app.bluetooth.prompt.CommonUtil;

public abstract class DeviceDbBase {
  /**
   * Resolves the database helper from the application context on every call; subclasses rely on
   * this.
   */
  public DeviceDbHelp getDbHelp() {
    return DeviceDbHelp.getInstance(CommonUtil.appContext);
  }

  /**
   * The same helper as getDbHelp(), under the name the upload and bind tasks use.
   */
  public DeviceDbHelp getDatabase() {
    return getDbHelp();
  }
}
