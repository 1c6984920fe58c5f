/*
 * Creates the binding for a refreshable list layout whose root, slot 0, is itself the refresh
 * layout. One id maps the recycler view to slot 1, and the views are collected into a two-slot
 * array and both passed to the parent. No separate root field exists; the root is reached through
 * refreshLayout. The dirty flag only records whether a requested rebind has run.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.brirenia.control.customview.smartrefresh.SmartRefreshLayout;
import com.brirenia.elsadex.activitydata.R;

public class WeightRecordHistoryBindingImpl extends WeightRecordHistoryBinding {

    // View ids and their slots in the array returned by ViewDataBinding.a; slot 0 is the root.
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rcy_weight_record_history, 1);
    }

    public WeightRecordHistoryBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sViewsWithIds));
    }

    private WeightRecordHistoryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 has no entry in the table; it is filled from the root view and becomes
        // refreshLayout.
        super(bindingComponent, view, 0, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Works only because the parent constructor has already stored the root in refreshLayout.
        this.refreshLayout.setTag(null);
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
        // Asks the library to schedule executeBindings, which then clears the flag back to 0.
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
