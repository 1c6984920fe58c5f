/*
 * Opens a sync run: it sets progress to 3, queues SyncStepTask for 800 ms later, sends the first
 * command and marks it false in commandResults.
 */
package app.iw2.connection;

public class SyncCommandTask implements Runnable
{
    public final SyncManager syncManager;

    public SyncCommandTask(SyncManager m) {
        syncManager = m;
    }

    @Override
    public void run() {
        syncManager.updateProgress(3);
        SyncManager.scheduleSync(syncManager);
        syncManager.sendCommand(SyncManager.syncCommands[0]);
        SyncManager.commandResults.put(SyncManager.syncCommands[0], false);
    }
}
