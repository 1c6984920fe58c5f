/*
 * Takes a page of unsynced training records and uploads it. Each SyncTrainUpLoadBean becomes a
 * RequestTrainingBean with the same tid, the date as a day integer, and data and detail converted
 * by DeviceHelper. The batch is sent through the manager's HealthDataHttp with a
 * TrainingBatchUploadCallback, which continues the chain.
 */
package app.account;

import app.bluetooth.prompt.CommonUtil;
import app.callback.IndexedCallback;
import app.account2.AccountUtil;
import app.util.AppUtils;
import app.clockdial.cloud.DeviceHelper;
import com.hb.devices.bo.server.SyncTrainUpLoadBean;
import com.brirenia.common.net.request.HealthDataHttp;
import com.brirenia.common.net.request.RequestTrainingBean;
import com.brirenia.common.net.request.RequestTrainingListBean;

import java.util.List;

public class TrainingListCallback implements IndexedCallback {

        public final HealthSyncManager manager;

        public TrainingListCallback(HealthSyncManager manager) {
            this.manager = manager;
        }

        @Override
        public void accept(int count, Object data) {
            final List<SyncTrainUpLoadBean> beans = (List<SyncTrainUpLoadBean>) data;
            // A stopped manager drops the result before any field changes, leaving
            // isUploadTraining as it was.
            if(manager.isStopped)return;
            manager.trainingCount = count;
            // A zero count or an empty page ends the chain by clearing isUploadTraining, so the
            // next startUploadHealthData can begin a run at once.
            if (count > 0 && !CommonUtil.isEmptyList(beans)) {
                // 转化为上传请求
                final RequestTrainingListBean listBean = new RequestTrainingListBean();
                if (beans != null) {
                    listBean.data = new RequestTrainingBean[beans.size()];
                    for (int i = 0; i < listBean.data.length; i++) {
                        listBean.data[i] = new RequestTrainingBean();
                        listBean.data[i].tid = beans.get(i).tId;
                        listBean.data[i].date = CommonUtil.dateToDayInt(beans.get(i).date);
                        listBean.data[i].data = DeviceHelper.convertData(beans.get(i).data, false);
                        listBean.data[i].detail = DeviceHelper.convertData(beans.get(i).detail, false);
                    }
                }
                TrainingBatchUploadCallback uploadCallback = new TrainingBatchUploadCallback(TrainingListCallback.this, beans);
                // With no account or no HTTP client nothing is sent and no callback fires, so
                // isUploadTraining stays set until the one-hour window passes.
                if(AccountUtil.accountInfo!=null) {
                    HealthDataHttp healthDataHttp = manager.healthDataHttp;
                    if (healthDataHttp != null)
                        healthDataHttp.addTraining(listBean,uploadCallback);
                }
            } else {
                manager.isUploadTraining =false;
            }
        }
    }
