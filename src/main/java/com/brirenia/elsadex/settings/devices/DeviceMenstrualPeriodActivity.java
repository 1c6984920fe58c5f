/*
 * Lets the user edit a period reminder for the bound device: an on/off switch, how many days ahead
 * to warn, period length, cycle length, last start date and a notify time. onCreate builds the
 * option lists for the current device type, configures three wheel-picker builders and then calls
 * loadData. loadData reads the stored MenstrualPeriodBean, pulls an old start date forward and
 * turns each stored count into a picker index. Every edit goes into the shared periodBean, and
 * updateViews both redraws the rows and writes the bean back through AppSettings, so each
 * confirmed choice is saved at once. Pickers open only while the switch is on, and a
 * TimeHoursChangeEvent rebuilds the lists and reloads everything.
 */
package com.brirenia.elsadex.settings.devices;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.hb.devices.bo.set.MenstrualPeriodBean;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ActivityMenstrualPeriodBinding;

import app.callback.ResultCallback;
import app.device.sdk.callback.CodeResultCallback;
import app.device.core.AppContext;
import lib.data.core.manager.AppSettings;
import app.event.TimeHoursChangeEvent;
import lib.app.common.util.DateUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.TimeRangeFormatter;
import app.platform.ui.widget.picker.builder.DatePickerBuilder;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import app.platform.ui.widget.picker.listener.OnDateChangeListener;
import app.platform.ui.widget.picker.listener.OnDateSelectListener;
import app.picker.listener.OnOptionsSelectListener;
import app.platform.ui.widget.picker.view.DatePickerView;
import app.picker.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceMenstrualPeriodActivity extends BaseDeviceActivity {

    private ActivityMenstrualPeriodBinding binding;

    private OptionsPickerBuilder advanceDayPopup;
    private OptionsPickerBuilder menstrualDaysPopup;
    private OptionsPickerBuilder menstrualCycleDaysPopup;
    /**
     * Each selection list holds one entry, the picker index of the last confirmed value; loadData
     * fills it, and every get(0) below depends on loadData having run first.
     */
    private ArrayList<Integer> advanceDaySelection;
    private ArrayList<Integer> menstrualDaysSelection;
    private ArrayList<Integer> menstrualCycleDaysSelection;
    private OptionsPickerView<String> advanceDayPicker;
    private OptionsPickerView<String> menstrualDaysPicker;
    private OptionsPickerView<String> menstrualCycleDaysPicker;
    private DatePickerView startDatePicker;

    /**
     * Values shown in the wheels, as strings. A stored count maps to the index count minus the
     * list's first value, so menstrualDaysMin and menstrualCycleDaysMin must equal the first entry
     * of their lists.
     */
    private List<String> advanceDayOptions = new ArrayList<>();
    private List<String> menstrualDaysOptions = new ArrayList<>();
    private List<String> menstrualCycleDaysOptions = new ArrayList<>();

    /**
     * initOptionLists changes these to 3 and 17, or 3 and 24, for the two special device types;
     * the default branch does not reset them and relies on these starting values.
     */
    private int menstrualDaysMin = 2;
    private int menstrualCycleDaysMin = 15;


    /**
     * 3个月内.
     */
    private long minStartDate = System.currentTimeMillis() - 90 * 86400_000L;

    /**
     * Shared state edited by every picker and the switch, and saved as a whole on each change.
     */
    private MenstrualPeriodBean periodBean;
    /**
     * Mirrors periodBean.onOff. updateViews uses it for the text colours, while the show methods
     * test the bean field.
     */
    private boolean enabled;

    /**
     * Passed to most AppSettings saves. It is set in onCreate after initView and cleared in
     * onDestroy.
     */
    private CodeResultCallback syncCallback = null;

    /**
     * Its onResult body is empty. Because onCreate calls this after initView, the save made during
     * the first loadData still passes null.
     */
    private void initSyncCallback() {
        syncCallback = new CodeResultCallback() {
            @Override
            public void onResult(int code, String s) {

            }
        };
    }

    /**
     * Runs after loadData has already called setChecked, so setting the initial switch state does
     * not fire this listener or trigger its extra save.
     */
    private void bindListeners() {
        binding.sbMenstrualPeriodSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Keeps the flag, the bean and the colours in step. It also snaps the lead-days
                // and period-length popups back to their last confirmed index, and updateViews
                // then saves the new onOff.
                enabled = b;
                advanceDayPopup.setSelectOptions(advanceDaySelection.get(0));
                menstrualDaysPopup.setSelectOptions(menstrualDaysSelection.get(0));
                periodBean.onOff = b;
                updateViews();
            }
        });

        // The toolbar back arrow and the system back key both finish with RESULT_OK; every edit
        // has already been saved by the time the user leaves.
        setLeftClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
        // On isDFDevice devices the lead-days row is hidden, so advanceDay keeps whatever value
        // was loaded.
        if (SelroVikType.isDFDevice(DeviceCache.getBindDeviceType())) {
            binding.rlMenstrualPeriodBefore.setVisibility(View.GONE);
        }
        binding.rlMenstrualPeriodBefore.setOnClickListener(v -> showAdvanceDayPicker());
        binding.rlMenstrualPeriodDuration.setOnClickListener(v -> showMenstrualDaysPicker());
        binding.rlMenstrualPeriodCycle.setOnClickListener(v -> showMenstrualCycleDaysPicker());
        binding.rlMenstrualPeriodLastDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                showStartDatePicker();
            }
        });

    }

    /**
     * Only configures the builder. The lead-days view is built from it in loadData and again in
     * showAdvanceDayPicker.
     */
    private void initAdvanceDayPicker() {
        int layoutId;
        // Chooses the layout that places the unit before or after the number, according to
        // DateUtils.isUnitInFront.
        if (DateUtils.isUnitInFront()) {
            layoutId = R.layout.pickerview_custom_time_regular_sleep_options;
        } else {
            layoutId = R.layout.pickerview_custom_behind_time_regular_sleep_options;
        }
        advanceDayPopup = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes advanceDayOptions, and the string is parsed back to a count.
                // For example, index 2 in the list 1..5 gives 3 days.
                advanceDaySelection.clear();
                advanceDaySelection.add(options1);

                periodBean.advanceDay =
                        NumberFormatUtils.parseInt(advanceDayOptions.get(options1));

                updateViews();
            }
        }).setTextGravity(3)
                .setLineSpacingMultiplier(3.0F)
                .setBackgroundColor(getColor(R.color.white))
                .setOutsideCancelable(true)
                .setLabelCentered(true)
                .setTitleText(getString(R.string.time_name))
                .setTitleShown(true)
                .setLayoutRes(layoutId, null)
                .setCyclic(false)
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel restores the builder to the last confirmed index, so the next
                        // open shows the saved value rather than the position the user scrolled
                        // to.
                        advanceDayPopup.setSelectOptions(advanceDaySelection.get(0));
                    }
                });
    }

    /**
     * Same shape as the lead-days builder, but for the period length.
     */
    private void initMenstrualDaysPicker() {
        int layoutId;
        if (DateUtils.isUnitInFront()) {
            layoutId = R.layout.pickerview_custom_time_regular_sleep_options;
        } else {
            layoutId = R.layout.pickerview_custom_behind_time_regular_sleep_options;
        }
        menstrualDaysPopup = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                menstrualDaysSelection.clear();
                menstrualDaysSelection.add(options1);

                // With the default list 2..15, index 3 gives 5 days.
                periodBean.menstrualDays =
                        NumberFormatUtils.parseInt(menstrualDaysOptions.get(options1));
                updateViews();
            }
        }).setTextGravity(3)
                .setLineSpacingMultiplier(3.0F)
                .setBackgroundColor(getColor(R.color.white))
                .setOutsideCancelable(true)
                .setLabelCentered(true)
                .setLayoutRes(layoutId, null)
                .setCyclic(false)
                .setTitleShown(true)
                .setTitleText(getString(R.string.time_name))
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menstrualDaysPopup.setSelectOptions(menstrualDaysSelection.get(0));
                    }
                });
    }

    /**
     * Same shape again, for the cycle length.
     */
    private void initMenstrualCycleDaysPicker() {
        int layoutId;
        if (DateUtils.isUnitInFront()) {
            layoutId = R.layout.pickerview_custom_time_regular_sleep_options;
        } else {
            layoutId = R.layout.pickerview_custom_behind_time_regular_sleep_options;
        }
        menstrualCycleDaysPopup = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                menstrualCycleDaysSelection.clear();
                menstrualCycleDaysSelection.add(options1);

                // With the default list 15..90, index 13 gives 28 days.
                periodBean.menstrualCycleDays =
                        NumberFormatUtils.parseInt(menstrualCycleDaysOptions.get(options1));
                updateViews();
            }
        }).setTextGravity(3)
                .setLineSpacingMultiplier(3.0F)
                .setBackgroundColor(getColor(R.color.white))
                .setOutsideCancelable(true)
                .setLabelCentered(true)
                .setLayoutRes(layoutId, null)
                .setCyclic(false)
                .setTitleShown(true)
                .setTitleText(getString(R.string.time_name))
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menstrualCycleDaysPopup.setSelectOptions(menstrualCycleDaysSelection.get(0));
                    }
                });
    }

    /**
     * Reads the stored bean or starts a new one, normalises it, and converts each count to a
     * picker index before drawing. It needs the option lists and builders to exist, so initView
     * calls it last and the event handler reruns initOptionLists before it.
     */
    private void loadData() {
        periodBean = AppSettings.getMenstrualPeriod();

        if (periodBean != null) {
            // When nothing is stored, enabled keeps its current value, which is false on the first
            // load.
            enabled = periodBean.onOff;
        } else {
            periodBean = new MenstrualPeriodBean();
        }

        /* startDate为空或早于minStartDate时重置为当前时间*/
        if (periodBean.startDate == 0 || periodBean.startDate < minStartDate) {
            // minStartDate is fixed once, when the activity is constructed, at now minus 90 ×
            // 86,400,000 ms (7,776,000,000 ms). A missing or older start date is replaced with the
            // current time, which keeps it inside the date picker's range.
            periodBean.startDate = System.currentTimeMillis();
        }

        /* 经期提醒开关*/
        periodBean.onOff = enabled;

        // The timestamp is turned into a string and parsed back by DateUtils.parseTimestamp before
        // it is formatted as a date.
        String time = periodBean.startDate + "";
        Date start = DateUtils.parseTimestamp(time);
        binding.tvMenstrualPeriodLastDate.setText(DateUtils.formatDate(start, false));
        // A lead-day count becomes an index by subtracting 1, the first list value. For example,
        // advanceDay 3 gives index 2.
        advanceDayPopup.setSelectOptions(periodBean.advanceDay - 1);
        advanceDaySelection.clear();
        advanceDaySelection.add(periodBean.advanceDay - 1);

        // Example: on an isLwDevice device, menstrualDays 5 with a minimum of 3 gives index 2,
        // which is "5" in the list 3..15.
        menstrualDaysPopup.setSelectOptions(periodBean.menstrualDays - menstrualDaysMin);
        menstrualDaysSelection.clear();
        menstrualDaysSelection.add(periodBean.menstrualDays - menstrualDaysMin);


        // Example: a 28-day cycle on an isDFDevice device gives 28 - 24 = 4, which is the fifth
        // entry of 24..40.
        menstrualCycleDaysPopup.setSelectOptions(periodBean.menstrualCycleDays
                - menstrualCycleDaysMin);
        menstrualCycleDaysSelection.clear();
        menstrualCycleDaysSelection.add(periodBean.menstrualCycleDays
                - menstrualCycleDaysMin);

        // On the first load this runs before bindListeners attaches the switch listener, so no
        // listener fires here.
        binding.sbMenstrualPeriodSettings.setChecked(enabled);

        // Builds the lead-days view once here; showAdvanceDayPicker builds it again before each
        // display.
        advanceDayPicker = advanceDayPopup.build();

        // The notify-time row is visible only when the device config reports notifyTimeSupported.
        if (AppContext.getInstance().getDeviceConfig().notifyTimeSupported) {
            binding.rlNotifyTime.setVisibility(View.VISIBLE);
        } else {
            binding.rlNotifyTime.setVisibility(View.GONE);
        }
        updateViews();
    }

    private void initTitle() {
        setTitle(getString(R.string.menstrual_period));
    }

    /**
     * Redraws every row from periodBean and then saves the bean. Every call therefore writes to
     * AppSettings, including the one at the end of loadData.
     */
    private void updateViews() {

        // Uses the plural unit for counts above 1: a count of 1 gets the singular string and 2
        // gets the plural.
        if (periodBean.advanceDay > 1) {
            binding.tvMenstrualPeriodBefore.setText(
                    getString(R.string.menstrual_period_start_before,
                            periodBean.advanceDay + "",
                            getString(R.string.sleep_diary_statistics_days)));
        } else {
            binding.tvMenstrualPeriodBefore.setText(
                    getString(R.string.menstrual_period_start_before,
                            periodBean.advanceDay + "",
                            getString(R.string.sleep_diary_statistics_day)));
        }
        // Rows are drawn in one colour while the reminder is on and in another while it is off.
        if (enabled) {
            binding.tvMenstrualPeriodLastDate.setTextColor(getResources()
                    .getColor(R.color.color_e4e4e4));
            binding.tvMenstrualPeriodBefore.setTextColor(getResources()
                    .getColor(R.color.color_e4e4e4));
            binding.tvMenstrualPeriodDuration.setTextColor(getResources()
                    .getColor(R.color.color_e4e4e4));
            binding.tvMenstrualPeriodCycle.setTextColor(getResources()
                    .getColor(R.color.color_e4e4e4));
            binding.tvNotifyTimeValue.setTextColor(getResources()
                    .getColor(R.color.color_e4e4e4));
        } else {
            binding.tvMenstrualPeriodLastDate.setTextColor(getResources()
                    .getColor(R.color.color_8a8a8a));
            binding.tvMenstrualPeriodBefore.setTextColor(getResources()
                    .getColor(R.color.color_8a8a8a));
            binding.tvMenstrualPeriodDuration.setTextColor(getResources()
                    .getColor(R.color.color_8a8a8a));
            binding.tvMenstrualPeriodCycle.setTextColor(getResources()
                    .getColor(R.color.color_8a8a8a));
            binding.tvNotifyTimeValue.setTextColor(getResources()
                    .getColor(R.color.color_8a8a8a));
        }

        // Period length and cycle length follow the same singular/plural rule as the lead-days
        // text.
        if (periodBean.menstrualDays > 1) {
            binding.tvMenstrualPeriodDuration.setText(periodBean.menstrualDays
                    + getString(R.string.sleep_diary_statistics_days));
        } else {
            binding.tvMenstrualPeriodDuration.setText(periodBean.menstrualDays
                    + getString(R.string.sleep_diary_statistics_day));
        }
        if (periodBean.menstrualCycleDays > 1) {
            binding.tvMenstrualPeriodCycle.setText(periodBean.menstrualCycleDays
                    + getString(R.string.sleep_diary_statistics_days));
        } else {
            binding.tvMenstrualPeriodCycle.setText(periodBean.menstrualCycleDays
                    + getString(R.string.sleep_diary_statistics_day));
        }

        // Saving here means a toggle or a confirmed picker choice is persisted immediately.
        AppSettings.setMenstrualPeriod(periodBean, syncCallback);

        // notifyTime holds minutes since midnight; for example, 510 is shown as hour 8 and minute
        // 30.
        binding.tvNotifyTimeValue.setText(TimeRangeFormatter.formatTime(this, periodBean.notifyTime / 60,
                periodBean.notifyTime % 60));
    }

    /**
     * All three show methods do nothing while the reminder is off.
     */
    private void showAdvanceDayPicker() {
        if (!periodBean.onOff) {
            return;
        }
        // Only the first wheel is shown because each list is a single column. The view is rebuilt
        // on every open, so it always reflects the current option list.
        advanceDayPopup.setColumnsVisible(new boolean[]{true, false, false});
        advanceDayPicker = advanceDayPopup.build();
        //picker数据列表
        advanceDayPicker.setPicker(advanceDayOptions, null, null);
        advanceDayPopup.refresh();
        //默认选择的项
        advanceDayPicker.setSelectOptions(advanceDaySelection.get(0));
        advanceDayPicker.show();
    }

    /**
     * Same steps as showAdvanceDayPicker, for the period length.
     */
    private void showMenstrualDaysPicker() {

        if (!periodBean.onOff) {
            return;
        }
        menstrualDaysPopup.setColumnsVisible(new boolean[]{true, false, false});
        menstrualDaysPicker = menstrualDaysPopup.build();
        //picker数据列表
        menstrualDaysPicker.setPicker(menstrualDaysOptions,
                null, null);
        menstrualDaysPopup.refresh();
        //默认选择的项
        menstrualDaysPicker.setSelectOptions(menstrualDaysSelection.get(0));
        menstrualDaysPicker.show();
    }

    /**
     * Same steps as showAdvanceDayPicker, for the cycle length.
     */
    private void showMenstrualCycleDaysPicker() {
        if (!periodBean.onOff) {
            return;
        }
        menstrualCycleDaysPopup.setColumnsVisible(new boolean[]{true, false, false});
        menstrualCycleDaysPicker = menstrualCycleDaysPopup.build();
        //picker数据列表
        menstrualCycleDaysPicker.setPicker(menstrualCycleDaysOptions,
                null, null);
        menstrualCycleDaysPopup.refresh();
        //默认选择的项
        menstrualCycleDaysPicker.setSelectOptions(menstrualCycleDaysSelection.get(0));
        menstrualCycleDaysPicker.show();
    }

    /**
     * The order matters: the selection lists and option lists must exist before the builders are
     * made and before loadData indexes into them.
     */
    private void initView() {
        advanceDaySelection = new ArrayList<>();
        menstrualDaysSelection = new ArrayList<>();
        menstrualCycleDaysSelection = new ArrayList<>();

        //初始化标题栏
        initTitle();

        initOptionLists();
        initAdvanceDayPicker();
        initMenstrualDaysPicker();
        initMenstrualCycleDaysPicker();

        loadData();
    }

    /**
     * Clears each list before filling it, so a second call after an hour-format change does not
     * duplicate entries.
     */
    private void initOptionLists() {
        advanceDayOptions.clear();
        menstrualDaysOptions.clear();
        menstrualCycleDaysOptions.clear();

        for (int i = 1; i <= 5; i++) {
            advanceDayOptions.add(String.valueOf(i));
        }

        // isLwDevice devices get lead days 1..3, period 3..15 and cycle 17..60. isDFDevice devices
        // keep lead days 1..5 and get period 3..8 and cycle 24..40. All other devices use period
        // 2..15 and cycle 15..90.
        if (SelroVikType.isLwDevice(DeviceCache.getBindDeviceType())) {
            advanceDayOptions.clear();
            for (int i = 1; i <= 3; i++) {
                advanceDayOptions.add(String.valueOf(i));
            }
            for (int i = 3; i <= 15; i++) {
                menstrualDaysOptions.add(String.valueOf(i));
            }
            for (int i = 17; i <= 60; i++) {
                menstrualCycleDaysOptions.add(String.valueOf(i));
            }
            menstrualDaysMin = 3;
            menstrualCycleDaysMin = 17;
        } else if (SelroVikType.isDFDevice(DeviceCache.getBindDeviceType())) {
            for (int i = 3; i <= 8; i++) {
                menstrualDaysOptions.add(String.valueOf(i));
            }
            for (int i = 24; i <= 40; i++) {
                menstrualCycleDaysOptions.add(String.valueOf(i));
            }
            menstrualDaysMin = 3;
            menstrualCycleDaysMin = 24;
        } else {

            for (int i = 2; i <= 15; i++) {
                menstrualDaysOptions.add(String.valueOf(i));
            }
            for (int i = 15; i <= 90; i++) {
                menstrualCycleDaysOptions.add(String.valueOf(i));
            }
        }

        // The hour, minute and am/pm lists feed the dialog in pickTime. These fields are declared
        // further down, but their initializers run at construction, before onCreate.
        hourOptions.clear();
        minuteOptions.clear();
        amPmOptions.clear();
        //分
        for (String value : minuteValues) {
            minuteOptions.add(value);
        }
        {
            // 24-hour format uses 00..23 with no am/pm column. 12-hour format uses 01..12 plus the
            // morning and afternoon labels.
            if (DateUtils.is24HourFormat(this)) {
                //24小时,没有单位
                amPmOptions.clear();
                //时
                for (String value : hours24) {
                    hourOptions.add(value);
                }
            } else {
                //12小时,带上午/下午
                for (String value : hours12) {
                    hourOptions.add(value);
                }
                amPmOptions.add(getString(R.string.morning));
                amPmOptions.add(getString(R.string.afternoon));
            }

        }
    }

    /**
     * The date picker is created on first use and then reused. Its range runs from minStartDate to
     * the moment it is built.
     */
    public void showStartDatePicker() {
        if (!periodBean.onOff) {
            return;
        }
        if (startDatePicker == null) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(new Date(minStartDate));
            //时间选择器
            startDatePicker = new DatePickerBuilder(this, new OnDateSelectListener() {
                @Override
                public void onDateSelect(Date date, View v) {
                    // A chosen date is saved straight away without going through updateViews, so
                    // only the date label is redrawn.
                    periodBean.startDate = date.getTime();
                    binding.tvMenstrualPeriodLastDate.setText(DateUtils.formatDate(date, false));
                    AppSettings.setMenstrualPeriod(periodBean, syncCallback);
                }
            })
                    .setLabelShown(true)
                    //单位色
                    .setLabelColor(0)
                    .setOnDateChangeListener(new OnDateChangeListener() {
                        @Override
                        public void onDateChanged(Date curDate) {

                        }
                    })
                    //年月日时分秒 的显示与否
                    .setVisibleFields(new boolean[]{true, true, true,
                            false, false, false})
                    .setOutsideCancelable(true)
                    .setOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setTextGravity(3)
                    .setLabelCentered(true)
                    .setDateRange(selectedDate, Calendar.getInstance())
                    .setTitleText("")
                    .setContentTextSize(12)
                    .build();

        /* 默认选中时间*/
            Calendar time = Calendar.getInstance();
            // The initial selection is the stored start date, or today if there is none. It is set
            // only when the picker is created, so later opens keep the picker's own last position.
            if (periodBean != null && periodBean.startDate > 0) {
                time.setTime(new Date(periodBean.startDate));
            }
            startDatePicker.setSelectedDate(time);
        }
        startDatePicker.show();
    }

    /**
     * Hour labels for the two formats: hours24 has 24 entries starting at 00, and hours12 has 12
     * entries from 01 to 12.
     */
    private final String[] hours24 = new String[]{
            "00", "01", "02", "03", "04", "05",
            "06", "07", "08", "09", "10", "11", "12",
            "13", "14", "15", "16", "17", "18", "19",
            "20", "21", "22", "23"
    };
    private final String[] hours12 = new String[]{
            "01", "02", "03", "04", "05",
            "06", "07", "08", "09", "10", "11", "12",
    };

    /**
     * Minutes come in five-minute steps, which is why pickTime divides by 5 to get an index into
     * this array.
     */
    private final String[] minuteValues = new String[]{
            "00", "05", "10", "15", "20", "25", "30",
            "35", "40", "45", "50", "55"
    };

    private List<String> hourOptions = new ArrayList<>();
    private List<String> minuteOptions = new ArrayList<>();
    private List<String> amPmOptions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_menstrual_period;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Behaves like the toolbar back arrow.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * binding must be assigned before initView, because loadData writes to its views. Registering
     * with EventBus lets onTimeHoursChangeEvent run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (viewDataBinding != null) {
            binding = (ActivityMenstrualPeriodBinding) viewDataBinding;
        }
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();

        initSyncCallback();

        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // After this, any later save that reads the field passes null.
        syncCallback = null;
    }

    /**
     * Delivered on the main thread because it touches views. It rebuilds the lists for the new
     * hour format and reloads the bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        initOptionLists();
        loadData();
    }

    /**
     * The View parameter is not read. Like the other pickers, this does nothing while the reminder
     * is off.
     */
    public void pickTime(View view) {
        if (!periodBean.onOff) {
            return;
        }
        // Converts stored minutes into dialog positions. For example, 510 gives hour 8 and a
        // minute index of 30 / 5 = 6, which is the "30" entry.
        int hour = periodBean.notifyTime / 60;
        int min = periodBean.notifyTime % 60 / 5;
        DeviceDialogUtils.showTimePickerDialog(this,
                getString(R.string.notify_time),
                getString(R.string.cancel),
                getString(R.string.submit),
                hourOptions, ""
                , minuteOptions, ""
                , amPmOptions
                , hour, min,
                new DeviceDialogUtils.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(String hourOfDay, String minute) {

                        // The chosen strings are parsed back, so "08" and "30" give 8 × 60 + 30 =
                        // 510. This save passes no callback and does not go through updateViews.
                        periodBean.notifyTime = NumberFormatUtils.parseInt(hourOfDay)
                                * 60 +
                                NumberFormatUtils.parseInt(minute);
                        AppSettings.setMenstrualPeriod(periodBean, null);
                        binding.tvNotifyTimeValue.setText(TimeRangeFormatter
                                .formatTime(DeviceMenstrualPeriodActivity.this, periodBean.notifyTime / 60
                                        , periodBean.notifyTime % 60));
                    }
                });

    }
}
