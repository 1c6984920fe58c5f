/*
 * Stores the activity records that a server gap fill returned. Each record's data is decoded, and
 * its yyyyMMdd date is turned into an epoch-milliseconds string. The batch is then inserted
 * asynchronously through an ActivityInsertTask, or, while a device sync is running, parked in
 * SyncTask.pendingSyncInfo. When the ResultCallback passed along receives true, the dates from
 * CommonUtil.listDatesBetween are marked downloaded and a MainThreadTask passes true to the
 * caller's callback. A null result or null data list marks those dates at once, without inserting.
 */
package app.device.sync;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.ActivityInsertTask;
import app.device.sync2.HealthDataManager;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.train.sync.SyncRequest;
import sync.base.DeviceSyncManager;
import sync.base.SyncTask;

import com.hb.devices.bo.server.SyncActivityBean;
import com.brirenia.common.net.response.HealthActivityListResult;
import com.brirenia.common.net.response.HealthActivityResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 活动-小补缺上报数据返回过后，将数据插入到数据库中
 */
public class HealthActivityTask implements Action {
    public final HealthActivityCallback request;
    public final HealthActivityListResult result;

    public HealthActivityTask(HealthActivityCallback request, HealthActivityListResult result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public void doAction(final ThreadAction action) {
        app.log.Logger.logObject(request.logTag + " ---活动 ---补充数据返回---成功----", result, false);
        // dates is computed before the null check because both the missing-result path and the
        // success callback mark this same list.
        final List dates = CommonUtil.listDatesBetween(request.mac, request.activityType);
        if (result == null || result.data == null) {
            HealthDataManager.markDaysDownloaded(dates);
            return;
        }
        // An empty data list gives an empty calcBeans, which skips the insert and leaves the dates
        // unmarked.
        List<SyncActivityBean> calcBeans = new ArrayList<>();
        for (HealthActivityResult activity : result.data) {
            SyncActivityBean bean = new SyncActivityBean();
            bean.data = DeviceHelper.decodeData(activity.data, false);
            String dateStr = activity.date + "";
            String dateTime = "";
            if (!StringUtils.isEmpty(dateStr)) {
                // The format uses the default time zone, so a parsed day yields that day's local
                // midnight in milliseconds; a parse failure or empty date leaves dateTime as an
                // empty string.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                Date d;
                try {
                    d = simpleDateFormat.parse(dateStr);
                    if (d != null) {
                        dateTime = String.valueOf(d.getTime());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            bean.date = dateTime;
            calcBeans.add(bean);
        }
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(Object data) {
                // Only true triggers the marking and the main-thread step; any other value leaves
                // the dates unmarked and the caller is not called back.
                if ((boolean) data) {
                    HealthDataManager.markDaysDownloaded(dates);
                    // MainThreadTask's runMainThread passes true to the callback held by the
                    // originating HealthActivityCallback.
                    action.execute(new MainThreadTask(HealthActivityTask.this));
                }
            }
        };
        //处理活动数据
        if (!CommonUtil.isEmptyList(calcBeans)) {
            if (!DeviceSyncManager.syncing) {
                DeviceHelper.runAsync(HealthDataManager.class, new ActivityInsertTask(HealthDataManager.getInstance(), request.logTag, calcBeans, callback));
            } else {
                Logger.logInfo("【提示】正在同步中，等待同步结束再插入数据---", false);
                // The pending slot is a single static field, so a newer parked request replaces
                // any earlier one.
                SyncTask.pendingSyncInfo = new SyncRequest(request.logTag, calcBeans, callback);
            }
        }
    }

}
