/*
 * Finds a top LinearLayout and six child views by id and binds them to ExerciseMonthBinding's
 * fields, with no data variables. Construction does the lookup, tags root with this binding and
 * flags it dirty. The library's rebind then calls executeBindings, which clears the flag, after
 * which hasPendingBindings returns false.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class ExerciseMonthBindingImpl extends ExerciseMonthBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 6, and the private constructor casts each slot to its view type, so
     * moving an id to a view of another type would throw ClassCastException at construction.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lrpm_exercise_month, 1);
        sViewsWithIds.put(R.id.tv_fg_exercise_month_time_hour_value, 2);
        sViewsWithIds.put(R.id.tv_fg_exercise_month_time_hour_unit, 3);
        sViewsWithIds.put(R.id.tv_fg_exercise_month_time_minute_value, 4);
        sViewsWithIds.put(R.id.tv_fg_exercise_month_time_minute_unit, 5);
        sViewsWithIds.put(R.id.bc_exercise_month, 6);
    }
    public final LinearLayout mboundView0;

    public ExerciseMonthBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: mboundView0 in slot 0 plus six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ExerciseMonthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.BarChart) bindings[6]
                , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 under the lock replaces the field's initial all-ones value, -1L. Any
            // nonzero value makes hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 1;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
