/*
 * Builds the concrete binding for fragment_weight_summary. A static table gives nineteen view ids
 * the slots 1 to 19. mapBindings walks the inflated tree into a 20-slot array, with the root
 * NestedScrollView in slot 0, and the private constructor casts each slot into the matching
 * superclass field. No variables or observables are bound, so the dirty flag is the only state:
 * invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings clears it
 * with nothing else to apply.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.activitydata.R;

public class FragmentWeightSummaryBindingImpl extends FragmentWeightSummaryBinding {

  /**
   * Null because this layout brings in no other bound layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These slot numbers must match the indexes read in the private constructor. For example,
   * R.id.btn_edit maps to 17, and bindings[17] is cast to the button passed as btnEdit.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_weight_fragment_title, 1);
    sViewsWithIds.put(R.id.sd_iv_left, 2);
    sViewsWithIds.put(R.id.tv_acdata_tittle, 3);
    sViewsWithIds.put(R.id.sd_tv_right, 4);
    sViewsWithIds.put(R.id.iv_sd_extra, 5);
    sViewsWithIds.put(R.id.sd_iv_right, 6);
    sViewsWithIds.put(R.id.tl_weight, 7);
    sViewsWithIds.put(R.id.nsvp_weight, 8);
    sViewsWithIds.put(R.id.rl_weight_tag_layout, 9);
    sViewsWithIds.put(R.id.ll_weight_tag_layout, 10);
    sViewsWithIds.put(R.id.tv_weight_tag, 11);
    sViewsWithIds.put(R.id.tv_weight_tag_unit, 12);
    sViewsWithIds.put(R.id.ll_weight_tag_massage, 13);
    sViewsWithIds.put(R.id.tv_weight_tag_massage, 14);
    sViewsWithIds.put(R.id.tv_weight_tag_massage_value, 15);
    sViewsWithIds.put(R.id.iv_weight_image, 16);
    sViewsWithIds.put(R.id.btn_edit, 17);
    sViewsWithIds.put(R.id.tv_fun_desc_tittle, 18);
    sViewsWithIds.put(R.id.txt_content, 19);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentWeightSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length is 20: slot 0 for the root plus the nineteen ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentWeightSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.brirenia.control.customview.HbButton) bindings[17]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[13]
        , (com.brirenia.control.customview.WrapContentHeightViewPager) bindings[8]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[19]
        );
    // Slot 0 is the layout root. Its tag is cleared before setRootTag stores this binding on the
    // root view.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value with bit 0 and schedules the first executeBindings.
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
        // Returns true from construction or invalidateAll until executeBindings has run.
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
    // With zero observed local fields there is nothing to react to, so no rebind is requested.
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so clearing the flags is the whole rebind. After this,
    // hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
