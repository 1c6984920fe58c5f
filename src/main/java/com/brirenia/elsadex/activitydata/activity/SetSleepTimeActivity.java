/*
 * Lets the user pick a bedtime and a get-up time on two wheel pickers, and keeps a
 * SleepMonitorSection in step with those picks. onCreate fills the hour, minute and AM/PM item
 * lists and builds both pickers. refreshSleepTimeView then loads the stored section, selects the
 * matching wheel positions and fills the text rows. That order matters because the refresh calls
 * setSelectOptions on the pickers that were just built. Each confirmed pick turns the wheel
 * indices into a time of day, moves the end a day ahead when it does not follow the start, updates
 * the texts, writes the hour and minute into the section and passes the section to
 * DeviceSettingsFacade.setSleepMonitor. A TimeHoursChangeEvent delivered by EventBus throws both
 * pickers away and repeats the build and refresh against the current 24-hour setting.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import app.event.TimeHoursChangeEvent;
import app.bluetooth.prompt.CommonUtil;
import app.activitydata.binding.ActivitySetSleepTimeBinding;
import activitydata.listeners.SetSleepTimeAlarmSwitchListener;
import activitydata.listeners.SetSleepTimeCallback;
import activitydata.listeners.SetSleepTimeDoneClickListener;
import activitydata.listeners.SetSleepTimeFirstClickListener;
import activitydata.listeners.SetSleepTimeGetUpSwitchListener;
import activitydata.listeners.SetSleepTimeSecondaryClickListener;
import app.callback.PairListener;
import app.clockdial.cloud.DeviceSettingsFacade;

import com.hb.devices.bo.SleepMonitorSection;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;

import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class SetSleepTimeActivity extends BaseActivity {

    /**
     * Cast from the base class's binding in onCreate. It stays null if the base class supplies
     * none, and every view access in this screen goes through it.
     */
    public ActivitySetSleepTimeBinding setSleepTimeBinding;
    /**
     * Section shown and edited here. refreshSleepTimeView replaces it with the stored one, or with
     * a new one holding 23:00 to 07:00 when none is stored. Both select listeners write their hour
     * and minute into it before sending it on.
     */
    public SleepMonitorSection sleepSection;
    /**
     * In 12-hour mode these hold the morning and afternoon labels, in that order, so index 0 is
     * morning and index 1 is afternoon. In 24-hour mode they are cleared. Both pickers are loaded
     * with the end lists.
     */
    public List<String> endAmPmItems;
    public List<String> startAmPmItems;
    /**
     * In 12-hour mode these hold the hour labels "1" to "12", so the index is the hour minus one
     * and "12" sits at index 11. In 24-hour mode they hold "0" to "23", so the index equals the
     * hour.
     */
    public List<String> endHourItems;
    public List<String> startHourItems;
    /**
     * Twelve minute labels in steps of five, "00" to "55", so minute m sits at index m/5. For
     * example, 35 is at index 7.
     */
    public ArrayList<String> startMinuteItems;
    public ArrayList<String> endMinuteItems;
    /**
     * Times from the last confirmed picks. endTime may lie 24 hours after its time of day so that
     * it follows startTime. When only the other picker has been used, each one is filled from
     * sleepSection.
     */
    public Date startTime;
    public Date endTime;
    public OptionsPickerBuilder startPickerView;
    public OptionsPickerBuilder endPickerView;
    public OptionsPickerView<String> startPicker;
    public OptionsPickerView<String> endPicker;
    /**
     * Wheel indices in the order [AM/PM, hour, minute] for the last confirmed or loaded selection.
     * The cancel listeners read them to put the wheels back.
     */
    public ArrayList<Integer> startPickerPosition;
    public ArrayList<Integer> endPickerPosition;
    /**
     * Alarm switch states. They are read from a stored section and written back into sleepSection
     * at the end of refreshSleepTimeView, and they stay true until a section says otherwise.
     */
    public boolean sleepAlarmOn = true;
    public boolean getUpAlarmOn = true;

    /**
     * Callback handed to every setSleepMonitor call in this screen. It is built from this activity
     * in onCreate and cleared in onDestroy.
     */
    public PairListener timeRangeHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_sleep_time;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding != null)
            setSleepTimeBinding = (ActivitySetSleepTimeBinding) binding;
        // The guard is needed because EventBus throws if the same subscriber registers twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)){
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        setTitle(getString(R.string.set_sleep_time_tittle));
        endAmPmItems = new ArrayList<>();
        endHourItems = new ArrayList<>();
        startAmPmItems = new ArrayList<>();
        startHourItems = new ArrayList<>();
        // The end lists are filled before showStartTimePicker because the start picker is loaded
        // with endAmPmItems, endHourItems and endMinuteItems. The start lists are read only later,
        // inside the end picker's select listener.
        initEndTimeItems();
        showStartTimePicker();
        initStartTimeItems();
        showEndTimePicker();

        // Created after the pickers but before refreshSleepTimeView, which fills them with the
        // loaded positions. The cancel listeners read them only when a picker dialog is cancelled.
        startPickerPosition = new ArrayList<>();
        endPickerPosition = new ArrayList<>();
        refreshSleepTimeView();
        timeRangeHelper = new SetSleepTimeCallback(this);

        setSleepTimeBinding.bedRow.setOnClickListener(new SetSleepTimeFirstClickListener(this));
        setSleepTimeBinding.getUpRow.setOnClickListener(new SetSleepTimeSecondaryClickListener(this));
        setSleepTimeBinding.bedTimeSwitch.setOnCheckedChangeListener(new SetSleepTimeAlarmSwitchListener(this));
        setSleepTimeBinding.getUpRingSwitch.setOnCheckedChangeListener(new SetSleepTimeGetUpSwitchListener(this));
        setLeftClickListener(new SetSleepTimeDoneClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops onTimeHoursChangeEvent from being delivered to a destroyed activity.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)){
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        timeRangeHelper = null;
    }

    /**
     * Runs on the main thread because it dismisses dialogs and rebuilds views. Both pickers are
     * dismissed and dropped, then rebuilt in the same order onCreate uses. refreshSleepTimeView
     * then reselects the wheel positions and texts from the stored section. The position lists are
     * reused here, not recreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        if (startPicker != null) {
            startPicker.dismiss();
            startPicker = null;
            startPickerView = null;
        }
        if (endPicker != null){
            endPicker.dismiss();
            endPicker = null;
            endPickerView = null;
        }
        initEndTimeItems();
        showStartTimePicker();
        initStartTimeItems();
        showEndTimePicker();
        refreshSleepTimeView();
    }

    /**
     * Fills the start-side lists for the current clock setting. The hour and minute lists are
     * replaced by new lists on every call. The AM/PM list is the one created in onCreate: 24-hour
     * mode clears it, and 12-hour mode appends the two labels to it.
     */
    public final void initStartTimeItems() {
        if (!DateFormat.is24HourFormat(this)) {//12小时制下显示上下午AM/PM
            startAmPmItems.add(getString(R.string.morning));
            startAmPmItems.add(getString(R.string.afternoon));

            startHourItems = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                startHourItems.add(String.valueOf(i));
            }
        } else {
            startAmPmItems.clear();
            startHourItems = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                startHourItems.add(String.valueOf(i));
            }
        }
        startMinuteItems = new ArrayList<>();
        // For i of 0 and 1 the result is "00" and "05". From i of 2 onward the value already has
        // two digits, running from "10" to "55".
        for (int i = 0; i < 12; i++) {
            if (i <= 1) {
                startMinuteItems.add("0" + i * 5);
            } else {
                startMinuteItems.add(String.valueOf(i * 5));
            }
        }
    }

    /**
     * Applies the same rules as initStartTimeItems, but to the end-side lists that both pickers
     * show.
     */
    public final void initEndTimeItems() {
        if (!DateFormat.is24HourFormat(this)) {//12小时制下显示上下午AM/PM
            endAmPmItems.add(getString(R.string.morning));
            endAmPmItems.add(getString(R.string.afternoon));

            endHourItems = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                endHourItems.add(String.valueOf(i));
            }
        } else {
            endAmPmItems.clear();
            endHourItems = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                endHourItems.add(String.valueOf(i));
            }
        }
        endMinuteItems = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            if (i <= 1) {
                endMinuteItems.add("0" + i * 5);
            } else {
                endMinuteItems.add(String.valueOf(i * 5));
            }
        }
    }

    /**
     * Builds, without showing, the dialog picker for the get-up time. The layout depends on
     * CommonUtil.isChineseOrJapanese, the same test that puts the AM/PM label before the time text
     * rather than after it.
     */
    public final void showEndTimePicker() {
        boolean isChinese = CommonUtil.isChineseOrJapanese();
        int layoutResId = isChinese ? R.layout.pickerview_custom_time_regular_sleep_options : R.layout.pickerview_custom_behind_time_regular_sleep_options;
        endPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Reads the start lists, which hold the same labels as the end lists the wheels
                // show. options3 is the minute index, so 7 gives "35".
                String minuteString = startMinuteItems.get(options3);
                // The labels "00" and "05" become "0" and "5" before they are parsed as integers.
                if(minuteString.equals("00")){
                    minuteString="0";
                }else if(minuteString.equals("05")){
                    minuteString="5";
                }
                Date endTimeParam = CommonUtil.timeOfDay(Integer.valueOf(startHourItems.get(options2)), Integer.valueOf(minuteString));
                if (!DateFormat.is24HourFormat(SetSleepTimeActivity.this)) {
                    if (CommonUtil.isChineseOrJapanese()) {
                        // The row text is set before the 12-hour conversion below, so it shows the
                        // 1 to 12 hour with its label, for example "6:30" plus the morning label.
                        setSleepTimeBinding.getUpTimeText.setText(startAmPmItems.get(options1) + CommonUtil.formatWithPattern(endTimeParam,"H:mm"));
                    } else {
                        setSleepTimeBinding.getUpTimeText.setText(CommonUtil.formatWithPattern(endTimeParam,"H:mm") + startAmPmItems.get(options1));
                    }
                    // Converts the 12-hour pick to an hour of day. Afternoon with any hour but
                    // "12" (index 11) adds 12, so afternoon with index 2 ("3") gives 15:00.
                    // Morning "12" subtracts 12 to give 0:00. Afternoon "12" stays 12:00.
                    if(options1==1&&options2!=11){
                        org.joda.time.DateTime time = new org.joda.time.DateTime(endTimeParam);
                        endTimeParam = time.plusHours(12).toDate();
                    }else if(options1==0&&options2==11){
                        org.joda.time.DateTime time = new org.joda.time.DateTime(endTimeParam);
                        endTimeParam = time.minusHours(12).toDate();
                    }

                } else {
                    // In 24-hour mode the first wheel is hidden, options1 is 0 and the hour index
                    // is the hour itself.
                    setSleepTimeBinding.getUpTimeText.setText(CommonUtil.formatWithPattern(endTimeParam,"HH:mm"));
                }
                // Saved so the cancel listener can restore this pick the next time the dialog is
                // cancelled.
                endPickerPosition.clear();
                endPickerPosition.add(options1);
                endPickerPosition.add(options2);
                endPickerPosition.add(options3);
                endTime = endTimeParam;
                // When the get-up time is picked first, the start comes from the section's stored
                // hour and minute.
                if(startTime == null){
                    startTime = CommonUtil.timeOfDay(sleepSection.startHour,sleepSection.startMin);
                }
                // An end at or before the start is treated as the next day. A start of 23:00 and
                // an end of 07:00 becomes 07:00 tomorrow, a span of 480 minutes.
                if(startTime.after(endTime)||startTime.equals(endTime)){
                    org.joda.time.DateTime dateTime = new org.joda.time.DateTime(endTime);
                    endTime = dateTime.plusHours(24).toDate();
                }
                String startTimeStr = CommonUtil.formatTimeSimple(startTime,SetSleepTimeActivity.this);
                String endTimeStr = CommonUtil.formatTimeSimple(endTime,SetSleepTimeActivity.this);
                int dif = CommonUtil.minutesDifference(startTime,endTime);
                String difInfo = CommonUtil.formatDurationText(dif,SetSleepTimeActivity.this);
                // The range text uses the day-shifted endTime, so the span shown runs forward
                // across midnight.
                setSleepTimeBinding.sleepTimeValueText.setText(getString(R.string.time_name) + "：" + CommonUtil.formatTimeRange(startTime,endTime,SetSleepTimeActivity.this));

                // The section gets the hour and minute of the converted pick, not of the
                // day-shifted endTime, so it holds a plain time of day. setSleepMonitor then
                // receives the whole section, including the start time and both alarm flags.
                sleepSection.endHour = CommonUtil.hourOf(endTimeParam);
                sleepSection.endMin = CommonUtil.minuteOf(endTimeParam);
                DeviceSettingsFacade.setSleepMonitor(sleepSection,timeRangeHelper);
            }
        });
        endPickerView.options.itemsVisibleCount = 3;
        endPickerView.options.isDialog = true;
        endPickerView.setLayoutRes(layoutResId, null);
        endPickerView.options.isRestoreItem = false;
        endPickerView.options.isCenterLabel = true;
        endPickerView.options.isAlphaGradient = true;
        // restores the last confirmed selection
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endPicker.setSelectOptions(endPickerPosition.get(0), endPickerPosition.get(1), endPickerPosition.get(2));
            }
        };
        endPickerView.options.cancelListener = (clickListener);
        // In 12-hour mode all three wheels show. In 24-hour mode the AM/PM wheel is hidden, which
        // is why the select listener can use options2 directly as the hour.
        if (!DateFormat.is24HourFormat(this)) {
            endPickerView.options.type = new boolean[]{true, true, true};
        } else {
            endPickerView.options.type = new boolean[]{false, true, true};
        }
        // endPicker must exist before refreshSleepTimeView runs, because that method selects its
        // default or stored position.
        endPicker = endPickerView.build();
        endPicker.setPicker(endAmPmItems, endHourItems, endMinuteItems);
    }

    public final void showStartTimePicker() {
        boolean isChinese = CommonUtil.isChineseOrJapanese();
        int layoutResId = isChinese ? R.layout.pickerview_custom_time_regular_sleep_options : R.layout.pickerview_custom_behind_time_regular_sleep_options;
        // Builds the bedtime picker. Its select listener mirrors the end picker's, but reads the
        // end lists and writes the start fields and bedTimeText.
        startPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String minuteString = endMinuteItems.get(options3);
                if(minuteString.equals("00")){
                    minuteString="0";
                }else if(minuteString.equals("05")){
                    minuteString="5";
                }
                Date startTimeParam = CommonUtil.timeOfDay(Integer.valueOf(endHourItems.get(options2)), Integer.valueOf(minuteString));
                if (!DateFormat.is24HourFormat(SetSleepTimeActivity.this)) {
                    if (CommonUtil.isChineseOrJapanese()) {
                        setSleepTimeBinding.bedTimeText.setText(endAmPmItems.get(options1) + CommonUtil.formatWithPattern(startTimeParam,"H:mm"));
                    } else {
                        setSleepTimeBinding.bedTimeText.setText(CommonUtil.formatWithPattern(startTimeParam,"H:mm") + endAmPmItems.get(options1));
                    }
                    // Uses the same conversion as the get-up picker. For example, afternoon "11"
                    // (index 10) gives 23:00 and morning "12" gives 0:00.
                    if(options1==1&&options2!=11){
                        org.joda.time.DateTime time = new org.joda.time.DateTime(startTimeParam);
                        startTimeParam = time.plusHours(12).toDate();
                    }else if(options1==0&&options2==11){
                        org.joda.time.DateTime time = new org.joda.time.DateTime(startTimeParam);
                        startTimeParam = time.minusHours(12).toDate();
                    }
                    // The position is saved in both modes; only the row text format differs
                    // between them.
                    startPickerPosition.clear();
                    startPickerPosition.add(options1);
                    startPickerPosition.add(options2);
                    startPickerPosition.add(options3);
                } else {
                    startPickerPosition.clear();
                    startPickerPosition.add(options1);
                    startPickerPosition.add(options2);
                    startPickerPosition.add(options3);
                    setSleepTimeBinding.bedTimeText.setText(CommonUtil.formatWithPattern(startTimeParam,"HH:mm"));
                }
                startTime = startTimeParam;
                // When the bedtime is picked first, the end comes from the section. If the end
                // picker was used earlier, endTime may already lie a day ahead from that earlier
                // pick.
                if(endTime == null){
                    endTime = CommonUtil.timeOfDay(sleepSection.endHour,sleepSection.endMin);
                }
                // Applies the same next-day rule. For example, a start of 22:30 and an end of
                // 06:00 becomes 06:00 the next day, a span of 450 minutes.
                if(startTime.after(endTime)||startTime.equals(endTime)){
                    org.joda.time.DateTime dateTime = new org.joda.time.DateTime(endTime);
                    endTime = dateTime.plusHours(24).toDate();
                }
                String startTimeStr = CommonUtil.formatTimeSimple(startTime,SetSleepTimeActivity.this);
                String endTimeStr = CommonUtil.formatTimeSimple(endTime,SetSleepTimeActivity.this);
                int dif = CommonUtil.minutesDifference(startTime,endTime);
                String difInfo = CommonUtil.formatDurationText(dif,SetSleepTimeActivity.this);
                setSleepTimeBinding.sleepTimeValueText.setText(getString(R.string.time_name) + "：" + CommonUtil.formatTimeRange(startTime,endTime,SetSleepTimeActivity.this));
                // Only the start fields of the section change here. The end fields and alarm flags
                // are sent as they are.
                sleepSection.startHour = CommonUtil.hourOf(startTimeParam);
                sleepSection.startMin = CommonUtil.minuteOf(startTimeParam);
                DeviceSettingsFacade.setSleepMonitor(sleepSection,timeRangeHelper);

            }
        });
        startPickerView.options.itemsVisibleCount = 3;
        startPickerView.options.isDialog = true;
        startPickerView.setLayoutRes(layoutResId, null);
        startPickerView.options.isCenterLabel = true;
        startPickerView.options.isRestoreItem = false;
        startPickerView.options.isAlphaGradient = true;
        // restores the last confirmed selection
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPicker.setSelectOptions(startPickerPosition.get(0), startPickerPosition.get(1), startPickerPosition.get(2));
            }
        };
        startPickerView.options.cancelListener = (clickListener);
        if (!DateFormat.is24HourFormat(this)) {
            startPickerView.options.type = new boolean[]{true, true, true};
        } else {
            startPickerView.options.type = new boolean[]{false, true, true};
        }
        startPicker = startPickerView.build();
        // Loaded with the same end lists as the get-up picker, so both dialogs show identical
        // columns.
        startPicker.setPicker(endAmPmItems, endHourItems, endMinuteItems);
    }

    /**
     * Loads the stored section and sets the texts, switches and both pickers' positions from it,
     * so it must run after both pickers are built. It handles three cases: no stored section, a
     * stored section with both hours at 0, and any other stored section.
     */
    public final void refreshSleepTimeView() {
        sleepSection = DeviceSettingsFacade.getSleepMonitor();
        boolean isChinese = CommonUtil.isChineseOrJapanese();
        String startTimeStr,endTimeStr;
        int startHour, startMin, endHour, endMin;
        if (sleepSection != null) {
            startHour = sleepSection.startHour;
            startMin = sleepSection.startMin;
            endHour = sleepSection.endHour;
            endMin = sleepSection.endMin;
            sleepAlarmOn = sleepSection.sleepAlarmStatus;
            getUpAlarmOn = sleepSection.getUpAlarmStatus;
            // Both hours at 0 is treated as unset. The texts show 23:00 and 07:00 and both
            // switches are turned on, but the section's own time fields are left as stored.
            if (startHour == 0 && endHour == 0) {//如果起止时间都是0，默认显示23:00~7:00
                startTimeStr = "23:00";
                endTimeStr = "07:00";
                setSleepTimeBinding.sleepTimeValueText.setText(getString(R.string.time_name) + "：" + CommonUtil.formatTimeSimple(CommonUtil.parseDateWithPattern(startTimeStr,"HH:mm"),this) +  "-" + CommonUtil.formatTimeSimple(CommonUtil.parseDateWithPattern(endTimeStr ,"HH:mm"),this));
                setSleepTimeBinding.bedTimeText.setText(CommonUtil.formatTimeSimple(CommonUtil.parseDateWithPattern(startTimeStr,"HH:mm"),this));
                setSleepTimeBinding.getUpTimeText.setText(CommonUtil.formatTimeSimple(CommonUtil.parseDateWithPattern(endTimeStr ,"HH:mm"),this));
                setSleepTimeBinding.bedTimeSwitch.setChecked(true);
                setSleepTimeBinding.getUpRingSwitch.setChecked(true);
                if (DateFormat.is24HourFormat(SetSleepTimeActivity.this)) {
                    // In the 24-hour lists, index size-1 = 23 is "23" and index 7 is "7", which
                    // gives 23:00 and 07:00.
                    startPicker.setSelectOptions(0, endHourItems.size() - 1, 0);
                    endPicker.setSelectOptions(0, 7, 0);
                    startPickerPosition.clear();
                    startPickerPosition.add(0);
                    startPickerPosition.add(endHourItems.size() - 1);
                    startPickerPosition.add(0);
                    endPickerPosition.clear();
                    endPickerPosition.add(0);
                    endPickerPosition.add(7);
                    endPickerPosition.add(0);
                } else {
                    // In the 12-hour lists, index size-2 = 10 is "11", so afternoon "11" is 23:00.
                    // Morning index 6 is "7", which gives 07:00.
                    startPicker.setSelectOptions(1, endHourItems.size() - 2, 0);
                    endPicker.setSelectOptions(0, 6, 0);
                    startPickerPosition.clear();
                    startPickerPosition.add(1);
                    startPickerPosition.add(endHourItems.size() - 2);
                    startPickerPosition.add(0);
                    endPickerPosition.clear();
                    endPickerPosition.add(0);
                    endPickerPosition.add(6);
                    endPickerPosition.add(0);
                }
            }else {
                // Dates are built from the stored hours and minutes, for example 23:30 and 6:45.
                Date startTimeParam = CommonUtil.timeOfDay(startHour, startMin);
                Date endTimeParam = CommonUtil.timeOfDay(endHour, endMin);
                startTimeStr = CommonUtil.formatWithPattern(startTimeParam,"HH:mm");
                endTimeStr = CommonUtil.formatWithPattern(endTimeParam ,"HH:mm");
                // The hours from displayHourOfDay choose the hour wheel. In 12-hour mode a 0 is
                // replaced by 12 below, so it lands on index 11, the label "12".
                startHour = CommonUtil.displayHourOfDay(startTimeParam,this);
                endHour = CommonUtil.displayHourOfDay(endTimeParam,this);
                int startMinute = CommonUtil.minuteOf(startTimeParam);
                endMin = CommonUtil.minuteOf(endTimeParam);

                if (!DateFormat.is24HourFormat(this)) {
                    String startTimeString = CommonUtil.formatWithPattern(startTimeParam,"H:mm");
                    String endTimeString = CommonUtil.formatWithPattern(endTimeParam,"H:mm");
                    if(startHour == 0){
                        startHour = 12;
                    }
                    if(endHour == 0){
                        endHour = 12;
                    }
                    // Afternoon case. With 23:30 and a display hour of 11, the position is (1, 10,
                    // 6) and the text is 11:30 with the afternoon label. Hour 12 keeps its own
                    // H:mm text.
                    if (CommonUtil.hourOf(startTimeParam)>= 12){
                        startPickerPosition.clear();
                        startPickerPosition.add(1);
                        startPickerPosition.add(startHour-1);
                        startPickerPosition.add(startMinute/5);
                        startPicker.setSelectOptions(1, startHour-1, startMinute/5);
                        if(CommonUtil.hourOf(startTimeParam)!=12){
                            org.joda.time.DateTime time = new org.joda.time.DateTime(startTimeParam.getTime());
                            Date newDate = time.minusHours(12).toDate();
                            startTimeString = CommonUtil.formatWithPattern(newDate,"H:mm");
                        }
                        startTimeStr = isChinese ? getString(R.string.afternoon) + startTimeString : startTimeString + getString(R.string.afternoon);
                    } else if (CommonUtil.hourOf(startTimeParam)< 1) {//从0点到1点需要特殊处理
                        org.joda.time.DateTime time = new org.joda.time.DateTime(startTimeParam.getTime());
                        Date newDate = time.plusHours(12).toDate();
                        startTimeString = CommonUtil.formatWithPattern(newDate,"H:mm");
                        startTimeStr = isChinese ? getString(R.string.morning) + startTimeString : startTimeString + getString(R.string.morning);
                        startPicker.setSelectOptions(0, startHour-1, startMinute/5);
                        startPickerPosition.clear();
                        startPickerPosition.add(0);
                        startPickerPosition.add(startHour-1);
                        startPickerPosition.add(startMinute/5);
                    } else {
                        startTimeStr = isChinese ? getString(R.string.morning) + startTimeString : startTimeString + getString(R.string.morning);
                        startPicker.setSelectOptions(0, startHour-1, startMinute/5);
                        startPickerPosition.clear();
                        startPickerPosition.add(0);
                        startPickerPosition.add(startHour-1);
                        startPickerPosition.add(startMinute/5);
                    }

                    // Applies the same three cases to the get-up time. For example, 6:45 with a
                    // display hour of 6 gives the position (0, 5, 9) and the text 6:45 with the
                    // morning label.
                    if (CommonUtil.hourOf(endTimeParam)>= 12) {
                        endPicker.setSelectOptions(1, endHour-1, endMin/5);
                        endPickerPosition.clear();
                        endPickerPosition.add(1);
                        endPickerPosition.add(endHour-1);
                        endPickerPosition.add(endMin/5);
                        if(CommonUtil.hourOf(endTimeParam)!=12){
                            org.joda.time.DateTime time = new org.joda.time.DateTime(endTimeParam.getTime());
                            Date newDate = time.minusHours(12).toDate();
                            endTimeString = CommonUtil.formatWithPattern(newDate,"H:mm");
                        }
                        endTimeStr = isChinese ? getString(R.string.afternoon) + endTimeString : endTimeString + getString(R.string.afternoon);
                    } else if (CommonUtil.hourOf(endTimeParam)< 1) {
                        org.joda.time.DateTime time = new org.joda.time.DateTime(endTimeParam.getTime());
                        Date newDate = time.plusHours(12).toDate();
                        endTimeString = CommonUtil.formatWithPattern(newDate,"H:mm");
                        endTimeStr = isChinese ? getString(R.string.morning) + endTimeString : endTimeString + getString(R.string.morning);
                        endPicker.setSelectOptions(0, endHour-1, endMin/5);
                        endPickerPosition.clear();
                        endPickerPosition.add(0);
                        endPickerPosition.add(endHour-1);
                        endPickerPosition.add(endMin/5);
                    } else {
                        endTimeStr = isChinese ? getString(R.string.morning) + endTimeString : endTimeString + getString(R.string.morning);
                        endPicker.setSelectOptions(0, endHour-1, endMin/5);
                        endPickerPosition.clear();
                        endPickerPosition.add(0);
                        endPickerPosition.add(endHour-1);
                        endPickerPosition.add(endMin/5);
                    }
                } else {//24小时制
                    // In 24-hour mode the first index is 0 because that wheel is hidden, and the
                    // hour index equals the display hour. The minute index is m/5, so 45 gives 9,
                    // and a minute that is not a multiple of five selects the step below it.
                    startPicker.setSelectOptions(0, startHour, startMin/5);
                    endPicker.setSelectOptions(0, endHour, endMin/5);
                    startPickerPosition.clear();
                    startPickerPosition.add(0);
                    startPickerPosition.add(startHour);
                    startPickerPosition.add(startMin/5);
                    endPickerPosition.clear();
                    endPickerPosition.add(0);
                    endPickerPosition.add(endHour);
                    endPickerPosition.add(endMin/5);
                }
                // Applies the same next-day rule as the pickers. For example, 23:30 to 6:45
                // becomes a span of 435 minutes.
                if(startTimeParam.after(endTimeParam)||startTimeParam.equals(endTimeParam)){
                    org.joda.time.DateTime dateTime = new org.joda.time.DateTime(endTimeParam);
                    endTimeParam = dateTime.plusHours(24).toDate();
                }
                int dif = CommonUtil.minutesDifference(startTimeParam,endTimeParam);
                String difInfo = CommonUtil.formatDurationText(dif,this);
                setSleepTimeBinding.sleepTimeValueText.setText(getString(R.string.time_name) + "：" + CommonUtil.formatTimeRange(startTimeParam,endTimeParam,this));
                setSleepTimeBinding.bedTimeText.setText(startTimeStr);
                setSleepTimeBinding.getUpTimeText.setText(endTimeStr);
                // The switches follow the stored alarm flags, which were also copied into the
                // fields above.
                setSleepTimeBinding.bedTimeSwitch.setChecked(sleepSection.sleepAlarmStatus);
                setSleepTimeBinding.getUpRingSwitch.setChecked(sleepSection.getUpAlarmStatus);
            }

        }else {
            // With no stored section, the switches show on and the pickers select the default
            // times. A new section holding the default times is created in this case.
            sleepSection = new SleepMonitorSection();
            sleepSection.startHour = 23;
            sleepSection.startMin = 0;
            sleepSection.endHour = 7;
            sleepSection.endMin = 0;
            startTimeStr = "23:00";
            endTimeStr = "07:00";
            setSleepTimeBinding.sleepTimeValueText.setText(getString(R.string.time_name) + "：" + CommonUtil.formatTimeSimple(CommonUtil.parseDateWithPattern(startTimeStr,"HH:mm"),this) +  "-" + CommonUtil.formatTimeSimple(CommonUtil.parseDateWithPattern(endTimeStr ,"HH:mm"),this));
            setSleepTimeBinding.bedTimeText.setText(CommonUtil.formatTimeSimple(CommonUtil.parseDateWithPattern(startTimeStr ,"HH:mm"),this));
            setSleepTimeBinding.getUpTimeText.setText(CommonUtil.formatTimeSimple(CommonUtil.parseDateWithPattern(endTimeStr,"HH:mm"),this));
            setSleepTimeBinding.bedTimeSwitch.setChecked(true);
            setSleepTimeBinding.getUpRingSwitch.setChecked(true);
            // Selects the same default positions as the zero-hours case, for the new section
            // holding 23:00 to 07:00.
            if (DateFormat.is24HourFormat(this)) {
                startPicker.setSelectOptions(0, endHourItems.size() - 1, 0);
                endPicker.setSelectOptions(0, 7, 0);
                startPickerPosition.clear();
                startPickerPosition.add(0);
                startPickerPosition.add(endHourItems.size() - 1);
                startPickerPosition.add(0);
                endPickerPosition.clear();
                endPickerPosition.add(0);
                endPickerPosition.add(7);
                endPickerPosition.add(0);
            } else {
                startPicker.setSelectOptions(1, endHourItems.size() - 2, 0);
                endPicker.setSelectOptions(0, 6, 0);
                startPickerPosition.clear();
                startPickerPosition.add(1);
                startPickerPosition.add(endHourItems.size() - 2);
                startPickerPosition.add(0);
                endPickerPosition.clear();
                endPickerPosition.add(0);
                endPickerPosition.add(6);
                endPickerPosition.add(0);
            }
        }
        // Writes the switch states back into the section. A stored section gets back what was read
        // from it. A new section gets the current field values, which are true on the first load.
        if (sleepSection != null) {
            sleepSection.sleepAlarmStatus = sleepAlarmOn;
            sleepSection.getUpAlarmStatus = getUpAlarmOn;
        }

    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK to the caller and closes the screen. This method does not save
        // anything further.
        setResult(Activity.RESULT_OK);
        finish();
    }

}
