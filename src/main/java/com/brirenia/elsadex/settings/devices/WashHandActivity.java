/*
 * Edits a hand-washing reminder setting: an on/off switch, a reminder window, and a do-not-disturb
 * window whose row is hidden but whose pickers are built and loaded. Each of the four times uses
 * an OptionsPickerBuilder. In 12-hour mode it has a period column and an hour column; in 24-hour
 * mode it has the hour column alone. A two-entry index list holds the last committed pair. A pick
 * turns wheel indexes into a time, shifts one of the window's two times by an hour if both hours
 * would match, updates labels, and saves the WashHandBean through AppSettings. Option lists and
 * builders must exist before the load methods preset them.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.hb.devices.bo.set.WashHandBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ActivityWashHandBinding;

import app.event.TimeHoursChangeEvent;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import app.callback.ResultCallback;
import app.device.sdk.callback.CodeResultCallback;
import lib.data.core.manager.AppSettings;
import app.common.base.text.TextHelper;

import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every switch and picker callback edits the single bean field and saves it, so bean must be
 * non-null before any listener can fire. viewDataBinding and setLeftClickListener are inherited
 * through BaseDeviceActivity.
 */
public class WashHandActivity extends BaseDeviceActivity {
    /**
     * Mirrors the main switch. loadSleepSettings copies it from the stored bean and writes it back
     * into bean.onOff before checking the switch, and the switch listener updates it on each
     * toggle.
     */
    private boolean onOff;
    /**
     * Mirrors the do-not-disturb switch. It is read from bean.onOffDND in loadDndSettings and
     * updated by that switch's listener.
     */
    private boolean onOffDnd;
    /**
     * The one settings object that every switch and picker edits and saves. Each load replaces it
     * with what AppSettings returns, or with a new instance holding default hours when nothing is
     * stored, so it is non-null once initView has run.
     */
    private WashHandBean bean;

    /**
     * Wheel contents for the reminder start. The periods list is the first column: morning and
     * afternoon in 12-hour mode, empty in 24-hour mode. fillOptions clears and refills each pair
     * in place, so picker indexes are positions in these lists.
     */
    private List<String> startPeriods = new ArrayList<>();
    /**
     * Hour labels run "1" to "12" in 12-hour mode, so position i means hour i + 1. In 24-hour mode
     * they run "0" to "23", so the position equals the hour.
     */
    private List<String> startHours = new ArrayList<>();
    /**
     * Period list for the do-not-disturb start, filled together with dndStartHours by
     * setupDndStartOptions.
     */
    private List<String> dndStartPeriods = new ArrayList<>();
    /**
     * Period list for the reminder end. In 12-hour mode the end picker copies the chosen entry
     * into the end row's period label.
     */
    private List<String> endPeriods = new ArrayList<>();
    private List<String> dndEndPeriods = new ArrayList<>();
    /**
     * Hour labels for the do-not-disturb end wheel. Its select listener reads the confirmed label
     * by index to parse the time and fill the row text.
     */
    private List<String> dndEndHours = new ArrayList<>();
    private List<String> dndStartHours = new ArrayList<>();
    private List<String> endHours = new ArrayList<>();

    /**
     * Passed to every AppSettings.setWashHandBean call. Its onResult body is empty, so save
     * results are not acted on here. onDestroy clears it.
     */
    private CodeResultCallback callback;
    /**
     * Each builder holds one picker's configuration and its preset selection. The show methods
     * build a fresh OptionsPickerView from the builder on every row tap, so whatever was last
     * preset through setSelectOptions is what the next dialog opens on.
     */
    private OptionsPickerBuilder startPicker;
    private OptionsPickerBuilder endPicker;
    private OptionsPickerBuilder dndStartPicker;
    private OptionsPickerBuilder dndEndPicker;
    /**
     * The most recently built view for each picker. Each show method overwrites its field with a
     * newly built view before showing it.
     */
    private OptionsPickerView<String> startWheel;
    private OptionsPickerView<String> endWheel;
    private OptionsPickerView<String> dndStartWheel;
    private OptionsPickerView<String> dndEndWheel;
    /**
     * The last committed [period index, hour index] pair for each picker, with two entries once a
     * load has run. Period 0 is morning and 1 is afternoon; it stays 0 in 24-hour mode. Cancel and
     * switch listeners push these pairs back into the builders.
     */
    private ArrayList<Integer> startIndexes;
    private ArrayList<Integer> endIndexes;
    private ArrayList<Integer> dndStartIndexes;
    private ArrayList<Integer> dndEndIndexes;


    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wash_hand;
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Typed view of the inherited viewDataBinding, cast in onCreate. Every view access below goes
     * through it, so it must be set before initView runs.
     */
    private ActivityWashHandBinding binding;

    /**
     * Values are saved as each one is confirmed, so leaving only reports RESULT_OK and finishes.
     * The toolbar's left button does the same.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Order matters here. The binding must be cast before initView touches views. initView creates
     * the builders and fills bean and the index lists before bindListeners, because the switch
     * listeners read all four index lists and write into bean.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (viewDataBinding != null) {
            binding = (ActivityWashHandBinding) viewDataBinding;
        }
        // The isRegistered check prevents a second register call, which EventBus refuses for a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        setupCallback();
        bindListeners();
    }

    /**
     * Unregistering stops TimeHoursChangeEvent from reaching a destroyed activity whose views are
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        callback = null;
    }

    /**
     * Delivered on the main thread because it updates views. It refills the reminder start and end
     * lists for the current clock format, then loadSleepSettings re-reads the bean and presets
     * both builders again, so wheel indexes match the new lists. For example, hour 15 is at
     * position 15 in the 24-hour list but is afternoon position 2, the "3" label, in the 12-hour
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        setupStartOptions();
        setupEndOptions();
        loadSleepSettings();
    }

    /**
     * Builds everything in dependency order: option lists before each builder, and builders before
     * loadSleepSettings, because that method calls setSelectOptions on startPicker and endPicker
     * without a null check in its default branches. setupDndPickers ends with its own load, so
     * AppSettings.getWashHandBean is called twice, and bean ends up as the object from the later
     * call.
     */
    private void initView() {
        // When the period label does not come before the time, each row's period label is moved
        // after its value. The value view's RIGHT_OF rule is removed by zeroing its slot in the
        // rules array, and the label is placed RIGHT_OF the value with a 10 dp left margin
        // converted to pixels and no right margin.
        boolean periodBeforeTime = DateUtils.isPeriodBeforeTime();
        if (!periodBeforeTime){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)binding.tvSedentarySettingsBeginValue.getLayoutParams();
            params.getRules()[RelativeLayout.RIGHT_OF] = 0;
            RelativeLayout.LayoutParams beginNoonParams = (RelativeLayout.LayoutParams)binding.tvSedentarySettingsBeginNoon.getLayoutParams();
            beginNoonParams.leftMargin = DensityUtils.dpToPx(10.0F);
            beginNoonParams.rightMargin = 0;
            beginNoonParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sedentary_settings_begin_value);
            // setLayoutParams applies the changed rule and margins to the label so the row is laid
            // out again with the label after the value.
            binding.tvSedentarySettingsBeginNoon.setLayoutParams(beginNoonParams);

            RelativeLayout.LayoutParams endParams = (RelativeLayout.LayoutParams)binding.tvSedentarySettingsEndValue.getLayoutParams();
            endParams.getRules()[RelativeLayout.RIGHT_OF] = 0;
            RelativeLayout.LayoutParams endNoonParams = (RelativeLayout.LayoutParams)binding.tvSedentarySettingsEndNoon.getLayoutParams();
            endNoonParams.leftMargin = DensityUtils.dpToPx(10.0F);
            endNoonParams.rightMargin = 0;
            endNoonParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sedentary_settings_end_value);
            binding.tvSedentarySettingsEndNoon.setLayoutParams(endNoonParams);
        }

        // The do-not-disturb row stays hidden on this screen. Its pickers, option lists and values
        // are still prepared below.
        binding.layoutDoNotDisturbTime.setVisibility(View.GONE);
        // These two lists are created here, before setupStartPicker and the load that fills them.
        // The do-not-disturb lists are created inside setupDndPickers instead.
        startIndexes = new ArrayList<Integer>();
        endIndexes = new ArrayList<Integer>();
        setupTitle();
        setupStartOptions();
        setupStartPicker();
        setupEndOptions();
        setupEndPicker();
        setupDndPickers();
        loadSleepSettings();
    }

    /**
     * Attaches the switch, toolbar and row listeners. It runs after initView, so bean and all four
     * index lists are already filled when any of these can fire.
     */
    private void bindListeners() {
        // The main switch recolors the reminder texts, using color_e4e4e4 when on and color_8a8a8a
        // when off. It resets both builders to their last committed pairs, then writes the new
        // state into bean and saves it at once.
        binding.sbSedentarySettings.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onOff = isChecked;
            if (isChecked) {
                binding.tvSedentarySettingsBeginValue.setTextColor(getResources().getColor(R.color.color_e4e4e4));
                TextHelper.setTextColorRes(this, R.color.color_e4e4e4, binding.tvSedentarySettingsEndValue);
                TextHelper.setTextColorRes(this, R.color.color_e4e4e4, binding.tvSedentarySettingsBeginNoon);
                TextHelper.setTextColorRes(this, R.color.color_e4e4e4, binding.tvSedentarySettingsEndNoon);
                // Both branches reset the builders to the last committed pair, so the next dialog
                // opens on the saved selection whichever way the switch moved.
                startPicker.setSelectOptions(startIndexes.get(0), startIndexes.get(1));
                endPicker.setSelectOptions(endIndexes.get(0), endIndexes.get(1));
            } else {
                binding.tvSedentarySettingsBeginValue.setTextColor(getResources().getColor(R.color.color_8a8a8a));
                TextHelper.setTextColorRes(this, R.color.color_8a8a8a, binding.tvSedentarySettingsEndValue);
                TextHelper.setTextColorRes(this, R.color.color_8a8a8a, binding.tvSedentarySettingsBeginNoon);
                TextHelper.setTextColorRes(this, R.color.color_8a8a8a, binding.tvSedentarySettingsEndNoon);
                startPicker.setSelectOptions(startIndexes.get(0), startIndexes.get(1));
                endPicker.setSelectOptions(endIndexes.get(0), endIndexes.get(1));
            }
            bean.onOff = isChecked;
            AppSettings.setWashHandBean(bean, callback);
        });
        // The do-not-disturb switch recolors that row's values, resets both do-not-disturb
        // builders to their committed pairs, and saves bean.onOffDND immediately.
        binding.sbNotDisturbTime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onOffDnd = isChecked;
            if (isChecked) {
                binding.tvNotDisturbTimeStartValue.setTextColor(getResources().getColor(R.color.color_e4e4e4));
                TextHelper.setTextColorRes(this, R.color.color_e4e4e4, binding.tvNotDisturbTimeEndValue);
                TextHelper.setTextColorRes(this, R.color.color_e4e4e4, binding.tvSedentarySettingsBeginNoon);
                TextHelper.setTextColorRes(this, R.color.color_e4e4e4, binding.tvSedentarySettingsEndNoon);
            } else {
                binding.tvNotDisturbTimeStartValue.setTextColor(getResources().getColor(R.color.color_8a8a8a));
                TextHelper.setTextColorRes(this, R.color.color_8a8a8a, binding.tvNotDisturbTimeEndValue);
                TextHelper.setTextColorRes(this, R.color.color_8a8a8a, binding.tvSedentarySettingsBeginNoon);
                TextHelper.setTextColorRes(this, R.color.color_8a8a8a, binding.tvSedentarySettingsEndNoon);
            }
            dndStartPicker.setSelectOptions(dndStartIndexes.get(0), dndStartIndexes.get(1));
            dndEndPicker.setSelectOptions(dndEndIndexes.get(0), dndEndIndexes.get(1));
            bean.onOffDND = isChecked;
            AppSettings.setWashHandBean(bean, callback);
        });

        setLeftClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });

        // Each row tap builds and shows a new dialog for its picker through the matching show
        // method.
        binding.rlSedentaryReminderBegin.setOnClickListener(v -> showStartPicker());

        binding.rlSedentaryReminderEnd.setOnClickListener(v -> showEndPicker());
        binding.rlNotDisturbTimeStart.setOnClickListener(v -> showDndStartPicker());
        binding.rlNotDisturbTimeEnd.setOnClickListener(v -> showDndEndPicker());
    }

    /**
     * The callback discards every result code and message, so a failed save produces no feedback
     * on this screen.
     */
    private void setupCallback() {
        callback = new CodeResultCallback() {
            @Override
            public void onResult(int resultCode, String message) {

            }
        };
    }

    /**
     * Builds the reminder start picker. Its select listener records the committed indexes,
     * converts them to a time and shows the hour label. If the stored end hour equals the new
     * start hour, it moves the end one hour later; then it saves. The layout resource follows
     * DateUtils.isPeriodBeforeTime, the same check initView uses for the row labels.
     */
    private void setupStartPicker() {
        int layoutResourceId = DateUtils.isPeriodBeforeTime() ? R.layout.pickerview_custom_time_regular_sleep_options :
                R.layout.pickerview_custom_behind_time_regular_sleep_options;
        startPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View view) {
                // The committed pair is recorded and pushed back into the builder, so the next
                // showStartPicker reopens on it and a later cancel restores it.
                startIndexes.clear();
                startIndexes.add(option1);
                startIndexes.add(option2);
                startPicker.setSelectOptions(startIndexes.get(0), startIndexes.get(1));
                Date selectStartTime;
                // In 12-hour mode option1 is 0 for morning and 1 for afternoon, and option2 is the
                // position in the "1" to "12" list, which is also shown as the row's period label.
                if (!DateUtils.is24HourFormat(WashHandActivity.this)) {
                    //12小时制
                    binding.tvSedentarySettingsBeginNoon.setText(startPeriods.get(option1));
                    selectStartTime = DateUtils.parseTime(startHours.get(option2), "");
                    // Position 11 is the "12" label. Afternoon hours other than "12" are moved 12
                    // hours later, so afternoon "3" becomes 12 hours after the parsed 3 o'clock.
                    // Morning "12" is moved 12 hours earlier, and afternoon "12" is kept as
                    // parsed.
                    if (option1 == 1 && option2 != 11) {
                        //12小时制，如果是下午，需要往后加12小时
                        selectStartTime = TextHelper.plusHours(selectStartTime, 12);
                    } else if (option1 == 0 && option2 == 11) {
                        //当前为12：00AM
                        selectStartTime = new DateTime(selectStartTime).minusHours(12).toDate();
                    }
                } else {
                    //24小时制
                    selectStartTime = DateUtils.parseTime(startHours.get(option2), "");
                }
                // The row shows the hour label itself, not a formatted time. In 12-hour mode the
                // period label was already set above.
                binding.tvSedentarySettingsBeginValue.setText(startHours.get(option2));
                //选择的起始小时与结束小时相同时，结束时间往后加一个小时
                Date selectEndTime = null;
                // Clash rule: if the stored end hour equals the new start hour, the end moves one
                // hour later. Only hours are compared; minutes play no part. For example, in
                // 24-hour mode a start of 9 with endHour 9 gives an end at 10, and if getHour
                // reports 10 the end wheel is preset to (0, 10).
                if (bean.endHour == DateUtils.getHourOfDay(selectStartTime)) {
                    selectEndTime = new DateTime(selectStartTime.getTime()).plusHours(1).toDate();
                    int selectEndHour = DateUtils.getHour(selectEndTime);
                    // In 12-hour mode the end wheel needs a period and a one-based hour. A getHour
                    // result of 0 becomes 12 so it lands at position 11, and the position is the
                    // hour minus 1 because the list starts at "1".
                    if (!DateUtils.is24HourFormat(WashHandActivity.this)) {
                        //12小时制
                        String selectEndTimeStr = DateUtils.formatTime(selectEndTime, "");
                        if (selectEndHour == 0) {
                            selectEndHour = 12;
                        }
                        if (endPicker != null) {
                            // A time of day at 12 or later goes to the afternoon column. The end
                            // text is then formatted from a time 12 hours earlier, unless the hour
                            // of day is exactly 12.
                            if (DateUtils.getHourOfDay(selectEndTime) >= 12) {
                                endPicker.setSelectOptions(1, selectEndHour - 1);
                                endIndexes.clear();
                                endIndexes.add(1);
                                endIndexes.add(selectEndHour - 1);
                                binding.tvSedentarySettingsEndNoon.setText(getString(R.string.afternoon));
                                if (DateUtils.getHourOfDay(selectEndTime) != 12) {
                                    //当时间大于12点时，往前减12小时，得到我们需要的下午时间
                                    selectEndTimeStr = TextHelper.formatMinusHours(new DateTime(selectEndTime.getTime()), 12, "");
                                }
                            } else if (DateUtils.getHourOfDay(selectEndTime) < 1) {
                                // Hour of day 0 stays in the morning column, and its text is
                                // formatted from a time 12 hours later instead.
                                binding.tvSedentarySettingsEndNoon.setText(getString(R.string.morning));
                                selectEndTimeStr = TextHelper.formatPlusHours(new DateTime(selectEndTime.getTime()), 12, "");
                                endPicker.setSelectOptions(0, selectEndHour - 1);
                                endIndexes.clear();
                                endIndexes.add(0);
                                endIndexes.add(selectEndHour - 1);
                            } else {
                                binding.tvSedentarySettingsEndNoon.setText(getString(R.string.morning));
                                endPicker.setSelectOptions(0, selectEndHour - 1);
                                endIndexes.clear();
                                endIndexes.add(0);
                                endIndexes.add(selectEndHour - 1);
                            }
                        }
                        binding.tvSedentarySettingsEndValue.setText(selectEndTimeStr);
                    } else {
                        //24小时制
                        binding.tvSedentarySettingsEndValue.setText(DateUtils.formatTime(selectEndTime, ""));
                        // In 24-hour mode only the hour column is used, so the hour goes straight
                        // in as the index with period 0.
                        if (endPicker != null) {
                            endPicker.setSelectOptions(0, selectEndHour);
                            endIndexes.clear();
                            endIndexes.add(0);
                            endIndexes.add(selectEndHour);
                        }
                    }
                }
                // The start is always taken from the pick. The end is written only when the clash
                // rule produced a new one; otherwise the stored end is kept.
                bean.startHour = DateUtils.getHourOfDay(selectStartTime);
                bean.startMinute = DateUtils.getMinute(selectStartTime);
                if (selectEndTime != null) {
                    bean.endHour = DateUtils.getHourOfDay(selectEndTime);
                    bean.endMinute = DateUtils.getMinute(selectEndTime);
                }
                // Every picker confirm sets interval to 45, whatever value was stored before.
                bean.interval = 45;
                // The bean is saved on each confirm, not when the screen closes.
                AppSettings.setWashHandBean(bean, callback);
            }
        }).setItemVisibleCount(3)
                .setLineSpacingMultiplier(3.0F)
                .setTitleColor(getColor(R.color.white))
                .isDialog(true)
                .isRestoreItem(true)
                .setTitleText(getString(R.string.time_name))
                .isCenterLabel(true)
                .setLayoutRes(layoutResourceId, null)
                .setCyclic(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    // Cancel presets the builder from startIndexes again, so the next
                    // showStartPicker opens on the last confirmed pair and not where the wheel was
                    // left.
                    @Override
                    public void onClick(View v) {
                        //取消时，恢复上一次选中的位置
                        startPicker.setSelectOptions(startIndexes.get(0), startIndexes.get(1));
                    }
                });
    }

    /**
     * Reads the stored bean and turns its reminder start and end into builder presets, index
     * lists, row texts and period-label visibility, then applies the switch state and text colors.
     * When defaults are filled in, they are kept only in memory; they are saved on the next switch
     * or picker change.
     */
    private void loadSleepSettings() {
        bean = AppSettings.getWashHandBean();
        if (bean != null) {
            int sh = bean.startHour;
            int sm = bean.startMinute;
            int eh = bean.endHour;
            int em = bean.endMinute;
            onOff = bean.onOff;
            Date start;
            Date end;
            // Both hours being 0 is treated as not set. The bean gets a start from
            // DateUtils.parseTime and an end 12 hours after it, and the wheels get fixed presets.
            // A window stored as 0 to 0 also takes this path.
            if (sh == 0 && eh == 0) {
                start = DateUtils.parseTime("", "");
                bean.startHour = DateUtils.getHourOfDay(start);
                bean.startMinute = DateUtils.getMinute(start);
                bean.endHour = DateUtils.getHourOfDay(new DateTime(start.getTime()).plusHours(12).toDate());
                bean.endMinute = DateUtils.getMinute(new DateTime(start.getTime()).plusHours(12).toDate());
                bean.interval = 45;
                // In 24-hour mode the presets (0, 8) and (0, 20) select the labels "8" and "20" in
                // the 0 to 23 list, and the period labels are hidden.
                if (DateUtils.is24HourFormat(WashHandActivity.this)) {
                    binding.tvSedentarySettingsBeginValue.setText("");
                    binding.tvSedentarySettingsBeginNoon.setVisibility(View.GONE);
                    binding.tvSedentarySettingsEndNoon.setVisibility(View.GONE);
                    binding.tvSedentarySettingsEndValue.setText("");
                    startPicker.setSelectOptions(0, 8);
                    startIndexes.clear();
                    startIndexes.add(0);
                    startIndexes.add(8);
                    endPicker.setSelectOptions(0, 20);
                    endIndexes.clear();
                    endIndexes.add(0);
                    endIndexes.add(20);
                } else {
                    //12小时制
                    binding.tvSedentarySettingsBeginValue.setText("");
                    // In 12-hour mode the presets (0, 7) and (1, 7) select morning "8" and
                    // afternoon "8", the same hours as the 24-hour presets, and the period labels
                    // are shown.
                    binding.tvSedentarySettingsBeginNoon.setVisibility(View.VISIBLE);
                    binding.tvSedentarySettingsEndNoon.setVisibility(View.VISIBLE);
                    binding.tvSedentarySettingsEndValue.setText("");
                    startPicker.setSelectOptions(0, 7);
                    startIndexes.clear();
                    startIndexes.add(0);
                    startIndexes.add(7);
                    endPicker.setSelectOptions(1, 7);
                    endIndexes.clear();
                    endIndexes.add(1);
                    endIndexes.add(7);
                }
            } else {
                // The stored hours and minutes are turned into Date objects so the DateUtils
                // formatting and hour-index helpers can work on them.
                start = DateUtils.createTime(sh, sm);
                long startMillis = start.getTime();
                end = DateUtils.createTime(eh, em);
                long endMillis = end.getTime();
                start = new Date(startMillis);
                end = new Date(endMillis);
                String sleepStart = DateUtils.formatTime(start, "");
                String sleepEnd = DateUtils.formatTime(end, "");
                // getHourIndex gives each time's wheel value. In 24-hour mode it is used directly
                // as the hour index. In 12-hour mode a value of 0 is treated as 12, and the index
                // is one less than the value.
                int startTime = DateUtils.getHourIndex(start, this);
                int endTime = DateUtils.getHourIndex(end, this);
                if (DateUtils.is24HourFormat(WashHandActivity.this)) {
                    //24小时制
                    binding.tvSedentarySettingsBeginNoon.setVisibility(View.GONE);
                    binding.tvSedentarySettingsEndNoon.setVisibility(View.GONE);
                    // The null checks pass on this path because initView builds both builders
                    // before loading.
                    if (startPicker != null) {
                        startPicker.setSelectOptions(0, startTime);
                        startIndexes.clear();
                        startIndexes.add(0);
                        startIndexes.add(startTime);
                    }

                    if (endPicker != null) {
                        endPicker.setSelectOptions(0, endTime);
                        endIndexes.clear();
                        endIndexes.add(0);
                        endIndexes.add(endTime);
                    }
                } else {
                    //12小时制
                    sleepStart = DateUtils.formatTime(start, "");
                    sleepEnd = DateUtils.formatTime(end, "");

                    binding.tvSedentarySettingsBeginNoon.setVisibility(View.VISIBLE);
                    binding.tvSedentarySettingsEndNoon.setVisibility(View.VISIBLE);
                    // Worked example: an index value of 0 becomes 12 and lands at position 11, the
                    // "12" label, while a value of 3 lands at position 2, the "3" label.
                    if (startTime == 0) {
                        startTime = 12;
                    }
                    if (startPicker != null) {
                        // An hour of day of 12 or later selects the afternoon column. For hours
                        // past 12 the text is formatted 12 hours earlier, so noon keeps its own
                        // text.
                        if (DateUtils.getHourOfDay(start) >= 12) {
                            startPicker.setSelectOptions(1, startTime - 1);//下午的时间
                            startIndexes.clear();
                            startIndexes.add(1);
                            startIndexes.add(startTime - 1);
                            binding.tvSedentarySettingsBeginNoon.setText(getString(R.string.afternoon));
                            if (DateUtils.getHourOfDay(start) != 12) {
                                //当时间大于12点时，往前减12小时，得到我们需要的下午时间
                                sleepStart = TextHelper.formatMinusHours(new DateTime(start.getTime()), 12, "");
                            }
                        } else if (DateUtils.getHourOfDay(start) < 1) {
                            //12小时制时，设置凌晨12点的时间
                            binding.tvSedentarySettingsBeginNoon.setText(getString(R.string.morning));
                            // Midnight stays in the morning column, and its text is formatted from
                            // a time 12 hours later.
                            sleepStart = TextHelper.formatPlusHours(new DateTime(start.getTime()), 12, "");
                            startPicker.setSelectOptions(0, startTime - 1);
                            startIndexes.clear();
                            startIndexes.add(0);
                            startIndexes.add(startTime - 1);
                        } else {
                            binding.tvSedentarySettingsBeginNoon.setText(getString(R.string.morning));
                            startPicker.setSelectOptions(0, startTime - 1);
                            startIndexes.clear();
                            startIndexes.add(0);
                            startIndexes.add(startTime - 1);
                        }
                    }
                    if (endTime == 0) {
                        endTime = 12;
                    }
                    if (endPicker != null) {
                        if (DateUtils.getHourOfDay(end) >= 12) {
                            endPicker.setSelectOptions(1, endTime - 1);
                            endIndexes.clear();
                            endIndexes.add(1);
                            endIndexes.add(endTime - 1);
                            binding.tvSedentarySettingsEndNoon.setText(getString(R.string.afternoon));
                            if (DateUtils.getHourOfDay(end) != 12) {
                                //当时间大于12点时，往前减12小时，得到我们需要的下午时间
                                sleepEnd = TextHelper.formatMinusHours(new DateTime(end.getTime()), 12, "");
                            }
                        } else if (DateUtils.getHourOfDay(end) < 1) {
                            //12小时制时，设置凌晨12点的时间
                            binding.tvSedentarySettingsEndNoon.setText(getString(R.string.morning));
                            sleepEnd = TextHelper.formatPlusHours(new DateTime(end.getTime()), 12, "");
                            endPicker.setSelectOptions(0, endTime - 1);
                            endIndexes.clear();
                            endIndexes.add(0);
                            endIndexes.add(endTime - 1);
                        } else {
                            binding.tvSedentarySettingsEndNoon.setText(getString(R.string.morning));
                            endPicker.setSelectOptions(0, endTime - 1);
                            endIndexes.clear();
                            endIndexes.add(0);
                            endIndexes.add(endTime - 1);
                        }
                    }
                }
                // In 24-hour mode these are the formatTime results from above. In 12-hour mode
                // they may have been replaced by the shifted texts.
                binding.tvSedentarySettingsBeginValue.setText(sleepStart);
                binding.tvSedentarySettingsEndValue.setText(sleepEnd);
            }
        } else {
            bean = new WashHandBean();
            Date start = DateUtils.parseTime("", "");
            bean.startHour = DateUtils.getHourOfDay(start);
            bean.startMinute = DateUtils.getMinute(start);
            bean.endHour = DateUtils.getHourOfDay(new DateTime(start.getTime()).plusHours(12).toDate());
            bean.endMinute = DateUtils.getMinute(new DateTime(start.getTime()).plusHours(12).toDate());
            bean.interval = 45;
            if (DateUtils.is24HourFormat(WashHandActivity.this)) {
                binding.tvSedentarySettingsBeginValue.setText("");
                binding.tvSedentarySettingsBeginNoon.setVisibility(View.GONE);
                binding.tvSedentarySettingsEndNoon.setVisibility(View.GONE);
                binding.tvSedentarySettingsEndValue.setText("");
                startPicker.setSelectOptions(0, 8);
                startIndexes.clear();
                startIndexes.add(0);
                startIndexes.add(8);
                endPicker.setSelectOptions(0, 20);
                endIndexes.clear();
                endIndexes.add(0);
                endIndexes.add(20);
            } else {
                //12小时制
                binding.tvSedentarySettingsBeginValue.setText("");
                binding.tvSedentarySettingsBeginNoon.setVisibility(View.VISIBLE);
                binding.tvSedentarySettingsEndNoon.setVisibility(View.VISIBLE);
                binding.tvSedentarySettingsEndValue.setText("");
                startPicker.setSelectOptions(0, 7);
                startIndexes.clear();
                startIndexes.add(0);
                startIndexes.add(7);
                endPicker.setSelectOptions(1, 7);
                endIndexes.clear();
                endIndexes.add(1);
                endIndexes.add(7);
            }
        }
        // bean.onOff is rewritten from onOff. When no bean was stored, onOff keeps whatever it
        // held before, which is false on the first load.
        bean.onOff = onOff;
        // During onCreate the switch listener is not attached yet, so this does not save. On later
        // reloads CompoundButton notifies only when the checked state actually changes.
        binding.sbSedentarySettings.setChecked(onOff);
        // This built view is not the one shown; showStartPicker builds a new one on each tap.
        startWheel = startPicker.build();
        // Colors follow the switch state in the same way as in the switch listener.
        if (onOff) {
            binding.tvSedentarySettingsBeginValue.setTextColor(getResources().getColor(R.color.color_e4e4e4));
            TextHelper.setTextColorRes(this, R.color.color_e4e4e4, binding.tvSedentarySettingsEndValue);
            TextHelper.setTextColorRes(this, R.color.color_e4e4e4, binding.tvSedentarySettingsBeginNoon);
            TextHelper.setTextColorRes(this, R.color.color_e4e4e4, binding.tvSedentarySettingsEndNoon);

        } else {
            binding.tvSedentarySettingsBeginValue.setTextColor(getResources().getColor(R.color.color_8a8a8a));
            TextHelper.setTextColorRes(this, R.color.color_8a8a8a, binding.tvSedentarySettingsEndValue);
            TextHelper.setTextColorRes(this, R.color.color_8a8a8a, binding.tvSedentarySettingsBeginNoon);
            TextHelper.setTextColorRes(this, R.color.color_8a8a8a, binding.tvSedentarySettingsEndNoon);
        }
    }

    /**
     * Creates the do-not-disturb index lists and option lists, then both builders, then loads the
     * do-not-disturb settings. The load presets those builders, so it must come last. Unlike the
     * reminder pickers, a clash here moves the time being edited rather than the other end.
     */
    private void setupDndPickers() {
        dndStartIndexes = new ArrayList<>();
        dndEndIndexes = new ArrayList<>();
        setupDndStartOptions();
        setupDndEndOptions();
        int layoutResourceId = DateUtils.isPeriodBeforeTime() ? R.layout.pickerview_custom_time_regular_sleep_options :
                R.layout.pickerview_custom_behind_time_regular_sleep_options;
        dndStartPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // This is the same commit-and-preset step as in the reminder start picker, so
                // cancel and the next show return to this pair.
                dndStartIndexes.clear();
                dndStartIndexes.add(option1);
                dndStartIndexes.add(option2);
                dndStartPicker.setSelectOptions(dndStartIndexes.get(0), dndStartIndexes.get(1));
                Date dndStartTime;
                // The 12-hour conversion is the same as for the reminder start: afternoon hours
                // other than "12" gain 12 hours, and morning "12" loses 12.
                if (!DateUtils.is24HourFormat(WashHandActivity.this)) {
                    //12小时制
                    dndStartTime = DateUtils.parseTime(dndStartHours.get(option2), "");
                    if (option1 == 1 && option2 != 11) {
                        //12小时制，如果是下午，需要往后加12小时
                        dndStartTime = TextHelper.plusHours(dndStartTime, 12);
                    } else if (option1 == 0 && option2 == 11) {
                        dndStartTime = new DateTime(dndStartTime).minusHours(12).toDate();
                    }
                } else {
                    //24小时制
                    dndStartTime = DateUtils.parseTime(dndStartHours.get(option2), "");
                }
                binding.tvNotDisturbTimeStartValue.setText(dndStartHours.get(option2));
                //选择的小时与当前免打扰结束小时相同时，往前减一个小时
                Date dndEndTime = null;
                // Clash rule: if the stored do-not-disturb end hour equals the picked start hour,
                // the picked start itself moves one hour earlier, and dndEndTime holds that
                // earlier start. For example, in 24-hour mode picking 22 with dndEndHour 22 saves
                // a start at 21, and if getHour reports 21 the start wheel is preset to (0, 21).
                if (bean.dndEndHour == DateUtils.getHourOfDay(dndStartTime)) {
                    dndEndTime = new DateTime(dndStartTime.getTime()).minusHours(1).toDate();
                    int periodHour = DateUtils.getHour(dndEndTime);
                    if (!DateUtils.is24HourFormat(WashHandActivity.this)) {
                        //12小时制
                        String dndEndTimeStr = DateUtils.formatTime(dndEndTime, "");
                        // 0 becomes 12 so that the one-based hour, minus 1, stays within positions
                        // 0 to 11.
                        if (periodHour == 0) {
                            periodHour = 12;
                        }
                        if (dndStartPicker != null) {
                            // Hour of day 12 or later goes to the afternoon column with its label
                            // set accordingly. Hour 0 stays in the morning column with its text
                            // shifted 12 hours later.
                            if (DateUtils.getHourOfDay(dndEndTime) >= 12) {
                                dndStartPicker.setSelectOptions(1, periodHour - 1);
                                dndStartIndexes.clear();
                                dndStartIndexes.add(1);
                                dndStartIndexes.add(periodHour - 1);
                                binding.tvNotDisturbTimeStart.setText(getString(R.string.afternoon));
                                if (DateUtils.getHourOfDay(dndEndTime) != 12) {
                                    //当时间大于12点时，往前减12小时，得到我们需要的下午时间
                                    dndEndTimeStr = TextHelper.formatMinusHours(new DateTime(dndEndTime.getTime()), 12, "");
                                }
                            } else if (DateUtils.getHourOfDay(dndEndTime) < 1) {
                                //12小时制时，设置凌晨12点的时间
                                binding.tvNotDisturbTimeStart.setText(getString(R.string.morning));
                                dndEndTimeStr = TextHelper.formatPlusHours(new DateTime(dndEndTime.getTime()), 12, "");
                                dndStartPicker.setSelectOptions(0, periodHour - 1);
                                dndStartIndexes.clear();
                                dndStartIndexes.add(0);
                                dndStartIndexes.add(periodHour - 1);
                            } else {
                                binding.tvNotDisturbTimeStart.setText(getString(R.string.morning));
                                dndStartPicker.setSelectOptions(0, periodHour - 1);
                                dndStartIndexes.clear();
                                dndStartIndexes.add(0);
                                dndStartIndexes.add(periodHour - 1);
                            }
                        }
                        // The start row text is replaced by the moved time, overriding the hour
                        // label set earlier in this listener.
                        binding.tvNotDisturbTimeStartValue.setText(dndEndTimeStr);
                    } else {
                        //24小时制
                        binding.tvNotDisturbTimeStartValue.setText(DateUtils.formatTime(dndEndTime, ""));
                        if (dndStartPicker != null) {
                            dndStartPicker.setSelectOptions(0, periodHour);
                            dndStartIndexes.clear();
                            dndStartIndexes.add(0);
                            dndStartIndexes.add(periodHour);
                        }
                    }
                }
                // Whichever time applies, the moved one or the picked one, is saved as the
                // do-not-disturb start. This listener leaves the end fields untouched.
                if (dndEndTime != null) {
                    bean.dndStartHour = DateUtils.getHourOfDay(dndEndTime);
                    bean.dndStartMinute = DateUtils.getMinute(dndEndTime);
                } else {
                    bean.dndStartHour = DateUtils.getHourOfDay(dndStartTime);
                    bean.dndStartMinute = DateUtils.getMinute(dndStartTime);
                }

                bean.interval = 45;
                AppSettings.setWashHandBean(bean, callback);
            }
        }).setItemVisibleCount(3)
                .setLineSpacingMultiplier(3.0F)
                .setTitleColor(getColor(R.color.white))
                .isDialog(true)
                .isRestoreItem(true)
                .setLayoutRes(layoutResourceId, null)
                .setCyclic(false)
                .isCenterLabel(true)
                .setTitleText(getString(R.string.time_name))
                .addOnCancelClickListener(new View.OnClickListener() {
                    // Cancel presets the builder from dndStartIndexes again, so reopening shows
                    // the last confirmed pair.
                    @Override
                    public void onClick(View v) {
                        //取消时，恢复上一次的赋值状态
                        dndStartPicker.setSelectOptions(dndStartIndexes.get(0), dndStartIndexes.get(1));
                    }
                });

        // Same flow for the do-not-disturb end. On a clash with the stored do-not-disturb start
        // hour, the picked end moves one hour earlier and is saved in its place.
        dndEndPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                dndEndIndexes.clear();
                dndEndIndexes.add(option1);
                dndEndIndexes.add(option2);
                dndEndPicker.setSelectOptions(dndEndIndexes.get(0), dndEndIndexes.get(1));
                Date dndEndTime;
                // The 12-hour conversion matches the other pickers, with option2 at position 11 as
                // the "12" label.
                if (!DateUtils.is24HourFormat(WashHandActivity.this)) {
                    //12小时制
                    dndEndTime = DateUtils.parseTime(dndEndHours.get(option2), "");
                    if (option1 == 1 && option2 != 11) {
                        //12小时制，如果是下午，需要往后加12小时
                        dndEndTime = TextHelper.plusHours(dndEndTime, 12);
                    } else if (option1 == 0 && option2 == 11) {
                        dndEndTime = new DateTime(dndEndTime).minusHours(12).toDate();
                    }
                } else {
                    //24小时制
                    dndEndTime = DateUtils.parseTime(dndEndHours.get(option2), "");
                }
                binding.tvNotDisturbTimeEndValue.setText(dndEndHours.get(option2));
                //选择的小时与免打扰起始小时相同时，往前减一个小时
                Date dndEndtTime2 = null;
                // For example, in 24-hour mode picking 7 with dndStartHour 7 stores an end at 6,
                // and if getHour reports 6 the end wheel is preset to (0, 6). Picking 0 against a
                // start of 0 goes back to hour 23 of the previous day.
                if (bean.dndStartHour == DateUtils.getHourOfDay(dndEndTime)) {
                    dndEndtTime2 = new DateTime(dndEndTime.getTime()).minusHours(1).toDate();
                    int periodHour = DateUtils.getHour(dndEndtTime2);
                    if (!DateUtils.is24HourFormat(WashHandActivity.this)) {
                        //12小时制
                        String dndEndtimeStr2 = DateUtils.formatTime(dndEndtTime2, "");
                        // 0 becomes 12 so that the wheel position, the hour minus 1, lands on the
                        // "12" label.
                        if (periodHour == 0) {
                            periodHour = 12;
                        }
                        if (dndEndPicker != null) {
                            if (DateUtils.getHourOfDay(dndEndtTime2) >= 12) {
                                dndEndPicker.setSelectOptions(1, periodHour - 1);
                                dndEndIndexes.clear();
                                dndEndIndexes.add(1);
                                dndEndIndexes.add(periodHour - 1);
                                binding.tvNotDisturbTimeEnd.setText(getString(R.string.afternoon));
                                if (DateUtils.getHourOfDay(dndEndtTime2) != 12) {
                                    //当时间大于12点时，往前减12小时，得到我们需要的下午时间
                                    dndEndtimeStr2 = TextHelper.formatMinusHours(new DateTime(dndEndtTime2.getTime()), 12, "");
                                }
                            } else if (DateUtils.getHourOfDay(dndEndtTime2) < 1) {
                                binding.tvNotDisturbTimeEnd.setText(getString(R.string.morning));
                                dndEndtimeStr2 = TextHelper.formatPlusHours(new DateTime(dndEndtTime2.getTime()), 12, "");
                                dndEndPicker.setSelectOptions(0, periodHour - 1);
                                dndEndIndexes.clear();
                                dndEndIndexes.add(0);
                                dndEndIndexes.add(periodHour - 1);
                            } else {
                                binding.tvNotDisturbTimeEnd.setText(getString(R.string.morning));
                                dndEndPicker.setSelectOptions(0, periodHour - 1);
                                dndEndIndexes.clear();
                                dndEndIndexes.add(0);
                                dndEndIndexes.add(periodHour - 1);
                            }
                        }
                        // The end row text is replaced by the moved time.
                        binding.tvNotDisturbTimeEndValue.setText(dndEndtimeStr2);
                    } else {
                        //24小时制
                        binding.tvNotDisturbTimeEndValue.setText(DateUtils.formatTime(dndEndtTime2, ""));
                        if (dndEndPicker != null) {
                            dndEndPicker.setSelectOptions(0, periodHour);
                            dndEndIndexes.clear();
                            dndEndIndexes.add(0);
                            dndEndIndexes.add(periodHour);
                        }
                    }
                }
                // Only the do-not-disturb end fields are written by this listener; the start comes
                // from the other picker or the load.
                if (dndEndtTime2 != null) {
                    bean.dndEndHour = DateUtils.getHourOfDay(dndEndtTime2);
                    bean.dndEndMinute = DateUtils.getMinute(dndEndtTime2);
                } else {
                    bean.dndEndHour = DateUtils.getHourOfDay(dndEndTime);
                    bean.dndEndMinute = DateUtils.getMinute(dndEndTime);
                }
                bean.interval = 45;
                AppSettings.setWashHandBean(bean, callback);
            }
        }).setItemVisibleCount(3)
                .setLineSpacingMultiplier(3.0F)
                .setTitleColor(getColor(R.color.white))
                .isDialog(true)
                .isRestoreItem(true)
                .setLayoutRes(layoutResourceId, null)
                .setCyclic(false)
                .isCenterLabel(true)
                .setTitleText(getString(R.string.time_name))
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dndEndPicker.setSelectOptions(dndEndIndexes.get(0), dndEndIndexes.get(1));
                    }
                });

        // This call must follow both builders because loadDndSettings calls setSelectOptions on
        // them.
        loadDndSettings();
    }

    /**
     * Applies the loading scheme of loadSleepSettings to the do-not-disturb fields and views. Both
     * hours being 0 is treated as not set, and defaults filled here are not saved until the next
     * change.
     */
    private void loadDndSettings() {
        bean = AppSettings.getWashHandBean();
        if (bean != null) {
            int sh = bean.dndStartHour;
            int sm = bean.dndStartMinute;
            int eh = bean.dndEndHour;
            int em = bean.dndEndMinute;
            onOffDnd = bean.onOffDND;
            Date start;
            Date end;
            // The default start comes from DateUtils.parseTime and the default end is 12 hours
            // later, matching the reminder window defaults.
            if (sh == 0 && eh == 0) {
                start = DateUtils.parseTime("", "");
                bean.dndStartHour = DateUtils.getHourOfDay(start);
                bean.dndStartMinute = DateUtils.getMinute(start);
                bean.dndEndHour = DateUtils.getHourOfDay(new DateTime(start.getTime()).plusHours(12).toDate());
                bean.dndEndMinute = DateUtils.getMinute(new DateTime(start.getTime()).plusHours(12).toDate());
                bean.interval = 45;
                // The 24-hour presets (0, 8) and (0, 20) select "8" and "20", and the
                // do-not-disturb period labels are hidden.
                if (DateUtils.is24HourFormat(WashHandActivity.this)) {
                    binding.tvNotDisturbTimeStartValue.setText("");
                    binding.tvNotDisturbTimeStart.setVisibility(View.GONE);
                    binding.tvNotDisturbTimeEnd.setVisibility(View.GONE);
                    binding.tvNotDisturbTimeEndValue.setText("");
                    dndStartPicker.setSelectOptions(0, 8);
                    dndStartIndexes.clear();
                    dndStartIndexes.add(0);
                    dndStartIndexes.add(8);
                    dndEndPicker.setSelectOptions(0, 20);
                    dndEndIndexes.clear();
                    dndEndIndexes.add(0);
                    dndEndIndexes.add(20);
                } else {
                    //12小时制
                    binding.tvNotDisturbTimeStartValue.setText("");
                    binding.tvNotDisturbTimeStart.setVisibility(View.VISIBLE);
                    binding.tvNotDisturbTimeEnd.setVisibility(View.VISIBLE);
                    binding.tvNotDisturbTimeEndValue.setText("");
                    dndStartPicker.setSelectOptions(0, 7);
                    dndStartIndexes.clear();
                    dndStartIndexes.add(0);
                    dndStartIndexes.add(7);
                    dndEndPicker.setSelectOptions(1, 7);
                    dndEndIndexes.clear();
                    dndEndIndexes.add(1);
                    dndEndIndexes.add(7);
                }
            } else {
                // Stored times go through the same index conversion as the reminder window: in
                // 24-hour mode the getHourIndex value is used as is; in 12-hour mode 0 is mapped
                // to 12 and one is subtracted.
                start = DateUtils.createTime(sh, sm);
                long startMillis = start.getTime();
                end = DateUtils.createTime(eh, em);
                long endMillis = end.getTime();
                start = new Date(startMillis);
                end = new Date(endMillis);
                String sleepStart = DateUtils.formatTime(start, "");
                String sleepEnd = DateUtils.formatTime(end, "");
                int startTime = DateUtils.getHourIndex(start, this);
                int endTime = DateUtils.getHourIndex(end, this);
                // In 24-hour mode both period labels are hidden and the period index stays 0.
                if (DateUtils.is24HourFormat(WashHandActivity.this)) {
                    binding.tvNotDisturbTimeStart.setVisibility(View.GONE);
                    binding.tvNotDisturbTimeEnd.setVisibility(View.GONE);
                    if (dndStartPicker != null) {
                        dndStartPicker.setSelectOptions(0, startTime);
                        dndStartIndexes.clear();
                        dndStartIndexes.add(0);
                        dndStartIndexes.add(startTime);
                    }

                    if (dndEndPicker != null) {
                        dndEndPicker.setSelectOptions(0, endTime);
                        dndEndIndexes.clear();
                        dndEndIndexes.add(0);
                        dndEndIndexes.add(endTime);
                    }
                } else {
                    //12小时制
                    sleepStart = DateUtils.formatTime(start, "");
                    sleepEnd = DateUtils.formatTime(end, "");
                    binding.tvNotDisturbTimeStart.setVisibility(View.VISIBLE);
                    binding.tvNotDisturbTimeEnd.setVisibility(View.VISIBLE);
                    // Same one-based adjustment as the reminder window: a value of 0 becomes 12,
                    // which becomes position 11.
                    if (startTime == 0) {
                        startTime = 12;
                    }
                    if (dndStartPicker != null) {
                        // An hour of day of 12 or later selects the afternoon column; hours past
                        // 12 are shown formatted 12 hours earlier.
                        if (DateUtils.getHourOfDay(start) >= 12) {
                            dndStartPicker.setSelectOptions(1, startTime - 1);//下午的时间
                            dndStartIndexes.clear();
                            dndStartIndexes.add(1);
                            dndStartIndexes.add(startTime - 1);
                            binding.tvNotDisturbTimeStart.setText(getString(R.string.afternoon));
                            if (DateUtils.getHourOfDay(start) != 12) {
                                //当时间大于12点时，往前减12小时，得到我们需要的下午时间
                                sleepStart = TextHelper.formatMinusHours(new DateTime(start.getTime()), 12, "");
                            }
                        } else if (DateUtils.getHourOfDay(start) < 1) {
                            //12小时制时，设置凌晨12点的时间
                            binding.tvNotDisturbTimeStart.setText(getString(R.string.morning));
                            sleepStart = TextHelper.formatPlusHours(new DateTime(start.getTime()), 12, "");
                            dndStartPicker.setSelectOptions(0, startTime - 1);
                            dndStartIndexes.clear();
                            dndStartIndexes.add(0);
                            dndStartIndexes.add(startTime - 1);
                        } else {
                            binding.tvNotDisturbTimeStart.setText(getString(R.string.morning));
                            dndStartPicker.setSelectOptions(0, startTime - 1);
                            dndStartIndexes.clear();
                            dndStartIndexes.add(0);
                            dndStartIndexes.add(startTime - 1);
                        }
                    }
                    if (endTime == 0) {
                        endTime = 12;
                    }
                    if (dndEndPicker != null) {
                        // The same period split applies to the end: afternoon for hour 12 or
                        // later, and morning with a 12-hour shift in the text for hour 0.
                        if (DateUtils.getHourOfDay(end) >= 12) {
                            dndEndPicker.setSelectOptions(1, endTime - 1);//下午的时间
                            dndEndIndexes.clear();
                            dndEndIndexes.add(1);
                            dndEndIndexes.add(endTime - 1);
                            binding.tvNotDisturbTimeEnd.setText(getString(R.string.afternoon));
                            if (DateUtils.getHourOfDay(end) != 12) {
                                //当时间大于12点时，往前减12小时，得到我们需要的下午时间
                                sleepEnd = TextHelper.formatMinusHours(new DateTime(end.getTime()), 12, "");
                            }
                        } else if (DateUtils.getHourOfDay(end) < 1) {
                            //12小时制时，设置凌晨12点的时间
                            binding.tvNotDisturbTimeEnd.setText(getString(R.string.morning));
                            sleepEnd = TextHelper.formatPlusHours(new DateTime(end.getTime()), 12, "");
                            dndEndPicker.setSelectOptions(0, endTime - 1);
                            dndEndIndexes.clear();
                            dndEndIndexes.add(0);
                            dndEndIndexes.add(endTime - 1);
                        } else {
                            binding.tvNotDisturbTimeEnd.setText(getString(R.string.morning));
                            dndEndPicker.setSelectOptions(0, endTime - 1);
                            dndEndIndexes.clear();
                            dndEndIndexes.add(0);
                            dndEndIndexes.add(endTime - 1);
                        }
                    }
                }
                // Writes the formatted or shifted texts into the hidden row's value views.
                binding.tvNotDisturbTimeStartValue.setText(sleepStart);
                binding.tvNotDisturbTimeEndValue.setText(sleepEnd);
            }
        } else {
            // With no stored bean, the do-not-disturb hours default the same way as the reminder
            // window: a parsed start and an end 12 hours later.
            bean = new WashHandBean();
            Date start = DateUtils.parseTime("", "");
            bean.dndStartHour = DateUtils.getHourOfDay(start);
            bean.dndStartMinute = DateUtils.getMinute(start);
            bean.dndEndHour = DateUtils.getHourOfDay(new DateTime(start.getTime()).plusHours(12).toDate());
            bean.dndEndMinute = DateUtils.getMinute(new DateTime(start.getTime()).plusHours(12).toDate());
            bean.interval = 45;
            // The 24-hour presets (0, 8) and (0, 20) select "8" and "20".
            if (DateUtils.is24HourFormat(WashHandActivity.this)) {
                binding.tvNotDisturbTimeStartValue.setText("");
                binding.tvNotDisturbTimeStart.setVisibility(View.GONE);
                binding.tvNotDisturbTimeEnd.setVisibility(View.GONE);
                binding.tvNotDisturbTimeEndValue.setText("");
                dndStartPicker.setSelectOptions(0, 8);
                dndStartIndexes.clear();
                dndStartIndexes.add(0);
                dndStartIndexes.add(8);
                dndEndPicker.setSelectOptions(0, 20);
                dndEndIndexes.clear();
                dndEndIndexes.add(0);
                dndEndIndexes.add(20);
            } else {
                //12小时制
                binding.tvSedentarySettingsBeginValue.setText("");
                binding.tvSedentarySettingsBeginNoon.setVisibility(View.VISIBLE);
                binding.tvSedentarySettingsEndNoon.setVisibility(View.VISIBLE);
                binding.tvSedentarySettingsEndValue.setText("");
                startPicker.setSelectOptions(0, 7);
                dndStartIndexes.clear();
                dndStartIndexes.add(0);
                dndStartIndexes.add(7);
                dndEndPicker.setSelectOptions(1, 7);
                dndEndIndexes.clear();
                dndEndIndexes.add(1);
                dndEndIndexes.add(7);
            }
        }
        bean.onOff = onOffDnd;
        // Sets the do-not-disturb switch from the loaded state. During onCreate its listener is
        // not attached yet, so no save happens here.
        binding.sbNotDisturbTime.setChecked(onOffDnd);
        // Not shown; showDndStartPicker builds its own view on each tap.
        dndStartWheel = dndStartPicker.build();
        if (onOffDnd) {
            binding.tvSedentarySettingsBeginValue.setTextColor(getResources().getColor(R.color.color_e4e4e4));
            TextHelper.setTextColorRes(this, R.color.color_e4e4e4, binding.tvSedentarySettingsEndValue);
            TextHelper.setTextColorRes(this, R.color.color_e4e4e4, binding.tvSedentarySettingsBeginNoon);
            TextHelper.setTextColorRes(this, R.color.color_e4e4e4, binding.tvSedentarySettingsEndNoon);
        } else {
            binding.tvSedentarySettingsBeginValue.setTextColor(getResources().getColor(R.color.color_8a8a8a));
            TextHelper.setTextColorRes(this, R.color.color_8a8a8a, binding.tvSedentarySettingsEndValue);
            TextHelper.setTextColorRes(this, R.color.color_8a8a8a, binding.tvSedentarySettingsBeginNoon);
            TextHelper.setTextColorRes(this, R.color.color_8a8a8a, binding.tvSedentarySettingsEndNoon);
        }
    }

    /**
     * Each of these wrappers fills one period and hour pair through fillOptions.
     * onTimeHoursChangeEvent reuses the reminder ones to switch formats.
     */
    private void setupDndStartOptions() {
        fillOptions(dndStartPeriods, dndStartHours);
    }

    private void setupDndEndOptions() {
        fillOptions(dndEndPeriods, dndEndHours);
    }

    private void setupEndOptions() {
        fillOptions(endPeriods, endHours);
    }

    private void setupTitle() {
        setTitle(getString(R.string.wash_hand));
    }

    private void setupStartOptions() {
        List<String> periods = startPeriods;
        List<String> hours = startHours;
        fillOptions(periods, hours);
    }

    /**
     * Builds the reminder end picker. It mirrors setupStartPicker, except that on a clash with the
     * stored start hour the start moves one hour earlier.
     */
    private void setupEndPicker() {
        int layoutResourceId = DateUtils.isPeriodBeforeTime() ? R.layout.pickerview_custom_time_regular_sleep_options :
                R.layout.pickerview_custom_behind_time_regular_sleep_options;
        endPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // Commits the pair and presets the builder so cancel and the next showEndPicker
                // return to it.
                endIndexes.clear();
                endIndexes.add(option1);
                endIndexes.add(option2);
                endPicker.setSelectOptions(endIndexes.get(0), endIndexes.get(1));
                Date selectEndTime;
                // 12-hour conversion as in the start picker, with the chosen period also copied
                // into the end row's label.
                if (!DateUtils.is24HourFormat(WashHandActivity.this)) {
                    //12小时制
                    binding.tvSedentarySettingsEndNoon.setText(endPeriods.get(option1));
                    selectEndTime = DateUtils.parseTime(endHours.get(option2), "");
                    if (option1 == 1 && option2 != 11) {
                        //12小时制，如果是下午，需要往后加12小时
                        selectEndTime = TextHelper.plusHours(selectEndTime, 12);
                    } else if (option1 == 0 && option2 == 11) {
                        selectEndTime = new DateTime(selectEndTime).minusHours(12).toDate();
                    }
                } else {
                    //24小时制
                    selectEndTime = DateUtils.parseTime(endHours.get(option2), "");
                }
                // The end row shows the chosen hour label rather than a formatted time.
                binding.tvSedentarySettingsEndValue.setText(endHours.get(option2));
                //选择的结束小时与起始小时相同时，起始时间往前减一个小时
                Date selectStartTime = null;
                // For example, in 24-hour mode an end of 9 with startHour 9 moves the start to 8,
                // and if getHour reports 8 the start wheel is preset to (0, 8). An end of 0
                // against a start of 0 goes back to hour 23 of the previous day.
                if (bean.startHour == DateUtils.getHourOfDay(selectEndTime)) {
                    selectStartTime = new DateTime(selectEndTime.getTime()).minusHours(1).toDate();
                    int selectStartHour = DateUtils.getHour(selectStartTime);
                    if (!DateUtils.is24HourFormat(WashHandActivity.this)) {
                        //12小时制
                        String selectStartTimeStr = DateUtils.formatTime(selectStartTime, "");
                        // 0 becomes 12 so the start lands on the "12" label at position 11.
                        if (selectStartHour == 0) {
                            selectStartHour = 12;
                        }
                        if (startPicker != null) {
                            // Hour of day 12 or later uses the afternoon column. Past noon the
                            // text is formatted 12 hours earlier, and midnight uses a text shifted
                            // 12 hours later.
                            if (DateUtils.getHourOfDay(selectStartTime) >= 12) {
                                startPicker.setSelectOptions(1, selectStartHour - 1);
                                startIndexes.clear();
                                startIndexes.add(1);
                                startIndexes.add(selectStartHour - 1);
                                binding.tvSedentarySettingsBeginNoon.setText(getString(R.string.afternoon));
                                if (DateUtils.getHourOfDay(selectStartTime) != 12) {
                                    //当时间大于12点时，往前减12小时，得到我们需要的下午时间
                                    selectStartTimeStr = TextHelper.formatMinusHours(new DateTime(selectStartTime.getTime()), 12, "");
                                }
                            } else if (DateUtils.getHourOfDay(selectStartTime) < 1) {
                                binding.tvSedentarySettingsBeginNoon.setText(getString(R.string.morning));
                                selectStartTimeStr = TextHelper.formatPlusHours(new DateTime(selectStartTime.getTime()), 12, "");
                                startPicker.setSelectOptions(0, selectStartHour - 1);
                                startIndexes.clear();
                                startIndexes.add(0);
                                startIndexes.add(selectStartHour - 1);
                            } else {
                                binding.tvSedentarySettingsBeginNoon.setText(getString(R.string.morning));
                                startPicker.setSelectOptions(0, selectStartHour - 1);
                                startIndexes.clear();
                                startIndexes.add(0);
                                startIndexes.add(selectStartHour - 1);
                            }
                        }
                        // The start row text is replaced by the moved start.
                        binding.tvSedentarySettingsBeginValue.setText(selectStartTimeStr);
                    } else {
                        //24小时制
                        binding.tvSedentarySettingsBeginValue.setText(DateUtils.formatTime(selectStartTime, ""));
                        if (startPicker != null) {
                            startPicker.setSelectOptions(0, selectStartHour);
                            startIndexes.clear();
                            startIndexes.add(0);
                            startIndexes.add(selectStartHour);
                        }
                    }
                }
                // The end is always taken from the pick. The start is overwritten only by the
                // clash rule.
                bean.endHour = DateUtils.getHourOfDay(selectEndTime);
                bean.endMinute = DateUtils.getMinute(selectEndTime);
                if (selectStartTime != null) {
                    bean.startHour = DateUtils.getHourOfDay(selectStartTime);
                    bean.startMinute = DateUtils.getMinute(selectStartTime);
                }
                bean.interval = 45;
                AppSettings.setWashHandBean(bean, callback);
            }
        }).setItemVisibleCount(3)
                .setLineSpacingMultiplier(3.0F)
                .setTitleColor(getColor(R.color.white))
                .isDialog(true)
                .isRestoreItem(true)
                .setTitleText(getString(R.string.time_name))
                .isCenterLabel(true)
                .setLayoutRes(layoutResourceId, null)
                .setCyclic(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    // Cancel presets the builder from endIndexes again so the next dialog opens on
                    // the last confirmed pair.
                    @Override
                    public void onClick(View v) {
                        //取消时，恢复上一次选中的位置
                        endPicker.setSelectOptions(endIndexes.get(0), endIndexes.get(1));
                    }
                });
    }

    /**
     * Column visibility is set before build, because build turns the builder's current
     * configuration into a view. In 24-hour mode only the hour column is shown; in 12-hour mode
     * the period and hour columns are shown; the third column is never shown. A new view is built
     * on every tap, loaded with the current lists, set to the builder's preset and shown.
     */
    private void showStartPicker() {
        if (DateUtils.is24HourFormat(this)) {
            //24小时制
            startPicker.setColumnsVisible(new boolean[]{false, true, false});
        } else {
            //12小时制
            startPicker.setColumnsVisible(new boolean[]{true, true, false});
        }
        startWheel = startPicker.build();
        // setPicker runs before setSelectOptions, so the preset indexes refer to the lists just
        // supplied.
        startWheel.setPicker(startPeriods, startHours, null);
        app.picker.builder.PickerBuilder config = startPicker.options;
        // option1 and option2 are the builder's preset, last changed by a confirm, a cancel, a
        // switch toggle or a load.
        startWheel.setSelectOptions(config.option1, config.option2);
        startWheel.show();
    }

    /**
     * Same steps for the reminder end, with column visibility applied before the build.
     */
    private void showEndPicker() {
        if (DateUtils.is24HourFormat(this)) {
            //24小时制
            endPicker.setColumnsVisible(new boolean[]{false, true, false});
        } else {
            //12小时制
            endPicker.setColumnsVisible(new boolean[]{true, true, false});
        }
        endWheel = endPicker.build();
        endWheel.setPicker(endPeriods, endHours, null);
        app.picker.builder.PickerBuilder config = endPicker.options;
        endWheel.setSelectOptions(config.option1, config.option2);
        endWheel.show();
    }

    /**
     * Same steps for the do-not-disturb start, using its own lists and preset.
     */
    private void showDndStartPicker() {
        if (DateUtils.is24HourFormat(this)) {
            //24小时制
            dndStartPicker.setColumnsVisible(new boolean[]{false, true, false});
        } else {
            //12小时制
            dndStartPicker.setColumnsVisible(new boolean[]{true, true, false});
        }
        dndStartWheel = dndStartPicker.build();
        dndStartWheel.setPicker(dndStartPeriods, dndStartHours, null);
        app.picker.builder.PickerBuilder config = dndStartPicker.options;
        dndStartWheel.setSelectOptions(config.option1, config.option2);
        dndStartWheel.show();
    }

    /**
     * Column visibility, rebuild and preset follow the same pattern as showStartPicker.
     */
    private void showDndEndPicker() {
        if (DateUtils.is24HourFormat(this)) {
            //24小时制
            dndEndPicker.setColumnsVisible(new boolean[]{false, true, false});
        } else {
            //12小时制
            dndEndPicker.setColumnsVisible(new boolean[]{true, true, false});
        }
        dndEndWheel = dndEndPicker.build();
        dndEndWheel.setPicker(dndStartPeriods, dndEndHours, null);
        app.picker.builder.PickerBuilder config = dndEndPicker.options;
        dndEndWheel.setSelectOptions(config.option1, config.option2);
        dndEndWheel.show();
    }

    /**
     * Refills a period list and an hour list in place for the current clock format. Clearing first
     * keeps repeated calls from onTimeHoursChangeEvent from adding duplicate entries. These are
     * the same list objects the select listeners index into, so a stored index is meaningful only
     * for the format the lists were filled for.
     */
    private void fillOptions(List<String> periods, List<String> hours) {
        periods.clear();
        hours.clear();
        // In 12-hour mode the periods are morning and afternoon at positions 0 and 1, and the
        // hours are "1" to "12". Position 11, the "12" label, is the case the select listeners
        // treat specially.
        if (!DateUtils.is24HourFormat(this)) {
            //12小时制
            periods.add(getString(R.string.morning));
            periods.add(getString(R.string.afternoon));
            for (int i = 1; i <= 12; i++) {
                hours.add(i + "");
            }
        } else {
            //24小时制
            periods.clear();
            for (int i = 0; i < 24; i++) {
                if (i <= 9) {
                    hours.add("" + i + "");
                } else {
                    hours.add(i + "");
                }
            }
        }
    }
}
