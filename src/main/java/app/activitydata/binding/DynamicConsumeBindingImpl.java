/*
 * Builds the binding for the tabbed pager layout. A static table gives seven view ids their slots,
 * and the public constructor has the data binding library collect the views into an eight-slot
 * array. The private constructor then hands them by slot to the abstract parent. The layout has no
 * variables or observables, so a rebind only clears the dirty flag, which invalidateAll,
 * executeBindings and hasPendingBindings share under the binding's lock.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.NoScrollViewPager;
import com.brirenia.elsadex.activitydata.R;

public class DynamicConsumeBindingImpl extends DynamicConsumeBinding {

    // View ids and their slots in the array returned by ViewDataBinding.a; slot 0 is the root.
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout mboundView0;

    /**
     * Pending-work flag: 1 after invalidateAll, 0 after executeBindings; any non-zero value counts
     * as pending.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tl_dynamic_consume, 1);
        sViewsWithIds.put(R.id.ti_dynamic_consume_day, 2);
        sViewsWithIds.put(R.id.ti_dynamic_consume_week, 3);
        sViewsWithIds.put(R.id.ti_dynamic_consume_month, 4);
        sViewsWithIds.put(R.id.vertical_divider1, 5);
        sViewsWithIds.put(R.id.vertical_divider2, 6);
        sViewsWithIds.put(R.id.nsvp_dynamic_consume, 7);
    }

    public DynamicConsumeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eight slots because the highest mapped slot is 7 and slot 0 holds the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sViewsWithIds));
    }

    private DynamicConsumeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots follow the table above: 7 is the pager, 1 the tab layout, 2, 4 and 3 the day,
        // month and week tab items in parameter order, and 5 and 6 the dividers.
        super(bindingComponent, view, 0, (NoScrollViewPager) bindings[7], (TabItem) bindings[2], (TabItem) bindings[4], (TabItem) bindings[3], (TabLayout) bindings[1], (View) bindings[5], (View) bindings[6]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
