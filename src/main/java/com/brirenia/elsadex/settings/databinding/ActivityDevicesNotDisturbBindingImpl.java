/*
 * Fills the do-not-disturb binding. A static table gives each view id a fixed slot, mapBindings
 * walks the inflated tree into a ten-slot array, and the private constructor hands the slots to
 * the parent's fields. Binding state is one dirty-flag word guarded by this object's monitor:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. executeBindings writes to no view, so a rebind only clears the flag.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

public class ActivityDevicesNotDisturbBindingImpl extends ActivityDevicesNotDisturbBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids take slots 1 to 9 and slot 0 holds the root LinearLayout, which is why mapBindings is
   * asked for 10 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so a pending binding is reported even before the constructor's
   * invalidateAll narrows the value to 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.activity_devices_not_disturb, 1);
    sViewsWithIds.put(R.id.txt_not_disturb, 2);
    sViewsWithIds.put(R.id.activity_devices_not_disturb_auto, 3);
    sViewsWithIds.put(R.id.activity_devices_start, 4);
    sViewsWithIds.put(R.id.activity_devices_end, 5);
    sViewsWithIds.put(R.id.txt_time_content, 6);
    sViewsWithIds.put(R.id.tv_not_disturb, 7);
    sViewsWithIds.put(R.id.layout_smart, 8);
    sViewsWithIds.put(R.id.item_smart, 9);
  }

  public ActivityDevicesNotDisturbBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The view array is built here because super must be the first call in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityDevicesNotDisturbBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the parent's parameter order, not table order. Slot 5
    // (activity_devices_end) becomes endItem, slot 1 becomes notDisturbItem, and slot 8 becomes
    // smartLayout.
    super(bindingComponent, root, 0
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[5]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns exactly 1 instead of OR-ing bits in, because only one flag bit is ever used.
        mDirtyFlags = 0x1L;
    }
    // Runs outside the lock, so this object's monitor is not held while the rebind is scheduled.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // After construction the value is 1, so this returns true until executeBindings stores 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The id and value are ignored, and every call returns true without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no field is observed and there is no change
    // to report.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind; it is what makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
