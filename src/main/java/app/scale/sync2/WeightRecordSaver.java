/*
 * Turns raw scale readings into weight rows grouped by calendar day and writes them to the local
 * database. Each reading becomes a WeightingItem. The first reading of a day also creates that
 * day's WeightData with a fresh uuid, and every item of that day points to it through wId. Days
 * are then flattened in first-seen order, checked, queued for the sync manager, and their items
 * replaced in the item table.
 */
package app.scale.sync2;

import app.scale.sync.ScaleDbHolder;
import app.bean.weight.WeightData;
import app.bean.weight.WeightItemBean;
import app.bean.weight.WeightingItem;
import app.clockdial.cloud.DeviceHelper;
import app.data.weighting.WeightDownLoadDaoImpl;
import app.data.weighting.WeightingItemDaoImpl;
import app.scale.cache.ScaleDeviceCache;
import app.scale.sync.ItemSaveAction;
import app.scale.sync.WeightSyncManager;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.common.util.LogUtils;
import com.calrovia.ble.bean.WeightData_A3;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WeightRecordSaver extends ScaleDbHolder {

    /**
     * records must not be null; an empty list gives no groups, so no rows are written.
     */
    public Map<Integer, Integer> saveWeightRecords(List<WeightData_A3> records) {
        LinkedList<WeightData> weightDataList = new LinkedList<>();
        LinkedList<WeightingItem> weightItems = new LinkedList<>();

        LinkedHashMap<String, LinkedList<WeightingItem>> itemsMap = new LinkedHashMap<>();
        LinkedHashMap<String, WeightData> dataMap = new LinkedHashMap<>();

        for (WeightData_A3 bean : records) {
            // getUtc is in seconds and is scaled to milliseconds, so 1700000000 becomes
            // 1700000000000; readings whose times format to the same yyyy-MM-dd string share one
            // group.
            String date = CommonUtil.formatWithPattern(new Date(Long.parseLong(bean.getUtc() * 1000L + "")), "yyyy-MM-dd");

            WeightingItem item = new WeightingItem();
            item.uid = "-2";
            item.weight = bean.getWeight();
            item.date = bean.getUtc() * 1000L + "";
            item.d_mac = DeviceHelper.toMac(bean.getBroadcastId());
            item.d_name = ScaleDeviceCache.getDeviceName();
            item.d_type = ScaleDeviceCache.getDeviceType();
            item.resistivity = bean.getImpedance();

            WeightData mwd;
            LinkedList<WeightingItem> items;

            // dataMap and itemsMap are always filled together, so a day absent from one is absent
            // from both. Only a day's first reading sets the summary weight and date: readings of
            // 70.2 then 70.8 on one day give one WeightData with weight 70.2 and two items.
            if (!itemsMap.containsKey(date)) {
                mwd = new WeightData();
                mwd.d_mac = DeviceHelper.toMac(bean.getBroadcastId());
                mwd.d_name = ScaleDeviceCache.getDeviceName();
                mwd.d_type = ScaleDeviceCache.getDeviceType();
                mwd.uuid = StringUtils.randomUuid();
                mwd.weight = bean.getWeight();
                mwd.date = String.valueOf(bean.getUtc() * 1000L);
                item.wId = mwd.uuid;
                items = new LinkedList<>();
            } else {
                mwd = dataMap.get(date);
                item.wId = mwd.uuid;
                items = itemsMap.get(date);
            }
            items.add(item);
            dataMap.put(date, mwd);
            itemsMap.put(date, items);
        }

        // LinkedHashMap keeps insertion order, so both lists follow the order in which each day's
        // first reading appeared.
        for (Map.Entry<String, LinkedList<WeightingItem>> entry : itemsMap.entrySet()) {
            weightDataList.add(dataMap.get(entry.getKey()));
            weightItems.addAll(entry.getValue());
        }


        Map<Integer, Integer> counters = new HashMap<>();
        {

            // With no db helper nothing is written. Otherwise invalid days are dropped first, then
            // each remaining day is cleared and queued. After that, items are deleted by wId once
            // per item, even when several share a wId, and then inserted in one insertAll call.
            if (getDbHelper() != null) {

                for (Iterator<WeightData> iterator = weightDataList.iterator(); iterator.hasNext(); ) {
                    WeightData data = iterator.next();

                    // Rows whose date is empty or fails CommonUtil.parseTimestamp are dropped before
                    // any database write.
                    if (StringUtils.isEmpty(data.date) || CommonUtil.parseTimestamp(data.date) == null) {
                        Logger.logErrorWithTag("【Scale】", "此体重的的原始时间异常，抛弃！", false);
                        iterator.remove();
                    }

                    if (StringUtils.isEmpty(data.date)) {
                        Logger.logErrorWithTag("【Scale】", "体重类型的时间为空，抛弃！", false);
                        iterator.remove();
                    }
                }

                for (WeightData mwd : weightDataList) {

                    // 检查体重中是否有异常数据
                    if (mwd != null && !CommonUtil.isEmpty(weightItems)) {
                        // The whole item list is scanned on every pass of the outer loop, so after
                        // the first pass no null items remain to remove.
                        for (Iterator<WeightingItem> itemIterator = weightItems.iterator(); itemIterator.hasNext(); ) {
                            WeightingItem temp = itemIterator.next();
                            if (temp.isNullItem()) {
                                LogUtils.log("【提示】体重详情数据都为0，抛弃：", temp, false);
                                itemIterator.remove();
                            }
                        }
                    }

                    String wId = mwd.uuid;

                    if (getDbHelper() != null) {
                        ((WeightDownLoadDaoImpl) getDbHelper().getWeightDataDao()).deleteByWId(wId);

                        // The queued entry marks this day as downloaded for both main and item
                        // data and as not uploaded, and goes through DeviceHelper.execute as a
                        // one-element array.
                        WeightItemBean item = new WeightItemBean();
                        item.wId = wId;
                        item.isDownLoadMain = 1;
                        item.isDownLoadItem = 1;
                        item.isUpLoad = 0;
                        WeightSyncManager manager = WeightSyncManager.getInstance();
                        WeightItemBean[] beans = {item};
                        DeviceHelper.execute(WeightSyncManager.class, new ItemSaveAction(manager, beans));

                        Logger.logInfoWithTag("【Scale】", "体重记录 -- 插入上传下载表---完成----", false);
                    }
                }


                // 批量插入体重详情数据
                if (!CommonUtil.isEmpty(weightItems)) {

                    // 采用的先删除再插入的原则，确保唯一性
                    for (WeightingItem w_item : weightItems) {
                        ((WeightingItemDaoImpl) getDbHelper().getWeightingItemDao()).deleteByWId(w_item.wId);
                    }
                    // 执行插入方法
                    ((WeightingItemDaoImpl) getDbHelper().getWeightingItemDao()).insertAll(weightItems);
                    LogUtils.log("插入【体重详细】---> ", weightItems, false);
                }
            }
        }
        return counters;
    }
}
