/*
 * Base for sync tasks: it holds timestamps, a failure flag, per-type insert and update counts, and
 * a main-thread handler. finishInsert stamps the end time, logs the insert duration, and hands off
 * to SyncFinishAction, which finally calls onComplete on the main thread.
 */
package sync.base;

import android.os.Handler;
import android.os.Looper;

import app.callback.SyncListener;
import app.callback.Tag;
import app.clockdial.cloud.DeviceHelper;
import app.log.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Description: 同步任务基类
 */

public abstract class SyncTask {

    public long startTime;//同步开始时间
    public long endTime;//同步结束时间
    /**
     * When true, both listeners get result 0 instead of 1.
     */
    public boolean insertFailed;//插入数据时出错，同步结果报为失败
    //主线程
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Lock lock = new ReentrantLock();
    public Map<Integer, Integer> insertCounts = new HashMap<>();
    public Map<Integer, Integer> updateCounts = new HashMap<>();

    /**
     * Static, so it is shared by all tasks; SyncFinishAction takes it and sets it back to null.
     */
    public static PendingSyncInfo pendingSyncInfo;//表示待同步的数据，同步完成之后，首先补充缺失的数据后，再去做其他操作

    public void finishInsert(Tag progressListener, SyncListener listener) {
        endTime = System.currentTimeMillis();
        Logger.logInfo("===============插入数据完成，同步结束==================, 结束时间：" + endTime
                + ", 插入数据库耗时：" + (endTime - startTime), false);

        // startTime must be set by the subclass for the logged duration to mean anything.
        DeviceHelper.runAction(new SyncFinishAction(this, progressListener, listener));
    }

    public abstract void onComplete();

    public interface PendingSyncInfo{}
}
