/*
 * Concrete binding for fragment_new_weight_day that resolves every id-bearing view in one pass and
 * hands them to the parent constructor. sViewsWithIds assigns each view id a slot, mapBindings
 * fills a 25-entry array from the root tree using that table, and the private constructor casts
 * each slot to its declared type. Nothing here stores a variable or observes a field, so the
 * dirty-flag methods only track whether a rebind is pending, and executeBindings just clears that
 * flag.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class FragmentNewWeightDayBindingImpl extends FragmentNewWeightDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps each view id to its index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left out of this table because the root layout occupies it; ids map to slots 1
        // through 24, which together with the root gives the 25 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_weight_day_not_auth_data, 1);
        sViewsWithIds.put(R.id.iv_weight_day_tips, 2);
        sViewsWithIds.put(R.id.iv_weight_day_item, 3);
        sViewsWithIds.put(R.id.lrpm_check_weight_day, 4);
        sViewsWithIds.put(R.id.tv_fg_weight_day_time, 5);
        sViewsWithIds.put(R.id.tv_weight_text, 6);
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_value, 7);
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_unit, 8);
        sViewsWithIds.put(R.id.vertical_divider2, 9);
        sViewsWithIds.put(R.id.tv_fg_check_weight_pbf_day_value, 10);
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_pbf_unit, 11);
        sViewsWithIds.put(R.id.rl_weight_tag_layout, 12);
        sViewsWithIds.put(R.id.ll_weight_tag_layout, 13);
        sViewsWithIds.put(R.id.tv_weight_tag, 14);
        sViewsWithIds.put(R.id.tv_weight_tag_unit, 15);
        sViewsWithIds.put(R.id.ll_weight_tag_massage, 16);
        sViewsWithIds.put(R.id.tv_weight_tag_massage, 17);
        sViewsWithIds.put(R.id.tv_weight_tag_massage_value, 18);
        sViewsWithIds.put(R.id.iv_weight_image, 19);
        sViewsWithIds.put(R.id.line, 20);
        sViewsWithIds.put(R.id.rcy_weight_detail, 21);
        sViewsWithIds.put(R.id.rl_weight_day_record, 22);
        sViewsWithIds.put(R.id.tv_fg_weight_day_more, 23);
        sViewsWithIds.put(R.id.rcy_weight_day, 24);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public FragmentNewWeightDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the bindings array first, so the private constructor can pass resolved views to
        // super, which must be its first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentNewWeightDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter list, not slot order: the first is
        // slot 3 (iv_weight_day_item), which becomes weightDayItemIcon, and the fourth is slot 20
        // (line), which becomes weightDividerLine.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag; setRootTag then records this binding against the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a rebind is scheduled once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or field is tracked; requestRebind
                // runs outside the lock and asks the base class to schedule executeBindings.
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
            // Returns true for any id without storing anything, so setting a variable never
            // changes these views.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag under the same lock, after which hasPendingBindings reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; instance initializers run after super returns, and the
     * constructor's invalidateAll then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
