/*
 * Returns activity summaries for an explicit list of day strings from the local database,
 * delivered on the main thread as a map keyed by date. The first pass gives every date a
 * placeholder with a resolved config type. The second pass replaces a placeholder with the first
 * stored record of that day, after summarizeDay has worked on it. Nothing is delivered when the
 * database helper is null.
 */
package app.device.sync2;

import com.hb.devices.bo.ActivityTypeBean;
import com.hb.devices.po.activity.HbHealthDailyActivity;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.health.util.ActivityDataUtils;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取多天的汇总数据
 */
public class MultiDayActivityTask implements Action {

    public final DailyActivityHelper serviceHolder;
    /**
     * Raw list cast to List<String> when iterated; a non-String element throws ClassCastException
     * at that point.
     */
    public final List dates;
    public final ResultCallback callback;

    public MultiDayActivityTask(DailyActivityHelper serviceHolder, List dates, ResultCallback callback) {
        this.serviceHolder = serviceHolder;
        this.dates = dates;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        if (serviceHolder.getDbHelp() != null) {
            // Insertion order follows the dates list, so the callback sees the days in the order
            // asked.
            final Map result = new LinkedHashMap();
            for (String date : (List<String>) dates) {
                HbHealthDailyActivity localActivity = new HbHealthDailyActivity();
                // Nearest config type before the day, else after it, else -1 when none is
                // recorded.
                ActivityTypeBean activityTypeBean = serviceHolder.getDbHelp().getBaseDao().findTypeBeforeDate(CommonUtil.dateToMillisDay(date));
                if (activityTypeBean != null) {
                    localActivity.configType = activityTypeBean.configType;
                } else {
                    activityTypeBean = serviceHolder.getDbHelp().getBaseDao().findTypeAfterDate(CommonUtil.dateToMillisDay(date));
                    if (activityTypeBean != null) {
                        localActivity.configType = activityTypeBean.configType;
                    } else {
                        localActivity.configType = -1;
                    }
                }
                DailyActivityHelper.saveConfigTypeIfToday(StringUtils.toMillis(CommonUtil.dateToMillisDay(date)), localActivity.configType);
                result.put(date, serviceHolder.toActivityBean(localActivity));
            }


            for (String date : (List<String>) dates) {

                // Day bounds are built by appending times, so each entry is expected to be a bare
                // date that dateTimeToMillis accepts with a time appended.
                String startTime = date + " 00:00:00";
                String endTime = date + " 23:59:59";

                HbHealthDailyActivity activity = ActivityDataUtils.firstOf(serviceHolder.getDbHelp().getBaseDao().findActivitiesInRange(CommonUtil.dateTimeToMillis(startTime), CommonUtil.dateTimeToMillis(endTime)));

                if (activity != null) {

                    DailyActivityHelper.summarizeDay(serviceHolder.getDbHelp(), activity);
                    // The key is derived from the record's own date; if it differs from the input
                    // string, the placeholder stays and a second entry is added.
                    result.put(CommonUtil.formatDateString(activity.date), serviceHolder.toActivityBean(activity));
                }

            }

            Logger.log("获取多天的活动概览--->", result, false);

            threadAction.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
            });
        }
    }
}
