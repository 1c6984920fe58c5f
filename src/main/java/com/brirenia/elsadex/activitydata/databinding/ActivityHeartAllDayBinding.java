/*
 * Exposes the views of the activity_heart_all_day layout as typed fields, including an included
 * layout reached through its own LayoutHighlightsHeartBinding rather than as a plain view. Static
 * factories either inflate that layout or bind to a view already inflated from it. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward, so every path
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id.
 * A subclass locates the views and nested binding and hands them to the constructor, which only
 * stores them.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;

public abstract class ActivityHeartAllDayBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHighlightsHeartBinding highlights;

  @NonNull
  public final LinearLayout funDescLayout;

  @NonNull
  public final WrapContentHeightViewPager regularSleepPager;

  @NonNull
  public final TabLayout regularSleepTabs;

  @NonNull
  public final TextView funDescReference;

  @NonNull
  public final TextView funDescTip;

  @NonNull
  public final TextView funDescTitle;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  /**
   * Arguments are stored by position, so a subclass must keep this order; for example,
   * nsvpRegularSleep becomes regularSleepPager and llAcvtSleepFunDesc becomes funDescLayout.
   */
  public ActivityHeartAllDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHighlightsHeartBinding layoutHighlights, LinearLayout llAcvtSleepFunDesc,
      WrapContentHeightViewPager nsvpRegularSleep, TabLayout tlRegularSleep,
      TextView tvFunDescRefrence, TextView tvFunDescTip, TextView tvFunDescTittle,
      View verticalDivider1, View verticalDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    // The included layout arrives as a binding object, so its views are reached as highlights plus
    // that binding's own fields.
    this.highlights = layoutHighlights;
    this.funDescLayout = llAcvtSleepFunDesc;
    this.regularSleepPager = nsvpRegularSleep;
    this.regularSleepTabs = tlRegularSleep;
    this.funDescReference = tvFunDescRefrence;
    this.funDescTip = tvFunDescTip;
    this.funDescTitle = tvFunDescTittle;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
  }

  @NonNull
  public static ActivityHeartAllDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  @NonNull
  public static ActivityHeartAllDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new layout is added to root; with false, root only supplies
    // layout parameters, and a null root supplies neither.
    return ViewDataBinding.<ActivityHeartAllDayBinding>inflateInternal(inflater, R.layout.activity_heart_all_day, root, attachToRoot, component);
  }

   @Deprecated
  @NonNull
  public static ActivityHeartAllDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityHeartAllDayBinding>inflateInternal(inflater, R.layout.activity_heart_all_day, null, false, component);
  }

  @NonNull
  public static ActivityHeartAllDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHeartAllDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeartAllDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_heart_all_day, since the lookup is keyed
    // by that layout id.
    return (ActivityHeartAllDayBinding)bind(component, view, R.layout.activity_heart_all_day);
  }
}
