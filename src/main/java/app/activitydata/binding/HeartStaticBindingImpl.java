/*
 * Binds a layout whose root is a NestedScrollView to nine views found by id: a TabLayout with two
 * TabItems, a divider, a WrapContentHeightViewPager, a LinearLayout and three TextViews. These are
 * passed to TabPagerBinding. The static map gives each id a slot from 1 to 9, mapBindings fills a
 * ten-slot array, and the private constructor casts each slot in the parent's order while keeping
 * slot 0 as the root. No variables are bound, so the other methods only set, report and clear the
 * dirty flag.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class HeartStaticBindingImpl extends TabPagerBinding {

    /**
     * Slot numbers follow the id order below, from 1 to 9. The ten passed to mapBindings is this
     * maximum plus slot 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_regular_sleep, 1);
        sViewsWithIds.put(R.id.ti_regular_sleep_week, 2);
        sViewsWithIds.put(R.id.ti_regular_sleep_month, 3);
        sViewsWithIds.put(R.id.vertical_divider1, 4);
        sViewsWithIds.put(R.id.nsvp_regular_sleep, 5);
        sViewsWithIds.put(R.id.ll_acvt_sleep_fun_desc, 6);
        sViewsWithIds.put(R.id.tv_fun_desc_tittle, 7);
        sViewsWithIds.put(R.id.tv_fun_desc_tip, 8);
        sViewsWithIds.put(R.id.tv_fun_desc_refrence, 9);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public HeartStaticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewsWithIds));
    }
    private HeartStaticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's order, not slot order: first slot 6 as the LinearLayout,
        // then slot 5 as the pager, then the two TabItems with slot 3 before slot 2, then the
        // TabLayout from slot 1, the three TextViews from slot 9 down to 7, and last slot 4 as a
        // plain View.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.brirenia.control.customview.WrapContentHeightViewPager) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (com.google.android.material.tabs.TabItem) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This is the last step, so the first rebind request is made with the tag and all fields
        // in place.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
