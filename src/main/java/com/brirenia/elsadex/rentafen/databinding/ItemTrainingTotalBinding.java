/*
 * Declares the typed view holder for the item_training_total layout: a linear layout and three
 * text views, all assigned once by the constructor, with no bindable variables declared. Static
 * inflate and bindView overloads either create the layout or wrap a view that already exists. The
 * overloads without a component argument pass the default binding component to the deprecated
 * forms.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.rentafen.R;

public abstract class ItemTrainingTotalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentAvgText;

  @NonNull
  public final TextView nameText;

  /**
   * The view parameters come in the order the concrete binding casts them from its bindings array;
   * there layoutContent is the root view itself.
   */
  public ItemTrainingTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent, TextView tvContent, TextView tvContentAvg, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.contentText = tvContent;
    this.contentAvgText = tvContentAvg;
    this.nameText = tvName;
  }

  /**
   * With attachToRoot true the view is added to root during inflation; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemTrainingTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrainingTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrainingTotalBinding>inflateInternal(inflater, R.layout.item_training_total, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ItemTrainingTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrainingTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTrainingTotalBinding>inflateInternal(inflater, R.layout.item_training_total, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_training_total, using the default binding component.
   */
  public static ItemTrainingTotalBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrainingTotalBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ItemTrainingTotalBinding)bind(component, view, R.layout.item_training_total);
  }
}
