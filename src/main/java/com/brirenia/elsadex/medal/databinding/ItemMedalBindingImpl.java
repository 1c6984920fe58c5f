/*
 * Concrete binding for item_medal. It indexes the root and three child views, passes them to the
 * parent, and requests a first rebind. Its dirty flag is set by invalidateAll and cleared by
 * executeBindings, which binds no values.
 */
package com.brirenia.elsadex.medal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.medal.R;

public class ItemMedalBindingImpl extends ItemMedalBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * The three ids take slots 1 to 3 and the root takes slot 0, giving the array size 4.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.item_img, 1);
    viewIdMap.put(R.id.item_name, 2);
    viewIdMap.put(R.id.item_desc, 3);
  }

  /**
   * Every bit is set, so a pending binding is reported from construction.
   */
  private long mDirtyFlags = -1L;

  public ItemMedalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }
  private ItemMedalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order. For example, itemDesc is slot 3 and itemImg
    // is slot 1. The root in slot 0 is the ConstraintLayout layoutContent.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
    this.layoutContent.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks the library to run executeBindings on a later frame.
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
      // The value is dropped and true is returned for any id.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resetting the flag under the lock is the whole rebind, since nothing is bound.
        mDirtyFlags = 0;
    }
  }
}
