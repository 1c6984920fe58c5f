/*
 * Stores a batch of cloud dial sort records. It reports false if the database helper is missing
 * and true after the loop otherwise. For each record it finds the stored row with the same mac and
 * device type. When replacement is allowed, it deletes that row and inserts the new record. The
 * constructor sets all four fields.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import app.dao.DialSortDao;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import com.hb.devices.po.dial.HbCloudDialSort;

import java.util.List;

public class SaveDialSortsAction implements Action {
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
        LogUtils.logWithObject("表盘排序数据插入", sorts, false);
        // sorts must not be null; an empty list inserts nothing and still reports true.
        for (int i = 0; i < sorts.size(); i++) {
            HbCloudDialSort item = sorts.get(i);
            /**
             * 本地数据isUpload=0、新数据isUpload=1且非强制更新时，保留本地数据，否则用新数据替换
             */
            HbCloudDialSort hbCloudDialSort =
                    ((DialSortDao) manager.getDbHelp().getSortDao()).findSort(item.d_mac, item.deviceType);

            // The local row is kept only when it exists with isUpload 0, the incoming record has
            // isUpload 1, and force is false; local 0 with new 1 skips, and the same pair with
            // force true replaces.
            boolean isUpdate = hbCloudDialSort==null || hbCloudDialSort.isUpload != 0 || item.isUpload != 1 || force;

            if (isUpdate) {
                LogUtils.logWithObject("云表盘排序数据更新", item, false);
                ((DialSortDao) manager.getDbHelp().getSortDao()).deleteSort(item.d_mac, item.deviceType);
                ((DialSortDao) manager.getDbHelp().getSortDao()).insert(item);
            }
        }
        taskExecutor.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null) callback.onResult(true);
            }
        });
    }

    public final ResultCallback callback;
    public final DialSortManager manager;
    public final List<HbCloudDialSort> sorts;
    public final boolean force;

    public SaveDialSortsAction(DialSortManager manager, List<HbCloudDialSort> sorts, boolean force,
                               ResultCallback callback) {
        this.manager = manager;
        this.sorts = sorts;
        this.force = force;
        this.callback = callback;
    }
}
