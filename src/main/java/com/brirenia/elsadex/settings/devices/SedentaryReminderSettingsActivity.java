/*
 * Shows and edits the daily hour range and on/off state of a long-sit reminder stored as a
 * LongSitBean, using two option pickers (period column plus hour column) for the start and end of
 * the range. onCreate takes the data-binding object, registers for EventBus events, moves the
 * period labels behind the time text outside Chinese and Japanese locales, and fills the start and
 * end option lists. It then configures one picker builder for each end and calls
 * loadLongSitSettings, which reads the stored setting or fills in an 08:00–20:00 default and
 * writes label texts and preselected indices. Finally it attaches listener objects built around
 * this activity. The period/hour lists, the builders, the selection lists, onOff and longSitBean
 * are shared state that the static picker helpers and the time-format event handler read or
 * rebuild.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RelativeLayout;

import com.hb.devices.bo.set.LongSitBean;
import com.brirenia.elsadex.settings.R;

import app.clockdial.cloud.DeviceSettingsFacade;
import app.event.TimeHoursChangeEvent;
import app.bluetooth.prompt.CommonUtil;
import app.main.feature.settings.databinding.ActivitySedentaryReminderSettingsBinding;
import app.device.callback3.SedentaryOnOffListener;
import app.device.callback3.SedentaryEndTimeConfirmListener;
import app.device.callback3.SedentaryFinishListener;
import app.device.callback3.SedentaryFirstClickListener;
import app.device.callback3.SedentarySecondClickListener;
import app.device.callback3.SedentaryStartTimeConfirmListener;
import app.device.callback3.SedentaryTimeSelectListener;
import app.device.callback3.SedentaryPairListener;
import app.device.callback3.SedentaryTimePickListener;
import app.callback.PairListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SedentaryReminderSettingsActivity extends BaseDeviceActivity {

    public ActivitySedentaryReminderSettingsBinding sedentaryReminderBinding;

    /**
     * Each picker is rebuilt from its builder every time it is shown, so the builders hold the
     * lasting configuration and the preselected indices (options.option1 and option2).
     */
    public app.picker.view.OptionsPickerView<String> startPicker;
    public lib.platform.ui.widget.picker.builder.OptionsPickerBuilder startPickerBuilder;
    public app.picker.view.OptionsPickerView<String> endPicker;
    public lib.platform.ui.widget.picker.builder.OptionsPickerBuilder endPickerBuilder;

    /**
     * Column data for the pickers: the periods list is the first column (morning/afternoon in
     * 12-hour mode, empty in 24-hour mode) and the hours list is the second; the build methods
     * rebuild both from the current clock format.
     */
    public List<String> startPeriods = new ArrayList<>();
    public List<String> startHours = new ArrayList<>();

    public List<String> endPeriods = new ArrayList<>();
    public List<String> endHours = new ArrayList<>();

    public PairListener timeChangeCallback;
    /**
     * Each selection list holds two entries, period index then hour index, and mirrors what was
     * passed to the matching builder's setSelectOptions.
     */
    public ArrayList<Integer> startSelection;
    public ArrayList<Integer> endSelection;
    /**
     * Copied from the stored bean; when no bean is stored it keeps its previous value, which is
     * false on the first load.
     */
    public boolean onOff;
    public LongSitBean longSitBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sedentary_reminder_settings;
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK, whether or not anything changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything below dereferences sedentaryReminderBinding, so it must be assigned before any view is
        // touched.
        if (binding != null) {
            sedentaryReminderBinding = (ActivitySedentaryReminderSettingsBinding) binding;
        }
        // The guard matters because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!CommonUtil.isChineseOrJapanese()) {
            // Move the period label behind the time value instead of in front of it
            RelativeLayout.LayoutParams beginValueParams = (RelativeLayout.LayoutParams)sedentaryReminderBinding.beginValue.getLayoutParams();
            // Setting the RIGHT_OF slot of the rules array to 0 removes that anchor from the value
            // text, so the period label can then be anchored to the right of the value without a
            // circular dependency.
            beginValueParams.getRules()[RelativeLayout.RIGHT_OF] = 0;
            RelativeLayout.LayoutParams beginPeriodParams = (RelativeLayout.LayoutParams)sedentaryReminderBinding.beginPeriod.getLayoutParams();
            // The 10dp gap moves to the left of the period label because the label now follows the
            // value instead of preceding it.
            beginPeriodParams.leftMargin = CommonUtil.dpToPx(10.0F);
            beginPeriodParams.rightMargin = 0;
            beginPeriodParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sedentary_settings_begin_value);
            sedentaryReminderBinding.beginPeriod.setLayoutParams(beginPeriodParams);

            RelativeLayout.LayoutParams endValueParams = (RelativeLayout.LayoutParams)sedentaryReminderBinding.endValue.getLayoutParams();
            endValueParams.getRules()[RelativeLayout.RIGHT_OF] = 0;
            RelativeLayout.LayoutParams endPeriodParams = (RelativeLayout.LayoutParams)sedentaryReminderBinding.endPeriod.getLayoutParams();
            endPeriodParams.leftMargin = CommonUtil.dpToPx(10.0F);
            endPeriodParams.rightMargin = 0;
            endPeriodParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sedentary_settings_end_value);
            sedentaryReminderBinding.endPeriod.setLayoutParams(endPeriodParams);
        }
        // Created here, before loadLongSitSettings clears and fills them.
        startSelection = new ArrayList<>();
        endSelection = new ArrayList<>();
        setTitle(getString(R.string.sedentary_reminder_settings));
        buildStartOptions();
        // The picker layout is chosen by the same locale test as the label placement above.
        int layoutResId = CommonUtil.isChineseOrJapanese() ? R.layout.pickerview_custom_time_regular_sleep_options : R.layout.pickerview_custom_behind_time_regular_sleep_options;
        lib.platform.ui.widget.picker.builder.OptionsPickerBuilder startBuilder = new lib.platform.ui.widget.picker.builder.OptionsPickerBuilder(this, new SedentaryTimeSelectListener(this));
        app.picker.builder.PickerBuilder startConfig = startBuilder.options;
        // Three visible rows, shown as a dialog, non-cyclic, with the title and centered label;
        // isRestoreItem is set on both builders.
        startConfig.itemsVisibleCount = 3;
        startConfig.lineSpacingMultiplier = 3.0F;
        startConfig.titleColor = getColor(R.color.white);
        startConfig.isDialog = true;
        startConfig.isRestoreItem = true;
        startConfig.titleText = getString(R.string.time_name);
        startConfig.isCenterLabel = true;
        startBuilder.setLayoutRes(layoutResId, null);
        startBuilder.options.cyclic = false;
        startBuilder.options.cancelListener = new SedentaryEndTimeConfirmListener(this);
        startPickerBuilder = startBuilder;
        // The end builder gets the same settings as the start builder; the two differ only in the
        // listener objects passed in.
        buildEndOptions();
        int endLayoutResId = CommonUtil.isChineseOrJapanese() ? R.layout.pickerview_custom_time_regular_sleep_options : R.layout.pickerview_custom_behind_time_regular_sleep_options;
        lib.platform.ui.widget.picker.builder.OptionsPickerBuilder endBuilder = new lib.platform.ui.widget.picker.builder.OptionsPickerBuilder(this, new SedentaryTimePickListener(this));
        app.picker.builder.PickerBuilder endConfig = endBuilder.options;
        endConfig.itemsVisibleCount = 3;
        endConfig.lineSpacingMultiplier = 3.0F;
        endConfig.titleColor = getColor(R.color.white);
        endConfig.isDialog = true;
        endConfig.isRestoreItem = true;
        endBuilder.setLayoutRes(endLayoutResId, null);
        endBuilder.options.cyclic = false;
        endBuilder.options.isCenterLabel = true;
        endBuilder.options.titleText = getString(R.string.time_name);
        endBuilder.options.cancelListener = new SedentaryStartTimeConfirmListener(this);
        endPickerBuilder = endBuilder;
        // Must run after both builders exist, because it calls setSelectOptions on both and build
        // on the start builder.
        loadLongSitSettings();
        // Cleared again in onDestroy.
        timeChangeCallback = new SedentaryPairListener(this);
        sedentaryReminderBinding.onOffSwitch.setOnCheckedChangeListener(new SedentaryOnOffListener(this));
        setLeftClickListener(new SedentaryFinishListener(this));
        sedentaryReminderBinding.beginRow.setOnClickListener(new SedentaryFirstClickListener(this));
        sedentaryReminderBinding.endRow.setOnClickListener(new SedentarySecondClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops the listener object, which was built with a reference to this activity.
        timeChangeCallback=null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        // The list contents and the meaning of each index depend on 12- versus 24-hour mode, so
        // after a clock-format change both lists are rebuilt and the stored range is reapplied to
        // labels and selections.
        buildStartOptions();
        buildEndOptions();
        loadLongSitSettings();
    }

    /**
     * Shows the start time picker, with the period column only in 12-hour mode.
     */
    public static void setupStartPicker(SedentaryReminderSettingsActivity activity) {
        // The type flags mark which columns show: period, hour, and an unused third column (its
        // list is passed as null). In 24-hour mode the period column is hidden because its list is
        // empty.
        if (DateFormat.is24HourFormat(activity)) {
            activity.startPickerBuilder.options.type = new boolean[]{false, true, false};
        } else {
            activity.startPickerBuilder.options.type = new boolean[]{true, true, false};
        }

        // Building a fresh picker on every show lets the current type flags and lists take effect;
        // the preselection comes from the indices held in the builder's options.
        activity.startPicker = activity.startPickerBuilder.build();
        activity.startPicker.setPicker(activity.startPeriods, activity.startHours, null);

        app.picker.builder.PickerBuilder config = activity.startPickerBuilder.options;
        activity.startPicker.setSelectOptions(config.option1, config.option2);
        activity.startPicker.show();
    }

    /**
     * Shows the end time picker, with the period column only in 12-hour mode.
     */
    public static void setupEndPicker(SedentaryReminderSettingsActivity activity) {
        if (DateFormat.is24HourFormat(activity)) {
            activity.endPickerBuilder.options.type = new boolean[]{false, true, false};
        } else {
            activity.endPickerBuilder.options.type = new boolean[]{true, true, false};
        }

        activity.endPicker = activity.endPickerBuilder.build();
        activity.endPicker.setPicker(activity.endPeriods, activity.endHours, null);
        app.picker.builder.PickerBuilder config = activity.endPickerBuilder.options;
        activity.endPicker.setSelectOptions(config.option1, config.option2);
        activity.endPicker.show();
    }

    /**
     * In 12-hour mode the hour column holds "1:00" to "12:00", so index i means hour i+1 (index 7
     * is "8:00"). In 24-hour mode it holds "00:00" to "23:00", so the index equals the hour (index
     * 8 is "08:00").
     */
    public final void buildStartOptions() {
        startPeriods.clear();
        startHours.clear();
        if (!DateFormat.is24HourFormat(this)) {
            startPeriods.add(getString(R.string.morning));
            startPeriods.add(getString(R.string.afternoon));
            // The periods list is cleared and refilled in place, but the hours list is replaced
            // with a new ArrayList each time; the static helpers read the field when the picker is
            // shown, so they pick up the new list.
            startHours = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                startHours.add(i + ":00");
            }
        } else {
            startPeriods.clear();
            startHours = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                // Pads single digits, so 9 becomes "09:00" while 10 stays "10:00".
                if (i <= 9) {
                    startHours.add("0" + i + ":00");
                } else {
                    startHours.add(i + ":00");
                }
            }
        }
    }

    /**
     * Same rules as buildStartOptions, applied to the end-column lists.
     */
    public final void buildEndOptions() {
        endPeriods.clear();
        endHours.clear();
        if (!DateFormat.is24HourFormat(this)) {
            endPeriods.add(getString(R.string.morning));
            endPeriods.add(getString(R.string.afternoon));
            endHours = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                endHours.add(i + ":00");
            }
        } else {
            endPeriods.clear();
            endHours = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                if (i <= 9) {
                    endHours.add("0" + i + ":00");
                } else {
                    endHours.add(i + ":00");
                }
            }
        }
    }

    /**
     * Covers three cases: no stored bean (a new default bean is created), a stored bean whose
     * start and end hours are both 0 (defaults are written into that bean), and a stored range,
     * which is shown as is. Each case sets the label texts, period visibility, builder
     * preselection and selection lists for the current clock format.
     */
    public final void loadLongSitSettings() {
        longSitBean = DeviceSettingsFacade.getLongSitSetting();
        if(longSitBean != null){
            int startHour = longSitBean.startHour;
            int startMinute = longSitBean.startMinute;
            int endHour = longSitBean.endHour;
            int endMinute = longSitBean.endMinute;
            onOff = longSitBean.onOff;
            // Both hours being 0 is taken to mean no range has been set, so a stored
            // midnight-to-midnight range is also replaced by the default.
            if (startHour == 0 && endHour == 0) {
                // No range stored yet: default to 08:00 - 20:00 every 45 minutes
                Date defaultDate = CommonUtil.parseDateWithPattern("08:00", "HH:mm");
                longSitBean.startHour = CommonUtil.hourOf(defaultDate);
                longSitBean.startMinute = CommonUtil.minuteOf(defaultDate);
                // The end is the 08:00 default plus 12 hours, giving hour 20 and minute 0.
                longSitBean.endHour = CommonUtil.hourOf(new org.joda.time.DateTime(defaultDate.getTime()).plusHours(12).toDate());
                longSitBean.endMinute = CommonUtil.minuteOf(new org.joda.time.DateTime(defaultDate.getTime()).plusHours(12).toDate());
                longSitBean.interval = 45;
                if (DateFormat.is24HourFormat(this)) {
                    sedentaryReminderBinding.beginValue.setText("08:00");
                    sedentaryReminderBinding.beginPeriod.setVisibility(View.GONE);
                    sedentaryReminderBinding.endPeriod.setVisibility(View.GONE);
                    sedentaryReminderBinding.endValue.setText("20:00");
                    // In 24-hour mode the hour index equals the hour: 8 for the start and 20 for
                    // the end.
                    startPickerBuilder.setSelectOptions(0, 8);
                    startSelection.clear();
                    startSelection.add(0);
                    startSelection.add(8);
                    endPickerBuilder.setSelectOptions(0, 20);
                    endSelection.clear();
                    endSelection.add(0);
                    endSelection.add(20);
                } else {
                    // In 12-hour mode both texts read "8:00". The start selects period 0 (morning)
                    // with hour index 7 ("8:00"), and the end selects period 1 (afternoon) with
                    // the same hour index, which is 20:00.
                    sedentaryReminderBinding.beginValue.setText("8:00");
                    sedentaryReminderBinding.beginPeriod.setVisibility(View.VISIBLE);
                    sedentaryReminderBinding.endPeriod.setVisibility(View.VISIBLE);
                    sedentaryReminderBinding.endValue.setText("8:00");
                    startPickerBuilder.setSelectOptions(0, 7);
                    startSelection.clear();
                    startSelection.add(0);
                    startSelection.add(7);
                    endPickerBuilder.setSelectOptions(1, 7);
                    endSelection.clear();
                    endSelection.add(1);
                    endSelection.add(7);
                }
            } else {
                long startTime = CommonUtil.timeOfDay(startHour, startMinute).getTime();
                long endTime = CommonUtil.timeOfDay(endHour, endMinute).getTime();
                Date startDate = new Date(startTime);
                Date endDate = new Date(endTime);
                // The 24-hour text form; the 12-hour branch below replaces it with the unpadded
                // "H:mm" form.
                String startValue = CommonUtil.formatWithPattern(startDate, "HH:mm");
                String endValue = CommonUtil.formatWithPattern(endDate, "HH:mm");
                int startHours = CommonUtil.getHoursFromDate(startDate, this);
                int endHours = CommonUtil.getHoursFromDate(endDate, this);
                if (DateFormat.is24HourFormat(this)) {
                    sedentaryReminderBinding.beginPeriod.setVisibility(View.GONE);
                    sedentaryReminderBinding.endPeriod.setVisibility(View.GONE);
                    if (startPickerBuilder != null) {
                        // In 24-hour mode the value from getHoursFromDate is used directly as the
                        // hour-column index, since the index equals the hour in that list.
                        startPickerBuilder.setSelectOptions(0, startHours);
                        startSelection.clear();
                        startSelection.add(0);
                        startSelection.add(startHours);
                    }
                    if (endPickerBuilder != null) {
                        endPickerBuilder.setSelectOptions(0, endHours);
                        endSelection.clear();
                        endSelection.add(0);
                        endSelection.add(endHours);
                    }
                } else {
                    startValue = CommonUtil.formatWithPattern(startDate, "H:mm");
                    endValue = CommonUtil.formatWithPattern(endDate, "H:mm");
                    sedentaryReminderBinding.beginPeriod.setVisibility(View.VISIBLE);
                    sedentaryReminderBinding.endPeriod.setVisibility(View.VISIBLE);
                    // Turns 0 into 12 so that the index startHours - 1 becomes 11, the "12:00"
                    // entry, instead of -1.
                    if (startHours == 0) {
                        startHours = 12;
                    }
                    if (startPickerBuilder != null) {
                        // Hours 12 to 23 select the afternoon period. The text is shifted back 12
                        // hours, except at hour 12, where the shift would give "0:mm" instead of
                        // "12:mm".
                        if (CommonUtil.hourOf(startDate) >= 12) {
                            startPickerBuilder.setSelectOptions(1, startHours - 1);
                            startSelection.clear();
                            startSelection.add(1);
                            startSelection.add(startHours - 1);
                            sedentaryReminderBinding.beginPeriod.setText(getString(R.string.afternoon));
                            if (CommonUtil.hourOf(startDate) != 12) {
                                startValue = CommonUtil.formatWithPattern(new org.joda.time.DateTime(startDate.getTime()).minusHours(12).toDate(), "H:mm");
                            }
                        } else if (CommonUtil.hourOf(startDate) < 1) {
                            sedentaryReminderBinding.beginPeriod.setText(getString(R.string.morning));
                            startValue = CommonUtil.formatWithPattern(new org.joda.time.DateTime(startDate.getTime()).plusHours(12).toDate(), "H:mm");
                            startPickerBuilder.setSelectOptions(0, startHours - 1);
                            startSelection.clear();
                            startSelection.add(0);
                            startSelection.add(startHours - 1);
                        } else {
                            sedentaryReminderBinding.beginPeriod.setText(getString(R.string.morning));
                            startPickerBuilder.setSelectOptions(0, startHours - 1);
                            startSelection.clear();
                            startSelection.add(0);
                            startSelection.add(startHours - 1);
                        }
                    }
                    // Same 0-to-12 adjustment as for the start hour, so index 11 ("12:00") is
                    // selected.
                    if (endHours == 0) {
                        endHours = 12;
                    }
                    if (endPickerBuilder != null) {
                        // Same period split and 12-hour text shift as for the start time.
                        if (CommonUtil.hourOf(endDate) >= 12) {
                            endPickerBuilder.setSelectOptions(1, endHours - 1);
                            endSelection.clear();
                            endSelection.add(1);
                            endSelection.add(endHours - 1);
                            sedentaryReminderBinding.endPeriod.setText(getString(R.string.afternoon));
                            if (CommonUtil.hourOf(endDate) != 12) {
                                endValue = CommonUtil.formatWithPattern(new org.joda.time.DateTime(endDate.getTime()).minusHours(12).toDate(), "H:mm");
                            }
                        } else if (CommonUtil.hourOf(endDate) < 1) {
                            sedentaryReminderBinding.endPeriod.setText(getString(R.string.morning));
                            endValue = CommonUtil.formatWithPattern(new org.joda.time.DateTime(endDate.getTime()).plusHours(12).toDate(), "H:mm");
                            endPickerBuilder.setSelectOptions(0, endHours - 1);
                            endSelection.clear();
                            endSelection.add(0);
                            endSelection.add(endHours - 1);
                        } else {
                            sedentaryReminderBinding.endPeriod.setText(getString(R.string.morning));
                            endPickerBuilder.setSelectOptions(0, endHours - 1);
                            endSelection.clear();
                            endSelection.add(0);
                            endSelection.add(endHours - 1);
                        }
                    }
                }
                // Written once after both branches; in 24-hour mode this is the zero-padded
                // "HH:mm" text, for example "07:05".
                sedentaryReminderBinding.beginValue.setText(startValue);
                sedentaryReminderBinding.endValue.setText(endValue);
            }
        }else {
            // No stored setting: builds a fresh bean with the same 08:00–20:00, 45-minute defaults
            // and the same labels and selections as the both-zero case above.
            longSitBean = new LongSitBean();
            Date defaultDate = CommonUtil.parseDateWithPattern("08:00", "HH:mm");
            longSitBean.startHour = CommonUtil.hourOf(defaultDate);
            longSitBean.startMinute = CommonUtil.minuteOf(defaultDate);
            longSitBean.endHour = CommonUtil.hourOf(new org.joda.time.DateTime(defaultDate.getTime()).plusHours(12).toDate());
            longSitBean.endMinute = CommonUtil.minuteOf(new org.joda.time.DateTime(defaultDate.getTime()).plusHours(12).toDate());
            longSitBean.interval = 45;
            if (DateFormat.is24HourFormat(this)) {
                sedentaryReminderBinding.beginValue.setText("08:00");
                sedentaryReminderBinding.beginPeriod.setVisibility(View.GONE);
                sedentaryReminderBinding.endPeriod.setVisibility(View.GONE);
                sedentaryReminderBinding.endValue.setText("20:00");
                startPickerBuilder.setSelectOptions(0, 8);
                startSelection.clear();
                startSelection.add(0);
                startSelection.add(8);
                endPickerBuilder.setSelectOptions(0, 20);
                endSelection.clear();
                endSelection.add(0);
                endSelection.add(20);
            } else {
                sedentaryReminderBinding.beginValue.setText("8:00");
                sedentaryReminderBinding.beginPeriod.setVisibility(View.VISIBLE);
                sedentaryReminderBinding.endPeriod.setVisibility(View.VISIBLE);
                sedentaryReminderBinding.endValue.setText("8:00");
                startPickerBuilder.setSelectOptions(0, 7);
                startSelection.clear();
                startSelection.add(0);
                startSelection.add(7);
                endPickerBuilder.setSelectOptions(1, 7);
                endSelection.clear();
                endSelection.add(1);
                endSelection.add(7);
            }
        }
        // Writing the field back matters in the no-bean case, where the new bean takes the
        // activity's current onOff value.
        longSitBean.onOff = onOff;
        // In onCreate this runs before the switch listener is attached, so the initial state is
        // not passed to it; reloads started by the time-format event run with the listener already
        // attached.
        sedentaryReminderBinding.onOffSwitch.setChecked(onOff);
        // Only the start picker is prebuilt here; both pickers are built again when they are
        // shown.
        startPicker = startPickerBuilder.build();
        // The time texts are shown in one color when the reminder is on and in a different color
        // when it is off.
        if (onOff) {
            sedentaryReminderBinding.beginValue.setTextColor(getResources().getColor(R.color.color_e4e4e4));
            sedentaryReminderBinding.endValue.setTextColor(getResources().getColor(R.color.color_e4e4e4));
        } else {
            sedentaryReminderBinding.beginValue.setTextColor(getResources().getColor(R.color.color_8a8a8a));
            sedentaryReminderBinding.endValue.setTextColor(getResources().getColor(R.color.color_8a8a8a));
        }
    }
}
