/*
 * Binds a layout with a LinearLayout root to four views found by id and passes them to
 * CheckDistanceDayBinding. mapBindings fills a five-slot array. The private constructor casts
 * slots 1 to 4 into the parent's parameters and keeps slot 0 as the root. No variables are bound,
 * so the remaining methods only set, report and clear a single dirty flag.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class CheckDistanceDayBindingImpl extends CheckDistanceDayBinding {

    /**
     * Slots 1 to 4 follow the id order below; the constructor's casts depend on these exact
     * numbers.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_check_distance_day, 1);
        sViewsWithIds.put(R.id.tv_fg_check_distance_day_time_hour_value, 2);
        sViewsWithIds.put(R.id.tv_fg_check_distance_day_time_hour_unit, 3);
        sViewsWithIds.put(R.id.bc_check_distance_day, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    /**
     * The count 5 is the four mapped ids plus slot 0 for the root.
     */
    public CheckDistanceDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }
    private CheckDistanceDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 4, the last id in the map, cast to BarChart. The arguments
        // follow the parent's parameter order, not slot order, so the map and this list must
        // change together.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[4]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so the all-ones initial flag becomes 1 and the first rebind is requested
        // only once every field is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false for every field, since nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; no view is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
