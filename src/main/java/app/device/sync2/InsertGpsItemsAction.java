/*
 * Stores the given GPS items with a single insertAll call and reports true, or false when there is
 * no database helper. The callback runs on the thread running the action.
 */
package app.device.sync2;

import app.dao.GpsItemDao;
import app.callback.ResultCallback;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import com.hb.devices.po.training.HbGpsItem;

public class InsertGpsItemsAction implements Action {
    public final TrainingGpsManager owner;
    public final HbGpsItem[] items; // HbGpsItem array
    /**
     * A raw type, but only Boolean values are ever passed to it here.
     */
    public final ResultCallback callback; // ResultCallback<Boolean>

    public InsertGpsItemsAction(TrainingGpsManager owner, HbGpsItem[] items, ResultCallback callback) {
        this.owner = owner;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction action) {
        if ( owner.getDbHelp() != null) {
            ((GpsItemDao) owner.getDbHelp().gpsItemDao()).insertAll(items);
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
