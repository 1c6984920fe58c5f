/*
 * Concrete binding for the workout edit layout. The public constructor calls mapBindings once to
 * gather six views into an array: slot 0 is the NestedScrollView root and slots 1 to 5 come from
 * sViewsWithIds. The private constructor then casts each slot into the base class's constructor.
 * No variables or observable fields exist, so the dirty-flag methods track one bit that
 * invalidateAll sets and executeBindings clears without touching a view.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public class ActivityWorkoutEditBindingImpl extends ActivityWorkoutEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the casts in the private constructor; for example,
        // rcy_favorite maps to 3, which is cast to RecyclerView and becomes favoriteList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcyInside, 1);
        sViewsWithIds.put(R.id.txt_notice, 2);
        sViewsWithIds.put(R.id.rcy_favorite, 3);
        sViewsWithIds.put(R.id.layout_all_workout, 4);
        sViewsWithIds.put(R.id.item_all, 5);
    }

    /**
     * -1 reports pending bindings until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityWorkoutEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one root slot plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWorkoutEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ListItemView) bindings[5]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[1]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[2]
            );
        // scrollRoot is the root, so this clears the plain tag that mapBindings relied on.
        this.scrollRoot.setTag(null);
        // Makes this binding retrievable from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing under the lock matches hasPendingBindings and executeBindings; the rebind
        // request follows outside the lock.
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
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, since the layout has no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
