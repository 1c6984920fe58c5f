/*
 * Builds a manually entered training record from picker choices and saves it. Type, duration,
 * date, start time, distance and calories live in fields that the pickers, the type-selection
 * result and the calorie box update; each update calls refreshSummary. refreshSummary redraws the
 * rows, keeps the record from ending after the current time, estimates calories from a MET value
 * and decides whether confirm is enabled. saveTraining writes the record through
 * TrainingRepository, remembers the type for next time and posts a sticky RecordChangedEvent.
 */
package com.brirenia.elsadex.rentafen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hb.devices.po.training.HbHealthTraining;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.control.customview.DialogEditTextView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.databinding.ActivityTrainingAddBinding;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import lib.data.core.manager.AppSettings;
import app.clockdial.cloud.DeviceHelper;
import shared.sport.core.display.SportIconHelper;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.TimeParser;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.UnitConverter;
import app.event.RecordChangedEvent;
import app.bluetooth.prompt.CommonUtil;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.control.picker.listener.OnTimeSelectChangeListener;
import app.control.picker.listener.OnTimeSelectListener;
import app.picker.view.OptionsPickerView;
import app.control.picker.view.TimePickerView;
import i.p.a.TrainingRepository;
import lib.platform.ui.widget.picker.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Screen for manually adding a training record.
 */
public class RentaFenAddActivity extends BaseActivity {

    /**
     * Label lists filled by initPickerItems in the same shape as periodItems and hourItems.
     */
    private List<String> periodLabels = new ArrayList<>();
    private List<String> hourLabels = new ArrayList<>();
    /**
     * Columns of the start-time picker: period names, then hour labels; in 24-hour mode the period
     * list is empty.
     */
    private List<String> periodItems = new ArrayList<>();
    private List<String> hourItems = new ArrayList<>();
    /**
     * Two-digit minute labels "00" to "59", so index i is minute i; used as the third start-time
     * column.
     */
    private ArrayList<String> minuteItems;
    /**
     * Training type code; it picks the MET rule, whether distance applies and which types get
     * calories without a distance.
     */
    private int trainingType = 1;

    /**
     * Duration split into hours (0 to 23) and minutes (0 to 59), matching the duration picker
     * indices; it starts at 30 minutes.
     */
    private int durationHours = 0;
    private int durationMinutes = 30;

    private int startHour = 0;
    private int startMinute = 30;
    /**
     * Start of the training; startHour and startMinute are copied from it after each change so the
     * start-time picker can preselect them.
     */
    private Date startDate = new Date();

    /**
     * Distance in meters, as refreshSummary and calculateMet read it; the value set in onCreate
     * counts only once distanceSet becomes true through the distance picker.
     */
    private int distance = -1;
    private int calories = 0;
    private boolean distanceSet = false;

    /**
     * Pickers are built on first use and reused, so their item lists are set once.
     */
    private TimePickerView datePicker;
    private OptionsPickerView durationPicker;
    private OptionsPickerView<String> startTimePicker;
    private OptionsPickerView distancePicker;

    private ActivityTrainingAddBinding binding;

    private ArrayList<Integer> list;
    private OptionsPickerBuilder optionsPicker;
    private OptionsPickerView<String> pvOptions;
    private OptionsPickerBuilder startTimeOptions;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_add;
    }


    @Override
    public String getPageName() {
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != super.binding) {
            binding = (ActivityTrainingAddBinding) super.binding;
        }
        boolean isMetric = AppSettings.getUnitBean().distance == 0;
        if (isMetric) {
            distance = 5 * 1000;
        } else {
            distance = (int) (UnitConverter.i(3.0) * 1000.0);
        }
        trainingType = MMKV.defaultMMKV().getInt("training_type_add", 1);
        initView();
        refreshSummary(true);
        initLeftClick();
    }

    /**
     * Redraws every row from the fields; when isNeedUpdateCalories is false, the calories typed by
     * the user are kept instead of being recomputed.
     */
    private void refreshSummary(boolean isNeedUpdateCalories) {
        Date now = new Date();

        // Despite its name, this holds milliseconds. The largest duration is 23 h 59 min, which is
        // 86,340,000 ms, so the int arithmetic does not overflow.
        long noUseDurationSec = (durationHours * 60 + durationMinutes) * 60 * 1000;
        // keep the training from ending in the future
        if (now.getTime() < (startDate.getTime() + noUseDurationSec)) {
            // Shifts the start back by the overshoot so the end lands on the current time.
            // Example: now 10:00, start 9:45, duration 30 min; the end would be 10:15, so start
            // moves back 15 minutes to 9:30.
            long time = noUseDurationSec - now.getTime() + startDate.getTime();
            startDate.setTime(startDate.getTime() - time);
            startHour = startDate.getHours();
            startMinute = startDate.getMinutes();
        }
        binding.trainingType.setItemDesc(SportIconHelper.b(trainingType));

        int nowSec = (durationHours * 60 * 60 + durationMinutes * 60);
        binding.trainingDuration.setItemDesc(DateUtils.formatDuration(nowSec));

        binding.trainingDate.setItemDesc(                DateUtils.localizeDate(DateUtils.formatDate(startDate))
        );
        // In 24-hour mode the start time shows as "H:mm"; otherwise TimeRangeFormatter.r formats
        // it.
        if (DateUtils.is24HourFormat(this)) {
            binding.trainingStartTime.setItemDesc(DateUtils.formatTime(startDate, "H:mm"));
        } else {
            binding.trainingStartTime.setItemDesc(                    TimeRangeFormatter.r(startDate,
                            !DateUtils.is24HourFormat(RentaFenAddActivity.this),
                            this, false,
                            true)
            );
        }
        boolean isMetric = AppSettings.getUnitBean().distance == 0;
        if (distanceSet) {
            float distanceFloat = distance;
            if (isMetric) {
                binding.trainingDistance.setItemDesc(NumberFormatUtils.v(distanceFloat / 1000f) + " " + getString(R.string.thousand_meter_unit));
            } else {
                // Meters times feet per meter, divided by 5280 feet per mile, gives miles. For
                // example, 1609 m shows about 1.0.
                binding.trainingDistance.setItemDesc(NumberFormatUtils.v((float)(distance * 3.2808398950131235  / 5280)) + " " + getString(R.string.devices_info_unit_item_distance_mi));
            }

            if (isNeedUpdateCalories) {
                calories = calculateCalories();
            }
            // Confirm is only enabled here, never disabled, so a zero estimate leaves the button
            // as it was.
            if (calories > 0) {
                binding.edtCalorie.setInputContent(TextHelper.newBuilder("").append(calories).toString());
                binding.btnConfirm.setEnabled(true);
            }
        } else {
            binding.trainingDistance.setItemDesc("");
            if (isNeedUpdateCalories) {
                calories = 0;
                binding.edtCalorie.setInputContent("");
            }
            // Without a distance, confirm stays disabled unless one of the types below yields a
            // positive estimate.
            binding.btnConfirm.setEnabled(false);
            //这些运动类型在没有距离时也估算卡路里
            if (trainingType == 204
                    || trainingType == 205
                    || trainingType == 6
                    || trainingType == 9
                    || trainingType == -1
                    || trainingType == 502) {
                if (isNeedUpdateCalories) {
                    calories = calculateCalories();
                }

                if (calories > 0) {
                    binding.edtCalorie.setInputContent(TextHelper.newBuilder("").append(calories).toString());
                    binding.btnConfirm.setEnabled(true);
                }
            }
        }
        // Types for which supportsDistance is false hide the distance row; saveTraining also skips
        // their distance.
        if (!supportsDistance()) {
            binding.trainingDistance.setVisibility(View.GONE);
        } else {
            binding.trainingDistance.setVisibility(View.VISIBLE);
        }

        // Calories are always re-read from the edit box, so the value shown there is what
        // saveTraining stores.
        calories = NumberFormatUtils.W(binding.edtCalorie.getEditText());
    }

    private void initLeftClick() {
        // Leaving through the left button returns RESULT_OK without saving, the same as
        // onBackPressed.
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * The default start is the current time minus the duration, so with the initial 30 minutes the
     * record ends now.
     */
    private void resetStartTime() {
        Date now = new Date();
        startDate.setTime(now.getTime() - (durationHours * 60 + durationMinutes) * 60 * 1000);
        startHour = startDate.getHours();
        startMinute = startDate.getMinutes();
    }

    private void initTitle() {
        setTitle(getString(R.string.training_add));
    }

    private void showDatePicker() {
        if (DeviceHelper.isFastClick()) {
            return;
        }
        if (null == datePicker) {
            Calendar selectedDate = Calendar.getInstance();
            // Selectable dates run from 180 days ago up to today.
            selectedDate.add(Calendar.DAY_OF_MONTH, -180);
            datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The day is set to 1 before the year and month change, so a day that is
                    // invalid in the new month cannot roll over. For example, changing the 31st of
                    // one month to a 30-day month would otherwise spill into the next month. The
                    // time of day is kept, and refreshSummary may still pull the start back if the
                    // chosen day is today.
                    startDate.setDate(1);
                    startDate.setYear(date.getYear());
                    startDate.setMonth(date.getMonth());
                    startDate.setDate(date.getDate());
                    refreshSummary(true);
                }
            }).setOutSideCancelable(true)
                    .setDividerColor(0)
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {

                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(true)
                    .addOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setItemVisibleCount(3)
                    .isCenterLabel(true)
                    .setRangeDate(selectedDate, Calendar.getInstance())
                    .setTitleText("")
                    .setTitleSize(12)
                    .build();
        }

        Calendar calendar = Calendar.getInstance();
        // Date.getYear counts from 1900, so it is added back for Calendar.
        calendar.set(1900 + startDate.getYear(), startDate.getMonth(), startDate.getDate());
        datePicker.setDate(calendar);
        datePicker.show();
    }

    /**
     * Types 6, 9 and -1 have no distance row.
     */
    private boolean supportsDistance() {
        return (trainingType != 6 && trainingType != 9 && trainingType != -1);
    }

    private void showDistancePicker() {
        UnitBean currentUnitBean = AppSettings.getUnitBean();
        boolean isMetric = currentUnitBean.distance == 0;
        if (distancePicker == null) {
            distancePicker = TextHelper.applyPickerOptions(new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    TextHelper.logValue("onOptionsSelect options1:", options1);
                    boolean isMetric = currentUnitBean.distance == 0;
                    // The first column holds whole units and the second holds tenths. For example,
                    // options 3 and 5 give (0.5 + 3) * 1000 = 3500. A total of zero marks the
                    // distance as unset.
                    float d = (options2 * 0.1F + options1) * 1000.0F;
                    distanceSet = d > 0;

                    // For non-metric units the value is passed through UnitConverter.i and
                    // AxisUtils.n before being stored in distance.
                    if (!isMetric) {
                        d = (float) AxisUtils.n(UnitConverter.i(d), 2);
                    }

                    Logger.log("onOptionsSelect distance:" + d);
                    distance = (int) d;
                    refreshSummary(true);
                }
            }), 1, true, true).setOptionsSelectChangeListener(new OnOptionsChangeListener() {
                @Override
                public void onOptionsChanged(int options1, int options2, int options3) {

                }
            })
                    .isCenterLabel(true)
                    .setItemVisibleCount(3)
                    .setLabels("", isMetric ? getString(R.string.thousand_meter_unit) : getString(R.string.devices_info_unit_item_distance_mi), "")
                    .setTitleText("")
                    .setTitleSize(12)
                    .build();
            // Whole-unit column: 0 to 499 in metric; otherwise 0 up to the ceiling of
            // UnitConverter.g(499.0).
            List<Integer> mileageBefore = CommonUtil.rangeList(0,
                    isMetric ? 500 - 1 : (int) Math.ceil(UnitConverter.g(499.0)));
            List<String> mileageAfter = CommonUtil.decimalSuffixes(0, 9);
            distancePicker.setPicker(mileageBefore, mileageAfter, null);
        }
        // Converts the stored distance back into picker indices. For example, 3500 m becomes 3.5,
        // which preselects options 3 and 5.
        float distanceFloat = distance / 1000f;
        if (!isMetric) {
            distanceFloat = (float) (UnitConverter.g(distanceFloat));
        }
        distancePicker.setSelectOptions((int) Math.floor(distanceFloat), (int) (distanceFloat * 10 - (int) Math.floor(distanceFloat) * 10));
        distancePicker.show();
    }

    private void showDurationPicker() {
        if (null == durationPicker) {
            durationPicker = new OptionsPickerBuilder(this
                    , new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // A 0 h 0 min choice is ignored, so the duration is never zero and
                    // calculateMet never divides by a zero time.
                    if (options1 == 0 && options2 == 0) return;
                    durationHours = options1;
                    durationMinutes = options2;
                    refreshSummary(true);
                }
            })
                    .setSelectOptions(1).isDialog(true).setCyclic(true)
                    .setItemVisibleCount(3)
                    .setOptionsSelectChangeListener(new OnOptionsChangeListener() {
                        @Override
                        public void onOptionsChanged(int options1, int options2, int options3) {
                        }
                    })
                    .isCenterLabel(true)
                    .setLabels(getString(R.string.small_hour), getString(R.string.minute), "")
                    .setTitleText("")
                    .setTitleSize(12)
                    .build();
            List<Integer> hourBefore = CommonUtil.rangeList(0, 24 - 1);
            List<Integer> aftertime = CommonUtil.rangeListWithStep(0, 60 - 1, 1);
            durationPicker.setPicker(hourBefore, aftertime, null);
        }
        durationPicker.setSelectOptions(durationHours, durationMinutes);
        durationPicker.show();
    }

    private void showStartTimePicker() {
        if (null == startTimeOptions) {
            // The custom layout depends on whether DateUtils puts the noon label first.
            int layoutId = DateUtils.isNoonLabelFirst()
                    ? R.layout.pickerview_custom_time_regular_sleep_options
                    : R.layout.pickerview_custom_behind_time_regular_sleep_options;
            startTimeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The new start is built on today's date. A date chosen earlier in the date
                    // picker is replaced by the current day's date with the picked time.
                    int minute = TimeParser.c(minuteItems.get(options3));
                    Date chooseDate = new Date();
                    if (!DateUtils.is24HourFormat(RentaFenAddActivity.this)) {
                        chooseDate.setHours(TimeParser.c(hourItems.get(options2)));
                        chooseDate.setMinutes(minute);
                        // In the 12-hour mode, index 11 is the label "12". An afternoon choice
                        // other than 12 gets 12 hours added, for example label "3" becomes 15:00.
                        // A morning 12 drops 12 hours to 0:xx. An afternoon 12 stays at 12:xx.
                        if (options1 == 1 && options2 != 11) {
                            chooseDate = TextHelper.addHours(chooseDate, 12);
                        } else if (options1 == 0 && options2 == 11) {
                            chooseDate = new DateTime(chooseDate).minusHours(12).toDate();
                        }
                    } else {
                        chooseDate.setHours(TimeParser.c(hourItems.get(options2)));
                        chooseDate.setMinutes(minute);
                    }
                    startDate = chooseDate;
                    startHour = startDate.getHours();
                    startMinute = startDate.getMinutes();
                    refreshSummary(true);
                }
            }).setItemVisibleCount(3)
                    .setLineSpacingMultiplier(3.0F)
                    .setTitleColor(getColor(R.color.white))
                    .isDialog(true)
                    .setOutSideCancelable(false)
                    .isRestoreItem(true)
                    .setLayoutRes(layoutId, null)
                    .setCyclic(false)
                    .isCenterLabel(true)
                    .setTitleText(getString(R.string.time_name));
            startTimePicker = startTimeOptions.build();
            startTimePicker.setPicker(periodItems, hourItems, minuteItems);

            boolean is24Hour = DateUtils.is24HourFormat(this);
            // The hour index maps a 24-hour value onto labels 1 to 12 through (startHour + 11) %
            // 12. For example, 0 gives 11 (label "12"), 13 gives 0 (label "1") and 12 gives 11
            // with period 1. In 24-hour mode the index is the hour itself.
            int period = is24Hour ? 0 : (DateUtils.getHour(startDate) >= 12 ? 1 : 0);
            int hour = is24Hour ? startHour : ((startHour + 11) % 12);
            startTimePicker.setSelectOptions(period, hour, startMinute);
        } else {
            boolean is24Hour = DateUtils.is24HourFormat(this);
            int period = is24Hour ? 0 : (DateUtils.getHour(startDate) >= 12 ? 1 : 0);
            int hour = is24Hour ? startHour : ((startHour + 11) % 12);
            startTimePicker.setSelectOptions(period, hour, startMinute);
        }
        startTimePicker.show();
    }

    private void initView() {
        DateUtils.isNoonLabelFirst();
        list = new ArrayList<>();
        initTitle();
        initPickerItems();
        initHourItems();
        // Runs after the picker lists are built and before the first refreshSummary, so the first
        // summary shows a record ending now.
        resetStartTime();
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTraining();
            }
        });
        binding.edtCalorie.setDefaultHint(getString(R.string.thousand_cal_unit));
        binding.edtCalorie.setUnit(getString(R.string.thousand_cal_unit));
        // A confirmed entry replaces the estimate. refreshSummary(false) then keeps it rather than
        // recomputing.
        binding.edtCalorie.setEditTextChangeListener(new DialogEditTextView.InputListener() {
            @Override
            public void onInputConfirmed(String text) {
                calories = NumberFormatUtils.W(text);
                refreshSummary(false);
            }
        });
    }

    /**
     * Maps a speed in km/h to a MET value through fixed tiers; a speed of zero gives 0. For
     * example, 10 km/h falls below 10.8 and gives 10.0.
     */
    private float metForSpeed(float speed) {
        float met = 0.0f;
        if (speed != 0) {
            if (speed < 6.0)
                met = 5.9f;
            else if (speed < 8.0)
                met = 6.9f;
            else if (speed < 9.6)
                met = 7.8f;
            else if (speed < 10.8)
                met = 10.0f;
            else if (speed < 11.3)
                met = 10.9f;
            else if (speed < 12.0)
                met = 11.4f;
            else if (speed < 12.8)
                met = 12.4f;
            else if (speed < 13.8)
                met = 13.3f;
            else if (speed < 14.5)
                met = 14.0f;
            else if (speed < 16.1)
                met = 15.0f;
            else if (speed < 17.5)
                met = 15.9f;
            else
                met = 17.8f;
        }
        return met;
    }

    private float calculateMet() {
        float time = durationHours + durationMinutes / 60f;
        // Meters divided by hours times 1000 gives km/h. For example, 5000 m in 0.5 h gives 10
        // km/h. When distanceSet is false the speed is forced to 0, so the stored default distance
        // never counts.
        float speed = distance / (time * 1000f);//km/h
        speed = distanceSet ? speed : 0;
        // Type 2 uses metForSpeed, so without a distance it gets 0 MET and 0 calories. Type 1 with
        // speed 0 falls into the lowest tier, 1.9.
        if (trainingType == 2) {
            return metForSpeed(speed);
        } else if (trainingType == 1) {
            if (speed < 3)
                return 1.9f;
            else if (speed < 4)
                return 2.4f;
            else if (speed < 5)
                return 3.1f;
            else if (speed < 5.5)
                return 3.6f;
            else if (speed < 5.7)
                return 4.0f;
            else
                return 4.5f;
        } else if (trainingType == 401) {
            return 5.9f;
        } else if (trainingType == 501 || trainingType == 502) {
            if (!distanceSet)
                return 7.8f;
            else if (speed < 16)
                return 4.0f;
            else if (speed < 19.1)
                return 5.9f;
            else if (speed < 22.5)
                return 7.8f;
            else if (speed < 25.6)
                return 10.0f;
            else if (speed < 30.5)
                return 11.9f;
            else
                return 15.9f;
        } else if (trainingType == 204) {
            // Types 204 and 205 use fixed values without a distance; with one, they scale the
            // metForSpeed result by 0.8 and 1.2.
            return !distanceSet ? 5.9f : metForSpeed(speed) * 0.8f;
        } else if (trainingType == 205) {
            return !distanceSet ? 9.5f : metForSpeed(speed) * 1.2f;
        } else if (trainingType == 6) {
            return 4.0f;
        } else if (trainingType == 9) {
            return 7.8f;
        }
        // Any type not matched above gets 5.9.
        return 5.9f;
    }

    /**
     * Calories are the user's weight times MET times hours, truncated toward zero. For example,
     * weight 60, MET 10 and 0.5 h give 300.
     */
    private int calculateCalories() {
        float MET = calculateMet();
        float time = durationHours + durationMinutes / 60f;
        float calorie = UserDataManager.a().weight * MET * time;
        return (int) calorie;
    }

    /**
     * Builds 12-hour labels "1" to "12" with two period names, or 24-hour labels "00" to "23" with
     * no period. It also rebuilds the minute list that the start-time picker needs.
     */
    private void initPickerItems() {
        boolean is24Hour = DateUtils.is24HourFormat(this);
        periodLabels.clear();
        hourLabels.clear();
        if(!is24Hour) {
            periodLabels.add(getString(R.string.morning));
            periodLabels.add(getString(R.string.afternoon));
            this.hourLabels = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                hourLabels.add(String.valueOf(i));
            }
        } else {
            periodLabels.clear();
            this.hourLabels = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                if (i <= 9) {
                    hourLabels.add("0" + i);
                } else {
                    hourLabels.add(String.valueOf(i));
                }
            }
        }
        minuteItems = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i <= 9) {
                minuteItems.add("0" + i);
            } else {
                minuteItems.add(String.valueOf(i));
            }
        }

    }

    /**
     * Same hour and period rules as initPickerItems, but these lists are the ones given to the
     * start-time picker. In 12-hour mode index i is label i + 1.
     */
    private void initHourItems() {
        periodItems.clear();
        hourItems.clear();

        if (!DateUtils.is24HourFormat(this)) {
            periodItems.add(getString(R.string.morning));
            periodItems.add(getString(R.string.afternoon));
            this.hourItems = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                hourItems.add(String.valueOf(i));
            }
        } else {
            periodItems.clear();
            this.hourItems = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                if (i <= 9) {
                    hourItems.add("0" + i);
                } else {
                    hourItems.add(String.valueOf(i));
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the type-selection launch in clickItem. The chosen type is read
        // from the "training_type" extra, and calories are re-estimated for it.
        if (requestCode == 100 && null != data && null != data.getExtras()) {
            trainingType = data.getExtras().getInt("training_type");
            refreshSummary(true);
        }
    }

    /**
     * The type is stored under "training_type_add" first, so onCreate preselects it next time.
     */
    private void saveTraining() {
        MMKV.defaultMMKV().putInt("training_type_add", trainingType);
        final HbHealthTraining target = new HbHealthTraining();
        target.type = trainingType;
        // The duration is in seconds. The start and end are written as millisecond timestamps in
        // text form, with the end equal to start plus duration times 1000.
        target.durations = (durationHours * 60 + durationMinutes) * 60;
        if (startDate != null) {
            target.date = TextHelper.newBuilder("").append(startDate.getTime()).toString();
            target.endDate = TextHelper.newBuilder("").append(startDate.getTime() + target.durations * 1000).toString();
        }
        // Distance is written only when the type supports it and the user picked a nonzero value.
        if (supportsDistance() && distanceSet) {
            target.distance = distance;
        }
        target.calories = calories;
        target.uuid = NumberFormatUtils.E();
        TrainingRepository.getInstance().saveTraining(target);

        RecordChangedEvent changedEvent = new RecordChangedEvent();
        changedEvent.changed = true;
        // Posted as sticky, so a subscriber that registers after this screen finishes still
        // receives the change.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(changedEvent);
        finish();
    }

    /**
     * Dispatches row taps by view id. The type row opens the selection screen with request code
     * 100 and the current type; the other rows open their pickers.
     */
    public void clickItem(View view) {
        if (view.getId() == R.id.training_type) {
            Intent intent = new Intent();
            intent.setClass(this, TrainingTypeSelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("training_type", trainingType);
            intent.putExtras(bundle);
            HelpDialogHelper.m(this, intent, 100);
        } else if (view.getId() == R.id.training_duration) {
            showDurationPicker();
        } else if (view.getId() == R.id.training_date) {
            showDatePicker();
        } else if (view.getId() == R.id.training_start_time) {
            showStartTimePicker();
        } else if (view.getId() == R.id.training_distance) {
            showDistancePicker();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }
}
