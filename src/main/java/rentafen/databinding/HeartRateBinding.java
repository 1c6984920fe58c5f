/*
 * Binds the heart-rate layout, a RelativeLayout root plus a description TextView found by id
 * through viewIdMap. The public constructor maps the views once and hands the array to the private
 * one, which tags the root and calls markDirtyAndRebind. No variables or observed fields are
 * bound, so a rebind only resets dirtyFlags to 0, which is all hasPendingBindings tests.
 */
package rentafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.rentafen.R;

public class HeartRateBinding extends HeartRateBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // dirty flag
    public long dirtyFlags = -1;
    public final RelativeLayout rootLayout;

    static {
        // mapBindings is asked for 2 slots; this id takes slot 1, and slot 0 holds the root, as
        // the constructor casts it.
        viewIdMap.put(R.id.heart_rate_desc_tv, 1);
    }

    public HeartRateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, viewIdMap));
    }

    // the mapped views are looked up once and shared by both constructors
    private HeartRateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the base constructor as heartRateDescTv.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing the binding under the data-binding id lets it be fetched again from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }

}
