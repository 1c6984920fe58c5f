/*
 * Concrete binding for activity_heart_all_day that nests the binding of an included highlights
 * layout and keeps it in step with itself. The constructor maps the view tree once into eleven
 * slots, with the included binding in slot 2, and registers highlights as contained local field 0.
 * The dirty flag uses two bits: 0x2 means invalidate all, and 0x1 means highlights reported a
 * whole-object change. Invalidation, pending checks, lifecycle owner and execution each also reach
 * into highlights, so the pair behave as one unit. The flag starts with all bits set and becomes
 * 0x2 once the constructor runs invalidateAll.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

import app.common.binding.ids.BindingVariables;

public class ActivityHeartAllDayBindingImpl extends ActivityHeartAllDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: root at 0, the LinearLayout at 1, the included binding at 2, and eight
        // id-mapped views at 3 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include named layout_highlights_heart sits inside the view at index 1; mapBindings
        // puts its binding object, not its view, into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_highlights_heart"},
            new int[] {2},
            new int[] {R.layout.layout_highlights_heart});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_regular_sleep, 3);
        sViewsWithIds.put(R.id.vertical_divider1, 4);
        sViewsWithIds.put(R.id.vertical_divider2, 5);
        sViewsWithIds.put(R.id.nsvp_regular_sleep, 6);
        sViewsWithIds.put(R.id.ll_acvt_sleep_fun_desc, 7);
        sViewsWithIds.put(R.id.tv_fun_desc_tittle, 8);
        sViewsWithIds.put(R.id.tv_fun_desc_tip, 9);
        sViewsWithIds.put(R.id.tv_fun_desc_refrence, 10);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityHeartAllDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must equal the size passed to IncludedLayouts above, since both index the
        // same array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHeartAllDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the highlights binding, watched as local field id 0.
        super(bindingComponent, root, 1
            , (com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsHeartBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.brirenia.control.customview.WrapContentHeightViewPager) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Links highlights to this binding as a contained child; the overrides below also call
        // into it explicitly.
        setContainedBinding(this.highlights);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags on the two unnamed views in slots 0 and 1 before setRootTag records this
        // binding on root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all bit. For example, flags are 0x2 after this call; an _all
                // change on highlights ORs in 0x1 to give 0x3; executeBindings resets them to 0.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding so both rebind together.
        highlights.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, even when this
        // binding's own flags are 0.
        if (highlights.hasPendingBindings()) {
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
        // Passes the same owner down so the included binding observes under the same lifecycle.
        highlights.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is highlights, the only one; any other id falls through to false.
                return onChangeHighlights((com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsHeartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHighlights(com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsHeartBinding Highlights, int fieldId) {
        // Only a whole-object change marks this binding dirty; a change reported for one property
        // returns false and sets nothing.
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
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the included binding's pending work is executed.
        executeBindingsOn(highlights);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
