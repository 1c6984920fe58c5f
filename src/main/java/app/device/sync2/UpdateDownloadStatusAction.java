/*
 * Saves a list of cloud dial users one at a time through DialUserSaver.saveDialUser, then logs the
 * list and reports true on the main thread. A missing database helper reports false before any
 * save.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import com.hb.devices.po.dial.HbCloudDialUser;

import java.util.List;

public class UpdateDownloadStatusAction implements Action {
    public final DialUserSaver manager;
    public final List<HbCloudDialUser> users;
    public final ResultCallback callback;

    public UpdateDownloadStatusAction(DialUserSaver manager, List<HbCloudDialUser> users,
                                      ResultCallback callback) {
        this.manager = manager;
        this.users = users;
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
        // users must not be null; an empty list saves nothing and still reports true. A throw from
        // one save stops the loop, so later users are not saved and the callback is skipped.
        for (int i = 0; i < users.size(); i++) {
            HbCloudDialUser user = users.get(i);
            DialUserSaver.saveDialUser(manager, user, true);
        }
        LogUtils.logWithObject("云表盘 更新下载状态", users, false);
        taskExecutor.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null) callback.onResult(true);
            }
        });
    }
}
