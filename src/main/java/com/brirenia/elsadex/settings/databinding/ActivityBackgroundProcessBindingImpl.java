/*
 * Holds the views of a screen that has a list item view and a notice text, and keeps no data
 * variables. The public constructor runs mapBindings over the root, and the private one casts each
 * array slot to its view type and passes the views up. One dirty-flag word records whether a
 * rebind is pending: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without writing any view.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;

public class ActivityBackgroundProcessBindingImpl extends ActivityBackgroundProcessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // mapBindings uses these numbers as array slots: background_process goes to 1 and
        // txt_notice to 2, which leaves slot 0 for the root ConstraintLayout.
        sViewsWithIds.put(R.id.background_process, 1);
        sViewsWithIds.put(R.id.txt_notice, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBackgroundProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 counts the root plus the two ids above; it must exceed the largest slot
        // number, or the casts below go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBackgroundProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's marker tag is cleared once mapping is done, and setRootTag then ties this
        // binding to root so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the all-ones starting value with a single bit keeps hasPendingBindings
                // true until executeBindings zeros the word.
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
        boolean variableSet = true;
            // Any variable id is accepted and its value is ignored, because this layout stores
            // none.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
