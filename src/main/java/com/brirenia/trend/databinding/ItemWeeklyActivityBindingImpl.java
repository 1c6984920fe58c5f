/*
 * Concrete binding for R.layout.item_weekly_activity that finds its five views by slot and accepts
 * one variable, the CountryBean. setVariable routes BR.country to setCountry, which stores the
 * value. executeBindings reads no variable and only clears the dirty flags. The constructor maps
 * the slots, clears the root tag, stores this binding on the root and calls invalidateAll so a
 * first pass is scheduled.
 */
package com.brirenia.trend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.common.bean.CountryBean;
import com.brirenia.control.customview.HealthCircleView;
import com.brirenia.trend.BR;
import com.brirenia.trend.R;

public class ItemWeeklyActivityBindingImpl extends ItemWeeklyActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemWeeklyActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 5 slots: slot 0 is the root layout, and slots 1 to 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemWeeklyActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, the date view is slot 1 but the
        // third view argument, so keep this line in step with sViewsWithIds.
        super(bindingComponent, root, 0, (HealthCircleView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1], (ImageView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 2 marks a full rebind, and no code here sets the bit with value 1.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding has no such variable. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (BR.country == variableId) {
            this.setCountry((CountryBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setCountry(@Nullable CountryBean Country) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.Country = Country;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the count is 0), so field changes are never handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weekly_activity_list_date, 1);
        sViewsWithIds.put(R.id.health_circle_view, 2);
        sViewsWithIds.put(R.id.iv_share_flag, 3);
        sViewsWithIds.put(R.id.weekly_activity_list_iv, 4);
    }
}
