/*
 * Concrete binding for layout_highlights. mapBindings fills a 17-slot array: slot 0 is the root
 * LinearLayout, and slots 1 to 16 come from the id table. The private constructor casts each slot
 * to the type the abstract class expects. The root is kept only in a private field. There are no
 * variables or observed fields, so the dirty flag only tracks whether a rebind was requested, and
 * executeBindings clears it.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class LayoutHighlightsBindingImpl extends LayoutHighlightsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its array slot; these slot numbers must stay in step with the
    // casts in the private constructor.
    sViewsWithIds.put(R.id.tv_normal_highlights_title, 1);
    sViewsWithIds.put(R.id.rl_card_highlights, 2);
    sViewsWithIds.put(R.id.txt_avg, 3);
    sViewsWithIds.put(R.id.bc_highlights_week, 4);
    sViewsWithIds.put(R.id.rl_card_highlights_week, 5);
    sViewsWithIds.put(R.id.txt_week_title, 6);
    sViewsWithIds.put(R.id.txt_week_last, 7);
    sViewsWithIds.put(R.id.pb_week, 8);
    sViewsWithIds.put(R.id.txt_week_last2, 9);
    sViewsWithIds.put(R.id.pb_week_last, 10);
    sViewsWithIds.put(R.id.rl_card_highlights_month, 11);
    sViewsWithIds.put(R.id.txt_month_title, 12);
    sViewsWithIds.put(R.id.txt_month_last, 13);
    sViewsWithIds.put(R.id.pb_month, 14);
    sViewsWithIds.put(R.id.txt_month_last2, 15);
    sViewsWithIds.put(R.id.pb_month_last, 16);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public LayoutHighlightsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 17 is the sixteen mapped ids plus the root in slot 0, so adding an id to the table
    // requires raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private LayoutHighlightsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are taken in the abstract constructor's parameter order, not in slot order. For
    // example, weekHighlightsChart takes slot 4, which the table gives to bc_highlights_week, and
    // monthProgressBar takes slot 14, which comes from pb_month.
    super(bindingComponent, root, 0
        , (com.github.mikephil.charting.charts.BarChart) bindings[4]
        , (android.widget.ProgressBar) bindings[14]
        , (android.widget.ProgressBar) bindings[16]
        , (android.widget.ProgressBar) bindings[8]
        , (android.widget.ProgressBar) bindings[10]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        );
    // The root is cast to LinearLayout, so the layout's top view must be one, or construction
    // throws ClassCastException.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    return false;
  }

  /**
   * Performs no view updates; it only resets the flag to zero while holding the lock.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
