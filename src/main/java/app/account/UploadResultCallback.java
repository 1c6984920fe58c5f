/*
 * Closes one training upload pass. Once the local upload marks are written, it calls
 * uploadTraining to fetch the next batch, whatever the Boolean result says.
 */
package app.account;

import app.callback.ResultCallback;

/**
 * 健康运动数据上传回调
 */
public class UploadResultCallback  implements ResultCallback {

        public final TrainingBatchUploadCallback callback;

        public UploadResultCallback(TrainingBatchUploadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(Object data) {
            Boolean result=(Boolean)data;
            final TrainingListCallback listCallback = callback.listCallback;
            HealthSyncManager.uploadTraining(listCallback.manager);
        }
    }
