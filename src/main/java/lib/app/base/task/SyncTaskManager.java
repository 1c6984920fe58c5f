package lib.app.base.task;

/**
 * The sync task of a data page, stopped when the page leaves the foreground. No page of the build
 * starts one, so stopTask finds none to stop.
 */
public class SyncTaskManager {

    private static final SyncTaskManager INSTANCE = new SyncTaskManager();

    public static SyncTaskManager getInstance() {
        return INSTANCE;
    }

    public void stopTask() {
    }
}
