/*
 * Runs as a background action that reads the records between startTime and endTime from the store
 * and takes the day's highest and lowest heart rate. It then builds an ordered map of hourly slots
 * and groups each record with a positive heart rate into the slot for its whole hour, keeping each
 * hour's max and min. The resulting DayListHeartRateBean goes to the callback through a
 * MainThreadTask, so the callback runs on the main thread while the queries stay off it.
 */
package app.device.sync2;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import com.hb.devices.bo.KeyValueBean;
import com.hb.devices.bo.query.DayListHeartRateBean;
import com.hb.devices.bo.query.HeartRateListBean;
import com.hb.devices.po.activity.HbBloodOxygen;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 *  根据开始时间和结束时间查询心率数据，得到全天的最大心率和最小心率，同时根据每个小时的时间，
 * 查询出每个小时的最大心率和最小心率
 **/
public class DayHeartRateQuery implements Action {

    public final String startTime;
    public final String endTime;
    public final ResultCallback callback;
    public final HealthDataQuery store;

    public DayHeartRateQuery(HealthDataQuery store, String startTime, String endTime, ResultCallback callback) {
        this.store = store;
        this.startTime = startTime;
        this.endTime = endTime;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction action) {
        final DayListHeartRateBean result = new DayListHeartRateBean();
        KeyValueBean maxOfAll = new KeyValueBean(), minOfAll = new KeyValueBean();
        // Both bounds go through the same two conversions, so startTime and endTime must use the
        // format that CommonUtil.dateTimeToMillis accepts.
        long start = StringUtils.toMillis(CommonUtil.dateTimeToMillis(startTime));
        long end = StringUtils.toMillis(CommonUtil.dateTimeToMillis(endTime));
        // A LinkedHashMap keeps the slots in insertion order, and put on an existing key replaces
        // the value without moving the slot.
        HashMap<String, HeartRateListBean> hourMap = new LinkedHashMap<>();
        LinkedList<Integer> heartRates = new LinkedList<>();
        // Overall max and min are read from heartRates, not from records, so the store call is
        // expected to fill that list. If it stays empty while records is not, Collections.max
        // throws NoSuchElementException.
        List<HbBloodOxygen> records = store.queryBloodOxygenHeartRates(start, end, heartRates);
        try {
            // This sorts by the elements' natural ordering. Any exception is only printed, and the
            // list keeps the order the store returned.
            Collections.sort((List) records);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!CommonUtil.isEmptyList(records)) {
            int maxRate = Collections.max(heartRates);
            int minRate = Collections.min(heartRates);
            maxOfAll.value = maxRate;
            minOfAll.value = minRate;
            // When the whole range has a single distinct rate, for example every reading is 72, no
            // hourly slots are built and only the overall max and min are reported.
            if (maxOfAll.value != minOfAll.value) {
                // 先按小时（3600000毫秒）填充空的心率记录
                for (; start < end; start += 3600000L) {
                    hourMap.put(CommonUtil.formatMillis(String.valueOf(start)), new HeartRateListBean());
                }
                LinkedHashMap<String, List<Integer>> ratesByHour = new LinkedHashMap<>();
                for (HbBloodOxygen oxygen : records) {
                    if (oxygen.heartRate > 0) {
                        // 去掉分钟和秒，得到所在小时的整点时间
                        Date date = CommonUtil.parseTimestamp(oxygen.date);
                        // For a reading at 10:25:40, the offset is 25×60000 + 40×1000 = 1,540,000
                        // ms, and subtracting it leaves 10:00:00 as the bucket key.
                        int minutesMillis = date.getMinutes() * 60 * 1000;
                        long offset = date.getSeconds() * 1000 + minutesMillis;
                        long millis = StringUtils.toMillis(oxygen.date);
                        String hourKey = CommonUtil.formatMillis(String.valueOf(new BigDecimal(millis)
                                .subtract(new BigDecimal(offset)).longValue()));
                        List<Integer> rates = ratesByHour.get(hourKey);
                        if (rates == null) {
                            rates = new LinkedList<>();
                        }
                        rates.add(Integer.valueOf(oxygen.heartRate));
                        ratesByHour.put(hourKey, rates);
                    }
                }
                for (Map.Entry<String, List<Integer>> entry : ratesByHour.entrySet()) {
                    HeartRateListBean hourBean = new HeartRateListBean();
                    hourBean.maxRate = Collections.max(entry.getValue());
                    int hourMin = hourBean.minRate = Collections.min(entry.getValue());
                    int hourMax = hourBean.maxRate;
                    // 最大值与最小值相同时，调整最大值使两者不同
                    if (hourMax > 0 && hourMax == hourMin) {
                        if (hourMax >= maxRate) {
                            hourMax--;
                        } else {
                            hourMax++;
                        }
                        hourBean.maxRate = hourMax;
                    }
                    hourMap.put(entry.getKey(), hourBean);
                }
            }
        }
        // When there are no records, or max equals min, the map holds no slots and the two rates
        // keep the KeyValueBean's initial values.
        result.map = hourMap;
        result.minRate = (int)minOfAll.value;
        result.maxRate = (int)maxOfAll.value;
        Logger.log("查询一天的全天心率，按小时---> ", result, false);
        // The result is delivered on the main thread, and a null callback silently drops it.
        action.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if(callback!=null){
                    callback.onResult(result);
                }
            }
        });
    }
}
