package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.github.mikephil.charting.charts.BarChart;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_check_distance_week as the monolithic week fragment reads them, with the week/month total block.
 */
public abstract class FragmentCheckDistanceWeekBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final LeftRightPlusMinusView dateSwitchView;

  @NonNull
  public final FragmentActivityDataWeekMonthTotalBinding layoutTotal;

  @NonNull
  public final TextView tvAverageUnit;

  @NonNull
  public final TextView tvAverageValue;

  public FragmentCheckDistanceWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart,
      LinearLayout chartLayout,
      LeftRightPlusMinusView dateSwitchView,
      FragmentActivityDataWeekMonthTotalBinding layoutTotal,
      TextView tvAverageUnit,
      TextView tvAverageValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.chartLayout = chartLayout;
    this.dateSwitchView = dateSwitchView;
    this.layoutTotal = layoutTotal;
    this.tvAverageUnit = tvAverageUnit;
    this.tvAverageValue = tvAverageValue;
  }
}
