/*
 * Concrete binding for item_contract_edit. The constructor maps the layout's views into a
 * five-slot array, passes four of them up and requests a full rebind. All changes to mDirtyFlags
 * happen under synchronized(this): invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings resets it to zero. setCountry only records the value, and executeBindings sets
 * no view properties.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.common.bean.CountryBean;
import com.brirenia.elsadex.settings.R;

import app.common.binding.ids.BindingVariables;

public class ItemContractEditBindingImpl extends ItemContractEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array (1 to 4), with the root taking slot 0, so
   * mapBindings is asked for 5 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout_content, 1);
    sViewsWithIds.put(R.id.btn_sequence, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.img_tick, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemContractEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the array from the root's view tree before the private constructor casts
    // its entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemContractEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array indices follow sViewsWithIds; for example bindings[4] is img_tick, passed as imgTick.
    // A local field count of 0 means no observable fields are tracked, and onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // After the root's tag is cleared, setRootTag records this binding on root so that binding the
    // same view again finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs the flags; any non-zero value leaves hasPendingBindings true
        // until executeBindings runs.
        mDirtyFlags = 0x2L;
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
    // Only the country id is accepted; for any other id this returns false.
    if (BindingVariables.country == variableId) {
      setCountry((com.brirenia.common.bean.CountryBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCountry(@Nullable CountryBean Country) {
    this.mCountry = Country;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Uses the same lock as invalidateAll, so a concurrent invalidate either lands before this
      // reset or after it.
      mDirtyFlags = 0;
    }
  }
  // dirty flag; 0x2L is set by invalidateAll
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
