/*
 * Holds typed references to the views of the activity_family layout: two add images, a notice
 * text, a "more" text, a refresh layout and a RecyclerView of accounts. A concrete subclass passes
 * in the views it looked up, and the static inflate and bind overloads route through
 * ViewDataBinding with this layout's id. The class has no bindable variables.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.control.customview.smartrefresh.SmartRefreshLayout;
import com.brirenia.elsadex.settings.R;

public abstract class ActivityFamilyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView addFrontImage;

  @NonNull
  public final RecyclerView accountsList;

  /**
   * The refresh layout and the RecyclerView are separate fields; how they are nested is set by the
   * layout, not here.
   */
  @NonNull
  public final SmartRefreshLayout familyRefreshLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView noticeText;

  /**
   * Views are taken in parameter order, and the two ImageViews and two TextViews can each be
   * swapped without a compile error, so their order matters.
   */
  public ActivityFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImage, ImageView addFrontImage, RecyclerView accountsList,
      SmartRefreshLayout familyRefreshLayout, TextView moreText, TextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.addFrontImage = addFrontImage;
    this.accountsList = accountsList;
    this.familyRefreshLayout = familyRefreshLayout;
    this.moreText = moreText;
    this.noticeText = noticeText;
  }

  /**
   * Inflates detached, with no parent, using the default binding component.
   */
  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has effect only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to its root view.
    return ViewDataBinding.<ActivityFamilyBinding>inflateInternal(inflater, R.layout.activity_family, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyBinding>inflateInternal(inflater, R.layout.activity_family, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from activity_family.
   */
  public static ActivityFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this layout.
    return (ActivityFamilyBinding)ViewDataBinding.bind(component, view, R.layout.activity_family);
  }
}
