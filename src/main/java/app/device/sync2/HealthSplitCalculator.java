/*
 * Turns a training's per-minute detail items into a list of seconds spent per kilometre or per
 * mile, depending on the user's distance unit. loadSplits loads the training and its items, fills
 * missing minutes with filler items for types outside the IDoo family, and walks the items in
 * order, carrying leftover distance and time in a DistanceCarry between items; carrySplits handles
 * a single minute that covers more than one split. The result is posted through the ThreadAction.
 * The remaining helpers sort a time map into a value list, build a zero-filled minute map, and
 * drop detail items that exceed the training totals.
 */
package app.device.sync2;

import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbHealthTrainingItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.rx.action.ThreadAction;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.dao.HbHealthTrainingDao;
import app.dao.HealthTrainingDao;
import com.brirenia.common.bean.SelroVikType;
import app.log.Logger;

public class HealthSplitCalculator extends DeviceDbBase {

  //将数据按distance为依据，生成配速数组
  public static void loadSplits(HealthSplitCalculator calculator, String tid, ResultCallback callback, ThreadAction threadAction) {
    // When the DB helper is null nothing is posted, so the callback is never invoked.
    if (calculator.getDbHelp() != null) {
      HbHealthTraining training = ((HbHealthTrainingDao) calculator.getDbHelp().getHealthTrainingDao()).getByUuid(tid);
      List<HbHealthTrainingItem> list = ((HealthTrainingDao) calculator.getDbHelp().getHealthTrainingItemDao()).getByTid(tid);
      if (training != null && !CommonUtil.isEmptyList(list)) {
        String type = training.d_type;
        long first = StringUtils.toMillis(training.date);
        long end = training.getEndTime();
        LinkedHashMap<Long, HbHealthTrainingItem> minuteMap = new LinkedHashMap<>();
        if (!SelroVikType.isIDooFamily(type)) {
          //首先按分钟补齐空数据
          for (long time = first + 60000L; time < end; time += 60000L) {//取到下一分钟
            HbHealthTrainingItem notEmptyItem = new HbHealthTrainingItem();
            notEmptyItem.active_time = 60;
            notEmptyItem.date = first + "";
            minuteMap.put(time, notEmptyItem);
          }
        }
        //然后覆盖数据不为空的分钟数据
        for (HbHealthTrainingItem item : list) {
          // A real item whose timestamp equals a filler key replaces it in place, keeping its
          // chronological slot; other timestamps are appended after all filler keys.
          minuteMap.put(StringUtils.toMillis(item.date), item);
        }
        //最后将map还原成list
        LinkedList<HbHealthTrainingItem> mapList = new LinkedList<>();
        for (Map.Entry<Long, HbHealthTrainingItem> entry : minuteMap.entrySet()) {
          mapList.add(entry.getValue());
        }

        //1英里是1609米，一公里是1000米
        Logger.log("每公里/每英里用时为---补充后数据---> " + mapList.size(), mapList, false);
        LinkedList<Integer> splitList = new LinkedList<>();
        // Unit distance 1 means miles, so a split is 1609 m; any other value gives 1000 m.
        int meterDistance = DeviceSetCache.getUnit().distance == 1 ? 1609 : 1000;
        //计算每n米用时
        DistanceCarry distanceCarry = calculator.new DistanceCarry();
        //每项为60秒
        for (HbHealthTrainingItem mapItem : mapList) {
          // Items with neither distance nor active time add nothing and are skipped.
          if (mapItem.distance == 0 && mapItem.active_time == 0) continue;
          // Example with 1000 m: minutes of 400, 400, 400 m give 60 s carry and 400 m, then 120 s
          // and 800 m, then the third minute needs 200 m taking 200*60/400 = 30 s, so the split is
          // 30+120 = 150 s, leaving 30 s and 200 m to carry.
          if (mapItem.distance > 0 && distanceCarry.remainder + mapItem.distance >= meterDistance) {//满足此条件才有分摊
            int needDistance = meterDistance - distanceCarry.remainder;//当前用旧的剩余距离指标凑够一个距离指标
            float timePerM = (needDistance * 1.0f) * 60 / mapItem.distance;//凑够所需距离的用时
            int onceTime = (int) timePerM;//获取最后的配速数据
            splitList.add(onceTime + distanceCarry.minuteCarry);
            distanceCarry.minuteCarry = 60 - onceTime;//此次采样距离剩余时间最后补给下次采样
            distanceCarry.remainder = mapItem.distance - (meterDistance - distanceCarry.remainder);//除去此次指标后的剩余距离
            if (distanceCarry.remainder >= meterDistance) {
              // Example: one minute of 2500 m from zero carry gives a 24 s split, leaving 36 s and
              // 1500 m, which carrySplits turns into another 24 s split, leaving 12 s and 500 m.
              calculator.carrySplits(splitList, distanceCarry.minuteCarry, distanceCarry.remainder, distanceCarry, meterDistance);//极端情况，极低配速
            }
          } else {//还在此次指标内
            // Items with time but no distance, such as filler minutes, still add a full 60 seconds
            // to the pending split.
            distanceCarry.minuteCarry += 60;
            distanceCarry.remainder += mapItem.distance;
          }
        }
        Logger.log("每公里/每英里用时为--->", splitList, false);
        threadAction.execute(new ListResult(calculator, callback, splitList));
      } else {
        // A missing training or empty item list still reaches the callback through
        // EmptyListResult.
        threadAction.execute(new EmptyListResult(calculator, callback));
      }
    }
  }

  /**
   * Values must be Integer, since each is unboxed with an int cast.
   */
  public static List extractSortedValues(HealthSplitCalculator calculator, Map timeMap, int validSize) {
    //排序后取值
    List<Integer> validList = new LinkedList<>();
    if (!CommonUtil.isMapEmpty(timeMap)) {
      List<Map.Entry> sortList = new ArrayList<>(timeMap.entrySet());
      // Order comes from LongKeyComparator; the LinkedHashMap then keeps that sorted order for
      // iteration.
      Collections.sort(sortList, new LongKeyComparator(calculator));
      Map sortMap = new LinkedHashMap();
      for (Map.Entry entry : sortList) {
        sortMap.put(entry.getKey(), entry.getValue());
      }
      int i = 0;
      for (Object entryObj : sortMap.entrySet()) {
        Map.Entry mapEntry = (Map.Entry) entryObj;
        int value = (int) mapEntry.getValue();
        // Example with validSize 3: values 0, 5, 0, 7, 0 give 5, 0, 7, because the first zero and
        // zeros at index 3 or later are dropped.
        if (i == 0 && value == 0) {
          //首项的0值不用处理
        } else if (i >= validSize && value == 0) {
          //超出有效数量的0值忽略
        } else {
          validList.add(value);
        }
        i++;
      }
    }
    return validList;
  }

  public static Map createEmptyMinuteMap(HealthSplitCalculator calculator, String type, long first, long end) {
    Map minuteMap = new LinkedHashMap<>();
    if (!SelroVikType.isIDooFamily(type)) {
      //每分钟用0填充
      int minute = StringUtils.toInt(CommonUtil.divideRoundUp(end - first, 60000.0));//总分钟数
      for (long time = 1; time <= minute; ++time) {//取到下一分钟时间点
        // The multiplication is done in long, so large minute counts do not overflow int.
        minuteMap.put(1000L * time * 60L + first, 0);
      }
    }
    return minuteMap;
  }

  public final void carrySplits(List<Integer> splitList, int minuteCarry, int remainder, DistanceCarry distanceCarry, int meterDistance) {
    if (remainder > 0 && minuteCarry > 0) {
      // The split time is scaled from the carried seconds by the share of carried distance one
      // split needs, e.g. 1000 m of 1500 m over 36 s gives 24 s.
      float timePerM = (meterDistance * 1.0f) * minuteCarry / remainder;
      int onceTime = (int) timePerM;
      int carryMinuteCarry = minuteCarry - onceTime;
      int carryRemainder = remainder - meterDistance;
      splitList.add(onceTime);
      if (distanceCarry != null) {
        distanceCarry.minuteCarry = carryMinuteCarry;
        distanceCarry.remainder = carryRemainder;
        if (distanceCarry.remainder >= meterDistance) {
          // Recurses while the carried distance still covers at least one full split, so every
          // extra split in the same minute gets its own entry.
          carrySplits(splitList, carryMinuteCarry, carryRemainder, distanceCarry, meterDistance);
        }
      }
    }
  }

  /**
   * Inner, non-static class, so loadSplits creates it through an instance with calculator.new; one
   * object carries state for a single pass over the items.
   */
  public class DistanceCarry {
    public int remainder = 0;//剩余未用的距离
    public int minuteCarry = 0;//每配速使用的时间累计

    public DistanceCarry() {
    }
  }

  public static HealthSplitCalculator instance;

  public static synchronized HealthSplitCalculator getInstance() {
    if (instance == null) {
      instance = new HealthSplitCalculator();
    }
    return instance;
  }

  /**
   * 剔除空项以及数据超出概况的详情项
   *
   * @param training 概况属性
   * @param itemList 详情列表
   */
  public static void removeExceededItems(HbHealthTraining training, List<HbHealthTrainingItem> itemList) {
    // A null training or empty list leaves the list untouched.
    if (training != null && !CommonUtil.isEmptyList(itemList)) {
      Iterator<HbHealthTrainingItem> iterator = itemList.iterator();
      // Removal goes through the iterator so the list can shrink while it is being walked.
      while (iterator.hasNext()) {
        HbHealthTrainingItem item = iterator.next();
        if (item.isNullItem()) {
          iterator.remove();
        } else if (item.tid.equalsIgnoreCase(training.uuid) &&
            (item.step_count > training.step
                || item.calory > training.calories
                || item.distance > training.distance)) {
          Logger.log("【提示】训练详情的数据比概览还要大，抛弃：", item, false);
          iterator.remove();
        }
      }
    }
  }
}
