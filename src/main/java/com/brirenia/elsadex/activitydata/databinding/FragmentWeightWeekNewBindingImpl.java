/*
 * Concrete binding for fragment_weight_week_new. A static table gives fourteen view ids the slots
 * 1 to 14, mapBindings fills a 15-slot array with the root LinearLayout in slot 0, and the private
 * constructor casts the slots into the superclass fields in its parameter order. With no variables
 * or observables, the dirty flag only tracks whether a pass of executeBindings, which does nothing
 * beyond clearing it, is still pending.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.activitydata.R;

public class FragmentWeightWeekNewBindingImpl extends FragmentWeightWeekNewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The slot numbers here must match the constructor's indexes. For example,
   * R.id.lc_fg_weight_pbf_week maps to 14, and bindings[14] is the first argument,
   * lcFgWeightPbfWeek.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.lrpm_fg_weight_week, 1);
    sViewsWithIds.put(R.id.tv_weight_text, 2);
    sViewsWithIds.put(R.id.tv_fg_check_weight_week_value, 3);
    sViewsWithIds.put(R.id.tv_fg_check_weight_week_unit, 4);
    sViewsWithIds.put(R.id.vertical_divider2, 5);
    sViewsWithIds.put(R.id.tv_fg_check_weight_pbf_week_value, 6);
    sViewsWithIds.put(R.id.tv_fg_check_weight_week_pbf_unit, 7);
    sViewsWithIds.put(R.id.tv_weight_week_value, 8);
    sViewsWithIds.put(R.id.tv_weight_week_value_unit, 9);
    sViewsWithIds.put(R.id.tv_weight_week_bmi, 10);
    sViewsWithIds.put(R.id.lc_fg_weight_week, 11);
    sViewsWithIds.put(R.id.tv_weight_pbf_week_value, 12);
    sViewsWithIds.put(R.id.tv_weight_pbf_week_value_unit, 13);
    sViewsWithIds.put(R.id.lc_fg_weight_pbf_week, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentWeightWeekNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root in slot 0 plus the fourteen ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentWeightWeekNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[14]
        , (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[11]
        , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[5]
        );
    // Slot 0 is the root. Its tag is cleared before setRootTag records this binding on the root
    // view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0 and schedules the first executeBindings, replacing the all-ones starting value.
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
        // Any set bit means a rebind is still due. Only bit 0 is ever set.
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
    // There are no observed fields, so no change can request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the entire rebind, after which hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
