/*
 * Raises sync progress to 6; scheduleSync posts it 800 ms after the first command step.
 */
package app.iw2.connection;

public class SyncStepTask implements Runnable
{
    public final SyncManager syncManager;

    public SyncStepTask(SyncManager m) {
        syncManager = m;
    }

    @Override
    public void run() {
        syncManager.updateProgress(6);
    }
}
