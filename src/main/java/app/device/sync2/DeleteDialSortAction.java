/*
 * Clears the saved dial sort string for one mac and device type, then reports true on the main
 * thread. doAction finds the sort row through DialSortDao, blanks its sort field, and writes it
 * back through the update adapter inside a database transaction. A missing database helper also
 * reports true, so the callback gets the same value in both cases.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.dao.DialSortDao;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import com.hb.devices.po.dial.HbCloudDialSort;

public class DeleteDialSortAction implements Action {
    public final String mac;
    public final String deviceType;
    public final ResultCallback callback;
    public final DialSortManager manager;

    public DeleteDialSortAction(DialSortManager manager, String mac, String deviceType, ResultCallback callback) {
        this.manager = manager;
        this.mac = mac;
        this.deviceType = deviceType;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction taskExecutor) {
        // This check must come first because every later step dereferences the helper's sort DAO.
        if (manager.getDbHelp() == null) {
            taskExecutor.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) callback.onResult(true);
                }
            });
            return;
        }
        HbCloudDialSort hbCloudDialSort = ((DialSortDao) manager.getDbHelp().getSortDao()).findSort(mac, deviceType);
        // When no row matches, the transaction still opens and commits with no update, and the
        // callback still receives true.
        if (hbCloudDialSort != null) {
            hbCloudDialSort.sort = "";
        }
        // 在事务中更新排序数据
        DialSortDao sortDao = (DialSortDao) manager.getDbHelp().getSortDao();
        // endTransaction() sits in finally, so it runs even if the update throws. setTransactionSuccessful() is reached only after the
        // update returns.
        sortDao.database.beginTransaction();
        try {
            if (hbCloudDialSort != null) sortDao.updateAdapter.handle(hbCloudDialSort);
            sortDao.database.setTransactionSuccessful();
        } finally {
            sortDao.database.endTransaction();
        }
        // Logging and the callback run only after endTransaction has returned; a throw from the
        // update skips both.
        Logger.logInfo("删除表盘的排序 d_mac=" + mac + ";deviceType=" + deviceType, false);
        taskExecutor.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null) callback.onResult(true);
            }
        });
    }
}
