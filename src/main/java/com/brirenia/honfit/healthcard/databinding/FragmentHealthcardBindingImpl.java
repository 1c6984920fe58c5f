/*
 * Concrete binding for fragment_healthcard with no data variables, so its binding cycle only
 * tracks and clears a dirty flag. The constructor maps the layout's tagged views into a ten-slot
 * array through the id table, hands them to FragmentHealthcardBinding, then marks itself as the
 * root view's binding and requests a first rebind.
 */
package com.brirenia.honfit.healthcard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.honfit.healthcard.R;

public class FragmentHealthcardBindingImpl extends FragmentHealthcardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; R.id.rcy_card goes to slot 5, which the
    // private constructor casts to RecyclerView for rcyCard. Slot 0 is the root and is not listed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swprl_card, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.ll_fg_health_content, 3);
    sViewsWithIds.put(R.id.notifyView, 4);
    sViewsWithIds.put(R.id.rcy_card, 5);
    sViewsWithIds.put(R.id.txt_overview, 6);
    sViewsWithIds.put(R.id.txt_home_edit, 7);
    sViewsWithIds.put(R.id.layout_title, 8);
    sViewsWithIds.put(R.id.txt_title, 9);
  }

  public FragmentHealthcardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentHealthcardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (eightbitlab.com.blurview.BlurView) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[0]
        , (com.brirenia.honfit.healthcard.notify.NotifyManagerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (com.brirenia.control.customview.smartrefresh.SmartRefreshLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        );
    // Clears the root view's tag, then setRootTag records this binding on the root.
    this.mine.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks bindings as pending until executeBindings resets it to 0.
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
    // With no variables or expressions there is nothing to apply, so the flags are only reset.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
