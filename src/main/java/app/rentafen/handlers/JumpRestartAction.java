/*
 * Handles a throttled click on the training detail screen that restarts a jump session. It does
 * nothing unless the training's device type passes SelroVikType.isWoLaiJump, shows a disconnection
 * toast when JumpUtils reports no connection, and otherwise stores a callback on the activity and
 * finishes it.
 */
package app.rentafen.handlers;

import com.hb.devices.machine.jump.ReStartJumpEvent;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity;

import app.bluetooth.prompt.ThrottledClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.clockdial.cloud.JumpUtils;
import app.callback.ResultCallback;

public class JumpRestartAction extends ThrottledClickListener {

    public final TrainingDetailActivity activity;

    public JumpRestartAction(final TrainingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        if (!SelroVikType.isWoLaiJump(this.activity.training.deviceType)){
            return;
        }
        if (!JumpUtils.isConnected()) {
            ToastUtils.show(this.activity, this.activity.getString(R.string.device_disconnect_then_tips));
            return;
        }

        // Posts the restart event once the screen has been destroyed.
        this.activity.destroyCallback = (ResultCallback<Boolean>) value -> {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ReStartJumpEvent(activity.training.sportType));
        };
        // Assigning destroyCallback before finish() means the callback is already in place for
        // whatever the activity runs when it is torn down.
        this.activity.finish();
    }

}
