/*
 * Concrete binding for that layout: two ids are mapped to slots 1 and 2, and mapBindings collects
 * them with the root in slot 0. The constructor passes both views to PolicyBinding, tags the root
 * with this binding and schedules a first rebind. No variables are bound, so the dirty-flag
 * methods only set and clear one bit and setVariable stores nothing.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

import androidx.databinding.DataBindingComponent;

/**
 * 数据绑定-隐私协议
 */
public class PolicyBindingImpl extends PolicyBinding {

    /**
     * R.id.btn_login goes to slot 1 and R.id.policy_line to slot 2, so mapBindings needs three
     * slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_login, 1);
        sViewsWithIds.put(R.id.policy_line, 2);
    }

    /**
     * Root from slot 0; the layout root must be a RelativeLayout or the cast fails.
     */
    public final RelativeLayout mboundView0;
    // pending binding flags, -1 marks every binding as pending
    public long mDirtyFlags = -1L;

    public PolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private PolicyBindingImpl(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Slot 1 is cast to HbButton and slot 2 to plain View, matching PolicyBinding's parameter
        // order.
        super(bindingComponent, root, 0
                , (com.brirenia.control.customview.HbButton) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings, which here only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
