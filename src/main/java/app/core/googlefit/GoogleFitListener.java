package app.core.googlefit;

import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import com.hb.devices.po.activity.HbHealthSleepItem;
import com.hb.devices.po.training.HbHealthTraining;

import app.bluetooth.prompt.CommonUtil;
import app.callback.HealthDataListener;
import app.clockdial.cloud.DeviceHelper;
import google.fit.DailyActivityUploadTask;
import google.fit.GoogleFitManager;
import google.fit.SleepUploadTask;

import java.util.List;

/**
 * Hands the health data of each sync to Google Fit when the account has linked it: daily
 * activity and sleep are uploaded on a worker thread; trainings are not sent.
 */
public class GoogleFitListener implements HealthDataListener {

    @Override
    public void onActivityData(List<HbHealthDailyActivityItem> rawData) {
        GoogleFitManager manager = GoogleFitManager.getInstance();
        if (manager.isSignedIn()) {
            DeviceHelper.runAction(new DailyActivityUploadTask(manager, CommonUtil.application, rawData));
        }
    }

    @Override
    public void onTrainingData(List<HbHealthTraining> rawData) {
    }

    @Override
    public void onSleepData(List<HbHealthSleepItem> rawData) {
        GoogleFitManager manager = GoogleFitManager.getInstance();
        if (manager.isSignedIn()) {
            DeviceHelper.runAction(new SleepUploadTask(manager, CommonUtil.application, rawData));
        }
    }
}
