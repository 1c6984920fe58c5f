/*
 * Declares the typed view holder for the item_training_filter layout: a tick image, a content
 * layout and a title text, all assigned once in the constructor, plus one bindable filter variable
 * whose setter a subclass supplies. The static inflate and bindView overloads without a component
 * argument fall back to the default binding component and delegate to the deprecated forms. Those
 * forms pass the item_training_filter layout id to ViewDataBinding.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter;

public abstract class ItemTrainingFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Filter shown by this row; it is null until setFilter runs, and getFilter returns it as stored.
   */
  @Bindable
  public TrainingFilterAdapter.TrainingFilter mFilter;

  /**
   * The order of the view parameters must match the order in which the concrete binding casts its
   * bindings array slots.
   */
  public ItemTrainingFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTick, ConstraintLayout layoutContent, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTick = imgTick;
    this.contentLayout = layoutContent;
    this.titleText = txtTitle;
  }

  public abstract void setFilter(@Nullable TrainingFilterAdapter.TrainingFilter filter);

  @Nullable
  public TrainingFilterAdapter.TrainingFilter getFilter() {
    return mFilter;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static ItemTrainingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrainingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrainingFilterBinding>inflateInternal(inflater, R.layout.item_training_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrainingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrainingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTrainingFilterBinding>inflateInternal(inflater, R.layout.item_training_filter, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_training_filter; the layout id lets ViewDataBinding
   * match the view to this binding type.
   */
  public static ItemTrainingFilterBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrainingFilterBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ItemTrainingFilterBinding)bind(component, view, R.layout.item_training_filter);
  }
}
