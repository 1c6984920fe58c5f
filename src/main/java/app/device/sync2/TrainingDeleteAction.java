/*
 * Deletes training records with the given uuids and their linked per-uuid rows, then reports
 * success through the callback on the main thread via threadAction. The main-table delete is one
 * compiled statement run in a transaction; the related deletes follow as separate calls for each
 * uuid. When getDbHelp() returns null, nothing is deleted and the callback is never called.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.dao.HbHealthTrainingDao;
import app.dao.HealthTrainingDao;
import app.dao.HeartRateItemDao;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.util.List;

public class TrainingDeleteAction implements Action {

    public  final ExcludedTrainingTypes deviceHelper;
    /**
     * Raw list; each element is cast to String when bound and deleted, so a non-String element
     * throws ClassCastException.
     */
    public  final List uuids;
    public  final ResultCallback callback;

    public TrainingDeleteAction( ExcludedTrainingTypes deviceHelper,
            List uuids, ResultCallback callback) {
        this.deviceHelper = deviceHelper;
        this.uuids = uuids;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {

        if (this.deviceHelper.getDbHelp() != null) {

            HbHealthTrainingDao trainingDao = (HbHealthTrainingDao) this.deviceHelper.getDbHelp().getHbHealthTrainingDao();
            // One placeholder per uuid, bound in list order starting from 1.
            StringBuilder builder = new StringBuilder("delete from HbHealthTraining where uuid in (");
            androidx.room.util.StringUtil.appendPlaceholders(builder, this.uuids.size());
            String sql = builder.append(")").toString();
            androidx.sqlite.db.SupportSQLiteStatement statement = trainingDao.db.compileStatement(sql);
            int index = 1;
            for (String uuid : (List<String>) this.uuids) {
                if (uuid == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindString(index, uuid);
                }
                index++;
            }
            // statement.executeUpdateDelete() runs between db.beginTransaction() and db.endTransaction(), and db.setTransactionSuccessful() is reached only when executeUpdateDelete()
            // returns normally.
            trainingDao.db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                trainingDao.db.setTransactionSuccessful();
            } finally {
                trainingDao.db.endTransaction();
                try {
                    // A failure while closing the statement is swallowed, so it cannot replace an
                    // exception thrown by the delete.
                    statement.close();
                } catch (Exception ignored) {
                }
            }

            // These deletes run after the transaction has ended and outside it, through the DAO
            // from getDeviceInfoSource, the heart-rate item DAO and the GPS item DAO.
            for (Object uuid : this.uuids) {
                ((HealthTrainingDao)this.deviceHelper.getDbHelp().getDeviceInfoSource()).deleteByTid((String) uuid);
                ((HeartRateItemDao)this.deviceHelper.getDbHelp().getHeartRateItemDao()).deleteHeartRateItem((String) uuid);
                this.deviceHelper.getDbHelp().getGpsItemDao().deleteByTid((String) uuid);
            }

            Logger.logObject("删除数据库训练记录---完成---> ", this.uuids, false);

            threadAction.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {

                    // The callback may be null; only a non-null one receives true.
                    if (TrainingDeleteAction.this.callback != null) {
                        TrainingDeleteAction.this.callback.onResult(true);
                    }
                }
            });
        }
    }
}
