/*
 * Concrete binding for R.layout.item_weekly_medal that looks up its root layout and one image view
 * by slot and stores a CountryBean variable. setVariable accepts only BR.country and passes it to
 * setCountry, which keeps the reference. The constructor maps the slots, clears the root tag,
 * stores this binding on the root and invalidates, after which executeBindings only resets
 * mDirtyFlags to 0.
 */
package com.brirenia.trend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.common.bean.CountryBean;
import com.brirenia.trend.BR;
import com.brirenia.trend.R;

public class ItemWeeklyMedalBindingImpl extends ItemWeeklyMedalBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemWeeklyMedalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 2 slots: slot 0 is the root linear layout and slot 1 the image view from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemWeeklyMedalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 2 marks a full rebind, so hasPendingBindings returns true until
            // executeBindings runs.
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
        // Other ids return false. A value that is not a CountryBean fails the cast with a
        // ClassCastException.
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
        // The image view's id maps to slot 1, which the constructor passes as weeklyMedalListIv.
        sViewsWithIds.put(R.id.weekly_medal_list_iv, 1);
    }
}
