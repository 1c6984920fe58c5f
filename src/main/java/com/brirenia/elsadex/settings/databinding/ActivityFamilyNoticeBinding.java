/*
 * Gives typed access to the txtMore TextView of the activity_family_notice layout through AndroidX
 * data binding. The inflateView overloads all end in the four-argument form, which calls
 * inflateInternal. The bindView overloads wrap a view that is already inflated via bind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

/**
 * Exposes one view and no bindable variables; a subclass finds txtMore and passes it to the
 * constructor.
 */
public abstract class ActivityFamilyNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtMore;

  public ActivityFamilyNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtMore = txtMore;
  }

  @NonNull
  public static ActivityFamilyNoticeBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyNoticeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy that the caller must
    // attach.
    return inflateView(inflater, null, false, component);
  }

  @NonNull
  public static ActivityFamilyNoticeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyNoticeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_family_notice picks the layout, and inflateInternal returns it typed as
    // this binding.
    return ViewDataBinding.<ActivityFamilyNoticeBinding>inflateInternal(inflater, R.layout.activity_family_notice, root, attachToRoot, component);
  }

  public static ActivityFamilyNoticeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyNoticeBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_family_notice, because bind
    // is keyed by that id.
    return (ActivityFamilyNoticeBinding)bind(component, view, R.layout.activity_family_notice);
  }
}
