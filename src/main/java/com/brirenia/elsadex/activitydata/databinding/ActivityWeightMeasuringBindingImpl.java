/*
 * Builds the activity_weight_measuring binding by finding four text views by ID and passing them
 * to the base class. mapBindings fills a five-slot array: slot 0 holds the root LinearLayout and
 * slots 1 to 4 hold the IDs registered in the static table. With no bound variables, the
 * overridden methods only track through mDirtyFlags whether a rebind is pending.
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

public class ActivityWeightMeasuringBindingImpl extends ActivityWeightMeasuringBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_weight_measuring_value, 1);
    sViewsWithIds.put(R.id.tv_weight_measuring_unit, 2);
    sViewsWithIds.put(R.id.tv_weight_measure_up_tips, 3);
    sViewsWithIds.put(R.id.tv_weight_measure_down_tips, 4);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityWeightMeasuringBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityWeightMeasuringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in reverse order: 4 (down tips), 3 (up tips), 2 (unit), 1 (value), matching the
    // base parameters. Reordering either side swaps which text view each field names.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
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
      // Any non-zero value counts as pending, including the initial -1 and the 1 set by
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      mDirtyFlags = 0;
    }
  }
}
