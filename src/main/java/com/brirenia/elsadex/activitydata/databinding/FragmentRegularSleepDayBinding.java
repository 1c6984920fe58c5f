/*
 * Holds typed references to the views of the fragment_regular_sleep_day layout, including the
 * chart, blood, feel and quality custom views and the pairs of time and percent labels. The
 * constructor takes each view already resolved and copies it into a final field, renaming most of
 * them. The static inflate, inflateAttached and bind methods are how a caller obtains an instance.
 * Each form without a component argument passes the default binding component to its deprecated
 * sibling, which then calls into ViewDataBinding with this layout's id.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SleepBloodView;
import com.brirenia.elsadex.activitydata.view.SleepFeelView;
import com.brirenia.elsadex.activitydata.view.SleepQualityView;
import com.brirenia.elsadex.activitydata.view.sleepchart.SleepChartView;

public abstract class FragmentRegularSleepDayBinding extends ViewDataBinding {
  /**
   * Filled from btnEdit, the second constructor argument; fields are declared in a different order
   * from the parameters, which list the chart view first.
   */
  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView sleepDayLeftIcon;

  @NonNull
  public final ImageView sleepDayRightIcon;

  @NonNull
  public final ImageView sleepStageIcon;

  /**
   * Typed as SleepChartView, so callers can use that class's own methods without casting.
   */
  @NonNull
  public final SleepChartView sleepChartView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SleepBloodView sleepBloodView;

  @NonNull
  public final SleepFeelView sleepFeelView;

  @NonNull
  public final SleepQualityView sleepQualityView;

  @NonNull
  public final LinearLayout sleepEyesTimeLayout;

  @NonNull
  public final LinearLayout sleepStartEndTimeLayout;

  /**
   * Comes from lrpmRegularSleepDay and has the same LeftRightPlusMinusView type as the weight
   * screen's checkWeightDayPlusMinus.
   */
  @NonNull
  public final LeftRightPlusMinusView sleepDayPlusMinus;

  /**
   * The new and old percent layouts are two separate views, from llSleepPercentNew and
   * llSleepPercentOld; nothing here chooses between them.
   */
  @NonNull
  public final LinearLayout sleepPercentNewLayout;

  @NonNull
  public final LinearLayout sleepPercentOldLayout;

  @NonNull
  public final TextView sleepDayCenterText;

  @NonNull
  public final TextView deepSleepText;

  @NonNull
  public final TextView awakePercentText;

  /**
   * Each field ending in 1Text comes from a parameter ending in 1 and holds a different view from
   * its unnumbered partner; for example, awakePercent1Text comes from
   * tvFgRegularSleepAwakePercent1, while awakePercentText comes from tvFgRegularSleepAwakePercent.
   */
  @NonNull
  public final TextView awakePercent1Text;

  @NonNull
  public final TextView awakeTimeText;

  @NonNull
  public final TextView awakeTime1Text;

  /**
   * Its source argument is tvFgRegularSleepDayAnylzeValue, so a search for the field name alone
   * will not find where the view comes from.
   */
  @NonNull
  public final TextView dayAnalyzeValueText;

  @NonNull
  public final TextView deepPercentText;

  @NonNull
  public final TextView deepPercent1Text;

  @NonNull
  public final TextView deepTimeText;

  @NonNull
  public final TextView deepTime1Text;

  @NonNull
  public final TextView eyesPercentText;

  @NonNull
  public final TextView eyesTimeText;

  @NonNull
  public final TextView lightPercentText;

  @NonNull
  public final TextView lightPercent1Text;

  @NonNull
  public final TextView lightTimeText;

  @NonNull
  public final TextView lightTime1Text;

  @NonNull
  public final TextView startEndTimeText;

  @NonNull
  public final TextView hourUnitText;

  @NonNull
  public final TextView hourValueText;

  @NonNull
  public final TextView minuteUnitText;

  @NonNull
  public final TextView minuteValueText;

  /**
   * lightSleepText comes from tvLightSleep while sleepLightText comes from txtSleepLight; the two
   * names hold different views, as do deepSleepText and sleepDeepText.
   */
  @NonNull
  public final TextView lightSleepText;

  @NonNull
  public final TextView sleepAwakeText;

  @NonNull
  public final TextView sleepDeepText;

  @NonNull
  public final TextView sleepLightText;

  /**
   * A plain View taken from regularSleepDayLine, so only View methods apply.
   */
  @NonNull
  public final View sleepDayLine;

  @NonNull
  public final TextView sleepDayEndText;

  @NonNull
  public final TextView sleepDayStartText;

  /**
   * The only field whose name matches its parameter, which is why its assignment needs this to
   * refer to the field rather than the argument.
   */
  @NonNull
  public final LinearLayout sleepDayDateLayout;

  /**
   * Parameters are ordered differently from the fields, so a new view must be added to both the
   * parameter list and the body, matched by name; for example, ivSleepStage is assigned to
   * sleepStageIcon.
   */
  public FragmentRegularSleepDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SleepChartView bcRegularSleepDayChart, Button btnEdit,
      ImageView ivFgRegularSleepDayLeft, ImageView ivFgRegularSleepDayRight,
      ImageView ivSleepStage, LinearLayout layoutContent, SleepBloodView layoutSleepBlood,
      SleepFeelView layoutSleepFeel, SleepQualityView layoutSleepQuality,
      LinearLayout llFgRegularSleepEyesTime, LinearLayout llFgRegularSleepStartAndEndTime,
      LinearLayout llSleepPercentNew, LinearLayout llSleepPercentOld,
      LeftRightPlusMinusView lrpmRegularSleepDay, TextView regularSleepDayCenter,
      TextView regularSleepDayEnd, View regularSleepDayLine, TextView regularSleepDayStart,
      LinearLayout sleepDayDateLayout, TextView tvDeepSleep,
      TextView tvFgRegularSleepAwakePercent, TextView tvFgRegularSleepAwakePercent1,
      TextView tvFgRegularSleepAwakeTime, TextView tvFgRegularSleepAwakeTime1,
      TextView tvFgRegularSleepDayAnylzeValue, TextView tvFgRegularSleepDeepPercent,
      TextView tvFgRegularSleepDeepPercent1, TextView tvFgRegularSleepDeepTime,
      TextView tvFgRegularSleepDeepTime1, TextView tvFgRegularSleepEyesPercent,
      TextView tvFgRegularSleepEyesTime, TextView tvFgRegularSleepLightPercent,
      TextView tvFgRegularSleepLightPercent1, TextView tvFgRegularSleepLightTime,
      TextView tvFgRegularSleepLightTime1, TextView tvFgRegularSleepStartAndEndTime,
      TextView tvFgSleepDayTimeHourUnit, TextView tvFgSleepDayTimeHourValue,
      TextView tvFgSleepDayTimeMinuteUnit, TextView tvFgSleepDayTimeMinuteValue,
      TextView tvLightSleep, TextView txtSleepAwake, TextView txtSleepDeep,
      TextView txtSleepLight) {
    // Passes the root and observed-field count up before the 44 views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.sleepChartView = bcRegularSleepDayChart;
    this.editButton = btnEdit;
    this.sleepDayLeftIcon = ivFgRegularSleepDayLeft;
    this.sleepDayRightIcon = ivFgRegularSleepDayRight;
    this.sleepStageIcon = ivSleepStage;
    this.contentLayout = layoutContent;
    this.sleepBloodView = layoutSleepBlood;
    this.sleepFeelView = layoutSleepFeel;
    this.sleepQualityView = layoutSleepQuality;
    this.sleepEyesTimeLayout = llFgRegularSleepEyesTime;
    this.sleepStartEndTimeLayout = llFgRegularSleepStartAndEndTime;
    this.sleepPercentNewLayout = llSleepPercentNew;
    this.sleepPercentOldLayout = llSleepPercentOld;
    this.sleepDayPlusMinus = lrpmRegularSleepDay;
    this.sleepDayCenterText = regularSleepDayCenter;
    this.deepSleepText = tvDeepSleep;
    this.awakePercentText = tvFgRegularSleepAwakePercent;
    this.awakePercent1Text = tvFgRegularSleepAwakePercent1;
    this.awakeTimeText = tvFgRegularSleepAwakeTime;
    this.awakeTime1Text = tvFgRegularSleepAwakeTime1;
    this.dayAnalyzeValueText = tvFgRegularSleepDayAnylzeValue;
    this.deepPercentText = tvFgRegularSleepDeepPercent;
    this.deepPercent1Text = tvFgRegularSleepDeepPercent1;
    this.deepTimeText = tvFgRegularSleepDeepTime;
    this.deepTime1Text = tvFgRegularSleepDeepTime1;
    this.eyesPercentText = tvFgRegularSleepEyesPercent;
    this.eyesTimeText = tvFgRegularSleepEyesTime;
    this.lightPercentText = tvFgRegularSleepLightPercent;
    this.lightPercent1Text = tvFgRegularSleepLightPercent1;
    this.lightTimeText = tvFgRegularSleepLightTime;
    this.lightTime1Text = tvFgRegularSleepLightTime1;
    this.startEndTimeText = tvFgRegularSleepStartAndEndTime;
    this.hourUnitText = tvFgSleepDayTimeHourUnit;
    this.hourValueText = tvFgSleepDayTimeHourValue;
    this.minuteUnitText = tvFgSleepDayTimeMinuteUnit;
    this.minuteValueText = tvFgSleepDayTimeMinuteValue;
    this.lightSleepText = tvLightSleep;
    this.sleepAwakeText = txtSleepAwake;
    this.sleepDeepText = txtSleepDeep;
    this.sleepLightText = txtSleepLight;
    this.sleepDayLine = regularSleepDayLine;
    this.sleepDayEndText = regularSleepDayEnd;
    this.sleepDayStartText = regularSleepDayStart;
    this.sleepDayDateLayout = sleepDayDateLayout;
  }

  @NonNull
  public static FragmentRegularSleepDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegularSleepDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false yields a detached root that the caller has to place
    // in a container.
    return (FragmentRegularSleepDayBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_regular_sleep_day, null, false, component);
  }

  @NonNull
  public static FragmentRegularSleepDayBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateAttached(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegularSleepDayBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent; otherwise parent is only used to
    // build the root's layout parameters.
    return (FragmentRegularSleepDayBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_regular_sleep_day, parent, attachToParent, component);
  }

  public static FragmentRegularSleepDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegularSleepDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_regular_sleep_day inflation; any other
    // binding type causes a ClassCastException.
    return (FragmentRegularSleepDayBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_regular_sleep_day);
  }
}
