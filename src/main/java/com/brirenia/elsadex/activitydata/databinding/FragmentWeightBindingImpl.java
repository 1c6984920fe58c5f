/*
 * Locates the views of fragment_weight, hands them to FragmentWeightBinding, and keeps one dirty
 * flag for rebind scheduling. The static table gives each view id a slot in the array that
 * mapBindings fills. The private constructor reads those slots by index and casts them to the
 * field types. With no variables and a local field count of 0, a rebind has nothing to apply:
 * executeBindings only clears the flag, and hasPendingBindings reports whether it is still set.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;

public class FragmentWeightBindingImpl extends FragmentWeightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdSparseArray;

    static {
        // No included layouts are mapped, so mapBindings nests no child binding.
        includedLayouts = null;
        // Slots run from 1 to 18; slot 0 is left for the root LinearLayout.
        viewIdSparseArray = new SparseIntArray();
        viewIdSparseArray.put(R.id.rl_weight_fragment_title, 1);
        viewIdSparseArray.put(R.id.sd_iv_left, 2);
        viewIdSparseArray.put(R.id.tv_acdata_tittle, 3);
        viewIdSparseArray.put(R.id.sd_tv_right, 4);
        viewIdSparseArray.put(R.id.v_weight_dividing, 5);
        viewIdSparseArray.put(R.id.tl_weight, 6);
        viewIdSparseArray.put(R.id.ti_weight_day, 7);
        viewIdSparseArray.put(R.id.ti_weight_week, 8);
        viewIdSparseArray.put(R.id.ti_weight_month, 9);
        viewIdSparseArray.put(R.id.ti_weight_year, 10);
        viewIdSparseArray.put(R.id.vertical_divider1, 11);
        viewIdSparseArray.put(R.id.vertical_divider2, 12);
        viewIdSparseArray.put(R.id.vertical_divider3, 13);
        viewIdSparseArray.put(R.id.rl_acdata_verify_email, 14);
        viewIdSparseArray.put(R.id.tv_acdata_verify_email, 15);
        viewIdSparseArray.put(R.id.iv_acdata_verify_email_close, 16);
        viewIdSparseArray.put(R.id.tv_acdata_verify_email_retry, 17);
        viewIdSparseArray.put(R.id.nsvp_weight, 18);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // non-zero while a rebind is pending
    private long mDirtyFlags;

    public FragmentWeightBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The count 19 is the root slot plus the 18 table entries; a new view id needs both a
        // table entry and a larger count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdSparseArray));
    }

    private FragmentWeightBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the superclass lists
        // month before week, so tiWeightMonth reads slot 9 (ti_weight_month) and tiWeightWeek
        // reads slot 8.
        super(bindingComponent, root, 0, (ImageView) bindings[16],
            (WrapContentHeightViewPager) bindings[18], (RelativeLayout) bindings[14],
            (RelativeLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[4],
            (TabItem) bindings[7], (TabItem) bindings[9], (TabItem) bindings[8],
            (TabItem) bindings[10], (TabLayout) bindings[6], (TextView) bindings[3],
            (TextView) bindings[15], (TextView) bindings[17], (View) bindings[5],
            (View) bindings[11], (View) bindings[12], (View) bindings[13]);
        // Any nonzero value means a rebind is pending; invalidateAll below replaces this -1 with
        // 1.
        mDirtyFlags = -1;

        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has used the view tree; setRootTag then
        // links the root to this binding so DataBindingUtil.getBinding on it returns this object.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also touch.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called outside the lock; it schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag is the whole pass; hasPendingBindings then
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every input, so no field change ever requests a rebind.
        return false;
    }

}
