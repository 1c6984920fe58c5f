/*
 * Unbinds a device's cloud dials by mac. It reads the first HbCloudDialSort row for that mac with
 * a raw Room query. If a row exists, it queues an UnbindCloudDialAction keyed by the row's device
 * type, deletes the files in that type's cloud face directory, and deletes the sort row for the
 * mac and type. The callback receives false when the database helper is missing and true
 * otherwise, including when no row is found.
 */
package app.device.sync2;

import android.database.Cursor;
import android.text.TextUtils;

import app.callback.ResultCallback;
import app.dao.DialSortDao;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.clockdial.cloud.DeviceHelper;
import app.wallpaper.WallpaperManager;
import com.hb.devices.po.dial.HbCloudDialSort;
import com.brirenia.common.file.FileUtil;

import java.io.File;
import java.util.List;

import androidx.room.RoomSQLiteQuery;

public class UnbindDialSortAction implements Action {
    public final String mac;
    public final ResultCallback callback;
    public final DialSortManager manager;

    public UnbindDialSortAction(DialSortManager manager, String mac, ResultCallback callback) {
        this.manager = manager;
        this.mac = mac;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction taskExecutor) {
        if (manager.getDbHelp() == null) {
            taskExecutor.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) callback.onResult(false);
                }
            });
            return;
        }
        DialSortDao sortDao = (DialSortDao) manager.getDbHelp().getSortDao();
        // 按 d_mac 查询第一条排序数据
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from HbCloudDialSort where d_mac= ?", 1);
        if (mac == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, mac);
        }
        Cursor cursor = sortDao.database.query(query);
        HbCloudDialSort hbCloudDialSort;
        // getColumnIndexOrThrow throws if any of the five columns is absent; the finally block
        // still closes the cursor and releases the query either way.
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int deviceTypeIndex = cursor.getColumnIndexOrThrow("deviceType");
            int macIndex = cursor.getColumnIndexOrThrow("d_mac");
            int sortIndex = cursor.getColumnIndexOrThrow("sort");
            int isUploadIndex = cursor.getColumnIndexOrThrow("isUpload");
            // Only the first matching row is read; any further rows for the same mac are ignored.
            if (cursor.moveToFirst()) {
                hbCloudDialSort = new HbCloudDialSort();
                // id is checked for NULL so the field stays null instead of taking a number read
                // from a NULL column.
                if (cursor.isNull(idIndex)) {
                    hbCloudDialSort.id = null;
                } else {
                    hbCloudDialSort.id = cursor.getLong(idIndex);
                }
                hbCloudDialSort.deviceType = cursor.getString(deviceTypeIndex);
                hbCloudDialSort.d_mac = cursor.getString(macIndex);
                hbCloudDialSort.sort = cursor.getString(sortIndex);
                hbCloudDialSort.isUpload = cursor.getInt(isUploadIndex);
            } else {
                hbCloudDialSort = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        // The sort row is deleted even when the device type is empty; only the dial unbind and the
        // file cleanup are skipped in that case.
        if (hbCloudDialSort != null) {
            String dt = hbCloudDialSort.deviceType;
            DialUserSaver dialUserSaver = DialUserSaver.getInstance();
            if (!TextUtils.isEmpty(dt)) {
                // A null callback is passed, so no result from the dial unbind reaches this
                // action.
                DeviceHelper.runAction(new UnbindCloudDialAction(dialUserSaver, dt, null));
            }
            if (!TextUtils.isEmpty(dt)) {
                File file = FileUtil.getFile(WallpaperManager.getCloudFaceDir(dt));
                List<File> faceFiles=FileUtil.getListFiles(file);
                // A null or empty file list skips deletion; a file whose name is empty is left in
                // place.
                if (faceFiles != null && faceFiles.size() > 0){
                    for(int i=0;i<faceFiles.size();i++){
                        String name= faceFiles.get(i).getName();
                        if(!TextUtils.isEmpty(name)){
                            FileUtil.deleteFile(faceFiles.get(i));
                            Logger.logInfo("云表盘删除本地文件"+name, false);
                        }
                    }
                }
            }
            ((DialSortDao) manager.getDbHelp().getSortDao()).deleteSort(mac, dt);
            Logger.logInfo("解除绑定删除数据 d_mac=" + mac, false);
        } else {
            Logger.logInfo("解除绑定 本地数据为空 d_mac=", false);
        }
        // Reached on both the found and not-found paths, so the callback receives true whenever
        // the helper exists.
        taskExecutor.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null) callback.onResult(true);
            }
        });
    }

}
