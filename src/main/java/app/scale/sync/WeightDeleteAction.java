/*
 * Removes the weighing records for one uid along with the download records tied to their wIds,
 * then reports true to the callback on the main thread. It first selects the matching
 * HbHealthWeightingItem rows and maps them into WeightingItem objects. Their wIds are then used to
 * delete download records one by one, and only after that does the dao's shared delete-by-uid
 * statement run with the same value inside a transaction. The order matters: once the weighing
 * rows are gone, the wIds needed for the download cleanup can no longer be read. Despite its name,
 * weightId is matched against the uid column.
 */
package app.scale.sync;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.weight.WeightingItem;
import app.callback.ResultCallback;
import app.data.weighting.WeightingItemDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.util.ArrayList;
import java.util.List;

/** 删除体重记录 */
public class WeightDeleteAction implements Action {
    public final WeightDatabase database;
    public final String weightId;
    /** 返回结果回调 */
    public final ResultCallback callback;

    public WeightDeleteAction(WeightDatabase database, String weightId, ResultCallback callback) {
        this.database = database;
        this.weightId = weightId;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction cache) {
        if(database.getDbHelper()!=null) {

            //先删除已同步信息
            WeightingItemDaoImpl itemDao = (WeightingItemDaoImpl) database.getDbHelper().weightingItemDao();
            //匹配的同步体重
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from HbHealthWeightingItem where (uid = ? or uid = ?) ", 2);
            // A null value binds NULL, which "=" never matches, leaving only the empty-uid rows in
            // the selection.
            if (weightId == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, weightId);
            }
            query.bindString(2, "");
            Cursor cursor = itemDao.db.query(query);
            List<WeightingItem> joinWeights;
            try {
                // Each lookup throws if the column is absent; the finally block still closes the
                // cursor and releases the query.
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int nameIndex = cursor.getColumnIndexOrThrow("d_name");
                int typeIndex = cursor.getColumnIndexOrThrow("d_type");
                int macIndex = cursor.getColumnIndexOrThrow("d_mac");
                int weightIndex = cursor.getColumnIndexOrThrow("weight");
                int wIdIndex = cursor.getColumnIndexOrThrow("wId");
                int uidIndex = cursor.getColumnIndexOrThrow("uid");
                int dateIndex = cursor.getColumnIndexOrThrow("date");
                int assignDateIndex = cursor.getColumnIndexOrThrow("assignDate");
                int bmiIndex = cursor.getColumnIndexOrThrow("bmi");
                int resistivityIndex = cursor.getColumnIndexOrThrow("resistivity");
                int pbfIndex = cursor.getColumnIndexOrThrow("pbf");
                int muscleIndex = cursor.getColumnIndexOrThrow("muscle");
                int basalMetabolismIndex = cursor.getColumnIndexOrThrow("basal_metabolism");
                int ffmIndex = cursor.getColumnIndexOrThrow("ffm");
                int waterIndex = cursor.getColumnIndexOrThrow("water");
                int boneIndex = cursor.getColumnIndexOrThrow("bone");
                int proteinIndex = cursor.getColumnIndexOrThrow("protein");
                // Sized from the row count of the selection.
                joinWeights = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    WeightingItem item = new WeightingItem();
                    // isNull keeps a missing id as null, because getLong cannot report NULL.
                    if (cursor.isNull(idIndex)) {
                        item.id = null;
                    } else {
                        item.id = cursor.getLong(idIndex);
                    }
                    item.d_name = cursor.getString(nameIndex);
                    item.d_type = cursor.getString(typeIndex);
                    item.d_mac = cursor.getString(macIndex);
                    item.weight = cursor.getDouble(weightIndex);
                    item.wId = cursor.getString(wIdIndex);
                    item.uid = cursor.getString(uidIndex);
                    item.date = cursor.getString(dateIndex);
                    item.assignDate = cursor.getString(assignDateIndex);
                    item.bmi = cursor.getDouble(bmiIndex);
                    item.resistivity = cursor.getDouble(resistivityIndex);
                    item.pbf = cursor.getDouble(pbfIndex);
                    item.muscle = cursor.getDouble(muscleIndex);
                    item.basal_metabolism = cursor.getDouble(basalMetabolismIndex);
                    item.ffm = cursor.getDouble(ffmIndex);
                    item.water = cursor.getDouble(waterIndex);
                    item.bone = cursor.getDouble(boneIndex);
                    item.protein = cursor.getDouble(proteinIndex);
                    joinWeights.add(item);
                }
            } finally {
                cursor.close();
                query.release();
            }
            // Only wIds are needed here; the other mapped fields are not used after this point.
            if(joinWeights.size()>0){
                for (int i = 0; i < joinWeights.size(); i++) {
                    // Each deleteByWId call stands on its own, so a failure partway leaves the
                    // earlier deletions in place.
                    database.getDbHelper().weightDownLoadDao().deleteByWId(joinWeights.get(i).wId);
                }
            }

            // delete the weight records of this uid with the dao's shared statement
            WeightingItemDaoImpl deleteDao = (WeightingItemDaoImpl) database.getDbHelper().weightingItemDao();
            // The statement belongs to the dao and is reused across calls, so it is released in
            // the finally block whatever happens.
            SupportSQLiteStatement statement = deleteDao.deleteByUidStatement.acquire();
            // The delete commits only if setTransactionSuccessful is reached; an exception from
            // the update makes endTransaction roll it back.
            deleteDao.db.beginTransaction();
            try {
                if (weightId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, weightId);
                }
                // The affected row count is discarded, so the callback gets true even when nothing
                // was deleted.
                statement.executeUpdateDelete();
                deleteDao.db.setTransactionSuccessful();
            } finally {
                deleteDao.db.endTransaction();
                deleteDao.deleteByUidStatement.release(statement);
            }
            Logger.logObject("删除数据库体重记录---完成---> ", weightId, false);
            cache.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            });
        }
    }
}
