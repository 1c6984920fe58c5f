package app.sport.jumpstart;

import android.view.View;

import com.hb.devices.machine.cache.MachineCache;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.elsadex.settings.R;

import app.callback.ResultCallback;
import app.clockdial.cloud.JumpUtils;
import app.bluetooth.prompt.ToastUtils;
import app.picker.listener.OnOptionsSelectListener;

public class CountClickListener implements View.OnClickListener {

    public final JumpInfoFragment fragment;

    public CountClickListener(JumpInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!JumpUtils.isConnected()) {
            ToastUtils.show(fragment.getContext(), fragment.getContext().getString(R.string.device_disconnect_then_tips));
            return;
        }
        // The range in the title is the first and last entries of countOptions, 50 and 9900.
        fragment.countPickerData.title = fragment.getString(R.string.skip_count_type_range_message) + "："+ 50
                + "-" + (100 * 99);
        fragment.countPickerData.values = fragment.countOptions;
        fragment.jumpTarget = MachineCache.getJumpTargetParam();
        // Preselects the saved target. If it matches no option, valueCount keeps the index it held
        // before.
        for (int i = 0; i < fragment.countOptions.size(); i++) {
            int countType = fragment.countOptions.get(i);
            if (countType == fragment.jumpTarget.targetCount) {
                fragment.countPickerData.valueCount = i;
                break;
            }
        }

        // A tap while the picker is open is ignored.
        if (fragment.countPicker != null && fragment.countPicker.isShow()) {
            return;
        }
        // The picker is built once and reused. Later taps only move its selection back to the
        // saved target.
        if (fragment.countPicker == null) {
            fragment.countPicker = DeviceDialogUtils.showOptionsPicker(
                    fragment.getActivity(), fragment.countPickerData,
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1,
                                                    int options2,
                                                    int options3,
                                                    View v) {
                            // The target is saved only after the device call answers, and whatever
                            // Boolean it returns; the countdown opens only on a start.
                            JumpUtils.startSkipForBound(3001, fragment.countOptions.get(options1),
                                    new ResultCallback<Boolean>() {
                                        @Override
                                        public void onResult(Boolean o) {
                                            fragment.jumpTarget.targetCount = fragment.countOptions.get(options1);
                                            MachineCache.saveJumpTargetParam(fragment.jumpTarget);
                                            if (Boolean.TRUE.equals(o)) {
                                                JumpInfoFragment.showCountDialog(fragment, 3001, fragment.jumpTarget.targetCount);
                                            }
                                        }
                                    });
                        }
                    }, null);
        } else {
            fragment.countPicker.setSelectOptions(fragment.countPickerData.valueCount);
        }
        fragment.countPicker.show();
    }
}
