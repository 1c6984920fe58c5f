/*
 * Inserts the given download-state beans into the download table on the action thread. No callback
 * is made, and nothing is saved when no database helper exists.
 */
package app.scale.sync;

import app.bean.weight.WeightItemBean;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

public class ItemSaveAction implements Action {

    public final WeightSyncManager manager;
    public final WeightItemBean[] items;

    public ItemSaveAction(WeightSyncManager manager, WeightItemBean[] beans) {
        this.manager = manager;
        this.items = beans;
    }

    @Override
    public void doAction(ThreadAction thread) {
        if (manager.getDbHelper() != null) {
            // The whole array goes to the DAO in one insert call.
            manager.getDbHelper().getWeightDownLoadDao().insert(items);
        }
    }
}
