/*
 * Concrete binding for R.layout.activity_weekly_share that finds its views by slot, watches the
 * included weekly main binding and forwards lifecycle, invalidation and execution to it. The
 * constructor maps the root into four slots using sIncludes and sViewsWithIds, then marks
 * everything dirty so the first pass binds. mDirtyFlags is guarded by this object's monitor: the
 * bit with value 1 means the included binding reported a change, and the bit with value 2 means a
 * full rebind. The layout has no variables or expressions, so executing bindings only clears the
 * flags and runs the included binding.
 */
package com.brirenia.trend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brirenia.trend.BR;
import com.brirenia.trend.R;

public class ActivityWeeklyShareBindingImpl extends ActivityWeeklyShareBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before any
     * read.
     */
    private long mDirtyFlags = -1L;

    public ActivityWeeklyShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 4 slots: slot 0 is the root, slot 1 the include, and slots 2 and 3 the ids
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityWeeklyShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1, (Button) bindings[3], (LinearLayout) bindings[2], (ActivityWeeklyMainBinding) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object)null);
        // Registers the included binding as observed field 0, so its changes reach onFieldChange.
        this.setContainedBinding(this.weeklyShareLayout);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // The included binding is invalidated as well, so hasPendingBindings stays true until both
        // have run.
        this.weeklyShareLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock; the included binding is asked
            // outside it.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.weeklyShareLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.weeklyShareLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onWeeklyLayoutFieldChanged((ActivityWeeklyMainBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onWeeklyLayoutFieldChanged(ActivityWeeklyMainBinding WeeklyShareLayout, int fieldId) {
        // Only a whole-object change sets the bit with value 1. For example, flags of 0 become 1
        // and the method returns true, while any other fieldId leaves the flags unchanged and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // Runs the included binding's pending work after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(this.weeklyShareLayout);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, contains one include of activity_weekly_main, and its binding goes in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"activity_weekly_main"}, new int[]{1}, new int[]{R.layout.activity_weekly_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_share_preview_layout, 2);
        sViewsWithIds.put(R.id.bt_share_preview, 3);
    }
}
