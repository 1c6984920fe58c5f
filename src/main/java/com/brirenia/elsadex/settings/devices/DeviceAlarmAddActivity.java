/*
 * Lets the user create or edit one device alarm and submits it through DeviceManager. onCreate
 * picks edit mode when a "clock" parcelable arrives and otherwise starts from an empty AlarmBean.
 * It then fills the hour, minute and AM/PM wheels, shows the current repeat days, title, vibration
 * and sleep values, and installs the submit handler. onClick opens editors for the title, the
 * repeat days and two durations; each editor writes straight back into the shared alarm field. On
 * submit the wheel positions are turned back into a 24-hour time and the alarm is passed to
 * deleteAlarm, whose callback closes the screen.
 */
package com.brirenia.elsadex.settings.devices;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;

import com.hb.devices.bo.AlarmBean;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.SetListItem;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.HbTitleLayout;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.EditTextActivity;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.util.AppUtils;
import app.callback.PairListener;
import app.settings.dial.DialSettings;
import app.device2.DeviceManager;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.log.Analytics;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.LocaleUtils;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ThrottledClickListener;
import app.device.util.CommonUtils;
import app.common.feature.settings.databinding.ActivityDevicesAlarmAddBinding;
import app.control.widget.DismissDialogListener;
import app.control.widget.MultiChoiceCallback;
import app.control.widget.WeekRepeatConfirmListener;
import lib.platform.ui.widget.picker.adapter.ArrayWheelAdapter;
import app.picker.builder.PickerBuilder;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 添加闹钟
 */
public class DeviceAlarmAddActivity extends BaseDeviceActivity {
    /**
     * Built on the first tap of the vibration row, then reused, so its start position is computed
     * only once from alarm.vibrationTime.
     */
    public OptionsPickerView vibratePicker;
    /**
     * Built lazily like vibratePicker, and only while light-sleep wake is switched on.
     */
    public OptionsPickerView sleepPicker;
    /**
     * Labels for the hour wheel: 24 entries in 24-hour mode, else 12 entries where index i stands
     * for hour i+1.
     */
    public List<String> hourItems = new ArrayList<>();
    /**
     * Filled in onCreate with "00".."59", so a wheel index equals the minute.
     */
    public List<String> minuteItems = new ArrayList<>();
    /**
     * Stays empty in 24-hour mode; onCreate tests its size to decide whether the AM/PM wheel is
     * shown at all.
     */
    public List<String> amPmItems = new ArrayList<>();
    public static final String[] hours24Labels = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09","10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21","22", "23"};
    /**
     * Used as the 12-hour hour labels "01".."12", so position 0 means hour 1.
     */
    public static final String[] months12Labels = {"01", "02", "03", "04", "05", "06", "07", "08", "09","10", "11", "12"};
    public ActivityDevicesAlarmAddBinding ui;
    public DialSettings deviceFeatures;
    /**
     * The alarm being built; replaced by the parcelable in edit mode, and every editor and switch
     * writes into this one instance.
     */
    public AlarmBean alarm = new AlarmBean();
    public boolean is24HourFormat = false;
    public boolean isEditMode = false;
    /**
     * Rotation of the repeat list: 0, 1 or 2, set in onCreate from the unit's weekStart. Day
     * realValue v sits at list position (v - 1 + weekStartOffset) % 7.
     */
    public int weekStartOffset = 0;
    /**
     * Built on the first repeat tap in the order given by weekStartOffset, then kept for later
     * taps.
     */
    public List<SetListItem> repeatItems;
    /**
     * Set after the first repeat dialog, so the all-days default below is offered only once per
     * screen.
     */
    public boolean repeatDialogShown = false;
    @Override
    public int getLayoutId() {
        // Also used for the binding that onCreate casts into ui.
        return R.layout.activity_devices_alarm_add;
    }

    //自定义标签回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10000 is the title editor started from onClick; its "content" extra carries the
        // entered text.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            if (null != data && data.getExtras().containsKey("content")) {
                String title = data.getStringExtra("content");
                if (StringUtils.isNotEmpty(title)) {
                    alarm.title = title;
                    ui.activityDevicesCustomTitle.setItemDesc(title);
                } else {
                    // An empty title is stored as the default alarm name while the row shows
                    // nothing, so the submitted alarm still has a label.
                    alarm.title = getString(R.string.device_shortcut_clock);
                    ui.activityDevicesCustomTitle.setItemDesc("");
                }
            }
        }
    }

    /**
     * Dispatches by view id; the three pickers write their choice into alarm and into the row's
     * description, and nothing is sent to the device until submit.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.activity_devices_custom_title) {
            Intent intent = new Intent();
            intent.setClass(this, EditTextActivity.class);
            intent.putExtra("title", getString(R.string.custom_title));
            intent.putExtra("hint", getString(R.string.custom_title_hint));
            intent.putExtra("content", "");
            intent.putExtra("NullReturn", "");
            intent.putExtra("isNullReturn", true);
            // Caps the title at 18 characters; the result comes back through onActivityResult with
            // code 10000.
            intent.putExtra("length", 18);
            DeviceHelper.startForResult(this, intent, 10000);
        } else if (view.getId() == R.id.activity_devices_repeat) {
            //重复
            if (repeatItems == null) {
                // Each item's second value is its day number 1..7; only the list order changes
                // with weekStartOffset. For example, offset 1 gives the order 7,1,2,3,4,5,6.
                repeatItems = new ArrayList<>();
                if (weekStartOffset == 0) {
                    repeatItems.add(new SetListItem(getString(R.string.week_1), 1));
                    repeatItems.add(new SetListItem(getString(R.string.week_2), 2));
                    repeatItems.add(new SetListItem(getString(R.string.week_3), 3));
                    repeatItems.add(new SetListItem(getString(R.string.week_4), 4));
                    repeatItems.add(new SetListItem(getString(R.string.week_5), 5));
                    repeatItems.add(new SetListItem(getString(R.string.week_6), 6));
                    repeatItems.add(new SetListItem(getString(R.string.week_7), 7));
                } else if (weekStartOffset == 2) {
                    repeatItems.add(new SetListItem(getString(R.string.week_6), 6));
                    repeatItems.add(new SetListItem(getString(R.string.week_7), 7));
                    repeatItems.add(new SetListItem(getString(R.string.week_1), 1));
                    repeatItems.add(new SetListItem(getString(R.string.week_2), 2));
                    repeatItems.add(new SetListItem(getString(R.string.week_3), 3));
                    repeatItems.add(new SetListItem(getString(R.string.week_4), 4));
                    repeatItems.add(new SetListItem(getString(R.string.week_5), 5));
                } else {
                    repeatItems.add(new SetListItem(getString(R.string.week_7), 7));
                    repeatItems.add(new SetListItem(getString(R.string.week_1), 1));
                    repeatItems.add(new SetListItem(getString(R.string.week_2), 2));
                    repeatItems.add(new SetListItem(getString(R.string.week_3), 3));
                    repeatItems.add(new SetListItem(getString(R.string.week_4), 4));
                    repeatItems.add(new SetListItem(getString(R.string.week_5), 5));
                    repeatItems.add(new SetListItem(getString(R.string.week_6), 6));
                }
            }
            List<SetListItem> repeatList = new ArrayList<>();
            // weekRepeat[i] is day number i+1: with offset 2, i = 0 gives index 2, which holds day
            // 1 in that order. Only the first seven flags are read.
            for (int i = 0; i < alarm.weekRepeat.length && i < 7; i++) {
                if (alarm.weekRepeat[i]) {
                    repeatList.add(repeatItems.get((weekStartOffset + i) % 7));
                }
            }
            // 默认提醒天数
            if (repeatList.size() == 0 && !isEditMode && !repeatDialogShown) {
                repeatList.addAll(repeatItems);
            }
            repeatDialogShown = true;

            String repeatTitle = getString(R.string.repeat);
            DeviceDialogUtils.SelectionListener selectionListener = new DeviceDialogUtils.SelectionListener() {
                @Override
                public void onChoice(boolean[] checkes, String content) {
                    // Inverse of the mapping above: flag i reads the checkbox at list position
                    // (weekStartOffset + i) % 7; a missing checkbox counts as unchecked.
                    for (int i = 0; i < alarm.weekRepeat.length && i < 7; i++) {
                        int position = (weekStartOffset + i) % 7;
                        alarm.weekRepeat[i] = position < checkes.length && checkes[position];
                    }
                    ui.activityDevicesRepeat.setItemDesc(content);
                }
            };
            // listItems is static state in DeviceDialogUtils, so it is cleared and refilled with
            // the current choice before each dialog is shown.
            DeviceDialogUtils.listItems.clear();
            repeatList.size();
            DeviceDialogUtils.listItems.addAll(repeatList);
            int selectedCount = DeviceDialogUtils.listItems.size();
            // 已选星期在列表中的位置
            int[] checkedPositions = new int[selectedCount];
            // Turns each selected day number into its row position. For offset 2, day 6 gives (5 +
            // 2) % 7 = 0, the first row; with offset 0 both branches give v - 1.
            for (int i = 0; i < selectedCount; i++) {
                if (weekStartOffset > 0) {
                    checkedPositions[i] = (DeviceDialogUtils.listItems.get(i).realValue - 1 + weekStartOffset) % 7;
                } else {
                    checkedPositions[i] = DeviceDialogUtils.listItems.get(i).realValue - 1;
                }
            }
            PopupBuilder popupInfo = new PopupBuilder();
            // The popup does not close by itself on selection; closing is left to the cancel and
            // confirm listeners.
            popupInfo.autoDismiss = false;
            DismissDialogListener cancelListener = new DismissDialogListener();
            WeekRepeatConfirmListener confirmListener = new WeekRepeatConfirmListener(selectionListener);
            MultiChoiceCallback multiChoiceCallback = new MultiChoiceCallback();
            PopupPosition position = PopupPosition.Bottom;
            BottomListPopupView popupView = new BottomListPopupView<>(this);
            popupView.title = repeatTitle;
            // All seven days are offered, while checkedPositions marks only the selected ones.
            popupView.items = repeatItems;
            popupView.icons = null;
            popupView.popupHeight = 0.0F;
            popupView.multiSelect = true;
            popupView.setSelectedPositions(checkedPositions);
            popupView.selectListener = multiChoiceCallback;
            popupView.popupBuilder = popupInfo;
            popupView.setOnCancelListener(cancelListener);
            popupView.setOnConfirmListener(confirmListener);
            // Published as the current popup in DeviceDialogUtils alongside listItems.
            DeviceDialogUtils.currentListPopup = popupView;
            popupView.show();
        } else if (view.getId() == R.id.activity_devices_vibrate_duration) {
            if (vibratePicker == null) {
                // Picker index from the stored seconds: 5, 15, 30 and 60 give value / 5 = 1, 3, 6
                // and 12, which map to 0..3. Any other value, such as 0 or 20, starts at index 2
                // (30 seconds).
                int position = 2;
                int value = alarm.vibrationTime;
                int st = value / 5;
                if (st == 1) {
                    position = 0;
                } else if (st == 3) {
                    position = 1;
                } else if (st == 6) {
                    position = 2;
                } else if (st == 12) {
                    position = 3;
                }
                final List<String> items = new ArrayList<>();
                items.add("5");
                items.add("15");
                items.add("30");
                items.add("60");
                OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        AppUtils.setBoolFlag("onOptionsSelect options1:", options1, false);
                        // Index back to seconds: 0→5, 1→15, 2→30, anything else→60, in step with
                        // the item list below.
                        alarm.vibrationTime = options1 == 0 ? 5 : (options1 == 1 ? 15 : (options1 == 2 ? 30 : 60));
                        ui.activityDevicesVibrateDuration.setItemDesc(items.get(options1) + " " + getString(R.string.pickerview_seconds));
                    }
                };
                PickerBuilder options = new PickerBuilder(1);
                options.context = this;
                options.optionsSelectListener = listener;
                options.option1 = position;
                options.cancelable = true;
                options.isRestoreItem = true;
                options.optionsChangeListener = new OnOptionsChangeListener() {
                    @Override
                    public void onOptionsChanged(int options1, int options2, int options3) {
                    }
                };
                options.isCenterLabel = true;
                // Shows all four choices at once.
                options.itemsVisibleCount = items.size();
                options.labelFirst = getString(R.string.pickerview_seconds);
                options.labelSecond = "";
                options.labelThird = "";
                vibratePicker = new OptionsPickerView<>(options);
                vibratePicker.setPicker(items);
            }
            vibratePicker.show();
        } else if (view.getId() == R.id.activity_devices_sleep_shallow_awake) {
            // The sleep-time row does nothing while the light-sleep switch is off.
            if (alarm.lightSleepOnOff) {
                if (sleepPicker == null) {
                    // Ten choices from 15 to 60 in steps of 5: 25 minutes gives (25 - 15) / 5 = 2.
                    // Integer division turns 10..14 into 0; only values under 10 go negative, e.g.
                    // 0 gives -3, which is replaced by 3 (30 minutes).
                    int position = (alarm.lightSleepTime - 15) / 5;
                    if (position < 0) {
                        position = 3;
                    }
                    final List<String> items = new ArrayList<>();
                    for (int i = 15; i <= 60; i += 5) {
                        items.add("" + i);
                    }
                    OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            AppUtils.setBoolFlag("onOptionsSelect options1:", options1, false);
                            // Index back to minutes: 15 + 5 × index, so index 9 is 60.
                            alarm.lightSleepTime = 15 + options1 * 5;
                            ui.activityDevicesSleepShallowAwake.setItemDesc(items.get(options1)+ " "  + getString(R.string.minute));
                        }
                    };

                    PickerBuilder options = new PickerBuilder(1);
                    options.context = this;
                    options.optionsSelectListener = listener;
                    options.option1 = position;
                    options.cancelable = true;
                    options.isRestoreItem = true;
                    options.optionsChangeListener = new OnOptionsChangeListener() {
                        @Override
                        public void onOptionsChanged(int options1, int options2, int options3) {
                        }
                    };
                    options.isCenterLabel = true;
                    options.itemsVisibleCount = 3;
                    options.labelFirst = getString(R.string.minute);
                    options.labelSecond = "";
                    options.labelThird = "";
                    sleepPicker = new OptionsPickerView<>(options);
                    sleepPicker.setPicker(items);
                }
                sleepPicker.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with DeviceInfoActivity and removed again in onDestroy.
        DeviceInfoActivity.addActivity(this);
        deviceFeatures = DeviceSettingsFacade.getDataManager();
        Bundle data = getIntent().getExtras();
        // A "clock" extra means editing that alarm; otherwise a new alarm starts with an empty
        // title that submit replaces with the default name.
        if (data != null && data.containsKey("clock")) {
            alarm = data.getParcelable("clock");
            isEditMode = true;
        } else {
            alarm.title = "";
        }
        setTitle(isEditMode ? getString(R.string.clock_edit) : getString(R.string.clock_add));
        ui = (ActivityDevicesAlarmAddBinding) binding;
        // The flag is true for three device-type checks on the bound device and goes to the layout
        // binding.
        ui.setBindFlag(SelroVikType.isBind205S(DeviceCache.getBindDeviceType())
                || DeviceSettingsFacade.isBind205LDevice()
                || SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType()));
        ui.setDeviceFeatures(deviceFeatures);
        setTitleRightText(getString(R.string.submit));
        setTitleLeftText(getString(R.string.cancel));
        setTitleRightVisible(View.VISIBLE);
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleRightColor(R.color.color_32D74B);
        // With German saved as the app language, the title bar's right and left texts are shrunk
        // to 12 dip.
        if (LocaleUtils.getSavedLanguage().name().equals(LanguageType.de.name())) {
            getTitleRightView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            HbTitleLayout titleBar = getTitleLayout();
            titleBar.leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        // Must be filled before the wheel adapters are set further down.
        minuteItems.clear();
        for (int min = 0; min < 60; min++) {
            if (min < 10) {
                minuteItems.add("0" + min);
            } else {
                minuteItems.add("" +  min);
            }
        }
        //提交
        ThrottledClickListener mOnClickListener = new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                // The wheel roles depend on language. For Chinese or Japanese the left wheel is
                // AM/PM, the centre wheel hours and the right wheel minutes; otherwise left is
                // hours, centre minutes and right AM/PM. The flag is read at click time, after
                // onCreate has set it.
                int hour = 0;
                int minute = 0;
                if (CommonUtil.isChineseOrJapanese()) {
                    hour = ui.wheelCenter.getCurrentItem(); //hour
                    minute = ui.wheelRight.getCurrentItem(); // min
                    if (!is24HourFormat) {
                        // In 12-hour mode hour = index + 1 + 12 × AM/PM index: "03" in the
                        // afternoon gives 2 + 1 + 12 = 15.
                        hour += 1;
                        hour += ui.wheelLeft.getCurrentItem() * 12;
                    }
                } else {
                    hour = ui.wheelLeft.getCurrentItem(); //hour
                    minute = ui.wheelCenter.getCurrentItem(); // min
                    if (!is24HourFormat) {
                        hour += 1;
                        hour += ui.wheelRight.getCurrentItem() * 12;
                    }
                }

                if (!is24HourFormat) {
                    // Only 12 AM and 12 PM need correcting: 12 becomes 0 (midnight) and 24 becomes
                    // 12 (noon).
                    if (hour == 12) {
                        hour = 0;
                    } else if (hour == 24) {
                        hour = 12;
                    }
                }

                alarm.alarmHour = hour;
                alarm.alarmMinute = minute;
                // Submitting always switches the alarm on and fills an empty title with the
                // default name.
                alarm.onOff = true;
                if (StringUtils.isEmpty(alarm.title)) {
                    alarm.title = getString(R.string.device_shortcut_clock);
                }
                // The callback closes the screen and logs the light-sleep switch state whatever
                // code it receives.
                DeviceManager.getInstance().deleteAlarm(alarm, new PairListener() {
                    @Override
                    public void accept(int code, String message) {
                        finish();
                        Analytics.logEvent("APP设备" + DeviceCache.getBindDevice().getDeviceType(), "智能唤醒开关", alarm.lightSleepOnOff ? "开" : "关");
                    }
                });

            }
        };
        // The Submit title text is the only path to the device; the Cancel text just finishes.
        if (titleLayout != null) {
            titleLayout.setRightTextClickListener(mOnClickListener);
        }

        // 重复
        int weekStart = DeviceSettingsFacade.getUnit().weekStart;
        // weekStart 2 gives offset 0, weekStart 7 gives offset 2, and any other value gives offset
        // 1.
        if (weekStart == 2) {
            weekStartOffset = 0;
        } else if (weekStart == 7) {
            weekStartOffset = 2;
        } else {
            weekStartOffset = 1;
        }
        ui.activityDevicesRepeat.setItemDesc(CommonUtils.formatRepeatDays(this, alarm.weekRepeat, weekStartOffset));
        //标签
        ui.activityDevicesCustomTitle.setItemDesc(alarm.title);

        // A zero vibration time leaves the row without a description.
        if (alarm.vibrationTime > 0) {
            ui.activityDevicesVibrateDuration.setItemDesc(alarm.vibrationTime + " " + getString(R.string.pickerview_seconds));
        }

        //智能唤醒
        if (deviceFeatures.supportsRemind()) {
            ui.lightSleepSwitch.setSwitchStatus(alarm.lightSleepOnOff);
            if (alarm.lightSleepOnOff && alarm.lightSleepTime > 0) {
                ui.activityDevicesSleepShallowAwake.setItemDesc(alarm.lightSleepTime + " " + getString(R.string.minute));
            }
            ui.lightSleepSwitch.setSwitchListener(new ListItemView.SwitchListener() {
                @Override
                public void onSwitchChanged(boolean isChecked) {
                    if (isChecked) {
                        Analytics.logSimpleEvent("浅睡眠唤醒开关开启");
                    }
                    // Changing the switch does not reset sleepPicker, so its start position stays
                    // as first computed.
                    alarm.lightSleepOnOff = isChecked;
                    ui.lightSleepSwitch.setSwitchStatus(isChecked);
                }
            });
        }
        // The small-sleep switch is handled the same way, only when supportsSleep is reported.
        if (deviceFeatures.supportsSleep()) {
            ui.smallSleepSwitch.setSwitchStatus(alarm.smallSleepOnOff);
            ui.smallSleepSwitch.setSwitchListener(new ListItemView.SwitchListener() {
                @Override
                public void onSwitchChanged(boolean isChecked) {
                    alarm.smallSleepOnOff = isChecked;
                    ui.smallSleepSwitch.setSwitchStatus(isChecked);
                }
            });
        }


        hourItems.clear();
        amPmItems.clear();
        int hour2 = 0;
        // Follows the phone's system time format; this drives the hour labels, the AM/PM wheel and
        // the conversion back on submit.
        is24HourFormat = DateFormat.is24HourFormat(this);
        if (is24HourFormat) {
            amPmItems.clear();
            for (int i = 0; i < hours24Labels.length; i++) {
                hourItems.add(hours24Labels[i]);
            }
        } else {
            for (int i = 0; i < months12Labels.length; i++) {
                hourItems.add(months12Labels[i]);
            }
            amPmItems.add(getString(R.string.morning));
            amPmItems.add(getString(R.string.afternoon));
        }

        int amPmPos;
        int minPos;
        // A new alarm starts at the current time. Calendar.HOUR is 0..11, so in 12-hour mode 0
        // becomes 12; for example, 15:40 gives hour 3, minute 40 and PM.
        if (!isEditMode) {
            Calendar mCalendar = Calendar.getInstance();
            hour2 = mCalendar.get(Calendar.HOUR);
            if (is24HourFormat) {
                hour2 = mCalendar.get(Calendar.HOUR_OF_DAY);
            }
            int min = mCalendar.get(Calendar.MINUTE);
            if (min == minuteItems.size()) {
                min = 0;
                hour2 += 1;
            }
            if (!is24HourFormat && hour2 == 0) {
                hour2 = 12;
            }
            minPos = min;
            if (mCalendar.get(Calendar.HOUR_OF_DAY) < 12) {
                amPmPos = 0;
            } else {
                amPmPos = 1;
            }
        } else {
            // Edit mode shows the saved time: in 12-hour mode 0 and 12 both show as 12, and hours
            // 12 and above select PM, so submit gives back the same 24-hour value.
            hour2 = alarm.alarmHour;
            if (!is24HourFormat) {
                hour2 = hour2 % 12;
                if (hour2 == 0) {
                    hour2 = 12;
                }
            }
            minPos = alarm.alarmMinute;
            if (alarm.alarmHour < 12) {
                amPmPos = 0;
            } else {
                amPmPos = 1;
            }
        }

        if (CommonUtil.isChineseOrJapanese()) {
            ui.wheelCenter.setAdapter(new ArrayWheelAdapter<>(hourItems));//设置显示数据   时
            ui.wheelRight.setAdapter(new ArrayWheelAdapter<>(minuteItems));//设置显示数据   分
            ui.wheelLeft.setCyclic(false);//设置是否可以循环滑动
            ui.wheelCenter.setCyclic(true);
            ui.wheelRight.setCyclic(true);
            // In 24-hour mode the AM/PM wheel is hidden and the hour index is the hour itself;
            // otherwise hour h sits at index h - 1.
            if (amPmItems.size() == 0) {
                ui.wheelCenter.setCurrentItem(hour2);
                ui.wheelRight.setCurrentItem(minPos);
                ui.wheelLeft.setVisibility(View.GONE);
            } else {
                ui.wheelLeft.setVisibility(View.VISIBLE);
                ui.wheelLeft.setAdapter(new ArrayWheelAdapter<>(amPmItems));//设置显示数据
                ui.wheelLeft.setCurrentItem(amPmPos); //设置首次位置
                ui.wheelCenter.setCurrentItem(hour2 - 1); //设置首次位置
                ui.wheelRight.setCurrentItem(minPos); //设置首次位置
            }
        } else {
            ui.wheelLeft.setAdapter(new ArrayWheelAdapter<>(hourItems));//设置显示数据
            ui.wheelCenter.setAdapter(new ArrayWheelAdapter<>(minuteItems));//设置显示数据
            ui.wheelLeft.setCyclic(true);
            ui.wheelCenter.setCyclic(true);
            ui.wheelRight.setCyclic(false);
            // Mirror of the branch above with the hour wheel on the left and the AM/PM wheel on
            // the right.
            if (amPmItems.size() == 0) {
                ui.wheelRight.setVisibility(View.GONE);
                ui.wheelLeft.setCurrentItem(hour2);
                ui.wheelCenter.setCurrentItem(minPos);
            } else {
                ui.wheelRight.setVisibility(View.VISIBLE);
                ui.wheelRight.setAdapter(new ArrayWheelAdapter<>(amPmItems));//设置显示数据
                ui.wheelRight.setCurrentItem(amPmPos); //设置首次位置
                ui.wheelLeft.setCurrentItem(hour2 - 1); //设置首次位置
                ui.wheelCenter.setCurrentItem(minPos); //设置首次位置
            }
        }
        // The same style is applied to all three wheels, including a hidden one.
        ui.wheelLeft.setIsOptions(true);
        ui.wheelCenter.setIsOptions(true);
        ui.wheelRight.setIsOptions(true);
        ui.wheelLeft.setTextColorCenter(Color.WHITE);
        ui.wheelCenter.setTextColorCenter(Color.WHITE);
        ui.wheelRight.setTextColorCenter(Color.WHITE);
        ui.wheelLeft.setTextSize(16);
        ui.wheelCenter.setTextSize(16);
        ui.wheelRight.setTextSize(16);
        ui.wheelLeft.setLineSpacingMultiplier(3);
        ui.wheelCenter.setLineSpacingMultiplier(3);
        ui.wheelRight.setLineSpacingMultiplier(3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceInfoActivity.removeActivity(this);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public String getPageName() {
        // Page name reported for this screen.
        return "添加闹钟";
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }
}
