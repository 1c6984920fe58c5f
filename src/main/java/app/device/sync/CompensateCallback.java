/*
 * Decides whether a gap in activity data must be fetched from the server. It compares the size of
 * the list it receives with that of the activities list captured at construction. Equal sizes only
 * log; otherwise it requests the startDate to endDate range and passes the stored callback on.
 */
package app.device.sync;

import app.callback.ResultCallback;
import app.device.sync2.DailyActivityQuery;
import app.log.Logger;

import java.util.List;

public final class CompensateCallback implements ResultCallback {
    public final List activities;
    
    public final String startDate;
    public final String endDate;
    public final ResultCallback callback;
    
    public CompensateCallback(final List activities, final String startDate, final String endDate, final ResultCallback callback) {
        
        this.activities = activities;
        this.startDate = startDate;
        this.endDate = endDate;
        this.callback = callback;
    }
    
    @Override
    public void onResult(final Object o) {
        // Only the counts are compared, not the contents, and the result must be a non-null List.
        if (((List)o).size() == activities.size()) {
            Logger.logInfo("小补缺---提示：本地已经下载了此时间区域的活动数据，不用去服务器下载。", false);
            return;
        }
        DailyActivityQuery.requestActivityRange("小补缺---", startDate, endDate, callback);
    }
}
