/*
 * Binds an AccountBean to the account list item. setAccount, or setVariable with id 1, stores the
 * account, sets bit 0 and requests a rebind; executeBindings then writes the account's email as
 * the item's name. The constructor ends with i(), so the first rebind runs with bit 1 set. Only
 * dirtyFlags is guarded by the instance lock; the account field is written and read outside it.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import androidx.databinding.DataBindingComponent;

public class AccountBindingImpl extends AccountBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; slots 0 and 1, the root and the
        // account item, are not keyed here.
        viewIndexes.put(R.id.txt_account, 2);
        viewIndexes.put(R.id.txt_notice, 3);
        viewIndexes.put(R.id.btn_next, 4);
    }

    // bit 0: account changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public AccountBindingImpl(DataBindingComponent bindingComponent, View itemView) {
        // Five slots: index 0 for the root plus indexes 1 to 4.
        this(bindingComponent, itemView, ViewDataBinding.mapBindings(bindingComponent, itemView, 5, viewIndexes));
    }

    private AccountBindingImpl(DataBindingComponent bindingComponent, View itemView, Object[] bindings) {
        super(bindingComponent, itemView, 0, (HbButton) bindings[4], (TextView) bindings[2],
                (ListItemView) bindings[1], (TextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        accountItem.setTag(null);
        itemView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        i();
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
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setAccount((AccountBean) value);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        AccountBean account;

        synchronized (this) {
            mDirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags in one locked step means a setAccount that arrives
            // during the writes sets a fresh bit and gets its own rebind.
            this.dirtyFlags = 0L;
        }
        account = this.account;
        String accountName = null;
        // Example: right after construction the flags are 0x2, and 0x2 & 3 is 2, so the item is
        // written; with a null account the name written is null.
        if ((mDirtyFlags & 3L) != 0 && account != null) accountName = account.email;
        if ((mDirtyFlags & 3L) != 0) accountItem.setItemName(accountName);
    }

    public void i() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setAccount(AccountBean account) {
        this.account = account;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
