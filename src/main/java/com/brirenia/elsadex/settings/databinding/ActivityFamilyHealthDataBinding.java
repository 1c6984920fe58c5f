/*
 * Exposes typed, non-null references to the views of the activity_family_health_data layout:
 * ConstraintLayouts, LinearLayouts, ImageViews and TextViews grouped by name prefix, plus a
 * CalendarView from the com.haibin.calendarview library. The Impl subclass looks the views up and
 * passes them in, and the constructor stores each one once. Every static bind and inflate overload
 * routes to ViewDataBinding with this layout id and casts the result to this type.
 * DataBindingUtil's default component is used when none is given.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.brirenia.elsadex.settings.R;

public abstract class ActivityFamilyHealthDataBinding extends ViewDataBinding {
  /**
   * Filled from slot 19 of the Impl's bindings array. Like every field here, it is final and set
   * only in the constructor.
   */
  @NonNull
  public final ConstraintLayout cardHeartDataLayout;

  @NonNull
  public final ImageView cardHeartImg;

  /**
   * Slot 27. Its group's ids, from cardSilentHeartLayout at slot 26 to cardSilentHeartTime at slot
   * 32, are contiguous in the Impl's table.
   */
  @NonNull
  public final ImageView cardSilentHeartImg;

  @NonNull
  public final ConstraintLayout cardSilentHeartLayout;

  @NonNull
  public final TextView cardSilentHeartTime;

  /**
   * Slot 36. The ids from tvNormalSleepTitle at slot 33 to txtSleepStartEnd2 at slot 45 close the
   * Impl's table.
   */
  @NonNull
  public final ImageView cardSleepImg;

  @NonNull
  public final ConstraintLayout cardSleepLayout;

  @NonNull
  public final TextView cardSleepNodataInfo;

  @NonNull
  public final TextView cardSleepStartEndTime;

  @NonNull
  public final TextView cardSleepTimeHourValue;

  /**
   * Slot 39, listed in the Impl's table between cardSleepTimeHourValue at slot 40 and its
   * predecessor cardSleepNodataInfo at slot 38.
   */
  @NonNull
  public final LinearLayout cardSleepTimeLayout;

  @NonNull
  public final TextView cardSleepTimeMinuteValue;

  @NonNull
  public final TextView cardSleepTv;

  @NonNull
  public final TextView dayHeartRate;

  @NonNull
  public final TextView daySilentHeartData;

  @NonNull
  public final TextView daySilentHeartRate;

  @NonNull
  public final TextView daySilentHeartUnit;

  @NonNull
  public final TextView daySilentHeartUnitCenter;

  @NonNull
  public final ConstraintLayout lineOneLayout;

  /**
   * Root of the layout. It receives bindings[0], the slot mapBindings reserves for the root, which
   * is why it has no entry in the Impl's id table.
   */
  @NonNull
  public final LinearLayout llAcdataNormal;

  @NonNull
  public final LinearLayout llAcvtDistance;

  @NonNull
  public final LinearLayout llAcvtExercize;

  @NonNull
  public final LinearLayout llStandbyDynamic;

  @NonNull
  public final LinearLayout llStandbyTimes;

  @NonNull
  public final LinearLayout llStepsNums;

  /**
   * One of three LinearLayouts at slots 3, 18 and 34. Each comes right after a title TextView at
   * slots 2, 17 and 33 in the Impl's id table.
   */
  @NonNull
  public final LinearLayout rlCardActivity;

  @NonNull
  public final LinearLayout rlCardHeart;

  @NonNull
  public final LinearLayout rlCardSleep;

  /**
   * Slot 13. Its value partner tvAcdataCaloriesValue is slot 12, one position earlier in the
   * table.
   */
  @NonNull
  public final TextView tvAcdataCaloriesUnit;

  @NonNull
  public final TextView tvAcdataCaloriesValue;

  @NonNull
  public final TextView tvAcdataDistanceUnit;

  @NonNull
  public final TextView tvAcdataDistanceValue;

  @NonNull
  public final TextView tvAcdataExerciseValue;

  @NonNull
  public final TextView tvAcdataHeartAllDay;

  @NonNull
  public final TextView tvAcdataHeartAllDayTime;

  @NonNull
  public final TextView tvAcdataHeartAllDayUnit;

  @NonNull
  public final TextView tvAcdataHeartAllDayUnitCenter;

  @NonNull
  public final TextView tvAcdataSportsValue;

  @NonNull
  public final TextView tvAcdataStepsValue;

  @NonNull
  public final TextView tvFgSleepDayTimeHourUnit;

  @NonNull
  public final TextView tvFgSleepDayTimeMinuteUnit;

  @NonNull
  public final TextView tvNormalActivityTitle;

  @NonNull
  public final TextView tvNormalHeartTitle;

  @NonNull
  public final TextView tvNormalSleepTitle;

  @NonNull
  public final TextView txtSleepStartEnd2;

  /**
   * Slot 1, the first entry in the Impl's id table. Its type comes from the
   * com.haibin.calendarview library rather than the platform.
   */
  @NonNull
  public final CalendarView wcAcvt;

  /**
   * Parameters follow the field order, which is alphabetical by name rather than by slot. The Impl
   * must pass its casts in exactly this order. Swapping two views of the same type, such as two
   * TextViews, would still compile but put the wrong widget in a field.
   */
  public ActivityFamilyHealthDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cardHeartDataLayout, ImageView cardHeartImg,
      ImageView cardSilentHeartImg, ConstraintLayout cardSilentHeartLayout,
      TextView cardSilentHeartTime, ImageView cardSleepImg, ConstraintLayout cardSleepLayout,
      TextView cardSleepNodataInfo, TextView cardSleepStartEndTime, TextView cardSleepTimeHourValue,
      LinearLayout cardSleepTimeLayout, TextView cardSleepTimeMinuteValue, TextView cardSleepTv,
      TextView dayHeartRate, TextView daySilentHeartData, TextView daySilentHeartRate,
      TextView daySilentHeartUnit, TextView daySilentHeartUnitCenter,
      ConstraintLayout lineOneLayout, LinearLayout llAcdataNormal, LinearLayout llAcvtDistance,
      LinearLayout llAcvtExercize, LinearLayout llStandbyDynamic, LinearLayout llStandbyTimes,
      LinearLayout llStepsNums, LinearLayout rlCardActivity, LinearLayout rlCardHeart,
      LinearLayout rlCardSleep, TextView tvAcdataCaloriesUnit, TextView tvAcdataCaloriesValue,
      TextView tvAcdataDistanceUnit, TextView tvAcdataDistanceValue, TextView tvAcdataExerciseValue,
      TextView tvAcdataHeartAllDay, TextView tvAcdataHeartAllDayTime,
      TextView tvAcdataHeartAllDayUnit, TextView tvAcdataHeartAllDayUnitCenter,
      TextView tvAcdataSportsValue, TextView tvAcdataStepsValue, TextView tvFgSleepDayTimeHourUnit,
      TextView tvFgSleepDayTimeMinuteUnit, TextView tvNormalActivityTitle,
      TextView tvNormalHeartTitle, TextView tvNormalSleepTitle, TextView txtSleepStartEnd2,
      CalendarView wcAcvt) {
    // The base class receives the component, the root and the count of observable local fields,
    // which the Impl sets to 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHeartDataLayout = cardHeartDataLayout;
    this.cardHeartImg = cardHeartImg;
    this.cardSilentHeartImg = cardSilentHeartImg;
    this.cardSilentHeartLayout = cardSilentHeartLayout;
    this.cardSilentHeartTime = cardSilentHeartTime;
    this.cardSleepImg = cardSleepImg;
    this.cardSleepLayout = cardSleepLayout;
    this.cardSleepNodataInfo = cardSleepNodataInfo;
    this.cardSleepStartEndTime = cardSleepStartEndTime;
    this.cardSleepTimeHourValue = cardSleepTimeHourValue;
    this.cardSleepTimeLayout = cardSleepTimeLayout;
    this.cardSleepTimeMinuteValue = cardSleepTimeMinuteValue;
    this.cardSleepTv = cardSleepTv;
    this.dayHeartRate = dayHeartRate;
    this.daySilentHeartData = daySilentHeartData;
    this.daySilentHeartRate = daySilentHeartRate;
    this.daySilentHeartUnit = daySilentHeartUnit;
    this.daySilentHeartUnitCenter = daySilentHeartUnitCenter;
    this.lineOneLayout = lineOneLayout;
    this.llAcdataNormal = llAcdataNormal;
    this.llAcvtDistance = llAcvtDistance;
    this.llAcvtExercize = llAcvtExercize;
    this.llStandbyDynamic = llStandbyDynamic;
    this.llStandbyTimes = llStandbyTimes;
    this.llStepsNums = llStepsNums;
    this.rlCardActivity = rlCardActivity;
    this.rlCardHeart = rlCardHeart;
    this.rlCardSleep = rlCardSleep;
    this.tvAcdataCaloriesUnit = tvAcdataCaloriesUnit;
    this.tvAcdataCaloriesValue = tvAcdataCaloriesValue;
    this.tvAcdataDistanceUnit = tvAcdataDistanceUnit;
    this.tvAcdataDistanceValue = tvAcdataDistanceValue;
    this.tvAcdataExerciseValue = tvAcdataExerciseValue;
    this.tvAcdataHeartAllDay = tvAcdataHeartAllDay;
    this.tvAcdataHeartAllDayTime = tvAcdataHeartAllDayTime;
    this.tvAcdataHeartAllDayUnit = tvAcdataHeartAllDayUnit;
    this.tvAcdataHeartAllDayUnitCenter = tvAcdataHeartAllDayUnitCenter;
    this.tvAcdataSportsValue = tvAcdataSportsValue;
    this.tvAcdataStepsValue = tvAcdataStepsValue;
    this.tvFgSleepDayTimeHourUnit = tvFgSleepDayTimeHourUnit;
    this.tvFgSleepDayTimeMinuteUnit = tvFgSleepDayTimeMinuteUnit;
    this.tvNormalActivityTitle = tvNormalActivityTitle;
    this.tvNormalHeartTitle = tvNormalHeartTitle;
    this.tvNormalSleepTitle = tvNormalSleepTitle;
    this.txtSleepStartEnd2 = txtSleepStartEnd2;
    this.wcAcvt = wcAcvt;
  }

  public static ActivityFamilyHealthDataBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component. The view must already be the root of
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyHealthDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for the view, so the returned binding
    // matches this type.
    return (ActivityFamilyHealthDataBinding)bind(component, view, R.layout.activity_family_health_data);
  }

  @NonNull
  public static ActivityFamilyHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so no parent is used and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one step. When attachToRoot is false, the caller must
    // add the returned root to a parent itself.
    return (ActivityFamilyHealthDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_health_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and attachToRoot false. The top view gets no layout params from
    // a parent.
    return (ActivityFamilyHealthDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_health_data, null, false, component);
  }
}
