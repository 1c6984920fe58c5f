/*
 * Builds a month-by-month weight summary for one year. For each of the twelve months, it queries
 * the items from the start of the first day to the end of the last day, averages weight and
 * nonzero pbf, and stores both under a "yyyy-MM" key. The filled DailyWeightInfoBean goes to the
 * callback on the main thread. With no database helper, nothing happens.
 */
package app.scale.sync;

import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.data.weighting.WeightingItemDaoImpl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import com.hb.scale.bo.DailyWeightInfoBean;

import java.util.Date;
import java.util.List;

/**
 * 按照月份查询体重详情列表
 */
public class YearlyWeightTask implements Action {

    public final WeightQueryTask task;
    public final int year;
    public final String uid;
    public final String mac;
    public final ResultCallback callback;

    public YearlyWeightTask(WeightQueryTask task, int year, String uid, String mac, ResultCallback callback) {
        this.task = task;
        this.year = year;
        this.uid = uid;
        this.mac = mac;
        this.callback = callback;
    }

    @Override
    public void doAction(final ThreadAction threadAction) {
        if (task.getDbHelper() != null) {
            final DailyWeightInfoBean bean = new DailyWeightInfoBean();

            // i runs from 1 to 12, and these values are passed as the month to firstDayOfMonth and
            // lastDayOfMonth.
            for (int i = 1; i <= 12; i++) {
                Date date = CommonUtil.firstDayOfMonth(year, i);
                Date date1 = CommonUtil.lastDayOfMonth(year, i);

                String startDay = String.valueOf(CommonUtil.startOfDay(date).getTime());
                // The bounds are millisecond strings, so a single query covers the whole month.
                String endDay = String.valueOf(CommonUtil.endOfDay(date1).getTime());

                List<WeightingItem> list = ((WeightingItemDaoImpl) task.getDbHelper().getWeightingItemDao()).findByUidsAndDateRange(uid, mac, startDay, endDay);

                if (list.size() > 0) {
                    double average, averageBmi, total = 0, totalBMI = 0;
                    int bmi = 0;

                    for (WeightingItem weightingItem : list) {
                        total += weightingItem.weight;

                        // pbf values of 0 are left out of averageBmi. A month with pbf 20, 0 and
                        // 22 gives (20 + 22) / 2 = 21, while its weight average uses all three
                        // items.
                        if (weightingItem.pbf != 0) {
                            bmi++;
                            totalBMI += weightingItem.pbf;
                        }
                    }

                    average = total / list.size();
                    // When no item has nonzero pbf, totalBMI is 0, so averageBmi is 0 as well.
                    averageBmi = bmi != 0 ? totalBMI / bmi : totalBMI;

                    // bean.weight and bean.bmi are sums of the monthly averages; months without
                    // data add nothing to them.
                    bean.weight += average;
                    bean.bmi += averageBmi;
                    // The key is formatted from the month's first day. Empty months get 0F entries
                    // below, so all twelve keys are always present.
                    bean.itemValues.put(CommonUtil.formatWithPattern(date, "yyyy-MM"), (float) average);
                    bean.mainValues.put(CommonUtil.formatWithPattern(date, "yyyy-MM"), (float) averageBmi);
                } else {
                    bean.itemValues.put(CommonUtil.formatWithPattern(date, "yyyy-MM"), 0F);
                    bean.mainValues.put(CommonUtil.formatWithPattern(date, "yyyy-MM"), 0F);
                }
            }

            threadAction.execute(new MainThreadTask() {

                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.onResult(bean);
                    }
                }
            });
        }
    }

}
