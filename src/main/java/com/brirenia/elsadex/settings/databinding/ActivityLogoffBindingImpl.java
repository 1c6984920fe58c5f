/*
 * Fills the logoff binding's views and keeps its account variable in step with the email row.
 * setAccount stores the bean, sets the account bit and asks for a rebind. executeBindings takes
 * and clears the flags under the lock, then writes account.email into txtEmail when either flag
 * bit is set. invalidateAll sets a separate bit, so a full refresh also rewrites the email.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;

import app.common.binding.ids.BindingVariables;

public class ActivityLogoffBindingImpl extends ActivityLogoffBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only slots 2 to 4 are found by id. Slot 1, txtEmail, has no entry here, and slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_account, 2);
        sViewsWithIds.put(R.id.txt_notice, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLogoffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLogoffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes in as txtEmail, the third argument, even though it has no id in the table.
        super(bindingComponent, root, 0
            , (com.brirenia.control.customview.HbButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // txtEmail's tag is cleared as the root's is, since it takes a bound value.
        this.txtEmail.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings writes the email even when no
        // account was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is kept apart from the account bit 0x1, so a pending account change and a
                // full refresh can both be recorded.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the account id is handled; any other id leaves the binding untouched and returns
        // false.
        if (BindingVariables.account == variableId) {
            setAccount((com.brirenia.common.net.request.AccountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.brirenia.common.net.request.AccountBean Account) {
        // The field is written before the bit is set, so a rebind that sees 0x1 reads the new
        // bean.
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that account changed before the views are refreshed.
        notifyPropertyChanged(BindingVariables.account);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setAccount that follows triggers its own
            // rebind, not a lost one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountEmail = null;
        com.brirenia.common.net.request.AccountBean account = mAccount;

        // 0x3 tests both bits. Right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the email is read and shown.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null account leaves accountEmail null, and null is then passed to setItemName.
                if (account != null) {
                    // read account.email
                    accountEmail = account.email;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.txtEmail.setItemName(accountEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    flag mapping end*/
}
