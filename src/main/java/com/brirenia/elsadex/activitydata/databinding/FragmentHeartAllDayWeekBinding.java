package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.github.mikephil.charting.charts.BarChart;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_heart_all_day_week as the monolithic heart-rate and blood-oxygen week fragments read them.
 */
public abstract class FragmentHeartAllDayWeekBinding extends ViewDataBinding {
  @NonNull
  public final BarChart bcExerciseDay;

  @NonNull
  public final LinearLayout llFragment;

  @NonNull
  public final LeftRightPlusMinusView lrpmExerciseDay;

  @NonNull
  public final TextView tvFgExerciseDayTimeMinuteUnit;

  @NonNull
  public final TextView txtMinValue;

  @NonNull
  public final TextView tvMaxUnit;

  @NonNull
  public final TextView tvMinUnit;

  @NonNull
  public final TextView tvHint;

  public FragmentHeartAllDayWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart bcExerciseDay,
      LinearLayout llFragment,
      LeftRightPlusMinusView lrpmExerciseDay,
      TextView tvFgExerciseDayTimeMinuteUnit,
      TextView txtMinValue,
      TextView tvMaxUnit,
      TextView tvMinUnit,
      TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bcExerciseDay = bcExerciseDay;
    this.llFragment = llFragment;
    this.lrpmExerciseDay = lrpmExerciseDay;
    this.tvFgExerciseDayTimeMinuteUnit = tvFgExerciseDayTimeMinuteUnit;
    this.txtMinValue = txtMinValue;
    this.tvMaxUnit = tvMaxUnit;
    this.tvMinUnit = tvMinUnit;
    this.tvHint = tvHint;
  }
}
