/*
 * Concrete binding for activity_medal_xpop. It indexes six views from the tree, passes five of
 * them to the parent, and keeps the RelativeLayout root privately. A dirty flag records whether a
 * requested rebind has run. No values are bound, so a rebind only clears that flag.
 */
package com.brirenia.elsadex.medal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.medal.R;

public class ActivityMedalXpopBindingImpl extends ActivityMedalXpopBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots 1 to 5 hold the five named views. Slot 0 is the root, giving the array size 6.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.layout_content, 1);
    viewIdMap.put(R.id.medal_pop_img, 2);
    viewIdMap.put(R.id.medal_pop_info, 3);
    viewIdMap.put(R.id.txt_dismiss, 4);
    viewIdMap.put(R.id.txt_share, 5);
  }

  // root view of the layout
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityMedalXpopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }
  private ActivityMedalXpopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Here the slot order matches the parent's parameter order. For example, slot 1 becomes
    // layoutContent and slot 5 becomes txtShare.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      );
    // The root is a RelativeLayout that no parent field exposes, so it is kept here. Its tag is
    // cleared before setRootTag stores this binding on the root.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so the first frame runs executeBindings.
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
    // Nonzero flags mean a rebind is still pending. No child bindings need checking.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Nothing is kept; true comes back for any variable id.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the flag under the same lock the setters use.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
