/*
 * Applies an end time chosen in the sedentary reminder picker: it records the picker indices,
 * converts them to a time of day, updates the end labels and writes the end time to longSitBean.
 * When the chosen end hour equals the current start hour, the start moves back one hour, and the
 * start picker, the labels and startSelection follow it. The bean is then sent with a fixed
 * interval of 45 through DeviceSettingsFacade, with timeChangeCallback as its callback.
 */
package app.device.callback3;

import android.text.format.DateFormat;
import android.view.View;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.SedentaryReminderSettingsActivity;

import java.util.Date;

import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.picker.listener.OnOptionsSelectListener;

public class SedentaryTimePickListener implements OnOptionsSelectListener {
    public final SedentaryReminderSettingsActivity sedentaryReminderActivity;

    public SedentaryTimePickListener(SedentaryReminderSettingsActivity activity) { this.sedentaryReminderActivity = activity; }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View view) {
        // endSelection keeps the period and hour indices, so a later click can restore the end
        // picker from them.
        this.sedentaryReminderActivity.endSelection.clear();
        this.sedentaryReminderActivity.endSelection.add(option1);
        this.sedentaryReminderActivity.endSelection.add(option2);
        this.sedentaryReminderActivity.endPickerBuilder.setSelection(this.sedentaryReminderActivity.endSelection.get(0), this.sedentaryReminderActivity.endSelection.get(1));
        Date selectedTime = null;
        // In 12-hour mode, option1 picks the period and option2 the hour entry, and the parsed
        // time is shifted into 24-hour form. For example, period 1 with an entry of 3:00 becomes
        // 15:00, and period 0 at index 11 loses 12 hours.
        if (!DateFormat.is24HourFormat(this.sedentaryReminderActivity)) {
            this.sedentaryReminderActivity.sedentaryReminderBinding.endPeriod.setText(this.sedentaryReminderActivity.endPeriods.get(option1));
            selectedTime = CommonUtil.parseDateWithPattern(this.sedentaryReminderActivity.endHours.get(option2), "H:mm");
            if (option1 == 1 && option2 != 11) {
                selectedTime = (new org.joda.time.DateTime(selectedTime)).plusHours(12).toDate();
            } else if (option1 == 0 && option2 == 11) {
                selectedTime = (new org.joda.time.DateTime(selectedTime)).minusHours(12).toDate();
            }
        } else {
            selectedTime = CommonUtil.parseDateWithPattern(this.sedentaryReminderActivity.endHours.get(option2), "HH:mm");
        }
        this.sedentaryReminderActivity.sedentaryReminderBinding.endValue.setText(this.sedentaryReminderActivity.endHours.get(option2));
        Date predefinedEndTime = null;
        // When the end hour equals the start hour, move the start time one hour earlier
        if (this.sedentaryReminderActivity.longSitBean.startHour == CommonUtil.hourOf(selectedTime)) {
            predefinedEndTime = (new org.joda.time.DateTime(selectedTime.getTime())).minusHours(1).toDate();
            // The 12-hour start picker is indexed by hour minus one (1 to 0, 12 to 11), while the
            // 24-hour one uses the hour itself, as the setSelection calls below show.
            int hour = (predefinedEndTime == null) ? -1 : predefinedEndTime.getHours();
            if (!DateFormat.is24HourFormat(this.sedentaryReminderActivity)) {
                String subHourString = CommonUtil.formatWithPattern(predefinedEndTime, "HH:mm");
                // Midnight reads as 12 on a 12-hour face.
                if (hour == 0) {
                    hour = 12;
                }
                // Without a start picker, only the label is updated, and it keeps the HH:mm form.
                if (this.sedentaryReminderActivity.startPickerBuilder != null) {
                    // For example, an end of 15:00 over a start of 15 gives a start of 14:00, so
                    // hour 2, picker (1, 1) and label 2:00.
                    if (CommonUtil.hourOf(predefinedEndTime) >= 12) {
                        if (hour > 12) {
                            hour -= 12;
                        }
                        this.sedentaryReminderActivity.startPickerBuilder.setSelection(1, hour - 1);
                        this.sedentaryReminderActivity.startSelection.clear();
                        this.sedentaryReminderActivity.startSelection.add(1);
                        this.sedentaryReminderActivity.startSelection.add(hour - 1);
                        this.sedentaryReminderActivity.sedentaryReminderBinding.beginPeriod.setText(this.sedentaryReminderActivity.getString(R.string.afternoon));
                        if (CommonUtil.hourOf(predefinedEndTime) != 12) {
                            subHourString = CommonUtil.formatWithPattern((new org.joda.time.DateTime(predefinedEndTime.getTime())).minusHours(12).toDate(), "H:mm");
                        }
                    } else if (CommonUtil.hourOf(predefinedEndTime) < 1) {
                        this.sedentaryReminderActivity.sedentaryReminderBinding.beginPeriod.setText(this.sedentaryReminderActivity.getString(R.string.morning));
                        subHourString = CommonUtil.formatWithPattern((new org.joda.time.DateTime(predefinedEndTime.getTime())).plusHours(12).toDate(), "H:mm");
                        this.sedentaryReminderActivity.startPickerBuilder.setSelection(0, hour - 1);
                        this.sedentaryReminderActivity.startSelection.clear();
                        this.sedentaryReminderActivity.startSelection.add(0);
                        this.sedentaryReminderActivity.startSelection.add(hour - 1);
                    } else {
                        this.sedentaryReminderActivity.sedentaryReminderBinding.beginPeriod.setText(this.sedentaryReminderActivity.getString(R.string.morning));
                        this.sedentaryReminderActivity.startPickerBuilder.setSelection(0, hour - 1);
                        this.sedentaryReminderActivity.startSelection.clear();
                        this.sedentaryReminderActivity.startSelection.add(0);
                        this.sedentaryReminderActivity.startSelection.add(hour - 1);
                    }
                }
                this.sedentaryReminderActivity.sedentaryReminderBinding.beginValue.setText(subHourString);
            } else {
                // For example, an end of 10:00 over a start of 10 gives a start of 09:00 and
                // picker (0, 9).
                this.sedentaryReminderActivity.sedentaryReminderBinding.beginValue.setText(CommonUtil.formatWithPattern(predefinedEndTime, "HH:mm"));
                if (this.sedentaryReminderActivity.startPickerBuilder != null) {
                    this.sedentaryReminderActivity.startPickerBuilder.setSelection(0, hour);
                    this.sedentaryReminderActivity.startSelection.clear();
                    this.sedentaryReminderActivity.startSelection.add(0);
                    this.sedentaryReminderActivity.startSelection.add(hour);
                }
            }
        }
        // The start fields change only when the clash shift above ran.
        if (predefinedEndTime != null) {
            this.sedentaryReminderActivity.longSitBean.startHour = CommonUtil.hourOf(predefinedEndTime);
            this.sedentaryReminderActivity.longSitBean.startMinute = CommonUtil.minuteOf(predefinedEndTime);
        }
        // The end fields always take the selected time, whether or not the start moved.
        this.sedentaryReminderActivity.longSitBean.endHour = CommonUtil.hourOf(selectedTime);
        this.sedentaryReminderActivity.longSitBean.endMinute = CommonUtil.minuteOf(selectedTime);
        this.sedentaryReminderActivity.longSitBean.interval = 45;
        DeviceSettingsFacade.setLongSitNotice(this.sedentaryReminderActivity.longSitBean, this.sedentaryReminderActivity.timeChangeCallback);
    }
}
