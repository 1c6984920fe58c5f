/*
 * Reads cloud-dial user rows from the database on the calling worker thread, fills in each row's
 * typeId from the matching cloud dial, and posts the list to the callback on the main thread. The
 * query runs directly on the DAO's Room database with a hand-written cursor mapping, so the column
 * names used here must match the HbCloudDialUser table. When the DB helper is null, the callback
 * receives null instead of a list.
 */
package app.device.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.hb.devices.po.dial.HbCloudDial;
import com.hb.devices.po.dial.HbCloudDialUser;

import java.util.ArrayList;
import java.util.List;

import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.callback.ResultCallback;
import app.dao.DialUserDao;
import app.log.Logger;

public class DialUploadAction implements Action {
  public final DialUserSaver dialManager;
  public final ResultCallback callback;

  public DialUploadAction(DialUserSaver helper, ResultCallback callback) {
    this.dialManager = helper;
    this.callback = callback;
  }

  @Override
  public void doAction(ThreadAction threadAction) {
    // A null helper is reported as a null result rather than an empty list, so callers can tell
    // the two apart.
    if (dialManager.getDbHelp() != null) {
      DialUserDao dialUserDao = (DialUserDao) dialManager.getDbHelp().getUserDao();
      // 查询未上报的云表盘用户数据
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from HbCloudDialUser where status != 10 and isUpLoad =0", 0);
      // The statement selects rows whose status is not 10 and whose isUpLoad flag is 0.
      Cursor cursor = dialUserDao.database.query(statement);
      final List<HbCloudDialUser> result;
      try {
        // Column indexes are resolved once before the loop; a missing column throws here, and the
        // finally block still closes the cursor.
        int idIndex = cursor.getColumnIndexOrThrow("id");
        int dialSkinIdIndex = cursor.getColumnIndexOrThrow("dial_skin_id");
        int clockTypeIndex = cursor.getColumnIndexOrThrow("clockType");
        int deviceTypeIndex = cursor.getColumnIndexOrThrow("deviceType");
        int fwIdIndex = cursor.getColumnIndexOrThrow("fwId");
        int skinIdIndex = cursor.getColumnIndexOrThrow("skin_id");
        int localVerIndex = cursor.getColumnIndexOrThrow("localVer");
        int installVerIndex = cursor.getColumnIndexOrThrow("installVer");
        int statusIndex = cursor.getColumnIndexOrThrow("status");
        int isUpLoadIndex = cursor.getColumnIndexOrThrow("isUpLoad");
        // Presized to the row count because every row becomes exactly one entry.
        result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
          HbCloudDialUser user = new HbCloudDialUser();
          // id is the only column read as nullable; the other columns are copied with plain
          // getters.
          if (cursor.isNull(idIndex)) {
            user.id = null;
          } else {
            user.id = cursor.getLong(idIndex);
          }
          user.dial_skin_id = cursor.getInt(dialSkinIdIndex);
          user.clockType = cursor.getInt(clockTypeIndex);
          user.deviceType = cursor.getString(deviceTypeIndex);
          user.fwId = cursor.getString(fwIdIndex);
          user.skin_id = cursor.getString(skinIdIndex);
          user.localVer = cursor.getInt(localVerIndex);
          user.installVer = cursor.getInt(installVerIndex);
          user.status = cursor.getInt(statusIndex);
          user.isUpLoad = cursor.getInt(isUpLoadIndex);
          result.add(user);
        }
      } finally {
        // Closing the cursor and releasing the statement happen on both normal and exceptional
        // exit, returning the pooled query object.
        cursor.close();
        statement.release();
      }
      for (int i = 0; i < result.size(); ++i) {
        HbCloudDialUser dialUser = result.get(i);
        // Rows with no matching cloud dial keep their existing typeId and are still delivered.
        HbCloudDial cloudDial = CloudDialManager.getInstance().findDialBySkin(dialUser);
        if (cloudDial != null) {
          dialUser.typeId = cloudDial.typeId;
        }
      }
      Logger.log("云表盘需要更新上报状态:", result, false);
      // result is final so the anonymous task can capture it; the callback runs later on the main
      // thread, not inside doAction.
      threadAction.execute(new MainThreadTask() {
        @Override
        public void runMainThread() {
          if (callback != null) {
            callback.onResult(result);
          }
        }
      });
    } else {
      threadAction.execute(new MainThreadTask() {
        @Override
        public void runMainThread() {
          if (callback != null) {
            callback.onResult(null);
          }
        }
      });
    }
  }
}
