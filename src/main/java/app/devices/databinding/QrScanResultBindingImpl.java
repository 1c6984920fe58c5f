/*
 * Binds the QR scan result layout. The constructor maps three slots, passes the two text views to
 * QrScanResultBinding, tags the root with this binding and then schedules one pass.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

import androidx.databinding.DataBindingComponent;

/**
 * No variables. Bit 0x1 is the initial bind, and executeBindings() only clears it.
 */
public class QrScanResultBindingImpl extends QrScanResultBinding {

    /**
     * Slot 1 is the title view's id and slot 2 the content view's. Slot 0 is the RelativeLayout
     * stored below as rootLayout.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        indexByViewId.put(R.id.tv_qr_scan_result_tittle, 1);
        indexByViewId.put(R.id.tv_qr_scan_result_content, 2);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public QrScanResultBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: one more than the highest index, 2, in indexByViewId.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, indexByViewId));
    }
    private QrScanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the content view, goes in as txtCode, and slot 1, the title view, as txtType.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // views
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so
        // DataBindingUtil.getBinding(root) returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // Returns true for any id without storing anything.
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
        // No local fields are registered, so this always returns false.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
