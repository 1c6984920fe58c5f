/*
 * Pages through HbTrainDownLoad rows whose isUpLoad is 0 with a raw Room query and separately
 * counts all such rows. For each row in the page it gathers the training's main record, detail
 * items, GPS and heart-rate data into an UpLoadTrainBean. It hands the total count and the
 * assembled list to the callback on the main thread. Each cursor and pooled query is closed and
 * released in a finally block.
 */
package app.device.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import app.bluetooth.prompt.CommonUtil;
import app.callback.IndexedCallback;
import app.dao.TrainDownloadDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import com.hb.devices.bo.server.UpLoadTrainBean;
import com.hb.devices.po.training.HbTrainDownLoad;

import java.util.ArrayList;
import java.util.List;

/**
 *  分页查询没有上传到服务器的训练记录
 **/
public class UnUploadedTrainQuery implements Action {

    public final TrainDataManager database;
    public final int pageIndex;
    public final int pageSize;
    public final IndexedCallback callback;

    public UnUploadedTrainQuery(TrainDataManager database, int pageIndex, int pageSize, IndexedCallback callback) {
        this.database = database;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction action) {
        if (database.getDbHelp() != null) {
            TrainDownloadDaoImpl dao = (TrainDownloadDaoImpl) database.getDbHelp().trainDownloadDao();
            // pageIndex is zero-based: page 2 with pageSize 20 gives offset 40, which selects rows
            // 41 to 60 of the unuploaded set.
            int offset = pageIndex * pageSize;
            // The second argument is the number of bind slots, and it must match the two
            // placeholders, which are filled next as limit then offset.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                    "select * from HbTrainDownLoad where isUpLoad = 0 limit ? offset ? ", 2);
            query.bindLong(1, pageSize);
            query.bindLong(2, offset);
            Cursor cursor = dao.db.query(query, null);
            final List<HbTrainDownLoad> unUploadedTrainRecord;
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing.
                // The finally block still closes the cursor and returns the query to Room's pool.
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int tIdIndex = cursor.getColumnIndexOrThrow("tId");
                int isUpLoadIndex = cursor.getColumnIndexOrThrow("isUpLoad");
                int isDownLoadMainIndex = cursor.getColumnIndexOrThrow("isDownLoadMain");
                int isDownLoadItemIndex = cursor.getColumnIndexOrThrow("isDownLoadItem");
                unUploadedTrainRecord = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    HbTrainDownLoad load = new HbTrainDownLoad();
                    // id is nullable, so a NULL column becomes null instead of the 0 that getLong
                    // would give.
                    if (cursor.isNull(idIndex)) {
                        load.id = null;
                    } else {
                        load.id = cursor.getLong(idIndex);
                    }
                    load.tId = cursor.getString(tIdIndex);
                    load.isUpLoad = cursor.getInt(isUpLoadIndex);
                    load.isDownLoadMain = cursor.getInt(isDownLoadMainIndex);
                    load.isDownLoadItem = cursor.getInt(isDownLoadItemIndex);
                    unUploadedTrainRecord.add(load);
                }
            } finally {
                cursor.close();
                query.release();
            }

            // The count ignores paging and covers every unuploaded row. A caller can compare it
            // with pageIndex and pageSize to decide whether more pages remain.
            TrainDownloadDaoImpl countDao = (TrainDownloadDaoImpl) database.getDbHelp().trainDownloadDao();
            RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire(
                    "select count(1) from HbTrainDownLoad where isUpLoad = 0 ", 0);
            Cursor countCursor = countDao.db.query(countQuery);
            int countOfTraining;
            try {
                // An empty count cursor is treated as zero pending rows.
                if (countCursor.moveToFirst()) {
                    countOfTraining = countCursor.getInt(0);
                } else {
                    countOfTraining = 0;
                }
            } finally {
                countCursor.close();
                countQuery.release();
            }
            //查询没有上传的记录
            final List<UpLoadTrainBean> listFromTrainNoUpLoad = new ArrayList<>();
            if(!CommonUtil.isEmptyList(unUploadedTrainRecord)){
                for (HbTrainDownLoad record: unUploadedTrainRecord){
                    //从训练记录中。查询出训练信息记录
                    String tId = record.tId;
                    // Rows whose training has no history record produce null and are skipped, so
                    // the returned list can be shorter than the page.
                    UpLoadTrainBean bean = getTrainItem(tId);
                    if(bean!=null&&bean.mainItem!=null){
                        listFromTrainNoUpLoad.add(bean);
                    }
                }
            }
            // These final copies are what the anonymous main-thread task captures.
            final int total = countOfTraining;
            final List<UpLoadTrainBean> uploadList = listFromTrainNoUpLoad;

            Logger.log("获取需要上传的 ---- 训练 记录 ---- 返回---> " + total, uploadList, false);
            action.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if(callback!=null){
                        // total is the unpaged count of unuploaded rows, not the size of
                        // uploadList.
                        callback.accept(total, uploadList);
                    }
                }
            });
        }
    }

    /**
     * Returns null when no history record exists for tId. Otherwise it fills the date from that
     * record and attaches the detail items, GPS data and heart-rate data fetched by the same tId.
     */
    private UpLoadTrainBean getTrainItem(String tId) {
        UpLoadTrainBean upload = new UpLoadTrainBean();
        upload.tId = tId;
        upload.mainItem = database.getDbHelp().deviceHistoryDao().getByUuid(tId);
        if(upload.mainItem==null){
            return null;
        }
        upload.date = upload.mainItem.date;
        UpLoadTrainBean.UpLoadTrainBeanTrainItem item = new UpLoadTrainBean.UpLoadTrainBeanTrainItem();
        item.trainingItemList = database.getDbHelp().healthTrainingSource().getByTid(tId);
        item.gpsItem = database.getDbHelp().gpsItemDao().getByTid(tId);
        item.rateItem = database.getDbHelp().heartRateItemDao().findHeartRateByTid(tId);
        upload.trainItem = item;
        return upload;
    }


}
