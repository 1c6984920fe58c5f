/*
 * Builds a per-day activity summary map for a date range from the local database, hands it to the
 * callback on the main thread, then asks the server for days that had no local record. It first
 * collects the first stored activity for each day between startDate and endDate. It then seeds one
 * placeholder per day between rangeStart and rangeEnd that carries only a resolved config type.
 * Local records overwrite their placeholders and are struck off apiMap, the list of days still to
 * fetch. Remaining days trigger a remote range request, but only for an active account, and its
 * answer is posted back through MapResultNotifier.
 */
package app.device.sync2;

import com.hb.devices.bo.ActivityTypeBean;
import com.hb.devices.po.activity.HbHealthDailyActivity;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.callback.TypedListener;
import app.health.util.ActivityDataUtils;
import app.account2.AccountUtil;
import app.log.Logger;
import com.brirenia.common.net.request.AccountStatus;
import lib.wear.ble.sdk.core.log.LogUtil;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动概览
 */
public class ActivityOverviewTask implements Action {

    /**
     * Supplies the database helper and converts each HbHealthDailyActivity into the bean stored in
     * the result map.
     */
    public final DailyActivityHelper serviceHolder;
    public final String startDate;
    public final String endDate;
    public final String rangeStart;
    public final String rangeEnd;
    /**
     * Receives the map keyed by date string; when null, the local result is built but not
     * delivered.
     */
    public final TypedListener callback;

    public ActivityOverviewTask(DailyActivityHelper serviceHolder, String startDate, String endDate, String rangeStart, String rangeEnd, TypedListener callback) {
        this.serviceHolder = serviceHolder;
        this.startDate = startDate;
        this.endDate = endDate;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        // When the database helper is null nothing is queried and the callback is never called.
        if (serviceHolder.getDbHelp() != null) {
            List<String> datesBetweenStrings = CommonUtil.datesBetweenStrings(startDate, endDate);
            List<HbHealthDailyActivity> localActivityList = new ArrayList<>();
            for (String date : datesBetweenStrings) {
                // Each date string becomes millis and then the start and end of that day, which
                // the DAO receives as numeric strings.
                String startOfDay = String.valueOf(CommonUtil.startOfDay(new Date(StringUtils.toMillis(date))).getTime());
                String endOfDay = String.valueOf(CommonUtil.endOfDay(new Date(StringUtils.toMillis(date))).getTime());

                // Only the first record in the day's range is kept; a day with none adds nothing
                // here, so it later stays in apiMap.
                HbHealthDailyActivity activity = ActivityDataUtils.firstOf(serviceHolder.getDbHelp().getBaseDao().findActivitiesInRange(startOfDay, endOfDay));
                if (activity != null) {
                    localActivityList.add(activity);
                }

            }

            //两个日期之间的天数
            List<String> listDatesBetween = CommonUtil.listDatesBetween(rangeStart, rangeEnd);
            Logger.log("查询活动概览---两个日期之间的天数---", listDatesBetween, false);
            // Starts with every day of the range and ends holding only days without a usable local
            // record; those are the days requested remotely.
            Map<String, String> apiMap = new LinkedHashMap<>();

            // LinkedHashMap keeps the days in the order listDatesBetween returns them, so the
            // callback sees them in that order.
            final Map resultMap = new LinkedHashMap();
            for (String date : listDatesBetween) {
                apiMap.put(date, date);
                HbHealthDailyActivity localActivity = new HbHealthDailyActivity();
                // Config type resolution: the nearest type recorded before the day, else the
                // nearest after it, else -1.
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
                resultMap.put(date, serviceHolder.toActivityBean(localActivity));
            }

            // Local records replace the placeholders under the same key; a record with a blank or
            // unparsable date is ignored and its day stays in apiMap.
            for (HbHealthDailyActivity activity : localActivityList) {
                if (!StringUtils.isBlankDate(activity.date)) {
                    Date tempDate = CommonUtil.parseTimestamp(activity.date);
                    if (tempDate != null) {
                        DailyActivityHelper.summarizeDay(serviceHolder.getDbHelp(), activity);
                        // This key has to match the format from listDatesBetween; otherwise the
                        // record is added as an extra entry and apiMap.remove misses the day.
                        String key = CommonUtil.formatDateString(activity.date);
                        resultMap.put(key, serviceHolder.toActivityBean(activity));
                        apiMap.remove(key);
                    }
                }
            }
            Logger.log("查询多天的活动记录---返回--->", resultMap, false);
            // The local result is posted before any remote fill-in starts, so the caller can show
            // it without waiting for the network.
            threadAction.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.onResult(resultMap);
                    }
                }
            });

            if (!CommonUtil.isMapEmpty(apiMap)) {
                // The wrapper posts the server's map to the main thread through MapResultNotifier.
                ResultCallback callback = new TaskHolder(this) {
                    @Override
                    public void onResult(Object data) {
                        final Map map = (Map) data;
                        threadAction.execute(new MapResultNotifier(this, map));
                    }
                };
                // Downloads run only for an active account; otherwise the gap is only logged.
                if (AccountStatus.isActive(AccountUtil.accountInfo.status)) {
                    List<String> dateList = new ArrayList<>();
                    for (Map.Entry<String, String> entry : apiMap.entrySet()) {
                        dateList.add(entry.getKey());
                    }
                    // One contiguous range from the first to the last missing day is requested,
                    // e.g. if only the 3rd and 5th of a week are missing, the 3rd through 5th are
                    // fetched, including the local 4th.
                    DailyActivityQuery.requestActivityRange("实时补缺---", dateList.get(0), dateList.get(dateList.size() - 1),
                            new DailyActivityCallback(callback, dateList.get(0), dateList.get(dateList.size() - 1))
                    );
                } else {
                    LogUtil.logInfo("实时补缺：用户在账号还没有激活，不能进行数据下载！", false);
                }
            } else {
                LogUtil.logInfo("活动概览 ---此起始时间段内，不需要补充数据----", false);
            }
        }
    }
}
