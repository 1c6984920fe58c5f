/*
 * Exposes typed view references for the activity_weight_record_new layout: two buttons, a
 * RecyclerView and three TextViews. The inflate overloads build the views, while the bind
 * overloads attach to a view that is already inflated. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate, and the delegates cast the ViewDataBinding
 * result to this class. Compared with ActivityWeightRecordBinding, it carries the same button and
 * day-text fields but has a recycler instead of the two indicator views and the BMI text.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.activitydata.R;

/**
 * 体重记录界面
 */
public abstract class ActivityWeightRecordNewBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteDataButton;

  @NonNull
  public final Button giveAccountButton;

  @NonNull
  public final RecyclerView weightDetailRecycler;

  @NonNull
  public final TextView dayUnitText;

  @NonNull
  public final TextView dayValueText;

  @NonNull
  public final TextView dayTimeText;

  /**
   * The subclass calls this constructor by position, so the three TextView parameters must keep
   * their order of unit, value, time. A swap would compile but put each view in the wrong field.
   */
  public ActivityWeightRecordNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btWeightRecordDeleteData, Button btWeightRecordGiveAccount,
      RecyclerView rcyWeightDetail, TextView tvFgCheckWeightDayUnit,
      TextView tvFgCheckWeightDayValue, TextView tvFgWeightDayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteDataButton = btWeightRecordDeleteData;
    this.giveAccountButton = btWeightRecordGiveAccount;
    this.weightDetailRecycler = rcyWeightDetail;
    this.dayUnitText = tvFgCheckWeightDayUnit;
    this.dayValueText = tvFgCheckWeightDayValue;
    this.dayTimeText = tvFgWeightDayTime;
  }

  @NonNull
  public static ActivityWeightRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeightRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityWeightRecordNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_weight_record_new, null, false, component);
  }

  @NonNull
  public static ActivityWeightRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeightRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root at once. With false, root only supplies
    // layout parameters and the caller adds the view.
    return (ActivityWeightRecordNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_weight_record_new, root, attachToRoot, component);
  }

  public static ActivityWeightRecordNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightRecordNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWeightRecordNewBinding)ViewDataBinding.bind(component, view, R.layout.activity_weight_record_new);
  }
}
