/*
 * Looks up a layout's views by id once, at construction, and hands them to AssignWeightBinding as
 * fields. The binding declares no variables and observes no fields, so its only state is
 * mDirtyFlags. The constructor marks the binding dirty and requests a rebind, executeBindings just
 * clears the flag, and hasPendingBindings reports whether that clear has happened yet.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class AssignWeightBindingImpl extends AssignWeightBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds
     * mboundView0, so the ids take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_assign_weight_value, 1);
        sViewsWithIds.put(R.id.tv_assign_weight_unit, 2);
        sViewsWithIds.put(R.id.rcv_assign_weight_accout, 3);
    }
    // views
    public final NestedScrollView mboundView0;

    public AssignWeightBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 is one more than the highest slot index, 3; giving a new id slot 4 would need
        // this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AssignWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding under the library's dataBinding tag on root, so the binding can be
        // fetched from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
