/*
 * Declares the card editing screen's views as public final fields: a favorites RecyclerView, the
 * NestedScrollView root and a notice TextView, all set once by the subclass constructor. Static
 * factories build an instance either by inflating R.layout.activity_card_edit or by binding a view
 * already inflated from it. Each variant without a component fetches DataBindingUtil's default
 * component and forwards to the variant that takes one, which calls into ViewDataBinding.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;

public abstract class ActivityCardEditBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView favoriteList;

  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final TextView noticeText;

  /**
   * The views arrive in field order, whatever slot mapBindings placed each one in; the local field
   * count is passed straight to ViewDataBinding.
   */
  public ActivityCardEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcyFavorite, NestedScrollView rootView, TextView txtNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteList = rcyFavorite;
    this.rootScroll = rootView;
    this.noticeText = txtNotice;
  }

  @NonNull
  public static ActivityCardEditBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardEditBinding inflateViewWithoutRoot(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root element's layout_ attributes are not
    // applied, and the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityCardEditBinding>inflateInternal(inflater, R.layout.activity_card_edit, null, false, component);
  }

  @NonNull
  public static ActivityCardEditBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies the layout parameters.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardEditBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardEditBinding>inflateInternal(inflater, R.layout.activity_card_edit, root, attachToRoot, component);
  }

  public static ActivityCardEditBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardEditBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_card_edit, because bind is asked for
    // that layout id.
    return (ActivityCardEditBinding)bind(component, view, R.layout.activity_card_edit);
  }
}
