/*
 * Concrete binding for the account safety layout. It locates the root LinearLayout and four
 * ListItemView rows in one mapBindings pass and keeps a single dirty bit. No variables or
 * expressions exist, so executeBindings only clears that bit. The constructor maps the views, tags
 * the root and then calls invalidateAll, which schedules one empty rebind.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public class ActivitySafeBindingImpl extends ActivitySafeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 4 in the order mail, password, logoff, clear cloud data. Slot 0 is
        // the root, giving the 5 slots passed to mapBindings.
        sViewsWithIds.put(R.id.user_modify_mail, 1);
        sViewsWithIds.put(R.id.user_modify_pwd, 2);
        sViewsWithIds.put(R.id.user_logoff, 3);
        sViewsWithIds.put(R.id.user_clear_cloud_data, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySafeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySafeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call follows the base constructor's parameter order rather than slot order:
        // bindings[4] becomes clearCloudDataItem, [3] logoffItem, [1] modifyMailItem and [2]
        // modifyPwdItem.
        super(bindingComponent, root, 0
            , (ListItemView) bindings[4]
            , (ListItemView) bindings[3]
            , (ListItemView) bindings[1]
            , (ListItemView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared so that setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, so any invalidation leaves hasPendingBindings true
                // until the next pass.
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
            // Resets the flag under the same lock used by invalidateAll, so a concurrent
            // invalidation is not lost between the two.
            mDirtyFlags = 0;
        }
    }
}
