/*
 * Concrete binding for activity_medal_list. Its constructor looks up the root and one list view by
 * index, passes them to the parent, and schedules a rebind. The dirty flag only tracks whether
 * that rebind has run, since no values are bound.
 */
package com.brirenia.elsadex.medal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.medal.R;

public class ActivityMedalListBindingImpl extends ActivityMedalListBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Only rcv_medal_list needs an entry, at slot 1. The root takes slot 0, giving the array size 2.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.rcv_medal_list, 1);
  }

  /**
   * -1 sets every bit, so a pending binding is reported until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivityMedalListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }
  private ActivityMedalListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root, cast to NestedScrollView for medalNest. Slot 1 holds the RecyclerView.
    super(bindingComponent, root, 0
      , (androidx.core.widget.NestedScrollView) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.medalNest.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks the library to run executeBindings later.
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
      // The value is not stored anywhere; true is returned for any id.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With no expressions to evaluate, clearing the flag is all a rebind does.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
