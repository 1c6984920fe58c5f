/*
 * Fills the notify binding. A static table gives five view ids fixed slots, mapBindings collects
 * them from the inflated tree, and the private constructor passes them to the parent's fields. One
 * dirty-flag word, guarded by this object's monitor, records whether a rebind is pending;
 * invalidateAll sets it and executeBindings clears it without touching any view.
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

public class ActivityDevicesNotifyBindingImpl extends ActivityDevicesNotifyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 5 and slot 0 is the root LinearLayout, so mapBindings is asked for 6
   * slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Every bit starts set, so a pending binding is reported from the start.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.txt_notice, 1);
    sViewsWithIds.put(R.id.activity_devices_notify_btn, 2);
    sViewsWithIds.put(R.id.activity_devices_notify_btn_phone, 3);
    sViewsWithIds.put(R.id.activity_devices_notify_btn_message, 4);
    sViewsWithIds.put(R.id.activity_devices_notify_btn_other, 5);
  }

  public ActivityDevicesNotifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityDevicesNotifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 becomes notifyButton, slot 4 the message row, slot 5 the other row, slot 3 the phone
    // row, and slot 1 noticeText. Table order and parameter order differ, so edit both together.
    super(bindingComponent, root, 0
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[2]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[5]
        , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view for later lookup from it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, so scheduling does not hold this object's monitor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings stores 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores both arguments and returns true for every id.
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
      // No view is written; only the flag is reset.
      mDirtyFlags = 0;
    }
  }
}
