/*
 * Holds typed references to the value text, unit text and account list views of the
 * activity_assign_weight layout. The static inflate overloads create the layout and this binding
 * together, while bind wraps a view that is already inflated. The shorter overloads only add the
 * default binding component and delegate to the deprecated ones that take it explicitly.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.activitydata.R;

public abstract class ActivityAssignWeightBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountRecyclerView;

  @NonNull
  public final TextView unitTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Each view is stored under a field name that differs from its parameter; for example,
   * rcvAssignWeightAccout becomes accountRecyclerView.
   */
  public ActivityAssignWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvAssignWeightAccout, TextView tvAssignWeightUnit,
      TextView tvAssignWeightValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRecyclerView = rcvAssignWeightAccout;
    this.unitTextView = tvAssignWeightUnit;
    this.valueTextView = tvAssignWeightValue;
  }

  @NonNull
  public static ActivityAssignWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssignWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the returned root is not attached; the caller
    // has to add it.
    return (ActivityAssignWeightBinding)inflateInternal(inflater, R.layout.activity_assign_weight, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityAssignWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssignWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityAssignWeightBinding)inflateInternal(inflater, R.layout.activity_assign_weight, root, attachToRoot, bindingComponent);
  }

  public static ActivityAssignWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssignWeightBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id is passed with the view so the result can be cast to this type.
    return (ActivityAssignWeightBinding)bind(bindingComponent, view, R.layout.activity_assign_weight);
  }
}
