/*
 * Builds the concrete regular-sleep binding. The static tables tell mapBindings where each view
 * and the include go, and the constructor assigns those slots to the parent's fields and links
 * layoutHighlights. mDirtyFlags, guarded by a lock on this object, records a change in the include
 * as 0x1 and a full invalidation as 0x2. Rebinding, invalidation and the lifecycle owner are
 * forwarded to the include, because executeBindings updates no views directly.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRegularSleepBindingImpl extends ActivityRegularSleepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the scroll view at 0, its linear layout at 1, the included binding at 2,
        // and the four id'd views at 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_highlights"},
            new int[] {2},
            new int[] {com.brirenia.elsadex.activitydata.R.layout.layout_highlights});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.tl_regular_sleep, 3);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.vertical_divider1, 4);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.vertical_divider2, 5);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.nsvp_regular_sleep, 6);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityRegularSleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRegularSleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[6] becomes nsvpRegularSleep because the table put nsvp_regular_sleep at 6. The
        // 1 reserves local field 0 for the include.
        super(bindingComponent, root, 1
            , (com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsBinding) bindings[2]
            , (com.brirenia.control.customview.WrapContentHeightViewPager) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Makes the include's rebinds run from this binding's pass.
        setContainedBinding(this.layoutHighlights);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Stores this binding on the root, so bind(view) can return it without mapping again.
        setRootTag(root);
        // Narrows the field initializer's all-ones flags to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutHighlights.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while the include still has work, even when this binding's own flags are 0.
        if (layoutHighlights.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so anything it observes follows the same lifecycle.
        layoutHighlights.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHighlights((com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHighlights(com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsBinding LayoutHighlights, int fieldId) {
        if (fieldId == app.common.binding.ids.BindingVariables.LAYOUT_HIGHLIGHTS) {
            synchronized(this) {
                    // Example: with flags at 0 this sets them to 0x1, so a rebind stays pending
                    // until executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the include runs, so any change reported during that run sets a new
            // bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHighlights);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHighlights
        flag 1 (0x2L): null
    flag mapping end*/
}
