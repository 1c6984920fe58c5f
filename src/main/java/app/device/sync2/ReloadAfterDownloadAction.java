/*
 * Runs after an activity download succeeds: it logs, then rebuilds the activity info on the same
 * executor from the query, force flag, type, mac, device type and callback kept on the wrapper's
 * outer task.
 */
package app.device.sync2;

import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

public class ReloadAfterDownloadAction implements Action {
    public final ActivityRetryTask wrapper;

    public ReloadAfterDownloadAction(ActivityRetryTask wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void doAction(ThreadAction taskExecutor) {
        Logger.logInfo("活动详细 ---下载数据成功了，重新查询再回调----", false);
        DailyActivityQuery.buildActivityInfo(wrapper.outerTask.query, wrapper.outerTask.force,
            wrapper.outerTask.type, wrapper.outerTask.mac, wrapper.outerTask.deviceType,
            wrapper.outerTask.callback, taskExecutor);
    }
}
