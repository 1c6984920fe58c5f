/*
 * Gives typed access to the RecyclerView in R.layout.activity_app_language and provides the
 * inflate and bind entry points for that layout. The layout has no bindable variables, so the
 * class holds only the view reference.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;

public abstract class ActivityAppLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView languageList;

  public ActivityAppLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcyLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor parameter rcyLanguage is stored as languageList.
    this.languageList = rcyLanguage;
  }

  @NonNull
  public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches inflateInternal with this layout id.
    return ViewDataBinding.<ActivityAppLanguageBinding>inflateInternal(inflater, R.layout.activity_app_language, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppLanguageBinding>inflateInternal(inflater, R.layout.activity_app_language, null, false, component);
  }

  public static ActivityAppLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout rather than inflating a new one.
    return (ActivityAppLanguageBinding)bind(component, view, R.layout.activity_app_language);
  }
}
