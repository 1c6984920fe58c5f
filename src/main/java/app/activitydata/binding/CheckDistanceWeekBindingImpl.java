/*
 * Gathers the views of a week distance layout into a five-slot array with
 * ViewDataBinding.mapBindings, casts them and hands them to CheckDistanceWeekBinding, keeping slot
 * 0 here as the LinearLayout root. The layout has no bound variables, so the rest of the class
 * only tracks one dirty flag: set on invalidation, checked by hasPendingBindings and cleared by
 * executeBindings.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class CheckDistanceWeekBindingImpl extends CheckDistanceWeekBinding {

    // view ids of the layout mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // These indices must match the casts in the private constructor: slot 2 is the value text
        // and slot 3 the unit text, which the parent takes in unit-then-value order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_check_distance_week, 1);
        sViewsWithIds.put(R.id.tv_fg_check_distance_week_value, 2);
        sViewsWithIds.put(R.id.tv_fg_check_distance_week_unit, 3);
        sViewsWithIds.put(R.id.bc_check_distance_week, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CheckDistanceWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }
    private CheckDistanceWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[4]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a later binding pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including the all-ones start value, so this is true from
            // construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because none is observed; the parent was given a local
        // field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
