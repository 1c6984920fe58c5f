/*
 * Builds the binding for activity_weight_detail. Seven view IDs are registered in a static table,
 * and mapBindings collects the matching views into an eight-slot array with the root LinearLayout
 * at slot 0. The constructor then forwards the slots to the base class. No variables or observed
 * fields exist, so invalidation, pending checks and execution only toggle mDirtyFlags.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView;

public class ActivityWeightDetailBindingImpl extends ActivityWeightDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order of this table, not the base constructor's parameter order; the
    // constructor takes slot 3 first for the container, then 5, 2, 1, 7, 6 and 4.
    sViewsWithIds.put(R.id.tv_fg_check_weight_day_value, 1);
    sViewsWithIds.put(R.id.tv_fg_check_weight_day_unit, 2);
    sViewsWithIds.put(R.id.ll_acvt_sleep_fun_desc, 3);
    sViewsWithIds.put(R.id.tv_fun_desc_tittle, 4);
    sViewsWithIds.put(R.id.siv_weight_day_weight, 5);
    sViewsWithIds.put(R.id.tv_fun_desc_tip, 6);
    sViewsWithIds.put(R.id.tv_fun_desc_refrence, 7);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityWeightDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityWeightDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (SegmentedIndicatorView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and any variableId yields true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the pending state and writes to no view, since no binding expression exists to
      // evaluate.
      mDirtyFlags = 0;
    }
  }
}
