package app.watch.bracelet.task.sync;

public interface SyncTask {
}
