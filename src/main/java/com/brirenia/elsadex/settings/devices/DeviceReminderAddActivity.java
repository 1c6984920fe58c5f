/*
 * Edits a single AlarmBean, either an alarm clock or a reminder, and saves it through
 * AppSettings.saveAlarm when the submit text in the title bar is tapped. onCreate reads two
 * optional intent extras: a "clock" parcel, which means edit mode, and an "isClock" flag. It then
 * adjusts the visible rows for the bound device type, fills the rows from the bean and builds the
 * hour, minute and AM/PM wheels. Taps on rows go through onClick, which opens lazily built
 * pickers, a weekday popup or the title editor; each callback writes directly into the same
 * alarmBean and refreshes that row's text. On submit, the wheel positions are turned into a
 * 24-hour hour and minute, a default title is applied where needed, and the activity finishes once
 * the save callback runs.
 */
package com.brirenia.elsadex.settings.devices;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.hb.devices.bo.AlarmBean;
import com.hb.devices.cache.DeviceCache;
import app.device.enums.ScenarioType;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.SetListItem;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.EditTextActivity;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.databinding.ActivityDevicesReminderAddBinding;

import app.common.base.text.TextHelper;
import app.device.sdk.callback.CodeResultCallback;
import app.common.base.device.config.DeviceInfoConfig;
import lib.data.core.manager.AppSettings;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.common.util.ContextHolder;
import lib.app.common.util.DateUtils;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.ListUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.platform.ui.widget.picker.adapter.ArrayWheelAdapter;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import lib.platform.ui.widget.picker.builder.TimePickerBuilder;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.control.picker.listener.OnTimeSelectChangeListener;
import app.control.picker.listener.OnTimeSelectListener;
import app.picker.view.OptionsPickerView;
import app.control.picker.view.TimePickerView;
import lib.platform.settings.module.device.text.WeekTextHelper;
import lib.platform.settings.module.event.EventBusHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The anonymous listeners reach instance state through the static accessors at the bottom.
 * is24Hour is assigned only in setupWheelPickers, so every conversion from wheel positions relies
 * on that method having run at the end of onCreate.
 */
public class DeviceReminderAddActivity extends BaseDeviceActivity {
    /**
     * Hour labels for 24-hour mode, where the wheel index equals the hour, e.g. index 7 shows
     * "07".
     */
    private static final String[] HOURS_24 = {"00","01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23"};
    /**
     * Serves as the 12-hour hour labels "01" to "12", so wheel index i stands for hour i + 1
     * before the AM/PM wheel is applied.
     */
    private static final String[] MONTHS = {"01","02","03","04","05","06","07","08","09","10","11","12",};
    private static final String[] MINUTE_STEPS = {"00","05","10","15","20","25","30","35","40","45","50","55"};
    /**
     * Backing lists for the time wheels. periodList stays empty in 24-hour mode, and
     * setupWheelPickers uses that emptiness to hide the AM/PM wheel.
     */
    private List<String> hourList = new ArrayList();
    private List<String> minuteList = new ArrayList();
    private List<String> periodList = new ArrayList();
    /**
     * Every picker writes into this bean. In edit mode onCreate replaces it with the parcel, so
     * code must always read it through this field rather than keep an older reference.
     */
    private AlarmBean alarmBean = new AlarmBean();
    /**
     * Cached from DateUtils in setupWheelPickers and read when wheel positions are turned back
     * into an hour.
     */
    private boolean is24Hour = false;
    /**
     * Set when the intent carries "clock". The wheels then start at the bean's time instead of
     * now, and the repeat popup never preselects every day.
     */
    private boolean isEditing = false;
    /**
     * Always 0, 1 or 2, derived from the week-start setting in onCreate. It fixes both the order
     * of the weekday items and the offset between weekRepeat indexes and list positions.
     */
    private int weekStartIndex = 0;
    /**
     * Set after the repeat popup opens for the first time, so the select-all default is offered at
     * most once.
     */
    private boolean repeatPrompted = false;

    private ActivityDevicesReminderAddBinding binding;
    private DeviceInfoConfig deviceConfig;

    /**
     * True for an alarm clock and false for reminder mode; the "isClock" extra can override it.
     */
    private boolean isClock = true;


    /**
     * Each picker is built on its first tap and reused afterwards, so its initial selection
     * reflects the bean only as it was at that first build.
     */
    private OptionsPickerView vibrateDurationPicker;
    private OptionsPickerView lightSleepPicker;
    private TimePickerView timePicker;
    /**
     * Built once, on the first repeat tap. Each item's value 1 to 7 equals the matching weekRepeat
     * index plus one.
     */
    private List<SetListItem> weekItems;
    private OptionsPickerView vibrationModePicker;

    @Override
    public String getPageName() {
        // Returns a fixed page name string as is.
        return "\u6dfb\u52a0\u95f9\u949f";
    }


    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_reminder_add;
    }


    /**
     * Maps shakeMode 0, 1 and 2 to labels in the same order the vibration-mode picker lists them,
     * so the picker index and shakeMode are interchangeable. Any other value gives an empty string
     * and a blank row.
     */
    public String getShakeModeText(AlarmBean entity) {
        String vibrationMode = "";
        switch (entity.shakeMode) {
            case 0:
                vibrationMode = getString(R.string.gradually);
                break;
            case 1:
                vibrationMode = getString(R.string.balanced);
                break;
            case 2:
                vibrationMode = getString(R.string.cyclic);
                break;
        }
        return vibrationMode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000){
            if (data!=null&&data.getExtras().containsKey("content")){
                String userName = data.getStringExtra("content");
                // A non-empty value is stored and shown exactly as entered.
                if (NumberFormatUtils.isNotEmpty(userName)) {
                    alarmBean.title = userName;
                    binding.customTitle.setItemDesc(alarmBean.title);
                } else {
                    // 清空字符串
                    alarmBean.title = "";
                    // An empty edit clears the title and shows nothing in the row.
                    // The empty title then goes through the default-title logic at submit.
                    binding.customTitle.setItemDesc("");;
                }

            }
        }
    }

    /**
     * Dispatches row taps by view id. Every branch opens a dialog, popup or activity whose
     * callback updates alarmBean and the row text; nothing is saved until submit.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.activity_devices_custom_title) {
            Intent intent = new Intent();
            intent.setClass(this, EditTextActivity.class);
            intent.putExtra("title", getString(R.string.custom_title));
            if (isClock) {
                intent.putExtra("hint", getString(R.string.custom_title_hint));
            }else {
                intent.putExtra("hint", getString(R.string.custom_title_hint_reminder));
            }

            intent.putExtra("content", alarmBean.title);
            intent.putExtra("NullReturn", "");
            intent.putExtra("isNullReturn",true);
            // Labels are hidden only for an IW1 device in clock mode; reminders and all other
            // devices always get them.
            boolean showLabels = !SelroVikType.isIW1Device(DeviceCache.getBindDeviceType()) || !isClock;
            intent.putExtra("showLabels", showLabels);
            // The editor receives 18 as its "length" extra.
            intent.putExtra("length", 18);
            HelpDialogHelper.startActivityForResult(this,intent,10000);
        }else if (view.getId() == R.id.activity_devices_repeat) {
            // Item order depends on weekStartIndex: 0 starts at value 1, 2 starts at value 6, and
            // any other index starts at value 7. Every ordering is a rotation of 1 to 7.
            if (weekItems == null) {
                weekItems = new ArrayList<>();
                if (weekStartIndex == 0) {
                    weekItems.add(new SetListItem(getString(R.string.week_1), 1));
                    weekItems.add(new SetListItem(getString(R.string.week_2), 2));
                    weekItems.add(new SetListItem(getString(R.string.week_3), 3));
                    weekItems.add(new SetListItem(getString(R.string.week_4), 4));
                    weekItems.add(new SetListItem(getString(R.string.week_5), 5));
                    weekItems.add(new SetListItem(getString(R.string.week_6), 6));
                    weekItems.add(new SetListItem(getString(R.string.week_7), 7));
                } else if (weekStartIndex == 2) {
                    weekItems.add(new SetListItem(getString(R.string.week_6), 6));
                    weekItems.add(new SetListItem(getString(R.string.week_7), 7));
                    weekItems.add(new SetListItem(getString(R.string.week_1), 1));
                    weekItems.add(new SetListItem(getString(R.string.week_2), 2));
                    weekItems.add(new SetListItem(getString(R.string.week_3), 3));
                    weekItems.add(new SetListItem(getString(R.string.week_4), 4));
                    weekItems.add(new SetListItem(getString(R.string.week_5), 5));
                } else {
                    weekItems.add(new SetListItem(getString(R.string.week_7), 7));
                    weekItems.add(new SetListItem(getString(R.string.week_1), 1));
                    weekItems.add(new SetListItem(getString(R.string.week_2), 2));
                    weekItems.add(new SetListItem(getString(R.string.week_3), 3));
                    weekItems.add(new SetListItem(getString(R.string.week_4), 4));
                    weekItems.add(new SetListItem(getString(R.string.week_5), 5));
                    weekItems.add(new SetListItem(getString(R.string.week_6), 6));
                }
            }
            ArrayList<SetListItem> selectedItems = new ArrayList<>();
            // Because each ordering is a rotation, position (weekStartIndex + index) % 7 always
            // holds value index + 1. For example, with weekStartIndex 2 and index 0 it reads
            // position 2, which is value 1; with weekStartIndex 1 and index 6 it reads position 0,
            // value 7.
            for (int index = 0; index < alarmBean.weekRepeat.length; index++) {
                // Entries past the seventh are ignored.
                if (index < 7) {
                    if ((alarmBean.weekRepeat[index])) {
                        selectedItems.add(weekItems.get((weekStartIndex + index) % 7));
                    }
                }
            }
            // 某些设备默认不要日期星期复选,弹窗默认不勾选
            boolean isDeviceNotHasWeekRepeat = SelroVikType.isIW1LitePDevice(DeviceCache.getBindDeviceType()) ||
                    SelroVikType.isE22Device(DeviceCache.getBindDeviceType())||
                    SelroVikType.isZ3Sequence(DeviceCache.getBindDeviceType()) ||
                    SelroVikType.isZ2Sequence(DeviceCache.getBindDeviceType()) ||
                    SelroVikType.isZ1Sequence(DeviceCache.getBindDeviceType())||
                    SelroVikType.isG25Device(DeviceCache.getBindDeviceType())||
                    SelroVikType.isE21Device(DeviceCache.getBindDeviceType())||
                    SelroVikType.isT115Device(DeviceCache.getBindDeviceType());

            // Every day is preselected only when all four hold: the device is outside the list
            // above, the alarm is new, no day is set yet, and the popup is opening for the first
            // time.
            if (!isDeviceNotHasWeekRepeat&&selectedItems.size() == 0 && !isEditing && !repeatPrompted) {
                // 默认复选全部
                selectedItems.addAll(weekItems);
            }
            // 只在第一次打开时默认全部勾选
            repeatPrompted = true;

            DeviceDialogUtils.showListPopup(this, getString(R.string.repeat), weekItems, selectedItems, false,isDeviceNotHasWeekRepeat, weekStartIndex, 7, new DeviceDialogUtils.OnListSelectListener() {
                @Override
                public void onSelect(BottomListPopupView popupView, List<SetListItem> results) {
                    // A fresh array is used so deselected days end up false; an empty or null
                    // result leaves no repeat days at all. realValue - 1 maps 1 to 7 back to
                    // indexes 0 to 6.
                    boolean[] weekRepeat = new boolean[7];
                    if (!ListUtils.isEmpty(results)) {
                        for (SetListItem item : results) {
                            weekRepeat[item.realValue - 1] = true;
                        }
                    }
                    getAlarmBean(DeviceReminderAddActivity.this).weekRepeat = weekRepeat;
                    // The row text is rebuilt from the array just stored, using the same
                    // week-start ordering.
                    binding.repeat.setItemDesc(WeekTextHelper.getWeekText(DeviceReminderAddActivity.this, getAlarmBean(DeviceReminderAddActivity.this).weekRepeat, weekStartIndex));
                }
            });
        } else if (view.getId() == R.id.activity_devices_vibrate_duration) {
            if (vibrateDurationPicker == null) {
                // The stored seconds map to a picker index through integer division by 5: 5→1→0,
                // 15→3→1, 30→6→2, 60→12→3. Any other quotient, including 0, keeps index 2, which
                // is 30 seconds.
                int selectIndex = 2;
                switch (alarmBean.vibrationTime / 5) {
                    case 1:
                        selectIndex = 0;
                        break;
                    case 3:
                        selectIndex = 1;
                        break;
                    case 6:
                        selectIndex = 2;
                        break;
                    case 12:
                        selectIndex = 3;
                        break;
                }
                List<String> labels = new ArrayList<>();
                labels.add("5");
                labels.add("15");
                labels.add("30");
                labels.add("60");

                vibrateDurationPicker = TextHelper.applyDefaults(new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        TextHelper.logValue("onOptionsSelect options1:", options1);
                        // The reverse mapping: index 0, 1, 2 and 3 give 5, 15, 30 and 60 seconds.
                        int vibrateTime = options1 == 0 ? 5 : options1 == 1 ? 15 : options1 == 2 ? 30 : 60;
                        getAlarmBean(DeviceReminderAddActivity.this).vibrationTime = vibrateTime;
                        binding.vibrateDuration.setItemDesc(labels.get(options1) + " " + getString(R.string.pickerview_seconds));
                    }
                }), selectIndex, true, true).setOptionsSelectChangeListener(new OnOptionsChangeListener() {
                    @Override
                    public void onOptionsChanged(int options1, int options2, int options3) {
                    }
                }).setCyclic(true)
                        .setItemVisibleCount(labels.size())
                        .setLabels(getString(R.string.pickerview_seconds), "", "")
                        .build();
                // Labels are set after build; their order matches the index mapping above.
                vibrateDurationPicker.setPicker(labels);
            }
            vibrateDurationPicker.show();
        }else if (view.getId()==R.id.activity_devices_vibration_mode){
            if (vibrationModePicker == null) {
                List<String> labels = new ArrayList<>();
                labels.add(getString(R.string.gradually));
                labels.add(getString(R.string.balanced));
                labels.add(getString(R.string.cyclic));
                // The picker index equals shakeMode because the labels are added in
                // getShakeModeText order.
                vibrationModePicker = TextHelper.applyDefaults(new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        getAlarmBean(DeviceReminderAddActivity.this).shakeMode  = options1;
                        binding.vibrationMode.setItemDesc(labels.get(options1));
                    }
                }), getAlarmBean(DeviceReminderAddActivity.this).shakeMode, true, true).setOptionsSelectChangeListener(new OnOptionsChangeListener() {
                    @Override
                    public void onOptionsChanged(int options1, int options2, int options3) {
                    }
                }).setCyclic(true)
                        .setItemVisibleCount(labels.size())
                        .build();
                vibrationModePicker.setPicker(labels);
            }
            vibrationModePicker.show();
        }else if (view.getId() == R.id.activity_devices_sleep_shallow_awake) {
            // Taps on this row do nothing while the light-sleep wake switch is off.
            if (!getAlarmBean(DeviceReminderAddActivity.this).lightSleepOnOff) {
                return;
            }
            if (lightSleepPicker == null) {
                // The labels run 15, 20 and so on up to 60, ten entries in all, so index =
                // (minutes - 15) / 5; for example 40 gives 5. An unset 0 gives -3 and falls back
                // to index 3, which is 30 minutes.
                int selectIndex = (getAlarmBean(DeviceReminderAddActivity.this).lightSleepTime - 15) / 5;
                if(selectIndex<0)
                    selectIndex = 3;
                List<String> labels = new ArrayList<>();
                for (int i = 15; i <= 60; i = i + 5) {
                    labels.add(i + "");
                }
                lightSleepPicker = TextHelper.applyDefaults(new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        TextHelper.logValue("onOptionsSelect options1:", options1);
                        // The inverse of the index formula: index 5 gives 5 * 5 + 15 = 40 minutes.
                        int lightSleepTime = options1 * 5 + 15;
                        getAlarmBean(DeviceReminderAddActivity.this).lightSleepTime = lightSleepTime;
                        binding.sleepShallowAwake.setItemDesc(labels.get(options1) + " " + getString(R.string.minute));

                    }
                }), selectIndex, true, true).setOptionsSelectChangeListener(new OnOptionsChangeListener() {
                    @Override
                    public void onOptionsChanged(int options1, int options2, int options3) {
                    }
                }).setCyclic(true)
                        .setItemVisibleCount(3)
                        .setLabels(getString(R.string.minute), "", "")
                        .build();
                lightSleepPicker.setPicker(labels);
            }
            lightSleepPicker.show();
        }else if (view.getId()==R.id.date){
           // The date row is shown only for reminders on the device types listed in onCreate.
           showDatePicker();
        }
    }

    /**
     * Sets up the page in this order: intent extras, reminder adjustments, config binding, title
     * bar, minute list, submit handler, row values and finally the wheels. Later steps read fields
     * that earlier steps set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy.
        EventBusHelper.register(this);
        deviceConfig = AppSettings.getDeviceConfig();
        Bundle bundle = getIntent().getExtras();
        // A new bean starts with an empty title. In edit mode the parcel replaces the whole bean,
        // and its title with it.
        alarmBean.title = "";
        if (bundle != null) {
            if (bundle.containsKey("clock")) {
                alarmBean = bundle.getParcelable("clock");
                isEditing = true;
            }
            if (bundle.containsKey("isClock")) {
                isClock = bundle.getBoolean("isClock");
            }
        }
        binding = (ActivityDevicesReminderAddBinding) viewDataBinding;
        if (isClock) {
            setTitle(isEditing ? getString(R.string.clock_edit) : getString(R.string.clock_add));
        } else {
            setTitle(getString(R.string.device_reminder));

            // Reminder mode forces the type and turns off both sleep options, whatever the parcel
            // held.
            alarmBean.type = ScenarioType.TYPE_REMINDER;
            alarmBean.lightSleepOnOff = false;
            alarmBean.smallSleepOnOff = false;

            // 提醒模式不显示延迟
            binding.delayLayout.setVisibility(View.GONE);

            // For these device types a reminder uses a one-off date instead of weekday repeats.
            // The date row is shown, the repeat row hidden, and the flags are changed on the
            // config object before it is bound.
            if (SelroVikType.isIW1LitePDevice(DeviceCache.getBindDeviceType()) ||
                    SelroVikType.isE22Device(DeviceCache.getBindDeviceType())||
                    SelroVikType.isZ3Sequence(DeviceCache.getBindDeviceType()) ||
                    SelroVikType.isZ2Sequence(DeviceCache.getBindDeviceType()) ||
                    SelroVikType.isZ1Sequence(DeviceCache.getBindDeviceType())||
                    SelroVikType.isE21Device(DeviceCache.getBindDeviceType())||
                    SelroVikType.isT115Device(DeviceCache.getBindDeviceType())||
                    SelroVikType.isG25Device(DeviceCache.getBindDeviceType())){
                binding.date.setVisibility(View.VISIBLE);
                binding.repeat.setVisibility(View.GONE);

                deviceConfig.showVibrationMode = false;
                deviceConfig.showDate = true;
                // Defaults to now so that both the row and the date picker have a starting day.
                if(alarmBean.date == 0) {
                    alarmBean.date = TextHelper.now();
                }
                binding.date.setItemDesc(DateUtils.localizeDate(DateUtils.formatDate(new Date(alarmBean.date))));
            }

        }
        // Bound after the reminder branch so the layout sees the changed flags.
        binding.setConfig(deviceConfig);
        //保存
        setTitleRightText(getString(R.string.submit));
        //取消
        setTitleLeftText(getString(R.string.cancel));
        // The back arrow is hidden and the left text closes without saving. onBackPressed is also
        // empty, so the back key never leaves this screen.
        setTitleLeftBackVisible(View.GONE);
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleRightColor(R.color.color_32D74B);
        // For German, both title-bar texts shrink to 12 dip.
        if (ContextHolder.getLanguage().name().equals(LanguageType.de.name())) {
            getTitleRightView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            getTitleLayout().setLeftTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        // 分钟设置
        minuteList.clear();
        // Holds every minute from 00 to 59, so a minute wheel index equals the minute itself.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteList.add("0" + i);
            } else {
                minuteList.add("" + i);
            }
        }

        // Submit handler. It converts the wheels exactly as readTimeFromPickers does, fills in
        // defaults and then saves.
        setRightTextListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                int hours;
                int minutes;
                // In RTL the wheels are mirrored: options1 is AM/PM, options2 the hour and
                // options3 the minute. Otherwise options1 is the hour, options2 the minute and
                // options3 AM/PM.
                if (DateUtils.isRtlLayout()) {
                    hours = binding.options2.getCurrentItem();
                    minutes = binding.options3.getCurrentItem();
                    if (!is24HourFormat(DeviceReminderAddActivity.this)) {
                        hours = hours + 1;
                        hours = hours + (binding.options1.getCurrentItem()) * 12;
                    }
                } else {
                    hours = binding.options1.getCurrentItem();
                    minutes = binding.options2.getCurrentItem();
                    if (!is24HourFormat(DeviceReminderAddActivity.this)) {
                        // In 12-hour mode index i shows hour i + 1, and PM adds 12. For example,
                        // "03" PM is index 2, giving 3 + 12 = 15.
                        hours = hours + 1;
                        hours = hours + (binding.options3.getCurrentItem()) * 12;
                    }
                }

                if (!is24HourFormat(DeviceReminderAddActivity.this)) {
                    // Fixes the two ends of the range: "12" AM gives 12 and becomes 0, while "12"
                    // PM gives 24 and becomes 12.
                    if (hours == 12) {
                        hours = 0;
                    } else if (hours == 24) {
                        hours = 12;
                    }
                }

                getAlarmBean(DeviceReminderAddActivity.this).alarmHour = hours;
                getAlarmBean(DeviceReminderAddActivity.this).alarmMinute = minutes;

                // A saved alarm is always switched on.
                getAlarmBean(DeviceReminderAddActivity.this).onOff = true;
                // Only the hour and minute are replaced, using the local time zone. The day and
                // any seconds left in the stored timestamp are kept.
                Date date = new Date(getAlarmBean(DeviceReminderAddActivity.this).date);
                date.setHours(getAlarmBean(DeviceReminderAddActivity.this).alarmHour);
                date.setMinutes(getAlarmBean(DeviceReminderAddActivity.this).alarmMinute);
                getAlarmBean(DeviceReminderAddActivity.this).date= date.getTime();
                // A default applies only to an empty title. Clocks get the clock string, an IW2
                // device in Korean gets "Alarm", and the listed devices get an empty title;
                // reminders get the reminder string.
                if (NumberFormatUtils.isEmpty(getAlarmBean(DeviceReminderAddActivity.this).title)) {
                    if (isClockMode(DeviceReminderAddActivity.this)) {
                        getAlarmBean(DeviceReminderAddActivity.this).title = getString(R.string.device_shortcut_clock);
                        if (SelroVikType.isIW2Device(DeviceCache.getBindDeviceType())) {
                            if (ContextHolder.getLanguage() == LanguageType.ko) {
                                getAlarmBean(DeviceReminderAddActivity.this).title = "Alarm";
                            }
                        }else if (SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType())
                                ||SelroVikType.isBind205L(DeviceCache.getBindDeviceType())
                                ||SelroVikType.isEW4Device(DeviceCache.getBindDeviceType())
                                ||SelroVikType.isBind205S(DeviceCache.getBindDeviceType())
                        ){
                            getAlarmBean(DeviceReminderAddActivity.this).title = "";
                        }

                    } else {
                        getAlarmBean(DeviceReminderAddActivity.this).title = getString(R.string.reminder);
                    }
                }
                //EW4绑205 不需要传闹钟标题
                if (SelroVikType.isEW4Device(DeviceCache.getBindDeviceType())
                        ||SelroVikType.isBind205L(DeviceCache.getBindDeviceType())
                        ||SelroVikType.isBind205S(DeviceCache.getBindDeviceType())
                ){
                    // For these three device types the title is cleared regardless of what was
                    // typed or defaulted above.
                    getAlarmBean(DeviceReminderAddActivity.this).title = "";
                }

                Logger.info("alarmBean:" + getAlarmBean(DeviceReminderAddActivity.this));
                // The screen closes only when this callback runs, whatever code it carries.
                AppSettings.saveAlarm(getAlarmBean(DeviceReminderAddActivity.this), new CodeResultCallback() {
                    @Override
                    public void onResult(int code, String msg) {
                        finish();
                        // Records an event with the device type and whether light-sleep wake is
                        // on.
                        EventTracker.trackEvent("APP\u8bbe\u5907" + DeviceCache.getBindDevice().getDeviceType(), "\u667a\u80fd\u5524\u9192\u5f00\u5173", getAlarmBean(DeviceReminderAddActivity.this).lightSleepOnOff ? "\u5f00" : "\u5173");

                    }
                });
            }
        });


        // weekStart 2 maps to index 0, 7 to index 2, and any other value to index 1. The same
        // index orders both the popup items and the WeekTextHelper text.
        int weekStart = AppSettings.getSettings().weekStart;
        if (weekStart == 2 ) {
            weekStartIndex = 0;
        } else if (weekStart == 7) {
            weekStartIndex = 2;
        } else {
            weekStartIndex = 1;
        }
        binding.repeat.setItemDesc(WeekTextHelper.getWeekText(this, alarmBean.weekRepeat, weekStartIndex));
        binding.customTitle.setItemDesc(alarmBean.title);
        // A duration of zero or less leaves the row at its layout default.
        if (alarmBean.vibrationTime > 0) {
            binding.vibrateDuration.setItemDesc(alarmBean.vibrationTime + " " + getString(R.string.pickerview_seconds));
        }
        // The light-sleep rows are wired only when the config supports them. Turning the switch on
        // shows the bean's current minutes in the duration row.
        if (deviceConfig.isLightSleepWakeSupported()) {
            binding.sleepShallow.setSwitchStatus(alarmBean.lightSleepOnOff);
            if (alarmBean.lightSleepOnOff && alarmBean.lightSleepTime > 0) {
                binding.sleepShallowAwake.setItemDesc(alarmBean.lightSleepTime + " " + getString(R.string.minute));
            }
            binding.sleepShallow.setSwitchListener(new ListItemView.SwitchListener() {
                @Override
                public void onSwitchChanged(boolean isChecked) {
                    if (isChecked) {
                        EventTracker.trackEvent("\u6d45\u7761\u7720\u5524\u9192\u5f00\u5173\u5f00\u542f");
                        binding.sleepShallowAwake.setItemDesc(getAlarmBean(DeviceReminderAddActivity.this).lightSleepTime + " " + getString(R.string.minute));
                    }
                    getAlarmBean(DeviceReminderAddActivity.this).lightSleepOnOff = isChecked;
                    binding.sleepShallow.setSwitchStatus(isChecked);
                }
            });
        }
        // The small-sleep switch writes straight into the bean, and only when the config supports
        // it.
        if (deviceConfig.isSmallSleepSupported()) {
            binding.sleepLater.setSwitchStatus(alarmBean.smallSleepOnOff);
            binding.sleepLater.setSwitchListener(new ListItemView.SwitchListener() {
                @Override
                public void onSwitchChanged(boolean isChecked) {
                    getAlarmBean(DeviceReminderAddActivity.this).smallSleepOnOff = isChecked;
                    binding.sleepLater.setSwitchStatus(isChecked);
                }
            });
        }
        // Follows the config flag, which the reminder branch may have cleared for certain devices.
        binding.vibrationMode.setVisibility(deviceConfig.showVibrationMode?View.VISIBLE:View.GONE);
        binding.vibrationMode.setItemDesc(getShakeModeText(alarmBean));
        // Runs last so the wheels read the bean as loaded or replaced above.
        setupWheelPickers();
    }
    /**
     * Fills the wheel lists and sets their starting positions. In 12-hour mode the hour index is
     * hour - 1, because the labels run 01 to 12, and an AM/PM wheel is added. In 24-hour mode the
     * index equals the hour and the period wheel is hidden.
     */
    private void setupWheelPickers() {
        // Cleared first so that a repeat call does not append duplicate labels.
        hourList.clear();
        periodList.clear();
        is24Hour = DateUtils.is24HourFormat(this);
        if (is24Hour) {
            periodList.clear();
            for (int i = 0; i < HOURS_24.length; i++) {
                hourList.add(HOURS_24[i]);
            }
        } else {
            for (int i = 0; i < MONTHS.length; i++) {
                hourList.add(MONTHS[i]);
            }
            periodList.add(getString(R.string.morning));
            periodList.add(getString(R.string.afternoon));
        }

        int hours;
        int minutes;
        int period = 0;
        // A new alarm starts at the current time. Calendar.HOUR gives 0 to 11, with 0 shown as 12,
        // and the period comes from HOUR_OF_DAY; for example, 00:30 in 12-hour mode becomes 12,
        // AM.
        if (!isEditing) {
            Calendar calendar = Calendar.getInstance();
            hours = is24Hour ? calendar.get(Calendar.HOUR_OF_DAY) : calendar.get(Calendar.HOUR);

            minutes = calendar.get(Calendar.MINUTE);
            if (minutes == minuteList.size()) {
                // 下个小时
                hours++;
                minutes = 0;
            }
            if (!is24Hour && hours == 0) {
                hours = 12;
            }
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 12) {
                period = 1;
            }
        } else {
            // When editing, an hour of 15 in 12-hour mode gives 15 % 12 = 3 with PM, while 0 and
            // 12 both display as 12.
            int updateHours = alarmBean.alarmHour;
            hours = is24Hour ? updateHours : updateHours% 12;
            if (!is24Hour && hours == 0) hours = 12;
            minutes = alarmBean.alarmMinute;
            period = updateHours >= 12 ? 1 : 0;
        }
        // Mirrored order for RTL. The period wheel never wraps, while the hour and minute wheels
        // do.
        if (DateUtils.isRtlLayout()) {
            binding.options2.setAdapter(new ArrayWheelAdapter(hourList));
            binding.options3.setAdapter(new ArrayWheelAdapter(minuteList));
            binding.options1.setCyclic(false);
            binding.options2.setCyclic(true);
            binding.options3.setCyclic(true);
            if (periodList.size() != 0) {
                binding.options1.setVisibility(View.VISIBLE);
                binding.options1.setAdapter(new ArrayWheelAdapter(periodList));
                binding.options1.setCurrentItem(period);
                // Minus one because the 12-hour labels start at "01".
                binding.options2.setCurrentItem(hours - 1);
                binding.options3.setCurrentItem(minutes);
            } else {
                binding.options2.setCurrentItem(hours);
                binding.options3.setCurrentItem(minutes);
                binding.options1.setVisibility(View.GONE);
            }
        } else {
            binding.options1.setAdapter(new ArrayWheelAdapter(hourList));
            binding.options2.setAdapter(new ArrayWheelAdapter(minuteList));
            binding.options1.setCyclic(true);
            binding.options2.setCyclic(true);
            binding.options3.setCyclic(false);
            if (periodList.size() != 0) {
                binding.options3.setVisibility(View.VISIBLE);
                binding.options3.setAdapter(new ArrayWheelAdapter(periodList));
                binding.options3.setCurrentItem(period);
                binding.options1.setCurrentItem(hours - 1);
                binding.options2.setCurrentItem(minutes);
            } else {
                binding.options3.setVisibility(View.GONE);
                binding.options1.setCurrentItem(hours);
                binding.options2.setCurrentItem(minutes);
            }
        }
        // The same styling is applied to all three wheels in both layouts.
        binding.options1.setIsOptions(true);
        binding.options2.setIsOptions(true);
        binding.options3.setIsOptions(true);
        binding.options1.setTextColorCenter(Color.WHITE);
        binding.options2.setTextColorCenter(Color.WHITE);
        binding.options3.setTextColorCenter(Color.WHITE);
        binding.options1.setTextSize(16f);
        binding.options2.setTextSize(16f);
        binding.options3.setTextSize(16f);
        binding.options1.setLineSpacingMultiplier(3f);
        binding.options2.setLineSpacingMultiplier(3f);
        binding.options3.setLineSpacingMultiplier(3f);
    }
    /**
     * Performs the same wheel conversion as the submit handler but only writes the time into the
     * bean. It neither saves nor touches the title, and the date picker uses it so a newly picked
     * day keeps the wheels' time.
     */
    private void readTimeFromPickers() {
        int hours;
        int minutes;
        if (DateUtils.isRtlLayout()) {
            hours = binding.options2.getCurrentItem();
            minutes = binding.options3.getCurrentItem();
            if (!is24Hour) {
                hours = hours + 1;
                hours = hours + (binding.options1.getCurrentItem()) * 12;
            }
        } else {
            hours = binding.options1.getCurrentItem();
            minutes = binding.options2.getCurrentItem();
            if (!is24Hour) {
                hours = hours + 1;
                hours = hours + (binding.options3.getCurrentItem()) * 12;
            }
        }

        if (!is24Hour) {
            if (hours == 12) {
                hours = 0;
            } else if (hours == 24) {
                hours = 12;
            }
        }
        alarmBean.alarmHour = hours;
        alarmBean.alarmMinute = minutes;
        Date date = new Date(alarmBean.date);
        date.setHours(alarmBean.alarmHour);
        date.setMinutes(alarmBean.alarmMinute);
        alarmBean.date=date.getTime();


    }

    /**
     * Static accessors that let the anonymous listeners in this class read instance state.
     */
    public static ActivityDevicesReminderAddBinding getBinding(DeviceReminderAddActivity instance){
        return instance.binding;
    }
    public static boolean is24HourFormat(DeviceReminderAddActivity instance){
        return instance.is24Hour;
    }
    public static AlarmBean getAlarmBean(DeviceReminderAddActivity instance){
        return instance.alarmBean;
    }
    public static boolean isClockMode(DeviceReminderAddActivity instance){
        return instance.isClock;

    }
    public static int getWeekStartIndex(DeviceReminderAddActivity instance){
        return instance.weekStartIndex;
    }

    /**
     * Recomputes alarmHour, alarmMinute and date from the current wheel positions.
     */
    public static void refreshAlarmTime(DeviceReminderAddActivity instance){
        instance.readTimeFromPickers();
    }

    /**
     * A date-only picker, built once, covering now up to January 1 one hundred years ahead. Its
     * initial selection comes from alarmBean.date at the time it is first built.
     */
    private void showDatePicker(){
        if (timePicker == null) {
            //系统当前时间
            Calendar startDate = Calendar.getInstance();
            //终止时间为一百年后的一月一日
            Calendar endDate = Calendar.getInstance();
            endDate.set(endDate.get(Calendar.YEAR) + 100, 0, 1);

            //时间选择器
            timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The picked day replaces the timestamp, and refreshAlarmTime then puts the
                    // wheels' hour and minute back on it. That way the stored time follows the
                    // wheels, not the time of day carried by the picker's Date.
                    getAlarmBean(DeviceReminderAddActivity.this).date = date.getTime();
                    refreshAlarmTime(DeviceReminderAddActivity.this);
                    binding.date.setItemDesc(DateUtils.localizeDate(DateUtils.formatDate(date)));
                }
            }).setOutSideCancelable(true)
                    .setDividerColor(Color.TRANSPARENT)
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(true)
                    .addOnCancelClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                        }
                    })
                    .setCyclic(true)
                    .setRangeDate(startDate, endDate)
                    .setLabel("")
                    .setItemVisibleCount(12)
                    .build();
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(new Date(alarmBean.date));
            timePicker.setDate(selectedDate);
        }
        timePicker.show();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Left empty, so the back key is ignored; the cancel text and the save callback are the ways
     * out.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}
