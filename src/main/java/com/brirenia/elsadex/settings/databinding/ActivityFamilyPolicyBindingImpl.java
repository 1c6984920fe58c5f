/*
 * Concrete binding for activity_family_policy. The public constructor fills a five-slot array
 * through mapBindings and keeps slot 0 as the root RelativeLayout. It passes the other slots up in
 * the parent's parameter order, which differs from slot order. There are no variables, so the
 * dirty-flag methods only mark, clear and report one pending flag.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

public class ActivityFamilyPolicyBindingImpl extends ActivityFamilyPolicyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow this table: btn_disagree 1, btn_login 2, policy_line 3, policy_content 4;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.btn_disagree, 1);
        sViewsWithIds.put(R.id.btn_login, 2);
        sViewsWithIds.put(R.id.policy_line, 3);
        sViewsWithIds.put(R.id.policy_content, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFamilyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus the four mapped ids, so it must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (policy_content) is passed before slot 3 (policy_line) because the parent takes
        // policyContent before policyLine. Swapping them would make the TextView cast fail on the
        // plain line view.
        super(bindingComponent, root, 0
            , (com.brirenia.control.customview.HbButton) bindings[1]
            , (com.brirenia.control.customview.HbButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared so setRootTag can place this binding's own tag there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the lone flag here and just marks a rebind as due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value makes this true even before the constructor calls
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever id is given and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from state, so a pass only zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
