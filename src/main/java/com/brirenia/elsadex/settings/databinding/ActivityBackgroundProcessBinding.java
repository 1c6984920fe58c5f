/*
 * Gives typed access to the two views of R.layout.activity_background_process, a ListItemView item
 * and a notice TextView, and supplies the inflate and bind entry points for that layout. It
 * declares no bindable variables.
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
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ActivityBackgroundProcessBinding extends ViewDataBinding {
  @NonNull
  public final ListItemView backgroundProcess;

  @NonNull
  public final TextView noticeText;

  /**
   * The txtNotice parameter is stored as noticeText; backgroundProcess keeps its name.
   */
  public ActivityBackgroundProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListItemView backgroundProcess, TextView txtNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundProcess = backgroundProcess;
    this.noticeText = txtNotice;
  }

  @NonNull
  public static ActivityBackgroundProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest overload: no parent, not attached, default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBackgroundProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackgroundProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end at inflateInternal with this layout id, which inflates the views
    // and creates their binding.
    return ViewDataBinding.<ActivityBackgroundProcessBinding>inflateInternal(inflater, R.layout.activity_background_process, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBackgroundProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBackgroundProcessBinding>inflateInternal(inflater, R.layout.activity_background_process, null, false, component);
  }

  public static ActivityBackgroundProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackgroundProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout; it works on a view already inflated from that
    // layout rather than inflating a new one.
    return (ActivityBackgroundProcessBinding)bind(component, view, R.layout.activity_background_process);
  }
}
