/*
 * Binds its layout's views to typed fields, with no data variables. A static table gives eight
 * view ids fixed slots 1 to 8, and ViewDataBinding.mapBindings collects the views into a nine-slot
 * array whose slot 0 is the root RelativeLayout. The constructor casts each slot and passes it to
 * the parent constructor in that constructor's parameter order. Pending work is tracked in one
 * dirty-flag field guarded by synchronized(this): invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.rentafen.R;

public class ActivityTrainingAddBindingImpl extends ActivityTrainingAddBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is put at the array index where mapBindings stores that view; for example
        // btn_confirm maps to 8, so bindings[8] is the view cast to Button and passed first to the
        // parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.training_type, 1);
        sViewsWithIds.put(R.id.training_duration, 2);
        sViewsWithIds.put(R.id.training_date, 3);
        sViewsWithIds.put(R.id.training_start_time, 4);
        sViewsWithIds.put(R.id.training_distance, 5);
        sViewsWithIds.put(R.id.training_calorie, 6);
        sViewsWithIds.put(R.id.edt_calorie, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
    }
    /**
     * All bits start set, so the binding counts as pending even before the constructor reaches
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityTrainingAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root slot plus the eight ids in the table; the highest index, 8, must
        // fit in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTrainingAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (com.brirenia.control.customview.DialogEditTextView) bindings[7]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[6]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[5]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[2]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
            );
        // Slot 0 always holds the root view, kept here in a private field because the parent
        // constructor takes no root argument.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after all views are assigned, so the rebind it schedules finds every field
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so that scheduling a rebind never holds this object's monitor.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so this only clears the flags, which makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
