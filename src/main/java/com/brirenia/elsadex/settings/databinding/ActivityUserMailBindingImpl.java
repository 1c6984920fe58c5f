/*
 * Concrete binding for the user-mail layout. It stores an account but binds it to no view, so
 * executeBindings only clears the dirty mask. The two text views are resolved by id and exposed
 * through the parent's fields. Only invalidateAll ever sets a dirty bit, so the 0x1 account bit is
 * never set.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

import app.settings.binding.variables.BR;

public class ActivityUserMailBindingImpl extends ActivityUserMailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the LinearLayout root and is not part of this map.
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.txt_email_password, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;

    public ActivityUserMailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots hold the root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUserMailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The cast requires the layout's root element to be a LinearLayout.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full refresh; executeBindings clears it without touching any view.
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
        // Any other id returns false; a value that is not an AccountBean fails the cast with a
        // ClassCastException.
        if (BR.account == variableId) {
            setAccount((com.brirenia.common.net.request.AccountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The account is not bound to any view, so no rebind is requested.
    @Override
    public void setAccount(@Nullable com.brirenia.common.net.request.AccountBean Account) {
        // Only getAccount sees the stored value; the dirty mask and hasPendingBindings are left
        // unchanged.
        this.mAccount = Account;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is all a pass does, which makes hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    flag mapping end*/
}
