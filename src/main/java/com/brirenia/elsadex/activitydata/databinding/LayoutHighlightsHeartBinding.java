/*
 * Binds the layout_highlights_heart layout to typed references for two MPAndroidChart LineCharts,
 * two LinearLayout cards and three TextViews. The fields are public and final, and the constructor
 * assigns them once from the views passed in. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.layout_highlights_heart, and bind overloads end in
 * ViewDataBinding.bind. Each overload uses DataBindingUtil's default component when none is given.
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

import com.github.mikephil.charting.charts.LineChart;
import com.brirenia.elsadex.activitydata.R;

public abstract class LayoutHighlightsHeartBinding extends ViewDataBinding {
  /**
   * weekHeartChart and heartChart are distinct charts, and nothing in this class configures data
   * or styling on either one.
   */
  @NonNull
  public final LineChart weekHeartChart;

  @NonNull
  public final LineChart heartChart;

  @NonNull
  public final LinearLayout highlightsCard;

  @NonNull
  public final LinearLayout weekHighlightsCard;

  @NonNull
  public final TextView normalHighlightsTitle;

  @NonNull
  public final TextView avgText;

  @NonNull
  public final TextView weekTitle;

  /**
   * Takes seven views in a fixed order. A subclass passing them must match that order exactly,
   * because the types alone cannot tell apart the two charts, the two cards or the three texts.
   */
  public LayoutHighlightsHeartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart weekHeartChart, LineChart heartChart, LinearLayout highlightsCard,
      LinearLayout weekHighlightsCard, TextView normalHighlightsTitle, TextView avgText,
      TextView weekTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weekHeartChart = weekHeartChart;
    this.heartChart = heartChart;
    this.highlightsCard = highlightsCard;
    this.weekHighlightsCard = weekHighlightsCard;
    this.normalHighlightsTitle = normalHighlightsTitle;
    this.avgText = avgText;
    this.weekTitle = weekTitle;
  }

  @NonNull
  public static LayoutHighlightsHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHighlightsHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHighlightsHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHighlightsHeartBinding>inflateInternal(inflater, R.layout.layout_highlights_heart, root, attachToRoot, component);
  }

  /**
   * Inflates detached with the given component, using a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static LayoutHighlightsHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHighlightsHeartBinding>inflateInternal(inflater, R.layout.layout_highlights_heart, null, false, component);
  }

  public static LayoutHighlightsHeartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from layout_highlights_heart for the cast of the ViewDataBinding.bind
   * result to hold.
   */
  @Deprecated
  public static LayoutHighlightsHeartBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHighlightsHeartBinding) ViewDataBinding.bind(component, view, R.layout.layout_highlights_heart);
  }
}
