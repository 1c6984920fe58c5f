/*
 * Builds the concrete hourly activity detail binding. The static tables tell mapBindings which
 * array slot each view takes, and the constructor hands those slots to the parent's fields and
 * links the included highlights binding. invalidateAll, onChangeLayoutHighlights and
 * executeBindings share mDirtyFlags under a lock on this object. In it, bit 0 (0x1) means the
 * include changed and bit 1 (0x2) means a full rebind. Invalidation, rebinding and the lifecycle
 * owner are all passed on to layoutHighlights, because executeBindings updates no views of its
 * own.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityHourlyActivityDetailBindingImpl extends ActivityHourlyActivityDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, one per entry in the bindings array. setIncludes records that the view in
        // slot 1 holds one include of layout_highlights, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_highlights"},
            new int[] {2},
            new int[] {com.brirenia.elsadex.activitydata.R.layout.layout_highlights});
        // Gives each id'd view its slot, from 3 through 10. Slots 0 to 2 are filled from the root
        // views and the include instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.tl_hourly_activity_detail, 3);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.vertical_divider1, 4);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.vertical_divider2, 5);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.nsvp_hourly_activity_detail, 6);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.tv_fun_desc_tittle, 7);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.tv_fun_desc_tip, 8);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.avoid_sedentary_img, 9);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.avoid_sedentary_two_content, 10);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityHourlyActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHourlyActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that the static table assigned; for example,
        // avoid_sedentary_img was put at 9, so bindings[9] becomes avoidSedentaryImg. Moving a
        // slot means changing both places. The 1 reserves observed field 0 for the include.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsBinding) bindings[2]
            , (com.brirenia.control.customview.WrapContentHeightViewPager) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Links the included binding to this one, so that its rebinds are driven from this
        // binding's pass.
        setContainedBinding(this.layoutHighlights);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view, so no stale tag stays on it.
        this.scrollRoot.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind(view) returns it instead of
        // mapping the tree again.
        setRootTag(root);
        // Runs after the field initializer has set every bit of mDirtyFlags, narrowing them to 0x2
        // and scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; executeBindings runs the
                // include whatever the flags are.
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
        // Pending work in the include counts too, so the result is false only when both are clear.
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
        layoutHighlights.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot the constructor reserved for the included binding.
                return onChangeLayoutHighlights((com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHighlights(com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsBinding LayoutHighlights, int fieldId) {
        if (fieldId == app.common.binding.ids.BindingVariables.LAYOUT_HIGHLIGHTS) {
            synchronized(this) {
                    // Example: with flags at 0 this sets them to 0x1, so hasPendingBindings
                    // returns true until the next executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change reported during that run sets a
            // fresh bit and is not lost.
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
