package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.github.mikephil.charting.charts.LineChart;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_heart_static_week as the monolithic resting heart-rate week fragment reads them.
 */
public abstract class FragmentHeartStaticWeekBinding extends ViewDataBinding {
  @NonNull
  public final LineChart bcExerciseDay;

  @NonNull
  public final LinearLayout llFragment;

  @NonNull
  public final LeftRightPlusMinusView lrpmExerciseDay;

  @NonNull
  public final TextView tvFgExerciseDayTimeMinuteUnit;

  @NonNull
  public final TextView tvFgExerciseDayTimeMinuteValue;

  public FragmentHeartStaticWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart bcExerciseDay,
      LinearLayout llFragment,
      LeftRightPlusMinusView lrpmExerciseDay,
      TextView tvFgExerciseDayTimeMinuteUnit,
      TextView tvFgExerciseDayTimeMinuteValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bcExerciseDay = bcExerciseDay;
    this.llFragment = llFragment;
    this.lrpmExerciseDay = lrpmExerciseDay;
    this.tvFgExerciseDayTimeMinuteUnit = tvFgExerciseDayTimeMinuteUnit;
    this.tvFgExerciseDayTimeMinuteValue = tvFgExerciseDayTimeMinuteValue;
  }
}
