/*
 * Writes an array of training download-status records in one batch, straight through the Room
 * DAO's insertion adapter. The records go in one database transaction.
 */
package app.device.sync2;

import app.dao.TrainDownloadDaoImpl;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import com.hb.devices.po.training.HbTrainDownLoad;

/**
 * 保存训练UUID下载的记录
 **/
public class TrainDownLoadSaveTask implements Action {

    public final TrainDataManager database;
    public final HbTrainDownLoad[] loads;

    public TrainDownLoadSaveTask(TrainDataManager database, HbTrainDownLoad[] loads) {
        this.database = database;
        this.loads = loads;
    }

    @Override
    public void doAction(ThreadAction action) {
       if(database.getDbHelp()!=null){
           TrainDownloadDaoImpl dao = (TrainDownloadDaoImpl) database.getDbHelp().trainDownloadDao();
           // 在事务中批量插入
           dao.db.beginTransaction();
           try {
               dao.insertionAdapter.insert(loads);
               dao.db.setTransactionSuccessful();
           } finally {
               dao.db.endTransaction();
           }
       }
    }


}
