/*
 * Marks each cloud dial in the list with status 10 and isUpLoad 0 in the local user-dial table,
 * looking rows up by the bound device type, the dial's skin_id and the bound device id. The
 * database work happens in doAction. The outcome is then posted to resultCallback as a
 * MainThreadTask: true once the loop finishes, or false when the session has no database helper.
 */
package app.device.sync2;

import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.dial.HbCloudDialUser;
import com.brirenia.common.net.response.DialCloudBean;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.util.List;

/**
 * 将云表盘标记为删除状态
 */
public class DialCloudStatusUpdateAction implements Action {

    /**
     * This is a raw list, and each element is cast to DialCloudBean. An element of another type
     * throws inside the loop after earlier rows are already written, and then no callback is
     * posted.
     */
    public final  List dialBeans;
    public final  CloudDialManager session;
    public final  ResultCallback resultCallback;


    public DialCloudStatusUpdateAction(CloudDialManager session,List dialBeans,
                                       ResultCallback resultCallback) {
        this.session = session;
        this.dialBeans = dialBeans;
        this.resultCallback = resultCallback;
    }

    /**
     * Every bean is marked status 10 with isUpLoad 0 for the currently bound device. A record
     * absent locally is inserted carrying status, device type, skin id, device id and upload flag.
     */
    @Override
    public void doAction(ThreadAction action) {
        if (this.session.getDbHelp() != null) {
            for (int i = 0; i < dialBeans.size(); i++) {
                DialCloudBean o = (DialCloudBean) dialBeans.get(i);
                //查询本地数据库中的表盘记录
                HbCloudDialUser userDb = this.session.getDbHelp().getUserDao().findUser(DeviceCache.getBindDeviceType(), o.skin_id, DeviceCache.getBindDeviceId());
                if (userDb != null) {
                    userDb.status = 10;
                    userDb.isUpLoad = 0;
                    this.session.getDbHelp().getUserDao().update(userDb);
                } else {
                    // The new row stores the same three values the lookup uses, so a later
                    // findUser with the same bound device and skin_id can find it and take the
                    // update path.
                    userDb = new HbCloudDialUser();
                    userDb.status = 10;
                    userDb.deviceType = DeviceCache.getBindDeviceType();
                    userDb.skin_id = o.skin_id;
                    userDb.fwId = DeviceCache.getBindDeviceId();
                    userDb.isUpLoad = 0;
                    this.session.getDbHelp().getUserDao().insert(userDb);
                }
            }

            LogUtils.logObject("云表盘更新删除更新状态", dialBeans, false);
            // This is posted only after every bean has been written; resultCallback may be null,
            // which is checked on the main thread.
            action.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (resultCallback != null) {
                        resultCallback.onResult(true);
                    }
                }
            });
        } else {
            action.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (resultCallback != null) {
                        resultCallback.onResult(false);
                    }
                }
            });
        }
    }

}
