package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.github.mikephil.charting.charts.BarChart;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_dynamic_consume_day as the monolithic day fragment reads them.
 */
public abstract class FragmentDynamicConsumeDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityDetailNumsText;

  @NonNull
  public final TextView activityDetailTargetText;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout fragmentLayout;

  @NonNull
  public final RelativeLayout hourlyLayout;

  @NonNull
  public final LeftRightPlusMinusView leftRightPlusMinusView;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  public FragmentDynamicConsumeDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityDetailNumsText,
      TextView activityDetailTargetText,
      BarChart barChart,
      LinearLayout fragmentLayout,
      RelativeLayout hourlyLayout,
      LeftRightPlusMinusView leftRightPlusMinusView,
      TextView unitText,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDetailNumsText = activityDetailNumsText;
    this.activityDetailTargetText = activityDetailTargetText;
    this.barChart = barChart;
    this.fragmentLayout = fragmentLayout;
    this.hourlyLayout = hourlyLayout;
    this.leftRightPlusMinusView = leftRightPlusMinusView;
    this.unitText = unitText;
    this.valueText = valueText;
  }
}
