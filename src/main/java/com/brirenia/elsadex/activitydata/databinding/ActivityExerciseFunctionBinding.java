/*
 * Gives callers typed references to the views of the activity_exercise_function layout, plus
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward.
 * Every inflate therefore ends in ViewDataBinding.inflateInternal, and every bind in
 * ViewDataBinding.bind, with this layout's resource id. The class is abstract: a subclass locates
 * the views and hands them to the constructor, which only stores them.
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

import com.brirenia.elsadex.activitydata.R;

public abstract class ActivityExerciseFunctionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailImgTips;

  @NonNull
  public final TextView funDescReference;

  @NonNull
  public final TextView funDescTip;

  @NonNull
  public final TextView funDescSecondTip;

  @NonNull
  public final TextView funDescTitle;

  /**
   * Arguments are stored by position, not by name, so a subclass must pass them in exactly this
   * order; for example, the view passed as tvFunDescTip1 ends up in funDescSecondTip.
   */
  public ActivityExerciseFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llExerDetailImgTips, TextView tvFunDescRefrence,
      TextView tvFunDescTip, TextView tvFunDescTip1, TextView tvFunDescTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailImgTips = llExerDetailImgTips;
    this.funDescReference = tvFunDescRefrence;
    this.funDescTip = tvFunDescTip;
    this.funDescSecondTip = tvFunDescTip1;
    this.funDescTitle = tvFunDescTittle;
  }

  @NonNull
  public static ActivityExerciseFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  @NonNull
  public static ActivityExerciseFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new layout is added to root; with false, root only supplies
    // layout parameters, and a null root supplies neither.
    return ViewDataBinding.<ActivityExerciseFunctionBinding>inflateInternal(inflater, R.layout.activity_exercise_function, root, attachToRoot, component);
  }

   @Deprecated
  @NonNull
  public static ActivityExerciseFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityExerciseFunctionBinding>inflateInternal(inflater, R.layout.activity_exercise_function, null, false, component);
  }

  @NonNull
  public static ActivityExerciseFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExerciseFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExerciseFunctionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of activity_exercise_function, since the lookup is
    // keyed by that layout id.
    return (ActivityExerciseFunctionBinding)bind(component, view, R.layout.activity_exercise_function);
  }
}
