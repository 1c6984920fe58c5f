/*
 * Lets the user edit one night's sleep window with two three-column option pickers (period, hour,
 * 5-minute step), then saves it as a sleep record. onCreate reads the optional "sleep" and
 * "sleepInfoDayBean" extras, builds the picker columns and builders, and shows the current times
 * through applySleepTimes. Both picker listeners write into the shared sleepBean. The confirm
 * button turns sleepBean into millisecond timestamps anchored to today's midnight, checks that the
 * length is 3 to 18 hours, and passes the record to SleepDataManager. A TimeHoursChangeEvent
 * rebuilds the columns and the displayed text when the device switches between 12- and 24-hour
 * time.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.devices.bo.SleepInfoDayBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.po.activity.HbHealthSleep;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.ActivitySleepModifyBinding;

import app.common.base.text.TextHelper;
import app.callback.ResultCallback;
import app.device.sdk.callback.CodeResultCallback;
import app.device.sync2.SleepDataManager;
import app.account.HealthSyncManager;
import app.event.TimeHoursChangeEvent;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.TimeParser;
import app.bluetooth.prompt.ToastUtils;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import app.picker.builder.PickerBuilder;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;
import app.core.sleep.data.event.SleepModifyEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SleepModifyActivity extends BaseActivity {

    /**
     * Working copy of the edited window as hour-of-day and minute fields; read by applySleepTimes
     * and the confirm handler, written by both picker listeners, and set to 23:00–7:00 when no
     * "sleep" extra arrived.
     */
    private LongSitBean sleepBean;
    /**
     * Last column indices chosen or preset for each picker, in the order period, hour and (after a
     * user pick) minute; each change clears the list and refills it.
     */
    private ArrayList<Integer> startSelection;
    private ArrayList<Integer> endSelection;
    /**
     * Column data for the start picker: the period column is empty in 24-hour mode, and
     * minuteOptions is shared by both pickers.
     */
    private List<String> startPeriodItems = new ArrayList<>();
    private List<String> startHourItems = new ArrayList<>();
    private ArrayList<String> minuteOptions;
    private List<String> endPeriodItems = new ArrayList<>();
    private List<String> endHourItems = new ArrayList<>();
    private OptionsPickerView<String> startPicker;
    /**
     * The builders keep the listener, the styling and the current select options; the picker views
     * are rebuilt from them every time a picker is shown, so the builder holds the selection
     * state.
     */
    private OptionsPickerBuilder startPickerView;
    private OptionsPickerView<String> endPicker;
    private OptionsPickerBuilder endPickerView;
    private ActivitySleepModifyBinding sleepBinding;
    private CodeResultCallback resultCallback;
    /**
     * Day summary from the "sleepInfoDayBean" extra; a light copy of it is passed to
     * saveModifiedSleep on confirm.
     */
    private SleepInfoDayBean sleepInfoDay;
    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_modify;
    }

    @Override
    public void onBackPressed() {
        // Going back reports RESULT_OK but saves nothing, so edits held only in sleepBean are
        // dropped.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sleepBinding is assigned only here, and initView and setClickListeners dereference it,
        // so both must run after this cast.
        if (super.binding != null ){
            sleepBinding = (ActivitySleepModifyBinding) super.binding;
        }
        // The guard is needed because EventBus rejects registering the same subscriber twice;
        // registration is what delivers onTimeHoursChangeEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Both extras are optional; a missing "sleep" leaves sleepBean null until applySleepTimes
        // fills in defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("sleep")) {
                sleepBean = bundle.getParcelable("sleep");
            }
            if (bundle.containsKey("sleepInfoDayBean")){
                sleepInfoDay = bundle.getParcelable("sleepInfoDayBean");
            }
        }

        // initView must come first, because it creates the item lists, both builders and the
        // initial selections that the click listeners later open.
        initView();
        initResultCallback();
        setClickListeners();
    }

    private void initResultCallback() {
        // The callback's onResult ignores its arguments; onDestroy clears the field.
        resultCallback = new CodeResultCallback() {
            @Override
            public void onResult(int result, String info) {

            }
        };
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
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate so the destroyed activity no longer receives
        // time-format events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        resultCallback = null;
    }

    /**
     * Runs on the main thread because it touches views; the columns are rebuilt for the new
     * 12/24-hour setting and the labels and preset selections are applied again. Pickers pick up
     * the new lists on their next show, since setPicker is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        initStartItems();
        initEndItems();
        applySleepTimes();
    }

    private void initView() {
        // When the noon label does not come first, the value text loses its RIGHT_OF rule and the
        // AM/PM label is re-anchored to the right of the value view, with a left margin and no
        // right margin.
        if (!DateUtils.isNoonLabelFirst()) {
            RelativeLayout.LayoutParams beginTvParams = (RelativeLayout.LayoutParams) sleepBinding.beginValueText.getLayoutParams();
            beginTvParams.getRules()[RelativeLayout.RIGHT_OF] = 0;
            RelativeLayout.LayoutParams beginAmTvParams = (RelativeLayout.LayoutParams) sleepBinding.beginNoonText.getLayoutParams();
            beginAmTvParams.leftMargin = DensityUtils.a(10);
            beginAmTvParams.rightMargin = 0;
            beginAmTvParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sedentary_settings_begin_value);
            sleepBinding.beginNoonText.setLayoutParams(beginAmTvParams);

            RelativeLayout.LayoutParams endTvParams = (RelativeLayout.LayoutParams) sleepBinding.endValueText.getLayoutParams();
            endTvParams.getRules()[RelativeLayout.RIGHT_OF] = 0;
            RelativeLayout.LayoutParams endPmTvParams = (RelativeLayout.LayoutParams) sleepBinding.endNoonText.getLayoutParams();
            endPmTvParams.leftMargin = DensityUtils.a(10);
            endPmTvParams.rightMargin = 0;
            endPmTvParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sedentary_settings_end_value);
            sleepBinding.endNoonText.setLayoutParams(endPmTvParams);

        }
        // The selection lists must exist before applySleepTimes, which clears and fills them.
        startSelection = new ArrayList<>();
        endSelection = new ArrayList<>();
        setActivityTitle();
        initStartItems();
        setupStartPicker();
        initEndItems();
        setupEndPicker();
        applySleepTimes();
        sleepBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends are anchored to midnight of the current day; the start may then be
                // moved back one day.
                long todayZero = DateUtils.startOfDay(new Date()).getTime();
                long sleepEnd = sleepBean.endHour * 60 + sleepBean.endMinute;
                sleepEnd = sleepEnd * 60 * 1000;
                sleepEnd = todayZero + sleepEnd;
                long sleepStart = sleepBean.startHour * 60 + sleepBean.startMinute;
                sleepStart = sleepStart * 60 * 1000;
                sleepStart = todayZero + sleepStart;
                long startTime = sleepStart;
                // An overnight window has a start minute-of-day greater than its end. Example:
                // 23:00 to 7:00 gives 1380 > 420, so the start becomes yesterday 23:00 and the
                // length is 480 minutes.
                if (sleepBean.startHour * 60 + sleepBean.startMinute > sleepBean.endHour * 60 + sleepBean.endMinute) {
                    sleepStart = sleepStart - 24 * 60 * 60000;
                    startTime = sleepStart;
                }
                // The length must be 180 to 1080 minutes. 8:00 to 20:00 gives 720 and passes;
                // 23:00 to 1:00 gives 120 and is refused with a toast; equal start and end give 0
                // and are refused.
                int sleepTime = (int) ((sleepEnd - startTime) / 60000);
                if (sleepTime < 180 || sleepTime > 1080) { //睡眠只能设定在3-18小时之间
                    ToastUtils.show(SleepModifyActivity.this, getString(R.string.sleep_edit_notice));
                    return;
                }

                // All times are stored as strings of epoch milliseconds; date is today's midnight
                // even when the start falls on the previous day.
                HbHealthSleep sleepDataInfo = new HbHealthSleep();
                sleepDataInfo.date = TextHelper.concat("",todayZero);
                sleepDataInfo.sleep_start_time = TextHelper.concat("",startTime);
                sleepDataInfo.sleep_ended_time = TextHelper.concat("",sleepEnd);
                sleepDataInfo.total_sleep_minutes = sleepTime;

                // Only a true result posts SleepModifyEvent and starts the health upload; the
                // activity finishes whether or not the save succeeded.
                SleepDataManager.getInstance().saveModifiedSleep(sleepDataInfo, sleepInfoDay.lightCopy(), new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        if (data){
                            SleepModifyEvent event = new SleepModifyEvent();
                            EventBus.getDefault().post(event);
                            HealthSyncManager.getInstance().startUploadHealthData();
                        }
                        finish();
                    }
                });

            }
        });
    }

    private void setActivityTitle() {
        setTitle(getString(R.string.sleep_edit));
    }

    /**
     * In 12-hour mode the hour column is "1".."12" with a two-item period column. In 24-hour mode
     * it is "00".."23" and the period column stays empty, so a column index equals the hour there.
     */
    private void initStartItems() {
        this.startPeriodItems.clear();
        this.startHourItems.clear();
        if (!DateUtils.is24HourFormat(this)) {
            this.startPeriodItems.add(getString(R.string.morning));
            this.startPeriodItems.add(getString(R.string.afternoon));
            this.startHourItems = new ArrayList();
            for (int i = 1; i <= 12; i++) {
                this.startHourItems.add(String.valueOf(i));
            }
        } else {
            this.startPeriodItems.clear();
            this.startHourItems = new ArrayList();
            for (int i = 0; i < 24; i++) {
                if (i <= 9) {
                    this.startHourItems.add("0" + i);
                } else {
                    this.startHourItems.add(String.valueOf(i));
                }
            }
        }

        // Twelve minute entries in 5-minute steps, "00", "05", "10" … "55", with only the first
        // two zero-padded; an index times five gives the minute, so 37 minutes maps to index 7,
        // which shows "35".
        this.minuteOptions = new ArrayList();
        for (int i = 0; i < 12; i++) {
            if (i <= 1) {
                this.minuteOptions.add(TextHelper.newBuilder("0").append(i * 5).toString());
            } else {
                this.minuteOptions.add(String.valueOf(i * 5));
            }
        }
    }

    private void setClickListeners() {
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        // Tapping the begin or end row opens the matching picker.
        sleepBinding.reminderBeginLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                showStartPicker();
            }
        });

        sleepBinding.reminderEndLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                showEndPicker();
            }
        });
    }


    private void setupStartPicker() {
        int layoutResId = DateUtils.isNoonLabelFirst() ? R.layout.pickerview_custom_time_regular_sleep_options
                : R.layout.pickerview_custom_behind_time_regular_sleep_options;

        // options1 is the period index, options2 the hour index and options3 the minute index into
        // the lists built by initStartItems.
        startPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String minuteStr = minuteOptions.get(options3);
                // The padded "00" and "05" are turned into "0" and "5" before being handed to
                // TimeParser.c; the other entries pass through unchanged.
                if (minuteStr.equals("00")) {
                    minuteStr = "0";
                } else if (minuteStr.equals("05")) {
                    minuteStr = "5";
                }

                int minuteValue = TimeParser.c(minuteStr);

                int startHour = 0;
                int startMinute = 0;
                Date startDate = null;
                Date endDate = null;

                //开始时间
                startSelection.clear();
                startSelection.add(options1);
                startSelection.add(options2);
                startSelection.add(options3);
                // Writing the picks back into the builder is what lets showStartPicker reopen on
                // the same row.
                startPickerView.setSelectOptions(startSelection.get(0), startSelection.get(1), startSelection.get(2));
                if (!DateUtils.is24HourFormat(SleepModifyActivity.this)) {
                    sleepBinding.beginNoonText.setText(startPeriodItems.get(options1));
                    String startTimeStr = startHourItems.get(options2) + ":" + minuteValue;
                    startDate = DateUtils.parseTime(startTimeStr, "");
                    // Converts the 12-hour pick to hour-of-day. Afternoon with "3" (index 2) gives
                    // 3:mm plus 12 = 15:mm, and afternoon "12" (index 11) stays 12:mm. Morning
                    // "12" is moved back 12 hours to 0:mm, and any other morning hour is kept.
                    if (options1 == 1 && options2 != 11) {
                        startDate = TextHelper.addHours(startDate, 12);
                    } else if (options1 == 0 && options2 == 11) {
                        startDate = new DateTime(startDate).minusHours(12).toDate();
                    }
                } else {
                    String startTimeStr = startHourItems.get(options2) + ":" + minuteValue;
                    startDate = DateUtils.parseTime(startTimeStr, "");
                }

                TextView tvBegin = sleepBinding.beginValueText;
                // The label is built from the column strings, so hour "3" with minute "05" shows
                // "3:05".
                TextHelper.appendAndSetText(new StringBuilder().append(startHourItems.get(options2)).
                        append(":"), minuteOptions.get(options3), tvBegin);

                startHour = DateUtils.getHour(startDate);
                startMinute = DateUtils.getMinute(startDate);


                // When the new start hour equals the stored end hour, the end is pushed to one
                // hour after the start, keeping the start's minute. For example, with an end of
                // 7:00, picking 7:30 as the start moves the end to 8:30. The end picker's
                // selection and label are then updated to match.
                if (sleepBean.endHour == DateUtils.getHour(startDate)) {
                    endDate = new DateTime(startDate.getTime()).plusHours(1).toDate();
                    int hour = DateUtils.getDisplayHour(endDate);
                    int endOffSet = 0;
                    if (!DateUtils.is24HourFormat(SleepModifyActivity.this)) {
                        String endTimeValue = DateUtils.formatTime(endDate, "");
                        // A display hour of 0 is treated as 12 so that hour - 1 lands on the "12"
                        // row (index 11).
                        if (hour == 0) {
                            hour = 12;
                        }
                        if (endPickerView != null) {

                            // An hour-of-day of 12 or more selects the afternoon row. 12 is
                            // formatted as-is, and later hours are formatted shifted back 12
                            // hours.
                            if (DateUtils.getHour(endDate) >= 12) {
                                endOffSet = 1;
                                endPickerView.setSelectOptions(endOffSet, hour - 1);
                                endSelection.clear();
                                endSelection.add(endOffSet);
                                endSelection.add(hour - 1);
                                sleepBinding.endNoonText.setText(getString(R.string.afternoon));

                                if (DateUtils.getHour(endDate) == 12) {
                                    endTimeValue = DateUtils.formatTime(endDate, "");
                                } else {
                                    endTimeValue = TextHelper.formatMinusHours(new DateTime(endDate.getTime()), 12, "");
                                }
                            } else if (DateUtils.getHour(endDate) >= 1) {
                                sleepBinding.endNoonText.setText(getString(R.string.morning));
                                endTimeValue = DateUtils.formatTime(endDate, "");

                                endPickerView.setSelectOptions(endOffSet, hour - 1);
                                endSelection.clear();
                                endSelection.add(endOffSet);
                                endSelection.add(hour - 1);
                            } else {
                                sleepBinding.endNoonText.setText(getString(R.string.morning));
                                endTimeValue = TextHelper.formatPlusHours(new DateTime(endDate.getTime()), 12, "");
                                endPickerView.setSelectOptions(endOffSet, hour - 1);
                                endSelection.clear();
                                endSelection.add(endOffSet);
                                endSelection.add(hour - 1);
                            }
                        }

                        sleepBinding.endValueText.setText(endTimeValue);
                    } else {
                        // In 24-hour mode the end is formatted directly, and the hour column is
                        // selected with the display hour and period index 0.
                        sleepBinding.endValueText.setText(DateUtils.formatTime(endDate, ""));
                        if (endPickerView != null) {
                            endPickerView.setSelectOptions(endOffSet, hour);
                            endSelection.clear();
                            endSelection.add(endOffSet);
                            endSelection.add(hour);
                        }
                    }

                }
                // The start is always written back, while the end changes only when it collided
                // with the start hour above; interval is fixed at 45 on every pick.
                sleepBean.startHour = startHour;
                sleepBean.startMinute = startMinute;
                if (endDate != null) {
                    sleepBean.endHour = DateUtils.getHour(endDate);
                    sleepBean.endMinute = DateUtils.getMinute(endDate);
                }

                sleepBean.interval = 45;
            }
        })
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(3.0F)
                .setTextColorCenter(getColor(R.color.white))
                .isAlphaGradient(true)
                .isRestoreItem(false)
                .setOutSideCancelable(true)
                .setTitleText(getString(R.string.time_name))
                .isCenterLabel(true)
                .setLayoutRes(layoutResId, null)
                .isDialog(false);
    }

    private void setupEndPicker() {
        int layoutResId = DateUtils.isNoonLabelFirst() ? R.layout.pickerview_custom_time_regular_sleep_options
                : R.layout.pickerview_custom_behind_time_regular_sleep_options;

        endPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Same decoding as the start listener, but this one never moves the start. An end
                // equal to the start therefore stays possible until confirm refuses its zero
                // length.
                String minuteString = minuteOptions.get(options3);
                if (minuteString.equals("00")) {
                    minuteString = "0";
                } else if (minuteString.equals("05")) {
                    minuteString = "5";
                }

                int min = TimeParser.c(minuteString);
                Date endDate = null;

                endSelection.clear();
                endSelection.add(options1);
                endSelection.add(options2);
                endSelection.add(options3);
                endPickerView.setSelectOptions(endSelection.get(0), endSelection.get(1), endSelection.get(2));

                if (!DateUtils.is24HourFormat(SleepModifyActivity.this)) {

                    sleepBinding.endNoonText.setText(endPeriodItems.get(options1));

                    String endTimeStr = endHourItems.get(options2) + ":" + min;
                    endDate = DateUtils.parseTime(endTimeStr, "");
                    // Same 12-hour conversion as for the start: afternoon adds 12 except on "12",
                    // and morning "12" becomes hour 0.
                    if (options1 == 1 && options2 != 11) {
                        endDate = TextHelper.addHours(endDate, 12);
                    } else if (options1 == 0 && options2 == 11) {
                        endDate = new DateTime(endDate).minusHours(12).toDate();
                    }

                } else {
                    String endTimeStr = endHourItems.get(options2) + ":" + min;
                    endDate = DateUtils.parseTime(endTimeStr, "");
                }

                // Only hour-of-day and minute are kept from the parsed date, so the day it falls
                // on does not matter.
                sleepBean.endHour = DateUtils.getHour(endDate);
                sleepBean.endMinute = DateUtils.getMinute(endDate);

                TextView tvEndValue = sleepBinding.endValueText;
                // The label shows the column strings, e.g. "11" and "45" give "11:45".
                TextHelper.appendAndSetText(new StringBuilder().
                        append(endHourItems.get(options2)).append(":"),
                        minuteOptions.get(options3), tvEndValue);
            }
        })
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(3.0F)
                .setTextColorCenter(getColor(R.color.white))
                .isAlphaGradient(true)
                .isRestoreItem(false)
                .setOutSideCancelable(true)
                .setLayoutRes(layoutResId, null)
                .isDialog(false)
                .isCenterLabel(true)
                .setTitleText(getString(R.string.time_name));
    }


    /**
     * Pushes sleepBean into the labels, the AM/PM visibility and the builders' preset selections,
     * then builds the start picker. It needs both builders and the item lists to exist, and it
     * runs from initView and on each time-format change.
     */
    private void applySleepTimes() {

        // Without a "sleep" extra the window defaults to 23:00–7:00.
        if (sleepBean == null) {
            sleepBean = new LongSitBean();
            sleepBean.startMinute = 0;
            sleepBean.startHour = 23;
            sleepBean.endHour = 7;
            sleepBean.endMinute = 0;
        }

        if (sleepBean != null) {
            int hourStart = sleepBean.startHour;
            int startMin = sleepBean.startMinute;
            int endHour = sleepBean.endHour;
            int endMinute = sleepBean.endMinute;

            // A window with both hours at 0 is reset to 23:00 plus 8 hours (7:00), with fixed
            // label text for each time format.
            if (hourStart == 0 && endHour == 0) {
                Date startDate = DateUtils.parseTime("23:00", "");
                sleepBean.startHour = DateUtils.getHour(startDate);
                sleepBean.startMinute = DateUtils.getMinute(startDate);
                sleepBean.endHour = DateUtils.getHour(new DateTime(startDate.getTime()).plusHours(8).toDate());
                sleepBean.endMinute = DateUtils.getMinute(new DateTime(startDate.getTime()).plusHours(8).toDate());
                sleepBean.interval = 45;

                if (DateUtils.is24HourFormat(this)) {
                    sleepBinding.beginValueText.setText("23:00");
                    sleepBinding.beginNoonText.setVisibility(View.GONE);
                    sleepBinding.endNoonText.setVisibility(View.GONE);
                    sleepBinding.endValueText.setText("7:00");
                    int hour1 = 8;
                    startPickerView.setSelectOptions(0, hour1);
                    startSelection.clear();
                    startSelection.add(0);
                    startSelection.add(hour1);
                    hour1 = 20;
                    endPickerView.setSelectOptions(0, hour1);
                    endSelection.clear();
                    endSelection.add(0);
                    endSelection.add(hour1);
                } else {
                    sleepBinding.beginValueText.setText("11:00");
                    sleepBinding.beginNoonText.setVisibility(View.VISIBLE);
                    sleepBinding.endNoonText.setVisibility(View.VISIBLE);
                    sleepBinding.endValueText.setText("7:00");
                    int hour1 = 1;
                    int hour2 = 7;
                    startPickerView.setSelectOptions(0, hour2);
                    startSelection.clear();
                    startSelection.add(0);
                    startSelection.add(hour2);
                    endPickerView.setSelectOptions(hour1, hour2);
                    endSelection.clear();
                    endSelection.add(hour1);
                    endSelection.add(hour2);
                }

            } else {
                // The hour and minute are turned into Dates to format the labels and look up the
                // hour column index through DateUtils.getHourIndex.
                long changeStart = DateUtils.toDate(hourStart, startMin).getTime();
                long changeEnd = DateUtils.toDate(endHour, endMinute).getTime();
                Date startDate = new Date(changeStart);
                Date endDate = new Date(changeEnd);
                String startStr = DateUtils.formatTime(startDate, "");
                String endStr = DateUtils.formatTime(endDate, "");
                int hour1 = DateUtils.getHourIndex(startDate, this);
                int hour2 = DateUtils.getHourIndex(endDate, this);
                if (DateUtils.is24HourFormat(this)) {
                    sleepBinding.beginNoonText.setVisibility(View.GONE);
                    sleepBinding.endNoonText.setVisibility(View.GONE);
                    if (startPickerView != null) {
                        // In 24-hour mode the period column is hidden, so its index is 0; minute /
                        // 5 picks the minute row, so 35 minutes gives row 7 ("35").
                        startPickerView.setSelectOptions(0, hour1, sleepBean.startMinute / 5);
                        startSelection.clear();
                        startSelection.add(0);
                        startSelection.add(hour1);
                    }
                    if (endPickerView != null) {
                        endPickerView.setSelectOptions(0, hour2, sleepBean.endMinute / 5);
                        endSelection.clear();
                        endSelection.add(0);
                        endSelection.add(hour2);
                    }
                } else {
                    startStr = DateUtils.formatTime(startDate, "");
                    endStr = DateUtils.formatTime(endDate, "");
                    sleepBinding.beginNoonText.setVisibility(View.VISIBLE);
                    sleepBinding.endNoonText.setVisibility(View.VISIBLE);

                    // A 12-hour index of 0 is mapped to 12 so that hour1 - 1 selects the "12" row.
                    if (hour1 == 0) {
                        hour1 = 12;
                    }
                    if (startPickerView != null) {
                        // The same period split is used in the start listener: 12 or later is
                        // afternoon (period 1), and 1 to 11 is morning. Hour 0 is morning, and its
                        // label is formatted shifted forward 12 hours.
                        if (DateUtils.getHour(startDate) >= 12) {
                            startPickerView.setSelectOptions(1, hour1 - 1, sleepBean.startMinute / 5);
                            startSelection.clear();
                            startSelection.add(1);
                            startSelection.add(hour1 - 1);
                            sleepBinding.beginNoonText.setText(getString(R.string.afternoon));

                            if (DateUtils.getHour(startDate) == 12) {
                                startStr = DateUtils.formatTime(startDate, "");
                            } else {
                                startStr = TextHelper.formatMinusHours(new DateTime(startDate.getTime()), 12, "");
                            }
                        } else if (DateUtils.getHour(startDate) >= 1) {
                            sleepBinding.beginNoonText.setText(getString(R.string.morning));
                            startStr = DateUtils.formatTime(startDate, "");

                            startPickerView.setSelectOptions(0, hour1 - 1, sleepBean.startMinute / 5);
                            startSelection.clear();
                            startSelection.add(0);
                            startSelection.add(hour1 - 1);
                        } else {
                            sleepBinding.beginNoonText.setText(getString(R.string.morning));
                            startStr = TextHelper.formatPlusHours(new DateTime(startDate.getTime()), 12, "");
                            startPickerView.setSelectOptions(0, hour1 - 1, sleepBean.startMinute / 5);
                            startSelection.clear();
                            startSelection.add(0);
                            startSelection.add(hour1 - 1);
                        }
                    }
                    // The same mapping is applied to the end time, with the end's own minute row.
                    if (hour2 == 0) {
                        hour2 = 12;
                    }
                    if (endPickerView != null) {
                        if (DateUtils.getHour(endDate) >= 12) {
                            endPickerView.setSelectOptions(1, hour2 - 1, sleepBean.endMinute / 5);
                            endSelection.clear();
                            endSelection.add(1);
                            endSelection.add(hour2 - 1);
                            sleepBinding.endNoonText.setText(getString(R.string.afternoon));

                            if (DateUtils.getHour(endDate) == 12) {
                                endStr = DateUtils.formatTime(endDate, "");
                            } else {
                                endStr = TextHelper.formatMinusHours(new DateTime(endDate.getTime()), 12, "");
                            }
                        } else if (DateUtils.getHour(endDate) >= 1) {
                            sleepBinding.endNoonText.setText(getString(R.string.morning));
                            endStr = DateUtils.formatTime(endDate, "");

                            endPickerView.setSelectOptions(0, hour2 - 1, sleepBean.endMinute / 5);
                            endSelection.clear();
                            endSelection.add(0);
                            endSelection.add(hour2 - 1);
                        } else {
                            sleepBinding.endNoonText.setText(getString(R.string.morning));
                            endStr = TextHelper.formatPlusHours(new DateTime(endDate.getTime()), 12, "");
                            endPickerView.setSelectOptions(0, hour2 - 1, sleepBean.endMinute / 5);
                            endSelection.clear();
                            endSelection.add(0);
                            endSelection.add(hour2 - 1);
                        }
                    }
                }
                // The labels are set only after both period branches have chosen their text.
                sleepBinding.beginValueText.setText(startStr);
                sleepBinding.endValueText.setText(endStr);
            }
        } else {
            sleepBean = new LongSitBean();
            Date startDate = DateUtils.parseTime("08:00", "");
            sleepBean.startHour = DateUtils.getHour(startDate);
            sleepBean.startMinute = DateUtils.getMinute(startDate);

            sleepBean.endHour = DateUtils.getHour(new DateTime(startDate.getTime()).plusHours(12).toDate());
            sleepBean.endMinute = DateUtils.getMinute(new DateTime(startDate.getTime()).plusHours(12).toDate());

            sleepBean.interval = 45;

            if (DateUtils.is24HourFormat(this)) {
                sleepBinding.beginValueText.setText("08:00");
                sleepBinding.beginNoonText.setVisibility(View.GONE);
                sleepBinding.endNoonText.setVisibility(View.GONE);
                sleepBinding.endValueText.setText("20:00");
                int hour3 = 8;
                startPickerView.setSelectOptions(0, hour3);
                startSelection.clear();
                startSelection.add(0);
                startSelection.add(hour3);
                hour3 = 20;
                endPickerView.setSelectOptions(0, hour3);
                endSelection.clear();
                endSelection.add(0);
                endSelection.add(hour3);
            } else {
                sleepBinding.beginValueText.setText("8:00");
                sleepBinding.beginNoonText.setVisibility(View.VISIBLE);
                sleepBinding.endNoonText.setVisibility(View.VISIBLE);
                sleepBinding.endValueText.setText("8:00");
                int hour1 = 1;
                int hour2 = 7;
                startPickerView.setSelectOptions(0, hour2);
                startSelection.clear();
                startSelection.add(0);
                startSelection.add(hour2);
                endPickerView.setSelectOptions(hour1, hour2);
                endSelection.clear();
                endSelection.add(hour1);
                endSelection.add(hour2);
            }
        }
        // Builds an initial start picker from the preset builder options; showStartPicker builds a
        // fresh one before each show.
        startPicker = startPickerView.build();
        sleepBinding.beginValueText.setTextColor(getResources().getColor(R.color.color_e4e4e4));
        sleepBinding.endValueText.setTextColor(getResources().getColor(R.color.color_e4e4e4));
    }

    private void showStartPicker() {
        if (DateUtils.is24HourFormat(this)) {
            // The type flags choose which of the three columns appear; 24-hour mode hides the
            // period column, whose list is empty.
            startPickerView.options.type = new boolean[]{false, true, true};
        } else {
            startPickerView.options.type = new boolean[]{true, true, true};
        }
        // A new picker is built on every show so that the current type flags and selections take
        // effect, and setPicker supplies the current column lists.
        startPicker = startPickerView.build();
        startPicker.setPicker(startPeriodItems, startHourItems, minuteOptions);
        PickerBuilder c = startPickerView.options;
        // The selection comes from the builder options that setSelectOptions updated in the
        // listeners and in applySleepTimes.
        startPicker.setSelectOptions(c.option1, c.option2, c.option3);
        startPicker.show();
    }

    /**
     * Mirrors initStartItems for the end picker but does not build minutes; the end picker reuses
     * minuteOptions from initStartItems, so that method must run first.
     */
    private void initEndItems() {
        this.endPeriodItems.clear();
        this.endHourItems.clear();
        if (!DateUtils.is24HourFormat(this)) {
            this.endPeriodItems.add(getString(R.string.morning));
            this.endPeriodItems.add(getString(R.string.afternoon));
            this.endHourItems = new ArrayList();
            for (int i = 1; i <= 12; i++) {
                this.endHourItems.add(String.valueOf(i));
            }
        } else {
            this.endPeriodItems.clear();
            this.endHourItems = new ArrayList();
            for (int i = 0; i < 24; i++) {
                if (i <= 9) {
                    this.endHourItems.add("0" + i);
                } else {
                    this.endHourItems.add(String.valueOf(i));
                }
            }
        }
    }

    private void showEndPicker() {
        // Same column visibility as the start picker: the period column appears only in 12-hour
        // mode.
        if (DateUtils.is24HourFormat(this)) {
            endPickerView.options.type = new boolean[]{false, true, true};
        } else {
            endPickerView.options.type = new boolean[]{true, true, true};
        }
        // Rebuilt from the builder on every show, with the current lists and the stored selection,
        // like showStartPicker.
        endPicker = endPickerView.build();
        endPicker.setPicker(endPeriodItems, endHourItems, minuteOptions);
        PickerBuilder c = endPickerView.options;
        endPicker.setSelectOptions(c.option1, c.option2, c.option3);
        endPicker.show();

    }
}
