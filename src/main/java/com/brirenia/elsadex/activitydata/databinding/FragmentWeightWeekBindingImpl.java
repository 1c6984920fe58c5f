/*
 * Concrete binding for fragment_weight_week. A static table gives eight view ids the slots 1 to 8,
 * mapBindings fills a 9-slot array with the root LinearLayout in slot 0, and the constructor casts
 * each slot into the superclass fields. Nothing is bound, so the dirty flag only records whether
 * executeBindings is still due.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.activitydata.R;

public class FragmentWeightWeekBindingImpl extends FragmentWeightWeekBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots must match the constructor's indexes. For example, R.id.lc_fg_weight_week maps to 8,
   * which is read first and becomes lcFgWeightWeek.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.lrpm_fg_weight_week, 1);
    sViewsWithIds.put(R.id.tv_fg_check_weight_week_value, 2);
    sViewsWithIds.put(R.id.tv_fg_check_weight_week_unit, 3);
    sViewsWithIds.put(R.id.rl_weight_week, 4);
    sViewsWithIds.put(R.id.tv_weight_week_value, 5);
    sViewsWithIds.put(R.id.v_fg_weight_mid_dividing, 6);
    sViewsWithIds.put(R.id.tv_weight_week_bmi, 7);
    sViewsWithIds.put(R.id.lc_fg_weight_week, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentWeightWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentWeightWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[8]
        , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        );
    // The root's tag is cleared before setRootTag stores this binding on it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0 so the first executeBindings runs, overriding the all-ones starting value.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // The only work is clearing the flags, which makes hasPendingBindings report false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
