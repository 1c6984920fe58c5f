/*
 * Writes a batch of synced trainings through the DAOs of getDbHelp(), along with their detail,
 * heart-rate and blood-oxygen rows. Trainings that fail the date, distance, calorie or validity
 * checks are dropped first. Each remaining training is then matched against the cached step-length
 * test or an automatic GPS measurement. A match saves the GPS track and may store a new run or
 * walk stride in StepTools and the unit settings, after which the subclass's onCalibrationDone()
 * runs. A training is inserted only if no row exists for the same date and device MAC, and each
 * insert queues a download-status record. SyncObserver listeners then get the final list, and the
 * caller gets a count of the remaining trainings per type.
 */
package app.health.sync;

import com.hb.devices.bo.gps.GpsMatchBean;
import com.hb.devices.bo.measure.CalveNexAutoBean;
import com.hb.devices.bo.measure.CalveNexBean;
import com.hb.devices.bo.set.StepShowBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.cache.StepTools;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.training.HbHealthHeartRateItem;
import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbHealthTrainingItem;
import com.hb.devices.po.training.HbTrainDownLoad;
import com.brirenia.common.bean.UnitBean;

import app.callback.HealthDataListener;
import app.device.observer.SyncObserver;
import app.device.sync2.HealthSplitCalculator;
import app.device.sync2.TrainDataManager;
import app.device.sync2.TrainDownLoadSaveTask;
import app.device.sync2.TrainingGpsManager;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.health.util.TrainingUtils;
import app.clockdial.cloud.DeviceHelper;
import com.hb.devices.db.DeviceDbHelp;
import app.util.AppUtils;
import app.log.Analytics;
import app.log.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 运动数据写入器
 */
public abstract class TrainingSaver extends ActivityDataWriter {

    /**
     * The database whose DAOs the trainings are written through (getDbHelp()).
     */
    public DeviceDbHelp daos() {
        // Every DAO call in this class goes through here; saveTrainings checks it for null once
        // before writing anything.
        return getDbHelp();
    }

    /**
     * 存入一组训练数据
     */
    public Map<Integer, Integer> saveTrainings(List<HbHealthTraining> trainings, List<HbHealthTrainingItem> trainItems,
            List<HbHealthHeartRateItem> heartRateItems, List<HbBloodOxygen> bloodOxygenList, GpsMatchBean gpsMatchBean) {

        // Keyed by training type. It stays empty when there is no database, so the caller gets no
        // counts rather than an exception.
        Map<Integer, Integer> countMap = new HashMap<>();
        // Without a database nothing is filtered, written or announced; only the three error codes
        // are logged.
        if (daos() == null) {
            Analytics.logErrorCode(8401);
            Analytics.logErrorCode(8403);
            Analytics.logErrorCode(8404);
        } else {

            if (CommonUtil.isNotEmptyList(bloodOxygenList)) {
                TrainingUtils.logObject("插入训练的最大值心率为---> ", bloodOxygenList, false);

                // 在这里进行一轮过滤净化
                for (Iterator<HbBloodOxygen> iterator = bloodOxygenList.iterator(); iterator.hasNext(); ) {
                    HbBloodOxygen item = iterator.next();
                    // Every blood-oxygen row is stamped with type 2, and rows with heartRate 0 are
                    // removed from the caller's own list before the bulk insert.
                    item.type = 2;
                    if (item.heartRate == 0) {
                        iterator.remove();
                    }
                }
                daos().bloodOxygenDao().insertAll(bloodOxygenList);
            }

            // Validation removes trainings from the caller's list in place. If a check throws, the
            // loop stops: trainings not yet visited stay in the list unchecked, and the save steps
            // below still run.
            try {
                for (Iterator<HbHealthTraining> iterator = trainings.iterator(); iterator.hasNext(); ) {
                    HbHealthTraining training = iterator.next();
                    boolean removed = false;

                    // 过了30天了，不用处理；
                    if (!StringUtils.isEmptyString(training.date) && CommonUtil.parseTimestamp(training.date) != null) {
                        // 2592000000 ms is 30 × 24 × 3600 × 1000, so trainings older than 30 days
                        // are dropped.
                        if (new Date().getTime() - StringUtils.dateToMillis(training.date) > 2592000000L) {
                            Logger.logError("【警告】此训练的的创建时间为 30天 以前，抛弃！", true);
                            iterator.remove();
                            removed = true;
                        } else {
                            // 这些运动类型的距离必须大于0
                            int type = training.type;
                            // The listed types must have a positive distance. Every other type
                            // must instead have positive calories, so type 501 reaches the GPS
                            // check below with any distance.
                            if (type == 2 || type == 201 || type == 202 || type == 203 || type == 1 || type == 101
                                    || type == 102 || type == 701 || type == 4 || type == 401) {
                                if (training.distance <= 0) {
                                    Logger.logError("【警告】训练类型" + training.type + "的距离为 0，抛弃！", true);
                                    iterator.remove();
                                    removed = true;
                                }
                            } else if (training.calories <= 0) {
                                Logger.logError("【警告】训练类型" + training.type + "的卡路里为 0，抛弃！", true);
                                iterator.remove();
                                removed = true;
                            } else {
                                if (training.type == 501) {

                                    if (training.calories > 0) {

                                        // Looks up the cached automatic measurement for this
                                        // training's start, end, distance and device MAC.
                                        CalveNexAutoBean autoBean = CalveNexCache.getAutoMeasure(gpsMatchBean, StringUtils.dateToMillis(training.date), training.getEndTime(),
                                                training.distance, training.d_mac);
                                        // Zero distance with a matched measurement leaves the
                                        // track unusable, so the measurement is deleted while the
                                        // training is kept.
                                        if (training.distance <= 0) {
                                            if (autoBean != null) {
                                                Logger.logError("【提示】户外骑行的消耗大于0，距离为0，但是有轨迹，需要抛弃轨迹！", true);

                                                // 需要删除掉轨迹
                                                CalveNexCache.delMeasureDataByDate(autoBean);
                                            }
                                        } else {
                                            // 距离大于0，但是轨迹不正常
                                            if (autoBean != null && !autoBean.isGpsListNatural()) {

                                                // A matched measurement whose GPS list is not
                                                // natural makes the distance untrusted. The distance
                                                // becomes 0 and the measurement is deleted, and this
                                                // zero also feeds the later duplicate and
                                                // calibration steps.
                                                Logger.logError("【提示】户外骑行的消耗大于0，距离大于0，但是无GPS数据，需要把距离置为0，同时删除轨迹！", true);

                                                // 需要把距离改为0；
                                                training.distance = 0;
                                                // 需要删除掉轨迹
                                                CalveNexCache.delMeasureDataByDate(autoBean);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        Logger.logError("【警告】此训练的的原始时间异常，抛弃！", true);
                        iterator.remove();
                        removed = true;
                    }

                    // Only trainings still in the list reach isTrainingValid. This keeps
                    // iterator.remove() from running twice for one element, which would throw
                    // IllegalStateException.
                    if (!removed && !TrainingUtils.isTrainingValid(training)) {
                        iterator.remove();
                        continue;
                    }

                    // Detail items belonging to a step-length test training are stripped from
                    // trainItems so they are never inserted below. This runs even for a training
                    // already dropped above.
                    if (TrainingUtils.isStepTraining(training)) {
                        Iterator<HbHealthTrainingItem> iterator2 = trainItems.iterator();
                        while (iterator2.hasNext()) {
                            HbHealthTrainingItem item = iterator2.next();
                            if (item.tid.equalsIgnoreCase(training.uuid)) {
                                Logger.logError("【提示】删除此步长测试记录的详细信息" + training.type, true);
                                iterator2.remove();
                            }

                        }
                    }
                }
            } catch (Exception e) {
                Logger.logError("【警告】训练数据校验报错了---", true);
                e.printStackTrace();
            }

            // Second pass over the trainings that survived validation; each one goes through
            // calibration, the duplicate check and the insert, in that order.
            for (HbHealthTraining training : trainings) {

                //移除已经过期的分段数据，以防数据库已经开始插入了数据，此时取消训练
                HealthSplitCalculator.removeExceededItems(training, trainItems);

                boolean isStepLengthCalDone = false;
                if (TrainingUtils.isStepTraining(training)) {
                    CalveNexBean calveNexTest = CalveNexCache.getCalveNexTest();

                    // 凡是数据有效的，并且距离大于0才算
                    if (TrainingUtils.isPositiveDistance(training.distance)) {

                        // A positive step count guards the distance-per-step division below.
                        if (training.step > 0) {
                            // 把关联数据补全下；
                            calveNexTest.tId = training.uuid;
                            // The test is linked to this training's uuid before both saves, so its
                            // history entry and its GPS track share that id.
                            CalveNexCache.saveCalveNexHistory(calveNexTest);
                            CalveNexCache.saveCalveNexTest(calveNexTest);
                            // The track saves under calveNexTest.tId; StepTestSaveCallback then
                            // clears the cached test whatever the save result.
                            TrainingUtils.logObject("【恭喜】此条为步长测试的训练数据--->  ", training, false);

                            // 保存轨迹
                            TrainingGpsManager.getInstance().saveGpsTrack(calveNexTest.tId, (int) calveNexTest.distance,
                                    calveNexTest.gpsList,
                                    new StepTestSaveCallback());

                            // 裸数据要乘以100
                            double manualStep = CommonUtil.roundScale(CommonUtil.divideRounded(training.distance, training.step) * 100, 0);
                            // The stride is distance divided by steps, times 100, rounded to a
                            // whole number. For example, distance 1500 over 2000 steps gives 0.75
                            // × 100 = 75, which the log labels as centimetres.
                            Logger.logInfo("步长测试的训练数据，计算步长为(厘米)---> " + manualStep, false);

                            // sportType 2 updates the run stride and 1 the walk stride. Any other
                            // value updates nothing, so isStepLengthCalDone stays false and the
                            // training takes the automatic path.
                            switch (calveNexTest.sportType) {
                                case 2: // 跑步
                                    // 把 type改为特定的类型
                                    training.type = -1000;
                                    training.date = String.valueOf(calveNexTest.getStartTimeBySec());

                                    StepShowBean showBean = new StepShowBean();
                                    showBean.length = (float) manualStep;
                                    showBean.createTime = AppUtils.currentTimeMillis();
                                    // The test path passes 1 to StepTools, where the automatic
                                    // path passes 4. strideRun keeps the value truncated to a
                                    // long.
                                    StepTools.setStepLengthByRunMeaSure(DeviceCache.getUserId(), showBean, 1);

                                    UnitBean bean = DeviceSetCache.getUnit();
                                    bean.strideRun = (long) manualStep;
                                    DeviceSetCache.saveUnit(bean);
                                    // 步长改变，把数据库里面中步长测试的步长进行更新；
                                    Logger.logInfo("============【测试校准----跑步步长发生变化，去更新】============ " + manualStep, false);

                                    isStepLengthCalDone = true;
                                    break;
                                case 1: // 走路
                                    // 把 type改为特定的类型
                                    training.type = -2000;
                                    training.date = String.valueOf(calveNexTest.getStartTimeBySec());

                                    StepShowBean bean2 = new StepShowBean();
                                    bean2.length = (float) manualStep;
                                    bean2.createTime = AppUtils.currentTimeMillis();
                                    StepTools.setStepLengthByWalkMeaSure(DeviceCache.getUserId(), bean2, 1);

                                    UnitBean unit = DeviceSetCache.getUnit();
                                    unit.strideWalk = (long) manualStep;
                                    DeviceSetCache.saveUnit(unit);

                                    Logger.logInfo("============【测试校准----走路步长发生变化，去更新】============ " + manualStep, false);

                                    isStepLengthCalDone = true;
                                    break;
                            }
                        }
                    }
                }

                // A finished test calibration skips the automatic path, so one training updates a
                // stride at most once.
                if (isStepLengthCalDone) {
                    onCalibrationDone();
                } else {

                    /******************************** 普通的自动步长更新 ************************************/
                    boolean isAutoCalibrationUpdated = false; // 是否被自动校准更新了；
                    // 请注意，如果是跑步或者走路 的数据就要判断，是否自动提醒开关是否打开
                    do {
                        // The do/while(false) block runs exactly once, and break leaves it early.
                        if (training == null) {
                            break;
                        }
                        // Matched again here because the validation pass may have changed
                        // distance, or deleted the measurement it found.
                        CalveNexAutoBean autoBean = CalveNexCache.getAutoMeasure(gpsMatchBean, StringUtils.dateToMillis(training.date), training.getEndTime(),
                                training.distance, training.d_mac);
                        TrainingUtils.logObject("自动测试步长匹配数据为---> ", autoBean, false);

                        if (autoBean != null) {
                            // 匹配上了，需要把此数据轨迹，直接插入到轨迹表中
                            TrainingUtils.logObject("【恭喜】自动测试步长匹配上了，把GPS数据插入---> ", training, false);

                            // A match saves its GPS track under the training's uuid even if no
                            // stride is updated later. AutoCalibrationCallback deletes the cached
                            // measurement only when that save reports true.
                            TrainingGpsManager.getInstance().saveGpsTrack(training.uuid, training.distance,
                                    autoBean.gpsList, new AutoCalibrationCallback(autoBean));
                        }

                        // 接着走自动校准的逻辑
                        if (!TrainingUtils.isRunWalkType(training.type)) {
                            // A stride is updated only when all of these hold: the training is run
                            // or walk, its auto-check switch in StepTools is on, the matched
                            // measurement is also run or walk, and the distance is positive.
                            Logger.logError("【提示】不是跑步或者走路的运动，不用计算步长---> " + training.type, true);
                        } else if (TrainingUtils.isRunType(training.type) && !StepTools.isRunAutoCheck()) {
                            Logger.logError("【提示】跑步测试类型不是自动校准，不用计算步长！", true);
                        } else if (TrainingUtils.isWalkType(training.type) && !StepTools.isWalkAutoCheck()) {
                            Logger.logError("【提示】走路测试类型不是自动校准，不用计算步长！", true);
                        } else if (autoBean != null && TrainingUtils.isRunWalkType(autoBean.sportType) &&
                                TrainingUtils.isPositiveDistance(training.distance)) {

                            // 裸数据要乘以100
                            double manualStep = CommonUtil.roundScale(CommonUtil.divideRounded(training.distance, training.step) * 100, 0);
                            // 保存日志，方便排查问题；
                            Logger.logInfo("【提示】，已经匹配上自动步长测试，运动类型为: " + autoBean.sportType +
                                    ", 步长计算结果为---> " + manualStep, false);
                            // Out-of-range results are logged and discarded, leaving both
                            // StepTools and the unit settings unchanged.
                            if (TrainingUtils.isStepLengthValid(manualStep)) {
                                // The measurement's sportType, not the training's type, decides
                                // which stride is written.
                                if (TrainingUtils.isRunType(autoBean.sportType)) {
                                    StepShowBean bean3 = new StepShowBean();
                                    bean3.length = (float) manualStep;
                                    bean3.createTime = AppUtils.currentTimeMillis();
                                    StepTools.setStepLengthByRunMeaSure(DeviceCache.getUserId(), bean3, 4);
                                    UnitBean unit = DeviceSetCache.getUnit();
                                    unit.strideRun = (long) manualStep;
                                    DeviceSetCache.saveUnit(unit);

                                    isAutoCalibrationUpdated = true;
                                    Logger.logInfo("============【自动步长测试----跑步步长发生变化，去更新】============ " + manualStep, false);
                                } else if (TrainingUtils.isWalkType(autoBean.sportType)) {
                                    StepShowBean bean4 = new StepShowBean();
                                    bean4.length = (float) manualStep;
                                    bean4.createTime = AppUtils.currentTimeMillis();
                                    StepTools.setStepLengthByWalkMeaSure(DeviceCache.getUserId(), bean4, 4);
                                    UnitBean unit = DeviceSetCache.getUnit();
                                    unit.strideWalk = (long) manualStep;
                                    DeviceSetCache.saveUnit(unit);
                                    Logger.logInfo("============【自动步长测试-----走路步长发生变化，去更新】============ " + manualStep, false);
                                    isAutoCalibrationUpdated = true;
                                }
                            } else {
                                Logger.logError("【注意】自动校准---计算结果不符合范围， 不插入数据库---> " + manualStep, true);
                            }
                        }

                    } while (false);

                    // The subclass is notified only when a stride was actually stored.
                    if (isAutoCalibrationUpdated) {
                        onCalibrationDone();
                    }
                }

                // 如果没有同一个时间有效的训练，才把训练的主表插入数据库
                if (daos().deviceHistoryDao().getByDateAndMac(training.date, training.d_mac) == null) {
                    daos().deviceHistoryDao().insert(training);
                    TrainingUtils.logObject("插入【训练概览】---> ", training, false);

                    // 仅是插入本次的uuid的训练数据；
                    String tid = training.uuid;
                    // A download-status record is queued only for trainings that were actually
                    // inserted.
                    saveDownloadInfo(tid);
                } else {
                    Logger.logError("【注意】数据库已经存在此训练记录，不用重复插入，丢弃！", true);
                }
            }

            // 这个表的插入逻辑，在本类的前面部分，已经做过过滤处理；
            if (!CommonUtil.isEmptyList(trainItems)) {
                // Old rows for each tid are deleted before the bulk insert, so a re-synced
                // training's details are replaced rather than doubled. Items sharing a tid just
                // repeat the delete.
                for (HbHealthTrainingItem item : trainItems) {
                    daos().healthTrainingDao().deleteByTid(item.tid); // 先清除以前的数据
                }
                daos().healthTrainingDao().insertAll(trainItems);
                TrainingUtils.logObject("插入【训练详细】---> ", trainItems, false);
            }

            if (!CommonUtil.isEmptyList(heartRateItems)) {
                // Delete and insert run per item. If two items share a tid, the second delete
                // removes the first insert, so only the last item is kept.
                for (HbHealthHeartRateItem rateItem : heartRateItems) {
                    daos().heartRateDao().deleteHeartRateItem(rateItem.tid);
                    daos().heartRateDao().insertHeartRateItem(rateItem);
                }
                TrainingUtils.logObject("插入【训练心率】---> ", heartRateItems, false);
            }

            // Counts cover every training left in the list, including those skipped as duplicates.
            if (CommonUtil.isNotEmptyList(trainings)) {
                for (HbHealthTraining training : trainings) {
                    Integer count = countMap.get(training.type);
                    if (count != null) {
                        countMap.put(training.type, count + 1);
                    } else {
                        countMap.put(training.type, 1);
                    }
                }

                // 最后发送通知到前端；
                SyncObserver observer = SyncObserver.getInstance();
                if (!CommonUtil.isEmptyList(trainings)) {
                    TrainingUtils.logObject("训练数据--插入数据库--完成，发送通知---> ", trainings, false);
                    List<HealthDataListener> listeners = observer.listeners;
                    if (listeners != null) {
                        for (HealthDataListener listener : listeners) {
                            // Each listener receives the caller's own list object, now holding
                            // only the trainings that passed validation.
                            listener.onTrainingData(trainings);
                        }
                    }
                }
            }
        }

        return countMap;
    }

    /**
     * 把训练的上传下载关系插入
     */
    private void saveDownloadInfo(String tId) {
        // Checked again because this method opens its own DAO access.
        if (daos() != null) {

            // 删除以前的训练
            daos().trainDownloadDao().deleteByTId(tId);

            // Marks the main and detail parts as downloaded (1) and the upload as not done (0).
            HbTrainDownLoad mTrainDownLoad = new HbTrainDownLoad();// 分别是主详信息上传和下载标记
            mTrainDownLoad.tId = tId;
            mTrainDownLoad.isDownLoadMain = 1;
            mTrainDownLoad.isDownLoadItem = 1;

            mTrainDownLoad.isUpLoad = 0;

            // 把数据插入到同步频道的线程池中使用
            TrainDataManager manager = TrainDataManager.getInstance();
            HbTrainDownLoad[] loads = {mTrainDownLoad};
            // The record is handed as a one-element array to a TrainDownLoadSaveTask, run through
            // DeviceHelper.runTask under the TrainDataManager class.
            DeviceHelper.runTask(TrainDataManager.class, new TrainDownLoadSaveTask(manager, loads));

            Logger.logInfo("训练记录 -- 插入上传下载表---完成----", false);
        }
    }

    /**
     * 生成一条心率信息
     */
    public HbHealthHeartRateItem createHeartRateItem(String tId, int[] heartRates) {
        HbHealthHeartRateItem result = new HbHealthHeartRateItem();
        result.tid = tId;
        // With null input, tid is set but rateItems stays unset.
        if (heartRates != null) {

            // Values outside 40–220 are dropped and the rest kept in order. For example, {35, 90,
            // 230, 150} keeps {90, 150}.
            List<Integer> trueList = new LinkedList<Integer>();
            for (int i = 0; i < heartRates.length; i++) {
                // 对数据进行净化处理
                if (heartRates[i] > 220 || heartRates[i] < 40) {
                    Logger.logError("【注意】此训练心率值不在40到220之间，直接抛弃", true);

                } else {
                    trueList.add(heartRates[i]);
                }
            }

            result.rateItems = new byte[trueList.size()];
            for (int j = 0; j < trueList.size(); j++) {
                int heartRate = trueList.get(j);
                // Java bytes are signed, so 150 is stored as -106 and reads back as 150 only when
                // masked with 0xFF. All kept values fit in 8 bits.
                result.rateItems[j] = (byte) heartRate;
            }
        }

        return result;
    }

    /**
     * 校准完成，通知观察者
     */
    public abstract void onCalibrationDone();

}
