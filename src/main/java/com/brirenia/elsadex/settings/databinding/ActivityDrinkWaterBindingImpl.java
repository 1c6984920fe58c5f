/*
 * Finds the 21 id-bearing views of activity_drink_water plus the root LinearLayout, and hands them
 * to the abstract parent. A static table maps each view id to a slot index. mapBindings walks the
 * root view and fills a 22-slot array, with slot 0 holding the root, and the private constructor
 * casts each slot into the parent's positional parameters. No variables are bound, so the rebind
 * cycle only sets and clears one dirty flag.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

public class ActivityDrinkWaterBindingImpl extends ActivityDrinkWaterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.sb_sedentary_settings, 1);
    sViewsWithIds.put(R.id.rl_sedentary_reminder_begin, 2);
    sViewsWithIds.put(R.id.tv_sedentary_settings_begin_noon, 3);
    sViewsWithIds.put(R.id.tv_sedentary_settings_begin_value, 4);
    sViewsWithIds.put(R.id.iv_sedentary_reminder_begin, 5);
    sViewsWithIds.put(R.id.rl_sedentary_reminder_end, 6);
    sViewsWithIds.put(R.id.tv_sedentary_settings_end_noon, 7);
    sViewsWithIds.put(R.id.tv_sedentary_settings_end_value, 8);
    sViewsWithIds.put(R.id.iv_sedentary_reminder_end, 9);
    sViewsWithIds.put(R.id.tv_sedentary_settings_start_time, 10);
    sViewsWithIds.put(R.id.fl_sedentary_settings_decorview, 11);
    sViewsWithIds.put(R.id.layout_do_not_disturb_time, 12);
    sViewsWithIds.put(R.id.sb_not_disturb_time, 13);
    sViewsWithIds.put(R.id.rl_not_disturb_time_start, 14);
    sViewsWithIds.put(R.id.tv_not_disturb_time_start, 15);
    sViewsWithIds.put(R.id.tv_not_disturb_time_start_value, 16);
    sViewsWithIds.put(R.id.iv_not_disturb_time_start, 17);
    sViewsWithIds.put(R.id.rl_not_disturb_time_end, 18);
    sViewsWithIds.put(R.id.tv_not_disturb_time_end, 19);
    sViewsWithIds.put(R.id.tv__not_disturb_time_end_value, 20);
    sViewsWithIds.put(R.id.iv__not_disturb_time_end, 21);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityDrinkWaterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 is the array size: 21 id entries plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ActivityDrinkWaterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: slot 11, the decor view, goes
    // first and slot 21, the end icon, second. A wrong index fails the cast or wires the wrong
    // view.
    super(bindingComponent, root, 0
        , (com.brirenia.control.customview.CustomFrameLayout) bindings[11]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[6]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[13]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[1]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root view's own tag before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules one rebind pass right away, even though nothing is bound.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding uses.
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
      // Stores nothing and reports true for every variable id.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flags; no view is written, because the layout binds no expressions.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts all ones, so hasPendingBindings is true from construction until the first
   * executeBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
