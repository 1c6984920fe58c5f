/*
 * Handles the answer to a delete request for one training record. When the answer is yes, it asks
 * the cloud service to delete the record by id if an account is present, then removes the row from
 * the adapter's list. The month header above the row is removed too when it would be left with no
 * records under it. It then posts a change event, and an empty-list event once no rows remain. It
 * reads the row above the deleted one, so position must be at least 1.
 */
package app.core.feature.rentafen.adapter;

import com.brirenia.common.net.request.HealthDataHttp;

import app.account.AccountManager;
import app.event.RecordChangedEvent;
import app.account2.AccountUtil;
import app.account.CallbackForwarder;
import app.account.HealthSyncManager;
import rentafen.model.PlaceholderRow;
import app.callback.ResultCallback;

/**
 * 运动历史记录删除结果回调
 */
public class DeleteConfirmCallback implements ResultCallback {

    public final TrainingRecordAdapter adapter;
    /** 删除运动历史记录在列表中的位置 */
    public final int position;

    public DeleteConfirmCallback(TrainingRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResult(Object isConfirmed) {
        // The argument is unboxed as a boolean; a false answer leaves both the cloud and the list
        // untouched.
        if (!(boolean)isConfirmed) return;

        /*删除云端记录*/
        HealthSyncManager manager = HealthSyncManager.getInstance();
        // The id is read before any list change, because the removals below shift positions.
        String id = adapter.records.get(position).tId;
        if (AccountUtil.accountInfo != null) {
            HealthDataHttp http = manager.healthDataHttp;
            if (http != null) {
                http.deleteTraining(id, new CallbackForwarder(manager, null));
            }
        }

        /*更新列表显示*/
        //先判断删除记录后，该条记录的上一个是否为月份
        int prevPos = position - 1;
        int nextPos = position + 1;
        // Example: records [month, run, month, walk] with position 3. prevPos 2 is a month row and
        // nextPos 4 is not below the item count of 4, so rows 2 and 3 go together.
        if (adapter.records.get(prevPos).dataType == 0 &&
                (
                        //是最后一条记录
                        nextPos >= adapter.getItemCount() ||
                                //或下一条为月份
                                adapter.records.get(nextPos).dataType == 0
                )
            ) {
            adapter.records.remove(prevPos);
            // The second removal at prevPos drops the record, which moved into prevPos when its
            // header was removed.
            adapter.records.remove(prevPos);
            adapter.notifyItemRangeRemoved(prevPos, 2);
            // Later rows are rebound because their click listeners hold the position captured at
            // bind time.
            adapter.notifyItemRangeChanged(prevPos, adapter.getItemCount());
        } else {
            adapter.records.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.getItemCount());
        }

        // Posted after every confirmed delete, whether or not a header was removed as well.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RecordChangedEvent());

        //如果删除所有运动记录，发送空列表事件
        if (adapter.records.size() == 0) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new PlaceholderRow());
        }
    }

}
