/*
 * Builds a per-minute calorie list for one training record and hands it to the callback on the
 * main thread. doAction looks up the training by the given key through the helper's history DAO.
 * Unless the type is a no-distance type, it seeds an ordered map of empty minute slots, then
 * overlays each training item's calorie value by its date key. HealthSplitCalculator then turns
 * the map into a list bounded by the training's length in minutes. A missing database helper or
 * training record sends an empty list instead.
 */
package app.device.sync2;

import app.common.util.LogUtils;
import app.dao.HbHealthTrainingDao;
import app.dao.HealthTrainingDao;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.util.AppUtils;
import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbHealthTrainingItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConsumptionDataAction implements Action {
    public final HealthSplitCalculator repository;
    public final String mac;
    public final ResultCallback callback;

    public ConsumptionDataAction(HealthSplitCalculator repository, String mac, ResultCallback callback) {
        this.repository = repository;
        this.mac = mac;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction taskExecutor) {
        // Both early exits post an empty list rather than null, so the callback receives a list on
        // every path shown.
        if (repository.getDbHelp() == null) {
            taskExecutor.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) callback.onResult(new ArrayList<Integer>());
                }
            });
            return;
        }

        HbHealthTraining hbHealthTraining = ((HbHealthTrainingDao) repository.getDbHelp().getHistoryDao()).getByUuid(mac);
        if (hbHealthTraining == null) {
            taskExecutor.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) callback.onResult(new ArrayList<Integer>());
                }
            });
            return;
        }
        // LinkedHashMap keeps insertion order; for a no-distance type it stays empty, so only the
        // training items fill it.
        Map<String, Integer> map = new LinkedHashMap<>();
        int trainingtype = hbHealthTraining.type;
        if (!LogUtils.isNoDistanceType(trainingtype)) {

            map = HealthSplitCalculator.createEmptyMinuteMap(repository, hbHealthTraining.d_type, StringUtils.dateKey(hbHealthTraining.date),
                    hbHealthTraining.getEndTime());

        }
        List<HbHealthTrainingItem> hbHealthTrainingItemList = ((HealthTrainingDao) repository.getDbHelp().getInfoSource()).getByTid(mac);
        Map finalMap = map;

        // An item whose key was already seeded replaces that slot's value in place; keys not
        // seeded are appended after the seeded ones.
        if (CommonUtil.isNotEmptyList(hbHealthTrainingItemList)) {
            for (HbHealthTrainingItem trainingitem : hbHealthTrainingItemList) {
                finalMap.put(StringUtils.dateKey(trainingitem.date), trainingitem.calory);
            }
        }
        // Integer division drops the remainder: durations of 150 gives a length of 2.
        int length = hbHealthTraining.durations / 60;
        final List<Integer> values = HealthSplitCalculator.extractSortedValues(repository, finalMap, length);
        LogUtils.logWithObject(AppUtils.newBuilderString("获取消耗---结果---> ").append(values.size()).toString(), values, false);

        taskExecutor.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null) callback.onResult(values);
            }
        });
    }

}
