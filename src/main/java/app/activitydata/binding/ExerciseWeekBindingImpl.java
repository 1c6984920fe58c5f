/*
 * Creates the binding for a week chart layout with a plus-minus control, hour and minute value and
 * unit texts, and a bar chart. Six ids map to slots 1 to 6, and the views are collected into a
 * seven-slot array and passed by slot to the parent constructor. Nothing is bound from data, so
 * the dirty flag only records whether a requested rebind has yet run.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;

public class ExerciseWeekBindingImpl extends ExerciseWeekBinding {

    // View ids and their slots in the array returned by ViewDataBinding.a; slot 0 is the root.
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout mboundView0;

    /**
     * Pending-work flag guarded by this binding's lock; starts at -1, becomes 1 at the end of
     * construction and 0 once executeBindings runs.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lrpm_exercise_week, 1);
        sViewsWithIds.put(R.id.tv_fg_exercise_week_time_hour_value, 2);
        sViewsWithIds.put(R.id.tv_fg_exercise_week_time_hour_unit, 3);
        sViewsWithIds.put(R.id.tv_fg_exercise_week_time_minute_value, 4);
        sViewsWithIds.put(R.id.tv_fg_exercise_week_time_minute_unit, 5);
        sViewsWithIds.put(R.id.bc_exercise_week, 6);
    }

    public ExerciseWeekBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sViewsWithIds));
    }

    private ExerciseWeekBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order differs from slot order: chart 6, control 1, then texts 3, 2, 5, 4, that
        // is hour unit, hour value, minute unit and minute value ids.
        super(bindingComponent, view, 0, (BarChart) bindings[6], (LeftRightPlusMinusView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings through the library rather than running it at once, so several
        // invalidations before the next pass lead to one run.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
