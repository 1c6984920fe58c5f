/*
 * Exposes the views of R.layout.activity_about as typed fields and holds one bindable string,
 * version, whose setter is supplied by ActivityAboutBindingImpl. The static inflate and bind
 * methods create or attach a binding for that layout, using the default binding component when
 * none is given.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ListItemView policy;

  @NonNull
  public final ListItemView revokeAgree;

  @NonNull
  public final ListItemView termsOfUse;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView versionText;

  /**
   * Last value passed to setVersion. getVersion returns it, and the implementation copies it onto
   * versionText when bindings run.
   */
  @Bindable
  public String version;

  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, ListItemView policy, ListItemView revokeAgree, ListItemView termsOfUse,
      TextView txtCopyright, TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.policy = policy;
    this.revokeAgree = revokeAgree;
    this.termsOfUse = termsOfUse;
    this.copyrightText = txtCopyright;
    this.versionText = txtVersion;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind rather than
   * updating the view at once.
   */
  public abstract void setVersion(@Nullable String version);

  @Nullable
  public String getVersion() {
    return version;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest overload: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end at inflateInternal, which inflates this layout and returns its
    // binding.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
