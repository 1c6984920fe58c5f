/*
 * Fallback scheduled by stopSkipOnDevice: if no saved training was handled when it runs, it marks
 * the stop handled and forces stopSkipAndDismiss.
 */
package app.sport.jumpstart;

import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

/**
 * 点击停止后，等待若干时间
 * 如果仍未处理
 * 就停止跳绳，并结束界面
 */
public class StopTimeoutAction implements Action {
    public final JumpStartDialog dialog;
    
    public StopTimeoutAction(JumpStartDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void doAction(ThreadAction threadAction) {
        // A null activity means the dialog has already closed.
        if (dialog.activity == null) return;
        if (!dialog.stopHandled) {
            dialog.stopHandled = true;
            Logger.logError("【提示】App主动停止跳绳超时了----", true);
            dialog.stopSkipAndDismiss();
        }
    }
}
