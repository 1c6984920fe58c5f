/*
 * Fills the logoff-password binding's views and pushes the account's email into edtPassword.
 * setAccount stores the bean, sets bit 0x1 and asks for a rebind, while invalidateAll sets bit
 * 0x2. executeBindings copies and clears the flags under the lock and, when either bit is set,
 * reads account.email and passes it to TextViewBindingAdapter.setText. The constructor casts the
 * four slots mapBindings returns and schedules the first pass.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;

import app.common.binding.ids.BindingVariables;

public class ActivityLogoffPasswordBindingImpl extends ActivityLogoffPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 2 and 3 come from ids; slot 1, edtPassword, has no entry here, and slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_notice, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLogoffPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLogoffPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes edtPassword even though it is not in the id table.
        super(bindingComponent, root, 0
            , (com.brirenia.control.customview.HbButton) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // edtPassword's tag is cleared, since the binding writes to it.
        this.edtPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings writes the email, even if setAccount is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, kept apart from the account bit 0x1.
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
        // Only the account id is taken; for any other id nothing changes and false is returned.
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
        // The field is set before the flag, so a rebind that sees 0x1 reads this bean.
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before asking for the rebind.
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
            // The flags are read and reset in one lock, so a change after this point schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountEmail = null;
        com.brirenia.common.net.request.AccountBean account = mAccount;

        // 0x3 checks both bits. For example, setAccount alone gives 0x1, and 0x1 & 0x3 = 1, so the
        // email is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null account, accountEmail stays null and that null goes to setText.
                if (account != null) {
                    // read account.email
                    accountEmail = account.email;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids resetting the field on each pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPassword, accountEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    flag mapping end*/
}
