/*
 * Maps an fg_install layout into six slots, the NestedScrollView root at 0 and five views keyed in
 * viewIndexes, and passes slots 1 to 5 to FgInstallBinding in constructor order. The constructor
 * then calls i(), which sets bit 0 and requests a rebind, so hasPendingBindings is true until the
 * first executeBindings zeroes the flags.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fg_install layout's views. It takes no variables, so executeBindings() only resets the dirty flags.
 */
public class FgInstallBindingImpl extends FgInstallBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.rl_download_dial, 1);
        viewIndexes.put(R.id.tv_fg_install_downloaded, 2);
        viewIndexes.put(R.id.tv_fg_install_num, 3);
        viewIndexes.put(R.id.tv_fg_install_edit, 4);
        // Keys must agree with the casts in the private constructor, which treat slot 5 as a
        // RecyclerView and slot 1 as a RelativeLayout.
        viewIndexes.put(R.id.rcv_fg_install, 5);
    }

    public final NestedScrollView rootLayout;
    /**
     * All bits set until i() in the constructor replaces the value with 0x1.
     */
    public long dirtyFlags = -1L;

    public FgInstallBindingImpl(DataBindingComponent bindingComponent, View itemView) {
        this(bindingComponent, itemView, ViewDataBinding.mapBindings(bindingComponent, itemView, 6, viewIndexes));
    }

    private FgInstallBindingImpl(DataBindingComponent bindingComponent, View itemView, Object[] bindings) {
        super(bindingComponent, itemView, 0, (RecyclerView) bindings[5], (RelativeLayout) bindings[1],
                (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        rootLayout = (NestedScrollView) bindings[0];
        rootLayout.setTag(null);
        itemView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        i();
    }

    public void i() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, since the count passed to super is 0, so this answers
        // false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id, storing nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
