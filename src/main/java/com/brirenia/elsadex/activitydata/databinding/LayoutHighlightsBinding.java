/*
 * Binds the layout_highlights layout to typed references for three LinearLayout cards, a BarChart,
 * four ProgressBars and seven TextViews. The fields split into a week set and a month set, each
 * with a card, a title, two progress bars and two more texts. A further card, a chart and two
 * texts complete the set. Inflate overloads route to ViewDataBinding.inflateInternal with this
 * layout, and bind overloads route to ViewDataBinding.bind. DataBindingUtil's default component is
 * used when none is passed. All fields are final and assigned once, in constructor order.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.elsadex.activitydata.R;

public abstract class LayoutHighlightsBinding extends ViewDataBinding {
  /**
   * MPAndroidChart bar chart. This binding only holds the reference; nothing here sets its data,
   * axes or styling.
   */
  @NonNull
  public final BarChart weekHighlightsChart;

  /**
   * The four progress bars are separate widgets, and no range or progress value is set on any of
   * them by this binding.
   */
  @NonNull
  public final ProgressBar monthProgressBar;

  @NonNull
  public final ProgressBar monthLastProgressBar;

  @NonNull
  public final ProgressBar weekProgressBar;

  @NonNull
  public final ProgressBar weekLastProgressBar;

  @NonNull
  public final LinearLayout highlightsCard;

  @NonNull
  public final LinearLayout monthHighlightsCard;

  @NonNull
  public final LinearLayout weekHighlightsCard;

  @NonNull
  public final TextView normalHighlightsTitle;

  @NonNull
  public final TextView avgText;

  /**
   * Field names differ from the view ids behind them. The concrete class fills monthLastValue from
   * txt_month_last and monthLastCaption from txt_month_last2, so match views by slot number, not
   * by name, when editing the layout.
   */
  @NonNull
  public final TextView monthLastValue;

  @NonNull
  public final TextView monthLastCaption;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final TextView weekLastValue;

  @NonNull
  public final TextView weekLastCaption;

  @NonNull
  public final TextView weekTitle;

  /**
   * Parameter order is fixed by the concrete class's super call, which passes sixteen views picked
   * by array slot. Reordering parameters without changing that call would put views in the wrong
   * fields, or fail a cast where the types differ.
   */
  public LayoutHighlightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart weekHighlightsChart, ProgressBar monthProgressBar, ProgressBar monthLastProgressBar,
      ProgressBar weekProgressBar, ProgressBar weekLastProgressBar, LinearLayout highlightsCard,
      LinearLayout monthHighlightsCard, LinearLayout weekHighlightsCard,
      TextView normalHighlightsTitle, TextView avgText, TextView monthLastValue,
      TextView monthLastCaption, TextView monthTitle, TextView weekLastValue,
      TextView weekLastCaption, TextView weekTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weekHighlightsChart = weekHighlightsChart;
    this.monthProgressBar = monthProgressBar;
    this.monthLastProgressBar = monthLastProgressBar;
    this.weekProgressBar = weekProgressBar;
    this.weekLastProgressBar = weekLastProgressBar;
    this.highlightsCard = highlightsCard;
    this.monthHighlightsCard = monthHighlightsCard;
    this.weekHighlightsCard = weekHighlightsCard;
    this.normalHighlightsTitle = normalHighlightsTitle;
    this.avgText = avgText;
    this.monthLastValue = monthLastValue;
    this.monthLastCaption = monthLastCaption;
    this.monthTitle = monthTitle;
    this.weekLastValue = weekLastValue;
    this.weekLastCaption = weekLastCaption;
    this.weekTitle = weekTitle;
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, through the component overload.
   */
  @NonNull
  public static LayoutHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root, and a non-null root also supplies
   * the view's layout params.
   */
  @NonNull
  public static LayoutHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHighlightsBinding>inflateInternal(inflater, R.layout.layout_highlights, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutHighlightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutHighlightsBinding>inflateInternal(inflater, R.layout.layout_highlights, null, false, component);
  }

  /**
   * Expects a view inflated from layout_highlights; the binding returned by ViewDataBinding.bind
   * is cast to this class.
   */
  public static LayoutHighlightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHighlightsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHighlightsBinding) ViewDataBinding.bind(component, view, R.layout.layout_highlights);
  }
}
