/*
 * Records calorie values per time bucket for one device MAC and then rebuilds that day's totals.
 * insertActivityDetail finds the item row keyed by the converted time string and MAC, and either
 * creates it or adds the calories into its JSON expand info. insertActivitySummary sums calorie
 * and execTime over every item between the day's start and end timestamps and writes the sums into
 * the daily summary row. The summary is recomputed from stored items, so it only includes details
 * written before it runs. Both methods reach the DAOs through getDbHelp() from DeviceDbBase.
 */
package app.health.sync;

import com.hb.devices.bo.activity.ActivityExpandInfo;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;

import app.bluetooth.prompt.CommonUtil;
import app.dao.ActivityItemDaoImpl;
import app.dao.DailyActivityDao;
import app.device.sync2.DeviceDbBase;
import app.log.Logger;
import app.measure.MeasureSettings;
import common.json.JsonUtil;

import java.util.Date;
import java.util.List;

public class ActivityDataWriter extends DeviceDbBase {

    /**
     * Prefix added to every log line written by this class.
     */
    public String logTag = "训练转换活动---";

    /**
     * 插入活动详细
     */
    public final void insertActivityDetail(String strTime, int calorie, String d_mac, String d_name, String d_type, MeasureSettings notifyEnabled) {
        //首先按照时间查询当前活动详细，
        String mTimeStr = CommonUtil.dateTimeToHours(strTime);
        Logger.logInfo(logTag + "插入活动详细时间戳为---> " + mTimeStr + ", 消耗为---> " + calorie, false);
        // The lookup uses both the bucket string and the MAC, so the same bucket from two devices
        // gives two separate rows.
        HbHealthDailyActivityItem mItem = ((ActivityItemDaoImpl)getDbHelp().getItemDao()).findByDateAndMac(mTimeStr, d_mac);
        Logger.logObject(logTag + "查询到活动详细---> ", mItem, false);
        //若为空，则根据该时间戳插入新数据，
        if(mItem == null){
            // No row exists yet for this bucket and device, so a new one is built from the
            // arguments.
            mItem = new HbHealthDailyActivityItem();
            mItem.date = mTimeStr;
            mItem.d_mac = d_mac;
            mItem.d_name = d_name;
            mItem.d_type = d_type;
            ActivityExpandInfo info = new ActivityExpandInfo();
            // Calories are kept only while the settings flag is on; otherwise info keeps its
            // default values.
            if(notifyEnabled.notifyEnabled){
                info.calorie = calorie;
            }
            // expandInfo is set only when info is not empty, so with the flag off a new row may be
            // inserted with no expand info from this code.
            if(!info.isEmpty()){
                mItem.expandInfo = JsonUtil.toJson(info);
            }
            ((ActivityItemDaoImpl)getDbHelp().getItemDao()).insert(mItem);
            Logger.logObject(logTag + "插入活动详细为---> ", mItem, false);
        }else{
            //若不为空，则对原数据与当前数据相加，更新原数据
            ActivityExpandInfo info = JsonUtil.fromJson(mItem.expandInfo, ActivityExpandInfo.class);
            // A null parse result is treated as an empty info, so adding can still go ahead.
            if(info == null){
                info = new ActivityExpandInfo();
            }
            if(notifyEnabled.notifyEnabled){
                // Adds to the stored value instead of replacing it; for example, a stored 120 plus
                // an incoming 30 gives 150.
                info.calorie += calorie;
            }
            if(!info.isEmpty()){
                mItem.expandInfo = JsonUtil.toJson(info);
            }
            ((ActivityItemDaoImpl)getDbHelp().getItemDao()).insertAll(mItem);
            Logger.logObject(logTag + "更新活动详细为---> ", mItem, false);
        }
    }

    /**
     * 插入活动概览
     */
    public final void insertActivitySummary(String strTime, String d_mac, String d_name, String d_type) {
        //拿到当前数据的时间戳，根据时间戳查询起始时间与结束时间，
        Date mTrimDate = CommonUtil.startOfDay(CommonUtil.parseTimestamp(strTime));
        // The start-of-day millisecond timestamp, as a string, is both the lower bound of the item
        // query and the date key of the summary row.
        String mStartTime = String.valueOf(mTrimDate.getTime());
        // The end of the day is found by parsing the start-of-day string again.
        mTrimDate = CommonUtil.endOfDay(CommonUtil.parseTimestamp(mStartTime));
        String mEndTime = String.valueOf(mTrimDate.getTime());
        Logger.logInfo(logTag + "插入活动概览的起始时间---> " + mStartTime + " --- " + mEndTime, false);
        //再根据起始时间与结束时间作为区间，查出该区间所有的活动详细，
        List<HbHealthDailyActivityItem> mActivityItems = ((ActivityItemDaoImpl)getDbHelp().getItemDao()).findByDateRangeAndMac(mStartTime, mEndTime, d_mac);
        //然后计算所有的活动详细卡路里总和、运动时间总和
        ActivityExpandInfo info = new ActivityExpandInfo();
        // With no items in the range, no summary is created or updated, so an existing summary
        // keeps its earlier totals.
        if(CommonUtil.isNotEmptyList(mActivityItems)){
            for (HbHealthDailyActivityItem item : mActivityItems){
                ActivityExpandInfo temp = JsonUtil.fromJson(item.expandInfo, ActivityExpandInfo.class);
                // Items whose expand info gives no parsed object add nothing to the totals.
                if(temp != null){
                    // Example: items with calorie 100 and 50 and execTime 10 and 20 give totals of
                    // 150 and 30.
                    info.calorie += temp.calorie;
                    info.execTime += temp.execTime;
                }
            }

            //最后将这些数据写入活动概览的拓展信息，插入或更新活动概览
            HbHealthDailyActivity mHealthDailyActivity = ((DailyActivityDao)getDbHelp().getDailyActivityDao()).findActivityByDateAndMac(mStartTime, d_mac);
            Logger.logObject(logTag + "查询到活动概览---> ", mHealthDailyActivity, false);
            if(mHealthDailyActivity == null){
                mHealthDailyActivity = new HbHealthDailyActivity();
                mHealthDailyActivity.d_mac = d_mac;
                mHealthDailyActivity.d_name = d_name;
                mHealthDailyActivity.d_type = d_type;
                mHealthDailyActivity.date = mStartTime;
                // configType is set to 1 only on newly created summaries; existing rows keep their
                // value.
                mHealthDailyActivity.configType = 1;

                mHealthDailyActivity.expandInfo = JsonUtil.toJson(info);
                ((DailyActivityDao)getDbHelp().getDailyActivityDao()).insertActivity(mHealthDailyActivity);

                Logger.logObject(logTag + "插入活动概览---拓展信息---> ", mHealthDailyActivity, false);
            }else{
                // The recomputed totals overwrite the stored ones instead of being added, so
                // running again for the same day gives the same result.
                mHealthDailyActivity.expandInfo = JsonUtil.toJson(info);
                ((DailyActivityDao)getDbHelp().getDailyActivityDao()).updateActivity(mHealthDailyActivity);
                Logger.logObject(logTag + "更新活动概览---拓展信息---> ", mHealthDailyActivity, false);
            }

        }else{
            Logger.logError(logTag + "【提示】当前时间段没有活动详细，不用插入活动概览---", true);
        }
    }
}
