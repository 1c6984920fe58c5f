/*
 * Concrete upgrade-account binding that only resolves views. Every child is found by id, and no
 * variable or expression is ever bound. Its single dirty bit makes hasPendingBindings report true
 * until the first executeBindings clears it, and after that only invalidateAll sets it again.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

public class ActivityUpgradeAccountBindingImpl extends ActivityUpgradeAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each number is an index into the bindings array, and index 0 is reserved for the root
    // layout.
    sViewsWithIds.put(R.id.text, 1);
    sViewsWithIds.put(R.id.txt_email, 2);
    sViewsWithIds.put(R.id.edt_password, 3);
    sViewsWithIds.put(R.id.btn_pwd_switch, 4);
    sViewsWithIds.put(R.id.edt_password_tips, 5);
    sViewsWithIds.put(R.id.user_subscribe_text, 6);
    sViewsWithIds.put(R.id.btn_next, 7);
    sViewsWithIds.put(R.id.btn_login, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityUpgradeAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots hold the root plus the eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityUpgradeAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the parent constructor's order rather than ascending order: slot 8
    // becomes loginButton and slot 7 becomes nextButton.
    super(bindingComponent, root, 0, (com.brirenia.control.customview.HbButton) bindings[8], (com.brirenia.control.customview.HbButton) bindings[7], (android.widget.ImageButton) bindings[4], (android.widget.EditText) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[1], (com.brirenia.elsadex.settings.customview.ListItemView) bindings[2], (android.widget.TextView) bindings[6]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is the only flag, since the layout has no variables.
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
        // Returns true for every id without storing anything.
        return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to push to the views, so a pass only clears the mask.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
