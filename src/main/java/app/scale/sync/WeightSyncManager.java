/*
 * Owns the weight database through ScaleDbHolder as a lazily created singleton and saves
 * downloaded weight records. Each WeightRecord is converted into a WeightingItem. Download rows in
 * state 1 are cleared along with their detail rows. Each item's detail row is then replaced, and
 * its download row is created or flagged. The work runs as an Action dispatched through
 * DeviceHelper under this class, and it ends with a true callback on the main thread.
 */
package app.scale.sync;

import app.bean.weight.WeightItemBean;
import app.bean.weight.WeightingItem;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.debug.DebugLog;
import app.log.Logger;
import app.scale.bean.WeightRecord;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.scale.cache.ScaleDeviceCache;

import java.util.ArrayList;
import java.util.List;

public class WeightSyncManager extends ScaleDbHolder {

    public static WeightSyncManager instance;

    /**
     * Builds the instance on the first call, under the class lock, so concurrent first calls share
     * one object.
     */
    public static synchronized WeightSyncManager getInstance() {
        if (instance == null) {
            instance = new WeightSyncManager();
        }
        return instance;
    }

    /**
     * 保存下载的体重记录
     */
    public synchronized void saveWeightRecords(final List<WeightRecord> downloadList, final ResultCallback<Boolean> callback) {
        DeviceHelper.dispatchAction(WeightSyncManager.class, new Action() {
            @Override
            public void doAction(ThreadAction thread) {
                // Without a database helper nothing is saved and the callback is never called.
                if (getDbHelper() != null) {
                    DebugLog.logList("体重 详细 ---- 下载的原始数据----> ", downloadList, false);
                    //保存到下载详情表
                    List<WeightRecord> newitems = downloadList;
                    List<WeightingItem> items = new ArrayList<>();
                    for (WeightRecord r : newitems) {
                        WeightingItem item = new WeightingItem();
                        item.wId = r.wId;
                        // Date and uid are turned into text, so a null object field becomes the
                        // text "null".
                        item.date = new StringBuilder("").append(r.date).toString();
                        item.uid = new StringBuilder("").append(r.uid).toString();
                        double weight = 0;
                        // The weight passes through text before being parsed. For example "65.3"
                        // gives 65.3, while empty text gives 0. Unparsable text such as "null"
                        // throws NumberFormatException, which is caught and also gives 0.
                        String sbean = new StringBuilder("").append(r.weight).toString();
                        try {
                            if (sbean.equalsIgnoreCase("") || null == sbean) {
                                weight = 0;
                            } else {
                                weight = Double.parseDouble(sbean);
                            }
                        } catch (NumberFormatException e) {
                            weight = 0;
                            e.printStackTrace();
                        }
                        item.weight = weight;
                        // The device name and type come from the current bind cache, not from the
                        // record, so every item in one call gets the same values.
                        item.d_name = ScaleDeviceCache.getBindName();
                        item.d_type = ScaleDeviceCache.getBindType();
                        item.bmi = r.bmi;
                        item.resistivity = r.resistivity;
                        item.pbf = r.pbf;
                        item.muscle = r.muscle;
                        item.basal_metabolism = r.basal_metabolism;
                        item.ffm = r.ffm;
                        item.water = r.water;
                        item.bone = r.bone;
                        item.protein = r.protein;
                        items.add(item);
                    }
                    DebugLog.logList("体重 详细 ---- 将二进制压缩 转换为实体----> ", items, false);

                    // Fetches up to 10000 rows in state 1. Each loses its detail row and its
                    // download row before the new data goes in, so state-1 records missing from
                    // this download are removed.
                    List<WeightItemBean> list = getDbHelper().getWeightDownLoadDao().getPendingPage(1, 0, 10000);
                    if (list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            String wId = list.get(j).wId;
                            getDbHelper().getWeightingItemDao().deleteByWId(wId);

                            String wId2 = list.get(j).wId;
                            getDbHelper().getWeightDownLoadDao().deleteByWId(wId2);

                        }
                        DebugLog.logList("插入之前删除的体重数据", list, false);
                    }


                    for (WeightingItem item : items) {
                        List<WeightingItem> detailInfos = new ArrayList<>();
                        detailInfos.add(item);
                        // Deleting before inserting leaves one detail row per wId, and that row is
                        // the one findFirstByWId returns later.
                        getDbHelper().getWeightingItemDao().deleteByWId(item.wId);
                        getDbHelper().getWeightingItemDao().insertAll(detailInfos);


                        // A surviving download row is in a state other than 1, since state-1 rows
                        // were deleted above. Only its item flag is set, so a row in state 2 stays
                        // in state 2. A missing row is created with all three flags set to 1.
                        WeightItemBean itemBean = getDbHelper().getWeightDownLoadDao().getByWId(item.wId);
                        if (itemBean != null) {
                            itemBean.isDownLoadItem = 1;
                            getDbHelper().getWeightDownLoadDao().update(itemBean);
                        } else {
                            itemBean = new WeightItemBean();
                            itemBean.wId = item.wId;
                            itemBean.isDownLoadItem = 1;  //下载详情数据，此时的状态为1
                            itemBean.isUpLoad = 1;
                            itemBean.isDownLoadMain = 1;
                            getDbHelper().getWeightDownLoadDao().insert(itemBean);
                        }
                    }

                    Logger.logInfoWithTag("【Scale】", " 下载----插入体重 详细 --- 完毕----", false);

                    // The callback is posted only after every item has been written.
                    thread.execute(new MainThreadTask() {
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
