package app.device.sync2;

import app.callback.ResultCallback;
import app.rx.action.Action;

/**
 * The query DailyActivityQuery.queryActivityDetail posts: the arguments of buildActivityInfo, kept
 * so that ReloadAfterDownloadAction can run the same query again (mac and deviceType hold the
 * begin and end dates).
 */
public abstract class ActivityQueryAction implements Action {
    public final DailyActivityQuery query;
    public final boolean force;
    public final int type;
    public final String mac;
    public final String deviceType;
    public final ResultCallback callback;

    public ActivityQueryAction(DailyActivityQuery query, boolean force, int type, String mac, String deviceType, ResultCallback callback) {
        this.query = query;
        this.force = force;
        this.type = type;
        this.mac = mac;
        this.deviceType = deviceType;
        this.callback = callback;
    }
}
