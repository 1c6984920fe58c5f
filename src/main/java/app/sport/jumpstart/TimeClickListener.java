package app.sport.jumpstart;

import android.view.View;

import com.hb.devices.machine.cache.MachineCache;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.elsadex.settings.R;

import app.callback.ResultCallback;
import app.clockdial.cloud.JumpUtils;
import app.bluetooth.prompt.ToastUtils;
import app.picker.listener.OnOptionsSelectListener;

public class TimeClickListener implements View.OnClickListener {

    public final JumpInfoFragment fragment;
    public TimeClickListener(JumpInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!JumpUtils.isConnected()) {
            ToastUtils.show(fragment.getContext(), fragment.getContext().getString(R.string.device_disconnect_then_tips));
            return;
        }
        // The title shows the picker limits: 1 min 0 s up to 99 min 50 s, i.e. 60 to 5990 seconds.
        fragment.timePickerData.title = fragment.getString(R.string.skip_count_type_range_message) + ": "
                + "1MIN" + " - " + "99MIN" + " "+"50SEC";
        fragment.timePickerData.subtitle = fragment.getString(R.string.pickerview_minutes);
        fragment.timePickerData.caption = fragment.getString(R.string.pickerview_seconds);
        fragment.timePickerData.values = fragment.minuteOptions;
        fragment.timePickerData.captions = fragment.secondOptions;
        fragment.jumpTarget = MachineCache.getJumpTargetParam();
        // Splits the saved seconds for preselection, e.g. 150 gives 2 min 30 s. Under a minute,
        // over 99 minutes or seconds not a multiple of 10 match no option, and the previous index
        // is kept.
        int time = fragment.jumpTarget.targetTimeSecond;
        int minus = time / 60;
        int second = time % 60;
        for (int index = 0; index < fragment.minuteOptions.size(); index++) {
            int min = fragment.minuteOptions.get(index);
            if (min == minus) {
                fragment.timePickerData.valueCount = index;
                break;
            }
        }
        for (int index = 0; index < fragment.secondOptions.size(); index++) {
            int sec = fragment.secondOptions.get(index);
            if (sec == second) {
                fragment.timePickerData.captionCount = index;
                break;
            }
        }

        // A tap while the picker is open is ignored.
        if (fragment.timePicker != null && fragment.timePicker.isShow()) {
            return;
        }
        // The picker is built once and reused. Later taps reapply both saved indices.
        if (fragment.timePicker == null) {
            fragment.timePicker = DeviceDialogUtils.showOptionsPicker(
                    fragment.getActivity(), fragment.timePickerData,
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1,
                                                    int options2,
                                                    int options3,
                                                    View v) {
                            // options1 indexes minuteOptions and options2 indexes secondOptions.
                            // Index 4 and index 3 give 5 * 60 + 30 = 330 seconds.
                            final int totalSeconds = fragment.minuteOptions.get(options1) * 60
                                    + fragment.secondOptions.get(options2);
                            JumpUtils.startSkipForBound(3002, totalSeconds,
                                    new ResultCallback<Boolean>() {
                                        @Override
                                        public void onResult(Boolean o) {
                                            // Saved only after the device call answers, whatever
                                            // Boolean it returns; the countdown opens only on a start.
                                            fragment.jumpTarget.targetTimeSecond = totalSeconds;
                                            MachineCache.saveJumpTargetParam(fragment.jumpTarget);
                                            if (Boolean.TRUE.equals(o)) {
                                                JumpInfoFragment.showCountDialog(fragment, 3002, totalSeconds);
                                            }
                                        }
                                    });
                        }
                    }, null);
        } else {
            fragment.timePicker.setSelectOptions(fragment.timePickerData.valueCount, fragment.timePickerData.captionCount);
        }
        fragment.timePicker.show();
    }
}
