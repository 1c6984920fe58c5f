/*
 * Holds typed references to the tab strip, pager, two vertical dividers and the function
 * description block with its title and tip text, all from the activity_blood_oxygen layout. The
 * inflate overloads create the layout together with this binding, and bind wraps a view that is
 * already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated versions.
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

public abstract class ActivityBloodOxygenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFunDesc;

  @NonNull
  public final WrapContentHeightViewPager regularSleepPager;

  @NonNull
  public final TabLayout regularSleepTabs;

  @NonNull
  public final TextView funDescTip;

  @NonNull
  public final TextView funDescTitle;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  /**
   * Parameters are matched to fields by position, and several are renamed; for example,
   * nsvpRegularSleep is stored as regularSleepPager and tvFunDescTittle as funDescTitle.
   */
  public ActivityBloodOxygenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAcvtSleepFunDesc, WrapContentHeightViewPager nsvpRegularSleep,
      TabLayout tlRegularSleep, TextView tvFunDescTip, TextView tvFunDescTittle, View verticalDivider1,
      View verticalDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFunDesc = llAcvtSleepFunDesc;
    this.regularSleepPager = nsvpRegularSleep;
    this.regularSleepTabs = tlRegularSleep;
    this.funDescTip = tvFunDescTip;
    this.funDescTitle = tvFunDescTittle;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
  }

  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root view comes back detached and the caller
    // must place it.
    return (ActivityBloodOxygenBinding)inflateInternal(inflater, R.layout.activity_blood_oxygen, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root and attachToRoot keep their usual LayoutInflater meaning: the view is added to root
    // only when attachToRoot is true.
    return (ActivityBloodOxygenBinding)inflateInternal(inflater, R.layout.activity_blood_oxygen, root, attachToRoot, bindingComponent);
  }

  public static ActivityBloodOxygenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBloodOxygenBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id is passed with the view so the returned binding can be cast to this type.
    return (ActivityBloodOxygenBinding)bind(bindingComponent, view, R.layout.activity_blood_oxygen);
  }
}
