/*
 * Runs one weight-record sync step on a thread action. It stamps the shared SyncContext with a
 * start time, saves the refresh time, stores the reader's records through the context's saver and
 * keeps the returned counts, then hands the listener to the context to finish.
 */
package app.scale.sync2;

import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.common.util.LogUtils;
import scale.callback.ValueMapCallback;

public class SyncAction implements Action {
    public final SyncContext context;
    public final ValueMapCallback listener;

    public SyncAction(SyncContext context, ValueMapCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void doAction(ThreadAction action) {

        try {

            context.startTime = System.currentTimeMillis();
            Logger.logInfo("【Scale】ScaleType1Bind============开始插入数据============, 开始时间： " + context.startTime, false);

            context.saveRefreshTime();

            // A failure here is caught below, so counts keeps its prior value, and the finally
            // block still calls finishSync with the listener on every path.
            context.counts = context.saver.saveWeightRecords(context.reader.records);
            LogUtils.log("【Scale】ScaleType1Bind============【体重插入完毕】============ ",
                    context.counts, false);

        } catch (Exception e) {
            LogUtils.log("【Scale】ScaleType1Bind【警告】插入同步数据时报错了-----> ", e, false);
            e.printStackTrace();
        } finally {
            context.finishSync(listener);
        }
    }
}
