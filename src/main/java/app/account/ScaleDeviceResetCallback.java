/*
 * First step of a two-stage chain. When its result arrives, it queues a ScaleDbRenameAction for
 * the registered uid on DeviceHelper under TaskTag and passes it an AccountKeyMigrationCallback.
 * That callback later moves "0_" MMKV keys and reports to this object's callback. The follow-up
 * reads result.uid, accountManager and callback from this object, so those fields must be set
 * here.
 */
package app.account;

import android.content.Context;

import com.hb.scale.db.ScaleDeviceDbHelp;
import com.brirenia.common.net.response.RegisterResult;

import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.task.tag.TaskTag;
import scale.device.ScaleDbRenameAction;

public class ScaleDeviceResetCallback implements ResultCallback {

    public final AccountManager accountManager;

    public final Context context;

    public final RegisterResult result;

    public final ResultCallback callback;

    public ScaleDeviceResetCallback(AccountManager accountManager, Context context, RegisterResult result, ResultCallback callback) {
        this.accountManager = accountManager;
        this.context = context;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void onResult(Object data) {
        Boolean success = (Boolean) data;
        ScaleDeviceDbHelp help = ScaleDeviceDbHelp.getInstance(this.context);
        Context context = this.context;
        String uid = this.result.uid;
        // This call's success flag is carried forward, so the final report is true only when it
        // and the next step's result are both true.
        AccountKeyMigrationCallback migrationCallback = new AccountKeyMigrationCallback(this, success);
        DeviceHelper.execute(TaskTag.class, new ScaleDbRenameAction(help, uid, context, migrationCallback));
    }
}
