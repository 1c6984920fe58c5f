/*
 * Concrete card editing binding: mapBindings walks the root once, and the private constructor
 * casts the views it finds into the parent's fields. A dirty-flag word tracks pending rebinds. No
 * variables or observable fields exist, so executeBindings only clears the flag.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;

public class ActivityCardEditBindingImpl extends ActivityCardEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // txt_notice lands in slot 1 and rcy_favorite in slot 2; the NestedScrollView root takes
        // slot 0, so the array below has size 3.
        sViewsWithIds.put(R.id.txt_notice, 1);
        sViewsWithIds.put(R.id.rcy_favorite, 2);
    }

    public ActivityCardEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCardEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: the list from slot 2,
        // then the scroll root from slot 0, then the notice from slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The root is a public field here, so its marker tag is cleared through rootScroll and no
        // private root reference is kept; setRootTag then ties this binding to root.
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit over the all-ones start makes hasPendingBindings report true until
                // executeBindings zeros the word.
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
