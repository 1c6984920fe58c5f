/*
 * Replaces HbHealthDownLoad rows for a set of days. As a background action it deletes every row
 * whose date equals one of the given rows' dates, then inserts the given rows. It then asks
 * DailyActivityHelper to refresh which days hold data. Without a database helper nothing is done.
 */
package app.device.sync2;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hb.devices.po.activity.HbHealthDownLoad;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.dao.CloudDao;
import app.dao.HealthDownloadDaoImpl;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

public class HealthDownLoadDeleteAction implements Action {

    public final HealthDataManager manager;
    public final List<HbHealthDownLoad> downLoadList;
    
    public HealthDownLoadDeleteAction(HealthDataManager manager, List<HbHealthDownLoad> downLoadList) {
        this.manager = manager;
        this.downLoadList = downLoadList;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        if (manager.getDbHelp() != null) {
            List<String> dateList = new ArrayList<>();
            // items and dateList are filled in one pass, so their positions match the input list.
            HbHealthDownLoad[] items = new HbHealthDownLoad[downLoadList.size()];
            for (int i = 0; i < downLoadList.size(); i++) {
                HbHealthDownLoad healthDownLoad = downLoadList.get(i);
                dateList.add(healthDownLoad.date);
                items[i] = healthDownLoad;
            }
            // The delete runs first, so the old rows for these days are gone before the new rows
            // are written.
            deleteByDates(manager.getDbHelp().getCloudDao(),dateList);
            ((HealthDownloadDaoImpl)manager.getDbHelp().getCloudDao()).insert(items);

            // The refresh runs after the insert, so it reads the rows just written.
            DailyActivityHelper.getInstance().updateExistHealthyData();


        }
    }
    
    /**
     * Builds "delete from HbHealthDownLoad where date in (?,...)" with one placeholder per date.
     * Example: three dates give three placeholders, bound at indexes 1, 2 and 3 in list order.
     */
    private void deleteByDates(CloudDao provider, List<String> list) {

        HealthDownloadDaoImpl dao = (HealthDownloadDaoImpl) provider;
        StringBuilder builder = new StringBuilder("delete from HbHealthDownLoad where date in (");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(") ");
        String sql = builder.toString();
        // This statement is compiled for each call rather than taken from a DAO pool, so the
        // finally block closes it.
        SupportSQLiteStatement stmt = dao.database.compileStatement(sql);
        int index = 1;

        for (String date : list) {
            if (date == null) {
                // A null date binds SQL NULL, which an IN test never matches.
                stmt.bindNull(index);
            } else {
                stmt.bindString(index, date);
            }

            ++index;
        }

        // The delete runs in its own transaction.
        dao.database.beginTransaction();
        
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            try {
                stmt.close();
            } catch (IOException ignored) {
                // Closing a compiled statement has nothing to recover.
            }
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise the
            // delete is rolled back.
            dao.database.endTransaction();
        }
    }
}
