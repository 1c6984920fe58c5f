/*
 * Binds a four-view layout: the root frame plus the surface, viewfinder and torch views keyed in
 * viewIndexes. No variables exist, so setVariable stores nothing and executeBindings only zeroes
 * the flags. The constructor finishes with i(), which sets bit 0 and requests a rebind;
 * hasPendingBindings reports true from then until that rebind runs.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.zxinglibrary.view.ViewfinderView;

import androidx.databinding.DataBindingComponent;

public class CaptureBindingImpl extends CaptureBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.surfaceView, 1);
        viewIndexes.put(R.id.viewfinderView, 2);
        // Slot numbers here must match the indexes cast in the private constructor; slot 0 is left
        // for the root.
        viewIndexes.put(R.id.ivTorch, 3);
    }

    public final FrameLayout rootLayout;
    public long dirtyFlags = -1L;

    public CaptureBindingImpl(DataBindingComponent bindingComponent, View itemView) {
        this(bindingComponent, itemView, ViewDataBinding.mapBindings(bindingComponent, itemView, 4, viewIndexes));
    }

    private CaptureBindingImpl(DataBindingComponent bindingComponent, View itemView, Object[] bindings) {
        super(bindingComponent, itemView, 0, (ImageView) bindings[3], (SurfaceView) bindings[1],
                (ViewfinderView) bindings[2]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        itemView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        i();
    }

    /**
     * Leaves bit 0 set, so c() is true until executeBindings() sets the flags to zero.
     */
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
        // With zero local fields passed to super, nothing is observed here, and any report is
        // answered with false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every variable id as set even though nothing is kept.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
