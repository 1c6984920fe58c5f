// Stand-in for SQLiteStudioRemote (pl.com.salsoft.sqlitestudioremote.SQLiteStudioService, debug
// tool, not served): keeps whether the remote database browser was started; it opens no port.
package pl.com.salsoft.sqlitestudioremote;

import android.content.Context;
import android.util.Log;

public class SQLiteStudioService {
    private static final String TAG = "SQLiteStudioService";
    private static final SQLiteStudioService INSTANCE = new SQLiteStudioService();
    private boolean mRunning;

    public static SQLiteStudioService instance() {
        return INSTANCE;
    }

    public void start(Context context) {
        if (!mRunning) {
            mRunning = true;
            Log.d(TAG, "Stand-in: the remote database browser is not served here.");
        }
    }

    public void stop() {
        mRunning = false;
    }

    public void onDestroy() {
        stop();
    }
}
