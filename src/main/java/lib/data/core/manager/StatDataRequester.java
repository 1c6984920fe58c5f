package lib.data.core.manager;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.brirenia.common.net.request.HealthDataHttp;
import com.hb.devices.bo.HbActivityBean;
import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.HealthTrainCardBean;
import com.hb.devices.bo.jump.JumpDayBean;
import com.hb.devices.bo.query.TrainTotalInfo;
import com.hb.devices.po.training.HbHealthTraining;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.bluetooth.prompt.CommonUtil;
import app.callback.IndexedCallback;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.core.base.parse.DataParser;
import app.device.sync2.ExcludedTrainingTypes;
import app.device.sync2.TrainingPageQuery;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import shared.device.api.sport.SportTypeChecker;

/**
 * The training records of the training list, the overview card and the day screen, read from the
 * trainings stored on this phone with the live training list's filter (no type -1000 or -2000,
 * no excluded device type; sport type 0 every type, -1 every negative type), newest first, and the
 * cloud delete of one. Results come on the main thread.
 */
public class StatDataRequester {

    /** Hands the tasks of TrainingPageQuery on at once, so they run on the query's own thread. */
    private static final ThreadAction SAME_THREAD = new ThreadAction() {
        @Override
        public void execute(MainThreadTask task) {
            task.runMainThread();
        }
    };

    /**
     * One page of the list (see TrainingPageQuery): trainings older than beforeDate (0 the
     * newest), each month headed by its row, with the number of matching trainings. A month row's
     * totals get the further figures of TrainTotalInfo, derived from that month's trainings.
     */
    public static void requestData(final int sportType, final long beforeDate, final int pageSize, final IndexedCallback<List<HealthTrainBean>> callback) {
        DeviceHelper.execute(new Action() {
            @Override
            public void doAction(final ThreadAction threadAction) {
                new TrainingPageQuery(ExcludedTrainingTypes.getInstance(), sportType, beforeDate, pageSize, new IndexedCallback() {
                    @Override
                    public void accept(final int totalCount, Object rows) {
                        final List<HealthTrainBean> list = (List<HealthTrainBean>) rows;
                        for (HealthTrainBean row : list) {
                            if (row.dataType == HealthTrainBean.HEALTHTRAIN_TYPE_HEAD && row.totalInfo != null) {
                                String[] month = row.date.split("-");
                                Date first = CommonUtil.firstDayOfMonth(Integer.parseInt(month[0]), Integer.parseInt(month[1]));
                                fillTotals(row.totalInfo, sportType, queryTrainings(sportType, first.getTime(), CommonUtil.endOfMonth(first).getTime()));
                            }
                        }
                        threadAction.execute(() -> callback.accept(totalCount, list));
                    }
                }).doAction(SAME_THREAD);
            }
        });
    }

    /** The totals of the trainings of a sport type from startDay to endDay ("yyyy-MM-dd", whole days). */
    public static void requestTotalInfo(final int sportType, final String startDay, final String endDay, final ResultCallback<TrainTotalInfo> callback) {
        DeviceHelper.execute(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                long start = CommonUtil.startOfDay(CommonUtil.parseDateWithPattern(startDay, "yyyy-MM-dd")).getTime();
                long end = CommonUtil.endOfDay(CommonUtil.parseDateWithPattern(endDay, "yyyy-MM-dd")).getTime();
                final TrainTotalInfo info = new TrainTotalInfo();
                fillTotals(info, sportType, queryTrainings(sportType, start, end));
                threadAction.execute(() -> callback.onResult(info));
            }
        });
    }

    /** The latest count trainings of every type (no month rows) and how many are stored. */
    public static void requestTrainData(final int count, final ResultCallback<HealthTrainCardBean> callback) {
        DeviceHelper.execute(new Action() {
            @Override
            public void doAction(final ThreadAction threadAction) {
                new TrainingPageQuery(ExcludedTrainingTypes.getInstance(), 0, 0, count, new IndexedCallback() {
                    @Override
                    public void accept(int totalCount, Object rows) {
                        final HealthTrainCardBean card = new HealthTrainCardBean();
                        card.totalCount = totalCount;
                        card.list = new ArrayList<>();
                        for (HealthTrainBean row : (List<HealthTrainBean>) rows) {
                            if (row.dataType == HealthTrainBean.HEALTHTRAIN_TYPE_DATA) {
                                card.list.add(row);
                            }
                        }
                        threadAction.execute(() -> callback.onResult(card));
                    }
                }).doAction(SAME_THREAD);
            }
        });
    }

    /** The trainings of the day of dayMillis, newest first. */
    public static void requestTrainData(final long dayMillis, final ResultCallback<List<HealthTrainBean>> callback) {
        DeviceHelper.execute(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                Date day = new Date(dayMillis);
                final List<HealthTrainBean> result = new ArrayList<>();
                for (HbHealthTraining training : queryTrainings(0, CommonUtil.startOfDay(day).getTime(), CommonUtil.endOfDay(day).getTime())) {
                    result.add(ExcludedTrainingTypes.getInstance().toHealthTrainBean(training));
                }
                threadAction.execute(() -> callback.onResult(result));
            }
        });
    }

    /**
     * The activity overview of each day from startDay to endDay, as ActivityDataRequester gives
     * it, each day with rope-skipping trainings also carrying their figures (jumpDayBean: jumps,
     * trainings, durations and calories). Later backfilled days come through onSupplyResult.
     */
    public static void requestJumpData(final String startDay, final String endDay, final ResultCallback<Map<String, HbActivityBean>> callback) {
        ActivityDataRequester.requestActivityData(startDay, endDay, new ResultCallback<Map<String, HbActivityBean>>() {
            @Override
            public void onResult(Map<String, HbActivityBean> data) {
                addJumpDays(data, false);
            }

            @Override
            public void onSupplyResult(Map<String, HbActivityBean> data) {
                addJumpDays(data, true);
            }

            private void addJumpDays(final Map<String, HbActivityBean> data, final boolean supply) {
                DeviceHelper.execute(new Action() {
                    @Override
                    public void doAction(ThreadAction threadAction) {
                        if (data != null) {
                            long start = CommonUtil.startOfDay(CommonUtil.parseDateWithPattern(startDay, "yyyy-MM-dd")).getTime();
                            long end = CommonUtil.endOfDay(CommonUtil.parseDateWithPattern(endDay, "yyyy-MM-dd")).getTime();
                            for (HbHealthTraining training : queryTrainings(0, start, end)) {
                                HbActivityBean bean = data.get(CommonUtil.formatDateString(training.date));
                                if (bean == null || !CommonUtil.isSkipType(training.type)) {
                                    continue;
                                }
                                if (bean.jumpDayBean == null) {
                                    bean.jumpDayBean = new JumpDayBean();
                                    bean.jumpDayBean.date = CommonUtil.formatDateString(training.date);
                                }
                                bean.jumpDayBean.totalCircleCount += training.step;
                                bean.jumpDayBean.totalTrainCount++;
                                bean.jumpDayBean.durations += training.durations;
                                bean.jumpDayBean.calories += training.calories;
                            }
                        }
                        threadAction.execute(() -> {
                            if (supply) {
                                callback.onSupplyResult(data);
                            } else {
                                callback.onResult(data);
                            }
                        });
                    }
                });
            }
        });
    }

    /** Deletes the training from the account's cloud records; the callback tells whether that worked. */
    public static void requestDelete(final ResultCallback<Boolean> callback, String trainId) {
        HealthDataHttp.getInstance().deleteTraining(trainId, new app.callback2.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onResult(true);
            }

            @Override
            public void onFail(int errorCode) {
                callback.onResult(false);
            }
        });
    }

    /**
     * Sets every figure of info from the trainings: count, summed durations and calories, their
     * averages per training, the jumps of the rope-skipping ones (and their average), the summed
     * distance and how many had one, the pace over those (per 100 m for swimming), the mean of the
     * recorded average heart rates and the heart-rate zones summed zone by zone.
     */
    private static void fillTotals(TrainTotalInfo info, int sportType, List<HbHealthTraining> trainings) {
        int count = trainings.size();
        int durations = 0;
        int calories = 0;
        int jumps = 0;
        int skipCount = 0;
        int distance = 0;
        int distanceCount = 0;
        int distanceDurations = 0;
        int heartRates = 0;
        int heartRateCount = 0;
        long[] zones = null;
        for (HbHealthTraining training : trainings) {
            durations += training.durations;
            calories += training.calories;
            if (CommonUtil.isSkipType(training.type)) {
                jumps += training.step;
                skipCount++;
            }
            if (training.distance > 0) {
                distance += training.distance;
                distanceCount++;
                distanceDurations += training.durations;
            }
            if (training.avg_hr_value > 0) {
                heartRates += training.avg_hr_value;
                heartRateCount++;
            }
            if (training.heartRateZone != null && !training.heartRateZone.isEmpty()) {
                String[] values = training.heartRateZone.split(",");
                if (zones == null) {
                    zones = new long[values.length];
                } else if (zones.length < values.length) {
                    zones = java.util.Arrays.copyOf(zones, values.length);
                }
                for (int i = 0; i < values.length; i++) {
                    zones[i] += (long) DataParser.parseDouble(values[i]);
                }
            }
        }
        info.totalCount = count;
        info.totalDurations = durations;
        info.totalCalories = calories;
        info.totalAvgDurations = count > 0 ? durations / count : 0;
        info.totalAvgCalories = count > 0 ? (float) calories / count : 0;
        info.jumpCount = jumps;
        info.totalAvgJumps = skipCount > 0 ? jumps / skipCount : 0;
        info.distance = distance;
        info.hasDistanceCount = distanceCount;
        info.avgSpeed = distance > 0
                ? (int) CommonUtil.computePace(distanceDurations, (SportTypeChecker.isSwimming(sportType) ? 100f : 1000f) / distance) : 0;
        info.avgHrValue = heartRateCount > 0 ? heartRates / heartRateCount : 0;
        if (zones != null) {
            StringBuilder zoneText = new StringBuilder();
            for (long zone : zones) {
                zoneText.append(zoneText.length() > 0 ? "," : "").append(zone);
            }
            info.heartZone = zoneText.toString();
        }
    }

    /** The stored trainings of a sport type dated from start to end (milliseconds), newest first. */
    private static List<HbHealthTraining> queryTrainings(int sportType, long start, long end) {
        List<String> excluded = ExcludedTrainingTypes.excludedDeviceTypes;
        boolean oneType = sportType != 0 && sportType != -1;
        StringBuilder sql = new StringBuilder("select uuid, d_type, date, type, distance, calories, durations, step,"
                + " avg_hr_value, configType, heartRateZone from HbHealthTraining where type not in (-1000, -2000) and d_type not in (");
        StringUtil.appendPlaceholders(sql, excluded.size());
        sql.append(") and cast(date as integer) >= ? and cast(date as integer) <= ?");
        if (sportType == -1) {
            sql.append(" and type < 0");
        } else if (oneType) {
            sql.append(" and type = ?");
        }
        sql.append(" order by cast(date as integer) DESC");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), excluded.size() + (oneType ? 3 : 2));
        int index = 1;
        for (String type : excluded) {
            if (type == null) {
                query.bindNull(index++);
            } else {
                query.bindString(index++, type);
            }
        }
        query.bindLong(index++, start);
        query.bindLong(index++, end);
        if (oneType) {
            query.bindLong(index, sportType);
        }
        List<HbHealthTraining> trainings = new ArrayList<>();
        Cursor cursor = ExcludedTrainingTypes.getInstance().getDbHelp().query(query);
        try {
            while (cursor.moveToNext()) {
                HbHealthTraining training = new HbHealthTraining();
                training.uuid = cursor.getString(0);
                training.d_type = cursor.getString(1);
                training.date = cursor.getString(2);
                training.type = cursor.getInt(3);
                training.distance = cursor.getInt(4);
                training.calories = cursor.getInt(5);
                training.durations = cursor.getInt(6);
                training.step = cursor.getInt(7);
                training.avg_hr_value = cursor.getInt(8);
                training.configType = cursor.getInt(9);
                training.heartRateZone = cursor.getString(10);
                trainings.add(training);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return trainings;
    }
}
