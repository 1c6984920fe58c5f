package app.sport.jumpstart;

import com.hb.devices.bo.jump.JumpStartBean;
import com.hb.devices.machine.cache.MachineCache;

import app.callback.ResultCallback;

/**
 * Runs when the countdown ends. It opens JumpStartDialog with the mode and target, then closes the
 * countdown.
 */
public class StartJumpCallback implements ResultCallback<Boolean> {

    public final JumpInfoFragment fragment;
    public final int target;
    public final int sportType;

    public StartJumpCallback(JumpInfoFragment fragment, int target, int sportType) {
        this.fragment = fragment;
        this.target = target;
        this.sportType = sportType;
    }

    @Override
    public void onResult(Boolean status) {
        JumpStartBean data = new JumpStartBean();
        data.target = target;
        data.sportType = sportType;
        data.isStart = true;
        data.mac = MachineCache.getBindJumpDevice().deviceAddress;
        JumpStartDialog.getInstance(fragment.getActivity(), data).show();
        // dismiss() clears the shared instance. Nulling the field as well lets showCountDialog
        // open a new countdown next time.
        fragment.dialog.dismiss();
        fragment.dialog = null;
    }
}
