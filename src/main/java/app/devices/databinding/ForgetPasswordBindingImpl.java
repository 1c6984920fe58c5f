/*
 * Binds one string variable, account, into accountInput. setVariable maps id 19 to setAccount,
 * which stores the value, sets bit 0x1, notifies id 19 and requests a rebind. executeBindings()
 * takes and clears the bits under the lock. It writes the text when either 0x1 or the initial bit
 * 0x2 is pending.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;

import androidx.databinding.DataBindingComponent;

public class ForgetPasswordBindingImpl extends ForgetPasswordBinding {

    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        // Only slot 2, the button, has a layout id here. Slot 0 is the root, and slot 1, the
        // EditText, has no entry in this map.
        indexByViewId.put(R.id.btn_login, 2);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ForgetPasswordBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: one more than the highest index, 2, in indexByViewId.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, indexByViewId));
    }
    private ForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // HbButton comes first to match ForgetPasswordBinding's parameter order, although its slot is 2.
        super(bindingComponent, root, 0
            , (HbButton) bindings[2]
            , (EditText) bindings[1]
            );
        // views
        this.accountInput.setTag(null);
        // Slot 0 is cast to ConstraintLayout; a root of another type throws ClassCastException
        // here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        initDirtyFlags();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 19 leaves the binding unchanged and returns false.
        if (19 == variableId) {
            setAccount((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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

    public void initDirtyFlags() {
        synchronized(this) {
            // Bit 0x2 is the initial bind. It is kept apart from account's 0x1, so the first pass
            // writes accountInput even if setAccount was never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setAccount(@Nullable String account) {
        this.account = account;
        synchronized(this) {
            // OR keeps the initial bit while it is still pending. Example: before the first pass
            // mDirtyFlags is 0x2, and this makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String account = this.account;

        // Mask 0x3 covers both bits. Example: after setAccount alone dirtyFlags is 0x1, and 0x1 &
        // 0x3 is nonzero, so the text is written. A pass with nothing pending writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, account);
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
