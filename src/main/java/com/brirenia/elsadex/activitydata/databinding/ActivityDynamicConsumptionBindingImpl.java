/*
 * Maps the dynamic-consumption layout into a 7-slot array and keeps the included highlights
 * binding in step with this one. Slot 0 is the root NestedScrollView and slot 1 the LinearLayout
 * hosting the include at slot 2. Slots 3 to 6 hold the tab layout, the two dividers and the pager,
 * found by id. Invalidation, pending checks, lifecycle owner and execution are all forwarded to
 * the nested binding, because the outer layout has no variables. mDirtyFlags is read and written
 * only under the instance lock.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

import app.common.binding.ids.BindingVariables;

public class ActivityDynamicConsumptionBindingImpl extends ActivityDynamicConsumptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven entries, matching the count passed to mapBindings; both must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside slot 1 and its binding is stored at slot 2, which the
        // constructor casts to LayoutHighlightsBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_highlights"},
            new int[] {2},
            new int[] {R.layout.layout_highlights});
        sViewsWithIds = new SparseIntArray();
        // Registered ids map to fixed slots, e.g. nsvp_dynamic_consume goes to bindings[6] and is
        // cast to NoScrollViewPager.
        sViewsWithIds.put(R.id.tl_dynamic_consume, 3);
        sViewsWithIds.put(R.id.vertical_divider1, 4);
        sViewsWithIds.put(R.id.vertical_divider2, 5);
        sViewsWithIds.put(R.id.nsvp_dynamic_consume, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityDynamicConsumptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicConsumptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is used to observe layoutHighlights.
        super(bindingComponent, root, 1
            , (com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsBinding) bindings[2]
            , (com.brirenia.control.customview.NoScrollViewPager) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Without this registration, changes inside the highlights binding would never reach
        // onFieldChange.
        setContainedBinding(this.layoutHighlights);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks every flag dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 only; the nested binding gets its own invalidateAll right after.
                mDirtyFlags = 0x2L;
        }
        layoutHighlights.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if its own flags are non-zero or if the nested binding still has
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHighlights.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id with nothing stored, as no variables exist here.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding must share the owner so its LiveData observers follow the same
        // lifecycle.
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
        // Only a whole-object change marks flag 0; a change to one specific field is ignored and
        // returns false.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before the nested run means a change made during that run sets a flag again
            // and still triggers a rebind.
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
