/*
 * Finds the eight id'd views of the login layout and hands them to ActivityLoginBinding, keeping
 * the root ConstraintLayout itself. mapBindings fills a 9-slot array by the id table. The private
 * constructor casts each slot to its field type, tags the root with this binding and schedules a
 * first rebind. With no variables, the rest only manages the single dirty flag.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the table; index 0 is the root, and the others run from 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_login_title, 1);
        sViewsWithIds.put(R.id.edt_email, 2);
        sViewsWithIds.put(R.id.edt_email_tips, 3);
        sViewsWithIds.put(R.id.edt_password, 4);
        sViewsWithIds.put(R.id.btn_pwd_switch, 5);
        sViewsWithIds.put(R.id.edt_password_tips, 6);
        sViewsWithIds.put(R.id.txt_notice, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 gives room for slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: btn_login at slot 8
        // comes first, txt_login_title at slot 1 comes seventh.
        super(bindingComponent, root, 0
            , (com.brirenia.control.customview.HbButton) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root after its own tag was cleared.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined; the lock keeps this write from racing a rebind.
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
        // Accepts any id without storing anything, and returns true.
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
            // A rebind only clears the flags, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
