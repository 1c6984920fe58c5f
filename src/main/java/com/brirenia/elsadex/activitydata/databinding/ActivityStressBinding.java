package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;
import android.view.View;
import android.widget.TextView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_stress: the day/week/month tabs, their pager and the function description texts.
 */
public abstract class ActivityStressBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout regularSleepTabs;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  @NonNull
  public final WrapContentHeightViewPager regularSleepPager;

  @NonNull
  public final TextView funDescTipText;

  @NonNull
  public final TextView funDescReferenceText;

  public ActivityStressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout regularSleepTabs,
      View verticalDivider1,
      View verticalDivider2,
      WrapContentHeightViewPager regularSleepPager,
      TextView funDescTipText,
      TextView funDescReferenceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regularSleepTabs = regularSleepTabs;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
    this.regularSleepPager = regularSleepPager;
    this.funDescTipText = funDescTipText;
    this.funDescReferenceText = funDescReferenceText;
  }
}
