/*
 * Inserts one heart-rate item through the heart-rate DAO and reports true, or false when there is
 * no database helper.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.dao.HeartRateItemDao;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import com.hb.devices.po.training.HbHealthHeartRateItem;

public class HeartRateInsertAction implements Action {
    public final HeartRateManager owner;
    public final HbHealthHeartRateItem item;
    public final ResultCallback callback;

    public HeartRateInsertAction(HeartRateManager owner, HbHealthHeartRateItem item, ResultCallback callback) {
        this.owner = owner;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction action) {
        if ( owner.getDbHelp() != null) {
            ((HeartRateItemDao) owner.getDbHelp().heartRateDao()).insertHeartRateItem(item);
            app.log.Logger.logObject("插入心率数据---- 详细--->", item, false);
            // The callback is called directly on the thread running doAction, not posted through
            // action.execute, so listeners must not assume the main thread.
            if (callback != null) {
                callback.onResult(true);
            }
        } else {
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

}
