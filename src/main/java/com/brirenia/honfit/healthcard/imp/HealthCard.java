/*
 * Renders one home-screen health card whose body stacks heart-rate, stress, blood-oxygen, sleep
 * and weight sub-cards. The card-edit settings decide which of these are shown and in what order.
 * refreshCards loads those settings into the shared subCardEditData and the show flags, and the
 * HeartItemHolder constructor reads the same data to inflate the sub-cards in list order.
 * refreshData starts several asynchronous queries whose callbacks store results in fields and ask
 * the adapter to rebind the item, and onBindViewHolder then formats whatever has arrived. Most
 * sub-card taps record a tracking event and the current time in MMKV, then open a detail screen
 * with the record's date.
 */
package com.brirenia.honfit.healthcard.imp;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.HbActivityBean;
import com.hb.devices.bo.SleepInfoDayBean;
import com.hb.devices.bo.SleepMonitorSection;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import app.bean.weight.WeightingItem;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.honfit.healthcard.activity.CardEditLogic;
import com.brirenia.honfit.healthcard.base.AbsHealthCard;
import com.brirenia.honfit.healthcard.bean.CardEditBean;
import com.brirenia.honfit.healthcard.bean.CardEditData;
import com.brirenia.elsadex.activitydata.activity.BloodOxygenActivity;
import com.brirenia.elsadex.activitydata.activity.HeartAllDayActivity;
import com.brirenia.elsadex.activitydata.activity.HeartStaticActivity;
import com.brirenia.elsadex.activitydata.activity.RegularSleepActivity;
import com.brirenia.elsadex.activitydata.activity.StressActivity;
import com.brirenia.elsadex.activitydata.activity.WeightSummaryActivity;
import com.brirenia.elsadex.theme.R;
import com.tencent.mmkv.MMKV;

import lib.common.base.log.EventTracker;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.UnitConverter;
import lib.app.common.util.DensityUtils;
import base.app.data.AppConfig;
import app.callback.ResultCallback;
import lib.scale.core.data.HealthDataRepository;
import lib.app.common.util.ErrorLogger;
import app.core.base.parse.DataParser;
import lib.data.core.manager.ActivityDataRequester;
import lib.data.core.manager.AppSettings;

import java.util.Date;

/**
 * Card item built on AbsHealthCard; activity, layoutInflater and adapter are used below without
 * being declared here, so they come from that base class.
 */
public class HealthCard extends AbsHealthCard {
    private static final String TAG = "HeartCard";

    /**
     * Latest results of the asynchronous queries in refreshData, read by onBindViewHolder; each
     * stays null until its callback delivers a value.
     */
    private HbActivityBean hbActivityBean;
    private HbHealthDailyActivity dailyActivity;
    /**
     * offlineStress reuses the blood-oxygen record type, and its bloodOxygen field carries the
     * stress reading that the stress sub-card shows and grades.
     */
    private HbBloodOxygen offlineStress;
    private HbBloodOxygen offlineBloodOxygen;
    private SleepInfoDayBean sleepInfoDayBean;
    /**
     * Most recent weighing; once a non-null result sets it, it is kept, because a null result does
     * not clear it.
     */
    private WeightingItem mResult;
    /**
     * Card-edit settings shared with the HeartItemHolder constructor, which walks watchList to
     * order the sub-cards.
     */
    private CardEditData subCardEditData;
    /**
     * Visibility flags filled by refreshCards and read on each bind. All start false, so a
     * sub-card stays hidden until a matching settings entry turns it on.
     */
    private boolean showHeart = false;
    private boolean showStress = false;
    private boolean showBlood = false;
    private boolean showWeight = false;
    private boolean showSleep = false;

    public HealthCard(Activity activity) {
        super(activity);
        // Loads the settings at once with position -1, so subCardEditData and the flags are ready
        // before any holder is built and the adapter is not asked to rebind.
        refreshCards(-1);

    }


    @Override
    public String getTitle() {
        return activity.getString(R.string.health_20);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        // Inflates only the outer card frame; the HeartItemHolder constructor then fills its
        // content container with the sub-card layouts.
        return new HeartItemHolder(layoutInflater.inflate(com.brirenia.honfit.healthcard.R.layout.layout_card_heart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        // Only this card's own holder type is bound; any other holder is left untouched.
        if (holder instanceof HeartItemHolder) {
            HeartItemHolder heartItemHolder = (HeartItemHolder) holder;
            heartItemHolder.txtTitle.setText(activity.getResources().getString(com.brirenia.honfit.healthcard.R.string.health_20));
            // Listeners for both heart sub-cards are attached only while the heart card is enabled
            // and its data layout exists in the inflated content.
            if (showHeart && heartItemHolder.card_heart_data_layout != null) {
                heartItemHolder.card_heart_data_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap records a tracking event tagged with the bound device type and
                        // stores the current time under the shared selected-date key before
                        // opening the detail screen.
                        EventTracker.trackEvent("APP首页全天心率","类型", DeviceCache.getBindDevice().getDeviceType());
                        MMKV.defaultMMKV().putLong("first_page_selected_date", System.currentTimeMillis());
                        Bundle bundle = new Bundle();
                        // The time extra is added only when the activity record carries a date;
                        // otherwise the detail screen opens without one.
                        if (hbActivityBean != null && hbActivityBean.date != null) {
                            bundle.putString("time", hbActivityBean.date);
                        }
                        HelpDialogHelper.startActivity(activity, HeartAllDayActivity.class, bundle);
                    }
                });
                heartItemHolder.card_silent_heart_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.trackEvent("APP首页静息心率","类型", DeviceCache.getBindDevice().getDeviceType());
                        MMKV.defaultMMKV().putLong("first_page_selected_date", System.currentTimeMillis());
                        Bundle bundle = new Bundle();
                        // The daily record's date is passed only when it is non-null and not an
                        // empty string.
                        if (dailyActivity != null && !TextUtils.isEmpty(dailyActivity.date)) {
                            bundle.putString("time", dailyActivity.date);
                        }
                        HelpDialogHelper.startActivity(activity, HeartStaticActivity.class, bundle);
                    }
                });
            }
            // Everything below, including the stress, blood, sleep and weight sub-cards, is
            // updated only after the activity query has delivered a non-null record. Until then
            // the sub-cards keep whatever state their layouts were inflated with.
            if (hbActivityBean != null) {
                if (showHeart && heartItemHolder.tv_acdata_heart_all_day != null) {
                    heartItemHolder.card_heart_data_layout.setVisibility(View.VISIBLE);
                    heartItemHolder.card_silent_heart_layout.setVisibility(View.VISIBLE);
                    // A zero minimum or maximum counts as no reading: the value becomes -- and the
                    // centered unit view replaces the trailing one. Otherwise the range prints as
                    // min-max, e.g. 58 and 121 give 58-121, with the time taken from
                    // mixMaxHeartUpdateTime.
                    if (hbActivityBean.dayHeartRateMin == 0 || hbActivityBean.dayHeartRateMax == 0) {
                        heartItemHolder.tv_acdata_heart_all_day.setText("--");
                        heartItemHolder.tv_acdata_heart_all_day_time.setText("");
                        heartItemHolder.tv_acdata_heart_all_day_unit.setVisibility(View.GONE);
                        heartItemHolder.tv_acdata_heart_all_day_unit_center.setVisibility(View.VISIBLE);
                    } else {
                        heartItemHolder.tv_acdata_heart_all_day.setText(hbActivityBean.dayHeartRateMin + "-" + hbActivityBean.dayHeartRateMax + "");
                        long timeLong = DataParser.parseTime(hbActivityBean.mixMaxHeartUpdateTime);
                        heartItemHolder.tv_acdata_heart_all_day_time.setText(DateUtils.formatDate(new Date(timeLong)));
                        heartItemHolder.tv_acdata_heart_all_day_unit.setVisibility(View.VISIBLE);
                        heartItemHolder.tv_acdata_heart_all_day_unit_center.setVisibility(View.GONE);
                    }
                    // The resting rate is held as a string. A missing daily record or an empty
                    // string shows --; otherwise the value is shown with the date of the daily
                    // record.
                    if (dailyActivity == null || TextUtils.isEmpty(dailyActivity.silentHeartRate)) {
                        heartItemHolder.day_silent_heart_data.setText("--");
                        heartItemHolder.day_silent_heart_unit.setVisibility(View.GONE);
                        heartItemHolder.day_silent_heart_unit_center.setVisibility(View.VISIBLE);
                    } else {
                        heartItemHolder.day_silent_heart_data.setText(dailyActivity.silentHeartRate);
                        long timeLong = DataParser.parseTime(dailyActivity.date);
                        heartItemHolder.card_silent_heart_time.setText(DateUtils.formatDate(new Date(timeLong)));
                        heartItemHolder.day_silent_heart_unit.setVisibility(View.VISIBLE);
                        heartItemHolder.day_silent_heart_unit_center.setVisibility(View.GONE);
                    }
                } else {
                    heartItemHolder.card_heart_data_layout.setVisibility(View.GONE);
                    heartItemHolder.card_silent_heart_layout.setVisibility(View.GONE);
                }
                // Stress is shown only when it is enabled and its value view was found in the
                // inflated layout.
                if (showStress && heartItemHolder.day_stress_data != null) {
                    if (heartItemHolder.card_stress_layout != null) {
                        heartItemHolder.card_stress_layout.setVisibility(View.VISIBLE);
                    }
                    // A missing record, or a value of zero or less, counts as no data and clears
                    // the time and description.
                    if (offlineStress == null || offlineStress.bloodOxygen <= 0) {
                        heartItemHolder.card_stress_time.setVisibility(View.GONE);
                        heartItemHolder.day_stress_data.setText("--");
                        heartItemHolder.card_stress_time.setText("");
                        heartItemHolder.card_stress_desc.setText("");
                        heartItemHolder.day_stress_unit.setVisibility(View.GONE);
                        heartItemHolder.day_stress_unit_center.setVisibility(View.VISIBLE);
                    } else {
                        heartItemHolder.day_stress_data.setText(offlineStress.bloodOxygen + "");
                        long timeLong = DataParser.parseTime(offlineStress.date);
                        heartItemHolder.card_stress_time.setText(DateUtils.formatDate(new Date(timeLong)));
                        heartItemHolder.day_stress_unit.setVisibility(View.VISIBLE);
                        heartItemHolder.day_stress_unit_center.setVisibility(View.GONE);
                        heartItemHolder.card_stress_time.setVisibility(View.VISIBLE);
                        // The description is graded in bands: below 30, 30 to 59, 60 to 79, and 80
                        // or more. For example, 45 picks the normal string and 80 picks health_11.
                        if (offlineStress.bloodOxygen < 30) {
                            heartItemHolder.card_stress_desc.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.health_13));
                        } else if (offlineStress.bloodOxygen < 60) {
                            heartItemHolder.card_stress_desc.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.normal));
                        } else if (offlineStress.bloodOxygen < 80) {
                            heartItemHolder.card_stress_desc.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.health_12));
                        } else if (offlineStress.bloodOxygen >= 80) {
                            heartItemHolder.card_stress_desc.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.health_11));
                        }
                    }
                    // The listener is created again on every bind and reads offlineStress at tap
                    // time, so it passes the date of whichever record is latest then.
                    heartItemHolder.card_stress_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventTracker.trackEvent("APP首页压力", "类型", DeviceCache.getBindDevice().getDeviceType());
                            MMKV.defaultMMKV().putLong("first_page_selected_date", System.currentTimeMillis());
                            Bundle bundle = new Bundle();
                            if (offlineStress != null && offlineStress.date != null) {
                                bundle.putString("time", offlineStress.date);
                            }
                            HelpDialogHelper.startActivity(activity, StressActivity.class, bundle);
                        }
                    });
                } else {
                    if (heartItemHolder.card_stress_layout != null) {
                        heartItemHolder.card_stress_layout.setVisibility(View.GONE);
                    }
                }

                // The blood sub-card follows the stress pattern: it is hidden when disabled or
                // absent, and shows -- with no time or description when there is no positive
                // reading.
                if (showBlood && heartItemHolder.card_blood_layout != null) {
                    if (heartItemHolder.card_blood_layout != null) {
                        heartItemHolder.card_blood_layout.setVisibility(View.VISIBLE);
                    }
                    if (offlineBloodOxygen == null || offlineBloodOxygen.bloodOxygen <= 0 || heartItemHolder.day_blood_data == null) {
                        heartItemHolder.card_blood_time.setVisibility(View.GONE);
                        heartItemHolder.day_blood_data.setText("--");
                        heartItemHolder.card_blood_time.setText("");
                        heartItemHolder.card_blood_desc.setText("");
                        heartItemHolder.day_blood_unit.setVisibility(View.GONE);
                        heartItemHolder.day_blood_unit_center.setVisibility(View.VISIBLE);
                    } else {
                        heartItemHolder.day_blood_data.setText(offlineBloodOxygen.bloodOxygen + "");
                        long timeLong = DataParser.parseTime(offlineBloodOxygen.date);
                        heartItemHolder.card_blood_time.setText(DateUtils.formatDate(new Date(timeLong)));
                        heartItemHolder.day_blood_unit.setVisibility(View.VISIBLE);
                        heartItemHolder.day_blood_unit_center.setVisibility(View.GONE);
                        heartItemHolder.card_blood_time.setVisibility(View.VISIBLE);
                        // Readings of 90 or more are described as normal and anything lower with
                        // health_16; e.g. 96 reads normal and 88 does not.
                        if (offlineBloodOxygen.bloodOxygen >= 90) {
                            heartItemHolder.card_blood_desc.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.normal));
                        } else {
                            heartItemHolder.card_blood_desc.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.health_16));
                        }
                    }
                    heartItemHolder.card_blood_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventTracker.trackEvent("APP首页血氧", "类型", DeviceCache.getBindDevice().getDeviceType());
                            MMKV.defaultMMKV().putLong("first_page_selected_date", System.currentTimeMillis());
                            Bundle bundle = new Bundle();
                            if (offlineBloodOxygen != null && offlineBloodOxygen.date != null) {
                                bundle.putString("time", offlineBloodOxygen.date);
                            }
                            HelpDialogHelper.startActivity(activity, BloodOxygenActivity.class, bundle);
                        }
                    });
                } else {
                    if (heartItemHolder.card_blood_layout != null) {
                        heartItemHolder.card_blood_layout.setVisibility(View.GONE);
                    }
                }
                // The sleep sub-card needs both the enabled flag and its layout. Its listener is
                // set before the data check, so a tap opens the sleep screen even when there is no
                // data.
                if (showSleep && heartItemHolder.card_sleep_layout != null) {
                    heartItemHolder.card_sleep_layout.setVisibility(View.VISIBLE);

                    heartItemHolder.card_sleep_layout.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick() {
                            EventTracker.trackEvent("APP首页规律睡眠", "类型", DeviceCache.getBindDevice().getDeviceType());
                            MMKV.defaultMMKV().putLong("first_page_selected_date", System.currentTimeMillis());
                            Bundle bundle = new Bundle();
                            // endTime is reformatted through formatDateTime before it is passed,
                            // whereas the other sub-cards pass their stored date string unchanged.
                            if (sleepInfoDayBean != null && sleepInfoDayBean.endTime != null) {
                                bundle.putString("time", DateUtils.formatDateTime(sleepInfoDayBean.endTime));
                            }
                            HelpDialogHelper.startActivity(activity, RegularSleepActivity.class, bundle);
                        }
                    });

                    // A sleep record counts only when totalTime is positive. totalTime is treated
                    // as minutes and split into hours and a remainder, e.g. 450 gives 7 and 30.
                    if (null != sleepInfoDayBean && sleepInfoDayBean.totalTime > 0) {
                        //时间显示
                        heartItemHolder.card_sleep_time_hour_value.setText(String.valueOf(sleepInfoDayBean.totalTime / 60));
                        int time = sleepInfoDayBean.totalTime % 60;
                        int deep_time = sleepInfoDayBean.deepTime;
                        // A zero remainder hides the minute value and its unit, so 420 minutes
                        // shows only 7 hours.
                        if (time > 0) {
                            heartItemHolder.card_sleep_time_minute_value.setText(String.valueOf(time));
                            heartItemHolder.card_sleep_time_minute_value.setVisibility(View.VISIBLE);
                            heartItemHolder.tv_fg_sleep_day_time_minute_unit.setVisibility(View.VISIBLE);
                        }else {
                            heartItemHolder.card_sleep_time_minute_value.setVisibility(View.GONE);
                            heartItemHolder.tv_fg_sleep_day_time_minute_unit.setVisibility(View.GONE);
                        }

                        // The start and end strings are parsed to dates and formatted as one range
                        // for the text under the duration.
                        Date sleepDate = DateUtils.parseDate(sleepInfoDayBean.startTime);
                        Date wakeUpDate = DateUtils.parseDate(sleepInfoDayBean.endTime);
                        heartItemHolder.card_sleep_start_end_time.setText(TimeRangeFormatter.formatRange(sleepDate,wakeUpDate,activity));
                        heartItemHolder.card_sleep_nodata_info.setVisibility(View.GONE);
                        heartItemHolder.card_sleep_time_layout.setVisibility(View.VISIBLE);
                        heartItemHolder.card_sleep_start_end_time.setVisibility(View.VISIBLE);

                        /**
                         * 设置规律睡眠进度显示逻辑
                         * */
                        if (sleepInfoDayBean.totalTime >= 180 && sleepInfoDayBean.totalTime <= 1080) {
                            // The bars appear only when the total lies between 180 and 1080
                            // minutes, i.e. 3 to 18 hours; 150 or 1100 minutes hides them.
                            heartItemHolder.pb_sleep_duration.setVisibility(View.VISIBLE);
                            heartItemHolder.pb_sleep.setVisibility(View.VISIBLE);
                        } else {
                            heartItemHolder.pb_sleep_duration.setVisibility(View.GONE);
                            heartItemHolder.pb_sleep.setVisibility(View.GONE);
                        }

                        // The configured sleep window sets the bar's scale. all is the window
                        // length in minutes, wrapped past midnight: 22:00 to 07:00 gives 420 -
                        // 1320 = -900, plus 1440 = 540.
                        SleepMonitorSection section = AppSettings.getSleepSection();
                        int sleepH = section.startHour;
                        int sleepM = section.startMin;
                        int wakeH = section.endHour;
                        int wakeM = section.endMin;
                        int all = wakeH * 60 + wakeM - sleepH * 60 - sleepM;
                        if (all < 0) {
                            all += 24 * 60;
                        }
                        // The full track width is 120 dp converted to pixels; the duration bar's
                        // width and left offset are both fractions of it.
                        int maxW = DensityUtils.dpToPx(120f);
                        Date sDate = DateUtils.parseDate(sleepInfoDayBean.startTime);
                        Date eDate = DateUtils.parseDate(sleepInfoDayBean.endTime);
                        heartItemHolder.txt_date_sleep.setVisibility(View.VISIBLE);
                        // The sleep date label shows the wake-up date.
                        heartItemHolder.txt_date_sleep.setText(DateUtils.formatDate(eDate));
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) heartItemHolder.pb_sleep_duration.getLayoutParams();
                        // A sleep at least as long as the window fills the whole track from the
                        // left edge.
                        if (sleepInfoDayBean.totalTime >= all) {
                            params.width = maxW;
                            params.leftMargin = 0;
                        } else {
                            // The width is the share of the window that was slept, e.g. 360 of 540
                            // minutes gives two thirds of maxW.
                            params.width = (int) (sleepInfoDayBean.totalTime * maxW * 1.f / all);

                            // The window start and end are placed on the wake-up day by copying
                            // eDate and overwriting its hours, minutes and seconds with the
                            // configured times.
                            Date sD = new Date(eDate.getTime());
                            sD.setHours(sleepH);
                            sD.setMinutes(sleepM);
                            sD.setSeconds(0);

                            Date eD = new Date(eDate.getTime());
                            eD.setHours(wakeH);
                            eD.setMinutes(wakeM);
                            eD.setSeconds(0);

                            // For a window that crosses midnight, the start lands after the end on
                            // that day, so it is moved back one day; 22:00 then falls on the
                            // evening before a 07:00 wake-up.
                            if (sD.getTime() > eD.getTime()) {
                                sD.setTime(sD.getTime() - 24 * 3600 * 1000);
                            }

                            // Sleep that began at or before the window start sits at the left
                            // edge. Otherwise, sleep that ended at or after the window end is
                            // pushed right so the bar ends at maxW. Otherwise the offset is the
                            // minutes after the window start over the window length: a 23:30 start
                            // in a 540-minute window from 22:00 gives 90/540, one sixth of maxW.
                            if (sDate.getTime() <= sD.getTime()) {
                                params.leftMargin = 0;
                            } else if (eDate.getTime() >= eD.getTime()) {
                                params.leftMargin = maxW - params.width;
                            } else {
                                params.leftMargin = (int) ((sDate.getTime() - sD.getTime()) * maxW * 1.f / (all * 60 * 1000));
                            }
                            heartItemHolder.pb_sleep_duration.setLayoutParams(params);
                        }
                        // A record with no deep sleep keeps the total duration but hides both bars
                        // and the start-end text.
                        if (deep_time == 0) {
                            heartItemHolder.pb_sleep.setVisibility(View.GONE);
                            heartItemHolder.pb_sleep_duration.setVisibility(View.GONE);
                            heartItemHolder.card_sleep_start_end_time.setVisibility(View.GONE);
                        }
                    } else {
                        // No usable record: the no-data text is shown, and the duration, date and
                        // bars are hidden.
                        heartItemHolder.card_sleep_nodata_info.setVisibility(View.VISIBLE);
                        heartItemHolder.card_sleep_time_layout.setVisibility(View.GONE);
                        heartItemHolder.card_sleep_start_end_time.setVisibility(View.GONE);
                        heartItemHolder.txt_date_sleep.setVisibility(View.GONE);
                        heartItemHolder.pb_sleep_duration.setVisibility(View.GONE);
                        heartItemHolder.pb_sleep.setVisibility(View.GONE);
                    }
                } else {
                    heartItemHolder.card_sleep_layout.setVisibility(View.GONE);
                }

                //体重
                if (showWeight && heartItemHolder.tvWeightUnit != null) {
                    heartItemHolder.card_weight_layout.setVisibility(View.VISIBLE);
                    // The weight comes from the latest weighing, falling back to the profile
                    // weight, but a number is displayed only when a weighing exists.
                    double weight = 0;
                    if (mResult != null) {
                        weight = mResult.weight;
                    } else {
                        weight = UserDataManager.getInstance().weight;
                    }

                    double targetWeight = AppConfig.getInstance().getUserInfo().targe_weight;
                    // A zero target is replaced by the standard BMI for the user's age and gender
                    // flag, multiplied by the height in metres squared. A BMI of 22 and a height
                    // of 170 cm give 22 × 1.7 × 1.7 ≈ 63.6.
                    if (targetWeight == 0) {
                        float height = UserDataManager.getInstance().height;
                        float ab = HealthDataRepository.getStandardBmi(DateUtils.getAge(UserDataManager.getInstance().birthday), UserDataManager.getInstance().gender == 1) * (height / 100) * (height / 100);
                        targetWeight = ab;
                    }
                    // A unit setting of 0 keeps kilograms and rounds the weight to one decimal.
                    // Any other value converts both weight and target to pounds without rounding.
                    UnitBean unitBean = AppSettings.getUnitBean();
                    if (unitBean.weight == 0) {
                        heartItemHolder.tvWeightUnit.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.devices_info_unit_item_wight_KG));
                        weight = (float) AxisUtils.roundTo(weight, 1);
                    } else {
                        heartItemHolder.tvWeightUnit.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.devices_info_unit_item_wight_LB));
                        weight = (float) UnitConverter.kgToLb(weight);
                        targetWeight = (float) UnitConverter.kgToLb(targetWeight);
                    }
                    // Without a weighing, the value reads -- and the detail, date and unit views
                    // are hidden.
                    if (mResult != null) {
                        // The comparison text is hidden while the target is still zero, which
                        // happens when the fallback has a zero height to work with.
                        if (targetWeight == 0) {
                            heartItemHolder.tvDetail.setVisibility(View.GONE);
                        } else {
                            heartItemHolder.tvDetail.setVisibility(View.VISIBLE);
                        }
                        if (unitBean.weight == 0) {
                            // In kilograms the target is rounded to one decimal before
                            // subtracting, so both sides match the shown precision, and a gap
                            // within 0.05 counts as reached. E.g. a weight of 66.2 against a
                            // target of 65.04 becomes 66.2 - 65.0 = 1.2, shown with the too-high
                            // string.
                            float delta = (float) (weight - AxisUtils.roundTo(targetWeight, 1));
                            heartItemHolder.tvWeightUnit.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.devices_info_unit_item_wight_KG));
                            heartItemHolder.tvWeight.setText(NumberFormatUtils.formatFloat((float) weight));
                            if (targetWeight > 0) {
                                if (delta == 0 || Math.abs(delta) <= 0.05) {
                                    heartItemHolder.tvDetail.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.weight_achieve));
                                } else if (delta > 0) {
                                    heartItemHolder.tvDetail.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.weight_too_high, NumberFormatUtils.formatFloat(delta), activity.getString(com.brirenia.honfit.healthcard.R.string.devices_info_unit_item_wight_KG)));
                                } else {
                                    heartItemHolder.tvDetail.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.weight_too_low, NumberFormatUtils.formatFloat(Math.abs(delta)), activity.getString(com.brirenia.honfit.healthcard.R.string.devices_info_unit_item_wight_KG)));
                                }
                            }
                        } else {
                            // In pounds the converted values are compared without rounding, using
                            // the same 0.05 tolerance and the same high and low strings with the
                            // pound label.
                            float delta = (float) (weight - targetWeight);
                            heartItemHolder.tvWeightUnit.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.devices_info_unit_item_wight_LB));
                            heartItemHolder.tvWeight.setText(NumberFormatUtils.formatFloat((float) weight));
                            if (targetWeight > 0) {
                                if (delta == 0 || Math.abs(delta) <= 0.05) {
                                    heartItemHolder.tvDetail.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.weight_achieve));
                                } else if (delta > 0) {
                                    heartItemHolder.tvDetail.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.weight_too_high, NumberFormatUtils.formatFloat(delta), activity.getString(com.brirenia.honfit.healthcard.R.string.devices_info_unit_item_wight_LB)));
                                } else {
                                    heartItemHolder.tvDetail.setText(activity.getString(com.brirenia.honfit.healthcard.R.string.weight_too_low, NumberFormatUtils.formatFloat(Math.abs(delta)), activity.getString(com.brirenia.honfit.healthcard.R.string.devices_info_unit_item_wight_LB)));
                                }
                            }
                        }
                        if (mResult != null) {
                            long timeLong = DataParser.parseTime(mResult.date);
                            heartItemHolder.tvDate.setText(DateUtils.formatDate(new Date(timeLong)));
                            heartItemHolder.tvDate.setVisibility(View.VISIBLE);
                        }
                        heartItemHolder.tvWeightUnit.setVisibility(View.VISIBLE);
                    } else {
                        heartItemHolder.tvWeight.setText("--");
                        heartItemHolder.tvDetail.setVisibility(View.GONE);
                        heartItemHolder.tvDate.setVisibility(View.GONE);
                        heartItemHolder.tvWeightUnit.setVisibility(View.GONE);
                    }
                    // Unlike the other sub-cards, this tap records no tracking event and writes no
                    // selected date; it only passes the weighing's date when one exists.
                    heartItemHolder.card_weight_layout.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick() {
                            // The weight tap listener is set on the weight sub-card.
                            Bundle bundle = new Bundle();
                            if (mResult != null) {
                                bundle.putString("time", mResult.date);
                            }
                            HelpDialogHelper.startActivity(activity, WeightSummaryActivity.class, bundle);
                        }
                    });
                } else {
                    heartItemHolder.card_weight_layout.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Reads the card-edit settings into subCardEditData and the show flags, then rebinds the item
     * at position when it is zero or more. The stress and blood flags are reset to false first and
     * skip entries marked isHide. The heart, weight and sleep flags keep their previous values
     * when no entry for them is present. When one type appears more than once, the last matching
     * entry decides.
     */
    public void refreshCards(int position) {
        subCardEditData = CardEditLogic.getSubCardData();

        showStress = false;
        showBlood = false;
        if (subCardEditData != null && subCardEditData.watchList != null) {
            // card types: 2 heart, 9 stress, 7 weight, 3 sleep, 8 blood oxygen
            for (int i = 0; i < subCardEditData.watchList.size(); i++) {
                CardEditBean cardEditBean = subCardEditData.watchList.get(i);
                if (cardEditBean.cardType == 2) {
                    this.showHeart = (cardEditBean.isShow);
                } else if (!cardEditBean.isHide && cardEditBean.cardType == 9) {
                    this.showStress = cardEditBean.isShow;
                } else if (cardEditBean.cardType == 7) {
                    this.showWeight = cardEditBean.isShow;
                } else if (cardEditBean.cardType == 3) {
                    this.showSleep = cardEditBean.isShow;
                } else if (!cardEditBean.isHide && cardEditBean.cardType == 8) {
                    this.showBlood = cardEditBean.isShow;
                }
            }
        }
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Refreshes the settings, then starts separate asynchronous queries. Every callback stores its
     * result and asks the adapter to rebind position, so the item can redraw several times as
     * results arrive.
     */
    @Override
    public void refreshData(int position) {
        /**
         * 更新卡片顺序和可见行
         */
        refreshCards(position);

        // This first blood-oxygen query only supplies a date. The activity record is requested for
        // the day of the latest reading, or from the current time in milliseconds, as a string,
        // when there is none.
        ActivityDataRequester.queryBloodOxygen(DeviceCache.getUserId(), new ResultCallback<HbBloodOxygen>() {
            // Only the final onResult is used; supplementary results are ignored here and in the
            // queries below.
            @Override
            public void onSupplyResult(HbBloodOxygen obj) {

            }

            @Override
            public void onResult(HbBloodOxygen bloodOxygen) {
                String strSynTime = System.currentTimeMillis() + "";
                if (null != bloodOxygen) {
                    strSynTime = bloodOxygen.date;
                }
                ActivityDataRequester.requestActivityData(DeviceCache.getUserId(), DateUtils.formatRequestDate(new Date(DataParser.parseTime(strSynTime))), false, new ResultCallback<HbActivityBean>() {

                    @Override
                    public void onResult(HbActivityBean bean) {
                        ErrorLogger.log(TAG, bean);
                        // The activity record replaces the previous one even when it is null, and
                        // a null record makes onBindViewHolder skip all sub-card updates. The
                        // daily record, which holds the resting rate, is loaded only after this
                        // result.
                        hbActivityBean = bean;
                        adapter.notifyItemChanged(position);
                        HealthDataRepository.getInstance().loadDailyActivity(DeviceCache.getUserId(), new ResultCallback<HbHealthDailyActivity>() {
                            @Override
                            public void onSupplyResult(HbHealthDailyActivity obj) {

                            }

                            @Override
                            public void onResult(HbHealthDailyActivity hbHealthDailyActivity) {
                                dailyActivity = hbHealthDailyActivity;
                                adapter.notifyItemChanged(position);
                            }
                        });
                    }
                });
            }
        });


        ActivityDataRequester.requestSleepInfo(new ResultCallback<SleepInfoDayBean>() {
            @Override
            public void onResult(SleepInfoDayBean sleepInfoBean) {
                ErrorLogger.log(TAG + "onResult", sleepInfoBean);
                // The sleep result overwrites the field even when it is null, which switches the
                // sleep sub-card to its no-data state.
                sleepInfoDayBean = sleepInfoBean;
                adapter.notifyItemChanged(position);
            }
        });

        HealthDataRepository.getLatestWeight("-1", new ResultCallback<WeightingItem>() {
            @Override
            public void onResult(WeightingItem result) {
                ErrorLogger.log("WeightDayFragment", result);
                // A null weighing leaves the previous one in place and triggers no rebind.
                if (result != null) {
                    mResult = result;
                    adapter.notifyItemChanged(position);
                }
            }
        });
        // This second blood-oxygen query fills offlineBloodOxygen for the blood sub-card. Like the
        // stress query below, a null result keeps the last reading.
        ActivityDataRequester.queryBloodOxygen(DeviceCache.getUserId(), new ResultCallback<HbBloodOxygen>() {
            @Override
            public void onSupplyResult(HbBloodOxygen obj) {

            }

            @Override
            public void onResult(HbBloodOxygen bloodOxygen) {
                if (bloodOxygen != null) {
                    offlineBloodOxygen = bloodOxygen;
                    adapter.notifyItemChanged(position);
                }
            }
        });
        ActivityDataRequester.queryStressData(DeviceCache.getUserId(), new ResultCallback<HbBloodOxygen>() {
            @Override
            public void onSupplyResult(HbBloodOxygen obj) {

            }

            @Override
            public void onResult(HbBloodOxygen pressure) {
                if (pressure != null) {
                    offlineStress = pressure;
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * The constructor builds the sub-card stack from subCardEditData and then looks up every view
     * by id. When subCardEditData is null, nothing is added, those lookups return null, and
     * several of the null checks in onBindViewHolder test for that.
     */
    public class HeartItemHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle, tv_acdata_heart_all_day, tv_acdata_heart_all_day_time,
                day_silent_heart_data, card_silent_heart_time, day_stress_data, day_blood_data, card_blood_time,
                card_blood_desc, card_stress_time, card_stress_desc, card_sleep_nodata_info, card_sleep_time_hour_value,
                card_sleep_time_minute_value, txt_date_sleep, card_sleep_start_end_time, tvName, tvWeight, tvWeightUnit, tvDate, tvDetail,
                tv_acdata_heart_all_day_unit, day_silent_heart_unit, day_blood_unit, day_stress_unit,
                day_silent_heart_unit_center, day_blood_unit_center, day_stress_unit_center,tv_fg_sleep_day_time_minute_unit,tv_acdata_heart_all_day_unit_center ;
        public ProgressBar pb_sleep_duration, pb_sleep;
        public ImageView ivImage;
        public View view;
        public LinearLayout card_sleep_time_layout;
        private LinearLayout layout_content;
        public ConstraintLayout card_sleep_layout, card_weight_layout, card_blood_layout, card_stress_layout,card_heart_data_layout,card_silent_heart_layout;


        public HeartItemHolder(View view) {
            super(view);
            this.view = view;
            layout_content = view.findViewById(com.brirenia.honfit.healthcard.R.id.layout_content);
            LayoutInflater inflater1 = LayoutInflater.from(view.getContext());
            // Sub-cards are added in watchList order, and types not listed are added afterwards,
            // so each of the five layouts is inflated at least once.
            if (subCardEditData != null) {
                int sleepType = -1;
                boolean hasHeart = false;
                boolean hasWeight = false;
                boolean hasSleep = false;
                boolean hasStress = false;
                boolean hasBlood = false;
                for (int i = 0; i < subCardEditData.watchList.size(); i++) {
                    CardEditBean bean = subCardEditData.watchList.get(i);
                    if (bean.cardType == 2) {
                        hasHeart = true;
                        layout_content.addView(inflater1.inflate(com.brirenia.honfit.healthcard.R.layout.layout_card_item_heart, null));
                    } else if (bean.cardType == 9) {
                        hasStress = true;
                        layout_content.addView(inflater1.inflate(com.brirenia.honfit.healthcard.R.layout.layout_card_item_stress, null));
                    } else if (bean.cardType == 7) {
                        hasWeight = true;
                        layout_content.addView(inflater1.inflate(com.brirenia.honfit.healthcard.R.layout.layout_card_item_weight, null));
                    } else if (bean.cardType == 3) {
                        hasSleep = true;
                        // sleepType keeps the index of the sleep entry in watchList and serves
                        // below as the anchor for placing missing stress and blood sub-cards.
                        sleepType = i;
                        layout_content.addView(inflater1.inflate(com.brirenia.honfit.healthcard.R.layout.layout_card_item_sleep, null));
                    } else if (bean.cardType == 8) {
                        hasBlood = true;
                        layout_content.addView(inflater1.inflate(com.brirenia.honfit.healthcard.R.layout.layout_card_item_blood, null));
                    }
                }
                if (!hasHeart) {
                    layout_content.addView(inflater1.inflate(com.brirenia.honfit.healthcard.R.layout.layout_card_item_heart, null));
                }
                if (!hasWeight) {
                    layout_content.addView(inflater1.inflate(com.brirenia.honfit.healthcard.R.layout.layout_card_item_weight, null));
                }
                if (!hasSleep) {
                    layout_content.addView(inflater1.inflate(com.brirenia.honfit.healthcard.R.layout.layout_card_item_sleep, null));
                }
                if (!hasStress) {
                    // A missing stress or blood sub-card goes two places after the sleep index
                    // when that position lies inside the current children, and otherwise at the
                    // end. With a watchList of sleep, heart, weight, sleepType is 0 and there are
                    // three children, so stress goes in at index 2; blood then also goes in at
                    // index 2, landing before stress.
                    if (sleepType > -1 && sleepType + 2 < layout_content.getChildCount()) {
                        layout_content.addView(inflater1.inflate(com.brirenia.honfit.healthcard.R.layout.layout_card_item_stress, null), sleepType + 2);
                    } else {
                        layout_content.addView(inflater1.inflate(com.brirenia.honfit.healthcard.R.layout.layout_card_item_stress, null));
                    }
                }
                if (!hasBlood) {
                    if (sleepType > -1 && sleepType + 2 < layout_content.getChildCount()) {
                        layout_content.addView(inflater1.inflate(com.brirenia.honfit.healthcard.R.layout.layout_card_item_blood, null), sleepType + 2);
                    } else {
                        layout_content.addView(inflater1.inflate(com.brirenia.honfit.healthcard.R.layout.layout_card_item_blood, null));
                    }
                }

            }
            // The lookups run on the whole holder view after the sub-cards are added, so each id
            // resolves to its first match in the view tree.
            txtTitle = view.findViewById(com.brirenia.honfit.healthcard.R.id.txt_title);
            tv_acdata_heart_all_day = view.findViewById(com.brirenia.honfit.healthcard.R.id.tv_acdata_heart_all_day);
            tv_acdata_heart_all_day_time = view.findViewById(com.brirenia.honfit.healthcard.R.id.txt_date_heart);
            card_silent_heart_time = view.findViewById(com.brirenia.honfit.healthcard.R.id.txt_date_silent_heart);
            day_silent_heart_data = view.findViewById(com.brirenia.honfit.healthcard.R.id.day_silent_heart_data);
            card_heart_data_layout = view.findViewById(com.brirenia.honfit.healthcard.R.id.card_heart_data_layout);
            card_silent_heart_layout = view.findViewById(com.brirenia.honfit.healthcard.R.id.card_silent_heart_layout);

            //心率
            tv_acdata_heart_all_day_unit = view.findViewById(com.brirenia.honfit.healthcard.R.id.tv_acdata_heart_all_day_unit);
            day_silent_heart_unit = view.findViewById(com.brirenia.honfit.healthcard.R.id.day_silent_heart_unit);
            day_silent_heart_unit_center = view.findViewById(com.brirenia.honfit.healthcard.R.id.day_silent_heart_unit_center);
            tv_acdata_heart_all_day_unit_center = view.findViewById(com.brirenia.honfit.healthcard.R.id.tv_acdata_heart_all_day_unit_center);


            //压力
            card_stress_layout = view.findViewById(com.brirenia.honfit.healthcard.R.id.card_stress_layout);
            card_stress_time = view.findViewById(com.brirenia.honfit.healthcard.R.id.txt_date_stress);
            day_stress_data = view.findViewById(com.brirenia.honfit.healthcard.R.id.day_stress_data);
            day_stress_unit = view.findViewById(com.brirenia.honfit.healthcard.R.id.day_stress_unit);
            day_stress_unit_center = view.findViewById(com.brirenia.honfit.healthcard.R.id.day_stress_unit_center);
            card_stress_desc = view.findViewById(com.brirenia.honfit.healthcard.R.id.card_stress_desc);

            card_weight_layout = view.findViewById(com.brirenia.honfit.healthcard.R.id.card_weight_layout);
            ivImage = view.findViewById(com.brirenia.honfit.healthcard.R.id.iv_image);
            tvName = view.findViewById(com.brirenia.honfit.healthcard.R.id.tv_name);
            tvWeight = view.findViewById(com.brirenia.honfit.healthcard.R.id.tv_weight);
            tvWeightUnit = view.findViewById(com.brirenia.honfit.healthcard.R.id.tv_weight_unit);
            tvDate = view.findViewById(com.brirenia.honfit.healthcard.R.id.txt_date_weight);
            tvDetail = view.findViewById(com.brirenia.honfit.healthcard.R.id.tv_detail);
            card_sleep_layout = view.findViewById(com.brirenia.honfit.healthcard.R.id.card_sleep_layout);

            card_sleep_nodata_info = view.findViewById(com.brirenia.honfit.healthcard.R.id.card_sleep_nodata_info);
            card_sleep_time_hour_value = view.findViewById(com.brirenia.honfit.healthcard.R.id.card_sleep_time_hour_value);
            txt_date_sleep = view.findViewById(com.brirenia.honfit.healthcard.R.id.txt_date_sleep);
            card_sleep_time_minute_value = view.findViewById(com.brirenia.honfit.healthcard.R.id.card_sleep_time_minute_value);
            card_sleep_start_end_time = view.findViewById(com.brirenia.honfit.healthcard.R.id.card_sleep_start_end_time);
            card_sleep_time_layout = view.findViewById(com.brirenia.honfit.healthcard.R.id.card_sleep_time_layout);
            pb_sleep = view.findViewById(com.brirenia.honfit.healthcard.R.id.pb_sleep);
            pb_sleep_duration = view.findViewById(com.brirenia.honfit.healthcard.R.id.pb_sleep_duration);
            tv_fg_sleep_day_time_minute_unit = view.findViewById(com.brirenia.honfit.healthcard.R.id.tv_fg_sleep_day_time_minute_unit);
            card_blood_layout = view.findViewById(com.brirenia.honfit.healthcard.R.id.card_blood_layout);
            card_blood_time = view.findViewById(com.brirenia.honfit.healthcard.R.id.txt_date_blood);
            day_blood_data = view.findViewById(com.brirenia.honfit.healthcard.R.id.day_blood_data);
            day_blood_unit = view.findViewById(com.brirenia.honfit.healthcard.R.id.day_blood_unit);
            day_blood_unit_center = view.findViewById(com.brirenia.honfit.healthcard.R.id.day_blood_unit_center);
            card_blood_desc = view.findViewById(com.brirenia.honfit.healthcard.R.id.card_blood_desc);
        }
    }

    /**
     * Always returns true; no state is checked.
     */
    public boolean checkRefreshCards(){
        return true;
    }
}
