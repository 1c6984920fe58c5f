/*
 * Wires the views of the layout behind LayoutHighlightsHeartBinding into that class's fields and
 * tracks whether a rebind is pending. The static id table turns each view id into a slot of the
 * array that mapBindings fills from the inflated tree. The private constructor casts those slots
 * into the superclass fields. The dirty flag is then set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.brirenia.elsadex.activitydata.R;

public class LayoutHighlightsHeartBindingImpl extends LayoutHighlightsHeartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is absent from the table because mapBindings puts the root view there. The seven
        // ids fill slots 1 to 7, so R.id.txt_avg maps to 3 and the constructor later casts
        // bindings[3] to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_normal_highlights_title, 1);
        sViewsWithIds.put(R.id.rl_card_highlights, 2);
        sViewsWithIds.put(R.id.txt_avg, 3);
        sViewsWithIds.put(R.id.bc_highlights_week, 4);
        sViewsWithIds.put(R.id.rl_card_highlights_week, 5);
        sViewsWithIds.put(R.id.txt_week_title, 6);
        sViewsWithIds.put(R.id.chart, 7);
    }
    @NonNull
    private final LinearLayout rldDataLoading;

    public LayoutHighlightsHeartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the array as the root plus seven mapped ids, so the highest index, 7,
        // still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutHighlightsHeartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order, so each cast
        // index must agree with the id table above.
        super(bindingComponent, root, 0
            , (LineChart) bindings[4]
            , (LineChart) bindings[7]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.rldDataLoading = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rldDataLoading.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame requests a rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, because this class holds no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so executing bindings only clears the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1, so only
     * bit 0 is in use afterwards.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
