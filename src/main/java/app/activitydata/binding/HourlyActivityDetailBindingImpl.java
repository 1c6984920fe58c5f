/*
 * Binds a layout whose root is a NestedScrollView to seven views found by id and passes them to
 * HourlyActivityDetailBinding. The map gives the TabLayout, three TabItems, two dividers and the
 * pager slots 1 to 7. mapBindings fills an eight-slot array, and the private constructor casts the
 * slots in the parent's order while keeping slot 0 as the root. No variables are bound, so the
 * remaining methods only keep the dirty flag.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class HourlyActivityDetailBindingImpl extends HourlyActivityDetailBinding {

    /**
     * Each id gets a fixed slot from 1 to 7; the constructor reads the array by these numbers.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_hourly_activity_detail, 1);
        sViewsWithIds.put(R.id.ti_hourly_activity_detail_day, 2);
        sViewsWithIds.put(R.id.ti_hourly_activity_detail_week, 3);
        sViewsWithIds.put(R.id.ti_hourly_activity_detail_month, 4);
        sViewsWithIds.put(R.id.vertical_divider1, 5);
        sViewsWithIds.put(R.id.vertical_divider2, 6);
        sViewsWithIds.put(R.id.nsvp_hourly_activity_detail, 7);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public HourlyActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the seven mapped slots plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }
    private HourlyActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The pager from slot 7 leads. The TabItems then follow as slots 2, 4 and 3, which are the
        // day, month and week ids in the map, so they fill the parent's today, month and week
        // parameters in that order. Slots 5 and 6 are cast to plain Views for the two dividers.
        super(bindingComponent, root, 0
            , (com.brirenia.control.customview.WrapContentHeightViewPager) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[2]
            , (com.google.android.material.tabs.TabItem) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag; the binding goes under the keyed tag on the next line.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Last step: the all-ones initial flag becomes 1, and a rebind is requested with all
        // fields set.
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
            // A nonzero flag means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag under the lock; no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
