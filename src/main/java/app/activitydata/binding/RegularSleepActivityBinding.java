/*
 * Groups the day arrows, line chart, layouts, view pager, tab layout, text views and dividers of a
 * regular sleep layout as public final fields that callers read directly. Each field is set once
 * in the constructor and never replaced.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CustomLineChart;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.WrapContentHeightViewPager;

/**
 * Base for RegularSleepActivityBindingImpl, which passes 25 views by position. Stored fields are final
 * and set once, here.
 */
public abstract class RegularSleepActivityBinding extends ViewDataBinding {
  /**
   * Filled from slot 19, the view with id iv_regular_sleep_day_left.
   */
  @NonNull
  public final ImageView dayLeftArrow;

  /**
   * Filled from slot 21, id iv_regular_sleep_day_right.
   */
  @NonNull
  public final ImageView dayRightArrow;

  /**
   * Filled from slot 22, id lc_regular_sleep; this is a CustomLineChart, not a BarChart.
   */
  @NonNull
  public final CustomLineChart sleepChart;

  @NonNull
  public final LinearLayout funDescLayout;

  @NonNull
  public final LinearLayout startEndTimeLayout;

  @NonNull
  public final LinearLayout testLayout;

  /**
   * Filled from slot 7, id nsvp_regular_sleep.
   */
  @NonNull
  public final WrapContentHeightViewPager viewPager;

  @NonNull
  public final RelativeLayout actvToSetLayout;

  /**
   * Filled from slot 1, id tl_regular_sleep, the first entry in the Impl's id table.
   */
  @NonNull
  public final TabLayout tabLayoutRegularSleep;

  @NonNull
  public final TextView averageOxygenText;

  @NonNull
  public final TextView funDescReferenceText;

  @NonNull
  public final TextView funDescTipText;

  @NonNull
  public final TextView sleepTimeText;

  @NonNull
  public final TextView sleepTimeTipText;

  @NonNull
  public final TextView startEndTimeText;

  /**
   * Slots 5 and 6 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  /**
   * Parameter order is the contract with RegularSleepActivityBindingImpl. Three ImageViews lead, and nine
   * TextViews follow one another, so a swap among same-typed views compiles but binds the wrong
   * view. The TabItems come in daily, monthly, weekly order; the caller passes bindings[2], [4]
   * and [3], matching the day, month and week ids.
   */
  public RegularSleepActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dayLeftArrow, ImageView dayRightArrow, ImageView toSetArrow,
      CustomLineChart sleepChart, LinearLayout funDescLayout, LinearLayout startEndTimeLayout,
      LinearLayout testLayout, WrapContentHeightViewPager viewPager,
      RelativeLayout actvToSetLayout, TabItem tabLayoutDaily, TabItem tabLayoutMonthly,
      TabItem tabLayoutWeekly, TabLayout tabLayoutRegularSleep, TextView averageOxygenText,
      TextView funDescReferenceText, TextView funDescTipText, TextView funDescTitleText,
      TextView funO2TipText, TextView funO2TitleText, TextView sleepTimeText,
      TextView sleepTimeTipText, TextView startEndTimeText,
      View verticalDivider1, View verticalDivider2) {
    // The Impl passes 0 here, which matches its onFieldChange observing nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.dayLeftArrow = dayLeftArrow;
    this.dayRightArrow = dayRightArrow;
    this.sleepChart = sleepChart;
    this.funDescLayout = funDescLayout;
    this.startEndTimeLayout = startEndTimeLayout;
    this.testLayout = testLayout;
    this.viewPager = viewPager;
    this.actvToSetLayout = actvToSetLayout;
    this.tabLayoutRegularSleep = tabLayoutRegularSleep;
    this.averageOxygenText = averageOxygenText;
    this.funDescReferenceText = funDescReferenceText;
    this.funDescTipText = funDescTipText;
    this.sleepTimeText = sleepTimeText;
    this.sleepTimeTipText = sleepTimeTipText;
    this.startEndTimeText = startEndTimeText;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
  }
}
