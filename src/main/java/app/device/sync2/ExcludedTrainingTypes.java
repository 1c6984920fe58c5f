/*
 * Converts stored training records into display beans and builds month-grouped summaries with
 * totals from SQL aggregates. groupByMonth turns a training list into an ordered map from month
 * keys to millisecond start and end bounds. buildSummaryBeans walks that map, gets each month's
 * count, calories and durations through queryTotalInfo, and emits a summary bean followed by that
 * month's records converted by toHealthTrainBean. toItemBean builds the detailed bean for one
 * record and reads skip-rope items through the inherited database helper. The static
 * excludedDeviceTypes list feeds every totals query.
 */
package app.device.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.google.gson.Gson;
import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.HealthTrainItemBean;
import com.hb.devices.bo.SwimExpandBean;
import com.hb.devices.bo.jump.JumpItemBean;
import com.hb.devices.bo.jump.SkipExpandBaseBean;
import com.hb.devices.bo.jump.SkipExpandBean;
import com.hb.devices.bo.query.QueryDateTime;
import com.hb.devices.bo.query.TrainTotalInfo;
import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbHealthTrainingItem;
import com.hb.devices.po.training.HbTrainDownLoad;

import app.common.util.LogUtils;
import app.dao.HbHealthTrainingDao;
import app.dao.HealthTrainingDao;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 训练记录的查询与转换，统计时排除屏蔽的设备类型
 */
public class ExcludedTrainingTypes extends DeviceDbBase {
    public static ExcludedTrainingTypes instance;
    /**
     * Shared by all callers and read at query time. Each entry becomes one bound placeholder in
     * the d_type not in (...) clause, so a change applies to the next buildSummaryBeans call.
     */
    public static List<String> excludedDeviceTypes = new LinkedList<>();

    /**
     * Synchronized lazy creation, so every caller receives the same instance.
     */
    public static synchronized ExcludedTrainingTypes getInstance() {
        if (instance == null) {
            instance = new ExcludedTrainingTypes();
        }
        return instance;
    }



    /**
     * Returns an empty bean when train is null. Otherwise it copies the record fields and derives
     * averages; swim and skip types also read extra data from the JSON in expandField1. hasDetails
     * is true only when hasDetail is above zero.
     */
    public static HealthTrainItemBean toItemBean(ExcludedTrainingTypes manager, HbHealthTraining train, HbTrainDownLoad trainDownLoad, int hasDetail) {
        HealthTrainItemBean itemBean = new HealthTrainItemBean();
        if (train != null) {
            itemBean.isDownLoadItem = (trainDownLoad == null ? 0 : trainDownLoad.isDownLoadItem);
            itemBean.configType = train.configType;
            itemBean.deviceType = train.d_type;
            itemBean.sportType = train.type;

            itemBean.tId = train.uuid;
            itemBean.startTime = train.date;
            itemBean.endTime = String.valueOf(train.getEndTime());
            itemBean.distance = train.distance;

            itemBean.durations = train.durations;
            itemBean.step = train.step;
            itemBean.avgHrValue = train.avg_hr_value;

            // durations is divided by 60 as a float before the call, so 1800 becomes 30.0. The
            // zero check keeps a zero duration out of the step rate.
            if (train.durations != 0) {
                itemBean.avgStep = (int) CommonUtil.stepsPerMinute(train.step, train.durations / 60.0F);

            }

            itemBean.calories = train.calories;

            if (StringUtils.isNonEmpty(train.heartRateZone)) {
                // A zone string such as "10,20,30" becomes a three-element array. A string that
                // fails isNonEmpty leaves the field unset.
                itemBean.heartRateZone = train.heartRateZone.split(",");
            }

            if (LogUtils.isSwimType(train.type) && StringUtils.isNonEmpty(train.expandField1)) {
                try {
                    SwimExpandBean expandBean = new Gson().fromJson(train.expandField1, SwimExpandBean.class);
                    itemBean.swimExpandBean = expandBean;
                    // A positive avgSpeed from the JSON wins. Otherwise pace is computed per 100
                    // units of distance, so a distance of 50 passes 100/50 = 2.0 with the
                    // duration. A distance of zero or less leaves avgSpeed unset and skips the
                    // division.
                    if (expandBean != null && expandBean.avgSpeed > 0) {
                        itemBean.avgSpeed = expandBean.avgSpeed;
                    } else {
                        if (train.distance > 0) {
                            itemBean.avgSpeed = (int) CommonUtil.computePace(train.durations, 100f / train.distance);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is logged and swallowed, and fields set before the failure
                    // stay in the returned bean.
                    Logger.logError("游泳数据解析报错--->" + e.getMessage(), true);
                    e.printStackTrace();
                }
            } else if (CommonUtil.isSkipType(train.type) && StringUtils.isNonEmpty(train.expandField1)) {
                try {
                    SkipExpandBaseBean expandBeanBase = new Gson().fromJson(train.expandField1, SkipExpandBaseBean.class);


                    if (expandBeanBase != null) {
                        SkipExpandBean expandBean = new SkipExpandBean();
                        expandBean.avgFreq = expandBeanBase.avgFreq;
                        expandBean.fastestFreq = expandBeanBase.fastestFreq;
                        LinkedList<JumpItemBean> list = new LinkedList<>();
                        // Item rows come from the info-source DAO by the record's uuid, through
                        // manager's database helper.
                        HealthTrainingDao dao = (HealthTrainingDao) manager.getDbHelp().getInfoSource();
                        List<HbHealthTrainingItem> itemlist = dao.getByTid(train.uuid);

                        if (CommonUtil.isNotEmptyList(itemlist)) {

                            LinkedList<Integer> stepList = new LinkedList<>();
                            // At most the first 99 items are copied. stepList mirrors their step
                            // counts so the maximum can be found below.
                            for (int i = 0; i < itemlist.size() && i < 99; i++) {
                                HbHealthTrainingItem item = itemlist.get(i);
                                JumpItemBean itemBean1 = new JumpItemBean();
                                itemBean1.skipCount = item.step_count;
                                itemBean1.date = item.date;
                                itemBean1.durations = item.active_time;

                                stepList.add(item.step_count);
                                list.add(itemBean1);
                            }

                            // With items counted 10, 40 and 25, interruptCount is 3 - 1 = 2 and
                            // mostCount is 40. When there are no items, both keep their defaults
                            // and skipItemList is an empty list.
                            expandBean.interruptCount = list.size() - 1;
                            expandBean.mostCount = Collections.max(stepList);



                        }

                        expandBean.skipItemList = list;
                        itemBean.skipExpandBean = expandBean;
                    }
                } catch (Exception e) {
                    // As in the swim branch, any exception, including a JSON error, is logged, and
                    // the bean keeps the fields set so far.
                    Logger.logError("跳绳数据解析报错--->" + e.getMessage(), true);
                    e.printStackTrace();
                }
            } else {
                // For other types pace is per 1000 units, so a distance of 2000 passes 1000/2000 =
                // 0.5.
                if (train.distance > 0) {
                    itemBean.avgSpeed = (int) CommonUtil.computePace(train.durations, 1000f / train.distance);
                }
            }

            itemBean.hasDetails = hasDetail > 0;
        }
        return itemBean;
    }
	
	
    /**
     * Keys come from CommonUtil.formatMonthString of each record date. The LinkedHashMap keeps the
     * order in which months first appear, and a repeated month only overwrites its entry with
     * equal bounds.
     */
    public static Map<String, QueryDateTime> groupByMonth(ExcludedTrainingTypes manager, List<HbHealthTraining> trainList) {
        Map<String, QueryDateTime> map = new LinkedHashMap<>();


        for (HbHealthTraining train : trainList) {
            final String dateStr = train.date;
            // 分组数据
            String yearMonthStr = CommonUtil.formatMonthString(dateStr);
            String yearStr = yearMonthStr;
            String monthStr = yearStr;

            String[] dateSplit = monthStr.split("-");
            QueryDateTime dateTime = new QueryDateTime();
            // Bounds are filled only when the key splits on "-" into exactly two parts, year then
            // month. Otherwise the QueryDateTime keeps its defaults, and buildSummaryBeans queries
            // totals only when both bounds are non-empty.
            if (dateSplit.length == 2) {
                // startTime is the first day of that month, as returned by firstDayOfMonth, in
                // epoch milliseconds.
                dateTime.startTime = String.valueOf(CommonUtil.firstDayOfMonth(StringUtils.parseInt(dateSplit[0]), StringUtils.parseInt(dateSplit[1])).getTime());

                Date monthDate = CommonUtil.firstDayOfMonth(StringUtils.parseInt(dateSplit[0]), StringUtils.parseInt(dateSplit[1]));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(monthDate);
                // 获取某个月最大天数
                int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // 设置日历中月份的最大天数
                calendar.set(Calendar.DAY_OF_MONTH, lastDay);
                // 设置为当天的最后一秒
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                // endTime is the last day of the month at 23:59:59.000, so a 30-day month ends on
                // day 30. A record at that final second still falls inside the inclusive date <=
                // bound.
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 0);

                dateTime.endTime = String.valueOf(calendar.getTime().getTime());
            }
            /**
             * 用于统计的数据
             */
            map.put(monthStr, dateTime);
        }
        LogUtils.logObject("查询训练记录列表---年月数---> ",  map, false);
        return map;
    }

    /**
     * Builds a record row with dataType 1, in contrast to the dataType 0 month headers built in
     * buildSummaryBeans. Returns null for a null record.
     */
    public final HealthTrainBean toHealthTrainBean(HbHealthTraining train) {

        HealthTrainBean healthTrainBean = null;
        if (train != null) {
            healthTrainBean = new HealthTrainBean();
            healthTrainBean.deviceType = train.d_type;
            healthTrainBean.tId = train.uuid;
            healthTrainBean.dataType = 1;
            healthTrainBean.date = train.date;

            healthTrainBean.distance = train.distance;
            healthTrainBean.calories = train.calories;
            healthTrainBean.configType = train.configType;
            healthTrainBean.stepCount = train.step;
            healthTrainBean.sportType = train.type;
            healthTrainBean.durations = train.durations;
            healthTrainBean.avg_hr_value = train.avg_hr_value;
            // The pace in seconds per 1000 (per 100 for swimming) of the distance, as toItemBean.
            if (train.distance > 0) {
                healthTrainBean.avgSpeed = (int) CommonUtil.computePace(train.durations, (LogUtils.isSwimType(train.type) ? 100f : 1000f) / train.distance);
            }
        }

        return healthTrainBean;
    }

    /**
     * 合并月份和时间数据
     */
    public static List buildSummaryBeans(ExcludedTrainingTypes manager, final int sportType, Map<String, QueryDateTime> map, List<HbHealthTraining> trainList) {
        // An empty map or an empty training list yields an empty list without running any query.
        List result = new ArrayList();
        if (CommonUtil.isMapEmpty(map) || CommonUtil.isEmptyList(trainList)) {
            return result;
        }

        Set<Map.Entry<String, QueryDateTime>> entries = map.entrySet();
        // The output is one flat list. For each month in map order, it holds a header bean whose
        // date is the month key, followed by that month's trainings in trainList order. Every
        // month rescans the whole trainList.
        for (Map.Entry<String, QueryDateTime> entry : entries) {
            String month = entry.getKey();
            QueryDateTime dateTime = entry.getValue();
            HealthTrainBean summaryBean = new HealthTrainBean();
            summaryBean.dataType = 0;
            summaryBean.date = month;

            //01 查询月份的训练汇总数据
            if (StringUtils.isNonEmpty(dateTime.startTime) && StringUtils.isNonEmpty(dateTime.endTime)) {

                // sportType 0 counts all types, -1 counts only negative types, and any other value
                // is bound to type = ?. In all three cases queryTotalInfo still excludes -1000 and
                // -2000.
                if (sportType == 0) {
                    //所有运动类型
                    summaryBean.totalInfo = queryTotalInfo((HbHealthTrainingDao) manager.getDbHelp().getHistoryDao(), "", null,
                            dateTime.startTime, dateTime.endTime, excludedDeviceTypes);

                } else if (sportType == -1) {
                    //type 小于 0 的运动类型
                    summaryBean.totalInfo = queryTotalInfo((HbHealthTrainingDao) manager.getDbHelp().getHistoryDao(), " and type < 0", null,
                            dateTime.startTime, dateTime.endTime, excludedDeviceTypes);
                } else {
                    //某种运动类型
                    summaryBean.totalInfo = queryTotalInfo((HbHealthTrainingDao) manager.getDbHelp().getHistoryDao(), " and type = ?", sportType,
                            dateTime.startTime, dateTime.endTime, excludedDeviceTypes);
                }

            }

            result.add(summaryBean);
            for (HbHealthTraining train : trainList) {
                // Records are left out when they are null, have a blank date, or have a date that
                // parses to 0 or fewer milliseconds. A record matches a month when its formatted
                // month equals the key, ignoring case.
                if (train != null && !StringUtils.isBlank(train.date)) {

                    //过滤业务应用下非法的数据，主要是时间
                    if (StringUtils.dateToMillis(train.date) > 0) {
                        //属于该月的训练记录
                        String yearMonthStr = CommonUtil.formatMonthString(train.date);
                        if (yearMonthStr.equalsIgnoreCase(month)) {
                            result.add(manager.toHealthTrainBean(train));
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * 查询时间段内的训练汇总，排除 -1000、-2000 类型和屏蔽的设备类型
     *
     * @param typeCondition 附加的运动类型条件
     * @param sportType     不为 null 时绑定到 type = ? 条件
     */
    private static TrainTotalInfo queryTotalInfo(HbHealthTrainingDao dao, String typeCondition, Integer sportType,
                                                 String startTime, String endTime, List<String> excludedTypes) {
        StringBuilder builder = new StringBuilder();
        builder.append("select count(*) as totalCount, sum(calories) as totalCalories, sum(durations) as totalDurations from HbHealthTraining where date >= ");
        builder.append("?");
        builder.append(" and date <= ");
        builder.append("?");
        builder.append(typeCondition);
        builder.append(" and type not in (-1000, -2000)  and d_type not in (");
        int size = excludedTypes.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") ");
        // The argument count is two date bounds plus one per excluded type, plus one more when
        // sportType is given. With sportType 5 and two excluded types, the five arguments bind as
        // start, end, 5, then the two types.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), sportType == null ? size + 2 : size + 3);
        if (startTime == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, startTime);
        }
        if (endTime == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, endTime);
        }
        // Excluded types start at index 3, or at 4 when slot 3 holds sportType, so the binding
        // order matches the placeholders appended above.
        int index = 3;
        if (sportType != null) {
            statement.bindLong(3, sportType);
            index = 4;
        }
        for (String deviceType : excludedTypes) {
            if (deviceType == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, deviceType);
            }
            index++;
        }
        Cursor cursor = sportType == null ? dao.database.query(statement) : dao.database.query(statement, null);
        TrainTotalInfo info;
        try {
            int countIndex = cursor.getColumnIndexOrThrow("totalCount");
            int caloriesIndex = cursor.getColumnIndexOrThrow("totalCalories");
            int durationsIndex = cursor.getColumnIndexOrThrow("totalDurations");
            // If there is no first row the result is null; otherwise the three aggregates are read
            // by column name.
            if (cursor.moveToFirst()) {
                info = new TrainTotalInfo();
                info.totalCount = cursor.getInt(countIndex);
                info.totalCalories = cursor.getFloat(caloriesIndex);
                info.totalDurations = cursor.getInt(durationsIndex);
            } else {
                info = null;
            }
        } finally {
            // The cursor is closed and the statement released even when a column lookup throws.
            cursor.close();
            statement.release();
        }
        return info;
    }


}
