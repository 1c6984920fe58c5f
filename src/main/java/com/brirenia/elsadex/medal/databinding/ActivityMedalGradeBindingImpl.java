/*
 * Concrete binding for activity_medal_grade. It walks the view tree into an indexed array, hands
 * those views to the parent's fields, and keeps a dirty flag that the library's rebind cycle sets
 * and clears. No expression is evaluated, so executeBindings only clears the flag.
 */
package com.brirenia.elsadex.medal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.medal.R;

public class ActivityMedalGradeBindingImpl extends ActivityMedalGradeBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so 4 ids
   * plus the root give the array size 5 passed to mapBindings.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.medal_circle_view, 1);
    viewIdMap.put(R.id.img_level, 2);
    viewIdMap.put(R.id.txt_notice, 3);
    viewIdMap.put(R.id.medal_grade_list, 4);
  }

  /**
   * All bits are set, so hasPendingBindings reports true from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityMedalGradeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }
  private ActivityMedalGradeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order. For example, imgLevel comes
    // from slot 2 because img_level was put at 2, and the root in slot 0 becomes medalNest. The 0
    // means no observable fields are tracked.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (com.brirenia.elsadex.medal.utils.MedalCircleView) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (androidx.core.widget.NestedScrollView) bindings[0]
      , (android.widget.TextView) bindings[3]
      );
    this.medalNest.setTag(null);
    // Clearing the root's tag and then calling setRootTag stores this binding on the root, where
    // DataBindingUtil.getBinding can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings all
    // touch.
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
    // No observable fields are registered, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
