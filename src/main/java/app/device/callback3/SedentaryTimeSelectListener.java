/*
 * Handles a confirmed choice in the sedentary reminder start-time picker by saving the picked
 * indexes and turning the chosen label into a 24-hour Date. If the new start hour equals the
 * stored end hour, it moves the end time one hour later and scrolls the end picker and labels to
 * match. The start and end times are then written to the activity's longSitBean and sent to the
 * device with the interval fixed at 45.
 */
package app.device.callback3;

import android.text.format.DateFormat;
import android.view.View;

import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.picker.listener.OnOptionsSelectListener;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.SedentaryReminderSettingsActivity;

import org.joda.time.DateTime;

import java.util.Date;

public class SedentaryTimeSelectListener implements OnOptionsSelectListener {

    public final SedentaryReminderSettingsActivity activity;

    public SedentaryTimeSelectListener(SedentaryReminderSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int options3, View v) {
        // The start selection is rebuilt as period index then hour index, which the on/off
        // listener later reads to restore the picker.
        activity.startSelection.clear();
        activity.startSelection.add(option1);
        activity.startSelection.add(option2);
        activity.startPickerBuilder.setSelectOptions(activity.startSelection.get(0), activity.startSelection.get(1));
        Date convertDate;
        // In 12-hour mode option1 picks morning (0) or afternoon (1), and option2 indexes
        // startHours, where index 11 is the 12 o'clock label.
        if (!DateFormat.is24HourFormat(activity)) {
            activity.sedentaryReminderBinding.beginPeriod.setText(activity.startPeriods.get(option1));
            convertDate = CommonUtil.parseDateWithPattern(activity.startHours.get(option2), "H:mm");
            // For example, afternoon 3:00 parses to 3:00 and becomes 15:00, morning 12:00 becomes
            // 0:00, and afternoon 12:00 stays 12:00.
            if (option1 == 1 && option2 != 11) {
                // 12小时制下，下午需要加上12个小时
                DateTime calendar = new DateTime(convertDate);
                convertDate = calendar.plusHours(12).toDate();
            } else if (option1 == 0 && option2 == 11) {
                // 上午12点，要减掉12个小时
                DateTime calendar = new DateTime(convertDate);
                convertDate = calendar.minusHours(12).toDate();
            }
        } else {
            convertDate = CommonUtil.parseDateWithPattern(activity.startHours.get(option2), "HH:mm");
        }
        // The begin label shows the picker's own text, not the converted 24-hour time.
        activity.sedentaryReminderBinding.beginValue.setText(activity.startHours.get(option2));

        // 展示结束时间的逻辑
        String hourMin = "";
        Date endHour = null;
        // 判断是否要重新加载结束时间，若是开始小时等于结束小时，则自动加一个小时
        if (activity.longSitBean.endHour == CommonUtil.hourOf(convertDate)) {
            endHour = new DateTime(convertDate.getTime()).plusHours(1).toDate();
            int hour = endHour == null ? -1 : endHour.getHours();
            if (DateFormat.is24HourFormat(activity)) {
                hourMin = CommonUtil.formatWithPattern(endHour, "HH:mm");
                if (activity.endPickerBuilder != null) {
                    // In 24-hour mode the end picker is indexed directly by hour with period 0, so
                    // 14:00 selects (0, 14).
                    activity.endPickerBuilder.setSelectOptions(0, hour);
                    activity.endSelection.clear();
                    activity.endSelection.add(0);
                    activity.endSelection.add(hour);
                }
            } else {
                hourMin = CommonUtil.formatWithPattern(endHour, "HH:mm");
                // This maps the 0–23 hour onto the 1–12 clock (0 becomes 12, 15 becomes 3), so
                // hour - 1 is the picker index.
                hour = hour == 0 ? 12 : (hour > 12 ? hour - 12 : hour);
                // 重新滚到指定的位置
                if (activity.endPickerBuilder != null) {
                    if (CommonUtil.hourOf(endHour) >= 12) {
                        // 下午的展示
                        activity.endPickerBuilder.setSelectOptions(1, hour - 1);
                        activity.endSelection.clear();
                        activity.endSelection.add(1);
                        activity.endSelection.add(hour - 1);
                        activity.sedentaryReminderBinding.endPeriod.setText(activity.getString(R.string.afternoon));
                        // From 13:00 on the label drops 12 hours, so 15:30 shows 3:30. At 12:xx
                        // the HH:mm text already reads 12.
                        if (CommonUtil.hourOf(endHour) != 12) {
                            Date convertEndTime = new DateTime(endHour.getTime()).minusHours(12).toDate();
                            hourMin = CommonUtil.formatWithPattern(convertEndTime, "H:mm");
                        }
                    } else {
                        // 上午的展示
                        if (CommonUtil.hourOf(endHour) < 1) {
                            activity.sedentaryReminderBinding.endPeriod.setText(activity.getString(R.string.morning));
                            Date convertEndTime = new DateTime(endHour.getTime()).plusHours(12).toDate();
                            hourMin = CommonUtil.formatWithPattern(convertEndTime, "H:mm");
                            activity.endPickerBuilder.setSelectOptions(0, hour - 1);
                            activity.endSelection.clear();
                            activity.endSelection.add(0);
                            activity.endSelection.add(hour - 1);
                        } else {
                            activity.sedentaryReminderBinding.endPeriod.setText(activity.getString(R.string.morning));
                            activity.endPickerBuilder.setSelectOptions(0, hour - 1);
                            activity.endSelection.clear();
                            activity.endSelection.add(0);
                            activity.endSelection.add(hour - 1);
                        }
                    }
                }
            }
            activity.sedentaryReminderBinding.endValue.setText(hourMin);
        }

        // The start fields always take the converted time. The end fields change only when the
        // clash branch produced endHour.
        activity.longSitBean.startHour = CommonUtil.hourOf(convertDate);
        activity.longSitBean.startMinute = CommonUtil.minuteOf(convertDate);
        if (endHour != null) {
            activity.longSitBean.endHour = CommonUtil.hourOf(endHour);
            activity.longSitBean.endMinute = CommonUtil.minuteOf(endHour);
        }
        // The reminder interval is reset to 45 on every start-time change.
        activity.longSitBean.interval = 45;
        DeviceSettingsFacade.setLongSitNotice(activity.longSitBean, activity.timeChangeCallback);
    }

}
