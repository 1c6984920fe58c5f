/*
 * Saves a cloud-dial user record for the currently bound device: saveDialUser finds an existing
 * row by bound device type, skin id and bound device id, merges the incoming values into it and
 * updates it, or inserts the incoming record when none exists. getInstance lazily creates one
 * shared saver.
 */
package app.device.sync2;

import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.dial.HbCloudDialUser;

import app.dao.DialUserDao;
import app.dao.UserDao;
import app.log.Logger;

public class DialUserSaver extends DeviceDbBase {

  public static void saveDialUser(DialUserSaver dialManager, HbCloudDialUser user, boolean isAttributeUpdate) {
    UserDao dialUserDao = dialManager.getDbHelp().getUserDao();
    HbCloudDialUser hbDialUser = ((DialUserDao) dialUserDao).findUser(DeviceCache.getBindDeviceType(), user.skin_id + "", DeviceCache.getBindDeviceId());
    if (hbDialUser != null) {
      // Version numbers only move forward: stored installVer 5 with incoming 3 stays 5, incoming 7
      // makes it 7.
      if (user.installVer > hbDialUser.installVer) {
        hbDialUser.installVer = user.installVer;
      }
      if (user.localVer > hbDialUser.localVer) {
        hbDialUser.localVer = user.localVer;
      }
      // Upload flag and status change only on an attribute update; otherwise the stored values are
      // kept.
      if (isAttributeUpdate) {
        hbDialUser.isUpLoad = user.isUpLoad;
        hbDialUser.status = user.status;
      }
      hbDialUser.fwId = user.fwId;
      hbDialUser.deviceType = user.deviceType;
      hbDialUser.skin_id = user.skin_id;
      // A clockType of 0 or less leaves the stored clock type unchanged.
      if (user.clockType > 0) {
        hbDialUser.clockType = user.clockType;
      }
      hbDialUser.dial_skin_id = user.dial_skin_id;
      Logger.log("云表盘用户数据更新", user, false);
      ((DialUserDao) dialManager.getDbHelp().getUserDao()).update(new HbCloudDialUser[]{hbDialUser});
    } else {
      Logger.log("云表盘用户数据新增", user, false);
      ((DialUserDao) dialManager.getDbHelp().getUserDao()).insert(new HbCloudDialUser[]{user});
    }
  }

  public static DialUserSaver instance;

  /**
   * Synchronized so concurrent first calls still create a single instance.
   */
  public static synchronized DialUserSaver getInstance() {
    if (instance == null) {
      instance = new DialUserSaver();
    }
    return instance;
  }
}
