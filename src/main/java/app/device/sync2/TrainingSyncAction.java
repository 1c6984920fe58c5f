/*
 * Bulk-inserts a list of training detail items through the info-source DAO. It reports true, or
 * false when the session has no database helper.
 */
package app.device.sync2;

import java.util.List;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import app.dao.HealthTrainingDao;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

/**
 * 同步训练记录数据-actiion
 */
public class TrainingSyncAction implements Action {


    public final List trainingItems;
    public final HealthSplitCalculator session;
    public final ResultCallback resultCallback;


    public TrainingSyncAction(HealthSplitCalculator session, List trainingItems,

                              ResultCallback resultCallback) {

        this.session = session;
        this.trainingItems = trainingItems;
        this.resultCallback = resultCallback;
    }

    @Override
    public void doAction(ThreadAction action) {
        if (this.session.getDbHelp() != null) {
            //插入训练数据
            HealthTrainingDao healthTrainingDao = (HealthTrainingDao) this.session.getDbHelp().getInfoSource();

            // The raw list is passed as is to insertAll, and its element type is not checked here.
            healthTrainingDao.insertAll(trainingItems);
            LogUtils.logObject("同步(训练)数据，插入数据库 --- " + " 详细---> ", trainingItems, false);

            //回调
            if (resultCallback != null) {
                // Unlike the other actions here, the callback is invoked directly on the thread
                // running doAction rather than posted with action.execute.
                resultCallback.onResult(true);
            }
        } else {
            if (resultCallback != null) {
                resultCallback.onResult(false);
            }
        }
    }



}
