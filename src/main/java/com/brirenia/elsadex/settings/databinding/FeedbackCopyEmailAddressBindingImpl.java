/*
 * Concrete binding for the copy-email layout. mapBindings fills a three-slot array with the root
 * LinearLayout at 0, the TextView at 1 and the Button at 2. The private constructor passes slots 2
 * and 1 to the base in its parameter order and keeps slot 0 in mboundView0. With no variables or
 * observed fields, the class keeps only a one-bit dirty state, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

public class FeedbackCopyEmailAddressBindingImpl extends FeedbackCopyEmailAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the two ids take 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_copy_email_address_tips, 1);
        sViewsWithIds.put(R.id.bt_copy_email_address_tips, 2);
    }
    /**
     * The root view; the base class has no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 keeps hasPendingBindings true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FeedbackCopyEmailAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeedbackCopyEmailAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Button comes before the TextView here because the base constructor takes them in
        // that order, not in slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the plain tag that mapBindings used to spot the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as the other flag accesses; requestRebind runs after the lock is released.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so this only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
