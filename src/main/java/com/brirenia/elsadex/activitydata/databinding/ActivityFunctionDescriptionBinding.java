/*
 * Exposes the views of the activity_function_description layout as typed fields: one RecyclerView
 * and six TextViews. Static factories inflate that layout or bind to a view already inflated from
 * it. The overloads without a component supply DataBindingUtil.getDefaultComponent() and forward,
 * so each path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id. A subclass finds the views and passes them to the constructor, which only stores
 * them.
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

public abstract class ActivityFunctionDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView descList;

  @NonNull
  public final TextView funDescReference;

  @NonNull
  public final TextView funDescReference2;

  @NonNull
  public final TextView funDescTip;

  @NonNull
  public final TextView funDescTip1;

  @NonNull
  public final TextView funDescTitle;

  @NonNull
  public final TextView funDescTitle1;

  /**
   * Arguments are matched by position, so a subclass must follow this order; for example,
   * rlFunDescList becomes descList and tvFunDescTittle1 becomes funDescTitle1.
   */
  public ActivityFunctionDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlFunDescList, TextView tvFunDescRefrence,
      TextView tvFunDescRefrence2, TextView tvFunDescTip, TextView tvFunDescTip1,
      TextView tvFunDescTittle, TextView tvFunDescTittle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descList = rlFunDescList;
    this.funDescReference = tvFunDescRefrence;
    this.funDescReference2 = tvFunDescRefrence2;
    this.funDescTip = tvFunDescTip;
    this.funDescTip1 = tvFunDescTip1;
    this.funDescTitle = tvFunDescTittle;
    this.funDescTitle1 = tvFunDescTittle1;
  }

  @NonNull
  public static ActivityFunctionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  @NonNull
  public static ActivityFunctionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new layout is added to root; with false, root only supplies
    // layout parameters, and a null root supplies neither.
    return ViewDataBinding.<ActivityFunctionDescriptionBinding>inflateInternal(inflater, R.layout.activity_function_description, root, attachToRoot, component);
  }

   @Deprecated
  @NonNull
  public static ActivityFunctionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityFunctionDescriptionBinding>inflateInternal(inflater, R.layout.activity_function_description, null, false, component);
  }

  @NonNull
  public static ActivityFunctionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFunctionDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFunctionDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of activity_function_description, since the lookup is
    // keyed by that layout id.
    return (ActivityFunctionDescriptionBinding)bind(component, view, R.layout.activity_function_description);
  }
}
