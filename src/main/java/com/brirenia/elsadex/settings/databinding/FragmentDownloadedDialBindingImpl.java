/*
 * Concrete binding for the downloaded-dial layout. A single mapBindings pass places the root and
 * ten id-bearing views into an eleven-slot array. The constructor hands ten of them to
 * FragmentDownloadedDialBinding in that class's parameter order and keeps the root privately. Its
 * dirty-flag word is set by invalidateAll and cleared by executeBindings, and hasPendingBindings
 * reads it.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

public class FragmentDownloadedDialBindingImpl extends FragmentDownloadedDialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_fg_download_dial_parent, 1);
        sViewsWithIds.put(R.id.rl_fg_download_dial, 2);
        sViewsWithIds.put(R.id.tv_fg_downloaded_dial_num, 3);
        sViewsWithIds.put(R.id.tv_fg_downloaded_dial_edit, 4);
        sViewsWithIds.put(R.id.srl_downloaded_dial_list, 5);
        sViewsWithIds.put(R.id.rcv_fg_downloaded_dial, 6);
        sViewsWithIds.put(R.id.rl_fg_download_dial_all_check, 7);
        sViewsWithIds.put(R.id.tv_fg_download_dial_all_check, 8);
        sViewsWithIds.put(R.id.tv_fg_download_dial_del, 9);
        sViewsWithIds.put(R.id.tv_fg_download_no_dial, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDownloadedDialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the root slot plus the ten mapped ids. The null includes table means no
        // included layouts are involved.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadedDialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order. For example, slot 6 (the RecyclerView) comes first
        // and slot 1 (the LinearLayout) fourth, matching the parent's parameters. Each cast must
        // match the real view at that slot.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.brirenia.control.customview.smartrefresh.SmartRefreshLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // The root has no field in the parent, so it is stored here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root under its
        // own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after all fields are assigned. This moves the flag from its all-ones
        // initial value to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was constructed with 0 local fields, so no observed field can trigger this.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to compute or apply, so a pass only zeroes the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
