/*
 * When the result arrives, shows a JumpStartDialog built from the task's activity and result. It
 * then dismisses and clears the activity's jumpDialog, which must be non-null at that point.
 */
package app.main;

import app.callback.ResultCallback;
import app.sport.jumpstart.JumpStartDialog;

import com.brirenia.elsadex.MainActivity;

public class OtaDialogCallback implements ResultCallback {

    public final MainActivity.DialogTask dialogTask;

    public OtaDialogCallback(MainActivity.DialogTask dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override
    public void onResult(Object data) {
        JumpStartDialog.getInstance(dialogTask.mainActivity, dialogTask.result).show();
        dialogTask.mainActivity.jumpDialog.dismiss();
        dialogTask.mainActivity.jumpDialog = null;
    }
}
