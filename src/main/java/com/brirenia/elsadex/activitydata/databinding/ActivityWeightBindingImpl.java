/*
 * Builds the binding for activity_weight by finding its views by ID and handing them to the base
 * class. The static table maps each view ID to a slot in the array that mapBindings fills, with
 * slot 0 taken by the root LinearLayout. The private constructor casts those slots in the order
 * the base constructor expects. The layout binds no expressions, so the dirty-flag cycle only
 * moves mDirtyFlags between pending and cleared.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;

public class ActivityWeightBindingImpl extends ActivityWeightBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 10 index the bindings array, and slot 0 is left for the root, which is why
    // mapBindings is asked for 11 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_weight_dividing, 1);
    sViewsWithIds.put(R.id.tl_weight, 2);
    sViewsWithIds.put(R.id.ti_weight_day, 3);
    sViewsWithIds.put(R.id.ti_weight_week, 4);
    sViewsWithIds.put(R.id.ti_weight_month, 5);
    sViewsWithIds.put(R.id.ti_weight_year, 6);
    sViewsWithIds.put(R.id.vertical_divider1, 7);
    sViewsWithIds.put(R.id.vertical_divider2, 8);
    sViewsWithIds.put(R.id.vertical_divider3, 9);
    sViewsWithIds.put(R.id.nsvp_weight, 10);
  }
  /**
   * Starts non-zero, so the binding counts as pending until executeBindings first runs; every read
   * and write takes the instance lock.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityWeightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed by parameter position, not by ID order: tab slots 3, 5, 4 and 6 go to day,
    // month, week and year, matching the IDs registered above.
    super(bindingComponent, root, 0
        , (WrapContentHeightViewPager) bindings[10]
        , (TabItem) bindings[3]
        , (TabItem) bindings[5]
        , (TabItem) bindings[4]
        , (TabItem) bindings[6]
        , (TabLayout) bindings[2]
        , (View) bindings[1]
        , (View) bindings[7]
        , (View) bindings[8]
        , (View) bindings[9]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind at once, so hasPendingBindings reports true
    // until executeBindings clears the flag.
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
