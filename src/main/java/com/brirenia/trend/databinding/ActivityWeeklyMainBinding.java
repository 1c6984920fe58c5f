/*
 * Declares the binding for the activity_weekly_main layout. It holds one final, non-null field per
 * referenced view, each set once from the constructor, plus static factories that either inflate
 * that layout or attach to a view already inflated from it. The fields span
 * DrawableTopLeftTextViews, plain TextViews, LinearLayout containers, one RelativeLayout, four
 * RecyclerViews, a NestedScrollView and a plain View. A subclass supplies the concrete views in
 * constructor order; callers use inflate or bind and then read views from these fields.
 */
package com.brirenia.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.trend.R;
import com.brirenia.weekly.view.DrawableTopLeftTextView;

public abstract class ActivityWeeklyMainBinding extends ViewDataBinding {
  /**
   * Fields are public final and never reassigned, so a binding always refers to the views of the
   * single layout instance it was built for.
   */
  @NonNull
  public final DrawableTopLeftTextView activityOverLastWeek;

  @NonNull
  public final DrawableTopLeftTextView bmpOverLastWeek;

  @NonNull
  public final DrawableTopLeftTextView disOverLastWeek;

  @NonNull
  public final DrawableTopLeftTextView durationRentaFenLastWeek;

  @NonNull
  public final DrawableTopLeftTextView dynamicOverLastWeek;

  @NonNull
  public final DrawableTopLeftTextView dynamicRentaFenLastWeek;

  @NonNull
  public final TextView heartStaticDayNum;

  @NonNull
  public final DrawableTopLeftTextView hourlyActivityOverLastWeek;

  @NonNull
  public final RelativeLayout lineOneLayout;

  /**
   * These container fields drop the ll prefix that their constructor parameters carry; for
   * example, acvtDistanceLayout receives llAcvtDistance.
   */
  @NonNull
  public final LinearLayout acvtDistanceLayout;

  @NonNull
  public final LinearLayout acvtExerciseLayout;

  @NonNull
  public final LinearLayout physicalDurationTimesLayout;

  @NonNull
  public final LinearLayout physicalDynamicNumsLayout;

  @NonNull
  public final LinearLayout physicalTimeExerciseLayout;

  @NonNull
  public final LinearLayout standbyDynamicLayout;

  @NonNull
  public final LinearLayout standbyTimesLayout;

  @NonNull
  public final LinearLayout stepsNumsLayout;

  /**
   * The day-count fields are plain TextViews, while the matching last-week fields are
   * DrawableTopLeftTextViews, so the two kinds cannot be swapped in assignments.
   */
  @NonNull
  public final TextView regularSleepDayNum;

  @NonNull
  public final DrawableTopLeftTextView regularSleepLastWeek;

  @NonNull
  public final TextView regularWeightDayNum;

  @NonNull
  public final DrawableTopLeftTextView regularWeightLastWeek;

  /**
   * The concrete binding fills this from slot 0, the layout's root view.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View shareViewLogo;

  @NonNull
  public final DrawableTopLeftTextView stepsOverLastWeek;

  @NonNull
  public final DrawableTopLeftTextView timesRentaFenLastWeek;

  @NonNull
  public final TextView acdataCaloriesUnit;

  @NonNull
  public final TextView acdataCaloriesValue;

  @NonNull
  public final TextView acdataDistanceUnit;

  @NonNull
  public final TextView acdataDistanceValue;

  @NonNull
  public final TextView acdataExerciseValue;

  @NonNull
  public final TextView acdataPhysicalTimeValue;

  @NonNull
  public final TextView acdataSportsValue;

  @NonNull
  public final TextView acdataStepsValue;

  @NonNull
  public final TextView physicalDurationValue;

  @NonNull
  public final TextView physicalDynamicValue;

  @NonNull
  public final TextView weightUnit;

  @NonNull
  public final TextView medalTitle;

  /**
   * Four RecyclerViews are exposed, and each needs an adapter and a layout manager from the caller
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView weeklyMedalList;

  @NonNull
  public final TextView weeklyShareTitle;

  @NonNull
  public final RecyclerView weeklySleepList;

  @NonNull
  public final TextView weeklyStandardDayNum;

  @NonNull
  public final RecyclerView weeklyTargetList;

  @NonNull
  public final TextView weeklyTimeText;

  @NonNull
  public final RecyclerView weeklyTrainingList;

  @NonNull
  public final DrawableTopLeftTextView weightOverLastWeek;

  @NonNull
  public final DrawableTopLeftTextView workoutOverLastWeek;

  /**
   * Parameters are positional and many share a type, so passing two TextViews in swapped order
   * still compiles but wires each field to the wrong view; a subclass must follow this exact
   * order.
   */
  public ActivityWeeklyMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTopLeftTextView activityOverLastWeek, DrawableTopLeftTextView bmpOverLastWeek,
      DrawableTopLeftTextView disOverLastWeek, DrawableTopLeftTextView durationRentaFenLastWeek,
      DrawableTopLeftTextView dynamicOverLastWeek,
      DrawableTopLeftTextView dynamicRentaFenLastWeek, TextView heartStaticDayNum,
      DrawableTopLeftTextView hourlyActivityOverLastWeek, RelativeLayout lineOneLayout,
      LinearLayout llAcvtDistance, LinearLayout llAcvtExercize, LinearLayout llPhysicalDurationTimes,
      LinearLayout llPhysicalDynamicNums, LinearLayout llPhysicalTimeExercize,
      LinearLayout llStandbyDynamic, LinearLayout llStandbyTimes, LinearLayout llStepsNums,
      TextView regularSleepDayNum, DrawableTopLeftTextView regularSleepLastWeekTv,
      TextView regularWeightDayNum, DrawableTopLeftTextView regularWeightLastWeekTv,
      NestedScrollView rootScrollView, View shareViewLogo,
      DrawableTopLeftTextView stepsOverLastWeek, DrawableTopLeftTextView timesRentaFenLastWeek,
      TextView tvAcdataCaloriesUnit, TextView tvAcdataCaloriesValue, TextView tvAcdataDistanceUnit,
      TextView tvAcdataDistanceValue, TextView tvAcdataExerciseValue,
      TextView tvAcdataPhysicalTimeValue, TextView tvAcdataSportsValue,
      TextView tvAcdataStepsValue, TextView tvPhysicalDurationValue,
      TextView tvPhysicalDynamicValue, TextView tvWeightUnit, TextView txtMedalTitle,
      RecyclerView weeklyMedalList, TextView weeklyShareTitle, RecyclerView weeklySleepList,
      TextView weeklyStandardDayNum, RecyclerView weeklyTargetList, TextView weeklyTimeTv,
      RecyclerView weeklyTraingList, DrawableTopLeftTextView weightOverLastWeekTv,
      DrawableTopLeftTextView workoutOverLastWeekTv) {
    // The binding component, root view and local field count go to ViewDataBinding before any
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityOverLastWeek = activityOverLastWeek;
    this.bmpOverLastWeek = bmpOverLastWeek;
    this.disOverLastWeek = disOverLastWeek;
    this.durationRentaFenLastWeek = durationRentaFenLastWeek;
    this.dynamicOverLastWeek = dynamicOverLastWeek;
    this.dynamicRentaFenLastWeek = dynamicRentaFenLastWeek;
    this.heartStaticDayNum = heartStaticDayNum;
    this.hourlyActivityOverLastWeek = hourlyActivityOverLastWeek;
    this.lineOneLayout = lineOneLayout;
    // Assignment order carries no meaning; only the pairing of each parameter with its field
    // matters, and several are renamed on the way, e.g. weeklyTraingList lands in
    // weeklyTrainingList and txtMedalTitle in medalTitle.
    this.acvtDistanceLayout = llAcvtDistance;
    this.acvtExerciseLayout = llAcvtExercize;
    this.physicalDurationTimesLayout = llPhysicalDurationTimes;
    this.physicalDynamicNumsLayout = llPhysicalDynamicNums;
    this.physicalTimeExerciseLayout = llPhysicalTimeExercize;
    this.standbyDynamicLayout = llStandbyDynamic;
    this.standbyTimesLayout = llStandbyTimes;
    this.stepsNumsLayout = llStepsNums;
    this.regularSleepDayNum = regularSleepDayNum;
    this.regularSleepLastWeek = regularSleepLastWeekTv;
    this.regularWeightDayNum = regularWeightDayNum;
    this.regularWeightLastWeek = regularWeightLastWeekTv;
    this.rootScrollView = rootScrollView;
    this.shareViewLogo = shareViewLogo;
    this.stepsOverLastWeek = stepsOverLastWeek;
    this.timesRentaFenLastWeek = timesRentaFenLastWeek;
    this.acdataCaloriesUnit = tvAcdataCaloriesUnit;
    this.acdataCaloriesValue = tvAcdataCaloriesValue;
    this.acdataDistanceUnit = tvAcdataDistanceUnit;
    this.acdataDistanceValue = tvAcdataDistanceValue;
    this.acdataExerciseValue = tvAcdataExerciseValue;
    this.acdataPhysicalTimeValue = tvAcdataPhysicalTimeValue;
    this.acdataSportsValue = tvAcdataSportsValue;
    this.acdataStepsValue = tvAcdataStepsValue;
    this.physicalDurationValue = tvPhysicalDurationValue;
    this.physicalDynamicValue = tvPhysicalDynamicValue;
    this.weightUnit = tvWeightUnit;
    this.medalTitle = txtMedalTitle;
    this.weeklyMedalList = weeklyMedalList;
    this.weeklyShareTitle = weeklyShareTitle;
    this.weeklySleepList = weeklySleepList;
    this.weeklyStandardDayNum = weeklyStandardDayNum;
    this.weeklyTargetList = weeklyTargetList;
    this.weeklyTimeText = weeklyTimeTv;
    this.weeklyTrainingList = weeklyTraingList;
    this.weightOverLastWeek = weightOverLastWeekTv;
    this.workoutOverLastWeek = workoutOverLastWeekTv;
  }

  @NonNull
  public static ActivityWeeklyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component and no parent, so the returned root is not
    // attached to any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeeklyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_weekly_main with no parent and attachToRoot false; the caller must add
    // binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityWeeklyMainBinding>inflateInternal(inflater, R.layout.activity_weekly_main, null, false, component);
  }

  @NonNull
  public static ActivityWeeklyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component; root supplies layout
    // parameters, and attachToRoot decides whether the inflated views are also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeeklyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeeklyMainBinding>inflateInternal(inflater, R.layout.activity_weekly_main, root, attachToRoot, component);
  }

  public static ActivityWeeklyMainBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeeklyMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast relies on
    // that binding being this type.
    return (ActivityWeeklyMainBinding)bind(component, view, R.layout.activity_weekly_main);
  }
}
