package app.sport.jumpstart;

import android.view.View;

import app.callback.ResultCallback;
import app.clockdial.cloud.JumpUtils;
import app.bluetooth.prompt.ToastUtils;
import com.brirenia.elsadex.settings.R;

public class FreeModeClickListener implements View.OnClickListener {

    public final JumpInfoFragment fragment;

    public FreeModeClickListener(JumpInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no connected device, only a toast is shown and nothing is sent.
        if (!JumpUtils.isConnected()) {
            ToastUtils.show(fragment.getContext(), fragment.getContext().getString(R.string.device_disconnect_then_tips));
            return;
        }
        // Target 0 goes both to the device call and to the countdown, and from there into the
        // start data.
        final int mode = 3000;
        JumpUtils.startSkipForBound(mode, 0,
                new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        // The countdown opens only when the device call reports a successful start.
                        if (Boolean.TRUE.equals(aBoolean)) {
                            JumpInfoFragment.showCountDialog(fragment, mode, 0);
                        }
                    }
                });
    }
}
