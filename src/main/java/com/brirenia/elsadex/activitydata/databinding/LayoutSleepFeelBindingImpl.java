/*
 * Creates a LayoutSleepFeelBinding from an inflated R.layout.layout_sleep_feel tree and tracks
 * whether a rebind is pending. The static table gives each of ten view ids a slot in the array
 * that mapBindings fills. The private constructor passes the slots, cast to their types, up to the
 * superclass. After that, only a dirty bit changes, through invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.activitydata.R;

public class LayoutSleepFeelBindingImpl extends LayoutSleepFeelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root, and these ids take slots 1 to 10. For example,
        // R.id.rcy_sleep_status_bad maps to 10, which becomes the last RecyclerView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_sleep_diary, 1);
        sViewsWithIds.put(R.id.iv_sleep_diary, 2);
        sViewsWithIds.put(R.id.layout_sleep_feel, 3);
        sViewsWithIds.put(R.id.txt_sleep_feel_title, 4);
        sViewsWithIds.put(R.id.rcy_sleep_feel, 5);
        sViewsWithIds.put(R.id.layout_sleep_status, 6);
        sViewsWithIds.put(R.id.txt_sleep_status_title, 7);
        sViewsWithIds.put(R.id.iv_sleep_status_fold, 8);
        sViewsWithIds.put(R.id.rcy_sleep_status, 9);
        sViewsWithIds.put(R.id.rcy_sleep_status_bad, 10);
    }
    @NonNull
    private final ConstraintLayout rldDataLoading;

    public LayoutSleepFeelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are the root plus the ten mapped ids, so index 10 is the last valid slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSleepFeelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow superclass parameter order, so slot 6 appears as the fourth argument
        // because it is the second ConstraintLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        this.rldDataLoading = (ConstraintLayout) bindings[0];
        // The root tag is cleared before setRootTag stores this binding on the root view.
        this.rldDataLoading.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit so the first frame performs a rebind.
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
        // Returns true for every id even though nothing is stored, because no variables exist
        // here.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so there is nothing whose change could
        // matter.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, executing only resets the flag so that hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll leaves this at 1, so the all-ones initial value never
     * survives construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
