/*
 * Creates the binding for a container layout with a divider and a frame layout. Two ids map to
 * slots 1 and 2, and the views are collected into a three-slot array and passed to the parent as
 * frame first, divider second. No data is bound; the dirty flag only records whether a requested
 * rebind has run.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.brirenia.elsadex.activitydata.R;

public class WeightNewActivityBindingImpl extends FrameContainerBinding {

    // View ids and their slots in the array returned by ViewDataBinding.a; slot 0 is the root.
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending flag: -1 during construction, 1 after invalidateAll, 0 after executeBindings; read
     * and written under the binding's lock.
     */
    public long mDirtyFlags;

    public final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.v_weight_dividing, 1);
        sViewsWithIds.put(R.id.fl_weight_fragment_layout, 2);
    }

    public WeightNewActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sViewsWithIds));
    }

    private WeightNewActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[2], (View) bindings[1]);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root LinearLayout; its plain tag is cleared while the binding itself is
        // stored under the library's separate key below.
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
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

    /**
     * Also called from the constructor, so every new instance starts with a rebind requested.
     */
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
