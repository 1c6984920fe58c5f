/*
 * Declares the typed handle for the exercise-detail layout. It exposes the included highlights
 * binding, a tab layout, a WrapContentHeightViewPager, two dividers, an image and two text views.
 * The static factories inflate or bind R.layout.activity_exercise_detail. The short overloads
 * supply DataBindingUtil's default component and delegate to the component-taking ones, which call
 * ViewDataBinding.inflateInternal or bind.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;

public abstract class ActivityExerciseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView exerciseDayImg;

  @NonNull
  public final TextView exerciseMinusImportantContent;

  @NonNull
  public final LayoutHighlightsBinding layoutHighlights;

  @NonNull
  public final WrapContentHeightViewPager nsvpExerciseDetail;

  @NonNull
  public final TabLayout tlExerciseDetail;

  @NonNull
  public final TextView tvFunDescRefrence;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  /**
   * The parameters follow this declaration order, so the Impl passes slots 7, 8, 2, 6, 3, 9, 4, 5;
   * reordering here means reordering that call too.
   */
  public ActivityExerciseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView exerciseDayImg, TextView exerciseMinusImportantContent,
      LayoutHighlightsBinding layoutHighlights, WrapContentHeightViewPager nsvpExerciseDetail,
      TabLayout tlExerciseDetail, TextView tvFunDescRefrence, View verticalDivider1,
      View verticalDivider2) {
    // The local field count sizes ViewDataBinding's observer table; the Impl passes 1, for
    // layoutHighlights.
    super(_bindingComponent, _root, _localFieldCount);
    this.exerciseDayImg = exerciseDayImg;
    this.exerciseMinusImportantContent = exerciseMinusImportantContent;
    this.layoutHighlights = layoutHighlights;
    this.nsvpExerciseDetail = nsvpExerciseDetail;
    this.tlExerciseDetail = tlExerciseDetail;
    this.tvFunDescRefrence = tvFunDescRefrence;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
  }

  @NonNull
  public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false are used, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivityExerciseDetailBinding>inflateInternal(inflater, R.layout.activity_exercise_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExerciseDetailBinding>inflateInternal(inflater, R.layout.activity_exercise_detail, null, false, component);
  }

  public static ActivityExerciseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExerciseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the view must come from
    // activity_exercise_detail.
    return (ActivityExerciseDetailBinding)bind(component, view, R.layout.activity_exercise_detail);
  }
}
