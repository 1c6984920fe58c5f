/*
 * Stores training data downloaded from a server in the local Room tables. saveTrainOverviews
 * writes the training summaries and their download records. saveTrainDetails writes the
 * per-training items, GPS and heart-rate data, and marks each training's items as downloaded. Each
 * payload is a compressed JSON byte array that is inflated and parsed before use. Both save
 * methods only schedule an Action through DeviceHelper.runAction keyed by this class; the database
 * work runs inside that action, and the Boolean callback is posted to the main thread when it
 * finishes.
 */
package app.device.sync2;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.dao.TrainDownloadDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.AppUtils;

import com.hb.devices.bo.server.SyncTrainDownLoadBean;
import com.hb.devices.bo.server.UpLoadTrainBean;
import com.hb.devices.po.training.HbGpsItem;
import com.hb.devices.po.training.HbHealthHeartRateItem;
import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbTrainDownLoad;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>Package       app.device.sync2</p>
 * <p>Class:        TrainDataManager</p>
 * <p>Description:  运动</p>
 */
public class TrainDataManager extends DeviceDbBase {
    // region --------------------------------- 单例 -------------------------------

    public static TrainDataManager instance;

    /**
     * synchronized so that concurrent first calls cannot create two instances; later calls return
     * the same object.
     */
    public static synchronized TrainDataManager getInstance() {
        if (instance == null) {
            instance = new TrainDataManager();
        }
        return instance;
    }
    // endregion

    public static final Object lock = new Object();

    /**
     * 将 下载的训练数据 保存
     *
     * @param data 下载的数据
     */
    public synchronized void saveTrainDetails(final List<SyncTrainDownLoadBean> data, final ResultCallback<Boolean> callback) {
        // The method's synchronized only guards the scheduling. The body below runs later on the
        // action's thread, outside that monitor and without taking the lock that
        // saveTrainOverviews uses.
        DeviceHelper.runAction(TrainDataManager.class, new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                // Without a database helper the action ends here and the callback is never called.
                if (getDbHelp() == null) {
                    return;
                }

                    // region 解析数据
                Logger.logObject("训练 详细 ---- 下载的原始数据----> ", data, false);

                List<SyncTrainDownLoadBean> detailBeans = data;

                ArrayList<UpLoadTrainBean.UpLoadTrainBeanTrainItem> trainBeans = new ArrayList<>();

                for (SyncTrainDownLoadBean bean : detailBeans) {
                    // Beans with no payload are skipped. Each remaining payload is inflated and
                    // parsed as one training item.
                    final byte[] bytes = bean.data;
                    if (bytes == null || bytes.length == 0) {
                        continue;
                    }
                    Object object =Logger.fromJson(CommonUtil.inflateBytes(bytes), UpLoadTrainBean.UpLoadTrainBeanTrainItem.class);
                    // A payload that does not parse to this type is dropped without any log entry.
                    if (object instanceof UpLoadTrainBean.UpLoadTrainBeanTrainItem) {
                        UpLoadTrainBean.UpLoadTrainBeanTrainItem d = (UpLoadTrainBean.UpLoadTrainBeanTrainItem) object;
                        // Missing GPS and heart-rate parts are created empty so that the bean's
                        // tId can be stamped on them. A missing item list becomes an empty list,
                        // so later checks need no null test.
                        if (d.gpsItem == null) {
                            d.gpsItem = new HbGpsItem();
                        }
                        d.gpsItem.tid = bean.tId;
                        if (d.rateItem == null) {
                            d.rateItem = new HbHealthHeartRateItem();
                        }
                        d.rateItem.tid = bean.tId;
                        if (d.trainingItemList == null) {
                            d.trainingItemList = new ArrayList<>();
                        }
                        d.removeAllId();
                        trainBeans.add(d);
                    }
                }
                Logger.logObject("训练 详细 ---- 将二进制压缩 转换为实体----> ", trainBeans, false);

                // endregion

                // region 插入数据
                for (UpLoadTrainBean.UpLoadTrainBeanTrainItem trainBean : trainBeans) {

                    // The tId comes from the heart-rate part, else from the GPS part. Both were
                    // stamped with bean.tId above, so a record is skipped here only when that tId
                    // was empty.
                    String tId = "";
                    // 找到 所有数据
                    if (StringUtils.isEmpty(tId) && trainBean.rateItem != null) {
                        tId = trainBean.rateItem.tid;
                    }
                    if (StringUtils.isEmpty(tId) && trainBean.gpsItem != null) {
                        tId = trainBean.gpsItem.tid;
                    }
                    if (StringUtils.isEmpty(tId)) {
                        continue;
                    }

                    AppUtils.setBoolKey("插入训练详情 的 全部数据的 tId ： ", tId, false);

                        // Each kind of data is replaced per tId: old rows are deleted before the
                        // new ones go in, so downloading the same training again does not
                        // duplicate rows. Training items are written only when the list is
                        // non-empty.
                        if (!CommonUtil.isEmptyList(trainBean.trainingItemList)) {
                            // 先删除之前的数据
                            getDbHelp().getDeviceInfoSource().deleteByTid(tId);
                            getDbHelp().getDeviceInfoSource().insertAll(trainBean.trainingItemList);
                        }

                        // 插入 gps
                        if (trainBean.gpsItem != null && !StringUtils.isEmpty(trainBean.gpsItem.tid)) {

                            // GPS rows are replaced only if the GPS blob is non-empty. An empty
                            // blob leaves any GPS data already stored for this tId untouched.
                            byte[] value = trainBean.gpsItem.gpsItems;
                            if (value != null && value.length > 0) {
                                getDbHelp().getDeviceInfoObserver().deleteByTid(tId);
                                getDbHelp().getDeviceInfoObserver().insertAll(trainBean.gpsItem);
                            }
                        }

                        // 插入 心率
                        if (trainBean.rateItem != null && !StringUtils.isEmpty(trainBean.rateItem.tid)) {

                            // The same rule applies to heart rate: an empty rate blob keeps the
                            // existing rows for this tId.
                            byte[] value = trainBean.rateItem.rateItems;
                            if (value != null && value.length > 0) {
                                getDbHelp().getHeartRateDao().deleteHeartRateItem(tId);
                                getDbHelp().getHeartRateDao().insertHeartRateItem(trainBean.rateItem);
                            }
                        }

                        // Only a training already recorded by saveTrainOverviews has a download
                        // record. If none exists, the items are still stored but nothing is
                        // flagged.
                        HbTrainDownLoad trainDownLoad = getDbHelp().getTrainDownloadDao().findByTId(tId);
                        if (trainDownLoad != null) {
                            // 收到数据, 则标记为已下载
                            trainDownLoad.isDownLoadItem = 1;
                            TrainDownloadDaoImpl downloadDao = (TrainDownloadDaoImpl) getDbHelp().getTrainDownloadDao();
                            HbTrainDownLoad[] downLoads = {trainDownLoad};
                            // Writing back the flagged record sits in try/finally, so endTransaction() always
                            // runs even when the update or setTransactionSuccessful() throws.
                            downloadDao.db.beginTransaction();
                            try {
                                // The Room update adapter writes the record back by its primary
                                // key, with isDownLoadItem now set to 1.
                                downloadDao.__updateAdapterOfHbTrainDownLoad.handleMultiple(downLoads);
                                downloadDao.db.setTransactionSuccessful();
                            } finally {
                                downloadDao.db.endTransaction();
                            }
                        }
                    }

                // endregion

                Logger.logInfo("下载----插入训练 详细 --- 完毕----", false);
                // Posted once after every bean has been processed. It reports true however many
                // beans were skipped.
                threadAction.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    }
                });
            }
        });
    }


    /**
     * The trainings of downloaded overviews: each bean's data is the deflated JSON of one
     * HbHealthTraining (as TrainUploadConverter sends it). Beans without data or whose data does
     * not parse are dropped; the id is cleared and a missing uuid taken from the bean.
     */
    public static List<HbHealthTraining> convertToTrainings(List<SyncTrainDownLoadBean> data) {
        List<HbHealthTraining> trainings = new ArrayList<>();
        // A null list gives an empty result instead of an exception.
        if (data == null) {
            return trainings;
        }
        for (SyncTrainDownLoadBean bean : data) {
            if (bean.data == null || bean.data.length == 0) {
                continue;
            }
            HbHealthTraining training = Logger.fromJson(CommonUtil.inflateBytes(bean.data), HbHealthTraining.class);
            if (training == null) {
                continue;
            }
            if (StringUtils.isEmpty(training.uuid)) {
                training.uuid = bean.tId;
            }
            training.removeAllId();
            trainings.add(training);
        }
        return trainings;
    }

    /**
     * 将 下载的训练 概述数据 保存
     *
     * @param data 下载的数据
     */
    public synchronized void saveTrainOverviews(final List<SyncTrainDownLoadBean> data, final ResultCallback<Boolean> callback) {
        // Scheduled the same way as saveTrainDetails, but here the action body takes lock, so two
        // overview saves never run their delete-and-insert steps at the same time.
        DeviceHelper.runAction(TrainDataManager.class, new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                if (getDbHelp() == null) {
                    return;
                }
                synchronized (lock) {

                    // region 解析数据
                    Logger.logObject("训练概览 ---- 下载的原始数据----> ", data, false);

                    List<HbHealthTraining> trainBeans = convertToTrainings(data);

                    Logger.logObject("训练概览 ---- 将二进制压缩转换为实体----> ", trainBeans, false);

                    // endregion
                    // 1. 删除 已经上传过的数据
                    String startTime = String.valueOf(CommonUtil.oneYearAgo().getTime());
                    String endTime = String.valueOf(System.currentTimeMillis());

                    // Trainings in that window that are already marked uploaded are removed
                    // together with their items, heart-rate and GPS data, so the downloaded copies
                    // below take their place.
                    List<String> uuidList = getDbHelp().getDeviceHistoryDao().getUploadedUuids(startTime, endTime);

                    Logger.logObject("删除本地一年之内--已上传--的训练数据id为---> startTime : " + startTime + " , endTime: " + endTime, uuidList, false);

                    // 删除这些被上传过的数据 以及 详细
                    getDbHelp().getDeviceHistoryDao().deleteByUuids(uuidList);
                    getDbHelp().getDeviceInfoSource().deleteByTids(uuidList);
                    getDbHelp().getHeartRateDao().deleteHeartRateItems(uuidList);
                    getDbHelp().getDeviceInfoObserver().deleteByTids(uuidList);

                    List<HbTrainDownLoad> trainDownLoads = new ArrayList<>();
                    List<String> uuidListStr = new LinkedList<>();

                    for (HbHealthTraining trainBean : trainBeans) {
                        // The uuid is added before the empty check, so the logged list can include
                        // empty uuids that were never stored.
                        uuidListStr.add(trainBean.uuid);
                        if (StringUtils.isEmpty(trainBean.uuid)) {
                            continue;
                        }
                        // Deleting and then inserting makes each save replace any stored training
                        // with the same uuid.
                        getDbHelp().getDeviceHistoryDao().deleteByUuid(trainBean.uuid);
                        getDbHelp().getDeviceHistoryDao().insert(trainBean);

                        // 记录下已下载的 main
                        getDbHelp().getTrainDownloadDao().deleteByTId(trainBean.uuid);
                        HbTrainDownLoad downLoad = new HbTrainDownLoad();
                        downLoad.tId = trainBean.uuid;
                        downLoad.isDownLoadMain = 1;
                        // Main data is marked downloaded and items are not; saveTrainDetails later
                        // sets isDownLoadItem to 1 when the items arrive.
                        downLoad.isDownLoadItem = 0;
                        // 从 下载的数据库 中 拉取到的数据, 不需要再从新上传
                        downLoad.isUpLoad = 1;
                        // 添加
                        trainDownLoads.add(downLoad);
                    }

                    // 将下载成功了的 train 的 tId 记录起来
                    if (!CommonUtil.isEmptyList(trainDownLoads)) {
                        // All new download records are written in one list insert, wrapped the
                        // same way so that endTransaction() always runs.
                        TrainDownloadDaoImpl downloadDao = (TrainDownloadDaoImpl) getDbHelp().getTrainDownloadDao();
                        downloadDao.db.beginTransaction();
                        try {
                            // One transaction covers the whole batch. If the insert throws,
                            // setTransactionSuccessful is skipped and none of the new records is
                            // committed.
                            downloadDao.insertionAdapter.insert(trainDownLoads);
                            downloadDao.db.setTransactionSuccessful();
                        } finally {
                            downloadDao.db.endTransaction();
                        }
                    }

                    Logger.logObject("下载----插入训练概览完毕，id为---> ", uuidListStr, false);

                    // Only the posting happens while lock is held; the callback itself runs later
                    // on the main thread.
                    threadAction.execute(new MainThreadTask() {
                        @Override
                        public void runMainThread() {
                            if (callback != null) {
                                callback.onResult(true);
                            }
                        }
                    });


            }
            }
        });
    }
}
