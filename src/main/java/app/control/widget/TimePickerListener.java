/*
 * Turns picker wheel indexes into hour and minute strings for a TextPairCallback. With an empty
 * options list, the first two wheels are hour and minute. Otherwise, the first wheel picks the
 * half of the day, and the hour and minute move to wheels two and three.
 */
package app.control.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import com.brirenia.control.customview.DeviceDialogUtils;

import app.bluetooth.prompt.CommonUtil;
import app.picker.listener.OnOptionsSelectListener;
import app.log.Logger;

import java.util.List;

/**
 * 闹钟时间选择弹窗的选中回调。
 */
public final class TimePickerListener implements OnOptionsSelectListener {

    public final List hours;

    public final List minutes;

    public final DeviceDialogUtils.TextPairCallback listener;

    public final List options;

    public final Context context;

    public TimePickerListener(List hours, List minutes, List options, DeviceDialogUtils.TextPairCallback listener, Context context) {
        this.hours = hours;
        this.minutes = minutes;
        this.options = options;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View v) {
        Logger.logInfo(option1 + " ," + option2
                + " ," + option3, false);
        // Two-wheel case: the strings at option1 and option2 are passed on unchanged.
        if (CommonUtil.isEmptyList(options)) {
            if (listener != null)
                listener.onTextPair((String) hours.get(option1), (String) minutes.get(option2));
        } else {
            if (listener != null) {
                // Hour strings must be numeric here; option1 of 1 adds twelve, e.g. "7" becomes
                // 19.
                int hour = Integer.parseInt((String) hours.get(option2));
                if (option1 == 1) {
                    hour += 12;
                }
                // Outside 24-hour format, 12 maps to 0 and 24 to 12, so "12" gives 0 with option1
                // 0 and 12 with option1 1; other hours pass through.
                if (!DateFormat.is24HourFormat(context))
                    hour = hour != 12 ? hour == 24 ? 12 : hour : 0;
                listener.onTextPair(String.valueOf(hour), (String) minutes.get(option3));
            }
        }
    }
}
