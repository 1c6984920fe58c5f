/*
 * Concrete binding for the auth-confirm layout that tracks pending work in a two-bit dirty mask.
 * setAuthChecked sets bit 0x1 and invalidateAll sets 0x2, and either one schedules a rebind.
 * executeBindings takes and clears the mask under a lock, then copies the unboxed Boolean into
 * itemAuth's switch. No observable fields are watched, so the views change only through the setter
 * or invalidateAll.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

import app.settings.binding.variables.BR;

public class ActivityThirdAppAuthConfirmBindingImpl extends ActivityThirdAppAuthConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the notice text is found by id; slot 0 (root) and slot 1 (itemAuth) of the bindings
        // array are filled by mapBindings by other means.
        sViewsWithIds.put(R.id.txt_notice, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public ActivityThirdAppAuthConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size, one slot for each view index from 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityThirdAppAuthConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemAuth.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The root view is tagged with this binding so a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Forces a first pass so the switch reflects mAuthChecked even if the setter is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; the 0x3 mask in
                // executeBindings still triggers on 0x2 alone.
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
        // Any other id returns false, which tells the caller this binding does not own that
        // variable.
        if (BR.authChecked == variableId) {
            setAuthChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthChecked(@Nullable Boolean AuthChecked) {
        this.mAuthChecked = AuthChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told of the change before the rebind is requested.
        notifyPropertyChanged(BR.authChecked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a setter call made during the
            // pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean authChecked = mAuthChecked;
        boolean authCheckedBoolean0 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read authChecked
                authCheckedBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(authChecked);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemAuth.setSwitchStatus(authCheckedBoolean0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authChecked
        flag 1 (0x2L): null
    flag mapping end*/
}
