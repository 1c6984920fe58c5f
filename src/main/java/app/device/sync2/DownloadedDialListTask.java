/*
 * Builds one page of the dials downloaded for a device type, plus a total count, from the local
 * dial-user table, and delivers both on the main thread. The count comes from a raw Room query
 * that skips status 10 and 2. The page comes from findUsersByDevice: rows are skipped up to and
 * including the one whose skin_id equals startSkinId. After that, up to pageSize rows with a skin
 * id become DialCloudBeans, enriched from the matching cloud dial when one is found. Without a
 * database helper the callback gets 0 and null.
 */
package app.device.sync2;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomSQLiteQuery;

import app.bluetooth.prompt.CommonUtil;
import app.callback.IndexedCallback;
import app.log.Logger;
import app.dao.DialUserDao;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.dial.HbCloudDial;
import com.hb.devices.po.dial.HbCloudDialUser;
import com.brirenia.common.net.response.DialCloudBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已下载列表包含count和list
 */
public class DownloadedDialListTask implements Action {

    public final CloudDialManager serviceHolder;
    public final String deviceType;
    public final String startSkinId;
    /**
     * Maximum beans per page; the check runs after each add, so a pageSize of 0 or less still
     * yields one bean.
     */
    public final int pageSize;
    public final IndexedCallback callback;

    public DownloadedDialListTask(CloudDialManager serviceHolder, String deviceType, String startSkinId, int pageSize, IndexedCallback callback) {
        this.serviceHolder = serviceHolder;
        this.deviceType = deviceType;
        this.startSkinId = startSkinId;
        this.pageSize = pageSize;
        this.callback = callback;
    }


    @Override
    public void doAction(ThreadAction threadAction) {
        if (serviceHolder.getDbHelp() != null) {
            List<DialCloudBean> list = new ArrayList<>();
            List<HbCloudDialUser> cloudList = serviceHolder.getDbHelp().getUserDao().findUsersByDevice(deviceType, DeviceCache.getBindDeviceId());

            // count of downloaded dials, status 10 and 2 excluded
            DialUserDao userDao = (DialUserDao) serviceHolder.getDbHelp().getUserDao();
            String bindDeviceId = DeviceCache.getBindDeviceId();
            // Two placeholders, deviceType and the bound device id compared against fwId; a null
            // is bound as SQL NULL, which "=" never matches, so the count becomes 0.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(1) from HbCloudDialUser where deviceType = ? and fwId=? and status !=10 and status !=2 ", 2);
            if (deviceType == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, deviceType);
            }
            if (bindDeviceId == null) {
                query.bindNull(2);
            } else {
                query.bindString(2, bindDeviceId);
            }
            Cursor cursor = userDao.database.query(query);
            int count;
            try {
                // count(1) always yields one row; the moveToFirst guard only falls back to 0.
                count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                // The cursor is closed and the query returned to Room's pool even if reading
                // throws.
                cursor.close();
                query.release();
            }

            // An empty startSkinId means the first page, so collecting starts at the first row.
            boolean match = TextUtils.isEmpty(startSkinId);

            for (int i = 0; i < cloudList.size(); i++) {

                DialCloudBean bean = new DialCloudBean();
                HbCloudDialUser dialUser = cloudList.get(i);

                // The anchor row itself is skipped by continue, so the page begins right after the
                // last item of the previous page; if startSkinId never appears, the page is empty.
                if (!match) {
                    //还没找到上一页的起点
                    if (startSkinId.equals(dialUser.skin_id)) {
                        match = true;
                    }
                    continue;
                }

                // Rows without a skin_id are skipped and do not count toward pageSize.
                if (!TextUtils.isEmpty(cloudList.get(i).skin_id)) {
                    HbCloudDial cloudDial = serviceHolder.findDialBySkin(dialUser);
                    bean.skin_id = dialUser.skin_id;
                    bean.localVer = dialUser.localVer;
                    bean.dial_skin_id = dialUser.dial_skin_id;
                    // When no cloud dial matches, the bean carries only skin_id, localVer and
                    // dial_skin_id.
                    if (cloudDial != null) {
                        bean.language = CommonUtil.languageCountryCode();
                        bean.name = cloudDial.name;
                        bean.imgs = cloudDial.imgs;
                        bean.version = cloudDial.version;
                        bean.fileUrl = cloudDial.fileUrl;
                        bean.fileSize = cloudDial.fileSize;
                        bean.md5 = cloudDial.md5;
                        bean.typeId = cloudDial.typeId;
                        bean.min_ver = cloudDial.min_ver;
                    }
                    list.add(bean);
                    if (list.size() >= pageSize) {
                        break;
                    }
                }
            }

            Logger.log("云表盘已下载列表:start_skin_id" + startSkinId + ";pageSize" + pageSize, list, false);

            threadAction.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) {
                        // count is the total over all pages, while list holds only this page.
                        callback.accept(count, list);
                    }
                }
            });
        } else {
            threadAction.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) {
                        // Callers must handle a null list in this branch.
                        callback.accept(0, null);
                    }
                }
            });
        }
    }
}
