/*
 * Builds a holder for a two-TextView layout with no variables. mapBindings resolves the two listed
 * ids plus the root into a three-slot array. The private constructor hands slots 2 and 1 to the
 * parent and keeps slot 0 as the root. It then registers itself on the root view and schedules a
 * first rebind through markAllDirty. executeBindings has nothing to apply, so the only state is
 * the dirty flag it clears.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

import androidx.databinding.DataBindingComponent;

public class FunDescBindingImpl extends TextPairBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_fun_desc_tip, 1);
        sViewsWithIds.put(R.id.tv_fun_desc_refrence, 2);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public FunDescBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array size: slot 0 for the root and slots 1 and 2 for the ids above. A
        // larger slot number in the table would need a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private FunDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidate all
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // nothing to bind; only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
