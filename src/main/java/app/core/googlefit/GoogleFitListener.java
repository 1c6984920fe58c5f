package app.core.googlefit;

import android.text.TextUtils;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.StravaHttp;
import com.brirenia.common.net.response.StravaAuthResult;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import com.hb.devices.po.activity.HbHealthSleepItem;
import com.hb.devices.po.training.HbHealthTraining;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.HealthDataListener;
import app.clockdial.cloud.DeviceHelper;
import app.device.util.CommonUtils;
import google.fit.DailyActivityUploadTask;
import google.fit.GoogleFitManager;
import google.fit.SleepUploadTask;
import shared.sport.core.display.SportIconHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Hands the health data of each sync to the linked third-party apps: daily activity and sleep to
 * Google Fit when the account has linked it, each training to Strava as a manual activity when the
 * account has authorised Strava (auth source 2, its token kept by StravaAuthCallback).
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
        AccountBean account = GoogleFitManager.getInstance().getAccount();
        StravaAuthResult auth = account == null || !CommonUtils.getAuthFlag(account.uid, 2) ? null : CommonUtils.loadStravaAuth(account.uid);
        if (auth == null || TextUtils.isEmpty(auth.getAccess_token())) {
            return;
        }
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        for (HbHealthTraining training : rawData) {
            StravaHttp.getInstance().createActivity(SportIconHelper.getSportName(training.type), stravaType(training.type),
                    local.format(new Date(StringUtils.dateToMillis(training.date))), String.valueOf(training.durations), "",
                    String.valueOf(training.distance), "0", "0", "Bearer " + auth.getAccess_token(), null);
        }
    }

    /** Strava's activity type for the app's training type (SportIconHelper's codes). */
    static String stravaType(int type) {
        switch (type) {
            case 1: case 101: case -2000:
                return "Walk";
            case 2: case 201: case 202: case -1000:
                return "Run";
            case 501: case 502: case 503:
                return "Ride";
            case 7: case 701:
                return "Swim";
            default:
                return "Workout";
        }
    }

    @Override
    public void onSleepData(List<HbHealthSleepItem> rawData) {
        GoogleFitManager manager = GoogleFitManager.getInstance();
        if (manager.isSignedIn()) {
            DeviceHelper.runAction(new SleepUploadTask(manager, CommonUtil.application, rawData));
        }
    }
}
