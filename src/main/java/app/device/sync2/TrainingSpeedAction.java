/*
 * Produces a pace list for one training record, one entry per whole distance unit, and delivers it
 * on the main thread. doAction returns an empty list when the database helper is missing, the key
 * is empty, no record is found, or the training type is not in the accepted set. Otherwise it
 * parses the stored comma-separated pace string for the user's distance unit, or falls back to
 * HealthSplitCalculator.loadSplits when neither pace string exists. A value below the unit's
 * threshold marks the list as low. A low list is cleared, except that type 501 keeps it and EW1
 * devices switch to loadSplits.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.dao.HbHealthTrainingDao;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.StringUtils;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.po.training.HbHealthTraining;
import com.brirenia.common.bean.UnitBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TrainingSpeedAction implements Action {
    public final HealthSplitCalculator calculator;
    public final String mac;
    public final ResultCallback callback;

    public TrainingSpeedAction(HealthSplitCalculator calculator, String mac, ResultCallback callback) {
        this.calculator = calculator;
        this.mac = mac;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction taskExecutor) {
        if (calculator.getDbHelp() == null) {
            taskExecutor.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null)
                        callback.onResult(new ArrayList<Integer>());
                }
            });
            return;
        }
        // Checked after the helper, so a missing helper is reported first; both cases give an
        // empty list.
        if(StringUtils.isEmpty(mac)){
            taskExecutor.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null)
                        callback.onResult(new ArrayList<Integer>());
                }
            });
            return;
        }
        HbHealthTraining hbHealthTraining = ((HbHealthTrainingDao) calculator.getDbHelp().getHistoryDao()).getByUuid(mac);
        if (hbHealthTraining == null) {
            taskExecutor.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null)
                        callback.onResult(new ArrayList<Integer>());
                }
            });

            return;
        }
        // The empty if-branch lets accepted types fall through; every other type posts an empty
        // list from the else branch and returns.
        int trainingType = hbHealthTraining.type;
        // 只有这些运动才需要显示速度的详情
        if (trainingType == 202
                || trainingType == 201
                || trainingType == 101
                || trainingType == 102
                || trainingType == 4
                || trainingType == 401
                || trainingType == 501
                || trainingType == 2
                || trainingType == 1
                || trainingType == 1008) {
        } else {
            taskExecutor.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null)
                        callback.onResult(new ArrayList<Integer>());
                }
            });
            return;
        }

        if (StringUtils.isNotEmpty(hbHealthTraining.speedKm) || StringUtils.isNotEmpty(hbHealthTraining.speedMi)) {

            String[] splits;
            LinkedList<Integer> paceList = new LinkedList<>();
            boolean isPace = false;

            boolean speedLow = false;//是否有过低的配速值
            String deviceType = hbHealthTraining.d_type;
            // isPace is true only for the exact device type string EW1; it decides between
            // clearing and recomputing when a low value is found.
            isPace = "EW1".equals(deviceType);
            UnitBean unitBean = DeviceSetCache.getUnit();

            // distance 1 selects the speedMi string, and any other value selects speedKm; if the
            // chosen string is empty, the list stays empty even when the other unit has data.
            if (unitBean.distance == 1) {
                // 英里
                if (StringUtils.isNotEmpty(hbHealthTraining.speedMi)) {
                    splits = hbHealthTraining.speedMi.split(",");
                    // Entries are capped by both the whole units covered and the split count:
                    // distance 4000 with five splits gives 4000 / 1600 = 2 entries.
                    int rangeSize = hbHealthTraining.distance / 1600;
                    rangeSize = Math.min(rangeSize, splits.length);
                    for (int i = 0; i < rangeSize; i++) {
                        int pace = StringUtils.parseIntSafe(splits[i]);
                        paceList.add(pace);
                        if (pace < 300) {
                            speedLow = true;
                        }
                    }
                }
            } else {
                if (StringUtils.isNotEmpty(hbHealthTraining.speedKm)) {
                    splits = hbHealthTraining.speedKm.split(",");
                    // distance 5300 with splits 300,310,290 gives min(5300 / 1000, 3) = min(5, 3)
                    // = 3 entries.
                    int rangeSize = hbHealthTraining.distance / 1000;
                    rangeSize = Math.min(rangeSize, splits.length);
                    for (int i = 0; i < rangeSize; i++) {
                        int pace = StringUtils.parseIntSafe(splits[i]);
                        paceList.add(pace);
                        if (pace < 200) {
                            speedLow = true;
                        }
                    }
                }
            }



            // result is the same object as paceList, so the clear() below also empties what the
            // callback receives.
            final List<Integer> result = paceList;
            if (speedLow && trainingType != 501) {
                if (!isPace) {
                    paceList.clear();

                    taskExecutor.execute(new MainThreadTask() {
                        @Override
                        public void runMainThread() {
                            if (callback != null)
                                callback.onResult(result);
                        }
                    });

                }else{
                    // This path posts nothing itself; any reply comes from loadSplits, which is
                    // handed the callback and executor.
                    HealthSplitCalculator.loadSplits(calculator, mac,callback,taskExecutor);
                }
            } else {
                taskExecutor.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null)
                            callback.onResult(result);
                    }
                });
            }
        }else{
            // Reached only when both pace strings are empty.
            HealthSplitCalculator.loadSplits(calculator, mac,callback,taskExecutor);
        }
    }

}
