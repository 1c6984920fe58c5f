/*
 * Base screen for a weekly report: it finds the summary views, then fills them from a shared
 * WeeklyReportTotalBean once a subclass assigns the report and calls updateViews. Twelve
 * comparison items are indexed 0 to 11: 0 target days, 1 steps, 2 training minutes, 3 active
 * hours, 4 distance, 5 calories, 6 resting heart rate, 7 sleep days, 8 training count, 9 training
 * duration, 10 training calories, 11 weight. getDiffToLastWeek, getLastWeekValue and getWeekValue
 * all use these indexes, and subclasses supply the matching views through getWeekItemView.
 * initView must run before updateViews, because updateViews dereferences the fields that initView
 * fills.
 */
package com.brirenia.weekly.activity;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.medal.MedalRecord;
import com.hb.devices.bo.weeklyreport.WeeklyReportTotalBean;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.trend.R;
import com.brirenia.weekly.adapter.WeeklyListActivityAdapter;
import com.brirenia.weekly.adapter.WeeklyListMedalAdapter;
import com.brirenia.weekly.adapter.WeeklyListSleepAdapter;
import com.brirenia.weekly.adapter.WeeklyListTrainingAdapter;
import com.brirenia.weekly.view.DrawableTopLeftTextView;

import app.common.base.text.TextHelper;
import app.callback.ResultCallback;
import lib.data.core.manager.AppSettings;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.UnitConverter;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.feature.medal.MedalDataLoader;
import lib.app.module.weekly.WeeklyDataFormatter;

import java.util.List;

public abstract class BaseWeeklyActivity extends BaseActivity {

    /**
     * Public so that subclasses can assign it from their data callbacks. While it is null,
     * updateViews only hides the medal title.
     */
    public WeeklyReportTotalBean weeklyReport;

    private TextView standardDayNum;
    private TextView exerciseValue, sportsValue, stepsValue;
    private TextView weeklyTime;
    private TextView distanceValue, caloriesValue;
    private TextView heartStaticDayNum;
    private TextView regularSleepDayNum;
    private TextView physicalTimeValue;
    private TextView physicalDynamicValue, regularWeightDayNum, medalTitle, weightUnit, distanceUnit, physicalDurationValue;
    private RecyclerView sleepList, trainingList;
    private RecyclerView targetList;
   private RecyclerView medalList;

    /**
     * Returning true makes the base activity inflate the layout through data binding, which
     * subclasses cast to their own binding type.
     */
    @Override
    public boolean useDataBinding() {

        return true;
    }

  /**
   * Must return a view for every index from 0 to 11, because updateViews requests each one and
   * calls methods on the result without a null check.
   */
  abstract public  DrawableTopLeftTextView getWeekItemView(int weekType);

    /**
     * Fills the view fields by id. It must run after the layout is set and before updateViews, or
     * those fields are still null.
     */
    public void initView() {
        standardDayNum = findViewById(R.id.weekly_standard_day_num);
        exerciseValue = findViewById(R.id.tv_acdata_exercise_value);
        sportsValue = findViewById(R.id.tv_acdata_sports_value);
        stepsValue = findViewById(R.id.tv_acdata_steps_value);
        weeklyTime = findViewById(R.id.weekly_time_tv);
        sleepList = findViewById(R.id.weekly_sleep_list);
        trainingList = findViewById(R.id.weekly_traing_list);
        targetList = findViewById(R.id.weekly_target_list);
        medalList = findViewById(R.id.weekly_medal_list);
        heartStaticDayNum = findViewById(R.id.heart_static_day_num);
        distanceValue = findViewById(R.id.tv_acdata_distance_value);
        caloriesValue = findViewById(R.id.tv_acdata_calories_value);
        regularSleepDayNum = findViewById(R.id.regular_sleep_day_num);
        physicalTimeValue = findViewById(R.id.tv_acdata_physical_time_value);
        physicalDurationValue = findViewById(R.id.tv_physical_duration_value);
        physicalDynamicValue = findViewById(R.id.tv_physical_dynamic_value);
        distanceUnit = findViewById(R.id.tv_acdata_distance_unit);
        medalTitle = findViewById(R.id.txt_medal_title);
        regularWeightDayNum = findViewById(R.id.regular_weight_day_num);

        weightUnit = findViewById(R.id.tv_weight_unit);
    }

    public void updateViews() {

        // The medal title is hidden first, before the null check, so it stays hidden unless the
        // medal callback later finds at least one medal.
        medalTitle.setVisibility(View.GONE);

        if (weeklyReport == null) {
            return;
        }

        ViewUtils.applyFont(this, exerciseValue);
        ViewUtils.applyFont(this, sportsValue);
        ViewUtils.applyFont(this,  stepsValue);
        ViewUtils.applyFont(this,  this.standardDayNum);

        // A fresh StringBuilder is passed on each call, so no text carries over between fields.
        TextHelper.setValueText(new StringBuilder(), weeklyReport.achieveTargetDays, "", standardDayNum);

        // Runs for every comparison index in order. Each call fetches its view from the subclass
        // and both last-week figures from this report.
        updateWeekItem(0);
        updateWeekItem(1);
        updateWeekItem(2);
        updateWeekItem(3);
        updateWeekItem(4);

        updateWeekItem(5);
        updateWeekItem(6);
        updateWeekItem(7);
        updateWeekItem(8);
        updateWeekItem(9);
        updateWeekItem(10);
        updateWeekItem(11);

        // Activity info
        exerciseValue.setText(WeeklyDataFormatter.formatValue(weeklyReport.avgTrainMins, 0));
        sportsValue.setText("" + WeeklyDataFormatter.formatValue(weeklyReport.avgActiveHours, 0));
        // The cast truncates the average, so 8423.9 steps is shown as 8423.
        stepsValue.setText(NumberFormatUtils.formatStepCount((int) weeklyReport.avgStep));

        UnitBean unitBean = AppSettings.getUnitBean();
        // A distance setting of 0 selects kilometres. Any other value selects miles.
        if (unitBean.distance == 0) {
            // Truncates the metres before dividing. For example, 2345.6 m becomes 2345 and is
            // shown as 2.345 km per day, formatted by formatDistance.
            distanceValue.setText(NumberFormatUtils.formatDistance((int) weeklyReport.avgDistance / 1000.0f));
            distanceUnit.setText(getString(R.string.km_per_day));
        } else {
            // meters to feet, then feet to miles
            float numDistance = (int) (weeklyReport.avgDistance * 3.2808398950131235);
            // Example: 1000 m times 3.28084 gives 3280.84 ft, truncated to 3280, which divides to
            // about 0.621 mi.
            float miles = numDistance / 5280;
            // Any non-zero distance under 0.01 mi is raised to 0.01. For example, 10 m gives 32
            // ft, which is 0.006 mi, and is shown as 0.01. A distance that truncates to 0 ft stays
            // 0.
            if (numDistance > 0 && miles < 0.01) {
                miles = 0.01f;
            }
            distanceValue.setText(NumberFormatUtils.formatDistance(miles));
            distanceUnit.setText(getString(R.string.mi_per_day));
        }
        caloriesValue.setText(WeeklyDataFormatter.formatValue(weeklyReport.avgCalorie, 0));



        TextHelper.setValueText(new StringBuilder(), weeklyReport.hasSleepDays, "", regularSleepDayNum);
        TextHelper.setValueText(new StringBuilder(), weeklyReport.totalTrainingCountWeekly, "", physicalTimeValue);

        double kg;
        // A weight setting of 0 means kilograms. Any other value uses the pound conversion, even
        // though the local variable is still named kg.
        boolean isMetricUnit = (unitBean.weight == 0) ? true : false;
        if (isMetricUnit) {
            kg = UnitConverter.toKilograms(weeklyReport.lastWeekWeight, 1);
        } else {
            kg = AxisUtils.convertWeight(weeklyReport.lastWeekWeight);
        }
        // A zero or negative converted weight shows "--" instead of a number.
        if (kg > 0) {
            regularWeightDayNum.setText(NumberFormatUtils.formatWeight((float) kg));
        } else {
            regularWeightDayNum.setText("--");
        }
        // The label joins the weight unit with the per-day suffix and upper-cases the whole
        // string.
        weightUnit.setText(
                new StringBuilder()
                        .append(getString(isMetricUnit ? R.string.devices_info_unit_item_wight_KG :
                                R.string.devices_info_unit_item_wight_LB))
                        .append(getString(R.string.step_per_day2))
                        .toString()
                        .toUpperCase());
        // The weekly training duration is divided by 60 before formatting. minString and
        // hourString are the unit labels, each with a leading space.
        final String time = TimeRangeFormatter.formatDuration(weeklyReport.totalTrainingDurationWeekly / 60, this);
        final SpannableString spannableString = new SpannableString(time);
        final String minString = TextHelper.startBuilder(" ").append(getString(R.string.minute)).toString();
        String hourString = TextHelper.startBuilder(" ").append(getString(R.string.small_hour)).toString();
        // When the text has a minute part, the hour label must also be followed by a space to
        // match. Without minutes, the bare hour label is searched for.
        if (time.contains(minString)) {
            hourString = TextHelper.concat(hourString, " ");
        }

        // Only the first occurrence of each label is shrunk to 42% size. The numbers keep their
        // full size.
        if (time.contains(hourString)) {
            spannableString.setSpan(new RelativeSizeSpan(0.42f), time.indexOf(hourString),
                    time.indexOf(hourString) + hourString.length(), 0);
        }

        if (time.contains(minString)) {
            spannableString.setSpan(new RelativeSizeSpan(0.42f), time.indexOf(minString), time.indexOf(minString) + minString.length(),
                    0);
        }
        this.physicalDurationValue.setText(spannableString);
        TextHelper.setValueText(new StringBuilder(), weeklyReport.totalTrainingCalorieWeekly, "", physicalDynamicValue);
        // A resting heart rate of exactly 0 is shown as "--". Any other value is truncated to an
        // int.
        if (weeklyReport.avgRestingHeart == 0) {
            heartStaticDayNum.setText("--");
        } else {
            TextHelper.setValueText(new StringBuilder(), (int) weeklyReport.avgRestingHeart, "", heartStaticDayNum);

        }

        ViewUtils.applyFont(this, distanceValue);
        ViewUtils.applyFont(this, caloriesValue);
        ViewUtils.applyFont(this, regularSleepDayNum);
        ViewUtils.applyFont(this,  physicalTimeValue);
        ViewUtils.applyFont(this,  physicalDurationValue);
        ViewUtils.applyFont(this, physicalDynamicValue);
        ViewUtils.applyFont(this, heartStaticDayNum);
       ViewUtils.applyFont(this, regularWeightDayNum);

        weeklyTime.setText(WeeklyDataFormatter.getWeekRangeText());

        // The target, sleep and training grids all read the same per-day bean list and use seven
        // columns each.
        WeeklyListActivityAdapter weeklyTargetAdapter = new WeeklyListActivityAdapter(this, weeklyReport.weeklyReportBeanList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        targetList.setLayoutManager(gridLayoutManager);
        targetList.setAdapter(weeklyTargetAdapter);

        WeeklyListSleepAdapter weeklyListSleepAdapter = new WeeklyListSleepAdapter(this, weeklyReport.weeklyReportBeanList);
        GridLayoutManager sleepManager = new GridLayoutManager(this, 7);
        sleepList.setLayoutManager(sleepManager);
        sleepList.setAdapter(weeklyListSleepAdapter);

        WeeklyListTrainingAdapter weeklyListTrainingAdapter = new WeeklyListTrainingAdapter(this, weeklyReport.weeklyReportBeanList);
        GridLayoutManager trainingManager = new GridLayoutManager(this, 7);
        trainingList.setLayoutManager(trainingManager);
        trainingList.setAdapter(weeklyListTrainingAdapter);

        // Medals load through a callback. The adapter is built and attached even for a null or
        // empty list, and the title is shown only when at least one medal arrives.
        MedalDataLoader.loadMedals(new ResultCallback<List<MedalRecord>>() {
            @Override
            public void onResult(List<MedalRecord> medalList) {
                WeeklyListMedalAdapter weeklyListMedalAdapter = new WeeklyListMedalAdapter(BaseWeeklyActivity.this, medalList);
                GridLayoutManager medalManager = new GridLayoutManager(BaseWeeklyActivity.this, 5);
                getMedalList(BaseWeeklyActivity.this).setLayoutManager(medalManager);
                getMedalList(BaseWeeklyActivity.this).setAdapter(weeklyListMedalAdapter);

                if (medalList != null && medalList.size() > 0) {
                    getMedalTitle(BaseWeeklyActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Static accessors give the medal callback access to the private fields of the given activity.
     */
    public static RecyclerView getMedalList(BaseWeeklyActivity activity){
        return  activity.medalList;
    }
    public static TextView getMedalTitle(BaseWeeklyActivity activity){
        return  activity.medalTitle;
    }


    /**
     * Returns the change from the previous week for a comparison index. An index outside 0 to 11
     * returns 0.
     */
    public float getDiffToLastWeek(int weektype){

        if (weektype == 0) {
            return weeklyReport.diffAchieveTargetDays2LastWeek;
        } else  if (weektype ==1) {
            return weeklyReport.diffSteps2LastWeek;

        } else if (weektype ==2) {
            return weeklyReport.diffTrainMins2LastWeek;

        } else if (weektype ==3) {
            return weeklyReport.diffActiveHours2LastWeek;

        } else if (weektype ==4) {
            return weeklyReport.diffDistance2LastWeek;

        } else if (weektype ==5) {
            return weeklyReport.diffCalorie2LastWeek;

        } else if (weektype ==6) {
            return weeklyReport.diffRestingHeart2LastWeek;

        }
        else if (weektype ==7) {
            return weeklyReport.diffHasSleepDays2LastWeek;

        } else if (weektype ==8) {
            return weeklyReport.diffTrainingCount2LastWeek;

        } else if (weektype ==9) {
            return weeklyReport.diffTrainingDuration2LastWeek;

        } else if (weektype ==10) {
            return weeklyReport.diffTrainingCalorie2LastWeek;

        } else if (weektype ==11) {
            return (float)weeklyReport.diffWeight2LastWeek;


        }
        return 0;

    }

    /**
     * Rebuilds last week's figure as the current value minus the change, only for weight (11) and
     * resting heart rate (6). For example, a weight of 70.5 with a diff of 1.5 gives 69.0. Every
     * other index returns 0.
     */
    public float getLastWeekValue(int weektype){

        if (weektype == 11) {
            return (float) (weeklyReport.lastWeekWeight - weeklyReport.diffWeight2LastWeek);
        } else if (weektype == 6) {
            return weeklyReport.avgRestingHeart - weeklyReport.diffRestingHeart2LastWeek;
        }

        return 0;
    }

    /**
     * Returns this week's figure for a comparison index, or 0 outside 0 to 11. Index 9 reads
     * totalTrainingDuration, not the weekly total shown in the duration text.
     */
    public float getWeekValue(int weekype){
         if (weekype ==0){
            return weeklyReport.achieveTargetDays;
        }
        else if (weekype ==1)
        {
            return weeklyReport.avgStep;
        }
        else if(weekype ==2)
        {
            return weeklyReport.avgTrainMins;
        } else if (weekype == 3) {
             return weeklyReport.avgActiveHours;
         }
         else if (weekype == 4) {
             return weeklyReport.avgDistance;
         }
         else if (weekype == 5) {
             return weeklyReport.avgCalorie;
         }
         else if (weekype == 6) {
             return weeklyReport.avgRestingHeart;
         }
         else if (weekype == 7) {
             return weeklyReport.hasSleepDays;
         }
         else if (weekype == 8) {
             return weeklyReport.totalTrainingCountWeekly;
         }
         else if (weekype == 9) {
             return weeklyReport.totalTrainingDuration;
         }
         else if (weekype == 10) {
             return weeklyReport.totalTrainingCalorieWeekly;
         }
         else if (weekype == 11) {
             return (float)weeklyReport.lastWeekWeight;
         }


          return 0;
    }

    /**
     * The formatter gets last week's value and the change, not this week's value, for both the
     * item text and its image. A null view from getWeekItemView throws NullPointerException.
     */
    public void updateWeekItem(int weektype) {


        DrawableTopLeftTextView itemView = getWeekItemView(weektype);
     itemView.setContent( WeeklyDataFormatter.buildItemContent(this, getLastWeekValue(weektype),getDiffToLastWeek(weektype),weektype));


        itemView.setImage(WeeklyDataFormatter.buildItemImage(weektype, getLastWeekValue(weektype), getDiffToLastWeek(weektype), this));


    }
}
