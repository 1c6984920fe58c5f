/*
 * Binds a layout that holds only a banner view and takes no variables, so its whole state is the
 * dirty flags. The constructor maps the root and banner into a two-slot array, passes the banner
 * up, and calls i(), which sets bit 0 and requests a rebind. executeBindings then just zeroes the
 * flags, which ends the pending state that hasPendingBindings reports.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.zhouwei.mzbanner.MZBannerView;

import androidx.databinding.DataBindingComponent;

public class BannerBindingImpl extends BannerBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.banner, 1);
    }

    public final LinearLayout rootLayout;
    /**
     * Starts at -1, all bits set, until i() in the constructor replaces it.
     */
    public long dirtyFlags = -1L;

    public BannerBindingImpl(DataBindingComponent bindingComponent, View itemView) {
        this(bindingComponent, itemView, ViewDataBinding.mapBindings(bindingComponent, itemView, 2, viewIndexes));
    }

    private BannerBindingImpl(DataBindingComponent bindingComponent, View itemView, Object[] bindings) {
        super(bindingComponent, itemView, 0, (MZBannerView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for every id, storing nothing, since this binding holds no variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
