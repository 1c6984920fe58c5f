package app.device.sync2;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import com.hb.devices.bo.query.DayListHeartRateBean;
import com.hb.devices.bo.query.HeartRateListBean;
import com.hb.devices.po.activity.HbBloodOxygen;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The heart rates of the days from startDate to endDate ("yyyy-MM-dd", both whole days): the
 * highest and lowest of the range, and one entry per day, in day order, with that day's highest and
 * lowest rate (0 for a day without readings). The result is delivered on the main thread.
 */
public class HeartRateMonthQueryTask implements Action {

    public final HealthDataQuery store;
    public final String startDate;
    public final String endDate;
    public final ResultCallback callback;

    public HeartRateMonthQueryTask(HealthDataQuery store, String startDate, String endDate, ResultCallback callback) {
        this.store = store;
        this.startDate = startDate;
        this.endDate = endDate;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction action) {
        final DayListHeartRateBean result = new DayListHeartRateBean();
        long start = StringUtils.toMillis(CommonUtil.dateToMillisDay(startDate));
        long end = CommonUtil.endOfDay(new Date(StringUtils.toMillis(CommonUtil.dateToMillisDay(endDate)))).getTime();
        LinkedHashMap<String, HeartRateListBean> dayMap = new LinkedHashMap<>();
        for (Date day = new Date(start); day.getTime() <= end; day = CommonUtil.addDays(day, 1)) {
            dayMap.put(CommonUtil.formatDateYmd(day), new HeartRateListBean());
        }
        LinkedList<Integer> heartRates = new LinkedList<>();
        List<HbBloodOxygen> records = store.queryBloodOxygenHeartRates(start, end, heartRates);
        Map<String, List<Integer>> ratesByDay = new LinkedHashMap<>();
        if (records != null) {
            for (HbBloodOxygen record : records) {
                if (record.heartRate > 0) {
                    String day = CommonUtil.formatDateYmd(new Date(StringUtils.toMillis(record.date)));
                    List<Integer> rates = ratesByDay.get(day);
                    if (rates == null) {
                        rates = new LinkedList<>();
                        ratesByDay.put(day, rates);
                    }
                    rates.add(record.heartRate);
                }
            }
        }
        for (Map.Entry<String, List<Integer>> entry : ratesByDay.entrySet()) {
            HeartRateListBean dayBean = new HeartRateListBean();
            dayBean.maxRate = Collections.max(entry.getValue());
            dayBean.minRate = Collections.min(entry.getValue());
            dayMap.put(entry.getKey(), dayBean);
        }
        if (!heartRates.isEmpty()) {
            result.maxRate = Collections.max(heartRates);
            result.minRate = Collections.min(heartRates);
        }
        result.map = dayMap;
        action.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }
}
