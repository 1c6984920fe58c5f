/*
 * Builds a per-minute step list for one training record. doAction loads the record by uuid and
 * asks HealthSplitCalculator for a minute map covering the record's start-to-end span. It
 * overwrites entries with the stored item step counts, extracts values limited by the duration in
 * minutes, and posts the list to resultCallback through a MainThreadTask.
 */
package app.device.sync2;

import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbHealthTrainingItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;

/**
 * 根据训练id查询每分钟对应的步数
 */
public class StepFrequencyQueryAction implements Action {
    public final String trainingId;
    public final HealthSplitCalculator session;
    public final ResultCallback resultCallback;


    public StepFrequencyQueryAction(HealthSplitCalculator session, String trainingId,

                                    ResultCallback resultCallback) {

        this.session = session;
        this.trainingId = trainingId;
        this.resultCallback = resultCallback;
    }

    @Override
    public void doAction(ThreadAction action) {
        // When getDbHelp returns null, nothing is posted to resultCallback.
        if (this.session.getDbHelp() != null) {


            HbHealthTraining healthTraining = this.session.getDbHelp().getHistoryDao().getByUuid(this.trainingId);

            // A missing record yields an empty list rather than null, and the return skips the
            // rest of the work.
            if (healthTraining == null) {
                action.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (resultCallback != null) {
                            resultCallback.onResult(new ArrayList<>());
                        }
                    }
                });
                return;
            }
            //查询每分钟步数
            Map<Long, Integer> map = HealthSplitCalculator.createEmptyMinuteMap(this.session, healthTraining.d_type, StringUtils.dateToMillis(healthTraining.date), healthTraining.getEndTime());


            List<HbHealthTrainingItem> trainingItems = this.session.getDbHelp().getInfoSource().getByTid(this.trainingId);

            // Map.put keyed by each item's date in milliseconds replaces a matching minute entry.
            // An item whose timestamp is not already a key adds a new entry.
            if (CommonUtil.isNotEmptyList(trainingItems)) {
                for (HbHealthTrainingItem item : trainingItems) {
                    map.put(StringUtils.dateToMillis(item.date), item.step_count);

                }
            }
            // durations / 60 is integer division, so a durations value of 150 passes 2.
            final List stepList = HealthSplitCalculator.extractSortedValues(this.session, map, healthTraining.durations / 60);


            LogUtils.logObject("获取步频---结果---> " + stepList.size(), stepList, false);
            //回到主线程
            action.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (resultCallback != null) {
                        resultCallback.onResult(stepList);
                    }
                }
            });


        }

    }

}
