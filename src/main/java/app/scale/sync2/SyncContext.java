/*
 * Sync task state that gives each context its own record reader and saver.
 */
package app.scale.sync2;

import app.scale.data.WeightDataReader;
import app.sync.DataSyncTask;

public class SyncContext extends DataSyncTask {
    public WeightDataReader reader = new WeightDataReader();
    public WeightRecordSaver saver = new WeightRecordSaver();
}
