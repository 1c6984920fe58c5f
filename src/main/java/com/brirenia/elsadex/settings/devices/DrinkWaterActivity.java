/*
 * Lets the user edit the drink-water reminder. The reminder has an on/off switch with a start and
 * end hour, and a separate do-not-disturb switch has its own start and end hour, all kept in one
 * DrinkWaterBean that is read from and written back to AppSettings. onCreate runs initView, which
 * fills the option lists, creates four wheel pickers and loads the saved values into labels and
 * wheel positions; only afterwards does bindListeners attach the switch and row handlers. Each
 * picker confirmation turns wheel indices into an hour, keeps the two ends of its range from
 * sharing an hour, updates the bean and saves it at once. A time-format change posted on the
 * EventBus rebuilds the reminder option lists and reloads the reminder range.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.hb.devices.bo.set.DrinkWaterBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ActivityDrinkWaterBinding;

import app.callback.ResultCallback;
import app.device.sdk.callback.CodeResultCallback;
import lib.data.core.manager.AppSettings;
import app.event.TimeHoursChangeEvent;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import app.picker.builder.PickerBuilder;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;
import app.common.base.text.TextHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * The viewDataBinding field and setLeftClickListener are inherited, not declared here, so the
 * layout inflation and title-bar wiring come from BaseDeviceActivity or its parents.
 */
public class DrinkWaterActivity extends BaseDeviceActivity {
    /**
     * Typed view of viewDataBinding, assigned in onCreate and read by almost every method, so
     * nothing here may run before onCreate has set it.
     */
    private ActivityDrinkWaterBinding binding;
    /**
     * Builders for the reminder start and end wheels. They hold the confirm and cancel callbacks
     * and the current selection, and the show methods turn them into a fresh wheel view every time
     * a row is tapped.
     */
    private OptionsPickerBuilder startPicker;
    private OptionsPickerBuilder endPicker;
    /**
     * Most recent views built from the builders; each show method replaces them with a new build.
     */
    private OptionsPickerView<String> startWheel;
    private OptionsPickerView<String> endWheel;
    /**
     * Committed wheel positions as two entries, period column first and hour column second. A
     * cancelled pick or a switch toggle puts the builder back on them. Both lists are created in
     * initView before any loader or callback can touch them.
     */
    private ArrayList<Integer> startSelection;
    private ArrayList<Integer> endSelection;
    /**
     * The same builders, views and committed positions for the do-not-disturb start and end
     * wheels; the two selection lists are created at the start of initDndPickers.
     */
    private OptionsPickerBuilder dndStartPicker;
    private OptionsPickerBuilder dndEndPicker;
    private OptionsPickerView<String> dndStartWheel;
    private OptionsPickerView<String> dndEndWheel;
    private ArrayList<Integer> dndStartSelection;
    private ArrayList<Integer> dndEndSelection;
    /**
     * Switch states copied from the bean by the load methods and written back into the bean before
     * it is saved.
     */
    private boolean startOnOff;
    private boolean dndOnOff;
    /**
     * Settings object shared by every handler; each one changes fields and passes it to
     * AppSettings.setDrinkWater. It must be non-null before any listener fires, and both load
     * methods ensure this by creating a new bean when AppSettings returns none.
     */
    private DrinkWaterBean bean;
    /**
     * Passed to every save call; created in initResultCallback and cleared in onDestroy.
     */
    private CodeResultCallback resultCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drink_water;
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Returning true is what makes viewDataBinding available for the cast in onCreate.
     */
    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Wheel option lists, refilled in place by populateOptions. The start picker shows
     * sleepPeriods and sleepHours, the end picker shows startPeriods and startHours, the
     * do-not-disturb start picker shows dndPeriods and dndHours, and the do-not-disturb end picker
     * shows dndPeriods and dndEndHours. The confirm callbacks index these lists with the wheel
     * positions, so they must be filled before a wheel can be confirmed.
     */
    private List<String> sleepPeriods = new ArrayList<>();
    private List<String> sleepHours = new ArrayList<>();


    /**
     * The do-not-disturb lists are filled once, in initDndPickers, and the time-format event does
     * not refill them.
     */
    private List<String> dndPeriods = new ArrayList<>();
    private List<String> dndEndHours = new ArrayList<>();
    private List<String> endPeriods = new ArrayList<>();
    private List<String> startPeriods = new ArrayList<>();
    private List<String> startHours = new ArrayList<>();
    private List<String> dndHours = new ArrayList<>();

    /**
     * Back reports RESULT_OK whatever was changed; nothing needs saving here because each change
     * was saved when it was made.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The call order matters: initView needs binding, and bindListeners runs last so that the
     * setChecked calls made while loading do not reach the save listeners. initResultCallback only
     * has to come before the first user action, since no save happens during initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences binding right away, so this relies on the base class having
        // created viewDataBinding, which useDataBinding requests.
        if (viewDataBinding != null) {
            binding = (ActivityDrinkWaterBinding) viewDataBinding;
        }
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initResultCallback();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops onTimeHoursChangeEvent from reaching this activity after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        resultCallback = null;
    }

    /**
     * Delivered on the main thread because it rewrites labels and wheel positions. It refills the
     * reminder start and end lists in the current 12- or 24-hour format, then reloads the stored
     * reminder range so that the wheel indices match the new lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        refreshSleepOptions();
        refreshStartOptions();
        loadStartSettings();
    }

    /**
     * Each refresh helper only chooses which pair of lists populateOptions refills; this pair is
     * the one the reminder end wheel shows and its callback indexes.
     */
    private void refreshStartOptions() {
        populateOptions(startPeriods, startHours);
    }

    private void refreshDndStartOptions() {
        populateOptions(dndPeriods, dndHours);
    }

    private void refreshDndEndOptions() {
        populateOptions(endPeriods, dndEndHours);
    }

    private void refreshSleepOptions() {
        populateOptions(sleepPeriods, sleepHours);
    }

    /**
     * Builds the reminder end-time picker. The layout variant depends on whether the period label
     * comes before the hour. Its confirm handler converts the chosen positions into an hour, shows
     * it, moves the start one hour earlier if both would share an hour, and saves the bean.
     */
    private void initEndPicker() {
        int layoutRes;
        if (DateUtils.isNoonLabelFirst()) {
            layoutRes = R.layout.pickerview_custom_time_regular_sleep_options;
        } else {
            layoutRes = R.layout.pickerview_custom_behind_time_regular_sleep_options;
        }
        // Wheels show three items and do not wrap, appear as a dialog titled with the time string,
        // and use the layout chosen above; the cancel hook restores the last confirmed positions.
        endPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int position1, int position2, int position3, View v) {
                // Record the confirmed positions first and push them back onto the builder, so a
                // later cancel or switch toggle returns to this choice.
                endSelection.clear();
                endSelection.add(position1);
                endSelection.add(position2);
                endPicker.setSelectOptions(endSelection.get(0), endSelection.get(1));
                Date startDate = null;
                // In 24-hour mode the period column is hidden and an hour label sits at the index
                // equal to its hour, so the label is parsed without adjustment.
                if ((DateUtils.is24HourFormat(DrinkWaterActivity.this))) {
                    startDate = DateUtils.parseTime(startHours.get(position2), "");
                } else {
                    // In 12-hour mode labels 1 to 12 sit at indices 0 to 11, and position1 is 0
                    // for morning or 1 for afternoon. An afternoon label other than 12 gets 12
                    // hours added, so afternoon index 2 (label 3, hour 3) becomes hour 15. A
                    // morning 12 (index 11) loses 12 hours and becomes hour 0, and an afternoon 12
                    // stays hour 12.
                    binding.endNoon.setText(startPeriods.get(position1));
                    startDate = DateUtils.parseTime(startHours.get(position2), "");
                    if (position1 == 1 && (position2 != 11)) {
                        startDate = TextHelper.addHours(startDate, 12);
                    } else if (position1 == 0 && position2 == 11) {
                        startDate = new DateTime(startDate).minusHours(12).toDate();
                    }

                }
                // The value text shows the raw label; in 12-hour mode the period is shown
                // separately in endNoon, set above.
                binding.endValue.setText(startHours.get(position2));
                Date dndStartDate = null;
                // end hour equal to the start hour: move the start one hour earlier
                if (bean.startHour == DateUtils.getHour(startDate)) {
                    // Example: with the start stored as 9 and the end picked as 9, the start
                    // becomes 8, and the start wheel, start text and start period label are then
                    // moved to match.
                    dndStartDate = new DateTime(startDate.getTime()).minusHours(1).toDate();
                    int hoursPeriod = DateUtils.getDisplayHour(dndStartDate);
                    if ((DateUtils.is24HourFormat(DrinkWaterActivity.this))) {
                        binding.startValue.setText(DateUtils.formatTime(dndStartDate, ""));
                        if (startPicker != null) {
                            // In 24-hour mode the display hour is used directly as the hour index,
                            // with the hidden period column at 0.
                            startPicker.setSelectOptions(0, hoursPeriod);
                            startSelection.clear();
                            startSelection.add(0);
                            startSelection.add(hoursPeriod);
                        }
                    } else {
                        String dndStartEndPeriod = DateUtils.formatTime(dndStartDate, "");
                        // A display hour of 0 becomes 12 so that the index hoursPeriod - 1 is 11,
                        // the 12 label, and not -1.
                        if (hoursPeriod == 0) {
                            hoursPeriod = 12;
                        }
                        if (startPicker != null) {
                            // Hours 12 to 23 use the afternoon column. For 13 to 23 the text is
                            // built from the time 12 hours earlier, so 14:00 is written from 2:00;
                            // hour 12 keeps its own text.
                            if (DateUtils.getHour(dndStartDate) >= 12) {
                                startPicker.setSelectOptions(1, hoursPeriod - 1);
                                startSelection.clear();
                                startSelection.add(1);
                                startSelection.add(hoursPeriod - 1);
                                binding.startNoon.setText(getString(R.string.afternoon));
                                if (DateUtils.getHour(dndStartDate) != 12) {
                                    dndStartEndPeriod = TextHelper.formatMinusHours(new DateTime(dndStartDate.getTime()), 12, "");
                                }
                            } else if (DateUtils.getHour(dndStartDate) < 1) {
                                binding.startNoon.setText(getString(R.string.morning));
                                dndStartEndPeriod = TextHelper.formatPlusHours(new DateTime(dndStartDate.getTime()), 12, "");
                                startPicker.setSelectOptions(0,hoursPeriod - 1);
                                startSelection.clear();
                                startSelection.add(0);
                                startSelection.add(hoursPeriod - 1);
                            } else {
                                binding.startNoon.setText(getString(R.string.morning));
                                startPicker.setSelectOptions(0,hoursPeriod - 1);
                                startSelection.clear();
                                startSelection.add(0);
                                startSelection.add(hoursPeriod - 1);
                            }
                        }
                        binding.startValue.setText(dndStartEndPeriod);
                    }
                }

                // The stored start changes only when the collision above moved it; otherwise the
                // existing start is saved unchanged.
                if (dndStartDate != null) {
                    bean.startHour = DateUtils.getHour(dndStartDate);
                    bean.startMinute = DateUtils.getMinute(dndStartDate);
                }
                // The end always takes the chosen time, minutes included, and each picker save
                // resets interval to 45.
                bean.endHour = DateUtils.getHour(startDate);
                bean.endMinute = DateUtils.getMinute(startDate);
                bean.interval = 45;

                // Saves at once; the outcome goes to resultCallback.
                AppSettings.setDrinkWater(DrinkWaterActivity.this.bean, resultCallback);
            }
        })
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(3)
                .setTitleColor(getColor(R.color.white))
                .isDialog(true)
                .isRestoreItem(true)
                .setLayoutRes(layoutRes, null)
                .setCyclic(false)
                .isCenterLabel(true)
                .setTitleText(getString(R.string.time_name))
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling puts the last confirmed positions back on the builder, so the
                        // wheel the user scrolled without confirming does not become the starting
                        // point of the next build.
                        endPicker.setSelectOptions(endSelection.get(0), endSelection.get(1));
                    }
                });
    }

    /**
     * The callback discards errorCode and msg, so nothing on screen reacts to the outcome of a
     * save.
     */
    private void initResultCallback() {
        resultCallback = new CodeResultCallback() {
            @Override
            public void onResult(int errorCode, String msg) {
            }
        };
    }

    /**
     * Attaches handlers after the initial load. Each switch handler recolors its labels, puts the
     * committed positions back on both of its builders, stores the new flag in the bean and saves.
     * The four rows open their pickers, and the title bar's left button finishes with RESULT_OK
     * just as Back does.
     */
    private void bindListeners() {
        binding.reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked calls this listener only when the state actually changes. A reload
                // from onTimeHoursChangeEvent that flips the stored flag therefore also saves
                // through here.
                startOnOff = isChecked;
                if (isChecked) {
                    binding.startValue.setTextColor(getResources().getColor(R.color.color_e4e4e4));
                    TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_e4e4e4, binding.endValue);
                    TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_e4e4e4, binding.startNoon);
                    TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_e4e4e4, binding.endNoon);
                    // Both branches put back the same committed positions; only the label colors
                    // differ.
                    startPicker.setSelectOptions(startSelection.get(0), startSelection.get(1));
                    endPicker.setSelectOptions(endSelection.get(0), endSelection.get(1));
                } else {
                    binding.startValue.setTextColor(getResources().getColor(R.color.color_8a8a8a));
                    TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_8a8a8a, binding.endValue);
                    TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_8a8a8a, binding.startNoon);
                    TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_8a8a8a, binding.endNoon);
                    startPicker.setSelectOptions(startSelection.get(0), startSelection.get(1));
                    endPicker.setSelectOptions(endSelection.get(0), endSelection.get(1));
                }
                // Only onOff changes here; the times already in the bean are saved as they are.
                bean.onOff = startOnOff;
                AppSettings.setDrinkWater(bean, resultCallback);
            }
        });
        binding.dndSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the new state in onOffDND; the do-not-disturb wheels are put back on
                // their committed positions in either state.
                dndOnOff = isChecked;
                if (isChecked) {
                    binding.dndStartValue.setTextColor(getResources().getColor(R.color.color_e4e4e4));
                    TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_e4e4e4, binding.dndEndValue);
                    TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_e4e4e4, binding.startNoon);
                    TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_e4e4e4, binding.endNoon);
                } else {
                    binding.dndStartValue.setTextColor(getResources().getColor(R.color.color_8a8a8a));
                    TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_8a8a8a, binding.dndEndValue);
                    TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_8a8a8a, binding.startNoon);
                    TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_8a8a8a, binding.endNoon);
                }
                dndStartPicker.setSelectOptions(dndStartSelection.get(0), dndStartSelection.get(1));
                dndEndPicker.setSelectOptions(dndEndSelection.get(0), dndEndSelection.get(1));
                bean.onOffDND = isChecked;
                AppSettings.setDrinkWater(bean, resultCallback);
            }
        });
        // The title-bar back button mirrors onBackPressed.
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // Each row opens its picker. All four builders already exist when these are attached,
        // because initView builds them before bindListeners runs.
        binding.startRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartTimePicker();
            }
        });
        binding.endRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndTimePicker();
            }
        });
        binding.dndStartRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDndStartPicker();
            }
        });
        binding.dndEndRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDndEndPicker();
            }
        });
    }

    /**
     * Reads the stored settings into the do-not-disturb labels and wheel positions. It replaces
     * bean with whatever AppSettings returns and creates a new bean with a default range when none
     * is stored. dndStartPicker and dndEndPicker must be built first, because the default branches
     * call them without null checks.
     */
    private void loadDndSettings() {
        bean = AppSettings.getDrinkWater();

        if (bean != null) {
            int startHour = bean.dndStartHour;
            int startMin = bean.dndStartMinute;
            int endHour = bean.dndEndHour;
            int endMin = bean.dndEndMinute;
            dndOnOff = bean.onOffDND;

            // Both hours equal to 0 counts as unset and gets the default range, with the end 12
            // hours after the start.
            if (startHour == 0 && endHour == 0) {
                Date dndStartDate = DateUtils.parseTime("", "");
                bean.dndStartHour = DateUtils.getHour(dndStartDate);
                bean.dndStartMinute = DateUtils.getMinute(dndStartDate);
                // End hour and minute come from the start time plus 12 hours; a start of 8:00
                // would give an end of 20:00.
                bean.dndEndHour = DateUtils.getHour(new DateTime(dndStartDate.getTime()).plusHours(12).toDate());
                bean.dndEndMinute = DateUtils.getMinute(new DateTime(dndStartDate.getTime()).plusHours(12).toDate());
                bean.interval = 45;

                if (DateUtils.is24HourFormat(this)) {
                    binding.dndStartValue.setText("");
                    binding.dndStartNoon.setVisibility(View.GONE);

                    binding.dndEndNoon.setVisibility(View.GONE);
                    binding.dndEndValue.setText("");

                    // Default wheel positions are hour 8 and hour 20, which are indices 8 and 20
                    // in the 24-hour list.
                    dndStartPicker.setSelectOptions(0, 8);
                    dndStartSelection.clear();
                    dndStartSelection.add(0);
                    dndStartSelection.add(8);

                    dndEndPicker.setSelectOptions(0, 20);
                    dndEndSelection.clear();
                    dndEndSelection.add(0);
                    dndEndSelection.add(20);
                } else {
                    binding.dndStartValue.setText("");
                    binding.dndStartNoon.setVisibility(View.VISIBLE);

                    binding.dndEndNoon.setVisibility(View.VISIBLE);

                    binding.dndEndValue.setText("");
                    // The 12-hour equivalents: morning index 7 is label 8, and afternoon index 7
                    // is label 8, that is 20:00, so both formats open on the same range.
                    dndStartPicker.setSelectOptions(0, 7);
                    dndStartSelection.clear();
                    dndStartSelection.add(0);
                    dndStartSelection.add(7);

                    dndEndPicker.setSelectOptions(1, 7);
                    dndEndSelection.clear();
                    dndEndSelection.add(1);
                    dndEndSelection.add(7);
                }
            } else {
                // The stored hour and minute are turned into Dates so they can be formatted for
                // the labels and mapped back to wheel indices.
                long dndStartTime = DateUtils.toDate(startHour, startMin).getTime();
                long dndEndTime = DateUtils.toDate(endHour, endMin).getTime();

                Date dndStartDate = new Date(dndStartTime);
                Date dndEndDate = new Date(dndEndTime);

                String dndStartText = DateUtils.formatTime(dndStartDate, "");
                String dndEndText = DateUtils.formatTime(dndEndDate, "");

                // getHourIndex gives the hour column for each end; in 24-hour mode it is used as
                // is, with the period column at 0.
                int startPeriod = DateUtils.getHourIndex(dndStartDate, this);
                int endPeriod = DateUtils.getHourIndex(dndEndDate, this);

                if ((DateUtils.is24HourFormat(DrinkWaterActivity.this))) {
                    binding.dndStartNoon.setVisibility(View.GONE);
                    binding.dndEndNoon.setVisibility(View.GONE);

                    if (dndStartPicker != null) {
                        dndStartPicker.setSelectOptions(0, startPeriod);
                        dndStartSelection.clear();
                        dndStartSelection.add(0);
                        dndStartSelection.add(startPeriod);
                    }
                    if (dndEndPicker != null) {
                        dndEndPicker.setSelectOptions(0, endPeriod);
                        dndEndSelection.clear();
                        dndEndSelection.add(0);
                        dndEndSelection.add(endPeriod);
                    }
                } else {
                    dndStartText = DateUtils.formatTime(dndStartDate, "");
                    dndEndText = DateUtils.formatTime(dndEndDate, "");
                    binding.dndStartNoon.setVisibility(View.VISIBLE);
                    binding.dndEndNoon.setVisibility(View.VISIBLE);

                    // In 12-hour mode an index of 0 is treated as 12 and then reduced by one, so
                    // it selects index 11, the 12 label. Any other value v selects index v - 1,
                    // where label v sits.
                    if (startPeriod == 0) {
                        startPeriod = 12;
                    }
                    if (dndStartPicker != null) {

                        // Hours 12 to 23 select the afternoon column. Except at 12, their text
                        // comes from the time 12 hours earlier, so 15:30 is written from 3:30.
                        if (DateUtils.getHour(dndStartDate) >= 12) {
                            dndStartPicker.setSelectOptions(1, startPeriod - 1);
                            dndStartSelection.clear();
                            dndStartSelection.add(1);
                            dndStartSelection.add(startPeriod - 1);
                            binding.dndStartNoon.setText(getString(R.string.afternoon));
                            if (DateUtils.getHour(dndStartDate) != 12) {
                                dndStartText = TextHelper.formatMinusHours(new DateTime(dndStartDate.getTime()), 12, "");
                            }
                        } else if (DateUtils.getHour(dndStartDate) < 1) {
                            binding.dndStartNoon.setText(getString(R.string.morning));
                            dndStartText = TextHelper.formatPlusHours(new DateTime(dndStartDate.getTime()), 12, "");
                            dndStartPicker.setSelectOptions(0,startPeriod - 1);
                            dndStartSelection.clear();
                            dndStartSelection.add(0);
                            dndStartSelection.add(startPeriod - 1);
                        } else {
                            binding.dndStartNoon.setText(getString(R.string.morning));
                            dndStartPicker.setSelectOptions(0,startPeriod - 1);
                            dndStartSelection.clear();
                            dndStartSelection.add(0);
                            dndStartSelection.add(startPeriod - 1);
                        }
                    }
                    // The end wheel uses the same mapping: 0 becomes 12, then afternoon, midnight
                    // and morning are handled as for the start.
                    if (endPeriod == 0) {
                        endPeriod = 12;
                    }
                    if (dndEndPicker != null) {
                        if (DateUtils.getHour(dndEndDate) >= 12) {
                            dndEndPicker.setSelectOptions(1,endPeriod - 1);
                            dndEndSelection.clear();
                            dndEndSelection.add(1);
                            dndEndSelection.add(endPeriod - 1);
                            binding.dndEndNoon.setText(getString(R.string.afternoon));
                            if (DateUtils.getHour(dndEndDate) != 12) {
                                dndEndText = TextHelper.formatMinusHours(new DateTime(dndEndDate.getTime()), 12, "");
                            }
                        } else if (DateUtils.getHour(dndEndDate) < 1) {
                            binding.dndEndNoon.setText(getString(R.string.morning));
                            dndEndText = TextHelper.formatPlusHours(new DateTime(dndEndDate.getTime()), 12, "");
                            dndEndPicker.setSelectOptions(0,endPeriod - 1);
                            dndEndSelection.clear();
                            dndEndSelection.add(0);
                            dndEndSelection.add(endPeriod - 1);
                        } else {
                            binding.dndEndNoon.setText(getString(R.string.morning));
                            dndEndPicker.setSelectOptions(0,endPeriod - 1);
                            dndEndSelection.clear();
                            dndEndSelection.add(0);
                            dndEndSelection.add(endPeriod - 1);
                        }
                    }

                }
                // The texts are written even when a builder is null; only the wheel positions
                // depend on the builders.
                binding.dndStartValue.setText(dndStartText);
                binding.dndEndValue.setText(dndEndText);
            }
        } else {
            // Nothing stored: a new bean is created with a start and an end 12 hours later,
            // interval 45, and the texts are cleared.
            bean = new DrinkWaterBean();

            Date dndStartDate = DateUtils.parseTime("", "");
            bean.dndStartHour = DateUtils.getHour(dndStartDate);
            bean.dndStartMinute = DateUtils.getMinute(dndStartDate);
            bean.dndEndHour = DateUtils.getHour(new DateTime(dndStartDate.getTime()).plusHours(12).toDate());
            bean.dndEndMinute = DateUtils.getMinute(new DateTime(dndStartDate.getTime()).plusHours(12).toDate());
            bean.interval = 45;

            if (DateUtils.is24HourFormat(this)) {
                binding.dndStartValue.setText("");
                binding.dndStartNoon.setVisibility(View.GONE);

                binding.dndEndNoon.setVisibility(View.GONE);
                binding.dndEndValue.setText("");

                dndStartPicker.setSelectOptions(0, 8);
                dndStartSelection.clear();
                dndStartSelection.add(0);
                dndStartSelection.add(8);

                dndEndPicker.setSelectOptions(0, 20);
                dndEndSelection.clear();
                dndEndSelection.add(0);
                dndEndSelection.add(20);
            } else {
                binding.startValue.setText("");
                binding.startNoon.setVisibility(View.VISIBLE);
                binding.endNoon.setVisibility(View.VISIBLE);
                binding.endValue.setText("");

                startPicker.setSelectOptions(0, 7);
                dndStartSelection.clear();
                dndStartSelection.add(0);
                dndStartSelection.add(7);

                dndEndPicker.setSelectOptions(1, 7);
                dndEndSelection.clear();
                dndEndSelection.add(1);
                dndEndSelection.add(7);
            }
        }

        bean.onOff = dndOnOff;
        // At startup this runs before bindListeners, so setting the switch here does not trigger a
        // save.
        binding.dndSwitch.setChecked(dndOnOff);
        // The view built here is kept in dndStartWheel; showDndStartPicker builds a new one
        // whenever the row is tapped.
        dndStartWheel = dndStartPicker.build();
        if (dndOnOff) {
            binding.startValue.setTextColor(getResources().getColor(R.color.color_e4e4e4));
            TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_e4e4e4, binding.endValue);
            TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_e4e4e4, binding.startNoon);
            TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_e4e4e4, binding.endNoon);
        } else {
            binding.startValue.setTextColor(getResources().getColor(R.color.color_8a8a8a));
            TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_8a8a8a, binding.endValue);
            TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_8a8a8a, binding.startNoon);
            TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_8a8a8a, binding.endNoon);
        }
    }

    /**
     * Builds the reminder start picker. It mirrors initEndPicker but reads sleepPeriods and
     * sleepHours, and when both ends would share an hour it pushes the end one hour later.
     */
    private void initStartPicker() {
        int layoutRes;
        if (DateUtils.isNoonLabelFirst()) {
            layoutRes = R.layout.pickerview_custom_time_regular_sleep_options;
        } else {
            layoutRes = R.layout.pickerview_custom_behind_time_regular_sleep_options;
        }
        startPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int position1, int position2, int position3, View v) {
                startSelection.clear();
                startSelection.add(position1);
                startSelection.add(position2);
                // Confirmed positions are stored and pushed back onto the builder, so the next
                // build opens here.
                startPicker.setSelectOptions(startSelection.get(0), startSelection.get(1));
                Date startDate = null;
                if ((DateUtils.is24HourFormat(DrinkWaterActivity.this))) {
                    startDate = DateUtils.parseTime(sleepHours.get(position2), "");
                } else {
                    binding.startNoon.setText(sleepPeriods.get(position1));
                    startDate = DateUtils.parseTime(sleepHours.get(position2), "");
                    // Same 12-hour conversion as the end picker: afternoon adds 12 hours unless
                    // the label is 12, and a morning 12 becomes hour 0.
                    if (position1 == 1 && (position2 != 11)) {
                        startDate = TextHelper.addHours(startDate, 12);
                    } else if (position1 == 0 && position2 == 11) {
                        startDate = new DateTime(startDate).minusHours(12).toDate();
                    }

                }
                binding.startValue.setText(sleepHours.get(position2));
                Date dndStartDate = null;
                // start hour equal to the end hour: move the end one hour later
                if (bean.endHour == DateUtils.getHour(startDate)) {
                    // Example: with the end stored as 17 and the start picked as 17, the end
                    // becomes 18, and the end wheel, end text and end period label follow.
                    dndStartDate = new DateTime(startDate.getTime()).plusHours(1).toDate();
                    int hoursPeriod = DateUtils.getDisplayHour(dndStartDate);
                    if ((DateUtils.is24HourFormat(DrinkWaterActivity.this))) {
                        binding.endValue.setText(DateUtils.formatTime(dndStartDate, ""));
                        if (endPicker != null) {
                            endPicker.setSelectOptions(0, hoursPeriod);
                            endSelection.clear();
                            endSelection.add(0);
                            endSelection.add(hoursPeriod);
                        }
                    } else {
                        String dndStartEndPeriod = DateUtils.formatTime(dndStartDate, "");
                        // A display hour of 0 becomes 12, so hoursPeriod - 1 is index 11, the 12
                        // label.
                        if (hoursPeriod == 0) {
                            hoursPeriod = 12;
                        }
                        if (endPicker != null) {
                            // From hour 12 on, the moved end uses the afternoon column; for 13 to
                            // 23 its text comes from the time 12 hours earlier, so 18:00 is
                            // written from 6:00.
                            if (DateUtils.getHour(dndStartDate) >= 12) {
                                endPicker.setSelectOptions(1, hoursPeriod - 1);
                                endSelection.clear();
                                endSelection.add(1);
                                endSelection.add(hoursPeriod - 1);
                                binding.endNoon.setText(getString(R.string.afternoon));
                                if (DateUtils.getHour(dndStartDate) != 12) {
                                    dndStartEndPeriod = TextHelper.formatMinusHours(new DateTime(dndStartDate.getTime()), 12, "");
                                }
                            } else if (DateUtils.getHour(dndStartDate) < 1) {
                                binding.endNoon.setText(getString(R.string.morning));
                                dndStartEndPeriod = TextHelper.formatPlusHours(new DateTime(dndStartDate.getTime()), 12, "");
                                endPicker.setSelectOptions(0,hoursPeriod - 1);
                                endSelection.clear();
                                endSelection.add(0);
                                endSelection.add(hoursPeriod - 1);
                            } else {
                                binding.endNoon.setText(getString(R.string.morning));
                                endPicker.setSelectOptions(0,hoursPeriod - 1);
                                endSelection.clear();
                                endSelection.add(0);
                                endSelection.add(hoursPeriod - 1);
                            }
                        }
                        binding.endValue.setText(dndStartEndPeriod);
                    }
                }

                // The start always takes the chosen time; the end changes only if the collision
                // above moved it.
                bean.startHour = DateUtils.getHour(startDate);
                bean.startMinute = DateUtils.getMinute(startDate);
                if (dndStartDate != null) {
                    bean.endHour = DateUtils.getHour(dndStartDate);
                    bean.endMinute = DateUtils.getMinute(dndStartDate);
                }
                bean.interval = 45;

                AppSettings.setDrinkWater(bean, resultCallback);
            }
        })
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(3)
                .setTitleColor(getColor(R.color.white))
                .isDialog(true)
                .isRestoreItem(true)
                .setTitleText(getString(R.string.time_name))
                .isCenterLabel(true)
                .setLayoutRes(layoutRes, null)
                .setCyclic(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel puts the last confirmed start positions back on the builder, as
                        // the end picker does.
                        startPicker.setSelectOptions(startSelection.get(0), startSelection.get(1));
                    }
                });
    }

    /**
     * Reminder counterpart of loadDndSettings, using startHour and endHour with the reminder
     * wheels, labels and switch. It runs at the end of initView and again on every time-format
     * event, and each run replaces bean with a fresh read from AppSettings. startPicker and
     * endPicker must exist, because the default branches use them without checks.
     */
    private void loadStartSettings() {
        bean = AppSettings.getDrinkWater();

        if (bean != null) {
            int startHour = bean.startHour;
            int startMin = bean.startMinute;
            int endHour = bean.endHour;
            int endMin = bean.endMinute;
            startOnOff = bean.onOff;

            // Zero start and end hours count as unset and get the default range, with the end 12
            // hours after the start.
            if (startHour == 0 && endHour == 0) {
                Date startDate = DateUtils.parseTime("", "");
                bean.startHour = DateUtils.getHour(startDate);
                bean.startMinute = DateUtils.getMinute(startDate);
                bean.endHour = DateUtils.getHour(new DateTime(startDate.getTime()).plusHours(12).toDate());
                bean.endMinute = DateUtils.getMinute(new DateTime(startDate.getTime()).plusHours(12).toDate());
                bean.interval = 45;

                if (DateUtils.is24HourFormat(this)) {
                    binding.startValue.setText("");
                    binding.startNoon.setVisibility(View.GONE);
                    binding.endNoon.setVisibility(View.GONE);
                    binding.endValue.setText("");

                    // The 24-hour defaults select hour 8 and hour 20, since in that list the index
                    // equals the hour.
                    startPicker.setSelectOptions(0, 8);
                    startSelection.clear();
                    startSelection.add(0);
                    startSelection.add(8);

                    endPicker.setSelectOptions(0, 20);
                    endSelection.clear();
                    endSelection.add(0);
                    endSelection.add(20);
                } else {
                    binding.startValue.setText("");
                    binding.startNoon.setVisibility(View.VISIBLE);
                    binding.endNoon.setVisibility(View.VISIBLE);
                    binding.endValue.setText("");

                    // The 12-hour defaults are morning label 8 (index 7) to afternoon label 8
                    // (index 7), that is 8:00 to 20:00, the same range as in 24-hour mode.
                    startPicker.setSelectOptions(0, 7);
                    startSelection.clear();
                    startSelection.add(0);
                    startSelection.add(7);

                    endPicker.setSelectOptions(1, 7);
                    endSelection.clear();
                    endSelection.add(1);
                    endSelection.add(7);
                }
            } else {
                // The stored values are rebuilt as Dates, so the labels and wheel indices come
                // from the same time.
                long startTime = DateUtils.toDate(startHour, startMin).getTime();
                long endTime = DateUtils.toDate(endHour, endMin).getTime();

                Date startDate = new Date(startTime);
                Date endDate = new Date(endTime);

                String startText = DateUtils.formatTime(startDate, "");
                String endText = DateUtils.formatTime(endDate, "");

                // Hour-column indices for both ends; they are used directly in 24-hour mode and
                // adjusted below in 12-hour mode.
                int startPeriod = DateUtils.getHourIndex(startDate, this);
                int endPeriod = DateUtils.getHourIndex(endDate, this);

                if ((DateUtils.is24HourFormat(DrinkWaterActivity.this))) {
                    binding.startNoon.setVisibility(View.GONE);
                    binding.endNoon.setVisibility(View.GONE);

                    if (startPicker != null) {
                        startPicker.setSelectOptions(0, startPeriod);
                        startSelection.clear();
                        startSelection.add(0);
                        startSelection.add(startPeriod);
                    }
                    if (endPicker != null) {
                        endPicker.setSelectOptions(0, endPeriod);
                        endSelection.clear();
                        endSelection.add(0);
                        endSelection.add(endPeriod);
                    }
                } else {
                    startText = DateUtils.formatTime(startDate, "");
                    endText = DateUtils.formatTime(endDate, "");
                    binding.startNoon.setVisibility(View.VISIBLE);
                    binding.endNoon.setVisibility(View.VISIBLE);

                    // An index of 0 becomes 12, so the selection is index 11, the 12 label, and
                    // not -1.
                    if (startPeriod == 0) {
                        startPeriod = 12;
                    }
                    if (startPicker != null) {
                        // Afternoon column for hours 12 to 23. Except at 12, the text comes from
                        // the time 12 hours earlier, so 21:00 is written from 9:00.
                        if (DateUtils.getHour(startDate) >= 12) {
                            startPicker.setSelectOptions(1,startPeriod - 1);
                            startSelection.clear();
                            startSelection.add(1);
                            startSelection.add(startPeriod - 1);
                            binding.startNoon.setText(getString(R.string.afternoon));
                            if (DateUtils.getHour(startDate) != 12) {
                                startText = TextHelper.formatMinusHours(new DateTime(startDate.getTime()), 12, "");
                            }
                        } else if (DateUtils.getHour(startDate) < 1) {
                            binding.startNoon.setText(getString(R.string.morning));
                            startText = TextHelper.formatPlusHours(new DateTime(startDate.getTime()), 12, "");
                            startPicker.setSelectOptions(0,startPeriod - 1);
                            startSelection.clear();
                            startSelection.add(0);
                            startSelection.add(startPeriod - 1);
                        } else {
                            binding.startNoon.setText(getString(R.string.morning));
                            startPicker.setSelectOptions(0,startPeriod - 1);
                            startSelection.clear();
                            startSelection.add(0);
                            startSelection.add(startPeriod - 1);
                        }
                    }
                    // The end wheel uses the same 0-to-12 fix and the same afternoon, midnight and
                    // morning branches.
                    if (endPeriod == 0) {
                        endPeriod = 12;
                    }
                    if (endPicker != null) {
                        if (DateUtils.getHour(endDate) >= 12) {
                            endPicker.setSelectOptions(1,endPeriod - 1);
                            endSelection.clear();
                            endSelection.add(1);
                            endSelection.add(endPeriod - 1);
                            binding.endNoon.setText(getString(R.string.afternoon));
                            if (DateUtils.getHour(endDate) != 12) {
                                endText = TextHelper.formatMinusHours(new DateTime(endDate.getTime()), 12, "");
                            }
                        } else if (DateUtils.getHour(endDate) < 1) {
                            binding.endNoon.setText(getString(R.string.morning));
                            endText = TextHelper.formatPlusHours(new DateTime(endDate.getTime()), 12, "");
                            endPicker.setSelectOptions(0,endPeriod - 1);
                            endSelection.clear();
                            endSelection.add(0);
                            endSelection.add(endPeriod - 1);
                        } else {
                            binding.endNoon.setText(getString(R.string.morning));
                            endPicker.setSelectOptions(0,endPeriod - 1);
                            endSelection.clear();
                            endSelection.add(0);
                            endSelection.add(endPeriod - 1);
                        }
                    }

                }
                // The label texts are set last, after any 12-hour rewrite above.
                binding.startValue.setText(startText);
                binding.endValue.setText(endText);
            }
        } else {
            // No stored settings: a new bean gets a start, an end 12 hours later and interval 45,
            // with cleared texts and the default 8-to-20 wheel positions in both formats.
            bean = new DrinkWaterBean();

            Date startDate = DateUtils.parseTime("", "");
            bean.startHour = DateUtils.getHour(startDate);
            bean.startMinute = DateUtils.getMinute(startDate);
            bean.endHour = DateUtils.getHour(new DateTime(startDate.getTime()).plusHours(12).toDate());
            bean.endMinute = DateUtils.getMinute(new DateTime(startDate.getTime()).plusHours(12).toDate());
            bean.interval = 45;

            if (DateUtils.is24HourFormat(this)) {
                binding.startValue.setText("");
                binding.startNoon.setVisibility(View.GONE);
                binding.endNoon.setVisibility(View.GONE);
                binding.endValue.setText("");

                startPicker.setSelectOptions(0, 8);
                startSelection.clear();
                startSelection.add(0);
                startSelection.add(8);

                endPicker.setSelectOptions(0, 20);
                endSelection.clear();
                endSelection.add(0);
                endSelection.add(20);
            } else {
                binding.startValue.setText("");
                binding.startNoon.setVisibility(View.VISIBLE);
                binding.endNoon.setVisibility(View.VISIBLE);
                binding.endValue.setText("");

                startPicker.setSelectOptions(0, 7);
                startSelection.clear();
                startSelection.add(0);
                startSelection.add(7);

                endPicker.setSelectOptions(1, 7);
                endSelection.clear();
                endSelection.add(1);
                endSelection.add(7);
            }
        }

        // Copies the loaded flag back into the bean and onto the switch. On the first load no
        // listener is attached yet; on a later reload a changed state fires the save listener.
        bean.onOff = startOnOff;
        binding.reminderSwitch.setChecked(startOnOff);
        // The build result is kept in startWheel; showStartTimePicker builds again anyway.
        startWheel = startPicker.build();
        // The label colors follow the switch, with one color when it is on and the other when it
        // is off.
        if (startOnOff) {
            binding.startValue.setTextColor(getResources().getColor(R.color.color_e4e4e4));
            TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_e4e4e4, binding.endValue);
            TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_e4e4e4, binding.startNoon);
            TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_e4e4e4, binding.endNoon);
        } else {
            binding.startValue.setTextColor(getResources().getColor(R.color.color_8a8a8a));
            TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_8a8a8a, binding.endValue);
            TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_8a8a8a, binding.startNoon);
            TextHelper.setTextColorRes(DrinkWaterActivity.this, R.color.color_8a8a8a, binding.endNoon);
        }
    }

    /**
     * Creates the do-not-disturb selection lists and fills the option lists, builds both
     * do-not-disturb pickers, and only then loads the stored values. The lists and builders must
     * exist before loadDndSettings writes to them.
     */
    private void initDndPickers() {
        dndStartSelection = new ArrayList<>();
        dndEndSelection = new ArrayList<>();
        refreshDndStartOptions();
        refreshDndEndOptions();
        int layoutRes;
        if (DateUtils.isNoonLabelFirst()) {
            layoutRes = R.layout.pickerview_custom_time_regular_sleep_options;
        } else {
            layoutRes = R.layout.pickerview_custom_behind_time_regular_sleep_options;
        }
        dndStartPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int position1, int position2, int position3, View v) {
                // Positions are recorded first and pushed back onto the builder, as in the
                // reminder pickers.
                dndStartSelection.clear();
                dndStartSelection.add(position1);
                dndStartSelection.add(position2);
                dndStartPicker.setSelectOptions(dndStartSelection.get(0), dndStartSelection.get(1));
                Date startDate = null;
                // Same 24- and 12-hour conversion of the chosen label into an hour; this picker
                // does not set the period label on confirmation.
                if ((DateUtils.is24HourFormat(DrinkWaterActivity.this))) {
                    startDate = DateUtils.parseTime(dndHours.get(position2), "");
                } else {
                    startDate = DateUtils.parseTime(dndHours.get(position2), "");
                    if (position1 == 1 && (position2 != 11)) {
                        startDate = TextHelper.addHours(startDate, 12);
                    } else if (position1 == 0 && position2 == 11) {
                        startDate = new DateTime(startDate).minusHours(12).toDate();
                    }

                }
                binding.dndStartValue.setText(dndHours.get(position2));
                Date dndStartDate = null;
                // Unlike the reminder pickers, a collision with the stored end moves the chosen
                // start itself one hour earlier. For example, picking 22 when the end is 22 saves
                // 21 and moves this wheel onto it.
                if (bean.dndEndHour == DateUtils.getHour(startDate)) {
                    dndStartDate = new DateTime(startDate.getTime()).minusHours(1).toDate();
                    int hoursPeriod = DateUtils.getDisplayHour(dndStartDate);
                    if ((DateUtils.is24HourFormat(DrinkWaterActivity.this))) {
                        binding.dndStartValue.setText(DateUtils.formatTime(dndStartDate, ""));
                        if (dndStartPicker != null) {
                            // In 24-hour mode the shifted hour is the wheel index, with the period
                            // column at 0.
                            dndStartPicker.setSelectOptions(0, hoursPeriod);
                            dndStartSelection.clear();
                            dndStartSelection.add(0);
                            dndStartSelection.add(hoursPeriod);
                        }
                    } else {
                        String dndStartEndPeriod = DateUtils.formatTime(dndStartDate, "");
                        // A display hour of 0 becomes 12, so the index used below is 11, the 12
                        // label.
                        if (hoursPeriod == 0) {
                            hoursPeriod = 12;
                        }
                        if (dndStartPicker != null) {
                            // Hours 12 to 23 select the afternoon column; for 13 to 23 the text is
                            // built from the time 12 hours earlier.
                            if (DateUtils.getHour(dndStartDate) >= 12) {
                                dndStartPicker.setSelectOptions(1, hoursPeriod - 1);
                                dndStartSelection.clear();
                                dndStartSelection.add(1);
                                dndStartSelection.add(hoursPeriod - 1);
                                binding.dndStartNoon.setText(getString(R.string.afternoon));
                                if (DateUtils.getHour(dndStartDate) != 12) {
                                    dndStartEndPeriod = TextHelper.formatMinusHours(new DateTime(dndStartDate.getTime()), 12, "");
                                }
                            } else if (DateUtils.getHour(dndStartDate) < 1) {
                                binding.dndStartNoon.setText(getString(R.string.morning));
                                dndStartEndPeriod = TextHelper.formatPlusHours(new DateTime(dndStartDate.getTime()), 12, "");
                                dndStartPicker.setSelectOptions(0,hoursPeriod - 1);
                                dndStartSelection.clear();
                                dndStartSelection.add(0);
                                dndStartSelection.add(hoursPeriod - 1);
                            } else {
                                binding.dndStartNoon.setText(getString(R.string.morning));
                                dndStartPicker.setSelectOptions(0,hoursPeriod - 1);
                                dndStartSelection.clear();
                                dndStartSelection.add(0);
                                dndStartSelection.add(hoursPeriod - 1);
                            }
                        }
                        binding.dndStartValue.setText(dndStartEndPeriod);
                    }
                }

                // The saved start is the shifted time after a collision, and the chosen time
                // otherwise.
                if (dndStartDate != null) {
                    bean.dndStartHour = DateUtils.getHour(dndStartDate);
                    bean.dndStartMinute = DateUtils.getMinute(dndStartDate);
                } else {
                    bean.dndStartHour = DateUtils.getHour(startDate);
                    bean.dndStartMinute = DateUtils.getMinute(startDate);
                }
                bean.interval = 45;

                AppSettings.setDrinkWater(bean, resultCallback);
            }
        })
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(3)
                .setTitleColor(getColor(R.color.white))
                .isDialog(true)
                .isRestoreItem(true)
                .setLayoutRes(layoutRes, null)
                .setCyclic(false)
                .isCenterLabel(true)
                .setTitleText(getString(R.string.time_name))
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel puts the builder back on the last confirmed do-not-disturb start
                        // positions.
                        dndStartPicker.setSelectOptions(dndStartSelection.get(0), dndStartSelection.get(1));
                    }
                });
        // Do-not-disturb end picker. Picking the stored start hour moves the chosen end one hour
        // earlier, so an end picked as 7 with a start of 7 is saved as 6.
        dndEndPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int position1, int position2, int position3, View v) {
                dndEndSelection.clear();
                dndEndSelection.add(position1);
                dndEndSelection.add(position2);

                // Recording and pushing the positions here lets cancel and the switch restore this
                // choice.
                dndEndPicker.setSelectOptions(dndEndSelection.get(0), dndEndSelection.get(1));
                Date startDate = null;
                if ((DateUtils.is24HourFormat(DrinkWaterActivity.this))) {
                    // Hour labels come from dndEndHours, the list the end wheel shows.
                    startDate = DateUtils.parseTime(dndEndHours.get(position2), "");
                } else {
                    startDate = DateUtils.parseTime(dndEndHours.get(position2), "");
                    if (position1 == 1 && (position2 != 11)) {
                        startDate = TextHelper.addHours(startDate, 12);
                    } else if (position1 == 0 && position2 == 11) {
                        startDate = new DateTime(startDate).minusHours(12).toDate();
                    }

                }
                binding.dndEndValue.setText(dndEndHours.get(position2));
                Date dndStartDate = null;
                // The collision is checked against the stored do-not-disturb start.
                if (bean.dndStartHour == DateUtils.getHour(startDate)) {
                    dndStartDate = new DateTime(startDate.getTime()).minusHours(1).toDate();
                    int hoursPeriod = DateUtils.getDisplayHour(dndStartDate);
                    if ((DateUtils.is24HourFormat(DrinkWaterActivity.this))) {
                        binding.dndEndValue.setText(DateUtils.formatTime(dndStartDate, ""));
                        if (dndEndPicker != null) {
                            // In 24-hour mode the shifted hour is used directly as the index.
                            dndEndPicker.setSelectOptions(0, hoursPeriod);
                            dndEndSelection.clear();
                            dndEndSelection.add(0);
                            dndEndSelection.add(hoursPeriod);
                        }
                    } else {
                        String dndStartEndPeriod = DateUtils.formatTime(dndStartDate, "");
                        // The same 0-to-12 fix keeps the index at 11 and not -1.
                        if (hoursPeriod == 0) {
                            hoursPeriod = 12;
                        }
                        if (dndEndPicker != null) {
                            // The afternoon, midnight and morning branches match the start picker,
                            // but they update the end wheel and the end period label.
                            if (DateUtils.getHour(dndStartDate) >= 12) {
                                dndEndPicker.setSelectOptions(1, hoursPeriod - 1);
                                dndEndSelection.clear();
                                dndEndSelection.add(1);
                                dndEndSelection.add(hoursPeriod - 1);
                                binding.dndEndNoon.setText(getString(R.string.afternoon));
                                if (DateUtils.getHour(dndStartDate) != 12) {
                                    dndStartEndPeriod = TextHelper.formatMinusHours(new DateTime(dndStartDate.getTime()), 12, "");
                                }
                            } else if (DateUtils.getHour(dndStartDate) < 1) {
                                binding.dndEndNoon.setText(getString(R.string.morning));
                                dndStartEndPeriod = TextHelper.formatPlusHours(new DateTime(dndStartDate.getTime()), 12, "");
                                dndEndPicker.setSelectOptions(0, hoursPeriod - 1);
                                dndEndSelection.clear();
                                dndEndSelection.add(0);
                                dndEndSelection.add(hoursPeriod - 1);
                            } else {
                                binding.dndEndNoon.setText(getString(R.string.morning));
                                dndEndPicker.setSelectOptions(0, hoursPeriod - 1);
                                dndEndSelection.clear();
                                dndEndSelection.add(0);
                                dndEndSelection.add(hoursPeriod - 1);
                            }
                        }
                        binding.dndEndValue.setText(dndStartEndPeriod);
                    }
                }

                // The saved end is the shifted time after a collision, and the chosen time
                // otherwise.
                if (dndStartDate != null) {
                    bean.dndEndHour = DateUtils.getHour(dndStartDate);
                    bean.dndEndMinute = DateUtils.getMinute(dndStartDate);
                } else {
                    bean.dndEndHour = DateUtils.getHour(startDate);
                    bean.dndEndMinute = DateUtils.getMinute(startDate);
                }
                bean.interval = 45;

                AppSettings.setDrinkWater(bean, resultCallback);
            }
        })
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(3)
                .setTitleColor(getColor(R.color.white))
                .isDialog(true)
                .isRestoreItem(true)
                .setLayoutRes(layoutRes, null)
                .setCyclic(false)
                .isCenterLabel(true)
                .setTitleText(getString(R.string.time_name))
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel puts the builder back on the last confirmed end positions.
                        dndEndPicker.setSelectOptions(dndEndSelection.get(0), dndEndSelection.get(1));
                    }
                });
        // Runs only after both builders exist, because the default branches call setSelectOptions
        // on them without checks.
        loadDndSettings();
    }

    private void setScreenTitle() {
        setTitle(getString(R.string.drink_water_warm));
    }

    /**
     * Adjusts the reminder row layout for the label order, hides one row, creates the reminder
     * selection lists, then builds and loads everything. The order is required: option lists
     * before the pickers that index them, all four pickers before the loaders that set their
     * positions, and loadStartSettings last so that it can use startPicker and endPicker.
     */
    private void initView() {
        if (!DateUtils.isNoonLabelFirst()) {
            // 下面的代码改变开始时间UI的布局
            RelativeLayout.LayoutParams begin = (RelativeLayout.LayoutParams) binding.startValue.getLayoutParams();
            // Setting this rule slot to 0 removes the value view's RIGHT_OF anchor. The period
            // label is then placed to the right of the given view with a 10dp left margin and no
            // right margin.
            begin.getRules()[RelativeLayout.RIGHT_OF] = 0;
            RelativeLayout.LayoutParams beginNoon = (RelativeLayout.LayoutParams) binding.startNoon.getLayoutParams();
            beginNoon.leftMargin = DensityUtils.dp2px(10);
            beginNoon.rightMargin = 0;
            beginNoon.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sedentary_settings_begin_value);
            binding.startNoon.setLayoutParams(beginNoon);
            // 下面的代码改变结束时间UI的布局
            RelativeLayout.LayoutParams end = (RelativeLayout.LayoutParams) binding.endValue.getLayoutParams();
            // The end row gets the same swap of value and period label.
            end.getRules()[RelativeLayout.RIGHT_OF] = 0;
            RelativeLayout.LayoutParams endNoon = (RelativeLayout.LayoutParams) binding.endNoon.getLayoutParams();
            endNoon.leftMargin = DensityUtils.dp2px(10);
            endNoon.rightMargin = 0;
            endNoon.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sedentary_settings_end_value);
            binding.endNoon.setLayoutParams(endNoon);
        }
        // hiddenRow is hidden every time the screen is created.
        binding.hiddenRow.setVisibility(View.GONE);
        startSelection = new ArrayList<>();
        endSelection = new ArrayList<>();
        setScreenTitle();
        // The sleep lists are filled before the start picker exists, because its callback indexes
        // them.
        refreshSleepOptions();
        initStartPicker();
        // The end picker's lists are filled before it is built.
        refreshStartOptions();
        initEndPicker();
        initDndPickers();
        loadStartSettings();
    }

    /**
     * Refills the given period and hour lists in place for the current clock format. In 12-hour
     * mode there are two periods, morning then afternoon, and hours 1 to 12 at indices 0 to 11, so
     * index i holds label i+1. In 24-hour mode there are no periods, and hours 0 to 23 sit at the
     * index equal to the hour. The parameters shadow the sleep fields, so whatever lists the
     * caller passes are the ones changed.
     */
    private void populateOptions(List<String> sleepPeriods, List<String> sleepHours) {
        sleepPeriods.clear();
        sleepHours.clear();
        if (!DateUtils.is24HourFormat(this)) {
            sleepPeriods.add(getString(R.string.morning));
            sleepPeriods.add(getString(R.string.afternoon));
            for (int i = 1; i <= 12; i++) {
                sleepHours.add(i + "");
            }
        } else {
            sleepPeriods.clear();
            for (int i = 0; i < 24; i++) {
                if (i <= 9) {
                    sleepHours.add("" + i + "");
                } else {
                    sleepHours.add(i + "");
                }
            }
        }
    }

    /**
     * Rebuilds the end wheel each time so that the current format applies. In 24-hour mode the
     * period column is hidden and in 12-hour mode it is shown; the third column is always hidden
     * and gets no data. The wheel shows startPeriods and startHours, the lists the end callback
     * indexes, and opens at the positions stored in the builder's options.
     */
    private void showEndTimePicker() {
        if ((DateUtils.is24HourFormat(this))) {
            endPicker.setColumnsVisible(new boolean[]{false, true, false});
        } else {
            endPicker.setColumnsVisible(new boolean[]{true, true, false});
        }
        endWheel = endPicker.build();
        endWheel.setPicker(startPeriods, startHours, null);

        PickerBuilder dp = endPicker.options;
        endWheel.setSelectOptions(dp.option1, dp.option2);
        endWheel.show();
    }

    /**
     * Same rebuild for the start wheel, using sleepPeriods and sleepHours, which the start
     * callback indexes.
     */
    private void showStartTimePicker() {
        if ((DateUtils.is24HourFormat(this))) {
            startPicker.setColumnsVisible(new boolean[]{false, true, false});
        } else {
            startPicker.setColumnsVisible(new boolean[]{true, true, false});
        }
        startWheel = startPicker.build();
        startWheel.setPicker(sleepPeriods, sleepHours, null);

        PickerBuilder dp = startPicker.options;
        startWheel.setSelectOptions(dp.option1, dp.option2);
        startWheel.show();
    }

    /**
     * Same rebuild for the do-not-disturb start wheel, using dndPeriods and dndHours.
     */
    private void showDndStartPicker() {
        if ((DateUtils.is24HourFormat(this))) {
            dndStartPicker.setColumnsVisible(new boolean[]{false, true, false});
        } else {
            dndStartPicker.setColumnsVisible(new boolean[]{true, true, false});
        }
        dndStartWheel = dndStartPicker.build();
        dndStartWheel.setPicker(dndPeriods, dndHours, null);

        PickerBuilder dp = dndStartPicker.options;
        dndStartWheel.setSelectOptions(dp.option1, dp.option2);
        dndStartWheel.show();
    }

    /**
     * Same rebuild for the do-not-disturb end wheel, using dndPeriods for the period column and
     * dndEndHours, which its callback indexes, for the hours.
     */
    private void showDndEndPicker() {
        if ((DateUtils.is24HourFormat(this))) {
            dndEndPicker.setColumnsVisible(new boolean[]{false, true, false});
        } else {
            dndEndPicker.setColumnsVisible(new boolean[]{true, true, false});
        }
        dndEndWheel = dndEndPicker.build();
        dndEndWheel.setPicker(dndPeriods, dndEndHours, null);

        PickerBuilder dp = dndEndPicker.options;
        dndEndWheel.setSelectOptions(dp.option1, dp.option2);
        dndEndWheel.show();
    }

}
