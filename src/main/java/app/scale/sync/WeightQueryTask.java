/*
 * Holds the singleton that the other weight tasks use as their database holder, and builds a
 * per-day weight summary between two dates. getWeightListByDays checks its inputs and clamps the
 * end date to today on the caller's thread. It then queues an Action through DeviceHelper, keyed
 * by this class. That Action queries each day, averages weight and nonzero pbf, and posts one
 * DailyWeightInfoBean to the callback on the main thread. Rejected input is only logged, and the
 * method returns without calling the callback.
 */
package app.scale.sync;

import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.data.weighting.WeightingItemDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.AppUtils;
import com.hb.scale.bo.DailyWeightInfoBean;

import java.util.AbstractSequentialList;
import java.util.Date;
import java.util.List;

/**
 * 用来处理体重仪的查询保存和更新.
 */
public class WeightQueryTask extends ScaleDbHolder {
    public static WeightQueryTask instance;

    /**
     * The method is synchronized, so concurrent first calls still create exactly one instance.
     */
    public static synchronized WeightQueryTask getInstance() {
        if (instance == null) {
            instance = new WeightQueryTask();
        }
        return instance;
    }

    /**
     * 根据起始时间查询体重详情列表
     *
     * @param startTime   开始时间
     * @param endTimeTemp 结束时间
     */
    public void getWeightListByDays(String uid, String mac, String startTime, String endTimeTemp, final ResultCallback<DailyWeightInfoBean> callback) {
        Logger.logInfoWithTag("【Scale】 getWeightListByDays", AppUtils.buildFive(" uid ", uid, " startTime ", startTime, " endTimeTemp ").append(endTimeTemp).toString(), false);

        if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTimeTemp)) {
            Logger.logInfoWithTag("【Scale】", " 起始时间不能为空", false);
            return;
        }

        // A time of day is appended to each date, so the start covers the whole first day and the
        // end the whole last day.
        final String startDateTime = AppUtils.concatStrings(startTime, " 00:00:00");
        String endDateTime = AppUtils.concatStrings(endTimeTemp, " 23:59:59");

        // The end day, in milliseconds, is compared with the start of today. A later end day is
        // replaced by today's date plus 23:59:59, so days after today are not queried.
        long millisDay = StringUtils.parseMillis(CommonUtil.dateToMillisDay(endTimeTemp));
        long millisCurDay = CommonUtil.startOfDay(new Date()).getTime();
        if (millisDay > millisCurDay) {//如果结束时间大于当天时间,那么还是取当天时间
            Logger.logWarnWithTag("【Scale】", "【注意】根据起始时间查询详情列表----查询的结束时间超过当天时间，将结束时将改为当天时间!", false);
            endDateTime = CommonUtil.formatDateString(String.valueOf(millisCurDay)) + " 23:59:59";
        }
        // endDay is the clamped end date without its time part. It is the bound passed to
        // datesBetweenStrings.
        final String endDay = CommonUtil.formatDateString(CommonUtil.dateToMillisDay(endDateTime));

        Logger.logInfoWithTag("【Scale】", " 查询体重详情的最终起始时间---> " + startDateTime+ " ： " + endDateTime, false);

        // When isBeforeDate returns false, the request is dropped after logging and the callback
        // is not called.
        if (CommonUtil.isBeforeDate(startDateTime, endDateTime)) {
            Action action = new Action() {
                @Override
                public void doAction(final ThreadAction threadAction) {
                    if (getDbHelper() != null) {
                        final DailyWeightInfoBean result = new DailyWeightInfoBean();

                        double maxWeight = 0, allWeight = 0;
                        int itemCount = 0, pbfCount = 0;

                        //开始日期到结束日期之间的字符串
                        AbstractSequentialList<String> strings = (AbstractSequentialList<String>) CommonUtil.datesBetweenStrings(startTime, endDay);

                        // The list from datesBetweenStrings must be an AbstractSequentialList for
                        // the cast above to succeed. Inside the loop, endDay is a new local
                        // holding the end of the current day in milliseconds. It hides the outer
                        // endDay, which only the datesBetweenStrings call uses.
                        for (String string : strings) {
                            Date date = new Date(StringUtils.parseMillis(string));
                            String startDay = String.valueOf(CommonUtil.startOfDay(date).getTime());
                            String endDay = String.valueOf(CommonUtil.endOfDay(date).getTime());

                            // Each day costs one query bounded by that day's start and end
                            // millisecond strings, so a 30-day range makes 30 queries.
                            List<WeightingItem> list = ((WeightingItemDaoImpl) getDbHelper().getWeightingItemDao())
                                    .findByUidsAndDateRange(uid, mac, startDay, endDay);

                            if (list.size() > 0) {
                                double dayTotal = 0, totalBMI = 0;
                                int bmi = 0;
                                for (WeightingItem weightingItem : list) {
                                    dayTotal += weightingItem.weight;

                                    // Here bmi counts the items with nonzero pbf and totalBMI sums
                                    // their pbf. Items with pbf 0 count toward the weight average
                                    // but not toward this one.
                                    if (weightingItem.pbf != 0) {
                                        bmi++;
                                        totalBMI += weightingItem.pbf;
                                    }
                                }

                                allWeight += dayTotal;
                                itemCount += list.size();

                                // list.size() is above zero in this branch, so the division never
                                // divides by zero. For example, weights 60 and 62 with pbf 20 and
                                // 0 give average 61 and averageBmi 20 / 1 = 20. When no item has
                                // nonzero pbf, averageBmi takes totalBMI, which is 0.
                                double average = dayTotal / list.size();

                                pbfCount += bmi;
                                maxWeight += totalBMI;
                                double averageBmi = bmi != 0 ? totalBMI / bmi : totalBMI;

                                // result.weight and result.bmi add up the daily averages rather
                                // than averaging them. Daily averages of 61 and 63 give a weight
                                // of 124.
                                result.weight += average;
                                result.bmi += averageBmi;
                                result.itemValues.put(CommonUtil.formatDateYmd(date), (float) average);
                                result.mainValues.put(CommonUtil.formatDateYmd(date), (float) averageBmi);
                            } else {
                                // Days without data still get a 0 entry in both maps, so every
                                // listed day appears in them.
                                result.itemValues.put(CommonUtil.formatDateYmd(date), 0F);
                                result.mainValues.put(CommonUtil.formatDateYmd(date), 0F);
                            }
                        }

                        // maxWeight holds the sum of all nonzero pbf values, so result.maxWeight
                        // becomes their mean across the range; pbf values 20 and 22 give 21. It is
                        // left unset when no item has nonzero pbf.
                        if (pbfCount != 0) {
                            result.maxWeight = maxWeight / pbfCount;
                        }

                        if (itemCount != 0) {
                            // result.minWeight is the mean weight over all items, not over the
                            // daily averages. Two items totalling 122 on one day and one item of
                            // 64 on another give (122 + 64) / 3 = 62.
                            result.minWeight = allWeight / itemCount;
                        }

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
            };

            // The Action runs wherever DeviceHelper schedules work for this class, so the method
            // returns before any query runs.
            DeviceHelper.execute(WeightQueryTask.class, action);
        } else {
            Logger.logInfoWithTag("【Scale】", " 传参有误：开始时间必须小于结束时间", false);
            return;
        }

    }

}
