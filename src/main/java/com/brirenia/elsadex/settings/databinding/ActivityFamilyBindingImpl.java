/*
 * Finds the six id-bearing views of activity_family plus the root ConstraintLayout and passes them
 * to the abstract parent. mapBindings fills a 7-slot array using the id table, and the private
 * constructor casts the slots into the parent's parameter order. No variables are bound, so one
 * dirty flag is set on invalidateAll and cleared by executeBindings.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

public class ActivityFamilyBindingImpl extends ActivityFamilyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers start at 1; slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.image_add, 1);
    sViewsWithIds.put(R.id.txt_notice, 2);
    sViewsWithIds.put(R.id.txt_more, 3);
    sViewsWithIds.put(R.id.swprl_family, 4);
    sViewsWithIds.put(R.id.rcv_accounts, 5);
    sViewsWithIds.put(R.id.image_add_front, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: six ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityFamilyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the parent's parameters, so slot 1 (addImage) comes first but slot 6
    // (addFrontImage) is second.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.brirenia.control.customview.smartrefresh.SmartRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests one rebind even though no views are written.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag in use.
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
      // Accepts any id without storing anything.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only resets the flags; no view is changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All ones until the first executeBindings, so pending bindings are reported from construction.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
