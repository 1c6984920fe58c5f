/*
 * Binds the check-distance layout's inflated view tree to typed fields and keeps one nested
 * highlights binding in step with it. The static tables tell mapBindings where each view goes in a
 * 7-slot array. Slot 0 is the root scroll view and slot 1 is the linear layout hosting the
 * included highlights layout in slot 2. Slots 3 to 6 hold views found by id. The constructor hands
 * these slots to the superclass, registers the nested binding and marks everything dirty.
 * executeBindings clears the flags and forwards the rebind to the nested binding, since this
 * layout sets no variables of its own.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

import app.common.binding.ids.BindingVariables;

public class ActivityCheckDistanceBindingImpl extends ActivityCheckDistanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of seven must match the count passed to mapBindings in the public constructor,
        // so change both together when views are added.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_highlights"},
            new int[] {2},
            new int[] {R.layout.layout_highlights});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array index the private constructor casts, e.g. the view with id
        // tl_check_distance is read back from bindings[3] as a TabLayout.
        sViewsWithIds.put(R.id.tl_check_distance, 3);
        sViewsWithIds.put(R.id.vertical_divider1, 4);
        sViewsWithIds.put(R.id.vertical_divider2, 5);
        sViewsWithIds.put(R.id.nsvp_check_distance, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityCheckDistanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCheckDistanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for watching layoutHighlights, which is why
        // onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsBinding) bindings[2]
            , (com.brirenia.control.customview.NoScrollViewPager) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Registering the nested binding lets its changes arrive as local field 0 in
        // onFieldChange.
        setContainedBinding(this.layoutHighlights);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first frame run executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2L), not the layoutHighlights flag; the nested binding is
                // invalidated on its own on the next line.
                mDirtyFlags = 0x2L;
        }
        layoutHighlights.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock guards mDirtyFlags, which onChangeLayoutHighlights and executeBindings also
            // write.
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
        // Reports every id as set without storing anything, because this layout declares no
        // variables.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the nested binding observe with the same lifecycle.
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
        // Only a whole-object change sets flag 0; a change to one specific field returns false and
        // asks for no rebind.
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
            // Flags are cleared before the nested binding runs, so a change arriving during that
            // run dirties the binding again and is not lost.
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
