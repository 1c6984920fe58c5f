/*
 * Gives typed access to the two HbButton views of the activity_family_none layout through AndroidX
 * data binding. The inflateView overloads all end in the four-argument form, which inflates the
 * layout through inflateInternal. The bindView overloads wrap a view that is already inflated by
 * calling bind. Any overload without a component fills in DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;

/**
 * Holds no bindable variables; the concrete subclass locates both buttons and passes them to the
 * constructor.
 */
public abstract class ActivityFamilyNoneBinding extends ViewDataBinding {
  @NonNull
  public final HbButton btnCreate;

  @NonNull
  public final HbButton btnJoin;

  public ActivityFamilyNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HbButton btnCreate, HbButton btnJoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnJoin = btnJoin;
  }

  @NonNull
  public static ActivityFamilyNoneBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyNoneBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the hierarchy comes back detached, so the caller
    // must attach it.
    return inflateView(inflater, null, false, component);
  }

  @NonNull
  public static ActivityFamilyNoneBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyNoneBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what gets inflated, and inflateInternal returns it typed as this
    // class, so the layout must map to this binding.
    return ViewDataBinding.<ActivityFamilyNoneBinding>inflateInternal(inflater, R.layout.activity_family_none, root, attachToRoot, component);
  }

  public static ActivityFamilyNoneBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyNoneBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_family_none, because bind is
    // keyed by that layout id.
    return (ActivityFamilyNoneBinding)bind(component, view, R.layout.activity_family_none);
  }
}
