/*
 * Saves the resting heart rate from HeartRateResultHandler through HealthDataSyncer, keyed by the
 * owning SyncManager's todayDate converted with CommonUtil.dateToMillisDay, passing true as the
 * first argument.
 */
package app.device.binding;

import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.CommonUtil;
import app.training.sync.HealthDataSyncer;

public class HeartRateSaveAction implements Action {

    public HeartRateSaveAction(HeartRateResultHandler handler, int heartRate) {
        this.handler = handler;
        this.heartRate = heartRate;
    }

    @Override
    public void doAction(ThreadAction action) {
        HealthDataSyncer.getInstance().saveHeartRatesByDate(true, CommonUtil.dateToMillisDay(handler.service.todayDate), heartRate);
    }

    public final HeartRateResultHandler handler;
    public final int heartRate;

}
