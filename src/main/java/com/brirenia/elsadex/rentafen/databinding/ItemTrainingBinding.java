/*
 * Declares the typed view holder for the item_training layout. It has nine non-null view fields,
 * all assigned once by the constructor, and three bindable variables whose setters a subclass must
 * supply. Static factories either inflate the layout or wrap a view that is already inflated. The
 * overloads without a component argument pass the default binding component to their deprecated
 * counterparts, which hand the item_training layout id to ViewDataBinding.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.text.SpannableString;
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

import com.hb.devices.bo.HealthTrainBean;
import com.brirenia.elsadex.rentafen.R;

public abstract class ItemTrainingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView trainingImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView trainingDate;

  @NonNull
  public final TextView trainingMileage;

  @NonNull
  public final TextView trainingName;

  @NonNull
  public final TextView trainingSpeed;

  @NonNull
  public final TextView trainingTime;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView deviceTypeText;

  /**
   * Holds whatever the subclass's setTraining last stored; it is null until a setter runs, and
   * getTraining returns it unchanged.
   */
  @Bindable
  public HealthTrainBean mTraining;

  @Bindable
  public SpannableString mContent;

  /**
   * Boxed so it can stay null when never set; getShowDistance returns it as stored, with no
   * default of false.
   */
  @Bindable
  public Boolean mShowDistance;

  /**
   * The parameter order decides which view lands in which field, and the concrete binding passes
   * its array slots in exactly this order. _localFieldCount goes to ViewDataBinding for tracking
   * observable fields.
   */
  public ItemTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTrainingImg, ConstraintLayout layoutContent, TextView tvTrainingDate,
      TextView tvTrainingMileage, TextView tvTrainingName, TextView tvTrainingSpeed,
      TextView tvTrainingTime, TextView txtDelete, TextView txtDeviceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainingImage = ivTrainingImg;
    this.contentLayout = layoutContent;
    this.trainingDate = tvTrainingDate;
    this.trainingMileage = tvTrainingMileage;
    this.trainingName = tvTrainingName;
    this.trainingSpeed = tvTrainingSpeed;
    this.trainingTime = tvTrainingTime;
    this.deleteText = txtDelete;
    this.deviceTypeText = txtDeviceType;
  }

  /**
   * Abstract so the concrete binding can also mark its dirty bit and request a rebind; the getter
   * below only reads the stored field.
   */
  public abstract void setTraining(@Nullable HealthTrainBean training);

  @Nullable
  public HealthTrainBean getTraining() {
    return mTraining;
  }

  public abstract void setContent(@Nullable SpannableString content);

  @Nullable
  public SpannableString getContent() {
    return mContent;
  }

  public abstract void setShowDistance(@Nullable Boolean showDistance);

  @Nullable
  public Boolean getShowDistance() {
    return mShowDistance;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned view itself.
   */
  @NonNull
  public static ItemTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrainingBinding>inflateInternal(inflater, R.layout.item_training, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no container layout parameters are applied until
   * the view is added somewhere.
   */
  @NonNull
  public static ItemTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTrainingBinding>inflateInternal(inflater, R.layout.item_training, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_training; the layout id lets ViewDataBinding match the
   * view to this binding type.
   */
  public static ItemTrainingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrainingBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ItemTrainingBinding)bind(component, view, R.layout.item_training);
  }
}
