/*
 * Concrete binding for the filter row that keeps titleText in step with the bound filter.
 * setFilter stores the filter, sets bit 0x1 in a dirty mask, notifies listeners and requests a
 * rebind. executeBindings takes and clears the mask under the lock and writes the filter's name
 * into titleText when the filter bit or the full-rebind bit 0x2 is set. The constructor maps three
 * views from the inflated tree and forces a first full bind.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.rentafen.R;

import app.common.binding.ids.BindingVariables;

public class ItemTrainingFilterBindingImpl extends ItemTrainingFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the tick image is found by id, in slot 2; slots 0 and 1 hold the root layout and
        // the title, which are found by binding tags.
        sViewsWithIds.put(R.id.img_tick, 2);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemTrainingFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTrainingFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the binding tags keeps these views from being mapped again; the root's tag then
        // holds this binding.
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which both checks in executeBindings cover
                // through mask 0x3.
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
        // Unknown ids return false; a value of another type fails at the cast.
        if (BindingVariables.filter == variableId) {
            setFilter((com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter.TrainingFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter.TrainingFilter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // Bit 0x1 marks the filter as changed, so the rebind requested below rewrites the
            // title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.filter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a setFilter during the pass
            // marks the mask again and is handled by the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter.TrainingFilter filter = mFilter;
        java.lang.String filterTitle = null;

        // 0x3 covers the filter bit 0x1 and the full-rebind bit 0x2; e.g. a mask of 0x1 after
        // setFilter gives 0x1 & 0x3 = 0x1, so the title is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null filter, filterTitle stays null and titleText receives null text.
                if (filter != null) {
                    // read filter.title
                    filterTitle = filter.filterName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, filterTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
    flag mapping end*/
}
