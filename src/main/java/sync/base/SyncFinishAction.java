/*
 * Runs once a sync task has finished inserting data. It posts SyncFinishEvent so the UI shows 100
 * percent, queues any pending gap-fill request as an ActivityInsertTask, pauses 600 ms, and then
 * posts SyncCompleteRunnable to the task's main handler.
 */
package sync.base;

import com.hb.devices.event.SyncFinishEvent;

import app.callback.SyncListener;
import app.callback.Tag;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.ActivityInsertTask;
import app.device.sync2.HealthDataManager;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.train.sync.SyncRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 同步完成后的任务
 */
public class SyncFinishAction implements Action {

    public final Tag tag;
    public final SyncListener listener;
    public final SyncTask syncTask;

    /**
     * The Tag argument, named progressListener, is stored as tag.
     */
    public SyncFinishAction(SyncTask syncTask, Tag progressListener, SyncListener listener){
        this.syncTask = syncTask;
        this.tag = progressListener;
        this.listener = listener;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        //通知页面，同步的数据插入完毕，将进度置为100%
        EventBus.getDefault().post(new SyncFinishEvent());
        //将当前记录的待同步信息作为待处理数据，补齐缺失数据
        if(SyncTask.pendingSyncInfo != null){
            // The cast requires the pending info to be a SyncRequest; clearing it afterwards means
            // each request is queued once.
            SyncRequest request = (SyncRequest)SyncTask.pendingSyncInfo;
            Logger.logInfo("【提示】设备同步插入数据完成，开始插入补缺数据---", false);
            HealthDataManager manager = HealthDataManager.getInstance();
            DeviceHelper.runQueued(HealthDataManager.class, new ActivityInsertTask(manager, request.tag, request.items, request.callback));
            SyncTask.pendingSyncInfo = null;
        }
        try {
            // Blocks the thread running doAction for 600 ms before the completion is posted.
            Thread.sleep(500+100);
        } catch (Exception e){
            e.printStackTrace();
        }

        syncTask.mainHandler.post(new SyncCompleteRunnable(this));
    }
}
