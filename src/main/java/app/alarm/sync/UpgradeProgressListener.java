/*
 * Forwards firmware upgrade callbacks to the listener held in UpgradeState, posting each
 * notification to the main thread through DeviceHelper actions. onRange turns current and total
 * into a percentage stored in UpgradeState.upgradeProgress, and that value only grows. onStart
 * reports success or failure based on the stored value. onSuccess reports 100, then resets the
 * progress to 0. The constructor does not keep the binding passed to it.
 */
package app.alarm.sync;

import app.bracelet.BraceletManager;
import health.callback.RangeCallback;
import app.clockdial.cloud.DeviceHelper;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

/**
 * 固件升级接口回调
 */
public class UpgradeProgressListener implements RangeCallback {

    public UpgradeProgressListener(DeviceServiceBinding binding) {
    }

    @Override
    public void onStart() {

        BraceletManager.logInfo("固件升级---onTimeout");
        DeviceHelper.runAction(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                threadAction.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        // This reports success only if stored progress has already reached 100,
                        // and otherwise reports onFailed(-1). The listener is read when the task
                        // runs on the main thread.
                        if(UpgradeState.upgradeProgress >= 100) {
                            if (null != UpgradeState.upgradeListener) {
                                UpgradeState.upgradeListener.onSuccess();
                            }
                        }else {
                            if (null != UpgradeState.upgradeListener) {
                                UpgradeState.upgradeListener.onFailed(-1);
                            }
                        }

                    }
                });
            }
        });

            }

    @Override
    public void onRange(final int current, final int total) {
        // This is an integer percentage: current 37 of total 200 gives 18. A total of 0 throws
        // ArithmeticException.
        final int mProgress = current * 100 / total;
        // Lower values are ignored, so progress never moves backward, while an equal value is
        // still posted again.
        if (mProgress < UpgradeState.upgradeProgress) return;
        UpgradeState.upgradeProgress = mProgress;
        DeviceHelper.runAction(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                threadAction.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {

                        if ( null != UpgradeState.upgradeListener ) {

                            // The shared field is read when the task runs, so it may already hold
                            // a newer value than mProgress.
                            UpgradeState.upgradeListener.onProgress(UpgradeState.upgradeProgress);
                        }

                    }
                });
            }
        });
    }



    @Override
    public void onSuccess() {

        BraceletManager.logInfo("固件升级---onSuccess");
        DeviceHelper.runAction(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                threadAction.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if ( null != UpgradeState.upgradeListener ) {
                            UpgradeState.upgradeListener.onProgress(100);
                            UpgradeState.upgradeListener.onSuccess();
                            // The reset happens only when a listener exists, so with no listener
                            // the stored progress stays as it was.
                            UpgradeState.upgradeProgress = 0;
                        }

                    }
                });
            }
        });



    }

}
