/*
 * Runs after the server accepts a training batch. It gathers the batch's tIds, queues
 * MarkTrainingUploadedTask to flag them locally, and adds the batch size to uploadSuccessCount.
 * UploadResultCallback then calls uploadTraining for the next batch. A server failure does
 * nothing, so the chain halts with isUploadTraining still set.
 */
package app.account;

import app.bluetooth.prompt.CommonUtil;
import app.callback2.ResultCallback;
import app.device.sync2.MarkTrainingUploadedTask;
import app.device.sync2.TrainDataManager;
import app.util.AppUtils;
import com.hb.devices.bo.server.SyncTrainUpLoadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康运动数据上传回调
 */
public class TrainingBatchUploadCallback implements ResultCallback<String> {

        public final TrainingListCallback listCallback;
        public final List beans;

        public TrainingBatchUploadCallback(TrainingListCallback listCallback, List<SyncTrainUpLoadBean> beans) {
            this.listCallback = listCallback;
            this.beans = beans;
        }

        @Override
        public void onSuccess(String data) {
            if (beans != null) {
                List ids = new ArrayList<>();
                for (SyncTrainUpLoadBean element : (List<SyncTrainUpLoadBean>) beans) {
                    ids.add(element.tId);
                }
                //save upload state
                UploadResultCallback callback = new UploadResultCallback(this);
                TrainDataManager trainDataManager = TrainDataManager.getInstance();
                // With no ids there is nothing to mark, so the next query is triggered directly
                // and the success counter is not increased.
                if (CommonUtil.isEmptyList(ids)) {
                    callback.onResult(true);
                    return;
                }
                AppUtils.runInQueue(TrainDataManager.class, new MarkTrainingUploadedTask(trainDataManager, ids, callback));
                listCallback.manager.uploadSuccessCount += beans.size();
            }
        }

        @Override
        public void onFail(int errorCode) {

        }
    }
