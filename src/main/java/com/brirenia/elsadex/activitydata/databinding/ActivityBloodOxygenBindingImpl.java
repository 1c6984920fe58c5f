/*
 * Concrete binding for activity_blood_oxygen. mapBindings walks the root view into an eight-slot
 * array using the id-to-slot table, the private constructor casts the slots into the superclass
 * fields, and one dirty flag records whether a rebind is pending. The layout has no variables or
 * observed fields, so executeBindings has nothing to set and only clears the flag.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;

public class ActivityBloodOxygenBindingImpl extends ActivityBloodOxygenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are assigned here; slot 0 is left for the root NestedScrollView.
        sViewsWithIds.put(R.id.tl_regular_sleep, 1);
        sViewsWithIds.put(R.id.vertical_divider1, 2);
        sViewsWithIds.put(R.id.vertical_divider2, 3);
        sViewsWithIds.put(R.id.nsvp_regular_sleep, 4);
        sViewsWithIds.put(R.id.ll_acvt_sleep_fun_desc, 5);
        sViewsWithIds.put(R.id.tv_fun_desc_tittle, 6);
        sViewsWithIds.put(R.id.tv_fun_desc_tip, 7);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public ActivityBloodOxygenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBloodOxygenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 5
        // (ll_acvt_sleep_fun_desc) comes first as llFunDesc, then slot 4 for the pager, slot 1 for
        // the tabs, slot 7 for the tip, slot 6 for the title, and slots 2 and 3 for the dividers.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (WrapContentHeightViewPager) bindings[4]
            , (TabLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[2]
            , (View) bindings[3]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction and requests a rebind, so the first
        // executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout observes no fields; the local field count passed up is
        // 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
