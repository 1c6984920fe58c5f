/*
 * Concrete binding for item_card_achievement. It indexes the root and four child views, passes
 * them to the parent, and requests a first rebind. The dirty flag only tracks whether that rebind
 * ran, because no values are bound.
 */
package com.brirenia.elsadex.medal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.medal.R;

public class ItemCardAchievementBindingImpl extends ItemCardAchievementBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Ids map to slots 1 to 4, and the root takes slot 0, so the array size is 5.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.img_level, 1);
    viewIdMap.put(R.id.txt_title, 2);
    viewIdMap.put(R.id.txt_time, 3);
    viewIdMap.put(R.id.txt_count, 4);
  }

  /**
   * -1 keeps hasPendingBindings true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemCardAchievementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }
  private ItemCardAchievementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order. For example, txtCount is slot 4 and txtTitle
    // is slot 2, because of the order of the puts. The root in slot 0 is the ConstraintLayout
    // layoutContent.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    // Clearing the root's tag and then calling setRootTag lets DataBindingUtil.getBinding find
    // this binding from the root.
    this.layoutContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps mDirtyFlags consistent between this method, hasPendingBindings and
    // executeBindings.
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
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so a change never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // No expressions exist, so running bindings only resets the flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
