/*
 * Maps the exercise-detail layout into a 10-slot array and keeps the included highlights binding
 * in step with this one. Slot 0 is the root NestedScrollView and slot 1 the LinearLayout hosting
 * the include at slot 2. Slots 3 to 9 hold views found by id: the tabs, two dividers, the pager,
 * an image and two text views. The layout has no variables. Invalidation, pending checks,
 * lifecycle owner and execution are therefore all forwarded to the nested binding, with
 * mDirtyFlags guarded by the instance lock.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

import app.common.binding.ids.BindingVariables;

public class ActivityExerciseDetailBindingImpl extends ActivityExerciseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten entries, equal to the count given to mapBindings; both move together when views
        // change.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1 hosts the include, and its binding lands at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_highlights"},
            new int[] {2},
            new int[] {R.layout.layout_highlights});
        sViewsWithIds = new SparseIntArray();
        // Each id sets the slot the constructor reads, e.g. exercise_day_img goes to bindings[7]
        // and is cast to ImageView.
        sViewsWithIds.put(R.id.tl_exercise_detail, 3);
        sViewsWithIds.put(R.id.vertical_divider1, 4);
        sViewsWithIds.put(R.id.vertical_divider2, 5);
        sViewsWithIds.put(R.id.nsvp_exercise_detail, 6);
        sViewsWithIds.put(R.id.exercise_day_img, 7);
        sViewsWithIds.put(R.id.exercise_minus_important_content, 8);
        // The id spelling tv_fun_desc_refrence must match the layout resource exactly, or the view
        // is not mapped.
        sViewsWithIds.put(R.id.tv_fun_desc_refrence, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityExerciseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityExerciseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for observing layoutHighlights.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsBinding) bindings[2]
            , (com.brirenia.control.customview.WrapContentHeightViewPager) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Registering the nested binding routes its change notifications into onFieldChange as
        // local field 0.
        setContainedBinding(this.layoutHighlights);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the first-bind flag and requests a rebind on the next frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set here; the nested binding is invalidated separately on the
                // following line.
                mDirtyFlags = 0x2L;
        }
        layoutHighlights.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with writes from onChangeLayoutHighlights and
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this one too.
        if (layoutHighlights.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Answers true for every id while storing nothing, since the layout declares no variables.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the owner with the nested binding so both observe under the same lifecycle.
        layoutHighlights.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHighlights((com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHighlights(com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsBinding LayoutHighlights, int fieldId) {
        // Only a whole-object change sets flag 0 and requests a rebind; a single-field change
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
            // Clearing first means a change arriving during the nested run sets a flag again
            // instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work now rather than leaving it for a later frame.
        executeBindingsOn(layoutHighlights);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHighlights
        flag 1 (0x2L): null
    flag mapping end*/
}
