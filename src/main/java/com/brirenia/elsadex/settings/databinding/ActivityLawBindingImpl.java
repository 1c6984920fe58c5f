/*
 * Connects the views of the law-agreement layout to the fields of ActivityLawBinding and tracks
 * when the binding needs a refresh. The static table gives each view id a slot number. The public
 * constructor has mapBindings fill a 14-slot array from the root view. The private constructor
 * passes slots 1 to 13 to the superclass and keeps slot 0 as the root ConstraintLayout. No layout
 * variable is stored, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear mDirtyFlags.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;

public class ActivityLawBindingImpl extends ActivityLawBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the bindings array; index 0 belongs to the root, so
        // numbering runs from 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.law_top_layout, 1);
        sViewsWithIds.put(R.id.privacy, 2);
        sViewsWithIds.put(R.id.terms_of_use, 3);
        sViewsWithIds.put(R.id.layout_agree, 4);
        sViewsWithIds.put(R.id.img_square, 5);
        sViewsWithIds.put(R.id.txt_agree, 6);
        sViewsWithIds.put(R.id.layout_term_of_use, 7);
        sViewsWithIds.put(R.id.img_square_age, 8);
        sViewsWithIds.put(R.id.txt_age, 9);
        sViewsWithIds.put(R.id.layout_term_of_message, 10);
        sViewsWithIds.put(R.id.img_square_message, 11);
        sViewsWithIds.put(R.id.txt_message, 12);
        sViewsWithIds.put(R.id.btn_login, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 sizes the array for slots 0 through 13, one per id in the table plus the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, passed to ViewDataBinding. Each cast picks
        // its slot from the table; for example, btn_login was put at 13, so bindings[13] becomes
        // the button argument.
        super(bindingComponent, root, 0
            , (com.brirenia.control.customview.HbButton) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[2]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag, so the root view carries this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs before the first
        // use of the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to mDirtyFlags from racing with a rebind on another thread. 0x1 is
        // the only flag this class defines.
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
        // No variable is kept: the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind here. After it, hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
