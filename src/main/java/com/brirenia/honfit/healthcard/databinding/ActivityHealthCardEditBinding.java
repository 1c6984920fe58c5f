/*
 * Typed binding for the activity_health_card_edit layout that exposes its two RecyclerViews and
 * its NestedScrollView. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones, which call ViewDataBinding.bind or inflateInternal with this
 * layout id and cast the result to this type. The constructor only stores the views handed to it
 * by the concrete binding.
 */
package com.brirenia.honfit.healthcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.honfit.healthcard.R;

public abstract class ActivityHealthCardEditBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcyHealth;

  @NonNull
  public final RecyclerView rcyLanguage;

  @NonNull
  public final NestedScrollView rootView;

  public ActivityHealthCardEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcyHealth, RecyclerView rcyLanguage, NestedScrollView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyHealth = rcyHealth;
    this.rcyLanguage = rcyLanguage;
    this.rootView = rootView;
  }

  /**
   * Binds to a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityHealthCardEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHealthCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthCardEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHealthCardEditBinding)ViewDataBinding.bind(component, view, R.layout.activity_health_card_edit);
  }

  @Deprecated
  @NonNull
  public static ActivityHealthCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return (ActivityHealthCardEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_health_card_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent and must be attached by the
    // caller.
    return (ActivityHealthCardEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_health_card_edit, null, false, component);
  }
}
