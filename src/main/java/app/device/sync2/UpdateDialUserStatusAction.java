/*
 * Saves one cloud dial user record through DialUserSaver.saveDialUser with its flag set to true,
 * logs it, and reports true on the main thread. Without a database helper it reports false and
 * saves nothing.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import com.hb.devices.po.dial.HbCloudDialUser;

public class UpdateDialUserStatusAction implements Action {
    public final DialUserSaver manager;
    public final HbCloudDialUser user;
    public final ResultCallback callback;

    public UpdateDialUserStatusAction(DialUserSaver manager, HbCloudDialUser user,
                                      ResultCallback callback) {
        this.manager = manager;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction taskExecutor) {
        if (manager.getDbHelp() == null) {
            taskExecutor.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null)
                        callback.onResult(false);
                }
            });
            return;
        }
        // UpdateDownloadStatusAction passes the same true flag for each user, so both actions
        // store records through the same saveDialUser path.
        DialUserSaver.saveDialUser(manager, user, true);
        LogUtils.logWithObject("云表盘更新status状态",user, false);
        taskExecutor.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null)
                    callback.onResult(true);
            }
        });
    }
}
