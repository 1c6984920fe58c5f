/*
 * Holds a tag, an untyped item list and a result callback as one pending sync entry for SyncTask;
 * the fields are set once in the constructor.
 */
package app.train.sync;

import app.callback.ResultCallback;
import sync.base.SyncTask;

import java.util.List;

public final class SyncRequest implements SyncTask.PendingSyncInfo {

    public final String tag;
    public final List items;
    public final ResultCallback callback;

    public SyncRequest(String tag, List list, ResultCallback resultCallback) {
        this.tag = tag;
        this.items = list;
        this.callback = resultCallback;
    }

}
