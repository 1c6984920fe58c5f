/*
 * Binds a list-item layout that has no variables. The constructor maps three view slots, hands the
 * ListItemView and TextView to ListItemBinding, tags the root with this binding and sets the
 * initial dirty bit. executeBindings() only clears that bit, so hasPendingBindings() reports false
 * from the first pass until initDirtyFlags() runs again.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import androidx.databinding.DataBindingComponent;

public class BackgroundProcessBindingImpl extends ListItemBinding {

    /**
     * Maps layout id to slot for slots 1 and 2. Slot 0 is the ConstraintLayout stored below as
     * rootLayout.
     */
    public static final SparseIntArray indexByViewId;

    static {
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.background_process, 1);
        indexByViewId.put(R.id.txt_notice, 2);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public BackgroundProcessBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots, one more than the highest index, 2, in indexByViewId.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, indexByViewId));
    }
    private BackgroundProcessBindingImpl(DataBindingComponent bindingComponent,
                                         @NonNull View root,
                                         Object[] bindings) {
        // A local field count of 0 registers no observable, which fits onFieldChange() always
        // returning false.
        super(bindingComponent, root, 0
            , (ListItemView) bindings[1]
            , (TextView) bindings[2]
            );
        // views
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer has already set every bit by this point, and this call replaces
        // them with 0x1 alone.
        initDirtyFlags();
    }
    public void initDirtyFlags() {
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
    public boolean setVariable(int variableId, Object variable)  {
            // Returns true for any id, though nothing is stored.
            return true;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
