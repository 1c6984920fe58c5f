/*
 * Gives typed, non-null handles to the views of the fragment_steps_detail_day layout, and static
 * factories that produce them. The inflate overloads build a new view tree from that layout, while
 * bind wraps a tree that is already inflated. Both paths end in the data binding library, which
 * creates the concrete subclass and passes each view into the constructor. Callers then reach the
 * bar chart, the plus/minus control, the layouts and the four text views through these fields
 * instead of looking them up by id. Overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;

public abstract class FragmentStepsDetailDayBinding extends ViewDataBinding {
  @NonNull
  public final BarChart stepsDetailDayChart;

  @NonNull
  public final ImageView hourlyActvToSetImage;

  @NonNull
  public final LinearLayout timeHourValueLayout;

  @NonNull
  public final LinearLayout fragmentLayout;

  @NonNull
  public final LeftRightPlusMinusView stepsDetailDayPlusMinus;

  @NonNull
  public final RelativeLayout hourlyActvToSetLayout;

  @NonNull
  public final TextView timeHourUnitText;

  @NonNull
  public final TextView timeHourValueText;

  @NonNull
  public final TextView stepsDetailNumsText;

  @NonNull
  public final TextView stepsDetailTargetText;

  /**
   * Stores each view exactly as received. The argument order must match the positional arguments
   * the subclass passes, because several share a type (four TextViews, two LinearLayouts), so a
   * swap would still compile but point fields at the wrong views.
   */
  public FragmentStepsDetailDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart bcStepsDetailDay, ImageView ivHourlyActvToSet, LinearLayout llFgStepsDetailDayTimeHourValue,
      LinearLayout llFragment, LeftRightPlusMinusView lrpmStepsDetailDay, RelativeLayout rlHourlyActvToSet,
      TextView tvFgStepsDetailDayTimeHourUnit, TextView tvFgStepsDetailDayTimeHourValue,
      TextView tvStepsDetailNums, TextView tvStepsDetailTarget) {
    // The local field count tells the base class how many observable fields this binding tracks;
    // the day subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.stepsDetailDayChart = bcStepsDetailDay;
    this.hourlyActvToSetImage = ivHourlyActvToSet;
    this.timeHourValueLayout = llFgStepsDetailDayTimeHourValue;
    this.fragmentLayout = llFragment;
    this.stepsDetailDayPlusMinus = lrpmStepsDetailDay;
    this.hourlyActvToSetLayout = rlHourlyActvToSet;
    this.timeHourUnitText = tvFgStepsDetailDayTimeHourUnit;
    this.timeHourValueText = tvFgStepsDetailDayTimeHourValue;
    this.stepsDetailNumsText = tvStepsDetailNums;
    this.stepsDetailTargetText = tvStepsDetailTarget;
  }

  @NonNull
  public static FragmentStepsDetailDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStepsDetailDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStepsDetailDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload produces a tree from
    // fragment_steps_detail_day whatever inflater is passed.
    return ViewDataBinding.<FragmentStepsDetailDayBinding>inflateInternal(inflater, R.layout.fragment_steps_detail_day, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStepsDetailDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FragmentStepsDetailDayBinding>inflateInternal(inflater, R.layout.fragment_steps_detail_day, null, false, component);
  }

  public static FragmentStepsDetailDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepsDetailDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from fragment_steps_detail_day for this cast
    // to hold.
    return (FragmentStepsDetailDayBinding)ViewDataBinding.bind(component, view, R.layout.fragment_steps_detail_day);
  }
}
