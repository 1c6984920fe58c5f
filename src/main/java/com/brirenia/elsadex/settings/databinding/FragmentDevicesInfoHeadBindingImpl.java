/*
 * Connects the views of the device-info header layout to the FragmentDevicesInfoHeadBinding
 * fields. It also uses one dirty-flag word to track whether a binding pass is still due. The
 * public constructor walks the inflated tree once with mapBindings, which uses sViewsWithIds to
 * place each id-bearing view in a fixed slot. The private constructor then passes those slots to
 * the parent in its parameter order. The layout has no variables and no observed fields, so a
 * binding pass only clears the flag.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;

public class FragmentDevicesInfoHeadBindingImpl extends FragmentDevicesInfoHeadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array. Slot 0 is the root, so the eight ids here
     * fill slots 1 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_devices_info_device_img, 1);
        sViewsWithIds.put(R.id.ll_devices_info_name_tv, 2);
        sViewsWithIds.put(R.id.activity_devices_info_name_tv, 3);
        sViewsWithIds.put(R.id.activity_devices_info_version_tv, 4);
        sViewsWithIds.put(R.id.activity_devices_info_mac_tv, 5);
        sViewsWithIds.put(R.id.fl_frame_view, 6);
        sViewsWithIds.put(R.id.tv_status_content, 7);
        sViewsWithIds.put(R.id.iv_connect_progress, 8);
    }

    public FragmentDevicesInfoHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root slot plus the eight mapped ids. A null includes table means no
        // included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDevicesInfoHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observable fields, which is why onFieldChange can
        // return false. Each cast must match the view type at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.devicesInfo.setTag(null);
        setRootTag(root);
        // This runs after every field is assigned, so the requested rebind never sees an unset
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so after this hasPendingBindings reports
                // true until executeBindings clears the word.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes the read see the latest write, because a plain long is not guaranteed
        // atomic or visible across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so the pass only resets the flag to 0. The next
        // invalidateAll sets it again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
