/*
 * Concrete binding for the weekly training item layout. It resolves the date text view and the
 * image view by id into fixed array slots, keeps the linear root, and stores a country bean when
 * it is set. The dirty flags start fully set and are narrowed at construction, so one rebind is
 * always pending. executeBindings clears the flags without writing any view, so the bean is kept
 * only for getCountry.
 */
package com.brirenia.trend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.trend.R;

import lib.app.binding.BR;

public class ItemWeeklyTrainingBindingImpl extends ItemWeeklyTrainingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings fills slot 0 with the root, so these ids use slots 1 and 2, the indexes the
        // private constructor casts.
        sViewsWithIds.put(R.id.weekly_sleep_list_date, 1);
        sViewsWithIds.put(R.id.weekly_sleep_list_iv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWeeklyTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWeeklyTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set all 64 bits of mDirtyFlags. This call replaces them with 0x2
        // and requests a rebind, so hasPendingBindings stays true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the country id is accepted. Other ids leave everything unchanged and return false,
        // and a wrong value type fails the cast with ClassCastException.
        if (BR.country == variableId) {
            setCountry((com.brirenia.common.bean.CountryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(@Nullable com.brirenia.common.bean.CountryBean Country) {
        // Writes the base class's country field, the one getCountry reads. Nothing is marked
        // dirty, so this call does not refresh any view.
        this.country = Country;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state. No binding expression writes to the date or
            // image view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
